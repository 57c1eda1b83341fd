/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.workspace;

import java.util.Collections;
import java.util.Enumeration;

import org.xdatabase.om.OMIterator;
import org.xdatabase.om.OMWorkspace;

/**
 * Makes in-memory workspaces whose new objects take their OIDs from the given object manager.
 */
public class OMSFactory implements OMFactory {

	private final OMSObjectManager manager;

	public OMSFactory(OMSObjectManager manager) {

		this.manager = manager;
	}

	/**
	 * Returns a new, empty workspace; every workspace here is new, whatever the flag says.
	 */
	public OMWorkspace createWorkspace(boolean create) {

		return new OMSWorkspace(this, manager);
	}

	public OMIterator createIterator(Enumeration<?> elements) {

		return new OMIterator(Collections.list(elements).iterator());
	}
}
