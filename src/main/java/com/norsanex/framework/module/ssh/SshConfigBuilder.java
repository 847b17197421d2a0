/*
 * Assembles an SshConfig fluently: create() returns a fresh builder, each setter stores one value
 * and returns the builder for chaining, and build() checks the required fields before copying
 * every value into a new SshConfig.
 */
package com.norsanex.framework.module.ssh;

import com.norsanex.framework.exception.BLORuntimeException;

import org.springframework.util.StringUtils;

public class SshConfigBuilder {
	
	private String host;
	
	private String user;
	
	private String password;
	
	private int port;
	
	private String ppkPath;
	
	private String cmd = "";

	public static SshConfigBuilder create() {

		return new SshConfigBuilder();
	}

	SshConfigBuilder() {
	}
	
	public SshConfigBuilder setHost(String host) {
	
		this.host = host;
		
		return this;
	}
	
	public SshConfigBuilder setUser(String user) {
	
		this.user = user;
		
		return this;
	}
	
	public SshConfigBuilder setPassword(String password) {
	
		this.password = password;
		
		return this;
	}
	
	public SshConfigBuilder setPort(int port) {
	
		this.port = port;
		
		return this;
	}
	
	public SshConfigBuilder setPpkPath(String ppkPath) {
	
		this.ppkPath = ppkPath;
		
		return this;
	}
	
	public SshConfigBuilder setCmd(String cmd) {
	
		this.cmd = cmd;
		
		return this;
	}

	public SshConfigBuilder addCmd(String cmd) {
		
		// Appends with && and no spaces: from an empty cmd, addCmd("cd /tmp") then addCmd("ls")
		// gives "cd /tmp&&ls"; setCmd replaces the whole chain.
		if (StringUtils.hasText(this.cmd)) {
			this.cmd = this.cmd.concat(new StringBuilder("&&").append(cmd) .toString());
		} else {
			this.cmd = cmd;
		}

		return this;
	}
	
	public SshConfig build() {
		
		// Host, user and password must be non-empty or a BLORuntimeException is thrown; port
		// (default 0) and ppkPath are passed through unchecked.
		if (StringUtils.isEmpty(host)) {
			throw new BLORuntimeException("접속할 서버 도메인 혹은 아이피가 필요합니다");
		}

		if (StringUtils.isEmpty(user)) {
			throw new BLORuntimeException("접속할 사용자 계정 정보가 없습니다");
		}

		if (StringUtils.isEmpty(password)) {
			throw new BLORuntimeException("접속할 사용자의 패스워드 정보가 없습니다");
		}

		SshConfig info = new SshConfig();

		info.setHost(host);
		
		info.setUser(user);
		
		info.setPassword(password);
		
		info.setPort(port);
		
		info.setPpkPath(ppkPath);
		
		info.setCmd(cmd);
		
		return info;
		
	}

}
