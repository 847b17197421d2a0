/*
 * Extends the Spring MyBatis session template with paged queries. queryForPageList runs a
 * statement and wraps its rows in a PageList with previous and more flags.
 * queryForPageListAndTCount builds on it and adds a total from a companion statement named with a
 * "_count" suffix. The deprecated methods forward to selectOne and selectList.
 */
package com.norsanex.framework.common.mybatis;

import com.norsanex.framework.module.page.PageList;
import com.norsanex.framework.module.page.Pagination;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.dao.DataAccessException;

public class RemarkableSqlSessionTemplate extends SqlSessionTemplate {

	public RemarkableSqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		super(sqlSessionFactory);
	}

	@SuppressWarnings("unchecked")
	public <E> PageList<E> queryForPageList(String statementName,Pagination parameterObject) throws DataAccessException{
		List<E> result = this.selectList(statementName, parameterObject);
		// A null or empty result returns null, not an empty PageList.
		if(result!=null && result.size()>0){
			PageList<E> returnList = new PageList<E>(result);
			// A start index of 1 or less counts as the first page, so there is no previous page.
			if(parameterObject.getStartIndex()<=1){
				returnList.setPrevious(false);
			}else{
				returnList.setPrevious(true);
			}

			// The statement must fetch one row beyond pageSize. That extra row only signals more
			// data and is removed; for example, with pageSize 10 and 11 rows, more is true and 10
			// rows are returned.
			if(result.size()>parameterObject.getPageSize()){
				returnList.setMore(true);
				result.remove(result.size()-1);
			}
			returnList.setPagination(parameterObject);
			return returnList;
		}else{
			return null;
		}
	}

	public <E> PageList<E> queryForPageListAndTCount(String statementName,Pagination parameterObject) throws DataAccessException{
		PageList<E> result = queryForPageList(statementName,parameterObject);
		// With no rows, the count query is skipped and an empty list with total 0 is returned.
		if(result==null){
			result = new PageList<E>(new ArrayList<E>());
			result.setTotalCount(0);
			result.setPagination(parameterObject);
			return result;
		}
		// The count statement id is the page statement id plus "_count", so "user.list" becomes
		// "user.list_count". It receives the same Pagination parameter.
		Integer totalCount = this.selectOne(statementName +"_count", parameterObject);
		if(totalCount == null) {
			result.setTotalCount(0);
		} else {
			result.setTotalCount(totalCount.intValue());
		}
		return result;
	}
	
	@Deprecated
	public <T> Object queryForObject(String statement, Object parameter) {
		return selectOne(statement, parameter);
	}

	@Deprecated
	public <E> List<E> queryForList(String statement, Object parameter) {
		return selectList(statement, parameter);
	}

	@Deprecated
	public <E> List<E> queryForList(String statement) {
		return selectList(statement);
	}
}
