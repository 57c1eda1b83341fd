package org.zalrivo.om.type;

import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;
import org.xdatabase.om.basetype.OMMime;

/**
 * This class provides methods to create OMS specific basetype instances.
 */
public class Factory {

	/**
	 * Returns a new parameter instance.
	 * 
	 * @param object
	 *            the <code>OMObject</code> of the instance to create
	 * 
	 * @param name
	 *            the parameter name
	 * 
	 * @param value
	 *            the parameter value
	 * 
	 * @return the created parameter instance
	 */
	public static Parameter createParameterInstance(OMObject object, String name, String value) {

		// The cast requires the workspace to map type "parameter" to Parameter, otherwise a
		// ClassCastException is thrown.
		Parameter parameter = (Parameter) object.getWorkspace().createInstance("parameter", object);
		parameter.setName(name);
		parameter.setValue(value);

		return parameter;
	}

	/**
	 * Returns a <code>OMMime</code> object.
	 * 
	 * @param data
	 *            the data
	 * @param ws
	 *            the workspace
	 * 
	 * @return the <code>OMMime</code> object
	 */
	public static OMMime createMime(OMWorkspace ws, String data) {

		// The result is cast to OMMime, so the workspace must map the "mime" base type to that
		// class.
		return (OMMime) ws.createBaseTypeInstance(Schema.TYPE_MIME, data);
	}
}
