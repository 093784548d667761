import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import pams.misc.Fix2000;
import pams.misc.MiscFunctions;

public class peImportMethodsEmployeesAuto {
    
    Connection con = null;
    
    boolean debug = true;
        
    String districtS = "";
    String myYear = "";
    String myMonth = "";
    String myDay = "";
    
    /**
     * Marks the personalinfo row recnum as having sub-information. The job class gets ",S", or
     * becomes "S        000" when it is empty, and one empty subloc slot is set to 'ALL'. empinfo
     * must have at least 11 entries. A shorter array throws, and that exception is only logged.
     */
    private void updatesubinfo(String [] empinfo, int pinfoRecI) {
        try {
            if(empinfo==null) {
                return;
            }
            
            String jobclassS = empinfo[5];
            if(jobclassS == null) jobclassS = "";
            jobclassS = jobclassS.trim();

            String sloc1S = empinfo[6];
            if(sloc1S == null) sloc1S = "";
            sloc1S = sloc1S.trim();

            String sloc2S = empinfo[7];
            if(sloc2S == null) sloc2S = "";
            sloc2S = sloc2S.trim();

            String sloc3S = empinfo[8];
            if(sloc3S == null) sloc3S = "";
            sloc3S = sloc3S.trim();

            String sloc4S = empinfo[9];
            if(sloc4S == null) sloc4S = "";
            sloc4S = sloc4S.trim();

            String sloc5S = empinfo[10];
            if(sloc5S == null) sloc5S = "";
            sloc5S = sloc5S.trim();

            // The value is left unchanged when it already contains an "S" anywhere, so running
            // this again does not append ",S" twice.
            if(jobclassS.equals("")) {
                jobclassS = "S        000";
            }
            else if(jobclassS.indexOf("S",0) < 0) {
                // Job classes longer than nine characters are read as a nine-character code field
                // followed by a type field.
                if(jobclassS.length() > 9) {
                    String codeS = jobclassS.substring(0,9);
                    codeS = codeS.trim();
                    codeS = codeS + ",S";
                    String typeS = jobclassS.substring(9,jobclassS.length());
                    // The code is trimmed and given ",S", then padded back out to nine characters
                    // so typeS still starts at column 9. For example, "ABC      123" becomes
                    // "ABC,S    123". If the code plus ",S" is longer than nine characters, no
                    // padding is added and typeS is shifted right.
                    int numspacestoaddI = 9 - codeS.length();
                    String spaceS = "";
                    if(numspacestoaddI > 0) {
                        for(int sI = 0; sI < numspacestoaddI; sI ++) {
                            spaceS = spaceS + " ";
                        }
                    }
                    jobclassS = codeS + spaceS + typeS;
                }
                else {
                    jobclassS = jobclassS + ",S";
                }
            }

            String sublocfldS = "";
            // A subloc column is set to 'ALL' only if none of the five already holds "ALL". The
            // first empty slot, checked in order 1 to 5, is the one chosen. If all five are
            // filled, no column is chosen and sublocfldS stays empty.
            if( (sloc1S.indexOf("ALL",0)<0) && 
                (sloc2S.indexOf("ALL",0)<0) &&
                (sloc3S.indexOf("ALL",0)<0) &&
                (sloc4S.indexOf("ALL",0)<0) &&
                (sloc5S.indexOf("ALL",0)<0) ) {
                if(sloc1S.equals("")) {
                    sublocfldS = "pesubloc1";
                }
                else if(sloc2S.equals("")) {
                    sublocfldS = "pesubloc2";
                }
                else if(sloc3S.equals("")) {
                    sublocfldS = "pesubloc3";
                }
                else if(sloc4S.equals("")) {
                    sublocfldS = "pesubloc4";
                }
                else if(sloc5S.equals("")) {
                    sublocfldS = "pesubloc5";
                }
                else {
                    // This assigns to sloc5S, not sublocfldS, so a record with all five sublocs
                    // filled gets only its job class updated.
                    sloc5S = "pesubloc1";
                }
            }
            
            String subsqlS = "update personalinfo set pejobclass=? ";
            if(!sublocfldS.equals("")) {
                subsqlS = subsqlS + ", " + sublocfldS + "='ALL' ";
            }
            subsqlS = subsqlS + "where recnum=?";
            PreparedStatement subPS = con.prepareStatement(subsqlS);
            subPS.setString(1,jobclassS);
            subPS.setInt(2,pinfoRecI);
            subPS.executeUpdate();
            if(debug) {
                System.out.println();
                System.out.println("JUST UPDATED personalinfo JOBCLASS, RECNUM:  "+pinfoRecI);
                System.out.println("UPDATE WAS:  " + subPS.toString());
            }
            // subPS is dropped without being closed.
            subPS = null;
            
        }
        catch(Exception e) {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'updatesubinfo', exception e is:  "+e.toString());           
            System.out.println("tried to update personalinfo.pejobclass, and personalinfo.pesubloc1..5"+
                                "with subinformation 'S' and 'ALL' respectively");
        }        
    }
    /**
     * Only a value with a slash at index 4 is shortened: its first two characters are dropped, so
     * "2004/05/06" becomes "04/05/06" before parsing. A null dateFieldS throws inside the outer
     * try, and that exception is swallowed, so the method returns null.
     */
    private String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS) {
        //only dates containing slashes are converted; anything else returns null
        String returnDateS = null;
        try {            
            if(dateFieldS.indexOf("/")>-1) {
                int slashlocI = dateFieldS.indexOf("/",0);
                if(slashlocI == 4) {
                    //the beginning was 4 numbers long, so we will cut off the first two
                    try {
                        // The caller relies on this cut to turn a four-digit year into a two-digit
                        // one. parseDate is then given the shortened value.
                        dateFieldS = dateFieldS.substring(2,dateFieldS.length());
                        if(dateFieldS == null) dateFieldS = "";
                        dateFieldS = dateFieldS.trim();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println("in method convertMyDate, exception e is:  "+e.toString());
                    }
                }
                try {
                    returnDateS = MiscFunctions.parseDate(dateFieldS,8,"/");
                }
                catch(Exception e) {
                    e.printStackTrace();
                    System.out.println("Exception e is: "+e.toString());
                    System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'peImportMethodsEmployeesAuto'");
                    System.out.println(	"Record number: " + myRecNumI +
								" in import file has incorrect date format: "+ 
								dateFieldS);
                    System.out.println("for date field named: "+dateNameS);
                    
                }
            }            
        }
        catch(Exception e) {
            
        }
        return returnDateS;
    }

    
        /**
         * dd/yy/mm layout is expected: day at 0-1, two-digit year at 3-4, and month from 6 to the
         * end. For example, "05/04/06" gives day "05", year "04" and month "06". The second
         * argument to centuryReturn differs between birth dates and other dates. On any failure,
         * all three fields are reset to "" so callers can tell that no date was stored.
         */
        private void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB) {
		// Cleared first so values from the previous call never carry over into this record.
		myYear = "";
		myMonth = "";
		myDay = "";
		try {
			myYear = myDateS.substring(3,5);
                        if(birthDateB) {
                            myYear = Fix2000.centuryReturn(myYear,2);
                        }
                        else {
                            myYear = Fix2000.centuryReturn(myYear,3);
                        }			
			myMonth = myDateS.substring(6,myDateS.length());
			myDay = myDateS.substring(0,2);
		}
		catch(Exception e) {
			e.printStackTrace();
			System.out.println(	"Exception e is: "+e.toString()+" in 'getYrMthDay' of 'esSServEmployeeImporter'");
			System.out.println("Unable to extract the year, month, day out of date");
			System.out.println("field: "+dateNameS+" for record number: "+myRecNumI);
			System.out.println("No date will be stored");
			myYear = "";
			myMonth = "";
			myDay = "";
		}
	}//end getYrMthDay
    /**
     * Returns the number of pestaff rows changed, or 0 when personalRecnum is below 1 or the
     * update throws.
     */
    private int updatepestaff(	String year,
				String expyr, 
				String sabbatical,
				String pip, 
				String totalSalary, 
				String salReduct, 
                                String empType,
                                String contractDayCount,
                                String minute,
				int personalRecnum
		) {
            int n = 0;
            try {
                if(personalRecnum < 1) {                    
                    return 0;
                }    
                // Matches on both personalrec and schoolyr, so an employee with no pestaff row for
                // this year gets 0 rows back and nothing is created. The caller has to check the
                // count and fall back to insertpestaff.
                String pestaffS = "update pestaff set expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, salaryreductcode = ?, emptype = ?, contractday = ?, minute = ? where personalrec  = ? and schoolyr = ?";
                PreparedStatement updatepestaffPS = con.prepareStatement(pestaffS);
                updatepestaffPS.setString(1,expyr);
                updatepestaffPS.setString(2,sabbatical);
                updatepestaffPS.setString(3,pip);
                updatepestaffPS.setString(4, totalSalary);
                updatepestaffPS.setString(5,salReduct);
                updatepestaffPS.setString(6,empType);
                updatepestaffPS.setString(7,contractDayCount);
                updatepestaffPS.setString(8,minute);                
                updatepestaffPS.setInt(9,personalRecnum);
                updatepestaffPS.setString(10,year);
                n =updatepestaffPS.executeUpdate();  
                System.out.println("JUST UPDATED a pestaff record for personalinfo recnum:  "+personalRecnum);
            }
            catch(Exception e) {
                e.printStackTrace();
                System.out.println();
                System.out.println("in method 'updatepestaff', exception 'e' is:  "+e.toString());
            }
            return n;
	}    
        /**
         * Unlike updatepestaff, only a recnum of 0 is rejected; a negative recnum is still
         * inserted. The district argument is never bound to the statement. Returns 0 on failure,
         * and the exception is printed without a stack trace.
         */
        private int insertpestaff(	    String year,
				    String expyr, 
				    String sabbatical,
				    String pip, 
				    String totalSalary, 
				    String salReduct, 
                                    String empType,
                                    String contractDayCount,
                                    String minute,
                                    String district,
				    int personalRecnum
		) {
            int n = 0;
            try {
                if( personalRecnum == 0 ) {
                    return 0;
                }
                String inspestaffS = "insert into pestaff (expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute, personalrec, schoolyr) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement insertpestaffPS = con.prepareStatement(inspestaffS);        
                insertpestaffPS.setString(1,expyr);
                insertpestaffPS.setString(2,sabbatical);
                insertpestaffPS.setString(3,pip);
                insertpestaffPS.setString(4, totalSalary);
                insertpestaffPS.setString(5,salReduct);
                insertpestaffPS.setString(6,empType);
                insertpestaffPS.setString(7,contractDayCount);
                insertpestaffPS.setString(8,minute);                
                insertpestaffPS.setInt(9,personalRecnum);
                insertpestaffPS.setString(10,year);
                System.out.println("*** insertpestaffPS is:  "+insertpestaffPS.toString());
                n = insertpestaffPS.executeUpdate();           
                System.out.println("JUST INSERTED a new pestaff record for personalinfo recnum:  "+personalRecnum);
            } 
            catch(Exception e) {
                System.out.println();
                System.out.println("in method 'insertpestaff', exception 'e' is:  "+e.toString());
            }
            return n;
	}  
        
        /**
         * The whole update is skipped unless checkCurrentCertificate accepts the type, number, ssn
         * and districtS. Rows are matched by ssn within districtS, so districtS must be set before
         * this is called. retiree and retire are not written.
         */
        private void updateDemographic(	    String code, 
						String retiree, 
						String retire, 
						String highestedu, 
						                        
						String race, 
						String sex, 
						String ssn, 
						String certtype,
						String certno,
						String certsuffix,
						String certexcept,  
                                                Vector pephqV,
                                                boolean upHQinfoBool) {
            try {
                if(debug) System.out.println("Education Level = '"+highestedu+"', in updateDemographic() in peImportMethodsEmployeesAuto!");
                //only update when the certificate information checks out
                
                if(checkCurrentCertificate(certtype, certno, ssn, districtS)) {
                    try {
                        String uppinfosql = "update personalinfo set peemployeestatuscode = ?, pehighestedu = ?, perace1 = ?, pesex = ?,  pecerttype = ?, pecertno = ?, pecertsuffix = ?, pecertexcept = ? ";
                        if(upHQinfoBool) {
                            uppinfosql = uppinfosql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                        }
                        uppinfosql = uppinfosql + "where pessn = ? and pedistrict=? ";
                        
                        PreparedStatement updateDemographicPS = con.prepareStatement(uppinfosql);
                    
                        // The two branches differ only in whether pehighestedu is written. An
                        // empty education level leaves the stored value as it is instead of
                        // blanking it. The parameter positions of everything after it shift down
                        // by one.
                        if(!highestedu.equals("")) {
                            updateDemographicPS.setString(1,code);
                            updateDemographicPS.setString(2,highestedu);
                            updateDemographicPS.setString(3,race);
                            updateDemographicPS.setString(4,sex);
                            updateDemographicPS.setString(5,certtype);
                            updateDemographicPS.setString(6,certno);
                            updateDemographicPS.setString(7,certsuffix);
                            updateDemographicPS.setString(8,certexcept);
                            if(upHQinfoBool) {
                                // addHQDataToPreparedStatement fills 28 parameters starting at the
                                // given index, 14 area/how pairs. Here that is 9 through 36, so
                                // ssn and district land at 37 and 38. The update runs only when
                                // the call returns false; a true return skips the update entirely.
                                if(!addHQDataToPreparedStatement(9,updateDemographicPS,ssn, pephqV)) {
                                    //ssn follows the 28 HQ parameters
                                    updateDemographicPS.setString(37,ssn);
                                    updateDemographicPS.setString(38,districtS);
                                    updateDemographicPS.executeUpdate();
                                    System.out.println("UPDEMO - JUST UPDATED a personalinfo record for pessn:  "+ssn);

                                }                                
                            }
                            else {
                                updateDemographicPS.setString(9,ssn);
                                updateDemographicPS.setString(10,districtS);
                                updateDemographicPS.executeUpdate();
                                System.out.println("UPDEMO - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                            }
                            // The statement is closed only on the success path. An exception
                            // thrown earlier skips this close.
                            try {
                                updateDemographicPS.close();
                                updateDemographicPS = null;
                            }
                            catch(Exception e) {

                            }
                        }// if NOT empty highestedu
                        else {
                            String uppinfoNOsql = "update personalinfo set peemployeestatuscode = ?, perace1 = ?, pesex = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, pecertexcept = ? ";
                            if(upHQinfoBool) {
                                uppinfoNOsql = uppinfoNOsql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                            }
                            uppinfoNOsql = uppinfoNOsql + "where pessn = ? and pedistrict=? ";
                            
                            PreparedStatement updateDemographicPSWithoutEduLvlPS = con.prepareStatement(uppinfoNOsql);            
                            updateDemographicPSWithoutEduLvlPS.setString(1,code);                            					
                            updateDemographicPSWithoutEduLvlPS.setString(2,race);
                            updateDemographicPSWithoutEduLvlPS.setString(3,sex);
                            updateDemographicPSWithoutEduLvlPS.setString(4,certtype);
                            updateDemographicPSWithoutEduLvlPS.setString(5,certno);
                            updateDemographicPSWithoutEduLvlPS.setString(6,certsuffix);
                            updateDemographicPSWithoutEduLvlPS.setString(7,certexcept);                        
                            if(upHQinfoBool) {
                                // The HQ pairs take parameters 8 through 35 here, because
                                // pehighestedu is absent. That makes ssn 36 and district 37.
                                if(!addHQDataToPreparedStatement(8,updateDemographicPSWithoutEduLvlPS,ssn, pephqV)) {
                                    //ssn follows the 28 HQ parameters
                                    updateDemographicPSWithoutEduLvlPS.setString(36,ssn);
                                    updateDemographicPSWithoutEduLvlPS.setString(37,districtS);
                                    System.out.println("1 - updateDemographicPSWithoutEduLvlPS:  "+updateDemographicPSWithoutEduLvlPS.toString());
                                    updateDemographicPSWithoutEduLvlPS.executeUpdate();
                                    System.out.println("UPDEMO (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                                }                                
                            }
                            else {
                                updateDemographicPSWithoutEduLvlPS.setString(8,ssn);
                                updateDemographicPSWithoutEduLvlPS.setString(9,districtS);
                                System.out.println("2 - updateDemographicPSWithoutEduLvlPS:  "+updateDemographicPSWithoutEduLvlPS.toString());
                                updateDemographicPSWithoutEduLvlPS.executeUpdate();                                        
                                System.out.println("UPDEMO (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                            }
                            try {
                                updateDemographicPSWithoutEduLvlPS.close();
                                updateDemographicPSWithoutEduLvlPS = null;
                            }
                            catch(Exception e) {

                            }                        
                        }//else - if NO information is in highestedu field
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println();
                        System.out.println("An error occurred while executing PreparedStatement updateDemographicPS, in 'updateDemographic()' in peImportMethodsEmployeesAuto!");
                        System.out.println("exception 'e' is:  "+e.toString());
                    }
                }
                else {
                    System.out.println("Not updating Demographic Information due to error with Certificate Information, in updateDemographic() in peImportMethodsEmployeesAuto!");
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            
            
	}//end update Demographic
        
         /**
          * Same as updateDemographic without the certificate check or the certificate columns.
          * Rows are still limited to districtS.
          */
         private void updateDemographic2(   String code, 
						String retiree, 
						String retire, 
						String highestedu, 
						                        
						String race, 
						String sex, 
						String ssn,
                                                Vector pephqV,
                                                boolean upHQinfoBool						) {
                    //retiree, retire unused..included to match other updateDemographic method
             try{
                // A null highestedu throws here, and the exception is only logged. Nothing is
                // updated.
                if (!highestedu.equals("")) {                    
                    String updemo2S = "update personalinfo set peemployeestatuscode = ?, pehighestedu = ?, perace1 = ?, pesex = ? ";
                    if(upHQinfoBool) {
                        updemo2S = updemo2S + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                    }
                    updemo2S = updemo2S + " where pessn = ? and pedistrict=? ";
                    
                    PreparedStatement updateDemographic2PS = con.prepareStatement(updemo2S);
                    
                    updateDemographic2PS.setString(1,code);
                    updateDemographic2PS.setString(2,highestedu);
                    updateDemographic2PS.setString(3,race);
                    updateDemographic2PS.setString(4,sex);
                    if(upHQinfoBool) {
                        // The HQ pairs take parameters 5 through 32 here, so ssn and district are
                        // 33 and 34. The statement executes only when addHQDataToPreparedStatement
                        // returns false.
                        if(!addHQDataToPreparedStatement(5,updateDemographic2PS,ssn, pephqV)) {
                            //ssn follows the 28 HQ parameters
                            updateDemographic2PS.setString(33,ssn);
                            updateDemographic2PS.setString(34,districtS);
                            updateDemographic2PS.executeUpdate();                                        
                            System.out.println("UPDEMO2 - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                        }                        
                    }
                    else {
                        updateDemographic2PS.setString(5,ssn);
                        updateDemographic2PS.setString(6,districtS);
                        updateDemographic2PS.executeUpdate();                                        
                        System.out.println("UPDEMO2 - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                    }
                    try {
                        updateDemographic2PS.close();
                        updateDemographic2PS = null;
                    }
                    catch(Exception e) {
                        
                    }
                }
                else {
                    String updemo2sql = "update personalinfo set peemployeestatuscode = ?, perace1 = ?, pesex = ? ";
                    if(upHQinfoBool) {
                        updemo2sql = updemo2sql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                    }   
                    updemo2sql = updemo2sql + "where pessn = ? and pedistrict=? ";
                    PreparedStatement updateDemographic2PSWithoutEduLvlPS =  con.prepareStatement(updemo2sql);                    
                                        
                    updateDemographic2PSWithoutEduLvlPS.setString(1,code);                            					
                    updateDemographic2PSWithoutEduLvlPS.setString(2,race);
                    updateDemographic2PSWithoutEduLvlPS.setString(3,sex);
                    if(upHQinfoBool) {
                        // The HQ pairs take parameters 4 through 31 here, so ssn and district are
                        // 32 and 33. Any change to the number of HQ columns must be carried into
                        // every one of these hard-coded indexes.
                        if(!addHQDataToPreparedStatement(4,updateDemographic2PSWithoutEduLvlPS,ssn, pephqV)) {
                            //ssn follows the 28 HQ parameters
                            updateDemographic2PSWithoutEduLvlPS.setString(32,ssn);
                            updateDemographic2PSWithoutEduLvlPS.setString(33,districtS);
                            updateDemographic2PSWithoutEduLvlPS.executeUpdate();                                        
                            System.out.println("UPDEMO2 (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                        }                        
                    }
                    else {                        
                        updateDemographic2PSWithoutEduLvlPS.setString(4,ssn);
                        updateDemographic2PSWithoutEduLvlPS.setString(5,districtS);     
                        updateDemographic2PSWithoutEduLvlPS.executeUpdate();  
                        System.out.println("UPDEMO2 (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                    } 
                    try {
                        updateDemographic2PSWithoutEduLvlPS.close();
                        updateDemographic2PSWithoutEduLvlPS = null;
                    }
                    catch(Exception e) {
                        
                    }
                }                
            }
            catch(Exception e) {
                e.printStackTrace();
                System.out.println();
                System.out.println("An error occurred while executing PreparedStatement updateDemographicPS, in 'updateDemographic2()' in peImportMethodsEmployeesAuto!");
                System.out.println("exception 'e' is:  "+e.toString());
            }
	}//end update Demographic2    
}
