package pams.stumaster;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {
	private DataLink dlink;	
	boolean criticalErrorBool;	
	
  Thread myThread;
  
  boolean debugBool;
  
  String exportDirectoryS;
  String userDistS;
  String schoolListS;
  String dateTo;
  String dateFrom;
  String userYearS;
  
  JLabel processLabel;
  JProgressBar pbar;
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;
  
  showDialog myDialog;
  
  /********************************************************************************/
	// builds the counts and detail rows for the annual report and
	// writes them out to the export files
  /********************************************************************************/
	void createAnnualRpt() {
				
		DisplayMessage dm = new DisplayMessage("Selecting the students for the annual report, please wait...");
 
		try {
		   
		  HashMap statecodesHM = getCodesHMap("lagearup_statecodes");
		  HashMap honcodesHM = getCodesHMap("lagearup_honor_codes");
		  HashMap testcodesHM = getCodesHMap("lagearup_stu_test_scores");
		  HashMap promoCodesHM =  getCodesHMap("fail_code");
		  HashMap activeCrsGdHM = new HashMap();
		  HashMap inactiveCrsGdHM = new HashMap();
		  HashMap activeCrsHM = new HashMap();
		  HashMap inactiveCrsHM = new HashMap();
		  HashMap disttranscptHM = new HashMap();
		  
		  HashMap infoHM = new HashMap();  // this is the hashmap that contains the totals for the report
		                                   // the counts are made in incremental buckets and those values are
		                                   // written out at the end
		                                   
		  
		  String promocodesS = "''";  // find out which codes give the 7 to 8 and 8 to 9 status promoted
		  Vector promoCodesV = new Vector(1,1);
		  
			try {
			  
			  
			  if (promoCodesHM.size() > 0) {
			    Iterator fIT = promoCodesHM.keySet().iterator();
			    while (fIT.hasNext()) {
			      String codeS = fIT.next().toString();
			      if (codeS == null) { codeS = ""; }
			      codeS = codeS.trim();
			      if (!codeS.equals("")) {
			        String descS = promoCodesHM.get(codeS).toString();
			        if (descS == null) { descS = ""; }
			        descS = descS.trim();
            	if (descS.indexOf("Promoted" ) > -1) {            		
            		if (!promocodesS.equals("")) {
            			promocodesS = promocodesS + ",";
            		}
            		// Each "?" added here must be paired with one entry in promoCodesV. The bind
            		// loop below relies on the two staying the same length and in the same order.
            		promocodesS = promocodesS + "?";
            		promoCodesV.addElement(codeS);
            	}
			      } // end if codeS <> ""
			    } // end while fIT hasNext
			    
			    try {
			        // now count the students of the previous year with the promo codes IN() and load
		    			// the buckets
		    			
		    			String prevyrS = String.valueOf(Integer.parseInt(userYearS)-101);
		    			prevyrS = prevyrS.trim();
		    			if (prevyrS.length() < 4) { prevyrS = "0" + prevyrS; } 
		    			
		    			String selS = "select count(stsidno) as cnt,stgrade as gd from stu0001 where styear=? and "+
			      "stdistrict=? and stgrade in ('07','08') and (stfcode is null or stfcode in ("+promocodesS+")) " +
			      "GROUP by stgrade";
			      
			      PreparedStatement sPS = dlink.prepareStatement(selS,false);
			      sPS.setString(1,prevyrS);
			      sPS.setString(2,userDistS);
			      for (int pI=0;pI < promoCodesV.size(); pI++) {
			        // Parameters 1 and 2 are the year and district, so the promo codes bind from
			        // index 3 on. The literal '' at the front of the list takes no parameter.
			        sPS.setString(3+pI,promoCodesV.elementAt(pI).toString());
			      }
			      ResultSet sRS = sPS.executeQuery();
			      if (sRS != null && sRS.first()) {
			        String cnt7to8S = "";
			        String cnt8to9S = "";
			        do {
			        	
			          String gdS = sRS.getString("gd");
			          if (gdS == null) { gdS = ""; }
			          gdS = gdS.trim();
			          if (!gdS.equals("") && gdS.length() < 2) {
			            gdS = "0" + gdS;
			          }
			          
			          // Only grades 07 and 08 are selected, so any row that is not 07 is counted
			          // as the 8-to-9 group. A grade stored as "7" is padded to "07" before this
			          // test.
			          if (gdS.equals("07")) {
			            cnt7to8S = sRS.getString("cnt");
			          }
			          else {
			            cnt8to9S = sRS.getString("cnt");
			          }
			          
			        } while (sRS.next());
			        
			        if (cnt7to8S == null) { cnt7to8S = ""; }
			        cnt7to8S = cnt7to8S.trim();
			        if (cnt8to9S == null) { cnt8to9S = ""; }
			        cnt8to9S = cnt8to9S.trim();
			        
			        // A grade with no rows leaves its count empty, so it is treated as zero and
			        // gets no bucket.
			        if (cnt7to8S.equals("")) { cnt7to8S = "0"; }
			        if (cnt8to9S.equals("")) { cnt8to9S = "0"; }
			        
			        
			        // add the promoted students for 7 to 8 and 8 to 9
			        try {
			          
			          if (!cnt7to8S.equals("0")) {
			          	infoHM = this.createIncrementBuckets(infoHM,"78promo",Integer.parseInt(cnt7to8S));
			          }
			          
			        }
			        catch(Exception inc78) { inc78.printStackTrace(); }
			        
			        try {
			        
			          if (!cnt8to9S.equals("0")) {
			          	infoHM = this.createIncrementBuckets(infoHM,"89promo",Integer.parseInt(cnt8to9S));
			          }  
			         
			        }
			        catch(Exception inc89) { inc89.printStackTrace(); }
			        
			      } // end if sRS valid
			        
			    } // end try region countpromo
			    catch(Exception countpromo) { countpromo.printStackTrace(); }
        
	      } // end if promoCodesHM not empty
		  }
			catch(Exception getfail) { getfail.printStackTrace(); }
			
			// hashmap for lagearup_honor_codes:
	    // keys:    advplacement   and   interbacca   each key contains a Vector of codes that match the key	  
	    Vector advplacementV = new Vector(1,1);
	    Vector interbaccaV = new Vector(1,1);
	    // lagearup_honor_codes
	    try {
	      if (honcodesHM.containsKey("advplacement")) {
					advplacementV = (Vector)honcodesHM.get("advplacement");
	      }
	    }
	  	catch(Exception setadvp) { setadvp.printStackTrace(); }
	  	
	  	try {
	      if (honcodesHM.containsKey("interbacca")) {
					interbaccaV = (Vector)honcodesHM.get("interbacca");
	      }
	    }
	  	catch(Exception setib) { setib.printStackTrace(); }
			
			// hashmap for lagearup_stu_test_scores
	    // keys:   explore,psatplan,actsat   each key contains a Vector of codes that match key
	    // also need to build a list of all applied codes for query
	    
		  String appliedTypeListS = "";
			
			Vector explorecodesV = new Vector(1,1);
	    Vector plancodesV = new Vector(1,1);
	    Vector actsatcodesV = new Vector(1,1);
	    
	    try {
	    
		    Iterator tIT = testcodesHM.keySet().iterator();
		    while (tIT.hasNext()) {
		      String keyS = tIT.next().toString();
		      Vector typeV = (Vector)testcodesHM.get(keyS);
		      for (int tI=0;tI < typeV.size(); tI++) {
		        String tcodeS = typeV.elementAt(tI).toString();
		        if (tcodeS == null) { tcodeS = ""; }
		        tcodeS = tcodeS.trim();
		        if (!tcodeS.equals("")) {
              // Single-character test codes are padded to two characters so they match the padded
              // codes used elsewhere. The same padded value goes into both the SQL list and the
              // per-type vectors.
              if (tcodeS.length() < 2) { tcodeS = "0" + tcodeS; }     
              if (!appliedTypeListS.equals("")) {
                appliedTypeListS = appliedTypeListS + ",";
              }         
              // The codes are written straight into a quoted list for getStudentTestScores, so
              // each code must not contain a quote.
              appliedTypeListS = appliedTypeListS + "'" + tcodeS + "'";
              if (keyS.equals("explore")) {
                explorecodesV.addElement(tcodeS);
              }
              else if (keyS.equals("psatplan")) {
                plancodesV.addElement(tcodeS);
              }
              else if (keyS.equals("actsat")) {
                actsatcodesV.addElement(tcodeS);
              }
		        } // end if tcodeS <> ""
		      } // end for tI
		    } // end while tIT hasNext
	      
	    }
	    catch(Exception testlist) { testlist.printStackTrace(); }
		  
		  
		  // hashmap for lagearup_statecodes
	    // keys:   pre-algebra,algebraI,geometry,algebraII,calculus,chemistry,physics,trigonometry,pre-calculus,biology,advmath,advenglish,advscience
			Vector prealgcodesV = new Vector(1,1);
			Vector algebraIV = new Vector(1,1);
			Vector geometryV = new Vector(1,1);
	    Vector algebraIIV = new Vector(1,1);
	    Vector calculusV = new Vector(1,1);
	    Vector chemistryV = new Vector(1,1);
	    Vector physicsV = new Vector(1,1);
	    Vector trigV = new Vector(1,1);
	    Vector precalcV = new Vector(1,1);
	    Vector biologyV = new Vector(1,1);
	    Vector advmathV = new Vector(1,1);
	    Vector advengV = new Vector(1,1);
	    Vector advsciV = new Vector(1,1);
	    
	    if (statecodesHM.containsKey("pre-algebra")) {
				prealgcodesV = (Vector)statecodesHM.get("pre-algebra");
	    }
	    if (statecodesHM.containsKey("algebraI")) {
				algebraIV = (Vector)statecodesHM.get("algebraI");
	    }
	    if (statecodesHM.containsKey("geometry")) {
				geometryV = (Vector)statecodesHM.get("geometry");
	    }
	    if (statecodesHM.containsKey("algebraII")) {
				algebraIIV = (Vector)statecodesHM.get("algebraII");
	    }
	    if (statecodesHM.containsKey("calculus")) {
				calculusV = (Vector)statecodesHM.get("calculus");
	    }
	    if (statecodesHM.containsKey("chemistry")) {
				chemistryV = (Vector)statecodesHM.get("chemistry");
	    }
	    if (statecodesHM.containsKey("physics")) {
				physicsV = (Vector)statecodesHM.get("physics");
	    }
	    if (statecodesHM.containsKey("trigonometry")) {
				trigV = (Vector)statecodesHM.get("trigonometry");
	    }
	    if (statecodesHM.containsKey("pre-calculus")) {
				precalcV = (Vector)statecodesHM.get("pre-calculus");
	    }
	    if (statecodesHM.containsKey("biology")) {
				biologyV = (Vector)statecodesHM.get("biology");
	    }
	    if (statecodesHM.containsKey("advmath")) {
				advmathV = (Vector)statecodesHM.get("advmath");
	    }
	    if (statecodesHM.containsKey("advenglish")) {
				advengV = (Vector)statecodesHM.get("advenglish");
	    }
	    if (statecodesHM.containsKey("advscience")) {
				advsciV = (Vector)statecodesHM.get("advscience");
	    }
	                 
			// select query replicated from codeList
		Vector schoolsV = splitInList(schoolListS);
		String schoolMarksS = "";
		for (int mI=0;mI < schoolsV.size(); mI++) {
			if (mI > 0) { schoolMarksS = schoolMarksS + ","; }
			schoolMarksS = schoolMarksS + "?";
		}
  	// Only grades 08 and 09 pass the numeric filter, which is strictly greater than 7 and less
  	// than 10. The grade 8 / else branch further down depends on this.
  	String query =  "select distinct stsidno,stgrade,stldate,stschool,stdistrict,stlname,stfname,stmidname,stssn  from stu0001 where " +
  									"styear=? and stdistrict=? and stschool in (" + schoolMarksS + ") "+
		  							"and (stldate is null or (stldate>= to_date(?,'MM/dd/yyyy') AND " +
		  							"stldate<= to_date(?,'MM/dd/yyyy'))) " +
		  							"and (stgrade is not null and stgrade <> '' and " +
		  							"to_number(stgrade,'00')>7 and to_number(stgrade,'00')<10) "  +
		  							 " order by stdistrict,stschool,stgrade ";
  	 System.out.println("LAGEARUP ANNUAL REPORT Query is " + query);
		 Vector ssnsProcedV = new Vector(1,1);
  	 
		  PreparedStatement tPS = null;
			ResultSet stusRS = null;
			try {
					    
    		tPS = dlink.prepareStatement(query, false);
    		tPS.setString(1,userYearS);
    		tPS.setString(2,userDistS);
    		// The bind order must follow the placeholders: year, district, one per school, then
    		// dateFrom and dateTo.
    		int parmI = 3;
    		for (int sI=0;sI < schoolsV.size(); sI++) {
    			tPS.setString(parmI++,schoolsV.elementAt(sI).toString());
    		}
    		tPS.setString(parmI++,dateFrom);
    		tPS.setString(parmI,dateTo);
    		
    		if (debugBool) { System.out.println("in method 'codeList', query to get students is:  " + tPS.toString()); }    
    			
    		// execute query
    		stusRS = tPS.executeQuery();
        try {
          // The wait message is closed once the query returns, whatever the outcome. Later closes
          // are wrapped because dm may already be null.
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}    		
    		
    		if (stusRS != null && stusRS.first()) {
			     							     							     							     							     
		     // now process the records, getting additional informaion
		     try {
		     	// count the records returned from the query
					int rows=0,procCounter=0;
					try {
					
						// The row count comes from jumping to the last row and back, which needs a
						// scrollable result set. If it fails, rows stays 0 and the progress bar
						// has no range.
						stusRS.last();
						rows = stusRS.getRow();
						stusRS.first();
					
					}
					catch(Exception getcnt) {
						getcnt.printStackTrace();
					}
					
					String last="",first="",mid="", stuname="";
			    String ssn="", sidno="", fcode="", grade="", ldate="";
			    String stdistS="",stschS="",gpaS="";
			    String lastdistS="",lastschS="",lastgdS="",schedtypeS="";
			    String courses="",unexabs="",iss="",oss="",exp="";
			    String lagpaS = ""; 
			    
			    HashMap firstSemDatesHM = new HashMap();
			    HashMap testScoresHM = new HashMap();
			    
			    Vector schDetailV = new Vector(1,1);
			    
			    
			    ResultSet distschSchedsRS = null;
			    
					String semesterslistS="1";
					
					if (schedtypeS.equals("4")) {
						semesterslistS = "1,2";
					} // end if schedtypeS = 4
			    
			    Vector staffidsV = new Vector(1,1);
			    
			    // showProcessingMsg to display the progress of creating the annual report
			    try {
			    	// Any earlier progress dialog is removed before a new one is shown, so only
			    	// one is open.
			    	if (processDialog != null) { processDialog.setVisible(false); processDialog.dispose(); }
			    	processDialog = null;
			    	showProcessingMsg("ANNUAL REPORT");
			    }
			    catch(Exception rsetmsg) { rsetmsg.printStackTrace(); }
			    
			    pbar.setMaximum(rows);
			    
				  do {
				  	
				  	// stop select if myThread = null
				  	if (myThread == null){
				  		// Setting myThread to null elsewhere cancels the run. The method returns
				  		// without writing the export files.
				  		stopselection();
				  		return;
				  	} // end if myThread = null
				  	
				  	    				  	
				  	// update the progress bar display
            processLabel.setText(" Processing student record " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            // The panel is painted directly so the progress shows while this loop holds the
            // thread.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            
            procCounter++;
            
            stdistS = stusRS.getString("stdistrict");
            if (stdistS == null) { stdistS = ""; }
            stdistS = stdistS.trim();
            
            ssn = stusRS.getString("stssn");
            if (ssn == null) { ssn = ""; }
            ssn = ssn.trim();
            
            stschS = stusRS.getString("stschool");
            if (stschS == null) { stschS = ""; }
            stschS = stschS.trim();            
            
            // Each student is processed once per ssn, school and district. Repeat rows from the
            // distinct query, for example differing only in stldate, are skipped. Because the key
            // is a plain concatenation, different splits of the same joined text collide.
            if (!ssnsProcedV.contains(ssn + stschS + stdistS)) {
            	// save of this record
            	ssnsProcedV.addElement(ssn + stschS + stdistS);
            	
            	// check district and school to see if we need the schedules
					// and the course HashMaps again
					if (!stdistS.equals(lastdistS)) {
					  distschSchedsRS = null;
					  distschSchedsRS = getSchedules(stdistS,stschS);
					  
					  activeCrsGdHM = null;
					  activeCrsGdHM = getCourseInfoHM(true, stdistS, stschS,true);					  
					  inactiveCrsGdHM = null;
					  inactiveCrsGdHM = getCourseInfoHM(false, stdistS, stschS,true);					  
					  activeCrsHM = null;
					  activeCrsHM = getCourseInfoHM(true, stdistS, stschS,false);					  
					  inactiveCrsHM = null;
					  inactiveCrsHM = getCourseInfoHM(false, stdistS, stschS,false);
					  
					  
					  testScoresHM = getStudentTestScores(userYearS,appliedTypeListS,stdistS);
					  					  
					  
					}
					else if (!lastschS.equals(stschS)) {
					  
					  distschSchedsRS = null;
					  distschSchedsRS = getSchedules(stdistS,stschS);
					  
					  activeCrsGdHM = null;
					  activeCrsGdHM = getCourseInfoHM(true, stdistS, stschS,true);					  
					  inactiveCrsGdHM = null;
					  inactiveCrsGdHM = getCourseInfoHM(false, stdistS, stschS,true);					  
					  activeCrsHM = null;
					  activeCrsHM = getCourseInfoHM(true, stdistS, stschS,false);					  
					  inactiveCrsHM = null;
					  inactiveCrsHM = getCourseInfoHM(false, stdistS, stschS,false);					  
					  					  
					  
					}
					
					last = stusRS.getString("stlname");
					if (last == null || last == "") { last = "";  }
		      last = last.trim();
		      
		      first = stusRS.getString("stfname");
					if (first == null || first == "") { first = "";  }
		      first = first.trim();
		      
		      mid = stusRS.getString("stmidname");
					if (mid == null || mid == "") { mid = "";  }
		      mid = mid.trim();
		      
		      stuname = last;
		      
		      if (!mid.equals("")) {
		      	stuname = stuname + " " + mid;
		      }
		      
		      if (!first.equals("")) {
		      	stuname = stuname + " " + first;
		      }
		      stuname = stuname.trim();
				
				  
				  sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") { sidno = "";  }
		      sidno = sidno.trim();
		      
		      grade = stusRS.getString("stgrade");
					if (grade == null || grade == "") { grade = "";  }
		      grade = grade.trim();
		      
		      ldate = stusRS.getString("stldate");
					if (ldate == null || ldate == "") { ldate = "";  }
		      ldate = ldate.trim();
		      
		      // get students transcripts at this district
					disttranscptHM = null;
					disttranscptHM = getTScriptsForStu(stdistS,activeCrsHM,inactiveCrsHM,advplacementV,interbaccaV,sidno);
					
	      	
	      	
	      	// Switches, schedule type and semester one dates depend on district, school and grade.
	      	// They are refreshed only when one of these changes, which again relies on the query
	      	// ordering.
	      	if (!stdistS.equals(lastdistS) || !stschS.equals(lastschS) || !grade.equals(lastgdS)) {
					
					  // get switches for this school/grade
	          readswitches(getContentPane());
	          // stop when readswitches has set criticalErrorBool
	          if (criticalErrorBool) {
	          	System.out.println("A CRITICAL ERROR WAS FOUND WHILE GETTING THE SWITCHES FOR THE SCHEDULE TYPE");
	          	return;
	          }
					
					  
					  // The semester list is reset to semester 1 for each group. Only schedule
					  // type "4" widens it to "1,2".
					  semesterslistS = "1";
					  
					  
						// get the schedule type for this data
						schedtypeS = getschedtype(stdistS,stschS,grade);
						if (schedtypeS == null) { schedtypeS = ""; }
						schedtypeS = schedtypeS.trim();
					  
					  if (schedtypeS.equals("")) {
							System.out.println("No schedule type was found for dist:  " + stdistS + ", school:  " + stschS + ", gd:  " + grade + " ==> PROGRAM WILL USE JUST SEMESTER 1 FOR ANNUAL REPORT");
							
						}
						else if (schedtypeS.equals("4")) {
							semesterslistS = "1,2";
						} // end if schedtype = 4
						
						// get semester one dates
						firstSemDatesHM = getSemOneDates(stdistS,stschS,grade,schedtypeS);
					
					    							
					} // end if the stdist changed or the stsch changed or the stugrade changed
					
		      // firstSemDatesHM must hold fsemStartdate and fsemEnddate. If a key is missing, the
		      // exception aborts the whole student loop through the outer catch.
		      unexabs = getUnexcusedAbsences(stuname, sidno, grade, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (unexabs == null) { unexabs = ""; }
					unexabs = unexabs.trim();
					if (unexabs.equals("")) { unexabs = "0"; }
					
					oss = getOSS(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (oss == null) { oss = ""; }
					oss = oss.trim();
					if (oss.equals("")) { oss = "0"; }
					
					iss = getISS(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (iss == null) { iss = ""; }
					iss = iss.trim();
					if (iss.equals("")) { iss = "0"; }
					
					exp = getExpulsions(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (exp == null) { exp = ""; }
					exp = exp.trim();
					
					if (exp.equals("")) { 
						exp = "0"; 
					}
					else {
						try {
							// Only the text before the first space is kept as the expulsion count.
							// For example, "2 days" becomes "2".
							if (exp.indexOf(" ",0) > -1) {
								exp = exp.substring(0,exp.indexOf(" ",0));
							}
						} catch(Exception parseexp) { parseexp.printStackTrace(); }
						if (exp.equals("")) { exp = "0"; }
					}
					
					
					
					// the GPA for the annual report is always taken for semester 1
					lagpaS = getschoolDate(stschS,grade,true);
		      
		      gpaS = getGPAs(sidno, getContentPane(),stdistS,stschS,grade, "seme1",lagpaS);
		      if (gpaS == null) { gpaS = ""; }
		      gpaS=gpaS.trim();
		      // A missing GPA is written as "0.000" so the detail column always has a value.
		      if (gpaS.equals("")) { gpaS = "0.000"; }
					
					
					// The detail row column order is fixed: school key, name, grade, unexcused
					// absences, ISS, OSS, expulsions, GPA and leave date. The export file builder
					// reads it by position.
					Vector colsV = new Vector(1,1);
					
					colsV.addElement(stdistS+stschS);
					colsV.addElement(stuname);
					colsV.addElement(grade);
					colsV.addElement(unexabs);
					colsV.addElement(iss);
					colsV.addElement(oss);
					colsV.addElement(exp);
					colsV.addElement(gpaS);
					colsV.addElement(ldate);
					
					schDetailV.addElement(colsV);  // add row to the detail records
					colsV = null;
					
					// The last values are saved after the group checks above, so the next row
					// compares against this student.
					lastdistS = stdistS;
					lastschS = stschS;
					lastgdS = grade;
					
					
					// add information into infoHM on this student
					// first include the AdvPlacement and Interbacc codes
					try {
		      	if (disttranscptHM != null && disttranscptHM.containsKey(sidno)) {
		      	
		      		HashMap transcodesHM = (HashMap)disttranscptHM.get(sidno);
		      		
		      		if (transcodesHM.size() > 0) {
			          Iterator cIT = transcodesHM.keySet().iterator();
			          boolean advfoundB = false;
			          boolean interbaccfoundB = false;
			           
			          
			          while (cIT.hasNext()) {
			            String tstcodeS = cIT.next().toString();
			            String tstugradeS = (String)transcodesHM.get(tstcodeS);
			            
			            // The transcript grade is padded to two digits so the bucket keys come out
			            // as, for example, "08algebraI" rather than "8algebraI".
			            if (!tstugradeS.equals("") && tstugradeS.length() < 2) {
			            	tstugradeS = "0" + tstugradeS;
			            }
			            
			            if (tstcodeS.equals("advplace")) {
			            	// Advanced placement and IB are counted at most once per student. The
			            	// subject buckets below count once for each matching transcript code.
			            	if (!advfoundB) {
		            			infoHM = createIncrementBuckets(infoHM,tstugradeS+"advplace",1);			            	  
			            	}
			            	advfoundB = true;
			            }
			            if (tstcodeS.equals("interbacc")) {
			              if (!interbaccfoundB) {
		            			infoHM = createIncrementBuckets(infoHM,tstugradeS+"interbacc",1);			            	  
			            	}
			            	interbaccfoundB = true;
			            }
			            if (prealgcodesV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"prealg",1);
			            }
			            if (algebraIV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"algebraI",1);
			            }
			            if (geometryV.contains(tstcodeS)) {
			              infoHM = createIncrementBuckets(infoHM,tstugradeS+"geometry",1);
			            }
			            if (algebraIIV.contains(tstcodeS)) {
			              infoHM = createIncrementBuckets(infoHM,tstugradeS+"algebraII",1);
			            }
			            if (calculusV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"calculus",1);
			            }
			            if (chemistryV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"chemistry",1);
			            }
			            if (physicsV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"physics",1);
			            }
			            if (trigV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"trig",1);
			            }
			            if (precalcV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"precalc",1);
			            }
			            if (biologyV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"biology",1);
			            }
			          } // end while cIT hasNext  
			    			
					    } // end if transcodesHM did contain records
					  } // end if disttranscptHM contains sidno 
					} // end try for inserting stutranscodes incremental buckets
					catch(Exception gettrans) { gettrans.printStackTrace(); }
					
					
					HashMap firstsemcoursesHM = getScheduleCoursesInfo(distschSchedsRS,stdistS,stschS,sidno,semesterslistS,activeCrsGdHM,inactiveCrsGdHM);
					// A null result is replaced by an empty map so the student still gets the test
					// and advanced course checks.
					if (firstsemcoursesHM == null) { firstsemcoursesHM = new HashMap(); }
					
					Vector schedstcodesV = new Vector(1,1);
					
					// if firstsemcoursesHM >  0 take the information on this student for this semester/schedule
					if (firstsemcoursesHM.size() > 0) { 
				              
			      try {
			        Iterator firstIT = firstsemcoursesHM.keySet().iterator();
			        while (firstIT.hasNext()) {
			          
			          String cornameS = firstIT.next().toString();
			          
			          Vector cinfoV = (Vector)firstsemcoursesHM.get(cornameS);            
			          if (cinfoV == null) { cinfoV = new Vector(1,1); }
			          
			          if (cinfoV.size() > 0) {
			            
			            
			            // element 0 is the course code, element 1 the staff id
			            
			            String cstcodeS = cinfoV.elementAt(0).toString();
			            // Each course vector must hold at least two elements, code then staff id.
			            // A shorter vector throws and ends this student's course loop.
			            String staffidS = cinfoV.elementAt(1).toString();
			            
			            if (!cstcodeS.equals("")) {
			            	schedstcodesV.addElement(cstcodeS);  // add the course to the students schedule for checking the advanced courses
			            } // end if cstcodeS <> ""
			            
			            // staffidsV lives across all students, so teacnt is the count of distinct
			            // staff across the whole report, not per school.
			            if (!staffidsV.contains(staffidS)) {
			              staffidsV.addElement(staffidS);  // add to vector so we are counting unique teachers
			            }
			            
			          } // end if cinfoV > 0      
			        } // end while firstIT hasNext    
			      }
			      catch(Exception parsecrs) { parsecrs.printStackTrace(); }
					}  // end if firstsemcoursesHM > 0
		      
		      
		      // check to see if the student had applied tests
		      
		      boolean hasExploreB = false;
		      boolean hasPsatPlanB = false;
		      boolean hasActSatB = false;
		      
		      try {
			      if (testScoresHM.containsKey(sidno)) {
				      		        
				        Vector scoresV = (Vector)testScoresHM.get(sidno);            
				        if (scoresV == null) { scoresV = new Vector(1,1); }
				        
				        if (scoresV.size() > 0) {
				          for (int sI=0;sI < scoresV.size(); sI++) {
				            
				      			String testtypeS = scoresV.elementAt(sI).toString();
				      			if (testtypeS == null) { testtypeS = ""; }
				      			testtypeS = testtypeS.trim();
				      			
				            if (explorecodesV.contains(testtypeS)) { hasExploreB = true; }
				            if (plancodesV.contains(testtypeS)) { hasPsatPlanB = true; }
				            if (actsatcodesV.contains(testtypeS)) { hasActSatB = true; }            
				          }
				        }         
	          } // end if testScoresHM contains sidno
	        }
		      catch(Exception gettests) { gettests.printStackTrace(); }
		      
		      
		      
		      // determine if the student took advanced math, advanced english, advanced science
		      boolean advmathB = testCodeInVector(advmathV,schedstcodesV);
		      boolean advengB = testCodeInVector(advengV,schedstcodesV);
		      boolean advsciB = testCodeInVector(advsciV,schedstcodesV);
		      
		      
		      // A non-numeric grade throws here and ends the student loop. Any grade other than 8
		      // falls into the grade 9 buckets.
		      if (Integer.parseInt(grade)==8) {
		        
		        // check for advmath,adveng,advsci
		        // unexabs > 4, explore, PSAT/PLAN, ACT/SAT  
		        // generate infoHM keys for 08advmath,08adveng,08advsci,08unexabs5,08explore,08psatplan,08actsat
		        // also add to advmathttl,advengttl,advscittl,unexabs5ttl,explorettl,psatplanttl,actsatttl
		        if (advmathB) {
		          infoHM = createIncrementBuckets(infoHM,"08advmath",1);
		          infoHM = createIncrementBuckets(infoHM,"advmathttl",1);
		        }
		        if (advengB) {
		          infoHM = createIncrementBuckets(infoHM,"08adveng",1);
		          infoHM = createIncrementBuckets(infoHM,"advengttl",1);
		        }
		        if (advsciB) {
							infoHM = createIncrementBuckets(infoHM,"08advsci",1);
		          infoHM = createIncrementBuckets(infoHM,"advscittl",1);
		        }
		  
	          try {
		     					 
			     		// More than 4 unexcused absences, so 5 or more, counts toward the unexabs5
			     		// buckets.
			     		if (Integer.parseInt(unexabs) > 4) {
			     			infoHM = createIncrementBuckets(infoHM,"08unexabs5",1);
			          infoHM = createIncrementBuckets(infoHM,"unexabs5ttl",1);
			     		}
			     		 
	          }
		        catch(Exception addabs) { addabs.printStackTrace(); }
		        
		        if (hasExploreB) {
		        	infoHM = createIncrementBuckets(infoHM,"08explore",1);
		          infoHM = createIncrementBuckets(infoHM,"explorettl",1);
		        }
		        
		        if (hasPsatPlanB) {
		        	infoHM = createIncrementBuckets(infoHM,"08psatplan",1); 
		          infoHM = createIncrementBuckets(infoHM,"psatplanttl",1); 
		        }
		        
		        if (hasActSatB) {
		        	infoHM = createIncrementBuckets(infoHM,"08actsat",1);
		          infoHM = createIncrementBuckets(infoHM,"actsatttl",1);
		        }
          }
		      else {
		      	
		      
		        // grade 9
		        // change to 09advmath, 09adveng, 09advsci 
		        // 09unexabs5
		        // 09explore,
		        // 09psatplan
		        // 09actsat
		        // also add to advmathttl,advengttl,advscittl,unexabs5ttl,explorettl,psatplanttl,actsatttl
		        if (advmathB) {
		          infoHM = createIncrementBuckets(infoHM,"09advmath",1);
		          infoHM = createIncrementBuckets(infoHM,"advmathttl",1);
		        }
		        if (advengB) {
		          infoHM = createIncrementBuckets(infoHM,"09adveng",1);
		          infoHM = createIncrementBuckets(infoHM,"advengttl",1);
		        }
		        if (advsciB) {
		          infoHM = createIncrementBuckets(infoHM,"09advsci",1);
		          infoHM = createIncrementBuckets(infoHM,"advscittl",1);
		        }
		        
		        try {
		      
			        if (Integer.parseInt(unexabs) > 4) {
	         			infoHM = createIncrementBuckets(infoHM,"09unexabs5",1);
			            infoHM = createIncrementBuckets(infoHM,"unexabs5ttl",1);
	         		}
	         		
		        }
		        catch(Exception addabs) { addabs.printStackTrace(); }
		        
		        if (hasExploreB) {
		          infoHM = createIncrementBuckets(infoHM,"09explore",1);
		          infoHM = createIncrementBuckets(infoHM,"explorettl",1);
		        }
		        
		        if (hasPsatPlanB) {
		        	infoHM = createIncrementBuckets(infoHM,"09psatplan",1); 
		          infoHM = createIncrementBuckets(infoHM,"psatplanttl",1); 
		        }
		        
		        if (hasActSatB) {
		        	infoHM = createIncrementBuckets(infoHM,"09actsat",1);
		          infoHM = createIncrementBuckets(infoHM,"actsatttl",1);
		        }
		      } // end if grade=8 else grade=9
          
            } // if ssn/sch/dist not processed
		        
				  }
					while(stusRS.next());
					
					
					
					// add the number of unique staff ids found to the totals
		      try {
		        // This is added once after the loop, with the distinct staff total.
		        infoHM = createIncrementBuckets(infoHM,"teacnt",staffidsV.size());
		      }
					catch(Exception teacnt) { teacnt.printStackTrace(); }
		      
		      // now create stcreateLaGearupFile to build the export files
		      try {
		      
		        // The constructor of stcreateLaGearupFile writes the export files from the totals
		        // and the detail rows.
		        new stcreateLaGearupFile(infoHM,schDetailV,exportDirectoryS);
	      	      
		      }
		      catch(Exception buildexports) { 
		        buildexports.printStackTrace();
		        myDialog = new showDialog(getContentPane(), "Problem building the annual report export files.\n\nERROR:\n\n" + buildexports.toString(), true);
		      }
		      
		      try {
		      
		        if (statecodesHM == null) { statecodesHM = new HashMap(); }
		        if (honcodesHM == null) { honcodesHM = new HashMap(); }
		        if (testcodesHM == null) { testcodesHM = new HashMap(); }
		        if (promoCodesHM == null) { promoCodesHM = new HashMap(); }
		        
		        System.out.println("statecodesHM size was:  " + statecodesHM.size());
		        System.out.println("honcodesHM size was:  " + honcodesHM.size());
		        System.out.println("testcodesHM size was:  " + testcodesHM.size());
		        System.out.println("promoCodesHM size was:  " + promoCodesHM.size());
		        
		      }
		      catch(Exception dispsizes) { dispsizes.printStackTrace(); }
		      
		      
		    }
		    catch(Exception parserecs) {
		      parserecs.printStackTrace();
		      myDialog = new showDialog(getContentPane(), "Problem processing the students for the annual report.\n\nERROR:\n\n" + parserecs.toString(), true);
		    }
    		
    		
    	
			}
			else {
				System.out.println("No records retrieved from table stu00001");
				myDialog = new showDialog(getContentPane(), "No students were found matching your criteria for the annual performance report.", true);
				// This flag tells the caller that nothing was produced.
				criticalErrorBool = true;
			} // end if stusRS valid
    		
    		
			} // end try region readrecs
			catch(Exception readrecs) {
        try {
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}
    		readrecs.printStackTrace();
    		myDialog = new showDialog(getContentPane(), "Problem reading the student records for the annual report.\n\nERROR:\n\n" + readrecs.toString(), true);
    	}    	
			
		
		} // try for the all the creation
		catch(Exception annrpt) {
	     try {
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}
	    annrpt.printStackTrace();
	    myDialog = new showDialog(getContentPane(), "Problem creating the annual report.\n\nERROR:\n\n" + annrpt.toString(), true);
		}
		
		
    try {
      // This is a final close for paths that did not reach the earlier close. A second close of a
      // null dm is ignored by the empty catch.
      dm.setVisible(false); dm.dispose(); dm = null;
    }
    catch(Exception closedm) {}
	} // end method createAnnualRpt
	
	// splits a comma separated list of (optionally quoted) values into its items
	private Vector splitInList(String listS) {
		Vector itemsV = new Vector(1,1);
		if (listS == null) { return itemsV; }
		String[] partsA = listS.split(",");
		for (int pI=0;pI < partsA.length; pI++) {
			String itemS = partsA[pI].trim();
			// An item wrapped in single quotes is unquoted and a doubled quote inside it is
			// reduced to one. For example, 'O''Neil' becomes O'Neil. Empty items are dropped, and
			// a comma inside quotes still splits the item.
			if (itemS.length() >= 2 && itemS.startsWith("'") && itemS.endsWith("'")) {
				itemsV.addElement(itemS.substring(1,itemS.length()-1).replace("''","'"));
			}
			else if (!itemS.equals("")) {
				itemsV.addElement(itemS);
			}
		}
		return itemsV;
	}
	
} // end class stLaGearup
