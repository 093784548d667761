package pams.msis;

import java.util.Vector;

import pams.sped.defTableModel;

/**
 * The read-only model of the msMissingSched table (see pams.sped.defTableModel).
 */
class mschModel extends defTableModel {

	mschModel(Object[][] data, Vector headers) {
		// Passes rows and headers unchanged to defTableModel.
		super(data, headers);
	}
}
