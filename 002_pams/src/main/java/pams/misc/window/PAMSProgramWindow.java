/*
 * Base frame for program windows. The constructor only settles the permit, through secadd when the
 * master's pk flag is "Y", and builds no interface. The protected initProgram must be called
 * afterward to lay out the window, and initSetup to prepare the setup dialog. initProgram opens
 * one Statement that the three combo-box helpers share. It then builds either a header with year,
 * district and school selectors over one output panel (WINDOW_LAYOUT 1) or a split pane with an
 * Expand toggle (any other value), plus a button bar and a hidden progress dialog. Button handlers
 * are protected methods that a subclass can override, and show refuses to display a window whose
 * permit is "NA".
 */
package pams.misc.window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

public class PAMSProgramWindow extends JFrame {

  private ResourceManager rm=new ResourceManager();
  
  // NonGUI Support
  private GetCurrYear currYear = new GetCurrYear();
  /**
   * Shared by getYearsCB, getDistrictsCB and getSchoolsCB, and assigned only in initProgram, so
   * those helpers work only after that point. Each helper closes its ResultSet before the next
   * query runs, since a JDBC Statement keeps one open ResultSet at a time and a new query closes
   * the previous one.
   */
  private Statement stmt;
  
  // Layout Options
  protected int WINDOW_LAYOUT = 0;
  protected int SETUP_LAYOUT = 0;

  // Program Name
  protected String programName;
  protected String programCategory;

  // Master Object
  protected Master master = null;
  /**
   * Set true only when the master's pk flag matches "Y" ignoring case; otherwise the permit
   * defaults to "RW".
   */
  private boolean hasKP = false;
  private String Permit = "";
  private String schoolNumberS = "";
  private String schoolYearS = "";
  private String schoolDistrictS = "";
  private String  schoolDistrictToS = "";
  private String schoolNumberToS = "";
  private String schoolNameS = "";
  private String saveYrS;
  /**
   * A separate copy of the starting school number taken from secadd.
   */
  private String origSchoolS = "";

  /**
   * Mirror the district and school secadd returned; they stay empty when the pk flag is not "Y".
   */
  protected String secSchool = "";
  protected String secDistrict = "";


  // Screen Configs
  protected Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  /**
   * The frame's content pane, available here because field initializers run after the JFrame
   * constructor; initProgram replaces its layout and fills it.
   */
  protected Container containerPane = this.getContentPane() ;

  // Basic Panels
  protected JPanel panel1,panel2,panel3,panel4,panel5;
  // Split Panels
  protected JSplitPane splitPanel1;
  // Button Panel
  protected stButton printB = new stButton("Print");
  protected stButton helpB = new stButton("Help");
  protected stButton termsB = new stButton("Terms");
  protected stButton quitB = new stButton("Quit");
  protected stButton setupB= new stButton("Setup");
  protected stButton expandB= new stButton("Expand");
  protected stButton showB= new stButton("Show/Hide");

  /**
   * Assigned only by the default layout; layout 1 builds same-named locals, so under that layout
   * these fields stay null.
   */
  protected JPanel logoPanel, tradeMarkPanel, dateTimePanel, buttonPanel;
  protected JPanel titlePanel,setupPanel;
  protected JLabel logoLabelL, titleLabelL, DateLabelL, TimeLabelL;
  protected DavTimer davTimer;
  protected JScrollPane scrollPane1;
  protected JLabel districtLabel;
  protected JLabel schoolLabel;
  protected JLabel yearLabel;
  /**
   * Assigned only in layout 1; under any other layout they remain null.
   */
  public PAMSComboBox districtComboBox,
                 schoolComboBox,
                 yearComboBox;


  protected miscDoTerms termsDialog;
  protected ApplicationHelpScreen helpDialog;
  /**
   * Created with the frame but configured only by initSetup; Quit and window closing dispose it
   * along with the frame.
   */
  protected PAMSSetupDialog setupDialog = new PAMSSetupDialog();

  /**
   * Non-modal dialog owned by this frame, so the calling code keeps running while it is up;
   * initProgram fills and centers it but never shows it.
   */
  protected JDialog progressBox = new JDialog(this, "Computing results. Please wait...", false);
  protected JLabel progresslbl = new JLabel();
  protected BorderLayout pBorderLayout = new BorderLayout();
  protected JProgressBar jProgressBar = new JProgressBar();


  public PAMSProgramWindow(Master master, String category, String program) {

    // Set Program Name
    programName = program;
    programCategory = category;

    this.master = master;
    // KP
    if (this.master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(this.master, category, program);
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      this.origSchoolS = this.schoolNumberS;  		// Set Original School Number
      schoolNumberToS = thisAdd.schoolNumberS;
      schoolDistrictS  = thisAdd.schoolDistrictS;
      schoolDistrictToS = thisAdd.schoolDistrictS;
      this.secDistrict = thisAdd.schoolDistrictS;
      this.secSchool = thisAdd.schoolNumberS;
      // On "NA" the constructor shows a warning dialog and returns early. The frame object still
      // exists, but show() keeps it hidden.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(PamsColors.panelbg);
        String strWarnMsg = "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.";
        PAMSLabel WarningMessage = new PAMSLabel(strWarnMsg,"",true,false);
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      // Without the flag every window gets "RW", so show never blocks it.
      Permit = "RW";
    }
  }

  /**
   * A window whose permit is "NA" is never shown, whether its subclass or the caller shows it.
   */
  public void show() {
    if (!Permit.equals("NA"))
      super.show();
  }

  /**
   * Builds the whole window, so call it after WINDOW_LAYOUT is set and before show. Each call adds
   * a new set of panels and listeners.
   */
  protected void initProgram() {
    // Set Title
    this.setTitle(programName);
    this.setSize(800, 565);

    //Root Pane Properties. Basic Background
    this.getContentPane().setBackground(PamsColors.panelbg);
    // Closing the frame disposes the setup dialog first, the same order the Quit button uses.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setupDialog.dispose();
        dispose();
      }
    });

    // Must run before the switch, because layout 1 fills its combo boxes through this Statement.
    // On failure only a message and stack trace are printed, and construction continues.
    try {
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException ex) {
      System.out.println("[PAMSSetupDialog:(constructor)]: Error connection to database:" + ex.getMessage());
      ex.printStackTrace();
    }

    // Window Layout Based On Configuration Parameter.
    switch (WINDOW_LAYOUT) {
      // Window with year, district and school selectors
      case 1: {
        // Main Panel. This is the meat of window
        panel1 = new JPanel(new BorderLayout());

        // Locals, not the fields: they shadow logoPanel and the others, so after this branch those
        // fields are still null.
        JPanel logoPanel = new JPanel(new FlowLayout());
        // Three rows for three children stack them, putting the title in the middle row between
        // two blank labels.
        JPanel tradeMarkPanel = new JPanel(new GridLayout(3, 1));
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        // With the row count fixed at one, GridLayout derives columns from the child count, so the
        // six labels and boxes added below sit in one row of six cells, not four.
        JPanel setupPanel = new JPanel(new GridLayout(1, 4));
        JPanel titlePanel = new JPanel(new BorderLayout());
        JLabel logoLabelL = new JLabel();
        JLabel titleLabelL = new JLabel();
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
  
        titleLabelL.setText(programName);
        titleLabelL.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        titleLabelL.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setForeground(PamsColors.butter);
  
        logoLabelL.setIcon(new ImageIcon(rm.getClass().getResource("/images/BelbetecLogo.gif")));
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(Color.white);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  
        DateLabelL.setForeground(PamsColors.butter);
        TimeLabelL.setForeground(PamsColors.butter);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(PamsColors.panelbg);
  
        // Built in year, district, school order; each helper runs one query on the shared
        // Statement.
        yearLabel = new JLabel("    Year");
        yearLabel.setForeground(PamsColors.butter);
        yearComboBox = getYearsCB();
        districtLabel = new JLabel("  District:");
        districtLabel.setForeground(PamsColors.butter);
        districtComboBox = getDistrictsCB();
        schoolLabel = new JLabel("   School:");
        schoolLabel.setForeground(PamsColors.butter);
        schoolComboBox = getSchoolsCB();
  
        tradeMarkPanel.setBackground(PamsColors.panelbg);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());
  
        setupPanel.setBackground(PamsColors.panelbg);
        setupPanel.add(yearLabel);
        setupPanel.add(yearComboBox);
        setupPanel.add(districtLabel);
        setupPanel.add(districtComboBox);
        setupPanel.add(schoolLabel);
        setupPanel.add(schoolComboBox);
        titlePanel.add(tradeMarkPanel, BorderLayout.NORTH);
        titlePanel.add(setupPanel, BorderLayout.SOUTH);
  
        panel1.setBackground(PamsColors.panelbg);
        panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel1.add(logoPanel, BorderLayout.WEST);
        panel1.add(titlePanel, BorderLayout.CENTER);
        panel1.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
  
        // Sub Panel. This has the program output window
        panel2 = new JPanel();
        panel2.setBackground(PamsColors.panelbg);
  
        // Button Panel
        panel3 = new JPanel(new BorderLayout());
        // BorderLayout stretches a SOUTH component to the full width, so only the 60-pixel height
        // of this preferred size matters.
        panel3.setPreferredSize(new Dimension(0, 60));
        panel3.setBackground(PamsColors.butter);
        // The Basic Button Panel
        buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColors.butter);
        panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel3.add(buttonPanel, BorderLayout.NORTH);
        buttonPanel.add(setupB, null);
        buttonPanel.add(showB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
  
        // Handlers fire on mouse release and route each button to its protected method, so a
        // subclass override takes effect.
        setupB.addMouseListener(new java.awt.event.MouseAdapter() {
  
          public void mouseReleased(MouseEvent e) {
            setupB_actionPerformed(e);
          }
        });
  
        showB.addMouseListener(new java.awt.event.MouseAdapter() {
  
          public void mouseReleased(MouseEvent e) {
            showB_actionPerformed(e);
          }
        });
  
        quitB.addMouseListener(new java.awt.event.MouseAdapter() {
  
          public void mouseReleased(MouseEvent e) {
            quitB_actionPerformed(e);
          }
        });
  
        helpB.addMouseListener(new java.awt.event.MouseAdapter() {
  
          public void mouseReleased(MouseEvent e) {
            helpB_actionPerformed(e);
          }
        });
        termsB.addMouseListener(new java.awt.event.MouseAdapter() {
  
          public void mouseReleased(MouseEvent e) {
            termsB_actionPerformed(e);
          }
        });
  
        // Window Container. Add the Main and Button Panels
        containerPane.setLayout(new BorderLayout());
        containerPane.setBackground(PamsColors.panelbg);
        containerPane.add(panel1, BorderLayout.NORTH);
        containerPane.add(panel2, BorderLayout.CENTER);
        containerPane.add(panel3, BorderLayout.SOUTH);
        
        break;
      }

      // Default Split Pane Window
      default:
        // Main Panel. This is the meat of window
        panel1 = new JPanel(new BorderLayout());

        this.logoPanel = new JPanel(new FlowLayout());
        // One fixed row means the columns follow the child count: the three labels below form
        // three columns, with the title in the middle one.
        this.tradeMarkPanel = new JPanel(new GridLayout(1, 1));
        this.dateTimePanel = new JPanel(new FlowLayout());
        this.logoLabelL = new JLabel();
        this.titleLabelL = new JLabel();
        this.DateLabelL = new JLabel();
        this.TimeLabelL = new JLabel();
        this.davTimer = new DavTimer(DateLabelL, TimeLabelL);

        titleLabelL.setText(programName);
        titleLabelL.setHorizontalTextPosition(javax.swing.SwingConstants.
                                          CENTER);
        titleLabelL.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setForeground(PamsColors.butter);

        logoLabelL.setIcon(new ImageIcon(rm.getClass().getResource("/images/BelbetecLogo.gif")));
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(Color.white);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        DateLabelL.setForeground(PamsColors.butter);
        TimeLabelL.setForeground(PamsColors.butter);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(PamsColors.panelbg);

        tradeMarkPanel.setBackground(PamsColors.panelbg);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());

        panel1.setBackground(PamsColors.panelbg);
        panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel1.add(logoPanel, BorderLayout.WEST);
        panel1.add(tradeMarkPanel, BorderLayout.CENTER);
        panel1.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();

        // Parent Split Panel.
        splitPanel1 = new JSplitPane();
        // 405 pixels from the left edge; expandB_actionPerformed restores this same value, so the
        // two must change together.
        splitPanel1.setDividerLocation(405);

        // Sub Panel. This has the program output window
        panel3 = new JPanel();
        panel4 = new JPanel();
        panel3.setBackground(Color.white);
        panel4.setBackground(Color.white);
        splitPanel1.setLeftComponent(panel3);
        splitPanel1.setRightComponent(panel4);
        // Button Panel
        panel5 = new JPanel(new BorderLayout());
        panel5.setPreferredSize(new Dimension(0, 60));
        panel5.setBackground(PamsColors.butter);
        // The Basic Button Panel
        buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColors.butter);
        panel5.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel5.add(buttonPanel, BorderLayout.NORTH);
        // Blank labels at both ends fill the seven cells, so the five buttons sit centered.
        buttonPanel.add(new JLabel());
        buttonPanel.add(setupB, null);
        buttonPanel.add(expandB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(new JLabel());

        setupB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseReleased(MouseEvent e) {
            setupB_actionPerformed(e);
          }
        });

        expandB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseReleased(MouseEvent e) {
            expandB_actionPerformed(e);
          }
        });

        quitB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseReleased(MouseEvent e) {
            quitB_actionPerformed(e);
          }
        });

        helpB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseReleased(MouseEvent e) {
            helpB_actionPerformed(e);
          }
        });
        termsB.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseReleased(MouseEvent e) {
            termsB_actionPerformed(e);
          }
        });

        // Window Container. Add the Main and Button Panels
        containerPane.setLayout(new BorderLayout());
        containerPane.setBackground(PamsColors.panelbg);
        containerPane.add(panel1, BorderLayout.NORTH);
        containerPane.add(splitPanel1, BorderLayout.CENTER);
        containerPane.add(panel5, BorderLayout.SOUTH);
    }
        
    // Built after the switch, so both layouts get the same progress dialog.
    progressBox.getContentPane().setBackground(new Color(102, 153, 153));
    progressBox.getContentPane().setLayout(pBorderLayout);
    progressBox.setSize(300, 75);
    // Centers the 300x75 box: on a 1024x768 screen, 512-150 and 384-35 place its top-left corner
    // at (362, 349).
    progressBox.setLocation(screenSize.width/2-150,screenSize.height/2-35);

    progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
    progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
    progresslbl.setText("Computing results. Please wait...");
    progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
    progressBox.getContentPane().add(jProgressBar, BorderLayout.SOUTH);
    
  }

  /**
   * Toggles on the button text alone. "Contract" means the left pane is hidden, so the divider
   * goes back to 405; any other text moves the divider to 0, giving panel4 the full width. Only
   * the default layout places expandB and creates splitPanel1.
   */
  protected void expandB_actionPerformed(MouseEvent e) {
    if (expandB.getText().equals("Contract")) {
        expandB.setText("Expand");
        splitPanel1.setDividerLocation(405);
    }
    else {
        expandB.setText("Contract");
        splitPanel1.setDividerLocation(0);
    }
  }


  /**
   * setupDialog gets its title and contents only from initSetup, so that must run before this
   * button is used.
   */
  protected void setupB_actionPerformed(MouseEvent e) {
    setupDialog.setVisible(true);
  }

  /**
   * Does nothing here; a subclass can override it.
   */
  protected void showB_actionPerformed(MouseEvent e) {}

  protected void printB_actionPerformed(MouseEvent e) {}

  /**
   * Disposes the setup dialog before the frame, the same order as the window-closing listener.
   */
  protected void quitB_actionPerformed(MouseEvent e) {
    setupDialog.dispose();
    this.dispose();
  }
  protected void helpB_actionPerformed(MouseEvent e) {
    // Passes the runtime class name, so a subclass's own name reaches the help screen. Each click
    // builds a new screen and replaces the previous reference.
    helpDialog = new ApplicationHelpScreen(this.getClass().getName());
  }
  protected void termsB_actionPerformed(MouseEvent e) {
    // A new miscDoTerms is made on every click; the field keeps only the latest one.
    termsDialog = new miscDoTerms();
  }

  /**
   * Title and resizability are set before initSetupDialog runs.
   */
  protected void initSetup() {

    setupDialog.setTitle(programName+" Setup Options");
    setupDialog.setResizable(false);
    setupDialog.initSetupDialog();
  }

/******************************************************************************
	* Function:		getDistrictsCB
  *
  * Description: Returns a PAMSComboBox filled with the districts of the
  *              current sponsor year.
	*
	* Output:      PAMSComboBox District List
******************************************************************************/
	private PAMSComboBox getDistrictsCB() {
    
    PAMSComboBox tmpBox = new PAMSComboBox();
    
    try {
      // Filters on the value currYear.getDate() returns, compared with spyear as text.
      String qry = "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = '" + currYear.getDate() + "' " + "ORDER BY spdistrict";
      ResultSet rs = stmt.executeQuery(qry);
      
      while (rs.next()) {
        // A null district shows as "000", and other values are trimmed. Because DISTINCT compares
        // untrimmed values, two districts that differ only in padding both appear.
        String districtNumber = rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "000";
        tmpBox.addItem(districtNumber);
      }
      
      rs.close();  
    }
    catch (SQLException ex) {
      System.out.println("[PAMSSetupDialog:getDistrictsCB()]: SQL Error:" + ex.getMessage());
      ex.printStackTrace();
    }
  	
  	// Always returns a box, empty if the query failed before any row was read.
  	return tmpBox;
  }

/******************************************************************************
	* Function:		getYearsCB
  *
  * Description: Returns a PAMSComboBox filled with available years.
	*
	* Output:      PAMSComboBox Year List
******************************************************************************/
	private PAMSComboBox getYearsCB() {
    
    PAMSComboBox tmpBox = new PAMSComboBox();
    
	String year = "";

    // SQL QUERY TO PULL THE YEARS.
    String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
    sql+=" then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
    sql+="(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
    sql+=" order by value desc";

    try {
      ResultSet rs = stmt.executeQuery(sql);
      while (rs.next()) {
        // String.valueOf turns a null spyear into the text "null" rather than failing on trim.
        year = String.valueOf(rs.getString("spyear")).trim();
        tmpBox.addItem(year);
      }
      rs.close();
    }
    catch (SQLException sqle) {
      // Errors are only printed; the box returns with whatever rows were added before the failure.
      System.out.println("initialize_jComboYear "+sqle);
    }
	  return tmpBox;
  }

/******************************************************************************
	* Function:		getSchoolsCB
  *
  * Description: Returns a PAMSComboBox filled with the schools of the
  *              current sponsor year.
	*
	* Output:      PAMSComboBox School List
******************************************************************************/
	private PAMSComboBox getSchoolsCB() {
    
    PAMSComboBox tmpBox = new PAMSComboBox();
    
    try {
      String qry = "SELECT DISTINCT spschool FROM sponsor WHERE spyear = '" + currYear.getDate() + "' " + "ORDER BY spschool";
      ResultSet rs = stmt.executeQuery(qry);
      
      while (rs.next()) {
        String school = rs.getString("spschool");
        // Null schools are skipped, unlike null districts, which become "000".
        if (school != null) {
          tmpBox.addItem(school.trim());
        }
      }
      
      rs.close();  
    }
    catch (SQLException ex) {
      System.out.println("[PAMSSetupDialog:getSchoolsCB()]: SQL Error:" + ex.getMessage());
      ex.printStackTrace();
    }
  	
  	return tmpBox;
  }

}
