/*
 * Extends the commons-email HtmlEmail with the data MailManager needs to render and log a message.
 * That data is the recipient address, a user OID shown in the send log, the template path, values
 * for the template and an optional prebuilt Velocity context. Setters return this so calls can be
 * chained.
 */
package com.norsanex.framework.module.mail;

import java.util.HashMap;

import org.apache.commons.mail.HtmlEmail;
import org.apache.velocity.VelocityContext;

public class RemarkableEmail extends HtmlEmail{
	private String emailAddress = "";
	private String userOid = "";
	private String innerText = "";
	private String logo = "";
	private String templatePath = "";
	/**
	 * While null, MailManager builds a context from logo, innerText and extraInfoMap; once set,
	 * those three are ignored for rendering.
	 */
	private VelocityContext context = null;
	/**
	 * Starts empty, not null, and the getter returns the live map, so entries can be added in
	 * place. A null set here is skipped by MailManager.
	 */
	private HashMap<String, String> extraInfoMap = new HashMap<String, String>();
	
	
	public String getEmailAddress() {
		return this.emailAddress;
	}
	public String getUserOid() {
		return this.userOid;
	}
	public String getInnerText() {
		return this.innerText;
	}
	public String getLogo() {
		return this.logo;
	}
	public String getTemplatePath() {
		return this.templatePath;
	}
	public VelocityContext getContext() {
		return this.context;
	}
	public HashMap<String, String> getExtraInfoMap() {
		return this.extraInfoMap;
	}
	public RemarkableEmail setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
		return this;
	}
	public RemarkableEmail setUserOid(String userOid) {
		this.userOid = userOid;
		return this;
	}
	public RemarkableEmail setInnerText(String innerText) {
		this.innerText = innerText;
		return this;
	}
	public RemarkableEmail setLogo(String logo) {
		this.logo = logo;
		return this;
	}
	public RemarkableEmail setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
		return this;
	}
	public RemarkableEmail setContext(VelocityContext context) {
		this.context = context;
		return this;
	}
	public RemarkableEmail setExtraInfoMap(HashMap<String, String> extraInfoMap) {
		this.extraInfoMap = extraInfoMap;
		return this;
	}
	@Override
	public String toString() {
		return "RemarkableEmail(emailAddress=" + this.getEmailAddress() + ", userOid=" + this.getUserOid() + ", innerText=" + this.getInnerText() + ", logo=" + this.getLogo() + ", templatePath=" + this.getTemplatePath() + ", context=" + this.getContext() + ", extraInfoMap=" + this.getExtraInfoMap() + ")";
	}
}
