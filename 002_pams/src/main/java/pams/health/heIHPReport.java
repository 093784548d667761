/*
 * Builds and shows a sortable list of student IHP rows. The constructor first maps school numbers
 * to initials from the sponsor table for the given year and district, loads a race translation
 * table, runs the caller's query through DataLink, then hands the rows to tableIHP. tableIHP turns
 * each result row into twelve display strings, with a running count in the last column. buildTable
 * places them in a JTable inside a separate non-modal dialog owned by this one, with print, close,
 * help and terms buttons. The ResultSet field is shared, so the sponsor lookup has to finish
 * before the report query replaces it.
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
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

/**
 * The dialog itself is never made visible here; it owns selectDialog and is the window whose
 * cursor the help and terms buttons change.
 */
public class heIHPReport extends JDialog {

    /**
     * Shared by getSchInits, which reads the sponsor rows, and the constructor, which then
     * overwrites it with the report query's rows; tableIHP calls beforeFirst on it, so it must be
     * scrollable.
     */
    private ResultSet rs = null;
	//colors used in table
	private Color green = new Color (102,153,153);
	private Color white = new Color (255,255,255);
	private Color lgtyellow = new Color (250,251,206);
	private Color aqua = new Color (204,255,255);
	private Color lgtgreen = new Color (204,255,204);
	
	/**
	 * The window that actually shows the report; buildTable disposes any earlier one before
	 * creating a new dialog, so this object keeps at most one report window open.
	 */
	private JDialog selectDialog;
	/**
	 * Constructor arguments: yearS and districtS bind the sponsor query, while schoolS and gradeS
	 * go to the print routine as the report's school and grade, not as per-row values.
	 */
	private String yearS = "";
	private String districtS = "";
	private String schoolS = "";
	private String gradeS = "";
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Maps a trimmed school number to its initials; stays null when the sponsor query returns no
	 * rows, in which case schoolInits pads or cuts the number instead.
	 */
	private HashMap schInit;
	/**
	 * Translation rows read by transValue: column 0 is matched and column 1 is returned.
	 */
	private String[][] race;
	private Connection mycoconn = null;
	private DataLink dLink;

	public heIHPReport(String query, String year, String district, String school, String grade, Connection coconn) {
		
		System.out.println("IHP Report selected");
		
		yearS = year;
		districtS = district;
		schoolS = school;
		gradeS = grade;
		mycoconn = coconn;
		
		if (dLink == null) dLink = new DataLink ( mycoconn );
		
		// Must run before the report query below because it also assigns rs; reversing the order
		// would leave tableIHP reading sponsor rows.
		getSchInits();
		translateCodes();
		
	    try
    	{
    		System.out.println ("query= " +  query);
			rs = null;
			// If executeQuery throws, rs stays null and tableIHP shows a single blank row instead
			// of data.
			rs = dLink.executeQuery ( query, false );
		}	
    	catch ( Exception ex ) 
	    {
	    	System.out.println ("resultset not created");
	 	}	
     
    	tableIHP();
 	}
	//METHODS
	//-------------------------------------------------------------------------------------------------------------
	public Vector createTableHeaders(String stHeaders, Vector headers) {
	     
		// StringTokenizer skips empty tokens, so adjacent commas add no blank header; tokens are
		// trimmed, so "STUDENT NAME, SCHOOL" gives "STUDENT NAME" and "SCHOOL".
		StringTokenizer str = new StringTokenizer(stHeaders, ",");
		int len = str.countTokens();
		int ii;
		String s;
		for (ii=0; ii<len; ii++) {
			s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) s = "";
			else
			    s = s.trim();
			headers.addElement(s);
		}
		// Returns the same vector it was given, after appending to it.
		return headers;
	}
	
	/**
	 * Linear search of the first column; a null or unmatched value gives an empty string.
	 */
	private String transValue(String[][] arrayName, String value) {
		
		int len = arrayName.length;
		for (int i=0; i < len; i++) 
			if (arrayName[i][0].equals(value)) return arrayName[i][1];
			return "";
	}

		private void translateCodes() {
		
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile,stateMan);
		race = new String[transLoad.getTableSize("TransRace")][2];
	
		race = transLoad.getArray("TransRace");	
	}
	//----------------------------------------------------------------------------
	private void tableIHP() {
	
		String measured = "";
		String str = "";
		int counter = 0;
		
		// Headers, tooltips, widths and colors each hold twelve entries in the same column order,
		// matching the twelve values added per row; changing one means changing all of them and
		// the row building below.
		String stHeaders = "STUDENT NAME, SCHOOL, R, S, GR, DOB, BSE/TSE, PHYSICIAN, PHYS NUMBER, IHP DATE, MEDICAL CARD, TOTAL";
		String stTooltip = "STUDENT NAME, SCHOOL, RACE, SEX, GRADE, DOB, BSE/TSE, PHYSICIAN, PHYSICIAN PHONE NUMBER, IHP DATE, MEDICAL CARD, TOTAL";
		
		Vector headerV = new Vector (1,1);
		headerV = createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector (1,1);
		tipsV = createTableHeaders(stTooltip, tipsV);
		
		int[] widths = {182,63,35,35,35,84,84,182,91,84,98,35};
		Color[] colors = {lgtyellow,white,aqua,aqua,aqua,lgtyellow,aqua,lgtgreen,lgtgreen,lgtyellow,aqua,white};
	
		// Load rows
    	Vector dataV = new Vector (1,1);
		
		try  {
			// Calling next tests for at least one row; beforeFirst then rewinds so the while loop
			// starts at the first row instead of skipping it.
			if ( rs != null && rs.next() ) {
				rs.beforeFirst();
				String nameS = "";
				String schoolS = "";
				String raceS = "";
				String sexS = "";
				String gradeS = "";
				String dobS = "";
				String bseS = "";
				String physicianS = "";
				String phoneS = "";
				String ihpS = "";
				String medicalCardS = "";
				String totalS = "";
				while (rs.next()) {
				    counter ++;
				    // TOTAL is the running row number, so three students get 1, 2 and 3, and the
				    // last value equals the row count.
				    totalS = "" + counter;
				    nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),rs.getString("stlname"),rs.getString("stsuffix"),rs.getString("stfname"));
				    schoolS = rs.getString("stschool");
				    // schoolInits trims its argument without a null check, so a null stschool
				    // is not passed to it and is caught by the null test below.
				    if (schoolS != null) schoolS = schoolInits(schoolS);
				    if (schoolS == null) 
						schoolS = "";
				    else 
						schoolS = schoolS.trim();
				    
				    raceS = rs.getString("stethnic");
				   	if (raceS != null) raceS = raceS.trim();
				   	String raceVal = transValue(race,raceS);
				   	if (raceVal == null) 
						raceVal = "";
				    else 
						raceVal = raceVal.trim();
				    
				    sexS = rs.getString("stgender");
				    if (sexS == null) 
						sexS = "";
					else 
						sexS = sexS.trim();
					
					gradeS = rs.getString("stgrade");
				    if (gradeS == null) 
						gradeS = "";
						else 
						gradeS = gradeS.trim();
						
					dobS = rs.getString("stbirthdate");
				    if (dobS == null) 
						dobS = "";
					
					bseS = rs.getString("hebsetsedate");
				    if (bseS == null) 
						bseS = "";
					
					physicianS = rs.getString("hephysician");
				    if (physicianS == null) 
						physicianS = "";
				    else
						physicianS = physicianS.trim();
				    
				    phoneS = rs.getString("hephysicianphone");
				    if (phoneS == null) 
						phoneS = "";
				    else
						phoneS = phoneS.trim();
					
					ihpS = rs.getString("heihpdate");
				    if (ihpS == null) 
						ihpS = "";
				   
				   	medicalCardS = rs.getString("hemedicalcard");
				    if (medicalCardS == null) 
						medicalCardS = "";
				    else
						medicalCardS = medicalCardS.trim();
					
					
					Vector rowV = new Vector (1,1);
					rowV.addElement(nameS);
					rowV.addElement(schoolS);
					rowV.addElement(raceS);
					rowV.addElement(sexS);
					rowV.addElement(gradeS);
					rowV.addElement(dobS);
					rowV.addElement(bseS);
					rowV.addElement(physicianS);
					rowV.addElement(phoneS);
					rowV.addElement(ihpS);
					rowV.addElement(medicalCardS);
					rowV.addElement(totalS);
					
					dataV.addElement(rowV);
			    }
		 
				buildTable(dataV, headerV, tipsV, widths, colors);
		    }
		    else {
		    	
		    	// With no rows, or no result set at all, one row of twelve empty strings keeps the
		    	// table and its headers on screen.
		    	Vector rowV = new Vector (1,1);
		    	for (int i=0; i < 12; i++)
					rowV.addElement("");
					
				dataV.addElement(rowV);
					
				buildTable(dataV, headerV, tipsV, widths, colors);
		    }
     	// Reached only on the success path; an SQLException skips the close and shows an error
     	// dialog instead.
     	if (rs != null) rs.close();
     	
        }
		catch ( SQLException se ) {
   	   	   	  
			String message = "SQL Exception IHP Report: " + se.getMessage();
  			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
			
	} 
	//-----------------------------------------------------------------------------------------------------
	private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors) {
		
	    miscTable table = new miscTable();	
		int[] widths = width;
		
	   	if (selectDialog != null) {
	  		selectDialog.dispose();
	  		selectDialog = null;
	  	}
	  	
	  	// Non-modal, so show returns at once and the user can keep working while the report is
	  	// open.
	  	selectDialog = new JDialog (this, false);
	   	selectDialog.addWindowListener(new WindowAdapter() {
											
					public void windowClosing (WindowEvent we) {
									
						selectDialog.dispose();
					}
		});
		selectDialog.setTitle("IHP Report");
		
		Container tempCon = selectDialog.getContentPane ();
		tempCon.setLayout(new BorderLayout ());
		
		JPanel northPanel = new JPanel ( new FlowLayout(FlowLayout.LEFT) );
		JPanel centerPanel = new JPanel ( new GridLayout(1, 1) );
		JPanel southPanel = new JPanel ( new FlowLayout(FlowLayout.CENTER) );
		
			//declare defTableModel
    		defTableModel model1 = null;
    		TableSorter sorter1= null;
    		JScrollPane tScroll = null;
	 		
    		//Load the table
    		VOV2MDObjectArray objArray = this.objArray;
    		// Turns the row vectors into a rows-by-columns array whose width comes from the header
    		// count, here twelve.
    		Object obj [][] = VOV2MDObjectArray.fixVector (dataV, dataV.size(), headerV.size());
    		model1 = new defTableModel(obj, headerV);
    		sorter1 = new TableSorter(model1);
    		JTable masterTable = new JTable(sorter1);
    		
    		sorter1.addMouseListenerToHeaderInTable(masterTable) ;
    		
   			tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    		
    		// Auto-resize off keeps the widths passed to setColumns; they total 1008 pixels, wider
    		// than the 800-pixel dialog, so the horizontal scrollbar covers the overflow.
    		masterTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    		table.setColumns (masterTable, tipsV, widths, colors);
    		centerPanel.add(tScroll);
    		
	    	//Build the buttons
	    	stButton jbtnPrintTable         = new stButton("PRINT", "Print the table");
	   		stButton jbtnCloseTable 		= new stButton ("CLOSE", "Close the table");
	   		stButton jbtnHelpTable 	        = new stButton("HELP", "Review Help From Online Manual");
	   		stButton jbtnTermsTable 		= new stButton ("TERMS", "Display terms of use");
    
    		jbtnPrintTable.setPreferredSize (new Dimension(150,20));
    		jbtnCloseTable.setPreferredSize (new Dimension(150,20));
    		jbtnHelpTable.setPreferredSize (new Dimension(150,20));
    		jbtnTermsTable.setPreferredSize (new Dimension(150,20));
    		Color yellow = new Color (250,251,206);
    		southPanel.setBackground (yellow);
        			
    			jbtnPrintTable.addActionListener(new ActionListener (){
        			public void actionPerformed(ActionEvent ae) {
        				        				
        				// With no selection, getSelectedRows returns an empty array and
        				// getSelectedRowCount is zero, so the loop below runs no times and only
        				// the false flag marks that case for hePrintHealth.
        				int [] rowPrint = masterTable.getSelectedRows();
        				boolean row = true;
        				int lastCount = masterTable.getSelectedRowCount();
        				
        				//No rows selected: print is not limited to a selection
        				if (rowPrint.length == 0) {
        					for (int i=0; i < lastCount; i++)
        				 	    rowPrint[i] = i;
        					row = false;	
        				}
        				
        				// schoolS and gradeS here are the fields set by the constructor, not the
        				// per-row locals of tableIHP.
        				new hePrintHealth( masterTable, rowPrint, row, "IHP LIST", schoolS, gradeS, "heIHPReport", "");
        			}
    			});
        					
    			//Process the 'Help' pressed
        	    jbtnHelpTable.addActionListener ( new ActionListener ()  {
            		public void actionPerformed ( ActionEvent ae ) {
            		   // setCursor acts on this heIHPReport dialog, not on selectDialog.
            		   setCursor ( new Cursor ( Cursor.WAIT_CURSOR ) );
            			new ApplicationHelpScreen ("helpHealth" );
                  		setCursor ( new Cursor ( Cursor.DEFAULT_CURSOR ) );
            		}
        		} );  
        					
				//Process the 'Close' pressed
    			jbtnCloseTable.addActionListener ( new ActionListener ()  {
        			public void actionPerformed ( ActionEvent ae ) {
            			selectDialog.dispose ();
        			}
    			} );
    
		        //Add the terms button action listener
				jbtnTermsTable.addActionListener (
				    new java.awt.event.ActionListener() {
				        public void actionPerformed(java.awt.event.ActionEvent e) {
            	    		try {
    	    					//call the terms program
    	    					setCursor (new Cursor(Cursor.WAIT_CURSOR));
    	    					new miscDoTerms();
    	    					setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
            	    		} catch (Exception termsEx) {
            					// A failure in miscDoTerms is reported in a dialog attached to the
            					// report's content pane and logged, and the report stays open.
            					new showDialog (tempCon, "Unable to process the terms", true);
            					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            					System.out.println("Unable to run program 'miscDoTerms'");
            				}
        				}
    				}
				);
    		
    			//Add the table buttons to the south panel
    			southPanel.add(jbtnPrintTable);
    			southPanel.add(jbtnCloseTable);
    			southPanel.add(jbtnHelpTable);
    			southPanel.add(jbtnTermsTable);
    			
    		JPanel rightPanel = new JPanel ();
		    rightPanel.setBackground (lgtyellow);
		    
		    JPanel leftPanel = new JPanel ();
		    leftPanel.setBackground (lgtyellow);
		    
		    northPanel.setBackground (lgtyellow);
		    
			//Add panels
			tempCon.add(rightPanel, BorderLayout.EAST);
			tempCon.add(leftPanel, BorderLayout.WEST);
			tempCon.add(northPanel,BorderLayout.NORTH);
			tempCon.add(centerPanel,BorderLayout.CENTER);
			tempCon.add(southPanel,BorderLayout.SOUTH);
		
			//Show the table	
			selectDialog.setBounds (1, 50, 800, 525);
			selectDialog.show();
 	}

	//----------------------------------------------------------------------------------	
	private String fixedLenRptStr(int len) {
		
		// Returns len spaces; a len of zero or less gives an empty string.
		String stfixed = "";
		for ( int i = 1; i <= len; i++)
			stfixed = stfixed + " ";
		
		return stfixed;
	}
		
	//---------------------------------------------------------------------------------
	//Appends the school's initials to its number, or pads/cuts an unknown number to six characters
	private String schoolInits(String schoolnum) {
		
		String sch = "";
		// Trimming first makes the length checks and the map lookup use the same trimmed form that
		// getSchInits stores as keys.
		schoolnum = schoolnum.trim();
		int len = schoolnum.length();
		
		// A six-character number is returned unchanged, without a lookup.
		if (len == 6) return schoolnum;
		
		Object tkey = (Object)schoolnum;
		if (schInit == null || !schInit.containsKey(tkey)) {
			System.out.println("couldn't find key in hashMap");
			// Unknown numbers become exactly six characters: "1234567" gives "123456", and "1234"
			// gives "1234" followed by two spaces.
			if (len > 6) 
				sch = schoolnum.substring(0,6);
			else
				sch = schoolnum + fixedLenRptStr( 6 - len );
			return sch;
		}
		
		sch = (String)schInit.get(tkey);
		// Known numbers get their initials appended, so "1234" with initials "LMS" gives
		// "1234LMS".
		sch = schoolnum + sch;
		
		return sch; 
	}
	
	private void getSchInits() {
	
	  	String strdistrict = " AND spdistrict = ? ";
	   	
		String schquery = "SELECT spschool, spname from sponsor where spyear = ? " + 
							strdistrict + "  ORDER BY spschool";
	   	
		System.out.println("schquery= " + schquery);
	
		try  {
    	   		
	      	rs = null;
	      	// Scroll-insensitive so that beforeFirst and first below can reposition the cursor;
	      	// year and district are bound as parameters.
	      	PreparedStatement schStmt = mycoconn.prepareStatement ( schquery,
	      			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
	      	schStmt.setString ( 1, yearS );
	      	schStmt.setString ( 2, districtS );
	      	rs = schStmt.executeQuery ();
		
	      	if (rs == null) {
  				String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
  				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		  		return;
	      	}
		      		
	      	rs.beforeFirst();	
    	   	// An empty result leaves schInit null, so every school falls back to the padded number
    	   	// in schoolInits.
    	   	if ( !rs.next() ) {
    	   		String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
  	    		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	  			return;
      		}
      	  	
      		schInit = new HashMap();
      		   		
      		// first rewinds after the emptiness test above consumed the first row; the loop ends
      		// when next finds no further row, so each sponsor row is read once.
      		for (rs.first();;) {
      		   
      			String num = rs.getString("spschool");
      			// A null school number is stored as a null key, which HashMap permits.
      			if (num != null)
      				num = num.trim();
      			
      			String name = rs.getString("spname");
      			int sindex;

      			String inits = "";
      			if (name != null) {
      				name = name.trim();
      				int len = name.length();
      				// Names longer than three characters give the first letter of up to three
      				// words. For example, "Lincoln Middle School" gives "LMS", and a two-word name
      				// gets a trailing space. Names of one to three characters take the characters
      				// at positions 1 and 2, where present.
      				if ( len > 3 ) {
      					inits = name.substring(0,1);
      					sindex = name.indexOf( " " ); 
      					// Without a space only the first letter is kept, so "Central" gives "C".
      					if ( sindex != -1) {
      						name = name.substring(sindex + 1);
      						name = name.trim();
      						len = name.length();
      						// Skipped when the remainder is a single character, so "Park A" gives
      						// just "P"; "Oak Elementary" gives "OE ".
      						if ( len > 1 ) {
      							inits = inits + name.substring(0,1);
      							sindex = name.indexOf( " " );
      							if ( sindex != -1 ) {
      								name = name.substring(sindex + 1);
      								name = name.trim();
      								inits = inits + name.substring(0,1);
      							}
      							else
      								inits = inits + " ";
      						}
      					}
      				}
      				else {
      					// For example, "ABC" gives "BC", while "A" or an empty name gives an empty
      					// string.
      					inits = inits + name.substring(Math.min(1, len), len);
      				} 
      			}
      			//map the school number to the school's initials
      		   	schInit.put((Object)num, inits);
      	   
      	   		if ( !rs.next() ) break;
      		}
 
    	} catch ( SQLException e ) {
   	   	   	  
			// Shows one error dialog per exception in the chain; a failure partway through leaves
			// schInit null or only partly filled.
			for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {  
			  	String message = "SQL Exception: " + ex.getMessage();
			  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
	 	}
	}
	
}
