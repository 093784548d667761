/*
 * Reuses the skip count dialog with a read-only text field of comma separated school codes in
 * place of the single school combo. The superclass constructor calls addSchoolField, and later
 * selectedSchools, so these overrides decide the form row and the schools counted; each edit of
 * the field reloads the end dates from the first school listed.
 */
package pams.misc;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pams.Master;

/**
 * The skip count of miscSTMKRC over several schools at once: the schools are picked from a list
 * (click the School field) instead of chosen one at a time.
 */
public class miscCaddoKRC extends miscSTMKRC {

	/** The picked school codes, comma separated. */
	JTextField SchoolC;

	public miscCaddoKRC(Master m) {
		super(m);
	}

	/**
	 * SchoolC is assigned while the superclass constructor runs; an initializer on the field would
	 * reset it after super returns.
	 */
	void addSchoolField() {
		SchoolC = new JTextField(20);
		SchoolC.setEditable(false);
		SchoolC.addMouseListener(new MiscCaddoKRCSchoolMouseListener(this));
		SchoolC.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
			public void insertUpdate(javax.swing.event.DocumentEvent e) { GetMPEndDates(); }
			public void removeUpdate(javax.swing.event.DocumentEvent e) { GetMPEndDates(); }
			public void changedUpdate(javax.swing.event.DocumentEvent e) { }
		});
		fieldsP.add(new JLabel("Schools (click to choose)"));
		fieldsP.add(SchoolC);
	}

	/**
	 * Returns an empty Vector until SchoolC exists, so GetMPEndDates then clears the end dates and
	 * returns.
	 */
	Vector selectedSchools() {
		Vector v = new Vector();
		if (SchoolC == null)
			return v;
		StringTokenizer st = new StringTokenizer(SchoolC.getText(), ",");
		// "101, 205" gives ["101", "205"].
		while (st.hasMoreTokens())
			v.add(st.nextToken().trim());
		return v;
	}
}
