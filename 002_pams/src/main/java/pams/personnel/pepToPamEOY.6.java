package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

/**
 * Merges one employee's HR values (the line* fields) into that employee's PAM records in
 * personalinfo and pestaff for schoolYr. Every change is also written as a report row in dataV.
 */
public class pepToPamEOY {
    private String schoolYr = ""; /* School YR we are working with */
    /**
     * Both merge methods branch on this flag. When true, any non-blank HR value replaces the PAM
     * value. When false, HR only supplies values where PAM is blank. A blank HR value never clears
     * a PAM field in either mode, except for the cert-exception case.
     */
    private boolean hrEqualPEP = false; /* if false then HR data only fills in blank PAM fields */
    private JFrame jframe = new JFrame(getVersion());
    private Vector dataV = new Vector();
    /**
     * Holds one report row: name with suffix, first, middle, SSN, two empty columns, then a
     * message. A new Vector is built for each row because the old one is still referenced from
     * dataV.
     */
    private Vector colsV = new Vector(1,1);
    private String ssnS = "";
    private String recnum, firstname, middlename, lastname,
            gensuffix, employeestatuscode, retiree, retire, highestedu,
            race1, sex, certtype, certno, certsuffix, certexcept, expyr,
            sabbatical, pip, totalsalary, salaryreductcode, emptype,
            contractday, minute;
    private String linedistrict="", linelastname="", linegensuffix="", linefirstname="",
            linemiddlename="", linesex="", linerace1="", linecerttype="", linecertno="",
            linecertsuffix="", linecertexcept="", linehighestedu="", lineexpyr="",
            lineretire="", lineretiree="", linesabbatical="", linepip="",
            linetotalsalary="", linesalaryreductcode="", lineemptype="",
            linecontractday="", lineminute="", lineemployeestatuscode="";
    private Vector linehqareaV = new Vector();
    private Vector pehqareaV = new Vector();
    private PreparedStatement getPestaff=null, updatePersonalinfo=null,
            updatePersonalinfoCert = null, updatePersonalinfoHQ = null,
            insertIntoPestaff=null, updatePestaff=null;
    private ResultSet getPersonalinfoRS = null, getPestaffRS = null;
    private boolean recChanged = false, salChanged = false;
    private DisplayMessage dm;
    
/**
*  UPDATE PesonalinfoRec and pestaff records
*/
    private void updatePersonalinfoPestaffRec() {
        // The flags are reset for every employee, so a change from the previous record is not
        // reported again.
        recChanged=false;
        salChanged = false;
        // The names are trimmed and made non-null so that comparing them with the HR values does
        // not flag padding as a change. If reading them fails, the name fields keep whatever
        // values they held before this call.
        try { // remove leading/trailing blanks and null for compares & updates
            firstname = getPersonalinfoRS.getString("pefirstname");
            if(firstname==null) firstname="";
            firstname = firstname.trim();
            lastname = getPersonalinfoRS.getString("pelastname");
            if(lastname==null) lastname="";
            lastname=lastname.trim();
            middlename = getPersonalinfoRS.getString("pemiddlename");
            if(middlename==null) middlename="";
            middlename=middlename.trim();
        } catch(Exception name) {
            System.out.println("name may not be updated for ssn "+ssnS);
        }
        // The other PAM fields compared below (employeestatuscode, retiree and the rest) must
        // already be non-null. equals() is called on them directly.
        if(hrEqualPEP) { 
            // must process blanks according to HREqualPEP status
            if(!lineemployeestatuscode.equals("")) {
                if(!employeestatuscode.equals(lineemployeestatuscode)) 
                    recChanged=true;
                employeestatuscode=lineemployeestatuscode;
            }
            if(!lineretiree.equals("")) {
                if(!retiree.equals(lineretiree)) recChanged=true;
                retiree=lineretiree;
            }
            if(!lineretire.equals("")) {
                if(!retire.equals(lineretire)) recChanged=true;
                retire=lineretire;
            }
            if(!linehighestedu.equals("")) {
                if(!highestedu.equals(linehighestedu)) recChanged=true;
                highestedu=linehighestedu;
            }
            if(!linerace1.equals("")) {
                if(!race1.equals(linerace1)) recChanged=true;
                race1=linerace1;
            }
            if(!linesex.equals("")) {
                if(!sex.equals(linesex)) recChanged=true;
                sex=linesex;
            }
            if(!linelastname.equals("")) {
                if(!lastname.equals(linelastname)) recChanged=true;
                lastname=linelastname;
            }
            if(!linefirstname.equals("")) {
                if(!firstname.equals(linefirstname)) recChanged=true;
                firstname=linefirstname;
            }
            if(!linemiddlename.equals("")) {
                if(!middlename.equals(linemiddlename)) recChanged=true;
                middlename=linemiddlename;
            }
            if(!linegensuffix.equals("")) {
                if(!gensuffix.equals(linegensuffix)) recChanged=true;
                gensuffix=linegensuffix;
            }
        }
        else { // HR must be filling in blanks in pam
            // Once PAM is blank and HR is not, the inner test is always true. Filling a blank
            // therefore always counts as a change.
            if(employeestatuscode.equals("") && !lineemployeestatuscode.equals("")) {
                if(!employeestatuscode.trim().equals(lineemployeestatuscode)) 
                    recChanged=true;
                employeestatuscode=lineemployeestatuscode;
            }
            if(retiree.equals("") && !lineretiree.equals("")) {
                if(!retiree.equals(lineretiree)) recChanged=true;
                retiree=lineretiree;
            }
            if(retire.equals("") && !lineretire.equals("")) {
                if(!retire.equals(lineretire)) recChanged=true;
                retire=lineretire;
            }
            if(highestedu.equals("") && !linehighestedu.equals("")) {
                if(!highestedu.equals(linehighestedu)) recChanged=true;
                highestedu=linehighestedu;
            }
            if(race1.equals("") && !linerace1.equals("")) {
                if(!race1.equals(linerace1)) recChanged=true;
                race1=linerace1;
            }
            if(sex.equals("") && !linesex.equals("")) {
                if(!sex.equals(linesex)) recChanged=true;
                sex=linesex;
            }
            if(lastname.equals("") && !linelastname.equals("")) {
                if(!lastname.equals(linelastname)) recChanged=true;
                lastname=linelastname;
            }
            if(firstname.equals("") && !linefirstname.equals("")) {
                if(!firstname.equals(linefirstname)) recChanged=true;
                firstname=linefirstname;
            }
            if(middlename.equals("") && !linemiddlename.equals("")) {
                if(!middlename.equals(linemiddlename)) recChanged=true;
                middlename=linemiddlename;
            }
            if(gensuffix.equals("") && !linegensuffix.equals("")) {
                if(!gensuffix.equals(linegensuffix)) recChanged=true;
                gensuffix=linegensuffix;
            }
        } 
        // Parameters 1-10 are the merged values and 11-12 are the SSN and district, so the order
        // must match the prepared SQL. A failure here is reported but does not stop the pestaff
        // step.
        if(recChanged) {
            try { 
                updatePersonalinfo.setString(1, employeestatuscode);
                updatePersonalinfo.setString(2, retiree);
                updatePersonalinfo.setString(3, retire);
                updatePersonalinfo.setString(4, highestedu);
                updatePersonalinfo.setString(5, race1);
                updatePersonalinfo.setString(6, sex);
                updatePersonalinfo.setString(7, lastname);
                updatePersonalinfo.setString(8, firstname);
                updatePersonalinfo.setString(9, middlename);
                updatePersonalinfo.setString(10, gensuffix);
                updatePersonalinfo.setString(11, ssnS);
                updatePersonalinfo.setString(12, linedistrict);
                updatePersonalinfo.executeUpdate();
            } catch(SQLException sqlExc) {
                JOptionPane.showMessageDialog(jframe,
            "Unable to update record on personalinfo table for staff SSN "
            +ssnS+". Error: "+sqlExc, "ERROR", 0);
                System.out.println("sql error updating personalinfo for ssn:"
                    +ssnS+". Error:"+sqlExc);
            }
        }
        // Get Pestaff record for EOY Year
        try {
            getPestaff.setString(1, recnum);
            getPestaff.setString(2, schoolYr);
            getPestaffRS=getPestaff.executeQuery();
            // These are cleared before the lookup. A missing row or null column then reads as
            // blank instead of keeping the previous employee's values.
            expyr="";
            sabbatical="";
            pip="";
            totalsalary="";
            salaryreductcode="";
            emptype="";
            contractday="";
            minute="";
            // first() needs a scrollable result set, so getPestaff must have been prepared with
            // one.
            if(getPestaffRS.first()) { // there is a pestaff record for EOY Year
                if(getPestaffRS.getString("expyr")!=null)
                    expyr=getPestaffRS.getString("expyr").trim();
                if(getPestaffRS.getString("sabbatical")!=null)
                    sabbatical=getPestaffRS.getString("sabbatical").trim();
                if(getPestaffRS.getString("pip")!=null)
                    pip=getPestaffRS.getString("pip").trim();
                if(getPestaffRS.getString("totalsalary")!=null)
                    totalsalary=getPestaffRS.getString("totalsalary").trim();
                if(getPestaffRS.getString("salaryreductcode")!=null)
                    salaryreductcode=getPestaffRS.getString("salaryreductcode").trim();
                if(getPestaffRS.getString("emptype")!=null)
                    emptype=getPestaffRS.getString("emptype").trim();
                if(getPestaffRS.getString("contractday")!=null)
                    contractday=getPestaffRS.getString("contractday").trim();
                if(getPestaffRS.getString("minute")!=null)
                    minute=getPestaffRS.getString("minute").trim();
            }
            else{ // create 
                // A new EOY row starts from the HR values as they are, blanks included. The merge
                // below then compares them against the cleared fields and rewrites the same row.
                try{
                    insertIntoPestaff.setString(1, lineexpyr);
                    insertIntoPestaff.setString(2, linesabbatical);
                    insertIntoPestaff.setString(3, linepip);
                    insertIntoPestaff.setString(4, linetotalsalary);
                    insertIntoPestaff.setString(5, linesalaryreductcode);
                    insertIntoPestaff.setString(6, lineemptype);
                    insertIntoPestaff.setString(7, linecontractday);
                    insertIntoPestaff.setString(8, lineminute);
                    insertIntoPestaff.setString(9, recnum);
                    insertIntoPestaff.setString(10, schoolYr);
                    insertIntoPestaff.executeUpdate();
                    // A newly created row always counts as a change, so it is always reported.
                    recChanged=true;
                } catch(SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe,
                "Unable to add record to pestaff table for staff SSN "
                +ssnS+". Error: " +sqlExc, "ERROR", 0);
                    dm.toFront();
                    System.out.println("sql error inserting pestaff for ssn:"+ssnS+
                        ". Error:"+sqlExc);
                    // If the insert fails, the rest of this method is skipped for this employee,
                    // including the pestaff update and the report row.
                    return;
                }
            }
            // expyr, sabbatical, pip, salaryreductcode and emptype follow the hrEqualPEP rule.
            // Contract days, minutes and salary are handled after this and ignore the flag.
            if(hrEqualPEP) {// overwrite PEP with non-blank HR values
                if(!lineexpyr.equals("")) {
                    if(!expyr.equals(lineexpyr)) recChanged=true;
                    expyr=lineexpyr;
                }
                if(!linesabbatical.equals("")) {
                    if(!sabbatical.equals(linesabbatical)) recChanged=true;
                    sabbatical=linesabbatical;
                }
                if(!linepip.equals("")) {
                    if(!pip.equals(linepip)) recChanged=true;
                    pip=linepip;
                }
                if(!linesalaryreductcode.equals("")) {
                    if(!salaryreductcode.equals(linesalaryreductcode)) recChanged=true;
                    salaryreductcode=linesalaryreductcode;
                }
                if(!lineemptype.equals("")) {
                    if(!emptype.equals(lineemptype)) recChanged=true;
                    emptype=lineemptype;
                }
            }
            else {// if HR has data and PEP dosen't then update PEP
                if(expyr.equals("") && !lineexpyr.equals("")) {
                    if(!expyr.equals(lineexpyr)) recChanged=true;
                    expyr=lineexpyr;
                }
                if(sabbatical.equals("") && !linesabbatical.equals("")) {
                    if(!sabbatical.equals(linesabbatical)) recChanged=true;
                    sabbatical=linesabbatical;
                }
                if(pip.equals("") && !linepip.equals("")) {
                    if(!pip.equals(linepip)) recChanged=true;
                    pip=linepip;
                }
                if(salaryreductcode.equals("") && !linesalaryreductcode.equals("")) {
                    if(!salaryreductcode.equals(linesalaryreductcode)) recChanged=true;
                    salaryreductcode=linesalaryreductcode;
                }
                if(emptype.equals("") && !lineemptype.equals("")) {
                    if(!emptype.equals(lineemptype)) recChanged=true;
                    emptype=lineemptype;
                }
            }
            // contract days, minutes and salary always take non-blank HR values
            if(!linecontractday.equals("")) {
                if(!contractday.equals(linecontractday)) recChanged=true;
                contractday=linecontractday;
            }
            if(!lineminute.equals("")) {
                if(!minute.equals(lineminute)) recChanged=true;
                minute=lineminute;
            }
            if(!linetotalsalary.equals("")) {
                // A salary change sets only salChanged. It triggers the pestaff update but adds no
                // report row, because the row below checks recChanged alone.
                if(!totalsalary.equals(linetotalsalary)) salChanged=true;
                totalsalary=linetotalsalary;
            }
            // Parameters 1-8 are the values and 9-10 are recnum and schoolYr, which select the EOY
            // row.
            if(recChanged || salChanged) {
                try {
                    updatePestaff.setString(1,expyr);
                    updatePestaff.setString(2,sabbatical);
                    updatePestaff.setString(3,pip);
                    updatePestaff.setString(4,totalsalary);
                    updatePestaff.setString(5, salaryreductcode);
                    updatePestaff.setString(6,emptype);
                    updatePestaff.setString(7,contractday);
                    updatePestaff.setString(8,minute);
                    updatePestaff.setString(9,recnum);
                    updatePestaff.setString(10,schoolYr);
                    updatePestaff.executeUpdate();
                } catch(SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe,
                "Unable to update record on pestaff table for staff SSN "
                +ssnS+".  Error: "+sqlExc, "ERROR", 0);
                    dm.toFront();
                    System.out.println("sql error updating pestaff for ssn:"+ssnS+
                    ". Error:"+sqlExc);
                }
            }
        } catch(SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
        "Unable to access record on pestaff table for staff SSN "+ssnS+
        " for update.  Error: "+sqlExc, "ERROR",0);
            dm.toFront();
            System.out.println("sql error retreiving pestaff for ssn:"+ssnS+
             ". Error:"+sqlExc);
        }
        // recChanged may come from personalinfo or from pestaff. Either way this employee gets one
        // demographic row.
        if(recChanged) {
            colsV=new Vector(1,1);
            // The suffix is appended and then trimmed, so an empty suffix leaves no trailing
            // space. For example, "Lee" with "" gives "Lee" and "Lee" with "Jr" gives "Lee Jr".
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee demographic information updated in HR");
            dataV.add(colsV);
        }
    }
/**
* UPDATE THE CERTIFICATE & HQ DATA IN THE PERSONALINFO RECORD
*/
    private void updateCertHQInfo() {
        // Cert changes are tracked separately from the demographic changes already reported.
        recChanged=false;
  // *NOTE: all cert info from PAM must be cleared if HR adds a cert_exception
        if(hrEqualPEP) {
            // The cert is replaced only when HR has both a type and a number. The suffix may be
            // blank, but a different suffix still counts as a change. The four fields are copied
            // even when nothing differs.
            if(!linecerttype.equals("") && !linecertno.equals("")) {
                if(!certtype.equals(linecerttype) || !certno.equals(linecertno) ||
                        !certsuffix.equals(linecertsuffix)) {
                    recChanged=true;
                }
                certtype=linecerttype;
                certno=linecertno;
                certsuffix=linecertsuffix;
                certexcept=linecertexcept;
            }
            // An HR exception copies all four HR cert fields, including blank ones. Because of
            // that, an existing PAM type, number or suffix is cleared as the note requires. Only a
            // change in the exception itself is flagged here.
            if(!linecertexcept.equals("")) {
                if(!certexcept.equals(linecertexcept)) recChanged=true;
                certtype=linecerttype;
                certno=linecertno;
                certsuffix=linecertsuffix;
                certexcept=linecertexcept;
            }
        }
        else {// update PEP from HR if HR has data and PEP dosent
            // In fill-blanks mode the cert is taken only when PAM has no cert data in any of the
            // four fields. This avoids mixing a PAM cert with HR parts.
            if(certtype.equals("") && certno.equals("") && certsuffix.equals("") &&
                    certexcept.equals("")){
                // HR must have a full type, number and suffix, or else an exception. A cert
                // without a suffix is not copied in this mode.
                if((!linecerttype.equals("") && !linecertno.equals("") && !linecertsuffix.equals(""))
                        || !linecertexcept.equals("")){
                    recChanged=true;
                    certtype=linecerttype;
                    certno=linecertno;
                    certsuffix=linecertsuffix;
                    certexcept=linecertexcept;
                }
            }
        }
        if(recChanged) {
            try { // update Personalinfo with current cert info
                // Parameters 1-4 are the cert values and 5-6 are the SSN and district, matching
                // the prepared statement.
                updatePersonalinfoCert.setString(1, certtype);
                updatePersonalinfoCert.setString(2, certno);
                updatePersonalinfoCert.setString(3, certsuffix);
                updatePersonalinfoCert.setString(4, certexcept);
                updatePersonalinfoCert.setString(5, ssnS);
                updatePersonalinfoCert.setString(6, linedistrict);
                updatePersonalinfoCert.executeUpdate();
            } catch(SQLException sqlExc) {
                JOptionPane.showMessageDialog(jframe,
            "Unable to update certificate info on personalinfo record for staff SSN "
            +ssnS+".  Error: "+sqlExc, "ERROR", 0);
                dm.toFront();
                System.out.println("sql error updating cert info on personalinfo for ssn:"+
                    ssnS+". "+"Error:"+sqlExc);
            }
        }
        // A cert row is added even if the update above failed, because recChanged is not cleared
        // on error.
        if(recChanged) {
            colsV=new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee certificate information updated in HR");
            dataV.add(colsV);
        }
 //**** update the HQ data
        recChanged=false;
            // add HR HQ areas missing from PAM, keeping the existing PAM entries
        for(int pep=0; pep < linehqareaV.size(); pep++) {
            // An HR area already present in PAM is skipped, so duplicates are not written.
            if(!pehqareaV.contains(linehqareaV.get(pep).toString())) {
                // pehqareaV must hold at least 14 entries, with "" marking an open slot. If all 14
                // are filled, the HR area is silently left out. The slots are scanned from 0, so
                // the areas fill the lowest free positions in HR order.
                for(int hr=0; hr<14; hr++) { //place in 1st open PAM spot
                    if(pehqareaV.get(hr).toString().equals("")) {
                        // The value is trimmed before storing so the later SQL parameters carry no
                        // padding.
                        pehqareaV.set(hr, linehqareaV.get(pep).toString().trim());
                        recChanged=true;
                        break;
                    }
                }
            }
        } //update PAM record's HQarea data
        if(recChanged) {
            try { 
                // The 14 slots map in order to parameters 1-14. Parameters 15-16 are the SSN and
                // district.
                updatePersonalinfoHQ.setString(1,pehqareaV.get(0).toString());
                updatePersonalinfoHQ.setString(2,pehqareaV.get(1).toString());
                updatePersonalinfoHQ.setString(3,pehqareaV.get(2).toString());
                updatePersonalinfoHQ.setString(4,pehqareaV.get(3).toString());
                updatePersonalinfoHQ.setString(5,pehqareaV.get(4).toString());
                updatePersonalinfoHQ.setString(6,pehqareaV.get(5).toString());
                updatePersonalinfoHQ.setString(7,pehqareaV.get(6).toString());
                updatePersonalinfoHQ.setString(8,pehqareaV.get(7).toString());
                updatePersonalinfoHQ.setString(9,pehqareaV.get(8).toString());
                updatePersonalinfoHQ.setString(10,pehqareaV.get(9).toString());
                updatePersonalinfoHQ.setString(11,pehqareaV.get(10).toString());
                updatePersonalinfoHQ.setString(12,pehqareaV.get(11).toString());
                updatePersonalinfoHQ.setString(13,pehqareaV.get(12).toString());
                updatePersonalinfoHQ.setString(14,pehqareaV.get(13).toString());
                updatePersonalinfoHQ.setString(15, ssnS);
                updatePersonalinfoHQ.setString(16, linedistrict);
                updatePersonalinfoHQ.executeUpdate();
            } catch(SQLException sqlExc) {
                JOptionPane.showMessageDialog(jframe,
            "Unable to update HQ flags on personalinfo record for staff SSN "
            +ssnS+".  Error: "+sqlExc, "ERROR", 0);
                dm.toFront();
                System.out.println("sql error updating HQ flags on personalinfo for ssn:"+ssnS+
                        ". "+"Error:"+sqlExc);
            }
        }
        // This row is reported whenever an area was added, whether or not the update succeeded.
        if(recChanged) {
            colsV=new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee HQ information updated in HR");
            dataV.add(colsV);
        }
    }
}
