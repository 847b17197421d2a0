/*
 * Holds the key names under which the logging aspects store values in LogContext, plus the result
 * codes and line separator they use.
 */
package com.norsanex.framework.module.log;

/**
 * 로그 Context에 사용하는 String Name 및 각 값들.
 */
public class LogConstants {
	// 사용자 관련 String 매핑.
	public static final String LOG_UserOID = "UserOID";
	public static final String LOG_UserID = "UserID";
	public static final String LOG_ClientIP = "ClientIP";

	// 요청 ID 및 요청 ID생성에 사용할 Prefix.
	public static final String LOG_RequestID = "ReqeudtID";
	public static final String LOG_RequestPrefix = "Req";

	// 에러 메시지등에 사용하는 프로세서 결과값
	public static final String LOG_ErrorMsg = "ErrorMsg";
	/**
	 * Stored under LOG_API_Result by the aspects: S when proceed returned, F when it threw.
	 */
	public static final String LOG_Success = "S";
	public static final String LOG_Fail = "F";



	// API 호출 패턴.
	public static final String LOG_API_Result = "APIResult";
	/**
	 * Keys the aspects fill for each intercepted call; elapsed time is in milliseconds, and params
	 * and return are strings built by LogUtils.
	 */
	public static final String LOG_API_ElapseTime = "APIElapseTime";
	public static final String LOG_API_Params = "APIParam";
	public static final String LOG_API_Return = "APIReturn";
	public static final String LOG_API_StartTime = "APIStartTime";
	public static final String LOG_API_Name = "APIName";
	public static final String LOG_API_ClassName = "APIClassName";

	// WEB 호출 패턴.
	public static final String LOG_WEB_Result = "WEBResult";
	/**
	 * The same set of fields as the API keys, under WEB-prefixed names.
	 */
	public static final String LOG_WEB_ElapseTime = "WEBElapseTime";
	public static final String LOG_WEB_Params = "WEBParam";
	public static final String LOG_WEB_Return = "WEBReturn";
	public static final String LOG_WEB_StartTime = "WEBStartTime";
	public static final String LOG_WEB_Name = "WEBName";
	public static final String LOG_WEB_ClassName = "WEBClassName";

	// SQL 호출 패턴.
	public static final String LOG_SQL_Result = "SQLResult";
	/**
	 * SQL counterparts, with an extra key for the query text.
	 */
	public static final String LOG_SQL_Query = "SQLQuery";
	public static final String LOG_SQL_ElapseTime = "SQLElapseTime";
	public static final String LOG_SQL_Params = "SQLParam";
	public static final String LOG_SQL_Return = "SQLReturn";
	public static final String LOG_SQL_StartTime = "SQLStartTime";
	public static final String LOG_SQL_Name = "SQLName";
	public static final String LOG_SQL_ClassName = "SQLClassName";
	

	public static final String LOG_TOTAL_CNT = "TotalCnt";
	public static final String LOG_SUCCESS_CNT = "SuccessCnt";
	public static final String LOG_FAIL_CNT = "FailCnt";

	// 로그가 이미 존재하는지 확인용 태그
	public static final String LOG_ALREADY_EXIST = "LogAlreadyExist";


	/**
	 * Platform line separator that LogUtils.toString puts between array and list elements, while
	 * the parameter formatters join entries with a plain newline.
	 */
	public static final String LINE_SP = System.getProperty("line.separator");
}
