/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.util.Iterator;

/**
 * An iterator over the members of a collection.
 */
@SuppressWarnings("rawtypes")
public class OMIterator implements Iterator {

	private final Iterator<?> iterator;

	public OMIterator(Iterator<?> iterator) {

		this.iterator = iterator;
	}

	public boolean hasNext() {

		return iterator.hasNext();
	}

	public Object next() {

		return iterator.next();
	}

	public OMInstance nextInstance() {

		return (OMInstance) next();
	}
}
