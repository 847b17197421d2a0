/*
 * Unchecked exception with a message and, through the second constructor, a wrapped cause whose
 * stack trace is kept.
 */
package com.norsanex.framework.exception;

/**
 * Base of the framework's unchecked exceptions.
 */
public class ApplicationRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 3342851527563431708L;

	public ApplicationRuntimeException(String msg) {
		super(msg);
	}

	public ApplicationRuntimeException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
