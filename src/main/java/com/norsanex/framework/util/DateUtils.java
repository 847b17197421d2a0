/*
 * Shifts, formats and parses java.time values and splits a moment into year, month, day, hour and
 * week-of-month strings. addDay, addWeek and addMonth take a date string and a pattern, default an
 * empty pattern to yyyy-MM-dd, and route to a LocalDate helper or a LocalDateTime helper depending
 * on which pattern list holds the pattern; a pattern in neither list yields an empty string.
 * getDate builds its map from getDateArr and getWeek on one shared instant. The class keeps no
 * state beyond its constants.
 */
package com.norsanex.framework.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *날자관리 클래스
 *
 */
public abstract class DateUtils {

	/**
	 * 년
	 * 월
	 * 주
	 * 일
	 * 시
	 */
	public static final String DF_PARAM_YEAR = "YEAR";
	public static final String DF_PARAM_MONTH = "MONTH";
	public static final String DF_PARAM_WEEK = "WEEK";
	public static final String DF_PARAM_DAY = "DAY";
	public static final String DF_PARAM_HOUR = "HOUR";

	public static final String DF_YYYYMM_DASH = "yyyy-MM";
	public static final String DF_YYYYMMDD_DASH = "yyyy-MM-dd";
	public static final String DF_YYYYMMDD_SLASH = "yyyy/MM/dd";
	public static final String DF_YYYYMMDD_DOT = "yyyy.MM.dd";
	public static final String DF_YYYYMMDD = "yyyyMMdd";
	/**
	 * Membership in this list sends addDay, addWeek and addMonth to the LocalDate helpers; because
	 * this list is checked first, yyyy.MM.dd, which also appears in the date-time list below, is
	 * handled as a plain date.
	 */
	public static final List<String> DF_YYYYMMDD_LIST = Arrays.asList(
			DF_YYYYMM_DASH, DF_YYYYMMDD_DASH, DF_YYYYMMDD_SLASH, DF_YYYYMMDD_DOT, DF_YYYYMMDD);

	public static final String DF_YYYYMMDDHHmmss = "yyyyMMddHHmmss";
	/**
	 * The "a hh" part is a 12-hour clock with an AM/PM marker, whose text follows the default
	 * locale that ofPattern uses.
	 */
	public static final String DF_YYYYMMDDHHMMSSM_DASH_KOLLON = "yyyy-MM-dd a hh:mm:ss";
	public static final String DF_YYYYMMDDHHMMSSM_DASH = "yyyy-MM-dd HH:mm:ss";
	public static final String DF_YYYYMMDDHHMMSSMS_DASH_KOLLON = "yyyy-MM-dd HH:mm:ss.S";


	public static final String TF_HHmmss = "HHmmss";
	public static final String TF_HHmm_KOLLON = "HH:mm";
	public static final String TF_HHmmss_KOLLON = "HH:mm:ss";

	/**
	 * Patterns here reach the LocalDateTime helpers, so the input string must carry time fields
	 * that LocalDateTime.parse can read.
	 */
	public static final List<String> DF_YYYYMMDDHHMMSS_LIST = Arrays.asList(
			DF_YYYYMMDDHHmmss, DF_YYYYMMDDHHMMSSM_DASH_KOLLON,
			DF_YYYYMMDDHHMMSSM_DASH, DF_YYYYMMDD_DOT, DF_YYYYMMDDHHMMSSMS_DASH_KOLLON);

	/**
	 * 한주의 길이
	 */
	public static final int WEEK_SIZE = 7;

	/**
	 * constructor
	 */
	private DateUtils() { }

	/**
	 * getCurrentDate
	 * @param format
	 * @return
	 */
	public static String getCurrentDate(String format) {
		if (format == null) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return getCurrentDate(formatter);
	}

	/**
	 * getCurrentDate
	 * @param dtf(DateTimeFormatter )
	 * @return String
	 */
	public static String getCurrentDate(DateTimeFormatter dtf) {
		if (dtf == null) {
            return null;
        }

		// Reads the system clock in the default time zone.
		LocalDateTime ldt = LocalDateTime.now();
		return ldt.format(dtf);
	}

	/**
	 * LocalDateTime->문자열로
	 *
	 * @param ldt
	 * @param format
	 * @return String
	 */
	public static String formatDate(LocalDateTime ldt, String format) {

		// An empty pattern returns null rather than letting ofPattern fail.
		if (StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return formatter.format(ldt);
	}

	/**
	 * LocalDate->문자열로
	 *
	 * @param ld
	 * @param format
	 * @return
	 */
	public static String formatDate(LocalDate ld, String format) {

		if (StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return formatter.format(ld);
	}

	/**
	 * LocalTime->문자열로
	 * @param lt
	 * @param format
	 * @return
	 */
	public static String formatTime(LocalTime lt, String format) {

		if (StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return formatter.format(lt);
	}

	/**
	 * 날자에서 하루증가
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String addDay(String date, String format) {
		return addDay(date, 1, format);
	}

	/**
	 * addDay - 날자에서 일정 일자만큼 증가, 감소
	 *
	 * @param date
	 * @param days
	 * @param format
	 * @return
	 */
	public static String addDay(String date, int days, String format) {

		// Lets callers pass null or an empty pattern and still get yyyy-MM-dd parsing.
		if (StringUtils.isEmpty(format)) {
			format = DateUtils.DF_YYYYMMDD_DASH;
		}

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);

		if (DateUtils.DF_YYYYMMDD_LIST.contains(format)) {
			return DateUtils.yyyymmddAddDay(date, days, formatter);
		} else if (DateUtils.DF_YYYYMMDDHHMMSS_LIST.contains(format)) {
			return DateUtils.yyyymmddhhmmssAddDay(date, days, formatter, format);
		}
		// A pattern in neither list returns "" without parsing the date at all.
		return "";
	}

	/**
	 * 기준 날자에서 1주일증가
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String addWeek(String date, String format) {
		return addWeek(date, 1, format);
	}

	/**
	 * addWeek - 일자
	 *
	 * @param date
	 * @param weeks
	 * @param format
	 * @return
	 */
	public static String addWeek(String date, int weeks, String format) {

		if (StringUtils.isEmpty(format)) {
			format = DateUtils.DF_YYYYMMDD_DASH;
		}

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);

		if (DateUtils.DF_YYYYMMDD_LIST.contains(format)) {
			return DateUtils.yyyymmddAddWeek(date, weeks, formatter);
		} else if (DateUtils.DF_YYYYMMDDHHMMSS_LIST.contains(format)) {
			return DateUtils.yyyymmddhhmmssAddWeek(date, weeks, formatter);
		}
		return "";
	}

	/**
	 * 날자에서 1개월 증가
	 * @param date
	 * @return
	 */
	public static String addMonth(String date, String format) {
		return addMonth(date, 1, format);
	}

	/**
	 * 날자에서 일정 개월수만큼 증가, 감소
	 *
	 * @param date
	 * @param months
	 * @param format
	 * @return
	 */
	public static String addMonth(String date, int months, String format) {

		if (StringUtils.isEmpty(format)) {
            format = DateUtils.DF_YYYYMMDD_DASH;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);

		if (DateUtils.DF_YYYYMMDD_LIST.contains(format)) {
			return DateUtils.yyyymmddAddMonth(date, months, formatter);
		} else if (DateUtils.DF_YYYYMMDDHHMMSS_LIST.contains(format)) {
			return DateUtils.yyyymmddhhmmssAddMonth(date, months, formatter);
		}
		return "";
	}

    /**
     * 날자에서 주를 얻는다.
     *
     * @param date
     * @return
     */
    public static int getWeek(LocalDateTime date) {
		WeekFields weekFields = WeekFields.of(Locale.getDefault());
		// The week count depends on the default locale's first weekday and minimal days; when a
		// month opens with a partial week shorter than that minimum, its first days fall in week
		// 0.
		int weekNumber = date.get(weekFields.weekOfMonth());
        return weekNumber;
    }

    /**
     * 날자에서 일자 최대값
     *
     * @param date
     * @return
     */
    public static LocalDateTime getMaxDay(LocalDateTime date) {
    	// The time of day is kept, so 2024-02-10T08:30 becomes 2024-02-29T08:30.
    	return date.with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * 날자에서 일자 최대값
     *
     * @param date
     * @return
     */
    public static LocalDate getMaxDay(LocalDate date) {
        return date.with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * 날자에서 일정 개월수, 일자 만큼 증가, 감소시킨 날자얻기
     *
     * @param date
     * @param month
     * @param day
     * @return
     */
    public static LocalDate getAddMonthAndDay(LocalDate date, int month, int day) {
        // Months are added before days, and the order changes results: 2024-01-30 with month 1,
        // day 1 gives 2024-02-29 then 2024-03-01, whereas adding the day first would end on
        // 2024-02-29.
        return date.plusMonths(month).plusDays(day);
    }

    /**
     * getDateArr
     *
     * @param date
     * @return
     */
    public static String[] getDateArr(LocalDateTime date) {

        if (date == null) {
            date = LocalDateTime.now();
        }

        String year = String.valueOf(date.getYear());
        String month = String.valueOf(date.getMonthValue());

        // Month and day are left-padded to two digits, so 2024-03-05T07:00 yields {"2024", "03",
        // "05", "7"}.
        if (month.length() < 2) {
        	month = "0".concat(month);
        }

        String day = String.valueOf(date.getDayOfMonth());

        if (day.length() < 2) {
            day = "0".concat(day);
        }

        // Hour is not padded, unlike month and day.
        String hour = String.valueOf(date.getHour());

        String[] dateArr = { year, month, day, hour };
        return dateArr;
    }

    public static Map<String, String> getDate() {
    	return getDate(null);
    }

	/**
	 * getDate - 현재일로부터 년, 월, 일, 주, 시 얻기
	 *
	 * @param date
	 * @return
	 */
	public static Map<String, String> getDate(LocalDateTime date) {

		// This null check is needed because getWeek below reads from date directly, while
		// getDateArr only guards itself.
		if (date == null) {
			date = LocalDateTime.now();
		}

		String[] dateArr = getDateArr(date);
		String week = String.valueOf(getWeek(date));

		Map<String, String> map = new HashMap<>();
		// Positions 0 to 3 follow the order getDateArr builds its array in.
		map.put(DateUtils.DF_PARAM_YEAR, dateArr[0]);
		map.put(DateUtils.DF_PARAM_MONTH, dateArr[1]);
		map.put(DateUtils.DF_PARAM_DAY, dateArr[2]);
		map.put(DateUtils.DF_PARAM_HOUR, dateArr[3]);
		map.put(DateUtils.DF_PARAM_WEEK, week);

		return map;
	}

	/**
	 * getDayOfWeek
	 * @return
	 */
	public static String getCurrentDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());

		// Calendar numbers days from 1 for Sunday to 7 for Saturday, which is the numbering
		// getDayOfWeek expects.
		int dayOfWeekNum = cal.get(Calendar.DAY_OF_WEEK);
		return getDayOfWeek(dayOfWeekNum);
	}
	
	/**
	 * 요일얻기
	 * 
	 * @param dayOfWeekNum
	 * @return
	 */
	public static String getDayOfWeek(int dayOfWeekNum) {
		String dayOfWeek = "";

		switch(dayOfWeekNum) {
		case 1: dayOfWeek = "일"; break;
		case 2: dayOfWeek = "월"; break;
		case 3: dayOfWeek = "화"; break;
		case 4: dayOfWeek = "수"; break;
		case 5: dayOfWeek = "목"; break;
		case 6: dayOfWeek = "금"; break;
		case 7: dayOfWeek = "토"; break;
		default: break;
		}
		
		// A number outside 1 to 7 returns an empty string.
		return dayOfWeek;
	}

	/**
	 * parseDateTime
	 * @param localDateTime
	 * @param format
	 * @return
	 */
	public static LocalDateTime parseDateTime(String localDateTime, String format) {

		// Empty input or pattern returns null; a string that does not match the pattern throws
		// DateTimeParseException.
		if (StringUtils.isEmpty(localDateTime) || StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return LocalDateTime.parse(localDateTime, formatter);
	}

	/**
	 * 문자열 -> LocalDate
	 *
	 * @param localDate
	 * @param format
	 * @return
	 */
	public static LocalDate parseDate(String localDate, String format) {

		if (StringUtils.isEmpty(localDate) || StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return LocalDate.parse(localDate, formatter);
	}

	/**
	 * parseTime
	 * @param localDate
	 * @param format
	 * @return
	 */
	public static LocalTime parseTime(String localDate, String format) {

		if (StringUtils.isEmpty(localDate) || StringUtils.isEmpty(format)) {
            return null;
        }

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return LocalTime.parse(localDate, formatter);
	}

	/**
	 * 다중 더하기 조작구현
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static LocalTime plusTime(LocalTime time1, LocalTime time2) {
		if (time1 == null || time2 == null) {
            return LocalTime.of(0, 0);
        }

		// Each field of time2 is added as a duration and the result wraps past midnight, so 23:30
		// plus 01:45 gives 01:15; nanoseconds of time2 are not added.
		LocalTime result = time1.plusHours(time2.getHour());
		result = result.plusMinutes(time2.getMinute());
		result = result.plusSeconds(time2.getSecond());

		return result;
	}

	/**
	 * 다중 더하기 조작구현
	 * @param localTimeList
	 * @return
	 */
	public static LocalTime plusTime(List<LocalTime> localTimeList) {
		if (CollectionUtils.isEmpty(localTimeList)) {
            return LocalTime.of(0, 0);
        }

		// Summing starts from midnight and wraps every 24 hours, so 10:00 and 20:00 total 06:00.
		LocalTime result = LocalTime.of(0, 0);

		for (LocalTime localTime : localTimeList)	{
			result = result.plusHours(localTime.getHour());
			result = result.plusMinutes(localTime.getMinute());
			result = result.plusSeconds(localTime.getSecond());
		}

		return result;
	}

	/**
	 * addDate
	 * @param date
	 * @param days
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddAddDay(String date, int days, DateTimeFormatter formatter) {
		LocalDate targetDate = LocalDate.parse(date, formatter);

		if (days > 0) {
			targetDate = targetDate.plusDays(days);
		} else {
			days = Math.abs(days);
			targetDate = targetDate.minusDays(days);
		}

		// The result is always ISO yyyy-MM-dd whatever the input pattern, so "20240131" with
		// yyyyMMdd and one day added returns "2024-02-01".
		return targetDate.toString();
	}

	/**
	 * addDate
	 * @param date
	 * @param days
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddhhmmssAddDay(String date, int days, DateTimeFormatter formatter, String format) {
		LocalDateTime targetDate = LocalDateTime.parse(date, formatter);

		if (days >= 0) {
			targetDate = targetDate.plusDays(days);
		} else {
			days = Math.abs(days);
			targetDate = targetDate.minusDays(days);
		}

		// Of the date-time helpers, only this one formats the result back into the caller's
		// pattern.
		return DateUtils.formatDate(targetDate, format);
	}

	/**
	 * yyyymmddAddWeek
	 * @param date
	 * @param weeks
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddAddWeek(String date, int weeks, DateTimeFormatter formatter) {
		LocalDate targetDate = LocalDate.parse(date, formatter);

		if (weeks > 0) {
			targetDate = targetDate.plusWeeks(weeks);
		} else {
			weeks = Math.abs(weeks);
			targetDate = targetDate.minusWeeks(weeks);
		}

		return targetDate.toString();
	}

	/**
	 * yyyymmddhhmmssAddWeek
	 * @param date
	 * @param weeks
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddhhmmssAddWeek(String date, int weeks, DateTimeFormatter formatter) {
		LocalDateTime targetDate = LocalDateTime.parse(date, formatter);

		if (weeks >= 0) {
			targetDate = targetDate.plusWeeks(weeks);
		} else {
			weeks = Math.abs(weeks);
			targetDate = targetDate.minusWeeks(weeks);
		}

		// LocalDateTime.toString gives ISO text such as "2024-02-07T10:00", not the caller's
		// pattern.
		return targetDate.toString();
	}

	/**
	 * yyyymmddAddMonth
	 * @param date
	 * @param months
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddAddMonth(String date, int months, DateTimeFormatter formatter) {
		LocalDate targetDate = LocalDate.parse(date, formatter);

		if (months > 0) {
			targetDate = targetDate.plusMonths(months);
		} else {
			months = Math.abs(months);
			// Month arithmetic clamps to the last valid day, so 2024-03-31 minus one month is
			// 2024-02-29.
			targetDate = targetDate.minusMonths(months);
		}

		return targetDate.toString();
	}

	/**
	 * yyyymmddhhmmssAddMonth
	 * @param date
	 * @param months
	 * @param formatter
	 * @return
	 */
	private static String yyyymmddhhmmssAddMonth(String date, int months, DateTimeFormatter formatter) {
		LocalDateTime targetDate = LocalDateTime.parse(date, formatter);

		if (months >= 0) {
			targetDate = targetDate.plusMonths(months);
		} else {
			months = Math.abs(months);
			targetDate = targetDate.minusMonths(months);
		}

		return targetDate.toString();
	}
}
