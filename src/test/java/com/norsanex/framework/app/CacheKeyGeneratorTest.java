/*
 * Checks the cacheKeyGenerator bean through a proxied component whose counter grows only when a
 * cached method body actually runs. One test shows that equal array contents hit the same entry,
 * that different contents miss, and that two names with equal hash codes still get separate
 * entries. The other shows that a method without arguments is stored under its method name.
 */
package com.norsanex.framework.app;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(TestConfig.class)
class CacheKeyGeneratorTest {

	@Component
	static class CountingCache {

		private int calls;

		public int calls() {
			return calls;
		}

		@Cacheable(cacheNames = "counting", keyGenerator = "cacheKeyGenerator")
		public String lookup(String name, int[] values) {
			// Incremented only on a cache miss, because a hit returns the stored value without
			// entering the body.
			calls++;
			return name + values.length;
		}

		@Cacheable(cacheNames = "counting", keyGenerator = "cacheKeyGenerator")
		public String fixed() {
			calls++;
			return "fixed";
		}
	}

	@Autowired
	CountingCache cache;

	@Autowired
	CacheManager cacheManager;

	@Test
	void equalArgumentsShareAnEntry() {
		int calls = cache.calls();
		cache.lookup("a", new int[] { 1, 2 });
		cache.lookup("a", new int[] { 1, 2 });
		assertEquals(calls + 1, cache.calls());
		cache.lookup("a", new int[] { 1, 3 });
		assertEquals(calls + 2, cache.calls());
		// "Aa" and "BB" have the same hash code
		cache.lookup("Aa", new int[] { 1 });
		// Had the two keys collided, this would return the cached "Aa1"; "BB1" shows that keys are
		// compared by equality, not by hash alone.
		assertEquals("BB1", cache.lookup("BB", new int[] { 1 }));
	}

	@Test
	void noArgumentsAreKeyedByTheMethodName() {
		cache.fixed();
		// Reads the cache directly, which pins the key to the plain string "fixed" rather than a
		// key object.
		assertEquals("fixed", cacheManager.getCache("counting").get("fixed").get());
	}
}
