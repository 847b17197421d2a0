/*
 * Checks Money arithmetic and comparisons, and Entity's reflective toString and clone on a small
 * subclass with a string and a list field.
 */
package com.norsanex.framework.model.vo;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValueObjectsTest {

	static class Item extends Entity {
		String name = "pen";
		List<String> tags = new ArrayList<>();
	}

	@Test
	void moneyMath() {
		Money thousand = Money.wons(1000);
		assertEquals(BigDecimal.valueOf(1500), thousand.plus(Money.wons(500)).getMoney());
		assertEquals(BigDecimal.valueOf(500), thousand.minus(Money.wons(500)).getMoney());
		// compareTo rather than equals, because times(0.1) may give a different BigDecimal scale
		// than valueOf(100).
		assertEquals(0, thousand.times(0.1).getMoney().compareTo(BigDecimal.valueOf(100)));
		assertTrue(Money.wons(999).isLessThan(thousand));
		assertTrue(thousand.isGreateThanOrEqual(Money.wons(1000)));
	}

	@Test
	void entityToStringAndClone() {
		Item item = new Item();
		assertTrue(item.toString().endsWith("[name=pen,tags=[]]"));
		Item copy = (Item) item.clone();
		assertNotSame(item, copy);
		// The clone is shallow: the copy is a new object that shares the same tags list.
		assertSame(item.tags, copy.tags);
	}
}
