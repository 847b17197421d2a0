/*
 * Long counterpart of the base-62 converter, used for millisecond timestamps. It emits the same
 * digit set, most significant first, with optional zero padding, and reuses one static builder
 * across calls.
 */
package com.norsanex.framework.module.oid;

public class Base62Long {

	public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
	public static final long BASE = ALPHABET.length;
	
	public static final String ZERO_STRING = "0";
	public static final String[] leftPaddings = new String[] {"", "0", "00", "000", "0000", "00000", "000000", "0000000", "00000000", "000000000", "0000000000"
															, "00000000000", "000000000000", "0000000000000", "00000000000000", "000000000000000"
															, "0000000000000000", "00000000000000000", "000000000000000000", "0000000000000000000"};
	
	private Base62Long() {}
	
	
	static StringBuilder sb = new StringBuilder();
	static int sbLength;
	public static String fromBase10(long i) {
		sb.setLength(0);
		while (i > 0) {
			// The remainder is below 62, so the int cast always gives a valid alphabet index; for
			// example, 238327 yields zzz.
			sb.append(ALPHABET[(int)(i % BASE)]);
			i /= BASE;
		}
		return sb.reverse().toString();
	}

	public static String fromBase10(long i, int leftPadding) {
		sb.setLength(0);
		while (i > 0) {
			sb.append(ALPHABET[(int)(i % BASE)]);
			i /= BASE;
		}
		
		// A width of 0 or 1 never needs padding for a positive value, which has at least one
		// digit; 0 itself returns an empty string here.
		if(leftPadding <= 1) {
			return sb.reverse().toString();
		}
		
		sbLength = sb.length();
		if(sbLength < leftPadding) {
			return leftPaddings[leftPadding].substring(0, leftPadding-sbLength).concat(sb.reverse().toString());
		} else {
			return sb.reverse().toString();
		}
	}
}
