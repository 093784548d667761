/*
 * Imports a fixed-width PEP transmission file into the HR tables: the 001 header line goes into
 * pepheader, 100 detail lines into pestaff and personalinfo, and 200 contract lines into pesitpos.
 * The constructor runs permission checks and a confirmation, derives each record layout's field
 * starts from its width table and prepares the statements. A setup dialog and file chooser then
 * start a worker thread that reads the file once per record type, in the order 001, 100, 200.
 * Field slices are trimmed, cut to column sizes with trimData and bound to shared prepared
 * statements, and lookups of a person's personalinfo recnum by ssn and district link the passes.
 * Counters, refSet and the insertions list are shared across passes and reset at the start of each
 * run, and each step reports into the execution log.
 */
package pams.personnel;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableDialog;
import pams.misc.manualReader;
import pams.misc.printing.PrintModule;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * The frame owns the connection helpers, the prepared statements and the run state; every pass
 * reads the path in InFile, set by setupInFile, and writes its messages into logText.
 */
public class peImportPEPBOY extends javax.swing.JFrame
{
	/**
	 * dl prepares every statement in initPS and supplies the statements used by the salary,
	 * certificate and staff-ID checks; mu cuts values to column lengths through trimData before
	 * they are bound.
	 */
	DataLink dl = null;
	miscJPAMSUtils mu = null;
	int screenHeight;
	int screenWidth;
	Master master;
	showDialog myDialog;
	
	
	/**
	 * When true, the constructor prints each computed field start and width, and updateDemographic
	 * prints the education level it is about to write.
	 */
	public boolean debug = false;
	/**
	 * Cleared by closing the frame, the Exit button or a progress dialog. Each pass sets it back
	 * to true when it starts, so closing a progress dialog ends only the pass that is running, and
	 * getNameAndIDFromPEP100 also stops scanning while it is false.
	 */
	private boolean continu = true;
	/**
	 * Set from the setup dialog checkbox; when true the worker thread runs only the 100 pass and
	 * skips both the 001 header and the 200 contracts.
	 */
	private boolean only100b = false; 
	
	private Color GoldC = new Color(250,251,206);
	private Color LabelC = new Color(208,225,215);
	private Color SectionC = new Color(133,177,152);
	private Dimension size = new Dimension(155, 21);
	
	/**
	 * Counted once for each chosen file and used as the maximum value of every pass's progress
	 * dialog.
	 */
	private int numberOfLinesInFile;
	/**
	 * These counters are reset by the worker thread at the start of each run and reported in the
	 * summary appended to the log after the last pass.
	 */
	private int totalPestaffCreated;
	private int totalPestaffUpdated;
	private int totalDemoCreated;
	private int totalContractsNoDemo;
	private int totalContractsCreated; 
	private int totalContractsRemoved;
	/**
	 * Character widths of the consecutive fields of a 001 line. The constructor fills positions001
	 * with running sums, giving starts 0, 3, 6, 10, 13, 28, 29, 30 and 31, so the record type sits
	 * in columns 3 to 5 and the four one-character values in columns 28 to 31.
	 */
	private int [] widths001 = {3, 3, 4, 3, 15, 1, 1, 1, 1};
	private int [] positions001 =  new int[widths001.length];
	/**
	 * Widths of the 42 fields of a 100 line. The running sums put the ssn at 19 to 27, the last
	 * name at 28 to 47, the first name at 51 to 65, the status code at 126 to 127 and fourteen
	 * one-character flags at 128 to 141.
	 */
	private int [] widths100 = {3, 3, 4, 3, 6, 9, 20, 3, 15, 15, 1, 1, 4, 6, 1, 1, 2, 2, 2, 1, 1, 6, 6, 2, 1, 5, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	private int [] positions100 = new int[widths100.length];
	/**
	 * Widths of the 27 fields of a 200 line. The running sums put the site at 13 to 18, the ssn at
	 * 19 to 27, the eight-character begin and end dates at 28 and 43, five groups of salary, fund
	 * and type from column 57, and the last one-character flag at 102.
	 */
	private int [] widths200 = {3, 3, 4, 3, 6, 9, 8, 3, 4, 8, 6, 6, 2, 1, 6, 2, 1, 6, 2, 1, 6, 2, 1, 6, 2, 1, 1};
	private int [] positions200 = new int[widths200.length];
	private JPanel mainPanel;
	private JPanel ButtonPanel;
	private JProgressBar Bar;
	private JScrollPane scroll;
	private JTextArea logText;
	/**
	 * Source of the usage text and of the race and education lists; the two list fields below are
	 * loaded from it when the object is built.
	 */
	private manualReader boxLoader = new manualReader();
	private MyButton exitB;
	private PAMSLabel BarLabel;
	/**
	 * Each statement is prepared once in initPS and rebound for every record, so the parameter
	 * order in the binding methods must match the SQL text written there.
	 */
	private PreparedStatement getDemographicsFromHRPS;
	private PreparedStatement getHRHQDataPS;
	private PreparedStatement contractExistsPS;
	private PreparedStatement deleteContractPS;
	private PreparedStatement insert001PS;
	private PreparedStatement update001PS;
	private PreparedStatement insertContractPS;
	private PreparedStatement insertPeStaffPS;
	private PreparedStatement updatePeStaffPS;
	private PreparedStatement insertDemoPS;
	private PreparedStatement updateDemographicPS;
	private PreparedStatement updateDemographicPSWithoutEduLvl;
	private PreparedStatement updateDemographic2PS;
	private PreparedStatement updateDemographic2PSWithoutEduLvl;
	
	private Set refSet = new HashSet();  //store refnum's of those whose contracts have been
	//erased, no need to ling to hr every time another contract is inserted, don't erase 
	//simple pay contracts
	
	private String InFile;
	/**
	 * Lookup lists whose entries are matched on the text before their first "-"; the constructor
	 * removes blank entries before convertEthnic and convertEduLvl use them.
	 */
	private Vector ethnicV = boxLoader.getVector("per_race");
	private Vector eduLvlV = boxLoader.getVector("per_highestedu");
	/**
	 * Gets one five-column row (district, staff id, last, first and middle name) for each
	 * personalinfo row that insertDemo creates; when it is not empty at the end of a run, a table
	 * dialog lists those rows.
	 */
	private Vector insertions;
	private boolean hasKP = false;
	/**
	 * secDistrictS starts as the master's district and is replaced by the secadd value in security
	 * mode; login and secDistrictS feed the salary access check, and secDistrictS also heads the
	 * results table and the printed log.
	 */
	private String login = "";
	private String secSchoolS = "";
	private String secDistrictS = "";
	private String Permit = "RW";
	
	/**
	 * Checks run in a fixed order: in security mode the secadd permission must be "RW" and its
	 * school "700", then the salary access check must pass, then the user must answer Yes. Any
	 * failure shows a message or returns before the frame is built or any statement is prepared.
	 */
	public peImportPEPBOY(Master m)
	{
		debug = false;
		master = m;
		secDistrictS = master.getDistrict();
		
		// Only when the master's pk flag is "Y" (any case) are the secadd permission, login,
		// school and district used; otherwise login stays empty and the district comes from the
		// master.
		if(master.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("Security Mode Activated, in peImportPEPBOY() in peImportPEPBOY!");
			hasKP = true;
			secadd thisAdd = new secadd(m,"STAFF","Load PEP(Update no Delete)");
			this.Permit = thisAdd.passType;
			System.out.println("Permissions to peImportPEPBOY: '" + this.Permit + "'");
			this.login = thisAdd.login;
			this.secSchoolS = thisAdd.schoolNumberS;
			this.secDistrictS = thisAdd.schoolDistrictS;
			System.out.println("Security School: " + secSchoolS + ", District: " + secDistrictS + " and Login Type: " + login);
			// Both conditions must hold to go on; a permission other than "RW" or any school other
			// than "700" shows the block window and returns.
			if ( ! this.Permit.equals("RW") || ! secSchoolS.equals("700"))
			{
				JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new Color(102, 153, 153));
                messWindow.setBounds(150, 250, 500, 50);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.setVisible(true);
                return;
			}
		}
		// Failures while creating dl or mu are only printed; a null dl then makes the salary check
		// below throw, and its catch returns.
		try
		{
			dl = new DataLink(master);
		}
		catch (Exception setdl)
		{
			setdl.printStackTrace();
		}
		try
		{
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		try
		{
			// hasSalaryAccess is given the login, the district and a statement from dl; a false
			// result shows the block window and ends construction.
			if ( ! peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, dl.createCoStatement()) )
			{
				JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new Color(102, 153, 153));
                messWindow.setBounds(150, 250, 500, 50);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.setVisible(true);
				return;
			}
		}
		catch (Exception checksalary)
		{
			checksalary.printStackTrace();
			return;
		}	
		// Answering No leaves the constructor with no frame, no statements and no file dialog.
		int response = JOptionPane.showConfirmDialog(this, 
		"This program is designed for use at the beginning of " +
		"the \nschool year.  You should use this program only if " +
		"\nyou are importing the Beginning of Year PEP file.\n" +
		"Do you wish to continue?", 
		"Import Beginning Of Year PEP File", JOptionPane.YES_NO_OPTION,
		JOptionPane.QUESTION_MESSAGE);

		if(response == JOptionPane.YES_OPTION)
		{
		
			//remove blank options
			for (int i = 0; i < ethnicV.size(); i++)
			{
				// After a removal, i is stepped back so the element that shifted into slot i is
				// checked too; without that, the second of two blank entries in a row would stay.
				// A blank entry has no "-" for the convert methods to cut at.
				if (ethnicV.get(i).toString().trim().equals(""))
				{
					ethnicV.remove(i);
					--i;
				}
			}
			for (int i = 0; i < eduLvlV.size(); i++)
			{
				if (eduLvlV.get(i).toString().trim().equals(""))
				{
					eduLvlV.remove(i);
					--i;
				}
			}
			
			// Each start is the previous start plus the previous width, e.g. positions001[2] = 0 +
			// 3 + 3 = 6 and positions001[3] = 6 + 4 = 10; every pass slices its fields with these
			// arrays.
			positions001[0] = 0;
			if(debug)
				System.out.println("Position 001: '" + positions001[0] + "' --  Width: '" + widths001[0] + "'");
			for (int i = 1; i < widths001.length; i++)
			{
				positions001[i] = positions001[i-1] + widths001[i-1];
				if(debug)
					System.out.println("Position 001: '" + positions001[i] + "' -- Width: '" + widths001[i] + "'");
			}
			positions100[0] = 0;
			if(debug)
				System.out.println("Position 100: '" + positions100[0] + "' -- Width: '" + widths100[0] + "'");
			for (int i = 1; i < widths100.length; i++)
			{
				positions100[i] = positions100[i-1] + widths100[i-1];
				if(debug)
					System.out.println("Position 100: '" + positions100[i] + "' -- Width: '" + widths100[i] + "'");
			}
			positions200[0] = 0;
			if(debug)
				System.out.println("Position 200: '" + positions200[0] + "' -- Width: '" + widths200[0] + "'");
			for (int i = 1; i < widths200.length; i++)
			{
				positions200[i] = positions200[i-1] + widths200[i-1];
				if(debug)
					System.out.println("Position 200: '" + positions200[i] + "' -- Width: '" + widths200[i] + "'");
			}
			
			// init must come first because the passes write to logText, which setupMainPage
			// creates; an exception here, including an SQLException while preparing statements, is
			// shown in an error pane and stops the setup.
			try
			{
				init();
				initPS();
				showSetup();
			}
			catch(Exception e)
			{
				java.io.StringWriter sw = new java.io.StringWriter();
				scUtility.info("1 Uncaught Error: "+e);
				java.io.PrintWriter p = new java.io.PrintWriter(sw);
				e.printStackTrace(p);
				scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
			}
		}
	}
	/**
	 * Sizes the frame to the whole screen less 30 pixels of height, puts the usage and log panel
	 * in the centre and the Exit bar at the bottom, and shows the frame.
	 */
	private void init()
	{
		screenHeight =(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight-30);

		getContentPane().setBackground(scUtility.panelbg);
		getContentPane().setLayout(new BorderLayout(5,7));

		setupMainPage();

		getContentPane().add(mainPanel, BorderLayout.CENTER);
		createButtonPanel();
		getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		setTitle("Import the Payroll PEP file into the Human Resource System -- Date: " + pePersonnelFunctions.getCurrentDate("yyyy-MM-dd") + getVersion());
		setVisible(true);

		// Closing the window clears continu, so a running pass stops before its next line, and
		// dispose closes the prepared statements.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				continu = false;
				dispose();
			}
		});
	}
	/**
	 * Builds the read-only usage text, the execution log area that appendLog fills, and a Print
	 * button that sends the log to printExecutionLog with the current district.
	 */
	private void setupMainPage()
	{
		mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBackground(SectionC);

		EmptyBorder empBorder = new EmptyBorder(40,40,40,40);
		BevelBorder bevelBorder = new BevelBorder(BevelBorder.LOWERED);
		mainPanel.setBorder(new CompoundBorder(empBorder,bevelBorder));

		//usage document
		 JPanel temp = new JPanel(new BorderLayout());
		JTextArea usageT = new JTextArea();
		 usageT.setPreferredSize(new Dimension(700, 100));
		 usageT.setLineWrap(true);
		 usageT.setWrapStyleWord(true);
		 usageT.setEditable(false);
		 usageT.setBackground(LabelC);
		 usageT.setFont(new Font("Arial New", Font.BOLD, 12));
		 // The usage text is fetched under this class's name through boxLoader.
		 usageT.setText(pePersonnelFunctions.getText("peImportPEPBOY", boxLoader));
		 usageT.setCaretPosition(0);
		 scroll = new JScrollPane(usageT);
		 scroll.setPreferredSize(new Dimension(700, 150));
		 temp.add(scroll, BorderLayout.NORTH);

		 JPanel logPanel = new JPanel(new BorderLayout());
		 logPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		 logPanel.setPreferredSize(new Dimension(700, 150));
		 //execution log
		 logPanel.add(new JLabel("Execution Log: "), BorderLayout.NORTH);
		 logText = new JTextArea("");
		 logText.setLineWrap(true);
		 logText.setWrapStyleWord(true);
		 logText.setEditable(false);
		 logText.setBackground(LabelC);
		 logText.setFont(new Font("Arial New", Font.BOLD, 12));
		 logText.setCaretPosition(0);
		 JScrollPane scroll2 = new JScrollPane(logText);
		 scroll2.setPreferredSize(new Dimension(700, 200));
		 logPanel.add(scroll2, BorderLayout.CENTER);
		 temp.add(logPanel, BorderLayout.CENTER);
		 JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		 JButton printLog = new JButton("Print");
		 // The wait cursor is shown only while printExecutionLog runs on the event thread.
		 printLog.addActionListener(new ActionListener()
		 {
		 	public void actionPerformed(ActionEvent e)
			 {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				printExecutionLog(secDistrictS);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			 }
		 });
		 temp2.add(printLog);
		 temp.add(temp2, BorderLayout.SOUTH);
		 mainPanel.add(temp, BorderLayout.CENTER);
	}
	//JButton Panel
	private void createButtonPanel()
	{
		// The bar holds only the Exit button; Exit disposes the frame, which closes the prepared
		// statements, and clears continu so a worker pass stops reading.
		ButtonPanel = new JPanel();
		ButtonPanel.setBackground(GoldC);
		ButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		//Exit Button
		exitB = new MyButton("Exit");
		exitB.setToolTipText("Exit Program");
		exitB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e)
					{
						System.out.println("Exitting peImportPEPBOY, in createButtonPanel() in peImportPEPBOY!");
						dispose();
						setVisible(false);
						continu = false;
					}
			});
		ButtonPanel.add(exitB);

	}

	/**
	 * The returned text is appended to the frame title and to the header of the printed log.
	 */
	public String getVersion()
	{
		return ("  v07.31.11 RS  peImportPEPBOY.java");
	}

	/**
	 * Prepares every statement the passes use; the methods that bind them fill parameters by
	 * position, so any change to a column list here needs the same change there.
	 */
	private void initPS() throws java.sql.SQLException
	{
		String sql = "select recnum, pesid, pelastname, pefirstname, pemiddlename, peCertType, peCertNo, peCertSuffix, peCertExcept, peCertArea, peCertIssue, peCertValid from personalinfo where pessn = ? and pedistrict=?";
		getDemographicsFromHRPS = dl.prepareStatement(sql, true);
		sql = "select pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, pehqarea14, pehqhow14 from personalinfo where pessn = ? and pedistrict=?";
		getHRHQDataPS = dl.prepareStatement(sql, true);
		// Removes a person's contracts for one school year, except rows where any of the five
		// salary codes is '4' or '5'. A null code counts as not 4 or 5, so a row whose five codes
		// are all null is deleted.
		sql = "delete from pesitpos where schoolyr = ? and ref = ? and (salarycode1 is null or not salarycode1 in ('4','5')) " +
				"and (salarycode2 is null or not salarycode2 in ('4','5')) " +
				 "and (salarycode3 is null or not salarycode3 in ('4','5')) " +
				 "and (salarycode4 is null or not salarycode4 in ('4','5')) " +
				 "and (salarycode5 is null or not salarycode5 in ('4','5'))";
		deleteContractPS = dl.prepareStatement(sql, true);
		// Both date parameters go through to_date with 'MM/dd/yyyy', the slash form that
		// processPEP200 builds from the file's eight-character dates; insertContract binds all 24
		// parameters.
		sql = "insert into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, salary1, fund1, " +
				"salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, " +
				"fund5, salarycode5, siteflag) values (?, ?, ?, to_date(?,'MM/dd/yyyy'), ?, ?, to_date(?,'MM/dd/yyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
				"?, ?, ?, ?, ?, ?, ?, ? ) ";
		insertContractPS = dl.prepareStatement(sql, true);
		sql = "insert into personalinfo (pedistrict, pessn, pesid, pelastname, pefirstname, pemiddlename) values " +
				"(?, ?, ?, ?, ?, ?)";
		insertDemoPS = dl.prepareStatement(sql, true);
		// Ten parameters with personalrec and schoolyr last; the insert below uses the same order,
		// so updatePestaff and insertPestaff bind identical positions.
		sql = "update pestaff set expyr = ?, sabbatical = ?, pip = ?, " +
				"totalsalary = ?, salaryreductcode = ?, emptype = ?, contractday = ?, " +
				"minute = ? where personalrec  = ? and schoolyr = ?";
		updatePeStaffPS = dl.prepareStatement(sql, true);
		sql = "insert into pestaff (expyr, sabbatical, pip, totalsalary, salaryreductcode, " +
				"emptype, contractday, minute, personalrec, schoolyr) values " +
				"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		insertPeStaffPS = dl.prepareStatement(sql, true);
		// The four values come first, then the year and sponsor that pick the row.
		sql = "update pepheader set salesTax = ?, admin = ?, instruct = ?, support = ? " +
				"where schoolyr = ? and sponsor = ?";
		update001PS = dl.prepareStatement(sql, true);
		sql = "insert into pepheader (schoolYr, sponsor, salesTax, admin, instruct, support) " +
				"values (?, ?, ?, ?, ?, ?)";
		insert001PS = dl.prepareStatement(sql, true);
      // 44 parameters: fourteen plain values, fourteen area and method pairs at 15 to 42, then the
      // ssn at 43 and the district at 44.
      sql = "update personalinfo set peemployeestatuscode = ?, peretiree = ?, peretire = ?, " +
      		"pehighestedu = ?, perace1 = ?, pesex = ?, pelastname = ?, pefirstname = ?, " +
      		"pemiddlename = ?, pegensuffix = ?, pecerttype = ?, pecertno = ?, " +
      		"pecertsuffix = ?, pecertexcept = ?, " +
		  "pehqarea1 = ?, pehqhow1 = ?, " +
		  "pehqarea2 = ?, pehqhow2 = ?, " +
		  "pehqarea3 = ?, pehqhow3 = ?, " +
		  "pehqarea4 = ?, pehqhow4 = ?, " +
		  "pehqarea5 = ?, pehqhow5 = ?, " +
		  "pehqarea6 = ?, pehqhow6 = ?, " +
		  "pehqarea7 = ?, pehqhow7 = ?, " +
		  "pehqarea8 = ?, pehqhow8 = ?, " +
		  "pehqarea9 = ?, pehqhow9 = ?, " +
		  "pehqarea10 = ?, pehqhow10 = ?, " +
		  "pehqarea11 = ?, pehqhow11 = ?, " +
		  "pehqarea12 = ?, pehqhow12 = ?, " +
		  "pehqarea13 = ?, pehqhow13 = ?, " +
		  "pehqarea14 = ?, pehqhow14 = ? " +
      		"where pessn = ? and pedistrict=? ";

		updateDemographicPS = dl.prepareStatement(sql, true);
	    // Same as above without pehighestedu, so a blank education code keeps the stored value;
	    // the pairs move to 14 through 41, with the ssn at 42 and the district at 43.
	    sql = "update personalinfo set peemployeestatuscode = ?, peretiree = ?, peretire = ?, " +
      		"perace1 = ?, pesex = ?, pelastname = ?, pefirstname = ?, " +
      		"pemiddlename = ?, pegensuffix = ?, pecerttype = ?, pecertno = ?, " +
      		"pecertsuffix = ?, pecertexcept = ?, " +
		  "pehqarea1 = ?, pehqhow1 = ?, " +
		  "pehqarea2 = ?, pehqhow2 = ?, " +
		  "pehqarea3 = ?, pehqhow3 = ?, " +
		  "pehqarea4 = ?, pehqhow4 = ?, " +
		  "pehqarea5 = ?, pehqhow5 = ?, " +
		  "pehqarea6 = ?, pehqhow6 = ?, " +
		  "pehqarea7 = ?, pehqhow7 = ?, " +
		  "pehqarea8 = ?, pehqhow8 = ?, " +
		  "pehqarea9 = ?, pehqhow9 = ?, " +
		  "pehqarea10 = ?, pehqhow10 = ?, " +
		  "pehqarea11 = ?, pehqhow11 = ?, " +
		  "pehqarea12 = ?, pehqhow12 = ?, " +
		  "pehqarea13 = ?, pehqhow13 = ?, " +
		  "pehqarea14 = ?, pehqhow14 = ? " +
      		"where pessn = ? and pedistrict=? ";

		updateDemographicPSWithoutEduLvl =
			dl.prepareStatement(sql, true);
		// Leaves the certificate columns untouched; ten plain values, pairs at 11 to 38, ssn at 39
		// and district at 40.
		sql = "update personalinfo set peemployeestatuscode = ?, peretiree = ?, peretire = ?, " +
      		"pehighestedu = ?, perace1 = ?, pesex = ?, pelastname = ?, pefirstname = ?, " +
      		"pemiddlename = ?, pegensuffix = ?, " +
		  "pehqarea1 = ?, pehqhow1 = ?, " +
		  "pehqarea2 = ?, pehqhow2 = ?, " +
		  "pehqarea3 = ?, pehqhow3 = ?, " +
		  "pehqarea4 = ?, pehqhow4 = ?, " +
		  "pehqarea5 = ?, pehqhow5 = ?, " +
		  "pehqarea6 = ?, pehqhow6 = ?, " +
		  "pehqarea7 = ?, pehqhow7 = ?, " +
		  "pehqarea8 = ?, pehqhow8 = ?, " +
		  "pehqarea9 = ?, pehqhow9 = ?, " +
		  "pehqarea10 = ?, pehqhow10 = ?, " +
		  "pehqarea11 = ?, pehqhow11 = ?, " +
		  "pehqarea12 = ?, pehqhow12 = ?, " +
		  "pehqarea13 = ?, pehqhow13 = ?, " +
		  "pehqarea14 = ?, pehqhow14 = ? " +
      		"where pessn = ? and pedistrict=? ";
		
		updateDemographic2PS = dl.prepareStatement(sql, true);
		// Sets neither education nor certificate columns; nine plain values, pairs at 10 to 37,
		// ssn at 38 and district at 39.
		sql = "update personalinfo set peemployeestatuscode = ?, peretiree = ?, peretire = ?, " +
      		"perace1 = ?, pesex = ?, pelastname = ?, pefirstname = ?, " +
      		"pemiddlename = ?, pegensuffix = ?, " +
		  "pehqarea1 = ?, pehqhow1 = ?, " +
		  "pehqarea2 = ?, pehqhow2 = ?, " +
		  "pehqarea3 = ?, pehqhow3 = ?, " +
		  "pehqarea4 = ?, pehqhow4 = ?, " +
		  "pehqarea5 = ?, pehqhow5 = ?, " +
		  "pehqarea6 = ?, pehqhow6 = ?, " +
		  "pehqarea7 = ?, pehqhow7 = ?, " +
		  "pehqarea8 = ?, pehqhow8 = ?, " +
		  "pehqarea9 = ?, pehqhow9 = ?, " +
		  "pehqarea10 = ?, pehqhow10 = ?, " +
		  "pehqarea11 = ?, pehqhow11 = ?, " +
		  "pehqarea12 = ?, pehqhow12 = ?, " +
		  "pehqarea13 = ?, pehqhow13 = ?, " +
		  "pehqarea14 = ?, pehqhow14 = ? " +
      		"where pessn = ? and pedistrict=? ";

		updateDemographic2PSWithoutEduLvl =
			dl.prepareStatement(sql, true);

		// insertContract uses this to skip a contract that matches an existing row on all seven
		// values.
		sql = "select recnum from pesitpos where schoolyr = ? and " +
				"site = ? and obj = ? and func = ? and begindate = ? and enddate = ? " +
				"and ref = ?";
		contractExistsPS = dl.prepareStatement(sql, true);
	}

	/**
	 * The modal dialog blocks until OK is pressed. OK copies the checkbox into only100b, closes
	 * the dialog and calls setupInFile, so choosing the file and starting the run both happen
	 * inside the button handler.
	 */
	private void showSetup()
	{
		final JDialog dlg = new JDialog(this, "Setup", true);
		dlg.getContentPane().setLayout(new BorderLayout(20,20));
		dlg.setSize(300,170);
		dlg.setLocation(250,215);
		dlg.setBackground(scUtility.panelbg);

		JLabel lab = new JLabel("Please enter a year in standard format, e.g. 2004");
		dlg.getContentPane().add(lab, BorderLayout.NORTH);
		JPanel panel = new JPanel(new GridLayout(2,1));
		panel.setBackground(scUtility.panelbg);
		// The field starts with the current four-digit year; the school year written to the tables
		// is read from each file line.
		final JTextField text = new JTextField(new SimpleDateFormat("yyyy").format(new Date()));//field to enter year
		panel.add(text);
		final JCheckBox only100 = new JCheckBox("Only update PEP 100 Information: ");
		panel.add(only100);
		dlg.getContentPane().add(panel, BorderLayout.CENTER);
		JButton okB = new stButton("OK");
		okB.addActionListener(new ActionListener(){
							public void actionPerformed(ActionEvent e)
							{
								only100b = only100.isSelected();
								dlg.dispose();
								setupInFile();

							}
					});
		dlg.getContentPane().add(okB, BorderLayout.SOUTH);
		dlg.setVisible(true);
	}


	/**
	 * Cancelling the chooser ends without processing. On approval the path is stored and the lines
	 * are counted, then a new thread runs the passes so the long reading work does not run on the
	 * event thread.
	 */
	public void setupInFile()
	{
		JFileChooser fc = new JFileChooser();
		// The chooser opens in the directory of the named file and proposes the file name pep001.
		fc.setCurrentDirectory(new File("defaultFile.exp"));
		fc.setSelectedFile(new File("pep001"));
		fc.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
		fc.setDialogTitle("Locate the PEP Transmission file that you wish to Import!");
		int result = fc.showOpenDialog(this);

		if (result == javax.swing.JFileChooser.APPROVE_OPTION)
		{
			InFile = fc.getSelectedFile().getPath();
			System.out.println("In setupInFile() in peImportPEPBOY, Input File Path: '" + InFile + "'");
			System.out.println("Reading Number of Lines in File, in setupInFile() in peImportPEPBOY: " +
					pePersonnelFunctions.getCurrentDateAndTime());
			// The count is taken before the thread starts because each pass sizes its progress
			// dialog with it.
			numberOfLinesInFile = pePersonnelFunctions.getNumberOfLinesInFile(InFile);
			System.out.println("Finished Reading Number of Lines in File, '" + numberOfLinesInFile + "' in setupInFile() in peImportPEPBOY:  " +
					pePersonnelFunctions.getCurrentDateAndTime());

			Runnable r = new Runnable(){
				public void run()
				{
					// Reset on each run so that the totals, the set of people whose contracts were
					// cleared and the list of new records cover only this file.
					refSet = new HashSet();
					totalDemoCreated = 0;
					totalPestaffCreated = 0;
					totalPestaffUpdated = 0;
					totalContractsCreated = 0;
					totalContractsNoDemo = 0;
					totalContractsRemoved = 0;
					insertions = new Vector(1,1);
					// Order matters: the 100 pass creates the personalinfo and pestaff rows that
					// the 200 pass then looks up by ssn and district before adding contracts.
					if (! only100b)
					{
						processPEP001();
					}
					processPEP100();
					if (! only100b)
					{
						processPEP200();
					}
					// The finished message is shown whatever the passes logged; an exception
					// inside a pass ends only that pass and is reported in its own error pane.
					JOptionPane.showMessageDialog(peImportPEPBOY.this, 
							"The PEP data has been loaded successfully!",
							"Finished", JOptionPane.INFORMATION_MESSAGE);
					String s = "---------------------------------------------------------------------\n" + 
							"Total contracts inserted: " + totalContractsCreated + "\n" +
							"Total PEP 100 Confidential Records (peStaff) Inserted: " + totalPestaffCreated + "\n" +
							"Total PEP 100 Confidential Records (peStaff) Updated: " + totalPestaffUpdated + "\n" +
							"Total PEP 100 Demographic Records (personalinfo) Inserted: " + totalDemoCreated + "\n"
					+ "Total contracts with no matching demographic record: " + totalContractsNoDemo + "\n";
					appendLog(s);
					// The table dialog appears only when insertDemo created at least one
					// personalinfo row in this run.
					if (insertions.size() > 0)
					{
						Vector head = new Vector(1,1);
						head.add("District");
						head.add("ID");
						head.add("Last Name");
						head.add("First Name");
						head.add("Middle Name");
						TableModel mod = new DefaultTableModel(insertions, head);
						String asOf = new SimpleDateFormat("MM-dd-yyyy").format(new Date());
						new TableDialog(peImportPEPBOY.this,mod, "NEW HUMAN RESOURCE DEMOGRAPHIC RECORDS",
								asOf, "", "", "", secDistrictS + " " +
								scUtility.getDistrictName(secDistrictS)).setVisible(true);
					}
				}
			};
			// The passes share the frame's fields with the event thread, so the counters and
			// refSet are reset inside the thread before any pass reads them.
			new Thread(r).start();
		}
	}
	/**
	 * Scans until the first line whose type field is "001", writes its header values and stops.
	 * Lines too short to hold the type field are skipped and are not counted on the progress bar.
	 */
	private void processPEP001()
	{
		System.out.println("Processing PEP 001 Record, in processPEP001() in peImportPEPBOY!");
		logText.setText("\n" + logText.getText() + "\nProcessing PEP 001 Record...\n");
		continu = true;
		try
		{
			// One progress dialog per pass, with the file's line count as its maximum; closing it
			// clears continu, which ends this loop.
			scUtility.ProgressDialog dlg =  new scUtility.ProgressDialog(this, numberOfLinesInFile, "Processing PEP 001 Record...");
			FileReader fr = new FileReader(InFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			dlg.addWindowListener(
				new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						continu = false;
					}
				}
			);
			dlg.setVisible(true);
			final int BEGINNING_PE_PROGRAM_TRANSACTION = 1;
			int counter = 0;
			int processedRecords = 0;
			String Transaction;
			while (((line = br.readLine()) != null) && continu)
			{
				// A line must be longer than 6 characters, the end of the type field, before
				// substring(3, 6) can read it; shorter lines are skipped.
				if (line.length() <= positions001[BEGINNING_PE_PROGRAM_TRANSACTION] + widths001[BEGINNING_PE_PROGRAM_TRANSACTION])
				{
					continue;
				}
				Transaction = line.substring(positions001[1], positions001[1] + widths001[1]);
				++counter;
				dlg.setValue(counter);
				if (Transaction.equals("001"))	//then BEGINNING_PE_PROGAM_TRANSACTION exists
				{
					dlg.setText("Processed " + ++processedRecords + " Records!");
					final int BEGINNING_SCHOOL_YEAR = 2;
					// x moves forward after each slice because widths001[x++] is evaluated after
					// positions001[x] in the same call; e.g. the year is substring(6, 10) and x is
					// then 3 for the sponsor.
					int x =BEGINNING_SCHOOL_YEAR;
					String begSchoolSes = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					String sponsor = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					//unused field, skipped
					line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					String salesTaxRevenue = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					String districtAdminPayRaises = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					String instructionPayRaises = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					String districtSupportPay = line.substring(positions001[x],
							positions001[x] + widths001[x++]);
					// Update first, insert second: update001 returns false both when no pepheader
					// row matched the year and sponsor and when the update failed, and either case
					// leads to an insert.
					boolean success = update001(begSchoolSes, sponsor,
							salesTaxRevenue, districtAdminPayRaises,
							instructionPayRaises, districtSupportPay);
					if (! success)
					{
						insert001(begSchoolSes, sponsor,
								salesTaxRevenue, districtAdminPayRaises,
								instructionPayRaises, districtSupportPay);
					}
					// Only the first 001 line in the file is applied; any later 001 lines are
					// never read.
					break;
				}//end if Transaction == 001
			}//end while

			// The dialog and readers are closed only on the normal path; an exception goes to the
			// catch, which shows the stack trace in an error pane.
			dlg.dispose();
			fr.close();
			br.close();
		}
		catch(Exception e)
		{
			java.io.StringWriter sw = new java.io.StringWriter();
			scUtility.info("2 Uncaught Error:"+e);
			java.io.PrintWriter p = new java.io.PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
		}
	}//end processPEP001()

	/**
	 * Cuts each value to its column length, binds the four values and then the year and sponsor,
	 * and returns true only if at least one row was changed.
	 */
	private boolean update001(String begSchoolSes, String sponsor,
			String salesTaxRevenue, String districtAdminPayRaises,
			String instructionPayRaises, String districtSupportPay)
	{
		try
		{
			begSchoolSes = mu.trimData(begSchoolSes, 4);
			sponsor = mu.trimData(sponsor, 3);
			salesTaxRevenue = mu.trimData(salesTaxRevenue, 1);
			districtAdminPayRaises = mu.trimData(districtAdminPayRaises, 1);
			instructionPayRaises = mu.trimData(instructionPayRaises, 1);
			districtSupportPay = mu.trimData(districtSupportPay, 1);
			update001PS.setString(1, salesTaxRevenue);
			update001PS.setString(2, districtAdminPayRaises);
			update001PS.setString(3, instructionPayRaises);
			update001PS.setString(4, districtSupportPay);
			update001PS.setString(5, begSchoolSes);
			update001PS.setString(6, sponsor);
			if (update001PS.executeUpdate() <= 0)
			{
				return false;
			}
		}
		catch (SQLException e)
		{
			System.out.println("An error occurred while executing PreparedStatement update001PS, in update001() in peImportPEPBOY!");
			e.printStackTrace();
			return false;
		}
		return true;
	}//end update001(...)

	/**
	 * Cuts values the same way as update001 but binds them in the insert's column order; a failure
	 * is printed and not reported to the caller.
	 */
	private void insert001(String begSchoolSes, String sponsor,
			String salesTaxRevenue, String districtAdminPayRaises,
			String instructionPayRaises, String districtSupportPay)
	{
		try
		{
			begSchoolSes = mu.trimData(begSchoolSes, 4);
			sponsor = mu.trimData(sponsor, 3);
			salesTaxRevenue = mu.trimData(salesTaxRevenue, 1);
			districtAdminPayRaises = mu.trimData(districtAdminPayRaises, 1);
			instructionPayRaises = mu.trimData(instructionPayRaises, 1);
			districtSupportPay = mu.trimData(districtSupportPay, 1);
			insert001PS.setString(1, begSchoolSes);
			insert001PS.setString(2, sponsor);
			insert001PS.setString(3, salesTaxRevenue);
			insert001PS.setString(4, districtAdminPayRaises);
			insert001PS.setString(5, instructionPayRaises);
			insert001PS.setString(6, districtSupportPay);
			insert001PS.executeUpdate();			
		}
		catch (SQLException e)
		{
			System.out.println("An error occurred while executing PreparedStatement insert001PS, in insert001() in peImportPEPBOY!");
			e.printStackTrace();
		}
	}

	/**
	 * For each "100" line, slices 27 fields by widths100, cleans the names, updates or inserts the
	 * pestaff row and updates the personalinfo row. A line too short for one of its slices, or a
	 * numeric field that does not parse in the pestaff methods, throws to the catch below and ends
	 * the whole pass.
	 */
	private void processPEP100()
	{
		System.out.println("Processing PEP 100 Records, in processPEP100() in peImportPEPBOY!");
		logText.setText("\n" + logText.getText() + "\nProcessing PEP 100 Records...\n");
		continu = true;
		try
		{
			scUtility.ProgressDialog dlg =  new scUtility.ProgressDialog(this, numberOfLinesInFile, "Processing PEP 100 Records...");
			FileReader fr = new FileReader(InFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			dlg.addWindowListener(
				new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						continu = false;
					}
				}
			);
			dlg.setVisible(true);
			final int DETAIL_PE_PROGRAM_TRANSACTION = 1;
			int counter = 0;
			int processedRecords = 0;
			String Transaction;
			while (((line = br.readLine()) != null) && continu)
			{
				if (line.length() <= positions100[DETAIL_PE_PROGRAM_TRANSACTION] + widths100[DETAIL_PE_PROGRAM_TRANSACTION])
				{
					continue;
				}
				Transaction = line.substring(positions100[1], positions100[1] + widths100[1]);
				++counter;
				dlg.setValue(counter);
				// Lines of other types still move the progress bar, since the file holds all three
				// record types.
				if (Transaction.equals("100"))	//then DETAIL_PE_PROGRAM_TRANSACTION exists
				{
					dlg.setText("Processed " + ++processedRecords + " Records!");
					final int BEGINNING_SCHOOL_YEAR = 2;
					// x walks the fields from index 2, the year at 6 to 9, through the sponsor, an
					// unused field and the ssn at 19 to 27, one index per slice.
					int x = BEGINNING_SCHOOL_YEAR;
					String begSchoolSes = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					begSchoolSes = begSchoolSes == null ? "" : begSchoolSes.trim();
					String sponsor = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					sponsor = sponsor == null ? "" : sponsor.trim();
					//unused field, skipped
					line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					String ssn = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					// ssn values that begin with "999" are skipped before any table is touched.
					ssn = ssn == null ? "" : ssn.trim();
					//exception
					if (ssn.substring(0,3).equals("999"))
					{
						continue;
					}
					String lname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					// Names are upper-cased, apostrophes become backquotes and double quotes,
					// asterisks and ampersands are removed; the suffix also loses its periods.
					lname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							lname.toUpperCase().replace('\'','`'), "\""), "*"),
							"&");
					String suffix = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					suffix = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							suffix.toUpperCase().replace('\'','`'), "\""), "*"),
							"&"), ".");
					String fname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					fname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							fname.toUpperCase().replace('\'','`'), "\""), "*"),
							"&");
					String mname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					mname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							mname.toUpperCase().replace('\'', '`'), "\""), "*"),
							"&");
					String sex = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					sex = sex == null ? "" : sex.trim();
					String ethnic = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					ethnic = ethnic == null ? "" : ethnic.trim();
					String certType = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					certType = certType == null ? "" : certType.trim();
					String certNum = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					certNum = certNum == null ? "" : certNum.trim();
					String certSuffix = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					certSuffix = certSuffix == null ? "" : certSuffix.trim();
					String certExcept = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					certExcept = certExcept == null ? "" : certExcept.trim();
					String educLevel = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					educLevel = educLevel == null ? "" : educLevel.trim();
					String experience = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					// Experience, PIP amount, total salary and minutes default to "0" when blank
					// so the pestaff methods can parse them as integers.
					experience = experience == null ? "0" : experience.trim();
					if (experience.equals(""))
					{
						experience = "0";
					}
					String retirementCode = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					retirementCode = retirementCode == null ? "" : retirementCode.trim();
					String retireeReturnCode = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					retireeReturnCode = retireeReturnCode == null ?
						"" : retireeReturnCode.trim();
					String sabatStatus = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					sabatStatus = sabatStatus == null ? "" : sabatStatus.trim();
					String pipSalaryAmount = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					pipSalaryAmount = pipSalaryAmount == null ? "0" : pipSalaryAmount.trim();
					if (pipSalaryAmount.equals(""))
					{
						pipSalaryAmount = "0";
					}
					String totalSalaryAmount = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					totalSalaryAmount = totalSalaryAmount == null ? "0" : totalSalaryAmount.trim();
					if (totalSalaryAmount.equals(""))
					{
						totalSalaryAmount = "0";
					}
					String salaryReducCode = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					salaryReducCode = salaryReducCode == null ? "" : salaryReducCode.trim();
					String employeeTypeCode = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					employeeTypeCode = employeeTypeCode == null ? "" : employeeTypeCode.trim();
					String contractDayCount = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					contractDayCount = contractDayCount == null ? "" : contractDayCount.trim();
					String workdayMinuteCount = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					workdayMinuteCount = workdayMinuteCount == null ? "0" : workdayMinuteCount.trim();
					if (workdayMinuteCount.equals(""))
					{
						workdayMinuteCount = "0";
					}
					String empStatusCode = "";
					// The status code at 126 to 127 is read only for lines longer than 126
					// characters; shorter lines get "01".
					if (line.length() > 126)		//not sure if position 127 alwyas contains stuff
					{
						empStatusCode = line.substring(positions100[x],
								positions100[x] + widths100[x++]);
						empStatusCode = empStatusCode == null ? "" : empStatusCode.trim();
					}
					else
					{
						empStatusCode = "01";
					}
					// Collects the area codes flagged in this line; addHQDataToPreparedStatement
					// merges them into the HR row.
					Vector pephqareaV = new Vector(1,1);
					// The fourteen flag columns 128 to 141 are read only when the line has at
					// least 142 characters; otherwise pephqareaV stays empty and the HR areas are
					// written back unchanged.
					if (line.length() > 141)
					{
						//highly qualified area codes, one Y/N flag per code
						Vector hqCodeV = new Vector(1,1);
						hqCodeV.add(0,"EL");		
						hqCodeV.add(1,"EFL");		
						hqCodeV.add(2,"ME"); 	 
						hqCodeV.add(3,"MM"); 	
						hqCodeV.add(4,"MSC"); 	
						hqCodeV.add(5,"MSS"); 		
						hqCodeV.add(6,"MFL"); 		
						hqCodeV.add(7,"HE");		
						hqCodeV.add(8,"HM"); 	
						hqCodeV.add(9,"HSC"); 		
						hqCodeV.add(10,"HSS"); 		
						hqCodeV.add(11,"HFL"); 		
						hqCodeV.add(12,"HA"); 		
						hqCodeV.add(13,"PAR");
						
						// Each "Y" adds the code at the same index of hqCodeV, e.g. a "Y" at
						// column 130 adds "ME"; codes are added in column order.
						if (line.substring(128,129).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(0).toString());
						}
						if (line.substring(129,130).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(1).toString());
						}
						if (line.substring(130,131).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(2).toString());
						}
						if (line.substring(131,132).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(3).toString());
						}
						if (line.substring(132,133).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(4).toString());
						}
						if (line.substring(133,134).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(5).toString());
						}
						if (line.substring(134,135).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(6).toString());
						}
						if (line.substring(135,136).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(7).toString());
						}
						if (line.substring(136,137).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(8).toString());
						}
						if (line.substring(137,138).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(9).toString());
						}
						if (line.substring(138,139).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(10).toString());
						}
						if (line.substring(139,140).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(11).toString());
						}
						if (line.substring(140,141).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(12).toString());
						}
						if (line.substring(141,142).equals("Y"))
						{
							pephqareaV.add(hqCodeV.get(13).toString());
						}
					}//end if line.length() > 141
					
					// Used only in log messages.
					String name = lname + ", " + fname + " " + mname;
					// updatePestaff returns 0 both when there is no personalinfo row and when
					// there is no pestaff row for the year; in either case insertPestaff runs and
					// creates the personalinfo row first if it is needed.
					int n = updatePestaff(ssn, begSchoolSes, experience,
							sabatStatus, pipSalaryAmount, totalSalaryAmount, salaryReducCode,
							employeeTypeCode, contractDayCount, workdayMinuteCount, name, sponsor);
					if (n == 0)
					{
						insertPestaff(ssn, begSchoolSes, experience,
								sabatStatus, pipSalaryAmount, totalSalaryAmount, salaryReducCode,
								employeeTypeCode, contractDayCount, workdayMinuteCount,
								name, lname, fname, mname, sponsor);
					}
					// Certificate data in either the type or the exception field selects the
					// update that also writes the certificate columns, guarded by a certificate
					// check; otherwise the update leaves those columns as they are.
					if (! certType.trim().equals("") || ! certExcept.trim().equals(""))
					{
						// The education and race codes are converted through the lookup lists
						// first; an unmatched code becomes "".
						updateDemographic(empStatusCode, retireeReturnCode,
								retirementCode, convertEduLvl(educLevel),
								convertEthnic(ethnic), sex, ssn, lname, fname, mname,
								suffix, certType, certNum, certSuffix, 
								certExcept, pephqareaV, sponsor);
					}
					else
					{
						updateDemographic2(empStatusCode, retireeReturnCode,
							retirementCode, convertEduLvl(educLevel),
							convertEthnic(ethnic), sex, ssn, lname, fname, mname,
								suffix, pephqareaV, sponsor);
					}
				}//end if Transaction == 100
			}//end while
			dlg.dispose();
			fr.close();
			br.close();
		}
		catch(Exception e)
		{
			java.io.StringWriter sw = new java.io.StringWriter();
			scUtility.info("3 Uncaught Error:"+e);
			java.io.PrintWriter p = new java.io.PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
		}
	}//end processPEP100()

	/**
	 * Finds the personalinfo recnum for the ssn and district, cuts the text values, defaults blank
	 * numbers to "0" and updates the pestaff row for that recnum and year, returning the rows
	 * changed. An Integer.parseInt failure is not an SQLException, so it reaches the caller's
	 * catch.
	 */
	private int updatePestaff(String ssn, String year, String expyr,
			String sabbatical, String pip, String totalSalary,
			String salReduct, String empType, String contractDayCount,
			String minute, String name, String distS)
	{
		int n = 0;
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			// A missing HR row is logged and returns 0 without touching pestaff, which sends
			// processPEP100 on to insertPestaff.
			int personalRecnum = getRecnumFromHR(ssn,distS);
			if (personalRecnum == 0)
			{
				String s = "No demographic record found for " + name + ".";
				appendLog(s);
				return 0;
			}
			// trimData cuts each text value to its column length before binding, e.g. the school
			// year to 4 characters and the contract day count to 5.
			sabbatical = mu.trimData(sabbatical, 1);
			salReduct = mu.trimData(salReduct, 2);
			empType = mu.trimData(empType, 1);
			contractDayCount = mu.trimData(contractDayCount, 5);
			year = mu.trimData(year, 4);
			if (expyr.equals(""))
			{
				expyr = "0";
			}
			if (pip.equals(""))
			{
				pip = "0";
			}
			if (totalSalary.equals(""))
			{
				totalSalary = "0";
			}
			if (minute.equals(""))
			{
				minute = "0";
			}
			updatePeStaffPS.setInt(1, Integer.parseInt(expyr));
			updatePeStaffPS.setString(2, sabbatical);
			updatePeStaffPS.setInt(3, Integer.parseInt(pip));
			updatePeStaffPS.setInt(4, Integer.parseInt(totalSalary));
			updatePeStaffPS.setString(5, salReduct);
			updatePeStaffPS.setString(6, empType);
			updatePeStaffPS.setString(7, contractDayCount);
			updatePeStaffPS.setInt(8, Integer.parseInt(minute));
			updatePeStaffPS.setInt(9, personalRecnum);
			updatePeStaffPS.setString(10, year);
			n = updatePeStaffPS.executeUpdate();
			// The counter grows by the rows actually updated, so a year with no pestaff row adds
			// nothing.
			totalPestaffUpdated += n;
		}
		catch(SQLException e)
		{
			appendLog("2. " + e.getMessage());
		}
		return n;
	}

	/**
	 * Builds a Demo from the file's names, with the id as the ssn's last six characters, e.g.
	 * "123456789" gives "456789"; inserts a personalinfo row when none exists, then inserts the
	 * pestaff row bound in the same order as the update.
	 */
	private int insertPestaff(String ssn, String year, String expyr,
			String sabbatical, String pip, String totalSalary,
			String salReduct, String empType, String contractDayCount, 
			String minute, String name, String lname, String fname, String mname, String district)
	{
		int n = 0;
		Demo demo = new Demo();
		demo.lname = lname;
		demo.fname = fname;
		demo.mname = mname;
		demo.ssn = ssn;
		demo.id = ssn.substring(3);
		try
		{
			int personalRecnum = getRecnumFromHR(ssn, district);
			if (personalRecnum == 0)
			{
				// When the staff ID cannot be made or the insert fails, insertDemo returns 0; the
				// record is then counted in totalContractsNoDemo and no pestaff row is written.
				personalRecnum = insertDemo(district, demo);
				if (personalRecnum == 0)
				{
					++totalContractsNoDemo;
					return 0;
				}
			}
			sabbatical = mu.trimData(sabbatical, 1);
			salReduct = mu.trimData(salReduct, 2);
			empType = mu.trimData(empType, 1);
			contractDayCount = mu.trimData(contractDayCount, 5);
			year = mu.trimData(year, 4);
			if (expyr.equals(""))
			{
				expyr = "0";
			}
			if (pip.equals(""))
			{
				pip = "0";
			}
			if (totalSalary.equals(""))
			{
				totalSalary = "0";
			}
			if (minute.equals(""))
			{
				minute = "0";
			}
			insertPeStaffPS.setInt(1, Integer.parseInt(expyr));
			insertPeStaffPS.setString(2, sabbatical);
			insertPeStaffPS.setInt(3, Integer.parseInt(pip));
			insertPeStaffPS.setInt(4, Integer.parseInt(totalSalary));
			insertPeStaffPS.setString(5, salReduct);
			insertPeStaffPS.setString(6, empType);
			insertPeStaffPS.setString(7, contractDayCount);
			insertPeStaffPS.setInt(8, Integer.parseInt(minute));
			insertPeStaffPS.setInt(9, personalRecnum);
			insertPeStaffPS.setString(10, year);
			n = insertPeStaffPS.executeUpdate();
			totalPestaffCreated += n;
		}
		catch(SQLException e)
		{
			appendLog("1. " + e.getMessage());
		}
		return n;
	}

	/**
	 * Runs only when pePersonnelFunctions.checkCurrentCertificate returns true for the certificate
	 * type, number, ssn and district; otherwise a console note is printed. Values are cut to
	 * column lengths, then the statement with or without pehighestedu is chosen by whether the
	 * converted education code is blank.
	 */
	private void updateDemographic(String code, String retiree, String retire,
			String highestedu, String race, String sex, String ssn,
			String lname, String fname, String mname, String suffix,
			String certtype, String certno, String certsuffix,
			String certexcept, Vector pephqV, String distS)
	{
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			if(debug)
				System.out.println("Education Level = '" + highestedu + "', in updateDemographic() in peImportPEPBOY!");			
			// The certificate check gets its own statement from dl; an exception from it is caught
			// by the outer catch and skips the update.
			if (pePersonnelFunctions.checkCurrentCertificate(dl.createCoStatement(),
					certtype, certno, ssn, distS))
			{
				try
				{
					code = mu.trimData(code, 2);
					retiree = mu.trimData(retiree, 1);
					retire = mu.trimData(retire, 2);
					highestedu = mu.trimData(highestedu, 10);
					race = mu.trimData(race, 10);
					sex = mu.trimData(sex, 10);
					lname = mu.trimData(lname, 20);
					fname = mu.trimData(fname, 15);
					mname = mu.trimData(mname, 15);
					suffix = mu.trimData(suffix, 3);
					certtype = mu.trimData(certtype, 4);
					certno = mu.trimData(certno, 6);
					certsuffix = mu.trimData(certsuffix, 1);
					certexcept = mu.trimData(certexcept, 1);
					distS = mu.trimData(distS, 3);
					ssn = mu.trimData(ssn, 9);
					// A blank code here means the file's education code matched no list entry, so
					// the stored education is kept.
					if (! highestedu.equals(""))
					{
						updateDemographicPS.setString(1, code);
						updateDemographicPS.setString(2, retiree);
						updateDemographicPS.setString(3, retire);
						updateDemographicPS.setString(4, highestedu);
						updateDemographicPS.setString(5, race);
						updateDemographicPS.setString(6, sex);
						updateDemographicPS.setString(7, lname);
						updateDemographicPS.setString(8, fname);
						updateDemographicPS.setString(9, mname);
						updateDemographicPS.setString(10, suffix);
						updateDemographicPS.setString(11, certtype);
						updateDemographicPS.setString(12, certno);
						updateDemographicPS.setString(13, certsuffix);
						updateDemographicPS.setString(14, certexcept);
						// The HQ pairs fill positions 15 to 42; the update runs only when
						// addHQDataToPreparedStatement reports no problem, so a failed HQ lookup
						// or bind skips the whole demographic update.
						if (! addHQDataToPreparedStatement(15, updateDemographicPS,
								ssn, pephqV, distS))
						{
							updateDemographicPS.setString(43, ssn);
							updateDemographicPS.setString(44, distS);
							updateDemographicPS.executeUpdate();
						}
					}
					else
					{
						updateDemographicPSWithoutEduLvl.setString(1, code);
						updateDemographicPSWithoutEduLvl.setString(2, retiree);
						updateDemographicPSWithoutEduLvl.setString(3, retire);
						updateDemographicPSWithoutEduLvl.setString(4, race);
						updateDemographicPSWithoutEduLvl.setString(5, sex);
						updateDemographicPSWithoutEduLvl.setString(6, lname);
						updateDemographicPSWithoutEduLvl.setString(7, fname);
						updateDemographicPSWithoutEduLvl.setString(8, mname);
						updateDemographicPSWithoutEduLvl.setString(9, suffix);
						updateDemographicPSWithoutEduLvl.setString(10, certtype);
						updateDemographicPSWithoutEduLvl.setString(11, certno);
						updateDemographicPSWithoutEduLvl.setString(12, certsuffix);
						updateDemographicPSWithoutEduLvl.setString(13, certexcept);
						// Here the pairs start at 14 and end at 41, which leaves 42 and 43 for the
						// ssn and district.
						if (! addHQDataToPreparedStatement(14,
								updateDemographicPSWithoutEduLvl, ssn, pephqV, distS))
						{
							updateDemographicPSWithoutEduLvl.setString(42, ssn);
							updateDemographicPSWithoutEduLvl.setString(43, distS);
							updateDemographicPSWithoutEduLvl.executeUpdate();
						}
					}
				}
				catch (SQLException e)
				{
					System.out.println("An error occurred while executing PreparedStatement updateDemographicPS, in updateDemographic() in peImportPEPBOY!");				
					e.printStackTrace();
				}
			}
			else
			{
				System.out.println("Not updating Demographic Information due to error with Certificate Information, in updateDemographic() in peImportPEPBOY!");
			}
		}
		catch(Exception updemo)
		{
			updemo.printStackTrace();
		}
	}//end updateDemographic(...)


	/**
	 * Merges the file's HQ area codes into the HR row's fourteen area slots and binds 28
	 * parameters starting at x. Each file code not already present takes the first blank slot,
	 * with a blank method; a code that finds no blank slot is dropped. Blank values bind as SQL
	 * null. Returns true when the lookup or a bind failed, and the callers then skip the update.
	 */
	private boolean addHQDataToPreparedStatement(int x, PreparedStatement myPS, String ssn, Vector pephqV, String distS)
	{
		Vector hrhqareaV = new Vector(1,1);
		Vector hrhqmethodV = new Vector(1,1);
		if (distS == null)
		{
			distS = "";
		}
		distS = distS.trim();
		boolean problemFound = getHRHQData(ssn, hrhqareaV, hrhqmethodV, distS);
		
		if ( ! problemFound)
		{
			// e.g. with HR slots "EL", "", "", and so on, and file codes EL and HM: EL is already
			// present, so HM goes into the second slot with a blank method and the rest stay
			// blank.
			for (int pep = 0; pep < pephqV.size(); pep++)
			{
				if ( ! hrhqareaV.contains(pephqV.get(pep).toString()))
				{
					for (int hr = 0; hr < 14 && hr < hrhqareaV.size(); ++hr)
					{
						// getHRHQData fills fourteen entries. When HR has no row for the SSN,
						// the vectors stay empty and no slot is filled.
						if (hrhqareaV.get(hr).toString().equals(""))
						{
							hrhqareaV.set(hr, pephqV.get(pep).toString().trim());
							hrhqmethodV.set(hr, "");
							break;
						}
					}
				}
			}
			// Binds the area and then the method for each of the fourteen slots, so x moves
			// forward by 28; from 15 the last method lands at 42.
			for(int i = 0; i < 14; i++)
			{
				try
				{
					// Slots past the end of the vectors, which happens when HR has no row, bind
					// null for both area and method.
					if (i < hrhqareaV.size())
					{
						myPS.setString(x++, (hrhqareaV.get(i).toString().equals(""))?
							null:hrhqareaV.get(i).toString());
						myPS.setString(x++, (hrhqmethodV.get(i).toString().equals(""))?
							null:hrhqmethodV.get(i).toString());
					}
					else
					{
						myPS.setString(x++, null);
						myPS.setString(x++, null);
					}
				}
				catch(Exception ex)
				{
					System.out.println("An error occurred while setting HQ Areas and Methods in "
						+ "the PreparedStatement, in addHQDataToPreparedStatement() in peImportPEPBOY!");
					appendLog("7. " + ex.getMessage());
					return true;
				}
			}
		}
		return problemFound;
	}//end addHQDataToPreparedStatement(...)

	/**
	 * Appends the fourteen pehqarea and pehqhow pairs of the matching personalinfo row to the
	 * given vectors, trimmed, with nulls as blanks. No matching row leaves both vectors empty.
	 * Returns true only when an SQLException occurred.
	 */
	private boolean getHRHQData(String ssn, Vector areaV, Vector methodV, String distS)
	{
		boolean errorOccurred = false;
		ResultSet hqRS = null;
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			getHRHQDataPS.setString(1, ssn);
			getHRHQDataPS.setString(2, distS);
			hqRS = getHRHQDataPS.executeQuery();
			// Only the first row is read when more than one personalinfo row matches the ssn and
			// district.
			if (hqRS.first())
			{
				for(int i = 1; i < 15; i++)
				{
					String hqarea = hqRS.getString("pehqarea" + i);
					hqarea = hqarea == null ? "" : hqarea.trim();
					String hqmethod = hqRS.getString("pehqhow" + i);
					hqmethod = hqmethod == null ? "" : hqmethod.trim();
					areaV.add(hqarea);
					// A method is stored blank whenever its area is blank, so the two vectors stay
					// aligned index by index and a blank slot can be refilled cleanly.
					if (hqarea.equals(""))
					{
						methodV.add("");
					}
					else
					{
						methodV.add(hqmethod);
					}
				}
			}
		}
		catch (SQLException e)
		{
			errorOccurred = true;
			appendLog("8. " + e.getMessage());
		}
		pePersonnelFunctions.closeResultSet(hqRS);
		return errorOccurred;
	}//end getHRHQData(...)

	/**
	 * Same flow as updateDemographic without the certificate check or columns. The education code
	 * chooses between pairs starting at 11, with the ssn at 39 and the district at 40, and pairs
	 * starting at 10, with the ssn at 38 and the district at 39.
	 */
	private void updateDemographic2(String code, String retiree, String retire,
			String highestedu, String race, String sex, String ssn,
			String lname, String fname, String mname, String suffix,
			Vector pephqV, String distS)
	{
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			code = mu.trimData(code, 2);
			retiree = mu.trimData(retiree, 1);
			retire = mu.trimData(retire, 2);
			highestedu = mu.trimData(highestedu, 10);
			race = mu.trimData(race, 10);
			sex = mu.trimData(sex, 10);
			lname = mu.trimData(lname, 20);
			fname = mu.trimData(fname, 15);
			mname = mu.trimData(mname, 15);
			suffix = mu.trimData(suffix, 3);
			distS = mu.trimData(distS, 3);
			ssn = mu.trimData(ssn, 9);
			if (! highestedu.equals(""))
			{
				updateDemographic2PS.setString(1, code);
				updateDemographic2PS.setString(2, retiree);
				updateDemographic2PS.setString(3, retire);
				updateDemographic2PS.setString(4, highestedu);
				updateDemographic2PS.setString(5, race);
				updateDemographic2PS.setString(6, sex);
				updateDemographic2PS.setString(7, lname);
				updateDemographic2PS.setString(8, fname);
				updateDemographic2PS.setString(9, mname);
				updateDemographic2PS.setString(10, suffix);
				// Execution depends on the HQ merge succeeding, as in updateDemographic.
				if (! addHQDataToPreparedStatement(11,
						updateDemographic2PS, ssn, pephqV, distS))
				{
					updateDemographic2PS.setString(39, ssn);
					updateDemographic2PS.setString(40, distS);
					updateDemographic2PS.executeUpdate();
				}
			}
			else
			{
				updateDemographic2PSWithoutEduLvl.setString(1, code);
				updateDemographic2PSWithoutEduLvl.setString(2, retiree);
				updateDemographic2PSWithoutEduLvl.setString(3, retire);
				updateDemographic2PSWithoutEduLvl.setString(4, race);
				updateDemographic2PSWithoutEduLvl.setString(5, sex);
				updateDemographic2PSWithoutEduLvl.setString(6, lname);
				updateDemographic2PSWithoutEduLvl.setString(7, fname);
				updateDemographic2PSWithoutEduLvl.setString(8, mname);
				updateDemographic2PSWithoutEduLvl.setString(9, suffix);
				if (! addHQDataToPreparedStatement(10,
						updateDemographic2PSWithoutEduLvl, ssn, pephqV, distS))
				{
					updateDemographic2PSWithoutEduLvl.setString(38, ssn);
					updateDemographic2PSWithoutEduLvl.setString(39, distS);
					updateDemographic2PSWithoutEduLvl.executeUpdate();
				}
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}//end updateDemographic2(...)

	/**
	 * Returns the part before the first space of the first list entry whose text before "-" equals
	 * the file code, or "" when none match; e.g. for an entry "05-A B" the code "05" matches and
	 * "05-A" is returned.
	 */
	private String convertEduLvl(String eduLvl)
	{
		for (int i = 0; i < eduLvlV.size(); ++i)
		{
			if (eduLvlV.get(i).toString().substring(0,
					eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl))
			{
				return eduLvlV.get(i).toString().substring(0,
					eduLvlV.get(i).toString().indexOf(" "));
			}
		}
		return "";
	}

	/**
	 * Same lookup over the race list; the result is written to perace1, and "" is written when
	 * nothing matches.
	 */
	private String convertEthnic(String ethnic)
	{
		for (int i = 0; i < ethnicV.size(); ++i)
		{
			if (ethnicV.get(i).toString().substring(0,
					ethnicV.get(i).toString().indexOf("-")).equals(ethnic))
			{
				return ethnicV.get(i).toString().substring(0,
					ethnicV.get(i).toString().indexOf(" "));
			}
		}
		return "";
	}

	/**
	 * For each "200" line, slices the contract fields and resolves the person's recnum in HR, or
	 * creates a personalinfo row from the person's 100 line. It then clears that person's
	 * removable contracts for the year once per run and inserts the contract unless an identical
	 * one exists.
	 */
	public void processPEP200()
	{
		System.out.println("Processing PEP 200 Records, " +
				"in processPEP200() in peImportPEPBOY!");
		logText.setText(logText.getText() + "\n Processing PEP 200 Records...\n");
		continu = true;
		try
		{
			scUtility.ProgressDialog dlg =  new scUtility.ProgressDialog(this, numberOfLinesInFile, 
					"Processing PEP 200 Records...");
			FileReader fr = new FileReader(InFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			dlg.addWindowListener(
				new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						continu = false;
					}
				}
			);
			dlg.setVisible(true);
			final int CONTRACT_RECORD_TRANSACTION = 1;
			int counter = 0;
			int processedRecords = 0;
			String Transaction;
			while (((line = br.readLine()) != null) && continu)
			{
				if (line.length() <= positions200[CONTRACT_RECORD_TRANSACTION] + widths200[CONTRACT_RECORD_TRANSACTION])
				{
					continue;
				}
				Transaction = line.substring(positions200[1], positions200[1] + widths200[1]);
				++counter;
				dlg.setValue(counter);
				// As in the other passes, only lines long enough to hold the type field count
				// toward the progress bar.
				if (Transaction.equals("200"))	//then CONTRACT_RECORD_TRANSACTION exists
				{
					dlg.setText("Processed " + ++processedRecords + " Records!");
					final int BEGINNING_SCHOOL_YEAR = 2;
					
					// x walks from the year at index 2 through index 25, the fifth salary type,
					// one slice per field.
					int x = BEGINNING_SCHOOL_YEAR;
					
					String begSchoolSes = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					begSchoolSes = begSchoolSes == null ? "" : begSchoolSes.trim();
					String sponsorCode = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					sponsorCode = sponsorCode == null ? "" : sponsorCode.trim();
					String siteCode = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					siteCode = siteCode == null ? "" : siteCode.trim();
					String ssn = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					// ssn values beginning "999" are skipped, as in the 100 pass.
					ssn = ssn == null ? "" : ssn.trim();
					//exception
					if (ssn.substring(0,3).equals("999"))
					{
						continue;
					}
					
					// The sponsor code serves as the district for this lookup. The array holds
					// staff id, recnum, last, first and middle name, and every entry stays null
					// when HR has no row.
					String[] id = getDemographicsFromHR(ssn, sponsorCode);
					// The branch below treats a recnum of 0 as no HR row for this ssn and sponsor.
					int personalInfoRecordNumber = scUtility.parseInt(id[1]);
					String empBegDate = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					empBegDate = empBegDate == null ? null : empBegDate.trim();
					try
					{
						// An eight-character date is reshaped with slashes, e.g. "12345678"
						// becomes "12/34/5678", the form the insert's to_date pattern reads; other
						// lengths pass through unchanged, and an exception here is printed with
						// the value left as it was.
						if (! empBegDate.equals("") && empBegDate.length() == 8)
						{
							empBegDate = empBegDate.substring(0,2)+ "/" +
								empBegDate.substring(2,4) + "/" + empBegDate.substring(4);
						}
					}
					catch(Exception formatbdate)
					{
						formatbdate.printStackTrace();
					}
					String salObjectCode = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salObjectCode = salObjectCode == null ?
						"" : salObjectCode.trim();
					String salFunctionCode = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salFunctionCode = salFunctionCode == null ?
						"" : salFunctionCode.trim();
					String empEndDate = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					empEndDate = empEndDate == null ? null : empEndDate.trim();
					try
					{
						if (! empEndDate.equals("") && empEndDate.length() == 8)
						{
							empEndDate = empEndDate.substring(0,2)+ "/" +
								empEndDate.substring(2,4) + "/" + empEndDate.substring(4);
						}
					}
					catch(Exception formatedate)
					{
						formatedate.printStackTrace();
					}
					String annualMinWorked = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
	                // Blank minutes and salary amounts become "0" and blank fund and type codes
	                // become null; insertContract turns those nulls into "" before cutting them.
	                annualMinWorked = MiscFunctions.isEmptyOrNull(annualMinWorked)  ?
						"0" : annualMinWorked.trim();
					String salaryAmount1 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryAmount1 = MiscFunctions.isEmptyOrNull(salaryAmount1) ?
						"0" : salaryAmount1.trim();
					String fundAccountCode1 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					fundAccountCode1 = MiscFunctions.isEmptyOrNull(fundAccountCode1) ?
						null : fundAccountCode1.trim();
					String salaryTypeCode1 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryTypeCode1 = MiscFunctions.isEmptyOrNull(salaryTypeCode1) ?
						null : salaryTypeCode1.trim();
					String salaryAmount2 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryAmount2 = MiscFunctions.isEmptyOrNull(salaryAmount2) ?
						"0" : salaryAmount2.trim();
					String fundAccountCode2 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					fundAccountCode2 = MiscFunctions.isEmptyOrNull(fundAccountCode2) ?
						null : fundAccountCode2.trim();
					String salaryTypeCode2 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryTypeCode2 = MiscFunctions.isEmptyOrNull(salaryTypeCode2) ?
						null : salaryTypeCode2.trim();
					String salaryAmount3 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryAmount3 = MiscFunctions.isEmptyOrNull(salaryAmount3) ?
						"0" : salaryAmount3.trim();
					String fundAccountCode3 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					fundAccountCode3 = MiscFunctions.isEmptyOrNull(fundAccountCode3) ?
						null : fundAccountCode3.trim();
					String salaryTypeCode3 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryTypeCode3 = MiscFunctions.isEmptyOrNull(salaryTypeCode3) ?
						null : salaryTypeCode3.trim();
					String salaryAmount4 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryAmount4 = MiscFunctions.isEmptyOrNull(salaryAmount4) ?
						"0" : salaryAmount4.trim();
					String fundAccountCode4 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					fundAccountCode4 = MiscFunctions.isEmptyOrNull(fundAccountCode4) ?
						null : fundAccountCode4.trim();
					String salaryTypeCode4 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryTypeCode4 = MiscFunctions.isEmptyOrNull(salaryTypeCode4) ?
						null : salaryTypeCode4.trim();
					String salaryAmount5 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryAmount5 = MiscFunctions.isEmptyOrNull(salaryAmount5) ?
						"0" : salaryAmount5.trim();
					String fundAccountCode5 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					fundAccountCode5 = MiscFunctions.isEmptyOrNull(fundAccountCode5) ?
						null : fundAccountCode5.trim();
					String salaryTypeCode5 = line.substring(positions200[x],
							positions200[x] + widths200[x++]);
					salaryTypeCode5 = MiscFunctions.isEmptyOrNull(salaryTypeCode5) ?
						null : salaryTypeCode5.trim();
					// The one-character flag at column 102 is read by its fixed index, 26, and
					// becomes the contract's siteflag.
					String homeBasedCode = line.substring(positions200[26],
							positions200[26] + widths200[26]);
					homeBasedCode = homeBasedCode == null ? "" : homeBasedCode.trim();
					// demo supplies the name for log messages and the id passed to insertContract.
					Demo demo = null;
					
					// Contracts are deleted only on the first 200 line for a person in this run.
					// refSet holds recnums as strings, so later lines for the same person add to
					// the contracts just inserted instead of wiping them.
					if (personalInfoRecordNumber != 0)
					{	
						//personalRecnum found
						if (! this.refSet.contains(""+personalInfoRecordNumber))
						{
							refSet.add(""+personalInfoRecordNumber);
							deleteContracts(personalInfoRecordNumber, begSchoolSes);
						}
						demo = new Demo();
						demo.id = id[0];
						demo.lname = id[2];
						demo.fname = id[3];
						demo.mname = id[4];
						demo.ssn = ssn;
					}
					else //find and insert demographic if possible
					{
						// With no HR row, the name comes from the person's 100 line; a null ssn
						// means that no 100 line matched, and the contract is skipped.
						demo = getNameAndIDFromPEP100(ssn);
						if (demo.ssn == null)
						{
							String s = "Could not find demographic information for SSN: " +
							ssn + " within HR or PEP100, no insertion will be done.";
							appendLog(s);
							continue;
						}
						// The district for the new personalinfo row is the first three characters
						// of the site code, e.g. site "123456" gives "123"; a site of three
						// characters or fewer gives recnum 0 and no contract.
						if (siteCode.length() > 3)
						{
							personalInfoRecordNumber = insertDemo(siteCode.substring(0,3), demo);
						}
						else
						{
							personalInfoRecordNumber = 0;
						}
						// Marking the new recnum means a later line for the same person does not
						// call deleteContracts.
						if (! refSet.contains(""+personalInfoRecordNumber))
						{
							refSet.add(""+personalInfoRecordNumber);
						}
					}
	
					// Recnum 0 here means that no person could be found or created, and the line
					// adds no contract.
					if (personalInfoRecordNumber != 0)
					{
						String name = "";
						if (demo != null)
						{
							name = demo.lname + ", " + demo.fname;
						}
						insertContract(personalInfoRecordNumber, begSchoolSes, siteCode,
								empBegDate, empEndDate, salObjectCode, salFunctionCode, annualMinWorked,
								salaryAmount1, salaryTypeCode1, fundAccountCode1, salaryAmount2,
								salaryTypeCode2, fundAccountCode2, salaryAmount3, salaryTypeCode3,
								fundAccountCode3, salaryAmount4, salaryTypeCode4, fundAccountCode4,
								salaryAmount5, salaryTypeCode5, fundAccountCode5, homeBasedCode,
								name, demo.id);
					}
				}//end if Transaction == contractRecordTransaction ( == 200)
			}//end while
			dlg.dispose();
			fr.close();
			br.close();
		}//end try
		catch(Exception e)
		{
			java.io.StringWriter sw = new java.io.StringWriter();
			scUtility.info("4 Uncaught Error:"+e);
			java.io.PrintWriter p = new java.io.PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
		}
	}//end processPEP200()

	/**
	 * Queries personalinfo by ssn and district and copies five columns of the first row into a
	 * five-element array; on no row or an error the entries stay null.
	 */
	private String[] getDemographicsFromHR(String ssn, String distS)
	{
		ResultSet rs = null;
		String[] id = new String[5];
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			getDemographicsFromHRPS.setString(1, ssn);
			getDemographicsFromHRPS.setString(2, distS);
			rs = getDemographicsFromHRPS.executeQuery();
			// pePersonnelFunctions.getValue reads each column as text, including the numeric
			// recnum.
			if (rs.first())
			{
				id[0] = pePersonnelFunctions.getValue(rs, "pesid");
				id[1] = pePersonnelFunctions.getValue(rs, "recnum");
				id[2] = pePersonnelFunctions.getValue(rs, "pelastname");
				id[3] = pePersonnelFunctions.getValue(rs, "pefirstname");
				id[4] = pePersonnelFunctions.getValue(rs, "pemiddlename");
			}
		}
		catch (SQLException e)
		{
			appendLog("6. " + e.getMessage());
		}
		pePersonnelFunctions.closeResultSet(rs);
		return id;
	}//end getDemographicsFromHR(...)
	
	/**
	 * Binds the year and recnum to the delete prepared in initPS; the number of rows deleted is
	 * added to totalContractsRemoved.
	 */
	private void deleteContracts(int ref, String year)
	{
		try
		{
			deleteContractPS.setString(1, year);
			deleteContractPS.setInt(2, ref);
			totalContractsRemoved += deleteContractPS.executeUpdate();
		}
		catch(SQLException e)
		{
			appendLog("5 Uncaught Error:"+e);
		}
	}
	
	/**
	 * Rereads the whole file for "100" lines whose raw nine-character ssn field equals ssn; each
	 * match overwrites the Demo, so the last match wins. Names are cleaned as in processPEP100 but
	 * not upper-cased. demo.ssn stays null when nothing matches.
	 */
	private Demo getNameAndIDFromPEP100(String ssn)
	{
		Demo demo = new Demo();
		try
		{
			FileReader fr = new FileReader(InFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			while(((line = br.readLine()) != null) &&  continu)
			{
				if (line.length() <= positions100[1] + widths100[1])
				{
					continue;
				}
				String Transaction = line.substring(positions100[1],
						positions100[1] + widths100[1]);
				if (Transaction.equals("100"))	//then DETAIL_PE_PROGRAM_TRANSACTION exists
				{
					// Starts at index 5, the ssn at 19 to 27; the later slices skip the suffix
					// between the last and first names.
					int x = 5;
					String ssn2 = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					if(!ssn2.equals(ssn))
					{
						continue;
					}
					demo.ssn = ssn;
					
					String lname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					demo.lname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							lname.replace('\'', '`'), "\""), "*"),
							"&");
					//suffix is not used here
					line.substring(positions100[x],
						positions100[x] + widths100[x++]);
					String fname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					demo.fname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							fname.replace('\'', '`'), "\""), "*"),
							"&");
					String mname = line.substring(positions100[x],
							positions100[x] + widths100[x++]);
					demo.mname = pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							pePersonnelFunctions.removeAllUnwantedCharacters(
							mname.replace('\'', '`'), "\""), "*"),
							"&");
					String name = demo.lname + ", " + demo.fname + " " + demo.mname;
					// An ssn that is not nine characters long is logged and returned with id
					// unset; otherwise id is its last six characters.
					if (ssn.trim().length() != 9)
					{
						appendLog("INVALID SSN: " + name);
						fr.close();
						br.close();
						return demo;
					}
					demo.id = ssn.substring(3);
				}
			}
			fr.close();
			br.close();
		}
		catch(IOException e)
		{
			java.io.StringWriter sw = new java.io.StringWriter();
			scUtility.info("6 Uncaught Error: "+e);
			java.io.PrintWriter p = new java.io.PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
		}
		return demo;
	}
	
	/**
	 * Gets a staff ID from generateNewStaffID; an empty ID is logged and returns 0. Otherwise
	 * inserts personalinfo with values cut to column length, records the row for the results
	 * table, counts it and returns the recnum found by querying the ssn and district again.
	 */
	private int insertDemo(String district, Demo d)
	{
		int recnum = 0;	//return to create contracts
		String staffid = "";
		try
		{
			staffid = pePersonnelFunctions.generateNewStaffID(d.ssn,
				"Demographic record not inserted due to duplicate staff ID!",
				"Record not inserted", dl.createCoStatement(), district);
		}
		catch(Exception getid)
		{
			getid.printStackTrace();
		}
		// An empty ID also results when generateNewStaffID throws, since staffid keeps its initial
		// "".
		if (staffid.equals(""))
		{
			appendLog(d.lname + ", " + d.fname +
				" has an ID# that is already in use (" + d.id +
				"), user opted not to use alpha-numeric staff id!");
		}
		else //staffid.equals("") == false
		{
			try
			{
				district = mu.trimData(district, 3);
				d.ssn = mu.trimData(d.ssn, 9);
				staffid = mu.trimData(staffid, 6);
				d.lname = mu.trimData(d.lname, 20);
				d.fname = mu.trimData(d.fname, 15);
				d.mname = mu.trimData(d.mname, 15);
				insertDemoPS.setString(1, district);
				insertDemoPS.setString(2, d.ssn);
				insertDemoPS.setString(3, staffid);
				insertDemoPS.setString(4, d.lname);
				insertDemoPS.setString(5, d.fname);
				insertDemoPS.setString(6, d.mname);
				insertDemoPS.executeUpdate();
				Vector row = new Vector();
				row.add(district);
				row.add(staffid);
				row.add(d.lname);
				row.add(d.fname);
				row.add(d.mname);
				// insertions is created by the worker thread at the start of a run, before any
				// pass can reach here.
				this.insertions.add(row);
				++totalDemoCreated;
				// The recnum is read back through the same ssn and district lookup, using the
				// values as they were cut for the insert.
				recnum = this.getRecnumFromHR(d.ssn, district);
			}
			catch(SQLException e)
			{
				appendLog("3. " + e.getMessage());
				// A failed insert returns 0; a message that names the pesid column also gets a
				// note with the ID that was tried.
				if (e.getMessage().indexOf("pesid") != - 1) //staff id already in use
				{
					appendLog(d.lname + ", " + d.fname +
						" has an ID# already in use (" + d.id +
						") -- Tried to use (" + staffid + ")!");
				}
			}
		}
		return recnum;
	}
		    
	/**
	 * Reuses getDemographicsFromHRPS but reads only recnum; returns 0 when no row matches, and
	 * shows an error pane on an SQLException.
	 */
	private int getRecnumFromHR(String ssn, String distS)
	{
		int recnum = 0;
		ResultSet rs = null;
		try
		{
			if (distS == null)
			{
				distS = "";
			}
			distS = distS.trim();
			getDemographicsFromHRPS.setString(1, ssn);
			getDemographicsFromHRPS.setString(2, distS);
			rs = getDemographicsFromHRPS.executeQuery();
			if (rs.first())
			{
				recnum = rs.getInt("recnum");
			}
		}
		catch(SQLException e)
		{
			java.io.StringWriter sw = new java.io.StringWriter();
			scUtility.info("7 Uncaught Error:"+e);
			java.io.PrintWriter p = new java.io.PrintWriter(sw);
			e.printStackTrace(p);
			scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
		}
		pePersonnelFunctions.closeResultSet(rs);
		return recnum;
	}
	 	
	/**
	 * Skips and logs when contractExists finds the same year, site, object, function, dates and
	 * recnum. Otherwise blank amounts become "0", null codes and funds become "", text is cut to
	 * column lengths, amounts are parsed as integers and the 24 parameters are bound in the order
	 * of the insert in initPS.
	 */
	private void insertContract(int ref, String year, String site, String begDate,
			String endDate, String obj, String func, String annMin,
			String salary1, String salaryCode1, String fund1, String salary2, String salaryCode2,
			String fund2, String salary3, String salaryCode3, String fund3, String salary4,
			String salaryCode4, String fund4, String salary5, String salaryCode5,
			String fund5, String siteflag, String name, String id)
	{
		if (contractExists(year, site, obj, func, begDate, endDate, ref))
		{
			System.out.println("\nContract already exists for '"
				+ name + "'  year: '" + year +
				"'  site: '" + site + "' obj/func: '" + obj + func +
				"' begindate: '" + begDate + "' enddate: '" + endDate + "'");
			appendLog("\nContract already exists for '"
				+ name + "'  year: '" + year +
				"'  site: '" + site + "' obj/func: '" + obj + func +
				"' begindate: '" + begDate + "' enddate: '" + endDate + "'");
			return;
		}
		// The 200 pass has already set blank amounts to "0", so these checks change nothing for
		// values coming from it.
		annMin = annMin.equals("") ? "0" : annMin.trim();
		salary1 = salary1.equals("") ? "0" : salary1.trim();
		salaryCode1 = salaryCode1 == null ? "" : salaryCode1.trim();
		fund1 = fund1 == null ? "" : fund1.trim();
		salary2 = salary2.equals("") ? "0" : salary2.trim();
		salaryCode2 = salaryCode2 == null ? "" : salaryCode2.trim();
		fund2 = fund2 == null ? "" : fund2.trim();
		salary3 = salary3.equals("") ? "0" : salary3.trim();
		salaryCode3 = salaryCode3 == null ? "" : salaryCode3.trim();
		fund3 = fund3 == null ? "" : fund3.trim();
		salary4 = salary4.equals("") ? "0" : salary4.trim();
		salaryCode4 = salaryCode4 == null ? "" : salaryCode4.trim();
		fund4 = fund4 == null ? "" : fund4.trim();
		salary5 = salary5.equals("") ? "0" : salary5.trim();
		salaryCode5 = salaryCode5 == null ? "" : salaryCode5.trim();
		fund5 = fund5 == null ? "" : fund5.trim();
		try
		{
			year = mu.trimData(year, 4);
			site = mu.trimData(site, 6);
			begDate = mu.trimData(begDate, 10);
			obj = mu.trimData(obj, 3);
			func = mu.trimData(func, 4);
			endDate = mu.trimData(endDate, 10);
			fund1 = mu.trimData(fund1, 2);
			fund2 = mu.trimData(fund2, 2);
			fund3 = mu.trimData(fund3, 2);
			fund4 = mu.trimData(fund4, 2);
			fund5 = mu.trimData(fund5, 2);
			salaryCode1 = mu.trimData(salaryCode1, 1);
			salaryCode2 = mu.trimData(salaryCode2, 1);
			salaryCode3 = mu.trimData(salaryCode3, 1);
			salaryCode4 = mu.trimData(salaryCode4, 1);
			salaryCode5 = mu.trimData(salaryCode5, 1);
			siteflag = mu.trimData(siteflag, 1);
			// The blank checks are repeated after trimData, just before the amounts are parsed.
			if (annMin.equals(""))
			{
				annMin = "0";
			}
			if (salary1.equals(""))
			{
				salary1 = "0";
			}
			if (salary2.equals(""))
			{
				salary2 = "0";
			}
			if (salary3.equals(""))
			{
				salary3 = "0";
			}
			if (salary4.equals(""))
			{
				salary4 = "0";
			}
			if (salary5.equals(""))
			{
				salary5 = "0";
			}
			insertContractPS.setInt(1, ref);
			insertContractPS.setString(2, year);
			insertContractPS.setString(3, site);
			insertContractPS.setString(4, begDate);
			insertContractPS.setString(5, obj);
			insertContractPS.setString(6, func);
			insertContractPS.setString(7, endDate);
			insertContractPS.setInt(8, Integer.parseInt(annMin));
			insertContractPS.setInt(9, Integer.parseInt(salary1));
			insertContractPS.setString(10, fund1);
			insertContractPS.setString(11, salaryCode1);
			insertContractPS.setInt(12, Integer.parseInt(salary2));
			insertContractPS.setString(13,fund2);
			insertContractPS.setString(14, salaryCode2);
			insertContractPS.setInt(15, Integer.parseInt(salary3));
			insertContractPS.setString(16, fund3);
			insertContractPS.setString(17, salaryCode3);
			insertContractPS.setInt(18, Integer.parseInt(salary4));
			insertContractPS.setString(19, fund4);
			insertContractPS.setString(20, salaryCode4);
			insertContractPS.setInt(21, Integer.parseInt(salary5));
			insertContractPS.setString(22, fund5);
			insertContractPS.setString(23, salaryCode5);
			insertContractPS.setString(24, siteflag);
			// The counter grows by the rows inserted, normally one per contract.
			int n = insertContractPS.executeUpdate();
			this.totalContractsCreated += n;
		}
		catch(SQLException e)
		{
			// Details are logged only for a nonzero recnum, and the counter is not incremented
			// when the insert fails.
			if (ref != 0)
			{
				String s =
				"name: " + name + "\n" +
				"id: " + id + "\n" +
				"ref: " + ref + "\n" +
				"year: " + year + "\n" +
				"site: " + site + "\n" +
				"obj: " + obj + "\n" +
				"func: " + func + "\n" + 
				"salary1: " + salary1 + "\n" +
				"fund1: " + fund1 + "\n" +
				"salaryCode1: " + salaryCode1 + "\n" +
				"salary2: " + salary2 + "\n" +
				"fund2: " + fund2 + "\n" +
				"salaryCode2: " + salaryCode2 + "\n" +
				"salary3: " + salary3 + "\n" +
				"fund3: " + fund3 + "\n" +
				"salaryCode3: " + salaryCode3 + "\n" +
				"salary4: " + salary4 + "\n" +
				"fund4: " + fund4 + "\n" +
				"salaryCode4: " + salaryCode4 + "\n" +
				"salary5: " + salary5 + "\n" +
				"fund5: " + fund5 + "\n" +
				"salaryCode5: " + salaryCode5 + "\n";
				appendLog("4. " + e.getMessage());
				appendLog(s);
			}
		}
	}

	/**
	 * True when the query returns any row; an SQLException is logged and returned as false, so
	 * insertContract then tries the insert.
	 */
	private boolean contractExists (String year, String site, String obj, String func, String begin, String end, int ref)
	{
		boolean contractExists = false;
		ResultSet rs = null;
		try
		{
			contractExistsPS.setString(1, year);
			contractExistsPS.setString(2, site);
			contractExistsPS.setString(3, obj); 
			contractExistsPS.setString(4, func);	
			contractExistsPS.setString(5, begin);
			contractExistsPS.setString(6, end);
			contractExistsPS.setInt(7, ref);
			rs = contractExistsPS.executeQuery();
			if (rs.first())
			{
				contractExists = true;
			}
		}
		catch(SQLException e)
		{
			appendLog("8 Uncaught Error:" + e);
		}
		pePersonnelFunctions.closeResultSet(rs);
		return contractExists;
	}
	/**
	 * Rebuilds the whole text on each call, putting s on a new line; the passes call it from the
	 * worker thread.
	 */
	private void appendLog(String s)
	{
		logText.setText(logText.getText() + "\n" + s);
	}
	
	/**
	 * Prints the log one line at a time, taking each line with scUtility.getToken on newline
	 * separators, indented 40 from the left margin, followed by one blank line.
	 */
	private void printExecutionLog(String district)
	{
		System.out.println("Printing Execution Log, " +
				"in printExecutionLog() in peImportPEPBOY!");
		PrintModule pm = new PrintModule(1);
		pm.setHeaderText("Load Pep(update)");
		pm.setStandard("District: " + district,
				"Load Pep(update) " + getVersion(),"");
		pm.setCurrentFont(new Font("Arial", Font.PLAIN, 7));
		int lines =  logText.getLineCount();
		for (int i = 0; i < lines; i++)
		{
			String line = scUtility.getToken(logText.getText(), "\n", i);
			pm.drawString(line, pm.getLeftMargin() + 40);
		}
		pm.drawString("", pm.getLeftMargin() + 40);
		pm.print();
	}
		
	/**
	 * super.dispose runs first, then each prepared statement listed below is passed to
	 * closePreparedStatement; the Exit button and the window close both end up here.
	 */
	public void dispose()
	{
		super.dispose();
		pePersonnelFunctions.closePreparedStatement(getDemographicsFromHRPS);
		pePersonnelFunctions.closePreparedStatement(deleteContractPS);
		pePersonnelFunctions.closePreparedStatement(insertContractPS);
		pePersonnelFunctions.closePreparedStatement(insert001PS);
		pePersonnelFunctions.closePreparedStatement(update001PS);
		pePersonnelFunctions.closePreparedStatement(updatePeStaffPS);
		pePersonnelFunctions.closePreparedStatement(insertPeStaffPS);
		pePersonnelFunctions.closePreparedStatement(updateDemographicPS);
		pePersonnelFunctions.closePreparedStatement(updateDemographicPSWithoutEduLvl);
		pePersonnelFunctions.closePreparedStatement(updateDemographic2PS);
		pePersonnelFunctions.closePreparedStatement(updateDemographic2PSWithoutEduLvl);
		pePersonnelFunctions.closePreparedStatement(contractExistsPS);
	}
	/**
	 * Carries one person's names, ssn and staff id between the HR or 100-line lookups, insertDemo
	 * and insertContract.
	 */
	class Demo
	{
		String lname;
		String fname;
		String mname;
		String ssn;
		String id;
	}
}
