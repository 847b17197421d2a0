/*
 * Pins the text LogUtils produces for logged parameters and return values, its class-name helpers,
 * and the caller location that CommonLoggerFactory loggers report. The second test runs
 * getDateString on four threads at once, formatting 20000 timestamps on each. It compares each
 * result with a DateTimeFormatter of the same pattern in the system zone.
 */
package com.norsanex.framework.module.log;

import static com.norsanex.framework.module.log.LogUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BeanPropertyBindingResult;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

class LogUtilsTest {

	@Test
	void logText() {
		// Whitespace inside a String argument is removed ("a b" becomes ab) and null shows as
		// {String}{null); parameters are numbered from 01 and joined by newlines.
		assertEquals("\t[PARAM 01] : \t{String}{ab}\n\t[PARAM 02] : \t{String}{null}", getParamsString(new Object[] { "a b", null }));
		// Numbers are padded to two digits, so ten parameters run from 01 to 10.
		assertTrue(getParamsString(new Object[10]).endsWith("[PARAM 09] : \t{String}{null}\n\t[PARAM 10] : \t{String}{null}"));
		// An empty argument array gives a single placeholder line.
		assertEquals("\t[PARAM]:\t{-}", getParamsString(new Object[0]));
		// The binding result in first place is left out, yet the next argument keeps its position
		// number 02.
		assertEquals("\t[PARAM 02] : \t{String}{x}",
				getWebParamsString(new Object[] { new BeanPropertyBindingResult(new Object(), "form"), "x" }));

		String sp = LogConstants.LINE_SP;
		String list = "\t{ArrayList}{5}" + sp + "\t\t\t{Integer}{1}" + sp + "\t\t\t{Integer}{2}" + sp + "\t\t\t{Integer}{3}";
		// A five-element list prints its class and size, then only its first three elements, each
		// on its own line.
		assertEquals("\t[RETURN]:" + list, getReturnString(new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5))));
		assertEquals("\t[RETURN]:\t{-}", getReturnString(null));

		// With the flag true, the prefix and suffix wrap the simple name inside the package
		// (String[] gives java.lang.MyStrings); int[] with false gives the bare name int.
		assertEquals("java.lang.MyStrings", getArrayClassType(String[].class, true, "My", "s"));
		assertEquals("int", getArrayClassType(int[].class, false, null, null));
		// Returns the text after the last dot, or the whole name when it has no dot.
		assertEquals("C", getClassNameWithoutPackage("a.b.C"));
		assertEquals("C", getClassNameWithoutPackage("C"));

		ListAppender<ILoggingEvent> appender = new ListAppender<ILoggingEvent>() {
			@Override
			protected void append(ILoggingEvent event) {
				event.getCallerData(); // taken while the logging call is on the stack
				super.append(event);
			}
		};
		appender.start();
		((Logger) LoggerFactory.getLogger("norsanex.test")).addAppender(appender);
		CommonLoggerFactory.getLogger("norsanex.test").warn("hello {}", "there");
		assertEquals("hello there", appender.list.get(0).getFormattedMessage());
		// The first caller frame must be this test method, not a frame inside CommonLoggerFactory.
		assertEquals("logText", appender.list.get(0).getCallerData()[0].getMethodName());
	}

	@Test
	void startTimesFormattedOnManyThreads() throws Exception {
		DateTimeFormatter dates = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS").withZone(ZoneId.systemDefault());
		// Each step is 86,399,999 ms, one under 86,400,000, so the hour, minute, second and
		// millisecond fields all vary between samples.
		Callable<Boolean> run = () -> LongStream.range(0, 20000).map(i -> i * 86_399_999L)
				.allMatch(t -> getDateString(t).equals(dates.format(Instant.ofEpochMilli(t))));
		ExecutorService pool = Executors.newFixedThreadPool(4);
		// invokeAll runs the same task on all four threads and waits for them; a mismatch on any
		// thread fails the test.
		for (Future<Boolean> result : pool.invokeAll(Collections.nCopies(4, run))) {
			assertTrue(result.get());
		}
		pool.shutdown();
	}
}
