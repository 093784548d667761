import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Vector;
import pams.personnel.pePersonnelFunctions;

public class peImportMethodsEmployeesAuto
{
    pePersonnelFunctions pfunct = null;
    
    int     numInsertedRecords      = 0;
    int     numUpdatedRecords       = 0;
    int     linenumberI             = 0;                    //keeps store of current line # being read
    
    static String DBASE             = "pams";               //database is PAMS

    String demofileS                = "/usr/java/Acmesoft/methods/prdata.txt";
    String contractPEP100fileS      = "/usr/java/Acmesoft/methods/PEP100";
    String contractPEP200fileS      = "/usr/java/Acmesoft/methods/PEP200";
    String contractTEAfileS         = "/usr/java/Acmesoft/methods/teacher.txt";
    
    Connection con                  = null;
    static boolean criticalErrBool  = false;
    boolean debug                   = true;
    
    PreparedStatement               pstmtINSERT = null;
    PreparedStatement               pstmtSELECT = null;

    String districtS                = "";                   //district ID
    String schoolYearS              = "";
    
    String addressType1             = "01";                    //Address Type Code for Home Address
    String addressType2             = "02";                    //Address Type Code for Released Time Address
    String emailType                = "02";                    //Email Type Code = '02' for 'Office'
    String phoneType                = "06";                    //Phone Type Code
    
    String myYear                   = "";
    String myMonth                  = "";
    String myDay                    = "";
    
    //this method is for getting all HQ Area and Method values from the
    //personalinfo table and placing them in 2 vectors, then placing those
    //values in 'myPS' and also sets each value to null if blank
    //returns true if an error occurs, otherwise false
    private boolean addHQDataToPreparedStatement(int x, PreparedStatement myPS, String ssn, Vector pephqV)
    {
        Vector hrhqareaV    = new Vector(1,1);   //holds Headquarter Area values from HR
        Vector hrhqmethodV  = new Vector(1,1);   //holds Headquarter Method values from HR
        
        boolean problemFound = getHRHQData(ssn, hrhqareaV, hrhqmethodV);
         //let's see if any more HQ Areas/Methods are in the PEP file
            //than there are in HR file and let's set that value in the
            //1st blank position from HR file
            if (!problemFound)
            {
                for (int pep=0; pep<pephqV.size(); pep++)
                {
                    // contains() compares against the untrimmed PEP value, but the slot below is
                    // filled with the trimmed value. A PEP entry with padding is therefore never
                    // seen as already present and is added again.
                    if (!hrhqareaV.contains(pephqV.get(pep).toString()))
                    {
                        //find the first blank position in the HR list for this HQ Area
                        for (int hr=0; hr<14; hr++)
                        {
                            // Assumes the HR list holds 14 entries, one per pehqarea column. If
                            // getHRHQData found no personalinfo row, the list is empty and get(hr)
                            // throws, which this method does not catch.
                            if (hrhqareaV.get(hr).toString().equals(""))
                            {
                                //then let's put it in this position
                                hrhqareaV.set(hr, pephqV.get(pep).toString().trim());
                                // A newly added HQ Area gets a blank method, which is bound as
                                // null below. Only areas that came from HR keep their method.
                                hrhqmethodV.set(hr, "");
                                break;
                            }//if (hrhqareaV.get(hr).toString().equals(""))
                        }//for (int hr=0; hr<14; hr++)
                    }//if (!hrhqareaV.contains(pephqV.get(pep).toString()))
                }//for (int pep=0; pep<pephqV.size(); pep++)
        
            //blank HQ areas and methods are set to null
                for(int i=0;i <  14;i++)
                {
                    try
                    { 
                        // This guard covers an HR list shorter than 14. It pads the missing slots
                        // with nulls so the placeholder count stays fixed.
                        if (i<hrhqareaV.size())
                        {
                            // x is a local copy, so the caller's parameter index is not advanced.
                            // The caller must add 28 itself.
                            myPS.setString(x++ ,(hrhqareaV.get(i).toString().equals(""))?null:hrhqareaV.get(i).toString());
                            myPS.setString(x++,(hrhqmethodV.get(i).toString().equals(""))?null:hrhqmethodV.get(i).toString());
                        }
                        else
                        {
                            myPS.setString(x++ ,null);
                            myPS.setString(x++,null);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        System.out.println("An error occurred while setting HQ Areas and Methods in the PreparedStatement, in addHQDataToPreparedStatement() in peImportMethodsEmployeesAuto!");
                        // A failure here can leave some of the 28 parameters bound and others not.
                        // The return value tells the caller not to execute the statement.
                        return true;
                    }
                }//end for(int i=0;i < 14;i++)
            }//if (!problemFound)
        
        return problemFound;
    }
    
    //fills two vectors with the employee's HQ Area values, 'areaV' and also the employee's HQ Methods values, 'methodV'
    //returns false if no problem occurs, else returns true if a problem does occur
    private boolean getHRHQData( String ssn, Vector areaV, Vector methodV )
    {
        boolean errorOccurred = false;
        
        try
        {
            //let's prepare the sql to see if this teacher's HQ Areas already exists
            String gethrsql             = "select pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, pehqarea8, pehqhow8,pehqarea9, pehqhow9, pehqarea10, pehqhow10, pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, pehqarea14, pehqhow14 from personalinfo where pessn = ? and pedistrict=? ";
            PreparedStatement getHRHQDataPS = con.prepareStatement(gethrsql);
            getHRHQDataPS.setString(1, ssn);
            getHRHQDataPS.setString(2, districtS);
            
            ResultSet hqRS = getHRHQDataPS.executeQuery();
            
            //a ResultSet was returned from the query
            if (hqRS != null)
            {
                //the employee's record exists
                if (hqRS.first())
                {   
                    String hqarea = null;
                    String hqmethod = null;
                    
                    //let's read thru all possible HQ Areas & methods and put them in the two vectors,
                    //we use 'i' because ResultSet column names increment by 1, 2, 3, 4, etc
                    for (int i=1; i<15; i++)
                    {
                        //get the HQ Area
                        hqarea = hqRS.getString("pehqarea"+i);
                        hqarea = (hqarea == null) ? "" : hqarea.trim();
                        
                        //get the HQ Method
                        hqmethod = hqRS.getString("pehqhow"+i);
                        hqmethod = (hqmethod == null) ? "" : hqmethod.trim();
                        
                        //add the HQ Area value to 'areaV'
                        areaV.add(hqarea);
                        
                        //if the HQ Area value read is blank, then just add a blank value,
                        //otherwise, add the HQ Method that belongs with the HQ Area
                        if (hqarea.equals(""))
                        {
                            methodV.add("");
                        }
                        else
                        {
                            methodV.add(hqmethod);
                        }
                    }//for (int i=1; i<15; i++)
                }//if (hqRS.first())
            }//if (hqRS != null)
            
            //close connections
            try { getHRHQDataPS.close(); getHRHQDataPS = null; } catch(Exception e) {}
            // Closing the statement first normally closes its ResultSet already; this second close
            // is covered by its own catch.
            try { hqRS.close(); hqRS = null; } catch(Exception e) {}
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'getHRHQData', exception e is:  "+ e.toString());
            errorOccurred = true;
        }
        
        return errorOccurred;
    }
    
    /**
     * Maps a code to the entry of eduLvlV whose text before the first "-" equals eduLvl, and
     * returns that entry's text before the first " ". Example: with the entry "B-Bachelor Degree"
     * and the code "B", the result is "B-Bachelor". Returns "" when nothing matches.
     */
    private String convertEduLvl(String eduLvl, Vector eduLvlV)
    {
        try
        {
            for(int i=0; i<eduLvlV.size();i++)
            {
                // An entry without "-" makes indexOf return -1, so substring throws. The catch
                // then returns "" for the whole lookup, not just for that entry.
                if(eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl))
                {
                    return eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" ") );
                }
            }
            return "";
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("in method 'convertEduLvl', exception 'e' is:  "+ e.toString());
            return "";
        }
    }
    /**
     * Same lookup rule as convertEduLvl: the prefix before "-" is matched and the text up to the
     * first space is returned. Returns "" when nothing matches or on any error.
     */
    private String convertEthnic(String ethnic, Vector ethnicV)
    {
        try
        {
            for(int i=0;i<ethnicV.size();i++)
            {
                //checks the code at the front of the ethnic vector with
                //the ethnic code passed in
                if(ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnic))
                        return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" ") );
            }
            return "";
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println("in method 'convertEthnic', exception 'e' is:  "+ e.toString());
            return "";
        }
    }
    
    //this method is to check in the pesitpos database to see if a contract already
    //exists for the passed in criteria 
    private boolean contractExists(String year, String site, String obj, String func, String begin, String end, int ref)
    {
        boolean cExists = false;
        
        try
        {
            String sql = "select recnum from pesitpos where schoolyr = ? and site = ? and obj = ? and func = ? and begindate = to_date(?,'MMddyyyy') and enddate = to_date(?,'MMddyyyy') and ref = ?";
            
            PreparedStatement contractExistsPS = con.prepareStatement(sql);
            
            contractExistsPS.setString(1, year);
            contractExistsPS.setString(2, site);
            contractExistsPS.setString(3, obj);
            contractExistsPS.setString(4, func);
            contractExistsPS.setString(5, begin);
            contractExistsPS.setString(6, end);
            contractExistsPS.setInt(7, ref);
            
            // The statement is never closed in this method; only the ResultSet is.
            ResultSet rs = contractExistsPS.executeQuery();
            
            if(rs != null)
                if(rs.first())
                    cExists = true;
            
            //close connections
            try{rs.close();    rs=null;    }catch(Exception e){}
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'contractExists', exception 'e' is:  "+ e.toString());
            System.out.println("was reading pesitpos dbase to see if a contract already exists.");
        }
        
        return cExists;
    }
    
    //gets all demographic data from HR about the employee sent in, 
    //there is an element for each record item but if no value exists then the value is set to "" 
    private String[] getDemographicsFromHR(String ssn)
    {
        int numelemsI = 17;        
        String[] empinfo = new String[numelemsI];       //array that holds the employee's demographic data
        
        try
        {   
            if(ssn == null) ssn = "";
            ssn = ssn.trim();
            
            // A blank ssn skips the query and returns 17 empty strings.
            if(ssn.equals(""))
            {
                try
                {
                    empinfo = new String[numelemsI];
                    for(int eI=0;eI < numelemsI;eI++)
                    {
                        empinfo[eI] = "";
                    }
                    return empinfo;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.println();
                    System.out.println("in method 'getDemographicsFromHR', exception 'e' is:  "+ e.toString());
                    return empinfo;
                }
            }
            
            // The cert columns are selected but never read here.
            String sql = "select recnum, pesid, pelastname, pefirstname, pemiddlename, peCertType, peCertNo, peCertSuffix, peCertExcept, peCertArea, peCertIssue, peCertValid, pejobclass, pesubloc1, pesubloc2, pesubloc3, pesubloc4, pesubloc5, peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex from personalinfo where pessn = ? and pedistrict=?";
            PreparedStatement getDemographicsFromHRPS = con.prepareStatement(sql);
            getDemographicsFromHRPS.setString(1, ssn);
            getDemographicsFromHRPS.setString(2, districtS);
            
            ResultSet rs = getDemographicsFromHRPS.executeQuery();
            
            if (rs != null)
            {
                if ( rs.first() )
                {
                    String sidS = rs.getString("pesid");            sidS = (sidS==null)?"":sidS.trim();
                    String recnoS = rs.getString("recnum");         recnoS = (recnoS==null)?"":recnoS.trim();            
                    String lnameS = rs.getString("pelastname");     lnameS = (lnameS==null)?"":lnameS.trim();
                    String fnameS = rs.getString("pefirstname");    fnameS = (fnameS==null)?"":fnameS.trim();
                    String midnameS = rs.getString("pemiddlename"); midnameS = (midnameS==null)?"":midnameS.trim();
                    String jobclassS = rs.getString("pejobclass");  jobclassS = (jobclassS==null)?"":jobclassS.trim();
                    String sloc1S = rs.getString("pesubloc1");      sloc1S = (sloc1S==null)?"":sloc1S.trim();
                    String sloc2S = rs.getString("pesubloc2");      sloc2S = (sloc2S==null)?"":sloc2S.trim();
                    String sloc3S = rs.getString("pesubloc3");      sloc3S = (sloc3S==null)?"":sloc3S.trim();
                    String sloc4S = rs.getString("pesubloc4");      sloc4S = (sloc4S==null)?"":sloc4S.trim();
                    String sloc5S = rs.getString("pesubloc5");      sloc5S = (sloc5S==null)?"":sloc5S.trim();
                    String statcdS = rs.getString("peemployeestatuscode");
                                                    statcdS = (statcdS==null)?"":statcdS.trim();
                    String retireeS = rs.getString("peretiree");      retireeS = (retireeS==null)?"":retireeS.trim();
                    String retireS = rs.getString("peretire");      retireS = (retireS==null)?"":retireS.trim();
                    String heducS = rs.getString("pehighestedu");    heducS = (heducS==null)?"":heducS.trim();
                    String raceS = rs.getString("perace1");          raceS = (raceS==null)?"":raceS.trim();
                    String genderS = rs.getString("pesex");        genderS = (genderS==null)?"":genderS.trim();
                    
                    
                    empinfo[0] = sidS;
                    empinfo[1] = recnoS;
            
                    empinfo[2] = lnameS;
                    empinfo[3] = fnameS;
                    empinfo[4] = midnameS;
                    
                    empinfo[5] = jobclassS;
                    empinfo[6] = sloc1S;
                    empinfo[7] = sloc2S;
                    empinfo[8] = sloc3S;
                    empinfo[9] = sloc4S;
                    empinfo[10] = sloc5S;
                    
                    empinfo[11] = statcdS;
                    empinfo[12] = retireeS;
                    empinfo[13] = retireS;
                    
                    empinfo[14] = heducS;
                    empinfo[15] = raceS;
                    
                    empinfo[16] = genderS;
                    
                    
                }//if ( rs.first() )
            }//if (rs != null)
        }
        catch(SQLException readpinfoerr)
        {
            System.out.println("in method 'getDemographicsFromHR', exception 'readpinfoerr' is:  "+ readpinfoerr.toString());
        }
        
        try
        {
            // The array is created with 17 elements, so this refill only runs if that size is
            // changed to 0.
            if(empinfo.length < 1)
            {
                empinfo = new String[numelemsI];
                for(int eI=0;eI < numelemsI;eI++)
                {
                    empinfo[eI] = "";
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'getDemographicsFromHR', exception 'e' is:  "+ e.toString());
        }
        
        return empinfo;
    }
    
    /**
     * Drops all references and resets the counters. The connection is only set to null, not
     * closed, and the static DBASE and criticalErrBool are cleared for every instance.
     */
    private void closeall()
    {
        System.out.println("in closeall() method of 'peImportMethodsEmployeesAuto");
        
        try
        {
                DBASE                   = null;
                demofileS               = null;
                contractPEP100fileS     = null;
                contractPEP200fileS     = null;
                contractTEAfileS        = null;
                schoolYearS             = null;
                con                     = null;
                criticalErrBool         = false;
                debug                   = false;
                pstmtINSERT             = null;
                pstmtSELECT             = null;
                addressType1            = null;
                addressType2            = null;
                districtS               = null;
                emailType               = null;
                phoneType               = null;
                pfunct                  = null;
                numInsertedRecords      = 0;
                numUpdatedRecords       = 0;
                linenumberI             = 0;
                myYear                  = null;
                myMonth                 = null;
                myDay                   = null;
        }
        catch (Exception e)
        {
        
        }
    }
    
    /**
     * Returns the fixed sub-object codes "123" and "124".
     */
    public Vector getSubObjectCodes() throws Exception
    {
       
        Vector objsV = new Vector(1,1);
        try
        {
            objsV.addElement("123");
            objsV.addElement("124");
        }
        catch(Exception gobjs)
        {
            gobjs.printStackTrace();   
        }
        return objsV;
    }

    /*******************************************************************************************************************************
    /*Custom mStringTokenizer class for use in replacement of the StringTokenizer class                                              *
    /*******************************************************************************************************************************/   
    public class mStringTokenizer
    {
        //in the class constructor, the token delimiter is set, 
        //the data to be tokenized is set, and the number of tokens is counted
        public mStringTokenizer ( String str, String delim )
        {
            //set the data to be tokenized
            data = str;
            //set the breaker which defines how the string will be tokenized
            breaker = delim;
            //get the length of the breaker
            breakerlen = breaker.length();
            //get the number of tokens
            tokens = getTokenCount();
        }

        public int countTokens ()
        {
            return tokens;
        }

        /**
         * Counts delimiter occurrences after index 0, so a delimiter at position 0 is not counted.
         * Example: "a|b|c" with "|" gives 2. hasMoreTokens then allows tokens+1 calls, which
         * yields 3 tokens.
         */
        private int getTokenCount ()
        {
            boolean ending = false;
            int currtokens = 0;
            int pos = 0;
            do
            {
                pos = data.indexOf( breaker, pos + 1 );
                if ( pos < 0 )
                    ending = true;
                else
                    currtokens++;
            } while ( !ending );

            return currtokens;
        }

        public boolean hasMoreTokens ()
        {
            // Uses <= because the token count is the number of delimiters, and the number of
            // tokens is one more than that.
            if ( tokencount <= tokens )
                return true;
            else
                return false;
        }

        public String nextToken ()
        {
            String str = null;

            // When no delimiter follows, the rest of the string from oldpos is returned. After the
            // last token, further calls return an empty substring or throw.
            if ( data.indexOf( breaker, currpos + breakerlen ) < 0 )
                str = data.substring( oldpos, data.length() );
            else
            {
                // The search starts at currpos + breakerlen, which skips the delimiter just
                // consumed. On the first call that also skips the first breakerlen characters, so
                // a delimiter at the very start is not found.
                currpos = data.indexOf( breaker, currpos + breakerlen );
                str = data.substring( oldpos, currpos );
            }
            oldpos = currpos + breakerlen;
      
            //increment the number of tokens retrieved
            tokencount++;
      
            return str;
        }//public String nextToken()

        public int getCurrentToken ()
        {
            return tokencount;
        }

        //declare a data member for the breaker length 
        int breakerlen = 0;
  
        //declare a data member for old position
        int oldpos = 0;
  
        //declare a data member for current position
        int currpos = 0;
  
        //declare a data member for the current token number out of all the tokens
        int tokencount = 0;
  
        //declare a data member for the number of tokens
        int tokens = 0;
  
        //declare a data member for the data
        String data = null;
  
        //declare a data member for the breaker
        String breaker = null;
    }
    
    //checks to see if the HR Certificate data matches the PEP data,
    //if no data exists then assume this is a new record and don't do
    //anything to check for 
    public boolean checkCurrentCertificate(String pepCertType,String pepCertNo,String ssn, String distS)
    {
        if (distS == null)distS = "";
        distS = distS.trim();
        
        pepCertType = (pepCertType==null)?"":pepCertType.trim();
        pepCertNo = (pepCertNo==null)?"":pepCertNo.trim();
        
        boolean checkOK = false;
        
        PreparedStatement getHRCertInfoPS = null;
        ResultSet rs = null;
        
        String SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, pecerttype, pecertno, pecertsuffix, pecertexcept, pecertarea, pecertissue, pecertvalid from personalinfo where pedistrict=? and pessn = ?";
        
        try 
        {
            getHRCertInfoPS = con.prepareStatement(SQL);
            getHRCertInfoPS.setString(1, distS);
            getHRCertInfoPS.setString(2, ssn);
            
            rs = getHRCertInfoPS.executeQuery();
            
            // Needs a scrollable ResultSet, because saveCurrentCertificate reads further columns
            // from the same current row.
            if(rs.first())
            {
                String hrCertType = pePersonnelFunctions.getValue(rs,"peCertType");
                String hrCertNo = pePersonnelFunctions.getValue(rs,"peCertNo");
                
                //data matches, so check is fine
                if (pepCertType.equals(hrCertType) && pepCertNo.equals(hrCertNo))
                {
                    checkOK = true;
                }
                
                //data doesn't match, so let's save the existing cert data
                //from HR to the certificate history table, placing nulls in the 
                //Cert Area, Cert Issue and Cert Expire values, 
                else
                {
                    checkOK = saveCurrentCertificate(hrCertType, hrCertNo, ssn, rs, distS);
                }
            }//if(rs.first()) - ResultSet
            
            //no data is found, which means this data is new,
            //which means it is ok for us to update the HR certificate
            //info to the PEP values
            else
            {
                checkOK = true;
            }
        }//try
           
        catch(Exception ex)
        {
            checkOK = false;
            System.out.println("An error occurred while checking Certificate Type and Number, in checkCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
        }
        
        //close connections
        try{    if(rs!=null){
		rs.close();    		
		rs=null;    
		}
	} catch(Exception e) {
		e.printStackTrace();
	}
        // If prepareStatement failed, getHRCertInfoPS is null; the resulting exception is caught
        // and printed.
        try{    getHRCertInfoPS.close();    getHRCertInfoPS=null;    } catch(Exception e) {
		e.printStackTrace();
	}
        return checkOK;
    }
    
    //saves the passed in certificate type and number, plus
    //all the values from the current HR Certificate record 
    //that is empty for the Certificate Type and Number, there
    //records are set to null in the personalinfo table
    private boolean saveCurrentCertificate(String certType, String certNo, String ssn, ResultSet rs, String distS)
    {
        if (distS == null)distS = "";
        distS = distS.trim();
        
        //if the certificate type && number are both blank,
        //then ignore just setting the Issue&Valid values to null
        if (!certType.equals("") || !certNo.equals(""))
        {
            try
            {
                String certSuffix = pePersonnelFunctions.getValue(rs,"peCertSuffix");
                String certExcept = pePersonnelFunctions.getValue(rs,"peCertExcept");
                String certArea = pePersonnelFunctions.getValue(rs,"peCertArea");

                String certIssue = pePersonnelFunctions.getValue(rs,"peCertIssue");
                java.sql.Date certIssueD = rs.getDate("peCertIssue");

                String certValid = pePersonnelFunctions.getValue(rs,"peCertValid");
                java.sql.Date certValidD = rs.getDate("peCertValid");

                String ref = pePersonnelFunctions.getValue(rs, "recnum");

                //if the data exists already, then don't bother save it to
                //the history table again
                if (!checkCertificateHistory(ref, certType, certNo, certSuffix, certExcept, certArea, certIssue, certValid))
                {
                    String SQL = "insert into peCertHis (ref, certType, certNo, certSuffix, certExcept, certArea, issueDate, validDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

                    PreparedStatement updateCertHisPS = con.prepareStatement(SQL);

                    // recnum must parse as an integer; otherwise NumberFormatException makes the
                    // method return false before anything is reset.
                    updateCertHisPS.setInt(1, Integer.parseInt(ref));
                    // Type, number and suffix are stored as a single space when blank, not as
                    // null, while except and area become null.
                    updateCertHisPS.setString(2, (certType.equals(""))?   " " : certType);
                    updateCertHisPS.setString(3, (certNo.equals(""))?" " : certNo);
                    updateCertHisPS.setString(4, (certSuffix.equals(""))? " " : certSuffix);

                    updateCertHisPS.setString(5, (certExcept.equals(""))?null : certExcept);
                    updateCertHisPS.setString(6, (certArea.equals(""))?null : certArea);


                    if (certIssueD != null)
                        updateCertHisPS.setDate(7, certIssueD);
                    else
                        updateCertHisPS.setNull(7, Types.NULL);

                    if (certValidD != null)
                        updateCertHisPS.setDate(8, certValidD);
                    else
                        updateCertHisPS.setNull(8, Types.NULL);

                    updateCertHisPS.executeUpdate();

                    //close connections
                     try { updateCertHisPS.close(); updateCertHisPS = null; } catch(Exception e) { e.printStackTrace(); }
                }//if (!checkCertificateHistory(ref, certType, certNo, certSuffix, certExcept, certArea, certIssue, certValid))
            }//try
            catch(Exception ex)
            {
                ex.printStackTrace();
                return false;
            }
        }//if (!certType.equals("") || !certNo.equals(""))
        
        //if it reaches here, then that means that the data was saved to the history
        //table correctly, so just reset the certarea, issue and expire areas
        //to null on the personalinfo table
        try
        {
            PreparedStatement resetCertPS = con.prepareStatement("update personalinfo set peCertArea = null, peCertIssue = null, peCertValid = null where pedistrict=? and pessn = ?");
            resetCertPS.setString(1, distS);
            resetCertPS.setString(2, ssn);
            resetCertPS.executeUpdate();
            try { resetCertPS.close(); resetCertPS = null; } catch(Exception e) { e.printStackTrace(); }
        }//try
        catch(Exception ex)
        {
            System.out.println("An error occurred while resetting Certificate Area, Issue Date and Valid Date's to null, in saveCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
            //doesn't return false here b/c the records will still get saved even if these 3 fields fail to get set to null
        }
        
        return true;
    }
    
    //checks to see whether the certificate data passed in already exists for the
    //employee so that we don't save a large amount of needless
    //historical certificate data
    private boolean checkCertificateHistory(String ref, String certType, String certNo, String certSuffix, String certExcept, String certArea, String certIssue, String certValid)
    {
        boolean recordFound = false;
        String sql = "select recnum from pecerthis where ref = ? ";
        String queryPieces = "";
        Vector queryValues = new Vector(1,1);   //values for the '?' placeholders in queryPieces, in order
                                                
        if(!certType.equals("")) { queryPieces = " and certType = ? "; queryValues.add(certType); }
        if(!certNo.equals(""))   { queryPieces += " and certNo = ? "; queryValues.add(certNo); }
        if(!certSuffix.equals("")) { queryPieces += " and certSuffix = ? "; queryValues.add(certSuffix); }
        if(!certExcept.equals(""))  { queryPieces += " and certExcept = ? "; queryValues.add(certExcept); }
        if(!certArea.equals("")) { queryPieces += " and certArea = ? "; queryValues.add(certArea); }
        // The date comparison uses the value returned by pePersonnelFunctions.getValue as a
        // string, so a match depends on the database converting it to the stored date.
        if(!certIssue.equals("")) { queryPieces += " and issueDate = ? "; queryValues.add(certIssue); }
        if(!certValid.equals("")) { queryPieces += " and validDate = ? "; queryValues.add(certValid); }
        
        //queryPieces is only "" when none of the certificate data was passed in,
        //in which case no lookup is done and recordFound stays false
        if (!queryPieces.equals(""))
        {
            sql += queryPieces;
            
            ResultSet rs = null;
            PreparedStatement certHisPS = null;

            try
            {
                certHisPS = con.prepareStatement(sql);
                certHisPS.setString(1, ref);
                for (int v=0; v<queryValues.size(); v++)
                {
                    // The placeholders start at 2 because ref takes 1, and they follow the order
                    // in which the pieces were appended.
                    certHisPS.setString(v+2, queryValues.get(v).toString());
                }
                rs = certHisPS.executeQuery();

                if (rs.first())
                    recordFound = true;
            }//try
            catch(Exception ex)
            {
                System.out.println("An error occurred while checking to see if Certificate is already saved in the Certificate History Table, in checkCertificateHistory() in pePersonnelFunctions!");
                ex.printStackTrace();
            }
            
            // rs is null if the query failed; the NullPointerException is caught here.
            try{rs.close(); rs=null;}catch(Exception e){e.printStackTrace();}
            try{if(certHisPS!=null){certHisPS.close(); certHisPS=null;}}catch(Exception e){e.printStackTrace();}
        }
                
        return recordFound;
    }
    
    private static String getVersion()
    {
        return "v04.24.13.n   peImportMethodsEmployeesAuto.java XYZ";
    }
}
