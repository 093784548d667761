package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

/**
 * Imports HR contract rows into personnel tables; each failure is logged, shown in a dialog, then
 * the progress window is brought back to the front.
 */
public class peImportPEPEOY extends JFrame {
    
    miscJPAMSUtils          mu;
    
    private DisplayMessage dm;
    
    // Database
    private PreparedStatement countPesitposForObjfunc;
    private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd;
    private PreparedStatement getPersonalinfo;
    private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd;
    private PreparedStatement insertIntoPersonalinfo;
    private PreparedStatement insertIntoPesitpos;
    private PreparedStatement insertIntoPestaff;
    
    //HR Demographic Data
    private String firstname;
    private String gensuffix;
    private String lastname;
    private String middlename;
    private String jobClass;
    
    
    //Tables
    private Vector dataV;
    private Vector errorV;
    
    private PCLDataLink dlink;
    
    /**
     * Looks up the HR record for an SSN and district and returns a one-row PamsData with columns
     * "recnum" and "id"; on no match or error it returns recnum 0 and an empty id.
     */
    PamsData getRecnumAndIdFromHR(String ssn, String distS){
        int recnum = 0;
        String idS = "";
        ResultSet rs = null;
        // The name and job class fields are reset first so a failed lookup never leaves the
        // previous employee's names for the report rows built later.
        firstname = "";
        middlename = "";
        lastname = "";
        gensuffix = "";
        jobClass = "";
        try {
            // A null district is treated as empty so trim() and the query parameter do not fail.
            if(distS == null){
                distS = "";
            }
            distS = distS.trim();
            getPersonalinfo.setString(1, ssn);
            getPersonalinfo.setString(2, distS);
            System.out.println("recnum: " + getPersonalinfo.toString());
            rs = getPersonalinfo.executeQuery();
            // Only the first matching row is used; any further rows for the same SSN and district
            // are ignored.
            if(rs.first()){
                recnum = rs.getInt("recnum");
                idS = rs.getString("pesid");
                // A null id is turned into an empty string so callers can compare it without a
                // null check.
                if(idS == null){idS = "";}
                idS = idS.trim();
                
                firstname = pePersonnelFunctions.getValue(rs,"pefirstname");
                middlename = pePersonnelFunctions.getValue(rs,"pemiddlename");
                lastname = pePersonnelFunctions.getValue(rs,"pelastname");
                gensuffix = pePersonnelFunctions.getValue(rs,"pegensuffix");
                
                jobClass = pePersonnelFunctions.getValue(rs,"pejobclass");
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retreiving HR Record Number for SSN: '"+ssn+"', in getRecnumAndIdFromHR() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while retreiving HR Record Number for SSN: '"+ssn+"'!","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }

        // Runs after the try block so the result set is closed on both success and failure.
        pePersonnelFunctions.closeResultSet(rs);
        Vector theadV = new Vector(1,1);
        Vector tdataV = new Vector(1,1);
        
        theadV.addElement("recnum");
        theadV.addElement("id");
        tdataV.addElement(recnum);
        tdataV.addElement(idS);
        System.out.println(tdataV);
        // The vectors are cloned so the returned PamsData does not share them with this method.
        return new PamsData((Vector) theadV.clone(),(Vector) tdataV.clone() );
                
    }
    
    /**
     * Creates a personal info row with a newly generated staff ID; returns true only when the
     * insert ran without an exception.
     */
    private boolean insertPersonalinfoRec(String ssn, String district, String lastName, String suffix, String firstName, String middleName, String sex, String race, String certType, String certNo, String certSuffix, String certExcept, String eduLvl, String retire, String retiree, String employeeStatusCode, Vector hqAreaV, String race2S, String race3S, String race4S, String race5S, String ethnicityS, String hiredateS){
        boolean hrRecordInserted = false;
        java.sql.Date hiredateD;
        String staffID = "";
        try{
            // If ID generation throws, staffID stays empty and the insert below is skipped, so no
            // row without an ID is written.
            staffID = pePersonnelFunctions.generateNewStaffID(ssn,"Record not added for SSN: '"+ssn+"'","Record not added.", dlink.createStatement(), district);
        }catch(Exception getid){
            getid.printStackTrace();
        }
        if(!staffID.equals("")){
            try {
                // Each value is cut to a fixed width before binding, e.g. a 20 character first
                // name becomes 15 characters.
                district = mu.trimData(district, 3);
                ssn = mu.trimData(ssn, 9);
                staffID = mu.trimData(staffID, 6);
                lastName = mu.trimData(lastName, 20);
                suffix = mu.trimData(suffix, 3);
                firstName = mu.trimData(firstName, 15);
                middleName = mu.trimData(middleName, 15);
                sex = mu.trimData(sex, 10);
                race = mu.trimData(race, 10);
                certType = mu.trimData(certType, 4);
                certNo = mu.trimData(certNo, 6);
                certSuffix = mu.trimData(certSuffix, 1);
                certExcept = mu.trimData(certExcept, 1);
                eduLvl = mu.trimData(eduLvl, 10);
                retire = mu.trimData(retire, 2);
                retiree = mu.trimData(retiree, 1);
                employeeStatusCode = mu.trimData(employeeStatusCode, 2);
                race2S = mu.trimData(race2S, 10);
                race3S = mu.trimData(race3S, 10);
                race4S = mu.trimData(race4S, 10);                    
                race5S = mu.trimData(race5S, 10);                    
                ethnicityS = mu.trimData(ethnicityS, 10);
                hiredateS = mu.trimData(hiredateS, 10);
                // Stays null when the hire date is blank or fails to parse, so the row is written
                // with no hire date and is not rejected.
                hiredateD = null;

                if(!hiredateS.equals("")){
                    try{
                        hiredateD = StringUtil.parseSqlDate(hiredateS,"yyyy-MM-dd");
                    }catch(Exception getad){
                        getad.printStackTrace();
                    }
                }

                insertIntoPersonalinfo.setString(1,district);
                insertIntoPersonalinfo.setString(2,ssn);
                insertIntoPersonalinfo.setString(3,staffID);
                insertIntoPersonalinfo.setString(4,lastName);
                insertIntoPersonalinfo.setString(5,suffix);
                insertIntoPersonalinfo.setString(6,firstName);
                insertIntoPersonalinfo.setString(7,middleName);
                insertIntoPersonalinfo.setString(8,sex);
                insertIntoPersonalinfo.setString(9,race);
                insertIntoPersonalinfo.setString(10,certType);
                insertIntoPersonalinfo.setString(11,certNo);
                insertIntoPersonalinfo.setString(12,certSuffix);
                insertIntoPersonalinfo.setString(13,certExcept);
                insertIntoPersonalinfo.setString(14,eduLvl);
                insertIntoPersonalinfo.setString(15,retire);
                insertIntoPersonalinfo.setString(16,retiree);
                insertIntoPersonalinfo.setString(17,employeeStatusCode);
                // hqAreaV must hold at least 14 entries; fewer makes get() throw, and that is
                // reported as a failed insert.
                insertIntoPersonalinfo.setString(18,mu.trimData(hqAreaV.get(0).toString(),80));
                insertIntoPersonalinfo.setString(19,mu.trimData(hqAreaV.get(1).toString(),80));
                insertIntoPersonalinfo.setString(20,mu.trimData(hqAreaV.get(2).toString(),80));
                insertIntoPersonalinfo.setString(21,mu.trimData(hqAreaV.get(3).toString(),80));
                insertIntoPersonalinfo.setString(22,mu.trimData(hqAreaV.get(4).toString(),80));
                insertIntoPersonalinfo.setString(23,mu.trimData(hqAreaV.get(5).toString(),80));
                insertIntoPersonalinfo.setString(24,mu.trimData(hqAreaV.get(6).toString(),80));
                insertIntoPersonalinfo.setString(25,mu.trimData(hqAreaV.get(7).toString(),80));
                insertIntoPersonalinfo.setString(26,mu.trimData(hqAreaV.get(8).toString(),80));
                insertIntoPersonalinfo.setString(27,mu.trimData(hqAreaV.get(9).toString(),80));
                insertIntoPersonalinfo.setString(28,mu.trimData(hqAreaV.get(10).toString(),80));
                insertIntoPersonalinfo.setString(29,mu.trimData(hqAreaV.get(11).toString(),80));
                insertIntoPersonalinfo.setString(30,mu.trimData(hqAreaV.get(12).toString(),80));
                insertIntoPersonalinfo.setString(31,mu.trimData(hqAreaV.get(13).toString(),80));
                // Parameter 32 is always bound to the constant "N" for imported rows.
                insertIntoPersonalinfo.setString(32,"N");
                insertIntoPersonalinfo.setString(33,race2S);
                insertIntoPersonalinfo.setString(34,race3S);
                insertIntoPersonalinfo.setString(35,race4S);
                insertIntoPersonalinfo.setString(36,race5S);
                insertIntoPersonalinfo.setString(37,ethnicityS);
                insertIntoPersonalinfo.setDate(38,hiredateD);        

                insertIntoPersonalinfo.executeUpdate();
                hrRecordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting Demographic Record for SSN: '"+ssn+"', record not added, in insertPersonalinfoRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"An error occurred while inserting Demographic Record for SSN: '"+ssn+"', record not added!","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }
        }
        return hrRecordInserted;
        
    }
    
    /**
     * Inserts a staff row linked to an HR record; returns false without touching the database when
     * hrRecnum is 0.
     */
    private boolean insertPestaffRec(int hrRecnum,String ssn,String schoolYr,String expyr,String sabbatical,String pip,String totalSalary,String salaryReductionCode,String empType,String contractDayCount,String workDayMinuteCount){
        boolean recordInserted = false;
        if(hrRecnum == 0){
            //do nothing
        } else {
            try{
                // Experience years, salary, the pip value and work day minutes must be whole
                // numbers; a blank or non-numeric value throws here and the row is not inserted.
                int yrs = Integer.parseInt(expyr);
                int ts = Integer.parseInt(totalSalary);
                int pipI = Integer.parseInt(pip);
                int minI = Integer.parseInt(workDayMinuteCount);

                insertIntoPestaff.setString(1, mu.trimData(schoolYr,4));
                insertIntoPestaff.setInt(2, yrs);
                insertIntoPestaff.setString(3, mu.trimData(sabbatical, 1));
                insertIntoPestaff.setInt(4, pipI);
                insertIntoPestaff.setInt(5, ts);
                insertIntoPestaff.setString(6, mu.trimData(salaryReductionCode,2));
                insertIntoPestaff.setString(7, mu.trimData(empType, 1));
                // The contract day count is stored as text, up to 5 characters, and is not parsed.
                insertIntoPestaff.setString(8, mu.trimData(contractDayCount, 5));
                insertIntoPestaff.setInt(9, minI);
                insertIntoPestaff.setInt(10, hrRecnum);

                insertIntoPestaff.executeUpdate();
                recordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting pestaff record for ssn: '"+ssn+"', record not added, in insertPestaffRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"Unable to add record to pestaff table for staff SSN: '"+ssn+"', record not added!","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }
        }
        return recordInserted;
        
    }
    
    /**
     * Copies every matching import row for one position into the site position table and records
     * each successful row in dataV; when hrRecnum is 0 one "not found" row goes to errorV.
     */
    private void addPesitposRec(int hrRecnum,String pepSchoolYear, String pepSSN, String pepSite, String pepObj, String pepFunc, String pepBeginDate, String pepEndDate, String pesidS){
        if(hrRecnum == 0){
            Vector colsV = new Vector(1,1);
            // The suffix is added to the last name and the result trimmed, so an empty suffix
            // leaves no trailing space.
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(pepSSN);
            // Site and object-function columns are left empty because no import row was read.
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in the HR System!");
            errorV.add(colsV);
        } else {
            ResultSet rs = null;
            try {
                
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(1,pepSchoolYear);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(2,pepSSN);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(3,pepSite);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(4,pepObj);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(5,pepFunc);
                // Begin and end dates must be in yyyy-MM-dd form; a parse failure drops the whole
                // lookup into the outer catch.
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setDate(6,StringUtil.parseSqlDate(pepBeginDate,"yyyy-MM-dd"));
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setDate(7,StringUtil.parseSqlDate(pepEndDate,"yyyy-MM-dd"));
                System.out.println(getPeptopameoyForSsnSiteObjFuncBeginEnd.toString());
                rs = getPeptopameoyForSsnSiteObjFuncBeginEnd.executeQuery();
                // first() only checks that there is a row; beforeFirst() then rewinds so the loop
                // also processes the first row.
                if(rs.first()){
                    int minI;
                    int sal1;
                    int sal2;
                    int sal3;
                    int sal4;
                    int sal5;
                    Vector colsV;
                    boolean recordInserted = false;
                    rs.beforeFirst();
                    while(rs.next()){
                        // Each row has its own try so one bad row is reported and skipped while
                        // the rest are still inserted.
                        try {
                            // Minutes and all five salaries must parse as integers; a blank value
                            // throws and skips this row.
                            minI = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepminutes"));
                            sal1 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal1"));
                            sal2 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal2"));
                            sal3 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal3"));
                            sal4 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal4"));
                            sal5 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal5"));
                            
                            
                            insertIntoPesitpos.setInt(1, hrRecnum);
                            insertIntoPesitpos.setString(2, mu.trimData(pePersonnelFunctions.getValue(rs, "pepschoolyr"), 4));
                            insertIntoPesitpos.setString(3, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsite"), 6));
                            insertIntoPesitpos.setString(4, mu.trimData(pePersonnelFunctions.getValue(rs, "pepbegin"), 10));
                            insertIntoPesitpos.setString(5, mu.trimData(pePersonnelFunctions.getValue(rs, "pepobj"), 3));
                            insertIntoPesitpos.setString(6, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfunc"), 4));
                            insertIntoPesitpos.setString(7, mu.trimData(pePersonnelFunctions.getValue(rs, "pepend"), 10));
                            insertIntoPesitpos.setInt(8, minI);
                            insertIntoPesitpos.setInt(9, sal1);
                            insertIntoPesitpos.setString(10, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund1"), 2));
                            insertIntoPesitpos.setString(11, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype1"), 1));
                            insertIntoPesitpos.setInt(12, sal2);
                            insertIntoPesitpos.setString(13, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund2"), 2));
                            insertIntoPesitpos.setString(14, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype2"), 1));
                            insertIntoPesitpos.setInt(15, sal3);
                            insertIntoPesitpos.setString(16, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund3"), 2));
                            insertIntoPesitpos.setString(17, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype3"), 1));
                            insertIntoPesitpos.setInt(18, sal4);
                            insertIntoPesitpos.setString(19, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund4"), 2));
                            insertIntoPesitpos.setString(20, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype4"), 1));
                            insertIntoPesitpos.setInt(21, sal5);
                            insertIntoPesitpos.setString(22, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund5"), 2));
                            insertIntoPesitpos.setString(23, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype5"), 1));
                            insertIntoPesitpos.setString(24, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsiteflag"), 1));
                            
                            insertIntoPesitpos.executeUpdate();
                            recordInserted = true;
                        } catch (Exception ex) {
                            System.out.println("An error occurred while inserting Site Position Record for SSN: '"+pepSSN+"', record was not inserted, in addPesitposRec() in peImportPEPEOY!");
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(null,"An error occurred while inserting Site Position Record for SSN: '"+pepSSN+"', record was not inserted!","ERROR",JOptionPane.ERROR_MESSAGE);
                            dm.toFront();

                        }
                        
                        if(recordInserted){
                            colsV = new Vector(1,1);
                            colsV.add((lastname+" "+gensuffix).trim());
                            colsV.add(firstname);
                            colsV.add(middlename);
                            colsV.add(pepSSN);
                            // The site and object-function code come from the current import row,
                            // not from the method arguments.
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepsite"));
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepobj") + pePersonnelFunctions.getValue(rs, "pepfunc"));
                            colsV.add("Employee contract added to HR!");
                            dataV.add(colsV);
                        }
                        // The flag is cleared for every row so a failed row after a successful one
                        // is not reported as added.
                        recordInserted = false;
                        
                        
                    }
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while adding Site Position records for SSN: '"+pepSSN+"', Site: '"+pepSite+"', Object-Function Code: '"+pepObj+pepFunc+"', in addPesitposRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"An error occurred while adding Site Position records for SSN: '"+pepSSN+"', Site: '"+pepSite+"', Object-Function Code: '"+pepObj+pepFunc+"'","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }   
            pePersonnelFunctions.closeResultSet(rs);
        
        } 
        
        
    }
    
    /**
     * Returns the number of matching site position rows, 0 when none match, and -1 when the query
     * fails.
     */
    private int countPesitposForSsnSiteObjFuncBeginEnd(int hrRecnum,String pepSSN, String pepSchoolYr, String pepSite, String pepObj, String pepFunc, String pepBeginDate, String pepEndDate){
        int count = -1;
        ResultSet rs = null;
        
        try {
            getPesitposForSsnSiteObjFuncBeginEnd.setInt(1, hrRecnum);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(2, pepSchoolYr);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
            System.out.println("get: " + getPesitposForSsnSiteObjFuncBeginEnd.toString());
            rs = getPesitposForSsnSiteObjFuncBeginEnd.executeQuery();
            // The row count comes from the index of the last row, e.g. three matches put last() on
            // row 3; this needs a scrollable result set.
            if(rs.last()){
                count = rs.getRow();
            } else {
                count = 0;
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving the Site Position Records for SSN: '"+pepSSN+"', in countPesitposForSsnSiteObjFuncBeginEnd() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while retrieving the Site Position Records for SSN: '"+pepSSN+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }
        pePersonnelFunctions.closeResultSet(rs);
        return count;
        
    }
    
    /**
     * Counts site position rows for the HR record and the school year, object and function read
     * from the current row of myResults.
     */
    private int countPesitposRecObjFunc(int hrRecnum, ResultSet myResults){
        int count = 0;
        ResultSet rs = null;
        
        String func = pePersonnelFunctions.getValue(myResults, "pepfunc");
        String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            countPesitposForObjfunc.setInt(1, hrRecnum);
            countPesitposForObjfunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
            countPesitposForObjfunc.setString(3, obj);
            countPesitposForObjfunc.setString(4, func);

            rs = countPesitposForObjfunc.executeQuery();
            if(rs.first()){
                // Reads the first row of the count query's "count" column.
                count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '"+pepSSN+"', Object-Function Code: '"+obj+func+"', in countPesitposRecObjFunc() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while counting Site Position Records in HR for Employee SSN: '"+pepSSN+"', Object-Function Code: '"+obj+func+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }
        pePersonnelFunctions.closeResultSet(rs);
        // A -1 from parsing is reported as 0, so a failed count looks the same as no matching
        // records.
        return (count==-1)?0:count;
        
    }
}
