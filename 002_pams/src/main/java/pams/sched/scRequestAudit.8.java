package pams.sched;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/************************************************************************************
* This class runs the request audit screen which will pop up requests that are 
* going to cause problems, such as obsolete, invalid, duplicates, etc.
************************************************************************************/
public class scRequestAudit extends JFrame implements Runnable {
	DataLink		dlink;
	Color			greenColor;
	JPanel			buttonPanel;
	String			mySchoolS, mySchoolNameS;
	Vector			obsCoursesV, invalidCoursesV, dupReqV, msCoursesV, rtCoursesV, gdlCoursesV;
	public int newErrorValueI;

	// handle a progress dialog
	private class progress extends JDialog {
		public JProgressBar bar;
		public Label label;
		Frame parentFr;

		public progress(Frame parent, String head, int size, String begining) {
			// The dialog is modeless, so the work that updates the bar can go on while it is
			// shown.
			super(parent, head, false);
			parentFr = parent;
			setBackground(Color.lightGray);
			GridBagLayout gb_lay = new GridBagLayout();
			GridBagConstraints gb_con = new GridBagConstraints();
			gb_con.weightx = 1;
			gb_con.weighty = 1;
			gb_con.gridx = 0;
			gb_con.fill = GridBagConstraints.HORIZONTAL;
			gb_con.anchor = GridBagConstraints.CENTER;
			getContentPane().setLayout(gb_lay);
			label = new Label(begining);
			label.setFont(new Font("Helvetica", Font.BOLD, 18));
			bar = new JProgressBar();
			bar.setMinimum(0);
			// The bar runs from 0 to size, so callers advance it one step per item processed.
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);
			gb_lay.setConstraints(label, gb_con);
			getContentPane().add(label);
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			getContentPane().add(bar);
			pack();
			// The dialog is made 200 pixels wider and 20 pixels taller than its packed size so
			// that the label and the bar have room.
			setSize(getPreferredSize().width + 200,getPreferredSize().height + 20);
			// The dialog is centered on its parent. For example, a parent at x=100 and 800 wide
			// with a dialog 400 wide gives x = 100 + 400 - 200 = 300.
			int x = parent.getLocation().x + (int)parent.getSize().width/2 - (int)getSize().width/2;
			int y = parent.getLocation().y + (int)parent.getSize().height/2 - (int)getSize().height/2;
			setLocation(x,y);
			setVisible(true);
		}
	}

	/**********************************************************************************
	* This class shows the problem requests (obsolete, invalid, duplicate, etc.)
	* for one student.
	**********************************************************************************/
	private class popUpDialog extends JFrame implements TableColumnModelListener, ListSelectionListener, TableModelListener {
		boolean usereqheadBool = false;
		int reqTblSelRowI = 0, reqtblSelColI = 0;
		UIButton closeB = new UIButton("Close", "Close this screen, taking no action");
		UIButton printB = new UIButton("Print", "Print this screen");
		UIButton maintB = new UIButton("Maintenance", "Click to show schedule maintenance screen");
		UIButton deleteB = new UIButton("Del Requests", "Click to delete requests marked for deletion");
		JLabel spacer1L = new JLabel(" "), spacer2L = new JLabel(" "), spacer3L = new JLabel(" "), spacer4L = new JLabel(" "),
			spacer5L = new JLabel(" "), spacer6L = new JLabel(" "), spacer7L = new JLabel(" "), spacer8L = new JLabel(" ");
		JPanel errTablePanel = new JPanel(new GridLayout(1,1));
		JPanel buttonPanel = new JPanel(new GridLayout(1,6));
		showDialog mDialog;
		Master mMaster;
		TableSorter myTableSort;
		JScrollPane errscrollPane;
		String myStudentS = "", myHeaderS = "";
		Vector myErrV = new Vector(1, 1);
		ObsoleteInvalidModel errTblTableModel;
		Container diaCont;
		String mpermitS = "", mySchoolNameS = "", mySchoolS = "",  header = "", selGradeS = "",
			mySidnoS = "", myYS = "", myDS = "";
		JFrame thisErrPopup;
		Frame thisDiaFrame;
		JTable errTable;
		public int newErrValI = 0;
		public Vector newCoursesV = new Vector(1, 1);
		int mycellNumI = 0;
		public Vector obsoleteV = new Vector(1,1);

		public popUpDialog(Frame myFrame, showDialog myDialog, Master myMaster, String stuS,
				String headS, Vector errorVectorV, String titleS, String mySchNameS,
				String mySchS, String myGradeS, String sidS, String myYrS, String myDistctS,
				int cellNumberI, String inpermitS, int inreqTblSelRowI, int inreqtblSelColI) {

			thisErrPopup = this;
			this.setTitle(titleS);
			reqTblSelRowI = inreqTblSelRowI;
			reqtblSelColI = inreqtblSelColI;
			// newCoursesV and myErrV start out as the same vector. Deletes then replace
			// newCoursesV with the updated vector returned by updateErrorTable.
			newCoursesV = errorVectorV;
			mycellNumI = cellNumberI;
			thisDiaFrame = myFrame;
			mMaster = myMaster;
			mDialog = myDialog;
			myStudentS = stuS;
			mySidnoS = sidS;
			myHeaderS = headS;
			mySchoolNameS = mySchNameS;
			mySchoolS = mySchS;
			myYS = myYrS;
			myDS = myDistctS;
			selGradeS = myGradeS;
			myErrV = errorVectorV;
			// The starting error count is the count passed in for the main-screen cell.
			newErrValI = mycellNumI;
			mpermitS = inpermitS;
			initDialog(mpermitS);
			this.setLocation(85, 90);
			this.setSize(700, 380);
			this.setVisible(true);
		}

		/**********************************************************************************
		* This function doubles single quotes so a value stays inside its SQL string literal.
		**********************************************************************************/
		private String quoteLiteral(String valueS) {
			// A null value becomes an empty string. Otherwise each single quote is doubled, so
			// "O'Neil" becomes "O''Neil".
			if (valueS == null) { return ""; }
			return valueS.replace("'", "''");
		}

		/**********************************************************************************
		* This function initializes the screen showing the student's problem requests.
		**********************************************************************************/
		void initDialog(String mpermitS) {
			try {
				// Each two- or three-letter code selects the title and the kind of problem shown.
				// An unknown code returns before any table or button is built, so the frame stays
				// empty.
				if (myHeaderS.equals("ob")) {
					this.setTitle("Obsolete Courses for:  " + myStudentS);
				} else if (myHeaderS.equals("nc")) {
					this.setTitle("No Matching Course Master for:  " + myStudentS);
				} else if (myHeaderS.equals("du")) {
					this.setTitle("Duplicate Requests for:  " + myStudentS);
				} else if (myHeaderS.equals("ms")) {
					this.setTitle("No Matching Master Schedule Course for:  " + myStudentS);
				} else if (myHeaderS.equals("rt")) {
					this.setTitle("No Matching Requested Teacher In Master Schedule for:  " + myStudentS);
				} else if (myHeaderS.equals("gdl")) {
					this.setTitle("Grade Level Mismatch for:  " + myStudentS);
				} else {
					return;
				}

				diaCont = this.getContentPane();
				obsoleteV = getObsInvRecords(mySidnoS, myErrV);
				Vector errTblHeadersV = new Vector(1, 1);
				errTblHeadersV.addElement(" ");
				errTblHeadersV.addElement("Sidno");
				errTblHeadersV.addElement("Course Name");
				// The fourth column shows the requested teacher's name only for "rt" rows; all
				// other types show the manual-schedule flag there.
				if (!myHeaderS.equals("rt")) {
					errTblHeadersV.addElement("Manually Sched");
				} else {
					errTblHeadersV.addElement("Req. Tea Name");
				}
				errTblHeadersV.addElement("Grade");
				errTblHeadersV.addElement("Year");
				errTblHeadersV.addElement("Dist");
				errTblHeadersV.addElement("School");
				errTblHeadersV.addElement("Delete");
				errTblHeadersV.addElement("Record");
				// When no records are found, one row of blanks is shown, so the table is still
				// built and errscrollPane exists before it is added to the panel below.
				if (obsoleteV != null) {
					createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
						myHeaderS);
				} else {
					Vector blankColsV = new Vector(1, 1);
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					obsoleteV = new Vector(1, 1);
					obsoleteV.addElement(blankColsV);
					createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
						myHeaderS);
				}

				this.addWindowListener(new WindowAdapter() {	
					// if user closes this window via the 'XX' at the top right
					public void windowClosing(WindowEvent e) {
						thisErrPopup.setVisible(false);
						thisErrPopup.dispose();
					}
				});

				closeB.setBorder(new BevelBorder(BevelBorder.RAISED));
				closeB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						thisErrPopup.setVisible(false);
						thisErrPopup.dispose();
				  }
				});

				printB.setBorder(new BevelBorder(BevelBorder.RAISED));
				printB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						printErrorsToPrinter(myHeaderS, errTable, mySchoolNameS, mySchoolS);
					}
				});

				maintB.setBorder(new BevelBorder(BevelBorder.RAISED));
				maintB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// maintain the current students schedule
						if (!mpermitS.equals("RW")) {
							new showDialog(diaCont,
								"You are not authorized to run the\nschedule maintenance program from here.", true);
							return;
						}

						// student maintenance
						int numTableRowsI = errTable.getRowCount();
						if (numTableRowsI > 0) {
							int selectedRowI = errTable.getSelectedRow();
							// If no row is selected, the first row supplies the sidno, year,
							// district and school.
							if (selectedRowI < 0) { selectedRowI = 0; }

							// Column layout: 1 is Sidno, 5 is Year, 6 is Dist and 7 is School,
							// matching the headers built in initDialog.
							String mycurrSidnoS = (String)errTable.getValueAt(selectedRowI, 1);
							String mycurrYrS = (String)errTable.getValueAt(selectedRowI, 5);
							String mycurrDistS = (String)errTable.getValueAt(selectedRowI, 6);
							String mycurrSchoolS = (String)errTable.getValueAt(selectedRowI, 7);
							if (mycurrSidnoS == null) { mycurrSidnoS = ""; }
							mycurrSidnoS = mycurrSidnoS.trim();
							if (mycurrYrS == null) { mycurrYrS = ""; }
							mycurrYrS = mycurrYrS.trim();
							if (mycurrDistS == null) { mycurrDistS = ""; }
							mycurrDistS = mycurrDistS.trim();
							if (mycurrSchoolS == null) { mycurrSchoolS = ""; }
							mycurrSchoolS = mycurrSchoolS.trim();
							String myFullNameS = myStudentS;
							String myLnameS = "", myFnameS = "";
							if (myFullNameS == null) { myFullNameS = ""; }
							myFullNameS = myFullNameS.trim();
							// A "Last,First" name splits at the comma; otherwise it splits at the
							// first space. For example, "Smith, Ann" gives "Smith" and "Ann", and
							// "Ann Smith" gives "Ann" and "Smith". A name with neither a comma nor
							// a space leaves both parts empty.
							int commaPosI = myFullNameS.indexOf(",", 0);
							if (commaPosI > -1) {
								myLnameS = myFullNameS.substring(0, commaPosI);
								myFnameS = myFullNameS.substring(commaPosI+1, myFullNameS.length());
							} else {
								// no last,first name comma found
								int spacePosI = myFullNameS.indexOf(" ", 0);
								if (spacePosI > -1) {
									// space found
									myLnameS = myFullNameS.substring(0, spacePosI);
									myFnameS = myFullNameS.substring(spacePosI + 1, myFullNameS.length());
								}
							}

							if (myLnameS == null) { myLnameS = ""; }
							myLnameS = myLnameS.trim();
							if (myFnameS == null) { myFnameS = ""; }
							myFnameS = myFnameS.trim();
							if (selGradeS == null) { selGradeS = ""; }
							selGradeS = selGradeS.trim();

							try {
								new scStuSchedule(mMaster, thisErrPopup, mycurrSidnoS,
									myLnameS + " " + myFnameS, selGradeS, myYS, mySchoolS, myDS, true);
							} catch (Exception mssEx) {
								mDialog = new showDialog(diaCont,
									"Unable to show the student schedules program", true);
								System.out.println("in maintB action 'popUpDialog', Exception mssEx is:  " + mssEx);
								System.out.println("Unable to execute the student schedule program scStuSchedule(...)");
							}
						}
					}
				});

				deleteB.setBorder(new BevelBorder(BevelBorder.RAISED));
				deleteB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						// delete the currently flagged records from the prompt menu
						if (!mpermitS.equals("RW")) {
							new showDialog(diaCont,
								"You are not authorized to delete records", true);
							return;
						}

						int selectedValue = JOptionPane.showConfirmDialog(diaCont,
							"Are you sure you want to delete FLAGGED requests listed on the screen?",
							"Delete Requests Confirmation", JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE);

						// With OK_CANCEL_OPTION the OK button returns OK_OPTION, which has the
						// same value as YES_OPTION, so this test is true only when the user
						// pressed OK.
						if (selectedValue == JOptionPane.YES_OPTION) {
							// user wants to delete the flagged records
							int numTableRowsI = errTable.getRowCount();
							int deletedCntI = 0, singledupCntI = 0, duCntI = 0;
							String typeS = "";
							if (numTableRowsI > 0) {
								String delQueryS = "";
								for (int ndexI=0; ndexI < numTableRowsI; ndexI++) {
									// Column 8 is the Delete column. Only a trimmed "Yes" marks a
									// row for deletion, and an empty cell counts as "No".
									String mydeleteS = (String)errTable.getValueAt(ndexI, 8);
									if (mydeleteS == null) { mydeleteS = "No"; }
									mydeleteS = mydeleteS.trim();
									if (mydeleteS.equals("Yes")) {
										// delete this one
										String myrecnumS = (String)errTable.getValueAt(ndexI, 9);
										if (myrecnumS == null) { myrecnumS = ""; }
										myrecnumS = myrecnumS.trim();
										if (!myrecnumS.equals("")) {
											// recnum comes from column 9 of the error table. The
											// scsidno condition also restricts the delete to rows
											// belonging to the student this popup was opened for.
											delQueryS = "delete from schedprd where recnum = '" + quoteLiteral(myrecnumS) + "' ";
											delQueryS+= "and scsidno = '" + quoteLiteral(mySidnoS) + "' ";
											try {
												// A record counts as deleted only when exactly one
												// row was affected. For such a record it is also
												// removed from the in-memory vectors, so the table
												// and the counts match what is left in schedprd.
												if (dlink.executeUpdate(delQueryS, false) == 1) {
													deletedCntI++;

													// For duplicates only newCoursesV is updated, and
													// the table is rebuilt from it below. For the other
													// types the displayed rows come from obsoleteV, so
													// both vectors lose the record.
													if (myHeaderS.equals("du")) {
														// just remove that value from the duplicate requests vector
														newCoursesV = updateErrorTable(newCoursesV, myrecnumS, true);
													} else {
														// remove the value from requests and from error
														newCoursesV = updateErrorTable(newCoursesV, myrecnumS, false);
														obsoleteV = updateErrorTable(obsoleteV, myrecnumS, false);
													}
												}
											} catch (Exception deleteEx) {
												System.out.println("in 'deleteFromSchedprd', Exception deleteEx is:  " + deleteEx);
												System.out.println("query delQueryS was:  " + delQueryS);
												mDialog = new showDialog(thisErrPopup.getContentPane(),
													"Unable to delete the request record for\nrecord number:  " +
													myrecnumS + "\n\nPossible problem with the 'delete' statement", true);
											}
										}
									}
								}

								if (deletedCntI < 1) {
									mDialog = new showDialog(thisErrPopup.getContentPane(),
										"No requests were deleted\nMake sure you SELECTED\nrecords to delete",
										true);
								} else {
									// The popup closes only when the rebuilt table has no rows
									// left. Otherwise it stays open with the remaining rows.
									if (errTable.getRowCount() < 1) {
										// ALL requests were just deleted
										if (myHeaderS.equals("du")) { typeS = "duplicate"; } else
										if (myHeaderS.equals("ob")) { typeS = "obsolete"; } else
										if (myHeaderS.equals("nc")) { typeS = "no matching course"; } else
										if (myHeaderS.equals("ms")) { typeS = "no master schedule"; } else
										if (myHeaderS.equals("rt")) { typeS = "no requested teacher"; } else
										if (myHeaderS.equals("gdl")) { typeS = "grade level mismatch"; }

										mDialog = new showDialog(thisErrPopup.getContentPane(),
											"ALL of your " + typeS + "\nrequests are deleted", true);
										newErrValI = 0;
										thisErrPopup.setVisible(false);
										thisErrPopup.dispose();
									} else {
										// redisplay the remaining requests
										if (myHeaderS.equals("du")) {
											createObsTable(newCoursesV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
												myHeaderS);
											newErrValI = 0;
											if (errTable.getRowCount() > 0) {
												// set the value to the number of different courses remaining
												Vector dupnamesV = new Vector(1, 1);
												for (int myndexI=0; myndexI < errTable.getRowCount(); myndexI++) {
													// column 2 holds the course name
													String courseS = (String)errTable.getValueAt(myndexI, 2);
													if (courseS == null) { courseS = ""; }
													courseS = courseS.trim();
													if (!dupnamesV.contains(courseS)) {
														dupnamesV.addElement(courseS);
													}
												}
												
												if (dupnamesV != null) { newErrValI = dupnamesV.size(); }
												dupnamesV = null;
											} else {
												newErrValI = 0;
											}
										} else {
											createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
												myHeaderS);
											// For the other types every remaining row is one
											// problem request, so the count is the row count.
											newErrValI = errTable.getRowCount();
										}
									}

									// The outer class keeps this value so it can show the new
									// count for this student's cell on the main screen.
									newErrorValueI = newErrValI;

									// update the main screen with the new values, and also update the vectors
									// containing the problem requests in the main class
									if (myHeaderS.equals("ob")){
										obsCoursesV = newCoursesV;
										updateReqTableNewCount("ob", reqTblSelRowI, reqtblSelColI);
									} else if (myHeaderS.equals("nc")) {
										invalidCoursesV = newCoursesV;
										updateReqTableNewCount("nc", reqTblSelRowI, reqtblSelColI);
									} else if (myHeaderS.equals("du")) {
										dupReqV = newCoursesV;
										updateReqTableNewCount("du", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("ms")) {
										msCoursesV = newCoursesV;
										updateReqTableNewCount("ms", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("rt")) {
										rtCoursesV = newCoursesV;
										updateReqTableNewCount("rt", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("gdl")) {
										gdlCoursesV = newCoursesV;
										updateReqTableNewCount("gdl", reqTblSelRowI, reqtblSelColI);
									}
								}
							}
						} else {
							// user declined deleting the records
							mDialog = new showDialog(thisErrPopup.getContentPane(),
								"No requests were deleted", true);
						}
					}
				});

				// put the table into the JPanel
				errTablePanel.add(errscrollPane);
				errTablePanel.revalidate();
				errTablePanel.repaint();
				errTablePanel.setVisible(true);
				errscrollPane.setVisible(true);

				buttonPanel.setBackground(greenColor);
				buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
				buttonPanel.add(spacer1L);
				buttonPanel.add(closeB);
				buttonPanel.add(printB);
				buttonPanel.add(maintB);
				buttonPanel.add(deleteB);
				buttonPanel.add(spacer2L);

				thisErrPopup.repaint();

				this.getContentPane().add(errTablePanel, BorderLayout.NORTH);
				this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			} catch (Exception errinitEx) {
				mDialog = new showDialog(this.getContentPane(),
					"Unable to initialize the error screen", true);
				System.out.println("Exception errinitEx is: " + errinitEx);
				System.out.println("Unable to process and display the error screen's dialog");
			}
		}
	}
}
