/*
 * Builds a window that compares yearly school behavior and attendance figures for a chosen school
 * year and the year before it, and prints them through a JasperReports template. The constructor
 * checks access, resolves district and school, lays out the frame and then opens a setup dialog.
 * When the user confirms the dialog, School is set from the chosen entry and FillTabs rebuilds
 * listTable, filling each cell from queries run through the shared DataLink. The print button
 * flattens listTable into one report row and adds header parameters from further queries. The
 * report code reads thisYear, lastYear, School and District, so FillTabs must run before printing,
 * and the print button enforces this by ignoring clicks while listTable is null.
 */
package pams.sblc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 * Single window whose report state lives in these fields; the table and the year fields are
 * rebuilt each time the setup dialog is confirmed.
 */
public class sblcSWPBSODS extends JFrame
{
	private ResourceManager rm = new ResourceManager();

	private Color labelColor = new Color(0, 0, 0);
	private Color panelColor = new Color(102, 153, 153);
	/**
	 * Content pane of setupFrame, taken in the constructor and laid out later by setsetupFrame.
	 */
	private Container dConPane;
	private DavTimer davTimer;
	private JButton helpB;
	private JButton okayB;
	private JButton printB;
	private JButton quitB;
	private JButton quitSetupB;
	private JButton setupB;
	private JButton termsB;
	private JCheckBox useJSPED = new JCheckBox("Use JSPED?");
	private JComboBox SchoolC = new JComboBox();
	/**
	 * Owned by this frame and built only once; the Setup button calls show() on this same instance
	 * again, so earlier combo and text entries stay in place.
	 */
	private JDialog setupFrame = new JDialog(this);
	private JPanel southPanel;
	private JPanel tablePanel;
	private JPanel titlePanel;
	private JTabbedPane tabbedPane;
	private JTable listTable;
	/**
	 * The four SPS fields are typed in the setup dialog and copied unparsed into table rows 2 and
	 * 3 by FillTabs.
	 */
	private JTextField CurrSPS = new JTextField(5);
	private JTextField CurrSPSPP = new JTextField(5);
	private JTextField PrevSPS = new JTextField(5);
	private JTextField PrevSPSPP = new JTextField(5);
	private Master master;
	/**
	 * The empty box made in the constructor is replaced by the one getYears returns in
	 * setsetupFrame.
	 */
	private PAMSComboBox setupYearC;
	private String District;
	private String School;
	/**
	 * Four-character year code read from GetCurrYear, two-digit start year then two-digit end
	 * year, so "1314" gives the "20"-prefixed date bounds built from substrings 0-2 and 2-4.
	 */
	private String schoolYear;
	/**
	 * Set by FillTabs to the selected year and its predecessor; the print path reads them, so they
	 * are null until setup has been confirmed once.
	 */
	private String thisYear;
	private String lastYear;

	private Toolkit tk;
	private boolean hasKP;
	private int screenHeight;
	private int screenWidth;
	private miscDoTerms showTerms;
/**
 * Created from the master in the constructor; every query except the lunch lookup goes through it.
 */
private DataLink dlink = null;


	/**
	 * When passType is "NA" and master.pk is "Y", only a message dialog is built and none of the
	 * panels or the setup dialog exist. Otherwise the order matters: getSysfile sets schoolYear,
	 * which getSchools needs. setTitlePanel and setButtonPanel create the panels that setConPane
	 * adds. The setup dialog is built after setVisible so it opens over the visible frame.
	 */
	public sblcSWPBSODS(Master pamsMaster)
	{
		dConPane = setupFrame.getContentPane();
		tablePanel = new JPanel();
		tabbedPane = new JTabbedPane();
		master = null;
		setupYearC = new PAMSComboBox();
		schoolYear = "";
		tk = Toolkit.getDefaultToolkit();
		hasKP = false;
		screenWidth = 0;
		master = pamsMaster;
		dlink = new DataLink(pamsMaster);

		secadd security = new secadd(pamsMaster,"Discipline","SWPBS ODS");
		String passType = security.passType;

		if (passType.equals ("NA") && (pamsMaster.pk.equalsIgnoreCase ("Y")))
		{
			JDialog d = new JDialog();
			Container dCon = d.getContentPane();
			dCon.setLayout(new GridLayout(1,1));
			dCon.setBackground(Color.lightGray);
			PAMSLabel header = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
			dCon.add(header);
			// WindowAdapter has no dispose method, so the call below resolves to this frame's
			// dispose, not to the dialog d.
			d.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent we)
				{
					dispose();
				}
			});
			d.setBounds(150,250,500,50);
			d.show();
		} else {

			// Empty district or school values from the security check fall back to the master's
			// own values.
			District = security.schoolDistrictS;
			if (District.equals(""))
			{
				District = pamsMaster.getDistrict();
			}
			School = security.schoolNumberS;
			if (School.equals(""))
			{
				School = pamsMaster.getSchool();
			}

			getSysfile();
			setScreenSize();
			setProgramTitle();
			setBackground(panelColor);
			setTitlePanel();
			setButtonPanel();
			setConPane();
			setVisible(true);
			setsetupFrame();
		}

	} // sblcSWPBSODS()
	/**
	 * Shown at the end of the window title by setProgramTitle.
	 */
	public static String Version()
	{
		return "07.22.2014 BES";
	} // Version

	/**
	 * A 1x7 grid holds the five buttons between two empty labels, which pad the row on both ends.
	 */
	private void setButtonPanel()
	{
		southPanel = new JPanel(new GridLayout(1, 7, 10, 10));
		southPanel.setBackground(panelColor);
		setupB = new stButton("Setup");
		setupB.setMnemonic('s');
		printB = new stButton("Print Report");
		printB.setMnemonic('p');
		quitB = new stButton("Quit");
		quitB.setMnemonic('q');
		helpB = new stButton("Help");
		helpB.setMnemonic('h');
		termsB = new stButton("Terms of Use");
		termsB.setMnemonic('t');
		setupB.setBorder(new BevelBorder(0));
		printB.setBorder(new BevelBorder(0));
		quitB.setBorder(new BevelBorder(0));
		helpB.setBorder(new BevelBorder(0));
		termsB.setBorder(new BevelBorder(0));

		printB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					// listTable is created only by FillTabs, so printing does nothing until setup
					// has been confirmed.
					if (listTable == null)
					{
						return;
					}
					buildReport_withJasper();
				}
			});
		helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					setCursor( new Cursor(Cursor.WAIT_CURSOR) );
					new ApplicationHelpScreen("helpsblcSWPBSODS");
					setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
				}
			});
		termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					setCursor( new Cursor(Cursor.WAIT_CURSOR) );
					showTerms = new miscDoTerms();
					setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
				}
			});

		// Shows the existing dialog again instead of rebuilding it, so confirming it reruns
		// FillTabs with the current entries.
		setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					setupFrame.show();
				}
			});
		quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					dispose();
				}
			});
		southPanel.add(new JLabel(), null);
		southPanel.add(setupB, null);
		southPanel.add(printB, null);
		southPanel.add(helpB, null);
		southPanel.add(termsB, null);
		southPanel.add(quitB, null);
		southPanel.add(new JLabel(), null);
	} // setButtonPanel()

	private void setConPane()
	{
		Container pane = null;
		pane = getContentPane();
		pane.setLayout(new BorderLayout() );
		pane.setBackground(panelColor);
		pane.add(titlePanel, "North");
		pane.add(tablePanel, "Center");
		pane.add(southPanel, "South");

	} // setConPane()

	private void setProgramTitle()
	{
		// Uses the master's school and name once at start-up; choosing another school in setup
		// does not change the title.
		setTitle("Discipline Civil Rights Report"
				+ " ".repeat(13)
		        + "Site:" + master.getSchool() + " "+ master.getSchoolName()
				+ " ".repeat(8)
				+ "sblcSWPBSODS v" + Version());

	} // setProgramTitle()
	
	/**
	 * Lists sponsor rows for schoolYear, limited to the current School unless School is "700".
	 * Each entry is the name, trimmed, then a space and spschool. A name longer than 20 characters
	 * is cut at the first space at or after index 20. For example, "Washington Elementary School"
	 * has its first such space at index 21 and becomes "Washington Elementary". The OK handler
	 * takes the last three characters of the chosen entry as the school number. On SQLException
	 * the trace is printed and the entries added so far are returned.
	 */
	private JComboBox getSchools(){
		JComboBox returnCB = new JComboBox();
		String sql = "SELECT spname, spschool FROM sponsor WHERE spyear = '" +schoolYear + "' ";
		if (!School.equals("700")){
			sql += "AND spschool = '" + School + "' ";
		}
		sql += "GROUP BY spschool, spname ORDER BY spname, spschool";
		
		
		try{
			ResultSet rs = dlink.executeQuery(sql,false);
			rs.first();
			do{
				String next = rs.getString("spname");
				next = next == null ? "" : next.trim();
				if (next.length() > 20){
					int indx = next.indexOf(" ", 20);
					if (indx >= 20){
						next = next.substring(0, indx);
					}
				}
				next += " " + rs.getString("spschool");
				returnCB.addItem(next);
			}while(rs.next());
			
			
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
		
		return returnCB;
	}

	/**
	 * Keeps the full width and takes away a 25th of the height by integer division, for example
	 * 1080 becomes 1080 - 43 = 1037.
	 */
	private void setScreenSize()
	{
		screenHeight = (int)tk.getScreenSize().getHeight();
		screenWidth = (int)tk.getScreenSize().getWidth();
		screenHeight -= screenHeight / 25;
		setSize(screenWidth, screenHeight);
	} // setScreenSize()

	/**
	 * If GetCurrYear throws, only a message is printed and schoolYear keeps the empty string set
	 * in the constructor.
	 */
	private void getSysfile()
	{
		try
		{
			GetCurrYear cy = new GetCurrYear();
			schoolYear = cy.getDate();
		}
		catch(Exception e)
		{
			System.out.println("Error creating statement.");
		}
	} // getSysfile()

	/**
	 * The tod and noe labels are handed to DavTimer, which is started after the panel is
	 * assembled.
	 */
	private void setTitlePanel()
	{
		titlePanel = new JPanel(new BorderLayout() );
		JLabel title = new JLabel();
		title.setForeground(labelColor);  
		JPanel titleContents = new JPanel(new FlowLayout() );
		JPanel timePanel = new JPanel(new FlowLayout() );
		title.setText("JCampus - School-Wide Positive Behavior Support Outcome Data Summary");
		title.setHorizontalTextPosition(SwingConstants.CENTER);
		titleContents.add(title);
		JLabel tod = new JLabel();
		tod.setForeground(labelColor);
		JLabel noe = new JLabel();
		noe.setForeground(labelColor);
		davTimer = new DavTimer(tod, noe);
		timePanel.add(tod);
		timePanel.add(noe);
		timePanel.setBackground(panelColor);
		titleContents.setBackground(panelColor);
		titlePanel.setBackground(panelColor);
		titlePanel.add(titleContents, "Center");
		titlePanel.add(timePanel, "East");
		davTimer.start();
	} // setTitlePanel()
	
	/**
	 * Returns 15 four-character year codes, each a two-digit year followed by the next one, both
	 * wrapped modulo 100 and zero-padded. The list starts twelve years before the first two digits
	 * of schoolYear. Example: for "0506", 5 is below 12 and becomes 105, then 93. The items run
	 * "9394" to "9900", then "0001" to "0708", and "0506" is item 12. The method also overwrites
	 * the schoolYear field, and the preselection only works when schoolYear has the same
	 * four-character form.
	 */
	private PAMSComboBox getYears(){
		PAMSComboBox returnPC = new PAMSComboBox();
		
		GetCurrYear cy = new GetCurrYear();
		schoolYear = cy.getDate();
		int year = Integer.parseInt(schoolYear.substring(0, 2));
		
		// start the list twelve years back, wrapping around the century
		if (year < 12){
			year += 100;
		}
		
		year -= 12;
		for (int lcv = 0; lcv < 15; lcv++){
			if (year >= 100){
				year -= 100;
			}
			String next = Integer.toString(year);
			int len = next.length();
			// Pads with leading zeros to two digits, so 5 becomes "05"; the same is done for the
			// following year below.
			for (int lcv2 = len; lcv2 < 2; lcv2++){
				next = "0" + next;
			}
			int nextY = year + 1;
			if (nextY >= 100){
				nextY -= 100;
			}
			String nextYY = Integer.toString(nextY);
			len = nextYY.length();
			for (int lcv2 = len; lcv2 < 2; lcv2++){
				nextYY = "0" + nextYY;
			}
			next += nextYY;
	
			returnPC.addItem(next);
			year++;
		}
		returnPC.setSelectedItem(schoolYear);
		return returnPC;
	}	

	/**
	 * Rebuilds listTable for the selected year. Column 1 holds the previous year and column 2 the
	 * selected year. The rows are fixed: 0 school days, 1 attendance percent, 2 SPS, 3 points
	 * gained or lost, 4 referrals, 5 referrals per day, 6 in-school and 7 out-of-school suspension
	 * days. These indexes must match the row order in SetTable and the header order in
	 * create_headers_for_jasper.
	 */
	private void FillTabs()
	{
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);

		// Removing the old table first keeps repeated confirmations from stacking tables in the
		// panel.
		tablePanel.removeAll();
		tablePanel.setLayout( new BorderLayout() );

		String year = (String) setupYearC.getSelectedItem();
		String prevYear = GetPrevYear(year);
		thisYear = year;
		lastYear = prevYear;
		SetTable(year);
		tablePanel.add(listTable, "Center");
		// The int day counts are widened to float, so the cells read like "180.0", and the float
		// division below yields a fraction.
		float days = GetNumberOfSchoolDays(year, School);
		float prevDays = GetNumberOfSchoolDays(prevYear, School);
		listTable.setValueAt(Float.toString(prevDays), 0, 1);
		listTable.setValueAt(Float.toString(days), 0, 2);
		String avg = GetAvgDailyAttendance(prevYear, School, prevDays);
		listTable.setValueAt(avg, 1, 1);
		avg = GetAvgDailyAttendance(year, School, days);
		listTable.setValueAt(avg, 1, 2);
		avg = PrevSPS.getText().trim();
		listTable.setValueAt(avg, 2, 1);
		avg = CurrSPS.getText().trim();
		listTable.setValueAt(avg, 2, 2);
		avg = PrevSPSPP.getText().trim();
		listTable.setValueAt(avg, 3, 1);
		avg = CurrSPSPP.getText().trim();
		listTable.setValueAt(avg, 3, 2);
		float prevRef = GetNumberReferrals(prevYear, School);
		float currRef = GetNumberReferrals(year, School);
		listTable.setValueAt(Float.toString(prevRef), 4, 1);
		listTable.setValueAt(Float.toString(currRef), 4, 2);
		// Referrals per school day to two decimals, for example 90 referrals over 180 days gives
		// "0.50".
		listTable.setValueAt(nf.format(prevRef / prevDays), 5, 1);
		listTable.setValueAt(nf.format(currRef / days), 5, 2);
		String inSch = GetNumberDays(prevYear, School, true);
		listTable.setValueAt(inSch, 6, 1);
		inSch = GetNumberDays(year, School, true);
		listTable.setValueAt(inSch, 6, 2);
		String outSch = GetNumberDays(prevYear, School, false);
		listTable.setValueAt(outSch, 7, 1);
		outSch = GetNumberDays(year,School,false);
		listTable.setValueAt(outSch, 7, 2);

		listTable.repaint();

	} // FillTabs()

	/**
	 * Counts the student rows for the year, district and school and sums their staytd values. It
	 * then takes the per-student average of staytd away from days and expresses the rest as a
	 * percentage of days. Example: 180 days, 100 rows summing 900 gives (180 - 9) / 180 * 100 =
	 * "95.00". The aggregates are read by the labels count and sum. On any exception the trace is
	 * printed and "" is returned. The progress message is disposed in both cases.
	 */
	private String GetAvgDailyAttendance(String year, String School, float days)
	{
		DisplayMessage dm = new DisplayMessage("Computing the average daily " + "attendance for school year " + year);
		String avg = "";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		String query = "SELECT count(*), sum(staytd) FROM stu0001 where styear='"  + year + "' and stdistrict = '" + District + "' and stschool = '"+ School + "' ";
		try
		{
			ResultSet rs = dlink.executeQuery(query, false);
			if(rs.first() )
			{
				float att = 0;
				float num = 0;
				num = rs.getInt("count");
				att = rs.getFloat("sum");

				avg = nf.format(100 * ((days - (att / num)) / days));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		dm.dispose();
		return avg;
	} // GetAvgDailyAttendance()

	/**
	 * Sums didays over discipline rows for the district and school whose dirdate falls from August
	 * 1 of the code's first year up to, but not including, August 1 of its second. For "1314" that
	 * is '2013-08-01' to '2014-08-01'. inSch selects diissoss 'I', otherwise 'O'. The result is
	 * "0" when no row comes back or the query fails.
	 */
	private String GetNumberDays(String year, String School, boolean inSch)
	{
		DisplayMessage dm = new DisplayMessage("Computing the total days of suspensions for school year" + " " + year);
		int days = 0;

		String query = "SELECT sum(didays) FROM discipline WHERE didistrict = '"
						+ District + "' AND dischool = '" +School + "' AND dirdate >='20" + year.substring(0, 2) + "-08-01' and dirdate <'20"
						+ year.substring(2, 4) + "-08-01' ";
		if (inSch)
		{
			query += " AND diissoss='I'";
		}
		else
		{
			query += " AND diissoss='O'";
		}
		try
		{
			ResultSet rs = dlink.executeQuery(query, false);
			if(rs.first() )
			{
				days = rs.getInt("sum");
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		dm.dispose();
		return Integer.toString(days);
	}

	/**
	 * Reads clstart and clend for cltype '10' for this school and year, with a second query when
	 * the first finds no row. It then walks every calendar day from start to end inclusive and
	 * counts the days for which GetInstructionalDay.checkDay returns 0. Any exception, including a
	 * missing row or an unparsable date, prints a trace and returns the count reached so far,
	 * which starts at 0.
	 */
	private int GetNumberOfSchoolDays(String year, String School)
	{
		DisplayMessage dm = new DisplayMessage("Computing the number of school " + "days for school year " + year);
		int days = 0;
		
		GetInstructionalDay gid = new GetInstructionalDay();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		try{
			
			String query = "SELECT clstart, clend FROM calendar where cltype='10' and clschool='" + School 
							+ "' and clyear='" + year + "' ";
			System.out.println("Query: " + query);
			ResultSet rs = dlink.executeQuery(query,false);
			// fall back to the district-wide calendar when the school has none
			if (rs == null || !rs.first()){
				query = "SELECT clstart, clend FROM calendar where cltype='10' and clschool='700' and clyear='" + year + "' ";
				System.out.println("Query: " + query);
				rs = dlink.executeQuery(query,false);
			}
			rs.first();
			
			String start = rs.getString("clstart");
			String end = rs.getString("clend");
			
			Calendar s = Calendar.getInstance();
			Calendar e = Calendar.getInstance();
			
			s.setTime(sdf.parse(start));
			e.setTime(sdf.parse(end));
			
			// Both dates parse to midnight, so moving the end to 23:00 lets before() admit the end
			// day itself; a one-day calendar therefore loops exactly once.
			e.set(Calendar.HOUR_OF_DAY, 23);
			Calendar cur = s;
			while (cur.before(e)){
				int type = gid.checkDay(cur.getTime(), School, District, year);
				if (type == 0){
					days++;
				}
				
				cur.add(Calendar.DAY_OF_MONTH, 1);
			}

		}
		catch(Exception e) {
			e.printStackTrace();
		}
		dm.dispose();
		return days;

	}

	/**
	 * Counts all discipline rows, of every suspension type, in the same August-to-August window as
	 * GetNumberDays; the result is 0 on no row or on error.
	 */
	private int GetNumberReferrals(String year, String School)
	{
		DisplayMessage dm = new DisplayMessage("Computing the number of referrals" + " for school year " + year);
		int ref = 0;

		String query = "SELECT count(*) FROM discipline WHERE didistrict = '"
						+ District + "' AND dischool = '" +School + "' AND dirdate >='20" + year.substring(0, 2) + "-08-01' and dirdate <'20"
						+ year.substring(2, 4) + "-08-01'";
		try
		{
			ResultSet rs = dlink.executeQuery(query, false);
			if(rs.first() )
			{
				ref = rs.getInt("count");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		dm.dispose();
		return ref;
	}

	/**
	 * Derives the previous year code by taking one from the first two digits, formatting the
	 * result to exactly two digits and appending the original first two. For example, "1314" gives
	 * "12" + "13" = "1213". A parse failure is swallowed, and then only the two digits are
	 * returned.
	 */
	private String GetPrevYear(String year)
	{
		String ret = "";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		nf.setMaximumIntegerDigits(2);
		nf.setMaximumFractionDigits(0);
		String yy = year.substring(0, 2);
		try
		{
			ret = nf.format(nf.parse(yy).intValue() - 1);
		}
		catch(Exception e){}
		System.out.println("Previous Year: " + ret + yy);
		return ret + yy;
	}

	/**
	 * Builds an eight-row table of label, previous-year and selected-year cells, with the value
	 * cells empty until FillTabs sets them by index. The headers expand the codes, so "1314" gives
	 * "School Year 2013-14" and its predecessor "School Year 2012-13".
	 */
	private void SetTable(String year)
	{
		String fields[] =
			{
				"Total number of school days",
				"Average daily attendance(%)",
				"School SPS",
				"Percent Points gained(+) or lost(-)",
				"Total number of office discipline referrals",
				"Average office discipline referrals per day",
				"Total number of days of in-school suspensions",
				"Total number of days of out-of-school suspensions"
			};
		String prevYear = GetPrevYear(year);

		Vector columnNames =
			new Vector(Arrays.asList(new String[] {"",
													"School Year 20" + prevYear.substring(0, 2)
													+ "-" + prevYear.substring(2),
													"School Year 20" + year.substring(0, 2)
													+ "-" + year.substring(2)}));

		Vector rowData = new Vector(1, 1);

		for (int lcv = 0; lcv < fields.length; lcv++)
		{
			Vector next = new Vector(1, 1);
			next.add( fields[lcv]);
			next.add("");
			next.add("");
			rowData.add( next);
		} // for lcv
		listTable = new JTable(rowData, columnNames);

	} // SetTable()
	
	/**
	 * Looks the name up under schoolYear, the current year code, and the chosen School.
	 * String.valueOf turns a null name into "null", which is then mapped back to "".
	 */
	private String get_school_name(){
		String returnS = "";
		
		String query = "select spname from sponsor where spyear ='" + schoolYear + "' and spschool ='" + School + "'"
				+ " limit 1";				
		try{
			ResultSet rs = dlink.executeQuery(query,false);
			if (rs.first()){
				returnS = String.valueOf(rs.getString("spname")).trim();
				if (returnS.equals("null")){
					returnS = "";
				}
			}
		}catch(SQLException sqle){
			System.out.println("error at pams.sblc.sblcSWPBSODS.get_school_name()");
			sqle.printStackTrace();
		}
		
		return returnS;
	}
	
	/**
	 * Scans the "districts_and_number" vector from index 1 for an entry whose first three
	 * characters equal District, and returns that entry from index 4 onward. If nothing matches,
	 * the loop ends holding the last entry unchanged, or "" when the vector has at most one
	 * element.
	 */
	private String get_district_name(){
		String returnS = "";
        manualReader boxLoader = new manualReader();
        Vector districtV = boxLoader.getVector("districts_and_number");
        for (int lcv = 1; lcv < districtV.size(); lcv++){
        	returnS = String.valueOf(districtV.elementAt(lcv));
        	if (returnS.substring(0,3).equals(District)){
        		returnS = returnS.substring(4,returnS.length());
        		break;
        	}
        }
       
        return returnS;
	}
	
	/**
	 * Counts the student rows for thisYear and School that are enrolled on October 1 of the code's
	 * first year, meaning the entry date is null or on or before it and the leave date is null or
	 * on or after it. For "1314" the date is '2013-10-01'. A null count or an SQLException leaves
	 * "0".
	 */
	private String get_student_count(){
		String returnS = "0";
		String query = "SELECT count(*) FROM stu0001 WHERE styear='" + thisYear + "'"
				+ " AND stschool = '" + School + "' "
				+ "AND (stedate IS NULL or stedate" + " <='20" + thisYear.substring(0,2) + "-10-01') "
				+ "AND (stldate IS" + " NULL or stldate >='20" + thisYear.substring(0,2) +"-10-01') ";
					
		try{
			ResultSet rs = dlink.executeQuery(query,false);
			if (rs.first()){
				returnS = String.valueOf(rs.getString("count")).trim();
				if (returnS.equals("null")){
					returnS = "0";
				}
			}
		}catch(SQLException sqle){
			System.out.println("error at pams.sblcSWPBSODS.get_student_count()");
			sqle.printStackTrace();
		}
		
		return returnS;
	}
	
	/**
	 * Uses the same October 1 enrollment rule as get_student_count, but over distinct stsidno
	 * values. Each scrubbed id is looked up in a LUNCH code store built for that date, the
	 * district and the codes 'LU1' and 'LU2', and the id is counted when getCode returns a
	 * non-empty string. The total is written only after the loop, so an SQLException returns "0".
	 */
	private String get_lunch_count(){
		String returnS = "0";
		int lunchC = 0;
		String asofS = "20" + thisYear.substring(0, 2) + "-10-01";
		
		String query = "SELECT DISTINCT stsidno FROM stu0001 WHERE styear = '" + thisYear + "' "
				+ "AND stschool = '" + School 
				+ "' AND (stedate IS NULL " + "OR stedate <='"
				+ asofS + "') "
				+ "AND (stldate IS NULL or stldate >='" + asofS + "')";
		
		Date asofD = null;
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			asofD = sdf.parse(asofS);
		}catch (Exception e){
			// If the October 1 string cannot be parsed, the current time is used as the as-of date
			// instead.
			asofD = new Date();
		}

		// This lookup uses Master.getConnection() rather than dlink.
		isInCodeStore inLunch = new isInCodeStore(asofD,Master.getConnection(),District,"LUNCH","'LU1', 'LU2'");
		try{
			ResultSet rs = dlink.executeQuery(query,false);
			if (rs.first()){
				do{
					String sidno = StringUtil.scrub(rs.getString("stsidno"));
					String lunch = inLunch.getCode(sidno);
					if (!lunch.equals("")){
						lunchC++;
					}
				}while(rs.next());
			}
			returnS = String.valueOf(lunchC);
		}catch(SQLException sqle){
			System.out.println("error at pams.sblcSWPBSODS.get_student_count()");
			sqle.printStackTrace();
		}
				
		return returnS;
	}

	/**
	 * JRTableModelDataSource matches report fields to these column names, so this must list 16
	 * names in order, a Lst and a Cur name for each table row, in the same order as
	 * create_data_for_jasper emits values.
	 */
	private Vector create_headers_for_jasper(){
		
		Vector returnV = new Vector();
		returnV.addElement("totAtndLst");
		returnV.addElement("totAtndCur");
		returnV.addElement("avgAtndLst");
		returnV.addElement("avgAtndCur");
		returnV.addElement("spsLst");
		returnV.addElement("spsCur");
		returnV.addElement("gndLst");
		returnV.addElement("gndCur");
		returnV.addElement("offRefLst");
		returnV.addElement("offRefCur");
		returnV.addElement("avgRefLst");
		returnV.addElement("avgRefCur");
		returnV.addElement("totInSupLst");
		returnV.addElement("totInSupCur");
		returnV.addElement("totOutLst");
		returnV.addElement("totOutCur");
		
		return returnV;
	}
	
	// flattens the two year columns of the table into a single report row
	private Vector create_data_for_jasper(){
		
		// Cells that are null become "" because String.valueOf renders them as "null".
		Vector returnV = new Vector();
		int rowCount = listTable.getRowCount();
		
		Vector row = new Vector();
		
			for (int rowI = 0; rowI < rowCount; rowI++)
			{
				String val1 = String.valueOf(listTable.getValueAt(rowI,1)).trim();
				if (val1.equals("null")){
					val1 = "";
				}
				String val2 = String.valueOf(listTable.getValueAt(rowI,2)).trim();
				if (val2.equals("null")){
					val2 = "";
				}
				row.addElement(val1);
				row.addElement(val2);
			}

		returnV.addElement(row);
		return returnV;
	}
	
	/**
	 * The report is built from a one-row table whose columns are the named values, plus header
	 * parameters. Those parameters are queried at print time from the current School, District,
	 * schoolYear and thisYear. The compiled template is loaded from the classpath through rm's
	 * class. Only JRException is caught; its trace is printed and no viewer opens.
	 */
	private void buildReport_withJasper(){
		Vector headerV = create_headers_for_jasper();					
		Vector dataV = create_data_for_jasper();
										
		JTable tempTable = new JTable(dataV,headerV);
		
		InputStream reportFile = null;
		JasperReport jasperReport = null;
		Map parameters = new HashMap();
		
		try{
			reportFile = (this.rm.getClass().getResourceAsStream("/jasper/sblcSWPSODS.jasper"));

			jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
			
			parameters.put("school",get_school_name());
			parameters.put("year", thisYear);
			parameters.put("district",get_district_name());
			parameters.put("priorYear",lastYear);
			parameters.put("stuCount",get_student_count());
			parameters.put("lunchCount",get_lunch_count());
			
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters,new JRTableModelDataSource(tempTable.getModel()));
			// Passing false means closing the viewer does not exit the application.
			JasperViewer.viewReport(jasperPrint,false);
		}catch(JRException e){
			e.printStackTrace();
		}
	}//buildReport
	
	
	/**
	 * Called once from the constructor. It fills the North panel with the year and school combos,
	 * the Center 3x3 grid with labels and the four SPS fields, and the South panel with OK and
	 * Quit, then shows the dialog in front of the frame.
	 */
	private void setsetupFrame()
	{
		setupFrame.setTitle("SWPBS ODS Setup Options");
		setupFrame.setResizable(true);

		JPanel panels[] = new JPanel[3];
		panels[0] = new JPanel();
		panels[1] = new JPanel(new GridLayout(3, 3));
		panels[2] = new JPanel(new FlowLayout() );



		dConPane.setLayout(new BorderLayout());
		dConPane.setBackground(panelColor);

		panels[0].setOpaque(false);
		panels[1].setOpaque(false);
		panels[2].setOpaque(false);


		dConPane.add(panels[0], "North");

		panels[0].setBorder(BorderFactory.createTitledBorder(
								BorderFactory.createLineBorder(Color.black), "School Setup") );

		JLabel schoolYearL = new JLabel("School Year");
		schoolYearL.setForeground(labelColor);
		schoolYearL.setHorizontalAlignment(SwingConstants.LEFT);

		// getYears resets schoolYear and getSchools then queries with it, so the school list
		// always follows the current year code, not the year later selected.
		setupYearC = getYears();
		
		SchoolC = getSchools();

		panels[0].add(setupYearC, null);
		panels[0].add(SchoolC, null);

		dConPane.add(panels[1], "Center");
		panels[1].add( new JLabel("School SPS") );
		panels[1].add( new JLabel("Rating") );
		panels[1].add( new JLabel("Gained/Lost") );
		panels[1].add( new JLabel("Previous Year") );
		panels[1].add(PrevSPS);
		panels[1].add(PrevSPSPP);
		panels[1].add( new JLabel("Current Year") );
		panels[1].add(CurrSPS);
		panels[1].add(CurrSPSPP);

		dConPane.add(panels[2], "South");


		okayB = new JButton("      OK      ");
		okayB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Disposing only hides the dialog, so the Setup button can show it again. The
					// school number is cut from the combo entry before FillTabs runs, because
					// FillTabs queries with School. For example, "Washington Elementary 012" gives
					// "012".
					setupFrame.dispose();
					// the school number is the last three characters of the combo entry
					School = SchoolC.getSelectedItem().toString().trim();
					School = School.substring(School.length() - 3);
					FillTabs();
				}
			});
		okayB.setBorder(new BevelBorder(0));
		quitSetupB = new JButton("     Quit     ");
		quitSetupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Closes the dialog without touching School or the table, after printing the
					// pane size to the console.
					System.out.println("Width: " + dConPane.getWidth() + " Height: " + dConPane.getHeight());
					setupFrame.dispose();
				}
			});
		quitSetupB.setBorder(new BevelBorder(0));

		panels[2].add(okayB, null);
		panels[2].add(quitSetupB, null);


		setupFrame.setBounds(390, 75, 400, 200);
		setupFrame.show();
		setupFrame.toFront();

	} // setsetupFrame()
	/**
	 * Left-pads code with zeros to three characters, so "7" becomes "007". It then stops at the
	 * first "districts" item that starts with it, by setting lcv to number, and returns the
	 * trimmed text after that item's first space. If no item matches, the last item is used.
	 */
	private String translateCode(String code){
		String returnS = "";
		manualReader mr = new manualReader();
		int tempI = code.length();
		if (tempI < 3){
			for (int lcv = tempI; lcv < 3; lcv++){
				code = "0" + code;
			}
		}
		PAMSComboBox pcb = mr.getBox("districts");
		int number = pcb.getItemCount();
		for (int lcv = 0; lcv < number; lcv++){
			returnS = pcb.getItemAt(lcv).toString();
			if (returnS.startsWith(code)){
				lcv = number;
			}
		}
		returnS = returnS.trim();
		int indx = returnS.indexOf((char) 32, 0);
		if (indx > 0 && returnS.length() > indx){
			returnS = returnS.substring(indx + 1,returnS.length());
		}
		
		return returnS;
	}

}
