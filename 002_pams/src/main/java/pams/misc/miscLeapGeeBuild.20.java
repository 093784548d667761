package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener{

    private int current;
    private int updated;
    private JCheckBox matchCkBx;
    private String testDistrict;
    
    private PCLDataLink dLink;
    
    class ActualTask {

        private void updateILeapRecord(String val[]){
            try{
                PreparedStatement pstmt = 
                        dLink.prepareStatement("UPDATE TEST SET " +
                        "TSTESTDISTRICT = ?, "
                        + "TSTESTSCHOOL = ?, "
                        + "TSTESTMONTH = ?, "
                        + "TSTESTYEAR = ?, "
                        + "TSLNAME = ?, "
                        + "TSFNAME = ?, "
                        + "TSMNAME = ?, "
                        + "TSSSN = ?, "
                        + "TSSIDNO = ?, "
                        + "TSLAGENID = ?, "
                        + "TSTESTGRADE = ?, "
                        + "TSTESTSTATUS = ?, "
                        + "TSELASCALESCORE = ?, "
                        + "TSGEEMLA = ?, "
                        + "TSELATESTSTATUS = ?, "
                        + "TSELASTRAND1 = ?, "
                        + "TSELASTRAND2 = ?, "
                        + "TSELASTRAND3 = ?, "
                        + "TSELASTRAND5 = ?, "
                        + "TSELASTRAND6 = ?, "
                        + "TSELASTRAND7 = ?, "
                        + "TSMATHSCALESCORE = ?, "
                        + "TSGEEMA = ?, "
                        + "TSMATHTESTSTATUS = ?, "
                        + "TSMATHSTRANDN = ?, "
                        + "TSMATHSTRANDA = ?, "
                        + "TSMATHSTRANDM = ?, "
                        + "TSMATHSTRANDG = ?, "
                        + "TSMATHSTRANDD = ?, "
                        + "TSMATHSTRANDP = ?, "
                        + "TSSCISCALESCORE = ?, "
                        + "TSGEESC = ?, "
                        + "TSSCITESTSTATUS = ?, "
                        + "TSSCISTRANDSI = ?, "
                        + "TSSCISTRANDPS = ?, "
                        + "TSSCISTRANDLS = ?, "
                        + "TSSCISTRANDESS = ?, "
                        + "TSSCISTRANDSE = ?, "
                        + "TSSOCSCALESCORE = ?, "
                        + "TSGEESS = ?, "
                        + "TSSOCTESTSTATUS = ?, "
                        + "TSSOCSTRANDG = ?, "
                        + "TSSOCSTRANDC = ?, "
                        + "TSSOCSTRANDE = ?, "
                        + "TSSOCSTRANDH = ?, "
                        + "TSLOGIN2 = ?, "
                        + "TSMACHINE2 = ?, "
                        + "TSIPADDRESS2 = ?, "
                        + "TSRECDATE2 = ?, "
                        + "TSPROGRAM2 = ?, "
                        + "TSDOB = ?, "
                        + "TSTESTTYPE = ?, "
                        + "TSVOCSTANSCORE = ?, "
                        + "TSVOCNATSTANINE = ?, "
                        + "TSVOCNORMALCURVE = ?, "
                        + "TSVOCNATPERCRANK = ?, "
                        + "TSCOMPSTANSCORE = ?, "
                        + "TSCOMPNATSTANINE = ?, "
                        + "TSCOMPNORMALCURVEEQ = ?, "
                        + "TSCOMPNATPERCRANK = ?, "
                        + "TSREADTOTSTANSCORE = ?, "
                        + "TSREADTOTNATSTANINE = ?, "
                        + "TSREADTOTNORMCUREQ = ?, "
                        + "TSREADTOTNATPERCRANK = ?, "
                        + "TSLANSTANSCORE = ?, "
                        + "TSLANNATSTANINE = ?, "
                        + "TSLANNORCUREQ = ?, "
                        + "TSLANNATPERRANK = ?, "
                        + "TSMATTOTSTANSCORE = ?, "
                        + "TSMATTOTNATSTAN = ?, "
                        + "TSMATTOTNORCUREQ = ?, "
                        + "TSMATTOTNATPERRANK = ?, "
                        + "TSSURCORTOTSTANSC = ?, "
                        + "TSSURCORTOTNATSTAN = ?, "
                        + "TSSURCORTOTNORCUREQ =?, "
                        + "TSSURCORTOTNATPERRNK = ?, "
                        + "TSREADSUBSCALESCORE = ?, "
                        + "TSREADSUBTESTSTATUS = ?,"
                        + "TSEDCLASS = ?, "
                        + "TSLEP = ?, "
                        + "TSSECTION504 = ?, "
                        + "TSDISTRICT = '"+testDistrict+"', "
                        + "TSELASTRAND4 = ?, "
                        + "TSMATHSTRAND1 = ?, "
                        + "TSMATHSTRAND2 = ?, "
                        + "TSMATHSTRAND3 = ?, "
                        + "TSMATHSTRAND4 = ?, "
                        + "TSMATHSTRAND5 = ?, "
                        + "TSMATHSTRAND6 = ?, "
                        + "TSMATHSTRAND7 = ?, "
                        + "TSMATHSTRAND8 = ?, "
                        + "TSMATHSTRAND9 = ?, "
                        + "TSMATHSTRAND10 = ? "
                        + "WHERE RECNUM = ?",
                        true);
                pstmt.setString(1, StringUtil.truncate(val[1], 6));
                pstmt.setString(2, StringUtil.truncate(val[2], 6));
                pstmt.setString(3, StringUtil.truncate(val[3], 2));
                pstmt.setString(4, StringUtil.truncate(val[4], 4));
                pstmt.setString(5, StringUtil.truncate(val[5], 25));
                pstmt.setString(6, StringUtil.truncate(val[6], 25));
                pstmt.setString(7, StringUtil.truncate(val[7], 25));
                pstmt.setString(8, StringUtil.truncate(val[8], 9));
                pstmt.setString(9, StringUtil.truncate(val[9], 9));
                pstmt.setString(10, StringUtil.truncate(val[10], 9));
                pstmt.setString(11, StringUtil.truncate(val[11], 2));
                pstmt.setString(12, StringUtil.truncate(val[12], 1));
                pstmt.setString(13, StringUtil.truncate(val[13], 3));
                pstmt.setString(14, StringUtil.truncate(val[14], 3));
                pstmt.setString(15, StringUtil.truncate(val[15], 20));
                pstmt.setString(16, StringUtil.truncate(val[16], 3));
                pstmt.setString(17, StringUtil.truncate(val[17], 3));
                pstmt.setString(18, StringUtil.truncate(val[18], 3));
                pstmt.setString(19, StringUtil.truncate(val[19], 3));
                pstmt.setString(20, StringUtil.truncate(val[20], 3));
                pstmt.setString(21, StringUtil.truncate(val[21], 3));      
                pstmt.setString(22, StringUtil.truncate(val[22], 3));
                pstmt.setString(23, StringUtil.truncate(val[23], 3));
                pstmt.setString(24, StringUtil.truncate(val[24], 20));
                pstmt.setString(25, StringUtil.truncate(val[25], 3));
                pstmt.setString(26, StringUtil.truncate(val[26], 3));
                pstmt.setString(27, StringUtil.truncate(val[27], 3));
                pstmt.setString(28, StringUtil.truncate(val[28], 3));
                pstmt.setString(29, StringUtil.truncate(val[29], 3));
                pstmt.setString(30, StringUtil.truncate(val[30], 3));
                pstmt.setString(31, StringUtil.truncate(val[31], 3));
                pstmt.setString(32, StringUtil.truncate(val[32], 3));
                pstmt.setString(33, StringUtil.truncate(val[33], 20));
                pstmt.setString(34, StringUtil.truncate(val[34], 3));
                pstmt.setString(35, StringUtil.truncate(val[35], 3));
                pstmt.setString(36, StringUtil.truncate(val[36], 3));
                pstmt.setString(37, StringUtil.truncate(val[37], 3));
                pstmt.setString(38, StringUtil.truncate(val[38], 3));
                pstmt.setString(39, StringUtil.truncate(val[39], 3));
                pstmt.setString(40, StringUtil.truncate(val[40], 3));
                pstmt.setString(41, StringUtil.truncate(val[41], 20));
                pstmt.setString(42, StringUtil.truncate(val[42], 3));
                pstmt.setString(43, StringUtil.truncate(val[43], 3));
                pstmt.setString(44, StringUtil.truncate(val[44], 3));
                pstmt.setString(45, StringUtil.truncate(val[45], 3));
                pstmt.setString(46, StringUtil.truncate(val[46], 25));
                pstmt.setString(47, val[47]);
                pstmt.setString(48, val[48]);
                pstmt.setDate(49,StringUtil.parseSqlDate(val[49], "yyyy-MM-dd"));
                pstmt.setString(50,"Import Test Scores");
                pstmt.setString(51,StringUtil.truncate(val[50], 10));
                pstmt.setString(52,StringUtil.truncate(val[51], 2));
                pstmt.setString(53,StringUtil.truncate(val[52], 3));
                pstmt.setString(54,StringUtil.truncate(val[53], 3));
                pstmt.setString(55,StringUtil.truncate(val[54], 3));
                pstmt.setString(56,StringUtil.truncate(val[55], 3));
                pstmt.setString(57,StringUtil.truncate(val[56], 3));
                pstmt.setString(58,StringUtil.truncate(val[57], 3));
                pstmt.setString(59,StringUtil.truncate(val[58], 3));
                pstmt.setString(60,StringUtil.truncate(val[59], 3));
                pstmt.setString(61,StringUtil.truncate(val[60], 3));
                pstmt.setString(62,StringUtil.truncate(val[61], 3));
                pstmt.setString(63,StringUtil.truncate(val[62], 3));
                pstmt.setString(64,StringUtil.truncate(val[63], 3));
                pstmt.setString(65,StringUtil.truncate(val[64], 3));
                pstmt.setString(66,StringUtil.truncate(val[65], 3));
                pstmt.setString(67,StringUtil.truncate(val[66], 3));
                pstmt.setString(68,StringUtil.truncate(val[67], 3));
                pstmt.setString(69,StringUtil.truncate(val[68], 3));
                pstmt.setString(70,StringUtil.truncate(val[69], 3));
                pstmt.setString(71,StringUtil.truncate(val[70], 3));
                pstmt.setString(72,StringUtil.truncate(val[71], 3));
                pstmt.setString(73,StringUtil.truncate(val[72], 3));
                pstmt.setString(74,StringUtil.truncate(val[73], 3));
                pstmt.setString(75,StringUtil.truncate(val[74], 3));
                pstmt.setString(76,StringUtil.truncate(val[75], 3));
                pstmt.setString(77,StringUtil.truncate(val[76], 3));
                pstmt.setString(78,StringUtil.truncate(val[77], 20));
                pstmt.setString(79,StringUtil.truncate(val[78], 1));
                pstmt.setString(80,StringUtil.truncate(val[79], 1));
                pstmt.setString(81,StringUtil.truncate(val[80], 1));
                pstmt.setString(82,StringUtil.truncate(val[81], 3));
                pstmt.setString(83,StringUtil.truncate(val[82], 3));
                pstmt.setString(84,StringUtil.truncate(val[83], 3));
                pstmt.setString(85,StringUtil.truncate(val[84], 3));
                pstmt.setString(86,StringUtil.truncate(val[85], 3));
                pstmt.setString(87,StringUtil.truncate(val[86], 3));
                pstmt.setString(88,StringUtil.truncate(val[87], 3));
                pstmt.setString(89,StringUtil.truncate(val[88], 3));
                pstmt.setString(90,StringUtil.truncate(val[89], 3));
                pstmt.setString(91,StringUtil.truncate(val[90], 3));
                pstmt.setString(92,StringUtil.truncate(val[91], 3));
                pstmt.setInt(93, getInt(val[0]));
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                
                updated++;
            }
            catch(SQLException sqle){
                System.out.println(current+": Error Updating Record "+val[0]+
                        " - "+sqle.getMessage());
                writeError("Error Updating Record "+val[0]+
                        " - "+sqle.getMessage());
            }
        }   

        private String getSchoolYear(String month, String year){
            
            String stuYear = "";
            int yearint = Integer.parseInt(year.substring(2, 4));
            int monthint = Integer.parseInt(month);
                                                          
            if (monthint < 8){
                String curryr = Integer.toString(yearint);
                String lastyr = Integer.toString(yearint - 1);
                int curlen = curryr.length();
                int laslen = lastyr.length();
                    for(int i=1;i<=(2-curlen);i++){
                        curryr="0"+curryr;
                    }
                    for(int i=1;i<=(2-laslen);i++){
                        lastyr="0"+lastyr;
                    }                
                stuYear = lastyr+curryr;
            }
            
            if (monthint >= 8){
                String curryr = Integer.toString(yearint);
                String nextyr = Integer.toString(yearint +1);
                int curlen = curryr.length();
                int nexlen = nextyr.length();
                    for(int i=1;i<=(2-curlen);i++){
                        curryr="0"+curryr;
                    }
                    for(int i=1;i<=(2-nexlen);i++){
                        nextyr="0"+nextyr;
                    }
                stuYear = curryr+nextyr;
            }
                     
            return stuYear;
        }
        
        private ResultSet getStuData(String studentIdNumber, String userDefinedField1, String month,String year){

            ResultSet rs = null;
            String schYear = getSchoolYear(month, year);
                       
            if(studentIdNumber.isEmpty()){
                studentIdNumber = "---------";
            }
            if(userDefinedField1.isEmpty()){
                userDefinedField1 = "---------";
            }
            
            try{
                PreparedStatement pstmt = dLink.prepareStatement("SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND ((STSSN = ? OR STSSN = ?) "+
                        "OR (STSIDNO = ? OR STSIDNO = ?)) "+
                        "ORDER BY STGRADE", true);
                
                pstmt.setString(1, schYear);
                pstmt.setString(2, studentIdNumber);
                pstmt.setString(3, userDefinedField1);
                pstmt.setString(4, studentIdNumber);
                pstmt.setString(5, userDefinedField1);

                rs = pstmt.executeQuery(); 
                
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND (STOLDSSN = ? OR STOLDSSN = ?) "+
                            "ORDER BY STGRADE",true);
                        
                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);
                        pstmt.setString(3, userDefinedField1);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND STSTATEID = ? "+
                            "ORDER BY STGRADE", true);

                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
                if(!rs.first()){
                    try{
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND STOLDSTATEID = ? "+
                            "ORDER BY STGRADE", true);

                        pstmt.setString(1, schYear);
                        pstmt.setString(2, studentIdNumber);

                        rs = pstmt.executeQuery();
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                    }    
                }
            }
           
            catch(SQLException sqle){
                System.out.println("Error in getStuData(): "+sqle.getMessage());
                writeError("Error in getStuData(): "+sqle.getMessage());
            }
           
            return rs;
        } 
        
        private ResultSet getStuData(String val[], boolean suffix){
                   
            ResultSet rs = null;
                      
            String year = getSchoolYear(val[3], val[4]);
            String studentIdNumber = val[9];
            String lname = StringUtil.truncate(val[5], 25);
            lname = lname.toUpperCase();
            while(lname.contains("'"))
                    lname = lname.replace("'", "");
            
            while(lname.contains("."))
                    lname = lname.replace(".", "");
            
            String fname = StringUtil.truncate(val[6], 25);
            fname = fname.toUpperCase();
            while(fname.contains("'"))
                    fname = fname.replace("'", "");
            
            while(fname.contains("."))
                    fname = fname.replace(".", "");
            
            String ssan = StringUtil.truncate(val[8], 9);
            int index = ssan.length();
            ssan = (index >= 4)? ssan.substring(index-4, index):ssan;
            String dob = StringUtil.truncate(val[11], 10);

            //Strip common name suffixes from the last name
            if(suffix){           
                lname = lname.replace(" JR", "");
                lname = lname.replace(" SR", "");
                lname = lname.replace(" III", "");
                lname = lname.replace(" II", "");
                lname = lname.replace(" IV", "");
                lname = lname.replace(" I", "");
                lname = lname.replace(" VI", "");
                lname = lname.replace(" V", "");
                lname = lname.replace(" ESQ", "");          
            }            
            if(studentIdNumber.isEmpty()){
                studentIdNumber = "---------";
            }
            if(ssan.isEmpty()){
                ssan = "---------";
            }
            
            try{
            
                String selectSQL;
                
                if(!matchCkBx.isSelected())
                    selectSQL = "SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND STLNAME = ? "+
                        "AND STFNAME = ? "+
                        "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE";
                else{
                    selectSQL = "SELECT " +
                        "STFNAME, "+
                        "STMIDNAME, "+
                        "STLNAME, "+
                        "STSIDNO, "+
                        "STSSN, "+
                        "STDISTRICT, "+
                        "STSCHOOL "+
                        "FROM STU0001 "+
                        "WHERE STYEAR = ? "+
                        "AND STDISTRICT = '"+testDistrict+"' "+
                        "AND STLNAME = ? "+
                        "AND STFNAME = ? "+
                        "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE";
                }
                
                PreparedStatement pstmt = dLink.prepareStatement(selectSQL, true);
                
                pstmt.setString(1, year);
                pstmt.setString(2, lname);
                pstmt.setString(3, fname);
                pstmt.setString(4, dob);

                rs = pstmt.executeQuery();   
                
                if(rs.first())
                    return rs;

                else{
                    try{
                        //Match on the last four SSN digits together with name and birth date
                        pstmt = dLink.prepareStatement("SELECT " +
                            "STFNAME, "+
                            "STMIDNAME, "+
                            "STLNAME, "+
                            "STSIDNO, "+
                            "STSSN, "+
                            "STDISTRICT, "+
                            "STSCHOOL "+
                            "FROM STU0001 "+
                            "WHERE STYEAR = ? "+
                            "AND STDISTRICT = '"+testDistrict+"' "+
                            "AND btrim(STOLDSSN) like ? "+
                            "AND STLNAME = ? "+
                            "AND STFNAME = ? "+
                            "AND STBIRTHDATE = to_date(?,'MM/DD/YYYY') ORDER BY STGRADE", true);

                        pstmt.setString(1, year);
                        pstmt.setString(2, "%"+ssan);
                        pstmt.setString(3, lname);
                        pstmt.setString(4, fname);
                        pstmt.setString(5, dob);

                        rs = pstmt.executeQuery();
                                             
                        if(rs.first())
                            return rs;

                        else{
                            if(suffix){
                                if(!studentIdNumber.isEmpty()){
                                    try{
                                        pstmt = dLink.prepareStatement("SELECT " +
                                            "STFNAME, "+
                                            "STMIDNAME, "+
                                            "STLNAME, "+
                                            "STSIDNO, "+
                                            "STSSN, "+
                                            "STDISTRICT, "+
                                            "STSCHOOL "+
                                            "FROM STU0001 "+
                                            "WHERE STYEAR = ? "+
                                            "AND STDISTRICT = '"+testDistrict+"' "+
                                            "AND STSTATEID IN (?) "+
                                            "ORDER BY STGRADE",true);
                                        pstmt.setString(1, year);
                                        pstmt.setString(2, studentIdNumber);

                                        rs = pstmt.executeQuery();
                                    }
                                    catch(SQLException ex){
                                        System.out.println("Error in getStuData(): "+ex.getMessage());
                                        writeError("Error in getStuData(): "+ex.getMessage());
                                    }    
                                    if(!rs.first()){
                                        try{
                                            pstmt = dLink.prepareStatement("SELECT " +
                                                "STFNAME, "+
                                                "STMIDNAME, "+
                                                "STLNAME, "+
                                                "STSIDNO, "+
                                                "STSSN, "+
                                                "STDISTRICT, "+
                                                "STSCHOOL "+
                                                "FROM STU0001 "+
                                                "WHERE STYEAR = ? "+
                                                "AND STDISTRICT = '"+testDistrict+"' "+
                                                "AND STOLDSTATEID IN (?) "+
                                                "ORDER BY STGRADE",true);
                                            pstmt.setString(1, year);
                                            pstmt.setString(2, studentIdNumber);

                                            rs = pstmt.executeQuery();
                                            return rs;
                                        }
                                        catch(SQLException ex){
                                            System.out.println("Error in getStuData(): "+ex.getMessage());
                                            writeError("Error in getStuData(): "+ex.getMessage());
                                            return rs;
                                        }    
                                    }
                                }
                                return rs;
                            }
                            else
                                return getStuData(val, !suffix);
                        }
                    }
                    catch(SQLException ex){
                        System.out.println("Error in getStuData(): "+ex.getMessage());
                        writeError("Error in getStuData(): "+ex.getMessage());
                        return rs;
                    }    
                }
            }                 
            catch(SQLException sqle){
                System.out.println("Error in getStuData(): "+sqle.getMessage());
                writeError("Error in getStuData(): "+sqle.getMessage());
                return rs;
            }
                        
        }
    }
}
