package pams.sis;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DataLink;
import pams.misc.manualReader;

//**********************************************************************************************
// Class: siSISState
//**********************************************************************************************
public class siSISState extends javax.swing.JFrame implements Runnable {

    private boolean debug = false;
    private ResultSet rs040 = null;
    private ResultSet rs110 = null;
    private ResultSet diexpdate = null;
    private Vector diexpdateV = new Vector(1,1);
    private Vector diexpdate2V = new Vector(1,1);
    private manualReader mr = new manualReader();
    private javax.swing.JComboBox districtCBX;
    private String district = "Setup";
    private String year = "Setup";
    private javax.swing.JCheckBox useSisSchool;
    JCheckBox useOrigResoCB;
    private String grade = "  ";
    private StringBuffer blanks ;
    private int offset110[] = {10,27,45,65,68,83,98,106,107,125,131};
    private boolean tmp = false;
    private String sidno = "";
    private String noStuCourseCodes = "";
    private DataLink dlink = null;

// *********************************************************************
// * Methods to get sections for  110                                     *
// *********************************************************************
private void getSection( Vector progSites, String sisschool)
{
    // sisschool is the sisProgrammedSite name for this school
    // progSites is a Vector of district&school codes for all programmed sites

    ResultSet rs110Section = null;
    ResultSet rs110UpdateSection = null;
    try
    {
        String queryUpdateSection;
        String querySection =  " select distinct resection, restaffnum, regrade, resemester, resemester2, resemester3, " +
         "resemester4, revocschool, revocdistrict, reperiod from ";
        
        if(useOrigResoCB.isSelected())
          querySection += " resource ";   // uses the original resource table
        else
          querySection += " resourceoct ";
         
        querySection += "  where  resection = '"+ rs110.getString("scsec").trim() + "' and " +
                " reschool = '"+ rs110.getString("scschool").trim() + "' and " +
                " revocschool = '"+ rs110.getString("clvocschool").trim() + "' and " +
                " reyear = '"+ year + "' and " +
                " redistrict ='"+district+"'";

        rs110Section = dlink.executeQuery(querySection, false);
        if (rs110Section.first())
        {
           String section = getValues(rs110Section, "resection");
           String staffnum = getValues(rs110Section, "restaffnum");
           String grade = getValues(rs110Section, "regrade");
           String semester = getValues(rs110Section, "resemester");
           String semester2 = getValues(rs110Section, "resemester2");          
           String semester3 = getValues(rs110Section, "resemester3");
           String semester4 = getValues(rs110Section, "resemester4");
           String vocschool = getValues(rs110Section, "revocschool");
           String vocdistrict = getValues(rs110Section, "revocdistrict");
           String period = getValues(rs110Section, "reperiod");            

           // populate the 110 format vocational school with sisprogrammed site name
           
           queryUpdateSection = " select resection,revocschool,revocdistrict from ";
           
           if(useOrigResoCB.isSelected())
              queryUpdateSection += " resource ";   // uses the original resource table
            else
              queryUpdateSection += " resourceoct ";

           queryUpdateSection +=
                " where resection = '"+ section +"'" +
                " and reschool = '"+ vocschool +"'" +
                " and resemester = '"+ semester +"'" +
                " and resemester2 = '"+ semester2 +"'" +
                " and resemester3 = '"+ semester3 +"'" +
                " and resemester4 = '"+ semester4 +"'" +
                " and reperiod = '"+ period +"'" +
                " and regrade = '"+ grade +"'"+
                " and reyear = '"+ year +"'";
           if(debug) 
               System.out.println("rs110UpdateSection " + queryUpdateSection);
           try{rs110UpdateSection =
                   dlink.executeQuery(queryUpdateSection, false);
                    if( rs110UpdateSection.first())
                    {
                        String vsch = getValues(rs110UpdateSection,"revocschool");
                        String vdis = getValues(rs110UpdateSection,"revocdistrict");
                        if (progSites.contains(vdis+vsch) && useSisSchool.isSelected()) // programmed site and SIS school option selected
                        {// use the SIS school name
                            blanks.replace(offset110[9],offset110[9]+sisschool.length(), sisschool);
                        }
                        else
                        {  // use the vocational district and school codes
                           blanks.replace(offset110[9],offset110[9]+(vdis+vsch).length(), vdis+vsch);
                        }
                    }
                rs110UpdateSection.close(); rs110UpdateSection = null;                
           }    catch(Exception ex) { ex.printStackTrace(); }                         
        }//rs110Section.first
        rs110Section.close();
        rs110Section = null;
    }
    catch (SQLException ec)
    {
        ec.printStackTrace();
        JOptionPane.showMessageDialog(null, "Failed to create 110 UpdateSection Resultset!\n" + ec,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
    }
}

// *********************************************************************
// * Methods to get maximum semester for  110                                     *
// *********************************************************************
private String getMaxSemester(String scsec, String school, String grade, String District)    
{
        try
        {
            ResultSet rs110Semester = null;
            String semester = "";
            String querySemester =  "select max(semester) as semester from studentclasses where section = '"+scsec+"' " +
                "and school = '"+school+"' "+
                "and district = '"+District+"' " +
                "and grade = '" +grade+"' ";
                
            rs110Semester = dlink.executeQuery(querySemester, false);
            if (rs110Semester.first())
            {
                semester = getValues(rs110Semester, "semester");
                return semester;
            }
            rs110Semester.close();
            rs110Semester = null;
            return semester;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Failed to create 110 Max Semester Resultset!\n" + ex,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            return "";
        }
}

// *********************************************************************
// * Methods to get enrollments  110                                   *
// *********************************************************************
private int getEnrollments(String sidno)
{
    try
    {
        ResultSet rsEnroll = null;
        int enrollment = 0;

        String queryEnrollment =  "select count(stsidno) as enrollment from stu0001 where styear = '"+year+
                                  "' " +
                                  "and stsidno = '"+sidno+"' ";

            rsEnroll = dlink.executeQuery(queryEnrollment, false);
            if (rsEnroll.first())
            {
                enrollment = rsEnroll.getInt("enrollment");
                return enrollment;
            }
            rsEnroll.close();
            rsEnroll = null;
            return enrollment;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Failed to create Enrollment Resultset!\n" + ex,
                "SQL ERROR", JOptionPane.ERROR_MESSAGE);
            return 0;
        }

}
// *********************************************************************
// * Methods to get expulsions date list and stldates for  041         *
// *********************************************************************
private void getExphdateStldate()
{
    diexpdateV = new Vector(1,1);
    String sql = "";

    String district = districtCBX.getSelectedItem().toString();

    sql = "select stsidno, stldate from stu0001, discipline where styear = '" +
    year + "' and (diisimport is null or diisimport = false) "+
    "and stlcode = '60' and stsidno = disidno and "+
    "stldate = diexphdate and didistrict = '"+district+"' "+
    "order by stsidno";

    try
    {
        diexpdate = dlink.executeQuery(sql, false);
        if (diexpdate.first())
        {
            diexpdate.beforeFirst();
            while (diexpdate.next())
            {
            String exphdate = getValues(diexpdate, "stldate");

                if (!exphdate.equals(""))
                {
                    exphdate = formatDate(exphdate,false);
                    String sidno = getValues(diexpdate, "stsidno");
                    diexpdateV.addElement(sidno+exphdate);
                }
            }
        }
        diexpdate.close();
        diexpdate = null;
    }
    catch(Exception e)
    {
            System.out.println("Error while gathering expulsion list: " + e);
            JOptionPane.showMessageDialog(null,
            "Error while reading discipline: "+e, "ERROR", JOptionPane.ERROR_MESSAGE);
    }
}


// *********************************************************************
// * Methods to get disposition date from the discipline table for 040 *
// *********************************************************************
private void getMatchExp()
{
    try
    {
        ResultSet rsExpLv = null;
        diexpdate2V = new Vector(1,1);
        String district = districtCBX.getSelectedItem().toString();
        String queryExpdate =  " select distinct disidno, diexphdate  from discipline where disidno = '"+rs040.getString("stsidno").trim()+
                               "' and (diisimport is null or diisimport = false) "+
                               " and disisaction in ('3','5','7') and didistrict = '"+district+"' "+
                               "order by diexphdate";

        rsExpLv = dlink.executeQuery( queryExpdate, false);
        if( debug ) System.out.println(queryExpdate);

        if (rsExpLv.first())
        {
            rsExpLv.beforeFirst();
            while (rsExpLv.next())
            {
                String exphdate2 = getValues(rsExpLv, "diexphdate");
                String expsid = getValues(rsExpLv, "disidno");

                if (!exphdate2.equals(""))
                {
                    exphdate2 = formatDate(exphdate2,false);
                    diexpdate2V.addElement(expsid+exphdate2.trim() );
                }
            }
        }
        rsExpLv.close();
        rsExpLv = null;
    }
    catch(SQLException ec)
    {               ec.printStackTrace();
                    JOptionPane.showMessageDialog(null,
                    "Failed to retrieve students expulsions result set!\n" + ec,
                    "SQL ERROR", JOptionPane.ERROR_MESSAGE);
    }
}
private void getNoStudentsCourseCodes(){
        Vector courseCodesVTR = new Vector(1,1);
        courseCodesVTR = mr.getVector("no_students_reqd_course_codes");
        int len = courseCodesVTR.size();
        noStuCourseCodes = "";
        for (int i = 0;i<len;i++){
            String tmp = (courseCodesVTR.get(i).toString());
            if(tmp.length()>5){
            if (noStuCourseCodes.equals("")){noStuCourseCodes = "'"+tmp.substring(0,6)+"'";}
            else{noStuCourseCodes = noStuCourseCodes+", '"+tmp.substring(0,6)+"'";}
            }  ///end of if
        } ///end of for
}
  private String getDistricts(){
        String DistrictName = "";
        int z = 0;
        Vector districtsVTR = new Vector(1,1);
        districtsVTR = mr.getVector("districts");
        int len =  districtsVTR.size();
        for (z=0;z<districtsVTR.size();z++)
        {
            if (districtsVTR.elementAt(z).toString().indexOf(district) > -1)
            {
                DistrictName = districtsVTR.elementAt(z).toString().substring(4);
            }

        }
        return DistrictName;
  }
}
