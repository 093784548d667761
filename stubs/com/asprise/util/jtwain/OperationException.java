/*
 * Stand-in for the scanner library's exception class (com.asprise.util.jtwain), which part
 * 003_jtwain names in its throws clauses but does not hold and no registry serves.
 */
package com.asprise.util.jtwain;

public class OperationException extends JTwainException {
    private static final long serialVersionUID = 1L;

    public OperationException(String message) {
        super(message);
    }
}
