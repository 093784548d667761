/*
 * Looks up the school number and district for the current school year. The constructor opens a
 * DataLink and stores the year from GetCurrYear in a static field. getschooldistrict reads that
 * static year, queries sysfile and stores the trimmed syschool and sydistrict in two more static
 * fields, so it gives useful results only after an instance has been built. main only constructs
 * an instance.
 */
package pams.empsub;

import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;

public class esAutoConvertJStaff
{
    DataLink dl = null;
    /**
     * Replaced by a new link on every getschooldistrict call.
     */
    static DataLink statdl = null;

    /**
     * These statics are shared by all instances; each construction overwrites the year.
     */
    static String schoolYearS = "";
    static String schoolDistrictS = "";
    static String schoolNumberS = "";


    public esAutoConvertJStaff()
    {
        try {
            dl = new DataLink(PAMSFrame.getConnection());
        }catch (Exception setdl)
        {
            setdl.printStackTrace();
        }

        try
        {
            GetCurrYear gc = new GetCurrYear();
            schoolYearS = gc.getDate();
            if (schoolYearS == null)
                schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            
        } catch (Exception constructAutoConvert)
        {
            System.out.println("exception constructAutoConvert in 'esAutoConvertJStaff.java' is:  " + constructAutoConvert);
        }
        
    }


    public static void getschooldistrict()
    {
        String sch = "";
        String dis = "";

        // Uses the current school year loaded by the constructor.
        String userYear = schoolYearS;

        // The year goes into the SQL as a quoted literal; with an empty year the query looks for
        // syyear equal to an empty string.
        String schdisquery = "SELECT syschool,sydistrict from sysfile where syyear= '"+ userYear+ "'";

        try
        {
            try {
                statdl = new DataLink(PAMSFrame.getConnection());
            }catch (Exception setstatdl)
            {
                setstatdl.printStackTrace();
            }

            ResultSet rs = statdl.executeQuery(schdisquery, false);


            System.out.println("query from getSchooldistrict() "+schdisquery);
            
            // Only the first row is read; with no row, both values stay empty.
            if((rs != null) && (rs.first())) {
                sch = rs.getString("syschool");
                if(sch != null)
                {
                    sch = sch.trim();
                }else
                {
                    sch = "";
                }
                
                dis = rs.getString("sydistrict");
                if(dis != null)
                {
                    dis = dis.trim();
                }else
                {
                    dis = "";
                }

            }
            // The result set is closed only when the query returned one.
            if (rs != null)
                rs.close();
        } catch (SQLException e)
        {
            // Walks the chain of SQL exceptions and prints each message.
            SQLException ex = e;
            while (ex != null) {
               String message3 = "SQL Exception: " + ex.getMessage();
               ex = ex.getNextException();
               System.out.println(message3);
            }
        }
        // These are assigned even after an exception, so a failed lookup leaves empty strings or
        // whatever was read before the failure.
        schoolDistrictS = dis;
        schoolNumberS = sch;
    }


    public static void main(String[] args)
    {
        try {
            new esAutoConvertJStaff();
        } catch (Exception startmain)
        {
            System.out.println("Exception 'startmain' in esAutoConvertJStaff.java is:  " + startmain);
        }

    }

    String getVersion()
    {
        return "v07.28.08.1 MLM";
    }


}
