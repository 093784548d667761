/*
 * Builds a vision screening report for one year, district, school and grade. The report is shown
 * as a sortable table in a non-modal dialog. Each constructor first loads a map from school number
 * to initials, then runs the caller's query and turns every row into a 21-column line of text. The
 * shared result set field is reused by both steps, so the school lookup must finish before the
 * report query replaces it. The dialog's buttons print the table, open help or terms of use, and
 * hide columns through a checkbox menu that keeps a per-column visibility array in step with the
 * table model.
 */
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.seRedExport;

/**
 * Dialog that owns the report table window; the visible window is the separate selectDialog it
 * creates, not this dialog itself.
 */
public class heVisionReport extends JDialog {
	
    /**
     * Shown in the report window title and passed as a corner label to the printed report.
     */
    public String verN = "11.02.2009";
    /**
     * Prefix for console messages and the right-hand label on the printed report.
     */
    public String progN = "heVisionReport";
    /**
     * Console tracing switches; only DEBUG20071231 is tested in this class.
     */
    public boolean DEBUG20071231 = false, DEBUG20080103=false;
    
    /**
     * Shared by getSchInits and the report query; whichever ran last owns it, and tableVision
     * reads the report query's rows from it.
     */
    private ResultSet rs=null;
	
    /**
     * Cell background colours; the colors array in tableVision assigns one of them to each of the
     * 21 columns.
     */
    private Color green=new Color(102,153,153); 
    private Color white=new Color(255,255,255); 
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua=new Color(204,255,255);
    private Color lgtgreen=new Color(204,255,204);
    
    
    /**
     * Report window; buildTable disposes any earlier one before building a new one.
     */
    private JDialog selectDialog;;
    
    /**
     * Selection values from the caller; yearS and districtS filter the school lookup, and yearS,
     * districtS and schoolS label the printed report.
     */
    private String yearS="", districtS="", schoolS="", gradeS="";
    
    //for Hiding SSN
    private boolean HideSSN=true;
    
    /**
     * Converts the row vectors into the Object[][] grid the table model needs.
     */
    private VOV2MDObjectArray objArray=new VOV2MDObjectArray();
    
    /**
     * School number to initials, filled by getSchInits; it stays null when the lookup fails or
     * finds nothing, and schoolInits then pads the number instead.
     */
    private HashMap schInit;
    
    
    private Connection mycoconn = null;
    
    
    /**
     * Set by buildTable and read by the print and column-hiding listeners.
     */
    JTable masterTable;
	/**
	 * Not assigned in this class; buildTable uses a local model of the same name.
	 */
	miscTableHide model1;
	
	/**
	 * Column titles, tokenized from the comma list in tableVision; the checkbox menu matches
	 * clicked items against these strings.
	 */
	Vector headerV;
	

	/**
	 * Content pane of selectDialog, also used as the parent for the terms error dialog.
	 */
	Container tempCon;
	
	/**
	 * Only emptied by buildTable when non-null; the hide-columns panel built there is local.
	 */
	public JPanel panelHideTable;
	
	// visibility flag for each column
	private boolean[] columnsVisible;
	
	/**
	 * Created once per instance on the caller's connection; both the school lookup and the report
	 * query go through it.
	 */
	private  DataLink dLink;
	
    /**
     * Report with the SSN always masked, because HideSSN keeps its default of true. The steps run
     * in a fixed order: store the selection, open the link, load the school initials, run the
     * query, then build the table.
     */
    public heVisionReport(String query, String year, String district, String school, String grade, Connection coconn) {
    	
    	// Leaves rs null when the query throws, and tableVision then shows the one empty row.
    	if(DEBUG20071231) System.out.println (progN + "Vision Report selected");
    	
    	yearS=year;
    	districtS=district;
    	schoolS=school;
    	gradeS=grade;
    	
    	//make the connection
    	mycoconn=coconn;
    	
    	if (dLink==null) dLink=new DataLink(mycoconn);
    	
    	//School intials hash map 
        getSchInits();
    	
        try {
        	if(DEBUG20071231) System.out.println (progN + "query= " + query);
        	
            rs=null;
			rs=dLink.executeQuery(query,false);
            
        } catch (Exception ex) {
        	System.out.println (progN + "resultset not created");
        }
        
        tableVision();
    }
    /**
     * Same as the other constructor, but the caller may ask for unmasked SSNs. The request is only
     * honoured when the seRedExport dialog returns with proceedB set; otherwise the column is
     * masked.
     */
    public heVisionReport(String query, String year, String district, String school, String grade, boolean hideSSN, Connection coconn) {
    	
    	if(DEBUG20071231) System.out.println (progN + "Vision Report selected");
    	
    	yearS=year;
    	districtS=district;
    	schoolS=school;
    	gradeS=grade;
    	
		HideSSN=hideSSN;  
    	
    	//for hiding SSN
        if(!HideSSN)
        {
	    	seRedExport redBox=new seRedExport(this);
	    	
	    	if(!redBox.proceedB)  {
	    		HideSSN=true;
	    	}
        }

    	//make the connection
    	mycoconn=coconn;
    	
    	if (dLink==null) dLink=new DataLink(mycoconn);
    	
    	//School intials hash map 
        getSchInits();
    	
        try {
        	if(DEBUG20071231) System.out.println (progN + "query= " + query);
        	
            rs=null;
			rs=dLink.executeQuery(query,false);
            
        } catch (Exception ex) {
        	System.out.println (progN + "resultset not created");
        }
        
        tableVision();
        
    }
    
    /**
     * Splits a comma list into trimmed strings and appends them to headers, which is also
     * returned. For example, "STUDENT NAME, SIDNO" adds "STUDENT NAME" and "SIDNO"; an empty token
     * adds "".
     */
    public Vector createTableHeaders(String stHeaders, Vector headers){
		
		//creating tokens using comma as delimiter 	
		StringTokenizer str = new StringTokenizer(stHeaders,",");
		
		int len=str.countTokens();
		String s="";
		for(int ii=0; ii<len; ii++)
		{
			
			s=str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s))   s="";
			else s=s.trim();
			
			headers.addElement(s);
			
		}
		
		return headers;
	}
    
    /**
     * Reads every result row into a Vector of 21 strings in header order, then hands all rows to
     * buildTable. Headers, tooltips, widths and colours are parallel by position, so adding a
     * column means extending all four plus the row fill and the empty-row count.
     */
    private void tableVision() {
        String measured="";
        String str="";
        int counter=0;
        
        String stHeaders="STUDENT NAME, SIDNO, SSN, SCHOOL, GRD, BIRTH DATE, VDATE, GL, BOTH, RIGHT, LEFT, PL, MB, CV, RF, KM, PI, FOLLOW UP DATE1, FOLLOW UP DATE2, COMMENTS, TOTAL";
    	String stTooltip="STUDENT NAME, STUDENT ID NUMBER, SSN, SCHOOL, GRADE, BIRTH DATE, VISION SCREENING DATE, GLASSES, BOTH, RIGHT, LEFT, PL, MB, CV, RF, KM, PI, FOLLOW UP DATE1, FOLLOW UP DATE2, COMMENTS, TOTAL";
    	
    	headerV = new Vector (1, 1);
		headerV = createTableHeaders(stHeaders, headerV);
		
		Vector tipsV = new Vector (1, 1);
		tipsV = createTableHeaders(stTooltip, tipsV);
    	
		// Pixel widths per column, in header order; table resizing is turned off, so these widths
		// are kept.
		int[] widths={140, 56, 75, 56, 28, 70, 70, 28, 35, 42, 35, 28, 28, 28, 28, 28, 28, 105, 105, 182, 35};
		
		Color[] colors= {lgtyellow, lgtyellow, lgtyellow, white, white, lgtgreen, lgtgreen, white, aqua, aqua, aqua, white, lgtyellow, white, lgtyellow, white, lgtyellow, lgtgreen, lgtgreen, lgtyellow, white};
    	
    	Vector dataV = new Vector (1, 1);
                
        //If the resultset is empty, show a table with one empty row
        try {
	        	        
	        // Calling next here tests for at least one row; beforeFirst rewinds so the while loop
	        // below still sees the first row, which needs a scrollable result set.
	        if(rs != null && rs.next()) {
	            rs.beforeFirst();
	    		
	    		String nameS="", sidnoS="", stssn="", schoolS2="", gradeS2="", bdateS="", date1S="", glS="";
	    		String bothS="", rightS="", leftS="", plS="", mbS="", cvS="", rfS="", kmS="", piS="";
	    		String fdate1S="", fdate2S="", commentsS="";
	    		
	    		String totalS="";
                String temp="";
	    	
	    		while(rs.next())
                {
	    			    // Running row number shown in the TOTAL column, so the third row reads "3"
	    			    // and the last row holds the count.
	    			    counter++;
	    			    totalS=""+counter;
					
                    //create a vector for each row and fill the vector
	    		  Vector rowV=new Vector(1, 1);
					
	    		    // Name parts are passed as middle, last, suffix, first; MiscFunctions decides
	    		    // the final layout.
	    		    nameS=MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"), rs.getString("hesuffix"), rs.getString("hefname"));
					sidnoS=rs.getString("hesidno");
					if (sidnoS==null)   sidnoS="";
					else sidnoS=sidnoS.trim();
					
					
					stssn=rs.getString("stssn");
					if (stssn==null)   stssn="";
					else stssn=stssn.trim();
					
					// Replaced with the school number plus initials, for example "123" with
					// initials "LHS" becomes "123LHS".
					schoolS2=rs.getString("heschool");
					// schoolInits trims its argument, so a null heschool value is not passed.
					if (schoolS2!=null) schoolS2=schoolInits(schoolS2);
					if (schoolS2==null)   schoolS2="";
					else schoolS2=schoolS2.trim();
					
					gradeS2=rs.getString("vigrade");
					if (gradeS2==null)   gradeS2="";
					else gradeS2=gradeS2.trim();
					
					
					bdateS=rs.getString("stbirthdate");
					if (bdateS==null)   bdateS="";
					else bdateS=bdateS.trim();
										
					
					date1S=rs.getString("viscreendate");
					if (date1S==null)   date1S="";
					else date1S=date1S.trim();
					
					
					glS=rs.getString("viglasses");
					if (glS==null)   glS="";
					else glS=glS.trim();
					
										
					bothS=rs.getString("viboth");
					if (bothS==null)   bothS="";
					else bothS=bothS.trim();
					
					
					rightS=rs.getString("viright");
					if (rightS==null)   rightS="";
					else rightS=rightS.trim();
					
					
					leftS=rs.getString("vileft");
					if (leftS==null)   leftS="";
					else leftS=leftS.trim();
					
					plS=rs.getString("vipl");
					if (plS==null)   plS="";
					else plS=plS.trim();
					
					// Pass/fail columns stored as Y/N are shown as P/F; any other value, including
					// blank, is shown unchanged. The same mapping follows for MB and CV but not
					// for RF, KM or PI.
					if (plS.equals("Y")) plS="P";
			    	else if (plS.equals("N")) plS="F";
					
					mbS=rs.getString("vimb");
					if (mbS==null)   mbS="";
					else mbS=mbS.trim();
					
					if (mbS.equals("Y")) mbS="P";
			    	else   if (mbS.equals("N")) mbS="F";
					
					cvS=rs.getString("vicv");
					if (cvS==null)   cvS="";
					else cvS=cvS.trim();
					
					if (cvS.equals("Y")) cvS="P";
			    	else   if (cvS.equals("N")) cvS="F";
					
					rfS=rs.getString("virf");
					if (rfS==null)   rfS="";
					else rfS=rfS.trim();
					
					kmS=rs.getString("vikm");
					if (kmS==null)   kmS="";
					else kmS=kmS.trim();
					
					piS=rs.getString("vipi");
					if (piS==null)   piS="";
					else piS=piS.trim();
					
					fdate1S=rs.getString("vifollowdate1");
					if (fdate1S==null)   fdate1S="";
					else fdate1S=fdate1S.trim();
					
					fdate2S=rs.getString("vifollowdate2");
					if (fdate2S==null)   fdate2S="";
					else fdate2S=fdate2S.trim();
					
					commentsS=rs.getString("vicomments");
					if (commentsS==null)   commentsS="";
					else commentsS=commentsS.trim();
	    			  
					// Element order here must match the order of stHeaders, since the model maps
					// them by position.
					rowV.addElement(nameS);
					rowV.addElement(sidnoS);
					// Masked rows still get a placeholder, so the column count stays 21 either
					// way.
					if (!HideSSN) rowV.addElement(stssn);
					else rowV.addElement("XXX-XX-XXXX");
					rowV.addElement(schoolS2);
					rowV.addElement(gradeS2);
					rowV.addElement(bdateS);
					rowV.addElement(date1S);
					rowV.addElement(glS);
					rowV.addElement(bothS);
					rowV.addElement(rightS);
					rowV.addElement(leftS);
					rowV.addElement(plS);
					rowV.addElement(mbS);
					rowV.addElement(cvS);
					rowV.addElement(rfS);
					rowV.addElement(kmS);
					rowV.addElement(piS);
					rowV.addElement(fdate1S);
					rowV.addElement(fdate2S);
					rowV.addElement(commentsS);
					rowV.addElement(totalS);
	            
					//for table
	              dataV.addElement(rowV);
	              
	              
                }
	            
                buildTable(dataV, headerV, tipsV, widths, colors);
                rs.close();
	            
	        } 
	        else {
	        	// No result set or no rows: one blank row of 21 cells keeps the table and its
	        	// menus buildable.
	        	Vector rowV = new Vector (1, 1);
	        	
	        	for(int i=0; i<21; i++) rowV.addElement("");
	        	dataV.addElement(rowV);
	        	buildTable(dataV, headerV, tipsV, widths, colors);
	            
	        }
            
        }
        
        catch (SQLException se) {
			// On a SQL error the dialog reports it and no table window is built.
			String message = "SQL Exception Vision Report: " + se.getMessage();
			//displaying the message as a JOptionPane.
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			
		}
        
        
        
    }
	/**
	 * Replaces any earlier report window with a new non-modal one holding the sortable table, the
	 * buttons and the hide-columns menu. columnsVisible must be allocated before createMenus,
	 * because each checkbox marks its column visible when it is created.
	 */
	private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors) {
        
		 miscTable table = new miscTable();
					
		 //build table here
		 int[] widths=width;
        
        if ( selectDialog != null ) {
        	selectDialog.dispose();
        	selectDialog = null;
        }
        selectDialog = new JDialog(this, false);
       
        selectDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				selectDialog.dispose();
			}
		});
        
        
        selectDialog.setTitle("Vision Report - "+verN); 
        
        tempCon = selectDialog.getContentPane();

        tempCon.setLayout(new BorderLayout());
      
		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		//objects for sorting		
		TableSorter sorter1 = null;
		JScrollPane tScroll = null;
		
		
		//table contents from Vector dataV
		Object[][] obj=objArray.fixVector(dataV, dataV.size(), headerV.size());
		
		miscTableHide model1 = new miscTableHide(obj, headerV);
		// Wrapping the model in TableSorter and adding the header mouse listener lets a click on a
		// column header sort the rows; the JTable's model is therefore the sorter, not model1.
		sorter1 = new TableSorter(model1);
		masterTable = new JTable(sorter1);
		sorter1.addMouseListenerToHeaderInTable(masterTable);
		// With auto-resize off, the horizontal scrollbar appears when the 21 fixed widths exceed
		// the window.
		tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Applies tooltips, widths and background colours per column from the parallel arrays.
		table.setColumns(masterTable, tipsV, widths, colors);
		
		centerPanel.add(tScroll);
		
		
		stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
		stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
		stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
		stButton jbtnLetters = new stButton("LETTERS", "Print Letters for Students");
		
		columnsVisible = new boolean[headerV.size()];
		
		if(panelHideTable != null)
		{
			panelHideTable.removeAll();
		}
		
		//create panel for hiding cloms like a combo Box
		JPanel panelHideTable = new JPanel(); 
		
		//create a menu and show this menu  like a combo box
		JMenu columnsMenu = createMenus(masterTable, model1, table, headerV, tipsV, widths, colors);
		
		// Shows the columns menu as a combo-style control placed in the bottom button row.
		ComboMenuBar jbtnHideTable = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
		jbtnHideTable.setToolTipText("Select Columns to Hide");
		jbtnHideTable.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		panelHideTable.add(jbtnHideTable);
		panelHideTable.setBackground(lgtyellow);
		
		jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
		jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
		jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
		jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
		jbtnLetters.setPreferredSize(new Dimension(150, 20));
		
		
		Color yellow=new Color(250,251,206); 
		southPanel.setBackground(yellow);
		
		// printing the table using Jasper report
		jbtnPrintTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				//here we find out if a few rows were selected or not
				int[] rowPrint = masterTable.getSelectedRows();
				boolean row=true;
				int lastCount= masterTable.getSelectedRowCount();
				
				if (rowPrint.length == 0) 
				{				  
					for (int i = 0; i < lastCount ; i++) 
					{
						rowPrint[i] = i;
					}
					row=false;
				}
		    			
		    			
				String headerS="HEALTH VISION LIST", subheaderS="";
				String left1S= "Year:  "+ yearS;
				String left2S= "District: "+ districtS;
				String left3S= "School: "+ schoolS;
				String right1S= progN;
				String right2S= verN;
				String footleft1S= "";
				String footleft2S="";
				String footright1S="";
				
		    			
				new miscPrintJasperReport(masterTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
		    			
			}
		});
		
		
		jbtnCloseTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Close window
				selectDialog.dispose();
				
				
			}
		});
		
		jbtnHelpTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				
				// Wait cursor while the help screen is constructed, then it is restored.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				
				new ApplicationHelpScreen("helpHealth");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				
			}
		});
		
		jbtnTermsTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				try
				{    
					// If miscDoTerms throws, the cursor reset below is skipped and a message
					// dialog is shown instead.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					
					new miscDoTerms();
									    
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					
				}
				
				catch(Exception termsEx)
			    {
					new showDialog (tempCon, "Unable to process the terms", true);
				    
				    System.out.println(progN+"in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx); 
					System.out.println(progN+"Unable to run program 'miscDoTerms'"); 
					
			    }
				
			}
		});

		southPanel.add(jbtnPrintTable);
		southPanel.add(jbtnCloseTable);
		southPanel.add(jbtnHelpTable);
		southPanel.add(jbtnTermsTable);
		southPanel.add(jbtnHideTable);
		
		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);
		
		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		
		northPanel.setBackground(lgtyellow);
		
		tempCon.add(rightPanel, BorderLayout.EAST);
		tempCon.add(leftPanel, BorderLayout.WEST);
		tempCon.add(northPanel, BorderLayout.NORTH);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		tempCon.add(southPanel, BorderLayout.SOUTH);
		selectDialog.setContentPane(tempCon); 
		// Fixed window position and size: 800 by 525 at x 1, y 50.
		selectDialog.setBounds(1, 50, 800, 525);
		selectDialog.setVisible(true); 
        
	}//buildTable
	/**
	 * Returns len spaces, for example 4 gives "    "; zero or a negative number gives "".
	 */
	private String fixedLenRptStr(int len)
    {
    	String stfixed="";
    	
    	for(int i=1; i<=len;i++)
    	{
    		stfixed=stfixed+" ";
    	}
    	return stfixed;
    }
    /**
     * Turns a school number into a six-character-or-longer label. Six characters are returned as
     * is. An unknown number is cut or padded to six, so "12" gives "12" plus four spaces. A known
     * number gets its initials appended, so "123" with "LHS" gives "123LHS". The argument must not
     * be null.
     */
    private String schoolInits(String schoolnum)
    {
    	String sch="";
    	
    	schoolnum=schoolnum.trim();
    	
		int len=schoolnum.length();
    	if (len==6) 		return schoolnum;
		
		//look up the name
    	Object tkey=schoolnum;
    	if(schInit==null || !schInit.containsKey(tkey))
    	{
    		if(DEBUG20071231) System.out.println (progN+"couldn't find key in hashMap");
    		
    		if(len>6) sch=schoolnum.substring(0, 6); 
    		else sch=schoolnum+fixedLenRptStr(6-len);
    		
    		return sch;
    	}
    	else sch = (String)schInit.get(tkey);
		
    	sch=schoolnum+sch;
    	
        return sch;
    }
    // doubles single quotes so the value is safe inside a quoted SQL literal
    private static String sqlQuote(String value)
    {
    	return value==null ? null : value.replace("'", "''");
    }
    /**
     * Loads spschool to initials pairs for the selected year and district into schInit. On a null
     * or empty result it shows a message and leaves schInit null.
     */
    private void getSchInits()
    {
    	String strdistrict=" AND spdistrict = '"+sqlQuote(districtS)+"' ";
    	
    	String schquery="SELECT spschool, spname from sponsor where spyear='"+sqlQuote(yearS)+"' "+strdistrict+"  ORDER BY spschool" ;
    	
    	if(DEBUG20071231) System.out.println (progN+"schquery= "+schquery );
    	
        try {  
            //execute the query
    		rs=null;
			rs=dLink.executeQuery(schquery,false);
	    	
        	
			 //If there is no resultset, display message and return
	        if (rs == null) 
	    	{
	        	String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program." ;
	            //displaying the message as a JOptionPane.
	            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	    		return;
	    	}
	    	
	        // Rewinds and tests for a first row; rs.first then positions on it so the do-while
	        // processes that row too.
	        rs.beforeFirst();
            if (!rs.next()) 
            {
    		    	String message;
    		    	message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
    		        //displaying the message as a JOptionPane.
    		        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    		        
        	    	return;
            }
	        
	        
            schInit = new HashMap();

            rs.first();
            
            do 
			{

                String num = rs.getString ("spschool");
				
                if(num!=null) num=num.trim();
                
                String name = rs.getString ("spname");
				String inits="";
				if(name!=null)
				{
					name=name.trim();
					// Initials come from up to three words when the name is longer than three
					// characters. "Lincoln High School" gives "LHS", and "Lincoln Elementary"
					// gives "LE" plus a trailing space. A one-word name such as "Lincoln" gives
					// just "L".
					int len=name.length();
					if(len>3)
					{
						inits=name.substring(0, 1);
						int sindex=name.indexOf(" ");
						if (sindex!=-1)
						{
							name=name.substring(sindex+1); //new string
							name=name.trim();
							len=name.length();
							// A second word of one character adds nothing, so "Lincoln A" gives
							// "L".
							if (len>1)
							{
								inits +=name.substring(0, 1);
								sindex=name.indexOf(" ");
								if (sindex!=-1)
								{
									
									name=name.substring(sindex+1); //new string
									name=name.trim();
									inits +=name.substring(0, 1);
								}
								else inits +=" ";
							}
						}
					}
					else
					{
						// For names of 3 characters or fewer, this takes the characters from 1 on.
						inits=inits +name.substring(Math.min(1, len), len);
					}
					
				}
				
				//put values
				schInit.put(num, inits);
                
				//reading next value
				
            } while(rs.next());
    				
        } catch (SQLException e) {
        	
        	
            // Walks the chained exceptions and shows one dialog per link.
            SQLException ex = e;
        	while (ex != null) 
			{   
                String message = "SQL Exception: " + ex.getMessage();
                //displaying the message as a JOptionPane.
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ex = ex.getNextException();

            }
        }
    }
    
    /**
     * Builds the hide-columns menu. The first 20 headers become checkboxes directly in the menu.
     * Each later block of up to 20 goes in a "Continued" submenu, and each submenu after the first
     * hangs under the one before it. With the 21 report headers, index 20 (TOTAL) ends up alone in
     * one submenu attached after the loop.
     */
    private JMenu createMenus(JTable myTable, miscTableHide model1, miscTable table, Vector headerV, Vector tipsV, int[] widths, Color[] colors)
    {
    	
    	/** * CREATE COLUMN VISIBILITY MENU * * **/
		JMenu columnsMenu = new JMenu("  Hide Columns  ");

		// Item 0 of the menu is this label, which is why the listeners look up checkboxes at
		// position c + 1.
		columnsMenu.add("Hide Columns");
		
		int place = headerV.size();
		int subMenuCount = place / 20;
		
		if(place %20 != 0  && subMenuCount > 0) //if place is more than 20 and its division is not even, create a extra menu for the remaining columns
		{
			subMenuCount++;
		}
		
		JMenu subMenu = new JMenu("Continued");
		JMenu oldSubMenu = new JMenu("Continued More");
		int counter = 0;
		Vector tempHeaderV = new Vector (1, 1);
		int headerNumber = 0; //number of the current submenu, used to offset the column positions
		
		for (int c = 0; c < place; c++) 
		{			
			if(c < 20) 
			{
				columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString(), c, myTable, columnsMenu, model1, table, headerV, tipsV, widths, colors, headerNumber));
			}
			else
			{		
				
				// Starts a new submenu at 20, 40, and so on. tempHeaderV holds only that block's
				// headers, so positions inside it restart at 0.
				if(c % 20 == 0) // create = cols 20, 40, 60, ..., different menu for each subMenu
				{				
					subMenu = new JMenu("Continued");
					subMenu.add("Continued");
					tempHeaderV = new Vector (1, 1); //this will be refreshed for every new submenu
					headerNumber++;
					
					int max = c+20;
					if(max > place)
					{
						max = place;
					}					
											
					for(int h = c; h < max; h++)
					{
						tempHeaderV.add(headerV.get(h)); //fill the tempHeaderV with the required stuff
					}
				}
				
				subMenu.add(createCheckboxMenuItem(headerV.get(c).toString(), c, myTable, subMenu, model1, table, tempHeaderV, tipsV, widths, colors, headerNumber));
				
				//add extramenu to the mainmenu
				int number = (c+1) % 20;
				
				if(number == 0)
				{
					// The first full extra block (columns 20 to 39) attaches to the main menu;
					// later full blocks nest under the previous submenu.
					if(c == 39)
					{
						columnsMenu.add(subMenu);
						oldSubMenu = subMenu;
					}
					else
					{
						oldSubMenu.add(subMenu);
						oldSubMenu = subMenu;						
					}
				}
			}			
			counter++;
		}
		
		// A short first extra block, 21 to 39 columns in all, never reaches the attach step in the
		// loop, so it is added here.
		if((counter > 20) && (counter < 40))
		{
			columnsMenu.add(subMenu);
		}
		// With more than 40 columns a short last block never fills, so it is chained here under
		// the submenu before it.
		if((counter > 40) && ((counter % 20) != 0))
		{
			oldSubMenu.add(subMenu);
		}
		
		return columnsMenu;
		
	}
    
    /**
     * Creates a checked checkbox for one column and marks that column visible. On a click it finds
     * the item's position by name in its own block's header list, reads that checkbox's state,
     * maps it to the global column index, and rebuilds the table structure with the new
     * visibility.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col,
			final JTable myTable, final JMenu columnsMenu, final miscTableHide model1, final miscTable table, final Vector headerV, 
			final Vector tipsV, final int[] widths, final Color[] colors, final int headerNumber)
	{

		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);

		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				try
				{
					String event = e.getActionCommand();
					
					int num = headerV.size();
					
					for (int c = 0; c < num; c++) 
					{
						// Matching is by header text, so with two identical names in one block the
						// first one is always used.
						String colName = headerV.get(c).toString();
						
						if (event.equals(colName)) 
						{
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
							
							if(headerNumber > 0) //columns of a submenu are offset by 20 for each submenu level
							{
								// Converts a block-relative position to the global column, for
								// example position 0 in the first submenu (headerNumber 1) becomes
								// column 20.
								int pos = c + (headerNumber * 20);
								columnsVisible[pos] = check.isSelected();
							}
							else
							{							
								columnsVisible[c] = check.isSelected(); //uses the header name and position to set the checkbox menus
							}
							// The model is told the new visibility, the sorter fires a structure
							// change so the JTable rebuilds its columns, and setColumns then
							// reapplies widths, colours and tooltips to the columns still visible.
							model1.updateColumnsVisible(columnsVisible);
					    	((AbstractTableModel) myTable.getModel())
							.fireTableStructureChanged();
					    	
					    	table.setColumns(myTable, tipsV, widths, colors, columnsVisible);
	
							break;
						}
					}
					
				} catch (Exception eio) {eio.printStackTrace();}
			}
		});
		
		return checkboxMenuItem;
	}
    

}
// End of Program
