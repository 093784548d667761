package pams.atnd;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class atDailyTimeAbsRpt implements FocusListener {

    ////////////////////////////////// Local Vars ///////////////////////////////////////////



    private AtPopupGrayBox apgb;

    private static int inte;

    private static int inte1;

    private static int inte2;

    private static int inte3;

    private static int inte4;

    private static int inte5;

    private static atMisc am = new atMisc();

    private static int mainEqualInt = 0;

    private ResultSet CentralQuery = null;

    //////////Morning start time in minutes///////////////
    private float floatMorningTime = 0;

    //////////Evening end time in minutes//////////
    private float floatEveningTime = 0;

    //////////////This is the length of the users lunch in minutes////////////
    private float floatUserLunchMin = 0;

    //////////////This is the total instruction time minus the user lunch minutes//////
    private float floatTotalInstructionTime = 0;

    private float halfPercent = 0;

    private float fullPercent = 0;

    private float nonTime = 0;

    private int Time = 0;

    private static Vector staticSchoolVector;

    private static Vector staticDistrictVector;

    private DataLink dlink;


    /**
     * Returns 13, 48 or 912 when the row's computed count equals one of the five compare values,
     * and 0 otherwise. Later matches overwrite earlier ones, but every match gives the same grade
     * band, so the order of the five checks does not change the result.
     */
    public int checkEqualInteger(Vector vec, String grade, String equal, String equal2, String equal3, String equal4, String equal5) {

        // Reset on every call because mainEqualInt is static and would otherwise carry the
        // previous row's result.
        mainEqualInt = 0;

        // This branch handles only element 2 filled and element 3 blank. When both are blank, the
        // final else returns 0.
        if (!vec.elementAt(2).toString().trim().equals("") && (vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // If parsing fails, inte keeps its value from an earlier call, because the field
                // is static.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());

            } catch (NumberFormatException nfe) {

                //Do nothing
            }

            // A "-" compare value means that slot is unused and is skipped.
            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    // If parsing fails, inte1 keeps its last value, so the equality test below
                    // runs against that older number.
                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do nothing

                }

                if (inte == inte1) {

                    // A grade below 1 or above 12 leaves mainEqualInt at 0 even on a match. This
                    // differs from getFormType, which maps -1 and 0 to 13.
                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }


                }


            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());


                } catch (NumberFormatException nfe) {

                    //         do Nothing
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

        } else if (vec.elementAt(2).toString().trim().equals("") && !(vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // Integer division truncates: an element 3 of 7 gives inte 3.
                inte = ((Integer.parseInt(vec.elementAt(3).toString().trim())) / 2);

            } catch (NumberFormatException nfe) {

                //Do Nothing
            }

            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte1) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

        } else if (!vec.elementAt(2).toString().trim().equals("") && !(vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // The count is element 2 plus half of element 3 from apgb.atRptRowV, truncated.
                // For example, 4 and 5 give 4 + 2 = 6.
                inte = ((Integer.parseInt(vec.elementAt(2).toString().trim())) + ((Integer.parseInt(apgb.atRptRowV.elementAt(3).toString().trim()) / 2)));

            } catch (NumberFormatException nfe) {

                //Do Nothing
            }

            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {
                    //Do Nothing
                }

                if (inte == inte1) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());


                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());

                } catch (NumberFormatException nfe) {
                    //Do NOT worry about this error
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }


        } else {

            mainEqualInt = 0;

        }//EndOFIF

        return mainEqualInt;

    }//EndOF checkEqual

    /***************************************
     *This method will return a vector that
     *holds "000" followed by the district
     *number, or "CHECK SPONSOR FILE" when
     *no district number is available.
     ***************************************/
    private Vector getDistrictVector() {

        String year = "";
        SchoolInfo si;
        Vector workingVector;

        // The date from atMisc starts with a two-digit month. From August onward the current year
        // is used, and before August the previous year, so January 2 data falls in the year that
        // began the prior August.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {

            year = am.getCurrentYear(am.getDate());

        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {

            year = am.getPreviousYear(am.getDate());

        }

        si = new SchoolInfo(year);
        workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();

        // Rebuilt on each call, so callers holding the old static vector keep their copy
        // unchanged.
        staticDistrictVector = new Vector();


        if (workingVector != null) {

            // "000" is added only when SchoolInfo returned a vector. A null result yields just
            // "CHECK SPONSOR FILE".
            staticDistrictVector.add("000");

            if (workingVector.size() > 0) {

                for (int i = 0; i < workingVector.size(); i++) {

                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    // Element 2 of each school row is read as the district number.
                    String tempDis = tempVec.elementAt(2).toString();
                    if (tempDis != null && !tempDis.equals("")) {

                        staticDistrictVector.add(tempDis);

                    } else {

                        staticDistrictVector.add("CHECK SPONSOR FILE");

                    }

                }

            } else {

                staticDistrictVector.add("CHECK SPONSOR FILE");

            }

        } else {

            staticDistrictVector.add("CHECK SPONSOR FILE");

        }

        // Keep only the first and the last entries
        if (staticDistrictVector.size() > 0) {

            // Removes indexes from size-2 down to 1, so only the first and last entries remain.
            // For example, ["000","a","b","c"] becomes ["000","c"]. Vectors of one or two entries
            // are left as they are.
            for (int q = staticDistrictVector.size() - 2; q > 0; q--) {

                staticDistrictVector.removeElementAt(q);

            }

        }

        return staticDistrictVector;

    }//End of GetDistrictVector


    /***************************************
     *This method will return a vector that
     *will have the values of the schools
     *in it, each as school number and
     *school name.
     ***************************************/
    private Vector getSchoolVector() {

        String year = "";
        SchoolInfo si;

        // Uses the same August cutoff as getDistrictVector, so both lists come from the same year.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {

            year = am.getCurrentYear(am.getDate());

        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {

            year = am.getPreviousYear(am.getDate());

        }

        si = new SchoolInfo(year);
        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        staticSchoolVector = new Vector();

        if (workingVector != null) {

            staticSchoolVector.add("000");


            if (workingVector.size() > 0) {

                for (int i = 0; i < workingVector.size(); i++) {

                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    // Element 1 is the school number and element 0 the name. Each entry is "number
                    // name", joined by one space.
                    String tempDis = tempVec.elementAt(1).toString();
                    String tempName = tempVec.elementAt(0).toString();

                    if (tempDis != null && !tempDis.equals("")) {

                        staticSchoolVector.addElement(tempDis + " " + tempName);

                    } else {

                        // A row with a blank number still adds a placeholder entry, so positions
                        // stay aligned with the rows of workingVector.
                        staticSchoolVector.add("CHECK SPONSOR FILE");

                    }

                }

            } else {

                staticSchoolVector.add("CHECK SPONSOR FILE");

            }

        } else {

            staticSchoolVector.add("CHECK SPONSOR FILE");

        }

        return staticSchoolVector;

    }//End of GetSchoolVector

    /***************************************
     *Maps a grade to its form type:
     *13, 48, 912, or 0 when out of range.
     ***************************************/
    public int getFormType(String grade) {

        // Throws NumberFormatException when grade is not an integer.
        int gradeInt = Integer.parseInt(grade);

        int mainInt = 0;

        // The lower bound is -1, so grades -1 and 0 also map to 13.
        if (gradeInt >= -1 && gradeInt <= 3) {

            mainInt = 13;

        } else if (gradeInt >= 4 && gradeInt <= 8) {

            mainInt = 48;

        } else if (gradeInt >= 9 && gradeInt <= 12) {

            mainInt = 912;

        } else {

            mainInt = 0;

        }

        return mainInt;

    }

    /**********************************************
     * Returns the system date, three seconds
     * ahead, formatted as MM/dd/yyyy.
     **********************************************/
    private String getSLDate() {

        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();

        // Adding three seconds means a call made within three seconds of midnight returns the next
        // day's date.
        realDate.add(GregorianCalendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }


    /****************************
     *Runs a query and keeps the result
     ***************************/
    private void Query(String Query) {

        try {

            // On failure CentralQuery keeps its previous result set, so later getValue calls read
            // the older query.
            CentralQuery = dlink.executeQuery(Query,false);

        } catch (SQLException e) {

            SQLException ex = e;
            // Walks the chained SQLExceptions, printing and showing one dialog for each.
            while (ex != null) {
                String message = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /*************************************
     * Returns the trimmed value of a field
     ************************************/
    private String getValue(String Field) {

        String temp = "";

        try {

            try {

                // A null column value makes trim throw NullPointerException, which is caught, so
                // null comes back as "". The same happens if no query has run yet.
                temp = CentralQuery.getString(Field).trim();

            } catch (NullPointerException npe) {

                //Do Nothing

            }

        } catch (SQLException sqle) {

            // After an SQL error the method still returns "".
            JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "Error", JOptionPane.ERROR_MESSAGE);

        }

        return temp;

    }

    /**
     * Make sure that a field is a certain length if not pad it.
     */
    private String CutLineR(String valueS, int cut) {

        // The value is trimmed first, then padded with spaces, then cut to exactly cut characters.
        // For example, "ab" with 4 gives "ab  ", and "abcdef" with 4 gives "abcd". A cut of 0 or
        // less with a non-empty value throws StringIndexOutOfBoundsException only when cut is
        // negative; a cut of 0 gives "".
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < (cut - length); i++) {
            valueS = valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    //For time fields an empty value becomes "0", the number is stored in Time and the text is padded to two digits
    private String getValue(String Field, boolean time) {

        String temp = "";

        try {

            try {

                temp = CentralQuery.getString(Field).trim();

            } catch (NullPointerException npe) {

                //Do Nothing
            }

        } catch (SQLException sqle) {

            JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        }

        //If working with time
        if (time) {

            // An empty or null field counts as zero time.
            if (temp.length() < 1) {

                temp = "0";

            }


            try {

                // Time holds the numeric value for the caller. When parsing fails, Time keeps its
                // previous value and the text is still returned padded.
                Time = Integer.parseInt(temp);

            } catch (NumberFormatException nfe) {

                JOptionPane.showMessageDialog(null, "Number Format Exception: " + nfe, "Error", JOptionPane.ERROR_MESSAGE);

            }

            // Pads to two digits: "5" becomes "05", an empty field becomes "00", and "123" is left
            // as is.
            while (temp.length() < 2) {

                temp = "0" + temp;
            }

        }//end of time IF

        return temp;

    }///////////////////////////////////////END OF getValue()////////////////////////////////////////////////////////////////////////////////

    /**********************************************************************************
     * Reads the report options and stores the percentages and the derived times
     * in local vars.
     *********************************************************************************/
    private void doOnce() {

        try {

            // The options must be read before the fields below are copied, or they would hold
            // values from an earlier read.
            apgb.readTheOptions();
            halfPercent = apgb.halfPercent;
            fullPercent = apgb.fullPercent;
            // Times are converted to minutes since midnight. For example, a start of 8:15 gives
            // 495, an end of 15:00 gives 900, and with 30 lunch minutes floatTotalInstructionTime
            // is 900 - 495 - 30 = 375.
            floatMorningTime = ((apgb.floatUserSchoolStartHour * 60) + apgb.floatUserSchoolStartMin);
            floatEveningTime = ((apgb.floatUserSchoolEndHour * 60) + apgb.floatUserSchoolEndMin);
            // A null lunch or instruction string makes Float.parseFloat throw
            // NullPointerException, which is caught here. Non-numeric text throws
            // NumberFormatException, which this block does not catch.
            floatUserLunchMin = Float.parseFloat(apgb.userLunchMin);
            nonTime = Float.parseFloat(apgb.userInstructionMin);
            floatTotalInstructionTime = (floatEveningTime - floatMorningTime) - floatUserLunchMin;

        } catch (NullPointerException npe) {

            // After the dialog, the fields assigned before the failing line keep their new values
            // and the rest keep their old ones.
            JOptionPane.showMessageDialog(null, "Null Pointer Exception in doOnceMethod(): " + npe, "Error", JOptionPane.ERROR_MESSAGE);

        }

    }
}
///////////////////////////////////END OF CLAZZ//////////////////////////////////////////
