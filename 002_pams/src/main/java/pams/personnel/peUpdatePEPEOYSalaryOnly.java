/*
 * Imports an end-of-year PEP payroll file and updates only salary data in the HR database: the
 * total salary in pestaff, and the salary, fund and salary-code slots of pesitpos site position
 * rows. After a permission check, a salary access check and a confirmation prompt, the constructor
 * prepares every SQL statement, builds a results table and opens a setup box for the school year,
 * the file path and whether payroll has multiple contracts. Pressing OK runs processImportRequest.
 * It reads the fixed-width file, updates pestaff from PEP100 lines and stages PEP200 lines in the
 * pepToPamEOY work table. It then sums the staged amounts by fund and salary type and spreads them
 * over each employee's site positions, either per object/function pair or across all positions.
 * Result and error rows collect in dataV and errorV, are appended with * separators to an audit
 * file, and are shown in the main table and in a separate error window.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * The import steps pass state through fields rather than parameters. The OK handler sets schoolYr,
 * PEPFile and payrollHasMultipleContracts. getRecnumFromHR sets the four name fields that are read
 * later when result rows are built. The processing methods append rows to dataV and errorV, which
 * createTable then writes to the audit file and displays. The prepared statements are created once
 * in the constructor, reused for every record by changing their bind values, and closed only in
 * closeAction.
 */
public class peUpdatePEPEOYSalaryOnly extends JFrame
{
  /**
   * District used for every HR lookup in the salary phase. It starts as the Master's district and,
   * when security mode is on, is replaced by the security district. The PEP100 phase uses the
   * district read from each line instead.
   */
  String logdistrictS = "";
  private boolean debug = false;
  /**
   * Set from the setup box when OK is pressed. True makes the salary phase work once per employee
   * and object/function pair; false makes it work once per employee across all of that employee's
   * site positions.
   */
  private boolean payrollHasMultipleContracts = false;
  /**
   * Audit file writer, opened in append mode when OK is pressed and flushed and closed only by
   * closeAction. Because it is buffered, lines written during a run may not be on disk until the
   * frame is closed.
   */
  private BufferedWriter bw;
  private ComboMenuBar hideColBTN;
  /**
   * Central office connection. The constructor builds the frame only while this is non-null, so
   * each permission check blocks the screen by setting it to null.
   */
  private Connection coConnection = null;
  /**
   * Key under which the last setup box choices are saved through miscSetUpObject and read back by
   * loadSetupFile.
   */
  private final String SET_UP_PATH = "jpams/peUpdatePEPEOYSalaryOnly.txt";
  private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

  private JFrame jframeMsgs;
  private JMenu columnsMenu;
  private JPanel buttonPanel, recInfoPanel, tablePanel;
  private JScrollPane tableScroll = new JScrollPane();
  private JTable dataTable = new JTable();
  private Master master;
  private DataLink dlink = null;
  private MessagesDialog myErrorDialog = null;
  private miscTableHide dataTableModel;
  private DisplayMessage dm;

  /**
   * Statements prepared in a fixed order by createPreparedStatements, reused for every record, and
   * closed in closeAction.
   */
  private PreparedStatement countPesitposAll = null;
  private PreparedStatement countPesitposForObjfunc = null;
  private PreparedStatement countPesitpos1300 = null;
  private PreparedStatement getPeptopameoyForSsn = null;
  private PreparedStatement getPeptopameoyForSsnObjFunc = null;
  private PreparedStatement getPersonalinfo;
  private PreparedStatement getPesitposForSsn = null;
  private PreparedStatement getPesitposForSsnObjFunc = null;
  private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd = null;
  private PreparedStatement getPestaff = null;
  private PreparedStatement insertIntoPeptopameoy = null;
  private PreparedStatement updateAllPesitposSalary = null;
  private PreparedStatement updateAllPesitposSalaryObjFunc = null;
  private PreparedStatement updateOnePesitposSalary = null;
  private PreparedStatement updatePestaff = null;
  /**
   * Statement created together with coConnection in checkCOConnection. It feeds both the salary
   * access check and the school year list in the setup box.
   */
  private Statement coStmt;

  /**
   * Name of the employee found by the most recent getRecnumFromHR call. The fields are reset to
   * blank before each lookup and copied into result rows and status text.
   */
  private String firstname, gensuffix, lastname, middlename;
  /**
   * Path of the PEP file. Every place that sets either this field or the text field also sets the
   * other, so the two stay equal.
   */
  private String PEPFile= "";
  private String schoolYr= "";
  /**
   * Guard for both Print buttons: printing starts only while this is null or its thread is no
   * longer alive.
   */
  private Thread qt;

  /**
   * Result rows for the main table. Each row is a Vector of seven strings in colNames order.
   * processImportRequest replaces this Vector at the start of each import.
   */
  private Vector dataV = new Vector (1, 1);
  /**
   * Lookup lists read through manualReader. The constructor removes their blank entries before
   * convertEduLvl or convertEthnic scan them.
   */
  private Vector eduLvlV = new manualReader ().getVector ("per_highestedu");
  /**
   * Error rows for the error window, seven strings each in errorColNames order. If this list is
   * non-empty after an import, a notice points the user to the Errors button.
   */
  private Vector errorV = new Vector (1, 1);
  private Vector ethnicV = new manualReader ().getVector ("per_race");
  /**
   * SSNs in this list are skipped by updateMinutesAndSalaryInformation. processImportRequest does
   * not reset it between imports; only closeAction empties it.
   */
  private Vector ssnAddedToHRV = new Vector (1, 1);

  /**
   * Column headers of the main table. setColumnWidths, createMenus and the column hide listener
   * all find columns by these exact strings.
   */
  private String[] colsArray =
    {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken"};
  private Vector colNames = new Vector (new ArrayList (Arrays.asList(colsArray)));

  /**
   * One visibility flag per main table column, indexed like colNames. It is passed to
   * miscTableHide whenever a column is hidden or shown.
   */
  private boolean[] columnsVisible = new boolean [colNames.size ()];

  /**
   * Headers of the error table. They match the main headers except the last, named Error; the
   * inner setColumnWidths keys a 330-pixel width on that name.
   */
  private String[] errorColsArray =
    {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Error"};
  private Vector errorColNames = new Vector (new ArrayList (Arrays.asList(errorColsArray)));

  /**
   * Converts a Vector of row Vectors into the Object[][] that miscTableHide takes, sized by the
   * row and column counts passed to fixVector.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  private JComboBox jcmbxPayrollHasMultipleContracts, jcmbbxYear;

  /**
   * Setup box built once in the constructor and kept. The Setup button shows it again with the
   * values left from the last run.
   */
  private JDialog setupBoxDialog;
  /**
   * Red help area on the left of the setup box. The mouse listeners in createSetupBox swap its
   * label.
   */
  private JPanel redBoxPanel;

  private JTextField PEPFileTxt;

  //security stuff
  private boolean hasKP = false;
  /**
   * Permit defaults to RW. When security mode is off, the permission block is not entered; login
   * and secDistrictS then keep their initial values and are still passed to the salary access
   * check.
   */
  private String login = "", secSchoolS = "",secDistrictS = "", Permit = "RW";
  //end of security stuff

  public peUpdatePEPEOYSalaryOnly(Master m)
  {
    // DataLink wraps Master and serves every prepared statement and every work table command. The
    // central office connection is separate and is opened by the security check.
    master = m;
    dlink = new DataLink (m);
    logdistrictS = master.getDistrict ();
    // A missing district becomes blank so that the trim below and the later lookups never see
    // null.
    if (logdistrictS == null) {
      logdistrictS = "";
    }
    logdistrictS = logdistrictS.trim ();
    
    // This call may open coConnection, or leave or set it to null when permission or salary access
    // is refused. All setup below depends on that outcome.
    checkSecurityAndSalaryAccess ();

    // In security mode the check above replaces logdistrictS with the security district, so the
    // value is normalized again here.
    if(logdistrictS == null)
      logdistrictS="";
    
      logdistrictS = logdistrictS.trim();
      

    // A null connection means one of the checks failed and its message is already on screen. The
    // frame is then never built or shown.
    if (coConnection != null)
    {  int response = JOptionPane.showConfirmDialog(null, "This program is designed for use at the end of the " +
        "\nschool year.  You should use this program only if " +
       "\nyou are importing the End Of Year PEP file, AND" +
       "\nare UPDATING SALARY ONLY information." +
       "\nDo you wish to continue?",
       "Import End Of Year PEP File (Update Salary Only)", JOptionPane.YES_NO_OPTION,
       JOptionPane.QUESTION_MESSAGE);

      // Any answer other than Yes, including closing the prompt, returns from the constructor
      // without building the frame.
      if (response == JOptionPane.YES_OPTION)
      {
        // Every statement must prepare. If one fails, its error is already shown and whatever was
        // prepared is released through closeAction before the frame is disposed.
        if (createPreparedStatements ())
        {
          java.awt.Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
          this.setTitle ("Import End Of Year PEP File (Update Salary Only)" + "    " + getVersion ());
          setSize (screenSize.width, screenSize.height - 30);

          this.getContentPane ().setBackground (PamsColors.panelbg);
          this.setIconImage (Toolkit.getDefaultToolkit ().getImage ("gears_f09.gif"));

          // Closing the window with its frame control takes the same path as the Quit button:
          // release the writer, statements and data, then dispose.
          addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
              closeAction ();
              dispose();
            }
          });

          // Blank entries are removed because convertEduLvl and convertEthnic cut each entry at
          // its first hyphen and first space, and a blank entry has neither. After each removal
          // the index steps back, so the entry that slid into the same position is checked as
          // well.
          for (int i = 0; i < ethnicV.size (); i++) {
            if (ethnicV.get (i).toString ().trim ().equals ("")) {
              ethnicV.remove (i);
              i--;}
          }

          for (int i = 0; i < eduLvlV.size (); i++) {
            if (eduLvlV.get (i).toString ().trim ().equals ("")) {
              eduLvlV.remove (i);
              i--;}
          }

          //-- set defaults for column visibility
          for (int i = 0; i < colNames.size (); i ++){
            columnsVisible[i] = true;
          }

          recInfoPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
          recInfoPanel.setBackground (PamsColors.panelbg);
          recInfoPanel.add (new JLabel ("   ", JLabel.RIGHT));

          getContentPane ().add (recInfoPanel, BorderLayout.NORTH);

          tablePanel = new JPanel (new FlowLayout ());
          tablePanel.setBackground (PamsColors.panelbg);

          // dataV is still empty at this point, so createTable shows one blank row and writes
          // nothing to the audit file. It also builds buttonPanel, which processImportRequest
          // later removes and rebuilds.
          createTable ();

          getContentPane ().add (tablePanel, BorderLayout.CENTER);

          // The frame is made visible before the setup box, which is a non-modal dialog owned by
          // this frame.
          setVisible (true);

          // createSetupBox shows its dialog without blocking, so loadSetupFile runs right after
          // it. It must follow createSetupBox because it fills the combo boxes and the text field
          // created there.
          createSetupBox ();
          loadSetupFile ();
        }
        else
        {
          // The frame was never shown; closeAction releases whatever createPreparedStatements
          // managed to prepare.
          closeAction();
          dispose();
        }
      }
    }
  }
  
  
    /**
   * Checks permissions (when Keepers mode is on) and salary access.
   */
  private void checkSecurityAndSalaryAccess() {
    // Two gates run in order. The permission check runs only when master.pk is Y. The salary
    // access check always runs, but it needs the central office statement, so the connection is
    // opened first.
    System.out.println("I'm running in peUpdatePEPEOYSalaryOnly.java!");
    if (master.pk.equalsIgnoreCase("Y")) { //----  Check if Keepers is On or Off --//
      hasKP = true;
      // secadd supplies the pass type, login, school number and district number for this user
      // under the Staff and PEP Station entries. That district then becomes the district used for
      // HR lookups.
      secadd thisAdd = new secadd(master, "Staff", "PEP Station");
      Permit = thisAdd.passType;
      login = thisAdd.login;
      secSchoolS = thisAdd.schoolNumberS;
      secDistrictS = thisAdd.schoolDistrictS;
      logdistrictS = secDistrictS;
      System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in peUpdatePEPEOYSalaryOnly!");
      // Anything but RW blocks the program. Returning before checkCOConnection means no connection
      // is opened, and the constructor stops.
      if (!Permit.equals("RW")) {
        coConnection = null;
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.getContentPane().setLayout(new GridLayout(1, 1));
        messWindow.getContentPane().setBackground(new Color(102, 153, 153));
        //Positioning Here
        messWindow.setBounds(150,250,500,50);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250, 251, 206));
        messWindow.getContentPane().add(WarningMessage);
        messWindow.show();
        return;
      }
      //----------------------//
    }//end of Keepers mode if statement



    // Opens the connection and statement only when one of them is missing.
    checkCOConnection();
    if(coConnection!=null) {
    // The salary access check runs with the login, the security district and the central office
    // statement. A refusal sets coConnection to null so the constructor stops; coStmt stays as it
    // was.
    if (!peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, coStmt)) {
      coConnection = null;
      JDialog messWindow = new JDialog();
      messWindow.setTitle("PERMISSIONS BLOCK");
      messWindow.getContentPane().setLayout(new GridLayout(1, 1));
      messWindow.getContentPane().setBackground(new Color(102, 153, 153));
      //Positioning Here
      messWindow.setBounds(150, 250, 500, 50);
      PAMSLabel WarningMessage = new PAMSLabel(
              "Permission Denied! You do not have access to salary data. " +
              "Please See Your Administrator If You Feel this is Incorrect.");
      WarningMessage.setForeground(new Color(250, 251, 206));
      messWindow.getContentPane().add(WarningMessage);
      messWindow.setVisible(true);
    } 
  }
    
  }

  /**
   * Establishes the Central Office Connection if it does not exist.
   */
  public void checkCOConnection() {
    // If either handle is missing, a new connection is opened for the current year. On any failure
    // both handles are reset to null, so callers test coConnection to learn the result.
    if (coConnection == null || coStmt == null) {
      coConnection
              = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
      if (coConnection == null) {
        System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in peUpdatePEPEOYSalaryOnly!");
        JOptionPane.showMessageDialog(null,
                "An error occurred while establishing Central Office Connection, in checkCOConnection() in peUpdatePEPEOYSalaryOnly!",
                "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
        coConnection = null;
        coStmt = null;
        return;
      }
      try {
        coStmt = coConnection.createStatement();
      } catch (Exception ex) {
        System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in peUpdatePEPEOYSalaryOnly!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null,
                "An error occurred while creating Central Office Statement, in checkCOConnection() in peUpdatePEPEOYSalaryOnly!",
                "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
        coConnection = null;
        coStmt = null;
        return;
      }
    }
  }
  
  /*****************************************************
   * Shows the setup box and asks the user to enter necessary information
   * to importing the end of year PEP file.
   ****************************************************/
  private void createSetupBox ()
  {
    // The third argument makes the dialog non-modal, so control returns to the constructor at
    // once. The content grid is three columns wide: one column for the help box and two for the
    // inputs.
    setupBoxDialog = new JDialog (peUpdatePEPEOYSalaryOnly.this,
                                  "Import End of Year PEP File (Update Salary Only) Setup Box",
                                  false);
    setupBoxDialog.setBounds (50, 100, 700, 200);
    setupBoxDialog.getContentPane ().setLayout (new GraphPaperLayout(new Dimension (3, 1)));

    setupBoxDialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent we){
        setupBoxDialog.dispose();
      }
    });
   
    // Each help text is read once and wrapped in HTML tags, so the JLabel that shows it renders it
    // as HTML.
    final manualReader myReader = new manualReader();
    final String multipleContractsText =
            "<HTML>"
            + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly_payrollHasMultipleContractscbx", myReader)
            + "</HTML>";
    final String redBoxText =
            "<HTML>"
            + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly", myReader)
            + "</HTML>";
    final String pepFileText =
            "<HTML>"
            + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly_PEPFile", myReader)
            + "</HTML>";

    JPanel leftPNL = new JPanel (new BorderLayout());
    leftPNL.setBackground (PamsColors.panelbg);

    redBoxPanel = new JPanel(new BorderLayout());
    redBoxPanel.setSize (new Dimension (350, 400));
    redBoxPanel.setBackground (PamsColors.red);
    redBoxPanel.add (new JLabel (redBoxText), BorderLayout.NORTH);

    leftPNL.add (redBoxPanel);
    setupBoxDialog.getContentPane ().add (leftPNL, new Rectangle (0, 0, 1, 1));

    JPanel rightPNL = new JPanel (new BorderLayout());
    rightPNL.setBackground (PamsColors.panelbg);
    // The inner grid is nine columns by five rows. Rows 1, 2 and 4 hold the year,
    // multiple-contracts and file inputs; each label spans three columns.
    JPanel northPNL = new JPanel(new GraphPaperLayout(new Dimension(9, 5)));
    northPNL.setBackground (PamsColors.panelbg);

    northPNL.add(new JLabel(" School Year: "), new Rectangle(0, 1, 3, 1));
    // Years are read from the contracts through the central office statement. The ALL entry is
    // dropped because a single year is needed to name the audit file and to filter the pestaff and
    // pesitpos queries.
    jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
    jcmbbxYear.setPreferredSize (new Dimension (65, 27));
    jcmbbxYear.setBackground (PamsColors.butter);
    jcmbbxYear.removeItem("ALL");
    northPNL.add(jcmbbxYear, new Rectangle(3, 1, 2, 1));

    
    JLabel multipleContractsLbl = new JLabel(" Multiple Contracts: ");
    // Hovering the label shows this field's help in the red box, and leaving restores the general
    // help. removeAll runs first so that only one label is ever in the box.
    multipleContractsLbl.addMouseListener(new MouseAdapter(){
      @Override
      public void mouseEntered(MouseEvent e) {
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(multipleContractsText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }

      @Override
      public void mouseExited(MouseEvent e) {
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }
    });
    northPNL.add(multipleContractsLbl, new Rectangle(0, 2, 3, 1));
    // After ALL is removed, the OK handler reads the remaining choice. Only a selection whose
    // upper-case text is YES counts as Y.
    jcmbxPayrollHasMultipleContracts = pePersonnelFunctions.initializeJComboBox("call");
    jcmbxPayrollHasMultipleContracts.setBackground (PamsColors.butter);
    jcmbxPayrollHasMultipleContracts.removeItem("ALL");
    northPNL.add(jcmbxPayrollHasMultipleContracts, new Rectangle(3, 2, 2, 1));

    JLabel lblPEPFile = new JLabel (" PEP File: ");
    lblPEPFile.addMouseListener(new MouseAdapter(){
      @Override
      public void mouseEntered(MouseEvent e){
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(pepFileText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }
      @Override
      public void mouseExited(MouseEvent e){
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }
    });
    northPNL.add(lblPEPFile, new Rectangle(0, 4, 3, 1));
    PEPFileTxt = new JTextField ("");
    PEPFileTxt.setPreferredSize (new Dimension (190, 27));
    PEPFileTxt.setBackground (PamsColors.butter);
    // A press in the field opens the file chooser, and the chosen path replaces the text. Hovering
    // shows the file help text, as on the label.
    PEPFileTxt.addMouseListener (new MouseAdapter()
    {
      @Override
      public void mousePressed (MouseEvent ae)
      {
        setupChooser ();
      }
      @Override
      public void mouseEntered(MouseEvent e){
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(pepFileText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }
      @Override
      public void mouseExited(MouseEvent e){
        redBoxPanel.removeAll();
        redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
        redBoxPanel.repaint();
        redBoxPanel.revalidate();
      }
    });
    northPNL.add (PEPFileTxt, new Rectangle(3, 4, 5, 1));

    rightPNL.add (northPNL, BorderLayout.CENTER);

    JPanel southPNL = new JPanel (new FlowLayout (FlowLayout.CENTER));
    southPNL.setBackground (PamsColors.butter);

    UIButton okBTN = new UIButton ("OK");
    okBTN.setBackground (PamsColors.butter);
    okBTN.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e)
      {
        // The choices are copied into fields first, because the audit file name, the year bound
        // into the queries and the choice of salary path all depend on them.
        schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
        PEPFile = PEPFileTxt.getText ();
        // Any selection whose upper-case text equals YES gives Y, anything else gives N. The
        // boolean field mirrors that letter.
        final String payrollMultiple = jcmbxPayrollHasMultipleContracts.getSelectedItem().toString().toUpperCase().equals("YES") ? "Y" : "N";
        payrollHasMultipleContracts = payrollMultiple.equals("Y") ? true : false;
        // The choices are saved as ^key*value pairs: ^year* followed by the year, ^PEPFile*
        // followed by the path, and ^payrollMultiple* followed by Y or N. loadSetupFile splits
        // them again on ^ and *.
        setup_obj.saveSetUpData(SET_UP_PATH, "^year*" + schoolYr + "^PEPFile*" + PEPFile
                                      + "^payrollMultiple*" + payrollMultiple);
        setupBoxDialog.setVisible (false);

        try
        {
          // The audit file name is peUpdatePEPEOYSalaryOnly with the school year appended, in the
          // working directory. The file is opened for appending, so each run for the same year
          // adds to the same file.
          bw = new BufferedWriter
          (new FileWriter ("peUpdatePEPEOYSalaryOnly" + schoolYr,
                           true));
          writeRec ("Audit started at: " + pePersonnelFunctions.getCurrentDateAndTime () +
                    ", in createSetupBox() in peUpdatePEPEOYSalaryOnly!");
        }
        catch (Exception ex)
        {
          System.out.println
          ("An error occurred while creating changes file, in createSetupBox() in peUpdatePEPEOYSalaryOnly!");
          ex.printStackTrace ();
          JOptionPane.showMessageDialog (null,
                                         "An error occurred while creating changes file!",
                                         "ERROR",
                                         JOptionPane.ERROR_MESSAGE);
          // Without the audit file the import does not start, because writeRec and createTable
          // both write to it.
          return;
        }

        // Runs inside the button handler, so this call returns only after the whole file and every
        // salary update have been processed.
        processImportRequest();
      }
      });
    southPNL.add(okBTN);

    UIButton cancelBTN = new UIButton ("CANCEL");
    cancelBTN.setBackground (PamsColors.butter);
    cancelBTN.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent anEvent)
      {
        // Cancel only hides the box. Nothing is saved and no import runs; the fields keep whatever
        // was typed.
        setupBoxDialog.setVisible (false);
      }
      });
    southPNL.add(cancelBTN);

    rightPNL.add (southPNL, BorderLayout.SOUTH);
    setupBoxDialog.getContentPane ().add (rightPNL, new Rectangle(1, 0, 2, 1));

    setupBoxDialog.setVisible (true);
  }

  /*********************************************************
   * Loads the setup file as needed.
   *********************************************************/
   private void loadSetupFile()
  {
    // The saved string is split on ^ into pairs and each pair on * into key and value. A pair
    // without * maps its key to blank, and when a pair has more than one *, only the text up to
    // the second * is kept. For example, payrollMultiple*Y gives key payrollMultiple and value Y.
    HashMap setUp_hmp = new HashMap();

    for (StringTokenizer tk1 = new StringTokenizer (setup_obj.getSetUpData(SET_UP_PATH), "^"); tk1.hasMoreTokens();)
    {
      StringTokenizer tk2 = new StringTokenizer (tk1.nextToken ().toString(), "*");
      if (tk2.hasMoreTokens())
      {
        String key = tk2.nextToken ().toString().trim();
        if (tk2.hasMoreTokens())
          setUp_hmp.put (key, tk2.nextToken ().toString().trim());
        else
          setUp_hmp.put (key, "");
      }
    }

    // If the combo box is not editable, a saved year that is missing from the list leaves the
    // selection unchanged. schoolYr is therefore read back from the actual selection, not from the
    // saved text.
    if (setUp_hmp.containsKey("year"))
    {
      jcmbbxYear.setSelectedItem(setUp_hmp.get("year").toString());
      schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
    }

    if (setUp_hmp.containsKey("PEPFile"))
    {
      PEPFileTxt.setText (setUp_hmp.get("PEPFile").toString());
      PEPFile = PEPFileTxt.getText ();
    }
    
        // A missing saved value or any value other than Y selects NO, so the default is the
        // per-employee salary path.
        if (setUp_hmp.containsKey("payrollMultiple"))
    {
      if (setUp_hmp.get("payrollMultiple").toString().equals("Y")){
        jcmbxPayrollHasMultipleContracts.setSelectedItem("Yes");
      }
      else {
        jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
      }
    }
    else {
        jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
    }
  }

  /**************************************
   * Called when user needs to pick a PEP file for import.
   **************************************/
  private void setupChooser ()
  {
    // With no usable saved path, the chooser opens in C:/PayrollPEP. Otherwise the path is split
    // at its last backslash: the part before it becomes the directory, and the rest, backslash
    // included, becomes the selected file. For example, C:\Data\eoy.txt opens C:\Data with
    // \eoy.txt selected. A path without any backslash also falls back to the default folder.
    JFileChooser chooser = new JFileChooser ();
    chooser.setFileSelectionMode (JFileChooser.FILES_ONLY);
    chooser.setDialogTitle ("Choose the PEP End Of Year File to Import...");

    if (PEPFileTxt.getText ().trim ().equals("") || PEPFile.lastIndexOf ("\\") == -1)
    {
      chooser.setCurrentDirectory (new File("C:/PayrollPEP"));
    }
    else
    {
      chooser.setSelectedFile (new File (PEPFile.substring (PEPFile.lastIndexOf ("\\"))));
      chooser.setCurrentDirectory (new File (PEPFile.substring (0, PEPFile.lastIndexOf ("\\"))));
    }

    // Only an approved choice changes the path. Cancelling keeps the previous one.
    if (chooser.showOpenDialog (this) == JFileChooser.APPROVE_OPTION)
    {
      PEPFileTxt.setText (chooser.getSelectedFile ().getPath ());
      PEPFile = PEPFileTxt.getText ();
    }
  }

  /********************************************************
   * Processes a user's request to import a file.  Then
   * creates the GUI screen displaying the imported info.
   *******************************************************/
  private void processImportRequest ()
  {
    // Order matters here. PEP100 lines update pestaff and PEP200 lines fill pepToPamEOY first; the
    // salary phase then reads that table; only afterwards is the table emptied, so the next run
    // starts with no staged rows.
    Toolkit.getDefaultToolkit ().getScreenSize ();

    dm = new DisplayMessage (this, "Processing PEP file: '" + PEPFile + "', please wait...");
    dm.setBounds (100, 100, 600, 100);
    dm.setVisible (true);

    // New vectors drop the blank placeholder row and the rows of any earlier run. ssnAddedToHRV is
    // not reset here.
    dataV = new Vector (1, 1);
    errorV = new Vector (1, 1);

    processPEPFile ();
    updateContracts ();

    clearPEPToPamEOYTable ();

    dm.setVisible (false);

    // The old table, scroll pane and button panel are cleared and the panel is taken off the
    // content pane, because createTable adds a new scroll pane and a new button panel each time.
    tablePanel.removeAll ();
    tableScroll.removeAll ();

    getContentPane ().remove (buttonPanel);
    buttonPanel.removeAll ();

    createTable ();

    // The notice only points to the Errors button. createTable has already written the error rows
    // to the audit file.
    if (errorV.size () > 0) {
      JOptionPane.showMessageDialog (null,
                                     "Errors were found while importing the End Of Year PEP File!" +
                                     "\nPlease click the 'Errors' button to view these errors!",
                                     "Errors were found",
                                     JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**************************************************
   * Creates the table in the main GUI screen that displays the contents of
   * the Demographic information.
   **************************************************/
  private void createTable ()
  {
    // An empty result list gets one row of seven blanks so the table has a row to show, and
    // nothing is written to the audit file. Otherwise every result row is written as a *-separated
    // line before the table is built.
    if (dataV.size () == 0) {
      Vector colsV = new Vector (1, 1);
      for (int i = 0; i < colNames.size (); i++) {
        colsV.add ("");
      }
      dataV.add (colsV);
    }
    else {
      writeVectorToFile (dataV, colNames);
    }

    if (errorV.size () > 0) {
      writeVectorToFile (errorV, errorColNames);
    }

    // fixVector turns the row vectors into an array with exactly as many columns as there are
    // headers. miscTableHide holds the data together with the column visibility used by the hide
    // menu.
    dataTableModel = new miscTableHide (objArray.fixVector (dataV, dataV.size (), colNames.size ()),
                                            colNames);


    // The JTable reads the data through TableSorter, so clicks on a header sort the view.
    // ExcelAdapter is attached to the same table.
    TableSorter dataTableSorter = new TableSorter (dataTableModel);
    java.awt.Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    dataTable = new JTable (dataTableSorter);
    dataTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
    // Auto-resize is off so the preferred widths from setColumnWidths are kept. The viewport fills
    // the screen width less 40 pixels and the height less 175, leaving room for the panels above
    // and below.
    dataTable.setPreferredScrollableViewportSize (new Dimension (screenSize.width - 40,
                                                                    screenSize.height - 175));
    dataTableSorter.addMouseListenerToHeaderInTable (dataTable);
    new ExcelAdapter (dataTable);

    dataTable.getTableHeader().setBackground(master.getDefaultColor(3));

    setColumnWidths ();

    tableScroll = new JScrollPane (dataTable);
    tableScroll.setBackground (PamsColors.panelbg);
    tableScroll.repaint();

    tablePanel.add (tableScroll, BorderLayout.WEST);
    tablePanel.revalidate();
    tablePanel.repaint();

    // The button panel is rebuilt with each table because its Hide Columns menu is bound to the
    // table created here.
    createButtonPanel();
    System.out.println("Adding Button Panel, in createTable() in peUpdatePEPEOYSalaryOnly!");
    getContentPane ().add (buttonPanel, BorderLayout.SOUTH);
  }

  /************************************************
   * Creates the button panel and adds it to the screen.
   ************************************************/
  private void createButtonPanel ()
  {
    // Builds the Setup, Hide Columns, Errors, Print and Quit controls. Every listener reads fields
    // when it is clicked, so it acts on the latest import.
    buttonPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
    buttonPanel.setBackground (PamsColors.panelbg);

    UIButton setupBTN = new UIButton ("Setup");
    setupBTN.setBackground (PamsColors.panelbg);
    setupBTN.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent anEvent)
      {
        // Reuses the existing setup box, so its fields keep the values of the last run. Pressing
        // OK there starts a new import.
        setupBoxDialog.setVisible (true);
      }
      });
    buttonPanel.add(setupBTN);

    createMenus (dataTable);
    hideColBTN = new ComboMenuBar (columnsMenu);
    buttonPanel.add (hideColBTN);

    UIButton errorBTN = new UIButton ("Errors");
    errorBTN.setBackground (PamsColors.panelbg);
    errorBTN.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent anEvent)
      {
        // Each click builds a new MessagesDialog from the current errorV. Its constructor already
        // shows jframeMsgs, and the call below makes it visible again.
        if (errorV.size () > 0) {
          myErrorDialog = new MessagesDialog ();
          jframeMsgs.setVisible (true);
        }
        else {
          JOptionPane.showMessageDialog (null,
                                         "No Errors were found to display!",
                                         "No messages",
                                         JOptionPane.INFORMATION_MESSAGE);
        }
      }
      });
    buttonPanel.add (errorBTN);

    UIButton printBTN = new UIButton ("Print");
    printBTN.setBackground (PamsColors.panelbg);
    printBTN.addActionListener (new ActionListener ()
    {
      public void actionPerformed (ActionEvent anEvent)
      {
        if (qt == null || ! qt.isAlive ())
        {
          // The year and file path from the last OK press go into the report heading, and the
          // program version is passed along as well. A table with no rows gets an error message
          // instead of a report.
          if (dataTable.getRowCount () > 0)
          {
        	boolean printSelectedRows = true;
          	
      		int rowPrint[] = dataTable.getSelectedRows ();
      		if (rowPrint.length == 0)
      		  printSelectedRows = false;
        	
            String title = "Import End Of Year PEP Update Salary Only File Results";
            String left1 = "Year: " + schoolYr;
            String left2 = "";
            String left3 = "PEP File: " + PEPFile;
            String right1 = "";
            String right2 = "";
            String right3 = "";
            String program = getVersion ();
            new miscPrintJasperReport (dataTable, 1,
                            title, " ", left2, left3, program, left1, right1, right2, right3, 
                            "", 8, 8);
          }
          else
          {
            JOptionPane.showMessageDialog (null,
                                           "No Records were found to print!",
                                           "No Records To Print",
                                           JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    });
    buttonPanel.add (printBTN);

    UIButton closeBTN = new UIButton ("Quit");
    closeBTN.setBackground (PamsColors.panelbg);
    closeBTN.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent anEvent)
      {
        // closeAction must run before dispose. Afterwards the frame's fields are cleared and no
        // further import can run in it.
        closeAction ();
        dispose();
      }
      });
    buttonPanel.add(closeBTN);
  }

  /************************************************
   * Returns this program's name and version.
   ***********************************************/
  private String getVersion()
  {
    // Appended to the window titles and passed to both print reports.
    return new String("  Version:  07.30.11 XYZ peUpdatePEPEOYSalaryOnly.java");
  }

  /*****************************************************
   * Processes the PEP File.
   ****************************************************/
  private void processPEPFile()
  {
    // Reads the file line by line until the end, dispatching on fixed character positions. Lines
    // with 999 at positions 19 to 21 are skipped; PEP100 lines update pestaff at once; PEP200
    // lines are staged in pepToPamEOY for the salary phase. Any other line is ignored.
    dm.setTitle("Processing PEP File");
    dm.setText("Processing PEP Records....please wait!");
    StringBuffer lineBuffer;

    boolean stopProcessingFile = false;
    String lineschoolyr = "", linedistrict = "", lineSSN = "",
           linelastname = "", linegensuffix = "", linefirstname = "", linemiddlename = "", 
           lineexpyr = "", linesabbatical = "",
           linepip = "",
           linetotalsalary = "", linesalaryreductcode = "", lineemptype = "", 
           linecontractday = "", lineminute = "";

    BufferedReader br = null;
    try {
      // read line.

      br = new BufferedReader (new FileReader (PEPFile));
      String line = br.readLine();

      // For an empty file the stop flag is set before the loop, so nothing is processed and no
      // error is shown.
      if (line == null) {
        line = "";
        stopProcessingFile = true;
      }

      lineBuffer = new StringBuffer (line);

      while (!stopProcessingFile)
      {
        // This test comes before the type tests, so a PEP100 or PEP200 line carrying 999 at that
        // place is skipped as well. Lines of 22 characters or fewer never match it.
        if (lineBuffer.length () > 22 && lineBuffer.substring (19, 22).equals ("999"))
        {
          // do nothing, no end of record indicator is needed.
        }
        else if (lineBuffer.length () > 6 && lineBuffer.substring (0, 6).equals ("PEP100"))
        {
          // Fixed-width offsets: school year 6 to 9, district 10 to 12, SSN 19 to 27, last name 28
          // to 47, suffix 48 to 50, first name 51 to 65, middle name 66 to 80. The remaining
          // fields run up to offset 125, so a shorter PEP100 line throws
          // StringIndexOutOfBoundsException and the outer catch ends the whole read.
          lineschoolyr = lineBuffer.substring (6, 10).trim ();
          lineSSN = lineBuffer.substring (19, 28);

          // Each name is upper-cased, apostrophes become backquotes (O'NEIL becomes O`NEIL), and
          // the double quote, asterisk and ampersand are passed to removeAllUnwantedCharacters.
          // Name fields are not trimmed, so their padding stays in the result rows.
          linelastname = lineBuffer.substring (28, 48).toUpperCase ();
          linelastname = linelastname.replace ('\'', '`');
          linelastname = pePersonnelFunctions.removeAllUnwantedCharacters (linelastname, "\"");
          linelastname = pePersonnelFunctions.removeAllUnwantedCharacters (linelastname, "*");
          linelastname = pePersonnelFunctions.removeAllUnwantedCharacters (linelastname, "&");

          // The suffix also has the period passed to removeAllUnwantedCharacters.
          linegensuffix = lineBuffer.substring (48, 51).toUpperCase ();
          linegensuffix = linegensuffix.replace ('\'', '`');
          linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters (linegensuffix, "\"");
          linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters (linegensuffix, "*");
          linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters (linegensuffix, "&");
          linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters (linegensuffix, ".");

          linefirstname = lineBuffer.substring (51, 66).toUpperCase ();
          linefirstname = linefirstname.replace ('\'', '`');
          linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters (linefirstname, "\"");
          linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters (linefirstname, "*");
          linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters (linefirstname, "&");

          linemiddlename = lineBuffer.substring (66, 81).toUpperCase ();
          linemiddlename = linemiddlename.replace ('\'', '`');
          linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters (linemiddlename, "\"");
          linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters (linemiddlename, "*");
          linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters (linemiddlename, "&");

          // Blank numeric fields default to "0" so later parsing does not fail. Sabbatical, total
          // salary, reduction code, employee type and contract day stay blank when empty.
          lineexpyr = lineBuffer.substring (97, 99).trim ();
          if (lineexpyr.equals(""))
          { lineexpyr = "0"; }

          // absence field, not used
          lineBuffer.substring (99, 101).trim ();

          linesabbatical = lineBuffer.substring (102, 103).trim ();

          linepip = lineBuffer.substring (103, 109).trim ();
          if (linepip.equals ("")) { linepip = "0"; }

          linetotalsalary = lineBuffer.substring (109, 115).trim ();

          linesalaryreductcode = lineBuffer.substring (115, 117).trim ();

          lineemptype = lineBuffer.substring (117, 118).trim ();

          linecontractday = lineBuffer.substring (118, 123).trim ();

          lineminute = lineBuffer.substring (123, 126).trim ();
          if (lineminute.equals("")) { lineminute = "0"; }

          dm.setText ("Processing PEP 100 (Staff Demographic), ssn: '" + lineSSN + "', '" +
                      linelastname + "', '" + linefirstname + "'");

          linedistrict = lineBuffer.substring (10, 13).trim ();

          //-- first find the employee's HR record number.
          int hrRecnum = getRecnumFromHR (lineSSN, linedistrict);
          // A record number of 0 means no personalinfo row matches this SSN and the district from
          // the line. The line then produces neither a result row nor an error row.
          if (hrRecnum != 0) {
            // A result row is added only when pestaff really changed. Unchanged salaries and
            // failed updates leave no row in the table.
            if (updatePestaffRec (hrRecnum, lineSSN, lineschoolyr, lineexpyr,
                                  linesabbatical, linepip, linetotalsalary,
                                  linesalaryreductcode, lineemptype, linecontractday, lineminute)){
              Vector colsV = new Vector (1, 1);
              // The suffix is joined to the last name, and the Site and Obj/Func cells stay blank
              // because a PEP100 line describes an employee, not a position.
              colsV.add ((linelastname + " " + linegensuffix).trim ());
              colsV.add (linefirstname);
              colsV.add (linemiddlename);
              colsV.add (lineSSN);
              colsV.add ("");
              colsV.add ("");
              colsV.add ("Confidental Staff Record was updated!");
              dataV.add (colsV);
            }
          }
        }
        else if (lineBuffer.length () > 6 && lineBuffer.substring (0, 6).equals ("PEP200"))
        {
          // PEP200 lines are only staged here. Their salaries reach pesitpos later, in
          // updateMinutesAndSalaryInformation, after the whole file has been read.
          insertIntoPeptopameoy (lineBuffer);
        }
        
        // The next line is read at the end of the loop so the null test can stop it. The blank
        // buffer created at end of file is never examined, because the stop flag is already set.
        String myNewLine = br.readLine();
        if (myNewLine==null)
        {
          stopProcessingFile = true;
          myNewLine = "";
        }
        
        lineBuffer = new StringBuffer (myNewLine);
      } // end of while not eof
    }
    catch (Exception ex) {
      System.out.println ("An error occurred, could not read file: '" + PEPFile +
                          "', in processPEPFile() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace ();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred, could not read file: '" + PEPFile +
                                     "'!\nThe remaining lines of the file were not imported.",
                                     "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    // This runs after the try-catch, so the reader is closed on both the normal path and the error
    // path.
    pePersonnelFunctions.closeBufferedReader(br);
  }

  /***************************************************************
   *
   * Processes the PEP 200 (Site Position) Records.
   ***************************************************************/
  private void updateContracts ()
  {
    ResultSet rs = null;
      // Wraps the salary phase so that an exception escaping it is reported as a site position
      // error. processImportRequest then still clears the work table and rebuilds the screen.
      dm.setTitle ("Processing PEP 200 (Site Position) Records");
      dm.setText ("Processing PEP 200 (Site Position) Records....please wait!");
      try {
        updateMinutesAndSalaryInformation ();
      }
      catch (Exception ex) {
        System.out.println
        ("An error occurred while updating the PEP 200 (Site Position) Records, in updateContracts() in peUpdatePEPEOYSalaryOnly");
        ex.printStackTrace ();
        JOptionPane.showMessageDialog (null,
                                       "An error occurred while updating the PEP 200 (Site Position) Records!",
                                       "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront ();
      }

    pePersonnelFunctions.closeResultSet(rs);
  }

  /***************************************************************
   * Updates the minutes and salary information.
   ***************************************************************/
  private void updateMinutesAndSalaryInformation ()
  {
    ResultSet rs = null;
    dm.setTitle ("Updating Salary Information");
    dm.setText ("Updating Salary Information....please wait!");
    try
    {
      // With multiple contracts, DISTINCT ON keeps one row per SSN and object/function pair, and
      // each pair is processed on its own. Otherwise it keeps one row per SSN, and the
      // per-employee method reads all of that SSN's staged rows itself.
      if (payrollHasMultipleContracts){
          rs = dlink.executeQuery ("select distinct on (pepssn, pepobj, pepfunc) pepssn, pepobj, pepfunc, pepschoolyr " +
                  "from peptopameoy order by pepssn", true);
      }
      else {
          rs = dlink.executeQuery ("select distinct on (pepssn) pepssn, pepschoolyr, pepminutes, " +
            "pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, " +
            "pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, " +
            "pepsal5, pepfund5, pepsaltype5 from peptopameoy order by pepssn", true);
      }

      // first() returns false when the work table is empty. Otherwise the cursor moves back before
      // the first row, so the while loop visits every row including the first.
      if (rs.first ())
      {
        rs.beforeFirst ();
        while (rs.next ())
        {
          String ssn = pePersonnelFunctions.getValue (rs, "pepssn");

          if (! ssnAddedToHRV.contains(ssn))
          {
            // The HR lookup uses logdistrictS, not the district from the file. It fills the name
            // fields shown in the status text and the result rows. In multiple-contract mode the
            // lookup repeats for each object/function pair of the same SSN.
            int hrRecnum = getRecnumFromHR (ssn, logdistrictS);
            if (hrRecnum != 0)
            {
              dm.setText ("Updating Salary Information for SSN: '" + ssn + "' '" +
                          pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
              if (payrollHasMultipleContracts){
                  // The count is taken first because the update divides each summed amount by the
                  // number of matching site positions.
                  updatePesitposRecSalaryByObjFunc (hrRecnum, countPesitposRecObjFunc (hrRecnum, rs), rs);
              }
              else {
                  updatePesitposRecSalaryAll (hrRecnum, countPesitposRecAll (hrRecnum, rs), rs);
              }
            }
           else
           {
              // An SSN with no HR record becomes an error row with only the SSN filled in, since
              // no names were found.
              Vector colsV = new Vector (1, 1);
              colsV.add ("");
              colsV.add ("");
              colsV.add ("");
              colsV.add (ssn);
              colsV.add ("");
              colsV.add ("");
              colsV.add ("Employee was not found in the HR system!");
              errorV.add (colsV);
            }
          }
        }
      }
    }
    catch (Exception ex) {
      System.out.println
      ("An error occurred while updating Salary Information, in updateMinutesAndSalaryInformation() in peUpdatePEPEOYSalaryOnly");
      ex.printStackTrace ();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while updating Salary Information!",
                                     "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
  }

  /********************************************************
   * Clears data from the temporary database table:  pepToPamEOY.
   *******************************************************/
  private void clearPEPToPamEOYTable ()
  {
    try
    {
      // The count runs before the truncate. A failure in either is only logged, and
      // createPreparedStatements truncates the table again at the next start.
      dlink.execute("select count(*) from pepToPamEOY", true);
      dlink.execute("truncate table pepToPamEOY", true);
    }
    catch (Exception ex) {
      System.out.println ("An error occurred while truncating pepToPamEOY table, " +
                          "in clearPEPToPamEOYTable() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace ();
    }
  }


  /**********************************************
   * Writes a message to the changes file.
   **********************************************/
  private void writeRec (String writeString)
  {
    try
    {
      // The line break is written before the text, so each record starts on a new line and the
      // file has no trailing break. An I/O failure is logged, the record is lost and processing
      // continues.
      bw.newLine ();
      bw.write (writeString);
    }
    catch (Exception ex) {
      System.out.println ("An error occurred while writing change record, in writeRec() in peUpdatePEPEOYSalaryOnly: " + writeString);
      ex.printStackTrace ();
    }
  }

  /**************************************************************************
   * Sets the column widths for the main GUI screen.
   *************************************************************************/
  private void setColumnWidths ()
  {
    // Widths are chosen by header text, not by position, and each pass installs a new default
    // renderer. Columns whose header matches none of the names keep the JTable default width.
    for (int i = 0; i < colNames.size(); i++) {
      DefaultTableCellRenderer r = new DefaultTableCellRenderer ();
      TableColumn col = dataTable.getColumnModel ().getColumn (i);
      col.setCellRenderer (r);

      if (col.getHeaderValue ().equals("Site") ||
               col.getHeaderValue ().equals("Obj/Func")) {
        col.setPreferredWidth (60);
      }
      else if (col.getHeaderValue ().equals("SSN")) {
        col.setPreferredWidth (80);
      }
      else if (col.getHeaderValue ().equals ("Last Name") ||
               col.getHeaderValue ().equals ("First Name") ||
               col.getHeaderValue ().equals ("Middle Name")) {
        col.setPreferredWidth (150);
      }
      else if (col.getHeaderValue ().equals("Action Taken")) {
        col.setPreferredWidth (300);
      }
    }
  }

  /*************************************************************************
   * Creates the menu which will indicate which columns are hidden
   * and which columns are showing.
   ************************************************************************/
  private void createMenus (JTable myTable)
  {
    // The first entry is the plain text item Hide Columns, so the checkbox for column i sits at
    // menu position i + 1. The checkbox listener relies on that offset.
    columnsMenu = new JMenu("     Hide Columns     ");
    columnsMenu.add("Hide Columns");

    for (int i = 0; i < colNames.size (); i ++) {
      columnsMenu.add(createCheckboxMenuItem (colNames.get (i).toString(),
                                              i, myTable, columnsMenu, columnsVisible));
    }
  }

  /********************************************************************
   * Creates the checkbox menu item for the columns menu.
   *
   * @param name    name of the column
   * @param col     column number
   *******************************************************************/
  private JCheckBox createCheckboxMenuItem(String name,
                                            final int col,
                                            final JTable myTable,
                                            final JMenu columnsMenu,
                                            final boolean[] columnsVisible)
  {
    // Each column starts visible, matching its checkbox being selected.
    columnsVisible[col] = true;

    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);
    checkboxMenuItem.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        try {
          System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peUpdatePEPEOYSalaryOnly!");
          // The column is found by comparing the action command, which is the checkbox text and so
          // the header. Its state is then read back from the menu component at position c + 1.
          for (int c = 0; c < colNames.size(); c++) {
            if ( e.getActionCommand().equals(colNames.get(c).toString()) ) {
              JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
              updateColumnVisibility(myTable, c, check.isSelected());
            }
          }
        }
        catch (Exception eio) {
          System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, " +
                              "in createCheckboxMenuItem() in peUpdatePEPEOYSalaryOnly!");
          eio.printStackTrace();
        }
      }
    });

    return checkboxMenuItem;
  }

  /*******************************************************************
   * Updates column visibility to hide / show the column accordingly.
   ******************************************************************/
   public void updateColumnVisibility (JTable temp, int index, boolean visible)
   {
     // The flags go to miscTableHide, then a structure change is fired on the sorter model. The
     // JTable rebuilds its columns on that event and loses their widths and renderers, so
     // setColumnWidths runs again.
     columnsVisible[index] = visible;
     dataTableModel.updateColumnsVisible(columnsVisible);
     AbstractTableModel data = (AbstractTableModel)temp.getModel();
     data.fireTableStructureChanged();
     setColumnWidths ();
   }

/**************************************************************
 * Writes the Vector to a file.
 *
 * @param myVector   contains the data
 * @param headerV    contains header information
 **************************************************************/
 private void writeVectorToFile (Vector myVector, Vector headerV)
 {
   // Each row becomes one audit line, with as many cells as headers joined by *. For example,
   // LAST, FIRST, MID, an SSN, two blanks and a message give LAST*FIRST*MID*ssn***message. A null
   // first cell throws; a null later cell is written as null.
   for (int i = 0; i < myVector.size (); i++) {
     String temp = "";
     Vector rowV = (Vector)myVector.get (i);
     for (int col = 0; col < headerV.size (); col ++) {
       if (col == 0) {
         temp += rowV.get (col).toString ();
       }
       else {
         temp += "*" + rowV.get (col);
       }
     }
     writeRec (temp);
   }
 }

 /**********************************************************
  * Inserts the information into the PepToPamtable.
  *
  * @param lineBuffer   PEP 200 record line
  *********************************************************/
  private void insertIntoPeptopameoy (StringBuffer lineBuffer)
  {
    // A PEP200 line must reach offset 102 for the site flag. Shorter lines get an error message
    // and are not staged, but the file read continues with the next line.
    if (lineBuffer.length () >= 103)
    {
      // Layout: school year 6 to 9, site 13 to 18, SSN 19 to 27, begin date 28 to 35, object 36 to
      // 38, function 39 to 42, end date 43 to 50, minutes 51 to 56. Then come five salary slots of
      // nine characters starting at 57: six for the salary, two for the fund, one for the salary
      // type. Slot 2 starts at 66 and slot 5 at 93, ending at 101.
      String functionCode = lineBuffer.substring (39, 43).trim ();
      String objectCode = lineBuffer.substring (36, 39).trim ();
      String schoolyr = lineBuffer.substring (6, 10).trim ();
      String site = lineBuffer.substring (13, 19).trim ();
      String ssn = lineBuffer.substring (19, 28).trim ();

      try {
        // Each numeric field must parse. A blank minutes or first salary field throws
        // NumberFormatException, so the whole line is rejected and not inserted. Blank salary
        // fields in slots 2 to 5 count as zero.
        String DaysMinutes = lineBuffer.substring (51, 57).trim ();
        int minutes = Integer.parseInt (DaysMinutes);

        String Salary1 = lineBuffer.substring (57, 63).trim ();
        int salary1 = Integer.parseInt (Salary1);

        String Salary2 = lineBuffer.substring (66, 72).trim ();
        int salary2 = Salary2.equals ("") ? 0 : Integer.parseInt (Salary2);

        String Salary3 = lineBuffer.substring (75, 81).trim ();
        int salary3 = Salary3.equals ("") ? 0 : Integer.parseInt (Salary3);

        String Salary4 = lineBuffer.substring (84, 90).trim ();
        int salary4 = Salary4.equals ("") ? 0 : Integer.parseInt (Salary4);

        String Salary5 = lineBuffer.substring (93, 99).trim ();
        int salary5 = Salary5.equals ("") ? 0 : Integer.parseInt (Salary5);

        // Binding follows the INSERT column list. Parameters 4 and 5 are the eight-character dates
        // that to_date reads as MMddyyyy, and parameter 24 is the site flag at offset 102.
        insertIntoPeptopameoy.setString (1, ssn);
        insertIntoPeptopameoy.setString (2, schoolyr);
        insertIntoPeptopameoy.setString (3, site);
        insertIntoPeptopameoy.setString (4, lineBuffer.substring (28, 36).trim ());
        insertIntoPeptopameoy.setString (5, lineBuffer.substring (43, 51).trim ());
        insertIntoPeptopameoy.setString (6, objectCode);
        insertIntoPeptopameoy.setString (7, functionCode);
        insertIntoPeptopameoy.setInt    (8, minutes);
        insertIntoPeptopameoy.setInt    (9, salary1);
        insertIntoPeptopameoy.setString (10, lineBuffer.substring (63, 65).trim ());
        insertIntoPeptopameoy.setString (11, lineBuffer.substring (65, 66).trim ());
        insertIntoPeptopameoy.setInt    (12, salary2);
        insertIntoPeptopameoy.setString (13, lineBuffer.substring (72, 74).trim ());
        insertIntoPeptopameoy.setString (14, lineBuffer.substring (74, 75).trim ());
        insertIntoPeptopameoy.setInt    (15, salary3);
        insertIntoPeptopameoy.setString (16, lineBuffer.substring (81, 83).trim ());
        insertIntoPeptopameoy.setString (17, lineBuffer.substring (83, 84).trim ());
        insertIntoPeptopameoy.setInt    (18, salary4);
        insertIntoPeptopameoy.setString (19, lineBuffer.substring (90, 92).trim ());
        insertIntoPeptopameoy.setString (20, lineBuffer.substring (92, 93).trim ());
        insertIntoPeptopameoy.setInt    (21, salary5);
        insertIntoPeptopameoy.setString (22, lineBuffer.substring (99, 101).trim ());
        insertIntoPeptopameoy.setString (23, lineBuffer.substring (101, 102).trim ());
        insertIntoPeptopameoy.setString (24, lineBuffer.substring (102, 103).trim ());

        // One row is inserted per PEP200 line with no duplicate check, so a repeated line adds its
        // salaries twice when the salary phase sums them.
        insertIntoPeptopameoy.executeUpdate();
      }
      catch (Exception ex) {
        System.out.println ("An error occurred while inserting record into peptopameoy table for SSN: '" + ssn +
                            "' School Year: '" + schoolyr + "' at Site: '" + site + "', Object-Function Code: '" +
                            objectCode + "-" + functionCode + "' in insertIntoPeptopameoy() in peUpdatePEPEOYSalaryOnly, " +
                            "SQL Query: " + insertIntoPeptopameoy.toString());
        ex.printStackTrace ();
        JOptionPane.showMessageDialog (null,
                                       "An error occurred while inserting record into peptopameoy table " +
                                       "for SSN: '" + ssn +
                                       "' School Year: '" + schoolyr + "' at Site: '" + site + "', Object-Function Code: '" +
                                       objectCode + "-" + functionCode + "'!",
                                       "ERROR",
                                       JOptionPane.ERROR_MESSAGE);
         dm.toFront ();
      }
    }
    else
    {
      System.out.println ("An error occurred, the following line is invalid in length: '" +
                          lineBuffer.toString () + "', in insertIntoPeptopameoy() in peUpdatePEPEOYSalaryOnly!");
      JOptionPane.showMessageDialog (null,
                                     "An error occurred, the following line is invalid in length: '" +
                                     lineBuffer.toString () + "'",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
  }

  /**********************************************************
   * Converts the education level of the staff.
   *
   * @param eduLvl     from the import file
   * @return           education level found in the
   *                   PEVector or blank "" if not found
   *********************************************************/
  private String convertEduLvl (String eduLvl)
  {
    // Each entry is matched on the text before its first hyphen, and the result is the text before
    // its first space. For example, an entry X-Y Z looked up with X returns X-Y. An entry with no
    // hyphen, or a matching entry with no space, makes substring throw.
    for (int i = 0; i < eduLvlV.size(); i ++) {
      if (eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl)) {
        return eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
      }
    }
    return "";
  }

  /**********************************************************
   * Converts the ethnic code of the staff.
   *
   * @param ethnic     ethnic code from the PEP file
   * @return           ethnic code found in the
   *                   PEVector or blank "" if not found
   *********************************************************/
  private String convertEthnic (String ethnic)
  {
    // Same lookup as convertEduLvl, applied to the race list.
    for (int i = 0; i < ethnicV.size(); i ++) {
      if (ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnic)) {
        return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
      }
    }
    return "";
  }

  /***********************************************************
   * Updates the total salary in the pestaff table in the Human
   * Resource DB when it differs from the PEP file.
   *
   * @param hrRecnum                Derived from the personalinfo table,
   *                                based on the employee SSN,
   *                                Will be zero if ssn is not found.
   * @param ssn                     employee ssn #
   * @param schoolYr                from the PEP file.
   * @param expyr                   from the PEP file
   * @param sabbatical              from the PEP file
   * @param pip                     from the PEP file
   * @param totalSalary             from the PEP file
   * @param salaryReductionCode     from the PEP file
   * @param empType                 from the PEP file
   * @param contractDayCount        from the PEP file
   * @param workDayMinuteCount      from the PEP file
   * @return                        true if the record was updated
   **********************************************************/
  private boolean updatePestaffRec (int hrRecnum, String ssn, String schoolYr,
                                 String expyr, String sabbatical, String pip,
                                 String totalSalary,
                                 String salaryReductionCode, String empType,
                                 String contractDayCount, String workDayMinuteCount)
  {
    // Only totalsalary is compared and written. The comparison is on strings: a database value of
    // 41000 and a file value of 42500 trigger an update to 42500, while a blank file value never
    // triggers one.
    boolean recChanged = false;
    int totalS = 0;

    if (hrRecnum != 0)
    {
      ResultSet rs = null;
      try {
        getPestaff.setInt (1, hrRecnum);
        getPestaff.setString (2, schoolYr);

        rs = getPestaff.executeQuery ();
        // If no pestaff row exists for this person and year, nothing changes and false is
        // returned.
        if (rs.first ()) {
          String dbTotalSalary = pePersonnelFunctions.getValue (rs, "totalsalary");

          if (! totalSalary.equals("") && ! dbTotalSalary.equals(totalSalary)) {
            dbTotalSalary = totalSalary;
            recChanged = true;
          }


          if (recChanged) {
            try {
              // The new amount is parsed only here. A non-numeric file value throws into the
              // catch, which resets recChanged so the caller adds no row.
              totalS = Integer.parseInt (dbTotalSalary);
              updatePestaff.setInt (1, totalS);
              updatePestaff.setInt (2, hrRecnum);
              updatePestaff.setString (3, schoolYr);

              updatePestaff.executeUpdate();
            }
            catch (Exception ex) {
              recChanged = false;
              System.out.println ("An error occurred while updating pestaff record for SSN: '" + ssn +
                                  "', record was not updated, in updatePestaffRec() in peUpdatePEPEOYSalaryOnly!");
              ex.printStackTrace ();
              JOptionPane.showMessageDialog (null,
                                             "An error occurred while updating pestaff record for SSN: '" + ssn +
                                             "', record was not updated!" + "\n" + ex.getMessage(),
                                             "ERROR",
                                             JOptionPane.ERROR_MESSAGE);
              dm.toFront ();
            }
          }
        }
      }
      catch (Exception ex) {
        recChanged = false;
        System.out.println ("An error occurred while retreiving pestaff record for SSN: '" + ssn +
                            "', record was not inserted/updated, in updatePestaffRec() in peUpdatePEPEOYSalaryOnly!");
        ex.printStackTrace ();
        JOptionPane.showMessageDialog (null,
                                       "An error occurred while retreiving pestaff record for SSN: '" + ssn +
                                       "', record was not inserted/updated!",
                                       "ERROR",
                                       JOptionPane.ERROR_MESSAGE);
        dm.toFront ();
      }
      pePersonnelFunctions.closeResultSet(rs);
    }
    else
    {
      System.out.println ("An error occurred, the following Employee SSN: '" + ssn +
                          "', is not saved in the Human Resource Database, in updatePestaffRec() in peUpdatePEPEOYSalaryOnly!");
      JOptionPane.showMessageDialog (null,
                                     "An error occurred, the following Employee SSN: '" + ssn +
                                     "', is not saved in the Human Resource Database!",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    return recChanged;
  }

  /*************************************************************************
   * Gets the HR record number based on the ssn # in the personalinfo table.
   * If not found then it returns zero.
   *
   * @param ssn
   * @return int    Record number.
   *************************************************************************/
  private int getRecnumFromHR (String ssn, String distS)
  {
      // The name fields are cleared before the query, so a miss or an error leaves them blank
      // instead of holding the previous employee. The first personalinfo row matching SSN and
      // district supplies the result. 0 is returned when none matches or the query fails.
      if (distS == null) distS ="";
      distS=distS.trim();
    int recnum = 0;
    ResultSet rs = null;
    firstname = "";
    middlename = "";
    lastname = "";
    gensuffix = "";
    try
    {
      getPersonalinfo.setString (1, ssn);
      getPersonalinfo.setString (2,distS);

      rs = getPersonalinfo.executeQuery ();
      if (rs.first ()) {
        recnum = rs.getInt ("recnum");
        firstname = pePersonnelFunctions.getValue (rs, "pefirstname");
        middlename = pePersonnelFunctions.getValue (rs, "pemiddlename");
        lastname = pePersonnelFunctions.getValue (rs, "pelastname");
        gensuffix = pePersonnelFunctions.getValue (rs, "pegensuffix");
      }
    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while retreiving HR Record Number for SSN: '" + ssn +
                          "', in getRecnumFromHR() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace ();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while retreiving HR Record Number for SSN: '" + ssn + "'!",
                                     "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    pePersonnelFunctions.closeResultSet(rs);
    return recnum;
  }

  /*****************************************************************************
   * Counts the number of entries for this ssn, site, object, function, begin,
   * and end.
   *
   * @param hrRecnum    employee's record number in HR
   ****************************************************************************/
  private int countPesitposForSsnSiteObjFuncBeginEnd (int hrRecnum, String pepSSN, String pepSchoolYr,
                                                      String pepSite, String pepObj, String pepFunc,
                                                      String pepBeginDate, String pepEndDate)
  {
      // Returns -1 on error, 0 when nothing matches, and otherwise the row number of the last row
      // as the count. The record number, year, site, object and function are bound; the SSN is
      // used only in messages.
      int count = -1;
      ResultSet rs = null;
      try
      {
        getPesitposForSsnSiteObjFuncBeginEnd.setInt (1, hrRecnum);
        getPesitposForSsnSiteObjFuncBeginEnd.setString (2, pepSchoolYr);
        getPesitposForSsnSiteObjFuncBeginEnd.setString (3, pepSite);
        getPesitposForSsnSiteObjFuncBeginEnd.setString (4, pepObj);
        getPesitposForSsnSiteObjFuncBeginEnd.setString (5, pepFunc);

        rs = getPesitposForSsnSiteObjFuncBeginEnd.executeQuery ();
        if (rs.last ())
        {
          count = rs.getRow ();
        }
        else {
          count = 0;
        }
      }
      catch (Exception ex)
      {
        System.out.println ("An error occurred while retrieving the Site Position Records " +
                            "for SSN: '" + pepSSN + "', in countPesitposForSsnSiteObjFuncBeginEnd() in peUpdatePEPEOYSalaryOnly!");
        ex.printStackTrace ();
        JOptionPane.showMessageDialog (null,
                                       "An error occurred while retrieving the Site Position Records " +
                                       "for SSN: '" + pepSSN + "'.",
                                       "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront ();
      }
    pePersonnelFunctions.closeResultSet(rs);
    return count;
  }

  /**************************************************************************
   * Counts the number of times an employee's records appears in the Site Position
   * table for the particular object and function.
   *
   * @param hrRecnum      employee's record number in HR
   *************************************************************************/
  private int countPesitposRecObjFunc (int hrRecnum, ResultSet myResults)
  {
    // Counts the employee's pesitpos rows, except object 123, for the year, object and function
    // taken from the current row of the caller's result set. That result set is only read; its
    // cursor does not move. A -1 from parseInteger is returned as 0.
    int count = 0;
    ResultSet rs = null;
    String func = pePersonnelFunctions.getValue (myResults, "pepfunc");
    String obj = pePersonnelFunctions.getValue (myResults, "pepobj");
    String pepSSN = pePersonnelFunctions.getValue (myResults, "pepssn");
    try
    {
      countPesitposForObjfunc.setInt (1, hrRecnum);
      countPesitposForObjfunc.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
      countPesitposForObjfunc.setString (3, obj);
      countPesitposForObjfunc.setString (4, func);
      rs = countPesitposForObjfunc.executeQuery ();
      if (rs.first ())
      {
        count = pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "count"));
      }
    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while counting " +
                          "Site Position Records in HR for Employee SSN: '" + pepSSN + "', Object-Function Code: '" +
                          obj + func + "', in countPesitposRecObjFunc() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace ();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while counting " +
                                     "Site Position Records in HR for Employee SSN: '" + pepSSN + "', Object-Function Code: '" +
                                     obj + func + "'.",
                                     "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    pePersonnelFunctions.closeResultSet(rs);
    return (count == -1 ? 0 : count);
  }

  /**************************************************************************
   * Updates all the Site Position Records based on the Object and Function Code
   * For the Employee who's ssn is provided.
   *
   * @param hrRecnum      employee's record number in HR
   * @param countPesitpos number of times this recnum has records
   *************************************************************************/
  private void updatePesitposRecSalaryByObjFunc (int hrRecnum, int countPesitpos, ResultSet myResults)
  {
    // Sums the staged salaries per key, where a key is a fund code plus a salary type, over all
    // pepToPamEOY rows for this SSN, object and function. Each sum is then split evenly over
    // countPesitpos site positions, with the division remainder added to one of them.
    HashMap pepSalFundTypeHMP = new HashMap ();
    ResultSet rs = null;
    String hmpKey = "";
    String func = pePersonnelFunctions.getValue (myResults, "pepfunc");
    String obj = pePersonnelFunctions.getValue (myResults, "pepobj");
    String pepSSN = pePersonnelFunctions.getValue (myResults, "pepssn");

    //-- find fund and salary type codes with respective salary amounts and store them in the hashmap
    try
    {
      // The staged rows are selected by SSN, object and function without school year. The work
      // table holds a single import because it is truncated before and after each run.
      getPeptopameoyForSsnObjFunc.setString (1, pepSSN);
      getPeptopameoyForSsnObjFunc.setString (2, obj);
      getPeptopameoyForSsnObjFunc.setString (3, func);
      rs = getPeptopameoyForSsnObjFunc.executeQuery ();

      if (rs.first ()) {
        rs.beforeFirst ();
        while (rs.next ()) {
          // Slots 1 to 5 of each staged row are read, and a slot with a blank fund is skipped.
          // With fund 10 and type 1 the key is 101, so rows of 30000 and 12000 under that key sum
          // to 42000. An unparsable salary returns -1 and adds 0.
          for (int i = 1; i < 6; i ++) {
            if (! pePersonnelFunctions.getValue (rs, "pepfund" + i).equals ("")) {

              hmpKey = pePersonnelFunctions.getValue (rs, "pepfund" + i) + pePersonnelFunctions.getValue (rs, "pepsaltype" + i);
              int hmpSal = 0;

              if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                hmpSal = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
              }
              int salary = pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "pepsal" + i));
              pepSalFundTypeHMP.put (hmpKey, new int[] {hmpSal +  (salary == -1 ? 0 : salary)});
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while reading summary of PEP info " +
                          "for SSN: '" + pepSSN + "', Object-Function Code: '" +
                          obj + func + "' for update, " +
                          "in updatePesitposRecSalaryByObjFunc() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while reading summary of PEP info " +
                                     "for SSN: '" + pepSSN + "', Object-Function Code: '" + obj + func + "' for update!",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
      return;
    }

    Set keys0 = pepSalFundTypeHMP.keySet();
    Iterator it0 = keys0.iterator();
    hmpKey = "";

    // pesitpos has five salary slots, so more than five distinct keys cannot be written. The pair
    // is reported and its positions are left unchanged.
    if (keys0.size () > 5) {
      System.out.println ("An error occurred, there are too many " +
                          "Fund Account Code / Salary Type Code Combinations for automatic update " +
                          "of contracts for Employee SSN: '" + pepSSN +
                          "', Object-Function Code: '" + obj + func +
                          "', in updatePesitposRecSalaryByObjFunc() " +
                          "in peUpdatePEPEOYSalaryOnly!");
      JOptionPane.showMessageDialog (null,
                                     "An error occurred, there are too many " +
                                     "Fund Account Code / Salary Type Code Combinations for automatic update " +
                                     "of contracts for Employee SSN: '" + pepSSN + "', Object-Function Code: '" + obj + func + "'",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
      return;
    }

    int sal1 = 0, sal2 = 0, sal3 = 0, sal4 = 0, sal5 = 0;
    int sal1PlusRem = 0, sal2PlusRem = 0, sal3PlusRem = 0, sal4PlusRem = 0, sal5PlusRem = 0;
    String fund1 = "", fund2 = "", fund3 = "", fund4 = "", fund5 = "";
    String saltype1 = "", saltype2 = "", saltype3 = "", saltype4 = "", saltype5 = "";
    // Keys fill slots 1 to 5 in HashMap iteration order, which is unspecified and unrelated to
    // file order. The fund is the first two key characters and the type is the rest. With 4
    // positions and 42001, each row gets 10500 and sal1PlusRem is 10501. With a count of 0, the
    // full sum stays in sal1 and sal1PlusRem stays 0.
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal1 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund1 = hmpKey.substring (0, 2);
      saltype1 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
        sal1 = sal1/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal2 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund2 = hmpKey.substring (0, 2);
      saltype2 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
        sal2 = sal2/countPesitpos;
      }
    }

    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal3 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund3 = hmpKey.substring (0, 2);
      saltype3 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
        sal3 = sal3/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal4 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund4 = hmpKey.substring (0, 2);
      saltype4 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
        sal4 = sal4/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal5 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund5 = hmpKey.substring (0, 2);
      saltype5 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
        sal5 = sal5/countPesitpos;
      }
    }

    //-- then update Site Position records for this employee if site position is available.
    try {
      // Every matching position gets the even share. The statement leaves out object 123 rows and
      // rows whose existing salary codes include 4 or 5.
      updateAllPesitposSalaryObjFunc.setInt (1, sal1);
      updateAllPesitposSalaryObjFunc.setString (2, fund1);
      updateAllPesitposSalaryObjFunc.setString (3, saltype1);
      updateAllPesitposSalaryObjFunc.setInt (4, sal2);
      updateAllPesitposSalaryObjFunc.setString (5, fund2);
      updateAllPesitposSalaryObjFunc.setString (6, saltype2);
      updateAllPesitposSalaryObjFunc.setInt (7, sal3);
      updateAllPesitposSalaryObjFunc.setString (8, fund3);
      updateAllPesitposSalaryObjFunc.setString (9, saltype3);
      updateAllPesitposSalaryObjFunc.setInt (10, sal4);
      updateAllPesitposSalaryObjFunc.setString (11, fund4);
      updateAllPesitposSalaryObjFunc.setString (12, saltype4);
      updateAllPesitposSalaryObjFunc.setInt (13, sal5);
      updateAllPesitposSalaryObjFunc.setString (14, fund5);
      updateAllPesitposSalaryObjFunc.setString (15, saltype5);
      updateAllPesitposSalaryObjFunc.setInt (16, hrRecnum);
      updateAllPesitposSalaryObjFunc.setString (17, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
      updateAllPesitposSalaryObjFunc.setString (18, obj);
      updateAllPesitposSalaryObjFunc.setString (19, func);

      updateAllPesitposSalaryObjFunc.executeUpdate();

      //-- give extra salary amounts to the first Site Position record for this Object-Function Code if there's any.
      if (sal1 != sal1PlusRem ||
          sal2 != sal2PlusRem ||
          sal3 != sal3PlusRem ||
          sal4 != sal4PlusRem ||
          sal5 != sal5PlusRem)
      {
        // A remainder in any slot, or a count of 0 that left the plus-remainder at 0, leads here.
        // The first row the query returns, which has no ORDER BY, then gets the share plus
        // remainder in every slot.
        getPesitposForSsnObjFunc.setInt (1, hrRecnum);
        getPesitposForSsnObjFunc.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
        getPesitposForSsnObjFunc.setString (3, obj);
        getPesitposForSsnObjFunc.setString (4, func);
        rs = getPesitposForSsnObjFunc.executeQuery ();
        if (rs.first ())
        {
          updateOnePesitposSalary.setInt (1, sal1PlusRem);
          updateOnePesitposSalary.setString (2, fund1);
          updateOnePesitposSalary.setString (3, saltype1);
          updateOnePesitposSalary.setInt (4, sal2PlusRem);
          updateOnePesitposSalary.setString (5, fund2);
          updateOnePesitposSalary.setString (6, saltype2);
          updateOnePesitposSalary.setInt (7, sal3PlusRem);
          updateOnePesitposSalary.setString (8, fund3);
          updateOnePesitposSalary.setString (9, saltype3);
          updateOnePesitposSalary.setInt (10, sal4PlusRem);
          updateOnePesitposSalary.setString (11, fund4);
          updateOnePesitposSalary.setString (12, saltype4);
          updateOnePesitposSalary.setInt (13, sal5PlusRem);
          updateOnePesitposSalary.setString (14, fund5);
          updateOnePesitposSalary.setString (15, saltype5);
          updateOnePesitposSalary.setString (16, pePersonnelFunctions.getValue (rs, "recnum"));

          updateOnePesitposSalary.executeUpdate();
        }
      }

      // One result row per SSN and object/function pair, with the pair in the Obj/Func column. It
      // is added whether or not the update matched any rows.
      Vector colsV = new Vector (1, 1);
      colsV.add ((lastname + " " + gensuffix).trim ());
      colsV.add (firstname);
      colsV.add (middlename);
      colsV.add (pepSSN);
      colsV.add ("");
      colsV.add (obj + func);
      colsV.add ("Employee contract salary information updated in HR!");
      dataV.add (colsV);


    }
    catch (Exception ex)
    {

      System.out.println ("An error occurred while updating all " +
                          "Site Position Records for SSN: '" + pepSSN +
                          "', Object-Function Code: '" +
                          obj + func + "', " +
                          "in updatePesitposRecSalaryByObjFunc() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while updating all " +
                                     "Site Position Records for SSN: '" + pepSSN +
                                     "', Object-Function Code: '" +
                                     obj + func + "'",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /************************************************************************
   * Counts the number of times an employee's records appears in the Site Position
   * table.
   *
   * @param hrRecnum    employee's record number in HR
   ***********************************************************************/
  private int countPesitposRecAll (int hrRecnum, ResultSet myResults)
  {
    // Counts all of the employee's pesitpos rows for the year except object 123.
    // updatePesitposRecSalaryAll divides the non-type-3 sums by this count.
    int count = 0;
    ResultSet rs = null;
    String pepSSN = pePersonnelFunctions.getValue (myResults, "pepssn");
    try
    {
      countPesitposAll.setInt (1, hrRecnum);
      countPesitposAll.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
      // executeQuery count
      rs = countPesitposAll.executeQuery ();
      if (rs.first ())
      {
        count = pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "count"));
      }
    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while counting " +
                          "Site Position Records in HR for Employee SSN: '" + pepSSN + "', in countPesitposRecAll() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace ();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while counting " +
                                     "Site Position Records in HR for Employee SSN: '" + pepSSN + "'.",
                                     "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    pePersonnelFunctions.closeResultSet(rs);
    return (count == -1 ? 0 : count);
  }

  /**************************************************************************
   * Updates all the Site Position Records for this employee.
   *
   * @param hrRecnum      employee's record number in HR
   * @param countPesitpos number of times this recnum has records
   *************************************************************************/
  private void updatePesitposRecSalaryAll (int hrRecnum, int countPesitpos, ResultSet myResults)
  {
    // Works like the object/function version but over every staged row of the SSN. Salary type 3
    // amounts go into a separate map: they are written only to positions whose function lies
    // strictly between 1300 and 1400, and they are split by the count of those positions.
    HashMap pepSalFundTypeHMP = new HashMap ();
    HashMap pepSalFundTypeSalType3HMP = new HashMap ();
    ResultSet rs = null;
    String hmpKey = "";
    String pepSSN = pePersonnelFunctions.getValue (myResults, "pepssn");

    //-- find fund and salary type codes with respective salary amounts and store them in the hashmap
    try
    {

      getPeptopameoyForSsn.setString (1, pepSSN);
      rs = getPeptopameoyForSsn.executeQuery ();
      if (rs.first ()) {
        rs.beforeFirst ();
        while (rs.next ()) {
          for (int i = 1; i < 6; i ++) {
            if (! pePersonnelFunctions.getValue (rs, "pepfund" + i).equals ("")) {
              hmpKey = pePersonnelFunctions.getValue (rs, "pepfund" + i) + pePersonnelFunctions.getValue (rs, "pepsaltype" + i);
              int salary = pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "pepsal" + i));

              // The type is compared as raw text, so only exactly 3 goes to the separate map.
              if (pePersonnelFunctions.getValue (rs, "pepsaltype" + i).equals ("3")) {
                int hmpSal = 0;
                if (pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
                  hmpSal = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
                }
                pepSalFundTypeSalType3HMP.put (hmpKey, new int [] {hmpSal + (salary == -1 ? 0 : salary)});
              }
              else {
                int hmpSal = 0;
                if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                  hmpSal = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
                }
                pepSalFundTypeHMP.put (hmpKey, new int[] {hmpSal +  (salary == -1 ? 0 : salary)});
              }
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while reading summary of PEP info " +
                          "for SSN: '" + pepSSN + "' for update, " +
                          "in updatePesitposRecSalaryAll() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while reading summary of PEP info " +
                                     "for SSN: '" + pepSSN + "' for update",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
      return;
    }

    Set keys0 = pepSalFundTypeHMP.keySet();  // get the Key set
    Iterator it0 = keys0.iterator();
    Set keys3 = pepSalFundTypeSalType3HMP.keySet();
    Iterator it3 = keys3.iterator();
    hmpKey = "";

    // Both maps share the five pesitpos slots, so their key counts are added together before the
    // limit check.
    if (keys0.size () + keys3.size () > 5) {
      System.out.println ("An error occurred, there are too many " +
                          "Fund Account Code / Salary Type Code Combinations for automatic update " +
                          "of contracts for Employee SSN: '" + pepSSN + "', " +
                          "in updatePesitposRecSalaryAll() in peUpdatePEPEOYSalaryOnly!");
      JOptionPane.showMessageDialog (null,
                                     "An error occurred, there are too many " +
                                     "Fund Account Code / Salary Type Code Combinations for automatic update " +
                                     "of contracts for Employee SSN: '" + pepSSN + "'",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
      return;
    }

    int sal1 = 0, sal2 = 0, sal3 = 0, sal4 = 0, sal5 = 0;
    int sal1PlusRem = 0, sal2PlusRem = 0, sal3PlusRem = 0, sal4PlusRem = 0, sal5PlusRem = 0;
    String fund1 = "", fund2 = "", fund3 = "", fund4 = "", fund5 = "";
    String saltype1 = "", saltype2 = "", saltype3 = "", saltype4 = "", saltype5 = "";
    // Non-type-3 keys fill slots first and are split over all positions. Type 3 keys can only take
    // slots whose share is still 0.
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal1 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund1 = hmpKey.substring (0, 2);
      saltype1 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
        sal1 = sal1/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal2 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund2 = hmpKey.substring (0, 2);
      saltype2 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
        sal2 = sal2/countPesitpos;
      }
    }

    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal3 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund3 = hmpKey.substring (0, 2);
      saltype3 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
        sal3 = sal3/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal4 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund4 = hmpKey.substring (0, 2);
      saltype4 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
        sal4 = sal4/countPesitpos;
      }
    }
    if (it0.hasNext ()) {
      hmpKey = it0.next ().toString ();
      sal5 = ((int[])pepSalFundTypeHMP.get (hmpKey)) [0];
      fund5 = hmpKey.substring (0, 2);
      saltype5 = hmpKey.substring (2);
      if (countPesitpos > 0){
        sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
        sal5 = sal5/countPesitpos;
      }
    }

    //-- then update Site Position records for this employee if site position is available.
    try
    {
      // With no type 3 amounts, one statement writes the even shares to every qualifying position.
      // Here the salaries are bound as text.
      if (keys3.size () == 0) {
        updateAllPesitposSalary.setString (1, sal1 + "");
        updateAllPesitposSalary.setString (2, fund1);
        updateAllPesitposSalary.setString (3, saltype1);
        updateAllPesitposSalary.setString (4, sal2 + "");
        updateAllPesitposSalary.setString (5, fund2);
        updateAllPesitposSalary.setString (6, saltype2);
        updateAllPesitposSalary.setString (7, sal3 + "");
        updateAllPesitposSalary.setString (8, fund3);
        updateAllPesitposSalary.setString (9, saltype3);
        updateAllPesitposSalary.setString (10, sal4 + "");
        updateAllPesitposSalary.setString (11, fund4);
        updateAllPesitposSalary.setString (12, saltype4);
        updateAllPesitposSalary.setString (13, sal5 + "");
        updateAllPesitposSalary.setString (14, fund5);
        updateAllPesitposSalary.setString (15, saltype5);
        updateAllPesitposSalary.setInt (16, hrRecnum);
        updateAllPesitposSalary.setString (17, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
        updateAllPesitposSalary.executeUpdate();

        //-- give extra salary amounts to first site position if there's any and save that employee salary information.
        if (sal1 != sal1PlusRem ||
            sal2 != sal2PlusRem ||
            sal3 != sal3PlusRem ||
            sal4 != sal4PlusRem ||
            sal5 != sal5PlusRem)
        {
          // Remainder handling works as in the object/function version, using the first row among
          // all of the employee's positions for the year.
          getPesitposForSsn.setInt (1, hrRecnum);
          getPesitposForSsn.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
          rs = getPesitposForSsn.executeQuery ();
          if (rs.first ())
          {
            updateOnePesitposSalary.setString (1, sal1PlusRem + "");
            updateOnePesitposSalary.setString (2, fund1);
            updateOnePesitposSalary.setString (3, saltype1);
            updateOnePesitposSalary.setString (4, sal2PlusRem + "");
            updateOnePesitposSalary.setString (5, fund2);
            updateOnePesitposSalary.setString (6, saltype2);
            updateOnePesitposSalary.setString (7, sal3PlusRem + "");
            updateOnePesitposSalary.setString (8, fund3);
            updateOnePesitposSalary.setString (9, saltype3);
            updateOnePesitposSalary.setString (10, sal4PlusRem + "");
            updateOnePesitposSalary.setString (11, fund4);
            updateOnePesitposSalary.setString (12, saltype4);
            updateOnePesitposSalary.setString (13, sal5PlusRem + "");
            updateOnePesitposSalary.setString (14, fund5);
            updateOnePesitposSalary.setString (15, saltype5);
            updateOnePesitposSalary.setString (16, pePersonnelFunctions.getValue (rs, "recnum"));
            updateOnePesitposSalary.executeUpdate();
          }
        }

        Vector colsV = new Vector (1, 1);
        colsV.add ((lastname + " " + gensuffix).trim ());
        colsV.add (firstname);
        colsV.add (middlename);
        colsV.add (pepSSN);
        colsV.add ("");
        colsV.add ("");
        colsV.add ("All employee contracts updated in HR");
        dataV.add (colsV);
      }
      else {
        // With type 3 amounts present, countPesitpos is replaced by the count of positions whose
        // function lies between 1300 and 1400, compared as text in SQL. This count is used only
        // for the type 3 split below; the non-type-3 shares were already divided by the full
        // count.
        countPesitpos1300.setInt (1, hrRecnum);
        countPesitpos1300.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
        rs = countPesitpos1300.executeQuery ();
        if (rs.first ())
        {
          countPesitpos = pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "count"));
        }

        // A type 3 key fills the next slot whose share is still 0. With one non-type-3 key in slot
        // 1, the first type 3 key goes to slot 2 and its sum is divided by the count of positions
        // in the 1300 range.
        if (sal1 == 0 && it3.hasNext ()) {
          hmpKey = it3.next ().toString ();
          sal1 = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
          fund1 = hmpKey.substring (0, 2);
          saltype1 = hmpKey.substring (2);
          if (countPesitpos > 0){
            sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
            sal1 = sal1/countPesitpos;
          }
        }
        if (sal2 == 0 && it3.hasNext ()) {
          hmpKey = it3.next ().toString ();
          sal2 = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
          fund2 = hmpKey.substring (0, 2);
          saltype2 = hmpKey.substring (2);
          if (countPesitpos > 0){
            sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
            sal2 = sal2/countPesitpos;
          }
        }

        if (sal3 == 0 && it3.hasNext ()) {
          hmpKey = it3.next ().toString ();
          sal3 = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
          fund3 = hmpKey.substring (0, 2);
          saltype3 = hmpKey.substring (2);
          if (countPesitpos > 0){
            sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
            sal3 = sal3/countPesitpos;
          }
        }
        if (sal4 == 0 && it3.hasNext ()) {
          hmpKey = it3.next ().toString ();
          sal4 = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
          fund4 = hmpKey.substring (0, 2);
          saltype4 = hmpKey.substring (2);
          if (countPesitpos > 0){
            sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
            sal4 = sal4/countPesitpos;
          }
        }
        if (sal5 == 0 && it3.hasNext ()) {
          hmpKey = it3.next ().toString ();
          sal5 = ((int[])pepSalFundTypeSalType3HMP.get (hmpKey)) [0];
          fund5 = hmpKey.substring (0, 2);
          saltype5 = hmpKey.substring (2);
          if (countPesitpos > 0){
            sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
            sal5 = sal5/countPesitpos;
          }
        }

        // getPesitposForSsn returns every site position row. Each returned row is
        // updated on its own by recnum, and this path does not apply the salary code 4 and 5
        // exclusion.
        getPesitposForSsn.setInt (1, hrRecnum);
        getPesitposForSsn.setString (2, pePersonnelFunctions.getValue (myResults, "pepschoolyr"));
        rs = getPesitposForSsn.executeQuery ();
        // Each row gets its own update by recnum. Rows in the function range get every slot, and
        // the first such row takes the plus-remainder amounts. Other rows get the non-type-3
        // slots, while type 3 slots are set to 0 with an empty fund and code. Example: three
        // positions, one in range, slot 1 summing 30001 and type 3 slot 2 of 5000; the range row
        // gets 10001 and 5000, the others 10000 and a blank slot 2.
        if (rs.first ())
        {
          rs.beforeFirst ();
          boolean first1300 = true;
          while (rs.next ()) {
            // Here the function is compared as a number through parseInteger, while the counting
            // query compares it as text.
            if (pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "func")) > 1300 && pePersonnelFunctions.parseInteger (pePersonnelFunctions.getValue (rs, "func")) < 1400) {
              if (first1300) {
                updateOnePesitposSalary.setString (1, sal1PlusRem + "");
                updateOnePesitposSalary.setString (4, sal2PlusRem + "");
                updateOnePesitposSalary.setString (7, sal3PlusRem + "");
                updateOnePesitposSalary.setString (10, sal4PlusRem + "");
                updateOnePesitposSalary.setString (13, sal5PlusRem + "");
                first1300 = false;
              }
              else {
                updateOnePesitposSalary.setString (1, sal1 + "");
                updateOnePesitposSalary.setString (4, sal2 + "");
                updateOnePesitposSalary.setString (7, sal3 + "");
                updateOnePesitposSalary.setString (10, sal4 + "");
                updateOnePesitposSalary.setString (13, sal5 + "");
              }
              updateOnePesitposSalary.setString (2, fund1);
              updateOnePesitposSalary.setString (3, saltype1);
              updateOnePesitposSalary.setString (5, fund2);
              updateOnePesitposSalary.setString (6, saltype2);
              updateOnePesitposSalary.setString (8, fund3);
              updateOnePesitposSalary.setString (9, saltype3);
              updateOnePesitposSalary.setString (11, fund4);
              updateOnePesitposSalary.setString (12, saltype4);
              updateOnePesitposSalary.setString (14, fund5);
              updateOnePesitposSalary.setString (15, saltype5);
              updateOnePesitposSalary.setString (16, pePersonnelFunctions.getValue (rs, "recnum"));
            }
            else {
              if (saltype1.equals ("3")) {
                updateOnePesitposSalary.setString (1, "0");
                updateOnePesitposSalary.setString (2, "");
                updateOnePesitposSalary.setString (3, "");
              }
              else {
                updateOnePesitposSalary.setString (1, sal1 + "");
                updateOnePesitposSalary.setString (2, fund1);
                updateOnePesitposSalary.setString (3, saltype1);
              }
              if (saltype2.equals ("3")) {
                updateOnePesitposSalary.setString (4, "0");
                updateOnePesitposSalary.setString (5, "");
                updateOnePesitposSalary.setString (6, "");
              }
              else {
                updateOnePesitposSalary.setString (4, sal2 + "");
                updateOnePesitposSalary.setString (5, fund2);
                updateOnePesitposSalary.setString (6, saltype2);
              }
              if (saltype3.equals ("3")) {
                updateOnePesitposSalary.setString (7, "0");
                updateOnePesitposSalary.setString (8, "");
                updateOnePesitposSalary.setString (9, "");
              }
              else {
                updateOnePesitposSalary.setString (7, sal3 + "");
                updateOnePesitposSalary.setString (8, fund3);
                updateOnePesitposSalary.setString (9, saltype3);
              }
              if (saltype4.equals ("3")) {
                updateOnePesitposSalary.setString (10, "0");
                updateOnePesitposSalary.setString (11, "");
                updateOnePesitposSalary.setString (12, "");
              }
              else {
                updateOnePesitposSalary.setString (10, sal4 + "");
                updateOnePesitposSalary.setString (11, fund4);
                updateOnePesitposSalary.setString (12, saltype4);
              }
              if (saltype5.equals ("3")) {
                updateOnePesitposSalary.setString (13, "0");
                updateOnePesitposSalary.setString (14, "");
                updateOnePesitposSalary.setString (15, "");
              }
              else {
                updateOnePesitposSalary.setString (13, sal5 + "");
                updateOnePesitposSalary.setString (14, fund5);
                updateOnePesitposSalary.setString (15, saltype5);
              }
              updateOnePesitposSalary.setString (16, pePersonnelFunctions.getValue (rs, "recnum"));
            }
            updateOnePesitposSalary.executeUpdate();
          }

          // Added only when the employee has at least one position row for the year.
          Vector colsV = new Vector (1, 1);
          colsV.add ((lastname + " " + gensuffix).trim ());
          colsV.add (firstname);
          colsV.add (middlename);
          colsV.add (pepSSN);
          colsV.add ("");
          colsV.add ("");
          colsV.add ("All employee contracts updated in HR");
          dataV.add (colsV);
        }
      }

    }
    catch (Exception ex)
    {
      System.out.println ("An error occurred while updating ALL " +
                          "Site Position Records for SSN: '" + pepSSN +
                          "', in updatePesitposRecSalaryAll() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog (null,
                                     "An error occurred while updating ALL " +
                                     "Site Position Records for SSN: '" + pepSSN + "'.",
                                     "ERROR",
                                     JOptionPane.ERROR_MESSAGE);
      dm.toFront ();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**********************************************************************
   * Creates all the needed PreparedStatements.
   *
   * @return boolean    true no error found, false otherwise
   ********************************************************************/
  private boolean createPreparedStatements ()
  {

    // The count followed by the truncate is the probe for the work table. If either fails, the
    // code creates the table and an index on pepssn, pepobj and pepfunc. The mixed-case and
    // lower-case table names are the same unquoted SQL identifier.
    try {
      dlink.execute("select count(*) from pepToPamEOY", true);
      dlink.execute("truncate table pepToPamEOY", true);
    }
    catch (Exception ex) {
      System.out.println("Creating Temporary Table: peToPamEOY, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      // Column sizes follow the PEP200 field widths: a 9-character SSN, 4-character year,
      // 6-character site, 3-character object and 4-character function, six-digit amounts,
      // 2-character funds, and 1-character types and flag.
      String SQL = "CREATE table pepToPamEOY (pepssn char(9), pepschoolyr char(4), " +
                   "pepsite char(6), pepbegin date, pepend date, pepobj char(3), " +
                   "pepfunc char(4), pepminutes numeric(6, 0), " +
                   "pepsal1 numeric(6, 0), pepfund1 char(2), pepsaltype1 char(1), " +
                   "pepsal2 numeric(6, 0), pepfund2 char(2), pepsaltype2 char(1), " +
                   "pepsal3 numeric(6, 0), pepfund3 char(2), pepsaltype3 char(1), " +
                   "pepsal4 numeric(6, 0), pepfund4 char(2), pepsaltype4 char(1), " +
                   "pepsal5 numeric(6, 0), pepfund5 char(2), pepsaltype5 char(1), " +
                   "pepsiteflag char(1)); " +
                   "create index pepToPamEOY_index on pepToPamEOY (pepssn, pepobj, pepfunc)";
      try {
        dlink.execute(SQL, true);
      }
      catch (Exception ex2) {
        System.out.println("An error occurred while creating Temporary Table: peToPamEOY, " +
                           "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
        ex2.printStackTrace();
        JOptionPane.showMessageDialog(null,
                                      "An error occurred while creating Temporary Table: peToPamEOY!",
                                      "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }

    // Each try block prepares the SQL built just before it, then assigns the text for the next
    // statement. The order of the blocks therefore decides which query each field gets, and moving
    // one block shifts every later statement. A failure returns false at once and leaves the later
    // fields null.
    String SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123'";
    try {
      countPesitposAll = dlink.prepareStatement (SQL, true);
      SQL = "select count(*) from pesitpos " +
            "where ref = ? and schoolyr = ? and obj = ? and obj != '123' " +
            "and func = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: countPesitposAll, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: countPesitposAll!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      countPesitposForObjfunc = dlink.prepareStatement (SQL, true);
      // Function bounds are compared as text in this count.
      SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123' and func > '1300' and func < '1400'";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating " +
                         "PreparedStatement: countPesitposForObjfunc, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: countPesitposForObjfunc!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      countPesitpos1300 = dlink.prepareStatement (SQL, true);
      SQL = "select * from peptopameoy where pepssn = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating " +
                         "PreparedStatement: countPesitpos1300, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: countPesitpos1300!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPeptopameoyForSsn = dlink.prepareStatement (SQL, true);
      SQL = "select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating " +
                         "PreparedStatement: getPeptopameoyForSsn, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPeptopameoyForSsn!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPeptopameoyForSsnObjFunc = dlink.prepareStatement (SQL, true);
      // getRecnumFromHR reads only recnum and the four name columns from this row.
      SQL =
      "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, " +
      "peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex, " +
      "pecerttype, pecertno, pecertsuffix, pecertexcept, pecertarea, pecertissue, " +
      "pecertvalid, pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, " +
      "pehqarea4, pehqhow4, pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, " +
      "pehqhow7, pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, " +
      "pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, " +
      "pehqarea14, pehqhow14, pejobclass " +
      "from personalinfo where pessn = ? and pedistrict=? ";

    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating " +
                         "PreparedStatement: getPeptopameoyForSsnObjFunc, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPersonalinfo = dlink.prepareStatement (SQL, true);
      // getPesitposForSsn returns every site position row of the employee, except object 123.
      SQL = "select obj, func, recnum from pesitpos where ref = ? and schoolyr = ? and obj != '123'";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: getPersonalinfo, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPersonalinfo!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPesitposForSsn = dlink.prepareStatement (SQL, true);
      SQL = "select * from pesitpos " +
            "where ref = ? and schoolyr = ? and obj = ? and obj != '123' " +
            "and func = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsn, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPesitposForSsn!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPesitposForSsnObjFunc = dlink.prepareStatement (SQL, true);
      SQL = "select * from pesitpos " +
            "where ref = ? and schoolyr = ? and site = ? and obj = ? " +
            "and obj != '123' " +
            "and func = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPesitposForSsnSiteObjFuncBeginEnd = dlink.prepareStatement (SQL, true);
      // Selects pestaff by personal record and year; updatePestaffRec reads totalsalary from it.
      SQL = "select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute from pestaff " +
            "where personalrec = ? and schoolyr = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: " +
                         "getPesitposForSsnSiteObjFuncBeginEnd, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: " +
                                    "getPesitposForSsnSiteObjFuncBeginEnd!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      getPestaff = dlink.prepareStatement (SQL, true);
      // Twenty-four placeholders, bound in this order by insertIntoPeptopameoy.
      SQL =  "INSERT into peptopameoy (pepssn, pepschoolyr, pepsite, pepbegin, " +
             "pepend, pepobj, pepfunc, pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, " +
             "pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, " +
             "pepsaltype4, pepsal5, pepfund5, pepsaltype5, pepsiteflag) " +
             "VALUES (?, ?, ?, to_date(?,'MMddyyyy'), " +
             "to_date(?,'MMddyyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
             "?, ?, ?, ?, ?, ?)";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: getPestaff, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: getPestaff!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      insertIntoPeptopameoy = dlink.prepareStatement (SQL, true);
      // Seventeen placeholders: fifteen slot values, then the record number and the year.
      // Positions with object 123, or with any existing salary code 4 or 5, are not touched.
      SQL = "update pesitpos set salary1 = ?, fund1 = ?, salarycode1 = ?, " +
            "salary2 = ?, fund2 = ?, salarycode2 = ?, " +
            "salary3 = ?, fund3 = ?, salarycode3 = ?, " +
            "salary4 = ?, fund4 = ?, salarycode4 = ?, " +
            "salary5 = ?, fund5 = ?, salarycode5 = ? " +
            "where ref = ? " +
            "and schoolyr = ? " +
            "and obj != '123' " +
            "and (salarycode1 is null or not salarycode1 in ('4','5')) " +
            "and (salarycode2 is null or not salarycode2 in ('4','5')) " +
            "and (salarycode3 is null or not salarycode3 in ('4','5')) " +
            "and (salarycode4 is null or not salarycode4 in ('4','5')) " +
            "and (salarycode5 is null or not salarycode5 in ('4','5'))";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: insertIntoPeptopameoy, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: insertIntoPeptopameoy!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      updateAllPesitposSalary = dlink.prepareStatement (SQL, true);
      // Same as the previous update with object and function added, for nineteen placeholders.
      SQL = "update pesitpos set salary1 = ?, fund1 = ?, salarycode1 = ?, " +
                        "salary2 = ?, fund2 = ?, salarycode2 = ?, " +
                        "salary3 = ?, fund3 = ?, salarycode3 = ?, " +
                        "salary4 = ?, fund4 = ?, salarycode4 = ?, " +
                        "salary5 = ?, fund5 = ?,  salarycode5 = ? " +
                        "where ref = ? " +
                        "and schoolyr = ? " +
                        "and obj = ? " +
                        "and func = ? " +
                        "and obj != '123' " +
                        "and (salarycode1 is null or not salarycode1 in ('4', '5')) " +
                        "and (salarycode2 is null or not salarycode2 in ('4', '5')) " +
                        "and (salarycode3 is null or not salarycode3 in ('4', '5')) " +
                        "and ( salarycode4 is null or not salarycode4 in ('4', '5')) " +
                        "and (salarycode5 is null or not salarycode5 in ('4', '5'))";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalary, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: updateAllPesitposSalary!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      updateAllPesitposSalaryObjFunc = dlink.prepareStatement (SQL, true);
      // Updates one position by recnum. It is used for the remainder rows and for the per-row type
      // 3 path.
      SQL = "update pesitpos set salary1 = ?, fund1 = ?, salarycode1 = ?, " +
            "salary2 = ?, fund2 = ?, salarycode2 = ?, " +
            "salary3 = ?, fund3 = ?, salarycode3 = ?, " +
            "salary4 = ?, fund4 = ?, salarycode4 = ?, " +
            "salary5 = ?, fund5 = ?, salarycode5 = ? " +
            "where recnum = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      updateOnePesitposSalary = dlink.prepareStatement (SQL, true);
      // Writes the pestaff total salary for one person and year.
      SQL = "UPDATE pestaff set totalsalary = ? where personalrec = ? and schoolyr = ?";
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: updateOnePesitposSalary, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: updateOnePesitposSalary!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    try {
      updatePestaff = dlink.prepareStatement (SQL, true);
      return true;
     }
    catch (Exception ex) {
      System.out.println("An error occurred while creating PreparedStatement: updatePestaff, " +
                         "in createPreparedStatements() in peUpdatePEPEOYSalaryOnly!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    "An error occurred while creating PreparedStatement: updatePestaff!",
                                    "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /**********************************************************
   * Closes out the buffered writer and all vectors.
   *********************************************************/
  private void closeAction ()
  {
    // Flushing and closing the writer puts the buffered audit lines on disk. After this method has
    // closed the statements and set fields such as colNames and tablePanel to null, nothing else
    // in this frame may run; both callers dispose right after.
    if (bw != null)
    {
      try {
        bw.flush ();
        bw.close ();
      }
      catch (Exception ex) {
        System.out.println ("An error occurred while closing buffered writer in closeAction() in peUpdatePEPEOYSalaryOnly!");
        ex.printStackTrace ();
      }
    }

    pePersonnelFunctions.closePreparedStatement(countPesitposAll);
    pePersonnelFunctions.closePreparedStatement(countPesitposForObjfunc);
    pePersonnelFunctions.closePreparedStatement(countPesitpos1300);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsn);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPersonalinfo);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsn);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(insertIntoPeptopameoy);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalaryObjFunc);
    pePersonnelFunctions.closePreparedStatement(updateOnePesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updatePestaff);

    if (tablePanel != null) tablePanel.removeAll();
    if (recInfoPanel != null) recInfoPanel.removeAll();
    if (buttonPanel != null) buttonPanel.removeAll();
    if (dataTable != null) dataTable.removeAll();
    if (myErrorDialog != null) { myErrorDialog = null; }
    if (tableScroll != null) tableScroll.removeAll();
    if (qt != null) { qt = null; }
    // The data vectors are emptied before their references are released.
    if (ssnAddedToHRV != null) ssnAddedToHRV.removeAllElements();
    if (dataV != null) dataV.removeAllElements();
    if (errorV != null) errorV.removeAllElements();

    tablePanel = null;
    recInfoPanel = null;
    buttonPanel = null;
    tableScroll = null;
    hideColBTN = null;
    dataTableModel = null;
    setup_obj = null;
    PEPFile= null;
    schoolYr= null;
    firstname = null;
    gensuffix = null;
    lastname = null;
    middlename = null;
    colNames = null;
    colsArray = null;

    coStmt = null;
  }

  /*************************************************
   * This is a dialog that displays the messages from the imported
   * PEP file.
   ************************************************/
  private class MessagesDialog extends JDialog
  {
    /**
     * Visibility flag per error table column, indexed like errorColNames.
     */
    private boolean[] msgcolumnsVisible = new boolean [errorColNames.size ()];

    private JMenu errorcolumnsMenu;
    private JScrollPane errorTableSP;
    private JTable errorTable;
    private miscTableHide errorTableModel;

    public MessagesDialog ()
    {
      // The content goes into a new JFrame stored in the outer jframeMsgs field, not into this
      // dialog. The Errors button shows that frame and Quit hides it. Each Errors click builds a
      // new instance and frame from the current errorV.
      java.awt.Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
      jframeMsgs = new JFrame("Import End Of Year PEP File (Update Salary Only) Errors  " + getVersion ());
      jframeMsgs.setBounds(0, 0, screenSize.width, screenSize.height-30);

      JPanel tablePanel = new JPanel (new BorderLayout());
      tablePanel.setBackground (PamsColors.panelbg);
      JPanel recInfoPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
      recInfoPanel.setBackground (PamsColors.panelbg);
      // The heading shows the year and file path from the last OK press.
      recInfoPanel.add (new JLabel ("Year: ", JLabel.RIGHT));
      recInfoPanel.add (new JLabel (schoolYr));
      recInfoPanel.add (new JLabel ("PEP File: ", JLabel.RIGHT));
      recInfoPanel.add (new JLabel (PEPFile));

      tablePanel.add (recInfoPanel, BorderLayout.NORTH);

      // The array has one row per error and as many columns as errorColNames.
      Object[][] obj = objArray.fixVector (errorV, errorV.size (), errorColNames.size ());

      errorTableModel = new miscTableHide (obj, errorColNames);
      TableSorter errorTableSorter = new TableSorter (errorTableModel);
      errorTable = new JTable (errorTableSorter);
      errorTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
      errorTable.getTableHeader().setBackground(master.getDefaultColor(3));

      errorTableSorter.addMouseListenerToHeaderInTable (errorTable);

      errorTableSP = new JScrollPane (errorTable);
      tablePanel.add (errorTableSP, BorderLayout.CENTER);

      new ExcelAdapter (errorTable);

      // Calls the inner setColumnWidths, which sizes the error table; the outer method of the same
      // name sizes the main table.
      setColumnWidths ();

      JPanel buttonPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
      buttonPanel.setBackground (PamsColors.panelbg);

      UIButton printBTN = new UIButton ("Print");
      printBTN.setBackground (PamsColors.panelbg);
      printBTN.addActionListener (new ActionListener ()
      {
        public void actionPerformed (ActionEvent anEvent)
        {
          // Same print guard and heading layout as the main Print button, applied to the error
          // table.
          if (qt == null || ! qt.isAlive ())
          {
            if (errorTable.getRowCount () > 0)
            {
            	boolean printSelectedRows = true;
              	
          		int rowPrint[] = errorTable.getSelectedRows ();
          		if (rowPrint.length == 0)
          		  printSelectedRows = false;
            	
              String title = "Import End Of Year PEP File (Update Salary Only) Errors";
              String left1 = "Year: " + schoolYr;
              String left2 = "";
              String left3 = "PEP File: " + PEPFile;
              String right1 = "";
              String right2 = "";
              String right3 = "";
              String program = getVersion ();
              new miscPrintJasperReport (errorTable, 1,
                            title, " ", left2, left3, program, left1, right1, right2, right3, 
                            "", 8, 8);
            }
            else
            {
              JOptionPane.showMessageDialog (null,
                                             "No Records were found to print!",
                                             "No Records To Print",
                                             JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      });
      buttonPanel.add (printBTN);

      createErrorMenus (errorTable);
      buttonPanel.add (new ComboMenuBar (errorcolumnsMenu));

      UIButton quitBTN = new UIButton("Quit");
      quitBTN.setBackground (PamsColors.panelbg);
      quitBTN.addActionListener(new ActionListener () {
        public void actionPerformed (ActionEvent anEvent)
        {
          // Quit only hides this frame; the main window and its data stay as they are.
          jframeMsgs.setVisible(false);
        }
        });
      buttonPanel.add(quitBTN);

      tablePanel.add (buttonPanel, BorderLayout.SOUTH);
      jframeMsgs.getContentPane().add (tablePanel);

      jframeMsgs.setVisible(true);
     }

    /**************************************************************************
     * Sets the column widths for the error table.
     *************************************************************************/
    public void setColumnWidths ()
    {
      // Same width rules as the main table, except that the Error header gets 330 pixels.
      for (int i = 0; i < errorColNames.size(); i++) {
        DefaultTableCellRenderer r = new DefaultTableCellRenderer ();
        TableColumn col = errorTable.getColumnModel ().getColumn (i);
        col.setCellRenderer (r);

        if (col.getHeaderValue ().equals("Site") ||
                 col.getHeaderValue ().equals("Obj/Func")) {
          col.setPreferredWidth (60);
        }
        else if (col.getHeaderValue ().equals("SSN")) {
          col.setPreferredWidth (80);
        }
        else if (col.getHeaderValue ().equals ("Last Name") ||
                 col.getHeaderValue ().equals ("First Name") ||
                 col.getHeaderValue ().equals ("Middle Name")) {
          col.setPreferredWidth (150);
        }
        else if (col.getHeaderValue ().equals("Error")) {
          col.setPreferredWidth (330);
        }
      }
    }

    /******************************************************************************
     * Creates the menu which will indicate which columns are hidden
     * and which columns are showing.
     *****************************************************************************/
    public void createErrorMenus (JTable myTable)
    {
      // As in the main menu, the first entry is a plain text item and the checkboxes follow it.
      errorcolumnsMenu = new JMenu("     Hide Columns     ");
      errorcolumnsMenu.add("Hide Columns");

      for (int i = 0; i < errorColNames.size (); i ++) {
        errorcolumnsMenu.add(createErrorCheckboxMenuItem (errorColNames.get (i).toString(),
                                                          i, myTable));

      }
    }

    /********************************************************************
     * Creates the checkbox menu item for the error columns menu.
     *******************************************************************/
    private JCheckBox createErrorCheckboxMenuItem (String name, final int col, final JTable myTable)
    {
      // This listener uses the captured column index and checkbox directly, so no menu lookup is
      // needed. After the structure change it sizes the columns again, because the table rebuilds
      // them.
      msgcolumnsVisible[col] = true;

      final JCheckBox checkboxMenuItem = new JCheckBox(name);
      checkboxMenuItem.setSelected(true);
      checkboxMenuItem.addActionListener(new ActionListener() {
        public void actionPerformed (ActionEvent e) {
          try {
            msgcolumnsVisible[col] = checkboxMenuItem.isSelected();
            errorTableModel.updateColumnsVisible(msgcolumnsVisible);
            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
            setColumnWidths ();
          }
          catch (Exception eio) {
            System.out.println("An error occurred while hiding/unhiding an error column, " +
                               "in createErrorCheckboxMenuItem() in peUpdatePEPEOYSalaryOnly!");
            eio.printStackTrace();
          }
        }
      });

      return checkboxMenuItem;
    }
  }
}
