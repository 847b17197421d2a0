/*
 * Base for DAOs that run on the "baseSqlSession" template. Subclasses build statement ids from
 * their own class name and turn numeric results into booleans.
 */
package com.norsanex.framework.model;

import com.norsanex.framework.common.mybatis.RemarkableSqlSessionTemplate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BaseDAO {

	@Autowired
	@Qualifier("baseSqlSession")
	protected RemarkableSqlSessionTemplate sqlSession;

	public RemarkableSqlSessionTemplate sql() {
		return this.sqlSession;
	}

	/**
	 * Ids are namespaced by the runtime subclass, so com.x.UserDAO with "find" gives
	 * "com.x.UserDAO.find".
	 */
	protected String id(String sqlMapId) {
		return getClass().getName() + "." + sqlMapId;
	}
	/**
	 * Null or values of 0 or less give false, and non-integer text throws NumberFormatException.
	 */
	public boolean convertIntegerToBoolean(Object obj){
		if(obj!=null){
			Integer result = Integer.parseInt(obj.toString());
			if(result>0)return true;
		}
		return false;
	}
}
