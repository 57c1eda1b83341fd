/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.util.Collections;
import java.util.Iterator;

import org.xdatabase.om.workspace.OMSInstance;

/**
 * The constraint of an association: the OIDs of its source and target collections.
 */
public class OMConstraint extends OMSInstance {

	private final String source;

	private final String target;

	public OMConstraint(String source, String target) {

		this.source = source;
		this.target = target;
	}

	public Iterator<String> sources() {

		return Collections.singletonList(source).iterator();
	}

	public Iterator<String> targets() {

		return Collections.singletonList(target).iterator();
	}
}
