package org.zalrivo.om.graphics2D;

import org.xdatabase.om.OMObject;

public class Factory {

    /** Create instance dimension
     *
     * @param object
     * @param dimension
     * @return instance dimension
     */
    public static Dimension createDimensionInstance (OMObject object, java.awt.Dimension dimension) {
        // A null java.awt.Dimension throws NullPointerException here.
        return createDimensionInstance (object, dimension.width, dimension.height);
    } // createDimensionInstance

    /** Create instance dimension
     *
     * @param object
     * @param width
     * @param height
     * @return instance dimension
     */
    public static Dimension createDimensionInstance (OMObject object, int width, int height) {
        Dimension dimension;

        // The instance is created in object's own workspace, with object passed along. Width and
        // height are set after creation, autoboxed from int.
        dimension = (Dimension) object.getWorkspace ().createInstance (Schema.TYPE_DIMENSION, object);
        dimension.setWidth (width);
        dimension.setHeight (height);
        return dimension;
    } // createDimensionInstance

    /** Create instance point
     *
     * @param object
     * @param point
     * @return instance
     */
    public static Point createPointInstance (OMObject object, java.awt.Point point) {
        // A null java.awt.Point throws NullPointerException here.
        return createPointInstance (object, point.x, point.y);
    } // createPointInstance

    /** Create instance of point
     *
     * @param object
     * @param x
     * @param y
     * @return instance
     */
    public static Point createPointInstance (OMObject object, int x, int y) {
        Point point;

        // The point is created in the same workspace as object. x and y are filled in afterwards.
        point = (Point) object.getWorkspace ().createInstance (Schema.TYPE_POINT, object);
        point.setX (x);
        point.setY (y);
        return point;
    } // createPointInstance

} // Factory
