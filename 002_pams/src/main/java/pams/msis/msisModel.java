package pams.msis;

import java.util.Vector;

import pams.sped.defTableModel;

/**
 * The read-only model of the msMissingMsis table (see pams.sped.defTableModel).
 */
class msisModel extends defTableModel {

	msisModel(Object[][] data, Vector headers) {
		// Passes rows and headers unchanged to defTableModel.
		super(data, headers);
	}
}
