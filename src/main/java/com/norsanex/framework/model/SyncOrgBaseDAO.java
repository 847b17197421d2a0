/*
 * Same helpers as BaseDAO, bound to the optional "syncOrgSqlSession" template. When no such bean
 * exists, injection is skipped and sql() returns null.
 */
package com.norsanex.framework.model;

import com.norsanex.framework.common.mybatis.RemarkableSqlSessionTemplate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class SyncOrgBaseDAO {

	@Autowired(required=false)
	@Qualifier("syncOrgSqlSession")
	protected RemarkableSqlSessionTemplate targetSqlSession;

	public RemarkableSqlSessionTemplate sql() {
		return this.targetSqlSession;
	}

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
