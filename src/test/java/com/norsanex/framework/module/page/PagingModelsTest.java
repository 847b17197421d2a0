/*
 * Checks the row bounds PageEntity derives from a 1-based start index and a page size, and the
 * page arithmetic in PageList.
 */
package com.norsanex.framework.module.page;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PagingModelsTest {

	@Test
	void pageEntityDerivesRowsInEitherSetterOrder() {
		PageEntity startFirst = new PageEntity();
		startFirst.setStartIndex(11);
		startFirst.setPageSize(10);
		PageEntity sizeFirst = new PageEntity();
		sizeFirst.setPageSize(10);
		sizeFirst.setStartIndex(11);
		// Start 11 and size 10 give maxRows 21, limitRows 11 and zero-based start 10, whichever
		// setter ran first; hasMore is true for 11 rows but not for 10.
		for (PageEntity page : new PageEntity[] { startFirst, sizeFirst }) {
			assertEquals(21, page.getMaxRows());
			assertEquals(11, page.getLimitRows());
			assertEquals(10, page.getStartIndexBaseZero());
			assertTrue(page.hasMore(11));
			assertFalse(page.hasMore(10));
		}
	}

	@Test
	void pageListCountsPages() {
		PageList<String> list = new PageList<>(new ArrayList<>(Arrays.asList("a", "b")));
		list.setPagination(new PageEntity(21, 10));
		assertEquals(3, list.getCurrentPage());
		assertEquals(20, list.getCurrentPageSize());
		// With no total count set the page count is 1; a total of 25 at page size 10 gives 3.
		assertEquals(1, list.getTotalPageCount());
		list.setTotalCount(25);
		assertEquals(3, list.getTotalPageCount());
	}
}
