/*
 * Stand-in for the scanner library's exception class (com.asprise.util.jtwain), which part
 * 003_jtwain uses but does not hold and no registry serves.
 */
package com.asprise.util.jtwain;

public class JTwainException extends Exception {
    private static final long serialVersionUID = 1L;

    public JTwainException(String message) {
        super(message);
    }
}
