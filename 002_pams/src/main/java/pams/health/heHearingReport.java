/*
 * Loads the hearing-screening rows for one year, district and school and shows them in a sortable
 * Swing table in a non-modal child dialog. Each constructor stores the filter values and opens a
 * DataLink on the given connection. It then calls getSchInits to map school numbers to initials
 * from the sponsor table, runs the caller's query, and calls tableHearing, which turns each row
 * into 17 display strings and passes them to buildTable. The field rs is shared: getSchInits fills
 * it with sponsor rows first, and the constructor then replaces it with the report rows, so that
 * order must hold. buildTable adds print, close, help and terms buttons and a column-hiding menu
 * whose check boxes edit columnsVisible and rebuild the table columns.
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
import javax.swing.ScrollPaneConstants;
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

public class heHearingReport extends JDialog
{
    /**
     * Shown in the table window's title and passed to the printed report header.
     */
    private static final String VERSION = "11.02.09 QRS";

    /**
     * Holds whichever query ran last. The code calls beforeFirst and first on it, which JDBC
     * allows only on a scrollable result set.
     */
    private ResultSet rs = null;

    /**
     * Except for green, these are the background colours that the colors array in tableHearing
     * assigns column by column; lgtyellow also fills the border panels.
     */
    private Color green = new Color(102,153,153);
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);
    private Color lgtgreen = new Color(204,255,204);


    /**
     * The window that actually shows the table; this dialog is only its owner.
     */
    private JDialog selectDialog;

    /**
     * Year and district filter the sponsor query in getSchInits; year, district and school also
     * appear in the print header.
     */
    private String yearS = "";
    private String districtS = "";
    private String schoolS = "";
    private String gradeS = "";

    /**
     * When true, every SSN cell holds the mask text instead of the stored value.
     */
    private boolean HideSSN = true; // defaults to hide SSN numbers

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Keys are trimmed school numbers and values are the initials built in getSchInits; it stays
     * null if the sponsor query failed or found no rows.
     */
    private HashMap schInit ; //holds school initials
    JTable masterTable;
    miscTableHide model1;
    Vector headerV;
    /**
     * Holds one flag per header, indexed like headerV; each flag is set true when its check box is
     * made and is passed to the table model and to miscTable.setColumns.
     */
    private boolean[] columnsVisible;

    /**
     * Content pane of selectDialog, also used as the parent of the terms error dialog.
     */
    Container tempCon;

    /**
     * Used only to build dLink.
     */
    private Connection mycoconn = null;
    private DataLink dLink;

    /**
     * Keeps SSNs masked. dLink must exist before getSchInits runs, because that method queries
     * through it.
     */
    public heHearingReport(String query, String year, String district, String school, String grade, Connection coconn)
    {
        System.out.println("Hearing Report selected");

        yearS = year;
        districtS = district;
        schoolS = school;
        gradeS = grade;
        mycoconn = coconn;

        // dLink has no initializer, so this check passes on each construction.
        if (dLink == null)
            dLink = new DataLink(mycoconn); 
        
        getSchInits();
        try
        {
            System.out.println("query= "+query);
            rs = null;
            // On any exception rs stays null from the line above, and tableHearing then shows a
            // single blank row.
            rs = dLink.executeQuery(query,false);
        }
        catch(Exception ex)
        {
           System.out.println("resultset not created");
        }

        tableHearing();

    } // END public heHearingReport()

    /**
     * Lets the caller ask for unmasked SSNs; the seRedExport prompt must then return proceedB
     * true, or the mask is turned back on.
     */
    public heHearingReport(String query, String year, String district, String school, String grade, boolean hideSSN, Connection coconn)
    {
        System.out.println("Hearing Report selected");

        yearS = year;
        districtS = district;
        schoolS = school;
        gradeS = grade;

        HideSSN = hideSSN;
        if(!HideSSN)
        {
            seRedExport redBox = new seRedExport(this);
            if(!redBox.proceedB)
                HideSSN = true;
        }

        mycoconn = coconn;

        if (dLink == null)
            dLink = new DataLink(mycoconn); 
        
        getSchInits();
        try
        {
            System.out.println("query= "+query);
            rs = null;
            rs = dLink.executeQuery(query,false);
        }
        catch(Exception ex)
        {
            System.out.println("resultset not created");
        }

        tableHearing();

    } // END public heHearingReport()

    public String getVersion()
    {
        return VERSION;
    }

    /**
     * Splits a comma list, trims each item and appends it to the given vector, returning that same
     * vector; for example "A, B" adds "A" and "B".
     */
    public Vector createTableHeaders(String stHeaders, Vector headers)
    {
        StringTokenizer str = new StringTokenizer(stHeaders,",");
        // The token count is read once, so the loop runs exactly once per token.
        int len = str.countTokens();
        for(int ii=0;ii<len;ii++)
        {
            String s = str.nextToken();
            if(MiscFunctions.isEmptyOrNull(s))
                s = "";
            else
                s = s.trim();
            headers.addElement(s);
        }

        return headers;
    }

    /**
     * Converts every row of rs into a Vector of 17 strings and builds the table; headers,
     * tooltips, widths and colours are parallel lists that must stay in the same order and length.
     */
    private void tableHearing()
    {
        String measured = "";
        String str = "";
        int counter = 0; // row number for the TOTAL column

        String stHeaders = "STUDENT NAME, SIDNO, SSN, SCHOOL, GRD, BIRTH DATE, HDATE, RIGHT, LEFT, R, L, RF, KM, FOLLOW UP DATE1, FOLLOW UP DATE2, COMMENTS, TOTAL";

        // One tooltip per header, in header order; items are trimmed, so the missing space after a
        // comma does not matter.
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER,SSN, SCHOOL, GRADE, BIRTH DATE, HEARING SCREENING DATE, RIGHT, LEFT, R, L, RF, KM, FOLLOW UP DATE1, FOLLOW UP DATE2, COMMENTS, TOTAL";

        headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);
        // Sized from the header count (17), which the check-box and hide logic index into.
        columnsVisible = new boolean[headerV.size()];

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        // Pixel widths per column, in header order.
        int [] widths={182,56,75,56,28,70,70,42,35,21,21,28,28,105,105,210,35};
        Color []colors = {lgtyellow,lgtyellow,lgtyellow,white,white,lgtgreen,lgtgreen,lgtyellow,
        lgtyellow,aqua,aqua,white,lgtyellow,lgtgreen,lgtgreen,lgtyellow,white};

        Vector dataV = new Vector(1,1);

        try
        {
            // next() only tests for at least one row; beforeFirst rewinds so the while loop below
            // also reads the first row.
            if(rs != null && rs.next() )
            {
                rs.beforeFirst();

                String nameS = "";
                String sidnoS = "";
                String ssnS = "";
                String schoolS2 = "";
                String gradeS2 = "";
                String bdateS = "";
                String date1S = "";
                String rightS = "";
                String leftS = "";
                String rS = "";
                String lS = "";
                String rfS = "";
                String kmS = "";
                String fdate1S = "";
                String fdate2S = "";
                String commentsS = "";
                String totalS = "";

                String temp = "";

                while( rs.next() )
                {

                    // TOTAL holds the row's position in the result set; for example, the third row
                    // read gets "3".
                    counter++;
                    totalS = ""+counter;
                    // student name
                    nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"),rs.getString("helname"),
                                                            rs.getString("hesuffix"),rs.getString("hefname"));
                    // student id
                    sidnoS = rs.getString("hesidno");
                    if(sidnoS == null)
                        sidnoS = "";
                    else
                       sidnoS = sidnoS.trim();
                    // student ssn
                    ssnS = rs.getString("stssn");
                    if(ssnS == null)
                        ssnS = "";
                    else
                        ssnS = ssnS.trim();
                    // school
                    schoolS2 = rs.getString("heschool");
                    // schoolInits returns an empty code for a null heschool.
                    schoolS2 = schoolInits(schoolS2);
                    // schoolInits returns a non-null string, so only the trim takes effect here.
                    if(schoolS2 == null)
                        schoolS2 = "";
                    else
                        schoolS2 = schoolS2.trim();
                    // student grade - this is from hrgrade grade for this year in health table getting screened
                    gradeS2 = rs.getString("hrgrade");
                    if(gradeS2 == null)
                        gradeS2 = "";
                    else
                        gradeS2 = gradeS2.trim();
                    //bday
                    bdateS = rs.getString("stbirthdate");
                    if(bdateS == null)
                        bdateS = "";
                    else
                        bdateS = bdateS.trim();
                    // screen date
                    date1S = rs.getString("hrscreendate");
                    if(date1S == null)
                        date1S = "";
                    else
                        date1S = date1S.trim();
                    // screen right ear
                    rightS = rs.getString("hrright");
                    if(rightS == null)
                        rightS = "";
                    else
                        rightS = rightS.trim();
                    // screen left ear
                    leftS = rs.getString("hrleft");
                    if(leftS == null)
                        leftS = "";
                    else
                        leftS = leftS.trim();
                    // R, L, RF and KM take hrimpedr, hrimpedl, hrimpedrf and hrimpedkm, with null
                    // turned into an empty string like the other fields.
                    rS = rs.getString("hrimpedr");
                    if(rS == null)
                        rS = "";
                    else
                        rS = rS.trim();
                    lS = rs.getString("hrimpedl");
                    if(lS == null)
                        lS = "";
                    else
                        lS = lS.trim();
                    rfS = rs.getString("hrimpedrf");
                    if(rfS == null)
                        rfS = "";
                    else
                        rfS = rfS.trim();
                    kmS = rs.getString("hrimpedkm");
                    if(kmS == null)
                        kmS = "";
                    else
                        kmS = kmS.trim();
                    // follow up date 1
                    fdate1S = rs.getString("hrfollowdate1");
                    if(fdate1S == null)
                        fdate1S = "";
                    else
                        fdate1S = fdate1S.trim();
                    // follow up date 2
                    fdate2S = rs.getString("hrfollowdate2");
                    if(fdate2S == null)
                        fdate2S = "";
                    else
                        fdate2S = fdate2S.trim();
                    // comments
                    commentsS = rs.getString("hrcomments");
                    if(commentsS == null)
                        commentsS = "";
                    else
                        commentsS = commentsS.trim();

                    // Elements are added in the same order as stHeaders; a change to one must be
                    // matched in the other.
                    Vector rowV = new Vector(1,1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    // The SSN column always exists, so column positions stay the same whether or
                    // not the value is masked.
                    if(!HideSSN)
                        rowV.addElement(ssnS);
                    else
                        rowV.addElement("XXX-XX-XXXX");
                    rowV.addElement(schoolS2);
                    rowV.addElement(gradeS2);
                    rowV.addElement(bdateS);
                    rowV.addElement(date1S);
                    rowV.addElement(rightS);
                    rowV.addElement(leftS);
                    rowV.addElement(rS);
                    rowV.addElement(lS);
                    rowV.addElement(rfS);
                    rowV.addElement(kmS);
                    rowV.addElement(fdate1S);
                    rowV.addElement(fdate2S);
                    rowV.addElement(commentsS);
                    rowV.addElement(totalS);

                    dataV.addElement(rowV);

                } // END while

                buildTable(dataV,headerV,tipsV,widths,colors);
            }
            else{
                // With no rows, or a null rs, one row of 17 empty strings is shown so the headers
                // still appear.
                Vector rowV = new Vector(1,1);
                for(int i=0;i<17;i++)
                {
                    rowV.addElement("");
                }
                dataV.addElement(rowV);

                buildTable(dataV,headerV,tipsV,widths,colors);
            }
        } // END try
        catch(Exception se)
        {
            // Any failure, including an SQLException from beforeFirst, shows this message, and
            // buildTable is not reached on that path.
            se.printStackTrace();
            String message = "SQL Exception Hearing Report: "+se.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }


    } // END private void tableHearing()

    /**
     * Builds and shows the table window; the model chain is miscTableHide, then TableSorter, then
     * JTable, so header clicks sort the view.
     */
    private void buildTable(Vector dataV,Vector headerV,Vector tipsV,int [] width, Color [] colors)
    {
        miscTable table = new miscTable();
        final int [] widths=width;  //contains column widths to be set in miscTable
        // Disposes a window from an earlier call, so each report object shows at most one table
        // window.
        if(selectDialog != null)
        {
            selectDialog.dispose();
            selectDialog = null;
        }
        // Non-modal, so setVisible at the end returns at once and the constructor finishes while
        // the window stays open.
        selectDialog = new JDialog((JDialog)heHearingReport.this,false);
        selectDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                selectDialog.dispose();
            }
        });

        selectDialog.setTitle("Hearing Report "+getVersion());
        tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;

        model1 = new miscTableHide(dataV,headerV);
        sorter1 = new TableSorter(model1);
        masterTable = new JTable(sorter1);
        sorter1.addMouseListenerToHeaderInTable(masterTable);
        tScroll = new JScrollPane(masterTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // no auto resize so the columns keep their set widths
	    masterTable.setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);

        // Applies the widths, tooltips and colours to the JTable's columns.
        table.setColumns(masterTable,tipsV,widths,colors);

        // add the table to the frame
        centerPanel.add(tScroll);

        final Color yellow = new Color(250,251,206);

        stButton jbtnPrintTable = new stButton("PRINT","Print the table");
        stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
        stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
        stButton jbtnLetters = new stButton("LETTERS","Print Letters for Students");

        // Gets the same arrays as setColumns, so the settings can be applied again after a column
        // is hidden.
        JMenu columnsMenu = createMenus(masterTable,model1,table,headerV,tipsV,widths,colors);

        ComboMenuBar jbtnHideTable = new ComboMenuBar(columnsMenu,new Color(139,229,184));
        jbtnHideTable.setToolTipText("Select Columns to Hide");
        jbtnHideTable.setBorder(new BevelBorder(BevelBorder.RAISED));

        jbtnPrintTable.setPreferredSize(new Dimension(150,20));
        jbtnCloseTable.setPreferredSize(new Dimension(150,20));
        jbtnHelpTable.setPreferredSize(new Dimension(150,20));
        jbtnTermsTable.setPreferredSize(new Dimension(150,20));
        jbtnLetters.setPreferredSize(new Dimension(150,20));

        southPanel.setBackground(yellow);
        jbtnPrintTable.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                int []rowPrint = null;

                // Prints the selected rows; the report object receives the whole JTable together
                // with the header texts.
                rowPrint = masterTable.getSelectedRows();
                boolean row = true;
                int lastCount = masterTable.getSelectedRowCount();

                if(rowPrint.length == 0 )
                {
                    for(int i =0;i<lastCount;i++)
                        rowPrint[i] = i;

                    row = false;
                }
                String headerS = "HEALTH HEARING LIST";
                String subheaderS = "";

                String left1S = "Year:  "+yearS;
                String left2S ="District: "+districtS;
                String left3S = "School: "+schoolS;
                String right1S = "heHearingReport";
                String right2S = VERSION; // version
                String footleft1S ="";
                String footleft2S ="";
                String footright1S ="";

                // The report object is not kept; only its construction is used here.
                miscPrintJasperReport report = new miscPrintJasperReport(masterTable,1,headerS,subheaderS,
                                                left1S,left2S,left3S,right1S,right2S,
                                                footleft1S,footleft2S,footright1S,7,7);


            } // END public void actionPerformed(ActionEvent ae)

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
                // Inside the anonymous class these setCursor calls act on the owning
                // heHearingReport dialog, not on selectDialog.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen displayHelp = new ApplicationHelpScreen("helpHealth");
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
                     miscDoTerms mdt = new miscDoTerms();
                     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                 }
                 catch(Exception termsEx)
                 {
                    // A failure to show the terms is reported in a dialog over the table window.
                    new showDialog(tempCon,"Unable to process the terms",true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                 }

            }
        });

        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);
        southPanel.add(jbtnHideTable);

        // for formatting
        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        tempCon.add(rightPanel,BorderLayout.EAST);
        tempCon.add(leftPanel,BorderLayout.WEST);
        tempCon.add(northPanel,BorderLayout.NORTH);
        tempCon.add(centerPanel,BorderLayout.CENTER);
        tempCon.add(southPanel,BorderLayout.SOUTH);

        // Fixed position (1,50) and size 800 by 525.
        selectDialog.setContentPane(tempCon);
        selectDialog.setBounds(1,50,800,525); // gives location and size
        selectDialog.setVisible(true); //makes it really happen
    } // END private void buildTable(Vector dataV,Vector headerV,Vector tipsV,int [] width, Color [] colors)

    /**
     * Returns len spaces, and an empty string for zero or a negative len; for example, 2 gives two
     * spaces.
     */
    private String fixedLenRptStr(int len)
    {
        String stfixed = "";

        for(int i = 1;i<=len;i++)
        {
            stfixed = stfixed+" ";
        }
        return stfixed;
    }//END private String fixedLenRptStr(int len)

    /**
     * A six-character number is returned as is. A number found in schInit gets its initials
     * appended, so "104" with "LHS" gives "104LHS". Any other number is cut or space-padded to
     * six, so "12" gives "12" plus four spaces.
     */
    private String schoolInits(String schoolnum)
    {
        String sch = "";

        if(schoolnum == null)
            return sch;
        schoolnum = schoolnum.trim();
        int len = schoolnum.length();
        if(len == 6)
            return schoolnum;

        Object tkey = schoolnum;

        // If getSchInits failed, schInit is null and the number is cut or padded as unknown.
        if(schInit == null || !schInit.containsKey(tkey)) // search hashmap for key
        {
            System.out.println("couldn't find key in hashMap");
            if(len > 6)
                sch = schoolnum.substring(0,6);
            else
                sch = schoolnum+fixedLenRptStr(6-len);
            return sch;
        }
        sch = (String)schInit.get(tkey);//get initials from hashmap
        sch = schoolnum+sch;

        return sch;

    } // END private String schoolInits(String schoolnum)

    private void getSchInits()
    {
        // Single quotes are doubled to escape them; a null district or year is joined into the
        // text as the word null.
        String strdistrict = " AND spdistrict = '"+(districtS == null ? null : districtS.replace("'","''"))+"' ";

        String schquery="SELECT spschool, spname from sponsor where spyear='"+(yearS == null ? null : yearS.replace("'","''"))+"' "+strdistrict+
                        "  ORDER BY spschool";

        System.out.println("schquery= "+schquery);

        try
        {
          rs = null;
          rs = dLink.executeQuery(schquery,false);

          // Returning here leaves schInit null, so schoolInits falls back to the cut or padded
          // number.
          if(rs == null)
          {
              String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
              JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
              return;
          }

          // Probes for an empty result; schInit again stays null on the empty path.
          rs.beforeFirst();
          if(rs.next() == false)
          {
                String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
                return;
          }

          schInit = new HashMap(); // initialize

          // Rewinds to the first row so the do-while handles it too.
          rs.first();
          do
          {
             // A null number stays null and is stored under a null key, which HashMap accepts.
             String num = rs.getString("spschool");
             if(num != null)
                 num = num.trim();

             String name = rs.getString("spname"); // get initials for name

             String inits = "";
             if(name != null)
             {
                name = name.trim();
                int len = name.length();
                // Takes the first letter of up to three words. For example, "Lincoln High School"
                // gives "LHS" and "Lincoln High" gives "LH " with a padding space; a one-word name
                // such as "Lincoln" gives only "L", and a second word of one character adds
                // nothing.
                if(len > 3) // name > 3 chars
                {
                    //get first initial
                    inits=name.substring(0,1);
                    int sindex = name.indexOf(" ");//find the first space
                    if(sindex != -1)
                    {
                        name = name.substring(sindex+1); // start getting next
                        name = name.trim();
                        len = name.length();
                        if(len > 1)
                        {
                            inits=inits+name.substring(0,1);
                            sindex = name.indexOf(" ");
                            if(sindex != -1)
                            {
                                name = name.substring(sindex+1);
                                name = name.trim();
                                // The name was trimmed before, so text after the second space is
                                // non-empty and substring(0,1) is safe.
                                inits=inits+name.substring(0,1);
                            }
                            else inits+=" ";
                        }
                    } // END if(sindex != -1)
                }// END if(len > 3) // name > 3 chars
                else // <= 3 chars
                {
                    // Names of 3 chars or fewer use the characters from index 1 to the end; a
                    // name shorter than 2 chars gives empty initials.
                    inits=inits+name.substring(Math.min(1,len),len);
                }


             } // END if(name != null)

             // If a school number repeats, the later row's initials replace the earlier ones.
             schInit.put(num,inits); // initials added with school number

          }
          while (rs.next());
        } // END try{
        catch(SQLException e) // catch error exceptions
        {
            // Walks the chain of SQLExceptions, showing one error dialog for each.
            SQLException ex = e;
            while(ex != null)
            {
                String message = "SQL Exception: "+ ex.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                ex = ex.getNextException();
            }
        }
    }
   /**
    * Puts one check box per column into the menu: columns 0 to 19 go in the main menu, columns 20
    * to 39 go in a "Continued" submenu added to it, and each later block of 20 is nested under the
    * block before it. With the 17 headers used here, every box lands in the main menu and neither
    * tail check below applies.
    */
   private JMenu createMenus(JTable myTable ,miscTableHide model1,miscTable table,Vector headerV,Vector tipsV,
                                           int [] widths, Color [] colors)
   {
       JMenu columnsMenu = new JMenu("  Hide Columns  ");
       // This plain item is component 0, so the check box for column c sits at component c+1,
       // which the listener relies on.
       columnsMenu.add("Hide Columns");

       int place = headerV.size();
       int subMenuCount = place/20; // number of menus to be added -----. 2 = 40columns
       if(((place)%20) != 0 && subMenuCount > 0)
           subMenuCount++;
       JMenu subMenu = new JMenu("Continued");
       JMenu oldSubMenu = new JMenu("Continued More");

       int counter = 0;
       Vector tempHeaderV = new Vector(1,1);
       int headerNumber = 0;
       for(int c =0;c<place;c++) // one check box per column, 20 per menu
       {
           if(c < 20) // the first 20 columns go straight into the main menu
           {
               columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),c,myTable, columnsMenu,model1,table,headerV,tipsV,
                                                      widths,colors,headerNumber));
           }
           else // later columns go into submenus
           {
               // Each new block gets its own header list, so a listener's index is relative to its
               // block, and headerNumber counts blocks after the first.
               if((c % 20) == 0) // start a new submenu every 20 columns
               {
                   subMenu = new JMenu("Continued");
                   subMenu.add("Continued");
                   tempHeaderV = new Vector(1,1);
                   headerNumber++;
                   int max = c + 20;
                   if(max > place)
                       max = place;

                   for(int h = c;h<max;h++)
                       tempHeaderV.add(headerV.get(h));

              }
              subMenu.add( createCheckboxMenuItem(headerV.get(c).toString(),c,myTable,subMenu,model1,table,tempHeaderV,tipsV,
                                                   widths,colors,headerNumber));

              // A full block ends at column 39, 59 and so on; the block ending at 39 hangs off the
              // main menu and each later one hangs off the previous submenu.
              int number =(c+1)%20;
              if(number == 0)
              {
                  if(c == 39)
                  {
                      columnsMenu.add(subMenu);
                      oldSubMenu = subMenu; // to set the second one to be linked too.
                   }
                  else // add submenu to menu
                  {
                      oldSubMenu.add(subMenu);
                      oldSubMenu = subMenu;
                  }
              }
          }
          counter++;
       } //  for(int c =0;

       // Between 21 and 39 columns, the second block is partial and never attached in the loop, so
       // it is added to the main menu here.
       if(counter > 20 && counter < 40)
           columnsMenu.add(subMenu);
       // With more than 40 columns a short last block never fills, so it is chained here under
       // the submenu before it.
       if(counter > 40 && (counter % 20) != 0)
           oldSubMenu.add(subMenu);

       return columnsMenu;
   } // END private JMenu createMenus()


   /**
    * Makes a check box that starts selected and marks its column visible; on toggle it updates
    * columnsVisible and rebuilds the columns.
    */
   private JCheckBox createCheckboxMenuItem(String name,int col,final JTable myTable,final JMenu columnsMenu,final miscTableHide model1,
                                             final miscTable table ,final Vector headerV,final Vector tipsV, final int [] widths, final Color [] colors,
                                                final int headerNumber)
   {
       final JCheckBox checkboxMenuItem = new JCheckBox(name);
       checkboxMenuItem.setSelected(true);
       columnsVisible[col] = true;

       checkboxMenuItem.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    String event = e.getActionCommand();
                    int num = headerV.size();

                    // Finds the box by matching its text against the block's header names, so with
                    // repeated names the first one wins. In a block with headerNumber 1, a match
                    // at c = 3 updates column 23.
                    for(int c=0;c<num;c++)
                    {
                        String colName = (headerV.get(c)).toString();
                        if(event.equals(colName))
                        {
                            JCheckBox check =(JCheckBox)columnsMenu.getMenuComponent(c+1);
                            if(headerNumber >0) // submenu columns are offset by 20 per submenu
                            {
                                int pos = c+headerNumber*20;
                                columnsVisible[pos] = check.isSelected();
                            }
                            else
                                columnsVisible[c] = check.isSelected();

                            // A structure change makes JTable recreate its columns from the model,
                            // which drops their widths, so setColumns applies widths, tooltips and
                            // colours again with the new visibility.
                            model1.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                            table.setColumns(myTable,tipsV,widths,colors,columnsVisible);
                            break;
                        }

                     }
                }
                catch(Exception eio){eio.printStackTrace();}
            }

       });

       return checkboxMenuItem;
   } // END private JCheckBox createCheckboxMenuItem(String name,int col,JMenu columnsMenu...

} // END public class heHearingReport extends JDialog
