/*
 * Passes the report frame's closing event on to its exitForm method and ignores every other window
 * event.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ReportsfSER2WindowListener extends WindowAdapter {

        ReportsfSER2WindowListener(reportsfSER2 output) {
            outer = output;
        }

        @Override
        public void windowClosing(WindowEvent evt) {
            // Sends the window-closing event to the report frame's own exitForm handler.
            outer.exitForm(evt);
        }

        final reportsfSER2 outer;
    }
