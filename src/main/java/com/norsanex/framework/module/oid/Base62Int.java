/*
 * Converts non-negative ints to base-62 text (digits, then upper-case, then lower-case letters),
 * optionally left-padded with zeros to a minimum width. Both methods reuse one static
 * StringBuilder.
 */
package com.norsanex.framework.module.oid;

public class Base62Int {

	public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
	public static final int BASE = ALPHABET.length;
	
	public static final String ZERO_STRING = "0";
	/**
	 * Entry n holds n zeros, so padding is a single substring of the entry for the requested
	 * width.
	 */
	public static final String[] leftPaddings = new String[] {"", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000", "0000000000"
															, "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000"
															, "0000000000000000", "00000000000000000", "000000000000000000", "0000000000000000000"};
	
	private Base62Int() {}


	static StringBuilder sb = new StringBuilder();
	static int sbLength;
	public static String fromBase10(int i) {
		sb.setLength(0);
		// Digits come out least significant first and are reversed at the end. For example, 3843 =
		// 61*62 + 61 gives zz, and 0 or a negative value gives an empty string.
		while (i > 0) {
			sb.append(ALPHABET[i % BASE]);
			i /= BASE;
		}
		return sb.reverse().toString();
	}

	public static String fromBase10(int i, int leftPadding) {
		sb.setLength(0);
		while (i > 0) {
			sb.append(ALPHABET[i % BASE]);
			i /= BASE;
		}
		
		sbLength = sb.length();
		if(sbLength < leftPadding) {
			// For example, 61 at width 3 yields one digit, so two zeros are prefixed to give 00z;
			// a width that needs padding must be below 20.
			return leftPaddings[leftPadding].substring(0, leftPadding-sbLength).concat(sb.reverse().toString());
		} else {
			return sb.reverse().toString();
		}
	}	
	
}
