/*
 * Stand-in for the scanner library's exception class (com.asprise.util.jtwain), which part
 * 003_jtwain uses but does not hold and no registry serves. Thrown when the scanning session
 * is not in the state an operation needs.
 */
package com.asprise.util.jtwain;

public class InvalidStateException extends JTwainException {
    private static final long serialVersionUID = 1L;

    public InvalidStateException(String message) {
        super(message);
    }
}
