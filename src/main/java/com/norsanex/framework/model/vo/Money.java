/*
 * Amount wrapper over BigDecimal. Arithmetic returns new instances and leaves operands unchanged.
 * Comparisons use compareTo, so 1.0 and 1.00 count as equal.
 */
package com.norsanex.framework.model.vo;

import java.math.BigDecimal;

public class Money {
	public static final Money ZERO = wons(0);

	private BigDecimal money =  BigDecimal.valueOf(0);

	public Money(BigDecimal money) {
		this.money = money;
	}

	public static Money wons(long money) {
		return new Money(BigDecimal.valueOf(money));
	}
	
	/**
	 * BigDecimal.valueOf(double) goes through the double's string form, so 0.1 stays 0.1 rather
	 * than its binary expansion.
	 */
	public static Money wons(double money) {
		return new Money(BigDecimal.valueOf(money));
	}

    public Money plus(Money money) {
    	return new Money(this.money.add(money.money));
    }

    public Money minus(Money money) {
    	return new Money(this.money.subtract(money.money));
    }
    
    /**
     * No rounding is applied, so the scale grows; for example, 1000 times 0.1 gives 100.0.
     */
    public Money times(double percent) {
        return new Money(money.multiply(BigDecimal.valueOf(percent)));
    }

	public BigDecimal getMoney() {
		return money;
	}

	public boolean isLessThan(Money other) {
		if(money.compareTo(other.money) < 0) {
			return true;
		}
		
		return false;
	}
	
	public boolean isGreateThanOrEqual(Money other) {
		if(money.compareTo(other.money) >= 0) {
			return true;
		}		
		return false;
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Money [money=").append(money).append("]");
		return builder.toString();
	}
}
