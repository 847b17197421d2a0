/*
 * Documented, runtime-retained annotation for types only, carrying an optional string ID; through
 * its @Component meta-annotation, annotated classes become Spring-scanned components.
 */
package com.norsanex.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface BLO {

    /**
     * BLO object ID
     */
    String value() default "";
}
