package pams.health;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;

public class heImmunizationLoader extends JFrame {

  private JDialog VACCINEDIALOG;
  private String YEAR;
  private String SCHOOL;
  private String DISTRICT;
  private String SCHOOLNAME;
  private int CURRENTROW;
  private int CURRENTCOLUMN;
  private String CURRENTRECNUM;
  private DataLink dLink = null;
  private Vector DATAVECTOR;
  private Vector COLUMNUPDATEVECTOR = new Vector();
  private JTable masterTable;
  private TableSorter listSorter;
  private PAMSComboBox schoolPCB;
  private Master master;
  private ResultSet rs;

	void masterTable_mousePressed(MouseEvent me) {
		System.out.println("In mastertable_mousePressed");
		if (masterTable != null) {
			int col = masterTable.getSelectedColumn();
			int row = masterTable.getSelectedRow();
			CURRENTROW = row;
			CURRENTCOLUMN = col;
			System.out.println((masterTable.getValueAt(0, 1)).toString());
			System.out.println(CURRENTROW);
			
			// Column 21 holds the record number that every pending update entry is keyed by; it is
			// captured before any branch so the update vector and the comment popup refer to the
			// clicked row.
			CURRENTRECNUM = makeString((masterTable.getValueAt(CURRENTROW, 21)).toString());
			System.out.println("CURRENTRECNUJM = " + CURRENTRECNUM);

			String testString = "";
			String test1 = makeString((masterTable.getValueAt(CURRENTROW, 0)).toString());
			String name = makeString((masterTable.getValueAt(CURRENTROW, 1)).toString());
			System.out.println(name);
			// Every column value is read up front, including ones not used by the clicked column,
			// so a row with a null cell in any of these columns fails here before any branch runs.
			String length = makeString((masterTable.getValueAt(CURRENTROW, 16)).toString());
			String section = makeString((masterTable.getValueAt(CURRENTROW, 17)).toString());
			String advisor = makeString((masterTable.getValueAt(CURRENTROW, 18)).toString());
			String birthdate = makeString((masterTable.getValueAt(CURRENTROW, 19)).toString());
			String vaccineType = makeString((masterTable.getValueAt(CURRENTROW, 3)).toString());
			String date1 = makeString((masterTable.getValueAt(CURRENTROW, 4)).toString());
			String date2 = makeString((masterTable.getValueAt(CURRENTROW, 5)).toString());
			String date3 = makeString((masterTable.getValueAt(CURRENTROW, 6)).toString());
			String date4 = makeString((masterTable.getValueAt(CURRENTROW, 7)).toString());
			String date5 = makeString((masterTable.getValueAt(CURRENTROW, 8)).toString());
			String date6 = makeString((masterTable.getValueAt(CURRENTROW, 9)).toString());
			String due = makeString((masterTable.getValueAt(CURRENTROW, 10)).toString());
			String show = makeString((masterTable.getValueAt(CURRENTROW, 2)).toString());
			String comment = makeString((masterTable.getValueAt(CURRENTROW, 14)).toString());
			// Only single clicks act; double clicks fall through without changing any cell or the
			// pending update list.
			if (me.getClickCount() == 1) {
				if (col == 0) {
					System.out.println("checkbox");
					// Row 0 acts as a select-all toggle for the checkbox column: its current value
					// decides whether every student is checked or unchecked, and any other value
					// leaves the table unchanged.
					if (row == 0) {
						if (masterTable.getValueAt(0, 0).toString().equals("false")) {
							checkBoxSelectAllSmart(DATAVECTOR, true);
						} else if (masterTable.getValueAt(0, 0).toString().equals("true")) {
							checkBoxSelectAllSmart(DATAVECTOR, false);
						} else {
							return;
						}
					} else if (test1.equals("true")) {
						// After each cell change the current sort column is reapplied so the
						// sorter's view stays consistent with the edited model.
						masterTable.getModel().setValueAt(new Boolean(false), CURRENTROW, CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						
					} else {
						masterTable.getModel().setValueAt(new Boolean(true), CURRENTROW, CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					}
				}
				// Row 0 is excluded from all column edits below, so only the checkbox toggle above
				// applies to it.
				if (row != 0) {
					if (col == 1) {
						System.out.println("NAME");
						System.out.println(name);
						System.out.println(CURRENTROW);
					} else if (col == 3) {
						System.out.println("VACCINE");
						System.out.println(name);
						System.out.println(CURRENTROW);
					} else if (col == 4) {
						System.out.println("DATE1");
						// An "X" in a date column means the dose is already marked; clicking it
						// again clears the mark and drops the pending update entry for this row.
						if (date1.equalsIgnoreCase("X")) {
							System.out.println(name);
							System.out.println(CURRENTROW);
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE B/C ROW IS NOW DESELECTED");
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									String testCol = yVec.elementAt(1).toString();
									// Entries here are matched on both the row (element 3) and
									// column (element 1), so only the pending update for column 9
									// on this row is removed, not the one for column 4.
									if ((test.equals(String.valueOf(row))) && (testCol.equals("9"))) {
										System.out.println("REMOVED");
										// Removing while iterating forward shifts later elements
										// down, so an entry directly after a removed one is not
										// examined in this pass.
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.getModel().setValueAt("", row, col);
								int i = listSorter.getSortColNum();
								masterTable.validate();
								listSorter.sortByColumn(i);
								return;
							}
							} 
							// Marking a new date first clears the update and vaccine-type state,
							// then queues one entry for this cell.
							clearUpdateInsertVector();
							clearVaccineType();
								
							System.out.println(CURRENTROW);
							Vector aVec = new Vector();
							// Each queued entry is a five-element vector: record number, model
							// column, database column name, view row, and the row's comment. The
							// removal loops rely on the row being at index 3 and the column at
							// index 1.
							aVec.add(CURRENTRECNUM);
							aVec.add(String.valueOf(4));
							aVec.add("imdate1");
							aVec.add(String.valueOf(row));
							aVec.add(comment);
							COLUMNUPDATEVECTOR.add(aVec);
							masterTable.revalidate();
							masterTable.repaint();
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
					} else if (col == 5) {
						System.out.println("DATE2");
						if (date2.equalsIgnoreCase("X")) {
							// Unlike column 4, the cell is cleared and re-sorted before the
							// pending entries are searched.
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);

							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);

								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									// Here only the row index is compared, so clearing this mark
									// also removes any other pending date entries queued for the
									// same row.
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
							} 
							clearUpdateInsertVector();
							clearVaccineType();
							Vector aVec = new Vector();
							aVec.add(CURRENTRECNUM);
							aVec.add(String.valueOf(5));
							aVec.add("imdate2");
							aVec.add(String.valueOf(row));
							aVec.add(comment);
							COLUMNUPDATEVECTOR.add(aVec);
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
					} else if (col == 6) {	
						if (date3.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);

							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(6));
						aVec.add("imdate3");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 7) {
						
						if (date4.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(7));
						aVec.add("imdate4");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
					} else if (col == 8) {
						if (date5.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(8));
						aVec.add("imdate5");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 9) {
						if (date6.equalsIgnoreCase("X")) { 
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(9));
						aVec.add("imdate6");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 10) {
						if (due.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(10));
						aVec.add("imdatedue");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						
					} else if (col == 14) {
						// Comments can only be edited on rows that have a record number
						if (CURRENTRECNUM.equals("")) {
							return;
						} else {
							getUserPopup(masterTable, row, col, comment, CURRENTRECNUM);
						}
					}
				}
			}

		}
	}

	/**
	 * tableData rows are vectors whose element 0 is the checkbox and elements 1 and 2 together
	 * identify the student. Duplicate students are skipped only when their rows are adjacent, so
	 * the data is expected to be grouped by student.
	 */
	private void checkBoxSelectAllSmart(Vector tableData, boolean trueORfalse) {
		// Sets the checkbox once per student: consecutive rows whose columns 1 and 2
		// match the previous row are treated as the same student and skipped.
		try {
			String previousStudent = "";
			String studentTest = "";
			for (int i = 0; i < tableData.size(); i++) {
				Vector tempVec = new Vector();

				tempVec = (Vector) tableData.elementAt(i);
				// Concatenating the two fields means different pairs that join to the same string,
				// such as "AB"+"C" and "A"+"BC", count as one student.
				studentTest = tempVec.elementAt(1).toString() + tempVec.elementAt(2).toString();

				if (studentTest.equals(previousStudent)) {
					previousStudent = studentTest;
					studentTest = "";
				} else {
					tempVec.setElementAt(new Boolean(trueORfalse), 0);

					previousStudent = studentTest;
					studentTest = "";
				}

			}
		} catch (Exception e) {
			System.out.println("In heImmunizationLoader, checkBoxSelectAll, EXCEPTION: " + e);
		}

		// DATAVECTOR ends up referring to the same vector that was passed in, so changes made
		// above are visible through it.
		DATAVECTOR = new Vector();
		DATAVECTOR = tableData;

		masterTable.repaint();
		repaint();
	}
		/**
		 * Sets column 0 of every row of the given table, including row 0, and repaints
		 * VACCINEDIALOG, so that dialog must exist before this is called.
		 */
		private void checkBoxSelectAllVaccination(JTable table, boolean trueORfalse) {
		try {
			for (int i = 0; i < table.getRowCount(); i++) {
				table.setValueAt(new Boolean(trueORfalse), i, 0);
			}
		} catch (Exception e) {
			System.out.println("In checkBoxSelectAllVaccination, EXCEPTION: " + e);
		}
		table.repaint();
		VACCINEDIALOG.repaint();
	}

	/**
	 * Compares column 16 of each row after row 0 against the vector entries, stopping at the first
	 * entry it reaches; the table itself is not changed.
	 */
	private void setRows(JTable table, Vector redVector) {
		String testSID = "";
		String redSID = "";

		// Row 0 is skipped
		for (int i = 0; i < table.getRowCount(); i++) {
			if (i != 0) {
				testSID = table.getValueAt(i, 16).toString();
				for (int k = 0; k < redVector.size(); k++) {
					redSID = redVector.elementAt(k).toString();

					if (testSID.equals(testSID)) {
						break;

					}
				}
			}
		}

	}

	/**
	 * widthVec entries must parse as integers and fix each column's minimum, maximum and preferred
	 * width to the same value, so the columns cannot be resized. headerVec must not be longer than
	 * the table's column count, toolTipVec, widthVec or cArray.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color cArray[]) {
		for (int i = 0; i < headerVec.size(); i++) {
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			switch (i) {
			// Column 0 keeps its default renderer so the checkbox column is not turned into plain
			// text.
			case 0:
				break; 

			default:
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				tcr.setBackground(cArray[i]);
				tcr.setToolTipText(toolTipVec.elementAt(i).toString());
				column.setCellRenderer(tcr);
			} 
		} 
	}
  private PAMSComboBox getAdvisor() {
    System.out.println("In getAdvisor()");
    Vector advisorVector = new Vector(1,1);
    String selectAdvisor = "";
    // School "700" lists advisors across the whole district rather than one school.
    if (SCHOOL.equals("700")) {
      // The year, school and district are concatenated directly into the SQL text, so any quote in
      // them changes the query.
      selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = '" + YEAR + "' " +
          "and stdistrict = '" + DISTRICT + "' " +
          "order by stadvisor";
    } else {
      selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = '" + YEAR + "' " +
          "and stschool = '" + SCHOOL + "' " +
          "and stdistrict = '" + DISTRICT + "' " +
          "order by stadvisor";

    }
    try {
      // DATALINK
      if (dLink == null) {
        // The DataLink is created on first use and then reused by later queries.
        dLink = new DataLink(master);
      }
      rs = dLink.executeQuery(selectAdvisor, true);
      System.out.println(selectAdvisor);
      rs.beforeFirst();
      String advisorS = "";
      // "ALL" is always the first choice, even when the query returns no rows or fails.
      advisorVector.addElement("ALL");
      while (rs.next()) {
        advisorS = rs.getString("stadvisor");

        // Null advisor values are skipped, and the others are trimmed before they are added.
        if (advisorS != null) {
          advisorS = advisorS.trim();

          advisorVector.addElement(advisorS);
        }

      }
      rs.close();

    } catch (SQLException sqle) {
      System.out.println("In heImmunizationLoader (getAdvisor())- SQLException: "+sqle.getMessage());
    }
    System.out.println("ADVISOR VECTOR = " + advisorVector);
    return new PAMSComboBox(advisorVector);
  }

  private void getSchools(String district) {
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL "
        + "AND spyear = '" + YEAR + "' and spdistrict = '" + district + "' "
        + "ORDER BY spschool";
    try {
      // DATALINK
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      rs = dLink.executeQuery(selectSchools, true);
      System.out.println(selectSchools);
      // Using first() with do/while means an empty result still runs the loop body once, reading
      // from an invalid row; that throws an SQLException, which is caught below.
      rs.first();
      // School "700" lists every school in the district. Any other school shows only its own
      // entry, built from SCHOOL and SCHOOLNAME.
      if (SCHOOL.equals("700")) {
        do {
          String schoolNum = ((rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "");
          String schoolName = ((rs.getString("spname") != null) ? rs.getString("spname").trim() : "");
          schoolPCB.addItem(schoolNum + " " + schoolName);
        } while (rs.next());
      } else {
        schoolPCB.addItem(SCHOOL + " " + SCHOOLNAME);
      }
      // When an exception is thrown, close is skipped and rs is left open.
      rs.close();
    } catch (SQLException sqle) {
      System.out.println("In hePostVisionScreening (getSchools)- SQLException: " + sqle);
    }
  }
}
