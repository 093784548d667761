package pams.sched;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;

public class scBlockQuickLoad extends JFrame implements Runnable {

	private JTable resoTbl;
	private JTable rosterTbl;
	private JTable blocksHTbl;

	private class blkquickloadBlockHTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		/**
		 * The row count is fixed when the model is built and is not read from obj. Rows added to
		 * obj later stay hidden until a new model is made, and a count larger than obj makes
		 * getValueAt throw.
		 */
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadBlockHTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for block header table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			// Each element of obj must be a Vector holding at least numColsI values.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * A Vector argument replaces the whole row at myRowI. Any other type makes the cast throw,
		 * and control passes to the catch below, which treats the value as a single cell.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					// Only column myColI is reported as updated, even though the whole row object
					// was swapped. Listeners that care about other columns of this row will not be
					// told they changed.
					fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"block header table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					
					String qblknoS = "";
					String qgdS = "";
					String qloadS = "";
					String qhmroomS = "";
					String qblknameS = "";
					String qhmroomnumS = "";
					String qdescS = "";
					String qdistS = "";
					String qschS = "";
					// Each field takes the new value if it is the edited column, and otherwise the
					// row's current value. A current value that is null throws on toString and
					// ends the whole edit.
					if (myColI == gettablecolnumbyheadname("BLK", blocksHTbl)) {
						qblknoS = newValS;
					} else {
						qblknoS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLK", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", blocksHTbl)) {
						qgdS = newValS;
					} else {
						qgdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("LD", blocksHTbl)) {
						qloadS = newValS;
					} else {
						qloadS = ((getValueAt(myRowI, gettablecolnumbyheadname("LD", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("HMRM", blocksHTbl)) {
						qhmroomS = newValS;
					} else {
						qhmroomS = ((getValueAt(myRowI, gettablecolnumbyheadname("HMRM", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("BLK NAME", blocksHTbl)) {
						qblknameS = newValS;
					} else {
						qblknameS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLK NAME", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("HRM #", blocksHTbl)) {
						qhmroomnumS = newValS;
					} else {
						qhmroomnumS = ((getValueAt(myRowI, gettablecolnumbyheadname("HRM #", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl)) {
						qdescS = newValS;
					} else {
						qdescS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("DIST", blocksHTbl)) {
						qdistS = newValS;
					} else {
						qdistS = ((getValueAt(myRowI, gettablecolnumbyheadname("DIST", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("SCH", blocksHTbl)) {
						qschS = newValS;
					} else {
						qschS = ((getValueAt(myRowI, gettablecolnumbyheadname("SCH", blocksHTbl))).toString());
					}
					
					// The order these are added becomes the row's column order. It must match the
					// order of the headers, or values land under the wrong header.
					tempRowV.addElement(qblknoS);
					tempRowV.addElement(qgdS);
					tempRowV.addElement(qloadS);
					tempRowV.addElement(qhmroomS);
					tempRowV.addElement(qblknameS);
					tempRowV.addElement(qhmroomnumS);
					tempRowV.addElement(qdescS);
					tempRowV.addElement(qdistS);
					tempRowV.addElement(qschS);
					// This call recurses with a Vector, so it takes the whole-row path above and
					// fires the change event.
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e2) {
					System.out.println("Exception e2 in 'setValueAt' of obsTable is:  " + e2);
				}
			}
		}

		public Class getColumnClass(int col) {
			// Every column is declared as String, so the table uses its plain text renderer and
			// sorting for all cells.
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// A null or empty header shows as a blank column name instead of failing in the
			// renderer.
			String s = (String)h.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}
	}//end of blkquickloadBlockHTblModel

	private class blkquickloadrosterTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadrosterTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for roster table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * Same two-path rule as the block header model. A Vector replaces the row, and a String
		 * edits one cell by rebuilding the row.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"roster table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					String qsidnoS = "";
					String qgdS = "";
					String qnameS = "";
					// The lookup uses rosterTbl's headers, so this model must be the one attached
					// to rosterTbl for the column numbers to match.
					if (myColI == gettablecolnumbyheadname("SIDNO", rosterTbl)) {
						qsidnoS = newValS;
					} else {
						qsidnoS = ((getValueAt(myRowI, gettablecolnumbyheadname("SIDNO", rosterTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("NAME", rosterTbl)) {
						qnameS = newValS;
					} else {
						qnameS = ((getValueAt(myRowI, gettablecolnumbyheadname("NAME", rosterTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", rosterTbl)) {
						qgdS = newValS;
					} else {
						qgdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", rosterTbl))).toString());
					}
					// Rows are rebuilt as SIDNO, NAME, GD, and this must follow the header order
					// given to the constructor.
					tempRowV.addElement(qsidnoS);
					tempRowV.addElement(qnameS);
					tempRowV.addElement(qgdS);
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e3) {
					System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
				}
			}
		}//end of setValueAt method

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// Null headers become empty. Headers are also trimmed, so padding in the header data
			// never shows in the column title.
			String s = (String)h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}//end of blkquickloadrosterTblModel

	private class blkquickloadsingleTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadsingleTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for resource table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * Same two-path rule again, here for the resource table. A Vector replaces the row, and a
		 * String edits one cell.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"resource table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					String teaS = "";
					String idS = "";
					String crsS = "";
					String s1S = "";
					String s2S = "";
					String s3S = "";
					String s4S = "";
					String pdS = "";
					String rmS = "";
					String npS = "";
					String gdS = "";
					String sectS = "";
					String c1S = "";
					String c2S = "";
					String c3S = "";
					String c4S = "";
					String objfuncS = "";
					String stdS = "";
					// Column numbers are looked up on resoTbl's headers, so this model only
					// rebuilds rows correctly when it backs resoTbl.
					if (myColI == gettablecolnumbyheadname("TEACHER", resoTbl)) {
						teaS = newValS;
					} else {
						teaS = ((getValueAt(myRowI, gettablecolnumbyheadname("TEACHER", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("ID", resoTbl)) {
						idS = newValS;
					} else {
						idS = ((getValueAt(myRowI, gettablecolnumbyheadname("ID", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("COURSE", resoTbl)) {
						crsS = newValS;
					} else {
						crsS = ((getValueAt(myRowI, gettablecolnumbyheadname("COURSE", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S1", resoTbl)) {
						s1S = newValS;
					} else {
						s1S = ((getValueAt(myRowI, gettablecolnumbyheadname("S1", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S2", resoTbl)) {
						s2S = newValS;
					} else {
						s2S = ((getValueAt(myRowI, gettablecolnumbyheadname("S2", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S3", resoTbl)) {
						s3S = newValS;
					} else {
						s3S = ((getValueAt(myRowI, gettablecolnumbyheadname("S3", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S4", resoTbl)) {
						s4S = newValS;
					} else {
						s4S = ((getValueAt(myRowI, gettablecolnumbyheadname("S4", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("PD", resoTbl)) {
						pdS = newValS;
					} else {
						pdS = ((getValueAt(myRowI, gettablecolnumbyheadname("PD", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("RM", resoTbl)) {
						rmS = newValS;
					} else {
						rmS = ((getValueAt(myRowI, gettablecolnumbyheadname("RM", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("NP", resoTbl)) {
						npS = newValS;
					} else {
						npS = ((getValueAt(myRowI, gettablecolnumbyheadname("NP", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", resoTbl)) {
						gdS = newValS;
					} else {
						gdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("SECT", resoTbl)) {
						sectS = newValS;
					} else {
						sectS = ((getValueAt(myRowI, gettablecolnumbyheadname("SECT", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C1", resoTbl)) {
						c1S = newValS;
					} else {
						c1S = ((getValueAt(myRowI, gettablecolnumbyheadname("C1", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C2", resoTbl)) {
						c2S = newValS;
					} else {
						c2S = ((getValueAt(myRowI, gettablecolnumbyheadname("C2", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C3", resoTbl)) {
						c3S = newValS;
					} else {
						c3S = ((getValueAt(myRowI, gettablecolnumbyheadname("C3", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C4", resoTbl)) {
						c4S = newValS;
					} else {
						c4S = ((getValueAt(myRowI, gettablecolnumbyheadname("C4", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("OBJFUNC", resoTbl)) {
						objfuncS = newValS;
					} else {
						objfuncS = ((getValueAt(myRowI, gettablecolnumbyheadname("OBJFUNC", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("STD", resoTbl)) {
						stdS = newValS;
					} else {
						stdS = ((getValueAt(myRowI, gettablecolnumbyheadname("STD", resoTbl))).toString());
					}
					// These eighteen values are added in header order, from TEACHER through STD. A
					// row with fewer columns makes the lookups above fail, and then the edit is
					// only logged.
					tempRowV.addElement(teaS);
					tempRowV.addElement(idS);
					tempRowV.addElement(crsS);
					tempRowV.addElement(s1S);
					tempRowV.addElement(s2S);
					tempRowV.addElement(s3S);
					tempRowV.addElement(s4S);
					tempRowV.addElement(pdS);
					tempRowV.addElement(rmS);
					tempRowV.addElement(npS);
					tempRowV.addElement(gdS);
					tempRowV.addElement(sectS);
					tempRowV.addElement(c1S);
					tempRowV.addElement(c2S);
					tempRowV.addElement(c3S);
					tempRowV.addElement(c4S);
					tempRowV.addElement(objfuncS);
					tempRowV.addElement(stdS);
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e3) {
					System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
				}
			}
		}//end of setValueAt method

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// Null headers become empty strings and all headers are trimmed before display.
			String s = (String)h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}//end of blkquickloadsingleTblModel
}
