package pams.grades;

import PamsCoreLib.grades.grAssignmentAuditLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJasperReport;

/**
 * A modal, read-only table of assignment audit counts with a Print option. The report code selects
 * the column headers and the column widths.
 */
public class grAssignmentAuditSyllabus extends JDialog implements ActionListener
{
    private String SOURCE = "grAssignmentAuditSyllabus";
    private String VERSION = "12.08.12";
	private String printButtonName = "Print";
    private String doneButtonName = "Done";
	private JScrollPane jsp;

    // static colors
	private final static Color YELLOW = new Color(250, 251, 206);		// pale yellow
	private final static Color LTGREEN = new Color(139, 229, 184);		// light green
	
	private JTable syllabusTable;
	private grSyllabusModel syllabusModel;
	private TableColumn column;
	
	private int pageCount;
	
	private int rowCount = 0;
	/**
	 * This value is not read anywhere in this class.
	 */
	public static final int maxRowCount = 34;
	
	/**
	 * These codes must match the ones in grSyllabusModel. Any other report value gets the
	 * 12-column default layout.
	 */
	private static final int STUDENTS = 5;
	private static final int ASSIGNMENTS = 6;
	private static final int POSTED = 7;
	private static final int MISSING = 8;
	
	private grContext context;
	private String title;
	
	/**
	 * Constructor
	 * 
	 * @param parent - parent frame
	 * @param context - dialog context
	 * @param title - dialog title
	 * @param report - report type
	 * @param master - master application
	 * @param params - selected paramaters for sorting data
	 * @throws Exception - on data retrieval error
	 */
	public grAssignmentAuditSyllabus(JFrame parent, grContext context, String title, int report, Master master, HashMap params) throws
	Exception
	{
	    // set dialog title
	    super(parent, title, true);
	    this.context = context;
	    this.title = title;
	    
	    Vector temprows = new Vector(1,1);
		PamsData pd = grAssignmentAuditLogic.getAssignmentCounts(Master.getConnection(), params, master.getSA());
		
		try
		{
			// If reading the rows fails, temprows stays the empty vector created above, and the
			// table shows no rows.
			temprows = pd.get_ROWS();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// The array is sized to the data's header count, while the model's columns come from its
		// own header list. If the data has fewer columns than that list, getValueAt throws.
		Object[][] obj = VOV2MDObjectArray.fixVector(
                                temprows,
                                temprows.size(),
                                pd.getHeaderCount());
        
		// make table model
		syllabusModel = new grSyllabusModel(obj, report);
		
		// create table
		syllabusTable = new JTable(syllabusModel);
		syllabusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// This renderer applies to every column, because the model reports each column's class as
		// that of its row-0 value.
		syllabusTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());
		
		// create table scroll panel
		jsp = new JScrollPane(syllabusTable);
		jsp.setVerticalScrollBarPolicy(
		        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		jsp.setHorizontalScrollBarPolicy(
		        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

		// create button list
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		JButton printButton = new JButton(printButtonName);
		printButton.setBackground(LTGREEN);
		printButton.addActionListener(this);
		buttonBox.add(printButton);
		buttonBox.add(Box.createHorizontalStrut(2));
		JButton doneButton = new JButton(doneButtonName);
		doneButton.setBackground(LTGREEN);
		doneButton.addActionListener(this);
		buttonBox.add(doneButton);

		// set layout
		Container rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);
		
		// add components
		rootPane.add(jsp);
		rootPane.add(buttonBox);
		
		// pack
		pack(report);
		setVisible(true);
	}

	/**
	 * Sets the column widths for the report type, then packs with a fixed preferred table size.
	 */
	public void pack(int report)
	{
	    setColumnWidth(report);
		// The table is given a fixed 750x400 viewport, and the scroll bars, which are always
		// shown, cover any overflow.
		jsp.setPreferredSize(new Dimension(750, 400));
		super.pack();
	}

	/**
	 * Action performer.  Perform action based on user button choice.
	 * 
	 * @param e - user action event
	 */
	public void actionPerformed(ActionEvent e)
	{
	    // get event
	    String event = e.getActionCommand();
	    
	    // look to see print
	    if (event.equals(printButtonName))	// print report
		{
	        // get row count
	        int totalRows = syllabusTable.getRowCount();
			// Every row index is passed, so the whole table is printed regardless of any
			// selection.
			int [] rowPrint = new int[totalRows];
			
			// get rows for table
			for (int currentRow = 0; currentRow < totalRows; currentRow++)
				rowPrint[currentRow] = currentRow;

			String SUBHEADER = context.getCourseName() + " [" + context.getSection() + "]";
			String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict(); 
			String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName(); 
			String LEFT3 = context.getTeacherName(); 
			String RIGHT1 = ""; 
			String RIGHT2 = "";
			String RIGHT3 = context.getMarkingPeriodName();

			new miscPrintJasperReport(
			        syllabusTable,
					1,
					title,
					SUBHEADER,
					LEFT1,
					LEFT2,
					LEFT3,					
					RIGHT1 + " " + RIGHT2,
					RIGHT3,
					SOURCE + " v." + VERSION,
					"",
					"",
					8,
					8,
					999999,
					rowPrint);
		}
	    
	    else if (event.equals(doneButtonName)) // close window
		{
			setVisible(false);
			dispose();
		}
	}

	public void setColumnWidth(int report)
	{
        // set column widths for main table [set]
		int[] minArray = {35, 35, 195, 60, 150, 50, 60, 45, 45, 85, 85, 85};
        int[] maxArray = {35, 35, 195, 80, 200, 60, 80, 65, 65, 85, 85, 85};
        int[] prefArray = {35, 35, 195, 60, 150, 50, 60, 45, 45, 85, 85, 85};      
		
        if (report == STUDENTS)
        {
            // set students widths
            minArray = new int[] {50, 50, 200, 70, 60, 60, 60};
            maxArray = new int[] {50, 50, 200, 70, 60, 60, 60};
            prefArray = new int[] {50, 50, 200, 70, 60, 60, 60};
        }
        else if (report == ASSIGNMENTS)
        {
            // set assignment widths
            minArray = new int[] {50, 50, 150, 120, 120, 60, 60, 60, 90, 90, 90};
            maxArray = new int[] {50, 50, 200, 200, 120, 80, 80, 80, 90, 90, 90};
            prefArray = new int[] {50, 50, 150, 120, 120, 60, 60, 60, 90, 90, 90};
        }
        
        for(int i=0; i < prefArray.length; ++i)
		{
			column = syllabusTable.getColumnModel().getColumn(i);
			syllabusTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[i]);
			column.setMaxWidth(maxArray[i]);
			column.setPreferredWidth(prefArray[i]);
		}
	}
	
    
    private class grSyllabusModel extends AbstractTableModel
    {
        private static final int STUDENTS = 5;
        private static final int ASSIGNMENTS = 6;
        private static final int POSTED = 7;
        private static final int MISSING = 8;
        
        // header and data objects
		private String[] header;
		
    	/**
    	 * type picks the header set: 11 columns for ASSIGNMENTS, 7 for STUDENTS, and 12 otherwise.
    	 */
    	public grSyllabusModel(Object[][] obj, int type)
        {
        	if (type == ASSIGNMENTS)
        	{
        	    // set headers
                header = new String[]{"Dist", "Site", "Assignment", "Category", "Grade Type", "Maximum", "Bonus", "Weight", "Taught From", "Taught To", "Due"};
        	}
        	else if (type == STUDENTS)
        	{
        	    // set headers
                header = new String[]{"Dist", "Site", "Student", "Sidno", "Grade", "Ethnic", "Gender"};
        	}
        	else
        	{
        	    header = new String[]{"Dist", "Site", "Student", "Sidno", "Assignment", "Grade", "Maximum", "Bonus", "Weight", "Taught From", "Taught To", "Due"};
        	}        	
        	
        	// The field initializers below run before this constructor body, so this assignment is
        	// not overwritten.
        	data = obj;
        	
        	// convert set array data to vector
			for(int i = 0; i < header.length; ++i)
	         	headers.addElement(header[i]);
        }
    	
        /* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getRowCount()
		 */
		public int getRowCount()
		{
			return data.length;
		}
		
		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnCount()
		 */
		public int getColumnCount()
		{
			return headers.size();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
		 */
		public Object getValueAt(int row, int col)
		{
			return data[row][col];
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
		 */
		public String getColumnName(int col)
		{
			return headers.elementAt(col).toString();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
		 */
		public Class getColumnClass(int c)
		{
			// This reads row 0; with no rows or a null value it falls back to Object.
			if (getRowCount() == 0 || getValueAt(0, c) == null)
				return Object.class;
			return getValueAt(0, c).getClass();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
		 */
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
		 */
		public void setValueAt(Object value, int row, int col)
		{
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}
		
		/**
		 * Member data.
		 */
		private Object data[][] = null;		// raw data
		private Vector headers = new Vector();	// headers
		
    }
}
