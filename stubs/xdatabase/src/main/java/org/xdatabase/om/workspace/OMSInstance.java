/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.workspace;

import java.io.Serializable;
import java.util.HashMap;

import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMType;

/**
 * The base class of the instances that a schema maps its types to. The workspace sets the base
 * object and the type after it has made the instance.
 */
public class OMSInstance implements OMInstance, Serializable {

	OMObject baseObject;

	OMType type;

	private final HashMap<String, Object> values = new HashMap<String, Object>();

	public OMObject getBaseObject() {

		return baseObject;
	}

	public OMType getInstanceType() {

		return type;
	}

	public String getInstanceName() {

		return baseObject.getObjectName();
	}

	/**
	 * Returns an attribute's value; the flag, false from every caller, is not used here.
	 */
	public Object getAttributeValue(String name, boolean flag) {

		return values.get(name);
	}

	/**
	 * Sets an attribute's value; the flag, false from every caller, is not used here.
	 */
	public void setAttributeValue(String name, Object value, boolean flag) {

		values.put(name, value);
	}

	public void setAttributeValue(String name, Object value) {

		setAttributeValue(name, value, false);
	}
}
