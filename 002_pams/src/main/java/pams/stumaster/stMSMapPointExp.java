/*
 * Builds a full-screen window that finds student records matching the setup screen's year, school,
 * district and grade ranges and an as-of date. It shows them in a sortable table and can write
 * that table to a file of quoted, comma-separated values. The constructor connects, loads headers,
 * builds the screen, then opens the setup dialog, whose OK starts startProcess. startProcess runs
 * doWork on a SwingWorker, polls the shared jobStop flag until the worker finishes, then rebuilds
 * the table from the new dataV. checkAddress hands its result back through the address, city,
 * state and zip fields, which doWork reads right after each call.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscSetup;
import pams.misc.stTableModel;
import pams.ui.UIButton;

public class stMSMapPointExp extends JFrame
{
	/**
	 * Placed in the setup dialog's user panel; doWork binds its text to both date parameters of
	 * the query.
	 */
	JTextField asOfDateT = new JTextField();
	/**
	 * True whenever no worker is running: startProcess sets it false before starting the worker,
	 * and the worker's finished sets it back to true, which ends the polling loop.
	 */
	boolean jobStop = true;
	
	/**
	 * One entry per header, 15 in all, multiplied by 10 in setColumnWidth to give fixed pixel
	 * widths, so Name at 20 becomes 200 pixels.
	 */
	int[] columnWidths =
	{
		20, 25, 15, 5, 7, 6, 4, 8, 8, 8, 8, 7, 7, 7, 7
	};
	JPanel topP = new JPanel(new BorderLayout());
	JPanel centerP = new JPanel(new BorderLayout());
	JPanel buttonP = new JPanel();
	JDialog jd = null;
	JProgressBar jpb = null;
	/**
	 * Column names for the table model; their order must match the order doWork adds cells to each
	 * row.
	 */
	Vector headersV = new Vector();
	/**
	 * Rows shown in the table; doWork replaces it with a new Vector on each run, so the table must
	 * be rebuilt to see the new data.
	 */
	Vector dataV = new Vector();
	Vector rowV = new Vector();
	JTable dataTable = new JTable();
	JScrollPane jsp = null;
	UIButton setupB = new UIButton("Setup",PamsColor.COL_GREEN,PamsColor.PINK,"Press to Show Setup Screen");
	UIButton quitB = new UIButton("Quit",PamsColor.COL_GREEN,PamsColor.PINK,"Press to Exit Program");
	UIButton printB = new UIButton("Print",PamsColor.COL_GREEN,PamsColor.PINK,"Press to Print Table");
	UIButton exportB = new UIButton("Export",PamsColor.COL_GREEN,PamsColor.PINK,"Press to Export Table");
	UIButton cancelB = new UIButton("Cancel",PamsColor.COL_GREEN,PamsColor.PINK,"Cancel Run");
	/**
	 * Setup dialog that supplies the year, school, district and grade bounds read by doWork.
	 */
	miscSetup mcs = null;
	Connection con = null;
	DataLink dlink = null;
	/**
	 * Output of checkAddress for the current row only; each call overwrites all four before doWork
	 * reads them.
	 */
	String address = "";
	String city = "";
	String state = "";
	String zip = "";
	Master master = null;
	public stMSMapPointExp(Master m)
	{
		master = m;
		startUp();
	}
	/**
	 * Order matters: the connection must exist before a query can run, and the screen must exist
	 * before startProcess replaces its table.
	 */
	private void startUp()
	{
		getConnection();
		loadOptions();
		setScreen();
		setSetup();
	}
	/**
	 * On failure the error is shown and dlink stays null, so a later query fails inside doWork's
	 * catch and is reported there.
	 */
	private void getConnection()
	{
		try
		{
			con = PAMSFrame.getConnection();
			dlink = new DataLink(con);
		}
		catch(Exception e)
		{
			displayError(e);
		}
	}
	private void loadOptions()
	{
		loadHeaders();
	}
	/**
	 * Fifteen headers, matching the 15 cells doWork adds to each row and the 15 columnWidths
	 * entries.
	 */
	private void loadHeaders()
	{
		headersV.addElement("Name");
		headersV.addElement("Address");
		headersV.addElement("City");
		headersV.addElement("State");
		headersV.addElement("Zip");
		headersV.addElement("School");
		headersV.addElement("Grade");
		headersV.addElement("AM Bus");
		headersV.addElement("AM Stop");
		headersV.addElement("PM Bus");
		headersV.addElement("PM Stop");
		headersV.addElement("Sped");
		headersV.addElement("Options");
		headersV.addElement("Adult Ed");
		headersV.addElement("Tech");
	}
	private int getScreenWidth()
	{
		return (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	}
	private int getScreenHeight()
	{
		// Leaves 50 pixels of the screen height unused, so a 1080-pixel screen gives a 1030-pixel
		// frame.
		return (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-50;
	}
	private void setScreen()
	{
		setTitle();
		Container framec = getContentPane();

		int swidth = getScreenWidth();
		int sheight = getScreenHeight();
		setSize(swidth,sheight);
		framec.setBackground(PamsColors.panelbg);
		framec.setLayout(new BorderLayout());
		// Replaces the panels created when the fields were set up.
		topP = new JPanel(new BorderLayout());
		centerP = new JPanel(new BorderLayout());
		buttonP = new JPanel();
		topP.setOpaque(false);
		topP.setPreferredSize(new Dimension(100,50));
		buttonP.setPreferredSize(new Dimension(100,50));
		buttonP.setBackground(PamsColors.butter);
		centerP.setOpaque(false);
		//button panel
		setButtons(buttonP);
		//end of button panel
		//center panel
		dataV = new Vector();
		rowV = new Vector();
		// A placeholder row of 15 empty strings lets the table show its columns and widths before
		// any query has run.
		for(int a=0;a<15;a++)
		{
			rowV.addElement(""+"");
		}
		setTopTitle(topP);
		dataV.addElement(rowV);
		stTableModel tableModel = new stTableModel(dataV,headersV);
		TableSorter tableSorter = new TableSorter(tableModel);
		dataTable = new JTable(tableSorter);
		jsp = new JScrollPane(dataTable);
		dataTable.setAutoResizeMode(dataTable.AUTO_RESIZE_OFF);
		setColumnWidth(dataTable,columnWidths );
		centerP.add(jsp,BorderLayout.CENTER);
		//end of center panel
		framec.add(topP,BorderLayout.NORTH);
		framec.add(centerP,BorderLayout.CENTER);
		framec.add(buttonP,BorderLayout.SOUTH);
		setVisible(true);
		
	}
	/**
	 * If OK was not pressed the window is disposed; otherwise the query runs at once.
	 */
	private void setSetup()
	{
		mcs = new miscSetup(master,"MS Map Point Export Setup",true,true,true,false,false,false,false,false);
		JPanel asOfDateP = new JPanel();
		asOfDateP.setOpaque(false);
		JLabel asOfDateL = new JLabel("As Of Date");
		asOfDateT.setPreferredSize(new Dimension(65,27));
		asOfDateP.add(asOfDateT);
		mcs.addUserPanel(asOfDateP,asOfDateL);
		mcs.setVisible(true);
		System.out.println(mcs.getOkPressed());
		if(mcs.getOkPressed()==false)
			cleanup();
		if(mcs.getOkPressed()==true)
		{
			startProcess();
		}
	}
	private void setButtons(JPanel panel)
	{
		panel.add(setupB);
		panel.add(exportB);
		panel.add(quitB);
	
		quitB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ave)
			{
				cleanup();
			}
			
		});
		// Reopening setup and pressing OK runs the whole query again and replaces the table.
		setupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ave)
			{
				mcs.setVisible(true);
				if(mcs.getOkPressed()==true)
				{
					startProcess();
				}
			}
			
		});
		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ave)
			{
				
			}
			
		});
		exportB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ave)
			{
				doExport();
			}
		});	
	}
	
	
	private void setTopTitle(JPanel panel)
	{
		JLabel titleL = new JLabel("MS MapPoint Export Software");
		panel.add(titleL);
		
	}
	
	private void cleanup()
	{
		this.dispose();
	}
	private void displayError(Exception e)
	{
		JOptionPane.showMessageDialog(this, e+"", "Error", JOptionPane.ERROR_MESSAGE);
	}
	private String getVersion()
	{
		return "07.14.04.1 RM";
	}
	private void setTitle()
	{
		String title = "MS MapPoint Export                stMSMapPointExp v."+getVersion()+"";
		setTitle(title);
	}
	/**
	 * Centres a 300 by 100 progress dialog; on a 1920-pixel-wide screen its left edge is
	 * (1920-300)/2 = 810.
	 */
	private void startProcess()
	{
		int dialogw = 300;
		int dialogh = 100;
		jd = new JDialog(this);
		jd.getContentPane().setLayout(new GridLayout(2,1));
		jd.setSize(dialogw,dialogh);
		jd.setLocation((getScreenWidth()-dialogw)/2,(getScreenHeight()-dialogh)/2);
		jpb = new JProgressBar();
		jd.getContentPane().add(jpb);
		jd.getContentPane().add(cancelB);
		jd.setVisible(true);
		SwingWorker sw = new SwingWorker()
		{
			public Object construct()
			{
				return doWork();
			}
			public void finished()
			{
				jobStop = true;
			}
		};
		jobStop = false;
		sw.start();
		
		//wait until the worker has finished
		while(jobStop==false)
		{
			try
			{
				Thread.sleep(100);
				
			}
			catch(Exception e)
			{
				displayError(e);
			}
		}
		jd.dispose();
		centerP.removeAll();
		jsp.removeAll();
		//rebuild the table with the loaded data
		stTableModel tableModel = new stTableModel(dataV,headersV);
		TableSorter tableSorter = new TableSorter(tableModel);
		dataTable = new JTable(tableSorter);
		dataTable.setAutoResizeMode(dataTable.AUTO_RESIZE_OFF);
		setColumnWidth(dataTable,columnWidths );
		// Header clicks sort the rebuilt table; the table built in setScreen never gets this
		// listener.
		tableSorter.addMouseListenerToHeaderInTable(dataTable);
		jsp = new JScrollPane(dataTable);
		centerP.add(jsp,BorderLayout.CENTER);
		centerP.revalidate();
		centerP.repaint();
		
	}
	
	
	/**
	 * Null becomes an empty string, anything else is trimmed, so " 12 " gives "12".
	 */
	private String fixData(String data)
	{
		if(data==null)
			return "";
		data = data.trim();
		return data;
	}
	
	/**
	 * Every column is read, nulls turned into empty strings and trimmed. The 911 set is chosen
	 * whenever its street line is non-empty, and then all four 911 fields are used even if the 911
	 * city or zip is empty. If reading throws, the four fields keep the previous row's values.
	 */
	private void checkAddress(ResultSet rs)
	{
		try
		{
			String sqlCity = rs.getString("stcity");
			String sqlAddress = rs.getString("staddress1");
			String sqlZip = rs.getString("stzip");
			String sqlState = rs.getString("ststate");
			String sqlAddress911 = rs.getString("staddress1911");
			String sqlCity911 = rs.getString("stcity911");
			String sqlZip911 = rs.getString("stzip911");
			String sqlState911 = rs.getString("ststate911");
			if(sqlCity==null)
				sqlCity = "";
			if(sqlAddress==null)
				sqlAddress = "";
			if(sqlZip==null)
				sqlZip = "";
			if(sqlState==null)
				sqlState = "";
			if(sqlCity911==null)
				sqlCity911 = "";
			if(sqlAddress911==null)
				sqlAddress911 = "";
			if(sqlZip911==null)
				sqlZip911 = "";
			if(sqlState911==null)
				sqlState911 = "";
			sqlCity = sqlCity.trim();
			sqlAddress = sqlAddress.trim();
			sqlZip = sqlZip.trim();
			sqlState = sqlState.trim();
			sqlCity911 = sqlCity911.trim();
			sqlAddress911 = sqlAddress911.trim();
			sqlZip911 = sqlZip911.trim();
			sqlState911 = sqlState911.trim();
			boolean skipmailadd = true;
			sqlAddress = sqlAddress.trim();

			// use the 911 address when one is present, otherwise the regular address
			if(sqlAddress911.equals("")) 
			{
				address=sqlAddress;
				city=sqlCity;
				state=sqlState;
				zip=sqlZip;
			}
			else 
			{
				address=sqlAddress911;
				city=sqlCity911;
				state=sqlState911;
				zip=sqlZip911;
			}
				
			
			// default state when none is stored
			if(state.equals(""))
				state = "LA";
		}
		catch(Exception e)
		{
			e.printStackTrace();	
			displayError(e);
		}
	}
	/**
	 * Selects rows for the chosen year where school, district and numeric grade fall in the
	 * inclusive ranges, the entry date is null or on or before the as-of date, and the leave date
	 * is null or after it.
	 */
	private Object doWork()
	{
		String asOfDate = asOfDateT.getText();
		String sql = "select * from stu0001 where styear = ? and stschool >= ? and stschool <= ? "+
			"and stdistrict >= ? and stdistrict <= ? and to_number(stgrade,'99') >= ? and " +
			"to_number(stgrade,'99') <= ? and (stedate is null or stedate <= ?) and "+
			"(stldate is null or stldate > ?)";
		dataV = new Vector();
		String schFrom = mcs.getSchoolFrom();
		String schTo = mcs.getSchoolTo();
		String disFrom = mcs.getDistrictFrom();
		String disTo = mcs.getDistrictTo();
		// Only bounds longer than 4 characters are cut to their first 4 and trimmed, so "0012
		// North" becomes "0012".
		if(schFrom.length()>4)
			schFrom = schFrom.substring(0,4).trim();
		if(schTo.length()>4)
			schTo = schTo.substring(0,4).trim();
		if(disFrom.length()>4)
			disFrom = disFrom.substring(0,4).trim();
		if(disTo.length()>4)
			disTo = disTo.substring(0,4).trim();
		try
		{
			PreparedStatement pstmt = dlink.prepareStatement(sql,false);
			pstmt.setString(1,mcs.getYear());
			pstmt.setString(2,schFrom);
			pstmt.setString(3,schTo);
			pstmt.setString(4,disFrom);
			pstmt.setString(5,disTo);
			pstmt.setString(6,mcs.getGradeFrom());
			pstmt.setString(7,mcs.getGradeTo());
			pstmt.setString(8,asOfDate);
			pstmt.setString(9,asOfDate);
			System.out.println(pstmt.toString());
			ResultSet rs = pstmt.executeQuery();
			// Moving to the last row and back gives the row count, which becomes the progress
			// maximum; each loop pass then sets the progress value to the current row number.
			rs.last();
			int rows = rs.getRow();
			rs.beforeFirst();
			jpb.setMaximum(rows);
			jpb.setMinimum(0);
			System.out.println(rows);
			while(rs.next())
			{
				rowV = new Vector();
				String lname = fixData(rs.getString("stlname"));
				String fname = fixData(rs.getString("stfname"));
				String midname = fixData(rs.getString("stmidname"));
				String suffix = fixData(rs.getString("stsuffix"));
				// Gives "Last Suffix, First Middle", e.g. "Smith Jr, John Paul"; with no suffix or
				// middle name the spaces stay, as in "Smith , John ".
				String fullname = lname+" "+suffix+", "+fname+" "+midname;
				rowV.addElement(fullname);
				checkAddress(rs);
				rowV.addElement(address);
				rowV.addElement(city);
				rowV.addElement(state);
				rowV.addElement(zip);
				rowV.addElement(fixData(rs.getString("stschool")));
				rowV.addElement(fixData(rs.getString("stgrade")));
				rowV.addElement(fixData(rs.getString("stmorningbus")));
				rowV.addElement(fixData(rs.getString("stmorningstop")));
				rowV.addElement(fixData(rs.getString("steveningbus")));
				rowV.addElement(fixData(rs.getString("steveningstop")));
				// The Sped, Options, Adult Ed and Tech columns are always left empty.
				rowV.addElement("");
				rowV.addElement("");
				rowV.addElement("");
				rowV.addElement("");
				dataV.addElement(rowV);
				jpb.setValue(rs.getRow());
			}
			// Prints the row count, the header count and each row's size to standard output; each
			// row should have 15 cells.
			System.out.println(dataV.size()+" "+headersV.size());
			for(int a=0;a<dataV.size();a++)
			{
				Vector testV = (Vector)dataV.elementAt(a);
				System.out.println(testV.size());
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			displayError(e);
		}
		// The worker's finished ignores this value; results reach the screen only through dataV.
		return "Done.";
	}
	/**
	 * Writes one line per table row, each cell wrapped in double quotes and followed by a comma,
	 * including the last, e.g. "a","b",. Cancelling the save dialog writes nothing.
	 */
	private void doExport()
	{
		JFileChooser jfc = new JFileChooser();
		if(jfc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		jfc.setMultiSelectionEnabled(false);
		File file = jfc.getSelectedFile();
		// nothing chosen, nothing to export
		if(file==null)
			return;
		try
		{
			FileWriter fw = new FileWriter(file);
			PrintWriter pw = new PrintWriter(fw);
			// Reads from the displayed table, so before any query it writes the single placeholder
			// row of empty cells.
			int rows = dataTable.getRowCount();
			int cols = dataTable.getColumnCount();
			for(int a=0;a<rows;a++)
			{
				for(int b=0;b<cols;b++)
				{
					pw.print("\""+dataTable.getValueAt(a,b)+"\""+",");
				}
				pw.println("");
			}
			pw.close();
			fw.close();
		}
		catch(Exception e)
		{
			displayError(e);
		}
	}
	/**
	 * Setting the minimum and maximum to the same value fixes each width; the array needs at least
	 * as many entries as the table has columns.
	 */
	private void setColumnWidth(JTable table, int[] columnWidths )
	{
		for(int a=0;a<table.getColumnCount();a++)
		{
			TableColumn column = table.getColumnModel().getColumn(a);
			column.setMinWidth(columnWidths[a]*10);
			column.setMaxWidth(columnWidths[a]*10);
		}
	}
}
