/*
 * Declares the paging contract used by PageEntity and PageList: 1-based start row, page size,
 * derived row bounds, the one-extra-row hasMore check and ordering.
 */
package com.norsanex.framework.module.page;

/**
 * 分页信息接口
 */
public interface Pagination {
	
	public static final int FIRST_INDEX = 1;

	public int getPageSize();

	public void setPageSize(int pageSize);

	public int getStartIndex();

	public int getStartIndexBaseZero();

	public void setStartIndex(int startIndex);

	public int getMaxRows();

	public int getLimitRows();
	
	public boolean hasMore(int resultSize);

	public String getOrderBy();

	public void setOrderBy(String orderBy);
	
	public void clearOrderBy();

}
