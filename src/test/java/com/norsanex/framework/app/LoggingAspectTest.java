/*
 * Verifies the four logging aspects against the sample beans ApiSample, WebSample, SampleBLO and
 * SampleServiceImpl. Shared ListAppenders are attached once to the API, WEB, BusinessAPI and
 * ServiceAPI loggers and to the ERROR logger. Each check clears the MDC and both appenders, makes
 * one call, and reads the MDC captured with the single line logged. A success must record name,
 * class, client IP, result S and the formatted param and return. A failure must record F and the
 * error message, and put exactly one event on ERROR.
 */
package com.norsanex.framework.app;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

@SpringJUnitConfig(TestConfig.class)
class LoggingAspectTest {

	@Autowired
	ApiSample api;

	@Autowired
	WebSample web;

	@Autowired
	SampleBLO blo;

	@Autowired
	SampleServiceImpl service;

	/**
	 * Static, so the appenders exist before any test runs and are shared by every check; line()
	 * empties them each time.
	 */
	private static final ListAppender<ILoggingEvent> lines = capture("API", "WEB", "BusinessAPI", "ServiceAPI");

	private static final ListAppender<ILoggingEvent> errors = capture("ERROR");

	private static ListAppender<ILoggingEvent> capture(String... names) {
		ListAppender<ILoggingEvent> appender = new ListAppender<>();
		appender.start();
		for (String name : names) {
			Logger logger = (Logger) LoggerFactory.getLogger(name);
			// Setting INFO makes sure the aspects' lines are captured whatever level the logging
			// configuration sets.
			logger.setLevel(Level.INFO);
			logger.addAppender(appender);
		}
		return appender;
	}

	@Test
	void eachAspectLogsSuccessAndFailure() {
		check("API", "API", "ApiSample", api::call);
		check("WEB", "WEB", "WebSample", web::call);
		// The BusinessAPI and ServiceAPI loggers use the same "API" MDC prefix as the API aspect,
		// so only the logger name tells them apart.
		check("BusinessAPI", "API", "SampleBLO", blo::call);
		check("ServiceAPI", "API", "SampleServiceImpl", service::call);
	}

	private void check(String logger, String prefix, String className, Function<String, String> call) {
		Map<String, String> mdc = line(logger, () -> assertEquals("x!", call.apply("x")));
		assertEquals("call", mdc.get(prefix + "Name"));
		assertEquals(className, mdc.get(prefix + "ClassName"));
		assertEquals("127.0.0.1", mdc.get("ClientIP"));
		assertEquals("S", mdc.get(prefix + "Result"));
		// Param and return text follow the LogUtils format, e.g. argument "x" gives [PARAM 01]
		// with {String}{x}.
		assertEquals("\t[PARAM 01] : \t{String}{x}", mdc.get(prefix + "Param"));
		assertEquals("\t[RETURN]:\t{String}{x!}", mdc.get(prefix + "Return"));
		assertTrue(errors.list.isEmpty());

		// A null argument makes each sample throw "no arg"; the aspect must pass that exception
		// through unchanged and still log one line.
		mdc = line(logger, () -> assertEquals("no arg",
				assertThrows(IllegalStateException.class, () -> call.apply(null)).getMessage()));
		assertEquals("F", mdc.get(prefix + "Result"));
		assertEquals("no arg", mdc.get("ErrorMsg"));
		assertEquals(1, errors.list.size());
	}

	private Map<String, String> line(String logger, Runnable call) {
		// Clearing the MDC first keeps values from an earlier call from passing as this call's.
		MDC.clear();
		lines.list.clear();
		errors.list.clear();
		call.run();
		// Exactly one line per call, on the expected logger; the logger name is the assert
		// message, so a failure shows which aspect broke.
		assertEquals(1, lines.list.size(), logger);
		assertEquals(logger, lines.list.get(0).getLoggerName());
		return lines.list.get(0).getMDCPropertyMap();
	}
}
