/*
 * Shows a window listing students from discipline records that match criteria chosen in a modal
 * setup dialog, and prints the whole list or a per-incident report for checked students.
 * Construction optionally checks security, then builds the frame and the setup dialog. Ok packs
 * year, district, schools, date range and filter choices into a map for
 * diRecommendReferralsLogic.getList and loads the rows into a sortable table with a checkbox
 * column. Print Selected requeries the checked students by Sidno, keeps only record numbers
 * captured during loading, and fills the stExp Jasper report. Helper queries share the rs field
 * and myDist, which only the school picker sets.
 */
package pams.disc;

import PamsCoreLib.discipline.diRecommendReferralsLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscManDescExtractor;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;
import pams.ui.UIListPicker;

import resource.ResourceManager;

/**
 * The frame is its own ActionListener for every button and its own MouseListener for the result
 * table, so all dispatch runs through actionPerformed and mouseClicked by comparing the event
 * source with the button fields.
 */
public class diRecommendReferrals
  extends JFrame
  implements ActionListener, MouseListener
{
  //program variables - simply change these, and the title window updates automatically

  private final static String CATEGORY = "Discipline";
  /**
   * PROGRAM and CATEGORY together name this screen to secadd for the permission lookup; PROGRAM
   * also heads the window title, the help box and the all-rows report.
   */
  private final static String PROGRAM = "Recommended Expulsion";
  /**
   * SOURCE appears in the window title, forms the help key "[help" + SOURCE + "]" and the help
   * file name SOURCE + ".txt", and is printed in the report footer with VERSION.
   */
  private final static String SOURCE = "diRecommendReferrals";
  private final static String VERSION = "05.01.10LR";
  private final static boolean DEBUG = false;

  /**
   * dLink runs the raw SQL helper queries through runQuery and executeQuery; dlink below wraps the
   * master connection for the SetupValue district and school lookups.
   */
  private DataLink dLink;
  /**
   * "NA" means access denied; the constructor replaces it with the secadd result, or with "RW"
   * when security checking is off.
   */
  public String Permit = "NA";
  private String username = "";
  private String password = "";
  /**
   * Used as the site number for the title unless it is the empty string, in which case
   * getSchoolNumber looks one up; secadd may overwrite the default.
   */
  private String schoolNumberS = "700";
  private String schoolDistrictS = "";
  private JComboBox yearB;
  private String schoolYear = "";
  /**
   * Shared by runQuery, getSchoolNumber and getSchoolName: each lookup replaces it and reads it
   * right away, so two lookups cannot be interleaved. The Close handler closes and clears it.
   */
  private ResultSet rs;
  private String schnum = "";
  private Container container;
  private JCheckBox refBox   = new JCheckBox();
  private JCheckBox expBox   = new JCheckBox();
  private UIButton printB   = new UIButton("Print");
  private UIButton printS   = new UIButton("Print Selected");
  private UIButton quitB    = new UIButton("Quit");
  private UIButton setupB   = new UIButton("Setup");
  private UIButton termsB   = new UIButton("Terms");
  private UIButton helpB    = new UIButton("Help");
  private UIButton okB      = new UIButton("Ok");
  private UIButton selAll   = new UIButton("  Select All  ");
  private UIButton cancelB  = new UIButton("Close");
  private JTextField fromDateT = new JTextField();
  private JTextField toDateT = new JTextField();
  private JRadioButton allSt = new JRadioButton("ALL", true);
  private JRadioButton spedSt = new JRadioButton("Sped", true);
  private JRadioButton nonSped = new JRadioButton("Non-Sped", true);
  private GetCurrYear gcy = new GetCurrYear();
  private JCheckBox securityCheck = new JCheckBox();
  private JPanel mainC = new JPanel(new BorderLayout());
  /**
   * Reused by every Print Selected click; its rows are cleared at the start of each click so
   * earlier selections do not pile up.
   */
  private PamsData resultVector = new PamsData();
  private InputStream reportFile = null;
  private ResourceManager rm;
  private JPanel mainP;
  private JDialog setupD;
  private TextField schoolFromB;
  private JComboBox districtFromB;
  private Master master;
  private secAdd sa;
  private JTable myTable;
  private JTable prAllTable;
  /**
   * Rebuilt by each createTable call with the raw column-13 value of every loaded row; printReport
   * prints only query rows whose recnum appears here.
   */
  private Vector recnums;
  /**
   * Replaced by a new bar each time showProcessingMsg runs, so createTable and printReport always
   * update the bar in the current processing dialog.
   */
  private JProgressBar pbar = new JProgressBar();
  private JLabel processLabel;
  private JPanel processPanel;
  private JPanel processPanel2;
  private JDialog processDialog;
  private PCLDataLink dlink;
  protected TableCellRenderer tableCellRenderer;
  /**
   * Filled only in the school field's click handler; until the picker is used, getSchoolNumber,
   * getReferrals and the sponsor lookup compare the district column with an empty string.
   */
  String myDist = "";
  //----------------------------
  public diRecommendReferrals
    (Master m)
  {
    super();
    this.master = m;
    dlink = new PCLDataLink(master.getConnection());
    // Security is checked only when the master's pk flag is "Y" in any letter case; otherwise the
    // user gets full "RW" access with the default site number.
    securityCheck.setSelected(false);
    if (m.pk.equalsIgnoreCase("Y"))
    {
      securityCheck.setSelected(true);
      // retrieve security permissions
      secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
      // The secadd result supplies the permission, credentials and the site and district tied to
      // the user, replacing the field defaults including schoolNumberS.
      Permit = thisAdd.passType;
      username = thisAdd.login;
      password = thisAdd.password;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // if no permission, deny access
      if (Permit.equals("NA"))
      {
        // On denial only this warning dialog is shown and the constructor returns before dLink,
        // the screen and the setup dialog exist, so the frame itself is never made visible.
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(PamsColors.panelbg);
        PAMSLabel WarningMessage =
          new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new DiRecommendReferralsMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else
    {
      Permit = "RW";
    }

    // Order matters: dLink must exist before createScreen runs its title queries, and schoolYear
    // must be set before buildSetup fills the year combo from it.
    dLink = new DataLink(m);
    schoolYear = gcy.getDate();
    rm = new ResourceManager();
    createScreen();
    // setupD is modal, so this call blocks until the dialog is hidden or disposed; the Ok and
    // Close handlers run while the constructor is still inside buildSetup.
    buildSetup();
  }

  private void buildSetup()
  {
    // Modal over this frame, so the result window cannot be used until the user loads data or
    // closes the dialog; the Setup button later shows the same dialog again.
    setupD = new JDialog(this, "Recommended Expulsion", true);
    setupD.setSize(450, 345);
    setupD.setLocation(423, 257);
    Container container = setupD.getContentPane();
    container.setBackground(PamsColors.panelbg);

    //left panel labels
    JPanel westP = new JPanel(new GridLayout(7, 1));
    //center panel for choices
    JPanel centerP = new JPanel(new GridLayout(7, 1));
    //button panel
    JPanel southP = new JPanel();
    //school year panel
    JPanel yearP = new JPanel();
    //school panel
    JPanel schoolP = new JPanel();
    //district panel
    JPanel districtP = new JPanel();
    //date range panel
    JPanel dateRangeP = new JPanel();
    //panel for student Type
    JPanel schTypeP = new JPanel();
    JPanel schTypeP1 = new JPanel();
    JPanel radioP = new JPanel();

    // Making the panels non-opaque lets the dialog's panelbg content background show through
    // behind every row.
    mainC.setOpaque(false);
    westP.setOpaque(false);
    centerP.setOpaque(false);
    southP.setOpaque(false);
    yearP.setOpaque(false);
    schoolP.setOpaque(false);
    districtP.setOpaque(false);
    schTypeP.setOpaque(false);
    schTypeP1.setOpaque(false);
    dateRangeP.setOpaque(false);
    radioP.setOpaque(false);
    //
    JLabel yearL = new JLabel("Year");
    JLabel schoolL = new JLabel("School Range");
    JLabel districtL = new JLabel("District");
    JLabel dateRangeL = new JLabel("Date Range");
    JLabel radioL = new JLabel("Show: ");
    // HTML labels let the two long captions wrap onto two lines inside their grid row.
    JLabel schTypeL = new JLabel("<html>Show only students<br>recommended for expulsion<html>");
    JLabel schTypeL1 = new JLabel("<html>Show only students with<br>out expulsion decision");

    yearL.setForeground(PamsColors.gold);
    schoolL.setForeground(PamsColors.gold);
    districtL.setForeground(PamsColors.gold);
    dateRangeL.setForeground(PamsColors.gold);
    radioL.setForeground(PamsColors.gold);
    schTypeL.setForeground(PamsColors.gold);
    schTypeL1.setForeground(PamsColors.gold);

    //set up the date fields for default range - current school year
    Date currDate = new Date();
    // getYears depends on schoolYear, and getDistricts depends on dlink and master, both already
    // set by the constructor.
    yearB = getYears();
    schoolFromB = new TextField();
    districtFromB = getDistricts();

    //let users exit the setup screen using the 'x' in the upper corner
    addWindowListener(new WindowAdapter()
    {
      // This listener is added to the frame, not to setupD, so closing the main window disposes
      // it; it stays the way to close the frame after showProcessingMsg turns off the frame's
      // default close action.
      public void windowClosing(WindowEvent we)
      {
        dispose();
      }
    });
    //add listener to the from school field so when the button is clicked
    //it pulls up the list picker box
    schoolFromB.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // District and year are read at click time, so the picker lists schools for the current
        // selections; an empty district combo returns a null item here and the click fails.
        String selectDistrict = districtFromB.getSelectedItem().toString();
        myDist = districtFromB.getSelectedItem().toString();
        String selectYear = yearB.getSelectedItem().toString();
        new SetupValue();
        PamsData schools = SetupValue.getSchools(dlink,master.userSec,
                                                 selectYear, selectDistrict);
        UIListPicker lp = new UIListPicker(
          diRecommendReferrals.this, "School Selection",schools,false);
        // prQuery later splits this text on commas, so the field may hold several school numbers
        // in one string.
        schoolFromB.setText(lp.getString());
        okB.requestFocusInWindow();
      }
    });

    //set the default date range to the current school year
    String curDate = formatDate(currDate);
    // The last four characters of the MM/dd/yyyy text are the year, so a current year Y gives a
    // default range from 08/01/(Y-1) to 06/01/Y, whatever school year is picked in the combo.
    String curYear = curDate.substring(curDate.length() - 4, curDate.length());
    int useYear = Integer.parseInt(curYear)-1;
    String useDate = "08/01/" + useYear;
    fromDateT.setText(useDate);
    toDateT.setText("06/01/" + curYear);
    //call the nifty get-a-date controller upon click of the from date box
    fromDateT.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // The picker is seeded with the field's text; formatDateStr reads its answer by fixed
        // positions, so the answer must be at least ten characters with the year first.
        GetADate newDate = new GetADate(fromDateT.getText());
        fromDateT.setText(formatDateStr(newDate.UsersInputDate));
      }
    });
    //call the nifty get-a-date controller upon click of the to date box
    toDateT.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        GetADate newDate = new GetADate(toDateT.getText());
        toDateT.setText(formatDateStr(newDate.UsersInputDate));
      }
    });

    //set all the sizes and such for the fields created above
    yearB.setPreferredSize(new Dimension(91, 30));
    schoolFromB.setPreferredSize(new Dimension(91, 30));
    districtFromB.setPreferredSize(new Dimension(91, 30));
    fromDateT.setPreferredSize(new Dimension(91, 30));
    toDateT.setPreferredSize(new Dimension(91, 30));
    allSt.setBackground(PamsColors.panelbg);
    spedSt.setBackground(PamsColors.panelbg);
    nonSped.setBackground(PamsColors.panelbg);
    refBox.setBackground(PamsColors.panelbg);
    expBox.setBackground(PamsColors.panelbg);
    
    // The group makes the three buttons mutually exclusive; all three are built selected, but a
    // group keeps only the first selected button added, so ALL is the default.
    ButtonGroup radButtons = new ButtonGroup();
    radButtons.add(allSt);
    radButtons.add(spedSt);
    radButtons.add(nonSped);

    //add all the items needed to the appropriate sub panel
    yearP.add(yearB);
    districtP.add(districtFromB);
    schoolP.add(schoolFromB);
    dateRangeP.add(fromDateT);
    dateRangeP.add(toDateT);
    radioP.add(allSt);
    radioP.add(spedSt);
    radioP.add(nonSped);
    
    schTypeP.add(refBox);
    schTypeP1.add(expBox); 

    //add all the labels to the left panel
    westP.add(yearL);
    westP.add(districtL);
    westP.add(schoolL);
    westP.add(dateRangeL); 
    westP.add(radioL);
    westP.add(schTypeL);
    westP.add(schTypeL1);
    //add all the sub panels to the main center panel
    centerP.add(yearP);
    centerP.add(districtP);
    centerP.add(schoolP);
    centerP.add(dateRangeP); 
    centerP.add(radioP);
    centerP.add(schTypeP);
    centerP.add(schTypeP1);
    

    // By default only the first filter box is checked, so the first load applies that filter
    // unless the user changes it.
    refBox.setEnabled(true);
    refBox.setSelected(true);
    expBox.setEnabled(true);  
    okB.setBackground(PamsColors.panelbg);
    cancelB.setBackground(PamsColors.panelbg);
    southP.add(okB);
    southP.add(cancelB);

    // Ok and Close report to the same actionPerformed as the main-window buttons.
    okB.addActionListener(this);
    cancelB.addActionListener(this);
    mainC.add(westP,"West");
    mainC.add(centerP,"Center");
    mainC.add(southP,"South");

    container.add(mainC);
    // Because the dialog is modal, this call does not return until Ok or Close hides or disposes
    // it.
    setupD.setVisible(true);
  }


  private void createScreen()
  {
    // When schoolNumberS is empty, getSchoolNumber runs now, while myDist is still empty because
    // the school picker has not been used.
    schnum = schoolNumberS.equals("")
      ? getSchoolNumber()
      : schoolNumberS; // set user site number
    String title = PROGRAM + " " + SOURCE + "          ";
    title += "Site # " + schnum + " ";
    // The site name comes from the sponsor table for schoolDistrictS and the current school year;
    // on a failed lookup an error dialog is shown and the name is left blank.
    title += getSchoolName(schoolDistrictS, schnum)
      + "                           " + VERSION;
    // The frame fills the screen width and all but 35 pixels of its height, anchored at the top
    // left corner.
    setSize( (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
            (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() -
            35); // set frame size
    setLocation(0, 0); // locate top left
    setTitle(title);
    setBackground(PamsColors.panelbg); // set panel color
    container = getContentPane();

    JPanel topP = getTopP();
    JPanel bottomP = getBottomP();

    mainP = new JPanel(new BorderLayout());
    mainP.add(topP, "North");
    mainP.add(bottomP, "South");

    container.add(mainP);

    // Listeners are attached once here; getBottomP later places these same button objects on each
    // rebuilt bottom panel, so no new listeners are needed.
    selAll.addActionListener(this);
    printB.addActionListener(this);
    printS.addActionListener(this);
    quitB.addActionListener(this);
    setupB.addActionListener(this);
    termsB.addActionListener(this);
    helpB.addActionListener(this);
    toFront();
    setVisible(true);

  }

  public void actionPerformed(ActionEvent e)
  {
    // Each button is tested with its own if rather than an else-if chain, so every branch must
    // check its own source and several guards test that myTable has been loaded.
    Object obj = e.getSource();
    if (obj == printB && myTable != null)
    {
      // The student-type label is taken from the radio buttons at print time, so it can differ
      // from the choice used when the rows were loaded.
      String sped = "All Students";
      if (spedSt.isSelected())
      {
        sped = "Sped Only";
      }
      if (nonSped.isSelected())
      {
        sped = "Non Sped Only";
      }

      // rowPrint lists every row, for 3 rows {0, 1, 2}, so the whole prAllTable is printed in load
      // order whatever the sorting or checkboxes in myTable.
      int totalRows = myTable.getRowCount();
      int[] rowPrint = new int[totalRows];

      for (int currentRow = 0; currentRow < totalRows; currentRow++)
      {
        rowPrint[currentRow] = currentRow;
      }

      String SUBHEADER;
      String LEFT1;//school name
      String LEFT2;//school year
      String LEFT3;//radio button selections
      String RIGHT1;
      String RIGHT2;
      String RIGHT3;
      SUBHEADER = "";

      LEFT1 = "School: " + schoolFromB.getText().toString().trim();
      LEFT2 = "Year: " + schoolYear;
      LEFT3 = sped;

      RIGHT1 = "";
      RIGHT2 = "Date Range: " + fromDateT.getText() + "-";
      RIGHT3 = toDateT.getText();

      // prAllTable holds the same rows without the checkbox column and the hidden column 13, which
      // is why it, not myTable, is printed.
      new miscPrintJasperReport(prAllTable, 1,PROGRAM, SUBHEADER, LEFT1, LEFT2,
                                LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3,
                                SOURCE + " v." + VERSION, "", "", 8, 8, 999999,
                                rowPrint);

    }

    if (obj == selAll && myTable != null)
    {
    	// The button text tracks the state: after Select All it reads "Unselect All" and the next
    	// click clears every checkbox; values go through myTable's model, the grTableSorter
    	// wrapping the loaded data.
    	UIButton button = (UIButton) e.getSource();
	    if (button.getText().trim().equals("Unselect All"))
	    {
	      for (int a = 0; a < myTable.getRowCount(); a++)
	      {
	        myTable.getModel().setValueAt(Boolean.FALSE, a, 0);
	      }
	      button.setText("  Select All  ");
	    }
	    else
	    {
	      for (int a = 0; a < myTable.getRowCount(); a++)
	      {
	        myTable.getModel().setValueAt(Boolean.TRUE, a, 0);
	      }
	      button.setText("Unselect All");
	    }

    }

    try
    {
      if (obj == printS)
      {

        // Each checked row is copied column by column from the table view, so index 4 of every
        // copied row is the Sidno column that prQuery reads.
        resultVector.get_ROWS().removeAllElements();
        String check = "";
        for (int i = 0; i < myTable.getRowCount(); i++)
        {
          Vector row = new Vector();
          // With no table loaded, myTable is null here and the exception is caught below, printing
          // only a stack trace.
          check = myTable.getValueAt(i, 0).toString().trim();
          if (check.equalsIgnoreCase("true"))
          {
            for (int k = 0; k < myTable.getColumnCount(); k++)
            {
              row.add(myTable.getValueAt(i, k));
            }
            resultVector.addRow(row);
          }
        }
        if (!resultVector.get_ROWS().equals(null))
        {
          //send the data to be printed
          printReport(resultVector);
        }
      }
    }
    catch (Exception e3)
    {
      e3.printStackTrace();
    }

    if (obj == setupB)
    {
      // Reopens the dialog that the last successful Ok disposed, keeping the earlier selections in
      // its fields.
      setupD.setVisible(true);
    }
    if (obj == quitB)
    {
      dispose();
    }
    if (obj == termsB)
    {
      // Clears the table's child components before opening the terms window.
      if (myTable != null) myTable.removeAll();
      repaint();
      new miscDoTerms();
    }
    if (obj == helpB)
    {
      new miscHelpBox(this, PROGRAM, "[help" + SOURCE + "]",
                      SOURCE + ".txt", true);
    }
    if (obj == okB)
    {
      //show processing MSG
      showProcessingMsg();

      setupD.setVisible(false);
      // Clearing myTable first means that if loading fails, Print and Select All do nothing until
      // a later load succeeds.
      myTable = null;
      schnum = schoolNumberS.equals("")
        ? getSchoolNumber()
        : schoolNumberS; // set user site number
      String title = PROGRAM + "                                    ";
      
      title += "Site # " + schnum + " ";
      title += getSchoolName(schoolDistrictS, schnum)
        + "                           " + VERSION;
      setTitle(title);
      // Each value goes in under its own try, so one failure, such as a null item from an empty
      // combo, leaves that key out while the others are still added.
      HashMap hm = new HashMap();
      try{
        hm.put("year",yearB.getSelectedItem().toString());
      }
      catch (Exception e1){
        System.out.println("Cannot put year into Hash!: ");
        e1.printStackTrace();
      }

      try{
        hm.put("district",districtFromB.getSelectedItem().toString());
      }
      catch (Exception e1){
        System.out.println("Cannot put district into Hash!: ");
        e1.printStackTrace();
      }

      try{
        hm.put("school",schoolFromB.getText().toString().trim());
        System.out.println(schoolFromB.getText().toString());
      }
      catch (Exception e1){
        System.out.println("Cannot put schoolFromB into Hash!: ");
        e1.printStackTrace();
      }

      try{
        hm.put("dateFrom",fromDateT.getText());
      }
      catch (Exception e1){
        System.out.println("Cannot put fromDateT into Hash!: ");
        e1.printStackTrace();
      }

      try{
        hm.put("dateTo",toDateT.getText());
      }
      catch (Exception e1){
        System.out.println("Cannot put toDateT into Hash!: ");
        e1.printStackTrace();
      }


      try{
        // The two checkbox states go in as Boolean values, true when checked.
        hm.put("refBox",refBox.isSelected());
      }
      catch (Exception e1){
        System.out.println("Cannot put refBox into Hash!: ");
        e1.printStackTrace();
      }

      try{
        hm.put("expBox",expBox.isSelected());
      }
      catch (Exception e1){
        System.out.println("Cannot put expBox into Hash!: ");
        e1.printStackTrace();
      }

      try
      {
        // Only the selected student type gets a key, always with true; the other two keys are
        // simply absent rather than false.
        if (allSt.isSelected())
        {
          hm.put("allSt", true);
        }
        else if (spedSt.isSelected())
        {
          hm.put("spedSt", true);
        }
        else if (nonSped.isSelected())
        {
          hm.put("nonSped", true);
        }
      }

      catch (Exception e3)
      {
        e3.printStackTrace();
      }

      PamsData pd = new PamsData();

      JPanel centerP = new JPanel();

      try
      {
        // Only a RuntimeException is caught; its cause is shown and the method returns with the
        // old screen and a null myTable.
        pd = diRecommendReferralsLogic.getList(master.getConnection(), hm);
      }
      catch (RuntimeException listError)
      {
        processDialog.setVisible(false);
        displayError("Error: " + listError.getCause());
        return;
      }
      // createTable fills centerP, then the main panel is rebuilt with fresh top and bottom panels
      // around the new table.
      createTable(pd, centerP);
      mainP.removeAll();
      mainP.add(getTopP(), "North");
      mainP.add(centerP, "Center");
      mainP.add(getBottomP(), "South");
      processDialog.setVisible(false);
      container.add(mainP);
      processPanel.setVisible(false);
      // The setup dialog is disposed only after a successful load; the Setup button shows it
      // again.
      setupD.dispose();
      validate();
      repaint();
    }

    if (obj == cancelB)
    {
      // Close disposes the dialog and also closes and clears the shared result set; a failure to
      // close is reported in an error dialog.
      setupD.dispose();
      try
      {
        if (rs != null)
        {
          rs.close();
        }
      }
      catch (Exception excp)
      {
        displayError("Error: " + excp);
      }
      rs = null;
    }
  }

  private void createTable(PamsData pd, JPanel cp)
  {

	    // The leading blank header is the checkbox column; the other 14 names label the loaded
	    // columns, and v2H repeats them for the printable copy.
	    Vector vHead = new Vector();
	    vHead.add(" ");
	    vHead.add("District"); //pd 0
	    vHead.add("Year"); //pd 1
	    vHead.add("Sch"); //pd 2
	    vHead.add("Sidno"); //pd 3
	    vHead.add("Last Name"); //pd 4
	    vHead.add("First Name"); //pd 5
	    vHead.add("Middle Name"); //pd 6
	    vHead.add("Code"); //pd 7
	    vHead.add("Recommended for Expulsion"); //pd 8
	    vHead.add("Referral Date");
	    vHead.add("Eth");
	    vHead.add("Gen");
	    vHead.add("Decision");
	    vHead.add("Sped");
	    
	    Vector v2H  = new Vector();
	    v2H.add("District"); 
	    v2H.add("Year"); 
	    v2H.add("Sch"); 
	    v2H.add("Sidno"); 
	    v2H.add("Last Name"); 
	    v2H.add("First Name"); 
	    v2H.add("Middle Name"); 
	    v2H.add("Code"); 
	    v2H.add("Recommended for Expulsion"); 
	    v2H.add("Referral Date");
	    v2H.add("Eth");
	    v2H.add("Gen");
	    v2H.add("Decision");
	    v2H.add("Sped");
	    recnums = new Vector();
	    
	    recnums.clear();
	    Vector v1 = new Vector();
	    int v1count = 0;
	    
	    Vector v2 = new Vector();
	    Vector prVec;

	    v1.clear();
    
	    // The bar belongs to the dialog showProcessingMsg just created; its maximum becomes the
	    // row count so progress fills it.
	    pbar.setMaximum(pd.getRowCount() );
	    
	    try
	    {
	      int i = 0;
	      for (i = 0; i < pd.getRowCount(); i++)
	      {
	        Vector row = new Vector();
	        row.add(Boolean.FALSE);
	        processLabel.setText(" Processing record " + (i + 1) + " of " + pd.getRowCount());
	        processPanel2.repaint();
	        pbar.setValue(i);
	        // The loop runs on the event thread inside actionPerformed, so ordinary repaint
	        // requests wait until it ends; update with the panel's own Graphics paints the
	        // progress at once.
	        processPanel.update(processPanel.getGraphics());
	        pbar.setStringPainted(true);
   
	        for (int k = 0; k < pd.getHeaderCount() ; k++)
	        {
	          String dataItem = "";
	          try
	          {
	            // getCell takes the column first and the row second; a failing cell is logged and
	            // kept as an empty string so the row keeps its width.
	            dataItem = pd.getCell(k, i);	          
	          }
	          catch (Exception e)
	          {
	            e.printStackTrace();
	          }
	          row.add(dataItem);
	        }

	        // Column 13 of the raw row is kept in recnums so printReport can match query rows to
	        // loaded rows.
	        recnums.addElement(pd.getRow(i).elementAt(13));
	        prVec = new Vector();
	        prVec = (Vector)row.clone();
	        // With the checkbox first, raw column k sits at index k+1, so removing index 14 drops
	        // raw column 13; the copy loses the checkbox and then index 13, again raw column 13,
	        // leaving 14 cells for v2H.
	        row.remove(14); 

	        prVec.remove(0);
	        prVec.remove(13);
	        v2.add(prVec);
	        v1.add(row);
	        v1count++;
	      }
	        // The printable table keeps load order, which is why Print uses plain row indexes.
	        prAllTable = new JTable(v2, v2H);
	    }
	    catch (Exception e)
	    {
	    	
	      e.printStackTrace();
	    }	    

	    prAllTable.getColumnModel().getColumn(0).setMaxWidth(45);
	    prAllTable.getColumnModel().getColumn(1).setMaxWidth(45);
	    prAllTable.getColumnModel().getColumn(2).setMaxWidth(45);
	    prAllTable.getColumnModel().getColumn(3).setMaxWidth(60);
	    prAllTable.getColumnModel().getColumn(4).setMaxWidth(95);
	    prAllTable.getColumnModel().getColumn(5).setMaxWidth(95);
	    prAllTable.getColumnModel().getColumn(6).setMaxWidth(95);
	    prAllTable.getColumnModel().getColumn(7).setMaxWidth(95);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(55);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(60);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(100);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(25);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(25);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(40);
	    prAllTable.getColumnModel().getColumn(8).setMaxWidth(30);
	    
	    // myTable shows the sorter wrapping this model, and the sorter is tied to the header below
	    // so header clicks can change the row order.
	    DefaultTableModel model = new DefaultTableModel(v1, vHead);
	    grTableSorter sorT = new grTableSorter(model);
	    myTable = new JTable(sorT)
	    {
	      protected JTableHeader createDefaultTableHeader()
	      {
	        // The header is replaced with miscGroupableTableHeader built on the table's column
	        // model.
	        return new miscGroupableTableHeader(columnModel);
	      }
	 
	      public boolean isCellEditable(int row, int col)
	      {
	    	  // only the selection checkbox column is editable
		       if (col < 1)
		        {
		          return true;
		        }
		        else
		        {
		          return false;
		        }
	      }
	    };
	    myTable.setSize(810, 570);
	    sorT.setTableHeader(myTable.getTableHeader());
	    JScrollPane myScrollPane = new JScrollPane(myTable,
	        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    // The scroll area is sized from the content pane, 20 pixels narrower and 110 pixels
	    // shorter, leaving room for the top and bottom panels.
	    myScrollPane.getViewport().setPreferredSize(new Dimension(container.getWidth() - 20,
	    	 container.getHeight()-110));
	    // Each array has one entry per vHead column, 15 in all, indexed like vHead; adding or
	    // removing a column means updating these three arrays and BGColor or the loop below goes
	    // out of bounds.
	    int[] minArray = {30, 35, 40, 35, 60, 90, 90, 90, 50, 60, 100, 30, 30, 60, 25};
	    int[] maxArray = {30, 55, 55, 55, 80, 300, 300, 300, 80, 30, 100, 30, 30, 60, 45};
	    int[] prefArray = {30, 45, 50, 45, 70,  95, 95, 95, 55, 60, 100, 30, 30, 60, 30};

	    Color BGColor[] = {
	    		PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.YELLOW,
	        PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.LT_GREEN, 
	        PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.LT_GREEN,  PamsColor.YELLOW,
	        PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.YELLOW
	        };

	    TableColumn column = null;
	    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[vHead.size()];
	    for (int i = 0; i < vHead.size(); i++)
	    {
	      defaultRenderer[i] = new DefaultTableCellRenderer();
	      defaultRenderer[i].setBackground(BGColor[i]);
	      column = myTable.getColumnModel().getColumn(i);
	      column.setMinWidth(minArray[i]);
	      column.setMaxWidth(maxArray[i]);
	      column.setPreferredWidth(prefArray[i]);
	      column.setCellRenderer(defaultRenderer[i]);
	      // Each column gets its own renderer so it can carry its own background colour and
	      // tooltip.
	      column.setHeaderRenderer(tableCellRenderer);
	    }
	  
	    //  make a nice table w/ tooltips to enhance usability
	    defaultRenderer[1].setToolTipText("School District");
	    defaultRenderer[2].setToolTipText("School Year");
	    defaultRenderer[3].setToolTipText("School");
	    defaultRenderer[4].setToolTipText("Student ID Number");
	    defaultRenderer[5].setToolTipText("Last Name");
	    defaultRenderer[6].setToolTipText("First Name");
	    defaultRenderer[7].setToolTipText("Middle Name");
	    defaultRenderer[8].setToolTipText("Incident Code");
	    defaultRenderer[9].setToolTipText("Recommended for Expulsion");
	    defaultRenderer[10].setToolTipText("Date of Referral");
	    defaultRenderer[11].setToolTipText("Ethnicity");
	    defaultRenderer[12].setToolTipText("Gender");
	    defaultRenderer[13].setToolTipText("Decision Code");
	    defaultRenderer[14].setToolTipText("Special Education");

	    // The Boolean renderer replaces the yellow one from the loop so column 0 is drawn as a
	    // checkbox.
	    myTable.getColumnModel().getColumn(0).setCellRenderer(myTable.
	      getDefaultRenderer(Boolean.class));

	    // A new table is built on every load, so this registration happens once per table.
	    myTable.addMouseListener(this);
	    cp.add(myScrollPane);
	    processDialog.setVisible(false);
	    pbar.setVisible(false);
	    
  }

  private String getSchoolNumber()
  {
    // The last row in recnum order wins; a null syschool becomes an empty string, and the result
    // is trimmed.
    String query =
      "SELECT sydistrict, syschool FROM sysfile WHERE syyear = '" +
      schoolYear + "' and sydistrict = '"+ myDist + "'" + " ORDER BY recnum";
    runQuery(query);
    String name = "";
    try
    {
      // rs.last needs a scrollable result; if runQuery failed, rs is null or still holds an
      // earlier result, the error is shown and an empty name is returned.
      if (rs.last())
      {
        name = rs.getString("syschool");
      }
      if (name == null)
      {
        name = "";
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("Error in Query: " + query);
      displayError("Error: " + e);
    }
    return name.trim();
  }

  /**
   * The result lands in the shared rs field; on failure rs keeps whatever it held before, so
   * callers must handle a null or earlier result set.
   */
  private void runQuery(String query)
  {
    try
    {
      rs = dLink.executeQuery(query, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("Error in Query: " + query);
      displayError("Error:" + e);
    }
  }

  private String getSchoolName(String district, String school)
  {
    // Looks up the site name for the given district and school in the current school year, taking
    // the last row in recnum order.
    String query = "SELECT spname FROM sponsor WHERE spyear = '" + schoolYear +
      "' " + "AND spdistrict = '" + district + "' AND spschool = '" + school +
      "' ORDER BY recnum";
    runQuery(query);
    String name = "";
    try
    {
      if (rs.last())
      {
        name = rs.getString("spname");
      }
      if (name == null)
      {
        name = "";
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("Error in Query: " + query);
      displayError("Error: " + e);
    }
    return name.trim();
  }

  private JPanel getTopP()
  {
    // Built anew on every load; the height of 50 sets the banner size, and the width is left to
    // the BorderLayout of mainP.
    JPanel jp = new JPanel(new BorderLayout());
    jp.setBackground(PamsColors.panelbg);
    jp.setPreferredSize(new Dimension(1, 50));
    jp.setBorder(BorderFactory.createRaisedBevelBorder());

    JPanel dateTimeP = new JPanel();
    dateTimeP.setBackground(PamsColors.panelbg);
    JLabel nameL = new JLabel("   Recommended Expulsions");
    JLabel dateL = new JLabel();
    JLabel timeL = new JLabel();
    nameL.setForeground(PamsColors.gold);
    dateL.setForeground(Color.black);
    timeL.setForeground(Color.black);

    // A new DavTimer is created and started every time this panel is rebuilt, driving the date and
    // time labels.
    DavTimer davtimer = new DavTimer(dateL, timeL);
    davtimer.start();

    dateTimeP.add(dateL);
    dateTimeP.add(timeL);
    dateTimeP.setAlignmentY( (float) 0.5);

    jp.add(nameL, "West");
    jp.add(dateTimeP, "East");
    return jp;
  }

  private JPanel getBottomP()
  {
    // The same button objects are placed on each new panel; since a component has one parent,
    // adding them here moves them from any earlier panel.
    JPanel jp = new JPanel();
    jp.setBorder(BorderFactory.createRaisedBevelBorder());
    jp.setBackground(PamsColors.gold);
    jp.add(selAll);
    jp.add(printS);
    jp.add(printB);
    jp.add(quitB);
    jp.add(setupB);
    jp.add(termsB);
    jp.add(helpB);
    return jp;
  }

  private JComboBox getYears()
  {
    JComboBox tempBox = new JComboBox();
    // Only the first two characters of schoolYear are used. For "2324", lastyr is 23, drops to 11,
    // and the loop adds "1112", "1213", through "2526". A value below 12 first gets 100 added so
    // the subtraction wraps: "0506" starts at 93 and runs "9394" through "9900", "0001" onward.
    int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
    if (lastyr < 12)
    {
      lastyr += 100;
    }
    lastyr = lastyr - 12;
    for (int a = 0; a < 15; a++)
    {
      if (lastyr >= 100)
      {
        lastyr -= 100;
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      for (int b = yearLen; b < 2; b++)
      {
        // Both halves are zero-padded to two digits, so year 5 becomes "05" and each entry is four
        // characters.
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
      {
        nextyr -= 100;
      }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++)
      {
        stunyear = "0" + stunyear;
      }
      stuyear += stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    JComboBox tempBox2 = new JComboBox();
    int num = tempBox.getItemCount();
    num--;
    // Copies from the last index down to 1, so the list runs newest first and index 0, the oldest
    // entry, is not copied.
    for (int a = num; a > 0; a--)
    {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    // The current school year is preselected only if schoolYear matches an entry exactly.
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }


  private JComboBox getDistricts()
  {
    JComboBox tempBox = new JComboBox();
    PamsData pd = new PamsData();
    // Each district string becomes one combo entry; if the lookup fails or returns nothing, the
    // combo stays empty and later reads of its selection return null.
    pd = SetupValue.getDistricts(dlink,master.getSA());
    try
    {
      if (pd.first())
      {
        // first() confirms at least one row, then beforeFirst rewinds so next() visits every row,
        // including the first.
        pd.beforeFirst();
        while (pd.next())
        {
          tempBox.addItem(pd.getString("district"));
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("error getting districts: " + e.toString());
      e.printStackTrace();
    }
    return tempBox;
  }

  private String formatDateStr(String str)
  {
    // Reads fixed positions 0-3, 5-6 and 8-9, so input laid out as yyyy-MM-dd becomes MM/dd/yyyy;
    // input shorter than ten characters throws.
    String year = str.substring(0, 4);
    String month = str.substring(5, 7);
    String day = str.substring(8, 10);
    str = month + "/" + day + "/" + year;
    return str;
  }

  private String formatDate(Date tmpdate)
  {
    // Produces the MM/dd/yyyy form that buildSetup slices for the year.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String str = sdf.format(tmpdate);
    return str;
  }

  private void displayError(String message)
  {
    // Modal, so the calling handler stops until the user dismisses the message.
    JOptionPane.showMessageDialog(this, message, "Error",
                                  JOptionPane.ERROR_MESSAGE);
  }

  public void mouseClicked(MouseEvent e)
  {
    // A click on any cell flips the checkbox of the selected row, because col is fixed at 0; with
    // no selection the row index is -1 and the exception is caught and printed.
    int MRow = myTable.getSelectedRow();
    String cha = "";
    int col = 0;
    if (col < 1)
    {
      try
      {
        cha = myTable.getModel().getValueAt(MRow, col).toString().trim();
        if (cha.equalsIgnoreCase("true"))
        {
          myTable.getModel().setValueAt(Boolean.FALSE, MRow, col);
        }
        else
        {
          myTable.getModel().setValueAt(Boolean.TRUE, MRow, col);
        }

      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
  }

  public void mousePressed(MouseEvent e)
  {}

  public void mouseReleased(MouseEvent e)
  {}

  public void mouseEntered(MouseEvent e)
  {}

  public void mouseExited(MouseEvent e)
  {}

  private void showProcessingMsg()
  {
    // Non-modal, so the caller keeps running while the dialog shows; a new dialog and new progress
    // parts are built on every call.
    processDialog = new JDialog(this, "Loading Records...", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    //get the main frame size so child frames can be located in the center of main frame
    Dimension frmSize = this.getSize();
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);

    //main pane
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, "Center");
    //container panel to hold items
    processPanel = new JPanel(new GridLayout(2, 1));
    processPanel2 = new JPanel(new GridLayout(1, 4));

    // The initial maximum of 500 is a placeholder; createTable and printReport reset it to their
    // row counts.
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);

    processPanel2.add(processLabel);

    processPanel.add(processPanel2);

    processPanel.add(pbar);

    mainPanel.add(processPanel, "Center");

    processDialog.setResizable(false);
    // setBounds overrides the size and centred location set above, placing the dialog at a fixed
    // spot.
    processDialog.setBounds(200, 300, 400, 100);
    // This call applies to the frame, not the dialog, so afterwards only the window listener from
    // buildSetup closes the main window.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
  }
  
  /**
   * Rebuilds full discipline and student rows for the rows in results, which are copied table rows
   * with Sidno at index 4. Returns an empty PamsData when nothing matches or any step throws.
   */
  private PamsData prQuery(PamsData results)
  {
    ResultSet rSet = null;
    PamsData pd = new PamsData();
    Vector params = new Vector();
    String sql = "SELECT DISTINCT didays, diondate, disisaction, diissoss, diexpel, disidno,difromdate,diofromdate," +
                  "diicdesc1,dirdate,ststate,stzip,stcity," +
                  " stschool,stbirthdate, stgrade, direcexp," +
                  "coalesce(diicode1, ' ')||' '||coalesce(diicode2, ' ')||' '||coalesce(diicode3, ' ')||' '||" +
                  "coalesce(diicode4, ' ') as diicode,  " +
                  "coalesce(stlname, ' ')||', '||coalesce(stfname, ' ')||' '||coalesce(stmidname, ' ') as name," + 
                  " staddress1, staddress2, '('||coalesce(sthphone, ' ')||') '|| substring(sthphone1 from 1 for 3)||'-'||substring(sthphone1 from 4 for 4) as stphone," +
                  " stgender, stethnic , discipline.recnum" + 
                  " FROM stu0001,discipline " +
                  "WHERE dirdate >= ? " +
                  "and dirdate <= ? and disidno=stsidno and styear= ? and ";
    // The first three placeholders always bind the from date, to date and selected year, in that
    // order, matching the order of the question marks above.
    params.add(fromDateT.getText());
    params.add(toDateT.getText());
    params.add(yearB.getSelectedItem().toString());

    try
    {
      if(!results.get_ROWS().isEmpty())
      {
        for(int i=0; i<results.getRowCount(); i++)
        {
          // Two selected rows produce " (disidno=? or disidno=?) ", each placeholder bound to that
          // row's Sidno; with no selected rows the clause becomes disidno='' instead.
          if(i==0)sql +=" (";
          if(!results.getRow(i).elementAt(4).toString().equals(null)||
             !results.getRow(i).elementAt(4).toString().equals(""))
            {sql+="disidno=?"; params.add(results.getRow(i).elementAt(4).toString());}

          if(i!=results.getRowCount()-1)sql+=" or ";
          else sql+=") ";
        }
        // The district filter applies only when the selected district parses to a number above 1;
        // a non-numeric district throws and the caught exception returns an empty result.
        if(Integer.parseInt(districtFromB.getSelectedItem().toString())>1)
        {
          sql += " and didistrict = ?";
          params.add(districtFromB.getSelectedItem().toString());
        }
        // School filtering is skipped for a blank or one-character entry and for "700"; otherwise
        // "12, 34" becomes "stschool in (?,?)" bound to "12" and "34".
        if((schoolFromB.getText().toString().trim()).length()>1 && !schoolFromB.getText().toString().trim().equals("700"))
        {
          String[] schools = schoolFromB.getText().toString().split(",");
          sql += " and stschool in (";
          for (int s = 0; s < schools.length; s++)
          {
            if (s > 0) sql += ",";
            sql += "?";
            params.add(schools[s].trim());
          }
          sql += ") ";
        }
      }
      else sql+="disidno=''";

      // Rows come back ordered by incident date and then school, the order printReport walks them.
      sql += " order by diondate, stschool";

      System.out.println("<SQL runQuery> " + sql);

      // execute query
      PreparedStatement ps = master.getConnection().prepareStatement(sql,
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int p = 0; p < params.size(); p++)
      {
        // Types.OTHER passes each string without a declared SQL type, leaving the conversion of
        // dates and year to the driver and database.
        ps.setObject(p + 1, params.get(p), Types.OTHER);
      }
      rSet = ps.executeQuery();

      // check if query went ok
      if (rSet.last())
      {
        // Build header vector
         Vector headerV = new Vector(1, 1);
         // A scroll-insensitive result lets last() test for any row and beforeFirst() rewind;
         // header names come from the result metadata so later getString calls can use column
         // names.
         int numCol = rSet.getMetaData().getColumnCount();
         for (int a = 1; a <= numCol; a++)
         {
           String col = rSet.getMetaData().getColumnName(a);
           col = (col == null ? "" : col.trim());
           headerV.addElement(col);
         }
         pd.set_HEADER(headerV);

         //load actual pamsdata
         rSet.beforeFirst();
         while (rSet.next())
         {
           Vector v = new Vector();
           for (int i = 0; i < numCol; i++)
           {
             // Every value is stored as a trimmed string, with SQL NULL turned into an empty
             // string.
             String st = rSet.getString(i + 1);
             st = (st == null ? "" : st.trim());
             v.add(st);
           }
           pd.addRow( (Vector) v.clone());
         }
      }
    }
    catch(Exception e){e.printStackTrace();}
     return pd;
  }

  private void printReport(PamsData results)
  {
    // Shows its own processing dialog; the bar's maximum is the number of checked rows, not the
    // number of query rows.
    showProcessingMsg();
    pbar.setMaximum(results.getRowCount());
    
    PamsData rSet = prQuery(results);

    Vector spacer = new Vector();
    Vector printTableV = new Vector();
    Vector tempV = new Vector();
    // Both vectors start with 13 blank strings: spacer becomes an extra row at the end of the
    // query result, and tempV records the recnums already printed.
    for(int i=0; i<13; i++)
    {
      spacer.add(" ");
      tempV.add(" ");
    }
    int inSCount = 0;
    int inSCountE = 0;
    int outSCount = 0;
    int outSCountE = 0;
    int indexNumber = 0;
    
    
	    try
	    {
	    	if(!rSet.get_ROWS().isEmpty())
	    	{
	    		   // The blank spacer row is appended before the walk, so the loop visits one more
	    		   // row than the query returned.
	    		   rSet.get_ROWS().addElement(spacer);
	    		   rSet.beforeFirst();
	
	    		   int count = 0;
	
	    		   while(rSet.next())
	    		   {
	    		     processLabel.setText(" Processing record " + (count + 1) + " of " + results.getRowCount());
	    		     processPanel2.repaint();
	    		     pbar.setValue(count);
	    		     processPanel.update(processPanel.getGraphics());
	    		     pbar.setStringPainted(true);
	
	    		     String temp = rSet.getString("disisaction").trim();

	    		     // A disisaction that is non-empty and not a single digit 1-5 is scanned for
	    		     // digits: "24" contains '2' and '4', so outSCount and inSCount each become 1.
	    		     if(!temp.equals("")&&temp!=null&&!temp.equals("1")&&!temp.equals("2")&&!temp.equals("3")&&!temp.equals("4")&&!temp.equals("5")){
	    		       indexNumber = temp.indexOf('2',0);
	    		       if(indexNumber>-1)outSCount++;
	    		       
	    		       indexNumber = temp.indexOf('3',0);
	    		       if(indexNumber>-1)outSCountE++;
	    		       
	    		       indexNumber = temp.indexOf('4',0);
	    		       if(indexNumber>-1)inSCount++;
	
	    		       indexNumber = temp.indexOf('5',0);
	    		       if(indexNumber>-1)inSCountE++;
	    		     }
	    		     else{
	    		       // Otherwise diissoss decides in-school ("I") or out-of-school ("O"), blank
	    		       // counting as "N", and diexpel "Y" moves the count to the expelled counter;
	    		       // any other diissoss with a diexpel not "N" counts as an expelled
	    		       // out-of-school action.
	    		       String expelled = "";
	    		       temp = rSet.getString("diissoss").trim();
	    		       if (temp.equals(""))
	    		       {
	    		         temp = "N";
	    		       }
	    		       expelled = rSet.getString("diexpel").trim();
	    		       if(expelled.equals(""))
	    		       {
	    		       	expelled = "N";
	    		       	}
	    		       if(temp.equals("I")){
	    		       	if(expelled.equals("Y")){
		    		    		inSCountE++;
	    		       		}
	    		       		else{
	    		       			inSCount++;
	    		       		}
	    		       }
	    		       else if(temp.equals("O")){
	    		       	if(expelled.equals("Y")){
		    		    		outSCountE++;
	    		       		}
	    		       		else{
	    		       			outSCount++;
	    		       		}
	    		       }
	    		       else if(!expelled.equals("N")){
		    		    		outSCountE++;
	    		       }

	    		     }
	    		     
	    		     try{
	    		     String currRec = rSet.getString("recnum");
	    		     // A row prints only if its recnum was loaded into the table and has not
	    		     // printed yet, so duplicate query rows yield one report page each; count
	    		     // rises only for printed rows.
	    		     if(recnums.contains(currRec)&&!tempV.contains(currRec)){
	    		     	tempV.add(currRec);
	    		     	PamsData send = new PamsData();
	    		     	send.set_HEADER(rSet.get_HEADER());
	    		     	send.addRow(rSet.getRow());
	    		     	
	    		     	printTableV.add(buildPrintRow(inSCount, outSCount, send));
	    		     	count++;
	    		     }
	    		     	// Counters reset after every row, so the iss and oss values passed to
	    		     	// buildPrintRow reflect that one row, not a running total.
	    		     	outSCount=0;
	    		     	inSCount=0;
	    		     	inSCountE=0;
	    		     	outSCountE=0;
	    		     }
	    		     catch(Exception e){}
	           }//end while
	           processDialog.setVisible(false);
	           pbar.setVisible(false);
	
	           // The compiled report is read from the classpath through ResourceManager's class
	           // loader.
	           reportFile = rm.getClass().getResourceAsStream("/jasper/stExp.jasper");
	           JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
	
	           JTable printTable = new JTable(printTableV, getPrintHeader());
	    		     
	    		    // JRTableModelDataSource matches report fields to table columns by name, so
	    		    // the names from getPrintHeader must match the field names in stExp.
	    		    JasperPrint jasperPrint =  JasperFillManager.fillReport(jasperReport, null, new JRTableModelDataSource(printTable.getModel()));

	    		    UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
	    		    uijv.setVisible(true);
	    	}
	    }
	    catch(Exception e){
	    	e.printStackTrace();
	  	}
  }

   
  private Vector getPrintHeader()
  {
    // The 26 names must stay in the same order as the values buildPrintRow adds, since the print
    // table pairs them by position.
    Vector he = new Vector();
    he.add("studentName");
    he.add("address1");
    he.add("address2");
    he.add("refno");
    he.add("detentionTime");
    he.add("principal");
    he.add("phone");
    he.add("spname");
    he.add("currentdate");
    he.add("iss");
    he.add("oss");
    he.add("ref");
    he.add("sisaction");
    he.add("specifics");
    he.add("code");
    he.add("noDays");
    he.add("schoolNum");
    he.add("time");
    he.add("sidno");
    he.add("stgen");
    he.add("steth");
    he.add("contactNum");
    he.add("stbirthday");
    he.add("stgrade");
    he.add("startDate");
    he.add("sbname");   
    return he;
  }
  

  /**
   * Builds one report row from the first row of stInfo; any exception before the values are added
   * is printed and an empty vector is returned.
   */
  public Vector buildPrintRow(int issP, int ossP, PamsData stInfo)
  {
    Vector tmpV = new Vector();
    
    try
    {
      stInfo.beforeFirst();
      miscManDescExtractor getDesc = new miscManDescExtractor("incident_code");
      HashMap sbInfo = new HashMap();
      // The board name and contact phone are queried again for every printed row, using the
      // district selected in the setup combo.
      sbInfo = getSchoolBoardInfo(districtFromB.getSelectedItem().toString());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
      SimpleDateFormat sdf1= new SimpleDateFormat("HH:mm:ss");
      SimpleDateFormat sdf2= new SimpleDateFormat("yyyy-MM-dd");
      Calendar cal = Calendar.getInstance();

      if(stInfo.first())
      {
        String name         = stInfo.getString("name").trim();
        String spname       = getSpName(stInfo.getString("stschool").trim());
        String address1     = stInfo.getString("staddress1").trim() + " " +
                              stInfo.getString("staddress2").trim();
        String address2     = stInfo.getString("stcity").trim() + " " +
                              stInfo.getString("ststate") + " " + stInfo.getString("stzip");

        String refno        = "";
        String detentionTime= "";
        String principal    = "";
        String phone        = stInfo.getString("stphone").trim();
        String currentdate  = sdf.format(new Date());
        // iss carries the in-school count and oss the out-of-school count that printReport
        // computed for this one row.
        String iss          = Integer.toString(issP); //strike counter iss
        String oss          = Integer.toString(ossP); //strike counter oss
        String ref          = getReferrals(stInfo.getString("disidno")); //total referral dates in the selected year
        // diicode joins four codes with spaces, so the trimmed string's first two characters come
        // from the first code; a trimmed value shorter than two characters throws and the row
        // comes back empty.
        String sisaction    = getDesc.getDescription(stInfo.getString("diicode").toString().trim().substring(0,2)).toUpperCase();
        String specifics    = stInfo.getString("diicdesc1").trim().toUpperCase();
        String code         = stInfo.getString("diicode").trim();
        String noDays       = stInfo.getString("didays").trim();
        String schoolNum    = stInfo.getString("stschool").trim();
        String time         = sdf1.format(cal.getTime());
        String sidno        = stInfo.getString("disidno").trim();
        String stgen        = stInfo.getString("stgender").trim();
        String steth        = stInfo.getString("stethnic").trim();
        String contactNum   = sbInfo.get("phone") == null ? "" : sbInfo.get("phone").toString();       
        // A blank birthdate gives an empty string; a non-blank value must parse as yyyy-MM-dd or
        // the whole row comes back empty.
        Date bDate          = stInfo.getString("stbirthdate").trim().equals("") ? null : sdf2.parse(stInfo.getString("stbirthdate"));
        String stbirthday   = bDate == null ? "" : sdf.format(bDate);
        String stgrade      = stInfo.getString("stgrade").trim();
        String startDate    = "";
        try{
   		  // diofromdate takes precedence over difromdate; a non-blank value is converted from
   		  // yyyy-MM-dd to MM/dd/yy, and a parse failure leaves startDate empty without affecting
   		  // the rest of the row.
   		  if(stInfo.getString("diofromdate").trim().equals("")){
   		  	if((stInfo.getString("difromdate")).trim().equals("")){
   		  		startDate    = stInfo.getString("difromdate");
   		  	}
   		  	else{
	   		  	 Date stDate= sdf2.parse(stInfo.getString("difromdate"));
	    		  	 startDate  = sdf.format(stDate);
	    		  	}
    		  }
    		  else if(stInfo.getString("diofromdate").equals("")&&stInfo.getString("diofromdate").equals(null)){
    		  	startDate    = stInfo.getString("diofromdate");
    		  }
    		  else{
    		  	 Date stDate= sdf2.parse(stInfo.getString("diofromdate"));
    		  	 startDate  = sdf.format(stDate);
    		  	}
   		  }
   		  catch (Exception e){}


        String sbname       = sbInfo.get("name") == null ? "" : sbInfo.get("name").toString();

        // Values are added in the exact order of getPrintHeader; the blank refno, detentionTime
        // and principal entries keep those report fields empty.
        tmpV.add(name);
        tmpV.add(address1);
        tmpV.add(address2);
        tmpV.add(refno);
        tmpV.add(detentionTime);
        tmpV.add(principal);
        tmpV.add(phone);
        tmpV.add(spname);
        tmpV.add(currentdate);
        tmpV.add(iss);
        tmpV.add(oss);
        tmpV.add(ref);
        tmpV.add(sisaction);
        tmpV.add(specifics);
        tmpV.add(code);
        tmpV.add(noDays);
        tmpV.add(schoolNum);
        tmpV.add(time);
        tmpV.add(sidno);
        tmpV.add(stgen);
        tmpV.add(steth);
        tmpV.add(contactNum);
        tmpV.add(stbirthday);
        tmpV.add(stgrade);
        tmpV.add(startDate);
        tmpV.add(sbname);
      }
    }

    catch(Exception e){e.printStackTrace();}

    return tmpV;
  }
  
  private String getSpName(String schNum)
  {
    String school = "";
    String sql = "Select upper(btrim(spname)) as spname from sponsor, stu0001 where spschool=stschool and spschool='"+ schNum + "' and spyear='" + yearB.getSelectedItem().toString() +"' and spdistrict = '" + myDist + "'";
    try
    {
      ResultSet resSet = null;
      resSet = dLink.executeQuery(sql,false);
      while(resSet.next()){
      }
    }
    catch(Exception e){e.printStackTrace();}
    return school;
  }
  
  private String getReferrals(String sidno)
  {
    String referrals = "";
    // Counts distinct referral dates for the student in the selected year and in myDist; the value
    // is read from the column named count, and the result stays empty when there is no row or the
    // query fails.
    String sql = "select count(distinct dirdate) from discipline, stu0001 where disidno=stsidno and disidno='" + sidno+ "' and styear='"+ yearB.getSelectedItem().toString() + "' and didistrict = '" + myDist + "'";
    try
    {
      ResultSet resSet = null;
      resSet = dLink.executeQuery(sql,false);
      while(resSet.next())
        {referrals = resSet.getString("count");}
    }
    catch(Exception e){e.printStackTrace();}
    return referrals;
  }
  
  private HashMap getSchoolBoardInfo(String district)
  {
    HashMap info = new HashMap();
    // Reads the board row stored under school "700" for the given district; if several rows match,
    // the last one read overwrites the earlier values for both keys.
    String sql = "select distinct upper(spname) as name, coalesce(spphone1, ' ')||'-'|| substring(spphone2 from 1 for 3)||'-'||substring(spphone2 from 4 for 4) as phone from sponsor where spschool='700' and spdistrict='"+district+"'";

    try
    {
      ResultSet resSet = null;
      resSet = dLink.executeQuery(sql,false);
      while(resSet.next())
      {
        info.put("phone" ,resSet.getString("phone"));
        info.put("name" ,resSet.getString("name"));
      }
    }
    catch(Exception e){e.printStackTrace();}
    return info;
  }
  


}
