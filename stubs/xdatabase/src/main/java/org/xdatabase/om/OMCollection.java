/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.util.Vector;

import org.xdatabase.om.workspace.OMSInstance;

/**
 * A collection of instances of its member type, kept in the order they were added.
 */
@SuppressWarnings("rawtypes")
public class OMCollection extends OMSInstance implements Iterable {

	private final OMType memberType;

	protected final Vector<Object> members = new Vector<Object>();

	public OMCollection(OMType memberType) {

		this.memberType = memberType;
	}

	public OMType getMemberType() {

		return memberType;
	}

	public void add(Object member) {

		members.add(member);
	}

	public int size() {

		return members.size();
	}

	/**
	 * Tells whether a member has the base object of the given object or instance.
	 */
	public boolean contains(Object object) {

		Object base = object instanceof OMInstance ? ((OMInstance) object).getBaseObject() : object;

		for (Object member : members) {

			if (member instanceof OMInstance && ((OMInstance) member).getBaseObject() == base) {

				return true;
			}
		}

		return false;
	}

	public OMIterator instances() {

		return new OMIterator(members.iterator());
	}

	public OMIterator iterator() {

		return instances();
	}
}
