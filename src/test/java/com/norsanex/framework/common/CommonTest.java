/*
 * Checks the ACL bit constants, BitSumUtils on bits above 31, the profile flags in SystemConfig
 * and ObjectFactory's class loading. ProductFactory is a small ObjectFactory whose loadAllClasses
 * reads a class name from a system property into a static field, with java.lang.Object as the
 * fallback. The test expects construction to run that loading, so each new factory reflects the
 * current property.
 */
package com.norsanex.framework.common;

import static com.norsanex.framework.common.ACLObject.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norsanex.framework.util.BitSumUtils;

import org.junit.jupiter.api.Test;

class CommonTest {

	@Test
	void aclBits() {
		int group = ACL_LOOKUP | ACL_READ | ACL_MODIFY;
		assertTrue(getACLCheck(group, ACL_READ));
		assertFalse(getACLCheck(group, ACL_DELETE));
		assertEquals(ACL_LOOKUP | ACL_READ | ACL_CREATE | ACL_MODIFY | ACL_DELETE | ACL_NOTICE | ACL_COMMENT | ACL_REPLY, ACL_FULL_RIGHT);
		// 1L << 40 lies beyond int range, so the check must work on long masks.
		assertTrue(BitSumUtils.getCheck(1L << 40 | 2L, 1L << 40));
		assertFalse(BitSumUtils.getCheck(2L, 1L << 40));
	}

	@Test
	void profileFlags() {
		assertTrue(SystemConfig.IS_LOCAL);
		assertTrue(SystemConfig.IS_DEV);
		assertFalse(SystemConfig.IS_REAL);
	}

	static class ProductFactory extends ObjectFactory {
		static final String KEY = "norsanex.test.product";
		static Class<?> product;

		@Override
		protected void loadAllClasses() {
			// The field is static, so each new ProductFactory overwrites the class that every
			// instance makes.
			product = loadClass(KEY, "java.lang.Object");
		}

		Object make() {
			return newInstance(product);
		}
	}

	@Test
	void factoryLoadsDefaultOrPropertyClass() {
		assertTrue(new ProductFactory().make().getClass() == Object.class);
		try {
			System.setProperty(ProductFactory.KEY, CommonTest.class.getName());
			assertTrue(new ProductFactory().make() instanceof CommonTest);
			// An unknown class name leaves product null rather than throwing, as the assert after
			// construction shows.
			System.setProperty(ProductFactory.KEY, "no.such.Product");
			new ProductFactory();
			assertNull(ProductFactory.product);
		} finally {
			// Cleared in finally so the property cannot leak into other tests.
			System.clearProperty(ProductFactory.KEY);
		}
	}
}
