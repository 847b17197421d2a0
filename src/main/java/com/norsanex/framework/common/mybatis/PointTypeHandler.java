/*
 * Maps Point values to and from DECIMAL columns for MyBatis. Writes bind the wrapped BigDecimal,
 * and every read path turns a SQL NULL into Point.ZERO instead of null, so mapped objects never
 * receive a null Point from a query result.
 */
package com.norsanex.framework.common.mybatis;

import com.norsanex.framework.model.vo.Point;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

@MappedJdbcTypes(JdbcType.DECIMAL)
public class PointTypeHandler extends BaseTypeHandler<Point> {

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, Point parameter,
			JdbcType jdbcType) throws SQLException {
		// A null parameter is bound as a null string value rather than dereferenced.
		if(parameter == null) {
			ps.setString(i, null);
			return;
		}
		ps.setBigDecimal(i, parameter.getPoint());
	}

	@Override
	public Point getNullableResult(ResultSet rs, String columnName)
			throws SQLException {
		BigDecimal point = rs.getBigDecimal(columnName);
		// A NULL column reads back as Point.ZERO, so a missing value cannot later be told apart
		// from a stored zero.
		return (point == null) ? Point.ZERO : new Point(point);
	}

	@Override
	public Point getNullableResult(ResultSet rs, int columnIndex)
			throws SQLException {
		BigDecimal point = rs.getBigDecimal(columnIndex);
		return (point == null) ? Point.ZERO : new Point(point);
	}

	@Override
	public Point getNullableResult(CallableStatement cs, int columnIndex)
			throws SQLException {
		BigDecimal point = cs.getBigDecimal(columnIndex);
		return (point == null) ? Point.ZERO : new Point(point);
	}

}
