/*
 * Sets three environment flags once, at class initialization, from the JVM system property
 * spring.profiles.active and logs them. They are mutable public statics and are not recomputed if
 * the property changes later.
 */
package com.norsanex.framework.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemConfig {
    private final static Logger log = LoggerFactory.getLogger(SystemConfig.class);

    public static String LOCAL_TYPE = "local";
    public static String DEV_TYPE = "dev";
    public static String REAL_TYPE = "real";

    public static boolean IS_LOCAL = false;
    public static boolean IS_DEV = false;
    public static boolean IS_REAL = false;

    static {
        String systemType = System.getProperty("spring.profiles.active");

        // Each test is a case-insensitive substring match, so several flags can be true:
        // "Local,DEV" sets IS_LOCAL and IS_DEV, and "development" also counts as dev; a missing
        // property leaves all false.
        IS_LOCAL = systemType != null && systemType.toLowerCase().indexOf(LOCAL_TYPE) > -1;
        IS_DEV = systemType != null && systemType.toLowerCase().indexOf(DEV_TYPE) > -1;
        IS_REAL = systemType != null && systemType.toLowerCase().indexOf(REAL_TYPE) > -1;

        log.info("########### SystemConfig ###########");
        log.info("systemType : " + systemType);
        log.info("IS_LOCAL : " + IS_LOCAL);
        log.info("IS_DEV : " + IS_DEV);
        log.info("IS_REAL : " + IS_REAL);
    }
}
