/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

/**
 * A collection of source and target pairs, bound to a source and a target collection by its
 * constraint.
 */
public class OMAssociation extends OMCollection {

	private final OMConstraint constraint;

	public OMAssociation(OMBinType memberType, OMConstraint constraint) {

		super(memberType);
		this.constraint = constraint;
	}

	public OMConstraint getConstraint() {

		return constraint;
	}

	/**
	 * Returns the collection of the pairs' sources.
	 */
	public OMCollection domain() {

		return side(true);
	}

	/**
	 * Returns the collection of the pairs' targets.
	 */
	public OMCollection range() {

		return side(false);
	}

	private OMCollection side(boolean source) {

		OMBinType type = (OMBinType) getMemberType();
		OMCollection side = new OMCollection(source ? type.getSource() : type.getTarget());

		for (Object member : members) {

			side.add(source ? ((OMBinObject) member).getSource() : ((OMBinObject) member).getTarget());
		}

		return side;
	}
}
