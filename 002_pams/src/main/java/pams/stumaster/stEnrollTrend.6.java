package pams.stumaster;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;

public class stEnrollTrend extends JFrame implements
        TableColumnModelListener, TableModelListener, MouseListener {

    Master master;
    String gradeTO;
    String gradeFROM;
    String userId;
    String schoolYear;

    boolean femaleFlag;
    boolean maleFlag;
    boolean install;
    String scFROM;
    String scTO;
    String DistTO;
    String DistFROM;
    boolean spedFlag;
    boolean nonFlag;

    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;

    JPanel processPanel;
    JPanel processPanel2;

    Vector SummaryList(String eth, Object[] attd) {
	int records = 0;
        isInCodeStore inSpec = null;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date start = new java.util.Date();
        String specList = "'RA'" + "," + "'RC'" + "," + "'RE'" + "," +
                "'RI'" + "," + "'RS'" + "," + "'HB'" + "," + "'GT'" + "," +
                "'SE'";

System.out.println("*** SummaryList - install " + this.install);
System.out.println("*** SummaryList - spedFlag " + this.spedFlag);
System.out.println("*** SummaryList - nonFlag " + this.nonFlag);

        Vector returnV = new Vector(1, 1);
        String schoolYear = sqlText(this.schoolYear);
        String DistFROM = sqlText(this.DistFROM);
        String DistTO = sqlText(this.DistTO);
        String scFROM = sqlText(this.scFROM);
        String scTO = sqlText(this.scTO);
        String gradeFROM = sqlText(this.gradeFROM);
        String gradeTO = sqlText(this.gradeTO);
        eth = sqlText(eth);
        if (attd != null) {
            Object[] codes = new Object[attd.length];
            for (int i = 0; i < attd.length; i++) {
                codes[i] = (attd[i] == null) ? null :
                           sqlText(attd[i].toString());
            }
            attd = codes;
        }
        try {
            Vector queryV = new Vector(1, 1);

            showProcessingMsg();

            // Determine the number of records to process
            // and set up the progress bar
            records = 10;
            if ((this.install == false) && (this.nonFlag == true)) {
                records = 20;
            } // end if
            this.pbar.setMaximum(records);
            int procCounter = 1;

            // Build the various queries for the summary
            String query2 = "";
            String query10 = "";
            String query20 = "";
            String query = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query =
                        "Select count(distinct stsidno),startDate,stsidno  from stu0001,myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query =
                        "Select count(distinct stsidno),startDate  from stu0001,myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } // end if
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                         "stgrade >=" +
                         "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                         ")";
            } else {
                query += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query10 = query;
            if (!eth.equals("")) {
                query += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query += " and stgender = " + "'F'";
            } // end if
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query2 = query;
                    query20 = query10;
                    query2 += " and (stldate is null or stldate > startDate) and (stedate is null ";
                    query2 += " or stedate <= startDate) group by startDate,stsidno";
                    query20 += " and (stldate is null or stldate > startDate) and (stedate is null ";
                    query20 += " or stedate <= startDate) group by startDate,stsidno";
                } // end if
            } // end if

            query += " and (stldate is null or stldate > startDate) and (stedate is null ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query += " or stedate <= startDate) group by startDate,stsidno";
            } else {
                query += " or stedate <= startDate) group by startDate";

            } // end if

            query10 += " and (stldate is null or stldate > startDate) and (stedate is null ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query10 += " or stedate <= startDate) group by startDate,stsidno";
            } else {
                query10 += " or stedate <= startDate) group by startDate";
            } // end if
            String query4 = "";
            String query40 = "";
            String query30 = "";
            String query3 = "";

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query3 =
                        "Select count(distinct stsidno),startDate from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } // end if
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query3 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" + "'00'" + " and stgrade <= " + "'" +
                          gradeTO + "'" + ")";
            } else {
                query3 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query30 = query3;
            if (!eth.equals("")) {
                query3 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query3 += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query3 += " and stgender = " + "'F'";
            } // end if
            query3 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            query30 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query4 = query3;
                    query40 = query30;
                    query4 +=
                            " and (stldate < endDate and stldate > startDate)";
                    query4 += " group by startDate,stsidno";
                    query40 +=
                            " and (stldate < endDate and stldate > startDate)";
                    query40 += " group by startDate,stsidno";
                } // end if
            } // end if

            query3 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 += " group by startDate,stsidno";
            } else {
                query3 += " group by startDate";
            } // end if

            query30 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query30 += " group by startDate,stsidno";
            } else {
                query30 += " group by startDate";
            } // end if
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query3 +=
                " union Select 0, " + "startDate" + ", ' '" +
                        " from myDates" + userId +
                        " where " + "startDate" +
                " not in ";
            } else {
                query3 += " union Select 0, " + "startDate" +
                        " from myDates" + userId +
                        " where " + "startDate" +
                        " not in ";
            } // end if
            query3 += "(select " + "startDate" + " from myDates" +
                    userId + ", stu0001 where styear ='" + schoolYear +
                    "'" + " and (" + "stdistrict" + " >= " + "'" + DistFROM +
                    "'" +
                    " and " + "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query3 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query3 +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query30 +=
                        " union Select 0, " + "startDate" + ", ' ' "  +
                        " from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } else {
                query30 +=
                        " union Select 0, " + "startDate" +
                        "  from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } // end if
            query30 +=
                    "(select " + "startDate" + " from myDates" + userId +
                    ", stu0001 where styear ='" + schoolYear + "'" +
                    " and (" +
                    "stdistrict" + " >= " + "'" + DistFROM + "'" + " and " +
                    "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query30 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                           "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                           ")";
            } else {
               query30 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            if (!eth.equals("")) {
                query3 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                query3 += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                query3 += " and stgender = " + "'F'";
            } // end if
            query3 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            query30 +=
                    " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query4 += " union Select 0, " + "startDate" +
                              ", ' ' " + " from myDates" + userId +
                              " where " + "startDate" +
                              " not in ";
                    query4 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM +
                            "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query4 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                " or stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        query4 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    query40 += " union Select 0, " + "startDate" +
                               ", ' '" + " from myDates" + userId +
                               " where " + "startDate" +
                               " not in ";
                    query40 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM +
                            "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query40 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                " or stgrade >=" +
                                   "'00'" + " and stgrade <= " + "'" + gradeTO +
                                   "'" + ")";
                    } else {
                        query40 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if
                    if (!eth.equals("")) {
                        query4 += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        query4 += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        query4 += " and stgender = " + "'F'";
                    } // end if
                    query4 +=
                            " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
                    query40 +=
                            " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";

                    query4 += " and (stldate < endDate and stldate > startDate))";
                    query4 += " order by startDate,stsidno";
                    query40 +=
                            " and (stldate < endDate and stldate > startDate))";
                    query40 += " order by startDate,stsidno";
                } // end if
            } // end if

            query3 +=
                    " and (stldate < endDate and stldate >= startDate) )order by startDate";
            query30 +=
                    " and (stldate < endDate and stldate >= startDate)) order by startDate";

            String query5 = "";
            String query50 = "";
            String query60 = "";
            String query6 = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, attendance, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";
            } else {
                query6 =
                        "Select count(distinct stsidno),startDate from stu0001, attendance, myDates" +
                        userId +
                        " where styear ='" + schoolYear + "'" + " and " +
                        "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                        "stdistrict <=" + "'" +
                        DistTO + "'" + " ) " + "and (stschool >= " + "'" +
                        scFROM +
                        "'" + " and " + "stschool <=" + "'" + scTO + "'" +
                        ")";
            } // end if
            query6 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query6 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query6 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            query60 = query6;
            if (!eth.equals("")) {
                query6 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (this.maleFlag == true) {
                query6 += " and stgender = " + "'M'";
            } else if (this.femaleFlag == true) {
                query6 += " and stgender = " + "'F'";
            } // end if
            try {
                if (!attd[0].toString().equals("0")) {
                    // only the first word of each entry is the attendance code
                    String code = attd[0].toString();
                    StringTokenizer tokens = new StringTokenizer(code, " ");
                    code = tokens.nextToken();
                    query6 += " and (atcocd = " + "'" + code +
                              "' ";
                    query60 += " and (atcocd = " + "'" + code +
                               "' ";
                    for (int k = 1; k < attd.length; k++) {
                        if (!attd[k].toString().equals("0")) {
                            String code2 = attd[k].toString();
                            StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                            code2 = tokens2.nextToken();
                            query6 += "or atcocd= " + "'" + code2 +
                                      "'";
                            query60 +=
                                    "or atcocd= " + "'" + code2 +
                                    "'";
                        } // end of if ()
                    } // end of for ()
                    query6 += ")";
                    query60 += ")";
                }
            } catch (Exception io) {
System.out.println("No attd");
            } // end of try-catch
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query5 = query6;
                    query50 = query60;

                    query5 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query5 +=
                            " startDate and atrecdate < startDate group by startDate,stsidno";
                    query50 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query50 +=
                            " startDate and atrecdate < startDate group by startDate,stsidno";
                }
            } // end if
            query6 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 += "startDate and atrecdate < endDate group by startDate,stsidno";
            } else {
                query6 += "startDate and atrecdate < endDate group by startDate";
            } // end if
            query60 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno";
            } else {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 +=
                        " union select 0,startDate, ' ' " +
                        " from myDates" + userId + " where startdate not in";
            } else {
                query6 += " union select 0,startDate " + " from myDates" +
                        userId + " where startdate not in";
            } // end if
            query6 +=
                    " (Select startDate from stu0001, attendance, myDates" +
                    userId + " where styear ='" + schoolYear + "'" +
                    " and " +
                    "(stdistrict >= " + "'" + DistFROM +
                    "'" + " and " + "stdistrict <=" +
                    "'" +
                    DistTO + "'" + " ) " +
                    "and (stschool >= " + "'" + scFROM + "'" + " and " +
                    "stschool <=" + "'" +
                    scTO + "'" + ")";

            query6 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query6 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                          "stgrade >=" +
                          "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                          ")";
            } else {
                query6 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                          "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        " union select 0,startDate, ' ' " +
                        " from myDates" + userId + " where startdate not in";
            } else {
                query60 += " union select 0,startDate " + "from myDates" +
                        userId + " where startdate not in";
            } // end if
            query60 +=
                    " (Select startDate from stu0001, attendance, myDates" +
                    userId + " where styear ='" + schoolYear + "'" +
                    " and " +
                    "(stdistrict >= " + "'" + DistFROM +
                    "'" + " and " + "stdistrict <=" +
                    "'" +
                    DistTO + "'" + " ) " +
                    "and (stschool >= " + "'" + scFROM + "'" + " and " +
                    "stschool <=" + "'" +
                    scTO + "'" + ")";

            query60 +=
                    " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query60 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                           "stgrade >=" +
                           "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                           ")";
            } else {
                query60 += "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                           "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if (!eth.equals("")) {
                query6 += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                query6 += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                query6 += " and stgender = " + "'F'";
            } // end if

            try {
                if (!attd[0].toString().equals("0")) {
                    String code = attd[0].toString();
                    StringTokenizer tokens = new StringTokenizer(code, " ");
                    code = tokens.nextToken();
                    query6 += " and (atcocd = " + "'" + code +
                              "' ";
                    query60 += " and (atcocd = " + "'" + code +
                               "' ";
                    for (int k = 1; k < attd.length; k++) {
                        if (!attd[k].toString().equals("0")) {
                            String code2 = attd[k].toString();
                            StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                            code2 = tokens2.nextToken();
                            query6 += "or atcocd= " + "'" + code2 +
                                      "'";
                            query60 +=
                                    "or atcocd= " + "'" + code2 +
                                    "'";
                        } // end of if ()
                    } // end of for ()
                    query6 += ")";
                    query60 += ")";
                }
            } catch (Exception io) {
System.out.println("No attd");
            } // end of try-catch

            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    query5 +=
                            " union select 0,startDate, ' ' " +
                            " from myDates" + userId +
                            " where startdate not in";
                    query5 +=
                            " (Select startDate from stu0001, attendance, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" +
                            " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                    query5 +=
                            " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";

                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query5 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                  " or " +
                                  "stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        query5 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " +
                                "stgrade <= " + "'" + gradeTO + "'" + " ";
                    } // end if
                    query50 =
                            " union select 0,startDate, ' ' " +
                            " from myDates" + userId +
                            " where startdate not in";
                    query50 +=
                            " (Select startDate from stu0001, attendance, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" +
                            " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                    query50 +=
                            " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        query50 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                   " or " +
                                   "stgrade >=" +
                                   "'00'" + " and stgrade <= " + "'" + gradeTO +
                                   "'" + ")";
                    } else {
                        query50 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " +
                                "stgrade <= " + "'" + gradeTO + "'" + " ";
                    } // end if

                    if (!eth.equals("")) {
                        query5 += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        query5 += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        query5 += " and stgender = " + "'F'";
                    } // end if
                    try {
                        if (!attd[0].toString().equals("0")) {
                            String code = attd[0].toString();
                            StringTokenizer tokens = new StringTokenizer(code, " ");
                            code = tokens.nextToken();
                            query5 += " and (atcocd = " + "'" +
                                      code + "' ";
                            query50 += " and (atcocd = " + "'" +
                                       code + "' ";
                            for (int k = 1; k < attd.length; k++) {
                                if (!attd[k].toString().equals("0")) {
                                    String code2 = attd[k].toString();
                                    StringTokenizer tokens2 = new StringTokenizer(code2, " ");
                                    code2 = tokens2.nextToken();
                                    query5 +=
                                            "or atcocd= " + "'" +
                                            code2 + "'";
                                    query50 +=
                                            "or atcocd= " + "'" +
                                            code2 + "'";
                                } // end of if ()
                            } // end of for ()
                            query5 += ")";
                            query50 += ")";
                        }
                    } catch (Exception io) {
System.out.println("No attd");
                    } // end of try-catch
                    query5 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query5 +=
                            " startDate and atrecdate < startDate) order by startDate";
                    query50 +=
                            " and (stldate is null or stldate > endDate) and atrecdate >= ";
                    query50 +=
                            " startDate and atrecdate < startDate) group by startDate,stsidno";
                } // end if
            } // end if

            query6 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                query6 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
            } else {
                query6 +=
                        "startDate and atrecdate < endDate group by startDate) order by startDate";
            } // end if

            query60 +=
                    " and (stldate is null or stldate > endDate) and atrecdate >= ";
            if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";

            } else {
                query60 +=
                        "startDate and atrecdate < endDate group by startDate) order by startDate";

            } // end if
            String query7 = "";
            String query70 = "";
            String query80 = "";
            String query8 = "";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 =
                            "Select count(distinct stsidno), startDate,stsidno from stu0001, discipline, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" + " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                } else {
                    query8 =
                            "Select count(distinct stsidno), startDate from stu0001, discipline, myDates" +
                            userId + " where styear ='" + schoolYear +
                            "'" +
                            " and " +
                            "(stdistrict >= " + "'" + DistFROM +
                            "'" + " and " + "stdistrict <=" +
                            "'" +
                            DistTO + "'" + " ) " +
                            "and (stschool >= " + "'" + scFROM + "'" + " and " +
                            "stschool <=" + "'" +
                            scTO + "'" + ")";

                } // end if
                query8 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query8 += "and (stgrade = " + "'" + gradeFROM + "'" +
                              " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO +
                              "'" + ")";
                } else {
                    query8 +=
                            "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                            "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if
                query80 = query8;
                if (!eth.equals("")) {
                    query8 += " and stethnic = " + "'" + eth + "'";
                } // end if
                if (maleFlag == true) {
                    query8 += " and stgender = " + "'M'";
                } else if (femaleFlag == true) {
                    query8 += " and stgender = " + "'F'";
                } // end if
                if (((this.install == false) && (this.spedFlag == true)) ||
                        (this.install == true)) {
                } else if (this.install == false) {
                    if (this.nonFlag == true) {
                        query7 = query8;
                        query70 = query80;
                        query7 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query7 +=
                                " startDate and dirdate < endDate group by startDate,stsidno";
                        query70 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query70 +=
                                " startDate and dirdate < endDate group by startDate";
                    } // end if
                } // end if
                query8 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 +=
                            " startDate and dirdate < endDate group by startDate,stsidno";
                } else {
                    query8 +=
                            " startDate and dirdate < endDate group by startDate";
                } // end if
                query80 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query80 +=
                            " startDate and dirdate < endDate group by startDate,stsidno";
                } else {
                    query80 +=
                            " startDate and dirdate < endDate group by startDate";
                } // end if

                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query8 +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } else {
                    query8 +=
                            " union Select 0, " + "startDate" +
                            " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } // end if
                query8 += " (Select  startDate from stu0001, discipline, myDates" +
                          userId + " where styear ='" + schoolYear + "'" +
                          " and " +
                          "(stdistrict >= " + "'" + DistFROM +
                          "'" + " and " + "stdistrict <=" +
                          "'" +
                          DistTO + "'" + " ) " +
                          "and (stschool >= " + "'" + scFROM + "'" + " and " +
                          "stschool <=" + "'" +
                          scTO + "'" + ")";

                query8 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";

                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query8 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                              ")";
                } else {
                    query8 += "and stgrade >=" + "'" + gradeFROM + "'" +
                              " and " +
                              "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if

                if ((this.install == false) &&
                        ((this.nonFlag == true) || (this.spedFlag == true))) {
                    query80 +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in";
                } else {
                    query80 +=
                            " union Select 0, " + "startDate" +
                            " from myDates" +
                            userId + " where " + "startDate" + " not in";
                } // end if

                query80 += " (Select  startDate from stu0001, discipline, myDates" +
                           userId + " where styear ='" + schoolYear +
                           "'" + " and " +
                           "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                           "stdistrict <=" +
                           "'" +
                           DistTO + "'" + " ) " +
                           "and (stschool >= " + "'" + scFROM + "'" + " and " +
                           "stschool <=" + "'" +
                           scTO + "'" + ")";

                query80 +=
                        " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";

                if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                    query80 += "and (stgrade = " + "'" + gradeFROM + "'" + " or " +
                               "stgrade >=" +
                               "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                               ")";
                } else {
                    query80 += "and stgrade >=" + "'" + gradeFROM + "'" +
                               " and " +
                               "stgrade <= " + "'" + gradeTO + "'" + " ";
                } // end if

                if (!eth.equals("")) {
                    query8 += " and stethnic = " + "'" + eth + "'";
                } // end if
                if (maleFlag == true) {
                    query8 += " and stgender = " + "'M'";
                } else if (femaleFlag == true) {
                    query8 += " and stgender = " + "'F'";
                } // end if

                if (((this.install == false) && (this.spedFlag == true)) ||
                        (this.install == true)) {
                } else if (this.install == false) {
                    if (this.nonFlag == true) {
                        query7 +=
                                " union Select 0, " + "startDate" +
                                ", ' ' " + " from myDates" + userId +
                                " where " + "startDate" + " not in";
                        query7 +=
                                " (Select  startDate from stu0001, discipline, myDates" +
                                userId + " where styear ='" + schoolYear +
                                "'" + " and " +
                                "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                                "stdistrict <=" +
                                "'" +
                                DistTO + "'" + " ) " +
                                "and (stschool >= " + "'" + scFROM + "'" + " and " +
                                "stschool <=" + "'" +
                                scTO + "'" + ")";

                        query7 +=
                                " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                            query7 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                      " or " +
                                      "stgrade >=" +
                                      "'00'" + " and stgrade <= " + "'" + gradeTO +
                                      "'" + ")";
                        } else {
                            query7 +=
                                    "and stgrade >=" + "'" + gradeFROM + "'" +
                                    " and " +
                                    "stgrade <= " + "'" + gradeTO + "'" + " ";
                        } // end if

                        if ((this.install == false) && ((this.nonFlag == true) ||
                            (this.spedFlag == true))) {
                            query70 +=
                                    " union Select 0, " + "startDate" +
                                    ", ' ' " + " from myDates" + userId +
                                    " where " + "startDate" + " not in";
                        } else {
                            query70 +=
                                    " union Select 0, " + "' ' " + " from myDates" +
                                    userId + " where " + "startDate" + " not in";
                        } // end if
                        query70 +=
                                " (Select  startDate from stu0001, discipline, myDates" +
                                userId + " where styear ='" + schoolYear +
                                "'" + " and " +
                                "(stdistrict >= " + "'" + DistFROM + "'" + " and " +
                                "stdistrict <=" +
                                "'" +
                                DistTO + "'" + " ) " +
                                "and (stschool >= " + "'" + scFROM + "'" + " and " +
                                "stschool <=" + "'" +
                                scTO + "'" + ")";

                        query70 +=
                                " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
                        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                            query70 += "and (stgrade = " + "'" + gradeFROM + "'" +
                                       " or " +
                                       "stgrade >=" +
                                       "'00'" + " and stgrade <= " + "'" + gradeTO +
                                       "'" + ")";
                        } else {
                            query70 +=
                                    "and stgrade >=" + "'" + gradeFROM + "'" +
                                    " and " +
                                    "stgrade <= " + "'" + gradeTO + "'" + " ";
                        } // end if

                        if (!eth.equals("")) {
                            query7 += " and stethnic = " + "'" + eth + "'";
                        } // end if
                        if (maleFlag == true) {
                            query7 += " and stgender = " + "'M'";
                        } else if (femaleFlag == true) {
                            query7 += " and stgender = " + "'F'";
                        } // end if

                        query7 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query7 +=
                                " startDate and dirdate < endDate) order by startDate";
                        query70 +=
                                " and (stldate is null or stldate > endDate) and dirdate >= ";
                        query70 +=
                                " startDate and dirdate < endDate) order by startDate";
                    } // end if
                } // end if
                query8 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                query8 += " startDate and dirdate < endDate) order by startDate";
                query80 +=
                        " and (stldate is null or stldate > endDate) and dirdate >= ";
                query80 +=
                        " startDate and dirdate < endDate) order by startDate";

            String leave = "";
            String leave0 = "";
            String leaveTotal0 = "";
            String leaveTotal = "";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal =
                        "Select count(distinct stsidno),startDate,stsidno from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";

            } else {
                leaveTotal =
                        "Select count(distinct stsidno),startDate from stu0001, myDates" +
                        userId + " where styear ='" + schoolYear + "'" +
                        " and " +
                        "(stdistrict >= " + "'" + DistFROM +
                        "'" + " and " + "stdistrict <=" +
                        "'" +
                        DistTO + "'" + " ) " +
                        "and (stschool >= " + "'" + scFROM + "'" + " and " +
                        "stschool <=" + "'" +
                        scTO + "'" + ")";

            } // end if

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal += "and (stgrade = " + "'" + gradeFROM + "'" +
                              " or " +
                              "stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO +
                              "'" + ")";
            } else {
                leaveTotal +=
                        "and stgrade >=" + "'" + gradeFROM + "'" +
                        " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if
            leaveTotal0 = leaveTotal;
            if (!eth.equals("")) {
                leaveTotal += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                leaveTotal += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                leaveTotal += " and stgender = " + "'F'";
            } // end if
            leaveTotal += " and (stlcode is not null ) ";
            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    leave = leaveTotal;
                    leave0 = leaveTotal0;
                    leave +=
                            " and (stldate < endDate and stldate > startDate)";
                    leave += " group by startDate,stsidno";
                    leave0 += " and (stldate < endDate and stldate > startDate)";
                    leave0 += " group by startDate,stsidno";
                } // end if
            } // end if

            leaveTotal +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal += " group by startDate,stsidno";
            } else {
                leaveTotal += " group by startDate";
            } // end if

            leaveTotal0 +=
                    " and (stldate < endDate and stldate >= startDate)";
            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal0 += " group by startDate,stsidno";
            } else {
                leaveTotal0 += " group by startDate";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal +=
                " union Select 0, " + "startDate" +
                        ", ' ' " + " from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } else {
                leaveTotal += " union Select 0, " + "startDate" +
                        "  from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } // end if
            leaveTotal += "(select " + "startDate" + " from myDates" +
                    userId + ", stu0001 where styear ='" + schoolYear +
                    "'" + " and (" + "stdistrict" + " >= " + "'" + DistFROM +
                    "'" +
                    " and " + "stdistrict" + " <=" +
                    "'" + DistTO + "'" + " ) and " + "(stschool" + " >= " +
                    "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                              "'00'" + " and stgrade <= " + "'" + gradeTO + "'" +
                              ")";
            } else {
                leaveTotal +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if ((this.install == false) &&
                    ((this.nonFlag == true) || (this.spedFlag == true))) {
                leaveTotal0 +=
                        " union Select 0, " + "startDate" +
                        ", ' ' " +
                        " from myDates" + userId +
                        " where " + "startDate" + " not in ";
            } else {
                leaveTotal0 +=
                        " union Select 0, " + "startDate" +
                        " from myDates" +
                        userId + " where " + "startDate" + " not in ";
            } // end if

            leaveTotal0 +=
                    "(select " + "startDate" + " from myDates" + userId +
                    ", stu0001 where styear ='" + schoolYear + "'" +
                    " and (" +
                    "stdistrict" + " >= " + "'" + DistFROM + "'" +
                    " and " +
                    "stdistrict" + " <=" + "'" + DistTO + "'" + " ) and " +
                    "(stschool" + " >= " + "'" + scFROM +
                    "'" + " and " + "stschool" + " <=" + "'" + scTO +
                    "'" + ")";

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                leaveTotal0 += "and (stgrade = " + "'" + gradeFROM + "'" +
                " or stgrade >=" +
                               "'00'" + " and stgrade <= " + "'" + gradeTO +
                               "'" + ")";
            } else {
                leaveTotal0 +=
                        "and stgrade >=" + "'" + gradeFROM + "'" + " and " +
                        "stgrade <= " + "'" + gradeTO + "'" + " ";
            } // end if

            if (!eth.equals("")) {
                leaveTotal += " and stethnic = " + "'" + eth + "'";
            } // end if
            if (maleFlag == true) {
                leaveTotal += " and stgender = " + "'M'";
            } else if (femaleFlag == true) {
                leaveTotal += " and stgender = " + "'F'";
            } // end if
            leaveTotal += " and (stlcode is not null ) ";

            if (((this.install == false) && (this.spedFlag == true)) ||
                    (this.install == true)) {
            } else if (this.install == false) {
                if (this.nonFlag == true) {
                    leave +=
                            " union Select 0, " + "startDate" +
                            ", ' ' " + " from myDates" + userId +
                            " where " + "startDate" + " not in ";
                    leave +=
                            "(select " + "startDate" + " from myDates" + userId +
                            ", stu0001 where styear ='" + schoolYear +
                            "'" +
                            " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM + "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";

                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        leave += "and (stgrade = " + "'" + gradeFROM + "'" +
                        " or stgrade >=" +
                                 "'00'" + " and stgrade <= " + "'" + gradeTO +
                                 "'" + ")";
                    } else {
                        leave +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    leave0 += " union Select 0, " + "startDate" +
                              ", ' ' " + " from myDates" + userId +
                              " where " + "startDate" + " not in ";
                    leave0 +=
                            "(select " + "startDate" + " from myDates" +
                            userId + ", stu0001 where styear ='" +
                            schoolYear +
                            "'" + " and (" + "stdistrict" + " >= " + "'" +
                            DistFROM + "'" + " and " + "stdistrict" + " <=" +
                            "'" + DistTO + "'" + " ) and " + "(stschool" +
                            " >= " + "'" + scFROM +
                            "'" + " and " + "stschool" + " <=" + "'" + scTO +
                            "'" + ")";
                    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                        leave0 += "and (stgrade = " + "'" + gradeFROM + "'" +
                        " or stgrade >=" +
                                  "'00'" + " and stgrade <= " + "'" + gradeTO +
                                  "'" + ")";
                    } else {
                        leave0 +=
                                "and stgrade >=" + "'" + gradeFROM + "'" +
                                " and " + "stgrade <= " + "'" + gradeTO +
                                "'" + " ";
                    } // end if

                    if (!eth.equals("")) {
                        leave += " and stethnic = " + "'" + eth + "'";
                    } // end if
                    if (maleFlag == true) {
                        leave += " and stgender = " + "'M'";
                    } else if (femaleFlag == true) {
                        leave += " and stgender = " + "'F'";
                    } // end if
                    leave += " and (stlcode is not null ) ";

                    leave +=
                            " and (stldate < endDate and stldate > startDate))";
                    leave +=
                            " order by startDate";
                    leave0 +=
                            " and (stldate < endDate and stldate > startDate))";
                    leave0 +=
                            " order by startDate";
                } // end if
            } // end if

            leaveTotal +=
                    " and (stldate < endDate and stldate >= startDate) ) order by startDate";
            leaveTotal0 +=
                    " and (stldate < endDate and stldate >= startDate)) order by startDate";

            int stuBody = 0;
            int stuBody2 = 0;
            int totStuBody = 0;
            int totStuBody2 = 0;
            int drop = 0;
            int drop2 = 0;
            int totDrop = 0;
            int totDrop2 = 0;
            int attdS = 0;
            int attdS2 = 0;
            int totAttdS = 0;
            int totAttdS2 = 0;
            int ref = 0;
            int ref2 = 0;
            int rows = 0;
            int totRef = 0;
            int totRef2 = 0;
            int lev = 0;
            int totlev = 0;
            int lev2 = 0;
            int totlev2 = 0;
            String startDate = "";
            String sidno = "";
            int te = 0;
            boolean temp3B = true;
            boolean temp5B = true;
            boolean temp8B = true;
            boolean temp6B = true;
            boolean temp2B = true;
            boolean temp4B = true;
            boolean temp7B = true;
            boolean temp10B = true;
            boolean temp20B = true;
            boolean temp30B = true;
            boolean temp40B = true;
            boolean temp50B = true;
            boolean temp60B = true;
            boolean temp70B = true;
            boolean temp80B = true;
            boolean tempLev2B = true;
            boolean tempLev20B = true;
            boolean tempLevB = true;
            boolean tempLev0B = true;

            ResultSet temp = getResults(query);
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;
                ResultSet temp3 = getResults(query3);
                if (temp3 == null) {
                    temp3B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet tempLev = getResults(leaveTotal);
                if (tempLev == null) {
                    tempLevB = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp5 = getResults(query6);
                if (temp5 == null) {
                    temp5B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp8 = getResults(query8);
                if (temp8 == null) {
                    temp8B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp10 = getResults(query10);
                if (temp10 == null) {
                    temp10B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp30 = getResults(query30);
                if (temp30 == null) {
                    temp30B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet tempLev0 =
                        getResults(leaveTotal0);
                if (tempLev0 == null) {
                    tempLev0B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp50 = getResults(query60);
                if (temp50 == null) {
                    temp50B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp80 = getResults(query80);
                if (temp80 == null) {
                    temp80B = false;
                } // end if
                this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                this.processPanel2.repaint();
                this.pbar.setValue(procCounter);
                this.processPanel.paint(this.processPanel.getGraphics());
                this.pbar.setStringPainted(true);
                procCounter++;

                ResultSet temp2 = temp;
                ResultSet temp4 = temp3;
                ResultSet temp7 = temp8;
                ResultSet temp6 = temp5;
                ResultSet temp20 = temp10;
                ResultSet temp40 = temp30;
                ResultSet temp70 = temp80;
                ResultSet temp60 = temp50;
                ResultSet tempLev2 = tempLev;
                ResultSet tempLev20 = tempLev0;

                if ((this.install == false) && (this.nonFlag == true)) {
                    temp2 = getResults(query2);
                    if (temp2 == null) {
                        temp2B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp4 = getResults(query4);
                    if (temp4 == null) {
                        temp4B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    tempLev2 = getResults(leave);
                    if (tempLev2 == null) {
                        tempLev2B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp6 = getResults(query5);
                    if (temp6 == null) {
                        temp6B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp7 = getResults(query7);
                    if (temp7 == null) {
                        temp7B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp20 = getResults(query20);
                    if (temp20 == null) {
                        temp20B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp40 = getResults(query40);
                    if (temp40 == null) {
                        temp40B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    tempLev20 = getResults(leave0);
                    if (tempLev20 == null) {
                        tempLev20B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp60 = getResults(query50);
                    if (temp60 == null) {
                        temp60B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                    temp70 = getResults(query70);
                    if (temp70 == null) {
                        temp70B = false;
                    } // end if
                    this.processLabel.setText(" Processing records " + procCounter +
                                          " of " + records);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter++;

                } // end of if ()

                if (temp != null) {
                    if (temp.first()) {
                        temp.last();
                        rows = temp.getRow();
                        temp.first();
                    } // end if
                    startDate = "";
                    String prevStart = "";
                        if (temp.first()) {
                            int cnt = 0;
                            do {

                                stuBody = 0;
                                stuBody2 = 0;
                                drop = 0;
                                drop2 = 0;
                                attdS = 0;
                                attdS2 = 0;
                                ref = 0;
                                ref2 = 0;

                                lev = 0;
                                lev2 = 0;
                                te = 0;
                                startDate = temp.getString("startDate");
                                if ((this.install == false) &&
                                        ((this.nonFlag == true) ||
                                         (this.spedFlag == true))) {
                                    if (!prevStart.equals(startDate)) {
                                        prevStart = startDate;
                                        try {
                                            start =
                                                    df.parse(startDate);
                                        } catch (ParseException ex) {
                                            Logger.getLogger(stEnrollTrend.
                                                    class.getName()).
                                                    log(Level.SEVERE, null, ex);
                                        }
                                        inSpec = new isInCodeStore(start,
                                                true,
                                                Master.getConnection(),
                                                this.DistFROM, "SPEC", "",
                                                specList);
                                    } // end if
                                    while (prevStart.equals(startDate)) {
                                        sidno = temp.getString("stsidno");
                                        inSpec.getCodes(sidno);
                                        boolean use = false;
                                        if (inSpec.isInCodeStore(sidno)) {

                                            te = temp.getInt("count");
                                            stuBody += te;
                                         } // end if
                                        if (temp.next()) {
                                            startDate = temp.getString("startDate");

                                        } else {
                                            startDate = "";
                                        } // end if
                                    } // end of while ()
                                    temp.previous();
                                } else {
                                    te = temp.getInt("count");
                                    stuBody = te;
                                } // end if
                                String startDate1 = "";
                                if (temp10B && temp10.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp10.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp10.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp10.getInt("count");
                                                totStuBody += te;
                                             } // end if
                                            if (temp10.next()) {
                                                startDate1 =
                                                        temp10.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp10.previous();
                                    } else {
                                        te = temp10.getInt("count");
                                        totStuBody = te;
                                    } // end if
                                } else {
                                    totStuBody = 0;
                                    temp10B = false;
                                } // end if
                                if (temp30B && temp30.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp30.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp30.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp30.getInt("count");
                                                totDrop += te;
                                            } // end if
                                            if (temp30.next()) {
                                                startDate1 =
                                                        temp30.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp30.previous();
                                    } else {
                                        te = temp30.getInt("count");
                                        totDrop = te;
                                    } // end if
                                } else {
                                    totDrop = 0;
                                    temp30B = false;
                                } // end if

                                if (temp3B && temp3.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp3.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp3.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp3.getInt("count");
                                                drop += te;
                                                if (tempLevB &&
                                                    tempLev.getRow() > 0) {
                                                    lev += te;
                                                 } // end if
                                         } // end if
                                         if (temp3.next()) {
                                            startDate1 = temp3.getString("startDate");
                                         } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp3.previous();
                                    } else {
                                        te = temp3.getInt("count");
                                        drop = te;
                                    } // end if
                                } else {
                                    drop = 0;
                                    temp3B = false;
                                } // end if

                                if (tempLev0B && tempLev0.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                        startDate1 = tempLev0.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    tempLev0.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = tempLev0.getInt("count");
                                                totlev += te;
                                            } // end if
                                            if (tempLev0.next()) {
                                                startDate1 =
                                                        tempLev0.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        tempLev0.previous();
                                    } else {
                                        te = tempLev0.getInt("count");
                                        totlev = te;
                                    } // end if
                                } else {
                                    totlev = 0;
                                    tempLev0B = false;
                                } // end if

                                if (tempLevB && tempLev.getRow() > 0) {
                                    if ((this.install == false) &&
                                                   ((this.nonFlag == true) ||
                                                    (this.spedFlag == true))) {
                                    } else {
                                    te = temp3.getInt("count");
                                    lev = te;
                                    } // end if
                                } else {
                                    lev = 0;
                                    tempLevB = false;
                                } // end if

                                if (temp50B && temp50.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                        startDate1 = temp50.getString("startDate");
                                        while (prevStart.equals(startDate1)) {

                                            String sidno1 =
                                                    temp50.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp50.getInt("count");
                                                totAttdS += te;
                                            } // end if
                                            if (temp50.next()) {
                                                startDate1 =
                                                        temp50.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp50.previous();
                                    } else {
                                        te = temp50.getInt("count");
                                        totAttdS = te;
                                    } // end if
                                } else {
                                    totAttdS = 0;
                                    temp50B = false;
                                } // end if

                                if (temp5B && temp5.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                        (this.spedFlag == true))) {

                                        startDate1 = temp5.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp5.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp5.getInt("count");
                                                attdS += te;
                                            } // end if
                                            if (temp5.next()) {
                                                startDate1 =
                                                        temp5.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                             } // end if
                                        } // end of while ()
                                        temp5.previous();
                                    } else {
                                        te = temp5.getInt("count");
                                        attdS = te;
                                    } // end if
                                } else {
                                    attdS = 0;
                                    temp5B = false;
                                } // end if

                                if (temp80B && temp80.getRow() > 0) {
                                    if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                        startDate1 = temp80.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp80.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp80.getInt("count");
                                                totRef += te;
                                            } // end if
                                            if (temp80.next()) {
                                                startDate1 =
                                                        temp80.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp80.previous();
                                    } else {
                                        te = temp80.getInt("count");
                                        totRef = te;
                                    } // end if
                                } else {
                                    totRef = 0;
                                    temp80B = false;
                                } // end if

                                if (temp8B && temp8.getRow() > 0) {
                                    if ((this.install == false) &&
                                                   ((this.nonFlag == true) ||
                                                    (this.spedFlag == true))) {

                                        startDate1 = temp8.getString("startDate");
                                        while (prevStart.equals(startDate1)) {
                                            String sidno1 =
                                                    temp8.getString("stsidno");
                                            inSpec.getCodes(sidno1);
                                            boolean use1 = false;
                                            if (inSpec.isInCodeStore(sidno1)) {
                                                te = temp8.getInt("count");
                                                ref += te;
                                            } // end if
                                            if (temp8.next()) {
                                                startDate1 =
                                                        temp8.getString("startDate");
                                            } else {
                                                startDate1 = "";
                                            } // end if
                                        } // end of while ()
                                        temp8.previous();
                                    } else {
                                        te = temp8.getInt("count");
                                        ref = te;
                                    } // end if
                                } else {
                                    ref = 0;
                                    temp8B = false;
                                } // end if

                                if ((this.install == false) &&
                                    (this.nonFlag == true) &&
                                    temp2.getRow() > 0) {

                                    if (temp2B && temp2.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp2.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp2.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp2.getInt("count");
                                                    stuBody2 += te;
                                                    stuBody -= te;

                                                } // end if
                                                if (temp2.next()) {
                                                    startDate1 =
                                                            temp2.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp2.previous();
                                        } else {
                                            te = temp2.getInt("count");
                                            stuBody2 = te;
                                            stuBody -= stuBody2;
                                        } // end if
                                    } else {
                                        stuBody = (stuBody2 = 0);
                                        temp2B = false;
                                    } // end if

                                    if (temp20B && temp20.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp20.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp20.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {

                                                    te = temp20.getInt("count");
                                                    totStuBody2 += te;
                                                    totStuBody -= te;
                                                } // end if
                                                if (temp20.next()) {
                                                    startDate1 =
                                                            temp20.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp20.previous();
                                        } else {
                                            te = temp20.getInt("count");
                                            totStuBody2 = te;
                                            totStuBody -= totStuBody2;
                                        } // end if
                                    } else {
                                        totStuBody = (totStuBody2 = 0);
                                        temp20B = false;
                                    } // end if
                                    if (temp4B && temp4.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp4.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp4.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp4.getInt("count");
                                                    drop2 += te;
                                                    drop -= te;
                                                } // end if
                                                if (temp4.next()) {
                                                    startDate1 =
                                                            temp4.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp4.previous();
                                        } else {
                                            te = temp4.getInt("count");
                                            drop2 = te;
                                            drop -= drop2;


                                        } // end if
                                    } else {
                                        drop -= (drop2 = 0);
                                        temp4B = false;
                                    } // end if
                                    if (temp40B && temp40.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp40.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp40.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp40.getInt("count");
                                                    totDrop2 += te;
                                                    totDrop -= te;
                                                } // end if
                                                if (temp40.next()) {
                                                    startDate1 =
                                                            temp40.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp40.previous();
                                        } else {
                                            te = temp40.getInt("count");
                                            totDrop2 = te;
                                            totDrop -= totDrop2;
                                        } // end if
                                    } else {
                                        totDrop = (totDrop2 = 0);
                                        temp40B = false;
                                    } // end if
                                    if (tempLev2B && tempLev2.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp4.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp4.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp4.getInt("count");
                                                    lev2 += te;
                                                    lev -= te;
                                                } // end if
                                                if (temp4.next()) {
                                                    startDate1 =
                                                            temp4.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp4.previous();
                                        } else {
                                            te = temp4.getInt("count");
                                            lev2 = te;
                                            lev -= lev2;
                                        } // end if
                                    } else {
                                        lev -= (lev2 = 0);
                                        tempLev2B = false;
                                    } // end if

                                    if (tempLev0B && tempLev20.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = tempLev20.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        tempLev20.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = tempLev20.getInt("count");
                                                    totlev2 += te;
                                                    totlev -= te;
                                                } // end if
                                                if (tempLev20.next()) {
                                                    startDate1 =
                                                            tempLev20.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            tempLev20.previous();
                                        } else {
                                            te = tempLev20.getInt("count");
                                            totlev2 = te;
                                            totlev -= totlev2;
                                        } // end if
                                    } else {
                                        totlev = (totlev2 = 0);

                                        tempLev20B = false;
                                    } // end if
                                    if (temp6B && temp6.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp6.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp6.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp6.getInt("count");
                                                    attdS2 += te;
                                                    attdS -= te;
                                                } // end if
                                                if (temp6.next()) {
                                                    startDate1 =
                                                            temp6.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp6.previous();
                                        } else {
                                            te = temp6.getInt("count");
                                            attdS2 = te;
                                            attdS -= attdS2;
                                        } // end if
                                    } else {
                                        attdS -= (attdS2 = 0);
                                        temp6B = false;
                                    } // end if
                                    if (temp60B && temp60.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp60.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp60.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp60.getInt("count");
                                                    totAttdS2 += te;
                                                    totAttdS -= te;
                                                } // end if
                                                if (temp60.next()) {
                                                    startDate1 =
                                                            temp60.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp60.previous();
                                        } else {
                                            te = temp60.getInt("count");
                                            totAttdS2 = te;
                                            totAttdS -= totAttdS2;
                                        } // end if
                                    } else {
                                        totAttdS = (totAttdS2 = 0);
                                        temp60B = false;
                                    } // end if

                                    if (temp7B && temp7.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {

                                            startDate1 = temp7.getString("startDate");
                                            while (prevStart.equals(startDate1)) {
                                                String sidno1 =
                                                        temp7.getString("stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp7.getInt("count");
                                                    ref2 += te;
                                                    ref -= te;
                                                } // end if
                                                if (temp7.next()) {
                                                    startDate1 =
                                                            temp7.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp7.previous();
                                        } else {
                                            te = temp7.getInt("count");
                                            ref2 = te;
                                            ref -= ref2;
                                        } // end if
                                    } else {
                                        ref -= (ref2 = 0);
                                        temp7B = false;
                                    } // end if
                                    if (temp70B && temp70.getRow() > 0) {
                                        if ((this.install == false) &&
                                            ((this.nonFlag == true) ||
                                             (this.spedFlag == true))) {
                                            startDate1 = temp70.getString("startDate");
                                            while (prevStart.equals(startDate1)) {

                                                String sidno1 = temp70.getString(
                                                        "stsidno");
                                                inSpec.getCodes(sidno1);
                                                boolean use1 = false;
                                                if (inSpec.isInCodeStore(sidno1)) {
                                                    te = temp70.getInt("count");
                                                    totRef2 += te;
                                                    totRef -= te;
                                                } // end if
                                                if (temp70.next()) {
                                                    startDate1 =
                                                            temp70.getString("startDate");
                                                } else {
                                                    startDate1 = "";
                                                } // end if
                                            } // end of while ()
                                            temp70.previous();
                                        } else {
                                            te = temp70.getInt("count");
                                            totRef2 = te;
                                            totRef -= totRef2;
                                        } // end if
                                    } else {
                                        totRef = (totRef2 = 0);
                                        temp70B = false;
                                    } // end if
                                    try {
                                        if (!temp2.next()) {
                                            temp2B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp2B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp20.next()) {
                                            temp20B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp20B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp4.next()) {
                                            temp4B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp4B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp40.next()) {
                                            temp40B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp40B = false;
                                    } // end of try-catch
                                    try {
                                        if (!tempLev2.next()) {
                                            tempLev2B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        tempLev2B = false;
                                    } // end of try-catch
                                    try {
                                        if (!tempLev20.next()) {
                                            tempLev20B = false;
                                        } // end if
                                    } catch (Exception e) {
                                        tempLev20B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp6.next()) {
                                            temp6B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp6B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp60.next()) {
                                            temp60B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp60B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp7.next()) {
                                            temp7B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp7B = false;
                                    } // end of try-catch
                                    try {
                                        if (!temp70.next()) {
                                            temp70B = false;
                                        } // end of if ()
                                    } catch (Exception e) {
                                        temp70B = false;
                                    } // end of try-catch
                                } // end of if ()
                                Vector colsV = new Vector(1, 1);
                                cnt++;
                                colsV.add(String.valueOf(cnt));
                                startDate = startDate.substring(2);
                                startDate = startDate.substring(3) + "-" +
                                            startDate.substring(0, 2);
                                colsV.add(startDate);
                                colsV.add(String.valueOf(stuBody) + "/" +
                                          String.valueOf(totStuBody));
                                colsV.add(String.valueOf(drop) + "/" +
                                          String.valueOf(totDrop));
                                colsV.add(String.valueOf(attdS) + "/" +
                                          String.valueOf(totAttdS));
                                colsV.add(String.valueOf(ref) + "/" +
                                          String.valueOf(totRef));
                                colsV.add(String.valueOf(lev) + "/" +
                                          String.valueOf(totlev));
                                returnV.add(colsV);
                                try {
                                    if (!temp3.next()) {
                                        temp3B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp3B = false;
                                } // end of try-catch
                                try {
                                    if (!temp30.next()) {
                                        temp30B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp30B = false;
                                } // end of try-catch
                                try {
                                    if (!tempLev.next()) {
                                        tempLevB = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    tempLevB = false;
                                } // end of try-catch
                                try {
                                    if (!tempLev0.next()) {
                                        tempLev0B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    tempLev0B = false;
                                } // end of try-catch
                                try {
                                    if (!temp5.next()) {
                                        temp5B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp5B = false;
                                } // end of try-catch
                                try {
                                    if (!temp50.next()) {
                                        temp50B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp50B = false;
                                } // end of try-catch
                                try {
                                    if (!temp8.next()) {
                                        temp8B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp8B = false;
                                } // end of try-catch
                                try {
                                    if (!temp80.next()) {
                                        temp80B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp80B = false;
                                } // end of try-catch
                                try {
                                    if (!temp10.next()) {
                                        temp10B = false;
                                    } // end of if ()
                                } catch (Exception e) {
                                    temp10B = false;
                                } // end of try-catch
                            } while (temp.next()); // end of do-while
                        } // end if
                } // end if
                this.processDialog.dispose();

        } catch (Exception convertRSEx) {
            this.processDialog.dispose();
            System.out.println(
                    "Error 41: in 'summaryList', exception convertRSEx is:  " +
                    convertRSEx);
        } // end of try-catch
        return returnV;
    } // end of SummaryList

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String sqlText(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

} // end of stEnrollTrend
