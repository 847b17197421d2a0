/*
 * Maps Money values to and from DECIMAL columns for MyBatis. Writes bind the wrapped BigDecimal,
 * and every read path turns a SQL NULL into Money.ZERO instead of null, so mapped objects never
 * receive a null Money from a query result.
 */
package com.norsanex.framework.common.mybatis;

import com.norsanex.framework.model.vo.Money;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

@MappedJdbcTypes(JdbcType.DECIMAL)
public class MoneyTypeHandler extends BaseTypeHandler<Money> {
	
	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, Money parameter,
			JdbcType jdbcType) throws SQLException {
		// A null parameter is bound as a null string value rather than dereferenced.
		if(parameter == null) {
			ps.setString(i, null);
			return;
		}
		ps.setBigDecimal(i, parameter.getMoney());
	}

	@Override
	public Money getNullableResult(ResultSet rs, String columnName)
			throws SQLException {
		BigDecimal money = rs.getBigDecimal(columnName);
		// A NULL column reads back as Money.ZERO, so a missing amount cannot later be told apart
		// from a stored zero.
		return (money == null) ? Money.ZERO : new Money(money);
	}

	@Override
	public Money getNullableResult(ResultSet rs, int columnIndex)
			throws SQLException {
		BigDecimal money = rs.getBigDecimal(columnIndex);
		return (money == null) ? Money.ZERO : new Money(money);
	}

	@Override
	public Money getNullableResult(CallableStatement cs, int columnIndex)
			throws SQLException {
		BigDecimal money = cs.getBigDecimal(columnIndex);
		return (money == null) ? Money.ZERO : new Money(money);
	}

}
