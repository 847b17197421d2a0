/*
 * Boots an embedded Tomcat on the test webapp and checks that a JSP using the pagination tag
 * renders the same markup PaginationUtils produces for the same page entity and total count.
 */
package com.norsanex.framework.module.page;

import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.module.log.PaginationUtils;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.commons.io.IOUtils;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PaginationTagTest {

	@Test
	void jspPageRendersTheTagThroughTheShippedTld(@TempDir Path baseDir) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(baseDir.toString());
		// Port 0 lets the operating system pick a free port, which is read back later through
		// getLocalPort.
		tomcat.setPort(0);
		tomcat.getConnector().setProperty("address", "localhost");
		Context context = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
		tomcat.start();
		try {
			URL page = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/page.jsp");
			String html = IOUtils.toString(page, StandardCharsets.UTF_8);
			assertTrue(html.contains(PaginationUtils.renderPaginationNavigation("pageForm", "goPage",
					new PageEntity(121, 10), 235, true)), html);
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}
}
