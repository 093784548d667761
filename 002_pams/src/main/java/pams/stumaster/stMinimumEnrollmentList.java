/*
 * Builds a window listing students in a chosen school year whose stedate is empty or no later than
 * a cutoff, and whose stldate is empty. The cutoff is found by counting back a given number of
 * instructional days from an as-of date. Construction runs a permission check; if allowed,
 * initComponents builds the frame and opens a miscSetup dialog. Choosing OK saves the settings to
 * a text file and runs startJob, which computes the cutoff, queries stu0001 through DataLink and
 * installs a sortable table. Print sends that current table and a criteria title to
 * stMinimumEnrollmentListPrint.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscSetup;
import pams.misc.secadd;
import pams.misc.stTableModel;
import pams.ui.UIButton;

//Description:  Minimum Enrollment Days List

public class stMinimumEnrollmentList extends JFrame
{
	public stMinimumEnrollmentList()
	{
		checkSecurity();
		// The window is built only when checkSecurity left permissionDenied false, so a denied
		// user sees just the warning dialog.
		if (!permissionDenied) initComponents();
	}
	
	public stMinimumEnrollmentList(Master m)
	{
		master = m;
		checkSecurity();
		if (!permissionDenied) initComponents();
	}
	
	/**
	 * The permission check runs only when master.pk equals "Y", ignoring case. In that case secadd
	 * supplies the permit type plus the school number and district, and schoolInfo is rebuilt as
	 * the trimmed number, a space and the school name, for example "105 Sample School". A permit
	 * of "NA" sets permissionDenied and shows a warning; any other permit lets construction go on.
	 * When pk is not "Y", schoolInfo stays as getSchoolInfo returned it.
	 */
	private void checkSecurity()
	{
		getSch = new getSchool();
		schoolInfo = getSch.getSchoolInfo();
		
		JCheckBox securityCheck = new JCheckBox();
		securityCheck.setSelected(false);

		if (master.pk.equalsIgnoreCase("Y"))
		{
			securityCheck.setSelected(true);
			secadd thisAdd = new secadd(master,"Stu Master","Minimum Enrollment Days List");
			String Permit = thisAdd.passType;
			String username = thisAdd.login;
			String password = thisAdd.password;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			schoolInfo = schoolNumberS.trim() + " " + getSch.getSchoolName(schoolNumberS);
			
			if (Permit.equals("NA"))
			{
				permissionDenied = true;
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(PamsColors.panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter()
											 {
												 public void windowClosing(WindowEvent we)
												 {
													 dispose();
												 }
											 }
											 );
				
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
	}

    private void initComponents()
	{
		// The connection is opened first because startJob, reached at the end of this method
		// through initSetupScreen, prepares its query on dlink.
		getConnection();
		
        titleP 	= new JPanel(new GridLayout(2,1));
		critP   = new JPanel(new FlowLayout(FlowLayout.CENTER,10,10));
		
		titleL	= new JLabel();			
        mainP = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        buttonP = new JPanel();

		critP.setOpaque(false);
		titleP.setOpaque(false);
		mainP.setOpaque(false);
		buttonP.setOpaque(false);
		titleL.setForeground(Color.black);

		titleL.setHorizontalAlignment(SwingConstants.CENTER);
		
        setTitle("Minimum Days Enrollment List                              " + schoolInfo + "                                stMinimumEnrollmentList 05.10.04.1 RM");
        addWindowListener(new WindowAdapter() 
		{
            public void windowClosing(WindowEvent evt) 
			{
                exitForm(evt);
            }
        });

        titleP.setBorder(new BevelBorder(BevelBorder.RAISED));
        titleP.setPreferredSize(new Dimension(10, 75));
        titleL.setFont(new Font("Dialog", Font.BOLD, 18));
		titleL.setText("Minimum Enrollment Days List");
		titleP.add(titleL);
		titleP.add(critP);
        getContentPane().add(titleP, BorderLayout.NORTH);

        mainP.setLayout(new BorderLayout());
        mainP.setBorder(new BevelBorder(BevelBorder.RAISED));

		jTable1.setBorder(new BevelBorder(BevelBorder.RAISED));
		// DefaultTableModel takes its column count from headers, so the four placeholder rows are
		// trimmed to eight blank cells each until startJob swaps in the real model.
		jTable1.setModel(new DefaultTableModel(new Object[][] { 	{null, null, null, null,null, null, null, null,null, null, null, null,null,null,null,null,null,null,null,null,null,null},
                                                                	{null, null, null, null,null, null, null, null,null, null, null, null,null,null,null,null,null,null,null,null,null,null},
                                                                	{null, null, null, null,null, null, null, null,null, null, null, null,null,null,null,null,null,null,null,null,null,null},
                                                                	{null, null, null, null,null, null, null, null,null, null, null, null,null,null,null,null,null,null,null,null,null,null} }, headers));
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// fixColumns walks every entry of headers, so the table must have at least that many
		// columns when it is called.
		fixColumns(jTable1);
        jScrollPane1.setViewportView(jTable1);
		mainP.add(jScrollPane1, BorderLayout.CENTER);

        getContentPane().add(mainP, BorderLayout.CENTER);

		buttonP.setLayout(new GridLayout(1,0,15,0));
        buttonP.setBorder(new BevelBorder(BevelBorder.RAISED));

		printB.setText("Print");
		printB.setBackground(PamsColor.DK_PANEL);
        buttonP.add(printB);
        
        quitB.setText("Quit");
        quitB.setBackground(PamsColor.DK_PANEL);
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        setupB.addActionListener(new ActionListener() 
		{
            	public void actionPerformed(ActionEvent evt) 
				{
               		setupBActionPerformed(evt);
            	}
			});
		// The "Printing..." message stays up only while printBActionPerformed runs and is disposed
		// as soon as it returns.
		printB.addActionListener(new ActionListener() 
		{
            	public void actionPerformed(ActionEvent evt) 
				{
                	DisplayMessage dm = new DisplayMessage("Printing...");
               		printBActionPerformed(evt);
               		dm.dispose();
               		dm=null;   
            	}
			});

		helpB.addActionListener(new ActionListener() 
		{
		    	public void actionPerformed(ActionEvent e) 
				{
            		helpButton_actionPerformed(e);
            	}
		});
        buttonP.add(quitB);

        setupB.setText("Setup");
		setupB.setBackground(PamsColor.DK_PANEL);
        buttonP.add(setupB);
		helpB.setText("Help");
		helpB.setBackground(PamsColor.DK_PANEL);
        buttonP.add(helpB);

        getContentPane().add(buttonP, BorderLayout.SOUTH);

		getContentPane().setBackground(PamsColors.panelbg);
		// The 800 by 550 window is centred on the screen, then raised 30 pixels above true centre.
		int width = 800;
		int height = 550;
		setSize(width,height);
		int screenwidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int screenheight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		setLocation((screenwidth - width)/2,((screenheight - height)/2) - 30);
		show();
		
		// The setup dialog opens straight after the frame is shown, so the first list is produced
		// without the user pressing Setup.
		initSetupScreen();
    }

	
	
	/**
	 * Builds the single miscSetup dialog that Setup later reopens, adding the days field, the
	 * as-of field and the order radio buttons. loadSettings runs after these fields exist, so
	 * saved values can fill them. The pk override runs after loading, so a user limited to one
	 * school always gets that school as both ends of the range, whatever was saved. The result of
	 * getOkPressed is read after setVisible returns. Cancel disposes the whole frame.
	 */
	private void initSetupScreen()
	{
		msd = new miscSetup(master,"Minimum Enrollment Days Setup",true,true,true,true,true,false,false,false);
		
		msd.addUserTextField(daysL,daysT);
		JPanel orderP = new JPanel(new GridLayout(1,3,5,5));
		JLabel orderL = new JLabel("Display Order:");
		orderL.setForeground(Color.black);

		ButtonGroup bg = new ButtonGroup();
		alphaR.setOpaque(false);
		gradeR.setOpaque(false);
		homeroomR.setOpaque(false);
		bg.add(alphaR);
		bg.add(gradeR);
		bg.add(homeroomR);
		orderP.setOpaque(false);
		orderP.add(alphaR);
		orderP.add(gradeR);
		orderP.add(homeroomR);

		JPanel asofP = new JPanel();
		JLabel asofL = new JLabel("As of Date:");
		asofL.setForeground(Color.black);
		asofP.setOpaque(false);
		asofP.add(asofT);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// Defaults to today in MM/dd/yyyy; a saved value from loadSettings replaces it.
		asofT.setText(sdf.format(new java.util.Date()));
		// A press replaces the field text with a date picked through GetADate and reformatted by
		// FormatDate and MiscFunctions.makeDate. startJob parses this text later, so it must stay
		// a month/day/year date.
		asofT.addMouseListener(new MouseAdapter() 
       {
				public void mousePressed(MouseEvent e) 
		 		{
                GetADate gad = new GetADate();
                String newdate = gad.UsersInputDate;
                FormatDate fd = new FormatDate(newdate);
                String formDateStr = fd.returnFormattedDate;
                String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
                asofT.setText(finDateStr);
				}
    	});	

		msd.addUserPanel(asofP, asofL);
		msd.addUserPanel(orderP,orderL);
		loadSettings();

		// Both school ends are narrowed to schoolInfo. startJob and the print title then take the
		// text before its first space as the school number.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			msd.removeSchFrom();
			msd.removeSchTo();
			msd.addSchFrom(schoolInfo);
			msd.addSchTo(schoolInfo);
			msd.setSchoolFrom(schoolInfo);
			msd.setSchoolTo(schoolInfo);
		}
		
		msd.setVisible(true);
		if (msd.getOkPressed())
		{
			saveSettings();
			startJob();
		}
		else exitJob();
	}


	void helpButton_actionPerformed(ActionEvent e)
	{
		DisplayMessage helpM = new DisplayMessage("Retrieving Help",PamsColors.gold);
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The help screen is opened under a wait cursor, which is reset once its constructor
		// returns.
		ApplicationHelpScreen help = new ApplicationHelpScreen("helpstMinimumEnrollmentList");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		helpM.dispose();		
	}

    /**
     * Rebuilds the criteria title from the current dialog values, trimming each coded choice the
     * same way startJob does. For example, "105 Sample School" becomes "105", and a gender entry
     * keeps only its first character. It prints whatever jTable1 holds, which is the table from
     * the latest startJob run.
     */
    private void printBActionPerformed(ActionEvent evt) 
	{                                         
		String year = msd.getYear();
		String schfrom = msd.getSchoolFrom();
		String schto = msd.getSchoolTo();
		String disfrom = msd.getDistrictFrom();
		String disto = msd.getDistrictTo();
		String genfrom = msd.getGenderFrom();
        String gento = msd.getGenderTo();
		String ethfrom = msd.getEthnicFrom();
		String ethto = msd.getEthnicTo();
		String gdfrom = msd.getGradeFrom();
		String gdto = msd.getGradeTo();
	
		schfrom = schfrom.substring(0,schfrom.indexOf(" "));
		schto = schto.substring(0,schto.indexOf(" "));
		disfrom = disfrom.substring(0,disfrom.indexOf(" "));
		disto = disto.substring(0,disto.indexOf(" "));
		genfrom = genfrom.substring(0,1);
		gento = gento.substring(0,1);
		ethfrom = ethfrom.substring(0,ethfrom.indexOf(" "));
		ethto = ethto.substring(0,ethto.indexOf(" "));
		
		JLabel tempL = new JLabel("Year: " + year);

		String years = new String("Year: " + year);
		String schFroms = new String("Sch From: " + schfrom);
		String schTos = new String("Sch To: " + schto);
		String disFroms = new String("Dis From: " + disfrom);
		String disTos = new String("Dis To: " + disto);
		String genFroms = new String("Gen From: " + genfrom);
		String genTos = new String("Gen To: " + gento);
		String ethFroms = new String("Eth From: " + ethfrom);
		String ethTos = new String("Eth To: " + ethto);
		String gdFroms = new String("Gd From: " + gdfrom);
		String gdTos = new String("Gd To: " + gdto);

		String title = years + " " + schFroms + " " + schTos + " " + disFroms + " " + disTos + " " + genFroms + " " + genTos + " " + ethFroms + " " + ethTos + " " + gdFroms + " " + gdTos;
		System.out.println("Calling print routine");
		new stMinimumEnrollmentListPrint(jTable1,title,schoolInfo);
    }                                                              




	/**
	 * Reopens the same dialog, so the earlier choices are still filled in. OK saves and reruns the
	 * query; cancel here also closes the whole window.
	 */
	private void setupBActionPerformed(ActionEvent evt)
	{
		msd.show();
		if (msd.getOkPressed())
		{
			saveSettings();
			startJob();
		}
		else exitJob();
	}

	/**
	 * Writes fifteen lines in a fixed order to jpams/stMinimumEnrollmentList.txt under the user's
	 * home directory. loadSettings reads them back in that same order, so any added or moved line
	 * must be changed in both methods. Backslashes in the home path become forward slashes before
	 * the name is joined. Radio states are written as "true" or "false". Any write failure,
	 * including a missing jpams directory, is reported through displayError.
	 */
	private void saveSettings()
	{
		String filename, path;
  		path = System.getProperty("user.home");
		try {
			path = path.replace('\\', '/');
			filename = path + "/jpams/stMinimumEnrollmentList.txt";
			System.out.println("writing " + filename);
			FileWriter fw = new FileWriter(filename);
			PrintWriter pw = new PrintWriter(fw);
			pw.println(msd.getSchoolFrom());
			pw.println(msd.getSchoolTo());
			pw.println(msd.getDistrictFrom());
			pw.println(msd.getDistrictTo());
			pw.println(msd.getGenderFrom());
			pw.println(msd.getGenderTo());
			pw.println(msd.getEthnicFrom());
			pw.println(msd.getEthnicTo());
			pw.println(msd.getGradeFrom());
			pw.println(msd.getGradeTo());
			pw.println(daysT.getText());
			pw.println(alphaR.isSelected());
			pw.println(gradeR.isSelected());            
			pw.println(homeroomR.isSelected());
			pw.println(asofT.getText());
			pw.flush();
			fw.flush();
			pw.close();
			fw.close();
		} catch(Exception e){displayError(e);}
	}
	
	/**
	 * Reads the fifteen lines written by saveSettings, in the same order. A missing file returns
	 * quietly and leaves the dialog defaults. A radio button is selected only when its line is
	 * exactly "true", so a file with all three false leaves the group with no selection.
	 */
	private void loadSettings()
	{
		String filename, path;
  		path = System.getProperty("user.home");
		try {
			path = path.replace('\\', '/');
			filename = path + "/jpams/stMinimumEnrollmentList.txt";
			System.out.println("reading " + filename);
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			msd.setSchoolFrom(br.readLine());
			msd.setSchoolTo(br.readLine());
			msd.setDistrictFrom(br.readLine());
			msd.setDistrictTo(br.readLine());
			msd.setGenderFrom(br.readLine());
			msd.setGenderTo(br.readLine());
			msd.setEthnicFrom(br.readLine());
			msd.setEthnicTo(br.readLine());
			msd.setGradeFrom(br.readLine());
			msd.setGradeTo(br.readLine());
			daysT.setText(br.readLine());
			if (br.readLine().equals("true")) alphaR.setSelected(true);
			if (br.readLine().equals("true")) gradeR.setSelected(true);
			if (br.readLine().equals("true")) homeroomR.setSelected(true);
			asofT.setText(br.readLine());
		}
		catch (FileNotFoundException fnfe)
		{
			String message = "An IO Exception occured while trying to open txt/stumastersetup.txt, ignoring";
			return;
		}
		catch(Exception e)
		{
			displayError(e);
		}		
	}

	
	
	/**
	 * Reads the criteria from the dialog and turns the days count and as-of date into a cutoff
	 * date. It then shows the criteria as labels, queries stu0001 for the matching students and
	 * replaces the table with a sortable one built from the rows.
	 */
	private void startJob()
	{
		DisplayMessage dm = new DisplayMessage("Gathering students...please wait.");
		
		String year = msd.getYear();
		String schfrom = msd.getSchoolFrom();
		String schto = msd.getSchoolTo();
		String disfrom = msd.getDistrictFrom();
		String disto = msd.getDistrictTo();
		String genfrom = msd.getGenderFrom();
        String gento = msd.getGenderTo();
		String ethfrom = msd.getEthnicFrom();
		String ethto = msd.getEthnicTo();
		String gdfrom = msd.getGradeFrom();
		String gdto = msd.getGradeTo();
        msd.getUserT();
	
		// Each coded selection is cut to the text before its first space; gender keeps only its
		// first character.
		schfrom = schfrom.substring(0,schfrom.indexOf(" "));
		schto = schto.substring(0,schto.indexOf(" "));
		disfrom = disfrom.substring(0,disfrom.indexOf(" "));
		disto = disto.substring(0,disto.indexOf(" "));
		genfrom = genfrom.substring(0,1);
		gento = gento.substring(0,1);
		ethfrom = ethfrom.substring(0,ethfrom.indexOf(" "));
		ethto = ethto.substring(0,ethto.indexOf(" "));
		
		JLabel yearL = new JLabel("Year: " + year);
		JLabel schFromL = new JLabel("Sch From: " + schfrom);
		JLabel schToL = new JLabel("To: " + schto);
		JLabel disFromL = new JLabel("Dis From: " + disfrom);
		JLabel disToL = new JLabel("To: " + disto);
		JLabel genFromL = new JLabel("Gen From: " + genfrom);
		JLabel genToL = new JLabel("To: " + gento);
		JLabel ethFromL = new JLabel("Eth From: " + ethfrom);
		JLabel ethToL = new JLabel("To: " + ethto);
		JLabel gdFromL = new JLabel("Gd From: " + gdfrom);
		JLabel gdToL = new JLabel("To: " + gdto);
		JLabel edaysL = new JLabel("Enr Days: " + daysT.getText());
		
		String days = daysT.getText();
		// A blank days field counts as zero.
		if (days.equals("")) days = "0";

		int loops = Integer.parseInt(days);
			
		java.util.Date todayDate = null;
    	try 
		{
    		// With the yy pattern, a four-digit year such as "2024" is taken literally rather than
    		// as a two-digit year. Leniency lets the appended hour 0 be read as midnight.
    		DateFormat df = new SimpleDateFormat("M/d/yy h:mm a");
        	df.setLenient(true);
    		String parseDate = asofT.getText();    		
		 	 // A midnight time is appended so the short US date-time format can parse a
		 	 // date-only string. If parsing fails, the error is shown and the job stops.
		 	 parseDate = parseDate + " 0:0 AM";
    		System.out.println(parseDate);
        	todayDate = df.parse(parseDate);
    	}
    	catch(Exception e) {displayError(e); dm.dispose(); return;}
		
    	long today = todayDate.getTime();
    	System.out.println(today);
		boolean process = true;
    	// Only the first school and district of the range choose the calendar used for counting
    	// days.
    	GetInstructionalDay gid = new GetInstructionalDay();

		// step back one day at a time until the required number of instructional days has been counted
		while (process)
		{
      	// 86400000 milliseconds is one day.
      	today = today - 86400000;
      	Date checkDate = new Date(today);
      	int check = gid.checkDay(checkDate, schfrom, disfrom, year);
      	if (check==0) loops--;
      	if (loops<=0) process = false;
		}
    	
    	SimpleDateFormat asofSDF = new SimpleDateFormat("MM/dd/yyyy");
    	Date asofDate = new Date(today);
    	
    	yearL.setForeground(Color.black);
		schFromL.setForeground(Color.black);
		schToL.setForeground(Color.black);
		disFromL.setForeground(Color.black);
		disToL.setForeground(Color.black);
		genFromL.setForeground(Color.black);
		genToL.setForeground(Color.black);
		ethFromL.setForeground(Color.black);
		ethToL.setForeground(Color.black);
		gdFromL.setForeground(Color.black);
		gdToL.setForeground(Color.black);
		edaysL.setForeground(Color.black);

		
    	critP.add(schFromL);
		critP.add(schToL);
		critP.add(disFromL);
		critP.add(disToL);		
    	critP.add(genFromL);
    	critP.add(genToL);
		critP.add(ethFromL);
		critP.add(ethToL);		
		critP.add(gdFromL);
		critP.add(gdToL);
		critP.add(edaysL);		

		// The numeric bounds are bound with setInt to match the to_number comparisons in the
		// query.
		int schfromi=Integer.parseInt(schfrom);
		int schtoi=Integer.parseInt(schto);
		int disfromi=Integer.parseInt(disfrom);
		int distoi=Integer.parseInt(disto);
		int ethfromi=Integer.parseInt(ethfrom);
		int ethtoi=Integer.parseInt(ethto);
		int gdfromi=Integer.parseInt(gdfrom);
		int gdtoi=Integer.parseInt(gdto);

		// Codes stored as text are converted with to_number so the ranges compare as numbers. For
		// example, grade "9" falls between 1 and 10, which a text comparison would not give. Every
		// bound is inclusive, and a student with no stedate is always kept.
		String sql = "select stlname,stfname,stmidname,stgrade,stsuffix,stsidno,ststateid,stedate,stschool,stdistrict,sthomeroom from stu0001 " +
						 "where styear = ? " +
	  			    "and (to_number(stschool,'999999') >= ? and to_number(stschool,'999999') <= ?) " +
			   			"and (to_number(stdistrict,'999999') >= ? and to_number(stdistrict,'999999') <= ?) " +
			   			"and (stgender >= ? and stgender <= ?) " +
			   			"and (to_number(stethnic,'9') >= ? and to_number(stethnic,'9') <= ?) " +
			   			"and (to_number(stgrade,'99') >= ? and to_number(stgrade,'99') <= ?) " +
			   			"and (stedate is null or stedate <= ?) " +
						   "and stldate is null ";
		// The ButtonGroup allows at most one of these selections. When none is selected, no ORDER
		// BY is added and the database decides the row order.
		if (alphaR.isSelected()) sql = sql + "order by stlname,stsuffix,stfname,stsidno";
		if (gradeR.isSelected()) sql = sql + "order by to_number(stgrade,'99'), stlname, stsuffix, stfname, stsidno";
		if (homeroomR.isSelected()) sql = sql + "order by sthomeroom,stlname,stsuffix,stfname,stsidno";
		Vector dataV = new Vector(1,1);
		try
		{
			System.out.println(sql);
			PreparedStatement pstmt = dlink.prepareStatement(sql,false);
			pstmt.setString(1,year);
			pstmt.setInt(2,schfromi);
			pstmt.setInt(3,schtoi);
			pstmt.setInt(4,disfromi);
			pstmt.setInt(5,distoi);
			pstmt.setString(6,genfrom);
			pstmt.setString(7,gento);
			pstmt.setInt(8,ethfromi);
			pstmt.setInt(9,ethtoi);
			pstmt.setInt(10,gdfromi);
			pstmt.setInt(11,gdtoi);
			java.sql.Date sqlasOf = new java.sql.Date(asofDate.getTime());
			pstmt.setDate(12,sqlasOf);
			System.out.println(pstmt.toString());
			// Repaints the frame at once so the new criteria labels are visible before the query
			// runs.
			paint(getGraphics());
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				// Each row is filled in the order of headers: grade, name, sidno, state ID,
				// stedate, homeroom, school, district. With a blank suffix the name holds a double
				// space, for example "Smith  John A".
				Vector rowV = new Vector(1,1);
				String lname = getData("stlname");
				String fname = getData("stfname");
				String midname = getData("stmidname");
				String suffix = getData("stsuffix");
				String fullname = lname + " " + suffix + " " + fname + " " + midname;
				rowV.add(getData("stgrade"));
				rowV.add(fullname);
				rowV.add(getData("stsidno"));
				rowV.add(getData("ststateid"));
				// A stored stedate is shown as MM/dd/yyyy; a null one reaches the table as an
				// empty string through getData.
				Date edate = rs.getDate("stedate");
				if (edate!=null)
				{
					SimpleDateFormat edatesdf = new SimpleDateFormat("MM/dd/yyyy");
					String edatestr = edatesdf.format(edate);
					rowV.add(edatestr);
				}
				else rowV.add(getData("stedate"));
				rowV.add(getData("sthomeroom"));
				rowV.add(getData("stschool"));
				rowV.add(getData("stdistrict"));
				dataV.add(rowV);
			}
			// A new JTable is created on each run, and the jTable1 field is repointed to it so
			// Print uses the latest rows. The TableSorter re-sorts when a column header is
			// clicked.
			Vector headersV = getHeaders();
			stTableModel listModel = new stTableModel(dataV,headersV);
			TableSorter ts = new TableSorter(listModel);
			jTable1 = new JTable(ts);
			ts.addMouseListenerToHeaderInTable(jTable1);
			jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			fixColumns(jTable1);
			jScrollPane1.setViewportView(jTable1);

			dm.dispose();
			
		}
		catch(Exception e)
		{
			displayError(e);
			dm.dispose();
		}
	}

	/**
	 * Sets minimum widths for Grade, Name, State ID and Homeroom only; the other columns keep
	 * their default sizing.
	 */
	private void fixColumns(JTable tempT)
	{
		for (int i=0;i<headers.length; i++)
        {
            TableColumn column = tempT.getColumnModel().getColumn(i);
            switch(i)
            {
            	case 0 :
            	column.setMinWidth(50);
            	break;
            	
            	case 1 :
            	column.setMinWidth(200);
            	break;
            	
            	case 3 :
            	column.setMinWidth(120);
            	break;
              	            	
            	case 5 :
           		column.setMinWidth(120);
            	break;
            }
		}
	}

	/**
	 * Copies headers into a Vector because stTableModel takes its column names in that form.
	 */
	private Vector getHeaders()
	{
		Vector tempV = new Vector(1,1);
		for (int i=0; i<headers.length; i++)
		{
			tempV.add(headers[i]);
		}
		return tempV;
	}
	/**
	 * Reads one column of the current row from the shared rs field, so it is valid only inside
	 * startJob's row loop. A null column becomes an empty string and other values are trimmed. If
	 * the read throws, the error is shown and an empty string is returned.
	 */
	private String getData(String element)
	{
		String data = "";
		try
		{
			data = rs.getString(element);
			if (data==null) return "";
			data = data.trim();
		}
		catch(Exception e) {displayError(e);}
		return data;
	}

    private void quitBActionPerformed(ActionEvent evt) 
	{
		exitJob();
	}

	/**
	 * Wraps the connection from PAMSFrame in a DataLink. If this fails, the error is shown and
	 * dlink stays null. startJob's prepareStatement call then throws inside its try block, and
	 * that error is reported through displayError.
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

	/**
	 * Prints the stack trace and shows the exception's toString in a modal error box over this
	 * window.
	 */
	private void displayError(Exception e)
	{
		e.printStackTrace();
		JOptionPane.showMessageDialog(this, e+"", "Error", JOptionPane.ERROR_MESSAGE);	
	}

    private void exitForm(WindowEvent evt) 
	{
		exitJob();
    }

	/**
	 * The shared exit path: Quit, closing the window and cancelling the setup dialog all dispose
	 * this frame.
	 */
	private void exitJob()
	{
    	this.dispose();
	}
	
	public static void main(String[] args) 
	{
        (new stMinimumEnrollmentList()).show();
    }

    private JScrollPane jScrollPane1;
    private JPanel buttonP;
    private JTable jTable1;
	/**
	 * Captions and backgrounds given here are set again in initComponents; the last arguments
	 * become the button hints.
	 */
	private UIButton 
		printB = new UIButton("Print", PamsColor.COL_GREEN, PamsColor.PINK, "Print this report"),
		quitB = new UIButton("Quit", PamsColor.COL_GREEN, PamsColor.PINK, "Exit this programs"),
		setupB = new UIButton("Setup", PamsColor.COL_GREEN, PamsColor.PINK, "Display and Change setup properties"),
		helpB = new UIButton("Help", PamsColor.COL_GREEN, PamsColor.PINK, "Display Program Help");
   
	private JLabel titleL;
	private javax.swing.JPanel mainP;
	private javax.swing.JPanel titleP;

	private java.sql.Connection con = null;
	DataLink dlink = null;
    private Master master = null;
	private miscSetup msd;
	/**
	 * Set by startJob's query and read by getData while startJob walks the rows.
	 */
	private ResultSet rs = null;
	
	/**
	 * Sets the column count and order. startJob adds row values in this same order, and fixColumns
	 * and getHeaders both iterate over it.
	 */
	private String[] headers = 
	{
		"Grade",
		"Name",
		"Sidno",
		"State ID",
		"EDate",
		"Homeroom",
		"School",
		"District"
	};
	
	private String schoolNumberS;
	private String schoolDistrictS;
	private boolean permissionDenied = false;
	private JPanel critP = new JPanel();

	private getSchool getSch = new getSchool();
	/**
	 * Shown in the window title and passed to the print routine. When pk is "Y" it also fixes the
	 * setup dialog's school range.
	 */
	private String schoolInfo;
	private JLabel daysL = new JLabel("Min. Days Enrolled");
	/**
	 * Holds the minimum number of instructional days to count back; startJob requires an integer
	 * or blank.
	 */
	private JTextField daysT = new JTextField();

	private JRadioButton alphaR = new JRadioButton("Alpha");
	private JRadioButton gradeR = new JRadioButton("Grade");
	private JRadioButton homeroomR = new JRadioButton("Homeroom");

	private JTextField asofT = new JTextField(20);
}
