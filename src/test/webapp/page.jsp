<%@ page contentType="text/html; charset=UTF-8" import="com.norsanex.framework.module.page.PageEntity" %>
<%@ taglib prefix="nx" uri="http://www.norsanex.com/framework/pagination" %>
<% request.setAttribute("paging", new PageEntity(121, 10)); %>
<nx:pagination pageObj="pageForm" fnName="goPage" pagination="${paging}" totalCount="235" displayOne="true"/>
