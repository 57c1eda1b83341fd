package org.zalrivo.om.exception;

/**
 * Every constructor ends in the four-argument form below. Class name, method name, message or
 * cause left out are passed on to OMException as null.
 */
public class InvalidArgumentException extends OMException {

    /** Constructor
     */
    public InvalidArgumentException () {
        this (null, null, null, null);
    } // InvalidArgumentException

    /** Constructor
     *
     * @param throwable
     */
    public InvalidArgumentException (Throwable throwable) {
        this (null, null, null, throwable);
    } // InvalidArgumentException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     */
    public InvalidArgumentException (String className, String methodName, String message) {
        this (className, methodName, message, null);
    } // InvalidArgumentException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     * @param throwable
     */
    public InvalidArgumentException (String className, String methodName, String message, Throwable throwable) {
        super (className, methodName, message, throwable);
    } // InvalidArgumentException

} // InvalidArgumentException
