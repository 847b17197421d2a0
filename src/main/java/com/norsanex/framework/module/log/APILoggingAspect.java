/*
 * Wraps each method on a type or method annotated with APILog and runs it. Whether the method
 * returns or throws, the aspect then fills LogContext with request, user and call details and
 * writes one line to the "API" logger. A failed call also sends its throwable to the "ERROR"
 * logger first. The result or throwable is passed through unchanged.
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
public class APILoggingAspect {
	private static Logger logger = LoggerFactory.getLogger("API");
	private static Logger errlogger = LoggerFactory.getLogger("ERROR");
	
	@Around("@within(com.norsanex.framework.annotation.APILog) || @annotation(com.norsanex.framework.annotation.APILog)")
	public Object logApi(ProceedingJoinPoint joinPoint) throws Throwable {
		// Taken before proceed so the elapsed time covers the whole target call.
		long lStartTime = System.currentTimeMillis();
		Object result = null;
		boolean isCallSuccess = false;
		Throwable exception = null;
		try {
			result = joinPoint.proceed();
			// Set only once proceed returns, so any throwable leaves it false and marks the call
			// as failed.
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
			// An empty or missing client IP is logged as 127.0.0.1.
			clientIp = StringUtils.isNotEmpty(clientIp) ? clientIp : "127.0.0.1";

			LogContext.put(LOG_RequestID, reqId);
			LogContext.put(LOG_UserOID, userOid);
			LogContext.put(LOG_UserID, userId);
			LogContext.put(LOG_ClientIP, clientIp);

			LogContext.put(LOG_API_StartTime, LogUtils.getDateString(lStartTime));
			LogContext.put(LOG_API_Name, apiName);
			LogContext.put(LOG_API_ClassName, LogUtils.getClassName(joinPoint));

			LogContext.put(LOG_API_Params, LogUtils.getParamsString(joinPoint.getArgs()));
			LogContext.put(LOG_API_Result, isCallSuccess ? LOG_Success : LOG_Fail);
			LogContext.put(LOG_API_ElapseTime, new Long(System.currentTimeMillis() - lStartTime));
			LogContext.put(LOG_API_Return, LogUtils.getReturnString(result));

			if (!isCallSuccess) {
				String errorMsg = exception != null ? exception.getMessage() : "";
				LogContext.put(LOG_ErrorMsg, errorMsg);
				errlogger.error("", exception);
			}

			// Written only after every key for this call has been put; the message text itself is
			// empty.
			logger.info("");
		}
		return result;
	}
}
