/*
 * Checks the JDOM marshalling of points, dimensions and parameters: the XML text each element
 * class writes, what unmarshal reads back, and the input it refuses. Each test uses a fresh sample
 * workspace, and text renders an element in XMLOutputter's default format.
 */
package org.zalrivo.om.jdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.junit.Before;
import org.junit.Test;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;
import org.zalrivo.om.Sample;
import org.zalrivo.om.graphics2D.Dimension;
import org.zalrivo.om.graphics2D.Factory;
import org.zalrivo.om.graphics2D.Point;
import org.zalrivo.om.type.Parameter;
import org.zalrivo.om.util.Database;

public class JdomTest {

	private OMWorkspace ws;

	@Before
	public void setUp() {

		ws = Sample.workspace();
	}

	private static String text(Element element) {

		return new XMLOutputter().outputString(element);
	}

	@Test
	public void marshalsPoints() {

		Point point = Factory.createPointInstance(ws.createObject(null), 3, 4);
		Element element = new JdomPoint(point);
		// Unmarshalling makes a new object, not the one whose OID the element carries.
		Point copy = JdomPoint.unmarshal(ws, element);

		assertEquals("<point oid=\"" + point.getBaseObject().getOID() + "\"><x>3</x><y>4</y></point>", text(element));
		assertNotSame(point.getBaseObject(), copy.getBaseObject());
		assertEquals("point (3, 4)", copy.getLabelExtension());
		// getPoint reads the coordinates straight from the element, without a workspace.
		assertEquals(new java.awt.Point(3, 4), JdomPoint.getPoint(element));
	}

	@Test
	public void marshalsDimensions() {

		Dimension dimension = Factory.createDimensionInstance(ws.createObject(null), 640, 480);
		Element element = new JdomDimension(dimension);

		assertEquals("<dimension oid=\"" + dimension.getBaseObject().getOID() + "\"><width>640</width><height>480</height></dimension>", text(element));
		assertEquals("[640, 480]", JdomDimension.unmarshal(ws, element).getLabelExtension());
		assertEquals(new java.awt.Dimension(640, 480), JdomDimension.getDimension(element));
	}

	@Test
	public void marshalsParameters() {

		Element element = new JdomParameter(org.zalrivo.om.type.Factory.createParameterInstance(ws.createObject(null), "colour", "red"));
		OMObject object = JdomParameter.unmarshal(element);

		// Unlike the point and dimension elements, the parameter element carries no oid attribute.
		assertEquals("<parameter><key>colour</key><value>red</value></parameter>", text(element));
		assertEquals("Parameter[name = colour, value = red]", JdomParameter.unmarshal(ws, element).toString());
		// The one-argument unmarshal creates its object in Database's workspace, which
		// Sample.workspace made the same as ws.
		assertSame(Database.getWorkspace(), object.getWorkspace());
		assertEquals("red", ((Parameter) object.getInstance("parameter")).getValue());
	}

	@Test
	public void refusesWhatItCannotRead() {

		Element incomplete = new Element(XMLSchema.POINT).addContent(new Element(XMLSchema.POINT_ELEMENT_X).setText("1"));

		try {

			// Called with true, this form of unmarshal is expected to throw
			// UnsupportedOperationException.
			JdomParameter.unmarshal(new Element(XMLSchema.PARAMETER), true);
			fail();

		} catch (UnsupportedOperationException e) {
		}

		try {

			// The element has x but no y, and reading it ends in NullPointerException.
			JdomPoint.unmarshal(ws, incomplete);
			fail();

		} catch (NullPointerException e) {
		}
	}
}
