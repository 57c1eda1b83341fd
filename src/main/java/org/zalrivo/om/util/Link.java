package org.zalrivo.om.util;

/**
 * This class represents an OMS link.
 */
public class Link {

	/**
	 * All fields are set once in the constructor and no setters exist, so a Link does not change
	 * after construction.
	 */
	private String associationOID;

	private String associationName;

	private boolean inv;

	private String target;

	/**
	 * Constructs an OMS link.
	 * 
	 * @param associationOID
	 *            the OID of the association object
	 * 
	 * @param associationName
	 *            the name of the association object
	 * 
	 * @param inv
	 *            the inverse flag
	 * 
	 * @param target
	 *            the target OID
	 */
	public Link(String associationOID, String associationName, boolean inv, String target) {

		// Values are stored as given, with no null checks.
		this.associationOID = associationOID;
		this.associationName = associationName;
		// The flag is returned unchanged by isInverse.
		this.inv = inv;
		this.target = target;
	}

	/**
	 * Returns the association object OID.
	 * 
	 * @return the association object OID
	 */
	public String getAssociationOID() {

		return associationOID;
	}

	/**
	 * Returns the association object name.
	 * 
	 * @return the association object name
	 */
	public String getAssociationName() {

		return associationName;
	}

	/**
	 * Returns the inverse flag.
	 * 
	 * @return the inverse flag
	 */
	public boolean isInverse() {

		return inv;
	}

	/**
	 * Returns the target OID.
	 * 
	 * @return the target OID
	 */
	public String getTarget() {

		return target;
	}
}
