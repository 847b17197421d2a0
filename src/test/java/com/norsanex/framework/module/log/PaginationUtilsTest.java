/*
 * Checks the HTML pagination at ten rows per page. With displayOne true, pages are grouped by ten
 * with first, previous, next and end links; with false, groups hold five pages and have no first
 * or end links. Zero rows render an empty string.
 */
package com.norsanex.framework.module.log;

import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.module.page.PageEntity;

import org.junit.jupiter.api.Test;

class PaginationUtilsTest {

	private static String render(int startIndex, int total, boolean displayOne) {
		return PaginationUtils.renderPaginationNavigation("pageForm", "goPage", new PageEntity(startIndex, 10), total, displayOne);
	}

	@Test
	void tenPageGroupsWithFirstPreviousNextAndEndLinks() {
		// Start 121 is page 13 of 24 (235 rows), so the group shows pages 11 to 20, previous goes
		// to page 10 at start 91 and next to page 21 at 201.
		String html = render(121, 235, true);
		assertTrue(html.contains("<li class=\"active\"><a href=\"#\">13</a></li>"));
		assertTrue(html.contains("goPage(pageForm,101);\">11</a>"));
		assertTrue(html.contains("goPage(pageForm,191);\">20</a>"));
		assertFalse(html.contains(">10</a>") || html.contains(">21</a>"));
		assertTrue(html.contains("goPage(pageForm,1);\">[ 처음 ]"));
		assertTrue(html.contains("goPage(pageForm,91);\">◀ 이전"));
		assertTrue(html.contains("goPage(pageForm,201);\" >다음 ▶"));
		// The end link points at 231, the start of page 24.
		assertTrue(html.contains("goPage(pageForm,231);\" >[ 끝 ]"));

		// On the last page the group is 21 to 24, and the next and end links disappear.
		String last = render(231, 235, true);
		assertTrue(last.contains("<li class=\"active\"><a href=\"#\">24</a></li>"));
		assertTrue(last.contains("goPage(pageForm,211);\">22</a>"));
		assertFalse(last.contains(">25</a>") || last.contains("다음") || last.contains("[ 끝 ]"));
	}

	@Test
	void halfGroupsHaveFivePagesAndNoFirstOrEndLinks() {
		// In five-page groups page 13 falls in 11 to 15, so next goes to page 16 at start 151
		// while previous still goes to 91.
		String html = render(121, 235, false);
		assertTrue(html.contains("goPage(pageForm,101);\">11</a>"));
		assertTrue(html.contains("goPage(pageForm,141);\">15</a>"));
		assertFalse(html.contains(">16</a>"));
		assertTrue(html.contains("goPage(pageForm,91);\">◀ 이전"));
		assertTrue(html.contains("goPage(pageForm,151);\" >다음 ▶"));
		assertFalse(html.contains("[ 처음 ]") || html.contains("[ 끝 ]"));
	}

	@Test
	void noRowsRenderNothing() {
		assertEquals("", render(1, 0, true));
		assertEquals("", render(1, 0, false));
	}
}
