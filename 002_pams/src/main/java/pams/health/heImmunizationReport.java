/*
 * Builds a read-only immunization report window from an SQL query supplied by the caller. The
 * constructor first loads a map from school numbers to school initials out of the sponsor table
 * for the given year and district. It then runs the report query and turns each row into fourteen
 * display values, replacing the raw school number with the number plus its initials. The rows go
 * into a sortable JTable shown in a separate non-modal child dialog with print, close, help and
 * terms buttons. The result set field and the DataLink are shared by both queries, so the sponsor
 * lookup has to finish before the report query reuses them.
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

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

/**
 * The dialog itself is not shown in this code. It serves as owner of the report window built in
 * buildTable and as the target of the wait cursor in the button handlers.
 */
public class heImmunizationReport extends JDialog
{
    /**
     * Shared cursor: it holds the sponsor rows first and is then replaced by the report rows in
     * the constructor.
     */
    private ResultSet   rs                  = null;
    private Color       green               = new Color(102,153,153);
    private Color       white               = new Color(255,255,255);
    /**
     * Light yellow is used for the name and comment columns and for the border panels around the
     * table.
     */
    private Color       lgtyellow           = new Color(250,251,206);
    private Color       aqua                = new Color(204,255,255);
    private Color       lgtgreen            = new Color(204,255,204);
    private JDialog     selectDialog;
    private String      yearS               = "";
    private String      districtS           = "";
    private String      schoolS             = "";
    private String      gradeS              = "";
    private VOV2MDObjectArray   objArray        = new VOV2MDObjectArray();
    /**
     * Maps a trimmed school number to its initials. It stays null when the sponsor query gives no
     * result set or no rows, and schoolInits then pads or cuts the number instead.
     */
    private HashMap     schInit;
    /**
     * Created from the application connection by whichever query runs first, then reused by the
     * other.
     */
    private DataLink    dLink;
	
    /**
     * Year and district filter the sponsor lookup, while school and grade are only passed on to
     * the printout. The query must return the he* and im* columns read in tableImmunization.
     */
    public heImmunizationReport(String query, String year, String district, String school,
							    String grade, Connection coconn)
    {
        System.out.println("Immunization Report selected");

	    this.yearS       = year;
        this.districtS   = district;
        this.schoolS     = school;
        this.gradeS      = grade;

        // Create the School Names Hash Table
  	    getSchInits();

        // Create the result set
        try
        {
            System.out.println("query= " + query);
            // Clearing rs first keeps the sponsor rows left by getSchInits from being reported as
            // immunization rows if the call below throws.
            rs = null;
            if (this.dLink == null)
                this.dLink = new DataLink(PAMSFrame.getConnection() );
            
            // Any failure is only logged, so tableImmunization then sees a null rs and shows a
            // single blank row.
            rs = this.dLink.executeQuery(query, true);
        }
        catch (Exception ex) {
            System.out.println("resultset not created");
        }


        // Create the student immunization table.
        tableImmunization();
	} // heImmunizationReport()

/* --------------------------------------------------------------------------------------*/

    public Vector createTableHeaders(String stHeaders, Vector headers)
    {
        // Splits on commas and trims each name, appending to the given vector in order and
        // returning that same vector; for example "A, B" adds "A" and then "B".
        StringTokenizer str = new StringTokenizer(stHeaders,",");
        int len= str.countTokens();
        for(int ii=0;ii<len;ii++)
        {
            String s=str.nextToken();
            if ( MiscFunctions.isEmptyOrNull(s) )
                s = "";
            else
                s = s.trim();
            headers.addElement(s);
        }
        return headers;
    }

/* --------------------------------------------------------------------------------------*/

    private void tableImmunization()
    {
        String measured  = "";
        String str        = "";
        int counter       = 0;

        //  Step 1: Build the header row.
        String stHeaders   = "STUDENT NAME, SCHOOL, VACCINE, EX, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, C, COMMENTS, TOTAL";
        // Headers and tooltips must keep the same fourteen entries, in the same order as widths,
        // colors and the values added to each row. A mismatch moves tips, sizes or colors onto the
        // wrong column.
        String stTooltip   = "STUDENT NAME, SCHOOL, VACCINE TYPE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, TOTAL";
        Vector  headerV     = new Vector(1,1);
        headerV             = createTableHeaders(stHeaders,headerV);
        Vector  tipsV       = new Vector(1,1);
        tipsV               = createTableHeaders(stTooltip,tipsV);

        //  Step 2: Build the column width array.
        int[] widths            = new int[14];
        // Widths are in pixels and hold because auto-resize is turned off in buildTable; together
        // they come to 945 pixels, wider than the 800-pixel window, so the horizontal scrollbar is
        // needed.
        widths[0]               = 140;   //NAME
        widths[1]               = 56;    //SCHOOL
        widths[2]               = 56;    //VACCINE
        widths[3]               = 28;    //EX
        widths[4]               = 70;    //DATE1
        widths[5]               = 70;    //DATE2
        widths[6]               = 70;    //DATE3
        widths[7]               = 70;    //DATE4
        widths[8]               = 70;    //DATE5
        widths[9]               = 70;    //DATE6
        widths[10]              = 70;    //DUE
        widths[11]              = 21;    //C
        widths[12]              = 140;   //COMMENTS
        widths[13]              = 35;    //TOTAL

        //  Step 3: Build the background color array.
        Color colors[]             = new Color[14];
        colors[0]                   = lgtyellow;
        colors[1]                   = white;
        colors[2]                   = lgtgreen;
        colors[3]                   = white;
        colors[4]                   = aqua;
        colors[5]                   = aqua;
        colors[6]                   = aqua;
        colors[7]                   = aqua;
        colors[8]                   = aqua;
        colors[9]                   = aqua;
        colors[10]                  = lgtgreen;
        colors[11]                  = lgtgreen;
        colors[12]                  = lgtyellow;
        colors[13]                  = white;


        // Step 4: build the data rows.
        Vector      rowV   = null;
		Vector      dataV  = new Vector(1,1);
		try
		{
     	    // first() separates an empty result from a non-empty one and needs a scrollable result
     	    // set; beforeFirst then rewinds so the while loop starts at the first row.
     	    if (rs != null && rs.first() )
		    {
                rs.beforeFirst();

                String nameS        = "";
                String schoolS      = "";
                String vaccineS     = "";
                String exemptS      = "";
                String date1S       = "";
                String date2S       = "";
                String date3S       = "";
                String date4S       = "";
                String date5S       = "";
                String date6S       = "";
                String duedateS     = "";
                String completeS    = "";
                String commentsS    = "";
                String totalS       = "";
                String temp         = "";
			    while (rs.next() )
			    {
                    // TOTAL is a running number in query order, so the third row read shows 3 and
                    // the last row shows the row count.
                    counter++;
                    totalS  = "" + counter;

                    nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"),
                                                rs.getString("hesuffix"), rs.getString("hefname") );

                    schoolS = rs.getString("heschool");
                    // schoolInits returns null only for a null school number, which is why the
                    // check below is still needed.
                    schoolS = schoolInits(schoolS);
                    if (schoolS == null)
                        schoolS = "";
                    else
                        schoolS = schoolS.trim();

                    // Each remaining column follows the same rule: SQL NULL becomes an empty
                    // string and any other value is trimmed, so every cell holds a String.
                    vaccineS = rs.getString("imvaccinetype");
                    if (vaccineS == null)
                        vaccineS = "";
                    else
                        vaccineS = vaccineS.trim();

                    exemptS = rs.getString("imexempt");
                    if (exemptS == null)
                        exemptS = "";
                    else
                        exemptS = exemptS.trim();

                    date1S = rs.getString("imdate1");
                    if (date1S == null)
                        date1S = "";
                    else
                        date1S = date1S.trim();

                    date2S = rs.getString("imdate2");
                    if (date2S == null)
                        date2S = "";
                    else
                        date2S = date2S.trim();

                    date3S = rs.getString("imdate3");
                    if (date3S == null)
                        date3S = "";
                    else
                        date3S = date3S.trim();

                    date4S = rs.getString("imdate4");
                    if (date4S == null)
                        date4S = "";
                    else
                        date4S = date4S.trim();

                    date5S = rs.getString("imdate5");
                    if (date5S == null)
                        date5S = "";
                    else
                        date5S = date5S.trim();

                    date6S = rs.getString("imdate6");
                    if (date6S == null)
                        date6S = "";
                    else
                        date6S = date6S.trim();

                    duedateS = rs.getString("imdatedue");
                    if (duedateS == null)
                        duedateS = "";
                    else
                        duedateS = duedateS.trim();

                    completeS = rs.getString("imcomplete");
                    if (completeS == null)
                        completeS = "";
                    else
                        completeS = completeS.trim();

                    commentsS = rs.getString("imcomments");
                    if (commentsS == null)
                        commentsS = "";
                    else
                        commentsS = commentsS.trim();

                    // The order of these additions decides which column each value lands in.
                    rowV = new Vector(1,1);
                    rowV.addElement(nameS);
                    rowV.addElement(schoolS);
                    rowV.addElement(vaccineS);
                    rowV.addElement(exemptS);
                    rowV.addElement(date1S);
                    rowV.addElement(date2S);
                    rowV.addElement(date3S);
                    rowV.addElement(date4S);
                    rowV.addElement(date5S);
                    rowV.addElement(date6S);
                    rowV.addElement(duedateS);
                    rowV.addElement(completeS);
                    rowV.addElement(commentsS);
                    rowV.addElement(totalS);
 	                dataV.addElement(rowV);
                }

		        //  Build the table
                buildTable(dataV, headerV, tipsV, widths, colors);
 			    // Closed after the table is built, since the values have already been copied into
 			    // dataV.
 			    rs.close();
		    }
		    else
		    {
                // build a blank row of data to build the table.
                rowV = new Vector(1,1);
                // With no result set or no rows, one row of fourteen empty strings is shown so the
                // headers and layout still appear.
                for (int i=0; i < 14; i++)
                    rowV.addElement("");
 	            dataV.addElement(rowV);

	            //  Build the table
                buildTable(dataV, headerV, tipsV, widths, colors);
		    }
		}
		catch(SQLException se)
		{
            // On a SQL error no table is built at all; the user only gets this message.
            String message = "SQL Exception Immunization Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
    } // tableImmunization()

/*---------------------------------------------------------------------------------------*/
    private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors)
  	{
        // miscTable applies the tooltips, widths and background colors to the finished JTable.
        miscTable   table   = new miscTable();
		int[] widths        = width;

        // Disposes a window left from an earlier call, so each instance keeps at most one report
        // window open.
        if (selectDialog != null)
        {
            selectDialog.dispose();
            selectDialog = null;
        }

        // Non-modal child of this dialog, so the constructor returns while the report stays open.
        selectDialog = new JDialog(this, false);
        selectDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                selectDialog.dispose();
            }
        });

        selectDialog.setTitle("Immunization Report");
        Container tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout() );
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        defTableModel   model1  = null;
        TableSorter     sorter1 = null;
        JScrollPane     tScroll = null;

		// Turns the row vectors into a two-dimensional array sized by row count and header count
		// for the table model.
		Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
        model1 = new defTableModel(obj, headerV);
        // The JTable reads through the sorter wrapped around the model, and the sorter gets a
        // listener on the table header for sorting by column.
        sorter1 = new TableSorter(model1);
        JTable masterTable = new JTable(sorter1);
        sorter1.addMouseListenerToHeaderInTable(masterTable);
        tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Auto-resize off keeps the preset widths instead of squeezing all columns into the
        // visible width.
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setColumns(masterTable, tipsV, widths, colors);
        centerPanel.add(tScroll);

        stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
		stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
		stButton jbtnHelpTable  = new stButton("HELP", "Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
		jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
		jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
		jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
		jbtnTermsTable.setPreferredSize(new Dimension(150, 20));

		Color yellow = new Color(250,251,206);
		southPanel.setBackground(yellow);

        jbtnPrintTable.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                int [] rowPrint;
                boolean row = true;
                // Printing uses the rows the user selected, and the row flag is true when there is
                // a selection and false when nothing is selected.
                rowPrint = masterTable.getSelectedRows();
                int lastCount = masterTable.getSelectedRowCount();
                if ( rowPrint.length == 0)
                {
                    for(int i=0;i<lastCount;i++)
                        rowPrint[i]=i;
                    row = false;
                }

				// schoolS and gradeS here are the fields set by the constructor, not the per-row
				// initials built in tableImmunization.
				new hePrintHealth(masterTable, rowPrint, row, "IMMUNIZATION LIST", schoolS, gradeS, "heImmunizationReport", "");
            }
        });
        jbtnCloseTable.addActionListener(new ActionListener()
		{
            public void actionPerformed(ActionEvent ae)
            {
                selectDialog.dispose();
            }
        });
        jbtnHelpTable.addActionListener(new ActionListener()
    	{
        	public void actionPerformed(ActionEvent ae)
        	{
				// The cursor change applies to this outer dialog, not to the report window.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpHealth");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
 		});

		jbtnTermsTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch( Exception termsEx )
				{
					// A failure is reported inside the report window and also logged to the
					// console.
					new showDialog(tempCon, "Unable to process the terms", true);
	        		System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

        //  Add buttons to panel.
        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);

        // The east, west and north panels hold nothing; they only frame the table in light yellow.
        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);

        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);

        northPanel.setBackground(lgtyellow);

        tempCon.add(rightPanel, "East");
        tempCon.add(leftPanel, "West");
        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");
        // Placed near the top-left of the screen at 800 by 525 pixels.
        selectDialog.setBounds(1, 50, 800, 525);
        selectDialog.show();
    }

/*-------------------------------------------------------------------------------------*/
    private String fixedLenRptStr(int len)
    {
        // Returns len blanks, for example two spaces for len 2; zero or a negative len gives an
        // empty string.
        String stfixed = "";
        for (int i=1; i <= len; i++)
            stfixed += " ";
        return stfixed;
    }

/*-------------------------------------------------------------------------------------*/
	private String schoolInits(String schoolnum)
    {
        String sch = "";
		// Null stays null so the caller can substitute an empty string.
		if (schoolnum == null)
			return null;
		schoolnum = schoolnum.trim();
		int len = schoolnum.length();
        // A number of exactly six characters is returned unchanged, without any lookup.
        if (len == 6)
			return schoolnum;

        Object tkey = (Object) schoolnum;
        // schInit stays null when the sponsor table could not be read.
        if (schInit == null || !schInit.containsKey(tkey) )
        {
			System.out.println("couldn't find key in hashMap");
            if (len > 6)
                sch = schoolnum.substring(0, 6);
            else
                sch = schoolnum + fixedLenRptStr(6-len);

			return sch;
		}

		// Known numbers get their initials appended, for example 123 mapped to MGS gives 123MGS.
		sch = (String) schInit.get(tkey);
        sch = schoolnum + sch;
        return sch;
    } // schoolInits

/*-------------------------------------------------------------------------------------*/
    // Doubles single quotes so a value cannot end its SQL string literal.
    private String sqlQuote(String value)
    {
        // Null passes through, and concatenating it into the query text yields the word null.
        if (value == null)
            return null;
        return value.replace("'", "''");
    }

/*-------------------------------------------------------------------------------------*/
	private void getSchInits()
    {

        // Year and district select the sponsor rows; both values go through sqlQuote before being
        // placed in the literals.
        String strdistrict = " AND spdistrict = '" + sqlQuote(districtS) + "' ";

	    String schquery = "SELECT spschool, spname from sponsor where spyear='" + sqlQuote(yearS) + "' " +
                    strdistrict + "  ORDER BY spschool";

        System.out.println("schquery= " + schquery);

		try
		{
            // Uses the shared rs field, which the constructor replaces with the report rows once
            // this method returns.
            rs = null;
            if (this.dLink == null)
                this.dLink = new DataLink(PAMSFrame.getConnection() );
            
            rs = this.dLink.executeQuery(schquery, true);
	        // On this and the next early return schInit stays null, so schoolInits falls back to
	        // padding or cutting the number.
	        if (rs == null)
	        {
                String message = "Could not find school names in 'sponsor' for your district and year.\n "
                                    + "Notify database administrator and continue with program.";

                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	            return;
	        }

            // The emptiness check moved the cursor onto the first row, so it is rewound before
            // loading.
            rs.beforeFirst();
            if (!rs.next() )
            {
                // The sponsors table is empty.
                String message = "The table 'sponsor' is empty. It provides the school names.\n"
                                    + "Notify database administrator and continue with program.";

                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            rs.beforeFirst();
		    // Load the school names hash table.
		    schInit = new HashMap();
            // first() leaves the cursor on the first row, so the do-while below reads every row
            // starting there.
            if (!rs.first() )
			{
                return;
            }

            do
			{
				// The trimmed number is the key, matching the trimmed value schoolInits looks up;
				// a null number becomes a null key.
				String num = rs.getString("spschool");
				if (num != null)
					num = num.trim();

                String name = rs.getString("spname");
                String inits = "";

				if (name != null)
				{
					name = name.trim();
					// Names longer than 3 characters take the first letter of the
                    // first word, plus the first letters of the second and third words
                    // when present; a two-word name gets a trailing blank.
                    // Shorter names take their second and third characters.
                    // Example: "Maple Grove School" will have inits "MGS".
                    
					int len = name.length();
                    // Examples: "Lincoln High" gives "LH " and "Central" gives "C". "Elm", with
                    // length 3, gives "lm", and an empty name gives an empty string.
                    if (len > 3)
                    {
					    inits = name.substring(0, 1);

        				int sindex = name.indexOf(" ");
        				if (sindex != -1) 
                        {
        				    // We have at least 2 words.
        					name = name.substring(sindex+1);
        					name = name.trim();
        					len = name.length();
        					// A one-character second word adds nothing, not even the blank; for
        					// example "Maple G" gives just "M".
        					if (len > 1)
        					{
        						inits = inits + name.substring(0, 1);
        						sindex = name.indexOf(" ");
        						if (sindex != -1)
         						{
        						    // we have at least 3 words.
        							name = name.substring(sindex+1);
        							name = name.trim();
        							inits = inits + name.substring(0, 1);
        						}
        						else
        							inits = inits + " ";
        					}
        				}

                    }
                    else
                        inits = inits + name.substring(Math.min(1, len), len);
                }

                // A later row with the same school number overwrites the initials stored earlier.
                schInit.put(num, inits);
            } while (rs.next() );				
		
        }
		catch(SQLException e)
		{
            SQLException ex = e;
         	// Walks the chain of SQL exceptions, showing one message box for each.
         	while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ex = ex.getNextException();
            }
         }
    } // getSchInits()
} // class heImmunizationReport
