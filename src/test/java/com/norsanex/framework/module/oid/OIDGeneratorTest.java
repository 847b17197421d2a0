/*
 * Checks that OIDs share one prefix and end in the sequence counter written in base 62, and that
 * server IDs and base-62 conversion behave at their edges.
 */
package com.norsanex.framework.module.oid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OIDGeneratorTest {

	@Test
	void oidsCountUpUnderOnePrefix() {
		String first = OIDGenerator.makeOID();
		int sequence = OIDGenerator.sequence;
		// The last three characters are the sequence, so with sequence 7 the OID ends in 007 and
		// the next one in 008.
		String prefix = first.substring(0, first.length() - 3);
		assertTrue(prefix.startsWith("1"));
		assertEquals(prefix + Base62Int.fromBase10(sequence, 3), first);
		assertEquals(prefix + Base62Int.fromBase10(sequence + 1, 3), OIDGenerator.makeOID());
		assertEquals(prefix + Base62Int.fromBase10(sequence + 2, 2), OIDGenerator.makeOID(2));
	}

	@Test
	void serverIdAndBase62() {
		assertThrows(RuntimeException.class, () -> OIDGenerator.setServerID("12"));
		assertThrows(RuntimeException.class, () -> OIDGenerator.setServerID(""));
		assertEquals("z", Base62Int.fromBase10(61));
		assertEquals("10", Base62Int.fromBase10(62));
		assertEquals("00z", Base62Int.fromBase10(61, 3));
	}
}
