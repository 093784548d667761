/*
 * Shows a dialog that writes, for a chosen school year, district and school, a text file holding
 * one line of quoted, comma-ended fields for each scheduled course of each current student. The
 * constructor opens a shared statement and helper, builds seven row panels, and wires the Process
 * and Close buttons. Process opens a save chooser, then createFile walks the students, their
 * schedule rows for the chosen semester and the matching course row. The three result sets are
 * kept in fields, so recordData and its helpers can read the current row of each while a line is
 * built. Close releases the statement.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.miscCDate;
import pams.ui.UIButton;

/**
 * Export dialog that also listens for presses on the leave date field, so a double-click there can
 * open the date entry helper.
 */
public class grJPAMS2GQ
	extends JDialog
	implements MouseListener {

    private final String TITLE = "Export To Jackson GradeQuick";
    private final String VERSION = "03.30.09JM";
    /**
     * OPEN and CLOSE wrap every output field, so each field is written as a double-quoted value
     * followed by a comma, including the last one on a line.
     */
    private final String OPEN = "\"";
    private final String CLOSE = "\",";

    /**
     * Shared cursors: createFile positions them, and recordData and the name helpers read the
     * current row of each. recordData is only valid while all three point at a row.
     */
    private ResultSet rs, schedRs, courseRs;

    JPanel mainPanel = new JPanel();
    /**
     * The seven panels become the seven rows of the grid layout, in order: selections, leave date,
     * 2x8 semester, 4x4 semester, instructions, progress bar and buttons.
     */
    JPanel panel[] = new JPanel[7];
    JLabel label[] = new JLabel[7];

    /**
     * Indexed by createJPanel and createJLabel, so the order must match the panel rows. The first
     * three labels all go on row 0.
     */
    String[] labelName = {"School Year:", "District:", "School:",
	"Skip Students With Leave Date On/Before:",
	"2x8 Grading Semester To Export:",
	"4x4 Grading Semester To Export:",
	"Select School Year and District. Then choose Process to save File."};

    private PAMSComboBox schoolYearC;
    private PAMSComboBox districtC;
    private PAMSComboBox schoolC;
    /**
     * The blank first entry lets a semester be left unset. Whichever box applies is passed as the
     * schedule grading period in createFile.
     */
    private PAMSComboBox sem2x8C = new PAMSComboBox(new Object[]{"", "1", "2"});
    private PAMSComboBox sem4x4C = new PAMSComboBox(new Object[]{"", "1", "2", "3", "4"});

    /**
     * Set by getYears to the current school year. getDistricts and getSchools then use it to
     * filter the sponsor table.
     */
    private String schoolYear;
    private JTextField leaveDateTextField;

    GridLayout gridLayout = new GridLayout(7, 1);
    private Statement stmt;
    private JFileChooser chooser = new JFileChooser();
    private int screenHeight;
    private int screenWidth = 0;
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private Color yellow = new Color(250, 251, 206);
    private Color green = new Color(139, 229, 184);

    private UIButton processButton = new UIButton("Process");
    private UIButton closeButton = new UIButton("Close");

    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String currdate = null;
    private GregorianCalendar realDate = new GregorianCalendar();

    private grGradeAssistant ga;

    private JProgressBar pbar;

    /**
     * getStatement must run before the panels are built, because getYears, getDistricts and
     * getSchools, called while building row 0, need the statement and the school year. Any
     * exception here is only printed, and the dialog may then show partly built.
     */
    public grJPAMS2GQ(Master master) {
	try{
	    getStatement();
	    setScreenDisplay();

	    mainPanel.setLayout(gridLayout);
	    for(int i = 0; i < 7; i++) {
		mainPanel.add(createJPanel(i));
	    }

	    getContentPane().add(mainPanel);

	    processButton.addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent e) {
		      // The default file name offered in the save dialog is gqschool.txt. The export
		      // starts only if the user approves a path.
		      chooser.setCurrentDirectory(new File("defaultFile.exp"));
		      chooser.setSelectedFile(new File("gqschool.txt"));
		      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		      chooser.setDialogTitle("Save gqschool.txt");
		      int result = chooser.showSaveDialog(mainPanel);
		      if(result == JFileChooser.APPROVE_OPTION) {
			  createFile();
		      }
		  }
	    });

	    closeButton.addActionListener(new java.awt.event.ActionListener () {
                public void actionPerformed(ActionEvent e) {
                    closeButton_actionPerformed(e);
                }
	    });

	    setVisible(true);
	}catch(Exception ex){
	    ex.printStackTrace();
	}
    }

    public String getVersion() {
	return VERSION;
    }

    /**
     * Creates the one Statement used for every query in this dialog, and the grade helper built on
     * it. On failure an error is shown and stmt stays null.
     */
    public void getStatement() {
	try{
	    stmt = PAMSFrame.getConnection().createStatement();
	    ga = new grGradeAssistant(stmt);
	}catch(SQLException e){
	    showErrorDialog("Error!","Error Creating Statement!\n"+e);
	}
    }

    public void setScreenDisplay() {
	screenHeight = (int)tk.getScreenSize().getHeight();
	screenWidth = (int)tk.getScreenSize().getWidth();
	// Places the 425 by 360 dialog in the lower right of the screen, 10 pixels from the right edge
	// and 35 from the bottom.
	setBounds( screenWidth - 425 - 10, screenHeight - 360 - 35, 425, 360);
	setTitle(TITLE + "                          " + VERSION);
    }

    /**
     * Builds row i of the grid. Row 0 holds the year, district and school boxes, so the combo box
     * fields are created here and not at declaration.
     */
    public JPanel createJPanel(int i) {
	panel[i] = new JPanel();
	if(i < 1) {
	    panel[i].setBackground(green);
	    panel[i].add(createJLabel(i));
	    schoolYearC = getYears();
	    schoolYearC.setPreferredSize(new Dimension(70,20));
	    panel[i].add(schoolYearC);
	    panel[i].add(createJLabel(1));
	    districtC = getDistricts();
	    districtC.setPreferredSize(new Dimension(70,20));
	    panel[i].add(districtC);
	    panel[i].add(createJLabel(2));
	    schoolC = getSchools();
	    schoolC.setPreferredSize(new Dimension(70,20));
	    panel[i].add(schoolC);
	}else if(i < 2) {
	    panel[i].setBackground(green);
	    panel[i].add(createJLabel(3));
	    leaveDateTextField = new JTextField(getCurrentDate());
	    leaveDateTextField.setPreferredSize(new Dimension(70,20));
	    leaveDateTextField.addMouseListener(this);
	    panel[i].add(leaveDateTextField);
	}else if(i < 3) {
	    panel[i].setBackground(green);
	    panel[i].add(createJLabel(4));
	    sem2x8C.setPreferredSize(new Dimension(35, 20));
	    panel[i].add(sem2x8C);
	}else if(i < 4) {
	    panel[i].setBackground(green);
	    panel[i].add(createJLabel(5));
	    sem4x4C.setPreferredSize(new Dimension(35, 20));
	    panel[i].add(sem4x4C);
	}else if(i < 5) {
	    panel[i].setBackground(green);
	    panel[i].add(createJLabel(6));
	}else if(i < 6) {
	    panel[i].setBackground(green);
	    pbar = new JProgressBar();
	    pbar.setPreferredSize(new Dimension(300,30));
	    pbar.setMinimum(0);
	    // The maximum of 500 is only a placeholder. createFile resets it to the student count
	    // before the export starts.
	    pbar.setMaximum(500);
	    panel[i].add(pbar);
	}else {
	    panel[i].setBackground(yellow);
	    panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
	    panel[i].add(processButton);
	    panel[i].add(closeButton);
	}

	return panel[i];
    }

    public JLabel createJLabel(int i) {
	label[i] = new JLabel(labelName[i]);
	return label[i];
    }

    /**
     * Runs the whole export on the event thread. It checks that a district and school are chosen,
     * then streams every matching student, schedule and course row into the chosen file.
     */
    private void createFile() {
	if(districtC.getSelectedItem() == null || schoolC.getSelectedItem() == null) {
	    showErrorDialog("Selection Error", "Please Select A District And School.");
	    return;
	}
	try{
	    //create the file
	    String fileName = chooser.getSelectedFile()
		.getPath();
	    // The writer opens, or truncates, the target before any query runs. A failure to open it
	    // ends up in the IOException handler at the bottom.
	    FileWriter myFile = new FileWriter(fileName);
	    File outPut = new File(fileName);
	    outPut.createNewFile();
	    if(!outPut.isFile()) {
		showErrorDialog("Alert", "FILE EXPORT FAILED");
	    }
	    String year = schoolYearC.getSelectedItem().toString();
	    String district = districtC.getSelectedItem().toString();
	    String school = schoolC.getSelectedItem().toString();
	    String lDate = leaveDateTextField.getText().trim();
	    String semester = "";

	    // Tells the grade helper which year, district and school to use, so getScheduleType below
	    // answers for this selection.
	    ga.setEnvironment(year, district, school);

	    PrintWriter pw = new PrintWriter(myFile);

	    // Selects students who have not left by the entered date (leave date after it, or no leave
	    // date), are not flagged old, and are ordered by student id. The date is bound as the text
	    // typed in the field.
	    String select = "SELECT * FROM STU0001 " +
		"WHERE STDISTRICT = ? " +
		"AND STSCHOOL = ? " +
		"AND STYEAR = ? " +
		"AND (STLDATE > ? OR STLDATE IS NULL) " +
		"AND STOLD != 'Y' " +
		"ORDER BY STSIDNO";
	    PreparedStatement stuStmt = null;
	    try{
		System.out.println(select);
		stuStmt = stmt.getConnection().prepareStatement(select);
		stuStmt.setString(1, district);
		stuStmt.setString(2, school);
		stuStmt.setString(3, year);
		stuStmt.setString(4, lDate);
		rs = stuStmt.executeQuery();
		// Moves to the last row to read the row count for the progress bar, then beforeFirst
		// rewinds so the loop below sees every student.
		rs.last();
		int max = rs.getRow();
		int count = 0;
		pbar.setMaximum(max);
		rs.beforeFirst();
		while(rs.next()) {
		    pbar.setValue(count);
		    // Repaints the dialog by hand because this loop runs inside the button handler on the
		    // event thread, which would otherwise not redraw the bar until the export ends.
		    paint(getGraphics());
		    pbar.setStringPainted(true);
		    count++;
		    String grade = rs.getString("stgrade");
		    grade = grade != null ? grade.trim(): "";

		    // gd stays -2 when the grade is blank or not a number. Such students take the below-9
		    // branch and are matched against courses with COGDFROM equal to "-2".
		    int gd = -2;
		    try {
			gd = Integer.parseInt(grade);
		    }catch(NumberFormatException nfe) {
		    }

		    String type = ga.getScheduleType(grade);
		    String sidno = rs.getString("stsidno");
		    sidno = sidno != null ? sidno.trim():"";

		    // A schedule type of "4" selects the 4x4 semester box, and any other type selects the
		    // 2x8 box. That value is the grading period in the schedule query.
		    semester = type.equals("4") ? sem4x4C.getSelectedItem().toString():
			sem2x8C.getSelectedItem().toString();

		    String sched = "SELECT * FROM SCHEDPRD " +
			"WHERE SCDISTRICT = ? " +
			"AND SCSCHOOL = ? " +
			"AND SCYEAR = ? " +
			"AND SCSIDNO = ? " +
			"AND SCGRDPRD = ? " +
			"AND (SCSEC != '' OR SCSEC IS NOT NULL)";
		    PreparedStatement schedStmt = null;
		    try{
			System.out.println(sched);
			schedStmt = stmt.getConnection().prepareStatement(sched);
			schedStmt.setString(1, district);
			schedStmt.setString(2, school);
			schedStmt.setString(3, year);
			schedStmt.setString(4, sidno);
			schedStmt.setString(5, semester);
			schedRs = schedStmt.executeQuery();
			while(schedRs.next()) {
			    String COURSE = schedRs.getString("sccor");
			    COURSE = COURSE != null ? COURSE.trim():"";

			    String cor = "SELECT * FROM COURSES " +
				"WHERE COCORLOCAL = ?";

			    // For grades below 9, the course must list exactly the student's grade. Otherwise
			    // any course whose from-grade compares at or above '9' as a column value matches.
			    if(gd < 9) {
				cor += " AND COGDFROM = ?";
			    }else {
				cor += " AND COGDFROM >= '9'";
			    }
			    PreparedStatement courseStmt = null;
			    try{
				System.out.println(cor);
				courseStmt = stmt.getConnection().prepareStatement(cor);
				courseStmt.setString(1, COURSE);
				if(gd < 9) {
				    courseStmt.setString(2, Integer.toString(gd));
				}
				courseRs = courseStmt.executeQuery();
				courseRs.last();
				// A line is written only when the course lookup returns a row. Schedule rows whose
				// course is not found for this grade add nothing to the file.
				if(courseRs.last()) {
				    pw.println(recordData());
				}
				courseRs.close();
				courseRs = null;
			    }catch(SQLException ee) {
				showErrorDialog("SQL Exception in Courses", "Exception: " + ee);
			    }finally{
				closeStatement(courseStmt);
			    }
			}
			schedRs.close();
			schedRs = null;
		    }catch(SQLException ex) {
			showErrorDialog("SQL Exception in Schedprd", "Exception: " + ex);
		    }finally{
			closeStatement(schedStmt);
		    }
		}
		rs.close();
		rs = null;
	    }catch(SQLException e){
		showErrorDialog("SQL Exception in Stu0001", "Exception: " + e);
	    }finally{
		// Clears the student cursor even on failure, so no later helper reads a stale row.
		select = null;
		rs = null;
		closeStatement(stuStmt);
	    }

	    // The success message shows once the student query has run, even if SQL errors were
	    // reported inside the loop. The writer is flushed and closed only after the user dismisses
	    // it.
	    JOptionPane.showMessageDialog(this,fileName +
					  " Created Successfully",
					  "Congratulations",
					  JOptionPane.INFORMATION_MESSAGE);
	    //close file
	    pw.flush();
	    pw.close();
	}catch(IOException e) {
	    showErrorDialog("IO Exception", "Exception: " + e);
	}
    }

    /**
     * Closes a statement if one was created, and ignores any close error so it can be called from
     * every finally block.
     */
    private void closeStatement(PreparedStatement ps) {
	if(ps != null) {
	    try {
		ps.close();
	    }catch(SQLException e) {
	    }
	}
    }

    /**
     * Builds one output line in fixed column order from the current student, schedule and course
     * rows. The literal "" entries keep empty columns in their places. An SQL error shows a dialog
     * and returns whatever was appended so far.
     */
    private String recordData() {
	StringBuffer scheduleData = new StringBuffer("");
	String value = "";
	try {
	    scheduleData.append(setName(rs.getString("stlname"), rs.getString("stsuffix")));
	    scheduleData.append(setName(rs.getString("stfname"), rs.getString("stmidname")));
	    scheduleData.append(setString(rs.getString("stsidno")));
	    scheduleData.append("\"\",");
	    scheduleData.append(setString(schedRs.getString("scsec")));
	    scheduleData.append(setString(rs.getString("stgender")));
	    scheduleData.append(setString(rs.getString("stgrade")));
	    // Birth, entry and leave dates are written as MM/dd/yyyy. A null date becomes an empty
	    // quoted field.
	    scheduleData.append(formatNewDate(rs.getDate("stbirthdate")));
	    scheduleData.append(setString(rs.getString("sthphone")));
	    scheduleData.append(setPhone(rs.getString("sthphone1")));
	    scheduleData.append(setString(rs.getString("staddress1")));
	    scheduleData.append(setString(rs.getString("stcity")));
	    scheduleData.append(setString(rs.getString("ststate")));
	    scheduleData.append(setString(rs.getString("stzip")));
	    scheduleData.append(setGName());
	    scheduleData.append(setString(rs.getString("stghomeph")));
	    scheduleData.append(setPhone(rs.getString("stghomeph1")));
	    scheduleData.append(setString(schedRs.getString("sctea")));
	    scheduleData.append("\"\",");
	    scheduleData.append(setString(schedRs.getString("sccor")));
	    scheduleData.append(setString(schedRs.getString("scclsprd")));
	    scheduleData.append(setString(schedRs.getString("scclsrm")));
	    scheduleData.append(setString(courseRs.getString("cocredit")));
	    scheduleData.append(setString(courseRs.getString("cogroup")));
	    // Expands into four columns, so this one call fills the H, T, O and N positions.
	    scheduleData.append(setHonorString(courseRs.getString("cocomm")));
	    scheduleData.append(formatNewDate(rs.getDate("stedate")));
	    scheduleData.append(formatNewDate(rs.getDate("stldate")));
	    scheduleData.append(setString(rs.getString("stethnic")));
	    scheduleData.append(setString(rs.getString("sthomeroom")));
	    scheduleData.append(setString(rs.getString("stcounselor")));
	    scheduleData.append(setFName());
	    scheduleData.append(setString(rs.getString("stfworkph")));
	    scheduleData.append(setPhone(rs.getString("stfworkph1")));
	    scheduleData.append(setMName());
	    scheduleData.append(setEName());
	    scheduleData.append(setString(rs.getString("stehomeph")));
	    scheduleData.append(setPhone(rs.getString("stehomeph1")));
	    scheduleData.append(setEmployments());
	    // Also expands into four columns, for the GT, HB, SE or R, and LU groups.
	    scheduleData.append(setSpectCodes());
	    scheduleData.append("\"\",");
	}catch(SQLException e) {
	    showErrorDialog("SQL Exception", "Exception: " + e);
	}
	return scheduleData.toString();
    }

    /**
     * Makes value exactly pad characters long, then quotes it. Null, or any text containing
     * "null", becomes "0". A shorter value gets leading zeros, for example "12" with pad 4 gives
     * "0012", and a longer one is cut, so "12345" gives "1234".
     */
    private String padZeroes(String value, int pad) {
	String temp = "0";
	if(value == null) {
	    value = "0";
	}
	int indexn = value.indexOf("null",0);
	if(indexn != -1) {
	    value = temp;
	}

	value = value.trim();
	if(value.length() != pad) {
	    if(value.length() < pad) {
		while(value.length() < pad) {
		    value = temp + value;
		}
	    }else {
		value = value.substring(0,pad);
	    }
	}
	return OPEN + value + CLOSE;
    }

    private String setString(String value) {
	value = value != null ? value.trim() : "";
	return OPEN + value + CLOSE;
    }

    /**
     * Joins a name and its suffix with one space when a suffix exists. Both parts are trimmed, and
     * a null name is treated as empty.
     */
    private String setName(String name, String suffix) {
	name = name != null ? name.trim() : "";
	name = suffix != null ? name + " " + suffix.trim() : name;
	return OPEN + name + CLOSE;
    }

    /**
     * Joins guardian first, middle, last and suffix with single spaces, skipping null parts. A
     * read error leaves the value as it was when the error occurred.
     */
    private String setGName() {
	String first = "";
	String middle = "", last = "", suffix = "";
	try {
	    first = rs.getString("stgfname");
	    middle = rs.getString("stgmidname");
	    last = rs.getString("stglname");
	    suffix = rs.getString("stgsuffix");

	    first = first != null ? first.trim() : "";
	    first = middle != null ? first + " " + middle.trim() : first;
	    first = last != null ? first + " " + last.trim() : first;
	    first = suffix != null ? first + " " + suffix.trim() : first;

	}catch(SQLException e) {
	}
	return OPEN + first + CLOSE;
    }

    private String setFName() {
	String first = "";
	String middle = "", last = "", suffix = "";
	try {
	    first = rs.getString("stffname");
	    middle = rs.getString("stfmidname");
	    last = rs.getString("stflname");
	    suffix = rs.getString("stfsuffix");

	    first = first != null ? first.trim() : "";
	    first = middle != null ? first + " " + middle.trim() : first;
	    first = last != null ? first + " " + last.trim() : first;
	    first = suffix != null ? first + " " + suffix.trim() : first;

	}catch(SQLException e) {
	}
	return OPEN + first + CLOSE;
    }

    private String setMName() {
	String first = "";
	String middle = "", last = "", suffix = "";
	try {
	    first = rs.getString("stmfname");
	    middle = rs.getString("stmmidname");
	    last = rs.getString("stmlname");
	    suffix = rs.getString("stmsuffix");

	    first = first != null ? first.trim() : "";
	    first = middle != null ? first + " " + middle.trim() : first;
	    first = last != null ? first + " " + last.trim() : first;
	    first = suffix != null ? first + " " + suffix.trim() : first;

	}catch(SQLException e) {
	}
	return OPEN + first + CLOSE;
    }

    private String setEName() {
	String first = "";
	String middle = "", last = "", suffix = "";
	try {
	    first = rs.getString("stefname");
	    middle = rs.getString("stemidname");
	    last = rs.getString("stelname");
	    suffix = rs.getString("stesuffix");

	    first = first != null ? first.trim() : "";
	    first = middle != null ? first + " " + middle.trim() : first;
	    first = last != null ? first + " " + last.trim() : first;
	    first = suffix != null ? first + " " + suffix.trim() : first;

	}catch(SQLException e) {
	}
	return OPEN + first + CLOSE;
    }

    /**
     * Inserts a dash after the third character when the trimmed number is longer than four, so
     * "5551234" becomes "555-1234". Values of four characters or fewer pass through unchanged.
     */
    private String setPhone(String phone) {
	phone = phone != null ? phone.trim() : "";

	if(phone.length() > 4)
	    {
		phone = phone.substring(0, 3) + "-" + phone.substring(3, phone.length());
	    }

	return OPEN + phone + CLOSE;
    }

    /**
     * Turns the course comment into four quoted flags: H, T, O and N, each written only if that
     * letter appears, else empty. T is also suppressed when "ALT" appears. For example, "HON"
     * yields "H","","O","N",.
     */
    private String setHonorString(String comment) {
	String honorString = "";
	comment = comment != null ? comment.trim() : "";
	honorString = comment.indexOf("H") > -1 ? "\"H\"," : "\"\",";
	honorString = comment.indexOf("T") > -1 & comment.indexOf("ALT") < 0 ? honorString + OPEN + "T" + CLOSE : honorString + OPEN + CLOSE;
	honorString = comment.indexOf("O") > -1 ? honorString + OPEN + "O" + CLOSE : honorString + OPEN + CLOSE;
	honorString = comment.indexOf("N") > -1 ? honorString + OPEN + "N" + CLOSE : honorString + OPEN + CLOSE;
	return honorString;
    }

    /**
     * Writes father and mother employment as one field, joined by a slash. When the mother value
     * is null only the father value remains.
     */
    private String setEmployments() {
	String fatherEmp = "";
	String motherEmp = "";
	try {
	    fatherEmp = rs.getString("stfemp");
	    motherEmp = rs.getString("stmemp");
	}catch(SQLException e) {
	}
	fatherEmp = fatherEmp != null ? fatherEmp.trim() : "";
	fatherEmp = motherEmp != null ? fatherEmp + "/" + motherEmp.trim() : fatherEmp;
	return OPEN + fatherEmp + CLOSE;
    }

    /**
     * Writes four columns from the three special codes. Each column holds the whole first code,
     * checked in order spec0, spec1, spec2, that contains its key: GT, then HB, then SE (falling
     * back to R), then LU. For example, spec0 "GT" and spec1 "SE1" give "GT","","SE1","".
     */
    private String setSpectCodes() {
	String honorString = "";
	String spec0 = "";
	String spec1 = "";
	String spec2 = "";
	try {
	    spec0 = rs.getString("stspec0");
	    spec1 = rs.getString("stspec1");
	    spec2 = rs.getString("stspec2");
	}catch(SQLException e) {
	}

	spec0 = spec0 != null ? spec0.trim() : "";
	spec1 = spec1 != null ? spec1.trim() : "";
	spec2 = spec2 != null ? spec2.trim() : "";

	if(spec0.indexOf("GT") > -1) {
	    honorString += OPEN + spec0 + CLOSE;
	}else if(spec1.indexOf("GT") > -1) {
	    honorString += OPEN + spec1 + CLOSE;
	}else if(spec2.indexOf("GT") > -1) {
	    honorString += OPEN + spec2 + CLOSE;
	}else {
	    honorString += OPEN + CLOSE;
	}

	if(spec0.indexOf("HB") > -1) {
	    honorString += OPEN + spec0 + CLOSE;
	}else if(spec1.indexOf("HB") > -1) {
	    honorString += OPEN + spec1 + CLOSE;
	}else if(spec2.indexOf("HB") > -1) {
	    honorString += OPEN + spec2 + CLOSE;
	}else {
	    honorString += OPEN + CLOSE;
	}

	if(spec0.indexOf("SE") > -1) {
	    honorString += OPEN + spec0 + CLOSE;
	}else if(spec1.indexOf("SE") > -1) {
	    honorString += OPEN + spec1 + CLOSE;
	}else if(spec2.indexOf("SE") > -1) {
	    honorString += OPEN + spec2 + CLOSE;
	}else if(spec0.indexOf("R") > -1) {
	    honorString += OPEN + spec0 + CLOSE;
	}else if(spec1.indexOf("R") > -1) {
	    honorString += OPEN + spec1 + CLOSE;
	}else if(spec2.indexOf("R") > -1) {
	    honorString += OPEN + spec2 + CLOSE;
	}else {
	    honorString += OPEN + CLOSE;
	}

	if(spec0.indexOf("LU") > -1) {
	    honorString += OPEN + spec0 + CLOSE;
	}else if(spec1.indexOf("LU") > -1) {
	    honorString += OPEN + spec1 + CLOSE;
	}else if(spec2.indexOf("LU") > -1) {
	    honorString += OPEN + spec2 + CLOSE;
	}else {
	    honorString += OPEN + CLOSE;
	}

	return honorString;
    }

    // Builds the school year list (e.g. "0809") around the current year, newest first
    private PAMSComboBox getYears() {
	PAMSComboBox tempBox = new PAMSComboBox();
	GetCurrYear getCurrYear = new GetCurrYear();
	schoolYear = getCurrYear.getDate();
	// Worked case: with a current year of "0809", lastyr starts at 8, becomes 108 and then 96, and
	// the loop adds "9697" through "1011", wrapping 99 to 00 at the century.
	int lastyr = Integer.parseInt(schoolYear.substring(0,2));

	if(lastyr < 12) lastyr += 100;
	lastyr -= 12;

	for(int i = 0; i < 15; i++) {
	    if(lastyr >= 100) lastyr -= 100;
	    String stuyear = Integer.toString(lastyr);
	    int yearLen = stuyear.length();
	    for(int j = yearLen; j < 2; j++)
		stuyear = "0" + stuyear;
	    int nextyr = lastyr + 1;
	    if(nextyr >= 100) nextyr -= 100;
	    String stunyear = Integer.toString(nextyr);
	    yearLen = stunyear.length();
	    for(int j = yearLen; j < 2; j++)
		stunyear = "0" + stunyear;
	    stuyear = stuyear + stunyear;
	    tempBox.addItem(stuyear);
	    lastyr++;
	}

	PAMSComboBox tempBox2 = new PAMSComboBox();
	int num = tempBox.getItemCount();
	--num;
	// Copies indexes 14 down to 1 in reverse, so the second box lists 13 school years newest
	// first, from "1011" down to "9798" in the case above, and then preselects the current year.
	for(int i = num; i > 0; i--){
	    tempBox.setSelectedIndex(i);
	    tempBox2.addItem(tempBox.getSelectedItem());
	}
	tempBox2.setSelectedItem(schoolYear);
	return tempBox2;
    }

  /**
   * Fills the district list once, from sponsors for the current school year, not the year chosen
   * later. An empty result or SQL error leaves the box empty.
   */
  public PAMSComboBox getDistricts()
  {
    PAMSComboBox tempBox = new PAMSComboBox();

	String select = "SELECT DISTINCT spdistrict " +
			"FROM sponsor " +
			"WHERE spdistrict IS NOT NULL and spyear = '"+ schoolYear + "' "+
			"ORDER BY spdistrict";
      try // gathers districts for district drop down
      {
         ResultSet rs = stmt.executeQuery(select);
         // first() followed by do-while reads the first row before next() is called. On an empty
         // result, the getString call raises the SQLException that is swallowed below.
         rs.first();
            do {
               tempBox.addItem(rs.getString("spdistrict"));
            } while(rs.next());
      } catch( SQLException sqle) {}

    return tempBox;
  }

  public PAMSComboBox getSchools()
  {
    PAMSComboBox tempBox = new PAMSComboBox();

	// Schools are listed for every district in the current year, with no filter on the selected
	// district. Null names are stored as empty entries.
	String select = "SELECT DISTINCT spschool " +
			"FROM sponsor " +
			"WHERE spschool IS NOT NULL and spyear = '"+ schoolYear + "' "+
			"ORDER BY spschool";
      try {
         ResultSet rs = stmt.executeQuery(select);
         rs.first();
         do {
	     String tstr = rs.getString("spschool") != null ? rs.getString("spschool"):"";
	     tempBox.addItem(tstr);
	 } while(rs.next());
     } catch( SQLException sqle) {}

    return tempBox;
  }


    /**
     * Formats a date as MM/dd/yyyy inside quotes. A null date makes the format call throw, which
     * is caught, so the field is written empty.
     */
    public String formatNewDate(Date dateValue) {
	String date = "";
	dateform.applyPattern(dateformat);
	try {
	    date = dateform.format(dateValue);
	}catch(NullPointerException npe) {
	}

	return(OPEN+date+CLOSE);
    }

    public String getCurrentDate() {
	// Each call moves the stored calendar forward three seconds before formatting, and only the
	// MM/dd/yyyy date is returned. The result is the default leave date in the text field.
	realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate =  dateform.format(realDate.getTime());
	return currdate;
    }

    /**
     * Passes the field's text to GetADate, formats its UsersInputDate with FormatDate and
     * MiscFunctions.makeDate, and writes the result back into the same field. A failure in either
     * helper shows a dialog and continues with an empty string.
     */
    public void showDate(JTextField datetxt) {
	String curDateStr = datetxt.getText();
	if(curDateStr != null) {
	    curDateStr = curDateStr.trim();
	}
	String newDateStr = "";

	try {
	    GetADate newDate = new GetADate(curDateStr);
	    newDateStr = newDate.UsersInputDate;
	}catch(Exception e) {
	    String msg = "Could not find class GetADate";
	    showErrorDialog("Class Not Found Error",msg);
	}
	if (newDateStr == null) {
	    newDateStr = "";
	}
	String formDateStr = "";
	try {
	    FormatDate fd = new FormatDate(newDateStr);
	    formDateStr = fd.returnFormattedDate;
	}catch(Exception e) {
	    String msg = "Could not find class FormatDate";
	    showErrorDialog("Class Not Found Error",msg);
	}

	String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

	datetxt.setText(finDateStr);
    }

    /**
     * Returns false when beginDate is on or before endDate. It returns true otherwise, including
     * when either date fails to parse.
     */
    public boolean dateCompare (String beginDate, String endDate) {
	boolean notValid = true;

	try {
	    miscCDate aDate = new miscCDate(beginDate);
	    miscCDate bDate = new miscCDate(endDate);
            System.out.println( aDate + "  " + bDate);
	    if (aDate.before(bDate) || aDate.equals(bDate) ) {
		notValid =  false;
	    }
	}catch(ParseException pe) {
	    showErrorDialog("Parse Exception", pe.getMessage());
	}
	return notValid;
    }

 public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
	Object obj = me.getSource();
	// Only a multi-click press on the leave date field opens the date helper. Single presses and
	// other sources are ignored.
	if( me.getClickCount() > 1 &&  obj == leaveDateTextField) {
	    showDate(leaveDateTextField);
        }
    }

  public void mouseExited(MouseEvent me) {}

  public void mouseEntered(MouseEvent me) {}

  private void showErrorDialog(String title,String message) {
	  JOptionPane.showMessageDialog(this, message,
				      title,
				      JOptionPane.ERROR_MESSAGE);
  }

    void closeButton_actionPerformed(ActionEvent e) {
	cleanup();
	dispose();
   }

    /** Cleanup resources upon close */
    protected void cleanup() {
	try {
	    stmt.close();
	}catch(SQLException e) {
	}finally {
	    stmt = null;
	}
	chooser = null;
	mainPanel = null;
	panel = null;
	label = null;
	labelName = null;
	gridLayout = null;
	tk = null;
	yellow = null;
	green = null;
	processButton = null;
	closeButton = null;
    }

    boolean has_programs = false;
    boolean has_grades = false;
    String check = new String("");

}
