package org.zalrivo.om.exception;

/**
 * All constructors chain into the four-argument one. Any class name, method name, message or cause
 * that is not given reaches OMException as null.
 */
public class InstanceNotFoundException extends OMException {

    /** Constructor
     */
    public InstanceNotFoundException () {
        this (null, null, null, null);
    } // InstanceNotFoundException

    /** Constructor
     *
     * @param throwable
     */
    public InstanceNotFoundException (Throwable throwable) {
        this (null, null, null, throwable);
    } // InstanceNotFoundException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     */
    public InstanceNotFoundException (String className, String methodName, String message) {
        this (className, methodName, message, null);
    } // InstanceNotFoundException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     * @param throwable
     */
    public InstanceNotFoundException (String className, String methodName, String message, Throwable throwable) {
        super (className, methodName, message, throwable);
    } // InstanceNotFoundException

} // InstanceNotFoundException
