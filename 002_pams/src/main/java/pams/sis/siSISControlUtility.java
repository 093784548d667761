/*
 * Reads a fixed-width student data file line by line and turns it into six read-only Swing tables.
 * Three are summaries keyed by a three-character school field: lunch counts, active-enrollment
 * counts and per-grade sums. Three are rosters: homeless-coded, graduate and free/reduced lunch
 * students. The constructors run init, which checks permissions through Master and secadd, may ask
 * the user through setupDialog, then calls gatherData to fill the heading and row Vectors and
 * counters before jbInit wraps them in models and sorters. Print buttons go through printTable;
 * Close exits the JVM without a Master, else disposes the frame.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

/**
 * Frame that holds all parsed data as instance state. gatherData writes the counters, HashMaps and
 * Vectors, and jbInit only reads them, so gatherData must finish before jbInit builds the tabs.
 */
public class siSISControlUtility extends JFrame
  {
	/**
	 * When true, gatherData prints each school's row and the final record counts to standard
	 * output.
	 */
	private boolean debug = false;
        /**
         * Host application handle. It is null when launched from main, and every Close path tests
         * it to choose between System.exit and dispose.
         */
        private Master m = null;


   /**
    * jbInit adds six panels here in this order: Lunch Summary, Lunch Students, Total Active
    * Students, Homeless Coded Students, Student Graduate Roster, Attendance Summary.
    */
   private JTabbedPane jTabbedPane1 = new JTabbedPane();
   private JScrollPane jScrollPane1 = new JScrollPane();
   /**
    * Shows the homeless-coded roster from hmStudentRows, although its model and sorter carry the
    * sped prefix.
    */
   private JTable jTable1;
   private JScrollPane jScrollPane2 = new JScrollPane();
   /**
    * Shows the attendance summary built from the per-school float sums in spedHTB, one row per
    * school plus a Total row.
    */
   private JTable jTable2;
   private JScrollPane jScrollPane3 = new JScrollPane();
   /**
    * Shows the free/reduced lunch roster, whose last column holds LU1 or LU2.
    */
   private JTable jTable3;
   private JScrollPane jScrollPane4 = new JScrollPane();
   /**
    * Shows the per-school lunch counts from lunchHTB.
    */
   private JTable jTable4;
   private JScrollPane jScrollPane5 = new JScrollPane();
   /**
    * Shows the per-school active-enrollment counts from activeHTB.
    */
   private JTable jTable5;


   private JScrollPane jScrollPane1grad = new JScrollPane();
   /**
    * Shows the graduate roster built from 040 records that carry a graduate code.
    */
   private JTable jTableGrad;

   /**
    * Each panel is a BorderLayout tab with title or count labels in NORTH, a scroll pane holding
    * the table in CENTER and Print/Close buttons in SOUTH.
    */
   private JPanel spedSumPNL = new JPanel(new BorderLayout());
   private JPanel lunchSumPNL = new JPanel(new BorderLayout());
   private JPanel hmStuPNL = new JPanel(new BorderLayout());
   private JPanel lunchStuPNL = new JPanel(new BorderLayout());
   private JPanel activeSumPNL = new JPanel(new BorderLayout());

   
   private JPanel gradStuPNL = new JPanel(new BorderLayout());

 
   private final  String VERSION = "siSISControlUtility v05.26.09";
   /**
    * Incremented once for every homeless-coded 040 record, despite its name.
    */
   private int sped1 = 0;
   private int sped2 = 0;
   /**
    * Counts 040 records that pass the active test in gatherData. The same records feed activeHTB
    * and, with a lunch code, the lunch tables.
    */
   private int activeEnrollment = 0;
   /**
    * The following counters count records by type code: enrollment for 040, discipline for 090,
    * demographic for 010 and classrecord for 110.
    */
   private int enrollment = 0;
   private int discipline = 0;
   private int demographic = 0;
   private int classrecord = 0;

   private JLabel sped1LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel sped2LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel spedTotal = new JLabel("",SwingConstants.CENTER);

   /**
    * LU1LBL is drawn 18-point red by jbInit when no free-lunch records were found.
    */
   private JLabel LU1LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel LU2LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel lunchTotal = new JLabel("",SwingConstants.CENTER);

   /**
    * These show the enrollment, discipline and activeEnrollment counters above the active summary
    * table.
    */
   private JLabel active1LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel active2LBL = new JLabel("",SwingConstants.CENTER);
   private JLabel active3LBL = new JLabel("",SwingConstants.CENTER);

   JDialog redBox = new JDialog(this, "SIS Flag", false);

   private JButton spedSumPrintBTN = new JButton("Print");
   private JButton spedSumQuitBTN = new JButton("Close");
   private JButton spedStuPrintBTN = new JButton("Print");
   private JButton spedStuQuitBTN = new JButton("Close");

   private JButton lunchStuPrintBTN = new JButton("Print");
   private JButton lunchStuQuitBTN = new JButton("Close");
   private JButton lunchSumPrintBTN = new JButton("Print");
   private JButton lunchSumQuitBTN = new JButton("Close");
   private JButton activeSumPrintBTN = new JButton("Print");
   private JButton activeSumQuitBTN = new JButton("Close");

   private JButton gradStuPrintBTN = new JButton("Print");
   private JButton gradStuQuitBTN = new JButton("Close");

   /**
    * Per-school arrays keyed by the three-character school field of each 040 record. spedHTB holds
    * float[19] sums of a four-digit field, while lunchHTB and activeHTB hold int[19] counts. Slot
    * i matches gradeFinder index i, and slot 17 also takes grade 35 and unlisted codes.
    */
   private HashMap spedHTB = new HashMap(20);
   private HashMap lunchHTB = new HashMap(20);
   private HashMap activeHTB = new HashMap(20);

   /**
    * Free (code '1') and reduced (code '2') lunch counts, taken from the lunch character of active
    * 040 records only.
    */
   private int LU1 = 0;
   private int LU2 = 0;

   /**
    * These Vectors are created in gatherData and handed to the table models in jbInit, so jbInit
    * would meet nulls if gatherData had not run.
    */
   private Vector spedStudentHeadings;
   private Vector gradStudentHeadings;
   private Vector hmStudentRows;
   private Vector gradStudentRows;

  
   private Vector spedSumHeadings;
   private Vector spedSumRows;

   
   private Vector lunchStudentHeadings;
   private Vector lunchStudentRows;

   private Vector lunchSumRows;
   private Vector lunchSumHeadings;

   
   private Vector activeSumHeadings;
   private Vector activeSumRows;

   private Color greenColor = new Color(138, 185, 176);
   private Color darkBlue = new Color(149, 181, 234);
   private Color mediumGreen = new Color(108, 255, 146);
   private Color yellowColor = new Color(250, 251, 206);

   /**
    * Set by each 010 record and cleared only once an active 040 record follows it. Because of
    * this, only one record after each 010 can qualify through the short-date rule.
    */
   private boolean first = false;

   /**
    * Decides whether init goes on to load data. It is set true when a path is passed in or when
    * setupDialog's Browse is pressed, and it stays false after Quit.
    */
   private boolean returnValue = false;

   private BufferedWriter outPutFile;

   private JFileChooser chooser = new JFileChooser();

    /**
     * Read-only models over the row Vectors. Each is wrapped again by the matching TableSorter
     * below, and that sorter is what the JTable displays.
     */
    private nonEditTableModel spedStudent_dft;
    private nonEditTableModel spedSummary_dft;
    private nonEditTableModel lunchStudent_dft;
    private nonEditTableModel lunchSummary_dft;
    private nonEditTableModel activeSummary_dft;
    private nonEditTableModel gradStudent_dft;

    private TableSorter spedStudentSorter;
    private TableSorter gradStudentSorter;
    private TableSorter spedSumSorter;
    private TableSorter lunchStudentSorter;
    private TableSorter lunchSumSorter;
    private TableSorter activeSumSorter;

     /**
      * Set when Master's pk flag is Y. Permit then holds the secadd pass type, and the value NA
      * stops init before any data is read.
      */
     private boolean hasKP = false;
        private String Permit = "RW";

      private Thread qt = null;

      /**
       * Selects the record layout. True reads the type code from character positions 6-8 with the
       * shorter offsets; false reads it from 7-9 with the wider offsets.
       */
      private boolean _NEW_SIS_FORMAT = false;

  /**
   * Uses the wide layout, since _NEW_SIS_FORMAT keeps its false default. A null thePath makes init
   * show setupDialog and then a file chooser.
   */
  public siSISControlUtility(Master con, String thePath)
  {
      
      init(con, thePath);
            
  }

 
  public siSISControlUtility(Master con, String thePath, boolean newSISFormat)
  {
      // Must be set before init, because init calls gatherData, which tests this flag for every
      // line it reads.
      _NEW_SIS_FORMAT = newSISFormat;
      
      init(con, thePath);
            
  }

  /**
   * Runs the whole start-up in order: permission check, optional setupDialog, gatherData, jbInit,
   * sizing and centring, then showing or disposing the frame. A permission denial returns before
   * any of the later steps.
   */
  private void init(Master con, String thePath)
  {
      //set the window icon
      setIconImage(Toolkit.getDefaultToolkit().getImage("sis.gif"));

      // Security checks apply only when a Master is given; from main con is null, so Permit stays
      // RW.
      if(con != null)
      {
        m = con;

        // Security mode is on when Master's pk field equals Y, ignoring case.
        if(m.pk.equalsIgnoreCase("Y"))
        {
            System.out.println("Security Mode Activated");

             hasKP = true;
             // Only the pass type from secadd decides access here, and only the value NA is acted
             // on.
             Permit = new secadd(m, "SIS", "SIS DOE").passType;

            //show messagebox that user is denied access
           if(Permit.equals("NA"))
           {
               JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");

                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102,153,153));

                JLabel WarningMessage = new JLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(new Color(250,251,206));
                tempCon.add(WarningMessage);

                // dispose() inside this adapter resolves to the enclosing frame, because
                // WindowAdapter has no such method. Closing the message therefore disposes the
                // frame that owns it.
                messWindow.addWindowListener(new WindowAdapter()
                {
                public void windowClosing(WindowEvent we)
                {
                        dispose();
                }
                });

            messWindow.setBounds(150,250,500,50);

            messWindow.show();
            
            // Returns before gatherData and jbInit, so the frame is never filled, sized or shown.
            return;
           }

        }
	else
	{
		// Without security mode every user gets read-write access.
		Permit = "RW";
	}

      }

      // With no path, the modal setupDialog blocks here until Browse or Quit sets returnValue.
      if(thePath == null)
      {
          //give user a gui option for continuation or not
          setupDialog dia = new setupDialog();
          dia.setVisible(true);
      }
      else
      {
          returnValue = true;
      }

      // Quit was chosen. A standalone run ends the JVM; under a host the frame is disposed without
      // ever having been shown.
      if(!returnValue)
      {
          if(m == null)
            System.exit(0);
          else
          {
              dispose();
              dispose();
          }
      }
      else
      {
            // gatherData allocates every heading and row Vector before it picks a file. jbInit can
            // therefore still run when it returns false because the chooser was cancelled.
            boolean goAhead = gatherData(thePath);

            ///setup components in this class
            try
            {
              // Exceptions while building the tabs are only printed, and the frame is still sized
              // and shown afterwards.
              jbInit();
            }
            catch(Exception e)
            {
              e.printStackTrace();
            }


            setSize(785,550);

            doLayout();
            validate();
      // Center the window
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension windowSize = getSize();
      if (windowSize.width > screenSize.width)
        windowSize.width = (int)(screenSize.width*0.9);
      // Shrinks an oversize window. On a 1024x500 screen the 785x550 window keeps width 785 and
      // gets height 350*1024/785 = 456 in int arithmetic, times 0.9, so 410.
      if (windowSize.height > screenSize.height)
        windowSize.height = (int)(350*screenSize.width/windowSize.width*0.9);
      // The extra 35 pixels lift the window above true centre. In the 1024x500 example it lands at
      // x=(1024-785)/2=119 and y=(500-410-35)/2=27.
      setBounds((screenSize.width-windowSize.width)/2,
                (screenSize.height-windowSize.height-35)/2,
                windowSize.width,
                windowSize.height);


               // The frame is already shown here; the goAhead test below can still dispose it.
               setVisible(true);

                     //close out properly if "X" is clicked
      addWindowListener(new WindowAdapter(){
                // Closing the frame ends the JVM only in a standalone run; under a host it just
                // disposes this window.
                public void windowClosing(WindowEvent e)
                {
                    if(m == null)
                    {
                        System.exit(0);
                    }
                    else
                    {
                        dispose();
                    }
                }
            });

        // gatherData returns true whenever a file object exists, even if reading failed. Only a
        // cancelled chooser ends up false here, and the frame shown above is then disposed.
        if(goAhead)
        {
            validate();
            setVisible(true);
        }
        else
            dispose();
      }
  }

  /**
   * Standalone entry point with no Master and no path. The user goes through setupDialog and a
   * file chooser, and Quit or Close ends the JVM because m is null; all the work happens in the
   * constructor.
   */
  public static void main(String[] args)
  {
              Master m = null;

      siSISControlUtility tab1 = new siSISControlUtility(m, null);

      tab1.setIconImage(Toolkit.getDefaultToolkit().getImage("sis.gif"));
  }

   /**
    * Modal start-up prompt whose two buttons only hide it and set the outer returnValue. Because
    * it is modal, the setVisible(true) call in init returns only after a button is pressed.
    */
   private class setupDialog extends JDialog
    {
        private JButton continueBTN = new JButton("Browse");
        private JButton cancelBTN = new JButton("    Quit    ");

        public setupDialog()
        {
            super.setTitle("Welcome to SIS Control Utility");

            setModal(true);

            JLabel instructionText = new JLabel("<html>This utility creates from the unzipped sis001 DOE file<br>count summaries and student rosters for both Student Enrollment<br>and Free/Reduced Lunch students.<br>Select either 'Browse to File' to locate and open the sis001<br>DOE file or 'Quit' to exit this utility.<br></html>", SwingConstants.CENTER);

            instructionText.setFont(new Font("Arial",Font.BOLD,12));

            getContentPane().setLayout(new BorderLayout());
            // The title-bar close is ignored, so the dialog closes only through Browse or Quit,
            // which set returnValue.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

            JPanel centerPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 35,15));
            JPanel southPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 45,15));

            centerPNL.setBackground(yellowColor);
            centerPNL.setBorder(BorderFactory.createLoweredBevelBorder());

            southPNL.setBackground(yellowColor);


            centerPNL.add(instructionText,SwingConstants.CENTER);

            continueBTN.setForeground(yellowColor);
            continueBTN.setFocusPainted(false);
            continueBTN.setBackground(darkBlue);

            cancelBTN.setForeground(yellowColor);
            cancelBTN.setFocusPainted(false);
            cancelBTN.setBackground(darkBlue);

            southPNL.add(continueBTN);
            southPNL.add(cancelBTN);

            getContentPane().add(centerPNL, BorderLayout.CENTER);
            getContentPane().add(southPNL, BorderLayout.SOUTH);


            doLayout();
            pack();

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = getSize();
            // Centres the packed dialog on the screen using its own size after pack.
            setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);


            validate();

            // Browse only records the choice and hides the dialog; the file chooser itself opens
            // later, in gatherData.
            continueBTN.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent theEvent)
                {
                    setVisible(false);
                    returnValue = true;
                }
            });

            cancelBTN.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent anEvent)
                {
                    setVisible(false);
                    returnValue = false;
                }
            });

            // Hover colours: the button turns mediumGreen with darkBlue text while the pointer is
            // over it, and reverts on exit.
            cancelBTN.addMouseListener(new MouseAdapter(){
               public void mouseEntered(MouseEvent e)
               {
                   cancelBTN.setBackground(mediumGreen);
                   cancelBTN.setForeground(darkBlue);
               }

               public void mouseExited(MouseEvent e)
               {
                   cancelBTN.setBackground(darkBlue);
                   cancelBTN.setForeground(yellowColor);
               }
           });

             continueBTN.addMouseListener(new MouseAdapter(){
               public void mouseEntered(MouseEvent e)
               {
                   continueBTN.setBackground(mediumGreen);
                   continueBTN.setForeground(darkBlue);
               }

               public void mouseExited(MouseEvent e)
               {
                   continueBTN.setBackground(darkBlue);
                   continueBTN.setForeground(yellowColor);
               }
           });

        }
    }

  /**
   * Left-pads the version text with spaces to 80 characters for the window title. The 29-character
   * string gets 51 leading spaces.
   */
  private String getVersion()
  {
      String title = "siSISControlUtility v05.26.09";

      while(title.length() < 80)
      {
          title = " " + title;
      }

      return title;
  }

  
  //Component initialization
  private void jbInit() throws Exception  
  {

	// Builds each tab from the Vectors filled by gatherData: first model, sorter and JTable, then
	// labels, buttons and hover listeners, and finally the scroll panes, tab order and button
	// actions.
	setTitle("Student Enrollment - Lunch Control Summary Utility" + getVersion());
        spedStudent_dft = new nonEditTableModel(hmStudentRows, spedStudentHeadings);
        spedStudentSorter = new TableSorter(spedStudent_dft);

        jTable1 = new JTable(spedStudentSorter);
        // setColumnWidth3 needs the table to exist and to have seven columns, which the roster
        // headings from gatherData provide.
        setColumnWidth3();

        // The sorter receives the table header so column clicks can reach it, and it is asked for
        // an initial sort on column 0.
        spedStudentSorter.addMouseListenerToHeaderInTable(jTable1);
        spedStudentSorter.sortByColumn(0);

        JPanel spedStuButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel spedStuTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        spedStuTextPNL.setBackground(greenColor);
        spedStuButtonPNL.setBackground(greenColor);
        hmStuPNL.setBackground(greenColor);

        spedStuPrintBTN.setFocusPainted(false);
        spedStuPrintBTN.setBackground(darkBlue);

        spedStuQuitBTN.setFocusPainted(false);
        spedStuQuitBTN.setBackground(darkBlue);

        spedStuButtonPNL.add(spedStuPrintBTN);
        spedStuButtonPNL.add(spedStuQuitBTN);

        hmStuPNL.add(spedStuButtonPNL, BorderLayout.SOUTH);

        // hmStuPNL, filled through the sped-named controls here, is the Homeless Coded Students
        // tab.
        JLabel spedLBL = new JLabel("Homeless Coded Student Roster");
        spedLBL.setFont(new Font("Arial",Font.BOLD,12));
        spedLBL.setForeground(yellowColor);

        spedStuTextPNL.add(spedLBL, SwingConstants.CENTER);

        hmStuPNL.add(spedStuTextPNL, BorderLayout.NORTH);


        spedStuPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            spedStuPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            spedStuPrintBTN.setBackground(darkBlue);
        }
});

        spedStuQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            spedStuQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            spedStuQuitBTN.setBackground(darkBlue);
        }
});

        // Active summary: one row per school key from activeHTB plus the Total row built in
        // gatherData.
        activeSummary_dft = new nonEditTableModel(activeSumRows, activeSumHeadings);
        activeSumSorter = new TableSorter(activeSummary_dft);

        jTable5 = new JTable(activeSumSorter);

        activeSumSorter.addMouseListenerToHeaderInTable(jTable5);
        activeSumSorter.sortByColumn(0);

        JPanel activeSumButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel activeSumTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        activeSumButtonPNL.setBackground(greenColor);
        activeSumTextPNL.setBackground(greenColor);
        activeSumPNL.setBackground(greenColor);

        activeSumPrintBTN.setFocusPainted(false);
        activeSumPrintBTN.setBackground(darkBlue);

        activeSumQuitBTN.setFocusPainted(false);
        activeSumQuitBTN.setBackground(darkBlue);

        activeSumButtonPNL.add(activeSumPrintBTN);
        activeSumButtonPNL.add(activeSumQuitBTN);

        activeSumPNL.add(activeSumButtonPNL, BorderLayout.SOUTH);

        // The labels take the counter values as they stand after gatherData and are not refreshed
        // later.
        active1LBL.setText("Enrollment Records: " + enrollment);
        active1LBL.setFont(new Font("Arial",Font.BOLD,12));

        active2LBL.setText("Discipline Records: " + discipline);
        active2LBL.setFont(new Font("Arial",Font.BOLD,12));

        active3LBL.setText("Active Enrollment: " + activeEnrollment);
        active3LBL.setFont(new Font("Arial",Font.BOLD,12));

        activeSumTextPNL.add(active1LBL);
        activeSumTextPNL.add(active2LBL);
        activeSumTextPNL.add(active3LBL);

        activeSumPNL.add(activeSumTextPNL, BorderLayout.NORTH);


        activeSumPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            activeSumPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            activeSumPrintBTN.setBackground(darkBlue);
        }
});

        activeSumQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            activeSumQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            activeSumQuitBTN.setBackground(darkBlue);
        }
});

        gradStudent_dft = new nonEditTableModel(gradStudentRows, gradStudentHeadings);

        gradStudentSorter = new TableSorter(gradStudent_dft);

        jTableGrad = new JTable(gradStudentSorter);
        // setColumnWidth loops over gradStudentHeadings, which has seven entries to match its
        // width arrays.
        setColumnWidth();

        gradStudentSorter.addMouseListenerToHeaderInTable(jTableGrad);
        gradStudentSorter.sortByColumn(0);
        JPanel gradStuButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel gradStuTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        gradStuTextPNL.setBackground(greenColor);
        gradStuButtonPNL.setBackground(greenColor);
        gradStuPNL.setBackground(greenColor);

        gradStuPrintBTN.setFocusPainted(false);
        gradStuPrintBTN.setBackground(darkBlue);

        gradStuQuitBTN.setFocusPainted(false);
        gradStuQuitBTN.setBackground(darkBlue);

        gradStuButtonPNL.add(gradStuPrintBTN);
        gradStuButtonPNL.add(gradStuQuitBTN);

        gradStuPNL.add(gradStuButtonPNL, BorderLayout.SOUTH);

        JLabel gradLBL = new JLabel("Student Graduate Roster");
        gradLBL.setFont(new Font("Arial",Font.BOLD,12));
        gradLBL.setForeground(yellowColor);

        gradStuTextPNL.add(gradLBL, SwingConstants.CENTER);

        gradStuPNL.add(gradStuTextPNL, BorderLayout.NORTH);


        gradStuPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            gradStuPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            gradStuPrintBTN.setBackground(darkBlue);
        }
});

        gradStuQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            gradStuQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            gradStuQuitBTN.setBackground(darkBlue);
        }
});

        // Attendance summary over spedSumRows, whose cells are float sums formatted as text.
        spedSummary_dft = new nonEditTableModel(spedSumRows, spedSumHeadings);

        spedSumSorter = new TableSorter(spedSummary_dft);
        jTable2 = new JTable(spedSumSorter);

        spedSumSorter.addMouseListenerToHeaderInTable(jTable2);
        spedSumSorter.sortByColumn(0);

        JPanel spedSumButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel spedSumTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        spedSumButtonPNL.setBackground(greenColor);
        spedSumTextPNL.setBackground(greenColor);
        spedSumPNL.setBackground(greenColor);

        spedSumPrintBTN.setFocusPainted(false);
        spedSumPrintBTN.setBackground(darkBlue);

        spedSumQuitBTN.setFocusPainted(false);
        spedSumQuitBTN.setBackground(darkBlue);

        spedSumButtonPNL.add(spedSumPrintBTN);
        spedSumButtonPNL.add(spedSumQuitBTN);

        spedSumPNL.add(spedSumButtonPNL, BorderLayout.SOUTH);

        sped1LBL.setText("Special Ed: " + sped1);
        sped1LBL.setFont(new Font("Arial",Font.BOLD,12));

        sped2LBL.setText("Special Ed Gifted: " + sped2);
        sped2LBL.setFont(new Font("Arial",Font.BOLD,12));

        spedTotal.setText("Special Ed Totals: " + (sped1 + sped2));
        spedTotal.setFont(new Font("Arial",Font.BOLD,12));

        spedSumPNL.add(spedSumTextPNL, BorderLayout.NORTH);


        spedSumPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            spedSumPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            spedSumPrintBTN.setBackground(darkBlue);
        }
});

        spedSumQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            spedSumQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            spedSumQuitBTN.setBackground(darkBlue);
        }
});

        // Lunch roster over lunchStudentRows; each row is a cloned active row with LU1 or LU2
        // appended.
        lunchStudent_dft = new nonEditTableModel(lunchStudentRows, lunchStudentHeadings);

        lunchStudentSorter = new TableSorter(lunchStudent_dft);
        jTable3 = new JTable(lunchStudentSorter);

        lunchStudentSorter.addMouseListenerToHeaderInTable(jTable3);
        lunchStudentSorter.sortByColumn(0);

        JPanel lunchStuButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel lunchStuTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        lunchStuTextPNL.setBackground(greenColor);
        lunchStuButtonPNL.setBackground(greenColor);
        lunchStuPNL.setBackground(greenColor);

        lunchStuPrintBTN.setFocusPainted(false);
        lunchStuPrintBTN.setBackground(darkBlue);

        lunchStuQuitBTN.setFocusPainted(false);
        lunchStuQuitBTN.setBackground(darkBlue);

        lunchStuButtonPNL.add(lunchStuPrintBTN);
        lunchStuButtonPNL.add(lunchStuQuitBTN);

        lunchStuPNL.add(lunchStuButtonPNL, BorderLayout.SOUTH);

        JLabel lunchLBL = new JLabel("Free/Reduced Lunch Students");
        lunchLBL.setFont(new Font("Arial",Font.BOLD,12));
        lunchLBL.setForeground(yellowColor);

        lunchStuTextPNL.add(lunchLBL, SwingConstants.CENTER);

        lunchStuPNL.add(lunchStuTextPNL, BorderLayout.NORTH);


        lunchStuPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            lunchStuPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            lunchStuPrintBTN.setBackground(darkBlue);
        }
});

        lunchStuQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            lunchStuQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            lunchStuQuitBTN.setBackground(darkBlue);
        }
});
        lunchSummary_dft = new nonEditTableModel(lunchSumRows, lunchSumHeadings);

        lunchSumSorter = new TableSorter(lunchSummary_dft);
        jTable4 = new JTable(lunchSumSorter);

        lunchSumSorter.addMouseListenerToHeaderInTable(jTable4);
        lunchSumSorter.sortByColumn(0);

        JPanel lunchSumButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));
        JPanel lunchSumTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80,15));

        lunchSumTextPNL.setBackground(greenColor);
        lunchSumButtonPNL.setBackground(greenColor);
        lunchSumPNL.setBackground(greenColor);

        lunchSumPrintBTN.setFocusPainted(false);
        lunchSumPrintBTN.setBackground(darkBlue);

        lunchSumQuitBTN.setFocusPainted(false);
        lunchSumQuitBTN.setBackground(darkBlue);

        lunchSumButtonPNL.add(lunchSumPrintBTN);
        lunchSumButtonPNL.add(lunchSumQuitBTN);

        lunchSumPNL.add(lunchSumButtonPNL, BorderLayout.SOUTH);

        LU1LBL.setText("Free Lunch Count: " + LU1);
        LU1LBL.setFont(new Font("Arial",Font.BOLD,12));

        // A zero free-lunch count, for example a file whose active records carry no '1' lunch
        // code, is drawn 18-point red instead of 12-point.
        if(LU1 == 0)
        {
            LU1LBL.setFont(new Font("Arial", Font.BOLD, 18));
            LU1LBL.setForeground(Color.red);
        }

        LU2LBL.setText("Reduced Lunch Count: " + LU2);
        LU2LBL.setFont(new Font("Arial",Font.BOLD,12));

        // The total is computed from the two counters at build time; with LU1=40 and LU2=12 the
        // label reads 52.
        lunchTotal.setText("Total Free/Reduced Lunches: " + (LU1 + LU2));
        lunchTotal.setFont(new Font("Arial",Font.BOLD,12));

        lunchSumTextPNL.add(LU1LBL);
        lunchSumTextPNL.add(LU2LBL);
        lunchSumTextPNL.add(lunchTotal);

        lunchSumPNL.add(lunchSumTextPNL, BorderLayout.NORTH);


        lunchSumPrintBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            lunchSumPrintBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            lunchSumPrintBTN.setBackground(darkBlue);
        }
});

        lunchSumQuitBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e)
        {
            lunchSumQuitBTN.setBackground(mediumGreen);
        }

        public void mouseExited(MouseEvent e)
        {
            lunchSumQuitBTN.setBackground(darkBlue);
        }
});

        // Roster tables get one pale tint and summary tables another.
        jTable1.setBackground(new Color(253,255,221));
        jTable2.setBackground(new Color(227,255,221));
        jTable3.setBackground(new Color(253,255,221));
        jTable4.setBackground(new Color(227,255,221));
        jTable5.setBackground(new Color(227,255,221));
        jTableGrad.setBackground(new Color(253,255,221));

        jScrollPane1.getViewport().add(jTable1, null);
        hmStuPNL.setBorder(new EmptyBorder(15,15,15,15));

        hmStuPNL.add(jScrollPane1,BorderLayout.CENTER);

        // AUTO_RESIZE_OFF keeps jTable2's 19 columns at setColumnWidth2's widths and lets the pane
        // scroll sideways instead of squeezing them into the viewport.
        jScrollPane2.getViewport().add(jTable2, BorderLayout.CENTER);
        jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        jScrollPane2.getViewport().setBackground(greenColor);
        jScrollPane2.setBackground(greenColor);
        jScrollPane2.setBorder(BorderFactory.createEmptyBorder(5,15,5,15));

        jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        spedSumPNL.add(jScrollPane2, BorderLayout.CENTER);
        // Runs after jTable2 exists and its heading Vector has the 19 entries that the width
        // arrays assume.
        setColumnWidth2();

        jScrollPane3.getViewport().add(jTable3, null);
        lunchStuPNL.add(jScrollPane3, BorderLayout.CENTER);
        lunchStuPNL.setBorder(new EmptyBorder(15,15,15,15));

        jScrollPane4.getViewport().add(jTable4, null);
        jScrollPane4.getViewport().setBackground(greenColor);
        jScrollPane4.setBackground(greenColor);
        jScrollPane4.setBorder(BorderFactory.createEmptyBorder(5,15,5,15));
        lunchSumPNL.add(jScrollPane4, BorderLayout.CENTER);

        jScrollPane5.getViewport().add(jTable5, null);
        jScrollPane5.getViewport().setBackground(greenColor);
        jScrollPane5.setBackground(greenColor);
        jScrollPane5.setBorder(BorderFactory.createEmptyBorder(5,15,5,15));
        activeSumPNL.add(jScrollPane5, BorderLayout.CENTER);

        jScrollPane1grad.getViewport().add(jTableGrad, null);
        gradStuPNL.setBorder(new EmptyBorder(15,15,15,15));
        
        gradStuPNL.add(jScrollPane1grad,BorderLayout.CENTER);

        getContentPane().setBackground(greenColor);
        getContentPane().add(jTabbedPane1);

        jTabbedPane1.setBackground(mediumGreen);
        jTabbedPane1.addTab("Lunch Summary", lunchSumPNL);
        jTabbedPane1.addTab("Lunch Students", lunchStuPNL);
        jTabbedPane1.addTab("Total Active Students", activeSumPNL);
        jTabbedPane1.addTab("Homeless Coded Students", hmStuPNL);
        jTabbedPane1.addTab("Student Graduate Roster", gradStuPNL);
        jTabbedPane1.addTab("Attendance Summary", spedSumPNL);

        //action listeners for print and close buttons
        spedStuPrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Prints the homeless roster as shown on screen. The empty strings leave the
                // subheading and side slots blank, and VERSION fills the last footer slot.
                printTable("Homeless Coded Student Roster", "","","","","","","","",VERSION,jTable1,9,9);
            }
        });

        spedStuQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Every Close button follows this rule: exit the JVM when standalone, otherwise
                // dispose only this frame.
                if(m == null)
                {
                        System.exit(0);
                }
                else
                {
                        dispose();
                }
            }
        });

        spedSumQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(m == null)
                {
                        System.exit(0);
                }
                else
                {
                        dispose();
                }
            }
        });

        spedSumPrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                // Copies jTable2 into a new JTable that keeps only columns with a positive maximum
                // width and a non-blank header, then copies their widths. If building throws,
                // whatever prtTable holds at that point, at first an empty JTable, is still
                // printed.
                JTable prtTable = new JTable();

                Vector tblDataV = new Vector(1,1);
                Vector cV = null;
                Vector pheadersV = new Vector(1,1);

              
                try
                {
                 //build a printable copy of the attendance summary table
                        Vector divColsV = new Vector(1,1);
                        TableColumn column = null;

                        //skip fully hidden columns
                        for(int rI = 0; rI < jTable2.getModel().getRowCount(); rI++)
                        {
                            cV = new Vector(1,1);

                            for(int hI = 0; hI < jTable2.getModel().getColumnCount(); hI++)
                            {
                                // View column hI is paired with model column hI, so this relies on
                                // the on-screen column order matching the model order.
                                if(jTable2.getColumnModel().getColumn(hI).getMaxWidth() > 0)
                                {
                                    boolean addvalBool = true;

                                    // Headers are collected only while reading the first row, so
                                    // with zero rows pheadersV stays empty. A blank header marks
                                    // hI as a divider column whose cells are dropped from every
                                    // row.
                                    if(rI == 0)
                                    {
                                            String headvalS = jTable2.getColumnModel().getColumn(hI).getHeaderValue().toString();
                                            if(headvalS == null) { headvalS = ""; }

                                            headvalS = headvalS.trim();

                                            if(!headvalS.equals(""))
                                            {
                                                pheadersV.addElement(headvalS);

                                            }
                                            else
                                            {
                                                    divColsV.addElement(hI);
                                            }

                                    }

                                    //check to see if the current column is one of the 'divider' columns
                                    if(!divColsV.contains(hI))
                                    {
                                            // Cells are read through jTable2's model, which is
                                            // spedSumSorter, and trimmed; for example " 12.5"
                                            // becomes "12.5". A null cell would throw here and end
                                            // up in the catch below.
                                            String rvalS = jTable2.getModel().getValueAt(rI,hI).toString();
                                            if(rvalS == null) { rvalS = ""; }

                                            rvalS = rvalS.trim();

                                            cV.addElement(rvalS);

                                    }
                               }//end of check on whether hidden column

                            }//end of for loop 2

                                tblDataV.addElement(cV);
                                cV= null;
                        }//end of for loop

                      if(tblDataV == null) { tblDataV = new Vector(1,1); }

                      // A table with no data rows still gets one blank row with one cell per
                      // collected header.
                      if(tblDataV.size() < 1)
                      {
                          Vector cV2 = new Vector(1,1);

                          for(int hI = 0; hI < pheadersV.size(); hI++)
                          {
                              cV2.addElement("");
                          }

                          tblDataV.addElement(cV2);
                      }

                            prtTable = new JTable(tblDataV,pheadersV);

                            //set column widths
                            for(int hI = 0; hI < prtTable.getModel().getColumnCount(); hI++)
                            {
                            //loop through the columns of our full table model and do a match based on headers
                                //then use these values in our 'print' JTable versus some other approx.
                                TableColumn ptc = prtTable.getColumnModel().getColumn(hI);

                                String pheadvalS = ptc.getHeaderValue().toString();
                                if(pheadvalS == null) { pheadvalS = ""; }

                                pheadvalS = pheadvalS.trim();

                                for(int pI = 0; pI < jTable2.getColumnModel().getColumnCount(); pI++)
                                {
                                    TableColumn mtc = jTable2.getColumnModel().getColumn(pI);

                                    String mheadvalS = mtc.getHeaderValue().toString();

                                    if(mheadvalS == null) { mheadvalS = ""; }

                                    mheadvalS = mheadvalS.trim();

                                    // Widths are matched by trimmed header text and made 10 pixels
                                    // narrower than on screen. For example, a 55-pixel preferred
                                    // width in jTable2 becomes 45 in the print copy.
                                    if(mheadvalS.equals(pheadvalS))
                                    {
                                        ptc.setMaxWidth(mtc.getMaxWidth() - 10);
                                        ptc.setMinWidth(mtc.getMinWidth() - 10);
                                        ptc.setPreferredWidth(mtc.getPreferredWidth() - 10);
                                        ptc.setWidth(mtc.getWidth() - 10);
                                    }
                                }
                            }

                   }
                   catch(Exception buildprttbldata)
                   {
                      buildprttbldata.printStackTrace();
                      
                      System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
                   }

                // Runs after the try, so it prints even when building the copy failed.
                printTable("Attendance Control Summary", "","","","","","","","",VERSION,prtTable,9,9);
            }
        });

        activeSumQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(m == null)
                {
                        System.exit(0);
                }
                else
                {
                        dispose();
                }
            }
        });

        activeSumPrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // With enrollment 500, discipline 20 and activeEnrollment 450, the subheading
                // reads "Enrollment Records: 500  Discipline Records: 20  Total Active Students:
                // 450".
                String s = "Enrollment Records: " + Integer.toString(enrollment)
                    + "  Discipline Records: " + Integer.toString(discipline)
                    + "  Total Active Students: " +  Integer.toString(activeEnrollment);
                printTable("Active Student Control Summary", s,"","","","","","","",VERSION,jTable5,9,9);
            }
        });

        lunchStuQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(m == null)
                {
                        System.exit(0);
                }
                else
                {
                        dispose();
                }
            }
        });

        lunchStuPrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                printTable("Free/Reduced Lunch Student Roster", "","","","","","","","",VERSION, jTable3,9,9);
            }
        });

        lunchSumQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(m == null)
                {
                        System.exit(0);
                }
                else
                {
                        dispose();
                }
            }
        });

        lunchSumPrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // With LU1=40 and LU2=12, the subheading lists 40, 12 and a total of 52, separated
                // by wide spacing.
                String s = "Free Lunch: " + Integer.toString(LU1) + "        Reduced Lunch: " + Integer.toString(LU2) + "        Total Free/Reduced Lunches: " +  Integer.toString((LU1 + LU2));
                printTable("Lunch Control Summary", s,"","","","","","","",VERSION,jTable4,9,9);
            }
        });

		gradStuQuitBTN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(m == null)
				{
						System.exit(0);
				}
				else
				{
					dispose();
				}
			}
		});
		
		gradStuPrintBTN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				printTable("Graduate Control Summary", "","","","","","","","",VERSION,jTableGrad,9,9);
			}
		});


    }

    
    /**
     * Sets min, max and preferred widths on the graduate roster columns. The loop bound is
     * gradStudentHeadings, so more than seven headings would overrun the arrays.
     */
    private void setColumnWidth()
    {
        int[] minArray = { 40, 40, 40, 40, 40, 40, 85};
        int[] maxArray = {100,100,100, 75, 75,100,150};
        int[] prefArray = {100,75,75,55,55,80,125};

        TableColumn column = null;
        for (int j = 0; j < gradStudentHeadings.size(); j++)
        {
            column = jTableGrad.getColumnModel().getColumn(j);

            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
        }


    }

    /**
     * Fixes widths for the 19 attendance-summary columns: minimum 0, maximum 300, and preferred 40
     * for LEA, 55 for each grade column and 65 for Total. Any exception, such as fewer table
     * columns than headings, is only printed.
     */
    private void setColumnWidth2()
    {
        try
        {
            int[] minArray = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            int[] maxArray = { 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300};
        int[] prefArray = { 40, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 55, 65};


            jTable2.sizeColumnsToFit(0);

            TableColumn column = null;
            for (int j = 0; j < spedSumHeadings.size(); j++)
            {
                column = jTable2.getColumnModel().getColumn(j);

                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(prefArray[j]);
                // setWidth is applied as well as the preferred width, so each column takes its
                // width at once with auto-resize off.
                column.setWidth(prefArray[j]);
            }

        }
        catch(Exception formtbl2)
        {
            System.out.println("in method 'setColumnWidth2' of siSISControlUtiltiy, exception formtbl2 is:  " + formtbl2.toString());

        }

	   }

	   /**
	    * Sizes the seven homeless roster columns with a fixed loop bound of 7. Last Name is the
	    * widest, preferring 160 pixels.
	    */
	   private void setColumnWidth3()
	   {
	        int[] minArray = {70,40,40,40,40,40,85};
	        int[] maxArray = {200,150,100,100,100,100,100};
	        int[] preArray =  {160,100,100,100,100,100,100};
	       
	        TableColumn column = null;
	        
	        for (int j = 0; j < 7; j++)
	        {
	            column = jTable1.getColumnModel().getColumn(j);
	            column.setMinWidth(minArray[j]);
	            column.setMaxWidth(maxArray[j]);
	            column.setPreferredWidth(preArray[j]);
	        }
	    }
   
    /**
     * Chooses the input file, reads it once, and fills every roster, per-school array and counter.
     * It then turns the three HashMaps into summary rows, each list ending in a Total row. It
     * returns true whenever a File was obtained, even if reading failed, and false only when the
     * chooser was cancelled.
     */
    private boolean gatherData(String thePath)
    {
	boolean foundhm = false;
	// Set only when an active record carries lunch code 1 or 2, and cleared once that record's
	// per-school lunch count is added.
	boolean foundLunch = false;
        
	ArrayList summaryHeadings = new ArrayList();
	ArrayList rosterHeadings = new ArrayList();
        
	ArrayList gradeHeadings = new ArrayList();
	ArrayList gradRosterHeadings = new ArrayList();
        
	// Summary tables have 19 columns: the LEA key, 17 grade slots ending with ?, and Total.
	String[] summaryArray = {"LEA","SE2","SE1","PrK","KND","01","02","03","04","05","06","07","08","09","10","11","12","?","Total"};
	String[] rosterArray = {"Last Name","First Name", "Social", "Sidno", "School", "Grade", "HCode"};
        
	// gradeFinder maps a two-character grade code to a slot by list position: 15→1, 20→2, 24→3,
	// 25→4, 01→5 through 12→16, 35→17. LEA, ? and Total can never equal a two-character code, so
	// indexOf yields 1 to 17 or -1, and slot 18 is never written.
	String[] gradeArray  = {"LEA","15","20","24","25","01","02","03","04","05","06","07","08","09","10","11","12","35","?","Total"};
	String[] gradRosterArray = {"Last Name","First Name", "Social", "Sidno", "School", "Leave Date", "Graduate Type"};

	summaryHeadings.addAll(Arrays.asList(summaryArray));
	rosterHeadings.addAll(Arrays.asList(rosterArray));
        
	gradeHeadings.addAll(Arrays.asList(gradeArray));
	gradRosterHeadings.addAll(Arrays.asList(gradRosterArray));

	Vector summaryHeading = new Vector(summaryHeadings);
	spedStudentHeadings = new Vector(rosterHeadings);

	Vector gradeFinder = new Vector(gradeHeadings);

	gradStudentHeadings = new Vector(gradRosterHeadings);

	hmStudentRows = new Vector(5000,500);

	gradStudentRows = new Vector(1,1);

	// The three summary tables share one heading list but each gets its own Vector copy.
	spedSumHeadings = new Vector(summaryHeadings);

	activeSumHeadings = new Vector(summaryHeadings);

	lunchStudentHeadings = new Vector(rosterHeadings);
	// The lunch roster has no HCode column; its last column holds the LU1/LU2 code.
	lunchStudentHeadings.remove("HCode");
	lunchStudentHeadings.add("Lunch");

	lunchStudentRows = new Vector(2000,100);

	spedSumRows = new Vector(20,1);
	lunchSumRows = new Vector(20,1);
	activeSumRows = new Vector(20,1);

	lunchSumHeadings = new Vector(summaryHeadings);

    //let the user browse to where file is located
	File tmp = null;

    // A supplied path is used as given, with no existence or read checks before FileReader opens
    // it.
    if(thePath != null)
    {
        tmp = new File(thePath);
    }
    else
    {
      JFileChooser jfc = new JFileChooser();
      jfc.setDialogTitle("Browse to sis001 file location...");
      int ret = jfc.showOpenDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION)
	{
	    tmp = jfc.getSelectedFile();

	    // A missing or unreadable file is only reported here. FileReader then throws, and the
	    // IOException catch prints its own message.
	    if(!tmp.exists())
	    {
		System.out.println("File doesn't exist.");
	    }

	    if(!tmp.canRead())
	    {
		System.out.println("File is read protected.");
	    }
	    else
            {
		if(debug)
		{
			System.out.println("File is there.");
		}
            }
        }
        else if(m == null)
        {
            // Cancelling the chooser exits when standalone. Otherwise the frame is disposed and
            // tmp stays null, so gatherData returns false.
            System.exit(0);
        }
        else
        {
            dispose();
            super.dispose();
        }
    }

        // Everything below, including building the summary rows and their Total rows, runs only
        // when a File was obtained.
        if(tmp != null)
        {

  	// Opening and reading share one try. An IOException abandons the rest of the file and the
  	// summary building, while keeping the roster rows gathered so far. Other runtime exceptions,
  	// such as a record too short for its offsets, are not caught here and leave gatherData.
  	try
  	{
    	FileReader fr = new FileReader(tmp);
    	BufferedReader br = new BufferedReader(fr);

    	String line = "";

		// In the short layout a 010 record supplies the names that the following 040 rows reuse
		// until the next 010. The wide layout takes names from each 040 record instead.
		String lastName = "";
		String firstName = "";
    	  while((line = br.readLine()) != null)
    	  {
			Vector data = new Vector(15,1);

            // Lines shorter than 10 characters carry no record type and are skipped.
            if(line.length() < 10)
            {
                continue;
            }
            if(_NEW_SIS_FORMAT)
            {
                // In the new format the record type sits in columns 6-8. In the old format it sits
                // in columns 7-9, so every offset differs between the two branches. Each record
                // line must be long enough for the offsets used. A 040 record here needs at least
                // 87 characters, or substring/charAt throws.
                if(line.substring(6,9).equals("010"))
	                {

	                    // Starts a new student: the trimmed names are kept for later 040 rows, and
	                    // first, foundhm and foundLunch are reset.
	                    demographic++;
	           	    lastName = line.substring(36, 56);
						lastName = (lastName == null) ? "" : lastName.trim();
				
						System.out.println("notworking============================="+lastName);
			    
						firstName = line.substring(59, 74);
							firstName = (firstName == null) ? "" : firstName.trim();
					first = true;
					foundhm = false;
					foundLunch = false;
	                }
	                else if(line.substring(6,9).equals("040"))
	                {

	                    // Each 040 record counts toward enrollment and is then tested against four
	                    // independent rules: homeless code, graduate code, the summed four-digit
	                    // field and the active test.
	                    enrollment++;

	                    //homeless code check
	                    if(line.charAt(86) == '1' || line.charAt(86) == '2' || line.charAt(86) == '3' || line.charAt(86) == '4' || line.charAt(86) == '5')
	                    {

	                        // Homeless roster row of seven cells in roster heading order: names,
	                        // the Social and Sidno fields, the school key, a grade label and the
	                        // homeless code.
	                        data = new Vector(15,1);

	                        data.addElement(lastName);
					System.out.println("notworking2================================="+lastName);
		                        data.addElement(firstName);
					System.out.println("notworking3==========================="+firstName);
	                        data.addElement(line.substring(18, 27));
	                        data.addElement(line.substring(9, 16));
	                        // The school key at 38-40 is followed by a grade label. Codes 24, 20,
	                        // 15, 35 and 25 become text; any other code, such as 07, is kept raw.
	                        data.addElement(line.substring(38, 41));
	                        //grade label
	                        if(line.substring(51,53).startsWith("24"))
	                            data.addElement("Pre-K");
	                        else if(line.substring(51,53).startsWith("20"))
	                            data.addElement("Pre-K SE1");
	                        else if(line.substring(51,53).startsWith("15"))
	                            data.addElement("Infant SE2");
			        else if(line.substring(51,53).startsWith("35"))
							data.addElement("Ungraded");
			    	else if(line.substring(51,53).startsWith("25"))
							data.addElement("Kindergarten");
	                        else
	                            data.addElement(line.substring(51, 53));
	                        // The raw homeless character at position 86, one of 1 to 5, fills the
	                        // HCode column.
	                        data.addElement(line.substring(86, 87));
			sped1++;
			foundhm = true;            //turned to true if found a homeless student
			hmStudentRows.addElement(data);

	                    }

	                    // Graduate test: the trimmed code at 69-70 must be one of 04, 05, 06, 22,
	                    // 23, 24, 25 or 26. It runs for every 040 record, active or not.
	                    if(line.substring(69, 71).trim().equals("04") || line.substring(69, 71).trim().equals("06") || line.substring(69, 71).trim().equals("05") || line.substring(69, 71).trim().equals("22") || line.substring(69, 71).trim().equals("22") || line.substring(69, 71).trim().equals("23") || line.substring(69, 71).trim().equals("24") || line.substring(69, 71).trim().equals("25") || line.substring(69, 71).trim().equals("26"))
	                    {
			data = new Vector(15,1);
			data.addElement(lastName);
			data.addElement(firstName);
			data.addElement(line.substring(18, 27));
			data.addElement(line.substring(9, 16));
			data.addElement(line.substring(38, 41));

		    //process the date
	       	String edate = line.substring(61,69).trim();

		    // An eight-character date gets slashes after its second and fourth characters, so
		    // 12345678 becomes 12/34/5678. Any other length is kept as read.
		    if(edate.length() == 8)
			edate = edate.substring(0,2) + "/" + edate.substring(2,4) + "/" + edate.substring(4);

			data.addElement(edate);

			// Each accepted code becomes its text label, giving a seventh cell that matches the
			// Graduate Type heading.
			if(line.substring(69,71).startsWith("04"))
			    data.addElement("Senior Grad/Early Grad");
			else if(line.substring(69,71).startsWith("06"))
			    data.addElement("Cert of Achievement");
			else if(line.substring(69,71).startsWith("05"))
			    data.addElement("GED Only");
			else if(line.substring(69,71).startsWith("22"))
			    data.addElement("GED/Industry Cert");
			else if(line.substring(69,71).startsWith("23"))
			    data.addElement("GED/Local Skills Cert");
			else if(line.substring(69,71).startsWith("24"))
			    data.addElement("Industry Cert Only");
			else if(line.substring(69,71).startsWith("25"))
			    data.addElement("Local Skills Cert Only");
			else if(line.substring(69,71).startsWith("26"))
			    data.addElement("Cert of Completion");


				gradStudentRows.addElement(data);
	                    }


	                    // The four-digit field at 54-57 is summed per school and grade unless it
	                    // reads 0000 or is blank.
	                    if(!(line.substring(54,58).trim().equals("0000")) && !(line.substring(54,58).trim().equals("")))
	                    {
	                        try
	                        {
			String aytd = line.substring(54,58).trim();
			// A decimal point goes after the third character, so 1234 becomes 123.4 and 123
			// becomes "123.", which parses as 123.0. Fewer than three characters or non-digits
			// throw, which is only printed; this record's sum is skipped, but the rest of the
			// record is still processed.
			aytd = aytd.substring(0,3) + "." + aytd.substring(3);

			float aytd2 = Float.parseFloat(aytd);
		    	String fun2 = "";

		    	// A grade with a gradeFinder slot adds to that slot; grade 35 and unlisted codes
		    	// add to slot 17, which is the ? column.
		    	if(spedHTB.containsKey(line.substring(38, 41)))
		   	{
				if(gradeFinder.indexOf(line.substring(51,53)) > 0)
				{
					float gradeSum = ((float[])spedHTB.get(line.substring(38, 41)))[gradeFinder.indexOf(line.substring(51,53))];

					gradeSum += aytd2;
	                                ((float[])spedHTB.get( line.substring(38, 41)))[gradeFinder.indexOf(line.substring(51,53))] = gradeSum;
				}
				else
				{
	                            float gradeSum = ((float[])spedHTB.get(line.substring(38, 41)))[17];
	                            gradeSum += aytd2;
	                            ((float[])spedHTB.get( line.substring(38, 41)))[17] = gradeSum;
				}
		   	}
		   	else
		    	{
	                    	// First record for this school: a fresh 19-slot array receives the
	                    	// value before being stored under the key.
	                    	float[] gradeSped = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        	    	if(gradeFinder.indexOf(line.substring(51,53)) > 0)
	    		{
			    	float gradeSum = gradeSped[gradeFinder.indexOf(line.substring(51,53))];
			    	gradeSum += aytd2;
			    	gradeSped[gradeFinder.indexOf(line.substring(51,53))] = gradeSum;
	    		}
	    		else
	    		{
			    //unassigned
			    	float gradeSum = gradeSped[17];
			    	gradeSum += aytd2;
			    	gradeSped[17] = gradeSum;
	    		}

                    	spedHTB.put(line.substring(38, 41), gradeSped);
			}
	 		}
	                        catch(Exception ex)
	                        {
			ex.printStackTrace();

	                        }
	                    }

	                     ///check current line to see if it contains an active enrollment record
	                         if((first && line.substring(61,69).trim().length() < 8) || line.substring(69,71).equals("04"))
				{

	                        // Reached when this is the first active candidate after a 010 record
	                        // and its date field at 61-68 trims to fewer than eight characters, or
	                        // when the code at 69-70 is exactly 04 without trimming.
	                        activeEnrollment++;

	                        // Six-cell base row (names, Social, Sidno, school and grade label),
	                        // shared by the lunch roster.
	                        data = new Vector(15,1);
	                        data.addElement(lastName);
	                        data.addElement(firstName);
	                        data.addElement( line.substring(18, 27));
	                        data.addElement(line.substring(9, 16));
	                        data.addElement(line.substring(38, 41));
	                        //grade label
	                        if(line.substring(51,53).startsWith("24"))
					    data.addElement("Pre-K");
					else if(line.substring(51,53).startsWith("20"))
					    data.addElement("Pre-K SE1");
					else if(line.substring(51,53).startsWith("15"))
					    data.addElement("Infant SE2");
					else if(line.substring(51,53).startsWith("35"))
					    data.addElement("Ungraded");
			        else if(line.substring(51,53).startsWith("25"))
                                            data.addElement("Kindergarten");
			    else
			        data.addElement(line.substring(51, 53));

	                            //lunch status code
                            if(line.charAt(60) == '1')
	                            {
	                                // Lunch code '1' counts as free (LU1) and '2' as reduced
	                                // (LU2). data is cloned so the lunch copy can take a seventh
	                                // Lunch cell while data keeps six.
	                                LU1++;
	                                foundLunch = true;
					Vector lunchData = (Vector)data.clone();
					lunchData.addElement("LU1");
					lunchStudentRows.addElement(lunchData);

	                            }
	                            else if(line.charAt(60) == '2')
	                            {
	                                LU2++;
					foundLunch = true;
					Vector lunchData = (Vector)data.clone();
					lunchData.addElement("LU2");

				    lunchStudentRows.addElement(lunchData);

	                            }

		   	   ///process GradeCounts for Active Enrollment
		   	    if(activeHTB.containsKey(line.substring(38, 41)))
		    	    {
					// Every active record adds one to its school's grade slot, or to slot 17 for
					// 35 and unlisted grades.
					if(gradeFinder.indexOf(line.substring(51,53)) > 0)
			       	    {
				    ((int[])activeHTB.get(line.substring(38, 41)))[gradeFinder.indexOf(line.substring(51,53))] ++;
				    }
				else
				{
				    ((int[])activeHTB.get( line.substring(38, 41)))[17] ++; //placeholder for unassigned
				}
		    	    }
		   	    else
		    	    {
	                        	int[] gradeActive = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

	                        	if(gradeFinder.indexOf(line.substring(51,53)) > 0)
	                        	{
	                            	gradeActive[gradeFinder.indexOf(line.substring(51,53))] ++;
	                        	}
	                        	else
	                        	{
	                            //unassigned
	                            	gradeActive[17] ++;
	                       	 	}

				activeHTB.put(line.substring(38, 41), gradeActive);
	                     	}

			    ///process GradeCounts for Free/Reduced lunch
			    if(foundLunch)
			    {
				// Lunch grade counts cover only active records with code 1 or 2, because
				// foundLunch is set only in the block above.
				if(lunchHTB.containsKey(line.substring(38, 41)))
		    	    	{
					if(gradeFinder.indexOf(line.substring(51,53)) > 0)
			       	    	{
				    		((int[])lunchHTB.get(line.substring(38, 41)))[gradeFinder.indexOf(line.substring(51,53))] ++;
				    	}
				    	else
				    	{
				    	((int[])lunchHTB.get( line.substring(38, 41)))[17] ++; //placeholder for unassigned
				    	}
		    		}
		    		else
		    		{
	                        	int[] gradeLunch = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};


	                            	if(gradeFinder.indexOf(line.substring(51,53)) > 0)
				    	{
					    gradeLunch[gradeFinder.indexOf(line.substring(51,53))] ++;
		    	    	}
		    	    	else
		    	    	{
		        		//unassigned
					    gradeLunch[17] ++;
		    	    	}

		    	    	lunchHTB.put(line.substring(38, 41), gradeLunch);
	                    }

				   // Cleared so the next active record starts without a lunch flag.
				   foundLunch = false;
			    }
	                    ////end process of grade counts

	                    first = false;
	                }

	                }
	                else if(line.substring(6,9).equals("090"))
	                {
	                    // Types 090 and 110 are only counted, and any other type code is ignored.
	                    discipline++;
	                }
	                else if(line.substring(6,9).equals("110"))
	                {
	                    classrecord++;
	                }

          }
          else
          {
         // Wide layout: the type code sits at 7-9 and every field is shifted. A 010 record here
         // only resets the flags, because names come from each 040 record.
         if(line.substring(7,10).equals("010"))
         {
            demographic++;
	     first = true;
	     foundhm = false;
	     foundLunch = false;
         }
         else if(line.substring(7,10).equals("040"))
         {

             // Wide-layout 040 records need at least 210 characters, since charAt(209) is read
             // first.
             enrollment++;

           //homeless code check
           if(line.charAt(209) == '1' || line.charAt(209) == '2' || line.charAt(209) == '3' || line.charAt(209) == '4' || line.charAt(209) == '5')
           {

             data = new Vector(15,1);

             // Names are taken untrimmed from the record's fixed-width fields, 20 and 15
             // characters long.
             data.addElement(line.substring(45,65));
             data.addElement(line.substring(68,83));
             data.addElement( line.substring(27,36));
             data.addElement( line.substring(10,17));
             data.addElement( line.substring(128,131));
             //grade label
             if(line.substring(141,143).startsWith("24"))
               data.addElement("Pre-K");
             else if(line.substring(141,143).startsWith("20"))
               data.addElement("Pre-K SE1");
             else if(line.substring(141,143).startsWith("15"))
               data.addElement("Infant SE2");
	         else if(line.substring(141,143).startsWith("35"))
				 data.addElement("Ungraded");
			 else if(line.substring(141,143).startsWith("25"))
                 data.addElement("Kindergarten");
             else
               data.addElement(line.substring(141, 143));

               data.addElement(line.substring(209,210));
              sped1++;
  			  foundhm = true;
			  hmStudentRows.addElement(data);
			}

         // Same graduate test as the short layout, with the code at 192-193.
         if(line.substring(192, 194).trim().equals("04") || line.substring(192, 194).trim().equals("06") || line.substring(192, 194).trim().equals("05") || line.substring(192, 194).trim().equals("22") || line.substring(192, 194).trim().equals("22") || line.substring(192, 194).trim().equals("23") || line.substring(192, 194).trim().equals("24") || line.substring(192, 194).trim().equals("25") || line.substring(192, 194).trim().equals("26"))
         {
			data = new Vector(15,1);
			data.addElement(line.substring(45,65));
			data.addElement(line.substring(68,83));

			data.addElement( line.substring(27,36));
			data.addElement( line.substring(10,17));
			data.addElement( line.substring(128,131));


            //process the date
	       	String edate = line.substring(184,192).trim();

		    // Same slash insertion as the short layout, with the date read from 184-191.
		    if(edate.length() == 8)
			  edate = edate.substring(0,2) + "/" + edate.substring(2,4) + "/" + edate.substring(4);

						 data.addElement(edate);

						 if(line.substring(192,194).startsWith("04"))
							 data.addElement("Senior Grad/Early Grad");
						 else if(line.substring(192,194).startsWith("06"))
							 data.addElement("Cert of Achievement");
						 else if(line.substring(192,194).startsWith("05"))
							 data.addElement("GED Only");
						 else if(line.substring(192,194).startsWith("22"))
							 data.addElement("GED/Industry Cert");
						 else if(line.substring(192,194).startsWith("23"))
							 data.addElement("GED/Local Skills Cert");
						 else if(line.substring(192,194).startsWith("24"))
							 data.addElement("Industry Cert Only");
						 else if(line.substring(192,194).startsWith("25"))
							 data.addElement("Local Skills Cert Only");
						 else if(line.substring(192,194).startsWith("26"))
							 data.addElement("Cert of Completion");

						 gradStudentRows.addElement(data);
						

	               }

           // Same sum rule as the short layout, with the field at 154-157, the school key at
           // 128-130 and the grade at 141-142.
           if(!(line.substring(154,158).trim().equals("0000")) && !(line.substring(154,158).trim().equals("")))
           {
             try
             {
              String aytd = line.substring(154,158).trim();
              aytd = aytd.substring(0,3) + "." + aytd.substring(3);

              float aytd2 = Float.parseFloat(aytd);

              String fun2 = "";

		    	if(spedHTB.containsKey(line.substring(128, 131)))
		   	{

				if(gradeFinder.indexOf(line.substring(141,143)) > 0)
				{
					float gradeSum = ((float[])spedHTB.get(line.substring(128, 131)))[gradeFinder.indexOf(line.substring(141,143))];

					gradeSum += aytd2;


	               ((float[])spedHTB.get( line.substring(128, 131)))[gradeFinder.indexOf(line.substring(141,143))] = gradeSum;
				}
				else
				{
	                         float gradeSum = ((float[])spedHTB.get(line.substring(128, 131)))[17];
	                         gradeSum += aytd2;
	                         ((float[])spedHTB.get( line.substring(128, 131)))[17] = gradeSum;
				}
	    		}
	    		else
	    		{
	                         float[] gradeSped = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

					 if(gradeFinder.indexOf(line.substring(141,143)) > 0)
                         {
						 float gradeSum = gradeSped[gradeFinder.indexOf(line.substring(141,143))];
						 gradeSum += aytd2;
						 gradeSped[gradeFinder.indexOf(line.substring(141,143))] = gradeSum;
	    		}
	    		else
	    		{
			//unassigned
						 float gradeSum = gradeSped[17];
						 gradeSum += aytd2;
						 gradeSped[17] = gradeSum;
	    		}

                                                 spedHTB.put(line.substring(128, 131), gradeSped);
			}
	 		}
	                        catch(Exception ex)
	                        {
			     ex.printStackTrace();

	                        }
	                    }

	                     ///check current line to see if it contains an active enrollment record
	                         if((first && line.substring(184,192).trim().length() < 8) || line.substring(192,194).equals("04"))
				{

		 // Same active test as the short layout, with the date at 184-191 and the exact 04 code at
		 // 192-193.
		 activeEnrollment++;

		 data = new Vector(15,1);
		 data.addElement(line.substring(45,65));
		 data.addElement(line.substring(68,83));
		 data.addElement( line.substring(27,36));
		 data.addElement( line.substring(10,17));
		 data.addElement( line.substring(128,131));

		 //grade label
		 if(line.substring(141,143).startsWith("24"))
			 data.addElement("Pre-K");
		 else if(line.substring(141,143).startsWith("20"))
			 data.addElement("Pre-K SE1");
		 else if(line.substring(141,143).startsWith("15"))
			 data.addElement("Infant SE2");
		 else if(line.substring(141,143).startsWith("35"))
			 data.addElement("Ungraded");
		 else if(line.substring(141,143).startsWith("25"))
			 data.addElement("Kindergarten");
		 else
			 data.addElement(line.substring(141, 143));

		 //lunch status code
		 if(line.charAt(160) == '1')
		 {
		   // The lunch character here is at position 160; 1 and 2 are handled as in the short
		   // layout.
		   LU1++;
		   foundLunch = true;
		   Vector lunchData = (Vector)data.clone();
		   lunchData.addElement("LU1");
		   lunchStudentRows.addElement(lunchData);
		}
	     else if(line.charAt(160) == '2')
         {
		   LU2++;
		   foundLunch = true;
		   Vector lunchData = (Vector)data.clone();
		   lunchData.addElement("LU2");

		   lunchStudentRows.addElement(lunchData);
          }

		///process GradeCounts for Active Enrollment
		if(activeHTB.containsKey(line.substring(128, 131)))
		{
			if(gradeFinder.indexOf(line.substring(141,143)) > 0)
			{
				((int[])activeHTB.get(line.substring(128, 131)))[gradeFinder.indexOf(line.substring(141,143))] ++;
		    }
		    else
		    {
				((int[])activeHTB.get( line.substring(128, 131)))[17] ++; //placeholder for unassigned
			}
		    }
		    else
		    {
		        int[] gradeActive = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

				if(gradeFinder.indexOf(line.substring(141,143)) > 0)
				{
					gradeActive[gradeFinder.indexOf(line.substring(141,143))] ++;
				}
				else
				{
				   //unassigned
					gradeActive[17] ++;
				 }

				activeHTB.put(line.substring(128, 131), gradeActive);
	    }

			    ///process GradeCounts for Free/Reduced lunch
			    if(foundLunch)
			    {
			        if(lunchHTB.containsKey(line.substring(128, 131)))
		   	    	{

					if(gradeFinder.indexOf(line.substring(141,143)) > 0)
			       	{
				    	((int[])lunchHTB.get(line.substring(128, 131)))[gradeFinder.indexOf(line.substring(141,143))] ++;
				   	}
				    	else
				    	{
				    ((int[])lunchHTB.get( line.substring(128, 131)))[17] ++; //placeholder for unassigned
				    }
		    	    }
		    else
		    {
	            int[] gradeLunch = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};


	            if(gradeFinder.indexOf(line.substring(141,143)) > 0)
				{
					gradeLunch[gradeFinder.indexOf(line.substring(141,143))] ++;
		    	}
		    	else
		    	{
		        //unassigned
					gradeLunch[17] ++;
		    	}

		    	lunchHTB.put(line.substring(128, 131), gradeLunch);
	                    }

				   foundLunch = false;
			    }
	                    ////end process of grade counts

	                    first = false;
	                }

	                }
	                else if(line.substring(7,10).equals("090"))
	                {
	                    discipline++;
	                }
	                else if(line.substring(7,10).equals("110"))
	                {
	                    classrecord++;
	                }

         //end of if to test whether we're reading new or old sis format
          }

         }


    	//format the Data for the JTables
    	//process active enrollment HashTable
            Set activeKeys = activeHTB.keySet();
            // HashMap key order is unspecified, so school rows are added in no set order; jbInit
            // later asks the sorter to sort on column 0.
            Iterator activeIt = activeKeys.iterator();
            Vector activeTotalRow = new Vector(19,1);

            activeTotalRow.add("Total");

            // Holds 18 totals, one for each cell after the Total label: 17 grade columns and the
            // grand total.
            int[] activeCounts = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

            while(activeIt.hasNext())
            {
            Vector activeData = new Vector(19,1);
            int rowTotal = 0;

            String activeKey = activeIt.next().toString();
            activeData.add(activeKey);

            if(debug)
              System.out.print(activeKey + ": ");

            int[] activeValues = (int[])activeHTB.get(activeKey);

            // idx runs from 1 to 18. Slots 1 to 17 become cells and add to rowTotal, while slot 18
            // writes the row total instead. A school with two grade 05 records and one grade 35
            // record gives 2 in slot 9, 1 in the ? slot, zeros elsewhere and Total 3.
            for(int idx = 1; idx < activeValues.length; idx++)
            {
              if(idx == activeValues.length - 1)
              {
                if(debug)
                  System.out.println(rowTotal);

                activeData.add(String.valueOf(rowTotal));

                activeCounts[idx - 1] += rowTotal;
              }
              else
              {
                if(debug)
                  System.out.print(activeValues[idx] + ":");

               activeData.add(String.valueOf(activeValues[idx]));

               rowTotal += activeValues[idx];
              }

              // At idx 18 this adds values[18], which is always 0, so activeCounts[17] ends as the
              // sum of all row totals.
              activeCounts[idx - 1] += activeValues[idx];
            }

            activeSumRows.addElement(activeData);
            }
            // The Total row, with "Total" plus 18 counts, is appended after all school rows,
            // giving 19 cells to match the headings.
            for(int idx = 0; idx < activeCounts.length; idx++)
            {
            activeTotalRow.add(String.valueOf(activeCounts[idx]));
            }
            activeSumRows.addElement(activeTotalRow);


    	    Set spedKeys = spedHTB.keySet();
    	    Iterator spedIt = spedKeys.iterator();
            Vector spedTotalRow = new Vector(19,1);

            spedTotalRow.add("Total");

          // Same layout as the active summary but with float sums, which print as
          // String.valueOf(float) gives them, e.g. 123.4.
          float[] spedCounts = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};


    	while(spedIt.hasNext())
    	{
        Vector spedData = new Vector(19,1);
        float rowTotal = 0;

        String spedKey = spedIt.next().toString();
        spedData.add(spedKey);

        if(debug)
          System.out.print(spedKey + ": ");


        float[] spedValues = (float[])spedHTB.get(spedKey);

        for(int idx = 1; idx < spedValues.length; idx++)
        {
          if(idx == spedValues.length - 1)
          {
            if(debug)
              System.out.println(rowTotal);

            spedData.add(String.valueOf(rowTotal));

            spedCounts[idx - 1] += rowTotal;
          }
          else
          {
            if(debug)
              System.out.print(spedValues[idx] + ":");

           spedData.add(String.valueOf(spedValues[idx]));

           rowTotal += spedValues[idx];
          }

          spedCounts[idx - 1] += spedValues[idx];

        }

        spedSumRows.addElement(spedData);
    	}

        for(int idx = 0; idx < spedCounts.length; idx++)
        {
        spedTotalRow.add(String.valueOf(spedCounts[idx]));
        }

        spedSumRows.addElement(spedTotalRow);

       ////////////////////////////free/red lunch summary data process
        Set lunchKeys = lunchHTB.keySet();
        Iterator lunchIt = lunchKeys.iterator();

        Vector lunchTotalRow = new Vector(19,1);

        lunchTotalRow.add("Total");

        // Same row and Total-row construction as the active summary, over the lunch counts.
        int[] lunchCounts = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        while(lunchIt.hasNext())
        {
        Vector lunchData = new Vector(19,1);
        int rowTotal = 0;

        String lunchKey = lunchIt.next().toString();
        lunchData.add(lunchKey);

        if(debug)
          System.out.print(lunchKey + ": ");


        int[] lunchValues = (int[])lunchHTB.get(lunchKey);

        for(int idx = 1; idx < lunchValues.length; idx++)
        {
          if(idx == lunchValues.length - 1)
          {
            if(debug)
              System.out.println(rowTotal);

            lunchData.add(String.valueOf(rowTotal));

            lunchCounts[idx - 1] += rowTotal;
          }
          else
          {
            if(debug)
              System.out.print(lunchValues[idx] + ":");

           lunchData.add(String.valueOf(lunchValues[idx]));

           rowTotal += lunchValues[idx];
          }

          lunchCounts[idx - 1] += lunchValues[idx];
        }

        lunchSumRows.addElement(lunchData);
        }

     /////end free/red lunch process data

        for(int idx = 0; idx < lunchCounts.length; idx++)
        {
        lunchTotalRow.add(String.valueOf(lunchCounts[idx]));
        }

        lunchSumRows.addElement(lunchTotalRow);

    	}
    	catch(IOException ex)
    	{
		//alert if FileReader failed
		System.out.println("FileReader failed");
    	}

        // In debug mode, prints the lunch counters and the per-type record counters after reading.
        if(debug)
        {
    	  System.out.println("LU1: " + LU1 + "\n" +
		   	   "LU2: " + LU2 + "\n" + "Total Free and Reduced: " + (LU1 + LU2));

        System.out.println("Demographic: " + demographic + "\n" +
           	"Enrollment: " + enrollment + "\n" +
           	"Discipline: " + discipline + "\n" +
           	"Class Records: " + classrecord);
        }
       // Returned whenever a file was chosen or passed in, whether or not it could be read.
       return true;
	}
       return false;
    }

    /**
     * DefaultTableModel over the caller's row and heading Vectors whose cells are never editable,
     * so every table here is view-only.
     */
    private class nonEditTableModel extends DefaultTableModel

  {
    public nonEditTableModel(Vector data, Vector columnNames)
    {
      setDataVector(data, columnNames);
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }
  }

    /**
     * Shows a DisplayMessage while miscPrintJasperReport is built from the table, text slots and
     * font sizes. A failure in the report is printed and shown with its text in an error dialog;
     * any other failure gets a generic one. Callers pass empty strings for unused slots and
     * VERSION as footright1S.
     */
    void printTable(String headerS, String subheaderS, String left1S, String left2S, String left3S, String right1S, String right2S, String footleft1S, String footleft2S, String footright1S, JTable inTable, int fontsize1, int fontsize2)
      {
            try
            {
                    DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
                    try
                    {
                       new miscPrintJasperReport(inTable,1,headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S,fontsize1, fontsize2);
                    }
                    catch(Exception prterr)
                    {
                        try
                        {
                            // On failure the message is hidden here and dm set to null. The hide
                            // below then throws, and its empty catch absorbs it.
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch(Exception closedm)
                        {
                            //do nothing
                        }

                        prterr.printStackTrace();

                        JOptionPane.showMessageDialog(this, "Problem found while attempting to print.\n\nERROR:\n\n" + prterr.toString(), "Printing Error", JOptionPane.ERROR_MESSAGE);
                    }
                    
                   try
                    {
                        // Normal path: the message is hidden once the report call returns.
                        dm.setVisible(false);
                        dm = null;
                    }
                   catch(Exception closedm)
                   {
                       //do nothing
                   }
            }
            catch(Exception printtableerr)
            {
                printtableerr.printStackTrace();

                JOptionPane.showMessageDialog(this, "Error printing the information", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
                        

    
}
