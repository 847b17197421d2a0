/*
 * Carries one paging request: a 1-based start row, a page size, an ORDER BY text and lists of
 * order, group and result columns, plus the row bounds derived from them. Each of the two setters
 * recomputes maxRows from the other field's current value, so either call order ends with start
 * plus size. getLimitRows fetches one extra row so hasMore can detect a further page.
 */
package com.norsanex.framework.module.page;

import com.norsanex.framework.model.vo.Entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页方案, 只需在构造时仔细设定startIndex 与 pageSize.
 * maxRows = startIndex + pageSize limitRows = pageSize + 1 startIndexBaseZero = startIndex - 1
 */
@Getter
@Setter
@EqualsAndHashCode
public class PageEntity extends Entity implements Pagination {

	private static final long serialVersionUID = -4609208604613287519L;

	private int pageSize;

	private int startIndex = Pagination.FIRST_INDEX;

	private int maxRows;

	private String orderBy;

	private int limitRows = 0;

	private int startIndexBaseZero = 0;

	private List<String> orderByList = new ArrayList<String>();

	private List<String> groupByList = new ArrayList<String>();

	private List<String> columnList = new ArrayList<String>();

	// 排序字段集合
	public void addOrderByList(String order) {
		orderByList.add(order);
	}

	// 查询group by集合
	public void addGroupByList(String groupBy) {
		groupByList.add(groupBy);
	}

	// 查询结果字段集合
	public void addColumnList(String column) {
		columnList.add(column);
	}

	public PageEntity() {
	}

	public PageEntity(int startIndex, int pageSize) {
		setStartIndex(startIndex);
		setPageSize(pageSize);
	}

	public PageEntity(int startIndex, int pageSize, String orderBy) {
		this(startIndex, pageSize);
		setOrderBy(orderBy);
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		// With startIndex 11 and pageSize 10, maxRows becomes 21, one past the page's last row 20.
		this.maxRows = getStartIndex() + pageSize;
	}

	@Override
	public int getStartIndex() {
		return startIndex;
	}

	@Override
	public int getStartIndexBaseZero() {
		// Recomputed on each read: startIndex 11 gives offset 10.
		startIndexBaseZero = startIndex - 1;
		return startIndexBaseZero;
	}

	@Override
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
		this.maxRows = startIndex + getPageSize();
	}

	@Override
	public int getMaxRows() {
		return maxRows;
	}

	@Override
	public int getLimitRows() {
		// Recomputed on each read, so any stored value is overwritten; pageSize 10 fetches 11
		// rows.
		limitRows = pageSize + 1;
		return limitRows;
	}

	@Override
	public boolean hasMore(int resultSize) {
		// True only when the extra row arrived, e.g. 11 rows for pageSize 10.
		if (resultSize > getPageSize()) {
			return true;
		}
		return false;
	}

	@Override
	public String getOrderBy() {
		return orderBy;
	}

	@Override
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public void clearOrderBy() {
		orderBy = null;
	}

}
