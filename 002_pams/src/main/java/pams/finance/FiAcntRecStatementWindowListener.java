/*
 * On a close request it disposes the fiAcntRecStatement it holds, and runs no other cleanup first.
 */
package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecStatement window when it is closed.
 */
class FiAcntRecStatementWindowListener extends WindowAdapter {

    final fiAcntRecStatement statement;

    FiAcntRecStatementWindowListener(fiAcntRecStatement statement) {
        this.statement = statement;
    }

    public void windowClosing(WindowEvent we) {
        statement.dispose();
    }
}
