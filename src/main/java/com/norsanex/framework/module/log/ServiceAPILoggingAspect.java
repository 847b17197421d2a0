/*
 * Around advice that times every method run on a class whose name ends in ServiceImpl and records
 * one log entry per call, whether it returned or threw. Caller identity is read from LogContext.
 * The method name, class, arguments, outcome, elapsed time and return value are then written into
 * LogContext, and the ServiceAPI logger is called with an empty message. A failure also sends the
 * exception to the ERROR logger before it is rethrown unchanged.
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
public class ServiceAPILoggingAspect {
	
	private static Logger logger = LoggerFactory.getLogger("ServiceAPI");

	private static Logger errlogger = LoggerFactory.getLogger("ERROR");
	
	@Around("execution(* *..*ServiceImpl.*(..))")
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

			// Runs on both paths; after a failure, result is still null, so the logged return
			// value is that of a null result.
			String apiName = joinPoint.getSignature().getName();
			
			String reqId = LogContext.get(LOG_RequestID);
			String userOid = LogContext.get(LOG_UserOID);
			String userId = LogContext.get(LOG_UserID);
			String clientIp = LogContext.get(LOG_ClientIP);
			// A missing or empty client IP is logged as the loopback address; the other three
			// identity values are written back exactly as read.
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
			
			// Only failed calls get an error message entry: the exception's own message goes into
			// the context, and the full stack trace goes to the ERROR logger.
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
