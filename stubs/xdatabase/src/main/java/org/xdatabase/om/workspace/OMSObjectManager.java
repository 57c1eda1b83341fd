/*
 * Stand-in for the OMS object database: a small in-memory replacement, not the real product.
 */
package org.xdatabase.om.workspace;

import java.util.Map;

/**
 * Hands out the OIDs of new objects.
 */
public class OMSObjectManager {

	private long last = 0;

	/**
	 * Returns the next number that is not yet an OID in use.
	 */
	public String newOID(Map<String, ?> inUse) {

		String oid;

		do {

			oid = String.valueOf(++last);

		} while (inUse.containsKey(oid));

		return oid;
	}
}
