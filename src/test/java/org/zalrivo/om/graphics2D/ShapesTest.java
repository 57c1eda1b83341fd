/*
 * Checks the graphics2D shapes on the sample data: points and dimensions made by Factory, hit
 * tests on each leaf shape and on complex shapes, and the toString text of each. setUp gives each
 * test a fresh workspace, and shape fetches a sample object's instance of the named type.
 */
package org.zalrivo.om.graphics2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.xdatabase.om.OMObject;
import org.xdatabase.om.OMWorkspace;
import org.zalrivo.om.Sample;

public class ShapesTest {

	private OMWorkspace ws;

	@Before
	public void setUp() {

		ws = Sample.workspace();
	}

	private Shape shape(String oid, String type) {

		return (Shape) Sample.instance(ws, oid, type);
	}

	/**
	 * Makes a point on a new object; hitTestRules splices its generated OID into import lines.
	 */
	private Point point(int x, int y) {

		return Factory.createPointInstance(ws.createObject(null), x, y);
	}

	@Test
	public void factoryMakesPointsAndDimensions() {

		OMObject object = ws.createObject(null);
		Point point = Factory.createPointInstance(object, 3, 4);
		Dimension dimension = Factory.createDimensionInstance(ws.createObject(null), new java.awt.Dimension(640, 480));

		// The factory attaches the point to the object it was given, so the workspace returns that
		// same instance for the point type.
		assertSame(point, ws.getInstance(object, Schema.TYPE_POINT));
		assertEquals("point (3, 4)", point.getLabelExtension());
		assertEquals("point (5, 6)", Factory.createPointInstance(ws.createObject(null), new java.awt.Point(5, 6)).getLabelExtension());
		assertEquals("[640, 480]", dimension.getLabelExtension());
		assertEquals("[2, 3]", Factory.createDimensionInstance(ws.createObject(null), 2, 3).getLabelExtension());
		assertEquals(new java.awt.Dimension(640, 480), dimension.toJava());
	}

	@Test
	public void leafShapesContainPoints() {

		Point point = point(12, 12);

		// circle1 has centre (10, 10) and radius 5: (12, 12) is about 2.8 away and (14, 10) is 4
		// away, so both are in; (16, 10) is 6 away, so it is out.
		assertTrue(shape("circle1", "circle").contains(point));
		assertTrue(shape("circle1", "circle").contains(14, 10));
		assertFalse(shape("circle1", "circle").contains(16, 10));
		// ellipse1 is 9 by 4 around (10, 10): for (12, 12), (2/4.5)² + (2/2)² ≈ 1.2, which exceeds
		// 1, so it is out; (10, 11) gives 0.25.
		assertFalse(shape("ellipse1", "ellipse").contains(point));
		assertTrue(shape("ellipse1", "ellipse").contains(10, 11));
		// rectangle1 covers 20 by 10 from (0, 0), so y 12 lies below it.
		assertFalse(shape("rectangle1", "rectangle").contains(point));
		assertTrue(shape("rectangle1", "rectangle").contains(19, 9));
		// polygon1 is the triangle (0, 0), (20, 0), (10, 20); at y 8 its left edge is at x 4.
		assertTrue(shape("polygon1", "polygon").contains(point));
		assertFalse(shape("polygon1", "polygon").contains(2, 8));
	}

	@Test
	public void hitTestRules() throws IOException {

		// Builds the DML value line of a pentagram whose corners are fresh points, listed in
		// drawing order.
		StringBuilder star = new StringBuilder("value star polygon points");

		for (int[] corner : new int[][] { { 10, 0 }, { 16, 18 }, { 0, 7 }, { 20, 7 }, { 4, 18 } }) {

			star.append(' ').append(point(corner[0], corner[1]).getBaseObject().getOID());
		}

		Sample.importLines(ws, "instance star polygon", star.toString(), "instance line polygon", "value line polygon points p2 p3", "instance empty complexShape", "value empty complexShape shapes");

		// java.awt.Rectangle: the left and top edges are in, the right and bottom ones out.
		assertTrue(shape("rectangle1", "rectangle").contains(0, 0));
		assertFalse(shape("rectangle1", "rectangle").contains(20, 5));
		assertFalse(shape("rectangle1", "rectangle").contains(5, 10));
		// Width 9 around x 10 spans 5.5 to 14.5.
		assertTrue(shape("ellipse1", "ellipse").contains(6, 10));
		// Even-odd: a star's tip is in, its centre out.
		assertTrue(shape("star", "polygon").contains(10, 3));
		assertFalse(shape("star", "polygon").contains(10, 10));
		// The line polygon from (0, 0) to (20, 0) has no area, so even (10, 0), which lies on it,
		// is out.
		assertFalse(shape("line", "polygon").contains(10, 0));
		assertFalse(shape("empty", "complexShape").contains(10, 10));
	}

	@Test
	public void complexShapeAsksItsMembers() {

		// complex1 holds circle1 and rectangle1; each point tested here is held by one member or
		// by none.
		Shape complex = shape("complex1", "complexShape");

		assertTrue(complex.contains(12, 12));
		assertTrue(complex.contains(point(2, 8)));
		// (10, 17) is 7 from the circle's centre and below the rectangle's bottom edge at y 10.
		assertFalse(complex.contains(10, 17));
	}

	@Test
	public void describesShapes() {

		assertEquals("Point[x = 10, y = 10]", Sample.instance(ws, "p1", "point").toString());
		assertEquals("Dimension[width = 2, height = 3]", Factory.createDimensionInstance(ws.createObject(null), 2, 3).toString());
		assertEquals("Circle[Circle[], centre = Point[x = 10, y = 10], radius = 5]", shape("circle1", "circle").toString());
		assertEquals("Ellipse[Ellipse[], centre = Point[x = 10, y = 10], width = 9, height = 4]", shape("ellipse1", "ellipse").toString());
		assertEquals("Rectangle[Rectangle[], upperLeft = Point[x = 0, y = 0], width = 20, height = 10]", shape("rectangle1", "rectangle").toString());
		assertEquals("Polygon[Polygon[], , POINT_1 = Point[x = 0, y = 0], POINT_2 = Point[x = 20, y = 0], POINT_3 = Point[x = 10, y = 20]]", shape("polygon1", "polygon").toString());
		// Members print through their shape instances, one per line, not through their leaf types.
		assertEquals("ComplexShape[Shape[]\nShape[]\n]", shape("complex1", "complexShape").toString());
	}
}
