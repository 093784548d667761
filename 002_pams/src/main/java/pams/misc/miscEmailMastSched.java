package pams.misc;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import pams.atnd.atMisc;

public class miscEmailMastSched
{
  /**
   * Returns as soon as the thread is started. Anything that fails inside run() is only logged and
   * never reaches the caller.
   */
  public miscEmailMastSched(HashMap paramsHM)
  {
    try
    {
      miscEmailMastSchedThread se = new miscEmailMastSchedThread(paramsHM);
      se.start();
    }
    catch(Exception constemail)
    {
      constemail.printStackTrace();
      System.out.println("in constructor of 'miscEmailMastSched', exception 'constemail' is:  " + constemail.toString());
    }
  }
  
  //thread that builds and sends the notification email
  private class miscEmailMastSchedThread extends Thread
  {
    private String TDEmail = "";
    private String SMTPServer = "";
    private String sYear = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    private boolean DEBUG = true;
    private boolean emailsitedepBool = true;
    private boolean email700Bool = true;
    

    //local stuff for data
    DataLink dl = null;
    private String recnumS = "";
    private String schnumS = "";
    private String oldteanameS = "";
    private String oldidS = "";
    private String changedateS = "";
    private String changetimeS = "";
    private String distS = "";
    private String userchangedS = "";
    private String oldcrsnameS = "";
    private String oldcrsgdS = "";
    private String sectS = "";
    private String changetypeS = "";
    private String classperiodS = "";
    private String semestersS = "";
    private String dowS = "";
    private String oldvalueS = "";
    private String sendtodistrictS = "";
    private String sendtoschoolS = "";
    private String subjectS = "Master Schedule Teacher Change Notification";
    
    public miscEmailMastSchedThread(HashMap paramsHM)
    {
      // Each key must be present. A missing one throws a NullPointerException here, the enclosing
      // constructor catches it, and the thread is never started.
      dl = (DataLink)paramsHM.get("datalink");
      recnumS = paramsHM.get("recnum").toString();
      oldteanameS = paramsHM.get("oldteaname").toString();
      oldidS = paramsHM.get("oldteaid").toString();
      schnumS = paramsHM.get("schoolnum").toString();
      distS = paramsHM.get("districtnum").toString();
      userchangedS = paramsHM.get("logname").toString();
      oldcrsnameS = paramsHM.get("coursename").toString();
      oldcrsgdS = paramsHM.get("coursegrade").toString();
      sectS = paramsHM.get("section").toString();
      changetypeS = paramsHM.get("changetype").toString();
      classperiodS = paramsHM.get("classperiod").toString();
      semestersS = paramsHM.get("semesters").toString();
      dowS = paramsHM.get("dayofweek").toString();
      oldvalueS = paramsHM.get("oldvalue").toString();
      sendtodistrictS = paramsHM.get("sendtodistrict").toString();
      sendtoschoolS = paramsHM.get("sendtoschool").toString();
    }
    
    /**
     * main run of execution thread for code
     */
    public void run()
    {
      try
      {
        recnumS = (recnumS != null)?recnumS.trim():"";
        oldteanameS = (oldteanameS != null)?oldteanameS.trim():"";
        oldidS = (oldidS != null)?oldidS.trim():"";
        schnumS = (schnumS != null)?schnumS.trim():"";
        sendtoschoolS = (sendtoschoolS != null)?sendtoschoolS.trim():"";
        sendtodistrictS = (sendtodistrictS != null)?sendtodistrictS.trim():"";
        classperiodS = (classperiodS != null)?classperiodS.trim():"";
        semestersS = (semestersS != null)?semestersS.trim():"";
        dowS = (dowS != null)?dowS.trim():"";
        oldvalueS = (oldvalueS != null)?oldvalueS.trim():"";
        
        //validate school number
        if( schnumS != null && schnumS.length() < 3 ){ do{ schnumS = "0" + schnumS;   } while( schnumS.length() < 3 ); }
        distS = (distS != null)?distS.trim():"";
        
        //validate district number
        if( distS != null && distS.length() < 3 ){ do{ distS = "0" + distS;   } while( distS.length() < 3 ); }        
        userchangedS = (userchangedS != null)?userchangedS.trim():"";
        oldcrsnameS = (oldcrsnameS != null)?oldcrsnameS.trim():"";
        oldcrsgdS = (oldcrsgdS != null)?oldcrsgdS.trim():"";
        sectS = (sectS != null)?sectS.trim():"";
        changetypeS = (changetypeS != null)?changetypeS.trim():"";
        
        //get date of change
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        // The date and time are taken when this thread runs, not passed in by the caller.
        String changedateS = dateform.format(realDate.getTime());
        changedateS = (changedateS != null)?changedateS.trim():"";
        
        //get time of change
        String changetimeS = "";
        atMisc fmu = new atMisc();
        try
        {
          changetimeS = fmu.getTime();
          changetimeS = (changetimeS != null)?changetimeS.trim():"";
        }
        catch(Exception getctime)
        {
        	getctime.printStackTrace();
        }
        changetimeS = (changetimeS != null)?changetimeS.trim():"";
        
        if(DEBUG) System.out.println("Running miscEmailMastSched with recnum "+recnumS);
        GetCurrYear gcy = new GetCurrYear();
        sYear = gcy.getDate();
        sYear = (sYear != null)?sYear.trim():"";
        String School = "";
        String newteaidS = "";
        String newteanameS = "";
        String newcourseS = "";
        String newgradeS = "";
        
        //get name and id number of teacher that is being changed to
        //validate a good record number was sent
        try
        {
          // A recnum of "-2" marks a newly added record, so there is no resource row to look up.
          // The new-teacher fields then stay empty, and the teacher branch below prints the
          // passed-in teacher as the new one.
          if( !(recnumS.equals("-2")) )
          {
            String QueryStr = "SELECT reteacher,restaffnum,recourse,regrade " + 
                              " FROM resource WHERE recnum = '" +
                              escapeLiteral(recnumS) + "' ";
            ResultSet rs = dl.executeQuery(QueryStr,false);
            // Only the first row is read. If there is no row, the new teacher, course and grade
            // stay empty in the message.
            if(rs != null && rs.first())
            {
              String tmp = "";
              //teacher name new teacher is changed to
              try
              {
                newteanameS = rs.getString("reteacher");
                newteanameS = (newteanameS != null)?newteanameS.trim():"";
                //teacher id new teacher is changed to
                newteaidS = rs.getString("restaffnum");
                newteaidS = (newteaidS != null)?newteaidS.trim():"";
                //course new teacher is changed to
                newcourseS = rs.getString("recourse");
                newcourseS = (newcourseS != null)?newcourseS.trim():"";
                //grade new teacher is changed to
                newgradeS = rs.getString("regrade");
                newgradeS = (newgradeS != null)?newgradeS.trim():"";
              } catch(Exception getnewteainfo)
              {
                  System.out.println("in class 'miscEmailMastSchedThread' of 'miscEmailMastSched.java', exception getnewteainfo is:  " + getnewteainfo.toString());
              }
            }
          }
        } catch(Exception sde)
          {
            System.out.println("in class 'miscEmailMastSchedThread' of 'miscEmailMastSched.java', exception sde is:  " + sde.toString());
            System.out.println("attempting to fetch new master schedule record information");
          }
          
          
        StringBuffer content = new StringBuffer("<html><head><title>Message</title></head><body>\r\n" +
                              							 "<small><i>This Email was generated by the JPams Communications System by Acmesoft.</i></small><br>\r\n" +
                              							 "<center><h3>Master Schedule Change Notification .</h3></center>\r\n "
                              							 + "\r\n" +
                              							 "CHANGES CAN OCCUR IN A SCHOOL MASTER SCHEDULE FOR TEACHERS<br>" + 
                              							 "AND COURSE ASSIGNMENTS FOR INSTRUCTIONAL PERSONNEL DURING<br>" + 
                              							 "THE SCHOOL YEAR.  THIS INCLUDES STAFF LEAVERS, NEW STAFF<br>" + 
                              							 "AND STAFF REASSIGNMENTS.  BUSINESS MANAGERS HAVE ASKED ACMESOFT<br>" + 
                              							 "TO NOTIFY THEIR DEPARTMENT 'AS IT HAPPENS' SO THAT CONTRACTS<br>" + 
                              							 "CAN BE MONITORED. PLEASE FIND AN ASSIGNMENT MODIFICATION BELOW:<br />\r\n" + 
                              							 "<br />\r\n" +
                              							 "CHANGED BY:  " + userchangedS + "<br>"
                                           + "DISTRICT:  " + distS + "<br>"
                                           + "SCHOOL:  " + schnumS + "<br>"
                                           + "SECTION:  " + sectS + "<br>"
        );
        
        //label for the type of change being made
        String changetype = "Changed";
        
        //contents for teacher change being made
        if( changetypeS.equalsIgnoreCase("teacher") )
        {
          content.append("COURSE:  " + oldcrsnameS + "  (GD:  " + oldcrsgdS + ")<br>");
          //add name and id of teacher this teacher is changed to
          if( !(recnumS.equals("-2")) )
          {
            content.append("OLD NAME/ID:  " + oldteanameS + ", ID# " + oldidS + "<br>");
            content.append("NEW NAME/ID:  " + newteanameS + ", ID# " + newteaidS);
          }
          else
          {
            content.append("NEW RECORD ADDED<br>");
            content.append("NEW NAME/ID:  " + oldteanameS + ", ID# " + oldidS);
          }
        } 
        //contents for course change being made
        else if( changetypeS.equalsIgnoreCase("course") )
        {
          // For a course change, the teacher is the one read from the resource row, not the
          // passed-in old teacher.
          content.append("TEACHER/ID:  " + newteanameS + ", ID# " + newteaidS + "<br>");
          content.append("OLD COURSE:  " + oldcrsnameS + "  (GD:  " + oldcrsgdS + ")<br>");
          content.append("NEW COURSE:  " + newcourseS + "  (GD:  " + newgradeS + ")");
        } 
        //contents for class period change being made
        else if( changetypeS.equalsIgnoreCase("classperiod") )
        {
          // Each section-level change type replaces the default subject, which teacher and course
          // changes keep.
          subjectS = "Master Schedule Remote Section Change Notification - Class Period";
          content.append("CLASS PERIOD CHANGED<br>");
          content.append("NEW CLASS PERIOD:  " + classperiodS + "<br>");
          content.append("OLD CLASS PERIOD:  " + oldvalueS);
        }
        //contents for dow change being made
        else if( changetypeS.equalsIgnoreCase("dow") )
        {
          subjectS = "Master Schedule Remote Section Change Notification - Day Of Week";
          content.append("DAY OF WEEK CHANGED<br>");
          content.append("NEW DOW:  " + dowS + "<br>");
          content.append("OLD DOW:  " + oldvalueS);
        }
        //contents for semester change being made
        else if( changetypeS.equalsIgnoreCase("semesters") )
        {
          subjectS = "Master Schedule Remote Section Change Notification - Semester";
          //build semesters strings into format of 1,2,3,4, from semesters S
          String newsemestersS = formatSemesters(semestersS);
          String oldsemestersS = formatSemesters(oldvalueS);
          newsemestersS = (newsemestersS != null)?newsemestersS.trim():"";
          oldsemestersS = (oldsemestersS != null)?oldsemestersS.trim():"";
          
          content.append("SEMESTER CHANGED<br>");
          content.append("NEW SEMESTERS:  " + newsemestersS + "<br>");
          content.append("OLD SEMESTERS:  " + oldsemestersS);
        }
        //contents for section deleted
        else if( changetypeS.equalsIgnoreCase("delete") )
        {
          subjectS = "Master Schedule Remote Section DELETION Notification";
          content.append("REMOTE SECTION DELETED<br>");
          // Only a deletion changes the "Date/Time ..." label, giving "Deleted" instead of
          // "Changed".
          changetype = "Deleted";
        }
        
        //finish creating email content starting with date and time of change
        content.append("<br>Date " + changetype + ":  " + changedateS + "<br>"
                       +"Time " + changetype + ":  " + changetimeS + ".");
        content.append("</body></html>\r\n");
        
        if(DEBUG) System.out.println( "Message: " + content.toString() );
        
        String siteschoolS = schnumS;
        String sitedistrictS = distS;

        // By default the SMTP host comes from the sponsor row of school 700, falling back to
        // '000', empty or null. The sender address is read from school 700 only.
        String useschoolS = "700";
        String inschlistS = "'700','000','',null";
        
        //site dependent vars
        if( changetypeS.equalsIgnoreCase("classperiod") ||
            changetypeS.equalsIgnoreCase("dow") ||
            changetypeS.equalsIgnoreCase("semesters") ||
            changetypeS.equalsIgnoreCase("delete")
          )
        {
          useschoolS = sendtoschoolS;
          inschlistS = "'" + escapeLiteral(useschoolS) + "'";
          // Turning this off stops the school-700 clause from being built later in run().
          email700Bool = false;
          siteschoolS = sendtoschoolS;
          sitedistrictS = sendtodistrictS;
        }
        
        try
        {
          String QueryStr = "";
          // The principal's address of the chosen site becomes the From address of the mail, not a
          // recipient.
          QueryStr = "SELECT spprincemail FROM sponsor " +
                      "WHERE spyear = '" + escapeLiteral(sYear) + "' and spdistrict='" + escapeLiteral(sitedistrictS) + "' AND spschool = '" + escapeLiteral(useschoolS) + "' LIMIT 1";
          ResultSet rs = dl.executeQuery(QueryStr,true);
          if(rs != null && rs.first())
          {
            String tmp = rs.getString("spprincemail");
            TDEmail = (tmp != null)?tmp.trim():""; 
          }
          // The spwwwurl column is used as the SMTP host name. Both lookups share one try, so if
          // the first fails, the second is skipped and SMTPServer stays "".
          QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='"+escapeLiteral(sYear)+"' and spdistrict='"+escapeLiteral(sitedistrictS)+"' " +
                     "AND spschool IN ("+inschlistS+") LIMIT 1";
          rs = dl.executeQuery(QueryStr,true);
          if(rs != null && rs.first())
          {
            String tmp = rs.getString("spwwwurl");
            SMTPServer = (tmp != null)?tmp.trim():"";
          }
         
        }catch(Exception e2)
        {
          System.out.println("in method 'run()' of 'miscEmailMastSched', exception 'e2' is:  " + e2.toString() );
          System.out.println("was trying to read principal email from the sponsor file");
        }
        
        if(DEBUG) System.out.println("SMTP: " + SMTPServer+" Email: "+TDEmail);

        String EmailList = "";
        //load site dependent object function codes
        String siteDepObjfunctlistS = "";
        //load site '700' dependent object function codes
        String site700DepObjfunctlistS = "";
        Vector siteDepObjsV = new Vector(1,1);
        Vector site700DepObjsV = new Vector(1,1);
        try
        {
          manualReader mr = new manualReader();
          // Reads the object/function code lists from the manual index. Either list may come back
          // null or empty; that case is logged and skipped.
          siteDepObjsV = mr.getVector("obj_funct_master_schedule_email_list_site_dependent_codes");  
          site700DepObjsV = mr.getVector("obj_funct_master_schedule_email_list_site_700_dependent_codes");
          mr = null;
          
          //load vector with site dependent object codes and their correct functions for the site
          Vector sitedepV = new Vector(1,1);
          //load vector with site '700' dependent object codes and their corresponding functs from the site dep object
          Vector sevenHundepV = new Vector(1,1);
          
          try
          {
            //show site dependent object codes
            if( siteDepObjsV != null && siteDepObjsV.size() > 0 )
            {
              System.out.println( "VECTOR SITE DEPENDENT OBJ/FUNC CODES IS: " + siteDepObjsV );
              //each entry is a 3 character object code followed by a function code
              for(int sI = 0; sI < siteDepObjsV.size(); sI++)
              {
                String tobjfunctS = siteDepObjsV.elementAt( sI ).toString();
                tobjfunctS = (tobjfunctS != null)?tobjfunctS.trim():"";
                
                //skip empty entries
                if( !(tobjfunctS.equals("")) )
                {
                  //extract obj code and func code from string
                  String objS = tobjfunctS.substring(0,3);
                  // An entry is a 3-character object code followed by its function code, so
                  // "ABC12" splits into "ABC" and "12". A trimmed entry shorter than 3 characters
                  // throws here and ends this loop. Entries already grouped are kept.
                  String functS = tobjfunctS.substring(3,tobjfunctS.length());
                  
                  //data element from sitedepV vector (will be the same object vector built)
                  Vector upV = new Vector(1,1);
                  //look for existing object code in vector, in case more than one function was deliminated
                  if( sitedepV.size() > 0 )
                  {
                    boolean foundobjBool = false;
                    for(int sdI = 0; sdI < sitedepV.size(); sdI++)
                    {
                      // sitedepV holds one vector per object code, laid out as [obj, func1, func2,
                      // ...]. Entries for the same object are merged here in their listed order.
                      // Duplicate function codes are kept.
                      upV = (Vector)sitedepV.elementAt( sdI );
                      String tobjS = upV.elementAt( 0 ).toString();
                      //match found
                      if( tobjS.equals( objS ) )
                      {
                        upV.addElement( functS );
                        sitedepV.setElementAt(upV,sdI);
                        foundobjBool = true;
                        break;
                      }
                    }//sdI loop
                    
                    //object not found, add object/function record
                    if( !(foundobjBool) )
                    {
                      upV = new Vector(1,1);
                      upV.addElement( objS );
                      upV.addElement( functS );
                      sitedepV.addElement(upV);
                    }
                  }
                  //add new obj code / function code record
                  else
                  {
                    upV.addElement( objS );
                    upV.addElement( functS );
                    sitedepV.addElement(upV);
                  }
                  upV = null;
                }//validate string not empty
              }//sI loop
            }
            else
            {
              System.out.println( "VECTOR FOR SITE DEPENDENT OBJ/FUNC CODES WAS EMPTY" );
            }
          }catch(Exception showSITEDEPErr)
          {
            System.out.println( "in method 'run()' of 'miscEmailMastSched', exception 'showSITEDEPErr' is:  " + showSITEDEPErr.toString() );
          }
          
          try
          {
            //site '700' dependent object codes 
            if( site700DepObjsV != null && site700DepObjsV.size() > 0 )
            {
              System.out.println( "VECTOR FOR SITE '700' OBJ/FUNC CODES IS: " + site700DepObjsV );
              //each entry is a 3 character object code followed by a function code
              for(int sI = 0; sI < site700DepObjsV.size(); sI++)
              {
                String tobjfunctS = site700DepObjsV.elementAt( sI ).toString();
                tobjfunctS = (tobjfunctS != null)?tobjfunctS.trim():"";
                
                //skip empty entries
                if( !(tobjfunctS.equals("")) )
                {
                  //extract obj code and func code from string
                  String objS = tobjfunctS.substring(0,3);
                  String functS = tobjfunctS.substring(3,tobjfunctS.length());
                  
                  //data element from sevenHundepV vector (will be the same object vector built)
                  Vector upV = new Vector(1,1);
                  //look for existing object code in vector, in case more than one function was deliminated
                  if( sevenHundepV.size() > 0 )
                  {
                    boolean foundobjBool = false;
                    for(int sdI = 0; sdI < sevenHundepV.size(); sdI++)
                    {
                      upV = (Vector)sevenHundepV.elementAt( sdI );
                      String tobjS = upV.elementAt( 0 ).toString();
                      //match found
                      if( tobjS.equals( objS ) )
                      {
                        upV.addElement( functS );
                        sevenHundepV.setElementAt(upV,sdI);
                        foundobjBool = true;
                        break;
                      }
                    }//sdI loop
                    
                    //object not found, add object/function record
                    if( !(foundobjBool) )
                    {
                      upV = new Vector(1,1);
                      upV.addElement( objS );
                      upV.addElement( functS );
                      sevenHundepV.addElement(upV);
                    }
                  }
                  //add new obj code / function code record
                  else
                  {
                    upV.addElement( objS );
                    upV.addElement( functS );
                    sevenHundepV.addElement(upV);
                  }
                  upV = null;
                }//validate string not empty
              }//sI loop
            }
            else
            {
              System.out.println( "VECTOR FOR SITE '700' OBJ/FUNC CODES WAS EMPTY" );
            }
          }catch(Exception showsite700Err)
          {
            System.out.println( "in method 'run()' of 'miscEmailMastSched', exception 'showsite700Err' is:  " + showsite700Err.toString() );
          }
          
          //build site dependent objs and functs list
          if( emailsitedepBool )
          {
            if( sitedepV != null && sitedepV.size() > 0 )
          	{
              //build site dependent list not including and/or correctly
              for(int sdI = 0; sdI < sitedepV.size(); sdI++)
              {
                Vector ofV = (Vector)sitedepV.elementAt( sdI );
                //make sure object code found
                if( ofV != null && ofV.size() > 0 )
                {
                  //prepare function codes list
                  String functlistS = "";
                  String objcodeS = ofV.elementAt(0).toString();
                  objcodeS = (objcodeS != null)?objcodeS.trim():"";
                  
                  //extract functions codes for object
                  int numfunctsI = (ofV.size() - 1);
                  // An object with no function codes adds no clause.
                  if( numfunctsI > 0 )
                  {
                    //build string of functions codes
                    for(int fI = 1; fI <= numfunctsI; fI++)
                    {
                      String functS = ofV.elementAt(fI).toString();
                      functS = (functS != null)?functS.trim():"";
                      
                      //function list has item and function to add is not empty, delimit
                      if( !(functlistS.equals("")) && !(functS.equals("")) ) functlistS = (functlistS + ",'" + functS + "'");
                      //function list is empty, and function to add is not, just add to list
                      else if( !(functS.equals("")) ) functlistS = ("'" + functS + "'");
                    }
                    //add keyword to property query
                    if( !(siteDepObjfunctlistS.equals("")) ) siteDepObjfunctlistS = siteDepObjfunctlistS + " or ";
                    //add object code and its function codes to clause
                    siteDepObjfunctlistS = siteDepObjfunctlistS + " (obj='"+objcodeS+"' AND func IN ("+functlistS+")) ";
                  }
                }//ofV has data with at least an object code loop
              }//sitedepV loop
            }
          }
          
          if( email700Bool )
          {
            if( sevenHundepV != null && sevenHundepV.size() > 0 )
            {
              //build '700' dependent list not including and/or correctly
              for(int sdI = 0; sdI < sevenHundepV.size(); sdI++)
              {
                Vector ofV = (Vector)sevenHundepV.elementAt( sdI );
                //make sure object code found
                if( ofV != null && ofV.size() > 0 )
                {
                  //prepare function codes list
                  String functlistS = "";
                  String objcodeS = ofV.elementAt(0).toString();
                  objcodeS = (objcodeS != null)?objcodeS.trim():"";
                  
                  //extract functions codes for object
                  int numfunctsI = (ofV.size() - 1);
                  if( numfunctsI > 0 )
                  {
                    //build string of functions codes
                    for(int fI = 1; fI <= numfunctsI; fI++)
                    {
                      String functS = ofV.elementAt(fI).toString();
                      functS = (functS != null)?functS.trim():"";
                      
                      //function list has item and function to add is not empty, delimit
                      if( !(functlistS.equals("")) && !(functS.equals("")) ) functlistS = (functlistS + ",'" + functS + "'");
                      //function list is empty, and function to add is not, just add to list
                      else if( !(functS.equals("")) ) functlistS = ("'" + functS + "'");
                    }
                    //add keyword to property query
                    if( !(site700DepObjfunctlistS.equals("")) ) site700DepObjfunctlistS = site700DepObjfunctlistS + " or ";
                    //add object code and its function codes to clause
                    site700DepObjfunctlistS = site700DepObjfunctlistS + " (obj='"+objcodeS+"' AND func IN ("+functlistS+")) ";
                  }
                }//ofV has data with at least an object code loop
              }//sevenHundepV loop
            }
          }//validate '700' indic
        }catch(Exception readobjsfuncterr)
        {
          System.out.println("in miscEmailMastSched.java, exception 'readobjsfuncterr' is:  " + readobjsfuncterr.toString() );
          System.out.println("was trying to readin object functions codes to email master schedule teacher name changes to");
        }
        
        //site dep list and '700' dep list are both empty
        if( siteDepObjfunctlistS.equals("") && site700DepObjfunctlistS.equals("") )
        {
          //tell user no email for site dependent or site '700' dependent or both
          System.out.println();
          System.out.println( "NO OBJECT FUNCTION CODE LIST WAS BUILT TO SEND THE EMAIL !!! " + 
                              "VALIDATE THE Manual for the index 'obj_funct_master_schedule_email_list_site_dependent_codes' " +
                              "AND 'obj_funct_master_schedule_email_list_site_700_dependent_codes'"
                            );
          //determine if none found
          if( siteDepObjfunctlistS.equals("") )
          {
            System.out.println( "siteDepObjfunctlistS is empty");
            System.out.println( "no site dependent object codes found to send to");
          }
          System.out.println();
        }
        else 
        {
          String objfunctcodesS = "";
          
          //site dependent has object/functions to add, change for correct syntax, and district and school site in clause
          if( !(siteDepObjfunctlistS.equals("")) ) siteDepObjfunctlistS = " (" + siteDepObjfunctlistS + " and " + "site = '" + escapeLiteral(sitedistrictS + siteschoolS) + "') ";
          //site '700' dependent has object/functions to add, change for correct syntax, and site and '700' in clause
          if( !(site700DepObjfunctlistS.equals("")) ) site700DepObjfunctlistS = " (" + site700DepObjfunctlistS + " and " + "site = '" + escapeLiteral(sitedistrictS) + "700') ";
          
          //site dependent object/functions exist, add as first
          if( !(siteDepObjfunctlistS.equals("")) ) objfunctcodesS = siteDepObjfunctlistS;
          //site '700' dependent object/functions exist, add to set (as first if site dependent obj/functs dont exist)
          if( !(site700DepObjfunctlistS.equals("")) ) 
          {
            if( objfunctcodesS.equals("") ) objfunctcodesS = site700DepObjfunctlistS;
            else objfunctcodesS = (objfunctcodesS + " OR " + site700DepObjfunctlistS);
          }
          
          //validate list has data, add parantheses to clause
          if( !(objfunctcodesS.equals("")) ) objfunctcodesS = " ( " + objfunctcodesS + " ) ";
          
          // Each person's address is the first of peemail1 to peemail3 whose type is '02'. People
          // who have left are excluded, as are people whose position does not cover today.
          String QueryStr = 
           ("SELECT DISTINCT pefirstname, pelastname, " +
              "CASE WHEN peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = '02' THEN peemail2 "+
                "WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END AS peemail "+
            "FROM personalinfo " +
            "WHERE (peleavedate IS NULL OR peleavedate > current_date) AND " +
                  "recnum IN " +
                  "(SELECT DISTINCT ref FROM pesitpos " +
                    "WHERE schoolyr = '20" + escapeLiteral(sYear.substring(0,2)) + "' " +
                    "AND (begindate IS NULL OR begindate <= current_date) " +
                    "AND (enddate IS NULL OR enddate > current_date) " +
                    "AND " + objfunctcodesS + ")"
           );
          
          try
          {
            Vector tmp = new Vector(1,1);
            if(DEBUG) System.out.println("query to select employee name and email address is:  " + QueryStr);
            ResultSet rs = dl.executeQuery(QueryStr,true);
            // Blank addresses are skipped. Duplicate addresses across people are not removed here.
            if(rs != null && rs.first())
            {
              do
              {
                //collect each non-empty email address
                String EmAddy = rs.getString("peemail");
                EmAddy = (EmAddy != null)?EmAddy.trim():"";
                // cant add check for valid email format, mail server will bounce an invalid email address anyway
                if( !(EmAddy.equals("")) ) tmp.add(EmAddy);
              }while(rs.next());
            }//rs
            //now that vector has email addresses for database, convert vector to string without '[]' for first and last elements
            EmailList = tmp.toString();
            // Vector.toString() gives "[a@x, b@y]", and stripping the brackets leaves "a@x, b@y",
            // which InternetAddress.parse reads as a comma-separated list. An empty vector gives
            // "[]", which becomes "", so no mail is sent.
            EmailList = EmailList.substring(1,EmailList.length() - 1);
          }catch(Exception e3)
          {
            System.out.println("in method 'run()' of 'miscEmailMastSched', exception 'e3' is:  " + e3.toString() );
            e3.printStackTrace();
          }
          
          if(DEBUG) System.out.println("EmailList: " + EmailList);
          if( !(EmailList.equals("")) ) SendEmail(content.toString(),EmailList,subjectS);
        }
      }
      catch(Exception sendemailthdexe)
      {
        System.out.println( "in run() thread of 'miscEmailMastSched', exception 'sendemailthdexe' is:  " + sendemailthdexe.toString() );
        sendemailthdexe.printStackTrace();
      }
    }
    
    //doubles single quotes so a value stays inside its SQL string literal
    private String escapeLiteral(String valueS)
    {
      // Doubles single quotes, so O'Neil becomes O''Neil inside '...'. A null value stays null.
      return (valueS != null)?valueS.replace("'", "''"):null;
    }
    
    private void SendEmail(String Contents, String ToEmail, String subjectS)
    {
      try {
        // This puts mail.smtp.host into the JVM-wide system properties, not a private copy.
        Properties props = System.getProperties();
        props.put("mail.smtp.host", SMTPServer);

        // create some properties and get the default Session
        Session session = Session.getDefaultInstance(props, null);

        // create a message
        Message msg = new MimeMessage(session);

        msg.setFrom(new InternetAddress(TDEmail,"JPams Management System"));
        msg.setRecipients(Message.RecipientType.TO,
                          InternetAddress.parse(ToEmail,false));
        
        //set subject
        msg.setSubject(subjectS);
        msg.setContent(Contents, "text/html");
        msg.setHeader("X-Mailer", "JPamsMCEmail");
        msg.setSentDate(new Date());

        // send the thing off
        Transport.send(msg);

        if(DEBUG) System.out.println("Message sent OK.");
      }
      catch (MessagingException mailmsgerr) 
      {
        System.out.println( "in method 'SendEmail' of 'miscEmailMastSched', exception 'mailmsgerr' is:  " + mailmsgerr.toString() );
        mailmsgerr.printStackTrace();
      }
      catch (Exception ex2) 
      {
        System.out.println( "in method 'SendEmail' of 'miscEmailMastSched', exception 'ex2' is:  " + ex2.toString() );
        ex2.printStackTrace();
      }
    }
  }
  
  /**
   * formats semesters value sent in to string to produce format 1,2,3,4,
   *  only showing semesters present 
   */
  public String formatSemesters(String insemestersS)
  {
    String newsemestersS = "";
    if( insemestersS.contains("1") ) newsemestersS = "1";
    if( insemestersS.contains("2") ) 
    {
      if( !(newsemestersS.equals("")) ) newsemestersS = (newsemestersS + ",2");
      else newsemestersS = "2";
    }
    if( insemestersS.contains("3") ) 
    {
      if( !(newsemestersS.equals("")) ) newsemestersS = (newsemestersS + ",3");
      else newsemestersS = "3";
    }
    if( insemestersS.contains("4") ) 
    {
      if( !(newsemestersS.equals("")) ) newsemestersS = (newsemestersS + ",4");
      else newsemestersS = "4";
    }
    
    return newsemestersS;
  }
}
