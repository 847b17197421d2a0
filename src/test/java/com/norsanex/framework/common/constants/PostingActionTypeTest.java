/*
 * Checks PostingActionType's static lookups between key and label, where an unknown key or label
 * gives an empty string unless the caller passes a default. It also checks that setValue relabels
 * a known key in the lookup without changing the constant's own getValue, and that it ignores
 * unknown keys.
 */
package com.norsanex.framework.common.constants;

import static com.norsanex.framework.common.constants.PostingActionType.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PostingActionTypeTest {

	@Test
	void lookupsAndRelabelling() {
		assertEquals("포스팅 등록", getValue("PO00INS_"));
		assertEquals("", getValue("NONE"));
		assertEquals("기본", getValue("NONE", "기본"));
		assertEquals("PO00DEL_", getKey("포스팅 삭제"));
		assertEquals("", getKey("없음"));

		try {
			setValue("PO00LIKE", "좋아요!");
			setValue("NONE", "x");
			assertEquals("좋아요!", getValue("PO00LIKE"));
			assertEquals("좋아요", ACTION_TYPE_LIKE.getValue());
			assertEquals("", getValue("NONE"));
		} finally {
			// Restores the original label so later tests see the lookup unchanged.
			setValue("PO00LIKE", "좋아요");
		}
	}
}
