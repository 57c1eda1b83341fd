/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object of a workspace, dressed with one instance for each of its types.
 */
public class OMObject implements Serializable {

	private final String oid;

	private final String name;

	/** Not saved with a dump: the workspace that loads it sets itself. */
	private transient OMWorkspace workspace;

	private final LinkedHashMap<OMType, OMInstance> instances = new LinkedHashMap<OMType, OMInstance>();

	public OMObject(String oid, String name, OMWorkspace workspace) {

		this.oid = oid;
		this.name = name;
		this.workspace = workspace;
	}

	public OMWorkspace getWorkspace() {

		return workspace;
	}

	public void setWorkspace(OMWorkspace workspace) {

		this.workspace = workspace;
	}

	public String getOID() {

		return oid;
	}

	public String getObjectName() {

		return name;
	}

	/**
	 * Returns the types the object is dressed with, in the order it got them.
	 */
	public Iterator<Object> getTypes() {

		return new ArrayList<Object>(instances.keySet()).iterator();
	}

	public boolean isDressedWith(String typeName) {

		return getInstance(typeName) != null;
	}

	public OMInstance getInstance(String typeName) {

		for (Map.Entry<OMType, OMInstance> entry : instances.entrySet()) {

			if (entry.getKey().getObjectName().equals(typeName)) {

				return entry.getValue();
			}
		}

		return null;
	}

	public OMInstance getInstance(OMType type) {

		return instances.get(type);
	}

	public void dress(OMType type, OMInstance instance) {

		instances.put(type, instance);
	}
}
