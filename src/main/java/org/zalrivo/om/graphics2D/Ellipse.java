package org.zalrivo.om.graphics2D;

import java.awt.geom.Ellipse2D;

import org.zalrivo.util.InstanceInfo;

/**
 * Unlike Circle, the size is a full width and height around the centre, not a radius.
 */
public class Ellipse extends Shape {

    /** Set attribute centre
     *
     * @param centre
     */
    public synchronized void setCentre (Point centre) {
        setAttributeValue ("centre", centre, false);
    } // setCentre

    /** Get attribute centre
     *
     * @return centre
     */
    public synchronized Point getCentre () {
        return (Point) getAttributeValue ("centre", false);
    } // getCentre

    /** Set attribute width
     *
     * @param width
     */
    public synchronized void setWidth (Integer width) {
        setAttributeValue ("width", width, false);
    } // setWidth

    /** Get attribute width
     *
     * @return width
     */
    public synchronized Integer getWidth () {
        return (Integer) getAttributeValue ("width", false);
    } // getWidth

    /** Set attribute height
     *
     * @param height
     */
    public synchronized void setHeight (Integer height) {
        setAttributeValue ("height", height, false);
    } // setHeight

    /** Get attribute height
     *
     * @return height
     */
    public synchronized Integer getHeight () {
        return (Integer) getAttributeValue ("height", false);
    } // getHeight

    /** {@inheritDoc}
     */
    public boolean contains (Point p) {
        // The coordinates are unboxed to int. A null point or unset x or y throws
        // NullPointerException.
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
        // The centre and size become the bounding box. Centre (10, 20) with width 8 and height 4
        // gives x 6, y 18, width 8 and height 4. The halving is done in double, so odd sizes give
        // half-unit corners.
        return new Ellipse2D.Double (getCentre ().getX ().doubleValue () - getWidth ().doubleValue () / 2.0, getCentre ().getY ().doubleValue () - getHeight ().doubleValue () / 2.0, getWidth ().doubleValue (), getHeight ().doubleValue ());
    } // getEllipse

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        info = new InstanceInfo (this);
        info.add (super.toString ());
        info.add (", ");
        info.addAttribute ("centre", getCentre ());
        info.addAttribute ("width", getWidth ());
        info.addAttribute ("height", getHeight ());
        return info.toString ();
    } // toString

} // Ellipse
