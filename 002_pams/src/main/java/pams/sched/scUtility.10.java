package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;

public class scUtility {
    static DataLink dlstatic;
    public static final SimpleDateFormat sdf4;

    public static final Boolean BOOLEAN_FALSE;
    public static Master master;
    private static String year;

    /** Prepared statements for the student and resource lookups */
    static PreparedStatement
            stuWithSchoolSsnPS,stuWithoutSchoolSsnPS,
            recnumStuWithSchoolPS, recnumStuWithoutSchoolPS,
            lookMastPSa,lookMastPSb;
    static ResultSet rs;

    /**
     * Returns 31 trimmed fields for the student with this ssn. If no row matches, slot 0 stays
     * "NA" and every other slot is "", so callers can test slot 0 to see whether a student was
     * found.
     */
    public static String[] getStuInfoSsn(String district, String school,
                                         String year, String ssn, Date asOf) {
        String asOfStr=sdf4.format(asOf);
        int NUM_ELEMENTS = 31;
        String[] temp = new String[NUM_ELEMENTS];
        temp[0] = "NA";
        // A null school is treated as "000", so it takes the per-school branch and not the "700"
        // branch.
        if(school==null){
            school="000";
        }

        try {
            // School "700" drops the school filter. The two statements take their parameters in a
            // different order, so the indices differ between the branches.
            if (!school.equals("700")) {
                // Slot 2 is the year and slot 3 is the school, matching the placeholder order in
                // the prepared statement, not the order of these calls.
                stuWithSchoolSsnPS.setString(1, district);
                stuWithSchoolSsnPS.setString(3, school);
                stuWithSchoolSsnPS.setString(2, year);
                stuWithSchoolSsnPS.setString(4, ssn);
                // The as-of date fills two placeholders, in the "MM/dd/yyyy"-style form given by
                // sdf4.
                stuWithSchoolSsnPS.setString(5, asOfStr);
                stuWithSchoolSsnPS.setString(6, asOfStr);

                rs = stuWithSchoolSsnPS.executeQuery();
                rs.beforeFirst();
                // If several rows match, each overwrites the array, so the last row wins.
                while (rs.next()) {
                    temp[0] = ssn;
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stsidno");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    // The birth date is stored as eight digits, for example 03142009.
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[29] = rs.getString("sthomeroom");
                    temp[30] = rs.getString("stecode");
                    // Inside the loop, nulls become "" and padding is trimmed, so every slot read
                    // from a row is non-null.
                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                return temp;
            } else {
                stuWithoutSchoolSsnPS.setString(1, district);
                stuWithoutSchoolSsnPS.setString(2, year);
                stuWithoutSchoolSsnPS.setString(3, ssn);
                stuWithoutSchoolSsnPS.setString(4, asOfStr);
                stuWithoutSchoolSsnPS.setString(5, asOfStr);
                rs = stuWithoutSchoolSsnPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = ssn;
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stsidno");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[29] = rs.getString("sthomeroom");
                    temp[30] = rs.getString("stecode");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                rs.close();
                rs = null;
            }
        } catch (SQLException e) {
            error("scUtility.getStuInfoSssn-" + e);
            e.printStackTrace();
        }
        // This pass covers the no-row and exception paths, so the caller never gets a null slot
        // and slot 0 keeps "NA".
        for (int i = 0; i < NUM_ELEMENTS; i++) {
            temp[i] = (temp[i] != null ? temp[i].trim() : "");
        }
        // A middle name stored as the text "EMPTY_STRING" comes back as a single space.
        if (temp[3].equalsIgnoreCase("EMPTY_STRING")) {
            temp[3] = " ";
        }
        return temp;
    }

     /**
      * Returns 40 slots for the student with this record number. Slot 0 is the sidno and slot 8 is
      * the ssn, the reverse of getStuInfoSsn. Slot 32 repeats the team from slot 10, and slots
      * that no row fills are "". If no row matches, every slot stays null. A non-numeric recnum
      * throws NumberFormatException, which is not caught here.
      */
     public static String[] getStuInfoByRecnum(String district, String school, String year, String recnum) {
        int NUM_ELEMENTS = 40;
        String[] temp = new String[NUM_ELEMENTS];

        try {
            if (!school.equals("700")) {
                recnumStuWithSchoolPS.setString(1, district);
                recnumStuWithSchoolPS.setString(3, school);
                recnumStuWithSchoolPS.setString(2, year);
                // The record number is bound as an int, so leading zeros and spaces are not
                // allowed.
                recnumStuWithSchoolPS.setInt(4, Integer.parseInt(recnum));

                rs = recnumStuWithSchoolPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = rs.getString("stsidno");
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stssn");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[32] = rs.getString("stteam");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                return temp;
            } else {
                recnumStuWithoutSchoolPS.setString(1, district);
                recnumStuWithoutSchoolPS.setString(2, year);
                recnumStuWithoutSchoolPS.setInt(3, Integer.parseInt(recnum));
                rs = recnumStuWithoutSchoolPS.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    temp[0] = rs.getString("stsidno");
                    temp[1] = rs.getString("stlname");
                    temp[2] = rs.getString("stfname");
                    temp[3] = rs.getString("stmidname");
                    temp[4] = rs.getString("stsuffix");
                    temp[5] = rs.getString("stgrade");
                    temp[6] = rs.getString("stethnic");
                    temp[7] = rs.getString("stgender");
                    temp[8] = rs.getString("stssn");
                    java.util.Date tempD = rs.getDate("stbirthdate");
                    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
                    temp[9] = s.format(tempD);
                    temp[10] = rs.getString("stteam");
                    temp[11] = rs.getString("stgraduationdate");
                    temp[12] = rs.getString("stschool");
                    temp[13] = rs.getString("stspec0");
                    temp[14] = rs.getString("stspec1");
                    temp[15] = rs.getString("stspec2");
                    temp[16] = rs.getString("stspec3");
                    temp[17] = rs.getString("stspec4");
                    temp[18] = rs.getString("stspec5");
                    temp[19] = rs.getString("stspec6");
                    temp[20] = rs.getString("stspec7");
                    temp[21] = rs.getString("stspec8");
                    temp[22] = rs.getString("stspec9");
                    temp[23] = rs.getString("staddress1");
                    temp[24] = rs.getString("stcity");
                    temp[25] = rs.getString("ststate");
                    temp[26] = rs.getString("stzip");
                    temp[27] = rs.getString("stlcode");
                    temp[28] = rs.getString("stldate");
                    temp[32] = rs.getString("stteam");

                    for (int i = 0; i < NUM_ELEMENTS; i++) {
                        temp[i] = temp[i] != null ? temp[i].trim() : "";
                    }
                }
                rs.close();
                rs = null;
            }
        } catch (SQLException e) {
            error("scUtility.getStuInfo-" + e.getMessage());
        }
        return temp;

    }

    /**
     * Returns the sponsor name for this school and year, centred in an 80-column line. If the
     * lookup fails, the result is 40 spaces.
     */
    public static String createHeader(String school, String year) {
        String schName = "";
        String sql = "select spname from sponsor where spschool='" + sqlEscape(school) + "' " +
               " and spyear='" + sqlEscape(year) + "'";

        try {
            dlstatic = new DataLink(PAMSFrame.getConnection());
        }
        catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

        try {
            // If there is no sponsor row, first() leaves no current row and getString throws,
            // which is reported through error().
            ResultSet throwAwayRS = dlstatic.executeQuery(sql, false);
            throwAwayRS.first();
            schName = throwAwayRS.getString(1);
            throwAwayRS.close();
        }
        catch (SQLException e) {
            error("scUtility.createHeader-" + e);
        }
        catch (NullPointerException e) {
            error("Could not read information from sponsor.");
        }
        int WIDTH = 80;
        schName = schName != null ? schName.trim() : "";
        int length = schName.length();
        // Padding is half the width minus half the name length. For example, a 20-character name
        // gets 40 - 10 = 30 leading spaces. A name longer than 80 characters makes the result
        // negative, so it gets no padding.
        int spc = (WIDTH / 2) - (length / 2);
        String sSpc = "";
        for (int i = 0; i < spc; i++) {
            sSpc += " ";
        }

        String Header = sSpc + schName;
        return Header;
    }




    /**
     * Returns countCopies + 1 copies of valueS, because the original counts as one. For example,
     * ("ab", 2) gives "ababab", and a count of 0 or less returns valueS unchanged.
     */
    public static String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for(int i = 0; i < countCopies; i++) {
            valueS += oldValueS;
    }
        return valueS;
    }

    public static String truncate(String s, int width) {
        return truncate(s, width, ' ');
    }

    /**
     * Pads with c or cuts so the result is exactly width characters long. For example, ("abc", 5,
     * '.') gives "abc..", and ("abcdef", 3, '.') gives "abc". A null s becomes width copies of c.
     */
    public static String truncate(String s, int width, char c) {
        if (width <= 0)
            return "";

        if (s == null)
            s = "";
        while (s.length() < width)
            s += c;
        if (s.length() > width)
            s = s.substring(0,width);
        return s;
    }

    public static synchronized JTable getSelectionTable(String district,
                                                              String school,
                                                              String year, String gdFrom, String gdTo, String nmFrom, String nmTo,
                                                              boolean includeLeaveCodes, String order) {
        TableSorter sort = getSelectionSorter(district,school,year,gdFrom,gdTo,nmFrom,nmTo,includeLeaveCodes,order);
        JTable table = new JTable(sort);
        return table;
    }

    /**
     * Builds the student selection list. Column 0 is an unticked Boolean for the checkbox, column
     * 1 is "Yes" or "No" for the CON code, and the remaining columns follow headings.
     */
    public static synchronized TableSorter getSelectionSorter(String district,
                                                              String school,
                                                              String year,
                                                              String gdFrom,
                                                              String gdTo,
                                                              String nmFrom,
                                                              String nmTo,
                                                              boolean
                                                              includeLeaveCodes,
                                                              String order) {
        Vector vec = new Vector();
        Vector head = new Vector();
        // A blank lower grade becomes "-1", which also admits students whose stored grade is '-1'.
        // A blank upper grade means grade 12.
        gdFrom = gdFrom.trim().length()==0 ? "-1" : gdFrom;
        gdTo = gdTo.trim().length() == 0 ? "12" : gdTo;
        // The name range is a plain string comparison in SQL, so these defaults bound the whole
        // alphabet only within the database collation.
        nmFrom = nmFrom.trim().length() == 0 ? "aa" : nmFrom;
        nmTo = nmTo.trim().length() == 0 ? "ZZ" : nmTo;

        String[] headings = {"Selected", "CONSENT", "LAST NAME", "FIRST NAME",
                            "MIDDLE NAME", "GRADE", "SIDNO"};
        for (int i = 0; i < headings.length; i++) {
            head.addElement(headings[i]);
        }

        String gdFromNum, gdToNum;
        try {
            // Grades are parsed to whole numbers before they go into SQL, so "05" becomes 5.
            // Non-numeric input returns an empty table with headings.
            gdFromNum = gradeNumber(gdFrom);
            gdToNum = gradeNumber(gdTo);
        } catch (NumberFormatException e) {
            error("scUtility.getSelectionModel-" + e.toString());
            out(e.toString());
            return new TableSorter(new DefaultTableModel(vec, head));
        }

        String sql = "SELECT distinct stteam, stlname, stfname, stmidname, "+
                "stgrade, stsidno FROM stu0001 where stdistrict='"+ sqlEscape(district) +"' ";

        //restrict to one school unless the school is "700"
        if (!school.equals("700")) {
            sql+=" and stschool='"+sqlEscape(school)+"' ";
        }

        //add the grade clause
        if(!gdFrom.equals("-1")){
            // The year filter is added on both branches. Only the handling of grade '-1' differs.
            sql+=" and styear='"+sqlEscape(year)+"' and to_number(stgrade,'00') >="+gdFromNum;
        }
        else{
            sql +=" and styear='" + sqlEscape(year) + "' and (to_number(stgrade,'00') >= " +
                    gdFromNum + " or stgrade = '-1') ";
        }

        if (!gdTo.equals("-1")) {
            sql += " and to_number(stgrade,'00') <=" + gdToNum + " ";
        }
        else{
            // An upper grade of "-1" means any grade up to 99, plus grade '-1'.
            sql+=" and (to_number(stgrade,'00') <= 99 or stgrade = '-1') ";
        }

        sql += " and stlname >='" + sqlEscape(nmFrom) + "' and stlname <='" + sqlEscape(nmTo) + "' ";
        //add the LC clause
        if (!includeLeaveCodes) {
            // Without leave codes, only students with a null or empty stlcode are listed.
            sql += " and (stlcode is null or stlcode = '') ";
        }
        sql += " and ( stold <>'Y' or stold is null )";

        //add the order by clause
        if (order.equalsIgnoreCase("by last name")) {
            sql += "  order by stlname, stfname, stgrade";
        }
        else{
            sql+="  order by stgrade, stlname, stfname";
        }
        try {
            dlstatic = new DataLink(PAMSFrame.getConnection());
       }
       catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
       }
       try{
            ResultSet rs = dlstatic.executeQuery(sql, false);
            rs.beforeFirst();
            String midname, sidno, lname, fname, grade;
            StringBuffer sidnoList=new StringBuffer();
            // The first pass only collects the sidnos as a comma list, so the CON codes can be
            // fetched in one lookup. Because of this, the result set must be scrollable for the
            // beforeFirst() rewind.
            while (rs.next()) {
                    sidnoList.append(
                            sidnoList.length() > 0 ? "," + rs.getString("stsidno") :
                            rs.getString("stsidno"));
               }
            // CON codes are checked as of the school end date for the upper grade.
            SchoolCalendar cal=new SchoolCalendar(Master.getConnection(),district,school,year,gdTo);
            java.util.Date schoolEndDate = cal.getSchoolEndDate();
            isInCodeStore inSpec=new isInCodeStore(schoolEndDate,null,Master.getConnection(),district,
                    "SPEC",sidnoList.toString(), "'CON'");
            rs.beforeFirst();
            while (rs.next()) {
                midname = rs.getString("stmidname");
                sidno = rs.getString("stsidno");
                lname = rs.getString("stlname");
                fname = rs.getString("stfname");
                grade = rs.getString("stgrade");

                midname = gs(midname);
                sidno = gs(sidno);
                lname = gs(lname);
                fname = gs(fname);
                grade = gs(grade);

                Vector row = new Vector();

                // Each row must keep the same column order as headings.
                row.addElement(BOOLEAN_FALSE);
                if(inSpec.isInCodeStore(sidno)){
                    row.addElement("Yes");
                }
                else{
                    row.addElement("No");
                }

                row.addElement(lname);
                row.addElement(fname);
                row.addElement(midname);
                row.addElement(grade);
                row.addElement(sidno);
                vec.addElement(row);
            }
            rs.close();
        } catch (SQLException e) {
            error("scUtility.getSelectionModel-" + e.toString());
            out(e.toString());
        }
        TableModel model = new DefaultTableModel(vec, head);
        TableSorter sorter = new TableSorter(model);
        return sorter;
    }


  /**
   * Replaces only the first occurrence of from. For example, ("1-2-3", '-', '/') gives "1/2-3".
   */
  public static String convertDash(String corlocal, char from, char to) {
      StringBuffer temp = new StringBuffer(corlocal);
      int size = corlocal.length();
      char c;
      for (int i = 0; i < size; i++) {
          c = corlocal.charAt(i);
          if (c == from) {
              temp.setCharAt(i, to);
              break;
          }
      }
      return temp.toString();
  }

  public static boolean contains(int[] ary, int n) {
      for (int i = 0; i < ary.length; i++)
          if (ary[i] == n)
              return true;
      return false;
  }

  /**
   * Builds rows x columns cells, each "", as nested Vectors for DefaultTableModel.
   */
  public static Vector createTableVector(int columns, int rows) {
      Vector temp = new Vector();
      Vector row = null;
      for (int j = 0; j < rows; j++) {
          row = new Vector();
          for (int i = 0; i < columns; i++) {
              row.addElement("");
          }
          temp.addElement(row);
      }
      return temp;
  }

  public static String gs(String text) {
         String temp = text != null ? text.trim() : "";
         return temp;
  }

  /** Doubles single quotes for use inside an SQL string literal; null stays null. */
  private static String sqlEscape(String text) {
         return text != null ? text.replace("'", "''") : null;
  }

  /** Reads a grade as a whole number for use in a numeric SQL comparison. */
  private static String gradeNumber(String text) {
         // Throws NumberFormatException for blank or non-numeric text.
         return String.valueOf(Integer.parseInt(text.trim()));
  }

    public static final class CheckBoxRenderer
	       extends JCheckBox
	       implements TableCellRenderer {
    private Color selColor = null;
    private Color unSelColor = null;
     /**A table cell renderer drawn as a checkbox.
     *
     *@param selColor The selection color kept by the renderer.
     */
       public CheckBoxRenderer(Color selColor){
           super();
           // This makes white the remembered unselected colour.
           setBackground(Color.white);
           this.selColor = selColor;
       }
       public CheckBoxRenderer(){
           super();
       }

       /**
        * Every explicit background set is remembered as the unselected colour. For this reason,
        * selected cells are painted through super.setBackground, so the remembered colour is not
        * overwritten.
        */
       public void setBackground(Color c) {
	   super.setBackground(c);
	   this.unSelColor = c;
       }

       public Component getTableCellRendererComponent(JTable table,
						      Object value,
						      boolean isSelected,
						      boolean hasFocus,
						      int row,
						      int column) {

     	setBorder(null);

      // The selection colour comes from the table on each render, not from the colour passed to
      // the constructor.
      Color selColor = table.getSelectionBackground();

      if (isSelected) {
          super.setBackground(selColor);
    	}
	    else if (unSelColor != null) {
	    	this.setBackground(unSelColor);
   		}

	  setHorizontalAlignment(SwingConstants.CENTER);

	  // A null value or any value whose text is "false" (any case) is shown unticked. Every other
	  // value is shown ticked.
	  if(value == null)
	    	{setSelected(false);}

	  else if(value.toString().equalsIgnoreCase("false"))
	    	{setSelected(false);}
	  else
	    	{setSelected(true);}

	  return this;
       }
    }

    public static final class RadioButtonRenderer
	       extends JRadioButton
	       implements TableCellRenderer {
    private Color selColor = null;
    private Color unSelColor = null;

        public RadioButtonRenderer(Color selColor){
            this.selColor = selColor;
        }

        public RadioButtonRenderer(){

        }

       public void setBackground(Color c) {
	   super.setBackground(c);
	   this.unSelColor = c;
       }

       /**
        * The value must be a non-null Boolean. Anything else throws when it is cast or unboxed.
        */
       public Component getTableCellRendererComponent(JTable table,
						      Object value,
						      boolean isSelected,
						      boolean hasFocus,
						      int row,
						      int column) {

      	setBorder(null);

        Color selColor = table.getSelectionBackground();
	    //add a mouse release listener
	    this.addMouseListener(new MouseAdapter(){
		public void mouseReleased(MouseEvent e)
                {
		    System.out.println("MOUSERELEASED RADIOBUTTON!");
             	 }
      	    });

	    int size = table.getRowCount();
	    for(int i = 0; i < size; i++)
	    {
	    }
       if (isSelected) {
          // The selected colour goes through super so that unSelColor keeps the normal background.
          super.setBackground(selColor);
	    }
	    else if (unSelColor != null) {
		    this.setBackground(unSelColor);
   	   }
	   setHorizontalAlignment(SwingConstants.CENTER);

	    Boolean temp = (Boolean)value;
		if(temp.booleanValue())
			{setSelected(true);}
	    else
	    	{setSelected(false);}



	  return this;
       }
    }

    /**This method clears the model of the data contained within.*/

    public static void clearModel(TableModel mod, int rows, int cols){
        for(int i=0;i<rows;i++){
            for(int j=0;j<cols;j++){

                mod.setValueAt("",i,j);
            }
        }
    }
    /**
     * Returns an array of size "" strings, with no nulls.
     */
    public static String[] blankStringArray(int size){
        String[] temp = new String[size];
        for (int i = 0; i < size; i++) {
            temp[i] = "";
        }
        return temp;

    }

    /**
     * Returns the resource years that match the course. For school "700", this is only the first
     * row's year, with no grade check. If there are no rows, the SQLException is reported and the
     * vector is empty.
     */
    public static Vector isInResource(String district,String school,
                              String course, String grade) {

        Vector vec = new Vector();
        ResultSet rs;
        int count = 0;

        try {
            if (school.equals("700")) {
                lookMastPSb.setString(1, district);
                lookMastPSb.setString(2, course);
                rs = lookMastPSb.executeQuery();
                rs.first();
                String year = rs.getString("reyear");
                vec.addElement(year);

            }
            else {
                lookMastPSa.setString(1, district);
                lookMastPSa.setString(2, school);
                lookMastPSa.setString(3, course);
                rs = lookMastPSa.executeQuery();
                rs.beforeFirst();
                while (rs.next()) {
                    //set the variables up
                    String year;
                    String gd;
                    try {
                        year = rs.getString("reyear");
                        gd = rs.getString("regrade");
                    } catch (NullPointerException e) {
                        year = "";
                        gd = "";
                    }
                    // Both grades are converted before the comparison, so rows are matched by
                    // number, not by text.
                    int iGd = parseInt(gd);
                    int iGrade = parseInt(grade);
                    // Rows with an empty year are skipped.
                    if (!year.equals("")) {
                        //below grade 10 the resource grade must match
                        if (iGrade < 10) {
                            if (iGd == iGrade) {
                                vec.addElement(year);
                            }
                        }
                        //grade 10 and up matches any resource grade
                        else {
                            vec.addElement(year);

                        }
                    }
                }
            }
            rs.close();
            rs = null;

        }
        catch (SQLException e) {
          error("scUtility.isInResource(): " + e.toString());
        }
        return vec;
    }
}
