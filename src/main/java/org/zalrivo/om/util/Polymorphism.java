package org.zalrivo.om.util;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMType;

/**
 * This class contains only static methods to support polymorphism with OMS.
 */
public class Polymorphism {

	/**
	 * Returns the leaf instance if more than one leaf type is defined.
	 * 
	 * @param instance
	 *            the instance
	 * 
	 * @param preferred
	 *            the preferred leaf class
	 * 
	 * @return the leaf instance
	 */
	public static OMInstance getLeafInstance(OMInstance instance, OMType preferred) {

		// One leaf type returns that leaf instance. Several leaves return the preferred type's
		// instance only when it is one of them. Otherwise, including with no leaves or a null
		// preference, the given instance comes back unchanged.
		List<OMType> leafTypes = getLeafTypes(instance);

		if (leafTypes.size() == 1) {

			return instance.getBaseObject().getInstance(leafTypes.get(0));

		} else {

			if (leafTypes.size() > 1) {

				// The loop only checks whether preferred is among the leaves, so the order of
				// leafTypes does not matter.
				for (int i = 0; i < leafTypes.size(); i++) {

					OMType type = leafTypes.get(i);

					if (preferred != null) {

						if (preferred.equals(type)) {

							return instance.getBaseObject().getInstance(preferred);
						}
					}
				}
			}
		}

		return instance;
	}

	/**
	 * Returns the leaf instance if more than one leaf type is defined.
	 * 
	 * @param instance
	 *            the instance
	 * 
	 * @return the leaf instance
	 */
	public static OMInstance getLeafInstance(OMInstance instance) {

		return getLeafInstance(instance, null);
	}

	/**
	 * Returns a list of <code>OMType</code> leaf types.
	 * 
	 * @return a list of leaf types
	 */
	public static List<OMType> getLeafTypes(OMInstance instance) {

		// A type counts as a leaf when aType.isSuperType(bType) is false against every other type
		// of the same base object.
		Iterator<Object> types = instance.getBaseObject().getTypes();
		Vector<OMType> typeVector = new Vector<OMType>();
		Vector<OMType> result = new Vector<OMType>();

		while (types.hasNext()) {

			// The types are copied first because the nested loops need indexed access to all of
			// them.
			typeVector.addElement((OMType) types.next());
		}

		for (int i = 0; i < typeVector.size(); i++) {

			OMType aType = typeVector.elementAt(i);
			boolean childType = true;

			for (int j = 0; j < typeVector.size(); j++) {

				OMType bType = typeVector.elementAt(j);

				// Comparison with itself is skipped, so a type's own entry never excludes it.
				if (i != j) {

					childType = childType && !aType.isSuperType(bType);
				}
			}

			if (childType) {

				result.addElement(aType);
			}
		}

		return result;
	}
}
