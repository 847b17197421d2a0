package com.norsanex.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * 
 * date 관련 편의 기능 제공 유틸
 * 
 *
 */
@SuppressWarnings("deprecation")
public abstract class OldDateUtils {
	
	/**
	 * The class holds only static members, and the private constructor keeps it from being
	 * instantiated or extended.
	 */
	private OldDateUtils(){}
	/** 날자 포멧 yyyy-MM */
	public static final String DF_YYYYMM_DASH = "yyyy-MM";
	/** 날자 포멧 yyyy-MM-dd */
	public static final String DF_YYYYMMDD_DASH = "yyyy-MM-dd";
	/** 날자 포멧 yyyy/MM/dd */
	public static final String DF_YYYYMMDD_SLASH = "yyyy/MM/dd";
	/** 날자 포멧 yyyy.MM.dd */
	public static final String DF_YYYYMMDD_DOT = "yyyy.MM.dd";
	/** 날자 포멧 yyyyMMdd */
	public static final String DF_YYYYMMDD = "yyyyMMdd";
	/** 날자 포멧 yyyyMMddHHmmss */
	public static final String DF_YYYYMMDDHHmmss = "yyyyMMddHHmmss";
	/** 날자 포멧 yyyy-MM-dd a hh:mm:ss */
	public static final String DF_YYYYMMDDHHMMSSM_DASH_DOT ="yyyy-MM-dd a hh:mm:ss";
	/** 날자 포멧 yyyy-MM-dd HH:mm:ss */
	public static final String DF_YYYYMMDDHHMMSSM_DASH ="yyyy-MM-dd HH:mm:ss";
	/** 날자 포멧 yyyy-MM-dd HH:mm:ss.S */
	public static final String DF_YYYYMMDDHHMMSSMS_DASH_DOT ="yyyy-MM-dd HH:mm:ss.S";
	
	/** JAVA CALAENDAR WEEK 상수 */
	public static final int WEEK_SIZE = 7;
	
	/**
	 * Client PC의 일자를 가져온다.<br>
	 * (서버시간과는 상관이 없을 수 있다.)
	 *
	 * <pre>
	 *	ex)
	 *	<code>
	 *	String date1 = DateUtils.getCurrentDate("yyyy/MM/dd");
	 *	String date2 = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
	 *	</code>
	 * </pre>
	 *
	 * @param format 출력형식
	 * @return String
	 */
	public static String getCurrentDate(String format) {
		// A null format returns null instead of formatting the current time.
		if (format == null) return null;
		Date currentDate = new Date();
		return formatDate(currentDate,format);
	}
	
	/**
     * 입력날짜에 대해 해당 날짜의 format에 맞는 String으로 리턴한다.
     *
     * @param date 입력 일자
     * @param format 출력형식
     * @return String 입력날짜에 대해 format에 맞는 문자열 형태의 날짜 정보
     */
	public static String formatDate(Date date, String format) {
		// A null or empty format returns null. FastDateFormat instances are cached per pattern and
		// locale and are thread-safe, so no lock is needed here.
		if(StringUtils.isEmpty(format)) return null;
		FastDateFormat fastDateFormat = FastDateFormat.getInstance(format,Locale.getDefault());
		return fastDateFormat.format(date);
	}
	
	/**
     * format에 맞는 문자열 형태의 날짜를 Date로 변환한다.
     *
     * @param date 입력 일자 문자열
     * @param format 입력형식
     * @return Date 변환된 날짜, 변환할 수 없으면 null
     */
	public static Date parseDate(String date, String format) {
		if(StringUtils.isEmpty(date) || StringUtils.isEmpty(format)) return null;
		
		// A new SimpleDateFormat is built on every call because that class must not be shared
		// between threads.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		synchronized(sdf) {
			try {
				// Parsing starts at the beginning and ignores trailing text, so "2012-01-20xyz"
				// with yyyy-MM-dd still parses. Unparseable input returns null instead of
				// throwing.
				return sdf.parse(date);
			} catch (ParseException e) {
				return null;
			}
		}
	}
	
	
	/**
	 * 입력날짜에 대해 해당 날짜의 하루 다음(내일)날에 해당하는 날이 몇년, 몇월, 며칠인지 리턴한다.
	 * ex) 20120120 ==> 20120121
	 * 
	 * @param date
	 * @param format
	 * @return String
	 */
	public static String addDay(String date, String format) {
		return addDay(date,1, format);
	}
	
	/**
	 * 입력날짜에 해당하는 날짜에 입력한  day값을 더한다.
	 * format 형식으로 추가된 날짜를 포멧한다.
	 * ex) 20120121에 1을  더하면 20120122
	 *
	 * @param date
	 * @param day
	 * @param format
	 * @return String
	 */
	public static String addDay(String date, int day, String format) {
		
		// With no format, both the input and the output use yyyy-MM-dd, so the date must be
		// written that way.
		if(StringUtils.isEmpty(format)) format = DF_YYYYMMDD_DASH; 
		
		Date targetDate = parseDate(date, format);
		// If the date did not parse, targetDate is null and commons-lang addDays throws
		// IllegalArgumentException. Example: "2012-01-31" plus 1 gives "2012-02-01".
		targetDate = org.apache.commons.lang.time.DateUtils.addDays(targetDate,day);
		return formatDate(targetDate, format);
	}
	
	
	/**
	 * 입력날짜에 대해 해당 날짜의 일주일 다음날에 해당하는 날이 몇년, 몇월, 며칠인지 리턴한다.
	 * ex) 20120120 ==> 20120127
	 * 
	 * @param date
	 * @param format
	 * @return String
	 */
	public static String addWeek(String date, String format) {
		return addWeek(date,1, format);
	}
	
	/**
	 * 입력날짜에 해당하는 날짜에 입력한  week값을 더한다. (1week는 7day로 계산)
	 * format 형식으로 추가된 날짜를 포멧한다.
	 * ex) 20120120에 1을  더하면 20120127
	 *
	 * @param date
	 * @param week
	 * @param format
	 * @return String
	 */
	public static String addWeek(String date, int week, String format)  {
		
		if(StringUtils.isEmpty(format)) format = DF_YYYYMMDD_DASH; 
		
		Date targetDate = parseDate(date, format);
		// One week is added as 7 days, so "2012-01-20" plus 1 gives "2012-01-27".
		targetDate = org.apache.commons.lang.time.DateUtils.addWeeks(targetDate,week);
		return formatDate(targetDate, format);
	}
	
	/**
	 * 입력날짜에 대해 해당 날짜의 한달 다음날에 해당하는 날이 몇년, 몇월, 며칠인지 리턴한다.
	 * ex) 20120120 ==> 20120220
	 * 
	 * @param date
	 * @param format
	 * @return String
	 */
	public static String addMonth(String date, String format) {
		return addMonth(date,1, format);
	}
	
	/**
	 * 입력날짜에 해당하는 날짜에 입력한  month값을 더한다. 
	 * format 형식으로 추가된 날짜를 포멧한다.
	 * ex) 20120120에 1을  더하면 20120220
	 *
	 * @param date
	 * @param month
	 * @param format
	 * @return String
	 */
	public static String addMonth(String date, int month, String format) {
		
		if(StringUtils.isEmpty(format)) format = DF_YYYYMMDD_DASH; 
		
		Date targetDate = parseDate(date, format);
		// The month is added through Calendar, which clamps the day to the month's end:
		// "2012-01-31" plus 1 gives "2012-02-29".
		targetDate = org.apache.commons.lang.time.DateUtils.addMonths(targetDate,month);
		return formatDate(targetDate, format);
	}
	
	/**
	 * 입력날짜에 해당하는 날짜에 입력한  month값을 더한다.
	 * format 형식으로 추가된 날짜를 포멧한다.
	 * ex) 20120120에 1을  더하면 20120220
	 *
	 * @param date
	 * @param month
	 * @param format
	 * @return String
	 */
	public static String addMonth(Date date, int month, String format) {
		
		if(StringUtils.isEmpty(format)) format = DF_YYYYMMDD_DASH; 
		
		// The date must not be null. The same end-of-month clamping applies.
		Date targetDate = org.apache.commons.lang.time.DateUtils.addMonths(date,month);
		return formatDate(targetDate, format);
	}
	
	/** 비교후 괴리가 발생시 보정되기 전에 생성된 date **/
	private static	Date beforeDate;
	
	/**
	 * 단일 서버내에서 사용하는 것을 권장한다.
	 * Client PC의 일자를 가져온다.<br>
	 * (서버시간과는 상관이 없을 수 있다.)
	 * 
	 * <pre>
	 *	ex)
	 *	<code>
	 *	String date1 = DateUtils.getCurrentDate("yyyy/MM/dd");
	 *	String date2 = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
	 *	</code>
	 * </pre>
	 * 
	 * @param format 출력형식
	 * @return String
	 */
	public static synchronized String getUniqueCurrentDate(final String format) {
		if (format == null) return null;
		FastDateFormat fastDateFormat = FastDateFormat.getInstance(format,Locale.getDefault());
		Date currentDate = new Date();
		
		// When the clock has not moved past the last value returned (same millisecond, or clock
		// set back), the last value plus 1 ms is used instead, so successive calls give strictly
		// increasing instants.
		if(beforeDate != null && beforeDate.compareTo(currentDate) >= 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(beforeDate);
			calendar.add(Calendar.MILLISECOND, 1);
			currentDate =  calendar.getTime();
		}
			
		// Remember what is returned so the next call compares against it. The strings differ only
		// if the format includes milliseconds (S).
		beforeDate = currentDate;
		
		return fastDateFormat.format(currentDate);
		
	}
	
	/**
	 * 날짜로 해당 월의 몇주차인지 반환한다.
	 * @param date
	 * @return 몇주차 인지를 int형태로 반환한다.
	 */
	public static int getWeek(String date){
		// The input must be yyyy-MM-dd. An unparseable date gives null, and setTime then throws
		// NullPointerException.
		Date weekDate = parseDate(date, DF_YYYYMMDD_DASH);
		 
        Calendar cal = Calendar.getInstance();
        cal.setTime(weekDate);
        // WEEK_OF_MONTH depends on the default locale's first day of week and minimal days in the
        // first week.
        int week = cal.get(Calendar.WEEK_OF_MONTH);
		return week;
	}
	
	/**
	 * 년, 월, 주차를 이용하여 시작날짜를 구한다.
	 * @param year
	 * @param month
	 * @param week 주
	 * @return
	 * @throws ParseException
	 */
	@Deprecated
	public static Date getWeekFirstDay(final int year, final int month, final int week) throws ParseException{
		
		// Builds yyyyMMdd for day 1 of the month, with month 1-based. For example, 2012 and 3 give
		// "20120301".
		String createDate = String.valueOf(year) + String.format("%02d", month) + "01";
		
		if(week == 1){
			return parseDate(createDate, DF_YYYYMMDD);
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(parseDate(createDate, DF_YYYYMMDD));
		
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
		int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
		// Moves to the first Sunday after day 1. 2012-03-01 is a Thursday (5), so 3 days are added
		// and the result is 2012-03-04.
		calendar.add(Calendar.DAY_OF_MONTH, WEEK_SIZE - firstWeekDay + 1);
		
		// Each week past the second adds 7 days, so week 3 in March 2012 gives 2012-03-11.
		calendar.add(Calendar.DAY_OF_MONTH, WEEK_SIZE*(week-2));
		
		return calendar.getTime();
	}
	
	/**
	 * 입력된 date에 HOUR기준으로 시간을 추가한다.<br>
	 * * 1000시간 - 약 41.6일
	 * @param datetime
	 * @param hour
	 * @return
	 */
	public static Date addTime(Date datetime, int hour) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(datetime);
		// Calendar.add treats HOUR like HOUR_OF_DAY, so 1000 hours moves about 41.67 days ahead.
		cal.add(Calendar.HOUR, +hour);
		
		SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String result = sdformat.format(cal.getTime());
		
		// The format and parse round trip keeps whole seconds only, which drops the milliseconds.
		return parseDate(result, DF_YYYYMMDDHHMMSSM_DASH);
	}
	
	/**
	 * 입력된 월 기준에서 가장 큰~(마지막) day값을 반환한다.<br>
	 * ex)20130205 => 20130205의 월에서 가장 큰(마지막) 일시를 반환<br>
	 * 2월에서 가장 큰수를 알고 싶을 때. => 28
	 * @param date
	 * @return
	 */
	public static Date getMaxDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		Calendar result = Calendar.getInstance();
		// Only the year, month and day are set. The time of day comes from the moment of the call,
		// not from the input. Example: 2013-02-05 gives 2013-02-28.
		result.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		Date resultDate = new Date(result.getTimeInMillis());
		
		return resultDate;
	}
	
	/**
	 * 입력된 날자 기준으로 월 합산 후. 일수를 추가해 준다.<br> 
	 * ex) 20130205  +1 , +5일 ==> 20130310 
	 * @param date
	 * @param month
	 * @param day
	 * @return
	 */
	public static Date getAddMonthDay(Date date, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Adding months clamps to the month's end, for example 2013-01-31 plus 1 gives 2013-02-28.
		cal.add(Calendar.MONTH, month);
		
		Calendar result = Calendar.getInstance();
		result.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		result.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		// An overflowing day rolls into later months because Calendar is lenient. Example:
		// 2013-02-05 plus 1 month and 5 days gives 2013-03-10. The time of day is the call's.
		result.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + day);
		
		Date resultDate = new Date(result.getTimeInMillis());
		return resultDate;
	}
}
