/*
 * Applies the same logging as the API aspect to every method executed on a type whose name ends in
 * BLO, in any package, but writes its line to the "BusinessAPI" logger. The start time, success
 * flag, context keys, elapsed milliseconds and the error log on failure are handled the same way.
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
public class BusinessAPILoggingAspect {
	private static Logger logger = LoggerFactory.getLogger("BusinessAPI");
	private static Logger errlogger = LoggerFactory.getLogger("ERROR");
	
	@Around("execution(* *..*BLO.*(..))")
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
			// Rethrown unchanged; the finally block still records the call as failed before the
			// throwable reaches the caller.
			throw e;
		} finally {
			String apiName = joinPoint.getSignature().getName();

			String reqId = LogContext.get(LOG_RequestID);
			String userOid = LogContext.get(LOG_UserOID);
			String userId = LogContext.get(LOG_UserID);
			String clientIp = LogContext.get(LOG_ClientIP);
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
			// Elapsed milliseconds are measured after the parameters are formatted, so the figure
			// includes that formatting.
			LogContext.put(LOG_API_ElapseTime, new Long(System.currentTimeMillis() - lStartTime));
			LogContext.put(LOG_API_Return, LogUtils.getReturnString(result));

			if (!isCallSuccess) {
				// exception is set whenever proceed threw, so this is its message, which may
				// itself be null.
				String errorMsg = exception != null ? exception.getMessage() : "";
				LogContext.put(LOG_ErrorMsg, errorMsg);
				errlogger.error("", exception);
			}

			logger.info("");
		}
		return result;
	}
}
