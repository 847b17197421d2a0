/*
 * Reads one page of items through the statement whose id is this class's name plus ".list", and
 * returns the rows together with their total count.
 */
package com.norsanex.example;

import com.norsanex.framework.annotation.DAO;
import com.norsanex.framework.model.BaseDAO;
import com.norsanex.framework.module.page.PageEntity;
import com.norsanex.framework.module.page.PageList;

@DAO
public class ItemDAO extends BaseDAO {

	public PageList<Item> list(PageEntity page) {
		return sql().queryForPageListAndTCount(id("list"), page);
	}
}
