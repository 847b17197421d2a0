/*
 * Public-field row for the type handler test, with one field per handled type; fields left null
 * test how null columns round-trip.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.common.constants.PostingActionType;
import com.norsanex.framework.common.constants.TempType;
import com.norsanex.framework.model.vo.Money;
import com.norsanex.framework.model.vo.Point;

public class TypedRow {
	public int id;
	public Money amount;
	public Point point;
	public TempType tempType;
	public PostingActionType actionType;
}
