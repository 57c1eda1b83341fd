/*
 * Checks WorkspaceTool, Polymorphism and Log against the sample workspace: resolving leaf types,
 * listing schemas, collections and objects, following association links, finding instances,
 * changing attributes from text, and printing. setUp builds a fresh workspace for each test, and
 * some tests add DML lines through Sample.importLines before they query.
 */
package org.zalrivo.om.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.xdatabase.om.OMAssociation;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMInstance;
import org.xdatabase.om.OMIterator;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMType;
import org.xdatabase.om.OMWorkspace;
import org.zalrivo.exception.GeneralException;
import org.zalrivo.om.Sample;
import org.zalrivo.om.exception.InstanceNotFoundException;
import org.zalrivo.om.graphics2D.Circle;
import org.zalrivo.om.type.Parameter;

public class WorkspaceToolTest {

	private OMWorkspace ws;

	@Before
	public void setUp() {

		ws = Sample.workspace();
	}

	@Test
	public void findsLeafTypesAndInstances() {

		OMInstance shape = Sample.instance(ws, "circle1", "shape");
		OMObject both = ws.createObject(null);
		ws.createInstance("circle", both);
		OMInstance rectangle = ws.createInstance("rectangle", both);
		// The object now has both a circle and a rectangle instance, so its shape instance has two
		// leaf types.
		OMInstance base = both.getInstance("shape");

		// circle1's shape instance has the single leaf type circle, so getLeafInstance returns its
		// Circle; base has two leaf types, so getLeafInstance returns base itself unless a type is
		// given to choose one.
		assertEquals("circle", Polymorphism.getLeafTypes(shape).get(0).getObjectName());
		assertTrue(Polymorphism.getLeafInstance(shape) instanceof Circle);
		assertEquals(2, Polymorphism.getLeafTypes(base).size());
		assertSame(base, Polymorphism.getLeafInstance(base));
		assertSame(base, Polymorphism.getLeafInstance(base, base.getInstanceType()));
		assertSame(rectangle, Polymorphism.getLeafInstance(base, rectangle.getInstanceType()));
	}

	@Test
	public void listsSchemasCollectionsAndObjects() throws IOException {

		List<String> collections = new ArrayList<String>();
		List<String> objects = new ArrayList<String>();

		// The list includes the association containsShape along with the plain collections.
		for (OMIterator it = WorkspaceTool.getCollections(ws); it.hasNext();) {

			collections.add(it.nextInstance().getInstanceName());
		}

		// circle1 is twice in shapes now; complex1 is there and in complexShapes under another type.
		Sample.importLines(ws, "member shapes circle1");

		// Each object is listed once per type, in collection order, so circle1's second membership
		// in shapes adds no entry.
		for (OMInstance instance : WorkspaceTool.getObjects(ws, "om")) {

			objects.add(instance.getBaseObject().getOID() + ":" + instance.getInstanceType().getObjectName());
		}

		// Without a name, getSchema returns the om schema; an unknown name yields null.
		assertEquals("om", WorkspaceTool.getSchema(ws).getInstanceName());
		assertEquals("OMSystem", WorkspaceTool.getSchema(ws, "OMSystem").getInstanceName());
		assertNull(WorkspaceTool.getSchema(ws, "none"));
		assertEquals(Arrays.asList("points", "shapes", "complexShapes", "parameters", "timePeriods", "containsShape"), collections);
		assertEquals(Arrays.asList("p1:point", "p2:point", "p3:point", "p4:point", "circle1:shape", "ellipse1:shape", "rectangle1:shape", "polygon1:shape", "complex1:shape",
				"complex1:complexShape", "parameter1:parameter", "period1:timePeriod"), objects);
	}

	@Test
	public void linksNameTheOtherSide() throws IOException {

		OMObject complex = ws.getObject("complex1");
		OMObject polygon = ws.getObject("polygon1");

		// complex1 on both sides now.
		Sample.importLines(ws, "link containsShape complex1 complex1");
		// These are the links of complex1 as a complexShape: the forward containsShape link comes
		// first, then the inverse one.
		Iterator<Link> links = WorkspaceTool.getLinks(ws, null, complex, complex.getInstance("complexShape").getInstanceType());
		Link source = links.next();
		Link target = links.next();

		assertEquals("containsShape", source.getAssociationName());
		assertFalse(source.isInverse());
		// A link's target is the OID of the collection on its other side: shapes for the forward
		// link, complexShapes for the inverse one.
		assertEquals(ws.getCollection("shapes").getBaseObject().getOID(), source.getTarget());
		assertTrue(target.isInverse());
		assertEquals(ws.getCollection("complexShapes").getBaseObject().getOID(), target.getTarget());
		assertFalse(links.hasNext());
		// polygon1 under its polygon type yields no links at all.
		assertFalse(WorkspaceTool.getLinks(ws, null, polygon, polygon.getInstance("polygon").getInstanceType()).hasNext());
	}

	@Test
	public void findsInstances() throws InstanceNotFoundException {

		OMObject circle = ws.getObject("circle1");
		OMInstance shape = WorkspaceTool.getInstance(ws, "circle1", "shape");

		assertSame(circle, shape.getBaseObject());
		// Lookup by object and type returns the same instance as lookup by OID and type name.
		assertSame(shape, WorkspaceTool.getInstance(circle, shape.getInstanceType()));
		assertEquals(Circle.class, WorkspaceTool.getJavaClass(WorkspaceTool.getInstance(circle, "circle").getInstanceType()));

		// Asking for a type the object lacks, or for an OID the workspace lacks, throws
		// InstanceNotFoundException.
		try {

			WorkspaceTool.getInstance(circle, "point");
			fail();

		} catch (InstanceNotFoundException e) {
		}

		try {

			WorkspaceTool.getInstance(ws, "none", "shape");
			fail();

		} catch (InstanceNotFoundException e) {
		}
	}

	@Test
	public void changesAttributesFromText() throws GeneralException {

		Circle circle = (Circle) Sample.instance(ws, "circle1", "circle");
		Parameter parameter = (Parameter) Sample.instance(ws, "parameter1", "parameter");
		OMType type = circle.getInstanceType();

		// The text is read according to the attribute's type: "7" becomes the Integer radius, "p2"
		// is the OID of the new centre point, and "size" is kept as a string.
		WorkspaceTool.changeAttributeValue(ws, circle, type.getAttribute("radius"), "7");
		WorkspaceTool.changeAttributeValue(ws, circle, type.getAttribute("centre"), "p2");
		WorkspaceTool.changeAttributeValue(ws, parameter, parameter.getInstanceType().getAttribute("name"), "size");
		assertEquals(Integer.valueOf(7), circle.getRadius());
		assertEquals("point (0, 0)", circle.getCentre().getLabelExtension());
		assertEquals("size", parameter.getName());

		// A null text leaves the value unchanged, while an empty text clears it to null.
		WorkspaceTool.changeAttributeValue(ws, circle, type.getAttribute("radius"), null);
		assertEquals(Integer.valueOf(7), circle.getRadius());
		WorkspaceTool.changeAttributeValue(ws, circle, type.getAttribute("radius"), "");
		assertNull(circle.getRadius());

		try {

			WorkspaceTool.changeAttributeValue(ws, circle, type.getAttribute("centre"), "nowhere");
			fail();

		} catch (GeneralException e) {

			// GeneralException joins class, method and message; here the message names the OID
			// that was given.
			assertEquals("WorkspaceTool.getObjectAttributeValue: nowhere: object mismatch", e.getMessage());
		}
	}

	@Test
	public void printsCollectionsAndAssociations() {

		// System.out is swapped for a buffer so Log's printing can be compared, and the finally
		// block restores it even if printing throws.
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true));

		try {

			Log.printCollection(ws.getCollection("points"));
			Log.printAssociation((OMAssociation) ws.getCollection("containsShape"));

		} finally {

			System.setOut(out);
		}

		// containsShape pairs complex1 with circle1 and with rectangle1; each target prints as its
		// shape instance, so both pairs give the same line.
		String pair = "ComplexShape[Shape[]\nShape[]\n] ---> Shape[]\n";
		assertEquals("Collection: size = 4\nPoint[x = 10, y = 10]\nPoint[x = 0, y = 0]\nPoint[x = 20, y = 0]\nPoint[x = 10, y = 20]\nAssociation: size = 2\n" + pair + pair, text.toString());
	}
}
