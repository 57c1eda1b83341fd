/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.workspace;

import java.util.Enumeration;

import org.xdatabase.om.OMIterator;
import org.xdatabase.om.OMWorkspace;

/**
 * Makes workspaces and iterators.
 */
public interface OMFactory {

	OMWorkspace createWorkspace(boolean create);

	OMIterator createIterator(Enumeration<?> elements);
}
