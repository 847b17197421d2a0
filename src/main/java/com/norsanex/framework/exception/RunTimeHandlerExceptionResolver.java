/*
 * Spring MVC exception resolver for any RuntimeException, BLORuntimeException included. It answers
 * with a 500 view that carries the message under two model keys and logs the stack trace to the
 * "ERROR" logger. Checked exceptions get null and pass on to other resolvers.
 */
package com.norsanex.framework.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

public class RunTimeHandlerExceptionResolver implements HandlerExceptionResolver {

	private static Logger errlogger = LoggerFactory.getLogger("ERROR");

	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		if (ex instanceof RuntimeException) {
			// Status is set on the response and request only for top-level requests, so an
			// included request leaves the outer response's status untouched.
			if (!WebUtils.isIncludeRequest(request)) {
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				request.setAttribute("javax.servlet.error.status_code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}

			ModelAndView view = new ModelAndView();
			view.setStatus(HttpStatus.INTERNAL_SERVER_ERROR);
			view.addObject("javax.servlet.error.message", ex.getMessage());
			view.addObject("error", ex.getMessage());
			errlogger.error("", ex);
			return view;
		}
		return null;
	}
}
