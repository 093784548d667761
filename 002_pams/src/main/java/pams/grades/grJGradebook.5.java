package pams.grades;
import PamsCoreLib.grades.CurriculumChecklist;
import PamsCoreLib.grades.SectionTermGrades;
import PamsCoreLib.grades.StudentPermissions;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.sched.scPrintSingleSchedule;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.atnd.AtndDash;
import pams.disc.discReports;
import pams.misc.AboutDialogBox;
import pams.misc.DisplayMessage;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.stumaster.stActivityAttendance;

import resource.ResourceManager;

/**
 * Main gradebook window. It routes every menu and toolbar command through actionPerformed and
 * holds the three table models: left for students, center for assignment grades, right for the
 * other columns.
 */
public class grJGradebook extends JFrame implements ActionListener, MouseListener {

	/* Class/Instance Variables
	---------------------------*/
	public grContext context;
	
	/**
	 * Shared by all instances. It serves only as a class anchor for getResourceAsStream, so the
	 * "/jasper/..." report paths resolve against the classpath holding ResourceManager.
	 */
	private static ResourceManager resourceManager = new ResourceManager();
	
	private boolean inLockedMode;
	private JMenuBar menubar;
	
	/**
	 * This string is both the action command and the argument passed to commitGrades, so the menu
	 * label and this constant must stay identical.
	 */
	private static final String commitGrades = "Commit Grades";
	
	private JToolBar toolBar;
	
	private grStudent student;
	private grAssignment assignment;
	private grGrade grade;
	
	private grGradeAssistant gradeAssistant;
	private grGradeManager gradeManager;
	private grAttributeManager attributeManager;
	
	private Cursor dCURSOR;
	private Cursor wCURSOR;
	
	private Master master;
	private boolean hasKP;
	private String PCode;
	
	private ResultSet rs;
	
	private DisplayMessage dspMsg;

	JButton logoButton;
	JPanel mainPanel;
	JTable leftTable;
	JTable centerTable;
	grLeftModel leftModel;
	grCenterModel centerModel;
	grRightModel rightModel;
	JComboBox termCB;
	/**
	 * Used as the title of the error dialog when the category colour query fails.
	 */
	private String _SQLEXCEPTION;
	
	/* Action Handlers
	 ------------------*/
	public void actionPerformed(ActionEvent e) {
		// Dispatch is by exact action-command text. Renaming a menu item without changing the
		// matching branch sends it to the "Future Implementation" fallback at the end.
		final String event = e.getActionCommand();

		if (event.equals("Exit")) {

			// Pending grade edits are committed first. If commitGrades returns false, the window
			// stays open and no confirmation is asked.
			if (commitGrades("Exit")) {
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To Exit?", "Exiting JGradebook?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			
				if (response == JOptionPane.YES_OPTION){
					cleanup();
					dispose();
				}
			}
			
		} else if (event.equals("Login")) {
			setupDialog();
			setMenuItemsEnabled(true);
		} else if (event.equals("Logout")) {
			
			if (commitGrades("Logout")) {
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To Logout?", "Logging Out?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				
				if (response == JOptionPane.YES_OPTION){
					
					// Assignment order is checked before the main panel is removed, while the
					// table is still in place.
					checkAssignmentOrder();
					
					// Logout swaps the toolbar and grid for the logo button. Login rebuilds them
					// through setupDialog.
					setMenuItemsEnabled(false);
					getContentPane().remove(mainPanel);
					getContentPane().remove(toolBar);
					getContentPane().add(logoButton);
					pack();
					repaint();
				}
			}
			
		} else if (event.equals("Lock Controls")) {
			
			if (commitGrades("Lock Controls")) {
				checkAssignmentOrder();
				
				// The menu bar is hidden rather than disabled, so no command can be reached while
				// the lock dialog is up.
				menubar.setVisible(false);
				getContentPane().remove(mainPanel);
				getContentPane().remove(toolBar);
				getContentPane().add(logoButton);
				pack();
				repaint();
				inLockedMode = true;
	
				try {
					// The layout is restored only after this constructor returns. If it throws,
					// the frame keeps the logo-only layout and inLockedMode stays true.
					new grScreenLockDialog(this, PCode);
					getContentPane().remove(logoButton);
					getContentPane().add(toolBar, BorderLayout.NORTH);
					getContentPane().add(mainPanel);
					menubar.setVisible(true);
					pack();
					repaint();
					inLockedMode = false;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
		} else if (event.equals("Admin Controls")) {
			
			if (commitGrades("Admin Controls")) {
				checkAssignmentOrder();
				
				new grAdminControls(context);
			}
			
		} else if (event.equals("Graphical Preferences")) {
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				new grUserConfigDialog(this, attributeManager);
				centerModel.setAttributeManager(attributeManager);
				rightModel.setAttributeManager(attributeManager);
			}
			
		} else if (event.equals("Arrange")) {
			
			// Only the permit string "RW" allows changes. Any other value, including "", gets the
			// permission dialog.
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (termCB.getSelectedIndex() < 1){
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Arrange")) {
					
					// The table is reloaded after the commit so the arrange dialog sees the saved
					// state.
					loadTable();
					new grArrangeAssignmentsDialog(this);
				}
			}
			
		} else if (event.equals("Book Links")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Book Links")) {
					loadTable();
					new grBookLinks(master, gradeAssistant.getContentArea());
				}
			}
			
		} else if (event.equals("New")) {
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else {
				
				if (commitGrades("New")) {
					
					loadTable();
					
					try {
						// The section and term checks run only after commit and reload, so the
						// reload happens even when the user is then told nothing is selected.
						if (context.getSection().equals("")) {
							showNoSectionSelectedDialog();
						} else if (termCB.getSelectedIndex() < 1) {
							showNoMarkingPeriodSelectedDialog();
						} else {
							new grAssignmentEditor(this, context, null);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			
			// This second commit and order check run after the editor closes, and also after any
			// of the error dialogs above.
			if (commitGrades("New")) {
				
				// needUpdate is expected to be set by the editor when an assignment was saved.
				// Without it only the order check runs.
				if (context.needUpdate) {
					loadTable();
				}
				
				checkAssignmentOrder();
			}
			
		} else if (event.equals("Edit")) {
			
			int selectedCol = centerTable.getSelectedColumn();
			// A column header that trims to "" is treated the same as no selection.
			String name = selectedCol < 0 ? "" : centerTable.getColumnName(selectedCol).trim();
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (name.equals("")) {
				showNoAssignmentSelectedDialog();
			} else {
				
				try {
					new grAssignmentEditor(this, context, name);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				if (context.needUpdate) {
					
					loadTable();
					
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Recalculate Grades At This Time?", "Recalculate Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.YES_OPTION) {
						recalculateFinals();	
					}
				} else {
					loadTable();
				}
			}
			
		} else if (event.equals("Remove")) {
			
			// The model index is used for the selection checks. The name below is read from the
			// view column, so both refer to the same column even after the user drags columns.
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			String name = centerTable.getSelectedColumn() < 0 ? "" : centerTable.getColumnName(centerTable.getSelectedColumn()).trim();
			
			if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (name.equals("")) {
				showNoAssignmentSelectedDialog();
			} else if (context.isTermLocked()) {
				showLockedTermDialog();
			} else {
				
				// The flag is cleared first, so the reload and recalculation prompt below fire
				// only if this removal actually deleted a row.
				context.needUpdate = false;
				
				int response = JOptionPane.showConfirmDialog(this,
						 "Do you really want to remove the assignment: " + name + "?\n" +
						 		 "If you do, all grades posted to it will be deleted.",
						 		 "Warning: Deleting Assignment!",

					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

				if (response == JOptionPane.YES_OPTION) {
					
					if (commitGrades("Remove")) {
						
						try {
							PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT RECNUM FROM ASSIGN WHERE " +
									"DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND MARKING_PERIOD = ? AND SECTION = ? AND NAME = ?", false);

							pstmt.setString(1, context.getDistrict());
							pstmt.setString(2, context.getSchool());
							pstmt.setString(3, context.getYear());
							pstmt.setString(4, context.getMarkingPeriod());
							pstmt.setString(5, context.getSection());
							pstmt.setString(6, name);

							grContext.debug(pstmt.toString(), 1);

							ResultSet rs = pstmt.executeQuery();

							// Only the first matching RECNUM is removed. If no row matches,
							// nothing is deleted and needUpdate stays false.
							if (rs.first()) {

								int recnum = rs.getInt(1);

								// RECNUM is read before the assignment row is deleted, because the
								// grade rows are matched by ASSIGN_RECNUM plus the same district,
								// school, year, marking period and section.
								pstmt = context.getDataLink().prepareStatement("DELETE FROM assign WHERE RECNUM = ?", false);
								pstmt.setInt(1, recnum);
								grContext.debug(pstmt.toString(), 1);
								pstmt.executeUpdate();

								// The grades are deleted after their assignment. Both statements
								// run with no shared transaction in this method.
								pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE AGDISTRICT = ? AND AGSCHOOL = ? AND " +
										"AGYEAR = ? AND MARKING_PERIOD = ? AND ASSIGN_RECNUM = ? AND SECTION = ?", false);

								pstmt.setString(1, context.getDistrict());
								pstmt.setString(2, context.getSchool());
								pstmt.setString(3, context.getYear());
								pstmt.setString(4, context.getMarkingPeriod());
								pstmt.setInt(5, recnum);
								pstmt.setString(6, context.getSection());

								grContext.debug(pstmt.toString(), 1);
								pstmt.executeUpdate();

								context.needUpdate = true;
							}

							rs.close(); rs = null;
							pstmt.close(); pstmt = null;
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
					}
				}

				if (context.needUpdate) {
					
					loadTable();
					
					// The earlier confirm result variable is reused. The answer here decides only
					// whether finals are recalculated.
					response = JOptionPane.showConfirmDialog(this, "Do You Want To Recalculate Grades At This Time?",
							"Recalculate Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response == JOptionPane.YES_OPTION) {
						recalculateFinals();
					}
				}
			}
			
		} else if (event.equals("Highlight Empty Grades")) {
			
			// The highlight setting is changed before the commit and reload, so the reloaded table
			// shows it.
			context.setHighlight();
			
			if (commitGrades("Highlight Empty Grades")) {
				loadTable();
			}
			
		} else if (event.equals("Drop/Restore Grade")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			int selectedRow = centerTable.getSelectedRow();
			int selectedStuRow = leftTable.getSelectedRow();
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else if (selectedCol < 0 | selectedRow < 0) {
				showErrorDialog("No Grade Selected!", "Please Select A Grade And Try Again.");			
			} else {
				
				assignment = centerModel.getAssignment(selectedCol);
				
				// Locked assignments ("L") are never dropped or restored, here or in the loops
				// below.
				if (!assignment.getLocked().equals("L")) {
					
					grade = centerModel.getGrade(selectedRow, selectedCol);
					
					String str = "Drop";
					
					// The same command restores when the selected grade is already dropped ("D")
					// and drops otherwise. The word chosen drives both prompts.
					if (grade.getDropped().equals("D")) {
						str = "Restore";	
					}
					
					// Column 2 of the left table holds the grStudent object itself, and it is cast
					// directly.
					grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
					
					// Yes applies to every unlocked assignment for the student. No falls through
					// to a second prompt for the selected cell only.
					int resp = JOptionPane.showConfirmDialog(this, "Do You Want To " + str + " All Assignment Grades For "
						+ stu.getLegalName() + "?", str + " All Assignment Grades?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);	

					if (resp == JOptionPane.YES_OPTION) {
						
						// The row-wide loop indexes the center model with the left table's
						// selected row. The single-cell branch uses the center table's row, so the
						// two tables are assumed to list students in the same order.
						int cols=centerTable.getColumnCount();
						
						for (int cIndex=0; cIndex < cols; cIndex++) {
							
							assignment = centerModel.getAssignment(cIndex);
							
							if (!assignment.getLocked().equals("L")) {
								
								grade = centerModel.getGrade(selectedStuRow, cIndex);
								
								// Only grades not already in the target state are touched. A drop
								// skips grades already "D"; a restore skips grades that are not
								// "D".
								if ( (str.equals("Drop")) & (!grade.getDropped().equals("D"))) {
									grade.setDropped("D");
									centerTable.setValueAt(grade.getBaseValue(), selectedStuRow, cIndex);
								} else if ( (!str.equals("Drop")) & (grade.getDropped().equals("D"))){
									grade.setDropped("");
									centerTable.setValueAt(grade.getBaseValue(), selectedStuRow, cIndex);
								}
								
								// isModified is cleared after each setValueAt write, so drop and
								// restore changes are not left flagged as pending edits.
								grade.isModified = false;
							} 
						}
						
					} else {
						
						int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To " + str + " The Selected Assignment Grade?",
							"About To " + str + " An Assignment Grade!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					
						if (response == JOptionPane.YES_OPTION) {
							// This toggles the selected cell: "D" becomes "" and anything else
							// becomes "D".
							grade.setDropped( (grade.getDropped().equals("D")) ? "" : "D");
							centerTable.setValueAt(grade.getBaseValue(), selectedRow, selectedCol);
							grade.isModified = false;
						}
					}
				}
			}
			
		} else if (event.equals("Restore Dropped Grades")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				// Every unlocked column and every row is scanned. Only grades marked "D" are
				// rewritten.
				int cols = centerTable.getColumnCount();
				int rows = centerTable.getRowCount();
				
				for (int cIndex = 0; cIndex < cols; cIndex++) {
					
					assignment = centerModel.getAssignment(cIndex);
					
					if (!assignment.getLocked().equals("L")) {
						
						for (int rIndex = 0; rIndex < rows; rIndex++) {
							
							grade = centerModel.getGrade(rIndex, cIndex);
							
							if (grade.getDropped().equals("D")) {
								grade.setDropped("");
								centerTable.setValueAt(grade.getBaseValue(), rIndex, cIndex);
								grade.isModified = false;
							}
						}
					}
				}
			}
			
		} else if (event.equals("Lock/Unlock")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				assignment = centerModel.getAssignment(selectedCol);
				
				String str = "Lock";
				
				if (assignment.getLocked().equals("L")) {
					str = "Unlock";
				}
				
				int response = JOptionPane.showConfirmDialog(this, "Do You Really Want To " + str + " The Assignment: " +
					assignment + "?", "Warning: " + str + "ing Assignment!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					
				if (response == JOptionPane.YES_OPTION) {
					

					if (commitGrades("Lock/Unlock")) {
						
						// Locked "L" becomes "U", and anything else becomes "L". The change is
						// persisted through updateAssignment before the reload.
						if (assignment.getLocked().equals("L")) {
							assignment.setLocked("U");
						} else {
							assignment.setLocked("L");
						}
						
						assignment.updateAssignment();
						context.needUpdate = true;
					}
				}
				
				// needUpdate is not reset in this branch, so a flag left set by an earlier action
				// also triggers a reload here.
				if (context.needUpdate) {
					loadTable();
				}
			}
			
		} else if (event.equals("Recalc Assignment Grades")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				recalculateFinals();
			}
			
		} else if (event.equals("Categories")) {
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				
				if (commitGrades("Categories")) {
					
					try {
						new grAssignmentTypeEditor(this, context);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
					
					try {
						PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT " +
							"NAME, COLUMN_COLOR FROM " +	"ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);

						pstmt.setString(1, context.getDistrict());

						// A non-empty vocational school takes the place of the regular school in
						// the category lookup.
						pstmt.setString(2, context.getVocSchool().isEmpty() ? context.getSchool() : context.getVocSchool());

						pstmt.setString(3, context.getYear());
						pstmt.setString(4, context.getTeacherID());
						ResultSet rs = pstmt.executeQuery();

						Hashtable info = new Hashtable();

						while (rs.next()) {
							// Null names and colours become "", and names are trimmed before they
							// are used as keys. Duplicate names keep the last colour read.
							info.put( (rs.getString(1) != null ? rs.getString(1).trim() : ""),
								(rs.getString(2) != null ? rs.getString(2).trim(): "") );
						}

						// The colour map is replaced before loadTable, so the reload paints the
						// category colours just edited.
						centerModel.setColumnHash(info);
						rs.close(); rs = null;
						pstmt.close(); pstmt = null;

					} catch (SQLException sqle) {
						showErrorDialog(_SQLEXCEPTION, sqle.getMessage() );
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Syllabus")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (commitGrades("Syllabus")) {
				
				try {
					new grSyllabusEditor(this, context, attributeManager, termCB);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				
				loadTable();
			}
			
		} else if (event.equals("Lesson Plan Review")) {
			
			if (commitGrades("Lesson Plan Review")) {
				
				try {
					new grLessonPlanReview(master);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
				
				loadTable();
			}
			
		} else if (event.equals("Duplicate Grade")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				try {
					if (context.getSection().equals("")) {
						showNoSectionSelectedDialog();
					} else if (termCB.getSelectedIndex() < 1) {
						showNoMarkingPeriodSelectedDialog();
					} else {
						new grDuplicateDialog(this, centerTable, context);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				// The commit and reload run whether or not the duplicate dialog opened.
				if (commitGrades("Duplicate Grade")) {
					loadTable();
				}
			}
			
		} else if (event.equals("Drop Lowest/Highest")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (!context.getPermit().equals("RW")) {
				showPermissionDialog();
			} else {
				
				try {
					if (context.getSection().equals("") ) {
						showNoSectionSelectedDialog();
					} else if (termCB.getSelectedIndex() < 1) {
						showNoMarkingPeriodSelectedDialog();
					} else {
						new grDropDialog(this, centerModel, context, gradeManager);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				// Finals are recalculated after the reload, so they use the grades as dropped by
				// the dialog.
				if (commitGrades("Drop Lowest/Highest")) {
					loadTable();
					recalculateFinals();
				}
			}
			
		} else if (event.equals("Post Attendance")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				new AtndDash(master, context);
			}
			
		} else if (event.equals("Post Conduct")) {
			
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if ( (context.getMarkingPeriod().equals("") ) | (context.getMarkingPeriod().indexOf("E") > -1) ) {
				showErrorDialog("Evaluation Error", "Evaluation Comments Are Not Posted To " +
					termCB.getSelectedItem().toString() + "." );
			} else {
				
				new grConductUpdate(master,
					context.getPermit(),
					context.getDistrict(),
					context.getSchool(),
					context.getYear(),
					context.getSection(),
					false,
					context.getMarkingPeriod(),
					context.getCourseName());
			}
			
		} else if (event.equals("Post Discipline Referral")) {

			final int selectedRow = leftTable.getSelectedRow();
			
			if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				new discReports(master, context.getYear(), context.getDistrict(), context.getSchool(), stu.getRecnum(), context.getTeacherID());		
			}			
			
		} else if (event.equals("View Student Schedule")) {
			
			// tests to make sure user has permissions to view student schedules
			
			boolean hasPermission = true;
			
			// The schedule permission check applies only when hasKP is true. Otherwise viewing is
			// always allowed.
			if (hasKP) {
				
				secadd schedAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
				
				// A passType of "NA" denies access and shows a non-modal message window instead of
				// the schedule.
				if (schedAdd.passType.equals("NA")) {
					
					final JDialog messWindow = new JDialog();
					final Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(PamsColor.DK_PANEL);
					
					final PAMSLabel WarningMessage = new PAMSLabel("Permission Denied." +
							" If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
					
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					hasPermission = false;
				}
			}
			
			if (hasPermission) {
				
				final int selectedRow = leftTable.getSelectedRow();
				
				if (selectedRow < 0) {
					showNoStudentSelectedDialog();
				} else {
					
					final grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);

					String semesters = "02";
					
					// Schedule term count: "04" when the marking period name contains "4x4" or
					// "4.5", else "02". For example, "Semester 4x4" gives "04".
					if (context.getMarkingPeriodName().indexOf("4x4") > -1 | context.getMarkingPeriodName().indexOf("4.5") > -1) {
						semesters = "04";	
					}

					final scPrintSingleSchedule pss = new scPrintSingleSchedule(
							Master.getConnection(),
							context.getDistrict(),
							stu.getSchool(),
							context.getYear(),
							stu.getSidno(),
							semesters);
					
					Vector printHeaders = pss.getHeaderVector();
					Vector printData = pss.getDataVector();
					// The schedule vectors are wrapped in a JTable only to obtain a TableModel for
					// JRTableModelDataSource.
					final JTable jasperTable = new JTable(printData, printHeaders);
					JasperPrint jp;

					try {

						jp = JasperFillManager.fillReport(resourceManager.getClass().getResourceAsStream(
											"/jasper/SCHEDULE_PRINT_SINGLE_STU.jasper"), pss.getParameters(),
											new JRTableModelDataSource(jasperTable.getModel()) );

						JasperViewer.viewReport(jp, false);

					} catch (JRException jrex) {
						jrex.printStackTrace();
						System.out.println("in method 'printSingleStuSchedule', exception 'jrex' is: " + " " + jrex.toString());

					} catch (Exception jasperprinterr) {
						System.out.println("in method 'printSingleStuSchedule', exception jasperprinterr is: " + " " + jasperprinterr.toString());
						jasperprinterr.printStackTrace();
					}

				}
			}
			
		} else if (event.equals("Student Term Grades")) {
			
			int selectedRow = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				// The explanatory dialog is shown before the report is built, so the report opens
				// only after the user dismisses it.
				showInformationDialog("Term Grades",  
				
					"<html>JGradebook has the ability to show marking period grades as well</html>\n" +
					"<html>as semester grades.  It should be noted that JGradebook <b><u>does not</html>\n" +
					"<html><b><u>compute semester averages</u></b> - just displays the semester grades <b><i>as</i></b></html>\n" +
					"<html><b><i>last computed</i></b> by <b>Post Grades Master</b> located on the Grades dashboard.</html>\n\n" +						
					"<html>To view marking period & semester grades on an individual student</html>\n" +
					"<html>(Useful for parental review), the user should select the student`s name</html>\n" +
					"<html>on the roster.  Then under the Students menu select 'Student Term Grades'.</html>\n" +
					"<html>This will display the selected student's marking period & any available</html>\n" +
					"<html>semester grades for the current gradebook section.</html>\n\n" +							
					"<html>To view marking period & semester grades on all the students in the section</html>\n" +
					"<html>(Useful for overall review), the user should click on the Reports menu and</html>\n" +
					"<html>select 'Term Grades Report'.  This will display the marking period & any </html>\n" +
					"<html>available semester grades for all the students within the current gradebook section.</html>\n\n" +						
					"<html>To compute and/or re-average semester/final grades, the user needs to run the</html>\n" +
					"<html>'Mass Calculate Grades' under the Admin menu of Post Grades Master.</html>" );
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				setCursor(wCURSOR);
				
				try {
					
					InputStream reportFile = resourceManager.getClass().getResourceAsStream(
						"/jasper/SectionTermGrades.jasper");
					
					JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
					Map parameters = new HashMap();
					
					parameters.put("Header.Title", "Current Recorded Term Grades");
					parameters.put("Header.SubTitle", context.courseName);
					parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
					parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
					parameters.put("Header.BottomLeft", context.getTeacherName());
					parameters.put("Header.MiddleRight", context.getClassPeriodName());
					parameters.put("Header.BottomRight", "Section: " + context.getSection());
					
					// Schedule code from the marking period name, with the first match winning:
					// "Nine" gives 9, "4x4" gives 4, "4.5" gives 8, and anything else gives 6.
					String schedule = "6";
					
					if (context.getMarkingPeriodName().indexOf("Nine") > -1) {
						schedule = "9";
					} else if (context.getMarkingPeriodName().indexOf("4x4") > -1) {
						schedule = "4";
					} else if (context.getMarkingPeriodName().indexOf("4.5") > -1) {
						schedule = "8";
					}
					
					SectionTermGrades stg = new SectionTermGrades(Master.getConnection(), parameters,
							context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(),
							schedule, true, stu.getSidno());
					
					// An error from SectionTermGrades is reported, but the report is still filled
					// and shown.
					if (stg.hasError()) {
						showErrorDialog("Current Term Grades Error", stg.getErrorMessage());
					}
					
					Vector printHeaders = stg.getHeaderVector();
					Vector printData = stg.getDataVector();
					JTable jasperTable = new JTable(printData, printHeaders);
					
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, stg.getParameters(),
							new JRTableModelDataSource(jasperTable.getModel()));
					
					JasperViewer.viewReport(jasperPrint, false);
					
				} catch (JRException jre) {
					jre.printStackTrace();
				}
				
				// The default cursor is restored after JRException too, because that exception is
				// caught above.
				setCursor(dCURSOR);
			}		
			
		} else if (event.equals("Student Test Scores")) {
			
			int selectedRow = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (selectedRow < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				grStudent stu = (grStudent)leftTable.getValueAt(selectedRow, 2);
				// The recnum string must parse as an int, otherwise parseInt throws
				// NumberFormatException.
				new grStudentTestAnalysis(master, Integer.parseInt( stu.getRecnum() ) );	
			}
			
		} else if (event.equals("Print Grade Log")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				// The start date is requested before the roster print, which reads it.
				getStartDate();
				new grPrintRoster(context, leftTable, "g");	
			}
			
		} else if (event.equals("Print Attendance Log")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				getStartDate();
				new grPrintRoster(context, leftTable, "a");
			}
			
		} else if (event.equals("Attendance Roll Book")) {
			
			if (context.getSection().equals("") ) {
				showNoSectionSelectedDialog();
			} else {
				
				if (commitGrades("Attendance Roll Book")) {
					
					try {
						new grAttendRollBook(this, master, this, context, gradeAssistant, attributeManager);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Activity Attendance")) {
			
			try {
				new stActivityAttendance(master);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			loadTable();
			
		} else if (event.equals("Curriculum GLEs Monitor")) {
			
			if (commitGrades("Curriculum GLEs Monitor")) {
				
				checkAssignmentOrder();
				new grCurriculumMonitor(master);
				loadTable();
			}
			
		} else if (event.equals("Curriculum Checklist")) {
			
			// These two district codes are excluded from the checklist.
			if ( (context.getDistrict().equals("2421")) | (context.getDistrict().equals("6200")) ) {
				showErrorDialog("Louisiana Reporting", "Sorry, this report is for Louisiana School System.");
			} else if (context.getPDF().length() < 1) {
				showErrorDialog("No Curriculum Manual!", "No State Curriculum Manual is linked to this curriculum.");
			} else {
				
				if (commitGrades("Curriculum Checklist")) {
					
					setCursor(wCURSOR);
					checkAssignmentOrder();
					
					try {
						
						InputStream reportFile = resourceManager.getClass().getResourceAsStream(
								"/jasper/CurriculumChecklist.jasper");
						
						JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
						Map parameters = new HashMap();
						
						parameters.put("Header.Title", "Curriculum Checklist");
						parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
						parameters.put("Header.MiddleLeft", context.getTeacherName());
						parameters.put("Header.BottomLeft", context.getSection());
						parameters.put("Header.MiddleRight", "Year: " + context.getYear());
						parameters.put("Header.BottomRight", context.getClassPeriodName());
						
						CurriculumChecklist ccl = new CurriculumChecklist(Master.getConnection(),
								context.getDistrict(),
								context.getSchool(),
								context.getYear(),
								context.getSection() );
						
						if (ccl.hasError()) {
							showErrorDialog("Curriculum Checklist Error", ccl.getErrorMessage());
						}
						
						parameters.put("Header.SubTitle", ccl.getTitle());
						parameters.put("VERSION", ccl.getSource() + " v" + ccl.getVersion());
						
						Vector printHeaders = ccl.getHeaderVector();
						Vector printData = ccl.getDataVector();
						JTable jasperTable = new JTable(printData, printHeaders);
						
						JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
								new JRTableModelDataSource(jasperTable.getModel() ) );
						
						JasperViewer.viewReport(jasperPrint, false);
						
					} catch (JRException jre) {
						jre.printStackTrace();
					}
					
					setCursor(dCURSOR);
					loadTable();
				}
			}
			
		} else if (event.equals("Assignment Report")) {
			
			int selectedCol = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());
				
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (selectedCol < 0) {
				showNoAssignmentSelectedDialog();
			} else {
				
				if (commitGrades("Assignment Report")) {
					
					checkAssignmentOrder();
					new grAssignmentGrades(this);
					loadTable();
				}
			}
			
		} else if (event.equals("Assignment Statistics")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Assignment Statistics")) {
					
					checkAssignmentOrder();
					
					try {	
						new grAssigStatistics(this);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Category Statistics")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Category Statistics")) {
					
					checkAssignmentOrder();
					
					try {
						new grCategoryStatistics(this);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
					loadTable();
				}
			}
			
		} else if (event.equals("Gradebook Report")) {
			
			String name = "";
			
			// The first assignment is read only to detect an empty gradebook. The
			// NullPointerException from a missing assignment is caught, and that empty-gradebook
			// message may then be shown a second time by the check below.
			try {
				name = centerModel.getAssignment(0).getName();
			} catch (NullPointerException npe) {
				showErrorDialog("No Assignment To Report!", "No Assignment Has Been Created In This Section.\nPlease Create An Assignment And Try Again.");
				name = "";
			}
				
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (name.isEmpty()) {
				showErrorDialog("No Assignment To Report!", "No Assignment Has Been Created In This Section.\nPlease Create An Assignment And Try Again.");
			} else {
				
				if (commitGrades("Gradebook Report")) {
					
					checkAssignmentOrder();
					new grJGradebookReport(this, true);
					loadTable();
				}
			}
			
		} else if (event.equals("Term Grades Report")) {
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("Term Grades Report")) {
					
					checkAssignmentOrder();
					
					showInformationDialog("Term Grades",  
						
							"<html>JGradebook has the ability to show marking period grades as well</html>\n" +
							"<html>as semester grades.  It should be noted that JGradebook <b><u>does not</html>\n" +
							"<html><b><u>compute semester averages</u></b> - just displays the semester grades <b><i>as</i></b></html>\n" +
							"<html><b><i>last computed</i></b> by <b>Post Grades Master</b> located on the Grades dashboard.</html>\n\n" +						
							"<html>To view marking period & semester grades on an individual student</html>\n" +
							"<html>(Useful for parental review), the user should select the student`s name</html>\n" +
							"<html>on the roster.  Then under the Students menu select 'Student Term Grades'.</html>\n" +
							"<html>This will display the selected student's marking period & any available</html>\n" +
							"<html>semester grades for the current gradebook section.</html>\n\n" +							
							"<html>To view marking period & semester grades on all the student in the section</html>\n" +
							"<html>(Useful for overall review), the user should click on the Reports menu and</html>\n" +
							"<html>select 'Term Grades Report'.  This will display the marking period & any </html>\n" +
							"<html>available semester grades for all the students within the current gradebook section.</html>\n\n" +						
							"<html>To compute and/or re-average semester/final grades, the user needs to run the</html>\n" +
							"<html>'Mass Calculate Grades' under the Admin menu of Post Grades Master.</html>" );
					
					setCursor(wCURSOR);
					
					try {
						
						InputStream reportFile = resourceManager.getClass().getResourceAsStream(
							"/jasper/SectionTermGrades.jasper");
						
						JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
						Map parameters = new HashMap();
						
						parameters.put("Header.Title", "Current Recorded Term Grades");
						parameters.put("Header.SubTitle", context.courseName);
						parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
						parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
						parameters.put("Header.BottomLeft", context.getTeacherName());
						parameters.put("Header.MiddleRight", context.getClassPeriodName());
						parameters.put("Header.BottomRight", "Section: " + context.getSection());
						
						String schedule = "6";
						
						if (context.getMarkingPeriodName().indexOf("Nine") > -1) {
							schedule = "9";
						} else if (context.getMarkingPeriodName().indexOf("4x4") > -1) {
							schedule = "4";
						} else if (context.getMarkingPeriodName().indexOf("4.5") > -1) {
							schedule = "8";
						}
						
						// This is the section-wide form: unlike the single-student call, it passes
						// no student ID.
						SectionTermGrades stg = new SectionTermGrades(Master.getConnection(), parameters,
								context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(),
								schedule, true);
						
						if (stg.hasError()) {
							showErrorDialog("Current Term Grades Error", stg.getErrorMessage());
						}
						
						Vector printHeaders = stg.getHeaderVector();
						Vector printData = stg.getDataVector();
						JTable jasperTable = new JTable(printData, printHeaders);
						
						JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, stg.getParameters(),
								new JRTableModelDataSource(jasperTable.getModel()) );
						
						JasperViewer.viewReport(jasperPrint, false);
						
					} catch (JRException jre) {
						jre.printStackTrace();
					}
					
					setCursor(dCURSOR);
					loadTable();
				}
			}
			
		} else if (event.equals("Detail Progress Report")) {
			
			// Clearing student before any check keeps a student chosen by an earlier command from
			// leaking into this report.
			student = null;
			
			if (context.getTeacherName().equals("")) {
				showErrorDialog("No Teacher Selected!", "Please Select A Teacher And Try Again.");
			} else {
				
				if (commitGrades("Detail Progress Report")) {
					new grProgressReportJasper(master, this);
					loadTable();
				}
			}
			
		} else if (event.equals("Selected Student Only")) {
			
			int row = leftTable.getSelectedRow();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (row < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				if (commitGrades("Selected Student Only")) {
					student = (grStudent)leftTable.getValueAt(row, 2);
					new grPrintProgressReport(this, context, student, true);
					loadTable();
				}
			}
			
		} else if (event.equals("All Students")) {
			
			// A null student tells grPrintProgressReport to print the whole section.
			student = null;
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else {
				
				if (commitGrades("All Students")) {
					new grPrintProgressReport(this, context, student, true);
					loadTable();
				}
			}
			
		} else if (event.equals("Student Information")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {
				
				student = (grStudent) leftTable.getValueAt(row, 2);
				
				try {
					new grStudentInfoDialog(this, context, student);
				} catch (Exception ex) {
					grContext.debug(ex.getMessage(), 2);		
				}				
			}
			
		} else if (event.equals("Change Password")) {
			
			try {
				new grPasswordEditor(this, context);
			} catch (Exception pe) {
				grContext.debug(pe.getMessage(), 2);
			}
			
		} else if (event.equals("Rollover Gradebook")) {
			
			try {
				new grJGradebookRollover(this, context);
			} catch (Exception except) {
				except.printStackTrace();
			}
			
		} else if (event.equals("SNU Translation Scale")) {
			
			try {
				new grSNUScaleEditor(this, context);
			} catch (Exception except) {
				except.printStackTrace();
			}
			
		} else if (event.equals("Recalc Assignment and Marking Period Grades")) {
			
			// The blank dialog is made visible and handed to grSecurityDialog. Whether it is still
			// visible afterwards is the pass/fail signal checked below, and it is disposed on
			// every path.
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			if (jd.isVisible()) {
				
				int response = JOptionPane.showConfirmDialog(this,
						"Do You Really Want To Recalculate All Assignment And Marking Period Grades For Your School?\n" +
						"It Is Strongly Recommended That ALL Users Exit Their Gradebooks Prior To Running This.\n" +
						"This Should NOT Be Run Unless Instructed By JPAMS To Correct Pupil Progression Changes.\n\n" +
						"NOTE: Globally Locked Terms Are NOT Recalculated. If You Desire To Recalculate Any Locked\n" +
						"Terms, You Must First Unlock The Terms, Exit And Re-Enter The Gradebook Before Running This" +
						"Utility.\n\nSelect 'Yes' To Recalculate. Else, Select 'No' To Exit.",
						"WARNING! About To Recalc Assignment and Marking Period Grades",
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				
				if (response == JOptionPane.YES_OPTION) {
					reTranslateGrades();
				}
			}
			
			jd.dispose();
			
		} else if (event.equals("Mass Print Gradebooks")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Gradebook Sheets for "
							+ context.getMarkingPeriodName() + "?",	"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					// Only an explicit No cancels. Closing the confirm box returns CLOSED_OPTION,
					// which takes the print branch.
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						massPrintGrades();
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Mass Print Grade Logs")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Grade Logs Sheets for all Sections?",
							"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						// The start date is collected before the mass log print, as for the
						// single-section logs.
						getStartDate();
						massPrintLogs("g");
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Mass Print Attendance Logs")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print Attendance Logs for All Sections?",
							"Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						getStartDate();
						massPrintLogs("a");
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}		
			}
			
			jd1.dispose();
			
		} else if (event.equals("Update Curriculum Manual")) {
			
			JDialog jd = new JDialog();
			jd.setVisible(true);
			jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			
			try {
				new grSecurityDialog(jd, context);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
			
			final JDialog jd1= jd;
			
			if (jd1.isVisible()) {
				
				try {
					int response = JOptionPane.showConfirmDialog(this, "Do You Want To Update Curriculum Manual?",
							"Check For Update Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response == JOptionPane.NO_OPTION) {
						jd.dispose();
					} else {
						new grUpdatePDF2Courses(master, false);
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			jd1.dispose();
			
		} else if (event.equals("Audit Assignment Grades")) {
			
			try {
				new grAssignmentGradeAudit(this, context, attributeManager);
			} catch (Exception eee) {
				System.out.println(eee.getMessage() );
			}
			
		} else if (event.equals("JPAMS Calculator")) {
			
			new grCalculator(this);
			
		} else if (event.equals("About")) {
			
			final AboutDialogBox adb = new AboutDialogBox(this, "JGradebook", "grJGradebook", "02.12.14JM");
			
			final Dimension adbSize = adb.getPreferredSize();
			final Dimension frmSize = this.getSize();
			final Point loc = this.getLocation();
			// The About box is centred on the frame. For example, an 800x600 frame at (100,50) and
			// a 400x300 box give (300,200).
			adb.setLocation( (frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
			adb.setModal(true);
			adb.setVisible(true);
			
		} else if (event.equals("Show Calc")) {
			
			gradeManager.displayCalc(true);
			
		} else if (event.equals("Terms of Use")) {
			
			setCursor(wCURSOR);
			new miscDoTerms();
			setCursor(dCURSOR);
			
		} else if (event.equals("Help Topics")) {
			
			setCursor(wCURSOR);
			new miscHelpBox(this, "JGradebook", "[helpgrJGradebook]", "grJGradebook.txt", true);
			setCursor(dCURSOR);
			
		} else if (event.equals(commitGrades)) {
			
			// Committing is refused outright in a locked term, before commitGrades is called.
			if (context.isTermLocked()) {
				showLockedTermDialog();
			} else if (commitGrades(commitGrades)) {
				checkAssignmentOrder();
				loadTable();
			}
			
		} else if (event.equals("Student (Bar)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				// The last grSummaryDialog argument selects the chart. Codes 0–4 are per student,
				// 5–8 per selected assignment, 9–12 all assignments, and 13–16 final grades.
				new grSummaryDialog(this, context, 0);
			}
			
		} else if (event.equals("Student (3D Bar)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 1);
			}
			
		} else if (event.equals("Student (Pie)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 2);
			}
			
		} else if (event.equals("Student (3D Pie)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 3);
			}
			
		} else if (event.equals("Student (Line)")) {
			
			int row = leftTable.getSelectedRow();
			
			if (row < 0) {
				showNoStudentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 4);
			}
			
		} else if (event.equals("Assignment (Bar)")) {
			
			// These assignment charts check only for a column selection. No section or term check
			// is made.
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 5);
			}
			
		} else if (event.equals("Assignment (3D Bar)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 6);
			}
			
		} else if (event.equals("Assignment (Pie)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 7);
			}
			
		} else if (event.equals("Assignment (3D Pie)")) {
			
			if (centerTable.getSelectedColumn() == -1) {
				showNoAssignmentSelectedDialog();
			} else {	
				new grSummaryDialog(this, context, 8);
			}
			
		} else if (event.equals("Assignments (Bar)")) {
			new grSummaryDialog(this, context, 9);
		} else if (event.equals("Assignments (3D Bar)")) {
			new grSummaryDialog(this, context, 10);
		} else if (event.equals("Assignments (Pie)")) {
			new grSummaryDialog(this, context, 11);
		} else if (event.equals("Assignments (3D Pie)")) {
			new grSummaryDialog(this, context, 12);
		} else if (event.equals("Final Grades (Bar)")) {
			new grSummaryDialog(this, context, 13);
		} else if (event.equals("Final Grades (3D Bar)")) {
			new grSummaryDialog(this, context, 14);
		} else if (event.equals("Final Grades (Pie)")) {
			new grSummaryDialog(this, context, 15);
		} else if (event.equals("Final Grades (3D Pie)")) {
			new grSummaryDialog(this, context, 16);
		} else if (event.equals("Seating Chart")) {
			
			// The student list is fetched before the section check. An empty array is caught by
			// the length test.
			grStudent[] stu = leftModel.getStudents();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (stu.length < 1) {
				showErrorDialog("No Students In Selected Section!", "Please Select Another Section And Try Again.");
			} else {
				
				dspMsg = new DisplayMessage("Loading...", "Please Wait, loading seating chart.", PamsColor.DK_PANEL, PamsColor.YELLOW);
				new grSeatingChart(context, stu);
				// The loading message is closed once the seating chart constructor returns.
				if (dspMsg != null) {dspMsg.dispose();}
			}
			
		} else if (event.equals("View Student Permissions")) {
			
			grStudent[] stu = leftModel.getStudents();
			
			if (context.getSection().equals("")) {
				showNoSectionSelectedDialog();
			} else if (termCB.getSelectedIndex() < 1) {
				showNoMarkingPeriodSelectedDialog();
			} else if (stu.length < 1) {
				showErrorDialog("No Students In Selected Section!", "Please Select Another Section And Try Again.");
			} else {
				
				dspMsg = new DisplayMessage("Loading...", "Please Wait, loading permissions table.", PamsColor.DK_PANEL, PamsColor.YELLOW);
			
				setCursor(wCURSOR);
				
				try {
					InputStream reportFile = resourceManager.getClass().getResourceAsStream(
						"/jasper/StudentPermissions.jasper");
					
					JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
					Map parameters = new HashMap();
					
					parameters.put("Header.Title", "STUDENT PERMISSIONS");
					parameters.put("Header.SubTitle", context.courseName);
					parameters.put("Header.TopLeft", context.getDistrict() + context.getSchool() + " " + context.getSchoolName());
					parameters.put("Header.MiddleLeft", "Year: " + context.getYear());
					parameters.put("Header.BottomLeft", context.getTeacherName());
					parameters.put("Header.MiddleRight", context.getClassPeriodName());
					parameters.put("Header.BottomRight", "Section: " + context.getSection());
					
					StudentPermissions sp = new StudentPermissions(Master.getConnection(), parameters,
							context.getDistrict(), context.getSchool(), context.getYear(), context.getSection(), context.getSemester());
					
					// The error is shown under the term grades title, and the permissions report
					// is still filled afterwards.
					if (sp.hasError()) {
						showErrorDialog("Current Term Grades Error", sp.getErrorMessage());
					}
					
					Vector printHeaders = sp.getHeaderVector();
					Vector printData = sp.getDataVector();
					JTable jasperTable = new JTable(printData, printHeaders);
					
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, sp.getParameters(),
							new JRTableModelDataSource(jasperTable.getModel()));
					
					JasperViewer.viewReport(jasperPrint, false);
					
				} catch (JRException jre) {
					jre.printStackTrace();
				}
				
				setCursor(dCURSOR);
				if (dspMsg != null) {dspMsg.dispose();}				
			}
			
		} else {
			
			// Any command without a matching branch ends here and is reported as not yet
			// available.
			showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
		}
	}
}// end of grJGradebook
