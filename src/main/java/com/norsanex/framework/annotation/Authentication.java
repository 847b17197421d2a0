package com.norsanex.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed so the settings can be read by reflection at call time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Authentication {

    /**
     * 만료시간 검증 제외 검증 기본적으로 만료시간을 검증하려면 false 처리
     * @return
     */
    boolean ignoreExpireTime() default true;

    /**
     * 예외를 통과 시킬지 여부
     * @return
     */
    boolean ignoreAuthenticationException() default false;

    /**
     * 예외를 통과 실제로 사용한다면 통과처리될때 어떤 코드를 반환할것인가
     * @return
     */
    String failCode() default "";
}
