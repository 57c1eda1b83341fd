/*
 * Groups other shapes in a stored OMCollection and treats a point as inside when any member
 * contains it. Each element is passed through Polymorphism.getLeafInstance before the cast to
 * Shape, and the Point overload reduces to the int overload.
 */
package org.zalrivo.om.graphics2D;

import org.zalrivo.om.util.Polymorphism;
import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.OMCollection;
import org.xdatabase.om.OMIterator;

/**
 * Complex shape is a container for multiple shapes
 */
public class ComplexShape extends Shape {

    /** Set attribute shapes
     *
     * @param shapes
     */
    public synchronized void setShapes (OMCollection shapes) {
        setAttributeValue ("shapes", shapes, false);
    } // setShapes

    /** Get attribute shapes
     *
     * @return shapes
     */
    public synchronized OMCollection getShapes () {
        return (OMCollection) getAttributeValue ("shapes", false);
    } // getShapes

    /** {@inheritDoc}
     */
    public boolean contains (Point p) {
        return contains (p.getX ().intValue (), p.getY ().intValue ());
    } // contains

    /** {@inheritDoc}
     */
    public boolean contains (int x, int y) {
        OMIterator iterator;

        // A null shapes attribute fails here with a NullPointerException.
        iterator = getShapes ().instances ();
        while (iterator.hasNext ()) {
            // The loop returns at the first member that contains the point, so later members are
            // not tested; an empty collection gives false.
            if (((Shape) Polymorphism.getLeafInstance (iterator.nextInstance ())).contains (x, y)) {
                return true;
            } // if
        } // while
        return false;
    } // contains

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;
        OMIterator iterator;

        info = new InstanceInfo (this);
        iterator = getShapes ().instances ();
        while (iterator.hasNext ()) {
            // Each member is written on its own line, and no Shape description is added before
            // them.
            info.add (iterator.nextInstance ());
            info.add ("\n");
        } // while
        return info.toString ();
    } // toString

} // ComplexShape
