package pams.finance;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.ui.UIButton;

public class DistrictSalesSchedule extends JFrame implements Runnable{
  private JPanel jPanel1 = new JPanel();

  private Toolkit tk = Toolkit.getDefaultToolkit();
  private int screenHeight, screenWidth;
  
  private UIButton OKPass = new UIButton("   OK   ");
  private UIButton CancelPass = new UIButton("Cancel");
  
 private Color   panelbg = new Color(102, 153, 153);
 
 private String[] SpecifyingRow = {" ", "", "Supp", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Totals"};
 private Object [] CostRow = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 private Object [] CostRow2 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 private Object [] AddRow = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 private DefaultTableModel model2 = new DefaultTableModel(  columnNames,  0);
 public DefaultTableModel model = new DefaultTableModel(  SpecifyingRow,  1);
  public TableSorter sorter = new TableSorter(model);
 public JTable DistrictSalesTable = new JTable(sorter);
  private Container pane = null;
  private boolean FirstTable = true;
  //Title Objects
  private JPanel titlePanel;
  private PAMSLabel titleLabelL;
  
  private JLabel
      DateLabelL,
      TimeLabelL;
  private DavTimer Timer;
  //Buttons Set-Up
  private JPanel
      southPanel = new JPanel(new BorderLayout());
  private UIButton
        OKSetupB = new UIButton(" OK "),
        CancelSetupB = new UIButton(" Cancel "),
        Descriptions = new UIButton(" Describe ");
  private Master master;
  private String CurrentYear = "";
        private String CurrentDistrict = "";
        private String CurrentSchool = "";
        private DefaultTableModel  rowModel = new DefaultTableModel(  columnNames,  0);
  private JTable rowHeaderTable = new JTable(rowModel);
        ListSelectionModel rowHM2 = null;

       private JCheckBox changeCB = new JCheckBox();

        private DataLink dlink = null;
        private Connection con = null;

        private miscJPAMSUtils mju = null;

        boolean testdata = false;

        Vector printColsV = new Vector(1,1);

        private PamsUtilities pamsu = new PamsUtilities(this);

        private String reprintinvnum = "";
        private String invoicenumber = "";

        private ListSelectionListener lsa = null;


        private JCheckBox includeCallK = new JCheckBox();
        private JCheckBox includeSpedK = new JCheckBox();
        private JCheckBox includeEMK = new JCheckBox();
        private JCheckBox includeOtherK = new JCheckBox();

        double cellHeight = 16.39;


  //Constructor
  public DistrictSalesSchedule(Master m){
    master = m;
    // This must run before DataLink and miscJPAMSUtils are built, because both take con. If the
    // connection fails, con stays null and only an error dialog is shown.
    getConnection();
    dlink = new DataLink(con);
    mju = new miscJPAMSUtils(con);

    checkElements();
    OKSetupB.setBackground(panelbg);
    CancelSetupB.setBackground(panelbg);
    Descriptions.setBackground(panelbg);
    OKPass.setBackground(panelbg);
    CancelPass.setBackground(panelbg);
    // The vectors are loaded before the three blank rows are added to model2.
    loadVectors();
    model2.addRow(AddRow);
    model2.addRow(CostRow);
    model2.addRow(CostRow2);
    changeCB.setSelected(false);
    // Turning the box on runs tryFill and then clears it again. The clearing fires this listener a
    // second time, but the box is then unselected, so tryFill runs only once per tick.
    changeCB.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e)
      {
        if(changeCB.isSelected() == true)
        {
          tryFill();
          changeCB.setSelected(false);
        }
      }
    });




    SysFile
          sysData = new SysFile(m);
        GetCurrYear
                gcy = new GetCurrYear();
        CurrentYear = gcy.getDate();
        CurrentDistrict = sysData.getDistrictNumber();
        CurrentSchool = sysData.getSchoolNumber();

        // Window events are enabled so that the frame's own window-event handling receives them.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setScreenSize();

             pane = getContentPane();
    pane.setLayout(new BorderLayout());
        jPanel1.setLayout(null);
        jPanel1.setBackground(panelbg);

        setTitlePanel();
        setProgramTitle();
    setButtonPanel();
    pane.add(jPanel1, BorderLayout.CENTER);
    pane.add(titlePanel, BorderLayout.NORTH);
    pane.add(southPanel, BorderLayout.SOUTH);
    // Columns and the district header are set up only after the panels are added and the frame is
    // shown. callPassword comes last, so it runs once the table is laid out.
    setHeaderColumns();
    setTotalsColumns();
    show();
    setColumns();
    Fill_DistrictSalesHeader();
    callPassword();
  }
/**
 * This replaces the models, the sorter and both tables with new instances rather than clearing
 * them. Anything still holding the old DistrictSalesTable, sorter or rowHeaderTable keeps the
 * stale copy.
 */
private void reloadTables()
  {
    loadVectors();
    rowModel = new DefaultTableModel(  columnNames,  0);
    rowHeaderTable = new JTable(rowModel);
    rowHM2 = null;
        addSelectionListener();
    // FirstTable is reset so the rebuild follows the first-table path again.
    FirstTable = true;

    model = new DefaultTableModel(  SpecifyingRow,  1);
    sorter = new TableSorter(model);
    DistrictSalesTable = new JTable(sorter);

    // Column setup must come before SetTable and the fill and total steps, which write into those
    // columns. The fill and total steps run in order, ending with the final total.
    setHeaderColumns();
    setTotalsColumns();
    setColumns();
    SetTable();
       Fill_DistrictSalesHeader();
    Fill_Main_Table();
    Do_Total_Table();
    DO_FINAL_TOTAL();
  }
/**
 * testdata picks between the two database names. The same flag is used by getCharterConnection.
 */
private void getConnection()
{
  try
  {
    Class.forName("org.postgresql.Driver");
    String url = "";

    if(testdata == false)
    {
      url = "jdbc:postgresql://192.168.1.251/dsales";
    }
    else
    {

      url = "jdbc:postgresql://192.168.1.251/dsalesbak";
    }
    System.out.println("Connecting to url" + url);
    con = DriverManager.getConnection(url, "db_user", "DB_PASSWORD");
  }
  catch(Exception e)
  {
    JOptionPane.showMessageDialog(this,"There was an error connecting to the dsales database,","ERROR",  JOptionPane.ERROR_MESSAGE);
    e.printStackTrace();
  }
}
/**
 * This swaps con and dlink over to the charter database. Later queries through dlink use it until
 * getConnection is called again.
 */
private void getCharterConnection()
{
  try
  {
    Class.forName("org.postgresql.Driver");
    String url = "";

    if(testdata == false)
    {
      url = "jdbc:postgresql://192.168.1.251/chartersales";
    }
    else
    {

      url = "jdbc:postgresql://192.168.1.251/chartersalesbak";
    }
    con = DriverManager.getConnection(url, "db_user", "DB_PASSWORD");
    dlink = new DataLink(con);
  }
  catch(Exception e)
  {
    JOptionPane.showMessageDialog(this,"There was an error connecting to the dsales database,","ERROR",  JOptionPane.ERROR_MESSAGE);
    e.printStackTrace();
  }
}

  /**
   * The frame is sized to the full screen as reported by the default toolkit.
   */
  public void setScreenSize()
{
  screenHeight = (int) tk.getScreenSize().getHeight();
  screenWidth = (int) tk.getScreenSize().getWidth();

  setSize(screenWidth,screenHeight);
}
public void setTitlePanel(){
  titlePanel = new JPanel(new BorderLayout());
  titleLabelL = new PAMSLabel("JPAMS - District Sales  " + getVersion(),"helpfindistsales",false,true);
  JPanel
    tradeMarkPanel = new JPanel(new FlowLayout()),
    dateTimePanel = new JPanel(new FlowLayout());

  titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
  titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
  tradeMarkPanel.add(titleLabelL);

  DateLabelL = new JLabel();
  DateLabelL.setForeground(Color.black);
  TimeLabelL = new JLabel();
  TimeLabelL.setForeground(Color.black);

  Timer = new DavTimer(DateLabelL,TimeLabelL);
  // Closing the window stops the date and time timer. Any failure while stopping is ignored so
  // that closing still goes ahead.
  addWindowListener(new WindowAdapter(){
    public void windowClosing(WindowEvent we){
      try
      {
        Timer.stoprun();
      }
      catch(Exception e)
      {  }
    }

  });
  dateTimePanel.add(DateLabelL);
  dateTimePanel.add(TimeLabelL);
  dateTimePanel.setBackground(panelbg);
  tradeMarkPanel.setBackground(panelbg);
  titlePanel.setBackground(panelbg);
  titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
  titlePanel.add(dateTimePanel, BorderLayout.EAST);
  Timer.start();

}


  // Builds a list of four-digit school-year codes (e.g. "2324") around the current year, after a blank entry.
  private Vector getYears()
        {
              Vector yearV = new Vector(1,1);

              // This parse fails with NumberFormatException if CurrentYear is not numeric.
              Integer YearInt = new Integer(CurrentYear);

              // The first two characters are replaced with "20". A four-digit year such as "2024"
              // is unchanged, and CurrentYear must have at least two characters.
              String initialYear = "20" + CurrentYear.substring(2,CurrentYear.length());
              YearInt = new Integer(initialYear);
              int getRange = YearInt.intValue();
              // The range runs from five years back to two years ahead. For 2024 the loop covers
              // 2019 through 2026, giving eight codes after the blank entry.
              int earlyYear = getRange - 5;
              int lateYear = getRange + 2;
              int nextYear = getRange+1;
              Integer nextYearI =  new Integer(nextYear);
              int thisSecYear = nextYear+1;

              yearV.addElement("  ");

              // Each code joins the last two digits of the previous year with those of the current
              // one. For 2024 the first code is "1819" and the last is "2526".
              Integer LastYearInt = new Integer(earlyYear-1);
              String firstYear = LastYearInt.toString();
              for(int i = earlyYear;i < (lateYear+1);i++)
              {
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) +
                                 secondYear.substring(secondYear.length() - 2, secondYear.length()));
                // The year just added becomes the first half of the next code.
                firstYear = secondYear;
              }

              return yearV;
        }

  /**
   * The stack trace goes to standard error, and the message is shown under a saving-error title
   * whatever the operation was.
   */
  private void displayError(Exception e)
        {
    e.printStackTrace();
          JOptionPane.showMessageDialog(this,"Error: " + e.getMessage(),"There was an error saving",  JOptionPane.ERROR_MESSAGE);
        }

}
