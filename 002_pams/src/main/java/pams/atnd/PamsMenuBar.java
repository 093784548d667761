/*
 * Builds four empty menus, File, Edit, User and Terms of Service, on an inner menu bar, then adds
 * that whole inner bar to this one as a single component, so the menus sit one level down. The
 * constructor replaces the menus made by the field initializers.
 */
package pams.atnd;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class PamsMenuBar extends JMenuBar {

    private JMenuBar pamsAtJMB = new JMenuBar();
    private JMenu pamsAtFile = new JMenu();
    private JMenu pamsAtEdit = new JMenu();
    private JMenu pamsAtUser = new JMenu();
    private JMenu pamsAtTOS = new JMenu();
    
    public PamsMenuBar() {

	pamsAtJMB = new JMenuBar();
	pamsAtFile = new JMenu("File");
	pamsAtEdit = new JMenu("Edit");
	pamsAtUser = new JMenu("User");
	pamsAtTOS = new JMenu("Terms of Service");
	
	pamsAtJMB.add(pamsAtFile);
	pamsAtJMB.add(pamsAtEdit);
	pamsAtJMB.add(pamsAtUser);
	pamsAtJMB.add(pamsAtTOS);
	add(pamsAtJMB);
    }

}
