/*
 * Pairs a siTensasLunchBox window with its setup dialog, which is kept in the box's field two, and
 * hands teardown to closeAction. windowClosed fires only after the window has been disposed, not
 * when the user clicks close.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiTensasLunchBoxWindowListener extends WindowAdapter {
    final siTensasLunchBox box;

    SiTensasLunchBoxWindowListener(siTensasLunchBox box) {
        this.box = box;
    }

    @Override
    public void windowOpened(WindowEvent we) {
        // The setup dialog is only built once the lunch box window has opened.
        this.box.two = this.box.new setupDialog(this.box);
    }

    @Override
    public void windowClosed(WindowEvent we) {
        // Runs the lunch box's own close handling once its window is closed.
        this.box.closeAction();
    }
}
