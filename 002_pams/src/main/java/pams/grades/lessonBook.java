/*
 * Shows a teacher's weekly lesson book as a Swing window. It is fed from SQL tables through the
 * connection held by Master, and it can also act as a small setup window for choosing a school and
 * a teacher. The setup window opens a second instance, passing the chosen district, school and
 * teacher. That instance reads the teacher's sections to build a grid with one row per weekday and
 * one column per section, and each cell lists the lessons assigned or due that day. The shared
 * calendar field cal fixes which week is shown; the toolbar handlers move it, then rebuild the
 * grid. The print handler fills a Jasper report for the same Monday-to-Friday range.
 */
package pams.grades;

import PamsCoreLib.grades.grLessonPlan;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;

/**
 * Listens to its own buttons and combo boxes; actionPerformed tells each source apart by its
 * action command string.
 */
public class lessonBook extends JFrame implements ActionListener, MouseListener
{
	private JTable lBook = null;
	private int row;
	private int column = 0;
	/**
	 * The week being displayed; buildList, getCalcYear and the print handler all derive their
	 * dates and the school-year string from it, and buildList moves its day within the week.
	 */
	private GregorianCalendar cal = new GregorianCalendar(); 
	private final  String TITLE = "Lesson Book";
	private final  String VERSION = "01.07.08 KEB";
	private final  Dimension MIN_SIZE = new Dimension(800,600);
	private final  String iconPath32= "images/";
	private JButton newButt,printButt,prevButt,nextButt,weekButt,
					currButt, exitButt = null;
	/**
	 * Overwritten by getSections with the period of its last row, which is the highest period
	 * because the query orders by period.
	 */
	private int numPeriods = 4;
	/**
	 * Number of weekday rows in the grid; at 5, the rows run Monday to Friday.
	 */
	private int numDays = 5;
	/**
	 * Overwritten by each getSections call with the row count, and set to 0 by createPanel when no
	 * sections come back; it fixes the number of grid columns after the day column.
	 */
	private int numSections = 4;

	private String _district = "";
	private String _school = "";
	/**
	 * Holds the whole "staffnum-name" combo item; _staffnum is cut from its start in the
	 * four-argument constructor.
	 */
	private String _teacher = "";
	private String _staffnum = "";
	
	private JPanel mainPanel = null;
	private JScrollPane mainScroll = null;
	private Master _m = null;
	/**
	 * Compiled report filled by the PRINT action, resolved as a path relative to the working
	 * directory.
	 */
	private String jasperReport = "commtxt/Lesson_Weekly.jasper";
	
	JComboBox teacher_cbx = null;
	JComboBox school_cbx = null;
	
	
	/**
	 * With no Master, the section query throws inside getSections, which catches it, so the grid
	 * holds only the five day buttons.
	 */
	public lessonBook()
	{
		init();
		this.setContentPane(mainPanel);
		this.setVisible(true);		
	}
	
	 /**
	  * Builds the setup window: a school combo, a teacher combo filled by the SCHOOL action, and a
	  * GO button that opens the lesson book.
	  */
	 public lessonBook(Master m)
		{
			_m = m;
			this.setTitle("Setup");
			this.getContentPane().setLayout(new BorderLayout());
			

			JPanel aPanel = new JPanel();
			
			school_cbx = new JComboBox(createSchool());
			school_cbx.setActionCommand("SCHOOL");
			school_cbx.addActionListener(this);

			// Must exist before the first school is selected below, because the SCHOOL handler
			// replaces this combo's model.
			teacher_cbx = new JComboBox();
			// Fills the teacher box for the school shown first, as if the user had picked it.
			if (school_cbx.getItemCount() > 0)
				school_cbx.setSelectedIndex(0);
				JButton go = new JButton("GO!");
				go.setActionCommand("GO");
				go.addActionListener(this);
				
				aPanel.add(school_cbx);
				aPanel.add(teacher_cbx);
				aPanel.add(go);
				
			this.getContentPane().add(aPanel,BorderLayout.CENTER);	
		
				this.pack();
				this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				this.setVisible(true);		
		}
		
	/**
	 * Reads the sponsor rows for one school year, sorted by district and school; if the query
	 * throws, it returns whatever was collected so far, possibly an empty vector.
	 */
	private Vector createSchool()
	{
		Vector schools = new Vector();
		String sql = "SELECT spdistrict,spschool,spname from sponsor where spyear='0708' order by spdistrict,spschool";
		try
		{		
			Statement aStateB = _m.getConnection().createStatement();
			ResultSet rs = aStateB.executeQuery(sql); 
			rs.beforeFirst();
						
			while (rs.next()) 
			{
				// Each item reads "district-school-name" with every part trimmed; the SCHOOL
				// handler later slices the district and school codes out of this text by position.
				schools.addElement(rs.getString("spdistrict").trim() + "-" +rs.getString("spschool").trim() + "-" + rs.getString("spname").trim());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return schools;
	}

	
	
	/**
	 * Lists the distinct teachers of one district and school for the fixed school year as
	 * "staffnum-name" strings sorted by teacher; on an error the partial list is returned.
	 */
	private Vector createTeacher(String district, String school)
	{
		Vector teachers = new Vector();
		String sql = "SELECT distinct reteacher,restaffnum FROM resource WHERE reyear='0708' and redistrict=?" 
			+ " and reschool = ? order by reteacher";
		try
		{		
			PreparedStatement aStateB = _m.getConnection().prepareStatement(sql);
			aStateB.setString(1, district);
			aStateB.setString(2, school);
			ResultSet rs = aStateB.executeQuery(); 
			 rs.beforeFirst();
						
			while (rs.next()) 
			{
				String x = rs.getString("restaffnum").trim() + "-" + rs.getString("reteacher").trim();
				teachers.addElement(x);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return teachers;
	}

	 
	/**
	 * Opens the lesson book for one teacher. The teacher string must hold a staff number of at
	 * least six characters at its start, or substring throws before the window is built.
	 */
	public lessonBook(String district, String school, String teacher, Master master)
	{
		_district = district;
		_school = school;
		_teacher = teacher;
		// For a teacher item "123456-Name" this gives "123456", which the section, lesson and
		// report queries use.
		_staffnum = _teacher.substring(0,6);
		_m = master;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		System.out.println("-----------------------------");
		System.out.println("Starting Lesson Book ver:" + VERSION + " at " + format.format(new Date()));
		System.out.println("-----------------------------");
		init();
		this.setContentPane(mainPanel);
		this.setVisible(true);		
	}

	/**
	 * Builds the toolbar and the grid into mainPanel; the constructors install mainPanel as the
	 * content pane only after this returns.
	 */
	private void init()
	{
		this.setTitle(TITLE + "  " + VERSION + "     Site:" + _school + " " + _teacher );
		this.setSize(MIN_SIZE);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setFocusable(true);
		
		// The returned array is discarded here; the call only refreshes numSections and numPeriods
		// before the grid is built.
		getSections();
		
		mainPanel = new JPanel(new BorderLayout(0,0));
		mainPanel.setBackground(PamsColor.PANEL);
		
		
		JToolBar toolbar = new JToolBar("ToolBar");
		//Start Toolbar Settings
		toolbar.setFloatable(false);
		toolbar.setRollover(true);
		toolbar.setBackground(PamsColor.PANEL);
		//EndToolbar Settings
		//create the buttons
		newButt = new JButton();
		printButt = new JButton();
		prevButt = new JButton();
		nextButt = new JButton();
		weekButt = new JButton();
		currButt = new JButton();
		exitButt = new JButton();
		//set background color
		newButt.setBackground(PamsColor.PANEL);
		printButt.setBackground(PamsColor.PANEL);
		prevButt.setBackground(PamsColor.PANEL);
		nextButt.setBackground(PamsColor.PANEL);
		weekButt.setBackground(PamsColor.PANEL);
		currButt.setBackground(PamsColor.PANEL);
		exitButt.setBackground(PamsColor.PANEL);
		//set action commands
		newButt.setActionCommand("NEW");
		printButt.setActionCommand("PRINT");
		prevButt.setActionCommand("PREV");
		nextButt.setActionCommand("NEXT");
		weekButt.setActionCommand("WEEK");
		currButt.setActionCommand("CURRENT");
		exitButt.setActionCommand("EXIT");
		//set ToolTips
		newButt.setToolTipText("New Lesson Plan");
		printButt.setToolTipText("Print Lesson Plan");		
		prevButt.setToolTipText("Previous Week");
		nextButt.setToolTipText("Next Week");
		weekButt.setToolTipText("Select Week");
		currButt.setToolTipText("Select Current Week");
		exitButt.setToolTipText("Exit Lesson Book");
		//set Button Icons to images
		newButt.setIcon(new ImageIcon(iconPath32 + "document-new32.png"));
		printButt.setIcon(new ImageIcon(iconPath32 + "printer32.png"));
		prevButt.setIcon(new ImageIcon(iconPath32 + "media-seek-backward32.png"));
		nextButt.setIcon(new ImageIcon(iconPath32 + "media-seek-forward32.png"));
		currButt.setIcon(new ImageIcon(iconPath32 + "view-refresh32.png"));
		exitButt.setIcon(new ImageIcon(iconPath32 + "process-stop32.png"));
		// The label uses the week-of-year rules of the default locale's GregorianCalendar, so the
		// same date can show a different week number in another locale.
		weekButt.setText("  Week " + this.cal.get(Calendar.WEEK_OF_YEAR)); 
		weekButt.setIcon(new ImageIcon(iconPath32 + "x-office-calendar32.png"));
		newButt.addActionListener(this);
		printButt.addActionListener(this);
		prevButt.addActionListener(this);
		nextButt.addActionListener(this);
		weekButt.addActionListener(this);
		currButt.addActionListener(this);
		exitButt.addActionListener(this);

		//add the buttons
		toolbar.add(newButt);
		toolbar.addSeparator();
		toolbar.add(printButt);
		toolbar.addSeparator(new Dimension(50,10));
		toolbar.add(prevButt);
		toolbar.addSeparator();
		toolbar.add(weekButt);
		toolbar.addSeparator();
		toolbar.add(currButt);
		toolbar.addSeparator();
		toolbar.add(nextButt);
		//Add the exit button to the far right 
		toolbar.add(Box.createHorizontalGlue());
		toolbar.add(exitButt);
		//create the scroll panel
		mainScroll = new JScrollPane (createPanel());
		mainScroll.getHorizontalScrollBar().setUnitIncrement(75);
		mainScroll.getVerticalScrollBar().setUnitIncrement(75);
		//add the toolbar and the content
		mainPanel.add(toolbar,BorderLayout.PAGE_START);
		mainPanel.add(mainScroll,BorderLayout.CENTER);
							

	}
	
/**
 * Lays out a GridBag grid: row 0 holds a blank corner and one header button per section, and
 * column 0 holds a day button for each of rows 1 to numDays. Every other cell holds the list that
 * buildList returns for that section's period and that row's day.
 */
private JPanel createPanel()
	{
		Font theFont = this.getFont();
		if (theFont == null)
		{
		      theFont = new Font("serif", Font.BOLD, 14);
		}
		JPanel bookP = new JPanel(new GridBagLayout());
		bookP.setBackground(PamsColor.BUTTON_GRAY);
		GridBagConstraints c = new GridBagConstraints();
		
		JButton blankB = new JButton();
		blankB.setBorderPainted(false);
		
		blankB.setMaximumSize(new Dimension(20, 20));
		blankB.setPreferredSize(blankB.getMaximumSize());
	
	// create the day of the week buttons for vertical days
		//first monday
		JButton monB = new JButton();
		monB.setIcon(new vertIcon(2, theFont, "Monday"));
		monB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		monB.setBorderPainted(true);
		monB.setBackground(PamsColor.YELLOW);
		
		//next tuesday
		JButton tueB = new JButton();
		tueB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		tueB.setIcon(new vertIcon(2, theFont, "Tuesday"));
		tueB.setBackground(PamsColor.YELLOW);
		
		//next Wednesday
		JButton wenB = new JButton();
		wenB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		wenB.setIcon(new vertIcon(2, theFont, "Wednesday"));
		wenB.setBackground(PamsColor.YELLOW);
		
		//next Thursday
		JButton thuB = new JButton();
		thuB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		thuB.setIcon(new vertIcon(2, theFont, "Thursday"));
		thuB.setBackground(PamsColor.YELLOW);
		
		//next Friday
		JButton friB = new JButton();
		friB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		friB.setIcon(new vertIcon(2, theFont, "Friday"));
		friB.setBackground(PamsColor.YELLOW);
		
		//next Saturday
		JButton satB = new JButton();
		satB.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
		satB.setIcon(new vertIcon(2, theFont, "Saturday"));
		satB.setBackground(PamsColor.YELLOW);

        c.fill = GridBagConstraints.NONE;
       
		//place the blank button
        c.gridx = 0;
        c.gridy = 0;
		bookP.add(blankB, c);
			
		
		// getSections() also overwrites numSections; without sections no columns are built.
		Section[] sec = getSections();
		if (sec == null)
		{
			numSections = 0;
		}
		// Header buttons fill columns 1 to numSections in period order; the tooltip repeats
		// period, section, course and grade as an HTML table.
		for (int i =0; i<numSections; i++)
		{
			c.fill = GridBagConstraints.HORIZONTAL;
			c.gridx = i+1;
			String s = sec[i].getPeriod() + "-" + sec[i].getName();
			JButton jbut = new JButton(s);
			jbut.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
			String tt = "<html><table><tr><td>Period:</td><td>" + sec[i].getPeriod() + "</td></tr>" + 
			"<tr><td>Section:</td><td>" + sec[i].getSection() + "</td></tr>" + 
			"<tr><td>Course:</td><td>" + sec[i].getName() + "</td></tr>" +
			"<tr><td>Grade:</td><td>" + sec[i].getGrade() + "</td></tr>" + "</table></html>";
			jbut.setToolTipText(tt);
			bookP.add(jbut,c);
		}

		
		//	create the plan list panel for each day of the week
		int row = 1;
		// Walks the grid row by row in (numSections+1) cells per row. With 4 sections, i=0 starts
		// row 1 with Monday, i=1..4 fill columns 1..4, and i=5 starts row 2 with Tuesday.
		for (int i =0; i<((numSections+1)*numDays); i++)
		{
			if ((i%(numSections+1)) ==0)//at the start of each row add the day button
			{
				if (i ==0) { row=1;}
				else
				{
					row +=1;
				}
				c.gridy = row;
				c.gridx=0;
				c.fill = GridBagConstraints.BOTH;
				//on the left add the days of the week
				switch (row)
				{
				    case 1:
							bookP.add(monB,c);
							break;
					case 2:
							bookP.add(tueB,c);
							break;
					case 3:
							bookP.add(wenB,c);
							break;
					case 4:
							bookP.add(thuB,c);
							break;
					case 5:
							bookP.add(friB,c);
							break;
					case 6:
							bookP.add(satB,c);
							break;

				}
		
			}
			else
			{
				//else we add a panel with assigned plans to the section
				c.fill = GridBagConstraints.BOTH;
				// Column k of the grid uses section k-1, so with 4 sections the cell at i=7 lands
				// in column 2 and reads section index 1.
				c.gridx = i%(numSections+1); 
				// The grid row is turned into a Calendar day by adding one. Row 1 (Monday button)
				// becomes 2, which is Calendar.MONDAY, and row 5 becomes 6, Calendar.FRIDAY. The
				// period of the column's section is passed on.
				bookP.add(buildList(Integer.parseInt(sec[i%(numSections+1)-1].getPeriod().trim()),row+1),c);
			}
		}
		
	return bookP;
	}

/**
 * Loads the teacher's sections for the school year of cal, ordered by period, and sets numSections
 * and numPeriods as a side effect. If any step before the array is filled throws, it returns null.
 */
private Section[] getSections()
{
	Section[] sections = null;
	String sql = "SELECT * from resource where reyear=? and reschool=? and restaffnum=? order by reperiod";
	ResultSet rs = null;
	try
	{
		PreparedStatement aStateB = _m.getConnection().prepareStatement(sql);
		aStateB.setString(1, getCalcYear());
		aStateB.setString(2, _school);
		aStateB.setString(3, _staffnum);
		rs = aStateB.executeQuery(); 
		// Jumping to the last row and reading its row number gives the result count; the cursor is
		// then moved back to the first row to fill the array.
		rs.last();
		numSections = rs.getRow();
		numPeriods = rs.getInt("reperiod");
		sections = new Section[numSections];
		rs.first();
		for (int i=0; i<numSections; i++)
		{
			try
			{
				sections[i] = new Section(); 
				sections[i].setGrade(rs.getString("regrade")); 
				sections[i].setSection(rs.getString("resection").trim()); 
				sections[i].setPeriod(rs.getString("reperiod"));
				sections[i].setName(rs.getString("recourse"));
				// The cursor only advances when the row was copied without an exception, so a
				// failed row leaves the cursor in place and the next slot re-reads the same row.
				rs.next();
			}
			catch (Exception e)
			{
				System.out.println("Problem creating button label : " + e.getMessage());
				e.printStackTrace();
			}

		}

	}
	catch (Exception e)
	{
		System.out.println("lessonBook.getSections() - " + e.getMessage());
		e.printStackTrace();
	}
	return sections;
}
	 
	 
	 /**
	  * Same school-year rule as getCalcYear, but it is applied to today minus one year rather than
	  * to cal, so it yields the previous school year's string.
	  */
	 private String getCurYear()
	{
		String year = "";
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.add(Calendar.YEAR, -1);
		int tempMonth = calendar.get(Calendar.MONTH) ;	
		int tempYear = calendar.get(Calendar.YEAR) ;
			
		//The school year starts in August(month 7) so if the
		//month is greater than 6 then we are in the first half of the school year
		if (tempMonth > 6)
		{
			calendar.add(Calendar.YEAR, 1);
		String aYear = tempYear + "";
		String bYear = calendar.get(Calendar.YEAR) + "";
		year = aYear.substring(2,4) + bYear.substring(2,4);
		}
		else
		{
		//we are in the second half of the school year
		calendar.add(Calendar.YEAR, -1);
		String aYear = tempYear + "";
		String bYear = calendar.get(Calendar.YEAR) + "";
		year = bYear.substring(2,4) + aYear.substring(2,4);
		
		}
		return year;
	}
	
	/**
	 * Turns the month of cal into a four-digit school-year code from two-digit years. Months after
	 * July (MONTH > 6, zero-based) pair the year with the next one, and earlier months pair it
	 * with the one before; a September in a year ending 31 gives "3132", and a March in a year
	 * ending 32 also gives "3132".
	 */
	private String getCalcYear()
	{
		String year = "";
		// Works on a clone, so the year arithmetic below does not move the displayed week.
		GregorianCalendar calendar = (GregorianCalendar)cal.clone();
		
		int tempMonth = calendar.get(Calendar.MONTH) ;	
		int tempYear = calendar.get(Calendar.YEAR) ;
			
		//The school year starts in August(month 7) so if the
		//month is greater than 6 then we are in the first half of the school year
		if (tempMonth > 6)
		{
			calendar.add(Calendar.YEAR, 1);
		String aYear = tempYear + "";
		String bYear = calendar.get(Calendar.YEAR) + "";
		year = aYear.substring(2,4) + bYear.substring(2,4);
		}
		else
		{
		//we are in the second half of the school year
		calendar.add(Calendar.YEAR, -1);
		String aYear = tempYear + "";
		String bYear = calendar.get(Calendar.YEAR) + "";
		year = bYear.substring(2,4) + aYear.substring(2,4);
		
		}
		return year;
	}

	/**
	 * Reads one assign row through a scrollable read-only statement and wraps it in grLessonPlan;
	 * any exception is printed and null is returned.
	 */
	private grLessonPlan getLesson()
	{
		String sql = "Select * from assign where (objective != '' or objective != null) limit 1 "; 
		grLessonPlan lp = null;
		ResultSet rs = null;
		try
		{
			Statement aStateB = _m.getConnection().
									createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,     
    						  		ResultSet.CONCUR_READ_ONLY);
			rs = aStateB.executeQuery(sql); 
			rs.first();
						
			lp = new grLessonPlan(rs);
		}
		catch (Exception e)
		{
			System.out.println("ERROR Loading Lesson Plan : " + e.getMessage());
			e.printStackTrace();
		}
		return lp;
		
	}
	/**
	 * Adding seven days keeps the weekday and lets the calendar roll over month and year ends.
	 */
	private void prevWeek()
	{
		cal.add(Calendar.DAY_OF_YEAR,-7);
		weekButt.setText("  Week " + cal.get(Calendar.WEEK_OF_YEAR)); 
		
	} 

	private void nextWeek()
	{
		this.cal.add(Calendar.DAY_OF_YEAR,7);
		weekButt.setText("  Week " + cal.get(Calendar.WEEK_OF_YEAR)); 
	} 
	
	private void currWeek()
	{
		// Replaces cal with a fresh calendar at the current date and time instead of adjusting the
		// old one.
		this.cal = new GregorianCalendar();
		weekButt.setText("  Week " + cal.get(Calendar.WEEK_OF_YEAR)); 
	} 

	/**
	 * Keeps the calendar passed in as the displayed week; the label is set from that argument
	 * before the field changes.
	 */
	private void setWeek(GregorianCalendar gc)
	{
		weekButt.setText("  Week " + gc.get(Calendar.WEEK_OF_YEAR)); 
		this.cal = gc;
	} 

	/**
	 * Each navigation branch first changes cal and then rebuilds the grid, because buildList reads
	 * cal to pick each cell's date.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();
		if (action.equals("NEW"))
		{
			new lpEditPlan(_staffnum,_school,getCalcYear(),_district,_m.getConnection());
			// The grid is rebuilt at once so that it shows the current rows from the database.
			this.mainScroll.setViewportView(createPanel());
			this.mainScroll.revalidate();
			this.mainScroll.repaint();
			this.mainScroll.validate();
			JViewport jv = this.mainScroll.getViewport();
			Point p = new Point(0,0);
			// Moving the viewport to 0,0 returns the view to the top-left corner after each
			// rebuild.
			jv.setViewPosition(p);
	
		}
		else if (action.equals("PRINT"))
		{
			// temp is the same object as cal, so the two set calls below also leave the displayed
			// calendar on Friday of its week.
			GregorianCalendar temp = this.cal;
			
			String start_day = "";
			String end_day = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Setting DAY_OF_WEEK keeps the week of cal, so the report range runs from that week's
			// Monday to its Friday.
			temp.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
			start_day = sdf.format(temp.getTime());
			temp.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
			end_day = sdf.format(temp.getTime());
		
			Map parameters = new HashMap();
			parameters.put("DISTRICT",_district);
			parameters.put("SCHOOL",_school);
			parameters.put("TEACHER",_teacher);
			parameters.put("START_DAY",start_day);
			parameters.put("END_DAY",end_day);
			parameters.put("STAFF_NUM",_staffnum);


		JasperPrint jasperPrint = null;
	try
    {
    // The report runs its own queries on the shared connection, using the parameter map as its
    // inputs; a failure is only printed.
    jasperPrint = JasperFillManager.fillReport(
      jasperReport, parameters, _m.getConnection());
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // Passing false keeps the application running when the report viewer is closed.
    JasperViewer.viewReport(jasperPrint,false);
		}
		else if (action.equals("PREV"))
		{
			prevWeek();
			this.mainScroll.setViewportView(createPanel());
			this.mainScroll.revalidate();
			this.mainScroll.repaint();
			this.mainScroll.validate();
			JViewport jv = this.mainScroll.getViewport();
			Point p = new Point(0,0);
			jv.setViewPosition(p);
		
		}
		else if (action.equals("NEXT"))
		{
			nextWeek();
			this.mainScroll.setViewportView(createPanel());
			this.mainScroll.revalidate();
			this.mainScroll.repaint();
			this.mainScroll.validate();
			JViewport jv = this.mainScroll.getViewport();
			Point p = new Point(0,0);
			jv.setViewPosition(p);
		}
		else if (action.equals("WEEK"))
		{
			// The picker's date becomes the displayed week before the grid is rebuilt.
			lpDatePicker myDate = new lpDatePicker();
			setWeek(myDate.getDate());
			myDate.dispose();
			this.mainScroll.setViewportView(createPanel());
			this.mainScroll.revalidate();
			this.mainScroll.repaint();
			this.mainScroll.validate();
			JViewport jv = this.mainScroll.getViewport();
			Point p = new Point(0,0);
			jv.setViewPosition(p);
		}
		else if (action.equals("CURRENT"))
		{
			currWeek();
			this.mainScroll.setViewportView(createPanel());
			this.mainScroll.revalidate();
			this.mainScroll.repaint();
			this.mainScroll.validate();
			JViewport jv = this.mainScroll.getViewport();
			Point p = new Point(0,0);
			jv.setViewPosition(p);
		}
		else if (action.equals("EXIT"))
		{
			// Only this frame is disposed; with DISPOSE_ON_CLOSE the other open windows are left
			// as they are.
			setVisible(false);
			dispose();
		}
   		else if (action.equals("GO"))
		{
			// Opens a separate Lesson Book window with the chosen district, school and teacher.
			// This setup window stays open. The full staffnum-name item is passed; the main window
			// cuts the staff number from it.
			Object selTeacher = teacher_cbx.getSelectedItem();
			if (selTeacher != null)
			{
				_teacher = selTeacher.toString();
				new lessonBook(_district,_school,_teacher,_m);
			}
		}
		else if (action.equals("SCHOOL"))
		{
				// Splits the "district-school-name" item by fixed positions, so an item
				// "012-345-Some School" gives district "012" and school "345"; this needs
				// three-character codes.
				_district = school_cbx.getModel().getSelectedItem().toString().substring(0,3);
				_school = school_cbx.getModel().getSelectedItem().toString().substring(4,7);
				JComboBox teacherCombo = new JComboBox(createTeacher(_district,_school));
				ComboBoxModel teacherModel = teacherCombo.getModel();
				// The new teacher list is put into the existing combo by swapping its model, so
				// the combo already placed in the panel shows it without being re-added.
				teacher_cbx.setModel(teacherModel);
				this.pack();
				this.validate();
		 }
	} 

	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * When the pointer enters a JList, selects its first entry and gives that entry focus; the
	 * cast requires the list's items to be lessonPanel objects.
	 */
	public void mouseEntered(MouseEvent e)
	{
		Component mouse = e.getComponent();
		
		if (mouse instanceof JList)
		{
			JList list = (JList)mouse;
			list.setSelectedIndex(0);
     		Object selected = list.getSelectedValue();
        	lessonPanel lp = (lessonPanel)selected;
        	lp.requestFocusInWindow();
		}
		
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
	
	}

	/**
	 * Holds one row of the teacher's resource data as strings, copied from the query in
	 * getSections; each field starts as an empty string.
	 */
	class Section
	{
		String section = "";
		String period = "";
		String grade = "";
		String name = "";
		
		public Section()
		{
		}
		
		public String getSection()
		{
			return this.section;
		}
		public String getPeriod()
		{
			return this.period;
		}
		public String getGrade()
		{
			return this.grade;
		}
		public String getName()
		{
			return this.name;
		}
		
		public void setSection(String s)
		{
			this.section = s;
		}
		public void setPeriod(String p)
		{
			this.period = p;
		}
		public void setGrade(String g)
		{
			this.grade = g;
		}
		public void setName(String n)
		{
			this.name = n;
		}
		
		
	} // end of Section class

/**
 * Rebuilds the grid like the toolbar handlers do but leaves the scroll position alone; it is
 * public so other components can call it.
 */
public void refresh()
{
		this.mainScroll.setViewportView(createPanel());
		this.mainScroll.revalidate();
		this.mainScroll.repaint();
		this.mainScroll.validate();
}

/**
 * Builds one grid cell for a period and a Calendar weekday constant: first the lessons assigned on
 * that date, then the items due on it but assigned on another date. Each query's exceptions are
 * swallowed, so panels added before a failure stay in the cell.
 */
private JPanel buildList(int period, int dayOfWeek)
{
	
JPanel jp = new JPanel(); 
		ResultSet rs = null;
		ResultSet rs1 = null;
		
		// Moves cal to the given weekday within its current week; the cell date depends on this,
		// and cal stays moved after the call.
		cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String cur_date = sdf.format(cal.getTime());
		// The period is put back into the SQL as a zero-padded literal, so period 3, parsed from
		// "03" in createPanel, matches reperiod '03'.
		String lessons = "SELECT * FROM assign WHERE date_assigned=? AND " +
			"section IN(SELECT DISTINCT resection FROM resource WHERE reyear=? " +
			"AND reperiod='0" + period + "' and restaffnum=?)";
		// date_assigned must differ from the date, so an item assigned and due on the same day
		// appears only once, in the first query's results.
		String assign = "SELECT * FROM assign WHERE date_due=? AND date_assigned !=? " +
			"AND section IN(SELECT DISTINCT resection FROM resource WHERE reyear=? " +
			"AND reperiod='0" + period + "' and restaffnum=?)";
		// A GridLayout with zero rows and one column stacks the entries vertically, one per added
		// panel.
		jp.setLayout(new GridLayout(0,1));
		jp.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY)); 
		jp.setBackground(Color.WHITE);
		jp.setMinimumSize(new Dimension(200,200));
		int count = 0;	
		try
		{		
			PreparedStatement aStateB = _m.getConnection().prepareStatement(lessons);
			aStateB.setString(1, cur_date);
			aStateB.setString(2, getCalcYear());
			aStateB.setString(3, _staffnum);
			rs = aStateB.executeQuery(); 
			rs.beforeFirst();
						
			// Each assigned lesson becomes a full grLessonPlan panel that gets this frame, the
			// teacher's keys and the current school year.
			while (rs.next())
			{
				grLessonPlan plan = new grLessonPlan(rs);
				jp.add(new lessonPanel(plan , _m.getConnection(),  _staffnum, _school, getCalcYear(), _district, this) );
				count +=1;
			} 
		}
		catch (Exception e)
		{
		}
		
		try
		{		
			PreparedStatement aStateC = _m.getConnection().prepareStatement(assign);
			aStateC.setString(1, cur_date);
			aStateC.setString(2, cur_date);
			aStateC.setString(3, getCalcYear());
			aStateC.setString(4, _staffnum);
			rs1 = aStateC.executeQuery(); 
			rs1.beforeFirst();
			
			while (rs1.next())
			{
				
				String lessonName = rs1.getString("name");
				String recNum = rs1.getString("recnum");		
				// Due items use the shorter panel built only from the assignment name and record
				// number.
				jp.add(new lessonPanel(lessonName,recNum, _m.getConnection()));
				count +=1;
			} 
		}
		catch (Exception e)
		{
		}
		
		// A placeholder entry keeps empty cells from collapsing and shows that nothing falls on
		// that period and day.
		if (count == 0)
		{
			jp.add(new lessonPanel("NONE","",_m.getConnection()));
		}
return jp;
}

		
} // end of lessonBook class
