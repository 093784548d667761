package pams.sched;

import java.awt.Container;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scResoSemeSummCount extends JFrame implements Runnable, Printable  { 

  DataLink dl = null;
  String lastschS = "x1";
  String lastdistS = "x1";
  ResultSet stuSelRS = null;

	String indistlistS = "";
	String inschlistS = "";
  //GUI STUFF
	Thread myThread;
  
  JProgressBar pbar;
  boolean dateCheck = false;
  JPanel processPanel;
  JPanel processPanel2;
  JLabel processLabel;
  
  boolean activeOnlyB = true;
  String gradeFrom = "-1";
  String gradeTo = "12";
  String asOfDateS = ""; 
  
  JCheckBox teaOrderCB = new JCheckBox("Teacher Order", false);

  showDialog myDialog;
  JFrame thisFrame;
  JDialog setupDial;
  PAMSComboBox yrCombo;

  Vector createteasV(){
      String tteaS = null;
      Vector myteaV = new Vector(1,1);
      // "ALL" is always the first entry, even when the teacher query fails or returns no rows.
      myteaV.addElement("ALL");
      try{
        ResultSet tmpteaRS = null;
        tmpteaRS = getTeas(false);
        try{
          if(tmpteaRS != null){
            if(tmpteaRS.first()){
              String lastteaS = "x";
              do{
                tteaS = tmpteaRS.getString("reteacher");
                if(tteaS == null){tteaS = "";}
                tteaS = tteaS.trim();
                // Skips a name equal to the previous one; this removes only adjacent duplicates,
                // so with district/school ordering a teacher at two schools can still be added
                // twice.
                if(!tteaS.equals(lastteaS)){
                  myteaV.addElement(tteaS);
                }
                lastteaS = tteaS;
              }while(tmpteaRS.next());
            }
          }
        }catch(Exception createteavex){
          System.out.println("exception createteavex is:  " + createteavex);
        }
      }catch(Exception createteavALL){
        System.out.println("exception createteavALL is:  " + createteavALL);
      }
      return myteaV;
    }
   
  public void showDate(JTextField datetxt){               
    String curDateStr = datetxt.getText();
    // Six digits are read as MMDDYY and eight as MMDDYYYY, e.g. "03152024" becomes "03/15/2024";
    // other lengths pass through unchanged.
    if(curDateStr.length() == 6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
    }
    if(curDateStr.length() == 8){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
    }
    
    if(curDateStr != null){curDateStr = curDateStr.trim();}
    GetADate newDate =  new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if(newDateStr == null){newDateStr = "";}

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    //NOW GO TO MakeDate and fix the date
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    // Forced false, so the weekend check below never runs and the formatted date is always written
    // back.
    dateCheck = false; //FALSE to turn off checking that chosen date falls on a weekend
    if(dateCheck){
      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));

      // GregorianCalendar months are zero-based, so passing the one-based month from the text
      // selects the following month.
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int day = today.get(Calendar.DAY_OF_WEEK);

      if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
        JOptionPane.showMessageDialog(setupDial, "The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      datetxt.setText( finDateStr );
    }else{
      datetxt.setText( finDateStr );
    }
  }

  ResultSet getTeas(boolean procclassperiodsBool){
      ResultSet returnRS = null;
PreparedStatement ps = null;
    // The district and school lists are spliced into the SQL text, not bound, so they must already
    // be valid comma-separated SQL values; only the year is a bound parameter.
    String selectS = "select distinct reteacher, redistrict, reschool from resource where reyear = ? and redistrict in ("+indistlistS+") and reschool in ("+inschlistS+") ";
    boolean teaBool = false;
    // Teacher order sorts by teacher name alone, so one teacher at several schools can appear in
    // adjacent rows and schools can interleave, which defeats the school-change caching in
    // createTeasVector.
    if(teaOrderCB.isSelected()){
      selectS = selectS + "order by reteacher";
    }else{
      selectS = selectS + "order by redistrict,reschool,reteacher";
    }
    
    String selyrS = "";
    selyrS = yrCombo.getSelectedItem().toString();
    if(selyrS == null){selyrS = "";}
    selyrS = selyrS.trim();
    try{
        ps = dl.prepareStatement(selectS,false);
        ps.setString(1,selyrS);
       System.out.println("selectS for selecting master schedule records is:  " + ps.toString());
      returnRS = ps.executeQuery();
    }catch(Exception getTeasEx){
      System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
      myDialog = new showDialog(this.getContentPane(),"Unable to access teachers",true);
      returnRS = null;
    }

    return returnRS;

  }

  /**
   * Returns counts as strings in the order total, period 1, 2, 3, 4; null when the query fails,
   * the thread was cancelled or no schedule rows exist.
   */
  Vector getStusForTeacher(String teaS, String distNumS, String schNumS){
	  PreparedStatement ps = null;
    Vector cntV = null;
    try{
      if(teaS == null){teaS = "";}
      teaS = teaS.trim();

      if(distNumS == null){distNumS = "";}
      distNumS = distNumS.trim();
      if(schNumS == null){schNumS = "";}
      schNumS = schNumS.trim();
      
      ResultSet schedRS = null;
      String selectS = "select scsidno, scgrdprd, sctea, scdistrict, scschool from schedprd where scyear = ? and scdistrict = ? and scschool = ? and sctea = ? ";
      
      String selyrS = yrCombo.getSelectedItem().toString();
      if(selyrS == null){selyrS = "";}
      selyrS = selyrS.trim();
      
      try{
          ps = dl.prepareStatement(selectS,false);
          ps.setString(1,selyrS);
          ps.setString(2,distNumS);
          ps.setString(3,schNumS);
          ps.setString(4,teaS);
        schedRS = ps.executeQuery();
      }catch(Exception getschedEx){
        System.out.println("in 'getStusForTeacher', exception getschedEx is:  " + getschedEx);
        System.out.println("query in 'getStusForTeacher' was:  " + selectS);
        myDialog = new showDialog(this.getContentPane(),"Unable to fetch student schedules for teacher:  " + teaS,true);
        return null;
      }

      if(schedRS == null){return cntV;}
      
      if(schedRS.first()){
        String sidnoS = "";
        String semeS = "";
        String schedteaS = "";
        

        int seme1I = 0;
        int seme2I = 0;
        int seme3I = 0;
        int seme4I = 0;
        int totStus = 0;
        try{
          boolean schdistFoundbool = false;
          do{
            // Returns null when the worker thread reference has been cleared, which lets the
            // caller stop partway through a long run.
            if(myThread == null){return null;}
            
            sidnoS = schedRS.getString("scsidno");
            if(sidnoS == null){sidnoS = "";}
            sidnoS = sidnoS.trim();
            semeS = schedRS.getString("scgrdprd");
            if(semeS == null){semeS = "";}
            semeS = semeS.trim();
            schedteaS = schedRS.getString("sctea");
            if(schedteaS == null){schedteaS = "";}
            schedteaS = schedteaS.trim();
            
            String scheddistS = schedRS.getString("scdistrict");
            if(scheddistS == null){scheddistS = "";}
            scheddistS = scheddistS.trim();
            
            String schedschS = schedRS.getString("scschool");
            if(schedschS == null){schedschS = "";}
            schedschS = schedschS.trim();
            
            if(teaS.equals(schedteaS) && distNumS.equals(scheddistS) && schNumS.equals(schedschS)){
              schdistFoundbool = true;
              try{
                String stsidnoS = "";
                String stdistS = "";
                String stschS = "";
                boolean countstuBool = false;
                // count the scheduled student only if it is among the selected student records
                if(stuSelRS != null){
                  if(stuSelRS.first()){
                    do{
                      stsidnoS = stuSelRS.getString("stsidno");
                      if(stsidnoS == null){stsidnoS = "";}
                      stsidnoS = stsidnoS.trim();
                      stdistS = stuSelRS.getString("stdistrict");
                      if(stdistS == null){stdistS = "";}
                      stdistS = stdistS.trim();
                      stschS = stuSelRS.getString("stschool");
                      if(stschS == null){stschS = "";}
                      stschS = stschS.trim();
                      // Scans stuSelRS linearly from its first row for every schedule row, so cost
                      // grows as schedule rows times selected students; a student counts only when
                      // id, district and school all match and the id is not blank.
                      if( (stsidnoS.equals(sidnoS)) && (!stsidnoS.equals("")) && (stdistS.equals(distNumS)) && (stschS.equals(schNumS))){
                        countstuBool = true;
                      }else{
                        // Advances to the next selected student on a mismatch; when rows run out,
                        // the loop ends with countstuBool still false and the schedule row is not
                        // counted.
                        if(stuSelRS.next()){continue;}
                      }
                      break;
                    }while(true);
                  }
                }
                if(countstuBool){
                  // Only period values "1" to "4" get a column, but totStus counts every matched
                  // row, so the total can exceed the sum of the four columns.
                  if(semeS.equals("1")){
                    seme1I = seme1I + 1;
                  }else if(semeS.equals("2")){
                    seme2I = seme2I + 1;
                  }else if(semeS.equals("3")){
                    seme3I = seme3I + 1;
                  }else if(semeS.equals("4")){
                    seme4I = seme4I + 1;
                  }
                  totStus = totStus + 1;
                }
              }catch(Exception getstuvalsEx){
                System.out.println("in 'getStusForTeacher', exception getstuvalsEx is:  " + getstuvalsEx);
              }
            }else if(schdistFoundbool){
              break;
            }
            if(schedRS.next()){continue;}
            break;
          }while(true);
          try{
            String totS = "";
            String sem1S = "";
            String sem2S = "";
            String sem3S = "";
            String sem4S = "";
            sem1S = sem1S + seme1I;
            sem2S = sem2S + seme2I;
            sem3S = sem3S + seme3I;
            sem4S = sem4S + seme4I;
            totS = totS + totStus;
            cntV = new Vector(1,1);
            cntV.addElement(totS);
            cntV.addElement(sem1S);
            cntV.addElement(sem2S);
            cntV.addElement(sem3S);
            cntV.addElement(sem4S);
          }catch(Exception upethrcVEx){
            System.out.println("exception upethrcVEx is:  " + upethrcVEx);
          }
        }catch(Exception getStuSchedEx){
          System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
        }
      }
      try{
        schedRS.close();
        schedRS = null;
      }catch(Exception closeschedrs){}
    }catch(Exception getStusInfoEx){
      System.out.println("in 'getStusForTeacher', exception getStusInfoEx is:  " + getStusInfoEx);
      System.out.println("unable to get data for teacher:  " + teaS + ", district:  " + distNumS + ", school:  " + schNumS);
    }
    return cntV;
  }

  void getsturecs(String indistS, String inschS){
    try{
      if(indistS == null){indistS = "";}
      indistS = indistS.trim();
      if(inschS == null){inschS = "";}
      inschS = inschS.trim();
      
      PreparedStatement ps2 = null;
  	  // Grade bounds are compared numerically via to_number, so gradeFrom "-1" includes any grade
  	  // that converts to -1 or higher.
  	  String stuSelS = "select stlname,stfname,stmidname, stethnic,stgender, stgrade, stsidno, stdistrict, stschool from stu0001 where styear = ? and stdistrict = ? and stschool = ? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
      
      boolean usedateBool = false;
      // The enrolment and leave date filters apply only when active-only is on and an as-of date
      // is given; otherwise parameters 6 and 7 are not bound.
      if(activeOnlyB){
  		if(!asOfDateS.equals("")){
  			// A student counts as active on the as-of date when they left after it (or never left)
  			// and entered on or before it.
  			stuSelS = stuSelS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
  			stuSelS = stuSelS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
  			usedateBool = true;
  		}
      }
      
      String selyrS = "";
  	  selyrS = yrCombo.getSelectedItem().toString();
  	  if(selyrS == null){selyrS = "";}
      
      try{
          ps2 = dl.prepareStatement(stuSelS,false);
          ps2.setString(1,selyrS);
          ps2.setString(2,indistS);
          ps2.setString(3,inschS);
          // gradeFrom and gradeTo must parse as integers; a NumberFormatException is caught below
          // and stuSelRS is not reassigned.
          ps2.setInt(4,Integer.parseInt(gradeFrom));
          ps2.setInt(5,Integer.parseInt(gradeTo));
          if(usedateBool){
        	  ps2.setString(6,asOfDateS);
        	  ps2.setString(7,asOfDateS);
          }
          
          System.out.println("query to get stu info stuSelS is:  " + ps2.toString());
        stuSelRS = ps2.executeQuery();
      }catch(Exception getstuEx){
        System.out.println("in 'getStusForTeacher', exception getstuEx is:  " + getstuEx);
        System.out.println("query in 'getStusForTeacher' was:  " + stuSelS);
      }
    }catch(Exception getstursex){
      System.out.println("in method 'getsturecs', exception getstursex is:  " + getstursex);
      new showDialog(this.thisFrame.getContentPane(),"Problem getting student records.\n\nERROR:\n\n" + getstursex,true);
    }
  }

  /**
   * Builds one row per teacher result row: teacher, total, periods 1 to 4, district, school.
   * Returns an empty list for a null or empty result, and null on cancel or error.
   */
  Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool){
      Vector returnV = new Vector(1,1);

      try{
        if(teasRS == null){
          System.out.println("in method 'createTeasVector', returning b/c teasRS is null");
          return returnV;
        }
        if(!teasRS.first()){
          System.out.println("in method 'createTeasVector', returning b/c no first record found in teasRS");
          return returnV;
        }
        
        // Moving to the last row gives the row count for the progress bar, so the result set must
        // be scrollable.
        teasRS.last();
        int maxRowsI = teasRS.getRow();
        String teaS = "";
        String tots1S = "";
        String tots2S = "";
        String tots3S = "";
        String tots4S = "";
        String seldistS = "";
        String selschnumS = "";
        String totS = "";
        String lastdistS = "";
        String lastschS = "";

        
        //PROGRESS BAR VARS..
          int currRecI = 0;
          
          showProcessingMsg();
		  pbar.setMaximum(maxRowsI);


        teasRS.first();
        // Cleared so the first teacher row always triggers getsturecs; closing a null set in the
        // block below throws and is swallowed.
        stuSelRS = null;

        Vector countsV = new Vector(1, 1);
        do{
        	// A cleared myThread means the run was cancelled; the progress objects are torn down
        	// and null is returned instead of a partial list.
        	if(myThread == null){
          		stopselection();
          		return null;
          	}
          
        	currRecI = currRecI + 1;
        	try{
	            processLabel.setText(" On record " + currRecI + " of " + maxRowsI);
	            processPanel2.repaint();
                pbar.setValue(currRecI);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted (true);
            }catch(Exception upproginfoex){
              System.out.println("exception upproginfoex is:  " + upproginfoex);
              System.out.println("was trying to update the progress bar");
            }
          
          teaS = teasRS.getString("reteacher");

          if(teaS == null){teaS = "";}
          teaS = teaS.trim();

          seldistS = teasRS.getString("redistrict");
          if(seldistS == null){seldistS = "";}
          seldistS = seldistS.trim();
          selschnumS = teasRS.getString("reschool");
          if(selschnumS == null){selschnumS = "";}
          selschnumS = selschnumS.trim();

          // Re-queries the selected students only when district or school changes from the
          // previous teacher row, so teacher rows for one school reuse the same stuSelRS; this
          // saving is largest under district/school ordering.
          if((!lastdistS.equals(seldistS)) || (!lastschS.equals(selschnumS))){
        	try{
        		stuSelRS.close();
        		stuSelRS = null;
        	}catch(Exception closestuselrs){}
        	  
        	this.getsturecs(seldistS,selschnumS);
          }
          lastdistS = seldistS;
          lastschS = selschnumS;
          
          countsV = new Vector(1, 1);
          countsV = getStusForTeacher(teaS, seldistS, selschnumS);

          //Vector 0=total stus. 1=sems 1-4
          try{
            if((countsV != null) && (countsV.size() > 0)){
              totS = (String)countsV.elementAt(0);
              if(totS == null){totS = "";}
              totS = totS.trim();
              // Zero counts are shown as blank cells rather than "0".
              if(Functions.atoi(totS) < 1){totS= "";}
              
              tots1S = (String)countsV.elementAt(1);
              if(tots1S == null){tots1S = "";}
              tots1S = tots1S.trim();
              if(Functions.atoi(tots1S) < 1){tots1S= "";}
              
              tots2S = (String)countsV.elementAt(2);
              if(tots2S == null){tots2S = "";}
              tots2S = tots2S.trim();
              if(Functions.atoi(tots2S) < 1){tots2S= "";}
              
              tots3S = (String)countsV.elementAt(3);
              if(tots3S == null){tots3S = "";}
              tots3S = tots3S.trim();
              if(Functions.atoi(tots3S) < 1){tots3S= "";}
              
              tots4S = (String)countsV.elementAt(4);
              if(tots4S == null){tots4S = "";}
              tots4S = tots4S.trim();
              if(Functions.atoi(tots4S) < 1){tots4S= "";}
            }else{
              totS = "";
              tots1S = "";
              tots2S = "";
              tots3S = "";
              tots4S = "";
            }
          }catch(Exception gettotalsEx){
            System.out.println("in 'createTeasVector', exception gettotalsEx is:  " + gettotalsEx);
            System.out.println("was unable to get totals for tea #:  " + teaS);
            totS = "";
            tots1S = "";
            tots2S = "";
            tots3S = "";
            tots4S = "";
          }

          Vector colsV = new Vector(1, 1);

          colsV.addElement(teaS);
          colsV.addElement(totS);
          colsV.addElement(tots1S);
          colsV.addElement(tots2S);
          colsV.addElement(tots3S);
          colsV.addElement(tots4S);
          colsV.addElement(seldistS);
          colsV.addElement(selschnumS);

          returnV.addElement(colsV);
        }while(teasRS.next());
      }catch(Exception createVectEx){
        System.out.println("in 'createTeasVector', exception createVectEx is:  " + createVectEx);
        System.out.println("unable to create a vector from teasRS");
        myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
        returnV = null;
      }
      // Runs on normal completion and after an error, but not on the cancel path, which uses
      // stopselection instead.
      closeprogobjects();
      return returnV;
    }
}
