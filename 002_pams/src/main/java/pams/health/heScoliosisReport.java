/*
 * Builds a scoliosis screening report. The constructor first loads a map from school numbers to
 * initials, using the sponsor table for the given year and district. It then runs the caller's
 * report query and turns each result row into an eleven-column row of trimmed strings. buildTable
 * puts these rows in a separate non-modal dialog owned by this one, with a sortable table and
 * print, close, help and terms buttons. The ResultSet field is shared, so the sponsor lookup must
 * finish before the report query reuses it.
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
import java.sql.PreparedStatement;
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
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

public class heScoliosisReport extends JDialog  {
	/**
	 * Holds the sponsor lookup first and then the report query; each use replaces the previous
	 * result set.
	 */
	private ResultSet rs = null;
	private Color green = new Color(102,153,153);
	private Color white = new Color(255,255,255);
	private Color lgtyellow = new Color(250,251,206);
	private Color aqua = new Color(204,255,255);
	private Color lgtgreen = new Color(204,255,204);
	private JDialog selectDialog;
	private String yearS = "";
	private String districtS = "";
	private String schoolS = "";
	private String gradeS = "";
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Maps a trimmed school number to its initials. It stays null when the sponsor lookup fails or
	 * finds no rows, and schoolInits then pads or cuts the number instead.
	 */
	private HashMap schInit;
	private Connection mycoconn = null;
    private DataLink dLink;
	/** Report Handler */

	    public heScoliosisReport(String query, String year,String district, String school, String grade,  Connection coconn)
	  {
		System.out.println("Scoliosis Report selected");
	    yearS = year;
	    districtS = district;
	    schoolS = school;
	    gradeS = grade;
	    mycoconn = coconn;
    	if (dLink == null) dLink = new DataLink(mycoconn);
		// Must run before the report query, because it assigns the shared rs field that the next
		// step overwrites with the report rows.
		getSchInits();
		try {System.out.println("query= " + query);
			 rs = null;
			 rs = dLink.executeQuery(query,false);
		}
		catch (Exception ex)
		{System.out.println("resultset not created");
		 String message = "Scoliosis Report query failed: " + ex.getMessage();
		 javax.swing.JOptionPane.showMessageDialog(null,message,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
		 // On a failed query the table is never built, so no report window appears.
		 return;}

		tableScoliosis();
	  }
/**
 * Splits a comma list into trimmed entries, appends them to the given vector and returns that same
 * vector; "A, B" adds "A" and "B". StringTokenizer skips empty tokens, so "A,,B" adds only two
 * entries.
 */
public Vector createTableHeaders(String stHeaders,  Vector headers)
{
	StringTokenizer str = new StringTokenizer( stHeaders,",");
	int len  =str.countTokens();
	for(int ii=0; ii < len; ii++)
	{
		String s = str.nextToken();
		if (MiscFunctions.isEmptyOrNull(s)) s ="";
		else s = s.trim();
		headers.addElement(s);
	}

	return headers;
}
    /** Create a table of scoliosis data */
    
    private void tableScoliosis()
    {
    	String measured="";
    	String str="";
    	   int counter =0;
           // The eleven headers fix the column order; widths, colors and every row vector must
           // keep the same count and order.
           String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, SDATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
           // Longer labels for the same eleven columns, handed to miscTable with the widths and
           // colors.
           String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, SCOLIOSIS SCREENING DATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
           Vector headerV = new Vector(1,1);
           headerV = createTableHeaders(stHeaders,headerV);
   
           Vector tipsV = new Vector(1,1);
           tipsV = createTableHeaders(stTooltip,tipsV);
           //size of columns. There should be 1 for each column
           int[] widths ={182,56,56,49,70,42,28,28,70,280,35};
           //colors of columns can be a color of choice for each column
           Color[] colors = {lgtyellow,lgtyellow,white,white,lgtgreen,aqua,lgtyellow,
                             white,lgtgreen,lgtyellow,white};
           
           Vector dataV = new Vector(1,1);
           try
    {if (rs != null && rs.next())
    {
	 // The first next() only tests for at least one row. Rewinding puts the cursor back before row
	 // one so the loop reads that row too, which needs a scrollable result set.
	 rs.beforeFirst();
	 String nameS = "";
     String sidnoS = "";
     String schoolS = "";
     String gradeS = "";
     String date1S = "";
     String passS = "";
     String rfS = "";
     String kmS = "";
     String fdate1S = "";
     String commentsS = "";
     String totalS = "";

	 String temp = "";

     while(rs.next())
     {
         counter++;
         // TOTAL holds the running row number, so for three students the column reads 1, 2, 3 and
         // the last row shows the count.
         totalS = ""+counter;
         nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"),rs.getString("helname"),rs.getString("hesuffix"),rs.getString("hefname"));
	       sidnoS = rs.getString("hesidno");
	       if (sidnoS == null) sidnoS = "";
	       else sidnoS = sidnoS.trim();

        schoolS=rs.getString("heschool");
        // The school code gets initials appended, or is padded or cut to six characters, before
        // trimming. The trim then drops trailing pad spaces, so "12" with no map entry ends up as
        // "12" again.
        if (schoolS != null) schoolS = schoolInits(schoolS);
        if (schoolS == null) schoolS = "";
        else schoolS = schoolS.trim();

	       gradeS = rs.getString("slgrade");
	       if (gradeS == null) gradeS = "";
	       else gradeS = gradeS.trim();

	       date1S = rs.getString("slscreendate");
	       if (date1S == null) date1S = "";
	       else date1S = date1S.trim();

         passS = rs.getString("slpass");
         if (passS == null) passS = "";
         else passS = passS.trim();

         rfS = rs.getString("slrf");
         if (rfS == null) rfS = "";
         else rfS = rfS.trim();

         kmS = rs.getString("slkm");
         if (kmS == null) kmS = "";
         else kmS = kmS.trim();

         fdate1S = rs.getString("slfollowdate");
         if (fdate1S == null) fdate1S = "";
         else fdate1S =fdate1S.trim();

         commentsS = rs.getString("slcomments");
         if (commentsS == null) commentsS = "";
         else commentsS =commentsS.trim();
        
         // Element order must match stHeaders, because the table places values by position.
         Vector rowV = new Vector(1,1);
         rowV.addElement(nameS); //STUDENT NAME
         rowV.addElement(sidnoS); //SIDNO
         rowV.addElement(schoolS); //SCHOOL
         rowV.addElement(gradeS); //GRADE
         rowV.addElement(date1S); //SDATE
         rowV.addElement(passS); //PASS
         rowV.addElement(rfS); //RF
         rowV.addElement(kmS); //KM
         rowV.addElement(fdate1S); //FOLLOW UP DATE1
         rowV.addElement(commentsS); //COMMENTS
         rowV.addElement(totalS); //TOTAL
         dataV.addElement(rowV);
         
     }
     //set the column header information in the table.
       buildTable(dataV,headerV,tipsV,widths,colors);
   	   // close resultset
    	rs.close();
    	
     }
    else
    {
     //no data: show a single empty row
     Vector rowV = new Vector(1,1);
     // Eleven blanks, one per header, so the table still opens with its headers when the query
     // returned no rows.
     for (int i = 0; i < 11; i++) rowV.addElement("");
     dataV.addElement(rowV);
     buildTable(dataV,headerV,tipsV,widths,colors);
    }
    }
    catch( SQLException se )
    { String message = "SQL Exception Scoliosis Report: " + se.getMessage();
	  // Reports any SQL error from reading or closing the result set; an error inside the loop
	  // leaves the table unbuilt.
	  javax.swing.JOptionPane.showMessageDialog(null,message,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);}

    }

    /** Build the table inside a Dialog Box
     * @see miscTable
     */
    
    /**
     * @param dataV
     * @param headerV
     * @param tipsV
     * @param width
     * @param colors
     */
    private void buildTable(Vector dataV,Vector headerV,Vector tipsV, int width[],Color colors[])
    {
    	miscTable table = new miscTable();
    	int[] widths = width;

    	//create a new table.
        if (selectDialog != null)
        {
        	// Only one report window is kept: an earlier one is disposed before the new one
        	// replaces it.
        	selectDialog.dispose();
        	selectDialog = null;
        }

        // Owned by this dialog and non-modal, so the report window does not block input to other
        // windows.
        selectDialog = new JDialog(this,false);
        selectDialog.addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent we)
        	{
        		selectDialog.dispose();
        	}
        });
        selectDialog.setTitle("Scoliosis Report");
        final Container tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        final JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel centerPanel = new JPanel(new GridLayout(1,1));
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        defTableModel model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;
   
        //translate the vector into an array for the defTableModel
        VOV2MDObjectArray objArray = this.objArray;
        // Passes the row count and the header count to fixVector to get the two-dimensional array
        // the model takes.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

        model1 = new defTableModel(obj,headerV);
        sorter1 = new TableSorter(model1);
        JTable masterTable = new JTable(sorter1); 

       
        // The table is built on the sorter rather than on model1, and the sorter is attached to
        // this table's header.
        sorter1.addMouseListenerToHeaderInTable(masterTable);
        tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Auto-resize is off so the fixed widths hold. They add up to 896 pixels, more than the
        // 800-pixel dialog, and the always-on horizontal scroll bar reaches the rest.
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumns(masterTable,tipsV,widths,colors);
        //Add table to center panel
        centerPanel.add(tScroll);
        
        stButton jbtnPrintTable = new stButton("PRINT","Print the table");
        stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
        stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
        jbtnPrintTable.setPreferredSize(new Dimension(150,20));
        jbtnCloseTable.setPreferredSize(new Dimension(150,20));
        jbtnHelpTable.setPreferredSize(new Dimension(150,20));
        jbtnTermsTable.setPreferredSize(new Dimension(150,20));

         final Color yellow = new Color(250, 251, 206);
         southPanel.setBackground(yellow);
          
        jbtnPrintTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            int[] rowPrint = masterTable.getSelectedRows();
            boolean row = true;
            int lastCount = masterTable.getSelectedRowCount();
            if (rowPrint.length == 0) {
              for( int i = 0; i < lastCount; i++ )
                 rowPrint[ i ] = i;
              row = false;
            }
            // schoolS and gradeS here are the fields set by the constructor, not the per-row
            // locals of tableScoliosis.
            new hePrintHealth(masterTable,rowPrint,row,"SCOLIOSIS LIST",schoolS, gradeS,"heScoliosisReport","");
            }
        	});//PRINT ActionListener

        jbtnCloseTable.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent ae)
        	{ selectDialog.dispose();
        	}
        });//END CLOSE ActionListener
        
        jbtnHelpTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            // The wait cursor is set on this owning dialog, not on the report window.
            setCursor( new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen help = new ApplicationHelpScreen("helpHealth");
            setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
            }
          });//HELP ActionListener
        
        jbtnTermsTable.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					setCursor( new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms terms = new miscDoTerms();
					setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					// A failure to show the terms is reported in a dialog over the report window's
					// content pane and logged to the console.
					showDialog error = new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
				
			}
		});


        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);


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

        // Places the window near the top-left corner at 800 by 525; show() then makes it visible.
        selectDialog.setBounds(1,50,800,525);
        selectDialog.show();

    }

/**
 * Returns len spaces, so 3 gives "   ". Zero or a negative length gives an empty string.
 */
private String fixedLenRptStr(int len)
	{
	    String stfixed = "";
	    for (int i = 1; i <= len; i++)
	    stfixed += " ";
	    return stfixed;
	}
private String schoolInits(String schoolnum)
	{
		String sch = "";
		schoolnum = schoolnum.trim();
		int len = schoolnum.length();
		// Six-character numbers are returned unchanged, even when the map holds initials for them.
		if (len == 6)
		return schoolnum;

		Object tkey = schoolnum;
		// Without a map entry the number is forced to six characters: "1234567" becomes "123456",
		// and "12" becomes "12" plus four spaces.
		if (schInit == null || !schInit.containsKey(tkey))
		{
			System.out.println("couldn't find key in hashMap");
			if (len > 6) sch = schoolnum.substring(0,6);
			else sch = schoolnum + fixedLenRptStr(6 - len);
			return sch;
		}

		// With an entry the initials are appended, so "0012" with "OPE" gives "0012OPE".
		sch = (String)schInit.get(tkey);
		sch = schoolnum + sch;
		return sch;
	}
	private void getSchInits()
	{
		// Year and district are bound as parameters, so the map holds only schools for this
		// report's year and district, in school-number order.
		String strdistrict = " AND spdistrict = ? ";
		String schquery = "SELECT spschool, spname from sponsor where spyear=? " + strdistrict + "  ORDER BY spschool";
		System.out.println("schquery= " + schquery);
		try
	{ rs =null;
		// Scroll-insensitive so the cursor can be moved back with beforeFirst and first after the
		// emptiness check.
		PreparedStatement schStmt = mycoconn.prepareStatement(schquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		schStmt.setString(1, yearS);
		schStmt.setString(2, districtS);
		rs=schStmt.executeQuery();
if (rs == null)
{  String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
	javax.swing.JOptionPane.showMessageDialog(null,message,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);

	return;
}
rs.beforeFirst();

// An empty result leaves schInit null and shows this warning, and the report still runs
// afterwards.
if (!rs.next())
{ String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
	javax.swing.JOptionPane.showMessageDialog(null,message,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);

	return;
}

	schInit = new HashMap();
	// first() returns to the row the emptiness test already read; the do-while then visits each
	// row once, that first one included.
	rs.first();
	do
	{
		String num = rs.getString("spschool");
		if (num != null) num = num.trim();
		String name = rs.getString("spname");
		String inits = "";
		if (name != null)
		{
			name = name.trim();
			int len = name.length();
			if (len > 3)
			{
				//initials from the first letters of up to three words
				inits = name.substring(0,1);
				// For names longer than three characters, initials come from the first letter and
				// the letters after the next spaces, up to three. "Oak Park Elementary" gives
				// "OPE", "North Hills" gives "NH" plus a trailing space, and "Central" gives "C".
				int sindex = name.indexOf(" ");
				if (sindex != -1)
				{
					name = name.substring(sindex + 1);
					name = name.trim();
					len = name.length();
					if (len > 1)
					{
						inits = inits + name.substring(0,1);
						sindex = name.indexOf(" ");
						if (sindex != -1)
						{
							name = name.substring(sindex + 1);
							name = name.trim();
							inits = inits + name.substring(0,1);
						}
						else inits = inits + " ";
					}
				}
			}
			else inits = inits + name.substring(Math.min(1, len), len);
		}
		// A repeated school number keeps the initials from its last row.
		schInit.put(num,inits);
	}while(rs.next());

		}
		catch(SQLException e)
		{for ( SQLException ex = e; ex != null; ex = ex.getNextException()) 
	   			{String message = "SQL Exception: " + ex.getMessage();
				 // Walks the chained exceptions and shows one error dialog for each; schInit may
				 // then be partly filled or still null.
				 javax.swing.JOptionPane.showMessageDialog(null,message,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
	   			 }
	   }
	 }  
}
