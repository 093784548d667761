package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pams.Master;

/**
 * class miscGetSchoolScheduleType has a method which will determine the schedule type for a grade
 * in a school.  It reads the switches table and returns the type found for the grade, or "0"
 * when no type is found.
 */
public class miscGetSchoolScheduleType
{

    DataLink dl = null;
    Master master = null;
    String yearS = "";
    String districtS = "";
    String schoolS = "";
    String stugradeS = "";
    boolean showqueryBool = false;

    /** Creates a new instance of miscGetSchoolScheduleType */
    public miscGetSchoolScheduleType(Master m,
                                     String inyearS,
                                     String indistrictS,
                                     String inschoolS,
                                     String instugradeS,
                                     boolean inshowqueryBool)
    {
        master = m;
        showqueryBool = inshowqueryBool;
        try
        {
            dl = new DataLink(master);
            yearS = inyearS;
            if(yearS == null)
            {
                yearS = "";
            }
            yearS = yearS.trim();
            districtS = indistrictS;
            if(districtS == null)
            {
                districtS = "";
            }
            districtS = districtS.trim();
            schoolS = inschoolS;
            if(schoolS == null)
            {
                schoolS = "";
            }
            schoolS = schoolS.trim();
            stugradeS = instugradeS;
            if(stugradeS == null)
            {
                stugradeS = "";
            }
            stugradeS = stugradeS.trim();
        }
        catch(Exception constructerr)
        {
            System.out.println("in 'miscGetSchoolScheduleType.java', exception 'constructerr' is:  " + constructerr.toString());
        }
    }

    public String miscGetSchoolScheduleTypeReadtype()
    {
        String typeS = "0";
        try
        {
            PreparedStatement tPS = null;
            ResultSet tRS = null;

            try
            {
                if(yearS == null)
                {
                    yearS = "";
                }
                yearS = yearS.trim();
                if(yearS.equals(""))
                {
                    return "0";
                }
                if(districtS == null)
                {
                    districtS = "";
                }
                districtS = districtS.trim();
                if(districtS.equals(""))
                {
                    return "0";
                }
                if(schoolS == null)
                {
                    schoolS = "";
                }
                schoolS = schoolS.trim();
                if(schoolS.equals(""))
                {
                    return "0";
                }
                if(stugradeS == null)
                {
                    stugradeS = "";
                }
                stugradeS = stugradeS.trim();
                if(stugradeS.equals(""))
                {
                    return "0";
                }

                //received parameters look good

                //get the schedule type from the switches file using the grade parameter
                String sqltypeS = "select swgpschedtype from switches where swyear=? and swdistrict=? and swschool=? and " +
                        "((cast(? as numeric) >= to_number(swgpgdfrom, '00')) " +
                        "and (cast(? as numeric) <= to_number(swgpgdthru, '00'))) " +
                        "and (swgpschedtype is not null and swgpschedtype <> '') ";

                tPS = dl.prepareStatement(sqltypeS, false);
                sqltypeS = null;
                tPS.setString(1, yearS);
                tPS.setString(2, districtS);
                tPS.setString(3, schoolS);
                tPS.setString(4, stugradeS);
                tPS.setString(5, stugradeS);
                if(showqueryBool)
                {
                    System.out.println("in 'miscGetSchoolScheduleType.java', SQL to fetch a schedule type from swithces is:  " + tPS.toString());
                }
                tRS = tPS.executeQuery();

                yearS = null;
                districtS = null;
                schoolS = null;
                stugradeS = null;

            }
            catch(Exception readschedtypeerr)
            {
                System.out.println("in 'miscGetSchoolScheduleType.java', exception 'readschedtypeerr' is:  " + readschedtypeerr.toString());
                System.out.println("was attempting to read the schedule type from the switches dbase");
            }

            try
            {
                if(tRS != null)
                {
                    if(tRS.first())
                    {
                        typeS = tRS.getString("swgpschedtype");
                        if(typeS == null)
                        {
                            typeS = "";
                        }
                        typeS = typeS.trim();
                        if(typeS.equals(""))
                        {
                            typeS = "0";
                        }
                    }
                }
            }
            catch(Exception procswitresult)
            {
                System.out.println("in 'miscGetSchoolScheduleType.java', exception 'procswitresult' is:  " + procswitresult.toString());
                System.out.println("was attempting to process the schedule type result set");
            }

            try
            {
                tRS.close();
                tRS = null;
                return typeS;
            }
            catch(Exception closetRS)
            {
                return typeS;
            }
        }
        catch(Exception fetchschoolschedtypeerr)
        {
            System.out.println("in 'miscGetSchoolScheduleType.java', exception 'fetchschoolschedtypeerr' is:  " + fetchschoolschedtypeerr.toString());
            System.out.println("was attempting to fetch the schedule type from the switches dbase");
            return typeS;
        }
    }
}
