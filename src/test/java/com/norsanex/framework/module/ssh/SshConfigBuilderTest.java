/*
 * Checks that SshConfigBuilder copies each setting into SshConfig, joins commands with &&, and
 * refuses to build without a host, user or password.
 */
package com.norsanex.framework.module.ssh;

import static com.norsanex.framework.module.ssh.SshConfigBuilder.create;
import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.exception.BLORuntimeException;

import org.junit.jupiter.api.Test;

class SshConfigBuilderTest {

	@Test
	void buildsConfig() {
		SshConfig config = create().setHost("h").setUser("u").setPassword("pw")
				.setPort(2222).addCmd("cd /tmp").addCmd("ls").build();
		assertEquals("h", config.getHost());
		assertEquals("u", config.getUser());
		assertEquals("pw", config.getPassword());
		assertEquals(2222, config.getPort());
		// Commands keep the order they were added in, so cd runs before ls.
		assertEquals("cd /tmp&&ls", config.getCmd());
	}

	@Test
	void hostUserAndPasswordAreRequired() {
		// Each missing field gives a BLORuntimeException whose Korean message names that field:
		// IP, account or password.
		assertTrue(assertThrows(BLORuntimeException.class,
				() -> create().setUser("u").setPassword("p").build()).getMessage().contains("아이피"));
		assertTrue(assertThrows(BLORuntimeException.class,
				() -> create().setHost("h").setPassword("p").build()).getMessage().contains("계정"));
		assertTrue(assertThrows(BLORuntimeException.class,
				() -> create().setHost("h").setUser("u").build()).getMessage().contains("패스워드"));
	}
}
