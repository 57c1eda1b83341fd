package org.zalrivo.om.jdom;

import org.jdom.Element;
import org.zalrivo.jdom.JdomAttribute;
import org.zalrivo.jdom.element.JdomIntegerElement;
import org.zalrivo.om.graphics2D.Dimension;
import org.zalrivo.om.graphics2D.Factory;
import org.zalrivo.om.jdom.util.Tag;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;

/**
 * This class implements a JDOM based <code>Dimension</code> marshaller.
 */
public class JdomDimension extends Element {

	/**
	 * Uses XMLSchema.DIMENSION as the root tag.
	 */
	public JdomDimension(Dimension dimension) {

		this(dimension, XMLSchema.DIMENSION);
	}

	/**
	 * Class <code>JdomDimension</code> constructor.
	 * 
	 * @param dimension
	 *            the dimension to marshal
	 */
	public JdomDimension(Dimension dimension, String rootTag) {

		super(rootTag);

		// The oid attribute holds the OID of the dimension's base object; neither unmarshal nor
		// getDimension reads it back.
		setAttribute(new JdomAttribute(Tag.ATTRIBUTE_OID, dimension.getBaseObject().getOID()));

		// Add the width of the dimension
		this.addContent(new JdomIntegerElement(XMLSchema.DIMENSION_ELEMENT_WIDTH, dimension.getWidth()));

		// Add the height of the dimension
		this.addContent(new JdomIntegerElement(XMLSchema.DIMENSION_ELEMENT_HEIGHT, dimension.getHeight()));
	}

	/**
	 * Builds a plain AWT dimension without touching any workspace. Both children must be present
	 * and hold decimal integers, otherwise a NullPointerException or NumberFormatException is
	 * thrown.
	 */
	public static java.awt.Dimension getDimension(Element dimension) {

		String width = dimension.getChild(XMLSchema.DIMENSION_ELEMENT_WIDTH).getText();
		String height = dimension.getChild(XMLSchema.DIMENSION_ELEMENT_HEIGHT).getText();

		return new java.awt.Dimension(Integer.parseInt(width), Integer.parseInt(height));
	}

	/**
	 * Unmarshals and returns a <code>Dimension</code> object.
	 * @param ws
	 *            the workspace
	 * 
	 * @param dimension
	 *            the dimension object to unmarshal
	 * 
	 * @return the unmarshaled <code>Dimension</code> object
	 */
	public static Dimension unmarshal(OMWorkspace ws, Element dimension) {

		String width = dimension.getChild(XMLSchema.DIMENSION_ELEMENT_WIDTH).getText();
		String height = dimension.getChild(XMLSchema.DIMENSION_ELEMENT_HEIGHT).getText();

		// A new base object is created on every call, so unmarshalling the same element twice
		// yields two distinct objects.
		OMObject object = ws.createObject(null);
		return Factory.createDimensionInstance(object, Integer.parseInt(width), Integer.parseInt(height));
	}
}
