package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class scSeatsAudit extends JFrame {

    String optcodelistS;
    HashMap stugdsHM;
	DataLink dl;
    boolean useTeamsBool;
    boolean showCommsBool;
    boolean inclopt3Bool;
    boolean opt3onlyBool;
    Vector altRecsV;
    String schoolYearS;
    isInCodeStore inSpec;

    /**
     * Looks up the tally stored by decrementForDupsAlternates. The key is the plain concatenation
     * of the trimmed parts in this order, so the caller must pass the same padded course grade and
     * student grade. Returns "" when the key is absent, the list is empty or any error occurs,
     * never "0".
     */
    String getStuGdCount(String incrsnameS, String incrsgdS, String gdvalS, String inteamnameS, String inschnumS, String commentS){
        String cntS = "";
        
        try{

        if (incrsnameS==null) incrsnameS="";
        incrsnameS = incrsnameS.trim();

        if (incrsgdS==null) incrsgdS="";
        incrsgdS = incrsgdS.trim();
        
        if (gdvalS==null) gdvalS="";
        gdvalS = gdvalS.trim();
        
        if (inteamnameS==null) inteamnameS="";
        inteamnameS = inteamnameS.trim();
        
        if (inschnumS==null) inschnumS="";
        inschnumS = inschnumS.trim();
        
        if (commentS==null) commentS="";
        commentS = commentS.trim();
        
            // Parts are joined with no separator, so different splits of the same characters
            // produce the same key.
            if (stugdsHM.containsKey(incrsnameS + incrsgdS + gdvalS + inteamnameS + inschnumS + commentS)){
                Vector stusV = (Vector) stugdsHM.get(incrsnameS + incrsgdS + gdvalS + inteamnameS + inschnumS + commentS);
                if (stusV==null) stusV = new Vector(1,1);
                if (stusV.size() > 0) cntS = String.valueOf(stusV.size());
            }
            
        } catch (Exception get5){
            get5.printStackTrace();
        }
        
        if (cntS==null) cntS="";
        cntS = cntS.trim();
        if (cntS.equals("0")) cntS="";
        
        return cntS;
    }
    
    
    
    /**
     * Counts the distinct active requests at one school for a course and course grade, optionally
     * limited to a team and to a comment. Duplicate rows for one student count once. A request
     * backed by an alternate of a lower code is removed. As side effects, students are tallied
     * into stugdsHM and pending alternates into altRecsV. Both are fields shared across calls.
     */
    Vector decrementForDupsAlternates(String inyrS, String indistS, String inschnumS, String incdateS, String inCourseS, 
                                      String inteamnameS, String ingdS, String inCommentsS, 
                                      Vector teamscoursesV, Vector nonteamscoursesV, Vector stusProcedV){
        
        Vector retV = new Vector (1, 1);
        
        
    ResultSet inCQuery = null;
    int requestcntI = 0;
    
    
    try{
        
        if (inteamnameS==null) inteamnameS="";
        inteamnameS = inteamnameS.trim();
        
        if (ingdS==null) ingdS="";
        ingdS = ingdS.trim();
        
        String teamslistS = "";
        
        if (useTeamsBool) teamslistS = createSelTeamInList(inschnumS);
        
        if (teamslistS==null) teamslistS="";
        teamslistS = teamslistS.trim();
        
        String SelectRequest = "SELECT DISTINCT stschool,stfname,stlname,stsidno,stedate,stecode,stldate,stlcode,stgrade,stethnic,stgender,stdistrict,sthomeroom,stssn,sccor,scchar5,scgrade ";
        
            if (showCommsBool)
                SelectRequest += " , case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
                    
            SelectRequest += "from stu0001,schedprd WHERE styear = ? and stdistrict = ? and stschool = ? ";
            
            SelectRequest += "and stldate is null  ";
            
           // An empty team name selects students with no team, null or blank, rather than all
           // students.
           if (useTeamsBool){
                    if (inteamnameS.equals(""))
                            SelectRequest += "and (stteam is null or stteam = '') ";
                    else
                        SelectRequest += "and stteam = ? ";
                }

            SelectRequest += "and stsidno = scsidno and scyear = ? and scdistrict = ? and scschool = ? and sccor = ? and to_number(scgrade,'00')=? ";
            
            if (showCommsBool){
                // With comments shown, inCommentsS must not be null. An empty value selects rows
                // whose comments are null or blank.
                if (inCommentsS.equals("")) SelectRequest += " and (sccomments is null or btrim(sccomments) = '') ";
                else SelectRequest += " and sccomments=? ";
            }
            
            SelectRequest += "ORDER BY stlname, stfname, scchar5";
            
                PreparedStatement tschPS = null;
                
                try {
                    
                 // Placeholders are bound in the order the clauses were appended. The team
                 // parameter exists only when teams are used with a non-empty team name. The
                 // comments parameter exists only when comments are shown and inCommentsS is
                 // non-empty. Changing the SQL order means changing this binding order too.
                 tschPS = dl.prepareStatement(SelectRequest, false);
                tschPS.setString(1, schoolYearS);
                int nxtndxI = 2;
                tschPS.setString(nxtndxI, indistS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inschnumS);
                nxtndxI++;
                if (useTeamsBool && !inteamnameS.equals("")){
                    tschPS.setString(nxtndxI, inteamnameS);
                    nxtndxI++;
                }
                tschPS.setString(nxtndxI, schoolYearS);
                nxtndxI++;
                tschPS.setString(nxtndxI, indistS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inschnumS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inCourseS);
                nxtndxI++;
                // ingdS must be numeric. It is compared with to_number(scgrade,'00'), so "07" and
                // "7" match the same rows. A parse failure is caught below, and the query result
                // then stays null.
                tschPS.setInt(nxtndxI, Integer.parseInt(ingdS));
                nxtndxI++;
                
                if (showCommsBool){
                    if (!inCommentsS.equals("")){
                        tschPS.setString(nxtndxI, inCommentsS);
                        nxtndxI++;
                    }
                }
                
                inCQuery = tschPS.executeQuery();
                } catch (Exception readtschsturecs){
                  System.out.println("exception readtschsturecs is:  " + readtschsturecs.toString());
                  new showDialog(getContentPane(), "Problem reading information.\n\nERROR:\n\n" + readtschsturecs.toString(), true);
                }
            
            
                int origcntI = 0;
                
                try{
                // The total row count is taken by jumping to the last row, which needs a
                // scrollable ResultSet. If that fails, requestcntI and origcntI stay 0.
                if (inCQuery != null && inCQuery.first()) {
                    inCQuery.last();
                    requestcntI = inCQuery.getRow();
                    origcntI = requestcntI;
                }
                } catch (SQLException sqle){ }

                if (inCQuery != null && inCQuery.first()) {
                    Vector removearraysV = new Vector(1,1);
                    
                    String parentcodeS = "";
                    
                    String lnameS = "";
                            String fnameS = "";
                            String lastlnameS = "XX";
                            String lastfnameS = "XX";
                            String tsidnoS = "";
                            String lastsidnoS = "XX";
                            String taltcodeS = "";
                            String lastaltcodeS = "";
                            String tcourseS = "";
                            String lastcourseS = "";
                            String tcoursegdS = "";
                            
                            String hmsidnoS = "";
                            String hmgradeS = "";
                            String lastgdS = "";
                            String tgradeS = "";
                            String tcommentsS = "";
                            String lastcommentsS = "";


                        boolean notDoneBool = true;
                        boolean onLastStuBool = false;
                        boolean isAltChildBool = false;
                                
                        int reccntrI = 0;
                        int crscntrI = 0;
                        
                        do {

                            ++reccntrI;
                            
                            if (reccntrI == origcntI) onLastStuBool = true;

                            tsidnoS = inCQuery.getString("stsidno");
                            if (tsidnoS==null) tsidnoS="";
                            tsidnoS = tsidnoS.trim();


                            // An empty optcodelistS applies no filter. With opt3onlyBool set, only
                            // students found in inSpec are counted. Otherwise students in inSpec
                            // are counted only when inclopt3Bool is set, and students not in
                            // inSpec are always counted.
                            if (optcodelistS.equals("") || (opt3onlyBool ? inSpec.isInCodeStore(tsidnoS) : inclopt3Bool || !inSpec.isInCodeStore(tsidnoS))){

                            tcourseS = inCQuery.getString("sccor");
                            if (tcourseS==null) tcourseS="";
                            tcourseS = tcourseS.trim();

                            tcommentsS = "";
                            
                            if (showCommsBool){
                            tcommentsS = inCQuery.getString("sccomments");
                            if (tcommentsS==null) tcommentsS="";
                            tcommentsS = tcommentsS.trim();
                            }
                            
                            tcoursegdS = inCQuery.getString("scgrade");
                            if (tcoursegdS==null) tcoursegdS="";
                            tcoursegdS = tcoursegdS.trim();

                            // Course grades are left-padded to two digits, so "7" becomes "07".
                            // The stusProcedV keys, the altRecsV comparisons and the stugdsHM keys
                            // all use this padded form, and getStuGdCount callers must pass the
                            // same form.
                            if (!tcoursegdS.equals("") && (tcoursegdS.length() < 2)){
                                while (tcoursegdS.length() < 2) {
                                    tcoursegdS="0" + tcoursegdS;
                                }
                            }

                                if (showCommsBool){
                            // When comments are shown, stusProcedV spans calls. The same student,
                            // course, grade and school already handled under another comment is
                            // dropped from the count. The continue moves on through
                            // inCQuery.next(), and reccntrI has already advanced.
                            if (stusProcedV.contains(tsidnoS + tcourseS + tcoursegdS + inschnumS)) {
                                --requestcntI; 
                                continue;
                            } else {
                                stusProcedV.addElement(tsidnoS + tcourseS + tcoursegdS + inschnumS);
                            }
                            }


                                tgradeS = inCQuery.getString("stgrade");
                                if (tgradeS==null) tgradeS="";
                                tgradeS = tgradeS.trim();
                                hmsidnoS = tsidnoS;
                                hmgradeS = tgradeS;

                                    lnameS = inCQuery.getString("stlname");
                                    if (lnameS==null) lnameS="";
                                    lnameS = lnameS.trim();

                                    fnameS = inCQuery.getString("stfname");
                                    if (fnameS==null) fnameS="";
                                    fnameS = fnameS.trim();
                                    
                                    boolean addStuBool = true;
                                    
                                 taltcodeS = inCQuery.getString("scchar5");
                                    if (taltcodeS==null) taltcodeS="";
                                    taltcodeS = taltcodeS.trim();

                                // Rows arrive ordered by last name, first name, then scchar5, so
                                // one student's rows are adjacent. This branch continues the
                                // current student's group. The last row (reccntrI == origcntI)
                                // always falls to the else branch, so the final group is closed
                                // there.
                                if (((reccntrI == 1) || (lastlnameS.equals(lnameS) && lastfnameS.equals(fnameS) && lastsidnoS.equals(tsidnoS))) && (reccntrI < origcntI)){
                                    ++crscntrI;
                                    
                                    // Only the first alternate code seen in a group is remembered,
                                    // because lastaltcodeS is set only while it is empty. That row
                                    // is stored in altRecsV with the fields course, sidno, alt
                                    // code, course grade, student grade, school and comments, and
                                    // it is not tallied.
                                    if (!taltcodeS.equals("") && lastaltcodeS.equals("")){
                                        lastaltcodeS = taltcodeS;
                                        try {
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(tcourseS);
                                        tV.addElement(tsidnoS);
                                        tV.addElement(taltcodeS);
                                        tV.addElement(tcoursegdS);
                                        tV.addElement(tgradeS);
                                        tV.addElement(inschnumS);
                                        tV.addElement(tcommentsS);
                                        altRecsV.addElement(tV);
                                        tV = null;
                                        addStuBool = false;
                                    } catch (Exception addalttovec){
                                        System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec' is:  " + addalttovec.toString());
                                    }
                                    }
                                    
                                lastlnameS = lnameS;
                                lastfnameS = fnameS;
                                lastsidnoS = tsidnoS;
                                lastcourseS = tcourseS;
                                lastgdS = tcoursegdS;
                                lastcommentsS = tcommentsS;
                                } else {

                                    if (lastlnameS.equals(lnameS) && lastfnameS.equals(fnameS) && lastsidnoS.equals(tsidnoS)){
                                        ++crscntrI;
                                    }

                                    int numloopsI = 1;
                                    // On the last row the loop runs twice. The first pass closes
                                    // the previous student's group. The second pass closes the
                                    // group the last row now forms, since the last* fields were
                                    // just set to it.
                                    if (onLastStuBool){
                                        numloopsI = 2;
                                    }

                                    
                                    for (int loopI=0; loopI < numloopsI; loopI++){
                                        isAltChildBool = false;
                                if (!lastaltcodeS.equals("")){

                                    // decrement if has alternate AND request for the alt code exists in same school for same student for course/grade
                                    
                                    PreparedStatement altPS = null;
                                    ResultSet altRS = null;
                                    
                                    try {
                            String aS = "SELECT sclname,scfsname,scsidno,sccor,scchar5,scgrade ";
                            
                            if (showCommsBool)
                                aS += ", case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
                                    
                            // This looks for another row for the same student whose scchar5 starts
                            // with the same letter and sorts below lastaltcodeS, taking the lowest
                            // such row. With lastaltcodeS "B2", a row with "B1" qualifies, but a
                            // row with "A1" or "B3" does not.
                            aS += "from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and (scchar5 is not null and scchar5 <> '') and substr(scchar5,1,1)=? and scchar5<? ORDER BY scchar5 limit 1 ";
                       
                                        altPS = dl.prepareStatement(aS, false);
                                        String altalphaS = lastaltcodeS.substring(0, 1);
                                        altPS.setString(1, schoolYearS);
                                        altPS.setString(2, indistS);
                                        altPS.setString(3, inschnumS);
                                        altPS.setString(4, lastsidnoS);
                                        altPS.setString(5, altalphaS);
                                        altPS.setString(6, lastaltcodeS);
                                        altRS = altPS.executeQuery();

                                    } catch (Exception findparentalt){
                                        System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'findparentalt' is:  " + findparentalt.toString());
                                    }

                                        
                                 try {
                                     if (altRS != null && altRS.first()) {
                                        
                                        boolean crsOkBool = false;
                        
                                      do {
                                  String compCrsS = altRS.getString("sccor");
                                  if (compCrsS==null) compCrsS="";
                                  compCrsS = compCrsS.trim();
                                  
                                  String compCrsGdS = altRS.getString("scgrade");
                                  if (compCrsGdS==null) compCrsGdS="";
                                  compCrsGdS = compCrsGdS.trim();
                                  
                                  String compCrsCommentsS = "";
                                  if (showCommsBool){
                      compCrsCommentsS = altRS.getString("sccomments");
                      if (compCrsCommentsS==null) compCrsCommentsS="";
                      compCrsCommentsS = compCrsCommentsS.trim();
                                  }
                                  
                                  if (!compCrsS.equals("") && !compCrsGdS.equals("")){
                                      String vkeyS = compCrsS + compCrsGdS;
                        // When teams are not in use, any course with a non-empty course and grade
                        // counts. Otherwise the course plus grade key must appear in teamscoursesV
                        // or nonteamscoursesV.
                        if (!useTeamsBool || (useTeamsBool && teamscoursesV.contains(vkeyS)) || (nonteamscoursesV.contains(compCrsS + compCrsGdS))){
                                            isAltChildBool = true;
                                            // Every row counted for this student's group is
                                            // removed from the request count, not just one.
                                            requestcntI = requestcntI - crscntrI;
                                            addStuBool = false;
                                          } 
                    }
                              } while (altRS.next());
                                      } else {
                        
                                  // No lower-coded row was found. A stored alternate record for
                                  // this student, course and course grade (and comment, when
                                  // comments are shown) is taken out of altRecsV. Its student is
                                  // then placed into stugdsHM under the current course key.
                                  try {
                                    if (altRecsV != null){
                                        if (altRecsV.size() > 0){
                                            
                                            
                                            for (int cI=0; cI < altRecsV.size(); cI++){
                                            Vector tV = (Vector) altRecsV.elementAt(cI);
                                            if (tV==null) tV = new Vector(1,1);
                                          
                                          String mycourseS = tV.elementAt(0).toString();
                                          if (mycourseS==null) mycourseS="";
                                          mycourseS = mycourseS.trim();
                                          
                                          String mysidnoS = tV.elementAt(1).toString();
                                          if (mysidnoS==null) mysidnoS="";
                                          mysidnoS = mysidnoS.trim();
                                          
                                          String mycoursegdS = tV.elementAt(3).toString();
                                          if (mycoursegdS==null) mycoursegdS="";
                                          mycoursegdS = mycoursegdS.trim();
                                          
                                          String mystugradeS = tV.elementAt(4).toString();
                                          if (mystugradeS==null) mystugradeS="";
                                          mystugradeS = mystugradeS.trim();
                                          
                                          String myschoolS = tV.elementAt(5).toString();
                                          if (myschoolS==null) myschoolS="";
                                          myschoolS = myschoolS.trim();
                                          
                                          String mycommentsS = tV.elementAt(6).toString();
                                          if (mycommentsS==null) mycommentsS="";
                                          mycommentsS = mycommentsS.trim();
                                          
                                          if (mycourseS.equals(lastcourseS) && mycoursegdS.equals(tcoursegdS) && mysidnoS.equals(lastsidnoS) && (!showCommsBool || (showCommsBool && mycommentsS.equals(tcommentsS)))){
                                               
                                               try {
                                                   
                                              altRecsV.removeElementAt(cI);
                                              // Steps back after the removal so the element that
                                              // shifted into index cI is not skipped.
                                              cI--;
                                              
                                              
                                                                try {
                                    String sgdS = mystugradeS;
                                    if (sgdS==null) sgdS="";
                                    sgdS = sgdS.trim();
                      
                                    // Only student grades 5 through 12 are tallied. A non-numeric
                                    // grade throws NumberFormatException, which is caught, so that
                                    // student is not tallied.
                                    if ((Integer.parseInt(sgdS) > 4) && (Integer.parseInt(sgdS) < 13)){

                                        try {

                                        Vector atV = new Vector(1,1);
                                        
                                        try{
                      atV = (Vector) stugdsHM.get(tcourseS + tcoursegdS + sgdS + inteamnameS + myschoolS + tcommentsS);
                                        } catch (Exception getstusv){
                            getstusv.printStackTrace();
                                        }

                                        if (atV==null) atV = new Vector(1,1);

                                        if (!atV.contains(mysidnoS)){
                                            atV.addElement(mysidnoS);
                                            stugdsHM.put(tcourseS + tcoursegdS + sgdS + inteamnameS + myschoolS + tcommentsS, atV);
                                        }
                                        atV = null;
                                    } catch (Exception storegdhm){
                                        storegdhm.printStackTrace();
                                    }

                                    }
                                } catch (Exception addgdsstu){
                                    addgdsstu.printStackTrace();
                                }
                                              
                                               } catch (Exception removeoldalt){
                                                   System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java', exception 'removeoldalt' is:  " + removeoldalt.toString());
                                               }
                                              
                                          } 
                                            
                                            tV = null;
                                        }
                                        }
                                    }
                  
                                 } catch (Exception addalttovec2){
                                     System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec2' is:  " + addalttovec2.toString());
                                }

                                     }
                                 } catch (Exception testforparent){
                             System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'testforparent' is:  " + testforparent.toString());
                     }
                                    
                                }
                                
                                // duplicate course rows of a student who is not an alternate child count once
                                if (!isAltChildBool){
                                        if (crscntrI > 1) {
                                            requestcntI = requestcntI - (crscntrI - 1);
                                        }
                                } 
                                    
                                // Starts the next group at 1 because the current row belongs to
                                // it.
                                crscntrI = 1;
                                lastlnameS = lnameS;
                                lastfnameS = fnameS;
                                lastsidnoS = tsidnoS;
                                lastcourseS = tcourseS;
                                lastgdS = tcoursegdS;
                                lastaltcodeS = "";

                                
                                // Only the first pass records the row's alternate code. On the
                                // second pass for the last row, the row has already been recorded
                                // in altRecsV and must not be added again.
                                if (loopI < 1){
                                if(!taltcodeS.equals("")){
                                    
                                    lastaltcodeS = taltcodeS;
                                    
                                    try {
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(tcourseS);
                                        tV.addElement(tsidnoS);
                                        tV.addElement(taltcodeS);
                                        tV.addElement(tcoursegdS);
                                        tV.addElement(tgradeS);
                                        tV.addElement(inschnumS);
                                        tV.addElement(tcommentsS);
                                altRecsV.addElement(tV);
                             tV = null;
                             addStuBool = false;
                                    } catch (Exception addalttovec2){
                                        System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec2' is:  " + addalttovec2.toString());
                                    }
                                    
                                 } else {
                                     addStuBool = true;
                                    
                                     }
                                
                                }
                            }
                                
                                
                                }

                                

                                    
                        try{
                                          // Rows that recorded an alternate are not tallied here.
                                          // They reach stugdsHM only when a later match removes
                                          // them from altRecsV.
                                          if (addStuBool){
                                    String sgdS = inCQuery.getString("stgrade");
                                    if (sgdS==null) sgdS="";
                                    sgdS = sgdS.trim();
                      
                                    if ((Integer.parseInt(sgdS) > 4) && (Integer.parseInt(sgdS) < 13)){

                                        try {

                                        Vector tV = new Vector(1,1);
                                        
                                        try{
                      tV = (Vector) stugdsHM.get(tcourseS + tcoursegdS + sgdS + inteamnameS + inschnumS + tcommentsS);
                                        } catch (Exception getstusv){
                            getstusv.printStackTrace();
                                        }

                                        if (tV==null) tV = new Vector(1,1);

                                        if (!tV.contains(tsidnoS)){
                                            tV.addElement(tsidnoS);
                                            stugdsHM.put(tcourseS + tcoursegdS + sgdS + inteamnameS + inschnumS + tcommentsS, tV);
                                        }
                                        tV = null;
                                    } catch (Exception storegdhm){
                                        storegdhm.printStackTrace();
                                    }

                                    }
                                          }
                                } catch (Exception addgdsstu){
                                    addgdsstu.printStackTrace();
                                }
                            }
                                          
                          } while (inCQuery.next());
                    
                }
    } catch (Exception removaltcnt){
        System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'removaltcnt' is:  " + removaltcnt.toString());
                 }
    
    // Subtractions for duplicates and alternates can push the count below zero, so it is clamped
    // at 0.
    if (requestcntI < 0) requestcntI = 0;
    
    
    // Element 0 is the remaining request count as an Integer. Element 1 is the same stusProcedV
    // passed in, with this call's additions.
    retV.addElement(requestcntI);
    retV.addElement(stusProcedV);
    
    return retV;
}
    
    /**
     * Sorts the vector of Vectors in place by the trimmed string at sortElemPosI and returns the
     * same vector. Order is by String.compareTo, so "10" sorts before "9". Vectors with fewer than
     * two elements are returned untouched.
     */
    Vector sortvector(Vector mytmpV, final int sortElemPosI){

        if (mytmpV.size() < 2) return mytmpV;

        try {
            Collections.sort(mytmpV, new Comparator() {
        	public int compare (Object o1, Object o2) {
                    Vector v1 = (Vector)o1;
                    Vector v2 = (Vector)o2;

                    String val1S = v1.elementAt(sortElemPosI).toString();
                    String val2S = v2.elementAt(sortElemPosI).toString();
                    if (val1S==null) val1S="";
                    val1S = val1S.trim();
                    
                    if (val2S==null) val2S = "";
                    val2S = val2S.trim();
        
                return val1S.compareTo(val2S);
        }
        });
        
        } catch (Exception sortv){
            sortv.printStackTrace();
        }

    return mytmpV;
}
    
    /**
     * Same as sortvector with position 1 fixed.
     */
    Vector sortcoursesvector(Vector mytmpV){

        if (mytmpV.size() < 2) return mytmpV;

        try {
            Collections.sort(mytmpV, new Comparator() {
        	public int compare (Object o1, Object o2) {
                    Vector v1 = (Vector)o1;
                    Vector v2 = (Vector)o2;

                    String val1S = v1.elementAt(1).toString();
                    String val2S = v2.elementAt(1).toString();
                    if (val1S==null) val1S="";
                    val1S = val1S.trim();
                    
                    if (val2S==null) val2S = "";
                    val2S = val2S.trim();
        
                return val1S.compareTo(val2S);
        }
        });
        
        } catch (Exception sortv){
            sortv.printStackTrace();
        }

    return mytmpV;
}

}
