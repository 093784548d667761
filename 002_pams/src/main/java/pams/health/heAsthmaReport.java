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
 * This is the Asthma report
*/

public class heAsthmaReport extends JDialog
{
  private ResultSet rs = null;
  private Color green = new Color(102, 153, 153);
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
  private HashMap schInit;
  private String[][] race;
  private Connection mycoconn = null;
   private DataLink dLink;

  public heAsthmaReport(String query, String year, String district, String school,
               String grade, Connection coconn)
  {
    // obtains passed report parameter values;
    System.out.println("Asthma Report selected");

    yearS = year;
    districtS = district;
    schoolS = school;
    gradeS = grade;
    mycoconn = coconn;
    if (dLink == null) {
        dLink = new DataLink(mycoconn);
    }


    // creates a hashMap of school numbers to school name initials for this district and year.
    // This map is used in method tableAsthma.
    getSchInits();

    // loads the race code translation array.
    // This array is used in method tableAsthma.
    translateCodes();

    // executes the query passed in by the caller;
    try
    {
      System.out.println("query= "+query);
      rs = null;
      rs = dLink.executeQuery(query,true);
    }
    catch(Exception ex)
    {
      System.out.println("resultset not created");
    }

    // Runs even when the query failed; a null rs makes tableAsthma show a single empty row.
    tableAsthma();
  }
  /**
   * Reformats SSN number for nice display
   * @param toformat -
   * @return String
   */
  private String formatSSN(String toformat)
  {
    if(toformat != null)
    {
      String formatted = toformat.trim();

      int slen = formatted.length();
      // Only a 9-character value is split as 3-2-4, for example "123456789" becomes "123-45-6789";
      // any other length is returned trimmed.
      if(slen == 9)
      {
        formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) + "-" + formatted.substring(5,9);

      }
      return formatted;
    }
    else
      return toformat;
  }
  /**
   * Takes passed in String[][]arrayName, compares the code arrayName[i][0] to the passed in value, and
   * if match, returns arrayName[i][1]
   * @param arrayName -
   * @param value -
   * @return translated value, or an empty String if no match
   */
  private String transValue(String[][] arrayName, String value)
  {
    int len = arrayName.length;

    for(int i=0;i<len;i++)
    {
      // The first matching code wins; no match returns "", never null.
      if(arrayName[i][0].equals(value))
        return arrayName[i][1];
    }
    return "";
  }
  /**
   * Loads the Race translation array
       */
  private void translateCodes()
  {
    //Translate codes
    // creates object to be able to access translate code tables
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    Translate transLoad = new Translate(masterfile, stateMan);
    // loads the translation arrays
    race = new String[transLoad.getTableSize("TransRace")][2];
    // getArray replaces the array sized on the line above, so the size only matters if getArray
    // returns null.
    race = transLoad.getArray("TransRace");
  }

  /**
   * Fills a vector of column headers for JTable from the string of column headers, separated by commas
   * @param stHeaders -
   * @param headers -
   * @return Vector
   */
  public Vector createTableHeaders(String stHeaders, Vector headers)
  {
    StringTokenizer str = new StringTokenizer(stHeaders,",");
    int len = str.countTokens();

    for(int ii=0;ii<len;ii++)
    {
      String s = str.nextToken();
      // Blank tokens become "" so every header keeps its column position.
      if(MiscFunctions.isEmptyOrNull(s))
        s = "";
      else
        s = s.trim();
      headers.addElement(s);
    }
    return headers;
  }
  /**
   * builds the table from the executed resultset
   */
  private void tableAsthma()
  {
    String measured = "";
    String str = "";
    int counter = 0;
    String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, R, S, DOB, SSN, ASTHMA, NEEDS MED, MEDICATION, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ASTHMA, NEEDS TO TAKE MEDICATION FOR ASTHMA, MEDICATION, TOTAL";
    Vector headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);


    Vector tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);

    // The widths and colors arrays hold one entry per header column, 12 in all, and must stay in
    // the same order as the headers.
    int[] widths =  {182,56,56,28,21,21,70,77,70,70,182,35};
    Color[] colors = {lgtyellow,lgtyellow, white, white,lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, white, aqua, white};

    Vector dataV = new Vector(1,1);

    try
    {
      // rs.next() only tests for at least one row; beforeFirst() then rewinds so the while loop
      // below starts at the first row, which needs a scrollable result set.
      if(rs != null && rs.next() )
      {
        rs.beforeFirst();
        String nameS = "";
        String sidnoS = "";
        String schoolS = "";
        String gradeS = "";
        String raceS = "";
        String ssnS = "";
        String sexS = "";
        String dobS = "";

        String mildS = "";
        String moderateS = "";
        String severeS = "";
        String medS = "";
        String medicationS = "";
        String totalS = "";

        while (rs.next())
        {
          String asthmaS = "";
          counter = counter + 1;
          // TOTAL holds the running row number, so the last row shows the count of students.
          totalS = "" + counter;

          // gets student name
          nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),rs.getString("stlname"),
                                                 rs.getString("stsuffix"),rs.getString("stfname"));

          // gets SID number
          sidnoS = rs.getString("stsidno");
          if(sidnoS == null)
            sidnoS = "";
          else
            sidnoS = sidnoS.trim();

          // gets School
          schoolS = rs.getString("stschool");
          if(schoolS != null)
            schoolS = schoolInits(schoolS);
          if(schoolS == null)
            schoolS = "";
          else
            schoolS = schoolS.trim();

          // gets race and translates the code
          raceS = rs.getString("stethnic");
          if(raceS != null)
            raceS = raceS.trim();
          String raceVal = transValue(race,raceS);
          if(raceVal == null)
            raceVal = "";
          else
            raceVal = raceVal.trim();

          // gets sex
          sexS = rs.getString("stgender");
          if(sexS == null)
            sexS = "";
          else
            sexS = sexS.trim();


          // gets grade
          gradeS = rs.getString("stgrade");
          if(gradeS == null)
            gradeS = "";
          else
            gradeS = gradeS.trim();

          // gets DOB
          dobS = rs.getString("stbirthdate");
          if(dobS == null)
            dobS = "";

          // gets SSN
          ssnS = rs.getString("stssn");
          if(ssnS == null)
            ssnS = "";
          else
            ssnS = ssnS.trim();
          ssnS = formatSSN(ssnS);

          // asthma status (mild, moderate or severe)
          mildS = rs.getString("heasthmamild");
          if(mildS == null)
            mildS = "";
          else
          {
            mildS = mildS.trim();
            // Several severity flags can be set at once; each non-null column adds its word, for
            // example "MILD SEVERE ".
            asthmaS = asthmaS + "MILD ";
          }
          moderateS = rs.getString("heasthmamoderate");
          if(moderateS == null)
            moderateS = "";
          else
          {
            moderateS = moderateS.trim();
            asthmaS = asthmaS + "MODERATE ";
          }
          severeS = rs.getString("heasthmasevere");
          if(severeS == null)
            severeS = "";
          else
          {
            severeS = severeS.trim();
            asthmaS = asthmaS + "SEVERE ";
          }
          // needs medication y/n
          medS = rs.getString("heasthmamedicationy");
          if(medS == null)
            medS = "";
          else
            medS = medS.trim();

          // type of medication
          medicationS = rs.getString("heasthmamedication");
          if(medicationS == null)
            medicationS = "";
          else
            medicationS = medicationS.trim();

          // The elements must be added in the same order as stHeaders, since the table maps them
          // by position.
          Vector rowV = new Vector(1,1);

          // builds row
          rowV.addElement(nameS);
          rowV.addElement(sidnoS);
          rowV.addElement(schoolS);
          rowV.addElement(gradeS);
          rowV.addElement(raceS);
          rowV.addElement(sexS);
          rowV.addElement(dobS);
          rowV.addElement(ssnS);
          rowV.addElement(asthmaS);
          rowV.addElement(medS);
          rowV.addElement(medicationS);
          rowV.addElement(totalS);

          dataV.addElement(rowV);

        }
        buildTable(dataV,headerV,tipsV,widths,colors);
        rs.close();
      }
      else  // builds an empty table if no records found
      {
        Vector rowV = new Vector(1,1);
        // The 12 blanks match the 12 header columns, so the empty table still shows every column.
        for(int i = 0; i < 12; i++)
          rowV.addElement("");
        dataV.addElement(rowV);
        buildTable(dataV,headerV,tipsV,widths,colors);
      }
    }
    catch(SQLException se)
    {
      String message = "SQL Exception Asthma Report: "+se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  /**
   * builds the JTable with PRINT,CLOSE, HELP and TERMS buttons
   * @param dataV -
   * @param headerV -
   * @param tipsV -
   * @param width -
   * @param colors -
   */
  private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors)
  {
    miscTable table = new miscTable();
    int[] widths = width;

    // Any earlier report window is closed first, so only one is open from this dialog.
    if(selectDialog != null)
    {
      selectDialog.dispose();
      selectDialog = null;
    }
    // main
    selectDialog = new JDialog(this,false);
    selectDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        selectDialog.dispose();
      }
    });

    selectDialog.setTitle("Asthma Report");
    Container tempCon = selectDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new GridLayout(1,1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    // creates the table using the vectors which include column headers and table data
    defTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;
    // converts Vector to Obj[][]
    VOV2MDObjectArray objArray = this.objArray;

    // Builds a rows by header-count array from the row vectors.
    Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());

    model1 = new defTableModel(obj, headerV);

    sorter1 = new TableSorter(model1);

    final JTable masterTable = new JTable(sorter1);
    // Clicking a column header sorts the rows through the sorter, not the underlying model.
    sorter1.addMouseListenerToHeaderInTable(masterTable);

    tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Auto resize is off so the fixed column widths hold and the horizontal scrollbar appears when
    // needed.
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // adds tooltips to the column headers and sets column widths
    table.setColumns(masterTable,tipsV,widths,colors);
    centerPanel.add(tScroll);

    // adds buttons to panel
    final stButton jbtnPrintTable = new stButton("PRINT","Print the table");
    final stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
    final stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    final stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");

    jbtnPrintTable.setPreferredSize(new Dimension(150,20));
    jbtnCloseTable.setPreferredSize(new Dimension(150,20));
    jbtnHelpTable.setPreferredSize(new Dimension(150,20));
    jbtnTermsTable.setPreferredSize(new Dimension(150,20));

    Color yellow = new Color(250,251,206);
            //south panel
    southPanel.setBackground(yellow);



    jbtnPrintTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // rowPrint will capture an index of the interested rows; the selected rows
        int[] rowPrint = masterTable.getSelectedRows();
        // any selections made?
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        // With no rows selected, the row flag is false and the print call is given that flag with
        // the selection.
        if(rowPrint.length == 0)
        {
          for (int i=0;i<lastCount;i++)
          {
            rowPrint[i] = i;
          }
          row = false;
        }
        // calls the printing function and sets flag and JTable
        new hePrintHealth(masterTable,rowPrint,row,"ASTHMA LIST",schoolS,gradeS,"heAsthmaReport","");

      }
  }); // end jbtnPrintTable action listener

    // closes the dialog
    jbtnCloseTable.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        selectDialog.dispose();
      }
    });
    //opens help manual
		jbtnHelpTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
        // The wait cursor is set on this dialog only while the help screen is being created.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpHealth");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

    //displays terms of use document
		jbtnTermsTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			// If terms are not accessible, then put up dialog box indicating that fact.
				try
				{
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception termsEx)
				{
					new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println ("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println ("Unable to run program 'miscDoTerms'");
				}
			}
		});

    southPanel.add(jbtnPrintTable);
    southPanel.add(jbtnCloseTable);
    southPanel.add(jbtnHelpTable);
    southPanel.add(jbtnTermsTable);

    final JPanel rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    final JPanel leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);

    tempCon.add(rightPanel,BorderLayout.EAST);
    tempCon.add(leftPanel,BorderLayout.WEST);
    tempCon.add(northPanel,BorderLayout.NORTH);
    tempCon.add(centerPanel,BorderLayout.CENTER);
    tempCon.add(southPanel,BorderLayout.SOUTH);

    // The dialog is modeless with a fixed 800 by 525 size near the top left of the screen.
    selectDialog.setBounds(1, 50, 800, 525);
    selectDialog.show();
  }
  /**
   * Builds a String made of len empty spaces
   * @param len an integer identifying the size of the returned String
   * @return String
   */
  private String fixedLenRptStr(int len)
  {
    // Returns "" when len is zero or less.
    String stfixed = "";
    for(int i=1;i<=len;i++)
      stfixed = stfixed + " ";
    return stfixed;
  }
  /**
   * Returns the school number followed by the school name initials found in the hashMap.
   * A 6 character school number is returned as is; a number not found in the hashMap is
   * cut or padded to 6 characters. The hashMap is loaded with school number as key and the
   * first letters of the first words of the name as value.
   * @param schoolnum
   * @return the school number with the school name initials
   */
  private String schoolInits(String schoolnum)
  {
    String sch = "";

    schoolnum = schoolnum.trim();
    int len = schoolnum.length();
    if(len == 6)
    {
      // A school number that is already 6 characters is returned without initials, so only shorter
      // or longer numbers get the hashMap lookup.
      return schoolnum;
    }
    Object tkey = schoolnum;
    if(schInit == null || !schInit.containsKey(tkey))
    {
      System.out.println("couldn't find key in hashMap");
      // Unknown numbers are cut or padded to exactly 6 characters, for example "12" becomes "12"
      // plus four spaces.
      if(len > 6)
        sch = schoolnum.substring(0,6);
      else
        sch = schoolnum + fixedLenRptStr(6 - len);

      return sch;
    }
    else
    {
      sch = (String)schInit.get(tkey);
      // The initials follow the number directly, for example "1234" with initials "LHS" gives
      // "1234LHS".
      sch = schoolnum+sch;
    }
    return sch;
  }
  /**
   * Gets the school names for this district and year from table sponsor and
   * loads them into a HashMap string as schoolnumber (key) and school name initials (value)
   */
  private void getSchInits()
  {
    // gets school names
    String strdistrict = " AND spdistrict = ? ";
    String schquery = "SELECT spschool, spname from sponsor where spyear= ? "+strdistrict+"  ORDER BY spschool";
    System.out.println("schquery= "+schquery);
    try{
    // connect to the database and run the query
      rs = null;

      PreparedStatement schStmt = mycoconn.prepareStatement(schquery,
          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      schStmt.setString(1, yearS);
      schStmt.setString(2, districtS);
      rs = schStmt.executeQuery();

      if(rs == null)
      {
        String message = "Could not find school names in \'sponsor\' for your district and year."+"\n"+" Notify database administrator and continue with program.";
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
    // checks to be sure the sponsor table isn't empty. If it is, let the user know
      rs.beforeFirst();
      if(!rs.next())
      {
        String message = "The table \'sponsor\' is empty. It provides the school names."+"\n"+"Notify database administrator and continue with program.";
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
    // fills the HashMap with school number and name initials
      schInit = new HashMap();
      rs.first();
      do
      {
        String num = rs.getString("spschool");
        if(num != null)
          num = num.trim();
        String name = rs.getString("spname");
        String inits = "";
        if(name != null)
        {
          name = name.trim();
          int len = name.length();
          // Initials are built only for names longer than 3 characters: the first letter of up to
          // three words. For example "Lincoln High School" gives "LHS", and "Lincoln High" gives
          // "LH" plus a trailing blank so the value stays 3 characters.
          if(len>3)
          {
            inits = name.substring(0,1);
            // search for first blank space
            int sindex = name.indexOf(" ");
            if(sindex != -1)
            {
              name = name.substring(sindex+1);
              name = name.trim();
              len = name.length();
              // The second initial is taken only when the rest of the name after the first blank
              // is longer than one character; otherwise inits keeps just the first letter.
              if(len > 1)
              {
                inits = inits+name.substring(0,1);
                // search for next blank space
                sindex = name.indexOf(" ");
                if(sindex != -1)
                {
                  name = name.substring(sindex+1);
                  name = name.trim();
                  inits = inits+name.substring(0,1);
                }
                else
                  inits = inits+" ";
              }

            }
          }
          else
            inits =inits+name.substring(Math.min(1,len),len);
        }

        // A later row with the same school number replaces the earlier initials in the map.
        schInit.put(num,inits);
      } while (rs.next());

    }
       catch(SQLException e)
    {
      // Print out a message and any further SQL Exception messages.
      for(SQLException ex = e; ex != null;ex = ex.getNextException())
      {
        String message = "SQL Exception: "+ex.getMessage();
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
      }
    }

  }
}
