/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

/**
 * One type's view of an object.
 */
public interface OMInstance {

	OMObject getBaseObject();

	OMType getInstanceType();

	String getInstanceName();

	void setAttributeValue(String name, Object value);
}
