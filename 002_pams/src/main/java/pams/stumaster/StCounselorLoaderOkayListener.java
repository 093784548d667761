/*
 * OK handler of stCounselorLoader that copies the grade, year, district and school selections into
 * the loader, builds the code list with the loader's centralflag, and then closes both setup
 * dialogs.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class StCounselorLoaderOkayListener implements ActionListener
{
	private final JComboBox gradeToBox;
	private final JComboBox gradeFromBox;
	private final stCounselorLoader outer;

	/**
	 * The first combo is the to grade and the second the from grade, so callers must pass them in
	 * that order.
	 */
	StCounselorLoaderOkayListener(final stCounselorLoader outer, final JComboBox gradeToBox, final JComboBox gradeFromBox)
	{
		this.outer = outer;
		this.gradeToBox = gradeToBox;
		this.gradeFromBox = gradeFromBox;
	}

	/**
	 * A selection of null in either grade box throws here, before any other field is set.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		outer.gradeTO = gradeToBox.getSelectedItem().toString();
		outer.gradeFROM = gradeFromBox.getSelectedItem().toString();
		// These selections are cast rather than converted with toString, so a null selection is
		// stored as null.
		outer.schoolYear = (String) outer.year.getSelectedItem();
		outer.DistFROM = (String) outer.distFromC.getSelectedItem();
		outer.scTO = (String) outer.scToC.getSelectedItem();
		outer.scFROM = (String) outer.scFromC.getSelectedItem();
		// All selections are copied into the loader first, because the code list is built from
		// those fields.
		outer.codeList(outer.centralflag);
		// The inner dialog is disposed before the outer one.
		outer.setupDial2.dispose();
		outer.setupDial.dispose();
	}
}
