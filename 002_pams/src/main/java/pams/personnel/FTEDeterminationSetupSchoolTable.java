/*
 * JTable built directly from row and column vectors and tied to its setup dialog; every cell
 * refuses editing, so users can select rows but not change values.
 */
package pams.personnel;

import java.util.Vector;

import javax.swing.JTable;

/**
 * Read-only table bound to a setup dialog; every cell refuses editing.
 */
class FTEDeterminationSetupSchoolTable extends JTable{
	FTEDetermination.Setup setup;
	FTEDeterminationSetupSchoolTable (FTEDetermination.Setup setup_, Vector rowData, Vector columnNames){
		super (rowData, columnNames);
		setup = setup_;
	}
	public boolean isCellEditable (int r, int c){
		return false;
	}
}
