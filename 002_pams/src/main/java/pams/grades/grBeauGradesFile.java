/*
 * Builds a Swing window that exports student grades as comma-separated text. The constructor
 * checks permission and builds the screen. A setup dialog then collects district, school, year,
 * and either a grade span or a last-name span. OK looks up the schedule type and starts a worker
 * thread that runs create_sidVector; that collects student IDs, then create_tableVector queries
 * each student's grade records and folds them into one row per course, and create_blank_table
 * rebuilds the table. Create File writes whatever the table currently shows to a chosen file. The
 * schedule type ('4', '6', '8' or '9') fixes row width, column positions, headers and colours, and
 * the threadOpen flag lets Quit or closing the window stop the worker's loops.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ProgressMonitor;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * Frame that owns both the results table and the non-modal setup dialog. The choices made in the
 * dialog are copied into fields so the worker thread can read them after the OK handler has
 * returned.
 */
public class grBeauGradesFile extends JFrame {

	private JPanel jPanel1 = new JPanel();
	private GregorianCalendar dateToday;
	private String dateYear;
	private String dateMonth;
	private String dateDay;
	private String dateCur;
	/**
	 * Column titles for the current SchedType, rebuilt by create_table_headers; its size sets the
	 * blank row width and the number of renderers.
	 */
	private Vector headers;
	private Vector blankValues;
	/**
	 * Rows of the table, each a Vector of cell strings in header order. create_tableVector
	 * replaces it wholesale, and create_blank_table shows it, adding one blank row when it is
	 * empty.
	 */
	private Vector completeTableV;
	private JTable jTable1;
	private JButton cmdQuit = new JButton();
	private JButton cmdTerms = new JButton();
	private JButton cmdHelp = new JButton();
	private JButton cmdSetup = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JDialog setupBox = new JDialog(this, "Grades Export File Setup", false);
	private JPanel jPanel2 = new JPanel();
	private JButton cmdOK = new JButton();
	private JButton cmdCancel = new JButton();
	/**
	 * Schedule type code, '6' until OK replaces it from the switches table. Every layout step
	 * branches on '4', '6', '8' or '9', so the default gives the 24-column layout used for the
	 * first empty table.
	 */
	private String SchedType = "6";
	private GridLayout gridLayout1 = new GridLayout();
	private JPanel jPanel3 = new JPanel();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private BorderLayout borderLayout1 = new BorderLayout();
	private Master master;
	private boolean hasKP;
	private String schoolNumberS;
	private String schoolDistrictS;
	private String Permit;
	private Statement stmt;
	/**
	 * Selections copied from the setup dialog by cmdOK_actionPerformed; the worker reads these,
	 * not the combo boxes. Grade bounds are refreshed only when Grade Span is ticked, and student
	 * bounds only when Student Span is, so the other pair keeps its earlier value or null.
	 */
	private String District;
	private String School;
	private String Year;
	private String GradeFrom;
	private String GradeTo;
	private String StuFrom;
	private String StuTo;
	/**
	 * Filled together by create_sidVector: element i of gradeV is the grade of the student ID at
	 * element i of sidV, and a null grade is stored as '00' so both lists keep the same length.
	 */
	private Vector sidV;
	/**
	 * Row being filled for the current course in create_tableVector; it is pushed into
	 * completeTableV when the course code changes or the student's records end.
	 */
	private Vector rowV;
	private Vector gradeV;
	/**
	 * Path chosen in the save dialog, or the text 'nothing' when no file was approved.
	 */
	private String destinationFile;
	/**
	 * Worker started by OK. Quit and window close only clear this reference and lower threadOpen;
	 * the thread stops when its loops next test the flag.
	 */
	private Thread sidThread = null;
	private StringBuffer gradesBuffer;
	private JPanel jPanel4 = new JPanel();
	private GridLayout gridLayout2 = new GridLayout();
	private String time;
	private ButtonGroup buttonGroup1 = new ButtonGroup();
	private JLabel jLabel1 = new JLabel();
	private JComboBox jComboDistrict = new JComboBox();
	private JLabel jLabel2 = new JLabel();
	private JComboBox jComboSchool = new JComboBox();
	private JLabel jLabel3 = new JLabel();
	private JComboBox jComboYear = new JComboBox();
	private JLabel jLabel4 = new JLabel();
	private JLabel jLabel5 = new JLabel();
	private JComboBox jComboGradeFrom = new JComboBox();
	private JLabel jLabel7 = new JLabel();
	private JComboBox jComboGradeTo = new JComboBox();
	private JLabel jLabel8 = new JLabel();
	private JLabel jLabel9 = new JLabel();
	private JLabel jLabel10 = new JLabel();
	private JLabel jLabel11 = new JLabel();
	private JLabel jLabel12 = new JLabel();
	private JCheckBox chkLeave = new JCheckBox();
	private JLabel jLabel13 = new JLabel();
	private JLabel jLabel14 = new JLabel();
	private JComboBox jComboStuFrom = new JComboBox();
	private JLabel jLabel16 = new JLabel();
	private JComboBox jComboStuTo = new JComboBox();
	private JCheckBox chkGrade = new JCheckBox();
	private JCheckBox chkStudent = new JCheckBox();
	private JDialog progressBar = new JDialog(this, "Student Progress", false);
	private JLabel progresslbl = new JLabel();
	private JButton cmdCreateFile = new JButton();
	/**
	 * Stop flag tested by create_sidVector and by both loops of create_tableVector. Quit and
	 * window closing set it false, and no code here sets it back to true.
	 */
	private boolean threadOpen = true;
	private GetCurrYear getMyYear;
	/**
	 * Button colours swapped by the hover listeners: light green normally, pink while the pointer
	 * is over a button.
	 */
	private Color ltGreen = new Color(139,229,184);
	private Color pink = new Color(254,82,212);
	/**
	 * Created anew by each OK before the worker starts. create_tableVector sets its maximum to the
	 * student count and stops once the user cancels it.
	 */
	private ProgressMonitor progressBar1;
	private DataLink dLink;

/**
  * Class Constructor.
  *
  */
	public grBeauGradesFile() {
		// Only the data link is built here. jbInit is not called, so no window is shown and the
		// selection fields stay unset.
		dLink = new DataLink(PAMSFrame.getConnection());
	}

/**
  * <p>Master.</p>
  *
  * @param m pams.Master object, DataLink, security level, etc...
  */
	public grBeauGradesFile(Master m) {
		// When pk is 'Y', access rights and the user's district and school come from secadd for
		// this screen. Otherwise full access is assumed, and the district and school numbers come
		// from getSchool.
		master = m;
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Grades","Grades Export Comma Delimited");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// 'NA' shows a denial notice and returns before jbInit, so the frame is never built or
			// shown.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					// WindowAdapter has no dispose method, so this call disposes the enclosing
					// frame when the notice is closed.
					public void windowClosing(WindowEvent we) { dispose(); }
					});
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
				}
		}
		else {
			Permit = "RW";
			getSchool gs = new getSchool();
			schoolDistrictS = gs.getDistNum();
			schoolNumberS = gs.getSchoolNum();
		}
		// The data link must exist before jbInit, because the combo box initializers query through
		// it.
		dLink = new DataLink(m);
    try {
		// jbInit builds and shows the frame; the setup dialog then appears on top, so the user
		// starts by choosing a selection.
		jbInit();
		setupBox.setVisible(true);
    }
    catch(Exception e) {
		e.printStackTrace();
		}
    }

	/**
	 * Construct the application.  Creates a new instance of this class.
	 */
	public static void main(String[] args) {
		new grBeauGradesFile();
	}

/**
  * <p>Builds the GUI.</p>
  *
  */
	private void jbInit() throws Exception {
		// Builds the title date as year-month-day. Calendar.MONTH counts from zero, hence the +1,
		// and single digits get a leading zero, so month index 2 becomes '03'.
		dateToday = new GregorianCalendar();
		// time uses the 12-hour HOUR field, and its parts are joined without padding.
		time = String.valueOf(dateToday.get(Calendar.HOUR));
		time = time+":"+String.valueOf(dateToday.get(Calendar.MINUTE));
		time = time+":"+String.valueOf(dateToday.get(Calendar.SECOND));
		dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
		if (dateMonth.length() < 2)
			dateMonth = "0"+dateMonth;
		dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
		if (dateDay.length() < 2)
			dateDay = "0"+dateDay;
		dateCur = dateYear +"-"+
		          dateMonth+"-"+
		          dateDay;
		this.setTitle("Grades Export Comma Delimited File"+"          "+dateCur+"          Version:  "+get_version());
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Fills the screen except for 35 pixels at the bottom.
		setSize(screenSize.width,screenSize.height-35);
		getContentPane().setBackground(new Color(102,153,153));
		// Closing the window only lowers the stop flag for a running worker; the frame's default
		// close operation is left as set elsewhere.
		this.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						if (sidThread != null) {
							threadOpen = false;
							System.out.println("closing processing thread.");
							sidThread = null;
							}
						}
					});
		jPanel1.setBackground(new Color(250,251,206));
		jPanel1.setLayout(flowLayout1);
        // Each button gets the same pair of listeners: the action listener calls a handler method,
        // and the mouse listener swaps the background between ltGreen and pink on enter and exit.
        cmdQuit.setBackground(ltGreen);

		cmdQuit.setText("Quit");
        cmdQuit.addActionListener(
                new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cmdQuit_actionPerformed(e);
					}
				});
        cmdQuit.addMouseListener(
                new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        cmdQuit.setBackground(ltGreen);
                    }
					public void mouseEntered(MouseEvent e) {
                        cmdQuit.setBackground(pink);
					}
				});
       cmdTerms.setBackground(ltGreen);
		cmdTerms.setText("Terms");
        cmdTerms.addActionListener(
                new ActionListener() {
					public void actionPerformed(ActionEvent e) {
   						cmdTerms_actionPerformed(e);
					}
				});
        cmdTerms.addMouseListener(
                new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        cmdTerms.setBackground(ltGreen);
                    }
					public void mouseEntered(MouseEvent e) {
                        cmdTerms.setBackground(pink);
					}
				});
		cmdHelp.setBackground(ltGreen);
		cmdHelp.setText("Help");
		cmdHelp.addActionListener(
		    new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            // Opens the help screen under the key helpgrBeauGradesFile.
		            new ApplicationHelpScreen("helpgrBeauGradesFile");
		        }
		    });
		cmdHelp.addMouseListener(
				new MouseAdapter() {
					public void mouseExited(MouseEvent e) {
						cmdHelp.setBackground(ltGreen);
					}
					public void mouseEntered(MouseEvent e) {
						cmdHelp.setBackground(pink);
					}
				});
        cmdSetup.setBackground(ltGreen);
		cmdSetup.setText("Setup");
        cmdSetup.addActionListener(
                new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cmdSetup_actionPerformed(e);
					}
				});
        cmdSetup.addMouseListener(
                new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        cmdSetup.setBackground(ltGreen);
                    }
					public void mouseEntered(MouseEvent e) {
						cmdSetup.setBackground(pink);
					}
				});
		// The setup dialog is built here but shown only by the constructor and the Setup button.
		setupBox.getContentPane().setBackground(new Color(102,153,153));
		cmdOK.setBackground(ltGreen);
        cmdOK.setText("OK");
        cmdOK.addActionListener(
                new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cmdOK_actionPerformed(e);
					}
			});
        cmdOK.addMouseListener(
                new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        cmdOK.setBackground(ltGreen);
                    }
					public void mouseEntered(MouseEvent e) {
						cmdOK.setBackground(pink);
					}
				});
        cmdCancel.setBackground(ltGreen);
		cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(
                new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cmdCancel_actionPerformed(e);
                    }
                });
            cmdCancel.addMouseListener(
                    new MouseAdapter() {
                        public void mouseExited(MouseEvent e) {
                            cmdCancel.setBackground(ltGreen);
                        }
						public void mouseEntered(MouseEvent e) {
							cmdCancel.setBackground(pink);
                        }
					});
		jPanel2.setBackground(new Color(102,153,153));
		jPanel2.setLayout(gridLayout1);
		jPanel3.setBackground(new Color(102,153,153));
		jPanel3.setLayout(borderLayout1);
		jPanel4.setBackground(new Color(102,153,153));
		jPanel4.setLayout(gridLayout2);
		// Six rows of four cells, filled in the order components are added below. Labels given no
		// text act as empty cells, so each span row reads: check box, From combo, 'To' label, To
		// combo.
		gridLayout2.setRows(6);
		gridLayout2.setColumns(4);
		jLabel1.setForeground(new Color(250,251,206));
		jLabel1.setText("District");
		jLabel7.setForeground(new Color(250,251,206));
		jLabel7.setText("             To");
		jLabel9.setForeground(new Color(250,251,206));
		jLabel9.setText("School");
		jLabel11.setForeground(new Color(250,251,206));
		jLabel11.setText("Year");
		jLabel12.setForeground(new Color(250,251,206));
		jLabel12.setText("Incld Leave Cd");

		chkLeave.setText("Yes");
		chkLeave.setForeground(new Color(250,251,206));
		chkLeave.setBackground(new Color(102,153,153));
		jLabel16.setForeground(new Color(250,251,206));
		jLabel16.setText("             To");
		chkGrade.setText("Grade Span");
		chkGrade.setForeground(new Color(250,251,206));
		chkGrade.setBackground(new Color(102,153,153));
		chkGrade.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						chkGrade_actionPerformed(e);
					}
			});
		// Grade Span starts selected, so a first OK filters by grade.
		chkGrade.setSelected(true);
		chkStudent.setText("Student Span");
		chkStudent.setForeground(new Color(250,251,206));
		chkStudent.setBackground(new Color(102,153,153));
		chkStudent.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						chkStudent_actionPerformed(e);
					}
			});
		cmdCreateFile.setBackground(ltGreen);
		cmdCreateFile.setText("Create File");
		cmdCreateFile.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cmdCreateFile_actionPerformed(e);
					}
			});
		cmdCreateFile.addMouseListener(
				new MouseAdapter() {
					public void mouseExited(MouseEvent e) {
						cmdCreateFile.setBackground(ltGreen);
					}
					public void mouseEntered(MouseEvent e) {
						cmdCreateFile.setBackground(pink);
					}
				});
		// Main frame: buttons along the bottom and the scrolling table in the centre, held at the
		// west side of jPanel3.
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(cmdSetup, null);
		jPanel1.add(cmdCreateFile, null);
		jPanel1.add(cmdHelp, null);
		jPanel1.add(cmdTerms, null);
		jPanel1.add(cmdQuit, null);
		getContentPane().add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jScrollPane1, BorderLayout.WEST);
		setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(cmdOK, null);
		jPanel2.add(cmdCancel, null);
		setupBox.getContentPane().add(jPanel4, BorderLayout.CENTER);
		// Add order decides grid position: district row, school row, year row, grade span row,
		// student span row, leave code row.
		jPanel4.add(jLabel1, null);
		jPanel4.add(jComboDistrict, null);
		jPanel4.add(jLabel2, null);
		jPanel4.add(jLabel8, null);
		jPanel4.add(jLabel9, null);
		jPanel4.add(jComboSchool, null);
		jPanel4.add(jLabel3, null);
		jPanel4.add(jLabel10, null);
		jPanel4.add(jLabel11, null);
		jPanel4.add(jComboYear, null);
		jPanel4.add(jLabel4, null);
		jPanel4.add(jLabel5, null);
		jPanel4.add(chkGrade, null);
		jPanel4.add(jComboGradeFrom, null);
		jPanel4.add(jLabel7, null);
		jPanel4.add(jComboGradeTo, null);
		jPanel4.add(chkStudent, null);
		jPanel4.add(jComboStuFrom, null);
		jPanel4.add(jLabel16, null);
		jPanel4.add(jComboStuTo, null);
		jPanel4.add(jLabel12, null);
		jPanel4.add(chkLeave, null);
		jPanel4.add(jLabel13, null);
		jPanel4.add(jLabel14, null);
		// Places the 400 by 200 setup dialog near the lower right corner of the screen.
		setupBox.setSize(new Dimension(400,200));
		setupBox.setLocation(screenSize.width-400,screenSize.height-235);
		// The district and school lists depend on schoolDistrictS and schoolNumberS, which the
		// constructor sets before calling jbInit.
		initialize_jComboDistrict();
		initialize_jComboSchool();
		initialize_jComboYear();
		getMyYear = new GetCurrYear();
		// Selects the current year if it is among the sponsor years; a non-editable JComboBox
		// keeps its selection when no item matches.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());
		initialize_jComboGradeFromTo();
		completeTableV = new Vector();
		// SchedType is still '6' and there are no rows yet, so this shows a 24-column table
		// holding one empty row.
		create_blank_table();
		setVisible(true);
		// Both span check boxes join one group, so ticking one clears the other.
		buttonGroup1.add(chkGrade);
		buttonGroup1.add(chkStudent);
	}

/**
  * <p>Create Student ID Vector</p>
  *
  */
	public void create_sidVector() {
		// Runs on the worker thread. Builds one SQL statement and a list of string parameters,
		// adding values in the same order as their placeholders, so any new clause must add its
		// values at the same point.
		String sidno = "";
		String grade = "";
		sidV = new Vector();
		gradeV = new Vector();
		// distinct on name, ID, district, school and year keeps one row per student for each
		// school and year. btrim removes padding, and a null middle name becomes an empty string.
		String sql = "SELECT distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) btrim(stlname) as stlname, btrim(stfname) as stfname, case when stmidname is null then '' else btrim(stmidname) end as stmidname, btrim(stold) as stold, stsidno, btrim(stgrade) as stgrade, btrim(stschool) as stschool, btrim(stgrade) as stgrade, recnum FROM stu0001 ";
		Vector params = new Vector();
		// District '900' replaces the district test with every district found in sponsor, and
		// School '700' drops the school test.
		if (!District.equals("900")) {
			sql+=" where stdistrict = ? ";
			params.addElement(District);
		}
		else
			sql+=" where stdistrict in (select distinct spdistrict from sponsor) ";
		if (!School.equals("700")) {
			sql+=" and stschool = ? ";
			params.addElement(School);
		}
		sql+=" and styear=? ";
		params.addElement(Year);
		// Grade Span compares grades as numbers through to_number(stgrade,'00'), so '09' falls
		// between '08' and '10'. Otherwise last names are compared as text, with both ends
		// inclusive.
		if (chkGrade.isSelected() == true) {
			sql+=" and to_number(stgrade,'00') >=cast(? as numeric) and to_number(stgrade,'00')";
			sql+=" <=cast(? as numeric)";
			params.addElement(GradeFrom);
			params.addElement(GradeTo);
		}
		else {
			sql+=" and stlname >=? and stlname <=?";
			params.addElement(StuFrom);
			params.addElement(StuTo);
		}
		// Unless Incld Leave Cd is ticked, only students with no stldate are kept.
		if (chkLeave.isSelected() != true) {
			sql+=" and stldate is null ";
		}
		// Include remote students
		if (!School.equals("700")) {
			// For a single school, the union adds students of this district and year whose
			// schedprd sections match resource rows flagged reisremote for this school. This part
			// always requires stldate to be null, whatever the leave box says.
			sql += " union select distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, stschool, btrim(stgrade) as stgrade, recnum from stu0001 where ( stldate is null and stdistrict = ? and styear=? and stsidno in (select distinct scsidno from schedprd,resource where scyear=reyear and reyear=? and scdistrict=redistrict and redistrict=? and scschool = reschool and revocdistrict=? and revocschool = ? and resection = scsec and resection in (select distinct resection from resource where reyear=? and redistrict=? and reschool = ? and reisremote = true)) ";
			// Nine values for the nine placeholders just added, in order: district, year, year,
			// district, district, school, year, district, school.
			params.addElement(District);
			params.addElement(Year);
			params.addElement(Year);
			params.addElement(District);
			params.addElement(District);
			params.addElement(School);
			params.addElement(Year);
			params.addElement(District);
			params.addElement(School);
		// The span test repeats for the union and closes the parenthesis opened after its where.
		if (chkGrade.isSelected() == true) {
			sql+=" and to_number(stgrade,'00') >=cast(? as numeric) and to_number(stgrade,'00')";
			sql+=" <=cast(? as numeric)) ";
			params.addElement(GradeFrom);
			params.addElement(GradeTo);
		}
		else {
			sql+=" and stlname >=? and stlname <=?) ";
			params.addElement(StuFrom);
			params.addElement(StuTo);
		}
		}
		// The order by sorts the whole union, so students are listed by last, first and middle
		// name, then ID.
		sql += " order by stlname,stfname,stmidname,stsidno";
		System.out.println("sql: "+sql);
		try{
			PreparedStatement sidInfo = dLink.prepareStatement(sql, false);
			for (int p=0;p<params.size();p++) {
				sidInfo.setString(p+1, (String)params.elementAt(p));
			}
			ResultSet rs = sidInfo.executeQuery();
			// first() tests for any row, then beforeFirst() rewinds so the loop below also reads
			// the first row.
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					sidno = String.valueOf(rs.getString("stsidno")).trim();
					// String.valueOf turns a SQL NULL into the text 'null'. Rows without an ID are
					// skipped, and a null grade becomes '00'.
					if (!sidno.equals("null")) {
						sidV.addElement(sidno);
						grade = String.valueOf(rs.getString("stgrade")).trim();
						if (grade.equals("null")) { grade = "00"; }
						gradeV.addElement(grade);
					}
				}
				rs.close();
			}
			else {
				rs.close();
			}
		} catch(SQLException sqle){
			// A query failure is only printed. sidV stays empty, and the table step still runs
			// with no students.
			System.out.println("create_sidVector "+sqle);
		}

		// Skips table building when Quit or window close lowered the stop flag during the query.
		if (threadOpen == true) {
			create_tableVector();
		}
	}

/**
  * <p>Create Table Rows Vector</p>
  *
  */
	public void create_tableVector() {
		// Runs on the worker thread after create_sidVector. For each student ID it runs the grades
		// query and writes each record's mark into the column chosen by record type, period and
		// SchedType. It starts a new row whenever the course code changes, so each row holds one
		// student's marks for one course.
		String sidno = "";
		String ssn = "";
		String lname = "";
		String fname = "";
		String midname = "";
		String grade = "";
		String homeroom = "";
		String course = "";
		String section = "";
		String teacher = "";
		String credits = "";
		String rectype = "";
		String startSemester = "";
		String semLength = "";
		String prdLength = "";
		String group = "";
		String recperiod = "";
		String totgp = "";
		String firstCourse = "";
		int gradeLevel = 0;
		String mark = "";
		completeTableV = new Vector();
		rowV = new Vector();
		// Row widths match the header counts: 24 cells for '6' and '4', 22 for '9' and 28 for '8',
		// each starting as a single space.
		if (SchedType.equals("6") || SchedType.equals("4")) {    //6wk, 4wk
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
		}
		if (SchedType.equals("9")) {    //9wk
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
		}
		if (SchedType.equals("8")) {    //8pd
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
			rowV.addElement(" ");
		}
		// distinct on course, record type and period keeps one record for each mark slot. Ordering
		// by grrectype desc sorts the letter codes in reverse, so within a course the P records
		// come before the F and E records.
		String sql = "select distinct on (grcorlocal, grrectype, grrecperiod) stssn, grsidno, grlname,"+
			" grfname, grmidname, stgrade, sthomeroom, grcorlocal, grsection, grteacher,"+
			" cocredit, grrectype, grrecperiod, grtotgp, grmark, cosemesters, coperiods, cogroup"+
			" from stu0001, courses, grades where stsidno = grsidno and grcorlocal = cocorlocal"+
			" and stdistrict =? and stdistrict = grdistrict"+
			" and styear =? and styear = grschyear"+
			" and grsidno = ?"+
			" order by grcorlocal, grrectype desc, grrecperiod";
		System.out.println("sql: "+sql);
		try {
				PreparedStatement gradesInfo = dLink.prepareStatement(sql, false);
				// District and year stay fixed for the run; only the student ID placeholder
				// changes for each student.
				gradesInfo.setString(1, District);
				gradesInfo.setString(2, Year);
				// Progress counts students: with 250 IDs the note runs from 'Reading rec 1 of 250'
				// to 'Reading rec 250 of 250'.
				progressBar1.setMaximum(sidV.size());
				// The loop ends early once the stop flag drops or the progress monitor is
				// cancelled.
				for (int i=0;i<sidV.size() && (threadOpen == true && !progressBar1.isCanceled());i++){
					sidno = String.valueOf(sidV.elementAt(i)).trim();
					gradeLevel = Integer.parseInt(gradeV.elementAt(i).toString());
					progressBar1.setProgress(i+1);
					progressBar1.setNote("Reading rec " + (i+1) + " of "+sidV.size());
					gradesInfo.setString(3, sidno);
					ResultSet rs = gradesInfo.executeQuery();
					// The first run of the query only reads the first record's course code into
					// firstCourse, so that record fills the current row instead of pushing it. The
					// query is then run again for the full pass.
					if (rs.first()) {
						rs.beforeFirst();
						rs.first();
						firstCourse = String.valueOf(rs.getString("grcorlocal")).trim();
						if (firstCourse.equals("null")) firstCourse = "";
					}
					else {
						firstCourse = "";
					}
					rs = gradesInfo.executeQuery();
					if (rs.first()) {
					rs.beforeFirst();
					while (rs.next() && (threadOpen == true)) {
						// Each column is trimmed, and a NULL, which String.valueOf renders as
						// 'null', becomes an empty string.
						ssn = String.valueOf(rs.getString("stssn")).trim();
						if (ssn.equals("null")) ssn = "";
						lname = String.valueOf(rs.getString("grlname")).trim();
						if (lname.equals("null")) lname = "";
						fname = String.valueOf(rs.getString("grfname")).trim();
						if (fname.equals("null")) fname = "";
						midname = String.valueOf(rs.getString("grmidname")).trim();
						if (midname.equals("null")) midname = "";
						grade = String.valueOf(rs.getString("stgrade")).trim();
						if (grade.equals("null")) grade = "";
						homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
						if (homeroom.equals("null")) homeroom = "";
						course = String.valueOf(rs.getString("grcorlocal")).trim();
						if (course.equals("null")) course = "";
						section = String.valueOf(rs.getString("grsection")).trim();
						if (section.equals("null")) section = "";
						teacher = String.valueOf(rs.getString("grteacher")).trim();
						if (teacher.equals("null")) teacher = "";
						credits = String.valueOf(rs.getString("cocredit")).trim();
						if (credits.equals("null")) credits = "";
						rectype = String.valueOf(rs.getString("grrectype")).trim();
						if (rectype.equals("null")) rectype = "";
						recperiod = String.valueOf(rs.getString("grrecperiod")).trim();
						if (recperiod.equals("null")) recperiod = "";
						totgp = String.valueOf(rs.getString("grtotgp")).trim();
						if (totgp.equals("null")) totgp = "";
						mark = String.valueOf(rs.getString("grmark")).trim();
						if (mark.equals("null")) mark = "";
						// The mark text is appended to the grade points: '88' and 'A' give '88A',
						// and an empty mark leaves '88'.
						totgp = totgp + mark;
						semLength = String.valueOf(rs.getString("cosemesters")).trim();
						if (semLength.equals("null")) semLength = "";
						prdLength = String.valueOf(rs.getString("coperiods")).trim();
						if (prdLength.equals("null")) prdLength = "";
						group = String.valueOf(rs.getString("cogroup")).trim();
						if (group.equals("null")) group = "";
						// One resource lookup for each record; the result is '01' to '04' or two
						// spaces.
						startSemester = get_firstSemester(course,section);

						// a new course starts a new row
						if (!firstCourse.equals(course)) {
							// A new course pushes the finished row and builds a fresh blank one of
							// the layout's width. A row that has been pushed is never touched
							// again.
							completeTableV.addElement(rowV);
							rowV = new Vector();
							if (SchedType.equals("6") || SchedType.equals("4")) {    //6wk, 4wk
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
							}
							if (SchedType.equals("9")) {    //9wk
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
							}
							if (SchedType.equals("8")) {    //8pd
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
								rowV.addElement(" ");
							}
							// Columns 0 to 10 are the same in every layout: SSN, ID, three names,
							// grade, homeroom, course, section, teacher and credits.
							rowV.setElementAt(ssn,0);
							rowV.setElementAt(sidno,1);
							rowV.setElementAt(lname,2);
							rowV.setElementAt(fname,3);
							rowV.setElementAt(midname,4);
							rowV.setElementAt(grade,5);
							rowV.setElementAt(homeroom,6);
							rowV.setElementAt(course,7);
							rowV.setElementAt(section,8);
							rowV.setElementAt(teacher,9);
							rowV.setElementAt(credits,10);
							// Period marks ('P') fill from column 11: periods 1 to 4 for '4', 1 to
							// 6 for '6' and 1 to 8 for '8'. For '9', periods 1, 2, 4 and 5 land in
							// columns 11 to 14, and other periods are not placed.
							if (rectype.equals("P")) {    // period grades
								if (SchedType.equals("4")) { // 4wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
								}
								if (SchedType.equals("6")) { // 6wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("6"))
										rowV.setElementAt(totgp,16);
								}
								if (SchedType.equals("8")) { // 8pd
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("6"))
										rowV.setElementAt(totgp,16);
									if (recperiod.equals("7"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("8"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("9")) {
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,14);
								}
							}
							// Exam marks ('E') follow the period columns: 15 to 18 for '4', 17 and
							// 18 for '6', 19 to 22 for '8', and 15 and 16 for '9'.
							if (rectype.equals("E")) {    // exam grades
								if (SchedType.equals("4")) { // 4wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,16);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("6")) { // 6wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("8")) { // 8pd
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,19);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,20);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,21);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,22);
								}
								if (SchedType.equals("9")) {
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,16);
								}
							}
							// Only a final record with period 1 is placed: column 19 for '4' and
							// '6', 23 for '8', and 17 for '9'.
							if (rectype.equals("F")) {    // final grade
								if ((SchedType.equals("4")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,19);
								if ((SchedType.equals("6")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,19);
								if ((SchedType.equals("8")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,23);
								if ((SchedType.equals("9")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,17);
							}
							// The last four columns take start semester, number of semesters,
							// number of periods and group: 20 to 23 for '4' and '6', 24 to 27 for
							// '8', and 18 to 21 for '9'.
							if (SchedType.equals("4")) {   //4wk
								rowV.setElementAt(startSemester,20);
								rowV.setElementAt(semLength,21);
								rowV.setElementAt(prdLength,22);
								rowV.setElementAt(group,23);
							}
							if (SchedType.equals("6")) {   //6wk
								rowV.setElementAt(startSemester,20);
								rowV.setElementAt(semLength,21);
								rowV.setElementAt(prdLength,22);
								rowV.setElementAt(group,23);
							}
							if (SchedType.equals("8")) {   //8pd
								rowV.setElementAt(startSemester,24);
								rowV.setElementAt(semLength,25);
								rowV.setElementAt(prdLength,26);
								rowV.setElementAt(group,27);
							}
							if (SchedType.equals("9")) {   //9wk
								rowV.setElementAt(startSemester,18);
								rowV.setElementAt(semLength,19);
								rowV.setElementAt(prdLength,20);
								rowV.setElementAt(group,21);
							}
							// Later records with the same course code take the branch below and
							// fill this same row.
							firstCourse = course;
						}
						else {
							// Same course: the identity columns are rewritten and only this
							// record's slot changes. Under '6', a course with P periods 1 and 2
							// and E period 1 ends with marks in columns 11, 12 and 17.
							rowV.setElementAt(ssn,0);
							rowV.setElementAt(sidno,1);
							rowV.setElementAt(lname,2);
							rowV.setElementAt(fname,3);
							rowV.setElementAt(midname,4);
							rowV.setElementAt(grade,5);
							rowV.setElementAt(homeroom,6);
							rowV.setElementAt(course,7);
							rowV.setElementAt(section,8);
							rowV.setElementAt(teacher,9);
							rowV.setElementAt(credits,10);
							if (rectype.equals("P")) {    // period grades
								if (SchedType.equals("4")) { // 4wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
								}
								if (SchedType.equals("6")) { // 6wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("6"))
										rowV.setElementAt(totgp,16);
								}
								if (SchedType.equals("8")) { // 8pd
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,14);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("6"))
										rowV.setElementAt(totgp,16);
									if (recperiod.equals("7"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("8"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("9")) {
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,11);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,12);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,13);
									if (recperiod.equals("5"))
										rowV.setElementAt(totgp,14);
								}
							}
							if (rectype.equals("E")) {    // exam grades
								if (SchedType.equals("4")) { // 4wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,16);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("6")) { // 6wk
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,17);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,18);
								}
								if (SchedType.equals("8")) { // 8pd
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,19);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,20);
									if (recperiod.equals("3"))
										rowV.setElementAt(totgp,21);
									if (recperiod.equals("4"))
										rowV.setElementAt(totgp,22);
								}
								if (SchedType.equals("9")) {
									if (recperiod.equals("1"))
										rowV.setElementAt(totgp,15);
									if (recperiod.equals("2"))
										rowV.setElementAt(totgp,16);
								}
							}
							if (rectype.equals("F")) {    // final grade
								if ((SchedType.equals("4")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,19);
								if ((SchedType.equals("6")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,19);
								if ((SchedType.equals("8")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,23);
								if ((SchedType.equals("9")) && recperiod.equals("1"))
									rowV.setElementAt(totgp,17);
							}
							if (SchedType.equals("4")) {   //4wk
								rowV.setElementAt(startSemester,20);
								rowV.setElementAt(semLength,21);
								rowV.setElementAt(prdLength,22);
								rowV.setElementAt(group,23);
							}
							if (SchedType.equals("6")) {   //6wk
								rowV.setElementAt(startSemester,20);
								rowV.setElementAt(semLength,21);
								rowV.setElementAt(prdLength,22);
								rowV.setElementAt(group,23);
							}
							if (SchedType.equals("8")) {   //8pd
								rowV.setElementAt(startSemester,24);
								rowV.setElementAt(semLength,25);
								rowV.setElementAt(prdLength,26);
								rowV.setElementAt(group,27);
							}
							if (SchedType.equals("9")) {   //9wk
								rowV.setElementAt(startSemester,18);
								rowV.setElementAt(semLength,19);
								rowV.setElementAt(prdLength,20);
								rowV.setElementAt(group,21);
							}
						}
					}
					// After a student's records, the last course row is pushed and a blank one is
					// prepared for the next student. A student with no records pushes nothing and
					// leaves the blank row as it is.
					completeTableV.addElement(rowV);
					rowV = new Vector();
					if (SchedType.equals("6") || SchedType.equals("4")) {   //6wk, 4wk
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
					}
					if (SchedType.equals("9")) {    //9wk
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
					}
					if (SchedType.equals("8")) {    //8pd
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
						rowV.addElement(" ");
					}
					rs.close();
				}
				else {
					rs.close();
				}
			}

		} catch (SQLException sqle) { sqle.printStackTrace(); }
		// The table is rebuilt only when the run was neither stopped nor cancelled, so a cancelled
		// run leaves the previous table on screen.
		if (threadOpen == true && !progressBar1.isCanceled()) {
			create_blank_table();
		}
  }

	/**
	 * <p>Get First Semester.</p>
	 *
	 * @param courseName String
	 * @param courseSection String
	 * @return String value.
	 */
	public String get_firstSemester(String courseName, String courseSection) {
		// get first semester from resource table
		String semester = "";
		// Reads the four semester flags of the resource row for this district, school, course and
		// section. A NULL flag counts as 'N', and with no row all four stay empty.
		String semester2 = "";
		String semester3 = "";
		String semester4 = "";
		String value = "";
		String sql = "select resemester, resemester2, resemester3, resemester4 from resource";
		sql+= " where redistrict =? and reschool =?";
		sql+= " and recourse =? and resection =?";
		try {
			PreparedStatement semInfo = dLink.prepareStatement(sql, false);
			semInfo.setString(1, District);
			semInfo.setString(2, School);
			semInfo.setString(3, courseName);
			semInfo.setString(4, courseSection);
			ResultSet rs = semInfo.executeQuery();
			if (rs.first()) {
				rs.beforeFirst();
				rs.first();
				semester = String.valueOf(rs.getString("resemester")).trim();
				if (semester.equals("null")) { semester = "N"; }
				semester2 = String.valueOf(rs.getString("resemester2")).trim();
				if (semester2.equals("null")) { semester2 = "N"; }
				semester3 = String.valueOf(rs.getString("resemester3")).trim();
				if (semester3.equals("null")) { semester3 = "N"; }
				semester4 = String.valueOf(rs.getString("resemester4")).trim();
				if (semester4.equals("null")) { semester4 = "N"; }
				rs.close();
			}
			else {
				rs.close();
			}
		} catch(SQLException sqle){
			System.out.println("get_firstSemester "+sqle);
		}
		// The first flag equal to Y or y wins: flags N, Y, Y, N give '02'. With no Y, or no
		// resource row, two spaces are returned.
		if (semester.equals("Y") || semester.equals("y")) {
			value = "01";
		}
		else if (semester2.equals("Y") || semester2.equals("y")) {
			value = "02";
		}
		else if (semester3.equals("Y") || semester3.equals("y")) {
			value = "03";
		}
		else if (semester4.equals("Y") || semester4.equals("y")) {
			value = "04";
		}
		else {
			value = "  ";
		}
		return value;

	}

/**
  * <p>Initialize Student From & To Combo Boxes</p>
  *
  */
	public void initialize_jComboStuFromTo() {
		// Reads the dialog's current selections, not the District and School fields, so the names
		// match whatever is chosen when Student Span is ticked.
		String district = String.valueOf(jComboDistrict.getSelectedItem().toString()).trim();
		String school = String.valueOf(jComboSchool.getSelectedItem().toString()).trim();
		String year = String.valueOf(jComboYear.getSelectedItem().toString()).trim();
		String student = "";
		String sql = "select distinct stlname from stu0001 where stdistrict =?";
		// School '700' leaves out the school test and its placeholder, which moves the year to
		// parameter 2.
		if (!school.equals("700")) {
			sql+=" and stschool =?";
		}
		sql+= " and styear =? order by stlname";
		try {
			PreparedStatement stuInfo = dLink.prepareStatement(sql, false);
			int p = 1;
			stuInfo.setString(p++, district);
			if (!school.equals("700")) {
				stuInfo.setString(p++, school);
			}
			stuInfo.setString(p, year);
			ResultSet rs = stuInfo.executeQuery();
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					student = String.valueOf(rs.getString("stlname")).trim();
					// Both combos get the same sorted list of distinct last names; NULL and blank
					// names are skipped.
					if (!student.equals("null") && !student.equals("")) {
						jComboStuFrom.addItem(student);
						jComboStuTo.addItem(student);
					}
				}
				rs.close();
			}
			else {
				rs.close();
			}
		} catch(SQLException sqle){
			System.out.println("initialize_jComboStuFromTo "+sqle);
		}
	}

/**
  * <p>Initialize Grade From & To Combo Boxes</p>
  *
  */
	public void initialize_jComboGradeFromTo() {
		// Both lists run from '-1' to '12' as two-digit text to suit the to_number(...,'00')
		// comparisons. From keeps its first item '-1' and To is set to '12', so the default span
		// covers every listed grade.
		jComboGradeFrom.addItem("-1");
		jComboGradeFrom.addItem("00");
		jComboGradeFrom.addItem("01");
		jComboGradeFrom.addItem("02");
		jComboGradeFrom.addItem("03");
		jComboGradeFrom.addItem("04");
		jComboGradeFrom.addItem("05");
		jComboGradeFrom.addItem("06");
		jComboGradeFrom.addItem("07");
		jComboGradeFrom.addItem("08");
		jComboGradeFrom.addItem("09");
		jComboGradeFrom.addItem("10");
		jComboGradeFrom.addItem("11");
		jComboGradeFrom.addItem("12");
		jComboGradeTo.addItem("-1");
		jComboGradeTo.addItem("00");
		jComboGradeTo.addItem("01");
		jComboGradeTo.addItem("02");
		jComboGradeTo.addItem("03");
		jComboGradeTo.addItem("04");
		jComboGradeTo.addItem("05");
		jComboGradeTo.addItem("06");
		jComboGradeTo.addItem("07");
		jComboGradeTo.addItem("08");
		jComboGradeTo.addItem("09");
		jComboGradeTo.addItem("10");
		jComboGradeTo.addItem("11");
		jComboGradeTo.addItem("12");
		jComboGradeTo.setSelectedItem("12");
	}

/**
  * <p>Initialize Year Combo Box.</p>
  *
  */
	public void initialize_jComboYear() {
		String year = "";
		// Sorts years by their first three characters read as a number, with values above 50 moved
		// down by 100. A leading 98 therefore sorts as -2, after 11, in the descending list.
		String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
		sql+= " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
		sql+= "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
		sql+= " order by value desc";
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				year = String.valueOf(rs.getString("spyear")).trim();
				if (!year.equals("null"))
					jComboYear.addItem(year);
			}
			rs.close();
		}
		catch(SQLException sqle){
			System.out.println("initialize_jComboYear "+sqle);
		}
	}

/**
  * <p>Initialize School Combo Box.</p>
  *
  */
	public void initialize_jComboSchool() {
		System.out.println("schoolNumberS "+schoolNumberS);
		// District '900' lists every school in stu0001. A null or '700' school number lists the
		// schools of the user's district. Any other school number offers only that school.
		if (schoolDistrictS.equals("900")) {
			String sql = "SELECT DISTINCT stschool FROM stu0001 ORDER BY stschool";
			try{
				ResultSet results = dLink.executeQuery(sql, false);
				while(results.next()) {
					jComboSchool.addItem(results.getString("stschool").trim());
				}
				results.close();
			}
			catch(SQLException sqle) {
				System.err.println(sqle);
			}
		}
		else if ((schoolNumberS == null) || (schoolNumberS.equals("700"))) {
			String sql = "SELECT DISTINCT stschool FROM stu0001 where stdistrict = ? ORDER BY stschool";
			try{
				PreparedStatement schoolInfo = dLink.prepareStatement(sql, false);
				schoolInfo.setString(1, schoolDistrictS);
				ResultSet results = schoolInfo.executeQuery();
				while(results.next()) {
					jComboSchool.addItem(results.getString("stschool").trim());
				}
				results.close();
			}
			catch(SQLException sqle) {
				System.err.println(sqle);
			}
		}
		else {
			jComboSchool.addItem(schoolNumberS);
		}
	}

/**
  * <p>Initialize District Combo Box.</p>
  *
  */
	public void initialize_jComboDistrict() {
		// District '900' lists every district in stu0001; otherwise only the user's own district
		// is offered.
		if (schoolDistrictS.equals("900")) {
			String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
			try{
				ResultSet results = dLink.executeQuery(sql, false);
				while(results.next()) {
					jComboDistrict.addItem(results.getString("stdistrict"));
				}
				results.close();
			}
			catch(SQLException sqle) {
				System.err.println(sqle);
			}
		}
		else {
			jComboDistrict.addItem(schoolDistrictS);
		}
	}

/**
  * <p>Get Version.</p>
  *
  */
	public String get_version() {
		// Version text shown in the window title.
		String version = "12.02.11.SWS";
		return version;
	}

	/**
	 * Hides the dialog without reading its choices; Setup shows it again with them unchanged.
	 */
	void cmdCancel_actionPerformed(ActionEvent e) {
		setupBox.setVisible(false);
	}

	void cmdQuit_actionPerformed(ActionEvent e) {
		// Lowers the stop flag so a running worker quits at its next check, then disposes the
		// dialog and the frame.
		if (sidThread != null) {
			threadOpen = false;
			System.out.println("closing processing thread.");
			sidThread = null;
			}
		setupBox.dispose();
		dispose();
	}

	void cmdSetup_actionPerformed(ActionEvent e) {
		setupBox.setVisible(true);
	}

/**
  * <p>Create Table Headers.</p>
  *
  */
	private void create_table_headers() {
		// Builds all four header lists and keeps the one for SchedType: 24 titles for '4' and '6',
		// 28 for '8' and 22 for '9', matching the row widths in create_tableVector. Any other
		// SchedType leaves headers unchanged.
		Vector headers9wk = new Vector();
		Vector headers6wk = new Vector();
		headers9wk.addElement("Ssn");
		headers6wk.addElement("Ssn");
		headers9wk.addElement("Student ID");
		headers6wk.addElement("Student ID");
		headers9wk.addElement("Last Name");
		headers6wk.addElement("Last Name");
		headers9wk.addElement("First Name");
		headers6wk.addElement("First Name");
		headers9wk.addElement("Middle Name");
		headers6wk.addElement("Middle Name");
		headers9wk.addElement("Grade");
		headers6wk.addElement("Grade");
		headers9wk.addElement("Homeroom");
		headers6wk.addElement("Homeroom");
		headers9wk.addElement("Course");
		headers6wk.addElement("Course");
		headers9wk.addElement("Section");
		headers6wk.addElement("Section");
		headers9wk.addElement("Teacher");
		headers6wk.addElement("Teacher");
		headers9wk.addElement("Crds Ps");
		headers6wk.addElement("Crds Ps");
		headers9wk.addElement("1st 9wks");
		headers6wk.addElement("1st 6wks");
		headers9wk.addElement("2nd 9wks");
		headers6wk.addElement("2nd 6wks");
		headers9wk.addElement("3rd 9wks");
		headers6wk.addElement("3rd 6wks");
		headers9wk.addElement("4th 9wks");
		headers6wk.addElement("4th 6wks");
		headers9wk.addElement("Exam 1");
		headers6wk.addElement("5th 6wks");
		headers9wk.addElement("Exam 2");
		headers6wk.addElement("6th 6wks");
		headers9wk.addElement("Final");
		headers6wk.addElement("Exam 1");
		headers9wk.addElement("Srt Sem");
		headers6wk.addElement("Exam 2");
		headers9wk.addElement("Num of Sem");
		headers6wk.addElement("Final");
		headers9wk.addElement("Num of Prd");
		headers6wk.addElement("Srt Sem");
		headers9wk.addElement("Group");
		headers6wk.addElement("Num of Sem");
		headers6wk.addElement("Num of Prd");
		headers6wk.addElement("Group");
		Vector headers4wk = new Vector();
		Vector headers8wk = new Vector();
		headers4wk.addElement("Ssn");
		headers8wk.addElement("Ssn");
		headers4wk.addElement("Student ID");
		headers8wk.addElement("Student ID");
		headers4wk.addElement("Last Name");
		headers8wk.addElement("Last Name");
		headers4wk.addElement("First Name");
		headers8wk.addElement("First Name");
		headers4wk.addElement("Middle Name");
		headers8wk.addElement("Middle Name");
		headers4wk.addElement("Grade");
		headers8wk.addElement("Grade");
		headers4wk.addElement("Homeroom");
		headers8wk.addElement("Homeroom");
		headers4wk.addElement("Course");
		headers8wk.addElement("Course");
		headers4wk.addElement("Section");
		headers8wk.addElement("Section");
		headers4wk.addElement("Teacher");
		headers8wk.addElement("Teacher");
		headers4wk.addElement("Crds Ps");
		headers8wk.addElement("Crds Ps");
		headers4wk.addElement("1st Pd");
		headers8wk.addElement("1st Pd");
		headers4wk.addElement("2nd Pd");
		headers8wk.addElement("2nd Pd");
		headers4wk.addElement("3rd Pd");
		headers8wk.addElement("3rd Pd");
		headers4wk.addElement("4th Pd");
		headers8wk.addElement("4th Pd");
		headers4wk.addElement("Exam 1");
		headers8wk.addElement("5th Pd");
		headers4wk.addElement("Exam 2");
		headers8wk.addElement("6th Pd");
		headers4wk.addElement("Exam 3");
		headers8wk.addElement("7th Pd");
		headers4wk.addElement("Exam 4");
		headers8wk.addElement("8th Pd");
		headers4wk.addElement("Final");
		headers8wk.addElement("Exam 1");
		headers4wk.addElement("Srt Sem");
		headers8wk.addElement("Exam 2");
		headers4wk.addElement("Num of Sem");
		headers8wk.addElement("Exam 3");
		headers4wk.addElement("Num of Prd");
		headers8wk.addElement("Exam 4");
		headers4wk.addElement("Group");
		headers8wk.addElement("Final");
		headers8wk.addElement("Srt Sem");
		headers8wk.addElement("Num of Sem");
		headers8wk.addElement("Num of Prd");
		headers8wk.addElement("Group");
		if (SchedType.equals("4")) {
			headers = headers4wk;
		}
		if (SchedType.equals("6")) {
			headers = headers6wk;
		}
		if (SchedType.equals("8")) {
			headers = headers8wk;
		}
		if (SchedType.equals("9")) {
			headers = headers9wk;
		}
	}

/**
  * <p>Create blank table.</p>
  *
  */
	void create_blank_table() {
		create_table_headers();
		// One empty string per header forms the placeholder row, added only when there are no data
		// rows.
		blankValues = new Vector();
		for (int i=0;i<headers.size();i++) {
			try {
				blankValues.addElement("");
			} catch(Exception io) {
				System.out.println("blankValues "+io);
				System.err.println(io);
			}
		}
		if (completeTableV.isEmpty()) {
			completeTableV.addElement(blankValues);
		}
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int w_coord = 0;
		int h_coord = 0;
		// The viewport is the screen less 80 by 160 pixels, or 760 by 450 on screens up to 800 by
		// 600.
		w_coord = (screenSize.width > 800) ? screenSize.width-80 : 760;
		h_coord = (screenSize.height > 600) ? screenSize.height-160 : 450;
		// A new model and table are built on every call. Adding the table makes it the viewport's
		// view, so write_to_file always reads the latest table through jTable1.
		DefaultTableModel model = new DefaultTableModel(completeTableV, headers);
		TableSorter sorter = new TableSorter(model);
		jTable1 = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(jTable1);
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable1.setPreferredScrollableViewportSize(new Dimension(w_coord, h_coord));
		jScrollPane1.getViewport().setBackground(new Color (102,153,153));
		jScrollPane1.getViewport().add(jTable1,BorderLayout.CENTER);
		Color blueColor = new Color(204,255,255);
		Color yellowColor = new Color(250,251,206);
		Color white = new Color(255,255,255);
		TableColumn column = null;
		DefaultTableCellRenderer [] render = new DefaultTableCellRenderer [headers.size()];
		// Background colours for each column: the first eleven and the last four columns are
		// yellow, period and final columns white, and exam columns light blue. Each array has one
		// entry per header of its layout.
		Color [] color4 = {
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,white,
							white,white,white,blueColor,blueColor,blueColor,blueColor,white,
							yellowColor,yellowColor,yellowColor,yellowColor
						};
		Color [] color6 = {
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,white,
							white,white,white,white,white,blueColor,blueColor,white,
							yellowColor,yellowColor,yellowColor,yellowColor
						};
		Color [] color8 = {
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,white,
							white,white,white,white,white,white,white,blueColor,blueColor,blueColor,
							blueColor,white,yellowColor,yellowColor,yellowColor,yellowColor
						};
		Color [] color9 = {
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,
							yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,white,
							white,white,white,blueColor,blueColor,white,yellowColor,yellowColor,
							yellowColor,yellowColor
						};
		// Each column gets its own renderer, coloured from the array that matches SchedType.
		for (int y=0;y < headers.size();y++)
		{
			column = jTable1.getColumnModel().getColumn(y);
			render[y] = new DefaultTableCellRenderer();
			if (SchedType.equals("4")) {
				render[y].setBackground(color4[y]);
			}
			if (SchedType.equals("6")) {
				render[y].setBackground(color6[y]);
			}
			if (SchedType.equals("8")) {
				render[y].setBackground(color8[y]);
			}
			if (SchedType.equals("9")) {
				render[y].setBackground(color9[y]);
			}
			column.setCellRenderer(render[y]);
		}
		// Fixes the width of the first ten columns in pixels, for example 100 for each name column
		// and 40 for grade.
		for (int i=0;i<10;i++) {
			column = jTable1.getColumnModel().getColumn(i);
			if (i==0) {
				column.setMinWidth(50);
				column.setMaxWidth(50);
			}
			if (i==1) {
				column.setMinWidth(50);
				column.setMaxWidth(50);
			}
			if (i==2) {
				column.setMinWidth(100);
				column.setMaxWidth(100);
			}
			if (i==3) {
				column.setMinWidth(100);
				column.setMaxWidth(100);
			}
			if (i==4) {
				column.setMinWidth(100);
				column.setMaxWidth(100);
			}
			if (i==5) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==6) {
				column.setMinWidth(70);
				column.setMaxWidth(70);
			}
			if (i==7) {
				column.setMinWidth(70);
				column.setMaxWidth(70);
			}
			if (i==8) {
				column.setMinWidth(50);
				column.setMaxWidth(50);
			}
			if (i==9) {
				column.setMinWidth(70);
				column.setMaxWidth(70);
			}
			if (i==10) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==11) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==12) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==13) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==14) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==15) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==16) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==17) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==18) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==19) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==20) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i==21) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
		}
		// Selects single cells or one contiguous range; the listener below only logs when the
		// selection becomes empty.
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		jTable1.setCellSelectionEnabled(true);
		ListSelectionModel rowSM = jTable1.getSelectionModel();
		rowSM.addListSelectionListener(
			new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
					ListSelectionModel lsm =(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected");
					} else {
						int selectedRow = lsm.getMinSelectionIndex();
						int selectedCol = jTable1.getSelectedColumn();
						int selectedRow1 = jTable1.getSelectedRow();
					}
				}
			});
	}


/**
  * <p>Setup OK Button Pushed.</p>
  *
  */
	void cmdOK_actionPerformed(ActionEvent e) {
		// Copies the dialog's choices into fields before the worker starts, so later edits in the
		// dialog do not affect a running export.
		District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
		School = String.valueOf(jComboSchool.getSelectedItem()).trim();
		Year = String.valueOf(jComboYear.getSelectedItem()).trim();
		if (chkGrade.isSelected() == true) {
			GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
			GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
		}
		if (chkStudent.isSelected() == true) {
			StuFrom = String.valueOf(jComboStuFrom.getSelectedItem()).trim();
			StuTo = String.valueOf(jComboStuTo.getSelectedItem()).trim();
		}
		// The schedule type is read on the event thread before the worker starts, because it needs
		// the District, School, Year and GradeFrom just copied.
		SchedType = get_sched_type();
		System.out.println("schedType: "+SchedType);
		// The monitor must exist before the thread starts, because create_tableVector sets its
		// maximum and checks it for cancellation.
		progressBar1 = new ProgressMonitor(this, "Checking Records", "Initializing...", 0, 100);
		sidThread = new Thread() {
			public void run() {
					create_sidVector();
				}
			};
		sidThread.start();
		setupBox.setVisible(false);
	}

/**
  * <p>Get Schedule Type.</p>
  *
  * @return String value.
  */
	private String get_sched_type() {
		// Returns swgpschedtype from the first switches row of record type '03' for the chosen
		// year, district and school whose grade range contains GradeFrom; both range placeholders
		// receive GradeFrom. With no row, a NULL value or a query error, the default '6' is kept.
		String schedtype = "6";
		String sql = "select swgpschedtype from switches where swyear =?";
		sql+=" and swdistrict =?";
		sql+=" and swschool =?";
		sql+=" and to_number(swgpgdfrom,'00') <=cast(? as numeric)";
		sql+=" and to_number(swgpgdthru,'00') >=cast(? as numeric)";
		sql+=" and swrectype ='03'";
		
		try {
			PreparedStatement schedInfo = dLink.prepareStatement(sql, false);
			schedInfo.setString(1, Year);
			schedInfo.setString(2, District);
			schedInfo.setString(3, School);
			schedInfo.setString(4, GradeFrom);
			schedInfo.setString(5, GradeFrom);
			ResultSet rs = schedInfo.executeQuery();
			if (rs.first()) {
				String value = String.valueOf(rs.getString("swgpschedtype")).trim();
				if (!value.equals("null")) {
					schedtype = value;
				}
			}
			return schedtype;
		} catch(SQLException sqle){
			System.out.println("sql error: "+sql);
			sqle.printStackTrace();
		}
    return schedtype;
	}

	void chkGrade_actionPerformed(ActionEvent e) {
		// Switching to Grade Span empties the name lists; switching to Student Span refills them
		// from the current selections.
		jComboStuFrom.removeAllItems();
		jComboStuTo.removeAllItems();
	}

	void chkStudent_actionPerformed(ActionEvent e) {
		jComboStuFrom.removeAllItems();
		jComboStuTo.removeAllItems();
		initialize_jComboStuFromTo();
	}

	void cmdCreateFile_actionPerformed(ActionEvent e) {
		// A cancelled dialog or a missing file sets the text 'nothing', and the method returns
		// without writing.
		JFileChooser chooser = new JFileChooser();
		int option = chooser.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			destinationFile = (chooser.getSelectedFile() != null) ? chooser.getSelectedFile().getPath() : "nothing";
		}
		else {
			destinationFile = "nothing";
		}
		System.out.println("destinationFile  "+destinationFile);
		// nothing chosen, nothing to write
		if (destinationFile.equals("nothing")) {
			return;
		}
		//write to file
		write_to_file();
	}

/**
  * <p>Write Data To Output File.</p>
  *
  */
	public void write_to_file() {
		try {
			try {
				// The FileWriter creates or truncates the file, so the createNewFile call after it
				// finds the file present and changes nothing.
				FileWriter defaultFile = new FileWriter(destinationFile);
				File defaultOutPut = new File(destinationFile);
				defaultOutPut.createNewFile();
				PrintWriter pw = new PrintWriter(defaultFile);
				// Rows and cells are read from jTable1 as displayed, so the file matches the
				// table, including the single blank row when no data was loaded. Every cell is
				// followed by a comma, so a 24-column row ends with one.
				int rowCount = jTable1.getRowCount();
				for (int r=0;r < rowCount;r++)
				{
					gradesBuffer = new StringBuffer();
					for (int i=0;i < jTable1.getColumnCount();i++)
					{
						String value = String.valueOf(jTable1.getValueAt(r,i)).trim();
						if (value.equals("null")) value = "";
						gradesBuffer.append(value+",");
					}
					pw.println(gradesBuffer);
				}
				// PrintWriter does not throw on write errors; checkError after close turns any
				// such error into an IOException, which the outer catch reports.
				pw.close();
				if (pw.checkError()) throw new IOException("Error writing " + destinationFile);
			} catch (FileNotFoundException fnfe) { System.err.println(fnfe); JOptionPane.showMessageDialog(this, "File Creation Failed", "Grades File", JOptionPane.ERROR_MESSAGE); return; }
		} catch (IOException ex) { System.err.println(ex); JOptionPane.showMessageDialog(this, "File Creation Failed", "Grades File", JOptionPane.ERROR_MESSAGE); return; }
		// The message is shown after the try blocks, only when writing succeeded.
		JOptionPane.showMessageDialog(this, "File Creation Complete", "Grades File", JOptionPane.INFORMATION_MESSAGE);
	}
	void cmdTerms_actionPerformed(ActionEvent e) {
		try
   						{
   						// Any exception from opening the terms screen is dropped without a
   						// message.
   						new miscDoTerms();
   						}catch(Exception termsEx)
   						{

   						}
	}


}
