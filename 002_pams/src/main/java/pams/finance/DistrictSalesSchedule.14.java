package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.coursesDB;
import pams.ui.UIButton;

import resource.ResourceManager;

public class DistrictSalesSchedule extends JFrame implements Runnable {

	private DataLink dlink = null;
	Vector printColsV = new Vector(1,1);

	/**
	 *
	 * function myUsefulThread	This Thread is used to
	 * make the most use of the available inter-time
	 * time. It sometimes takes a while to load the tables
	 * and this is great filler.
	 *
	 */
	public class myUsefulThread extends Thread{

		public void run(){

			  /**
			   * This must fill the first table with data from the DB
			   * and THEN fill the other ones.
			   */

			Fill_Main_Table();

			//All the fields have been set except the Cost
			try{
				// A failure in the totals step is shown to the user, but DO_FINAL_TOTAL still runs
				// afterwards on whatever was filled.
				Do_Total_Table();
			}
			catch (Exception exc){
				displayError(exc);
			}

			//I can calculate  and fill in the Cost with the data just filled in
			DO_FINAL_TOTAL();

			// Thread.stop here ends this same thread, so nothing placed after this block would
			// run.
			try{
				updateThread.stop();
			}
			catch (Exception err){
				updateThread.stop();
			}
		}

	}// endiof myUsefulThread


	/**
	 *
	 * function QuitSaves	This Thread is used to
	 * close the thread after running.
	 *
	 */
	public class QuitSaves extends Thread{

		public void run(){

			try{
				// Like myUsefulThread, this thread stops itself; run does nothing else.
				QuitThread.stop();
			}
			catch (Exception err){
				QuitThread.stop();
			}

		}

	}// endiof QuitSaves

	/**
	 *  This is the table structure including the last column called "Totals".
	 *  This is created so that the user can see the broken up costs for
	 *  the proposal without having to double click to see what makes it up.
	 *
	 */
	public static String[] columnNames2 = {" ", "JPAMS","  JCAMPUS","","","","","","","","","","","",""
	,"","","","","","","","","","","","","","","","","","","","","TOTALS"};
	private String[] SpecifyingRow = {" ", "","Supp","","","","","","","","","","","","","","",""
	,"","","","","","","","","","","","","","","","Totals"};

	private Object[] CostRow   = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","",""};	//de first of De Two Cost Lines
	private Object[] CostRow2  = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//de second of De Two Cost Lines
	private Object[] AddRow    = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//de first of De Two 0's Lines
	private Object[] AddRow2   = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//de second of De Two 0's Lines
	private Object[] TotalRow  = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//First of De 5 "Cost" Lines
	private Object[] TotalRow2 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Second of De 5 "Cost" Lines
	private Object[] TotalRow3 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Third of De 5 "Cost" Lines
	private Object[] TotalRow4 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Fourth of De 5 "Cost" Lines
	private Object[] TotalRow5 = {"","","","","","","","","","","","","","","","","","","","","","","","","",""
			,"","","","","","","","","","","","",""};	//Fifth of De 5 "Cost" Lines

	/**
	 *  Here are the object arrays and table models for the table headers
	 *  which have the data in
	 *
	 */
	private DefaultTableModel model2 = new DefaultTableModel(columnNames,0); // de FIRST TABLE row
	private JTable DistrictSalesHeader = new JTable(model2);

	/**
	 *  Here are the object arrays and table models for the
	 *  table number 2 which display the Specifying Row
	 *
	 */
	public DefaultTableModel model = new DefaultTableModel(SpecifyingRow,1);//SPECIFIC DA ROW
	public TableSorter sorter = new TableSorter(model);
	public JTable DistrictSalesTable = new JTable(sorter);

	/**
	 * Here are the object arrays and table models for the tables
	 * displaying the information for the Costs next to the
	 * specifying rows
	 *
	 */
	private Object[][] TotalsObj = {TotalRow, TotalRow2,TotalRow3, TotalRow4, TotalRow5};
	private DefaultTableModel model3 = new DefaultTableModel(TotalsObj,columnNames);
	private JTable TotalsTable = new JTable(model3);

	/**
	 * Sized 60, matching SPOT, the last slot used for district totals and the grand total.
	 */
	private float[] FloatArray = new float[60];
	/**
	 *
	 * Dis is a title dat will always appear when de window appears
	 *
	 */
	private String FrameTitleS = "vers. 1.0.5GEG  District Sales";
	private JScrollPane TableScroll;
	private Dimension screen = null;
	private Container pane = null;
	private coursesDB COdb;
	private boolean FirstTable = true;
	private boolean DEBUG = true;
	private JScrollPane AllScroll;

	/**
	 * dis is de jscrollpane dat goes on
	 * the header tables
	 */
	private JScrollPane ColumnHeaderScroll;
	private JPanel SetupPassBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private JPanel SetupPanel = new JPanel(new BorderLayout());
	/**
	 * Static, so the count is shared by every open window of this class.
	 */
	private static int passCount = 0;
	private JPanel titlePanel;

	/**
	 * dis is de title label dat goes at de top
	 * on de window
	 */
	private PAMSLabel titleLabelL;
	private JLabel DateLabelL;
	private JLabel TimeLabelL;
	private DavTimer Timer;
	public boolean clustErrMsgPrinted=false;

	/**
	 *  a few  colors dat will be used for
	 * making de interface.
	 *
	 */
	public Color greenColor = new Color(102,153,153);
	public static Color yellowColor = new Color(250,251,206);
	public Color lightGreenColor = new Color(204, 255, 204);
	public Color lightBlueColor = new Color(204, 255, 255);
	public Color darkBlueColor = new Color(137,209,221);
	public Color lightPumpkin = new Color(255,248,224);

	private ResultSet myRS = null;

	/**
	 * This batch da's are the buttons dat are on the windows
	 */
	private UIButton DeleteB;
	private UIButton LastB;
	private UIButton helpB;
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


	private ResultSet myRS2 = null;
	private ResultSet myRS3 = null;
	private ResultSet myRS4 = null;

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

	/**
	 * Each thread object can be started only once; starting one again throws
	 * IllegalThreadStateException.
	 */
	private myUsefulThread updateThread = new myUsefulThread();
	private CostThread costing = new CostThread();
	private boolean TableFilled = false;

	private QuitSaves QuitThread = new QuitSaves();

	/**
	 * All de totals-related fields
	 * on de  bottom
	 */
	private JTextField TotalsT = new JTextField();
	private JTextField TotalsT2 = new JTextField();
	private JTextField TotalsT3 = new JTextField();
	private boolean firstPrint = true;

	/**
	 *
	 * petty de south panel
	 * of de window.
	 *
	 *
	 */
	private JPanel southPanel = new JPanel(new BorderLayout());

	// Printer setup panel

	/**
	 *
	 * Petty de little setup window
	 * that pops up when de user will
	 * like to change de printer
	 * de printer is currently printing to
	 *
	 *
	 */
	private JDialog PrinterSetupFrame = new JDialog();
	private UIButton OKSetupB  = new UIButton(" OK ");
	private UIButton CancelSetupB  = new UIButton(" Cancel ");

	/**
	 *
	 * This button will bring up the
	 * descriptions/comments for a category
	 * in question.
	 *
	 *
	 */
	private UIButton Descriptions  = new UIButton(" Describe ");

	/**
	 * All dem button for printing,
	 * canceling, quitting,
	 * calling up the TermsD
	 * bringing up Payment window,
	 * and petty up the printer setup.
	 */
	private UIButton printGridB;
	private UIButton cancelB;
	private UIButton printB; //for printing
	private UIButton quitB;
	private UIButton termsB; //TERMS PANEL
	private UIButton paymentB;
	private UIButton setupB; //PRINTER SETUP PANEL
	private JDialog termsD = null;
	private static JFrame fm = null;
	private static JOptionPane opt = null;
	private UIButton butt1 = new UIButton("   OK   ");
	private boolean printerBusy = false;

	/**
	 *
	 * This printing panel will basically have dem petty a JLabel
	 * describing de happenings of de printers.
	 *
	 */
	private JPanel PrintingPanel;
	private JLabel PrintingLabel;
	private boolean ReportTable = false;
	private Thread t;

	private String POString = "";
	private String BillToString = "TO: \n";
	private String BillNamePS = "";
	private String BillCityPS = "";
	private String BillBoardPS = "";
	private String BillAddressPS = "";
	private String BillZipPS = "";
	private String DescPS = "";




	/**
	 *
	 * The fields for de bill to area (panel).
	 *
	 */
	private JTextField SendToNameT = new JTextField();
	private JTextField SendToAttentionT = new JTextField();
	private JTextField SendToBoardT = new JTextField();
	private JTextField SendToAddressT = new JTextField();
	private JTextField SendToCityT = new JTextField();
	private JTextField SendToZipT = new JTextField();

	/**
	 *
	 * The descriptions/comments field that can be
	 * accessed by the Descriptions button click/action
	 *
	 *
	 */
	private JTextField DescArea = new JTextField();
	private JComboBox SelectedParish = new JComboBox();

	/**
	 *  de beginning row of the jtable in terms of where
	 * 	content will be placed roughly!
	 *
	 */
	private int Begin = 0;
	int lastSelectedRow = -1;
	int lastSelectedColumn = -1;

	private boolean FLIPS = false;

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
	private int recordRow;

	/**
	 *
	 * this is the record column associated with
	 * the last clicked cell on the jtable.
	 *
	 */
	private int recordColumn;
	private boolean passed = false;

	/**
	 *
	 * this means the last record clicked
	 *
	 */
	private int lastRecordRow = -1;
	private int selectedRow;
	private int selectedColumn;
	private Master master;

	/**
	 * Becomes true when db has been loaded and ready to be used!
	 */
	public static boolean ReadyFill = false;

	public static boolean closedDialog = false;

	/**
	 * Petty de whole petty cost string.
	 * as a whole.
	 */
	private String Cost = "";
	private boolean firstStart = true;
	private int multiple = 0;

	/**
	 *
	 * de header for de rows.
	 *
	 */
	private DefaultTableModel headModel = new DefaultTableModel(columnNames,0);
	private JTable headTable = new JTable(headModel);
	private JScrollPane HeaderScroll;


	private int DistNum = 0;
	private String CurrentYear ="";
	private String CurrentDistrict ="";
	private String CurrentSchool ="";

	private DefaultTableModel rowModel = new DefaultTableModel(columnNames,0);
	private JTable rowHeaderTable = new JTable(rowModel);
	private JScrollPane HeaderScroll2;

	//the combo box dat lists de years.
	private PAMSComboBox yearC = null;



	private JTextField nameField = new JTextField();

	private static String YearString = "";
	private static String oldYearString = "BUDGET PROPOSAL FOR ";
	private static String LastBoard = "                        ";

	private int MaxCol = 58;

	private int PROJ = 23;
	private int MaxRow = 30;

	/**
	 *
	 * de last spot used for entering
	 * district totals, and finally grand total
	 * for all districts!
	 */
	private int SPOT = 60;

	private String[] Description = new String[MaxRow];

	private Vector districtsV   = new Vector(1,1);
	private ResourceManager rm = new ResourceManager();

	MyTableCellRenderer mainrenderer = new MyTableCellRenderer();//the multi coloring renderer

	private int mainTableSelectedRow = 0;//the row on the main table that has been selected
	String mainDistrict = ""; // district name minus spaces

	JTextField invoiceDateT = new JTextField(); //The invoice date to be printed on invoice
	JTextField dueDateT = new JTextField();//The due date to be printed on invoice

	JCheckBox charterK = new JCheckBox();//boolean representing if the current school selected is a charter

	ListSelectionModel rowHM2 = null;//the row listselectionmodel of the main table

	private int colWidth = 70;

	private String getVersion() {
		return "05.17.11.15 RM";
	}


	/**
	 * Dropping the vector clears every column marked for printing, so the renderer stops painting
	 * any column red.
	 */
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
		// String.valueOf turns a missing selection into the text "null" instead of throwing.
		String safeYear = String.valueOf(yearC.getSelectedItem()).replace("'", "''");

		// The trailing % matches every record whose associated value starts with the district
		// text, so a shorter district name also matches longer names sharing its prefix.
		String findSql = "select * from dsales where dsassociated like '" + safeDistrict + "%' and dsyear = '" + safeYear + "'";

		try {
			System.out.println(findSql);
			ResultSet findRs = dlink.executeQuery(findSql, false);

			while(findRs.next()) {
				String recnum = findRs.getString("recnum");
				String cost = findRs.getString("dsnewcost");
				// A record with no cost is marked as paid with an amount of 0.
				if( cost == null ) {
					cost = "0";
				}
				// Each record gets today's date as MM/dd/yyyy, for example 03/09/2024, taken fresh
				// on every loop pass.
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

			// The row header table is read four rows below the rendered row, so row 0 of this
			// table lines up with row 4 of rowHeaderTable; a row header with fewer than row + 5
			// rows throws here while painting.
			mainDistrict = (String)rowHeaderTable.getValueAt(row + 4, 0);//current district being edited

			// Throws a NullPointerException if that row header cell is empty, which aborts
			// painting of the cell.
			mainDistrict = mainDistrict.trim();
			String year = (String)yearC.getSelectedItem();//current year being edited

			// This runs a payment lookup for every cell painted, so each repaint of the table does
			// one lookup per visible cell.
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
					// Computed per paint; the text is rebuilt each time from the lookup and is
					// never written back into the model.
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

				// Same amount-and-value text as for the selected row, in the smaller 9 point font
				// so it fits.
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


		/**
		 * These no-op overrides follow the DefaultTableCellRenderer pattern of skipping repaint
		 * bookkeeping, since the renderer is only stamped onto cells and never lives in the
		 * component tree.
		 */
		public void validate() {}
	      protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
	      public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

	  }


	/**
	 * this renderer sets the cell colors for the budget
	 * headers section
	 *
	 */
	public class HeaderTableCellRenderer extends DefaultTableCellRenderer {

		/* (non-Javadoc)
		 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
                                                     boolean isSelected, boolean hasFocus,
                                                     int row, int column) {


	        Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        setFont(new Font("Lucida Sans", Font.BOLD, 12));

			// Every header cell gets the same background whether or not it is selected.
			cell.setBackground(darkBlueColor);

	        return this;
	      }

	      /**
	       * Also suppresses revalidate, unlike MyTableCellRenderer, which keeps the inherited one.
	       */
	      public void validate() {}
	      public void revalidate() {}
	      protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
	      public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

	  }


}// end of thread/class DistrictSalesSchedule
