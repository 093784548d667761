package pams.sched;
import PamsCoreLib.misc.miscGetSponsorSchools;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scRequestAudit extends JFrame implements Runnable {

	Master myMaster;

	DataLink dlink;

	String myDistS;

	String myYearS;

	String origSchS;

	String userDistS;

	/**
	 * Setup dialog for choosing a year, district and school, with a table of course transcript
	 * groups to select.
	 */
	class setupDialog extends JDialog {

		PAMSComboBox yearCB = new PAMSComboBox();

		PAMSComboBox distCB = new PAMSComboBox(getDists());

		PAMSComboBox schoolCB = new PAMSComboBox();

		JTable coreCatTable;

		String mDistS = "";

		String mYearS = "";

		showDialog mDialog;

		Master mMaster;

		Vector getCategories() {

			Vector catsV = new Vector(1, 1);

			try {

				TreeMap transGroupsTM = new TreeMap();

				transGroupsTM = mMaster.getCodeReader().getCodes(mMaster.getCodeReader().getDBCode("cogroup"), true);

				// A null code map gives an empty list rather than an error.
				if (transGroupsTM == null) {
					System.out.println("employeeAbsenceCodesFor is null");
					return catsV;
				}

				Iterator it = transGroupsTM.keySet().iterator();

				while (it.hasNext()) {

					Object obj = new Object();

					obj = it.next();

					String[] tstr1 = (String[]) (String[]) transGroupsTM.get(obj);

					String tmp = tstr1[0];

					if (tmp == null) {
						tmp = "";
					}

					tmp = tmp.trim();

					if (!tmp.equals("")) {
						Vector vecV = new Vector(1, 1);
						vecV.addElement("No");
						vecV.addElement(tmp);
						catsV.addElement(vecV);
					}

				}

				if (catsV == null) {
					catsV = new Vector(1, 1);
				}

			} catch (Exception ex) {
				// Any failure is shown to the user and the rows gathered so far are still
				// returned.
				mDialog = new showDialog(getContentPane(), "Unable to get course transcript groups", true);
				System.out.println("Exception is: " + ex + " - unable to get transGroupsTM in 'getCategories'");

			}

			return catsV;

		}

		PAMSComboBox getYears() {

			PAMSComboBox tempBox = new PAMSComboBox();

			// Takes the first two characters of the selected year as a two-digit start year, e.g.
			// "2425" gives 24; this throws if mYearS is shorter than two characters or not
			// numeric.
			int lastyr = Integer.parseInt(mYearS.substring(0, 2));
			// Start years below 12 are lifted by 100 so that subtracting 12 below stays
			// non-negative, e.g. 05 becomes 105 and then 93.
			if (lastyr < 12) {
				lastyr = lastyr + 100;
			}

			// The list begins twelve years before the current start year and runs 15 years, so it
			// ends two years past the current one.
			lastyr = lastyr - 12;

			for (int a = 0; a < 15; a++) {
				// Wraps the century back into 0..99 once the walk passes 99, e.g. 99 is followed
				// by 00.
				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();

				// Left-pads to two digits so that year 5 shows as "05".
				for (int b = yearLen; b < 2; b++) {
					stuyear = "0" + stuyear;
				}

				// The end year wraps on its own, so start year 99 yields "9900".
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();

				for (int b = yearLen; b < 2; b++) {
					stunyear = "0" + stunyear;
				}
				// Each item is the start and end years joined as four digits, e.g. 24 and 25 give
				// "2425".
				stuyear = stuyear + stunyear;

				tempBox.addItem(stuyear);

				lastyr++;
			}

			PAMSComboBox tempBox2 = new PAMSComboBox();

			int num = tempBox.getItemCount();
			num--;

			// Copies the items in reverse so the newest year comes first; the loop stops before
			// index 0, so the oldest year never reaches tempBox2.
			for (int a = num; a > 0; a--) {

				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());

			}

			// Preselects the current year; if mYearS is not among the built items, the selection
			// is left as it was.
			tempBox2.setSelectedItem(mYearS);

			return tempBox2;

		}

		/**
		 * Lists every distinct district in the sponsor table, trimmed; a failure shows a dialog
		 * and returns whatever was collected.
		 */
		Vector getDists() {
			Vector distV = new Vector(1, 1);
			try {
				String mDistS = "";
				String queryS = "select distinct spdistrict from sponsor order by spdistrict";

				ResultSet resSysfileRS = null;
				try {

					resSysfileRS = dlink.executeQuery(queryS, false);

				} catch (Exception rsEx) {
					rsEx.printStackTrace();

					mDialog = new showDialog(getContentPane(),
							"Unable to get districts from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
					return distV;
				}

				try {
					if (resSysfileRS != null) {
						// first() returns false on an empty result, so no rows are read and the
						// list stays empty.
						if (resSysfileRS.first()) {
							do {
								mDistS = resSysfileRS.getString("spdistrict");
								if (mDistS == null) {
									mDistS = "";
								}
								mDistS = mDistS.trim();
								distV.addElement(mDistS);
							} while (resSysfileRS.next());
						}
					}

				} catch (Exception processRSEx) {
					processRSEx.printStackTrace();
					mDialog = new showDialog(getContentPane(),
							"Unable to get districts for selection.\nContact your system administrator !!!");
				}

			} catch (Exception e) {
				e.printStackTrace();
				mDialog = new showDialog(getContentPane(),
						"Unable to get district numbers.\nContact your system administrator !!!");
			}
			return distV;
		}

		// method for getting schools
		Vector getSchools(String iorigSchS) {

			Vector schoolsV = new Vector(1, 1);
			try {

				String nextSchNumS = "";

				String mySchYrS = "";

				try {
					mySchYrS = (String) yearCB.getSelectedItem();
				} catch (Exception getyr) {
					getyr.printStackTrace();
				}
				if (mySchYrS == null) {
					mySchYrS = "";
				}
				mySchYrS = mySchYrS.trim();

				// A blank year or district selection falls back to the outer frame's own year and
				// district.
				if (mySchYrS.equals("")) {
					mySchYrS = myYearS;
				}

				String userDistS = "";

				try {
					userDistS = (String) distCB.getSelectedItem();
				} catch (Exception getyr) {
					getyr.printStackTrace();
				}
				if (userDistS == null) {
					userDistS = "";
				}
				userDistS = userDistS.trim();

				if (userDistS.equals("")) {
					userDistS = myDistS;
				}

				// The year and district are placed straight into the query text.
				String queryS = "select distinct spschool from sponsor where spyear='" + mySchYrS
						+ "' and spdistrict = '" + userDistS + "' ";

				queryS = queryS + " order by spschool";

				ResultSet resSponsorRdbRS = null;

				try {

					resSponsorRdbRS = dlink.executeQuery(queryS, false);

				} catch (Exception rsEx) {

					rsEx.printStackTrace();

					mDialog = new showDialog(getContentPane(),
							"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
					return schoolsV;
				}

				try {
					if (resSponsorRdbRS != null) {
						if (resSponsorRdbRS.first()) {
							do {

								nextSchNumS = resSponsorRdbRS.getString("spschool");
								if (nextSchNumS == null) {
									nextSchNumS = "";
								}
								nextSchNumS = nextSchNumS.trim();

								// School "700" sees every school in the district, including blank
								// numbers; any other school sees only its own number.
								if (origSchS.equals("700")) {
									schoolsV.addElement(nextSchNumS);

								} else {
									if (!nextSchNumS.equals("")) {
										if (nextSchNumS.equals(origSchS)) {
											schoolsV.addElement(nextSchNumS);
										}
									}
								}

							} while (resSponsorRdbRS.next());
						}
					}

					try {
						resSponsorRdbRS.close();
					} catch (Exception m) {
					}

				} catch (Exception processRSEx) {
					mDialog = new showDialog(getContentPane(),
							"Unable to get schools for selection.\nContact your system administrator !!!");
					System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");

					try {
						resSponsorRdbRS.close();
					} catch (Exception m) {
					}

				}
			} catch (Exception e) {

				mDialog = new showDialog(getContentPane(),
						"Unable to get school numbers.\nContact your system administrator !!!");
				System.out.println("Exception e is: " + e + " in - getSchools");
			}

			return schoolsV;
		}

		// method for getting column number from a table given a column header
		// name
		int getColNumByHeadName(String headerS) {

			int nextCol;
			String nextHeaderS;

			try {
				if (headerS == null) {
					headerS = "";
				}
				headerS = headerS.trim();
				if (!headerS.equals("")) {
					try {
						if (coreCatTable.getColumnCount() > 0) {
							for (nextCol = 0; nextCol < coreCatTable.getColumnCount(); nextCol++) {

								nextHeaderS = coreCatTable.getColumnName(nextCol);
								if (nextHeaderS == null) {
									nextHeaderS = "";
								}
								nextHeaderS = nextHeaderS.trim();

								if (nextHeaderS.equals(headerS)) {
									return nextCol;
								}
							}

							System.out.println(
									"No matching column was found in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:");
							return -1;

						} else {
							return -1;
						}

					} catch (Exception ee1) {
						System.out.println(
								"Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:\n exception is: \n"
										+ ee1);
						return -1;
					}
				} else {
					return -1;
				}

			} catch (Exception ee) {
				System.out.println(
						"Unable to get the column number in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:\n exception is: \n"
								+ ee);
				return -1;
			}
		}

		// inner class for 'coreGroupsTable' model
		class coreGroupsModel extends AbstractTableModel {

			Vector obj = new Vector(1, 1);

			Vector h = new Vector(1, 1);

			int numRowsI;

			int numColsI;

			public coreGroupsModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {

				obj = dataSource;
				h = headers;

				numRowsI = numTableRows;

				numColsI = numTableCols;
			}

			public boolean isCellEditable(int row, int col) {
				if (col == 0) {
					return true;

				} else {
					return false;
				}

			}

			public int getRowCount() {
				return numRowsI;
			}

			public int getColumnCount() {
				return numColsI;
			}

			// method for getting value at certain row,col
			public Object getValueAt(int row, int col) {

				return ((Vector) obj.elementAt(row)).elementAt(col);

			}

			// method for setting a value in a certain row,col of the table
			public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {

				try {

					// myRowV -> known to be a vector object
					// myColI -> the col number

					// add this row vector to the visible obj vector

					Vector myRowV = new Vector(1, 1);
					myRowV = (Vector) myRowVectorV;

					obj.setElementAt(myRowV, myRowI);

					// tell the world that the content changed
					try {
						fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));

					} catch (Exception e) {
						System.out.println(e);
						System.out.println(
								"Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table");
						return;
					}

				}

				catch (Exception setValueEx) {
					try {

						Vector tempRowV = new Vector(1, 1);

						String newValS = (String) myRowVectorV;

						String mySelect = "";
						String myCourse = "";

						// If the "Select" header is not found, the index is -1 and getValueAt
						// throws, which the outer catch only logs.
						if (myColI == getColNumByHeadName("Select")) {
							mySelect = newValS;
						} else {
							mySelect = getValueAt(myRowI, getColNumByHeadName("Select")).toString();
						}

						if (myColI == getColNumByHeadName("Course Name (Transcript Group)")) {
							myCourse = newValS;
						} else {
							myCourse = getValueAt(myRowI, getColNumByHeadName("Course Name (Transcript Group)"))
									.toString();
						}

						tempRowV.addElement(mySelect);
						tempRowV.addElement(myCourse);

						this.setValueAt(tempRowV, myRowI, myColI);

					} catch (Exception e2) {
						System.out.println("Exception e2 in 'setValueAt' of coreCatTable is:  " + e2);
					}
				}
			}

			public Class getColumnClass(int col) {

				return Object.class;

			}

			public String getColumnName(int col) {
				String colName = null;

				switch (col) {
				case 0:
					colName = "Select";
					break;
				case 1:
					colName = "Course Name (Transcript Group)";
					break;
				default:
					colName = null;
				}
				return colName;
			}
		} // end of AbstractTableModel class

		// method for refreshing school combo box
		void refreshschcombo(String myyrS, String mydistS, String defaultSchS) {
			try {

				if (myyrS == null) {
					myyrS = "";
				}
				myyrS = myyrS.trim();

				if (mydistS == null) {
					mydistS = "";
				}
				mydistS = mydistS.trim();

				if (defaultSchS == null) {
					defaultSchS = "";
				}
				defaultSchS = defaultSchS.trim();

				miscGetSponsorSchools gss = new miscGetSponsorSchools();

				Vector tschsV = gss.readSponsorSchoolNumbers(myMaster.getConnection(), myyrS, mydistS, " order by spschool ",
						true);
				if (tschsV == null) {
					tschsV = new Vector(1, 1);
				}
				gss = null;

				// An empty result gets one blank entry, but blank entries are skipped when the box
				// is filled, so the box can still end up empty.
				if (tschsV.size() < 1) {
					tschsV.addElement("");
				}

				if (schoolCB == null) {
					System.out.println("in method 'refreshschcombo', unable to refresh");
					System.out.println("the combobox b/c it is null");
					return;
				}

				try {
					schoolCB.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  "
							+ clearoldboxlist.toString());
					System.out.println("was trying to remove all school combobox list items");

				}

				for (int tI = 0; tI < tschsV.size(); tI++) {

					String schnoS = tschsV.elementAt(tI).toString();

					if (schnoS == null) {
						schnoS = "";
					}

					schnoS = schnoS.trim();

					if (!schnoS.equals("")) {
						schoolCB.addItem(schnoS);
					}

				}

				try {

					if (!defaultSchS.equals("")) {
						schoolCB.setSelectedItem(defaultSchS);

					} else {
						// On an empty box setSelectedIndex(0) throws, and only the inner catch
						// logs it.
						schoolCB.setSelectedIndex(0);
					}

				} catch (Exception seldefnewgd) {
					System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  "
							+ seldefnewgd.toString());
				}

				schoolCB.repaint();
				schoolCB.revalidate();

			} catch (Exception refreshgdboxes) {
				System.out
						.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes
								.toString());
				System.out.println("was trying to fresh the school box since the user");
				System.out.println("changed the year or district");
			}
			;
		}
		// end of scRequestAudit.setupDialog
	}

	/**
	 * Read-only table model over a Vector of row Vectors; the row and column counts are fixed when
	 * the model is built and do not follow later changes to the data.
	 */
	private class requestAuditModel extends AbstractTableModel {

		Vector obj = new Vector(1, 1);

		Vector h = new Vector(1, 1);

		int numRowsI;

		int numColsI;

		public requestAuditModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {

			obj = dataSource;
			h = headers;

			numRowsI = numTableRows;

			numColsI = numTableCols;
		}

		// method for getting value at certain row,col
		public Object getValueAt(int row, int col) {

			return ((Vector) obj.elementAt(row)).elementAt(col);

		}

		public boolean isCellEditable(int row, int col) {

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		// method for setting a value in a certain row,col of the table
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {

				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}

				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();

				// Column 0 holds a Boolean: only the exact trimmed text "true" gives true, and
				// anything else, null included, gives false.
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}

					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					// Every other column stores the trimmed text of the value, with null stored as
					// "".
					tmpObj = tmpS;
				}

				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				// Edits the row Vector in place, so the caller's data Vector sees the change too.
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				// tell the world that the content changed
				try {

					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("REQUEST TABLE:  Exception in 'setValueAt'. Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {
				setValueEx.printStackTrace();
				System.out.println(
						"REQUEST TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
								+ setValueEx);
			}
		}

		public Class getColumnClass(int col) {
			// The column class comes from row 0, so an empty table or a null cell in row 0 throws
			// here.
			return getValueAt(0, col).getClass();
		}

		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	} 

}
