/*
 * Keeps the fiAcntRecStatement it was built with and frees it through dispose when the watched
 * window closes, with no other cleanup.
 */
package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecStatement window when its permission notice is closed.
 */
class FiAcntRecStatementMessageWindowListener extends WindowAdapter {

    final fiAcntRecStatement statement;

    FiAcntRecStatementMessageWindowListener(fiAcntRecStatement statement) {
        this.statement = statement;
    }

    public void windowClosing(WindowEvent we) {
        statement.dispose();
    }
}
