/*
 * Bound to one peAccufundDemoExport at construction. When the user closes that window, it runs the
 * export's closeall and then hides and disposes it, all on the event thread.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, this lets the export release its resources through closeall before it is hidden
 * and disposed.
 */
class PeAccufundDemoExportWindowListener extends WindowAdapter {

    final peAccufundDemoExport demo;

    PeAccufundDemoExportWindowListener(peAccufundDemoExport export) {
        this.demo = export;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // closeall runs first, while the window is still present, and only then is it hidden and
        // disposed.
        demo.closeall();
        demo.setVisible(false);
        demo.dispose();
    }
}
