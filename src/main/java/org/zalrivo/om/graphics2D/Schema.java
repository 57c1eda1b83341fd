/*
 * Names the 2D graphics types and their attribute keys as string constants, grouped by type. The
 * attribute values equal the literals the shape classes pass to setAttributeValue and
 * getAttributeValue, such as "centre" and "radius" in Circle, so a key changed here without the
 * matching literal no longer refers to the same attribute.
 */
package org.zalrivo.om.graphics2D;

/**
 * 2D Graphics Schema
 */
public class Schema {

    /**
     * Type names passed to the workspace's createInstance, as Factory does with TYPE_DIMENSION and
     * TYPE_POINT.
     */
    public static final String TYPE_CIRCLE = "circle";
    public static final String TYPE_COMPLEX_SHAPE = "complexShape";
    public static final String TYPE_DIMENSION = "dimension";
    public static final String TYPE_ELLIPSE = "ellipse";
    public static final String TYPE_MAP = "map";
    public static final String TYPE_POINT = "point";
    public static final String TYPE_POLYGON = "polygon";
    public static final String TYPE_RECTANGLE = "rectangle";
    public static final String TYPE_SHAPE = "shape";

    public static final String CIRCLE_CENTRE = "centre";
    public static final String CIRCLE_RADIUS = "radius";

    public static final String COMPLEX_SHAPE_SHAPES = "shapes";

    public static final String DIMENSION_HEIGHT = "height";
    public static final String DIMENSION_WIDTH = "width";

    public static final String ELLIPSE_CENTRE = "centre";
    public static final String ELLIPSE_WIDTH = "width";
    public static final String ELLIPSE_HEIGHT = "height";

    public static final String POINT_X = "x";
    public static final String POINT_Y = "y";

    public static final String POLYGON_POINTS = "points";

    public static final String RECTANGLE_UPPER_LEFT = "upperLeft";
    public static final String RECTANGLE_WIDTH = "width";
    public static final String RECTANGLE_HEIGHT = "height";

    public static final String ASSOCIATION_CONTAINS_SHAPE = "containsShape";

} // Schema
