/*
 * Drives a standalone MockMvc over a controller that throws a BLORuntimeException, an
 * IllegalStateException or a checked Exception, depending on the path. The two framework resolvers
 * are installed in order, and a no-op single view lets the resolved ModelAndView be inspected
 * without rendering. Runtime failures must come back as status 500 with the message under the
 * model key "error". The checked one must stay unresolved and surface wrapped in a
 * ServletException.
 */
package com.norsanex.framework.app;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.norsanex.framework.exception.BLOHandlerExceptionResolver;
import com.norsanex.framework.exception.BLORuntimeException;
import com.norsanex.framework.exception.RunTimeHandlerExceptionResolver;

import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

class ExceptionResolverTest {

	@Controller
	static class FailingController {

		@GetMapping("/{kind}")
		String fail(@PathVariable String kind) throws Exception {
			if (kind.equals("blo")) {
				throw new BLORuntimeException("blo failed");
			}
			if (kind.equals("state")) {
				throw new IllegalStateException("state failed");
			}
			throw new Exception("checked failed");
		}
	}

	/**
	 * Resolvers are tried in the listed order and the first that returns a ModelAndView wins. The
	 * empty view renders nothing, so only the status and model are examined.
	 */
	private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
			.setHandlerExceptionResolvers(new BLOHandlerExceptionResolver(), new RunTimeHandlerExceptionResolver())
			.setSingleView((model, request, response) -> { })
			.build();

	@Test
	void runtimeExceptionsBecomeErrorViews() throws Exception {
		for (String path : new String[] { "/blo", "/state" }) {
			MvcResult result = mvc.perform(get(path)).andReturn();
			assertEquals(500, result.getResponse().getStatus());
			// The path without its slash plus " failed" is the thrown message, e.g. "/state"
			// expects "state failed".
			assertEquals(path.substring(1) + " failed", result.getModelAndView().getModel().get("error"));
		}
	}

	@Test
	void checkedExceptionsAreLeftUnresolved() {
		// Since no resolver takes it, MockMvc rethrows the exception wrapped in a
		// ServletException, so the original is the cause.
		ServletException thrown = assertThrows(ServletException.class, () -> mvc.perform(get("/checked")));
		assertEquals("checked failed", thrown.getCause().getMessage());
	}
}
