package pams.transcript;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.sched.scCourseRecord;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.sched.scUtility;

public class trCumeGPACalc extends JFrame implements MouseListener
{
    private boolean hasRecord;
    private Vector courseVector;
    
    protected Vector matchedVector;
    protected boolean semDetail;

    private Master master;

    private boolean hasKP;
    private String district;
    private String school;
    private String year;

    private JComboBox districtCombo;
    private JComboBox schoolCombo;
    private JComboBox yearCombo;
    private JCheckBox semDetailCheckBox;
    private JCheckBox includePGrade;

    private ResultSet rs1;

    private boolean credWarn;
    private DataLink dlink;
    private PreparedStatement gpaInfo;

    private PCLDataLink dLink;

    private void createCombos()
    {
        Vector sVector = new Vector(1, 1);

        System.out.println("District: " + district + " School: " + school);
        yearCombo = new JComboBox();
        // The year combo is filled before the district is chosen here, so the SQL is built from
        // the district field as it stands on entry.
        initialize_jComboYear();

        Vector dVector = new Vector(1,1);
        // District 900 can choose among all districts, and the first one is selected initially.
        // Other users are fixed to their own district.
        if (master.getSA().getDistrict().equals("900"))
        {
            PamsData distPD = SetupValue.getDistricts(dLink, master.getSA());
            try
            {
                for (int i = 0; i < distPD.getRowCount(); i++)
                {
                    System.out.print(distPD.getRow(i).elementAt(0).toString());
                    dVector.add(distPD.getRow(i).elementAt(0).toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            System.out.println(sVector.toString());


            districtCombo = new JComboBox(dVector);
            districtCombo.setSelectedIndex(0);
            district = districtCombo.getSelectedItem().toString();
        }
        else
        {
            district = master.getSA().getDistrict();
            districtCombo = new JComboBox();
            districtCombo.addItem(district);
            districtCombo.setSelectedItem(district);
        }

        // School 700 or district 900 lists every school for the chosen district and year.
        // Otherwise only the user's own school is offered.
        if (school.equals("700") || district.equals("900"))
        {
            PamsData schlPD = SetupValue.getSchools(dLink, master.getSA(), year, district);
            try
            {
                for (int i = 0; i < schlPD.getRowCount(); i++)
                {
                    System.out.print(schlPD.getRow(i).elementAt(0).toString());
                    sVector.add(schlPD.getRow(i).elementAt(0).toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            System.out.println(sVector.toString());
        }
        else
        {
            Vector temp = new Vector();
            temp.add(school);
            sVector = temp;
        }

        schoolCombo = new JComboBox(sVector);

        // Reloads the school list whenever the district changes. A single-school user keeps only
        // their own school.
        districtCombo.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        if (master.getSA().getDistrict().equals("900") || school.equals("700"))
                        {
                            district = districtCombo.getSelectedItem().toString();
                            // Keeps only the first whitespace-separated token of the selected
                            // entry, so a label such as a code followed by a name yields just the
                            // code. An entry with no token leaves district empty.
                            StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());
                            try
                            {
                                district = st.nextToken();
                            }
                            catch (Exception ex)
                            {
                                district = "";
                            }
                            String year = yearCombo.getSelectedItem().toString();
                            Vector sVector = scUtility.getAllSchools(hasKP, district,
                                school, year);

                            schoolCombo.setModel(new JComboBox(sVector).getModel());
                        }
                        else
                        {
                            Vector sVector = new Vector();
                            sVector.add(school);
                            schoolCombo.setModel(new JComboBox(sVector).getModel());
                        }
                    }
                });

        // A year change always reloads schools for the current district, whatever the user's
        // scope.
        yearCombo.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        district = districtCombo.getSelectedItem().toString();
                        StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());
                        try
                        {
                            district = st.nextToken();
                        }
                        catch (Exception ex)
                        {
                            district = "";
                        }
                        String year = yearCombo.getSelectedItem().toString();
                        Vector sVector = scUtility.getAllSchools(hasKP, district,
                            school, year);

                        schoolCombo.setModel(new JComboBox(sVector).getModel());
                    }
                });


        yearCombo.setEditable(true);
    }



    private void initialize_jComboYear()
    // Fills the year combo box
    {

        String year = "";
        // Orders years by the first three characters of spyear. Values over 50 are shifted down by
        // 100, so two-digit years from the 1900s sort below those from the 2000s. For example,
        // "98" gives -2, below "05", which gives 5.
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql += " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        // District 900 sees years from every sponsor row. Other districts see only their own.
        if (!district.equals("900"))
            sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor where spdistrict = '" + district + "' ";
        else
            sql += "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql += " order by value desc";
        System.out.println("Init Year: " + sql);
        ResultSet rs;

        try
        {
            rs = dlink.executeQuery(sql, false);

            while (rs.next())
            {
                year = String.valueOf(rs.getString("spyear")).trim();
                // String.valueOf turns a null column into "null", which is skipped here.
                if (!year.equals("null"))
                    yearCombo.addItem(year);
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            System.out.println("initialize_jComboYear " + sqle);
            sqle.printStackTrace();
        }

        GetCurrYear getMyYear = new GetCurrYear();
        // Selects the current year if it is present in the list. Otherwise the selection is left
        // unchanged.
        yearCombo.setSelectedItem(getMyYear.getDate().toString());
    }

    public void error(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public void warning(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    public int confirm(String msg)
    {
        int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        return a;
    }

    public void info(String msg)
    {
        JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    public String input(String msg)
    {
        return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
    }

    public void debug(Exception e)
    {
        System.out.println(e.getMessage());
    }

    /**
     * Returns the raw course row whose first element matches recnum, or null if there is none.
     */
    private Object[] readFromRawRecs(String recnum)
    {
        Object[] rec = null;
        for (int i = 0; i < courseVector.size(); i++)
        {
            rec = (Object[]) courseVector.elementAt(i);
            if (rec[0].toString().equals(recnum))
            {
                return rec;
            }
        }
        return null;
    }

    private boolean isPassingGrade(String grade)
    {
        char c = ' ';

        try
        {
            c = grade.charAt(0);

            switch (c)
            {
            case 'I':
            case 'i':
            case ' ':
            case 'F':
            case 'f':
                return false;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return false;
        } //catch

        return true;
    }

    // check if this is a valid grade
    private boolean isValidGrade(String grade)
    {
        char c = ' ';

        try
        {
            grade = grade.toUpperCase();
            c = grade.charAt(0);

            switch (c)
            {
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'F':
                return true;
            default:
                    // "P" counts only when the include-P checkbox is ticked, and only as the whole
                    // mark. "PA", for example, is rejected.
                    if ((includePGrade.isSelected() && grade.equals("P")))
                        return true;
                    else
                        return false;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return false;
        } //catch
    }

    public String getCocredit(String cocorlocal)
    {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        credWarn = false;
        String cocredit = "";

        if (courseRecord != null)
        {
            cocredit = courseRecord.getCocredit();
        }

        // A missing course or a blank credit falls back to 1.0 credit and sets credWarn so callers
        // can flag the assumed value.
        if (cocredit.equals(""))
        {
            cocredit = "1.0";
            credWarn = true;
        } //if

        return cocredit;
    }

    protected String convertDash(String text)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '/')
                c = '-';
            sb.append(c);
        }
        return sb.toString();
    }

    protected String convertSlash(String text)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '-')
                c = '/';
            sb.append(c);
        }
        return sb.toString();
    }

    private boolean finalExists(int row)
    {
        // While semester detail is shown, or semester marks exist in detail mode, the final mark
        // is ignored and semesters are used instead.
        if (semDetailCheckBox.isSelected() || (semDetail && (sem1Exists(row) || sem2Exists(row))))
        {
            return false;
        }
        else
        {
            Object[] rec = (Object[]) matchedVector.elementAt(row);
            String mark = rec[12].toString();
            // Both an empty string and a single space count as no mark.
            return (!mark.equals("") && !mark.equals(" "));
        }
    }

    protected boolean sem1Exists(int row)
    {
        Object[] rec = (Object[]) matchedVector.elementAt(row);
        String mark = rec[4].toString();

        return (!mark.equals("") && !mark.equals(" "));
    }

    protected boolean sem2Exists(int row)
    {
        Object[] rec = (Object[]) matchedVector.elementAt(row);
        String mark = rec[8].toString();

        return (!mark.equals("") && !mark.equals(" "));
    }

    /**
     * get the correct cocorcode based on the school and district.
     */
    public String getCocorcode(String sccor)
    {
        scCourseRecord courseRecord = getCourse(sccor, district, school);
        String cocorcode = "";

        if (courseRecord != null)
        {
            cocorcode = courseRecord.getCocorcode();
        }

        return cocorcode;
    }

    protected int getNumSemesters(String cocorlocal)
    {
        scCourseRecord courseRecord = getCourse(cocorlocal, district, school);
        String cosemesters = "";

        if (courseRecord != null)
        {
            cosemesters = courseRecord.getCosemesters();
        }

        if (cosemesters.equals(""))
        {
            cosemesters = "1";
        }

        // In district 016, at schools 010, 008, 007 and 004, a four-semester course counts as two
        // semesters.
        if (district.equals("016") & (school.equals("010") | school.equals("008") | school.equals("007") | school.equals("004"))
                && (cosemesters.equals("4")))
        {
            cosemesters = "2";
        } //if

        // An empty cosemesters value, or a missing course, is treated as one semester before
        // parsing.
        return parseInt(cosemesters);
    }

    protected static String getColumnName(String prefix, int i)
    {
        // The index is 1-based, so i=1 maps to "recnum", which has no prefix. Every other column
        // is the prefix plus a suffix.
        switch (--i)
        {
        case 0:
            return "recnum";
        case 1:
            return (prefix + "district");
        case 2:
            return (prefix + "school");
        case 3:
            return (prefix + "rectype");
        case 4:
            return (prefix + "recperiod");
        case 5:
            return (prefix + "recdate");
        case 6:
            return (prefix + "sidno");
        case 7:
            return (prefix + "lname");
        case 8:
            return (prefix + "fname");
        case 9:
            return (prefix + "midname");
        case 10:
            return (prefix + "suffix");
        case 11:
            return (prefix + "grade");
        case 12:
            return (prefix + "gender");
        case 13:
            return (prefix + "ethnic");
        case 14:
            return (prefix + "spec0");
        case 15:
            return (prefix + "spec1");
        case 16:
            return (prefix + "spec2");
        case 17:
            return (prefix + "birthdate");
        case 18:
            return (prefix + "period");
        case 19:
            return (prefix + "room");
        case 20:
            return (prefix + "teacher");
        case 21:
            return (prefix + "empid");
        case 22:
            return (prefix + "corlocal");
        case 23:
            return (prefix + "corstate");
        case 24:
            return (prefix + "corcode");
        case 25:
            return (prefix + "level");
        case 26:
            return (prefix + "schyear");
        case 27:
            return (prefix + "totgp");
        case 28:
            return (prefix + "totgpmis");
        case 29:
            return (prefix + "totxtrpts");
        case 30:
            return (prefix + "mark");
        case 31:
            return (prefix + "gpny");
        case 32:
            return (prefix + "readmath");
        case 33:
            return (prefix + "comm1");
        case 34:
            return (prefix + "comm2");
        case 35:
            return (prefix + "comm3");
        case 36:
            return (prefix + "comm4");
        case 37:
            return (prefix + "comm5");
        case 38:
            // Columns 39 and 40 differ by table. For "tr" they are remark and who. For any other
            // prefix they are who and replaced.
            if (prefix.equals("tr"))
            {
                return (prefix + "remark");
            }
            else
            {
                return (prefix + "who");
            }
        case 39:
            if (prefix.equals("tr"))
            {
                return (prefix + "who");
            }
            else
            {
                return (prefix + "replaced");
            }
        case 40:
            return (prefix + "sent");
        case 41:
            return (prefix + "sentdate");
        case 42:
            return (prefix + "char0");
        case 43:
            return (prefix + "char1");
        case 44:
            return (prefix + "char2");
        case 45:
            return (prefix + "char3");
        case 46:
            return (prefix + "char4");
        case 47:
            return (prefix + "char5");
        case 48:
            return (prefix + "char6");
        case 49:
            return (prefix + "char7");
        case 50:
            return (prefix + "char8");
        case 51:
            return (prefix + "char9");
        case 52:
            return (prefix + "float0");
        case 53:
            return (prefix + "float1");
        case 54:
            return (prefix + "float2");
        case 55:
            return (prefix + "float3");
        case 56:
            return (prefix + "float4");
        case 57:
            return (prefix + "float5");
        case 58:
            return (prefix + "float6");
        case 59:
            return (prefix + "float7");
        case 60:
            return (prefix + "float8");
        case 61:
            // For "tr", column 62 is comm. Any other prefix falls through to float9, as does every
            // index past 62.
            if (prefix.equals("tr"))
            {
                return (prefix + "comm");
            }
            else if (prefix.equals("gr"))
            {
                return (prefix + "float9");
            }
        default:
            return (prefix + "float9");
        }
    }

    private HashMap schedType;

    private int getSchedule(int grade)
    {
        int def = 2;
        Object sem = 2;
        // Results are cached per district, school, year and grade, joined with '|', so the
        // SWITCHES query runs once per combination. A changed year or school makes a new key
        // rather than reusing an old entry.
        sem = schedType.get(district + "|" + school + "|" + year + "|" + grade);
        if (sem == null)
        {
            sem = getScheduleType(grade);
            schedType.put(district + "|" + school + "|" + year + "|" + grade, sem);
        }

        try
        {
            // The cached value goes through String.valueOf so anything stored in the map parses as
            // an int. If it cannot be parsed, the two-semester default of 2 is used.
            def = Integer.parseInt(String.valueOf(sem));
        }
        catch (NumberFormatException nfe)
        {
            def = 2;
        }

        return def;
    }

    private int getScheduleType(int grade)
    {
        int def = 2;
        // Matches the grade range row whose swgpgdfrom is at or below the grade and whose
        // swgpgdthru is at or above it. For grade 10, a row spanning 09 to 12 matches.
        String qry = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype='03' AND swyear = ? " +
            "AND swschool = ? AND swdistrict = ? " +
            "AND to_number(swgpgdfrom,'00') <= ? " +
            "AND to_number(swgpgdthru,'00') >= ? ";
        try
        {
            gpaInfo = dlink.prepareStatement(qry, false);
            gpaInfo.setString(1, year);
            gpaInfo.setString(2, school);
            gpaInfo.setString(3, district);
            gpaInfo.setInt(4, grade);
            gpaInfo.setInt(5, grade);
            ResultSet rs = gpaInfo.executeQuery();

            // If several ranges overlap, the last returned row wins. With no rows, the default of
            // 2 is kept.
            if (rs.last())
            {
                if (rs.last())
                {
                    def = rs.getInt(1);
                }
                rs.close();
                rs = null;
            }
        }
        catch (NullPointerException e)
        {

        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return def;
    }

    void debug(String msg)
    {
        System.out.println(msg);
    }

    void debug(String msg, int code)
    {
        switch (code)
        {
        }
    }

    private boolean hasRecord(String sidno)
    {
        String sql =
            "select gpsidno from stugpa where gpsidno=?" + " and gpdistrict = ? and gpyear =" +
            "? ";
        // School 700 checks for the student across the whole district. Any other school limits the
        // check to that school.
        if (!school.equals("700"))
        {
            sql += "and gpschool  = ? ";
        }
        boolean val = false;
        int max;
        try
        {
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, sidno.trim());
            gpaInfo.setString(2, district);
            gpaInfo.setString(3, year);
            if (!school.equals("700"))
            {
                gpaInfo.setString(4, school);
            }
            rs1 = gpaInfo.executeQuery();
            // A record exists if the last row has a positive row number. This relies on a
            // scrollable result set.
            if (rs1.last())
            {
                max = rs1.getRow();
                val = (max > 0) ? true : false;
            }
        }
        catch (SQLException e)
        {
            System.out.println("SQL error:" + 12 + " " + sql + "\n" + e);
            e.printStackTrace();
        } //catch

        return val;
    }

    //converts alphabetic marks into real numbers
    private float convertAlpha(String mark, int adj, String xxx)
    {
        char c = ' ';
        mark = mark.toUpperCase();
        try
        {
            c = mark.charAt(0);
            switch (c)
            {
            case 'A':
                return 4 + adj;
            case 'B':
                return 3 + adj;
            case 'S':
            case 'C':
                return 2 + adj;
            case 'N':
            case 'D':
                return 1 + adj;
            case 'F':
                return 0 + adj;
            }
        }
        catch (StringIndexOutOfBoundsException e)
        {
            return 0;
        }
        return 0;
    }

}
