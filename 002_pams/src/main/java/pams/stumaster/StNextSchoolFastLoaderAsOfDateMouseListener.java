/*
 * Handles presses on the as-of date field of the shared stNextSchoolFastLoader, whose enabled
 * state is driven by the active-only checkbox action.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

/**
 * Mouse press on the as-of date field opens the date picker only while the field is enabled; a
 * disabled field is reset to a white background.
 */
class StNextSchoolFastLoaderAsOfDateMouseListener extends MouseAdapter {
	/**
	 * The setup dialog that is handed to showDate together with the date field.
	 */
	final JDialog setupDial;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderAsOfDateMouseListener(stNextSchoolFastLoader loader, JDialog setupDial) {
		this.loader = loader;
		this.setupDial = setupDial;
	}


	public void mousePressed(MouseEvent me) {
		try {
			// Red is set before the enabled check, so a disabled field flashes red and is then
			// reset to white.
			this.loader.asOfDateT.setBackground(Color.red);
			if (this.loader.asOfDateT.isEnabled()) {
				// When the field is enabled it stays red, and showDate receives the field itself.
				this.loader.showDate(this.loader.asOfDateT, this.setupDial);
			 
			} else {
				this.loader.asOfDateT.setBackground(Color.white);
			}
		} catch (Exception asofdateboxaction) {
			// Any exception is printed with its stack trace and is not rethrown.
			System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
			asofdateboxaction.printStackTrace();
		}
	}
}
