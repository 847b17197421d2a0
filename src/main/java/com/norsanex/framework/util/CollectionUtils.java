package com.norsanex.framework.util;

/**
 * Spring's CollectionUtils under the framework's package.
 */
public abstract class CollectionUtils extends org.springframework.util.CollectionUtils {
}
