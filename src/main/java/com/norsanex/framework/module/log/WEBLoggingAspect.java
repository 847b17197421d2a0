/*
 * Around advice for methods annotated with WEBLog, or any method of a class annotated with it,
 * that times the call and logs it once whether it returns or throws. It reads identity values from
 * LogContext and fills the web-specific keys with the method name, class, arguments formatted by
 * the web parameter formatter, outcome, elapsed time and return value. The WEB logger then emits
 * the entry, and a failure is also logged with its stack trace to ERROR and rethrown.
 */
package com.norsanex.framework.module.log;

import static com.norsanex.framework.module.log.LogConstants.*;

import com.norsanex.framework.util.StringUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class WEBLoggingAspect {
	
	private static Logger logger = LoggerFactory.getLogger("WEB");

	private static Logger errlogger = LoggerFactory.getLogger("ERROR");
	
	
	/**
	 * A method matched both through its class and through its own annotation is still one join
	 * point, so it gets one entry per call.
	 */
	@Around("@within(com.norsanex.framework.annotation.WEBLog) || @annotation(com.norsanex.framework.annotation.WEBLog)")
	public Object logApi(ProceedingJoinPoint joinPoint) throws Throwable {
		long lStartTime = System.currentTimeMillis();
		Object result = null;
		boolean isCallSuccess = false;
		Throwable exception = null;
		
		try {
			result = joinPoint.proceed();
			isCallSuccess = true;
		} catch (Throwable e) {
			exception = e;
			throw e;
		} finally {

			String apiName = joinPoint.getSignature().getName();
			
			String reqId = LogContext.get(LOG_RequestID);
			String userOid = LogContext.get(LOG_UserOID);
			String userId = LogContext.get(LOG_UserID);
			String clientIp = LogContext.get(LOG_ClientIP);
			// A missing or empty client IP falls back to the loopback address.
			clientIp = StringUtils.isNotEmpty(clientIp) ? clientIp : "127.0.0.1";
	
			LogContext.put(LOG_RequestID, reqId);
			LogContext.put(LOG_UserOID, userOid);
			LogContext.put(LOG_UserID, userId);
			LogContext.put(LOG_ClientIP, clientIp);

			LogContext.put(LOG_WEB_StartTime, LogUtils.getDateString(lStartTime));
			LogContext.put(LOG_WEB_Name, apiName);
			LogContext.put(LOG_WEB_ClassName, LogUtils.getClassName(joinPoint));
			LogContext.put(LOG_WEB_Params, LogUtils.getWebParamsString(joinPoint.getArgs()));
			LogContext.put(LOG_WEB_Result, isCallSuccess ? LOG_Success : LOG_Fail);
			LogContext.put(LOG_WEB_ElapseTime, new Long(System.currentTimeMillis() - lStartTime));
			LogContext.put(LOG_WEB_Return, LogUtils.getReturnString(result));
			
			if (!isCallSuccess) {
				String errorMsg = exception != null ? exception.getMessage() : "";
				LogContext.put(LOG_ErrorMsg, errorMsg);
				errlogger.error("", exception);
			}
			
			// the log context values above are written by the logger's layout
			logger.info("");
		}

		return result;
	}
}
