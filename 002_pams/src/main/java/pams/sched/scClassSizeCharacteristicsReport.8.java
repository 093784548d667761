package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scClassSizeCharacteristicsReport extends JFrame
                                    implements Runnable {
                                            
    DataLink dl;           
    
    JComboBox yrCombo;
    JComboBox distCombo;    
    
    Vector restoreActivityCoursesV;
    
    boolean hasKP;
    
    String schoolYearS;
    String schoolDistrictS;
    String origDistrictS;
    
    Container thisPane;
    
    Vector seltscriptsV;
    
    /**
     * Returns the fraction as a percent with one decimal, rounded on the hundredths digit. For
     * example, 0.1237 becomes 12.37, the hundredths digit 7 adds .10 to give 12.47, and truncation
     * leaves "12.4". A result that is zero comes back as "".
     */
    String formatForStrPercent(float wpercR) {
        String returnS = "";
        
        try {
            returnS = String.valueOf(wpercR);
           
            float rndF = wpercR;
            
            String percS = String.valueOf(rndF);
                           
            if (percS == null) percS = percS.trim();
            
           //Begin round the decimal below 
            if (!percS.equals("")) {
                   // The value is scaled to a percent here, so the caller passes a fraction such
                   // as 0.25, not 25.
                   float formpercF = rndF * 100;
                   
                   String tpercS = String.valueOf(formpercF);
                   tpercS = tpercS.trim();
                   
                   //check for a decimal point 
                   int decLocI = tpercS.indexOf(".", 0);
                   
                    
                   // With no fraction digits, or only one, the hundredths digit counts as 0 and
                   // nothing is rounded up.
                   String hundS = "0";    //init
                   
                   if (decLocI > -1) {
                        String remainderS = tpercS.substring((decLocI + 1), tpercS.length());
                        
                        if (remainderS == null) remainderS = "";
                        
                        remainderS = remainderS.trim(); 
                                               
                        //if there are numbers to deal with, trim off
                        if (remainderS.length() > 1) {
                            //trim off everything after the first two digits right of decimal
                            if (remainderS.length() > 2) tpercS = tpercS.substring(0, (decLocI + 3));
                            
                            //pick out the final digit
                            hundS = tpercS.substring((tpercS.length() - 1), tpercS.length());
                        }
                   } 
                   else {
                   	    tpercS = tpercS + ".0";
                   }
                                      
                   float tpercF = Float.valueOf(tpercS).floatValue();
                   
                   //now test last digit
                   int hundI = Integer.parseInt(hundS);
                   
                   //if last digit > 4, round up
                   if (hundI > 4) {
                        // Adding a tenth rounds up the tenths place; the hundredths are dropped
                        // below.
                        tpercF = tpercF + .10f;  
                   }    
                    
                                      
                   //drop last remaining decimal, if necessary
                   returnS = String.valueOf(tpercF);
                   
                   returnS = returnS.trim();
                   
                   decLocI = returnS.indexOf(".", 0);
                                      
                   //keep only one digit right of the decimal point
                   if (decLocI > -1) {
                   		 String remainderS = returnS.substring((decLocI + 1), returnS.length());
                   		 
                   		 if (remainderS == null) remainderS = "";
                   		 
                   		 remainderS = remainderS.trim(); 
                   		 
                    	 //if there are numbers to deal with, trim off
                    	 if (remainderS.length() > 1) {
                    		   // Truncates to one decimal place; rounding was already done through
                    		   // the hundredths digit.
                    		   returnS = returnS.substring(0, (decLocI + 2));
                    	 }
                    }      
                    else {
                    	returnS = returnS + ".0";
                    }
            }
           //End round the decimal above
            
        }    
        catch (Exception formatdecerr) {
            formatdecerr.printStackTrace();
            System.out.println("in method formatForStrPercent, exception rounder is:  " + formatdecerr.toString());
            
            // On any failure the raw, unscaled fraction is returned, not a percent.
            returnS = String.valueOf(wpercR);
        }
        
        //test if returnS evaluates to '0.0' - set to null string if true
        try {
        	if (!returnS.equals("")) {
        		 float tfltF = Float.valueOf(returnS).floatValue();
        		  
        		 // Any value too small to change 1.0f when added to it counts as zero and is shown
        		 // as blank.
        		 if ((tfltF + 1.0f) == 1.0f) returnS = "";
        	}	 
        }
        catch (Exception zeroparse) {
        	zeroparse.printStackTrace();  
        	
        	System.out.println("in method formatForStrPercent, exception zeroparse is:  " + zeroparse.toString());
        }
        
        
        return returnS;
    }  
       
    /**
     * Builds one row per course for a checklist: [Boolean checked, group, local course, grade
     * from]. Courses flagged with 'O' in cocomm are left out. Courses with a blank or null
     * district are included along with the selected district's own.
     */
    Vector getCourses() {
      Vector returnV = new Vector(1, 1); 
      
      try {
           String selS = "select distinct cogroup,cogdfrom,cocorlocal ";
           selS += "from courses where (cocomm not like '%O%' or cocomm is null) and (codistrict=? or codistrict='' or codistrict is null) ";
           selS += "order by cocorlocal,cogdfrom";
           
           PreparedStatement sPS = dl.prepareStatement(selS, false);
           sPS.setString(1, schoolDistrictS);
           ResultSet sRS = sPS.executeQuery();        
           
           if (sRS != null && sRS.first()) {
              do {
                 String grpS = sRS.getString("cogroup");
                 String gdS = sRS.getString("cogdfrom");
                 String crsS = sRS.getString("cocorlocal");
                 String schS = "";
                        
               if (grpS == null) grpS = "";
               grpS = grpS.trim();
               // A group of "0" is treated as no group, so it matches the blank key used
               // elsewhere.
               if (grpS.equals("0")) grpS = "";
               
               if (gdS == null) gdS = "";
               gdS = gdS.trim();
               // Single-digit grades are zero-padded, for example "7" becomes "07", so the restore
               // key and the sort match the two-digit form.
               if (!gdS.equals("") && gdS.length() < 2) gdS = "0" + gdS;
                        
               if (crsS == null) crsS = "";
               crsS = crsS.trim();
               
               //find previous selections and highlight them
               boolean prevSelectedBool = false;
               
               // The key is group + course + grade, in that order. It must be built the same way
               // as the entries in restoreActivityCoursesV or earlier selections will not match.
               String testndxS = grpS + crsS + gdS;
               
               if ((restoreActivityCoursesV != null) && restoreActivityCoursesV.contains(testndxS)) {
                    prevSelectedBool = true;
               } 
                       
               //build a row for the course list
               Vector tV = new Vector(1, 1);
               
               // A row starts checked if its group is in seltscriptsV or the course was selected
               // before. seltscriptsV must not be null here.
               if (!seltscriptsV.contains(grpS) && (!prevSelectedBool)) {
                  tV.addElement(new Boolean(false));                    
               } 
               else {
                   tV.addElement(new Boolean(true));   
               }
                        
                tV.addElement(grpS);
                tV.addElement(crsS);
                tV.addElement(gdS);
                       
                returnV.addElement(tV);
                       
                tV = null;
            } 
                   
            while(sRS.next());
                   
            sRS = null;
           } 
           else {
              // When nothing is found, the user is told and an empty vector is returned.
              JOptionPane.showMessageDialog(null, "No active course records were found for district " + schoolDistrictS, "NO COURSE RECORDS FOUND", JOptionPane.INFORMATION_MESSAGE);
           }
        } 
        catch (Exception getcrseserr) {
            getcrseserr.printStackTrace();
        
            System.out.println("in method 'getCourses', exception getcrseserr is:  " + getcrseserr.toString());
            JOptionPane.showMessageDialog(null, "Problem selecting the course master records." + "\n\nERROR:\n\n" + getcrseserr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
        }
       
      return returnV;
    }       
    
    /**
     * Keeps the from/to grade pair consistent. If both are blank, both are set to "-1". If only
     * one is blank, it copies the other. If from is above to, from is moved down to the to grade.
     * Non-numeric grades only print to the console.
     */
    void  testGdCombo(JComboBox ingdFCB, JComboBox ingdTCB) {
        try {
            //get range of grades taken
            String tstugdFromS = ingdFCB.getSelectedItem().toString();
            
            String tstugdToS = ingdTCB.getSelectedItem().toString();
            
            if (tstugdFromS == null) tstugdFromS = "";
            tstugdFromS = tstugdFromS.trim();
                               
            if (tstugdToS == null) tstugdToS = "";
            tstugdToS = tstugdToS.trim();
                               
            if (tstugdFromS.equals("") && tstugdToS.equals("")) {
                tstugdFromS = "-1";
                tstugdToS = "-1";
            
                ingdFCB.setSelectedItem(tstugdFromS);
                ingdTCB.setSelectedItem(tstugdToS);
            }
            else if (tstugdFromS.equals("") && !tstugdToS.equals("")) {
                tstugdFromS = tstugdToS;
                
                ingdFCB.setSelectedItem(tstugdFromS);
            }
            else if (!tstugdFromS.equals("") && tstugdToS.equals("")) {
                tstugdToS = tstugdFromS;
                
                ingdTCB.setSelectedItem(tstugdToS);
            }
                       
            int selgdfromI = Integer.parseInt(tstugdFromS);
            int selgdtoI = Integer.parseInt(tstugdToS);
                       
            if (selgdfromI > selgdtoI) {
                //try to reset the from grade to make it consistent with the to grade
                try {
                    // Only the from box is changed; the to grade the user chose is kept.
                    ingdFCB.setSelectedItem(tstugdToS);
                }
                catch (Exception resetgdfromto) {
                    System.out.println("in method 'testGdCombo', exception 'resetgdfromto' is:  " + resetgdfromto.toString());
                }
            }                   
        } 
        catch (Exception checkgdfromex) {
            System.out.println("exception checkgdfromex is:  " + checkgdfromex);
        }
                    
     }               
   
    /**
     * Accepts compact MMDDYY or MMDDYYYY input, inserts slashes, opens the date picker, and writes
     * the formatted choice back into the field.
     */
    void showDate(JTextField datetxt, Container inpane) {
       String curDateStr = datetxt.getText();
            
       try {
          if (curDateStr.length()== 6) {
              String month = curDateStr.substring(0,2);
              String day   = curDateStr.substring(2, 4);
              String year  = curDateStr.substring(4, 6);

              curDateStr = month + "/" + day + "/" + year;
          }

          if (curDateStr.length() == 8) {
              String month = curDateStr.substring(0, 2);
              String day   = curDateStr.substring(2, 4);
              String year  = curDateStr.substring(4, 8);

              curDateStr = month +"/"+day+"/"+year;
          }
            
          if (curDateStr != null) curDateStr = curDateStr.trim();
                
          GetADate newDate = new GetADate(curDateStr);
           
          String newDateStr = newDate.UsersInputDate;
                
          if (newDateStr == null) newDateStr = "";
                
          FormatDate fd = new FormatDate(newDateStr);
          String formDateStr = fd.returnFormattedDate;
          // The result is run through makeDate with the fixed arguments "/", 11, 8, 9 before it is
          // shown.
          String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
               
          datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr) {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            
            if (inpane != null) {
               try {
                  // The error dialog is shown only when a container is given, and its own failures
                  // are ignored so the form stays usable.
                  new showDialog(inpane, "Unable to show the date dialog", true);
               }
               catch (Exception showasofdateerrdia) {}
            }
        }
    }      
    
    /**
     * Lists the distinct non-blank districts in the sponsor file for the year selected in yrCombo.
     * When hasKP is set, only origDistrictS can appear, so the list has at most that one district.
     */
    Vector getDists() {   
      Vector distV = new Vector(1, 1);
   
      try {
         String myyrS = "";
   
         try {
            myyrS = yrCombo.getSelectedItem().toString();
         }
         catch (Exception getselyr) {
            getselyr.printStackTrace();
         }
   
         if (myyrS == null) myyrS = "";
         myyrS = myyrS.trim();
            
         String nextSchNumS = "";
         String nextSchNameS = "";
         String mDistS = "";
                     
         String queryS =  "select distinct spdistrict from sponsor where spyear=? ";
               ResultSet resSysfileRS = null;
               
         try {
         	 PreparedStatement dPS = dl.prepareStatement(queryS, false);
         	 dPS.setString(1, myyrS);
         	 resSysfileRS = dPS.executeQuery();
         }
         catch (Exception rsEx) {
         	 new showDialog(thisPane, "Unable to get districts from the sponsor file.\n" + "Problem with the query.\n" + "Contact your system administrator !!!");
         	 System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
         	 System.out.println("queryS is: " + queryS);
         	 
         	 // A failed query returns an empty list. Callers then fall through to their own
         	 // empty-list handling.
         	 return distV; //empty vector - exit here
         }
         
         try {         
	         if (resSysfileRS!= null && resSysfileRS.first()) {
	            do {
	               mDistS = resSysfileRS.getString("spdistrict");
	         
	               if (mDistS == null) mDistS = "";
	               mDistS = mDistS.trim();
	         
	               if (!mDistS.equals("")){
	                   //without hasKP every district is listed, otherwise only the original one
	                   if (!hasKP) {
	                      distV.addElement(mDistS);
	                   }
	                   else    if (mDistS.equals(origDistrictS)) {
	                      distV.addElement(mDistS);
	                   }
	               }
	            } while (resSysfileRS.next());
	          }
          }
          catch (Exception processRSEx) {
          	new showDialog(thisPane, "Unable to get districts for selection.\n" + "Contact your system administrator !!!");
          	System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
          }
   
      } 
      catch (Exception e) {
         new showDialog(thisPane, "Unable to get district numbers.\n" + "Contact your system administrator !!!"); 
         System.out.println("Exception e is: " + e + " in - getDists");
   
      }
   
      return distV;
   }
     
     /**
      * Reloads distCombo from the sponsor file. It selects the user's district if it is listed,
      * otherwise the original district, otherwise the first entry.
      */
     void refreshdistcombos() {
        //refresh district combo
        try {
            Vector distsV = getDists();
      
            // Kept so the loop below can run on an empty list.
            if (distsV == null) distsV = new Vector(1, 1);
                     
            if (distCombo != null) {
                try {
                    distCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }
                
            boolean containsuserDistBool = false;
            boolean containsorigDistBool = false;

            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                        
                if (distnoS == null) distnoS = "";
                distnoS = distnoS.trim();
                        
                if (!distnoS.equals("")) {
                    //add to districts list
                    distCombo.addItem(distnoS);
                            
                    if (distnoS.equals(schoolDistrictS)) containsuserDistBool = true;
                    if (distnoS.equals(origDistrictS)) containsorigDistBool = true;
                }
            }
                    
            //select default
            try {
                if (!schoolDistrictS.equals("") && containsuserDistBool) {
                    //select user's district
                    distCombo.setSelectedItem(schoolDistrictS);
                }
                else if (!origDistrictS.equals("") && containsorigDistBool) {
                            distCombo.setSelectedItem(origDistrictS);
                        }
                else {
                    // With an empty list this throws; the exception is caught below and leaves the
                    // combo blank.
                    distCombo.setSelectedIndex(0);
                }
            }
            catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }
            
            distCombo.repaint();
        }
        catch (Exception refredstbox) {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    }        
    
    /**
     * Returns rows of [school number, school name] for the given year and district, ordered by
     * school. Rows with a blank school number are skipped. On any query error the vector is empty
     * or partial.
     */
    Vector getSchools(String inyrS, String indistS, Container incont) {
           Vector returnschV = new Vector(1, 1);  //returns school vector
           
           PreparedStatement sPS = null;
           ResultSet sRS = null;
           
           try {
               //fetch the sponsor file for this info
               String schS = "SELECT distinct spschool,spname FROM sponsor where spyear=? and spdistrict=? ORDER BY spschool";
               sPS = dl.prepareStatement(schS, false);
               sPS.setString(1, inyrS);
               sPS.setString(2, indistS);        
               sRS = sPS.executeQuery();
           }
           catch (Exception fetchsponsschoolserr) {
               System.out.println("in method 'getSchools', exception fetchsponsschoolserr is: " + fetchsponsschoolserr.toString());
               new showDialog(incont, "Unable to create a list of school numbers from the sponsor file.\n" + "Contact your system administrator !!!" + "\n\nERROR:\n\n" + fetchsponsschoolserr.toString());
               
               // The query failed, so an empty vector is returned before the result set is read.
               return returnschV; //zero length vector here - exit
           }
           
           try {    
               if (sRS != null && sRS.first()) {
                      do {
                           String schS = sRS.getString("spschool");
                           String spnameS = sRS.getString("spname");
                           
                           if (schS == null) schS = "";
                           schS = schS.trim();
                        
                           if (spnameS == null) spnameS = "";
                           spnameS = spnameS.trim();
                        
                           if (!schS.equals("")) {
                               Vector cV = new Vector(1, 1);
                               
                               cV.addElement(schS);
                               cV.addElement(spnameS);                            
                               
                               returnschV.addElement(cV);
                               
                               cV = null;
                           }
                       } 
                       while(sRS.next());
                }
                else {
                    new showDialog(incont, "No school numbers were found in the sponsor file for:\n\n" + "Year:  " + inyrS + "\n" + "District:  " + indistS + "\n\n" + "Be sure to enter your school number.\n", true);
                }
                       
                sRS.close();
                sRS = null;
           } 
           catch (Exception createschvecerr) {
               System.out.println("in method 'getSchools', exception createschvecerr is: " + createschvecerr.toString());
               new showDialog(incont, "Unable to create a list of school numbers from the sponsor file.\n" + "Contact your system administrator !!!" + "\n\nERROR:\n\n" + createschvecerr.toString());
           }
           
           return returnschV;
    }               
    
    /**
     * Builds the school-year choices. The first entry is blank, followed by eight two-digit pairs.
     * For schoolYearS "2324" the base year is 2024 (20 + "24"), the range runs from 2019 to 2026,
     * and the entries are "1819", "1920", … "2526". schoolYearS must be all digits.
     */
    Vector getYears() {
        Vector yearV = new Vector(1, 1);
        
        Integer YearInt = null;
        
        try {
            YearInt = new Integer(schoolYearS);
            
            // Only the characters after the first two are used; they become the ending year of the
            // current school year.
            String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());            
            
             // get range of years to display
             Integer integer = YearInt;
            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange-5;
            int lateYear = getRange+2;
            int nextYear = getRange + 1;
            Integer nextYearInt = new Integer(nextYear);
            Integer twoNextYearInt = new Integer(nextYear + 1);
            yearV.addElement("  ");            
            //for the first year, get the prior year to the early year
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();
            
            for (int i = earlyYear; i < (lateYear + 1); i++) {
               YearInt = new Integer(i);
               String secondYear = YearInt.toString();
               
               yearV.addElement(firstYear.substring((firstYear.length()-2), firstYear.length()) + secondYear.substring((secondYear.length()-2), secondYear.length()));
               
               firstYear = secondYear;    // for the next time through
        }
        } 
        catch (Exception yrerr) {
            // On a parse failure a blank entry is appended after whatever was already added, so
            // the list is never empty.
            yearV.addElement("");
        }
        
       
      
       return yearV; 
      }    // end getYears    
}
