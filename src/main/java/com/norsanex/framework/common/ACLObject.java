package com.norsanex.framework.common;

import com.norsanex.framework.util.BitSumUtils;

/**
 * Each right is one bit, so a group ACL is their OR. For example, LOOKUP|READ|MODIFY = 1+2+8 = 11.
 */
public class ACLObject {
    public static final int ACL_LOOKUP                     = 1 << 0; // 열람 000000001
    public static final int ACL_READ                       = 1 << 1; // 읽기 00000010
    public static final int ACL_CREATE                      = 1 << 2; // 생성 00000100
    public static final int ACL_MODIFY                     = 1 << 3; // 수정 00001000
    public static final int ACL_DELETE                    = 1 << 4; // 삭제 00010000
    public static final int ACL_NOTICE                    = 1 << 5; // 공지 00100000
    public static final int ACL_COMMENT               = 1 << 6; // 댓글 01000000
    public static final int ACL_REPLY                       = 1 << 7; // 답글 10000000

    /**
     * Equals the OR of all eight bits above. Adding a ninth right would need a wider mask.
     */
    public static final int ACL_FULL_RIGHT              = 0xFF; // 모든 권한 11111111

    /**
     * ACL 기반 체크 루틴
     * @param aclValue 그룹 ACL
     * @param ACL_FIELD 체크하고자 하는 ACL
     * @return
     */
    public static boolean getACLCheck(int aclValue, int ACL_FIELD) {
        return BitSumUtils.getCheck(aclValue, ACL_FIELD);
    }
}
