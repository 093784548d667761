/*
 * Maintains the peevalcat records, each holding a personnel category name plus primary and
 * secondary object-function strings, in a frame split into an editable table on the left and a
 * list of object-function entries on the right. At construction all records are loaded into dataV
 * behind a blank entry row at index 0, and the JTable is built directly over dataV and headerV.
 * Clicking column 0 of a row deletes its record by the recnum in column 4. Clicking column 5
 * inserts the record (row 0) or updates it (other rows). Both actions then rebuild the table from
 * the edited dataV via refreshScreen, without querying the database again. The Apply button fills
 * the selected cell from the list selection, and the FILE menu prints the table.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPrintFreeReport;

public class peEvalSumReportCategories extends JFrame implements ActionListener, MouseListener
{
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255,255,240);
	private Color FuncC = new Color(153,145,135);
	private Color GoldC = new Color(250, 251, 206);
	private Color greenColor = new Color(102, 153, 153);
	private Color LabelC = new Color(208,225,215);
	private Color lightGreenColor = new Color(204, 255, 204);
	private Color purple = new Color(149, 181, 234);
	private Color RecordC = new Color(221,160,173);
	private Color SectionC = new Color(133, 177, 152);
	private Color WhiteC = Color.white;
	
	private JList list;

	private JMenu jMnuFile;
	private static final String fileMenuName = "FILE";
	private static final String fileMenuItemName1 = "1. Print";
	
	private JPanel list_jp;
	private JScrollPane listScroll = null;
	private JScrollPane tbScroll = null;
	private JSplitPane splitPane;
	private JTable catTable = null;
	/**
	 * Created once per frame; its connection also prepares every parameterised statement here, so
	 * it must exist before setupMainPage runs.
	 */
	private Statement coStmt;
	private String district;
	
	/**
	 * Row vectors of six cells in headerV order; because the JTable wraps this vector, cell edits
	 * land in these rows and survive refreshScreen.
	 */
	private Vector dataV;
	private Vector headerV;
	private Vector listV = null;
	/**
	 * Static, so every instance shares the last screen size read by a constructor.
	 */
	private static int screenHeight;
	private static int screenWidth;
	
	public peEvalSumReportCategories(Master master, String district)
	{	
		this.district = district;

		// Must precede setupMainPage, whose getTableData queries this statement.
		coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());

		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight - 30);
		this.getContentPane().setBackground(new Color(102, 153, 153));
		this.getContentPane().setLayout(new BorderLayout(5, 7));
		this.setTitle("Create Personnel Categories        Version:  " + getVersion());
		this.setJMenuBar(createMenuBar());
		
		setupMainPage();
		setVisible(true);
		
		addWindowListener(new WindowAdapter()
		{
            public void windowClosing(WindowEvent e)
            {
                peEvalSumReportCategories.this.dispose();
            }
        });
        
		// The help dialog is modal, so the constructor does not return until the user closes it,
		// after the frame is already visible.
		String s = "<html><font color = \"red\"> <p align = \"left\">";
		s += "(1). Name a personnel category and type it in the cell of the table on the left;</p>";    
		s += "<p> (2). Select the object function cell on the left table. </p>";
		s += "<p> (3). Select the object function codes on the right list (multiple selections are allowed); </p>";
		s += "<p> (3). Press Apply button.</p> ";
        s += "<p> (4). Do not forget to save your data by press the save cell. </p>";
        s += "<p> Attention: Catergory description and the primary function code can not be blank.</p></font></html>";
        JOptionPane.showMessageDialog(this, s, "Help Info", JOptionPane.INFORMATION_MESSAGE);
	}

	private JMenuBar createMenuBar()
	{
		JMenuBar menubar = new JMenuBar();
		menubar.setBackground(SectionC.darker());
		menubar.setForeground(Color.white);
		
		jMnuFile = createMenu(fileMenuName);
		jMnuFile.add(createMenuItem(fileMenuItemName1));
		menubar.add(jMnuFile);
		
		return menubar;
	}

	private JMenu createMenu(String s, String tooltip)
	{
		JMenu menu = new JMenu(s);
		menu.setToolTipText(tooltip);
		menu.setBackground(SectionC.darker());
		menu.setForeground(GoldC);
		menu.setFont(new Font ("Arial", Font.BOLD, 12));
		// Registering the frame lets mouseEntered and mouseExited highlight the FILE menu.
		menu.addMouseListener(this);
		return menu;
	}

	private JMenu createMenu(String s)
	{
		JMenu menu = new JMenu(s);
		menu.setBackground(SectionC.darker());
		menu.setForeground(GoldC);
		menu.setFont(new Font ("Arial", Font.BOLD, 12));
		menu.addMouseListener(this);
		return menu;
	}

	private JMenuItem createMenuItem(String s)
	{
		JMenuItem menuItem = new JMenuItem(s);
		// The label doubles as action command, which is what actionPerformed compares against.
		menuItem.setActionCommand(s);
		menuItem.addActionListener(this);
		menuItem.addMouseListener(this);
		return menuItem;
	}

	public void mouseClicked(MouseEvent me)
	{
	}

	public void mousePressed(MouseEvent me)
	{
	}

	public void mouseReleased(MouseEvent me)
	{
	}

	public void mouseEntered(MouseEvent me)
	{
		// Only the FILE menu changes colour; events from its menu item fall through.
		if(me.getSource() == jMnuFile)
				jMnuFile.setBackground(RecordC);
	}

	public void mouseExited(MouseEvent me)
	{
		if(me.getSource() == jMnuFile)
				jMnuFile.setBackground(SectionC.darker());
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(fileMenuItemName1))
		{
			System.out.println("Printing Evaluation Summary Report Personnel Categories, in actionPerformed() in peEvalSumReportCategories!");
			printTable();
		}
	}

	private String getVersion()
	{ return "08.03.2005 6:49 P.M.  AB  peEvalSumReportCategories.java"; }
	
	private void deleteRow(int row)
	{
		// Row 0 is the unsaved entry row with no recnum, so clicking its delete cell does nothing.
		if(row == 0)
		{
			return;
		}
		
		// Column 4 holds recnum as text; it is bound as a string parameter.
		String rid = catTable.getValueAt(row, 4).toString().trim();
		
		String SQL = "DELETE from peevalcat where recnum = ?";
		try
		{
			PreparedStatement ps = coStmt.getConnection().prepareStatement(SQL);
			ps.setString(1, rid);
			ps.executeUpdate();
			
			JOptionPane.showMessageDialog(this, "Data has been deleted!", 
								"Successful Deletion", JOptionPane.INFORMATION_MESSAGE);
			// The row leaves dataV only after the DELETE succeeds, so on an exception the rebuilt
			// table still shows it.
			dataV.removeElementAt(row);
			System.out.println("In deleteRow() in peEvalSumReportCategories, dataV after deletion: '" + dataV + "'");
		}
		catch(Exception ex)
		{
			System.out.println("An error occurred while deleting row, in deleteRow() in peEvalSumReportCategories, Data was NOT Deleted, SQL Query: " + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "An error occurred while deleting row, in deleteRow() in peEvalSumReportCategories, Data was NOT Deleted: " + ex.getMessage(), 
								"Error", JOptionPane.ERROR_MESSAGE);
		}
	}
			/**
			 * Builds a fresh JTable over the same dataV and puts it back as the left side of the
			 * split pane, reapplying the divider settings used in setupMainPage.
			 */
			private void refreshScreen()
		{
			catTable.removeAll();
			tbScroll.remove(catTable);
			splitPane.remove(tbScroll);
			createPersonnelCategoryTable();
			catTable.repaint();
			tbScroll = new JScrollPane(catTable);
			tbScroll.setBackground(purple);
			tbScroll.revalidate();
			tbScroll.repaint();
			splitPane.add(tbScroll, JSplitPane.LEFT);
			splitPane.setDividerLocation(520);
			splitPane.setOneTouchExpandable(true);
			splitPane.revalidate();
			splitPane.repaint();
			this.getContentPane().repaint();
			
		}
			
	private void addRow(int row)
	{	
		// Saving is refused only when all three text columns are blank; a single filled field is
		// enough to proceed.
		if(MiscFunctions.isEmptyOrNull(this.catTable.getValueAt(row, 1).toString()) &&
		   MiscFunctions.isEmptyOrNull(this.catTable.getValueAt(row, 2).toString()) &&
		   MiscFunctions.isEmptyOrNull(this.catTable.getValueAt(row, 3).toString()))
		{
			JOptionPane.showMessageDialog(this, "No Data was found to Save, please Enter Data and Click the Save Field!", 
								"No Data Found", JOptionPane.WARNING_MESSAGE);
			return;
		}	
		String cat = this.catTable.getValueAt(row, 1).toString().trim();
		String primaryObjFunc = this.catTable.getValueAt(row, 2).toString().trim();
		String secondaryObjFunc = this.catTable.getValueAt(row, 3).toString().trim();
		// For row 0 this is the blank RID cell, replaced below by the recnum read back after the
		// INSERT.
		String rid = this.catTable.getValueAt(row, 4).toString().trim();

		String SQL = "";
		// row 0 is the blank entry row: saving it inserts a new record, other rows update their own record
		if(row == 0)
			SQL = "INSERT into peevalcat (pecatname, peobjfunc, peobjfunc1) values (?, ?, ?)";
		else
			SQL = "UPDATE peevalcat set pecatname = ?, peobjfunc = ?, peobjfunc1 = ? where recnum = ?";
		try
		{		
			PreparedStatement ps = coStmt.getConnection().prepareStatement(SQL);
			ps.setString(1, cat);
			ps.setString(2, primaryObjFunc);
			ps.setString(3, secondaryObjFunc);
			if(row != 0)
				ps.setString(4, rid);
		    ps.executeUpdate();

			ResultSet rs;
			// INSERT records only
			if(row == 0)
			{
				SQL = "SELECT recnum from peevalcat where pecatname = ? and peobjfunc = ? and peobjfunc1 = ?";
				// A scroll-insensitive result set is requested because first() needs a scrollable
				// cursor.
				ps = coStmt.getConnection().prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				ps.setString(1, cat);
				ps.setString(2, primaryObjFunc);
				ps.setString(3, secondaryObjFunc);
				rs = ps.executeQuery();

				if(rs.first())
					rid = rs.getString(1);
				else
				{
					System.out.println("An error occurred, Record ID was not found, in addRow() in peEvalSumReportCategories!");
					JOptionPane.showMessageDialog(this, "An error occurred, Record ID was not found, in addRow() in peEvalSumReportCategories!", 
										"Record ID Not Found", JOptionPane.ERROR_MESSAGE);
					// The record is already inserted at this point, but dataV keeps its old row 0
					// until the table is rebuilt.
					return;
				}

				JOptionPane.showMessageDialog(this, "Data has been saved!", 
									"Saved Confirmation", JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				JOptionPane.showMessageDialog(this, "Data has been updated successfully!", 
									"Successful Update", JOptionPane.INFORMATION_MESSAGE);
			}

			// Delete and save cells are blank strings so the row keeps the six-column layout of
			// headerV.
			Vector rowV = new Vector(1, 1);
			rowV.addElement("");
			rowV.addElement(cat);
			rowV.addElement(primaryObjFunc);
			rowV.addElement(secondaryObjFunc);
			rowV.addElement(rid);
			rowV.addElement("");

			// Example: with dataV as [entry, A, B], saving row 0 as C gives [C, A, B], then a new
			// entry row is inserted in front to give [entry, C, A, B].
			if(row == 0)
			{	
				dataV.setElementAt(rowV, 0);
				rowV = new Vector(1, 1);
				for(int i = 0; i < 6; i++)
					rowV.add("");
				dataV.add(0, rowV);
				System.out.println("In addRow() in peEvalSumReportCategories, dataV after save: '" + dataV + "'");
			}
			else
				this.dataV.setElementAt(rowV, row);
		}
		catch(Exception ex)
		{
			System.out.println("An error occurred while adding row, in addRow() in peEvalSumReportCategories, SQL Query: " + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "An error occurred while adding row, in addRow() in peEvalSumReportCategories: " + ex.getMessage(), 
								"Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	private void setupMainPage()
	{
		// Loads dataV and headerV first, because the table is constructed directly from them.
		getTableData();
		createPersonnelCategoryTable();
		new ExcelAdapter(catTable);
		tbScroll = new JScrollPane(catTable);
		tbScroll.setBackground(purple);

		listV = getObjList();
		list = new JList(listV);
		
		listScroll = new JScrollPane(list);
		listScroll.setBackground(purple);
		
		miscButton button = new miscButton("Apply", "Apply", 65, 20, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
		
		button.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				// Blank entries are skipped; each other entry adds its first seven characters,
				// comma-separated, so two picks give "xxxxxxx, yyyyyyy". Entries need at least
				// seven characters for substring(0, 7).
				Object[] obj = list.getSelectedValues();
				String s = "";
				for(int i =0; i< obj.length; i++)
				{
					if(obj[i].toString().trim().equals(""))
					{	
					}
					else
					{
						if(s.equals(""))
						{
							s+= obj[i].toString().substring(0, 7);
						}
						else
							s += ", " + obj[i].toString().substring(0, 7);
					}
				}
				
				// A table cell must be selected, since the result is written straight into the
				// selected row and column.
				int row = catTable.getSelectedRow();
				int col = catTable.getSelectedColumn();
				catTable.setValueAt(s, row, col);
				// Resets the list selection to its first entry after each apply.
				list.setSelectedIndex(0);
			}
		});
		
		list_jp = new JPanel(new BorderLayout(5, 5));
		list_jp.setBackground(purple);
		list_jp.add(listScroll, BorderLayout.CENTER);
		list_jp.add(button, BorderLayout.SOUTH);
		
		// Table on the left and the list with its Apply button on the right, divider at 520
		// pixels.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, this.tbScroll, list_jp);
		splitPane.setDividerLocation(520);
		splitPane.setOneTouchExpandable(true);
		
		this.getContentPane().add(splitPane, BorderLayout.CENTER);
	}
	
	private Vector getObjList()
	{
		Vector v = new Vector(1, 1);
		manualReader boxLoader = new manualReader();
		// The initial vector is replaced by the one manualReader returns for the "obj_funct_class"
		// key.
		v = boxLoader.getVector("obj_funct_class");
		return v;
	}
	
	private void getTableData()
	{
		// Other methods address columns by position: 0 deletes, 1 to 3 hold the saved text, 4 is
		// recnum and 5 saves.
		String[] headerS = {"Delete", "Personnel Categories", "Primary Object-Functions", "Secondary Object-Functions", "RID", "Save"};
		headerV = new Vector(1, 1);
		int col = headerS.length;
		for(int j = 0; j < col; j++)
		{
				headerV.addElement(headerS[j]);
		}

		dataV = new Vector(1, 1);

		// The blank entry row is always index 0, ahead of every database record.
		Vector rowV = new Vector(1, 1);
		for(int j = 0; j < col; j++)
		{
			rowV.addElement("");
		}
		dataV.addElement(rowV);
		System.out.println("In getTableData() in peEvalSumReportCategories, rowV: " + rowV + "'");
		System.out.println("In getTableData() in peEvalSumReportCategories, dataV: " + dataV + "'");

		ResultSet rs = null;
		String SQL = "";
		try
		{
			SQL = "select * from peevalcat";
			rs = coStmt.executeQuery(SQL);
	
			// Positions the cursor before the first record before the loop reads them.
			rs.beforeFirst();
			while(rs.next())
			{
				rowV = new Vector(1, 1);
				rowV.addElement("");
				// Null database values are stored as null cells, which addRow and deleteRow call
				// toString on.
				rowV.addElement(rs.getString("pecatname"));
				rowV.addElement(rs.getString("peobjfunc"));
				rowV.addElement(rs.getString("peobjfunc1"));
				rowV.addElement(rs.getString("recnum"));
				rowV.addElement("");
					
				dataV.addElement(rowV);
				System.out.println("In getTableData() in peEvalSumReportCategories, rowV: " + rowV + "'");
				System.out.println("In getTableData() in peEvalSumReportCategories, dataV: " + dataV + "'");
			}			
		}
		catch(Exception ex)
		{
			// On failure dataV still holds the entry row and any rows read before the exception.
			System.out.println("Error in setupCatTable: " + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Exception in setupCatTable: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}	
	}

	private void createPersonnelCategoryTable()
	{	
		System.out.println("In createPersonnelCategoryTable() in peEvalSumReportCategories, dataV: '" + dataV + "'");
		this.catTable = new JTable(dataV, headerV);
		this.catTable.getTableHeader().setBorder(new BevelBorder(BevelBorder.RAISED));
		this.catTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// Colours and widths are indexed by column and need one entry per header, six in all.
		Color[] colors = {Color.red, GoldC, Color.white, GoldC, Color.white, Color.green};
		int[] widths = {50, 200, 400, 300, 30, 50};
		TableColumn column = new TableColumn();
		
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[headerV.size()];
		for(int j = 0; j < this.headerV.size(); j++)
		{
			render[j] = new DefaultTableCellRenderer();
			render[j].setBackground(colors[j]);
			
			// Column 4 gets a read-only editor so recnum cannot be typed over, while the other
			// columns keep the default editor.
			JTextField RidT = new JTextField();
			RidT.setEditable(false);
			
			column = this.catTable.getColumnModel().getColumn(j);
			column.setPreferredWidth(widths[j]);
			column.setCellRenderer(render[j]);
			if(j == 4)
				column.setCellEditor(new DefaultCellEditor(RidT));
		}
		
		catTable.addMouseListener(new MouseAdapter()
		{	
			// Column 0 deletes and column 5 saves, each followed by refreshScreen, which replaces
			// this table with a new one.
			public void mouseClicked(MouseEvent me)
			{
				System.out.println("Mouse Clicked, in createPersonnelCategoryTable() in peEvalSumReportCategories!");
				int row = catTable.getSelectedRow();
				int col = catTable.getSelectedColumn();
				if(col == 0)
				{
					deleteRow(row);
					refreshScreen();
				}
				else if(col == 5)
				{
					addRow(row);
					refreshScreen();
				}
			}
		});
	}
	
	public void printTable()
	{
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if(this.catTable.getRowCount() != 0)
		{
			// Tells miscPrintFreeReport whether rowPrint lists a selection (true) or not (false).
			boolean row = true;
			int lastCount = catTable.getSelectedRowCount();
			int[] rowPrint = catTable.getSelectedRows();
			// With nothing selected, getSelectedRowCount is 0, so the loop does not run and
			// rowPrint stays empty with row set to false.
			if(rowPrint.length == 0)
			{	
				for(int i = 0; i < lastCount; i++)
				{
					rowPrint[i] = i;
				}	
				row = false;
			}

			String title = "Evaluation Summary Report Personnel Categories";
			String left1 = "";
			String left2 = "";
			String left3 = "";
			String right1 = "";
			String right2 = "";
			String right3 = "";
			// The version string goes to the report as the program name.
			String program = this.getVersion();
			
			// Apart from the title, a single space and the version, every header and footer string
			// passed here is empty.
			new miscPrintFreeReport(catTable, rowPrint, row, title, " ", left2, 
															left3, program, left1, right1, right2, right3);
		}
		else
		{
			JOptionPane.showMessageDialog(null,"No Records were found to Print!",
				"No Records Found To Print!", JOptionPane.INFORMATION_MESSAGE);
		}
		// The wait cursor set at the start is restored on both branches.
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}
}
