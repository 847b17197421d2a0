/*
 * Base value object with a reflection-built toString that lists its fields, and a shallow clone
 * through Object.clone.
 */
package com.norsanex.framework.model.vo;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Entity implements Serializable, Cloneable {

	private static final long serialVersionUID = -8795809278881542600L;

	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Entity implements Cloneable, so this branch should not occur and is raised as an
			// InternalError.
			throw new InternalError("clone 실패");
		}
	}

}
