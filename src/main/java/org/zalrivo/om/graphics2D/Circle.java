/*
 * Models a circle stored as two attributes, a centre point and an integer radius, and answers hit
 * tests by rebuilding a java.awt.geom ellipse from them on every call. Both contains overloads go
 * through getEllipse, so a Point and the same pair of ints give the same answer. toString appends
 * centre and radius after the Shape description.
 */
package org.zalrivo.om.graphics2D;

import java.awt.geom.Ellipse2D;

import org.zalrivo.util.InstanceInfo;

public class Circle extends Shape {

    /** Set attribute centre
     *
     * @param centre
     */
    public synchronized void setCentre (Point centre) {
        setAttributeValue ("centre", centre, false);
    } // setCentre

    /** Get attribute centre
     *
     * @return
     */
    public synchronized Point getCentre () {
        return (Point) getAttributeValue ("centre", false);
    } // getCentre

    /** Set attribute radius
     *
     * @param radius
     */
    public synchronized void setRadius (Integer radius) {
        setAttributeValue ("radius", radius, false);
    } // setRadius

    /** Get attribute radius
     *
     * @return
     */
    public synchronized Integer getRadius () {
        return (Integer) getAttributeValue ("radius", false);
    } // getRadius

    /** {@inheritDoc}
     */
    public boolean contains (Point p) {
        return getEllipse ().contains (p.getX ().intValue (), p.getY ().intValue ());
    } // contains

    /** {@inheritDoc}
     */
    public boolean contains (int x, int y) {
        return getEllipse ().contains (x, y);
    } // contains

    /** Get ellipse
     *
     * @return ellipse
     */
    private synchronized Ellipse2D.Double getEllipse () {
        // The ellipse is given by its bounding box, so its corner is the centre minus r on each
        // axis and both sides are 2r; for centre (10, 20) and radius 5 the box starts at (5, 15)
        // and is 10 by 10. A null centre or radius fails here with a NullPointerException.
        double r = getRadius ().doubleValue ();
        return new Ellipse2D.Double (getCentre ().getX ().doubleValue () - r, getCentre ().getY ().doubleValue () - r, 2 * r, 2 * r);
    } // getEllipse

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        info = new InstanceInfo (this);
        info.add (super.toString ());
        info.add (", ");
        info.addAttribute ("centre", getCentre ());
        info.addAttribute ("radius", getRadius ());
        return info.toString ();
    } // toString

} // Circle
