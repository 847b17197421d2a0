/*
 * Renders page navigation inside a JSP as a simple custom tag. The container passes the tag
 * attributes through the setters, then doTag hands them all to
 * PaginationUtils.renderPaginationNavigation and prints the markup it returns to the page output.
 */
package com.norsanex.framework.module.page;

import com.norsanex.framework.module.log.PaginationUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class PaginationTag extends SimpleTagSupport {

    private String pageObj = "";

    private String fnName = "";

    private int totalCount = 0;

    private Pagination pagination = null;

    private boolean displayOne = false;

    public void setPageObj(String pageObj) {
        this.pageObj = pageObj;
    }

    public void setFnName(String fnName) {
        this.fnName = fnName;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setDisplayOne(boolean displayOne) {
        this.displayOne = displayOne;
    }

    @Override
    public void doTag() throws JspException {
        PageContext pageContext = (PageContext) getJspContext();
        JspWriter out = pageContext.getOut();
        try {
            String result = PaginationUtils.renderPaginationNavigation(pageObj, fnName, pagination,
                    totalCount, displayOne);
            out.println(result);
        } catch (Exception e) {
            // Any failure in rendering or writing is only printed to standard error, so the rest
            // of the page still renders and no JspException reaches the caller.
            e.printStackTrace();
        }
    }

}
