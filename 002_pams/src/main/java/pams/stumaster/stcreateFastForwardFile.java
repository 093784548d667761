package pams.stumaster;

import javax.swing.JTable;

/**
 * Writes the Fast Forward list to its file: every column of the table quoted, one line a row,
 * as the photo file is written.
 */
public class stcreateFastForwardFile extends stcreatePhotoFile {

	/**
	 * Passes table and list unchanged to stcreatePhotoFile; nothing is overridden.
	 */
	public stcreateFastForwardFile(JTable table, String list) {
		super(table, list);
	}
}
