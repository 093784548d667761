/*
 * Builds a Swing window that lists students' GEE and ACT test results for a chosen district,
 * school range, year and grade span. The constructor prepares the database link, makes sure the
 * extra ACT subscore columns exist in the test table, builds the main frame and the setup dialog,
 * and then opens that dialog. Pressing OK copies the filter choices into fields and starts a
 * background thread. That thread first collects matching students from stu0001 and then builds
 * table rows from the test table, either one row per test record or one best-score row per
 * student. When it finishes, the thread hides the progress dialog and rebuilds the sortable table,
 * which Print then passes to a report routine.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

public class trExitList extends JFrame {
  private JPanel jPanel1 = new JPanel();
  private GregorianCalendar dateToday;
  private String dateYear, dateMonth, dateDay, dateCur;
  /**
   * Column titles and a row of empty strings, both rebuilt by create_blank_table; blankValues
   * fills the table when a run finds nothing.
   */
  private Vector headers,blankValues;
  /**
   * Rows shown in the table, one inner Vector of 20 cells per row, replaced wholesale by each
   * table-building pass before create_blank_table wraps it in a new model.
   */
  private Vector completeTableV;
  private JTable jTable1;
  private JButton cmdQuit = new JButton();
  private JButton cmdTerms = new JButton();
  private JButton cmdHelp = new JButton();
  private JButton cmdSetup = new JButton();
  private FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Shared palette; ltGreen is every button's resting color and pink its hover color, swapped by
   * each button's mouse listener.
   */
  private Color green=new Color(102,153,153),yellow=new Color(250,251,206);
  private Color ltGreen = new Color(139,229,184),pink = new Color(254,82,212);
  /**
   * Modeless setup dialog that holds the filter combos and check boxes, opened by the constructor
   * and by Setup.
   */
  private JDialog setupBox = new JDialog(this,"GEE/ACT List Setup",false);
  private JPanel jPanel2 = new JPanel();
  private JButton cmdOK = new JButton();
  private JButton cmdCancel = new JButton();
  private GridLayout gridLayout1 = new GridLayout();
  private JPanel jPanel3 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout1 = new BorderLayout();
  private Master master;
  private boolean hasKP;
  private String schoolNumberS,schoolDistrictS,Permit;
  private Statement stmt;
  private JPanel jPanel4 = new JPanel();
  private GridLayout gridLayout2 = new GridLayout();
  private JButton cmdPrint = new JButton();
  private JDialog studentInfoBox = new JDialog();
  private JPanel jPanel5 = new JPanel();
  private JPanel jPanel6 = new JPanel();
  private JButton cmdInfoOk = new JButton();
  private JButton cmdInfoCancel = new JButton();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JPanel jPanel7 = new JPanel();
  private JScrollPane jScrollPane2 = new JScrollPane();
  private BorderLayout borderLayout3 = new BorderLayout();
  private JPanel jPanel8 = new JPanel();
  private String time;
  private ButtonGroup buttonGroup1 = new ButtonGroup();
  private JLabel jLabel1 = new JLabel();
  private JComboBox jComboDistrict = new JComboBox();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  private JLabel jLabel4 = new JLabel();
  private JComboBox jComboSchoolFrom = new JComboBox();
  private JLabel jLabel5 = new JLabel();
  private JComboBox jComboSchoolTo = new JComboBox();
  private JLabel jLabel6 = new JLabel();
  private JComboBox jComboYear = new JComboBox();
  private JLabel jLabel7 = new JLabel();
  private JLabel jLabel8 = new JLabel();
  private JLabel jLabel9 = new JLabel();
  private JComboBox jComboGradeFrom = new JComboBox();
  private JLabel jLabel10 = new JLabel();
  private JComboBox jComboGradeTo = new JComboBox();
  private JLabel jLabel11 = new JLabel();
  private JCheckBox chkLeave = new JCheckBox();
  private JLabel jLabel12 = new JLabel();
  private JLabel jLabel13 = new JLabel();
  /**
   * Filter values copied from the combos when OK is pressed; the worker thread and the print
   * header read these copies, not the live combos.
   */
  private String District, SchoolFrom, SchoolTo, Year, GradeFrom, GradeTo;
  /**
   * Parallel lists filled by create_sidVector: index i in each refers to the same student, so all
   * three must grow together.
   */
  private Vector studentV, studentlnameV, studentfnameV, rowV;
  private trExitListPrint myPrintList;
  private JLabel jLabel14 = new JLabel();
  private JCheckBox chkGrade = new JCheckBox();
  private JCheckBox chkStudent = new JCheckBox();
  private JLabel jLabel15 = new JLabel();
  private GetCurrYear getMyYear;
  private JCheckBox chkAlt;
  private JComboBox jComboActFrom, jComboActTo;
  /**
   * Modeless dialog showing record progress while the worker thread runs; closing it asks that
   * thread to stop.
   */
  private JDialog progressBox = new JDialog(this,"Computing results. Please wait...",false);
  private JLabel progresslbl = new JLabel();
  private BorderLayout borderLayout4 = new BorderLayout();
  private JProgressBar jProgressBar1 = new JProgressBar();
  /**
   * Worker thread started by OK; threadOpen is the flag its student loops test before each
   * student, so clearing it ends a run early.
   */
  private Thread sidThread = null;
  private boolean threadOpen = true;
  
  private DataLink dlink;
  

  public trExitList() {
    try {
    	
    	// The no-argument form takes its connection from PAMSFrame, while the Master form builds
    	// the link from the Master instance.
    	dlink = new DataLink(PAMSFrame.getConnection());
    	// Column check runs before jbInit because jbInit ends by showing the window, and later
    	// queries select the columns this step may add.
    	check_columns();
      jbInit();
      this.setupBox.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the list for a Master session, applying the security check first when the session's pk
   * flag is Y.
   */
  public trExitList(Master m) {
    master=m;
    dlink = new DataLink(master);
    
    
    // secadd supplies the permission type and the user's school and district; schoolNumberS later
    // limits the school combos.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP=true;
      secadd thisAdd = new secadd(m,"grades","Gee/Act List");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // With permission NA the frame is never built: only a message window appears, and closing it
      // disposes this frame.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        }
        );
        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      }
    } else {Permit ="RW";}

    try {
    	check_columns();
      jbInit();
      this.setupBox.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Stand-alone start using the PAMSFrame connection.
   */
  public static void main(String[] args) {
    new trExitList();
  }
  /**
   * Lays out the main frame, the setup, student info and progress dialogs, fills the combos,
   * creates an empty table and shows the frame; any failure propagates to the constructor, which
   * prints it.
   */
  private void jbInit() throws Exception {
    dateToday = new GregorianCalendar();
    time = String.valueOf(dateToday.get(Calendar.HOUR));
    time += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
    time += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
    dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    // Calendar months are zero-based, so 1 is added; for March the index 2 becomes 3 and is padded
    // to "03".
    dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
    if (dateMonth.length() < 2) dateMonth = "0" + dateMonth;
    dateDay = String.valueOf(dateToday.get(Calendar.DATE));
    if (dateDay.length() < 2) dateDay = "0" + dateDay;
    // Zero padding gives fixed-width text, for example 2 and 7 become "02" and "07" in the title
    // date.
    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;

    this.setTitle("GEE/ACT List          "+dateCur+"          Version:  "+this.get_Version());

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // Leaves 35 pixels of the screen height uncovered by the frame.
    this.setSize(screenSize.width, screenSize.height - 35);
    this.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(250, 251, 206));
    jPanel1.setLayout(flowLayout1);
    cmdQuit.setText("Quit");
    cmdQuit.setBackground(ltGreen);
    cmdQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }
    }
    );
    cmdQuit.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdQuit.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdQuit.setBackground(pink);
      }
    }
    );
    cmdTerms.setText("Terms");
    cmdTerms.setBackground(ltGreen);
    cmdTerms.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Wait cursor covers the time spent constructing miscDoTerms; the catch block restores
          // the default cursor so a failure does not leave it stuck.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms termsList = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx) {
          System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      }
    });
    cmdTerms.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdTerms.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdTerms.setBackground(pink);
      }
    }
    );
    cmdHelp.setText("Help");
    cmdHelp.setBackground(ltGreen);
    cmdHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdHelp_actionPerformed(e);
      }
    }
    );
    cmdHelp.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdHelp.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdHelp.setBackground(pink);
      }
    }
    );
    cmdSetup.setText("Setup");
    cmdSetup.setBackground(ltGreen);
    cmdSetup.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }
    }
    );
    cmdSetup.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdSetup.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdSetup.setBackground(pink);
      }
    }
    );
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    setupBox.setTitle("GEE/ACT Setup Box");

    cmdOK.setText("OK");
    cmdOK.setBackground(ltGreen);
    cmdOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdOK_actionPerformed(e);
      }
    }
    );
    cmdOK.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdOK.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdOK.setBackground(pink);
      }
    }
    );
    // cmdCancel is replaced by a new button here, so the instance built at field initialization is
    // never added to the dialog.
    cmdCancel = new JButton("Cancel");
    cmdCancel.setBackground(ltGreen);
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdCancel_actionPerformed(e);
      }
    }
    );
    cmdCancel.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdCancel.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdCancel.setBackground(pink);
      }
    }
    );
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(gridLayout1);
    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setLayout(borderLayout1);
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout2);
    // Seven rows of four cells give 28 slots, which exactly matches the 28 components added to
    // jPanel4 below; the blank labels jLabel2, 3, 7, 8 and 15 only hold places so each filter sits
    // in its own row.
    gridLayout2.setRows(7);
    gridLayout2.setColumns(4);
    cmdPrint.setText("Print");
    cmdPrint.setBackground(ltGreen);
    cmdPrint.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdPrint_actionPerformed(e);
      }
    });
    cmdPrint.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent e) {
        cmdPrint.setBackground(ltGreen);
      }
      public void mouseEntered(MouseEvent e) {
        cmdPrint.setBackground(pink);
      }
    });
    studentInfoBox.setSize(new Dimension(500, 150));
    studentInfoBox.getContentPane().setBackground(new Color(102, 153, 153));
    studentInfoBox.setTitle("Student Info");
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(borderLayout2);
    cmdInfoOk.setMaximumSize(new Dimension(100, 27));
    cmdInfoOk.setMinimumSize(new Dimension(100, 27));
    cmdInfoOk.setText("OK");
    cmdInfoCancel.setMaximumSize(new Dimension(100, 27));
    cmdInfoCancel.setMinimumSize(new Dimension(100, 27));
    cmdInfoCancel.setText("Cancel");
    jPanel6.setBackground(new Color(102, 153, 153));
    jPanel7.setBackground(new Color(102, 153, 153));
    jPanel7.setLayout(borderLayout3);
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setToolTipText("");
    jLabel4.setText("School");
    jLabel5.setForeground(new Color(250, 251, 206));
    jLabel5.setText("             To");
    jLabel6.setForeground(new Color(250, 251, 206));
    jLabel6.setText("Year");
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("Grade Span");
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("             To");
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("Incld Leave Cd");
    chkLeave.setText("Yes");
    chkLeave.setForeground(new Color(250, 251, 206));
    chkLeave.setBackground(new Color(102, 153, 153));
    jLabel14.setForeground(new Color(250, 251, 206));
    jLabel14.setText("Order By:");
    chkGrade.setText("Grade");
    chkGrade.setForeground(new Color(250, 251, 206));
    chkGrade.setBackground(new Color(102, 153, 153));
    chkStudent.setText("Student");
    chkStudent.setForeground(new Color(250, 251, 206));
    chkStudent.setBackground(new Color(102, 153, 153));
    // Student order is the default; chkGrade and chkStudent share buttonGroup1, so at most one
    // order clause is appended to the student query.
    chkStudent.setSelected(true);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdPrint, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    this.getContentPane().add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jScrollPane1, BorderLayout.WEST);
    setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(cmdOK, null);
    jPanel2.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel4, BorderLayout.CENTER);

    JLabel lblAlt = new JLabel("High scores Only");
    lblAlt.setForeground(new Color(250, 251, 206));
    lblAlt.setToolTipText("<html><em><b>Show Highest Scores per Student Only</em></b></html>");
    chkAlt = new JCheckBox();
    chkAlt.setBackground(new Color(102, 153, 153));
    chkAlt.setForeground(new Color(250, 251, 206));
    chkAlt.setToolTipText("<html><em><b>Show Highest Scores per Student Only</em></b></html>");

    JLabel lblAct = new JLabel("ACT Score Range");
    lblAct.setForeground(new Color(250, 251, 206));
    JLabel lblActTo = new JLabel("             To");
    lblActTo.setForeground(new Color(250, 251, 206));
    jComboActFrom = new JComboBox();
    jComboActTo = new JComboBox();

    jPanel4.add(jLabel1, null);
    jPanel4.add(jComboDistrict, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jComboSchoolFrom, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jComboSchoolTo, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jComboYear, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel8, null);
    jPanel4.add(jLabel9, null);
    jPanel4.add(jComboGradeFrom, null);
    jPanel4.add(jLabel10, null);
    jPanel4.add(jComboGradeTo, null);
    jPanel4.add(lblAct, null);
    jPanel4.add(jComboActFrom, null);
    jPanel4.add(lblActTo, null);
    jPanel4.add(jComboActTo, null);
    jPanel4.add(jLabel11, null);
    jPanel4.add(chkLeave, null);
    jPanel4.add(lblAlt, null);
    jPanel4.add(chkAlt, null);
    jPanel4.add(jLabel14, null);
    jPanel4.add(chkGrade, null);
    jPanel4.add(chkStudent, null);
    jPanel4.add(jLabel15, null);
    studentInfoBox.getContentPane().add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jScrollPane2, BorderLayout.WEST);
    jPanel5.add(jPanel8, BorderLayout.SOUTH);
    studentInfoBox.getContentPane().add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(cmdInfoOk, null);
    jPanel6.add(cmdInfoCancel, null);
    setupBox.setSize(new Dimension(400, 220));
    // Puts the 400 by 220 setup dialog in the lower right corner, 35 pixels above the bottom edge.
    setupBox.setLocation(screenSize.width-400,screenSize.height-255);
    buttonGroup1.add(chkGrade);
    buttonGroup1.add(chkStudent);
    
    progressBox.getContentPane().setBackground(new Color(102, 153, 153));
    progressBox.getContentPane().setLayout(borderLayout4);
    progressBox.setSize(300,75);
    // Centres the 300 by 75 progress dialog by subtracting half its width and roughly half its
    // height from the screen centre.
    progressBox.setLocation((screenSize.width/2)-150,(screenSize.height/2)-35);
    progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
    progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
    progresslbl.setText("Computing results. Please wait...");
    progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
    progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
    
    // Closing the progress dialog clears threadOpen, so the running loop stops before its next
    // student and still builds the table from the rows gathered so far.
    progressBox.addWindowListener(new WindowAdapter() {
  public void windowClosing(WindowEvent e) {
           if (sidThread != null) {
             threadOpen = false;
             System.out.println("closing processing thread.");
             sidThread=null;
           }
         }
    });

    // School combos are filled after the district combo, and the year selection is set only after
    // the year list exists, since setSelectedItem picks from existing items.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYear();
    getMyYear = new GetCurrYear();
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    initialize_jComboGradeFromTo();
    initialize_jComboAct();
    // An empty row vector makes create_blank_table add the single blank row before the first
    // search.
    completeTableV = new Vector();
    create_blank_table();
    this.setVisible(true);
  }
  private void cmdHelp_actionPerformed(ActionEvent e) {
    ApplicationHelpScreen jasHelp = new ApplicationHelpScreen("helptrExitList");
  }
  
  /**
   * Probes each ACT subscore column with a one-row select; when the failure message names that
   * column, the column is added as an integer. Each probe sits in its own try block so one failure
   * does not skip the rest, and an existing column causes no change.
   */
  private void check_columns() {
    String sql = "";  
	  
	try {
	    	sql = "select tsacteng_um from test limit 1";
	    	ResultSet rs = dlink.executeQuery(sql,false);
	    	rs.close();
	    } catch (SQLException sqle) {
	    	// Adds the column only when the error text contains the column name, so an unrelated
	    	// failure such as a lost connection does not trigger an alter table.
	    	if (sqle.toString().indexOf("tsacteng_um") >= 0) {
	    		try {
	    		  dlink.execute("alter table test add column tsacteng_um integer",false);
	    		 
	    		} catch (SQLException sq) {
	    			System.out.println("Error while trying to add tsacteng_um to test");
	    		}
	    	}
	    }
	try {		  
			sql = "select tsacteng_rs from test limit 1";
	    	ResultSet rs = dlink.executeQuery(sql,false);
	    	rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("tsacteng_rs") >= 0) {
				try {
	    		  dlink.execute("alter table test add column tsacteng_rs integer",false);
	    		 
				} catch (SQLException sq) {
					System.out.println("Error while trying to add tsacteng_rs to test");
				}		    	}
		    }
		try {
		    	sql = "select tsactmath_ea from test limit 1";
		    	ResultSet rs = dlink.executeQuery(sql,false);
		    	rs.close();
		    } catch (SQLException sqle) {
		    	if (sqle.toString().indexOf("tsactmath_ea") >= 0) {
		    		try {
		    		
		    		  dlink.execute("alter table test add column tsactmath_ea integer",false);
		    		} catch (SQLException sq) {
		    			System.out.println("Error while trying to add tsactmath_ea to test");
		    		}
		    	}
		    }
		
		try {
		    	sql = "select tsactmath_ag from test limit 1";
		    	ResultSet rs = dlink.executeQuery(sql,false);
		    	rs.close();
		    } catch (SQLException sqle) {
		    	if (sqle.toString().indexOf("tsactmath_ag") >= 0) {
		    		try {
		    		  dlink.execute("alter table test add column tsactmath_ag integer",false);
		    		
		    		} catch (SQLException sq) {
		    			System.out.println("Error while trying to add tsactmath_ag to test");
		    		}
		    	}
		    }		
		
		try {
		    	sql = "select tsactmath_gt from test limit 1";
		    	ResultSet rs = dlink.executeQuery(sql,false);
		    	rs.close();
		    } catch (SQLException sqle) {
		    	if (sqle.toString().indexOf("tsactmath_gt") >= 0) {
		    		try {
		    		
		    		  dlink.execute("alter table test add column tsactmath_gt integer",false);
		    		} catch (SQLException sq) {
		    			System.out.println("Error while trying to add tsactmath_gt to test");
		    		}
		    	}
		    }		
		try {
			sql = "select tsactread_ss from test limit 1";
			ResultSet rs = dlink.executeQuery(sql,false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("tsactread_ss") >= 0) {
				try {
				  
		    		  dlink.execute("alter table test add column tsactread_ss integer",false);
		    		
					} catch (SQLException sq) {
						System.out.println("Error while trying to add tsactread_ss to test");
					}
			}
		}	
		try {
			sql = "select tsactread_al from test limit 1";
			ResultSet rs = dlink.executeQuery(sql,false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("tsactread_al") >= 0) {
				try {
		    		  dlink.execute("alter table test add column tsactread_al integer",false);
	
				} catch (SQLException sq) {
					System.out.println("Error while trying to add tsactread_al to test");
				}
			}
		}	  
  }
  
  /**
   * Version text appears in the window title and is passed to the report as the program name.
   */
  public String get_Version() {
    String version = "03.31.09.SWS trExitList.java";
    return version;
  }

  /**
   * Only hides the setup dialog; the table and the last filter values stay as they are.
   */
  void cmdCancel_actionPerformed(ActionEvent e) {
    this.setupBox.hide();
  }

  /**
   * Signals any running worker to stop before both windows are disposed.
   */
  void cmdQuit_actionPerformed(ActionEvent e) {
    if (sidThread != null) {
      threadOpen = false;
      System.out.println("closing processing thread.");
      sidThread=null;
    }

    this.setupBox.dispose();
    this.dispose();
  }

  void cmdSetup_actionPerformed(ActionEvent e) {
    this.setupBox.show();
  }

  /***********************************
  Create the Blank Table
  ************************************/

  void create_blank_table() {
    
    // The 20 titles fix the row layout: every row vector built by the worker methods must add its
    // cells in this same order.
    headers = new Vector();
    headers.addElement("Sidno");
    headers.addElement("Student Name");
    headers.addElement("Year");
    headers.addElement("GEng");
    headers.addElement("GMa");
    headers.addElement("GSc");
    headers.addElement("GSs");
    headers.addElement("GWc");
    headers.addElement("AEng");
    headers.addElement("AMa");
    headers.addElement("ARd");
    headers.addElement("ARs");
    headers.addElement("ACmp");
    headers.addElement("AUM");
    headers.addElement("ARS");
    headers.addElement("AEA");
    headers.addElement("AAG");
    headers.addElement("AGT");
    headers.addElement("ASS");
    headers.addElement("AAL");
    blankValues = new Vector();
    
    for(int i = 0; i < headers.size(); i++ ) {
      try {
        blankValues.addElement("");
      }
      catch(Exception io) { System.out.println("blankValues "+io);System.err.println(io);}
    }
    // With no results a single blank row is shown instead of an empty grid.
    if (completeTableV.isEmpty()) completeTableV.addElement(blankValues);
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int w_coord = 0;
    int h_coord = 0;
    // Screens wider than 800 get a view 80 pixels narrower than the screen; smaller screens get a
    // fixed 760 by 450 view.
    w_coord = screenSize.width > 800 ? screenSize.width - 80 : 760;
    h_coord = screenSize.height > 600 ? screenSize.height - 160 : 450;

    DefaultTableModel model = new DefaultTableModel(completeTableV,headers);
    // The sorter sits between the model and the table, so header clicks reorder the view without
    // changing completeTableV.
    grTableSorter sorter = new grTableSorter(model);
    
    jTable1 = new JTable(sorter);
    sorter.setTableHeader(jTable1.getTableHeader());
    
    
    // Attaches ExcelAdapter to the new table; a new adapter is made for each rebuilt table.
    new ExcelAdapter(jTable1);
    // Auto resize is off so the fixed column widths below hold and wide content scrolls
    // horizontally.
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(w_coord, h_coord));
    jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
    
    Color blueColor = new Color(204,255,255);
    Color yellowColor = new Color(250,251,206);
    Color white = new Color(255,255,255);
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[headers.size()];
    
    // One color and one tooltip per column index; both arrays must keep exactly 20 entries,
    // because the loop below indexes them by column number.
    Color[] color = {yellowColor,yellowColor,blueColor,blueColor,blueColor,white,white,white,
        blueColor,blueColor,blueColor,white,white,blueColor,blueColor,white,white,blueColor,
        blueColor,white};
    
    String[] toolTip = new String[] {"Student ID","Student Name","Year","Gee English",
        "Gee Math","Gee Social Studies","Gee Science","Gee Writing","Act English","Act Math",
        "Act Reading","Act Reasoning","Act Composite","Act Usage Mechanics","Act Rhetorical Skills",
        "Act Elementary Algebra","Act Algebra Geometry","Act Geometry Trig",
        "Act Social Studies Science","Act Arts Literature"};

    for (int y=0; y < headers.size(); y++) {
      
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      
      column.setCellRenderer(render[y]);
      
    }
    
    
    
    
    // Column 0 is fixed at 70 pixels, column 1 may range from 120 to 240, column 2 from 40 to 50,
    // and every score column from 3 to 19 is fixed at 40.
    for (int i=0; i < headers.size(); i++) {
      column = jTable1.getColumnModel().getColumn(i);
      
      
      if(i==0) {
        column.setMinWidth(70);
        column.setMaxWidth(70);
      }
      if(i==1) {
        column.setMinWidth(120);
        column.setMaxWidth(240);
      }
      if(i==2) {
        column.setMinWidth(40);
        column.setMaxWidth(50);
      }
      if(i==3) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==4) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==5) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==6) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==7) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==8) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==9) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==10) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==11) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==12) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==13) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==14) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==15) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==16) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==17) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==18) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==19) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }

    } //end for
    
    // Cell selection within one contiguous row range; Print reads the selected rows.
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable1.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        // The selection indexes here are read but not used further; only an empty selection is
        // reported, on the console.
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty()) {
          System.out.println("No rows are selected");
        } else {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedCol = jTable1.getSelectedColumn();
          int row = jTable1.getSelectedRow();
          

        }
      }
    });
  }

  /*
  ///////////////////////////////////////////
  //threaded buttons
  //////////////////////////////////////////
  */

  void cmdOK_actionPerformed(ActionEvent e) {
    // Reset so a run can start after a previous one was stopped by Quit or by closing the progress
    // dialog.
    threadOpen=true;
    District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
    SchoolFrom = String.valueOf(jComboSchoolFrom.getSelectedItem()).trim();
    SchoolTo = String.valueOf(jComboSchoolTo.getSelectedItem()).trim();
    Year = String.valueOf(jComboYear.getSelectedItem()).trim();
    GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
    GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
    this.setupBox.hide();
    progressBox.setVisible(true);
    
    sidThread = new Thread() {
      public void run() {
        create_sidVector();
        
      }
    };
    sidThread.start();
    
  }

  

  

  
  
  
  /**
   * Fills the three parallel student lists from stu0001 using the saved filters, then hands off to
   * the best-score builder or the all-records builder according to the High scores Only box.
   */
  public void create_sidVector() {
    String sidno = "";
    String lname = "";
    String fname = "";

    studentV = new Vector();
    studentlnameV = new Vector();
    studentfnameV = new Vector();

    // School and grade bounds are compared as text, so the two-digit grade strings such as "09"
    // and "10" keep text order equal to numeric order.
    String sql = "select distinct stsidno, stgrade, stlname, stfname from stu0001 where stdistrict ='"+District+"'";
    sql += " and stschool >='"+SchoolFrom+"' and stschool <='"+SchoolTo+"'";
    sql += " and styear ='"+Year+"' and stgrade >='"+GradeFrom+"' and stgrade";
    sql += " <='"+GradeTo+"'";
    // Without Incld Leave Cd, only students whose stldate is null are listed.
    if (!chkLeave.isSelected()) sql += " and stldate is null";
    if (chkGrade.isSelected()) sql += " order by stgrade, stlname, stfname";
    if (chkStudent.isSelected()) sql += " order by stlname, stfname";
    System.out.println(sql);

    try {
      ResultSet rs = dlink.executeQuery(sql,false);
      // first() checks for at least one row and beforeFirst() rewinds, so the while loop still
      // sees the first row.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          // String.valueOf turns a null column into the text "null", which is why the checks
          // compare against that word; a student with a null id is skipped entirely so the three
          // lists stay aligned.
          sidno = String.valueOf(rs.getString("stsidno")).trim();
          if (!sidno.equals("null")) {
            studentV.addElement(sidno);
            lname = String.valueOf(rs.getString("stlname")).trim();
            if (lname.equals("null")) lname = "";
            studentlnameV.addElement(lname);
            fname = String.valueOf(rs.getString("stfname")).trim();
            if (fname.equals("null")) fname="";
            studentfnameV.addElement(fname);
          }
        }
      }
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("create_sidVector "+sqle);
    }
    
    // A failed student query leaves the lists empty, so the chosen builder still runs and shows
    // the blank table.
    if (chkAlt.isSelected()) {
      create_alt_tableVector();
    } else create_tableVector();

  }

  /**
   * Lists every district found in sponsor, sorted, with no default selection set here.
   */
  public void initialize_jComboDistrict() {
    String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
    try {
      ResultSet results = dlink.executeQuery(sql,false);
      while (results.next()) {
        jComboDistrict.addItem(results.getString("spdistrict"));
      }
      results.close();
    }
    catch (SQLException sqle) {
      System.out.println("initializeDistrict "+sqle);
    }
  }

  public void initialize_jComboSchool() {
    getMyYear = new GetCurrYear();
    String schoolNum = "";
    // All schools for the current year are listed when no school number was set or it equals 700;
    // otherwise both combos hold only that school, fixing the range to it.
    if (schoolNumberS == null || schoolNumberS == "" || schoolNumberS.equals("700")) {
      String sql = "SELECT DISTINCT spschool FROM sponsor where spschool is not null";
      sql += " and spyear ='"+getMyYear.getDate().toString().trim()+"' ORDER BY spschool ";

      try {
        ResultSet results = dlink.executeQuery(sql,false);
        while (results.next()) {
          schoolNum = String.valueOf(results.getString("spschool")).trim();
          if (!schoolNum.equals("null")) {
            jComboSchoolFrom.addItem(schoolNum);
            jComboSchoolTo.addItem(schoolNum);
          }
        }
        results.close();
      }
      catch (SQLException sqle) {
        System.err.println(sqle);
      }
    } else {
      jComboSchoolFrom.addItem(schoolNumberS);
      jComboSchoolTo.addItem(schoolNumberS);
    }
  }

  public void initialize_jComboYear() {
    String year="";
    // Orders years by their leading number, shifting any value above 50 down by 100: 98 sorts as
    // -2 and 05 as 5, so with descending order 05 comes before 98.
    String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql += " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql += " order by value desc";
    
    try {
      ResultSet rs = dlink.executeQuery(sql,false);
      while (rs.next()) {
        year = String.valueOf(rs.getString("spyear")).trim();
        if (!year.equals("null")) {jComboYear.addItem(year);}
      }
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("initialize_jComboYear "+sqle);
    }
  }

  /**
   * Grade choices run from -1 to 12 as text; -1 sorts before 00 in the string compare because the
   * minus sign precedes digits. The To combo defaults to 12 so the first search covers every
   * grade.
   */
  public void initialize_jComboGradeFromTo() {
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
   * ACT composite bounds 00 through 36, zero padded for display and parsed back to integers by the
   * builders; the To combo defaults to 36 so no composite is excluded at first.
   */
  private void initialize_jComboAct() {
    for (int i=0; i < 37; i++) {
      String value = String.valueOf(i);
      if (value.length() < 2){value = "0"+value;}
      jComboActFrom.addItem(value);
      jComboActTo.addItem(value);
    }
    jComboActTo.setSelectedItem("36");
  }
 
  
  
  /**
   * Builds one table row per test record of each listed student, newest year first, keeping a row
   * only when its composite lies within the chosen ACT range. Students with no test records get no
   * rows.
   */
  public void create_tableVector() {
    String sidno = "";
    String fname = "";
    String lname = "";
    
    completeTableV = new Vector();
    
    int minAct = 0;
    int maxAct = 0;
    // The ACT bounds are read from the combos here on the worker thread, unlike the other filters
    // copied on OK.
    minAct = Integer.parseInt(jComboActFrom.getSelectedItem().toString());
    maxAct = Integer.parseInt(jComboActTo.getSelectedItem().toString());
    int rowCount = studentV.size();
    
    jProgressBar1.setMaximum(rowCount);
    
    // The loop also checks threadOpen, so Quit or closing the progress dialog ends it before the
    // next student.
    for (int i=0; i < studentV.size() && threadOpen; i++) {
      int z = i;
      // Progress shows the zero-based index; with 40 students the last label reads 39 of 40.
      progresslbl.setText("Processing rec "+z+" of "+rowCount);
      jProgressBar1.setValue(z);
      sidno = String.valueOf(studentV.elementAt(i)).trim();
      fname = String.valueOf(studentfnameV.elementAt(i)).trim();
      lname = String.valueOf(studentlnameV.elementAt(i)).trim();
      
      String sql = "select tsyear, tsgeemla, tsgeema, tsgeesc, tsgeess, tsgeewc, tsacteng,";
          sql += " tsactmath, tsactread, tsactreason, tsactcomp,tsacteng_um,tsacteng_rs,tsactmath_ea,";
          sql += " tsactmath_ag,tsactmath_gt,tsactread_ss,tsactread_al from test where tsdistrict ='"+District+"'";
          sql += " and tsschool >='"+SchoolFrom+"' and tsschool <='"+SchoolTo+"'";
          sql += " and tssidno ='"+sidno+"' order by tsyear desc";
      String geeEng="";
      String geeMa ="";
      String geeSc="";
      String geeSs="";
      String geeWc="";
      String actEng="";
      String actMa="";
      String actRead="";
      String actReas="";
      String actComp="";
      String year="";
      String actUm="";
      String actRs="";
      String actEa="";
      String actAg="";
      String actGt="";
      String actSs="";
      String actAl="";
      try {
        ResultSet rs = dlink.executeQuery(sql,false);
        if (rs.first()) {
          rs.beforeFirst();
          while (rs.next()) {
            year = String.valueOf(rs.getString("tsyear")).trim();
            if (year.equals("null")) year="";
            geeEng = String.valueOf(rs.getString("tsgeemla")).trim();
            // Missing GEE results show as N and missing ACT scores as 0, so the composite check
            // below always has a number to parse.
            if (geeEng.equals("null")) geeEng="N";
            geeMa = String.valueOf(rs.getString("tsgeema")).trim();
            if (geeMa.equals("null")) geeMa="N";
            geeSc = String.valueOf(rs.getString("tsgeesc")).trim();
            if (geeSc.equals("null")) geeSc="N";
            geeSs = String.valueOf(rs.getString("tsgeess")).trim();
            if (geeSs.equals("null")) geeSs="N";
            geeWc = String.valueOf(rs.getString("tsgeewc")).trim();
            if (geeWc.equals("null")) geeWc="N";
            actEng = String.valueOf(rs.getString("tsacteng")).trim();
            if (actEng.equals("null")) actEng="0";
            actMa = String.valueOf(rs.getString("tsactmath")).trim();
            if (actMa.equals("null")) actMa="0";
            actRead = String.valueOf(rs.getString("tsactread")).trim();
            if (actRead.equals("null")) actRead="0";
            actReas = String.valueOf(rs.getString("tsactreason")).trim();
            if (actReas.equals("null")) actReas="0";
            actComp = String.valueOf(rs.getString("tsactcomp")).trim();
            if (actComp.equals("null")) actComp="0";
            actUm = String.valueOf(rs.getString("tsacteng_um")).trim();
            if (actUm.equals("null")) actUm="0";
            actRs = String.valueOf(rs.getString("tsacteng_rs")).trim();
            if (actRs.equals("null")) actRs="0";
            actEa = String.valueOf(rs.getString("tsactmath_ea")).trim();
            if (actEa.equals("null")) actEa="0";
            actAg = String.valueOf(rs.getString("tsactmath_ag")).trim();
            if (actAg.equals("null")) actAg="0";
            actGt = String.valueOf(rs.getString("tsactmath_gt")).trim();
            if (actGt.equals("null")) actGt="0";
            actSs = String.valueOf(rs.getString("tsactread_Ss")).trim();
            if (actSs.equals("null")) actSs="0";
            actAl = String.valueOf(rs.getString("tsactread_al")).trim();
            if (actAl.equals("null")) actAl="0";
            
           
            rowV = new Vector();
            rowV.addElement(sidno);
            rowV.addElement(lname+", "+fname);
            rowV.addElement(year);
            rowV.addElement(geeEng);
            rowV.addElement(geeMa);
            rowV.addElement(geeSc);
            rowV.addElement(geeSs);
            rowV.addElement(geeWc);
            rowV.addElement(actEng);
            rowV.addElement(actMa);
            rowV.addElement(actRead);
            rowV.addElement(actReas);
            rowV.addElement(actComp);
            rowV.addElement(actUm);
            rowV.addElement(actRs);
            rowV.addElement(actEa);
            rowV.addElement(actAg);
            rowV.addElement(actGt);
            rowV.addElement(actSs);
            rowV.addElement(actAl);
            

            // Bounds are inclusive: with 18 to 36 selected, a composite of 18 is kept and 17
            // dropped, and a record with no composite (shown as 0) is kept only when the lower
            // bound is 00.
            if (Integer.parseInt(actComp) >= minAct && Integer.parseInt(actComp) <= maxAct) {
              completeTableV.addElement(rowV);
            }
          }
        }
        rs.close();

      }
      catch (SQLException sqle) {
        System.out.println("create_tableVector "+sqle);
      }
    }
    // Resets the progress dialog for the next run, then rebuilds the table from the rows just
    // collected.
    progressBox.hide();
    progresslbl.setText("Computing results. Please wait...");
    jProgressBar1.setValue(0);
    create_blank_table();
  }
  
  
  /**
   * Builds one row per student holding that student's best results: each GEE subject keeps its
   * highest grade across all records, and the ACT columns come from the single record with the
   * highest composite. Records are read in ascending year order, so the Year column ends up as the
   * latest year.
   */
  public void create_alt_tableVector() {
    String sidno = "";
    String fname = "";
    String lname = "";
    // GEE grades are ranked by their position in this text, later meaning higher. A and B become
    // A# and B# before lookup, placing B at 6 and A at 9, with M at 8 between them; without the
    // suffix B would match at 5 and A at 4, below M. A value not found gives -1 and never replaces
    // a kept grade.
    String geeOrder = "NUEYABB#MA#";
    
    completeTableV = new Vector();
    int minAct = Integer.parseInt(jComboActFrom.getSelectedItem().toString());
    int maxAct = Integer.parseInt(jComboActTo.getSelectedItem().toString());
    int rowCount = studentV.size();
    
    jProgressBar1.setMaximum(rowCount);

    for (int i=0; i < studentV.size() && threadOpen; i++) {
      int z = i;
      progresslbl.setText("Processing rec "+z+" of "+rowCount);
      jProgressBar1.setValue(z);

      sidno = String.valueOf(studentV.elementAt(i)).trim();
      fname = String.valueOf(studentfnameV.elementAt(i)).trim();
      lname = String.valueOf(studentlnameV.elementAt(i)).trim();

      String sql = "select tsyear, tsgeemla, tsgeema, tsgeesc, tsgeess, tsgeewc, tsacteng,";
          sql += " tsactmath, tsactread, tsactreason, tsactcomp,tsacteng_um,tsacteng_rs,tsactmath_ea,";
          sql += " tsactmath_ag,tsactmath_gt,tsactread_ss,tsactread_al from test where tsdistrict ='"+District+"'";
          sql += " and tsschool >='"+SchoolFrom+"' and tsschool <='"+SchoolTo+"'";
          sql += " and tssidno ='"+sidno+"' order by tsyear asc";
      String geeEng="";
      String geeMa ="";
      String geeSc="";
      String geeSs="";
      String geeWc="";
      // ACT fields start at 0 so the first record with a composite above 0 replaces them; the
      // subscore fields start empty and stay empty when no record beats 0.
      String actEng="0";
      String actMa="0";
      String actRead="0";
      String actReas="0";
      String actComp="0";
      String year="";
      String actUm="";
      String actRs="";
      String actEa="";
      String actAg="";
      String actGt="";
      String actSs="";
      String actAl="";
      try {
        ResultSet rs = dlink.executeQuery(sql,false);
        if (rs.first()) {
          rs.beforeFirst();
          while (rs.next()) {
            String value = "";
            year = String.valueOf(rs.getString("tsyear")).trim();
            if (year.equals("null")) year="";
            value = String.valueOf(rs.getString("tsgeemla")).trim();
            if (value.equals("null")) value="N";
            if (value.equals("B"))value="B#";
            if (value.equals("A"))value="A#";
            // Keeps the better of the stored and new grade; for example a stored B# (6) is
            // replaced by M (8), but M is kept when the next record has B# (6).
            if (geeOrder.indexOf(value) > geeOrder.indexOf(geeEng)) geeEng = value;
            value = String.valueOf(rs.getString("tsgeema")).trim();
            if (value.equals("null")) value="N";
            if (value.equals("B"))value="B#";
            if (value.equals("A"))value="A#";
            if (geeOrder.indexOf(value) > geeOrder.indexOf(geeMa)) geeMa = value;
            value = String.valueOf(rs.getString("tsgeesc")).trim();
            if (value.equals("null")) value="N";
            if (value.equals("B"))value="B#";
            if (value.equals("A"))value="A#";
            if (geeOrder.indexOf(value) > geeOrder.indexOf(geeSc)) geeSc = value;
            value = String.valueOf(rs.getString("tsgeess")).trim();
            if (value.equals("null")) value="N";
            if (value.equals("B"))value="B#";
            if (value.equals("A"))value="A#";
            if (geeOrder.indexOf(value) > geeOrder.indexOf(geeSs)) geeSs = value;
            value = String.valueOf(rs.getString("tsgeewc")).trim();
            if (value.equals("null")) value="N";
            if (value.equals("B"))value="B#";
            if (value.equals("A"))value="A#";
            if (geeOrder.indexOf(value) > geeOrder.indexOf(geeWc)) geeWc = value;
            value = String.valueOf(rs.getString("tsactcomp")).trim();
            if (value.equals("null")) value="0";
            // Strict comparison keeps the earlier, older record on a tie, and all ACT subscores
            // are copied together so they always come from the same test.
            if (Integer.parseInt(value) > Integer.parseInt(actComp)) {
              actComp = value;
              actEng = String.valueOf(rs.getString("tsacteng")).trim();
              if (actEng.equals("null")) actEng="0";
              actMa = String.valueOf(rs.getString("tsactmath")).trim();
              if (actMa.equals("null")) actMa="0";
              actRead = String.valueOf(rs.getString("tsactread")).trim();
              if (actRead.equals("null")) actRead="0";
              actReas = String.valueOf(rs.getString("tsactreason")).trim();
              if (actReas.equals("null")) actReas="0";
              actUm = String.valueOf(rs.getString("tsacteng_um")).trim();
              if (actUm.equals("null")) actUm="0";
              actRs = String.valueOf(rs.getString("tsacteng_rs")).trim();
              if (actRs.equals("null")) actRs="0";
              actEa = String.valueOf(rs.getString("tsactmath_ea")).trim();
              if (actEa.equals("null")) actEa="0";
              actAg = String.valueOf(rs.getString("tsactmath_ag")).trim();
              if (actAg.equals("null")) actAg="0";
              actGt = String.valueOf(rs.getString("tsactmath_gt")).trim();
              if (actGt.equals("null")) actGt="0";
              actSs = String.valueOf(rs.getString("tsactread_Ss")).trim();
              if (actSs.equals("null")) actSs="0";
              actAl = String.valueOf(rs.getString("tsactread_al")).trim();
              if (actAl.equals("null")) actAl="0";
            }
          }
          // Removes the ranking suffix so B# and A# display as B and A.
          if (geeEng.indexOf("#") > -1) {
            geeEng = geeEng.substring(0,1);
          }
          if (geeMa.indexOf("#") > -1) {
            geeMa = geeMa.substring(0,1);
          }
          if (geeSc.indexOf("#") > -1) {
            geeSc = geeSc.substring(0,1);
          }
          if (geeSs.indexOf("#") > -1) {
            geeSs = geeSs.substring(0,1);
          }
          if (geeWc.indexOf("#") >-1) {
            geeWc = geeWc.substring(0,1);
          }
          rowV = new Vector();
          rowV.addElement(sidno);
          rowV.addElement(lname+", "+fname);
          rowV.addElement(year);
          rowV.addElement(geeEng);
          rowV.addElement(geeMa);
          rowV.addElement(geeSc);
          rowV.addElement(geeSs);
          rowV.addElement(geeWc);
          rowV.addElement(actEng);
          rowV.addElement(actMa);
          rowV.addElement(actRead);
          rowV.addElement(actReas);
          rowV.addElement(actComp);
          rowV.addElement(actUm);
          rowV.addElement(actRs);
          rowV.addElement(actEa);
          rowV.addElement(actAg);
          rowV.addElement(actGt);
          rowV.addElement(actSs);
          rowV.addElement(actAl);
          // The range filter applies to the best composite only, so a student is listed at most
          // once.
          if (Integer.parseInt(actComp) >= minAct && Integer.parseInt(actComp) <= maxAct) {
            completeTableV.addElement(rowV);
          }
        }
        rs.close();

      }
      catch (SQLException sqle) {
        System.out.println("create_tableVector "+sqle);
      }
      // Resetting after each student keeps one student's best scores from carrying into the next.
      geeEng="";
      geeMa="";
      geeSc="";
      geeSs="";
      geeWc="";
      actEng="0";
      actMa="0";
      actRead="0";
      actReas="0";
      actComp="0";
    }
    progressBox.hide();
    progresslbl.setText("Computing results. Please wait...");
    jProgressBar1.setValue(0);
    create_blank_table();
  }
  
  /**
   * Sends the table to the report routine with selected rows only, or with row indexes built from
   * the selection count when none are selected. The header lines use the filter values saved at
   * the last OK, not the current combo settings.
   */
  void cmdPrint_actionPerformed(ActionEvent e) {

    int[] rowPrint = jTable1.getSelectedRows();
    boolean row = true;
    int lastCount = jTable1.getSelectedRowCount();
    
     if (rowPrint.length == 0) {
      for (int i = 0; i < lastCount; i++) {
       rowPrint[i] = i;
      }
      row = false;
    }
    String title = "GEE/ACT LIST";
    String left1 = "Dist: "+District+"  School: "+SchoolFrom+" to "+SchoolTo;
    String left2 = "Year: "+Year;
    String left3 = "Grade Range: "+GradeFrom+" To "+GradeTo;
    String right1 = "";
    String right2 = "";
    String right3 = "";
    String program = get_Version();

    miscPrintJasperReport jreport = new miscPrintJasperReport(jTable1, 1,
    title," ",left1,left2,left3,right1,right2,right3,program,"",7,7,999999,rowPrint);

  }

  
}
