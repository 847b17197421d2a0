package com.norsanex.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * All three checks are on by default. A use site has to opt out of each one separately.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD})
public @interface RestApi {

    /**
     * 엑세스토큰을 검증할것인지 설정합니다.(기본값 true)
     * @return
     */
    boolean isValidateAccessToken() default true;

    /**
     * 프로퍼티를 검증할것인지 설정합니다.(기본값 true)
     * @return
     */
    boolean isValidateProperties() default true;

    /**
     * API 키를 검증할것인지 설정합니다.(기본값 true)
     * @return
     */
    boolean isValidateApiKey() default true;
}
