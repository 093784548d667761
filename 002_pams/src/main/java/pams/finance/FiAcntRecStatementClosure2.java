package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecStatement window when its permission notice is closed.
 */
class FiAcntRecStatementClosure2 extends WindowAdapter {

    final fiAcntRecStatement statement;

    FiAcntRecStatementClosure2(fiAcntRecStatement statement) {
        this.statement = statement;
    }

    public void windowClosing(WindowEvent we) {
        // Closing the notice disposes the statement window, not only the notice itself.
        statement.dispose();
    }
}
