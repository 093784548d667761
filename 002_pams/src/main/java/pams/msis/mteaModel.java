package pams.msis;

import java.util.Vector;

import pams.sped.defTableModel;

/**
 * The read-only model of the msTeacherSched table (see pams.sped.defTableModel).
 */
class mteaModel extends defTableModel {

	mteaModel(Object[][] data, Vector headers) {
		// Passes rows and headers unchanged to defTableModel.
		super(data, headers);
	}
}
