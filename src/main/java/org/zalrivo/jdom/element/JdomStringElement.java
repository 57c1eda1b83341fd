package org.zalrivo.jdom.element;

import org.jdom.Element;

/**
 * A JDOM element whose text is a string.
 */
public class JdomStringElement extends Element {

	/**
	 * Class <code>JdomStringElement</code> constructor.
	 * 
	 * @param name
	 *            the element name
	 * 
	 * @param value
	 *            the text
	 */
	public JdomStringElement(String name, String value) {

		super(name);
		setText(value);
	}
}
