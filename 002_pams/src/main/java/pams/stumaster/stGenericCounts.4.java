package pams.stumaster;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class stGenericCounts extends JFrame {
    private ResultSet CentralQuery = null;
    private ResultSet CentralQuery2 = null;
    private ResultSet CentralQuery3 = null;
    private String asofDate = "";
    private String schoolYearS = "";
    private Vector rows = new Vector(1, 1);
    private String AsofS = getLDate();
    private String studentName = "";
    private String asofDate2 = "";
    private String studentSchoolName = "";
    private String studentSchool = "";
    private String studentDistrict = "";
    private String studentCode = "";
    private String fromGrade2 = "";
    private String toGrade2 = "";

    private JComboBox gradefromC = new JComboBox();
    private JComboBox gradetoC = new JComboBox();
    private JComboBox scFromC = new JComboBox();
    private JComboBox scToC = new JComboBox();
    private JComboBox distFromC = new JComboBox();
    private JComboBox distToC = new JComboBox();
    private JTextField schooltoT = new JTextField();
    private JTextField asofsetupT = new JTextField();

    private void loadnr() { //sponsor only
        String fromGrade = "";
        String toGrade = "";
        String fromDist = "";
        String toDist = "";
        String fromSchool = "";
        String toSchool = "";
        String asofDate = "";
        String SelectS = "";
        String SelectG = "";
        String stuGrade = "";
        String prevDist = "";
        String prevSchool = "";
        String schoolDist = "";
        String schoolNumber = "";
        String schoolName = "";
        String stuSpec = "";
        String stulname = "";
        String stufname = "";
        String stuEntry = "";
        String stuId = "";
        String selectSped = "";
        String specStr = "";
        Object temp2 = null;
        Object temp = null;
        boolean Go = false;
        boolean nrStudent = false; //student has code NR
        boolean ppStudent = false; //student has code PP
        boolean aeStudent = false; //student has code AE
        boolean evStudent = false; //student has code EV
        Vector data = new Vector(1, 1);
        rows = new Vector(1, 1);
        int queryFromGrade = -1;
        int queryToGrade = 14;
        int stuIntGrade = 0;
        int nrTot = 0; //total number of NR students in each school
        int ppTot = 0; //total number of PP students in each school
        int evTot = 0; //total number of EV students in each school
        int aeTot = 0; //total number of AE students in each school
        int grandnrTot = 0; //grand total of NR students
        int grandppTot = 0; //grand total of PP students
        int grandevTot = 0; //grand total of EV students
        int grandaeTot = 0; //grand total of AE students

        try {
            fromDist = distFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromDist = " ";
        }

        try {
            toDist = distToC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toDist = "ZZZ";
        }

        try {
            fromSchool = scFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromSchool = "00000";
        }

        try {
            toSchool = schooltoT.getText().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toSchool = "99999";
        }

        try {
            queryFromGrade = gradefromC.getSelectedIndex() - 2;
            temp2 = new Integer(queryFromGrade);
        } catch (java.lang.NullPointerException npe) {
            queryFromGrade = -1;
            temp2 = new Integer(queryFromGrade);
        }
        try {
            queryToGrade = gradetoC.getSelectedIndex() - 2;
            temp = new Integer(queryToGrade);
        } catch (java.lang.NullPointerException npe) {
            queryToGrade = 12;
            temp = new Integer(queryToGrade);
        }
        try {
            asofDate = asofsetupT.getText().trim();
        } catch (java.lang.NullPointerException npe) {
            asofDate = AsofS.toString().trim();
        }
        asofDate2 = asofDate;
        asofDate = convertDate(asofDate);

        if (queryFromGrade > 0 && queryFromGrade < 10) {
            fromGrade = "0" + temp2.toString().trim();
            fromGrade2 = fromGrade;
        } else {
            fromGrade = temp2.toString().trim();
            fromGrade2 = fromGrade;
        }
        if (queryToGrade > 0 && queryToGrade < 10) {
            toGrade = "0" + temp.toString().trim();
            toGrade2 = toGrade;
        } else {
            toGrade = temp.toString().trim();
            toGrade2 = toGrade;
        }

        SelectS = "SELECT DISTINCT spname,spschool,spdistrict FROM sponsor "
                + "WHERE(spdistrict >= '" + fromDist + "' and spdistrict <= '" + toDist + "') and "
                + "(spschool >= '" + fromSchool + "' and spschool <= '" + toSchool + "') and "
                + "spclosed IS NULL ORDER BY spname";

        System.out.println("Yep! : " + SelectS);

        Query(SelectS);
        try {
            try {
                if (CentralQuery.first() == true) {
                    CentralQuery.first();
                }
            } catch (SQLException sqle) {
            }
            do {
                nrTot = 0; //initialize total to zero for every school
                ppTot = 0; //initialize total to zero for every school
                evTot = 0; //initialize total to zero for every school
                aeTot = 0; //initialize total to zero for every school
                Go = true;
                prevDist = schoolDist;
                prevSchool = schoolNumber;
                schoolDist = getValue("spdistrict");
                schoolNumber = getValue("spschool");
                schoolName = getValue("spname");
                if (prevSchool.equals(schoolNumber) && prevDist.equals(schoolDist)) {
                    Go = false;
                }
                if (Go == true) {
                    data = new Vector(1, 1);
                    data.addElement(schoolDist);
                    data.addElement(schoolNumber);
                    data.addElement(schoolName);

                    if (fromGrade.startsWith("-") && toGrade.startsWith("-")) {
                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate IS NULL)) "
                                + "and ((stgrade = '" + fromGrade + "' and stgrade = '"
                                + toGrade + "') or stgrade IS NULL) and styear = '" + schoolYearS //include students without grades in count
                                + "' ORDER BY stgrade";

                    } else if (fromGrade.startsWith("-") && !toGrade.startsWith("-")) {

                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate IS NULL)) "
                                + "and ((stgrade = '" + fromGrade + "') or (stgrade >= '00'"
                                + " and stgrade <= '" + toGrade + "') or stgrade IS NULL) and styear = '" + schoolYearS
                                + "'  ORDER BY stgrade";
                    } else {
                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate "
                                + "IS NULL)) and ((stgrade >= '" + fromGrade + "' and stgrade <= '"
                                + toGrade + "' and stgrade != '-1') or stgrade IS NULL) and styear = '" + schoolYearS
                                + "' ORDER BY stgrade"; //include students without grades in count
                    }
                    CQuery(SelectG);
                    try {
                        if (CentralQuery2.first() == true) {
                            CentralQuery2.first();
                        }
                    } catch (SQLException sqle) {
                    }
                    try {
                        do {
                            stulname = getValue2("stlname");
                            stufname = getValue2("stfname");
                            stuGrade = getValue2("stgrade");
                            stuId = getValue2("stsidno");
                            selectSped = "SELECT seassesscode FROM specialed WHERE sedistrict = '"
                                    + getValue2("stdistrict") + "' and selname = '" + stulname
                                    + "' and sefname = '" + stufname + "'";
                            nrStudent = false;
                            ppStudent = false;
                            aeStudent = false;
                            evStudent = false;
                            stuEntry = getValue2("stecode");
                            if (!stuEntry.equals("")) {
                                if (stuEntry.equals("NR")) {
                                    nrStudent = true;
                                }
                                if (stuEntry.equals("PP")) {
                                    ppStudent = true;
                                }
                                if (stuEntry.equals("EV")) {
                                    evStudent = true;
                                }
                                if (stuEntry.equals("AE")) {
                                    aeStudent = true;
                                }
                            }
                            for (int r = 0; r < 10; r++) {
                                specStr = "stspec" + Integer.toString(r);
                                stuSpec = getValue2(specStr);
                                if (!stuSpec.equals("")) {

                                    if (stuSpec.equals("NR")) {
                                        nrStudent = true;
                                    }
                                    if (stuSpec.equals("PP")) {
                                        ppStudent = true;
                                    }
                                    if (stuSpec.equals("AE")) {
                                        aeStudent = true;
                                    }
                                    if (stuSpec.equals("EV")) {
                                        evStudent = true;
                                    }
                                }
                            }

                            if (nrStudent == true) {
                                nrTot++;
                                grandnrTot++;
                            } else if (ppStudent == true) {
                                ppTot++;
                                grandppTot++;
                            } else if (evStudent == true) {
                                evTot++;
                                grandevTot++;
                            } else if (aeStudent == true) {
                                aeTot++;
                                grandaeTot++;
                            }

                        } while (CentralQuery2.next());
                    } catch (SQLException sqle) {
                    }

                    if (nrTot > 0) {
                        temp = new Integer(nrTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (ppTot > 0) {
                        temp = new Integer(ppTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (evTot > 0) {
                        temp = new Integer(evTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (aeTot > 0) {
                        temp = new Integer(aeTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    rows.add(data);
                }
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
        }

        //add grand total row
        data = new Vector(1, 1);
        temp = new String(" ");
        data.addElement(temp);
        data.addElement(temp);
        temp = new String("TOTALS: ");
        data.addElement(temp);
        if (grandnrTot > 0) {
            temp = new Integer(grandnrTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandppTot > 0) {
            temp = new Integer(grandppTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandevTot > 0) {
            temp = new Integer(grandevTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandaeTot > 0) {
            temp = new Integer(grandaeTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        rows.add(data);

        try {
            CentralQuery.close();
            CentralQuery2.close();
            CentralQuery3.close();
        } catch (SQLException sqle) {
        }
    }

    private void loadnrinfo() { //sponsor info only
        String fromSchool = "";
        String toSchool = "";
        String SelectS = "";
        String stuId = "";
        Object temp = null;
        int myRowCount = 0;
        Vector data = new Vector(1, 1);
        rows = new Vector(1, 1);
        String stuGrade = "";
        String stuName = "";
        String stuNo = "";
        String stuSSN = "";
        String stuCode = "";
        String stuEDate = "";
        String stuECode = "";
        String stuLDate = "";
        String stuLCode = "";
        String stuLunch = "";
        String stuSchool = "";
        String stuDistrict = "";
        String stuEthnic = "";
        String stuGender = "";
        String stuHomeRm = "";
        String SelectH = "";

        try {
            fromSchool = scFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromSchool = "00000";
        }
        try {
            toSchool = scToC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toSchool = "99999";
        }
        try {
            asofDate = asofsetupT.getText().trim();
        } catch (java.lang.NullPointerException npe) {
            asofDate = AsofS.toString().trim();
        }
        asofDate = convertDate(asofDate);

        boolean goOn = false;

        if (studentSchoolName.equals("TOTALS:")) {
            SelectS = dynamicQuery + " AND (stschool >= '"
                    + fromSchool + "' and stschool <= '" + toSchool + "') and ((stspec0 = '"
                    + studentCode + "'" + " or stspec1 = '" + studentCode + "' or stspec2 = '"
                    + studentCode + "' or stspec3 =" + " '" + studentCode + "' or stspec3 = '"
                    + studentCode + "' or stspec4 = '" + studentCode + "' or stspec5 = '"
                    + studentCode + "' or stspec6 = '" + studentCode + "' or stspec7 = '"
                    + studentCode + "' or stspec8 = '" + studentCode + "' or stspec9 = '"
                    + studentCode + "')"
                    + " or stecode = '" + studentCode
                    + "') and styear = '" + schoolYearS
                    + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) and"
                    + " (stldate >= '" + asofDate + "' or stldate IS NULL)) ORDER BY stlname";
        } else {
            SelectS = dynamicQuery + " AND stschool = '"
                    + studentSchool + "' and stdistrict = '" + studentDistrict
                    + "' and ((stspec0 = '" + studentCode + "'" + " or stspec1 = '"
                    + studentCode + "' or stspec2 = '" + studentCode + "' or stspec3 =" + " '"
                    + studentCode + "' or stspec3 = '" + studentCode + "' or stspec4 = '"
                    + studentCode + "' or stspec5 = '" + studentCode + "' or stspec6 = '"
                    + studentCode + "' or stspec7 = '" + studentCode + "' or stspec8 = '"
                    + studentCode + "' or stspec9 = '" + studentCode + "')"
                    + " or stecode = '" + studentCode
                    + "') and styear = '" + schoolYearS
                    + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) and"
                    + " (stldate >= '" + asofDate + "' or stldate IS NULL))"
                    + " ORDER BY stlname";
        }

        Query(SelectS);
        try {
            if (CentralQuery.first() == true) {
                CentralQuery.first();
            }
        } catch (SQLException sqle) {
        }
        try {
            do {
                stuId = getValue("stsidno");
                studentName = getValue("stlname") + ", " + getValue("stfname");
                stuEDate = getValue("stedate");
                stuECode = getValue("stecode");
                stuLDate = getValue("stldate");
                stuLCode = getValue("stlcode");
                stuGrade = getValue("stgrade");
                stuEthnic = getValue("stethnic");
                stuGender = getValue("stgender");
                stuHomeRm = getValue("sthomeroom");
                stuSSN = getValue("stssn");
                stuSchool = getValue("stschool");
                stuDistrict = getValue("stdistrict");
                stuLunch = getValue("stlunch");
                data = new Vector(1, 1);
                data.addElement(stuDistrict);
                data.addElement(stuSchool);
                data.addElement(studentName);
                data.addElement(stuId);
                data.addElement(stuGrade);
                data.addElement(stuHomeRm);
                data.addElement(stuEthnic);
                data.addElement(stuGender);
                data.addElement(stuECode);
                data.addElement(stuEDate);
                data.addElement(stuLCode);
                data.addElement(stuLDate);
                data.addElement(stuLunch);
                data.addElement(stuSSN);
                rows.add(data);
                myRowCount++;
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
        }
        temp = new Integer(myRowCount);
        data = new Vector(1, 1);
        data.addElement(" ");
        data.addElement(" ");
        data.addElement("TOTAL: ");
        data.addElement(temp.toString());
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        rows.add(data);

        try {
            CentralQuery.close();
            CentralQuery2.close();
            CentralQuery3.close();
        } catch (SQLException sqle) {
        }
    }

}
