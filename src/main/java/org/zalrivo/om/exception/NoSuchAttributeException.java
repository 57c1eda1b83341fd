package org.zalrivo.om.exception;

/**
 * The shorter constructors delegate to the four-argument one. Arguments they lack, whether class
 * name, method name, message or cause, are passed as null.
 */
public class NoSuchAttributeException extends OMException {

    /** Constructor
     */
    public NoSuchAttributeException () {
        this (null, null, null, null);
    } // NoSuchAttributeException

    /** Constructor
     *
     * @param throwable
     */
    public NoSuchAttributeException (Throwable throwable) {
        this (null, null, null, throwable);
    } // NoSuchAttributeException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     */
    public NoSuchAttributeException (String className, String methodName, String message) {
        this (className, methodName, message, null);
    } // NoSuchAttributeException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     * @param throwable
     */
    public NoSuchAttributeException (String className, String methodName, String message, Throwable throwable) {
        super (className, methodName, message, throwable);
    } // NoSuchAttributeException

} // NoSuchAttributeException
