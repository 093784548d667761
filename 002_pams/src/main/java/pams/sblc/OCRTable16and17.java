/*
 * Builds per-school athletics counts for one district and year and shows them on two tabs that
 * share one table model. Table 16 shows team, sport and student counts, and Table 17 shows the
 * teacher columns, which are left blank. A setup dialog supplies the district, year and as-of
 * date. Sponsor rows give the school list and school names, and student rows, with eight sport
 * columns each, are queried per school through statements prepared once in initPS. buildModel
 * stores the lists behind every count in map, which Table 16 cell clicks open as detail dialogs,
 * and the same model feeds the printed report.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.ParagraphLayout;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscRedExport;
import pams.misc.stButton;
import pams.sched.scUtility;

public class OCRTable16and17 extends JFrame
{
	/**
	 * Created from the master connection; initPS, buildModel and initSponsorInformation each
	 * create it again from a connection if it is null.
	 */
	PCLDataLink dlink;
	private Master master;

	public final static String VERSION = "01.28.10.1 AC";

	private JTabbedPane tab;
	private String district;
	private String school;
	private String year;
	private String db;
	private boolean hasKP;

	/**
	 * Set true by showSetup and false by dispose; the row loops in buildModel, getUniqueTeams and
	 * getPlayers stop early once it is false.
	 */
	boolean continu;
	/**
	 * Written by the background build thread and read on the event thread by the Setup menu, hence
	 * volatile; while it is true the menu ignores clicks.
	 */
	private volatile boolean loading;
	private Date asOfDate;
	private JTable table16, table17;
	/**
	 * One model is shared by both tables and the printed report; each table hides different
	 * columns in its own column model, not in the data.
	 */
	private TableModel model;

	private JMenu print16, print17;
	/**
	 * Taken from the first setup checkbox. When true, teams and players are split by the student's
	 * stgender and team codes get a .M or .F suffix.
	 */
	private boolean absoluteSeperation=true, includeCheer=true;

	/**
	 * Column headings of the model. appendModel fills cells in this order and uses head[3] to
	 * head[8] as the second half of the map keys.
	 */
	private String[] head={"District", "School", "Year", "Teams-M", "Sports-M", "Teams-F", "Sports-F", "Male Count", "Female Count", "Full Time Teachers", "Certified", "District Name", "School Name"};
	private SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");

	/**
	 * One statement per sport column stsport0 to stsport7, prepared once and rebound for every
	 * school.
	 */
	private PreparedStatement [] numberTeamsPS;
	private PreparedStatement numberPlayersPS;

	/**
	 * Keys are school code plus heading: school 012 with Teams-M gives 012Teams-M. Values are the
	 * lists behind each count. buildModel replaces the map on every build.
	 */
	private Map map;
	
	/**
	 * Errors from init are only printed, so the frame can appear with empty tables.
	 */
	public OCRTable16and17(Master m)
	{
		this.master = m;
		dlink = new PCLDataLink(Master.getConnection());

		try
		{
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		addWindowListener(new OCRTable16and17WindowListener(this));
	}

	private void init() throws Exception
	{
		// The statements must exist before any model build, which starts at the end of init.
		initPS();
		Container c=getContentPane();
		setSize(800, 570);
		setTitle("OCR Reports v"+VERSION);
		JMenuBar j=new JMenuBar();

		JMenu setupMenu=new JMenu("Setup"); setupMenu.setOpaque(false);

		JMenu printAllMenu=new JMenu("Print"); printAllMenu.setOpaque(false);

		j.add(setupMenu);

		j.setBackground(scUtility.lightGreen2);
		table16=new JTable()
		{
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
		};
		table17=new JTable()
		{
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
		};
		table16.getTableHeader().setBackground(scUtility.lightGreen2);
		table17.getTableHeader().setBackground(scUtility.lightGreen2);
		table16.setSelectionBackground(scUtility.panelbg);
		table17.setSelectionBackground(scUtility.panelbg);
		table16.setSelectionForeground(Color.white);
		table17.setSelectionForeground(Color.white);

		table16.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				// The school comes from whichever view column is titled School, and the clicked
				// column's title completes the map key. Male Count and Female Count lists hold
				// Record objects and the other lists hold strings, which is why two models are
				// used.
				int row=table16.getSelectedRow();
				int col=table16.getSelectedColumn();

				int schoolCol=table16.getColumnModel().getColumnIndex("School");

				String school=(String)table16.getValueAt(row, schoolCol);

				String heading=table16.getColumnName(col);

				List l=(List)map.get(school+heading);

				TableModel m=null;

				if(heading.equals("Male Count") || heading.equals("Female Count")) m=new DetailModel(l);
				else m=new ListDetailModel(l);

				showDetail(m, school+heading);
			}
		});

		try
		{
			scUtility.initUI();
		}
		catch (Exception e)
		{
			System.err.println(e.getMessage());
		}

		JScrollPane s16=new JScrollPane(table16);
		JScrollPane s17=new JScrollPane(table17);
		JPanel p16=new JPanel(new BorderLayout());
		JPanel p17=new JPanel(new BorderLayout());
		p16.add(s16, BorderLayout.CENTER);
		p17.add(s17, BorderLayout.CENTER);

		s16.setBackground(scUtility.lightGreen2);
		s17.setBackground(scUtility.lightGreen2);

		tab=new JTabbedPane();
		tab.setBackground(scUtility.lightGreen2);
		tab.add("Table 16", p16);
		tab.add("Table 17", p17);

		print16=new JMenu("Print");
		print17=new JMenu("Print");

		p16.setBackground(scUtility.lightGreen2);
		p17.setBackground(scUtility.lightGreen2);

		scUtility.resetUI();
		// Both Print menus share this listener, so both print the same combined report.
		MouseListener l=new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				try
				{
					print((Component)e.getSource());
				}
				catch (Exception e2)
				{
					e2.printStackTrace();
				}
			}
		};



		print16.addMouseListener(l);
		print17.addMouseListener(l);




		JMenuBar j16=new JMenuBar();
		JMenuBar j17=new JMenuBar();
		j16.add(print16);
		j17.add(print17);

		j16.setBackground(scUtility.lightGreen2);
		j17.setBackground(scUtility.lightGreen2);

		j16.add(print16);
		j17.add(print17);
		p16.add(j16, BorderLayout.NORTH);
		p17.add(j17, BorderLayout.NORTH);

		setupMenu.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				try
				{
					// A click during the background build started by init is ignored. Cursor 3 is
					// the wait cursor and 0 the default one. This rebuild runs on the event
					// thread, so the window stays blocked until it ends, and any response other
					// than 0 leaves the tables unchanged.
					if(loading) return;
					setCursor(3);
					OCRSetup s=showSetup();
					if (s.getResponse()!=0) return;
					initSponsorInformation();
					buildModel();
					do16();
					do17();
					setCursor(0);
				}
				catch (Exception e2)
				{
					e2.printStackTrace();
				}
			}
		});

		setJMenuBar(j);

		tab.setBackground(scUtility.panelbg);
		c.add(tab, BorderLayout.CENTER);
		setVisible(true);
		setCursor(3);
		// Sponsor names are loaded before the response check, using the district and year that
		// showSetup has already stored.
		OCRSetup o=showSetup();
		initSponsorInformation();
		if(o.getResponse()==1)
		{
			setCursor(0);
			return;
		}

		district=o.getDistrict();
		year=o.getYear();
		db=o.getDatabase();
		asOfDate=sdf.parse(o.getAsOfDate());

		// The database work runs off the event thread. The table updates and the reset of loading
		// are posted back with invokeLater because Swing components must be touched on the event
		// thread.
		Runnable r=new Runnable()
		{
			public void run()
			{
				try
				{
					buildModel();
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							do16();
							do17();
							setCursor(0);
							loading=false;
						}
					});
				}
				catch (Exception e)
				{
					loading=false;
					e.printStackTrace();
				}
			}
		};
		// Set before the thread starts so the Setup menu cannot start a second build in between.
		loading=true;
		new Thread(r).start();
		validate();
	}

	private void initPS() throws SQLException
	{
		// Each statement returns gender plus one sport column for every student of a district,
		// school and year.
		numberTeamsPS=new PreparedStatement[8];
		if(dlink==null) dlink=new PCLDataLink(PAMSFrame.getConnection());
		for(int i=0; i<=7; i++)
		{
			String sql="select stgender, stsport"+i+" from stu0001 where stdistrict= ? and stschool = ? and styear = ? ";
			numberTeamsPS[i]=dlink.prepareStatement(sql, false);
		}

		// Selects only students of the given gender with at least one non-null sport column,
		// sorted by last name and then first name. The selected columns are exactly the ones
		// Record reads.
		String sql="select stschool, stlname, stfname, stmidname, stsidno, stethnic, stfcode, stgender, stgrade, stsport0,stsport1,stsport2,stsport3,stsport4,stsport5,stsport6,stsport7 from stu0001 where stdistrict= ? and stschool = ? and styear = ? and stgender = ? and not ( stsport0 is null and stsport1 is null and stsport2 is null and stsport3 is null and stsport4 is null and stsport5 is null and stsport6 is null and stsport7 is null ) order by stlname, stfname";
		numberPlayersPS=dlink.prepareStatement(sql, false);
	}
	
	/**
	 * The source only labels the log line; every Print menu produces the same report.
	 */
	private void print(Component src) throws Exception
	{
		System.out.println("Printing: "+src.getName());
		buildReport();
	}

	/**
	 * The wait dialog covers the construction of OCRSetup and is disposed before the setup is
	 * shown. Right after setVisible, the district, year, date, database and separation choice are
	 * read back; an unparsable date falls back to the current time.
	 */
	public OCRSetup showSetup()
	{
		continu=true;
		JDialog w=showWaitDialog();

		try
		{
			scUtility.initUI();
		}
		catch (Exception e)
		{
			System.err.println(e.getMessage());
		}
		OCRSetup s=new OCRSetup(this, "txt/ocr.txt", hasKP, master);

		scUtility.resetUI();

		Container c = s.getCenterPanel();

		// Its state becomes absoluteSeperation once the setup dialog has been shown.
		JCheckBox cb = new JCheckBox("Split teams if by gender if name of sport is the same");
		cb.setSelected(true);
		cb.setToolTipText("Choose this option to split sports into two teams by gender if the name of the sport is the same for girls and boys.");
		c.add (new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		c.add (cb);
		cb.setOpaque(false);
		
		JCheckBox cb2 = new JCheckBox("Include Cheerleading and Dance?");
		cb2.setSelected(true);
		cb2.setToolTipText("Select to count Cheerleading and Dance as sports.");
		c.add (new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		c.add (cb2);
		cb2.setOpaque(false);
		
		s.setSize (450, 300);
		s.setLocation (350, 270);
		
		w.dispose();

		s.setSchoolVisible(false);
		s.setVisible(true);

		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");

		absoluteSeperation=cb.isSelected();

		district=s.getDistrict();
		year=s.getYear();

		try
		{
			asOfDate=sdf.parse(s.getAsOfDate());
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			asOfDate=new Date();
		}
		db=s.getDatabase();

		return s;
	}

	/**
	 * Closes the prepared statements and clears continu so that running row loops stop.
	 */
	public void dispose()
	{
		try
		{
			for(int i=0; i<numberTeamsPS.length; i++)
			{
				numberTeamsPS[i].close();
				numberPlayersPS.close();
			}
			continu=false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
		
	/**
	 * Non-modal, so the caller keeps running while it is shown; the caller is responsible for
	 * disposing it.
	 */
	private JDialog showWaitDialog()
	{
		JDialog d=new JDialog(this, "Information", false);
		d.getContentPane().setLayout(new FlowLayout());
		d.getContentPane().add(new JLabel("Please Wait..."));
		d.setSize(200, 80);
		d.setLocation(300, 260);
		d.setVisible(true);
		return d;
	}

	/**
	 * setModel recreates the table's columns from the model, so the column hiding and formatting
	 * must be redone after every new model.
	 */
	private void do16()
	{
		table16.setModel(model);

		initTable16Format();
	}

	/**
	 * Counts the distinct sponsor schools by moving to the last row, which needs a scrollable
	 * result set, then sizes the data array. It fills one row per school through appendModel while
	 * a progress dialog names the school. The school list is not filtered by district or year.
	 * Each call replaces map and model, so do16 and do17 must follow to show them.
	 */
	private void buildModel() throws Exception
	{
		map=new TreeMap();

		if(dlink==null) dlink=new PCLDataLink(Master.getConnection());

		String sql="select distinct spschool from sponsor order by spschool";

		ResultSet rs=dlink.executeQuery(sql, false);
		rs.last();
		int count=rs.getRow();
		String[][] data=new String[count][head.length+2];

		rs.beforeFirst();
		int i=0;
		scUtility.ProgressDialog dlg=new scUtility.ProgressDialog(this, data.length, "Processing Records");
		dlg.setVisible(true);

		dlg.addWindowListener(new OCRTable16and17ProgressWindowListener(this));

		while(rs.next() && continu)
		{
			String school=rs.getString("spschool").trim();
			dlg.setValue(i);
			dlg.setText("School: "+school);
			appendModel(data[i], school);
			i++;
		}
		dlg.dispose();

		if(rs!=null) rs.close();
		model=new DefaultTableModel(data, head);
	}

	/**
	 * i advances in step with head, so each map key uses the heading of the cell being filled. For
	 * example, the first getUniqueTeams list is stored under school plus Teams-M and its size goes
	 * into column 3. A gender's sports are derived from that gender's team list, so the team call
	 * must come first.
	 */
	private void appendModel(String[] row, String school) throws SQLException
	{
		int i=0;
		row[i++]=district;
		row[i++]=school;
		row[i++]=year;

		List listM=getUniqueTeams(school, "M");
		map.put(school+head[i], listM);
		row[i++]=""+listM.size();

		List list=getUniqueSports(school, "M", listM);
		map.put(school+head[i], list);
		row[i++]=""+list.size();

		List listF=getUniqueTeams(school, "F");
		map.put(school+head[i], listF);
		row[i++]=""+listF.size();

		list=getUniqueSports(school, "F", listF);
		map.put(school+head[i], list);
		row[i++]=""+list.size();

		list=getPlayers(school, "M");
		map.put(school+head[i], list);
		row[i++]=""+list.size();

		list=getPlayers(school, "F");
		map.put(school+head[i], list);
		row[i++]=""+list.size();

		row[i++]=""; //Teachers not supported yet
		row[i++]=""; //Cert not supported yet

		row[i++]=getDistrictName();
		row[i++]=getSchoolName(school);
	}

	/**
	 * Loaded once, when the class is initialised, from the [unique_sports] section.
	 */
	private static Vector UNIQUE_SPORTS=scUtility.readFileVector("[unique_sports]");
	/**
	 * Cache from sport code to description, filled by getSportDesc.
	 */
	private Map sportMap=new HashMap();

	// Each line maps a sport key to a comma list of codes; a key counts once if any team contains one of its codes
	private List getUniqueSports(String school, String gender, List uniqueTeams) throws SQLException
	{
		List l=uniqueTeams;

		int size=UNIQUE_SPORTS.size();
		List list=new ArrayList();
		for(int i=0; i<size; i++)
		{
			String line=(String)UNIQUE_SPORTS.get(i);

			String key=scUtility.getToken(line, " ", 0).trim();
			String values=scUtility.getToken(line, " ", 1).trim();

			// Matching is by substring. With the team FB.M Football and the codes FB,FBJ, code FB
			// matches and the key is added once before the next line is tried; FB would also match
			// a team coded FBJ.
			int size2=scUtility.countTokens(values, ",");

			for(int j=0; j<size2; j++)
			{
				String code=scUtility.getToken(values, ",", j);

				int size3=l.size();
				boolean doBreak=false;

				for(int m=0; m<size3; m++)
				{
					String s=(String)l.get(m);

					if(s.indexOf(code)!=-1)
					{
						list.add(key);
						doBreak=true;
						break;
					}
				}
				if(doBreak) break;
			}
		}
		return list;
	}

	/**
	 * Builds one entry per distinct team, in the form "<code>.<gender> <description>", read from
	 * all eight sport columns. The statement is not filtered by student gender. With separation
	 * on, rows whose stgender differs from the gender argument are skipped; without it, gender
	 * comes from the description.
	 */
	private List getUniqueTeams(String school, String gender) throws SQLException
	{
		int i=0;
		List l=new ArrayList();
		ResultSet rs=null;

		// The eight columns are queried in turn, so a team code found in any column of any student
		// row is collected.
		for(int j=0; j<8; j++)
		{
			numberTeamsPS[j].setString(1, district);
			numberTeamsPS[j].setString(2, school);
			numberTeamsPS[j].setString(3, year);
			rs=numberTeamsPS[j].executeQuery();
			rs.beforeFirst();

			while(rs.next() && continu)
			{
				String sport=rs.getString("stsport"+j);
				if(sport==null || sport.trim().equals("")) continue;

				String s=rs.getString("stgender");

				sport=sport.trim();
				String sportDesc=getSportDesc(sport);

				// With separation on, a sport listed by a female student counts only when gender
				// is F; for example, code BB becomes BB.F.
				if(absoluteSeperation && (s==null || !s.trim().equals(gender))) continue;
				if(absoluteSeperation) sport=absoluteSeperation? sport+"."+gender : sport.trim();
				else
				{
					// Without separation, the team's gender comes from the word girls or boys in
					// its description, a description with neither word is skipped, and the code
					// keeps no suffix.
					if(sportDesc.toLowerCase().indexOf("girls")!=-1) gender="F";
					else if(sportDesc.toLowerCase().indexOf("boys")!=-1) gender="M";
					else continue;

					sport=absoluteSeperation? sport+"."+gender : sport.trim();
				}

				// contains keeps each pair of code and description once, however many students or
				// columns list it.
				if(!l.contains(sport+" "+sportDesc)) l.add(sport+" "+sportDesc);
			}
		}
		if(rs!=null) rs.close();

		return l;
	}

	/**
	 * On first use of a code, looks it up in the [sports,nullable] lines and caches the result.
	 * Only the first word after the code is returned; an unknown code gives null and is not
	 * cached.
	 */
	private String getSportDesc(String sportCode)
	{
		String desc=(String)sportMap.get(sportCode);
		int size=ALL_SPORTS.size();

		if(desc==null)
		{
			for(int i=0; i<size; i++)
			{
				String line=(String)ALL_SPORTS.get(i);

				String key=scUtility.getToken(line, " ", 0);

				if(key.equals(sportCode))
				{
					desc=scUtility.getToken(line, " ", 1);
					sportMap.put(key, desc);
					return desc;
				}
			}
		}

		return desc;
	}

	private static Vector ALL_SPORTS=scUtility.readFileVector("[sports,nullable]");

	private Map sponMap;

	/**
	 * Each student row becomes a Record, which is added once for each of its sports that passes
	 * the gender check. A student on three sports therefore adds three entries and raises the
	 * count by three.
	 */
	private List getPlayers(String school, String gender) throws SQLException
	{
		int i=0;
		List l=new ArrayList();
		ResultSet rs=null;

		String sport;

		int size=ALL_SPORTS.size();

		numberPlayersPS.setString(1, district);
		numberPlayersPS.setString(2, school);
		numberPlayersPS.setString(3, year);
		numberPlayersPS.setString(4, gender);
		rs=numberPlayersPS.executeQuery();
		rs.beforeFirst();

		while(rs.next() && continu)
		{
			Record rec=new Record(rs);

			String s=rs.getString("stgender");

			List list=getSports(rec);
			int size2=list.size();

			if(size2==0) continue;

			for(int k=0; k<size2; k++)
			{
				sport=(String)list.get(k);
				
				sport=sport.trim();
				String sportDesc=getSportDesc(sport);

				if(absoluteSeperation) sport=absoluteSeperation? sport+"."+gender : sport.trim();
				else
				{
					// Without separation, a sport whose description names the other gender is
					// skipped; for example, a girls sport is skipped while counting M.
					if((sportDesc.toLowerCase().indexOf("girls")!=-1 && !gender.equals("F"))^(sportDesc.toLowerCase().indexOf("boys")!=-1 && !gender.equals("M"))) continue;
					else sport=sport.trim()+gender;
				}

				l.add(rec);
			}
		}
		if(rs!=null) rs.close();

		return l;
	}

	/**
	 * Returns the non-blank values of stsport0 to stsport7 in column order; an empty list means
	 * the student is skipped.
	 */
	private List getSports(Record rec)
	{
		List list=new ArrayList();
		for(int i=0; i<8; i++)
		{
			String sport=rec.get("stsport"+i);
			if(sport == null || sport.trim().length()==0) continue;
			list.add(sport);
		}
		return list;
	}

	/**
	 * Same model as Table 16; only the columns it keeps differ.
	 */
	private void do17()
	{
		table17.setModel(model);

		initTable17Format();
	}

	/**
	 * Removing a column shifts the next one into position i, so i and size are decreased to visit
	 * that column again. Widths and shading follow each column's position at the time of the pass.
	 * Table 16 keeps the columns from District through Female Count.
	 */
	private void initTable16Format()
	{
		int[] widths={60, 50,50,50,50,50,50,50,50,50,50,50,50,50,50};

		TableColumn tc;
		TableColumnModel tcm=table16.getColumnModel();
		JComponent jc;

		int size=tcm.getColumnCount();
		for(int i=0; i<size; i++)
		{
			tc=tcm.getColumn(i);
			String name=(String)tc.getHeaderValue();
			tc.setPreferredWidth(widths[i]);
			// A TableColumn has no renderer unless one is set, so each column here gets its own
			// DefaultTableCellRenderer; even positions are shaded green and odd ones white.
			jc=(JComponent)tc.getCellRenderer();
			jc=jc==null? new DefaultTableCellRenderer():jc;
			jc.setBackground(i%2==0? scUtility.lightGreen2:Color.white);
			tc.setCellRenderer((DefaultTableCellRenderer)jc);

			if(name.equals("Full Time Teachers") || name.equals("Certified") || name.equals("District Name") || name.equals("School Name")) 
			{
				tcm.removeColumn(tc);
				i--;
				size--;
			}
		}
	}

	/**
	 * Same pass as initTable16Format, except that only Full Time Teachers and Certified are kept.
	 */
	private void initTable17Format()
	{
		int[] widths={60, 50,50,50,50,50,50,50,50,50,50,50,50,50,50};

		TableColumn tc;
		TableColumnModel tcm=table17.getColumnModel();
		JComponent jc;

		int size=tcm.getColumnCount();
		for(int i=0; i<size; i++)
		{
			tc=tcm.getColumn(i);
			String name=(String)tc.getHeaderValue();
			tc.setPreferredWidth(widths[i]);
			jc=(JComponent)tc.getCellRenderer();
			jc=jc==null? new DefaultTableCellRenderer():jc;
			jc.setBackground(i%2==0? scUtility.lightGreen2:Color.white);
			tc.setCellRenderer((DefaultTableCellRenderer)jc);

			if(!name.equals("Full Time Teachers") && !name.equals("Certified"))
			{
				tcm.removeColumn(tc);
				i--;
				size--;
			}
		}
	}

	/**
	 * Parses a JFreeReport XML template into a report definition.
	 */
	private JFreeReport parseReport(URL templateURL) throws IOException, ElementDefinitionException
	{
		ReportGenerator generator = ReportGenerator.getInstance();

		JFreeReport t = generator.parseReport(templateURL);
		return t;
	}

	/**
	 * Returns early when the miscRedExport check leaves proceedB false. The template is read from
	 * OCR1617.xml in the working directory and given the whole model, including the columns hidden
	 * in both tables, and the result is shown in a preview frame.
	 */
	private void buildReport() throws Exception
	{
		miscRedExport msre=new miscRedExport();
		if(!msre.proceedB) return;

		URL in=new URL("file:OCR1617.xml");
		JFreeReport report=parseReport(in);
		report.setData(model);

		try
		{
			// creating the preview frame...
			PreviewFrame frame = new PreviewFrame(report);
			frame.setTitle("Table 16 & 17");
			frame.getBase().setLargeIconsEnabled(true);
			frame.getBase().setToolbarFloatable(false);
			frame.pack();
			RefineryUtilities.positionFrameRandomly(frame);
			frame.setVisible(true);
			frame.requestFocus();
		}
		catch (ReportProcessingException e)
		{
			e.printStackTrace();
		}
		System.gc();
	}

	/**
	 * Scans the [districts_and_number] lines for one whose first word equals district and stores
	 * the remaining words, each followed by a space, as districtName. For example, 12 Foo Parish
	 * gives Foo Parish with a trailing space. The scan ends when getToken returns empty text, and
	 * districtName keeps its earlier value when no line matches.
	 */
	private void setDistrictName()
	{
		String text=readFile("[districts_and_number]");
		String line=" ";
		int i=0;
		while(!line.equals(""))
		{
			line=getToken(text, "\n", i);
			i++;
			String number=getToken(line, " ", 0);
			int count=countTokens(line, " ");
			String name="";
			for(int j=1; j<count; j++) name+=getToken(line, " ", j)+" ";
			if(number.equals(district)) {districtName=name; break;}
		}
	}

	/**
	 * Reads Manual.txt from the working directory and skips to the line equal to section. It
	 * returns the following lines up to the next line starting with [, each ending in a newline,
	 * with blank lines kept as bare newlines. Empty text comes back if the file cannot be opened
	 * or the section is absent.
	 */
	public String readFile(String section)
	{
		FileReader fr=null;
		BufferedReader br=null;
		StringBuffer accum=new StringBuffer();

		try
		{
			fr=new FileReader("Manual.txt");
			br=new BufferedReader(fr);
		}
		catch (IOException e)	{System.out.println("Cannot open file"); return accum.toString();}

		try
		{
			String line="";
			// charAt throws on an empty line, and the catch simply moves on to the next line.
			while ((line=br.readLine())!=null) try {if (line.charAt(0)=='[' && line.equals(section)) break;} catch (Exception e) {}
			Vector temp=null;
			
			try
			{
				while ((line=br.readLine())!=null)
				{
					if (line.length()>0)
					{
						if (line.charAt(0)=='[') break;
						else
						{
							accum.append(line);
							accum.append('\n');
						}
					}
					else
					{
						accum.append('\n');
					}
				}
			}
			catch (EOFException e) { }
			br.close();
			fr.close();
		}
		catch (IOException e) { System.out.println("Cannot read file ."+e); }
		return accum.toString();
	}
	/**
	 * A null school is looked up as No school and so gets the fallback name text.
	 */
	public void addStandard(Vector row, String school)
	{
		school=school==null? "No school":school.trim();

		row.add(getDistrictName());
		row.add(getSchoolName(school));
	}

	/**
	 * Address details of one sponsor school, as read by initSponsorInformation.
	 */
	public class SponsorRecord
	{
		private String schoolName, districtName, address, state, zip, city;

		public SponsorRecord(String districtName, String schoolName, String address, String city, String state, String zip)
		{
			this.districtName=districtName;
			this.schoolName=schoolName;
			this.address=address;
			this.state=state;
			this.city=city;
			this.zip=zip;
		}

		public String getSchoolName(){return schoolName;}
		public void setSchoolName(String schoolName){this.schoolName=schoolName;}
		public String getDistrictName(){return districtName;}
		public void setDistrictName(String districtName){this.districtName=districtName;}
		public String getAddress(){return address;}
		public void setAddress(String address){this.address=address;}
		public String getState(){return state;}
		public void setState(String state){this.state=state;}
		public String getZip(){return zip;}
		public void setZip(String zip){this.zip=zip;}
		public String getCity(){return city;}
		public void setCity(String city){this.city=city;}
	}

	public String getDistrictName(){return districtName;}
	/**
	 * Scratch fields overwritten for every sponsor row; districtName is also written by
	 * setDistrictName and read by getDistrictName.
	 */
	private String schoolName, districtName, address, city, state, zip, parish;

	/**
	 * distinct on is PostgreSQL syntax that keeps one sponsor row per school code. Parameter 1 is
	 * the year and parameter 2 the district.
	 */
	public final static String SPONSOR_SQL = "select distinct on (spschool) * from  sponsor where spyear = ?  and spdistrict = ?";
	private PreparedStatement sponsorPS;

	/**
	 * Prepares the sponsor statement once, then rebuilds sponMap, which maps each trimmed school
	 * code to a SponsorRecord. Missing fields become prompt texts, and the district section is
	 * read from the file again for every row.
	 */
	private void initSponsorInformation() throws SQLException
	{
		if(dlink == null) dlink=new PCLDataLink(Master.getConnection());
		if(sponsorPS == null) sponsorPS = dlink.prepareStatement(SPONSOR_SQL, false);
		sponsorPS.setString(2, district);
		sponsorPS.setString(1, year);

		ResultSet rs = sponsorPS.executeQuery();
		sponMap=new TreeMap();

		while(rs.next())
		{
			String school = rs.getString("spschool");
			school = school == null ? "" : school.trim();

			schoolName = rs.getString("spname");
			schoolName = schoolName == null ? "Please enter school name in sponsor." : schoolName.trim();

			setDistrictName();

			address = rs.getString("sppaddress1");
			address = address == null ? "Please enter address in sponsor."  : address.trim();

			city = rs.getString("sppcity");
			city = city == null ? "Please enter city in sponsor." : city.trim();

			parish = districtName == null ? "" : getToken(districtName, " ", 0);

			state = rs.getString("spstate");
			state = state == null ? "Please enter state in sponsor." : state.trim();

			zip = rs.getString("sppzip");
			zip = zip == null ? "Please enter zip in sponsor." : zip.trim();

			SponsorRecord rec=new SponsorRecord(districtName, schoolName, address, city, state, zip);
			sponMap.put(school, rec);
		}
		rs.close();
	}

	/**
	 * Falls back to No School for plus the code when the chosen district and year have no sponsor
	 * row for it; the code must be trimmed like the stored keys.
	 */
	public String getSchoolName(String school)
	{
		SponsorRecord rec=(SponsorRecord)sponMap.get(school);
		return rec==null? "No School for "+school:rec.getSchoolName();
	}
	/**
	 * Shows a non-modal dialog with the model wrapped in a TableSorter, so clicking a header sorts
	 * the rows. key, which is school code plus heading, becomes the print subheader. The 20 widths
	 * cover the 17 columns of DetailModel.
	 */
	private void showDetail(final TableModel m, final String key)
	{
		final JDialog d=new JDialog(this, "Detail", false);
		d.setSize(800, 570);
		Container c=d.getContentPane();

		TableSorter s=new TableSorter(m);
		JTable t=new JTable(s);

		s.addMouseListenerToHeaderInTable(t);


		TableColumn tc;
		TableColumnModel tcm=t.getColumnModel();
		JComponent jc;
		int[] widths={100, 100, 70, 50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};

		int size=tcm.getColumnCount();
		for(int i=0; i<size; i++)
		{
			tc=tcm.getColumn(i);
			tc.setPreferredWidth(widths[i]);
			jc=(JComponent)tc.getCellRenderer();
			jc=jc==null? new DefaultTableCellRenderer():jc;
			jc.setBackground(i%2==0? scUtility.lightGreen2:Color.white);
			tc.setCellRenderer((DefaultTableCellRenderer)jc);
		}

		JScrollPane sc=new JScrollPane(t);

		c.setLayout(new BorderLayout());
		c.add(sc, BorderLayout.CENTER);

		sc.getViewport().setBackground(Color.white);

		JPanel p=new JPanel(new FlowLayout());

		JButton okButton=new stButton("OK", "Click to close this dialog.");
		JButton printButton=new stButton("Print", "Click to print this table.");

		p.add(okButton);
		p.add(printButton);

		c.add(p, BorderLayout.SOUTH);
		p.setBackground(scUtility.lightGreen2);

		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				d.dispose();
				System.gc();
			}
		});

		printButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				int[] printRow=null;
				String header="Table 16. Interscholastic Athletics";
				String subheader=key;

				String grade="various";
				String program="OCRTable16and17.java v"+VERSION;
				String district_="District: "+district;
				String left1="", left2="", left3="";

				new miscPrintFreeReport(t, printRow, false, header, subheader, "School: All", grade, program, district_,
					left1, left2, left3);
			}
		});

		d.setVisible(true);
		System.gc();
	}

	/**
	 * Read-only model over a snapshot array of Records. Each entry of head is shown from the field
	 * named at the same index in elements, and listeners are ignored because the data never
	 * changes.
	 */
	private class DetailModel implements TableModel
	{
		private String[] head={"Last Name", "First Name", "Middle Name", "Sidno", "School", "Ethnic", "Sex", "Grade", "SBLC", "Sport0", "Sport1", "Sport2", "Sport3", "Sport4", "Sport5", "Sport6", "Sport7"};
		private String[] elements={"stlname", "stfname", "stmidname", "stsidno", "stschool","stethnic", "stgender", "stgrade", "stfcode", "stsport0", "stsport1", "stsport2", "stsport3", "stsport4", "stsport5", "stsport6", "stsport7"};

		private Object[] data;

		DetailModel(Collection data)
		{
			this.data=data.toArray();
		}

		public void addTableModelListener(TableModelListener l)
		{
		}

		public Class getColumnClass(int columnIndex)
		{
			return "".getClass();
		}

		public int getColumnCount()
		{
			return head.length;
		}

		public String getColumnName(int columnIndex)
		{
			return head[columnIndex];
		}

		public int getRowCount()
		{
			return data.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex)
		{
			String name=getColumnName(columnIndex);

			String value=((Record)data[rowIndex]).get(elements[columnIndex]);

			// Ethnic codes 0 to 4 are shown as labels; any other value passes through unchanged.
			if(name.equals("Ethnic"))
			{
				if(value.equals("0")) return "White";
				if(value.equals("1")) return "Black";
				if(value.equals("2")) return "Hispanic";
				if(value.equals("3")) return "Asian";
				if(value.equals("4")) return "Native American";
			}
			return value;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return false;
		}

		public void removeTableModelListener(TableModelListener l)
		{
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex)
		{
		}
	}
	/**
	 * Read-only model with one column over the strings of a team list or a sport list.
	 */
	private class ListDetailModel implements TableModel
	{
		private String[] head={"Sport"};

		private Object[] data;

		ListDetailModel(Collection data)
		{
			this.data=data.toArray();
		}

		public void addTableModelListener(TableModelListener l)
		{
		}

		public Class getColumnClass(int columnIndex)
		{
			return "".getClass();
		}

		public int getColumnCount()
		{
			return head.length;
		}

		public String getColumnName(int columnIndex)
		{
			return head[columnIndex];
		}

		public int getRowCount()
		{
			return data.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex)
		{
			String name=getColumnName(columnIndex);

			String value=(String)data[rowIndex];

			return value;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return false;
		}

		public void removeTableModelListener(TableModelListener l)
		{
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex)
		{
		}
	}
	/**
	 * Copies the 17 named columns of the current result row into a map, trimming each value and
	 * turning null into empty text, so get never returns null for these names. Every name must
	 * appear in the query's select list.
	 */
	public class Record
	{
		private Map fields;

		String[] columns={"stlname", "stfname", "stmidname", "stgrade", "stsport0", "stsport1", "stsport2", "stsport3", "stsport4", "stsport5",
																"stsport6", "stsport7", "stethnic", "stgender", "stfcode", "stsidno", "stschool"};
		private int columnCount=columns.length;

		public Record(ResultSet rs) throws SQLException
		{
			fields=new TreeMap();

			String columnName, value;

			for(int i=0; i<columnCount; i++)
			{
				columnName=columns[i];
				value=rs.getString(columnName);
				value=value==null? "" : value.trim();

				fields.put(columnName, value);
			}
		}

		public String get(String field)
		{
			return (String)fields.get(field);
		}
	}
	/**
	 * Returns the zero-based token at index, treating runs of delimiters as one; index 1 of 12 Foo
	 * Parish split on spaces is Foo. An index beyond the token count returns empty text.
	 */
	public String getToken(String text, String delim, int index)
	{
		StringTokenizer st=new StringTokenizer(text, delim);

		String value="";
		int count=st.countTokens();
		int i=0;

		while(st.hasMoreTokens() && i<=index)
		{
			value=st.nextToken();
			i++;
		}
		if(index>count) return "";
		return value;
	}

	/**
	 * Uses the same delimiter rules as getToken.
	 */
	public int countTokens(String text, String delim)
	{
		StringTokenizer st=new StringTokenizer(text, delim);
		return st.countTokens();
	}
}
