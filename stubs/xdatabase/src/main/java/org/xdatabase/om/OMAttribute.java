/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.io.Serializable;

/**
 * An attribute of a type. A set attribute has the collection type and names its member type.
 */
public class OMAttribute implements Serializable {

	private final String name;

	private final OMType type;

	private final OMType memberType;

	public OMAttribute(String name, OMType type, OMType memberType) {

		this.name = name;
		this.type = type;
		this.memberType = memberType;
	}

	public String getName() {

		return name;
	}

	public OMType getType() {

		return type;
	}

	/**
	 * Returns the member type of a set attribute, or null for any other.
	 */
	public OMType getMemberType() {

		return memberType;
	}
}
