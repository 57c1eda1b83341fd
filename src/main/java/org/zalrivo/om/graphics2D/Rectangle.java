package org.zalrivo.om.graphics2D;

import org.zalrivo.util.InstanceInfo;

/**
 * Unlike Circle and Ellipse, the position here is the upper-left corner, not the centre.
 */
public class Rectangle extends Shape {

    /** Set attribute upperLeft
     * 
     * @param upperLeft
     */
    public synchronized void setUpperLeft (Point upperLeft) {
        setAttributeValue ("upperLeft", upperLeft, false);
    } // setUpperLeft

    /** Get attribute upperLeft
     *
     * @return upperLeft
     */
    public synchronized Point getUpperLeft () {
        return (Point) getAttributeValue ("upperLeft", false);
    } // getUpperLeft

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
        return getRectangle ().contains (p.getX ().intValue (), p.getY ().intValue ());
    } // contains

    /** {@inheritDoc}
     */
    public boolean contains (int x, int y) {
        return getRectangle ().contains (x, y);
    } // contains

    /** Get rectangle
     *
     * @return rectangle
     */
    private synchronized java.awt.Rectangle getRectangle () {
        // Upper-left (0, 0) with width 10 and height 5 spans x 0 to 10 and y 0 to 5.
        // java.awt.Rectangle includes the left and top edges but excludes the right and bottom
        // ones, so (10, 2) is outside.
        return new java.awt.Rectangle (getUpperLeft ().getX ().intValue (), getUpperLeft ().getY ().intValue (), getWidth ().intValue (), getHeight ().intValue ());
    } // getRectangle

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        info = new InstanceInfo (this);
        info.add (super.toString ());
        info.add (", ");
        info.addAttribute ("upperLeft", getUpperLeft ());
        info.addAttribute ("width", getWidth ());
        info.addAttribute ("height", getHeight ());
        return info.toString ();
    } // toString

} // Rectangle
