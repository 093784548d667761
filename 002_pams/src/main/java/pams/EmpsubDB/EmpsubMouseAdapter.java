/*
 * Holds an EmpsubDB reference as a mouse listener whose release handler takes no action.
 */
package pams.EmpsubDB;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class EmpsubMouseAdapter extends MouseAdapter {
    private EmpsubDB database;
    public EmpsubMouseAdapter(EmpsubDB db) {
        database = db;
    }

    public void mouseReleased(MouseEvent e) {
    }
    private int rightClickCount = 0;
}
