package com.norsanex.example;

import com.norsanex.framework.common.constants.TempType;
import com.norsanex.framework.model.vo.Money;

/**
 * A row of the item table; MyBatis fills the fields.
 */
public class Item {

	private long id;

	private String title;

	private Money price;

	private TempType tempType;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Money getPrice() {
		return price;
	}

	public TempType getTempType() {
		return tempType;
	}
}
