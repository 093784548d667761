/*
 * Finds the student master records in stu0001 for one year and district whose SSN or SIDNO matches
 * the given values, and exposes the choice through public fields that a caller reads once the
 * constructor returns. The constructor opens the connection and runs the query at once. With
 * exactly one row, that row's RECNUM and SIDNO are stored directly. With more than one, the rows
 * are shown in a sortable modal table and a mouse listener records the clicked row. Since the
 * modal dialog blocks in show(), the constructor does not return until the user closes it, and
 * with no match both fields stay empty strings.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Modal picker for student master records, used when JSPED's SIDNO or SSN matches several stu0001
 * rows.
 */
public class seSelectSidnoAudit extends JDialog {

	/**
	 * Query result shared by execSpedQuery, tableAuditLst and the two formatting helpers, which
	 * read columns by position from its current row.
	 */
	private ResultSet rs;	//TABLE
	private Connection con;	//CONNECTION
	private DBConnection dbCon;
	DataLink dlink = null;

	private Color lgtyellow = new Color(250,251,206);	//SETUP PANEL COLORS	
	private Color lgtgreen = new Color( 204,255,204);

	private JDialog selectDialog;
	
	private String yearS;
	private String districtS;
	private String sidnoS;
	private String ssnS;
	/**
	 * Turns the row vectors into the two-dimensional array the table model needs.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Calendar todayC = new GregorianCalendar();
	/**
	 * Number of matching rows found, read by the caller to tell no match, one match or several
	 * apart.
	 */
	public int rowAuditCount = 0;
	/**
	 * RECNUM of the chosen record, set directly for a single match or by a table click when there
	 * are several.
	 */
	public String selectedRecordS = "";
	/**
	 * SIDNO of the chosen record, which may differ from the SIDNO that was passed in.
	 */
	public String selectedSidnoS = "";
	/**
	 * Instruction text and its panel are fields so the table's mouse listener can rewrite the
	 * message after each click.
	 */
	private JTextArea instructions1;
	private JPanel instructionsP;

	/**
	 * Builds the connection and data link before the query, because execSpedQuery reads con and
	 * dlink.
	 */
	public seSelectSidnoAudit (String year, String district, String sidno, String ssn) {
		
	    dbCon = new DBConnection();
		
	    con = dbCon.openDB();
	    
	    dlink = new DataLink(con);
		yearS = year;
		districtS = district;
		sidnoS = sidno;
		ssnS = ssn;
		Date today = new Date();
		todayC.setTime(today);
		System.out.println("do i get here in sidno audit?");
		// All the work happens during construction, so the public result fields are final once the
		// constructor returns.
		execSpedQuery();
	}

	//DOUBLES SINGLE QUOTES SO A VALUE CANNOT END THE SQL STRING LITERAL
	private static String sqlQuote(String value) {
		// A null value stays null, and string concatenation then puts the word null into the
		// query.
		return value == null ? null : value.replace("'", "''");
	}

	private void execSpedQuery() {
		
		try {

			// Only a message is shown here, and the method carries on to the query afterwards.
			if (con == null) {
				String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null, message);
			}
			
			// Matches on either SSN or SIDNO, so one student whose two identifiers point at
			// different records returns several rows. Rows marked stold = 'Y' are left out.
			String query = "SELECT stlname, stfname, stmidname, stsuffix, "
						+ "stsidno, stssn, stbirthdate, "
						+ "stgrade, stschool, stedate, stecode, stldate, stlcode, recnum FROM stu0001 " 
		            	+ "WHERE styear = '" + sqlQuote(yearS) + "' AND stdistrict = '" + sqlQuote(districtS) + "' AND " 
				        + "(stssn = '" + sqlQuote(ssnS) + "' OR stsidno = '" + sqlQuote(sidnoS) + "') AND stold != 'Y' "
				        + "ORDER BY stlname, stfname, stldate, stedate";

			System.out.println(query);
			rs = dlink.executeQuery(query, false);
			if (rs == null) {
				System.out.println ("Table not found.");
			}
		
			//***DETERMINE THE LAST ROW COUNT FOR THIS RESULT SET OF STU0001***********

			rs.last();
			// After last(), getRow() is the number of the last row, which equals the row count,
			// and it is 0 when nothing matched.
			rowAuditCount = rs.getRow();
			System.out.println("rowAuditCount = " + rowAuditCount);
			// The table builder rewinds the cursor itself with first(), so it doesn't matter that
			// the cursor was left on the last row here.
			if (rowAuditCount > 1) {
				tableAuditLst(); //MORE THAN ONE MATCHING RECORD - LET THE USER PICK ONE
			}
			
			// With one row, the cursor left by last() already sits on that row, so the values can
			// be read without moving it.
			if (rowAuditCount == 1) {
				selectedRecordS = rs.getString("recnum");
				selectedSidnoS = rs.getString("stsidno");
			}

		}
		catch (SQLException e ) {
			// Walks the chain of SQL exceptions and shows one error dialog for each.
			for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	        }
		}
	}
		//***********************************************************************
		//***************CREATE TABLE VARIABLES AND HEADINGS***************
		//***********************************************************************
public Vector createTableHeaders(String stHeaders, Vector headers) {
			
			// Splits a comma-separated label list into trimmed labels appended to the given
			// vector. For example, "RECNUM, STUDENT NAME" adds "RECNUM" and "STUDENT NAME".
			// StringTokenizer never returns empty tokens, so the empty-string branch only covers a
			// null token.
			StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");

	        int len = tokenizer.countTokens();

			for (int i = 0; i < len; i++) {

				String s = tokenizer.nextToken();
	            
				if (MiscFunctions.isEmptyOrNull(s)) {
				    s = "";
				}
				else {
					s = s.trim();
				}

				headers.addElement(s);
	        }
	        return headers;
	}

	private void tableAuditLst () {
		
		System.out.println("do i get to tableAuditLst?");

		String measured = "";
		String lastNameS = "";
		int counter=0;
		// Headings and tooltips are matched by position, and the listener finds the RECNUM and
		// SIDNO columns by these exact heading names.
		String stHeaders = "RECNUM, STUDENT NAME, SIDNO, SSN, BDATE, GR, SCHOOL, EDATE, ECODE, LDATE, LCODE, TOTAL";
		String stTooltip = "RECORD NUMBER, STUDENT NAME, SIDNO, SSN, BIRTHDATE, GRADE, SCHOOL, ENTRY DATE, ENTRY CODE, LEAVE DATE, LEAVE CODE, TOTAL";
	    Vector headerV = new Vector(1, 1);
	    Vector tipsV = new Vector(1, 1);
		// Column widths in pixels, in heading order.
		int[] widths = { 63, 140, 84, 84, 84, 35, 84, 63, 84, 63, 35 };
		// Column background colors alternate yellow and green so neighbouring columns stand apart.
		Color colors[] = { lgtyellow, lgtgreen, lgtyellow, lgtgreen,
                           lgtyellow, lgtgreen, lgtyellow,
                           lgtgreen, lgtyellow, lgtgreen,
                           lgtyellow, lgtgreen };
		Vector dataV = new Vector(1, 1);
		Date today = new Date();

		headerV = createTableHeaders(stHeaders, headerV);
		tipsV = createTableHeaders(stTooltip, tipsV);

	    //*******************************************************************
	        //****************START ON FIRST ROW*******************************
	        //*******************************************************************
        try
		{

       		rs.first(); //START ON FIRST DATABASE RECORD PER THE ABOVE QUERY; NEEDED BECAUSE OF THE DO-WHILE LOOP
       		String nameS = "";
       		String sidS = "";
       		String socialS = "";
       		String bdateS = "";
       		String gradeS = "";
       		String schoolS = "";
       		String edateS = "";
       		String ecodeS = "";
       		String ldateS = "";
       		String lcodeS = "";
       		String recnumS = "";
       		String totalS = "";
		   do
		   {
		       //******************************************************************
		       //************GO THROUGH THE STUDENT DATABASE RECORD **************
		       //******************************************************************
			   lastNameS = rptStrComma (1); //LAST NAME FOLLOWED BY A COMMA
			   // Lets the given names fill the rest of a 25-character budget. For example, "SMITH,
			   // " is 7 long, so the first, middle and suffix text is cut or padded to 18.
			   int len = lastNameS.length();
			   measured = fixedLenRptStr(2, 4, (25-len)) + "  ";	//FIRST, MIDDLE NAME AND SUFFIX CUT OR PADDED, PLUS TWO SPACES
			   nameS = lastNameS + measured;
			   if(nameS == null) {
					nameS = "";
				}
				else {
					// The trim removes the padding and the two trailing spaces, so in the shown
					// name only a cut from the 25-character budget is visible.
					nameS = nameS.trim();
				}

			   sidS = rs.getString("stsidno");
				if(sidS == null) {
					sidS = "";
				}
				else {
					sidS = sidS.trim();
				}

				socialS = rs.getString("stssn");
				if(socialS == null) {
					socialS = "";
				}
				else {
					socialS = socialS.trim();
				}

				bdateS = rs.getString("stbirthdate");
				if(bdateS == null) {
					bdateS = "";
				}
				else {
					bdateS = bdateS.trim();
				}
				
				bdateS = rs.getString("stbirthdate");
				if(bdateS == null) {
					bdateS = "";
				}
				else {
					bdateS = bdateS.trim();
				}

				gradeS = rs.getString("stgrade");
				if(gradeS == null) {
					gradeS = "";
				}
				else {
					gradeS = gradeS.trim();
				}

				schoolS = rs.getString("stschool");
				if(schoolS == null) {
					schoolS = "";
				}
				else {
					schoolS = schoolS.trim();
				}

				edateS = rs.getString("stedate");
				if(edateS == null) {
	     		   edateS = "";
				}
				else {
					edateS = edateS.trim();
				}

				ecodeS = rs.getString("stecode");
				if(ecodeS == null) {
	     		   ecodeS = "";
				}
				else {
					ecodeS = ecodeS.trim();
				}

				ldateS = rs.getString("stldate");
				if(ldateS == null) {
	     		   ldateS = "";
				}
				else {
					ldateS = ldateS.trim();
				}

				lcodeS = rs.getString("stlcode");
				if(lcodeS == null) {
	     		   lcodeS = "";
				}
				else {
					lcodeS = lcodeS.trim();
				}

				recnumS = rs.getString("recnum");
		   			if(recnumS == null) {
		   				recnumS = "";
		   			}
		   			else {
		   				recnumS = recnumS.trim();
		   			}
		   			// TOTAL is the row's 1-based position in query order, so it still shows that
		   			// order after the user sorts the table by another column.
		   			counter++;
		   			totalS = "" + counter;
	                //ADDS DATA TO REPORT VECTOR
			   Vector rowV = new Vector(1, 1);
			   rowV.addElement(recnumS);
			   rowV.addElement(nameS);
			   rowV.addElement(sidS);
			   rowV.addElement(socialS);
			   rowV.addElement(bdateS);
			   rowV.addElement(gradeS);
			   rowV.addElement(schoolS);
			   rowV.addElement(edateS);
			   rowV.addElement(ecodeS);
			   rowV.addElement(ldateS);
			   rowV.addElement(lcodeS);
			   rowV.addElement(totalS);
			   dataV.addElement(rowV);
										
		   } while ( rs.next() ); //DONE WITH THE DATABASE RECORDS PER QUERY
		
         // The dialog built here is modal, so this call blocks until the user closes it, and the
         // result set is closed only afterwards.
         buildSPEDTable(dataV, headerV, tipsV, widths, colors);	//BUILD THE REPORT
         rs.close();
         
		}
		catch (SQLException se)
		{
         String message = "SQL Exception: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
         System.out.println(message);
        }
	
	}//END TABLELST
	
	
	//***********************************************************************
	//*********************BUILD THE SPED REPORT TABLE**************************
	//***********************************************************************
	private void buildSPEDTable(Vector dataV,
    									  Vector headerV,
    									  Vector tipsV, int[] width, Color[] colors) {
		
    	miscTable table = new miscTable();	//###COMMON METHOD FROM MISCLIB
    	int[] widths = width;
      	// Disposes any earlier picker dialog before building a new one, so only one is ever open.
      	if (selectDialog != null)   {
        	selectDialog.dispose();
        	selectDialog = null;
      	}
	
		// Modal and owned by this dialog, which makes the calling thread wait in show() until the
		// dialog closes.
		selectDialog = new JDialog((JDialog)this, true);  //MODAL DIALOG - CLOSE IS DISPOSAL
		selectDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				selectDialog.dispose();
			}
      	});
		
		selectDialog.setTitle("Sidno Audit For Sidno: " + sidnoS + "   And For SSN: " + ssnS);
		System.out.println("Title => Sidno Audit For Sidno: " + sidnoS + "   And For SSN: " + ssnS);

		Container tempCon = selectDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

      	JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      	JPanel centerPanel = new JPanel(new GridLayout(2,1));
      	JPanel southPanel = new JPanel(new BorderLayout());
      	JPanel southPanel1 = new JPanel(new BorderLayout());
      	JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      	JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
      	JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
      	JPanel southPanelN =new JPanel(new FlowLayout(FlowLayout.LEFT));

	    	defTableModel model = null;
    		TableSorter sorter = null;	//####COMMON METHOD #1 FROM MISCLIB
    		JScrollPane tScroll = null;
	      	VOV2MDObjectArray objArray = this.objArray;	// ###COMMON METHOD #1 FROM MISCLIB
	      	// Turns the row vectors into an array with one row per record and one column per
	      	// heading.
	      	Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());	//THIS METHOD GIVES CELL DATA FORMAT TO MAKE TABLE
	      	model = new defTableModel(obj, headerV);
        	// The sorter sits between the model and the JTable, so clicking a header reorders the
        	// view without changing the model.
        	sorter = new TableSorter(model);	//###COMMON METHOD #2 FROM MISCLIB
	   	    JTable masterTable = new JTable(sorter);
    		ExcelAdapter excel = new ExcelAdapter(masterTable); //###COMMON METHOD #2 FROM MISCLIB
    		sorter.addMouseListenerToHeaderInTable(masterTable);	//###COMMON METHOD #2 FROM MISCLIB
	   	    tScroll = new JScrollPane
	      	        (masterTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	    	masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		  	// Applies the tooltips, widths and colors to the columns in heading order.
		  	table.setColumns(masterTable, tipsV, widths, colors);	//###COMMON METHOD #3 FROM MISCLIB
		    
		  	// Must be attached before show(), because show() blocks until the dialog closes.
		  	sidnoTableListen (masterTable);
		  	
			instructions1 = new JTextArea ("\nMultiple Student Master Records were found for the student with sidno: " + sidnoS + 
					"  or with ssn: " + ssnS + ".\n" +
					"Please select the correct student demographic information that you" +
					" wish to use with JSPED.\n" +
					"Also, please contact your SIS coordinator" +
					" and report this problem.");	                                      

	        instructionsP = new JPanel(new GridLayout(1, 1));
	        instructionsP.setBackground(lgtyellow);
	        instructionsP.setForeground(Color.black);

	        instructions1.setBackground(lgtyellow);
	        instructions1.setForeground(Color.black);
	        instructions1.setFont(new Font("Dialog",Font.BOLD,13));
	        instructions1.setEditable(false);

	        instructionsP.add(instructions1);
					
	    centerPanel.add(instructionsP);
	    centerPanel.add(tScroll);
		
		stButton jbtnPrintTable = new stButton ("PRINT", "Print the table");
		stButton jbtnCloseTable = new stButton ("CONTINUE","Done Selecting Student Master Record");
		stButton jbtnHelpTable = new stButton ("HELP","Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");

		jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
		jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
		jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
		jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
    			
    	Color yellow = new Color (250,251,206);
    	southPanel.setBackground(yellow);
    	southPanel1.setBackground(yellow);
    	southPanel2.setBackground(yellow);
    	southPanelL.setBackground(yellow);
    	southPanelR.setBackground(yellow);
    	southPanelN.setBackground(yellow);

    	// Final so the print listener can read the footer text when the button is pressed.
    	final JTextField foot = new JTextField();
    	foot.setToolTipText("Enter Footer to Print on Report");

    	southPanel1.add(foot, BorderLayout.CENTER);
    	southPanel1.add(southPanelR, BorderLayout.EAST);
    	southPanel1.add(southPanelL, BorderLayout.WEST);
    	southPanel1.add(southPanelN, BorderLayout.NORTH);
    			
		jbtnPrintTable.addActionListener(new ActionListener() {
	      	public void actionPerformed(ActionEvent ae)	{
	      		
	        	String footer = foot.getText().toString();
	        	if (footer == null) {
	        		footer = "";
	        	}
	        	else {
	        		footer = footer.trim();
	        	}      

	        	// Row indices come from the table view, so they follow the current sort order.
	        	int[] rowPrint = masterTable.getSelectedRows();
	        	// Tells sePrintSPED whether the user picked rows (true) or none were selected
	        	// (false).
	        	boolean row = true;
	        	  
	        	int lastCount = masterTable.getSelectedRowCount();
	           		//CHECK FOR ANY ROWS SELECTED
	            if (rowPrint.length == 0) {
	            	for (int i = 0; i < lastCount; i++) {
		            	rowPrint[i] = i;
		            }
	            	row = false;
	    		}
	      	
	          	String header = "SIDNO AUDIT";   
	            String program = "seSelectSidnoAudit";
	            String yearDist = "Year: " + yearS + "  District: " + districtS;
	            
	            // The subtitle and the year/district line repeat the search values so the printout
	            // shows which SIDNO and SSN were audited.
	            new sePrintSPED(masterTable, rowPrint, row, header, 
	               	         "FOR SIDNO: " + sidnoS + "  AND SSN: " + ssnS, program, yearDist, footer);
	       }
	    });


	    jbtnCloseTable.addActionListener(new ActionListener() {
	      	public void actionPerformed(ActionEvent ae) {
	      		// Closing the dialog releases the blocked show() call, and whatever was last
	      		// clicked stays in the selection fields.
	      		selectDialog.dispose();
	      	}
	    });

	    jbtnHelpTable.addActionListener(new ActionListener() {
	      	public void actionPerformed(ActionEvent ae) {
	          	// Shows the wait cursor while the help screen is being built.
	          	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	          	new ApplicationHelpScreen("helpspedreports");
	          	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	      	}
	    });

	//SHOWS THE TERMS OF USE
	    jbtnTermsTable.addActionListener(new ActionListener() {
	  	public void actionPerformed(ActionEvent e) {
      		try {
          		setCursor(new Cursor(Cursor.WAIT_CURSOR));
          		// Creating the object is what shows the terms, so no further call is made on it.
          		miscDoTerms termsObj = new miscDoTerms();
          		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
 	     	}
  	  		catch (Exception termsEx) {
    	  		// Any failure while showing the terms is reported in a dialog attached to this
    	  		// content pane.
    	  		showDialog errormsg = new showDialog(tempCon, "Unable to process the terms", true);
    	  		System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
    	  		System.out.println("Unable to run program 'miscDoTerms'");
      		}
	  	}
		});

		southPanel2.add(jbtnPrintTable);
		southPanel2.add(jbtnCloseTable);    			
		southPanel2.add(jbtnHelpTable);
		southPanel2.add(jbtnTermsTable);

		southPanel.add(southPanel1, BorderLayout.CENTER);
		southPanel.add(southPanel2, BorderLayout.SOUTH);
				
		JPanel rightPanel = new JPanel();
    	rightPanel.setBackground(lgtyellow);
    			
		JPanel leftPanel = new JPanel();
    	leftPanel.setBackground(lgtyellow);
    			
		northPanel.setBackground(lgtyellow);
		tempCon.add(rightPanel, BorderLayout.EAST);
    	tempCon.add(leftPanel, BorderLayout.WEST);
		tempCon.add(northPanel, BorderLayout.NORTH);
    	tempCon.add(centerPanel, BorderLayout.CENTER );
		tempCon.add(southPanel, BorderLayout.SOUTH );

		// Places the dialog near the top-left of the screen at 800 by 525 pixels.
		selectDialog.setBounds(1,50,800,525);

		// Blocks until the dialog is disposed, by CONTINUE or by the window's close box.
		selectDialog.show();
	}

	/**
	 * Records the clicked row's RECNUM and SIDNO into the public result fields and rewrites the
	 * instructions to confirm the choice.
	 */
	private void sidnoTableListen (JTable tempTable) {

        final JTable tTable = tempTable;

        tTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
        
                // The selection is read on mouse press, and the values are then read through the
                // JTable, so they match the sorted row the user sees.
                int column = tTable.getSelectedColumn();
                int row = tTable.getSelectedRow();
                int colCount = tTable.getColumnCount();
                String colName = "";
                
                // Finds columns by heading name instead of a fixed index, so the right cells are
                // read even if columns are dragged to new places.
                for(int i = 0; i < colCount ; i++) {
                	colName = tTable.getColumnName(i);
                    // Each click replaces any earlier choice, so the last row clicked before
                    // CONTINUE is the one kept.
                    if (colName.equals("RECNUM")) {
                    		selectedRecordS = tTable.getValueAt(row, i).toString();
                    		instructions1.setText ("\nMultiple Student Master Records were found for the student with sidno: " + sidnoS + 
                    				"  or with ssn: " + ssnS + ".\n" +
                    				"Please select the correct student demographic information that you" +
                    				" wish to use with JSPED.\n" +
                    				"Also, please contact your SIS coordinator" +
                					" and report this problem.\n\n\n\nYou have selected Record: " + selectedRecordS + "\n" +
                					"If this is the record you wish to use Press CONTINUE.");	                                      
                    		instructionsP.repaint();
                    }
                    // In the default column order RECNUM is visited before SIDNO, so this message
                    // shows the record number just taken from the same row.
                    if (colName.equals("SIDNO")) {
                		selectedSidnoS = tTable.getValueAt(row, i).toString();
                		// The warning is shown only when the chosen SIDNO differs from the one
                		// searched for. Otherwise the RECNUM message is left in place.
                		if (!selectedSidnoS.equals(sidnoS)) {
                			instructions1.setText ("\nMultiple Student Master Records were found for the student with sidno: " + sidnoS + 
            					"  or with ssn: " + ssnS + ".\n" +
            					"Please select the correct student demographic information that you" +
            					" wish to use with JSPED.\n" +
            					"Also, please contact your SIS coordinator" +
            					" and report this problem.\n\n\n\nYou have selected Record: " + selectedRecordS + "\n" +
            					"This record contains a different sidno from JSPED. Selecting this record will \n" +
            					"automatically update the sidno in JSPED to " + selectedSidnoS + ".\n" +
            					"If this is the record you wish to select Press CONTINUE.");	                                      
                			instructionsP.repaint();
                		}
	                }
                }
        	}
        });
	    
	}
	
	//*******************************************************************************		
	//*************************METHODS TO PROVIDE FORMAT FOR DATA FIELDS*****************
	//*******************************************************************************
	private String rptStrComma(int start)    //COLUMN VALUE TRIMMED AND FOLLOWED BY A COMMA
	{
		String value = "";
		String stfixed = "";
		try
		{
			// Reads the column by position in the query's select list, so start 1 is stlname. For
			// example, "SMITH " becomes "SMITH, " and null becomes an empty string.
			value = rs.getString(start);	
			if(value != null)
			{
				value = value.trim() + ", ";
			}
			else
			{
				value = "";
			}
			stfixed += value;
		}	
		catch (SQLException se)
		{
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} 
		return stfixed;		
	}

//********************************************************************************

	private String fixedLenRptStr(int start, int end, int len) //JOINS COLUMNS, THEN CUTS OR PADS TO THE GIVEN LENGTH
	{
		String value = "";
		String stfixed = "";
		int counter=0;
		try
		{
			// Joins the columns in the range with a space after each non-null value. Columns 2 to
			// 4 are first name, middle name and suffix, so "ANN", null and "JR" give "ANN JR ".
			for(int i=start; i<=end; i++)
			{
				value = rs.getString(i);
				if(value != null)
				{
					value = value.trim() + " ";
				}
				else
				{
					value = "";
				}
				stfixed += value;
			}
			// Returns the joined text unchanged when it already has exactly len characters.
			counter = stfixed.length();
			if (counter == len) {
				return stfixed;
			}
			else if(counter > len && len >= 0)
			{
				// Text longer than len is cut. For example, "ANN JR " with len 4 becomes "ANN ".
				stfixed = stfixed.substring(0, len);
			}
			else
			{
				// Adds len minus the current length spaces. For example, a length of 7 with len 10
				// adds three spaces, and a negative len adds none.
				for(int i=0; i<=(len-(counter +1)); i++)
				{
					stfixed += " ";
				}
			}
		}	
		catch (SQLException se)
		{
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} 
		return stfixed;		
	}

}
