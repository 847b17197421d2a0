/*
 * Exercises BaseDAO wiring against an H2 database built from test-schema.sql and queried through
 * test-mapper.xml. It checks paged queries (rows, page flags and total count, plus the empty page
 * past the end) and which session template each DAO base class receives. It also checks that
 * statement ids are the DAO class name plus the statement name, and that the type handlers
 * round-trip Money, Point and key-stored enums, with null columns read back as Money.ZERO,
 * Point.ZERO and null.
 */
package com.norsanex.framework.app;

import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.annotation.DAO;
import com.norsanex.framework.common.constants.PostingActionType;
import com.norsanex.framework.common.constants.TempType;
import com.norsanex.framework.model.SyncOrgBaseDAO;
import com.norsanex.framework.model.TargetBaseDAO;
import com.norsanex.framework.model.vo.Money;
import com.norsanex.framework.model.vo.Point;
import com.norsanex.framework.module.page.PageEntity;
import com.norsanex.framework.module.page.PageList;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(TestConfig.class)
class MybatisWiringTest {

	@Autowired
	ApplicationContext context;

	@Autowired
	SampleDAO dao;

	@DAO
	static class TargetDAO extends TargetBaseDAO {
	}

	@DAO
	static class SyncOrgDAO extends SyncOrgBaseDAO {
	}

	@Test
	void pagedQueryGivesPageFlagsAndTotal() {
		// The data holds 25 rows: start 1 with size 10 returns rows 1–10, so there is a next page
		// but no previous one.
		PageList<Integer> first = dao.list(new PageEntity(1, 10));
		assertEquals(10, first.size());
		assertFalse(first.hasPrevious());
		assertTrue(first.hasMore());
		assertEquals(25, first.getTotalCount());

		// The start index is 1-based: 21 gives the last five rows, 21 through 25.
		PageList<Integer> last = dao.list(new PageEntity(21, 10));
		assertEquals(Arrays.asList(21, 22, 23, 24, 25), last);
		assertTrue(last.hasPrevious());
		assertFalse(last.hasMore());

		// Start 31 lies past row 25, so the list is empty, the total is 0 and the page passed in
		// is kept as the list's pagination.
		PageEntity page = new PageEntity(31, 10);
		PageList<Integer> empty = dao.list(page);
		assertTrue(empty.isEmpty());
		assertEquals(0, empty.getTotalCount());
		assertSame(page, empty.getPagination());
		// queryForPageList, which skips the count, gives null for the same empty page instead of
		// an empty list.
		assertNull(dao.listWithoutCount(page));
	}

	@Test
	void scannedDaosGetTheirSessionTemplates() {
		// BaseDAO's sql() resolves to the bean named baseSqlSession.
		assertSame(context.getBean("baseSqlSession"), dao.sql());
		assertEquals(SampleDAO.class.getName() + ".list", dao.listId());
		// TargetBaseDAO gets targetSqlSession, while SyncOrgBaseDAO's sql() gives null in this
		// context.
		assertSame(context.getBean("targetSqlSession"), context.getBean(TargetDAO.class).sql());
		assertNull(context.getBean(SyncOrgDAO.class).sql());

		// Text "1" maps to true, and both "0" and null map to false.
		assertTrue(dao.convertIntegerToBoolean("1"));
		assertFalse(dao.convertIntegerToBoolean("0"));
		assertFalse(dao.convertIntegerToBoolean(null));
		assertTrue(context.containsBean("sampleDAO"));
		assertTrue(context.containsBean("sampleBLO"));
	}

	@Test
	void typeHandlersWriteAndReadValuesAndKeys() {
		TypedRow row = new TypedRow();
		row.id = 1;
		row.amount = Money.wons(1234.5);
		row.point = new Point(new BigDecimal("7.25"));
		row.tempType = TempType.TEMP;
		row.actionType = PostingActionType.ACTION_TYPE_INSERT;
		dao.insert(row);

		TypedRow read = dao.select(1);
		// 1234.5 goes in and 1234.50 comes back, so the amount column keeps two decimal places.
		assertEquals(new BigDecimal("1234.50"), read.amount.getMoney());
		assertEquals(new BigDecimal("7.25"), read.point.getPoint());
		assertEquals(TempType.TEMP, read.tempType);
		assertEquals(PostingActionType.ACTION_TYPE_INSERT, read.actionType);

		Map<String, Object> raw = dao.selectRaw(1);
		// The raw map shows that the enums are stored by key, e.g. TempType.TEMP as "T", not by
		// constant name.
		assertEquals("T", raw.get("TEMP_TYPE"));
		assertEquals("PO00INS_", raw.get("ACTION_TYPE"));

		// The second row leaves every typed field null, to check what null columns are written as
		// and read back as.
		row = new TypedRow();
		row.id = 2;
		dao.insert(row);
		read = dao.select(2);
		// A null amount and point come back as the shared ZERO instances, checked by identity,
		// while a null enum stays null.
		assertSame(Money.ZERO, read.amount);
		assertSame(Point.ZERO, read.point);
		assertNull(read.tempType);
	}
}
