package org.zalrivo.om.util;

import java.util.Iterator;

import org.xdatabase.om.OMAssociation;
import org.xdatabase.om.OMBinObject;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMIterator;

/**
 * This class contains only static methods to support the logging of OMS
 * elements.
 */
public class Log {

	private static final String COLLECTION = "Collection: size = ";

	private static final String ASSOCIATION = "Association: size = ";

	/**
	 * Prints out an OMS collection.
	 * 
	 * @param collection
	 *            the collection
	 */
	public static void printCollection(OMCollection collection) {

		// Output goes to standard output, not to a logger.
		System.out.println(COLLECTION + collection.size());
		OMIterator instances = collection.instances();

		while (instances.hasNext()) {

			System.out.println(instances.next());
		}
	}

	/**
	 * Prints out an OMS association.
	 * 
	 * @param association
	 *            the association
	 */
	public static void printAssociation(OMAssociation association) {

		System.out.println(ASSOCIATION + association.size());
		Iterator<OMBinObject> instances = association.iterator();

		while (instances.hasNext()) {

			// Get the binary object
			OMBinObject assoc = instances.next();
			// Each pair prints as "source ---> target".
			System.out.println(assoc.getSource() + " " + "--->" + " " + assoc.getTarget());
		}
	}
}
