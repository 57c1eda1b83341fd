package org.zalrivo.exception;

/**
 * Thrown by a method that its class does not implement.
 */
public class NotImplementedException extends RuntimeException {

    /** Constructor
     */
    public NotImplementedException () {
        super ();
    } // NotImplementedException

} // NotImplementedException
