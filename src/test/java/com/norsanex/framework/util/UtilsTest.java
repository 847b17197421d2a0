/*
 * Covers several small helpers: Hangul initial-consonant extraction, list partitioning,
 * getter-based objectToMap with optional key renaming, and the AssertUtils checks that throw
 * BLORuntimeException with the given message.
 */
package com.norsanex.framework.util;

import static com.norsanex.framework.util.AssertUtils.*;
import static com.norsanex.framework.util.InfoPropertyUtils.objectToMap;
import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.exception.BLORuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class UtilsTest {

	static class Member {
		String name = "kim";
		/**
		 * Has no getter, so objectToMap leaves it out even when a mapping names it.
		 */
		String hidden = "no getter";

		public String getName() {
			return name;
		}
	}

	@Test
	void initialConsonantsAndPartitions() {
		// Hangul syllables become their initial consonants, while other characters pass through
		// unchanged.
		assertEquals("ㅊㅅ", SearchUtils.findFirstTerm("채소"));
		assertEquals("a1", SearchUtils.findFirstTerm("a1"));
		assertEquals("", SearchUtils.findFirstTerm(""));

		assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c", "d"), Arrays.asList("e")),
				new ArrayList<>(ListUtils.partitionOnSize(Arrays.asList("a", "b", "c", "d", "e"), 2)));
	}

	@Test
	void objectToMapAndAsserts() {
		assertEquals(Collections.singletonMap("name", "kim"), objectToMap(new Member()));
		Map<String, String> mapping = new HashMap<>();
		mapping.put("name", "userName");
		mapping.put("hidden", "secret");
		assertEquals(Collections.singletonMap("userName", "kim"), objectToMap(new Member(), mapping));
		// Mapping a property to the string null drops it from the result.
		assertTrue(objectToMap(new Member(), Collections.singletonMap("name", "null")).isEmpty());

		assertDoesNotThrow(() -> {
			isTrue(false, "m");
			isNull("", "m");
			isEmpty("x", "m");
			isEmpty(Arrays.asList(1), "m");
		});
		// Each of these throws a BLORuntimeException carrying exactly the message passed in; the
		// calls above complete without throwing.
		Executable[] failing = { () -> isTrue(true, "m"), () -> isNull(null, "m"),
			() -> isEmpty("", "m"), () -> isEmpty(new ArrayList<>(), "m"), () -> message("m") };
		for (Executable check : failing) {
			assertEquals("m", assertThrows(BLORuntimeException.class, check).getMessage());
		}
	}
}
