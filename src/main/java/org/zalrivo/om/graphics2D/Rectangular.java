package org.zalrivo.om.graphics2D;

/**
 * Width and height can be set one at a time, or together through one Dimension instance.
 */
public interface Rectangular {

    /** Set width
     *
     * @param width
     */
    public void setWidth (Integer width );

    /** Get width
     *
     * @return width
     */
    public Integer getWidth ();

    /** Set height
     *
     * @param height
     */
    public void setHeight (Integer height);

    /** Get height
     *
     * @return height
     */
    public Integer getHeight ();

    /** Set size
     *
     * @param size
     */
    public void setSize (Dimension size);

    /** Get size
     *
     * @return size
     */
    public Dimension getSize ();

} // Rectangular
