package org.zalrivo.jdom.element;

import org.jdom.Element;

/**
 * A JDOM element whose text is an integer in decimal.
 */
public class JdomIntegerElement extends Element {

	/**
	 * Class <code>JdomIntegerElement</code> constructor.
	 * 
	 * @param name
	 *            the element name
	 * 
	 * @param value
	 *            the integer value
	 */
	public JdomIntegerElement(String name, Integer value) {

		super(name);
		setText(value.toString());
	}
}
