/*
 * Shows a modal audit of assignment grade records for the context's section and district, keeping
 * only groups in which one student has more than one record for the same assignment. Rows are
 * loaded once into the assignments vector as nine-entry row vectors. After every change that
 * vector is rebuilt into an array and handed to the table model, so table row indices and vector
 * indices line up. Remove and Merge delete records from assign_grade by recnum and then from the
 * vector. Print lays the table out 34 rows per page through the inner Document printable.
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
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.misc.VOV2MDObjectArray;

public class grAssignmentGradeAudit extends JDialog implements ActionListener
{
	
	private static String title = "Assignment Grade Audit";
	private String mergeButtonName  = "Merge";
	private String removeButtonName = "Remove";
	private String printButtonName	= "Print";
	private String doneButtonName   = "Done";

	private JScrollPane jsp;

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color LTGREEN = new Color(139, 229, 184);

	private JTable auditTable;
	private grAuditModel auditModel;
	/**
	 * Row vectors in the same order as the table's rows; Remove and Merge use a table row index as
	 * an index into this vector.
	 */
	private Vector assignments = new Vector();
	private Object[][] obj;
	private TableColumn column;

	private grContext context;
	private grAttributeManager attributeManager;

	/**
	 * Both this and rowCount are set in printDocument and read by Document.print: pageCount
	 * decides the page's return value, and rowCount bounds the row loop.
	 */
	private int pageCount;

	// default page length is 34 rows
	private int		rowCount = 0;
	public static final int maxRowCount = 34;

	public grAssignmentGradeAudit(JFrame parent, grContext context, grAttributeManager attributeManager)
		throws Exception
	{
		super(parent, title, true);
		this.context = context;
		this.attributeManager = attributeManager;

		// getAssignments fills the assignments field as well as returning the array the model
		// shows.
		auditModel= new grAuditModel(this.getAssignments());
		auditTable = new JTable(auditModel);
		/* don't auto resize table columns */
		auditTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		auditTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());

		jsp = new JScrollPane(auditTable);
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		Box buttonBox = new Box(BoxLayout.X_AXIS);
		JButton mergeButton = new JButton(mergeButtonName);
		mergeButton.setBackground(LTGREEN);
		mergeButton.addActionListener(this);
		buttonBox.add(mergeButton);

		JButton removeButton = new JButton(removeButtonName);
		removeButton.setBackground(LTGREEN);
		removeButton.addActionListener(this);
		buttonBox.add(removeButton);

		JButton printButton = new JButton(printButtonName);
		printButton.setBackground(LTGREEN);
		printButton.addActionListener(this);
		buttonBox.add(printButton);

		buttonBox.add(Box.createHorizontalStrut(2));

		JButton doneButton = new JButton(doneButtonName);
		doneButton.setBackground(LTGREEN);
		doneButton.addActionListener(this);
		buttonBox.add(doneButton);

		Container rootPane = this.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

		rootPane.add(jsp);
		rootPane.add(buttonBox);

		// The dialog is modal, so setVisible blocks here until Done hides it.
		this.pack();
		this.setVisible(true);
	}

	/**
	 * Widths are applied again on every pack because fireTableStructureChanged makes the table
	 * rebuild its columns, which drops the earlier widths.
	 */
	public void pack()
	{
		setColumnWidth();
		jsp.setPreferredSize(new Dimension(750, 400));
		super.pack();
	}

	public void actionPerformed(ActionEvent e)
	{
		int response;
		String event = e.getActionCommand();

		if (event.equals(removeButtonName))
		{
			/* Get selected row */
			int selectedRow = auditTable.getSelectedRow();			/* returns -1 on no selection */

			/* Do row(s) exist and is row selected? */
			if (selectedRow >= 0)
			{
				response = JOptionPane.showConfirmDialog (this, "Do you really want to remove the assignment grade record: " + auditTable.getValueAt(selectedRow, 0).toString().trim() + "?", "DELETE RECORD?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				// Any answer other than Yes, including closing the confirm dialog, leaves the
				// record untouched.
				if (response != JOptionPane.YES_OPTION)
					return;
				
				String recnum = auditTable.getValueAt(selectedRow, 0).toString().trim();
				// A row with an empty recnum is only dropped from the list, with no database
				// delete.
				if (!recnum.equals(""))
					deleteAssignment(recnum);
				// remove selected row
				assignments.removeElementAt(selectedRow);
				// The selected table row is the same index in the vector because the model's array
				// is rebuilt from the vector, in order, after each change.
				obj = objArray.fixVector(assignments, assignments.size(), 9);
				auditModel.removeRow(obj);
				((AbstractTableModel)auditTable.getModel()).fireTableStructureChanged();
				this.pack();
			}
		}
		else if (event.equals(mergeButtonName))
		{
			// The row count is taken before any deletion, and the model keeps its old array until
			// the loop ends, so each table row index still refers to the rows as loaded.
			int rowCount = auditTable.getRowCount();

			String recnum = "";
			// table rows stay unchanged while assignments shrinks
			int removed = 0;
			/* compare each row with the next one; the last row throws and is skipped */
			for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
			{
				try
				{
					recnum = auditTable.getValueAt(rowIndex, 0).toString().trim();
					// Rows match on Sidno, Assignment, M P and Base_Value (columns 1, 2, 3 and 6).
					// The earlier row of each matching pair is deleted and the later one is kept.
					// Example: three matching rows 0, 1 and 2 delete rows 0 and 1, at vector
					// indices 0 and then 1 - 1 = 0, leaving row 2.
					if 
					(
						(auditTable.getValueAt(rowIndex, 1).equals(auditTable.getValueAt(rowIndex+1, 1))) &&
						(auditTable.getValueAt(rowIndex, 2).equals(auditTable.getValueAt(rowIndex+1, 2))) &&
						(auditTable.getValueAt(rowIndex, 3).equals(auditTable.getValueAt(rowIndex+1, 3))) &&
						(auditTable.getValueAt(rowIndex, 6).equals(auditTable.getValueAt(rowIndex+1, 6))) &&
						(!recnum.equals(""))
					)
					{
						deleteAssignment(recnum);
						// remove the duplicate row
						assignments.removeElementAt(rowIndex - removed);
						removed++;
					}
				}
				catch (ArrayIndexOutOfBoundsException oob)
				{
				}
			}
			// The model and table are refreshed once, after all deletions.
			obj = objArray.fixVector(assignments, assignments.size(), 9);
			auditModel.removeRow(obj);
			((AbstractTableModel)auditTable.getModel()).fireTableStructureChanged();
			this.pack();
		}
		else if (event.equals(printButtonName))
		{
			printDocument();
		}
		else if (event.equals(doneButtonName))
		{
			this.setVisible(false);
			this.dispose();
		}
	}
	
	/*
	 * setColumnWidth
	 * Set up column widths
	 */
	public void setColumnWidth()
	{
		// One entry for each of the model's nine columns. The preferred width equals the minimum,
		// and the maximum caps how far a column can be widened.
		int[] minArray = {  60,   60,   80,   60,   60,   30,   50,   50,   60};
		int[] maxArray = { 100,   60,  120,   80,  120,   40,   80,   80,   60};
		int[] prefArray= {  60,   60,   80,   60,   60,   30,   50,   50,   60};

		for (int i = 0; i < prefArray.length; i++)
		{
			column = auditTable.getColumnModel().getColumn(i);
			auditTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[i]);
			column.setMaxWidth(maxArray[i]);
			column.setPreferredWidth(prefArray[i]);
		}
	}
	
	/* deleteAssignment - delete selected record by recnum number */
	private void deleteAssignment(String recnum)
	{
		// A SQLException is printed and swallowed, so callers go on to drop the row from the list
		// whether or not the delete ran.
		try 
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?", false);
			pstmt.setString(1, recnum);
			context.debug(pstmt.toString(), 1);
			pstmt.executeUpdate();
			context.needUpdate = true;
			pstmt.close();
			pstmt = null;

		} 
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	private Object [][] getAssignments()
	{
		Vector data = new Vector();
		try 
		{
			PreparedStatement pstmt;
			// Ordering by SIDNO and then ASSIGN_RECNUM puts all records of one student and
			// assignment next to each other, which the D marking below depends on.
			pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN_GRADE WHERE ASSIGN_GRADE.SECTION = ? AND ASSIGN_GRADE.AGDISTRICT = ? ORDER BY SIDNO,ASSIGN_RECNUM", false);
			pstmt.setString(1, context.getSection());
			pstmt.setString(2, context.getDistrict());
	
			ResultSet rs = pstmt.executeQuery();
                       
			String tmpSidno = "";
			String tmpAssig = "";
			while (rs.next())
			{
				// A new vector is made for each row, since each one is stored in assignments.
				data = new Vector();
				// Null columns become empty strings. These eight values fill columns 0 to 7, and
				// column 8 holds the duplicate flag.
				data.add(rs.getString("RECNUM")				!= null ? rs.getString("RECNUM").trim() : "");
				data.add(rs.getString("SIDNO")				!= null ? rs.getString("SIDNO").trim() : "");
				data.add(rs.getString("ASSIGN_RECNUM")		!= null ? rs.getString("ASSIGN_RECNUM").trim() : "");
				data.add(rs.getString("MARKING_PERIOD")		!= null ? rs.getString("MARKING_PERIOD").trim() : "");
				data.add(rs.getString("SECTION")			!= null ? rs.getString("SECTION").trim() : "");
				data.add(rs.getString("DROPPED")			!= null ? rs.getString("DROPPED").trim() : "");
				data.add(rs.getString("BASE_VALUE")			!= null ? rs.getString("BASE_VALUE").trim() : "");
				data.add(rs.getString("ADJUSTED_VALUE")		!= null ? rs.getString("ADJUSTED_VALUE").trim() : "");
				// A row whose student and assignment equal the previous row's gets D, and the
				// first row of each group stays blank. Example: (S1, A1), (S1, A1), (S1, A2) are
				// marked blank, D, blank.
				if (tmpSidno.equals(rs.getString("SIDNO") 		!= null ? rs.getString("SIDNO").trim() : "") & 
					tmpAssig.equals(rs.getString("ASSIGN_RECNUM")!= null ? rs.getString("ASSIGN_RECNUM").trim() : ""))
				{
					data.add("D");
				}
				else
				{
					data.add("");
				} 	
				tmpSidno = rs.getString("SIDNO")		!= null ? rs.getString("SIDNO").trim() : "";
				tmpAssig = rs.getString("ASSIGN_RECNUM")!= null ? rs.getString("ASSIGN_RECNUM").trim() : "";
		
				assignments.add(data);
		
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		} 
		catch (SQLException ee)
		{
			// On SQLException the rows read so far are kept, and the filter below still runs on
			// them.
			ee.printStackTrace();
		}
		// drop rows that neither are a duplicate nor are followed by one
		for (int rowIndex = 0; rowIndex < assignments.size()-1; rowIndex++)
		{
			Vector rowData = (Vector)assignments.elementAt(rowIndex);
			Vector rowData2 = (Vector)assignments.elementAt(rowIndex+1);
			// A row is dropped when neither it nor the next row is marked D. rowIndex steps back
			// so the row shifted into this slot is checked too. The loop stops before the last
			// row; that row is dropped after the loop unless it is marked D. Example: A, A(D), B, C
			// keeps A and A(D).
			if (!rowData.elementAt(8).toString().trim().equals("D") & !rowData2.elementAt(8).toString().trim().equals("D"))
			{
				assignments.removeElementAt(rowIndex);
				rowIndex--;
			}
        }
		// The last row has no following row to keep it, so it stays only if it is itself marked D.
		// A single blank row therefore leaves the list empty.
		if (assignments.size() > 0 && !((Vector)assignments.lastElement()).elementAt(8).toString().trim().equals("D"))
			assignments.removeElementAt(assignments.size()-1);
		obj = objArray.fixVector(assignments, assignments.size(), 9);
		return obj;
	}
	
  /********************************************************************************
   *
   * Print related
   *
   ********************************************************************************/
	private void printDocument()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try 
		{
			// Stores the row count in the field that Document.print reads.
			this.rowCount = this.auditTable.getRowCount();
		} 
		catch (Exception e)
		{
			System.out.println(e);
		}
		// Ceiling division: 70 rows give 2 full pages plus a remainder of 2, so 3 pages. An empty
		// table gives 0 pages.
		pageCount = rowCount / this.maxRowCount;
		if (rowCount % this.maxRowCount > 0)
			pageCount++;

		PageFormat docPageFormat = new PageFormat();
		docPageFormat.setOrientation(PageFormat.LANDSCAPE);
		// Every page shares one Document, which takes its page from the page index.
		book.append(new Document(context, auditTable), docPageFormat, pageCount);

		printJob.setPageable(book);
		// Printing runs only when the user confirms the print dialog.
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			} 
			catch (Exception PrintException)
			{
				PrintException.printStackTrace();
			}
		}
	}

	/**
	 * Draws one page of the audit per call. It reads rows straight from the live JTable and reads
	 * the page and row counts from the enclosing dialog.
	 */
	private class Document implements Printable
	{
		grContext context;
		JTable table;
		Font Font18 = new Font("helvetica", Font.BOLD, 18);
		Font Font12 = new Font("helvetica", Font.BOLD, 12);
		Font Font10 = new Font("helvetica", Font.BOLD, 10);
		Font Font8 = new Font("helvetica", Font.BOLD, 8);
		Font Font6 = new Font("helvetica", Font.BOLD, 6);

		int thisPage = -1;
		
		float INCH = 72;

		Document(grContext context, JTable table)
		{
			this.context = context;
			this.table = table;
		}

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;

			Graphics2D g2d = (Graphics2D)g;
			// The clip and the replacement Paper both use a 36-point (half-inch) margin and a 720
			// by 540 point drawable area.
			g2d.setClip(36, 36, 720, 540);

			Paper p = new Paper();
			p.setImageableArea(36.0, 36.0, 720.0, 540.0);  //increase inset
			pageFormat.setPaper(p);
			p = null;

			int positionY = 36;
			// Width and height are read crosswise from the imageable height and width. These two
			// values place the header box, the right-aligned and centred text, and the footer's
			// baseline.
			int positionX = (int) pageFormat.getImageableY();
			int height = (int) pageFormat.getImageableWidth();
			int width  = (int) pageFormat.getImageableHeight();
			pageFormat = null;

			g2d.translate(positionX, positionY);
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1.0f));

			Rectangle2D.Double border2;
			// The header box is 0.75 inch (54 points) tall and spans the full width.
			double pos = (INCH * 0.75);
			border2 = new Rectangle2D.Double(0, 0, width, pos);
			g2d.draw(border2);

			g2d.setFont(Font6);
			g2d.drawString(context.getSchoolName(), 9, 9);

			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date 9 points from the right edge by subtracting its measured
			// width.
			double dateX = width-(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate, (int) dateX, 9);

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			g2d.drawString(context.getTeacherName(), 9, 50);

			// Centres the course and section text at half the width minus half the string width.
			dateX = (width/2)-(fontMetrics.stringWidth(context.getCourseName() + " [" + context.getSection() + "]")/2);
			g2d.drawString(context.getCourseName() + " [" + context.getSection() + "]", (int) dateX, 50);

			dateX = width-(fontMetrics.stringWidth(context.getMarkingPeriodName())+9);
			g2d.drawString(context.getMarkingPeriodName(), (int) dateX, 50);

			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			String str = "ASSIGNMENT GRADE AUDIT";
			double titleX = (width / 2) - (fontMetrics.stringWidth(str)/2);
			g2d.drawString(str, (int) titleX, 36);
			///////////////////////////////////////////////////////////////////////               
			float LINE = 80.0f;
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();

			// Column x positions start at 2 and grow by a fixed step for each uppercased header
			// name. The model's headers get RECNUM 2, SIDNO 62, ASSIGNMENT 122, M P 222, SECTION
			// 282, D 362, BASE_VALUE 377, ADJUSTED_VALUE 477 and CHAR0 577. An unknown name takes
			// a 40-point step.
			int position = 2;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];
			for (int x=0; x<columnCount; x++)
			{
				columnName[x] = table.getColumnName(x).toUpperCase();
				if (columnName[x].equals("RECNUM"))
				{
					columnPosition[x] = position;
					position += 60; 
				}
				else if (columnName[x].equals("SIDNO"))
				{
					columnPosition[x] = position;
					position += 60; 
				}
				else if (columnName[x].equals("ASSIGNMENT"))
				{
					columnPosition[x] = position;
					position += 100; 
				}
				else if (columnName[x].equals(" M P "))
				{
					columnPosition[x] = position;
					position += 60; 
				}
				else if (columnName[x].equals("SECTION"))
				{
					columnPosition[x] = position;
					position += 80; 
				}
				else if (columnName[x].equals("D"))
				{
					columnPosition[x] = position;
					position += 15; 
				}
				else if (columnName[x].equals("BASE_VALUE"))
				{
					columnPosition[x] = position;
					position += 100; 
				}
				else if (columnName[x].equals("ADJUSTED_VALUE"))
				{
					columnPosition[x] = position;
					position += 100; 
				}
				else if (columnName[x].equals("CHAR0"))
				{
					columnPosition[x] = position;
					position += 60; 
				}
				else 
				{
					columnPosition[x] = position;
					position += 40; 
				}
				g2d.drawString(columnName[x], columnPosition[x], LINE);
			}
			g2d.setPaint(Color.black);
			int linePosition = 95;

			int counter = 0;
			int rr = 0;
			int pageBreak = 0;
		
			boolean shade = true;
		
			// Page n starts at row 34 × n, so page 1 draws rows 34 to 67. pageBreak stops drawing
			// after 34 rows, while the loop itself runs on to the last row.
			if (thisPage >= 1) counter = maxRowCount * thisPage;
			for (int r = counter; r < rowCount; r++)
			{
				if (++pageBreak <= maxRowCount)
				{
					for (int c = 0; c < columnCount; c++)
					{
						g2d.drawString(table.getValueAt(r, c).toString(), 
									   columnPosition[c], linePosition);
					}
					// Rows are 13 points apart, starting from a first baseline of 95.
					linePosition += 13;
					rr++;
					// On every second row the tint switches on or off, so a 28-point band is
					// filled after rows 2, 6, 10 and so on of the page. The band starts at the
					// baseline just drawn, and the next two rows print over it.
					if (rr%2 == 0)
					{
						if (shade)
						{
							g2d.setPaint(new Color(230, 255, 232));
							g2d.fillRect(2, linePosition-13, width, 28);
							shade = false;
							g2d.setPaint(Color.black);
						}
						else shade = true;
					}
				}
			}

			g2d.setFont(Font6);
			g2d.setPaint(Color.blue);
			// The footer sits 5 points above the bottom of the drawable height.
			g2d.drawString("JGradebook Assignment Grade Audit by Sample Vendor - Software that Empowers Educators.", 9, height-5);
			g2d.setPaint(Color.black);
		
			// The page is drawn before this check. The return value tells the print system whether
			// the index is within pageCount.
			if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
			else return Printable.PAGE_EXISTS;
		}
		
		public String currentSystemDate()
		{
			// Formats the current time plus three seconds as weekday, month name, two-digit day
			// and four-digit year.
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}  
	}
  
  /********************************************************************************
   *
   * Table model for the audit table
   *
   ********************************************************************************/
	private class grAuditModel extends AbstractTableModel implements grCellAttributeModel
	{
        /**
         * Nine fixed headers. Column 8, Char0, carries the D flag that getAttributes reads.
         */
        public grAuditModel(Object[][] obj)
		{
            String[] header= { /* 0*/"Recnum", /* 1*/"Sidno", /* 2*/"Assignment", /* 3*/" M P ", /* 4*/"Section", 
				/* 5*/"D", /* 6*/"Base_Value", /* 7*/"Adjusted_Value", /* 8*/"Char0" };
            data = obj;
            for (int i = 0; i < header.length; i++)
                headers.addElement(header[i]);
        }
        
        public int getRowCount()
		{
            return data.length;
        }
        
        public int getColumnCount()
		{
            return headers.size();
        }
        
        public Object getValueAt(int row, int col)
		{
            return data[row][col];
        }
        
        public String getColumnName(int col)
		{
            return headers.elementAt(col).toString();
        }
        
        public Class getColumnClass(int c)
		{
            return String.class;  /* everything is a String */
        }
        
        public boolean isCellEditable(int row, int col)
		{
            return false;
        }

        /**
         * No cell is editable through the table, so this runs only when called directly.
         */
        public void setValueAt(Object value, int row, int col)
		{
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }

		/**
		 * Every cell of a row flagged D gets the manager's modified attributes, so a whole
		 * duplicate row stands out. Other rows get the normal attributes.
		 */
		public grCellAttribute getAttributes(int row, int column)
		{
			grCellAttribute ca = attributeManager.getNormal();
			if(data[row][8].equals("D"))
			{
				ca = attributeManager.getModified();
			}
			return ca;
		}

        /**
         * addRow and removeRow both replace the whole array and fire a data change, so the caller
         * must pass the complete rebuilt table.
         */
        public void addRow(Object[][] obj)
		{
            data = obj;
            fireTableDataChanged();
        }
        
        public void removeRow(Object[][] obj)
		{
            data = obj;
            fireTableDataChanged();
        }
        
        private Object[][] data = null;
        private Vector headers = new Vector();
    }
}
