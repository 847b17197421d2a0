/*
 * Runtime-retained marker annotation with no attributes, for methods or types; @Component makes
 * annotated classes candidates for Spring component scanning.
 */
package com.norsanex.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Component
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface APILog {

}
