package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;

/**
 * Frame for editing a student's height/weight rows in the weight table. A health row is created on
 * the first save if none exists.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	/**
	 * Name fields default to empty strings, so new rows get empty text, not NULL, for parts that
	 * are not set.
	 */
	private String LAST = "";
	private String FIRST = "";
	private String MIDDLE = "";
	private String SUFFIX = "";
	private String SSN = "";
	private String SCHOOL = ""; 
	/**
	 * Opened by getConnection on first use and reused afterwards.
	 */
	private Connection mycoconn = null;
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	private ResultSet stuRs = null;
	
	int alterW = 0;
	/**
	 * Until a cell is remembered, the column listener treats column 5 (weight) as the edited one.
	 */
	int colu2W = 5;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	private JTable tTableW = null;
	
	
	
	JPanel Weight2Panel = new JPanel();
	
	JTextField SidnoField = new JTextField();
	
	/**
	 * The column name is joined into the SQL text, so pass only fixed column names, as every
	 * caller here does. Only value and recnum are bound. Opens the connection on first use and
	 * closes the statement even when the update throws.
	 */
	private void updateWeightColumn(String column, String value, String recnumS) throws SQLException {
		if (mycoconn == null) {
			getConnection();
		}
		PreparedStatement updateStmt = mycoconn.prepareStatement("UPDATE weight set " + column + " = ? where recnum = ?");
		try {
			updateStmt.setString(1, value);
			updateStmt.setString(2, recnumS);
			updateStmt.executeUpdate();
		} finally {
			updateStmt.close();
		}
	}
	
		
	/**
	 * Wires edit, save and delete onto masterTable. Columns: 0 delete, 1 grade, 2 screen date, 3
	 * age, 4 height, 5 weight, 6 percentile, 7 comments, 8 save, 9 recnum. Row 0 is the entry row
	 * for a new record.
	 */
	private void TableListenUpdateWeight(final JTable masterTable) { 

		try {

			tTableW = new JTable();

			tTableW = masterTable;

			tTableW.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// JTable.setSelectionMode sets both the row and column models, so one cell at a time
			// is selectable. This replaces the row mode set on the line above.
			tTableW.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Turns on row and column selection together, so a click that changes both row and
			// column fires both listeners below.
			tTableW.setCellSelectionEnabled(true);

			if (ALLOW_ROW_SELECTION) { 
				ListSelectionModel rowSM = tTableW.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Skips intermediate events while the selection is still moving and acts
						// only on the final one.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();

						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							System.out.println("Row " + selectedRow + " is now selected");
							tTableW.setRowSelectionAllowed(true);

							int col = tTableW.getSelectedColumn();
							int row = tTableW.getSelectedRow();
							tTableW.setEditingRow(row);

							// Values are read from row alterW, the last remembered edited row, not
							// from the row just selected. Moving to another cell is what stores
							// the previous cell's edit.
							int i = alterW;
							System.out.println("row, col= " + row + "," + col); 

							// A null cell in row alterW throws here. The try in this method only
							// covers adding the listeners, not these later calls.
							String grade = tTableW.getValueAt(i, 1).toString(); 
							String date1 = tTableW.getValueAt(i, 2).toString();  
							// An empty date stays empty. Anything else goes through checkDateStr2
							// and is rewritten as yyyy-MM-dd.
							if (!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();	
							} 

							String age = tTableW.getValueAt(i, 3).toString();
							String height = tTableW.getValueAt(i, 4).toString();
							// Single quotes in height, weight and comments become backticks before
							// storage; grade, age and percentile keep theirs.
							height = replaceAll(height, "'", "`");
							String weight = tTableW.getValueAt(i, 5).toString();
							weight = replaceAll(weight, "'", "`");
							String percent = tTableW.getValueAt(i, 6).toString();
							String comments = tTableW.getValueAt(i, 7).toString();
							comments = replaceAll(comments, "'", "`");
							String recnumS = tTableW.getValueAt(i, 9).toString(); 

							// Only rows from 1 up are existing records, updated by the recnum held
							// in column 9.
							if (row != 0) {
								// update the student's weight record for the edited column.

								if (col == 1) {
									// grade

									try {
										updateWeightColumn("wegrade", grade, recnumS);
									} catch (Exception exc) {
									}
								} else if (col == 2) {
									// screen date!!!!

									if (date1.equals("")) {
										// An empty date is stored as SQL NULL rather than an empty
										// string.
										date1 = null;
									}

									try {
										updateWeightColumn("wescreendate", date1, recnumS);
										if (date1 != null) {
											// update the table cell with formatted date
											displayFormattedDate(i, col, tTableW);
										}
									} catch (Exception exc) {

									}

								} else if (col == 3) {
									// age

									try {
										updateWeightColumn("weage", age, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 4) {
									// height

									try {
										updateWeightColumn("weheight", height, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 5) {
									// weight

									try {
										updateWeightColumn("weweight", weight, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 6) {
									// percentile

									try {
										updateWeightColumn("wepercentile", percent, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 7) {
									// comments

									try {
										updateWeightColumn("wecomments", comments, recnumS);
									} catch (Exception exc) {

									}

								} else if (col == 8) {
									// SAVE ACTION!!!!
									System.out.println("SAVE action here");
								} else if (col == 9) {
									// recnum

									System.out.println("Do not update recnum");
								}

							}

							// Column 8 of the entry row acts as the save button. Selecting any
							// cell in row 0 resets alterW to 0, so the values read above come from
							// the entry row.
							if ( (row == 0) && (col == 8) ) {
								// save new record to weight table, adding a health
								// record first if there is none
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;

								try {
									if (mycoconn == null) {
										getConnection();
									}

									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
									sidRs = checkStmt.executeQuery();

									// No health row exists for this sidno yet, so one is added
									// first from stuRs and the name fields.
									if (!sidRs.first()) {
										// record not found!! need to save a
										// record to health Table.

										String districtS = stuRs.getString("stdistrict").trim();
										// The health row takes its school from stuRs, while the
										// weight insert below uses the SCHOOL field.
										String schoolS = stuRs.getString("stschool").trim();

										String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, " +
										"hessn, hechangedate)  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
										healthStmt.setString(1, imsidno);
										healthStmt.setString(2, imsidno);
										healthStmt.setString(3, LAST);
										healthStmt.setString(4, FIRST);
										healthStmt.setString(5, MIDDLE);
										healthStmt.setString(6, SUFFIX);
										healthStmt.setString(7, schoolS);
										healthStmt.setString(8, districtS);
										healthStmt.setString(9, SSN);
										// Date.toString gives the default text form with day name,
										// time and zone, not the yyyy-MM-dd form used for the
										// screen date.
										healthStmt.setString(10, today.toString());
										healthStmt.executeUpdate();
										healthStmt.close();

										System.out.println("insert health record");

									} 

								} catch (Exception err) {
									// A failure in the health step is only logged; the weight
									// insert goes ahead regardless.
									err.printStackTrace();
									System.out.println("Error in TableListenUpdateVision");
								}

								// now continue with the weight record.
								if (date1.equals("")) {
									date1 = null;
								}

								String updateRecord = "INSERT INTO weight (wesidno, welname, wefname, wemidname, wesuffix, wessn, weschool, wegrade, " +
								"wescreendate, weage, weheight, weweight, wepercentile, wecomments, wechangedate)" +
								"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

								try {
									System.out.println(updateRecord);
									if (mycoconn == null) {
										getConnection();
									}
									PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
									recordStmt.setString(1, imsidno);
									recordStmt.setString(2, LAST);
									recordStmt.setString(3, FIRST);
									recordStmt.setString(4, MIDDLE);
									recordStmt.setString(5, SUFFIX);
									recordStmt.setString(6, SSN);
									recordStmt.setString(7, SCHOOL);
									recordStmt.setString(8, grade);
									recordStmt.setString(9, date1);
									recordStmt.setString(10, age);
									recordStmt.setString(11, height);
									recordStmt.setString(12, weight);
									recordStmt.setString(13, percent);
									recordStmt.setString(14, comments);
									recordStmt.setString(15, today.toString());
									recordStmt.executeUpdate();
									recordStmt.close();

									// Successfully saved Weight Record!
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record Saved.", "Height/Weight Saved", JOptionPane.INFORMATION_MESSAGE);
									// refresh the MAIN application view window
									Weight2Panel.remove(0);
									// Removes the panel's first child, which must exist, before
									// WeightSetup rebuilds the view.
									Weight2Panel.repaint();
									// then call WeightSetup
									WeightSetup();
								} catch (SQLException ex) {
									System.out.println("exception in saving new record");
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
									// Resets the remembered row so the next event reads the entry
									// row.
									alterW = 0;
								}

							} 
							if (row == 0) { 
								// Entry-row selections never reach the branch that remembers a
								// cell; the remembered row goes back to 0.
								alterW = 0;
							} else if (col == 0 && row != 0) {
								// 0 or zero represents the Delete column!
								int response = JOptionPane.showConfirmDialog(null, 
								"Do you really want to delete this height/weight record?", "Height/Weight Information", 0, 3);

								// The dialog above uses option type 0 (YES_NO_OPTION) and message
								// type 3 (QUESTION_MESSAGE). Any answer but Yes, including closing
								// it, keeps the record.
								if (response == JOptionPane.YES_OPTION) {
									col = col + 1;
									// Delete takes the recnum of the selected row, not of row
									// alterW.
									String recnum = tTableW.getValueAt(row, 9).toString();

									String deleteQuery = "DELETE FROM weight where recnum = ?";

									try {
										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
										deleteStmt.setString(1, recnum);
										deleteStmt.executeUpdate();
										deleteStmt.close();

										// Successfully deleted Weight Record!
										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record Deleted.", "Height/Weight Delete", JOptionPane.INFORMATION_MESSAGE);
										// refresh the MAIN application view window
										Weight2Panel.remove(0);
										Weight2Panel.repaint();
										// then call WeightSetup
										WeightSetup();

									} catch (SQLException ex) {
										System.out.println("exception in saving new record");

										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
										alterW = 0;
									}

								} 

							} else if (row >= 0 && col >= 0) {

								// set the value into the table.
								tTableW.setValueAt(tTableW.getValueAt(row, col), row, col);

								// Reached only for a row and column above 0. Remembers this cell
								// so the next selection event writes its value.
								alterW = row;
								colu2W = col;

							} 

						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) { 
				if (ALLOW_ROW_SELECTION) {
					// We allow both row and column selection, which
					// implies that we *really* want to allow individual
					// cell selection.
				}
				// This model fires when the selected column changes, even if the row stays the
				// same.
				ListSelectionModel colSM = tTableW.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();

						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected."); 

						} else {
							lsm.getMinSelectionIndex();
							int col = tTableW.getSelectedColumn();
							int row = tTableW.getSelectedRow();

							int i = alterW;
							System.out.println("row, col= " + row + "," + col); 

							String grade = tTableW.getValueAt(i, 1).toString(); 
							String date1 = tTableW.getValueAt(i, 2).toString();  
							if (!date1.equals("")) {
								Date sdate = new Date(checkDateStr2(date1));
								date1 = pgf.format(sdate).toString();	
							} 

							String age = tTableW.getValueAt(i, 3).toString();
							String height = tTableW.getValueAt(i, 4).toString();
							height = replaceAll(height, "'", "`");
							String weight = tTableW.getValueAt(i, 5).toString();
							weight = replaceAll(weight, "'", "`");
							String percent = tTableW.getValueAt(i, 6).toString();
							String comments = tTableW.getValueAt(i, 7).toString();
							comments = replaceAll(comments, "'", "`");
							String recnumS = tTableW.getValueAt(i, 9).toString(); 

							// Here the column written is colu2W, the remembered column, while the
							// row listener writes the current column.
							if (row != 0) {
								// update the student's weight record for the previously edited column.

								if (colu2W == 1) {
									// grade

									try {
										updateWeightColumn("wegrade", grade, recnumS);
									} catch (Exception exc) {
									}
								} else if (colu2W == 2) {
									// screen date!!!!

									if (date1.equals("")) {
										date1 = null;
									}

									try {
										updateWeightColumn("wescreendate", date1, recnumS);
										if (date1 != null) {
											// update the table cell with formatted date
											displayFormattedDate(i, colu2W, tTableW);
										}
									} catch (Exception exc) {

									}

								} else if (colu2W == 3) {
									// age

									try {
										updateWeightColumn("weage", age, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 4) {
									// height

									try {
										updateWeightColumn("weheight", height, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 5) {
									// weight

									try {
										updateWeightColumn("weweight", weight, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 6) {
									// percentile

									try {
										updateWeightColumn("wepercentile", percent, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 7) {
									// comments

									try {
										updateWeightColumn("wecomments", comments, recnumS);
									} catch (Exception exc) {

									}

								} else if (colu2W == 8) {
									// SAVE ACTION!!!!
									System.out.println("SAVE action here");
								} else if (colu2W == 9) {
									// recnum

									System.out.println("Do not update recnum");
								}

							}

							if ( (row == 0) && (col == 8) ) {
								// save new record to weight table, adding a health
								// record first if there is none
								String imsidno = SidnoField.getText().toString();
								Date today = new Date();
								String healthCheck = "SELECT hesidno from health where hesidno = ?";
								ResultSet sidRs = null;

								try {
									if (mycoconn == null) {
										getConnection();
									}

									PreparedStatement checkStmt = mycoconn.prepareStatement(healthCheck);
									checkStmt.setString(1, imsidno);
									sidRs = checkStmt.executeQuery();

									if (!sidRs.first()) {
										// record not found!! need to save a
										// record to health Table.

										String districtS = stuRs.getString("stdistrict").trim();
										String schoolS = stuRs.getString("stschool").trim();

										String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, " +
										"hessn, hechangedate)  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement healthStmt = mycoconn.prepareStatement(updateHealth);
										healthStmt.setString(1, imsidno);
										healthStmt.setString(2, imsidno);
										healthStmt.setString(3, LAST);
										healthStmt.setString(4, FIRST);
										healthStmt.setString(5, MIDDLE);
										healthStmt.setString(6, SUFFIX);
										healthStmt.setString(7, schoolS);
										healthStmt.setString(8, districtS);
										healthStmt.setString(9, SSN);
										healthStmt.setString(10, today.toString());
										healthStmt.executeUpdate();
										healthStmt.close();

										System.out.println("insert health record");

									} 

								} catch (Exception err) {
									err.printStackTrace();
									System.out.println("Error in TableListenUpdateVision");
								}

								// now continue with the weight record.
								if (date1.equals("")) {
									date1 = null;
								}

								String updateRecord = "INSERT INTO weight (wesidno, welname, wefname, wemidname, wesuffix, wessn, weschool, wegrade, " +
								"wescreendate, weage, weheight, weweight, wepercentile, wecomments, wechangedate)" +
								"VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

								try {
									System.out.println(updateRecord);
									if (mycoconn == null) {
										getConnection();
									}
									PreparedStatement recordStmt = mycoconn.prepareStatement(updateRecord);
									recordStmt.setString(1, imsidno);
									recordStmt.setString(2, LAST);
									recordStmt.setString(3, FIRST);
									recordStmt.setString(4, MIDDLE);
									recordStmt.setString(5, SUFFIX);
									recordStmt.setString(6, SSN);
									recordStmt.setString(7, SCHOOL);
									recordStmt.setString(8, grade);
									recordStmt.setString(9, date1);
									recordStmt.setString(10, age);
									recordStmt.setString(11, height);
									recordStmt.setString(12, weight);
									recordStmt.setString(13, percent);
									recordStmt.setString(14, comments);
									recordStmt.setString(15, today.toString());
									recordStmt.executeUpdate();
									recordStmt.close();

									// Successfully saved Weight Record!
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record Saved.", "Height/Weight Saved", JOptionPane.INFORMATION_MESSAGE);
									// refresh the MAIN application view window
									Weight2Panel.remove(0);
									Weight2Panel.repaint();
									// then call WeightSetup
									WeightSetup();
								} catch (SQLException ex) {
									System.out.println("exception in saving new record");
									JOptionPane
									.showMessageDialog(test.this, "Height/Weight Record was not Saved. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
									alterW = 0;
								}

							} 
							if (row == 0) { 
								alterW = 0;
							} else if (col == 0 && row != 0) {
								// 0 or zero represents the Delete column!
								int response = JOptionPane.showConfirmDialog(null, 
								"Do you really want to delete this height/weight record?", "Height/Weight Information", 0, 3);

								if (response == JOptionPane.YES_OPTION) {
									col = col + 1;
									String recnum = tTableW.getValueAt(row, 9).toString();

									String deleteQuery = "DELETE FROM weight where recnum = ?";

									try {
										if (mycoconn == null) {
											getConnection();
										}

										PreparedStatement deleteStmt = mycoconn.prepareStatement(deleteQuery);
										deleteStmt.setString(1, recnum);
										deleteStmt.executeUpdate();
										deleteStmt.close();

										// Successfully deleted Weight Record!
										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record Deleted.", "Height/Weight Delete", JOptionPane.INFORMATION_MESSAGE);
										// refresh the MAIN application view window
										Weight2Panel.remove(0);
										Weight2Panel.repaint();
										// then call WeightSetup
										WeightSetup();

									} catch (SQLException ex) {
										System.out.println("exception in saving new record");

										javax.swing.JOptionPane
										.showMessageDialog(test.this, "Height/Weight Record was not found. " + ex, "Alter", JOptionPane.INFORMATION_MESSAGE);
										alterW = 0;
									}

								} 

							} else if (row >= 0 && col >= 0) {

								// set the value into the table.
								tTableW.setValueAt(tTableW.getValueAt(row, col), row, col);

								alterW = row;
								colu2W = col;

							} 

						}
					}
				});
			}

		} catch (Exception allEx) {
			// Any failure while adding listeners is only printed. Listeners already added stay
			// attached.
			System.out.println("in 'TableListenUpdateWeight', exception allEx is: " + allEx);
		}

	}
   
}
