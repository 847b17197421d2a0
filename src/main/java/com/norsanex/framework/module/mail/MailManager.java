/*
 * Builds and sends HTML mail through RemarkableEmail, using SMTP settings read once from
 * application properties when the class loads. Class initialization also configures Velocity to
 * load templates from the classpath in UTF-8. makeEmailTemplate adds the recipient and renders a
 * template into the message's HTML body. send then applies host, port, credentials, security and
 * sender defaults and delivers the message, reporting success as a boolean instead of throwing.
 */
package com.norsanex.framework.module.mail;

import com.norsanex.framework.common.SystemConfig;
import com.norsanex.framework.module.log.CommonLogger;
import com.norsanex.framework.module.log.CommonLoggerFactory;
import com.norsanex.framework.util.ApplicationPropertiesUtils;
import com.norsanex.framework.util.StringUtils;

import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.mail.EmailException;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class MailManager {
	public static CommonLogger log  = CommonLoggerFactory.getLogger("com.norsanex.api.mail");
	
	/**
	 * These settings are static, read once at class initialization and not refreshed afterwards.
	 */
	private static String HOST_NAME = ApplicationPropertiesUtils.getValue("mail.hostName");
	private static int PORT = ApplicationPropertiesUtils.getIntValue("mail.port");

	private static String USERNAME = ApplicationPropertiesUtils.getValue("mail.auth.userName");
	private static String PASSWORD = ApplicationPropertiesUtils.getValue("mail.auth.password");
	
	private static String DISPLAY_SEND_NAME = ApplicationPropertiesUtils.getValue("mail.displaySendName");
	private static String DISPLAY_SEND_MAIL = ApplicationPropertiesUtils.getValue("mail.displaySendMail");

	private static String CHARSET = "UTF-8";
	
	private static boolean IS_DEBUG = ApplicationPropertiesUtils.getBooleanValue("mail.debug");
	private static boolean IS_SSL = ApplicationPropertiesUtils.getBooleanValue("mail.ssl");
	
	
	static {
		
		Properties props = new Properties();
		props.put("resource.loader", "class");
		props.put("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		props.put("input.encoding", CHARSET);
		props.put("output.encoding", CHARSET);
		props.put("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.SimpleLog4JLogSystem");
		props.put("runtime.log.logsystem.log4j.category", "velocity");
		props.put("runtime.log.logsystem.log4j.logger", "velocity");
		
		// Initializes the Velocity singleton with these properties, so getTemplate below resolves
		// template names through the classpath loader set here.
		Velocity.init(props);
	}
	
	public static RemarkableEmail makeEmailTemplate(RemarkableEmail email){

		try {
			// The address serves as both the recipient and its display name.
			email.addTo(email.getEmailAddress(), email.getEmailAddress());
			// The default Locale is passed as argument 0, so a path such as mail/welcome_{0}.vm
			// becomes mail/welcome_ko_KR.vm under a Korean default locale; a path with no {0} gets
			// no locale part.
			String templateName = MessageFormat.format(email.getTemplatePath(), Locale.getDefault());

			VelocityContext context = null;
			
			// A caller-supplied context is used as is, and logo, innerText and extraInfoMap are
			// ignored. Otherwise a context is built from them, with the extra entries put last, so
			// a map key such as logo replaces the common value.
			if(email.getContext() == null){
				context = new VelocityContext();
				
				//공통의 변수를 세팅한다. 
				context.put("logo", email.getLogo());
				context.put("innerText", email.getInnerText());
				
				//VM에 필요한 key/value의 값을 넣어준다.
				if(email.getExtraInfoMap() != null) {
					for(Map.Entry<String ,String> entry : email.getExtraInfoMap().entrySet()) {
						context.put(entry.getKey(), entry.getValue());
					}
				}				
			} else {
				context = email.getContext();
			}
			
			StringWriter writer = new StringWriter();
			Template template = Velocity.getTemplate(templateName, CHARSET);
			template.merge(context, writer);
			
			email.setHtmlMsg(writer.toString());
		} catch (EmailException e) {
			e.printStackTrace();
			log.error("makeEmailTemplate error!" , e);
		}	
		
        return email;
	}	
	
	/**
	 * Returns false for a null email or for any failure while setting the sender or sending; such
	 * exceptions are logged, not thrown.
	 */
	public final static boolean send(RemarkableEmail email){
		if(email == null)
		{
			return false;
		}

		email.setHostName(MailManager.HOST_NAME);
		email.setSmtpPort(MailManager.PORT);
		email.setAuthentication(MailManager.USERNAME, MailManager.PASSWORD);
		
		if(MailManager.IS_SSL){
			email.setSSLOnConnect(true);
		}
		
		// debug output when running locally or with mail.debug set
		if(SystemConfig.IS_LOCAL || MailManager.IS_DEBUG) {
			email.setDebug(true);
		}
		
		email.setCharset(MailManager.CHARSET);
		
		// STARTTLS is requested on every send, in addition to SSL on connect when mail.ssl is set.
		email.setStartTLSEnabled(true);
		
		try {
			// The configured sender is applied only when the caller has not already set a From
			// address.
			if(StringUtils.isEmpty(email.getFromAddress())){
				email.setFrom(MailManager.DISPLAY_SEND_MAIL, MailManager.DISPLAY_SEND_NAME);
			}
			
			email.send();
			
			log.info("보낸이 : "+email.getUserOid()+",  제목 : "+ email.getSubject());
						
			return true;
		} catch (Throwable t) {
			t.printStackTrace();
			log.error("Email send error!" , t);

			return false;
		}
	}
}
