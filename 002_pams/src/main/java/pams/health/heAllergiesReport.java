/*
 * Builds a non-modal allergies report table for students from a caller-supplied SQL query. The
 * constructor first loads a school-number-to-initials map from the sponsor table and race codes
 * from a manual file, then runs the report query and hands the result set to tableAsthma.
 * tableAsthma turns each row into thirteen display strings, adding school initials, a formatted
 * SSN and a list of allergy categories. buildTable then shows them in a sortable JTable dialog
 * with print, close, help and terms buttons. The shared rs field is used first by getSchInits and
 * then replaced by the report query, so that order must hold.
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

public class heAllergiesReport extends JDialog {
	/**
	 * Holds the sponsor lookup while getSchInits runs, then is overwritten by the report query's
	 * result set that tableAsthma reads and closes.
	 */
	private  ResultSet rs = null;						    // the result set of a query
			 /**
			  * Column and panel background colors; buildTable and the colors array in tableAsthma
			  * pick from these.
			  */
			 private Color green = new Color(102,153,153);
      private Color white = new Color(255,255,255);
      private Color lgtyellow = new Color(250,251,206);
      private Color aqua = new Color(204,255,255);
      private Color lgtgreen = new Color(204,255,204);
			 /**
			  * Only one report dialog is kept per instance; buildTable disposes any earlier one
			  * before creating a new one.
			  */
			 private JDialog selectDialog;										// the dialog showing the report table
			 /**
			  * Year and district feed the sponsor query in getSchInits. School and grade are
			  * passed to the print screen, not used as filters here.
			  */
			 private String yearS="";   											//school year
			 private String districtS="";  										//districtcode
			 private String schoolS="";  										//school
			 private String gradeS="";  										//grade
			 private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
			 /**
			  * Stays null when the sponsor query fails or returns no rows; schoolInits then falls
			  * back to padding the raw school number.
			  */
			 private HashMap schInit;     //to hold school inits (key=number; value=inits)
			 /**
			  * Two-column table: column 0 is a code and column 1 its value, searched by
			  * transValue.
			  */
			 private String[][] race;   //holds race codes and values from manual
			 private Connection mycoconn =null;											// connection object
			 private DataLink dLink;



        /**
         * The year, district and connection fields must be set before getSchInits runs, because
         * its prepared statement binds yearS and districtS through mycoconn.
         */
        public heAllergiesReport(String query, String year, String district,String school, String grade, Connection coconn) {
          System.out.println("Allergies Report selected");
          yearS=year;
          districtS=district;
          schoolS=school;
          gradeS=grade;
          mycoconn=coconn;

          // The field is always null at this point in a new instance, so a DataLink is always
          // created over the given connection.
          if(dLink==null){
            dLink = new DataLink(mycoconn);
          }
          // Must run before the report query: getSchInits sets rs to the sponsor result set, and
          // the next step replaces it.
          getSchInits();
          translateCodes();

    		 // create a result set from the report query
            try {
                System.out.println("query= " + query);
                rs = null;
                // If executeQuery throws, rs keeps the null set just above, and tableAsthma then
                // shows the single blank row.
                rs=dLink.executeQuery(query,true);
             } catch (Exception ex)  {
                System.out.println("resultset not created");
             }
            tableAsthma();
        }  //end constructor

			//--------------------------------------------------------------------------------------
		//private methods
		private String formatSSN(String toformat){
      // Only a nine-character value after trimming gets dashes, e.g. "123456789" becomes
      // "123-45-6789". Any other length is returned trimmed but unchanged, and null is returned as
      // null.
      if(toformat!=null){
        String formatted = toformat.trim();
        int slen = formatted.length();
        
        if(slen==9){
          formatted = formatted.substring(0,3)+"-"+formatted.substring(3,5)+"-"+formatted.substring(5,9);
        }
        return formatted;
      }
      return toformat;
    }//end method formatSSN
    //---------------------------------------------------------------------------------------------
    private String transValue(String[][] arrayName, String value){
      // Linear search on column 0. When no code matches, including when value is null, the result
      // is the empty string, never null.
      int len = arrayName.length;
      for(int i=0;i<len;i++){
        if(arrayName[i][0].equals(value)){
          return arrayName[i][1];
        }
      }
      return "";
    }//end method transValue
    //-----------------------------------------------------------------------------------------------
		private void translateCodes(){
      // Both the master and state manual names point to the same file, so the TransRace table
      // comes from one source.
      String masterfile = "Manual.txt";
      String stateMan = "Manual.txt";
      Translate transLoad = new Translate(masterfile,stateMan);
      race = new String[transLoad.getTableSize("TransRace")][2];
      // The returned array replaces the one allocated on the line above, so its dimensions come
      // from getArray.
      race=transLoad.getArray("TransRace");
    }//end method translateCodes
    //-------------------------------------------------------------------------------------------------------
    public Vector createTableHeaders(String stHeaders,  Vector headers){
		     //now break the header String of headers into an element of the headers vector
		     StringTokenizer str = new StringTokenizer(stHeaders, ",");
         // Tokens are split on commas, trimmed, and appended to the caller's vector, which is also
         // returned. The header and tooltip strings therefore give one entry per comma-separated
         // name, thirteen each here.
         int len = str.countTokens();
         for(int ii=0; ii<len ; ii++){
          String s = str.nextToken();
          if(MiscFunctions.isEmptyOrNull(s)){
            s="";
          }
          else{
            s=s.trim();
          }
          headers.addElement(s);
         }

        return headers;
    }//end method createTableHeaders
    //-------------------------------------------------------------------------------------------------------
    private void tableAsthma() {
      String measured ="";
      String str="";
      int counter = 0;
      // The thirteen headers, tooltips, widths and colors are matched by position. The row vectors
      // built below and the blank-row loop must keep the same count and order.
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, R, S, DOB, SSN, ALLERGIES, ALL DESCR, ALL TO MED, MEDCATION, TOTAL";
      String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ALLERGY, ALLERGIES DESCRIPTION, ALLERGIC TO MEDICATION?, MEDICATION, TOTAL";
      Vector headerV = new Vector(1,1);
      headerV = createTableHeaders(stHeaders, headerV);
      Vector tipsV = new Vector(1,1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      int[] widths ={182, 56, 56, 28, 21, 21, 70, 77, 70, 182, 77, 182, 35};
      Color[] colors ={lgtyellow, lgtyellow, white, white,lgtgreen,lgtgreen,lgtyellow,lgtyellow,aqua,aqua,lgtgreen,lgtgreen, white};

      Vector dataV = new Vector(1,1);

      // Table fields and their variables
        try {
          // rs.next() only tests that at least one row exists; beforeFirst then rewinds so the
          // while loop also reads that first row. This needs a scrollable result set.
          if(rs != null && rs.next()){ 
            rs.beforeFirst();
            String nameS  = "";
            String sidnoS  = "";
            String schoolS  = "";
            String gradeS = "";
            String raceS = "";
            String ssnS ="";
            String sexS = "";
            String dobS = "";
            String plantsS = "";
            String animalsS = "";
            String insectsS = "";
            String drugsS = "";
            String foodsS ="";
            String descriptionS ="";
            String medS = "";
            String medicationS = "";
            String totalS = "";

           while (rs.next()) {
              String allergyS = "";

              // counter is a running row number, so the TOTAL column shows 1, 2, 3 and so on, and
              // the last row holds the record count.
              counter++;  //start the count
              //for last column of totaling records.
              totalS = counter+"";

              //get values from resultset
              nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), rs.getString("stlname"),rs.getString("stsuffix"), rs.getString("stfname"));
              sidnoS = rs.getString("stsidno");
              if(sidnoS==null){
                sidnoS="";
              }
              else{
                sidnoS=sidnoS.trim();
              }
              schoolS = rs.getString("stschool");
              // Lookup happens before the null check because schoolInits returns null for a null
              // school number.
              schoolS = schoolInits(schoolS);
              if(schoolS==null){
                schoolS="";
              }
              else{
                schoolS=schoolS.trim();
              }
              
              raceS = rs.getString("stethnic");
              if(raceS !=null){
                raceS = raceS.trim();
              }
              // raceVal is looked up from the race table, but the row gets raceS, the trimmed raw
              // code.
              String raceVal = transValue(race,raceS);
              if(raceVal==null){
                raceVal="";
              }
              else{
                raceVal=raceVal.trim();
              }

              sexS = rs.getString("stgender");
              if(sexS==null){
                sexS="";
              }
              else{
                sexS=sexS.trim();
              }
              gradeS = rs.getString("stgrade");
              if(gradeS==null){
                gradeS="";
              }
              else{
                gradeS=gradeS.trim();
              }

              dobS = rs.getString("stbirthdate");
              if(dobS ==null){
                dobS = "";
              }
              
              ssnS = rs.getString("stssn");
              if(ssnS==null){
                ssnS = "";
              }
              else{
                ssnS=ssnS.trim();
              }
              // formatSSN runs after the null-to-empty step, so an absent SSN stays "" rather than
              // null.
              ssnS = formatSSN(ssnS);
              //now check the allerges and build that field
              insectsS = rs.getString("heallergiesinsect");
              // Each allergy column counts as present when it is non-null, whatever its content.
              // Each present category adds its label plus two spaces, e.g. non-null insect and
              // food columns give "INSECTS  FOOD  ".
              if(insectsS!=null){
                allergyS +="INSECTS  ";
              }
              drugsS = rs.getString("heallergiesdrugs");
              if(drugsS!=null){
                allergyS += "DRUGS  ";
              }
              foodsS = rs.getString("heallergiesfoods");
              if(foodsS!=null){
                allergyS += "FOOD  ";
              }
              plantsS = rs.getString("heallergiesplants");
              if(plantsS!=null){
                allergyS += "PLANTS  ";
              }
              animalsS = rs.getString("heallergiesanimals");
              if(animalsS!=null){
                allergyS += "ANIMALS  ";
              }
              

              descriptionS = rs.getString("heallergiesdescription");
              if(descriptionS==null){
                descriptionS = "";
              }
              else{
                descriptionS = descriptionS.trim();
              }

              medS = rs.getString("hemedicationallergicy");
              if(medS == null){
                medS = "";
              }
              else{
                medS = medS.trim();
              }
              medicationS = rs.getString("hemedicationallergic");
              if(medicationS==null){
                medicationS = "";
              }
              else{
                medicationS=medicationS.trim();
              }

          
              // Element order here defines the column order and must match stHeaders, widths and
              // colors.
              Vector rowV = new Vector(1,1);
              rowV.addElement(nameS);
              rowV.addElement(sidnoS);
              rowV.addElement(schoolS);
              rowV.addElement(gradeS);
              rowV.addElement(raceS);
              rowV.addElement(sexS);
              rowV.addElement(dobS);
              rowV.addElement(ssnS);
              rowV.addElement(allergyS);
              rowV.addElement(descriptionS);
              rowV.addElement(medS);
              rowV.addElement(medicationS);
              rowV.addElement(totalS);
              dataV.addElement(rowV);

           }//end while loop

              buildTable(dataV, headerV, tipsV, widths, colors);
                
              // The result set is closed only on this path; the blank-row path never touches it.
              rs.close();

           }  //end if statement

            else{
            // the result set is null or record is empty
            //put blanks in the table
            Vector rowV = new Vector(1,1);
            // With no rows, one row of thirteen empty strings is added so the dialog still shows
            // the headers and buttons.
            for(int i=0;i<13;i++){
                rowV.addElement("");
            } 
            dataV.addElement(rowV);
            buildTable(dataV, headerV, tipsV, widths, colors);

           }
       }  //end try statement
       catch (SQLException se) {
            // On an SQL error only a message box appears and no table dialog is built.
            String message = "SQL Exception Allergies Report: "+se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
        }
     }   //end method tableAsthma
     //----------------------------------------------------------------------------------------
     private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int width[], Color colors[]){
      miscTable table = new miscTable();
      int widths[] = width;
      stButton jbtnPrintTable;
      stButton jbtnCloseTable;
      stButton jbtnHelpTable;
      stButton jbtnTermsTable;

        // Disposing first keeps at most one report dialog open for this owner.
        if (selectDialog != null)  {
            selectDialog.dispose();
            selectDialog = null;
        }
        // Non-modal and owned by this dialog, so the constructor returns once the table window is
        // shown.
        selectDialog = new JDialog(this, false);		// create a singleton dialog for this frame
        selectDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectDialog.dispose();
            }
        });
        selectDialog.setTitle("Allergies Report");
        Container tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel;
        JPanel centerPanel;
        JPanel southPanel;

        northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        centerPanel = new JPanel(new GridLayout(1, 1));
        southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JTable masterTable;
        defTableModel model1 = null;
	    TableSorter sorter1 = null;
        Object obj[][];
	      JScrollPane tScroll = null;
	     VOV2MDObjectArray objArray = this.objArray;
	     // The row vectors become a rows-by-columns array, with columns taken from the header
	     // count (13).
	     obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
		   model1 = new defTableModel(obj, headerV);
       // TableSorter wraps the model, and the header listener lets a click on a column header sort
       // by that column.
       sorter1 = new TableSorter(model1);
       masterTable = new JTable(sorter1); // for display of entries
       sorter1.addMouseListenerToHeaderInTable(masterTable);
       tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       // With auto-resize off, the fixed widths from tableAsthma are kept, and the scroll pane's
       // horizontal bar shows columns that don't fit.
       masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //allows for the table to show all the columns

       // Applies tooltips, widths and background colors to each column by position.
       table.setColumns(masterTable, tipsV, widths, colors);
       centerPanel.add(tScroll);
       //set up buttons
       jbtnPrintTable = new stButton("PRINT", "Print the table");
       jbtnCloseTable = new stButton("CLOSE", "Close the table");
       jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
       jbtnTermsTable = new stButton("TERMS", "Display terms of use");
       jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
       jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
       jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
       jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
       // set background for button panel
       Color yellow = new Color(250, 251, 206);
       southPanel.setBackground(yellow);

       jbtnPrintTable.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent  ae) {
                // row is true when rows are selected and false otherwise. hePrintHealth gets the
                // selected row indexes plus the schoolS and gradeS fields passed to the
                // constructor, not the per-row locals from tableAsthma.
                int[] rowPrint = masterTable.getSelectedRows();
                boolean row=true;
                int lastCount = masterTable.getSelectedRowCount();
                if(rowPrint.length==0){
                  for(int i=0;i<lastCount;i++){
                   rowPrint[i]=i;
                  }
                  row=false;
                }
                new hePrintHealth(masterTable, rowPrint, row, "ALLERGIES LIST", schoolS, gradeS, "heAllergiesReport", "");
              }
         });
       jbtnCloseTable.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    selectDialog.dispose();
                }
        });

        jbtnHelpTable.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent ae) {
                // The wait cursor is shown while the help screen is created and reset afterwards.
                setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helpHealth");
                setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
              }
        });

         jbtnTermsTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    try {
                      // If miscDoTerms throws, the reset below is skipped and the catch shows a
                      // message dialog instead.
                      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
                      new miscDoTerms();
                      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                    }
                    catch (Exception termsEx) {
                      new showDialog(tempCon, "Unable to process the terms", true);
                      System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                      System.out.println("Unable to run program 'miscDoTerms'");
                    }
            }
        });

        // add buttons to table bar
        southPanel.add(jbtnPrintTable);
        southPanel.add(jbtnCloseTable);
        southPanel.add(jbtnHelpTable);
        southPanel.add(jbtnTermsTable);

        // add side bars
        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);
        // Side and north panels are empty colored strips framing the table in the BorderLayout.
        tempCon.add(rightPanel, "East");
        tempCon.add(leftPanel, "West");
        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");

        // Fixed size 800 by 525, placed near the top-left of the screen.
        selectDialog.setBounds(1, 50, 800, 525);
        selectDialog.show();
    }

  private String fixedLenRptStr(int len) {		// create fixed length string
        String stfixed = "";
        // Builds len spaces one at a time. A len of zero or less gives the empty string.
        for (int i = 1; i <= len; i++) {
            stfixed += " ";
        }
        return stfixed;
  }//end method fixedLenRptStr
//------------------------------------------------------------------
   private String schoolInits(String schoolnum){   //to match school # with school name inits (ex:SDN)
    String sch = "";
    // Null in gives null out; tableAsthma turns that into "".
    if(schoolnum==null){
      return null;
    }
    schoolnum = schoolnum.trim();
    int len = schoolnum.length();
    // A trimmed value of exactly six characters is taken as already complete and returned as is.
    if(len==6){
      return schoolnum;
    }
    Object tkey = schoolnum;
    // When the map is missing or lacks the key, the result is forced to six characters: "12"
    // becomes "12" plus four spaces, and a longer number is cut to its first six.
    if(schInit==null || !(schInit.containsKey(tkey))){
      System.out.println("couldn't find key in hashMap");
      //if couldn't find it then return the number passed along with spaces or characters so that it
      //will equal the field length of 6
      if (len >6){
        sch = schoolnum.substring(0,6);
      }
      else{
        sch = schoolnum + fixedLenRptStr(6 - len);
      }
      return sch;
    }
    // A found key returns number plus initials, e.g. key "012" with initials "SDN" gives "012SDN".
    sch = (String)schInit.get(tkey);
    sch = schoolnum+sch;
    return sch;
  }  //end method schoolInits

  private void getSchInits(){
    //create a schInit map to hold all school names and numbers
      String strdistrict = " AND spdistrict = ? ";
      String schquery = "SELECT spschool, spname from sponsor where spyear=? " + strdistrict + "  ORDER BY spschool";
      System.out.println("schquery= " + schquery);
      // rs is reset here and then holds the sponsor rows. The constructor replaces it with the
      // report query afterwards.
      rs = null;
      try {
          // A scroll-insensitive result set is requested because beforeFirst and first are called
          // below.
          PreparedStatement schStmt = mycoconn.prepareStatement(schquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          schStmt.setString(1, yearS);
          schStmt.setString(2, districtS);
          rs = schStmt.executeQuery();
          if (rs == null) {
              String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
              JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
              return;
          }
          else {
              // check for record
              rs.beforeFirst();
              // An empty sponsor result leaves schInit null, so every school number is later
              // padded rather than given initials.
              if (!rs.next()) {
                  String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                  return;
              }
              else {
                  // here we have records in 'sponsor'
                  //now get the inits and store as key value
                  schInit = new HashMap();
                  // Moves back to the first row after the next() check, so the do-while also
                  // processes that row.
                  rs.first();
                  do {
                    String num = rs.getString("spschool");
                    if (num!=null){
                      num = num.trim();
                    }
                    String name = rs.getString("spname");
                    String inits ="";
                    if(name!=null){
                      //break up name into parts and take the first letter of each part
                      name = name.trim();
                      int len = name.length();
                      // Names longer than three characters take the first letter of up to three
                      // words. "SOUTH DALE NORTH" gives "SDN", and a two-word name like "MAIN
                      // STREET" gives "MS" plus a trailing space. A one-word name keeps only its
                      // first letter.
                      if(len>3){
                        inits = name.substring(0,1);
                        int sindex = name.indexOf(" ");

                        if(sindex!=-1){
                          name = name.substring(sindex+1);  //start at the denoted space index so skip the space
                          name = name.trim();
                          len=name.length();
                          if(len>1){
                            inits = inits+name.substring(0,1);
                            sindex = name.indexOf(" ");

                            if(sindex!=-1){
                              name = name.substring(sindex+1);
                              name = name.trim();
                              inits = inits +name.substring(0,1);
                            }

                            else{
                              inits = inits+" ";
                            }
                          }//end if len>1
                        }//end if sindex!=-1
                      }//end if len>3

                      else{
                        // Names of three characters or fewer get characters 1 and 2 instead of
                        // initials, e.g. "ABC" gives "BC" and "AB" gives "B".
                        inits=inits+name.substring(Math.min(1,len), Math.min(3,len));
                      }
                    }//end if name!=null
                    
                    //store the key and value in hashmap
                    schInit.put(num,inits);
                  }while(rs.next());
              }
          }
      }  //end try

      catch (SQLException e) {for (SQLException ex = e; ex != null; ex = ex.getNextException()) 	{
              // Walks the chained SQLExceptions and shows one message box for each.
              String message = "SQL Exception: "+ex.getMessage();
              JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
      } }


  }//end method getSchInits




}  //end of pams.health.heAllergiesReport
