package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

/************************************************************************************************************************

CLASS scSeatsAudit - this class contains a number of methods for auditing the seats counts of sections
 */

public class scSeatsAudit extends JFrame
{
    /*************************************
     * Variable declarations section     *
     *************************************/

    DataLink dl;
    JFrame processDialog;
    JPanel processPanel, processPanel2;
    JLabel processLabel;
    boolean busy;
    JProgressBar pbar;
    /**
     * Shared cursor of program courses used by getstdstatecodes. It is filled elsewhere, and each
     * lookup moves its position.
     */
    ResultSet coursesRS;
    JPanel mainPanel;
    JDialog schedDial;

/**************************************************************************************************************************************************************************

method showRemoveProcessingMsg
-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
this method displays a progress bar window as a signal to wait while records are processed.
 */
    private void showRemoveProcessingMsg(int maxsizeI)   // set the # of records to process ( this program will use a progress bar with a maximum value of maxsizeI)
    {
        // The busy flag stops a second progress window from opening while one is showing. It is
        // only cleared when the window is closed.
        if(! busy)
        {
        busy = true;
        processDialog = new JFrame("PROCESSING");
        processDialog.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent we)
            {
                // Clearing busy on close lets a later call open a new progress window.
                busy = false;
                processDialog.dispose();
            }
        });

        Container procCon = processDialog.getContentPane();
        procCon.setLayout(new BorderLayout());
        processDialog.setSize(500,100);
        getSize();
        processDialog.setLocation(250,195);
        JPanel mainPanel = new JPanel(new BorderLayout(0,0));
        procCon.add(mainPanel,"Center");
        processPanel = new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The bar runs from 0 to maxsizeI. The caller is expected to advance pbar up to that
        // count.
        pbar.setMaximum(maxsizeI);       // set the # of records to process
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel,"Center");

        processDialog.setResizable(false);
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.setVisible(true);
        }  // end of---- if(! busy)
    }

/*********************************************************************************************************************************************************

method deleteoldschedulerecords
----------------------------------------------------------------------------------------------------------------------------------------
here we delete a student's old schedule records for a course (only the given record numbers, if asked to)
and decrease the resource counts of their sections
*/
    void deleteoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS,
             Vector oldrecnumsV, String insemeS, boolean userecnumBool, String ingradeS)
    {
        try
        {
            // Period and grade are normalised to trimmed non-null strings. Grade is bound as a
            // query parameter, and period is compared in the fallback path.
            if(insemeS == null)
                insemeS = "";
            insemeS = insemeS.trim();
            if(ingradeS == null)
                ingradeS = "";
            ingradeS = ingradeS.trim();
            String oldrecsnumsS = "";
            // The list becomes an SQL IN clause such as "(12, 15)" built from element 0 of each
            // entry. Blank record numbers are dropped, and if none are left the string stays empty
            // and no recnum filter is added.
            if(userecnumBool && oldrecnumsV != null && oldrecnumsV.size() > 0)
                {
                for(int rI=0;rI < oldrecnumsV.size();rI++)
                    {
                    // Each entry of oldrecnumsV is a Vector of [record number, section, period],
                    // the shape built by storeoldschedulerecords.
                    Vector tV = new Vector(1,1);
                    tV = (Vector)oldrecnumsV.elementAt(rI);
                    String trecS = tV.elementAt(0).toString();
                    if(trecS == null)
                        trecS = "";
                    trecS = trecS.trim();
                    if(! trecS.equals(""))
                        {
                        if(! oldrecsnumsS.equals(""))
                            oldrecsnumsS += ", " + trecS;
                        else
                            oldrecsnumsS += "(" + trecS;
                        }
                    }  // end of---for(int rI=0;rI < oldrecnumsV.size();rI++)
                if(! oldrecsnumsS.equals(""))
                    oldrecsnumsS += ")";
                }  // end of---if(userecnumBool && oldrecnumsV != null && oldrecnumsV.size() > 0)
            // Course is trimmed because it is bound directly as the sccor parameter.
            if (incourseS == null)
                incourseS = "";
            incourseS = incourseS.trim();
            PreparedStatement schedreadPS = null;
            ResultSet schedreadRS = null;
            try
            {
                // The rows are read before the delete below so their section and period are still
                // known afterwards for decreasing the resource counts.
                String readschedS = "select distinct scsec, scgrdprd, recnum from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                // With no record-number list, every record of this student, course and grade is
                // selected, and the delete below removes all of them too.
                if(! oldrecsnumsS.equals(""))
                    readschedS += "and recnum in " + oldrecsnumsS;
                schedreadPS = dl.prepareStatement(readschedS,false);
                schedreadPS.setString(1,schoolYearS);
                schedreadPS.setString(2,schoolDistrictS);
                schedreadPS.setString(3,schoolNumberS);
                schedreadPS.setString(4,msidnoS);
                schedreadPS.setString(5,incourseS);
                schedreadPS.setString(6,ingradeS);
                schedreadRS = schedreadPS.executeQuery();
            }
            catch (Exception readstusched)
            {
                System.out.println("exception readstusched is:  "+readstusched);
                schedreadRS = null;
            }
            try
            {
                PreparedStatement deloldPS = null;
                try
                   {
                   // Uses the same where clause as the read above, so the rows being deleted are
                   // the rows whose counts get decreased.
                   String deloldS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                   if(! oldrecsnumsS.equals(""))
                       deloldS += "and recnum in " + oldrecsnumsS;
                   deloldS = deloldS.trim();
                   deloldPS = dl.prepareStatement(deloldS,false);
                   deloldPS.setString(1,schoolYearS);
                   deloldPS.setString(2,schoolDistrictS);
                   deloldPS.setString(3,schoolNumberS);
                   deloldPS.setString(4,msidnoS);
                   deloldPS.setString(5,incourseS);
                   deloldPS.setString(6,ingradeS);
                   deloldPS.executeUpdate();
                   // A null result here means the read failed or was not run. In that case, or
                   // when it returned no rows, the else branch decreases counts from the caller's
                   // vector instead.
                   if(schedreadRS != null &&  schedreadRS.first())
                       {
                       do
                           {
                           String semS = schedreadRS.getString("scgrdprd");
                           if(semS == null)
                               semS = "";
                           semS = semS.trim();
                           String sectS = schedreadRS.getString("scsec");
                           if (sectS == null)
                               sectS = "";
                           sectS = sectS.trim();
                           String recnumS = schedreadRS.getString("recnum");
                           if(recnumS == null)
                               recnumS = "";
                           recnumS = recnumS.trim();
                           if(! semS.equals("") && ! sectS.equals(""))
                               {
                               // Each deleted row that has both a period and a section takes one
                               // seat off its section's count for that period.
                               updateresocnts(sectS,semS,-1,schoolDistrictS,schoolNumberS,schoolYearS);
                               if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                                   {
                                   for(int orI=0;orI < oldrecnumsV.size();orI++)
                                       {
                                       Vector tV = new Vector(1,1);
                                       tV = (Vector)oldrecnumsV.elementAt(orI);
                                       String orecnS = tV.elementAt(0).toString();
                                       if(orecnS == null)
                                           orecnS = "";
                                       orecnS = orecnS.trim();
                                       String osectS = tV.elementAt(1).toString();
                                       if (osectS == null)
                                           osectS = "";
                                       osectS = osectS.trim();
                                       String osemS = tV.elementAt(2).toString();
                                       if (osemS == null)
                                           osemS = "";
                                       osemS = osemS.trim();
                                       // An entry counts as handled only when record number,
                                       // section and period all match the deleted row. It is then
                                       // removed from the caller's vector, so the caller sees that
                                       // vector change.
                                       if (osectS.equals(sectS) && osemS.equals(semS) && orecnS.equals(recnumS))
                                           {
                                           try{oldrecnumsV.removeElementAt(orI);}catch(Exception remoldrec){System.out.println("exception remoldrec is:  " + remoldrec.toString());}
                                           }
                                       }
                                   }  // end of---if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                               }  // end of---if(! semS.equals("") && ! sectS.equals(""))
                           }  while (schedreadRS.next());
                   }
               else
                   {
                   // Fallback path: only entries whose period equals insemeS, and that have a
                   // section and a record number, are counted down and removed from the vector.
                   if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                       {
                       for(int rI=0;rI < oldrecnumsV.size();rI++)
                           {
                           Vector tV = new Vector(1,1);
                           tV = (Vector)oldrecnumsV.elementAt(rI);
                           String trecS = tV.elementAt(0).toString();
                           if(trecS == null)
                               trecS = "";
                           trecS = trecS.trim();
                           if(! trecS.equals(""))
                               {
                               String sectS = tV.elementAt(1).toString();
                               if (sectS == null)
                                   sectS = "";
                               sectS = sectS.trim();
                               String semS = tV.elementAt(2).toString();
                               if (semS == null)
                                   semS = "";
                               semS = semS.trim();
                               if (! semS.equals("") && semS.equals(insemeS) && ! sectS.equals(""))
                                   {
                                   oldrecnumsV.removeElementAt(rI);
                                   updateresocnts(sectS,semS,-1,schoolDistrictS,schoolNumberS,schoolYearS);
                                   }
                               }  // end of---if(! trecS.equals(""))
                           }  // end of---for(int rI=0;rI < oldrecnumsV.size();rI++)
                       }  // end of---if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                   }  // end of---if(schedreadRS != null &&  schedreadRS.first())
                } // end of---try
                catch(Exception deloldsect)
                   {
                   System.out.println("exception deloldsect is:  " + deloldsect);
                   System.out.println("tried to delete old section before creating new ones");
                   // Errors are reported through schedDial, so it must be set before this method
                   // runs. Nothing is rethrown, and the caller cannot tell that the delete failed.
                   new showDialog(schedDial.getContentPane(),"1 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deloldsect.getMessage(),true);
                   }
            } // end of---try
            catch(Exception deloldsectserr)
            {
                System.out.println("in MOVING, exception deloldsectserr is:  " + deloldsectserr);
                new showDialog(schedDial.getContentPane(),"2 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deloldsectserr.getMessage(),true);
            }
        }
        catch(Exception deleoldsectAllerr)
        {
            System.out.println("in method 'deleteoldschedulerecords', exception deleoldsectAllerr is:  " + deleoldsectAllerr);
            new showDialog(schedDial.getContentPane(),"3 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deleoldsectAllerr.getMessage(),true);
        }
    }

/********************************************************************************************************************************************************************

method storeoldschedulerecords
----------------------------------------------------------------------------------------------------------------------------------------
here we return the record number, section and period of each of a student's old schedule records for a course
*/
    Vector storeoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS, String oldsectS,
             String ingradeS)
    {
        Vector oldV = new Vector(1,1);
        try
        {
            if(incourseS == null)
                incourseS = "";
            incourseS = incourseS.trim();
            if(oldsectS == null)
                oldsectS = "";
            oldsectS = oldsectS.trim();
            if(ingradeS == null)
                ingradeS = "";
            ingradeS = ingradeS.trim();
            PreparedStatement schedreadPS = null;
            ResultSet schedreadRS = null;
            try
                {
                // When oldsectS is given, the extra "scsec = ?" filter becomes parameter 7. The
                // two oldsectS checks must stay in step.
                String readschedS = "select recnum, scsec, scgrdprd from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                if(! oldsectS.equals(""))
                    readschedS += " and scsec = ?";
                schedreadPS = dl.prepareStatement(readschedS,false);
                schedreadPS.setString(1,schoolYearS);
                schedreadPS.setString(2,schoolDistrictS);
                schedreadPS.setString(3,schoolNumberS);
                schedreadPS.setString(4,msidnoS);
                schedreadPS.setString(5,incourseS);
                schedreadPS.setString(6,ingradeS);
                if(! oldsectS.equals(""))
                    schedreadPS.setString(7,oldsectS);
                schedreadRS = schedreadPS.executeQuery();
             }
             catch(Exception readstusched){System.out.println("in method 'storeoldschedulerecords', exception readstusched is:  " + readstusched); schedreadRS = null;}
             try
                 {
                 if(schedreadRS != null &&  schedreadRS.first())
                    {
                    do
                        {
                        String recnumS = schedreadRS.getString("recnum");
                        if(recnumS == null)
                            recnumS = "";
                        recnumS = recnumS.trim();
                        String semeS = schedreadRS.getString("scgrdprd");
                        if(semeS == null)
                            semeS = "";
                        semeS = semeS.trim();
                        // Rows with no record number are left out, because the record number is
                        // the key used later to match and delete.
                        if(! recnumS.equals(""))
                            {
                            Vector tV = new Vector(1,1);
                            tV.addElement(recnumS);
                            // Stores the oldsectS argument, not the row's scsec. With a blank
                            // oldsectS every entry carries a blank section, and
                            // deleteoldschedulerecords then skips those entries in its fallback
                            // path.
                            tV.addElement(oldsectS);
                            tV.addElement(semeS);
                            oldV.addElement(tV);
                            tV = null;
                            }
                        }  while (schedreadRS.next());
                     }  // end of---if(schedreadRS != null &&  schedreadRS.first())
                  }  // end of---try
              catch(Exception saveoldschrec)
              {
                 System.out.println("exception saveoldschrec is:  " + saveoldschrec.toString());
                 System.out.println("tried to SAVE old schedule records before creating new ones");
                 new showDialog(schedDial.getContentPane(),"Problem found while saving old student schedules.\n\nERROR:\n\n" + saveoldschrec.getMessage(),true);
              }
        }
        catch(Exception stoldsectAllerr)
        {
            System.out.println("in method 'storeoldschedulerecords', exception deleoldsectAllerr is:  " + stoldsectAllerr.toString());
            new showDialog(schedDial.getContentPane(),"Problem found while saving the schedules.\n\nERROR:\n\n" + stoldsectAllerr.getMessage(),true);
        }
        // Returns an empty vector when nothing is found or when an error occurs.
        return oldV;
    }

/*****************************************************************************************************************

method getstdstatecodes
----------------------------------------------------------------------------------------------------------
this method returns the state course code of a local course and grade, or a blank string if not found
*/
    String getstdstatecodes(String myresocrsS, String myresogdS, String redistrictS, String inresoschS)
    {
        String mycdS = "";
        if(myresocrsS == null)
            myresocrsS = "";
        myresocrsS = myresocrsS.trim();
        if(myresogdS == null)
            myresogdS = "";
        myresogdS = myresogdS.trim();
        if(redistrictS == null)
            redistrictS = "";
        redistrictS = redistrictS.trim();
        if(inresoschS == null)
            inresoschS = "";
        inresoschS = inresoschS.trim();
        // School numbers are left-padded with zeros to three digits, so "7" becomes "007". This
        // lets them compare with coschool values.
        if(! inresoschS.equals("") && inresoschS.length() < 3)
            {
            do
                {
                inresoschS = "0" + inresoschS;
                } while(inresoschS.length() < 3);
            }
        if(myresocrsS.equals("") || myresogdS.equals(""))
            return "";
        try
            {
            // -10 is treated as the marker for an unreadable grade, and no lookup is done then.
            int convgdI = -10;
            convgdI = Functions.atoi(myresogdS);
            if(convgdI == -10)
                return "";   // if bad grade in
            mycdS = "";
            String mystdS = "";
            // Scans the shared coursesRS cursor from its first row, which moves that cursor. If
            // coursesRS was never loaded, the result is blank.
            if(coursesRS != null &&  coursesRS.first())     // check if PROGRAM COURSES is in memory and can search?
                {
                int cgdI = -10;
                boolean notfoundB = false;
                String ccrsnameS = "";
                String cschoolS = "";
                do {cgdI = coursesRS.getInt("cogdfrom");
                   ccrsnameS = coursesRS.getString("cocorlocal");
                   if(ccrsnameS == null)
                       ccrsnameS = "";
                   ccrsnameS = ccrsnameS.trim();
                   mycdS = coursesRS.getString("cocorcode");
                   if(mycdS == null)
                       mycdS = "";
                   mycdS = mycdS.trim();
                   cschoolS = coursesRS.getString("coschool");
                   if(cschoolS == null)
                       cschoolS = "";
                   cschoolS = cschoolS.trim();
                   // A course row applies when its school is blank, equals this school, or is
                   // "700".
                   if(myresocrsS.equals(ccrsnameS) && (cschoolS.equals("") || cschoolS.equals(inresoschS) || cschoolS.equals("700")))
                      {
                      // Grades below 9 need an exact cogdfrom match. Grade 9 and above match any
                      // row whose cogdfrom is above 8, so grade 11 matches a row with cogdfrom 9.
                      // The first matching row in cursor order wins.
                      if(convgdI < 9)
                          {
                          if(cgdI == convgdI)
                              return mycdS;
                          }
                      else
                          {
                          if(cgdI > 8)
                              return mycdS;
                          }
                      }   // end of---if(myresocrsS.equals(ccrsnameS) && (cschoolS.equals("") || cschoolS.equals(inresoschS) || cschoolS.equals("700")))
                   }   while (coursesRS.next());
               }  //  end of---if(coursesRS != null &&  coursesRS.first())
           }   // end of---try
        catch(Exception getstdstatecodesex)
            {
            System.out.println("in method 'getstdstatecodes', exception getstdstatecodesex is:  " + getstdstatecodesex);
            new showDialog(schedDial.getContentPane(),"Problem found while reading in courses state code.\n\nERROR:\n\n" + getstdstatecodesex.getMessage(),true);
            }
        // Reached on no match and after an error, so a blank result does not tell the caller which
        // of the two happened.
        return "";
    }

/**************************************************************************************************************
 
method updateresocnts
------------------------------------------------------------------------------------------------------------
this method adds upcntI to the resource count of a section for the given period; a decrease is skipped
when the count is already below 1
*/
    void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS, String inyearS)
    {
        try
            {
            if(insemeS == null)
                insemeS = "";
            insemeS = insemeS.trim();
            if(insemeS.equals(""))
                return;   // if bad SEMESTER in
            if(insectS == null)
                insectS = "";
            insectS = insectS.trim();
            if(insectS.equals(""))
                return;   // if bad SECTION in
            // A zero change is skipped, so the branch below only sees negative values.
            if(upcntI == 0)
                return;   // if no count update in
            if(indistS == null)
                indistS = "";
            indistS = indistS.trim();
            if(indistS.equals(""))
                return;   // if bad DISTRICT in
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            if(inschS.equals(""))
                return;   // if bad SCHOOL in
            if(inyearS == null)
                inyearS = "";
            inyearS = inyearS.trim();
            if(inyearS.equals(""))
                return;   // if bad YEAR in
            PreparedStatement ps = null;
            // A decrease is first checked against the current count for the period. The update is
            // skipped when that count is already below 1, so counts are not driven below 0 through
            // this check.
            if(upcntI < 1)
                {
                // first test that we can really decrease the count---check the old count is > 0
                ResultSet cntRS = null;
                try
                    {
                    String rselS = "select regp1,regp2,regp3,regp4 from resource where reyear = ? and redistrict = ? and reschool = ? and resection = ?";
                    ps = dl.prepareStatement(rselS, false);
                    ps.setString(1,inyearS);
                    ps.setString(2,indistS);
                    ps.setString(3,inschS);
                    ps.setString(4,insectS);
System.out.println("in method 'updateresocnts', query to test for reso counts is:  " + ps.toString());
                    cntRS = ps.executeQuery();
                    // If no resource row is found or the query throws, the check does not stop the
                    // update. The update then matches no row, or runs anyway.
                    if(cntRS != null && cntRS.first())
                        {
                        int oldld1I = cntRS.getInt("regp1");
                        int oldld2I = cntRS.getInt("regp2");
                        int oldld3I = cntRS.getInt("regp3");
                        int oldld4I = cntRS.getInt("regp4");
                        if(insemeS.equals("1"))
                            {if(oldld1I < 1) {return;}}
                        if(insemeS.equals("2"))
                            {if(oldld2I < 1) {return;}}
                        if(insemeS.equals("3"))
                            {if(oldld3I < 1) {return;}}
                        if(insemeS.equals("4"))
                            {if(oldld4I < 1) {return;}}
                        }
                    }
                 catch(Exception getoldcnts)
                    {
                    System.out.println("in method 'updateresocnts', exception getoldcnts is:  " + getoldcnts.toString());
                    }
                }
            // Periods other than "1" to "4" leave out the "resource set" part. The check below
            // then skips the update entirely.
            String upcntS = "update ";
            if(insemeS.equals("1"))
                upcntS += "resource set regp1 = regp1 + ? ";
            else if(insemeS.equals("2"))
                upcntS += "resource set regp2 = regp2 + ? ";
            else if(insemeS.equals("3"))
                upcntS += "resource set regp3 = regp3 + ? ";
            else if(insemeS.equals("4"))
                upcntS += "resource set regp4 = regp4 + ? ";
            upcntS += "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";
            if(upcntS.indexOf("resource set") > -1)
                {
                ps = dl.prepareStatement(upcntS, false);
                // upcntI is added as a signed amount: -1 takes a seat off, a positive value adds
                // seats.
                ps.setInt(1,upcntI);
                ps.setString(2,inyearS);
                ps.setString(3,indistS);
                ps.setString(4,inschS);
                ps.setString(5,insectS);
System.out.println("query to update a reso count is:  " + ps.toString());
                ps.executeUpdate();
                }
            }
         catch(Exception upresocnts) {System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);}
    }

}  // end of---scSeatsAudit class definition
