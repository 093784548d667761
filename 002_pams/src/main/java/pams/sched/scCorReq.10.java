package pams.sched;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable  {
	

		    private DataLink dlink;
		    
		    JComboBox hroomBox;

		    String spedstusSidnos;

		    Master master;

		    showDialog myDialog;

		    private boolean teamBool;
		    private boolean debugBool;

		    boolean useSpecCodesBool;
		    boolean inclSpecEdB;
		    boolean inclSpecEdOnlyB;
		    boolean inclLeaveB;
		    
		    String savestuYrS;
		    String saveDistS;
		    String saveSchoolS;
		    final JList yrList;
		    
		    private isInCodeStore inSpec;

		    void buildspedsidnolist() {
		        try {
		            spedstusSidnos = "";

		            PreparedStatement ps = null;
		            String sped1S = "select count(sesidno) as secnt from specialed";
		            java.sql.ResultSet spedtmpRS = null;
		            boolean spednotfoundBool = false;

		            try {
		                try {
		                	System.out.println("query to check for spec file, in 'buildspedsidnolist()':  "+sped1S);
		                
		                	ps = dlink.prepareStatement(sped1S,true);
		                	spedtmpRS = ps.executeQuery();
		                    
		                    if (spedtmpRS == null) {
		                        spednotfoundBool = true;
		                    }
		                    else {
		                        try {
		                            // The count query always returns one row, so a missing first
		                            // row here means the table could not be read. It does not mean
		                            // the table is empty; a zero count still leaves
		                            // spednotfoundBool false.
		                            if (!spedtmpRS.first()) spednotfoundBool = true;
		                        }catch (Exception spedchkfirstex) { 
		                        	System.out.println("exception spedchkfirstex is:  "+spedchkfirstex); 
		                        }
		                    }
		                }
		                catch (Exception getspedrsex) {
		                	System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
		                	System.out.println("specialed file may not exist");
		                    spednotfoundBool = true;
		                }
		                // This runs whether or not the count query succeeded. It is wrapped
		                // because spedtmpRS may be null here.
		                try { spedtmpRS.close();  spedtmpRS = null; }catch (Exception closespedrsex) { }
		                java.sql.ResultSet tmprs = null;
		                String spedS = "select distinct stsidno, styear, stdistrict, stschool from stu0001 ";
		                spedS += "where stdistrict = ? ";
		                spedS += "and stschool = ? ";
		                spedS += "and styear = ? ";
		                try {
		                	System.out.println("query to get sped students, in 'buildspedsidnolist()':  "+spedS);
		                	System.out.println("about to use above query to select the special ed students");
		                	
		                	ps = dlink.prepareStatement(spedS,false);
		                	ps.setString(1, saveDistS);
		                	ps.setString(2, saveSchoolS);
		                	ps.setString(3, savestuYrS);
		                	tmprs = ps.executeQuery();
		                }
		                catch (Exception getspedrsex) {
		                	System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
		                	myDialog = new showDialog(getContentPane(), 
		                            "Unable to get students to verify special ed.\n\nERROR:\n\n"+ getspedrsex.toString(), true);
		                    // tmprs is still null if prepare or execute threw, so this close
		                    // throws. The outer catch then logs the error.
		                    tmprs.close();  tmprs = null;
		                    return;
		                }
		                try {
		                    if (tmprs == null) return;
		                    if (!tmprs.first()) {
		                        tmprs.close();  tmprs = null;
		                        return;
		                    }
		                }
		                catch (Exception testspedEX) {
		                	System.out.println("problem checking sped resultset tmprs, no sped students can be verified");
		                    myDialog = new showDialog(getContentPane(), 
		                            "Unable to verify special ed students.\n\n"+ testspedEX.toString(), true);
		                    tmprs.close();  tmprs = null;
		                    return;
		                }
		                // These codes are handed to isInCodeStore as a ready-quoted SQL list, so
		                // each code must stay single-quoted and comma-separated.
		                String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
		                // Code membership is judged as of the school year's end date for the saved
		                // district, school and year.
		                SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), saveDistS, saveSchoolS, savestuYrS );
		                Date asofDate = sc.getSchoolEndDate();
		                inSpec = new isInCodeStore( asofDate, Master.getConnection(), saveDistS, "SPEC", specList );
		                
		                // A do/while is used because first() above has already placed the cursor
		                // on row 1. A plain while(next()) would skip that row.
		                do {
		                    String tmpyrS = tmprs.getString("styear");
		                    if (tmpyrS == null) tmpyrS = "";
		                    tmpyrS = tmpyrS.trim();
		                    String tmpsidnoS = tmprs.getString("stsidno");
		                    if (tmpsidnoS == null) tmpsidnoS = "";
		                    tmpsidnoS = tmpsidnoS.trim();
		                    String tmpdistS = tmprs.getString("stdistrict");
		                    if (tmpdistS == null) tmpdistS = "";
		                    tmpdistS = tmpdistS.trim();
		                    String tmpschnumS = tmprs.getString("stschool");
		                    if (tmpschnumS == null) tmpschnumS = "";
		                    tmpschnumS = tmpschnumS.trim();


		                    //defaulting to 'no sped'
		                    System.out.println("checking spec ed for sidno:  "+tmpsidnoS);
		                    boolean isspedB = false;
		                    if (inSpec.isInCodeStore( tmpsidnoS ))
		                    	isspedB = true;
		                    
		                    // The miscSpedDet check on the other connection runs only when the
		                    // specialed table answered the count query and the code-store check
		                    // has not already marked the student.
		                    if (!spednotfoundBool  && !isspedB) {
		                        miscSpedDet msd = 
		                            new miscSpedDet(tmpsidnoS, tmpschnumS, tmpdistS, master.getCOConnection());
		                        isspedB = msd.checkSped();
		                    }
		                    try {
		                        if (isspedB) {
		                            if (spedstusSidnos.length() > 0) { 
		                                spedstusSidnos += ","+ sqlLiteral(tmpsidnoS);
		                            }
		                            else { 
		                                spedstusSidnos += sqlLiteral(tmpsidnoS);
		                            }
		                        }
		                    }
		                    catch (Exception addspedstuex) { 
		                    	System.out.println("exception addspedstuex is:  "+addspedstuex); 
		                    	System.out.println("was unable to add following sidno to special ed sidno list:  "+ tmpsidnoS);
		                    }
		                } while (tmprs.next());
		                tmprs.close();  tmprs = null;
		            }
		            catch (Exception checkfirstsspecedRS) { 
		            	System.out.println("in 'buildspedsidnolist', exception checkfirstsspecedRS is:  "+checkfirstsspecedRS);  
		            }
		        }
		        catch (Exception checkspecedex) {
		        	System.out.println("in 'buildspedsidnolist', exception checkspecedex is:  "+ checkspecedex.toString());
		        	myDialog = new showDialog(getContentPane(), 
		                    "Unable to quantify your special ed option.\n\nERROR:\n\n"+ checkspecedex.toString(), true);
		        }
		        // This yields a comma-separated list of quoted sidnos, or "" when no student
		        // qualifies or a step failed. getStudents treats "" as "no special ed filter".
		        if (spedstusSidnos != null) spedstusSidnos = spedstusSidnos.trim();
		    }

		    Container thisPane;

		    /**
		     * This quotes a value as an SQL string literal by doubling embedded single quotes, for
		     * example O'Neil becomes 'O''Neil'. valueS must not be null.
		     */
		    private static String sqlLiteral(String valueS) {
		        return "'" + valueS.replace("'", "''") + "'";
		    }

		    private String saveYr1S, saveYr2S, saveYr3S, saveYr4S, saveYr5S;
		    private int userselCntI;

		    /**
		     * This re-selects list entries whose text matches one of the saved years, using
		     * saveYr1S = savestuYrS when nothing was saved. Only indexes 0 to 4 can be recorded,
		     * and unmatched slots stay -1 in the array passed to setSelectedIndices.
		     */
		    void setYrListSelectable() {
		        try {
		            String yrS = "";
		            int seleCntI = 0;
		            int yr1ndex=-1;
		            int yr2ndex=-1;
		            int yr3ndex=-1;
		            int yr4ndex=-1;
		            int yr5ndex=-1;
		            // saveYr1S must already be non-null; setmyYrListValues always assigns it at
		            // least "".
		            if (saveYr1S.equals("")) saveYr1S = savestuYrS;
		            for (int ndexI=0; ndexI<yrList.getModel().getSize(); ndexI++) {
		                yrS = (String)yrList.getModel().getElementAt(ndexI);
		                if (yrS == null) yrS = "";
		                yrS = yrS.trim();
		                if (yrS.equals("")) continue;
		                if (yrS.equals(saveYr1S) || yrS.equals(saveYr2S) || yrS.equals(saveYr3S) || 
		                        yrS.equals(saveYr4S) || yrS.equals(saveYr5S)) {
		                    seleCntI++;
		                    if (ndexI < 5) {
		                    	switch (ndexI) {
		                            case 0:
		                                yr1ndex = ndexI;
		                                break;
		                            case 1:
		                                yr2ndex = ndexI;
		                                break;
		                            case 2:
		                                yr3ndex = ndexI;
		                                break;
		                            // Case 3 has no break, so a match at index 3 sets both yr4ndex
		                            // and yr5ndex to 3.
		                            case 3:
		                                yr4ndex = ndexI;
		                                // falls through to case 4
		                            case 4:
		                                yr5ndex = ndexI;
		                                break;
		                        }
		                    }
		                }
		            }
		            int years[] = {yr1ndex, yr2ndex, yr3ndex, yr4ndex, yr5ndex};
		            yrList.setSelectedIndices(years);
		        }
		        catch (Exception setYrListEx) {
		        	System.out.println("in 'setYrListSelectable', exception setYrListEx is:  "+ setYrListEx);
		        	myDialog = new showDialog(thisPane, 
		                    "Unable to set selected years in yrList.\n\nERROR:\n\n"+ setYrListEx.toString(), true);
		        }
		    }

		    /**
		     * This returns the selected years in list order, up to five of them; any selection
		     * past the fifth is counted but not saved. An empty model defaults to savestuYrS as
		     * the single year.
		     */
		    Vector setmyYrListValues(JList myList) {
		    	// This starting value, holding a leading "", is replaced on every path below, so
		    	// callers never see that blank entry.
		    	Vector newYrsV = new Vector(1,1);
		    	newYrsV.addElement("");
		        userselCntI = 0;
		        saveYr1S = "";  saveYr2S = "";  saveYr3S = "";  saveYr4S = "";  saveYr5S = "";
		        try {
		            ListModel lm = myList.getModel();
		            if (myList.getModel().getSize() < 1) {
		                newYrsV = new Vector(1,1);
		                newYrsV.addElement(savestuYrS); 
		                saveYr1S = savestuYrS;  userselCntI = 1;
		            }
		            else {
		                newYrsV = new Vector(1,1);
		                for (int ndexI=0; ndexI<myList.getModel().getSize(); ndexI++) {
		                    if (myList.isSelectedIndex(ndexI)) {
		                        userselCntI++;
		                        if (userselCntI == 1) {
		                            saveYr1S = lm.getElementAt(ndexI).toString();
		                            if (saveYr1S == null) saveYr1S = "";
		                            saveYr1S = saveYr1S.trim();
		                            newYrsV.addElement(saveYr1S);
		                        }
		                        else if (userselCntI == 2) {
		                            saveYr2S = lm.getElementAt(ndexI).toString();
		                            if (saveYr2S == null) saveYr2S = "";
		                            saveYr2S = saveYr2S.trim();
		                            newYrsV.addElement(saveYr2S);
		                        }
		                        else if (userselCntI == 3) {
		                            saveYr3S = lm.getElementAt(ndexI).toString();
		                            if (saveYr3S == null) saveYr3S = "";
		                            saveYr3S = saveYr3S.trim();
		                            newYrsV.addElement(saveYr3S);
		                        }
		                        else if (userselCntI == 4) {
		                            saveYr4S = lm.getElementAt(ndexI).toString();
		                            if (saveYr4S == null) saveYr4S = "";
		                            saveYr4S = saveYr4S.trim();
		                            newYrsV.addElement(saveYr4S);
		                        }
		                        else if (userselCntI == 5) {
		                            saveYr5S = lm.getElementAt(ndexI).toString();
		                            if (saveYr5S == null) saveYr5S = "";
		                            saveYr5S = saveYr5S.trim();
		                            newYrsV.addElement(saveYr5S);
		                        }
		                    }
		                }
		            }
		        }
		        catch (Exception mymyListSetEx) {
		            	System.out.println("in 'setmymyListValues', exception mymyListSetEx is:  "+ mymyListSetEx.toString());
		            	myDialog = new showDialog(thisPane, 
		                        "Unable to set request year pick list with selected\n" +
		                        "values you selected, defaulting to student year!\n\n"
		                        +"ERROR:\n\n"+ mymyListSetEx.toString(), true);
		                // If the list read fails, this falls back to the student year alone. If
		                // even that fails, the count is zero and no year is saved.
		                userselCntI = 1;
		                try {
		                	newYrsV = new Vector(1,1);
		                	newYrsV.addElement(savestuYrS);
		                    saveYr1S = savestuYrS;
		                    userselCntI = 1;
		                }
		                catch (Exception addEx) { 
		                	System.out.println("in 'setmymyListValues', exception addEx is:  "+ addEx.toString());
		                	myDialog = new showDialog(thisPane, 
		                            "Unable to set request year pick list\n"+ " with selected values.\n\n"
		                            +"ERROR:\n\n"+ addEx.toString(), true);
		                    userselCntI = 0;
		                    saveYr1S = "";
		                }
		           }
		        return newYrsV;
		   }
		    
		    /**
		     * This makes sure FROM does not exceed TO. gdComboCB is the box that changed, and the
		     * other box is moved to the same index so the range stays valid. Grades compare by
		     * their first two characters as numbers, for example "09 - Ninth" gives 9.
		     */
		    void verifyGrades(PAMSComboBox gdComboCB, 
                    PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
			    try {
			        String selFromGradeS = (String)gdFromCB.getSelectedItem();
			        if (selFromGradeS == null) selFromGradeS = "";
			        selFromGradeS = selFromGradeS.trim();
			        if (selFromGradeS.equals("")) {
			            myDialog = new showDialog(getContentPane(), 
			                    "Please select a valid 'FROM' grade\nResetting the grades.", true);
			            // This calls itself with the same arguments while the selection is still
			            // blank, so it re-enters this branch and shows the dialog again. The catch
			            // stops the recursion from escaping as an error.
			            try { verifyGrades(gdComboCB, gdFromCB, gdToCB); }catch (Exception setNdexEx) {}
			            gdFromCB.requestFocus();
			            return;
			        }
			        // A grade shorter than two characters throws here and lands in the catch
			        // below, so nothing is adjusted.
			        selFromGradeS = selFromGradeS.substring(0,2);
			        String selToGradeS = (String)gdToCB.getSelectedItem();
			        if (selToGradeS == null) selToGradeS = "";
			        selToGradeS = selToGradeS.trim();
			        if (selToGradeS.equals("")) {
			            myDialog = new showDialog(getContentPane(), 
			                    "Please select a valid 'TO' grade.\nResetting the grades.", true);
			            try { verifyGrades(gdComboCB, gdFromCB, gdToCB); }catch (Exception setNdexEx) {}
			            gdToCB.requestFocus();
			            return;
			        }
			        selToGradeS = selToGradeS.substring(0,2);
			        int fgdI = Functions.atoi(selFromGradeS);
			        int tgdI = Functions.atoi(selToGradeS);
			        if (fgdI > tgdI) {
			            if (gdComboCB == gdFromCB) {
			                gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
			            }
			            else  gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
			        }
			    }
			    catch (Exception grdEx) { 
			    	System.out.println("Exception grdEx is:  "+ grdEx); 
			    	System.out.println("Unable to validate the grades from and to combo boxes");
			    }
			}
		    private Vector specialSelCodesV;
		    private isInCodeStore inSpec2;

		    /**
		     * This builds and runs the student query for the saved year, district and school,
		     * within the grade range fgdS..tgdS inclusive. It returns null on error or when no
		     * rows are found; otherwise the cursor is left after the last row.
		     */
		    ResultSet getStudents(boolean hteaorderBool, String fgdS, String tgdS) {
		        //using dlink
		        ResultSet studentsRS = null;
		        try {

		            // A null grade bound widens the range to -1..99. A non-numeric bound makes
		            // parseInt throw later, and the outer catch returns null.
		            if (fgdS == null) fgdS = "-1";
		            fgdS = fgdS.trim();
		            if (tgdS == null) tgdS = "99";
		            tgdS = tgdS.trim();
		            String queryS = "select styear,stschool,stdistrict,stsidno,stlname,";
		            queryS += "stfname,stmidname,stgrade,stgender,recnum,stcity,ststate,";
		            queryS += "stzip,stzip4,";
		            queryS += "stfhomeph,stfhomeph1,stmhomeph,stmhomeph1,";
		            queryS += "stghomeph,stghomeph1,stehomeph,stehomeph1,stmworkph,";
		            queryS += "stmworkph1,stfworkph,stfworkph1,";
		            queryS += "sthomeroom,stbirthdate,stethnic,stssn,staddress1,staddress2,";
		            queryS += "stflname,stffname,stmlname,stmfname,stglname,stgfname,";
		            queryS += "stelname,stefname,stfemp,stmemp,stcounselor ";
		            if (teamBool) queryS += ",stteam ";
		            queryS += "from stu0001 where styear=? and stdistrict=? ";
		            queryS += "and stschool=? ";
		            // to_number with format '00' compares grades numerically, so "9" sorts below
		            // "10".
		            queryS += "and (to_number(stgrade,'00')>=? ";
		            queryS += " and to_number(stgrade,'00')<=?) ";
		            boolean useldateBool = false;
		            String currdate = "";
		            // "Include leave" keeps students with no leave date or one after today.
		            // Today's date is formatted as MM/dd/yyyy to match the to_date mask below.
		            if (inclLeaveB) {
		                SimpleDateFormat dateform = new SimpleDateFormat();
		                String dateformat = "MM/dd/yyyy";
		                GregorianCalendar realDate = new GregorianCalendar();
		                dateform.applyPattern(dateformat);
		                currdate = dateform.format(realDate.getTime());
		                if (currdate == null) currdate = "";
		                currdate = currdate.trim();
		                queryS += "and (stldate is null ";
		                if (!currdate.equals("")) {
		                    queryS += "or stldate > to_date(?,'MM/DD/YYYY') ";
		                    useldateBool = true;
		                }
		                queryS += ") ";
		            }
		            //next check, handle whether or not to include the sped students
		            boolean usespedBool = false;
		            // The special ed filter is added only when the list is non-empty, because "in
		            // ()" is not valid SQL. If buildspedsidnolist found no students, no filter is
		            // applied, and "special ed only" then returns every student rather than none.
		            if ((!inclSpecEdB || inclSpecEdOnlyB) && !spedstusSidnos.equals("")) {
		                if (!inclSpecEdB) {
		                    // spedstusSidnos is spliced into the SQL text, not bound. It holds
		                    // only values quoted by sqlLiteral, for example 123,O'Neil becomes
		                    // '123','O''Neil'.
		                    queryS += "and stsidno not in ("+spedstusSidnos+") ";
		                }
		                else queryS += "and stsidno in ("+spedstusSidnos+") ";
		            }
		            //handle specified homeroom teacher
		            boolean usehteaBool = false;
		            String selhteaS = "";
		            if (hteaorderBool) {
		                try {
		                    selhteaS = hroomBox.getSelectedItem().toString();
		                    if (selhteaS == null) selhteaS = "";
		                    selhteaS = selhteaS.trim();
		                }
		                catch (Exception getselhtea) {
		                	System.out.println("in method 'getStudents()', exception getselhtea is:  "+ getselhtea);
		                }
		                // "ALL" adds no homeroom filter. A blank selection matches students with
		                // an empty or null homeroom, and that clause binds no parameter.
		                if (!selhteaS.equals("ALL")) {
		                    if (!selhteaS.equals("")) {
		                        queryS += "and sthomeroom = ? ";
		                    }
		                    else {
		                        queryS += "and (sthomeroom = '' or sthomeroom is null) ";
		                    }
		                    usehteaBool = true;
		                }
		            }
		            
		            String tempsid ="";
		            
		            //default so no students get deleted
		            String speclistS = "";
		            // Selected special codes do not filter in SQL. Rows whose sidno is not in the
		            // code store are deleted from the result set after it is fetched, and inSpec2
		            // is rebuilt on each call.
		            if (useSpecCodesBool && specialSelCodesV != null &&
		                    specialSelCodesV.size() > 0) {
		                for (int sI = 0; sI < specialSelCodesV.size(); sI++) {
		                    String scodeS = specialSelCodesV.elementAt(sI).toString();
		                    if (scodeS == null) scodeS = "";
		                    scodeS = scodeS.trim();
		                    if (scodeS.equals("")) continue;
		                    if (!speclistS.equals("")) { 
		                        speclistS += ","+ sqlLiteral(scodeS);
		                    }
		                    else speclistS = sqlLiteral(scodeS);
		                }
		                //handle filtering 'include' students
		                if (!speclistS.equals("")){
		                	 SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), saveDistS, saveSchoolS, savestuYrS );
		            		 Date asofDate = sc.getSchoolEndDate();
		          		    inSpec2 = new isInCodeStore( asofDate, Master.getConnection(), saveDistS, "SPEC", speclistS );
		                }
		            }
		            if (!hteaorderBool) {
		                queryS += " order by stlname, stfname";
		            }
		            else {
		                queryS += " order by sthomeroom, stlname, stfname ";
		            }
		            queryS = queryS.trim();
		            
		            PreparedStatement ps = null;
		            // The wait message is disposed on both the success path and the error path
		            // before any result dialog is shown.
		            DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
		            dm.setVisible(true);
		            try {
		            	ps = dlink.prepareStatement(queryS,false);

						ps.setString(1, savestuYrS);
						ps.setString(2, saveDistS);
						int valI = 3;
						ps.setString(valI, saveSchoolS);
						valI++;
						// Parameters 1 to 5 (year, district, school, from grade, to grade) are
						// always bound; the leave-date and homeroom parameters are bound only when
						// their clauses were added above. The binding order must match the order
						// in which the clauses were appended to queryS.
						ps.setInt( valI, Integer.parseInt(fgdS));
						valI++;
						ps.setInt( valI, Integer.parseInt(tgdS ));
						valI++;
						// valI tracks the next parameter index, so the optional parameters stay
						// aligned with the optional clauses.
						if (useldateBool && !currdate.equals("")) {
							ps.setString(valI,currdate);
				            valI++;
				        }
				        if (usehteaBool && !selhteaS.equals("")) {
				            ps.setString(valI,selhteaS);
				        }
		            	if (debugBool)
		            		System.out.println("query to select students:  "+ps.toString());

		            	studentsRS = ps.executeQuery();
		            }
		            catch (Exception rsEx) {
		            	System.out.println("rsEx is: " + rsEx.toString() + " - in 'getStudents'");
		            	System.out.println("queryS is: " + queryS);
		            	myDialog = new showDialog(thisPane, 
		                        "Unable to get student records.\n" +
		                        "Problem with the query.\nContact your system administrator !\n\n"
		                        +"ERROR:\n\n"+ rsEx.toString(), true);
		                try {
		                	dm.setVisible(false);
		                	dm.dispose(); 
		                	dm = null;	
		                	return  null;
		                }
		                catch(Exception closedmex) { return  null; }
		            }
		            try { dm.setVisible(false); dm.dispose(); dm = null;}catch(Exception closedmex) {}
		            try {
		                // first() both tests for rows and positions the cursor for the deletion
		                // loop.
		                if (!studentsRS.first()) {
		                    String msg = "No students were found for:\n\n";
		                    msg += "Year:    "+ savestuYrS +"\n";
		                    msg += "Dist:    "+ saveDistS +"\n";
		                    msg += "School:  "+ saveSchoolS +"\n";
		                    msg += "Grade Range:  "+ fgdS +"  to  "+ tgdS +"\n";
		                    if (usehteaBool) {
		                        if (!selhteaS.equals(""))
		                            msg += "HRoom Tea:  "+ selhteaS +"\n";
		                        else {
		                            msg += "HRoom Tea:  "+ "No Homeroom Teacher\n";
		                        }
		                    }
		                    myDialog = new showDialog(thisPane, msg, true);
		                    studentsRS = null;
		                }
		                else {
		                	if ( !speclistS.equals("")) {
		                		//drop students not in the selected special codes
		                		studentsRS.first();
		                		do {
		                			tempsid = StringUtil.scrub(studentsRS.getString ("stsidno"));
		                			
				                    if( ! inSpec2.isInCodeStore( tempsid ) ) {
				                    	// Deleting rows needs an updatable ResultSet; the
				                    	// statement comes from
				                    	// dlink.prepareStatement(queryS,false), so whether
				                    	// deleteRow works depends on that flag. Any exception here
				                    	// goes to the catch below, which sets studentsRS to null
				                    	// and shows the error.
				                    	studentsRS.deleteRow();
				                    }
		                		} while ( studentsRS.next() );
		                	}
		                	
		                }
		            }
		            catch (Exception processRSEx) {
		                String msg = "Unable to verify that students were selected for:\n\n";
		                msg += "Year:    "+ savestuYrS +"\n";
		                msg += "Dist:    "+ saveDistS +"\n";
		                msg += "School:  "+ saveSchoolS +"\n";
		                msg += "Grade Range:  "+ fgdS +"  to  "+ tgdS +"\n";
		                if (usehteaBool) {
		                    if (!selhteaS.equals(""))
		                        msg += "HRoom Tea:  "+ selhteaS +"\n";
		                    else {
		                        msg += "HRoom Tea:  "+ "No Homeroom Teacher\n";
		                    }
		                }
		                msg += "\nERROR:\n\n"+ processRSEx.toString() +"\n";
		                myDialog = new showDialog(thisPane, msg, true);
		                studentsRS = null;
		            }
		        }
		        catch (Exception stuEx) {
		        	System.out.println("in 'getStudents', exception stuEx is:  "+ stuEx);
		        	myDialog = new showDialog(thisPane, 
		                    "Unable to retrieve the students," 
		                    + "\ncontact your system administrator !\n\nERROR:\n\n"
		                    + stuEx.toString(), true);
		            studentsRS = null;
		        }
		        return studentsRS;
		    }

		}
