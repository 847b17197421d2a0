/*
 * Wraps a query result list and carries page metadata alongside it: whether more or earlier pages
 * exist, the total row count and the Pagination used. Reads, inserts and removals go straight to
 * the wrapped list, and AbstractList routes add(E) through add(index, element). The page-number
 * methods all read the Pagination, so setPagination must be called before them.
 */
package com.norsanex.framework.module.page;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;

/**
 * 包装原始列表, 附带分页信息 (hasMore, hasPrevious, totalCount, pagination)
 */
public class PageList<E> extends AbstractList<E> implements Serializable {

    private static final long serialVersionUID = 7223163803042257949L;

    private List<E> originalList = null;

    private boolean hasMore = false;

    private boolean hasPrevious = false;

    private int totalCount = 0;

    private Pagination pagination = null;

    public PageList(List<E> originalList) {
        this.originalList = originalList;
    }

    @Override
    public E get(int index) {
        return originalList.get(index);
    }

    @Override
    public void add(int index, E element) {
        originalList.add(index, element);
    }

    @Override
    public E remove(int index) {
        return originalList.remove(index);
    }

    @Override
    public int size() {
        // A null wrapped list reports size 0.
        return (originalList != null ? originalList.size() : 0);
    }

    public void setMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    public void setPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    public boolean hasPrevious() {
        return this.hasPrevious;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return this.pagination;
    }

    public int getCurrentPage() {
        // Rounds the 1-based start up against the page size: startIndex 21 and pageSize 10 give
        // ceil(2.1) = 3.
        return new Double(Math
                .ceil((double) pagination.getStartIndex() / pagination.getPageSize())).intValue();
    }

    public int getCurrentPageSize() {
        // Counts the rows before the current page, e.g. page 3 of size 10 gives 20.
        return (getCurrentPage() - 1) * pagination.getPageSize();
    }

    public int getTotalPageCount() {
        // An empty result still counts as one page; otherwise 25 rows at size 10 give 3.
        if (totalCount == 0)
            return 1;
        return new Double(Math.ceil((double) totalCount / pagination.getPageSize())).intValue();
    }

}
