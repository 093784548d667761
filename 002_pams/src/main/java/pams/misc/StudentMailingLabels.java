/*
 * Builds a Swing window that picks students from the stu0001 table by district, school and year,
 * narrows them by optional homeroom, grade range, special-ed status, requested course or a
 * hand-picked list, and prints each match as a five-line parent mailing label. Construction queues
 * init_ on the event thread, which lays out the frame, prepares the requested-class query and
 * restores the last choices from a properties file. After that, changes to the district, school or
 * year combos refill the homeroom and course lists. The Print button saves the choices, runs the
 * query, filters the rows in Java and prints them thirty per page through the inner Document
 * printable. The inner StudentSelectDialog fills the shared sidnoVector_ that the
 * specific-students filter reads.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.Master;
import pams.sched.scUtility;

/**
 * The window is the action listener for its three buttons and for the district, school and year
 * combos, and all of them are routed through actionPerformed.
 */
public class StudentMailingLabels extends JFrame implements ActionListener {
	private pams.Master master;					//pts the thing to the master program.
	public static int HEIGHT;					//the window height
	public static int WIDTH;					//the window width
	public static int SCREEN_HEIGHT;			//the absolute height
	public static int SCREEN_WIDTH;				//the absolute width
	public static final String TITLE = "Student Mailing Labels";
	public static final String FILENAME = "txt/stumaillabel.txt";
	public static final String GROUP = "Stu Overview";
	public static final String VERSION = "v02.16.05 AC";
	/**
	 * Holds the district, school and year codes that every query binds. Combo text is cut to its
	 * first space-separated token before it is stored here, and a null hasKP tells getCenterPanel
	 * to seed it from master.
	 */
	private scUtility.SecObject sec = new scUtility.SecObject();
	/**
	 * printButton_action sets this to true and reads result rows only while it stays true;
	 * quitButton_action clears it.
	 */
	private boolean continu;
	private JComboBox districtComboBox;			//combo box for districts
	private JComboBox schoolComboBox;			//combo box for schools
	private JComboBox yearComboBox;				//combo box for school years
	private JComboBox homeroomComboBox;			//combo box for homerooms
	private JComboBox schedClassComboBox;
	private JComboBox reqClassComboBox;			//combo box for requested classes
	private JComboBox gdFromComboBox;			//gradestart combo box
	private JComboBox gdToComboBox;				//grade end combo box
	private JRadioButton yesSpedRadioButton;	//sped flag for yes
	private JRadioButton noSpedRadioButton;		//sped for no
	private JButton specificButton;				//where they select specific students
	private JButton quitButton;					//quit
	private JButton printButton;				//print button to start the show
	/**
	 * These parallel arrays are indexed by HOMEROOM through SPECIFIC. The checkbox in each row
	 * turns that filter on, and the component beside it supplies the filter's value.
	 */
	private JCheckBox[] selectionCheckBoxes;	//check boxes for seleications
	private String[] selectionCategories;		//labels for choices tha tthey make
	private JComponent[] selectionComponents;	//the various components used for selection	
	private JLabel[] selectionLabels;			//labels for the selection parameters
	private static final Font Font8 = new Font("helvetica", Font.BOLD, 8);	
	private JPanel gradePanel;
	private JPanel spedPanel;
	/**
	 * Student id numbers for the Specific Students filter, set by the preset constructor or by the
	 * dialog's OK button; a student is printed under that filter only if its sidno is contained
	 * here.
	 */
	private Vector sidnoVector_;				//the sidno vector
	/**
	 * Rows of String arrays from scUtility.getStudentVector, reloaded each time a
	 * StudentSelectDialog is initialized.
	 */
	private Vector tempSidnoVector_;			//the temporary vector
	private StudentSelectDialog selectDialog;	//where we select which students we want
	private SpedDet spedDet;					//sped flag/special ed checking
	/**
	 * Indices into selectionCheckBoxes, selectionLabels and selectionComponents; they must follow
	 * the order of selectionCategories built in getCenterPanel.
	 */
	public static final int HOMEROOM = 0;
	public static final int REQUESTED_CLASS = 1;
	public static final int GRADE = 2;
	public static final int SPED = 3;
	public static final int SPECIFIC = 4;
	/**
	 * Last values read from the form by printButton_action or from the setup file by loadSetup;
	 * saveSetup writes them back.
	 */
	private String homeroom;
	private String gdFrom;
	private String gdTo;
	private String requestedClass;
	private String requestedGrade;
	private boolean doSped;
	/**
	 * Prepared once in initialize and reused by hasRequestedClass for every student row, so it
	 * must exist before the first print.
	 */
	private PreparedStatement hasRequestPS;
	/**
	 * Caches one StudentSelectDialog per district, school, year and grade range, so the checkmarks
	 * survive between openings.
	 */
	private Hashtable selectHash;
	/**
	 * True only for the preset constructor. It makes init_ switch on the specific filter and makes
	 * the dialog pre-check only the students already in sidnoVector_.
	 */
	private boolean doPreset = false;
	
	/**
	 * Opens an empty form; doPreset stays false, so the null arguments to init_ are never read.
	 */
	public StudentMailingLabels(pams.Master m) {
		master = m;
		init_(null, null, null);
	}

	/**
	 * Opens the form with students already chosen by another program. doPreset is set before init_
	 * so the queued setup sees it, and the notice appears only when the vector holds at least one
	 * sidno.
	 */
	public StudentMailingLabels(pams.Master m, Vector sidnoVector, String sourceProgram, String district, String school, String year) {
		doPreset = true;
		master = m;
		this.sidnoVector_ = sidnoVector;
		if (sidnoVector_ != null && sidnoVector_.size() > 0) {
			String msg = "Your students have been preselected by the '" + sourceProgram + "'.\nAfter clicking OK, click the 'Print!' button.";
			scUtility.info(this, msg);
		}
		init_(district, school, year);
	}

	/**
	 * Posts the whole build to the event thread with invokeLater, so the constructor returns
	 * before the window exists. Any exception, including a database failure while preparing
	 * statements, is reported through scUtility.exceptionTrace instead of being thrown.
	 */
	private void init_(final String district, final String school, final String year) {
		Runnable r = new Runnable() {
			public void run() {
				try {
					selectHash = new Hashtable();
					spedDet = new SpedDet(master);
					initialize();

					// This branch runs after loadSetup inside initialize, so the caller's
					// district, school and year override the saved setup.
					if (doPreset) {
						selectionCheckBoxes[SPECIFIC].setSelected(true);
						
						sec.district = district;
						sec.school = school;
						sec.year = year;

						int size = districtComboBox.getItemCount();

						// Combo entries begin with a three-character code followed by more text.
						// An entry matches when its first three characters equal the passed code,
						// so a district code of 123 selects the first entry starting with 123;
						// substring(0, 3) assumes each entry has at least three characters.
						for (int i = 0; i < size; i++) {
							String s = (String) districtComboBox.getItemAt(i);
							if (s != null && s.substring(0, 3).equals(district)) {
								districtComboBox.setSelectedItem(s);
								break;
							}
						}

						size = schoolComboBox.getItemCount();

						for (int i = 0; i < size; i++) {
							String s = (String) schoolComboBox.getItemAt(i);
							if (s != null && s.substring(0, 3).equals(school)) {
								schoolComboBox.setSelectedItem(s);
								break;
							}
						}
						
						// Years are matched by their full text, unlike district and school.
						yearComboBox.setSelectedItem(year);
						//homeroom and requested class lists are refreshed by the
						//combo box listeners.
					}
				} catch (Exception e) {
					scUtility.exceptionTrace(StudentMailingLabels.this, e);
				}
			}
		};
		SwingUtilities.invokeLater(r);
	}

	/**
	 * Order matters here. WIDTH and HEIGHT are set before the panels that size themselves from
	 * them, the center panel creates the combos that loadSetup then selects, and the window is
	 * shown last. On a 1280 by 1024 screen the 600 by 500 window is placed at 340, 262.
	 */
	private void initialize() throws Exception {
		Container c = getContentPane();
		SCREEN_HEIGHT = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		SCREEN_WIDTH = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		HEIGHT = 500;
		WIDTH = 600;
		setSize(WIDTH, HEIGHT);
		setLocation((SCREEN_WIDTH / 2) - (WIDTH / 2), (SCREEN_HEIGHT / 2) - (HEIGHT / 2) );
		setTitle(TITLE + "  " + VERSION);
		c.setLayout (new BorderLayout());
		c.add(getNorthPanel(), BorderLayout.NORTH);
		c.add(getSouthPanel(), BorderLayout.SOUTH);
		c.add(getCenterPanel(), BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}			
		});
		// Only schedprd rows whose scsec is null or empty match; hasRequestedClass binds the six
		// placeholders in this order.
		String sql = "select recnum from schedprd where " + 
					 "scdistrict = ? and " +
					 "scschool = ? and " +
					 "scyear = ? and " +
					 "scsidno = ? and " +
					 "scgrade = ? and " + 
					 "sccor = ? and ( scsec is null or scsec = '' )";
		hasRequestPS = Master.getConnection().prepareStatement(sql);
		loadSetup();
		setVisible(true);
	}

	private void readProperties() {
	}

	/**
	 * Title banner whose panel and label widths come from WIDTH, so it has to be built after
	 * initialize sets WIDTH.
	 */
	private JPanel getNorthPanel() {
		JPanel panel = new JPanel( new FlowLayout() );
		panel.setBorder( BorderFactory.createRaisedBevelBorder() );
		JLabel label = new JLabel("Print Mailing Labels By...");
		Font font = new Font("Tahoma", Font.BOLD | Font.ITALIC, 28);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(font);
		panel.setPreferredSize(new Dimension(WIDTH, 45));
		label.setPreferredSize(new Dimension(WIDTH, 40));
		panel.add(label);
		panel.setBackground(scUtility.lightGreen);
		return panel;
	}
	
	/**
	 * Builds the selection grid on a GraphPaperLayout sized 3 by 8 and wraps it in a CentreLayout
	 * panel. Filter row i is placed at y = 2 + i, with its label at x 0, its input at x 1 and its
	 * checkbox at x 2. District and school occupy y 0 and y 1 across two cells, and year sits at x
	 * 2, y 0.
	 */
	private JPanel getCenterPanel() throws SQLException {
		JPanel panel0 = new JPanel(new CentreLayout());
		panel0.setBackground(scUtility.panelbg);
		JPanel panel = new JPanel(new GraphPaperLayout(new Dimension(3,8)));
		panel.setPreferredSize(new Dimension(WIDTH - 50, HEIGHT - 100));
		panel0.add(panel);
		panel.setBackground(scUtility.lightGreen);
		panel.setBorder(BorderFactory.createLoweredBevelBorder());
		selectionCategories = new String[] {"Homeroom",
											"Requested Classes",
											"Grade",
											"Special Ed",
											"Specific Students"};
		int len = selectionCategories.length;
		selectionCheckBoxes = new JCheckBox[len];
		selectionLabels = new JLabel[len];
		int start = 2;
		
		for(int i = 0; i < len; i++) {
			selectionCheckBoxes[i] = new JCheckBox();
			panel.add(selectionCheckBoxes[i], new Rectangle(2, start + i, 1, 1) );
			selectionCheckBoxes[i].setOpaque(false);
			selectionCheckBoxes[i].setHorizontalAlignment(SwingConstants.CENTER);
			selectionLabels[i] = new JLabel(selectionCategories[i]);
			selectionLabels[i].setHorizontalAlignment(SwingConstants.RIGHT);
			panel.add(selectionLabels[i], new Rectangle(0, start + i, 1, 1) );
		}

		// A null hasKP means sec has not been filled yet, so it is seeded with master's school,
		// district and system year before getAllSchools reads sec.school.
		if (sec.hasKP == null) {
			sec.hasKP = Boolean.FALSE;
			sec.school = master.getSchool();
			sec.district = master.getDistrict();
			sec.year = master.getSysYear();
		}	
		JPanel dPanel = new JPanel();
		JLabel label = new JLabel("District");
		dPanel.add(label);
		districtComboBox = new JComboBox(scUtility.getAllDistricts());
		districtComboBox.addActionListener(this);
		districtComboBox.setBackground(scUtility.yellowColor);
		districtComboBox.setPreferredSize(new Dimension(200, 30));
		dPanel.setOpaque(false);		
		dPanel.add(districtComboBox);		
		panel.add(dPanel, new Rectangle(0,0,2,1));		
		label = new JLabel("School");
		JPanel sPanel = new JPanel();
		sPanel.add(label);
		schoolComboBox = new JComboBox(scUtility.getAllSchools(sec.hasKP.booleanValue(), sec.school));
		schoolComboBox.setBackground(scUtility.yellowColor);
		schoolComboBox.addActionListener(this);
		schoolComboBox.setPreferredSize(new Dimension(200, 30));
		sPanel.setOpaque(false);
		sPanel.add(schoolComboBox);
		panel.add(sPanel, new Rectangle(0,1,2,1));		
		label = new JLabel("Year");
		JPanel yPanel = new JPanel();
		yPanel.add(label);
		yearComboBox = new JComboBox(scUtility.getYears());
		yearComboBox.addActionListener(this);
		yearComboBox.setBackground(scUtility.yellowColor);
		yearComboBox.setPreferredSize(new Dimension(60, 30));
		yPanel.setOpaque(false);
		yPanel.add(yearComboBox);
		panel.add(yPanel, new Rectangle(2,0,1,1));		
		// Filter panels are added in the order of selectionCategories, with start advancing one
		// row each time. The district, school and year combos must already exist, because
		// getHomeroomPanel's thread reads them.
		panel.add(getHomeroomPanel(), new Rectangle(1,start,1,1) );
		panel.add(getReqClassPanel(), new Rectangle(1,++start,1,1) );
		panel.add(getGradePanel(), new Rectangle(1,++start,1,1) );
		panel.add(getSpedPanel(), new Rectangle(1,++start,1,1) );
		panel.add(getSpecificPanel(), new Rectangle(1,++start,1,1) );
		// Indexed by the same HOMEROOM through SPECIFIC constants as the checkbox rows.
		selectionComponents = new JComponent[] { homeroomComboBox,
		                                         reqClassComboBox,
												 gradePanel,
												 spedPanel,
												 specificButton };
		panel0.setBorder(BorderFactory.createLoweredBevelBorder());
		return panel0;
	}

	/**
	 * Returns at once with an empty combo and fills it from a background thread, so the homeroom
	 * query does not hold up layout; the model is replaced when the query finishes.
	 */
	private JPanel getHomeroomPanel() {
		JPanel panel = new JPanel(new CentreLayout());
		panel.setOpaque(false);
		homeroomComboBox = new JComboBox();
		panel.add(homeroomComboBox);
		Runnable r = new Runnable() {
			public void run() {
				try {
					Vector vector = getHomerooms();
					ComboBoxModel model = new DefaultComboBoxModel(vector);
					homeroomComboBox.setModel(model);
					homeroomComboBox.setMaximumSize(new Dimension(150, 30));
				} catch (Exception e) {
					scUtility.exceptionTrace(StudentMailingLabels.this, e);
				}
			}
		};
		new Thread(r).start();
		return panel;
	}
	
	/**
	 * Reads the three combos, keeps only the leading code of district and school, and stores all
	 * three in sec for later queries. When the school code is 700, the stschool condition and its
	 * parameter are dropped and homerooms come from the whole district. param keeps the
	 * placeholder numbers in step: year is bound to placeholder 3 with the school filter and to
	 * placeholder 2 without it.
	 */
	private Vector getHomerooms() throws SQLException {
		sec.district = (String) districtComboBox.getSelectedItem();
		sec.district = scUtility.getToken(sec.district, " ", 0);
		sec.school = (String) schoolComboBox.getSelectedItem();
		sec.school = scUtility.getToken(sec.school, " ", 0);
		sec.year = (String) yearComboBox.getSelectedItem();
		boolean bySchool = ! sec.school.equals("700");
		String sql = "select distinct sthomeroom from stu0001 where "  +
						 "stdistrict   = ? ";
		if ( bySchool ) {
			sql += "and stschool = ? ";
		}
		sql +=    "and styear   = ? " +
					 "order by sthomeroom";
		System.out.println("Homeroom Query: " + sql);
		PreparedStatement s = Master.getConnection().prepareStatement(sql);
		int param = 1;
		s.setString(param++, sec.district);
		if ( bySchool ) {
			s.setString(param++, sec.school);
		}
		s.setString(param, sec.year);
		ResultSet rs = s.executeQuery();
		rs.beforeFirst();
		Vector vector = new Vector();
		// Values are trimmed, and a null homeroom becomes an empty-string entry.
		while (rs.next()) {
			String homeroom = getString(rs, "sthomeroom");
			vector.add(homeroom);
		}
		return vector;
	}

	/**
	 * Uses the same background fill as getHomeroomPanel, here for the course list.
	 */
	private JPanel getReqClassPanel() throws SQLException {
		JPanel panel = new JPanel(new CentreLayout());
		panel.setOpaque(false);
		reqClassComboBox = new JComboBox();
		panel.add(reqClassComboBox);
		Runnable r = new Runnable() {
			public void run() {
				try {
					Vector vector = getRequestedClasses();
					ComboBoxModel model = new DefaultComboBoxModel(vector);
					reqClassComboBox.setModel(model);
					reqClassComboBox.setMaximumSize(new Dimension(150, 30));
				} catch (Exception e) {
					scUtility.exceptionTrace(StudentMailingLabels.this, e);
				}
			}
		};
		new Thread(r).start();
		panel.setBorder(scUtility.toolbarBorder);
		return panel;
	}

	/**
	 * Lists distinct course and starting-grade pairs for sec.district, skipping courses whose
	 * cocomm contains the letter O. Each entry is the course code cut by scUtility.truncate to 20
	 * characters, a space, then cogdfrom; printButton_action splits this text back apart. It reads
	 * sec.district rather than the combo, so in actionPerformed resetHomerooms refreshes sec just
	 * before this runs.
	 */
	private Vector getRequestedClasses() throws Exception {
		String sql = "select distinct cocorlocal, cogdfrom  from courses where " +
						 "not cocomm like '%O%' and " +
						 "codistrict = ? ";
		sql += "order by cocorlocal ";
		System.out.println("Courses Query: " + sql);
		PreparedStatement s = Master.getConnection().prepareStatement(sql);
		s.setString(1, sec.district);
		ResultSet rs = s.executeQuery();
		rs.beforeFirst();
		Vector vector = new Vector();
		while (rs.next()) {
			String corlocal = getString(rs, "cocorlocal");
			String gdfrom = getString(rs, "cogdfrom");
			vector.add( scUtility.truncate(corlocal, 20) + " " + gdfrom);
		}
		return vector;
	}

	/**
	 * Offers two-digit grades 00 to 12, adding a leading zero to single digits so 7 becomes 07.
	 * Both combos share one Vector of items, and the chosen text is later pasted into the grade
	 * SQL.
	 */
	private JPanel getGradePanel() {
		JPanel panel = new JPanel( new FlowLayout() );
		panel.setOpaque(false);
		Vector v = new Vector();
		for(int i = 0; i <= 12; i++) {
			String g = (i < 10) ? "0" + i : "" + i;
			v.add(g);
		}
		gdFromComboBox = new JComboBox(v);
		gdToComboBox = new JComboBox(v);
		panel.add(gdFromComboBox);
		panel.add( new JLabel("to") );
		panel.add(gdToComboBox);
		return panel;
	}

	/**
	 * The ButtonGroup keeps at most one of yes and no selected. Only yes is ever read, so any
	 * state other than yes selected filters for non-special-ed students.
	 */
	private JPanel getSpedPanel() {
		JPanel panel = new JPanel( new FlowLayout() );
		panel.setOpaque(false);
		yesSpedRadioButton = new JRadioButton("yes");
		noSpedRadioButton = new JRadioButton("no");
		panel.add(yesSpedRadioButton);
		panel.add(noSpedRadioButton);
		ButtonGroup bg = new ButtonGroup();
		bg.add(yesSpedRadioButton);
		bg.add(noSpedRadioButton);
		yesSpedRadioButton.setOpaque(false);
		noSpedRadioButton.setOpaque(false);
		return panel;
	}

	private JPanel getSouthPanel() {
		JPanel panel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
		panel.setBackground(scUtility.lightGreen2);
		printButton = new stButton("Print!", "Click to print labels.");
		quitButton = new stButton("Exit", "Click to exit program.");
		printButton.addActionListener(this);
		quitButton.addActionListener(this);
		panel.add(printButton);
		panel.add(quitButton);
		return panel;
	}

	private JPanel getSpecificPanel() {
		JPanel panel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
		specificButton = new stButton("Go!", "Click to select specific students to print.");
		specificButton.addActionListener(this);
		panel.setOpaque(false);
		panel.add(specificButton);
		return panel;
	}

	/**
	 * Closes the window through super.dispose and then logs; both windowClosing and
	 * quitButton_action end here.
	 */
	public void dispose() {
		super.dispose();
		try {
			System.out.println("Disposing...");
		} catch (Exception ex) {
			scUtility.exceptionTrace(this, ex);
		}
	}

	/**
	 * Every event is re-posted with invokeLater, so its work runs on the event thread after the
	 * current event finishes, under a wait cursor. A change to district, school or year refreshes
	 * homerooms before courses, because getHomerooms updates the sec.district that
	 * getRequestedClasses reads.
	 */
	public void actionPerformed( final ActionEvent e) {
		Runnable r = new Runnable() {
			public void run() {
				try {
					setCursor(Cursor.WAIT_CURSOR);
					Object o = e.getSource();
					if (o == printButton) {
						printButton_action();
					} else if (o == quitButton) {
						quitButton_action();
					} else if (o == specificButton) {
						specificButton_action();					
					} else if (o == districtComboBox || 
								  o == schoolComboBox || 
								  o == yearComboBox) {
						resetHomerooms();
						resetRequestedClasses();
					}
					setCursor(Cursor.DEFAULT_CURSOR);
				} catch (Exception ex) {
					scUtility.exceptionTrace(StudentMailingLabels.this, ex);
				}
			}
		};
		SwingUtilities.invokeLater(r);
	}
	
	/**
	 * Runs the query on the calling thread and swaps in a new model, which drops the previous
	 * selection.
	 */
	private void resetHomerooms() throws Exception {
		Vector vector = getHomerooms();
		ComboBoxModel model = new DefaultComboBoxModel(vector);
		homeroomComboBox.setModel(model);
	}

	private void resetRequestedClasses() throws Exception {
		Vector vector = getRequestedClasses();
		ComboBoxModel model = new DefaultComboBoxModel(vector);
		reqClassComboBox.setModel(model);
	}

	//When the user wants to print labels
	private void printButton_action() throws Exception {
		System.out.println("printButton clicked");
		//1. Determine the selection criteria.

		continu = true;
		sec.district = (String) districtComboBox.getSelectedItem();
		sec.district = scUtility.getToken(sec.district, " ", 0);
		sec.school = (String) schoolComboBox.getSelectedItem();
		sec.school = scUtility.getToken(sec.school, " ", 0);
		sec.year = (String) yearComboBox.getSelectedItem();
		// doSped is true only when yes is chosen.
		doSped = yesSpedRadioButton.isSelected();
		requestedClass = (String) reqClassComboBox.getSelectedItem();
		// An empty course list yields null, which is replaced with an empty string so the token
		// helpers and saveSetup receive text.
		if (requestedClass == null) requestedClass = "";
		// A course entry has the form code, space, grade, as built by getRequestedClasses.
		// requestedGrade is the token at the index that countTokens returns, and requestedClass is
		// cut to the first token; hasRequestedClass binds them as scgrade and sccor.
		int tempI = scUtility.countTokens(requestedClass, " ");
		requestedGrade = scUtility.getToken(requestedClass, " ", tempI);
		requestedClass = scUtility.getToken(requestedClass, " ", 0);	
		gdFrom = (String) gdFromComboBox.getSelectedItem();
		gdTo = (String) gdToComboBox.getSelectedItem();
		homeroom = (String) homeroomComboBox.getSelectedItem();
		// The choices are saved before the query runs, so they persist even if the query or the
		// printing fails.
		saveSetup();
		String sql = "select staddress1, staddress2, stcity, stzip, stlname, stfname, ststate, stsidno, sthomeroom, stgrade from stu0001 where " + 
		             "stdistrict = ? and " +
					 "stschool = ? and " +
					 "styear = ? ";

		//handle gradelevel
		if (selectionCheckBoxes[GRADE].isSelected()) {
			// The grade bounds are inserted as literal numbers from the combo text, so 03 and 08
			// give to_number(stgrade, '00') >= 03 and <= 08. to_number with the '00' format turns
			// the stored text grade into a number for the comparison.
			sql += " and to_number( stgrade, '00' ) >= " + gdFrom + " and " + 
				"     to_number( stgrade, '00' ) <= " + gdTo + " ";
		}

		//handle homeroom
		boolean byHomeroom = selectionCheckBoxes[HOMEROOM].isSelected();
		if (byHomeroom) {
			sql += " and sthomeroom = ? ";
		}
		
		sql += " order by stlname, stfname";
		System.out.println("Selection SQL: '" + sql);
		// Placeholders 1 to 3 are always district, school and year. Homeroom becomes placeholder 4
		// only when that filter is on, because the grade range adds no placeholders.
		PreparedStatement s = Master.getConnection().prepareStatement(sql);
		s.setString(1, sec.district);
		s.setString(2, sec.school);
		s.setString(3, sec.year);
		if (byHomeroom) {
			s.setString(4, homeroom);
		}
		ResultSet rs = s.executeQuery();
		rs.beforeFirst();
		Vector finalSidnoVector = new Vector();
		// Checked once per print, then passed to spedDet for each row.
		boolean hasJSped = isJSPEDInstalled(master);
		
		//fill the rows vector
		while (rs.next() && continu) {
			String sidno = getString(rs, "stsidno");
			String fname = getString(rs, "stfname");
			String lname = getString(rs, "stlname");
			String address1 = getString(rs, "staddress1");
			String address2 = getString(rs, "staddress2");
			getString(rs, "sthomeroom");
			getString(rs, "stgrade");
			String city = getString(rs, "stcity");
			String state = getString(rs, "ststate");
			String zip = getString(rs, "stzip");

			//handle special education
			if ( selectionCheckBoxes[SPED].isSelected() ) {
				// XOR keeps a student only when their special-ed status equals the chosen answer.
				// With yes chosen, a special-ed student gives true ^ true = false and is kept,
				// while a non-special-ed student gives true and is skipped.
				if ( doSped ^ spedDet.isStudentSped( sec.district, sec.school, sec.year, sidno, hasJSped ) ) {
					continue;
				}
			}

			//handle requested class.
			if ( selectionCheckBoxes[REQUESTED_CLASS].isSelected() ) {
				// Runs one schedprd query for each student that passed the earlier checks.
				if ( ! hasRequestedClass(sidno, requestedClass, requestedGrade) ) {
					continue;
				}
			}
			
			//handle specific students
			if ( selectionCheckBoxes[SPECIFIC].isSelected() ) {
				// With this filter on and no list chosen, sidnoVector_ is null and every student
				// is skipped.
				if ( sidnoVector_ == null || ! sidnoVector_.contains(sidno) ) {
					continue;
				}
			}
			// Each label has five lines, in the order Document.print reads them by index 0 to 4: a
			// heading, a blank line, the name, the two street lines joined by a space, and city,
			// state and zip.
			Vector tempVec = new Vector();
			tempVec.addElement("TO THE PARENTS/GUARDIANS OF:");
			tempVec.addElement("");
			tempVec.addElement(fname + " " + lname);
			tempVec.addElement(address1 + " " + address2);
			tempVec.addElement(city + ", " + state + " " + zip);
			finalSidnoVector.add(tempVec);
		}

		int size = finalSidnoVector.size();
			
		//print in batches of 30 labels per page
		for(int i=0;i<size;i+=30){
			Vector temp = new Vector(finalSidnoVector.subList(i, (i+30<size)? i+30:i+(size-i)));
			printLabels(temp);
		}

		rs.close();		
		s.close();
	}

	/**
	 * Restores the choices from FILENAME, a path relative to the working directory. A missing file
	 * only prints a message and leaves the form as built, and a file without a district returns
	 * before any combo is touched. Selecting the district, school and year combos fires
	 * actionPerformed, which queues a refresh of the homeroom and course lists.
	 */
	private void loadSetup() throws IOException {
		try {
			Properties p = new Properties();
			FileInputStream fr = new FileInputStream(FILENAME);
			p.load(fr);
			sec.district = p.getProperty("district");
			sec.school = p.getProperty("school");
			sec.year = p.getProperty("year");
			gdFrom = p.getProperty("gdFrom");
			gdTo = p.getProperty("gdTo");
			homeroom = p.getProperty("homeroom");
			// Any value other than true, ignoring case, reads as false, and so does a missing
			// value.
			doSped = Boolean.valueOf( p.getProperty("doSped") ).booleanValue();
			requestedClass = p.getProperty("requestedClass");
			if (sec.district == null) return;
			districtComboBox.setSelectedItem(sec.district);
			schoolComboBox.setSelectedItem(sec.school);
			yearComboBox.setSelectedItem(sec.year);
			gdFromComboBox.setSelectedItem(gdFrom);
			gdToComboBox.setSelectedItem(gdTo);
			homeroomComboBox.setSelectedItem(homeroom);
			yesSpedRadioButton.setSelected(doSped);
			noSpedRadioButton.setSelected(!doSped);
			reqClassComboBox.setSelectedItem(requestedClass);
			// The stored district and school are full combo texts, so they are selected as they
			// stand and only afterwards cut to their leading code for sec.
			sec.district = scUtility.getToken(sec.district, " ", 0);
			sec.school = scUtility.getToken(sec.school, " ", 0);
		} catch (FileNotFoundException e) {
			System.err.println(e.getMessage());
		}
	}
	
	/**
	 * Writes the current choices over FILENAME with the comment labels. District and school are
	 * stored as full combo text so loadSetup can select them directly, while requestedClass has
	 * already been cut to its course code by this point. A null homeroom is stored as an empty
	 * string because Properties, being a Hashtable, rejects null values.
	 */
	private void saveSetup() throws Exception {
		Properties p = new Properties();
		FileOutputStream fr = new FileOutputStream(FILENAME);
		p.setProperty("district", (String) districtComboBox.getSelectedItem());
		p.setProperty("school", (String) schoolComboBox.getSelectedItem());
		p.setProperty("year", sec.year);
		p.setProperty("gdFrom", gdFrom);
		p.setProperty("gdTo", gdTo);
		p.setProperty("homeroom", homeroom == null ? "" : homeroom);
		p.setProperty("doSped", Boolean.valueOf(doSped).toString());
		p.setProperty("requestedClass", requestedClass);
		p.store(fr, "labels");
	}	

	/**
	 * Builds a one-page Book from the given labels on the printer's default page and prints it
	 * without a print dialog; print errors are only written to the error stream.
	 */
	private void printLabels(Vector vec) {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat pgFormat = printJob.defaultPage();
		Paper paper = pgFormat.getPaper();
		// 0.30 inch at 72 points per inch gives 21.6 points. The imageable area starts at that
		// offset and keeps the full paper width and height.
		final double DEFAULT_MARGIN = 72 * 0.30;
		paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper.getWidth(), paper.getHeight() );
		pgFormat.setPaper(paper);
		Book book = new Book();
		int location = 0;
		book.append(new Document(vec), pgFormat);
		printJob.setPageable(book);
		try { printJob.print(); } catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Binds district, school and year from sec, then the student, grade and course, to the shared
	 * hasRequestPS prepared in initialize. rs.last followed by getRow gives the number of matching
	 * rows, which is 0 when there are none, so any match returns true.
	 */
	private boolean hasRequestedClass(String sidno, String cor, String gd) throws Exception {
		String sql = "select recnum from schedprd where " + 
					 "scdistrict = ? and " +
					 "scschool = ? and " +
					 "scyear = ? and " +
					 "scsidno = ? and " +
					 "scgrade = ? and " + 
					 "sccor = ?";
		hasRequestPS.setString(1, sec.district);
		hasRequestPS.setString(2, sec.school);
		hasRequestPS.setString(3, sec.year);
		hasRequestPS.setString(4, sidno);
		hasRequestPS.setString(5, gd);
		hasRequestPS.setString(6, cor);
		ResultSet rs = hasRequestPS.executeQuery();
		rs.last();
		int count = rs.getRow();
		rs.close();
		return count > 0;
	}	

	private void quitButton_action() {
		System.out.println("quitButton clicked");
		// Cleared before closing, so a print loop still reading rows stops at its next row.
		continu = false;
		dispose();
	}

	/**
	 * Opens the modal picker for grades -1 to 12 with the current sec values. setVisible blocks
	 * until the dialog is disposed, and by then OK, if pressed, has refilled sidnoVector_.
	 */
	private void specificButton_action() {
		System.out.println("specificButton clicked");
		String tempGdFrom = "-1";
		String tempGdTo = "12";
		selectDialog = getSelectDialog(sec.district, sec.school, sec.year, tempGdFrom, tempGdTo);
		selectDialog.setVisible(true);
	}
	
	/**
	 * The key is the plain concatenation of the five strings. The dialog is built from the sec
	 * fields, which equal the passed district, school and year here. A cache hit returns the same
	 * dialog with its checkmarks and with the student list it loaded when first built.
	 */
	private StudentSelectDialog getSelectDialog(String district, String school, String year, String gdFrom, String gdTo) {
		String key = district + school + year + gdFrom + gdTo;
		StudentSelectDialog dlg = (StudentSelectDialog) selectHash.get(key);
		if (dlg == null) {
			dlg = new StudentSelectDialog(this, sec.district, sec.school, sec.year, gdFrom, gdTo);
			selectHash.put(key, dlg);
		}
		return dlg;
	}

	/**
	 * Returns the column value trimmed, with SQL NULL mapped to an empty string, so callers never
	 * see null.
	 */
	private String getString(ResultSet rs, String s) throws SQLException {
		s = rs.getString(s);
		s = s == null ? "" : s.trim();
		return s;
	}
			
	private void printLabel(String fname, String lname, String address, String city, String state, String zip) {
		System.out.println("Printing label for: " + lname + ", " + fname);
	}

	//Checks whether the special education table is available.
	public static boolean isJSPEDInstalled(pams.Master master) {
		// Any SQLException from the count query, such as a missing specialed table, prints its
		// trace and returns false; success returns true without reading the count.
		Statement stmt = null;
		try {
			String sql = "select count(*) from specialed";
			stmt = Master.getConnection().createStatement();
			stmt.execute(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			try {stmt.close();} catch (SQLException e2) {e2.printStackTrace();}
			return false;
		}
		return true;
	}
	
	//Dialog where specific students are selected.
	public class StudentSelectDialog extends JDialog {
		private JTable table_;
		private TableModel model_;
		private TableSorter sort_;
		private JScrollPane scroll_;
		private String district_;
		private String school_;
		private String year_;
		private String gdFrom_;
		private String gdThru_;
		private JPanel mainPanel_;
		private JPanel buttonPanel_;

		private JButton okButton_, cancelButton_, selAllButton_, unSelAllButton_, inverseButton_;
		private int counter = 0;
		private Hashtable hash = new Hashtable();

		/**
		 * A modal dialog owned by the label window, built between scUtility.initUI and
		 * scUtility.resetUI.
		 */
		private StudentSelectDialog(JFrame parent, String district, String school, String year, String gdFrom, String gdThru) {
			super(parent, "Please select students.", true);
			district_ = district;
			school_ = school;
			year_ = year;
			gdFrom_ = gdFrom;
			gdThru_ = gdThru;
			scUtility.initUI();
			initialize();
			scUtility.resetUI();
		}
		
		/**
		 * Loads the students for the stored district, school, year and grade range, sorted by last
		 * name, and shows one row per student with an editable checkbox column. Rows start
		 * checked, except in preset mode, where only students already in sidnoVector_ are checked.
		 */
		public void initialize() {
			Container c = getContentPane();
			setSize(400, 400);
			setLocation((SCREEN_WIDTH / 2) - 200, (SCREEN_HEIGHT / 2) - 200);
			c.setLayout (new BorderLayout());
			tempSidnoVector_ = scUtility.getStudentVector(district_, school_, year_, gdFrom_, gdThru_, "A", "ZZ", false, "by last name");
			Vector data = new Vector();
			Vector head = new Vector();
			head.add("SEL");
			head.add("SIDNO");
			head.add("NAME");
			head.add("GD");
			head.add("TEAM");
			int size = tempSidnoVector_.size();
			
			for(int i=0; i<size; i++) {			//fill the vector with the selectable data items
				// Each record is a String array read by position: 0 is the sidno, 1 and 2 the name
				// parts, 3 the middle name, 4 the grade and 6 the team.
				String[] rec = (String[]) tempSidnoVector_.get(i);
				// A blank middle name gives an empty string; otherwise only its first letter and a
				// period are kept, so Ann becomes A.
				String midName = rec[3].trim().length() == 0? "" : rec[3].charAt(0) + "."; //prevent a stringindexoutofboundsexception
				String sidno = rec[0];
				//Determine if already selected
				Boolean b;
				if (doPreset) {
					// contains is autoboxed, so the checkbox column always holds Boolean values,
					// which selAll, inverse and OK cast back.
					b = sidnoVector_.contains(sidno);
				} else {
					b = Boolean.TRUE;
				}
				String name = rec[1] + " " + rec[2] + " " + midName;
				String gd = rec[4];
				String team = rec[6];
				Vector row = new Vector();
				row.add(b);
				row.add(sidno);
				row.add(name);
				row.add(gd);
				row.add(team);
				data.add(row);
			}			
			// Only column 0, the checkbox, accepts edits.
			model_ = new DefaultTableModel(data, head) {
				public boolean isCellEditable(int row, int col) {
					return (col == 0);
				}
			};
			table_ = new JTable(model_);
			scroll_ = new JScrollPane(table_);
			okButton_ = new JButton("OK");
			okButton_.setToolTipText("Click to accept options and to proceed.");
			selAllButton_ = new JButton("Select All");
			inverseButton_ = new JButton("Inverse All");
			selAllButton_.setToolTipText("Click to select all rows.");
			unSelAllButton_ = new JButton("Deselect All");
			unSelAllButton_.setToolTipText("Click to deselect all rows.");
			cancelButton_ = new JButton("CANCEL");
			cancelButton_.setToolTipText("Click to discard options and to proceed.");
			JLabel tempL = new JLabel("       ");
			buttonPanel_ = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			buttonPanel_.add(selAllButton_);
			buttonPanel_.add(unSelAllButton_);
			buttonPanel_.add(inverseButton_);
			buttonPanel_.add(tempL);
			
			buttonPanel_.add(okButton_);
			buttonPanel_.add(cancelButton_);
			c.add(buttonPanel_, BorderLayout.SOUTH);
			c.add(scroll_, BorderLayout.CENTER);
			scroll_.setPreferredSize(new Dimension(400, 300));
			okButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					okButton_actionPerformed();
				}
			});
			cancelButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelButton_actionPerformed();
				}
			});
			selAllButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selAllButton_actionPerformed();
				}
			});
			unSelAllButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					unSelAllButton_actionPerformed();
				}
			});
			inverseButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					inverseButton_actionPerformed();
				}
			});
			TableCellRenderer[] r = { new scUtility.CheckBoxRenderer(),
						    	          new DefaultTableCellRenderer(), 
										  new DefaultTableCellRenderer(), 
										  new DefaultTableCellRenderer(), 
										  new DefaultTableCellRenderer() };
			// Widths, renderers and header tooltips are listed per column in the order SEL, SIDNO,
			// NAME, GD, TEAM and applied together by scUtility.applyFormat.
			int[] w = { 40, 60, 240, 40, 80 };
			Color[] colors = { Color.white, Color.white, Color.white, Color.white, Color.white,
							   Color.white, Color.white, Color.white, Color.white, Color.white, 
							   Color.white, Color.white, Color.white, Color.white, Color.white };
			String[] t = { "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Place a checkmark to select this row for processing.",
			               "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student ID number",
						   "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's name",
						   "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's grade level",
						   "Student team." };
			scUtility.applyFormat(w, colors, t, table_, r);
			table_.getTableHeader().setBackground(scUtility.newLtGreen);
			buttonPanel_.setBackground(scUtility.newLtGreen);
			table_.setRowSelectionAllowed(false);
		}

		//SELALL
		public void selAllButton_actionPerformed() {
			System.out.println("SelectionDialog.Sel All Button");
			selAll(true);
		}

		//DE SELECT ALl
		public void unSelAllButton_actionPerformed() {
			System.out.println("SelectionDialog.De-sel All Button");
			selAll(false);
		}

		//INVERSE
		public void inverseButton_actionPerformed() {
			System.out.println("SelectionDialog.Inverse All Button");
			inverse();
		}
		
		/**
		 * Sets every checkbox to the given value and empties sidnoVector_, which stays empty until
		 * OK rebuilds it.
		 */
		private void selAll(boolean val) {
			int size = model_.getRowCount();
			sidnoVector_ = new Vector();
			Boolean b = val ? Boolean.TRUE : Boolean.FALSE;
			for (int i = 0; i < size; i++) {
				model_.setValueAt(b, i, 0);
			}
		}

		/**
		 * Flips each row's checkbox, so a true row becomes false; like selAll, it empties
		 * sidnoVector_.
		 */
		private void inverse() {
			int size = model_.getRowCount();
			sidnoVector_ = new Vector();
			for (int i = 0; i < size; i++) {
				Boolean b = (Boolean) model_.getValueAt(i, 0);
				Boolean b1 = !b.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
				model_.setValueAt(b1, i, 0);
			}
		}

		//CANCEL
		public void cancelButton_actionPerformed() {
			System.out.println("SelectionDialog.Cancel Button");
			dispose();
		}
		
		//OK
		public void okButton_actionPerformed() {
			System.out.println("SelectionDialog.Ok Button");
			int size = model_.getRowCount();
			sidnoVector_ = new Vector();
			TableModel model = model_;
			if (model_ instanceof TableSorter) ((TableSorter)model_).sortByColumn(3, true);
			for(int i=0; i<size; i++) {
				Boolean b = (Boolean) model_.getValueAt(i, 0);
				if (b.booleanValue()) {
					String sidno = model_.getValueAt(i, 1).toString();
					sidnoVector_.add(sidno);
				}
			}
			dispose();
		}
	}

	/**
	 * A printable that draws every label in printVec on a single page, in rows of three.
	 */
	private class Document implements Printable  {

    	Vector printVec = new Vector();

		Document(Vector vec){
			printVec = vec;
		}

		/**
		 * Only page 0 exists. The loop walks printVec one row at a time, taking three labels, or
		 * two or one for the final row, and counter counts the rows. Labels are placed at x 21,
		 * 221 and 421 points. The first line's baseline is the imageable width minus 565 plus 72
		 * per row, and each following line is 10 points lower. With an imageable width of 600, row
		 * 0 lands at y 35 to 75 and row 1 at 107 to 147, and a batch of 30 fills ten rows.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
       		int adjustedY = 0;
	   		int lineNo;
	   		int pix = 3;

			lineNo = 9;

			if (page > 0) {
				return NO_SUCH_PAGE;
			}

			Graphics2D g2d = (Graphics2D)g;

			g2d.setPaint(Color.black);
			int whereAt = 0;
			g2d.setFont(Font8); 

			g2d.getFontMetrics();
				
			int counter = 0;
			for(int i = 0;i < printVec.size();i++){
				// Rows always start at a multiple of 3, so this branch runs only when exactly two
				// labels remain. For 5 labels, row 1 takes labels 3 and 4 side by side, and i
				// skips the second of them.
				if(i == printVec.size()-2){
					Vector insideVec = (Vector)printVec.elementAt(i);
					String line = insideVec.elementAt(0).toString();
					String line2 = insideVec.elementAt(1).toString();
					String line3 = insideVec.elementAt(2).toString();
					String line4 = insideVec.elementAt(3).toString();
					String line5 = insideVec.elementAt(4).toString();

					Vector insideVec2 = (Vector)printVec.elementAt(i+1);
					String lineb = insideVec2.elementAt(0).toString();
					String line2b = insideVec2.elementAt(1).toString();
					String line3b = insideVec2.elementAt(2).toString();
					String line4b = insideVec2.elementAt(3).toString();
					String line5b = insideVec2.elementAt(4).toString();
						
					// The counter 0 branch draws at the same positions the general formula would
					// give, since counter*72 is 0 there.
					if(counter == 0){
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY));

						g2d.drawString(lineb, 221, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2b, 221, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3b, 221, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4b, 221, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5b, 221, (int)pageFormat.getImageableWidth() - (525 - adjustedY));

					}else{
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));

						g2d.drawString(lineb, 221, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2b, 221, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3b, 221, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4b, 221, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5b, 221, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));
					}
					i++;
				}else if(i == printVec.size()-1){
					Vector insideVec = (Vector)printVec.elementAt(i);
					String line = insideVec.elementAt(0).toString();
					String line2 = insideVec.elementAt(1).toString();
					String line3 = insideVec.elementAt(2).toString();
					String line4 = insideVec.elementAt(3).toString();
					String line5 = insideVec.elementAt(4).toString();

					if(counter == 0){
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY));
					}else{
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));
					}
					
				}else{
					// Otherwise three labels fill the row, and i skips two more so that the next
					// row starts three labels later.
					Vector insideVec = (Vector)printVec.elementAt(i);
					String line = insideVec.elementAt(0).toString();
					String line2 = insideVec.elementAt(1).toString();
					String line3 = insideVec.elementAt(2).toString();
					String line4 = insideVec.elementAt(3).toString();
					String line5 = insideVec.elementAt(4).toString();

					Vector insideVec2 = (Vector)printVec.elementAt(i+1);
					String lineb = insideVec2.elementAt(0).toString();
					String line2b = insideVec2.elementAt(1).toString();
					String line3b = insideVec2.elementAt(2).toString();
					String line4b = insideVec2.elementAt(3).toString();
					String line5b = insideVec2.elementAt(4).toString();

					Vector insideVec3 = (Vector)printVec.elementAt(i+2);
					String linec = insideVec3.elementAt(0).toString();
					String line2c = insideVec3.elementAt(1).toString();
					String line3c = insideVec3.elementAt(2).toString();
					String line4c = insideVec3.elementAt(3).toString();
					String line5c = insideVec3.elementAt(4).toString();
						
					if(counter == 0){
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY));

						g2d.drawString(lineb, 221, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2b, 221, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3b, 221, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4b, 221, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5b, 221, (int)pageFormat.getImageableWidth() - (525 - adjustedY));

						g2d.drawString(linec, 421, (int)pageFormat.getImageableWidth() - (565 - adjustedY));
						g2d.drawString(line2c, 421, (int)pageFormat.getImageableWidth() - (555 - adjustedY));
						g2d.drawString(line3c, 421, (int)pageFormat.getImageableWidth() - (545 - adjustedY));
						g2d.drawString(line4c, 421, (int)pageFormat.getImageableWidth() - (535 - adjustedY));
						g2d.drawString(line5c, 421, (int)pageFormat.getImageableWidth() - (525 - adjustedY));

					}else{
						g2d.drawString(line, 21, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2, 21, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3, 21, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4, 21, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5, 21, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));

						g2d.drawString(lineb, 221, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2b, 221, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3b, 221, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4b, 221, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5b, 221, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));

						g2d.drawString(linec, 421, (int)pageFormat.getImageableWidth() - (565 - adjustedY - (counter*72)));
						g2d.drawString(line2c, 421, (int)pageFormat.getImageableWidth() - (555 - adjustedY - (counter*72)));
						g2d.drawString(line3c, 421, (int)pageFormat.getImageableWidth() - (545 - adjustedY - (counter*72)));
						g2d.drawString(line4c, 421, (int)pageFormat.getImageableWidth() - (535 - adjustedY - (counter*72)));
						g2d.drawString(line5c, 421, (int)pageFormat.getImageableWidth() - (525 - adjustedY - (counter*72)));
					}
					i++;
					i++;
				}

				// Each count moves the next row 72 points lower.
				counter++;
			}
			return PAGE_EXISTS;
		}
	}
}
