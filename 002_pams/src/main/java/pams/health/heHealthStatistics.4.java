package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;

/**
 * Report window. The boolean mode flags pick which query and table-build a click on the master
 * table runs, and SCHDIS starts true.
 */
public class heHealthStatistics extends JFrame {
    private Master m;
    /*****************************/
    /****   CLASS VARIABLES  *****/
    /*****************************/
    private String YEAR = "";
    private String SCHOOL = "";
    private String SCHOOLNAME = "";
    private String SCHOOLFROM;
    private String SCHOOLTO;
    private String DISTRICTFROM;
    private String DISTRICTTO;
    private String DATEFROM;
    private String DATETO;
    private String GRADEFROM;
    private String GRADETO;

    /**
     * Used as the delimiter that takes "the rest of the line" when splitting code entries, so it
     * must match the separator the code list entries actually use.
     */
    private String returnValue = System.getProperties().getProperty("line.separator");
    private JDialog SETUPBOX = null;
    private PCLDataLink dLink = null;
    private boolean SCHDIS = true;
    private boolean CODEB = false; //ALL CODE SEARCH
    private boolean RACEB = false; //RACE SEARCH
    private boolean GENDERB = false; //GENDER SLASH SCHOOL SEARCH
    private boolean THREEYEAR = false; //THREE YEAR SEARCH
    private boolean ONEMONTH = false;//ONE MONTH SEARCH
    private JTable masterTable = null;
    private JTable codeTable = null;
    private JTable studentTable = null;
    private JDialog codeDialog = null;

    private JTextField dateFromJTF;
    private JTextField dateToJTF;

    //  REPORT INFORMATION
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtFromPCB;
    private PAMSComboBox schoolFromPCB;
    private PAMSComboBox schoolToPCB;
    private PAMSComboBox gradeFromPCB;
    private PAMSComboBox districtToPCB;
    private PAMSComboBox gradeToPCB;
    public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    miscPreferences Preference;
    String SOURCE = "heHealthStatistics";

    /**
     * Builds one three-column row per non-blank entry of the "health_condition_columns" list. An
     * empty or null list gives an empty Vector.
     */
    private Vector fillWithCodes() {
        //need to get the vector with all of the codes and put it into three columns
        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("health_condition_columns");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (!tempCode.equals("") && tempCode != null) {
                        //fill the table here
                        StringTokenizer st = new StringTokenizer(tempCode, ",");
                        Vector tempVec = new Vector();
                        do {
                            String test = st.nextToken();
                            tempVec.add(test);
                            String test2 = st.nextToken();
                            //the rest of the line is the third column
                            String test3 = st.nextToken(returnValue);

                            tempVec.add(test2);
                            //drop the leading separator characters

                            if (test3.length() > 2) {
                                // Strips the comma and the character after it, so ", Respiratory"
                                // becomes "Respiratory". A third field of two characters or fewer
                                // is kept as is, comma included.
                                test3 = test3.substring(2);
                            }
                            tempVec.add(test3);
                        } while (st.hasMoreTokens());
                        returnVec.add(tempVec);
                    }
                }
            }
        }
        return returnVec;
    }

    /**
     * Builds a two-column row for each non-blank entry of the "ethnic" list: the code, then the
     * description.
     */
    private Vector fillWithRaceCodes() {
        //need to get the vector with all of the codes and put it into two columns
        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("ethnic");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (!tempCode.equals("") && tempCode != null) {
                        //fill the table here
                        String number = tempCode.substring(0, 1);
                        String description = tempCode.substring(2);
                        Vector tempVec = new Vector();
                        tempVec.add(number);
                        tempVec.add(description);
                        returnVec.add(tempVec);
                    }
                }
            }
        }
        return returnVec;
    }

    /**
     * Same parsing as fillWithCodes(), but keeps only the columns whose first field equals code.
     */
    private Vector fillWithCodes(String code) {
        //look up the columns of the given code

        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("health_condition_columns");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (tempCode.equals("")) {}
                    if (tempCode != null) {
                        StringTokenizer st = new StringTokenizer(tempCode, ",");
                        Vector tempVec = new Vector();
                        do {
                            String test = st.nextToken();
                            String test2 = st.nextToken();
                            //the rest of the line is the third column
                            String test3 = st.nextToken(returnValue);
                            if (test.equals(code)) {
                                tempVec.add(test);
                                tempVec.add(test2);
                                //drop the leading separator characters
                                if (test3.length() > 2) {
                                    test3 = test3.substring(2);
                                }
                                tempVec.add(test3);
                                // Leaves only the token loop for this entry. The outer loop still
                                // goes on to the remaining entries.
                                break;
                            }
                        } while (st.hasMoreTokens());
                    }
                }
            }
        }
        return returnVec;
    }

    /**
     * Creates the data link once and reuses it on later calls.
     */
    private void getConnection() {
        if (dLink == null) {
        dLink = new PCLDataLink(Master.getConnection());
        }
    }

    /**
     * Disposes the setup and code dialogs before this frame, and skips either dialog if it was
     * never created.
     */
    private void closeAll() {
        if (SETUPBOX != null) { SETUPBOX.dispose(); }
        if (codeDialog != null) { codeDialog.dispose(); }
        if (this != null) { this.dispose(); }
    }

    void studentTable_mousePressed(MouseEvent me) {
        if (studentTable == null) return;

        int column = studentTable.getSelectedColumn();
        int row = studentTable.getSelectedRow();

    }

    /**
     * Column 0 of the code table holds the code. Only the all-code mode acts on the click.
     */
    void codeTable_mousePressed(MouseEvent me) {
        if (codeTable == null) return;
        String code = "";
        int column = codeTable.getSelectedColumn();
        int row = codeTable.getSelectedRow();
        if (codeTable == null) return;
        code = codeTable.getValueAt(row, 0).toString();

        if (CODEB) {
            getSTUDENTResults(code, SCHOOL);
        } else if (ONEMONTH) {
        } else if (THREEYEAR) {
        }
    }

    /**
     * Column 0 of the master table holds the school. Clicks on blank cells are ignored.
     */
    void masterTable_mousePressed(MouseEvent me) {
        if (masterTable == null) return;

        int column = masterTable.getSelectedColumn();
        int row = masterTable.getSelectedRow();
        String category = "";
        String category2 = "";
        String category3 = "";
        String category4 = "";
        String category5 = "";
        int value = 0;
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        int value5 = 0;
        int totEnr = 0;
        String school = "";
        school = makeString(masterTable.getValueAt(row, 0).toString());

        if (masterTable.getValueAt(row, column).toString().equals("")) { return; }

        try {

            // The flags are tested in this order, and only the first one set runs. SCHDIS starts
            // true, so the one-month, three-year, race and gender branches run only once it has
            // been cleared.
            if (CODEB) {
                getCODEResults(school);
                buildThisCode();
            } else if (SCHDIS) {
                getSCHDISResults();
                buildThis(false);
            } else if (ONEMONTH) {
                getONEMONTHResults(school);
                buildThisCode();
            } else if (THREEYEAR) {
                getTHREEYEARResults(school);
                buildThisCode();
            } else if (RACEB) {
                getRACEResults(school);
                buildThisCode();
            } else if (GENDERB) {
                getGENDERResults(school);
                buildThisCode();
            }
        } catch (NumberFormatException ne) {
            System.out.println(ne);
        }

    }

    //  USEFUL FUNCTIONS
    //***********    
    private Vector getThreeSchoolYears() {
        Vector returnVec = new Vector();
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        String yearVal = "";
        // monthVal is computed but never read.
        String monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        // getToday() gives "MM/dd/yyyy", so substring(0, 2) is the month and substring(8) is the
        // two-digit year. For 03/15/2024 the year is "23"+"24"="2324". For 09/01/2024 it is
        // "24"+"25"="2425".
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        // Year 99 plus one formats as "100". This wraps it back to "00" so the label stays four
        // digits.
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        String curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);

        // Same derivation, applied to the same day one calendar year earlier.
        curDate = getTodayMinus(1);
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        yearVal = "";
        monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);

        // Same derivation, applied to the same day two years earlier.
        curDate = getTodayMinus(2);
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        yearVal = "";
        monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);
        return returnVec;
    }
    //***********
    private PAMSComboBox getYears() {
        PAMSComboBox tempBox = new PAMSComboBox();        
        YEAR = getCurrentYear();
        int lastyr = Integer.parseInt(YEAR.substring(0, 2));
        // Adding 100 first keeps the subtraction non-negative. For example, "0506" gives
        // 5+100-12=93, so the list starts at "9394".
        if (lastyr < 12) { lastyr = lastyr + 100; }
        lastyr = lastyr - 12;

        for (int a = 0; a < 15; a++) {
            // Wraps two-digit years, so that 99 is followed by "0001" style labels.
            if (lastyr >= 100) { lastyr = lastyr - 100; }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int b = yearLen; b < 2; b++) { stuyear = "0" + stuyear; }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) { nextyr = nextyr - 100; }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) { stunyear = "0" + stunyear; }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }

        //now reorganize the combo box in  order from newest to oldest
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Copies in reverse so the newest year is first. The loop stops before index 0, so the
        // oldest generated year is not copied.
        for (int a=num; a>0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Preselects the current school year. The box is editable, so a year outside the list can
        // be typed in.
        tempBox2.setSelectedItem(YEAR);
        tempBox2.setEditable(true);
        return tempBox2;
    }
    //***********
    private Vector getThreeYears() {
        Vector returnVec = new Vector();
        Calendar date = Calendar.getInstance();
        int Year = date.get(Calendar.YEAR);
        int Year2 = date.get(Calendar.YEAR) -1;
        int Year3 = date.get(Calendar.YEAR) -2;
        returnVec.add(String.valueOf(Year));
        returnVec.add(String.valueOf(Year2));
        returnVec.add(String.valueOf(Year3));
        return returnVec;
    }
    //***********
    private String getTodayMinus(int howManyYearsToSubtract) {
        String returnDay = "";
        NumberFormat nf = NumberFormat.getInstance();
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR) - howManyYearsToSubtract;

        String stringMonth = String.valueOf(Month);
        if (Month < 10) { stringMonth = "0" + String.valueOf(Month); }

        String stringDay = String.valueOf(Day);
        if (Day < 10) { stringDay = "0" + String.valueOf(Day); }

        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
    }

    //***********

    private String getToday() {
        String returnDay = "";
        NumberFormat nf = NumberFormat.getInstance();
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR);

        String stringMonth = String.valueOf(Month);
        if (Month < 10) { stringMonth = "0" + String.valueOf(Month); }

        String stringDay = String.valueOf(Day);
        if (Day < 10) { stringDay = "0" + String.valueOf(Day); }

        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
    }

    //***********
    private PAMSComboBox getGrades() {
        // "-1" and "12" are the lowest and highest items. They match the grade defaults used in
        // readSetup() and setVars().
        PAMSComboBox tempBox = new PAMSComboBox();
        tempBox.addItem("-1");
        tempBox.addItem("00");
        tempBox.addItem("01");
        tempBox.addItem("02");
        tempBox.addItem("03");
        tempBox.addItem("04");
        tempBox.addItem("05");
        tempBox.addItem("06");
        tempBox.addItem("07");
        tempBox.addItem("08");
        tempBox.addItem("09");
        tempBox.addItem("10");
        tempBox.addItem("11");
        tempBox.addItem("12");
        return tempBox;
    }
  //*****************************
    // Preferences: read the saved setup, fall back to the last run file
    //  ************************
    public void readSetup() {

        // These defaults apply to any key that is missing from the stored preferences.
        String yearPCBS = "0809";
        String districtFromPCBS = "";
        String schoolFromPCBS = "";
        String districtToPCBS = "";
        String schoolToPCBS = "";
        String dateFromJTFS = "";
        String dateToJTFS = "";
        String gradeFromPCBS = "-1";
        String gradeToPCBS = "12";

        ResultSet rs = null;
        try {
            rs = Preference.getAllPreference(SOURCE);
            // With no stored preferences, the last-run file supplies every value, and the widget
            // assignments below are skipped.
            if (!rs.first()) {
                loadLastRan();
                return;
            }
            rs.beforeFirst();
            while (rs.next()) {
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
                if (keyCode.equals("yearPCBS")) {
                    yearPCBS = keyValue;
                } else if (keyCode.equals("districtFromPCBS")) {
                    districtFromPCBS = keyValue;
                } else if (keyCode.equals("districtToPCBS")) {
                    districtToPCBS = keyValue;
                } else if (keyCode.equals("schoolFromPCBS")) {
                    schoolFromPCBS = keyValue;
                } else if (keyCode.equals("schoolToPCBS")) {
                    schoolToPCBS = keyValue;
                } else if (keyCode.equals("dateFromJTFS")) {
                    dateFromJTFS = keyValue;
                } else if (keyCode.equals("dateToJTFS")) {
                    dateToJTFS = keyValue;
                } else if (keyCode.equals("gradeFromPCBS")) {
                    gradeFromPCBS = keyValue;
                } else if (keyCode.equals("gradeToPCBS")) {
                    gradeToPCBS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception ie) {
             System.out.println("preferences not found");
             ie.printStackTrace();
        } finally {
          if (rs != null) {
            try {
              rs.close();
              rs = null;
            } catch (Exception ignore) { }
          }                    
        }
        yearPCB.setSelectedItem(yearPCBS);        
        districtFromPCB.setSelectedItem(districtFromPCBS);
        districtToPCB.setSelectedItem(districtToPCBS);        
        schoolFromPCB.setSelectedItem(schoolFromPCBS);
        schoolToPCB.setSelectedItem(schoolToPCBS);
        // The date fields are always reset to today. Saved date preferences are read but not
        // applied.
        String today = displayDate.format(new Date());
        dateFromJTF.setText(today);
        dateToJTF.setText(today);
        gradeFromPCB.setSelectedItem(gradeFromPCBS);
        gradeToPCB.setSelectedItem(gradeToPCBS);
    }

  //****************************************************************
    public void loadLastRan() {
        // The file holds one value per line in this order: year, district from, school from, date
        // from, date to, grade from, grade to, school to, district to. The last two lines are
        // optional.
        String line = "";
        String textFile = "commtxt/heHealthStatistics.txt";
        try {
            System.out.println("getting readers");
            FileReader fr = new FileReader(textFile);
            BufferedReader br = new BufferedReader(fr);  //Open the setup file
          try {
            line = "";
            line = (line != null) ? br.readLine().trim() : "";
            yearPCB.setSelectedItem(line);
            //now read the rest
            line = (line != null) ? br.readLine().trim() : "";
            districtFromPCB.setSelectedItem(line);
            line = (line != null) ? br.readLine().trim() : "000";
            // School items are shown as code, a space, then the name. setVars() reads the code
            // back from the first three characters.
            schoolFromPCB.setSelectedItem(line + " " + getSchoolName(line));
            line = (line != null) ? br.readLine().trim() : "";
            dateFromJTF.setText(line);
            line = (line != null) ? br.readLine().trim() : "";
            dateToJTF.setText(line);
            line = (line != null) ? br.readLine().trim() : "";
            gradeFromPCB.setSelectedItem(line);
            line = (line != null) ? br.readLine().trim() : "";
            gradeToPCB.setSelectedItem(line);
            line = br.readLine();

            // When the school-to line is missing, school "000" is used.
            if (line == null) {
                SCHOOLTO = "000";
                schoolToPCB.setSelectedItem(SCHOOLTO + " " + getSchoolName(SCHOOLTO));
            } else {
                schoolToPCB.setSelectedItem(line + " " + getSchoolName(line));
            }

            line = br.readLine();
            // When the district-to line is missing, the district from setDistrict() is used.
            if (line == null) {
                DISTRICTTO = setDistrict();
                districtToPCB.setSelectedItem(DISTRICTTO);
            } else {
                districtToPCB.setSelectedItem(line);
            }

            br.close();
      } catch (IOException ioe) { System.out.println ("In readSetup and:" + ioe); 
      }
    } catch (FileNotFoundException fnfe) {
      System.out.println ("In readSetup() and FileNotFoundException: " + fnfe);
      YEAR = getCurrentYear();
      setDistrict();
      DISTRICTFROM = setDistrict();
      DISTRICTTO = setDistrict();
      SCHOOLFROM = getFirstSchool();
      SCHOOLTO = getFirstSchool();
      SCHOOLNAME = getSchoolName(SCHOOL);
      DATEFROM = fixDate(getDateF());
      DATETO = getToday();
      GRADEFROM = "-1";
      GRADETO = "12";
      writeSetup();
      readSetup();
    }
        }
    //**************************************************************
    public void setVars() {
        YEAR = makeString(yearPCB.getSelectedItem().toString());
        if (YEAR.equals("")) { YEAR = getCurrentYear(); }

        DISTRICTFROM = makeString(districtFromPCB.getSelectedItem().toString());
        if (DISTRICTFROM.equals("")) { DISTRICTFROM = setDistrict(); }
        
        // The school item must be at least three characters long, with the code first, or
        // substring throws.
        SCHOOLFROM = makeString(schoolFromPCB.getSelectedItem().toString().substring(0, 3));
        if (SCHOOLFROM.equals("")) { SCHOOLFROM = getFirstSchool();  }

        DATEFROM = makeString(dateFromJTF.getText().toString());
        if (DATEFROM.equals("")) { DATEFROM = getDateF(); }
        
        DATETO = makeString(dateToJTF.getText().toString());
        if (DATETO.equals("")) { DATETO = getToday();  }

        GRADEFROM = makeString(gradeFromPCB.getSelectedItem().toString());
        if (GRADEFROM.equals("")) { GRADEFROM = "-1"; }
        
        GRADETO = makeString(gradeToPCB.getSelectedItem().toString());
        if (GRADETO.equals("")) {  GRADETO = "12"; }

        SCHOOLTO = makeString(schoolToPCB.getSelectedItem().toString().substring(0, 3));
        if (SCHOOLTO.equals("")) { SCHOOLTO = getFirstSchool(); }

        // Unlike district-from, district-to is cut to its first three characters, so that item
        // also needs at least three characters.
        DISTRICTTO = makeString(districtToPCB.getSelectedItem().toString().substring(0, 3));
        if (DISTRICTTO.equals("")) { DISTRICTTO = setDistrict(); }
    }

}
