/*
 * Shows a survey form of course selectors, yes/no answers and free-text fields, then builds and
 * displays one combined Jasper report for a chosen year, district and school. Pressing print
 * copies the three selectors into fields and calls generateJasperReport(), which starts a
 * coordinator thread. That thread starts 19 report threads in a shared ThreadGroup and polls them
 * until each has stopped. As each one stops, it copies that thread's variable map into
 * allReportData, and once all are in, it fills the main report from that map and shows it. Closing
 * the progress box stops the whole thread group. The four course selectors are filled by a
 * database query keyed on course group and are reloaded when the year changes.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.window.PAMSProgramWindow;

public class tdhsDataCollectionSurvey extends PAMSProgramWindow {
  private static final String CATEGORY = "SBLC";
  private static final String PROGRAM = "Talent Development H.S. Data Collection Survey";
  private static final String SOURCE = "tdhsDataCollectionSurvey"; // class name of program

  private final static int TOTAL_SUBREPORTS = 19;
  
  // Name of Main Report. This report is created by merging all subreports
  private final String MAIN_REPORT_FILE = "commtxt/TDHS_Data_Collection_Survey_2006-07.jasper";

  // DataLink to the database. Setup in the constructor.
  private DataLink dlink = null;
  
  public tdhsDataCollectionSurvey(Master master) {
    super(master, CATEGORY, PROGRAM);

    // These inherited settings are assigned before initProgram() so they are already in place when
    // it runs.
    WINDOW_LAYOUT = 1;
    SETUP_LAYOUT = 0;

    // Get a DataLink to the database
    dlink = new DataLink(master);

    initProgram();
    // The button panel is changed only after initProgram(), leaving print as the only one of these
    // three actions on screen.
    buttonPanel.remove(showB);
    buttonPanel.remove(setupB);
    buttonPanel.add(printB);

    printB.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        // The selectors are read at release time, so the report threads get the values shown when
        // print was pressed.
        year = String.valueOf(yearComboBox.getSelectedItem());
        district = String.valueOf(districtComboBox.getSelectedItem());
        school = String.valueOf(schoolComboBox.getSelectedItem());
        generateJasperReport();
      }
    });
    
    // Reloads the four course combo boxes on screen with new query results.
    yearComboBox.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        year = String.valueOf(yearComboBox.getSelectedItem());
        district = String.valueOf(districtComboBox.getSelectedItem());
        school = String.valueOf(schoolComboBox.getSelectedItem());
        
        // Reading and career selectors use course group 1 and both math selectors use group 3,
        // matching buildForm(). Each call runs a fresh query, and only the new combo box's model
        // is kept.
        sReadingComboBox.setModel(getCoursesCB(1).getModel());
        tAdvancedMathComboBox.setModel(getCoursesCB(3).getModel());
        rwCareerComboBox.setModel(getCoursesCB(1).getModel());
        geometryComboBox.setModel(getCoursesCB(3).getModel());
      }
    });
    buildForm();
    setVisible(true);
  }

 /**
  * Generate a Jasper Report by first generating the subReports then merging them.
  */
  public void generateJasperReport() {
    // Gives the main report the directory where its subreport files sit. It is stored in the same
    // parameter map that later carries the subreport data.
    allReportData.put("SUBREPORT_DIR", "commtxt/");
    
    // The coordinator is created inside threadGroup, so stopping the group on window close ends
    // this polling thread as well as the report threads. The work runs off the event thread that
    // delivered the mouse release.
    subreportThread = new Thread(threadGroup, "main report processing thread") {
      public void run() {
        spawnSubreportThreads();
      }
    };
    
    progressBox.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // A null subreportThread means no print run is active, so closing the box then does
        // nothing.
        if (subreportThread != null) {
          try {
            // stop() ends every thread in the group. destroy() throws IllegalThreadStateException
            // while threads are still alive, and that is caught below. Once destroyed, the group
            // cannot take new threads, so a new group is made for a later print run.
            threadGroup.checkAccess();
            threadGroup.stop();
            threadGroup.destroy();
            threadGroup = new ThreadGroup("The thread group");
          } catch (SecurityException se) {
            System.out.println("[" + SOURCE + ":generateJasperReport()]: Thread Security Exception:" + se.getMessage());
            se.printStackTrace();
          } catch (IllegalThreadStateException te) {
            System.out.println("[" + SOURCE + ":generateJasperReport()]: Illegal Thread State Exception:" + te.getMessage());
            te.printStackTrace();
          }
          // Clearing the reference marks the run as ended for the next close event.
          subreportThread = null;
        }
      }
    });
      
    subreportThread.start();
  }// generateJasperReport
  
  
  public void spawnSubreportThreads() {
    // Report threads are numbered 1 to 19 but stored at index 0 to 18, so report n lives at
    // reportsThreads[n - 1].
    for (int i = 0; i < TOTAL_SUBREPORTS; i++) {
      reportsThreads[i] = new tdhsDataCollectionSurveyReportThread(threadGroup, (i + 1), year, school, district,
                                                          this);
      // MAX_PRIORITY is 10, so each report thread runs at priority 8.
      reportsThreads[i].setPriority(Thread.MAX_PRIORITY - 2);
      reportsThreads[i].start();
    }

    System.out.println("starting threadGroup.activeCount() = " + threadGroup.activeCount());
    int totalRunningThreadsInGroup = TOTAL_SUBREPORTS;
    //once this vector holds every report number, all threads have finished execution.
    Vector completedReports = new Vector();
    
    jProgressBar.setMinimum(0);
    jProgressBar.setMaximum(TOTAL_SUBREPORTS);
    jProgressBar.setValue(0);
    
    progresslbl.setText(completedReports.size() + " of " + TOTAL_SUBREPORTS + " completed.");
    progressBox.setVisible(true);
    
    // Scans all 19 threads repeatedly, with no pause, until every report number has been recorded.
    while ((completedReports.size() < TOTAL_SUBREPORTS))
    {
          totalRunningThreadsInGroup = threadGroup.activeCount();
            
          for (int i = 1; i <= TOTAL_SUBREPORTS; i++) //check for all threads if they have finished their task.
          {
            //if a thread is dead then it has finished its job
            if (!reportsThreads[i - 1].isAlive() && !completedReports.contains(String.valueOf(i)))
            {
              System.out.println("Report "+i+" completed");
              System.out.println("completedReports.size() = "+completedReports.size());
              System.out.println("TOTAL_SUBREPORTS = "+TOTAL_SUBREPORTS);
              System.out.println("threadGroup.activeCount() = " +threadGroup.activeCount());
              
              // A clone of each thread's map is stored under a numbered key. Thread index 0 gives
              // "reportData1" and index 18 gives "reportData19", which are the names the main
              // report receives as parameters.
              allReportData.put("reportData" + i, reportsThreads[i - 1].reportVariableMap.clone());
              completedReports.addElement(String.valueOf(i));
              progresslbl.setText(completedReports.size() + " of " + TOTAL_SUBREPORTS + " completed.");
              jProgressBar.setValue(completedReports.size());
            }
          }//for
    }//while
    System.out.println("All threads finished, Print out the report");
    // Runs only after all 19 entries are in allReportData. The progress display is then hidden and
    // reset for the next run.
    printTDHSJasperReport();
    progressBox.setVisible(false);
    progresslbl.setText("");
    jProgressBar.setValue(0);
  }//spawnSubreportThreads

   public void printTDHSJasperReport() {
    try {
      // The compiled main report is filled from the parameter map alone. JREmptyDataSource
      // supplies a single record with no fields, so the content comes from the parameters.
      JasperPrint jasperPrint = JasperFillManager.fillReport(MAIN_REPORT_FILE, allReportData, new JREmptyDataSource());

      // Passing false means closing the viewer window does not exit the application.
      JasperViewer.viewReport(jasperPrint, false);
    } catch (JRException e) {
      // A failed fill is only logged, so the user sees no report and no error dialog.
      System.out.println("[" + SOURCE + ".printTDHSJasperReport()] Error creating report : " + e.getMessage());
      e.printStackTrace();
    }
   }// printTDHSJasperReport
   
   /**
    * Builds a new combo box of distinct course codes for one course group. The query is restricted
    * to coyear '0607', excludes rows whose cocomm is 'O', and sorts by code. Codes are trimmed
    * before they are added. On a SQL error, the box keeps whatever rows were read before the
    * failure, which may be none.
    */
   private PAMSComboBox getCoursesCB(int group){
     PAMSComboBox tmpCB = new PAMSComboBox();
     // The int group is placed into the SQL text as a quoted literal. For example, group 3 yields
     // coGroup = '3'.
     String qry = "SELECT DISTINCT cocorlocal FROM courses WHERE coyear = '0607' AND coGroup = '" + group + "' AND cocomm != 'O' " +
                  "ORDER BY cocorlocal";
     try{
       ResultSet rs = dlink.executeQuery(qry, false);
       while(rs.next()){
         tmpCB.addItem(rs.getString("cocorlocal").trim());
       }
       rs.close();
     }catch (SQLException ex){
       System.out.println("[" + SOURCE + ":getCoursesCB()]: SQL Error:" + ex.getMessage());
       ex.printStackTrace();
     }
     
     return tmpCB;
   }
   
   /**
    * Creates every survey widget and places it on a scrolling panel in panel2. The combo boxes it
    * creates are the ones whose models the year listener later replaces.
    */
   private void buildForm() {
    JPanel contentPanel = new JPanel();
    contentPanel.setBackground(PamsColors.butter);
    
    String msg1 = "Please select the courses that correspond to each grade transition (TD) courses.";
    // Each question is a read-only text pane holding the message in a plain added style, so it
    // shows as wrapped prompt text rather than an input.
    textPane1 = new JTextPane();
    textPane1.setEditable(false);
    StyledDocument doc = textPane1.getStyledDocument();
    Style style = doc.addStyle("style", null);
    try {
      doc.insertString(doc.getLength(), msg1, style);
      textPane1.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }

    JLabel sReadingLabel = new JLabel("Strategic Reading (9th)");
    sReadingComboBox = getCoursesCB(1);
    JLabel tAdvancedMathLabel = new JLabel("Transition to Advanced Mathematics (9th)");
    tAdvancedMathComboBox = getCoursesCB(3);
    JLabel rwCareerLabel = new JLabel("Reading and Writing in Your Career (10th)");
    rwCareerComboBox = getCoursesCB(1);
    JLabel geometryLabel = new JLabel("Geometry Foundations (10th)");
    geometryComboBox = getCoursesCB(3);

    String msg2 = "Please provide any other information on student behavior that has been affected by talend development reforms, e.g.\n" +
    "disciplinary removals, police visits, fires, graffiti, hallway behavior.  Include actual numbers if possible,\n" +
    "but impressions and testimonials are also welcome.";
    
    textPane2 = new JTextPane();
    textPane2.setEditable(false);
    StyledDocument doc2 = textPane2.getStyledDocument();
    Style style2 = doc2.addStyle("style", null);
    try {
      doc2.insertString(doc2.getLength(), msg2, style2);
      textPane2.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }
    
    report12Text = new JTextField();
    
    String msg3 = "Did you collect pre- and post- test data from students taking TDHS transition courses using the Gates MacGinitie and/or CTBS?";
    textPane3 = new JTextPane();
    textPane3.setEditable(false);
    StyledDocument doc3 = textPane3.getStyledDocument();
    Style style3 = doc3.addStyle("style", null);
    try {
      doc3.insertString(doc3.getLength(), msg3, style3);
      textPane3.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }
    
    dataYes = new JRadioButton("Yes");
    dataNo = new JRadioButton("No");
    // Preselecting Yes means the pair always has one selected button. The ButtonGroup keeps only
    // one of Yes and No selected at a time.
    dataYes.setSelected(true);
    dataYes.setBackground(PamsColors.butter);
    dataYes.setHorizontalAlignment(SwingConstants.RIGHT);
    dataNo.setBackground(PamsColors.butter);
    buttonGrp1 = new ButtonGroup();
    buttonGrp1.add(dataYes);
    buttonGrp1.add(dataNo);
    
    String msg4 = "Have you sent pre- anf post-test scores for the Gates MacGinitie and/or CTBS to JHU for ananlysis? (This is not required but we \n" +
                  "can provide a detailed report for your school and how it compares to other schools)";
    textPane4 = new JTextPane();
    textPane4.setEditable(false);
    StyledDocument doc4 = textPane4.getStyledDocument();
    Style style4 = doc4.addStyle("style", null);
    try {
      doc4.insertString(doc4.getLength(), msg4, style4);
      textPane4.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }
    
    scoresYes = new JRadioButton("Yes");
    scoresNo = new JRadioButton("No");
    scoresYes.setSelected(true);
    scoresYes.setBackground(PamsColors.butter);
    scoresYes.setHorizontalAlignment(SwingConstants.RIGHT);
    scoresNo.setBackground(PamsColors.butter);
    // A new ButtonGroup is made for the scores pair, so its Yes/No choice is exclusive only within
    // itself and independent of the data pair.
    buttonGrp1 = new ButtonGroup();
    buttonGrp1.add(scoresYes);
    buttonGrp1.add(scoresNo);
    
    String msg5 = "What are the district and/or state assessments that students are required to complete at this school for this school year?";
    textPane5 = new JTextPane();
    textPane5.setEditable(false);
    StyledDocument doc5 = textPane5.getStyledDocument();
    Style style5 = doc5.addStyle("style", null);
    try {
      doc5.insertString(doc5.getLength(), msg5, style5);
      textPane5.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }
    
    tf15 = new JTextField();
    
    String msg6 = "In what grade(s) do they take each of these assesments?";
    textPane6 = new JTextPane();
    textPane6.setEditable(false);
    StyledDocument doc6 = textPane6.getStyledDocument();
    Style style6 = doc6.addStyle("style", null);
    try {
      doc6.insertString(doc6.getLength(), msg6, style6);
      textPane6.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }

    tf16 = new JTextField();
    
    String msg7 = "Are test results available on the web?  If so, please provide web address.  If not, please attach copies of the school's summary, if \n" +
                  "available, from this year and previous years";
    textPane7 = new JTextPane();
    textPane7.setEditable(false);
    StyledDocument doc7 = textPane7.getStyledDocument();
    Style style7 = doc7.addStyle("style", null);
    try {
      doc7.insertString(doc7.getLength(), msg7, style7);
      textPane7.setBackground(PamsColors.butter);
    } catch (BadLocationException ex) {
      System.out.println("[" + SOURCE + ":buildForm()]: TextPane:" + ex.getMessage());
      ex.printStackTrace();
    }
    
    tf17 = new JTextField();
    
    // The Rectangles place components on a 2-column, 20-row grid as column, row, width and height.
    // Full-width prompts span both columns. Taller prompts take two rows, which pushes the next
    // item down; for example, textPane2 at row 5 with height 2 puts report12Text at row 7.
    contentPanel.setLayout(new GraphPaperLayout(new Dimension(2, 20)));
    contentPanel.add(textPane1, new Rectangle(0, 0, 2, 1));
    contentPanel.add(sReadingLabel, new Rectangle(0, 1, 1, 1));
    contentPanel.add(sReadingComboBox, new Rectangle(1, 1, 1, 1));
    contentPanel.add(tAdvancedMathLabel, new Rectangle(0, 2, 1, 1));
    contentPanel.add(tAdvancedMathComboBox, new Rectangle(1, 2, 1, 1));
    contentPanel.add(rwCareerLabel, new Rectangle(0, 3, 1, 1));
    contentPanel.add(rwCareerComboBox, new Rectangle(1, 3, 1, 1));
    contentPanel.add(geometryLabel, new Rectangle(0, 4, 1, 1));
    contentPanel.add(geometryComboBox, new Rectangle(1, 4, 1, 1));
    contentPanel.add(textPane2, new Rectangle(0, 5, 2, 2));
    contentPanel.add(report12Text, new Rectangle(0, 7, 2, 1));
    contentPanel.add(textPane3, new Rectangle(0, 8, 2, 1));
    contentPanel.add(dataYes, new Rectangle(0, 9, 1, 1));
    contentPanel.add(dataNo, new Rectangle(1, 9, 1, 1));
    contentPanel.add(textPane4, new Rectangle(0, 10, 2, 2));
    contentPanel.add(scoresYes, new Rectangle(0, 12, 1, 1));
    contentPanel.add(scoresNo, new Rectangle(1, 12, 1, 1));
    contentPanel.add(textPane5, new Rectangle(0, 13, 2, 1));
    contentPanel.add(tf15, new Rectangle(0, 14, 2, 1));
    contentPanel.add(textPane6, new Rectangle(0, 15, 2, 1));
    contentPanel.add(tf16, new Rectangle(0, 16, 2, 1));
    contentPanel.add(textPane7, new Rectangle(0, 17, 2, 2));
    contentPanel.add(tf17, new Rectangle(0, 19, 2, 1));
    // The scroll pane is added to panel2 under BorderLayout's default center position, so it fills
    // the panel. Scrollbars appear only when the grid outgrows the panel.
    panel2.setLayout(new BorderLayout());
    scrollPane1 = new JScrollPane(contentPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    panel2.add(scrollPane1);
   }

    // School Year.
  private String year = "";

  // The School whose report will be generated.
  private String school = "";

  // The District whose report will be generated.
  private String district = "";

  /**
   * Parameter map passed to the main report. It holds SUBREPORT_DIR and reportData1 to
   * reportData19, and it persists across print runs, so each run overwrites the same keys.
   */
  private HashMap allReportData = new HashMap();

  /**
   * Sized to TOTAL_SUBREPORTS. Each slot is replaced with a new thread on every print run.
   */
  private tdhsDataCollectionSurveyReportThread[] reportsThreads = new tdhsDataCollectionSurveyReportThread[TOTAL_SUBREPORTS];

  // The reportThreads belong to this thread group
  private ThreadGroup threadGroup = new ThreadGroup("The thread group");

  /**
   * Coordinator thread for the current print run, or null after the progress box is closed.
   */
  Thread subreportThread;
  
  /**
   * These public selectors are reassigned by buildForm(), and their models are replaced when the
   * year changes.
   */
  public PAMSComboBox sReadingComboBox;
  public PAMSComboBox tAdvancedMathComboBox;
  public PAMSComboBox rwCareerComboBox;
  public PAMSComboBox geometryComboBox;
  
  public JRadioButton dataYes;
  public JRadioButton dataNo;
  public JRadioButton scoresYes;
  public JRadioButton scoresNo;
  
  public JTextField tf15;
  public JTextField tf16;
  public JTextField tf17;
  
  
  private JTextPane textPane1;
  private JTextPane textPane2;
  private JTextPane textPane3;
  private JTextPane textPane4;
  private JTextPane textPane5;
  private JTextPane textPane6;
  private JTextPane textPane7;
  
  
  /**
   * buttonGrp1 ends up referring to the scores group, because buildForm() assigns it twice.
   */
  private ButtonGroup buttonGrp1;
  private ButtonGroup buttonGrp2;

  
  
    /**
     * Holds the free-text answer to the student-behavior question shown in textPane2.
     */
    public JTextField report12Text;
    
  
}
