/*
 * Builds a read-only student list window for a health report. The constructor loads
 * school-number-to-initials pairs from the sponsor table and race code pairs from Manual.txt, then
 * runs the caller's query; tableStudent turns each row into a 13-column line of formatted text and
 * hands all rows to buildTable. buildTable opens a separate non-modal dialog with a sortable
 * JTable and print, close, help and terms buttons. Because getSchInits and the report query both
 * store their result in the shared rs field, the school lookup must finish before the report query
 * replaces it. The school and grade fields set by the constructor are later passed to the
 * printout.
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
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

public class heStudentListReport extends JDialog{

  /**
   * Shared by getSchInits and the report query; each assigns a fresh result set, so tableStudent
   * reads whichever was assigned last.
   */
  private ResultSet rs = null;

  private Color green = new Color(102,153,153);
  private Color white = new java.awt.Color(255,255,255);
  private Color lgtyellow = new java.awt.Color(250,251,206);
  private Color aqua = new java.awt.Color(204,255,255);
  private Color lgtgreen = new java.awt.Color(204,255,204);

  /**
   * The table window; buildTable disposes any earlier one before creating a new child of this
   * dialog.
   */
  private JDialog selectDialog;
  private String yearS = "";
  private String districtS = "";
  private String schoolS = "";
  private String gradeS = "";
  


  /**
   * Converts the row Vectors into the Object[][] that the table model takes; see buildTable.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();


  private HashMap schInit;  //key is school number and info is the school initials
  /**
   * Code/label pairs loaded by translateCodes; column 0 is matched by transValue and column 1 is
   * returned.
   */
  private String[][] race;

  private Connection mycoconn = null;

  private DataLink dLink = null;

  /**
   * Order matters: the DataLink must exist before getSchInits queries through it, and getSchInits
   * must finish before the report query overwrites rs. If the report query throws, rs stays null,
   * tableStudent opens no window, and only the console message remains.
   */
  public heStudentListReport(String query, String year, String district, String school, String grade, Connection coconn){
    System.out.println("Student List Report selected");

    yearS = year;
    districtS = district;
    schoolS = school;
    gradeS = grade;
    mycoconn = coconn;

    if (dLink==null){
      dLink = new DataLink(mycoconn);
    }


    getSchInits(); //get the School names
    translateCodes();


    try{
      System.out.println("query= " + query);
      rs=null;
      rs=dLink.executeQuery(query, true);

    }catch(Exception ex){
      System.out.println("resultset not created");
    }

    tableStudent();

  }

  /**
   * Splits a comma list into trimmed entries, appends them to the caller's vector and returns that
   * same vector. StringTokenizer skips empty fields, so 'A,,B' adds two entries, not three, and '
   * R, S' adds 'R' and 'S'.
   */
  public Vector createTableHeaders(String stHeaders, Vector headers){

    StringTokenizer str = new StringTokenizer(stHeaders,",");
    String s = "";
    int len = str.countTokens();

    for (int ii=0; ii<len; ii++){
      s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      }else{
        s = s.trim();
      }
      headers.addElement(s);
    }
    return headers;
  }

  /**
   * Only a trimmed value of exactly nine characters is split 3-2-4, e.g. '123456789' becomes
   * '123-45-6789'; any other length comes back trimmed but otherwise unchanged, and null returns
   * null.
   */
  private String formatSSN(String toformat) {
    if (toformat!=null){
      String formatted = toformat.trim();
      String formatSSN=formatted;
      int slen = formatSSN.length();
      if (slen==9){
        formatted = formatSSN.substring(0,3)+"-"+formatSSN.substring(3,5)+"-"+formatSSN.substring(5,9);
      }
      return formatted;
    }else{
      return toformat;
    }

  }

  /**
   * Linear search of column 0 for an exact match, returning the paired column 1 entry; the first
   * match wins, and a null or unmatched value yields an empty string.
   */
  private String transValue(String[][] arrayName, String value) {

    int len = arrayName.length;

    for (int i=0; i<len; i++){
      if (arrayName[i][0].equals(value)) return arrayName[i][1];
    }
    return "";
  }

  /**
   * Both file names point at Manual.txt; the TransRace table returned by Translate replaces the
   * array allocated first, so race takes whatever size getArray returns.
   */
  private void translateCodes(){

    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";

    Translate transLoad = new Translate(masterfile, stateMan);
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");

  }


  /**
   * Each missing part still leaves its separator, so the ', ' and '-' marks always appear: city
   * 'Springfield', state 'IL', zip '62701' and no zip4 give 'Springfield, IL  62701-', while all
   * parts empty give ',  -'.
   */
  public String formatCityStateZip(String city, String state, String zip, String zip4){
    String returnString = "";
    if (MiscFunctions.isEmptyOrNull(city)){
      returnString = returnString + ", ";
    }else{
      returnString = returnString + city.trim() + ", ";
    }
    if (MiscFunctions.isEmptyOrNull(state)){
      returnString = returnString + " ";
    }else{
      returnString = returnString + state.trim() + "  ";
    }
    if (MiscFunctions.isEmptyOrNull(zip)){
      returnString = returnString + "-";
    }else{
      returnString = returnString + zip.trim() + "-";
    }
    if (!MiscFunctions.isEmptyOrNull(zip4)){
      returnString = returnString + zip4.trim();
    }
    return returnString;
  }

  /**
   * The 13 headers, 13 tooltips, 13 widths and 13 colors are matched by position to the 13 values
   * added per row, so adding or moving a column means changing all five together.
   */
  private void tableStudent(){
    String measured = "";
    String str = "";


    int counter = 0;

    String stHeaders = "STUDENT NAME, SCHOOL, R, S, GR, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";
    String stTooltip = "STUDENT NAME, SCHOOL, RACE, SEX, GRADE, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";


    Vector headerV=new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);          //vector for table headers

    Vector tipsV=new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);

    int[] widths = new int[]{182,56,21,21,28,77,56,70,126,105,119,91,35};

    Color[] colors = new Color[]{lgtyellow,white,lgtyellow,lgtyellow,lgtyellow,white,lgtyellow,white,aqua,aqua,aqua,aqua,white};
    Vector dataV = new Vector(1,1);


    try{
      if (rs!=null){

        // Probes for a first row and then rewinds with beforeFirst, which needs a result set that
        // can move backward; with no rows nothing is built, no window appears and rs is left open.
        if (rs.next()){

          rs.beforeFirst();

          String nameS = "";
          // These locals shadow the schoolS and gradeS fields, so the fields keep the constructor
          // values that the print button later passes on.
          String schoolS = "";
          String raceS = "";
          String sexS = "";
          String gradeS = "";
          String dobS = "";
          String sidnoS = "";
          String ssnS = "";
          String gnameS = "";
          String address1S = "";
          String address2S = "";
          String addressS = "";
          String cityS = "";
          String phoneS = "";
          String totalS = "";

          while(rs.next()){

            // TOTAL holds a running row number, so the last row shows the count; for example,
            // three rows carry 1, 2 and 3.
            counter = counter+1;
            totalS = ""+counter;

            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),rs.getString("stlname"),rs.getString("stsuffix"),rs.getString("stfname"));
            gnameS = MiscFunctions.getFormattedName(rs.getString("stgmidname"),rs.getString("stglname"),rs.getString("stgsuffix"),rs.getString("stgfname"));
            schoolS = rs.getString("stschool");
            // schoolInits turns the number into a six-character code, or into the number followed
            // by initials; see that method.
            if (schoolS!=null) schoolS = schoolInits(schoolS);
            if (schoolS==null) {
              schoolS = "";
            }else{
              schoolS = schoolS.trim();
            }
            raceS = rs.getString("stethnic");
            if (raceS!=null){
              raceS = raceS.trim();
            }
            String raceVal = transValue(race, raceS);
            if (raceVal==null){
              raceVal = "";
            }else{
              raceVal = raceVal.trim();
            }
            sexS = rs.getString("stgender");
            if (sexS==null){
              sexS = "";
            }else {
              sexS = sexS.trim();
            }
            gradeS = rs.getString("stgrade");
            if (gradeS==null){
              gradeS = "";
            }else {
              gradeS = gradeS.trim();
            }
            dobS = rs.getString("stbirthdate");
            if (dobS==null){
              dobS = "";
            }
            ssnS = rs.getString("stssn");
            if (ssnS==null){
              ssnS = "";
            }else {
              ssnS = ssnS.trim();
            }
            ssnS = formatSSN(ssnS);
            sidnoS = rs.getString("stsidno");
            if (sidnoS==null){
              sidnoS = "";
            }else {
              sidnoS = sidnoS.trim();
            }
            address1S = rs.getString("staddress1911");
            if (address1S==null){
              address1S = "";
            }
            address1S = address1S.trim();
            address2S = rs.getString("staddress2911");
            if (address2S==null){
              address2S = "";
            }
            address2S = address2S.trim();
            // The two address lines are joined with one space, so when the second line is empty
            // the result ends in a trailing space.
            addressS = address1S + " " + address2S;
            cityS = formatCityStateZip(rs.getString("stcity911"),rs.getString("ststate911"),rs.getString("stzip911"),rs.getString("stzip4911"));
            phoneS = MiscFunctions.getFormattedPhoneNumber(rs.getString("sthphone"),rs.getString("sthphone1"));

            Vector rowV=new Vector(1,1);

             //load in order for table

            rowV.addElement(nameS); //0
            rowV.addElement(schoolS); //1
            rowV.addElement(raceS); //2
            rowV.addElement(sexS); //3
            rowV.addElement(gradeS); //4
            rowV.addElement(ssnS); //5
            rowV.addElement(sidnoS); //6
            rowV.addElement(dobS); //7
            rowV.addElement(gnameS); //8
            rowV.addElement(addressS); //9
            rowV.addElement(cityS); //10
            rowV.addElement(phoneS); //11
            rowV.addElement(totalS); //12

            dataV.addElement(rowV);
          }
          //then build the table
          buildTable(dataV, headerV, tipsV, widths, colors);
          rs.close();
        }

      }
    }catch(SQLException se){
      // A SQL failure while reading rows shows one error box, and no table window is opened.
      String message = "SQL Exception Student Report: "+se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
    }

  }

  /**
   * Disposes any open table window first, so repeated calls leave only one. The Vector rows become
   * an Object[][] sized rows by header count, wrapped in defTableModel and a TableSorter whose
   * header listener sorts on clicks.
   */
  private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors){
    miscTable table = new miscTable();
    int[] widths = width;

    if (selectDialog!=null){
      selectDialog.dispose();
      selectDialog=null;
    }

    selectDialog = new JDialog(heStudentListReport.this, false);
    selectDialog.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent we){
        selectDialog.dispose();
      }
    });

    selectDialog.setTitle("Student List Report");

    Container tempCon = selectDialog.getContentPane();
    tempCon.setLayout(new java.awt.BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new GridLayout(1,1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
    defTableModel model1 = new defTableModel(obj,headerV);
    TableSorter sorter1 = new TableSorter(model1);
    final JTable masterTable = new JTable(sorter1);


    sorter1.addMouseListenerToHeaderInTable(masterTable);
    JScrollPane tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    // Automatic resizing is off, so the fixed widths from setColumns hold and the always-shown
    // horizontal scrollbar can reach wider content.
    masterTable.setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);

    // miscTable applies the tooltip, width and background color of each column from the three
    // parallel arrays.
    table.setColumns(masterTable, tipsV,  widths,  colors);

    centerPanel.add(tScroll);

    stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
    stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
    stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");

    jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
    jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
    jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
    jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
    java.awt.Color yellow = new java.awt.Color(250,251,206);
    southPanel.setBackground(yellow);

//PRINT BUTTON
  jbtnPrintTable.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent ae){
      // With a selection, those indices go to hePrintHealth with row=true; an empty selection
      // sends row=false. The schoolS and gradeS passed below are the fields set by the
      // constructor.
      int[] rowPrint = masterTable.getSelectedRows();

      boolean row = true;
      int lastCount = masterTable.getSelectedRowCount();
      if (rowPrint.length==0){

                 //print all the rows

        for (int i=0; i<lastCount; i++){
          rowPrint[i] = i;
        }
        row = false;

      }

      hePrintHealth printhe = new hePrintHealth(masterTable, rowPrint, row, "STUDENT LIST", schoolS, gradeS, "heStudentListReport", "");
    }
  });

  //CLOSE BUTTON
    jbtnCloseTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent ae){
        selectDialog.dispose();
      }
    });

    //HELP BUTTON
    jbtnHelpTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
        // Unqualified setCursor acts on the outer report dialog, not on the table window, and
        // brackets the construction of the help screen.
        setCursor(cursor);
        ApplicationHelpScreen helpManual = new ApplicationHelpScreen("helpHealth");
        cursor = new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(cursor);
      }
    });

    //TERMS BUTTON
    jbtnTermsTable.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        try{
          Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
          setCursor(cursor);
          miscDoTerms doTerms = new miscDoTerms();
          cursor = new Cursor(Cursor.DEFAULT_CURSOR);
          setCursor(cursor);
        }catch(Exception termsEx)
        {
          // A failure of the terms display is shown in a dialog over the table window's content
          // pane and logged to the console.
          new showDialog(tempCon,"Unable to process the terms",true);
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });


    southPanel.add(jbtnPrintTable, null);
    southPanel.add(jbtnCloseTable, null);
    southPanel.add(jbtnHelpTable, null);
    southPanel.add(jbtnTermsTable, null);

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


    // Placed at x=1, y=50 with an 800 by 525 size; because the window is non-modal, show does not
    // block the caller.
    selectDialog.setBounds(1,50,800,525);
    selectDialog.show();
  }

  /**
   * Returns len spaces, e.g. 4 gives four blanks; zero or a negative length gives an empty string.
   */
  private String fixedLenRptStr(int len){
    String stfixed = "";
    for (int i=1; i<=len; i++){
      stfixed = stfixed + " ";
    }
    return stfixed;
  }


  /**
   * Six-character input is returned as is. Otherwise the trimmed number is looked up: a hit gives
   * the number plus its initials, e.g. '012' with 'Oak Hill' gives '012OH '; a miss pads with
   * spaces or cuts to six, e.g. '12' gives '12' plus four spaces. The argument must be non-null
   * because it is trimmed first.
   */
  private String schoolInits(String schoolnum){
    String sch = "";
    schoolnum = schoolnum.trim();
    int len = schoolnum.length();

    Object tkey;

    if (len==6){
      return schoolnum;
    }else{
      tkey = schoolnum;
    }

    // schInit stays null when the sponsor table could not be read
    if (schInit!=null && schInit.containsKey(tkey)){
      sch = (String) schInit.get(tkey);
      sch = schoolnum + sch;
    }else {
      System.out.println("couldn't find key in hashMap");
      if (len>6){
        sch = schoolnum.substring(0,6);
      }else{
        sch = schoolnum + fixedLenRptStr(6-len);
      }
    }
    return sch;
  }

  // doubles single quotes so a value cannot end the SQL string literal
  private String sqlQuote(String value){
    // A null value stays null, and string concatenation then puts the text null into the query.
    if (value==null) return null;
    return value.replace("'", "''");
  }


  /**
   * Quotes year and district with sqlQuote and fills schInit only when at least one sponsor row
   * exists; a null or empty result shows an error and leaves schInit null, which schoolInits
   * checks for.
   */
  private void getSchInits(){

    String strdistrict = " AND spdistrict = '"+sqlQuote(districtS)+"' ";
    String schquery =  "SELECT spschool, spname from sponsor where spyear='"+ sqlQuote(yearS) +"' "+
           strdistrict + " "+
           " ORDER BY spschool";

    System.out.println("schquery= " + schquery);

    try{
      rs=null;
      rs=dLink.executeQuery(schquery, true);
      if (rs==null){
        String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
        return;
      }

      rs.beforeFirst();

      if (!rs.next()){
        String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
        return;
      }

      schInit = new HashMap();

      // first rewinds after the emptiness probe, so the do-while also reads the first row.
      if (rs.first()) {

        do{
          String num = rs.getString("spschool");
          if (num!=null) num = num.trim();
          String name = rs.getString("spname");
          String inits = "";
          if (name!=null) {
            name = name.trim();
            int len = name.length();
            // Builds initials from up to three words: the first letter of the name, the first
            // letter of the second word when that word is longer than one character, then a third
            // word's letter or else a space. For example, 'Central' gives 'C' and 'Oak Hill' gives
            // 'OH '.
            if (len>3){
              inits = name.substring(0,1); // first letter
              int sindex = name.indexOf(" ");
              if (sindex!=-1){
                name = name.substring(sindex+1); //first letter of second word
                name = name.trim();
                len = name.length();
                if (len>1){
                  inits = inits + name.substring(0,1);
                  sindex = name.indexOf(" ");
                  if (sindex!=-1){
                    name = name.substring(sindex+1); //first letter of 3rd word
                    name = name.trim();
                    inits = inits + name.substring(0,1);
                  }else{
                    inits = inits + " ";
                  }
                }
              }
            }else{
              // Names of three characters or fewer keep all but their first character, e.g. 'ABC'
              // gives 'BC' and 'A' gives an empty string.
              inits = inits + name.substring(Math.min(1,len), len);
            }
        }
        // Keys are trimmed school numbers and may be null; a repeated number keeps the initials
        // stored later.
        schInit.put(num,inits);

      } while(rs.next());
    }

    }catch (SQLException e){
      // Walks the chain of linked SQLExceptions, showing one error box per link.
      for (SQLException ex = e; ex != null; ex = ex.getNextException ()){
        String message = "SQL Exception: "+ex.getMessage();
        JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
      }
    }

  }



}
