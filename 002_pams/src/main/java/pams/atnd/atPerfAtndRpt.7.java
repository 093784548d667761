package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Color;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;

public class atPerfAtndRpt
    implements FocusListener {
    private static atMisc am = new atMisc();

    private static String userEndDate = "";
    private static String userStartDate = "";
    private static String paUserYear = "";
    private static String userBeginGrade = "";
    private static String userEndGrade = "";
    private static String userBeginHR = "";
    private static String userEndHR = "";
	private static String schoolStart = "";
    private static String schoolEnd = "";
    private static String comboTotalValue;
    private static String hiddenComboTotalValue = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static String userMaxMin;
    private static String userMaxDay;
    private static StringTokenizer st;
    private static BufferedReader br;

    private static String userDistrict;
    private static String userSchool;
    
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    
    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;
    

    private static String userEdate;
    private DataLink dlink;
    private String LoginS; 
    private miscPreferences myPreferences;
        
    /**
     * Resets the report options to defaults and saves them as this user's preferences for the
     * current district, school and login. Any failure while saving is ignored.
     */
    void writeNonExistentPASetup() {

            //first load up the defaults
	    userBeginGrade = "-1";
	    userEndGrade = "12";
	    userBeginHR = "A";
	    userEndHR = "Z";

            //the school year starts in August: before that, the user year is the previous year
	    if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
	        paUserYear = am.getCurrentYear(am.getDate());
	    }
	    else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
	        paUserYear = am.getPreviousYear(am.getDate());
	    }

	    userStartDate = " ";
	    userEndDate = " ";
	    userMaxMin = " ";
	    userMaxDay = " ";

            // District and school are defaulted to "000" only when unset, so an existing choice is
            // kept.
            if(userDistrict == null)
            {
                userDistrict = "000";
            }
            if(userSchool == null)
            {
                userSchool = "000";
            }

	    userEdate = am.getDate();
	    comboTotalValue = " ";
	    hiddenComboTotalValue = " ";

        // String.valueOf turns a null field into "null", and that value is mapped to an empty
        // string before it is used as a preference key part.
        String securityDistrict=String.valueOf(schoolDistrictS).trim();
        if(securityDistrict.equals("null"))
            securityDistrict="";
        String securitySchool=String.valueOf(schoolNumberS).trim();
        if(securitySchool.equals("null"))
            securitySchool="";
        String securityLogin=String.valueOf(LoginS).trim();
        if(securityLogin.equals("null"))
            securityLogin="";//Retrieves User preference from the database according to current school.

        // Both this method and readPAOptions create the preferences object with the same district,
        // school, login and name, so the values written here are the ones read back there.
        myPreferences = new miscPreferences
            (securityDistrict, securitySchool, securityLogin,
	     "atPerfAtndRpt", Master.getConnection());
            
        try
        {

            myPreferences.setPreference
                    ("UserGradeFrom",userBeginGrade);
            myPreferences.setPreference
                    ("UserGradeTo",userEndGrade);
            myPreferences.setPreference
                    ("UserBeginHR",userBeginHR);
            myPreferences.setPreference
                    ("UserEndHR",userEndHR);
            myPreferences.setPreference
                    ("UserYear",	paUserYear);
            myPreferences.setPreference
                    ("UserStartDate",userStartDate);
            myPreferences.setPreference
                    ("UserEndDate",	userEndDate);
            myPreferences.setPreference
                    ("UserMaxMin",		userMaxMin);
            myPreferences.setPreference
                    ("UserMaxDay",		userMaxDay);
            myPreferences.setPreference
                    ("UserDistrict",		userDistrict);
            myPreferences.setPreference
                    ("UserSchool",		userSchool);
            myPreferences.setPreference
                    ("UserEdate",		userEdate);
            myPreferences.setPreference
                    ("ComboTotalValue",		comboTotalValue);
            myPreferences.setPreference
                    ("HiddenComboTotalValue",
                     hiddenComboTotalValue);
        }
        catch (Exception prefError)
        {
        }

    }
    
    /**
     * Wraps the data in a sortable model. Clicking a column header sorts the table by that column.
     */
    private JTable makeDisplayTable(Vector data,Vector headers)
    {
        reportsTableModel tableModel = new reportsTableModel(data,headers,data.size(),headers.size());
        TableSorter ts = new TableSorter(tableModel);
        JTable theTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(theTable);
        return theTable;
    }
    
    /**
     * A table model built on a vector of row vectors. Row and column counts are fixed when the
     * model is created, so rows added to the data vector later are not shown.
     */
    class reportsTableModel extends AbstractTableModel 
    {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;   
        Object data;
        
        public reportsTableModel(Vector rowData, Vector colHeaders, int numRows, int numTableCols)
        {
            dataEntries = rowData;
            columnTitles = colHeaders;
            colCount = numTableCols;
            rowCount = numRows;
        }
        
        public String getColumnName(int r)
        {
            return columnTitles.elementAt(r).toString();
        }
        
        public int getColumnCount()
        {
            return colCount;
        }
        
        /**
         * Replaces the value in place inside the caller's row vector, so the change is also
         * visible to whoever holds the data.
         */
        public void setValueAt(Object value, int row, int col)
        {
            Vector arow = (Vector)dataEntries.elementAt(row);
            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        }
        
        public int getRowCount()
        {
            return rowCount;
        }
        
        public Object getValueAt(int row, int col)
        {
            return ((Vector)(dataEntries.elementAt(row))).elementAt(col);
        }
        
        /**
         * Every cell can be edited.
         */
        public boolean isCellEditable(int row, int col)
        {
            return true;
        }
    }
    private static Master master = null;
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private static ResultSet rs;
    private static JCheckBox paByGradeCheckBox;
    private static JTextField paByGradeFromjtf;
    private static JTextField paByGradeTojtf;
	
	/**
	 * Builds the district list as "000" followed by the district taken from element 2 of each
	 * school row. When a row has no district, or there is no data at all, "CHECK SPONSOR FILE" is
	 * added instead.
	 */
	private Vector getDistrictVector()
	{
            String year = "";
            if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
	    {
	        year = am.getCurrentYear(am.getDate());
	    }
            else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
	    {
	        year = am.getPreviousYear(am.getDate());
	    }
            //get a vector in this format 
            //{{schoolnames,schoolnumbers,districtnumbers}...}
            SchoolInfo si = new SchoolInfo(year);
            
            Vector workingVector = new Vector();
            workingVector = si.getVectorOfSchoolAndDistrictNumbers();

            staticDistrictVector = new Vector();
            if(workingVector!=null)
            {
                staticDistrictVector.add("000");
                if(workingVector.size()>0)
                {
                    for(int i = 0;i<workingVector.size();i++)
                    {
                        Vector tempVec = new Vector();
                        tempVec = (Vector)workingVector.elementAt(i);
                        // A null element here throws before the null check below can take effect.
                        String tempDis = tempVec.elementAt(2).toString();
                        
                        if(tempDis != null && !tempDis.equals(""))
                            staticDistrictVector.add(tempDis);
                        else
                            staticDistrictVector.add("CHECK SPONSOR FILE"); 
                    }
                }
                else
                    staticDistrictVector.add("CHECK SPONSOR FILE");
            }
            else
                staticDistrictVector.add("CHECK SPONSOR FILE");
            
            if ( staticDistrictVector.size() > 0 )
            {
                // Walks down from the second-to-last index to 1, so only the leading "000" and the
                // last added entry survive. With "000" plus districts A, B, C (size 4) it removes
                // indexes 2 and 1, leaving {"000", C}. A list of size 2 or less is left unchanged.
                for ( int q = staticDistrictVector.size()-2; q > 0; q-- )
                    staticDistrictVector.removeElementAt(q);
            }
            
            return staticDistrictVector;
	}
        
        private Vector getDistrictVector2()
        {
            Vector districtV = new Vector();
            
            // The "!=" comparison checks object identity, not content, so a non-literal empty
            // string passes it. District "900" falls through to listing every sponsor district.
            if(schoolDistrictS != null && schoolDistrictS != "" && !schoolDistrictS.equals("900"))
                districtV.addElement(schoolDistrictS);
            else
            {
                String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
                
                try
                {
                    ResultSet rs = dlink.executeQuery(sql,false);
                    // rs.first() is used only to detect an empty result. The cursor is then moved
                    // back before the first row so that the while loop visits every row.
                    if(rs.first())
                    {
                        rs.beforeFirst();
                        while(rs.next())
                        {
                            // String.valueOf turns a null column into the text "null", and such
                            // rows are skipped.
                            String value = String.valueOf(rs.getString("spdistrict")).trim();
                            if(!value.equals("null"))
                                districtV.addElement(value);
                        }
                    }
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
            }
            
            return districtV;
        }
	
	/**
	 * Builds the school list as "000" followed by entries of the form "number name". Element 1 of
	 * each row is the number and element 0 is the name.
	 */
	private Vector getSchoolVector()
	{
            String year = "";
            if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
	    {
	        year = am.getCurrentYear(am.getDate());
	    }
            else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
	    {
	        year = am.getPreviousYear(am.getDate());
	    }
            
            SchoolInfo si = new SchoolInfo(year);
            
            Vector workingVector = new Vector();
            workingVector = si.getVectorOfSchoolAndDistrictNumbers();

            System.out.println(workingVector);
            staticSchoolVector = new Vector();
            
            if(workingVector!=null)
            {
                staticSchoolVector.add("000");
                if(workingVector.size()>0)
                {
                    for(int i = 0;i<workingVector.size();i++)
                    {
                        Vector tempVec = new Vector();
                        tempVec = (Vector)workingVector.elementAt(i);
                        String tempDis = tempVec.elementAt(1).toString();
                        String tempName = tempVec.elementAt(0).toString();
                        
                        if(tempDis != null && !tempDis.equals(""))
                            staticSchoolVector.addElement(tempDis + " " + tempName);
                        else
                            staticSchoolVector.add("CHECK SPONSOR FILE");
                    }
                }
                else
                    staticSchoolVector.add("CHECK SPONSOR FILE");
            }
            else
                staticSchoolVector.add("CHECK SPONSOR FILE"); 

            
            return staticSchoolVector;
	}
        
        private boolean isInSchoolYear(String date,String year)
        {
            // Only the first space-separated token of the school entry is used, which is the
            // school number put in front of the name by the school list builders.
            String dist = districtCombo.getSelectedItem().toString();
            String school = schoolCombo.getSelectedItem().toString();
            StringTokenizer stz = new StringTokenizer(school," ");
            String temp1 = stz.nextToken();
            
            SchoolCalendar cal = new SchoolCalendar(Master.getConnection(),dist,temp1,year,null);
            SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
            Date tempDate = null;
            
            boolean calCheck = false;
                        
            Date start = cal.getSchoolStartDate();
            Date end = cal.getSchoolEndDate();
            
            // These calls store the calendar bounds as MM/dd/yyyy in static fields as a side
            // effect, so the later getters return the calendar most recently checked.
            setSchoolStart(start);
            setSchoolEnd(end);
            
            try
            {
                // The date is expected as MM/dd/yyyy. For example, "09/15/2023" becomes
                // "2023-09-15". Shorter strings throw StringIndexOutOfBoundsException, which is
                // not caught here.
                String tempYear = date.substring(6);
                String tempDay = date.substring(3,5);
                String tempMon = date.substring(0,2);
                String temp = tempYear + "-" + tempMon + "-" + tempDay;
                System.out.println("temp = " + temp + " start = " + start + " end = " + end);
                tempDate = newD.parse(temp);
            }
            catch(ParseException ex)
            {
                ex.printStackTrace();
            }
            
            // When the typed date cannot be parsed, tempDate stays null and this comparison
            // throws. Both ends of the range are inclusive.
            if((tempDate.after(start) || tempDate.equals(start)) && (tempDate.before(end) || tempDate.equals(end)))
                calCheck = true;
            
            System.out.println(calCheck);
            
            return calCheck;
        }
        
        private boolean checkDateOrder(String start,String end)
        {
            Date tempDate1 = null;
            Date tempDate2 = null;
            boolean isInOrder = false;
            
            SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
            
            // An empty start or end date counts as out of order.
            if(!start.equals("") && !end.equals(""))
            {
                try
                {
                    String tempYear = start.substring(6);
                    String tempDay = start.substring(3,5);
                    String tempMon = start.substring(0,2);
                    String temp = tempYear + "-" + tempMon + "-" + tempDay;
                    tempDate1 = newD.parse(temp);
                }
                catch(ParseException ex)
                {
                    ex.printStackTrace();
                }

                try
                {
                    String tempYear = end.substring(6);
                    String tempDay = end.substring(3,5);
                    String tempMon = end.substring(0,2);
                    String temp = tempYear + "-" + tempMon + "-" + tempDay;
                    tempDate2 = newD.parse(temp);
                }
                catch(ParseException ex)
                {
                    ex.printStackTrace();
                }
                
                // Equal dates count as in order. If either date failed to parse, this line throws
                // a NullPointerException.
                if(tempDate1.before(tempDate2)||(tempDate1.equals(tempDate2)))
                    isInOrder = true;
                
                return isInOrder;
            }

            return false;
        }
        
        private void setSchoolStart(Date start)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            schoolStart = sdf.format(start);
        }
        
        private void setSchoolEnd(Date end)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            schoolEnd = sdf.format(end);
        }
        
        private String getSchoolStart()
        {
            String start = schoolStart;
            return start;
        }
        
        private String getSchoolEnd()
        {
            String end = schoolEnd;
            return end;
        }
    
        private void getSchoolVector2()
        {
            // The combo is cleared first, so the list is rebuilt from scratch on each call rather
            // than appended to.
            schoolCombo.removeAllItems();
            
            GetCurrYear getMyYear = new GetCurrYear();
            String schoolNum = "";
            System.out.println("schoolNumberS: " + schoolNumberS);
            
            // School "700", a null value or the empty literal lists every school in the selected
            // district. Any other value lists only that school.
            if(schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700"))
            {
                String sql = "select distinct spschool,spname from sponsor where spschool = ?";
                
                sql += " and spyear = ?";
                sql += " and spdistrict = ?";
                sql += " ORDER BY spschool ";
                
                try
                {
                    PreparedStatement ps = Master.getConnection().prepareStatement(sql,
                            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ps.setString(1, schoolNumberS);
                    // Both queries filter on the year returned by GetCurrYear and on the district
                    // currently selected in the combo, so the district combo must already be
                    // populated.
                    ps.setString(2, getMyYear.getDate().toString().trim());
                    ps.setString(3, districtCombo.getSelectedItem().toString());
                    ResultSet rs =  ps.executeQuery();
                    
                    // Only the first matching row is added to the combo.
                    if(rs.first())
                    {
                        schoolNum = String.valueOf(rs.getString("spname")).trim();
                        schoolNum = schoolNumberS + " " + schoolNum;
                        schoolCombo.addItem(schoolNum);
                    }
                    
                    rs.close();
                    ps.close();
                }
                catch(SQLException sqle)
                {
                    System.out.println("error at init_school " + sqle);
                }
            }
            else
            {
                String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear = ?";
                sql += " and spdistrict = ?";
                sql += " ORDER BY spschool ";

                System.out.println("sql for getSchool2 " + sql);

                try
                {
                    PreparedStatement ps = Master.getConnection().prepareStatement(sql);
                    ps.setString(1, getMyYear.getDate().toString().trim());
                    ps.setString(2, districtCombo.getSelectedItem().toString());
                    ResultSet results = ps.executeQuery();
                    while (results.next())
                    {
                        schoolNum = String.valueOf(results.getString("spschool")).trim();
                        if(!schoolNum.equals("null"))
                        {
                            schoolNum = schoolNum + " " + String.valueOf(results.getString("spname")); 
                            schoolCombo.addItem(schoolNum);
                        }
                    }
                    results.close();
                    ps.close();
                }
                catch (SQLException sqle)
                {
                     System.err.println(sqle);
                }
            }
        }
    
    //Puts slashes into the date typed in the text field and reformats it
    //Input: datetxt is the textField containing the date (MMDDYY, MMDDYYYY or MM/DD/YYYY)
    //Output: Void method but sets the formatted date back into the text field
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        SimpleDateFormat dateFormat;
            
        // These checks run in sequence, so a 6-digit entry grows to 8 characters, which no later
        // check matches. An 8-digit entry grows to 10 characters and is then reprocessed by the
        // third check with no change.
        if(curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr.length() == 8)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr.length() == 10 )
        {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(3,5);
           String year = curDateStr.substring(6);
           curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr != null)
            curDateStr = curDateStr.trim();
        
        dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        
        // A null result from GetADate is passed on as an empty string.
        if(newDateStr == null)
            newDateStr = "";
        
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        
        datetxt.setText(finDateStr);
    }
    
    /**
     * Loads the report options from the user's stored preferences. Year, district and school are
     * not read back here.
     */
    public void readPAOptions() 
    {
        
        String securityDistrict=String.valueOf(schoolDistrictS).trim();
        if(securityDistrict.equals("null"))
            securityDistrict="";
        String securitySchool=String.valueOf(schoolNumberS).trim();
        if(securitySchool.equals("null"))
            securitySchool="";
        String securityLogin=String.valueOf(LoginS).trim();
        if(securityLogin.equals("null"))
            securityLogin="";//Retrieves User preference from the database according to current school.

        myPreferences = new miscPreferences
            (securityDistrict, securitySchool, securityLogin,
	     "atPerfAtndRpt", Master.getConnection());
            

        try
        {
	    userBeginGrade = myPreferences.getPreference("UserGradeFrom");
	    userEndGrade = myPreferences.getPreference("UserGradeTo");
	    userBeginHR = myPreferences.getPreference("UserBeginHR");
	    userEndHR = myPreferences.getPreference("UserEndHR");
	    userStartDate = myPreferences.getPreference("UserStartDate");
	    userEndDate = myPreferences.getPreference("UserEndDate");
	    userMaxMin = myPreferences.getPreference("UserMaxMin");
	    userMaxDay = myPreferences.getPreference("UserMaxDay");
	    userEdate = myPreferences.getPreference("UserEdate");
	    comboTotalValue = myPreferences.getPreference("ComboTotalValue");
	    hiddenComboTotalValue = myPreferences.getPreference("HiddenComboTotalValue");
        }
        catch (Exception prefError)
        {
            // This is reached only when reading the stored preferences throws. The values then
            // come from the setup text file and are written back as preferences, so later calls
            // read them from the preferences store.
            try 
	    {
                br = new BufferedReader(new FileReader("txt/atPerfAtndRptSetup.txt"));
            
                String line = br.readLine();
                // readLine returns null on an empty file, and the tokenizer then throws a
                // NullPointerException, which neither IOException handler below catches.
                st = new StringTokenizer(line, ",");
                
                // Each field is read in a fixed comma-separated order: begin grade, end grade,
                // begin HR, end HR, year, start date, end date, max min, max day, district,
                // school, edate, combo total, hidden combo total. Moving or dropping a token
                // shifts every later field.
                if (!st.hasMoreTokens())
                    userBeginGrade = "";
                else
                {
                    if (st.hasMoreTokens())
                        userBeginGrade = st.nextToken().trim();
                }
		if (!st.hasMoreTokens())
                    userEndGrade = "";
                else
                {
                    if (st.hasMoreTokens()) 
                        userEndGrade = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userBeginHR = "";
                else
                {
                    if (st.hasMoreTokens())
                        userBeginHR = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userEndHR = "";
                else
                {
                    if (st.hasMoreTokens())
                        userEndHR = st.nextToken().trim();
                }
                //the stored year is skipped
                if (st.hasMoreTokens()) 
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userStartDate = "";
                else
                {
                    if (st.hasMoreTokens())
                        userStartDate = st.nextToken().trim();
                }
                // A missing end date or edate falls back to today's date from am.getDate(), and a
                // missing max value falls back to "0".
                if (!st.hasMoreTokens())
                    userEndDate = am.getDate();
                else
                {
                    if (st.hasMoreTokens())
		        userEndDate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userMaxMin = "0";
                else
                {
                    if (st.hasMoreTokens())
                        userMaxMin = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userMaxDay = "0";
                else
                {
                    if (st.hasMoreTokens())
                        userMaxDay = st.nextToken().trim();
                }
                //the stored district and school are skipped
                if (st.hasMoreTokens())
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (st.hasMoreTokens())
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userEdate = am.getDate();
                else
                {
                    if (st.hasMoreTokens())
                        userEdate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    comboTotalValue = " ";
                else
                {
                    if (st.hasMoreTokens())
                        comboTotalValue = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    hiddenComboTotalValue = " ";
                else
                {
                    if (st.hasMoreTokens())
                        hiddenComboTotalValue = st.nextToken().trim();
                }
            
                br.close();
                try
                {

                    myPreferences.setPreference
                            ("UserGradeFrom",userBeginGrade);
                    myPreferences.setPreference
                            ("UserGradeTo",userEndGrade);
                    myPreferences.setPreference
                            ("UserBeginHR",userBeginHR);
                    myPreferences.setPreference
                            ("UserEndHR",userEndHR);
                    myPreferences.setPreference
                            ("UserStartDate",userStartDate);
                    myPreferences.setPreference
                            ("UserEndDate",	userEndDate);
                    myPreferences.setPreference
                            ("UserMaxMin",		userMaxMin);
                    myPreferences.setPreference
                            ("UserMaxDay",		userMaxDay);
                    myPreferences.setPreference
                            ("UserEdate",		userEdate);
                    myPreferences.setPreference
                            ("ComboTotalValue",		comboTotalValue);
                    myPreferences.setPreference
                            ("HiddenComboTotalValue",
                             hiddenComboTotalValue);

                }
                catch (Exception pref)
                {
                }
                
	    }
            catch (FileNotFoundException fnfe) 
            {
	        writeNonExistentPASetup();
	    }
            catch (IOException ioe) 
	    {
            	writeNonExistentPASetup();
	    }
	}
        
    }
}
