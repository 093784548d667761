package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

@SuppressWarnings("serial")
public class scRequestAudit extends JFrame implements Runnable {
	TableSorter myTableSort;
	String myDistS;
	String mySchoolS;
	String myYearS;

	private class popUpDialog extends JFrame implements TableColumnModelListener,
	ListSelectionListener, TableModelListener {

		boolean usereqheadBool = false;
		JPanel errTablePanel = new JPanel(new GridLayout(1, 1));
		showDialog mDialog = null;
		TableSorter myTableSort = null;
		JScrollPane errscrollPane = null;
		String myStudentS = "";
		ObsoleteInvalidModel errTblTableModel = null;
		String mySchoolS = "";
		String mySidnoS = "";
		JTable errTable = null;
		
		void createObsTable(Vector newCoursesV, Container myCont,
				Vector errTblHeadersV, String sidS, String headerclickedS) {
			try {
				if (headerclickedS == null) {
					headerclickedS = "";
				}
				headerclickedS = headerclickedS.trim();

				if (errscrollPane != null) {
					errTablePanel.remove(errscrollPane);
				}
				try {
					// On the first call errTable is still null. The resulting NullPointerException
					// is swallowed here on purpose so that the first build can proceed.
					errTable.removeAll();
				} catch (Exception obsTblRemoveEx) {
				}

				// parse thru 'newCoursesV' and match lines that have
				// same sidno (sidS)
				Vector newTmpV = new Vector(1, 1);
				for (int nxtI = 0; nxtI < newCoursesV.size(); nxtI++) {
					Vector tmpCrsesV = new Vector(1, 1);
					tmpCrsesV = (Vector) newCoursesV.elementAt(nxtI);
					String sid = (String) tmpCrsesV.elementAt(1);
					if (sid == null) {
						sid = "";
					}
					sid = sid.trim();
					// sidS is compared untrimmed against the trimmed sid, so a padded sidS matches
					// no rows.
					if (sid.equals(sidS)) {
						String name = (String) tmpCrsesV.elementAt(0);
						if (name == null) {
							name = "";
						}
						name = name.trim();

						String course = (String) tmpCrsesV.elementAt(2);
						if (course == null) {
							course = "";
						}
						course = course.trim();

						String manSched = (String) tmpCrsesV.elementAt(3);
						if (manSched == null) {
							manSched = "";
						}
						manSched = manSched.trim();

						String grade = (String) tmpCrsesV.elementAt(4);
						if (grade == null) {
							grade = "";
						}
						grade = grade.trim();

						String yr = (String) tmpCrsesV.elementAt(5);
						if (yr == null) {
							yr = "";
						}
						yr = yr.trim();

						String dist = (String) tmpCrsesV.elementAt(6);
						if (dist == null) {
							dist = "";
						}
						dist = dist.trim();

						String school = (String) tmpCrsesV.elementAt(7);
						if (school == null) {
							school = "";
						}
						school = school.trim();

						String seleValueS = (String) tmpCrsesV.elementAt(8);
						if (seleValueS == null) {
							seleValueS = "";
						}
						seleValueS = seleValueS.trim();

						String myrecnum = (String) tmpCrsesV.elementAt(9);
						if (myrecnum == null) {
							myrecnum = "";
						}
						myrecnum = myrecnum.trim();

						// Row layout used by every method in this class: 0 name, 1 sid, 2 course,
						// 3 manSched, 4 grade, 5 year, 6 dist, 7 school, 8 delete flag, 9 record
						// number.
						Vector tmpNewV = new Vector(1, 1);
						tmpNewV.addElement(name);
						tmpNewV.addElement(sid);
						tmpNewV.addElement(course);
						tmpNewV.addElement(manSched);
						tmpNewV.addElement(grade);
						tmpNewV.addElement(yr);
						tmpNewV.addElement(dist);
						tmpNewV.addElement(school);
						tmpNewV.addElement(seleValueS);
						tmpNewV.addElement(myrecnum);
						newTmpV.addElement(tmpNewV);
					}
				}

				errTablePanel.revalidate();
				errTablePanel.repaint();

				if (headerclickedS == null) {
					headerclickedS = "";
				}
				headerclickedS = headerclickedS.trim();

				usereqheadBool = false;
				// Only the exact code "rt" sets this flag. Any other value, including null, which
				// was turned into "" above, leaves it false.
				if (headerclickedS.equals("rt")) {
					usereqheadBool = true;
				}

				errTblTableModel = new ObsoleteInvalidModel(newTmpV,
						errTblHeadersV, newTmpV.size(), errTblHeadersV.size());

				myTableSort = new TableSorter(errTblTableModel);
				errTable = new JTable(myTableSort);
				myTableSort.addMouseListenerToHeaderInTable(errTable);
				// Column 8 holds the delete flag, per the ten-field row layout built above. This
				// call throws if errTblHeadersV has fewer than nine headers, and the outer catch
				// then shows the error dialog.
				TableColumn delCol = errTable.getColumnModel().getColumn(8);
				DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
				rend1
						.setToolTipText("Click to toggle between YES and NO to delete this request");
				rend1.setBackground(Color.red);
				delCol.setCellRenderer(rend1);
				try {
					new ExcelAdapter(errTable);
				} catch (Exception setexceladapter) {
					setexceladapter.printStackTrace();
				}
				errTable.addMouseListener(new MouseAdapter() {
					@Override
					public void mousePressed(MouseEvent e) {
						try {
							int selectedRowI = errTable.getSelectedRow();
							int colClickedI = errTable.getSelectedColumn();
							if (selectedRowI > -1) {
								// Column 8 is the delete flag column, the one given the red
								// renderer above. Clicks in any other column are ignored here.
								if (colClickedI == 8) {
									// set name
									String name = (String) errTable.getValueAt(
											selectedRowI, 0);
									if (name == null) {
										name = "";
									}
									name = name.trim();

									// set sid
									String sid = (String) errTable.getValueAt(
											selectedRowI, 1);
									if (sid == null) {
										sid = "";
									}
									sid = sid.trim();

									// set course
									String course = (String) errTable
											.getValueAt(selectedRowI, 2);
									if (course == null) {
										course = "";
									}
									course = course.trim();

									// set manSched
									String manSched = (String) errTable
											.getValueAt(selectedRowI, 3);
									if (manSched == null) {
										manSched = "";
									}
									manSched = manSched.trim();

									// set grade
									String grade = (String) errTable.getValueAt(
											selectedRowI, 4);
									if (grade == null) {
										grade = "";
									}
									grade = grade.trim();

									// set year
									String yr = (String) errTable.getValueAt(
											selectedRowI, 5);
									if (yr == null) {
										yr = "";
									}
									yr = yr.trim();

									String dist = (String) errTable.getValueAt(
											selectedRowI, 6);
									if (dist == null) {
										dist = "";
									}
									dist = dist.trim();

									// set school
									String school = (String) errTable
											.getValueAt(selectedRowI, 7);
									if (school == null) {
										school = "";
									}
									school = school.trim();

									// toggle delete value (Yes or No)
									String seleValueS = (String) errTable
											.getValueAt(selectedRowI, 8);
									if (seleValueS == null) {
										seleValueS = "";
									}
									seleValueS = seleValueS.trim();

									if (seleValueS.equals("")) {
										seleValueS = "Yes";
									}

									// Toggles the cell: "Yes" becomes "No", and anything else,
									// including "No" or unexpected text, becomes "Yes". A blank
									// cell is first treated as "Yes", so an empty cell flips to
									// "No" on its first click.
									if (seleValueS.equals("Yes")) {
										seleValueS = "No";
									} else {
										seleValueS = "Yes";
									}

									// set record number
									String myrecnum = (String) errTable
											.getValueAt(selectedRowI, 9);
									if (myrecnum == null) {
										myrecnum = "";
									}
									myrecnum = myrecnum.trim();

									Vector newV = new Vector(1, 1);
									newV.addElement(name);
									newV.addElement(sid);
									newV.addElement(course);
									newV.addElement(manSched);
									newV.addElement(grade);
									newV.addElement(yr);
									newV.addElement(dist);
									newV.addElement(school);
									newV.addElement(seleValueS);
									newV.addElement(myrecnum);

									// update row value corresponding to
									// 'seleValueS' value
									errTable.getModel().setValueAt(newV,
											selectedRowI, colClickedI);
									errTable.revalidate();
									errTable.repaint();
								}
							}
						} catch (Exception setdelAction) {
							System.out
									.println("in errTable mousePressed: Exception setdelAction is:  "
											+ setdelAction);
						}
					}
				});
				TableColumnModel obsTableColModel = errTable.getColumnModel();
				obsTableColModel.addColumnModelListener(this);
				ListSelectionModel obsCellSelectionModel = errTable
						.getSelectionModel();
				obsCellSelectionModel.addListSelectionListener(this);
				// With auto-resize off, setErrorColumnSizes widths are kept and the horizontal
				// scrollbar can appear.
				errTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				errscrollPane = new JScrollPane(errTable,
						JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				errscrollPane.setPreferredSize(new Dimension(100, 300));
				errTable.getModel().addTableModelListener(this);
				// Column reordering is disabled because the mouse handler and the print code
				// address columns by fixed view index, for example 0, 1 and 8.
				errTable.getTableHeader().setReorderingAllowed(false);
				errTable.setBorder(new BevelBorder(BevelBorder.RAISED));
				setErrorColumnSizes(errTable);
				errTablePanel.add(errscrollPane);
				errTablePanel.revalidate();
				errTablePanel.repaint();
			} catch (Exception createObsTableEx) {
				System.out
						.println("in 'createObsTable', exception createObsTableEx is:  "
								+ createObsTableEx);
				mDialog = new showDialog(myCont,
						"Unable to create the error table", true);
			}
		}

		Vector updateErrorTable(Vector newCoursesV, String deletedRecordS,
				boolean dupUpdateBool) {
			Vector returnV = new Vector(1, 1);
			try {
				// Works on a clone so the caller's newCoursesV keeps its rows. The clone is
				// shallow, so the row vectors inside are shared. If no row matches, the clone is
				// returned unchanged.
				returnV = (Vector) newCoursesV.clone();
				
				String lastnameS = "";
				String lastsidnoS = "";
				
				String lastyrS = "";
				
				String lastrecnumS = "";
				
				String tmplastnameS = "";
				String tmplastsidnoS = "";
				
				String tmpCrsS = "";
				String tmpCrs2S = "";
				
				boolean addRowBool = false;
				
				String tmpRecnumS = "";
				for (int ndexI = 0; ndexI < newCoursesV.size(); ndexI++) {
					Vector colsV = new Vector(1, 1);
					colsV = (Vector) newCoursesV.elementAt(ndexI);
					
					String myrecnumS = (String) colsV.elementAt(9);
					if (myrecnumS == null) {
						myrecnumS = "";
					}
					myrecnumS = myrecnumS.trim();

					// see if 'deletedRecordS' matches this row
					if (myrecnumS.equals(deletedRecordS)) {
						// this row was set to be deleted, so remove it from
						// returnV
						returnV.removeElementAt(ndexI);
						return returnV;
					}
				}

			} catch (Exception updateErrorsEx) {
				System.out
						.println("in 'updateErrorTable', exception updateErrorsEx is:  "
								+ updateErrorsEx);
				System.out
						.println("unable to add 'undeleted' requests back into table");
			}
			return returnV;
		}

		/**
		 * Prints obsolete or invalid course records.
		 */
		void printErrorsToPrinter(String myHeaderS, JTable errTable,
				String mySchoolNameS, String mySchoolS) {
			try {
				DisplayMessage dm = new DisplayMessage(
						"Preparing to print, please wait...");
				try {

					String sidno = "";
					String course = "";
					String grade = "";
					String year = "";
					String dist = "";
					String school = "";

					try {
						// Header fields come only from row 0, on the assumption that every row
						// shares the same student, year, district and school. On an empty table
						// this throws, and the fields stay blank.
						sidno = (String) errTable.getValueAt(0, 1);
						course = (String) errTable.getValueAt(0, 2);
						grade = (String) errTable.getValueAt(0, 4);
						year = (String) errTable.getValueAt(0, 5);
						dist = (String) errTable.getValueAt(0, 6);
						school = (String) errTable.getValueAt(0, 7);
					} catch (Exception geterrinfo) {
						System.out
								.println("In 'printErrorsToPrinter', Exception prtErrors is:  "
										+ geterrinfo.toString());
					}
					if (sidno == null) {
						sidno = "";
					}
					sidno = sidno.trim();
					if (course == null) {
						course = "";
					}
					course = course.trim();
					if (grade == null) {
						grade = "";
					}
					grade = grade.trim();
					if (year == null) {
						year = "";
					}
					year = year.trim();
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					if (school == null) {
						school = "";
					}
					school = school.trim();

					String headerS = "";
					String subheaderS = "SCH:  " + school + " FOR YEAR " + year;
					String left1S = "Dist:  " + dist;
					String left2S = "";
					String left3S = "";
					String right1S = "";
					String right2S = "";
					String footleft1S = "";
					String footleft2S = "";
					String footright1S = "scRequestAudit";

					// Unrecognised codes leave headerS empty, so the title becomes just " For "
					// plus the student.
					if (myHeaderS.equals("ob")) {
						headerS = "Obsolete Courses";
					} else if (myHeaderS.equals("nc")) {
						headerS = "No Matching Course Master";
					} else if (myHeaderS.equals("du")) {
						headerS = "Duplicate Requests";
					} else if (myHeaderS.equals("ms")) {
						headerS = "No Matching Master Schedule Course";
					} else if (myHeaderS.equals("rt")) {
						headerS = "No Matching Requested Teacher In Master Schedule";
					} else if (myHeaderS.equals("gdl")) {
						headerS = "Grade Level Mismatch";
					}
					headerS = headerS + " For " + myStudentS;
					Vector colsV = new Vector(1, 1);
					Vector origColsV = new Vector(1, 1);
					int numcolsI = errTable.getColumnModel().getColumnCount();
					try {
						for (int nI = 0; nI < numcolsI; nI++) {
							colsV.addElement(
									errTable.getColumnModel().getColumn(nI));
						}
						origColsV = (Vector) colsV.clone();
					} catch (Exception saveorigcols) {
						System.out
								.println("in print error action, exception saveorigcols is:  "
										+ saveorigcols.toString());
					}

					try {
						TableColumn sidCol = errTable.getColumnModel()
								.getColumn(0);
						TableColumn recnoCol = errTable.getColumnModel()
								.getColumn(9);
						// Both column objects are fetched before either is removed, so index 9
						// still refers to the original tenth column. Removing index 0 first would
						// shift every later index down by one.
						errTable.getColumnModel().removeColumn(sidCol);
						errTable.getColumnModel().removeColumn(recnoCol);
					} catch (Exception removeerrorheads) {
						System.out
								.println("in print action, exception removeerrorheads is:  "
										+ removeerrorheads.toString());
					}
					new miscPrintJasperReport(
							errTable, 1, headerS, subheaderS, left1S, left2S,
							left3S, right1S, right2S, footleft1S, footleft2S,
							footright1S, 9, 9);
					try {
						int nocolsI = errTable.getColumnModel()
								.getColumnCount();
						// Clears all remaining view columns by always removing index 0. The bound
						// nocolsI is read once, before any removal, so the loop runs the right
						// number of times.
						for (int nI = 0; nI < nocolsI; nI++) {
							errTable.getColumnModel()
									.removeColumn(errTable.getColumnModel()
											.getColumn(0));
						}
						// restore columns from original saved columns
						for (int cI = 0; cI < origColsV.size(); cI++) {
							errTable.getColumnModel().addColumn(
									(TableColumn) origColsV.elementAt(cI));
						}
					} catch (Exception restoreteamhead) {
						System.out
								.println("in method 'printErrorsToPrinter', exception restoreteamhead is:  "
										+ restoreteamhead.toString());
					}
				} catch (Exception printerrtbl) {
					// Closes the wait message before the error dialog. dm is set to null, so the
					// later close below throws a NullPointerException, which its empty catch
					// absorbs.
					try {
						dm.setVisible(false);
						dm = null;
					} catch (Exception closedm) {
					}
					System.out
							.println("in error listing print button action, exception 'printerrtbl' is:  "
									+ printerrtbl.toString());
					printerrtbl.printStackTrace();
					new showDialog(
							getContentPane(),
							"Problem found while attempting to print.\n\nERROR:\n\n"
									+ printerrtbl.toString(), true);
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception closedm) {
				}
			} catch (Exception prtErrors) {
				mDialog = new showDialog(getContentPane(),
						"Unable to print the report!!!", true);
				System.out
						.println("In 'printErrorsToPrinter', Exception prtErrors is:  "
								+ prtErrors);
				System.out
						.println("Unable to print the errors for:  "
								+ myHeaderS);
			}
		}

		Vector getObsInvRecords(String sidnoToFindS, Vector obsInvV) {
			// A null input is returned as null, not as an empty vector, so callers must handle
			// null.
			if (obsInvV == null) {
				return obsInvV;
			}
			Vector myobsInvV = new Vector(1, 1);

			try {
				int numRowsInVectorI = obsInvV.size();
				if (numRowsInVectorI > 0) {
					Vector colsV = new Vector(1, 1);
					Vector mycolV = new Vector(1, 1);
					int nextNdexI = 0;
					String mySidnoS = "";
					String myCourseS = "";
					String myManSchedS = "";
					String myGradeS = "";
					String myYearS = "";
					String myDistS = "";
					String mySchoolS = "";
					String myDeleS = "";
					String myRecnumS = "";
					// A do-while loop is safe here only because the size check above guarantees at
					// least one row.
					do {
						colsV = new Vector(1, 1);
						// Rows must be Vectors whose elements 1 to 9 are Strings. A
						// ClassCastException aborts the whole scan and keeps only the rows
						// collected so far.
						colsV = (Vector) obsInvV.elementAt(nextNdexI);
						mySidnoS = (String) colsV.elementAt(1);
						if (mySidnoS == null) {
							mySidnoS = "";
						}
						mySidnoS = mySidnoS.trim();
						// sidnoToFindS is used as given, untrimmed, against the trimmed stored
						// sid.
						if (mySidnoS.equals(sidnoToFindS)) {
							// If a field read fails partway, values from the previous matching
							// row, or the initial blanks, remain in the later variables, and the
							// row is still added.
							try {
								myCourseS = (String) colsV.elementAt(2);
								myManSchedS = (String) colsV.elementAt(3);
								myGradeS = (String) colsV.elementAt(4);
								myYearS = (String) colsV.elementAt(5);
								myDistS = (String) colsV.elementAt(6);
								mySchoolS = (String) colsV.elementAt(7);
								myDeleS = (String) colsV.elementAt(8);
								myRecnumS = (String) colsV.elementAt(9);

								if (mySidnoS == null) {
									mySidnoS = "";
								}
								mySidnoS = mySidnoS.trim();
								if (myCourseS == null) {
									myCourseS = "";
								}
								myCourseS = myCourseS.trim();
								if (myGradeS == null) {
									myGradeS = "";
								}
								myGradeS = myGradeS.trim();
								if (myManSchedS == null) {
									myManSchedS = "";
								}
								myManSchedS = myManSchedS.trim();
								if (myYearS == null) {
									myYearS = "";
								}
								myYearS = myYearS.trim();
								if (myDistS == null) {
									myDistS = "";
								}
								myDistS = myDistS.trim();
								if (mySchoolS == null) {
									mySchoolS = "";
								}
								mySchoolS = mySchoolS.trim();
								if (myDeleS == null) {
									myDeleS = "";
								}
								myDeleS = myDeleS.trim();
								if (myRecnumS == null) {
									myRecnumS = "";
								}
								myRecnumS = myRecnumS.trim();
							} catch (Exception getobsInvVecEx) {
								System.out
										.println("in 'getObsInvRecords', Exception getobsInvVecEx is:  "
												+ getobsInvVecEx);
								System.out
										.println("unable to get all values from obsInvV, will use 'blanks'");
							}
							mycolV = new Vector(1, 1);
							// Column 0, the name, is always left blank in the returned rows.
							mycolV.addElement("");
							mycolV.addElement(mySidnoS);
							mycolV.addElement(myCourseS);
							mycolV.addElement(myManSchedS);
							mycolV.addElement(myGradeS);
							mycolV.addElement(myYearS);
							mycolV.addElement(myDistS);
							mycolV.addElement(mySchoolS);
							mycolV.addElement(myDeleS);
							mycolV.addElement(myRecnumS);

							myobsInvV.addElement(mycolV);
						}
					} while (++nextNdexI < numRowsInVectorI);
				}
			} catch (Exception obsInvEx) {
				mDialog = new showDialog(getContentPane(),
						"Unable to show the detail", true);
				System.out
						.println("in 'getObsInvRecords', Exception obsInvEx is:  "
								+ obsInvEx);
				System.out
						.println("Unable to get obsolete course records for displaying in the obsolete records dialog");
			}
			return myobsInvV;
		}

	}

}
