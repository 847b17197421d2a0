/*
 * Holds host, user, password, port, ppkPath and cmd as mutable fields, with Lombok generating a
 * getter and setter for each.
 */
package com.norsanex.framework.module.ssh;

import lombok.Getter;
import lombok.Setter;

/**
 * Connection settings built by SshConfigBuilder.
 */
@Getter
@Setter
public class SshConfig {

	private String host;

	private String user;

	private String password;

	private int port;

	private String ppkPath;

	private String cmd;
}
