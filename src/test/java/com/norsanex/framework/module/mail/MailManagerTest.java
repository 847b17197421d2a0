/*
 * Tests MailManager: makeEmailTemplate renders a Velocity template into the email's HTML, and send
 * delivers it over SMTP. The default locale is changed for the whole class and restored
 * afterwards, because Locale.setDefault is JVM-wide and would otherwise leak into other test
 * classes.
 */
package com.norsanex.framework.module.mail;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Locale;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The test application.properties points the mail settings at GreenMail on localhost:3025. */
class MailManagerTest {

	/**
	 * Captured when the class loads, before useKoreanTemplates runs, so restoreLocale can put the
	 * original value back.
	 */
	private static final Locale defaultLocale = Locale.getDefault();

	/** Exposes the rendered HTML body. */
	static class ReadableEmail extends RemarkableEmail {
		String html() {
			return html;
		}
	}

	@BeforeAll
	static void useKoreanTemplates() {
		Locale.setDefault(Locale.KOREA);
	}

	@AfterAll
	static void restoreLocale() {
		Locale.setDefault(defaultLocale);
	}

	private static ReadableEmail welcome() {
		ReadableEmail email = new ReadableEmail();
		email.setEmailAddress("user@localhost").setLogo("logo.png").setInnerText("안녕하세요").setTemplatePath("mail/welcome_{0}.vm");
		email.getExtraInfoMap().put("extra", "more");
		email.setSubject("Welcome");
		return email;
	}

	@Test
	void templateIsRenderedFromTheEmailOrTheCallersContext() {
		ReadableEmail email = welcome();
		MailManager.makeEmailTemplate(email);
		// With no caller context, the values come from the email itself: logo, innerText and each
		// entry of the extra map, here extra=more.
		assertEquals("<img src=\"logo.png\"/><p>안녕하세요</p><p>more</p>\n", email.html());

		VelocityContext context = new VelocityContext();
		context.put("innerText", "from context");
		email = welcome();
		// Once a context is set, only its entries are used: innerText comes from it, while $logo
		// and $extra stay as literal text because Velocity leaves unresolved references as
		// written.
		email.setContext(context);
		MailManager.makeEmailTemplate(email);
		assertEquals("<img src=\"$logo\"/><p>from context</p><p>$extra</p>\n", email.html());
	}

	@Test
	void sendDeliversOverSmtpFromTheConfiguredSender() throws Exception {
		GreenMail greenMail = new GreenMail(new ServerSetup(3025, "localhost", ServerSetup.PROTOCOL_SMTP));
		greenMail.setUser("sender@localhost", "sender", "secret");
		greenMail.start();
		try {
			assertTrue(MailManager.send(MailManager.makeEmailTemplate(welcome())));
			MimeMessage received = greenMail.getReceivedMessages()[0];
			assertEquals("Welcome", received.getSubject());
			// The sender address and display name come from configuration, not from the email
			// object.
			assertEquals(new InternetAddress("sender@localhost", "Sender"), received.getFrom()[0]);
			assertEquals("user@localhost", ((InternetAddress) received.getAllRecipients()[0]).getAddress());
			assertFalse(MailManager.send(null));
		} finally {
			greenMail.stop();
		}
		// With the server stopped the send fails, and the failure is reported as false rather than
		// thrown.
		assertFalse(MailManager.send(MailManager.makeEmailTemplate(welcome())));
	}
}
