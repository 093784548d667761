/*
 * Builds a full-screen Swing window that lists the students of one course and grading period from
 * the stu0001 and schedprd tables, then prints that list or writes it to a comma-separated file.
 * The constructor checks access, then jbInit lays out the frame and a setup dialog and fills its
 * choosers from the database. Pressing OK in the setup dialog copies the choices into fields, and
 * create_sidVector queries the students into completeTableV. create_blank_table then rebuilds the
 * sortable table from that vector. The Create File and Print buttons read the rows back in the
 * table's sorted order, and the Show/Hide dialog keeps a per-column visibility array that the
 * table model and the column widths both follow.
 */
package pams.stumaster;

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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Holds the query choices, the result rows and the live table in instance fields, so each handler
 * works on whatever the last OK and the last table build left behind.
 */
public class stParScore extends JFrame
{
  private JPanel jPanel1 = new JPanel();
  private GregorianCalendar dateToday;
  private String dateYear, dateMonth, dateDay, dateCur;
  /**
   * completeTableV holds one Vector per student, with 13 strings in the same order as myHeaders,
   * or a single row of empty strings when the query found nothing.
   */
  private Vector myHeaders, blankValues, completeTableV;
  private JTable jTable1;
  private JButton cmdQuit = new JButton();
  private JButton cmdTerms = new JButton();
  private JButton cmdHelp = new JButton();
  private JButton cmdSetup = new JButton();
  private FlowLayout flowLayout1 = new FlowLayout();
  private JDialog setupBox = new JDialog();
  private JPanel jPanel2 = new JPanel();
  private JButton cmdOK = new JButton();
  private JButton cmdCancel = new JButton();
  private GridLayout gridLayout1 = new GridLayout();
  private JPanel jPanel3 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout1 = new BorderLayout();
  private Master master;
  private boolean hasKP;
  private String schoolNumberS,schoolDistrictS;
  /**
   * Set from the access check when m.pk is "Y", and set to "RW" otherwise.
   */
  private String Permit; 
  /**
   * Replaced by get_Connection before each query, and prepare borrows its connection, so
   * get_Connection has to run before prepare.
   */
  private Statement stmt;
  DataLink dlink = null;
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JButton cmdPrint = new JButton();
  JDialog studentInfoBox = new JDialog();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JButton cmdInfoOk = new JButton();
  JButton cmdInfoCancel = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  private String time;
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JButton cmdCreateFile = new JButton();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboDistrict = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboSchool = new JComboBox();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboYear = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JCheckBox chkLeave = new JCheckBox();
  JLabel jLabel5 = new JLabel();
  JComboBox jComboCourse = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboGrdPrd = new JComboBox();
  JLabel inclObsLabel = new JLabel();
  JCheckBox  inclOblCBox = new JCheckBox();
  JLabel jLabel7 = new JLabel();
  JComboBox jComboGradeFrom = new JComboBox();
  JLabel jLabel8 = new JLabel();
  JComboBox jComboGradeTo = new JComboBox();
  private String District, School, Year, Course, GradingPeriod;
  private boolean isLeave = false, inclObsBool = false;
  private String GradeFrom, GradeTo;
  private Vector rowV;
  /**
   * Path chosen in the save dialog, or the marker "nothing" when no file is to be written.
   */
  private String destinationFile;
  private StringBuffer parScoreBuffer;
  private stParScorePrint printMe;
  private JButton cmdHide;
  private JDialog hideColumnsMenu = null;
  /**
   * One flag per header, indexed by logical column rather than by the column's current position on
   * screen.
   */
  private boolean[] columnsVisible;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * The table model built last by create_blank_table, which is also the one that Show/Hide
   * updates.
   */
  private miscTableHide model = null;
  private JPanel hidePanel;
  private Color green = new Color(102, 153, 153);

  /**
   * Builds the window only when access is granted, then opens the setup dialog so the user picks
   * the query before any data is loaded.
   */
  public stParScore(Master m) 
  {
    master = m;
    dlink = new DataLink(master);

    // The access lookup runs only when m.pk is "Y". It also supplies the school and district that
    // later limit the school chooser.
    if (m.pk.equalsIgnoreCase ("Y")) 
    {
      hasKP = true;
      secadd thisAdd = new secadd (m, "Stu Master", "Par Score");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // A pass type of "NA" shows a denial message and returns before jbInit, so no controls,
      // choosers or database queries are set up.
      if (Permit.equals ("NA"))
      {
        JDialog messWindow = new JDialog ();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout (new GridLayout (1, 1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
        tempCon.add (WarningMessage);
        messWindow.addWindowListener (new WindowAdapter ()
        {
          public void windowClosing(WindowEvent we)
          {
            dispose ();
          }
        });
        messWindow.setBounds (150, 250, 500, 50);
        messWindow.show ();
        return;
      }
    }
    else
    {
      Permit = "RW";
    }

    try 
    {
      jbInit();
      // The setup dialog is shown straight after the build, so its choosers have to be filled
      // before this line runs.
      setupBox.setVisible (true);
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
  }
    /**
     * Sets the title from today's date, wires every button, places the controls in the frame and
     * the setup dialog, and fills the choosers. It ends by building the empty table and then the
     * Show/Hide menu for it.
     */
    private void jbInit() throws Exception 
    {
      
      dateToday = new GregorianCalendar();
      // The time string uses the 12-hour field with no zero padding, so 3 h 5 min 9 s gives
      // "3:5:9".
      time = String.valueOf (dateToday.get (dateToday.HOUR));
      time += ":" + String.valueOf (dateToday.get (dateToday.MINUTE));
      time += ":" + String.valueOf (dateToday.get (dateToday.SECOND));
      System.out.println ("time " + time);
      dateYear = String.valueOf (dateToday.get (dateToday.YEAR));
      // Calendar months count from zero, so 1 is added and the result is padded to two digits, for
      // example index 8 gives "09".
      dateMonth = String.valueOf (dateToday.get (dateToday.MONTH) + 1);
      if (dateMonth.length() < 2)
      {
        dateMonth = "0" + dateMonth;
      }
      dateDay = String.valueOf (dateToday.get (dateToday.DATE));
      if (dateDay.length() < 2)
      {
        dateDay = "0" + dateDay;
      }     
      // dateCur has the form year-MM-dd and appears twice in the title.
      dateCur = dateYear + "-" + dateMonth + "-" + dateDay;

      setTitle ("Par Score          " + dateCur + "      stParScore    Version:  " + get_version() + "   Date: " + dateCur);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // The frame fills the screen except for 35 pixels at the bottom.
      setSize (screenSize.width, screenSize.height - 35);
      getContentPane().setBackground (new Color (102, 153, 153));
      jPanel1.setBackground (new Color (250, 251, 206));
      jPanel1.setLayout (flowLayout1);
      cmdQuit.setText ("Quit");
      cmdQuit.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          cmdQuit_actionPerformed (e);
        }
      });
      cmdTerms.setText ("Terms");
      cmdTerms.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          try 
          {
            // The wait cursor covers the construction of the terms window and is reset afterwards,
            // but it is not reset if that construction throws.
            setCursor(new Cursor (Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms ();
            setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
            terms = null;
          }
          catch (Exception termsEx) 
          {
            System.out.println ("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString ());
            System.out.println ("Unable to run program 'miscDoTerms'");
          }

        }
      });
      cmdHelp.setText ("Help");
      cmdHelp.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          try 
          {
            setCursor (new Cursor (Cursor.WAIT_CURSOR));
            new miscHelpBox (stParScore.this, "Par Score", "[helpstParScore]", "stActivityAttendance.txt", true);
            setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx) 
          {
            System.out.println ("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString ());
            System.out.println ("Unable to show the help program");
            new showDialog (getContentPane (), "Unable to process the help system", true);
          }
        }
      });
      cmdSetup.setText ("Setup");
      cmdSetup.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          cmdSetup_actionPerformed (e);
        }
      });
      setupBox.getContentPane ().setBackground (new Color (102, 153, 153));
      setupBox.setTitle ("Setup Box");
      cmdOK.setText ("OK");
      cmdOK.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          cmdOK_actionPerformed (e);
        }
      });
      cmdCancel.setText ("Cancel");
      cmdCancel.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          cmdCancel_actionPerformed (e);
        }
      });
      jPanel2.setBackground (new Color (102, 153, 153));
      jPanel2.setLayout (gridLayout1);
      jPanel3.setBackground (new Color (102, 153, 153));
      jPanel3.setLayout (borderLayout1);
      jPanel4.setBackground (new Color (102, 153, 153));
      jPanel4.setLayout (gridLayout2);
      // A 5 by 4 grid holds 20 cells: nine label and control pairs use 18 of them, and the two
      // empty labels added further down fill the last row.
      gridLayout2.setRows (5);
      gridLayout2.setColumns (4);
      cmdPrint.setText ("Print");
      cmdPrint.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
         cmdPrint_actionPerformed (e); 
        }
      });
      studentInfoBox.setSize (new Dimension (500, 150));
      studentInfoBox.getContentPane ().setBackground (new Color (102, 153, 153));
      studentInfoBox.setTitle ("Student Info");
      jPanel5.setBackground (new Color (102, 153, 153));
      jPanel5.setLayout (borderLayout2);
      cmdInfoOk.setMaximumSize (new Dimension (100, 27));
      cmdInfoOk.setMinimumSize (new Dimension (100, 27));
      cmdInfoOk.setText ("OK");
      cmdInfoCancel.setMaximumSize (new Dimension (100, 27));
      cmdInfoCancel.setMinimumSize (new Dimension (100, 27));
      cmdInfoCancel.setText ("Cancel");
      jPanel6.setBackground (new Color (102, 153, 153));
      jPanel7.setBackground (new Color (102, 153, 153));
      jPanel7.setLayout (borderLayout3);
      cmdCreateFile.setText ("Create File");
      cmdCreateFile.addActionListener (new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          cmdCreateFile_actionPerformed (e);
        }
      });

      jLabel1.setForeground (new Color (250, 251, 206));
      jLabel1.setText ("District");
      jLabel2.setForeground (new Color (250, 251, 206));
      jLabel2.setText ("School");
      jLabel3.setForeground (new Color (250, 251, 206));
      jLabel3.setText ("Year");
      jLabel4.setForeground (new Color (250, 251, 206));
      jLabel4.setText ("Incld Leave Cd");
      chkLeave.setText ("Yes");
      chkLeave.setForeground (new Color (250, 251, 206));
      chkLeave.setBackground (new Color (102, 153, 153));
      jLabel6.setForeground (new Color (250, 251, 206));
      jLabel6.setText ("Grading Period");
      inclObsLabel.setForeground(new Color (250, 251, 206));
      inclObsLabel.setText("Incld Obs. Courses");
      inclObsLabel.setToolTipText("Select to include obsolete courses in course chooser");
      inclOblCBox.setText("Yes");
      inclOblCBox.setSelected(false);
      inclOblCBox.setForeground(new Color (250, 251, 206));
      inclOblCBox.setBackground(new Color (102, 153, 153));
      inclOblCBox.setToolTipText("Selected includes obsolete courses in course chooser");
      inclOblCBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
             // Ticking or unticking the box re-runs the course query so obsolete courses appear or
             // disappear. The selection is cleared because the old choice may no longer be in the
             // list.
             initialize_jComboCourse();
             jComboCourse.setSelectedIndex(-1);
          }
          catch (Exception resetcrs){resetcrs.printStackTrace(); }
        }
      });
      
      jLabel5.setForeground (new Color (250, 251, 206));
      jLabel5.setText ("Course");
      jLabel7.setForeground (new Color (250, 251, 206));
      jLabel7.setText ("Grade Span");
      jLabel8.setForeground (new Color (250, 251, 206));
      jLabel8.setText ("             To");
      cmdHide = new JButton("Show/Hide");
      // hideColumnsMenu is created by createMenus at the end of jbInit, so this button only works
      // after the build has finished.
      cmdHide.addActionListener(new ActionListener()	{
	  public void actionPerformed(ActionEvent e)	{
	    hideColumnsMenu.show();
	  }
      });

      //
      // add components
      //

      getContentPane().add (jPanel1, BorderLayout.SOUTH);
      // The bottom bar holds the action buttons, and the table sits in the centre panel inside
      // jScrollPane1.
      jPanel1.add (cmdSetup, null);
      jPanel1.add (cmdPrint, null);
      jPanel1.add (cmdCreateFile, null);
      jPanel1.add (cmdHelp, null);
      jPanel1.add (cmdTerms, null);
      jPanel1.add (cmdQuit, null);      
      jPanel1.add (cmdHide, null);      
      getContentPane().add (jPanel3, BorderLayout.CENTER);
      jPanel3.add (jScrollPane1, BorderLayout.WEST);      
      setupBox.getContentPane().add (jPanel2, BorderLayout.SOUTH);
      jPanel2.add (cmdOK, null);
      jPanel2.add (cmdCancel, null);
      setupBox.getContentPane().add (jPanel4, BorderLayout.CENTER);
      jPanel4.add (jLabel1, null);
      jPanel4.add (jComboDistrict, null);
      jPanel4.add (jLabel2, null);
      jPanel4.add (jComboSchool, null);
      jPanel4.add (jLabel3, null);
      jPanel4.add (jComboYear, null);
      jPanel4.add (jLabel4, null);
      jPanel4.add (chkLeave, null);
      jPanel4.add (jLabel7, null);
      jPanel4.add (jComboGradeFrom, null);
      jPanel4.add (jLabel8, null);
      jPanel4.add (jComboGradeTo, null);
      jPanel4.add (jLabel6, null);
      jPanel4.add (jComboGrdPrd, null);
      jPanel4.add (inclObsLabel, null);
      jPanel4.add (inclOblCBox, null);
      jPanel4.add (jLabel5, null);     
      jPanel4.add (jComboCourse, null);
      // Two empty labels pad the last grid row so the Course chooser keeps its own row.
      jPanel4.add (new JLabel(), null);
      jPanel4.add (new JLabel(), null);
      studentInfoBox.getContentPane ().add (jPanel5, BorderLayout.CENTER);
      jPanel5.add (jPanel7, BorderLayout.CENTER);
      jPanel7.add (jScrollPane2, BorderLayout.WEST);
      jPanel5.add (jPanel8, BorderLayout.SOUTH); 
      studentInfoBox.getContentPane ().add (jPanel6, BorderLayout.SOUTH);
      jPanel6.add (cmdInfoOk, null);
      jPanel6.add (cmdInfoCancel, null);   
      
//
// set size of setup box
//

      setupBox.setSize (new Dimension (480, 160));
      // Places the setup dialog near the bottom-right corner of the screen.
      setupBox.setLocation (screenSize.width - 430, screenSize.height - 185);

//
// initialize the various variables
//

      initialize_jComboDistrict ();
      // The course chooser is filled after the district chooser, because the course query reads
      // the selected district.
      initialize_jComboSchool ();
      initialize_jComboYear ();
      initialize_jComboGradeFromTo ();
      initialize_jComboCourse ();
      initializ_jComboGrdPrd();
      // Registered after the first fill so the start-up course query runs only once.
      jComboDistrict.addActionListener (new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          initialize_jComboCourse ();
        }
      });
      // Starts with an empty vector, so create_blank_table shows a single blank row until the
      // first OK.
      completeTableV = new Vector ();
      create_headers ();
      create_blank_table ();
      // createMenus must run after create_blank_table, because it needs a non-null jTable1 and the
      // headers.
      createMenus(jTable1);  
      setVisible (true);
    }

    /**
     * The version string is shown in the title and, through get_programName, on the printed
     * report.
     */
    public String get_version()
    {
      String version = "08.18.11SWS";
      return version;
    }
    
    public String get_programName()
    {
      String program = "stParScore" + get_version();
      return program;
    }

    /**
     * Only hides the dialog, so its choices stay in place for the next time Setup is pressed.
     */
    void cmdCancel_actionPerformed(ActionEvent e) 
    {
      setupBox.hide();
    }

    /**
     * Disposes the setup dialog as well as the frame, because the dialog is a separate window that
     * would otherwise stay open.
     */
    void cmdQuit_actionPerformed(ActionEvent e) 
    {
      setupBox.dispose();
      this.dispose();
    }

    void cmdSetup_actionPerformed(ActionEvent e) 
    {
      setupBox.show();
    }
    
    /**
     * Maps a sorted view row to its model row before reading completeTableV. For example, if
     * sorting puts model row 4 first, cellAt(0, c) reads row 4.
     */
    private Object cellAt (int r, int c)
    {
      // r is a view row, so the file keeps the order the table is sorted in
      return ((Vector) completeTableV.elementAt (((grTableSorter) jTable1.getModel ()).modelIndex (r))).elementAt (c);
    }

    /**
     * Writes one comma-separated line per table row, in the table's current sort order, to
     * destinationFile. It shows an error message and returns if the file cannot be opened or
     * written.
     */
    public void write_to_file()
    {
      try
      {
        try
        {

          // The FileWriter creates or truncates the file first, so the createNewFile call that
          // follows has no effect.
          FileWriter defaultFile = new FileWriter (destinationFile);
          File defaultOutPut = new File (destinationFile);
          defaultOutPut.createNewFile ();
          PrintWriter pw = new PrintWriter (defaultFile);
          
           // The row count comes from completeTableV, so an empty query still writes one line
           // built from the blank row.
           int rowCount = completeTableV.size ();
           String sidno = "", lname = "", fname = "", midname = "", tea = "", clsprd = "";
           String gender = "", spec0 = "", spec1 = "", ethnic = "", english = "", school = "";
           // Four commas follow the middle initial, which leaves three empty fields between it and
           // the teacher.
           String commas = ",,,,";
          
          
          for (int r = 0; r < rowCount; r++)
          { 
            parScoreBuffer = new StringBuffer();
            // String.valueOf turns a null cell into the text "null", which is then cleared to an
            // empty field. A cell whose text really is "null" is cleared the same way.
            sidno = String.valueOf (cellAt (r, 0)).trim();
            if (sidno.equals ("null"))
            {
              sidno = "";
            }
            lname = String.valueOf (cellAt (r, 1)).trim();
            if (lname.equals ("null"))
            {
              lname = "";
            }
            fname = String.valueOf (cellAt (r, 2)).trim();
            if (fname.equals ("null"))
            {
              fname = "";
            }
            midname = String.valueOf (cellAt (r, 3)).trim();
            if (midname.equals ("null"))
            {
              midname = "";
            }
            tea = String.valueOf (cellAt (r, 4)).trim();
            if (tea.equals ("null"))
            {
              tea = "";
            }
            // Column 5, the course, is skipped. The same course applies to every row of one query.
            clsprd = String.valueOf (cellAt (r, 6)).trim();
            if (clsprd.equals ("null"))
            {
              clsprd = "";
            }
            gender = String.valueOf (cellAt (r, 7)).trim();
            if (gender.equals ("null"))
            {
              gender = "";
            }
            spec0 = String.valueOf (cellAt (r, 8)).trim();
            if (spec0.equals ("null"))
            {
              spec0 = "";
            }
            spec1 = String.valueOf (cellAt (r, 9)).trim();
            if (spec1.equals ("null"))
            {
              spec1 = "";
            }
            ethnic = String.valueOf (cellAt (r, 10)).trim();
            if (ethnic.equals ("null"))
            {
              ethnic = "";
            }
            english = String.valueOf (cellAt (r, 11)).trim();
            if (english.equals ("null"))
            {
              english = "";
            }
            school = String.valueOf (cellAt (r, 12)).trim();
            if (school.equals ("null"))
            {
              school = "";
            }
            
            // Each line has 15 fields. For the blank row it is 14 commas and no text: 3 after the
            // names, 4 after the initial, and 7 after the teacher through the English proficiency
            // field.
            parScoreBuffer.append (sidno + ",");
            parScoreBuffer.append (lname + ",");
            parScoreBuffer.append (fname + ",");
            parScoreBuffer.append (midname);
            parScoreBuffer.append (commas);
            parScoreBuffer.append (tea + ",");
            parScoreBuffer.append (clsprd + ",");
            parScoreBuffer.append (gender + ",");
            parScoreBuffer.append (spec0 + ",");
            parScoreBuffer.append (spec1 + ",");
            parScoreBuffer.append (ethnic + ",");
            parScoreBuffer.append (english + ",");
            parScoreBuffer.append (school);
            

            pw.println (parScoreBuffer);
          }
          // pw is closed only when the loop finishes normally; the close also flushes the lines
          // written through the PrintWriter.
          pw.close ();
              
        }
        catch (FileNotFoundException fnfe)
        {
          // FileNotFoundException is a kind of IOException, so this inner catch takes it before
          // the outer handler can.
          System.err.println (fnfe);
          JOptionPane.showMessageDialog (this, "Unable to create the file: " + fnfe, "ParScore", JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
      catch (IOException ex)
      {
        System.err.println (ex);
        JOptionPane.showMessageDialog (this, "Unable to create the file: " + ex, "ParScore", JOptionPane.ERROR_MESSAGE);
        return;
      }
      // The completion message is shown only when the file could be opened and written.
      JOptionPane.showMessageDialog (this, "File Creation Complete", "ParScore", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Fills the district chooser. When the district from master.getSA() equals "900", every
     * district listed in sponsor is offered; otherwise only that one district is.
     */
    public void initialize_jComboDistrict ()
    {
       if (master.getSA ().getDistrict ().equals ("900"))
       {
          String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
          get_Connection ();
          try
          {
            ResultSet results = dlink.executeQuery (sql, false);
            while (results.next())
            {
              jComboDistrict.addItem (results.getString ("spdistrict"));
            }
            results.close ();
          }
          catch (SQLException sqle)
          {
              System.err.println(sqle);
          }
       }
       else
       {
          // District is also stored here, but cmdOK_actionPerformed overwrites it with the
          // chooser's value before any query uses it.
          District = master.getSA ().getDistrict ();
           jComboDistrict.addItem (District);
       }
    }

    /**
     * Fills the school chooser. The list is queried when no school came from the access check or
     * when that school is "700"; otherwise only that school is offered.
     */
    public void initialize_jComboSchool ()
    {
      System.out.println("schoolNumberS " + schoolNumberS);
       // schoolNumberS stays null when m.pk is not "Y", so that case always takes the query path.
       if (schoolNumberS == null || schoolNumberS.equals ("700"))
       {
          String sql  = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = ? ";
                 sql += "ORDER BY spschool";
           boolean allDistricts = master.getSA ().getDistrict ().equals ("900");
           // The "900" district drops the district filter and has no parameter, so the setString
           // below is skipped for it.
           if (allDistricts)
           {
                 sql = "SELECT DISTINCT spschool FROM sponsor ORDER BY spschool";
           }

           get_Connection ();
           try
           {
             PreparedStatement ps = prepare (sql);
             if (!allDistricts)
             {
               ps.setString (1, master.getSA ().getDistrict ());
             }
             ResultSet results = ps.executeQuery ();
             while (results.next())
             {
               jComboSchool.addItem (results.getString ("spschool").trim());
             }
             results.close ();
             ps.close ();
           }
           catch (SQLException sqle)
           {
               System.err.println(sqle);
           }
       }
       else
       {
        jComboSchool.addItem(schoolNumberS);    
       }
    }

    /**
     * Fills the year chooser with each distinct styear, with the newest first.
     */
    public void initialize_jComboYear ()
    {
      String myYear = "";
      // The leading characters of styear are read as a number, and any value over 50 is lowered by
      // 100 so it sorts below smaller values. For example 98 becomes -2 and lists after 05 in
      // descending order.
      String sql = "select distinct case when to_number(substr(btrim(styear),1,3),'00') >50";
             sql += " then to_number(substr(btrim(styear),1,3),'00') -100 else to_number(substr(btrim(styear),1,3),'00')";
             sql += " end as value, styear from stu0001 order by value desc";
        get_Connection ();
        try
        {
          ResultSet rs = dlink.executeQuery (sql, false);
          while (rs.next())
          {
            // A null styear becomes the text "null" and is left out of the chooser.
            myYear = String.valueOf (rs.getString ("styear")).trim();
            if (!myYear.equals ("null"))
            {
              jComboYear.addItem (myYear);
            }

          }
          rs.close ();
        }
        catch (SQLException sqle)
        {
          System.out.println ("initialize_jComboYear " + sqle);
        }
    }

    /**
     * Offers the same grade list in both choosers, from "-1" through "12", and starts the span at
     * "-1" to "12" so the default covers every listed grade.
     */
    public void initialize_jComboGradeFromTo ()
    {
      jComboGradeFrom.addItem ("-1");
      jComboGradeFrom.addItem ("00");
      jComboGradeFrom.addItem ("01");
      jComboGradeFrom.addItem ("02");
      jComboGradeFrom.addItem ("03");
      jComboGradeFrom.addItem ("04");
      jComboGradeFrom.addItem ("05");
      jComboGradeFrom.addItem ("06");
      jComboGradeFrom.addItem ("07");
      jComboGradeFrom.addItem ("08");
      jComboGradeFrom.addItem ("09");
      jComboGradeFrom.addItem ("10");
      jComboGradeFrom.addItem ("11");
      jComboGradeFrom.addItem ("12");
     
      jComboGradeTo.addItem ("-1");
      jComboGradeTo.addItem ("00");
      jComboGradeTo.addItem ("01");
      jComboGradeTo.addItem ("02");
      jComboGradeTo.addItem ("03");
      jComboGradeTo.addItem ("04");
      jComboGradeTo.addItem ("05");
      jComboGradeTo.addItem ("06");
      jComboGradeTo.addItem ("07");
      jComboGradeTo.addItem ("08");
      jComboGradeTo.addItem ("09");
      jComboGradeTo.addItem ("10");
      jComboGradeTo.addItem ("11");
      jComboGradeTo.addItem ("12");
      // The "To" chooser defaults to the top grade; the "From" chooser keeps its first item, "-1".
      jComboGradeTo.setSelectedItem ("12");
      
     
    }

        /**
         * Refills the course chooser from courses for the district currently selected, including
         * courses with no district. It is called at start-up, when the district changes and when
         * the obsolete box is toggled.
         */
        public void initialize_jComboCourse()
    {
      try{
          // Clearing first keeps repeated refills from piling up duplicate entries.
          jComboCourse.removeAllItems();
      }
      catch (Exception remit){remit.printStackTrace();}
      
        String myCourse = "";
        // The district is taken from the district chooser, so the list follows the district
        // shown there.
        String sql = "select distinct btrim(cocorlocal) as cocorlocal from courses where (codistrict = ?";
        sql += " OR codistrict is null OR codistrict = '')";
        sql += " and (cocorlocal is not null and cocorlocal <> '') ";
        // Unless the box is ticked, courses whose cocomm contains an "O" are dropped; rows with a
        // null cocomm are kept.
        if (!inclOblCBox.isSelected())  // means we'll exclude the Obsolete courses
        {
          sql += "and (cocomm is null or cocomm not like '%O%') ";
        }
        sql += " order by cocorlocal ";

        get_Connection ();
        try
        {
          PreparedStatement ps = prepare (sql);
          // With no district selected, String.valueOf turns the missing item into the text "null",
          // which is then used as the filter value.
          ps.setString (1, String.valueOf (jComboDistrict.getSelectedItem ()).trim());
          ResultSet rs = ps.executeQuery ();
          while (rs.next())
          {
            myCourse = rs.getString ("cocorlocal");
            // A null course code becomes empty and is skipped, so blank entries never reach the
            // chooser.
            if(myCourse== null) { myCourse ="";} 
            myCourse = myCourse.trim();
            if (!myCourse.equals (""))
            {
                jComboCourse.addItem (myCourse);
            }

          }
          rs.close ();
          ps.close ();
        }
        catch (SQLException sqle)
        {
          System.out.println ("initialize_jComboCourse " + sqle);
        }
    }

    /**
     * Fills the grading-period chooser with each distinct scgrdprd, skipping nulls.
     */
    public void initializ_jComboGrdPrd()
    {
      String myPeriod = "";
      String sql = "select distinct scgrdprd from schedprd order by scgrdprd";
        get_Connection ();
        try
        {
          ResultSet rs = dlink.executeQuery (sql, false);
          while (rs.next())
          {
            myPeriod = String.valueOf (rs.getString ("scgrdprd")).trim();
            if (!myPeriod.equals ("null"))
            {
              jComboGrdPrd.addItem (myPeriod);
            }
          }
          rs.close ();
        }
        catch (SQLException sqle)
        {
          System.out.println ("initialize_jComboGrdPrd " + sqle);
        }
    }

    /**
     * Looks up the sponsor name for the district, school and year chosen at the last OK. It
     * returns an empty string when no row matches, when spname is null or when the query fails.
     */
    public String get_schoolName()
    {
      String schoolName = "";
      String sql  = "select spname from sponsor where spdistrict = ?";
             sql += " and spschool = ?";
             sql += " and spyear = ?";
      get_Connection ();
      try
      {
        PreparedStatement ps = prepare (sql);
        ps.setString (1, String.valueOf (District));
        ps.setString (2, String.valueOf (School));
        ps.setString (3, String.valueOf (Year));
        ResultSet rs = ps.executeQuery ();
        // first() moves the cursor to the first row, which the scroll-insensitive statement from
        // prepare allows; when there is no row it returns false and the name stays empty.
        if (rs.first())
        {
          rs.beforeFirst();
          rs.first();
          schoolName = String.valueOf (rs.getString ("spname")).trim();
          if (schoolName.equals ("null"))
          {
            schoolName = "";
          }
          rs.close ();
        }
  	else
  	{
  	  rs.close ();
  	}
        ps.close ();
      }
      catch (SQLException sqle)
      {
        System.out.println ("get_schoolName " + sqle);
      }
      return schoolName;
    }

    /**
     * Runs the student query for the choices stored at OK and rebuilds completeTableV from
     * scratch, then rebuilds the table from it. The school name is looked up once and repeated on
     * every row.
     */
    public void create_sidVector()
    {
      completeTableV = new Vector ();
      String sidno = "", lname = "", fname = "", midname = "", tea = "", cor = "", clsprd = "";
      String gender = "", spec0 = "", spec1 = "", ethnic = "", english = "", school = "";
      school = get_schoolName();
      String sql  = "select ststateid, stlname, stfname, stmidname, sctea, sccor, scclsprd,";
             sql += " stgender, stspec0, stspec1, stethnic, stenglishprof from stu0001, schedprd";
             sql += " where stsidno = scsidno and styear = scyear and styear = ? and";
             sql += " stdistrict = ? and stdistrict = scdistrict and stschool = ? and sccor";
             sql += " = ? and scgrdprd = ? and stgrade >= ?";
             sql += " and stgrade <= ?";
      // When the leave box is unticked, only rows with a null stldate are kept. Ticking it drops
      // this filter.
      if (!isLeave)
      {
         sql += " and stldate is null";
      }
      System.out.println ("create_sidVector() :" + sql);
      get_Connection ();
      try
      {
        PreparedStatement ps = prepare (sql);
        // The seven parameters follow the placeholders in order: year, district, school, course,
        // grading period, then the low and high grade.
        ps.setString (1, String.valueOf (Year));
        ps.setString (2, String.valueOf (District));
        ps.setString (3, String.valueOf (School));
        ps.setString (4, String.valueOf (Course));
        ps.setString (5, String.valueOf (GradingPeriod));
        // The grade choices are two-digit strings, so text order and number order agree for "00"
        // to "12", and "-1" also sorts before "00" as text.
        ps.setString (6, String.valueOf (GradeFrom));
        ps.setString (7, String.valueOf (GradeTo));
        ResultSet rs = ps.executeQuery ();
        while (rs.next())
        {
          sidno = String.valueOf (rs.getString ("ststateid")).trim();
          if (sidno.equals ("null"))
          {
            sidno = "";
          }
          lname = String.valueOf (rs.getString ("stlname")).trim();
          if (lname.equals("null"))
          {
            lname = "";
          }
          fname = String.valueOf (rs.getString ("stfname")).trim();
          if (fname.equals ("null"))
          {
            fname = "";
          }
          midname = String.valueOf (rs.getString ("stmidname")).trim();
          if (midname.equals ("null"))
          {
            midname = "";
          }
          // Only the first letter of the middle name is kept, matching the Init header.
          if (midname.length() > 1)
          {
            midname = midname.substring (0,1);
          }
          tea = String.valueOf (rs.getString ("sctea")).trim();
          if (tea.equals ("null"))
          {
            tea = "";
          }
          cor = String.valueOf (rs.getString ("sccor")).trim();
          if (cor.equals ("null"))
          {
            cor = "";
          }
          clsprd = String.valueOf (rs.getString ("scclsprd")).trim();
          if (clsprd.equals ("null"))
          {
            clsprd = "";
          }
          gender = String.valueOf (rs.getString ("stgender")).trim();
          if (gender.equals ("null"))
          {
            gender = "";
          }
          spec0 = String.valueOf (rs.getString ("stspec0")).trim();
          if (spec0.equals ("null"))
          {
            spec0 = "";
          }
          spec1 = String.valueOf (rs.getString ("stspec1")).trim();
          if (spec1.equals ("null"))
          {
            spec1 = "";
          }
          ethnic = String.valueOf (rs.getString ("stethnic")).trim();
          if (ethnic.equals ("null"))
          {
            ethnic = "";
          }
          english = String.valueOf (rs.getString ("stenglishprof")).trim();
          if (english.equals ("null"))
          {
            english = "";
          }

          // Row values are added in header order, so column index c in every row matches
          // myHeaders.get(c).
          rowV = new Vector();
          rowV.addElement (sidno);
          rowV.addElement (lname);
          rowV.addElement (fname);
          rowV.addElement (midname);
          rowV.addElement (tea);
          rowV.addElement (cor);
          rowV.addElement (clsprd);
          rowV.addElement (gender);
          rowV.addElement (spec0);
          rowV.addElement (spec1);
          rowV.addElement (ethnic);
          rowV.addElement (english);
          rowV.addElement (school);
          completeTableV.addElement (rowV);
        }
        rs.close ();
        ps.close ();
      }
      catch (SQLException sqle)
      {
        System.out.println ("create_sidVector " + sqle);
      }
      // Rebuilds the table even when the query failed, showing whatever rows were collected before
      // the failure, or the blank row if there were none.
      create_blank_table ();
    }

    /**
     * Sets the 13 column titles that give both the table's columns and the file's field order, and
     * sizes the visibility array to match.
     */
    private void create_headers()
    {
      myHeaders = new Vector();
      myHeaders.addElement ("State ID");
      myHeaders.addElement ("Last Name");
      myHeaders.addElement ("First Name");
      myHeaders.addElement ("Init");
      myHeaders.addElement ("Teacher");
      myHeaders.addElement ("Course");
      myHeaders.addElement ("ClsPrd");
      myHeaders.addElement ("Gndr");
      myHeaders.addElement ("Sped1");
      myHeaders.addElement ("Sped2");
      myHeaders.addElement ("Ethnic");
      myHeaders.addElement ("Ell");
      myHeaders.addElement ("School Name");
     
      // The flags start out false here; createMenus later replaces this array and marks every
      // column visible.
      columnsVisible = new boolean[myHeaders.size()];
    }
    
    /**
     * Applies fixed widths to the visible columns only. Each logical index is moved left by the
     * number of hidden columns before it, so if column 3 is hidden, logical column 4 sets the
     * widths of view column 3.
     */
    private void setColumnWidth() {
	final int[] minArray  = {70, 100, 100, 40, 100, 100, 70, 40, 40, 40, 40, 40, 40, 100};
	final int[] maxArray  = {70, 100, 100, 40, 100, 100, 70, 40, 40, 90, 40, 40, 40, 100};
	final int[] prefArray = {70, 100, 100, 40, 100, 100, 70, 40, 40, 90, 40, 40, 40, 100};
	int numInvisCols = 0;
	TableColumn column = null;
	for (int j=0; j<myHeaders.size(); j++)	{
	    if (columnsVisible[j]) {
		// Only the first myHeaders.size() entries of each width array are read.
		column = jTable1.getColumnModel().getColumn(j-numInvisCols);
		column.setMinWidth(minArray[j]);
		column.setMaxWidth(maxArray[j]);
		column.setPreferredWidth(prefArray[j]);
	    }
	    else	{
		numInvisCols++;
	    }
	}
    }

    /**
     * Pads an empty result with one blank row, then wraps the rows in a hiding model and a sorter
     * and puts a fresh JTable in the scroll pane. Tooltips, widths and a selection listener are
     * set on each new table.
     */
    void create_blank_table()
    {
      blankValues = new Vector();
      for (int i = 0; i < myHeaders.size(); i++)
      {
        try
        {
           blankValues.addElement ("");
        }
        catch (Exception io)
        {
          System.out.println ("blankValues " + io);
          System.err.println (io);
        }
      }
      // The blank row is added only when there is no data, so a real result never gets an extra
      // empty line.
      if (completeTableV.isEmpty())
      {
          completeTableV.addElement (blankValues);
      }
      // Each call builds a new JTable and model and replaces the one held in jTable1. The
      // Show/Hide checkboxes call updateColumnVisibility, which acts on jTable1 and the model
      // field built last.
      Object[][] obj = objArray.fixVector (completeTableV, completeTableV.size(), myHeaders.size());
      model = new miscTableHide (obj, myHeaders);
      // A rebuilt table keeps the columns hidden in Show/Hide, whose menus exist after the first table.
      if (hideColumnsMenu != null) model.updateColumnsVisible (columnsVisible);
      // The sorter sits between the JTable and the hiding model, which is why cellAt has to
      // translate view rows.
      grTableSorter sorter = new grTableSorter(model);
      jTable1 = new JTable (sorter);
      // Attaching the header lets clicks on a column title sort through the sorter.
      sorter.setTableHeader(jTable1.getTableHeader());
      // With auto-resize off, the fixed widths from setColumnWidth hold and the scroll pane
      // scrolls sideways.
      jTable1.setAutoResizeMode (jTable1.AUTO_RESIZE_OFF);
      jTable1.setPreferredScrollableViewportSize (new Dimension (780, 400));
      jScrollPane1.getViewport().setBackground  (new Color (102, 153, 153));
      jScrollPane1.getViewport().add (jTable1, BorderLayout.CENTER);
      Color blueColor = new Color (204, 255, 255);
      Color yellowColor = new Color (250, 251, 206);
      Color white = new Color (255, 255, 255);
      TableColumn column = null;
      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders.size()];
      Color[] color = {yellowColor, yellowColor, blueColor, blueColor, blueColor,
                       white, white, white, blueColor, blueColor, blueColor, white, white};
      String[] toolTip = {"Student ID", "Student's Last Name", "Student's First Name", "Student's Middle Initial",
                          "Teacher Name", "Course", "Class Period", "Gender", "SPED", "SPED", "Ethnic",
                          "ELL", "School Name"};
      // View column y shows model column model.getNumber (y).
      for (int y = 0; y < jTable1.getColumnCount (); y++)
      {
        column = jTable1.getColumnModel().getColumn (y);
        render[y] = new DefaultTableCellRenderer();
        render[y].setToolTipText (toolTip[model.getNumber (y)]);
        column.setCellRenderer (render[y]);
      }
      setColumnWidth();
      jTable1.setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      jTable1.setCellSelectionEnabled (true);
      ListSelectionModel rowSM = jTable1.getSelectionModel();
      rowSM.addListSelectionListener (new ListSelectionListener() 
      {
        public void valueChanged(ListSelectionEvent e) 
        {
          // Ignores events fired while a selection is still being dragged and acts only on the
          // final one.
          if (e.getValueIsAdjusting())
          {
            return;
          }
          ListSelectionModel lsm = (ListSelectionModel)e.getSource();
          if (lsm.isSelectionEmpty()) 
  	  {
              System.out.println("No rows are selected");
          } 
  	  else
  	  {
              lsm.getMinSelectionIndex();
              jTable1.getSelectedColumn();
              jTable1.getSelectedRow();
          }
        }
      });
    }

    /**
     * Copies every setup choice into the query fields, hides the dialog and reloads the table.
     * Print, Create File and get_setupBox all use these stored values until the next OK.
     */
    void cmdOK_actionPerformed(ActionEvent e) 
    {
      District = String.valueOf (jComboDistrict.getSelectedItem()).trim();
      School = String.valueOf (jComboSchool.getSelectedItem()).trim();
      Year = String.valueOf (jComboYear.getSelectedItem()).trim();
      // isLeave follows the checkbox on every OK.
      isLeave = chkLeave.isSelected ();
      GradeFrom = String.valueOf (jComboGradeFrom.getSelectedItem()).trim();
      GradeTo = String.valueOf (jComboGradeTo.getSelectedItem()).trim();
      Course = String.valueOf (jComboCourse.getSelectedItem()).trim();
      GradingPeriod = String.valueOf (jComboGrdPrd.getSelectedItem()).trim();
      setupBox.hide();
      create_sidVector();
    }
    
    /**
     * Makes a new Statement from the data link and stores it in stmt. A failure is reported in a
     * dialog and is not passed to the caller.
     */
    void get_Connection()
    {
        try
        {
          stmt = dlink.createStatement();
        }
        catch (SQLException e)
        {
          String message = "SQL Error:  " + e;
          JOptionPane.showMessageDialog (null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private PreparedStatement prepare(String sql) throws SQLException
    {
        // The scroll-insensitive, read-only type is what lets get_schoolName move the cursor back
        // with beforeFirst and first.
        return stmt.getConnection ().prepareStatement (sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    }

    /**
     * Asks for a save path and writes the file only when the user approved a selected file.
     */
    void cmdCreateFile_actionPerformed(ActionEvent e) 
    {
      JFileChooser chooser = new JFileChooser();
      // A cancelled or empty choice sets the path to "nothing", and no file is written.
      int option = chooser.showSaveDialog (this);
      if (option == JFileChooser.APPROVE_OPTION) 
      {
         destinationFile = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "nothing";
      }
      else
      {
        destinationFile = "nothing";
      }
      System.out.println ("destinationFile  " + destinationFile);
      if (!destinationFile.equals ("nothing"))
        write_to_file ();
    }

    /**
     * Builds a one-line summary of the last OK choices as "Year … Grade Span … To … Course …
     * Grading Period …".
     */
    public String get_setupBox()
    {
      String setup = "Year " + Year + "  Grade Span " + GradeFrom + " To " + GradeTo;
             setup += "  Course " + Course + "  Grading Period " + GradingPeriod;

      return setup;
    }

    /**
     * Sends the current jTable1 and header text to the report printer. The district, school, year
     * and grade text come from the last OK.
     */
    void cmdPrint_actionPerformed (ActionEvent e) 
    {
      String title = "Par Score Report";
      String subheader = "Dashboard: Student Overview";
      String topleft1 = "Dist: " + District;
      // The school name is queried again here, so the heading follows the sponsor table at print
      // time.
      String topleft2 = "School: " + School + " " + get_schoolName();
      String topleft3 = "Year: " + Year;
      String topright2 = "Grade: " + GradeFrom + " - " + GradeTo;
      String topright3 = get_programName();
      String bottomleft1 = "";
      String bottomleft2 = "";
      String bottomright1 = "";
      new miscPrintJasperReport (jTable1, 1, title, subheader, topleft1, topleft2, 
                                                                     topleft3, topright2, topright3,
                                                                     bottomleft1, bottomleft2, bottomright1, 7, 7);
    }

	/**
	 * Set visibility for all columns to true
	 */
	private void loadFile() {
		// Resets every flag, so all columns are shown when the menu is first built.
		for (int y = 0; y < myHeaders.size(); y++) {
			columnsVisible[y] = true;  // default is visible
		}
	}

	/**
	 * Create menus for Show/Hide
	 */
	private void createMenus(JTable myTable) {
		// A null table gets an error dialog and no menu, and the Show/Hide button would then have
		// no dialog to open.
		if (myTable == null)	{
			JOptionPane.showMessageDialog(null, "Table is null", "Null Table", JOptionPane.ERROR_MESSAGE);
			return;
		}
		Toolkit.getDefaultToolkit().getScreenSize();
		hideColumnsMenu = new JDialog(this, "Show / Hide Columns" );
		hidePanel = new JPanel();
                hidePanel.setBackground(green);
		hideColumnsMenu.getContentPane().add(hidePanel, "Center");
		JPanel buttPanel = new JPanel();
                buttPanel.setBackground(green);
		buttPanel.setLayout(new FlowLayout());
		hideColumnsMenu.getContentPane().add(buttPanel, "South");

		myTable.setAutoResizeMode(myTable.AUTO_RESIZE_OFF);

                // The array is replaced here, so flags set before this call are dropped and every
                // column starts visible.
                columnsVisible = new boolean[myHeaders.size()];
		// This function will set all values to true--that is, all columns are visible
		loadFile();

		// do Layout of columns to be shown or not to be shown
		int columns = 6;
		// 13 headers in 6 columns give 2 full rows plus 1 left over, so rows becomes 3 and 5 empty
		// labels fill the last row.
		int rows = (myHeaders.size()/columns);
		int overage = myHeaders.size()%columns;
		if (overage > 0)	rows++;
		hidePanel.setLayout( new GridLayout(rows, columns));  // rows, columns
		hideColumnsMenu.setBounds(0, 0, 400, 360);

		for (int i = 0; i < myHeaders.size(); i++) {
			hidePanel.add(createCheckboxMenuItem(myHeaders.get(i).toString(), i));
		}
		if (overage > 0)	{
			for (int j = overage; j < columns; j++)
				hidePanel.add(new JLabel(""));  // fill spaces in row
		}
		PAMSButton OkayButton = new PAMSButton ("    Okay    ", "Proceed and save the visible columns!");
		OkayButton.setMnemonic('O');
		OkayButton.addActionListener(new ActionListener () {
    			public void actionPerformed(ActionEvent ae)	{
	                    // The checkboxes apply their changes at once, so Okay only closes the
	                    // dialog.
	                    hideColumnsMenu.hide();	// make invisible
			}
		});
		buttPanel.add(OkayButton);
	}

	/**
	 * Create Checkbox menu item
	 */
	private JCheckBox createCheckboxMenuItem( String name, final int col) {
		// The box starts checked or unchecked from the column's current flag, and each click
		// toggles that one column.
		final JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(columnsVisible[col]);
		checkboxMenuItem.setBackground(green);
		// set the action (either show/hide columns)
		checkboxMenuItem.addActionListener(new ActionListener()	{
			public void actionPerformed(ActionEvent e)	{
				try	{
					System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peCLUList!" );
					for (int i = 0; i < myHeaders.size(); i++) {
						if (e.getActionCommand().equals(myHeaders.get(i).toString())) {
							// The column is found by matching the box's text to a header, and the
							// box is read back by the same index. This works because the
							// checkboxes are the first components added to hidePanel, in header
							// order.
							JCheckBox check = (JCheckBox) hidePanel.getComponent(i);
							updateColumnVisibility(i, check.isSelected());
						}
					}
				} catch (Exception ex)	{
					System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, "+
						"in createCheckboxMenuItem() in peCLUList!");
					ex.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}

	/** 
	 * Manually hide a column by index
	 * @param index of the column within the array of columns
	 * @return true if the column was visible and is now hidden
	 */
	public boolean manuallyHideColumn(int index)	{
		// Returns false and changes nothing when the column is already hidden.
		if (columnsVisible[index])	{
			updateColumnVisibility(index, false);
			return true;
		} else  {
			return false;
		}
	}

	/**
	 * Update the column visibility for the table
	 * Will update the array holding all of the columns' visibility values, 
	 * as well as the Table itself.
	 * 
	 * @param index is the column's index (int)
	 * @param visible is whether it is visible or not (bool)
	 */
	public void updateColumnVisibility(int index, boolean visible)	{
		// Records the flag, passes the whole array to the current model, tells the table its
		// columns changed through the sorter, and then reapplies the fixed widths to the rebuilt
		// columns.
		columnsVisible[index] = visible;
		model.updateColumnsVisible(columnsVisible);
		((AbstractTableModel)jTable1.getModel()).fireTableStructureChanged();
		// Widths are set again because a structure change recreates the table's columns at default
		// widths.
		setColumnWidth();
	}

}
