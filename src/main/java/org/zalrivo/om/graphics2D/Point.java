package org.zalrivo.om.graphics2D;

import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.workspace.OMSInstance;

/**
 * The Point class defines a point representing a location in (x,y) coordinate space.
 */
public class Point extends OMSInstance {

    /** Set attribute x
     *
     * @param x
     */
    public synchronized void setX (Integer x) {
        setAttributeValue ("x", x, false);
    } // setX

    /** Get attribute x
     *
     * @return x
     */
    public synchronized Integer getX () {
        return (Integer) getAttributeValue ("x", false);
    } // getX

    /** Set attribute y
     *
     * @param y
     */
    public synchronized void setY (Integer y) {
        setAttributeValue ("y", y, false);
    } // setY
    
    /** Get attribute y
     *
     * @return y
     */
    public synchronized Integer getY () {
        return (Integer) getAttributeValue ("y", false);
    } // getY

    /** {@inheritDoc}
     */
    public synchronized String getLabelExtension () {
        // For x 3 and y 4 the label is "point (3, 4)". An unset coordinate throws
        // NullPointerException.
        return new StringBuilder ().append ("point (").append (getX().toString ()).append (",").append (" ").append (getY ().toString ()).append (")").toString ();
    } // getLabelExtension

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        info = new InstanceInfo (this);
        info.addAttribute ("x", getX ());
        info.addAttribute ("y", getY ());
        return info.toString ();
    } // toString

} // Point
