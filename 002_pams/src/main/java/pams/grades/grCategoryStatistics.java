/*
 * Builds a modal dialog that shows one row of score statistics per assignment category of the
 * current gradebook, lets the user hide or show any of nine columns, and prints the table in pages
 * of 48 rows. The constructor first runs getStatistics, which reads category names from the
 * database and walks every assignment column and student grade of the gradebook's center model;
 * the resulting rows are wrapped in grCatModel and then a sorting model. An array of nine
 * visibility flags maps each visible table column back to a fixed column number 0 to 8, and
 * widths, renderers, tooltips and values are all looked up by that number. Once a column checkbox
 * is toggled, the dialog and grCatModel hold the same flag array. printDocument sets the rowCount
 * and pageCount fields before the inner Document printable reads them page by page.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.misc.VOV2MDObjectArray;

/**
 * Holds the widgets, the visibility flags and the scratch state that the statistics pass and
 * printing share; everything is built in the constructor.
 */
public class grCategoryStatistics extends JDialog implements ActionListener {
	private final static String VERSION = "09.24.09JM";
	private String printButtonName = "Print";
	private String doneButtonName = "Done";
	private final static String EMPTY = "";	
	private JMenuBar menubar;
	private Vector menus;
	private JMenu columnsMenu;
	private static final String columnsMenuName = "Columns To View";
	/**
	 * One flag per fixed column number 0–8, in createMenus order; each flag becomes true when its
	 * checkbox is created.
	 */
	private boolean[] columnsVisible = new boolean[9];
	private JScrollPane jsp;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	// define color constants	
	private static final Color YELLOW = new Color(250,251,206);
	private static final Color LTGREEN = new Color(139,229,184);
	private static final Color GREEN = new Color(102,153,153);	
	private static final Color BLUE = new Color(80,175,255);

	private JTable statisticsTable;
	private grCatModel catModel;
	private grJTableHeaderToolTips jthtt;
	private Vector assignments = new Vector(); 
	private Object [][] obj;
	private TableColumn column;
	private int pageCount;
	private int rowCount=0;
	/**
	 * Rows per printed page; printDocument divides the row count by it, and Document.print starts
	 * page n at row n times this value.
	 */
	public static final int maxRowCount = 48;
	private grJGradebook gradebook;
	/**
	 * Accumulates the scores of one summary row in getStatistics and is reset after each row is
	 * appended.
	 */
	private grStatistics stats = new grStatistics();
	private grAssignment assignment;
	private grGrade grade;
	private String title ="JGradebook Category Statistics";
	private grSortedColumnHeaderRenderer headerRenderer;
	/**
	 * Upper bound of the mean-indicator scale, used by its progress renderer and by checkMinMax;
	 * MIN below is the lower bound.
	 */
	private static final int MAX = 100;
	private static final int MIN = 0;
	/**
	 * Cell background per fixed column number; setColumnWidth uses entries 0–7, because column 8
	 * gets the indicator renderer instead.
	 */
	private Color[] BACKGROUND = {YELLOW, Color.white, Color.white, LTGREEN, LTGREEN, LTGREEN, Color.white, Color.white, Color.white};
	private Color[] FOREGROUND = {Color.black, Color.black, Color.black, Color.black, Color.black, Color.black, Color.black, Color.black, Color.black};

	@SuppressWarnings("unchecked")
  public grCategoryStatistics(grJGradebook gradebook) throws Exception {
		super(gradebook, "JGradebook Category Statistics", true);
		this.gradebook = gradebook;
		// setup menu bar
		setMenuBar();
		// getStatistics runs before any table exists, because the model is built from its rows;
		// setMenuBar has already set every visibility flag to true.
		catModel = new grCatModel(getStatistics());
	// create sorter
		grSortedTableModel sorter = new grSortedTableModel(catModel);
	// create the table column model and columns
		statisticsTable = new JTable(sorter);
		TableColumnModel statsModel = statisticsTable.getColumnModel();
	    TableColumn tc = null;
	// create multi-line header renderer to handle column header
		grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
		headerRenderer = new grSortedColumnHeaderRenderer(sorter, mlhr);
	// add header tooltips 
		jthtt = new grJTableHeaderToolTips(statisticsTable.getColumnModel());
		jthtt.setToolTips(loadHeaderTooltips());
		statisticsTable.setTableHeader(jthtt);
		// With auto-resize off and the horizontal bar always shown, columns keep the widths that
		// setColumnWidth assigns, and the table scrolls sideways instead of squeezing them.
		statisticsTable.setAutoResizeMode(statisticsTable.AUTO_RESIZE_OFF);
		jsp = new JScrollPane(statisticsTable);
		// Row numbers go in a separate row-header viewport, so they scroll vertically with the
		// table but stay outside its columns.
		JViewport jvp = new JViewport();
    jvp.setView(new grRowNumberColumnHeader(statisticsTable));
		jsp.setRowHeader(jvp);
		jsp.repaint();
		jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

	// handle column header clicks in a way that will sort the table
	 	addHeaderListener();
	// setup buttons
		Box buttonBox = new Box(BoxLayout.X_AXIS);
	// print button
		JButton printButton = new JButton(printButtonName);
		printButton.setBackground(LTGREEN);
		printButton.addActionListener(this);
		buttonBox.add(printButton);
		buttonBox.add(Box.createHorizontalStrut(2));
	// done button
		JButton doneButton = new JButton(doneButtonName);
		doneButton.setBackground(LTGREEN);
		doneButton.addActionListener(this);
		buttonBox.add(doneButton);
// get content pane and set its layout		
		Container rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);
// add stuff into root pane	
		rootPane.add(this.menubar);
		rootPane.add(jsp);
		rootPane.add(buttonBox);
		// pack is overridden below so that column widths are set before the dialog is sized.
		pack();
		// Because the dialog is modal, this call does not return until the Done button hides and
		// disposes it.
		setVisible(true);
	} // for constructor

	/**
	 * Fills the bar from getMenus; the first call also creates the checkboxes and sets every
	 * visibility flag to true.
	 */
	public void setMenuBar() {
			menubar = new JMenuBar();
			JMenu[] menus = (getMenus());
			for(int i=0; i<menus.length; i++) {
				menubar.add(menus[i]);
			}
			menubar.setBackground(GREEN);
			menubar.setBorder(new BevelBorder(BevelBorder.RAISED));

		} // for menubar
	/**
	 * Creates the menu list on first use and returns it as an array; later calls reuse the same
	 * menus.
	 */
	public JMenu[] getMenus() {
			if (menus==null) {
				createMenus();
			}
			return(JMenu[])menus.toArray(new JMenu[0]);
		} // end getMenus()	
	 
	/**
	 * Items are added in fixed column order 0–8, and actionPerformed relies on that order when it
	 * fetches checkbox i with getMenuComponent(i).
	 */
	private void createMenus() {
			menus = new Vector();
			columnsMenu = new JMenu(columnsMenuName);			
			columnsMenu.setBackground(GREEN);
			columnsMenu.setForeground(YELLOW);
			columnsMenu.add(createCheckboxMenuItem("Category",0));
			columnsMenu.add(createCheckboxMenuItem("Points",1));
			columnsMenu.add(createCheckboxMenuItem("Bonus",2));
			columnsMenu.add(createCheckboxMenuItem("Wgt",3));
			columnsMenu.add(createCheckboxMenuItem("TPE",4));
			columnsMenu.add(createCheckboxMenuItem("TPP",5));
			columnsMenu.add(createCheckboxMenuItem("Median",6));
			columnsMenu.add(createCheckboxMenuItem("Mean",7));
			columnsMenu.add(createCheckboxMenuItem("Mean Indicator", 8));
			menus.add(columnsMenu);
	 } // end createMenus()

		/**
		 * A JCheckBox's action command defaults to its label, which is how actionPerformed tells
		 * the nine columns apart; the dialog listens to every box.
		 */
		private JCheckBox createCheckboxMenuItem(String name, int col){				
		JCheckBox checkboxMenuItem = new JCheckBox(name);					
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(this);
		return checkboxMenuItem;
	} // end createCheckboxMenuItem()


	/**
	 * Each header press is converted from the view position to the model column and forwarded to
	 * the header renderer when that column's class declares Comparable; the whole column is then
	 * selected.
	 */
	public void addHeaderListener() {
			// add mouse listener to JTableHeader
		statisticsTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
	    		JTableHeader header = (JTableHeader)event.getSource();
	    		int index = header.columnAtPoint(event.getPoint());
	    // model index for horizontal position in display
	    		index = statisticsTable.convertColumnIndexToModel(index);
							Class dataType = statisticsTable.getModel().getColumnClass(index);
							// getInterfaces lists only the interfaces a class declares itself;
							// String and Integer, the classes grCatModel reports, both declare
							// Comparable.
							Class [] interfaces = dataType.getInterfaces();
				for (int i=0; i<interfaces.length; i++) {
							if(interfaces[i].equals(Comparable.class)) {
								headerRenderer.columnSelected(index);
								break;
				} // if
			} // for
				statisticsTable.setColumnSelectionInterval(index, index);
		} // for mousePressed override
	}); // for MouseAdapter anonymous inner class
	} // for addHeaderListener
	/**
	 * Returns nine tooltips indexed by fixed column number; each call builds a fresh array, so
	 * updateHeaderTooltips can compact its copy.
	 */
	private String[] loadHeaderTooltips() {
		String[] headerTooltips =
		{"<html><em><b><FONT SIZE='+2'>C</FONT>ategory Name</b></em></html>",
		"<html><em><b><FONT SIZE='+2'>A</FONT>ategory Points</b></em><P>Total value of category in terms of numerical points.</html>",
		"<html><em><b><FONT SIZE='+2'>B</FONT>onus Points</b></em><P>Bonus points in addition to assignment <b><i>points</i></b>.</html>",
		"<html><em><b><FONT SIZE='+2'>W</FONT>gt</b></em><P>The weighted value posted for the category.</html>",
		"<html><em><b><FONT SIZE='+2'>T</FONT>PE</b></em><P>The total points posted/earned for the category.</html>",
		"<html><em><b><FONT SIZE='+2'>T</FONT>PP</b></em><P>The total points possible for the category.</html>",
		"<html><em><b><FONT SIZE='+2'>M</FONT>edian Score</b></em><P>A measure of central tendency. The scores are arranged in<P>numerical order from lowest to highest; if the total number<P>of scores is odd, the median is the middle score; if the<P>total is even, the median is the average of the two middle<P>scores.</html>",
		"<html><em><b><FONT SIZE='+2'>M</FONT>ean Score</b></em><P>The most frequently used measure is the simple arithmetic<P>average, or the arithmetic mean in a set of numbers. It is<P>obtained by adding the scores for the category and then<P>dividing the sum by the total number of scores posted.</html>",
		"<html><em><b><FONT SIZE='+2'>M</FONT>ean Indicator</b></em><P>Percentage value of the mean/average score. It is obtained by<P>dividing the <b><i>mean</i></b> score (numerator) with the assignment's <b><i>point</i></b><P>value (denominator).</html>"
	};
		return headerTooltips;
	} // end loadHeaderTooltips
// a version of loadHeaderTooltips where the array index is not fixed
// this version is needed whenever one or more columns are hidded or removed from the view
	private void updateHeaderTooltips() {
	  int rIndex=0; int nIndex=0; 
		String[] reload = loadHeaderTooltips();
		int rCount = reload.length;
		String[] newHeaderTooltips = new String[rCount];
		// Visible tooltips are packed to the front in column order, and the unused tail stays
		// null; with Points hidden, slot 1 gets the Bonus text and slot 8 stays null.
		for (rIndex=0; rIndex<rCount; rIndex++) {
      if (columnsVisible[rIndex]) {
		  	newHeaderTooltips[nIndex] = reload[rIndex];
		  	nIndex++;
      }
    } // for
    jthtt.setToolTips(newHeaderTooltips);
	} // for updateHeaderTooltips
 /**
  * Widths are set before the scroll pane gets a fixed 750 by 400 preferred size, so super.pack
  * sizes the dialog around that viewport.
  */
 public void pack() {
      setColumnWidth();
			jsp.setPreferredSize(new Dimension(750,400));
			super.pack();
	} // for pack
 
	/**
	 * A button's command is its label, and so is each checkbox's. A checkbox event copies that
	 * box's state into columnsVisible and hands the array to the model. It then fires a structure
	 * change, so the table rebuilds its columns from the model, and reapplies widths, renderers
	 * and tooltips, which the rebuilt columns do not carry.
	 */
	public void actionPerformed(ActionEvent e) {
		String event = e.getActionCommand();
		if (event.equals(printButtonName)) {
			printDocument();
			} else if (event.equals(doneButtonName)) {
				// Hiding and then disposing ends the modal wait in the constructor.
				this.setVisible(false);
				this.dispose();
				} else if  (event.equals("Category")) {
					JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(0);
					columnsVisible[0] = check.isSelected();
					// Passing the dialog's own array makes the model share it, so later flag
					// writes here reach the model directly.
					catModel.updateColumnsVisible(columnsVisible);
					((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
					setColumnWidth();
					} else if  (event.equals("Points")) {
						JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(1);
						columnsVisible[1] = check.isSelected();
						catModel.updateColumnsVisible(columnsVisible);
						((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
						setColumnWidth();
						} else if  (event.equals("Bonus")) {
							JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(2);
							columnsVisible[2] = check.isSelected();
							catModel.updateColumnsVisible(columnsVisible);
							((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
							setColumnWidth();
						} else if  (event.equals("Wgt")) {
							JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(3);
							columnsVisible[3] = check.isSelected();
							catModel.updateColumnsVisible(columnsVisible);
							((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
							setColumnWidth();
							} else if  (event.equals("TPE")) {
								JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(4);
								columnsVisible[4] = check.isSelected();
								catModel.updateColumnsVisible(columnsVisible);
								((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
								setColumnWidth();
								} else if  (event.equals("TPP")) {
									JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(5);
									columnsVisible[5] = check.isSelected();
									catModel.updateColumnsVisible(columnsVisible);
									((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
									setColumnWidth();
									} else if  (event.equals("Median")) {
										JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(6);
										columnsVisible[6] = check.isSelected();
										catModel.updateColumnsVisible(columnsVisible);
										((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
										setColumnWidth();
										} else if  (event.equals("Mean")) {
											JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(7);
											columnsVisible[7] = check.isSelected();
											catModel.updateColumnsVisible(columnsVisible);
											((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
											setColumnWidth();
											} else if  (event.equals("Mean Indicator")) {
												JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(8);
												columnsVisible[8] = check.isSelected();
												catModel.updateColumnsVisible(columnsVisible);
												((AbstractTableModel)statisticsTable.getModel()).fireTableStructureChanged();
												setColumnWidth();
												} else {
												// Commands that match no button or column label are
												// printed to standard output and otherwise ignored.
												System.out.println(event);
				} // if
	} // for actionPerformed()
	
	/**
	 * All width and renderer tables are indexed by fixed column number. For each visible position
	 * i, getNumber(i) gives the column it shows, so with Category hidden, position 0 takes the
	 * 60–80 widths of Points.
	 */
	public void setColumnWidth() { 
		int [] minArray = {180, 60, 60, 60, 60, 60, 60, 60, 100};
		int [] maxArray = {200, 80, 80, 80, 80, 80, 80, 80, 100};
		int [] prefArray = {180, 60, 60, 60, 60, 60, 60, 60, 100};
		// Only eight renderers are made because column 8 always gets the indicator renderer below;
		// every column but Category is centered.
		DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];
	for (int x=0; x<8; x++) {
			defaultRenderer[x] = new DefaultTableCellRenderer();
			defaultRenderer[x].setBackground(BACKGROUND[x]);
		if (x!=0) {
				defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
		} // if
	} // for 
	// modify indicator cell renderer for indicator column
		grIndicatorCellRenderer renderer = new grIndicatorCellRenderer(MIN, MAX);
		renderer.setStringPainted(true);
		renderer.setBackground(statisticsTable.getBackground());
		// The threshold values 0, 68, 76, 87 and 93 are paired with colors and passed to the
		// indicator renderer, which works on the 0–100 scale set above.
		Hashtable limitColors = new Hashtable();
		limitColors.put(new Integer(0), Color.red);
		limitColors.put(new Integer(68), Color.yellow);
		limitColors.put(new Integer(76), Color.green);
		limitColors.put(new Integer(87), Color.cyan);
		limitColors.put(new Integer(93), BLUE);
		renderer.setLimits(limitColors);
		int columnCount = catModel.getColumnCount();
	for(int i=0; i<columnCount; i++) {
		int col = catModel.getNumber(i);
		// The column field is reused for each visible column, and every header shares the same
		// headerRenderer instance.
		column = statisticsTable.getColumnModel().getColumn(i);
		statisticsTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		column.setMinWidth(minArray[col]);
		column.setMaxWidth(maxArray[col]);
		column.setPreferredWidth(prefArray[col]);
		column.setHeaderRenderer(headerRenderer);
	// Column 8 never indexes defaultRenderer, whose entries stop at 7.
	if (col != 8) {
			column.setCellRenderer(defaultRenderer[col]);	
		}else if (col == 8){
			column.setCellRenderer(renderer);	
		} // if
 	} // for 
  // Tooltips are compacted again on each call so they follow the current visible columns.
  updateHeaderTooltips();
	} // for setColumnWidth()
	
	/**
	 * Builds one nine-value row per category name returned for the current district, school, year
	 * and teacher. It adds an unnamed row when some assignment has an empty category name, and a
	 * single row for all assignments when the query returned no rows. For each matching assignment
	 * it walks every student's grade: usable marks feed stats and the TPE and TPP sums, and an
	 * assignment with at least one usable mark adds its maximum and bonus to Points and Bonus.
	 */
	private Object[][] getStatistics() { 
		Vector rows = new Vector(1,1);
		// Assignments are the center model's columns and students its rows; both counts are read
		// once, before the query.
		int cCount = gradebook.centerModel.getColumnCount();
		int rCount = gradebook.centerModel.getRowCount();
		try{
		PreparedStatement pstmt = gradebook.context.getDataLink().prepareStatement("SELECT NAME FROM ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);
			pstmt.setString(1,gradebook.context.getDistrict());
			pstmt.setString(2, gradebook.context.getSchool());
			pstmt.setString(3, gradebook.context.getYear());
			pstmt.setString(4, gradebook.context.getTeacherID());
			ResultSet rs = pstmt.executeQuery();
			// Set while scanning the category rows whenever an assignment has an empty category
			// name; it triggers the extra unnamed row after the loop.
			boolean hasEmpty = false;
		while(rs.next()) {
			Vector data = new Vector(1,1);
			float maxPoints = 0;
			float nPoints = 0;
			float dPoints = 0;
			float bonPoints = 0;
			// A null name becomes an empty string, which then matches only assignments whose
			// category name is empty.
			String tmpCat = (rs.getString("NAME")!= null?rs.getString("NAME").trim():EMPTY);
			String weight = EMPTY;
			for (int cIndex=0; cIndex<cCount; cIndex++) {
		  assignment = gradebook.centerModel.getAssignment(cIndex);
			// Only assignments whose category name equals the trimmed database name exactly are
			// counted; the others are skipped, with a note taken of whether any has an empty
			// category name.
			if (!tmpCat.equals(assignment.getAssign_Type_Name())) {
				if (assignment.getAssign_Type_Name().equals(EMPTY)) {
				hasEmpty = true;
			}
		} else {
  				// When a category has several assignments, the row shows the weight of the last
  				// one in column order.
  				weight = assignment.getWeight();	
					boolean hasScore = false;
				for (int rIndex=0; rIndex<rCount; rIndex++) {
				grade = gradebook.centerModel.getGrade(rIndex, cIndex);
				String tmp = markValue(grade.getBaseValue());
					// Marks that still contain R or E after conversion, and blank marks, are left
					// out of every total; a mark that fails to parse as a number is skipped before
					// it reaches the sums.
					if (tmp.indexOf("R")<=-1 && tmp.indexOf("E")<=-1 && !(tmp.equals(EMPTY))) {
						try {
							stats.addDatum(Double.parseDouble(tmp));
						} catch(NumberFormatException nfe) { continue; }
						hasScore = true;
							try {
								// The score is added to TPE before the maximum is parsed, so an
								// unparsable maximum leaves the score counted but adds nothing to
								// TPP. Example: scores 8 and 6 on an assignment worth 10 give TPE
								// 14 and TPP 20, while Points gains 10 once.
								nPoints += Float.parseFloat(tmp);
								dPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
						}	
				} // for
						// Points and Bonus count an assignment at most once, and only when it had
						// at least one usable mark.
						if(hasScore) {
							try {
								maxPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
							try {
								bonPoints += Float.parseFloat(assignment.getMaxBonusValue());
							} catch(NumberFormatException nfe){}
						}
				}
			} // for read
			data.addElement(tmpCat);
			data.addElement(String.valueOf(maxPoints));
			data.addElement(String.valueOf(bonPoints));
			data.addElement(weight);
			data.addElement(String.valueOf(nPoints));
			data.addElement(String.valueOf(dPoints));
			data.addElement(String.valueOf(stats.getMedian()));
			data.addElement(String.valueOf(stats.getMean()));
			// The indicator value comes from stats.getPercent applied to the TPE and TPP sums.
			data.addElement(String.valueOf(stats.getPercent(nPoints, dPoints)));
			rows.addElement(data);
			// Resetting here keeps one category's scores out of the next row's median and mean.
			stats.reset();
	} // for
			// This row gathers assignments whose category name is empty; its category cell is
			// empty, and its Wgt cell holds stats.getMax() instead of a weight.
			if(hasEmpty) {
			Vector data = new Vector(1,1);
			float maxPoints = 0;
			float nPoints = 0;
			float dPoints = 0;
			float bonPoints = 0;
			String tmpCat = EMPTY;
			for (int cIndex=0; cIndex<cCount; cIndex++) {
		  assignment = gradebook.centerModel.getAssignment(cIndex);
			if (tmpCat.equals(assignment.getAssign_Type_Name())) {
					boolean hasScore = false;
				for (int rIndex=0; rIndex<rCount; rIndex++) {
				grade = gradebook.centerModel.getGrade(rIndex, cIndex);
				String tmp = markValue(grade.getBaseValue());
					if (tmp.indexOf("R")<=-1 && tmp.indexOf("E")<=-1 && !(tmp.equals(EMPTY))) {
						try {
							stats.addDatum(Double.parseDouble(tmp));
						} catch(NumberFormatException nfe) { continue; }
						hasScore = true;
							try {
								nPoints += Float.parseFloat(tmp);
								dPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
						}	
				} // for
						if(hasScore) {
							try {
								maxPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
							try {
								bonPoints += Float.parseFloat(assignment.getMaxBonusValue());
							} catch(NumberFormatException nfe){}
						}
					} // if 
			} // for read
			data.addElement(EMPTY);
			data.addElement(String.valueOf(maxPoints));
			data.addElement(String.valueOf(bonPoints));
			data.addElement(String.valueOf(stats.getMax()));
			data.addElement(String.valueOf(nPoints));
			data.addElement(String.valueOf(dPoints));
			data.addElement(String.valueOf(stats.getMedian()));
			data.addElement(String.valueOf(stats.getMean()));
			data.addElement(String.valueOf(stats.getPercent(nPoints, dPoints)));
			rows.addElement(data);
			stats.reset();
	} //for
	// when no category rows were found, summarize all assignments in a single row
			if (!rs.last()) {
			Vector data = new Vector(1,1);
			float maxPoints = 0;
			float bonPoints = 0;
			float nPoints = 0;
			float dPoints = 0;
			String tmpCat = EMPTY;
			for (int cIndex=0; cIndex<cCount; cIndex++) {
		  assignment = gradebook.centerModel.getAssignment(cIndex);
					boolean hasScore = false;
				for (int rIndex=0; rIndex<rCount; rIndex++) {
				grade = gradebook.centerModel.getGrade(rIndex, cIndex);
				String tmp = markValue(grade.getBaseValue());
					if (tmp.indexOf("R")<=-1 && tmp.indexOf("E")<=-1 && !(tmp.equals(EMPTY))) {
						try {
							stats.addDatum(Double.parseDouble(tmp));
						} catch(NumberFormatException nfe) { continue; }
						hasScore = true;
							try {
								nPoints += Float.parseFloat(tmp);
								dPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
						}	
				} // for
						if(hasScore) {
							try {
								maxPoints += Float.parseFloat(assignment.getMaxGradeValue());
							} catch(NumberFormatException nfe){}
							try {
								bonPoints += Float.parseFloat(assignment.getMaxBonusValue());
							} catch(NumberFormatException nfe){}
						}
			} // for read
			data.addElement(tmpCat);
			data.addElement(String.valueOf(maxPoints));
			data.addElement(String.valueOf(bonPoints));
			data.addElement(String.valueOf(stats.getMax()));
			data.addElement(String.valueOf(nPoints));
			data.addElement(String.valueOf(dPoints));
			data.addElement(String.valueOf(stats.getMedian()));
			data.addElement(String.valueOf(stats.getMean()));
			data.addElement(String.valueOf(stats.getPercent(nPoints, dPoints)));
			rows.addElement(data);
			stats.reset();
	}
	}// try
		catch(SQLException dae) 
    {	dae.printStackTrace();}
   // The collected row vectors become a nine-column array for grCatModel; if the query failed, it
   // holds whatever rows were built before the failure.
   obj = objArray.fixVector(rows, rows.size(),9);
   return obj;	
	} // for getStatistics()
	/**
	 * Turns one gradebook mark into the text the statistics use. '*' and '@' are dropped, the
	 * letter marks become points (A 4, B 3, C 2, D 1, F 0, S 2, N 1, U 0, I 0), and a mark like
	 * "X - 100" keeps only its first integer, 100. parseFirstInt throws NumberFormatException
	 * when there are no digits, and such a mark is then treated as blank (EMPTY).
	 */
	private String markValue(String base) {
		String tmp = base.replace('*',' ').trim();
		tmp = tmp.replace('@',' ').trim();
		// The checks run in this order, and each replaces the whole mark with a digit string, so
		// the first letter found wins: "B+" becomes 3, and later checks see no letters. Matching
		// is case-sensitive, and marks such as R or E pass through unchanged for the caller to
		// exclude.
		if (tmp.indexOf("A") > -1) {
			tmp = "4";
		}
		if (tmp.indexOf("B") > -1) {
			tmp = "3";
		}
		if (tmp.indexOf("C") > -1) {
			tmp = "2";
		}
		if (tmp.indexOf("D") > -1) {
			tmp = "1";
		}
		if (tmp.indexOf("F") > -1) {
			tmp = "0";
		}
		if (tmp.indexOf("S") > -1) {
			tmp = "2";
		}
		if (tmp.indexOf("N") > -1) {
			tmp = "1";
		}
		if (tmp.indexOf("U") > -1) {
			tmp = "0";
		}
		if (tmp.indexOf("I") > -1) {
			tmp = "0";
		}
		// Reached with an X still present only when no earlier letter matched, since any
		// replacement removes the X.
		if (tmp.indexOf("X") > -1) {
			try {
				tmp = ""+parseFirstInt(tmp);
			} catch(NumberFormatException nfe) { tmp = EMPTY; }
		}
		return tmp;
	}

	// parseFirstInt will give us just the mark value from a string like: "X - 100"
	// it returns the first integer encountered (in this example, 100) 
	public int parseFirstInt(String intString) throws NumberFormatException{
		// The digit run ends at the first non-digit after it starts, so "12ab34" gives 12; a
		// leading minus sign is not part of the run, so "-5" gives 5. A run too long for an int
		// makes Integer.parseInt throw NumberFormatException.
		char[] chars = intString.toCharArray();
		int start=-1, end=-1;
		for (int j=0; j<chars.length; j++){
		if(start<0) {
		if(Character.isDigit(chars[j])) start=j;
		} else if (!Character.isDigit(chars[j])) {
			end=j;
		break;
		}
		}
		if(start<0) throw new NumberFormatException();
		// When the digits reach the end of the string, the run ends at its length.
		if(end<0) end = chars.length;
		return Integer.parseInt(intString.substring(start,end));
	} // for parseFirstInt

	/**
	 * Reorders a value with the year in characters 0–3, the month in 5–6 and the day in 8–9 into
	 * MM/DD/YYYY. A shorter value throws inside the try, its message is printed and an empty
	 * string is returned; null also yields an empty string.
	 */
	private String formatedDate(String value) {
		String dateString = EMPTY;
		String MM = EMPTY;
		String DD = EMPTY;
		String YYYY = EMPTY;
		if(value != null) {
			try{
				value.trim();
				MM = value.substring(5,7);
				if (MM.length()<2) {
					MM = "0" + MM;
				} // if
				DD = value.substring(8,10);
				if (DD.length()<2) {
					DD = "0" + DD;
				} // if
				YYYY = value.substring(0,4);
				dateString = MM + "/" + DD + "/" + YYYY;
				} catch(Exception e){ System.out.println(e.getMessage());}
		} // if
		return dateString;
	} // for formatedDate

	/**
	 * Counts the table's current rows and rounds up to whole pages of 48: 100 rows give 2 full
	 * pages plus 4 rows, so 3 pages. The results are stored in rowCount and pageCount for
	 * Document.print, and the book holds that many pages of one Document.
	 */
	private void printDocument() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		try {
			rowCount = statisticsTable.getRowCount();
			} catch (Exception e) { System.out.println(e); }
		pageCount = rowCount/maxRowCount;
		if(rowCount%maxRowCount > 0) {
			pageCount++;
			} //if
			book.append(new Document(this.title, statisticsTable), printJob.defaultPage(), pageCount);
			printJob.setPageable(book);
		// Printing starts only if the user confirms the print dialog; any failure is printed.
		if(printJob.printDialog()) {
			try  { printJob.print(); }catch(Exception PrintException ){ PrintException.printStackTrace(); }
		} // for inner if
	} // for printDocument


	/**
	 * Draws one page of the statistics table: a boxed header with school, date, teacher, marking
	 * period, course and title, then a line of column names, up to 48 rows, and a footer with the
	 * page number.
	 */
	private class Document implements Printable{
		String title;
		grContext context;
		JTable table;
  	Font Font18 = new Font("helvetica", Font.BOLD, 18);
	  Font Font12 = new Font("helvetica", Font.BOLD, 12);
	  Font Font10 = new Font("helvetica", Font.BOLD, 10);
	  Font Font8 = new Font("helvetica", Font.BOLD, 8);
	  Font Font6 = new Font("helvetica", Font.BOLD, 6);
		int thisPage = -1;
		float INCH = 72;
		Document(String title, JTable table) {
			this.title = title;
			this.context = gradebook.context;
			this.table = table;
		} // for inner document

		/**
		 * The page index picks the first row, so page 2 starts at row 96. Rows are read through
		 * the table's view, so the printed order and columns match the screen.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
		
			// The printing system may call print more than once for the same page index;
			// thisPage follows the index.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			// The clip and the paper both use 36-point margins and a 540 by 720 point area, which
			// at 72 points per inch is half an inch and 7.5 by 10 inches; setting this paper on
			// the format makes the imageable values read below equal those numbers.
			g2d.setClip(36,36,540,720);
			Paper p = new Paper();			
			p.setImageableArea(36,36,540,720);
			pageFormat.setPaper(p);
			p = null;
			int positionX = 36; 
			int positionY = (int)pageFormat.getImageableY();
			int width = (int)pageFormat.getImageableWidth();
			int height = (int)pageFormat.getImageableHeight();
			pageFormat = null;
			// Translating to the corner of the area makes every coordinate below relative to it.
			g2d.translate(positionX, positionY);
 // print header of page
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1.0f));
			// The header box is 54 points tall: the school line and date sit at y 9, the teacher,
			// course and marking period at y 50, and the centered title at y 36.
			double pos = 54;
			Rectangle2D.Double border2 = new Rectangle2D.Double(0.0, 0.0, width, pos);
			g2d.draw(border2);
			g2d.setFont(Font6);
			g2d.drawString("School Year: "+context.getYear()+" District: "+context.getDistrict()+" School: "+context.getSchool()+" "+context.getSchoolName(), 9, 9);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date 9 points from the right edge by subtracting its measured
			// width.
			double dateX =  width - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int)dateX, 9);
			g2d.drawString(context.getTeacherName(), 9, 50);
			dateX =  width - (fontMetrics.stringWidth(context.getMarkingPeriodName()) + 9);
			g2d.drawString(context.getMarkingPeriodName(), (int)dateX, 50);
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			dateX = width/2 - (fontMetrics.stringWidth(context.getCourseName()+" ["+context.getSection()+"]")/2);
			g2d.drawString(context.getCourseName()+" ["+context.getSection()+"]", (int)dateX, 50);
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX =  width/2 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int)titleX, 36);

			float LINE = 80;
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			int position = 2;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			// Category gets 150 points and every other column 30, starting at x 2; with all nine
			// columns shown, Points starts at 152 and Mean Indicator at 362.
			for(int x=0;x<columnCount;x++) {
					columnName[x] = (table.getColumnName(x)).toUpperCase();
			if(columnName[x].equals("CATEGORY")) {
				columnPosition[x] = position;
				position += 150;
			} else {				
				columnPosition[x] = position;
				position += 30;
			} // if
			g2d.drawString(columnName[x], columnPosition[x], LINE);
		} // for
			g2d.setPaint(Color.black);
			int linePosition = 95;
			int counter = 0;
			int pageBreak = 0;
			// Page 0 starts at row 0; each later page skips maxRowCount rows per earlier page.
			if(thisPage >=1) {
				counter = maxRowCount*thisPage;
			} // if
			boolean shade = true;
			for(int r=counter;r<rowCount;r++) {
			// pageBreak counts the rows drawn on this page and stops the loop after 48.
			if(++pageBreak > maxRowCount)
			break;
			for(int c=0;c<columnCount;c++) {
  		String value = table.getValueAt(r,c).toString();
			// Cell text is shortened one character at a time until it measures no more than 150
			// points.
			while(g2d.getFontMetrics().stringWidth(value) > 150) {
				value = value.substring(0,value.length()-1);
			} // while
				g2d.drawString(value, columnPosition[c], linePosition);
		} // for columns
			linePosition += 13;
			// The band runs from this row's baseline down 14 points and is painted after this
			// row's text, so it lies behind the next row's text; shading on every other pass
			// shades every other row.
			if(shade) {
			g2d.setPaint(new Color(230,255,232));
			g2d.fillRect(2,linePosition-13,width,14);
			shade = false;
			g2d.setPaint(Color.black);
			} else {
				shade = true;
				} // outer if
	} // for rows	
			g2d.setFont(Font6);
			g2d.setPaint(Color.blue);
			// Footer text sits 5 points above the bottom of the printable area, and the page
			// number is right-aligned.
			g2d.drawString("JGradebook Category Statistics by Sample Vendor - Software that Empowers Educators.", 9, height-5);
			g2d.setPaint(Color.black);
			fontMetrics = g2d.getFontMetrics();
			String pageString = "Page " + (thisPage+1) + " of " + pageCount;
			dateX = width - (fontMetrics.stringWidth(pageString) + 9);
			g2d.drawString(pageString, (int)dateX, height-5);
			// All the drawing above happens before this test; comparing the page index with
			// pageCount decides only whether the page is reported as existing.
			if(thisPage >= pageCount) {
			return(NO_SUCH_PAGE);
			} else {
				return(PAGE_EXISTS);
			} // if
		} // for print 


		/** Returns the current date as a String in the "EEEE, MMMM dd, yyyy" pattern **/
				/** @returns String the current date **/
		public String currentSystemDate() { 
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		} // for currentSystemDate

	} // for inner document class


/**
 * Table model over the nine-column statistics array that shows only columns whose flags are set;
 * every view column index goes through getNumber to find the fixed column it stands for.
 */
private class grCatModel extends AbstractTableModel {
	  private String header[] = {
	  "Category",
		"Points",
		"Bonus",
		"Wgt",
		"TPE",
		"TPP",
		"Median",
		"Mean",
		"Mean Indicator"};
		
		/**
		 * Starts all true; updateColumnsVisible replaces it with the caller's array, after which
		 * both hold the same object.
		 */
		private boolean[] columnsVisible = new boolean[9];

		/**
		 * The headers vector is filled with the nine names in fixed order, so getColumnName can
		 * index it by fixed column number.
		 */
		public grCatModel(Object [][] obj) {		 		
				data = obj;
				for(int i = 0; i < header.length; i++) {
				headers.addElement(header[i]);
				columnsVisible[i] = true;
				}
		} // for cat model
		public int getRowCount() { 
			return data.length; 
		} // for getRowCount()

		/**
		 * Maps a visible column index to a fixed column number by stepping past each hidden flag
		 * up to the target. With Points and Bonus hidden, getNumber(1) steps n from 1 to 2 to 3
		 * and returns 3, the Wgt column. The second loop moves n further while it still points at
		 * a hidden flag.
		 */
		public int getNumber(int col) {
			int n = col; 
			for(int i = 0; i<n+1; i++) {
			if (!columnsVisible[i]) {
				n++;
				}
		  }
			for(; !columnsVisible[n];) {
			n++;
		  }	        	
		return n;
		} // end getNumber()
      
		public void updateColumnsVisible(boolean[] columnsVisible) { 
			this.columnsVisible = columnsVisible;
		} // end updateColumnsVisible()		

		/**
		 * Counts the set flags, so hiding Points gives 8.
		 */
		public int getColumnCount() {   
			int n = 0;
		for(int i = 0; i < 9; i++) {
			if(columnsVisible[i])
				n++;
	  } 
			return n; 
		}
		/**
		 * Every column but Category is parsed into a Float for display, with unparsable text shown
		 * as 0; Category returns the stored string.
		 */
		public Object getValueAt(int row, int col) { 
		if(getNumber(col) != 0) { 
		try {
			return new Float(Float.parseFloat((data[row][getNumber(col)]).toString())); 
		} catch (NumberFormatException nfe) {return new Float(0); }
		} // end inner if
		return data[row][getNumber(col)];
	}
	public String getColumnName(int col) {
					return headers.elementAt(getNumber(col)).toString(); 
				} // end getColumnName()
				
			/**
			 * Types follow the fixed column, so a column keeps its type when others are hidden.
			 */
			public Class getColumnClass(int c) {				
				switch(getNumber(c)) {					
					case 0: return String.class;
					case 1: return Integer.class; 
					case 2: return Integer.class; 
					case 3: return Integer.class; 
					case 4: return Integer.class;
					case 5: return Integer.class; 
					case 6: return Integer.class;
					case 7: return Integer.class; 
					case 8: return Integer.class;
				}
				return Object.class;
	} // end getColumnClass()
			
			public boolean isCellEditable(int row, int col) {
				return false; 
			}
			
			/**
			 * Only the Mean Indicator column is checked: its value must parse as an integer and is
			 * clamped to 0–100 before being passed on, while other columns pass straight through.
			 * A non-integer value prints its exception and passes nothing on.
			 */
			public void setValueAt(Object value, int row, int col) {
				if(getNumber(col) != 8) {
					super.setValueAt(value, row, col);
					return;
				} // end if
				try {
					Integer iValue = new Integer(value.toString());
					super.setValueAt(checkMinMax(iValue), row, col);
				} catch(NumberFormatException ex) {ex.printStackTrace(); }
		} // end setValueAt()
			
			/**
			 * Clamps into MIN..MAX: 120 becomes 100 and -5 becomes 0.
			 */
			private Integer checkMinMax(Integer value) {
				int iValue = value.intValue();
				if(iValue < MIN) { 
					iValue = MIN; 
				} else if(MAX < iValue) { 
					iValue = MAX; 
				} // end if-else
			return new Integer(iValue);
		}			
		/**
		 * Set by the constructor; indexed first by row, then by fixed column number 0–8.
		 */
		private Object [][] data = null;
		private Vector headers = new Vector();
		
} // end grCatModel	

}
