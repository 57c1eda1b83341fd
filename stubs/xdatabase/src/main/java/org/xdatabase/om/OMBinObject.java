/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om;

import java.io.Serializable;

/**
 * One pair of an association.
 */
public class OMBinObject implements Serializable {

	private final OMInstance source;

	private final OMInstance target;

	public OMBinObject(OMInstance source, OMInstance target) {

		this.source = source;
		this.target = target;
	}

	public OMInstance getSource() {

		return source;
	}

	public OMInstance getTarget() {

		return target;
	}
}
