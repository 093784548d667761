package pams.sped;

import java.util.Vector;

/**
 * The read-only model of the JSPED cross check table (see defTableModel).
 */
class MyDateModel extends defTableModel {

	MyDateModel(Object[][] data, Vector headers) {
		super(data, headers);
	}
}
