/*
 * Shows a window listing students scheduled into distance learning sections for a chosen year,
 * district, school list and grade list, and prints that list as a report. When the master's pk
 * flag is Y, the constructor first checks access. It then loads years and districts, builds the
 * main frame and a modal setup dialog, and opens the setup dialog. Confirming the setup stores the
 * choices in instance fields and runs a query through scDistanceLearningLogic on a background
 * thread, whose result replaces the on-screen table on the event thread. Printing copies the
 * current table's headers, widths and cell text into a new table for miscPrintJasperReport, and
 * quitting closes the helper dialogs and clears the fields.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.sched.scDistanceLearningLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSchoolList;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIListPicker;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/**
 * Frame whose fields hold the setup choices shared by the setup dialog handlers, the query thread
 * and the print handler.
 */
public class scDistanceLearningStudents
        extends JFrame
{
  /**
   * Access mode: "RW" when the master's pk flag is not Y, otherwise the passType from secadd; the
   * value "NA" ends construction after a denial message.
   */
  String PermitS = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  /**
   * Year shown and queried; it starts from GetCurrYear, is the preferred year combo selection, and
   * is the base for the fallback year list in getYears.
   */
  String schoolYearS = "";
  /**
   * District as first resolved in the constructor; it stays fixed while schoolDistrictS changes
   * with each confirmed setup, and getDistricts compares it with "900".
   */
  String origDistrictS = "";
  /**
   * As-of date in MM/dd/yyyy, set to today at start; after a confirmed setup it holds the chosen
   * date, or an empty string when Active Only is cleared.
   */
  String asofdateS = "";
  /**
   * Comma-separated school list from the school picker with any leading comma removed; sent to the
   * query under the key schoollist.
   */
  String schlistS = "";
  /**
   * Comma-separated grade list; sent to the query under gdlist and printed in the report's Grades
   * line.
   */
  String gdlistS = "";
  Master master;
  PCLDataLink dlink = null;
  /**
   * True until the constructor has built the window; the combo listeners leave the school field
   * alone while it is true, and closeall sets it back to true.
   */
  boolean firstSetBool = true;
  /**
   * Set only when the master's pk flag is Y and the secadd check ran.
   */
  boolean hasKP = false;
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  Color ltBlueC = new Color(200, 250, 250);
  /**
   * Helper that owns the help red box beside the setup dialog; getsetup replaces it, and several
   * handlers close its dialog first.
   */
  scUtility scu = new scUtility();
  /**
   * Replaced by the real screen size in the constructor before any layout; closeall restores these
   * defaults.
   */
  int screenHeight = 600;
  int screenWidth = 800;
  /**
   * Lists that fill the year and district combos; after loading, each is replaced by an empty
   * vector if the loader returned null.
   */
  Vector districtsV = new Vector(1, 1);
  Vector yearsV = new Vector(1, 1);
  private JRadioButton activeOnlyjRadioButton;
  private JTextField asofdatejTextField;
  private JPanel botPanel;
  private JComboBox districtCombo;
  private JLabel districtLabel;
  private JLabel districtLabel1;
  private JLabel gradesLabel;
  private JTextField gradesT;
  private JButton helpB;
  private JPanel mainPanel;
  private JTable mainTbl;
  private JScrollPane mainTblScroll;
  private JPanel midPanel;
  private JButton okButton;
  private JButton printB;
  private JButton quitB;
  private JButton setupB;
  private JPanel setupBottomPanel;
  private JPanel setupButtonPanel;
  private JDialog setupDial;
  private JPanel setupMainPanel;
  private JPanel setupTopPanel;
  private JButton setupcancelButton;
  private JTextField setupschT;
  private JButton termsB;
  private JLabel topInfoLabel;
  private JPanel topPanel;
  private JComboBox yearCombo;
  private JPanel yearDistPanel;
  private JLabel yearLabel;
  
  /**
   * Builds and shows the window, then opens the setup dialog, in a set order. District and school
   * are resolved and trimmed, and origDistrictS is copied before getDistricts reads it. Years and
   * districts load before initComponents builds combos from them, and firstSetBool drops only
   * after the combos exist. Any exception thrown inside is printed, and the constructor returns
   * with whatever had been built.
   */
  public scDistanceLearningStudents(Master m)
  {
    try
    {
      this.master = m;
      
      this.schoolDistrictS = m.getDistrict();
      this.schoolNumberS = m.getSchool();
      // With pk Y, secadd supplies the access mode and may replace the district and school taken
      // from the master.
      if (m.pk.equalsIgnoreCase("Y"))
      {
        this.hasKP = true;
        secadd thisAdd = new secadd(m, "Schedule", "Distance Learning Students");
        this.PermitS = thisAdd.passType;
        this.schoolDistrictS = thisAdd.schoolDistrictS;
        this.schoolNumberS = thisAdd.schoolNumberS;
        // Denied access shows a small standalone message window and returns before any data link,
        // layout or setup dialog is created, so the frame itself is never shown.
        if (this.PermitS.equals("NA"))
        {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(this.panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          return;
        }
      }
      else
      {
        // Without the pk check, full read-write access is given.
        this.PermitS = "RW";
      }
      try
      {
        // A failed data link is only printed; calls that later use dlink fail inside their own
        // handlers.
        this.dlink = new PCLDataLink(this.master.getConnection());
      }
      catch (Exception setdl)
      {
        setdl.printStackTrace();
      }
      try
      {
        GetCurrYear cy = new GetCurrYear();
        this.schoolYearS = cy.getDate();
        cy = null;
      }
      catch (Exception getyr)
      {
        getyr.printStackTrace();
        System.out.println("exception getyr is:  " + getyr.toString());
      }
      // Each value is made non-null and trimmed so that later equals checks and string joins
      // always see a plain, possibly empty, string.
      if (this.schoolYearS == null) {
        this.schoolYearS = "";
      }
      this.schoolYearS = this.schoolYearS.trim();
      if (this.schoolDistrictS == null) {
        this.schoolDistrictS = "";
      }
      this.schoolDistrictS = this.schoolDistrictS.trim();
      // Copied here because getDistricts, called a few steps below, reads origDistrictS to decide
      // whether to narrow the district list.
      this.origDistrictS = this.schoolDistrictS;
      if (this.schoolNumberS == null) {
        this.schoolNumberS = "";
      }
      this.schoolNumberS = this.schoolNumberS.trim();
      
      // The screen size drives the frame size and the placement of the setup dialog and its red
      // box.
      this.screenHeight = ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight());
      this.screenWidth = ((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth());
      
      // A failure loading districts is printed, and the null check below then leaves the district
      // combo empty.
      try
      {
        this.districtsV = getDistricts(this.schoolYearS);
      }
      catch (Exception getdists)
      {
        getdists.printStackTrace();
        System.out.println("exception getdists is:  " + getdists.toString());
      }
      if (this.districtsV == null) {
        this.districtsV = new Vector(1, 1);
      }
      // getYears reads schoolYearS for its fallback list, so the year has to be set first.
      this.yearsV = getYears();
      if (this.yearsV == null) {
        this.yearsV = new Vector(1, 1);
      }
      // Today's date in MM/dd/yyyy becomes the default as-of date shown in the setup dialog.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      dateform.applyPattern(dateformat);
      GregorianCalendar realDate = new GregorianCalendar();
      String currdate = dateform.format(realDate.getTime());
      this.asofdateS = currdate;
      if (this.asofdateS == null) {
        this.asofdateS = "";
      }
      this.asofdateS = this.asofdateS.trim();
      if (this.asofdateS == null) {
        this.asofdateS = "";
      }
      this.asofdateS = this.asofdateS.trim();
      
      // Builds the frame and setup dialog from the values prepared above, including yearsV,
      // districtsV and asofdateS.
      initComponents();
      try
      {
        // Overrides the centred 730 x 616 bounds from initComponents with the full screen width
        // and the height less 35. On a 1280 x 1024 screen that gives 1280 x 989, and the location
        // below is x = 640 - 640 = 0, y = 0.
        setSize(new Dimension(this.screenWidth, this.screenHeight - 35));
      }
      catch (Exception gsize)
      {
        gsize.printStackTrace();
      }
      try
      {
        setLocation(this.screenWidth / 2 - getWidth() / 2, 0);
      }
      catch (Exception setloc)
      {
        setloc.printStackTrace();
      }
      // From here on, a change to either combo clears the chosen schools, because the school list
      // depends on year and district.
      this.firstSetBool = false;
      // The frame's own close operation is DO_NOTHING_ON_CLOSE, so a close from the title bar
      // reaches only this listener.
      addWindowListener(new ScDistanceLearningStudentsWindowListener(this));
      setTitle("Distance Learning Students      scDistanceLearningStudents    " + getVersion());
      setVisible(true);
      // The setup dialog is modal, so this call blocks until the user confirms or cancels it.
      getsetup();
    }
    catch (Exception constructprog)
    {
      constructprog.printStackTrace();
      System.out.println("exception constructprog is:  " + constructprog.toString());
    }
  }
  
  /**
   * Replaces the help helper, sizes the setup dialog and places it in the lower-right corner,
   * shows the help red box to its left, and then shows the dialog. Because setupDial is modal, its
   * setVisible(true) does not return until the dialog is hidden.
   */
  void getsetup()
  {
    // Closes the red box of the previous helper; any failure is ignored, and a fresh helper is
    // created below.
    try
    {
      this.scu.redBoxDlg.setVisible(false);
      this.scu.redBoxDlg = null;
      this.scu.closeAll();
      this.scu = null;
    }
    catch (Exception closescu1) {}
    this.scu = new scUtility();
    this.setupDial.setSize(new Dimension(286, 305));
    try
    {
      // Closing the setup dialog from its title bar also closes the red box. The dialog's
      // DISPOSE_ON_CLOSE default then disposes it, and SETUP can still show it again.
      this.setupDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            scDistanceLearningStudents.this.scu.redBoxDlg.setVisible(false);
            scDistanceLearningStudents.this.scu.redBoxDlg = null;
            scDistanceLearningStudents.this.scu.closeAll();
          }
          catch (Exception closesetupdia) {}
        }
      });
      // Puts the dialog against the right edge, 30 pixels above the bottom: on a 1280 x 1024
      // screen, x = 1280 - 286 = 994 and y = 1024 - 305 - 30 = 689. Both values are kept at 2 or
      // more for small screens.
      int xposI = this.screenWidth - this.setupDial.getWidth();
      int yposI = this.screenHeight - this.setupDial.getHeight() - 30;
      if (xposI < 2) {
        xposI = 2;
      }
      if (yposI < 2) {
        yposI = 2;
      }
      this.setupDial.setLocation(xposI, yposI);
      
      try
      {
        // The help text for the red box is read by scUtility under a bracketed key.
        String msg = this.scu.readFile("[helpscDistanceLearningStudents]");
        this.scu.manualsetredBoxBool = true;
        // The red box takes 60 percent of the space to the left of the dialog. With the numbers
        // above, (1280 - 286) * 0.6 = 596.4, and the text "596.4" is cut at the dot to 596 before
        // parseInt, which truncates rather than rounds.
        double sizeDbl = (this.screenWidth - this.setupDial.getWidth()) * 0.6D;
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) {
          sizeS = "";
        }
        sizeS = sizeS.trim();
        if (sizeS.equals("")) {
          sizeS = "0";
        }
        if (sizeS.indexOf(".", 0) > -1) {
          sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        }
        int redwidthI = Integer.parseInt(sizeS);
        
        // The box's right edge meets the dialog's left edge, giving x = 994 - 596 = 398, aligned
        // with the dialog's top.
        this.scu.xposI = (this.setupDial.getX() - redwidthI);
        this.scu.yposI = this.setupDial.getY();
        // The red box receives the dialog, the help text, a heading, the computed width and the
        // dialog's height, so the two windows line up.
        this.scu.showRedBox(this.setupDial, msg, "Distance Learning Students 01/25/2012", redwidthI, this.setupDial.getHeight(), false, true);
      }
      catch (Exception showsetupDial)
      {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        // A red box failure is reported, but the setup dialog is still shown below.
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }
      this.setupDial.setVisible(true);
      this.setupDial.toFront();
    }
    catch (Exception showsetup)
    {
      showsetup.printStackTrace();
      System.out.println("exception showsetup is:  " + showsetup.toString());
    }
  }
  
  /**
   * Normalises the date text in datetxt and writes the result back. Six characters MMddyy become
   * MM/dd/yy, and eight characters without a slash become MM/dd/yyyy. The text then passes through
   * GetADate, FormatDate and MiscFunctions.makeDate in turn. Any exception leaves the field
   * unchanged and, when inpane is not null, shows a message there.
   */
  void showDate(JTextField datetxt, Container inpane)
  {
    String curDateStr = datetxt.getText();
    try
    {
      // Only these two exact lengths are rewritten; any other text, including text that already
      // has slashes, goes on unchanged.
      if (curDateStr.length() == 6)
      {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = month + "/" + day + "/" + year;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = month + "/" + day + "/" + year;
      }
      if (curDateStr != null) {
        curDateStr = curDateStr.trim();
      }
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) {
        newDateStr = "";
      }
      FormatDate fd = new FormatDate(newDateStr);
      
      String formDateStr = fd.returnFormattedDate;
      // The makeDate result replaces the field's text, so the next press starts from the
      // reformatted value.
      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      datetxt.setText(finDateStr);
    }
    catch (Exception showgetasofdateerr)
    {
      System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
      if (inpane != null) {
        try
        {
          new showDialog(inpane, "Unable to show the date dialog", true);
        }
        catch (Exception showasofdateerrdia) {}
      }
    }
  }
  
  /**
   * Creates the components of both windows. The setup dialog holds the year and district combos,
   * read-only school and grade fields that open pickers when clicked, the Active Only button with
   * its as-of date, and OK and CANCEL. The main frame has a title label, a 17-column placeholder
   * table, and the PRINT, SETUP, HELP, TERMS and QUIT buttons. The constructor replaces the frame
   * size, location and title set here.
   */
  private void initComponents()
  {
    this.setupDial = new JDialog();
    this.setupMainPanel = new JPanel();
    this.setupTopPanel = new JPanel();
    this.yearDistPanel = new JPanel();
    this.yearLabel = new JLabel();
    this.districtLabel = new JLabel();
    // The combos are built directly from yearsV and districtsV, so both lists must be filled
    // before this method runs.
    this.yearCombo = new JComboBox(this.yearsV);
    this.districtCombo = new JComboBox(this.districtsV);
    this.districtLabel1 = new JLabel();
    this.setupschT = new JTextField();
    this.gradesLabel = new JLabel();
    this.activeOnlyjRadioButton = new JRadioButton();
    this.asofdatejTextField = new JTextField();
    this.gradesT = new JTextField();
    this.setupBottomPanel = new JPanel();
    this.setupButtonPanel = new JPanel();
    this.okButton = new JButton();
    this.setupcancelButton = new JButton();
    this.mainPanel = new JPanel();
    this.topPanel = new JPanel();
    this.topInfoLabel = new JLabel();
    this.midPanel = new JPanel();
    this.mainTblScroll = new JScrollPane();
    this.mainTbl = new JTable();
    this.botPanel = new JPanel();
    this.printB = new JButton();
    this.setupB = new JButton();
    this.helpB = new JButton();
    this.termsB = new JButton();
    this.quitB = new JButton();
    
    this.setupDial.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.setupDial.setTitle("Distance Learning Setup");
    this.setupDial.setBackground(new Color(102, 153, 153));
    this.setupDial.setMinimumSize(new Dimension(200, 250));
    this.setupDial.setModal(true);
    
    this.setupMainPanel.setBackground(new Color(102, 153, 153));
    
    this.setupTopPanel.setBackground(new Color(102, 153, 153));
    this.setupTopPanel.setPreferredSize(new Dimension(100, 80));
    
    this.yearDistPanel.setBackground(new Color(102, 153, 153));
    this.yearDistPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    
    this.yearLabel.setText("Year");
    
    this.districtLabel.setText("District");
    
    // If schoolYearS is not among the listed years, the uneditable combo keeps its current
    // selection.
    this.yearCombo.setSelectedItem(this.schoolYearS);
    this.yearCombo.setToolTipText("Select the year to process");
    this.yearCombo.setPreferredSize(new Dimension(22, 24));
    this.yearCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.yearComboActionPerformed(evt);
      }
    });
    this.districtCombo.setToolTipText("Select the district to process");
    this.districtCombo.setMinimumSize(new Dimension(20, 16));
    this.districtCombo.setPreferredSize(new Dimension(20, 24));
    this.districtCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.districtComboActionPerformed(evt);
      }
    });
    this.districtLabel1.setText("School");
    
    // Not editable: the school list comes only from the picker opened by a click, and it is
    // cleared when the year or district changes.
    this.setupschT.setEditable(false);
    this.setupschT.setToolTipText("Select the school to process");
    this.setupschT.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent evt)
      {
        scDistanceLearningStudents.this.setupschTMouseClicked(evt);
      }
      
      public void mousePressed(MouseEvent evt)
      {
        scDistanceLearningStudents.this.setupschTMousePressed(evt);
      }
    });
    this.gradesLabel.setText("Grades");
    
    this.activeOnlyjRadioButton.setBackground(new Color(102, 153, 153));
    // Active Only starts selected, so OK requires an as-of date unless the button is cleared.
    this.activeOnlyjRadioButton.setSelected(true);
    this.activeOnlyjRadioButton.setText("Active Only");
    this.activeOnlyjRadioButton.setToolTipText("Select to limit the report to only active students");
    
    // Read-only; a mouse press runs showDate on its current text.
    this.asofdatejTextField.setEditable(false);
    this.asofdatejTextField.setText(this.asofdateS);
    this.asofdatejTextField.setToolTipText("Select the student's active 'as of' date");
    this.asofdatejTextField.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent evt)
      {
        scDistanceLearningStudents.this.asofdatejTextFieldMousePressed(evt);
      }
    });
    this.asofdatejTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.asofdatejTextFieldActionPerformed(evt);
      }
    });
    this.gradesT.setEditable(false);
    this.gradesT.setToolTipText("Select the school to process");
    this.gradesT.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent evt)
      {
        scDistanceLearningStudents.this.gradesTMouseClicked(evt);
      }
    });
    // Lays out five rows with labels on the left and fields on the right: year, district, school,
    // grades, and then Active Only beside the as-of date.
    GroupLayout yearDistPanelLayout = new GroupLayout(this.yearDistPanel);
    this.yearDistPanel.setLayout(yearDistPanelLayout);
    yearDistPanelLayout.setHorizontalGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addContainerGap().addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.districtLabel).addComponent(this.yearLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.yearCombo, 0, 151, 32767).addComponent(this.districtCombo, 0, 151, 32767))).addGroup(yearDistPanelLayout.createSequentialGroup().addComponent(this.districtLabel1).addGap(18, 18, 18).addComponent(this.setupschT, -2, 151, -2))).addGap(42, 42, 42)).addGroup(yearDistPanelLayout.createSequentialGroup().addComponent(this.gradesLabel).addGap(18, 18, 18).addComponent(this.gradesT, -2, 151, -2).addContainerGap()))).addGroup(yearDistPanelLayout.createSequentialGroup().addComponent(this.activeOnlyjRadioButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.asofdatejTextField, -2, 91, -2).addContainerGap(61, 32767)));
    yearDistPanelLayout.setVerticalGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addContainerGap().addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.yearLabel).addComponent(this.yearCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.districtLabel).addComponent(this.districtCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.districtLabel1).addComponent(this.setupschT, -2, -1, -2)).addGap(7, 7, 7).addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.gradesLabel).addComponent(this.gradesT, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.activeOnlyjRadioButton).addComponent(this.asofdatejTextField, -2, -1, -2)).addGap(12, 12, 12)));
    
    this.gradesLabel.getAccessibleContext().setAccessibleParent(this.yearDistPanel);
    this.activeOnlyjRadioButton.getAccessibleContext().setAccessibleParent(this.yearDistPanel);
    this.asofdatejTextField.getAccessibleContext().setAccessibleParent(this.yearDistPanel);
    
    GroupLayout setupTopPanelLayout = new GroupLayout(this.setupTopPanel);
    this.setupTopPanel.setLayout(setupTopPanelLayout);
    setupTopPanelLayout.setHorizontalGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setupTopPanelLayout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(this.yearDistPanel, -2, 242, -2)));
    
    setupTopPanelLayout.setVerticalGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setupTopPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.yearDistPanel, -1, -1, 32767).addContainerGap()));
    
    this.setupBottomPanel.setBackground(new Color(102, 153, 153));
    this.setupBottomPanel.setMinimumSize(new Dimension(0, 0));
    this.setupBottomPanel.setPreferredSize(new Dimension(272, 40));
    
    // OK and CANCEL share a one-row grid, so they get equal widths.
    this.setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
    this.setupButtonPanel.setMinimumSize(new Dimension(0, 0));
    this.setupButtonPanel.setPreferredSize(new Dimension(180, 30));
    this.setupButtonPanel.setLayout(new GridLayout(1, 2));
    
    this.okButton.setText("OK");
    this.okButton.setToolTipText("Click to generate the report information");
    this.okButton.setPreferredSize(new Dimension(34, 25));
    this.okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.okButtonActionPerformed(evt);
      }
    });
    this.setupButtonPanel.add(this.okButton);
    
    this.setupcancelButton.setText("CANCEL");
    this.setupcancelButton.setToolTipText("Click to close this setup screen");
    this.setupcancelButton.setPreferredSize(new Dimension(69, 25));
    this.setupcancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.setupcancelButtonActionPerformed(evt);
      }
    });
    this.setupButtonPanel.add(this.setupcancelButton);
    
    this.setupBottomPanel.add(this.setupButtonPanel);
    
    GroupLayout setupMainPanelLayout = new GroupLayout(this.setupMainPanel);
    this.setupMainPanel.setLayout(setupMainPanelLayout);
    setupMainPanelLayout.setHorizontalGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setupMainPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.setupBottomPanel, -1, 240, 32767).addGap(22, 22, 22)).addGroup(setupMainPanelLayout.createSequentialGroup().addComponent(this.setupTopPanel, -2, 254, -2).addContainerGap(20, 32767)));
    
    setupMainPanelLayout.setVerticalGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(setupMainPanelLayout.createSequentialGroup().addComponent(this.setupTopPanel, -2, 199, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.setupBottomPanel, -2, -1, -2).addContainerGap(24, 32767)));
    
    GroupLayout setupDialLayout = new GroupLayout(this.setupDial.getContentPane());
    this.setupDial.getContentPane().setLayout(setupDialLayout);
    setupDialLayout.setHorizontalGroup(setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.setupMainPanel, -1, -1, 32767));
    
    setupDialLayout.setVerticalGroup(setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.setupMainPanel, -1, -1, 32767));
    
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // Replaced by the constructor's own title once this method returns.
    setTitle("Alternate Schedule Request Counts");
    setMinimumSize(new Dimension(720, 580));
    getContentPane().setLayout(new GridLayout(1, 1));
    
    this.mainPanel.setBackground(new Color(102, 153, 153));
    this.mainPanel.setMinimumSize(new Dimension(343, 85));
    this.mainPanel.setPreferredSize(new Dimension(720, 502));
    this.mainPanel.setLayout(new BorderLayout());
    
    this.topPanel.setBackground(new Color(102, 153, 153));
    this.topPanel.setMinimumSize(new Dimension(251, 24));
    this.topPanel.setPreferredSize(new Dimension(720, 50));
    
    this.topInfoLabel.setText("Students Scheduled To Distance Learning Classes");
    this.topPanel.add(this.topInfoLabel);
    
    this.mainPanel.add(this.topPanel, "North");
    
    this.midPanel.setBackground(new Color(102, 153, 153));
    this.midPanel.setLayout(new GridLayout(1, 1));
    
    this.mainTblScroll.setPreferredSize(new Dimension(452, 402));
    
    // Placeholder model with one row of 17 nulls, where every column is a read-only String.
    // createMainTable later replaces the whole table but reuses these 17 headers.
    this.mainTbl.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null } }, new String[] { "Sch", "Student Name", "Sidno", "Gd", "E", "G", "Section", "Teacher", "StaffID", "Course", "CGd", "Room", "Cp", "Sem", "RSch", "RDist", "DS" })
    {
      Class[] types = { String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class };
      
      boolean[] canEdit = { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };
      
      public Class getColumnClass(int columnIndex)
      {
        return this.types[columnIndex];
      }
      
      public boolean isCellEditable(int rowIndex, int columnIndex)
      {
        return this.canEdit[columnIndex];
      }
    });
    this.mainTbl.setColumnSelectionAllowed(true);
    this.mainTbl.setMinimumSize(new Dimension(165, 18));
    this.mainTbl.setPreferredSize(new Dimension(1185, 18));
    this.mainTblScroll.setViewportView(this.mainTbl);
    this.mainTbl.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // These widths apply only to the placeholder table; createMainTable sets its own widths for
    // the table it builds.
    this.mainTbl.getColumnModel().getColumn(0).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(0).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(0).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(1).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(1).setPreferredWidth(25);
    this.mainTbl.getColumnModel().getColumn(1).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(2).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(2).setPreferredWidth(60);
    this.mainTbl.getColumnModel().getColumn(2).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(3).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(3).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(3).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(4).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(4).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(4).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(5).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(5).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(5).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(6).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(6).setPreferredWidth(60);
    this.mainTbl.getColumnModel().getColumn(6).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(7).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(7).setPreferredWidth(70);
    this.mainTbl.getColumnModel().getColumn(7).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(8).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(8).setPreferredWidth(60);
    this.mainTbl.getColumnModel().getColumn(8).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(9).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(9).setPreferredWidth(80);
    this.mainTbl.getColumnModel().getColumn(9).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(10).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(10).setPreferredWidth(35);
    this.mainTbl.getColumnModel().getColumn(10).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(11).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(11).setPreferredWidth(50);
    this.mainTbl.getColumnModel().getColumn(11).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(12).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(12).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(12).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(13).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(13).setPreferredWidth(40);
    this.mainTbl.getColumnModel().getColumn(13).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(14).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(14).setPreferredWidth(35);
    this.mainTbl.getColumnModel().getColumn(14).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(15).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(15).setPreferredWidth(35);
    this.mainTbl.getColumnModel().getColumn(15).setMaxWidth(300);
    this.mainTbl.getColumnModel().getColumn(16).setMinWidth(0);
    this.mainTbl.getColumnModel().getColumn(16).setPreferredWidth(30);
    this.mainTbl.getColumnModel().getColumn(16).setMaxWidth(300);
    
    this.midPanel.add(this.mainTblScroll);
    
    this.mainPanel.add(this.midPanel, "Center");
    
    this.botPanel.setBackground(new Color(102, 153, 153));
    this.botPanel.setMinimumSize(new Dimension(343, 36));
    this.botPanel.setPreferredSize(new Dimension(720, 50));
    
    this.printB.setText("PRINT");
    this.printB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.printBActionPerformed(evt);
      }
    });
    this.botPanel.add(this.printB);
    
    this.setupB.setText("SETUP");
    this.setupB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.setupBActionPerformed(evt);
      }
    });
    this.botPanel.add(this.setupB);
    
    this.helpB.setText("HELP");
    this.helpB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.helpBActionPerformed(evt);
      }
    });
    this.botPanel.add(this.helpB);
    
    this.termsB.setText("TERMS");
    this.termsB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.termsBActionPerformed(evt);
      }
    });
    this.botPanel.add(this.termsB);
    
    this.quitB.setText("QUIT");
    this.quitB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        scDistanceLearningStudents.this.quitBActionPerformed(evt);
      }
    });
    this.botPanel.add(this.quitB);
    
    this.mainPanel.add(this.botPanel, "South");
    
    getContentPane().add(this.mainPanel);
    
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a 730 x 616 frame; the constructor then resizes and moves it.
    setBounds((screenSize.width - 730) / 2, (screenSize.height - 616) / 2, 730, 616);
  }
  
  /**
   * Builds a print copy of the current table and passes it to miscPrintJasperReport. The header
   * text uses the last confirmed year, district and as-of date and the grade list read on the last
   * OK, and an empty as-of date prints as NOT USED. A DisplayMessage stays up while this runs and
   * is hidden at the end whether or not printing failed.
   */
  private void printBActionPerformed(ActionEvent evt)
  {
    DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
    try
    {
      // The red box is closed before printing, and any failure is ignored.
      try
      {
        this.scu.redBoxDlg.setVisible(false);
        this.scu.redBoxDlg = null;
        this.scu.closeAll();
      }
      catch (Exception closeredbox) {}
      String outasofdateS = this.asofdateS;
      if (outasofdateS == null) {
        outasofdateS = "";
      }
      outasofdateS = outasofdateS.trim();
      if (outasofdateS.equals("")) {
        outasofdateS = "NOT USED";
      }
      String headerS = "Distance Learning Students";
      // The sub-header uses the year and district stored by the last confirmed OK, which can
      // differ from what the combos show now.
      String subheaderS = "For Yr:  " + this.schoolYearS + "  District " + this.schoolDistrictS;
      String left1S = "Grades:  " + this.gdlistS;
      String left2S = "As Of Date:  " + outasofdateS;
      String left3S = "";
      String right1S = "";
      String right2S = "";
      
      String footleft1S = "";
      
      String footleft2S = "";
      
      String footright1S = "scDistanceLearningStudents  " + getVersion();
      
      // An empty JTable is the fallback if copying fails, so the report call still receives a
      // table.
      JTable prtTable = new JTable();
      try
      {
        // Column indexes listed here would be left out of each row's cells; the list starts empty,
        // so every column is copied.
        Vector skipcolsV = new Vector(1, 1);
        
        Vector rowsV = new Vector(1, 1);
        Vector pheadsV = new Vector(1, 1);
        Vector widthsV = new Vector(1, 1);
        // Headers and widths come from the screen's column model, so a column the user resized
        // prints at that width. The exceptions are three names with fixed widths: Student Name
        // 120, Teacher 110 and Section 70.
        for (int hI = 0; hI < this.mainTbl.getModel().getColumnCount(); hI++)
        {
          String headS = this.mainTbl.getColumnModel().getColumn(hI).getHeaderValue().toString();
          if (headS == null) {
            headS = "";
          }
          headS = headS.trim();
          pheadsV.addElement(headS);
          int widthI = this.mainTbl.getColumnModel().getColumn(hI).getWidth();
          if (headS.equals("Student Name")) {
            widthI = 120;
          } else if (headS.equals("Teacher")) {
            widthI = 110;
          } else if (headS.equals("Section")) {
            widthI = 70;
          }
          widthsV.addElement(Integer.valueOf(widthI));
        }
        // Cells are read by model index and headers by view index; createMainTable turns off
        // header reordering, so the two stay aligned.
        for (int rI = 0; rI < this.mainTbl.getModel().getRowCount(); rI++)
        {
          Vector cV = new Vector(1, 1);
          for (int hI = 0; hI < this.mainTbl.getModel().getColumnCount(); hI++) {
            if (!skipcolsV.contains(Integer.valueOf(hI)))
            {
              String valS = this.mainTbl.getModel().getValueAt(rI, hI).toString();
              if (valS == null) {
                valS = "";
              }
              valS = valS.trim();
              cV.addElement(valS);
            }
          }
          rowsV.addElement(cV);
          cV = null;
        }
        prtTable = new JTable(rowsV, pheadsV);
        
        // Applies the widths collected above in the same column order.
        for (int pI = 0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
          prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
        }
      }
      catch (Exception setprttbl)
      {
        setprttbl.printStackTrace();
      }
      
      // The report receives the header lines built above; left3S, right1S, right2S and both left
      // footer lines are empty strings.
      new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
    }
    catch (Exception printerr)
    {
      printerr.printStackTrace();
      new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n" + printerr.toString(), true);
    }
    // The wait message is hidden after both success and failure.
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch (Exception closedm) {}
  }
  
  /**
   * Shows the same setup dialog again with its previous choices; because it is modal, this blocks
   * until the dialog is hidden.
   */
  private void setupBActionPerformed(ActionEvent evt)
  {
    try
    {
      this.setupDial.setVisible(true);
    }
    catch (Exception showsetup)
    {
      showsetup.printStackTrace();
      System.out.println("exception showsetup is:  " + showsetup.toString());
    }
  }
  
  /**
   * Opens the application help under a fixed key, with a wait cursor shown while it is created.
   */
  private void helpBActionPerformed(ActionEvent evt)
  {
    try
    {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscDistanceLearningStudents");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      appHelp = null;
    }
    catch (Exception helpEx)
    {
      System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
      System.out.println("Unable to show the help program");
      new showDialog(getContentPane(), "Unable to process the help system", true);
    }
  }
  
  /**
   * Runs miscDoTerms with a wait cursor and reports any failure in a dialog.
   */
  private void termsBActionPerformed(ActionEvent evt)
  {
    try
    {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms terms = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      terms = null;
    }
    catch (Exception termsEx)
    {
      System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
      System.out.println("Unable to run program 'miscDoTerms'");
      new showDialog(getContentPane(), "Unable to process the terms", true);
    }
  }
  
  /**
   * Closes the red box and disposes the setup dialog, each step ignoring its own failures, then
   * clears the fields with closeall and disposes the frame. closeall runs before dispose, so
   * nothing after it may read a field.
   */
  private void quitBActionPerformed(ActionEvent evt)
  {
    try
    {
      try
      {
        this.scu.redBoxDlg.setVisible(false);
        this.scu.redBoxDlg = null;
        this.scu.closeAll();
      }
      catch (Exception closescu) {}
      try
      {
        this.setupDial.setVisible(false);
        this.setupDial.dispose();
        this.setupDial = null;
      }
      catch (Exception removesetup) {}
      closeall();
      setVisible(false);
      dispose();
    }
    catch (Exception quitaction) {}
  }
  
  /**
   * Only a press triggers reformatting, and showDate sends its error messages to the setup dialog.
   */
  private void asofdatejTextFieldMousePressed(MouseEvent evt)
  {
    showDate(this.asofdatejTextField, this.setupDial.getContentPane());
  }
  
  private void asofdatejTextFieldActionPerformed(ActionEvent evt) {}
  
  /**
   * Validates the setup choices, asks for confirmation, stores the choices, hides the dialog and
   * starts a background query. A missing year, district or school, or a missing as-of date while
   * Active Only is on, is collected into one message that stops the run; grades may be empty.
   * Failures while starting are shown in the setup dialog.
   */
  private void okButtonActionPerformed(ActionEvent evt)
  {
    try
    {
      String errmsgS = "";
      String tyrS = "";
      String tdistS = "";
      String asdateS = "";
      
      // getSelectedItem on an empty combo returns null, so toString throws and the outer catch
      // reports the problem.
      tyrS = this.yearCombo.getSelectedItem().toString();
      if (tyrS == null) {
        tyrS = "";
      }
      tyrS = tyrS.trim();
      if (tyrS.equals("")) {
        // With no year and no school, for example, the message reads INVALID INPUT ON SETUP
        // SCREEN: followed by "- Year not selected" and "- School(s) not selected" on separate
        // lines.
        errmsgS = errmsgS + "\n- Year not selected";
      }
      tdistS = this.districtCombo.getSelectedItem().toString();
      if (tdistS == null) {
        tdistS = "";
      }
      tdistS = tdistS.trim();
      if (tdistS.equals("")) {
        errmsgS = errmsgS + "\n- District not selected";
      }
      // schlistS and gdlistS are stored in their fields here, during validation and before the
      // user confirms.
      this.schlistS = this.setupschT.getText();
      if (this.schlistS == null) {
        this.schlistS = "";
      }
      this.schlistS = this.schlistS.trim();
      try
      {
        // Strips one leading comma and writes the trimmed text back to the field, so ",101,102"
        // becomes "101,102".
        if (this.schlistS.startsWith(","))
        {
          this.schlistS = this.schlistS.substring(this.schlistS.indexOf(",", 0) + 1);
          this.schlistS = this.schlistS.trim();
          this.setupschT.setText(this.schlistS);
        }
      }
      catch (Exception rcom)
      {
        rcom.printStackTrace();
      }
      if (this.schlistS.equals("")) {
        errmsgS = errmsgS + "\n- School(s) not selected";
      }
      // The grade list gets the same leading-comma strip as the school list, and an empty grade
      // list is allowed.
      this.gdlistS = this.gradesT.getText();
      if (this.gdlistS == null) {
        this.gdlistS = "";
      }
      this.gdlistS = this.gdlistS.trim();
      try
      {
        if (this.gdlistS.startsWith(","))
        {
          this.gdlistS = this.gdlistS.substring(this.gdlistS.indexOf(",", 0) + 1);
          this.gdlistS = this.gdlistS.trim();
          this.gradesT.setText(this.gdlistS);
        }
      }
      catch (Exception rcom)
      {
        rcom.printStackTrace();
      }
      asdateS = this.asofdatejTextField.getText();
      if (asdateS == null) {
        asdateS = "";
      }
      asdateS = asdateS.trim();
      
      // With Active Only off, the as-of date is sent as an empty string and the confirmation
      // leaves out the Active only line.
      if (!this.activeOnlyjRadioButton.isSelected()) {
        asdateS = "";
      }
      if ((this.activeOnlyjRadioButton.isSelected()) && 
        (asdateS.equals(""))) {
        errmsgS = errmsgS + "\n- As of date not selected";
      }
      // Validation errors leave the dialog open so the user can correct the fields.
      if (!errmsgS.equals(""))
      {
        errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
        new showDialog(this.setupDial.getContentPane(), errmsgS, true);
        return;
      }
      String actmsgS = "";
      if (!asdateS.equals("")) {
        actmsgS = "\nActive only as of:  " + asdateS;
      }
      String contmsgS = "";
      // The confirmation lists the year, district and grades, plus the Active only line when a
      // date is used; schools are not listed.
      contmsgS = contmsgS + "Are you sure you want to create the data for:\n\nYear:  " + tyrS + "\nDistrict:  " + tdistS + "\nGrade(s):  " + this.gdlistS;
      if (!actmsgS.equals("")) {
        contmsgS = contmsgS + actmsgS;
      }
      // showConfirmDialog returns 0 for YES. NO or closing the prompt leaves the dialog open, with
      // only schlistS and gdlistS already updated.
      int n = JOptionPane.showConfirmDialog(this.setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
      if (n != 0) {
        return;
      }
      // Fields change only after validation passes and the run is confirmed, so a rejected or
      // cancelled setup leaves the previous run's values in place.
      this.schoolYearS = tyrS;
      this.schoolDistrictS = tdistS;
      this.asofdateS = asdateS;
      // The main label shows the year and district being loaded before the query finishes.
      this.topInfoLabel.setText("Distance Learning Students For Year:  " + this.schoolYearS + " District:  " + this.schoolDistrictS);
      try
      {
        // The dialog is hidden rather than disposed, so SETUP can reopen it with the same choices.
        this.setupDial.setVisible(false);
      }
      catch (Exception removesetup)
      {
        removesetup.printStackTrace();
        System.out.println("exception removesetup is:  " + removesetup.toString());
      }
      // The query runs off the event thread so the window keeps responding; it reads the fields
      // set above at the time it runs.
      Runnable r = new Runnable()
      {
        public void run()
        {
          // A wait message stays up while the query runs and is closed before the table is
          // rebuilt.
          DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
          Vector stusV = new Vector(1, 1);
          try
          {
            // The request is a map in which callmethod names the operation and the other keys
            // carry the year, district, schools, grades and as-of date.
            scDistanceLearningLogic dr = new scDistanceLearningLogic();
            HashMap sHM = new HashMap();
            sHM.put("callmethod", "getStudents");
            sHM.put("year", scDistanceLearningStudents.this.schoolYearS);
            sHM.put("district", scDistanceLearningStudents.this.schoolDistrictS);
            sHM.put("schoollist", scDistanceLearningStudents.this.schlistS);
            sHM.put("gdlist", scDistanceLearningStudents.this.gdlistS);
            sHM.put("asofdate", scDistanceLearningStudents.this.asofdateS);
            // The connection comes from the PCLDataLink made in the constructor.
            PamsData sPD = dr.makeCalls(sHM, scDistanceLearningStudents.this.dlink.getConnection());
            // A null or empty result leaves stusV as an empty vector.
            if ((sPD != null) && (sPD.getRowCount() > 0))
            {
              stusV = sPD.get_ROWS();
            }
          }
          catch (Exception getstus)
          {
            getstus.printStackTrace();
          }
          try
          {
            dm.setVisible(false);
            dm.dispose();
            dm = null;
          }
          catch (Exception resetdm2) {}
          // A failed or empty query still rebuilds the table, which then shows the blank
          // placeholder row; the table is built on the event thread.
          final Vector rowsV = (stusV == null) ? new Vector(1, 1) : stusV;
          javax.swing.SwingUtilities.invokeLater(new Runnable()
          {
          public void run()
          {
          try
          {
            scDistanceLearningStudents.this.createMainTable(rowsV, scDistanceLearningStudents.this.getContentPane());
          }
          catch (Exception buildscreentbl)
          {
            buildscreentbl.printStackTrace();
            System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
            new showDialog(scDistanceLearningStudents.this.setupDial.getContentPane(), "Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(), true);
          }
          }
          });
        }
      };
      // The handler returns at once, and the worker replaces the table later.
      new Thread(r).start();
      
      return;
    }
    catch (Exception setupokactionerr)
    {
      setupokactionerr.printStackTrace();
      System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
      new showDialog(this.setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
    }
  }
  
  /**
   * Hides the setup dialog without changing any stored choice; SETUP shows it again.
   */
  private void setupcancelButtonActionPerformed(ActionEvent evt)
  {
    try
    {
      this.setupDial.setVisible(false);
    }
    catch (Exception removesetup)
    {
      removesetup.printStackTrace();
      System.out.println("exception removesetup is:  " + removesetup.toString());
    }
  }
  
  private void yearComboActionPerformed(ActionEvent evt)
  {
    try
    {
      // Setting the selected year in initComponents fires this listener before the constructor
      // finishes. The flag keeps that first event from clearing the school field.
      if (!this.firstSetBool)
      {
        this.setupschT.setText("");
      }
    }
    catch (Exception yraction)
    {
      yraction.printStackTrace();
    }
  }
  
  /**
   * Same rule as the year combo: once construction has finished, a district change clears the
   * chosen schools.
   */
  private void districtComboActionPerformed(ActionEvent evt)
  {
    try
    {
      if (!this.firstSetBool)
      {
        this.setupschT.setText("");
      }
    }
    catch (Exception distaction)
    {
      distaction.printStackTrace();
    }
  }
  
  private void setupschTMousePressed(MouseEvent evt) {}
  
  /**
   * Opens the school picker for the selected year and district, owned by the setup dialog, puts
   * its result string into the field, and then disposes the picker.
   */
  private void setupschTMouseClicked(MouseEvent evt)
  {
    try
    {
      // Year and district are read fresh from the combos rather than from the stored fields, so
      // the school list matches what the dialog shows now.
      String tyrS = this.yearCombo.getSelectedItem().toString();
      if (tyrS == null) {
        tyrS = "";
      }
      tyrS = tyrS.trim();
      String tdistS = this.districtCombo.getSelectedItem().toString();
      if (tdistS == null) {
        tdistS = "";
      }
      tdistS = tdistS.trim();
      miscSchoolList msl = new miscSchoolList(this.master, this.setupDial, tyrS, tdistS, false, false);
      this.setupschT.setText(msl.getString());
      try
      {
        msl.dispose();
        msl = null;
      }
      catch (Exception closemsl)
      {
        closemsl.printStackTrace();
      }
    }
    catch (Exception schact)
    {
      schact.printStackTrace();
      showDialog sd = new showDialog(this.setupDial.getContentPane(), "Unable to generate the list of schools.\n\n" + schact.toString(), true);
      sd = null;
    }
  }
  
  /**
   * Opens a grade picker over the rows from SetupValue.getGrades, owned by the setup dialog, and
   * fills the field with the result after removing a leading comma. A null or empty grade list
   * shows a message instead.
   */
  private void gradesTMouseClicked(MouseEvent evt)
  {
    try
    {
      PamsData gPD = SetupValue.getGrades();
      if ((gPD != null) && (gPD.getRowCount() > 0))
      {
        gPD.get_ROWS();
        UIListPicker ListPick = new UIListPicker(this.setupDial, "Grade Select", gPD, false, true);
        String ngradesS = ListPick.getString();
        if (ngradesS == null) {
          ngradesS = "";
        }
        ngradesS = ngradesS.trim();
        try
        {
          if (ngradesS.startsWith(","))
          {
            ngradesS = ngradesS.substring(ngradesS.indexOf(",", 0) + 1);
            ngradesS = ngradesS.trim();
          }
        }
        catch (Exception rcom)
        {
          rcom.printStackTrace();
        }
        this.gradesT.setText(ngradesS);
      }
      else
      {
        showDialog sd = new showDialog(this.setupDial.getContentPane(), "Problem generating the list of grades.", true);
        sd = null;
      }
    }
    catch (Exception gdact)
    {
      gdact.printStackTrace();
      showDialog sd = new showDialog(this.setupDial.getContentPane(), "Unable to generate the list of grades.\n\n" + gdact.toString(), true);
      sd = null;
    }
  }
  
  /**
   * Rebuilds the on-screen table from tblrowsV, which holds one inner Vector per row, and is
   * called on the event thread by the OK worker. Headers come from the current model, so the 17
   * names carry over to each rebuild, and a null or empty list gets one row of blank strings. The
   * old scroll pane is removed, and a new table and scroll pane are built with an ExcelAdapter,
   * fixed widths and tooltips, then added back. Any error dialog goes to inpane.
   */
  void createMainTable(Vector tblrowsV, Container inpane)
  {
    try
    {
      Vector myTblHeadersV = new Vector(1, 1);
      try
      {
        // Column names come from the model of the table currently on screen.
        for (int cI = 0; cI < this.mainTbl.getModel().getColumnCount(); cI++)
        {
          String headS = this.mainTbl.getModel().getColumnName(cI);
          if (headS == null) {
            headS = "";
          }
          headS = headS.trim();
          myTblHeadersV.addElement(headS);
        }
      }
      catch (Exception buildheaders)
      {
        buildheaders.printStackTrace();
        System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
      }
      try
      {
        if (tblrowsV == null) {
          tblrowsV = new Vector(1, 1);
        }
        // With 17 headers and no rows, for example, one row of 17 empty strings is added, so the
        // table shows a single blank line.
        if (tblrowsV.size() < 1)
        {
          Vector colsV = new Vector(1, 1);
          for (int hI = 0; hI < myTblHeadersV.size(); hI++) {
            colsV.addElement("");
          }
          tblrowsV.addElement(colsV);
          colsV = null;
        }
      }
      catch (Exception validaterows)
      {
        validaterows.printStackTrace();
        System.out.println("exception validaterows is:  " + validaterows.toString());
      }
      try
      {
        // Removing the old scroll pane first leaves midPanel's one-cell grid holding only the new
        // table.
        this.midPanel.remove(this.mainTblScroll);
      }
      catch (Exception scrollRmEx) {}
      this.mainTbl.removeAll();
      this.midPanel.revalidate();
      this.midPanel.repaint();
      
      // DefaultTableModel pads rows that have fewer cells than headers, so the column count always
      // follows the header vector.
      DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);
      this.mainTbl = new JTable(mainDefTblModel);
      try
      {
        // A failure here is reported, but the table is still built.
        new ExcelAdapter(this.mainTbl);
      }
      catch (Exception setexceladapter)
      {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(inpane, "Unable to attach the Excel Adapter to the\n" + "screen's table.\n\n" + "ERROR:\n\n" + setexceladapter.toString(), true);
      }
      JTableHeader aHeader = this.mainTbl.getTableHeader();
      // A fixed column order keeps view and model indexes equal, which the print handler relies
      // on.
      aHeader.setReorderingAllowed(false);
      this.mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      // With auto-resize off, the widths set below hold, and a horizontal scrollbar appears when
      // the columns are wider than the panel.
      this.mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.mainTblScroll = new JScrollPane(this.mainTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      
      // Each of the 17 columns gets its own renderer with a tooltip, plus a width. Indexes 0 to 16
      // follow the header order, so adding or moving a header needs a matching change here.
      TableColumn column = this.mainTbl.getColumnModel().getColumn(0);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's school number");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(30);
      column.setWidth(30);
      column = this.mainTbl.getColumnModel().getColumn(1);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's name");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(150);
      column.setWidth(150);
      column = this.mainTbl.getColumnModel().getColumn(2);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's sidno");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(60);
      column.setWidth(60);
      column = this.mainTbl.getColumnModel().getColumn(3);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's grade level");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(25);
      column.setWidth(25);
      column = this.mainTbl.getColumnModel().getColumn(4);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's ethnic code");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(20);
      column.setWidth(20);
      column = this.mainTbl.getColumnModel().getColumn(5);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Student's gender");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(20);
      column.setWidth(20);
      column = this.mainTbl.getColumnModel().getColumn(6);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled section number");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(60);
      column.setWidth(60);
      column = this.mainTbl.getColumnModel().getColumn(7);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled teacher's name");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(150);
      column.setWidth(150);
      column = this.mainTbl.getColumnModel().getColumn(8);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled teacher's id");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(60);
      column.setWidth(60);
      column = this.mainTbl.getColumnModel().getColumn(9);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Course name");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(130);
      column.setWidth(130);
      column = this.mainTbl.getColumnModel().getColumn(10);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Course grade level");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(30);
      column.setWidth(30);
      column = this.mainTbl.getColumnModel().getColumn(11);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled room number");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(40);
      column.setWidth(40);
      column = this.mainTbl.getColumnModel().getColumn(12);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled class period");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(28);
      column.setWidth(28);
      column = this.mainTbl.getColumnModel().getColumn(13);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Scheduled semesters");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(45);
      column.setWidth(45);
      column = this.mainTbl.getColumnModel().getColumn(14);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Section's remote school number");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(35);
      column.setWidth(35);
      column = this.mainTbl.getColumnModel().getColumn(15);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Section's remote district number");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(35);
      column.setWidth(35);
      column = this.mainTbl.getColumnModel().getColumn(16);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("Section's distance learning flag");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(600);
      column.setPreferredWidth(35);
      column.setWidth(35);
      
      // The new scroll pane takes the place of the removed one, and revalidate and repaint make it
      // appear.
      this.midPanel.add(this.mainTblScroll);
      this.midPanel.revalidate();
      this.midPanel.repaint();
      return;
    }
    catch (Exception createrentblallerr)
    {
      createrentblallerr.printStackTrace();
      System.out.println("in 'createMainTable', exception createrentblallerr is: " + createrentblallerr.toString());
      
      new showDialog(inpane, "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
    }
  }
  
  /**
   * Returns the year list for the combo. Years come from the first cell of each row returned by
   * SetupValue.getYears, trimmed, with blanks skipped. If no rows come back, miscCreateYearVector
   * builds a list from schoolYearS with the arguments 5 and 7. On any exception, an empty string
   * is appended to whatever was collected so far.
   */
  Vector getYears()
  {
    Vector yearV = new Vector(1, 1);
    try
    {
      SetupValue sv = new SetupValue();
      PamsData ypd = SetupValue.getYears(this.dlink);
      sv = null;
      Vector yrV = new Vector(1, 1);
      if (ypd != null) {
        yrV = ypd.get_ROWS();
      }
      ypd = null;
      if (yrV.size() < 1)
      {
        miscCreateYearVector yv = new miscCreateYearVector();
        yearV = yv.getYears(this.schoolYearS, 5, 7);
      }
      else
      {
        for (int yI = 0; yI < yrV.size(); yI++)
        {
          Vector yV = (Vector)yrV.elementAt(yI);
          if (yV == null) {
            yV = new Vector(1, 1);
          }
          if (yV.size() > 0)
          {
            String yrS = yV.elementAt(0).toString();
            if (yrS == null) {
              yrS = "";
            }
            yrS = yrS.trim();
            if (!yrS.equals("")) {
              yearV.addElement(yrS);
            }
          }
        }
      }
    }
    catch (Exception npe)
    {
      yearV.addElement("");
    }
    if (yearV == null) {
      yearV = new Vector(1, 1);
    }
    return yearV;
  }
  
  /**
   * Returns the district list for the combo from miscGetSponsorDistrictNumbers for the given year,
   * treating failures as an empty list. An empty result shows a message asking for manual entry
   * and returns the empty list. When the master's pk flag is Y and origDistrictS is not "900", the
   * list is narrowed to origDistrictS alone.
   */
  private Vector getDistricts(String schoolYearS)
  {
    Vector distVector = new Vector(1, 1);
    try
    {
      miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
      distVector = dn.readSponsorDistrictNumbers(this.master.getConnection(), schoolYearS, true);
      dn = null;
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
    if (distVector == null) {
      distVector = new Vector(1, 1);
    }
    if (distVector.size() < 1)
    {
      showDialog sd = new showDialog(getContentPane(), "Problem getting your district number\nfor year:  " + schoolYearS + "\n\nPlease enter your district number manually.\n", true);
      sd = null;
    }
    else if ((this.master.pk.equalsIgnoreCase("Y")) && (!this.origDistrictS.equals("900")))
    {
      distVector = new Vector(1, 1);
      distVector.addElement(this.origDistrictS);
    }
    return distVector;
  }
  
  /**
   * Turns entries made of a number, a space and a name into a two-column PamsData with headers
   * Value and Description, so "101 North Campus" becomes the row ["101", "North Campus"]. For an
   * entry with no space, indexOf returns -1 and substring throws, so the trace is printed and that
   * entry is left out.
   */
  PamsData ReworkSchVector(Vector sch)
  {
    PamsData pd = new PamsData();
    
    Vector hVec = new Vector();
    hVec.add("Value");
    hVec.add("Description");
    
    Vector dVec = new Vector();
    Vector rVec = new Vector();
    
    for (int i = 0; i < sch.size(); i++)
    {
      String temp = sch.elementAt(i).toString().trim();
      String num = "";
      String name = "";
      int stop = 0;
      try
      {
        stop = temp.indexOf(" ");
        num = temp.substring(0, stop).trim();
        name = temp.substring(stop).trim();
        rVec.addElement(num);
        rVec.addElement(name);
        dVec.addElement(rVec);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      rVec = new Vector();
    }
    pd.set_HEADER(hVec);
    pd.set_ROWS(dVec);
    return pd;
  }
  
  /**
   * Turns each element into a Value/Description row whose Value is the trimmed text and whose
   * Description is empty, so ["9", "10"] gives the rows ["9", ""] and ["10", ""].
   */
  PamsData ReworkGrdVector(Vector sch)
  {
    PamsData pd = new PamsData();
    Vector hVec = new Vector();
    hVec.add("Value");
    hVec.add("Description");
    Vector dVec = new Vector();
    Vector rVec = new Vector();
    String name = "";
    for (int i = 0; i < sch.size(); i++)
    {
      String temp = "";
      temp = sch.elementAt(i).toString().trim();
      rVec.addElement(temp);
      rVec.addElement(name);
      dVec.addElement(rVec);
      rVec = new Vector();
    }
    pd.set_HEADER(hVec);
    pd.set_ROWS(dVec);
    return pd;
  }
  
  /**
   * Fixed version tag, appended to the frame title and the print footer.
   */
  String getVersion()
  {
    return "v05.29.12.1 QRS";
  }
  
  /**
   * Drops the references the frame holds: most fields are set to null, the screen size goes back
   * to 800 x 600 and firstSetBool goes back to true. Handlers that read a field fail after this
   * runs, so quitBActionPerformed calls it just before disposing the frame.
   */
  void closeall()
  {
    try
    {
      this.PermitS = null;
      this.schoolDistrictS = null;
      this.schoolNumberS = null;
      this.schoolYearS = null;
      this.origDistrictS = null;
      this.asofdateS = null;
      this.schlistS = null;
      this.gdlistS = null;
      
      this.master = null;
      this.dlink = null;
      this.firstSetBool = true;
      this.panelbg = null;
      this.yellowColor = null;
      this.greenColor = null;
      this.ltBlueC = null;
      this.scu = null;
      
      this.screenHeight = 600;
      this.screenWidth = 800;
      this.districtsV = null;
      this.yearsV = null;
      
      this.activeOnlyjRadioButton = null;
      this.asofdatejTextField = null;
      this.botPanel = null;
      this.districtCombo = null;
      this.districtLabel = null;
      this.helpB = null;
      this.mainPanel = null;
      this.mainTbl = null;
      this.mainTblScroll = null;
      this.midPanel = null;
      this.printB = null;
      this.quitB = null;
      this.setupB = null;
      this.setupBottomPanel = null;
      this.setupButtonPanel = null;
      this.setupDial = null;
      this.setupMainPanel = null;
      this.setupTopPanel = null;
      this.setupcancelButton = null;
      this.okButton = null;
      this.termsB = null;
      this.topInfoLabel = null;
      this.topPanel = null;
      this.yearCombo = null;
      this.yearDistPanel = null;
      this.yearLabel = null;
    }
    catch (Exception closeerr)
    {
      closeerr.printStackTrace();
    }
  }
}
