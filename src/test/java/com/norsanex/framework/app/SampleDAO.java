/*
 * Each method passes a statement id built by id() (the class name plus the given name) to the
 * session template returned by sql(). list returns a page with its total count and
 * listWithoutCount the page alone. The typed insert and selects round-trip TypedRow and a raw
 * column map for the type handler test.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.annotation.DAO;
import com.norsanex.framework.model.BaseDAO;
import com.norsanex.framework.module.page.PageEntity;
import com.norsanex.framework.module.page.PageList;

import java.util.Map;

@DAO
public class SampleDAO extends BaseDAO {

	public PageList<Integer> list(PageEntity page) {
		return sql().queryForPageListAndTCount(id("list"), page);
	}

	public PageList<Integer> listWithoutCount(PageEntity page) {
		return sql().queryForPageList(id("list"), page);
	}

	/**
	 * Exposes id() so the test can check it gives the fully qualified class name plus ".list".
	 */
	public String listId() {
		return id("list");
	}

	public void insert(TypedRow row) {
		sql().insert(id("insertTyped"), row);
	}

	public TypedRow select(int key) {
		return sql().selectOne(id("selectTyped"), key);
	}

	public Map<String, Object> selectRaw(int key) {
		return sql().selectOne(id("selectRaw"), key);
	}
}
