/*
 * Empty dialog whose constructor only calls JDialog's default constructor.
 */
package pams.grades;

import javax.swing.JDialog;

public class grAttendanceRollbook extends JDialog{
    public grAttendanceRollbook(){
        super();
    }
}
