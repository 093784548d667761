package pams.sched;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JWindow;
import pams.misc.PAMSLabel;

public class scAutoSched extends JFrame {
    private JTable stuloopTable = null;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private int pass = 0;
    private int semesterCount = 2;

    private int FoundSpot = -1;
    private int unfoundCount = 0;
    private String half = "";
    private Vector showVector = new Vector(1, 1);
    private int countCourses = 0;
    private String dow = "";
    private String CurrentYear = "";
    private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS", "This label displays events during auto scheduling", true, false);
    private Vector enrolledStusV = new Vector(1, 1);
    private Vector schedSpotV = new Vector(1, 1);
    private Vector schedCoursesV = new Vector(1, 1);

    private ResultSet CentralQuery2 = null;
    private ResultSet CentralQuery4 = null;

    private void checkDouble() {
        String value = "";
        boolean hasSlot = false;
        int colMax = stuloopTable.getColumnCount(), rowMax = stuloopTable.getRowCount();
        for (int c = 1; c < colMax; c++) {

            hasSlot = false;
            sactV = new Vector(1, 1);
            for (int r = 0; r < rowMax; r++) {
                value = stuloopTable.getValueAt(r, c).toString().trim();
                if ((value.length() > 3) && (value.startsWith("B") || value.startsWith("A") || value.startsWith("S"))) {
                    sactV.addElement(new Integer(r));
                    hasSlot = true;
                }
            }
            if (sactV.size() > 1) {
                int ssize = sactV.size();
                for (int k = 0; k < ssize; k++) {
                    int srow = Integer.parseInt(sactV.elementAt(k).toString().trim());
                    int scol = c;
                    value = stuloopTable.getValueAt(srow, scol).toString().trim();
                    stuloopTable.setValueAt("I  z" + value, srow, scol);

                    if (!emptyColumn(value, scol, false)) {
                        int scol2 = 0;
                        if (scol < 10) {
                            scol2 = scol + 9;
                        } else {
                            scol2 = scol - 9;
                        }
                        if (sidno.equals("0075017")) {
                            System.out.println("HALT");
                        }
                        String value2 = stuloopTable.getValueAt(srow, scol2).toString().trim();
                        if (value2.length() > 1) {
                            stuloopTable.setValueAt("I  z" + value2, srow, scol2);
                        }
                        int start = 10, end = 18;
                        if (semesterCount > 2) {
                            if ((scol >= 5 && scol <= 9) || (scol >= 14)) {
                                start = 13;
                                end = 17;
                            } else {
                                start = 9;
                                end = 13;
                            }
                        }

                        int activeCol = preSolve(srow, start, end, false);
                        if (activeCol > -1) {
                            copyBack(srow, activeCol);
                        } else {
                            stuloopTable.setValueAt("S  j" + value, srow, scol);
                            parseDesc(value2);

                            int pdCount = 0;
                            int semCount = 0;

                            try
                            {
                                semCount = Integer.parseInt(semString);
                                pdCount = Integer.parseInt(pdString);
                            } catch (NumberFormatException nfe) {
                            } catch (Exception exc) {
                            }

                            if (value2.length() > 1 && semCount > 1 && half.equals("")) {
                                stuloopTable.setValueAt("S  j" + value2, srow, scol2);
                            }
                        }
                    } else {
                        stuloopTable.setValueAt("S  d" + value, srow, scol);

                    }
                }
            }
        }
    }

    private Vector sactV = new Vector(1, 1);

    private int preSolve(int i, int startCol, int endCol, boolean extra) {
        String value = "";
        boolean activated = false;
        Vector InactiveSpotsV = getEmptyColumns(i, startCol, endCol);
        if (InactiveSpotsV.size() < 1) {
            return -1;
        }
        String half = "", hlf = "";
        int inactsize = InactiveSpotsV.size();
        for (int e = 0; e < inactsize; e++) {
            int j = 0;
            try {
                j = Integer.parseInt(InactiveSpotsV.elementAt(e).toString().trim());
            } catch (NumberFormatException nfe) {

            }

            value = stuloopTable.getValueAt(i, j).toString().trim();
            if (value.length() > 1) {
                parseDesc(value);
                half = halfString;
                if (j < 10) {
                    hlf = "1";
                } else {
                    hlf = "2";
                }
                if (((half.equals("")) || half.equals(hlf)) && gathered(InactiveSpotsV, new Integer(j).toString().trim())) {
                    activated = true;
                    setC(i, 1, 18, -1);
                    stuloopTable.setValueAt("A  y" + value, i, j);
                    int period = 0;
                    int sems = Integer.parseInt(semString);
                    if (j < 10) {
                        period = j + 9;
                    } else {
                        period = j - 9;
                    }
                    if ((sems > 1) && (half.length() < 1)) {
                        value = stuloopTable.getValueAt(i, period).toString().trim();
                        if (value.length() > 1) {
                            stuloopTable.setValueAt("S  i" + value, i, period);
                        }
                    }
                    return j;
                }
            }
        }

        return -1;
    }

    private boolean preSolve(int i, int startCol, int endCol) {
        String value = "";
        boolean activated = false;
        int period = 0;
        int sems = 0;
        Vector InactiveSpotsV = getEmptyColumns(i, startCol, endCol);
        for (int j = startCol; j < endCol; j++) {
            value = stuloopTable.getValueAt(i, j).toString().trim();
            if (value.length() > 1 && gathered(InactiveSpotsV, new Integer(j).toString().trim())) {
                activated = true;
                setC(i, 1, 18, -1);
                stuloopTable.setValueAt("A  y" + value, i, j);
                parseDesc(value);

                period = 0;
                sems = Integer.parseInt(semString);
                if (j < 10) {
                    period = j + 9;
                } else {
                    period = j - 9;
                }
                if ((sems > 1) && (halfString.length() < 1)) {
                    value = stuloopTable.getValueAt(i, period).toString().trim();
                    if (value.length() > 1) {
                        stuloopTable.setValueAt("S  i" + value, i, period);
                    }
                }
                return true;
            }
        }
        return activated;
    }

    private Vector updatedV = new Vector(1, 1);

    private void updateResourceSpot(String course, String section, int cp, int sem) {

        if (gathered(updatedV, course + ":" + section + ":" + sidno + ":" + cp + ":" + sem)) {
            return;
        }
        updatedV.addElement(course + ":" + section + ":" + sidno + ":" + cp + ":" + sem);
        String SelectS = "SELECT DISTINCT regp1, regp2, regp3, regp4, recnum FROM resource WHERE reyear = '" + CurrentYear + "' and resection = '" + section + "' and reschool = '" + schoolNumberS + "' and redistrict = '" + schoolDistrictS + "'";
        String group = "", count = "", UpdateS = "";
        int counti = 0, semcount = 0;
        Query4B(SelectS);

        try
        {
            CentralQuery4.last();
            if (CentralQuery4.getRow() < 1) {
                return;
            }
            CentralQuery4.first();
            do {
                switch (sem) {
                    case 1:
                        group = "regp1";
                        count = getValueD("regp1");
                        break;
                    case 2:
                        group = "regp2";
                        count = getValueD("regp2");
                        break;
                    case 3:
                        group = "regp3";
                        count = getValueD("regp3");
                        break;
                    case 4:
                        group = "regp4";
                        count = getValueD("regp4");
                        break;
                }

                if (count.length() < 1) {
                    count = "0";
                }
                counti = Integer.parseInt(count) + 1;

                UpdateS = "UPDATE resource SET " + group + " = '" + counti + "' WHERE reyear = '" + CurrentYear + "' and resection = '" + section + "' and reschool = '" + schoolNumberS + "' and redistrict = '" + schoolDistrictS + "'";
                Execute(UpdateS);
            } while (CentralQuery4.next());
        } catch (SQLException sqle) {
        }

    }

    private void updateResourceMap() {
        try {
            Vector thisCourse = new Vector(1, 1);
            int countCourses = stuloopTable.getRowCount();
            int countCols = stuloopTable.getColumnCount();

            for (int i = 0; i < countCourses; i++) {
                boolean activated = false;
                boolean complete = false;
                if (i < showVector.size()) {
                    thisCourse = (Vector) showVector.elementAt(i);
                }

                String course = stuloopTable.getValueAt(i, 0).toString().trim();
                int cp = 7, gp = 1;
                for (int j = 1; j < countCols; j++) {
                    String value = "";
                    String lastvalue = "";
                    value = stuloopTable.getValueAt(i, j).toString().trim();

                    // skip forward to the next non-empty column
                    for (; j < (countCols - 1) && value.length() < 1; j++, value = stuloopTable.getValueAt(i, j).toString().trim());

                    thisCourse.setElementAt(value, j);
                    showVector.setElementAt(thisCourse, i);

                    if (value.startsWith("B") || value.startsWith("A") || value.startsWith("S")) {
                        parseDesc(value);
                        gp = 1;
                        cp = 7;
                        if (semesterCount < 3) {
                            if (j < 10) {
                                cp = j;
                            } else {
                                gp = 2;
                                cp = j - 9;
                            }
                        } else {
                            if (j < 10) {
                                cp = j;
                            } else {
                                gp = 2;
                                cp = j - 9;
                            }
                            if (cp > 4) {
                                cp -= 4;
                                if (gp == 1) {
                                    gp = 3;
                                }
                                if (gp == 2) {
                                    gp = 4;
                                }
                            }
                        }

                        if (!lastvalue.equals(sidno + gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString)) {
                            if (!gathered(schedCoursesV, course + ":" + sectionString)) {
                                schedCoursesV.addElement(course + ":" + sectionString);
                                Vector add = new Vector(1, 1);
                                add.addElement(sidno);
                                enrolledStusV.addElement(add);
                                Vector add2 = new Vector(1, 1);
                                add2.addElement(gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString);
                                schedSpotV.addElement(add2);
                                lastvalue = sidno + gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString;
                            }
                            else {
                                Vector nowV = (Vector) enrolledStusV.elementAt(FoundSpot);
                                nowV.addElement(sidno);
                                enrolledStusV.setElementAt(nowV, FoundSpot);
                                Vector now2V = (Vector) schedSpotV.elementAt(FoundSpot);
                                now2V.addElement(gp + ":" + cp + ":" + "MTWRF" + ":" + sectionString);
                                schedSpotV.setElementAt(now2V, FoundSpot);
                            }
                            updateResourceSpot(course, sectionString, cp, gp);

                            int periodCap = 1;

                            try
                            {
                                periodCap = Integer.parseInt(pdString);
                            } catch (NumberFormatException nfe) {
                            }

                            if (periodCap > 1) {
                                j = j + periodCap - 2;
                            }
                        }
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (Exception exc) {
        }
    }

    private boolean shareSame = false;
    private String dayString = "";

    // Splits a colon-separated slot description into section, loads, days, semesters, periods and half.
    private void parseDesc(String desc) {
        if (desc.length() < 5) {
            return;
        }
        try {
            int indexColon = desc.indexOf(':', 0);
            if (indexColon < 1) {
                return;
            }
            int indexColon2 = desc.indexOf(':', indexColon + 1);
            int indexColon3 = desc.indexOf(':', indexColon2 + 1);
            int indexColon4 = desc.indexOf(':', indexColon3 + 1);
            int indexColon5 = desc.indexOf(':', indexColon4 + 1);
            int indexColon6 = desc.indexOf(':', indexColon5 + 1);
            int indexColon7 = desc.indexOf(':', indexColon6 + 1);
            int start = desc.indexOf(':', indexColon7 + 1);
            int indexStar = desc.indexOf('*', indexColon6 + 1);

            sectionString = desc.substring(indexColon + 1, indexColon2);
            if (sectionString.startsWith(":")) {
                sectionString = sectionString.substring(1, sectionString.length());
            }
            maxLoadString = desc.substring(indexColon2 + 1, indexColon3);
            curLoadString = desc.substring(indexColon3 + 1, indexColon4);
            dayString = desc.substring(indexColon4 + 1, indexColon5);
            semString = desc.substring(indexColon5 + 1, indexColon6);
            pdString = desc.substring(indexColon6 + 1, indexColon7);

            halfString = "";
            if (indexColon7 > 3 && indexStar > (indexColon7 + 1)) {
                halfString = desc.substring(indexColon7 + 1, indexStar).trim();

                if (halfString.length() > 2) {
                    halfString = "";
                }
                if (!(halfString.equals("1") || halfString.equals("2"))) {
                    halfString = "";
                }
                shareSame = true;
            } else {
                halfString = desc.substring(indexColon7 + 1, desc.length()).trim();
                if (halfString.length() > 2) {
                    halfString = "";
                }
            }
        } catch (StringIndexOutOfBoundsException sioobe) {
            System.out.println("ERROR String Out Of Bounds: parsedesc:" + desc + " SEC:" + sectionString + " " + maxLoadString + " " + curLoadString + " " + semString + " " + pdString);
        } catch (Exception exc) {
            System.out.println("Other parsedesc Error");
        }
    }

    private String halfString = "";
    private String sectionString = "";
    private String maxLoadString = "";
    private String curLoadString = "";
    private String semString = "";
    private String pdString = "";
    private Vector tempSems = new Vector(1, 1);
    private Vector tempSects = new Vector(1, 1);
    private Vector tempSize = new Vector(1, 1);
    private Vector unfoundV = new Vector(1, 1);
    private String tempMax = "";
    private String lastrecourse = "";
    private boolean first = false, second = false, third = false, fourth = false;

    private boolean getResourceData2() {
        boolean found = true;
        course = course.trim();
        first = false;
        second = false;
        third = false;
        fourth = false;
        if (course.equals(lastrecourse)) {
            return false;
        }
        lastrecourse = course;
        int semi = 2;

        try
        {
            semi = Integer.parseInt(sems);
        } catch (NumberFormatException nfe) {
        }
        if (semi > 1) {
            sems = "2";
        }

        messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + " YR:" + CurrentYear + "   Searching For Course (equal to " + course + ")");

        String SelectS = "SELECT recourse, resemester, resemester2, resemester3, resemester4, ";
        SelectS += " resection, reperiod, remax, regp1, regp2, regp3, regp4, remon, retue, rewed, ";
        SelectS += " rethu, refri, resat FROM resource WHERE recourse = '" + course + "' and reyear = '" + CurrentYear + "'";
        if (!schoolNumberS.equals("700")) {
            SelectS += " and reschool = '" + schoolNumberS + "'";
        }

        SelectS += " ORDER BY reperiod";

        Query2B(SelectS);

        try {
            CentralQuery2.last();
            if (CentralQuery2.getRow() < 1) {
                found = false;
            }
        } catch (SQLException sqle) {
            found = false;
        } catch (NullPointerException npe) {
            found = false;
        } catch (Exception exc) {
        }

        try {
            if (found) {
                CentralQuery2.first();
                String semester = "", count1 = "", count2 = "", count3 = "", count4 = "";
                String dow = "";

                tempSize = new Vector(1, 1);
                tempSems = new Vector(1, 1);
                tempSects = new Vector(1, 1);

                do {
                    course = getValueB("recourse");
                    tempMax = getValueB("remax");
                    dow = "";
                    semester = getValueB("remon");
                    if (semester.equals("Y")) {
                        dow = "M";
                    }
                    semester = getValueB("retue");
                    if (semester.equals("Y")) {
                        dow += "T";
                    }
                    semester = getValueB("rewed");
                    if (semester.equals("Y")) {
                        dow += "W";
                    }
                    semester = getValueB("rethu");
                    if (semester.equals("Y")) {
                        dow += "R";
                    }
                    semester = getValueB("refri");
                    if (semester.equals("Y")) {
                        dow += "F";
                    }
                    semester = getValueB("resat");
                    if (semester.equals("Y")) {
                        dow += "S";
                    }
                    if (dow.length() < 1) {
                        dow = "MTWRF";
                    }

                    count1 = getValueB("regp1");
                    count2 = getValueB("regp2");
                    count3 = getValueB("regp3");
                    count4 = getValueB("regp4");

                    semester = getValueB("resemester");
                    if (semester.equals("Y")) {
                        first = true;
                        tempSize.addElement(tempMax + ":" + count1 + ":" + dow);
                        tempSems.addElement("1:" + getValueB("reperiod"));
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester2");
                    if (semester.equals("Y")) {
                        second = true;
                        tempSize.addElement(tempMax + ":" + count2 + ":" + dow);
                        tempSems.addElement("2:" + getValueB("reperiod"));
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester3");
                    if (semester.equals("Y")) {
                        third = true;
                        tempSize.addElement(tempMax + ":" + count3 + ":" + dow);
                        String periodS = getValueB("reperiod");
                        if (periodS.startsWith("0")) {
                            periodS = periodS.substring(1, periodS.length());
                        }
                        int perint = 0;
                        try
                        {
                            perint = Integer.parseInt(periodS) + 4;
                        } catch (NumberFormatException nfe) {
                        } catch (Exception exc) {
                        }
                        tempSems.addElement("1:0" + perint);
                        tempSects.addElement(getValueB("resection"));
                    }
                    semester = getValueB("resemester4");
                    if (semester.equals("Y")) {
                        fourth = true;
                        tempSize.addElement(tempMax + ":" + count4 + ":" + dow);
                        String periodS = getValueB("reperiod");
                        if (periodS.startsWith("0")) {
                            periodS = periodS.substring(1, periodS.length());
                        }
                        int perint = 0;
                        try
                        {
                            perint = Integer.parseInt(periodS) + 4;
                        } catch (NumberFormatException nfe) {
                        } catch (Exception exc) {
                        }
                        tempSems.addElement("2:0" + perint);
                        tempSects.addElement(getValueB("resection"));
                    }
                } while (CentralQuery2.next());
            } else {
                doAbandon2(course, "N/A", "MISSMATCH ON COURSE", "AB.0", "Course Was Not Found In Master Schedule");
                Vector tempV = new Vector(1, 1);
                tempV.addElement(name);
                tempV.addElement(grade);
                tempV.addElement(sidno);
                tempV.addElement(course);
                unfoundV.addElement(tempV);
                unfoundCount++;
                return found;
            }
        } catch (SQLException sqle) {
        } catch (Exception exc) {
        }
        return true;
    }

    private Vector studentCalendarV = new Vector(1, 1);
    String name = "", sidno = "", grade = "", course = "", sems = "", pds = "", tg = "";
    private int conflicti = -1;
    private int abandoncount = 0, failedcount = 0, singlecount = 0;

    private Vector stuConfV = new Vector(1, 1);
    private String mostConflict = "";
    private String leastConflict = "";

    private JWindow sat = new JWindow();
}
