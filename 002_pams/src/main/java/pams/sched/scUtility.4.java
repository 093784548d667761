package pams.sched;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * Static utility methods for the scheduling module: reading manual sections,
 * running counts and security checks, and looking up districts, schools and
 * graduation dates.
 */
public class scUtility {

    static DataLink dlstatic;

  public static final Boolean BOOLEAN_FALSE = new Boolean(false);
  public static final Boolean BOOLEAN_TRUE = new Boolean(true);

    public static Master master;

    private static String school;
    static PreparedStatement sponsorPS;
    static ResultSet rs;

    public static String readFile(String section) {
            BufferedReader br = null;
            StringBuffer accum = new StringBuffer();
            ResourceManager rm = new ResourceManager();

            try {
                   InputStream path = rm.getClass().getResourceAsStream("/text/Manual.txt");

                   br = new BufferedReader( new InputStreamReader( path ) );

            } catch (Exception e) {
                    System.out.println("Cannot open file");
            }

            try
            {
                    String line = "";
                    while ((line = br.readLine()) != null) { // looking for the specified title
                            try
                            {
                                    if (line.charAt(0) == '[')
                                    {
                                         // trim off comment, if any
                                         int closelocI = line.indexOf("]",0);
                                         if (closelocI > -1) {
                                            line = line.substring(0, closelocI+1);
                                         }

                                         if (line.equals(section)) break;
                                    }
                            }

                            catch (Exception e)
                            {
                                    continue;
                            }
                    }

                    // now reading file till next section
                    Vector temp = null;
                    try {
                       while ((line = br.readLine()) != null) {
                            if (line.length() > 0) {
                                  if (line.charAt(0) == '[') break;
                                  // otherwise, accumulate lines
                                     accum.append(line);
                                     accum.append( '\n');
                            }
                            else {
                                   accum.append('\n');
                            }
                       }
                   }
                   catch (EOFException e) {
                      // file done
                   }
                   br.close();
           } catch (IOException e){
                   System.out.println("Cannot read file ."+e);
           }

           return accum.toString();
     }

     public static Vector readFileVector(String section) {
            BufferedReader br = null;
            Vector v = new Vector();
            ResourceManager rm = new ResourceManager();

            try {
                   InputStream path = rm.getClass().getResourceAsStream("/text/Manual.txt");

                   br = new BufferedReader( new InputStreamReader( path ) );

            } catch (Exception e) {
                    System.out.println("Cannot open file");
            }

            try
            {
                    String line = "";
                    while ((line = br.readLine()) != null) { // looking for the specified title
                            try
                            {
                                    if (line.length() > 0)
                                    {
                                          if (line.charAt(0) == '[' && line.equals(section)) break;
                                    }
                            }

                            catch (Exception e)
                            {
                                    continue;
                            }
                    }

                    // now reading file till next section
                    Vector temp = null;
                    try {
                       while ((line = br.readLine()) != null) {
                            if (line.length() > 0) {
                                  if (line.charAt(0) == '[') break;
                                  // otherwise, accumulate lines
                                  v.addElement(line);
                            }
                            else {
                               v.addElement("");
                            }
                       }
                    }
                    catch (EOFException e) {
                       // file done
                    }
                    br.close();
                    return v;
           } catch (IOException e){
                   System.out.println("Cannot read file ."+e);
           }

      return v;
    }

    public void setMaster(Master m) { 
      master = m; 
    }
    // run initial count session
    public static synchronized void initCounts(JFrame owner, String district, String school, String year, Vector grades) {
        // based on district and school and grades
        String schedSql = "SELECT distinct scsidno from schedprd, stu0001 where scdistrict = ? and ";
        // School "700" widens every query below to the whole district: the school predicate and
        // its bind parameter are left out, so bind indexes shift down by one.
        if (!school.equals("700")) {
          schedSql += " scschool = ? and ";
        }
        schedSql += " scyear=?" +
                            " and scsec = ?  and scyear = styear and " +
                            " scgrdprd = ? and stsidno = scsidno and (stldate is null or stldate > '" + scUtility.getLDate() + "') and" +
                            " stgrade in (";
        // One "?" placeholder per grade; an empty grades vector leaves "stgrade in ()", so callers
        // must pass at least one grade.
        int size = grades.size();
        for (int i=0; i<size; i++) {
          schedSql += "?";
          if (i!=size-1) schedSql += ", ";
        }
        schedSql += ')';
        ResultSet schedRS = null;

        // One row per section in the resource table; its four regp columns receive the
        // per-grading-period counts computed below.
        String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
        if (!school.equals("700")) {
          mastSql += " reschool = ? and ";
        }
        mastSql += " reyear=? ";

        // Parameters 1 to 4 are the period counts and 5 is recnum, so district binding starts at
        // index 6 (countIdx).
        String countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ? and ";
        if (!school.equals("700")) {
          countSql += " reschool = ? and ";
        }
        countSql += " reyear=? ";

        // progress bar
        JProgressBar pbar = new JProgressBar();
        pbar.setStringPainted(true);
        JLabel text = new JLabel("Records Processed: ");
        JDialog dlg = new JDialog(owner, "Initializing counts...");
        dlg.setSize(300, 100);
        dlg.setLocation(250, 250);
        Container c = dlg.getContentPane();
        c.setLayout(new BorderLayout());
        c.add(pbar, BorderLayout.CENTER);
        c.add(text, BorderLayout.SOUTH);
        dlg.show();
        // Closing the dialog clears continueInit, which stops the main loop after the current
        // record; rows not yet reached keep their old counts.
        dlg.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
               continueInit = false;
            }
        });

        // resultSet
        ResultSet mastRS;
        // connection

        try {
            // Every call replaces the shared static DataLink, so callers on other threads depend
            // on these methods being synchronized.
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

        try {
            PreparedStatement mastPS = scUtility.dlstatic.prepareStatement(mastSql, false);
            int mastIdx = 1;
            mastPS.setString(mastIdx++, district);
            if (!school.equals("700")) mastPS.setString(mastIdx++, school);
            mastPS.setString(mastIdx, year);
            mastRS = mastPS.executeQuery();
            // The row count comes from moving to the last row and back, which needs a scrollable
            // result set.
            mastRS.last();
            int count = mastRS.getRow();
            pbar.setMaximum(count);
            mastRS.first();

            // Set only after the master query succeeds, so a stopAll() call made before this point
            // does not prevent the run.
            continueInit = true;

            PreparedStatement schedPS = scUtility.dlstatic.prepareStatement(schedSql, false);
            int schedIdx = 1;
            schedPS.setString(schedIdx++, district);
            if (!school.equals("700")) schedPS.setString(schedIdx++, school);
            schedPS.setString(schedIdx++, year);
            // Section and period are bound separately for each resource row, so their slots are
            // reserved here and the grade values follow them.
            int secIdx = schedIdx++;
            int prdIdx = schedIdx++;
            for (int g=0; g<size; g++) {
              schedPS.setString(schedIdx++, (String)grades.elementAt(g));
            }
            String section = "", recnum = "";
            String[] resemester = new String[4];
            PreparedStatement countPS = scUtility.dlstatic.prepareStatement(countSql, false);
            int countIdx = 6;
            countPS.setString(countIdx++, district);
            if (!school.equals("700")) countPS.setString(countIdx++, school);
            countPS.setString(countIdx, year);
            int[] temp = new int[4];
            // mastRS.next() sits at the end of the body because the cursor was already placed on
            // the first row above.
            for (int i=0; i<count && continueInit; i++) {
                pbar.setValue(i);
                text.setText("Records Processed: "+i);
                try {
                   // Forces a repaint because this loop runs on the calling thread and the bar
                   // would otherwise not refresh until the run ends.
                   pbar.update(pbar.getGraphics());
                } catch (Exception uppbar) {
                   // skip
                }

                // A null column makes trim() throw NullPointerException, which each of these
                // blocks turns into an empty string.
                try {
                    section = mastRS.getString("resection").trim();
                } catch (NullPointerException e) { section = ""; }
                try {
                    recnum = mastRS.getString("recnum").trim();
                } catch (NullPointerException e) { recnum = ""; }
                try {
                    resemester[0] = mastRS.getString("resemester").trim();
                } catch (NullPointerException e) { resemester[0] = ""; }
                try {
                    resemester[1] = mastRS.getString("resemester2").trim();
                } catch (NullPointerException e) { resemester[1] = ""; }
                try {
                    resemester[2] = mastRS.getString("resemester3").trim();
                } catch (NullPointerException e) { resemester[2] = ""; }
                try {
                    resemester[3] = mastRS.getString("resemester4").trim();
                } catch (NullPointerException e) { resemester[3] = ""; }

                // reset
                temp[0] = 0;
                temp[1] = 0;
                temp[2] = 0;
                temp[3] = 0;

                // Only periods flagged "Y" in the matching resemester column are counted; any
                // other period is written as 0.
                for (int j=0; j<4; j++) { // grading period
                    if (resemester[j].equals("Y")) {
                        schedPS.setString(secIdx, section);
                        schedPS.setString(prdIdx, ""+(j+1));
                        schedRS = schedPS.executeQuery();
                        // Distinct students scheduled in this section for period j+1, counted by
                        // the last-row position.
                        schedRS.last();
                        temp[j] = schedRS.getRow();
                        schedRS.first();

                        countPS.setInt(j+1, temp[j]);
                    }
                    else {
                        countPS.setInt(j+1, 0);
                    }
                }
                // recnum is never null at this point; an empty recnum makes parseInt throw
                // NumberFormatException, which the SQLException handler does not catch.
                if (recnum!=null) {
                    countPS.setInt(5, Integer.parseInt(recnum));
                    countPS.executeUpdate();
                }

                mastRS.next();
            }
            if (schedRS!=null) schedRS.close();
             mastRS.close();
             schedPS.close();
             dlg.setVisible(false);
        }
        catch (SQLException e) {
            // The message carries all three SQL texts so a failing statement can be matched to its
            // query.
            error("1scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" + schedSql + "\n" + mastSql);
        }
    }

    /**
     * Returns an element once for each equal pair, so duplicates in either vector are multiplied
     * (2 copies in v1 × 3 in v2 give 6).
     */
    private Vector intersect(Vector v1, Vector v2) {
      Vector tempVector = new Vector();
      int size = v1.size();
      int size2 = v2.size();

      for (int i=0; i<size; i++) {
        Object s1 = v1.elementAt(i);
        for (int j=0; j<size2; j++) {
          Object s2 = v2.elementAt(j);
          if (s1.equals(s2)) {
            tempVector.addElement(s1);
          }
        }
      }
      return tempVector;
    }

    /**
     * Adds text only if no element's toString() already equals it, giving set-like behaviour in
     * O(n).
     */
    public static void addStringToVector (String text, Vector vec) {
      int size = vec.size();
      boolean isInside = false;
      for (int i=0; i<size; i++) {
        String temp = vec.elementAt(i).toString();
        if (temp.equals(text)) {
          isInside = true;
        }
      }
      if (!isInside) {
        vec.addElement(text);
      }
    }

    /**
     * Shared stop flag for initCounts; stopAll() or closing the dialog clears it.
     */
    public static boolean continueInit;
    public static void stopAll() {
      continueInit = false;
    }

    /**
     * Fills info with district, school, year, secadd, permission and a key flag, so the array
     * needs at least 6 slots. A denied check still fills slots 3 to 5 before returning false.
     */
    public static synchronized boolean checkSecurity(Master master, String group, String program, boolean readOnlyAllowed,
                                                    Object[] info) {
      secadd thisAdd = new secadd(master, group, program);  // security information

      boolean hasKP = false;

      // get school and distinct
      getSchool gs = new getSchool();

      // If the configuration lookup throws, the error is reported and the security check still
      // goes on.
      try {
        info[0] = gs.getDistNum();
        info[1] = gs.getSchoolNum();
        info[2] = getCurrYear();
      } catch (NullPointerException e) {
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
      }

      // check for read only
      // see if key permitted
      String Permit;
              // When pk is "Y", permission comes from the security record, and its district and
              // school replace the configured ones.
              if (master.pk.equalsIgnoreCase("Y")) {
                // get security info
                thisAdd = new secadd(master, group, program);
                Permit = thisAdd.passType;

                // get school and district
                info[0] = thisAdd.schoolDistrictS;
                info[1] = thisAdd.schoolNumberS;

                hasKP = true;

                boolean allow;
                // RO passes only when read-only access is acceptable; any other passType is
                // denied.
                if (readOnlyAllowed) allow = (Permit.equalsIgnoreCase("RW") || Permit.equalsIgnoreCase("RO"));
                else allow = Permit.equalsIgnoreCase("RW");


                if (!allow) {
                     JDialog messWindow = new JDialog();
                     Container tempCon = messWindow.getContentPane();
                     tempCon.setLayout(new GridLayout(1, 1));
                     tempCon.setBackground(Color.lightGray);

                     PAMSLabel WarningMessage =
                        new PAMSLabel("Permission Denied." +
                                 " If You Feel This Is Incorrect, Please Contact Administrator.", " ", true, false);
                     tempCon.add(WarningMessage);
                     messWindow.setBounds(150,250,500,50);
                     messWindow.show();

                    info[3] = thisAdd;
                    info[4] = Permit;
                    info[5] = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
                    return false;
                }
              }
              else Permit = "RW";

              info[3] = thisAdd;
              info[4] = Permit;
              info[5] = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
              return true;
    }
    /**
     * Typed holder for the same six values that the Object[] form of checkSecurity returns.
     */
    public static class SecObject {
      public String district;
      public String school;
      public String year;
      public String Permit;
      public secadd thisAdd;
      public Boolean hasKP;
    }
    /**
     * Same logic as the Object[] overload, writing into secObject instead. Changes should be made
     * to both.
     */
    public static synchronized boolean checkSecurity(Master master, String group, String program, boolean readOnlyAllowed,
                                                    SecObject secObject) {
      secadd thisAdd = new secadd(master, group, program);  // security information

      boolean hasKP = false;

      // get school and distinct
      getSchool gs = new getSchool();

      try {
        secObject.district = gs.getDistNum();
        secObject.school = gs.getSchoolNum();
        secObject.year = getCurrYear();
      } catch (NullPointerException e) {
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
      }

      // check for read only
      // see if key permitted
      String Permit;
              if (master.pk.equalsIgnoreCase("Y")) {
                // get security info
                thisAdd = new secadd(master, group, program);
                Permit = thisAdd.passType;

                // get school and district
                secObject.district = thisAdd.schoolDistrictS;
                secObject.school = thisAdd.schoolNumberS;

                hasKP = true;

                boolean allow;
                if (readOnlyAllowed) allow = (Permit.equalsIgnoreCase("RW") || Permit.equalsIgnoreCase("RO"));
                else allow = Permit.equalsIgnoreCase("RW");


                if (!allow) {
                     JDialog messWindow = new JDialog();
                     Container tempCon = messWindow.getContentPane();
                     tempCon.setLayout(new GridLayout(1, 1));
                     tempCon.setBackground(Color.lightGray);

                     PAMSLabel WarningMessage =
                        new PAMSLabel("Permission Denied." +
                                 " If You Feel This Is Incorrect, Please Contact Administrator.", " ", true, false);
                     tempCon.add(WarningMessage);
                     messWindow.setBounds(150,250,500,50);
                     messWindow.show();

                    secObject.thisAdd = thisAdd;
                    secObject.Permit = Permit;
                    secObject.hasKP = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
                    return false;
                }
              }
              else Permit = "RW";

              secObject.thisAdd = thisAdd;
              secObject.Permit = Permit;
              secObject.hasKP = (hasKP)? BOOLEAN_TRUE : BOOLEAN_FALSE;
              return true;
    }

    /**
     * Districts for the current year.
     */
    public static Vector getAllDistricts() {
       return getAllDistricts(getCurrYear());
    }

   /**
    * Each entry is the district number, followed by a space and its name when a name exists. Null
    * district rows are skipped.
    */
   public static synchronized Vector getAllDistricts(String year) {
      Vector districtVec = new Vector();

      String qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
        try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, year);
         ResultSet rs = ps.executeQuery();
         // set to beginning and loop;
         rs.beforeFirst();
         String dist = " ";
         String name = " ";
         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               dist = rs.getString("spdistrict").trim();
               // getDistrictName is called once per row.
               name = getDistrictName(dist);
            } catch (NullPointerException e) {skip = true;}

            if (!skip) {
               String dstnameS = dist;
               if (!name.equals("")) dstnameS += " " + name;
               districtVec.addElement(dstnameS);
            }
         }
         rs.close();

        } catch (SQLException sqle) {
           System.out.println(sqle.getMessage());
        }

        return districtVec;
   }

   /**
    * Same query as getAllDistricts, but it returns only the trimmed district numbers.
    */
   public static synchronized Vector getAllDistrictNumbers(String year) {
      Vector districtVec = new Vector();

      String qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
        try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
         insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
        }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, year);
         ResultSet rs = ps.executeQuery();
         // set to beginning and loop;
         rs.beforeFirst();
         String dist = " ";
         String name = " ";
         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               dist = rs.getString("spdistrict").trim();
            } catch (NullPointerException e) {skip = true;}

            if (!skip) {
               districtVec.addElement(dist);
            }
         }
         rs.close();

        } catch (SQLException sqle) {
           System.out.println(sqle.getMessage());
        }

        return districtVec;
   }

   // grad date
   public static String getGradDate(String district, String school, String year, String sidno,
                                    String given, int iGd, boolean omitGrad) {
      SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
      boolean hasGraduated = false;
      try {
            Date rec = null;
            Date givenDate = new Date(given);

            try {
                // sponsorPS is a shared static statement that must already be prepared with three
                // parameters before this method is called.
                sponsorPS.setString(1, district);
                sponsorPS.setString(2, school);
                sponsorPS.setString(3, year);

                // get grad date
                String[] info = getStuInfo(district, school, year, sidno);
                StringTokenizer st = new StringTokenizer("");
                try { // client
                  // Field 11 is tried first, then field 28. Both are expected in year-month-day
                  // form separated by "-".
                  st = new StringTokenizer(info[11], "-");
                } catch (NullPointerException e) {

                   try { // historical database
                     st = new StringTokenizer(info[28], "-");
                   } catch (NullPointerException e1) { }
                }
                // An empty field 11 also falls back to field 28.
                if (st.countTokens()==0) {
                   try { // historical database
                     st = new StringTokenizer(info[28], "-");
                   } catch (NullPointerException e1) { }
                }

                  int iYear = 0;
                  int iMonth = 0;
                  int iDay = 0;

                  // A missing or bad token leaves the later parts at 0. The estimate below runs
                  // only when the year stays 0.
                  try { // gradyear...
                     String temp = st.nextToken();
                     iYear = parseInt(temp);
                     temp = st.nextToken();
                     iMonth = parseInt(temp);
                     temp = st.nextToken();
                     iDay = parseInt(temp);
                  }
                  catch (Exception e) {

                  }

                  String sYear = "" + iYear;
                  // Zero-pads month and day, for example 2025-6-3 becomes "06032025".
                  String sMonth = (iMonth>=10)? ""+iMonth : "0" + iMonth;
                  String sDay = (iDay>=10)? ""+iDay : "0" + iDay;
                  if (iYear!=0) {
                      return sMonth + sDay + sYear;
                  }
                  else if (omitGrad) {
                     return "";
                  }
                  else {
                    Date tempDate1 = givenDate; // startDateS
                    s.format(tempDate1);

                    Date tempDate2 = new Date();
                    // Adds the years left until grade 12: a given date in 2020 with iGd 9 gives
                    // 2023, on the same month and day.
                    tempDate2.setYear(tempDate1.getYear() + (12 - iGd));
                    tempDate2.setMonth(tempDate1.getMonth());
                    tempDate2.setDate(tempDate1.getDate());
                    ResultSet rs = sponsorPS.executeQuery();
                    // Only the last sponsor row is read, for its clgraduation date.
                    rs.last();
                    rs.getMetaData().getColumnCount();
                    try { // HACK startdate
                      rec = rs.getDate("clgraduation");
                      if (rec==null) return s.format(tempDate2);
                    }
                    catch (NullPointerException e) {
                      // never got graduated...
                      return s.format(tempDate2);
                    }
                    rs.close();
                  }

            } catch (SQLException e) {
               error("scUtility.getGradDate(): "+e.toString());
            }
            System.out.println("grad Date >" + rec + "<");
            // Reached after the clgraduation read or a caught SQLException. rec can still be null
            // here.
            return s.format(rec);

      } catch (IllegalArgumentException e) { // catches date format exception
         out("Invalid date, please ensure that any dates on the setup are"+
               " of valid syntax.");
      }
      return s.format(new Date());
   }

   /**
    * If several sponsor rows match, the last name wins. No match gives "".
    */
   public static String getNameOfSchool(String district, String number, String year) {
        String s = "";
        try {
           scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
        } catch (Exception insdl) {
           insdl.printStackTrace();
           System.out.println("exception insdl is:  " + insdl.toString());
        }
            try {
                  String sql = "select spname from sponsor" +
                               " where spyear = ? " +
                               " and spdistrict = ?" +
                               " and spschool = ? ";
                  PreparedStatement ps = scUtility.dlstatic.prepareStatement(sql, false);
                  ps.setString(1, year);
                  ps.setString(2, district);
                  ps.setString(3, number);
                  ResultSet rs = ps.executeQuery();
                  rs.beforeFirst();
                  // Null names become "" instead of failing.
                  while (rs.next()) {
                    s = rs.getString("spname");
                    s = (s==null)? "" : s.trim();
                  }
                  rs.close();
                  rs = null;
              }
            catch (SQLException e) {
                System.out.println(e);
            }
      return s;
   }

   /**
    * All schools in every district for the current year, filtered by key permission.
    */
   public static Vector getAllSchools(boolean hasKP) {
     return getAllSchools(hasKP, "", getCurrYear());
   }

   public static Vector getAllSchools(String district, String year) {
    Vector vec = new Vector();

      // DISTINCT ON keeps one row per school number, ordered by spschool.
      String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = ? and " +
                        " spyear = ? ORDER BY spschool;";
      try {
            scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
      } catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
      }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         ps.setString(1, district);
         ps.setString(2, year);
         ResultSet rs = ps.executeQuery();
         String school = " ";
         String name = " ";
         // set to beginning and loop;
         rs.beforeFirst();

         // get current school
         getSchool gs = new getSchool();
         // The result of this call is not used.
         gs.getSchoolNum();

         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               school = rs.getString("spschool").trim();
            } catch (NullPointerException e) {skip = true;}

            try { // exception skip >
               name = rs.getString("spname").trim();
            } catch (NullPointerException e) {skip = true;}

           // A row with a null school or name is skipped entirely.
           if (!skip) {
              vec.addElement(school + " " + name);
           }
         }
         rs.close();

      } catch (SQLException sqle) {
        System.out.println(sqle.getMessage());
        }
      return vec;
   }

   /**
    * An empty district means no district filter, so there is one fewer bind parameter.
    */
   public static Vector getAllSchools(boolean hasKP, String district, String year) {
     Vector vec = new Vector();
     String qry = "";

     if (district.equals("")) {
      qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where" +
                        " spyear = ? ORDER BY spschool;";
     }
     else {
      qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = ? and " +
                        " spyear = ? ORDER BY spschool;";
     }
            try {
               scUtility.dlstatic = new DataLink( PAMSFrame.getConnection() );
           } catch (Exception insdl) {
               insdl.printStackTrace();
               System.out.println("exception insdl is:  " + insdl.toString());
           }

      try {
         PreparedStatement ps = scUtility.dlstatic.prepareStatement(qry, false);
         if (district.equals("")) {
            ps.setString(1, year);
         }
         else {
            ps.setString(1, district);
            ps.setString(2, year);
         }
         ResultSet rs = ps.executeQuery();
         String school = " ";
         String name = " ";
         // set to beginning and loop;
         rs.beforeFirst();
         // get current school
         getSchool gs = new getSchool();

         String tempSchool = "";
         tempSchool = gs.getSchoolNum();

         while (rs.next()) {
            boolean skip = false;

            try { // exception skip >
               school = rs.getString("spschool").trim();
            } catch (NullPointerException e) {skip = true;}

            try { // exception skip >
               name = rs.getString("spname").trim();
            } catch (NullPointerException e) {skip = true;}


           // Keyed users not at school "700" see only their own school. Everyone else sees every
           // school.
           if (!tempSchool.equalsIgnoreCase("700") && !tempSchool.equalsIgnoreCase(school))
           {
              if (hasKP) {
               // keyed users outside the central office see only their own school
                  skip = true;
               }
           }


           if (!skip) {
              vec.addElement(school + " " + name);
           }
         }
         rs.close();

      } catch (SQLException sqle) {
        System.out.println(sqle.getMessage());
        }
      return vec;
   }
}
