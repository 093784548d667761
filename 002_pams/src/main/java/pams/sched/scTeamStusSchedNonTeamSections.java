/*
 * Shows a window that lists student schedule rows returned by scTeamStusSchedNonTeamsRecords, with
 * columns that set each student's team beside the team of the scheduled section. The constructor
 * checks permission and loads the current year, the sponsor district list and a year list. It then
 * builds the main frame and a modal setup dialog in initComponents, and getsetup fills the
 * dialog's school selection table and shows it beside a help box. In the dialog the year and
 * district combos rebuild that table. OK validates the inputs, stores them in the shared fields
 * and in the district-to-schools map selschoolsHM, reads the records on a worker thread, and hands
 * them to createMainTable on the event thread. The same String fields feed the query, the print
 * header and the confirmation text, and closeall clears them when the window is quit or closed.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.sched.scTeamStusSchedNonTeamsRecords;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame itself is the results window, and setupDial is a separate modal dialog kept in a
 * field; both share the fields below. Most handlers wrap their work in try/catch and report
 * failures by printing and through showDialog rather than by throwing. A failed step therefore
 * leaves the window open with whatever it showed before.
 */
public class scTeamStusSchedNonTeamSections extends JFrame
{
  /**
   * PermitS ends up as secadd's pass type when master.pk is "Y" and as "RW" otherwise.
   * schoolDistrictS and schoolYearS are overwritten by the combos and by OK. schoolNumberS stays
   * as set in the constructor and decides which schools appear in the selection table.
   */
  String PermitS = ""; String schoolDistrictS = ""; String schoolNumberS = ""; String schoolYearS = "";
  /**
   * saveYrS and origDistrictS keep the starting year and district. The year list is built from
   * saveYrS, and origDistrictS is the district queried for sponsor schools when schoolDistrictS is
   * blank. asofdateS starts as today's date and becomes blank after OK when Active Only is off.
   */
  String saveYrS = ""; String origDistrictS = ""; String asofdateS = "";
    /**
     * Grade bounds used by the query and the print header. They keep these starting values until
     * OK copies the grade combos into them, and those combos default to "-1" and "99".
     */
    String stugdFromS = "-1"; String stugdToS = "12";

    Master master;
  DataLink dlink = null;
  /**
   * True while the constructor builds the form, so combo events do not rebuild the school table
   * early. closeall sets it back to true, so events arriving after closing skip the rebuild as
   * well.
   */
  boolean firstSetBool = true;
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(204,255,204);
  Color ltBlueC = new Color(200,250,250);
  
  /**
   * Helper that shows the help box beside the setup dialog. getsetup replaces it with a fresh
   * instance, and the print, quit and dialog-close paths close its box, ignoring any failure when
   * no box is open.
   */
  scUtility scu = new scUtility();    
    
  int screenHeight = 600;
  int screenWidth = 800;
  TableSorter schselTblSorter;
  TableSorter stuDetailTblSorter;
    /**
     * Current model of the school selection table; createSchoolSelectionTable replaces this model,
     * the sorter and the JTable together on each rebuild.
     */
    teamedStusNonTeamSchSelTblModel schseltblModel;
  /**
   * Passed to the sorter's header listener for the school table; its change listener sets the
   * sorter's editing flag when the box becomes selected.
   */
  JCheckBox schselTblSelCBox = new JCheckBox();
  JCheckBox stuDetailTblSelCBox = new JCheckBox();
    Vector districtsV = new Vector(1,1);
    Vector yearsV = new Vector(1,1);
    /**
     * Keys are district numbers and values are Vectors of three-digit school strings, chosen on
     * OK. The map survives table rebuilds, so changing the year or district re-checks schools
     * already picked for that district.
     */
    HashMap selschoolsHM = new HashMap();
    HashMap parCourseStusHM = new HashMap();
    HashMap altCourseStusHM = new HashMap();
      
  
                
  /**
   * When master.pk is "Y", secadd decides permission and can replace the district and school. A
   * pass type of "NA" shows a bare message window and returns before any component is built, so
   * the frame is never made visible. The district and year lists must be loaded before
   * initComponents, because the combos are created directly on those Vectors.
   */
  public scTeamStusSchedNonTeamSections(Master m)
  {
    try
    {
      master = m;
      schoolDistrictS = master.getDistrict();
      schoolNumberS = master.getSchool();
      if(master.pk.equalsIgnoreCase("Y"))
      {
        // The pass type, district and school from secadd replace the district and school just
        // taken from master.
        secadd thisAdd = new secadd(master, "Schedule", "Teamed Students Scheduled To Non Team Sections");
        PermitS = thisAdd.passType;
        schoolDistrictS = thisAdd.schoolDistrictS;
        schoolNumberS = thisAdd.schoolNumberS;
        if(PermitS.equals("NA"))
        {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new java.awt.GridLayout(1,1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage;
          WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
            messWindow.setBounds(150,250,500,50);
            messWindow.setVisible(true);
            return;
        }
      }
      else
        PermitS = "RW";
                  
      // A failed DataLink only prints its stack trace; the reads in this class go through
      // master.getConnection().
      try
        {
            dlink = new DataLink(master);
        }
        catch(Exception setdl)
        {
            setdl.printStackTrace();
        }
        try
        {
          GetCurrYear cy = new GetCurrYear();
          schoolYearS = cy.getDate();
                    cy = null;
        }
        catch(Exception getyr)
        {
          getyr.printStackTrace();
          System.out.println("exception getyr is:  "+getyr.toString());
        }
    // Each value becomes a trimmed, non-null string here, because later code calls equals and trim
    // on them.
    if(schoolYearS==null) schoolYearS = "";
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      if(schoolDistrictS==null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      origDistrictS = schoolDistrictS;
      if(schoolNumberS==null) schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();

        // The screen size is read before getsetup uses it to place the setup dialog and size the
        // help box.
        screenHeight = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        try
        {
            // readSponsorDistrictNumbers returns an empty Vector rather than null on failure, so
            // the district combo can start empty instead of failing.
            districtsV = readSponsorDistrictNumbers(schoolYearS, true);
        }
        catch(Exception getdists)
        {
          getdists.printStackTrace();
          System.out.println("exception getdists is:  "+getdists.toString());
        }
        if(districtsV==null) districtsV = new Vector(1,1);
        miscCreateYearVector mcy = new miscCreateYearVector();
        // The year list is built from saveYrS, the starting year, before any combo change can
        // alter schoolYearS.
        yearsV = mcy.getYears(saveYrS, 5, 7);
        if(yearsV==null) yearsV = new Vector(1,1);
        
        // Today's date in MM/dd/yyyy form becomes the default as-of date in the setup dialog's
        // text field.
        String dateformat = "";
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        dateformat = "MM/dd/yyyy";
        dateform.applyPattern(dateformat);
        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        String currdate = dateform.format(realDate.getTime());
        asofdateS = currdate;
        if(asofdateS==null) asofdateS = "";
        asofdateS = asofdateS.trim();

        if(asofdateS==null) asofdateS = "";
        asofdateS = asofdateS.trim();

        // initComponents runs while firstSetBool is still true. Clearing the flag afterwards lets
        // later combo changes rebuild the school table.
        initComponents();
        firstSetBool = false;
        // The frame's close operation is DO_NOTHING_ON_CLOSE, so this listener is what clears the
        // fields and disposes the frame when the title bar close is used.
        addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
          closeall();
          setVisible(false);
          dispose();
        }
      }
    );
        setTitle("Teamed Students Scheduled To Non Team Sections      scTeamStusSchedNonTeamSections    "+getVersion());
        setVisible(true);
        // getsetup is called after the frame is visible. It opens the modal setup dialog, so the
        // user picks criteria before any results load.
        getsetup();
      }
      catch(Exception constructprog)
      {
        constructprog.printStackTrace();
        System.out.println("exception constructprog is:  "+constructprog.toString());
      }
  }
  
  
  
  /**
   * Replaces the help helper, fills the school table in the setup dialog, places the dialog at the
   * lower right of the screen and shows the help box to its left. The first close attempt throws
   * when no help box exists yet, and the empty catch lets setup continue.
   */
  void getsetup()
  {
      try
      {
        scu.redBoxDlg.setVisible(false);
        scu.redBoxDlg = null;
        scu.closeAll();
        scu = null;
      }
      catch(Exception closescu1)
      {
      }
      scu = new scUtility();
      // The size must be set before the position is computed, since the position uses getWidth and
      // getHeight.
      setupDial.setSize(new java.awt.Dimension(580, 600));
      createSchoolSelectionTable(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane());
      try
      {
        // Closing the setup dialog also closes its help box; the dialog itself is disposed by its
        // DISPOSE_ON_CLOSE setting.
        java.awt.event.WindowAdapter wa = new java.awt.event.WindowAdapter()
        {
          public void windowClosing(java.awt.event.WindowEvent e)
          {
            try
            {
              scu.redBoxDlg.setVisible(false);
              scu.redBoxDlg = null;
              scu.closeAll();
                    }
            catch(Exception closesetupdia)
            {
            }
          }
        };
        setupDial.addWindowListener(wa);
        // The dialog sits 30 pixels above the bottom of the screen against the right edge, with
        // both coordinates clamped to at least 2. On a 1024 by 768 screen the 580 by 600 dialog
        // lands at x 444, y 138.
        int xposI = screenWidth - setupDial.getWidth();
        int yposI = screenHeight - setupDial.getHeight()-30;
        if(xposI<2) xposI = 2;
        if(yposI<2) yposI = 2;
        setupDial.setLocation(xposI, yposI);
        try
        {
          // Help text for the box is read by the same key that HELP passes to
          // ApplicationHelpScreen.
          String msg = scUtility.readFile("[helpscTeamStusSchedNonTeamSections]");
          scu.manualsetredBoxBool = true;
          // the help box takes 90% of the screen width left of the setup dialog
          double sizeDbl = (screenWidth - setupDial.getWidth());
          sizeDbl = sizeDbl * 0.90;
          // The width is cut at the decimal point through its text form instead of being rounded.
          // For example, 444 times 0.90 is about 399.6, which gives "399", and the help box then
          // starts at x 444 minus 399, which is 45, level with the dialog's top.
          String sizeS = Double.toString(sizeDbl);
          if(sizeS==null) sizeS = "";
            sizeS = sizeS.trim();
            if(sizeS.equals("")) sizeS = "0";
            if(sizeS.indexOf(".",0)>-1)
            {
              sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                }
              int redwidthI = Integer.parseInt(sizeS);
              scu.xposI = setupDial.getX() - redwidthI;
              scu.yposI = setupDial.getY();
              scu.showRedBox(setupDial, msg, "Teamed Students Scheduled To Non Team Sections 04/02/2009", redwidthI, setupDial.getHeight(), false, true);
          }
          catch(Exception showsetupDial)
          {
            System.out.println("exception showsetupDial is:  "+showsetupDial.toString());          
            new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
          }
        // The dialog is modal, so setVisible blocks here until the dialog is hidden; toFront and
        // toBack run only after that.
        setupDial.setVisible(true);
        setupDial.toFront();
        toBack();
      }
    catch(Exception showsetup)
    {
      showsetup.printStackTrace();
      System.out.println("exception showsetup is:  "+showsetup.toString());
    }
  }
  
  /**
   * Reformats a date typed in compact form. Six characters are split 2/2/2 and eight digits
   * are split 2/2/4, with slashes between the parts, before GetADate and FormatDate process the
   * text. The length checks happen before the trim, so input with surrounding spaces skips the
   * slash step.
   */
  void showDate(JTextField datetxt, Container inpane)
    {
        String curDateStr = datetxt.getText();
    try
    {
      // Only the exact lengths 6 and 8 are split, and length 8 only when there is no slash. Other
      // text, including text that already has slashes, goes straight to GetADate.
      if(curDateStr.length()==6)
      {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,6);
        curDateStr = month+"/"+day+"/"+year;
      }
      else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
      {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,8);
        curDateStr = month+"/"+day+"/"+year;
      }
      if(curDateStr!=null) curDateStr = curDateStr.trim();
        // The text passes through three steps in turn: GetADate's UsersInputDate, then
        // FormatDate's returnFormattedDate, then MiscFunctions.makeDate. The last result replaces
        // the field text.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr==null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
          String finDateStr = MiscFunctions.makeDate(formDateStr, "/",11,8,9);
              datetxt.setText(finDateStr);
    }
    catch(Exception showgetasofdateerr)
    {
      System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr);
      // With a null pane the failure is only printed.
      if(inpane!=null)
          {
            try
		    {
			    new showDialog(inpane, "Unable to show the date dialog", true);
            }
  		catch(Exception showasofdateerrdia)
			{
			}
            }
    }
    }

    /** Called from within the constructor to initialize the form. */
  private void initComponents()
  {
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        // Both combos use the Vectors loaded in the constructor as their item lists.
        yearCombo = new javax.swing.JComboBox(yearsV);
        districtCombo = new javax.swing.JComboBox(districtsV);
        stuCriteriaPanel = new javax.swing.JPanel();
        gdfromLabel = new javax.swing.JLabel();
        gdtoLabel = new javax.swing.JLabel();
        gdFromCombo = new javax.swing.JComboBox();
        gdToCombo = new javax.swing.JComboBox();
        activeOnlyjRadioButton = new javax.swing.JRadioButton();
        asofdatejTextField = new javax.swing.JTextField();
        setupMiddlePanel = new javax.swing.JPanel();
        schSelScrollPane = new javax.swing.JScrollPane();
        schSelTable = new javax.swing.JTable();
        setupBottomPanel = new javax.swing.JPanel();
        setupButtonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        setupcancelButton = new javax.swing.JButton();
        mainPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topInfoLabel = new javax.swing.JLabel();
        midPanel = new javax.swing.JPanel();
        mainTblScroll = new javax.swing.JScrollPane();
        mainTbl = new javax.swing.JTable();
        botPanel = new javax.swing.JPanel();
        printB = new javax.swing.JButton();
        setupB = new javax.swing.JButton();
        helpB = new javax.swing.JButton();
        termsB = new javax.swing.JButton();
        quitB = new javax.swing.JButton();

        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Teamed Students Scheduled To Non Team Sections  "+getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        yearLabel.setText("Year");

        districtLabel.setText("District");

        // setSelectedItem on a non-editable combo only selects a value that is in its list. A year
        // or district missing from the loaded Vectors leaves the combo on its first item, which
        // can then differ from schoolYearS or schoolDistrictS.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        // The listeners are added after setSelectedItem, so the initial selection does not reach
        // the handlers; the handlers also ignore events while firstSetBool is true.
        yearCombo.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                districtComboActionPerformed(evt);
            }
        });

        GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(yearLabel)
            .addGap(19, 19, 19)
            .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(districtLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(yearLabel)
            .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(districtLabel)
            .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(49, Short.MAX_VALUE))
        );
        stuCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
        stuCriteriaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Student Criteria"));
        stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
        stuCriteriaPanel.setAutoscrolls(true);
        gdfromLabel.setText("Gd From");

        gdtoLabel.setText("To");

        // Both grade combos offer the same codes, and the defaults of "-1" and "99" span every
        // code listed.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setSelectedItem("99");
        activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
        // Active Only starts on, so OK requires an as-of date unless the user turns it off.
        activeOnlyjRadioButton.setSelected(true);
        activeOnlyjRadioButton.setText("Active Only");
        asofdatejTextField.setText(asofdateS);
        // A mouse press in the date field reformats its text through showDate; pressing Enter
        // calls an empty handler.
        asofdatejTextField.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mousePressed(java.awt.event.MouseEvent evt)
            {
                asofdatejTextFieldMousePressed(evt);
            }
        });

        asofdatejTextField.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                asofdatejTextFieldActionPerformed(evt);
            }
        });

        GroupLayout stuCriteriaPanelLayout = new GroupLayout(stuCriteriaPanel);
        stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
        stuCriteriaPanelLayout.setHorizontalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
            .addContainerGap(57, Short.MAX_VALUE)
            .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
            .addComponent(gdfromLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
            .addComponent(activeOnlyjRadioButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
            .addComponent(gdtoLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
            .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)))
        );
        stuCriteriaPanelLayout.setVerticalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
            .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(gdfromLabel)
            .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(gdtoLabel)
            .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(activeOnlyjRadioButton))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(stuCriteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(stuCriteriaPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(yearDistPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
        );
        setupMiddlePanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMiddlePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
        // GridLayout(1, 1) makes the scroll pane fill the panel, and createSchoolSelectionTable
        // swaps the pane in and out of this panel.
        setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));

        schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
        schSelScrollPane.setViewportView(schSelTable);

        setupMiddlePanel.add(schSelScrollPane);

        setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
        setupButtonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(okButton);
        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setupcancelButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupcancelButton);
        setupBottomPanel.add(setupButtonPanel);
        GroupLayout setupMainPanelLayout = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
            .addGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, 515, GroupLayout.PREFERRED_SIZE)
            .addComponent(setupMiddlePanel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
            .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 570, GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
        );
        setupMainPanelLayout.setVerticalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
            .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(setupMiddlePanel, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        GroupLayout setupDialLayout = new GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(setupDialLayout);
        setupDialLayout.setHorizontalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        setupDialLayout.setVerticalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Closing through the title bar is handled by the window listener added in the
        // constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Teamed Students Scheduled To Non Team Sections");
        setMinimumSize(new java.awt.Dimension(720, 580));
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setPreferredSize(new java.awt.Dimension(720, 502));
        mainPanel.setLayout(new java.awt.BorderLayout());

        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        topInfoLabel.setText("Teamed Students Scheduled To Non-Team Sections");
        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));

        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
        // Placeholder model with one all-null row under the 16 headers. createMainTable copies
        // these header names, so changing the result columns means changing this list and the 16
        // column setups there together.
        mainTbl.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Sch", "Student Name", "Stu Team", "Sidno", "Gd", "E", "G", "Section", "Sect Team", "Teacher", "StaffID", "Course", "CGd", "Room", "Cp", "Sem"
            }
        )
        {
            boolean[] canEdit = new boolean []
            {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            // No cell of the placeholder can be edited.
            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return canEdit [columnIndex];
            }
        }
        );
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

        botPanel.setBackground(new java.awt.Color(102, 153, 153));
        botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
        botPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        printB.setText("PRINT");
        printB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                printBActionPerformed(evt);
            }
        });

        botPanel.add(printB);
        setupB.setText("SETUP");
        setupB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setupBActionPerformed(evt);
            }
        });

        botPanel.add(setupB);
        helpB.setText("HELP");
        helpB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                helpBActionPerformed(evt);
            }
        });

        botPanel.add(helpB);
        termsB.setText("TERMS");
        termsB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                termsBActionPerformed(evt);
            }
        });

        botPanel.add(termsB);
        quitB.setText("QUIT");
        quitB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                quitBActionPerformed(evt);
            }
        });

        botPanel.add(quitB);
        mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel);
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 730 by 616 frame; on a 1024 by 768 screen it lands at 147, 76.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }

  /**
   * Prints the current main table through miscPrintJasperReport with a header naming the year,
   * district, grade range and as-of date. The wait message is hidden after the attempt whether or
   * not printing failed.
   */
  private void printBActionPerformed(java.awt.event.ActionEvent evt)
  {
    DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
      try
      {
        try
        {
          scu.redBoxDlg.setVisible(false);
          scu.redBoxDlg = null;
          scu.closeAll();
                }
        catch(Exception closeredbox)
        {
        }
        String outasofdateS = asofdateS;
        if(outasofdateS==null) outasofdateS = "";
          outasofdateS = outasofdateS.trim();
          // A blank as-of date, which OK leaves when Active Only is off, prints as "NOT USED".
          if(outasofdateS.equals("")) outasofdateS = "NOT USED";
        String headerS = "Teamed Students Scheduled To Non Team Sections";
        String subheaderS = "For Yr:  "+schoolYearS+"  District "+schoolDistrictS;
            String left1S = "Grades:  "+stugdFromS+" To "+stugdToS;
            String left2S = "As Of Date:  "+outasofdateS;
            String left3S = "";
        String right1S = "";
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "scTeamStusSchedNonTeamSections  "+getVersion();
           // The table passed is whatever mainTbl holds now: the last results shown, or the
           // placeholder row before any run.
           new miscPrintJasperReport(mainTbl, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
      }
      catch(Exception printerr)
      {
        printerr.printStackTrace();
        new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n"+printerr.toString(), true);
      }
    try
    {
      dm.setVisible(false);
        dm = null;
    }
    catch(Exception closedm)
    {
    }
  }
  
  /**
   * Shows the existing dialog again with its last entries. The school table is not rebuilt here,
   * so earlier checks remain.
   */
  private void setupBActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
            setupDial.setVisible(true);
        }
    catch(Exception showsetup)
    {
      showsetup.printStackTrace();
      System.out.println("exception showsetup is:  "+showsetup.toString());
    }
  }
  
  /**
   * The help screen is opened by ApplicationHelpScreen's constructor, and the wait cursor covers
   * that call.
   */
  private void helpBActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
      setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscTeamStusSchedNonTeamSections");
      setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
      appHelp = null;
    }
    catch(Exception helpEx)
    {
      System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
      System.out.println("Unable to show the help program");
      new showDialog(getContentPane(), "Unable to process the help system", true);
    }
  }
  
  /**
   * The terms screen is run by miscDoTerms's constructor; the wait cursor is shown only during
   * that call.
   */
  private void termsBActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
      setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms terms = new miscDoTerms();
      setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
      terms = null;
    }
    catch(Exception termsEx)
    {
      System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
      System.out.println("Unable to run program 'miscDoTerms'");
      new showDialog(getContentPane(), "Unable to process the terms", true);
    }
  }
  
  /**
   * Quits in order: closes the help box, disposes the setup dialog, clears the fields with
   * closeall, then disposes the frame. setupDial has to be disposed before closeall nulls the
   * field that refers to it.
   */
  private void quitBActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
      try
      {
        scu.redBoxDlg.setVisible(false);
        scu.redBoxDlg = null;
        scu.closeAll();
          }
      catch(Exception closescu)
      {
      }
      try
      {
        setupDial.setVisible(false);
        setupDial.dispose();
        setupDial = null;
      }
      catch(Exception removesetup)
      {
      }
        closeall();
        setVisible(false);
      dispose();
    }
    catch(Exception quitaction) { }
  }
  
  /**
   * After construction, a year change stores the trimmed choice in schoolYearS and rebuilds the
   * school table, since sponsor schools are read per year.
   */
  private void yearComboActionPerformed(java.awt.event.ActionEvent evt) 
  {
    try
    {
      if(!firstSetBool)
      {
        schoolYearS = (String)(yearCombo.getSelectedItem());
        if(schoolYearS==null) schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        createSchoolSelectionTable(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane());
      }
      }
    catch(Exception yraction)
    {
      yraction.printStackTrace();
    }
  }

    /**
     * Reads the sponsor schools for schoolYearS and the district, keeps the ones in the current
     * district that the user's school may see, and replaces the setup dialog's table with a fresh
     * model, sorter and JTable. The Container argument is used only as the parent for error
     * dialogs, and it falls back to the frame's content pane when null.
     */
    void createSchoolSelectionTable(Container inpane)
    {
      Container inpane2 = inpane;
      if(inpane2==null) inpane2 = getContentPane();
      try
      {
        Vector schseltblHeadersV = new Vector(1,1);
          schseltblHeadersV.addElement("Sel");
          schseltblHeadersV.addElement("Dst");
          schseltblHeadersV.addElement("Sch");
          schseltblHeadersV.addElement("Name");

          Vector tblrowsV = new Vector(1,1);

            try
            {
                // A blank district falls back to origDistrictS for the query, but the rows are
                // still filtered against schoolDistrictS itself.
                String rdistS = schoolDistrictS;
				if(rdistS==null) rdistS = "";
				rdistS = rdistS.trim();
				if(rdistS.equals("")) rdistS = origDistrictS;
                // Each returned element is a Vector whose first three items are the district
                // number, the school number and the school name.
                Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS, rdistS, "order by spschool,spdistrict");
                if(tmpschoolsV==null) tmpschoolsV = new Vector(1,1);
                if(tmpschoolsV.size()>0)
                {
                    for(int sI=0; sI<tmpschoolsV.size(); sI++)
                    {
                        Vector tV = (Vector)tmpschoolsV.elementAt(sI);
                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();
                	if(distnumS==null) distnumS = "";
                	distnumS = distnumS.trim();
                	// Rows from other districts are dropped even when the query returns them.
                	if(distnumS.equals(schoolDistrictS))
                	{
                    if(schnumS==null) schnumS = "";
                    schnumS = schnumS.trim();
                    // school 700 sees every school of the district
                    if(schoolNumberS.equals("700") || schnumS.equals(schoolNumberS))
                    {
                      // The school number is left-padded with zeros to three characters after the
                      // access test, so "7" becomes "007" and "45" becomes "045"; a blank number
                      // stays blank. The padded form is what the table shows and what OK stores in
                      // selschoolsHM.
                      if(!schnumS.equals("") && schnumS.length()<3)
                      {
                        do
                        {
                          schnumS = "0"+schnumS;
                        } while(schnumS.length()<3) ;
                      }
                                if(schnameS==null) schnameS = "";
                                schnameS = schnameS.trim();
                                tV = new Vector(1,1);
                    					boolean selitBool = false;
                	// A school starts checked when the last OK stored it under this district,
                	// which keeps selections across year and district changes.
                	if(selschoolsHM!=null && selschoolsHM.containsKey(distnumS))
                    {
                        Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
                        if(hschoolsV.contains(schnumS))
                          selitBool = true;
                    }
                                // The row layout matches the headers: Sel as a Boolean, then
                                // district, school and name as strings.
                                tV.addElement(new Boolean(selitBool));
                                 tV.addElement(distnumS);
                                  tV.addElement(schnumS);
                                  tV.addElement(schnameS);
                                  tblrowsV.addElement(tV);
                          tV = null;
                  }
                	}
                    }
                }
                else
                {
                  // This message appears only for an empty query result. When every row is removed
                  // by the filters, the table just gets the placeholder row built below.
                  new showDialog(getContentPane(), "No sponsor records found for:\n\nYear:  "+schoolYearS, true);
                }

            }
            catch(Exception getschools)
            {
            	getschools.printStackTrace();
            	System.out.println("exception getschools is:  "+getschools.toString());
            }

            try
            {
			    if(tblrowsV==null) tblrowsV = new Vector(1,1);
			    // With no rows, one placeholder row of false and blanks is added so the table
			    // still shows a row under its columns. OK skips that row because its district and
			    // school are blank.
			    if(tblrowsV.size()<1)
			    {
				    Vector colsV = new Vector(1,1);
				    for(int hI=0; hI<schseltblHeadersV.size(); hI++)
				    {
				  	    if(hI>0)
				  	    {
						    colsV.addElement("");
	    			    }
				        else
				        {
				          colsV.addElement(new Boolean(false));
				        }
				    }
				    tblrowsV.addElement(colsV);
				    colsV = null;
                }
            }
            catch(Exception validaterows)
            {
				validaterows.printStackTrace();
				System.out.println("exception validaterows is:  "+validaterows.toString());
	    	}

			try
			{
				// The old scroll pane is removed before a new one is built; on the first call this
				// removes the pane made in initComponents.
				setupMiddlePanel.remove(schSelScrollPane);
            }
			catch(Exception scrollRmEx)
			{
            }

        schSelTable.removeAll();
		setupMiddlePanel.revalidate();
		setupMiddlePanel.repaint();

   			// The model takes the row count now and keeps it, so no rows may be added to tblrowsV
   			// after this point.
   			schseltblModel = new teamedStusNonTeamSchSelTblModel(tblrowsV, schseltblHeadersV, tblrowsV.size(), schseltblHeadersV.size());
            schselTblSorter = new TableSorter(schseltblModel);
            schSelTable = new JTable(schselTblSorter);
            // The listener reads the schselTblSorter field when it fires, so it acts on the sorter
            // of the table current at that moment.
            schselTblSelCBox.addChangeListener(new ChangeListener()
            {
              public void stateChanged(ChangeEvent e)
            	{
            		if(schselTblSelCBox.isSelected()) schselTblSorter.editing = true;
              }
            });
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable, schselTblSelCBox);
            try
            {
                  new ExcelAdapter(schSelTable);
              }
            catch(Exception setexceladapter)
            {
              System.out.println("exception setexceladapter is:  "+setexceladapter);
              new showDialog(inpane2, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(), true);
              }
            JTableHeader aHeader = schSelTable.getTableHeader();
            aHeader.setReorderingAllowed( false );
			    // Pressing the header clears the sorter's editing flag, which the checkbox
			    // listener sets.
			    aHeader.addMouseListener(new MouseAdapter()
			    {
			      public void	mousePressed(MouseEvent me)
		        {
                  schselTblSorter.editing = false;
		  	    }
			    });
          // a click on a row toggles its Sel column
          schSelTable.addMouseListener(new MouseAdapter()
          {
              // The model reports every cell as not editable, so a click reaches the Sel column
              // only through this handler. It reads the value shown in the clicked row and writes
              // the opposite Boolean back through the table's model, which is the sorter. It then
              // clears the selection so the same row can be clicked again.
              public void mousePressed(MouseEvent e)
              {
                try
                {
                  int selectedRowI = schSelTable.getSelectedRow();
                  if( selectedRowI > -1)
                  {
                    try {schSelTable.setRowSelectionInterval( selectedRowI, selectedRowI );}  catch(Exception selrowEx) {}
                    String tmpS = schSelTable.getValueAt(selectedRowI, 0).toString();
                    if(tmpS==null) tmpS = "";
                    tmpS = tmpS.trim();
                    // Only the text "false" turns into true; "true" and a blank cell both turn
                    // into false.
                    if(tmpS.trim().equals("false"))
                    {
                      schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                    }
                    else
                    {
                      schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                    }
                    schSelTable.getSelectionModel().clearSelection();
                  }
                }
                catch(Exception schselvalueChanged)
                {
                  System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  "+schselvalueChanged.toString());
                  System.out.println("unable to toggle the sel column");
                }
              }
		  	    });

  		    schSelTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	    		// Auto resize is off, so the fixed widths below hold; they come to 35, 70, 70 and
	    		// 350, and the pane scrolls sideways if the dialog is narrower.
	    		schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    			schSelScrollPane = new JScrollPane(schSelTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        TableColumn column = schSelTable.getColumnModel().getColumn(0);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        column.setMinWidth(0);
        column.setMaxWidth(35);
              column.setPreferredWidth(35);
              column.setWidth(35);

          column = schSelTable.getColumnModel().getColumn(1);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("District number from sponsor file");
          column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
          column.setPreferredWidth(700);
            column.setWidth(70);
        column = schSelTable.getColumnModel().getColumn(2);
          renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("School number from sponsor file");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
        column.setPreferredWidth(700);
            column.setWidth(70);
        column = schSelTable.getColumnModel().getColumn(3);
          renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("School name from sponsor file");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(350);
        column.setPreferredWidth(350);
            column.setWidth(350);
        // The new pane goes back into the middle panel, and revalidate lays it out in place of the
        // one removed above.
        setupMiddlePanel.add(schSelScrollPane);
        setupMiddlePanel.revalidate();
        setupMiddlePanel.repaint();

         try
         {
          schSelTable.repaint();
          schSelTable.revalidate();
         }
         catch(Exception redisschtbl)
         {
         }

        }
         catch(Exception createrentblallerr)
         {
           System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: "+createrentblallerr.toString());
           createrentblallerr.printStackTrace();
           new showDialog(inpane2, "Unable to show the school selection table.\n\nERROR:\n\n"+createrentblallerr.toString(), true);
         }
    }

	  /**
	   * Table model for the school selection. Its rows are the Vectors built in
	   * createSchoolSelectionTable, held by reference, so setValueAt writes into those same
	   * Vectors. The row and column counts are fixed when the model is constructed.
	   */
	  class teamedStusNonTeamSchSelTblModel extends AbstractTableModel
    {
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
        public teamedStusNonTeamSchSelTblModel(Vector data, Vector hdrs, int numRows, int numCols)
        {
            obj = data;
            h = hdrs;
            numRowsI = numRows;
            numColsI = numCols;
        }
        /**
         * No cell opens an editor; the Sel column changes only when the mouse handler calls
         * setValueAt.
         */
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
        public Object getValueAt(int row,int col)
        {
          	return ((Vector)obj.elementAt(row)).elementAt(col);
        }
        /**
         * Column 0 stores Boolean true only for the exact text "true", so "TRUE", "yes" or null
         * become false. Other columns store the value's trimmed text, and null is stored as an
         * empty string. Failures are printed rather than thrown.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {
            try
            {
            	Object tmpObj = null;
            	tmpObj = tblObj;
            	String tmpS = "";
            	if(tmpObj!=null)
            	    tmpS = tmpObj.toString();
            	else
            	    tmpS = "";
                if(tmpS==null) tmpS = "";
            	tmpS = tmpS.trim();

                if(myColI==0)
                {
            	    if(!tmpS.equals("true")) tmpS = "false";
	                if(tmpS.equals("false"))
                      tmpObj = new Boolean(false);
	                else
                      tmpObj = new Boolean(true);
                }
        else
          tmpObj = tmpS;

            	java.util.Vector tmpV = new java.util.Vector(1,1);
                tmpV = (java.util.Vector)obj.elementAt(myRowI);

        	    tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try
                {
                  fireTableCellUpdated(myRowI, myColI);
                }
                catch(Exception e)
                {
                  System.out.println(e);
                  System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                  return;
                }
            }
            catch(Exception setValueEx)
            {
                setValueEx.toString();
              System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "+setValueEx.toString());
            }
        }

        /**
         * Returning Boolean for column 0 makes the table draw that column as checkboxes.
         */
        public Class getColumnClass(int col)
	    {
		  Class returnClass = String.class;
		  if(col==0)
              returnClass = Boolean.class;
          return returnClass;
	    }

	public String getColumnName(int col)
        {
            return (h.elementAt(col)).toString();
    	}
	}
  
    
    
    
  /**
   * After construction, a district change is stored in schoolDistrictS and the school table is
   * rebuilt for it, the same way the year handler works.
   */
  private void districtComboActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
      if(!firstSetBool)
      {
        schoolDistrictS = (String)(districtCombo.getSelectedItem());
        if(schoolDistrictS==null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        createSchoolSelectionTable(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane());
      }
      }
    catch(Exception distaction)
    {
      distaction.printStackTrace();
    }
  }

  private void asofdatejTextFieldMousePressed(java.awt.event.MouseEvent evt)
  {
    showDate(asofdatejTextField, scTeamStusSchedNonTeamSections.this.setupDial.getContentPane());
  }

  private void asofdatejTextFieldActionPerformed(java.awt.event.ActionEvent evt)
  {
  }

  /**
   * Turns the setup dialog's state into query inputs. It rebuilds selschoolsHM from the checked
   * rows and checks that a year, a district, both grades, a school and, with Active Only on, an
   * as-of date are present. Every missing item is listed in one message, and when any is missing
   * the method returns with the dialog still open. On success it stores the values, asks for
   * confirmation and starts the record read.
   */
  private void okButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
        // The map is rebuilt from scratch so that unchecked schools drop out of it.
        selschoolsHM = new HashMap();
        boolean schselectedBool = false;
        try
        {
            if(schSelTable==null)
            {
				new showDialog(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.", true);
				return;
            }
			for(int tI=0; tI<schSelTable.getModel().getRowCount(); tI++)
			{
                                String selS = schSelTable.getModel().getValueAt(tI, 0).toString();
                                String seldistS = schSelTable.getModel().getValueAt(tI, 1).toString();
                                String selschS = schSelTable.getModel().getValueAt(tI, 2).toString();
                                if(selS==null) selS = "";
                                selS = selS.trim();
                                if(seldistS==null) seldistS = "";
                                seldistS = seldistS.trim();
                                if(selschS==null) selschS = "";
                                selschS = selschS.trim();
			       // A row counts only when Sel is "true" and the district and school are not
			       // blank, which excludes the placeholder row. For checked rows 001/003 and
			       // 001/005 the map becomes 001 mapped to a Vector of 003 and 005, and a repeated
			       // school is stored once.
			       if(selS.equals("true") && !seldistS.equals("") && !selschS.equals(""))
			       {
                                   schselectedBool = true;
             		  if(selschoolsHM.containsKey(seldistS))
             		  {
                         Vector schsV = (Vector)selschoolsHM.get(seldistS);
                                         if(!schsV.contains(selschS)) schsV.addElement(selschS);
                         selschoolsHM.put(seldistS, schsV);
                                          schsV = null;
             		  }
                              else
                              {
                                  Vector tmpV = new Vector(1,1);
                                  tmpV.addElement(selschS);
                                  selschoolsHM.put(seldistS, tmpV);
                                          tmpV = null;
                              }
                                    
			       }
			}
        }
        catch(Exception testschools)
        {
        	System.out.println("setup ok button action, exception testschools is:  "+testschools.toString());
        	testschools.printStackTrace();
        	new showDialog(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n"+testschools.toString(), true);
			return;
        }

    String errmsgS = "";
    String tyrS = "";
    String tdistS = "";
      String gdfS = "";
      String gdtS = "";
      String asdateS = "";

        // The year and district are read from the combos at the moment OK is pressed.
        tyrS = yearCombo.getSelectedItem().toString();
        if(tyrS==null) tyrS = "";
        tyrS = tyrS.trim();
        if(tyrS.equals(""))
            errmsgS = errmsgS + "\n- Year not selected";

        tdistS = districtCombo.getSelectedItem().toString();
        if(tdistS==null) tdistS = "";
      tdistS = tdistS.trim();
    if(tdistS.equals(""))
      errmsgS = errmsgS + "\n- District not selected";

      
      gdfS = gdFromCombo.getSelectedItem().toString();
      if(gdfS==null) gdfS = "";
      gdfS = gdfS.trim();
      if(gdfS.equals(""))
        errmsgS = errmsgS + "\n- Grade from not selected";
      
      gdtS = gdToCombo.getSelectedItem().toString();
      if(gdtS==null) gdtS = "";
      gdtS = gdtS.trim();
      if(gdtS.equals(""))
        errmsgS = errmsgS + "\n- Grade to not selected";
      
      asdateS = asofdatejTextField.getText();
      if(asdateS==null) asdateS = "";
      asdateS = asdateS.trim();
      // With Active Only off the date is discarded, so the query and the print get a blank as-of
      // date; with it on, a blank date is an error.
      if(!activeOnlyjRadioButton.isSelected())
        asdateS = "";
    if(activeOnlyjRadioButton.isSelected() && asdateS.equals(""))
        errmsgS = errmsgS + "\n- As of date not selected";

            // Both the flag and the map size are tested, and either one failing adds the
            // missing-school message.
            if(!schselectedBool || selschoolsHM==null || selschoolsHM.size()<1) errmsgS = errmsgS+"\n- No school(s) to process selected";
            if(!errmsgS.equals(""))
            {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n";
                new showDialog(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane(), errmsgS, true);
                return;
            }
    
     
    // The values are stored before the confirmation, so answering No keeps them in the fields and
    // in the setup dialog.
    schoolYearS = tyrS;
    schoolDistrictS = tdistS;
    stugdFromS = gdfS;
    stugdToS = gdtS;
    asofdateS = asdateS;

      String actmsgS = "";
      if(!asofdateS.equals(""))
       actmsgS = "\nActive only as of:  "+asofdateS;

      String contmsgS = "";      
      contmsgS += "Are you sure you want to create the data for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nGrade range:  "+stugdFromS+" to "+stugdToS;
      if(!actmsgS.equals(""))
        contmsgS += actmsgS;

        // JOptionPane's YES_OPTION and OK_OPTION share the value 0, so the test below passes for
        // Yes and returns for No or for closing the dialog.
        int n = javax.swing.JOptionPane.showConfirmDialog(setupDial,
            contmsgS, "Continue Verification",
            JOptionPane.YES_NO_OPTION);
		if(n!=JOptionPane.OK_OPTION) return;
            
    // The main window's label names the year before the records arrive.
    topInfoLabel.setText("Teamed Students Scheduled To Non Team Sections For Year:  "+schoolYearS);

    try
    {
      // The dialog is hidden, not disposed, so SETUP can show it again with the current entries.
      setupDial.setVisible(false);
    }
    catch(Exception removesetup)
    {
      removesetup.printStackTrace();
      System.out.println("exception removesetup is:  "+removesetup.toString());
    }

    // the records are read off the event thread
    Runnable r = new Runnable()
    {
         public void run() 
         {
           DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
           // getStudents reads the fields stored above, and it runs only after setupDial has been
           // hidden.
           Vector stusV = getStudents(selschoolsHM);
           try
           {
             dm.setVisible(false);
             dm.dispose();
             dm = null;
           }
           catch(Exception resetdm2)
           {
           }
           // A null result is shown as the single blank row built in createMainTable, which runs
           // on the event thread.
           final Vector rowsV = (stusV == null) ? new Vector(1,1) : stusV;
           javax.swing.SwingUtilities.invokeLater(new Runnable()
           {
           public void run()
           {
           try
           {
             createMainTable(rowsV, getContentPane());
           }
           catch(Exception buildscreentbl)
           {
        	 buildscreentbl.printStackTrace();
             System.out.println("exception 'buildscreentbl' is:  "+buildscreentbl.toString());
             new showDialog(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane(), "Problem building the table for display.\n\nERROR:\n\n"+buildscreentbl.toString(), true);
           }
           }
           });
         }
    };
    // The student query runs on this new thread, not on the event thread. The setup dialog is
    // already hidden at that point, and the wait message is shown and disposed from this thread.
    new Thread(r).start();
  }
    catch(Exception setupokactionerr)
    {
      setupokactionerr.printStackTrace();
      System.out.println("exception setupokactionerr is:  "+setupokactionerr.toString());
      new showDialog(scTeamStusSchedNonTeamSections.this.setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n"+setupokactionerr.toString(), true);
    }
  }

  
  /**
   * Passes the selection map and the stored year, district, grade range and as-of date to
   * scTeamStusSchedNonTeamsRecords. If that call throws, the error is shown and the empty Vector
   * created at the start is returned; a null result from the call is returned as null.
   */
  Vector getStudents(HashMap infoHM)
  {
    Vector returnV = new Vector(1,1);
    try
    {
        scTeamStusSchedNonTeamsRecords st = new scTeamStusSchedNonTeamsRecords(master.getConnection());
        returnV = st.getStudents(infoHM, asofdateS, schoolYearS, schoolDistrictS, stugdFromS, stugdToS);
    }
    catch(Exception getstuerr)
    {
    	getstuerr.printStackTrace();
        System.out.println("exception 'getstuerr' is:  "+getstuerr.toString());
        new showDialog(getContentPane(), "Problem getting students.\n\nERROR:\n\n"+getstuerr.toString(), true);
    }
    return returnV;
  }

  /**
   * Hides the dialog without reading any of its inputs, so the fields and selections keep their
   * earlier values.
   */
  private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    try
    {
      setupDial.setVisible(false);
    }
    catch(Exception removesetup)
    {
      removesetup.printStackTrace();
      System.out.println("exception removesetup is:  "+removesetup.toString());
    }
  }
  
  /**
   * Wraps miscGetSponsorDistrictNumbers. A failure is printed, and the result is an empty Vector
   * rather than null.
   */
  Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool)
  {
    Vector returnV = new Vector(1,1);
        try
        {
        miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
        returnV = dn.readSponsorDistrictNumbers(master.getConnection(), yearS, orderbydistBool);
        }
        catch(Exception readdistnums)
        {
          readdistnums.printStackTrace();
          System.out.println("exception readdistnums is:  "+readdistnums.toString());
        }
    if(returnV==null) returnV = new Vector(1,1);
    return returnV;
  }

  /**
   * Trims the inputs and turns nulls into empty strings, then reads schools through
   * miscGetSponsorSchools with the given order clause. Like the district read, it returns an empty
   * Vector rather than null.
   */
  Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS)
  {
    Vector returnV = new Vector(1,1);
        try
        {
			if(yearS==null) yearS = "";
			yearS = yearS.trim();
			if(districtS==null) districtS = "";
			districtS = districtS.trim();
			if(orderbyS==null) orderbyS = "";
			orderbyS = orderbyS.trim();
        miscGetSponsorSchools gs = new miscGetSponsorSchools();
        returnV = gs.readSponsorSchoolNumbers(master.getConnection(), yearS, districtS, orderbyS);
        }
        catch(Exception readdistnums)
        {
          readdistnums.printStackTrace();
          System.out.println("exception readdistnums is:  "+readdistnums.toString());
        }
        if(returnV==null) returnV = new Vector(1,1);
    return returnV;
  }
  


  /**
   * Replaces the results table with one built on tblrowsV. Header names are copied from the
   * current mainTbl first, so that step has to run before mainTbl is reassigned. A null or empty
   * row list gets one row of blanks so the table shows a row under its headers.
   */
  void createMainTable(Vector tblrowsV, Container inpane)
  {
    try
    {
        Vector myTblHeadersV = new Vector(1,1);
      try
      {
       // On the first run the names come from the placeholder model of initComponents; later runs
       // copy them from the previous results table, which carries the same names.
       for(int cI=0; cI<mainTbl.getModel().getColumnCount(); cI++)
       {
        String headS = mainTbl.getModel().getColumnName(cI);
        if(headS==null) headS = "";
        headS = headS.trim();
        myTblHeadersV.addElement(headS);
       }
      }
      catch(Exception buildheaders)
      {
        buildheaders.printStackTrace();
        System.out.println("exception 'buildheaders' is:  "+buildheaders.toString());
      }
      try
      {
      if(tblrowsV==null) tblrowsV = new Vector(1,1);
      if(tblrowsV.size()<1)
      {
        Vector colsV = new Vector(1,1);
        for(int hI=0; hI<myTblHeadersV.size(); hI++)
        {
          colsV.addElement("");
        }
        tblrowsV.addElement(colsV);
        colsV = null;
      }
      }
      catch(Exception validaterows)
      {
        validaterows.printStackTrace();
          System.out.println("exception validaterows is:  "+validaterows.toString());
      }

  try
  {
    midPanel.remove(mainTblScroll);
    }
    catch(Exception scrollRmEx)
    {
    }

    mainTbl.removeAll();
    midPanel.revalidate();
    midPanel.repaint();
       
      // DefaultTableModel reports every cell as editable, unlike the placeholder model it
      // replaces.
      DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);
      mainTbl = new JTable(mainDefTblModel);
            try
            {
                  new ExcelAdapter(mainTbl);
              }
            catch(Exception setexceladapter)
            {
              System.out.println("exception setexceladapter is:  "+setexceladapter);
              new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(), true);
              }
            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed( false );
            mainTbl.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // With auto resize off, the widths set below add up to 1008 pixels, wider than the
        // 730-pixel frame, so the pane scrolls sideways.
        mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        mainTblScroll = new JScrollPane(mainTbl, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Each of the 16 columns gets a tooltip renderer and widths in header order. The indexes
        // assume the 16-name header list from initComponents.
        TableColumn column = mainTbl.getColumnModel().getColumn(0);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's school number");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(30);
            column.setWidth(30);
        column = mainTbl.getColumnModel().getColumn(1);
          renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's name");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
            column.setMaxWidth(600);
          column.setPreferredWidth(150);
            column.setWidth(150);
        column = mainTbl.getColumnModel().getColumn(2);
          renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's assigned team name");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
            column.setMaxWidth(600);
          column.setPreferredWidth(80);
            column.setWidth(80);
        column = mainTbl.getColumnModel().getColumn(3);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(60);
            column.setWidth(60);
        column = mainTbl.getColumnModel().getColumn(4);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Student's grade level");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(25);
        column.setWidth(25);
        column = mainTbl.getColumnModel().getColumn(5);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Student's ethnic code");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(20);
            column.setWidth(20);
        column = mainTbl.getColumnModel().getColumn(6);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Student's gender");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(20);
            column.setWidth(20);
        column = mainTbl.getColumnModel().getColumn(7);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled section number");
          column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(60);
            column.setWidth(60);
        column = mainTbl.getColumnModel().getColumn(8);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled section's assigned team name");
          column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
          column.setPreferredWidth(80);
            column.setWidth(80);
        column = mainTbl.getColumnModel().getColumn(9);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled teacher's name");
        column.setCellRenderer(renderer);
          column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(150);
            column.setWidth(150);
        column = mainTbl.getColumnModel().getColumn(10);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled teacher's id");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
          column.setPreferredWidth(60);
            column.setWidth(60);
        column = mainTbl.getColumnModel().getColumn(11);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Course name");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(130);
            column.setWidth(130);
        column = mainTbl.getColumnModel().getColumn(12);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Course grade level");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(30);
            column.setWidth(30);
        column = mainTbl.getColumnModel().getColumn(13);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled room number");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(40);
            column.setWidth(40);
        column = mainTbl.getColumnModel().getColumn(14);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled class period");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(28);
            column.setWidth(28);
        column = mainTbl.getColumnModel().getColumn(15);
          renderer = new DefaultTableCellRenderer();
          renderer.setToolTipText("Scheduled semesters");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
        column.setPreferredWidth(45);
            column.setWidth(45);

        // The new scroll pane takes the place of the one removed above in the middle panel.
        midPanel.add(mainTblScroll);
          
          
        midPanel.revalidate();
        midPanel.repaint();

    }
    catch(Exception createrentblallerr)
    {
      createrentblallerr.printStackTrace();
      System.out.println("in 'createMainTable', exception createrentblallerr is: "+createrentblallerr.toString());
      new showDialog(inpane, "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n"+createrentblallerr.toString(), true);
    }                
  }
  
  
  /**
   * Version text shown in both window titles and in the print footer.
   */
  String getVersion()
  {
    String vers = "v06.25.09.1 XYZ";
    return vers;
  }
  
  /**
   * Nulls the fields and component references and resets firstSetBool and the screen sizes to
   * their starting values. The quit button and the window listener call it just before the frame
   * is disposed.
   */
  void closeall()
  {
    try
    {
        PermitS = null; schoolDistrictS = null; schoolNumberS = null; schoolYearS = null;
        saveYrS = null; origDistrictS = null; asofdateS = null;
    stugdFromS = null; stugdToS = null;
        master = null;
        dlink = null;
        firstSetBool = true;
        panelbg = null;
        yellowColor = null;
        greenColor = null;
        ltBlueC = null;
        scu = null;
        screenHeight = 600;
        screenWidth = 800;
        schselTblSorter = null;
        schseltblModel = null;
        schselTblSelCBox = null;
        stuDetailTblSelCBox = null;
        districtsV = null;
        yearsV = null;
        selschoolsHM = null;
            activeOnlyjRadioButton = null;
            asofdatejTextField = null;
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            gdFromCombo = null;
            gdToCombo = null;
      gdfromLabel = null;
      gdtoLabel = null;
      helpB = null;
      mainPanel = null;
      mainTbl = null;
      mainTblScroll = null;
      midPanel = null;
            printB = null;
            quitB = null;
      schSelScrollPane = null;
      schSelTable = null;
      setupB = null;
      setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupMiddlePanel = null;
            setupTopPanel = null;
            setupcancelButton = null;
            okButton = null;
      stuCriteriaPanel = null;
      termsB = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
    }
    catch(Exception closeerr)
    {
      closeerr.printStackTrace();
    }
  }
  
  // Variables declaration
    private javax.swing.JRadioButton activeOnlyjRadioButton;
    private javax.swing.JTextField asofdatejTextField;
    private javax.swing.JPanel botPanel;
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JComboBox gdFromCombo;
    private javax.swing.JComboBox gdToCombo;
    private javax.swing.JLabel gdfromLabel;
    private javax.swing.JLabel gdtoLabel;
    private javax.swing.JButton helpB;
    private javax.swing.JPanel mainPanel;
    /**
     * Replaced by createMainTable after each run; PRINT reads whatever table it holds at the time.
     */
    private javax.swing.JTable mainTbl;
    private javax.swing.JScrollPane mainTblScroll;
    private javax.swing.JPanel midPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JButton printB;
    private javax.swing.JButton quitB;
    private javax.swing.JScrollPane schSelScrollPane;
    /**
     * Replaced by createSchoolSelectionTable on each rebuild, so the mouse handler and OK read the
     * current table through this field.
     */
    private javax.swing.JTable schSelTable;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBottomPanel;
    private javax.swing.JPanel setupButtonPanel;
    /**
     * Created once in initComponents and reused: SETUP shows it again, OK and CANCEL hide it, and
     * quit disposes it.
     */
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupMiddlePanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JPanel stuCriteriaPanel;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration
  
}
