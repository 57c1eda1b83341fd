/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A type: a base type read from text, or a type of objects mapped to a Java class, with its
 * attributes and its supertype.
 */
public class OMType implements Serializable {

	private final String name;

	private final String javaClass;

	private final OMType superType;

	private final boolean baseType;

	private final LinkedHashMap<String, OMAttribute> attributes = new LinkedHashMap<String, OMAttribute>();

	/** Not saved with a dump: the workspace that loads it sets itself. */
	private transient OMWorkspace workspace;

	public OMType(String name, String javaClass, OMType superType, boolean baseType, OMWorkspace workspace) {

		this.name = name;
		this.javaClass = javaClass;
		this.superType = superType;
		this.baseType = baseType;
		this.workspace = workspace;
	}

	public String getInstanceName() {

		return name;
	}

	public String getObjectName() {

		return name;
	}

	public String getJavaClass() {

		return javaClass;
	}

	public OMType getSuperType() {

		return superType;
	}

	public OMWorkspace getWorkspace() {

		return workspace;
	}

	public void setWorkspace(OMWorkspace workspace) {

		this.workspace = workspace;
	}

	public boolean isBaseType() {

		return baseType;
	}

	/**
	 * Tells whether this type stands above the given one, through any number of levels.
	 */
	public boolean isSuperType(OMType type) {

		for (OMType above = type.superType; above != null; above = above.superType) {

			if (above == this) {

				return true;
			}
		}

		return false;
	}

	public OMAttribute getAttribute(String name) {

		return attributes.get(name);
	}

	public LinkedHashMap<String, OMAttribute> getAttributes() {

		return attributes;
	}
}
