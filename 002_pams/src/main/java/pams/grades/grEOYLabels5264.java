/*
 * Shows a screen-sized Swing window that loads students from the stu0001 table for a chosen
 * district, school and year. It lists them in a table whose first column marks rows, and sends the
 * marked rows to one of two printer classes six rows at a time. The constructor checks access,
 * builds the frame and dialogs through jbInit, then shows the setup dialog. Pressing OK stores the
 * choices in fields and starts a thread that runs create_sidVector and then create_table_vector,
 * which query student by student and finally rebuild jTable1 on the event thread. Print calls
 * update_table, which keeps only the marked rows, before each page. The setup fields,
 * completeTableV and the current jTable1 are shared by these steps, while a separate student
 * finder fills jTable2 and records the picked id.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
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
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * Keeps the setup choices, the row data and every dialog as fields, so later handlers read the
 * combos and tables back from the instance rather than receiving them as arguments.
 */
public class grEOYLabels5264 extends JFrame {
  /**
   * Sets up only the data link from the shared connection; jbInit is not called here, so the frame
   * that main shows has no components added by this constructor.
   */
  public grEOYLabels5264() {
    dLink = new DataLink( PAMSFrame.getConnection() );
  }

  /**
   * Checks access first, then builds the window, shows the non-modal setup dialog and returns;
   * student loading starts only when OK is pressed in that dialog.
   */
  public grEOYLabels5264(Master m) {
    master = m;
    //check whether we are permitted to run this program
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Grades", "EOY Dual Grades Labels 5264");

      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      LoginS = thisAdd.login;

      // "NA" returns here before jbInit, so this instance gets no data link, no window contents
      // and no table.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          // WindowAdapter has no dispose method, so this call resolves to the enclosing frame,
          // which is disposed when the message window is closed.
          public void windowClosing(WindowEvent we) {
            dispose();
          }

        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }

    } else {
      // The combo initializers treat "900" and "700" like an empty district or school: with
      // district "900", initialize_jComboDistrict lists every district in stu0001 and
      // initialize_jComboSchool lists every school.
      Permit = "RW";
      schoolNumberS = "700";
      schoolDistrictS = "900";
    }

    try {
      // The data link must exist before jbInit, because jbInit's combo initializers run queries
      // through it. completeTableV must exist before create_blank_table, which tests it for
      // emptiness and then adds one blank row so the table shows a header and an empty line.
      dLink = new DataLink(m);
      jbInit();
      completeTableV = new Vector();
      completeTableV2 = new Vector();
      this.create_blank_table();
      // The setup box is non-modal, so the constructor returns while it is still open.
      setupBox.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    new grEOYLabels5264().setVisible(true);
  }

  private GregorianCalendar dateToday;
  private String dateYear;
  private String dateMonth;
  private String dateDay;
  /**
   * Today's date as MM/DD/YYYY, built in jbInit; it appears in the title and is the first as-of
   * date.
   */
  private String dateCur;

  private JPanel jPanel1 = new JPanel();
  private JButton cmdSetup = new JButton();
  private JButton cmdPrint = new JButton();
  private JButton cmdHelp = new JButton();
  private JButton cmdTerms = new JButton();
  private JButton cmdQuit = new JButton();
  /**
   * Non-modal, so the main frame stays usable while it is open; OK and Cancel only hide it, and
   * Setup shows it again with the earlier choices still selected.
   */
  private JDialog setupBox = new JDialog(this, "EOY Labels Setup", false);
  private JPanel jPanel2 = new JPanel();
  private GridLayout gridLayout1 = new GridLayout();
  private JButton cmdOk = new JButton();
  private JButton cmdCancel = new JButton();
  private JPanel jPanel3 = new JPanel();
  private GridLayout gridLayout2 = new GridLayout();
  private JLabel jLabel1 = new JLabel();
  private JComboBox jComboDistrict = new JComboBox();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel4 = new JLabel();
  private JLabel jLabel5 = new JLabel();
  private JComboBox jComboSchool = new JComboBox();
  private JLabel jLabel6 = new JLabel();
  private JLabel jLabel7 = new JLabel();
  private JLabel jLabel8 = new JLabel();
  private JLabel jLabel9 = new JLabel();
  private JComboBox jComboYear = new JComboBox();
  private JLabel jLabel10 = new JLabel();
  private JLabel jLabel11 = new JLabel();
  private JLabel jLabel12 = new JLabel();
  private JLabel jLabel13 = new JLabel();
  /**
   * Starts selected, which makes initialize_students list only last names with no leave date.
   */
  private JCheckBox chkYes = new JCheckBox();
  private JCheckBox chkNo = new JCheckBox();
  private JLabel jLabel14 = new JLabel();
  private JLabel jLabel15 = new JLabel();
  private JLabel jLabel16 = new JLabel();
  private JLabel jLabel17 = new JLabel();
  private JLabel jLabel18 = new JLabel();
  private JLabel jLabel19 = new JLabel();
  private JLabel jLabel20 = new JLabel();
  private JCheckBox chkGrade = new JCheckBox();
  private JLabel jLabel21 = new JLabel();
  private JComboBox jComboGradeFrom = new JComboBox();
  private JLabel jLabel22 = new JLabel();
  private JComboBox jComboGradeTo = new JComboBox();
  private JCheckBox chkHomeroom = new JCheckBox();
  private JLabel jLabel23 = new JLabel();
  private JComboBox jComboHomeroom = new JComboBox();
  private JLabel jLabel24 = new JLabel();
  private JLabel jLabel25 = new JLabel();
  private JCheckBox chkSingle = new JCheckBox();
  private JLabel jLabel26 = new JLabel();
  private JLabel jLabel28 = new JLabel();
  private ButtonGroup buttonGroup1 = new ButtonGroup();
  private ButtonGroup buttonGroup2 = new ButtonGroup();
  private Master master;
  private boolean hasKP;
  /**
   * "RW" by default, otherwise the pass type from the access lookup; only "NA" is tested in this
   * class, and only in the constructor.
   */
  private String Permit;
  private String schoolNumberS;
  private String schoolDistrictS;
  /**
   * Copied from the combos when OK is pressed, or when the student finder opens, and used in the
   * loading queries, so a change in the combos takes effect only at the next OK.
   */
  private String District;
  private String School;
  private String Year;
  /**
   * Span bounds read from the combos by create_sidVector on the loader thread; GradeFrom and
   * GradeTo are compared numerically, Homeroom and Homeroom2 as text.
   */
  private String GradeFrom;
  private String GradeTo;
  private String Homeroom;
  private String Homeroom2;
  private String Student;
  private Statement stmt;
  /**
   * Student ids in the order the span query returns them; create_table_vector turns each id into
   * at most one table row.
   */
  private Vector sidVector;
  /**
   * The loader started by OK; while it is alive, a further OK is ignored.
   */
  private Thread sidThread = null;
  private Vector headers;
  private Vector blankValues;
  /**
   * Row data behind jTable1: replaced by create_table_vector with one nine-value row per student
   * found, and by update_table with only the marked rows. create_blank_table wraps whatever it
   * holds at that moment.
   */
  private Vector completeTableV;
  /**
   * Replaced by a new table on every create_blank_table call, so code must read this field again
   * after any rebuild instead of keeping an older reference.
   */
  private JTable jTable1;
  private Vector rowV;
  private grPrintEOYLabels printLabels;
  private grPrintEOYLabelsOptB printLabels2;
  /**
   * First table row of the page being printed; cmdPrint steps it by six.
   */
  private int sidIndex = 0;
  /**
   * Shown by OK and disposed from create_table_vector once the rows are built.
   */
  private JDialog progressDialog = new JDialog(this, "Record Progress", false);
  private JLabel jLabel29 = new JLabel();
  /**
   * Lists active students with a letter bar above them; choosing a row stores its id in
   * selectedStudent and hides the dialog.
   */
  private JDialog stuFinder = new JDialog(this, "Student Finder", false);
  private JPanel jPanel4 = new JPanel();
  private GridLayout gridLayout3 = new GridLayout();
  private JButton cmdA = new JButton();
  private JButton cmdBlank = new JButton();
  private JButton cmdZ = new JButton();
  private JButton cmdY = new JButton();
  private JButton cmdX = new JButton();
  private JButton cmdW = new JButton();
  private JButton cmdV = new JButton();
  private JButton cmdU = new JButton();
  private JButton cmdT = new JButton();
  private JButton cmdS = new JButton();
  private JButton cmdR = new JButton();
  private JButton cmdQ = new JButton();
  private JButton cmdP = new JButton();
  private JButton cmdO = new JButton();
  private JButton cmdN = new JButton();
  private JButton cmdM = new JButton();
  private JButton cmdL = new JButton();
  private JButton cmdK = new JButton();
  private JButton cmdJ = new JButton();
  private JButton cmdI = new JButton();
  private JButton cmdH = new JButton();
  private JButton cmdG = new JButton();
  private JButton cmdF = new JButton();
  private JButton cmdE = new JButton();
  private JButton cmdD = new JButton();
  private JButton cmdC = new JButton();
  private JButton cmdB = new JButton();
  private JPanel jPanel6 = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane jScrollPane2 = new JScrollPane();
  private Vector headers2;
  private Vector blankValues2;
  private Vector completeTableV2;
  private JTable jTable2;
  /**
   * Row of jTable2 to bring to the top; set by findLetter, used once by create_table2, then set
   * back to 0.
   */
  private int pointY;
  private String selectedStudent;
  private Vector row2V;
  private String letter;
  private String value;
  private JLabel jLabel30 = new JLabel();
  private JCheckBox chkFinalsYes = new JCheckBox();
  private JCheckBox chkFinalsNo = new JCheckBox();
  private ButtonGroup buttonGroup3 = new ButtonGroup();
  /**
   * Copied from the Yes box on each OK and passed to the printer classes.
   */
  private boolean chkFinals = false;
  private JLabel jLabel31 = new JLabel();
  private JLabel jLabel32 = new JLabel();
  private JComboBox jComboHomeroom2 = new JComboBox();
  private JLabel jLabel27 = new JLabel();
  private JCheckBox chkAlphas = new JCheckBox();
  private JCheckBox chkNumeric = new JCheckBox();
  private JCheckBox chkBoth = new JCheckBox();
  private ButtonGroup buttonGroup4 = new ButtonGroup();
  /**
   * One of "Alphas", "Numeric" or "Both", taken from the radio group on OK and passed to the
   * printers; null until the first OK.
   */
  private String post;
  private JPanel jPanel5 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JComboBox jComboStuFrom = new JComboBox();
  private JComboBox jComboStuTo = new JComboBox();
  private JButton cmdSelectAll = new JButton();
  private GetCurrYear getMyYear;
  private JCheckBox chkOptB = new JCheckBox();
  /**
   * Its text goes into every loading query's leave-date test with single quotes doubled, and is
   * passed to the printers as typed.
   */
  private JTextField txtAsOfDate;
  private DataLink dLink;
  private String LoginS;
  private miscPreferences myPreferences;

  /**
   * Builds the frame, the setup box, the progress dialog and the student finder. It also fills the
   * district, school, year and grade combos from the database or from fixed lists, and ends by
   * making the frame visible. It runs once, from the constructor.
   */
  private void jbInit() throws Exception {
    //get current date
    dateToday = new GregorianCalendar();
    dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    // Calendar months count from 0, so 1 is added; a single digit gets a leading zero, so month 3
    // becomes "03" and the string always has the form MM/DD/YYYY.
    dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);
    if (dateMonth.length() < 2)
      dateMonth = "0" + dateMonth;
    dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if (dateDay.length() < 2)
      dateDay = "0" + dateDay;
    dateCur = dateMonth + //set current date
        "/" + dateDay +
        "/" + dateYear;

    this.setTitle("EOY Labels5264          " + dateCur +
                  "          Version:  " + this.get_version());
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Leaves 35 pixels free at the bottom of the screen.
    this.setSize(screenSize.width, screenSize.height - 35);
    this.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(250, 251, 206));
    cmdSetup.setText("Setup");
    cmdSetup.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }

    });
    cmdPrint.setText("Print");
    cmdPrint.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdPrint_actionPerformed(e);
      }

    });
    cmdHelp.setText("Help");
    cmdHelp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdHelp_actionPerformed(e);
      }

    });
    cmdTerms.setText("Terms");
    cmdTerms.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        try {
          // The wait cursor stays on while the terms program is being created; the error branch
          // also resets it, so a failure never leaves the busy cursor showing.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          System.out.println(
              "Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "
              + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      }

    });
    cmdQuit.setText("Quit");
    cmdQuit.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }

    });
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    setupBox.setSize(new Dimension(470, 290));
    // Places the 470 by 290 box in the lower right corner, 35 pixels above the bottom edge of the
    // screen (325 minus 290).
    setupBox.setLocation(screenSize.width - 470, screenSize.height - 325);
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(gridLayout1);
    gridLayout1.setColumns(2);
    cmdOk.setText("OK");
    cmdOk.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdOk_actionPerformed(e);
      }

    });
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdCancel_actionPerformed(e);
      }

    });
    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setLayout(gridLayout2);
    // GridLayout uses the row count when it is not zero and derives the columns from it. The 50
    // components added below, spread over 10 rows, give 5 columns, so each run of five adds forms
    // one row and the 4 set here has no effect.
    gridLayout2.setRows(10);
    gridLayout2.setColumns(4);

    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel5.setForeground(new Color(250, 251, 206));
    jLabel5.setText("School");
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("Year");
    jLabel13.setForeground(new Color(250, 251, 206));
    jLabel13.setText("Active As Of:");

    // Starts with today's date; a mouse press calls showDate, which rewrites the text with the
    // date the picker returns.
    txtAsOfDate = new JTextField(dateCur);
    txtAsOfDate.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        showDate(txtAsOfDate);

      }

    });

    JLabel lblspacer = new JLabel();
    lblspacer.setBackground(new Color(102, 153, 153));

    chkYes.setSelected(true);
    chkYes.setText("Yes");
    chkYes.setForeground(new Color(250, 251, 206));
    chkYes.setBackground(new Color(102, 153, 153));
    chkNo.setText("No");
    chkNo.setForeground(new Color(250, 251, 206));
    chkNo.setBackground(new Color(102, 153, 153));
    jLabel16.setForeground(new Color(250, 251, 206));
    jLabel16.setText("Print By:");
    chkGrade.setBackground(new Color(102, 153, 153));
    chkGrade.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel21.setForeground(new Color(250, 251, 206));
    jLabel21.setText("Grade Span");
    jLabel22.setForeground(new Color(250, 251, 206));
    jLabel22.setText("             To");
    chkHomeroom.setBackground(new Color(102, 153, 153));
    chkHomeroom.setHorizontalAlignment(SwingConstants.RIGHT);
    // Each click reloads both homeroom lists for the district, school and year selected in the
    // combos at that moment.
    chkHomeroom.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        chkHomeroom_mouseClicked(e);
      }

    });
    jLabel23.setForeground(new Color(250, 251, 206));
    jLabel23.setText("HMRM Teacher");
    chkSingle.setBackground(new Color(102, 153, 153));
    chkSingle.setHorizontalAlignment(SwingConstants.RIGHT);
    // Each selection of the student-span option runs initialize_students, which adds last names to
    // the From and To lists.
    chkSingle.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        chkSingle_actionPerformed(e);
      }

    });
    jLabel26.setForeground(new Color(250, 251, 206));
    jLabel26.setText("Stu Span");
    progressDialog.getContentPane().setBackground(new Color(102, 153, 153));
    progressDialog.setSize(new Dimension(300, 95));
    // Centers the 300-pixel-wide dialog horizontally and places it near the middle vertically.
    progressDialog.setLocation(screenSize.width / 2 - 150,
                               screenSize.height / 2 - 45);
    jLabel29.setFont(new Font("Dialog", Font.BOLD, 14));
    jLabel29.setText("Processing records...");
    stuFinder.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout3);
    gridLayout3.setRows(3);
    // Three rows of nine hold the 26 letter buttons and the one blank button added below, 27 in
    // all.
    gridLayout3.setColumns(9);
    cmdA.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdA.setText("A");
    cmdA.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdA_actionPerformed(e);
      }

    });
    cmdBlank.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdZ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdZ.setText("Z");
    cmdZ.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdZ_actionPerformed(e);
      }

    });
    cmdY.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdY.setText("Y");
    cmdY.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdY_actionPerformed(e);
      }

    });
    cmdX.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdX.setText("X");
    cmdX.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdX_actionPerformed(e);
      }

    });
    cmdW.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdW.setText("W");
    cmdW.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdW_actionPerformed(e);
      }

    });
    cmdV.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdV.setText("V");
    cmdV.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdV_actionPerformed(e);
      }

    });
    cmdU.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdU.setText("U");
    cmdU.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdU_actionPerformed(e);
      }

    });
    cmdT.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdT.setText("T");
    cmdT.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdT_actionPerformed(e);
      }

    });
    cmdS.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdS.setText("S");
    cmdS.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdS_actionPerformed(e);
      }

    });
    cmdR.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdR.setText("R");
    cmdR.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdR_actionPerformed(e);
      }

    });
    cmdQ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdQ.setText("Q");
    cmdQ.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdQ_actionPerformed(e);
      }

    });
    cmdP.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdP.setText("P");
    cmdP.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdP_actionPerformed(e);
      }

    });
    cmdO.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdO.setText("O");
    cmdO.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdO_actionPerformed(e);
      }

    });
    cmdN.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdN.setText("N");
    cmdN.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdN_actionPerformed(e);
      }

    });
    cmdM.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdM.setText("M");
    cmdM.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdM_actionPerformed(e);
      }

    });
    cmdL.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdL.setText("L");
    cmdL.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdL_actionPerformed(e);
      }

    });
    cmdK.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdK.setText("K");
    cmdK.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdK_actionPerformed(e);
      }

    });
    cmdJ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdJ.setText("J");
    cmdJ.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdJ_actionPerformed(e);
      }

    });
    cmdI.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdI.setText("I");
    cmdI.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdI_actionPerformed(e);
      }

    });
    cmdH.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdH.setText("H");
    cmdH.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdH_actionPerformed(e);
      }

    });
    cmdG.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdG.setText("G");
    cmdG.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdG_actionPerformed(e);
      }

    });
    cmdF.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdF.setText("F");
    cmdF.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdF_actionPerformed(e);
      }

    });
    cmdE.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdE.setText("E");
    cmdE.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdE_actionPerformed(e);
      }

    });
    cmdD.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdD.setText("D");
    cmdD.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdD_actionPerformed(e);
      }

    });
    cmdC.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdC.setText("C");
    cmdC.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdC_actionPerformed(e);
      }

    });
    cmdB.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdB.setText("B");
    cmdB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdB_actionPerformed(e);
      }

    });
    jPanel6.setBackground(new Color(102, 153, 153));
    jPanel6.setLayout(borderLayout1);
    jLabel30.setForeground(new Color(250, 251, 206));
    jLabel30.setToolTipText(
        "Use finals only for determining CE.  If no, switch settings will be used.");
    jLabel30.setText("Use Fnls for CE");
    chkFinalsYes.setText("Yes");
    chkFinalsYes.setForeground(new Color(250, 251, 206));
    chkFinalsYes.setBackground(new Color(102, 153, 153));
    chkFinalsNo.setText("No");
    chkFinalsNo.setForeground(new Color(250, 251, 206));
    chkFinalsNo.setBackground(new Color(102, 153, 153));
    jLabel24.setForeground(new Color(250, 251, 206));
    jLabel24.setText("             To");
    jLabel27.setForeground(new Color(250, 251, 206));
    jLabel27.setText("Post");
    chkAlphas.setText("Alphas");
    chkAlphas.setForeground(new Color(250, 251, 206));
    chkAlphas.setBackground(new Color(102, 153, 153));
    chkNumeric.setSelected(true);
    chkNumeric.setText("Numeric");
    chkNumeric.setForeground(new Color(250, 251, 206));
    chkNumeric.setBackground(new Color(102, 153, 153));
    chkBoth.setText("Both");
    chkBoth.setForeground(new Color(250, 251, 206));
    chkBoth.setBackground(new Color(102, 153, 153));
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(borderLayout2);
    jLabel31.setForeground(new Color(250, 251, 206));
    jLabel31.setText("             To");
    cmdSelectAll.setToolTipText("Click to select all students in table");
    cmdSelectAll.setText("Select All");
    cmdSelectAll.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdSelectAll_actionPerformed(e);
      }

    });
    chkOptB.setText("Label OptB.");
    chkOptB.setToolTipText("Select to drop Teacher name from label");
    chkOptB.setForeground(new Color(250, 251, 206));
    chkOptB.setBackground(new Color(102, 153, 153));

    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSelectAll, null);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdPrint, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(cmdOk, null);
    jPanel2.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jComboDistrict, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(chkOptB, null);
    jPanel3.add(jLabel4, null);
    jPanel3.add(jLabel5, null);
    jPanel3.add(jComboSchool, null);
    jPanel3.add(jLabel6, null);
    jPanel3.add(jLabel7, null);
    jPanel3.add(jLabel8, null);
    jPanel3.add(jLabel9, null);
    jPanel3.add(jComboYear, null);
    jPanel3.add(jLabel10, null);
    jPanel3.add(jLabel11, null);
    jPanel3.add(jLabel12, null);
    jPanel3.add(jLabel13, null);
    jPanel3.add(txtAsOfDate, null);
    jPanel3.add(lblspacer, null);
    jPanel3.add(jLabel14, null);
    jPanel3.add(jLabel15, null);
    jPanel3.add(jLabel16, null);
    jPanel3.add(jLabel17, null);
    jPanel3.add(jLabel18, null);
    jPanel3.add(jLabel19, null);
    jPanel3.add(jLabel20, null);
    jPanel3.add(jLabel30, null);
    jPanel3.add(chkFinalsYes, null);
    jPanel3.add(chkFinalsNo, null);
    jPanel3.add(jLabel25, null);
    jPanel3.add(jLabel28, null);
    jPanel3.add(chkGrade, null);
    jPanel3.add(jLabel21, null);
    jPanel3.add(jComboGradeFrom, null);
    jPanel3.add(jLabel22, null);
    jPanel3.add(jComboGradeTo, null);
    jPanel3.add(chkHomeroom, null);
    jPanel3.add(jLabel23, null);
    jPanel3.add(jComboHomeroom, null);
    jPanel3.add(jLabel24, null);
    jPanel3.add(jComboHomeroom2, null);
    jPanel3.add(chkSingle, null);
    jPanel3.add(jLabel26, null);
    jPanel3.add(jComboStuFrom, null);
    jPanel3.add(jLabel31, null);
    jPanel3.add(jComboStuTo, null);
    jPanel3.add(jLabel27, null);
    jPanel3.add(chkAlphas, null);
    jPanel3.add(chkNumeric, null);
    jPanel3.add(chkBoth, null);
    jPanel3.add(jLabel32, null);
    // The groups allow one choice each; buttonGroup2 decides which of the three span queries
    // create_sidVector builds.
    buttonGroup1.add(chkYes);
    buttonGroup1.add(chkNo);
    buttonGroup2.add(chkGrade);
    buttonGroup2.add(chkHomeroom);
    buttonGroup2.add(chkSingle);

    stuFinder.setSize(new Dimension(300, 300));
    // "-1" comes before "00" and "To" begins with "12", so the default span runs from -1 to 12.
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
    jComboGradeTo.addItem("12");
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
    // These three lookups query through dLink, which the constructor creates before calling
    // jbInit.
    this.initialize_jComboDistrict();
    this.initialize_jComboSchool();
    this.initialize_jComboYear();
    this.getMyYear = new GetCurrYear();
    // Selects the current year if the list has it; a non-editable JComboBox keeps its selection
    // for an item not in its list, so it then stays on the first year loaded.
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    progressDialog.getContentPane().add(jLabel29, BorderLayout.CENTER);
    stuFinder.getContentPane().add(jPanel4, BorderLayout.NORTH);
    // Grade span is the default way of choosing students.
    chkGrade.setSelected(true);
    jPanel4.add(cmdA, null);
    jPanel4.add(cmdB, null);
    jPanel4.add(cmdC, null);
    jPanel4.add(cmdD, null);
    jPanel4.add(cmdE, null);
    jPanel4.add(cmdF, null);
    jPanel4.add(cmdG, null);
    jPanel4.add(cmdH, null);
    jPanel4.add(cmdI, null);
    jPanel4.add(cmdJ, null);
    jPanel4.add(cmdK, null);
    jPanel4.add(cmdL, null);
    jPanel4.add(cmdM, null);
    jPanel4.add(cmdN, null);
    jPanel4.add(cmdO, null);
    jPanel4.add(cmdP, null);
    jPanel4.add(cmdQ, null);
    jPanel4.add(cmdR, null);
    jPanel4.add(cmdS, null);
    jPanel4.add(cmdT, null);
    jPanel4.add(cmdU, null);
    jPanel4.add(cmdV, null);
    jPanel4.add(cmdW, null);
    jPanel4.add(cmdX, null);
    jPanel4.add(cmdY, null);
    jPanel4.add(cmdZ, null);
    jPanel4.add(cmdBlank, null);
    stuFinder.getContentPane().add(jPanel6, BorderLayout.CENTER);
    jPanel6.add(jScrollPane2, BorderLayout.WEST);
    buttonGroup3.add(chkFinalsYes);
    buttonGroup3.add(chkFinalsNo);
    buttonGroup4.add(chkAlphas);
    buttonGroup4.add(chkNumeric);
    buttonGroup4.add(chkBoth);
    jPanel5.add(jScrollPane1, BorderLayout.WEST);
    this.getContentPane().add(jPanel5, BorderLayout.CENTER);

    // The frame becomes visible here, before the constructor adds the table through
    // create_blank_table.
    setVisible(true);
  }

  //Double single quotes so a value stays inside its SQL string literal
  private static String sqlText(String s) {
    // Example: O'Neil becomes O''Neil. A null argument returns null, which string concatenation
    // writes into the SQL as the word null.
    return s == null ? null : s.replace("'", "''");
  }

  //Get the version of this program
  public String get_version() {
    String version = "grEOYLabels5264 07.27.11JM";
    return version;
  }

  /**
   * Disposes the frame only; a loader thread that is still running is not stopped here.
   */
  void cmdQuit_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Stores the setup choices that the queries and printing use. chkFinals follows the Yes box on
   * every OK. While the list of an earlier OK is still loading, OK does nothing.
   */
  void cmdOk_actionPerformed(ActionEvent e) {
    if (sidThread != null && sidThread.isAlive())
      return;
    // District, school and year are captured here on the event thread; the grade, homeroom and
    // name spans are read later by create_sidVector on the loader thread.
    District = String.valueOf(jComboDistrict.getSelectedItem().toString().trim());
    School = String.valueOf(jComboSchool.getSelectedItem().toString().trim());
    Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());
    chkFinals = chkFinalsYes.isSelected();
    // chkNumeric starts selected and the group allows one choice, so post ends as exactly one of
    // the three words.
    if (chkAlphas.isSelected())
      post = "Alphas";
    if (chkNumeric.isSelected())
      post = "Numeric";
    if (chkBoth.isSelected())
      post = "Both";
    setupBox.setVisible(false);
    // The progress dialog is non-modal, so this handler returns at once and the frame keeps
    // responding.
    progressDialog.setVisible(true);
    //build a sidVector here
    sidThread = new Thread() {
      public void run() {
        create_sidVector();
      }

    };
    sidThread.start();
  }

  //initialize district names
  public void initialize_jComboDistrict() {
    // Lists every district when the district is null, empty or "900"; otherwise the login's
    // district is the only entry. A query error is printed, and the combo keeps whatever was added
    // before it.
    if (schoolDistrictS == null || schoolDistrictS.isEmpty() || 
        schoolDistrictS.equals("900")) {
      String sql = "SELECT DISTINCT stdistrict FROM stu0001 "
                   + "ORDER BY stdistrict";
      ResultSet results;
      try {
        results = dLink.executeQuery(sql, false);
        while (results.next()) {
          jComboDistrict.addItem(results.getString("stdistrict"));
        }
        results.close();
      }  catch (java.sql.SQLException sqle) {
        System.err.println(sqle);
      }

    }  else {
      jComboDistrict.addItem(schoolDistrictS);
    }
  }

  //initialize school names
  public void initialize_jComboSchool() {
    // With no set district, every school in stu0001 is listed; with a set district and a school
    // that is null, empty or "700", only that district's schools are listed; otherwise the login's
    // school is the only entry.
    if (schoolDistrictS == null || schoolDistrictS.isEmpty() || 
        schoolDistrictS.equals("900")) {
      String sql = "SELECT DISTINCT stschool FROM stu0001 "
                   + "ORDER BY stschool";
        String sch = "";
        ResultSet results;
        try {
          results = dLink.executeQuery(sql, false);
          while (results.next()) {
            sch = String.valueOf(results.getString("stschool")).trim();
            // String.valueOf turns a null column into the text "null", which is shown as a blank
            // entry.
            if (sch.equals("null"))
              sch = " ";
            jComboSchool.addItem(sch);
          }
          results.close();
        }  catch (java.sql.SQLException sqle) {
          System.err.println(sqle);
        }

    }  else {
      if (schoolNumberS == null || schoolNumberS.isEmpty() || 
          schoolNumberS.equals("700")) {
        String sql = "SELECT DISTINCT stschool FROM stu0001 WHERE stdistrict " + 
            " = '" + sqlText(schoolDistrictS) + "' ORDER BY stschool";
        String sch = "";
        ResultSet results;
        try {
          results = dLink.executeQuery(sql, false);
          while (results.next()) {
            sch = String.valueOf(results.getString("stschool")).trim();
            if (sch.equals("null"))
              sch = " ";
            jComboSchool.addItem(sch);
          }
          results.close();
        }  catch (java.sql.SQLException sqle) {
          System.err.println(sqle);
        }

      }  else {
        jComboSchool.addItem(schoolNumberS);
      }
    }
  }

  //initialize school years
  public void initialize_jComboYear() {
    // Starts with the district-only query and swaps in the all-years query when the district is
    // null, empty or "900".
    String sql = "SELECT DISTINCT styear FROM stu0001 WHERE stdistrict " + 
        " = '" + sqlText(schoolDistrictS) + "' ORDER BY styear";
    if (schoolDistrictS == null || schoolDistrictS.isEmpty() || 
        schoolDistrictS.equals("900")) {
      sql = "SELECT DISTINCT styear FROM stu0001 ORDER BY styear";
    }
    ResultSet results;
    try {
      results = dLink.executeQuery(sql, false);
      while (results.next()) {
        jComboYear.addItem(results.getString("styear"));
      }
      results.close();
    }  catch (java.sql.SQLException sqle) {
      System.err.println(sqle);
    }
  }

  //initialize homeroom names
  public void initialize_jComboHomeroom() {
    // Both lists are cleared first, so reloading never adds a second copy; the same homerooms fill
    // the From and To combos.
    jComboHomeroom.removeAllItems();
    jComboHomeroom2.removeAllItems();
    // Reads the combos directly instead of District, School and Year, so it follows the setup box
    // before OK is pressed.
    String sql = "select distinct sthomeroom from stu0001 " +
                 "where stdistrict ='" + 
                 sqlText(jComboDistrict.getSelectedItem().toString().trim()) + 
                 "' and stschool ='" +
                 sqlText(jComboSchool.getSelectedItem().toString().trim()) + 
                 "' and styear ='" +
                 sqlText(jComboYear.getSelectedItem().toString().trim()) + "'";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      while (rs.next()) {
        jComboHomeroom.addItem(rs.getString("sthomeroom"));
        jComboHomeroom2.addItem(rs.getString("sthomeroom"));
      }
      rs.close();
    }  catch (java.sql.SQLException sqle) {
      System.out.println("initialize_jComboHomeroom " + sqle);
    }
  }

  void chkHomeroom_mouseClicked(MouseEvent e) {
    initialize_jComboHomeroom();
  }

  /**
   * Builds the ordered list of student ids for the chosen span and then builds the table rows; it
   * runs on sidThread. The selected radio button picks one of the three queries, and each keeps
   * students with no leave date or one on or after the as-of text.
   */
  public void create_sidVector() {
    sidVector = new Vector();
    String sql = "";
    if (chkGrade.isSelected()) {
      // Example: the default span -1 to 12 keeps rows whose stgrade converts to a number from -1
      // to 12, ordered by last and first name.
      GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem().toString().trim());
      GradeTo = String.valueOf(jComboGradeTo.getSelectedItem().toString().trim());
      sql = "select distinct stsidno, stlname, stfname " +
            "from stu0001 where stdistrict ='" +
            sqlText(District) + "' and stschool ='" +
            sqlText(School) + "' and styear ='" + sqlText(Year) + "' and" +
            " to_number(stgrade,'00') >='" + sqlText(GradeFrom) +
            "' and to_number(stgrade,'00') <='" + sqlText(GradeTo) +
            "' and (stldate is null or stldate >='" + 

            txtAsOfDate.getText().replace("'", "''") + 

            "') order by stlname, stfname";
    }

    if (chkHomeroom.isSelected()) {
      Homeroom = String.valueOf(jComboHomeroom.getSelectedItem().toString().trim());
      Homeroom2 = String.valueOf(jComboHomeroom2.getSelectedItem().toString().trim());

      // Homerooms are compared as text and the rows come out grouped by homeroom, then by name.
      sql = "select distinct stsidno, stlname, stfname, sthomeroom " +
            "from stu0001 where stdistrict ='" +
            sqlText(District) + "' and stschool ='" +
            sqlText(School) + "' and styear ='" + sqlText(Year) + "' and" +
            " sthomeroom >='" + sqlText(Homeroom) + "' and sthomeroom <='" + sqlText(Homeroom2) + "' and (stldate is null or stldate >='" + 

            txtAsOfDate.getText().replace("'", "''") + 

            "') order by sthomeroom, stlname, stfname";
    }
    if (chkSingle.isSelected()) {
      // The last-name span is inclusive at both ends; the combo values have their quotes doubled
      // here directly instead of through sqlText.
      sql = "select distinct stsidno, stlname, stfname " +
            "from stu0001 where stdistrict ='" +
            sqlText(District) + "' and stschool ='" + sqlText(School) + "' and styear ='" +
            sqlText(Year) + "' and" +
            " stlname >='" + jComboStuFrom.getSelectedItem().toString().trim().replace("'", "''") +
            "' and" +
            " stlname <='" + jComboStuTo.getSelectedItem().toString().trim().replace("'", "''") +
            "' and" + " (stldate is null or stldate >='" + 

            txtAsOfDate.getText().replace("'", "''") + 

            "') order by stlname, stfname";
    }
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      // first() tells whether any row exists, and beforeFirst() rewinds so the loop also reads
      // that first row; this needs a scrollable result set from dLink.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          String sidno = String.valueOf(rs.getString("stsidno")).trim();
          // A null id comes back as "null" from String.valueOf and is left out.
          if (!sidno.equals("null"))
            sidVector.addElement(sidno);
        }
      }
      rs.close();
    }  catch (java.sql.SQLException sqle) {
      System.out.println("create_sidVector " + sqle);
    }
    // Runs even after a query error or an empty result; completeTableV then stays empty and
    // create_blank_table shows one blank row.
    this.create_table_vector();
  }

  //create blank table
  public void create_blank_table() {
    headers = new Vector();
    headers.addElement("Prt");
    headers.addElement("Grade");
    headers.addElement("Student Name");
    headers.addElement("Stu ID");
    headers.addElement("Hm Teacher");
    headers.addElement("Entry Date");
    headers.addElement("District");
    headers.addElement("School");
    headers.addElement("Year");

    blankValues = new Vector();
    for (int i = 0; i < 9; i++) {
      try {
        blankValues.addElement("");
      }  catch (Exception io) {
        System.out.println("blankValues " + io);
        System.err.println(io);
      }
    }
    // The blank row is added to completeTableV itself, so the table then counts one row.
    if (completeTableV.isEmpty()) {
      completeTableV.addElement(blankValues);
    }

    TableModel model = new DefaultTableModel(completeTableV, headers); //load the table with data

    // Clicking a column header sorts the rows through the sorter; getValueAt and getRowCount on
    // jTable1 then follow the sorted order.
    TableSorter sorter = new TableSorter(model); //sort the data
    jTable1 = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(jTable1); //allow sorting by column header

    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(570, 400)); //dimension of the table

    // A viewport holds a single view, so adding the new table replaces the previous one.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER); //render the table

    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);

    TableColumn column = null;

    //create a cell renderer for each column
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];

    // The color and tooltip arrays are indexed by column and need nine entries, one per header.
    Color color[] = {
        white, yellowColor, yellowColor, blueColor, blueColor, white, white,
        yellowColor, yellowColor};

    String toolTip[] = {
        "Select to Print", "Grade", "Student Name", "Student ID",
        "Homeroom Teacher", "Entry Date", "District", "School", "Year"};

    //assign a color and a tool tip to the cells of each column
    for (int y = 0; y < 9; y++) {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }

    //set column widths
    for (int i = 0; i < 9; i++) {
      column = jTable1.getColumnModel().getColumn(i);
      // Equal minimum and maximum widths fix each column; with auto-resize off, the scroll pane
      // scrolls sideways when the columns are wider than it.
      if (i == 0) {
        column.setMinWidth(20);
        column.setMaxWidth(20);
        render[0].setHorizontalAlignment(SwingConstants.LEFT);
      }
      if (i == 1) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
        render[0].setHorizontalAlignment(SwingConstants.LEFT);
      }
      if (i == 2) {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if (i == 3) {
        column.setMinWidth(70);
        column.setMaxWidth(70);
      }
      if (i == 4) {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if (i == 5) {
        column.setMinWidth(70);
        column.setMaxWidth(70);
      }
      if (i == 6) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if (i == 7) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if (i == 8) {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
    }

    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable1.getSelectionModel();

    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Intermediate events during a drag are skipped; only the final selection is handled.
        if (e.getValueIsAdjusting())
          return;
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) {
          System.out.println("No rows are selected");
        }  else {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedColumn = jTable1.getSelectedColumn();
          int row = jTable1.getSelectedRow();
          //put a check in the box when the cell in the table is clicked on
          if (selectedColumn == 0) {
            if (jTable1.getValueAt(row, selectedColumn) == "X") {
              jTable1.setValueAt(" ", row, selectedColumn);
            }  else
              jTable1.setValueAt("X", row, selectedColumn);
          }
        }
      }

    });
  }

  /**
   * Runs on sidThread after create_sidVector. For each id it runs one query limited to the same
   * district, school, year and leave date, and adds one nine-value row; null text columns become
   * "", except the id and the year.
   */
  public void create_table_vector() {
    completeTableV = new Vector();
    for (int i = 0; i < sidVector.size(); i++) {
      rowV = new Vector();
      String sql = "";
      sql = "select stgrade, stlname, stfname, stsidno, sthomeroom, stedate, stdistrict, stschool, styear " +
            "from stu0001 where stdistrict ='" + sqlText(District) + "'" +
            " and stschool ='" + sqlText(School) + "' and styear ='" + sqlText(Year) +
            "' and stsidno ='" + sqlText(sidVector.elementAt(i).toString().trim()) +
            "' and (stldate is null or stldate >='" + txtAsOfDate.getText().replace("'", "''") +

            "')";
      try {
        ResultSet rs = dLink.executeQuery(sql, false);
        // last() both tests for a row and moves to it; when one id matches several records only
        // the one the cursor ends on is used, and an id with no match adds no row.
        if (rs.last()) {
          String grade = String.valueOf(rs.getString("stgrade")).trim();
          if (grade.equals("null"))
            grade = "";
          String lname = String.valueOf(rs.getString("stlname")).trim();
          if (lname.equals("null"))
            lname = "";
          String fname = String.valueOf(rs.getString("stfname")).trim();
          if (fname.equals("null"))
            fname = "";
          String sidno = String.valueOf(rs.getString("stsidno")).trim();
          String homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
          if (homeroom.equals("null"))
            homeroom = "";
          String edate = String.valueOf(rs.getString("stedate")).trim();
          if (edate.equals("null"))
            edate = "";
          String district = String.valueOf(rs.getString("stdistrict")).trim();
          if (district.equals("null"))
            district = "";
          String school = String.valueOf(rs.getString("stschool")).trim();
          if (school.equals("null"))
            school = "";
          String year = String.valueOf(rs.getString("styear")).trim();
          // This runs on the sidVector thread, which hands the progress label each name as it
          // goes to the event thread.
          final String progress = "Processing.... " + lname + " " + fname;
          // Swing components are changed on the event thread, so the label update is queued rather
          // than done on the loader thread.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              jLabel29.setText(progress);
            }
          });
          // Nine values in header order; column 0 starts unmarked as " ".
          rowV.addElement(" ");
          rowV.addElement(grade);
          rowV.addElement(lname + " " + fname);
          rowV.addElement(sidno);
          rowV.addElement(homeroom);
          rowV.addElement(edate);
          rowV.addElement(district);
          rowV.addElement(school);
          rowV.addElement(year);
          completeTableV.addElement(rowV);
        }
        rs.close();
      }  catch (java.sql.SQLException sqle) {
        System.out.println("create_table_vector " + sqle);
      }
    }
    // Closes the progress dialog that cmdOk opened, then redraws jTable1 with the rows built here,
    // on the event thread; this thread ends only after that.
    try {
      // invokeAndWait blocks the loader thread until the dialog is gone and jTable1 is rebuilt;
      // any exception from it is printed.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          progressDialog.dispose();
          create_blank_table();
        }
      });
    }  catch (Exception buildTable) {
      System.out.println("create_table_vector " + buildTable);
    }
  }

  /**
   * Print in pages of six rows. sidIndex is the first table row handed to the label printer for
   * each page; with 13 rows, the starts are 0, 6 and 12. Each press starts again at row 0.
   */
  void cmdPrint_actionPerformed(ActionEvent e) {
    sidIndex = 0;
    if (!chkOptB.isSelected())
      while (sidIndex < jTable1.getRowCount()) {
        // update_table rebuilds jTable1 from the marked rows only, so the loop test can see fewer
        // rows after the first pass. Example: with 20 rows and 13 marked, the first test uses 20,
        // the rebuild leaves 13, pages start at 0, 6 and 12, and 18 ends the loop. With no rows
        // marked, one page at 0 is sent holding the blank row.
        this.update_table();
        // Each printer object gets the rebuilt table and a start row; the field keeps only the
        // last one made.
        printLabels = new 
            grPrintEOYLabels(
            jTable1, sidIndex, master, chkFinals, post, txtAsOfDate.getText());
        sidIndex += 6;
      }
    // The OptB box picks the second printer class, which gets the same arguments.
    if (chkOptB.isSelected())
      while (sidIndex < jTable1.getRowCount()) {
        this.update_table();
        printLabels2 = new grPrintEOYLabelsOptB(jTable1, sidIndex, master, chkFinals,
                                                post, txtAsOfDate.getText());
        sidIndex += 6;
      }
  }

  /**
   * Shows the same box again; earlier choices are still selected and take effect only on OK.
   */
  void cmdSetup_actionPerformed(ActionEvent e) {
    setupBox.setVisible(true);
  }

  /**
   * Builds the student finder table the way create_blank_table builds the main one: six columns
   * from completeTableV2 in a new sortable jTable2 that replaces the previous one.
   */
  public void create_table2() {
    headers2 = new Vector();
    headers2.addElement("Name");
    headers2.addElement("Sidno");
    headers2.addElement("Grd");
    headers2.addElement("Homeroom");
    headers2.addElement("Gender");
    headers2.addElement("Ethnic");

    blankValues2 = new Vector();
    for (int i = 0; i < 6; i++) {
      try {
        blankValues2.addElement("");
      }  catch (Exception io) {
        System.out.println("blankValues " + io);
        System.err.println(io);
      }
    }
    // Empty data gets one six-blank row, so the finder always shows at least one line.
    if (completeTableV2.isEmpty()) {
      completeTableV2.addElement(blankValues2);
    }

    TableModel model2 = new DefaultTableModel(completeTableV2, headers2); //load the table with data

    TableSorter sorter2 = new TableSorter(model2); //sort the data
    jTable2 = new JTable(sorter2);
    sorter2.addMouseListenerToHeaderInTable(jTable2); //allow sorting by column header

    jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable2.setPreferredScrollableViewportSize(new Dimension(270, 400)); //dimension of the table

    jScrollPane2.getViewport().add(jTable2, BorderLayout.CENTER); //render the table
    // Moves the table up 16 pixels per row so that row pointY sits at the top; for pointY 10 the
    // table is placed at y = -160. Clearing pointY afterwards makes the next rebuild start at the
    // top.
    jTable2.setLocation(0, -16 * pointY);
    //return to the top of the table after a new request is selected
    pointY = 0;

    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);

    //create a cell renderer for each column
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];

    Color color[] = {
        yellowColor, yellowColor, blueColor, blueColor, white, white};

    String toolTip[] = {
        "Student Name", "Student ID", "Grade", "Homeroom", "Gender",
        "Ethnic"};

    //assign a color and a tool tip to the cells of each column
    for (int y = 0; y < 6; y++) {
      column = jTable2.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }

    //set column widths
    for (int i = 0; i < 6; i++) {
      column = jTable2.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setMinWidth(120);
        column.setMaxWidth(120);
        render[0].setHorizontalAlignment(SwingConstants.LEFT);
      }
      if (i == 1) {
        column.setMinWidth(80);
        column.setMaxWidth(80);
      }
      if (i == 2) {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if (i == 3) {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if (i == 4) {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if (i == 5) {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
    }

    jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable2.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable2.getSelectionModel();

    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
          return;
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) {
          System.out.println("No rows are selected");
        }  else {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedColumn = jTable2.getSelectedColumn();
          int row = jTable2.getSelectedRow();
          //remember the chosen student id and close the finder
          selectedStudent = jTable2.getValueAt(row, 1).toString().trim();
          int rowCount = jTable1.getRowCount();
          stuFinder.setVisible(false);
        }
      }

    });
  }

  void cmdCancel_actionPerformed(ActionEvent e) {
    // Hides the box without changing the stored District, School, Year or other choices.
    setupBox.setVisible(false);
  }

  void txtStudent_mouseClicked(MouseEvent e) {
    // Copies the combos into District, School and Year as OK does, replacing what the last OK
    // stored, so the finder lists students of the current setup.
    District = String.valueOf(jComboDistrict.getSelectedItem().toString().trim());
    School = String.valueOf(jComboSchool.getSelectedItem().toString().trim());
    Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());
    this.create_stuFinderVector();
    stuFinder.setVisible(true);
  }

  /**
   * Lists only students with no leave date, ignoring the as-of text; the name is "Last, First",
   * and null columns show as the text "null" because no check follows String.valueOf.
   */
  public void create_stuFinderVector() {
    String name = "";
    String sidno = "";
    String grade = "";
    String homeroom = "";
    String gender = "";
    String ethnic = "";
    completeTableV2 = new Vector();
    String sql = "select stlname, stfname, stsidno, stgrade, sthomeroom, " +
                 "stgender, stethnic " +
                 "from stu0001 where stdistrict ='" + sqlText(District) + "'" +
                 " and stschool ='" + sqlText(School) + "' and styear ='" + sqlText(Year) +
                 "' and stldate is null";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      // first() checks for any row and beforeFirst() rewinds so the loop reads from the start.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          name = String.valueOf(rs.getString("stlname")).trim();
          name += ", " + String.valueOf(rs.getString("stfname")).trim();
          sidno = String.valueOf(rs.getString("stsidno")).trim();
          grade = String.valueOf(rs.getString("stgrade")).trim();
          homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
          gender = String.valueOf(rs.getString("stgender")).trim();
          ethnic = String.valueOf(rs.getString("stethnic")).trim();
          row2V = new Vector();
          row2V.addElement(name);
          row2V.addElement(sidno);
          row2V.addElement(grade);
          row2V.addElement(homeroom);
          row2V.addElement(gender);
          row2V.addElement(ethnic);
          completeTableV2.addElement(row2V);
        }
      }
    }  catch (java.sql.SQLException sqle) {
      System.out.println("stuFinderVector " + sqle);
    }
    // The table is rebuilt even after a query error; it then has no data and shows one blank row.
    this.create_table2();
  }

  /**
   * Scans column 0 of jTable2 for a name starting with the letter, stores its row in pointY, and
   * rebuilds the finder so that row is at the top. The test pointY < 1 stops at the first match in
   * row 1 or later, while a match in row 0 leaves pointY 0 and the scan goes on. Example: with
   * Adams, Allen and Brown, "A" sets 0 at Adams, then 1 at Allen and stops. With no match, pointY
   * stays 0. Matching is case-sensitive.
   */
  private void findLetter(String l) {
    letter = l;
    int i = 0;
    while (pointY < 1 && i < jTable2.getRowCount()) {
      value = jTable2.getValueAt(i, 0).toString().trim();
      if (value.startsWith(l))
        pointY = i;
      i++;
    }
    create_table2();
  }

  /**
   * Each letter button passes its capital letter to findLetter.
   */
  void cmdA_actionPerformed(ActionEvent e) { findLetter("A"); }

  void cmdB_actionPerformed(ActionEvent e) { findLetter("B"); }

  void cmdC_actionPerformed(ActionEvent e) { findLetter("C"); }

  void cmdD_actionPerformed(ActionEvent e) { findLetter("D"); }

  void cmdE_actionPerformed(ActionEvent e) { findLetter("E"); }

  void cmdF_actionPerformed(ActionEvent e) { findLetter("F"); }

  void cmdG_actionPerformed(ActionEvent e) { findLetter("G"); }

  void cmdH_actionPerformed(ActionEvent e) { findLetter("H"); }

  void cmdI_actionPerformed(ActionEvent e) { findLetter("I"); }

  void cmdJ_actionPerformed(ActionEvent e) { findLetter("J"); }

  void cmdK_actionPerformed(ActionEvent e) { findLetter("K"); }

  void cmdL_actionPerformed(ActionEvent e) { findLetter("L"); }

  void cmdM_actionPerformed(ActionEvent e) { findLetter("M"); }

  void cmdN_actionPerformed(ActionEvent e) { findLetter("N"); }

  void cmdO_actionPerformed(ActionEvent e) { findLetter("O"); }

  void cmdP_actionPerformed(ActionEvent e) { findLetter("P"); }

  void cmdQ_actionPerformed(ActionEvent e) { findLetter("Q"); }

  void cmdR_actionPerformed(ActionEvent e) { findLetter("R"); }

  void cmdS_actionPerformed(ActionEvent e) { findLetter("S"); }

  void cmdT_actionPerformed(ActionEvent e) { findLetter("T"); }

  void cmdU_actionPerformed(ActionEvent e) { findLetter("U"); }

  void cmdV_actionPerformed(ActionEvent e) { findLetter("V"); }

  void cmdW_actionPerformed(ActionEvent e) { findLetter("W"); }

  void cmdX_actionPerformed(ActionEvent e) { findLetter("X"); }

  void cmdY_actionPerformed(ActionEvent e) { findLetter("Y"); }

  void cmdZ_actionPerformed(ActionEvent e) { findLetter("Z"); }

  /**
   * Adds the distinct last names for the district, school and year selected in the combos to both
   * span lists, in name order; when chkYes is selected only names with no leave date are listed.
   * New names are appended after whatever the lists already hold.
   */
  public void initialize_students() {
    String sql = "";
    if (chkYes.isSelected()) {
      sql = "select distinct stlname from stu0001 where stdistrict ='" +
            sqlText(jComboDistrict.getSelectedItem().toString().trim()) + "'" +
            " and stschool ='" +
            sqlText(jComboSchool.getSelectedItem().toString().trim()) + "'" +
            " and styear ='" + sqlText(jComboYear.getSelectedItem().toString().trim()) +
            "'" +
            " and stldate is null" +
            " order by stlname";
    }  else {
      sql = "select distinct stlname from stu0001 where stdistrict ='" +
            sqlText(jComboDistrict.getSelectedItem().toString().trim()) + "'" +
            " and stschool ='" +
            sqlText(jComboSchool.getSelectedItem().toString().trim()) + "'" +
            " and styear ='" + sqlText(jComboYear.getSelectedItem().toString().trim()) +
            "'" +
            " order by stlname";
    }
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      // first() checks for any row and beforeFirst() rewinds so the first name is read too.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          jComboStuFrom.addItem(rs.getString("stlname").trim());
          jComboStuTo.addItem(rs.getString("stlname").trim());
        }
      }

      rs.close();
    }  catch (java.sql.SQLException sqle) {
      System.out.println("initialize_students " + sqle);
    }
  }

  void chkSingle_actionPerformed(ActionEvent e) {
    initialize_students();
  }

  /**
   * Keeps the rows whose column 0 holds "X", in the table's current sorted order and with every
   * value trimmed, then rebuilds jTable1 from them, so unmarked rows leave the table. With no
   * marked rows, completeTableV is empty and the blank row appears.
   */
  public void update_table() {
    rowV = new Vector();
    completeTableV = new Vector();
    for (int i = 0; i < jTable1.getRowCount(); i++) {
      if (jTable1.getValueAt(i, 0) == "X") {
        rowV.addElement(jTable1.getValueAt(i, 0).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 1).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 2).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 3).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 4).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 5).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 6).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 7).toString().trim());
        rowV.addElement(jTable1.getValueAt(i, 8).toString().trim());
        completeTableV.addElement(rowV);
        // A new vector is started after each kept row, so no two rows share one vector.
        rowV = new Vector();
      }
    }
    this.create_blank_table();
  }


  void cmdHelp_actionPerformed(ActionEvent e) {
    // Opens the help screen under this program's help key.
    new ApplicationHelpScreen("helpgrEOYLabels5264");

  }


  /**
   * Writes "X" into column 0 of every row, a lone blank row included, so update_table keeps them
   * all.
   */
  void cmdSelectAll_actionPerformed(ActionEvent e) {
    for (int i = 0; i < jTable1.getRowCount(); i++) {
      jTable1.setValueAt("X", i, 0);
    }
  }

  /**
   * Turns typed digits into a dashed form, lets GetADate supply the chosen date, formats it, and
   * writes it back into the field as MM/DD/YYYY.
   */
  public void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();
    // Six digits are read as MMDDYY and become YY-MM-DD; eight digits without a slash are read as
    // MMDDYYYY and become YYYY-MM-DD. Any other text, such as the MM/DD/YYYY the field starts
    // with, passes on unchanged.
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = year + "-" + month + "-" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "-" + month + "-" + day;
    }
    if (curDateStr != null)
      curDateStr = curDateStr.trim();
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    // A null from the picker is replaced by "" before formatting.
    if (newDateStr == null)
      newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    //Date is now in YYYY-MM-DD format.
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    //Date is now in YYYY/MM/DD format.  Reverse it.
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String day = datefix.nextToken();
    // Reorders YYYY/MM/DD into MM/DD/YYYY, the same form the field starts with and the queries
    // receive.
    String dates = month + "/" + day + "/" + year;
    finDateStr = dates;
    boolean dateCheck = false;
    if (dateCheck) {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      GregorianCalendar today = new GregorianCalendar(setYear, setMonth,
          setDay);
      int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);
    }  else {
      datetxt.setText(finDateStr);
    }
  }

}
