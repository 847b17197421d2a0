/*
 * Exercises the java.time helpers in DateUtils: adding days, weeks and months to text dates,
 * parsing and formatting, summing clock times with wraparound, and splitting a date into named
 * parts.
 */
package com.norsanex.framework.util;

import static com.norsanex.framework.util.DateUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class DateUtilsTest {

	@Test
	void addDaysWeeksMonths() {
		assertEquals("2024-03-06", addDay("20240305", "yyyyMMdd"));
		assertEquals("2024-02-27", addWeek("2024/03/05", -1, "yyyy/MM/dd"));
		// January 31 plus one month is clamped to February 29 in the leap year 2024; a null
		// pattern still parses the dashed form.
		assertEquals("2024-02-29", addMonth("2024-01-31", null));

		// The output form follows the pattern: the dashed pattern keeps its layout, while the
		// compact date-time pattern returns ISO text with a T.
		assertEquals("2024-03-04 13:45:01", addDay("2024-03-05 13:45:01", -1, "yyyy-MM-dd HH:mm:ss"));
		assertEquals("2024-03-12T13:45:01", addWeek("20240305134501", "yyyyMMddHHmmss"));
		assertEquals("2024-02-29T13:45:01", addMonth("20240131134501", "yyyyMMddHHmmss"));
		// This pattern and input give an empty string instead of an exception.
		assertEquals("", addDay("05/03/2024", "dd/MM/yyyy"));
		assertEquals("2024-03-06 10:20:30.5", addDay("2024-03-05 10:20:30.5", 1, DF_YYYYMMDDHHMMSSMS_DASH_KOLLON));
	}

	@Test
	void parseFormatAndPlusTime() {
		assertEquals("20240305", formatDate(parseDate("2024-03-05", "yyyy-MM-dd"), "yyyyMMdd"));
		assertEquals("2024-03-05 13:45:01", formatDate(parseDateTime("20240305134501", "yyyyMMddHHmmss"), "yyyy-MM-dd HH:mm:ss"));
		assertEquals("134500", formatTime(parseTime("13:45", "HH:mm"), "HHmmss"));
		assertNull(parseDate(null, "yyyy-MM-dd"));
		assertNull(formatDate(LocalDate.MIN, ""));

		assertEquals(LocalTime.of(1, 30), plusTime(LocalTime.of(23, 0), LocalTime.of(2, 30)));
		// 10:00 + 10:00 + 5:30:15 is 25:30:15, which wraps past midnight to 01:30:15.
		assertEquals(LocalTime.of(1, 30, 15),
				plusTime(Arrays.asList(LocalTime.of(10, 0), LocalTime.of(10, 0), LocalTime.of(5, 30, 15))));
		assertEquals(LocalTime.MIDNIGHT, plusTime(null, LocalTime.NOON));
		assertEquals(LocalTime.MIDNIGHT, plusTime(null));
	}

	@Test
	void calendarParts() {
		assertEquals("일", getDayOfWeek(1));
		assertEquals("", getDayOfWeek(8));

		Map<String, String> parts = new TreeMap<>(getDate(LocalDateTime.of(2024, 3, 5, 9, 0)));
		assertNotNull(parts.remove(DF_PARAM_WEEK));
		assertEquals("{DAY=05, HOUR=9, MONTH=03, YEAR=2024}", parts.toString());

		// 2023-01-30 plus one month is clamped to February 28, and one more day then gives March
		// 1.
		assertEquals(LocalDate.of(2023, 3, 1), getAddMonthAndDay(LocalDate.of(2023, 1, 30), 1, 1));
		assertEquals(LocalDate.of(2024, 2, 29), getMaxDay(LocalDate.of(2024, 2, 10)));
	}
}
