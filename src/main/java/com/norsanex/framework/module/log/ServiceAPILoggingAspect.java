package com.norsanex.framework.module.log;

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
	
	/**
	 * Wraps every method of any class whose simple name ends in ServiceImpl, in any package, and
	 * writes one "ServiceAPI" line per call.
	 */
	@Around("execution(* *..*ServiceImpl.*(..))")
	public Object logApi(ProceedingJoinPoint joinPoint) throws Throwable {
		long lStartTime = System.currentTimeMillis();
		Object result = null;
		boolean isCallSuccess = false;
		Throwable exception = null;
		
		// The finally block runs on success and on failure, so each call is logged exactly once;
		// the caught throwable is rethrown unchanged.
		try {
			result = joinPoint.proceed();
			isCallSuccess = true;
		} catch (Throwable e) {
			exception = e;
			throw e;
		} finally {

			String apiName = joinPoint.getSignature().getName();
			
			String reqId = LogContext.get("ReqeudtID");
			String userOid = LogContext.get("UserOID");
			String userId = LogContext.get("UserID");
			String clientIp = LogContext.get("ClientIP");
			// An empty or missing client IP is logged as the loopback address.
			clientIp = StringUtils.isNotEmpty(clientIp) ? clientIp : "127.0.0.1";
	
			// Writes the request fields back so the layout finds them, with the IP default
			// applied.
			LogContext.put("ReqeudtID" , reqId);
			LogContext.put("UserOID" , userOid);
			LogContext.put("UserID" , userId);
			LogContext.put("ClientIP" , clientIp);

			LogContext.put("APIStartTime", LogUtils.getDateString(lStartTime));
			LogContext.put("APIName", apiName);
			LogContext.put("APIClassName", LogUtils.getClassName(joinPoint));
			LogContext.put("APIParam", LogUtils.getParamsString(joinPoint.getArgs()));
			LogContext.put("APIResult", isCallSuccess ? "S" : "F");
			LogContext.put("APIElapseTime", new Long(System.currentTimeMillis() - lStartTime));
			LogContext.put("APIReturn", LogUtils.getReturnString(result));
			
			// The "ERROR" line is written before the "ServiceAPI" line, so ErrorMsg is already in
			// the context when the info line is formatted.
			if (!isCallSuccess) {
				String errorMsg = exception != null ? exception.getMessage() : "";
				LogContext.put("ErrorMsg", errorMsg);
				errlogger.error("", exception);
			}
			
			// the log context values above are written by the logger's layout
			logger.info("");
		}

		return result;
	}
}
