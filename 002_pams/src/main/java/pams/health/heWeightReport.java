package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

public class heWeightReport extends JDialog
{
    //initialize default parameters
	private ResultSet rs						= null;
	private Master master						= null;
    private DataLink dlink = null;
	private Color green							= new Color(102,153,153);
	private Color white							= new Color(255,255,255);
	private Color lgtyellow						= new Color(250,251,206);
    private Color aqua							= new Color(204, 255, 255);
    private Color lgtgreen                      = new Color(204, 255, 204);
	private JDialog selectDialog;
	private String yearS						= "";
	private String districtS					= "";
	private String schoolS						= "";
	private String gradeS						= "";
	private VOV2MDObjectArray objArray          = new VOV2MDObjectArray();
    private HashMap schInit;


    public heWeightReport(Master m, String query, String year,
                        String district, String school,	String grade)
    {
        System.out.println("Weight Report selected");
        master = m;
        dlink = new DataLink(master);
		yearS = year;
		districtS = district;
		schoolS = school;
		gradeS = grade;
		//**********************************
		//get school names from table sponsor
		//**********************************
		getSchInits();
        //execute query passed to the class
        try
        {
            System.out.println("query= "+query);
            rs=null;
            rs = dlink.executeQuery(query,false);
        }
        catch (Exception ex)
        {
            // On failure rs stays null, so tableWeight builds no table.
            System.out.println("resultset not created");
        }
        tableWeight();
    }

	//************************************
	//split a comma separated list of column headers or tooltips into a vector
	//************************************
	public Vector createTableHeaders(String stHeaders, Vector headers)
	{
		// Tokens are trimmed, and empty ones become "". A missing or extra comma changes the
		// column count, which must stay in step with widths and colors.
		StringTokenizer str = new StringTokenizer(stHeaders, ",");
		int len = str.countTokens();
		for (int ii=0; ii<len;ii++)
		{
			String s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s)) s = "";
			else { s = s.trim();}
			headers.addElement(s);
		}
		return headers;
	}
	//************************************
    //create table from resultset query
	//************************************
    private void tableWeight()
    {
		String measured = "";
		String str = "";
		int counter = 0;
        //table headers
        String stHeaders  = "STUDENT NAME, SIDNO, SCHOOL, GRADE, HWDATE, AGE, HEIGHT, WEIGHT, "+
			                "BMI, PERCENTILE, COMMENTS, TOTAL";
		String stTooltip  = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, HEIGHT/WEIGHT "+
							"SCREENING DATE, AGE, HEIGHT, WEIGHT, BODY MASS INDEX, PERCENTILE, "+
							"COMMENTS, TOTAL";
        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip, tipsV);
		//set column spacing in table
		int widths[]                = {210, 56, 56, 56, 70, 42, 56, 56, 56, 77, 280, 35};
        Color colors []             = {lgtyellow, lgtyellow, white, white,	lgtgreen, lgtyellow,
										aqua , aqua, white, white, lgtgreen,     white};
        //create data variable
        Vector dataV = new Vector(1,1);
        try
        {
            // Checking rs.next() here advances the cursor, so beforeFirst is needed before the
            // loop or the first row would be skipped. The result set must therefore be scrollable.
            // With no rows, buildTable is never called and no table window opens.
            if (rs!=null &&  rs.next() )
            {
                //resultset exists, so get records
                //move cursor to beginning of resultset
                rs.beforeFirst();
                while (rs.next() )
                {
					counter += 1;
					String nameS			= "";
					String sidnoS  			= "";
					String schoolS     		= "";
					String gradeS    		= "";
					String date1S		  	= "";
					String ageS		  		= "";
					String heightS	        = "";
					String weightS  		= "";
					String bmiS         	= "";
					String percentS			= "";
					String commentsS		= "";
					String totalS			= "";
					String temp				= "";
					//set table counter value
					totalS = (new StringBuilder()).append("").append(counter).toString();
					nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"),
													rs.getString("hesuffix"), rs.getString("hefname"));
					//get 'sid number' from database
					sidnoS = rs.getString("hesidno");
					if(sidnoS==null) sidnoS = "";
					else { sidnoS = sidnoS.trim(); }
					//get 'school' from database
					schoolS = rs.getString("heschool");
					//**************************************
					//add school initials from the sponsor map
					//**************************************
					schoolS = schoolInits(schoolS);
					// schoolInits returns null only when the stored school is null. Its padded
					// six-character results are trimmed here, so trailing pad spaces are lost.
					if(schoolS==null) schoolS = "";
					else { schoolS = schoolS.trim(); }
					//get 'grade' from database
					gradeS = rs.getString("wegrade");
					if(gradeS==null) gradeS = "";
					else { gradeS = gradeS.trim(); }
					//get 'height/weight screen date' from database
					date1S = rs.getString("wescreendate");
					if(date1S==null) date1S = "";
					else { date1S = date1S.trim(); }
					//get 'age' from database
					ageS = rs.getString("weage");
					if(ageS==null) ageS = "";
					else { ageS = ageS.trim(); }
					//get 'height' from database
					heightS = rs.getString("weheight");
					if(heightS==null) heightS = "";
					else { heightS = heightS.trim(); }
					//get 'weight' from database
					weightS = rs.getString("weweight");
					if(weightS==null) weightS = "";
					else { weightS = weightS.trim(); }
					//get 'BMI' from database
					bmiS = rs.getString("webmi");
					if(bmiS==null) bmiS = "";
					else { bmiS = bmiS.trim(); }
					//get 'percentile' from database
					percentS = rs.getString("wepercentile");
					if(percentS==null) percentS = "";
					else { percentS = percentS.trim(); }
					//get 'comments' from database
					commentsS = rs.getString("wecomments");
					if(commentsS==null) commentsS = "";
					else { commentsS = commentsS.trim(); }
					//calculate BMI if database value is empty or 0
					if((bmiS.equals("") | bmiS.equals("0")) && !heightS.equals("") && !weightS.equals(""))
					{
						// parseDouble accepts whole and decimal numbers such as "60.5". A height
						// of "0" makes the division give Infinity, not an error.
						double heightI = Double.parseDouble(heightS);
						double weightI = Double.parseDouble(weightS);
	                    double bmiI = ((weightI/heightI)/heightI)*703;
	                    bmiS = String.valueOf(bmiI);
					}
					//create entry for each column in row
					Vector rowV = new Vector(1,1);
					rowV.addElement(nameS);
					rowV.addElement(sidnoS);
					rowV.addElement(schoolS);
					rowV.addElement(gradeS);
					rowV.addElement(date1S);
					rowV.addElement(ageS);
					rowV.addElement(heightS);
					rowV.addElement(weightS);
					rowV.addElement(bmiS);
					rowV.addElement(percentS);
					rowV.addElement(commentsS);
					rowV.addElement(totalS);
					//add row to table data
					dataV.addElement(rowV);
                 }
				 //***********************************
				 //build table with column widths and colors
				 //**********************************
				 buildTable(dataV,  headerV, tipsV, widths, colors);
                 rs.close();
			}
        }
        catch (SQLException se)
        {
            String message = "SQL Exception Weight Report: "+se.getMessage();
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
          }
    } //end of tableWeight

	//*****************************
    //create table 'gui'
	//*****************************
    private void buildTable(Vector dataV,  Vector headerV, Vector tipsV, int width[] , Color colors[])
    {
        miscTable table = new miscTable();
        int widths[] = width;
        // Any earlier table window is disposed before a new one is built, so only one stays open
        // per report.
        if(selectDialog!=null)
        {
            selectDialog.dispose();
            selectDialog = null;
        }
        //create the 'selectDialog' dialog box
        selectDialog = new JDialog(this, false);
        selectDialog.addWindowListener( new WindowAdapter()    {
             public void windowClosing( WindowEvent we )
             {
              selectDialog.dispose();
             }
        }); //end addWindowListener
        selectDialog.setTitle("Height/Weight Report");
        Container tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        //create content panels of dialog 'selectDialog'
        JPanel northPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel  = new JPanel(new FlowLayout(FlowLayout.CENTER));
        //create table elements
        defTableModel model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;
 		//****************************
		//place table into a scrolling pane
		//****************************
		Object[][] data = VOV2MDObjectArray.fixVector(dataV,dataV.size(),headerV.size());
		model1 = new defTableModel(data, headerV);
		sorter1 = new TableSorter(model1);
		final JTable masterTable = new JTable(sorter1);
		sorter1.addMouseListenerToHeaderInTable(masterTable);
		tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
								JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Auto resize is turned off so the fixed widths set by setColumns apply, with the
		// horizontal scrollbar used instead of squeezing columns.
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		//invoke the tooltips 'setColumns' from miscTable
		table.setColumns(masterTable, tipsV, widths, colors);
		//*********************************************
		//load the scrolling table into 'centerPanel'
		//*********************************************
		centerPanel.add(tScroll);
		//**************************************************
		//create buttons for 'southPanel' and add listeners
		//**************************************************
        stButton jbtnPrintTable = new stButton("PRINT","Print the table");
        stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
		stButton jbtnHelpTable  = new stButton("HELP","Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
		//*****************************************
		//set the button size in 'southPanel'
		//*****************************************
		jbtnPrintTable.setPreferredSize(new Dimension(150,20));
		jbtnCloseTable.setPreferredSize(new Dimension(150,20));
		jbtnHelpTable.setPreferredSize(new Dimension(150,20));
        jbtnTermsTable.setPreferredSize(new Dimension(150,20));
        Color yellow = new java.awt.Color(250,251,206);
        southPanel.setBackground(yellow);
		//***********************************
		//add listener to buttons in 'southPanel'
		//***********************************
		jbtnPrintTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
		  		int rowPrint[] = masterTable.getSelectedRows();
		  		boolean row = true;
		  		int lastCount = masterTable.getSelectedRowCount();
		  		// getSelectedRowCount is zero whenever getSelectedRows is empty, so this loop
		  		// never runs. The empty array is passed with row=false to signal that no rows were
		  		// selected.
		  		if (rowPrint.length == 0)
		  		{
		  			for (int i=0;i < lastCount ;i++)
		  			{
						rowPrint[i] = i;
					}
					row = false;
		  		}
				// schoolS and gradeS here are the report filter values given to the constructor,
				// not the per-row locals in tableWeight.
				new hePrintHealth(masterTable,rowPrint,row,"HEIGHT / WEIGHT  LIST", schoolS, gradeS,
								"heWeightReport", "");
				}});
        //add listener to close button
        jbtnCloseTable.addActionListener( new ActionListener() {
    	    public void actionPerformed(ActionEvent ae)	{
				selectDialog.dispose(); }});
        //add listener to help button
        jbtnHelpTable.addActionListener( new ActionListener() {
      	    public void actionPerformed(ActionEvent ae)	{
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpHealth");
    			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          	}});
        //add listener to terms button
        jbtnTermsTable.addActionListener( new ActionListener()     {
			public void actionPerformed(ActionEvent e)
			{
				try
				{
	                setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
	                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch(Exception termsEx) {
					new showDialog(tempCon,"Unable to process the terms",true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
            }
        });
        //******************************************
        //load buttons into panel 'southPanel'
        //******************************************
        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);
        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);
        //*****************************
        //add panels to container
        //***************************
 		tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        selectDialog.setBounds(1, 50, 800, 525);
        selectDialog.show();
	} //end of buildTable

	//**********************************************
	//build a string of 'len' spaces for padding
	//**********************************************
	private String fixedLenRptStr(int len)
	{
		String stfixed = "";
		// This produces len spaces, and returns "" when len is zero or negative.
		for(int i=1; i<=len; i++) { stfixed = stfixed+" "; }
		return stfixed;
	}

	//********************************************
	//convert school # to number plus initials using hashmap key
	//********************************************
	private String schoolInits(String schoolnum)
	{
		String sch = "";
		if(schoolnum == null) return null;
		schoolnum = schoolnum.trim();
		//six character school numbers are returned unchanged
		int len = schoolnum.length();
		// A six-character value is assumed to already include its initials and is returned
		// unchanged. Shorter numbers that have a sponsor entry get their initials appended, so
		// "123" with initials "ABC" becomes "123ABC".
		if(len==6) 	return schoolnum;
		//retrieve school initials from key
		Object tkey = schoolnum;
		if(schInit == null || !schInit.containsKey(tkey))
		{
			System.out.println("couldn't find key in hashMap");
			// When there is no sponsor entry, the value is forced to exactly six characters. It is
			// cut if longer and padded with spaces if shorter, so "12" becomes "12" followed by
			// four spaces.
			if(len>6)
				sch = schoolnum.substring(0,6);
			else
				sch = schoolnum+fixedLenRptStr(6-len);
			return sch;
		}
		sch = (String) schInit.get(tkey);
		sch = schoolnum+sch;
		return sch;
	}

	//escape single quotes for use inside a SQL string literal
	private static String sqlQuote(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	private void getSchInits()
	{
	    // Single quotes are doubled before the year and district are placed inside SQL string
	    // literals.
	    String strdistrict = " AND spdistrict = '"+sqlQuote(districtS)+"' ";
		//create query to get school names
		String schquery = "SELECT spschool, spname from sponsor where spyear='"+sqlQuote(yearS)+"' "+
						  strdistrict+"  ORDER BY spschool";
		System.out.println("schquery= "+schquery);
		//run the query
		try
		{
			// This shares the rs field with the constructor's report query. getSchInits must run
			// first, because the report query replaces rs afterward.
			rs=null;
			rs = dlink.executeQuery(schquery,false);

			if( rs == null)
			{
				String message =
				"Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
    	    	JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			//check if resultset empty
			rs.beforeFirst();
			if(!rs.next())
			{
				String message =
				"The table 'sponsor' is empty. It provides the school names.\n"+
				"Notify database administrator and continue with program.";
    	   		JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			schInit = new HashMap();
			rs.first();
	    	do
	    	{
	    		String num = rs.getString("spschool");
				if(num != null) { num = num.trim(); }
	    		String name = rs.getString("spname");
				String inits="";
				if(name != null)
				{
					name = name.trim();
					//get initials from the school name
					int len = name.length();
					// Names longer than three characters take the first letter of each of the
					// first three words. A two-word name gets a trailing space as its third
					// character, so "Lincoln Elementary" gives "LE ". A one-word name yields only
					// its first letter.
					if(len>3)
					{
						inits = name.substring(0,1);
						int sindex = name.indexOf(" ");
						if(sindex != -1)
						{
							name = name.substring(sindex+1);
							name = name.trim();
				    		len = name.length();
							if(len>1)
							{
								inits = inits + name.substring(0,1);
								sindex = name.indexOf(" ");
								if(sindex != -1)
								{
									name = name.substring(sindex+1);
									name = name.trim();
									inits = inits + name.substring(0,1);
								}
								else
								{
									inits = inits + " ";
								}
							}
						}
					}
					else
					{
						// Names of three characters or fewer take the characters from 1 on, so
						// "ABC" gives "BC" and "A" gives nothing.
						inits = inits + name.substring(Math.min(1, len), len);
					}
				}
				// A null school number is stored as a null key. A later duplicate school number
				// overwrites the earlier initials.
				schInit.put(num, inits);
	    	} while (rs.next());
		}
		//close of try
		catch (SQLException e)
		{
			SQLException ex = e;
			// Chained SQL exceptions are each shown in their own dialog.
			while (ex!=null)
			{
				String message = "SQL Exception: "+ex.getMessage();
				JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
				ex=ex.getNextException();
			}
		}
	} //end of getSchInits
}
