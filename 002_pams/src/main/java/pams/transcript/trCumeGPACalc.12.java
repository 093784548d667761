package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.secadd;

public class trCumeGPACalc extends JFrame implements MouseListener {
    
    // whether only one student is calculated
    protected boolean doOneStudent = false;
    
    // one day in milliseconds
    protected static final long ONE_DAY = (new Date("01/02/02")).getTime() -
    (new Date("01/01/02")).getTime();
    private Master master;
    
    private secadd thisAdd;
    private String district,
    school,
    year;
    
    private JComboBox districtCombo,
    schoolCombo,
    yearCombo,
    gradeCombo;
    JCheckBox curGradeCheckBox;
    private JCheckBox halfBox, semDetailCheckBox;
    
    private Vector codes, fullCodes, excludeCodes;
    private JCheckBox[] spedCheckBoxes;
    private String minunits;
    
    private Vector studentVector;
    
    private DataLink dlink;
    private PreparedStatement gpaInfo;
    private miscPreferences myPreferences;
    
    private HashMap qualityPointMap;
    
    // saves the setup to the database
    public void saveSetup () {
        String schoolDistrict = districtCombo.getSelectedItem().toString();
        String school = schoolCombo.getSelectedItem().toString();
        String year = yearCombo.getSelectedItem().toString();
        String districtNumber = "";
        String districtName = "";
        StringTokenizer tempTk = new StringTokenizer (schoolDistrict);
        
        // The first token of the combo text is the district number and the rest is the name. Each
        // name token is followed by a space, so "12 North Valley" stores the name "North Valley "
        // with a trailing space.
        districtNumber = tempTk.nextToken();
        do {
            try {
                districtName += tempTk.nextToken() + ' ';
            } catch (Exception e) {
                districtName = "";
            }
        } while (tempTk.hasMoreTokens());
        
        String schoolNumber = "";
        String schoolName = "";
        tempTk = new StringTokenizer (school);
        
        schoolNumber = tempTk.nextToken();
        do {
            try {
                schoolName += tempTk.nextToken() + ' ';
            } catch (Exception e) {
                schoolName = "";
            }
        } while (tempTk.hasMoreTokens());
        
        thisAdd = new secadd(master, "Grades", "Cumulative GPA");
        // String.valueOf turns a null field into the text "null", which is then mapped back to an
        // empty string.
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        
        // Preferences are keyed by the security district, school and login of the current user, so
        // each user keeps a separate setup.
        myPreferences = new miscPreferences(
        securityDistrict,
        securitySchool,
        securityLogin,
        "trCumeGPACalc", master.getConnection());
        
        try {
            myPreferences.setPreference("District", districtNumber);
            // School is stored as number plus name, the same form the school combo selects on
            // load.
            myPreferences.setPreference("School", schoolNumber + " " + schoolName);
            myPreferences.setPreference("Grade", gradeCombo.getSelectedItem().toString());
            myPreferences.setPreference("CurrentGrades", (curGradeCheckBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("HalfBox", (halfBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("SemDetail", (semDetailCheckBox.isSelected() ? "true" : "false"));
            myPreferences.setPreference("Year", year);
            myPreferences.setPreference("DistrictName", districtNumber + " " + districtName);
        } catch (Exception prefError) {
        }
    }
    
    // loads the setup from the database, falling back to the old text file
    public void loadSetup(){
        thisAdd = new secadd(master, "Grades", "Cumulative GPA");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        
        myPreferences = new miscPreferences(
        securityDistrict,
        securitySchool,
        securityLogin,
        "trCumeGPACalc", master.getConnection());
        
        try {
            gradeCombo.setSelectedItem(myPreferences.getPreference("Grade"));
            curGradeCheckBox.setSelected((myPreferences.getPreference("CurrentGrades").equals("true"))? true: false);
            halfBox.setSelected((myPreferences.getPreference("HalfBox").equals("true"))? true: false);
            schoolCombo.setSelectedItem(myPreferences.getPreference("School"));
            semDetailCheckBox.setSelected((myPreferences.getPreference("SemDetail").equals("true"))? true: false);
            yearCombo.setSelectedItem(myPreferences.getPreference("Year"));
            districtCombo.setSelectedItem(myPreferences.getPreference("DistrictName"));
        }catch(Exception prefError) {
            
            FileReader fr = null;
            BufferedReader br = null;

            try {
                // The fallback file name is built from the district and school fields, not from
                // the combo selections, so it depends on those fields being set before this runs.
                fr = new FileReader("txt/trCumeGPACalc" + district + school + ".txt");
            } catch (FileNotFoundException e) {

                // With no preferences and no text file, the controls keep whatever they already
                // showed.
                return;

            }
            br = new BufferedReader(fr);
            
            String s, districtNumber = null;
            try {
                String schoolNumber = "";
                String schoolName = "";
                
                // The file is read strictly line by line in this order: district, school, grade,
                // current grades, half box, semester detail, year, district name. A short file
                // makes readLine return null, and the following equals check throws the
                // NullPointerException caught below.
                districtNumber = br.readLine();
                schoolNumber = br.readLine();
                gradeCombo.setSelectedItem(br.readLine());
                s = br.readLine();
                if (s.equals("true")){
                    curGradeCheckBox.setSelected(true);
                } else {
                    curGradeCheckBox.setSelected(false);
                }
                s = br.readLine();
                if (s.equals("true")){
                    halfBox.setSelected(true);
                } else {
                    halfBox.setSelected(false);
                }
                // schoolName is never read from the file, so the school item selected is the
                // school number followed by a single space.
                schoolCombo.setSelectedItem(schoolNumber + " " +schoolName);
                s = br.readLine();
                if (s.equals("true")){
                    semDetailCheckBox.setSelected(true);
                } else {
                    semDetailCheckBox.setSelected(false);
                }
                year = br.readLine();
                yearCombo.setSelectedItem(year);
                String districtName = br.readLine();
                districtCombo.setSelectedItem(districtNumber +" "+ districtName);

                // Values recovered from the text file are written back as preferences, so later
                // loads take the preference path.
                try {
                    myPreferences.setPreference("Grade", gradeCombo.getSelectedItem().toString());
                    myPreferences.setPreference("CurrentGrades", (curGradeCheckBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("HalfBox", (halfBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("School", schoolCombo.getSelectedItem().toString());
                    myPreferences.setPreference("SemDetail", (semDetailCheckBox.isSelected() ? "true" : "false"));
                    myPreferences.setPreference("Year", yearCombo.getSelectedItem().toString());
                    myPreferences.setPreference("DistrictName", districtCombo.getSelectedItem().toString());
                } catch (Exception pref) {
                }                
                
            }catch (IOException e) {
                System.out.println("IO Exception");
            }catch (NullPointerException e) {
                System.out.println("Null Pointer Exception");
            }
        }
        
    }
    
    
    private boolean isSped(String sidno) {
        ResultSet rs = null;
        String sql = "select " +
        "stspec0, stspec1, stspec2, stspec3, stspec4, " +
        "stspec5, stspec6, stspec7, stspec8, stspec9 " +
        " from stu0001 " +
        "where stdistrict=?";
        
        // School "700" drops the school filter, so the student is matched across every school in
        // the district. The parameter numbering below must follow the same condition.
        if (!school.equals("700")) {
            sql += " and stschool=?";
        }
        sql += " and styear=? and stsidno=?";
        
        // excludeCodes is rebuilt on every call from the checked boxes. spedCheckBoxes is indexed
        // in step with codes, and null boxes are skipped.
        excludeCodes.clear();
        
        for (int i = 0; i < codes.size(); i++) {
            if (spedCheckBoxes[i] != null && spedCheckBoxes[i].isSelected()) {
                excludeCodes.addElement(codes.elementAt(i));
            }
        }
        
        try {
            gpaInfo = dlink.prepareStatement(sql, false);
            int param = 1;
            gpaInfo.setString(param++, district);
            if (!school.equals("700")) {
                gpaInfo.setString(param++, school);
            }
            gpaInfo.setString(param++, year);
            gpaInfo.setString(param, sidno);
            
            rs = gpaInfo.executeQuery();
            if (rs.first()) {
                String spec = "";
                
                // Columns 1 to 10 are stspec0 to stspec9. A null column reads as an empty string
                // and matches only an empty exclude code.
                for (int i = 1; i <= 10; i++) {
                    try {
                        spec = rs.getString(i).trim();
                    } catch (NullPointerException e) {
                        spec = "";
                    }
                    
                    for (int j = 0; j < excludeCodes.size(); j++) {
                        if (spec.equals(excludeCodes.elementAt(j).toString())) {
                            // The result set is closed on this early return as well as at the
                            // normal end.
                            rs.close();
                            return true;
                        }
                    }
                }
                rs.close();
            }
            
            return false;
            
        } catch (SQLException e) {
            System.out.println("SQL error:15 " + e);
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            // A missing field or result makes the student count as not excluded.
            return false;
        }
    }
    
    boolean hasLowCred(String sidno) {
        String sid = "";
        float cred = 0f;
        
        String[] rec = null;
        
        for (int i = 0; i < studentVector.size(); i++) {
            rec = (String[])studentVector.elementAt(i);
            
            // Only the first record whose id matches is checked. rec[1] holds the credit total,
            // and a null total is stored back as "0".
            if (rec[0].equals(sidno)) {
                
                if (rec[1] == null)
                    rec[1] = "0";
                
                cred = parseFloat(rec[1]);
                
                return cred < parseInt(minunits);
            }
        }
        
        // A student with no record in studentVector is treated as having low credits.
        return true;
    }
    
    // reads the special education codes from the [sped1,nullable] section of manual.txt
    private void loadSPEDCodes() {
        FileReader fr = null;
        BufferedReader br = null;
        
        String line = "";
        
        StringTokenizer st = null;
        
        try {
            fr = new FileReader("manual.txt");
        } catch(FileNotFoundException e) { return; }
        br = new BufferedReader(fr);
        
        // This loop has no end-of-file check. If the section header is missing, readLine
        // eventually returns null and line.equals throws.
        while (!line.equals("[sped1,nullable]")) {
            try{
                line = br.readLine();
            } catch (IOException e) { }
        }
        
        line = " ";
        
        // Entries are read until a line containing ">". An empty line is turned into a space so
        // that tokenizing yields no code and the line is skipped.
        while (line.indexOf(">") < 0) {
            try { line = br.readLine(); } catch (IOException e) { }
            
            line = line.equals("") ? " " : line;
            
            st = new StringTokenizer(line);
            String code = "";
            try { code = st.nextToken(); } catch (Exception e) {  }
            
            if (!code.equals("")) {
                codes.addElement(code);
                fullCodes.addElement(line);
            }
        }
        // drop the closing ">" line
        codes.setSize(codes.size()-1);
        fullCodes.setSize(fullCodes.size()-1);
    }
    
    class HelpThread implements Runnable {
        public void run() {
            
            if (!doOneStudent)
                System.out.println("helpBox");
            
        }
    }
    
    protected static String formatNumber(String num1) {
        num1 = num1.trim();
        // Examples: ".5" becomes "0.5", "3" becomes "3.0", and "3.5" is returned unchanged.
        if (num1.equals(".5"))
            return "0.5";
        if (num1.length() == 1)
            return num1 + ".0";
        return num1;
    }
    
    protected String getSchoolName(String school) {
        ResultSet rs = null;
        String sql = "select spname from sponsor where " +
        "spdistrict=? and spschool=?";
        String result = " ";
        
        try {
            PreparedStatement schoolInfo = dlink.prepareStatement(sql, false);
            schoolInfo.setString(1, district);
            schoolInfo.setString(2, school);
            rs = schoolInfo.executeQuery();
            
            if (rs.first()) {
                try {
                    result = rs.getString("spname").trim();
                } catch (Exception e) {
                    result = " ";
                }
                rs.close();
            }
        } catch (SQLException e) {
            System.out.println("SQL error:16 " + e);
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
        
        return result;
    }
    
    protected String getCourseType(String cocorlocal) {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        
        return (courseRecord != null ? courseRecord.getCocomm() : "");
    }
    
    /**
     * The result is the absolute difference in whole days, truncated. Both orders of the dates
     * give the same value.
     */
    private static long getDaysBetween(Date d1, Date d2) {
        if (d2.getTime() > d1.getTime()) {
            return ((d2.getTime() - d1.getTime()) / ONE_DAY);
        }
        return ((d1.getTime() - d2.getTime()) / ONE_DAY);
    }
    
    protected String getCogroup(String cocorlocal) {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        
        return (courseRecord != null ? courseRecord.getCogroup() : "0");
    }
    
    public String getCurrYear() {
        String schoolYear = "";
        // The starting value of 1000 means any converted year wins. An empty or too-short spyear
        // converts to 3000 and would become the latest year.
        int latestYear = 1000;
        int currentYear = 0;
        
        String schyearQuery = "SELECT spyear FROM sponsor order by recnum";
        try {
            ResultSet yearrs = dlink.executeQuery(schyearQuery, false);
            if (yearrs.first() == true) {
                yearrs.beforeFirst();
                while(yearrs.next()) {
                    schoolYear = yearrs.getString("spyear");
                    
                    try {
                        currentYear = convertYear(schoolYear);
                    } catch (NullPointerException e) {
                        // A null spyear counts as 1900.
                        currentYear = 1900;
                    }
                    
                    
                    if ( currentYear > latestYear) {
                        latestYear = currentYear;
                    }
                }
                yearrs.close();
            }
            
        }catch(SQLException e) {
            String message = "Error: " + e.getMessage() + "while finding " +
            "the current year";
            e.printStackTrace();
            
        }//end try
        
        // Example: if the highest spyear starts "05", latestYear is 2005 and the result is "0506".
        return convertYear2(latestYear);
        
    }//end getCurrYear()
    
    // Converts the first 2 digits of a year string into a 4 digit year
    protected static int convertYear(String year) {
        if (year.equals(""))
            return 3000;
        
        String firstHalf = "";
        
        int ival;
        int ifirstHalf;
        
        try {
            firstHalf = year.substring(0, 2);
            ival = 0;
            ifirstHalf = 0;
        } catch (StringIndexOutOfBoundsException e) {
            return 3000;
        }
        
        try {
            ifirstHalf = Integer.parseInt(firstHalf);
        } catch (NumberFormatException e) {
            ifirstHalf = 0;
        }
        
        // Two-digit prefixes 00 to 49 map to 2000 to 2049, and 50 to 99 map to 1950 to 1999. A
        // non-numeric prefix maps to 2000.
        ival = ifirstHalf < 50 ? 2000 + ifirstHalf : 1900 + ifirstHalf;
        
        return ival;
    }
    
    // Converts a 4 digit year into a school year string, e.g. 2000 gives "0001"
    protected static String convertYear2(int year) {
        
        if (year >= 1900 && year < 2000) {
            year -= 1900;
        } else {
            year -= 2000;
        }
        
        // For year 99 the next year is 100, which gives "99100", not a four-character string.
        int lastHalf = year + 1;
        
        String st1 = lastHalf < 10 ? "0" + lastHalf : "" + lastHalf;
        String st2 = year < 10 ? "0" + year : "" + year;
        
        return st2 + st1;
    }
    
    private grQualityPoint getQualityPoint(String district, String school, String year, String grade, scCourseRecord course, String cocomm) {
        // Quality point objects are cached per district, school, year, grade, local course and
        // cocomm, joined with "|". Each combination hits the database only once for the life of
        // this frame.
        grQualityPoint qp = (grQualityPoint)qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm);
        
        if (qp == null) {
            HashMap param = new HashMap();
            
            param.put("district", district);
            param.put("school", school);
            param.put("year", year);
            param.put("grade", grade);
            param.put("course", course);
            param.put("codes", cocomm);
            
            qp = new grQualityPoint(master.getConnection(), param, master.getSA());
            
            qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm, qp);
        }
        return qp;
    }
}
