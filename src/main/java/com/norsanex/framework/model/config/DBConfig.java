/*
 * Contract for supplying a DataSource; implementations may throw IOException.
 */
package com.norsanex.framework.model.config;

import java.io.IOException;

import javax.sql.DataSource;

public interface DBConfig {

	DataSource dataSource() throws IOException;
}
