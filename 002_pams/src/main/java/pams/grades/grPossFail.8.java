package pams.grades;
import java.awt.Font;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;

/**
 * Row vectors used here follow one column order: 0 name, 1 SID, 2 grade, 3 homeroom, 4 school, 5
 * course. Later columns hold period, record type, grading period, mark, course code and the ADDY
 * value. Everything is static, so all instances share one set of frames, result set and table
 * state.
 */
public class grPossFail {
  private static ResultSet rs;
  private static JFrame mainFrame;
  private static JFrame jfr;
  private static JDialog mainDialog;
  private static Vector mainVec;
  private static String minimumForCourse;
  private static Vector headersV;
  private static Vector headersV2;

  /**
   * Counts runs of consecutive rows that share the course at index 5, so rows must arrive grouped
   * by course. Once any run's count is strictly greater than minimumForCourse, the row built from
   * the first student is added to mainVec and the method returns, so at most one row is added per
   * call. Example: with minimumForCourse "2", rows A,A,A,B give a run of 3 for A, and the row is
   * added when B is reached. With rows A,A,B the run is only 2, so nothing is added for A. An
   * empty vec throws at elementAt(0), which is outside the try.
   */
  private void calculateForCourseAmount2(Vector vec) {

    Vector zVec = new Vector(); //gets enough to make the first student Vector addVec
    zVec = (Vector)vec.elementAt(0);

    Vector addVec = new Vector();
    Vector addOnVec = new Vector();

    String testCourse = zVec.elementAt(5).toString();
    String testName = zVec.elementAt(0).toString();
    String testSID = zVec.elementAt(1).toString();
    String testGrade = zVec.elementAt(2).toString();
    String testHR = zVec.elementAt(3).toString();
    String testSchool = zVec.elementAt(4).toString();
    String testAddy = zVec.elementAt(12).toString();
    

    // This layout must match the column order of the "pre2"/"main2" tables: PRINT checkbox,
    // STUDENT, SID, GR, HOMEROOM, SCH, then the trailing ADDY column.
    addVec.add(new Boolean(false));
    addVec.add(testName);
    addVec.add(testSID);
    addVec.add(testGrade);
    addVec.add(testHR);
    addVec.add(testSchool);
    addVec.add(testCourse);
    addVec.add(testAddy);

    addOnVec.add(addVec);
    
    
    // Holds the length of the current run of rows with the same course. It is reset to 1, not 0,
    // when a new course starts, because the row that starts the run counts.
    int counter = 0;

    try {
      for(int i=0; i<vec.size(); i++) {
        String currentName = "";
        String currentSID = "";
        String currentGrade = "";
        String currentHR = "";
        String currentSchool = "";
        String currentCourse = "";
        String currentPeriod = "";
        String currentRecType = "";
        String currentRecPeriod = "";
        String currentMark = "";
        String currentCourseCode = "";
        String currentAddy = "";
        

        Vector tempVec = (Vector)vec.elementAt(i);
        //0=name, 1=sid, 2=grade, 3=HR
        //4=school, 5=course, 6=period, 7=recType, 8=gradingPeriod, 9=mark, 10=courseCode, 11=addy

        currentName = tempVec.elementAt(0).toString();
        currentSID = tempVec.elementAt(1).toString();
        currentGrade = tempVec.elementAt(2).toString();
        currentHR = tempVec.elementAt(3).toString();
        currentSchool = tempVec.elementAt(4).toString();
        currentCourse = tempVec.elementAt(5).toString();
        currentPeriod = tempVec.elementAt(6).toString();
        currentRecType = tempVec.elementAt(7).toString();
        currentRecPeriod = tempVec.elementAt(8).toString();
        currentMark = tempVec.elementAt(9).toString();
        currentCourseCode = tempVec.elementAt(10).toString();
        currentAddy = tempVec.elementAt(11).toString();
        

        if (testCourse.equals(currentCourse)) {
          counter++;

          // On the last row no later course change will close the run, so the threshold has to be
          // checked here as well.
          if (i == vec.size()-1) {
            // minimumForCourse is parsed on every check. If it is null or not numeric, the
            // exception lands in the catch below, gets printed, and nothing is added.
            if (counter > Integer.parseInt(minimumForCourse)) {
              mainVec.add(addVec);
              return;

            }
          }

          testCourse = currentCourse;
        }
        else {
          // A course change ends the previous run. Its count is tested before the counter is
          // reset, so the run that just ended is not lost.
          if (counter > Integer.parseInt(minimumForCourse)) {
            mainVec.add(addVec);
            return; 
          }
          counter = 0;
          testCourse = currentCourse;
          counter++;

          if (i == vec.size()-1) {
            if (counter > Integer.parseInt(minimumForCourse)) {
              mainVec.add(addVec);
              return;

            }
          }
        }

      }
    }

    catch(Exception ex) {
      // Any failure, including a short row or a bad minimum, is only printed, and mainVec keeps
      // whatever was already added.
      System.out.println("in calculate exception:  " + ex);
    }
  } //end calculateForCourseAmount2

  /**
   * Each field is checked for null so this can run before any window or query exists. A failure to
   * close the result set is printed and not rethrown.
   */
  private void closeAll() {
    if (jfr != null) {
      jfr.dispose();
    }
    if (mainFrame != null) {
      mainFrame.dispose();
    }
    if (mainDialog != null) {
      mainDialog.dispose();
    }
    if (rs != null) {
      try {
        rs.close();
      }
      catch(Exception rsEx) {
        System.out.print("Closing rs exception" + ": " + rsEx);
      }
    }

  }

  /**
   * Keeps the first row for each value at index 2 and removes every later row with the same value,
   * wherever it sits. The inner loop walks from the end down to x+1, so a removal never shifts a
   * row that is still to be checked. The caller's vector is changed in place and the same object
   * is returned. The value at index 2 must be a String, or the cast throws ClassCastException.
   */
  private Vector testAndRemove(Vector vec) {
    Vector newVec = new Vector();
    for (int x = 0; x<vec.size(); x++) {
      Vector cmpVec = new Vector();
      cmpVec = (Vector)vec.elementAt(x);
      String cmp = (String)cmpVec.elementAt(2); //SID's

      for (int y = vec.size()-1; y>x; y--) {
        Vector cmpVec2 = new Vector();
        cmpVec2 = (Vector)vec.elementAt(y);

        String cmp2 = (String)cmpVec2.elementAt(2);

        if (cmp.equals(cmp2)) {
          vec.removeElementAt(y);
        }
      }
    }
    newVec = vec;
    vec = null;
    return newVec;
  }      //end testAndRemove

  /**
   * Compares each row's index-2 value only with the row just before it, so duplicates are caught
   * only when they sit next to each other. The vector is changed in place while the loop index
   * keeps advancing. A null vec is returned as null. An empty non-null vec throws at elementAt(0).
   */
  private Vector testAndRemove2(Vector vec) { 
    
    if (vec != null) {
      
      Vector compareVec = (Vector)vec.elementAt(0);
      String compareSID = compareVec.elementAt(2).toString();
      
      
      for (int i = 0; i<vec.size(); i++) {
        
        if (i == vec.size()-1) {
          Vector compareVec3 = (Vector)vec.elementAt(i);
          
          String SID2 = compareVec3.elementAt(2).toString();
          
          if (compareSID.equals(SID2)) {
            vec.removeElementAt(i);
            
          }
          compareVec = compareVec3;
          compareSID = compareVec3.elementAt(2).toString();
        }
        else {
          Vector compareVec3 = (Vector)vec.elementAt(i);
          String SID2 = compareVec3.elementAt(2).toString();
          
          if (compareSID.equals(SID2) && i!=0) {
            vec.removeElementAt(i-1);
            
          }
          else if (compareSID.equals(SID2) && i==0) {
            vec.removeElementAt(i);
          }
          

          compareVec = compareVec3;
          compareSID = compareVec3.elementAt(2).toString();
          
        } //end else
      }  //end for

    } //end if null
    return vec;
  }  //end testAndRemove2

  /**
   * whichOne is trimmed and matched without regard to case. A value matching none of "pre",
   * "pre2", "main" or "main2" returns an empty JTable. The header count passed to
   * reportsTableModel must equal the width of each row, or cells outside the rows will be asked
   * for.
   */
  private JTable makeTable(Vector vec, String whichOne) {
    JTable aTable = new JTable();

    if (whichOne.trim().equalsIgnoreCase("pre")) {

      // The "pre" branch appends four references to one shared placeholder row into the caller's
      // vec, so the caller's data is changed and all four rows are the same object. The
      // placeholder has 11 entries, to match the 11 headers below.
      Vector vec2 = new Vector(); // need to feed dummy vector for the table to build
      vec2.addElement(new Boolean(false));
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);

      headersV = new Vector();
      headersV.addElement("PRINT");
      headersV.addElement("STUDENT");
      headersV.addElement("SID");
      headersV.addElement("GR");
      headersV.addElement("HOMEROOM");
      headersV.addElement("SCH");
      headersV.addElement("COURSE");
      headersV.addElement("%");
      headersV.addElement("CLASSTEACHER");
      headersV.addElement("GRADINGPERIOD");
      headersV.addElement("ADDY");
      
      reportsTableModel tableModel = new reportsTableModel(vec, headersV, vec.size(), headersV.size());

      // TableSorter wraps the model so that a click on a column header sorts by that column. The
      // listener has to be attached after the JTable exists.
      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable); 
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      // Auto-resize is turned off so the fixed min/max widths set below are kept and are not
      // stretched to fill the viewport.
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
      
      
  	  for (int k = 0; k<headersV.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==6) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==7) {
          columnB.setMinWidth(30);
          columnB.setMaxWidth(40);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==8) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==9) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        // A width of 0 hides ADDY from view while its value stays in the model.
        if (k==10) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
          columnB.setWidth(0);
        }
          
      }  //end for loop for width sizing
  	  
    }   //end pre version

    if (whichOne.trim().equalsIgnoreCase("pre2")) {

      // The placeholder rows here have 7 entries, to match the 7 headers of this shorter layout.
      Vector vec2 = new Vector(); // need to feed dummy vector for the table to build
      vec2.addElement(new Boolean(false));
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);

      headersV2 = new Vector();
      headersV2.addElement("PRINT");
      headersV2.addElement("STUDENT");
      headersV2.addElement("SID");
      headersV2.addElement("GR");
      headersV2.addElement("HOMEROOM");
      headersV2.addElement("SCH");
      headersV2.addElement("ADDY");
      
      reportsTableModel tableModel = new reportsTableModel(vec, headersV2, vec.size(), headersV2.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
      
  	  for (int k = 0; k<headersV2.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        // Collapses the ADDY column to zero width so it is hidden but still present in the model.
        if (k==6) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
        
      }  //end for loop for width sizing
  	}   //end pre2 version

    // Unlike "pre", no placeholder rows are added, so vec is shown as given. Every row needs 11
    // entries.
    if (whichOne.trim().equalsIgnoreCase("main")) {

      headersV = new Vector();
      headersV.addElement("PRINT");
      headersV.addElement("STUDENT");
      headersV.addElement("SID");
      headersV.addElement("GR");
      headersV.addElement("HOMEROOM");
      headersV.addElement("SCH");
      headersV.addElement("COURSE");
      headersV.addElement("%");
      headersV.addElement("CLASSTEACHER");
      headersV.addElement("GRADINGPERIOD");
      headersV.addElement("ADDY");
      
      
        	
      reportsTableModel tableModel = new reportsTableModel(vec, headersV, vec.size(), headersV.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
  	  for (int k = 0; k<headersV.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==6) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==7) {
          columnB.setMinWidth(30);
          columnB.setMaxWidth(30);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==8) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==9) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        // Hides ADDY. Unlike the "pre" branch, no current width is set, so only the min/max bounds
        // apply.
        if (k==10) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
          
        
      }  //end for loop for width sizing
  	}   //end main version

    // Shows vec as given with the 7-column layout, so each row must have exactly the PRINT through
    // ADDY entries.
    if (whichOne.trim().equalsIgnoreCase("main2")) {

      headersV2 = new Vector();
      headersV2.addElement("PRINT");
      headersV2.addElement("STUDENT");
      headersV2.addElement("SID");
      headersV2.addElement("GR");
      headersV2.addElement("HOMEROOM");
      headersV2.addElement("SCH");
      headersV2.addElement("ADDY");
      
      reportsTableModel tableModel = new reportsTableModel(vec, headersV2, vec.size(), headersV2.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);

      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
  	  for (int k = 0; k<headersV2.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==6) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
          
      }  //end for loop for width sizing
  	}  //end main2 version

    return aTable;
  } // end makeTable

}//end grPossFail
