/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.basetype;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date base type, read from and written as text such as 2026-12-17T09:30.
 */
public class OMDate implements Serializable, Comparable<OMDate> {

	private static final String FORMAT = "yyyy-MM-dd'T'HH:mm";

	private final Date value;

	public OMDate(String text) throws ParseException {

		value = new SimpleDateFormat(FORMAT).parse(text);
	}

	public Date getValue() {

		return value;
	}

	public int compareTo(OMDate date) {

		return value.compareTo(date.value);
	}

	public String toString() {

		return new SimpleDateFormat(FORMAT).format(value);
	}
}
