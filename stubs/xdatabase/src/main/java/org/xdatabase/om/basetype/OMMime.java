/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.basetype;

import java.io.Serializable;

/**
 * The mime base type: a reference to data, held as its text, a URL or a path.
 */
public class OMMime implements Serializable {

	private final String text;

	public OMMime(String text) {

		this.text = text;
	}

	public String toString() {

		return text;
	}
}
