package org.zalrivo.om.exception;

import org.zalrivo.exception.GeneralException;

/**
 * This class adds no state, and each constructor hands its arguments unchanged to
 * GeneralException. It has no no-argument constructor, so subclasses pass explicit nulls instead.
 */
public class OMException extends GeneralException {

    /** Constructor
     *
     * @param throwable
     */
    public OMException (Throwable throwable) {
        super (throwable);
    } // OMException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     */
    public OMException (String className, String methodName, String message) {
        super (className, methodName, message);
    } // OMException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     * @param throwable
     */
    public OMException (String className, String methodName, String message, Throwable throwable) {
        super (className, methodName, message, throwable);
    } // OMException

} // OMException
