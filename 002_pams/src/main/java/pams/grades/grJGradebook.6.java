package pams.grades;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.miscSchoolList;
import pams.misc.stButton;

public class grJGradebook extends JFrame implements ActionListener, MouseListener {
	public grContext context;
	private boolean inLockedMode;
	private JCheckBox schoolMessengerCB;
	private RadialCheckBox localCB;
	private RadialCheckBox serverCB;

	private JMenuBar menubar;
	private JMenu systemMenu, assignmentsMenu, gradesMenu, studentsMenu, reportsMenu, adminMenu, helpMenu;
	private JToolBar toolBar;

	private grStatistics stats;
	private grStudent student;
	private grAssignment assignment;
	private grGrade grade;
	
	private boolean setupOpen;
	private JDialog setupD;
	private Master master;
	private JTextField setupschT;
	private JComboBox setupdisC;
	private stButton setupOkB;
	private JComboBox setupYearB;
	private String PCode;
	private ResultSet rs;
	
	JButton logoButton;
	JPanel mainPanel;
	JTable leftTable;
	JTable centerTable;
	JTable rightTable;
	grCenterModel centerModel;

	String STEP_1;
	String STEP_2;

	private miscPreferences prefs;


	public void mouseClicked(MouseEvent me) {}

  public void mouseReleased(MouseEvent me) {
    Object obj=me.getSource();

	if (obj==leftTable) {
    int row=leftTable.getSelectedRow();
		// The three tables show the same students row for row, so a click in any of them selects
		// the same row in the other two. getSelectedRow returns -1 when nothing is selected, and
		// setRowSelectionInterval does not accept that value.
		centerTable.setRowSelectionInterval(row, row);
		rightTable.setRowSelectionInterval(row, row);

		// Column 2 of the left table holds the grStudent object for the row.
		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());
			updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>").append(context.getYear()).append("</FONT>").
		append("<FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>").append(student.getDistrict()).
    		append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>").append(student.getSchool()).append("</FONT>").
    		append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>").append(student.getSidno()).append(" ").append(student.getLegalName()).append("</FONT>").
			append(" ").append(getPoints(row)).append("</PRE></html>").toString(),
		PamsColor.YELLOW);
		} 
	else if (obj==centerTable) {
		int row=centerTable.getSelectedRow();  //row
		// The model column is needed to look up the assignment and its grades, because the user
		// may have reordered the columns. The view column is used only for the on-screen
		// selection.
		int col=centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn());  //Model column
		int tableCol=centerTable.getSelectedColumn();  //Table column

		leftTable.setRowSelectionInterval(row, row);
		centerTable.setColumnSelectionInterval(tableCol, tableCol);
		rightTable.setRowSelectionInterval(row, row);

		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());

		//update the center
		assignment=centerModel.getAssignment(col);

		//No Assignment Created
		if (assignment==null) {
			updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
			return;
			}

        int rowCount=centerModel.getRowCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			grade=centerModel.getGrade(rowIndex, col);

			// Grades flagged "D" as dropped never reach the statistics.
			if (!grade.getDropped().equals("D")) {
	            String tmp=grade.getBaseValue();
		        
		        // The letter checks run in order and each one replaces tmp, so a later match
		        // overrides an earlier one. For example, "D" maps to 1, but any value also holding
		        // "F" ends as 0. After a mapping, tmp holds only digits, so later letter checks
		        // cannot match it.
		        if (tmp.indexOf("A")>-1) tmp="4";
		        if (tmp.indexOf("B")>-1) tmp="3";
		        if (tmp.indexOf("C")>-1) tmp="2";
		        if (tmp.indexOf("D")>-1) tmp="1";
		        if (tmp.indexOf("F")>-1) tmp="0";

		        if (tmp.indexOf("O")>-1) tmp="3";
		        if (tmp.indexOf("S")>-1) tmp="2";
		        if (tmp.indexOf("N")>-1) tmp="1";
		        if (tmp.indexOf("U")>-1) tmp="0";
		        if (tmp.indexOf("I")>-1) tmp="0";          

		        // Values marked with "X" or "*" keep only their first integer. For example, "85*"
		        // counts as 85.
		        if (tmp.indexOf("X")>-1) tmp=""+parseFirstInt(tmp);

		        if (tmp.indexOf("*")>-1) tmp=""+ parseFirstInt(tmp);
	            
		        
		        // Values that still contain R, E, P or W, and empty values, are left out of the
		        // statistics. Any other text that is not a number makes Double.parseDouble throw.
		        if (tmp.indexOf("R")>-1||tmp.indexOf("E")>-1||tmp.indexOf("P")>-1||tmp.indexOf("W")>-1||tmp.equals("")) {
					} 
		        else {
					stats.addDatum(Double.parseDouble(tmp));
					}
				}
            }
			updateStatusBar("<html><PRE><FONT COLOR='blue'>"+assignment.getName()+ "</FONT><FONT COLOR='black'> Points:</FONT><FONT COLOR='blue'>"+assignment.getMaxGradeValue()+
			"</FONT><FONT COLOR='black'> Bonus:</FONT><FONT COLOR='blue'>"+assignment.getMaxBonusValue()+
	    	"</FONT><FONT COLOR='black'> High:</FONT><FONT COLOR='blue'>"+stats.getMax()+
			"</FONT><FONT COLOR='black'> Low:</FONT><FONT COLOR='blue'>"+stats.getMin()+
			"</FONT><FONT COLOR='black'> Range:</FONT><FONT COLOR='blue'>"+stats.getRange()+
			"</FONT><FONT COLOR='black'> Median:</FONT><FONT COLOR='blue'>"+stats.getMedian()+
			"</FONT><FONT COLOR='black'> Mean:</FONT><FONT COLOR='blue'>"+stats.getMean()+
			"</FONT><FONT COLOR='black'> Mean Indicator:</FONT><FONT COLOR='blue'>"+stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue()))+"%</FONT></PRE></html>", PamsColor.YELLOW);

                        // The statistics gather across every column click. They must be reset
                        // after each report, or the next assignment's numbers would include these
                        // grades. An early return for an empty assignment skips the reset, but no
                        // data has been added at that point.
                        stats.reset();
		}
    else if (obj == rightTable) {
		int row=rightTable.getSelectedRow();
		centerTable.setRowSelectionInterval(row, row);
		leftTable.setRowSelectionInterval(row, row);

		student=(grStudent)(leftTable.getValueAt(row, 2));

		checkHealth(student.getSidno());
		updateStatusBar(new StringBuilder().append("<html><PRE><FONT COLOR='black'>Year:</FONT><FONT COLOR='blue'>").append(context.getYear()).append("</FONT>").
			append("<FONT COLOR='black'> District:</FONT><FONT COLOR='blue'>").append(student.getDistrict()).
    		append("<FONT COLOR='black'> School:</FONT><FONT COLOR='blue'>").append(student.getSchool()).append("</FONT>").
    		append("<FONT COLOR='black'> Student:</FONT><FONT COLOR='blue'>").append(student.getSidno()).append(" ").append(student.getLegalName()).append("</FONT>").
			append(" ").append(getPoints(row)).append("</PRE></html>").toString(),
		PamsColor.YELLOW);
		} 
  }

  public void mousePressed(MouseEvent me) {}

	public void mouseExited(MouseEvent me) {
        Object obj=me.getSource();
        // When the pointer leaves a component, the status bar returns to the next setup step:
        // first the teacher, then the section. Once both are set, the bar is cleared.
        if (context.getTeacherName()!=null) {
	        if (context.getTeacherName().equals("")) {
				updateStatusBar(STEP_1, PamsColor.RED);
	    		} 
			else if (context.getSection().equals("")) {
		    	updateStatusBar(STEP_2, PamsColor.RED);
				}
			else {
			  	updateStatusBar(null, PamsColor.YELLOW);
				}
        }

		if (obj==systemMenu)
            systemMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==assignmentsMenu)
            assignmentsMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==gradesMenu)
            gradesMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==studentsMenu)
            studentsMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==reportsMenu)
            reportsMenu.setBackground(PamsColor.DK_PANEL);
		else if (obj==adminMenu)
            adminMenu.setBackground(PamsColor.DK_PANEL);
        else if (obj==helpMenu)
            helpMenu.setBackground(PamsColor.DK_PANEL);
		}

	public void mouseEntered(MouseEvent me) {
		Object obj=me.getSource();
		if (obj==systemMenu) {
			updateStatusBar("System Menu", PamsColor.YELLOW);
			systemMenu.setBackground(PamsColor.RED);
			}
		else if (obj==assignmentsMenu) {
			updateStatusBar("Assignments Menu", PamsColor.YELLOW);
			assignmentsMenu.setBackground(PamsColor.RED);
			}
        else if (obj==gradesMenu) {
			updateStatusBar("Grades Menu", PamsColor.YELLOW);
			gradesMenu.setBackground(PamsColor.RED);
			}
		else if (obj==studentsMenu) {
			updateStatusBar("Students Menu", PamsColor.YELLOW);
			studentsMenu.setBackground(PamsColor.RED);
			}
        else if (obj==reportsMenu) {
			updateStatusBar("Reports Menu", PamsColor.YELLOW);
			reportsMenu.setBackground(PamsColor.RED);
			}
		else if (obj==adminMenu) {
			updateStatusBar("Administrative Menu", PamsColor.YELLOW);
			adminMenu.setBackground(PamsColor.RED);
			}
        else if (obj==helpMenu) {
			updateStatusBar("Help Menu", PamsColor.YELLOW);
			helpMenu.setBackground(PamsColor.RED);
			}
		}

	//shows the error dialog when there isn't a student selected
	private void showNoStudentSelectedDialog() {
		showErrorDialog("No Student Selected!", "Please Select A Student And Try Again.");
		}

	//shows the error dialog when there isn't a section selected
	private void showNoSectionSelectedDialog() {
		showErrorDialog("No Section Selected!", "Please Select A Section And Try Again.");
		}

	//shows the error dialog when there isn't a marking period selected
	private void showNoMarkingPeriodSelectedDialog() {
		showErrorDialog("No Marking Period Selected!", "Please Select A Marking Period And Try Again.");
		}

	//shows the error dialog when there isn't an assignment selected
	private void showNoAssignmentSelectedDialog() {
		showErrorDialog("No Assignment Selected!", "Please Select An Assignment And Try Again.");
		}

	//shows the error dialog when the grading period is locked
	private void showLockedTermDialog() {
		showErrorDialog("Locked Term!", "This Marking Period Has Been Locked By Your Administrator.");
		}

	//shows an error dialog with the given title and message
	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
		}

	//shows an information dialog with the given title and message
	private void showInformationDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
		}

	/**
	 * Displays a dialog telling the user that they do not have permission to do what they are trying to do.
	 */
	public static void showPermissionDialog() {
		JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
		}

	private void setupDialog() {
		int height = 220;
		int width = 360;

		// The combo boxes and their listeners are built only on the first call. Later calls just
		// move the dialog and show it again.
		if (setupOpen) {
			setupD.setLocation(getSize().width - width, getSize().height - height - 30);
			setupD.setVisible(true);
			return;
			}
		else {
			// The dialog can only be left through the OK button, so the context is always filled
			// in before the main panel is shown.
			setupD.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			
			setupYearB=getYears();
			setupYearB.setEditable(true);
			setupYearB.addActionListener(new ActionListener() {
  			    public void actionPerformed(ActionEvent e) {
	 				context.setYear(setupYearB.getSelectedItem().toString());
					}
				});

			setupdisC=getDistricts();
			setupOpen=true;
			}

		Container sd=setupD.getContentPane();
	 	sd.setLayout(new GridLayout(5,1,5,5));
	 	sd.setBackground(PamsColor.DK_PANEL);
		JPanel setupPanel=new JPanel(new GridLayout(1,2,5,5));
		JPanel schdisPanel=new JPanel(new GridLayout(1,4,5,5));
		JPanel activePanel=new JPanel(new GridLayout(1,1));
		JPanel photoPanel=new JPanel();

	 	setupschT.setText(context.getSchool());
	 	// This block runs every time it is reached after the first open, so listeners keep piling
	 	// up. That includes the OK listener, which would then run its setup steps more than once
	 	// per click.
	 	setupdisC.addActionListener(new ActionListener() {
  		    public void actionPerformed(ActionEvent e) {
				miscSchoolList msl=new miscSchoolList(master, setupD, context.getYear(), setupdisC.getSelectedItem().toString(), true);
				setupschT.setText(msl.getString());
				}
			});
		setupschT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
				miscSchoolList msl=new miscSchoolList(master, setupD, context.getYear(), setupdisC.getSelectedItem().toString(), true);
                setupschT.setText(msl.getString());
	            }
      	});
	 	setupschT.setEditable(false);

		schdisPanel.add(new PAMSLabel("District"));
	 	schdisPanel.add(setupdisC);
	 	schdisPanel.add(new PAMSLabel("School"));
	 	schdisPanel.add(setupschT);

		// SchoolMessenger preference and the location of the student pictures (local or server)
		
		schoolMessengerCB.setSelected(hasSchoolMessenger());
		schoolMessengerCB.setBackground(PamsColor.DK_PANEL);
		schoolMessengerCB.setForeground(PamsColor.YELLOW);
		activePanel.add(schoolMessengerCB);
		localCB.setOpaque(false);
		serverCB.setOpaque(false);
		ButtonGroup picG = new ButtonGroup();
		picG.add(localCB);
		picG.add(serverCB);
		photoPanel.add(new PAMSLabel("Location of Pictures"));
		photoPanel.add(localCB);
		photoPanel.add(serverCB);
		setupPanel.setBackground(PamsColor.DK_PANEL);
		setupD.setBackground(PamsColor.DK_PANEL);
		schdisPanel.setBackground(PamsColor.DK_PANEL);
		activePanel.setBackground(PamsColor.DK_PANEL);
		photoPanel.setBackground(PamsColor.DK_PANEL);
		setupPanel.add(new PAMSLabel("Year to Search"));
		setupPanel.add(setupYearB);
	 	setupD.setSize(new Dimension(width, height));
	 	setupD.setBackground(PamsColor.DK_PANEL);
	 	setupD.setTitle("JGradebook Setup");
	 	setupD.setLocation(getSize().width - width, getSize().height - height - 30);
	 	sd.add(setupPanel);
	 	sd.add(schdisPanel);
	 	sd.add(activePanel);
		sd.add(photoPanel);
	 	sd.add(setupOkB);
	 	setupOkB.addActionListener(new ActionListener() {
  			public void actionPerformed(ActionEvent e) {
	 			setupD.setVisible(false);

		 		context.setVersion(getVersion());
			 	context.setYear(setupYearB.getSelectedItem().toString());
			 	context.setSchool(setupschT.getText());
			 	context.setDistrict((String)setupdisC.getSelectedItem());
				context.doSendMsg = schoolMessengerCB.isSelected();
				context.isLocal = localCB.isSelected();
				setSchoolMessenger(schoolMessengerCB.isSelected());
			 	checkSchoolSnuScales(true);
			 	getSchoolName();
			 	getTeachers();

			 	// Swaps the logo splash for the toolbar and the main panel. pack() must follow so
			 	// the frame resizes to the new contents.
			 	getContentPane().remove(logoButton);
			 	getContentPane().add(toolBar, BorderLayout.NORTH);
			 	getContentPane().add(mainPanel);
			 	pack();
			 	repaint();
			 	}
		 	});
		setupD.setVisible(true);
		}

	/**
	 * Returns if the user prefers to have Parent messenger enabled, and selects the stored
	 * picture location (local or server).
	 */
	private boolean hasSchoolMessenger() {
		boolean value = false;
		String schoolMessengerCBS = "";
		String localCBS = "";
		try {
			ResultSet rs = prefs.getAllPreference("grJGradebook");
			while (rs.next()) {
				String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
				String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
				if (keyCode.equals("schoolMessengerCBS")) {
					schoolMessengerCBS = keyValue;
					continue;
					}
				if (keyCode.equals("localCBS")) {
					localCBS = keyValue;
					}
				} 
			} 
			catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		
		// Only the exact text "true" counts as enabled. Missing keys and read errors leave both
		// flags false, which selects the server location.
		value = schoolMessengerCBS.equals("true");
		localCB.setSelected(localCBS.equals("true"));
		// The two buttons are in one ButtonGroup, and exactly one of them is kept selected.
		serverCB.setSelected(!localCB.isSelected());
		return value;
		}

	/**
	 * Sets the user preference for using messenger or not.
	 * @param value
	 */
	private void setSchoolMessenger(boolean value) {
		try {
			// Both preferences are always written together, so the stored picture location follows
			// the dialog's radio button.
			prefs.setPreference("schoolMessengerCBS", value ? "true" : "false"); //set the pref
			prefs.setPreference("localCBS", localCB.isSelected() ? "true" : "false"); //set the pref
			}
		catch (Exception e) {
			e.printStackTrace();
			}
		}
	
	// District 900 may choose from every district of the year; others only get their own
	private JComboBox getDistricts() {
		JComboBox tempBox=new JComboBox();

		// District "900" may choose from every district of the year; others only get their own.
		if (context.getDistrict().equals("900")) {
			try {
				PreparedStatement pstmt=context.getDataLink().prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
				pstmt.setString(1, context.getYear());
				ResultSet rs=pstmt.executeQuery();
				// rs.first() returns false on an empty result, but the do-while still reads one
				// row before checking rs.next(). That read throws, and the catch then falls back
				// to the context's own district.
				rs.first();
	                                do {
	                                    	tempBox.addItem(rs.getString("spdistrict"));
	                                        }
				while (rs.next());
				rs.close();
				rs=null;
				pstmt.close();
				pstmt=null;
				}
			catch (SQLException sqle) {
				// If the query fails partway, the combo box may already hold some districts before
				// the fallback is appended.
				tempBox.addItem(context.getDistrict());
				}
			}
		else {
			tempBox.addItem(context.getDistrict());
			}
		return tempBox;
		}

	// Lists the setup years and selects the current one
	private JComboBox getYears() {
		JComboBox tempBox=new JComboBox();
		String stuyear;
		int rowIndex=0;

		PCLDataLink pcldLink=new PCLDataLink(Master.getConnection());
		PamsData pd=SetupValue.getYears(pcldLink);
		try {
			pd.beforeFirst();
			while (pd.next()) {
				stuyear=pd.getCell(0,rowIndex);
				tempBox.addItem(stuyear);
				rowIndex++;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		GetCurrYear getCurrYear = new GetCurrYear();
		// The current year overrides whatever was in the context. Selecting a year that is not in
		// the list leaves the selection as it was.
		context.setYear(getCurrYear.getDate());

		tempBox.setSelectedItem(context.getYear());
		return tempBox;
		}

	/**
	* Handles the opening and closing of the Lock Screen.
	*/
	void logoButton_actionPerformed(ActionEvent e) {
		// When the screen is not locked, the logo button opens setup. When it is locked, it asks
		// for the unlock code.
		if (!inLockedMode) {
		    setupDialog();
			setMenuItemsEnabled(true);
	        }
	    else if (inLockedMode) {
			try {
 			    // The unlock dialog is expected to throw when the code is not accepted. The screen
 			    // is then left locked, and the content swap below is skipped.
 			    grScreenLockDialog lock = new grScreenLockDialog(this, PCode);
			    getContentPane().remove(logoButton);
			    getContentPane().add(toolBar, BorderLayout.NORTH);
			    getContentPane().add(mainPanel);
			    menubar.setVisible(true);
			    pack();
			    repaint();
			    inLockedMode = false;
			    }
			catch (Exception exception) {
				inLockedMode = true;
				}
			}
		}

	/**
	* This method returns the current School Year minus one year.
	*/
	private String getPriorSchoolYear() {
		String stuyear = "";
		// Reads the first two digits of the year as the earlier year of the pair and builds "YYZZ"
		// with YY one less. Example: "0910" gives lastyr 9, so "0809"; "0001" gives "9900", since
		// year 0 wraps to 99.
		int lastyr = Integer.parseInt(context.getYear().substring(0,2));
		int nextyr = 0;
		// Adding 100 and then subtracting it once leaves lastyr unchanged for any two-digit value
		// from 0 to 99.
		lastyr+=100;
		if (lastyr>=100) {
			lastyr-=100;
			}
		stuyear = Integer.toString(lastyr > 0 ? lastyr - 1 : 99);
    	int yearLen = stuyear.length();
		// Left-pads to two digits, so 8 becomes "08".
		for (int b = yearLen; b < 2; b++) {
			stuyear = "0" + stuyear;
			}
		// The second half of the result is the first half of the current year, so the prior year
		// always ends where the current one begins.
		nextyr=lastyr;
		if (nextyr>=100) {
			nextyr-=100;
			}
		String stunyear = Integer.toString(nextyr);
	    yearLen = stunyear.length();
	    for (int b = yearLen; b < 2; b++) {
			stunyear = "0" + stunyear;
			}
		stuyear = stuyear + stunyear;
		return stuyear;
		}
	}
