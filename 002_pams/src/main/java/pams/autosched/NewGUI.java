/*
 * Builds the AutoScheduler main window and routes its buttons to the shared Main instance. The
 * window has two tabs. Statistics holds a run table above a help text read from a resource, and
 * Patterns holds a progress panel, a second help text and, once initPat runs, a pattern board.
 * Below the tabs sit a status bar and a 3 by 4 grid of twelve buttons. Most buttons open a window
 * on main_.master_. CANCEL, QUIT, SETUP and INIT COUNTS instead write Main's shared state:
 * continueMainLoop_, continueInitializingCounts[0], currentIndex, numPeriods_ and numSems_.
 * Closing the window and QUIT both end in dispose, which stops Main's loop and calls its finalize.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.misc.CentreLayout;
import pams.misc.GraphPaperLayout;
import pams.misc.ShowMessageAgainDialog;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.statusbar.StatusBar;
import pams.resource.reMastEditor;
import pams.sched.scCorCatalog;
import pams.sched.scOneStu;
import pams.sched.scSmallSchedPrint;
import pams.sched.scStuSchedule;
import pams.sched.scUtility;

public final class NewGUI extends JFrame {
  /**
   * Main instance that every handler reads or writes; it is set once in the constructor before any
   * panel is built.
   */
  Main main_;

  /**
   * All twelve buttons are created and wired in initButtonsAndStatus, each to its own private
   * handler below.
   */
  private scUtility.scButton masterScheduleButton_,
      setupButton_, initializeButton_, schedulesButton_, condensedButton_,
      helpButton_, cancelButton_, quitButton_, coursesButton_,
      patternButton_, logButton_, backupButton_;

  /**
   * Statistics table in the first tab; the SETUP handler calls its reinit after recomputing
   * periods and semesters.
   */
  StatPanel2 statPanel_;
  /**
   * Progress panel placed in column 1, row 1 of the Patterns tab's 2 by 2 grid.
   */
  PersonalPanel2 personalPanel_;
  /**
   * patternPanel_ is the Patterns tab itself; buttonPanel_ is the 3-row by 4-column button grid.
   */
  JPanel patternPanel_,
         buttonPanel_;
  /**
   * Its text is checked by the CANCEL handler to tell a count initialization apart from a
   * scheduling run.
   */
  StatusBar statusBar_;
  /**
   * Tab index 0 is Statistics and index 1 is Patterns, in the order initPanels adds them.
   */
  JTabbedPane tabPane_;
  
  /**
   * Stays null until the first initPat call creates it; later calls adjust the same board.
   */
  PatternBoard patternBoard_;
  
  public static final String VERSION = "07.11.13.1 KEB";

  /**
   * main_ must be assigned before init, because the StatPanel2 and PersonalPanel2 constructors
   * read NewGUI.this.main_ and main_.stats.
   */
  public NewGUI(Main main) {
    main_ = main;
    init();
  }

  /**
   * initPanels sets the content pane to BorderLayout and fills its centre before
   * initButtonsAndStatus adds the bottom strip at SOUTH.
   */
  private void init() {
    Container contentPane = getContentPane();
    setSize(800, 570);
    setTitle("JPams AutoScheduler                 v" + VERSION);
    initButtons();
    initPanels();
    initButtonsAndStatus();

    // Closing the window goes through the overridden dispose, so Main's loop is stopped the same
    // way as with QUIT.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        NewGUI.this.dispose();
      }
    });
  }

  private void initButtons() {
    Container contentPane = getContentPane();
  }

  private void initPanels() {
    Container contentPane = getContentPane();
    
    contentPane.setBackground(scUtility.panelbg);
    tabPane_ = new JTabbedPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(tabPane_, BorderLayout.CENTER);

    // Statistics tab: the help text sits at SOUTH and the run table fills CENTER.
    JPanel panel1 = new JPanel(new BorderLayout());
    tabPane_.add("Statistics", panel1);

    JPanel textPanel_ = new JPanel(new BorderLayout());

    JTextArea textArea = new JTextArea();
    textArea.setEditable(false);
    textArea.setForeground(scUtility.yellowColor);
    JScrollPane textScroll = new JScrollPane(textArea, ScrollPaneConstants.
                                             VERTICAL_SCROLLBAR_AS_NEEDED,
                                             ScrollPaneConstants.
                                             HORIZONTAL_SCROLLBAR_AS_NEEDED);
    textArea.setFont(scUtility.instructFont);
    // The text starts empty, so a failed read is reported through scUtility.error and leaves the
    // area blank rather than aborting window setup.
    String text = "";
    try {
      text = scUtility.readFile("[helpscautosched_statmsg]");
    } catch (Exception e) {
      scUtility.error(e.toString());
    }
    textArea.setText(text);
    Dimension d = new Dimension(800, 180);
    textScroll.setPreferredSize(d);
    textArea.setBackground(scUtility.panelbg);
    textPanel_.add(textScroll);
    textPanel_.setBorder(BorderFactory.createEtchedBorder());
    
    statPanel_ = new StatPanel2();
    statPanel_.setBackground(scUtility.panelbg);
    statPanel_.setBorder(new LineBorder(Color.black));
    panel1.add(textPanel_, BorderLayout.SOUTH);
    panel1.add(statPanel_, BorderLayout.CENTER);
    // The panel holding the text asks for 200 px of height, 20 more than the 180 px asked for by
    // the scroll pane inside it.
    Dimension d2 = new Dimension(800, 200);

    textPanel_.setPreferredSize(d2);

    patternPanel_ = new JPanel();
    
    patternPanel_.setBackground(scUtility.panelbg);
    // Patterns tab is a 2 by 2 grid with cells given as Rectangle(x, y, width, height). Row 0 is
    // reserved for the pattern board across both columns (see initPat), and row 1 holds the help
    // text at x 0 and the progress panel at x 1.
    patternPanel_.setLayout(new GraphPaperLayout(new Dimension(2,2)));
    personalPanel_ = new PersonalPanel2();
    patternPanel_.add(personalPanel_, new Rectangle(1,1,1,1));
    tabPane_.add("Patterns", patternPanel_);
    personalPanel_.setBackground(scUtility.panelbg);
    personalPanel_.setBorder(new LineBorder(Color.black));
    JPanel textPanel2 = new JPanel();

    JTextArea textArea2 = new JTextArea();
    textArea2.setEditable(false);
    textArea2.setForeground(scUtility.yellowColor);
    JScrollPane textScroll2 = new JScrollPane(textArea2, ScrollPaneConstants.
                                             VERTICAL_SCROLLBAR_AS_NEEDED,
                                             ScrollPaneConstants.
                                             HORIZONTAL_SCROLLBAR_AS_NEEDED);
    textArea2.setFont(scUtility.instructFont);
    String text2 = "";
    try {
      text2 = scUtility.readFile("[helpscautosched_patmsg]");
    } catch (Exception e) {
      scUtility.error(e.toString());
    }
    textArea2.setText(text2);
    Dimension d3 = new Dimension(800, 180);
    textScroll2.setPreferredSize(d3);
    textArea2.setBackground(scUtility.panelbg);
    textPanel2.add(textScroll2);
    textPanel2.setBorder(BorderFactory.createEtchedBorder());
    
    // The scroll pane itself goes into the grid at column 0, row 1, left of the progress panel.
    patternPanel_.add(textScroll2, new Rectangle(0,1,1,1));
  }
  
  /**
   * The frame closes first and the main loop flag is cleared next. Then Main's finalize is called
   * directly as cleanup, and any Throwable from it is printed rather than propagated so the window
   * still finishes disposing.
   */
  public void dispose() {
    super.dispose();
    main_.continueMainLoop_ = false;
    
    try {
        main_.finalize();
    } catch(Throwable t) {
        t.printStackTrace();
    }
    System.out.println("Disposing NewGUI JFrame");
  }

  public void reinitialize() {
  }

  public void initButtonsAndStatus() {
    // Bottom strip is one column by three rows: the status bar takes row 0 and the buttons take
    // rows 1 and 2.
    JPanel temp = new JPanel(new GraphPaperLayout(new Dimension(1, 3)));

    buttonPanel_ = new JPanel(new GridLayout(3,4));
    masterScheduleButton_ = new scUtility.scButton("MASTER SCHEDULE",
        "Press to access the Master Schedule.");
    setupButton_ = new scUtility.scButton("SETUP",
                                          "Press to access the setup dialog.");
    initializeButton_ = new scUtility.scButton("INIT COUNTS",
        "Press to initialize class load counts.");
    schedulesButton_ = new scUtility.scButton("SCHEDULES", "Press to view student schedules.");
    condensedButton_ = new scUtility.scButton("CONDENSED SCHEDULES",
        "Press to access condensed schedules.");
    helpButton_ = new scUtility.scButton("HELP", "Press to access online help.");
    cancelButton_ = new scUtility.scButton("CANCEL",
        "Press to abort the scheduling run.");
    coursesButton_ = new scUtility.scButton("COURSES",
        "Press to access the Course Master.");
    patternButton_ = new scUtility.scButton("PATTERN SCHEDULER", "Press to access the Pattern Board Scheduler.");
    quitButton_ = new scUtility.scButton("QUIT",
        "Press to exit the program.");
    logButton_ = new scUtility.scButton("VIEW LOG", "Press to view a history of autoscheduling activites.");
    backupButton_ = new scUtility.scButton("MAKE BACKUP", "Allows backups to be made of schedules of selected year, district and school number.");

    // GridLayout fills rows left to right, so the add order fixes positions. Row 1 is MASTER
    // SCHEDULE, COURSES, SETUP, INIT COUNTS; row 2 is PATTERN SCHEDULER, SCHEDULES, CONDENSED,
    // HELP; row 3 is VIEW LOG, MAKE BACKUP, CANCEL, QUIT.
    buttonPanel_.add(masterScheduleButton_);
    buttonPanel_.add(coursesButton_);
    buttonPanel_.add(setupButton_);
    buttonPanel_.add(initializeButton_);
    buttonPanel_.add(patternButton_);
    buttonPanel_.add(schedulesButton_);
    buttonPanel_.add(condensedButton_);
    buttonPanel_.add(helpButton_);
    buttonPanel_.add(logButton_);
    buttonPanel_.add(backupButton_);
    buttonPanel_.add(cancelButton_);
    buttonPanel_.add(quitButton_);
    statusBar_ = new StatusBar();
    statusBar_.setWidthRatio(1);
    statusBar_.setBackground(Color.lightGray);
    statusBar_.pbar.setBackground(Color.lightGray);
    statusBar_.pbar.setForeground(Color.blue);
    statusBar_.pbar.setPreferredSize(new Dimension(392,30));
    statusBar_.pbar.setBorder(new LineBorder(Color.black));
    temp.add(statusBar_, new Rectangle(0, 0, 1, 1));
    temp.setPreferredSize(new Dimension(800,100));
    getContentPane().add(temp, BorderLayout.SOUTH);
    temp.add(buttonPanel_, new Rectangle(0, 1, 1, 2));
    buttonPanel_.setBackground(scUtility.panelbg);

    // Each listener only forwards to the matching private handler, keeping handler logic out of
    // the anonymous classes.
    cancelButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed();
      }
    });
    backupButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        backupButton_actionPerformed();
      }
    });
    
    setupButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupButton_actionPerformed();
      }
    });
    logButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        logButton_actionPerformed();
      }
    });
    masterScheduleButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        masterScheduleButton_actionPerformed();
      }
    });
    initializeButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        initializeButton_actionPerformed();
      }
    });

    schedulesButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        schedulesButton_actionPerformed();
      }
    });
    condensedButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        condensedButton_actionPerformed();
      }
    });
    
    patternButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        patternButton_actionPerformed();
      }
    });
    coursesButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        coursesButton_actionPerformed();
      }
    });
    helpButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpButton_actionPerformed();
      }
    });

    quitButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quitButton_actionPerformed();
      }
    });
  }

  private void logButton_actionPerformed() {
      System.out.println("logButton_clicked");
      // The log dialog opens with its top-left corner at the frame's top-left corner.
      LogDialog l = new LogDialog(main_);
      l.setLocation(this.getX(), this.getY());
      l.show();
    
  }

  private void backupButton_actionPerformed() {
    
    // Backup handling is left entirely to BackupPanel, which receives the Main instance.
    BackupPanel.showBackupPanel(main_);
  }
/**
 * Switches to the Statistics tab and stops Main's loop, then chooses a branch by the trimmed,
 * case-insensitive status text. During "Initializing counts." only the count flag is cleared.
 * Otherwise the flag is cleared and a task is queued on the event thread to set it back to true,
 * so it is false only until already-pending events run. currentIndex returns to 0 in both cases.
 */
private void cancelButton_actionPerformed() {
    System.out.println("stopMenuItem_clicked");
    
    tabPane_.setSelectedIndex(0);
    main_.continueMainLoop_ = false;
    if(statusBar_.getText().trim().equalsIgnoreCase("Initializing counts.")){
      
      System.out.println(statusBar_.getText());
      main_.updateHistory("Count initialization cancelled.");
      main_.continueInitializingCounts[0] = false;
    
    }
    else {
      main_.updateHistory("Scheduling cancelled before completion.");
      main_.continueInitializingCounts[0] = false;
      SwingUtilities.invokeLater(new Runnable() {

            public void run() {
              main_.continueInitializingCounts[0] = true;
              
            }
          });
    }
    main_.currentIndex = 0;
  }

  private void setupButton_actionPerformed() {
    // The prompt appears only when at least one run finished and its schedules were not written. A
    // showDlg answer of 0 returns before setup is shown.
    if(!main_.schedWritten_ && main_.atLeastOneRunDone_){
      String msg= "Pressing the SETUP button will clear the results of the preivous run, do you wish to proceed?";
      ShowMessageAgainDialog d = new ShowMessageAgainDialog(main_.autoSchedFrame_, msg, "autoSetup", JOptionPane.YES_NO_CANCEL_OPTION);
      int ans = d.showDlg();
      if(ans == 0){
        return;
      }
    }
    System.out.println("SetupButtonItem_clicked");
    main_.showSetup();
    int grade = scUtility.parseInt("09");
    // Period count comes from Main's switches for the grade parsed from "09". Four periods gives
    // four semesters, and any other count gives two; for example, 8 periods leaves numSems_ at 2.
    main_.numPeriods_ = main_.switches_.getNumberPeriods(grade);
    main_.numSems_ = main_.numPeriods_ == 4 ? 4 : 2;
    // District "006" with school "010" always gets four semesters, whatever the period count.
    if(main_.setupDialog_.district_.equals("006") && main_.setupDialog_.school_.equalsIgnoreCase("010"))
      main_.numSems_ = 4;
    // The statistics panel is rebuilt so it reflects the new period and semester counts.
    statPanel_.reinit();
  }

  private void quitButton_actionPerformed() {
    System.out.println("QuitButton_clicked");
    // Both flags are cleared before dispose, so a running loop or count initialization sees the
    // stop request.
    main_.continueMainLoop_ = false;
    main_.continueInitializingCounts[0] = false;
    dispose();
  }

  private void masterScheduleButton_actionPerformed() {
    System.out.println("Master Button clicked. ");
    // Opens the master schedule editor on Main's current master schedule.
    reMastEditor s = new reMastEditor(main_.master_);
    s.show();
  }

  private void condensedButton_actionPerformed() {
    System.out.println("CondensedButton_clicked");
    // Opens the condensed schedule view on the same master schedule.
    scSmallSchedPrint s = new scSmallSchedPrint(main_.master_);
    s.show();
  }

  private void initializeButton_actionPerformed() {
    System.out.println("InitializationButton_clicked");
    String msg = "Do you wish to initalize counts?";
    // Only a YES answer does anything. The count flag is set back to true first, since an earlier
    // CANCEL or QUIT may have left it false and initCounts would otherwise see a stop request.
    int n = scUtility.confirm(this, msg);
    if (n == JOptionPane.YES_OPTION) {
      main_.continueInitializingCounts[0] = true;
      main_.initCounts();
    }
  }

  private void helpButton_actionPerformed() {
    System.out.println("HelpButton_clicked");
    // The help box gets a resource key and a file name for its text.
    miscHelpBox m = new miscHelpBox(this, "JPAMS Auto Scheduler",
        "[helpjpamsauto]", "helpjpamsautosched.txt", true);
    m.show();
  }

  private void schedulesButton_actionPerformed() {
    System.out.println("SchedulesButton_clicked");
    // The student schedule view is built for the year currently selected in the setup dialog's
    // year combo box.
    scStuSchedule s = new scStuSchedule(main_.master_,
                                        main_.setupDialog_.yearComboBox_.
                                        getSelectedItem().toString(), false);
    s.show();
  }

  private void patternButton_actionPerformed() {
    System.out.println("PatternButton_clicked");
    // The PATTERN SCHEDULER button opens scOneStu on the master schedule; it does not use
    // patternBoard_.
    scOneStu s = new scOneStu(main_.master_);
    s.show();    
  }

  private void coursesButton_actionPerformed() {
    System.out.println("CoursesButton_clicked");
    // Opens the course catalog on the master schedule.
    scCorCatalog s = new scCorCatalog(main_.master_);
    s.show();
  }
  
  /**
   * Statistics table for the first tab. It passes the enclosing frame's Main to StatPanel and
   * overrides init to build a read-only, sortable 9-row table.
   */
  class StatPanel2 extends StatPanel
  {
    StatPanel2()
    {
        super(NewGUI.this.main_);
    }

    public void init()
    {
      
      String[] head = {"Run#", "Permutations",
      "Abandons", "Total", "Overloads", "Success %", "Complete %"};

      Color[] colors = {scUtility.yellowColor, scUtility.ltBlue, scUtility.ltGreen,
              scUtility.ltGreen, scUtility.ltGreen, scUtility.ltBlue,
              scUtility.ltBlue, scUtility.ltBlue, scUtility.ltBlue, scUtility.ltGreen,
              scUtility.ltGreen, scUtility.ltGreen, scUtility.ltGreen, scUtility.ltBlue,
              scUtility.ltBlue, scUtility.ltBlue, scUtility.ltBlue
      };

      int [] widths = {30, 60, 50, 70, 35,   47, 60, 50, 50, 50, 50, 50, 50, 50,50, 50, 50};

      // Nine empty rows and seven columns; isCellEditable returns false, so no cell can be edited
      // from the table.
      model_ = new DefaultTableModel(head, 9)
      {
        public boolean isCellEditable(int row, int col)
        {
          return false;
        }
      };
      // The JTable shows the model through TableSorter, so view rows can differ from model rows
      // once sorted.
      sort_ = new TableSorter(model_);
      table_ = new JTable(sort_);
      // Mouse releases on the table go to statTable_mouseReleased, which StatPanel2 inherits.
      table_.addMouseListener(new MouseAdapter(){
         public void mouseReleased(MouseEvent e){statTable_mouseReleased(e);}
      });
      table_.setRowHeight(30);
      table_.getTableHeader().setBackground(scUtility.newLtGreen);
      scroll_ = new JScrollPane(table_);
      scroll_.setBackground(Color.white);
      JPanel temp = new JPanel(new CentreLayout());
      temp.add(scroll_);
      temp.setOpaque(false);
      int rowHeight = table_.getRowHeight();

      int numRows = table_.getRowCount() + 1; //add 1 for the header row
      Dimension desiredSize = new Dimension(600,200);
      scroll_.setPreferredSize(desiredSize);
      add(temp, BorderLayout.CENTER);
      this.setBackground(Color.white);
      scroll_.getViewport().setOpaque(false);

      TableColumnModel tcm = table_.getColumnModel();
      TableColumn tc = null;

      DefaultTableCellRenderer tcr = null;
      // After view column 1 (Permutations) is removed, the rest shift left, so index 2 is now
      // Total (model column 3). The visible columns are then Run#, Abandons, Overloads, Success %
      // and Complete %, which match the first five tips in order. The model keeps all seven
      // columns.
      tc = tcm.getColumn(1);//remove the hidden column
      tcm.removeColumn(tc);
      tc = tcm.getColumn(2);//remove the hidden column
      tcm.removeColumn(tc);

      String[] tips = new String[] {
                             "Sequential run number",
              "Number of students who could not have all requests scheduled.",
              "Number of sections with more students that the maximum.",
                             "Percentage of students with all requests scheduled.",
                             "Percentage of students with no empty periods.",
                             "", "", "", "", ""};

      // Formatting uses the shared default widths, the colour list and the tips; the local widths
      // array is used only for column 0 below.
      scUtility.applyFormat(Constants.DEFAULT_WIDTHS,
                            colors,
                            tips,
                            table_);

      tc = ( (DefaultTableColumnModel) tcm).getColumn(0);
      scUtility.ButtonRenderer ac = new scUtility.ButtonRenderer();
      // Column 0 (Run#) is drawn by scUtility's button renderer at 30 px wide.
      tc.setCellRenderer(ac);
      
      tc.setPreferredWidth(widths[0]);
      // Row height ends at 20, replacing the 30 set earlier.
      table_.setRowHeight(20);
      table_.setRowSelectionAllowed(false);
    }
  }
  
  /**
   * Progress panel for the Patterns tab. It passes Main and Main's stats to PersonalPanel, and its
   * initialize lays out a speed slider, a label grid and a progress bar.
   */
  public class PersonalPanel2 extends PersonalPanel
{
    JPanel rocketPanel_;
    public JSlider slider_;

    PersonalPanel2()
    {
      super(NewGUI.this.main_, NewGUI.this.main_.stats);
    }
    private void initLabels()
    {
        Font myfont = new Font("Dialog", Font.PLAIN, 12);
            // UIManager defaults apply to labels created after the put calls. Setting
            // Label.foreground to yellow gives the labels below yellow text, and the null puts
            // afterwards remove the overrides so later labels are unaffected.
            UIManager.put("Label.font", null);
            UIManager.put("Label.foreground", scUtility.yellowColor);
        nameLabel = new JLabel("Name: ");
        gradeLabel = new JLabel("Grade: ");
        sidnoLabel = new JLabel("Sidno: ");
        abandonLabel = new JLabel("Abandoned Students: ");
        permutationLabel = new JLabel("Permutations: ");
        totalLabel = new JLabel("Total: ");
        runLabel = new JLabel("Run#: ");

        nameLabel2 = new JLabel();
        gradeLabel2 = new JLabel();
        sidnoLabel2 = new JLabel();
        // Value labels take abandons_ and permutations_ as they are at this moment, and Total is
        // their sum; for example, 3 abandons and 12 permutations show "15".
        abandonLabel2 = new JLabel("" + abandons_);
        permutationLabel2 = new JLabel("" + (permutations_));
        totalLabel2 = new JLabel("" + (abandons_ + permutations_));
        runLabel2 = new JLabel();
        permutationLabel2.setPreferredSize(new Dimension(20, 22));
        abandonLabel2.setPreferredSize(new Dimension(20, 22));
        UIManager.put("Label.font", null);
            UIManager.put("Label.foreground", null);
        pbar_ = new JProgressBar();
        pbar_.setPreferredSize(new Dimension(375,20));
    }
    private void initRocket(){
         //make an adjustable speed slider for scheduling run
        JLabel lab = new JLabel("Speed:");
        rocketPanel_ = new JPanel(new FlowLayout());
        // The slider ranges 0 to 100 and starts at 100; its listener only prints each new value.
        slider_ = new JSlider(0, 100);
        
        rocketPanel_.add(lab);
        rocketPanel_.add(slider_);
        slider_.setValue(100);
        slider_.addChangeListener(new ChangeListener()
        {
          public void stateChanged(ChangeEvent e)
          {
            System.out.println("Rocket adjusted! New Val: " +slider_.getValue());
          }
        });
    }
public void initialize()
{
    // Label grid is 3 columns by 5 rows. Captions sit in column 0 and values span columns 1 and 2
    // for name, grade, sidno, abandons and run number.
    JPanel temp = new JPanel(new GraphPaperLayout(new Dimension(3,5)));
    JPanel temp2 = new JPanel(new CentreLayout());
    temp.setOpaque(false);
    temp2.setOpaque(false);
        // initRocket and initLabels must run first, since rocketPanel_, the labels and pbar_ they
        // create are added below.
        initRocket();
   initLabels();
     temp.add(nameLabel, new Rectangle(0,0,1,1));
     temp.add(nameLabel2,new Rectangle(1,0,2,1));
     temp.add(gradeLabel, new Rectangle(0,1,1,1));
     temp.add(gradeLabel2, new Rectangle(1,1,2,1));
     temp.add(sidnoLabel, new Rectangle(0,2,1,1));
     temp.add(sidnoLabel2,new Rectangle(1,2,2,1));
     temp.add(abandonLabel, new Rectangle(0,3,1,1));
     temp.add(abandonLabel2, new Rectangle(1,3,2,1));
     temp.add(runLabel, new Rectangle(0,4,1,1));
     temp.add(runLabel2, new Rectangle(1,4,2,1));
     temp.setPreferredSize(new Dimension(375,155));
     
     temp2.add(temp);
     // Slider goes north, the centred grid in the middle and the progress bar south, using
     // BorderLayout constraints.
     add(rocketPanel_, BorderLayout.NORTH);
     add(temp2, BorderLayout.CENTER);
     add(pbar_,BorderLayout.SOUTH);
}

     }
  
  /**
   * The pattern board is built over the first master schedule. When determineIsModifiedBlock is
   * true it uses fixed sizes of 4 and 8; otherwise it uses Main's numSems_ and numPeriods_. The
   * first call creates the board and places it across both columns of row 0, and later calls call
   * adjust on the same board so it is added only once.
   */
  public void initPat(){
    if(main_.determineIsModifiedBlock()){
      if(patternBoard_ == null){
        patternBoard_ = new PatternBoard(main_.masterSchedules[0], 4,8);
        patternPanel_.add(patternBoard_, new Rectangle(0,0,2,1));
      }
      else
        patternBoard_.adjust(main_.masterSchedules[0], 4,8);
    }
    else{
    if(patternBoard_ == null){
      patternBoard_ = new PatternBoard(main_.masterSchedules[0], main_.numSems_, main_.numPeriods_);
      patternPanel_.add(patternBoard_, new Rectangle(0,0,2,1));
    }
    else
      patternBoard_.adjust(main_.masterSchedules[0], main_.numSems_, main_.numPeriods_);
    }
  }
}
