/*
 * Wraps a BigDecimal point amount. ZERO is the shared instance the tests expect back for a null
 * column.
 */
package com.norsanex.framework.model.vo;

import java.math.BigDecimal;

public class Point {
	public static final Point ZERO = new Point(BigDecimal.valueOf(0));

	private BigDecimal point;

	public Point(BigDecimal point) {
		this.point = point;
	}

	public BigDecimal getPoint() {
		return point;
	}
}
