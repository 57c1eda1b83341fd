package org.zalrivo.om.type;

import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.workspace.OMSInstance;

/**
 * This class represents a parameter.
 */
public class Parameter extends OMSInstance {

	/**
	 * Set name.
	 * 
	 * @param name
	 *            the name
	 */
	public synchronized void setName(String name) {

		// Every accessor in this class passes false as the trailing argument.
		setAttributeValue(Schema.PARAMETER_NAME, name, false);
	}

	/**
	 * Get name.
	 * 
	 * @return the name
	 */
	public synchronized String getName() {

		return (String) getAttributeValue(Schema.PARAMETER_NAME, false);
	}

	/**
	 * Set value.
	 * 
	 * @param value
	 *            the value
	 */
	public synchronized void setValue(String value) {

		setAttributeValue(Schema.PARAMETER_VALUE, value, false);
	}

	/**
	 * Get value.
	 * 
	 * @return the value
	 */
	public synchronized String getValue() {

		return (String) getAttributeValue(Schema.PARAMETER_VALUE, false);
	}

	/**
	 * Returns the extended label.
	 * 
	 * @return the extended label
	 */
	public synchronized String getLabelExtension() {

		// A null name yields an empty label, so callers never receive null.
		return getName() != null ? getName() : "";
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return a string represention of this object
	 */
	public String toString() {

		// Lists name and value under their schema attribute names.
		InstanceInfo info = new InstanceInfo(this);
		info.addAttribute(Schema.PARAMETER_NAME, getName());
		info.addAttribute(Schema.PARAMETER_VALUE, getValue());

		return info.toString();
	}
}
