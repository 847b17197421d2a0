/*
 * Runtime exception for business-logic failures. BLOHandlerExceptionResolver turns it into an HTTP
 * 500 that carries its message.
 */
package com.norsanex.framework.exception;

public class BLORuntimeException extends ApplicationRuntimeException {

	private static final long serialVersionUID = 1055112926878314543L;

	public BLORuntimeException(String msg) {
		super(msg);
	}

	public BLORuntimeException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
