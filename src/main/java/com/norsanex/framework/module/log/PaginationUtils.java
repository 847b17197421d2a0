package com.norsanex.framework.module.log;

import com.norsanex.framework.module.page.Pagination;

/**
 * Builds pagination list markup. Each link calls fnName(pageObjName, startIndex), where startIndex
 * is the 1-based index of the page's first record.
 */
@SuppressWarnings("unused")
public class PaginationUtils {
	// 이전 페이지 그룹으로 이동하는 링크
	@SuppressWarnings("unused")
	private static String getPrevPageGroupLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\">◀ 이전</a></li> ");
	}

	// 처음 시작 페이지 표시
	@SuppressWarnings("unused")
	private static String getStartPageLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\">[ 처음 ]</a></li> ");
	}

	// 이전 페이지 표시
	@SuppressWarnings("unused")
	private static String getPreviousPageLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\"><</a></li> ");
	}

	/**
	 * The current page gets no onClick, and its other arguments are ignored.
	 */
	@SuppressWarnings("unused")
	private static String getCurrentPageLabel(int startIndex, int page, String pageObjName, String fnName) {
		return "	<li class=\"active\"><a href=\"#\">".concat(String.valueOf(page)).concat("</a></li> ");
	}

	@SuppressWarnings("unused")
	private static String getOtherPageLabel(int startIndex, int page, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\">").concat(String.valueOf(page)).concat("</a></li> ");
	}

	@SuppressWarnings("unused")
	private static String getNextPageLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\" >></a></li> ");
	}

	@SuppressWarnings("unused")
	private static String getNextPageGroupLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\" >다음 ▶</a></li> ");
	}

	@SuppressWarnings("unused")
	private static String getEndPageLabel(int startIndex, String pageObjName, String fnName) {
		return "	<li><a href=\"#\" onClick=\"".concat(fnName).concat("(").concat(pageObjName).concat(",")
				.concat(String.valueOf(startIndex)).concat(");\" >[ 끝 ]</a></li> ");
	}

	/**
	 * Full navigation groups 10 page numbers; the half variant uses 10 / 2 = 5.
	 */
	private static int getPaginationNavigationSize() {
		return 10;
	}

	/**
	 * true gives 10-page groups with first and last links; false gives 5-page groups with only
	 * previous-group and next-group links.
	 */
	public static String renderPaginationNavigation(String pageObjName, String fnName, Pagination pagination, int totalCount,
			boolean displayOne) {
		if (displayOne) {
			return renderPaginationNavigation(pageObjName, fnName, pagination, totalCount);
		} else {
			return renderPaginationNavigationHalf(pageObjName, fnName, pagination, totalCount);
		}
	}

	public static String renderPaginationNavigation(String pageObjName, String fnName, Pagination pagination, int totalCount) {
		// A totalCount of zero or less renders an empty string. The page size must be positive,
		// and the start index is expected to be 1 or more.
		if (totalCount > 0) {
			int recordCount = pagination.getPageSize(); // 한 페이지에 보여줄 데이터 수
			int paginationNavigationSize = getPaginationNavigationSize(); // 보여줄 페이지 수

			// startIndex 121 with 10 per page gives page ceil(12.1) = 13; 235 records give 24
			// pages.
			int currentPage = divideCeil(pagination.getStartIndex(), recordCount); // 현재 페이지(현재 시작 index / 페이지당 데이터 수)
			int totalPageCount = divideCeil(totalCount, recordCount); // 총 페이지 수( 총 데이터 수 / 페이지당 데이터 수 )

			// Subtracting 1 keeps page 10 in group 1, since floor(9/10)+1 = 1, while page 11 falls
			// in group 2.
			int currentPageGroup = divideFloor(currentPage - 1, paginationNavigationSize) + 1; // 현재 페이지 그룹

			// 시작 페이지 No(startPageNoOfCurrentPageGroup) = (현재 페이지 그룹-1) * 그룹 페이지 + 1
			int startPageNoOfCurrentPageGroup = (currentPageGroup - 1) * paginationNavigationSize + 1;

			// 마지막 페이지 No(endPageNoOfCurrentPageGroup) = 시작 페이지No + 노출할 페이지 수(10) -1
			int endPageNoOfCurrentPageGroup = startPageNoOfCurrentPageGroup + paginationNavigationSize - 1;

			// 마지막 페이지의 시작 index
			int endIndex = divideCeil(totalCount, recordCount) * recordCount - recordCount + 1;

			// 그룹 페이지의 시작 인덱스
			// = (시작 페이지 No(startPageNoOfCurrentPageGroup) - 1) * recordCount + 1
			int firstStartIndexOfPageGroup = (startPageNoOfCurrentPageGroup - 1) * recordCount + 1;

			StringBuilder stringBuilder = new StringBuilder(1024);

			stringBuilder.append("<div class=\"text-center\"> ").append("\n");
			// The first-page and previous-group links appear only from the second group on.
			// Previous targets the last page of the prior group: group 2 starts at record 101, so
			// with 10 per page it links to 91, which is page 10.
			stringBuilder.append("<ul class=\"pagination pagination-sm\"> ").append("\n");

			// 현재 페이지가 첫 그룹을 넘는 경우 처음, 이전 설정
			if (currentPage > paginationNavigationSize && firstStartIndexOfPageGroup > 1) {
				// 처음 페이지
				stringBuilder.append(getStartPageLabel(1, pageObjName, fnName));
				// 그룹 시작 인덱스 - 페이지당 데이터 수
				// 전에 노출 되던 마지막 시작 인덱스
				int startIndexOfPrevPageGroupLastPage = firstStartIndexOfPageGroup - recordCount;
				// 이전 그룹의 마지막 페이지로 이동
				stringBuilder.append(getPrevPageGroupLabel(startIndexOfPrevPageGroupLastPage, pageObjName, fnName));
			}

			// 페이지 번호
			for (int i = startPageNoOfCurrentPageGroup; i <= endPageNoOfCurrentPageGroup; i++) {
				int pageStartIndex = (i - 1) * recordCount + 1;
				if (i == currentPage) {
					stringBuilder.append(getCurrentPageLabel(pageStartIndex, i, pageObjName, fnName)).append("\n");
				} else {
					// 보여주고 있는 페이지 시작인덱스가 TotalCount가 넘으면 끝
					if (pageStartIndex > totalCount) {
						// Pages past the data are cut off. With 235 records, group 3 would list
						// pages 21 to 30, but page 25 starts at 241, so the loop stops after page
						// 24.
						break;
					}
					stringBuilder.append(getOtherPageLabel(pageStartIndex, i, pageObjName, fnName)).append("\n");
				}
			}

			// 다음 페이지 및 끝
			if (endPageNoOfCurrentPageGroup < totalPageCount) {
				// 현재 그룹 마지막 페이지 No * 페이지당 데이터 수 + 1
				// 다음 그룹 첫 페이지의 시작 인덱스
				int startIndexOfNextPageGroup = endPageNoOfCurrentPageGroup * recordCount + 1;
				// 다음 그룹 및 마지막 페이지로 이동
				stringBuilder.append(getNextPageGroupLabel(startIndexOfNextPageGroup, pageObjName, fnName)).append("\n");
				// Shown only when pages remain after this group. Next targets
				// lastPageOfGroup*10+1, e.g. 201 after page 20. End targets the first record of
				// the last page: 24 pages of 10 give 231.
				stringBuilder.append(getEndPageLabel(endIndex, pageObjName, fnName)).append("\n");
			}

			stringBuilder.append("</ul> ").append("\n");
			stringBuilder.append("</div>  ").append("\n");

			return stringBuilder.toString();
		}
		return "";
	}

	/**
	 * Same layout with 5-page groups and no first or last links.
	 */
	public static String renderPaginationNavigationHalf(String pageObjName, String fnName, Pagination pagination, int totalCount) {
		if (totalCount > 0) {
			int recordCount = pagination.getPageSize(); // 한 페이지에 보여줄 데이터 수
			// Page 7 falls in group floor(6/5)+1 = 2, which shows pages 6 to 10.
			int paginationNavigationSize = getPaginationNavigationSize() / 2; // 보여줄 페이지 수

			int currentPage = divideCeil(pagination.getStartIndex(), recordCount); // 현재 페이지(현재 시작 index / 페이지당 데이터 수)
			int totalPageCount = divideCeil(totalCount, recordCount); // 총 페이지 수( 총 데이터 수 / 페이지당 데이터 수 )

			int currentPageGroup = divideFloor(currentPage - 1, paginationNavigationSize) + 1; // 현재 페이지 그룹

			// 시작 페이지 No(startPageNoOfCurrentPageGroup) = (현재 페이지 그룹-1) * 그룹 페이지 + 1
			int startPageNoOfCurrentPageGroup = (currentPageGroup - 1) * paginationNavigationSize + 1;

			// 마지막 페이지 No(endPageNoOfCurrentPageGroup) = 시작 페이지No + 노출할 페이지 수(5) -1
			int endPageNoOfCurrentPageGroup = startPageNoOfCurrentPageGroup + paginationNavigationSize - 1;

			// 그룹 페이지의 시작 인덱스
			// = (시작 페이지 No(startPageNoOfCurrentPageGroup) - 1) * recordCount + 1
			int firstStartIndexOfPageGroup = (startPageNoOfCurrentPageGroup - 1) * recordCount + 1;

			StringBuilder stringBuilder = new StringBuilder(1024);

			stringBuilder.append("<div class=\"text-center\"> ").append("\n");
			stringBuilder.append("<ul class=\"pagination pagination-sm\"> ").append("\n");

			// 현재 페이지가 첫 그룹을 넘는 경우 이전 설정
			if (currentPage > paginationNavigationSize && firstStartIndexOfPageGroup > 1) {
				// 그룹 시작 인덱스 - 페이지당 데이터 수
				// 전에 노출 되던 마지막 시작 인덱스
				int startIndexOfPrevPageGroupLastPage = firstStartIndexOfPageGroup - recordCount;
				// 이전 그룹의 마지막 페이지로 이동
				stringBuilder.append(getPrevPageGroupLabel(startIndexOfPrevPageGroupLastPage, pageObjName, fnName));
			}

			// 페이지 번호
			for (int i = startPageNoOfCurrentPageGroup; i <= endPageNoOfCurrentPageGroup; i++) {
				int pageStartIndex = (i - 1) * recordCount + 1;
				if (i == currentPage) {
					stringBuilder.append(getCurrentPageLabel(pageStartIndex, i, pageObjName, fnName)).append("\n");
				} else {
					// 보여주고 있는 페이지 시작인덱스가 TotalCount가 넘으면 끝
					if (pageStartIndex > totalCount) {
						break;
					}
					stringBuilder.append(getOtherPageLabel(pageStartIndex, i, pageObjName, fnName)).append("\n");
				}
			}

			// 다음 페이지
			if (endPageNoOfCurrentPageGroup < totalPageCount) {
				// 현재 그룹 마지막 페이지 No * 페이지당 데이터 수 + 1
				// 다음 그룹 첫 페이지의 시작 인덱스
				int startIndexOfNextPageGroup = endPageNoOfCurrentPageGroup * recordCount + 1;
				// 다음 그룹으로 이동
				stringBuilder.append(getNextPageGroupLabel(startIndexOfNextPageGroup, pageObjName, fnName)).append("\n");
			}

			stringBuilder.append("</ul> ").append("\n");
			stringBuilder.append("</div>  ").append("\n");

			return stringBuilder.toString();
		}

		return "";
	}

	/**
	 * Divides as doubles, then rounds, e.g. divideCeil(31, 10) = 4 and divideFloor(12, 5) = 2.
	 * Dividing by zero throws nothing: a positive value gives Integer.MAX_VALUE, and zero gives 0.
	 */
	public static int divideCeil(int value, int divide) {
		return new Double(Math.ceil(Double.valueOf(value) / Double.valueOf(divide))).intValue();
	}

	public static int divideCeil(int value, double divide) {
		return new Double(Math.ceil(Double.valueOf(value) / Double.valueOf(divide))).intValue();
	}

	public static int divideFloor(int value, int divide) {
		return new Double(Math.floor(Double.valueOf(value) / Double.valueOf(divide))).intValue();
	}

	public static int divideFloor(int value, double divide) {
		return new Double(Math.floor(Double.valueOf(value) / Double.valueOf(divide))).intValue();
	}
}
