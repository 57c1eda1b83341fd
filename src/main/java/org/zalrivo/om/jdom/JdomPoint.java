package org.zalrivo.om.jdom;

import org.jdom.Element;
import org.zalrivo.jdom.JdomAttribute;
import org.zalrivo.jdom.element.JdomIntegerElement;
import org.zalrivo.om.graphics2D.Factory;
import org.zalrivo.om.graphics2D.Point;
import org.zalrivo.om.jdom.util.Tag;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;

/**
 * This class implements a JDOM based <code>Point</code> marshaller.
 */
public class JdomPoint extends Element {

	/**
	 * Class <code>JdomPoint</code> constructor.
	 */
	public JdomPoint(Point point) {

		// Defaults the element tag to "point".
		this(point, XMLSchema.POINT);
	}

	/**
	 * Class <code>JdomPoint</code> constructor.
	 */
	protected JdomPoint(Point point, String tag) {

		super(tag);
		// Writes the base object's OID as an attribute; unmarshal and getPoint ignore it.
		setAttribute(new JdomAttribute(Tag.ATTRIBUTE_OID, point.getBaseObject().getOID()));
		this.addContent(new JdomIntegerElement(XMLSchema.POINT_ELEMENT_X, point.getX()));
		this.addContent(new JdomIntegerElement(XMLSchema.POINT_ELEMENT_Y, point.getY()));
	}

	/**
	 * Unmarshals a point XML element.
	 * 
	 * @param point
	 *            the XML point element to unmarshal
	 * @param ws
	 *            the workspace
	 * 
	 * @return the unmarshaled point object
	 */
	public static Point unmarshal(OMWorkspace ws, Element point) {

		// Both children must exist and hold decimal integers, otherwise a NullPointerException or
		// NumberFormatException is thrown.
		String x = point.getChild(XMLSchema.POINT_ELEMENT_X).getText();
		String y = point.getChild(XMLSchema.POINT_ELEMENT_Y).getText();

		// Every call creates a new base object, even for the same element.
		OMObject object = ws.createObject(null);
		return Factory.createPointInstance(object, Integer.parseInt(x), Integer.parseInt(y));
	}

	/**
	 * Returns an AWT point and creates no workspace objects.
	 */
	public static java.awt.Point getPoint(Element point) {

		String x = point.getChild(XMLSchema.POINT_ELEMENT_X).getText();
		String y = point.getChild(XMLSchema.POINT_ELEMENT_Y).getText();

		return new java.awt.Point(Integer.parseInt(x), Integer.parseInt(y));
	}
}
