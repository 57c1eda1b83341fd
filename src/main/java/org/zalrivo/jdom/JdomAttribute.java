package org.zalrivo.jdom;

import org.jdom.Attribute;

/**
 * A JDOM attribute made from its name and value.
 */
public class JdomAttribute extends Attribute {

	/**
	 * Class <code>JdomAttribute</code> constructor.
	 * 
	 * @param name
	 *            the attribute name
	 * 
	 * @param value
	 *            the attribute value
	 */
	public JdomAttribute(String name, String value) {

		super(name, value);
	}
}
