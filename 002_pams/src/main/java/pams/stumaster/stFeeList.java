/*
 * Shows, in a Swing window, the students who still owe fees, and prints that list. A permission
 * check runs first. A setup dialog then collects the year, schools, district, as-of date, gender,
 * ethnic and grade ranges, and these choices are loaded from and saved to per-user preferences.
 * startJob queries the student table with these ranges and sums each student's open balances over
 * the fee slots. Only students with a positive balance are kept, and they fill a sortable table
 * whose columns come from feesHead. The query result is shared in rs, and getData and getFee read
 * its current row, so they are only meaningful inside startJob's row loop. feesHead also drives
 * the hide-column checkboxes and the columnsVisible flags that the table model uses to show or
 * hide columns.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSetup;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stTableModel;
import pams.ui.UIButton;

/**
 * A frame that is built only when checkSecurity passes. Its table stays empty until the setup
 * dialog is confirmed and startJob has run.
 */
public class stFeeList extends javax.swing.JFrame
{

	   /**
	    * Preference store keyed by district, school, login and program name. It is created in
	    * checkSecurity, read by loadSettings and written by saveSettings.
	    */
	   miscPreferences Preference;

	    /**
	     * Entry point used by main.
	     */
	    public stFeeList()
	    {
	        if (checkSecurity()) initComponents();
	    }

	    /**
	     * master is stored before checkSecurity runs, because the check reads the school, the
	     * district and the pk flag from it.
	     */
	    public stFeeList(Master m)
	    {
	        master=m;
	        if (checkSecurity()) initComponents();
	    }

	    /**
	     * Returns false only when pk is "Y" and the secadd prompt reports "NA". In that case a
	     * warning dialog is shown and initComponents is skipped, so the frame gets no components.
	     * When pk is not "Y", login stays empty and the school info comes from getSchool. In every
	     * passing case the Preference store is created afterwards, so it is keyed on the final
	     * school and district values.
	     */
	    private boolean checkSecurity()
	    {
			getSch = new getSchool();
			schoolInfo = getSch.getSchoolInfo();
			javax.swing.JCheckBox securityCheck = new javax.swing.JCheckBox();
			securityCheck.setSelected(false);
	    	schoolNumberS=master.getSchool();
			schoolDistrictS=master.getDistrict();
			login = "";
			// With pk "Y", the values chosen at the secadd prompt replace the school and district
			// taken from master. schoolInfo is then rebuilt as the trimmed school number, a space,
			// and the school name.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				securityCheck.setSelected(true);
				secadd thisAdd = new secadd( master, "Stu Master", "Fees List" );
				String Permit = thisAdd.passType;
				String username = thisAdd.login;
				login = username;
				String password = thisAdd.password;
				schoolNumberS=thisAdd.schoolNumberS;
				schoolDistrictS=thisAdd.schoolDistrictS;
				schoolInfo = schoolNumberS.trim()+" "+ getSch.getSchoolName(schoolNumberS);
				if (Permit.equals("NA"))
				{

					//Warning Message Window
					javax.swing.JDialog messWindow = new javax.swing.JDialog();
					java.awt.Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout( new java.awt.GridLayout(1,1));
                    tempCon.setBackground(PamsColors.panelbg);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "" , true , false );
                    tempCon.add(WarningMessage);
	                messWindow.addWindowListener(new StFeeListMessWindowListener(this));
                    messWindow.setBounds(150, 250, 500 , 50); //Hardcoded Size, Colors and Location
                    messWindow.setVisible(true);
                    return false;

				}
			}

    		// Created only after the school, district and login are settled, so preferences are
    		// read and written under those keys. checkTable runs before any get or set call.
    		Preference = new miscPreferences(schoolDistrictS,schoolNumberS,login ,"stFeeList",Master.getConnection() );
		    Preference.checkTable();
		    return true;

	    }

	    /**
	     * This string appears at the end of the window title and in the right-hand header of the
	     * homeroom report.
	     */
	    private String getVersion()
	    {
	    	return "stFeeList 05.14.2014 QX";
	    }

	    /**
	     * Opens the connection first, because startJob needs dlink. The layout places the title
	     * and criteria panel to the north, the table in the centre and the buttons to the south.
	     * The method ends by showing the setup dialog, so the data query only runs after the user
	     * presses OK.
	     */
	    private void initComponents()
	    {
	    	getConnection();

	        titleP = new JPanel(new GridLayout(2, 1));
	        critP = new JPanel( new FlowLayout(FlowLayout.CENTER , 10 , 10 ) );
	        titleL = new javax.swing.JLabel();
	        mainP = new javax.swing.JPanel();
	        jScrollPane1 = new javax.swing.JScrollPane();
	        jTable1 = new javax.swing.JTable();
	        buttonP = new javax.swing.JPanel();

	        critP.setOpaque(false);
	        titleP.setOpaque(false);
	        mainP.setOpaque(false);
	        buttonP.setOpaque(false);

	        titleL.setForeground(java.awt.Color.black);
	        titleL.setHorizontalAlignment(titleL.CENTER);

	        setTitle("Fees List                              " + schoolInfo + "                                "+getVersion());
	        addWindowListener(new java.awt.event.WindowAdapter()
	        {
		        public void windowClosing(java.awt.event.WindowEvent evt)
		        {
	                exitForm(evt);
		        }
	        });

	        titleP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	        titleP.setPreferredSize(new java.awt.Dimension(10, 75));
	        titleL.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
	        titleL.setText("Fees List");
	        titleP.add(titleL);
	        titleP.add(critP);

	        getContentPane().add(titleP, java.awt.BorderLayout.NORTH);

	        mainP.setLayout(new java.awt.BorderLayout());

	        mainP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	        jTable1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
	        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        // The placeholder table has no columns yet, so this call sets nothing. startJob
	        // applies the widths again to the table it builds.
	        fixColumns(jTable1);
	        jScrollPane1.setViewportView(jTable1);

	        mainP.add(jScrollPane1, java.awt.BorderLayout.CENTER);

	        getContentPane().add(mainP, java.awt.BorderLayout.CENTER);

	        buttonP.setLayout(new java.awt.GridLayout(1,0,15,0));

	        buttonP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));

	        // Must run before createMenus: createMenus walks feesHead, and each checkbox writes
	        // into the columnsVisible array that getHeaders allocates.
	        getHeaders();
	        columnsMenu = createMenus();
            // The menu bar holding the hide-column checkboxes is the first button in the row.
            ComboMenuBar hideB = new ComboMenuBar(columnsMenu,PamsColor.DK_PANEL);
            hideB.setMargin(new Insets(0,0,0,0));
            hideB.setSize(90,26);
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());
	        buttonP.add(hideB);

	        printB.setText("Print-Alpha");
	        printB.setBackground(PamsColor.DK_PANEL);
	        buttonP.add(printB);

	        buttonP.add(printByHomeroomB);
	        quitB.setText("Quit");
	        quitB.setBackground(PamsColor.DK_PANEL);
	        buttonP.add(quitB);

	        setupB.setText("Setup");
	        setupB.setBackground(PamsColor.DK_PANEL);
	        buttonP.add(setupB);

	        helpB.setText("Help");
	        helpB.setBackground(PamsColor.DK_PANEL);
	        buttonP.add(helpB);

	        getContentPane().add(buttonP, java.awt.BorderLayout.SOUTH);

	        quitB.addActionListener(new java.awt.event.ActionListener()
	        {
		        public void actionPerformed(java.awt.event.ActionEvent evt)
		        {
	                quitBActionPerformed(evt);
		        }
	        });

	        setupB.addActionListener(new java.awt.event.ActionListener()
	        {
		        public void actionPerformed(java.awt.event.ActionEvent evt)
		        {
	                setupBActionPerformed(evt);
		        }
	        });

	        printB.addActionListener(new java.awt.event.ActionListener()
	        {
		        public void actionPerformed(java.awt.event.ActionEvent evt)
		        {
		        // A "Printing..." message stays up while the report is built and is disposed when
		        // the print call returns.
		        DisplayMessage dm = new DisplayMessage("Printing...");
	                printBActionPerformed(evt);
	                dm.dispose();
	                dm = null;
		        }
	        });

	        printByHomeroomB.setBackground(PamsColor.DK_PANEL);
	        printByHomeroomB.addActionListener(new java.awt.event.ActionListener()
	        {
		        public void actionPerformed(java.awt.event.ActionEvent evt)
		        {
		        DisplayMessage dm = new DisplayMessage("Printing...");
	                PrintBreakonHomeroom(evt);
	                dm.dispose();
	                dm = null;
		        }
	        });

	        helpB.addActionListener(new java.awt.event.ActionListener()
	        {
		        public void actionPerformed(java.awt.event.ActionEvent e)
		        {
	                helpButton_actionPerformed(e);
		        }
	        });

			int width = 800;
			int height = 650;
			setSize(width,height);

			// Centres the window and lifts it 30 pixels. On a 1920x1080 screen, x = (1920-800)/2 =
			// 560 and y = (1080-650)/2-30 = 185.
			int screenwidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			int screenheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

			setLocation((screenwidth - width) / 2, (screenheight - height) / 2 - 30 );

			setVisible(true);

	        // Runs after setVisible, so the frame is on screen behind the setup dialog.
	        initSetupScreen();
	    }

	    /**
	     * Creates the setup dialog and fills it from the saved preferences. With pk "Y", it then
	     * forces the school list to the login school. Pressing OK saves the choices and runs the
	     * query. Any other exit disposes the whole frame.
	     */
	    private void initSetupScreen()
	    {
	        msd = new miscSetup( master, "Fee List Setup", true , true , true , true , true , false , false , false );
	        loadSettings();
	        if (master.pk.equalsIgnoreCase("Y"))
	        {
				 msd.setSchoolList(schoolNumberS);
			}
	        msd.setVisible(true);

	        if(msd.getOkPressed())
	        {
	            saveSettings();
	            startJob();
	        }
	        else exitJob();
	    }

	    /**
	     * Shows a wait cursor and a message while the help screen is created, then restores both.
	     */
	    void helpButton_actionPerformed(ActionEvent e){
	         DisplayMessage helpM = new DisplayMessage("Retrieving Help",PamsColors.gold);
	         setCursor(new Cursor(Cursor.WAIT_CURSOR));
	         new pams.AppHelp.ApplicationHelpScreen("helpstFeeList");
	         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	         helpM.dispose();
	     }

	    /**
	     * Prints the on-screen table in its current row order, which is alphabetical unless the
	     * user has sorted by a header. The title line is built from the setup criteria. School,
	     * district and ethnic selections are cut at their first space, and gender is cut to its
	     * first character: "12 North" becomes "12" and "Male" becomes "M". Each of the cut
	     * selections must contain a space, or substring(0,-1) throws.
	     */
	    private void printBActionPerformed(ActionEvent evt)
	    {
	        String year = msd.getYear();

	        String schfrom = msd.getSchoolFrom();
	        String schto = msd.getSchoolTo() ;

	        String disfrom = msd.getDistrictFrom();
	        String disto = msd.getDistrictTo();

	        String genfrom = msd.getGenderFrom()  ;
	        String gento =   msd.getGenderTo();

	        String ethfrom = msd.getEthnicFrom();
	        String ethto = msd.getEthnicTo()  ;

	        String gdfrom = msd.getGradeFrom();
	        String gdto = msd.getGradeTo() ;



	        // set up title bar text
	        schfrom=schfrom.substring(0,schfrom.indexOf(" "));
	        schto=schto.substring(0,schto.indexOf(" "));
	        disfrom=disfrom.substring(0,disfrom.indexOf(" "));
	        disto=disto.substring(0,disto.indexOf(" "));
	        genfrom=genfrom.substring(0,1);
	        gento=gento.substring(0,1);
	        ethfrom=ethfrom.substring(0,ethfrom.indexOf(" "));
	        ethto=ethto.substring(0,ethto.indexOf(" "));
	        JLabel yearL = new JLabel("Year: " + year);

	        String years = new String("Year: "+year);
	        String schFroms = new String("Sch From: "+ schfrom);
	        String schTos= new String("Sch To: "+ schto);
	        String disFroms = new String("Dis From: "+disfrom);
	        String disTos = new String("Dis To: "+ disto);
	        String genFroms = new String("Gen From: "+ genfrom);
	        String genTos = new String("Gen To: "+ gento);
	        String ethFroms = new String("Eth From: "+ethfrom);
	        String ethTos =  new String("Eth To: "+ethto);
	        String gdFroms   = new String("Gd From: "+ gdfrom);
	        String gdTos =  new String("Gd To: "+gdto);

	        String title = years +" "+ schFroms +" " + schTos+" "+ disFroms+" "+disTos+" "+genFroms+" "+ genTos+" "+ethFroms+" "+
	        ethTos+" "+gdFroms +" "+gdTos;

	        System.out.println("Calling print routine");
	        new stFeeListPrint(jTable1,title,schoolInfo);
	    }

	    /**
	     * Finds the view column whose name is "Homeroom". If it is hidden or absent, Break stays
	     * -1 and nothing is printed. Otherwise every visible cell is copied as a trimmed string
	     * into a new model, which is sorted on that column and handed to the report with Break as
	     * the grouping column.
	     */
	    private void PrintBreakonHomeroom(ActionEvent evt)
	    {
	    	Vector Data = new Vector();
	    	Vector Head = new Vector();
	    	int Break = -1;
	    	String temp = "";
    		for(int i=0; i<jTable1.getColumnCount(); i++)
    		{
    			temp = jTable1.getColumnName(i).trim();
    			if(temp.equals("Homeroom")){
    				Break = i;
    			}
    			Head.addElement(temp);
    		}

    		if(Break >= 0)
    		{
    			temp = "";
    			for(int a=0; a<jTable1.getRowCount(); a++)
	    		{
    				Vector row = new Vector();
	    			for(int b=0; b<jTable1.getColumnCount(); b++)
	    			{
	    				// getColumnCount and getValueAt work in view order, so only visible
	    				// columns are copied, in their on-screen row order.
	    				temp = jTable1.getValueAt(a, b).toString().trim();
	    				row.addElement(temp);
	    			}
	    			Data.addElement(row);
	    		}

	    		// A separate model and table are used, so sorting by homeroom does not change the
	    		// order of the on-screen table.
	    		stTableModel listModel = new stTableModel(Data,Head);
	 	        TableSorter ts = new TableSorter(listModel);
	 	        JTable tempTable = new JTable(ts);
	 	        TableSorter sort = (TableSorter) tempTable.getModel();
	 	        sort.sortByColumn(  Break );
	 	        tempTable.setAutoResizeMode (tempTable.AUTO_RESIZE_OFF);
	 	        fixColumns(tempTable);

	 	        String year = msd.getYear();

	 	        // This report lists the raw school list instead of a school range. It also adds
	 	        // the as-of date, which the Print-Alpha title leaves out.
	 	        String SchList = msd.getSchoolList();
	 	        String disfrom = msd.getDistrictFrom();
	 	        String disto = msd.getDistrictTo();
	 	        String genfrom = msd.getGenderFrom()  ;
	 	        String gento =   msd.getGenderTo();
	 	        String ethfrom = msd.getEthnicFrom();
	 	        String ethto = msd.getEthnicTo()  ;
	 	        String gdfrom = msd.getGradeFrom();
	 	        String gdto = msd.getGradeTo() ;
	 	        String AsOf = msd.getAsOfDate().trim();

	 	       disfrom=disfrom.substring(0,disfrom.indexOf(" "));
	 	       disto=disto.substring(0,disto.indexOf(" "));
	 	       genfrom=genfrom.substring(0,1);
	 	       gento=gento.substring(0,1);
	 	       ethfrom=ethfrom.substring(0,ethfrom.indexOf(" "));
	 	       ethto=ethto.substring(0,ethto.indexOf(" "));

	 	        String years = new String("Year: "+year);
	 	        String Schools = new String("Schools: "+SchList);
	 	        String disFroms = new String("Dis From: "+ disfrom + " To: "+ disto );
	 	        String genFroms = new String("Gen: "+ genfrom + " To: "+ gento);
	 	        String ethFroms = new String("Eth From: "+ethfrom +" To: "+ ethto);
	 	        String gdFroms = new String("Gd From: " +gdfrom+" To: "+ gdto);
	 	        String asofDate = new String("As Of Date: " +AsOf);

	 	       String headerS = "Fees Listing";
	 	       String subheaderS = Schools;
	 	       String left1S = years;
	 	       String left2S = disFroms;
	 	       String left3S = gdFroms;
	 	       String right1S = getVersion();
	 	       String right2S = asofDate;
	 	       String footleft1S = genFroms+" and "+ ethFroms;
	 	       String footleft2S = "";
	 	       String footright1S = "";

	 	       // Break is passed as the last argument, so the report receives the homeroom column
	 	       // index that tempTable was sorted on.
	 	       new miscPrintJasperReport(tempTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7,Break);
    		}
	    }

	    /**
	     * Sorts the main table on column 2 and walks its rows, handing each homeroom's accumulated
	     * rows to printByHomeroomActionPerformed_ with the previous homeroom value. The cast
	     * requires jTable1 to hold the TableSorter model that startJob installs.
	     */
	    private void printByHomeroomActionPerformed(ActionEvent evt)
	    {
	    	TableSorter sort = (TableSorter) jTable1.getModel();
	    	sort.sortByColumn(2);  //homeroom

	    	int size = jTable1.getRowCount();
	    	String oldHR = "";
	    	String newHR = "";
	    	Vector data = new Vector();
	    	Vector head = new Vector();
			int colCount = jTable1.getColumnCount();
			// The headers are copied from all of feesHead, whether or not a column is hidden.
			for(int i=0; i<feesHead.size(); i++)
			{
				head.add(feesHead.elementAt(i));
			}
	    	for(int i=0; i<size; i++)
	    	{
	    		//get homeroom
	    		newHR = (String) jTable1.getValueAt(i, 2);
	    		// A group is flushed when the homeroom changes after the first row, or when the
	    		// loop reaches the last row. The flush happens before the current row is appended
	    		// to data.
	    		if(!newHR.equals(oldHR) && i > 0 || i==(size-1))
	    		{
	    			JTable tab = new JTable(data,head);
	    			printByHomeroomActionPerformed_(evt,tab,oldHR);
	    			data = new Vector();
	    		}
	    		oldHR = newHR;
	    		Vector row = new Vector();

				for(int j=0;j<colCount;j++)
				{
					row.add(jTable1.getValueAt(i,j));
				}
				data.add(row);
	    	}
	    }

	    /**
	     * Prints one homeroom group. It builds the same criteria title as Print-Alpha, prefixed
	     * with the homeroom value.
	     */
	    private void printByHomeroomActionPerformed_(ActionEvent evt,JTable table,String hr)
	    {
	        String year = msd.getYear();

	        String schfrom = msd.getSchoolFrom();
	        String schto = msd.getSchoolTo() ;

	        String disfrom = msd.getDistrictFrom();
	        String disto = msd.getDistrictTo();

	        String genfrom = msd.getGenderFrom()  ;
	        String gento =   msd.getGenderTo();

	        String ethfrom = msd.getEthnicFrom();
	        String ethto = msd.getEthnicTo()  ;

	        String gdfrom = msd.getGradeFrom();
	        String gdto = msd.getGradeTo() ;





	        // set up title bar text
	        schfrom=schfrom.substring(0,schfrom.indexOf(" "));
	        schto=schto.substring(0,schto.indexOf(" "));
	        disfrom=disfrom.substring(0,disfrom.indexOf(" "));
	        disto=disto.substring(0,disto.indexOf(" "));
	        genfrom=genfrom.substring(0,1);
	        gento=gento.substring(0,1);
	        ethfrom=ethfrom.substring(0,ethfrom.indexOf(" "));
	        ethto=ethto.substring(0,ethto.indexOf(" "));


	        JLabel yearL = new JLabel("Year: " + year);
	        String years = new String("Year: "+year);
	        String schFroms = new String("Sch From: "+ schfrom);
	        String schTos= new String("Sch To: "+ schto);
	        String disFroms = new String("Dis From: "+disfrom);
	        String disTos = new String("Dis To: "+ disto);
	        String genFroms = new String("Gen: "+ genfrom);
	        String genTos = new String("To: "+ gento);
	        String ethFroms = new String("Eth From: "+ethfrom);
	        String ethTos =  new String("Eth To: "+ethto);
	        String gdFroms   = new String("Gd From: "+ gdfrom);
	        String gdTos =  new String("Gd To: "+gdto);


	        String title = hr+" "+years +" "+ schFroms +" " + schTos+" "+ disFroms+" "+disTos+" "+genFroms+" "+ genTos+" "+ethFroms+" "+
	        ethTos+" "+gdFroms +" "+gdTos;

	        System.out.println("Calling print routine");

	        new stFeeListPrint(table,title,schoolInfo);
	    }

	    /**
	     * Reopens the existing setup dialog. OK saves and reruns the query. Cancelling closes the
	     * whole window, not just the dialog.
	     */
	    private void setupBActionPerformed(ActionEvent evt)
	    {
	        msd.setVisible(true);

	        if(msd.getOkPressed())
	        {
	            saveSettings();
	            startJob();
	        }
	        else exitJob();
	    }

	    /**
	     * Writes every dialog value under its own preference key. SchoolList is written only when
	     * non-empty, so an empty selection keeps the previously saved list. If one write throws,
	     * the keys written before it stay saved and the error is shown.
	     */
	    private void saveSettings()
	    {
	        try
	        {
	        	Preference.setPreference("Year", msd.getYear());               //Database Year
		        Preference.setPreference("DistrictFrom",msd.getDistrictFrom() );    //District From
		        Preference.setPreference("DistrictTo",msd.getDistrictTo());      //District To
		        // SchoolList
		        if( !msd.getSchoolList().isEmpty() )
		        {
		        Preference.setPreference("SchoolList",msd.getSchoolList());      //School List
		        }
		        Preference.setPreference("AsOfDate", msd.getAsOfDate());     //As of Date
		        Preference.setPreference("GradeFrom", msd.getGradeFrom());
			  	Preference.setPreference("GradeTo", msd.getGradeTo());
				Preference.setPreference("EthnicFrom", msd.getEthnicFrom());
				Preference.setPreference("EthnicTo", msd.getEthnicTo());
				Preference.setPreference("GenderFrom", msd.getGenderFrom());
				Preference.setPreference("GenderTo", msd.getGenderTo());

	        }
	        catch (Exception e)
	        {
	            displayError(e);
	        }
	    }

	    /**
	     * Copies each saved value into the dialog in turn. If any read throws, the remaining
	     * fields keep the dialog's own values. The catch then sets the school list to the login
	     * school, its quoted form, and today's date as the as-of date.
	     */
	    private void loadSettings()
	    {
	        try
	        {
	        	msd.setYear( Preference.getPreference("Year").trim() );
				msd.setDistrictFrom( Preference.getPreference("DistrictFrom").trim() );
				msd.setDistrictTo( Preference.getPreference("DistrictTo").trim() );
				 // SchoolList
				msd.setSchoolList( Preference.getPreference("SchoolList").trim() );
				msd.setAsOfDate( Preference.getPreference("AsOfDate").trim() );
				msd.setGenderFrom( Preference.getPreference("GenderFrom").trim() );
				msd.setGenderTo( Preference.getPreference("GenderTo").trim() );
				msd.setEthnicFrom( Preference.getPreference("EthnicFrom").trim() );
				msd.setEthnicTo( Preference.getPreference("EthnicTo").trim() );
				msd.setGradeFrom( Preference.getPreference("GradeFrom").trim() );
				msd.setGradeTo( Preference.getPreference("GradeTo").trim() );

	        }
	        catch (Exception e)
	        {
	            msd.setSchoolList(schoolNumberS);
	            // Produces the same quoted form that FormatSchoolList builds and splitSchoolList
	            // strips: school "101" becomes "'101'".
	            msd.setFormatSchoolList("'"+schoolNumberS+"'");
	            Date day = new Date();
	            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
	            // MM/dd/yyyy matches the to_date mask used for the as-of date in startJob's query.
	            msd.setAsOfDate(sdf.format(day));
	        }
	    }

	    /**
	     * Runs the fee query for the current setup values. It rebuilds the criteria labels, builds
	     * and binds the SQL, keeps the students with a positive open balance, and replaces jTable1
	     * with a new sortable, column-hiding table over those rows.
	     */
	    private void startJob()
	    {
	        String year = msd.getYear(); //year
	        String schFormatString = msd.getFormatSchoolList().trim();
	        String schList = msd.getSchoolList();
	        // When the dialog supplies no quoted list, one is built from the display list, for
	        // example "101, 102" becomes "'101', '102'".
	        if(schFormatString.equals(""))
			  {
	        	schFormatString = FormatSchoolList(schList);
			  }
	        String disfrom = msd.getDistrictFrom();
	        String disto = msd.getDistrictTo();
	        String asofdate = msd.getAsOfDate();
	        String genfrom = msd.getGenderFrom()  ;
	        String gento =   msd.getGenderTo();
	        String ethfrom = msd.getEthnicFrom();
	        String ethto = msd.getEthnicTo()  ;
	        String gdfrom = msd.getGradeFrom();
	        String gdto = msd.getGradeTo() ;




	        // set up title bar text
	        disfrom=disfrom.substring(0,disfrom.indexOf(" "));
	        disto=disto.substring(0,disto.indexOf(" "));
	        genfrom=genfrom.substring(0,1);
	        gento=gento.substring(0,1);
	        ethfrom=ethfrom.substring(0,ethfrom.indexOf(" "));
	        ethto=ethto.substring(0,ethto.indexOf(" "));


	        JLabel yearL = new JLabel("Year: " + year);
	        JLabel schFromL = new JLabel("Sch From: "+ schList);
	        JLabel disFromL = new JLabel("Dis From: "+disfrom);
	        JLabel disToL = new JLabel("Dis To: "+ disto);
	        JLabel AsofL = new JLabel("As of Date: "+ asofdate);
	        JLabel genFromL = new JLabel("Gen From: "+ genfrom);
	        JLabel genToL = new JLabel("Gen To: "+ gento);
	        JLabel ethFromL = new JLabel("Eth From: "+ethfrom);
	        JLabel ethToL =  new JLabel("Eth To: "+ethto);
	        JLabel gdFromL   = new JLabel("Gd From: "+ gdfrom);
	        JLabel gdToL =  new JLabel("Gd To: "+gdto);

	        yearL.setForeground(java.awt.Color.black);
	        schFromL.setForeground(java.awt.Color.black);
	        disFromL.setForeground(java.awt.Color.black);
	        disToL.setForeground(java.awt.Color.black);
	        AsofL.setForeground(java.awt.Color.black);
	        genFromL.setForeground(java.awt.Color.black);
	        genToL.setForeground(java.awt.Color.black);
	        ethFromL.setForeground(java.awt.Color.black);
	        ethToL.setForeground(java.awt.Color.black);
	        gdFromL.setForeground(java.awt.Color.black);
	        gdToL.setForeground(java.awt.Color.black);

	        // drop the criteria labels of an earlier run
	        critP.removeAll();
	        critP.add(yearL);
	        critP.add(schFromL);
	        critP.add(disFromL);
	        critP.add(disToL);
	        critP.add(AsofL);
	        critP.add(genFromL);
	        critP.add(genToL);
	        critP.add(ethFromL);
	        critP.add(ethToL);
	        critP.add(gdFromL);
	        critP.add(gdToL);

	        // These parses run before the try block, so a non-numeric value throws out of startJob
	        // instead of reaching displayError.
	        int disfromi = Integer.parseInt(disfrom);
	        int distoi = Integer.parseInt(disto);

	        int ethfromi = Integer.parseInt(ethfrom);
	        int ethtoi = Integer.parseInt(ethto);

	        int gdfromi = Integer.parseInt(gdfrom);
	        int gdtoi = Integer.parseInt(gdto);

	        // One group of four columns is selected per fee slot. With two slots the list would
	        // end "stfee0, stfeeamount0, stfeeclosedate0, stfeetotalpayment0, stfee1, ...,
	        // stfeetotalpayment1, " before the trim below.
	        String sql = "select stlname,stfname,sthomeroom, stmidname,stsuffix,stsidno,";

	        for(int a=0; a<NumberOfFees; a++)
	        	sql += "stfee"+a+", "+"stfeeamount"+a+", "+"stfeeclosedate"+a+", "+"stfeetotalpayment"+a+", ";

	        // Drops the trailing ", " left by the loop before appending the table name.
	        sql = sql.substring(0,sql.length()-2) + " from stu0001 ";
			sql += "where styear = ? ";
			// One placeholder is made per school: "'101', '102'" splits into 101 and 102 and gives
			// "?, ?".
			Vector schoolsV = splitSchoolList(schFormatString);
			StringBuffer schoolMarks = new StringBuffer();
			for (int s = 0; s < schoolsV.size(); s++)
			{
				if (s > 0) schoolMarks.append(", ");
				schoolMarks.append("?");
			}
			sql += "and (stschool in("+schoolMarks.toString()+")) ";
			// District, ethnic and grade are text columns converted with to_number, so their
			// ranges compare numerically. Gender is compared as text. Rows are kept when stldate
			// is null or later than the as-of date.
			sql += "and (to_number(stdistrict,'999999') >= ? and to_number(stdistrict,'999999') <= ?) ";
			sql += "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
			sql += "and (stgender >= ? and stgender <= ?) ";
			sql += "and (to_number(stethnic,'9') >= ? and to_number(stethnic,'9') <= ?) ";
			sql += "and (to_number(stgrade,'99') >= ? and to_number(stgrade,'99') <= ?) ";
			// This ordering is what Print-Alpha prints unless the user re-sorts the table.
			sql += "order by stlname,stsuffix,stfname,stsidno,stgrade";

	        DisplayMessage dm = new DisplayMessage("Gathering students...please wait.");

	        Vector dataV = new Vector(1, 1);
            try
            {
            	 // Binding order must match the placeholders: year, each school, district range,
            	 // as-of date, gender range, ethnic range, then grade range.
            	 PreparedStatement pstmt = dlink.prepareStatement( sql, false );
            	 int p = 1;
            	 pstmt.setString(p++, year);
            	 for (int s = 0; s < schoolsV.size(); s++)
            	 {
            		 pstmt.setString(p++, (String) schoolsV.elementAt(s));
            	 }
            	 pstmt.setInt(p++, disfromi);
            	 pstmt.setInt(p++, distoi);
            	 pstmt.setString(p++, asofdate);
            	 pstmt.setString(p++, genfrom);
            	 pstmt.setString(p++, gento);
            	 pstmt.setInt(p++, ethfromi);
            	 pstmt.setInt(p++, ethtoi);
            	 pstmt.setInt(p++, gdfromi);
            	 pstmt.setInt(p++, gdtoi);
            	 System.out.println(pstmt.toString());
            	 // Forces an immediate repaint, so the new criteria labels show before the query
            	 // blocks.
            	 paint(getGraphics());
            	 rs = pstmt.executeQuery();
            	    //go to last row
            	  rs.last();
            	    //get row number
            	    System.out.println(" number of records: "+rs.getRow());
            	    // Rewinds after the row-count log, so the loop starts at the first row. last
            	    // and beforeFirst need a scrollable result set.
            	    rs.beforeFirst();
	            while (rs.next())
	            {
	            	// Sums amount minus payment over slots whose close date is null or blank. For
	            	// example, slot 0 has amount 50, paid 20 and no close date, and slot 1 has 30
	            	// with a close date, so the total is 30. A zero or negative total drops the
	            	// student.
	            	double totalfees = 0;
	                Vector rowV = new Vector(1, 1);

	                for(int a=0; a<NumberOfFees; a++)
	                {
	                	String closedate = rs.getString("stfeeclosedate"+a);
	    	        	if(closedate == null) closedate = "";
		    	        closedate = closedate.trim();

		    	        if(closedate.equals(""))
		    	        	totalfees = totalfees + rs.getDouble("stfeeamount"+a)-rs.getDouble("stfeetotalpayment"+a);
		            }

	                if (totalfees > 0)
	        		{
	                    // getData reads from the shared rs, which is positioned on the current row
	                    // by rs.next above.
	                    String lname = getData("stlname");
	                    String fname = getData("stfname");
	                    String midname = getData("stmidname");
	                    String suffix = getData("stsuffix");
	                    // Name order is last, suffix, first, middle, for example "Smith Jr John
	                    // A". Empty parts leave doubled spaces.
	                    String fullname = lname+" "+suffix+" "+fname+" "+midname;
	                    rowV.addElement(fullname);
	                    rowV.addElement(getData("stsidno"));
	                    rowV.addElement(getData("sthomeroom"));

	                    // Positions 3 to size-2 of feesHead are the fee codes, and the last
	                    // position is FEES DUE. getFee sums every slot with that code, regardless
	                    // of close date or payment. So these cells can differ from the open
	                    // balance in the last column.
	                    for(int i=3; i<feesHead.size()-1; i++){
	                    	rowV.addElement(getFee(feesHead.elementAt(i).toString()));
	                    }

	                    // Pads to at least two decimals: 30.0 becomes "30.00" and 12.5 becomes
	                    // "12.50", while 12.345 is left as it is.
	                    String data = Double.toString(totalfees);
	                    int pos = data.indexOf(".");
	    			  	String dec = data.substring(pos+1, data.length());
	    			  	if(dec.length()<2) data =  data+"0";
	    			  	rowV.addElement(data);

	                    dataV.addElement(rowV);
	        		}
	            }

	            // Rebuilds feesHead and reallocates columnsVisible with every flag false. The
	            // block below copies the checkbox states back in.
	            Vector headersV = getHeaders();

				myTableModel = new miscTableHide(dataV,headersV);
	            TableSorter ts = new TableSorter(myTableModel);
	            jTable1 = new JTable(ts);
	            jTable1.setAutoResizeMode (jTable1.AUTO_RESIZE_OFF);
	            // Clicking a header sorts the table by that column.
	            ts.addMouseListenerToHeaderInTable( jTable1 );
	            fixColumns(jTable1);

				try{
		            // Flags are restored from the checkboxes only when rows were found. Menu
		            // component 0 is the "Hide Columns" label, so column i maps to item i+1 in the
		            // top menu, and to i-19, i-39, i-59 and i-79 in the submenus. For example,
		            // column 20 maps to item 1 of subMenuA.
		            if ( dataV.size() > 0)
		            {
			            for(int i=0;i<feesHead.size();i++)
				        {
				        	if(i<20)
				        	{
				        		JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(i+1);
				        		System.out.println("number column: " + i);
				        		columnsVisible[i] = check.isSelected();
				        		myTableModel.updateColumnsVisible(columnsVisible);
				        	}
				        }
			            for(int i=0;i<feesHead.size();i++)
				        {
				        	if(i<20)
				        	{
				        		//do nothing already done
				        	}
				        	else if(i<40)
				        	{
				        		System.out.println("number column: " + i);
				        		JCheckBox check = (JCheckBox)subMenuA.getMenuComponent(i-19);
				        		columnsVisible[i] = check.isSelected();
				        		myTableModel.updateColumnsVisible(columnsVisible);
				        	}
				        	else if(i<60)
				        	{
				        		System.out.println("number column: " + i);
				        		JCheckBox check = (JCheckBox)subMenuB.getMenuComponent(i-39);
				        		columnsVisible[i] = check.isSelected();
				        		myTableModel.updateColumnsVisible(columnsVisible);
				        	}
				        	else if(i<80)
				        	{
				        		System.out.println("number column: " + i);
				        		JCheckBox check = (JCheckBox)subMenuC.getMenuComponent(i-59);
				        		columnsVisible[i] = check.isSelected();
				        		myTableModel.updateColumnsVisible(columnsVisible);
				        	}
				        	else if(i<100)
				        	{
				        		System.out.println("number column: " + i);
				        		JCheckBox check = (JCheckBox)subMenuD.getMenuComponent(i-79);
				        		columnsVisible[i] = check.isSelected();
				        		myTableModel.updateColumnsVisible(columnsVisible);
				        	}
				        }
		            }
		            }
		            catch (Exception uiex){
		            	System.out.println("ERROR : " + uiex.getMessage());
		            }
		            // The new table is placed in the scroll pane, replacing the one from the
		            // previous run.
		            jScrollPane1.setViewportView(jTable1);
				dm.dispose();

			}
	        catch (Exception e)
	        {
	            displayError(e);
	            // The wait message is disposed on the failure path as well as after a normal load.
	            dm.dispose();
	        }
	    }
	    /**
	     * Turns a ", "-separated list into quoted values. "101, 102, 103" gives first '101'
	     * (stop=3), then '102' (start 5, stop 8), then the tail from 10 gives '103'. A list
	     * without ", " becomes one quoted value, and a comma without a following space is not
	     * treated as a separator.
	     */
	    private String FormatSchoolList(String list){
		  	System.out.println("school list: "+list);
		  String Format="";
		  int start = 0;
		  int stop = list.indexOf(", ");
		  int End = list.length();
		  int next = 0;
		  String temp = "";
		  if(stop>0){
			  temp= "'"+list.substring(start, stop).trim()+"'";

			  Format = temp;
			  next = list.indexOf(", ",stop+2);
			  while(stop<End && next>0){
				  //set pointers
				  start = stop+2;
				  stop = list.indexOf(", ",start);
				  //append to format string
				  temp = "'"+list.substring(start, stop).trim()+"'";
				  Format += ", "+temp;
				  //get next start
				  next = list.indexOf(", ",stop+2);
			  }
			  //pick up last one
			  temp = "'"+list.substring(stop+2, End).trim()+"'";
			  Format += ", "+temp;
		  }
		  else Format="'"+list.trim()+"'";

		  return Format;
	  }

	    /**
	     * Splits on commas, trims, and strips one pair of surrounding quotes, so "'101', '102'"
	     * gives 101 and 102. An empty input yields a single empty value.
	     */
	    private Vector splitSchoolList(String formatted)
	    {
	    	Vector values = new Vector();
	    	String[] parts = formatted.split(",");
	    	for (int i = 0; i < parts.length; i++)
	    	{
	    		String part = parts[i].trim();
	    		if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'"))
	    			part = part.substring(1, part.length() - 1);
	    		values.addElement(part.trim());
	    	}
	    	return values;
	    }

	    /**
	     * Builds the hide-column menu. The top menu holds a "Hide Columns" label and the first 20
	     * columns. Columns 20-39, 40-59, 60-79 and 80-99 go into subMenuA to subMenuD, each nested
	     * in the previous one behind "Continued >>", and columns from 100 on get no checkbox. Each
	     * submenu's items are created with a group list of its own 20 names and a group number. A
	     * listener uses these to map a local position c to the global index c + group*20, so
	     * column 45 is c=5 in group 2.
	     */
	    private JMenu createMenus() {
	        JMenu menu = new JMenu("Hide Columns");
	        menu.setHorizontalAlignment(JMenu.LEFT);
	        menu.add("Hide Columns");

	        int colCount = feesHead.size();

	        System.out.println("Size of headers: " + colCount);

	        subMenuA = new JMenu("Continued >>");
	        subMenuA.add("Hide Columns");

	        subMenuB = new JMenu("Continued >>");
	        subMenuB.add("Hide Columns");

	        subMenuC = new JMenu("Continued >>");
	        subMenuC.add("Hide Columns");

	        subMenuD = new JMenu("Continued >>");
	        subMenuD.add("Hide Columns");

	        Vector tmpHeaders = new Vector(1, 1);
			int headerNumber = 0;
			for (int colIndex=0; colIndex<colCount;colIndex++)
			{
				if(colIndex<20)
				{
					// Top-menu items use the whole feesHead as their lookup list, with group
					// number 0.
					menu.add(createCheckboxMenuItem(feesHead.get(colIndex).toString(), colIndex, jTable1,menu,feesHead,headerNumber));


				}
				else if(colIndex<40)
				{
					// On the first column of each block of 20, the group list is refilled and the
					// group number advanced.
					if(colIndex%20==0)
					{
						tmpHeaders = new Vector(1, 1);
						headerNumber++;
						int max = colIndex+20;
			        	if(max>colCount) max = colCount;
						for (int h=colIndex;h<max;h++)
						{
							tmpHeaders.add(feesHead.get(h));
						}
					}
					subMenuA.add(createCheckboxMenuItem(feesHead.get(colIndex).toString(), colIndex, jTable1,subMenuA,tmpHeaders,headerNumber));
				}
				else if(colIndex<60)
				{
					if(colIndex%20==0)
					{
						tmpHeaders = new Vector(1, 1);
						headerNumber++;
						int max = colIndex+20;
			        	if(max>colCount) max = colCount;
						for (int h=colIndex;h<max;h++)
						{
							tmpHeaders.add(feesHead.get(h));
						}
					}
					subMenuB.add(createCheckboxMenuItem(feesHead.get(colIndex).toString(), colIndex, jTable1,subMenuB,tmpHeaders,headerNumber));
					subMenuA.add(subMenuB);
				}
				else if(colIndex<80)
				{
					if(colIndex%20==0)
					{
						tmpHeaders = new Vector(1, 1);
						headerNumber++;
						int max = colIndex+20;
			        	if(max>colCount) max = colCount;
						for (int h=colIndex;h<max;h++)
						{
							tmpHeaders.add(feesHead.get(h));
						}
					}
					subMenuC.add(createCheckboxMenuItem(feesHead.get(colIndex).toString(), colIndex, jTable1,subMenuC,tmpHeaders,headerNumber));
					subMenuB.add(subMenuC);
				}
				else if(colIndex<100)
				{
					if(colIndex%20==0)
					{
						tmpHeaders = new Vector(1, 1);
						headerNumber++;
						int max = colIndex+20;
			        	if(max>colCount) max = colCount;
						for (int h=colIndex;h<max;h++)
						{
							tmpHeaders.add(feesHead.get(h));
						}
					}
					subMenuD.add(createCheckboxMenuItem(feesHead.get(colIndex).toString(), colIndex, jTable1,subMenuD,tmpHeaders,headerNumber));
					if((colIndex+1)==colCount) subMenuC.add(subMenuD);
				}
	        }

	        // subMenuA is attached only when there are more than 20 columns.
	        if(colCount>20) menu.add(subMenuA);
	        return menu;
	    }
	    /**
	     * Each checkbox starts checked and marks its column visible. On toggle, the checkbox label
	     * is searched for in headerV, and the checkbox at the matching position sets the flag at
	     * the global index. The array is then pushed to the model, and a structure change makes
	     * the table recreate its columns. Names are three-character fee codes, so two fee types
	     * sharing a code give equal labels, and each match updates its own flag.
	     */
	    private JCheckBox createCheckboxMenuItem( String name , final int col ,final JTable myTable ,final JMenu columnsMenu,final Vector headerV,final int headerNumber)
	    {
	        JCheckBox checkboxMenuItem = new JCheckBox(name);
	        checkboxMenuItem.setSelected(true);
	        columnsVisible[col] = true;
	        checkboxMenuItem.addActionListener(new ActionListener()
	        {
	            public void actionPerformed(ActionEvent e)
	            {
	            	try
	            	{
	            		JCheckBox tmpB = (JCheckBox)e.getSource();
	            		String event = tmpB.getText();
	            		int num = headerV.size();
	            		for(int c=0;c<num;c++)
	            		{
	            			String colName = headerV.get(c).toString();
	            			if(event.equals(colName))
	            			{
	    	                    JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
	    	                    if(headerNumber>0)
	    	                    {
	    	                    	int pos = c+headerNumber*20;
	    	                    	columnsVisible[pos] = check.isSelected();
	    	                    }
	    	                    else
	    	                    {
	    	                    	columnsVisible[c] = check.isSelected();
	    	                    }
	    	                    myTableModel.updateColumnsVisible(columnsVisible);
	    	                    ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();

	            			}
	            		}
	            		myTable.invalidate();
	            		myTable.revalidate();
	            		myTable.setVisible(true);
	            		myTable.repaint();
	            	}
	            	catch(Exception eio)
	            	{
	            		System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
	            		eio.printStackTrace();
	            	}
	            }
	        });
			// On runtimes whose version starts with "1.5", an extra mouse-press listener flips the
			// checkbox itself and repeats the same visibility update.
			String ver = System.getProperty("java.version");
	        if(ver.startsWith("1.5"))
	        {
				checkboxMenuItem.addMouseListener(new java.awt.event.MouseAdapter()
	    		{
	                public void mousePressed(java.awt.event.MouseEvent e)
	                {
	                	try
	                	{
	                		JCheckBox tmpB = (JCheckBox)e.getSource();
	                		tmpB.setSelected(!tmpB.isSelected());
	                		String event = tmpB.getText();
	                		int num = headerV.size();
	                		for(int c=0;c<num;c++)
	                		{
	                			String colName = headerV.get(c).toString();
	                			if(event.equals(colName))
	                			{
		    	                    JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
		    	                    if(headerNumber>0)
		    	                    {
		    	                    	int pos = c+headerNumber*20;
		    	                    	columnsVisible[pos] = check.isSelected();
		    	                    }
		    	                    else
		    	                    {
		    	                    	columnsVisible[c] = check.isSelected();
		    	                    }
		    	                    myTableModel.updateColumnsVisible(columnsVisible);
		    	                    ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();

		            			}
	                		}
	                		myTable.invalidate();
	                		myTable.revalidate();
	                		myTable.setVisible(true);
	                		myTable.repaint();
	                	}
	                	catch(Exception eio)
	                	{
	                		System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
	                		eio.printStackTrace();
	                	}
	                }
	            });
	        }
	        return checkboxMenuItem;
	    }

	    /**
	     * Only view columns 0 (name, minimum 200) and 1 (ID, minimum 70) get minimum widths. The
	     * others keep their defaults.
	     */
	    private void fixColumns(JTable tempT)
	    {
	      for (int a=0; a<tempT.getColumnCount(); a++)
	      {
	      	javax.swing.table.TableColumn column = tempT.getColumnModel().getColumn(a);
	        switch (a)
	        {
	        	case 0: column.setMinWidth(200);
	        	break;      //Student Name
	        	case 1: column.setMinWidth(70);
	        	break;      //Student ID
	        	default:
	        }
	      }
	    }

	    /**
	     * Builds feesHead as Name, Sidno and Homeroom, then the first three characters of each
	     * non-blank entry of the "fees" list, then FEES DUE. Entries "ACT Activity" and "LIB
	     * Library" would give Name, Sidno, Homeroom, ACT, LIB, FEES DUE. An entry shorter than
	     * three characters throws in substring and is skipped with a console message.
	     */
	    private Vector getHeaders()
	    {
		 Vector title = new Vector(1, 1);
			title = manualLoader.getVector("fees");

        //Check the column headers
         String[] headers = new String[]
         {
            "Name",
            "Sidno",
            "Homeroom",
            "FEES DUE"
         };

         // Cleared first because this runs in initComponents and again on every startJob, and
         // appending would otherwise duplicate headers.
         feesHead.removeAllElements();

         for(int i=0; i<3; i++)
         {
        	 feesHead.addElement(headers[i]);
         }
         for(int i=0; i<title.size(); i++)
         {
        	 String test = null;
        	try{
        		 test = title.elementAt(i).toString().trim();
        		if(!test.equals("")){
	        		test = test.substring(0, 3);
	        		feesHead.addElement(test);
        		}
        	}
        	catch(Exception e){
        		System.out.println("HERE>> cannot get test");
        	}
         }
         for(int i=3; i<headers.length; i++)
         {
        	 feesHead.addElement(headers[i]);
         }
         // A fresh array means every flag is false, so callers must restore visibility afterwards,
         // as startJob does from the checkboxes.
         columnsVisible = new boolean[feesHead.size()];

         return feesHead;
	}

	    /**
	     * Sums stfeeamount over every slot whose trimmed stfee code equals type, for the row rs is
	     * on. Slots 0 and 3 both holding LIB with 10.0 and 5.5 give "15.50". A zero sum returns ""
	     * so the cell shows empty. On a read error the message is shown and the sum so far is
	     * formatted.
	     */
	    private String getFee(String type)
	    {
	    	String data = "";
	    	double fee = 0;
	    	try
	        {
	    		for(int a=0; a<NumberOfFees; a++)
	    		{
	    			if(rs.getString("stfee"+a) != null)
		            {
			            String field = rs.getString("stfee"+a);
			            field = field.trim();
			            if(field.equals(type))
			            {
			                fee += rs.getDouble("stfeeamount"+a);
			            }
		            }
		         }
	        }
	        catch (Exception e)
	        {
	            displayError(e);
	        }
	    	data = Double.toString(fee);
	    	if(data.equals("0.0")) return "";
	    	int pos = data.indexOf(".");
		  	String dec = data.substring(pos+1, data.length());
		  	if(dec.length()<2) data =  data+"0";
	    	return data;
	    }

	    /**
	     * Returns the trimmed column value from the current rs row, or "" when the value is null
	     * or the read fails.
	     */
	    private String getData(String element)
	    {
	    	String data = "";
	        try
	        {
	            data = rs.getString(element);
	            if (data == null) {return "";}
	            data = data.trim();
	        }
	        catch (Exception e)
	        {
	            displayError(e);
	        }
	        return data;
	    }

	    private void quitBActionPerformed(ActionEvent evt)
	    {
	        exitJob();
	    }

	    /**
	     * con comes from PAMSFrame and is wrapped in the DataLink that startJob prepares its
	     * statement on. On failure the error is shown and dlink stays null.
	     */
	    private void getConnection()
	    {
	        try
	        {
	            con = PAMSFrame.getConnection();
	            dlink = new DataLink(con);
	        }
	        catch (Exception e)
	        {
	            displayError(e);
	        }
	    }

	    /**
	     * Prints the stack trace and shows the exception text in a modal error dialog over this
	     * frame.
	     */
	    private void displayError(Exception e)
	    {
	        e.printStackTrace();
	        JOptionPane.showMessageDialog(this, e+"", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
	    }

	    private void exitForm(WindowEvent evt)
	    {
	        exitJob();
	    }

	    /**
	     * Disposes only this frame. The quit button, window close and a cancelled setup all end
	     * here.
	     */
	    private void exitJob()
	    {
	        dispose();
	    }

	    public static void main(String args[])
	    {
	        new stFeeList().setVisible(true);
	    }

	    String login = "";
	    /**
	     * Visibility flag per feesHead position. It is reallocated by getHeaders, written by the
	     * checkbox listeners and startJob, and passed to myTableModel.
	     */
	    private boolean[] columnsVisible;
	    /**
	     * The top hide-column menu and its four nested overflow submenus, each covering a block of
	     * 20 columns.
	     */
	    JMenu columnsMenu, subMenuA, subMenuB, subMenuC,subMenuD;
	    private javax.swing.JPanel buttonP;
	    private javax.swing.JScrollPane jScrollPane1;
	    private javax.swing.JTable jTable1;
	    /**
	     * Model of the current jTable1 that receives visibility updates. It is replaced on every
	     * startJob.
	     */
	    miscTableHide myTableModel;
	    private javax.swing.JPanel mainP;
	    private UIButton printB = new UIButton("Print-Alpha",PamsColor.COL_GREEN,PamsColor.PINK,"Print this report");
	    private UIButton printByHomeroomB = new UIButton("Print-Homeroom",PamsColor.COL_GREEN,PamsColor.PINK,"Print this report");
	    private UIButton quitB = new UIButton("Quit",PamsColor.COL_GREEN,PamsColor.PINK,"Exit this programs");
	    private UIButton setupB = new UIButton("Setup",PamsColor.COL_GREEN,PamsColor.PINK,"Display and Change setup properties");
	    private UIButton helpB = new UIButton("Help",PamsColor.COL_GREEN,PamsColor.PINK,"Display Program Help");
	    private javax.swing.JLabel titleL;
	    private javax.swing.JPanel titleP;
	    private Connection con = null;
	    private DataLink dlink = null;
	    private Master master = null;
	    private miscSetup msd;
	    /**
	     * Result of the latest fee query. getData and getFee read whichever row it is on.
	     */
	    private ResultSet rs = null;
	    /**
	     * Number of fee slot column groups, numbered from stfee0, that are selected and summed for
	     * each student.
	     */
	    private int NumberOfFees = 20;
	    private manualReader manualLoader = new manualReader();
	    /**
	     * Column headers shared by the menus, the row layout in startJob, and the homeroom print
	     * path.
	     */
	    Vector feesHead = new Vector(1, 1);
		private String schoolNumberS;
		private String schoolDistrictS;
		/**
		 * Criteria label row in the title area, cleared and refilled by each startJob.
		 */
		private JPanel critP = new JPanel();
		private getSchool getSch = new getSchool();
		/**
		 * School text shown in the window title and passed to the Print-Alpha and homeroom-group
		 * print routines.
		 */
		private String schoolInfo;
}
