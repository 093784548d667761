import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;
import pams.misc.MiscFunctions;
import pams.personnel.pePersonnelFunctions;

/**
 * Imports employee data from two pipe-delimited files. PEP100 rows update staff and demographic
 * data. PEP200 rows add contract rows to pesitpos. Both use the connection in con.
 */
public class peImportMethodsEmployeesAuto {

       // contains object codes for substitutes
    Vector subobjcodesV = new Vector(1,1);

    /**
     * Read first. Its rows must reach the staff and demographic tables before any PEP200 contract
     * row is handled.
     */
    String contractPEP100fileS = "/usr/java/Edgear/methods/PEP100";      // for contracts from 'pep100' file
    /**
     * Read second, after every PEP100 line has been processed.
     */
    String contractPEP200fileS = "/usr/java/Edgear/methods/PEP200";      // for contracts from 'pep200' file

    /**
     * Must be set before updatecontractdataFromPEP runs, because the insert statement is prepared
     * on it at the start.
     */
    Connection con = null;
    



    ////////////////////////////
    // UPDATE CONTRACT DATA
    ////////////////////////////
    private void updatecontractdataFromPEP() {

        try {

           // The order of these codes is the contract for the HQ area flags. Index i answers to
           // token position 25 + i, so position 25 gives "EL" and position 38 gives "PAR".
           // Inserting, removing or reordering a code shifts every later flag to the wrong area.
           Vector hqCodeV = new Vector(1,1);
           hqCodeV.add(0,"EL");
           hqCodeV.add(1,"EFL");
           hqCodeV.add(2,"ME");
           hqCodeV.add(3,"MM");
           hqCodeV.add(4,"MSC");
           hqCodeV.add(5,"MSS");
           hqCodeV.add(6,"MFL");
           hqCodeV.add(7,"HE");
           hqCodeV.add(8,"HM");
           hqCodeV.add(9,"HSC");
           hqCodeV.add(10,"HSS");
           hqCodeV.add(11,"HFL");
           hqCodeV.add(12,"HA");
           hqCodeV.add(13,"PAR");

            // Gather valid 'code' values into vectors (for java validation)
            Vector eduLvlV = this.getVector("per_highestedu");
            // These vectors hold the valid code values. convertEduLvl and convertEthnic check the
            // raw file values against them before the demographics are written.
            Vector ethnicV = this.getVector("per_race");


            // the contract import file
            BufferedReader br = null;


            // create insertion statement for pesitpos table
            String pesitpInsS = "insert into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, "
                              + "salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, "
                              + "salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) "
                              + "values (?, ?, ?, to_date(?,'MMddyyyy'), ?, ?, to_date(?,'MMddyyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
            // Prepared once and reused for every PEP200 row. All 24 parameters are bound again on
            // each row, so no value carries over from the previous contract.
            PreparedStatement insertContractPS = con.prepareStatement(pesitpInsS);


            //// first open and process PEP100 file, then PEP200 file ////
            for (int filecntrI=1; filecntrI < 3; filecntrI++) {
                String contractPEPfileS = "";

                if (filecntrI==1) {
                    contractPEPfileS = this.contractPEP100fileS;
                } else if (filecntrI==2) {
                    contractPEPfileS = this.contractPEP200fileS;
                } else {
                    // Only reached if the loop range is widened past the two known files. Any
                    // extra pass is skipped.
                    continue;
                }

                System.out.println("ABOUT TO READ IN FILE FOR CONTRACT FILE LOCATION:  "+contractPEPfileS);

                // open a File Reader, and buffered Reader, for the contract data
                try {
                    // Each pass opens a fresh reader into br, replacing the one from the previous
                    // file.
                    FileReader fr = new FileReader(contractPEPfileS);
                    br = new BufferedReader(fr);
                    fr = null;
                } catch (FileNotFoundException fnfe) {
                    try { br.close(); br=null; } catch (Exception e) { }
                    System.out.println("in method 'updatecontractdataFromPEP', exception 'fnfe' is:  "+fnfe.toString());
                    System.out.println("unable to find the file path for the contract data (contractPEPfileS) is:  "+contractPEPfileS);
                    // A missing file ends the whole import. If PEP100 is missing, PEP200 is never
                    // read. If only PEP200 is missing, the PEP100 updates already made stay in
                    // place.
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("in method 'updatecontractdataFromPEP', exception 'e' is:  "+e.toString());
                    System.out.println("path for contract data (contractPEPfileS) is:  "+contractPEPfileS);
                    // Any other open failure also ends the import without touching the remaining
                    // file.
                    return;
                }

                System.out.println("JUST READ IN THE CONTRACT FILE LOCATION IMPORT FILE:  "+contractPEPfileS);


                // BEGIN processing the file
                String line = null;
                // Reset for each file. Only PEP200 inserts add to it, so it stays 0 while PEP100
                // is read.
                int totalContractsCreatedI = 0;

                // Each line is one record. Its layout depends on which file is being read, chosen
                // by filecntrI below.
                while ((line = br.readLine()) != null) {

                System.out.println("PROCESSING filecntrI:  (" + filecntrI + ") "
                                  + "contractPEPfileS:  (" + contractPEPfileS + ")  :::"
                                  + " line is:  (" + line + ")");

                    // if from 'pep100' contract file - insert or update contract data into DB
                    if (filecntrI == 1) {

                        // declare variables to be read from the file
                        int pinfoRecnumI = -1;
                        int tokcntrI = -1;

                        String begSchoolSes = "";
                        String sponsor = "";
                        String ssn = "";
                        String info1S = "";
                        String lname = "";
                        String suffix = "";
                        String fname = "";
                        String mname = "";
                        String sex = "";
                        String ethnic = "";
                        String certType = "";
                        String certNum = "";
                        String certSuffix = "";
                        String certExcept = "";
                        String educLevel = "";
                        String experience = "";
                        String retirementCode = "";
                        String retireeReturnCode = "";
                        String sabatStatus = "";
                        String pipSalaryAmount = "";
                        String totalSalaryAmount = "";
                        String salaryReducCode = "";
                        String employeeTypeCode = "";
                        String contractDayCount = "";
                        String workdayMinuteCount = "";
                        String empStatusCode = "";

                        Vector pephqareaV = new Vector(1,1);



                        // Splits the record on "|". Token positions, not names, decide which field
                        // each value fills.
                        mStringTokenizer pepT = new mStringTokenizer(line,"|");

                        // skip the record type token
                        pepT.nextToken().toString();
                        // -1 means no personalinfo recnum was found. It stays -1 for "999"
                        // numbers, empty lookups and unparsable values.
                        pinfoRecnumI = -1;


                        // while there are more token values
                        do {
                            // Starts at -1, so the first increment lines the first data token up
                            // with case 0.
                            tokcntrI++;
                            String valueS =  pepT.nextToken().toString();
                            // Guards the switch below. After this, every case can call trim or
                            // equals without a null check.
                            if (valueS == null) { valueS = ""; }

                            switch (tokcntrI) {

                                case 0  :  begSchoolSes = valueS;   // school year
                                           begSchoolSes =  (begSchoolSes == null) ? "" : begSchoolSes.trim();
                                           break;
                                case 1  :  sponsor = valueS;        // sponsor
                                           sponsor = (sponsor == null) ? "" : sponsor.trim();
                                           break;

                                case 2  :  ssn = valueS;    // ============>  social security number
                                           ssn = (ssn == null) ? "" : ssn.trim();
                                           // Numbers whose first three characters are "999" skip
                                           // the HR lookup. For example, "999123456" is never
                                           // looked up and keeps pinfoRecnumI at -1. A value
                                           // shorter than three characters is not tested and is
                                           // looked up as is.
                                           boolean is999Bool = false;

                                            try {
                                               if (ssn.length() > 2) {
                                                  if (ssn.substring(0,3).equals("999")) { is999Bool = true; }
                                               }
                                           } catch (Exception e) {}
                                           if (!is999Bool) {

                                               // look up the employee's demographics by ssn
                                               String[] empinfo = getDemographicsFromHR(ssn);

                                               // get the personalinfo recnum from the array
                                               info1S = empinfo[1];
                                               if (info1S == null) { info1S = ""; }
                                               info1S = info1S.trim();

                                               if (!info1S.equals("")) {
                                                  // A non-numeric recnum only prints a trace.
                                                  // pinfoRecnumI keeps -1 and the row goes on with no
                                                  // recnum.
                                                  try { pinfoRecnumI = Integer.parseInt(info1S); } catch (Exception ee) { ee.printStackTrace(); }
                                               }

                                           }

                                           break;
                                case 3  :  lname = valueS;     // ============> last name
                                           // Apostrophes become backticks, then double quotes,
                                           // asterisks and ampersands are stripped. The same
                                           // cleanup is applied to every name part, so stored
                                           // names stay comparable.
                                           lname = lname.toUpperCase().replace('\'','`');
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "\"");
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "*");
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "&");
                                           break;
                                case 4  :  suffix = valueS;    // ============> suffix
                                           suffix = suffix.toUpperCase().replace('\'','`');
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "\"");
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "*");
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "&");
                                           // Unlike the other name parts, the suffix also loses
                                           // periods, so "JR." is stored as "JR".
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, ".");
                                           break;
                                case 5  :  fname = valueS;     // ============> first name
                                           fname = fname.toUpperCase().replace('\'','`');
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "\"");
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "*");
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "&");
                                           break;
                                case 6  :  mname = valueS;     // ============> middle name
                                           mname = mname.toUpperCase().replace('\'','`');
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "\"");
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "*");
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "&");
                                           break;
                                case 7  :  sex = valueS;      // ============> sex
                                           sex = (sex == null) ? "" : sex.trim();
                                           break;
                                case 8  :  ethnic = valueS;    // ============> ethnicity
                                           ethnic = (ethnic == null) ? "" : ethnic.trim();
                                           break;
                                case 9  :  certType = valueS;   // ============> certificate type
                                           certType = (certType == null) ? "" : certType.trim();
                                           break;
                                case 10 :  certNum = valueS;   // ============> certificate number
                                           certNum = (certNum == null) ? "" : certNum.trim();
                                           break;
                                case 11 :  certSuffix = valueS;   // ============> certificate suffix
                                           certSuffix = (certSuffix == null) ? "" : certSuffix.trim();
                                           break;
                                case 12 :  certExcept = valueS;   // ============> certificate exception
                                           certExcept = (certExcept == null) ? "" : certExcept.trim();
                                           break;
                                case 13 :  educLevel = valueS;   // ============> education level
                                           educLevel = (educLevel == null) ? "" : educLevel.trim();
                                           break;
                                case 14 :  experience = valueS;   // ============> experience
                                           // A blank experience becomes "0", so the staff update
                                           // always receives a numeric string.
                                           experience = (experience == null) ? "0" : experience.trim();
                                           if (experience.equals("")) { experience = "0"; }
                                           break;
                                case 15 :  retirementCode = valueS;   // ============> retirement code
                                           retirementCode = (retirementCode == null) ? "" : retirementCode.trim();
                                           break;
                                case 16 :  retireeReturnCode = valueS;   // ============> retiree return code
                                           retireeReturnCode = (retireeReturnCode == null) ? "" : retireeReturnCode.trim();
                                           break;
                                case 17 :  sabatStatus = valueS;   // ============> sabbatical status
                                           sabatStatus = (sabatStatus == null) ? "" : sabatStatus.trim();
                                           break;
                                case 18 :  pipSalaryAmount = valueS;   // ============> PIP amount
                                           // A blank PIP amount becomes "0" for the same reason.
                                           pipSalaryAmount = (pipSalaryAmount == null) ? "0" : pipSalaryAmount.trim();
                                           if (pipSalaryAmount.equals("")) { pipSalaryAmount = "0"; }
                                           break;
                                case 19 :  totalSalaryAmount = valueS;   // ============> total salary amount
                                           // A blank total salary becomes "0".
                                           totalSalaryAmount = (totalSalaryAmount == null) ? "0" : totalSalaryAmount.trim();
                                           if (totalSalaryAmount.equals("")) { totalSalaryAmount = "0"; }
                                           break;
                                case 20 :  salaryReducCode = valueS;   // ============> salary reduction code
                                           salaryReducCode = (salaryReducCode == null) ? "" : salaryReducCode.trim();
                                           break;
                                case 21 :  employeeTypeCode = valueS;   // ============> employee type
                                           employeeTypeCode = (employeeTypeCode == null) ? "" : employeeTypeCode.trim();
                                           break;
                                case 22 :  contractDayCount = valueS;   // ============> contract day count
                                           // Unlike the other counts, a blank contract day count
                                           // stays empty, not "0".
                                           contractDayCount = (contractDayCount == null) ? "" : contractDayCount.trim();
                                           break;
                                case 23 :  workdayMinuteCount = valueS;   // ============> workday minute count
                                           workdayMinuteCount = (workdayMinuteCount == null) ? "0" : workdayMinuteCount.trim();
                                           // A blank workday minute count becomes "0".
                                           if (workdayMinuteCount.equals("")) { workdayMinuteCount = "0"; }
                                           break;
                                case 24 :  empStatusCode = valueS;   // ============> employee status
                                           empStatusCode = (empStatusCode == null) ? "" : empStatusCode.trim();
                                           // A blank status is stored as "01", not left empty.
                                           if (empStatusCode.equals("")) { empStatusCode = "01"; }
                                           break;


                                // HQ area flags, one per entry of hqCodeV
                                case 25 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(0).toString()); }
                                           break;
                                case 26 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(1).toString()); }
                                           break;
                                case 27 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(2).toString()); }
                                           break;
                                case 28 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(3).toString()); }
                                           break;
                                case 29 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(4).toString()); }
                                           break;
                                case 30 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(5).toString()); }
                                           break;
                                case 31 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(6).toString()); }
                                           break;
                                case 32 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(7).toString()); }
                                           break;
                                case 33 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(8).toString()); }
                                           break;
                                case 34 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(9).toString()); }
                                           break;
                                case 35 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(10).toString()); }
                                           break;
                                case 36 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(11).toString()); }
                                           break;
                                case 37 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(12).toString()); }
                                           break;
                                case 38 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(13).toString()); }
                                           break;

                            } /* end switch */
                        } while ( pepT.hasMoreTokens() );



                            String name = lname + ", " + fname + " " + mname;


                            // update the staff record; insert it when no row was updated
                            int p = this.updatepestaff(begSchoolSes,experience,sabatStatus,pipSalaryAmount,totalSalaryAmount,
                                                        salaryReducCode,employeeTypeCode,contractDayCount,workdayMinuteCount,pinfoRecnumI);

                            if (p==0) {
                               this.insertpestaff(begSchoolSes,experience,sabatStatus,pipSalaryAmount,totalSalaryAmount,
                                                  salaryReducCode,employeeTypeCode,contractDayCount,workdayMinuteCount,sponsor,pinfoRecnumI);
                            }


                            // if contains teacher cert data, update everything (including cert#), else, don't update certnum
                            if (certType.trim().length()==0 && certExcept.trim().length()==0) {
                               // This variant takes no certificate fields. When both the
                               // certificate type and exception are blank, the stored certificate
                               // number is left as it was.
                               this.updateDemographic2(empStatusCode,retireeReturnCode,retirementCode,
                                                       convertEduLvl(educLevel, eduLvlV),
                                                       convertEthnic(ethnic, ethnicV),
                                                       sex,ssn,
                                                       pephqareaV,true);
                            } else {
                               // At least one certificate field is present, so the type, number,
                               // suffix and exception are all written.
                               this.updateDemographic(empStatusCode,retireeReturnCode,retirementCode,
                                                      convertEduLvl(educLevel, eduLvlV),
                                                      convertEthnic(ethnic, ethnicV),
                                                      sex,ssn,certType,certNum,certSuffix,certExcept,
                                                      pephqareaV,true);
                            }


                    // if from 'pep200' contract file - insert or update contract data into DB
                    } else if (filecntrI == 2) {

                        // declare variables to be read from the file
                        int pinfoRecnumI = -1;
                        int tokcntrI = -1;

                        String begSchoolSes = "";
                        String sponsorCode = "";
                        String site = "";
                        String ssn = "";
                        String begDate = "";
                        String obj = "";
                        String func = "";
                        String endDate = "";
                        String annMin = "";
                        String salary1 = "";
                        String fund1 = "";
                        String salaryCode1 = "";
                        String salary2 = "";
                        String fund2 = "";
                        String salaryCode2 = "";
                        String salary3 = "";
                        String fund3 = "";
                        String salaryCode3 = "";
                        String salary4 = "";
                        String fund4 = "";
                        String salaryCode4 = "";
                        String salary5 = "";
                        String fund5 = "";
                        String salaryCode5 = "";
                        String siteflag = "";

                        // Stays null unless the HR lookup ran. The lookup runs only for a number
                        // not starting with "999".
                        String[] empinfo = null;


                        // The PEP200 layout has the site before the number, so the positions
                        // differ from PEP100 from position 2 on.
                        mStringTokenizer pepT = new mStringTokenizer(line,"|");

                        // skip the record type token
                        pepT.nextToken().toString();


                        // while there are more token values
                        do {
                            tokcntrI++;
                            String valueS =  pepT.nextToken().toString();
                            if (valueS == null) { valueS = ""; }

                            switch (tokcntrI) {

                                case 0  :  begSchoolSes = valueS;   // year
                                           begSchoolSes = (begSchoolSes == null) ? "" : begSchoolSes.trim();
                                           break;
                                case 1  :  sponsorCode = valueS;    // sponsor
                                           sponsorCode = (sponsorCode == null) ? "" : sponsorCode.trim();
                                           break;
                                case 2  :  site = valueS;           // site
                                           site = (site == null) ? "" : site.trim();
                                           break;
                                case 3  :  ssn = valueS;            // ssn
                                           ssn = (ssn == null) ? "" : ssn.trim();
                                           boolean is999Bool = false;

                                            try {
                                               if (ssn.length() > 2) {
                                                  if (ssn.substring(0,3).equals("999")) { is999Bool = true; }
                                               }
                                           } catch (Exception e) { }
                                           if (!is999Bool) {

                                               // look up the employee's demographics by ssn
                                               empinfo = getDemographicsFromHR(ssn);

                                               // get the personalinfo recnum from the array
                                               String info1S = empinfo[1];
                                               if (info1S == null) { info1S = ""; }
                                               info1S = info1S.trim();

                                               if (!info1S.equals("")) {
                                                  try { pinfoRecnumI = Integer.parseInt(info1S); } catch (Exception ee) { ee.printStackTrace(); }
                                               }
                                           }
                                           break;
                                case 4  :  begDate = valueS;        // date
                                           begDate = (begDate == null) ? null : begDate.trim();
                                           break;
                                case 5  :  obj = valueS;            // object
                                           obj = (obj == null) ? "" : obj.trim();
                                           break;
                                case 6  :  func = valueS;           // function
                                           func = (func == null) ? "" : func.trim();
                                           break;
                                case 7  :  endDate = valueS;        // ending date
                                           endDate = (endDate == null) ? null : endDate.trim();
                                           break;
                                case 8  :  annMin = valueS;         //  annual minutes
                                           // A blank annual minutes value becomes "0". A blank
                                           // salary also becomes "0", but a blank fund or salary
                                           // code becomes null and is turned into "" before
                                           // binding.
                                           annMin = (MiscFunctions.isEmptyOrNull(annMin) ) ? "0" : annMin.trim();
                                           break;
                                case 9  :  salary1 = valueS;        // salary 1
                                           salary1 = (MiscFunctions.isEmptyOrNull(salary1) ) ? "0" : salary1.trim();
                                           break;
                                case 10 :  fund1 = valueS;          // fund 1
                                           fund1 = (MiscFunctions.isEmptyOrNull(fund1) ) ? null : fund1.trim();
                                           break;
                                case 11 :  salaryCode1 = valueS;    // salary code 1
                                           salaryCode1 = (MiscFunctions.isEmptyOrNull(salaryCode1) ) ? null : salaryCode1.trim();
                                           break;
                                case 12 :  salary2 = valueS;        // salary 2
                                           salary2 = (MiscFunctions.isEmptyOrNull(salary2) ) ? "0" : salary2.trim();
                                           break;
                                case 13 :  fund2 = valueS;          // fund 2
                                           fund2 = (MiscFunctions.isEmptyOrNull(fund2) ) ? null : fund2.trim();
                                           break;
                                case 14 :  salaryCode2 = valueS;    // salary code 2
                                           salaryCode2 = (MiscFunctions.isEmptyOrNull(salaryCode2) ) ? null : salaryCode2.trim();
                                           break;
                                case 15 :  salary3 = valueS;        // salary 3
                                           salary3 = (MiscFunctions.isEmptyOrNull(salary3) ) ? "0" : salary3.trim();
                                           break;
                                case 16 :  fund3 = valueS;          // fund 3
                                           fund3 = (MiscFunctions.isEmptyOrNull(fund3) ) ? null : fund3.trim();
                                           break;
                                case 17 :  salaryCode3 = valueS;    // salary code 3
                                           salaryCode3 = (MiscFunctions.isEmptyOrNull(salaryCode3) ) ? null : salaryCode3.trim();
                                           break;
                                case 18 :  salary4 = valueS;        // salary 4
                                           salary4 = (MiscFunctions.isEmptyOrNull(salary4) ) ? "0" : salary4.trim();
                                           break;
                                case 19 :  fund4 = valueS;          // fund 4
                                           fund4 = (MiscFunctions.isEmptyOrNull(fund4) ) ? null : fund4.trim();
                                           break;
                                case 20 :  salaryCode4 = valueS;    // salary code 4
                                           salaryCode4 = (MiscFunctions.isEmptyOrNull(salaryCode4) ) ? null : salaryCode4.trim();
                                           break;
                                case 21 :  salary5 = valueS;        // salary 5
                                           salary5 = (MiscFunctions.isEmptyOrNull(salary5) ) ? "0" : salary5.trim();
                                           break;
                                case 22 :  fund5 = valueS;          // fund 5
                                           fund5 = (MiscFunctions.isEmptyOrNull(fund5) ) ? null : fund5.trim();
                                           break;
                                case 23 :  salaryCode5 = valueS;    // salary code 5
                                           salaryCode5 = (MiscFunctions.isEmptyOrNull(salaryCode5) ) ? null : salaryCode5.trim();
                                           break;
                                case 24 :  siteflag = valueS;       // site flag
                                           siteflag = (siteflag == null) ? "" : siteflag.trim();
                                           // Any value other than an exact "Y", including "y" or
                                           // blank, is stored as "N".
                                           if (!siteflag.equals("Y")) { siteflag = "N"; }
                                           break ;

                            } /* end switch */
                        } while ( pepT.hasMoreTokens() );



                        //// check whether this contract exists, if it does, do not insert again.


                        // only when a personalinfo recnum was found, insert the contract data for it
                        if (pinfoRecnumI > 0) {


                            // check if it exists before insert.  do not insert if does exist
                            if (!this.contractExists(begSchoolSes,site,obj,func,begDate,endDate,pinfoRecnumI)) {

                                    // Nulls left by the parse become "", so every string parameter
                                    // is bound as text rather than as a null object.
                                    annMin = (annMin.equals("")) ? "0" : annMin.trim();
                                    salary1 = (salary1.equals("")) ? "0" : salary1.trim();
                                    salaryCode1 = (salaryCode1 == null) ? "" : salaryCode1.trim();
                                    fund1 = (fund1 == null) ? "" : fund1.trim();
                                    salary2 = (salary2.equals("")) ? "0" : salary2.trim();
                                    salaryCode2 = (salaryCode2 == null) ? "" : salaryCode2.trim();
                                    fund2 = (fund2 == null) ? "" : fund2.trim();
                                    salary3 = (salary3.equals("")) ? "0" : salary3.trim();
                                    salaryCode3 = (salaryCode3 == null) ? "" : salaryCode3.trim();
                                    fund3 = (fund3 == null) ? "" : fund3.trim();
                                    salary4 = (salary4.equals("")) ? "0" : salary4.trim();
                                    salaryCode4 = (salaryCode4 == null) ? "" : salaryCode4.trim();
                                    fund4 = (fund4 == null) ? "" : fund4.trim();
                                    salary5 = (salary5.equals("")) ? "0" : salary5.trim();
                                    salaryCode5 = (salaryCode5 == null) ? "" : salaryCode5.trim();
                                    fund5 = (fund5 == null) ? "" : fund5.trim();


                                    // carry out the insertion
                                    try {

                                        // The parameter numbers follow the column order in
                                        // pesitpInsS. Parameter 1 is ref, 24 is siteflag, and each
                                        // salary, fund and code triple runs in that order.
                                        insertContractPS.setInt(1,pinfoRecnumI);
                                        insertContractPS.setString(2,begSchoolSes);
                                        insertContractPS.setString(3,site);
                                        // The begin date is bound as text. The database parses it
                                        // with to_date in MMddyyyy form, two-digit month,
                                        // two-digit day and four-digit year, with no separators.
                                        // Any other form fails this row only.
                                        insertContractPS.setString(4,begDate);
                                        insertContractPS.setString(5,obj);
                                        insertContractPS.setString(6,func);
                                        // The end date is also parsed as MMddyyyy.
                                        insertContractPS.setString(7,endDate);
                                        insertContractPS.setString(8,annMin);
                                        insertContractPS.setString(9,salary1);
                                        insertContractPS.setString(10,fund1);
                                        insertContractPS.setString(11,salaryCode1);
                                        insertContractPS.setString(12,salary2);
                                        insertContractPS.setString(13,fund2);
                                        insertContractPS.setString(14,salaryCode2);
                                        insertContractPS.setString(15,salary3);
                                        insertContractPS.setString(16,fund3);
                                        insertContractPS.setString(17,salaryCode3);
                                        insertContractPS.setString(18,salary4);
                                        insertContractPS.setString(19,fund4);
                                        insertContractPS.setString(20,salaryCode4);
                                        insertContractPS.setString(21,salary5);
                                        insertContractPS.setString(22,fund5);
                                        insertContractPS.setString(23,salaryCode5);
                                        insertContractPS.setString(24,siteflag);

                                        // execute the statement
                                        int n  = insertContractPS.executeUpdate();

                                        // increment the counter
                                        totalContractsCreatedI += n;

                                        System.out.println(totalContractsCreatedI + " ==> inserted a " +
                                                           "contract for personalinfo recnum:  " + pinfoRecnumI + " - for ssn:  " + ssn);

                                    } catch (Exception e) {

                                        // A failed insert is only logged. Reading goes on with the
                                        // next line, and rows already inserted stay.
                                        e.printStackTrace();

                                        // Gathers the bound values so the failing row can be
                                        // traced from the log.
                                        String cntrSQL  = "ssn: " + ssn + "\n" +
                                                          "empinfo: " + empinfo + "\n" +
                                                          "ref: " + pinfoRecnumI + "\n" +
                                                          "year: " + begSchoolSes + "\n" +
                                                          "site: " + site + "\n" +
                                                          "obj: " + obj + "\n" +
                                                          "func: " + func + "\n" +
                                                          "salary1: " + salary1 + "\n" +
                                                          "fund1: " + fund1 + "\n" +
                                                          "salaryCode1: " + salaryCode1 + "\n" +
                                                          "salary2: " + salary2 + "\n" +
                                                          "fund2: " + fund2 + "\n" +
                                                          "salaryCode2: " + salaryCode2 + "\n" +
                                                          "salary3: " + salary3 + "\n" +
                                                          "fund3: " + fund3 + "\n" +
                                                          "salaryCode3: " + salaryCode3 + "\n" +
                                                          "salary4: " + salary4 + "\n" +
                                                          "fund4: " + fund4 + "\n" +
                                                          "salaryCode4: " + salaryCode4 + "\n" +
                                                          "salary5: " + salary5 + "\n" +
                                                          "fund5: " + fund5 + "\n" +
                                                          "salaryCode5: " + salaryCode5 + "\n";

                                       System.out.println();
                                       System.out.println("CONTRACT INSERTION ERROR:");
                                       System.out.println("exception 'e' is:  " + e.toString());
                                       System.out.println("was inserting:  " + cntrSQL);
                                       System.out.println("insert stmt was:  " + insertContractPS.toString());
                                    }
                            }   // end if check for exist

                            // if this is an subcode, then update subinfo
                            if (this.subobjcodesV.contains(obj)) {

                               // update or insert substitute info
                               this.updatesubinfo(empinfo,pinfoRecnumI);
                            }
                        }
                    }
                }
            }
            // Closes only the reader from the last file opened.
            try { br.close(); br=null; } catch (Exception e){}
        }
        catch (Exception e) {
            // Any uncaught failure, such as a read error or a failed statement preparation, ends
            // the whole import. Lines after it in either file are not processed.
            e.printStackTrace();
            System.out.println("in method 'updatecontractdataFromPEP' exception 'e' is:  "+e.toString());
        }
    }
}
