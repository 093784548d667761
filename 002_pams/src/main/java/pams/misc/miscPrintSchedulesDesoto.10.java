package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// This file is one excerpt of a larger class that builds and prints student schedule tables.
// This excerpt covers loading schedule rows, saving table text for printing, and styling tables.
// Members used here but declared elsewhere in the class:
//   private String getValue(String field)
//   String getstatecode(String myresocrsS, String myresogdS)
public class miscPrintSchedulesDesoto extends JDialog {

  //declare variables
  DataLink dl = null;
  String teamS = "";
  public Color lightGreenColor = new Color(204,255,204);

  private ResultSet studentQuery = null;
  private ResultSet myRSLoad = null;
  private ResultSet rs = null;

  public static JTable schedTable1;
  public static JTable schedTable2;
  public static JTable schedTable3;
  public static JTable schedTable4;

  private Vector schedRowDataV;
  public String mainName = "";
  private String mainHRoomTea = "";
  private String advisor = "";
  private String counselor = "";
  public static String mainSID = "";
  public static String mainSTATEID = "";
  private String SectionNumber = "";
  private int schedrowCnt;
  private int lastPeriod = 0;
  private String printGrade = "";

  boolean useBlankGdB = false;
  boolean stuRecBlank1B = false;
  boolean stuRecBlank2B = false;
  boolean stuRecBlank3B = false;
  boolean stuRecBlank4B = false;

  private Vector extraRowsV = new Vector(1,1);
  private Vector unschV = new Vector(1,1);
  private int rotatingRow = 0;
  private int repeatCount = 0;
  private int FinalRepeatCount = 0;

  private int ComparedSpot = 0;
  private int smallHeight = 0;

  private boolean InsertingRotation = false;

  // Run this before making a new Sched
  public void getSched(int TCount, String yearS, String distS, String schnumS) {
    try {
      if (yearS == null) yearS = "";
      yearS = yearS.trim();

      if (distS == null) distS = "";
      distS = distS.trim();

      if (schnumS == null) schnumS = "";
      schnumS = schnumS.trim();

      extraRowsV = new Vector(1,1);
      rotatingRow = 7;
      repeatCount = 0;
      FinalRepeatCount = 8;
      InsertingRotation =false;

      String Group = ""; //regp1 regp2 regp3 regp4 etc
      String SectionNumber = "";
      String lastSectionNumber = "";

      //pick the resource column to read depending on the TCount's value
      switch (TCount) {
        case 1:
          Group = "regp1";
          stuRecBlank1B = false;
          break;
        case 2:
          Group = "regp2";
          stuRecBlank2B = false;
          break;
        case 3:
          Group = "regp3";
          stuRecBlank3B = false;
          break;
        case 4:
          Group = "regp4";
          stuRecBlank4B = false;
          break;
        default: //if t/other value... should never happen
          Group = "regp1";
          break;
      }//==================================END if

      unschV = new Vector(1,1);

      // A grade longer than two characters is cut to its first two, so "12o" becomes "12" and
      // compares as the two-digit grade; "ALL" is kept whole because it means no grade filter.
      if ((printGrade.length() > 2) && (!printGrade.equals("ALL"))) {
        try {
          // Slim the printgrade down to 2 just so we can compare
          // two-digit numbers since there is sometimes a
          // letter with a 2-digit grade, such as "12o".
          printGrade = printGrade.substring(0,2);
        } catch(Exception trunprtgd){
          printGrade = "ALL";
        }
      }//=======================================END if

      //use this query to find students and schedule info based on user entered info
      String schedQuery = "SELECT sthomeroom,stcounselor,stadvisor,stschool,stdistrict," +
      "scsec,scgrade,scclsrm,scdow,sccor,sctea,scclsprd,scdistrict,scschool,stlockernum,stlockercombo,stlname,stfname,stmidname,stteam " +
      "FROM schedprd, stu0001 " +
      "WHERE scyear=? and scdistrict=? and scschool=? and scgrdprd=? and scsidno=? and " +
      "styear=? and stdistrict=? and stschool=? and stsidno=? ";

      // This condition must stay identical to the one guarding parameter 10 below, or the
      // statement gets a placeholder with no value, or a value with no placeholder.
      if ((!useBlankGdB) && (!printGrade.equals("ALL")) && (!printGrade.equals(""))) {
        schedQuery = schedQuery + "AND stgrade=? ";
      }

      //order the schedprd rows by period
      schedQuery = schedQuery + " ORDER BY schedprd.scclsprd, schedprd.recnum ";

      String univSchool = schnumS;
      PreparedStatement mPS = null;
      try {
        ComparedSpot = 0;
        schedrowCnt = 0;
        lastPeriod = 0;
        int schedmyCol = 0;
        int schedmyRow = 0;

        //the grading period to match against scgrdprd is taken from TCount
        String semS = new Integer(TCount).toString();

        if (semS == null) semS = "";
        semS = semS.trim();

        try {
          mPS=dl.prepareStatement(schedQuery,false);
          //the 5 indices of scheds printing + the 4 indices of stu printing
          mPS.setString(1,yearS);
          mPS.setString(2,distS);
          mPS.setString(3,schnumS);
          mPS.setString(4,semS);
          mPS.setString(5,mainSID);
          mPS.setString(6,yearS);
          mPS.setString(7,distS);
          mPS.setString(8,schnumS);
          mPS.setString(9,mainSID);

          // Parameter 10 exists only when the stgrade clause was appended above under the same
          // condition.
          if ((!useBlankGdB) && (!printGrade.equals("ALL")) && (!printGrade.equals(""))) {
            mPS.setString(10,printGrade); //use prepstate method for 'AND stgrade=?'
          }

          System.out.println("in miscPrintSchedulesDesoto.java, getSched (new constructor, query to fetch scheds/stu info is:\n\n" + mPS.toString());

          //select schedule data
          rs = mPS.executeQuery();
        } catch (Exception readschedstuinfoerr) {
          System.out.println("in miscPrintSchedulesDesoto.java, getSched (new constructor, exception readschedstuinfoerr is:\n\n" + readschedstuinfoerr.toString());
        }


        // rs is null when preparing or running the query threw. The table for this TCount is then
        // flagged blank and nothing more is loaded.
        if (rs == null) {
          String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
          JOptionPane.showMessageDialog(null,message1, "Error", JOptionPane.ERROR_MESSAGE);
          //Abort the view load.
          if(TCount==1) {
            stuRecBlank1B=true;
            return;
          } else if(TCount==2) {
            stuRecBlank2B=true;
            return;
          } else if(TCount==3) {
            stuRecBlank3B=true;
            return;
          } else if(TCount==4) {
            stuRecBlank4B=true;
            return;
          }
          return;
        } else if (!rs.first()) {
          //Couldn't find records associated with this student (there could be a record in 'Student Master'
          //that has no data in 'schedprd', or vice versa)
          if(TCount==1) {
            stuRecBlank1B=true;
          } else if(TCount==2) {
            stuRecBlank2B=true;
          } else if(TCount==3) {
            stuRecBlank3B=true;
          } else if(TCount==4) {
            stuRecBlank4B=true;
          }
          if (TCount>2) smallHeight = 50;
          return;
        } else {
          if(TCount==1) {
            stuRecBlank1B=false;
          } else if(TCount==2) {
            stuRecBlank2B=false;
          } else if(TCount==3) {
            stuRecBlank3B=false;
          } else if(TCount==4) {
            stuRecBlank4B=false;
          }
          try {
            // If getValue throws a NullPointerException, univSchool keeps the school number passed
            // in.
            univSchool = getValue("stschool");
          } catch (NullPointerException npe) {
            // leave current school value (schnumS) in place
          }//=======================END try, catch block
        }//==================================END if...else if... else if
      } catch (SQLException sqle) { System.out.println("Exception sqle in getSched() is:  " + sqle); }

      //get student info info for the header of the sched listing
      String lnameS = "";
      String fnameS = "";
      String midnameS = "";

      try {
        advisor = rs.getString("stadvisor");
        counselor = rs.getString("stcounselor");
        teamS = rs.getString("stteam");
        mainHRoomTea = rs.getString("sthomeroom");
        mainSTATEID = myRSLoad.getString("ststateid");

        if (mainSTATEID == null) mainSTATEID = "";

        lnameS = rs.getString("stlname");
        fnameS = rs.getString("stfname");
        midnameS = rs.getString("stmidname");
      } catch (Exception fetchinfoforheader) {
        System.out.println("in miscPrintSchedulesDesoto.java, exception 'fetchinfoforheader' is:  " + fetchinfoforheader.toString());
      }//=====================END try, catch block

      if (mainName == null) mainName = "";
      mainName = mainName.trim();

      if (lnameS == null) lnameS = "";
      lnameS = lnameS.trim();

      if (fnameS == null) fnameS = "";
      fnameS = fnameS.trim();

      if (midnameS == null) midnameS = "";
      midnameS = midnameS.trim();

      mainName = lnameS + " " + fnameS + " " + midnameS;
      mainName = mainName.trim();

      String mycrsS = "";
      String mygdS = "";
      String stcodeS = "";

      schedrowCnt = 0;
      Vector tempV;
      // Rotation rows collected in this local list are the ones appended after the fixed periods
      // below.
      Vector extraRowsV = new Vector(1,1);
      String lastSection = "---";
      int periodi = 0;
      int lastPeriodi = 0;
      int southExtras = 8;

      //Time for the period by period breakdown
      //Row and Columns vary depending on your Data
      try {
        schedRowDataV = new Vector(1,1);
        tempV = new Vector(1,1);
        do {
          boolean unsCheck = false;
          //do the split for each of the fewer schedules
          SectionNumber = getValue("scsec");

          //create the number of fields for each one
          //Here we can do the checking on whatever we want to now
          if (!SectionNumber.equals(lastSection)) {
            lastSection = SectionNumber;
            tempV = new Vector(1,1); //This is sent to the Vector of Vectors at the end
            boolean pass = true;
            String period = getValue("scclsprd");

          //How do we get the period first? this field is scclsprd
          //We do a check to see if the period is a valid option
            try {
              // A period that does not parse leaves periodi at the previous row's value, so that
              // row is treated as a repeat of the previous period.
              periodi = Integer.parseInt(period);
            } catch(NumberFormatException nfe) { }

          //If there is no period than we create emptys to make up the space
            while (lastPeriodi + 1 < periodi) {
              lastPeriodi++;
              // The period label is "0" plus the number, so 3 shows as "03" and 10 as "010".
              tempV.addElement("0" + lastPeriodi); //period
              tempV.addElement(""); //room
              tempV.addElement(""); //course
              tempV.addElement(""); //teacher
              tempV.addElement(""); //resource
              tempV.addElement(""); //section
              tempV.addElement(""); //days
              tempV.addElement(""); //state code
              // Gap rows carry a ninth, empty element, while the padding rows built later hold
              // only eight.
              tempV.addElement(""); //to keep extra rows related to the first
              schedRowDataV.addElement(tempV);
              schedrowCnt++;

              //create a new row and we will continue this till we get
              tempV = new Vector(1,1);
            }//====================END while

            //Here we add the period again
            tempV.addElement("0" + periodi); //displays the period
            tempV.addElement(getValue("scclsrm")); //room
            tempV.addElement(getValue("sccor")); //course
            tempV.addElement(getValue("sctea")); //teacher

          //Clear out any junk data before attempting to get the LOD data and the state code
            String cdistS, cschS;

          //We need to know the district and school to get the LOD data
            cdistS = getValue("scdistrict");
            if (cdistS == null) cdistS = "";
            cdistS = cdistS.trim();
            cschS = getValue("scschool");
            if (cschS == null) cschS = "";
            cschS = cschS.trim();

          //Clear out the LOD Data
            String LODS = "";

          //Create a query to get the LOD data from the Resource Table
            String QueryS = "SELECT " + Group + " FROM resource WHERE " +
              "reyear=? and redistrict=? and reschool=? and resection=?";

            PreparedStatement tPS = null;
            studentQuery = null;

            try {
              tPS=dl.prepareStatement(QueryS,false);
              tPS.setString(1,yearS);
              tPS.setString(2,cdistS);
              tPS.setString(3,cschS);
              tPS.setString(4,SectionNumber);

              studentQuery = tPS.executeQuery();
            } catch (Exception readsectload) {
              System.out.println("in miscPrintSchedulesDesoto.java, method 'getSched', exception 'readsectload' is:  " + readsectload.toString());
            }

            try {
              // When the resource lookup fails or finds no row, LODS stays empty and the row is
              // still added.
              if ((studentQuery != null) && (studentQuery.first())) {
                LODS = studentQuery.getString(Group);
                if (LODS == null) LODS = "";
                LODS = LODS.trim();
              }
            } catch (SQLException sqle) {
              LODS = "";
            } catch (NullPointerException npe) { // do nothing
            }//===================================END try, catch block

          //Now that that data is clean and at the right vector. We can add the information
            tempV.addElement(LODS); //LOD Data
            tempV.addElement(SectionNumber); //section
            tempV.addElement(getValue("scdow")); //days

            //get the state code for this course
            //use the course and grade to get the code

            //clear out some data
            mycrsS = "";
            mygdS = "";
            stcodeS = "";

            try {
              //set the course and grade from the first set
              mycrsS = getValue("sccor");

              if (mycrsS == null) mycrsS = "";
              mycrsS = mycrsS.trim();

              mygdS = getValue("scgrade");

              if (mygdS == null) mygdS = "";
              mygdS = mygdS.trim();

              // The state code is looked up only when both course and grade are non-blank;
              // otherwise the column stays empty.
              if ((!mycrsS.equals("")) && (!mygdS.equals(""))) {
                stcodeS = getstatecode(mycrsS,mygdS);
              } else {
                System.out.println("can't get state code, course name is blank");
              }//===============================END if
              if (stcodeS == null) stcodeS = "";
              stcodeS = stcodeS.trim();
            } catch (Exception getstcodeex) { System.out.println("exception getstcodeex is:  " + getstcodeex); }

            if (stcodeS == null) stcodeS = "";
            stcodeS = stcodeS.trim();

            //add it to the vector we'll send to the main dataV
            tempV.addElement(stcodeS); //state code
            //if the row is a redundant add to the end
            if (lastPeriodi == periodi) {
              FinalRepeatCount++;
              extraRowsV.addElement(tempV);
            } else {
              //just add it to the pile
              lastPeriodi = periodi;
              schedRowDataV.addElement(tempV);
            }//=====================END if...else
            schedrowCnt++;
          }//=========================END if
        } while(rs.next());
      } catch (SQLException ex) {

      } catch (NullPointerException npe) {
        System.out.println("Received null pointer exception at 1763 end of getSched");
     }

    // Remaining periods up to 08 get numbered blank rows. If the last period loaded was 6, rows
    // "07" and "08" are added.
    Vector emptyVP = new Vector(1,1);
    lastPeriodi++;
    while (lastPeriodi < 9) {
      emptyVP = new Vector(1,1);
      for (int i = 0; i < 8; i++) {
        if (i != 0) {
          emptyVP.addElement("");
        } else {
          emptyVP.addElement("0" + lastPeriodi);
        }
      }
      lastPeriodi++;
      schedRowDataV.addElement(emptyVP);
      schedrowCnt++;
    }
    //Add any extra rotations
    for (int j = 0; j < extraRowsV.size(); j++) {
      schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
      schedrowCnt++;
    }

    //Pad the schedule out to 25 rows with blank rows
    Vector emptyV = new Vector(1,1);

    for (int i = 0; i < 8; i++) {
      emptyV.addElement("");
    }//=====================END for
    // Padding to 25 rows happens only when at least one row exists; a schedule with no rows stays
    // empty.
    if (schedrowCnt > 0) {
      while (schedrowCnt<25) {
        schedRowDataV.addElement(emptyV);
        schedrowCnt++;
      }
    }

    } catch(Exception getschederr) {
      System.out.println("in method 'getSched()' of miscPrintSchedulesDesoto, exception 'getschederr' is:  " + getschederr.toString());
    }//================================END try, catch block
  }

  private String PrintingString1 = "";
  private String PrintingString2 = "";
  private String PrintingString3 = "";
  private String PrintingString4 = "";
  /**
   * Builds the fixed-width print text for table 1 to 4 and stores it in the matching
   * PrintingString field.
   */
  private void orgSaves(int Table) {
    Object temp = null;

    String LoadOne = "";
    String LoadTwo = "";
    String LoadThree = "";
    String LoadFour  = "";
    int MaxSpace = 25;
    int printRepeatCount = 0;
    boolean hasData = false;

    JTable scheduleTable = null;
    String PrintingString = "";
    switch(Table) {
      case 1:
        scheduleTable = schedTable1;
      break;
      case 2:
        scheduleTable = schedTable2;
      break;
      case 3:
        scheduleTable = schedTable3;
      break;
      case 4:
        scheduleTable = schedTable4;
      break;
    }

    // Table must be 1 to 4. Any other value leaves scheduleTable null, and getRowCount throws
    // outside the row loop's catch.
    schedrowCnt = scheduleTable.getRowCount();
    PrintingString = "";

    for (int SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
      try {
        hasData = false;
        // Each row starts with a newline, so the text begins with "\n".
        PrintingString = PrintingString + "\n";
        for (int SavingCol = 0; SavingCol < 8; SavingCol++) {
          // Column 4 (resource/LOD data) is left out of the printed text.
          if (SavingCol != 4) {
            // A null cell value throws here and is caught per row, so that row is left partly
            // built.
            String input = scheduleTable.getValueAt(SavingRow,SavingCol).toString();
            if (input == null) input = "";
            input = input.trim();

            // Widths include the leading space added below. The printed columns total 77
            // characters, plus 6 "|" separators, for 83 per row.
            switch (SavingCol) {
              case 0:
                MaxSpace = 3;
              break;
              case 1:
                MaxSpace = 6;
              break;
              case 2:
                MaxSpace = 18;
              break;
              case 3:
                MaxSpace = 20;
              break;
              case 5:
                MaxSpace = 12;
              break;
              case 6:
                MaxSpace = 6;
              break;
              case 7:
                MaxSpace = 12;
              break;
              default:
              break;
            }//=======================END switch

            if (!input.equals("")) {
              hasData = true;
            }//====================END if
            // Text is padded or cut to the column width after a leading space. " Smith" fits width
            // 6 exactly, while "Johnson" becomes " Johns".
            String finalInput = " " + input;
            int length = finalInput.length();
            if (finalInput.length() < MaxSpace) {
              while (finalInput.length() < MaxSpace) {
                finalInput = finalInput + " ";
              }
            }//===================END if
            if (finalInput.length() > MaxSpace) {
              finalInput = finalInput.substring(0,MaxSpace);
            }//==================END if
            PrintingString = PrintingString + finalInput;
            if (SavingCol < 7) {
              PrintingString = PrintingString + "|";
            }//=====================END if
          }//=========================END if
        }//=============================END for
        //stop at the first empty row
        if (!hasData) {
          // Setting the index to the row count ends the loop after this row; the empty row's
          // separators and newline are already appended.
          SavingRow = schedrowCnt;
        }
      } catch(Exception buildprintingstring) {
        System.out.println("in miscPrintSchedulesDesoto.java, method 'orgSaves', exception 'buildprintingstring' is:  " + buildprintingstring.toString());
      }//==========================END try, catch block
	  }//==============================END for
    scheduleTable = null;
    switch(Table) {
      case 1:
        PrintingString1 = PrintingString;
      break;
      case 2:
        PrintingString2 = PrintingString;
      break;
      case 3:
        PrintingString3 = PrintingString;
      break;
      case 4:
        PrintingString4 = PrintingString;
      break;
    }//================================END table switch
    PrintingString = null;
  }//==================================END orgSaves()

  /**
   * Only the first five columns get a width and the light green renderer; any further columns keep
   * their defaults.
   */
  private void setTable(JTable schedTable) {
    schedTable.setFont( new Font("Times", Font.PLAIN, 9));
    // A row height of 11 goes with the 9-point font so the printed table stays compact.
    schedTable.setRowHeight(11);
	  schedTable.setCellSelectionEnabled(false);
    schedTable.setRowSelectionAllowed(false);
    schedTable.setColumnSelectionAllowed(false);
    schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TableColumn columnB = null;
    //Sets up the table for all the basic settings
    for (int k = 0; k < 5; k++) {
      columnB = schedTable.getColumnModel().getColumn(k);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      switch (k) {
        case 0:
          columnB.setPreferredWidth(20);
          break;
        case 1:
          columnB.setPreferredWidth(25);
          break;
        case 2:
          columnB.setPreferredWidth(90);
          break;
        case 3:
          columnB.setPreferredWidth(50);
          break;
        case 4:
          columnB.setPreferredWidth(25);
          break;
      }//===================================END switch
      renderer.setBackground(lightGreenColor);
      columnB.setCellRenderer(renderer);
    }//===============================END for

    schedTable.setVisible(true);
  }//=================================END setTable()

  /**
   * Reduction in required setups. Works only with Vectors of Vectors
   */
  public class schedTableModel extends AbstractTableModel {

    /**
     * rowCount and colCount are fixed when the model is built and do not follow later changes to
     * the row Vector.
     */
    int rowCount;int colCount;
    Vector dataEntries;
    Vector columnTitles;

    // dataEntry will be a vector of vectors for each row of data
    public schedTableModel(Vector rowData1,Vector colHeaders1,
    int numRows1, int numTableCols1){
      dataEntries=rowData1;
      columnTitles=colHeaders1;
      colCount = numTableCols1;
      rowCount = numRows1;
    }//==================================END schedTableModel()

    public String getColumnName(int column) {
      return columnTitles.elementAt(column).toString();
    }//=================================END getColumnName()

    public int getColumnCount() { return colCount; }
    public int getRowCount() { return rowCount; }
    /**
     * Rows from getSched hold eight or nine values, so col must stay below that row's own size.
     */
    public Object getValueAt(int row, int col) {
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }//====================================END getValueAt()

    public void setValueAt(Object value, int row, int col) {
      ((Vector)dataEntries.elementAt(row)).setElementAt(value, col);
      fireTableCellUpdated(row, col);  // See the Java API for details
      }//========================================END setValueAt()

    /**
     * No cell can be edited from the table, so setValueAt is reached only through code.
     */
    public boolean isCellEditable(int row,int col) { return false;}
  }//==================================END schedTableModel()

  public String getVersion(){
    String versionS = "v08.06.2014 QRT";
    return versionS;
  }//===================END getVersion()

  class Document implements Printable{

    int           thisPage = -1;
    int           lastPage = -1;
    String    tmpPrint1 = "";
    String    tmpPrint2 = "";
    String    tmpPrint3 = "";
    String    tmpPrint4 = "";
    String    message;
  }//=======================

}//=====================E N D   C L A S S==============================
