package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scCorReq  extends JFrame implements Runnable {
private DataLink dlink;
	Color panelbg;
	JTable reqTable;
	JTextField sidnoT;
	private TableSorter myTableSort;
	showDialog myDialog;
	Container thisPane;
	Frame thisFrame;
	String savestuYrS;
	String saveYrS;
	String saveDistS;
	String saveSchoolS;
	private String saveLnameS;
	private String saveFnameS;
	private String saveMidNameS;
	ResultSet schedulesRS;
	private int userselCntI = 0;
	private getYearDia getYrD;
	final JList yrList; //year selection list
	JList myYrsList;

	/**
	 * Checks whether the student already has this course in the grades table and, if so, asks the
	 * user to confirm. Returns true when the caller may go on adding the request. Every failure
	 * path also returns true, so a query or database problem never blocks the add. Null arguments
	 * are treated as empty strings and all are trimmed before binding.
	 */
	boolean getGrades(String courseNameS, String sidnoS, String gdS, String distS, String schNumS) {
		try {
			if(courseNameS == null) {courseNameS = "";} courseNameS = courseNameS.trim();
			if(sidnoS == null) {sidnoS = "";} sidnoS = sidnoS.trim();
			if(gdS == null) {gdS = "";} gdS = gdS.trim();
			if(distS == null) {distS = "";} distS = distS.trim();
			if(schNumS == null) {schNumS = "";} schNumS = schNumS.trim();
			ResultSet gradesRS = null;
			String queryS = "select btrim(grrectype||grrecperiod) as period,grrecdate,grgrade,grcorlocal,grschyear,grmark from grades where grdistrict=? and grschool=? and grsidno=? and grcorlocal=? order by grschyear desc, grrecdate desc";
			PreparedStatement ps = null;
			try {
				// The bound values are the same ones in the same order as the four placeholders:
				// district, school, student id, course. Reordering the setString calls would
				// silently match the wrong columns.
				ps = dlink.prepareStatement(queryS,false);
				ps.setString(1,distS);
				ps.setString(2,schNumS);
				ps.setString(3,sidnoS);
				ps.setString(4,courseNameS);
				System.out.println("query to find course in grades file, in 'getGrades()':  " + ps.toString());
				gradesRS = ps.executeQuery();
			} catch(Exception rsEx) {
				myDialog = new showDialog(thisPane, "Unable to get verify grades records.\nProblem with the query.\nContact your system administrator !!!", true);
				System.out.println("exception rsEx is: " + rsEx + " - in 'getGrades()'");
				System.out.println("queryS is: " + queryS);
				return true;
			}
			try {
				if(gradesRS != null) {
					// No prior grade for this course means nothing to warn about, so the add
					// proceeds without showing the dialog.
					if ( !(gradesRS.first()) ) {
						return true;
					}
				} else {
					return true;
				}
			} catch (Exception processRSEx) {
				System.out.println("in 'getGrades()', exception processRSEx is:  "+processRSEx);
				System.out.println("tried to go to the first record in the grades result set");  
				return true;
			}
			// The dialog is modal, so this constructor blocks until the user closes it.
			// gradesOkClicked is only true if Ok was pressed; Cancel or the window close button
			// leaves it false and the add is refused.
			gradesDialog gd = new gradesDialog(thisFrame,gradesRS);
			return gd.gradesOkClicked;
		} catch (Exception checkgradesex) {
			System.out.println("exception checkgradesex is:  " + checkgradesex);
			return true;
		}
	}

	/**
	 * Modal warning listing the grade rows found for the course. It is built from the result set
	 * handed in, which must already be positioned on a valid row. If building the table fails,
	 * showErr keeps the dialog from being shown and gradesOkClicked stays false.
	 */
	class gradesDialog extends JDialog {
		public boolean gradesOkClicked = false;
		boolean showErr = false;
		int gdscrnwidthI = 550;
		int gdscrnheightI = 300;
		JPanel gradesmainP = new JPanel(new BorderLayout());
		JPanel gradesbotP = new JPanel();
		JPanel gradestableP = new JPanel(new GridLayout(1,1));
		JPanel gradesbuttonP = new JPanel(new GridLayout(1,2));
		miscButton okB = new miscButton("Ok");
		miscButton cancelB = new miscButton("Cancel");
		Vector gradesV = new Vector(1,1);
		Vector gradesHeaderV = new Vector(1,1);
		JTable gradesTbl;
		JScrollPane gradesSP;
		ResultSet gdsRS = null;

		public gradesDialog(Frame myFrame, ResultSet myGradesRS) {
			super(myFrame,"WARNING: Course found in grades - click OK to add the request", true);
			gdsRS = myGradesRS;
			initDialog();
			setLocation(200,250);
			setSize(new Dimension(gdscrnwidthI,gdscrnheightI));
			// Because setVisible on a modal dialog blocks, the caller reads gradesOkClicked only
			// after the user has answered.
			if(!showErr) {
				setVisible(true);
			} else {
				setVisible(false);
				dispose();
			}
		}

		void initDialog() {
			try {
				gradesHeaderV.addElement("Course");
				gradesHeaderV.addElement("Stu Gd");
				gradesHeaderV.addElement("Gd Earned");
				gradesHeaderV.addElement("Rec Period");
				gradesHeaderV.addElement("Rec Date");
				gradesHeaderV.addElement("Year");
				//use the result set to produce our vector for the table
				if(gdsRS != null) {
					try {
						// The row cursor is rewound here because getGrades already moved it with
						// first(). The do/while then relies on that first row existing, which
						// getGrades checked.
						gdsRS.first();
						String gdcourseS="",gdstugdS="",gdmarkS="",gdrecperiodS="",gdrecdateS="",gdyearS="";
						do {
							gdcourseS = gdsRS.getString("grcorlocal");if(gdcourseS == null) {gdcourseS = "";} gdcourseS = gdcourseS.trim();
							gdstugdS = gdsRS.getString("grgrade");if(gdstugdS == null) {gdstugdS = "";} gdstugdS = gdstugdS.trim();
							gdmarkS = gdsRS.getString("grmark");if(gdmarkS == null) {gdmarkS = "";} gdmarkS = gdmarkS.trim();
							gdrecperiodS = gdsRS.getString("period");if(gdrecperiodS == null) {gdrecperiodS = "";} gdrecperiodS = gdrecperiodS.trim();
							gdrecdateS = gdsRS.getString("grrecdate");if(gdrecdateS == null) {gdrecdateS = "";} gdrecdateS = gdrecdateS.trim();
							gdyearS = gdsRS.getString("grschyear");if(gdyearS == null) {gdyearS = "";} gdyearS = gdyearS.trim();
							Vector colsV = new Vector(1,1);
							colsV.addElement(gdcourseS);
							colsV.addElement(gdstugdS);
							colsV.addElement(gdmarkS);
							colsV.addElement(gdrecperiodS);
							colsV.addElement(gdrecdateS);
							colsV.addElement(gdyearS);
							gradesV.addElement(colsV);
						} while (gdsRS.next());
					} catch(Exception goFirstEx) {
						System.out.println("in 'gradesDialog', exception goFirstEx is:  " + goFirstEx);
						myDialog = new showDialog(thisPane, "Problem accessing grades,\nunable to show the grades dialog", true);
						showErr = true;
					}
				} else {
					showErr = true;
				}
				gradesTbl = new JTable(gradesV,gradesHeaderV);
				//sort the table data
				myTableSort = new TableSorter(gradesTbl.getModel());
				gradesTbl = new JTable(myTableSort); //recreate the table, with the sort model
				myTableSort.addMouseListenerToHeaderInTable(gradesTbl);
				gradesTbl.getTableHeader().setReorderingAllowed(false);
				gradesSP = new JScrollPane(gradesTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						setVisible(false);
						dispose();
					}
				});
				okB.setBorder(new BevelBorder(BevelBorder.RAISED));
				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						gradesOkClicked = true;
						setVisible(false);
						dispose();
					}
				});

				cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setVisible(false);
						dispose();
					}
				});

				//set table scroll pane into jpanel and then set jpanel dimensions and main dialog buttons
				gradestableP.add(gradesSP);
				// The table viewport is 90 pixels shorter than the dialog, leaving room for the
				// button row and the window frame. With the 550 by 300 default that gives 550 by
				// 210.
				gradesTbl.setPreferredScrollableViewportSize(new Dimension(gdscrnwidthI,(gdscrnheightI-90)));
				gradesbuttonP.add(okB);
				gradesbuttonP.add(cancelB);
				gradesbotP.add(gradesbuttonP);
				gradesmainP.setBackground(panelbg);
				gradestableP.setBackground(panelbg);
				gradesbotP.setBackground(panelbg);
				gradesbuttonP.setBackground(new Color(210,255,210));
				gradesmainP.add(gradestableP,BorderLayout.NORTH);
				gradesmainP.add(gradesbotP,BorderLayout.CENTER);
				getContentPane().add(gradesmainP);

			} catch(Exception gdsAllEx) {
				System.out.println("in 'gradesDialog', Exception gdsAllEx is:  "+gdsAllEx.toString());
				myDialog = new showDialog(thisPane, "Problem accessing the grades records,\nUnable to show the grades display screen", true);
				showErr = true;
			}
		}
	} //end of class 'gradesDialog'
	//save the last year selected (used by method 'getYearDia.initDialog()' to default correctly when the dialog opens 
	private String lastSelectYrS;

	/**
	 * Adds a course request for the student currently shown. First it warns about a duplicate
	 * course already in the request table. Then it rejects a gender standard code that does not
	 * match the student. Next it picks the year, either from a dialog or from the year list. Only
	 * after all of that does it write the row and refresh the table.
	 */
	void addCourseToReqTable(String crsNameS,String gradeS,String standardS,String genderS,String commentS) {
		try {
			String cNameS = crsNameS;
			String gdS = gradeS;
			// test that this course does not already exist, then test the course for valid standards with the student's gender
			String mSidnoS = sidnoT.getText();
			if(mSidnoS == null) {mSidnoS = "";} mSidnoS = mSidnoS.trim();
			String schedYrS="", schedCourseS="";
			boolean courseExists = false;
			try {
				if(reqTable != null) {
					if(reqTable.getModel().getRowCount() > 0) {
						for(int nI=0;nI<reqTable.getModel().getRowCount();nI++) {
							String existcrsS = reqTable.getModel().getValueAt(nI,0).toString();
							if(existcrsS == null) {existcrsS = "";} existcrsS = existcrsS.trim();
							// Blank rows and "TTL YEAR:" total rows are summary lines in the
							// request table, not courses, so they are skipped in the duplicate
							// check.
							if((existcrsS.equals("")) || (existcrsS.startsWith("TTL YEAR:")) ) {

							} else {
								if(existcrsS.equals(cNameS)) {
									courseExists = true;
								}
							}
						} //end of for scrolling through all rows in current schedule table
					}
				}
			} catch(Exception testtblforcrs) {
				System.out.println("in method 'addCourseToReqTable' of scCorReq.java, exception 'testtblforcrs' is:  " + testtblforcrs.toString());
				myDialog = new showDialog(thisPane, "Problem testing the student's schedule table for the course\nto see if it already exists.\n\nERROR:\n\n"+testtblforcrs.toString(), true);
			}
			boolean addB = true;
			if(courseExists) {
				addB = false;
				String msg = "Course:  " + cNameS + "\nalready exists in the students schedule\n\n";
				msg = msg + "Click 'Ok' to continue to add it or 'Cancel' to abort";
				int selectedValue = JOptionPane.showConfirmDialog(thisPane,msg, "Add Course Prompt",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
				// A return of 0 is JOptionPane.OK_OPTION. Cancel or closing the prompt leaves addB
				// false and the method returns.
				if(selectedValue == 0) {
					addB = true;
				}
			}

			if(!addB) {return;}

			String useYearS = savestuYrS;

			// Blank and "*" standard codes are allowed for anyone. Any other code is refused
			// unless it is "M" or "F" and equals the student's gender, so a code such as "X" is
			// always refused.
			if ( ( (!standardS.equals(genderS)) || ((!(standardS.equals("M"))) && (!(standardS.equals("F")))) )
					&& (!(standardS.equals(""))) && (!(standardS.equals("*"))) ) {
				if((!(standardS.equals("*"))) && (!(standardS.equals(""))) ) {
					String msg = "You are trying to load a request with an\n";
					msg = msg + "incorrect standard code:\n\n";
					msg = msg + "Course standard code:  " + standardS +"\n";
					msg = msg + "Student's gender:      " + genderS + "\n\n";
					msg = msg + "Only FEMALES can request courses with an 'F'\n";
					msg = msg + "for the standard code, and only MALES can\n";
					msg = msg + "request courses with an 'M' for the standard\n";
					msg = msg + "code!\n";
					myDialog = new showDialog(thisPane, msg, true);
				}
				return;
			}

			boolean myxClickedBool = false;
			// When the user has more than one year to choose from, a modal year dialog is shown.
			// Otherwise the year is taken from the selection in yrList, falling back to the
			// student year.
			if(userselCntI > 1) {
				//show the year selection screen
				try {
					getYrD = new getYearDia(thisFrame,cNameS);
					try {
						// These reads happen after the modal dialog has closed. returnYrS starts
						// as the student year, so it is never left unset.
						useYearS = getYrD.returnYrS;
						myxClickedBool = getYrD.xClickedBool;
						lastSelectYrS = useYearS; //save this as the default when user re-opens the dialog
					} catch(Exception getyrEx) {
						System.out.println("in 'addCOurseToReqTable', exception getyrEx is:  " + getyrEx);
						myDialog = new showDialog(thisPane, "Unable to get your selected year for the request.\nUsing selected student year for this requested course!", true);
						lastSelectYrS = savestuYrS;
					}
				} catch(Exception showYearsEx) {
					System.out.println("in 'addCourseToReqTable', exception showYearsEx is:  " + showYearsEx);
					myDialog = new showDialog(thisPane, "Unable to show screen to select year for request.\nUsing selected student year for this request!", true);
					lastSelectYrS = savestuYrS;
				}
			} else {
				try {
					ListModel lm = yrList.getModel();
					// useYearS still holds savestuYrS at this point. An empty list therefore keeps
					// the student year.
					if(yrList.getModel().getSize() < 1) { //year list is empty, so just use the student year
						lastSelectYrS = useYearS;
					} else {
						String tmpYrS = "";
						for(int ndexI=0;ndexI<yrList.getModel().getSize();ndexI++) {
							if (yrList.isSelectedIndex(ndexI)) { //see if this is selected
								tmpYrS = lm.getElementAt(ndexI).toString();
								if(tmpYrS == null) {tmpYrS = "";} tmpYrS = tmpYrS.trim();
								if(tmpYrS.equals("")) {tmpYrS = "";} else {
									useYearS = tmpYrS;
									lastSelectYrS = useYearS;
									// Setting the index to the size ends the loop, so the first
									// non-blank selected year wins.
									ndexI = yrList.getModel().getSize(); //exit the for, we found our selection
								}
							}
						}
						// This fallback only runs when useYearS is empty, meaning savestuYrS was
						// empty and nothing was selected. In that case the first year in the list
						// is used.
						if(useYearS.equals("")) {try {
								useYearS = lm.getElementAt(0).toString();
								if(useYearS == null) {useYearS = "";} useYearS = useYearS.trim();
								lastSelectYrS = useYearS;
							} catch (Exception getYrEx) {
								System.out.println("in 'addCourseToReqTable', exception getYrEx is:  "+getYrEx);
								System.out.println("defaulting to use student year:  " + savestuYrS);
								myDialog = new showDialog(thisPane, "Unable to get year for the request.\nUsing selected student year for this requested course!", true);
								useYearS = savestuYrS;
								lastSelectYrS = useYearS;
							}
						}
					}
				} catch(Exception myYrListSetEx) {
					System.out.println("in 'setmyYrListValues', exception myYrListSetEx is:  "+myYrListSetEx);
					myDialog = new showDialog(thisPane, "Unable to set request year pick list with selected\nvalues you selected, defaulting to student year!", true);
					useYearS = savestuYrS;
					lastSelectYrS = useYearS;
				}
			}

			// Closing the year dialog with the window's X button cancels the whole add.
			if (myxClickedBool) {
				return;
			}

			String sidS = sidnoT.getText();if(sidS == null) {sidS = "";} sidS = sidS.trim();
			// An empty year means no valid target year was found. No row is written, and
			// lastSelectYrS is cleared so the next dialog defaults to the first list entry.
			if (!useYearS.equals("")) {
				boolean updateOK = updateSchedprd(cNameS, gdS, sidS, saveLnameS, saveFnameS, saveMidNameS, useYearS, saveDistS, saveSchoolS, false,commentS);
				if(updateOK) {
					// The schedules are re-read after a successful write so the request table
					// reflects what was actually stored.
					schedulesRS = getSchedules(sidS,true);
					updateRequestTable(sidS);
				}
			} else {
				lastSelectYrS = "";
				myDialog = new showDialog(thisPane, "Problem getting default year\nto place course in. No course will be added.", true);
			}
		} catch (Exception addcourseEx) {
			System.out.println("in 'addCourseToReqTable', Exception addcourseEx is:  " + addcourseEx);
			myDialog = new showDialog(thisPane, "Unable to add course:  " + crsNameS + "\nto the student's requests", true);
			return;
		}
	} //end of method 'addCourseToReqTable'

	/**
	 * Modal single-choice year picker. Pressing the mouse on a year closes it with that year in
	 * returnYrS. Closing the window sets xClickedBool, which tells the caller to abort.
	 */
	class getYearDia extends JDialog {
		public String returnYrS;
		public boolean xClickedBool = false;
		JPanel mainP = new JPanel(new GridLayout(1,1));

		public getYearDia(Frame myFrame,String delcrsnameS) {
			super(myFrame,"Select Year For Course:  " + delcrsnameS, true);
			initDialog();
			setBackground(panelbg);
			setLocation(400,250);
			setSize(new Dimension(300,130));
			setVisible(true);
		}

		void initDialog() {
			returnYrS = savestuYrS; //the student year, in case user doesn't tell us a different year to use
			try {
				myYrsList = new JList();
				myYrsList.clearSelection();
				// The year choices come from setmyYrListValues applied to yrList.
				myYrsList.setListData(setmyYrListValues(yrList));
				myYrsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				final ListModel lm = myYrsList.getModel();
				myYrsList.setVisibleRowCount(lm.getSize());
				JScrollPane myyrScroll = new JScrollPane(myYrsList,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// lastSelectYrS must not be null here, or the equals call throws and the whole
				// dialog falls into the outer catch. Its preselection carries the previous choice
				// forward. If that year is no longer in the list, the first entry is selected
				// instead.
				if (!lastSelectYrS.equals("")) {  //select the last year we set/used earlier, no need to change it again
					try {
						String tmpYrS="";
						boolean yrFoundBool = false;
						for(int ndexI=0;ndexI<lm.getSize();ndexI++) {
							tmpYrS = lm.getElementAt(ndexI).toString();
							if(tmpYrS.equals(lastSelectYrS)) {
								myYrsList.setSelectedIndex(ndexI);
								yrFoundBool = true;
							}
						}
						if(!yrFoundBool) {
							if(myYrsList.getModel().getSize() > 0) {
								try {
									myYrsList.setSelectedIndex(0);
								} catch (Exception setYrsAction3) {
									System.out.println("in myYrsList valueChanged: Exception setYrsAction3 is:  "+setYrsAction3);
									System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to first year in list");
								}
							}
						}
					} catch (Exception setYrsAction) {
						System.out.println("in myYrsList valueChanged: Exception setYrsAction is:  "+setYrsAction);
						System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to student year selected");
					}
				} else {
					if(myYrsList.getModel().getSize() > 0) {
						try {
							myYrsList.setSelectedIndex(0);
						} catch (Exception setYrsAction2) {
							System.out.println("in myYrsList valueChanged: Exception setYrsAction2 is:  "+setYrsAction2);
							System.out.println("in myYrsList valueChanged: unable to select selected year, defaulting to first year in list");
						}
					}
				}
				// The selection is read on mousePressed, after the JList has updated it from the
				// same press, and the dialog closes right away. So one click both chooses and
				// confirms. A blank choice falls back to the student year.
				myYrsList.addMouseListener( new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						try {
							for(int ndexI=0;ndexI<myYrsList.getModel().getSize();ndexI++) {
								if (myYrsList.isSelectedIndex(ndexI)) { //see if this is selected
									returnYrS = lm.getElementAt(ndexI).toString();
									lastSelectYrS = returnYrS;
								}
							}
						} catch (Exception setYrsAction) {
							System.out.println("in myYrsList mousePressed: Exception setYrsAction is:  "+setYrsAction);
							System.out.println("in myYrsList mousePressed: unable to select selected year, defaulting to student year selected");
						}
						if(returnYrS == null) {returnYrS = "";}
						returnYrS = returnYrS.trim();
						if(returnYrS.equals("")) {
							returnYrS = savestuYrS;
							lastSelectYrS = returnYrS;
							myDialog = new showDialog(thisPane, "Using current year, your selected year was blank!", true);
						}
						setVisible(false);
						dispose();
					}
				});

				addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						xClickedBool = true;
						setVisible(false);
						dispose();
					}
				});

				mainP.add(myyrScroll);
				getContentPane().add(mainP);

			} catch(Exception showYrSelEx) {
				System.out.println("in 'showYrSelDialog', Exception showYrSelEx is:  "+showYrSelEx);
				myDialog = new showDialog(thisPane, "Unable to show dialog to ask for year, using year:  "+saveYrS, true);
			}
		}

	} //end of class 'getYearDia'

} //end of class 'scCorReq'
