/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

/**
 * The member type of an association: pairs of a source and a target type.
 */
public class OMBinType extends OMType {

	private final OMType source;

	private final OMType target;

	public OMBinType(String name, OMType source, OMType target, OMWorkspace workspace) {

		super(name, OMBinObject.class.getName(), null, false, workspace);
		this.source = source;
		this.target = target;
	}

	public OMType getSource() {

		return source;
	}

	public OMType getTarget() {

		return target;
	}
}
