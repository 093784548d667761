/*
 * Shows a dialog of link records from the book_links table, with one tab per transcript group plus
 * a final "All Groups" tab, and lets the user add, save, delete and launch links from the grid.
 * Each tab's table gets its rows from getTableVector, which filters by group and district and puts
 * a blank entry row at row 0. Clicks on a table are routed by row and column to insertRecord,
 * updateRecord, deleteRecord or the row's Launch button. After each write, reloadTable refreshes
 * the affected tabs, using convertRealIndex and convertGroup to map between group indexes and tab
 * positions. The two constructors differ only in how many tabs are built and whether one
 * transcript group is fixed.
 */
package pams.grades;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.net.URI;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UISteppedComboList;

import resource.ResourceManager;

/**
 * The dialog registers itself as its own window listener so that closing it disposes it.
 */
public class grBookLinks extends javax.swing.JDialog implements java.awt.event.WindowListener
{
	//DB Link..
	private DataLink dlink = null;
	/**
	 * Used only to locate the Launch button icon as a class resource.
	 */
	private ResourceManager rm = new ResourceManager();
	//master is the autds running this..
	private Master master = null;
	//grid breakdown is all the panels on and the tab pane to recieve the grid..
	//  a hide window to show tabs..
	private JTabbedPane tabPane = new javax.swing.JTabbedPane();
	/**
	 * The panel, scroll pane and table arrays run in parallel with one slot per tab. A slot number
	 * equals the tab's position in tabPane because tabs are added in the same order the slots are
	 * filled.
	 */
	private JPanel panelArray[];
	private JScrollPane scrollPaneArray[];
	private JTable tableArray[];
	private TableColumn column;
	/**
	 * Built once by getHeaders. Its size of 10 sets every model's column count, and size - 1 is
	 * the Save column tested in the click handler.
	 */
	private Vector headersV = null;
	public int screenWidth = 400;
	public int screenHeight = 300;
	/**
	 * Counts the tabs including the last All Groups tab. A constructor sets it to 11 or 2 before
	 * initComponents sizes the arrays from it.
	 */
	public int numTabs = 4;
	/**
	 * Stays NOLOGIN unless the secadd login is non-blank. It is joined with Machine to form the
	 * who value written to the audit columns.
	 */
	private String username = "NOLOGIN";
	private String Machine = "N/A";
	private String Address = "N/A";
	private String Version = "N/A";
	/**
	 * "NA" stops construction before any window is built. "RW" is the value used when master.pk is
	 * not Y.
	 */
	private String Permit = "";
	private boolean hasKP = false;
	private SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
	private String schoolYearS = "";
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Holds the array most recently returned by getTableVector, which a model then takes as its
	 * data.
	 */
	private Object[][] obj;
	/**
	 * Is -1 in the all-groups window. Otherwise it is the one group shown on tab 0, and
	 * getTableVector filters on it for any index other than 0 and -1.
	 */
	private int trGroup = -1;
	private boolean useSpecificGroup = false;
	private boolean isAllPanel = false;
	private manualReader manualLoader = null;
	/**
	 * Holds group names from the groupcode list. Element i names tab i in the all-groups window,
	 * and element trGroup names the single group tab, so the list needs at least that many
	 * entries. It is also the model of the Group column's combo editor.
	 */
	Vector tGroups = new Vector();
	private JComboBox groupCombo = new JComboBox();
	private static final Color YELLOW = new Color(250,251,206);
	private static final Color LTGREEN = new Color(139,229,184);
	/**
	 * Set in initComponents from the screen size. For example, a 1920x1080 screen gives a 1770 by
	 * 540 table viewport.
	 */
	private int scrollWidth = 0;
	private int scrollHeight = 0;

	
	//this is for an instance of the window that loads all the records..
	public grBookLinks(Master m)
	{
		master = m;
		dlink = new DataLink(master);
		//defaults...
		try
		{
			// Each lookup is wrapped on its own, so a failure leaves that value as the empty
			// string while the others still load.
			schoolDistrictS = master.getDistrict();
		}
		catch(Exception e) {}
		try
		{
			schoolNumberS = master.getSchool();
		}
		catch(Exception e) {}
		try
		{
			schoolYearS = master.getSysYear();
		}
		catch(Exception e) {}
		//this has special tabs so charges accordingly..
		numTabs = 11;
		useSpecificGroup = false;
		//trGroup is the current groups transcript group here this does not matter...
		trGroup = -1;
		// Holds the OS user name property. It is later written both into the who value and into
		// the create/change ip columns.
		Machine = System.getProperty("user.name");
		try
		{
			// Holds the local host as text, or stays N/A if the lookup fails.
			Address = InetAddress.getLocalHost().toString();
		}
		catch(Exception e) {}
		Version = "grBookLinks " + getVersion();
		//get login..
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(master, "Grades", "grBookLinks");
			// The login replaces NOLOGIN only when it is non-null, not the text "null", and not
			// blank.
			if (thisAdd.login != null && !thisAdd.login.equals("null") && ! thisAdd.login.trim().equals(""))
		        	username = thisAdd.login;
			Permit = thisAdd.passType;
		}
		else
		{
			Permit = "RW";
		}
		// A permission of "NA" returns here, so initComponents never runs and no dialog is built
		// or shown.
		if(Permit.equals("NA"))
		{
			JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		initComponents();
	}

	//this is for an instance of the window... that loads all the records within the trGroup
	public grBookLinks(Master m, int transcriptGroup)
	{
		// Same setup as the first constructor, except that the tab count and group are set only
		// after the permission check passes.
		master = m;
		dlink = new DataLink(master);
		//defaults...
		try
		{
			schoolDistrictS = master.getDistrict();
		}
		catch(Exception e) {}
		try
		{
			schoolNumberS = master.getSchool();
		}
		catch(Exception e) {}
		try
		{
			schoolYearS = master.getSysYear();
		}
		catch(Exception e) {}
		Machine = System.getProperty("user.name");
		try
		{
			Address = InetAddress.getLocalHost().toString();
		}
		catch(Exception e) {}
		Version = "grBookLinks " + getVersion();
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(master, "Grades", "grBookLinks");
			if (thisAdd.login != null && !thisAdd.login.equals("null") && ! thisAdd.login.trim().equals(""))
		        	username = thisAdd.login;
			Permit = thisAdd.passType;
		}
		else
		{
			Permit = "RW";
		}
		if(Permit.equals("NA"))
		{
			JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		//so only have 1 page for the trgroup..
		numTabs = 2;
		// With numTabs 2, initComponents builds tab 0 for this group and tab 1 for All Groups.
		trGroup = transcriptGroup;
		useSpecificGroup = true;
		initComponents();
	}

	/**
	 * The version string appears in the title. Prefixed with the class name, it is also written to
	 * blcreateversion and blchangeversion.
	 */
	public String getVersion()
	{
		return "07.27.11";
	}

	public void initComponents()
	{
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		scrollWidth = screenWidth - 150;
		scrollHeight = screenHeight/2;
		setTitle("Book Links     grBookLinks " + getVersion());
		manualLoader = new manualReader();
		// groupCombo uses this same list, so the Group column editor offers the same names as the
		// tabs.
		tGroups = manualLoader.getVector("groupcode");
		groupCombo.setModel(new DefaultComboBoxModel(tGroups));
		groupCombo.setUI(new UISteppedComboList());
		//setup array variables for all panels and tables..
		panelArray = new JPanel[numTabs];
		scrollPaneArray = new JScrollPane[numTabs];
		tableArray = new JTable[numTabs];
		//temp vars for tabes and query of what info to pull for it.
		String tabName = "";
		int queryIndex = 0;
		//loop therough and build all everything else so its not the all transcript type..	
		for( int i = 0; i < numTabs - 1; i++)
		{
			if(trGroup == -1)
			{
				queryIndex = i;
				if( i == 0)
					tabName = "0 Unknown";
				else
					tabName = (String)tGroups.elementAt(i);
			}
			else
			{
				queryIndex = trGroup;
				tabName = (String)tGroups.elementAt(trGroup);
			}
			panelArray[i] = new JPanel();
			panelArray[i].setBackground(YELLOW);
			tabPane.addTab(tabName, panelArray[i]);
			// The argument is evaluated first, and getTableVector calls getHeaders, so headersV
			// exists before createTable builds the model.
			createTable(getTableVector(queryIndex), i);
		}
		//then do the last "ALL" group panel, basically a show all
		int realIndex = numTabs - 1;
		tabName = "All Groups";
		panelArray[realIndex] = new JPanel();
		panelArray[realIndex].setBackground(YELLOW);
		tabPane.addTab(tabName, panelArray[realIndex]);
		createTable(getTableVector(-1), realIndex);		//-1 for all of them only
		
		tabPane.setBackground(LTGREEN);
		this.getContentPane().add(tabPane);

		//need to check if the tables exists...
		checkTable();
		// For a 1920x1080 screen this gives a 1820 by 690 dialog at (50,100).
		setBounds(50,100,screenWidth - 100,(screenHeight/2) + 150);
		addWindowListener(this);
		setVisible(true);
		setAlwaysOnTop(true);
	}

	/**
	 * Maps a group index to a tab position. -1 goes to the last tab, and any other index goes to
	 * tab 0 in the single-group window. In the all-groups window the index is returned unchanged,
	 * because tab i shows group i. With numTabs 11, -1 gives 10 and 3 gives 3.
	 */
	public int convertRealIndex(int index)
	{
		//0 on trGroups... basically only have 1 tab 
		//-1 on all groups cause have all records to show ...
		//so the last button or whatever on the contaner is always all..
		if( index == -1)
		{
			System.out.println("BOB 1");
			System.out.println("NUMTABS : " + numTabs);
			System.out.println("INDEX HERE : " + index);
			index = numTabs -1;
		}
		else if(useSpecificGroup)
		{
			System.out.println("BOB 2");
			index = 0;
		}
		else
			System.out.println("BOB 3");
		return index;
	}

	//turns a tab index back into the group index used for the query..
	public int convertGroup(int index)
	{
		// The last position means all groups (-1). In the single-group window, every other value
		// maps to trGroup; for example, with numTabs 2 and trGroup 4, 1 gives -1 and 0 gives 4.
		if( index == numTabs - 1)
			index = -1;
		if(useSpecificGroup && index != -1)
			index = trGroup;
		return index;
	}

	//this will look at index...
	public void reloadTable(int index)	//index is coming in as a group index
	{
		System.out.println("INCOMMING INDEX :" + index);
		// In the all-groups window, reloadTable(3) refills tab 3 with group 3, and reloadTable(-1)
		// refills tab 10 with every group.
		int realIndex = convertRealIndex(index);
		// A group index with no tab of its own, such as 11 or more in the all-groups window, is
		// ignored.
		if(realIndex >= numTabs)
			return;
		//is index equal to trGroup and this is a query from trGroup window..
		index = convertGroup(index);
		// The model's addRow swaps in the whole new array, so any unsaved edits on this tab are
		// dropped.
		System.out.println("RELOADING ARRAY INDEX " + realIndex);
		System.out.println("GETTTING DATA FOR INDEX : " + index);
		((grBookLinksModel)tableArray[realIndex].getModel()).addRow(getTableVector(index));
		((AbstractTableModel)tableArray[realIndex].getModel()).fireTableDataChanged();
	}

	//doubles single quotes so a value can sit inside an sql string literal..
	private static String sqlEscape(String value)
	{
		// Doubling a quote is the SQL literal escape, so O'Neil becomes O''Neil. A null passes
		// through and concatenates as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	public Object[][] getTableVector(int index)
	{
		getHeaders();
		// Row 0 is always ten empty strings. The click handler treats it as the entry row for a
		// new link.
		Vector tableV = new Vector();
		Vector tmpV = new Vector();
		for(int j = 0; j < 10; j++)
			tmpV.add("");
		tableV.add(tmpV);
		//do the query based on index here...
		String sql = "select * from book_links ";
		// For example, index 3 in the all-groups window gives "where blgroup = '3' and bldistrict
		// = ...". Index -1 gives only the district filter. In the single-group window, any index
		// other than 0 and -1 filters on trGroup instead.
		if(index == 0)
			sql += " where (blgroup IS NULL OR btrim(blgroup) = '') ";
		else if( trGroup != -1 && index != -1)
			sql += " where blgroup = '" + trGroup + "' ";
		//is not -1 ALL but its the window not ALL..
		else if( index != -1)
			sql += " where blgroup = '" + index + "' ";
		// Every branch except -1 has already opened a where clause, so the district test joins it
		// with "and".
		sql += (index == -1 ? " where" : " and") + " bldistrict = '" + sqlEscape(schoolDistrictS) + "'";
		System.out.println("SELECT QUERY IS : " + sql);
		try
		{
			ResultSet rs = dlink.executeQuery(sql, false);
			// A null or empty result leaves just the entry row.
			if(rs != null)
			{
				if(rs.first())
				{
					do
					{
						// For each column, null or the text "null" becomes "", and anything else
						// is trimmed.
						String recnum = rs.getString("recnum");
						if(recnum != null && !recnum.equals("null"))
							recnum = recnum.trim();
						else
							recnum = "";
						String blgroup = rs.getString("blgroup");
						if(blgroup != null && !blgroup.equals("null"))
							blgroup = blgroup.trim();
						else
							blgroup = "";
						String bldesc = rs.getString("bldesc");
						if(bldesc != null && !bldesc.equals("null"))
							bldesc = bldesc.trim();
						else
							bldesc = "";
						String blip = rs.getString("blip");
						if(blip != null && !blip.equals("null"))
							blip = blip.trim();
						else
							blip = "";						
						String bllogin = rs.getString("bllogin");
						if(bllogin != null && !bllogin.equals("null"))
							bllogin = bllogin.trim();
						else
							bllogin = "";
						String blpassword = rs.getString("blpassword");
						if(blpassword != null && !blpassword.equals("null"))
							blpassword = blpassword.trim();
						else
							blpassword = "";
						String bllicense = rs.getString("bllicense");
						if(bllicense != null && !bllicense.equals("null"))
							bllicense = bllicense.trim();
						else
							bllicense = "";
						
						// blip is copied into a final local, so each row's button opens its own
						// address. A malformed URI or missing desktop support only prints a stack
						// trace.
						final String URI = blip;
						JButton launch = new JButton("Launch");
						// The path is resolved through the ResourceManager class's loader.
						ImageIcon icon = new ImageIcon(rm.getClass().getResource("/images/Delete24.gif"));
						launch.setIcon(icon);
						launch.addMouseListener(new java.awt.event.MouseAdapter()
						{
							public void mouseClicked(java.awt.event.MouseEvent e)
							{
								System.out.println("URL TO GO TO IS : " + URI);
								try
								{
									Desktop.getDesktop().browse(new URI(URI));
								}
								catch(Exception ex)
								{
									ex.printStackTrace();
								}
							}
						});
						//actually need to row up this data...
						tmpV = new Vector();
						// Cell order must match headersV: blank Delete cell, recnum, group, desc,
						// the Launch button, IP, license, login, password, blank Save cell. The
						// insert, update and delete methods read these same column numbers.
						tmpV.add("");
						tmpV.add(recnum);
						tmpV.add(blgroup);
						tmpV.add(bldesc);
						tmpV.add(launch);
						tmpV.add(blip);
						tmpV.add(bllicense);
						tmpV.add(bllogin);
						tmpV.add(blpassword);
						tmpV.add("");
						//now add it to table vector...
						tableV.add(tmpV);
					}while(rs.next());
				}
			}
		}
		catch(Exception e)
		{
			// A query or read failure keeps the rows gathered so far, including the entry row.
			e.printStackTrace();
		}
		obj = objArray.fixVector(tableV, tableV.size(), headersV.size());
		return obj;
	}

	public void getHeaders()
	{
		// Built only on the first call. Later calls keep the same Vector, which every model
		// shares.
		if(headersV == null)
		{
			headersV = new Vector();
			headersV.add("Delete");
			headersV.add("Recnum");
			headersV.add("Group");
			headersV.add("Desc");
			headersV.add("Launch");
			headersV.add("IP");
			headersV.add("License #");
			headersV.add("Login");
			headersV.add("Password");
			//k the plan add this colum for every line and that will be the save/update..
			headersV.add("Save");
		}
	}

	public void createTable(Object[][] tableV, int index)
	{
		grBookLinksModel model = new grBookLinksModel(tableV, headersV);
		tableArray[index] = new JTable(model);
		//setColumnWidths here....
		setColumnWidth(tableArray[index]);
		scrollPaneArray[index] = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableArray[index].setPreferredScrollableViewportSize(new Dimension(scrollWidth, scrollHeight));
		tableArray[index].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tableArray[index].setCellSelectionEnabled(true);
		// Each table gets its own listener. The listener looks up the selected tab rather than the
		// index parameter, so it acts on the visible table.
		tableArray[index].addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				int tab = tabPane.getSelectedIndex();
				int index = tabPane.getSelectedIndex();
				int row = tableArray[index].getSelectedRow();
				int colu = tableArray[index].getSelectedColumn();
				System.out.println("MOUSE CLICK TAB IS : " + tab);
				System.out.println("MOUSE CLICK INDEX IS : " + index);
				System.out.println("NUM TABS : " + numTabs);
				// tab becomes -1 on the All Groups tab, so the later test tab != index is true
				// only there.
				if( tab >= numTabs - 1)
					tab = -1;
				if(colu == 0 && row == 0)
					System.out.println("USER WANTS TO DELETE FIRST ROW");
				//new record..
				else if(colu == headersV.size() - 1 && row == 0)
				{
					// The Save cell of row 0 inserts the entry row's values as a new record.
					System.out.println("USER WANTS CREATE NEW RECORD");
					insertRecord();
				}
				//delete an existing record..
				else if(colu == 0 && row != 0)
				{
					//dont put a null there its a str...
					System.out.println("USER WANTS TO DELETE EXISTING RECORD");
					// A non-empty group cell is parsed before deleting. If the group is not numeric,
					// this throws and deleteRecord is never reached.
					if(!"".equals(tableArray[index].getValueAt(row, 2)))
						Integer.parseInt((String)tableArray[index].getValueAt(row, 2));
					// Deletes at once, with no confirmation prompt.
					deleteRecord(row);
				}
				//savbe an existing record..
				else if(colu == headersV.size() - 1 && row != 0)
				{
					System.out.println("USER WANTS SAVE EXISTING RECORD");
					// reloadTable expects a group index. Here the tab position is passed, which
					// equals the group in the all-groups window and is -1 on All Groups.
					updateRecord(row);
					reloadTable(tab);
					// On the All Groups tab, the saved row's own group tab also needs a refresh. A
					// blank group reloads tab 0; otherwise the parsed group number is used.
					if(tab != index)
						reloadTable("".equals(tableArray[index].getValueAt(row, 2)) ? 0 : Integer.parseInt((String)tableArray[index].getValueAt(row, 2)));
				}
				//just want to get the value and handle it from here thorugh button events..
				else if(row != 0 && colu == 4)
				{
					JButton button = (JButton)tableArray[index].getValueAt(row, colu);
					System.out.println("USER WANTS TO CLICK BUTTON");
					// The renderer only paints the stored button, so the button never receives
					// clicks itself. The event is translated into the button's coordinates and
					// dispatched, which fires the Launch listener added in getTableVector.
					MouseEvent buttonEvent = SwingUtilities.convertMouseEvent(tableArray[index], e, button);
					button.dispatchEvent(buttonEvent);
				}
			}
		});
		scrollPaneArray[index].getViewport().add(tableArray[index]);
		panelArray[index].add(scrollPaneArray[index], BorderLayout.CENTER);
	}

	//for building the insert statement...
	public void insertRecord()
	{
		// Reads the new link from row 0 of the visible tab.
		int index = tabPane.getSelectedIndex();
		System.out.println("INDEX OF TAB I AM ON IS : " + index);
		String group = (String)tableArray[index].getValueAt(0, 2);
		// Group keeps only its first character; for example, " 12 " becomes "1".
		if(group != null && !group.equals("null") && group.trim().length() > 0)
			group = group.trim().substring(0,1);
		else
			group = "";
		String desc = (String)tableArray[index].getValueAt(0, 3);
		if(desc != null && !desc.equals("null"))
			desc = desc.trim();
		else
			desc = "";
		String ip = (String)tableArray[index].getValueAt(0, 5);
		if(ip != null && !ip.equals("null"))
			ip = ip.trim();
		else
			ip = "";
		String license = (String)tableArray[index].getValueAt(0, 6);
		if(license != null && !license.equals("null"))
			license = license.trim();
		else
			license = "";						
		String login = (String)tableArray[index].getValueAt(0,7);
		if(login != null && !login.equals("null"))
			login = login.trim();
		else
			login = "";
		String password = (String)tableArray[index].getValueAt(0, 8);
		if(password != null && !password.equals("null"))
			password = password.trim();
		else
			password = "";
			
		String createwho = "";
		String createdate = "";
		String createversion = "";
		String createip = "";

		GregorianCalendar today = new GregorianCalendar();
        String formattedDate = sd.format(today.getTime());
        String who = username + "/" + Machine;
        // insert starts at 0, the value of YES_OPTION, so when no prompt is shown the insert goes
        // ahead. Choosing No (1) or closing the prompt (-1) skips it.
        int insert = 0;
        //if entering into special group not the trGroup PROMPT!!!
        if(!group.equals(String.valueOf(index)))
        {
	        // The prompt appears when the group differs from the tab position, such as group "3"
	        // typed on tab 5. In the all-groups window it always appears on All Groups (position
	        // 10), since a one-character group never equals "10".
	        String message = "You are attempting to add a link for Transcript Group " + group + " \nthat is outside your current"
	        		+ " Transcript Group (" + index + ") \ndo you want to continue?";
	        insert = JOptionPane.showConfirmDialog(this,message,"Insert Confirmation",JOptionPane.YES_NO_OPTION);
        }
        //quotes around time and other strings things.null in time throws error..
        String sql =  "insert into book_links (bldistrict, blschool, blyear, " 
					+ "blgroup, bldesc, blip, bllogin, blpassword, bllicense, blcreatewho, "
					+ "blcreatedate, blcreateversion, blcreateip)  VALUES ('" + sqlEscape(schoolDistrictS) + "', "
					+ "'" + sqlEscape(schoolNumberS) + "', '" + sqlEscape(schoolYearS) + "', '" + sqlEscape(group) + "', '" + sqlEscape(desc) + "',"
					+ " '" + sqlEscape(ip) + "', '" + sqlEscape(login) + "'," + " '" + sqlEscape(password) + "', '" + sqlEscape(license) + "', "
					+ "'" + sqlEscape(who) + "', '" + formattedDate + "', '" + sqlEscape(Version) +"', "
					+ "'" + sqlEscape(Machine) + "'   )";
        try
        {
	        if(insert == 0)
	        {
	        	dlink.executeUpdate(sql, false);
	        	// Refresh order is the written group's tab, then the visible tab unless it is All
	        	// Groups, then All Groups. A non-numeric group makes parseInt throw after the
	        	// write, and the catch skips the remaining reloads. In the all-groups window the
	        	// second branch always applies, since a one-character group never equals "-1".
	        	if(group.equals(String.valueOf(trGroup)) && useSpecificGroup)
	        		reloadTable(Integer.parseInt(group));
	        	else if(!group.equals(String.valueOf(trGroup)) && !useSpecificGroup)
	        		reloadTable(group.equals("") ? 0 : Integer.parseInt(group));
				//index or trgroup needs a reload...
				if(index != (numTabs - 1))
				{
					System.out.println("ALBINO JAGAWA");
					reloadTable(index);
				}
	        	reloadTable(-1); 
	        }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
	}

	public void updateRecord(int row)
	{
		// row must come from the visible tab's table, because the values are read from it.
		int index = tabPane.getSelectedIndex();
		System.out.println("INDEX OF TAB I AM ON IS : " + index);
		String recnum = (String)tableArray[index].getValueAt(row, 1);
		if(recnum != null && !recnum.equals("null"))
			recnum = recnum.trim();
		else
			recnum = "";
		String group = (String)tableArray[index].getValueAt(row, 2);
		if(group != null && !group.equals("null") && group.trim().length() > 0)
			group = group.trim().substring(0,1);
		else
			group = "";
		String desc = (String)tableArray[index].getValueAt(row, 3);
		if(desc != null && !desc.equals("null"))
			desc = desc.trim();
		else
			desc = "";
		//DO NOT CHANGE 4 OR ILL HAVE TO ADJUST THAT I T BUILDING THE ROW.
		String ip = (String)tableArray[index].getValueAt(row, 5);
		if(ip != null && !ip.equals("null"))
			ip = ip.trim();
		else
			ip = "";
		String license = (String)tableArray[index].getValueAt(row, 6);
		if(license != null && !license.equals("null"))
			license = license.trim();
		else
			license = "";						
		String login = (String)tableArray[index].getValueAt(row,7);
		if(login != null && !login.equals("null"))
			login = login.trim();
		else
			login = "";
		String password = (String)tableArray[index].getValueAt(row, 8);
		if(password != null && !password.equals("null"))
			password = password.trim();
		else
			password = "";

		GregorianCalendar today = new GregorianCalendar();
        String formattedDate = sd.format(today.getTime());
        String who = username + "/" + Machine;	
		// Rewrites every column of the record matched by recnum, including district, school and
		// year from the current context. It stamps the change audit columns and leaves the create
		// columns untouched.
		String sql = "update book_links set "
					+ " bldistrict = '" + sqlEscape(schoolDistrictS) + "', blschool = '" + sqlEscape(schoolNumberS) + "', "
					+ "blyear = '" + sqlEscape(schoolYearS) + "', " + " blgroup = '" + sqlEscape(group) + "', "
					+ "bldesc = '" + sqlEscape(desc) + "', blip = '" + sqlEscape(ip) + "', bllogin = '" + sqlEscape(login) + "',"
					+ " blpassword = '" + sqlEscape(password) + "', bllicense = '" + sqlEscape(license) + "', "
					+ "blchangewho = '" + sqlEscape(who) + "', " + " blchangedate = '" + formattedDate + "', "
					+ "blchangeversion = '" + sqlEscape(Version) + "', blchangeip = '" + sqlEscape(Machine) + "' "
					+ " where recnum = '" + sqlEscape(recnum) + "' ";
        try
        {
        	dlink.executeUpdate(sql, false);
        	// Same refresh order and parse behaviour as in insertRecord.
        	if(group.equals(String.valueOf(trGroup)) && useSpecificGroup)
        		reloadTable(Integer.parseInt(group));
        	else if(!group.equals(String.valueOf(trGroup)) && !useSpecificGroup)
        		reloadTable(group.equals("") ? 0 : Integer.parseInt(group));
			if(index != (numTabs - 1))
			{
				System.out.println("ALBINO JAGAWA");
				reloadTable(index);
			}
        	//just the ALL group on a changer...
        	reloadTable(-1);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }		
	}

	public void deleteRecord(int row)
	{
		int index = tabPane.getSelectedIndex();
		String recnum = (String)tableArray[index].getValueAt(row, 1);
		if(recnum != null && !recnum.equals("null"))
			recnum = recnum.trim();
		else
			recnum = "";
		// The group is read before the delete, because it decides which group tab is refreshed
		// afterwards.
		String group = (String)tableArray[index].getValueAt(row, 2);
		if(group != null && !group.equals("null") && group.trim().length() > 0)
			group = group.trim().substring(0,1);
		else
			group = "";
			
		// The delete is keyed on recnum alone.
		String sql = "delete from book_links where recnum = '" + sqlEscape(recnum) + "' ";
	    try
	    {
	    	dlink.executeUpdate(sql, false);
	    	if(group.equals(String.valueOf(trGroup)) && useSpecificGroup)
	    		reloadTable(Integer.parseInt(group));
	    	else if(!group.equals(String.valueOf(trGroup)) && !useSpecificGroup)
	    		reloadTable(group.equals("") ? 0 : Integer.parseInt(group));
			if(index != (numTabs - 1))
			{
				System.out.println("ALBINO JAGAWA");
				reloadTable(index);
			}
			reloadTable(-1);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }	
	}

	public void setColumnWidth(JTable table)
	{
		Color red = new Color(255,0,0);
		Color green = new Color(0,255,0);
		Color white = new Color(255,255,255);
		Color pumpkin = new Color(255,204,153);
		Color baby = new Color(0,107,215);
		//total to 6..
		int colWidth = (scrollWidth - 150)/6;
		// Column 1 (Recnum) has both min and max set to 0, so it is hidden while still present in
		// the model.
		int[] minArray = {20, 0, 20, 20, 20, 20, 20, 20, 20, 20};
		int[] maxArray = {200, 0, 200, 200, 200, 200, 200, 200, 200, 200};
		int[] prefArray = {50, colWidth, 50, colWidth, colWidth, colWidth, colWidth, colWidth, colWidth, 50};
		Color[] colorArray = {red, pumpkin, pumpkin, pumpkin, 
				white, pumpkin, pumpkin, pumpkin, pumpkin, green};
		for(int i = 0; i < prefArray.length; i++)
		{
			DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			tcr.setBackground(colorArray[i]);
			// The shared column field is overwritten on each pass.
			column = table.getColumnModel().getColumn(i);
			column.setMinWidth(minArray[i]);
			column.setMaxWidth(maxArray[i]);
			column.setPreferredWidth(prefArray[i]);
			// The Launch column wraps tcr, so the JButton stored in each cell is drawn as itself.
			if(i == 4)
			{
				JButtonCellRenderer buttonRenderer = new JButtonCellRenderer(tcr);
				column.setCellRenderer(buttonRenderer);
			}
			else
				column.setCellRenderer(tcr);
			// Group cells are edited through groupCombo, so an edited group holds a tGroups entry,
			// of which insert and update keep only the first character.
			if(i == 2)
				column.setCellEditor(new DefaultCellEditor(groupCombo));
		}
	}
	
	/**
	 * Returns the cell's value when it is already a Component. Anything else, such as the empty
	 * Launch cell of row 0, goes to the wrapped renderer.
	 */
	public class JButtonCellRenderer extends JButton implements TableCellRenderer 
	{

		private String URL = "";
		private TableCellRenderer tcr;

		public JButtonCellRenderer(TableCellRenderer renderer) 
		{
			tcr = renderer;
			URL = "www.yahoo.com";
			addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					System.out.println("URL TO GO TO IS : " + URL);
				}
			});
		}

		public Component getTableCellRendererComponent( JTable table, 
														Object value, 
														boolean isSelected,
														boolean hasFocus, 
														int row, 
														int column) 
		{
			if (value instanceof Component)
				return (Component) value;

			return tcr.getTableCellRendererComponent(	table, value,
														isSelected, hasFocus,
														row, column);
		}
	}
	
	/**
	 * Backs each tab's table with the shared header Vector and a replaceable Object[][]. addRow
	 * and removeRow both swap the whole array and fire a full data change.
	 */
	private class grBookLinksModel extends AbstractTableModel
	{

		public grBookLinksModel(Object obj[][], Vector header)
		{
			headers = header;
			data = obj;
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
			// The class comes from row 0, which getTableVector fills with empty strings.
			Class dataType = (getValueAt(0, c)).getClass();
			return dataType;
		}

		public boolean isCellEditable(int row, int col)
		{
			// Cells are matched by header name: Delete, Recnum, Launch and Save are never
			// editable, and every other cell is, including those of row 0.
			return (col != headers.indexOf("Delete") 
					&& col != headers.indexOf("Recnum")
					  && col != headers.indexOf("Launch")
					  && col != headers.indexOf("Save") );
		}

		public void setValueAt(Object value, int row, int col)
		{
			// Edits go into the current array and stay only until the next reload replaces it.
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

		public void addRow(Object[][] obj)
		{
			data = obj;
			fireTableDataChanged();
		}

		public void removeRow(Object obj[][])
		{
			data = obj;
			fireTableDataChanged();
		}
			
		private Object[][] data = null;
		private Vector headers = null;
	}

	public void checkTable()
	{
		// Attempts the CREATE TABLE on every open; when the table already exists, the statement
		// fails and a message is printed. recnum is serial, so the database numbers new rows,
		// which is why insertRecord leaves it out.
		String sql = "CREATE TABLE book_links(recnum serial NOT NULL, bldistrict char(6), blschool char(6), blyear char(4), "
					+ "blgroup char(2), bldesc text, blip text, "
					+ "bllogin text, blpassword text, bllicense text, "
					+ "blcreatewho text, blcreatedate timestamp, blcreateversion text, blcreateip text, "
					+ "blchangewho text, blchangedate timestamp, blchangeversion text, blchangeip text); ";
		try
		{
			dlink.execute(sql, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("book_links table exists");
		}
		// Any failure creating either index is reported as the index already existing, whatever
		// the cause.
		miscJPAMSUtils mju = new miscJPAMSUtils(master.getConnection());
		try
		{
			mju.createIndex("blschool_index", "book_links", "bldistrict, blschool, blyear");
		}
		catch(Exception e)
		{
			System.out.println("Index blschool_index already exists.");
		}
		try
		{
			mju.createIndex("blgroup_index", "book_links", "bldistrict, blschool, blyear, blgroup");
		}
		catch(Exception e)
		{
			System.out.println("Index blgroup_index already exists.");
		}
	}
	
	/**
	 * Forwards clicks on the Launch column (4) to the button stored in the clicked cell.
	 */
	public class BookLinksMouseListener implements MouseListener
	{
		private JTable table;

		public BookLinksMouseListener(JTable inTable)
		{
			table = inTable;
		}

		private void forwardMouseEvent(MouseEvent e)
		{
			TableColumnModel columnModel = table.getColumnModel();
			// The column comes from x through the column model, which returns -1 outside the
			// columns. The row is y divided by the fixed row height; for example, y 70 with height
			// 16 gives row 4.
			int colu = columnModel.getColumnIndexAtX(e.getX());
			int row = e.getY() / table.getRowHeight();
			if (row >= table.getRowCount() || row < 0 
					|| colu >= table.getColumnCount() || colu < 0)
			{
				return;
			}
			else if(row != 0 && colu == 4)
			{
				Object value = (table.getValueAt(row, colu));
				// Row 0 and cells that do not hold a button are ignored.
				if (!(value instanceof JButton))
				   return;
			    JButton button = (JButton)value;
			    if(row != 0 && colu == 4)
			    {
					System.out.println("USER WANTS TO CLICK BUTTON");
					MouseEvent buttonEvent = SwingUtilities.convertMouseEvent(table,
							e, button);
					button.dispatchEvent(buttonEvent);
					// This is necessary so that when a button is pressed and
					// released it gets rendered properly. Otherwise, the button may
					// still appear pressed down when it has been released.
					table.repaint();
			    }
			}
		}

		public void mouseClicked(MouseEvent e) 
		{
			forwardMouseEvent(e);
		}
		
		public void mouseEntered(MouseEvent e) 
		{ 
			
		}
		
		public void mouseExited(MouseEvent e) 
		{ 
			
		}
		
		public void mousePressed(MouseEvent e) 
		{
			
		}
		
		public void mouseReleased(MouseEvent e)
		{
			
		}
	}

	public void windowClosing(java.awt.event.WindowEvent we)
	{
		// Only closing is handled; the other window events do nothing.
		this.dispose();
	}

	public void windowClosed(java.awt.event.WindowEvent we) { }

	public void windowOpened(java.awt.event.WindowEvent we) { }

	public void windowDeactivated(java.awt.event.WindowEvent we) { }

	public void windowActivated(java.awt.event.WindowEvent we) { }

	public void windowDeiconified(java.awt.event.WindowEvent we) { }

	public void windowIconified(java.awt.event.WindowEvent we) { }

}//end of program
