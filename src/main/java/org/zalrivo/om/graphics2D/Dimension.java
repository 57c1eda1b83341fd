package org.zalrivo.om.graphics2D;

import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.workspace.OMSInstance;

/**
 * The Dimension class encapsulates the width and height (the dimension) of a component in a single
 * object.
 */
public class Dimension extends OMSInstance {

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

    /** {@inheritDoc}
     */
    public synchronized String getLabelExtension () {
        // The label puts width first, so width 640 and height 480 give "[640, 480]". Both must be
        // set.
        return new StringBuilder ().append ("[").append (getWidth ().toString ()).append (",").append (" ").append (getHeight ().toString ()).append ("]").toString ();
    } // getLabelExtension

    /** Convert to java dimension
     *
     * @return java dimension
     */
    public synchronized java.awt.Dimension toJava () {
        // An unset width or height throws NullPointerException when unboxed here.
        return new java.awt.Dimension (getWidth ().intValue (), getHeight ().intValue ());
    } // toJava

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        info = new InstanceInfo (this);
        info.addAttribute ("width", getWidth ());
        info.addAttribute ("height", getHeight ());
        return info.toString ();
    } // toString

} // Dimension
