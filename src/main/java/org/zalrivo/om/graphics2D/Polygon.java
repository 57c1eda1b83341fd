/*
 * Models a closed polygon whose vertices are Point instances kept, in collection order, in a
 * stored OMCollection. Hit tests turn that collection into a fresh java.awt.Polygon on every call,
 * and toString numbers the vertices from 1 after the Shape description.
 */
package org.zalrivo.om.graphics2D;

import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMIterator;

/**
 * The Polygon class encapsulates a description of a closed, two-dimensional region within a
 * coordinate space.
 */
public class Polygon extends Shape {

    /**
     * Prefix written before each vertex label; the second vertex, for example, appears as ",
     * POINT_2 = " followed by the point's text.
     */
    private final static String POINT = ", POINT_";

    /** Set attribute points
     *
     * @param points
     */
    public synchronized void setPoints (OMCollection points) {
        setAttributeValue ("points", points, false);
    } // setPoints

    /** Get attribute points
     *
     * @return points
     */
    public synchronized OMCollection getPoints () {
        return (OMCollection) getAttributeValue ("points", false);
    } // getPoints

    /** {@inheritDoc}
     */
    public boolean contains (Point p) {
        return getPolygon ().contains (p.getX ().intValue (), p.getY ().intValue ()); 
    } // contains

    /** {@inheritDoc}
     */
    public boolean contains (int x, int y) {
        return getPolygon ().contains (x, y);
    } // contains

    /** Get polygon
     *
     * @return polygon
     */
    private synchronized java.awt.Polygon getPolygon () {
        java.awt.Polygon result;
        OMIterator iterator;
        Point currentPoint;

        // A java.awt.Polygon with fewer than three vertices encloses no area, so contains then
        // returns false.
        result = new java.awt.Polygon ();
        iterator = getPoints ().instances ();
        while (iterator.hasNext ()) {
            currentPoint = (Point) iterator.nextInstance ();
            // The Integer coordinates are unboxed to int here, so a point with a null x or y
            // throws a NullPointerException.
            result.addPoint (currentPoint.getX (), currentPoint.getY ());
        } // while
        return result;
    } // getPolygon

    /** {@inheritDoc}
     */
    public String toString () {
        StringBuffer properties;
        OMIterator iterator;
        int i;
        InstanceInfo info;

        properties = new StringBuffer ();
        i = 1;
        // A null points attribute leaves the vertex list empty here, whereas getPolygon has no
        // such check and throws on it.
        if (getPoints () != null) {
            iterator = getPoints ().instances ();
            while (iterator.hasNext ()) {
                properties.append (POINT);
                properties.append (i);
                properties.append (" = ");
                properties.append (iterator.nextInstance ());
                i++;
            } // while
        } // if
        info = new InstanceInfo (this);
        info.add (super.toString ());
        info.add (", ");
        info.add (properties);
        return info.toString ();
    } // toString

} // Polygon
