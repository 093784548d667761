package pams.atnd;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class atStuAtndDaysSelCodes extends JFrame {
	showDialog sd;

	String userYearS;

	Color panelbg;

	Vector schoolsV;

	JCheckBox checkSetupSchSelTo;

	// school select table
	TableSorter setupSchSelTableSorter;

	atStuAtndDaysSetupSchSelModel aSetupSchSelModel;

	JTable setupSchSelTable;

	JPanel setupSchTablePanel;

	JScrollPane setupSchSelScroll;

	// ////////////////////////////////
	// to create school select table
	void createseltable(Container inconCP, boolean testcalBool,
			boolean showmsgBool, Vector inheadersV) {
		try {

			Vector<Vector<Object>> tmptableV = new Vector<Vector<Object>>(1, 1);

			// remove the old scroller if necessary
			if (setupSchSelScroll != null && setupSchTablePanel != null) {
				setupSchTablePanel.remove(setupSchSelScroll);
			}

			// Each element of schoolsV must be a Vector with at least three entries in the order
			// school number, name, district; null entries become blank strings.
			for (int y = 0; y < schoolsV.size(); y++) {

				Vector<Object> colsV = new Vector<Object>(1, 1);
				String tmpschS = "";
				String tmpnameS = "";
				String tmpdistS = "";
				colsV = (Vector<Object>) schoolsV.elementAt(y);

				Object myobj = null;

				myobj = colsV.elementAt(0);

				if (myobj != null)
					tmpschS = myobj.toString();

				myobj = colsV.elementAt(1);
				if (myobj != null)
					tmpnameS = myobj.toString();

				myobj = colsV.elementAt(2);
				if (myobj != null)
					tmpdistS = myobj.toString();

				// Rows with a blank school number are dropped from the table and are never checked
				// against the calendar.
				if (!tmpschS.equals("")) {

					// boolean strings for table
					boolean selBool = true;

					// see if this school is already unchecked on the school
					// selection table

					if (setupSchSelTable != null
							&& setupSchSelTable.getModel().getRowCount() > 0) {

						// Checkbox states from the previous table are carried over by matching
						// school number (column 1), so a rebuild keeps a school unchecked only if
						// the old model's row had the literal "false"; any other value, including
						// a new school, starts checked.
						for (int sI = 0; sI < setupSchSelTable.getModel()
								.getRowCount(); sI++) {

							String tschS = setupSchSelTable.getModel()
									.getValueAt(sI, 1).toString();

							if (tschS == null)
								tschS = "";

							tschS = tschS.trim();

							if (!tschS.equals("") && tschS.equals(tmpschS)) {

								String tselS = setupSchSelTable.getModel()
										.getValueAt(sI, 0).toString();

								if (tselS == null)
									tselS = "";

								tselS = tselS.trim();

								if (tselS.equals("false")) {

									selBool = false;
									break;

								}

							}// end after it is found

						}// end row loop

					}// end if possible check

					// The column order here, checkbox, school, name, district, must match the
					// headers passed in and the indexes 0 to 3 used by the renderer switch and the
					// mouse listener.
					Vector<Object> inscolsV = new Vector<Object>(1, 1);
					inscolsV.addElement(new Boolean(selBool));
					inscolsV.addElement(tmpschS);
					inscolsV.addElement(tmpnameS);
					inscolsV.addElement(tmpdistS);

					tmptableV.addElement(inscolsV);

					// When testcalBool is set, calendar times are loaded for every school with a
					// district and a year, whether or not it is checked.
					if (testcalBool && !tmpdistS.equals("")
							&& !tmpschS.equals("") && !userYearS.equals("")) {
						getstartendtimesfromcal(tmpdistS, tmpschS, userYearS,
								false, true, inconCP, true);
					}

				}// end if school not blank

			}// end school loop

			// create jtable
			createSetupScreensSchSelTable(tmptableV, inconCP, inheadersV);

		} catch (Exception clearScnEx) {

			System.out.println(
					"in 'createseltable()', Exception clearScnEx is:  "
							+ clearScnEx.toString());

		}

	}// end 'createseltable'

	// //////////////////////////////
	// to create school select table
	void createSetupScreensSchSelTable(Vector tablesInfoV,
			Container inconCP, Vector inselHeadersV) {

		try {

			if (setupSchTablePanel != null && setupSchSelScroll != null) {

				try {
					setupSchTablePanel.remove(setupSchSelScroll);
				} catch (Exception scrollRmEx) {

					System.out.println(
							"in 'createSetupScreensSchSelTable', exception scrollRmEx is:  "
									+ scrollRmEx.toString());

				}

			}// end if panel & scroll not null

			// This dereferences setupSchSelTable and setupSchTablePanel without a null check, so
			// both must exist before the first rebuild or the outer catch shows the error dialog.
			setupSchSelTable.removeAll();

			// Update the layout
			setupSchTablePanel.revalidate();
			// Repaint
			setupSchTablePanel.repaint();

			// The row count is fixed from tablesInfoV.size() at construction, so rows added to the
			// vector later are not seen by the model; a rebuild is needed to change the row count.
			aSetupSchSelModel = new atStuAtndDaysSetupSchSelModel(tablesInfoV,
					inselHeadersV, tablesInfoV.size(), inselHeadersV.size());

			setupSchSelTableSorter = new TableSorter(aSetupSchSelModel);

			setupSchSelTable = new JTable(setupSchSelTableSorter);

			// turn the sorter's editing flag on when the checkbox is selected
			checkSetupSchSelTo.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					if (checkSetupSchSelTo.isSelected())
						setupSchSelTableSorter.editing = true;

				}// end state changed

			});// end checkbox listener

			// no drag drop of columns
			setupSchSelTable.getTableHeader().setReorderingAllowed(false);

			setupSchSelTable.setCellSelectionEnabled(true);
			setupSchSelTable.getSelectionModel()
					.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			setupSchSelTableSorter.addMouseListenerToHeaderInTable(
					setupSchSelTable, checkSetupSchSelTo);

			// Auto-resize is off so the fixed widths set in setSchSelColumnTipsSizesSel hold and
			// wide tables scroll sideways.
			setupSchSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			setupSchSelScroll = new JScrollPane(setupSchSelTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			setupSchSelScroll.setBackground(panelbg);
			setupSchSelTable.setPreferredScrollableViewportSize(
					new Dimension(225, 50));

			JTableHeader aHeader = setupSchSelTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// mouse click listener for header
			aHeader.addMouseListener(new MouseAdapter() {

				// Pressing the header turns the sorter's editing flag off before the sorter's own
				// header listener runs its sort; it is switched back on when the checkbox is
				// selected.
				public void mousePressed(MouseEvent me) {

					setupSchSelTableSorter.editing = false;

				}// end mouse pressed on setup sch select model

			});// end mouse listener for the header on setup sch select model

			// toggle the selection checkbox of the clicked row
			setupSchSelTable.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					try {

						// The row index comes from the view but is used directly on the model;
						// with the sorter between them this touches the view's row only while the
						// sort order matches the model's.
						int selectedRowI = setupSchSelTable.getSelectedRow();

						if (selectedRowI > -1) {

							try {
								// Narrowing to one row keeps a drag across rows from toggling more
								// than the first one.
								setupSchSelTable.setRowSelectionInterval(
										selectedRowI, selectedRowI);
							} catch (Exception selrowEx) {
							}

							String tmpS = setupSchSelTable.getModel()
									.getValueAt(selectedRowI, 0).toString();

							if (tmpS == null)
								tmpS = "";

							tmpS = tmpS.trim();

							// Only a false-to-true toggle reloads calendar times for that school;
							// unchecking just stores false.
							if (tmpS.trim().equals("false")) {

								setupSchSelTable.getModel().setValueAt(
										new Boolean(true), selectedRowI, 0);

								String selschS = setupSchSelTable.getModel()
										.getValueAt(selectedRowI, 1).toString();

								if (selschS == null)
									selschS = "";
								selschS = selschS.trim();

								String seldistS = setupSchSelTable.getModel()
										.getValueAt(selectedRowI, 3)
										.toString();

								if (seldistS == null)
									seldistS = "";
								seldistS = seldistS.trim();

								// The calendar lookup needs district, school and year all
								// non-blank, the same rule createseltable applies at build time.
								if (!seldistS.equals("") && !selschS.equals("")
										&& !userYearS.equals("")) {
									getstartendtimesfromcal(seldistS, selschS,
											userYearS, false, true, inconCP,
											true);
								}// end if possible check again

							}// end if selected
							else
								setupSchSelTable.getModel().setValueAt(
										new Boolean(false), selectedRowI, 0);

							// clear the selection so the next click toggles again
							setupSchSelTable.getSelectionModel()
									.clearSelection();

						}// end if row selected

					} catch (Exception valChEx) {

						System.out.println(
								"in 'valueChanged' for setupSchSelTable, Exception valChEx is:  "
										+ valChEx);
						System.out.println(
								"unable to toggle the tea sel column");

					}

				}// end mouse pressed event

			});// end setup sch select table mouse listener

			// set the column sizes and tips
			setSchSelColumnTipsSizesSel(setupSchSelTable, inselHeadersV);

			try {
				setupSchTablePanel.add(setupSchSelScroll);
			} catch (Exception addscrollRmEx) {

				System.out.println(
						"in 'createSetupScreensSchSelTable', exception addscrollRmEx is:  "
								+ addscrollRmEx);

			}

			// ENABLE INLINE TABLE EDITING
			setupSchSelTableSorter.editing = true;

			// Update the layout
			setupSchTablePanel.revalidate();
			// Repaint
			setupSchTablePanel.repaint();

			setupSchSelScroll.setVisible(true);
			setupSchSelScroll.setBackground(panelbg);
			setupSchSelTable.setVisible(true);

		} catch (Exception createschools) {

			// create unable to create error message
			System.out.println(
					"in 'createSetupScreensSchSelTable', exception createschools is: "
							+ createschools.toString());

			// Any failure in the rebuild is reported in a modal dialog; the old scroller may
			// already have been removed, leaving the panel empty.
			sd = new showDialog(getContentPane(),
					"Problem creating the school selection table.\n\nERROR:\n\n"
							+ createschools.toString(),
					true);

		}// end try/catch

	}// end 'createSetupScreensSchSelTable'

	// to set column tips and sizes for the school select table
	void setSchSelColumnTipsSizesSel(JTable myJTable,
			Vector myTblHeadersV) {

		TableColumn column = null;

		// do the sizing and headers
		for (int i = 0; i < myTblHeadersV.size(); i++) {

			// get the column for the current column #
			column = myJTable.getColumnModel().getColumn(i);

			if (column != null) {

				// A fresh renderer per column keeps each tooltip separate; the checkbox column
				// keeps the Boolean renderer chosen from getColumnClass.
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				// set min and max and start width
				switch (i) {

				// checkbox
				case 0:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(25);
					column.setWidth(25);

					break;

				// school #
				case 1:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(30);
					column.setWidth(30);

					renderer.setToolTipText(
							"school number from sponsor file");
					column.setCellRenderer(renderer);

					break;

				// sch name
				case 2:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(200);
					column.setWidth(200);

					renderer.setToolTipText("school name from sponsor file");
					column.setCellRenderer(renderer);

					break;

				// district #
				case 3:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(50);
					column.setWidth(50);

					renderer.setToolTipText("district number");
					column.setCellRenderer(renderer);

					break;

			}// end switch

			}// end if column not null

		}// end for loop for column tip headers/sizes

	}// end 'setSchSelColumnTipsSizesSel'

	/** ********************************************* */
	// AbstractTableModel implementation

	class atStuAtndDaysSetupSchSelModel extends AbstractTableModel {

		/**
		 * Both models hold the caller's vectors, not copies, so setValueAt writes straight into
		 * the row vectors built by createseltable.
		 */
		Vector obj = new Vector<Object>(1, 1);
		Vector h = new Vector<Object>(1, 1);

		int numRowsI;
		int numColsI;

		public atStuAtndDaysSetupSchSelModel(Vector dataSource,
				Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		/**
		 * No cell is editable through the table editor; checkbox values change only through
		 * setValueAt called from the row mouse listener.
		 */
		public boolean isCellEditable(int row, int col) {
			// always return false

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector<Object>) obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI) {

			try {

				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";

				if (tmpObj != null)
					tmpS = tmpObj.toString();
				else
					tmpS = "";

				if (tmpS == null)
					tmpS = "";

				tmpS = tmpS.trim();

				// checkboxes
				if (myColI == 0) {

					// Any value other than the trimmed text "true", including null, is stored as
					// false in column 0; other columns store the trimmed string form.
					if (!tmpS.equals("true"))
						tmpS = "false";

					if (tmpS.equals("false"))
						tmpObj = new Boolean(false);
					else
						tmpObj = new Boolean(true);

				}// end col checkbox edits
				else
					tmpObj = tmpS;

				// get the row vector and set the new value
				Vector<Object> tmpV = new Vector<Object>(1, 1);
				tmpV = (Vector<Object>) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				try {
					// Only the changed cell is signalled, which is enough because the row and
					// column counts never change after construction.
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println(
							"TO TABLE:  Exception in 'setValueAt' of 'atStuAtndDaysSelCodes'. "
									+ "Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {

				System.out.println(
						"TO TABLE:  in method 'setValueAt' of model for table, "
								+ "exception setValueEx is:  " + setValueEx);

			}

		}// end setvalue at

		// Use this method to dynamically determine the Class (i.e. data type)
		// of each column so that the most appropriate cell renderer will be used
		// by the JTable
		public Class getColumnClass(int col) {

			// Column 0 reports Boolean so JTable draws it as a checkbox; every other column is
			// shown as text.
			Class returnClass = String.class;

			if (col == 0)
				returnClass = Boolean.class;

			return returnClass;

		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

	}// end table model class

	/** ********************************************* */
	// AbstractTableModel implementation

	class atStuAtndDaysSetupCodesSelModel extends AbstractTableModel {

		/**
		 * This model has the same rules as the school model: fixed counts from construction, no
		 * cell editing, and column 0 normalised to a Boolean.
		 */
		Vector obj = new Vector<Object>(1, 1);
		Vector h = new Vector<Object>(1, 1);

		int numRowsI;
		int numColsI;

		public atStuAtndDaysSetupCodesSelModel(Vector dataSource,
				Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			// always return false

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector<Object>) obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI) {

			try {

				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";

				if (tmpObj != null)
					tmpS = tmpObj.toString();
				else
					tmpS = "";

				if (tmpS == null)
					tmpS = "";

				tmpS = tmpS.trim();

				// checkboxes
				if (myColI == 0) {

					if (!tmpS.equals("true"))
						tmpS = "false";

					if (tmpS.equals("false"))
						tmpObj = new Boolean(false);
					else
						tmpObj = new Boolean(true);

				}// end col checkbox edits
				else
					tmpObj = tmpS;

				// get the row vector and set the new value
				Vector<Object> tmpV = new Vector<Object>(1, 1);
				tmpV = (Vector<Object>) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println(
							"codes table:  Exception in 'setValueAt' of 'atStuAtndDaysSelCodes'. Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {

				System.out.println(
						"codes table:  in method 'setValueAt' of model for table,"
								+ " exception setValueEx is:  "
								+ setValueEx.toString());

			}

		}// end setvalue at

		// Use this method to dynamically determine the Class (i.e. data type)
		// of each column so that the most appropriate cell renderer will be used
		// by the JTable
		public Class getColumnClass(int col) {

			Class returnClass = String.class;

			if (col == 0)
				returnClass = Boolean.class;

			return returnClass;

		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

	}// end table model class

}// end 'atStuAtndDaysSelCodes' class
