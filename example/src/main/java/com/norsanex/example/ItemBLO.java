package com.norsanex.example;

import com.norsanex.framework.annotation.BLO;
import com.norsanex.framework.module.page.PageEntity;
import com.norsanex.framework.module.page.PageList;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Its calls are logged by the BusinessAPI aspect, as its name ends in BLO.
 */
@BLO
public class ItemBLO {

	@Autowired
	private ItemDAO itemDAO;

	public PageList<Item> list(PageEntity page) {
		return itemDAO.list(page);
	}
}
