/*
 * Tests the java.util.Date helpers in OldDateUtils: date arithmetic, parsing, month ends and
 * week-of-month lookups. It also tests getUniqueCurrentDate, whose results must keep rising and
 * never repeat, even when several threads call it at once.
 */
package com.norsanex.framework.util;

import static com.norsanex.framework.util.OldDateUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class OldDateUtilsTest {

	private static Date day(String text) {
		return parseDate(text, "yyyyMMdd");
	}

	@Test
	void addsAndMonthEnds() {
		assertEquals("20120119", addDay("20120120", -1, "yyyyMMdd"));
		assertEquals("2012-01-27", addWeek("2012-01-20", null));
		assertEquals("2012-02-29", addMonth("2012-01-31", ""));
		assertNull(parseDate("not a date", "yyyy-MM-dd"));
		assertEquals("2012-01-20 15:04:05.678", formatDate(parseDate("20120120150405678", "yyyyMMddHHmmssSSS"), DF_YYYYMMDDHHMMSSMS_DASH_DOT));
	}

	@Test
	void uniqueDatesIncrease() throws Exception {
		String previous = getUniqueCurrentDate("yyyyMMddHHmmssSSS");
		for (int i = 0; i < 50; i++) {
			String next = getUniqueCurrentDate("yyyyMMddHHmmssSSS");
			assertTrue(next.compareTo(previous) > 0);
			previous = next;
		}
		Set<String> seen = ConcurrentHashMap.newKeySet();
		// Four threads make 20000 calls each; a set's add returns false on any repeat, which makes
		// allMatch fail.
		Callable<Boolean> run = () -> IntStream.range(0, 20000).allMatch(i -> seen.add(getUniqueCurrentDate("yyyyMMddHHmmssSSS")));
		ExecutorService pool = Executors.newFixedThreadPool(4);
		for (Future<Boolean> result : pool.invokeAll(Collections.nCopies(4, run))) {
			assertTrue(result.get());
		}
		pool.shutdown();

		assertEquals("20130228", formatDate(getMaxDay(day("20130205")), "yyyyMMdd"));
		// February 5 plus one month is March 5, and five more days give March 10.
		assertEquals("20130310", formatDate(getAddMonthDay(day("20130205"), 1, 5), "yyyyMMdd"));
		Date start = parseDate("2012-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
		// 1000 hours is 41 days and 16 hours, so January 1 at midnight becomes February 11 at
		// 16:00.
		assertEquals("2012-02-11 16:00:00", formatDate(addTime(start, 1000), "yyyy-MM-dd HH:mm:ss"));
		assertEquals(2, getWeek("2012-03-05"));
	}

	@Test
	void weekFirstDays() throws Exception {
		// Weeks start on Sunday: the first week of March 2012 begins on Sunday February 26, so its
		// third week starts March 11, while April 1 is a Sunday and April's third week starts
		// April 15.
		assertEquals("20120311", formatDate(getWeekFirstDay(2012, 3, 3), "yyyyMMdd"));
		assertEquals("20120415", formatDate(getWeekFirstDay(2012, 4, 3), "yyyyMMdd"));
	}
}
