package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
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
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * frame for the ethnicity, gender and grade level summary report
 */
public class scResoGradeSummary extends JFrame implements Runnable
{
    miscPreferences mp;

    JRadioButton scheduledOnlyRB;
    String detprtheaderS;
    String studetdistS;
    String studetschS;
    boolean printdetailBool;
    JTable mystuTable;
    JFrame stuframe;
    JLabel iplocationL;
    JRadioButton coipRB;
    JRadioButton localRB;
    ButtonGroup ipbuttonG;
    JLabel emplocL;
    JRadioButton useempRB;
    JRadioButton useperRB;
    ButtonGroup empfileBG;
    JCheckBox activeCB;
    JCheckBox ssnCB;
    Thread myThread;
    String teaprocS;
    String semesterprocS;
    String classpdprocS;
    boolean defteasB;
    TableSorter tableSorter;
    JProgressBar pbar;
    boolean dateCheck;
    ResultSet teasRS;
    Vector tmpV;
    int PageCount;
    int lastRowPrintedI;
    int maxRowPrintI;
    int maxdetRowPrintI;

    /**
     * defines the processDialog that is shown while the records are selected
     */
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    Thread t;
    boolean printerBusy;

    /**
     * Defines the PrintingPanel that is shown when the user is printing
     */
    JDialog PrintingDialog;
    JPanel PrintingPanel;
    JLabel PrintingLabel;
    String TeachersNameS;
    String CourseS;
    String CurrentGradeS;
    String SectionS;
    String ClassPeriodS;
    String GradingPeriodS;
    Color ltGreen;

    int maxSize;
    String LastSidno;
    boolean activeOnlyB;
    boolean prtSsnB;

    String err_1;
    String err_2;

    static String[] names;
    static String[] courses;
    static String[] periods;
    static String[] sects;
    static String[] rooms;
    static String[] Totals;

    static String[] m0;
    static String[] f0;
    static String[] m1;
    static String[] f1;
    static String[] m2;
    static String[] f2;
    static String[] m3;
    static String[] f3;
    static String[] m4;
    static String[] f4;
    static String[] m9;
    static String[] f9;
    static String[] totM;
    static String[] totF;

    static String[] ssns;
    static String[] stcodes;
    static String[] prek;
    static String[] kind;
    static String[] first;
    static String[] second;
    static String[] third;
    static String[] fourth;
    static String[] fifth;
    static String[] sixth;
    static String[] seventh;
    static String[] eighth;
    static String[] ninth;
    static String[] tenth;
    static String[] eleventh;
    static String[] twelvth;
    static String[] othg;
    static String[] s1;
    static String[] s2;
    static String[] s3;
    static String[] s4;
    static String[] schools;
    static String[] districts;

    static String[] stuno;
    static String[] stusidno;
    static String[] stuname;
    static String[] stugd;
    static String[] stue;
    static String[] stug;

    String preK;
    String preKse;
    String preKinf;

    String gr0;
    String gr1;
    String gr2;
    String gr3;
    String gr4;
    String gr5;
    String gr6;
    String gr7;
    String gr8;
    String gr9;
    String gr10;
    String gr11;
    String gr12;

    String gradeFrom;
    String gradeTo;

    JDialog cancelDialog;
    JButton cancelB;

    boolean gotError;

    String currDateS;
    String asOfDateS;
    JTextField asOfDateT;
    boolean enteredGetADate;

    JComboBox semesterC;
    JComboBox cpC;

    JComboBox msgdFromCB;
    JComboBox msgdToCB;

    JComboBox gradeFromC;
    JComboBox gradeToC;

    JCheckBox teaOrderCB;
    JCheckBox corOrderCB;

    resoEthGendGradeModel resoM;

    boolean hasKP;

    Vector myTblHeadersV;

    Color panelbg;
    Color yellowColor;
    Color greenColor;

    int screenWidth;
    int screenHeight;

    //buttons
    miscButton printB;
    miscButton setupB;
    miscButton helpB;
    miscButton termsB;
    miscButton quitB;

    //dialogs
    showDialog myDialog;
    JFrame thisFrame;
    Container thisPane;
    static Container statthisPane;

    //Objects that connect to the 'Master' (Main) Class
    Master master;

    //Panels
    JPanel mainPanel;
    FlowLayout flowLayout1;
    JPanel topPanel;
    JPanel myTablePanel;
    JPanel botPanel;
    JPanel printButtonPanel;
    JPanel mainsetupPanel;
    JPanel setupPanel;

    //Scroll Panes
    JScrollPane myTblScroll;

    //Tables
    JTable myTable;

    //labels
    JLabel rosterLabel;
    JLabel yearLabel;
    JLabel distLabel;
    JLabel schoolLabel; 
    JLabel teaLabel; 

    //...and more Swing stuff
    JComboBox yrCombo;
    JComboBox distCombo;
    JComboBox schoolCombo;
    JComboBox teaCombo;

    //...and non GUI data
    String schoolNumberS;
    String schoolYearS;
    String schoolDistrictS;
    String schoolNameS;
    String saveYrS;
    String Permit;
    String origSchoolS;
    String origDistrictS;

    boolean displayedErrorBool;

    boolean resetAlreadyBool;

    /**
     * selects the first combo entry whose text up to the first space equals setValueS,
     * or the first entry when there is no match
     */
    void setComboValue(JComboBox myCombo, String setValueS)
    {
      try
      {
          int nxtndx = -1;
          String tmpValS = "";
          boolean matchfoundB = false;

          do
          {
                // The index starts at -1 so the first pass lands on item 0; running past the last
                // item also ends the loop, so an empty combo or no match leaves the index equal to
                // the item count.
                nxtndx++;

                if (nxtndx < myCombo.getItemCount())
                {
                    tmpValS = (String)myCombo.getItemAt(nxtndx);

                    // A null item is treated as an empty string so trim and indexOf cannot fail on
                    // it.
                    if (tmpValS == null)
                        tmpValS = "";

                    tmpValS = tmpValS.trim();

                    int spidx = -1;

                    // Only the text before the first space is compared, so an entry like "012
                    // North High" matches a setValueS of "012".
                    spidx = tmpValS.indexOf(" ", 0);

                    if (spidx > -1)
                        tmpValS = tmpValS.substring(0, spidx);

                    if (tmpValS.equals(setValueS))
                    {
                        matchfoundB = true;
                    }

                } else
                    matchfoundB = true;

          }  while (matchfoundB == false);


        if (nxtndx < 0)
           nxtndx = 0;

        // No match leaves the index one past the end, so this resets it to the first entry; for a
        // combo of 5 items with no match the index is 5 and becomes 0.
        if (nxtndx > (myCombo.getItemCount()-1))
           nxtndx = 0;

        try
        {
          myCombo.setSelectedIndex(nxtndx);
        } catch (Exception setComboEx)
        {
            System.out.println("setting combo error nxtNdexI is:  "+ nxtndx);
            // If selecting the found index throws, the first entry is selected instead so the
            // combo is never left in an unknown state.
            myCombo.setSelectedIndex(0);
        }
      } catch (Exception setComboEx)
      {
          try
          {
             // Any failure in the search itself also falls back to the first entry; a failure here
             // too, as on an empty combo, is only logged.
             myCombo.setSelectedIndex(0);
          } catch (Exception vendsetEx) { System.out.println("unable to correctly set the combo in the setup's combo box"); }
      }
    }

    void closeprogobjects()
    {
        try
        {
            // Each progress object is hidden and released only when it exists, so this can run
            // before the dialog was ever built and can run twice.
            if (processDialog != null)
            {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }

            if (processPanel != null)
            {
                processPanel.setVisible(false);
                processPanel = null;
            }

            if (processPanel2 != null)
            {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }

            if (pbar != null)
            {
                pbar.setVisible(false);
                pbar = null;
            }

            if (processLabel != null)
            {
                processLabel.setVisible(false);
                processLabel = null;
            }

        } catch (Exception closeprog)
        {
            System.out.println("exception closeprog is:  "+ closeprog);
        }
    }

    void showProcessingMsg()
    {
      try
      {
        //////////////////////////////////////////////////////////////////////////////////////////
        //This is the JDialog that the progress bar is displayed on
        //////////////////////////////////////////////////////////////////////////////////////////
        closeprogobjects();
        processDialog = new JDialog(this, "Computing results...please wait", false);

        processDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");

                // Closing the progress window ends the selection the same way a finished run does.
                stopselection();
            }
        });

        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel= new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The bar runs from 0 to 500, so callers set its value on that scale rather than as a
        // percentage.
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);

        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);

        //Set the coordinates and the size of the dialog
        processDialog.setBounds(screenWidth-600, screenHeight-400, 400, 75);

        //set our default close operation
        this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);

        processDialog.setVisible(true);

        processDialog.setVisible(true);
      } catch (Exception showprogress)
      {
          System.out.println("in method showProcessingMsg, exception showprogressex is:  "+ showprogress);
      }
    }

  /**
   * Instantiates a new thread for the selection and starts the thread
   */
  public void startselection()
  {
    try
    {
      // The old thread is only dropped, not stopped, so a previous run may still be working while
      // the new one starts.
      if (myThread != null)
      {
        try
        {
          myThread = null;
        }
        catch (Exception stopoldthreadex)
        {
        }
      }

      myThread = new Thread(this);
      myThread.start();
    } catch (Exception threadStartEx)
      {
        System.out.println("in 'start()', exception threadStartEx is:  "+ threadStartEx);
      }
  }

  /**
   * Closes the progress objects and drops the current thread
   */
  public void stopselection()
  {
    try
    {
        closeprogobjects();

        myThread = null;

    }  catch (Exception threadStopEx)
    {
      System.out.println("in 'stopselection()', exception threadStopEx is:  "+ threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }


  /**
   * Builds the table from the selected teacher records
   */
  public void run()
  {
    try
    {
        // The vector is built from teasRS, so the teacher result set must be selected before the
        // thread is started.
        tmpV = createTeasVector(teasRS, this.getContentPane(), false);

        // A null or empty vector both give a blank table rather than leaving the old rows on
        // screen.
        if (tmpV != null)
        {
          if (tmpV.size() > 0)
          {
            createScreensTable(tmpV);
            // Cleared only after a table with rows is built, so a blank result keeps the earlier
            // reset state.
            resetAlreadyBool = false;
          } else
            createBlankTable();

        } else
            createBlankTable();

    } catch (Exception selandprocex)
    {
        System.out.println("exception selandprocex is:  "+ selandprocex);
        new showDialog(thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n" + selandprocex, true); 
    }

    // Runs after success and failure alike, so the progress dialog always closes when the thread
    // ends.
    stopselection();
  }

  void getFileOptions()
  {
    try
    {
        try
        {
            String truth = "";

            try
            {
                // A preference that is missing, blank or unreadable counts as "true", so the
                // central office connection is the default.
                truth = mp.getPreference("scResoGradeSummary", "employeerecslocation");
            } catch (Exception getpref)
            {
               // The stack trace is printed only when the preferences object is missing; other
               // read failures keep the default silently.
               if (mp == null)
                  getpref.printStackTrace();
            }

            if (truth == null)
                truth = "";

            truth = truth.trim();

            if (truth.equals(""))
                truth = "true";

            if (truth.equals("true"))
            {
                coipRB.setSelected(true);
                localRB.setSelected(false);
            } else
            {
                coipRB.setSelected(false);
                localRB.setSelected(true);
            }

        } catch (Exception readiniplocex)
        {
           System.out.println("exception readiniplocex is:  "+ readiniplocex);
           System.out.println("defaulting to use central office connection for emp records fetch");
           readiniplocex.printStackTrace();
           coipRB.setSelected(true);
        }

        try
        {
            String truth = "";

            try
            {
                // Same rule as above: a missing or blank value means "true" and selects the HR
                // records option.
                truth = mp.getPreference("scResoGradeSummary", "employeerecsystem");
            } catch (Exception getpref)
            {
              if (mp == null)
                 getpref.printStackTrace();
            }

            if (truth == null)
                truth = "";

            truth = truth.trim();

            if (truth.equals(""))
                truth = "true";

            if (truth.equals("true"))
            {
                useperRB.setSelected(true);
                useempRB.setSelected(false);
            } else
            {
                useperRB.setSelected(false);
                useempRB.setSelected(true);
            }

        } catch (Exception readinempex)
        {
            System.out.println("in method 'getFileOptions', exception readinempex is:  "+ readinempex.toString());
            System.out.println("defaulting to use HR records fetch");
            readinempex.printStackTrace();
            // On any failure the HR records option is chosen, matching the default for a missing
            // preference.
            useempRB.setSelected(false);
            useperRB.setSelected(true);
        }

    } catch (Exception exc)
      {
        System.out.println("in method 'getFileOptions', exception exc is:  "+ exc.toString());
        System.out.println("defaulting to use HR records fetch");
        useempRB.setSelected(false);
        useperRB.setSelected(true);
      }
  }

  void setFileOptions()
  {
      try
      {
          // Both choices are saved as the text "true" or "false", the same form getFileOptions
          // reads back.
          mp.setPreference("scResoGradeSummary", "employeerecslocation", String.valueOf(coipRB.isSelected()));
          mp.setPreference("scResoGradeSummary", "employeerecsystem", String.valueOf(useperRB.isSelected()));
      } catch (Exception ioe)
      {
          if (mp == null)
              ioe.printStackTrace();
      }
  }

  void closeall()
  {
      try
      {
        scheduledOnlyRB = null;
        studetdistS = null;
        studetschS = null;
        detprtheaderS = null;
        printdetailBool = false;
        mystuTable = null;
        iplocationL = null;
        coipRB = null;
        localRB = null;
        ipbuttonG = null;
        emplocL = null;
        useempRB = null;
        useperRB = null;
        empfileBG = null;
        activeCB = null;
        ssnCB = null;
        teaprocS = null;
        semesterprocS = null;
        classpdprocS = null;
        defteasB = false;
        tableSorter = null;
        pbar = null;
        dateCheck = false;
        tmpV = null;
        PageCount = 0;
        // Printing counters go back to their starting values here rather than to 0: no row printed
        // yet, 48 summary rows and 65 detail rows per page.
        lastRowPrintedI = -1;
        maxRowPrintI = 48;
        maxdetRowPrintI = 65;
        processDialog = null;
        processPanel = null;
        processPanel2 = null;
        processLabel = null;
        printerBusy = false;
        PrintingDialog = null;
        PrintingPanel = null;
        PrintingLabel = null;
        TeachersNameS = null;
        CourseS = null;
        CurrentGradeS = null;
        SectionS = null;
        ClassPeriodS = null;
        GradingPeriodS = null;
        ltGreen = null;
        maxSize = 0;
        LastSidno = null;
        activeOnlyB = true;
        prtSsnB = false;
        err_1 = null;
        err_2 = null;

        // These arrays are static, so clearing them here also clears them for any other open
        // instance of this report.
        names = null;
        courses = null;
        periods = null;
        sects = null;
        rooms = null;
        Totals = null;

        m0 = null;
        f0 = null;
        m1 = null;
        f1 = null;
        m2 = null;

        f2 = null;
        m3 = null;
        f3 = null;
        m4 = null;
        f4 = null;

        m9 = null;
        f9 = null;
        totM = null;
        totF = null;

        ssns = null;
        stcodes = null;
        prek = null;
        kind = null;
        first = null;
        second = null;
        third = null;

        fourth = null;
        fifth = null;
        sixth = null;
        seventh = null;
        eighth = null;

        ninth = null;
        tenth = null;
        eleventh = null;
        twelvth = null;
        othg = null;

        s1 = null;
        s2 = null;
        s3 = null;
        s4 = null;

        stuno = null;
        stusidno = null;
        stuname = null;
        stugd = null;
        stue = null;

        stug = null;
        preK = null;
        preKse = null;
        preKinf = null;
        gr0 = null;

        gr1 = null;
        gr2 = null;
        gr3 = null;
        gr4 = null;
        gr5 = null;

        gr6 = null;
        gr7 = null;
        gr8 = null;
        gr9 = null;
        gr10 = null;

        gr11 = null;
        gr12 = null;
        gradeFrom = null;
        gradeTo = null;
        cancelDialog = null;
        cancelB = null;
        gotError = false;

        currDateS = null;
        asOfDateS = null;
        asOfDateT = null;
        enteredGetADate = false;
        semesterC = null;
        cpC = null;
        gradeFromC = null;
        gradeToC = null;
        teaOrderCB = null;
        corOrderCB = null;

        resoM = null;
        hasKP = false;
        myTblHeadersV = null;

        panelbg = null;
        yellowColor = null;
        greenColor = null;
        screenWidth = 0;
        screenHeight = 0;

        //buttons
        printB = null;
        setupB = null;
        helpB = null;
        termsB = null;
        quitB = null;

        //dialogs
        myDialog = null;
        thisPane = null;
        statthisPane = null;
        master = null;

        //Panels
        mainPanel = null;
        flowLayout1 = null;
        topPanel = null;
        myTablePanel = null;
        botPanel = null;
        printButtonPanel = null;
        myTblScroll = null;

        //Tables
        myTable = null;

        schoolNumberS = null;
        schoolYearS = null;
        schoolDistrictS = null;
        schoolNameS = null;
        saveYrS = null;

        Permit = null;
        origSchoolS = null;
        origDistrictS = null;

        //labels
        rosterLabel = null;
        mainsetupPanel = null;
        setupPanel = null;
        yearLabel = null;

        //...and more Swing stuff
        yrCombo = null;
        distLabel = null;
        distCombo = null;
        schoolLabel = null;
        schoolCombo = null;
        teaLabel = null;
        teaCombo = null;

        displayedErrorBool = false;

        resetAlreadyBool = false;

        myThread = null;
        t = null;
        tmpV = null;

        schools = null;
        districts = null;

        msgdFromCB = null;
        msgdToCB = null;

        // The student frame may never have been opened, so a failure here is ignored and the rest
        // of the cleanup still runs.
        try
        {
          stuframe.setVisible(false);
          stuframe.dispose();
          stuframe = null;
        } catch (Exception stufrmcloseex2) {}

        try
        {
           // The result set is closed separately so a failure on close does not stop the fields
           // from being cleared.
           teasRS.close();
           teasRS = null;
        } catch (Exception closeteasRS)
        {

        }
      } catch (Exception closeallerr)
      {
          System.out.println("in method 'closeall()', exception 'closeallerr' is:  "+ closeallerr.toString());
      }
  }

  /**
   * custom table model for ethnicity, gender, grade level report
   */
  class resoEthGendGradeModel extends AbstractTableModel
  {
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;

    /**
     * The row and column counts are given by the caller and not taken from the vectors, so they
     * must match dataSource and headers or getValueAt will fail.
     */
    public resoEthGendGradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
    {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public int getRowCount()
    {
      return numRowsI;
    }

    public int getColumnCount()
    {
       return numColsI;
    }

    /**
     * Each element of obj is a row vector, indexed by column.
     */
    public Object getValueAt(int row, int col)
    {
       return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    /**
     * replaces the row vector at the given row and notifies the listeners
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
    {
        try
        {
          Vector myRowV = new Vector(1,1);
          myRowV = (Vector)myRowVectorV;

          obj.setElementAt(myRowV, myRowI);

          try
          {
            fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));
          } catch (Exception e)
            {
              System.out.println(e);
              System.out.println("Exception in 'setValueAt' of 'scResoGradeSummary'. Unable to change table");
            }
        } catch (Exception setValueEx)
        {
            System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+ setValueEx);
        }
    }

    public Class getColumnClass(int col)
    {
        // Every column is reported as String so the table renders all cells as text.
        Class returnClass = String.class;
        return returnClass;
    }

   /**
    * returns the header text of the column, or an empty string when it has none
    */
    public String getColumnName(int col)
    {
       String s = (String)h.get(col);
       // A missing header shows as a blank column title instead of failing the table header.
       if(MiscFunctions.isEmptyOrNull(s)) s = "";
       return s;
    }
  }
}
