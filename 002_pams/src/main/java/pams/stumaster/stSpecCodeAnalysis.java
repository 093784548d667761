/*
 * Shows a read-only table of students' special codes for a chosen year and set of filters, inside
 * a frame whose title carries the site number and name. The constructor opens the DataLink, reads
 * the school and year from sysfile and the school name from sponsor, and then createScreen builds
 * the title bar, an 18-column blank table and the button row. Setup runs doSetupDialog, a modal
 * dialog whose combo boxes are filled by getSchools and the code-reader methods. Its Ok handler
 * copies the choices into the frame's string fields and calls Show_report or Print_report.
 * Show_report turns those fields into a query on stu0001 and hands the rows to showJTable, which
 * swaps in a new JTable over a SpecCodeModel, while the as-of date field is shared across dialog
 * openings and driven through this frame's focus listener methods.
 */
package pams.stumaster;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.CodeReader;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.misc.sysDB;

/**
 * Implements FocusListener so the frame itself can watch the as-of date field; doSetupDialog
 * registers it on indAsOfDateT, and focusGained and focusLost ignore events from any other source.
 */
public class stSpecCodeAnalysis extends JFrame implements FocusListener
{

  /**
   * Built once in the constructor and used for the queries in the constructor, getSchoolYear,
   * getSchools and Show_report; if the DataLink constructor throws, the stack trace is printed and
   * dl stays null.
   */
  DataLink dl = null;
  /**
   * Holds the most recent message dialog; each error or notice path simply assigns a new
   * showDialog here.
   */
  showDialog myDialog;
  Container pane = null;

  boolean toScreenB       = false; // on whether a report goes to screen or printer
  boolean rptTypeDetail   = true;  // on whether a detailed report will be delivered
  /**
   * Set by the current and default codes radio handlers; true matches currentRadioR being selected
   * when the setup dialog opens.
   */
  boolean codesTypeCurrentB = true;

  /* *************************************************
                 ** Setup Dialog Componentry **
   ***************************************************/

  // screen versus printer output
  JRadioButton printerRadioScrnR    = new JRadioButton ("To Screen");
  /**
   * The radio buttons are fields rather than dialog locals, and no ButtonGroup joins each pair, so
   * the paired handlers further down deselect the partner button themselves to keep one choice per
   * pair.
   */
  JRadioButton printerRadioPrinterR = new JRadioButton ("To Printer");

  // detail versus summary
  JRadioButton rptTypeRadioDetailR = new JRadioButton ("Detailed Report");
  /**
   * Detail and summary pair; choosing one sets rptTypeDetail through
   * ReportTypeDetailR_actionPerformed or ReportTypeSumR_actionPerformed.
   */
  JRadioButton rptTypeRadioSumR    = new JRadioButton ("Summary Report");

  // default versus current codes
  JRadioButton defaultRadioR = new JRadioButton ("Default Codes");
  /**
   * Current and default pair; their handlers set codesTypeCurrentB.
   */
  JRadioButton currentRadioR = new JRadioButton ("Current Codes");

  /* *************************************************
                  ** Main Panel Componentry **
   ***************************************************/

  // colors
  Color moss   = new Color (102, 153, 153);
  /**
   * Moss is the background of the title, date-time and table panels; butter is the background of
   * the frame's button row.
   */
  Color butter = new Color (250, 251, 206);

  // title panel
  JPanel DateTimePanel = new JPanel(new GridLayout(1,2));
  /**
   * ProgramPanel is the lowered-bevel title bar, with TitlePanel in its centre and the two-cell
   * DateTimePanel on its east side.
   */
  JPanel ProgramPanel  = new JPanel(new BorderLayout ());

  JPanel TitlePanel   = new JPanel (new FlowLayout());
  JLabel TitleLabel   = new JLabel ();
  JLabel BlankLabel1  = new JLabel ();
  JLabel BlankLabel2  = new JLabel ();
  JLabel DateLabel    = new JLabel ();
  JLabel TimeLabel    = new JLabel ();
  JLabel ProgramLabel = new JLabel ();
  /**
   * Created in createScreen with DateLabel and TimeLabel and started there.
   */
  DavTimer davTimer;

  // main panel
  JPanel jPanel1  = new JPanel ();
  /**
   * jPanel1 holds tablePanel in its centre and sits in the frame's centre; jPanel3 is the frame's
   * button row in the south. doSetupDialog declares locals with the same names that do not touch
   * these.
   */
  JPanel jPanel3  = new JPanel ();

  // button panel
  JButton SetupB  = new JButton ();
  JButton PrintB  = new JButton ();
  JButton QuitB   = new JButton (); 
  JButton HelpB   = new JButton ();
  JButton TermsB   = new JButton ();

  // data panel
  JPanel tablePanel = new JPanel ();
  /**
   * Replaced on every showJTable call; the previous pane is removed from tablePanel before the new
   * one is added, so tablePanel holds at most one table at a time.
   */
  JScrollPane myScrollPane;
  /**
   * Points to the table most recently built by showJTable.
   */
  JTable spectTable;
  /**
   * Passed to DataLink in the constructor and to each sysDB the code-reader methods create; it
   * also supplies the system year.
   */
  Master myMaster;
  /**
   * Reused for both constructor queries; each assignment replaces the previous result set.
   */
  ResultSet rs = null;
  String myYearS = "";   // system table - School Year
  String mySchYearS = ""; // used to find schools only

  String mySchoolnum = ""; // system table - school number
  String mySchoolname = ""; // name from sponsor table

  /**
   * yearToUseS and the school, ethnic, grade and gender pairs are written by the Ok handler in
   * doSetupDialog and read by Show_report. Each pair holds only the code part of the combo text,
   * as returned by GetComboBoxCode, and the query treats each pair as an inclusive range.
   */
  String yearToUseS = "";
  String schFromS = "";
  String schToS = "";
  String ethFromS = "";
  String ethToS = "";
  String gradeFromS = "";
  String gradeToS = "";
  String genderFromS = "";
  String genderToS = "";
  /**
   * Set both by the Ok handler from the field text and by indAsOfDateT_focusGained from the
   * picker's formatted date.
   */
  String indAsOfDateS = "";

  /* *************************************************
                 ** Spec Codes to Print **
   ***************************************************/

  String code1S = "";
  /**
   * code1S through code24S are each filled from the matching code box when Ok is pressed and
   * trimmed, so the blank first item yields an empty string.
   */
  String code2S = "";
  String code3S = "";
  String code4S = "";
  String code5S = "";
  String code6S = "";
  String code7S = "";
  String code8S = "";
  String code9S = "";
  String code10S = "";
  String code11S = "";
  String code12S = "";
  String code13S = "";
  String code14S = "";
  String code15S = "";
  String code16S = "";
  String code17S = "";
  String code18S = "";
  String code19S = "";
  String code20S = "";
  String code21S = "";
  String code22S = "";
  String code23S = "";
  String code24S = "";

  /**
   * Holds the sysfile query first and is then overwritten with the sponsor query built from the
   * values the first one returned.
   */
  String syfileQuerySQL = "";
  // components
  JTextField indAsOfDateT = new JTextField ();
  /**
   * Created on the first focus gain of indAsOfDateT and read back on the next one; between those
   * two events it is the only link to the picker's answer.
   */
  GetADate newDate;
  /**
   * Toggles between the two halves of indAsOfDateT_focusGained: false opens a picker, true reads
   * the picker's date and resets the flag to false.
   */
  boolean enteredAsOfGetADate = false;
  /**
   * Rebuilt each time a picked date is read; its returnFormattedDate is what goes into makeDate.
   */
  FormatDate formatDate;

  /**
   *
   * Class Constructor:
   */

  public stSpecCodeAnalysis (Master m)
  {
   // Order matters: myMaster must be set before the DataLink is built, and the DataLink must exist
   // before the sysfile and sponsor queries.
   myMaster = m;
   // Only syyear and syschool are read from sysfile; the query has no filter, so the row used is
   // decided by rs.last() below.
   syfileQuerySQL = "select syyear, syschool from sysfile";
   try
    {
      // Connect to the database
      dl = new DataLink(myMaster);
    }
   catch (Exception  setdl)
    {
      // should NEVER get this exception
      setdl.printStackTrace();
    }
    try
    {
      // SQL Code Begins
      rs = dl.executeQuery(syfileQuerySQL,false);
      // A null result leaves mySchoolnum and myYearS as empty strings, and the title then shows no
      // site.
      if (rs != null)
      {
          // last() moves to the final row and is false when there are none, so with several
          // sysfile rows the last one supplies the school and year.
          if (rs.last())
          {
              mySchoolnum = rs.getString("syschool");
              myYearS = rs.getString("syyear");
          }
      }
    }
    catch (SQLException e)
    {
      System.out.println("SQL Exception: "+ e);
    }
     // Uses the year and school just read; if the sysfile lookup found nothing, both are empty
     // strings inside the quotes.
     syfileQuerySQL = "select spname from sponsor where spyear = '"+myYearS+"' and spschool = '"+mySchoolnum+"'";
    try
    {
        // SQL Code Begins
        rs = dl.executeQuery(syfileQuerySQL,false);
        rs.last();
        // Only the last matching sponsor row supplies the name; with no rows mySchoolname stays
        // empty.
        if (rs.last())
        {mySchoolname = rs.getString("spname");}
    }
    catch (SQLException e)
    {
        System.out.println("SQL Exception: "+ e);
    }
    // The title is built before createScreen runs, from whatever the two lookups produced,
    // followed by the class name and getVersion().
    setTitle ("Special Code Analysis"+"                          "+
	      "Site : "+mySchoolnum.trim()+" "+mySchoolname.trim()+"     "+
	      "stSpecCodeAnalysis "+ getVersion());
    enableEvents (AWTEvent.WINDOW_EVENT_MASK);
    try
      {
          // mySchYearS is the year getSchools uses to filter sponsors; it is only read later, when
          // the setup dialog opens.
          mySchYearS = myMaster.getSysYear();
          createScreen ();
      }
    catch (Exception e)
      {
          // Any exception from getSysYear or createScreen lands here; the error dialog is shown
          // and the frame is still made visible below, possibly half built.
          myDialog = new showDialog(pane,"Error Creating the Spec code screen: contact your system administrator !!!");
          e.printStackTrace();
      }
    setVisible (true);
  }

  /**
   * Lays out the frame top to bottom with BorderLayout: title bar north, table panel centre and
   * button row south. It then shows a one-row, 18-column blank table so the headers appear before
   * any report runs.
   */
  void createScreen ()
  {
    getContentPane ().setLayout (new BorderLayout ());  // this fits the flow from top down
   // add title to title panel
    TitlePanel.setBackground (moss);
    TitleLabel.setText ("Special Code Analysis");
    TitleLabel.setForeground (Color.black);
    TitleLabel.setFont (new Font("Sans-Serif",Font.BOLD,25));
    TitlePanel.add (TitleLabel);
   // add date to panel
    davTimer = new DavTimer(DateLabel,TimeLabel);
    DateTimePanel.add (DateLabel);
    DateTimePanel.add (TimeLabel);
    DateTimePanel.setBackground (moss);
    DateLabel.setForeground (Color.black);
    TimeLabel.setForeground (Color.black);
    davTimer.start ();// start ticking

    ProgramPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    ProgramPanel.setBackground (moss);

    ProgramPanel.add(TitlePanel, BorderLayout.CENTER);
    ProgramPanel.add(DateTimePanel, BorderLayout.EAST);

    // With ProgramPanel in the north, the centre jPanel1 and the south jPanel3 below fill the rest
    // of the 800 by 600 frame.
    getContentPane ().add (ProgramPanel, BorderLayout.NORTH);

    jPanel1.setLayout (new BorderLayout ());  // this fits the flow from top down
    // tablePanel uses FlowLayout, so the scroll pane keeps its preferred size, taken from the
    // viewport size set in showJTable, rather than stretching to fill the centre.
    tablePanel.setLayout (new FlowLayout());
    tablePanel.setBackground (moss);

    getContentPane ().add (jPanel1, BorderLayout.CENTER);     // add main panel to the center
    getContentPane ().add (jPanel3, BorderLayout.SOUTH);     // add buttons to the south
    setSize(new Dimension(800,600));

    // add buttons to the button panel
    SetupB.setToolTipText("Set report options");
    SetupB.setText("Setup");
    // Each button listener only forwards to the matching handler method, so behaviour changes
    // belong in those methods.
    SetupB.addActionListener(new ActionListener()
    {
	   public void actionPerformed(ActionEvent e)
       {
           SetupB_actionPerformed(e);
	   }
    });

    PrintB.setToolTipText("Print report to printer");
    PrintB.setText("Print Screen");
    PrintB.addActionListener(new ActionListener()
    {
	   public void actionPerformed(ActionEvent e)
       {
           PrintB_actionPerformed();
	   }
    });

    QuitB.setToolTipText("Close this program");
    QuitB.setText("Quit");
    QuitB.addActionListener(new ActionListener()
    {
	   public void actionPerformed(ActionEvent e)
       {
           QuitB_actionPerformed(e);
	   }
    });

    HelpB.setToolTipText("Click for general help on this program");
    HelpB.setText("Help");

    HelpB.addActionListener(new ActionListener()
    {
	   public void actionPerformed(ActionEvent e)
       {
	      HelpB_actionPerformed(e);
	   }
    });

    TermsB.setToolTipText("Click for terms of use for the PAMS system");
    TermsB.setText("Terms of use");
    TermsB.addActionListener(new ActionListener()
    {
	   public void actionPerformed(ActionEvent e)
       {
	      TermsB_actionPerformed(e);
	   }
    });

    // add buttons to the buttonPanel
    jPanel3.add (SetupB,null);
    jPanel3.add (PrintB,null);
    jPanel3.add (QuitB,null);
    jPanel3.add (HelpB,null);
    jPanel3.add(TermsB);

    jPanel3.setBackground (butter);

    jPanel1.add(tablePanel, BorderLayout.CENTER);

    // These 18 headers must stay identical to the ones Show_report builds for the detailed report,
    // so the blank table and the report show the same columns.
    Vector headersV = new Vector(1,1);
    headersV.addElement("Name");
    headersV.addElement("Sidno");
    headersV.addElement("Gd");
    headersV.addElement("Gen");
    headersV.addElement("Eth");
    headersV.addElement("Birth Date");
    headersV.addElement("S0");
    headersV.addElement("S1");
    headersV.addElement("S2");
    headersV.addElement("S3");
    headersV.addElement("S4");
    headersV.addElement("S5");
    headersV.addElement("S6");
    headersV.addElement("S7");
    headersV.addElement("S8");
    headersV.addElement("S9");
    headersV.addElement("LCO");
    headersV.addElement("LDate");

    // numCols is 18 here: six student columns, ten spec columns S0 to S9, then LCO and LDate.
    int numCols = headersV.size();

    Vector singleRowsV = new Vector(1,1);
    Vector rowsV = new Vector(1,1);

    singleRowsV = new Vector(1,1);

    // The blank row gets one empty string per header; that row's length is what makes the table's
    // column count 18 when singleRowsV is passed below.
    for (int ii = 0; ii < numCols; ii++)
    {
      singleRowsV.addElement("");
    }
    // rowsV holds exactly one row, so the model reports one row of empty cells.
    rowsV.addElement (singleRowsV);

    showJTable (true, headersV, rowsV, singleRowsV);

  }

  /**
   * Sets each column's preferred width to the larger of its header's preferred width and the
   * preferred width of a sample value drawn by the column's default renderer. Only columns 0
   * through 9 have a sample in the switch; for column 10 and later, comp still holds the header
   * component, so the cell width equals the header width. Any exception is printed and sizing
   * stops at the failing column.
   */
  public void setColumnSizes(JTable t)
  {
      JTable table = t;

  try
  {
   TableColumn column = null;
   Component comp = null;
   int headerWidth = 0;
   int cellWidth = 0;

   for (int ii = 0; ii < table.getModel ().getColumnCount(); ii++) 
   {
      column = table.getColumnModel().getColumn(ii);
      // A missing column ends the method, leaving this and all later columns at their current
      // widths.
      if (column == null)
      {
         return;
      }

      comp = column.getHeaderRenderer().getTableCellRendererComponent(
           null, column.getHeaderValue(),false, false, 0, 0);
      if (comp == null)
      {
         return;
      }

      headerWidth = comp.getPreferredSize().width;

      // Samples are only measured, never displayed; a longer sample string gives a wider column,
      // and Math.max below keeps whichever of header or sample is wider.
      switch (ii)
      {
         case  0:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"111111111",false,false,0,ii);
            break;
         case 1:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"1111111111111111111111111",false,false,0,ii);
            break;
         case  2:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"1",false,false,0,ii);
            break;
         case  3:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"11111111111",false,false,0,ii);
            break;
         case  4:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"11111111111",false,false,0,ii);
            break;
         case  5:
            // Columns 5 and 6 measure a Float instead of text; the renderer used is whichever one
            // the table picks for the model's column class.
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,new Float(1000.0f),false,false,0,ii);
            break; 
         case  6:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,new Float(1000.0f),false,false,0,ii);
            break;
         case  7:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"11111111111111111111111",false,false,0,ii);
            break;
         case  8:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"111111111111",false,false,0,ii);
            break;
         case  9:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                   getTableCellRendererComponent(table,"111111111111111111111111",false,false,0,ii);
            break;
      }
      cellWidth = comp.getPreferredSize().width;

      if (comp == null)
      {
         return;
      }

     // This sets the preferred width only; with AUTO_RESIZE_OFF set in showJTable, the table does
     // not stretch columns to fill the viewport.
     column.setPreferredWidth(Math.max(headerWidth, cellWidth));

   }
  }
  catch (Exception eee)
  { System.out.println(eee);
  }
  }

  /**
   * doSetupDialog builds a modal dialog, so this call does not return until the dialog is hidden
   * by Ok, Quit or closing the window.
   */
  void SetupB_actionPerformed (ActionEvent e)
  {

      doSetupDialog();

  }

  /**
   * Only hides the frame; it is not disposed, so calling setVisible(true) on it again shows it as
   * it was.
   */
  void QuitB_actionPerformed (ActionEvent e)
  {
      this.setVisible(false);
  }

  /**
   * The wait cursor covers only the construction of the help screen; it is reset as soon as that
   * constructor returns.
   */
  void HelpB_actionPerformed (ActionEvent e)
  {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new ApplicationHelpScreen("helpstSpecCodeAnalysis");
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void TermsB_actionPerformed (ActionEvent e)
  {
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  void PrintB_actionPerformed ()
  {
     String layout = "p";
  }

  /**
   * Reads syyear from the first sysfile row, trimmed. It returns an empty string when there is no
   * row, when the value is null, or when any exception occurs, and in the exception case a dialog
   * is shown as well. The constructor takes its year from the last sysfile row instead.
   */
  String getSchoolYear ()
  {
   String returnYrS = "";
   try
      {
         // this is a string representing the current school year
         String queryS = "select syyear from sysfile";
         ResultSet resSysfileRS = dl.executeQuery(queryS,false);
         if (resSysfileRS != null)
          {
            if (resSysfileRS.first())
            {
               returnYrS = resSysfileRS.getString ("syyear");
               if (returnYrS == null) {returnYrS = "";}
               returnYrS = returnYrS.trim();
            }
          }
      }
   catch (Exception e)
      {
         myDialog = new showDialog(getContentPane(),"Unable to get school year, contact your system administrator !!!",true);
      }
   return (returnYrS);
  }

 /**
 Class Name: SpecCodeModel
 Description: A Simple Data Model
 */
  class SpecCodeModel extends AbstractTableModel
  { int rowCount;
    /**
     * The counts are fixed when the model is built and never recomputed from dataEntries, so
     * rowCnt must not exceed data.size() and every row must hold at least colCnt elements, or
     * getValueAt throws ArrayIndexOutOfBoundsException.
     */
    int colCount;

    /**
     * dataEntries is a Vector of row Vectors held by reference, so later changes to those Vectors
     * change what getValueAt returns.
     */
    Vector dataEntries;
    Vector columnTitles;
    Vector rows;
    Vector columns;

    public SpecCodeModel (Vector data, Vector headers, int rowCnt, int colCnt)
    {
      dataEntries = data;  // another vector
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }

    /**
     * Casts the row entry to Vector and returns its col-th element; row and col are zero based, as
     * JTable passes them.
     */
    public Object getValueAt (int row, int col)
    {
      return (((Vector)dataEntries.elementAt(row)).elementAt(col));
    }

    public int getRowCount ()
    {
      return (rowCount);
    }

    public int getColumnCount ()
    {
      return (colCount);
    }

    /**
     * Every cell is read-only, so the table accepts no edits.
     */
    public boolean isCellEditable(int row, int col)
    {
      return(false) ;
    }

    /**
     * Header text comes from toString of the matching header entry, so headers need not be
     * Strings.
     */
    public String getColumnName (int col)
    {
      return (columnTitles.elementAt(col).toString());
    }
  }  // class SpecCodeModel Ends Here

 String BuildPrintoutFormMessage()
  {
      spectTable.getRowCount();
      String result = "";

      return result;
  }

 /**
  * Builds a fresh modal dialog on every call. The north holds the year, the from-to filters and
  * the as-of date; the centre holds six radio buttons, an All Codes button and 24 code boxes; the
  * south holds Ok, Quit and Defaults. The Ok handler reads the dialog's local components directly
  * from its anonymous listener, and d.setVisible(true) at the end blocks until the dialog is
  * hidden.
  */
 public void doSetupDialog()
 {
    JDialog d = new JDialog();
    d.setTitle ("Setup Options");
    d.setModal(true);
    d.setLocation (290, 10);
    d.setSize(500,540);
    // This second setTitle replaces "Setup Options", so the dialog shows "Report Options".
    d.setTitle("Report Options");

    // The empty windowClosing adds nothing; a JDialog's default close operation hides it, so
    // closing the window acts like Quit and leaves the frame's fields unchanged.
    d.addWindowListener (new WindowAdapter()
    {
       public void windowClosing (WindowEvent e)
       {
       }
    });

    JPanel mainSetupPanel = new JPanel (new BorderLayout ());
    d.getContentPane().add(mainSetupPanel);

    // These locals shadow the frame fields jPanel1 and jPanel3; within this method the names refer
    // only to the dialog's panels.
    JPanel jPanel1 = new JPanel (new BorderLayout ());
    JPanel jPanel2 = new JPanel (new BorderLayout ());
    JPanel jPanel3 = new JPanel (new FlowLayout(FlowLayout.CENTER));

    // add flow panels to main panel
    mainSetupPanel.add (jPanel1, BorderLayout.NORTH);
    mainSetupPanel.add (jPanel2, BorderLayout.CENTER);
    mainSetupPanel.add (jPanel3, BorderLayout.SOUTH);

    JPanel jPYrP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    // Five rows of three cells. The first row holds the spacer, FROM and TO headers, followed by
    // one row each for schools, ethnic codes, grades and gender, with a label, a from box and a to
    // box in that order.
    JPanel jPFromToP = new JPanel(new GridLayout(5,3));
    jPFromToP.setBorder(BorderFactory.createLineBorder(Color.black));

    JPanel jPAsOfDateP = new JPanel(new FlowLayout(FlowLayout.LEFT,3,13));
    jPanel1.add(jPYrP, BorderLayout.NORTH);
    jPanel1.add(jPFromToP, BorderLayout.CENTER);
    jPanel1.add(jPAsOfDateP, BorderLayout.SOUTH);

    // Three rows of two cells, filled in add order: screen, printer, summary, detail, current,
    // default.
    JPanel jPRadioP = new JPanel (new GridLayout(3,2));
    jPRadioP.setBorder(BorderFactory.createLineBorder(Color.black));
    JPanel jPCodesLabelP = new JPanel (new FlowLayout ());
    // Six rows of four cells for the 24 code boxes, filled left to right in the order codes1B to
    // codes24B.
    JPanel jPCodesP = new JPanel (new GridLayout(6,4));
    jPCodesP.setBorder(BorderFactory.createLineBorder(Color.black));

    jPanel2.add(jPRadioP, BorderLayout.NORTH);
    jPanel2.add(jPCodesLabelP, BorderLayout.CENTER);
    jPanel2.add(jPCodesP, BorderLayout.SOUTH);
    // Shared fixed height in pixels for the year and as-of text fields.
    int JTextFieldFixedHeight1 = 21;
    
    // ** Labels for Section **
    PAMSLabel yrUseL = new PAMSLabel("Year to use?");
    JTextField yrUseT = new JTextField ();
    yrUseT.setPreferredSize (new Dimension(40,JTextFieldFixedHeight1));

    jPYrP.add(yrUseL);
    jPYrP.add(yrUseT);

    PAMSLabel fromToSpacerL = new PAMSLabel("                              ");
    PAMSLabel fromL = new PAMSLabel("FROM");
    PAMSLabel toL = new PAMSLabel("TO");

    jPFromToP.add(fromToSpacerL);
    jPFromToP.add(fromL);
    jPFromToP.add(toL);

    PAMSLabel schoosPrintL = new PAMSLabel("Schools to print?");
    // getSchools runs separately for each box, so the sponsor table is queried twice and each box
    // is built from its own Vector.
    PAMSComboBox schFromB = new PAMSComboBox(getSchools());
    PAMSComboBox schToB = new PAMSComboBox(getSchools());

    schFromB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });
    schToB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });

    jPFromToP.add(schoosPrintL);
    jPFromToP.add(schFromB);
    jPFromToP.add(schToB);

    PAMSLabel ethCodesL = new PAMSLabel("Ethnic codes to print?");
    // Each box gets its own freshly read list from getEthnicCodes; the grade and gender boxes
    // below follow the same pattern.
    PAMSComboBox ethFromB = new PAMSComboBox(getEthnicCodes());
    PAMSComboBox ethToB = new PAMSComboBox(getEthnicCodes());

    ethFromB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });
    ethToB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });

    jPFromToP.add(ethCodesL);
    jPFromToP.add(ethFromB);
    jPFromToP.add(ethToB);

    PAMSLabel gdsL = new PAMSLabel("Grades to print?");
    PAMSComboBox gdFromB = new PAMSComboBox(getGrades());
    PAMSComboBox gdToB = new PAMSComboBox(getGrades());

    gdFromB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });
    gdToB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });

    jPFromToP.add(gdsL);
    jPFromToP.add(gdFromB);
    jPFromToP.add(gdToB);

    PAMSLabel genderL = new PAMSLabel("Gender to print?");
    PAMSComboBox genderFromB = new PAMSComboBox(getGenders());
    PAMSComboBox genderToB = new PAMSComboBox(getGenders());

    genderFromB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });
    genderToB.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            // nothing to do at this time
        }
    });

    jPFromToP.add(genderL);
    jPFromToP.add(genderFromB);
    jPFromToP.add(genderToB);

    PAMSLabel indAsOfDateL = new PAMSLabel("Indicate AS OF date to use:");
    indAsOfDateT.setPreferredSize(new Dimension(70,JTextFieldFixedHeight1));
    // indAsOfDateT is a field reused by every dialog, so removing this frame as a listener before
    // adding it keeps a single registration however many times Setup is pressed.
    indAsOfDateT.removeFocusListener(this);
    indAsOfDateT.addFocusListener(this);

    jPAsOfDateP.add(indAsOfDateL);
    jPAsOfDateP.add(indAsOfDateT);

    // Each opening starts from screen output: toScreenB and the screen button are set here, and
    // the report type is reset to detailed further down.
    toScreenB = true;
    printerRadioScrnR.setSelected(true);
    printerRadioScrnR.setBorder(BorderFactory.createLoweredBevelBorder());
    printerRadioScrnR.setToolTipText("select to print to screen");
    printerRadioScrnR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent ae)
        {
            RadioScrnR_actionPerformed (ae);
        }
    });
    jPRadioP.add(printerRadioScrnR);

    // printer buttons
    printerRadioPrinterR.setSelected(false);
    printerRadioPrinterR.setBorder(BorderFactory.createLoweredBevelBorder());
    printerRadioPrinterR.setToolTipText("select to print to printer");
    printerRadioPrinterR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent ae)
        {
            RadioPrinterR_actionPerformed (ae);
        }
    });
    jPRadioP.add(printerRadioPrinterR);

    // summary buttons
    rptTypeRadioSumR.setSelected(false);
    rptTypeRadioSumR.setBorder(BorderFactory.createLoweredBevelBorder());
    rptTypeRadioSumR.setToolTipText("select for a summary report");
    rptTypeRadioSumR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            ReportTypeSumR_actionPerformed ();
        }
    });
    jPRadioP.add(rptTypeRadioSumR);

    // detailed report button
    rptTypeRadioDetailR.setSelected(true);
    rptTypeDetail = true;
    rptTypeRadioDetailR.setBorder(BorderFactory.createLoweredBevelBorder());
    rptTypeRadioDetailR.setToolTipText("select for a detailed report");
    rptTypeRadioDetailR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            ReportTypeDetailR_actionPerformed ();
        }
    });
    jPRadioP.add(rptTypeRadioDetailR);

    // current codes button
    currentRadioR.setSelected(true);
    currentRadioR.setBorder(BorderFactory.createLoweredBevelBorder());
    currentRadioR.setToolTipText("select for current codes");
    currentRadioR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            CodesTypeCurrentR_actionPerformed ();
        }
    });
    jPRadioP.add(currentRadioR);

    // default codes button
    defaultRadioR.setSelected(false);
    defaultRadioR.setBorder(BorderFactory.createLoweredBevelBorder());
    defaultRadioR.setToolTipText("select for default codes");
    defaultRadioR.addActionListener(new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
            CodesTypeDefaultR_actionPerformed ();
        }
    });
    jPRadioP.add(defaultRadioR);

    // Spec Codes to Report
    PAMSLabel codesRptingL = new PAMSLabel("Codes to Report");
    jPCodesLabelP.add(codesRptingL);

    JButton allCodesBtn = new JButton("All Codes");
    allCodesBtn.setToolTipText("Click to select all Spec Codes");
    jPCodesLabelP.add(allCodesBtn);

    // Each code box calls getSpecCodes on its own, so opening the dialog builds the merged code
    // list 24 times, and index 0 of every box is the blank item.
    PAMSComboBox codes1B = new PAMSComboBox(getSpecCodes());
    codes1B.addActionListener (new ActionListener()
    {
        public void actionPerformed (ActionEvent e)
        {
          // nothing to do at this time
        }
    });
    jPCodesP.add(codes1B);

    PAMSComboBox codes2B = new PAMSComboBox(getSpecCodes());
    codes2B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes2B);

    PAMSComboBox codes3B = new PAMSComboBox(getSpecCodes());
    codes3B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes3B);

    PAMSComboBox codes4B = new PAMSComboBox(getSpecCodes());
    codes4B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes4B);

    PAMSComboBox codes5B = new PAMSComboBox(getSpecCodes());
    codes5B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes5B);

    PAMSComboBox codes6B = new PAMSComboBox(getSpecCodes());
    codes6B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes6B);

    PAMSComboBox codes7B = new PAMSComboBox(getSpecCodes());
    codes7B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes7B);

    PAMSComboBox codes8B = new PAMSComboBox(getSpecCodes());
    codes8B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes8B);

    PAMSComboBox codes9B = new PAMSComboBox(getSpecCodes());
    codes9B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes9B);

    PAMSComboBox codes10B = new PAMSComboBox(getSpecCodes());
    codes10B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes10B);

    PAMSComboBox codes11B = new PAMSComboBox(getSpecCodes());
    codes11B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes11B);

    PAMSComboBox codes12B = new PAMSComboBox(getSpecCodes());
    codes12B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes12B);

    PAMSComboBox codes13B = new PAMSComboBox(getSpecCodes());
    codes13B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes13B);

    PAMSComboBox codes14B = new PAMSComboBox(getSpecCodes());
    codes14B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes14B);

    PAMSComboBox codes15B = new PAMSComboBox(getSpecCodes());
    codes15B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes15B);

    PAMSComboBox codes16B = new PAMSComboBox(getSpecCodes());
    codes16B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes16B);

    PAMSComboBox codes17B = new PAMSComboBox(getSpecCodes());
    codes17B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes17B);

    PAMSComboBox codes18B = new PAMSComboBox(getSpecCodes());
    codes18B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes18B);

    PAMSComboBox codes19B = new PAMSComboBox(getSpecCodes());
    codes19B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes19B);

    PAMSComboBox codes20B = new PAMSComboBox(getSpecCodes());
    codes20B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes20B);

    PAMSComboBox codes21B = new PAMSComboBox(getSpecCodes());
    codes21B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes21B);

    PAMSComboBox codes22B = new PAMSComboBox(getSpecCodes());
    codes22B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes22B);

    PAMSComboBox codes23B = new PAMSComboBox(getSpecCodes());
    codes23B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes23B);

    PAMSComboBox codes24B = new PAMSComboBox(getSpecCodes());
    codes24B.addActionListener (new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
        // nothing to do at this time
      }
    });
    jPCodesP.add(codes24B);

    // This listener is attached only after all 24 boxes exist because it refers to them by name,
    // which Java allows only for locals already declared and never reassigned.
    allCodesBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Index 0 is the blank item, so each box shows no code chosen and getSelectedItem still
        // returns a value.
        codes1B.setSelectedIndex(0);
        codes2B.setSelectedIndex(0);
        codes3B.setSelectedIndex(0);
        codes4B.setSelectedIndex(0);
        codes5B.setSelectedIndex(0);
        codes6B.setSelectedIndex(0);
        codes7B.setSelectedIndex(0);
        codes8B.setSelectedIndex(0);
        codes9B.setSelectedIndex(0);
        codes10B.setSelectedIndex(0);
        codes11B.setSelectedIndex(0);
        codes12B.setSelectedIndex(0);
        codes13B.setSelectedIndex(0);
        codes14B.setSelectedIndex(0);
        codes15B.setSelectedIndex(0);
        codes16B.setSelectedIndex(0);
        codes17B.setSelectedIndex(0);
        codes18B.setSelectedIndex(0);
        codes19B.setSelectedIndex(0);
        codes20B.setSelectedIndex(0);
        codes21B.setSelectedIndex(0);
        codes22B.setSelectedIndex(0);
        codes23B.setSelectedIndex(0);
        codes24B.setSelectedIndex(0);
      }
    });

    JButton OkB = new JButton("Ok");
    OkB.setToolTipText("Click 'Ok' to run audit to screen or printer");
    // Validates the year, copies every dialog choice into the frame's fields, hides the dialog and
    // then runs the screen or printer report; on a missing year nothing is copied and the dialog
    // stays open.
    OkB.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
          boolean everyThingOK = true;

          yearToUseS = yrUseT.getText();
          if (yearToUseS == null) {yearToUseS = "";}
          // Only an empty string is rejected; a year made of spaces passes here and becomes an
          // empty string after the trim below.
          if (yearToUseS.equals("")) 
          { myDialog = new showDialog(pane,"You must enter a year to use. Ex. '0001' for year 2000 to 2001");
            yrUseT.requestFocus();
            everyThingOK = false;
          }
          if (everyThingOK) 
          {
            yearToUseS = yrUseT.getText();
            if (yearToUseS == null) {yearToUseS = "";}
            yearToUseS = yearToUseS.trim();

            // GetComboBoxCode keeps the text before the first space, so a school item "12 - North"
            // built by getSchools becomes "12"; the ethnic, grade and gender items are cut the
            // same way.
            schFromS = schFromB.getSelectedItem().toString();
            if (schFromS == null) {schFromS = "";}
            schFromS = GetComboBoxCode(schFromS);
            schToS = schToB.getSelectedItem().toString();
            if (schToS == null) {schToS = "";}
            schToS = GetComboBoxCode(schToS);

            ethFromS = ethFromB.getSelectedItem().toString();
            if (ethFromS == null) {ethFromS = "";}
            ethFromS = GetComboBoxCode(ethFromS);
            ethToS = ethToB.getSelectedItem().toString();
            if (ethToS == null) {ethToS = "";}
            ethToS = GetComboBoxCode(ethToS);

            gradeFromS = gdFromB.getSelectedItem().toString();
            if (gradeFromS == null) {gradeFromS = "";}
            gradeFromS = GetComboBoxCode(gradeFromS);
            gradeToS = gdToB.getSelectedItem().toString();
            if (gradeToS == null) {gradeToS = "";}
            gradeToS = GetComboBoxCode(gradeToS);

            genderFromS = genderFromB.getSelectedItem().toString();
            if (genderFromS == null) {genderFromS = "";}
            genderFromS = GetComboBoxCode(genderFromS);
            genderToS = genderToB.getSelectedItem().toString();
            if (genderToS == null) {genderToS = "";}
            genderToS = GetComboBoxCode(genderToS);

            // Taken from the field text, which the date picker handler may already have filled
            // with a formatted date.
            indAsOfDateS = indAsOfDateT.getText();
            if (indAsOfDateS == null) {indAsOfDateS = "";}
            indAsOfDateS = indAsOfDateS.trim();

            // Each code box value is trimmed, so the blank first item " " becomes an empty string.
            code1S = codes1B.getSelectedItem().toString();
            if (code1S == null) {code1S = "";}
            code1S = code1S.trim();
            code2S = codes2B.getSelectedItem().toString();
            if (code2S == null) {code2S = "";}
            code2S = code2S.trim();
            code3S = codes3B.getSelectedItem().toString();
            if (code3S == null) {code3S = "";}
            code3S = code3S.trim();
            code4S = codes4B.getSelectedItem().toString();
            if (code4S == null) {code4S = "";}
            code4S = code4S.trim();
            code5S = codes5B.getSelectedItem().toString();
            if (code5S == null) {code5S = "";}
            code5S = code5S.trim();
            code6S = codes6B.getSelectedItem().toString();
            if (code6S == null) {code6S = "";}
            code6S = code6S.trim();
            code7S = codes7B.getSelectedItem().toString();
            if (code7S == null) {code7S = "";}
            code7S = code7S.trim();
            code8S = codes8B.getSelectedItem().toString();
            if (code8S == null) {code8S = "";}
            code8S = code8S.trim();
            code9S = codes9B.getSelectedItem().toString();
            if (code9S == null) {code9S = "";}
            code9S = code9S.trim();
            code10S = codes10B.getSelectedItem().toString();
            if (code10S == null) {code10S = "";}
            code10S = code10S.trim();
            code11S = codes11B.getSelectedItem().toString();
            if (code11S == null) {code11S = "";}
            code11S = code11S.trim();
            code12S = codes12B.getSelectedItem().toString();
            if (code12S == null) {code12S = "";}
            code12S = code12S.trim();
            code13S = codes13B.getSelectedItem().toString();
            if (code13S == null) {code13S = "";}
            code13S = code13S.trim();
            code14S = codes14B.getSelectedItem().toString();
            if (code14S == null) {code14S = "";}
            code14S = code14S.trim();
            code15S = codes15B.getSelectedItem().toString();
            if (code15S == null) {code15S = "";}
            code15S = code15S.trim();
            code16S = codes16B.getSelectedItem().toString();
            if (code16S == null) {code16S = "";}
            code16S = code16S.trim();
            code17S = codes17B.getSelectedItem().toString();
            if (code17S == null) {code17S = "";}
            code17S = code17S.trim();
            code18S = codes18B.getSelectedItem().toString();
            if (code18S == null) {code18S = "";}
            code18S = code18S.trim();
            code19S = codes19B.getSelectedItem().toString();
            if (code19S == null) {code19S = "";}
            code19S = code19S.trim();
            code20S = codes20B.getSelectedItem().toString();
            if (code20S == null) {code20S = "";}
            code20S = code20S.trim();
            code21S = codes21B.getSelectedItem().toString();
            if (code21S == null) {code21S = "";}
            code21S = code21S.trim();
            code22S = codes22B.getSelectedItem().toString();
            if (code22S == null) {code22S = "";}
            code22S = code22S.trim();
            code23S = codes23B.getSelectedItem().toString();
            if (code23S == null) {code23S = "";}
            code23S = code23S.trim();
            code24S = codes24B.getSelectedItem().toString();
            if (code24S == null) {code24S = "";}
            code24S = code24S.trim();

            // Hiding the dialog first lets the blocked d.setVisible(true) in doSetupDialog return
            // once this handler finishes; the report itself runs on the event thread inside this
            // handler.
            d.setVisible (false);
            // toScreenB reflects the last screen or printer radio click, or true if neither was
            // clicked after the dialog opened.
            if (toScreenB)
            { Show_report();
            }
            else
            { Print_report();
            }
          }  // end of if everyThingOK
        }  // end of actionPerformed
     	});

    jPanel3.add(OkB);

    // This local QuitB shadows the frame's Quit button; it hides the dialog without reading any
    // values, so the fields keep their earlier contents.
    JButton QuitB = new JButton("Quit");
    QuitB.setToolTipText("Click 'Quit' to exit setup");

    QuitB.addActionListener(new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
          d.setVisible (false);
      }
    });
    jPanel3.add (QuitB);

    JButton DefaultsB = new JButton("Defaults");
    DefaultsB.setToolTipText("Click 'Defaults' to use system defaults");

    DefaultsB.addActionListener(new ActionListener()
    {
      public void actionPerformed (ActionEvent e)
      {
      }
    });
    jPanel3.add(DefaultsB);
    // Blocks here until the dialog is hidden, because the dialog is modal.
    d.setVisible(true);
  }

  public void setOptions (JTextField DateFrom, JTextField DateTo, int ind)
  {
      // not used yet
  }

  /**
   * Each radio handler below selects its own button, clears its partner and sets the matching
   * flag, keeping the flag in step with the visible choice.
   */
  void RadioScrnR_actionPerformed (ActionEvent ae)
  {
      printerRadioScrnR.setSelected(true);
      printerRadioPrinterR.setSelected(false);
      toScreenB = true;
  }

  void RadioPrinterR_actionPerformed (ActionEvent ae)
  {
      printerRadioPrinterR.setSelected(true);
      printerRadioScrnR.setSelected(false);
      toScreenB = false;
  }

  void ReportTypeDetailR_actionPerformed ()
  {
      rptTypeRadioDetailR.setSelected(true);
      rptTypeRadioSumR.setSelected(false);
      rptTypeDetail = true;
  }

  void ReportTypeSumR_actionPerformed ()
  {
     rptTypeRadioSumR.setSelected(true);
     rptTypeRadioDetailR.setSelected(false);
     rptTypeDetail = false;
  }

  void CodesTypeCurrentR_actionPerformed ()
  {
      currentRadioR.setSelected(true);
      defaultRadioR.setSelected(false);
      codesTypeCurrentB = true;
  }

  void CodesTypeDefaultR_actionPerformed ()
  {
     currentRadioR.setSelected(false);
     defaultRadioR.setSelected(true);
     codesTypeCurrentB = false;
  }

  /**
   * Returns "number - name" strings for the sponsor rows of mySchYearS, ordered by name, skipping
   * any row whose trimmed number or name is empty. If the query throws, a dialog is shown and
   * whatever entries were gathered before the failure are returned, which may be none.
   */
  Vector getSchools()
  {
      Vector schoolsV = new Vector(1,1);

      try
      {
          String nextSchNumS = "";
          String nextSchNameS = "";

          // schools of the current school year
          String queryS = "select spyear, spschool, spname from ";
          // mySchYearS comes from myMaster.getSysYear in the constructor, not from the year typed
          // in the dialog.
          queryS        = queryS + "sponsor where spyear = '"+mySchYearS+"'";
          queryS        = queryS + " order by spname";

          ResultSet resSponsorRdbRS = dl.executeQuery(queryS,false);
          resSponsorRdbRS.first();
          // first() is false on an empty result, so the do-while body runs only when at least one
          // row exists; next() then walks the remaining rows.
          if (resSponsorRdbRS.first())
          {
              do
              {
                  nextSchNumS = resSponsorRdbRS.getString("spschool");
                  if (nextSchNumS == null) {nextSchNumS = "";}
                  nextSchNumS = nextSchNumS.trim();
                  nextSchNameS = resSponsorRdbRS.getString("spname");
                  if (nextSchNameS == null) {nextSchNameS = "";}
                  nextSchNameS = nextSchNameS.trim();
                  if (!nextSchNumS.equals("") && !nextSchNameS.equals(""))
                  {
                    // For example, spschool "12 " and spname " North" are trimmed and stored as
                    // "12 - North", which GetComboBoxCode later cuts back to "12".
                    schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
                  }
                }
                while (resSponsorRdbRS.next());  // end of while loop for sponsor file
          }  // end of if first for sponsor file
      }  // end of try block
      catch (Exception e)
      {
          myDialog = new showDialog(getContentPane(),"Unable to get schools, contact your system administrator !!!");
      }
      // clean up any empty schools in the Vector - might be unnecessary code
      if (schoolsV.size() > 0)
      { String tempSchoolS = "";
        for (int nextNdex = 0; nextNdex < schoolsV.size(); nextNdex++)
        {
          tempSchoolS = schoolsV.elementAt(nextNdex).toString();
          if (tempSchoolS == null) {tempSchoolS = "";}
          tempSchoolS = tempSchoolS.trim();
          if (tempSchoolS.equals(""))
          { schoolsV.removeElementAt(nextNdex);
          }
        }
      }
      return (schoolsV);
  }

  /**
   * Builds a new sysDB and CodeReader on each call and asks the reader for the database code named
   * by "stethnic". It then loads that code's entries as a TreeMap and turns them into a Vector
   * with MiscFunctions.codeReaderParser. getGrades and getGenders differ only in the key.
   */
  Vector getEthnicCodes()
  {
     Vector returnVector = new Vector(1,1);
     sysDB mysysdb = new sysDB(myMaster);
     CodeReader myReader = new CodeReader(getContentPane(), mysysdb);
     TreeMap myEthnicTree = new TreeMap();

     // Use the reader to connect to the database and find the desired code
     String manualCodeS = myReader.getDBCode("stethnic");
     myEthnicTree = myReader.getCodes (manualCodeS);


     returnVector = MiscFunctions.codeReaderParser(myEthnicTree);

      // clean up vector elements
      if (returnVector.size() > 0)
      { String tempEthnicS = "";
        for (int nextNdex = 0; nextNdex < returnVector.size(); nextNdex++)
        {
          tempEthnicS = returnVector.elementAt(nextNdex).toString();
          if (tempEthnicS == null) {tempEthnicS = "";}
          tempEthnicS = tempEthnicS.trim();
          if (tempEthnicS.equals(""))
          { returnVector.removeElementAt(nextNdex);
          }
        }
      }
     return (returnVector);
  }

  Vector getGrades()
  {
     Vector returnVector = new Vector(1,1);
     sysDB mysysdb = new sysDB(myMaster);
     CodeReader myReader = new CodeReader(getContentPane(), mysysdb);
     TreeMap myGradesTree = new TreeMap();

     // Same path as getEthnicCodes, keyed by "cogdfrom".
     String manualCodeS = myReader.getDBCode("cogdfrom");
     myGradesTree = myReader.getCodes (manualCodeS);

     returnVector = MiscFunctions.codeReaderParser(myGradesTree);

      // clean up vector elements
      if (returnVector.size() > 0)
      { String tempGradeS = "";
        for (int nextNdex = 0; nextNdex < returnVector.size(); nextNdex++)
        {
          tempGradeS = returnVector.elementAt(nextNdex).toString();
          if (tempGradeS == null) {tempGradeS = "";}
          tempGradeS = tempGradeS.trim();
          if (tempGradeS.equals(""))
          { returnVector.removeElementAt(nextNdex);
          }
        }
      }

     return (returnVector);
  }

  Vector getGenders()
  {
     Vector returnVector = new Vector(1,1);
     sysDB mysysdb = new sysDB(myMaster);
     CodeReader myReader = new CodeReader(getContentPane(), mysysdb);
     TreeMap myGenderTree = new TreeMap();

     // Same path as getEthnicCodes, keyed by "stgender".
     String manualCodeS = myReader.getDBCode("stgender");
     myGenderTree = myReader.getCodes (manualCodeS);

     returnVector = MiscFunctions.codeReaderParser(myGenderTree);

      // clean up vector elements
      if (returnVector.size() > 0)
      { String tempGenderS = "";
        for (int nextNdex = 0; nextNdex < returnVector.size(); nextNdex++)
        {
          tempGenderS = returnVector.elementAt(nextNdex).toString();
          if (tempGenderS == null) {tempGenderS = "";}
          tempGenderS = tempGenderS.trim();
          if (tempGenderS.equals(""))
          { returnVector.removeElementAt(nextNdex);
          }
        }
      }
     return (returnVector);
  }

  /**
   * Merges the entries read for "stspec0" and "stspec1" into one list behind a blank item. Both
   * loops start at index 1, so element 0 of each parsed Vector is dropped. For example, five
   * entries for stspec0 and three for stspec1 give 1 + 4 + 2 = 7 items.
   */
  Vector getSpecCodes()
  {
     Vector returnVector = new Vector(1,1);
     sysDB mysysdb = new sysDB(myMaster);
     CodeReader myReader = new CodeReader(getContentPane(), mysysdb);
     TreeMap mySpecCodesTree = new TreeMap();

     String manualCodeS = myReader.getDBCode("stspec0");
     mySpecCodesTree = myReader.getCodes (manualCodeS);
     Vector spec1V = new Vector(1,1);
     spec1V = MiscFunctions.codeReaderParser(mySpecCodesTree);

     TreeMap mySpecCodesTree2 = new TreeMap();
     manualCodeS = myReader.getDBCode("stspec1");
     mySpecCodesTree2 = myReader.getCodes (manualCodeS);
     Vector spec2V = new Vector(1,1);
     spec2V = MiscFunctions.codeReaderParser(mySpecCodesTree2);

     int spec1VecRowCnt = spec1V.size();
     int spec2VecRowCnt = spec2V.size();

     String spedValue = "";
     // The blank at index 0 is what All Codes selects and what makes an unused box read as an
     // empty code.
     returnVector.addElement(" ");  // add blank item as item 0
     for (int nextVecitemI = 1; nextVecitemI < spec1VecRowCnt; nextVecitemI++)
       {
         spedValue = spec1V.elementAt(nextVecitemI).toString();
         if (spedValue == null) {spedValue = "";}
         spedValue = spedValue.trim();
         returnVector.addElement(spedValue);
       }
     for (int nextVecitem2I = 1; nextVecitem2I < spec2VecRowCnt; nextVecitem2I++)
       {
         spedValue = spec2V.elementAt(nextVecitem2I).toString();
         // Null values become empty strings and are still added, so no entry past index 0 of
         // either list is skipped.
         if (spedValue == null) {spedValue = "";}
         spedValue = spedValue.trim();
         returnVector.addElement(spedValue);
       }

     return (returnVector);
  }

  /**
   * myrowsV is a vector of vectors representing the rows
   * singleRowsV is a vector representing a single row
   */
  void showJTable (boolean blankTable, Vector headerV, Vector myrowsV, Vector singleRowsV)
  {
     // myScrollPane is null only before the first call, which comes from createScreen.
     if (myScrollPane != null)
     {
        tablePanel.remove(myScrollPane);
     }
     tablePanel.repaint (); // removes the old one
     tablePanel.revalidate ();

     headerV.size();
     // here we need to give it the data
     SpecCodeModel model = new SpecCodeModel(myrowsV, headerV, myrowsV.size(),singleRowsV.size());
     // A new JTable and model replace the old ones each time, so spectTable keeps no state from
     // earlier reports.
     spectTable = new JTable (model);
     spectTable.getTableHeader ();

     myScrollPane = new JScrollPane (spectTable);

     tablePanel.add (myScrollPane);
     // The viewport is fixed at 678 by 380; with automatic resizing off, wider content scrolls
     // horizontally.
     spectTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
     // turn off ability for table to resize column widths
     spectTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }

  /* *************************************************
                ** Used in the Dialogs **
   ***************************************************/

    // focus listener methods
  public void focusGained(FocusEvent fe)
  {
      // Only indAsOfDateT is acted on; focus events from any other source are ignored.
      Object ob;
      ob = fe.getSource();
      // will enter different dialogs based on what object called them
      if (ob == indAsOfDateT) {indAsOfDateT_focusGained ();}
  }  // end of focus gained

  /**
   * Mirrors focusGained, forwarding only indAsOfDateT events to its empty handler.
   */
  public void focusLost(FocusEvent fe)
  {
      Object ob;
      ob = fe.getSource();
      // will enter different dialogs based on what object called them
      if (ob == indAsOfDateT) {indAsOfDateT_focusLost ();}
  }  // end of focus lost

  void indAsOfDateT_focusGained ()
  {
       // first focus opens the date picker, the next one takes its date
       if (enteredAsOfGetADate == false)
       {
          enteredAsOfGetADate = true;
          // The picker is seeded with the field's current trimmed text and a caption; its answer
          // is not read here but on the next focus gain.
          newDate = new GetADate(indAsOfDateT.getText().trim(),"Select 'AS of DATE'");
       }
       else
       {
         // UsersInputDate is read straight from the picker made on the previous focus gain; a null
         // answer is mapped to an empty string before formatting.
         indAsOfDateS = newDate.UsersInputDate;
         enteredAsOfGetADate = false;
         String tempDateS = indAsOfDateS;
         if (tempDateS == null) {tempDateS = "";}
         formatDate = new FormatDate(tempDateS);
         String formattedDateS = formatDate.returnFormattedDate;
         // The formatted date goes through MiscFunctions.makeDate with a slash separator, and the
         // result is stored in indAsOfDateS and shown in the field.
         indAsOfDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);

         indAsOfDateT.setText(indAsOfDateS);
         // go on to next component
         printerRadioScrnR.requestFocus();
       }
  }  // end of focus gained for indAsOfDateT

  void indAsOfDateT_focusLost ()
    {
    }  // end of focus lost for indAsOfDateT


  /* *************************************************
        ** Called from the action listener events **
   ***************************************************/

  void Show_report ()
  {

      // When rptTypeDetail is true, builds the 18-column query from the filter fields and reads
      // every matching row into a Vector of 18 trimmed strings. It then shows those rows with
      // showJTable. With no matching row, a message dialog appears and the old table stays. SQL
      // errors are printed to the console.
      Vector rowsV = new Vector(1,1);
      Vector singleRowV = new Vector(1,1);
    // get all records that meet the criteria and show them on the screen
     if (rptTypeDetail)  // then detailed version
     {
        Vector headersV = new Vector(1,1);
        headersV.addElement("Name");
        headersV.addElement("Sidno");
        headersV.addElement("Gd");
        headersV.addElement("Gen");
        headersV.addElement("Eth");
        headersV.addElement("Birth Date");
        headersV.addElement("S0");
        headersV.addElement("S1");
        headersV.addElement("S2");
        headersV.addElement("S3");
        headersV.addElement("S4");
        headersV.addElement("S5");
        headersV.addElement("S6");
        headersV.addElement("S7");
        headersV.addElement("S8");
        headersV.addElement("S9");
        headersV.addElement("LCO");
        headersV.addElement("LDate");

        // Every filter is an inclusive range compared as quoted text, for example stgrade >=
        // gradeFromS and stgrade <= gradeToS; if a From value sorts after its To value, no row
        // matches.
        String specQuery = "select stlname, stfname, stmidname, stsidno, ";
        specQuery = specQuery + " stgrade, stgender, stethnic, stbirthdate, stspec0, ";
        specQuery = specQuery + " stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, ";
        specQuery = specQuery + " stspec7, stspec8, stspec9, stlcode, stldate from stu0001";
        // Each value passes through escapeSql, so a single quote inside it is doubled and stays
        // inside the literal.
        specQuery = specQuery + " where styear = '"+escapeSql(yearToUseS)+"'";
        specQuery = specQuery + " and ";
        specQuery = specQuery + "(stschool >= '"+escapeSql(schFromS)+"' and stschool <= '"+escapeSql(schToS)+"') ";
        specQuery = specQuery + " and ";
        specQuery = specQuery + "(stethnic >= '"+escapeSql(ethFromS)+"' and stethnic <= '"+escapeSql(ethToS)+"') ";
        specQuery = specQuery + " and ";
        specQuery = specQuery + "(stgrade >= '"+escapeSql(gradeFromS)+"' and stgrade <= '"+escapeSql(gradeToS)+"') ";
        specQuery = specQuery + " and ";
        specQuery = specQuery + "(stgender >= '"+escapeSql(genderFromS)+"' and stgender <= '"+escapeSql(genderToS)+"') ";

        // run the query
        ResultSet myDetailRS = null;
        try
          {
            myDetailRS = dl.executeQuery(specQuery,false);
          }
        catch (SQLException e)
          {
            System.out.println("Error Running Query");
          }

        try
        {
          // test to see if there are any record in the query results
          myDetailRS.first();
          // first() is false on an empty result, which leads to the no-records message instead of
          // an empty table.
          if (myDetailRS.first())
          {
              // numCols is 18, matching the headers above, and the switch below has one case for
              // each column number from 1 to 18.
              int numCols = headersV.size();
              String lnameS = "";
              String fnameS = "";
              String midnameS = "";
              String fieldValS = "";

              do
               {
                   // A fresh Vector per row keeps rows from sharing storage once they are stored
                   // in rowsV.
                   singleRowV = new Vector(1,1);

                    for (int ii = 1; ii <= numCols; ii++)  // columns are numbered from 1
                     {
                        switch (ii)
                        {
                            case  1: lnameS = myDetailRS.getString("stlname");
                                    if (lnameS == null) {lnameS = "";}
                                    fnameS = myDetailRS.getString("stfname");
                                    if (fnameS == null) {fnameS = "";}
                                    midnameS = myDetailRS.getString("stmidname");
                                    if (midnameS == null) {midnameS = "";}
                                    // Last, first and middle names are joined by single spaces. A
                                    // null middle name becomes empty and leaves a trailing space,
                                    // which the trim below removes, so "Doe" and "Jan" give "Doe
                                    // Jan".
                                    fieldValS = lnameS.trim() + " " + fnameS.trim() + " " + midnameS.trim();
		     		                    break;
                            case 2: fieldValS = myDetailRS.getString("stsidno");
                  		            break;
                            case 3: fieldValS = myDetailRS.getString("stgrade");
				                    break;
                            case 4: fieldValS = myDetailRS.getString("stgender");
				                    break;
                            case 5: fieldValS = myDetailRS.getString("stethnic");
				                    break;
                            case 6: fieldValS = myDetailRS.getString("stbirthdate");
				                    break;
                            case 7: fieldValS = myDetailRS.getString("stspec0");
		     		                    break;
                            case 8: fieldValS = myDetailRS.getString("stspec1");
				                    break;
                            case 9: fieldValS = myDetailRS.getString("stspec2");
				                    break;
                            case 10: fieldValS = myDetailRS.getString("stspec3");
		     		                    break;
                            case 11: fieldValS = myDetailRS.getString("stspec4");
				                    break;
                            case 12: fieldValS = myDetailRS.getString("stspec5");
				                    break;
                            case 13: fieldValS = myDetailRS.getString("stspec6");
		     		                    break;
                            case 14: fieldValS = myDetailRS.getString("stspec7");
				                    break;
                            case 15: fieldValS = myDetailRS.getString("stspec8");
				                    break;
                            case 16: fieldValS = myDetailRS.getString("stspec9");
		     		                    break;
                            case 17: fieldValS = myDetailRS.getString("stlcode");
				                    break;
                            case 18: fieldValS = myDetailRS.getString("stldate");
				                    break;
                       }  // end of switch

		                // Null column values become empty cells; other values are trimmed before
		                // being added.
		                if (fieldValS == null)
                          {fieldValS = "";}
                        else
                          {fieldValS = fieldValS.trim();}
                            // add data to the next cell in the row
                        singleRowV.addElement(fieldValS);

                    }  // end of for numCols Loop
                    rowsV.addElement (singleRowV);
              } while (myDetailRS.next ());
              // Passing the last row built gives the model its column count of 18.
              showJTable (false, headersV, rowsV, singleRowV);
            }  // end of if records found on first record
          else
            {
                 myDialog = new showDialog(getContentPane(),"No records were found for the options you entered !!!");
            }
        }
        catch (SQLException e)
            {
                System.out.println("Error Processing Result Set");
            }
     } // end of if detailed version
  }

  void Print_report ()
  {
      System.out.println("printing report");
  }

  /**
   * Returns the text before the first space, trimmed, or the whole string trimmed when there is no
   * space; the input must not be null. For example, "12 - North" gives "12", while a value
   * starting with a space, such as " 12", gives an empty string because the space is found at
   * index 0.
   */
  String GetComboBoxCode (String comboBoxValueS)
  {
        String boxCode = "";
        int spaceLocI = comboBoxValueS.indexOf(" ",0);
        if (spaceLocI > -1)
        {
           boxCode = comboBoxValueS.substring(0,spaceLocI);
        }
        else
        { boxCode = comboBoxValueS;
        }
        if (boxCode == null)
        {boxCode = "";}
        boxCode = boxCode.trim();
        return (boxCode);
  }

  // doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeSql (String valueS)
  {
        // A null value is returned unchanged; otherwise "O'Neil" becomes "O''Neil", which a SQL
        // string literal reads back as a single quote.
        if (valueS == null)
        { return valueS;
        }
        return valueS.replace("'", "''");
  }

  /**
   * The returned text is appended to the frame title by the constructor.
   */
  String getVersion()
  {
    return ("v07.21.08.1 XYZ");
  }
}  // end of class object stSpecCodeAnalysis
