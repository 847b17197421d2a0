/*
 * Runtime-retained annotation for methods and types that pairs two PostingActionType constants, an
 * action type and an action flag, both defaulting to insert.
 */
package com.norsanex.framework.annotation;

import com.norsanex.framework.common.constants.PostingActionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 포스팅 내용DB 저장시 동작 구분을 위한 어노테이션
 *
 */
@Component
@Target( { ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface PostingAudit {

    // Both attributes accept any PostingActionType constant, since one enum holds both types and
    // flags; nothing stops a flag being set as actionType.
    PostingActionType actionType() default PostingActionType.ACTION_TYPE_INSERT;

    PostingActionType actionFlag() default PostingActionType.ACTION_FLAG_INSERT;
}
