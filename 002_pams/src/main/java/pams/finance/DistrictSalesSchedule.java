/*
 * Shows a full-screen spreadsheet of district sales kept in a PostgreSQL dsales table. The grid
 * has one row per district and one per its support record, and one column per project, with item
 * and support cost rows above it and five totals rows below. The constructor connects, builds the
 * panels and opens a login dialog. Accepting the login takes the year from the combo and calls
 * reloadTables, which rebuilds the models and runs Fill_Main_Table, Do_Total_Table and
 * DO_FINAL_TOTAL in that order, because each step reads what the one before wrote. Cell edits go
 * through a cost dialog and through listeners that write back to dsales; choosing a row label
 * opens a menu whose handlers turn load*Table results into Jasper PDF reports. The connection, the
 * shared result sets, CurrentYear, yearC and the districtV and projectV lists are state that many
 * methods share, and a separate Thread started by start() builds the plain-text proposal printout.
 */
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
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JDialog;
import javax.swing.JTextField;
import pams.misc.GetADate;
import pams.misc.PAMSComboBox;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.ListSelectionEvent;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.PamsColors;
import resource.ResourceManager;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import java.math.BigDecimal;
import javax.swing.JComboBox;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ButtonRenderer;
import pams.misc.manualReader;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintJasperReport;
import pams.misc.KeyWatcher;
import pams.misc.PrintPrep;
import pams.misc.MessageDialog;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import javax.swing.ImageIcon;
import pams.misc.coursesDB;

/**
 * Runnable lets start() hand this frame to a Thread, whose run() shows the print setup dialog or
 * prints the table text. The field t also serves as the flag that the long print-building loops
 * check, so they can stop early when stop() clears it.
 */
public class DistrictSalesSchedule extends JFrame implements Runnable{
  private JPanel jPanel1 = new JPanel();

  private Toolkit tk = Toolkit.getDefaultToolkit();
  private int screenHeight, screenWidth;
  
  private UIButton OKPass = new UIButton("   OK   ");
  private UIButton CancelPass = new UIButton("Cancel");
  
 /**
  * Background color shared by the frame's panels, the rows of the login dialog and the setup
  * buttons.
  */
 private Color   panelbg = new Color(102, 153, 153);
 
 /**
  * Column names of the main grid model. Fill_Main_Table and tryFill find the per-row totals column
  * by searching for the entry "Totals", and setColumns walks this array to set up each grid column
  * in turn.
  */
 private String[] SpecifyingRow = {" ", "", "Supp", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Totals"};
 /**
  * CostRow and CostRow2 become rows 1 and 2 of model2 in the constructor. Fill_DistrictSalesHeader
  * later writes item costs into row 1 and support costs into row 2, one cell per project column.
  */
 private Object [] CostRow = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 private Object [] CostRow2 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 /**
  * Added first in the constructor, so it becomes the blank row 0 of model2, above the two cost
  * rows.
  */
 private Object [] AddRow = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
 /**
  * columnNames is a static field declared near the end of the class. Static fields are set before
  * any instance field initializer runs, so it is already filled here even though it appears later
  * in the text.
  */
 private DefaultTableModel model2 = new DefaultTableModel(  columnNames,  0);
 /**
  * Starts with a single placeholder row, which CreateDistrictSalesTable removes before it inserts
  * the real rows.
  */
 public DefaultTableModel model = new DefaultTableModel(  SpecifyingRow,  1);
  /**
   * The grid shows model through this sorter. Code elsewhere writes both through model, which uses
   * model row indices, and through DistrictSalesTable, which uses the sorter's view indices.
   */
  public TableSorter sorter = new TableSorter(model);
 public JTable DistrictSalesTable = new JTable(sorter);
  private Container pane = null;
  /**
   * While true, SetTable builds the scroll panes and attaches the grid listeners, then sets it
   * false. reloadTables sets it true again so that a rebuilt table gets the full first-time setup.
   */
  private boolean FirstTable = true;
  //Title Objects
  private JPanel titlePanel;
  private PAMSLabel titleLabelL;
  
  private JLabel
      DateLabelL,
      TimeLabelL;
  /**
   * Keeps DateLabelL and TimeLabelL showing the current date and time; the window-closing listener
   * in setTitlePanel stops it.
   */
  private DavTimer Timer;
  //Buttons Set-Up
  private JPanel
      southPanel = new JPanel(new BorderLayout());
  private UIButton
        OKSetupB = new UIButton(" OK "),
        CancelSetupB = new UIButton(" Cancel "),
        Descriptions = new UIButton(" Describe ");
  private Master master;
  /**
   * School-year code such as "2324". The login handlers set it from the year combo, and nearly
   * every query uses it as the dsyear filter.
   */
  private String CurrentYear = "";
        private String CurrentDistrict = "";
        private String CurrentSchool = "";
        /**
         * Row-label column drawn to the left of the grid. It is filled from districtsV, so its row
         * r+4 holds the label for grid row r; MyTableCellRenderer relies on that offset.
         */
        private DefaultTableModel  rowModel = new DefaultTableModel(  columnNames,  0);
  private JTable rowHeaderTable = new JTable(rowModel);
        /**
         * Selection model that currently carries lsa; addSelectionListener uses it to detach the
         * old listener before it attaches a new one.
         */
        ListSelectionModel rowHM2 = null;

       /**
        * Never placed on screen. It is handed to CellDialog as a signal: when it becomes selected,
        * the listener below runs tryFill and then unselects it again.
        */
       private JCheckBox changeCB = new JCheckBox();

        /**
         * getCharterConnection replaces both con and dlink, so once it has run, every later query
         * made through dlink goes to the charter database.
         */
        private DataLink dlink = null;
        private Connection con = null;

        /**
         * Used only by checkElements, to make sure the dsales and dsalesdistrict columns this
         * class reads are present.
         */
        private miscJPAMSUtils mju = null;

        /**
         * Picks the backup database names in getConnection and getCharterConnection, and makes the
         * login handlers show a warning about test data.
         */
        boolean testdata = false;

        /**
         * Integer column indices added by right-clicking the grid. MyTableCellRenderer paints
         * these columns red, loadInvoiceTable prints only these columns, and the invoice button
         * prints one custom invoice when the list is not empty. Clicking the same column twice
         * adds it twice.
         */
        Vector printColsV = new Vector(1,1);

        private PamsUtilities pamsu = new PamsUtilities(this);

        /**
         * Set by the OK and Cancel buttons of the modal dialog in getReprintNumber, and returned
         * once that dialog closes.
         */
        private String reprintinvnum = "";
        /**
         * Invoice number made by the most recent load*Table call. The print handlers put it into
         * the PDF file name, so it must be read after the matching loader has run.
         */
        private String invoicenumber = "";

        /**
         * Listener currently attached to rowHM2, kept so it can be removed when the row-label
         * table is replaced.
         */
        private ListSelectionListener lsa = null;


        /**
         * These four login-dialog boxes decide where certain projects are billed. When a box is
         * clear, the support and license loaders leave its projects out, and the invoice handlers
         * print those projects on an invoice of their own.
         */
        private JCheckBox includeCallK = new JCheckBox();
        private JCheckBox includeSpedK = new JCheckBox();
        private JCheckBox includeEMK = new JCheckBox();
        private JCheckBox includeOtherK = new JCheckBox();

        /**
         * Pixel height per districtV entry, used by SetTable to size the grid viewport: 40 entries
         * give 16.39 × 40 = 655.6, which is truncated to 655.
         */
        double cellHeight = 16.39;


  //Constructor
  public DistrictSalesSchedule(Master m){
    // The connection must exist before DataLink and miscJPAMSUtils are built on it and before
    // checkElements and loadVectors query it. If getConnection fails, con stays null and both
    // wrappers are given null.
    master = m;
    getConnection();
    dlink = new DataLink(con);
    mju = new miscJPAMSUtils(con);

    // Runs before any query, so the columns and the log table that later queries need are already
    // in place.
    checkElements();
    OKSetupB.setBackground(panelbg);
    CancelSetupB.setBackground(panelbg);
    Descriptions.setBackground(panelbg);
    OKPass.setBackground(panelbg);
    CancelPass.setBackground(panelbg);
    // Loads districtV and projectV, which every row and column lookup below depends on. It reads
    // the database, so it has to come after getConnection.
    loadVectors();
    // The order fixes the row indices of model2: row 0 is blank, row 1 holds item costs and row 2
    // support costs. The fill methods, the cost editor and CostThread all address these rows by
    // number.
    model2.addRow(AddRow);
    model2.addRow(CostRow);
    model2.addRow(CostRow2);
    changeCB.setSelected(false);
    changeCB.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e)
      {
        // Unselecting the box below fires stateChanged a second time; this check keeps that second
        // event from running tryFill again.
        if(changeCB.isSelected() == true)
        {
          tryFill();
          // Clearing the box lets the next select from CellDialog register as a change.
          changeCB.setSelected(false);
        }
      }
    });




    SysFile
          sysData = new SysFile(m);
        GetCurrYear
                gcy = new GetCurrYear();
        // Starting year code from the date helper; the login dialog later replaces it with the
        // combo's selection.
        CurrentYear = gcy.getDate();
        CurrentDistrict = sysData.getDistrictNumber();
        CurrentSchool = sysData.getSchoolNumber();

        // Lets the frame receive window events through its own event processing even when no
        // listener is attached.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setScreenSize();

             pane = getContentPane();
    pane.setLayout(new BorderLayout());
        jPanel1.setLayout(null);
        jPanel1.setBackground(panelbg);

        // The title panel must exist before it is added to the content pane a few lines below.
        setTitlePanel();
        setProgramTitle();
    setButtonPanel();
    pane.add(jPanel1, BorderLayout.CENTER);
    pane.add(titlePanel, BorderLayout.NORTH);
    pane.add(southPanel, BorderLayout.SOUTH);
    // DistrictSalesHeader and TotalsTable were built from model2 and model3 when the fields were
    // initialised, so their renderers and editors can be set before any data is loaded.
    setHeaderColumns();
    setTotalsColumns();
    // The frame is shown before the grid columns are configured and before the login dialog opens
    // on top of it.
    show();
    setColumns();
    // Loads the header costs for the starting year; the login path loads them again for the year
    // the user picks.
    Fill_DistrictSalesHeader();
    // Opens the login dialog. The dialog is not modal, so the constructor returns while it is
    // still showing, and the grid is filled only after a login succeeds.
    callPassword();
  }
/**
 * Rebuilds the grid from scratch so that a new year, a new connection or an added or deleted
 * district shows up. loadVectors runs first because the row list and every fill step read
 * districtV and projectV. New row-label and grid tables then replace the old ones and SetTable
 * lays them out. The fill and total steps follow in the order Fill_Main_Table, Do_Total_Table,
 * DO_FINAL_TOTAL, each reading what the previous one wrote. DistrictSalesHeader and TotalsTable
 * are kept, and their values are overwritten.
 */
private void reloadTables()
  {
    loadVectors();
    rowModel = new DefaultTableModel(  columnNames,  0);
    rowHeaderTable = new JTable(rowModel);
    rowHM2 = null;
        // Attaches the district menu listener to the selection model of the new row-label table.
        addSelectionListener();
    // Makes SetTable take its first-time branch and build new scroll panes around the new tables.
    FirstTable = true;

    model = new DefaultTableModel(  SpecifyingRow,  1);
    sorter = new TableSorter(model);
    DistrictSalesTable = new JTable(sorter);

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
 * Opens the main connection, with testdata choosing between the live and the backup database. On
 * any failure an error dialog is shown and con keeps its previous value, which is null during
 * construction.
 */
private void getConnection()
{
  try
  {
    // Loads the PostgreSQL JDBC driver class so DriverManager can find it by URL.
    Class.forName("org.postgresql.Driver");
    String url = "";

    if(testdata == false)
    {
      url = "jdbc:postgresql://" + Master.STATEIP + "/dsales";
    }
    else
    {

      url = "jdbc:postgresql://" + Master.STATEIP + "/dsalesbak";
    }
    System.out.println("Connecting to url" + url);
    con = DriverManager.getConnection(url, "db_user", "DB_PASSWORD");
  }
  catch(Exception e)
  {
    // The dialog has no owner check of its own; it appears over this frame even before the frame
    // is shown.
    JOptionPane.showMessageDialog(this,"There was an error connecting to the dsales database,","ERROR",  JOptionPane.ERROR_MESSAGE);
    e.printStackTrace();
  }
}
/**
 * Switches to the charter sales database by replacing both con and dlink. The login handlers call
 * it when the charter box is ticked, before reloadTables reloads everything from the new
 * connection.
 */
private void getCharterConnection()
{
  try
  {
    Class.forName("org.postgresql.Driver");
    String url = "";

    if(testdata == false)
    {
      url = "jdbc:postgresql://" + Master.STATEIP + "/chartersales";
    }
    else
    {

      url = "jdbc:postgresql://" + Master.STATEIP + "/chartersalesbak";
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
   * Sizes the frame to the whole screen and keeps the dimensions, which printB_actionPerformed
   * later uses to center its progress dialog.
   */
  public void setScreenSize()
{
  screenHeight = (int) tk.getScreenSize().getHeight();
  screenWidth = (int) tk.getScreenSize().getWidth();

  setSize(screenWidth,screenHeight);
}
/**
 * Builds the title bar: the program label in the center and a live date and time on the right,
 * both on the shared background.
 */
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
  // Stops the clock thread when the window closes; any error from stopping it is swallowed so
  // closing is never blocked.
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
  // Started only after both labels are placed, so its first update has somewhere to show.
  Timer.start();

}


  // Builds a list of four-digit school-year codes (e.g. "2324") around the current year, after a blank entry.
  private Vector getYears()
        {
              Vector yearV = new Vector(1,1);

              // Throws NumberFormatException if CurrentYear is not numeric, before any list is
              // built; the parsed value itself is replaced on the next line.
              Integer YearInt = new Integer(CurrentYear);

              // Makes a four-digit year from the code's last two digits: "2324" gives "2024".
              // CurrentYear needs at least three characters so that substring(2) leaves something
              // to parse.
              String initialYear = "20" + CurrentYear.substring(2,CurrentYear.length());
              YearInt = new Integer(initialYear);
              int getRange = YearInt.intValue();
              // The list covers five years back and two years ahead: for 2024, i runs from 2019 to
              // 2026.
              int earlyYear = getRange - 5;
              int lateYear = getRange + 2;
              int nextYear = getRange+1;
              Integer nextYearI =  new Integer(nextYear);
              int thisSecYear = nextYear+1;

              yearV.addElement("  ");

              // firstYear starts one year before earlyYear, so the first pair for 2024 is
              // "18"+"19" = "1819" and the last is "2526", giving eight codes after the blank
              // entry.
              Integer LastYearInt = new Integer(earlyYear-1);
              String firstYear = LastYearInt.toString();
              for(int i = earlyYear;i < (lateYear+1);i++)
              {
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) +
                                 secondYear.substring(secondYear.length() - 2, secondYear.length()));
                // Each pair's second year becomes the first year of the next pair.
                firstYear = secondYear;
              }

              return yearV;
        }

  /**
   * Shared error reporter for this class. It prints the stack trace and shows the message in a
   * modal dialog, so the calling code waits until the user dismisses it.
   */
  private void displayError(Exception e)
        {
    e.printStackTrace();
          JOptionPane.showMessageDialog(this,"Error: " + e.getMessage(),"There was an error saving",  JOptionPane.ERROR_MESSAGE);
        }

		/**
		 * One dialog for the frame's whole life; callPassword fills it and shows it again each
		 * time a login is needed.
		 */
		private JDialog PassDialog = new JDialog( this );

		private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		private JTextField PassT = new JTextField();

		private JTextField DistT = new JTextField();

		/**
		 * Static count of callPassword calls; nothing shown here ever lowers it.
		 */
		private static int pass=0;

		/**
		 * Set while an entry is being checked; the success branch clears it again, so each new
		 * login attempt starts from false.
		 */
		private boolean passwordOK=false;

		/**
		 * Holds the typed password as TurnString maps it, because the field itself shows only
		 * asterisks.
		 */
		private String TP = "";

		private JPanel SetupPassBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		private JPanel SetupPanel = new JPanel(new BorderLayout());

		/**
		 * Static count of login attempts. Wrong passwords on attempts one to three show an error
		 * and prompt again; the fourth closes the frame and the dialog. A success or Cancel resets
		 * it to 0.
		 */
		private static int passCount = 0;

		public Color lightGreenColor = new Color(204,255, 204);

		public Color lightBlueColor = new Color(204,255,255);

		/**
		 * Shared result set written by the year combo listener and by QueryTime4, and read by
		 * getValue. A query through either one replaces whatever the other left.
		 */
		private ResultSet myRS4 = null;

		/**
		 * Built anew by each callPassword. Its selection becomes CurrentYear at login, while the
		 * report loaders, Do_Total_Table and the renderer read it directly. Changing it without
		 * logging in again therefore affects those readers but not CurrentYear.
		 */
		private PAMSComboBox yearC = null;

		/**
		 * Static title such as "BUDGET PROPOSAL FOR 2023/2024". It is rebuilt whenever a year is
		 * picked and is the default title line in the print setup dialog.
		 */
		private static String YearString = "";

		private static String oldYearString = "BUDGET PROPOSAL FOR ";

		/**
		 * Pre-filled with today's date by callPassword; its text becomes the first report field of
		 * every invoice row.
		 */
		JTextField invoiceDateT = new JTextField();

		/**
		 * Left blank, invoices read "Due upon receipt"; with text, they read "Due on: " followed
		 * by that text.
		 */
		JTextField dueDateT = new JTextField();

		JCheckBox charterK = new JCheckBox();

		/**
		 * Builds and shows the login dialog with user, password, year, invoice and due dates, and
		 * the charter and include boxes, and wires the Enter key and the OK button to the same
		 * acceptance logic. The dialog is not modal, so createScreen at the end lays out the grid
		 * while the dialog is still open; data loads only once an entry is accepted.
		 */
		public void callPassword()
		{
			Date tdate = new Date();
			// MM/dd/yyyy matches the format the date fields and the invoice rows use elsewhere.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String invDate = sdf.format(tdate);
			invoiceDateT.setText(invDate);

			dueDateT.setText("");

			PassDialog.setTitle("Password Dialog");
			pass++;
			// New fields on each call, so key listeners from an earlier call do not stay attached
			// to the fields shown now.
			PassT = new JTextField();
			DistT = new JTextField();
			PassT.setText("");
			DistT.setText("operator");
			DistT.setEditable( true );
			PassT.setEditable( true );
			JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			// Twelve grid rows: a blank row, the ten option rows and a closing blank row.
			JPanel SetupCenterPanel = new JPanel(new GridLayout(12,1));

			JPanel Row1 = new JPanel(new GridLayout(1,2));
			JPanel Row2 = new JPanel(new GridLayout(1,2));
			JPanel Row3 = new JPanel(new GridLayout(1,2));
			JPanel Row4 = new JPanel(new GridLayout(1,2));
			JPanel Row5 = new JPanel(new GridLayout(1,2));
			JPanel Row6 = new JPanel(new GridLayout(1,2));
			JPanel Row7 = new JPanel(new GridLayout(1,2));
				JPanel Row8 = new JPanel(new GridLayout(1,2));
				JPanel Row9 = new JPanel(new GridLayout(1,2));
				JPanel Row10 = new JPanel(new GridLayout(1,2));
			JPanel BlankRow = new JPanel(new GridLayout(1,1));
			JPanel BlankRow2 = new JPanel(new GridLayout(1,1));
			BlankRow.setBackground(panelbg);
			BlankRow2.setBackground(panelbg);
			SetupCenterPanel.setBackground(panelbg);
			SetupCenterPanel.setBorder(null);
			SetupBottomPanel.setBackground(panelbg);
			SetupBottomPanel.setBackground(panelbg);
			SetupTitlePanel.setBackground(panelbg);
			PAMSLabel Title = new PAMSLabel("ENTER PASSWORD","",false,false);
			PAMSLabel District = new PAMSLabel("    User Name","",false,false);
			PAMSLabel Password = new PAMSLabel("    Password ","",false,false);
			PAMSLabel yearL = new PAMSLabel("   Current Year ", "This year is used for inside table data.", true, false);

			Row1.setBackground(panelbg);
			Row2.setBackground(panelbg);
			Row3.setBackground(panelbg);
			Row4.setBackground(panelbg);
			Row5.setBackground(panelbg);
			Row6.setBackground(panelbg);
			Row7.setBackground(panelbg);
				Row8.setBackground(panelbg);
				Row9.setBackground(panelbg);
				Row10.setBackground(panelbg);

			charterK.setBackground(panelbg);
			includeCallK.setBackground(panelbg);
				includeEMK.setBackground(panelbg);
				includeSpedK.setBackground(panelbg);
				includeOtherK.setBackground(panelbg);

			SetupTitlePanel.add(Title);
			PassDialog.setLocation(300,250);
			PassDialog.getContentPane().add(SetupPanel);
			PassDialog.setSize(new Dimension(330,320));
			SetupPanel.setSize(new Dimension(330,320));
			DistT.setPreferredSize(new Dimension(75,17));
			PassT.setPreferredSize(new Dimension(75,17));
			Row1.add(District);
			Row1.add(DistT);
			DistT.setBackground(lightBlueColor);
			Row2.add(Password);
			Row2.add(PassT);
			PassT.setBackground(lightGreenColor);
			// New combo from getYears. Selecting CurrentYear takes effect only when it is one of
			// the generated codes; otherwise the first, blank item stays selected.
			yearC = new PAMSComboBox( getYears() );
			yearC.setSelectedItem(CurrentYear);
			Row3.add(yearL);
			Row3.add(yearC);

			JLabel invoiceL = new JLabel("Invoice Date:");
			Row4.add(invoiceL);
			Row4.add(invoiceDateT);

			// Clicking the field opens the date picker, and its UsersInputDate replaces the
			// field's text.
			invoiceDateT.addMouseListener(
				new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						GetADate newdate = new GetADate(invoiceDateT.getText(),DistrictSalesSchedule.this);
						invoiceDateT.setText(newdate.UsersInputDate);
					}
				});

			JLabel dueDateL = new JLabel("Due Date:");
			Row5.add(dueDateL);
			Row5.add(dueDateT);

			dueDateT.addMouseListener(
				new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						GetADate newdate = new GetADate(dueDateT.getText(),DistrictSalesSchedule.this);
						dueDateT.setText(newdate.UsersInputDate);
					}
				});

			JLabel charterL = new JLabel ("Charter:");
			Row6.add(charterL);
			Row6.add(charterK);

			JLabel includeCallL = new JLabel ("Include JCall on Invoice");
			Row7.add(includeCallL);
			Row7.add(includeCallK);
			
				JLabel includeSpedL = new JLabel ("Include JC Sped on Invoice");
				Row8.add(includeSpedL);
				Row8.add(includeSpedK);
				JLabel includeEML = new JLabel ("Include JEM on Invoice");
				Row9.add(includeEML);
				Row9.add(includeEMK);
				JLabel includeOTHERL = new JLabel("Include OTHER on Invoice");
				Row10.add(includeOTHERL);
				Row10.add(includeOtherK);

			// Picking a year rebuilds YearString and checks whether that year has any project
			// data: "2324" yields "BUDGET PROPOSAL FOR 2023/2024". Both substrings need a
			// four-character code.
			yearC.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){try{
						String tempYear = yearC.getSelectedItem().toString();
						String thisYearS = "20" + tempYear.substring(0,2) + "/" + "20" + tempYear.substring(2,4);
						YearString = oldYearString + thisYearS;
						String SelectS = "SELECT DISTINCT dsproject FROM dsales WHERE dsyear = ?";
						System.out.println(SelectS);
						try{
							// A scroll-insensitive result set lets last() jump to the end, so
							// getRow() then gives the number of rows, or 0 for an empty set.
							PreparedStatement yearStmt = con.prepareStatement(SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
							yearStmt.setString(1, tempYear);
							myRS4 = yearStmt.executeQuery();
							myRS4.last();

							System.out.println(myRS4.getRow());
							// Create the cells for a year that has no project data yet
							if(myRS4.getRow()<2){
								CellDialog cellCatch = new CellDialog(tempYear, con);
								cellCatch.create_AllCells();
							}
							
						}catch(SQLException sqle){
							sqle.printStackTrace();
							JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "There was an error selecting dsproject from dslales", "Error", JOptionPane.ERROR_MESSAGE);
						}

						}catch(NullPointerException npe){npe.printStackTrace();}

				}});
			yearC.setBackground(lightGreenColor);

			SetupCenterPanel.add(BlankRow);
			SetupCenterPanel.add(Row1);
			SetupCenterPanel.add(Row2);
			SetupCenterPanel.add(Row3);
			SetupCenterPanel.add(Row4);
			SetupCenterPanel.add(Row5);
			SetupCenterPanel.add(Row6);
				SetupCenterPanel.add(Row7);
				SetupCenterPanel.add(Row8);
				SetupCenterPanel.add(Row9);
				SetupCenterPanel.add(Row10);
			SetupCenterPanel.add(BlankRow2);
			BlankRow2.setBorder(null);

			// Enter in the password field runs the same check as the OK button, so the user can
			// log in without the mouse.
			PassT.addKeyListener
			(
			new KeyListener()
			{
				public void keyPressed(KeyEvent ke)
				{
					if(ke.getKeyCode()==ke.VK_ENTER)
					{
						// OK is never set true in this handler, so passCount alone decides between
						// prompting again and closing.
						boolean OK = false;
						passCount++;
						// The comparison ignores case, and TP holds only upper-case letters and
						// digits from TurnString.
						if(TP.equalsIgnoreCase("PASSWORD_PLACEHOLDER"))
						{
							passwordOK = true;
						
							// With the right password and the user name "operator" in any case,
							// passwordOK stays true. A different user name on attempts one to
							// three clears TP and the field and shows the error.
							if(DistT.getText().equalsIgnoreCase("operator"))
							{
								passwordOK=true;
							}else 
							{

								if(passCount < 4)
								{
									if(OK==false)
									{
										TP="";
										JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
										passwordOK=false;
										PassT.setText("");
										PassDialog.show();
									}
									else
									{
										passCount = 0;
										DistrictSalesSchedule.this.dispose();
										PassDialog.removeAll();
										PassDialog.dispose();
									}
								}
							}
						}else
						{
							// Wrong password: attempts one to three clear TP and the field and
							// show the dialog again; the fourth attempt disposes the whole frame.
							if(OK==false)
							{
								if(passCount < 4)
								{
									TP="";
									JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
									passwordOK=false;
									PassT.setText("");
									PassDialog.show();
								}
								else
								{
									passCount = 0;
									DistrictSalesSchedule.this.dispose();
									PassDialog.removeAll();
									PassDialog.dispose();
								}
							}
						}
						// Accepted entry: switch to charter data if ticked, warn about test data,
						// take the year, rebuild, reset the counters, close the dialog, and then
						// fill and total once more.
						if(passwordOK)
						{

							if(charterK.isSelected())
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"Changing Connection to charter data", "Notification", JOptionPane.INFORMATION_MESSAGE);
								getCharterConnection();
							}
							if( testdata)
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "Warning!!! You are running against the test database.  Entries entered will not be saved to the active sales data system!!",
										"Warning!", JOptionPane.WARNING_MESSAGE);
							}
							try{
								// Trimmed, so the blank combo entry becomes an empty year code.
								CurrentYear = yearC.getSelectedItem().toString().trim();
							}catch(NullPointerException npe){
								displayError(npe);
							}
							reloadTables();
							// Written through the class name because the counter is static and
							// shared by every instance.
							DistrictSalesSchedule.passCount = 0;
							passwordOK = false;
							PassDialog.removeAll();
							PassDialog.dispose();

							try
							{
								// Each step has its own catch, so a failure while filling still
								// lets the total steps run; the outer catch covers DO_FINAL_TOTAL.
								try{
									Fill_Main_Table();
								}catch(Exception exc){
									displayError(exc);
								}

								try{
									Do_Total_Table();
								}catch(Exception exc){
									displayError(exc);
								}
								DO_FINAL_TOTAL();
							}catch(Exception se)
							{
								String message = "Exception Create Screen: "+se.getMessage();
								System.out.println(message);
								displayError(se);
							}
						}
					}
				}
				// After a 50 ms pause, trims one character from the end of the field when it holds
				// more than one. Together with keyTyped, this keeps the field showing asterisks
				// while TP keeps the real text.
				public void keyReleased(KeyEvent ke)
				{
					try {
						Thread.sleep(50);
					}
					catch(Exception e) {}
						String setter = PassT.getText().toString();
						if(setter.length() > 1)
						{
							setter = setter.substring(0,setter.length()-1);
							PassT.setText(setter);
						}
				}
				// The typed password is kept in TP; the field only shows asterisks
				public void keyTyped(KeyEvent ke)
				{
					// Backspace removes the last stored character from TP, and the field text is
					// left to the field's own editing.
					if(ke.getKeyChar() == '\b')
					{
						if(TP.length() > 0)
						TP = TP.substring(0,TP.length()-1);
					}
					else
					{
						// Letters come back upper case and digits unchanged; any other key maps to
						// "" and is left out of TP. The asterisks written next always match TP's
						// length.
						String Letter = TurnString(ke.getKeyChar());
						TP = TP + Letter;
						String setter = "";
						for(int i=0; i < TP.length(); i++)
						{
							setter = setter + "*";
						}
						PassT.setText(setter);
					}
				}
			}
			);

			// Same acceptance rules as the Enter handler, except that YearString is rebuilt from
			// the selected year first.
			OKPass.addActionListener(
			new ActionListener()
			{
				public void actionPerformed (ActionEvent ae)
				{
					boolean OK = false;
					passCount++;
					// Expects a four-character year code; the substrings throw on a shorter
					// selection such as the blank entry.
					String tempYear = yearC.getSelectedItem().toString();
					String thisYearS = "20" + tempYear.substring(0,2) + "/" + "20" + tempYear.substring(2,4);
					YearString = oldYearString + thisYearS;

					if(TP.equalsIgnoreCase("PASSWORD_PLACEHOLDER"))
					{
							passwordOK = true;
						
							if(DistT.getText().equalsIgnoreCase("operator"))
							{
								passwordOK=true;
							}else 
							{

								if(passCount < 4)
								{
									if(OK==false)
									{
										TP="";
										JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
										passwordOK=false;
										PassT.setText("");
										PassDialog.show();
									}
									else
									{
										passCount = 0;
										DistrictSalesSchedule.this.dispose();
										PassDialog.removeAll();
										PassDialog.dispose();
									}
								}
							}
					}else
					{
							if(OK==false)
							{
								if(passCount < 4)
								{
									TP="";
									JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
									passwordOK=false;
									PassT.setText("");
									PassDialog.show();
								}
								else
								{
									passCount = 0;
									DistrictSalesSchedule.this.dispose();
									PassDialog.removeAll();
									PassDialog.dispose();
								}
							}

					}
					if(passwordOK)
					{							

							if(charterK.isSelected())
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"Changing Connection to charter data", "Notification", JOptionPane.INFORMATION_MESSAGE);
								getCharterConnection();
							}
							if( testdata)
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "Warning!!! You are running against the test database.  Entries entered will not be saved to the active sales data system!!",
										"Warning!", JOptionPane.WARNING_MESSAGE);
							}

						try{
							CurrentYear = yearC.getSelectedItem().toString().trim();
						}catch(NullPointerException npe){
							displayError(npe);
						}
						reloadTables();
						System.out.println(CurrentYear);

						DistrictSalesSchedule.passCount = 0;
						passwordOK = false;
						PassDialog.removeAll();
						PassDialog.dispose();

						try
						{
							try{
								Fill_Main_Table();
							}catch(Exception exc){
								displayError(exc);
							}

							try{
								Do_Total_Table();
							}catch(Exception exc){
								displayError(exc);
							}
							DO_FINAL_TOTAL();
						}catch(Exception se)
						{
							String message = "Exception Create Screen: "+se.getMessage();
							System.out.println(message);
							displayError(se);
						}
					}


				}
			});
			// Cancel resets the attempt counter and closes both the dialog and the main frame, so
			// backing out of the login ends this screen.
			CancelPass.addActionListener(new ActionListener()
			{ public void actionPerformed (ActionEvent d)
				{
					DistrictSalesSchedule.passCount = 0;
					DistrictSalesSchedule.this.dispose();
					PassDialog.removeAll();
					PassDialog.dispose();
				}
			});
			SetupPassBottomPanel.setBackground(panelbg);
			JLabel Blank = new JLabel("   ");
			Blank.setBackground(panelbg);
			SetupPassBottomPanel.add(CancelPass);
			SetupPassBottomPanel.add(Blank);
			SetupPassBottomPanel.add(OKPass);
			SetupPassBottomPanel.setBorder(null);
			SetupTitlePanel.show();
			SetupCenterPanel.show();
			SetupBottomPanel.show();
			SetupPanel.add(SetupTitlePanel,BorderLayout.NORTH);
			SetupPanel.add(SetupCenterPanel,BorderLayout.CENTER);
			SetupPanel.add(SetupPassBottomPanel,BorderLayout.SOUTH);
			// Shown before createScreen runs; because the dialog is not modal, these calls return
			// at once.
			PassDialog.setVisible(true);
			PassDialog.show(true);
			SetupCenterPanel.setVisible(true);
			SetupBottomPanel.setVisible(true);
			SetupCenterPanel.show(true);
			SetupBottomPanel.show(true);
			CancelPass.setVisible(true);
			OKPass.setVisible(true);
			CancelPass.show(true);
			OKPass.show(true);

			try
			{
				// Lays out the empty grid behind the dialog; any error is shown, and the dialog
				// stays open.
				createScreen();
			}catch (Exception ex) {
			displayError(ex);
			}

		}

  /**
   * Last grid row selected with an index above 0. The quantity editor falls back to it when no row
   * is selected, and tryFill and DialogHandler3 set it to -1 after writing a value.
   */
  private int lastRow = 0;

  private int lastColumn = 0;

  /**
   * Static cell value. tryFill reads it as value:second:third (see tryFill), DialogHandler3 reads
   * it as a plain value, and both clear it to "" after use.
   */
  public static String TrueValue = null;

  /**
   * TotalRow through TotalRow5 start the five rows of model3: items, support, both, payments and
   * unpaid, in the order Do_Total_Table writes them.
   */
  private Object[] TotalRow =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

  private Object[] TotalRow2 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

  private Object[] TotalRow3 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

	private Object[] TotalRow4 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Fourth of De 5 "Cost" Lines

	private Object[] TotalRow5 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Fifth of De 5 "Cost" Lines

    /**
     * Initial data for model3, and the value get_Totals_Obj returns. DefaultTableModel copies
     * these rows into its own vectors, so later setValueAt calls on model3 leave the arrays
     * unchanged.
     */
    private Object[][] TotalsObj = {TotalRow,TotalRow2,TotalRow3,TotalRow4,TotalRow5};

  /**
   * Five rows by columnNames columns. Do_Total_Table fills the project columns, and DO_FINAL_TOTAL
   * fills the last column.
   */
  private DefaultTableModel model3 = new DefaultTableModel(TotalsObj, DistrictSalesSchedule.columnNames);

  /**
   * Shown below the grid: TotalsT holds the all-district item total, TotalsT2 the support total
   * and TotalsT3 the combined total, all set by DO_FINAL_TOTAL.
   */
  private JTextField TotalsT = new JTextField();

  private JTextField TotalsT2 = new JTextField();

  private JTextField TotalsT3 = new JTextField();

  /**
   * Target cell for tryFill and DialogHandler3; tryFill recomputes both values from TrueValue
   * before it writes.
   */
  private int recordRow;

  private int recordColumn;

  public static boolean ReadyFill = false;

  /**
   * Index of model3's last column. It starts at 23, and DO_FINAL_TOTAL resets it to the real last
   * index. CostThread, CopyCurrentToPrinter, Create_Row and BuildMessageTable use it as a loop
   * bound, so their range depends on whether DO_FINAL_TOTAL has run.
   */
  private int PROJ = 23;

  /**
   * Fills the last, totals column of model3 from the per-project totals that Do_Total_Table wrote
   * into columns 2 and up, and copies three of the sums into the text fields under the grid. It
   * must run after Do_Total_Table.
   */
  public void DO_FINAL_TOTAL()
  {
    // Index of the last column; the first loop stops before it so the totals column is never
    // summed into itself.
    int cols = model3.getColumnCount()-1;
    float  TotalItems = 0, TotalTotals = 0;
    float temp = 0, temp2 = 0;
    for (int i=2; i < cols; i++)
    {
      temp = 0;
      temp2 = 0;
      if ( i > 27 )
      {
        int i1 = 0;
      }
      try
      {
		  // Do_Total_Table writes formatted strings in which a zero total is "", so an empty cell
		  // is skipped and counts as 0. A cell that still fails to parse shows an error and also
		  // counts as 0.
		  String data = (String)model3.getValueAt(0, i);
		  if (!data.equals(""))
	         temp = Float.parseFloat(model3.getValueAt(0,i).toString().trim());
	  }
	  catch (NumberFormatException nfe)
	  {
		  displayError( nfe );
	  } // end catch

      try
      {
		  String data = (String)model3.getValueAt(2, i);
		  if (!data.equals(""))
	         temp2 = Float.parseFloat(model3.getValueAt(2,i).toString().trim());
	  }
	  catch (NumberFormatException nfe)
	  {
		  displayError( nfe );
	  } // end catch
      
      TotalItems += temp;
      TotalTotals += temp2;
    }
    
      // Resets PROJ to the last column, whatever value it held before.
      PROJ = model3.getColumnCount()-1;
      Float Converter = new Float(TotalItems);
      String FinalTotal = Converter.toString();
        // FormatString adds "$ " and two decimals, but only to text that does not start with "0".
        // 1500f gives "1500.0" and then "$ 1500.00", while zero or a value under 1, such as "0.5",
        // stays as Float.toString wrote it.
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      // Row 0 of the totals column receives the items sum, row 2 the combined sum and row 1 their
      // difference.
      model3.setValueAt(FinalTotal, 0, PROJ);
      TotalsT.setText(FinalTotal);
      Converter = new Float(TotalTotals);
      FinalTotal = Converter.toString();
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      model3.setValueAt(FinalTotal, 2, PROJ);
      TotalsT3.setText(FinalTotal);
      // The support total is the combined total minus the items total, for example 2500 − 1500 =
      // 1000.
      Converter = new Float(TotalTotals - TotalItems );
      FinalTotal = Converter.toString();
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      model3.setValueAt(FinalTotal, 1, PROJ);
      TotalsT2.setText(FinalTotal);
      
      // sum the Payments and Amt Unpaid rows
      
    	double totalPayments = 0;
    	double totalUnpaid = 0;
    	// This loop also reaches the last column. A total written there earlier begins with "$ ",
    	// so it fails to parse and counts as 0, and an old total is never added again.
    	for (int a=2; a<model3.getColumnCount(); a++) {
    		double catPayment = 0;
    		double catUnpaid = 0;
    		try {
    			catPayment = Double.parseDouble((String)model3.getValueAt(3,a));
           	}
    		catch (Exception e) { catPayment = 0; }
    		try {
    			catUnpaid = Double.parseDouble((String)model3.getValueAt(4,a));
    		}
    		catch (Exception e) { catUnpaid = 0; }
    			
    		totalPayments += catPayment;
    		totalUnpaid   += catUnpaid;
    	}  
    	System.out.println("totalPayments = "+totalPayments);
    	System.out.println("totalUnpaid   = "+totalUnpaid);
    	
    	// A zero sum formats as "$ " with nothing after it, because parseNumber turns ".00" into
    	// "".
    	String totalPaymentsS = FormatString(Double.toString(totalPayments));
    	String totalUnpaidS   = FormatString(Double.toString(totalUnpaid));
    	model3.setValueAt(totalPaymentsS,3,PROJ);
    	model3.setValueAt(totalUnpaidS,  4,PROJ);
    	
      
  }

  /**
   * Maps one typed key to the text kept in TP. Digits stay as they are, letters of either case
   * become upper case ('a' and 'A' both give "A"), and any other key gives "" and is not stored.
   */
  String TurnString(char key)
  {
    String returnedString = null;

    switch(key)
    {

      case '0':
        returnedString = "0";
        break;

      case '1':
        returnedString = "1";
        break;

      case '2':
        returnedString = "2";
        break;

      case '3':
        returnedString = "3";
        break;

      case '4':
        returnedString = "4";
        break;

      case '5':
        returnedString = "5";
        break;

      case '6':
        returnedString = "6";
        break;
      
      case '7':
        returnedString = "7";
        break;

      case '8':
        returnedString = "8";
        break;

      case '9':
        returnedString = "9";
        break;

      case 'A':
      case 'a':
        returnedString = "A";
        break;

      case 'B':
      case 'b':
        returnedString = "B";
        break;

      case 'C':
      case 'c':
        returnedString = "C";
        break;

      case 'D':
      case 'd':
        returnedString = "D";
        break;

      case 'E':
      case 'e':
        returnedString = "E";
        break;

      case 'F':
      case 'f':
        returnedString = "F";
        break;

      case 'G':
      case 'g':
        returnedString = "G";
        break;

      case 'H':
      case 'h':
        returnedString = "H";
        break;

      case 'I':
      case 'i':
        returnedString = "I";
        break;

      case 'J':
      case 'j':
        returnedString = "J";
        break;

      case 'K':
      case 'k':
        returnedString = "K";
        break;

      case 'L':
      case 'l':
        returnedString = "L";
        break;

      case 'M':
      case 'm':
        returnedString = "M";
        break;

      case 'N':
      case 'n':
        returnedString = "N";
        break;

      case 'O':
      case 'o':
        returnedString = "O";
        break;

      case 'P':
      case 'p':
        returnedString = "P";
        break;

      case 'Q':
      case 'q':
        returnedString = "Q";
        break;

      case 'R':
      case 'r':
        returnedString = "R";
        break;

      case 'S':
      case 's':
        returnedString = "S";
        break;

      case 'T':
      case 't':
        returnedString = "T";
        break;
      
      case 'U':
      case 'u':
        returnedString = "U";
        break;
        
      case 'V':
      case 'v':
        returnedString = "V";
        break;
        
      case 'W':
      case 'w':
        returnedString = "W";
        break;
        
      case 'X':
      case 'x':
        returnedString = "X";
        break;
        
      case 'Y':
      case 'y':
        returnedString = "Y";
        break;
      
      case 'Z':
      case 'z':
        returnedString = "Z";
        break;

      default:
        returnedString = "";
        break;
    }

    return returnedString;

    }

/**
 * Sets the frame title shown in the window bar.
 */
public void setProgramTitle()
{
      String titleS = "District Sales Schedule";
      String programS = "Program: DistrictSalesSchedule vers 1.0.6XYZ";

      String fullTitle = titleS + programS;

      setTitle("District Sales Schedule                                            Program: District Sales Schedule vers 1.0.6XYZ");
}

  /**
   * Writes the value CellDialog passed back in TrueValue into the grid and recomputes that row's
   * total. The text is split at colons: the part before the first colon is the cell value, and the
   * second and third parts are each parsed twice. The final parse takes the row from the third
   * part and the column from the second, so "12.50:3:7" writes "12.50" to row 7, column 3. With no
   * colon, or with TrueValue null, the cell at the previous recordRow and recordColumn is cleared
   * instead.
   */
  public void tryFill() {
    System.out.println("ReadyFill:" + ReadyFill + "  TrueValue: " + TrueValue);
    ReadyFill = false;
    if(TrueValue != null) //fill in this data
    {
        String temp = TrueValue;
        int indexMark = 0, indexMark2 = 0;
        String TrueValueS = "";
        String recordRowS = "";
        String recordColS = "";
        
        indexMark = temp.indexOf(':', 0);
        if(indexMark > -1) {
          
          TrueValueS = temp.substring(0,indexMark);
          // A second colon must be present; with only one, indexOf returns -1 and substring
          // throws.
          if(temp.length() > indexMark + 1) {
            indexMark2 = temp.indexOf(':', indexMark+1);
            recordRowS = temp.substring(indexMark+1,indexMark2);
          }
          
          if(temp.length() > indexMark2 + 1) {
            recordColS = temp.substring(indexMark2+1,temp.length());
            // Parses the two fields in the order they appear; both are parsed again further down.
            recordRow = Integer.parseInt(recordRowS);
            recordColumn = Integer.parseInt(recordColS);
            
            
	      String CurrentAmountS = recordColS;

	      // Stripping "$" and mapping blank to "0" lets fields such as "$ 7" or "" parse.
	      if(CurrentAmountS != null) 
	      {
	        if(CurrentAmountS.equals("")) 
	        {
	          CurrentAmountS = "0";
	        } 
	        else 
	        {
	          if(CurrentAmountS.charAt(0) == '$') 
	          {
	            CurrentAmountS = CurrentAmountS.substring(1,CurrentAmountS.length());
	          }
	           CurrentAmountS = CurrentAmountS.trim();
	        }
	      } 
	      else 
	      {
	        CurrentAmountS = "0";
	      }
  
	      // Reassigns recordRow from the third field, replacing the value parsed above;
	      // recordColumn is reassigned from the second field further down.
	      recordRow = Integer.parseInt(CurrentAmountS.trim());
	      
	      CurrentAmountS = recordRowS;

	      if(CurrentAmountS != null) 
	      {
	        if(CurrentAmountS.equals("")) 
	        {
	          CurrentAmountS = "0";
	        } 
	        else 
	        {
	          if(CurrentAmountS.charAt(0) == '$') 
	          {
	            CurrentAmountS = CurrentAmountS.substring(1,CurrentAmountS.length());
	          }
	           CurrentAmountS = CurrentAmountS.trim();
	        }
	      } 
	      else 
	      {
	        CurrentAmountS = "0";
	      }
  
	      recordColumn = Integer.parseInt(CurrentAmountS.trim());            
            
          }
        
        if(indexMark > -1) {
          TrueValueS = TrueValueS.substring(0,indexMark);
        }
        
	      if(TrueValueS == null)
	        TrueValueS = "";
          
		  // Written once into the model and once more through the table, which goes through the
		  // sorter's view indices.
		  model.setValueAt(TrueValueS,recordRow,recordColumn);
		  DistrictSalesTable.setValueAt(TrueValueS,recordRow,recordColumn);
          
		  float totalamt = 0;
          // Sums every column from 1 up to the one before last, so the quantity in column 1 is
          // counted along with the costs. Cells that do not parse, such as "P 50" or "", add 0:
          // "2", "100" and "P 50" give 102.
          for(int a=1; a<DistrictSalesTable.getColumnCount()-1; a++)
          {
            String value = "";    
		    if( DistrictSalesTable.getValueAt(recordRow, a) != null)
                value = DistrictSalesTable.getValueAt(recordRow, a).toString();  //get the string
                System.out.println("Value = " + value);
                float amount = 0;
                try {
                  amount = Float.parseFloat(value);    //turn it into value
                }
                catch(NumberFormatException nfe) { amount = 0; }
                totalamt += amount;    //dump it into a single value
            }    //end of for
              
            int totalpos = 0;
            // Finds the totals column by its header "Totals"; if none matches, totalpos stays 0
            // and the sum lands in the first column.
            for(int a=0; a<model.getColumnCount(); a++)    //find the Totals column
            {
              String columnName = model.getColumnName(a);
              if(columnName.equals("Totals"))
                totalpos = a;
            }
          
            model.setValueAt(totalamt,recordRow,totalpos);    
          
          // -1 marks that no cell is pending. TrueValue is emptied, so a later tryFill without a
          // new value finds no colon and clears the cell.
          lastColumn = -1;
          lastRow = -1;
          TrueValue = "";
        }
        else {
          String tempValue = "";
          DistrictSalesTable.setValueAt(tempValue,recordRow,recordColumn);
        }
    } 
    else {
      Object tempValue = "";
      DistrictSalesTable.setValueAt(tempValue,recordRow,recordColumn);
    }
  }

	/**
	 * Used only as a class anchor: rm.getClass().getResourceAsStream loads the compiled invoice
	 * report from the classpath.
	 */
	private ResourceManager rm = new ResourceManager();

	/**
	 * Attaches to the row-label table's selection a listener that opens a modal menu for the
	 * chosen district, offering posting, printing, address, notes and delete actions. Any earlier
	 * listener is detached first, so one table never carries two.
	 */
	void addSelectionListener() {

		if (lsa != null) {
			if (rowHM2 != null) {
				rowHM2.removeListSelectionListener(lsa);
			}

		}


		rowHM2 = rowHeaderTable.getSelectionModel();
		lsa = new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting())
					return;

				// Only the lowest selected row is used.
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					int selRow = lsm.getMinSelectionIndex();
				//If nothing is selected.
				if (selRow == -1)
					return;


				int selCol = 0;
					System.out.println(selRow + "," + 0);

					System.out.println("Getting district: " + rowHeaderTable.getValueAt(selRow, 0));

				// A support row's label reads "  Supp name". The handlers below remove "Supp" and
				// trim, so both rows of a district act on the same district.
				String district = rowHeaderTable.getValueAt(selRow, 0).toString();

				// Modal, so setVisible(true) at the end blocks until a button handler hides the
				// dialog.
				final JDialog jd = new JDialog(DistrictSalesSchedule.this,true);
				Container jdcon = jd.getContentPane();
				jdcon.setBackground(PamsColors.gold);
				// Thirteen grid rows, one for each button added below.
				jdcon.setLayout(new GridLayout(13,1));
				int jdwidth = 300;
				int jdheight = 390;

				int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
				int heigth = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				// Centers the menu on the screen.
				jd.setLocation((width - jdwidth) / 2, (heigth - jdheight) / 2);
				jd.setSize(jdwidth,jdheight);
				UIButton postB = new UIButton("Mark all entries paid");
				UIButton repB = new UIButton("Reprint Invoice");
				UIButton invB = new UIButton("Print Invoice");
				UIButton proB = new UIButton("Print Proposal");
				UIButton hisB = new UIButton("Print History");
				UIButton staB = new UIButton("Print Statement");
				UIButton chaB = new UIButton("Edit Invoice TO Address");
				UIButton fromB = new UIButton("Edit Invoice FROM Address");
				UIButton logB = new UIButton("Notes and Agreements");
				UIButton clearB = new UIButton("Clear Selected Print Column");
				UIButton deleteB = new UIButton("Delete District");
				UIButton multiinvB = new UIButton("Print Multiple Invoices");
				UIButton canB = new UIButton("Cancel");

				postB.setBackground(PamsColors.gold);
				repB.setBackground(PamsColors.gold);
				invB.setBackground(PamsColors.gold);
				proB.setBackground(PamsColors.gold);
				hisB.setBackground(PamsColors.gold);

				staB.setBackground(PamsColors.gold);
				logB.setBackground(PamsColors.gold);
				clearB.setBackground(PamsColors.gold);
				canB.setBackground(PamsColors.gold);
				deleteB.setBackground(PamsColors.gold);
				fromB.setBackground(PamsColors.gold);
				multiinvB.setBackground(PamsColors.gold);

				jdcon.add(postB);
				jdcon.add(repB);
				jdcon.add(invB);
				jdcon.add(proB);
				jdcon.add(hisB);
				jdcon.add(staB);
				jdcon.add(chaB);
				jdcon.add(fromB);
				jdcon.add(logB);
				jdcon.add(clearB);
				jdcon.add(deleteB);

				jdcon.add(multiinvB);
				jdcon.add(canB);

				postB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						// The captured district is effectively final, so each handler can read it;
						// "Supp" is removed so that the support row posts for the same district.
						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();
						postEntriesPaid(testdis);
					}

				});

				fromB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesFromAddressEntry dsae = new DistrictSalesFromAddressEntry(district,con);
						int dsaewidth = 400;
						int dsaeheight = 240;
						dsae.setSize(dsaewidth,dsaeheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
						dsae.setVisible(true);
					}


				});

				clearB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						clearSelecedCols();
					}

				});

				// Reprint: asks for one of the district's stored invoice numbers, rebuilds the
				// rows carrying that number, exports them to a PDF in the working directory and
				// opens the viewer. No new invoice number is written.
				repB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						// Blocks on its own modal dialog; it returns "" when the user cancels or
						// no numbers are stored.
						String inv = getReprintNumber(testdis);

						Vector tabledata = loadReprintTable(0,selRow,testdis,inv,"INVOICE");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						// With no rows, nothing is exported or shown.
						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();

								parameters.put("licenseLabel","Licensing");
								parameters.put("supportLabel","Support");

								// These checks only log; a missing report resource still goes on
								// to fillReport.
								if (reportFile == null) {System.out.println("Report File is null");}
								if (parameters == null) {System.out.println("Parameters is null");}
								if (jasperTable  == null) {System.out.println("jasperTable is null");}

								// JRTableModelDataSource reads each report field from the table
								// column of the same name, and create_headers_for_jasper supplies
								// those names.
								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
										parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								// File names follow district-invoice-MM-dd-yyyy-hhmmss.pdf, and
								// spaces are then replaced with underscores so the name has none.
								fileName = testdis + '-' + inv
										+ '-' + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

								try {
									// A failed export is reported, but the viewer still opens.
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {
									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								// Passing false keeps the application running when the viewer
								// window is closed.
								JasperViewer.viewReport(jasperPrint, false);

							} catch (JRException e) {

								e.printStackTrace();
							}

						} // end if table has data


					} // END ACTION PERFORMED
				});// END REPRINT BUTTON

				// Print invoice: when columns are marked by right-click, prints one custom invoice
				// for only those columns; otherwise prints a series of invoices, one per loader,
				// each exported to its own PDF and opened in a viewer.
				invB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {

						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						String filedis = testdis;

						// Quoted because the loaders place the value inside an SQL "in (...)"
						// list, which also lets multiDialog pass several districts in the same
						// way.
						testdis = "'" + testdis + "'";


						if (printColsV.size() > 0) {

						// Stamps each printed record with a new invoice number of type "CUSTOM",
						// and leaves that number in invoicenumber for the file name below.
						Vector tabledata = loadInvoiceTable(0,selRow,testdis,"INVOICE");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								parameters.put("licenseLabel","Licensing");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
										parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								fileName = filedis + '-' + invoicenumber
										+ '-' + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

								try {
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {
									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								JasperViewer.viewReport(jasperPrint, false);


							} catch (JRException e) {

								e.printStackTrace();
							}

						} // end if table has data

						} else {

						//annual support invoice
						Vector tabledata = loadSupportTable(0,selRow,testdis,"ANNUAL SUPPORT INVOICE");

						// The support invoice comes first; the license invoice and the separate
						// invoices below reuse tabledata and jasperTable.
						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								parameters.put("licenseLabel","");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								fileName = filedis + '-' + invoicenumber
									+ '-' + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

							try {
								JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
							} catch (Exception e) {
								pamsu.displayError(e);
							}

							rsyncFile(fileName);

							JasperViewer.viewReport(jasperPrint, false);

							// After the pause, the next loader's time-based invoice number and the
							// next file name fall in a later second.
							Thread.sleep(1000);

					} catch (JRException e) {

						e.printStackTrace();
					} catch (InterruptedException e) {
					}

				} // end if table has data

		//new product invoice
		tabledata = loadLicenseTable(0,selRow,testdis,"NEW PRODUCT INVOICE");

		// License invoice for one-time costs, as its subtitle says; an empty result prints
		// nothing.
		if ( tabledata.size() > 0 ) {

			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","");
				parameters.put("subtitle","(One Time Cost)");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = filedis + '-' + invoicenumber
				+ '-' + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

				Thread.sleep(1000);

			} catch (JRException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
			}

		} // end if table has data

		// When the box is clear, the support and license invoices left these projects out, so they
		// are printed here on their own. When it is ticked, they were already included and this
		// block is skipped.
		if ( !includeSpedK.isSelected()) {
			tabledata = loadSPEDTable(0,selRow,testdis,"JC SPED INVOICE","'JC SPED'");

			if ( tabledata.size() > 0 ) {
				jasperTable = new JTable(tabledata,newHeaders);

				try {

					InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

					Map parameters= new HashMap();
					parameters.put("licenseLabel","Licensing");
					parameters.put("supportLabel","Support");

					JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

					String dateTime = getDateTime();
					String fileName = "";

					fileName = filedis + '-' + invoicenumber
							+ '-' + dateTime + ".pdf";

					fileName = fileName.replaceAll(" ","_");

					try {
						JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
					} catch (Exception e) {
						pamsu.displayError(e);
					}

					rsyncFile(fileName);

					JasperViewer.viewReport(jasperPrint, false);

					Thread.sleep(1000);

				} catch (JRException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
				}

			} // end if table has data

		} // end if SPED not selected


	// Same rule for the call projects: this invoice covers the two project names passed as a
	// quoted SQL list.
	if (!includeCallK.isSelected()) {
		tabledata = loadProjectTable(0,selRow,testdis,"JCALL INVOICE","'JCALL','JEM'");

		if ( tabledata.size() > 0 ) {

		jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = filedis + '-' + invoicenumber
				+ '-' + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

			try {
				JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
			} catch (Exception e) {
				pamsu.displayError(e);
			}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

				Thread.sleep(1000);

			} catch (JRException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
			}

		} // end if table has data

	} // end if call not selected
}

			}


				});


				// Print proposal: builds the same four document kinds as the invoice series,
				// titled as proposals and without a due date, and prints all four regardless of
				// the include boxes, although the support and license loaders still apply them as
				// filters. The loaders still stamp each record with an invoice number and the
				// proposal type.
				proB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {

						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						//support proposal
						Vector tabledata = loadSupportTable(0,selRow,testdis,"PRODUCT SUPPORT PROPOSAL");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								parameters.put("licenseLabel","");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								// Proposal file names hold no invoice number, only the district,
								// the document kind and the time stamp.
								fileName = testdis + "-Support Proposal-" + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

							try {
								JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
							} catch (Exception e) {
								pamsu.displayError(e);
							}

							rsyncFile(fileName);

							JasperViewer.viewReport(jasperPrint, false);

						} catch (JRException e) {

							e.printStackTrace();
						}

					} // end if table has data

		//new product proposal
		tabledata = loadLicenseTable(0,selRow,testdis,"NEW PRODUCT PROPOSAL");

		if ( tabledata.size() > 0 ) {

			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");
				parameters.put("subtitle","(One Time Cost)");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = testdis + "-New Product Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data


		 tabledata = loadSPEDTable(0,selRow,testdis,"JC SPED PROPOSAL","'JC SPED'");

		if ( tabledata.size() > 0 ) {
			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = testdis + "-JC SPED Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data


	 tabledata = loadProjectTable(0,selRow,testdis,"JCOMM PROPOSAL","'JCALL','JEM'");

		if ( tabledata.size() > 0 ) {

		jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = testdis + "JCOMM Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

			try {
				JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
			} catch (Exception e) {
				pamsu.displayError(e);
			}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data
				}

				});


				// Statement: one PDF listing every project the district has this year, with
				// payments deducted. The file name has no time stamp, so a new statement for the
				// same district overwrites the old file.
				staB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						// loadStatementTable quotes the district itself, so testdis is passed
						// unquoted; it writes no invoice numbers.
						Vector tabledata = loadStatementTable(0,selRow,testdis,"BelbeTec Statement");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String fileName = "";

									fileName = testdis + "-" + "statement" + ".pdf";

								fileName = fileName.replaceAll(" ","_");

								try {
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {

									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								JasperViewer.viewReport(jasperPrint, false);

							} catch (JRException e) {
								e.printStackTrace();
							}

						}// end if table has data

					} // END ACTION PERFORMED
				});// END STATEMENT BUTTON


				// Only hides the menu.
				hisB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
					jd.setVisible(false);
					}

				});


				// Opens the address editor for the district, then rebuilds the grid so any change
				// to the district list shows.
				chaB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry(district,con);
						int dsaewidth = 400;
						int dsaeheight = 240;
						dsae.setSize(dsaewidth,dsaeheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
						dsae.setVisible(true);
						reloadTables();
					}
				});



				logB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesNotesandAgreements dsnaa = new DistrictSalesNotesandAgreements(district,con);
						int dsnaawidth = 600;
						int dsnaaheight = 400;
						dsnaa.setSize(dsnaawidth,dsnaaheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsnaa.setLocation((width - dsnaawidth) / 2, (height - dsnaaheight) / 2);



						dsnaa.setVisible(true);
					}
				});


				// Deletes the district through the address-entry helper, then rebuilds so its rows
				// disappear.
				deleteB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry(district,con);
						dsae.deleteData();
						reloadTables();
					}
				});


				multiinvB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						multiDialog();
					}
				});


				// Rebuilding replaces rowHeaderTable, so the old selection is gone and choosing
				// the same district again fires a fresh event.
				canB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						reloadTables();
					}
				});

				jd.setVisible(true);
			}




		};// <----- end ListSelectionlistener ---------------------------

		// Attached only after the listener is built; lsa is kept so the next call can remove it.
		rowHM2.addListSelectionListener(lsa);

	} // end addSelectionListener method

        /**
         * One entry per grid row: each district name followed by the same name plus " Support",
         * then blank and summary labels. It is built by getDistrictData, and grid row i is looked
         * up as districtV.elementAt(i).
         */
        private Vector districtV=new Vector(1,1);

        /**
         * Project names indexed by grid column, so projectV[col] names the project shown in column
         * col; loadVectors drops its first entry before use.
         */
        private Vector projectV=new Vector(1,1);

        /**
         * Editor for project cells. SetTable makes it non-editable, so those cells change only
         * through CellDialog.
         */
        private JTextField TrueField=new JTextField();

        /**
         * Replaced by a new dialog each time a project cell is clicked; DialogHandler3 disposes
         * it.
         */
        private CellDialog CD=new CellDialog();

	/**
	 * Shows model2, the blank row and the item and support cost rows above the grid;
	 * setHeaderColumns makes the cost cells editable.
	 */
	private JTable  DistrictSalesHeader = new JTable(model2);

        /**
         * Shows model3, the five totals rows below the grid.
         */
        private JTable TotalsTable=new JTable(model3);

        private JScrollPane TableScroll;

	private JScrollPane AllScroll;

        int lastSelectedRow=-1;

        int lastSelectedColumn=-1;

        /**
         * Set while a CellDialog is being opened, so a second selection event cannot open another;
         * cleared once it is shown.
         */
        private boolean passed=false;

        private int selectedRow;

        private int selectedColumn;

        /**
         * Cost taken from the header row that matches the clicked row's parity, and passed to
         * CellDialog.
         */
        private String Cost="";

	/**
	 *
	 * de header for de rows.
	 *
	 */
	private DefaultTableModel headModel = new DefaultTableModel(columnNames,0);

        /**
         * headModel has no rows, so headTable's scroll pane shows only its column-header strip
         * above the grid.
         */
        private JTable headTable = new JTable(headModel);

        private JScrollPane HeaderScroll;

        private JScrollPane HeaderScroll2;

    /**
     * Grid row that MyTableCellRenderer highlights; set by the grid selection listener.
     */
    private int mainTableSelectedRow=0;

    /**
     * Current district name. The grid selection listener sets it, and MyTableCellRenderer
     * overwrites it for every cell it paints.
     */
    String mainDistrict ="";

        /**
         * Prints the invoice series for several districts at once. The picker returns them as one
         * formatted list, which every loader places in its SQL "in (...)" clause, so each PDF
         * holds rows for all the chosen districts.
         */
        private void multiDialog()
          {

          Vector tabledata;
          DistrictSalesDistrictPicker dsdp=new DistrictSalesDistrictPicker(con,this,false);
          String districts=dsdp.getFormatString();
          System.out.println("districts = " + districts);

          Vector newHeaders=create_headers_for_jasper();
          
         // row and column are passed as 0; the loaders build their rows from the district list
         // alone.
         tabledata=loadSupportTable(0,0,districts,"ANNUAL SUPPORT INVOICE");
         JTable jasperTable=new JTable(tabledata,newHeaders);
         if(tabledata.size() > 0 )
         {
          try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            
            parameters.put("licenseLabel","");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            // Each loader sets invoicenumber once per district, so the name carries the number of
            // the last district in the list.
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {
                  JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             // After a one-second pause, the next loader's invoice numbers and the next file's
             // time stamp fall in a later second.
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {
            e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }     
          
         tabledata=loadLicenseTable(0,0,districts,"NEW PRODUCT INVOICE");
         if(tabledata.size() > 0 )
         {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","");
            parameters.put("subtitle","(One Time Cost)");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {e.printStackTrace();
            }
          catch(InterruptedException ie)
            {}
         }
         
       // The include boxes work as on the single-district invoice: a clear box prints these
       // projects separately.
       if(!includeSpedK.isSelected())
         {
         tabledata=loadSPEDTable(0,0,districts,"JC SPED INVOICE","'JC SPED'");
         if(tabledata.size() > 0 )
           {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {
            e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }
         } /// End of JC SPED printing
         
       if(!includeCallK.isSelected())
         {
         tabledata=loadProjectTable(0,0,districts,"JCALL INVOICE","'JCALL','JEM'");
         if(tabledata.size() > 0 )
           {
         jasperTable=new JTable(tabledata,newHeaders);
         try
            {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");
            Map parameters=new HashMap();
            parameters.put("licenseLabel","Licensing");
            parameters.put("supportLabel","Support");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource( jasperTable.getModel()  ));
            String dTime=getDateTime();
            String fileName="mass-" + invoicenumber + "-" + dTime + ".pdf";
            fileName=fileName.replaceAll(" ","_");
                try
                  {JasperExportManager.exportReportToPdfStream(jasperPrint,new FileOutputStream(fileName));
                  }
              catch(Exception e)
                  {pamsu.displayError(e);
                  }
             rsyncFile(fileName);
             JasperViewer.viewReport(jasperPrint,false);
             Thread.sleep(1000L);
            }
          catch(JRException e)
            {e.printStackTrace();
            }
          catch(InterruptedException ie)
            {
            }
         }
         }

             }

        /**
         * Lays out the main panel with absolute positions. The first call after FirstTable is set
         * builds the column-label strip, the row-label strip and AllScroll, which stacks the cost
         * rows, the grid and the totals so they scroll together, and attaches the grid listeners.
         * Every call then adds AllScroll and the three totals labels and fields again.
         */
        void SetTable()
        {

            // jPanel1 uses a null layout, so every child is removed here and placed again with
            // setBounds.
            jPanel1.removeAll();
            
            if(FirstTable)
            {
                
                String[] ProjectNames = {"DISTRICT","JCAMPUS","Supp","DB","Integrator","JC SPED","JSBLC","JEDIT","JSTAFF","JPERS"
                        ,"JFUNDS","JTEST","JGRADE","SUITE","JLUNCH","Hardware","Network","ARCH","LLITE","SUITE","","",""
                        ,"Totals"};
                
                String[][] MultiColumnHeads={ProjectNames};
                
                DistrictSalesHeader.setBorder(BorderFactory.createLoweredBevelBorder());
                int width= (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
             
             setHeadTableColumns();         
             sorter.addMouseListenerToHeaderInTable(DistrictSalesTable);
 
                headTable.setPreferredScrollableViewportSize(new Dimension(width-100,20));
                  rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(90,1120));
                DistrictSalesHeader.setPreferredScrollableViewportSize(new Dimension(width-100,75));
                // The grid viewport height follows the number of district entries (see
                // cellHeight).
                int size = districtV.size();
                double height =cellHeight * size;
                int heighti = (int) height;
                DistrictSalesTable.setPreferredScrollableViewportSize(new Dimension(width,heighti));
                TotalsTable.setPreferredScrollableViewportSize(new Dimension(width,1436));
                JPanel SalesTablePanel=new JPanel(new BorderLayout());
                // Neither strip has scroll bars; the listeners below move them in step with
                // AllScroll's bars.
                HeaderScroll=new JScrollPane(headTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                HeaderScroll2=new JScrollPane(rowHeaderTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                TableScroll=new JScrollPane(DistrictSalesTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

                // The header costs, the grid and the totals sit in one panel inside AllScroll, so
                // a single pair of scroll bars moves all three together.
                AllScroll=new JScrollPane(SalesTablePanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

                DistrictSalesHeader.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                TotalsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                headTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                DistrictSalesTable.setRowHeight(18);
                DistrictSalesHeader.setRowHeight(18);
                TotalsTable.setRowHeight(18);
                rowHeaderTable.setRowHeight(18);
                DistrictSalesHeader.setRowMargin(3);
                TotalsTable.setRowMargin(3);
                // Inserts the rows; it has to run after the models are set and before the
                // listeners, so the first events see filled rows.
                CreateDistrictSalesTable();
                // Project cells cannot be typed into, so a click goes to the selection listener
                // and from there to CellDialog.
                TrueField.setEditable(false);
                addSelectionListener();

                // right click records the clicked column for printing
                DistrictSalesTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {

                        // BUTTON3 is the right mouse button on a standard mouse. Each click
                        // appends the column, duplicates included, and the repaint lets the
                        // renderer paint it red.
                        if (e.getButton() == MouseEvent.BUTTON3)
                            {
                                      Point point = e.getPoint();
                                    int row = DistrictSalesTable.rowAtPoint(point);
                                    int col = DistrictSalesTable.columnAtPoint(point);
                                    System.out.println("Row = "+row + "    Col: " +col);
                                    printColsV.addElement(col);
                                    DistrictSalesTable.revalidate();
                                    DistrictSalesTable.repaint();
                           }
                    }
                });

                // Listen for column selections.
                DistrictSalesTable.setColumnSelectionAllowed(true);
                DistrictSalesTable.setCellSelectionEnabled(true);

                // Grid selection drives editing: columns 0 and 1 save a quantity, while any other
                // column recomputes the totals and opens CellDialog for that cell.
                ListSelectionModel rowSM2 = DistrictSalesTable.getSelectionModel();
                rowSM2.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //ignore extra messages
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        selectedRow=lsm.getMinSelectionIndex();
                        // Row 0 is ignored here, so lastRow and mainDistrict keep their earlier
                        // values when the first row is clicked.
                        if(selectedRow>0) { lastRow=selectedRow;  mainTableSelectedRow=selectedRow; 
                            mainDistrict=(String)DistrictSalesTable.getValueAt(selectedRow,0);
                           
                           }
                        selectedColumn = DistrictSalesTable.getSelectedColumn();
                        System.out.println(selectedColumn);
                        if(selectedColumn==0)
                        {
                            System.out.println("Getting district: "+DistrictSalesTable.getValueAt(selectedRow,selectedColumn));
                            new JDialog(DistrictSalesSchedule.this,true);
                        }
                        // Saves the quantity of lastRow, which is the row just clicked unless that
                        // is row 0, and opens no dialog.
                        if(selectedColumn>-1 && selectedColumn<2){
                            if(lastRow>0) Update_DistrictSalesTableNumber(lastRow);
                            return;}
                        // Totals are recomputed on every selection in a project column, before the
                        // dialog opens.
                        try{
                            Do_Total_Table();
                            DO_FINAL_TOTAL();
                         }
                            catch(Exception exc)
                            {
                               displayError(exc);
                            }
                        // selectedRow is -1 for the event that clearSelection below fires, so that
                        // event only recomputes the totals.
                        if(!passed && selectedRow>-1 && selectedColumn >1)
                        {
                            passed=true;
                            // Quantity from column 1 of the clicked row, passed to the dialog.
                            String districtCount=DistrictSalesTable.getValueAt(selectedRow,1).toString();
                            // even rows take the cost from header row 1, odd rows from header row 2
                            if(selectedRow==0 || selectedRow%2==0)
                            {
                                // Districts sit on even rows and their support entries on odd rows
                                // (see getDistrictData), so row 4 gets the item cost from header
                                // row 1 and row 5 the support cost from header row 2.
                                Object temp=DistrictSalesHeader.getValueAt(1,selectedColumn);
                                Cost=temp.toString();
                            }
                            else
                            {
                                Object temp=DistrictSalesHeader.getValueAt(2,selectedColumn);
                                Cost=temp.toString();
                            }

                          // The dialog receives changeCB, so it can make this frame run tryFill,
                          // together with the connection, the year and the row and project lists.
                          CD=new CellDialog(changeCB,districtV,projectV,DistrictSalesSchedule.this,"",true,CurrentYear,CurrentSchool,con,master);
                          CD.Fill_Dialog(selectedRow,selectedColumn,districtCount,Cost);
                          CD.setVisible(true);
                            passed=false;
                            lastSelectedRow=selectedRow;
                            lastSelectedColumn=selectedColumn;
                            if (lsm.isSelectionEmpty()) {
                                return;
                                //no rows are selected
                            } else {
                                // Clearing lets the same cell be clicked again; it fires one more
                                // selection event, handled as described above.
                                DistrictSalesTable.getSelectionModel().clearSelection();
                        }
                    }
                        }//end of if
                });
                AllScroll.getViewport().removeAll();
                AllScroll.setBackground(panelbg);
                // keep the column header and row header tables in step with the main scroll pane
                AllScroll.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                    public void adjustmentValueChanged(final AdjustmentEvent me) {
                         // Pixel offsets are copied unchanged, so the strip and the grid stay
                         // aligned only while their column widths match.
                         int horizontalPercent = (AllScroll.getHorizontalScrollBar().getValue());
                         HeaderScroll.getHorizontalScrollBar().setValue(horizontalPercent);
                }
            });
            AllScroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(final AdjustmentEvent me) {
                     int verticalPercent =AllScroll.getVerticalScrollBar().getValue();
                     // Keeps the row-label strip level with the grid rows.
                     HeaderScroll2.getVerticalScrollBar().setValue(verticalPercent);
                }
            });

               // Row labels occupy x 10 to 90, and the column strip and AllScroll start at x 90.
               // AllScroll ends at y 450, just above the totals line placed at y 456.
               HeaderScroll2.setBounds(10,8,80,450);
               HeaderScroll.setBounds(90,5,width-100,25);
               AllScroll.setBounds(90,25,width-100,425);
               FirstTable=false;
               setRowHeaderColumn();
               SalesTablePanel.add(DistrictSalesHeader,BorderLayout.NORTH);
               SalesTablePanel.add(TableScroll,BorderLayout.CENTER);
               SalesTablePanel.add(TotalsTable,BorderLayout.SOUTH);
               AllScroll.setViewportView(SalesTablePanel);
               AllScroll.getHorizontalScrollBar().setUnitIncrement(15);
               AllScroll.getVerticalScrollBar().setUnitIncrement(15);
               jPanel1.add(HeaderScroll);
               jPanel1.add(HeaderScroll2);

            }
            // Removes any earlier AllScroll before adding it, so the panel never holds it twice.
            if(AllScroll!=null)
            {
                try
                {
                    jPanel1.remove(AllScroll);
                }catch(Exception e){e.printStackTrace();}
            }
            jPanel1.add(AllScroll);

            // These labels and fields are added again on every call, after removeAll cleared the
            // old ones.
            PAMSLabel TotalTotals=new PAMSLabel("Total Item All Districts:","scDistrictTotals",false,true);
            TotalTotals.setBounds(10,456,145,17);
            jPanel1.add(TotalTotals);
            TotalsT.setBounds(155,456,90,20);
            jPanel1.add(TotalsT);

            PAMSLabel TotalTotals2=new PAMSLabel("Total Support All Districts:","scDistrictTotals",false,true);
            TotalTotals2.setBounds(270,456,150,17);
            jPanel1.add(TotalTotals2);

            TotalsT2.setBounds(425,456,90,20);
            jPanel1.add(TotalsT2);

            PAMSLabel TotalTotals3=new PAMSLabel("   Total For All Districts:","scDistrictTotals",false,true);
           TotalTotals3.setBounds(530,456,150,17);
            jPanel1.add(TotalTotals3);

            TotalsT3.setBounds(685,456,90,20);
            jPanel1.add(TotalsT3);

            jPanel1.setVisible(true);

        }

        /**
         * Time stamp for PDF file names in the pattern MM-dd-yyyy-hhmmss. hh is the 12-hour clock
         * with no AM/PM marker, so the same clock time in the morning and the afternoon formats
         * the same.
         */
        private String getDateTime() {
    	Date testDate = new Date() ;	    			
    	SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy-hhmmss") ;
    	String dateStr = sdf.format(testDate) ;
    	return dateStr ;
            }

    /**
     * myRS, myRS2 and myRS3 are shared result sets filled by QueryTime, QueryTime2 and QueryTime3
     * and read by getValue2 and getValue3. Each new query replaces the previous set, so a caller
     * must finish reading before any method runs another query into the same field.
     */
    private ResultSet myRS = null;

    private ResultSet myRS2 = null;

    private ResultSet myRS3 = null;

    private boolean TableFilled = false;

    /**
     * MaxCol and MaxRow serve as scratch bounds. Do_Total_Table sets them to the grid size,
     * CreateDistrictSalesTable to the label count, and CopyCurrentToPrinter uses them with their
     * meanings swapped.
     */
    private int MaxCol = 58;

    private int MaxRow = 30;

    /**
     * Lets the user choose one of the invoice numbers already stored for a district and year, and
     * returns it, or "" on Cancel. The dialog is modal, so the return runs only after it closes.
     */
    private String getReprintNumber(String district) {
        JDialog jd = new JDialog(this, true);
        jd.setLayout(new GridLayout(5, 1));
        int jdwidth = 300;
        int jdheight = 150;
        int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int heigth = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        jd.setLocation((width - jdwidth) / 2, (heigth - jdheight) / 2);
        jd.setSize(jdwidth, jdheight);
        jd.setTitle("Choose an invoice number");

        JComboBox invoiceNumbersB = new JComboBox();
        // "like ... %" matches every dsassociated that starts with the district name, which takes
        // in its Support records; each distinct pair of number and type becomes one item.
        String sql = "select distinct dsinvoicenumber,dsinvoicetype from dsales where dsassociated like '" + district.replace("'", "''") + "%' and dsyear = '" + CurrentYear + "'";
        try {
            System.out.println("sql = " + sql);
            ResultSet rs = dlink.executeQuery(sql, false);

            while (rs.next()) {
                String invnumbers = rs.getString("dsinvoicenumber");
                String invtype = rs.getString("dsinvoicetype");

                if (invnumbers == null) {
                    invnumbers = "";
                }
                if (invtype == null) {
                    invtype = "";
                }
                invnumbers = invnumbers.trim();
                invtype = invtype.trim();

                // Records never invoiced have no number and are left out of the list.
                if (!invnumbers.equals("")) {
                    invoiceNumbersB.addItem(invnumbers + "-" + invtype);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            pamsu.displayError(e);
        }

        JPanel buttonP = new JPanel();
        buttonP.setOpaque(false);

        UIButton okB = new UIButton("OK");
        UIButton cancelB = new UIButton("Cancel");
        buttonP.setLayout(new GridLayout(1, 2));
        buttonP.add(okB);
        buttonP.add(cancelB);

        JLabel title = new JLabel("Select an invoice number below");

        jd.add(title);
        jd.add(new JLabel());
        jd.add(invoiceNumbersB);
        jd.add(new JLabel());
        jd.add(buttonP);

        okB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                Object selected = invoiceNumbersB.getSelectedItem();
                if (selected == null) {
                    reprintinvnum = "";
                    jd.dispose();
                    return;
                }
                reprintinvnum = selected.toString();
                // Items read "number-type", so the text before the first "-" is the number; this
                // relies on the number itself containing no "-".
                reprintinvnum = reprintinvnum.substring(0, reprintinvnum.indexOf("-"));
                jd.dispose();
            }
        });

        cancelB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                reprintinvnum = "";
                jd.dispose();
            }
        });

        jd.setVisible(true);

        return reprintinvnum;
    }

    /**
     * Saves an item cost from the header into the dsales record for the project whose dsassociated
     * is "Default" in the current year, inserting that record when none exists.
     * Fill_DistrictSalesHeader reads these records back into header row 1.
     */
    private void update_CostItemCell(String DSPROJECT, String NowCostS) {
        String DSDISTRICT = "Default";
        // A leading "P" is dropped and an empty value becomes 0. toNumberLiteral then rejects
        // anything that is not a plain number, so "12a" shows an error and nothing is written.
        if (NowCostS.startsWith("P")) {
            NowCostS = NowCostS.substring(1, NowCostS.length());
        }
        if (NowCostS.equals("")) {
            NowCostS = "0";
        }
        try {
            NowCostS = toNumberLiteral(NowCostS);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        // Quotes in the project name are doubled so it stays inside the SQL literal.
        DSPROJECT = DSPROJECT.replace("'", "''");
        String UpdateS = "UPDATE dsales SET " + "dssuppcost" + " = " + NowCostS + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";

        System.out.println("UpdateS  = " + UpdateS);
        // Update returns 0 both when no record matched and when the update failed, and either case
        // leads on to the insert.
        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppcost, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + NowCostS + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");

        }
    }

    /**
     * Same as update_CostItemCell, but for support costs, which are kept under dsassociated
     * "Default Support" and read back into header row 2. Both kinds of cost are stored in the
     * dssuppcost column.
     */
    private void update_CostSuppCell(String DSPROJECT, String NowCostS) {
        String DSDISTRICT = "Default Support";
        if (NowCostS.startsWith("P")) {
            NowCostS = NowCostS.substring(1, NowCostS.length());
        }
        if (NowCostS.equals("")) {
            NowCostS = "0";
        }
        try {
            NowCostS = toNumberLiteral(NowCostS);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        DSPROJECT = DSPROJECT.replace("'", "''");
        String UpdateS = "UPDATE dsales SET " + "dssuppcost" + " = " + NowCostS + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";

        System.out.println("UpdateS = " + UpdateS);
        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppcost, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + NowCostS + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    /**
     * Checks the text through BigDecimal and returns the number in plain form: " 1200.5 " gives
     * "1200.5" and "1E+3" gives "1000". Text that is not a number throws NumberFormatException.
     */
    private String toNumberLiteral(String value) {
        return new BigDecimal(value.trim()).toPlainString();
    }

    /**
     * Writes a value into the grid model; null is ignored, so a cancelled input leaves the cell
     * unchanged.
     */
    public void setCellInputValue(String cellInput, int row, int column) {
        if (cellInput != null) {
            model.setValueAt(cellInput, row, column);
        }
    }

    /**
     * Reads a column of the current myRS2 row and trims it. A NULL column makes trim throw, which
     * is caught, so the result is "". An SQLException is shown and "" is returned.
     */
    private String getValue2(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS2.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    /**
     * Fills header row 1 with item costs from the year's "Default" records, then calls
     * Fill_DistrictSalesHeader2 for the support costs. Each project goes to the column whose
     * columnNames entry equals it after trimming, ignoring case; projects with no such column are
     * skipped.
     */
    private void Fill_DistrictSalesHeader() {
        String DSPROJECT = "";
        String QueryS = "";
        String DSDISTRICT = "Default";
        boolean InternalPass = false;
        boolean Seconds = false;


        QueryS = "SELECT dssuppcost, dsproject FROM " + "dsales" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsyear = '" + CurrentYear + "' and dsproject IS NOT NULL";
        System.out.println(QueryS);
        // The rows land in myRS2, which getValue2 reads below.
        QueryTime2(QueryS);
        System.out.println(QueryS);

        float Header_float = 0;
        int maxCol = model2.getColumnCount();
        try {
            if (myRS2.first()) {
                do {
                    String project = getValue2("dsproject");
                    if (project.equals("JBACKUP")) {
                        int o = 0;
                    }
                    int col = getCount(projectV, project);
                    // Column 0 and any index past the model's last column are skipped.
                    if ((col > 0) && (col < maxCol)) {
                        String cost = getValue2("dssuppcost");
                        // Leading zeros are stripped: "0150.00" becomes "150.00", "0.00" becomes
                        // ".00" and "0" becomes "".
                        while (cost.startsWith("0")) {
                            cost = cost.substring(1, cost.length());
                        }
                        model2.setValueAt(cost, 1, col);
                    }
                } while (myRS2.next());
            }
        } catch (SQLException sqle) {
            String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
            displayError(sqle);
        }
        Fill_DistrictSalesHeader2(maxCol);
    }

    /**
     * Fills header row 2 with support costs from the "Default Support" records, using the same
     * column matching and zero stripping as Fill_DistrictSalesHeader; maxCol comes from that
     * method.
     */
    private void Fill_DistrictSalesHeader2(int maxCol) {
        String DSPROJECT = "";
        String QueryS = "";
        String DSDISTRICT = "Default Support";
        boolean InternalPass = false;
        boolean Seconds = false;


        QueryS = "SELECT dssuppcost, dsproject FROM " + "dsales" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsyear = '" + CurrentYear + "' and dsproject IS NOT NULL";
        QueryTime2(QueryS);
        System.out.println(QueryS);

        float Header_float = 0;
        try {
            if (myRS2.first()) {
                do {
                    String project = getValue2("dsproject");
                    int col = getCount(projectV, project);
                    if ((col > 0) && (col < maxCol)) {
                        String cost = getValue2("dssuppcost");
                        while (cost.startsWith("0")) {
                            cost = cost.substring(1, cost.length());
                        }
                        model2.setValueAt(cost, 2, col);
                    }
                } while (myRS2.next());
            }
        } catch (SQLException sqle) {
            String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
            displayError(sqle);
        }
    }

    /**
     * Same as getValue2, but on myRS3.
     */
    private String getValue3(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS3.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    /**
     * Loads each district's quantity for the project named in DSPROJECT into grid column 1, and
     * sums the quantities into the header and the totals. Rows are matched to districtV by name;
     * names not found there are summed but not shown.
     */
    private void Fill_DistrictSalesTableNumbers() {
        String DSPROJECT = "JCAMPUS SUPPORT";
        int count = 0;
        int row = 0;
        float Add_All = 0;
        float Add_Items = 0;
        float amt = 0;

        String QueryS = "SELECT dssuppamt, dsassociated FROM " + "dsales" + " WHERE dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        QueryTime3(QueryS);
        System.out.println(QueryS);

        try {
            if (myRS3.first()) {
                do {
                    try {
                        count++;
                        String district = getValue3("dsassociated");
                        row = getVectorPos(districtV, district);
                        String amount = getValue3("dssuppamt");
                        System.out.println(district + " " + amount);

                        if (row > -1) {
                            // Column 1 is the quantity column, and the value goes in as the text
                            // stored in the database.
                            model.setValueAt(amount, row, 1);
                        }

                        try {
                            if (amount.length() > 0) {
                                amt = Float.parseFloat(amount);
                            }
                        } catch (NumberFormatException nfe) {
                            amt = 0;
                        }
                        Add_All += amt;
                        // Every second record read counts toward Add_Items: with amounts 3, 5 and
                        // 2 in that order, Add_All is 10, Add_Items 5 and Add_Supp 5.
                        if ((count % 2) == 0) { //only counts Items
                            Add_Items += amt;
                        }
                    } catch (Exception exc) {
                        displayError(exc);
                    }
                } while (myRS3.next());
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        float Add_Supp = Add_All - Add_Items;

        Float Converts = new Float(Add_Items);
        // Floats go into column 1 of header rows 1 and 2 and of totals rows 0 and 1. Both loops in
        // DO_FINAL_TOTAL start at column 2, so these cells are not part of its sums.
        model2.setValueAt(Converts, 1, 1);
        Converts = new Float(Add_Items);
        model3.setValueAt(Converts, 0, 1);

        Converts = new Float(Add_Supp);
        model2.setValueAt(Converts, 2, 1);
        Converts = new Float(Add_Supp);
        model3.setValueAt(Converts, 1, 1);

        System.out.println("Exited this spot");
    }

    /**
     * No-argument constructor: only the field initializers run, with no connection and no screen
     * built.
     */
    public DistrictSalesSchedule() {
    }

    /**
     * Same as getValue2, but on myRS4, the set used by Fill_Main_Table and the year combo.
     */
    private String getValue(String Field) {
        String Value = "";

        try {
            try {
                Value = (myRS4.getString(Field)).trim();
            } catch (NullPointerException npe) {
                // empty field: keep ""
            }
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return Value;
    }

    // Looks the name up in columnNames; the vector is not searched.
    private int getCount(Vector tempV, String check) {
        int size = tempV.size();
        String key = "";

        // Returns the index of the first columnNames entry that equals check after trimming,
        // ignoring case, so a project stored as "X" matches a header "  X  ". Returns -1 when
        // nothing matches.
        for (int i = 0; i < columnNames.length; i++) {
            key = columnNames[i].trim();
            if (key.equalsIgnoreCase(check)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first entry equal to check, ignoring case but not spaces, or -1
     * when there is none. Every entry must be a String.
     */
    private int getVectorPos(Vector tempV, String check) {
        int size = tempV.size();
        String key = "";

        for (int i = 0; i < size; i++) {
            key = (String) tempV.elementAt(i);
            if (key.equalsIgnoreCase(check)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills the grid body for the current year. It first refreshes the header costs and the
     * quantities. It then reads every district and project pair with its previous amount and new
     * cost, ordered by district, writes each into the cell at the district's row and the project's
     * column, and updates that row's total as it goes. When the year has no rows, a message is
     * shown and the grid is left as it was.
     */
    private void Fill_Main_Table() {
        Fill_DistrictSalesHeader();
        Fill_DistrictSalesTableNumbers();
        String DSPROJECT = "";
        String DSDISTRICT = "";
        int i = 0, j = 0, totalpos = 0;
        float totalamt = 0;
        float grandtotal = 0;
        float newamt = 0;
        String olddis = "";
        boolean Unfound = false;


        // Ordering by dsassociated keeps each district's records together, which the running total
        // below relies on.
        String QueryS = "SELECT distinct dsassociated, dsproject, dsprevamt, dsnewcost FROM " + "dsales" + " WHERE dsyear = '" + CurrentYear + "' order by dsassociated";
        System.out.println(QueryS);
        QueryTime4(QueryS);
        try {
            // The shared result set is scrollable, so last() and getRow() give the row count
            // before reading resumes from the first row.
            myRS4.last();
            int rowCount = myRS4.getRow();
            if (rowCount < 1) {
                JOptionPane.showMessageDialog(this, "No District Sales Data Found", "MISSING DATA", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            myRS4.first();
            DSPROJECT = "";
            DSDISTRICT = "";
        } catch (SQLException sqle) {
            JOptionPane.showMessageDialog(this, "No District Sales Table Found", "MISSING DATABASE", JOptionPane.ERROR_MESSAGE);
            return;
        }

        try {
            String FinalString = "";
            String newCost = "";
            String prevAmount = "";
            i = 0;
            j = 0;
            totalamt = 0;
            grandtotal = 0;
            olddis = "";

            if (myRS4.first()) {
                do {
                    Unfound = true;
                    DSPROJECT = getValue("dsproject");
                    DSDISTRICT = getValue("dsassociated");
                    if (DSPROJECT.equals("JCAMPUS")) {
                        int o = 0;
                    }
                    j = getCount(projectV, DSPROJECT);
                    i = getVectorPos(districtV, DSDISTRICT);

                    // Records whose project has no column or whose district has no row are
                    // skipped.
                    if ((j == -1) || (i == -1)) {
                        Unfound = false;
                    }
                    if (Unfound) {
                        // A new district resets the running total; with sorted rows, each
                        // district's records arrive together.
                        if (!olddis.equals(DSDISTRICT)) {
                            olddis = DSDISTRICT;
                            totalamt = 0;
                        }
                        FinalString = "";
                        newCost = "";

                        newCost = getValue("dsnewcost");
                        // A zero new cost shows as a blank cell.
                        if (newCost.equals("0")) {
                            newCost = "";
                        }

                        prevAmount = getValue("dsprevamt");
                        // Any previous amount that does not start with "0", including an empty
                        // one, marks the cell with "P " followed by the raw cost. Otherwise the
                        // cost is formatted to two decimals, and zero becomes "".
                        if (!prevAmount.startsWith("0")) {
                            FinalString = "P " + newCost;
                        } else {
                            FinalString = newCost;
                            FinalString = parseNumber(FinalString);
                        }

                        String calcTotal = ""; //total of items chosen
                        calcTotal = FinalString;
                        // The "P" is removed before summing, and Float.parseFloat ignores the
                        // space left behind, so "P 50" counts as 50.
                        if (calcTotal.startsWith("P")) {
                            calcTotal = calcTotal.substring(1, calcTotal.length());
                        }
                        newamt = 0;
                        try {
                            newamt = Float.parseFloat(calcTotal);
                        } catch (Exception e) {
                            newamt = 0;
                        }
                        totalpos = 0;
                        for (int a = 0; a < model.getColumnCount(); a++) {
                            String columnName = model.getColumnName(a);
                            if (columnName.equals("Totals")) {
                                totalpos = a;
                            }
                        }
                        totalamt += newamt;
                        if (totalamt == 6755.3496) {
                            int utkj = 0;
                        }
                        grandtotal += newamt;
                        String totalAmtS = Float.toString(totalamt);
                        totalAmtS = parseNumber(totalAmtS);
                        System.out.println("totalamt = " + totalAmtS);

                        // The row total is rewritten after each record, so once a district's last
                        // record is done it holds the full sum: costs 100, P 50 and 25 give 100,
                        // then 150, then 175.
                        model.setValueAt(FinalString, i, j);
                        model.setValueAt(totalAmtS, i, totalpos);
                    }
                } while (myRS4.next());
            }

        } catch (SQLException sqle) {
            displayError(sqle);
        }
        // Set even when a read error ended the loop early.
        TableFilled = true;
    }

    /**
     * Fills the five totals rows of model3 for each project column: items from the even grid rows,
     * support from the odd rows, both together, the payments recorded for the project this year,
     * and both minus payments. parseNumber writes zero sums as "".
     */
    private void Do_Total_Table() {
        int PAMS_Site_Count = 0;
        float total = 0, amount = 0, amount2 = 0, payamount = 0;
        MaxCol = model.getColumnCount() - 1;
        MaxRow = model.getRowCount();

        try {
            // One query covers all projects, and each column then scans the result for its own
            // name. The year comes from the combo, not from CurrentYear.
            String sql = "select distinct dsproject,sum(dsnewpayamount) from dsales where dsnewpayamount is not null and dsyear = '" + yearC.getSelectedItem().toString() + "' group by dsproject";
            ResultSet rs = dlink.executeQuery(sql, false);

            String project = "";
            boolean payments = false;

            if (rs.first()) {
                payments = true;
            }

            String convert = "0";
            for (int i = 2; i < MaxCol; i++) {

                payamount = 0f;
                // The project name for column i is the header table's column name, trimmed; it
                // must equal dsproject for a payment to match.
                String colName = DistrictSalesHeader.getColumnName(i);
                System.out.println("colName = " + colName);

                if (colName == null) {
                    colName = "";
                }

                colName = colName.trim();

                if (payments) {
                    rs.beforeFirst();
                    while (rs.next()) {
                        project = rs.getString("dsproject");
                        if (colName.equals("JHEALTH")) {
                            int es = 0;
                        }

                        System.out.print("project = " + project);

                        if (project == null) {
                            project = "";
                        }

                        project = project.trim();

                        if (project.equals(colName)) {
                            // PostgreSQL names an unaliased sum() column "sum".
                            payamount = rs.getFloat("sum");
                            System.out.println(payamount);
                            break;
                        }
                    }
                }

                // The catch sits outside the row loop, so the first cell that does not parse ends
                // that column's sum without a message; the partial sums are still written below.
                try {
                    // Even rows are item rows and odd rows support rows (see getDistrictData). "P"
                    // prefixes are removed and blank cells skipped.
                    for (int j = 0; j < MaxRow; j++) { //getting sum over system
                        if (model.getValueAt(j, i) == null) {
                            convert = "0";
                        } else {
                            convert = model.getValueAt(j, i).toString().trim();
                            if (convert.equals("10056.00")) {
                                int iga = 0;
                            }
                        }
                        if (convert.length() > 0) {
                            while (convert.startsWith("P")) {
                                convert = convert.substring(1, convert.length()).trim();
                            }
                            if (convert.length() == 0) continue;
                            if ((j % 2) == 0) { //only counts Items
                                amount += Float.parseFloat(convert);
                            } else {
                                amount2 += Float.parseFloat(convert);
                            }
                        }
                    }

                } catch (NumberFormatException nfe) {
                } catch (Exception exc) {
                    displayError(exc);
                }

                // Worked example: a column with "100" on row 0, "20" on row 1 and "P 50" on row 2,
                // and 30 paid, gives items 150.00, support 20.00, both 170.00, payments 30.00 and
                // unpaid 140.00.
                String a = new Float(amount).toString().trim();
                String b = new Float(amount2).toString().trim();
                String c = new Float(amount + amount2).toString().trim();
                String d = new Float(payamount).toString().trim();
                String e = new Float((amount + amount2) - payamount).toString().trim();

                a = parseNumber(a);
                b = parseNumber(b);
                c = parseNumber(c);
                d = parseNumber(d);
                e = parseNumber(e);

                model3.setValueAt(a, 0, i);
                model3.setValueAt(b, 1, i);
                model3.setValueAt(c, 2, i);
                model3.setValueAt(d, 3, i);
                model3.setValueAt(e, 4, i);

                // Reset so the next column starts from zero.
                amount = 0f;
                amount2 = 0f;
            }
        } catch (Exception exc) {
            displayError(exc);
        }
    }

    /**
     * Saves the quantity shown in column 1 of grid row x as dssuppamt on the district's record for
     * the fixed project, inserting a record when no row is updated. The district is districtV at
     * the same index, so x must be a model row within that vector.
     */
    private void Update_DistrictSalesTableNumber(int x) {
        String DSPROJECT = "JCAMPUS SUPPORT";
        String DSDISTRICT = "";
        String UpdateValue = "";

        DSDISTRICT = districtV.elementAt(x).toString().trim().replace("'", "''");
        // An empty cell saves 0; text that is not a number shows an error and saves nothing.
        UpdateValue = model.getValueAt(x, 1).toString();
        if (UpdateValue.equals("")) {
            UpdateValue = "0";
        }
        try {
            UpdateValue = toNumberLiteral(UpdateValue);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }

        String UpdateS = "UPDATE dsales SET " + "dssuppamt" + " = " + UpdateValue + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        System.out.println(UpdateS);

        if (Update(UpdateS) == 0) {
            // Quotes in the district name were already doubled when it was read from districtV.
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppamt, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + UpdateValue + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    /**
     * Same save as the one-argument version, but with the value passed in. The quantity editor
     * calls it on every key release with the field's current text, so each keystroke is written.
     */
    private void Update_DistrictSalesTableNumber(String UpdateValue, int x) {
        String DSPROJECT = "JCAMPUS SUPPORT";
        String DSDISTRICT = "";

        DSDISTRICT = districtV.elementAt(x).toString().trim().replace("'", "''");

        if (UpdateValue.equals("")) {
            UpdateValue = "0";
        }
        try {
            UpdateValue = toNumberLiteral(UpdateValue);
        } catch (NumberFormatException nfe) {
            displayError(nfe);
            return;
        }
        String UpdateS = "UPDATE dsales SET " + "dssuppamt" + " = " + UpdateValue + "" + " WHERE dsassociated = '" + DSDISTRICT + "' and dsproject = '" + DSPROJECT + "' and dsyear = '" + CurrentYear + "'";
        System.out.println(UpdateS);

        if (Update(UpdateS) == 0) {
            String insertS = "insert into dsales (dsproject, dsassociated, dssuppamt, dsyear) VALUES ('" + DSPROJECT + "','" + DSDISTRICT + "'," + UpdateValue + ",'" + CurrentYear + "')";
            int rows = Update(insertS);
            System.out.println("inserted " + rows + " rows");
        }
    }

    private String FormatString(String DollarValue) {
        DollarValue = parseNumber(DollarValue);
        String FinalString = "$ " + DollarValue;
        return FinalString;
    }

    void QueryTime(String Query) {
        try {
            myRS = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime2(String Query) {
        try {
            myRS2 = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime3(String Query) {
        try {
            myRS3 = dlink.executeQuery(Query, false);
        } catch (SQLException sqle) {
            SQLException ex = sqle;

            displayError(sqle);

            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    void QueryTime4(String Query) {
        try {
            try {
                myRS4 = dlink.executeQuery(Query, false);
            } catch (SQLException sqle) {
                displayError(sqle);
            }
        } catch (NullPointerException npe) {
            displayError(npe);
        }
    }

    private boolean CostingPassed = false;

  public Color darkBlueColor = new Color(137, 209, 221);

  private CostThread costing = new CostThread();

    private int SPOT = 60;

    private Vector districtsV = new Vector(1,1);

    MyTableCellRenderer mainrenderer = new MyTableCellRenderer();

    private int colWidth = 70;

public class HeaderTableCellRenderer extends DefaultTableCellRenderer {

                    public Component getTableCellRendererComponent(
                                            JTable table, Object value, boolean isSelected,
                                            boolean hasFocus, int row, int column) {
                        Component cell = super.getTableCellRendererComponent(
                                        table, value, isSelected, hasFocus, row, column);

                        this.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                        cell.setBackground(darkBlueColor);

                        return this;
                    }

                    public void validate() {}
                    public void revalidate() {}
                    protected void firePropertyChange(String propertyName,
                                                      Object oldValue,
                                                      Object newValue) {}
                    public void firePropertyChange(String propertyName,
                                                   boolean oldValue,
                                                   boolean newValue) {}

                }

private int Update(String UpdateS)
{
    int rows2 = 0;
    try{
        rows2 = dlink.executeUpdate(UpdateS,false);
    }
    catch (SQLException e)
    {
            SQLException ex = e;
            displayError(ex);
            while(ex != null) {
            String message = "SQL Exception Actual Update: " + ex.getMessage();
            ex = ex.getNextException();
            System.out.println(message);
            }
             System.out.println("Update in error was: " + UpdateS);
    }
    return rows2;
}

  private void createScreen() throws Exception{


        SetTable();
        show();
  }

private void CreateDistrictSalesTable() {

        Object[] NewRow =
                    {"","","","","","","","","",""
                    ,"","","","","","","","","",""
                    ,"","","","","","","","","",""
                    ,"","","","",""};

        Object[] NewRow2 = {""};
        int RowCount = 0;
        model.removeRow(0);

        int i = 0;
        int j = 0;
        createDistrictVector();
        MaxRow = MaxRow + 4;
        for(i = 0; i < (MaxRow*2);i++)
        {
                NewRow2[0] = SetFirstColumn(i);

                rowModel.insertRow(i,NewRow2);
                model.insertRow(i,NewRow);


        }

        for(j = i;j < (MaxRow*2)+9;j++)
        {
                NewRow2[0] = SetFirstColumn(j);

                rowModel.insertRow(j,NewRow2);

        }
        MaxRow = MaxRow - 4;
        DistrictSalesTable.setCellSelectionEnabled(true);
        TotalsTable.setCellSelectionEnabled(false);


        // Restart the cost calculation on every key typed in the header table
        DistrictSalesHeader.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent ke)
            {
            }
            public void keyReleased(KeyEvent ke)
            {
            }
            public void keyTyped(KeyEvent ke)
            {
                if(costing.isAlive())
                {
                    costing.interrupt();
                    CostingPassed = false;
                }

                costing = new CostThread();
                costing.start();

           }

        });
    }

private void createDistrictVector(){

        districtsV = new Vector(1,1);
        Vector tempV = new Vector(1,1);
        String sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder < 900 order by dddisplay";
        try{
            ResultSet rs = dlink.executeQuery(sql,false);
            String displayName = "";
            while (rs.next())
            {
                 displayName = rs.getString("dddisplay");

                 if(displayName == null)
                 {
                     displayName = "";
                 }
                 displayName = displayName.trim();
                 tempV.addElement(displayName);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder >= 900 order by ddorder";
        try{
            ResultSet rs = dlink.executeQuery(sql,false);
            String displayName = "";
            while (rs.next())
            {
                 displayName = rs.getString("dddisplay");

                 if(displayName == null)
                 {
                     displayName = "";
                 }
                 displayName = displayName.trim();
                 tempV.addElement(displayName);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        int size = tempV.size();
        for(int a = 0;a < size;a++)
        {
            String district = tempV.elementAt(a).toString();
            districtsV.addElement(district);
            System.out.println("Adding " + district);
            districtsV.addElement("  Supp " + district);
            System.out.println("Adding Supp "+ district);

        }


        districtsV.insertElementAt("",0);
        districtsV.insertElementAt("ITEM COST",1);
        districtsV.insertElementAt("SUPPORT COST",2);
        districtsV.insertElementAt("DISTRICT",3);
        districtsV.addElement("");
        districtsV.addElement("ITEMS");
        districtsV.addElement("SUPPORT");
        districtsV.addElement("BOTH");
        districtsV.addElement("PAYMENTS");
        districtsV.addElement("UNPAID");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        MaxRow = districtsV.size();
        SPOT = districtsV.size();

    }

    private String SetFirstColumn(int RowCount)
    {
        String RowName = " ";
        if(RowCount >= districtsV.size())
        {
            return "";
        }
        RowName = (String) districtsV.elementAt(RowCount);
        return RowName;

    }

    public void setTotalsColumns() {

        TableColumn column = null;

        for (int i = 0; i < columnNames.length; i++) {
            column = TotalsTable.getColumnModel().getColumn(i);

            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (columnNames.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total Totals");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);

            }
            else{
                    column.setPreferredWidth(colWidth);

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    renderer.setToolTipText("Totals By Project");
                    renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
            
                    column.setCellRenderer(renderer);
                    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                    renderer.setBackground(new Color(137,209,221));

              }

            TotalsTable.clearSelection();

        }



    }

    public void setHeaderColumns() {

        TableColumn column = null;

        manualReader mr = new manualReader();
        Object[] products = mr.getArray("jpamsproducts",false);

        for (int i = 0; i < columnNames.length; i++) {
            column = DistrictSalesHeader.getColumnModel().getColumn(i);

            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (columnNames.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS Sites");
                renderer.setBackground(lightBlueColor);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                column.setCellRenderer(renderer);

            }
            else{
                    column.setPreferredWidth(colWidth);

                    JTextField CostField = new JTextField();
                    CostField.addFocusListener(new FocusListener(){
                         public void focusGained(FocusEvent fe){
                            int col = DistrictSalesHeader.getSelectedColumn();
                            int row = DistrictSalesHeader.getSelectedRow();

                                Object CurrentValueS  = DistrictSalesHeader.getValueAt(row,col);
                                System.out.println(CurrentValueS);

                         }
                         public void focusLost(FocusEvent fe){
                             int col = DistrictSalesHeader.getSelectedColumn();
                             int row = DistrictSalesHeader.getSelectedRow();

                               String PROJECT = (projectV.elementAt(col).toString()).trim();

                               System.out.println("Entered focus lost with project: " + PROJECT);
                              if(row%2 != 0)
                               {   // Item cost
                                    System.out.println("item cell");
                                    String Value = "0.00";
                                    Object KeyNameOb2 = model2.getValueAt(1,col);
                                    if (KeyNameOb2 != null) {
                                        Value = KeyNameOb2.toString();
                                    } else {
                                        Value = "0.00";
                                    }

                                    if( Value == null ||  Value.equals("")) {
                                        Value = "0.00";
                                    }

                                    if( Value.charAt(0) == '$'){
                                        Value = Value.substring(1,Value.length());
                                    }
                                    Value = Value.trim();
                                    if(!PROJECT.equals("SAVE") && !PROJECT.equals("TOTAL"))
                                        update_CostItemCell(PROJECT,Value);
                               }
                               else
                               { // Support cost
                                    System.out.println("support cell");
                                    String Value = "0.00";
                                    Object KeyNameOb2 = DistrictSalesHeader.getValueAt(2,col);
                                    if (KeyNameOb2 != null) {
                                        Value = KeyNameOb2.toString();
                                    } else {
                                        Value = "0.00";
                                    }

                                    if( Value == null ||  Value.equals("")) {
                                        Value = "0.00";
                                    }

                                    if(  Value.charAt(0) == '$'){
                                        Value =  Value.substring(1,Value.length());
                                    }
                                    Value =  Value.trim();
                                    System.out.println("Cost" + Value + "   Project: " + PROJECT);
                                    update_CostSuppCell(PROJECT, Value);
                               }
                         }

                    });
                    column.setCellEditor(new DefaultCellEditor(CostField));

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    renderer.setToolTipText(products[i+1].toString());
                    switch(i)
                    {
                        case 23:
                            renderer.setBackground(Color.pink);

                            break;
                        default:
                            renderer.setBackground(darkBlueColor);

                    }
                    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                    renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                    renderer.setBackground(new Color(137,209,221));
                    column.setCellRenderer(renderer);
                }
        }
    }

    public Object[][] get_Totals_Obj() {
        return TotalsObj;
    }

    public void setRowHeaderColumn() {

        TableColumn column = null;
        column = rowHeaderTable.getColumnModel().getColumn(0);
        column.setPreferredWidth(80);
        HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
        renderer.setToolTipText("District Name");
        renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));

        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);

        TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
        if (headerRenderer instanceof HeaderTableCellRenderer) {
            ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
        }
    }

    private JTextField CountTextField = new JTextField();

    public void setColumns() {

        TableColumn column = null;

        for (int i = 0; i < SpecifyingRow.length; i++) {
            ButtonRenderer.Column = i;
            column = DistrictSalesTable.getColumnModel().getColumn(i);
            String colName = headTable.getColumnName(i);
            mainrenderer = new MyTableCellRenderer();
            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (SpecifyingRow.length - 1))  //last
            {

                column.setPreferredWidth(100);
                mainrenderer.setToolTipText("Totals By District (Item and Support)");
                mainrenderer.enableInputMethods(false);
                column.setCellRenderer(mainrenderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                mainrenderer.setToolTipText("JCAMPUS Quantity");
                column.setCellRenderer(mainrenderer);
                column.setCellEditor(new DefaultCellEditor(CountTextField));
                CountTextField.addKeyListener(new KeyAdapter() {
                    public void keyReleased(KeyEvent ke) {
                        String count = CountTextField.getText();
                        int row = DistrictSalesTable.getSelectedRow();
                        System.out.println("KEY PRESSED:"+count+row);
                        // With no row selected, the last remembered row is used. A negative row is
                        // never sent to the update.
                        if (row < 0)
                            row = lastRow;
                        if (row >= 0)
                            Update_DistrictSalesTableNumber(count,row);
                    }
                });
                TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
                if (headerRenderer instanceof HeaderTableCellRenderer) {
                    ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
                }
            }
            else
            {
                    column.setCellEditor(new DefaultCellEditor(TrueField));
                    column.setPreferredWidth(colWidth);
                    mainrenderer.setToolTipText(getProjectDescription(colName));
                    column.setCellRenderer(mainrenderer);
            }

            DistrictSalesHeader.clearSelection();
        }
    }

    public void setHeadTableColumns() {

        TableColumn column = null;
        for (int i = 0; i < SpecifyingRow.length; i++) {
            ButtonRenderer.Column = i;
            column = headTable.getColumnModel().getColumn(i);
            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (SpecifyingRow.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Totals By District (Item and Support)");
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setToolTipText("JCAMPUS Quantity");
                column.setCellRenderer(renderer);
                TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
                if (headerRenderer instanceof HeaderTableCellRenderer) {
                    ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
                }
            }
            else{
                    column.setPreferredWidth(colWidth);

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    switch(i)
                    {
                        case 10:
                            renderer.setToolTipText("School site funds accounting system.");
                            break;
                        case 11:
                            renderer.setToolTipText("IOWA & LEAP from DOE with applications distribution.");
                            break;
                        case 12:
                            renderer.setToolTipText("Detail grade system for teachers desk and home");
                            break;
                        case 13:
                            renderer.setToolTipText("Parent connectivity text to voice delivery.");
                            break;
                        case 17:

                            renderer.setToolTipText("Digital archiving using hard drives of all files and paper work within system.");
                            break;
                        case 18:
                            renderer.setToolTipText("Satellite Connections for the internet.");
                            break;
                        case 19:
                            renderer.setToolTipText("Digital camera monitoring system for campus using Linux.");
                            break;
                        case 20:
                            renderer.setToolTipText("Federal funds monitoring vocational Title 1 and grants");
                            break;
                        case 21:
                            renderer.setToolTipText("District Office Accounting System.");
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 22:
                            break;
                        default:
                            renderer.setBackground(darkBlueColor);


                    }
                    column.setCellRenderer(renderer);
                    
                }
        }
    }

    private JDialog PrintingDialog = new JDialog(this);

    public Color greenColor = new Color(102, 153, 153);

    private UIButton helpB;

    private UIButton printGridB;

    private UIButton cancelB;

    private UIButton printB;

    private UIButton quitB;

    private UIButton termsB;

    private UIButton paymentB;

    private UIButton setupB;

    private JDialog termsD = null;

    private static JFrame fm = null;

    private static JOptionPane opt = null;

    private UIButton butt1 = new UIButton("   OK   ");

    private boolean printerBusy = false;

    private JPanel PrintingPanel;

    private JLabel PrintingLabel;

    private boolean ReportTable = false;

    private Thread t;

    private String BillNamePS = "";

    private String BillCityPS = "";

    private String BillBoardPS = "";

    private String BillAddressPS = "";

    private String BillZipPS = "";

    private boolean FLIPS = false;

    private int multiple  = 0;

public void setButtonPanel()
	   {

        Color popupColor = greenColor;

        southPanel.setPreferredSize(new Dimension(0, 50));

        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        JPanel buttonPanel = new JPanel( new GridLayout( 1, 10, 5, 5 ) );

        buttonPanel.setPreferredSize( new Dimension( 0, 45 ));
 // set panel view


        space1Panel.setBackground( popupColor );
        buttonPanel.setBackground( popupColor );
        space2Panel.setBackground( popupColor );

        southPanel.add( space1Panel, BorderLayout.NORTH );
        southPanel.add( space2Panel, BorderLayout.SOUTH );
        southPanel.add( buttonPanel, BorderLayout.CENTER );

        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
    // two empty labels pad both ends of the button row

        printGridB = new UIButton("Print Grid");
        printB = new UIButton("Print Proposal");
        printGridB.setBackground(popupColor);
        printB.setBackground(popupColor);

        UIButton updateB = new UIButton("Update Prev", "This will take previous year amounts and insert them in the previous year fields for this year");
        UIButton addRowB = new UIButton("Add District", "Adds a Working Row");
        updateB.setBackground(popupColor);
        addRowB.setBackground(popupColor);
        addRowB.addActionListener
        		( new java.awt.event.ActionListener()
        			{
                        public void actionPerformed( ActionEvent ae )
                        {
                            DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry("", con);

                            int dsaewidth = 400;
                            int dsaeheight = 240;

                            dsae.setSize(dsaewidth, dsaeheight);
                            int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
                            int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                            dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
                            dsae.setVisible(true);
                            reloadTables();
                        }
                    }
        		);
        updateB.addActionListener
        		( new java.awt.event.ActionListener()
        			{
						public void actionPerformed( ActionEvent ae )
						{
							String firstyear 	= CurrentYear.substring(0,2);
							String secondyear 	= CurrentYear.substring(2,4);

							if (firstyear.startsWith("0"))
							{
								firstyear = firstyear.substring(1,2);
							}
							if (secondyear.startsWith("0"))
							{
								secondyear = secondyear.substring(1,2);
							}

							int year = Integer.parseInt(firstyear) - 1;
							int year2 = Integer.parseInt(secondyear) - 1;

							String LastYear = new Integer(year).toString().trim();
							if (year < 10 ) LastYear = "0" + LastYear;

							if (year2 < 10 )
								LastYear = LastYear + "0" + new Integer(year2).toString().trim();
							else
								LastYear = LastYear + new Integer(year2).toString().trim();

							new CellDialog(LastYear, CurrentYear, con);
						}
					}
        		);

        quitB = new UIButton(" Quit ", "QUIT PROGRAM: Saves Changed Quantities and Headers" );
        helpB = new UIButton(" Help ", "DISPLAY ONLINE MANUAL" );
        termsB = new UIButton("Terms of Use");
        paymentB = new UIButton("Payment Report");
        setupB = new UIButton("Setup");
        quitB.setBackground( popupColor );
        helpB.setBackground( popupColor );
        termsB.setBackground( popupColor );
        paymentB.setBackground( popupColor );
        setupB.setBackground( popupColor );

        printB.addActionListener
        		( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								printB_actionPerformed(e);
							}
						}
						);
         helpB.addActionListener
         		( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								helpB_actionPerformed(e);
							}
						}
						);
  		termsB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								termsB_actionPerformed(e);
							}
						}
						);
  		printGridB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								printGridB_actionPerformed(e);
							}
						}
						);
  		quitB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								quitB_actionPerformed(e);
							}
						}
						);
  		paymentB.addActionListener(
  			new java.awt.event.ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					DistrictSalesPaymentReport report = new DistrictSalesPaymentReport(con);
					report.setVisible(true);
				}
			}
  		);
  		setupB.addActionListener(
  			new java.awt.event.ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					callPassword();
				}  				
			}
  		);
   		buttonPanel.add( space1L, null );
        buttonPanel.add( printGridB, null );
        buttonPanel.add( printB, null );
        buttonPanel.add( updateB, null );
        buttonPanel.add( addRowB, null	);
        buttonPanel.add(quitB, null );
        buttonPanel.add(helpB, null );
        buttonPanel.add(termsB, null);
        buttonPanel.add(paymentB, null);
        buttonPanel.add( space2L, null);
	   }

void cancelB_actionPerformed(ActionEvent e)
{
  stop();
  PrintingDialog.dispose();
}

/////////////////////////////////////////////////////////////////////
void quitB_actionPerformed(ActionEvent e)
{
	stop();
	dispose();
}

void printGridB_actionPerformed(ActionEvent e)
{
	int col = 0;

  int totalcols = DistrictSalesTable.getColumnCount();

  for (col = 0; col < totalcols; col++)
  {
  	System.out.println("DistrictSalesTable.header = " + DistrictSalesTable.getColumnName(col));
  }

  Vector PrintV = new Vector(1,1);

  int totalhdrcols = DistrictSalesHeader.getColumnCount();

  for (col = 0; col < totalhdrcols; col++)
  {
  }

  new miscPrintJasperReport(DistrictSalesTable, 1, "", "", "", "", "", "", "", "", "", "");
}

void helpB_actionPerformed(ActionEvent e)
{
  // set cursor to Hour Glass
  setCursor( new Cursor(Cursor.WAIT_CURSOR) );
	new ApplicationHelpScreen("helpfindistsales");
  // reset cursor to normal
  setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
}

void termsB_actionPerformed(ActionEvent e)
{
  termsD = doTerms();
  // doTerms has already reported the error when it returns null
  if (termsD == null) return;
  termsD.setVisible(true);
  termsD.requestFocus();
}

public JDialog doTerms()
{
    	FileReader fr = null;
    	BufferedReader br = null;
    	SimpleAttributeSet style = new SimpleAttributeSet();
    	JDialog jd = new JDialog(fm, "Terms of Use", false);
    	Container jp = jd.getContentPane();
    	jp.setLayout(new BorderLayout(5,5));
    	JTextPane jtp = new JTextPane();
    	Document doc = jtp.getDocument();
    	jp.add(jtp);
    	jtp.setEditable(false);
    	jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // read text file and load into textpane
		try
		{
			fr = new FileReader("terms");
		}
		catch(FileNotFoundException e)
		{
			opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			return null;
		}

		br = new BufferedReader(fr);

		StyleConstants.setFontSize(style, 12);
    	StyleConstants.setForeground(style, Color.black);

		try
		{
			String line = null;

			while ((line = br.readLine()) != null)
    		{
    			doc.insertString(doc.getLength(), line + "\n", style);
			}
		}
		catch (BadLocationException e)
		{
		}
		catch (IOException e)
		{
			opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			return null;
		}
	// add textpane to scroll pane
	JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	jp.add(jsp, BorderLayout.CENTER);

	JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0,0));
	bp.add(butt1);
	butt1.addActionListener(
   		new java.awt.event.ActionListener()
   		{   // handle OK button action
         	public void actionPerformed( ActionEvent e )
         	{
            	butt1_actionPerformed(e);
           	}
       	}
    );

	jp.add(bp, BorderLayout.SOUTH);

	jd.setLocation(70,70);
	jd.setSize(640,480);

	return jd;
}

    void printB_actionPerformed(ActionEvent e)
    {

      if (!printerBusy)
      {
      	printerBusy = true;

      	PrintingDialog = new JDialog(this,"Preparing to Print",false);

      	PrintingPanel = new JPanel(new BorderLayout());
      	PrintingLabel = new JLabel("Preparing to print, please wait...");
      	JPanel cancelPanel = new JPanel (new GridLayout());
      	JLabel space1L = new JLabel();
      	JLabel space2L = new JLabel();
      	cancelB = new UIButton(" Cancel ");
      	cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

      	cancelB.addActionListener
					( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								cancelB_actionPerformed(e);
							}
						}
					);

      	ReportTable = false;

      	cancelPanel.add(space1L);
      	cancelPanel.add(cancelB);
      	cancelPanel.add(space2L);
      	PrintingDialog.getContentPane().add(PrintingPanel);
      	PrintingPanel.add(PrintingLabel, BorderLayout.CENTER);
     	PrintingPanel.add(cancelPanel,BorderLayout.SOUTH);
     	PrintingDialog.setResizable(false);
     	PrintingDialog.setBounds((screenWidth - 300) / 2,(screenHeight - 75) / 2, 300, 75);
     	PrintingDialog.setVisible(true);

     	start();
	  }
    }

	// Method to start a Thread
    public void start()
	{
		if(t == null)
		{
			t = new Thread(this);
			t.start();
		}
	}

    // Method to stop our Thread
    public void stop()
    {
		if(t != null)
		{
			t = null;
			printerBusy = false;
    		}
    	}

    void butt1_actionPerformed(ActionEvent e)
    {
    	termsD.setVisible(false);	// hide the JDialog
   		requestFocus();    			// reset focus to main JFrame
    	repaint();
  }

public String BuildHeaderTable()
{
	String header = null;
	String colName = null;
	String longname = null;

	String repdate = null;
	String reptime = null;

	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();

	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm ";

	String currtime = null;
	String currdate = null;

	GregorianCalendar realDate = new GregorianCalendar();
	realDate.add(Calendar.SECOND, 3);

	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());

	repdate = "Date:" + currdate + " " + currtime;

	String blank = "";

	header = "PAMS DISTRICT SALES     " + repdate;  //CONSTANT

	if (t == null)
	{
  		return "";
	}
	else
	{
		header = header + "\n";
		return header;
	}
}

public String BuildMessageTable(String DistrictName)
{
	String colName = null;

	String ValueS = "|  DISTRICT ";
    int rowCount = MaxCol;
    int colCount = 7 * multiple;
    int row = 0;
    int col = 0;
    int resultlen = 0;

	String result = "\n";

	if (colCount > MaxRow) colCount = MaxRow;

	int len = ValueS.length();

	if (multiple != 1)
	{
		for (int b = 1; b <= (15 - len); b++)
			ValueS = ValueS + " ";

		if (ValueS.length() > (15))
		{
			ValueS = ValueS.substring( 0, 15);
		}
	}
	result = result + ValueS + " | ";

	// used for putting blank lines at the end of data
	int temprow = rowCount;

	if (rowCount > 40)
	{
		while (temprow > 40)
		{
			temprow = temprow - 40;
		}
	}

	if (colCount > 21)
	{
		colCount = 21;
		multiple = multiple * 2;
	}

	// used to determine last 7 items of row
	// this formats the column headers
	for (col = colCount - 7; col < colCount; col++)
	{
		ValueS = projectV.elementAt(col+2).toString().trim();
		len = ValueS.length();
		for (int b = 1; b <= 5 - len; b++)
			ValueS = ValueS + " ";

		if (ValueS.length() > 5) ValueS = ValueS.substring( 0, 5);
		result = result + ValueS;

		if (col != (colCount - 1)) result = result + " | ";
	}

	result = result.trim();

	result = result + "\n";

	int count = 0;
  int start = 0;
  int end = 0;

  if (multiple == 1)
    {
      start = 0;
      end = colCount+1;
      colCount = colCount + 1;
    }
  else
    {
      start = colCount - 7;
      colCount = colCount + 1;
      end = colCount;
    }

  for (row = 0; row < rowCount; row++)
    {
      for (col = start; col < end; col++)
	{
	  if (col == (colCount - 8))
	    {
	      ValueS = districtV.elementAt(count).toString().trim();
	      count++;
	      colName = ValueS;
	      ValueS = ValueS.trim();
	      len = ValueS.length();

	      for (int b = 1; b <= 15 - len; b++)
		ValueS = ValueS + " ";

	      if (ValueS.length() > 15) ValueS = ValueS.substring( 0, 15);
	      result = result + ValueS + " | ";
	    }
	  else if (col > 0)
	    {
	      if (col < PROJ)
		{
      if (model.getValueAt(row, col+1) != null)
				{
		  ValueS = (String)model.getValueAt(row, col+1);
		  ValueS = ValueS.trim();
		  if (ValueS.equalsIgnoreCase("P")) ValueS = "";
				}
      else
				ValueS = "  $ 0.00";
		}

	      len = ValueS.length();

	      for (int d = 1; d <= 5 - len; d++)
		ValueS = " " + ValueS;

	      if (ValueS.length() > 5) ValueS = ValueS.substring( 0, 5);
	      if (col != (colCount - 1))
		result = result + ValueS + " | ";
	      else
		result = result + ValueS;
	    }

	  PrintingLabel.setText("Preparing to print, please wait column..." + col);
	  PrintingPanel.repaint();
	}

      result = result.trim();
      result = result + "\n";

      PrintingLabel.setText("Preparing to print, please wait row..." + row);
      PrintingPanel.repaint();

      if(t == null)
	{			 	// if stop() has been called, exit the method
	  break;
           		}
    	}

	while (temprow > 0)
	{
		temprow--;
		result = result + "\n ";
	}

	return result;
  }

public String BuildHeader()
{
	String header = null;
	String colName = null;
	String longname = null;

	String repdate = null;
	String reptime = null;

	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();

	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm ";

	String currtime = null;
	String currdate = null;

	GregorianCalendar realDate = new GregorianCalendar();
	realDate.add(Calendar.SECOND, 3);

	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());

	repdate = currdate + " " + currtime;

	// pad the billing fields out to 40 characters
	int len = BillAddressPS.length();
	String ValueS = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS = " " + ValueS;

	len = BillZipPS.length();
	len = len + BillCityPS.length();
	String ValueS2 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS2 = " " + ValueS2;

	len = BillBoardPS.length();
	String ValueS3 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS3 = " " + ValueS3;

	len = BillNamePS.length();
	String ValueS4 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS4 = " " + ValueS4;

	String Blanker = "                         ";
	String Blanker2 = Blanker + " ";
	String Blanker3 = Blanker + "   ";

	String blank = "";

	header = " \n  \n  \n " + Blanker + BillNamePS + ValueS4 + " \n ";
	header = header + Blanker2 + BillBoardPS + ValueS3 + "\n";
	header = header + Blanker3 + "Date: " + repdate + "\n";
	header = header + BillAddressPS + ValueS + "\n";
	header = header + BillCityPS + " " + BillZipPS + ValueS2 + "\n" + "\n" + "\n" + "\n" + "\n" +  "\n";

	header = header + "               Description     | Qty |      Total \n"; //CONSTANT
	header = header + "            ==========================================\n"; //CONSTANT
	header = header + "\n";

	if (t == null)
	{
  		return "";
	}
	else
	{
		return header;
	}
}

public void CopyCurrentToPrinter()
    {
		// copies this year's new amounts and costs into the "more" columns
		int row;
		int col;
		int rows;
		String One = "";
		String DSDISTRICT = "";
		String DSPROJECT = "";
		String QueryS = "";
		String UpdateS = "";
		String message3 = "";
		String newCost = "";
		String insertS = "";

		MaxCol = SPOT;
		MaxRow = PROJ;

		for (row = 0; row < MaxCol; row++)
		{
			DSDISTRICT = districtV.elementAt(row).toString().trim();

			for (col = 2; col < MaxRow; col++)
			{
				DSPROJECT = projectV.elementAt(col).toString().trim();
				myRS3 = null;
        QueryS = "SELECT dsnewamt, dsnewcost FROM dsales WHERE " +
                 "dsproject ='" + DSPROJECT.replace("'", "''") +
                 "' and dsassociated = '" + DSDISTRICT.replace("'", "''") +
                 "' and dsyear = '" + CurrentYear.replace("'", "''") + "'";
				QueryTime3(QueryS);

				if (myRS3 != null)
				{
					try
					{
						myRS3.first();
						One = myRS3.getString("dsnewamt");
						if (One != null)
						{
							if (One.equals("")) One = "0";

							newCost = myRS3.getString("dsnewcost");

							if (newCost == null) newCost = "";

							newCost = newCost.trim();

							if (newCost.equals("")) newCost = "0";

                      UpdateS = "UPDATE dsales SET dsmoreamt = '" +
                                One.replace("'", "''") + "', " +
                                "dsmorecost = '" +
                                newCost.replace("'", "''") +
                                "' WHERE  dsproject ='" +
                                DSPROJECT.replace("'", "''") +
                                "' and dsassociated = '" + DSDISTRICT.replace("'", "''") + "'";
							rows = Update(UpdateS);
							if (rows == 0)
                {
                  insertS = "insert into dsales (dsmoreamt, dsmorecost, dsproject, " +
                            "dsassociated, dsyear) VALUES ('" +
                            One.replace("'", "''") + "', '" +
                            newCost.replace("'", "''") + "', '" +
                            DSPROJECT.replace("'", "''") + "', '" +
                            DSDISTRICT.replace("'", "''") + "', '" +
                            CurrentYear.replace("'", "''") + "')";

								rows = Update(insertS);
							}
							FLIPS = true;
						}
					}
					catch( SQLException sqle )
					{
						displayError( sqle );
						message3 = "An SQL Error Occurred in Preparing Print (Copy Current To Printer): " + sqle.getMessage();
						System.out.println(message3);
					}
				}
			}
		}
		return;
  }

	private manualReader createCombo = null;

    private KeyWatcher kw;

	private myUsefulThread updateThread = new myUsefulThread();

	private QuitSaves QuitThread = new QuitSaves();

	private JDialog PrinterSetupFrame = new JDialog();

	private String DescPS = "";

	private JTextField SendToNameT = new JTextField();

	private JTextField SendToAttentionT = new JTextField();

	private JTextField SendToBoardT = new JTextField();

	private JTextField SendToAddressT = new JTextField();

	private JTextField SendToCityT = new JTextField();

	private JTextField SendToZipT = new JTextField();

	private JTextField DescArea = new JTextField();

	private JComboBox SelectedParish = new JComboBox();

	private int Begin = 0;

	private int DistNum=0;

	private static String LastBoard = "                        ";

	private String[] Description = new String[MaxRow];

    public String BuildMessage(String header)
    {
      
        String colName = null;

        String ValueS = "";
	
	
         int rowCount = 20;
        int colCount = 4;
	int row = 0;
		
	int col = 0;
	int len = 0;
        float CurrentCost = 0;
		
        header = header.toUpperCase();
	
	String result = header;
		
	
	String Amount = "0.0";


	String QueryS = "";
	
	String DSPROJECT = "";
	String DSDISTRICT = "";
	
	float Totals = 0;
		
	Begin = ((Begin-1)*2);
	
	int End = Begin + 2;
	
		
	for(int spaces = 0; spaces < 43; spaces++) result = result + " ";
	
	result = result + "                             ___________________\n";
	
	boolean Print = false;
	boolean newOne = false;
		
	for(row = 0; row <rowCount; row++)
	{		
			
	
	   DSPROJECT = projectV.elementAt(row+2).toString().trim();
			
			
	   if(newOne) { result = result + "                                      ___________________\n";}
	   
	   newOne = false;
	   
	
	for(int DistrictNum = Begin; DistrictNum < End; DistrictNum++)
	{
			  
	    DSDISTRICT = districtV.elementAt(DistrictNum).toString().trim();
	    
	    System.out.println(DSDISTRICT+" Num: "+DistrictNum);
				 
	QueryS = "SELECT dsproject, dsnewamt, dsnewcost FROM dsales WHERE dsassociated = '"+DSDISTRICT+"' "+
	    
	"and dsproject = '"+DSPROJECT
	
	+
				 
				 "' and dsyear = '"+CurrentYear+"'";
	    
	QueryTime2(QueryS);
			
	ValueS="";
			
	if(myRS2 != null)
	{
	try
	{
	    myRS2.first();
		
	String CurrentAmount = "";
	
	try{
        CurrentAmount = myRS2.getString("dsnewamt");
        }
        catch(Exception exc)
        {
        	displayError(exc);
        	}
	
				
				float CurrentAmountInt = 0;
				
				try{CurrentAmountInt = Float.parseFloat(CurrentAmount);}
				
				catch(NumberFormatException nfe)
				{displayError(nfe); }
				
				
				if(DistrictNum % 2 != 0  && Print) { newOne = true; }
				
				Print = false;
				
				if(CurrentAmountInt > 0)
				{
	    
	if(DSPROJECT.equalsIgnoreCase("JCAMPUS SUPPORT") && DistrictNum % 2 == 0 )
	 {
		Description[row] = "JCAMPUS"; }
	
                if(DistrictNum % 2 != 0 )
				{
				    
				    	if(!DSPROJECT.endsWith("SUPPORT"))
				    	{
				    	    	Description[row] = DSPROJECT+" SUPPORT"; 
				    	}
				    	
				    	newOne = true;
				    	
				    	if(!DescPS.equals(""))
				    	{
				    	    Description[row] = Description[row];
				    	}
				    	
				    	
				    }
				
				
				
				if(Description[row] != null && !Description[row].equals("null"))
				{
				    ValueS = Description[row];
				    Description[row] = "null";
				}
				
				else
				ValueS = projectV.elementAt(row+2).toString().trim();
				
				
				len = ValueS.length();
				
				Print = true;
				
				
				if(ValueS == null || ValueS.equals("")) break;
				if(len<30) for(int d=1; d<=30-len; d++) ValueS = " "+ValueS;
				else ValueS = ValueS.substring(0,30);
				
				result = result + ValueS +" | ";
				
				ValueS = CurrentAmount;
				len = ValueS.length();
				
				for(int d=1; d<=3-len; d++) ValueS = " "+ValueS;
				if (ValueS.length()>3) ValueS = ValueS.substring(0,3);
				
				result = result + ValueS +" | ";
				
				CurrentAmount = myRS2.getString("dsnewcost");
				
				
				
				float CurrentCostFloat = myRS2.getFloat("dsnewcost");
				
				Totals = Totals + CurrentCostFloat;
				
				ValueS = CurrentAmount;
				String LastValueS = "$ "+ ValueS + ".00";
				
				len = LastValueS.length();
				
				if(len < 13) { for(int d=1; d<=13-len; d++) LastValueS = " "+LastValueS; }
			    else LastValueS = LastValueS.substring(0,14);
									
				
				CurrentCostFloat = CurrentCostFloat / CurrentAmountInt;
				
				
				
				Float TrueMid = new Float(CurrentCostFloat);
				
				String Each = TrueMid.toString();
				
				
	
				Each = Each.substring(0,Each.length()-2);
				
				for(int chars = 0; chars < Each.length(); chars++)
				{
				    if(Each.charAt(chars)=='.')
				    {
				
				    	CurrentCostFloat += 1;
												
				    	TrueMid = new Float(CurrentCostFloat);
														
				    	Each = TrueMid.toString();
				    	Each = Each.substring(0,chars);
				    }
				}
							
				
				Each = "$ "+ Each + ".00";
				len = Each.length();
				
				
				if(len < 13) { for(int d=1; d<=13-len; d++) Each = " "+Each; }
			    else Each = Each.substring(0,14);
				
			    
			    
			    result = result + LastValueS +
				
				" \n";	
												
				Print = true;
				
				}
				
				
			
	} catch (SQLException sqle)
					{
			displayError(sqle);
				String message3 = "An SQL Error Occurred in Preparing Print (Building Message): "+sqle.getMessage();
						System.out.println(message3);
				
					}
					
					if(t == null) { break; }
	}
					
					}
	
	}
		
		
		Float FinalTotal = new Float(Totals);
		
		ValueS = FinalTotal.toString();
		
		len = ValueS.length();

		
		String Space = "                    ";
		
		if(ValueS.length() > 19) ValueS = ValueS.substring(0,19);
		
		result = result + "\n"+Space+"TOTAL PROPOSAL AMOUNT: $"+ValueS+"0 \n";
	
		for(int blankSep = 0; blankSep<6; blankSep++)
		result = result + " \n";
		
		String Footer = "\n";
				Footer = Footer + "BelbeTec / PAMS   \n";
				Footer = Footer + "Software that Empowers Educators  \n";
				Footer = Footer + "100 Sample Road Ste 1  \n";
				Footer = Footer + "Sampletown, ST 00000  \n";
				Footer = Footer + "(555)555-0100  \n";
				Footer = Footer + "\n";

		result = result +Footer;
	
	result = result.trim();
	return result;


	
	
	
    }// ends print message of spreadsheet selected

    private void register(JTextField ob)
    {
    	kw.addKeyCheck(ob,1);
    }

    private void register(JTextField ob, int val)
    {
    	kw.addKeyCheck(ob,val);
    }

    public void DisplayPrintSetupDialog()
    {
	PrinterSetupFrame = new JDialog();

	SendToNameT = new JTextField();
	SendToBoardT = new JTextField();
	SendToAttentionT = new JTextField();
	SendToAddressT = new JTextField();
	SendToCityT = new JTextField();
	SendToZipT = new JTextField();
	DescArea = new JTextField();

        JPanel SetupPanel = new JPanel();
       
	PrinterSetupFrame.setLocation(200,150);
        
	JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel SetupCenterPanel = new JPanel(new GridLayout(4,2));
	JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	SetupPanel.setBackground(panelbg);

	JPanel Row1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row6 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row7 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel Row8 = new JPanel(new FlowLayout(FlowLayout.CENTER));

	JPanel BlankRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel BlankRow2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	
	BlankRow.setBackground(panelbg);
	BlankRow2.setBackground(panelbg);

	JLabel BlankLabel1 = new JLabel("     ");
	JLabel BlankLabel2 = new JLabel("     ");
	JLabel BlankLabel3 = new JLabel("     ");
	JLabel BlankLabel4 = new JLabel("     ");
	JLabel BlankLabel5 = new JLabel("     ");
	JLabel BlankLabel6 = new JLabel("     ");
	JLabel BlankLabel7 = new JLabel("     ");
	JLabel BlankLabel8 = new JLabel("     ");

        SetupCenterPanel.setBackground(panelbg);
        
	SetupPanel.add(SetupTitlePanel, BorderLayout.NORTH);
	SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);
	SetupPanel.add(SetupBottomPanel, BorderLayout.SOUTH);

	PrinterSetupFrame.getContentPane().add(SetupPanel);
	PrinterSetupFrame.setSize(new Dimension(520,250));
	SetupPanel.setSize(new Dimension(360,220));

	SetupCenterPanel.setBorder(null);
	SetupPanel.setBackground(panelbg);
	
	SetupBottomPanel.setBackground(panelbg);
	
	SetupPanel.setBorder(null);
	PrinterSetupFrame.setBackground(panelbg);

	SetupBottomPanel.setBackground(panelbg);
	SetupTitlePanel.setBackground(panelbg);
	String Spacer = "     ";	
	
	JLabel TitleL = new JLabel("Printer Options");
	JLabel NameL = new JLabel(Spacer+"Title:");
	JLabel BoardL = new JLabel("Board:");
	JLabel AttentionL = new JLabel(Spacer+"Attention:");
	JLabel AddressL = new JLabel(Spacer+"Address:");
	JLabel StateL = new JLabel(Spacer+"City/State:");
	JLabel ZipL = new JLabel(Spacer+"Zip Code:");
	JLabel PrintSelectL = new JLabel(Spacer+"Selection:");
	
	JLabel DescL = new JLabel(Spacer+"Description:");

	String[] itemsArray = new String[MaxCol+1];
	
	SelectedParish = new PAMSComboBox();
	
				
	Object BlankObj = "";
	
	
			
	SelectedParish = createCombo.getBox("districtsPrint");

	SelectedParish.removeItemAt(0);
	SelectedParish.insertItemAt(BlankObj,0);
	
	SelectedParish.setSelectedIndex(DistNum);
	
	TitleL.setForeground(Color.black);
	BoardL.setForeground(Color.black);	
        AttentionL.setForeground(Color.black);
        NameL.setForeground(Color.black);
        AddressL.setForeground(Color.black);
        StateL.setForeground(Color.black);
        ZipL.setForeground(Color.black); 
	PrintSelectL.setForeground(Color.black);
	DescL.setForeground(Color.black);

	Row1.setBackground(panelbg);
	 Row2.setBackground(panelbg);
	Row3.setBackground(panelbg);
 	Row4.setBackground(panelbg);
 	Row5.setBackground(panelbg);
 	Row6.setBackground(panelbg);
	Row7.setBackground(panelbg);
	
	Row8.setBackground(panelbg);
	
	SetupTitlePanel.add(TitleL);	
	Row1.add(BlankLabel1);
        Row1.add(NameL);
        Row1.add(SendToNameT);
	 Row2.add(BoardL);	
	 Row2.add(SendToBoardT);
	 Row2.add(BlankLabel2);
	Row3.add(BlankLabel7);
	Row3.add(AttentionL);
	 Row3.add(SendToAttentionT);

 	Row4.add(AddressL);
 	Row4.add(SendToAddressT);
	Row4.add(BlankLabel3);

	Row5.add(BlankLabel4);
 	Row5.add(StateL);
 	Row5.add(SendToCityT);
	
	Row6.add(ZipL);
 	Row6.add(SendToZipT);
	Row6.add(BlankLabel5);
	
	Row7.add(BlankLabel6);
	
	Row7.add(PrintSelectL);
	Row7.add(SelectedParish);
	
	Row8.add(DescL);
	Row8.add(DescArea);
	Row8.add(BlankLabel8);
	
               	SendToNameT.setText(YearString);
                
                SendToNameT.addFocusListener(new java.awt.event.FocusListener()
		 	 {
		 	      public void focusGained(java.awt.event.FocusEvent fe){}
		 	
		 	      public void focusLost(java.awt.event.FocusEvent fe)
				      {
                    YearString = SendToNameT.getText();
				}
				
				
		 	      });
	
	
	Spacer = "                        ";
		
	SendToBoardT.setText(LastBoard+Spacer);	

	SendToAddressT.setText(Spacer);
	SendToCityT.setText(Spacer);
	SendToZipT.setText(Spacer);
	SendToAttentionT.setText(Spacer);
	
	DescArea.setText(Spacer);
	
	SetupCenterPanel.add(Row1);	
        SetupCenterPanel.add(Row2);	
	SetupCenterPanel.add(Row3);	
	SetupCenterPanel.add(Row4);
	SetupCenterPanel.add(Row5);
	SetupCenterPanel.add(Row6);
	SetupCenterPanel.add(Row7);
	SetupCenterPanel.add(Row8);
        
	BlankRow2.setBorder(null);
	OKSetupB = new UIButton("   OK   ");
	CancelSetupB = new UIButton(" Cancel ");

	OKSetupB.setBackground(panelbg);
	CancelSetupB.setBackground(panelbg);

	JLabel Blank = new JLabel("   ");
	Blank.setBackground(panelbg);
	
	SetupBottomPanel.add(CancelSetupB);
	SetupBottomPanel.add(Blank);
	SetupBottomPanel.add(OKSetupB);
	SetupBottomPanel.setBorder(null);

	PrinterSetupFrame.setVisible(true);
	PrinterSetupFrame.show(true);
	SetupCenterPanel.setVisible(true);
	SetupBottomPanel.setVisible(true);
	SetupCenterPanel.show(true);
	SetupBottomPanel.show(true);
        CancelSetupB.setVisible(true);
	OKSetupB.setVisible(true);
	CancelSetupB.show(true);
	OKSetupB.show(true);
	

	SelectedParish.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    	    		    
		DistNum = SelectedParish.getSelectedIndex();
		
		SendToBoardT.setText(districtV.elementAt((DistNum-1)*2).toString().trim()+ " District School Board");
		LastBoard = SendToBoardT.getText();
		}
	    }
	);
	
	CancelSetupB.addActionListener(
	  new ActionListener() {
		public void actionPerformed(ActionEvent e) {
						
         PrinterSetupFrame.removeAll();
	 SelectedParish.removeAll();
	 stop();
      	 PrinterSetupFrame.dispose();
	 PrinterSetupFrame = new JDialog();

	 PrintingDialog.dispose();
	 PrintingDialog = new JDialog();
		}
	  }
  	  );

	
    
	OKSetupB.addActionListener(
		new ActionListener() {
		    public void actionPerformed(ActionEvent e) {

			
		    SelectedParish.removeAll();
		    
		    BillNamePS = YearString; 
		    
		    BillBoardPS = SendToBoardT.getText();
		    BillAddressPS = SendToAddressT.getText();
		    BillCityPS = SendToCityT.getText();
		    BillZipPS = SendToZipT.getText();
		    DescPS = DescArea.getText();
		    
       		    PrinterSetupFrame.removeAll();
      		    PrinterSetupFrame.dispose();

		    Begin = SelectedParish.getSelectedIndex();
		    
                    CurrentYear = yearC.getSelectedItem().toString();
		    
		  
		    Fill_DistrictSalesHeader();
		    
		    Do_Print();
		
		
		    } //end action performed
		}
	    );
	    
		
    }

    @Override
    public void run()
    {
	System.out.println("printing is running.");
       	if(!ReportTable) 
	    DisplayPrintSetupDialog();
	    else
		Do_Print();
    }

    public void Do_Print()
    {
	String header = "";
	String message = "";

	if(ReportTable)
	{
	    header = BuildHeaderTable();
	    System.out.println(header);
	    multiple = 1;

	    while(multiple<5)
	    {
		message = message+BuildMessageTable(header);
		multiple++;
	    }
	   
	}
	else
	{	
	    header = BuildHeader();

	    message = BuildMessage(header);
	}

	String layout = "1";

	PrintingDialog.dispose();

	if(t == null) return;

	try{
   	new PrintPrep(message.toString(), 1000, header, layout, 10);	
	}

	catch(Exception se)
	{
		displayError(se);
	    String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
	   
	    System.out.println(message3);

	    return;
	}			

	finally
	{
	    t = null;

	    printerBusy = false;
	}
    }// ends method to print selection

    // Fills and totals the table off the calling thread
    public class myUsefulThread extends Thread
    {
    	public void run()
    	{
	    			
    	    Fill_Main_Table();

        	    			
    	    try{
    	    	Do_Total_Table();
    	    }
    	    catch(Exception exc)
    	    {displayError(exc);}
    	    			
    	    DO_FINAL_TOTAL();
	
    	    try{
    		updateThread.stop();
    	    }
    	    catch(Exception ThreadDeath)
		    {
			updateThread.stop();
		    }
    	}
    }

    public class QuitSaves extends Thread
    {
    	public void run()
    	{	
    				
    	    try{
    		QuitThread.stop();
    	    }
    	    catch(Exception ThreadDeath)
		    {
			QuitThread.stop();
		    }
    	}
    }

    // Saves the item and support costs of each project column
    public class CostThread extends Thread
    {
    	public void run()
    	{
	    
	
	Object KeyNameOb2 = new Object();
	
	
	String PROJECT = "";
	
	String Value = "0.00";
	
	
	for(int lastColumn = 2; lastColumn < PROJ ; lastColumn++)
	{
	
	    
	    PROJECT = projectV.elementAt(lastColumn).toString().trim();
	    
	    Value = "0.00";
						
	    KeyNameOb2 = DistrictSalesHeader.getValueAt(1,lastColumn);
	    
	    if(KeyNameOb2 != null)
	    Value = KeyNameOb2.toString();
	    
	    else Value = "0.00";
	    
	    if(Value == null || Value. equals("")) Value = "0.00";
	    if(Value.charAt(0)=='$') Value = Value.substring(1,Value.length());
	    
	    Value = Value.trim();
		
	    	    update_CostItemCell(PROJECT, Value);
	    
	    
	    Value = "0.00";
				    				
	    KeyNameOb2 = DistrictSalesHeader.getValueAt(2,lastColumn);
					    
	    if(KeyNameOb2 != null)
	    Value = KeyNameOb2.toString();
	    
	    else Value = "0.00";
	    
	    if(Value == null || Value. equals("")) Value = "0.00";
	    if(Value.charAt(0)=='$') Value = Value.substring(1,Value.length());
	    
	    Value = Value.trim();
	    
	    System.out.println("Cost"+Value+"   Project: "+PROJECT);
	    
	    	    update_CostSuppCell(PROJECT, Value);


	    } 
	
	try{
	    this.stop();
	}
	catch(Exception ThreadDeath)
	{
	    this.stop();
	}
    	}
    }

  private MessageDialog dialog;

  /**
   * Sets the headers for the spreadsheet from the jpamsproducts list
   */

  private void setHeaders()
  {
    manualReader mr = new manualReader();
    Vector jpamslineV = mr.getVector("jpamsproducts");
    Vector jpamsprodsV = new Vector(1,1);
    Vector jpamsdescrV = new Vector(1,1);
    Vector costRowV = new Vector(1,1);
    Vector costRow2V = new Vector(1,1);
    Vector addRowV = new Vector(1,1);
    Vector addRow2V = new Vector(1,1);
    Vector totalRowV = new Vector(1,1);
    Vector totalRow2V = new Vector(1,1);
    Vector totalRow3V = new Vector(1,1);

    int headersize = 0;
    for (int a = 0; a < jpamslineV.size(); a++)
    {
      String line = (String)jpamslineV.elementAt(a);
      if (!line.trim().equals(""))
      {
        headersize++;
        String prod = line.substring(0,line.indexOf("-"));
        String descr = line.substring(line.indexOf("-")+1,line.length());     
        jpamsprodsV.addElement(prod);
        jpamsdescrV.addElement(descr);
        costRowV.addElement("");
        costRow2V.addElement("");
        addRowV.addElement("");
        addRow2V.addElement("");
        totalRowV.addElement("");
        totalRow2V.addElement("");
        totalRow3V.addElement("");
      }
    }

    columnNames = new String[headersize];
    columnNames2 = new String[headersize];

    SpecifyingRow = new String[headersize];
    CostRow = new Object[headersize];
    CostRow2 = new Object[headersize];
    AddRow = new Object[headersize];
    AddRow2 = new Object[headersize];
    TotalRow = new Object[headersize];
    TotalRow2 = new Object[headersize];
    TotalRow3 = new Object[headersize];

    for (int a = 0; a < headersize; a++)
    {
      columnNames[a] = (String)jpamsprodsV.elementAt(a);
      columnNames2[a] = "";
      SpecifyingRow[a] = "";
      CostRow[a] = "";
      CostRow2[a] = "";
      AddRow[a] = "";
      AddRow2[a] = "";
      TotalRow[a] = "";
      TotalRow2[a] = "";
      TotalRow3[a] = "";
    }
  }

  public static String[] columnNames2 =
  {
    " ", "JPAMS", "  JCAMPUS", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "TOTALS"
  };        //  Table income column headers - 2nd row

  private Object[] AddRow2 =
  {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

  private void checkElements()
  {
    mju.checkElement("dsnewpaydate", "dsales", "date");
    mju.checkElement("dsnewpayamount", "dsales", "double precision");

    mju.checkElement("dsprevpaydate", "dsales", "date");
    mju.checkElement("dsprevpayamount", "dsales", "double precision");

    mju.checkElement("dsinvoicenumber", "dsales", "char (20)");
    mju.checkElement("dsinvoicetype", "dsales", "char (40)");

    mju.checkElement("ddorder","dsalesdistrict","double precision");
    mju.checkElement("dddisplay","dsalesdistrict","text");

    // Creates the log table if it can't be queried
    try
    {
      String sql = "select * from dsaleslog limit 1";
      dlink.executeQuery(sql,false);
    }
    catch (Exception e)
    {
      try
      {
        String createSQL = "create table dsaleslog (recnum SERIAL PRIMARY KEY,dldistrict char (10),dldatetime timestamp,dllog text)";
        dlink.execute(createSQL,false);
      }
      catch (Exception e2)
      {
        e2.printStackTrace();
      }
    }

  }

  private Vector districtSingleV = new Vector(1,1);

  private Vector projectShortV = new Vector(1,1);

  private void loadVectors()
  {
    createCombo = new manualReader(con);
    districtV = getDistrictData();
    projectV = createCombo.getVector("projectSales");
    System.out.println("districtV = " + districtV);
    System.out.println("projectV = " + projectV);
    projectV.removeElementAt(0);
    districtSingleV = createCombo.getVector("districtsPrint");
    projectShortV = createCombo.getVector("projectAbbrev");

  }

  private Vector getDistrictData()
  {
    Vector districtDataV = new Vector(100,1);
    try
    {
      String sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder < 900 order by dddisplay";
      ResultSet rs = dlink.executeQuery(sql,false);
      while (rs.next())
      {
        String displayName = rs.getString("dddisplay");
        if (displayName==null)
          displayName = "";
        displayName = displayName.trim();

        districtDataV.addElement(displayName);
        districtDataV.addElement(displayName + " Support");
      }

      sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder >= 900 order by ddorder";
      rs = dlink.executeQuery(sql,false);
      while (rs.next())
      {
        String displayName = rs.getString("dddisplay");
        if (displayName==null)
          displayName = "";
        displayName = displayName.trim();

        districtDataV.addElement(displayName);
        districtDataV.addElement(displayName + " Support");
      }

      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("ITEMS");
      districtDataV.addElement("SUPPORT");
      districtDataV.addElement("BOTH");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
      districtDataV.addElement("");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      pamsu.displayError(e);
    }

    return districtDataV;
  }

  class DialogHandler2 extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      PassDialog.show();
      dialog.hide();
    }

    public void actionPerformed(ActionEvent e)
    {
      PassDialog.show();
      dialog.hide();
    }

  }

  class DialogHandler extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      PassDialog.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
      PassDialog.dispose();
    }
  }

  private void create_Rows()
  {
    String DSDISTRICT = "";
    boolean finished = false;
    int k = 0;
    while (!finished)
    {
      for (int i = 0; i < 5; i++)
      {
        switch (i)
        {
          case (0):
            k = 40;
            break;
          case (1):
            k = 41;
            break;
          case (2):
            k = 54;
            break;
          case (3):
            k = 55;
            break;

          default:
            finished = true;
            k = 0;
            break;
        }
        if (k > 0)
        {
          DSDISTRICT = districtV.elementAt(k).toString().trim();
          Create_Row(DSDISTRICT);
        }
      }
    }
  }

  /**
   * Inserts a dsales row for each project for the given district
   */
  private void Create_Row(String DSDISTRICT)
  {
    String DSPROJECT = "";
    String InsertS = "";

    for (int i = 2; i < PROJ; i++)
    {
      DSPROJECT = projectV.elementAt(i).toString().trim();

      InsertS = "INSERT INTO dsales (dsproject, dsassociated) VALUES ('" + DSPROJECT + "', '" + DSDISTRICT + "')";

      try
      {
        dlink.execute(InsertS,false);
      }
      catch (SQLException e)
      {
        displayError(e);
        for (SQLException ex = e; ex != null; ex = ex.getNextException())
        {
          String message3 = "SQL Exception: " + ex.getMessage();
          System.out.println(message3);
        }
      }
    }
  }

  class DialogHandler3 extends WindowAdapter implements ActionListener
  {
    public void windowClosing(WindowEvent e)
    {
      show();
      CD.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
      if (selectedRow > -1 && selectedColumn > 1)
      {
        System.out.println("LSM  True Value: " + TrueValue + "  Row: " + recordRow + " Col: " + recordColumn);

        if (TrueValue != null)
        {
          System.out.println("True LSM2  True Value: " + TrueValue + "  Row: " + recordRow + "   Col: " + recordColumn);
          model.setValueAt(TrueValue, recordRow, recordColumn);
          passed = false;
          DistrictSalesTable.setValueAt(TrueValue, recordRow, recordColumn);
          TrueValue = "";
          lastColumn = -1;
          lastRow = -1;
        }
        else
        {
          Object tempValue = "";
          DistrictSalesTable.setValueAt(tempValue, recordRow, recordColumn);
          passed = false;
        }
      }
      show();
      CD.dispose();

    }
  }

  /**
   * Field names of the invoice report, in the order of the rows built by loadProjectTable
   */
  private Vector create_headers_for_jasper()
  {
    Vector headerRow = new Vector();
    headerRow.addElement("invDate");
    headerRow.addElement("invNumber");
    headerRow.addElement("toName");
    headerRow.addElement("toDistrict");
    headerRow.addElement("toAddress1");
    headerRow.addElement("toAddress2");
    headerRow.addElement("toCityStateZip");
    headerRow.addElement("project");
    headerRow.addElement("projectunits");
    headerRow.addElement("projectlicenseamount");
    headerRow.addElement("projectsupportamount");
    headerRow.addElement("projectamount");
    headerRow.addElement("paidAmount");
    headerRow.addElement("totalAmt");
    headerRow.addElement("invoiceTitle");
    headerRow.addElement("fromName");
    headerRow.addElement("fromAddress1");
    headerRow.addElement("fromAddress2");
    headerRow.addElement("fromCityStateZip");
    headerRow.addElement("fromPhone");
    headerRow.addElement("dueDate");
    headerRow.addElement("year");
    headerRow.addElement("sites");
    headerRow.addElement("teachers");
    headerRow.addElement("students");
    headerRow.addElement("totalPaid");
    headerRow.addElement("fromemail");
    return headerRow;
  }

  private String format(String data)
  {
    if (data==null)
      data = "";
    data = data.trim();
    return data;
  }

  /**
   * Builds one invoice row per project with an amount for each of the given districts
   */
  private Vector loadProjectTable(int column, int row, String district, String invoicetype,String singleProject)
  {
    Vector tabledata = new Vector();
    district = district.replaceAll("Supp","");
    String year = yearC.getSelectedItem().toString();
    String dissql = "select * from dsalesdistrict where dddistrict in (" + district + ") order by dddistrict";
    String disfullname = "";
    String disname = "";
    String disaddress1 = "";
    String disaddress2 = "";
    String discity = "";
    String disstate = "";
    String diszip = "";
    String discitystatezip = "";
    String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
    String fromname = "";
    String fromaddress1 = "";
    String fromaddress2 = "";
    String fromcity = "";
    String fromstate = "";
    String fromzip = "";
    String fromcitystatezip = "";
    String fromemail = "";
    String fromphone = "";
    try
    {
      ResultSet rs = dlink.executeQuery(fromSql,false);
      if (rs.first())
      {
        fromname = format(rs.getString("dddistrictfullname"));
        fromaddress1 = format(rs.getString("ddaddress1"));
        fromaddress2 = format(rs.getString("ddaddress2"));
        fromcity = format(rs.getString("ddcity"));
        fromstate = format(rs.getString("ddstate"));
        fromzip = format(rs.getString("ddzip"));
        fromemail = format(rs.getString("ddemail"));
        fromphone = format(rs.getString("ddphone"));
        fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      ResultSet districtRS = dlink.executeQuery(dissql,false);
      int count = 0;
      while (districtRS.next())
      {
        count++;
        Date ddate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
        sdf.format(ddate);
        String invnum = jul.format(ddate) + count;
        invoicenumber = invnum;
        disfullname = format(districtRS.getString("dddistrictfullname"));
        disname = format(districtRS.getString("ddtoname"));
        disaddress1 = format(districtRS.getString("ddaddress1"));
        disaddress2 = format(districtRS.getString("ddaddress2"));
        discity = format(districtRS.getString("ddcity"));
        disstate = format(districtRS.getString("ddstate"));
        diszip = format(districtRS.getString("ddzip"));
        district = format(districtRS.getString("dddistrict"));
        discitystatezip = discity + ", " + disstate + " " + diszip;
        float totalamt = 0;
        float totalpaid = 0;

        String project = singleProject;
        project = project.trim();

        try
        {
          String projsql = "select distinct dsproject from dsales where dsassociated = '" + district + "' " +
                  "and dsyear='"+year+"' " +
                  "and dsproject in (" + project + ") order by dsproject";
          System.out.println("projsql = " + projsql);
          ResultSet projrs = dlink.executeQuery(projsql,false);
          while (projrs.next())
          {
            String projname = projrs.getString("dsproject");
            String sql = "select * from dsales where dsassociated = '" + district + "' " +
                    "and dsyear='" + year + "' "+
                    "and dsproject ='" + projname + "' order by dsassociated";

            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql,false);

            String units = "";
            String payamount = "";
            String projdesc = "";

            float projtotalamt = 0;
            float projamount = 0;
            float projsupp = 0;
            float projpay = 0;
            float payamounti = 0;

            String students = getStudents(year,district);
            String teachers = getTeachers(year,district);
            String sites = getSites(year,district);

          while (rs.next())
          {

            String recnum = rs.getString("recnum");
            updateInvoice(invnum,recnum,invoicetype);
            String type = rs.getString("dsassociated");
            String dsproject = rs.getString("dsproject");

            projdesc = getProjectDescription(dsproject);
            units = rs.getString("dsnewamt");

            if (units==null)
              units = "";
            units = units.trim();
            if (units.equals("") || units.equals("0"))
              units = "1";

            String amount = rs.getString("dsnewcost");
            if (amount==null)
              amount = "";
            amount = amount.trim();

            payamount = rs.getString("dsnewpayamount");
            if (payamount==null)
              payamount = "";
            payamount = payamount.trim();

            if (!payamount.equals(""))
              totalpaid = totalpaid + Float.parseFloat(payamount);

            if (type.contains("Support"))
            {
              if (amount==null || amount.trim().equals("0") || amount.equals(""))
                projsupp = 0;
              else
              {
                projsupp = Float.parseFloat(amount);

                totalamt = totalamt + projsupp;

                if (!payamount.equals(""))
                {
                  payamounti = Float.parseFloat(payamount);
                  totalamt = totalamt-payamounti;
                }


              }

            }
            else
            {
              if (amount!=null && !amount.trim().equals("0") && !amount.equals(""))
              {
                projamount = Float.parseFloat(amount);

                totalamt = totalamt + projamount;

                if (!payamount.equals(""))
                {
                  payamounti = Float.parseFloat(payamount);
                  totalamt = totalamt-payamounti;
                }


              }
            }
          }

            float totalprojamt = projamount+projsupp;
            if (totalprojamt>0)
            {
              Vector rowV = new Vector();
              String totalamts = Float.toString(totalamt);
              totalamts = formatCurrency(totalamts);

              rowV.addElement(invoiceDateT.getText());

              rowV.addElement(invnum);
              rowV.addElement(disname);
              rowV.addElement(disfullname);
              rowV.addElement(disaddress1);
              rowV.addElement(disaddress2);
              rowV.addElement(discitystatezip);
              rowV.addElement(projdesc);
              rowV.addElement(formatInt(units));
              rowV.addElement(formatAmount(Float.toString(projamount)));
              rowV.addElement(formatAmount(Float.toString(projsupp)));
              rowV.addElement(formatAmount(Float.toString(projamount+projsupp)));
              rowV.addElement(formatCurrency(payamount));
              rowV.addElement(totalamts);
              rowV.addElement(invoicetype);
              rowV.addElement(fromname);
              rowV.addElement(fromaddress1);
              rowV.addElement(fromaddress2);
              rowV.addElement(fromcitystatezip);
              rowV.addElement(fromphone);

              String dueDate = "Due upon receipt";
              if (invoicetype.contains("PROPOSAL"))
                dueDate="";
              else
              if (!dueDateT.getText().trim().equals(""))
                dueDate = "Due on: "+dueDateT.getText();

              rowV.addElement(dueDate);

              rowV.addElement("Year "+year);
              if (!sites.equals(""))
              {
                rowV.addElement("Sites: "+sites);
              }
              else
                rowV.addElement("");

              if (!teachers.equals(""))
              {
                rowV.addElement("Teacher Population:"+teachers);
              }
              else
                rowV.addElement("");

              if (!students.equals(""))
              {
                rowV.addElement("Student Population:"+students);
              }
              else
                rowV.addElement("");

              rowV.addElement(formatAmount(Float.toString(totalpaid)));
              rowV.addElement(fromemail);
              tabledata.addElement(rowV);
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return tabledata;
  }

	private Vector loadSPEDTable(int column, int row, String district, String invoicetype, String singleProject) {

		Vector tabledata = new Vector();
		Vector rowV = null;
		String project = "";
		String sql = "";
		district = district.replaceAll("Supp", "");
		String payamount;
		float payamounti;
		String year = this.yearC.getSelectedItem().toString();
		String amount;
		String teachers;
		String students;
		String units;
		int count = 0;
		String invnum;
		String projdesc;
		float projtotalamt;
		float totalamt = 0;
		float totalpaid = 0;
		float projpay;
		float projsupp;
		float projamount;
		float totalprojamt;
		String sites;
		Date ddate;
		String dsproject;
		SimpleDateFormat sdf;

		String dissql = "select * from dsalesdistrict where dddistrict in (" + district + ") order by dddistrict";
		String disfullname = "";
		String disname = "";
		String disaddress1 = "";
		String disaddress2 = "";
		String discity = "";
		String disstate = "";
		String diszip = "";
		String discitystatezip = "";

		String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
		String fromname = "";
		String fromaddress1 = "";
		String fromaddress2 = "";
		String fromcity = "";
		String fromstate = "";
		String fromzip = "";
		String fromcitystatezip = "";
		String fromemail = "";
		String fromphone = "";

		// From Address Information
		try {
			ResultSet rs = this.dlink.executeQuery(fromSql, false);
			if (rs.first()) {
				fromname = this.format(rs.getString("dddistrictfullname"));
				fromaddress1 = this.format(rs.getString("ddaddress1"));
				fromaddress2 = this.format(rs.getString("ddaddress2"));
				fromcity = this.format(rs.getString("ddcity"));
				fromstate = this.format(rs.getString("ddstate"));
				fromzip = this.format(rs.getString("ddzip"));
				fromemail = this.format(rs.getString("ddemail"));
				fromphone = this.format(rs.getString("ddphone"));
				fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ResultSet districtRS;
		try {
			districtRS = this.dlink.executeQuery(dissql, false);
			while (districtRS.next()) {
				count++;
				totalamt = 0;
				totalpaid = 0;
				ddate = new Date();
				sdf = new SimpleDateFormat("MM/dd/yyyy"); // Current date
				SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss"); // Current
																			// date
																			// in
																			// julian
				sdf.format(ddate); // Format date as month/day/year

				// Invoice number: julian timestamp plus the district counter
				invnum = jul.format(ddate) + count;
				this.invoicenumber = invnum;
				disfullname = this.format(districtRS.getString("dddistrictfullname"));
				disname = this.format(districtRS.getString("ddtoname"));
				disaddress1 = this.format(districtRS.getString("ddaddress1"));
				disaddress2 = this.format(districtRS.getString("ddaddress2"));
				discity = this.format(districtRS.getString("ddcity"));
				disstate = this.format(districtRS.getString("ddstate"));
				diszip = this.format(districtRS.getString("ddzip"));
				discitystatezip = discity + ", " + disstate + " " + diszip;
				district = this.format(districtRS.getString("dddistrict"));

				project = singleProject;
				project = project.trim();
				students = this.getStudents(year, district);
				teachers = this.getTeachers(year, district);
				sites = this.getSites(year, district);
				// Select projects that are going for that particular invoice
				try {
					String projsql = "select distinct dsproject from dsales where dsassociated like '" + district
							+ "%' " + "and dsyear='" + year + "' " + "and dsproject in (" + project
							+ ") order by dsproject";
					ResultSet projrs = this.dlink.executeQuery(projsql, false);
					while (projrs.next()) {
						String projname = projrs.getString("dsproject");
						sql = "select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"
								+ district + "%' " + "and dsyear='" + year + "' " + "and dsproject ='" + projname
								+ "' order by dsassociated";
						System.out.println(sql);
						ResultSet rs = this.dlink.executeQuery(sql, false);
						units = "";
						payamount = "";
						projdesc = "";

						// Total amount by project
						projtotalamt = 0;
						projamount = 0;
						projsupp = 0;
						projpay = 0;
						payamounti = 0;
						while (rs.next()) {
							String recnum = rs.getString("recnum");
							this.updateInvoice(invnum, recnum, invoicetype);
							String type = rs.getString("dsassociated");
							dsproject = rs.getString("dsproject");
							projdesc = this.getProjectDescription(dsproject);

							units = rs.getString("dsnewamt");
							if (units == null)
								units = "";
							units = units.trim();
							if (units.equals("") || units.equals("0"))
								units = "1";
							amount = rs.getString("dsnewcost");
							if (amount == null)
								amount = "";
							amount = amount.trim();

							payamount = rs.getString("dsnewpayamount");
							if (payamount == null)
								payamount = "";
							payamount = payamount.trim();

							if (!payamount.equals("")) {
								totalpaid += Float.parseFloat(payamount);
							}

							if (type.contains("Support")) {
								if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
									projsupp = Float.parseFloat(amount);
									totalamt += projsupp;

									if (!payamount.equals("")) {
										payamounti = Float.parseFloat(payamount);
										totalamt -= payamounti;
									}
								} else {
									projsupp = 0;
								}
							} else {
								if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
									projamount = Float.parseFloat(amount);
									totalamt += projamount;

									if (!payamount.equals("")) {
										payamounti = Float.parseFloat(payamount);
										totalamt -= payamounti;
									}
								}
							}

						}
						totalprojamt = projamount + projsupp;
						if (totalprojamt > 0) {
							rowV = new Vector();
							String totalamts = Float.toString(totalamt);
							totalamts = this.formatCurrency(totalamts);

							// Put all of the data into a Vector
							rowV.addElement(this.invoiceDateT.getText());
							rowV.addElement(invnum);
							rowV.addElement(disname);
							rowV.addElement(disfullname);
							rowV.addElement(disaddress1);
							rowV.addElement(disaddress2);
							rowV.addElement(discitystatezip);
							rowV.addElement(projdesc);
							rowV.addElement(this.formatInt(units));
							rowV.addElement(this.formatAmount(Float.toString(projamount)));
							rowV.addElement(this.formatAmount(Float.toString(projsupp)));
							rowV.addElement(this.formatAmount(Float.toString((projamount + projsupp) - payamounti)));
							rowV.addElement(this.formatAmount(payamount));
							rowV.addElement(totalamts);
							rowV.addElement(invoicetype);
							rowV.addElement(fromname);
							rowV.addElement(fromaddress1);
							rowV.addElement(fromaddress2);
							rowV.addElement(fromcitystatezip);
							rowV.addElement(fromphone);

							String dueDate = "Due upon receipt";
							if (invoicetype.contains("PROPOSAL")) {
								dueDate = "";
							} else if (!this.dueDateT.getText().trim().equals("")) {
								dueDate = "Due on: " + this.dueDateT.getText();
							}
							rowV.addElement(dueDate);
							rowV.addElement("Year " + year);
							if (!sites.equals(""))
								rowV.addElement("Sites: " + sites);
							else
								rowV.addElement("");
							if (!teachers.equals(""))
								rowV.addElement("Teacher Population: " + teachers);
							else
								rowV.addElement("");
							if (!students.equals(""))
								rowV.addElement("Student Population: " + students);
							else
								rowV.addElement("");
							rowV.addElement(this.formatAmount(Float.toString(totalpaid)));
							rowV.addElement(fromemail);

							// Adds the Vector data to another Vector which
							// contains all
							// the data to be placed in the JTable
							tabledata.addElement(rowV);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tabledata;
	}

	private String formatInt(String number) {
		if (number.equals(""))
			return "";
		int i = Integer.parseInt(number);
		DecimalFormat df = new DecimalFormat("###,###,###");
		return df.format(i);
	}

	private String formatNumber(String number) {
		if (number.equals(""))
			return "";
		Double d = Float.parseFloat(number) + 0.0d;
		DecimalFormat df = new DecimalFormat("###,###,###.##");
		number = df.format(d);
		number = number.replaceAll("$", "");
		if (number.equals(".00"))
			number = "";
		if (number.equals("0"))
			number = "";
		return number;
	}

	private String parseNumber(String number) {
		if (number.equals(""))
			return "";
		Double d = Float.parseFloat(number) + 0.0d;
		DecimalFormat df = new DecimalFormat("#########.00");
		number = df.format(d);
		if (number.equals(".00"))
			number = "";
		return number;
	}

	private String getStudents(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district
				+ " Support' or dsassociated = '" + district + "') and dsyear = '" + year
				+ "' and dsproject in ('JCALL','ANS','SPC','SBLC/RTI','AVS','AMS')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String getTeachers(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district + "' or dsassociated = '"
				+ district + " Support') and dsyear = '" + year + "' and dsproject in ('JGRADEBOOK')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String getSites(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district + "' or dsassociated = '"
				+ district + " Support') and dsyear = '" + year + "' and dsproject in ('JCAMPUS')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String blankCurrency(String currency) {
		if (currency.equals("$0.00")) {
			currency = "";
		}
		return currency;
	}

	private String formatCurrency(String totalamts) {
		if (totalamts.equals(""))
			return "";
		Double total = Float.parseFloat(totalamts) + 0.0d;
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		totalamts = nf.format(total);
		return totalamts;
	}

	private String formatAmount(String amount) {
		if (amount.equals(""))
			return "";
		Double total = Float.parseFloat(amount) + 0.0d;
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		amount = nf.format(total);
		amount = amount.replaceAll("\\$", "");
		if (amount.equals("0.00"))
			amount = "";
		return amount;
	}

	private void updateInvoice(String invoicenum, String recnum, String type) {
		try {
			String sql = "update dsales set dsinvoicenumber = '" + invoicenum + "', dsinvoicetype='" + type
					+ "' where recnum = '" + recnum + "'";
			System.out.println(sql);
			this.dlink.executeUpdate(sql, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Vector loadReprintTable(int column, int row, String district, String invnum, String invoicetype) {
		Vector tabledata = new Vector();

		ResultSet rs;
		Vector rowV = null;
		String project = "";
		String sql = "";
		district = district.replaceAll("Supp", "");
		String payamount;
		String year = this.yearC.getSelectedItem().toString();
		String amount;
		String units;
		float projtotalamt;
		float totalamt = 0;
		float totalpaid = 0;
		float projpay;
		float payamounti = 0;
		String projdesc;
		float projsupp;
		float projamount;
		float totalprojamt;
		Date ddate;
		SimpleDateFormat sdf;

		String dissql = "select * from dsalesdistrict where dddistrict = '" + district + "'";
		String disfullname = "";
		String disname = "";
		String disaddress1 = "";
		String disaddress2 = "";
		String discity = "";
		String disstate = "";
		String diszip = "";
		String discitystatezip = "";

		ddate = new Date();
		sdf = new SimpleDateFormat("MM/dd/yyyy"); // Current date
		SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss"); // Current
																	// date in
																	// julian
		sdf.format(ddate);

		try {
			rs = this.dlink.executeQuery(dissql, false);
			if (rs.first()) {
				disfullname = this.format(rs.getString("dddistrictfullname"));
				disname = this.format(rs.getString("ddtoname"));
				disaddress1 = this.format(rs.getString("ddaddress1"));
				disaddress2 = this.format(rs.getString("ddaddress2"));
				discity = this.format(rs.getString("ddcity"));
				disstate = this.format(rs.getString("ddstate"));
				diszip = this.format(rs.getString("ddzip"));
				discitystatezip = discity + ", " + disstate + " " + diszip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
		String fromname = "";
		String fromaddress1 = "";
		String fromaddress2 = "";
		String fromcity = "";
		String fromstate = "";
		String fromzip = "";
		String fromcitystatezip = "";
		String fromemail = "";
		String fromphone = "";

		// From Address Information
		try {
			rs = this.dlink.executeQuery(fromSql, false);
			if (rs.first()) {
				fromname = this.format(rs.getString("dddistrictfullname"));
				fromaddress1 = this.format(rs.getString("ddaddress1"));
				fromaddress2 = this.format(rs.getString("ddaddress2"));
				fromcity = this.format(rs.getString("ddcity"));
				fromstate = this.format(rs.getString("ddstate"));
				fromzip = this.format(rs.getString("ddzip"));
				fromemail = this.format(rs.getString("ddemail"));
				fromphone = this.format(rs.getString("ddphone"));
				fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		totalamt = 0;
		totalpaid = 0;

		for (int a = 2; a < this.DistrictSalesHeader.getColumnCount(); a++) {
			projtotalamt = 0;
			projamount = 0;
			projsupp = 0;
			projpay = 0;

			project = this.DistrictSalesHeader.getColumnName(a);
			// Select records of this project that belong to the invoice
			project = project.trim();
			{
				try {
					sql = "select * from dsales where dsinvoicenumber = '" + invnum + "' " + "and dsproject = '"
							+ project + "' and dsyear = '" + year + "' " + "order by dsassociated";
					System.out.println(sql);
					rs = this.dlink.executeQuery(sql, false);
					units = "";
					payamount = "";
					projdesc = "";
					String recnum = "";
					String students = this.getStudents(year, district);
					String teachers = this.getTeachers(year, district);
					String sites = this.getSites(year, district);
					payamounti = 0;
					while (rs.next()) {
						projdesc = this.getProjectDescription(project);
						recnum = rs.getString("recnum");

						String type = rs.getString("dsassociated");
						String dsproject = rs.getString("dsproject");

						units = rs.getString("dsnewamt");
						if (units == null)
							units = "";
						units = units.trim();
						if (units.equals("") || units.equals("0"))
							units = "1";
						amount = rs.getString("dsnewcost");
						if (amount == null)
							amount = "";
						amount = amount.trim();

						payamount = rs.getString("dsnewpayamount");
						if (payamount == null)
							payamount = "";
						payamount = payamount.trim();

						if (!payamount.equals("")) {
							payamounti += Float.parseFloat(payamount);
						}

						if (!payamount.equals("")) {
							totalpaid += Float.parseFloat(payamount);
						}

						// Total amount by project
						if (type.contains("Support")) {
							if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
								projsupp = Float.parseFloat(amount);
								totalamt += projsupp;

								if (!payamount.equals("")) {
									totalamt -= Float.parseFloat(payamount);
								}
							} else {
								projsupp = 0;
							}
						} else {
							if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
								projamount = Float.parseFloat(amount);
								totalamt += projamount;

								if (!payamount.equals("")) {
									totalamt -= Float.parseFloat(payamount);
								}
							}
						}
					}
					totalprojamt = projamount + projsupp;
					if (totalprojamt > 0) {
						rowV = new Vector();
						String totalamts = Float.toString(totalamt);
						totalamts = this.formatCurrency(totalamts);

						// Put all of the data into a Vector
						rowV.addElement(this.invoiceDateT.getText());
						rowV.addElement(invnum);
						rowV.addElement(disname);
						rowV.addElement(disfullname);
						rowV.addElement(disaddress1);
						rowV.addElement(disaddress2);
						rowV.addElement(discitystatezip);
						rowV.addElement(projdesc);
						rowV.addElement(this.formatInt(units));
						rowV.addElement(this.formatAmount(Float.toString(projamount)));
						rowV.addElement(this.formatAmount(Float.toString(projsupp)));
						rowV.addElement(this.formatAmount(Float.toString((projamount + projsupp) - payamounti)));
						rowV.addElement(this.formatAmount(payamount));
						rowV.addElement(totalamts);
						rowV.addElement(invoicetype);
						rowV.addElement(fromname);
						rowV.addElement(fromaddress1);
						rowV.addElement(fromaddress2);
						rowV.addElement(fromcitystatezip);
						rowV.addElement(fromphone);

						String dueDate = "Due upon receipt";
						if (invoicetype.contains("PROPOSAL")) {
							dueDate = "";
						} else if (!this.dueDateT.getText().trim().equals("")) {
							dueDate = "Due on: " + this.dueDateT.getText();
						}
						rowV.addElement(dueDate);
						rowV.addElement("Year " + year);
						if (!sites.equals(""))
							rowV.addElement("Sites: " + sites);
						else
							rowV.addElement("");
						if (!teachers.equals(""))
							rowV.addElement("Teacher Population: " + teachers);
						else
							rowV.addElement("");
						if (!students.equals(""))
							rowV.addElement("Student Population: " + students);
						else
							rowV.addElement("");
						rowV.addElement(this.formatAmount(Float.toString(totalpaid)));
						rowV.addElement(fromemail);

						tabledata.addElement(rowV);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return tabledata;
	}

    private Vector loadInvoiceTable(int column,int row,String district,String invoicetype)
    {
        Vector tabledata=new Vector();
        district=district.replaceAll("Supp","");
        String year=yearC.getSelectedItem().toString();
        String dissql="select * from dsalesdistrict where dddistrict in ("+district+") order by dddistrict";
        String project=""; 
        String disfullname="";
        String disname="";
        String disaddress1="";
        String disaddress2="";
        String discity="";
        String disstate="";
        String diszip="";
        String discitystatezip="";
        Date ddate=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat jul=new SimpleDateFormat("yyDDDHHmmss");
        sdf.format(ddate);
        String invnum=jul.format(ddate);
        invoicenumber=invnum;
        String fromsql="select * from dsalesdistrict where dddistrict = '999'";
        String fromphone="";
        String fromemail="";
        String fromname="";
        String fromaddress1="";
        String fromaddress2="";
        String fromcity="", fromstate="", fromzip="", fromcitystatezip="";
        try{
            ResultSet rs=dlink.executeQuery(fromsql,false);
            if(rs.first()){
                fromname=format(rs.getString("dddistrictfullname"));
                fromaddress1=format(rs.getString("ddaddress1"));
                fromaddress2=format(rs.getString("ddaddress2"));
                fromcity=format(rs.getString("ddcity"));
                fromstate=format(rs.getString("ddstate"));
                fromzip=format(rs.getString("ddzip")); 
                fromemail=format(rs.getString("ddemail"));                 
                fromphone=format(rs.getString("ddphone"));     
                fromcitystatezip=(fromcity+", "+fromstate+" "+fromzip);                               
            }
        }catch(Exception e){
            e.printStackTrace();
        }        
        try{
            ResultSet districtRS=dlink.executeQuery(dissql,false);
            while(districtRS.next()){
                disfullname=format(districtRS.getString("dddistrictfullname"));
                disname=format(districtRS.getString("ddtoname"));
                disaddress1=format(districtRS.getString("ddaddress1"));
                disaddress2=format(districtRS.getString("ddaddress2"));
                discity=format(districtRS.getString("ddcity"));
                disstate=format(districtRS.getString("ddstate"));
                diszip=format(districtRS.getString("ddzip")); 
                district=format(districtRS.getString("dddistrict"));          
                discitystatezip=(discity +", "+disstate+" "+diszip);
            
                float totalamt=0;
                float totalpaid=0;                                    
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                    // only the columns selected for printing
                    boolean proceed=false;
                    for(int b=0;b<printColsV.size();b++){
                        if(a==((Integer)printColsV.elementAt(b)).intValue())proceed=true;                                
                    }
                    if(proceed){
                        float projtotalamt=0;
                        float projamount=0;
                        float projsupp=0;
                        float projpay=0;

                        project=DistrictSalesHeader.getColumnName(a);
                        project=project.trim();
                        try{

                            String sql="select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"+district+"%' "+
                                       "and dsyear='"+year+"' "+
                                       "and dsproject = '"+project+"' "+
                                       "order by dsassociated";
                            ResultSet rs=dlink.executeQuery(sql,false);

                            String recnum="";
                            String type="";
                            String units="";
                            String amount="";
                            String payamount="";
                            String projdesc="";
                            String students=getStudents(year,district);
                            String teachers=getTeachers(year,district);
                            String sites=getSites(year,district);
                            float payamounti=0;
                            while(rs.next()){
                                projdesc=getProjectDescription(project);
                                recnum=rs.getString("recnum");
                                updateInvoice(invnum,recnum,"CUSTOM");
                                type=rs.getString("dsassociated");
                                rs.getString("dsproject");
                                units=rs.getString("dsnewamt");
                                if(units==null)units="";
                                units=units.trim();
                                if(units.equals("")||units.equals("0"))units="1";                                    
                                amount=rs.getString("dsnewcost");
                                if(amount==null)amount="";
                                amount=amount.trim();
                                payamount=rs.getString("dsnewpayamount");
                                if(payamount==null)payamount="";
                                payamount=payamount.trim();
                                if(!payamount.equals(""))payamounti+=Float.parseFloat(payamount);
                                
                                if(!payamount.equals(""))totalpaid+=Float.parseFloat(payamount);
                                if(type.contains("Support")){
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projsupp=Float.parseFloat(amount);
                                        totalamt+=projsupp;                                            
                                        if(!payamount.equals(""))totalamt-=Float.parseFloat(payamount);
                                    }else{
                                        projsupp=0;
                                    }
                                }else{		
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projamount=Float.parseFloat(amount);
                                        totalamt+=projamount; 
                                        if(!payamount.equals(""))totalamt-=Float.parseFloat(payamount);
                                    }
                                }
                            }                                
                            float totalprojamt=projamount+projsupp;
                            if(totalprojamt>0){
                                Vector rowV=new Vector();
                                String totalamts=Float.toString(totalamt);
                                totalamts=formatCurrency(totalamts);
                                rowV.addElement(invoiceDateT.getText());
                                rowV.addElement(invnum);
                                rowV.addElement(disname);
                                rowV.addElement(disfullname);
                                rowV.addElement(disaddress1);
                                rowV.addElement(disaddress2);
                                rowV.addElement(discitystatezip);
                                rowV.addElement(projdesc);
                                rowV.addElement(formatInt(units));
                                rowV.addElement(formatAmount(Float.toString(projamount)));
                                rowV.addElement(formatAmount(Float.toString(projsupp)));
                                rowV.addElement(formatAmount(Float.toString(projamount+projsupp-payamounti)));
                                rowV.addElement(formatAmount(payamount));
                                rowV.addElement(totalamts);
                                rowV.addElement(invoicetype);
                                rowV.addElement(fromname);
                                rowV.addElement(fromaddress1);
                                rowV.addElement(fromaddress2);
                                rowV.addElement(fromcitystatezip);
                                rowV.addElement(fromphone);
                                String dueDate="Due upon receipt";                                    
                                if(invoicetype.contains("PROPOSAL"))dueDate="";
                                else if(!dueDateT.getText().trim().equals("")){
                                    dueDate="Due on: "+dueDateT.getText();
                                }
                                rowV.addElement(dueDate);
                                rowV.addElement("Year "+year);
                                    
                                if(!sites.equals(""))rowV.addElement("Sites: "+sites);
                                else rowV.addElement("");
                                if(!teachers.equals(""))rowV.addElement("Teacher Population: "+teachers);
                                else rowV.addElement("");
                                if(!students.equals(""))rowV.addElement("Student Population: "+students);
                                else rowV.addElement("");                                    
                                rowV.addElement(formatAmount(Float.toString(totalpaid)));                                    
                                rowV.addElement(fromemail);
                                tabledata.addElement(rowV);                                    
                            }                                    
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }                
        }catch(Exception e){
            e.printStackTrace();
        }
        return tabledata;
    }

    private Vector loadStatementTable(int column,int row,String district,String invoicetype)
    {
        
        Vector tabledata=new Vector();
        district=district.replaceAll("Supp","");
        String year=yearC.getSelectedItem().toString();
        String dissql="select * from dsalesdistrict where dddistrict in ('"+district+"') order by dddistrict";
        String project=""; 
        String disfullname="";
        String disname="";
        String disaddress1="";
        String disaddress2="";
        String discity="";
        String disstate="";
        String diszip="";
        String discitystatezip="";
        String fromsql="select * from dsalesdistrict where dddistrict = '999'";
        String fromphone="";
        String fromemail="";
        String fromname="";
        String fromaddress1="";
        String fromaddress2="";
        String fromcity="", fromstate="", fromzip="", fromcitystatezip="";
        try{
            ResultSet rs=dlink.executeQuery(fromsql,false);
            if(rs.first()){
                fromname=format(rs.getString("dddistrictfullname"));
                fromaddress1=format(rs.getString("ddaddress1"));
                fromaddress2=format(rs.getString("ddaddress2"));
                fromcity=format(rs.getString("ddcity"));
                fromstate=format(rs.getString("ddstate"));
                fromzip=format(rs.getString("ddzip")); 
                fromemail=format(rs.getString("ddemail"));                 
                fromphone=format(rs.getString("ddphone"));     
                fromcitystatezip=(fromcity+", "+fromstate+" "+fromzip);                               
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            ResultSet districtRS=dlink.executeQuery(dissql,false);
            int count=0;
            while(districtRS.next()){
                count++;
                Date ddate=new Date();
                SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul=new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                String invnum=jul.format(ddate)+count;
                disfullname=format(districtRS.getString("dddistrictfullname"));
                disname=format(districtRS.getString("ddtoname"));
                disaddress1=format(districtRS.getString("ddaddress1"));
                disaddress2=format(districtRS.getString("ddaddress2"));
                discity=format(districtRS.getString("ddcity"));
                disstate=format(districtRS.getString("ddstate"));
                diszip=format(districtRS.getString("ddzip")); 
                district=format(districtRS.getString("dddistrict"));   
                discitystatezip=(discity +", "+disstate+" "+diszip);
        
                float totalamt=0;
                float totalpaid=0;
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                    float projtotalamt=0;
                    float projamount=0;
                    float projsupp=0;
                    float projpay=0;

                    project=DistrictSalesHeader.getColumnName(a);
                    project=project.trim();
                    if(project.equals("JCOMM"))System.out.println("JCOMM STARTS HERE");
                    try{

                        String sql="select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"+district+"%' "+
                                   "and dsyear='"+year+"' "+
                                   "and dsproject = '"+project+"' "+
                                   "order by dsassociated";
                        ResultSet rs=dlink.executeQuery(sql,false);

                        String type="";
                        String units="";
                        String amount="";
                        String payamount="";
                        String projdesc="";
                        String students=getStudents(year,district);
                        String teachers=getTeachers(year,district);
                        String sites=getSites(year,district);
                        float tpayamounti=0;
                        float payamounti=0;
                        while(rs.next()){
                            projdesc=getProjectDescription(project);
                            type=rs.getString("dsassociated");
                            rs.getString("dsproject");
                            units=rs.getString("dsnewamt");
                            if(units==null)units="";
                            units=units.trim();
                            if(units.equals("")||units.equals("0"))units="1";                                    
                            amount=rs.getString("dsnewcost");
                            if(amount==null)amount="";
                            amount=amount.trim();
                            payamount=rs.getString("dsnewpayamount");
                            if(payamount==null)payamount="";
                            payamount=payamount.trim();
                            if(!payamount.equals("")){
                                    tpayamounti+=Float.parseFloat(payamount);
                                    payamounti=Float.parseFloat(payamount);
                            }
                            if(!payamount.equals(""))totalpaid+=Float.parseFloat(payamount);
                            if(type.contains("Support")){
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projsupp=Float.parseFloat(amount);
                                        totalamt+=projsupp;     
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }
                                    else projsupp=0;
                            }else{		
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projamount=Float.parseFloat(amount);
                                        totalamt+=projamount; 
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }
                            }
                        }                                
                        float totalprojamt=projamount+projsupp;
                        if(totalprojamt>0){
                            Vector rowV=new Vector();
                            String totalamts=Float.toString(totalamt);
                            totalamts=formatCurrency(totalamts);
                            String tpayamountis=Float.toString(tpayamounti);
                            rowV.addElement(invoiceDateT.getText());
                            rowV.addElement("");
                            rowV.addElement(disname);
                            rowV.addElement(disfullname);
                            rowV.addElement(disaddress1);
                            rowV.addElement(disaddress2);
                            rowV.addElement(discitystatezip);
                            rowV.addElement(projdesc);
                            rowV.addElement(formatInt(units));
                            rowV.addElement(formatAmount(Float.toString(projamount)));
                            rowV.addElement(formatAmount(Float.toString(projsupp)));
                            rowV.addElement(formatAmount(Float.toString(projamount+projsupp-tpayamounti)));
                            rowV.addElement(tpayamountis);
                            rowV.addElement(totalamts);
                            rowV.addElement(invoicetype);
                            rowV.addElement(fromname);
                            rowV.addElement(fromaddress1);
                            rowV.addElement(fromaddress2);
                            rowV.addElement(fromcitystatezip);
                            rowV.addElement(fromphone);
                            
                            String dueDate="Due upon receipt";                                    
                            if(invoicetype.contains("PROPOSAL"))dueDate="";
                            else if(!dueDateT.getText().trim().equals("")){
                                dueDate="Due on: "+dueDateT.getText();
                            }
                            rowV.addElement(dueDate);
                            rowV.addElement("Year "+year);
                                    
                            if(!sites.equals(""))rowV.addElement("Sites: "+sites);
                            else rowV.addElement("");
                            if(!teachers.equals(""))rowV.addElement("Teacher Population: "+teachers);
                            else rowV.addElement("");
                            if(!students.equals(""))rowV.addElement("Student Population: "+students);
                            else rowV.addElement("");                                    
                            rowV.addElement(formatAmount(Float.toString(totalpaid)));
                            rowV.addElement(fromemail);
                            tabledata.addElement(rowV);                           
                        }                                    
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }                
        }catch(Exception e){
            e.printStackTrace();
        }        
        return tabledata;
    }

    private Vector loadSupportTable(int column, int row, String district, String invoicetype){
    	
    	Vector tabledata = new Vector();
    	
    	district = district.replaceAll("Supp", "");
    	
    	String year = yearC.getSelectedItem().toString();
    	
    	ResultSet districtRS = null;
     	
    	String fromSql = "select * from dsalesdistrict where " +
    	"dddistrict = '999'";
   	
    	String fromname = ""; String fromaddress1 = ""; String fromaddress2 = "";
    	String fromcity="";String fromstate="";String fromzip="";String fromcitystatezip="";String fromemail = "";String fromphone="";

    	try{
    		
    		ResultSet rs = dlink.executeQuery(fromSql,false);
    	
    		if(rs.first()){
    		
    			fromname = format(rs.getString("dddistrictfullname"));
    			fromaddress1 = format(rs.getString("ddaddress1"));
    			fromaddress2 = format(rs.getString("ddaddress2"));
    			fromcity = format(rs.getString("ddcity"));
    			fromstate = format(rs.getString("ddstate"));
    			fromzip = format(rs.getString("ddzip"));
    			fromemail = format(rs.getString("ddemail"));
    			fromphone = format(rs.getString("ddphone"));
    			fromcitystatezip = fromcity+", "+fromstate+" "+fromzip;
    		
    		}
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    		
    	String dissql = "select * from dsalesdistrict " +
    					"where dddistrict in ("+district+") order by dddistrict";
    	
    	String disfullname = "";
    	String disname = "";
    	String disaddress1 = "";
    	String disaddress2 = "";
    	String discity = "";
    	String disstate = "";
    	String diszip = "";
    	String discitystatezip = "";
    	
    	try{
    		
    		districtRS = dlink.executeQuery(dissql,false);
    		int count = 0;
    		
    		while(districtRS.next()){
    			
    			count++;
    		
    			disfullname = format(districtRS.getString("dddistrictfullname"));
    			disname = format(districtRS.getString("ddtoname"));
    			disaddress1 = format(districtRS.getString("ddaddress1"));
        		disaddress2 = format(districtRS.getString("ddaddress2"));
        		discity = format(districtRS.getString("ddcity"));
        		disstate = format(districtRS.getString("ddstate"));
        		diszip = format(districtRS.getString("ddzip"));
        		discitystatezip = discity+", "+disstate+" "+diszip;
        		district = format(districtRS.getString("dddistrict"));
                
                Date ddate = new Date();
                
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                
                // invoice number: julian date and time plus the district's position in the list
                String invnum = jul.format(ddate)+count;
                
                invoicenumber = invnum;
                
                float totalamt = 0;
                float totalpaid = 0;
                
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                	
                	float projtotalamt = 0; float projamount = 0; float projsupp = 0; float projpay = 0;
                	
                	String project = DistrictSalesHeader.getColumnName(a);
                	project = project.trim();
                	
                	try{
                		
                		String sql = "select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated = '"+district+" Support' "+
         						 "and dsyear='"+year+"' "+
         						 "and dsproject = '"+project+"' ";
                		
                		if(includeSpedK.isSelected()==false)sql+="and dsproject not like 'JC SPED%' ";
                		if(includeOtherK.isSelected()==false)sql+="and dsproject not like 'OTHER%' ";
                		
                		sql+="order by dsassociated";
                		
                		ResultSet rs = dlink.executeQuery(sql,false);
                		
                		String type = ""; String amount = "";
                		String payamount = "";
                		String projdesc = "";
                		String recnum = "";
                		
                		String units = "";
                		float payamounti = 0;
                		
                		String students = this.getStudents(year, district);
                		String teachers = this.getTeachers(year, district);
                		String sites = this.getSites(year, district);
                		
                		while(rs.next()){
                		  
                			recnum = rs.getString("recnum");
                			updateInvoice(invnum,recnum,invoicetype);
                		
                			projdesc = this.getProjectDescription(project);
                				    	        
                			type = rs.getString("dsassociated");
                			rs.getString("dsproject");
                			
                			units = rs.getString("dsnewamt");
                			
                			if(units == null)units="";
                		
                			units = units.trim();
                				
                			if(units.equals("") || units.equals("0"))units="1";
          			
                			amount = rs.getString("dsnewcost");
                		
                			if(amount==null)amount="";
                			amount = amount.trim();
                		
                			payamount = rs.getString("dsnewpayamount");
                		
                			if(payamount==null)payamount="";
                			payamount = payamount.trim();
                		
                			if(payamount.equals(""));
                			else payamounti+=Float.parseFloat(payamount);
                			
                			if(payamount.equals(""));
                			else totalpaid+=Float.parseFloat(payamount);
                		    
                			if(type.contains("Support")){
                		    	    	          		
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projsupp = Float.parseFloat(amount);
                					totalamt+=projsupp;
   								
                					if(payamount.equals("")==false)
                						totalamt-=Float.parseFloat(payamount);
                				}else projsupp = 0;
                		    
                			}else {
                		    	
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projamount = Float.parseFloat(amount);
                					totalamt+=projamount;
                					if(payamount.equals("")==false)
                						totalamt -= Float.parseFloat(payamount);
                				}
                			}
                		
                		}
                		
                		float totalprojamt = projamount+projsupp;
                		
                		if(totalprojamt>0){
                		
                			Vector rowV = new Vector();
                	
                			NumberFormat.getCurrencyInstance();	
                			String totalamts = Float.toString(totalamt);
                			totalamts = formatCurrency(totalamts);
                	
                			rowV.addElement(invoiceDateT.getText());
                			rowV.addElement(invnum);
                			rowV.addElement(disname);
                			rowV.addElement(disfullname);
                			rowV.addElement(disaddress1);
                			rowV.addElement(disaddress2);
                			rowV.addElement(discitystatezip);
                			rowV.addElement(projdesc);
                			rowV.addElement(formatInt(units));
                			rowV.addElement("");
                			rowV.addElement(formatAmount(Float.toString(projsupp)));
                			rowV.addElement(formatAmount(Float.toString(projamount+projsupp-payamounti)));
                			rowV.addElement(formatAmount(payamount));
                			rowV.addElement(totalamts);
                			rowV.addElement(invoicetype);
                			rowV.addElement(fromname);
                			rowV.addElement(fromaddress1);
   	                		rowV.addElement(fromaddress2);
   	                		rowV.addElement(fromcitystatezip);
   	                		
    	                	rowV.addElement(fromphone);
    	                	String dueDate = "Due upon receipt";
    	                	
    	                	if(invoicetype.contains("PROPOSAL"))
    	                		dueDate = "";
    	                	else if(dueDateT.getText().trim().equals("")==false)
    	                		dueDate = "Due on: "+dueDateT.getText();
    	                	
    	                	rowV.addElement(dueDate);
   	                		rowV.addElement("Year "+year);
    	                	
   	                		if(sites.equals("")==false)
   	                			rowV.addElement("Sites: "+sites);
                			else rowV.addElement("");
                		
                			if(teachers.equals("")==false)
                				rowV.addElement("Teacher Population:"+teachers);
                			else rowV.addElement("");
                		
                			if(students.equals("")==false)
                				rowV.addElement("Student Population:"+students);
                			else  rowV.addElement("");
                		
                			rowV.addElement(formatAmount(Float.toString(totalpaid)));
                			rowV.addElement(fromemail);
                				    	   	                		
                			tabledata.addElement(rowV);
                		}
                		
                	}
                	
                	catch(Exception e){
                		e.printStackTrace();
                	}
                	
                }
    			
            }
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return tabledata;
    	
    }

private Vector loadLicenseTable(int column, int row, String district, String invoicetype){
    	
    	Vector tabledata = new Vector();
    	
    	district = district.replaceAll("Supp", "");
    	
    	String year = yearC.getSelectedItem().toString();
 	
    	String dissql = "select * from dsalesdistrict " +
    					"where dddistrict in ("+district+") order by dddistrict";
    	
    	String disfullname = "";
    	String disname = "";
    	String disaddress1 = "";
    	String disaddress2 = "";
    	String discity = "";
    	String disstate = "";
    	String diszip = "";
    	String discitystatezip = "";
    	String fromSql = "select * from dsalesdistrict where " +
    	"dddistrict = '999'";
    	
    	String fromname = ""; String fromaddress1 = ""; String fromaddress2 = "";
    	String fromcity="";String fromstate="";String fromzip="";String fromcitystatezip="";
    	String fromemail = "";String fromphone="";
    	try{
    		
    		ResultSet rs = dlink.executeQuery(fromSql,false);
    	
    		if(rs.first()){
    		
    			fromname = format(rs.getString("dddistrictfullname"));
    			fromaddress1 = format(rs.getString("ddaddress1"));
    			fromaddress2 = format(rs.getString("ddaddress2"));
    			fromcity = format(rs.getString("ddcity"));
    			fromstate = format(rs.getString("ddstate"));
    			fromzip = format(rs.getString("ddzip"));
    			fromemail = format(rs.getString("ddemail"));
    			fromphone = format(rs.getString("ddphone"));
    			fromcitystatezip = fromcity+", "+fromstate+" "+fromzip;
    		
    		}
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	try{
    		
    		ResultSet districtRS = dlink.executeQuery(dissql,false);
    		int count=0;
    		
    		while(districtRS.next()){
    			
    			count++;
    		
    			disfullname = format(districtRS.getString("dddistrictfullname"));
    			disname = format(districtRS.getString("ddtoname"));
    			disaddress1 = format(districtRS.getString("ddaddress1"));
        		disaddress2 = format(districtRS.getString("ddaddress2"));
        		discity = format(districtRS.getString("ddcity"));
        		disstate = format(districtRS.getString("ddstate"));
        		diszip = format(districtRS.getString("ddzip"));
        		district = format(districtRS.getString("dddistrict"));
        		discitystatezip = discity+", "+disstate+" "+diszip;
        		
        		Date ddate = new Date();
                
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                
                String invnum = jul.format(ddate)+count;
                
                invoicenumber = invnum;
                
                float totalamt = 0;
                float totalpaid = 0;
                
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                	
                	float projtotalamt = 0; float projamount = 0; float projsupp = 0; float projpay = 0;
                	
                	String project = DistrictSalesHeader.getColumnName(a);
                	project = project.trim();
                	
                	try{
                		
                		String sql = "select * from dsales where dsassociated = '"+district+"' "+
         						 "and dsyear='"+year+"' "+
         						 "and dsproject = '"+project+"' ";
                		
                		if(includeSpedK.isSelected()==false)sql+="and dsproject not like 'JC SPED%' ";                		
                		if(includeCallK.isSelected()==false)sql+="and dsproject not like 'JCALL%'";
                		if(includeEMK.isSelected()==false)sql+="and dsproject not like 'JEM%'";
                		if(includeOtherK.isSelected()==false)sql+="and dsproject not like 'OTHER%'";
                		
                		sql+=" order by dsassociated";
                		
                		ResultSet rs = dlink.executeQuery(sql,false);
                		
                		String type = ""; String amount = "";
                		String payamount = "";
                		String projdesc = "";
                		String recnum = "";
                		
                		String units = "1";
                		float payamounti = 0;
                		
                		String students = this.getStudents(year, district);
                		String teachers = this.getTeachers(year, district);
                		String sites = this.getSites(year, district);
                		
                		while(rs.next()){
                		    
                			recnum = rs.getString("recnum");
                			updateInvoice(invnum,recnum,invoicetype);
                		
                			projdesc = this.getProjectDescription(project);
                				    	        
                			type = rs.getString("dsassociated");
                			rs.getString("dsproject");				
                		
                			units = rs.getString("dsnewamt");
                			
                			if(units == null)units="";
                		
                			units = units.trim();
                				
                			if(units.equals(""))units="1";
               			
                			amount = rs.getString("dsnewcost");
                		
                			if(amount==null)amount="";
                			amount = amount.trim();
                		
                			payamount = rs.getString("dsnewpayamount");
                		
                			if(payamount==null)payamount="";
                			payamount = payamount.trim();
                		
                			if(payamount.equals(""));
                			else totalpaid+=Float.parseFloat(payamount);
                		
                			if(type.contains("Support")){
                		    	    	          		
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projsupp = Float.parseFloat(amount);
                					totalamt+=projsupp;
   							
                					if(payamount.equals("")==false){
                						payamounti = Float.parseFloat(payamount);
                						totalamt -= payamounti;
                					}
                				}else projsupp = 0;
                		    
                			}
                			else{
                		    	
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projamount = Float.parseFloat(amount);
                					totalamt+=projamount;
                					
                					if(payamount.equals("")==false){
                						payamounti = Float.parseFloat(payamount);
                						totalamt -= payamounti;
                					}
                				}
                			}
                		
                		}
                		float totalprojamt = projamount+projsupp;
                		if(totalprojamt>0){
                		
                			Vector rowV = new Vector();
                	
                			String totalamts = Float.toString(totalamt);
                			totalamts = formatCurrency(totalamts);
                	
                			rowV.addElement(invoiceDateT.getText());
                			rowV.addElement(invnum);
                			rowV.addElement(disname);
                			rowV.addElement(disfullname);
                			rowV.addElement(disaddress1);
                			rowV.addElement(disaddress2);
                			rowV.addElement(discitystatezip);
                			rowV.addElement(projdesc);
                			rowV.addElement(formatInt(units));
                			rowV.addElement(formatAmount(Float.toString(projamount)));
                			rowV.addElement(formatAmount(Float.toString(projsupp)));
                			rowV.addElement(formatAmount(Float.toString(projamount+projsupp-payamounti)));
                			rowV.addElement(formatAmount(payamount));
                			rowV.addElement(totalamts);
                			rowV.addElement(invoicetype);
                			rowV.addElement(fromname);
                			rowV.addElement(fromaddress1);
   	                		rowV.addElement(fromaddress2);
   	                		rowV.addElement(fromcitystatezip);
    	                	rowV.addElement(fromphone);
    	                	String dueDate = "Due upon receipt";
    	                	
    	                	if(invoicetype.contains("PROPOSAL"))
    	                		dueDate = "";
    	                	else if(dueDateT.getText().trim().equals("")==false)
    	                		dueDate = "Due on: "+dueDateT.getText();
    	                	
    	                	rowV.addElement(dueDate);
   	                		rowV.addElement("Year "+year);
    	                	
   	                		if(sites.equals("")==false)rowV.addElement("Sites: "+sites);
                			else rowV.addElement("");
                		
                			if(teachers.equals("")==false)rowV.addElement("Teacher Population:"+teachers);
                			else rowV.addElement("");
                		
                			if(students.equals("")==false)rowV.addElement("Student Population:"+students);
                			else  rowV.addElement("");
                		
                			rowV.addElement(formatAmount(Float.toString(totalpaid)));
                			rowV.addElement(fromemail);
                			
                			tabledata.addElement(rowV);
                		}
                		
                	}
                	
                	catch(Exception e){
                		e.printStackTrace();
                	}
                	
                }
    			
            }
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return tabledata;
    	
    }

	private String getProjectDescription(String data){
		
		System.out.println("Calling getProjectDescription: "+data);
		
		String descr = "";
		
		if(descrV.size()==0){
			
			manualReader mr = new manualReader();
			descrV = mr.getVector("jpamsproducts");
			
		}
		
		data = data.trim();
		
		// lines look like "PRODUCT - description"; the last line whose product matches wins
		for(int a=0;a<descrV.size();a++){
			
			String line = descrV.elementAt(a).toString();
			
			int pos = line.indexOf("-");
			
			if(pos>0){
				
				String product = line.substring(0,pos);
				product = product.trim();
				
				if(data.equals(product)){
					
					descr=line;
			
				}
			}
		}
		return descr;
		
}

	private boolean checkPay(String district, String project, String year){
		
		boolean pay=false;
		project = project.trim();
		
		String sql = "select dsnewpayamount from dsales where dsproject = '"+project+"' and dsyear = '"+year+"' ";
		
		if(district.contains("Supp")){
		
			district = district.replaceAll("Supp", "");
			district = district.trim();
			sql+=" and dsassociated = '"+district+" Support'";
			
		}
		else{ 
			district=district.trim();
			sql+=" and dsassociated = '"+district+"'";
		}
		
		try{
			ResultSet rs = dlink.executeQuery(sql,false);
			if(rs.first()){
				Double payamountd = rs.getDouble("dsnewpayamount");
				if(payamountd>0)
					pay=true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}		
		
		return pay;
		
	}

private String checkAmount(String district, String project, String year){
		
		String amount="";
		project = project.trim();
		
		String sql = "select dsnewamt from dsales where dsproject = '"+project+"' and dsyear = '"+year+"' ";
		
		if(district.contains("Supp")){
		
			district = district.replaceAll("Supp", "");
			district = district.trim();
			sql+=" and dsassociated = '"+district+" Support'";
			
		}
		else{ 
			district=district.trim();
			sql+=" and dsassociated = '"+district+"'";
		}
		
		try{
			ResultSet rs = dlink.executeQuery(sql,false);
			if(rs.first()){
				amount = rs.getString("dsnewamt");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}		
		
		return amount;
		
	}

	private String[] getColumnNames(String year){
	
		String[] columns = new String[1];
		
		try{
			
			String sql = "select distinct dsproject from dsales where dsyear = '"+year+"'"; 
			ResultSet rs = dlink.executeQuery(sql,false);
			
			if(rs.last()){
				
				columns = new String[rs.getRow()];
				
				rs.beforeFirst();
				int count = 0;
				
				while(rs.next()){
					
					String colname = rs.getString("dsproject");
					columns[count] = colname;
					
					count++;
					
				}
			}
		}
		
		catch(Exception e){
			e.printStackTrace();
		}
			
		return columns;
	}

    private Vector descrV = new Vector(1,1);

    public static boolean passedBack = false;

    public static boolean goodPassword = false;

    private JTextField SiteT = new JTextField();

    private Thread thread;

    private DialogHandler dh;

    private DialogHandler2 dh2;

    private DialogHandler3 dh3;

    private BorderLayout borderLayout2 = new BorderLayout();

    public static String[] columnNames = {" ","QTY","  JCAMPUS  ","  JC SPED  ","  SIS/LEADS  ",
    		"  JSCRIPT"," JPEP ", " JHR ","  JVOC "," JCOMM "," JCALL ",
    		"  JBACKUP  ", "  JENROLL ", " JDEWS  "," JCLAIM ", " JHEALTH ", "JIMAGEPRO", "JGRADEBOOK", "JTEST", "JPLAN", "JCURR",
    		"JFUND", "JC HOSTING", "JDA", "FLEX CARD", "DB ACCESS", "ANS", "SBLC/RTI", "SPC", "AVS", "DMS", "JC Classroom", "DAS", "ORS",
    		"OTHER", " TOTALS "};

	private float[] FloatArray = new float[60];

	/**
	 *
	 * Dis is a title dat will always appear when de window appears
	 *
	 */
	private String FrameTitleS = "vers. 1.0.5GEG  District Sales";

	private Dimension screen = null;

	private coursesDB COdb;

	private boolean DEBUG = true;

	/**
	 * dis is de jscrollpane dat goes on
	 * the header tables
	 */
	private JScrollPane ColumnHeaderScroll;

	public boolean clustErrMsgPrinted=false;

	public static Color yellowColor = new Color(250,251,206);

	public Color lightPumpkin = new Color(255,248,224);

	/**
	 * This batch da's are the buttons dat are on the windows
	 */
	private UIButton DeleteB;

	private UIButton LastB;

	private UIButton ClearB;

	private UIButton SaveB;

	private UIButton PreviousB;

	private UIButton NextB;

	/**
	 * Record, District Phone info and
	 * year row of info
	 */
	private JTextField RecNumT = new JTextField();

	private JTextField DisPhoneT = new JTextField();

	private boolean Filled = false;

	private boolean UpdatedCostField = false;

	private int [] refreshedNumbers = new int[6];

	/**
	 *  Refresh numbers for the right side and
	 *  the bottom.
	 *
	 */
	public static int [] refreshRight = new int[6];

	public static int [] refreshBottom = new int[6];

	private boolean firstPrint = true;

	private String POString = "";

	private String BillToString = "TO: \n";

	/**
	 *
	 * this will be de district NUMBER (say 17)
	 * associated with respect to de district name that
	 * will be what is selected to print
	 *
	 *
	 */
	private int PrintDistrict = -1;

	/**
	 *
	 * this de textfield that will dispplay the
	 * hash total for de last clicked cell.
	 */
	public static JTextField HashTotalForCell = new JTextField();

	private JLabel HashTotal = new JLabel("Current District Hash Total");

	/**
	 *
	 * this means the last record clicked
	 *
	 */
	private int lastRecordRow = -1;

	public static boolean closedDialog = false;

	private boolean firstStart = true;

	private JTextField nameField = new JTextField();

	private String getVersion() {
		return "05.17.11.15 RM";
	}

	private void clearSelecedCols()
	{
		printColsV = new Vector(1,1);
		DistrictSalesTable.revalidate();
		return;
	}

	/**
	 * This method is used to mark de district of interest as having been paid.
	 * A payment date and payment amount will be placed in de db for each entry.
	 * @param district
	 */
	private void postEntriesPaid(String district)
	{
		System.out.println("District = " + district);

		// quotes in the values are doubled for SQL
		String safeDistrict = district == null ? null : district.replace("'", "''");
		String safeYear = String.valueOf(yearC.getSelectedItem()).replace("'", "''");

		// Matches only the district's own records and its support records.
		String findSql = "select * from dsales where (dsassociated = '" + safeDistrict + "' or dsassociated = '" + safeDistrict + " Support') and dsyear = '" + safeYear + "'";

		try {
			System.out.println(findSql);
			ResultSet findRs = dlink.executeQuery(findSql, false);

			while(findRs.next()) {
				String recnum = findRs.getString("recnum");
				String cost = findRs.getString("dsnewcost");
				if( cost == null ) {
					cost = "0";
				}
				java.util.Date tdate = new java.util.Date();
				java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
				String tdateStr = sdf.format(tdate);
				String safeCost = cost.replace("'", "''");
				String safeRecnum = recnum == null ? null : recnum.replace("'", "''");
				String updateSql = "update dsales set dsnewpaydate = '" + tdateStr + "', dsnewpayamount = '" + safeCost + "' where recnum = '" + safeRecnum + "'";
				System.out.println(updateSql);

				dlink.executeUpdate(updateSql, false);
				DistrictSalesTable.revalidate();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Always reports success.
	 * @param fileName String
	 * @return boolean
	 */
	private boolean rsyncFile(String fileName) {
		return true;
	}

	public class MyTableCellRenderer extends DefaultTableCellRenderer {

		/* (non-Javadoc)
		 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
                                                     boolean isSelected, boolean hasFocus,
                                                     int row, int column) {

			ImageIcon icon = new ImageIcon("images/redBall.jpg");//icon displayed if payment made

			String project = headTable.getColumnName(column);//current project being edited

			mainDistrict = (String)rowHeaderTable.getValueAt(row + 4, 0);//current district being edited

			mainDistrict = mainDistrict.trim();
			String year = (String)yearC.getSelectedItem();//current year being edited

			boolean pay = checkPay(mainDistrict, project, year);//does current project
																//for current district
																//have a payment

			boolean skip = false;




			//if there were payments add the icon
			if(pay)
			{
				setIcon(icon);
			}
			else
			{
				setIcon(null);
			}

			//go through the columns selected for printing
			for(int i = 0; i < printColsV.size(); i++)
			{
				//if the current column is being printed
				if(column == ((Integer)printColsV.elementAt(i)).intValue())
				{

					//color it
					setBackground(PamsColors.red);
					skip = true;
				}
			}

	        setHorizontalTextPosition(SwingConstants.LEFT);
	        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        setHorizontalAlignment(SwingConstants.RIGHT);

	        //if the current row is the selected row
			if(mainTableSelectedRow == row){

				//if the column isnt selected to be printed color it blue
				if(!skip){
					cell.setBackground(darkBlueColor);

				}

				String header = DistrictSalesHeader.getColumnName(column);//gets the jgradebook header to
																		  //tell wheter we are viewing the jgradebook
																		  //cell
				//if null make an empty string
				if(header == null){
					header = "";
				}
				header = header.trim();

				//if we are viewing the jgradebook one put the amount paid in the cell
				if(header.equals("JGRADEBOOK"))
				{
					setFont(new Font("Lucida Sans", Font.BOLD, 9));
					String amount = checkAmount(mainDistrict, project, year);

					//if null, make empty
					if(value == null){
						value = "";
					}

					value = amount  + "-" + value;
					setValue(value);
				}
				else{
					setFont(new Font("Lucida Sans", Font.BOLD, 12));

				}
			}

			//if the current row is even
			else if(row%2 == 0){
				cell.setBackground(lightPumpkin);
				setFont(new Font("Lucida Sans", Font.BOLD, 12));
			}

			//else
			else{
				cell.setBackground(Color.white);

				String header = DistrictSalesHeader.getColumnName(column);//gets jgrade book header
				//if null,  make empty
				if(header == null){
					header = "";
				}
				header = header.trim();

				if(header.equals("JGRADEBOOK"))
				{
					setFont(new Font("Lucida Sans", Font.BOLD, 9));

					String amount = checkAmount(mainDistrict, project, year);
					//if null, make empty
					if(value == null){
						value = "";
					}
					value = amount  + "-" + value;
					setValue(value);
				}
				else{
					setFont(new Font("Lucida Sans", Font.BOLD, 12));

				}
			}

	        return this;
	      }


		public void validate() {}
	      protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
	      public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

	  }
}
