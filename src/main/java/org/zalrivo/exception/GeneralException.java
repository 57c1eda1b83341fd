package org.zalrivo.exception;

/**
 * The checked exception that the library's own exceptions extend. Its message names the class and
 * the method where it was raised, followed by the message: "Class.method: message".
 */
public class GeneralException extends Exception {

    /** Constructor
     *
     * @param throwable
     */
    public GeneralException (Throwable throwable) {
        super (throwable);
    } // GeneralException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     */
    public GeneralException (String className, String methodName, String message) {
        this (className, methodName, message, null);
    } // GeneralException

    /** Constructor
     *
     * @param className
     * @param methodName
     * @param message
     * @param throwable
     */
    public GeneralException (String className, String methodName, String message, Throwable throwable) {
        super (className + "." + methodName + ": " + message, throwable);
    } // GeneralException

} // GeneralException
