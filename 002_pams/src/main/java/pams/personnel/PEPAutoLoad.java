/*
 * Prepares one district's data for turning last year's PEP records into the given school year. The
 * constructor first asks for confirmation and checks that the previous year has pepheader, pestaff
 * or pesitpos rows for the district. If the target year already has such rows, it deletes them,
 * and the related peemp rows, inside one transaction before the window is built. The window then
 * offers tabs for marking selected active staff as on leave and for keeping the peemptype table.
 * One mouseClicked handler serves every button and date field, and it reloads the list or table
 * from the database after each change. The district and year fields are set once in the
 * constructor and feed every district-scoped query.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;

/**
 * Registers itself as the MouseListener of each button and of the two date fields, and
 * mouseClicked tells the sources apart by comparing references with the fields below.
 */
public class PEPAutoLoad extends JFrame implements MouseListener
{
	/**
	 * district is bound as the single ? parameter of every district-scoped query; year must parse
	 * as an integer or the constructor stops before building the window.
	 */
	private String district;
	private String school;
	private String year;
	
	private int screenHeight;
	private int screenWidth;
	private JTabbedPane Pane;
	//First Tab
	private JPanel FirstPanel;
	private JTextField SSNT;
	/**
	 * Each entry is "ssn first middle last" joined by single spaces, and the leave action depends
	 * on the first nine characters being the SSN.
	 */
	private Vector SSNV;
	private JList list;
	private JScrollPane scroll;
	private MyButton ActionB, RefreshB; 

	//second tab
	private JPanel SecondPanel;
	private JScrollPane table_scroll;
	private JPanel tablePane;
	/**
	 * Replaced by a new table on every refresh, so the delete handler must read this field rather
	 * than keep a reference of its own.
	 */
	private JTable EmpType_Table;
	private JTextField ContractDayT;
	private JTextField EmpBeginT, EmpEndT;
	private JTextField WorkdayMinT, AnnualMinT;
	private MyButton saveTypeB;
	private MyButton deleteTypeB;
	//third tab
	private JPanel ThirdPanel;

	private JTable MappingTable;
	private MyButton autoLoadB;
	private MyButton refB;
	
	//colors
	private Color SectionC = new Color(133,177,152);
	/**
	 * SectionC colours the header bands and button bars, DataC the panel backgrounds, and GoldC
	 * every even-numbered table column.
	 */
	private Color RecordC = new Color(221,160,173);
	private Color DataC = new Color(232,240,235);
	private Color DataFieldC = new Color(255,255,240);
	private Color LabelC = new Color(208,225,215);
	private Color FuncC = new Color(153,145,135);
	private Color GoldC = new Color(250,251,206);

	private Dimension size = new Dimension(155,21);

	/**
	 * Every early return happens before the size, title and tabs are set, so in those cases the
	 * frame is never made visible.
	 */
	public PEPAutoLoad(String districtS, String schoolS, String yearS)
	{
		district = districtS;
		school = schoolS;
		year = yearS;

		//check if last year data exist, and current year record already exist
		String lastYr = "";
		try
		{
			// The source year is the target minus one, e.g. "2004" gives "2003"; a non-numeric
			// year throws, shows an error and ends construction.
			int prevYr = Integer.parseInt(year) - 1;
			lastYr = prevYr + "";
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		//ask user to get confirmation
		JOptionPane.showMessageDialog(null, "<html>This program converts last year's PEP data into current year.<br/> Don't run this program for preparing year end PEP records!</html>", "Warning", JOptionPane.WARNING_MESSAGE);
		// Any answer other than YES, including NO, CANCEL or closing the dialog, leaves the
		// database untouched.
		int response = JOptionPane.showConfirmDialog(null, "Do you want to automatically load PEP data from year: " + lastYr + " into year: " + year +"?",
			"Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);

		if(response != JOptionPane.YES_OPTION)
		{
			JOptionPane.showMessageDialog(null, "Exiting", "No data is loaded", JOptionPane.INFORMATION_MESSAGE);
			JOptionPane.showMessageDialog(null , "Reset the SET UP BOX to get the desired auto loading", "Message", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		// The year is placed directly in the SQL text, and the district is bound later by
		// queryForDistrict; pepheader matches the district through sponsor, the other two through
		// personalinfo.pedistrict joined on recnum.
		String SQL001 = "select * from pepheader where schoolyr = '" + lastYr + "' and sponsor = ?";
		String SQL100 = "select * from pestaff, personalinfo where schoolyr = '" + lastYr + "' and pestaff.personalrec = personalinfo.recnum and pedistrict = ?";
		String SQL200 = "select * from pesitpos, personalinfo where schoolyr = '" + lastYr + "' and pesitpos.ref = personalinfo.recnum and pedistrict = ?";
		String SQL = "select recnum from personalinfo where district = ?";

		Connection conn = null;
		Statement stmt = null;
		try
		{
			//begin sql transaction
			conn = PAMSFrame.getConnection();
			stmt = conn.createStatement();
			// With autocommit off and an explicit Begin, the cleanup deletes below either all
			// commit together or are all rolled back.
			conn.setAutoCommit(false);
			stmt.execute("Begin");

			//check if last year data exist or not
			ResultSet rs001 = queryForDistrict(conn, SQL001);
			ResultSet rs100 = queryForDistrict(conn, SQL100);
			ResultSet rs200 = queryForDistrict(conn, SQL200);
			// Conversion is refused only when all three of last year's queries come back empty;
			// rows in any one of them are enough to go on.
			if(!rs001.first() && !rs100.first() && !rs200.first())
			{
				JOptionPane.showMessageDialog(null, "Unable to load: PEP 001, 100, and 200 records of last year: " + lastYr + " not found !", "Records Not Found!", JOptionPane.ERROR_MESSAGE);
				return;
			}

			//check if current year record exist or not
			SQL001 = "select * from pepheader where schoolyr = '" + year + "' and sponsor = ?";
			SQL100 = "select * from pestaff, personalinfo where schoolyr = '" + year + "' and pestaff.personalrec = personalinfo.recnum and pedistrict = ?";
			SQL200 = "select * from pesitpos, personalinfo where schoolyr = '" + year + "' and pesitpos.ref = personalinfo.recnum and pedistrict = ?";

			ResultSet curRS001 = queryForDistrict(conn, SQL001);
			ResultSet curRS100 = queryForDistrict(conn, SQL100);
			ResultSet curRS200 = queryForDistrict(conn, SQL200);

			// Only the tables that actually have target-year rows are cleared, after the user
			// agrees to overwrite them.
			if(curRS001.first() || curRS100.first() || curRS200.first())
			{
				//ask confirmation to continue or cancel
				int choice = JOptionPane.showConfirmDialog(null, "<html>Current year: " + year + " PEP records already exists. Do you want to continue? <br/>If yes, all current year records are deleted before auto conversion</html>", "Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
				if(choice != JOptionPane.YES_OPTION)
					return;

				//clean current year record
				try
				{
					if(curRS001.first())
					{
						SQL = "delete from pepheader where schoolyr = '" + year + "' and sponsor = ?";
						executeForDistrict(conn, SQL);
					}

					if(curRS100.first())
					{
						SQL = " delete from pestaff using personalinfo where schoolyr = '" + year + "' and pestaff.personalrec = personalinfo.recnum and pedistrict = ?";
						executeForDistrict(conn, SQL);
					}

					if(curRS200.first())
					{
						SQL = "delete from pesitpos using personalinfo where schoolyr = '" + year + "' and pesitpos.ref = personalinfo.recnum and pedistrict = ?";
						executeForDistrict(conn, SQL);

						// peemp rows are chosen by the first four characters of startdate, e.g. a
						// start date beginning "2004" matches year "2004"; they are removed only
						// when pesitpos had target-year rows.
						SQL = "delete from peemp using personalinfo where substr(startdate, 1, 4) = '" + year + "' and peemp.ref = personalinfo.recnum and pedistrict = ?";
						System.out.println("delete peemp: " + SQL);
						System.out.println("year: " + year);
						executeForDistrict(conn, SQL);
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					System.out.println("Roll back...");
					// Rolls back every delete made so far and returns, so the commit below never
					// runs for this failure.
					stmt.execute("ROLLBACK");
					JOptionPane.showMessageDialog(null, "Error in overwriting current year: " + year + " PEP data: " + ex.getMessage(), "Failure", JOptionPane.ERROR_MESSAGE);
					JOptionPane.showMessageDialog(null, "Current year: " + year + " PEP data unchanged! Quit auto conversion...", "Data unchanged", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
		}//end try
		catch(Exception ex1)	{	ex1.printStackTrace();	}

		try
		{
			//commit
			stmt.execute("Commit");
			conn.setAutoCommit(true);
			stmt.close();
		}
		catch(Exception ex2)
		{
			ex2.printStackTrace();
		}

		//get size of screen
		Toolkit TK = Toolkit.getDefaultToolkit();
		Dimension screenSize = TK.getScreenSize();
		screenHeight = (int)screenSize.getHeight();
		screenWidth = (int)screenSize.getWidth();
		// The window fills the screen less 10 px of width and 40 px of height, e.g. a 1280x1024
		// screen gives 1270x984.
		setSize(screenWidth - 10, screenHeight - 40);
		setLocation(5, 5);
		setTitle("Auto Conversion of year: " + lastYr + " PEP data into year: " + year + "     Version: 10.29.2003    MS");
		// Closing disposes only this frame rather than ending the application.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Must run after screenWidth is set, because each panel takes its preferred width from it.
		Pane = setupTabPane();
		getContentPane().add(Pane);
		setVisible(true);
	}

	/**
	 * Binds the district to the query's only placeholder; the statement stays open because closing
	 * it would also close the returned ResultSet.
	 */
	private ResultSet queryForDistrict(Connection conn, String sql) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setString(1, district);
		return ps.executeQuery();
	}

	/**
	 * Closes the statement right away, since deletes return no rows that the caller needs.
	 */
	private void executeForDistrict(Connection conn, String sql) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setString(1, district);
		ps.execute();
		ps.close();
	}

	/**
	 * Each setup method also stores its panel in a field that the refresh code later edits in
	 * place.
	 */
	public JTabbedPane setupTabPane()
	{
		JTabbedPane pane = new JTabbedPane(JTabbedPane.TOP);
		pane.setBackground(Color.white);
		pane.addTab("Step 1: Set Leave Code", null, setupFirstPanel(), "Set Leave Code");
		pane.addTab("Step 2: Set Employee Type Table", null, setupSecondPanel(), "Set Employee Type Table");
		pane.addTab("Step 3: Assign Emp Type", null, setupThirdPanel(), "Assign Employee Type");
		return pane;
	}

	public JPanel setupFirstPanel()
	{
		FirstPanel = new JPanel();
		FirstPanel.setBackground(DataC);
		FirstPanel.setPreferredSize(new Dimension(screenWidth - 10, 150));
		FirstPanel.setLayout(new BorderLayout(8,8));

		//top section label
		JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp1.setBackground(SectionC);
		jp1.setBorder(new LineBorder(Color.white));
		JLabel SecL = new JLabel("Step 1: Set Leave Code for Inactive Employee(s)");
		SecL.setForeground(Color.white);
		SecL.setFont(new Font("Arial", Font.BOLD, 18));
		jp1.add(SecL);
		FirstPanel.add(jp1, BorderLayout.NORTH);

		//middle panel
		SSNV = getList();
		list = new JList(SSNV);
		scroll = new JScrollPane(list);
		FirstPanel.add(scroll, BorderLayout.CENTER);

		//buttons
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 5));
		buttonPanel.setBackground(SectionC);

		ActionB = new MyButton("Set Leave Code");
		ActionB.addMouseListener(this);
		RefreshB = new MyButton("Refresh");
		RefreshB.addMouseListener(this);
		
		buttonPanel.add(ActionB);
		buttonPanel.add(RefreshB);
		FirstPanel.add(buttonPanel, BorderLayout.SOUTH);

		return FirstPanel;
	}

	/**
	 * Returns only district employees with peleave 'N', sorted by last, first and middle name; a
	 * null name column throws on trim, which shows an error and returns the entries gathered
	 * before that row.
	 */
	public Vector getList()
	{
		Vector v = new Vector(1,1);
		String SQL = "select pessn, pefirstname, pemiddlename, pelastname from personalinfo";
		SQL = SQL + " where pedistrict = ? and peleave = 'N' order by pelastname, pefirstname, pemiddlename";

		try
		{
			Connection conn = PAMSFrame.getConnection();
			PreparedStatement stmt = conn.prepareStatement(SQL);
			stmt.setString(1, district);
			ResultSet rs = stmt.executeQuery();

			rs.beforeFirst();
			String ssn = "", firstname = "", lastname = "", middlename = "";
			while(rs.next())
			{
				ssn = rs.getString(1).trim();
				firstname = rs.getString(2).trim();
				middlename = rs.getString(3).trim();
				lastname = rs.getString(4).trim();
				v.addElement(ssn + " " + firstname + " " + middlename + " " + lastname);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

		return v;
	}

	public JPanel setupSecondPanel()
	{
		SecondPanel = new JPanel();
		SecondPanel.setBackground(DataC);
		SecondPanel.setPreferredSize(new Dimension(screenWidth - 10, 150));
		// GraphPaperLayout places each child by a Rectangle of grid cells (x, y, width, height) on
		// a 70x14 grid, so the table spans the full width across rows 0 to 8.
		SecondPanel.setLayout(new GraphPaperLayout(new Dimension(70,14)));

		//table panel
		EmpType_Table = new JTable();
		EmpType_Table = getEmpTypeTable();

		table_scroll = new JScrollPane(EmpType_Table);
		table_scroll.setBackground(SectionC);

		tablePane = new JPanel(new BorderLayout());
		tablePane.setBackground(SectionC);
		tablePane.add(table_scroll, BorderLayout.CENTER);

		//1 begin section
		SecondPanel.add(tablePane, new Rectangle(0,0,70,9));
		
		//2 contract day
		SecondPanel.add(new PAMSLabel("Contract Day Count"), new Rectangle(2,10,15,1));
		ContractDayT = new JTextField(6);
		ContractDayT.setText("");
		SecondPanel.add(ContractDayT, new Rectangle(17,10,15,1));

		//3 work day minute
		SecondPanel.add(new PAMSLabel("Workday Minute Count"), new Rectangle(37,10,15,1));
		WorkdayMinT = new JTextField(6);
		WorkdayMinT.setText("");
		SecondPanel.add(WorkdayMinT, new Rectangle(52,10,15,1));

		//4 begin end date
		SecondPanel.add(new PAMSLabel("Emp Begin Date"), new Rectangle(2,11,15,1));
		EmpBeginT = new JTextField(6);
		EmpBeginT.setText("");
		// Clicking a date field opens the date picker through showDate instead of relying on typed
		// input.
		EmpBeginT.addMouseListener(this);
		SecondPanel.add(EmpBeginT, new Rectangle(17,11,15,1));

		SecondPanel.add(new PAMSLabel("Emp End Date"), new Rectangle(37,11,15,1));
		EmpEndT = new JTextField(6);
		EmpEndT.setText("");
		EmpEndT.addMouseListener(this);
		SecondPanel.add(EmpEndT, new Rectangle(52,11,15,1));

		saveTypeB = new MyButton("SAVE");
		saveTypeB.addMouseListener(this);
		SecondPanel.add(saveTypeB, new Rectangle(14,12,15,1));

		deleteTypeB = new MyButton("DELETE");
		deleteTypeB.addMouseListener(this);
		SecondPanel.add(deleteTypeB, new Rectangle(42,12,15,1));

		return SecondPanel;
	}

	/**
	 * Builds a new sortable table from every peemptype row ordered by contractday, with id as
	 * column 0 because the delete handler reads the id from there; on a query error it still
	 * returns a table holding the rows read so far.
	 */
	public JTable getEmpTypeTable()
	{
		String[] headerS = {"id", "Contract Day Count", "Emp Begin Date", "Emp End Date", "Workday Minute Count", "Annual Work Minutes"};
		int col = headerS.length;
		Vector headerV = new Vector(1,1);
		int i;
		for(i = 0; i < col ; i++)
		{
			headerV.add(headerS[i]);
		}

		Vector dataV = new Vector(1,1);
		Vector rowV = new Vector(1,1);
		String SQL = "select * from peemptype order by contractday";

		//run SQL to get data
		try
		{
			Connection conn = PAMSFrame.getConnection();
			ResultSet rs = conn.createStatement().executeQuery(SQL);
			rs.beforeFirst();
			while(rs.next())
			{
				rowV = new Vector(1,1);
				rowV.add(rs.getString("id"));
				rowV.add(rs.getString("contractday"));
				rowV.add(rs.getString("empstart"));
				rowV.add(rs.getString("empend"));
				rowV.add(rs.getString("workdayminute"));
				rowV.add(rs.getString("annualminute"));
				
				dataV.addElement(rowV);
			}
		}
		catch(Exception ex)
		{
			System.out.println("SQL:" + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

		DefaultTableModel dtm = new DefaultTableModel(dataV, headerV);
		// Clicking a header sorts through the TableSorter, and JTable.getValueAt reads through it,
		// so the delete handler gets the id of the row as displayed.
		TableSorter sorter = new TableSorter(dtm);
		JTable table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		//renderers
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[col] ;
		TableColumn column = null;
		for(i = 0; i < col ; i++)
		{
			renderer[i] = new DefaultTableCellRenderer();
			// Columns 0, 2 and 4 get the gold background, and the others keep the default.
			if(i % 2 == 0)
				renderer[i].setBackground(GoldC);
			column = table.getColumnModel().getColumn(i);

			// Column 4, Workday Minute Count, gets 160 px to fit its longer header; every other
			// column gets 120 px.
			if(i == 4)
				column.setPreferredWidth(160);
			else
				column.setPreferredWidth(120);

			column.setCellRenderer(renderer[i]);
		}

		table.setBackground(SectionC);

		return table;
	}

	public JPanel setupThirdPanel()
	{
		ThirdPanel = new JPanel();
		ThirdPanel.setBackground(DataC);
		ThirdPanel.setPreferredSize(new Dimension(screenWidth - 10, 150));
		ThirdPanel.setLayout(new BorderLayout());

		//top action panel
		JPanel Top = new JPanel(new GridLayout(1,2,8,5));
		Top.setBackground(DataC);

		return ThirdPanel;
	}


	/**
	 * Empty bodies satisfy the MouseListener interface; only clicks are acted on.
	 */
	public void mouseEntered(MouseEvent event)
	{	

	}

	public void mouseExited(MouseEvent event)
	{	

	}

	public void mouseReleased(MouseEvent event)
	{	

	}

	public void mousePressed(MouseEvent event)
	{	

	}

	public void mouseDragged(MouseEvent event)
	{	

	}

	/**
	 * Finds the component that was clicked and runs its action: leave code, list refresh, date
	 * picking, saving a type, or deleting a type.
	 */
	public void mouseClicked(MouseEvent e)
	{
		Object obj = e.getSource();
		//set leave code
		if(obj == ActionB)
		{
			// Nothing is updated unless the user answers YES.
			int response = JOptionPane.showConfirmDialog(this, "<html>Please carefully check the selected staff list before you hit YES button!<br/>Do you want to continue?</html>", "Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
			if (response == JOptionPane.YES_OPTION)
			{
				String SQL =""; 
				try
				{
					Connection conn = PAMSFrame.getConnection();
					if(!list.isSelectionEmpty())
					{
						int len = list.getSelectedIndices().length;
						String[] leaveS = new String[len];
						Object[] objS = new Object[len];
						// An entry shorter than nine characters would throw in the substring step
						// below, and the outer catch reports it.
						objS = list.getSelectedValues();
						for(int i = 0; i < len; i++)
							leaveS[i] = objS[i].toString();

						//the first 9 characters of a list entry are the SSN
						for(int i = 0; i < len; i++)
							leaveS[i] = leaveS[i].substring(0,9);

						String temp = "";
						// Updates run one SSN at a time; an exception stops the loop, shows the
						// error, and skips the success message.
						for(int i = 0; i < len; i++)
						{
							SQL = "update personalinfo set peleave = 'Y' where pessn = ?";
							SQL = SQL + " and pedistrict = ?";
							System.out.println("set leave code: " + SQL);
							PreparedStatement ps = conn.prepareStatement(SQL);
							ps.setString(1, leaveS[i]);
							ps.setString(2, district);
							ps.execute();
							ps.close();

							// Collects the updated SSNs for the success message, e.g. "111111111,
							// 222222222".
							temp = addSSN(temp, leaveS[i]);
						}
						
						// The list is not reloaded here, so people just put on leave stay visible
						// until Refresh is pressed.
						JOptionPane.showMessageDialog(this, "Leave Code success for: " + temp, "Success", JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					else
					{
						JOptionPane.showMessageDialog(this, "No staff is inactivated", "'Empty Selection List", JOptionPane.INFORMATION_MESSAGE);
						return;
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
		}
		else if(obj == RefreshB)
		{
			// The old scroll pane is removed and a new one holding a freshly loaded list is added;
			// revalidate and repaint make Swing lay out and draw the new child.
			scroll.remove(list);
			FirstPanel.remove(scroll);
			SSNV = getList();
			list = new JList(SSNV);
			scroll = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

			FirstPanel.add(scroll, BorderLayout.CENTER);
			FirstPanel.revalidate();
			FirstPanel.repaint();
		}
		else if(obj == EmpBeginT)
		{
			showDate(EmpBeginT);	
		}
		else if(obj == EmpEndT)
		{
			showDate(EmpEndT);
		}
		else if(obj == saveTypeB)
		{
			String day = ContractDayT.getText().trim();
			String begin = EmpBeginT.getText().trim();
			String end = EmpEndT.getText().trim();
			String dayMin = WorkdayMinT.getText().trim();

			// All four inputs are required because the annual minutes are derived from two of them
			// and the dates are stored as typed.
			if(day.equals("") || begin.equals("") || end.equals("") || dayMin.equals(""))
			{
				JOptionPane.showMessageDialog(this, "All the four fields must be filled", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			double dayV;
			try
			{
				dayV = Double.parseDouble(day);
			}
			catch(Exception ex)
			{
				JOptionPane.showMessageDialog(this, "Contract Day Count must be a number", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			int annMin;
			try
			{
				int dayMinV = Integer.parseInt(dayMin);
				// Annual minutes are workday minutes times contract days, truncated toward zero,
				// e.g. 415 x 182.5 = 75737.5 gives 75737.
				annMin = (int)(dayMinV * dayV);
			}
			catch (Exception ex)
			{
				JOptionPane.showMessageDialog(this, "Workday Minute must be a number", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			String SQL = "";
			int id = 1;
			try
			{
				Connection conn = PAMSFrame.getConnection();
				Statement stmt = conn.createStatement();
				
				//get id value
				SQL = "select count(*) as count, max(id) as maxid from peemptype";

				ResultSet rs = stmt.executeQuery(SQL);
				if(rs.first())
				{
					if(rs.getInt("count") == 0)	id = 1;
					else	id = rs.getInt("maxid") + 1;
				}
				else
				{
					id = 1;
				}

				//insert into table; quotes in the typed dates are doubled to keep them literal
				SQL = "insert into peemptype (id, contractday, empstart, empend, workdayminute, annualminute) values (";
				SQL = SQL + "'" + id + "', '" + day + "', '" + begin.replace("'", "''") + "', '" + end.replace("'", "''") + "', '" + dayMin + "', '" + annMin + "')";

				stmt.execute(SQL);
			}
			catch(Exception ex)
			{
				System.out.println("save SQL: " + SQL);
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			JOptionPane.showMessageDialog(this, "Data has been saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);

			//refresh screen
			refreshSecondPanel();
			return;
		}
		else if (obj == deleteTypeB)
		{
			// The row index is in view order, matching the getValueAt call that reads the id
			// below.
			int row = EmpType_Table.getSelectedRow();
			if(row < 0)
			{
				JOptionPane.showMessageDialog(this, "Please highlight the row you want to delete on the table before you hit DELETE", "REMINDER", JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			int deleteID = -1;
			try
			{
				// The id cell is a string from the database, so it is trimmed and parsed; a blank
				// or non-numeric value shows the error and deletes nothing.
				deleteID = Integer.parseInt(EmpType_Table.getValueAt(row,0).toString().trim());
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			String SQL = "delete from peemptype where id = '" + deleteID + "'";

			int response = JOptionPane.showConfirmDialog(this, "Are you sure to delete the entry at row: " + (row+1), "Confirm", JOptionPane.YES_NO_CANCEL_OPTION);

			if(response != JOptionPane.YES_OPTION)
			{
				JOptionPane.showMessageDialog(this, "No data is deleted!", "Cancel", JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			Connection conn = null;
			Statement stmt = null;

			try
			{
				conn = PAMSFrame.getConnection();
				stmt = conn.createStatement();
				// Autocommit is off so that the delete and the id renumbering commit as one unit.
				conn.setAutoCommit(false);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return;
			}

			try
			{
				stmt.execute("begin");
				stmt.execute(SQL);

				//close the gap left in the id sequence
				SQL = "update peemptype set id = id-1 where id > " + deleteID;
				stmt.execute(SQL);
			}
			catch(Exception ex)
			{
				System.out.println("SQL: " + SQL);

				ex.printStackTrace();
				System.out.println("delete SQL: " + SQL);
				try
				{
					stmt.execute("ROLLBACK");
					System.out.println("roll back..");
				}
				catch(Exception ex1){}

				// After a rollback the code still reaches the commit and refresh below, which then
				// reload the unchanged table.
				JOptionPane.showMessageDialog(this, "Failure to delete", "Failure", JOptionPane.ERROR_MESSAGE);
			}

			//commit
			try
			{
				stmt.execute("commit");
				conn.setAutoCommit(true);
				System.out.println("Commit!");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return ;
			}

			refreshSecondPanel();
			return;
		}

	}

	/**
	 * Empties the four input fields, rebuilds the table from the database, and reassigns
	 * EmpType_Table so later deletes read the new table; both containers are revalidated so the
	 * replacement is laid out and drawn.
	 */
	public void refreshSecondPanel()
	{
		ContractDayT.setText("");
		EmpBeginT.setText("");
		EmpEndT.setText("");
		WorkdayMinT.setText("");

		table_scroll.remove(EmpType_Table);
		tablePane.remove(table_scroll);
		EmpType_Table = getEmpTypeTable();
		table_scroll = new JScrollPane(EmpType_Table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		tablePane.add(table_scroll);

		tablePane.revalidate();
		tablePane.repaint();
		
		SecondPanel.revalidate();
		SecondPanel.repaint();

		return;
	}

	/**
	 * Opens GetADate seeded with the field's current text, formats the chosen date with FormatDate
	 * and MiscFunctions.makeDate, and writes the result back; a failure in either step shows a
	 * message and carries on with an empty string.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		if(curDateStr != null)
			curDateStr = curDateStr.trim();

		String newDateStr ="";
		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		}
		catch(Exception e)
		{
			String msg = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}

		// A cancelled or empty pick comes back as null and is treated as an empty date.
		if(newDateStr == null)	newDateStr = "";

		String formDateStr = "";
		try
		{	
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch(Exception e)
		{
			String msg = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);
	}

	/**
	 * When MiscFunctions.isEmptyOrNull reports temp empty, the SSN becomes the whole string;
	 * otherwise it is appended after ", ", e.g. "" then "111" then "222" gives "111, 222".
	 */
	public String addSSN(String temp, String ssn)
	{
		if(MiscFunctions.isEmptyOrNull(temp))
			temp = temp + ssn;
		else
			temp = temp + ", " + ssn;

		return temp;
	}
}
