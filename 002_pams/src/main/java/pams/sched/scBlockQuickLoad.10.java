package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scBlockQuickLoad extends JFrame implements Runnable
{
    private PCLDataLink dlink;
    private JCheckBox activeCB;
    private JTextField asofsetupT;

    private String userGradeS,userToGradeS;
    public static String schoolNumberS = "";
    public static String schoolDistrictS = "";
    public static String userYearS = "";

    /**
     * Picks the "as of" date in MM/dd/yyyy form: the calendar start date if school has not started
     * yet, otherwise today. Returns "" when a formatted date is empty or an unexpected exception
     * occurs.
     */
    private String checkcurrvsstartdate()
    {
        String currdateS = "";
        try
        {
            String schstartdateS = getcalendarstartdate();
            if(schstartdateS==null){ schstartdateS = ""; }
            schstartdateS = schstartdateS.trim();
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            currdateS = dateform.format(realDate.getTime());
            if(currdateS==null) { currdateS = ""; }
            currdateS = currdateS.trim();

            //if there is no start date in the calendar table, just use the current date.
            if(schstartdateS.equals("")) { return currdateS; }

            //if we get here, we have both a 'current date' from the system, as well as a 'start date' from the calendar table.
            //start checking to determine which to use for the as of date.
            GregorianCalendar currDateGC = new GregorianCalendar();
            GregorianCalendar schstartDateGC = new GregorianCalendar();

            FormatDate currfd = new FormatDate(currdateS);
            String currS = currfd.returnFormattedDate;

            FormatDate schdatefd = new FormatDate(schstartdateS);
            String schdateS = schdatefd.returnFormattedDate;

            if(currS==null) { currS = ""; }
            currS = currS.trim();

            if(schdateS==null) { schdateS = ""; }
            schdateS = schdateS.trim();

            //if either is empty, then return ""
            if(currS.equals("") || schdateS.equals("")) { return ""; }

            //make the gregorian calendar objects
            try { currDateGC = new GregorianCalendar(
                    Integer.parseInt(currS.trim().substring(0,4)),
                    Integer.parseInt(currS.trim().substring(5,7))-1,
                    Integer.parseInt(currS.trim().substring(8))); }
            catch(Exception createstartcalEx)
            {
                try { currDateGC = new GregorianCalendar(
                        Integer.parseInt(currS.trim().substring(6)),
                        Integer.parseInt(currS.trim().substring(0,2))-1,
                        Integer.parseInt(currS.trim().substring(3,5))); }
                catch(Exception createcurrgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  "+createcurrgddate.toString());
                    return currdateS;
                }
            }

            // Same two-layout parse as for today's date. If neither layout fits, today's date is
            // used instead of the start date.
            try { schstartDateGC = new GregorianCalendar(
                    Integer.parseInt(schdateS.trim().substring(0,4)),
                    Integer.parseInt(schdateS.trim().substring(5,7))-1,
                    Integer.parseInt(schdateS.trim().substring(8))); }
            catch(Exception createstartcalEx)
            {
                try { schstartDateGC = new GregorianCalendar(
                        Integer.parseInt(schdateS.trim().substring(6)),
                        Integer.parseInt(schdateS.trim().substring(0,2))-1,
                        Integer.parseInt(schdateS.trim().substring(3,5))); }
                catch(Exception createschstartgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  "+createschstartgddate.toString());
                    return currdateS;
                }
            }
            //ok, we now have objects of both dates in gregorian calendar format, do the comparison
            //if the comparison throws, an empty date is returned.
            try
            {
                // Returns whichever is later, today or the calendar start date. For example, today
                // 08/01/2024 with start 08/20/2024 gives the start date, and today 09/03/2024
                // gives today. Equal dates give today.
                if(currDateGC.before(schstartDateGC)) 
                { return schstartdateS; }
                else { return currdateS; }
            }
            catch(Exception compsdate){
                System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  "+compsdate.toString());
                return "";
            }
        }
        catch(Exception checkcurrdateerr)
        {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  "+checkcurrdateerr.toString());
            return "";
        }
    }

    private void showDate(JTextField datetxt,Container inpane)
    {
        String curDateStr = datetxt.getText();
        try
        {
            // Bare digit entries get slashes: "010524" becomes "01/05/24" and "01052024" becomes
            // "01/05/2024". Other lengths pass through unchanged.
            if(curDateStr.length()==6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            if(curDateStr.length()==8)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            // The formatted result is written back into the same field, replacing what the user
            // typed.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        } catch (Exception  showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            // The dialog is attempted only with a container, and a failure while showing it is
            // ignored, so this method never throws.
            if (inpane != null)
            {
                try
                {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                } catch (Exception showdialogerr)
                {
                }
            }
        }
    }



    /**
     * Returns null after a query error. Otherwise it returns the result set even when it is empty,
     * after telling the user nothing matched.
     */
    private ResultSet getStus(Container inpane)
    {
        ResultSet returnRS = null;
        // Grades are compared as numbers through to_number, so "09" and "9" both fall in the range
        // 9 to 12.
        String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,stfloat8,sthomeroom,stdistrict,stschool, stgender from stu0001 where styear = ? and stdistrict = ? and stschool = ? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
        boolean useactiveBool = false;
        String tdateS = "";
        if(activeCB.isSelected())
        {
            tdateS = asofsetupT.getText();
            if(tdateS==null) { tdateS = ""; }
            tdateS = tdateS.trim();
            if(!(tdateS.equals("")))
            {
                // A student counts as active on the date if they entered on or before it and
                // either have not left or leave after it. Both placeholders receive the same date
                // text.
                selectS+=" and (stedate is null or stedate <=  ?) ";
                selectS+=" and (stldate is null or stldate > ?) ";
                useactiveBool = true;
            }
            else { System.out.println("tdateS was empty, so did not include as of date"); }
        }
        // Each appended piece ends with a space, so "order by" never runs into the previous
        // clause.
        selectS+= "order by stlname,stfname,stmidname";

        PreparedStatement stuPS = null;
        boolean errshownBool = false;
        try {
            stuPS = dlink.prepareStatement(selectS, false);
            stuPS.setString(1, userYearS);
            stuPS.setString(2, schoolDistrictS);
            stuPS.setString(3, schoolNumberS);
            // A grade that is not an integer throws NumberFormatException here, which lands in the
            // catch below and shows the access error dialog.
            stuPS.setInt(4, Integer.parseInt(userGradeS));
            stuPS.setInt(5, Integer.parseInt(userToGradeS));
            // Parameters 6 and 7 exist only when the active-date clauses were appended. Binding
            // them otherwise would fail on a missing placeholder.
            if(useactiveBool)
            {
                stuPS.setString(6, tdateS);
                stuPS.setString(7, tdateS);
            }
            
            System.out.println(); System.out.println("in method 'getStus()', query to get student recs is:  "+stuPS.toString()); System.out.println();

            returnRS = stuPS.executeQuery();
        } catch (Exception getStusEx)
        {
            System.out.println("in 'getStus()', exception getStusEx is:  " + getStusEx);
            System.out.println("query in 'getStus()' was:  " + selectS);
            new showDialog(getContentPane(), "Unable to access student records", true);
            errshownBool = true;
            returnRS = null;
        }
        //check to see if we got a recordset...
        try {
            // first() moves the cursor to the first row, which needs a scrollable result set.
            // Callers call first() again before reading. errshownBool keeps an empty-result
            // message from following the error dialog.
            if ((returnRS == null || returnRS.first() == false) && errshownBool == false)
            {
                String stumsgS = "No student records were selected for:\n\n"
                        + "Year:  " + userYearS + "\n"
                        + "District:  " + schoolDistrictS + "\n"
                        + "School:  " + schoolNumberS + "\n"
                        + "Grade Range:  " + userGradeS + " to " + userToGradeS + "\n";
                if(useactiveBool) {stumsgS+="Active Students As Of:  "+tdateS+"\n";}
                new showDialog(inpane, stumsgS, true);
            }
        } catch (Exception shownostumsg)
        {
            System.out.println("in method 'getStus()', exception shownostumsg is:  " + shownostumsg.toString());
        }
        return returnRS;
    }

    private ResultSet getBlocks(Container inpane, String inorderbyS)
    {
        ResultSet returnRS = null;
        if(inorderbyS==null){ inorderbyS = ""; }
        inorderbyS = inorderbyS.trim();
        // The caller's text is appended verbatim after the where clause, so it must be a complete
        // "order by ..." clause or empty. Empty means block order by number, group, period and
        // course.
        if(inorderbyS.equals("")) { inorderbyS = "order by blno, blcorgp, blcorpd, blcor"; }
        String selectS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? ";
        if(!inorderbyS.equals("")) {selectS+=inorderbyS;}

        PreparedStatement blkPS = null;
        try {
            blkPS = dlink.prepareStatement(selectS, false);
            blkPS.setString(1, userYearS);
            blkPS.setString(2, schoolDistrictS);
            blkPS.setString(3, schoolNumberS);

            returnRS = blkPS.executeQuery();
        } catch (Exception getblkex)
        {
            System.out.println("in 'getBlocks()', exception getblkex is:  " + getblkex);
            System.out.println("query in 'getBlocks()' was:  " + selectS);
            new showDialog(inpane, "Unable to access block records.  " + getblkex.getMessage(), true);
            returnRS = null;
        }

        try {
            // Also reached after a failed query, so the user may see both the error and the "no
            // records" dialog.
            if (returnRS == null || returnRS.first() == false)
            {
                String blkmsgS = "No block records were selected for:\n\n"
                        + "District:  " + schoolDistrictS + "\n"
                        + "School:  " + schoolNumberS + "\n";
                new showDialog(inpane, blkmsgS, true);
            }
        } catch (Exception testblkserr)
        {
            System.out.println("exception testblkerr is:  " + testblkserr.toString());
        }
        return returnRS;
    }

    /**
     * Builds one row per student from the result set. It returns an empty vector for a null or
     * empty set, and the rows collected so far if reading fails partway.
     */
    private Vector createstuvector(ResultSet instusRS)
    {
        Vector returnV = new Vector(1,1);
        try
        {
            if(instusRS==null) { return returnV; }
            if(instusRS.first()==false) { return returnV; }
            do
            {
                String lnameS = "", fnameS = "", mnameS = "", gdS = "", blknoS = "", hroomS = "", sidnoS = "",distS = "",schS = "",genderS = "";

                lnameS = instusRS.getString("stlname");
                fnameS = instusRS.getString("stfname");
                mnameS = instusRS.getString("stmidname");
                gdS = instusRS.getString("stgrade");
                blknoS = instusRS.getString("stfloat8");
                hroomS = instusRS.getString("sthomeroom");
                sidnoS = instusRS.getString("stsidno");
                distS = instusRS.getString("stdistrict");
                schS = instusRS.getString("stschool");
                genderS = instusRS.getString("stgender");

                if(lnameS==null) { lnameS = ""; }
                lnameS = lnameS.trim();

                if (fnameS == null) { fnameS = ""; }
                fnameS = fnameS.trim();

                if (mnameS == null) { mnameS = ""; }
                mnameS = mnameS.trim();

                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                
                if (blknoS == null) { blknoS = ""; }
                blknoS = blknoS.trim();

                if (hroomS == null) { hroomS = ""; }
                hroomS = hroomS.trim();

                if (sidnoS == null) { sidnoS = ""; }
                sidnoS = sidnoS.trim();

                if (distS == null) { distS = ""; }
                distS = distS.trim();

                if (schS == null) { schS = ""; }
                schS = schS.trim();

                if (genderS == null) { genderS = ""; }
                genderS = genderS.trim();

                // Only the digits after the first '.' of stfloat8 are kept as the block number.
                // For example, "3.12" becomes "12"; a value without a '.' is kept whole.
                int decposI = blknoS.indexOf(".", 0);
                if(decposI>-1)
                {
                    try { blknoS = blknoS.substring(decposI+1, blknoS.length()); } catch(Exception blknoerr) { System.out.println("exception blknoerr is:  "+blknoerr+", for sidno:  "+sidnoS); }
                    blknoS = blknoS.trim();
                }

                // Row layout the table relies on: selected flag (starts false), "Last, First
                // Middle", grade, block, homeroom, student id, gender, district, school.
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(false));
                colsV.addElement(lnameS+", "+fnameS+" "+mnameS);
                colsV.addElement(gdS);
                colsV.addElement(blknoS);
                colsV.addElement(hroomS);
                colsV.addElement(sidnoS);
                colsV.addElement(genderS);
                colsV.addElement(distS);
                colsV.addElement(schS);

                returnV.addElement(colsV);
            } while(instusRS.next());
        }
        catch(Exception crstuverr) { System.out.println("in method 'createstuvector', exception crstuverr is:  "+crstuverr); }
        return returnV;
    }






    /**
     * Builds one header row per distinct block that has a grade, a homeroom teacher and a number
     * above 0.
     */
    private Vector createblkheadvector(ResultSet inblocksRS)
    {
        Vector returnV = new Vector(1, 1), addedBlksV = new Vector(1, 1);
        HashMap blkcntsHM = getblockcountHM();
        try
        {
            if (inblocksRS == null || inblocksRS.first() == false) { return returnV; }
            do
            {
                String blknoS = "", blkgdS = "", blkloadS = "", blkhrteaS = "", blkhroomnumS = "", blkdescS = "", distS = "", schS = "", blksectS = "",blknameS="",blockhrteaidS="";

                blknoS = inblocksRS.getString("blno");
                if(blknoS==null) { blknoS = ""; }
                blknoS = blknoS.trim();

                // continue in a do-while still runs next(), so the loop advances. Only the first
                // row for each block number is used, because addedBlksV records it and rows come
                // ordered by block number.
                if (blknoS.equals("") || addedBlksV.contains(blknoS)) { continue; }

                // The load comes from the count map keyed by the trimmed block number. A block
                // missing from the map shows "0".
                if(blkcntsHM.containsKey(blknoS)) { blkloadS = blkcntsHM.get(blknoS).toString(); }
                if(blkloadS==null) { blkloadS = ""; }
                blkloadS = blkloadS.trim();
                if(blkloadS.equals("")) { blkloadS = "0"; }

                blkgdS = inblocksRS.getString("blhrgrade");
                blkhrteaS = inblocksRS.getString("blhrtea");
                blkhroomnumS = inblocksRS.getString("blhroom");
                blkdescS = inblocksRS.getString("blnotes");
                distS = inblocksRS.getString("bldistrict");
                schS = inblocksRS.getString("blschool");
                blksectS = inblocksRS.getString("blresec");
                blknameS = inblocksRS.getString("blname");
                blockhrteaidS = inblocksRS.getString("blchar0");  //homeroom teacher kept in char0
                if(blockhrteaidS==null) { blockhrteaidS = ""; }
                blockhrteaidS = blockhrteaidS.trim();

                if (blkgdS == null) { blkgdS = ""; }
                blkgdS = blkgdS.trim();

                if (blkhrteaS == null) { blkhrteaS = ""; }
                blkhrteaS = blkhrteaS.trim();

                if (blkhroomnumS == null) { blkhroomnumS = ""; }
                blkhroomnumS = blkhroomnumS.trim();

                if (blkdescS == null) { blkdescS = ""; }
                blkdescS = blkdescS.trim();

                if (distS == null) { distS = ""; }
                distS = distS.trim();
                
                if (schS == null) { schS = ""; }
                schS = schS.trim();

                if (blksectS == null) { blksectS = ""; }
                blksectS = blksectS.trim();

                if (blknameS == null) { blknameS = ""; }
                blknameS = blknameS.trim();
                
                int blknoI = 0;
                // A non-numeric block number leaves blknoI at 0, so that block is left out by the
                // check below.
                try { blknoI = Integer.parseInt(blknoS); } catch(Exception cnum) {cnum.printStackTrace();}
                
                if(!blkhrteaS.equals("") && !blkgdS.equals("") && blknoI>0)
                //only add them if they have a grade and an hr tea.  also block must be above 0.
                {
                    addedBlksV.addElement(blknoS);
                    // Header row layout: number, grade, load, homeroom teacher, name, room, notes,
                    // district, school, homeroom teacher id.
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(blknoS);
                    colsV.addElement(blkgdS);
                    colsV.addElement(blkloadS);
                    colsV.addElement(blkhrteaS);
                    colsV.addElement(blknameS); //bl name in database
                    colsV.addElement(blkhroomnumS);
                    colsV.addElement(blkdescS);
                    colsV.addElement(distS);
                    colsV.addElement(schS);
                    colsV.addElement(blockhrteaidS);
                    returnV.addElement(colsV);
                }

            } while (inblocksRS.next());
        } catch (Exception crblkverr)
        {
            System.out.println("in method 'createblkheadvector', exception crblkverr is:  " + crblkverr);
        }

        return returnV;
    }

    /**
     * Returns the blload of the first matching block that has a section. It returns "" for a null
     * or empty set, and "0" when nothing matches or reading fails.
     */
    private String getblkloadcnt(ResultSet inblocksRS,String inblocknumS)
    {
        Vector returnV = new Vector(1, 1);
        try
        {
            if (inblocksRS == null) { return ""; }
            if (inblocksRS.first() == false) { return ""; }
            do
            {
                String blknoS = "", blkloadS = "",blksectS="";

                blknoS = inblocksRS.getString("blno");
                blkloadS = inblocksRS.getString("blload");
                blksectS = inblocksRS.getString("blresec");
                
                if(blknoS==null) { blknoS = ""; }
                blknoS = blknoS.trim();

                if(blkloadS==null) { blkloadS = ""; }
                blkloadS = blkloadS.trim();
                
                if(blksectS==null) { blksectS = ""; }
                blksectS = blksectS.trim();
                // Rows with an empty blresec are never matched, even when the block number
                // matches.
                if(blksectS.equals("")) { continue; } //skip blocks without a section

                // The incoming number is compared untrimmed against the trimmed blno, so
                // surrounding spaces in it prevent a match.
                if(blknoS.equals(inblocknumS)) { return blkloadS; }

            } while (inblocksRS.next());
        } catch (Exception getblkcnt)
        {
            System.out.println("in method 'getblkloadcnt', exception getblkcnt is:  " + getblkcnt);
        }
        
        return "0";
    }
    
    
}
