package pams.stumaster;

import java.awt.Container;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class stRenaissanceLearnMgmtDataInterface extends JFrame {

   DataLink dl = null;
   boolean debugBool = true;  //  print out debug info on or off
   
   String schoolYearS = "";       //  school year used in the sponsor queries
   String schoolDistrictS = "";   //  district used in the school query
   String origSchoolS = "";       //  original school; "700" means all schools
   String saveYrS = "";
 
   Vector schoolsV = new Vector(1,1); 
    
   int defschNdxI = -1;    //  default school index
    
   Master master;
   
   showDialog myDialog;

   //  sets up date selection screen.
   void showDate(JTextField datetxt, Container inPane){
      try {
         //  getting the date from the caller component into here.
         String curDateStr = datetxt.getText();
         if ( curDateStr.length() == 6 ){    //  MMDDYY - add the slashes
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
         }
         if ( curDateStr.length() == 8 ){    //  MMDDYYYY - add the slashes
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
         }
         if (curDateStr != null)
            curDateStr = curDateStr.trim();

         GetADate newDate = new GetADate(curDateStr);
         String newDateStr = newDate.UsersInputDate;
         if (newDateStr == null)
            newDateStr = "";
         //  format the date
         FormatDate fd = new FormatDate(newDateStr);
         String formDateStr = fd.returnFormattedDate;

         //  call the method to build the date
         String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);

         //  check to see if day is a weekend - turned off.
         boolean dateCheck = false;
         if ( dateCheck == true ) {
            int setMonth = Integer.parseInt(finDateStr.substring(0,2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6,10));
            Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if( (day == Calendar.SATURDAY) || (day == Calendar.SUNDAY) ){
               JOptionPane.showMessageDialog(inPane,
               "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
            }
            else
               datetxt.setText( finDateStr );
         }
         
         else
            datetxt.setText( finDateStr );
      }
      catch(Exception showdateselscrnerr) {
         System.out.println("in method 'showDate', exception showdateselscrnerr is:  " + showdateselscrnerr.toString());

         showdateselscrnerr.printStackTrace();
         myDialog = new showDialog(inPane,
                "Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(), true);
      }
   }

   // builds four school years (e.g. "0506") around the year in saveYrS...
   Vector getYears(Container inPane){
      Vector yrsV = new Vector(1,1); 
      try {
         boolean useNextYrBool = false; 
         int lastyr = Integer.parseInt(saveYrS.substring(0,2));
         if(lastyr < 12)
            lastyr = lastyr + 100;
         lastyr = lastyr - 2;     //  start two years back
         
         for (int jj = 0; jj<4; jj++) {
            if(lastyr >= 100)
               lastyr = lastyr - 100;
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int kk = yearLen; kk<2;kk++)
               stuyear = "0" + stuyear;
            
            int nextyr = lastyr + 1;
            if(nextyr >= 100)
               nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int kk = yearLen; kk<2;kk++)
               stunyear = "0" + stunyear;
            stuyear = stuyear + stunyear;
            if (stuyear == null)
               stuyear = "";
            stuyear = stuyear.trim();
            
            yrsV.addElement(stuyear);
            lastyr = lastyr + 1; 
         }
      }
      catch (Exception buildyrslist){
         System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());

         buildyrslist.printStackTrace();
         myDialog = new showDialog(inPane,
         "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString(), true);
         yrsV.addElement("");
      }
      return yrsV;
   }
   
   //  get districts built into vector based on - schoolYearS
   Vector getDists(Container inPane){
      Vector distV = new Vector(1,1); //  holds the districts..
      if(master.getSA().getDistrict().equals("900")){
         try {
            String queryS = "select distinct spdistrict from sponsor " +
               "where spyear = '" + schoolYearS + "' order by spdistrict";
            ResultSet sponsordistRS = null;
            try {
               if (debugBool)
                  System.out.println( "query to get districts for district combo is:  " + queryS );
               sponsordistRS = dl.executeQuery(queryS, false);
            }
            catch(Exception rsEx) {
               try {
                  sponsordistRS.close();
                  sponsordistRS = null;
               }
               catch (Exception closesponsordistRS){}
               System.out.println("rsEx is: " + rsEx + " - in 'getDists'" );
               System.out.println("queryS is: " + queryS);
               rsEx.printStackTrace();
               distV = new Vector(1,1);  //  reinitialize
               distV.addElement(""); 
               myDialog = new showDialog(inPane,
               "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString(), true);
               return distV;
            }
            try {
               if(sponsordistRS != null && sponsordistRS.first()){
                  do {
                     String mDistS = sponsordistRS.getString("spdistrict");
                     if (mDistS == null)
                        mDistS = "";
                     mDistS = mDistS.trim();
                     distV.addElement(mDistS);
                  }
                  while(sponsordistRS.next());
               }
               else {
                  myDialog = new showDialog(inPane,
                  "No sponsor records were found to get the districts for:\n\nYear:  " + schoolYearS + "\n", true);
                  distV = new Vector(1,1);   //  reinitialize
                  distV.addElement("");
               }
            }
            catch (Exception processRSEx) {
               System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
               myDialog = new showDialog(inPane,
               "Unable to get districts for selection.\nContact your system administrator !!!", true);
            }
            try {
               sponsordistRS.close();
               sponsordistRS = null;
            }
            catch (Exception closesponsordistRS){}
         }
         
         catch(Exception e){
            System.out.println("Exception e is: " + e + " in - getDists");
            myDialog = new showDialog(inPane,
            "Unable to get district numbers.\nContact your system administrator !!!", true);
         }
      }
      else {
         //  any district other than "900" only gets its own district
         distV.addElement(master.getSA().getDistrict());
      }
      return distV;
   }
   
   // get sponsor schools for schoolYearS and schoolDistrictS built into vector...
   //  each row is a checked flag, the school number and the school name.
   //  if origSchoolS is "700" all schools are added, otherwise only the original one.
   //  sets a default school index (defschNdxI) if it isn't set yet.
   Vector getSchools(Container inPane){
      //  destroys all the old schools in the vector
      schoolsV.removeAllElements();
      schoolsV = new Vector(1,1);
      
      try {
         String queryS = "select distinct spschool, spname from sponsor " +
         "where spyear = '" + schoolYearS + "' and spdistrict = " + "'" + schoolDistrictS + "' order by spname";
         
         ResultSet sponsorschRS = null;
         try {
            if (debugBool)
               System.out.println( "query to get schools for schoolcombo is:  " + queryS );
            sponsorschRS = dl.executeQuery(queryS,false);
         }
         catch(Exception rsEx) {
            System.out.println("rsEx is: " + rsEx + " - in 'getSchools'" );
            System.out.println("queryS is: " + queryS);
            try {
               sponsorschRS.close();
               sponsorschRS = null;
            }
            catch (Exception closesponsorschRS){}
            myDialog = new showDialog(getContentPane(),
            "Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!", true);
            Vector colsV = new Vector(1,1);
            colsV.addElement(new Boolean(false));  //  empty placeholder row
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
            return schoolsV;
         }
         String nextSchNumS = "";
         String nextSchNameS = "";
         try {
            if(sponsorschRS != null && sponsorschRS.first()){
               do {
                  nextSchNumS = sponsorschRS.getString("spschool");
                  if (nextSchNumS == null)
                     nextSchNumS = "";
                  nextSchNumS = nextSchNumS.trim();
                  
                  nextSchNameS = sponsorschRS.getString("spname");
                  if (nextSchNameS == null)
                     nextSchNameS = "";
                  nextSchNameS = nextSchNameS.trim();
                  //  skip blank school numbers from the sponsor table...
                  if (!nextSchNumS.equals("")){
                     //  if the original school is not "700" (ALL)
                     if( !origSchoolS.equals("700")){
                        //  ... only select the original one ...
                        if (nextSchNumS.equals(origSchoolS)){
                           Vector colsV = new Vector(1,1); 
                           colsV.addElement(new Boolean(true));
                           colsV.addElement(nextSchNumS);
                           colsV.addElement(nextSchNameS);
                           schoolsV.addElement(colsV);
                           colsV = null;
                           //  set the default school item position -
                           //  must first check to see if index was set
                           if(defschNdxI < 0)
                              defschNdxI = schoolsV.size() - 1;
                           break;
                        }
                     }
                     //  if the original school is "700" (ALL)
                     else {
                        //  add all of the schools to the list
                        Vector colsV = new Vector(1,1); 
                        colsV.addElement(new Boolean(true));
                        colsV.addElement(nextSchNumS);
                        colsV.addElement(nextSchNameS);
                        schoolsV.addElement(colsV);
                        colsV = null;
                        //  set the default school item position -
                        //  by setting it to "700"
                        //  must first check to see if index was set
                        if(nextSchNumS.equals("700") && defschNdxI < 0)
                           defschNdxI = schoolsV.size() - 1;
                     }
                  }
               }
               while(sponsorschRS.next());
            }
            else {
               myDialog = new showDialog(inPane,
               "No sponsor records were found to get the schools for:\n\nYear:  " +
               schoolYearS + "\nDistrict:  " + schoolDistrictS +  "\n", true);
               //  reinitialize!
               schoolsV = new Vector(1,1);
               Vector colsV = new Vector(1,1); 
               colsV.addElement(new Boolean(false));  //  empty placeholder row
               colsV.addElement("");
               colsV.addElement("");
               schoolsV.addElement(colsV);
               colsV = null;
            }
         }
         catch (Exception processRSEx) {
            System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            myDialog = new showDialog(inPane,
            "Unable to get schools for selection.\n\nContact your system administrator !!!", true);
            schoolsV = new Vector(1,1);  //  reinitialize
            Vector colsV = new Vector(1,1); 
            colsV.addElement(new Boolean(false));  //  empty placeholder row
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
         }
         try {
            sponsorschRS.close();
            sponsorschRS = null;
         }
         catch (Exception closesponsorschRS){}
      } //  end try
      catch(Exception e){
         System.out.println("Exception e is: " + e + " in - getSchools");
         myDialog = new showDialog(inPane,
         "Unable to get school numbers.\n\nContact your system administrator !!!", true);
         //  reinitialize!
         schoolsV = new Vector(1,1); 
         Vector colsV = new Vector(1,1); 
         colsV.addElement(new Boolean(false));  //  empty placeholder row
         colsV.addElement("");
         colsV.addElement("");
         schoolsV.addElement(colsV);
         colsV = null;
      }
      
      return schoolsV;
   }  
}
