package org.zalrivo.om.graphics2D;

import org.zalrivo.exception.NotImplementedException;
import org.zalrivo.util.InstanceInfo;
import org.xdatabase.om.workspace.OMSInstance;

public class Shape extends OMSInstance {

    /** Does the shape contain point p
     * 
     * @param p
     * @return yes, if contains
     */
    public boolean contains (Point p) {
        // The base class throws. Circle, Ellipse, Polygon, Rectangle and ComplexShape override
        // both contains methods.
        throw new NotImplementedException ();
    } // contains

    /** Does the shape contain point coordinates x,y
     *
     * @param x
     * @param y
     * @return yes, if contains
     */
    public boolean contains (int x, int y) {
        throw new NotImplementedException ();
    } // contains

    /** {@inheritDoc}
     */
    public String toString () {
        InstanceInfo info;

        // The subclasses start their own toString output with this via super.toString().
        info = new InstanceInfo (this);
        return info.toString ();
    } // toString

} // Shape
