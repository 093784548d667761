package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecStatement window when it is closed.
 */
class FiAcntRecStatementClosure extends WindowAdapter {

    final fiAcntRecStatement statement;

    FiAcntRecStatementClosure(fiAcntRecStatement statement) {
        this.statement = statement;
    }

    public void windowClosing(WindowEvent we) {
        // Disposing releases the statement window as it is being closed.
        statement.dispose();
    }
}
