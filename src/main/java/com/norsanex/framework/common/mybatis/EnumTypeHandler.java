/*
 * Maps enums implementing BaseEnumType to a string column by their key. A write stores getKey(),
 * and each of the three read paths fetches the column text and searches the enum's constants for
 * that key. A null column reads as null, and an unknown key throws IllegalArgumentException.
 */
package com.norsanex.framework.common.mybatis;

import com.norsanex.framework.common.constants.BaseEnumType;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Stores an enum constant by its key. Abstract, so a typeHandlersPackage scan registers only the
 * subclasses nested in each enum.
 */
public abstract class EnumTypeHandler<E extends Enum<E> & BaseEnumType> extends BaseTypeHandler<E> {

	private final Class<E> type;

	/**
	 * Subclasses pass their enum class here; it supplies the constants that valueOfKey searches.
	 */
	public EnumTypeHandler(Class<E> type) {
		this.type = type;
	}

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, E parameter,
			JdbcType jdbcType) throws SQLException {
		// BaseTypeHandler deals with null parameters itself, so parameter is never null here.
		ps.setString(i, parameter.getKey());
	}

	@Override
	public E getNullableResult(ResultSet rs, String columnName)
			throws SQLException {
		return valueOfKey(rs.getString(columnName));
	}

	@Override
	public E getNullableResult(ResultSet rs, int columnIndex)
			throws SQLException {
		return valueOfKey(rs.getString(columnIndex));
	}

	@Override
	public E getNullableResult(CallableStatement cs, int columnIndex)
			throws SQLException {
		return valueOfKey(cs.getString(columnIndex));
	}

	private E valueOfKey(String key) {
		if (key == null) {
			return null;
		}
		// A linear search on every read; keys are compared with equals, so case must match
		// exactly.
		for (E constant : type.getEnumConstants()) {
			if (constant.getKey().equals(key)) {
				return constant;
			}
		}
		// Throwing instead of returning null keeps an unknown key distinguishable from a null
		// column.
		throw new IllegalArgumentException("No " + type.getSimpleName() + " with key " + key);
	}
}
