/*
 * Builds a Swing window that lists each school of one district with the current and prior year's
 * AYTD sum, discipline count, enrollment and lunch count, each pair followed by a percent change.
 * The setup dialog collects district, year and as-of date into shared fields. Its Begin button
 * rebuilds the column names and calls setTablePanel, which loads rows through getData and lays out
 * a fresh table. The one-argument constructor opens on an empty table plus the dialog, while the
 * three-argument one skips the dialog and loads at once. Print, column hiding and Quit all act on
 * the table that setTablePanel last built.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDateTextField;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.stButton;
import pams.sched.scUtility;
import pams.sis.utilities.JPamsCalendar;

/**
 * All window state lives in instance fields shared by the outer methods and the inner SetupDialog,
 * which writes district, year, prevyear and both as-of dates before each rebuild.
 */
public class siCompareCounts
{

	private boolean debug = false;
  	/**
  	 * Read by setTablePanel to decide whether the Setup button is added; the preset constructor
  	 * clears it because that path never creates a SetupDialog for the button to show.
  	 */
  	private boolean showSetupButton = true;
  	private boolean useSentLocation = false;
  	
  	private boolean setupFound = false;
  	/**
  	 * Stays true until a load is started; while true, setTablePanel skips getData and the dialog's
  	 * Quit closes the whole window instead of only hiding the dialog.
  	 */
  	private boolean opening = true;
  	
  	/**
  	 * Storage key for miscSetUpObject; the dialog restores the saved district and as-of date from
  	 * it and Begin writes them back.
  	 */
  	private final String SET_UP_PATH = "jpams/siCompareCounts.txt";
  	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
  	
  	private static final String PROGRAM     = "JPAMS Compare Counts Program";
  	private static final String JAVAPROGRAM = "siCompareCounts";
  	private static final String VERSION     = "v.07.14.05 XYZ";
  	private Master master;
  	private SetupDialog setupDlg = null;
  	
  	private Color buttonUnselectedColor = new Color(139,229,184);
  	private Color buttonSelectedColor = new Color(254,82,212);
  	private Color tableColor = new Color(250,251,206);
  	private Color tableHdrColor = new Color(204,255,255) ; //cyan
  	   	 
  	private GetCurrYear getCurrYear = new GetCurrYear();   	
  	private String district = "";
  	private String year = getCurrYear.getDate();
  	/**
  	 * prevyear and prevasOfDate are year and asOfDate shifted one year back; getData binds them
  	 * into the prior-year queries, so they must be updated whenever year or asOfDate change.
  	 */
  	private String prevyear = "";
  	private String asOfDate = "";
  	private String prevasOfDate = "";
  	
  	private JPanel resultPanel = new JPanel( new BorderLayout() );
  	private JPanel infoPanel   = new JPanel();
  	private JPanel buttonPanel = new JPanel();
  	private JMenu columnsMenu;
  	private ComboMenuBar hideColBTN;  	
  	private stButton printBTN      = new stButton("Print");
  	private stButton setupBTN      = new stButton("Setup");
  	private stButton closeBTN      = new stButton("Quit");
  	private Dimension buttonDim    = new Dimension(125,25);
  	private miscTableHide dataTableModel; 
  	private TableSorter dataTableSorter = new TableSorter();
  	private JTable dataTable = new JTable();
  	private JScrollPane dataTableSP = new JScrollPane();
  	private JLabel districtLBL  = new JLabel("District: ", SwingConstants.RIGHT);
  	private JLabel yearLBL      = new JLabel("Year: ", SwingConstants.RIGHT);
  	private JLabel asofLBL      = new JLabel("As Of Date");
  	private JLabel districtLBLS = new JLabel("District: ", SwingConstants.RIGHT);
  	private JLabel yearLBLS     = new JLabel("Year: ", SwingConstants.RIGHT);
  	private JLabel asofLBLS     = new JLabel("As Of Date");
  	private JLabel districtJLbl = new JLabel();
  	private JLabel yearJLbl     = new JLabel();
  	private JLabel asofJLbl     = new JLabel();
  	/**
  	 * Last print thread; the Print handler starts a new one only when this is null or finished, so
  	 * clicking Print again during printing does nothing.
  	 */
  	private Thread qt;
  	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();  
  	/**
  	 * Thirteen headings, built in the same order by both constructors and by Begin; getData
  	 * appends each row's values in this order, and columnsVisible, createMenus and
  	 * setColumnWidthColor all index by position in this list.
  	 */
  	private Vector colNames = new Vector(1,1);
  	/**
  	 * Sized to the thirteen headings; adding a column means enlarging this array, or the fill
  	 * loops throw ArrayIndexOutOfBoundsException.
  	 */
  	private boolean[] columnsVisible = new boolean[13];
  	private JFrame jframe = new JFrame(getVersion());
  	
  	private TableColumn column;
  	private DefaultTableCellRenderer renderer;
  	/**
  	 * Table rows refilled by getData, each inner Vector holding one value per colNames entry.
  	 */
  	private Vector<Vector> dataV = new Vector<Vector>();
  	
	/**
	 * The constructor
	 */
	public siCompareCounts(Master m)
	{
		master = m;
		year = getCurrYear.getDate();
		// A year code is two two-digit years side by side, so subtracting 101 steps both halves
		// back: 2526 gives 2425. parseInt drops a leading zero, as in 0506 giving 405, and the
		// check below restores it to 0405.
		prevyear = Integer.toString(Integer.parseInt(year) - 101);
		if(prevyear.length() < 4)
			prevyear = "0" + prevyear;
		
		renderer = new DefaultTableCellRenderer();
		
		colNames.add("School");
	  	colNames.add(year + " AYTD");
	  	colNames.add(prevyear + " AYTD");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Discip");
	  	colNames.add(prevyear + " Discip");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Enrl");
	  	colNames.add(prevyear + " Enrl");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Lunch");
	  	colNames.add(prevyear + " Lunch");
	  	colNames.add("% Chg");
		
	  	for (int i = 0; i < colNames.size(); i++)
	  		columnsVisible[i] = true;
	  	
	  	jframe.setSize(1006, 565);
    	
    	
		// opening is still true here, so the table is built empty; the SetupDialog created next
		// shows itself and supplies the values for the real load.
		setTablePanel();
		addActionListeners();
		jframe.doLayout();
		setupDlg = new SetupDialog();
	}	

	/**
	 * Opens directly on the given year and district: clearing opening makes setTablePanel call
	 * getData right away, and hiding the Setup button matters because setupDlg stays null on this
	 * path. asOfDate and prevasOfDate keep their initial empty values here.
	 */
	public siCompareCounts(Master m, String year, String district)
	{
		master = m;
		this.year = year;
		prevyear = Integer.toString(Integer.parseInt(year) - 101);
		if(prevyear.length() < 4)
			prevyear = "0" + prevyear;		
		this.district = district;  	
		
		renderer = new DefaultTableCellRenderer();
		
		colNames.add("School");
	  	colNames.add(year + " AYTD");
	  	colNames.add(prevyear + " AYTD");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Discip");
	  	colNames.add(prevyear + " Discip");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Enrl");
	  	colNames.add(prevyear + " Enrl");
	  	colNames.add("% Chg");
	  	colNames.add(year + " Lunch");
	  	colNames.add(prevyear + " Lunch");
	  	colNames.add("% Chg");
		
		opening=false;
		showSetupButton=false;
	
		for (int i = 0; i < colNames.size(); i++)
	  		columnsVisible[i] = true;
	  	
	  	jframe.setSize(1006, 565);
    	   
    	setTablePanel();
		addActionListeners();
		
		jframe.doLayout();
	}	

/**
 * Fills the info labels, loads rows when opening is false, wraps them in a miscTableHide model and
 * a TableSorter, and places labels, table and buttons in resultPanel. Begin calls it again after
 * removing the three panels and emptying infoPanel and buttonPanel, so each call builds a new
 * table, model, sorter and column menu rather than updating the old ones.
 */
private void setTablePanel()
{
	jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));	
	jframe.setBackground(PamsColors.panelbg);
	infoPanel.setBackground(PamsColors.panelbg);
	buttonPanel.setBackground(PamsColors.panelbg);
	resultPanel.setBackground(PamsColors.panelbg);
	
	districtJLbl = new JLabel(district);
	infoPanel.add(districtLBL);
	infoPanel.add(districtJLbl);
	yearJLbl = new JLabel(year);
	infoPanel.add(yearLBL);
	infoPanel.add(yearJLbl);
	asofJLbl = new JLabel(asOfDate);
	infoPanel.add(asofLBL);
	infoPanel.add(asofJLbl);
	
	if(!opening)
	{
		getData();
	}
	
	// fixVector turns dataV into an array of rows by colNames.size() columns; whenever getData has
	// run, dataV holds at least one row.
	Object obj[][] = objArray.fixVector(dataV, dataV.size(), colNames.size());
	dataTableModel = new miscTableHide(obj, colNames);
	dataTableSorter = new TableSorter(dataTableModel);
	dataTable = new JTable(dataTableSorter);
	dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	// Header clicks sort through the TableSorter, so view row order can differ from the order in
	// dataV.
	dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
	dataTableSP = new JScrollPane(dataTable);
	ExcelAdapter myAd = new ExcelAdapter(dataTable);
	dataTable.getTableHeader().setBackground(tableHdrColor);
	// Must follow the JTable creation because it sets renderers on this table's column model;
	// createMenus then builds one checkbox per heading for the hide menu.
	setColumnWidthColor();
	createMenus(dataTable);
	hideColBTN = new ComboMenuBar(columnsMenu);
	hideColBTN.setPreferredSize(buttonDim);
	hideColBTN.setBackground(buttonUnselectedColor);
	buttonPanel.add(printBTN);
	buttonPanel.add(hideColBTN);
	if(showSetupButton)
		buttonPanel.add(setupBTN);
	buttonPanel.add(closeBTN);
	
	resultPanel.add(infoPanel, java.awt.BorderLayout.NORTH);
	resultPanel.add(dataTableSP, java.awt.BorderLayout.CENTER);
	resultPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);
	
	jframe.getContentPane().add(resultPanel);
	
	jframe.validate();
	
	// The frame shrinks from the 1006 width set in the constructor to 916, is clamped to the
	// screen size, then centered and lifted 15 pixels.
	jframe.setSize(916, 565);
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = jframe.getSize();
    if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
    }
    
    jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);
	jframe.setVisible(true);
}

/**
 * Wires hover colors, Print, Setup and Quit, so it must run after setTablePanel has created
 * hideColBTN. printBTN, setupBTN and closeBTN are the same objects across rebuilds, so their
 * listeners are attached only once.
 */
private void addActionListeners()
{
	hideColBTN.addMouseListener(new MouseAdapter()
	{
		public void  mouseEntered(MouseEvent e)
    	{
			hideColBTN.setBackground(buttonSelectedColor);   		
    	}
		public void  mouseExited(MouseEvent e)
    	{
			hideColBTN.setBackground(buttonUnselectedColor);   		
    	}
	});
	
	printBTN.addActionListener( new ActionListener()
	{
		public void actionPerformed(ActionEvent anEvent)
		{
		/* Prints only the selected rows, or all rows when none are selected. */
			SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
			java.util.Date date = new java.util.Date();
			String asOfDateTXT = displayf.format(date);
			String type = "District " + district;
			String opt1 = "Year " + year;
			String opt2 = "";
			if(qt==null || !qt.isAlive())
				{
					Vector colsV = new Vector(1, 1);
			  		Vector dataV = new Vector(1, 1);
			  		// Values are read through the JTable, so rows follow the current sort,
			  		// selected view indices pick the rows the user sees, and the column count
			  		// comes from dataTable rather than from colNames.
			  		if(dataTable.getSelectedRows().length > 0) {
						int[] rowsSelected = dataTable.getSelectedRows();

						colsV = new Vector();
						for (int row = 0; row < rowsSelected.length; row++) {
							for (int col = 0; col < dataTable.getColumnCount(); col++) {
								colsV.add(dataTable.getValueAt(rowsSelected[row], col));

							}
							// The row buffer is cloned before it is cleared; adding it directly
							// would leave every printed row pointing at the same emptied Vector.
							dataV.add(colsV.clone());
							colsV.removeAllElements();
						}
					} else {
			  		colsV = new Vector();
						for (int row = 0; row < dataTable.getRowCount(); row++)
						{
							for (int col = 0; col < dataTable.getColumnCount(); col++)
							{
								colsV.add(dataTable.getValueAt(row, col));
							}
							dataV.add(colsV.clone());
							colsV.removeAllElements();
						}
					}

			  		colsV = new Vector(1, 1);
			  		for (int col = 0; col < dataTable.getColumnCount(); col++)
						colsV.add(dataTable.getColumnName(col));

			  		// Headings also come from the table, so the printed header matches the copied
			  		// columns in count and order.
			  		Vector headingsV = new Vector(colsV);
			  		DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
			  		// Printing runs on its own thread in landscape, and the date passed to it is
			  		// today's date, not the as-of date chosen in setup.
			  		qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, year, type, PROGRAM, opt1, opt2, 0, "LANDSCAPE"));
					qt.start();
			  }
		}
	});
	
	setupBTN.addActionListener( new ActionListener()
	{
		public void actionPerformed(ActionEvent anEvent)
		{
			// The dialog is only hidden after Begin, so reopening it shows the previous choices.
			setupDlg.setVisible(true);
		}
	});
	
	closeBTN.addActionListener( new ActionListener()
	{	
		public void actionPerformed(ActionEvent anEvent)
		{
			// closeAction empties the panels and nulls fields, so it runs just before dispose and
			// the instance is not used again afterwards.
			closeAction();
			jframe.dispose();
		}
	});
}

/**
 * Sets one shared renderer and a width per column by heading: 250 for School, 60 for each % Chg
 * and 80 for the rest. It runs again after every hide or unhide, because fireTableStructureChanged
 * makes the JTable recreate its columns, which drops their renderers and widths.
 */
private void setColumnWidthColor()
{
	for(int i = 0; i < colNames.size(); i++)
	{
		column = dataTable.getColumnModel().getColumn(i);
		column.setCellRenderer(renderer);
		// The same renderer object sits on every column, so this background applies to all cells.
		renderer.setBackground(tableColor);
		column.setPreferredWidth(80);
		if(column.getHeaderValue().equals("School"))
			column.setPreferredWidth(250);
		if(column.getHeaderValue().equals("% Chg"))
			column.setPreferredWidth(60);
	}
	
	dataTableSP.getViewport().setBackground(tableColor);
}

/**
 * Rebuilds dataV with one row per school listed in sponsor for the district and year, thirteen
 * values in colNames order. Eight prepared statements are created once with their district, year
 * and date parameters, and only the school parameter changes inside the loop. It reads district,
 * year, prevyear, asOfDate and prevasOfDate from the fields, so callers set those first.
 */
private void getData()
{ 
	Vector colsV = new Vector(1,1);
	String currAytdS = "";
	String prevAytdS = "";
	String AytdS = "";
	String currDiscipS = "";
	String prevDiscipS = "";
	String DiscipS = "";
	String currEnrS = "";
	String prevEnrS = "";
	String EnrS = "";
	String currLunchS = "";
	String prevLunchS = "";
	String LunchS = "";
	
	// Clearing first keeps rows from an earlier Begin out of the new table.
	dataV.removeAllElements();
	
	try
	{
		ResultSet schoolRS = null;	
		// get schools:
		PreparedStatement schoolPS = PAMSFrame.getConnection().prepareStatement("select distinct on (spschool, spname) spschool, spname " +
				"from sponsor where (spschool not like ' %' or spschool is not null)   " +
				"and spdistrict = ? and spyear = ? " +
				"order by spschool");
		bindText(schoolPS, 1, district);
		bindText(schoolPS, 2, year);
		schoolRS = schoolPS.executeQuery();
		
		// Each year's school start and end dates come from JPamsCalendar and bound that year's
		// discipline counts.
		JPamsCalendar currJpamsCal = new JPamsCalendar(master, year, district);
		String currYrSchoolStartDate = currJpamsCal.getStartDate(district, "700", "11", true);
		String currYrSchoolEndDate = currJpamsCal.getEndDate(district, "700", "11", true);
		
		JPamsCalendar prevJpamsCal = new JPamsCalendar(master, prevyear, district);
		String prevYrSchoolStartDate = prevJpamsCal.getStartDate(district, "700", "11", true);
		String prevYrSchoolEndDate = prevJpamsCal.getEndDate(district, "700", "11", true);
		

		//prepped statements for getting AYTD
		PreparedStatement currAytdPS = PAMSFrame.getConnection().prepareStatement("select sum(staytd) as aytd " +
				"from stu0001 " +
				"where stdistrict = ? and styear = ? " +
				"  and stschool = ? ");
		bindText(currAytdPS, 1, district);
		bindText(currAytdPS, 2, year);
		PreparedStatement prevAytdPS = PAMSFrame.getConnection().prepareStatement("select sum(staytd) as aytd " +
				"from stu0001 " +
				"where stdistrict = ? and styear = ? " +
				"  and stschool = ? ");
		bindText(prevAytdPS, 1, district);
		bindText(prevAytdPS, 2, prevyear);

		// Counts discipline rows dated inside the school year and not after the as-of date;
		// parameters 1 to 4 are bound here and parameter 5, the school, inside the loop.
		PreparedStatement currDiscCountPS = PAMSFrame.getConnection().prepareStatement("select count(*) from discipline " +
				"where didistrict = ? " +
				"  and diondate >= ? " +
				"  and diondate <= ? " +
				"  and diondate <= ? " +
				"  and dischool = ? ");
		bindText(currDiscCountPS, 1, district);
		bindText(currDiscCountPS, 2, currYrSchoolStartDate);
		bindText(currDiscCountPS, 3, currYrSchoolEndDate);
		bindText(currDiscCountPS, 4, asOfDate);
		PreparedStatement prevDiscCountPS = PAMSFrame.getConnection().prepareStatement("select count(*) from discipline " +
				"where didistrict = ? " +
				"  and diondate >= ? " +
				"  and diondate <= ? " +
				"  and diondate <= ? " +
				"  and dischool = ? ");
		bindText(prevDiscCountPS, 1, district);
		bindText(prevDiscCountPS, 2, prevYrSchoolStartDate);
		bindText(prevDiscCountPS, 3, prevYrSchoolEndDate);
		bindText(prevDiscCountPS, 4, prevasOfDate);
		
		// Enrollment counts students who entered on or before the as-of date and had not left
		// before it; a null entry or leave date counts as open.
		// The current and previous statements share these texts; the lunch count adds a
		// parameterless clause after them, so the parameter positions are the same in all four.
		String enrSql = "select count(*) from stu0001 " +
				"where stdistrict = ? " +
				"  and (stedate is null or stedate <= ?) " +
				"  and (stldate is null or stldate >= ?) " +
				"  and stschool = ? " +
				"  and styear = ? ";
		String lunchSql = enrSql +
				"  and (stlunch is not null and btrim(stlunch) != '') ";
		PreparedStatement currEnrCountPS = PAMSFrame.getConnection().prepareStatement(enrSql);
		bindText(currEnrCountPS, 1, district);
		bindText(currEnrCountPS, 2, asOfDate);
		bindText(currEnrCountPS, 3, asOfDate);
		bindText(currEnrCountPS, 5, year);
		PreparedStatement prevEnrCountPS = PAMSFrame.getConnection().prepareStatement(enrSql);
		bindText(prevEnrCountPS, 1, district);
		bindText(prevEnrCountPS, 2, prevasOfDate);
		bindText(prevEnrCountPS, 3, prevasOfDate);
		bindText(prevEnrCountPS, 5, prevyear);

		PreparedStatement currLunchCountPS = PAMSFrame.getConnection().prepareStatement(lunchSql);
		bindText(currLunchCountPS, 1, district);
		bindText(currLunchCountPS, 2, asOfDate);
		bindText(currLunchCountPS, 3, asOfDate);
		bindText(currLunchCountPS, 5, year);
		PreparedStatement prevLunchCountPS = PAMSFrame.getConnection().prepareStatement(lunchSql);
		bindText(prevLunchCountPS, 1, district);
		bindText(prevLunchCountPS, 2, prevasOfDate);
		bindText(prevLunchCountPS, 3, prevasOfDate);
		bindText(prevLunchCountPS, 5, prevyear);

		ResultSet rs;

		while(schoolRS.next())
		{
			colsV = new Vector(1,1);
			// set school for all,
			currAytdPS.setString(3, schoolRS.getString("spschool"));
			prevAytdPS.setString(3, schoolRS.getString("spschool"));
			currDiscCountPS.setString(5, schoolRS.getString("spschool"));
			prevDiscCountPS.setString(5, schoolRS.getString("spschool"));
			currEnrCountPS.setString(4, schoolRS.getString("spschool"));
			prevEnrCountPS.setString(4, schoolRS.getString("spschool"));
			currLunchCountPS.setString(4, schoolRS.getString("spschool"));
			prevLunchCountPS.setString(4, schoolRS.getString("spschool"));
			// First column is name:
			if(schoolRS.getString("spname") == null)
				colsV.add("No name found for school " + schoolRS.getString("spschool"));
			else
				colsV.add(schoolRS.getString("spname").trim());

			// Second column is current year aytd data:
			rs = currAytdPS.executeQuery();
			// A sum over no matching students returns one row holding null, which is shown as 0,
			// and a missing row is treated the same way.
			if (rs.next())
			{
				if (rs.getString("aytd") == null)
					currAytdS = "0";
				else
					currAytdS = rs.getString("aytd").trim();
			}
			else
				currAytdS = "0";
			
			rs = prevAytdPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("aytd") == null)
					prevAytdS = "0";
				else
					prevAytdS = rs.getString("aytd").trim();
			}
			else
				prevAytdS = "0";
			
			// Change is current divided by previous, times 100, minus 100, rounded: 120 against
			// 100 gives 20 %, and 75 against 100 gives -25 %. Equal texts give 0 % without
			// dividing, and a previous 0 with a different current value gives 100 %, so there is
			// never a division by zero.
			if(prevAytdS.equals(currAytdS))
				AytdS = "0 %";
			else if(prevAytdS.equals("0"))
				AytdS = "100 %";
			else
			{
 				int a = (int)(Math.round(((Double.parseDouble(currAytdS) / Double.parseDouble(prevAytdS)) * 100) - 100));
				AytdS = Integer.toString(a) + " %";
			}
			colsV.add(currAytdS);
			colsV.add(prevAytdS);
			colsV.add(AytdS);
			
			// Third column is current year discipline event count:
			rs = currDiscCountPS.executeQuery();
			if (rs.next())
			{
				// count(*) returns one row even when nothing matches, so these null and no-row
				// branches follow the same pattern as the AYTD reads.
				if (rs.getString("count") == null)
					currDiscipS = "0";
				else
					currDiscipS = rs.getString("count").trim();
			}
			else
				currDiscipS = "0";
			
			rs = prevDiscCountPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("count") == null)
					prevDiscipS = "0";
				else
					prevDiscipS = rs.getString("count").trim();
			}
			else
				prevDiscipS = "0";
			
			// The same percent rule as for AYTD, applied to the discipline counts.
			if(prevDiscipS.equals(currDiscipS))
				DiscipS = "0 %";
			else if(prevDiscipS.equals("0"))
				DiscipS = "100 %";
			else
			{
 				int a = (int)(Math.round(((Double.parseDouble(currDiscipS) / Double.parseDouble(prevDiscipS)) * 100) - 100));
				DiscipS = Integer.toString(a) + " %";
			}
			colsV.add(currDiscipS);
			colsV.add(prevDiscipS);
			colsV.add(DiscipS);
			
			// Fourth column is current enrollment count:
			rs = currEnrCountPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("count") == null)
					currEnrS = "0";
				else
					currEnrS = rs.getString("count").trim();
			}
			else
				currEnrS = "0";
			
			rs = prevEnrCountPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("count") == null)
					prevEnrS = "0";
				else
					prevEnrS = rs.getString("count").trim();
			}
			else
				prevEnrS = "0";
			
			// The same percent rule, applied to the enrollment counts.
			if(prevEnrS.equals(currEnrS))
				EnrS = "0 %";
			else if(prevEnrS.equals("0"))
				EnrS = "100 %";
			else
			{
 				int a = (int)(Math.round(((Double.parseDouble(currEnrS) / Double.parseDouble(prevEnrS)) * 100) - 100));
				EnrS = Integer.toString(a) + " %";
			}
			colsV.add(currEnrS);
			colsV.add(prevEnrS);
			colsV.add(EnrS);
			
			// Fifth column is current lunch count:
			rs = currLunchCountPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("count") == null)
					currLunchS = "0";
				else
					currLunchS = rs.getString("count").trim();
			}
			else
				currLunchS = "0";
			
			rs = prevLunchCountPS.executeQuery();
			if (rs.next())
			{
				if (rs.getString("count") == null)
					prevLunchS = "0";
				else
					prevLunchS = rs.getString("count").trim();
			}
			else
				prevLunchS = "0";
			
			// The same percent rule, applied to the lunch counts.
			if(prevLunchS.equals(currLunchS))
				LunchS = "0 %";
			else if(prevLunchS.equals("0"))
				LunchS = "100 %";
			else
			{
 				int a = (int)(Math.round(((Double.parseDouble(currLunchS) / Double.parseDouble(prevLunchS)) * 100) - 100));
				LunchS = Integer.toString(a) + " %";
			}
			
			colsV.add(currLunchS);
			colsV.add(prevLunchS);
			colsV.add(LunchS);
			
			// Finally, add the row to the vector:
			dataV.add(colsV);
		}

		if(dataV.size() > 0)
			System.out.println("data OK");
		schoolRS.close();
	}
	catch (SQLException ex)
	{  
		// On a database error the message is shown, and any rows built before the failure stay in
		// dataV.
		JOptionPane.showMessageDialog(jframe,"SQL Error in getData Method.\n"+ ex, "SQL ERROR",  JOptionPane.ERROR_MESSAGE);
	}
	// An empty result becomes one row of blank strings, one per heading, so the table always has a
	// row to show.
	if(dataV.size() == 0)
	{
		colsV = new Vector(1,1);
		for(int i = 0; i < colNames.size(); i++)
			colsV.add("");
		
		dataV.add(colsV);
	}
}

/**
 * Binds the string with type OTHER rather than as text, so the PostgreSQL driver leaves the
 * parameter's type for the server to infer from the column it is compared with, such as a date or
 * year column.
 */
private static void bindText(PreparedStatement ps, int index, String value) throws SQLException
{
	ps.setObject(index, value, Types.OTHER);
}

/**
 * The first menu entry is a plain Hide Columns label, so the checkbox for column i sits at menu
 * position i + 1, and the checkbox handler relies on that offset.
 */
private void createMenus(JTable myTable)
{
	columnsMenu = new JMenu("     Hide Columns     ");
	columnsMenu.add("Hide Columns");
		
	for(int i = 0; i<colNames.size(); i++) {
		columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
	}
	
}
	
/**
 * Each checkbox starts checked and marks its column visible. Its handler matches the action
 * command, which is the checkbox text, against every heading, so a click on any of the three % Chg
 * boxes rereads all three, each from its own checkbox.
 */
private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu)
{
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
	columnsVisible[col] = true;
	
	checkboxMenuItem.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				String event = e.getActionCommand();
				
				System.out.println("Hide/Unhide " + event + " column.");
				
				for(int c = 0; c < colNames.size(); c++)
				{
					String colName = colNames.get(c).toString();
					if (event.equals(colName))
					{
						JCheckBox check = (JCheckBox)(columnsMenu.getMenuComponent(c+1));
						columnsVisible[c] = check.isSelected();
						// The whole visibility array goes to the model, and the structure change
						// then makes the JTable rebuild its columns, which is why widths and
						// colors are set again right after.
						dataTableModel.updateColumnsVisible(columnsVisible);
						((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						setColumnWidthColor();
					}
				}
			}
			catch (Exception eio)
			{
				System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
				eio.printStackTrace();
			}
		}
	});
	
	return checkboxMenuItem;
}

/**
 * Empties the panels and table and nulls most fields, including district and year, that the
 * handlers read; both Quit paths call it just before jframe.dispose.
 */
private void closeAction()
{
	if(resultPanel != null)
		resultPanel.removeAll();
	if(infoPanel != null)
		infoPanel.removeAll();
	if(buttonPanel != null)
		buttonPanel.removeAll();
	if(dataTable != null)
		dataTable.removeAll();
	if(dataTableSP != null)
		dataTableSP.removeAll();
	setup_obj = null;
	setupDlg = null;
	district = null;
	year = null;
	resultPanel = null;
	infoPanel   = null;
	dataTableSP = null;
	buttonPanel = null;
	printBTN = null;
	hideColBTN = null;
	setupBTN = null;
	closeBTN = null;
	buttonDim = null;
	dataTableSorter = null;
	dataTableModel = null;
	districtLBL  = null;
	yearLBL = null;
	asofLBL = null;
	districtLBLS = null;
	yearLBLS = null;
	asofLBLS = null;
	districtJLbl = null;
	yearJLbl = null;
}

/**
 * Title text for the frame and dialog: program name, class name and version, joined with spacing.
 */
private String getVersion ()
{
    return new String(PROGRAM + " -- " + JAVAPROGRAM + "       " + VERSION);
}

// Setup dialog
private class SetupDialog extends JDialog
{
	
	private PAMSComboBox districtCBX;
	private PAMSComboBox yearCBX;
	private stButton beginBTN = new stButton("Begin");
	private stButton quitBTN  = new stButton("Quit");
	private SysFile sysData    = null;
    private String myYearS     = "";
    private String schoolYearS = "";
    
    private miscDateTextField asOfDateTXT = new miscDateTextField(10);
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	private java.util.Date date = new java.util.Date();

	// CONSTRUCTOR
	public SetupDialog()
	{
	  	// Fills the district and year lists, restores the saved district and as-of date, lays out
	  	// the fields beside a red help text, and calls setVisible(true) at the end, so
	  	// constructing the dialog also opens it.
	  	setTitle(getVersion());
	  	
  		districtCBX = new PAMSComboBox(getDistricts());
  		yearCBX = new PAMSComboBox(getYears());
  		
  		//SET UP DATA
	  	String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
	  	// The stored text has the form Begin writes, ^district*value^asofdate*value: it is split
	  	// on ^ into entries and each entry on * into key and value, and a key without a value maps
	  	// to an empty string.
	  	HashMap setUp_hmp = new HashMap();
	  	
	  	// parse setup_string & add to HashMap:
	  	StringTokenizer  tk1 = new StringTokenizer(setUp_string,"^");
	  	while(tk1.hasMoreTokens())
	  	{ 	  	
	  	    String data = "";
	  	    String values = tk1.nextToken().toString();	
	  	    StringTokenizer tk2 = new StringTokenizer(values,"*");
	  	    if(tk2.hasMoreTokens())
	  	    {
	  	    	String key = tk2.nextToken().toString().trim();
	  	    	if(tk2.hasMoreTokens())
	  	    		data = tk2.nextToken().toString().trim();
	  	    	setUp_hmp.put(key, data);
	  	    }
	  	}
	  	//  SET VALUES IF EXISTED ELSE SET TO FIRST ELEMENT
		  String tmp = "";
		  // A saved district is selected by value, otherwise the first district is used; year is
		  // never stored and starts at the outer year field.
		  if(setUp_hmp.containsKey("district"))
		  {
			  tmp = setUp_hmp.get("district").toString();
			  if( tmp != null)
				  districtCBX.setSelectedItem(tmp); 
			  else
				  districtCBX.setSelectedIndex(0); 
		  }
		  else
			  districtCBX.setSelectedIndex(0);

		  yearCBX.setSelectedItem(year);
		  
		  // With no saved date, today's date in MM/dd/yyyy form is used, the layout Begin depends
		  // on when deriving prevasOfDate.
		  if(setUp_hmp.containsKey("asofdate"))
		  {
			  tmp = setUp_hmp.get("asofdate").toString();
			  if( tmp != null)
				  asOfDateTXT.setText(tmp); 
			  else
				  asOfDateTXT.setText(displayf.format(date));
		  }
		  else
			  asOfDateTXT.setText(displayf.format(date));

	  	districtCBX.setPreferredSize(new Dimension(50,27));
	  	yearCBX.setPreferredSize(new Dimension(65,27));
	  	districtCBX.setBackground(PamsColors.butter);
	  	yearCBX.setBackground(PamsColors.butter);
	  	asOfDateTXT.setBackground(PamsColors.butter);
	  	JPanel northPNL = new JPanel(new BorderLayout());
	  	JPanel north1PNL = new JPanel(new FlowLayout());
	  	JPanel north2PNL = new JPanel(new FlowLayout());
	  	JPanel north3PNL = new JPanel(new FlowLayout());
	  	JPanel southPNL = new JPanel(new FlowLayout());
	  	JPanel rightPNL = new JPanel(new BorderLayout());
	  	JPanel leftPNL = new JPanel(new FlowLayout());
	  	
	  	// Help text for the red box is read through scUtility.readFile using this bracketed
	  	// section name.
	  	JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helpsiCompareCounts]"));
	  	JScrollPane redboxSP = new JScrollPane(redboxTXT);
	  	redboxSP.getViewport().setPreferredSize(new Dimension( 375, 100));

		final Color asofColor = Color.blue;
		final Color yearColor = Color.green;
	  	northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
	  			asofColor,
				yearColor));  
	  	
		northPNL.setLayout(new BorderLayout());
		northPNL.setBackground(PamsColors.panelbg);	
		north1PNL.setBackground(PamsColors.panelbg);  	
		north2PNL.setBackground(PamsColors.panelbg);  	
		north3PNL.setBackground(PamsColors.panelbg);  	
		southPNL.setBackground(PamsColors.panelbg);
		rightPNL.setBackground(PamsColors.panelbg);
		leftPNL.setBackground(PamsColors.panelbg);
		redboxTXT.setBackground(Color.red);
		redboxSP.setBackground(Color.red);
		districtLBLS.setBackground(PamsColors.panelbg);  	
		yearLBLS.setBackground(PamsColors.panelbg);  
		asofLBLS.setBackground(PamsColors.panelbg);
		
		north1PNL.add(districtLBLS);
		north1PNL.add(districtCBX);
		north2PNL.add(yearLBLS);
		north2PNL.add(yearCBX);	
		north3PNL.add(asofLBLS);
		north3PNL.add(asOfDateTXT);	
		northPNL.add(north1PNL, java.awt.BorderLayout.NORTH);
		northPNL.add(north2PNL, java.awt.BorderLayout.CENTER);
		northPNL.add(north3PNL, java.awt.BorderLayout.SOUTH);
		southPNL.add(beginBTN);
		southPNL.add(quitBTN);	

  		rightPNL.add(northPNL, java.awt.BorderLayout.CENTER);
  		rightPNL.add(southPNL, java.awt.BorderLayout.SOUTH);

  		leftPNL.add(redboxSP);
  		
		// Copies the choices into the outer fields, derives prevyear and prevasOfDate, saves
		// district and date for next time, then clears the old layout and rebuilds the table.
		beginBTN.addActionListener(new ActionListener()
	    {
			public void actionPerformed(ActionEvent e) 
			{   
			    // info from setup fields: district, year, as-of date
				district = districtCBX.getSelectedItem().toString().trim();  
				year = yearCBX.getSelectedItem().toString().trim();
				schoolYearS = "20" + year.substring (0,2);
				prevyear = Integer.toString(Integer.parseInt(year) - 101);
				if(prevyear.length() < 4)
					prevyear = "0" + prevyear;

				asOfDate = asOfDateTXT.getText();			
				// same date one year earlier
				prevasOfDate = asOfDate.substring(0, 6) + Integer.toString(Integer.parseInt(asOfDate.substring(6)) - 1);
				System.out.println(" as of " + asOfDate);
				System.out.println("prev as of " + prevasOfDate);

				// Written in the ^key*value form that the constructor's parser reads back.
				setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + district + "^asofdate*" + asOfDate);  			
				
			    // Removing the three panels and emptying infoPanel and buttonPanel keeps
			    // setTablePanel from adding a second set of labels, buttons and table.
			    if(resultPanel != null)
			    {
			    	resultPanel.remove(infoPanel);
			    	resultPanel.remove(dataTableSP);
			    	resultPanel.remove(buttonPanel);
			    	infoPanel.removeAll();
					buttonPanel.removeAll();
			    }
			    
			    // From here on setTablePanel loads data, and Quit only hides the dialog.
			    opening = false;
			    
			    // Headings are rebuilt because year and prevyear may have changed.
			    colNames.removeAllElements();
			    
				colNames.add("School");
			  	colNames.add(year + " AYTD");
			  	colNames.add(prevyear + " AYTD");
			  	colNames.add("% Chg");
			  	colNames.add(year + " Discip");
			  	colNames.add(prevyear + " Discip");
			  	colNames.add("% Chg");
			  	colNames.add(year + " Enrl");
			  	colNames.add(prevyear + " Enrl");
			  	colNames.add("% Chg");
			  	colNames.add(year + " Lunch");
			  	colNames.add(prevyear + " Lunch");
			  	colNames.add("% Chg");
			    
			    setTablePanel();
			    
			    if(debug)
			    	System.out.println("setupOkB actionPerformed");
			    setVisible(false);
			}
		});
		// Before any Begin, Quit also ends the window; after a load it only hides the dialog and
		// leaves the table open.
		quitBTN.addActionListener( new ActionListener() 
		{	
	        public void actionPerformed(ActionEvent anEvent) 
	     	{
	        	setVisible(false);
	        	
	        	if(opening)
	        	{
	        		closeAction();
	        		jframe.dispose();
	        	}
	        }
	    });
		
		// Clicking the date field runs showDate on it, which normalizes the text and writes it
		// back.
		asOfDateTXT.addMouseListener(new MouseAdapter()
	    {
			public void mouseClicked(MouseEvent e)
			{
				showDate(asOfDateTXT);
			}
	    });	
		
		getContentPane().setLayout(new BorderLayout());
	  	getContentPane().add(rightPNL, BorderLayout.EAST);
	  	getContentPane().add(leftPNL, BorderLayout.WEST);
	  	setSize(700,385);
	    doLayout();
	    pack();
				//center frame
		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension f = getSize();
        setLocation((s.width - f.width)/2, (s.height - f.height)/2 );
		setVisible(true);	
	} // CONSTRUCTOR
	
	/**
	 * Method to get Districts
	 */
	private Vector getDistricts()
	{
		// Reads the distinct non-blank districts from sponsor, trimmed and in sorted order; on an
		// SQL error the message is shown and the vector returned holds whatever was read before
		// the failure.
		Vector districtV = new Vector(1,1);
		try
		{
			//get a statement
 			Statement statement = PAMSFrame.getConnection().createStatement();
        	ResultSet rsData = statement.executeQuery("select distinct ( spdistrict ) as district from sponsor" +
        			" where ( btrim(spdistrict) != '' and spdistrict is not null ) order by district");  
        	rsData.beforeFirst();
     		while(rsData.next())
     			districtV.add(rsData.getString("district").trim());
     		if(districtV.size() > 0)
       			System.out.println("district OK");
     		rsData.close();
        } 
		catch (SQLException ex)
		{  
			JOptionPane.showMessageDialog(this,"SQL Error in Setup Method.\n"+ ex, "SQL ERROR",  JOptionPane.ERROR_MESSAGE);
		}
		return districtV;
	}

	/**
	 * Method to get Years
	 */
	    private Vector getYears()
	    {
	        // Builds year codes around the SysFile school year, which must be numeric. For a
	        // school year of 2526, initialYear is 2026, so the loop runs from 2021 to 2028,
	        // pairing each year with the one before it: 2021, 2122, and so on to 2728. That gives
	        // eight codes after a leading blank entry.
	        Vector yearV = new Vector(1,1);
	        sysData = new SysFile(master);
	        myYearS = sysData.getSchoolYear();
            // take myYear then convert to xxyy

	        schoolYearS = myYearS;
            Integer YearInt = new Integer(schoolYearS);
            String initialYear = "20" + schoolYearS.substring (2, schoolYearS.length());

	        // initial current year
            Integer getYear = YearInt;
            int getRange = Integer.parseInt( initialYear);            
            int earlyYear = getRange - 5;
            int lateYear =  getRange + 2;
	        
            int nextYear = getRange + 1;
            YearInt = new Integer(nextYear);
            String currentYear = YearInt.toString();
            YearInt = new Integer(nextYear + 1);
            currentYear = YearInt.toString();
            Object Space = " ";
            yearV.add(Space);
            
            //get last year before earlyYear 
            YearInt = new Integer(earlyYear - 1);
            String firstYear = YearInt.toString();
            
            for (int i = earlyYear ; i < lateYear + 1 ; i++)
            {
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                yearV.add(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length() ));
                firstYear = secondYear;
            }
	        return yearV;
	    }
	    
		/**
		 * Puts unslashed input into slash form first: six digits such as 071405 become 07/14/05,
		 * and eight digits such as 07142005 become 07/14/2005. Text of any other length is passed
		 * on unchanged.
		 */
		public void showDate(JTextField datetxt)
		{
			String curDateStr = datetxt.getText();
			if(curDateStr.length() == 6)
			{
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year =  curDateStr.substring(4,6);
				curDateStr = month + "/" + day + "/" + year;
			}
			else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year =  curDateStr.substring(4,8);
				curDateStr = month + "/" + day + "/" + year;
			}
		    if(curDateStr != null)
				curDateStr = curDateStr.trim();
		    // The text then passes through GetADate, FormatDate and MiscFunctions.makeDate before
		    // being written back to the field, and a null from GetADate is treated as empty.
		    GetADate newDate  = new GetADate(curDateStr);
		    String newDateStr = newDate.UsersInputDate;
		    if (newDateStr == null)
		    	newDateStr = "";
		    FormatDate fd = new FormatDate(newDateStr);
		    String formDateStr = fd.returnFormattedDate;
		    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		    datetxt.setText(finDateStr);
		}

	}// END CLASS SETUP DIALOG
}
