package pams.stumaster;

import java.util.Vector;

import pams.misc.miscTableHide;

/**
 * Read-only table model of the rows shown (an Object[][] under the headers), whose columns can be
 * hidden from the view menu.
 */
class hroomcounsStuModel extends miscTableHide {

	/**
	 * The rows and headers go straight to miscTableHide; this class adds nothing.
	 */
	public hroomcounsStuModel(Object[][] obj, Vector headers) {
		super(obj, headers);
	}
}
