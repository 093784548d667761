package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.ListModel;
import pams.misc.DataLink;

public class scCorReq extends JFrame implements Runnable
{
    // Swing widgets
    JRadioButton showrequonlyCB;

    //databaselink handle
    private DataLink dlink;

    //strings for storing necessary info
    String saveSchoolS;
    String saveDistS;

    final JList yrList;

    // Decides whether a new group header starts at this request row.
    // 1st return value is "true" when the group changed, "false" otherwise
    // 2nd return value is the new version of ecoursesV
    // 3rd return value is the new version of the course credit counter
    // 4th return value is the new version of parameter 'insV'
    Vector testelectrow(String grpS, String lastTgroupS, int crscredCntrI, Vector incoursesV, int loopcntrI, Vector insV, Vector ecoursesV, Vector eHeadsV)
    {
        // The caller reads results by position 0 to 3, so all four slots are filled up front and
        // only overwritten when something changes.
        Vector returnV = new Vector(1,1);

        returnV.addElement("false"); //return setting for 1st return value
        returnV.addElement(ecoursesV); //in case it's not changed
        returnV.addElement(crscredCntrI); //in case it's not changed
        returnV.addElement(insV); //in case it's not changed

        boolean showgrpBool = false;
        try
        {
            // Any of three triggers enters this block: group change, credit count of 5 or more, or
            // the last index of incoursesV.
            if (!(grpS.equals(lastTgroupS)) || crscredCntrI >= 5
            || loopcntrI == (incoursesV.size() - 1))
            {
                // The pending row is flushed when the group changes after the first row (loopcntrI
                // 0 has nothing built yet) or when the credit counter reaches 5.
                if ((!(grpS.equals(lastTgroupS)) && loopcntrI > 0) || crscredCntrI >= 5)
                {
                    ecoursesV.addElement(insV);
                    returnV.setElementAt(ecoursesV, 1);
                }
                // On the last row the current row is kept rather than replaced, unless the counter
                // has also hit 5, so the caller can still fill and flush it.
                if (loopcntrI < (incoursesV.size() - 1) || crscredCntrI >= 5)
                {
                    // The fresh row has one empty string per entry in eHeadsV, one cell per header
                    // column.
                    insV = initreqinsVector(eHeadsV.size());
                    // The counter restarts at 1, not 0, because the row that caused the reset is
                    // counted in the new group.
                    returnV.setElementAt(1, 2);
                }
                returnV.setElementAt(insV, 3);
                // Returning "true" only on an actual group change, so hitting the credit limit of
                // 5 or the last row flushes and resets without signalling a new header.
                if (!(grpS.equals(lastTgroupS)))
                    returnV.setElementAt("true", 0);
            }

        }
        catch(Exception trow)
        {
            trow.printStackTrace();
        }
        return returnV;
    }

    // Routine initializes empty string values in the Vector passed in for
    // string values
    Vector initreqinsVector(int vectorsizeI)
    {
        // With vectorsizeI 0 the result is an empty Vector.
        Vector retV = new Vector(vectorsizeI,1);
        try
        {
            for(int vI=0;vI<vectorsizeI;vI++)
            {
                retV.addElement("");
            }
        }
        catch(Exception initvec)
        {
            initvec.printStackTrace();
        }
        return retV;
    }

    // Allows you to fetch an 'alternate line' from a pre-loaded HashMap
    // containing possible 'alternates' for a student 'request' course
    // Inputs:  1st - HashMap of alternates - correct student and past
    //          EC year for it only containing the 'alternative code'
    //          where it exists and having the course and grade stored in
    //          the 'hold' position within the Vector
    //          2nd - 'past EC year' this is the year for which we want
    //          to fetch the alternate line (note that 'req's are always
    //          loaded for calendar year, but alternates are loaded for
    //          the past EC year)
    //          3rd - section HashMap for this request
    //          4th - Halfyear HashMap for this request
    //          5th - map of courses used to look up credits
    //          6th - school
    // Output:  Complete 'alternate course line'
    String getalternateline(HashMap inaltHM, String inoldyrS, HashMap insectionsHM, HashMap inhalfyearHM, HashMap coursesHM, String schoolS)
    {
        String retlineS = "";
        try
        {
            Vector alternatelinesV = new Vector(1,1);

            if(inoldyrS == null)
                inoldyrS = "";
            inoldyrS = inoldyrS.trim();

            Vector alterV = (Vector)inaltHM.get(inoldyrS);
            if(alterV == null)
                alterV = new Vector(1,1);

            // Sorting changes the order of the Vector stored in inaltHM itself, so the caller's
            // map sees the sorted order afterwards.
            Collections.sort(alterV); //sort for this old EC year!!!
            for(int aI=0;aI<alterV.size();aI++)
            {
                String alineS = alterV.elementAt(aI).toString();
                if(alineS == null)
                    alineS = "";
                alineS = alineS.trim();
                //break out course and grade
                    //test for null string
                    if(!(alineS.equals("")))
                    {
                        // StringTokenizer treats "$$$" as a set of delimiter characters, so a
                        // course or grade containing "$" would be split further; a line with only
                        // one token throws and abandons the remaining alternates for this year.
                        StringTokenizer atok = new StringTokenizer(alineS,"$$$");
                        String acrsnameS = atok.nextToken();
                        String acrsgdS = atok.nextToken();
                        if(acrsnameS == null)
                            acrsnameS = "";
                        acrsnameS = acrsnameS.trim();
                        if(acrsgdS == null)
                            acrsgdS = "";
                        acrsgdS = acrsgdS.trim();

                        //break out section for this alternate line item
                        String tsectionS = (String)insectionsHM.get(inoldyrS + acrsnameS + acrsgdS);
                        if(tsectionS == null)
                            tsectionS = "";
                        tsectionS = tsectionS.trim();

                        //break out half-year for this alternate line item
                        String thalfyearS = (String)inhalfyearHM.get(inoldyrS + acrsnameS + acrsgdS);
                        if(thalfyearS == null)
                            thalfyearS = "";
                        thalfyearS = thalfyearS.trim();

                        //fetch course credits
                       float acoCreditF = 0;
                       String acreditS = "0.00";
                       try
                       {
                           // A failed credit lookup falls back to 0 credits instead of dropping
                           // the alternate.
                           acoCreditF= computecrscreditfloatval(acrsnameS, acrsgdS, tsectionS, thalfyearS, false, coursesHM, schoolS);
                       }
                       catch(Exception chkconvcrfltexprt)
                        {
                            System.out.println("in method 'printReports', exception chkconvcrfltexprt is:  "+chkconvcrfltexprt.toString());
                            chkconvcrfltexprt.printStackTrace();
                            acoCreditF = 0;
                        }

                        acreditS = "";
                        acreditS = formatFloatForOutput(acoCreditF);
                        if(acreditS == null)
                            acreditS = "";
                        acreditS = acreditS.trim();

                        //add half-year if it's set...
                        if(!(thalfyearS.equals("")))
                            acrsnameS = acrsnameS + " (H" + thalfyearS + ")";

                        //now paste the data together
                        String altlineS = acrsnameS + " (" + acreditS + " cr)";

                        try
                        {
                            // On the first alternate alternatelinesV is empty and this throws;
                            // retlineS keeps its previous value, which is "" at that point.
                            retlineS = (alternatelinesV.elementAt((alternatelinesV.size() - 1))).toString();
                        }
                        catch(Exception getaline)
                        {
                            //do nothing - just means that one has to be added...
                        }

                        if(retlineS.equals(""))
                            retlineS = altlineS;
                        else
                            retlineS = retlineS + "xyz" + altlineS;

                        //now store the appended value back to the 'alternate lines'
                        try
                        {
                            // alternatelinesV only ever holds one element, the running joined
                            // line, which is overwritten each pass.
                            if(alternatelinesV.size() > 0)
                                alternatelinesV.setElementAt(retlineS, (alternatelinesV.size() - 1));
                            else
                                alternatelinesV.addElement(retlineS);
                        }
                        catch(Exception setaline)
                        {
                            setaline.printStackTrace();
                        }
                    }
            }
        }
        catch(Exception getaline)
        {
            getaline.printStackTrace();
        }

        if(retlineS == null)
            retlineS = "";
        retlineS = retlineS.trim();
        // Returns "" when the year has no alternates or inaltHM has no entry for it.
        return retlineS;
    }
    // Allows you to fetch a HashMap containing EC year(as key)/Vector of
    // 'course$$$grade' for a particular year for this student
    // Input:  studentID number (fetch only those for this student)
    // Output:  Vector of String 'coursename$$$coursegrade' for each EC year
    HashMap getAlternates(String mySidnoS)
    {
	// Keys are EC years; each value lists only the alternate rows, as "course$$$grade", in query
	// order.
	HashMap returnHM = new HashMap();
	if(mySidnoS == null)
		   mySidnoS = "";
	   mySidnoS = mySidnoS.trim();

	try
	{
            //select if not blank.  (null also).
            String queryS=
            "select sccor,scgrade,scyear,scchar5 "+
            "from schedprd "+
            "where scdistrict = ? "+
            "and scschool = ? "+
            "and (scchar5 is not null and scchar5 <> '') ";

            String getYr1S = "";
            String getYr2S = "";
            String getYr3S = "";
            String getYr4S = "";
            String testYrS = "";
            boolean useyr1Bool = false;
            boolean useyr2Bool = false;
            boolean useyr3Bool = false;
            boolean useyr4Bool = false;
            boolean useyr5Bool = false;


            try
            {
                ListModel lm = yrList.getModel();

                // Only the first four entries of the year list are used; further entries fall to
                // the default case and are ignored.
                for (int ndexI = 0; ndexI < yrList.getModel().getSize(); ndexI++)
                {
                    testYrS = lm.getElementAt(ndexI).toString();
                    if (testYrS == null)
                        testYrS = "";
                    testYrS = testYrS.trim();
                    switch (ndexI)
                    {
                        case 0:
                            getYr1S = testYrS;
                            break;
                        case 1:
                            getYr2S = testYrS;
                            break;
                        case 2:
                            getYr3S = testYrS;
                            break;
                        case 3:
                            getYr4S = testYrS;
                            break;
                        default:
                            break;
                    }
                }

            }
            catch (Exception setYrsAction)
            {
                System.out.println("in yrList value changed: Exception setYrsAction is:  " + setYrsAction);
                System.out.println("in yrList value changed: unable to reset the 'setup years'");
            }

            int yrCntI = 0;
            // The first non-blank year opens the parenthesised OR group and later ones append
            // "or"; if all four are blank no year filter is added at all.
            if(!(getYr1S.equals("")))
            {
               useyr1Bool = true;
                queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr2S.equals("")))
            {
               useyr2Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr3S.equals("")))
            {
               useyr3Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }
            if(!(getYr4S.equals("")))
            {
               useyr4Bool = true;
               if(yrCntI > 0)
                queryS = queryS +
                "or scyear = ? ";
               else
                   queryS = queryS +
                "and (scyear = ? ";
               yrCntI++;
            }

            if(yrCntI > 0)
                queryS = queryS +
                ") ";

            // When requests-only is not selected, only rows with no section are returned.
            if (!(showrequonlyCB.isSelected()))
            {
                queryS = queryS +
                "and (scsec is null or scsec = '') ";
            }

            queryS = queryS +
            "and scsidno = ? ";

            // Ordering by year then scchar5 is what keeps related alternate codes adjacent, which
            // the previous-row comparison depends on.
            queryS = queryS + "order by scyear, scchar5";

            PreparedStatement ps = null;
	    try
	    {
                ps = dlink.prepareStatement(queryS,false);

                ps.setString(1,saveDistS);
               // Parameters must be bound in the same order the placeholders were appended:
               // district, school, each non-blank year in list order, then the student ID. With
               // years 1 and 3 set, the student ID goes to index 5.
               int tndxI=2;
               ps.setString(tndxI,saveSchoolS);
               tndxI++;
               if(useyr1Bool)
               {
                   ps.setString(tndxI,getYr1S);
                   tndxI++;
               }
               if(useyr2Bool)
               {
                   ps.setString(tndxI,getYr2S);
                   tndxI++;
               }
               if(useyr3Bool)
               {
                   ps.setString(tndxI,getYr3S);
                   tndxI++;
               }
               if(useyr4Bool)
               {
                   ps.setString(tndxI,getYr4S);
                   tndxI++;
               }

               ps.setString(tndxI,mySidnoS);

                System.out.println("query to select students from schedprd in 'getSchedules':  " + ps.toString());
                System.out.println("using above query to fetch student schedule records");
                System.out.println("for a real-time basis");
                ResultSet mschedRS = ps.executeQuery();
                String lastyrS = "";
                String lastaltcodeS = "";
		    if(mschedRS != null)
		   {
                // first() needs a scrollable result set; an empty set skips the loop and yields an
                // empty map.
                if(mschedRS.first()) //isn't empty
                {
                     do //loop through result set
                     {
                        String crsS = mschedRS.getString("sccor");
                        if (crsS == null)
                            crsS = "";
                        crsS = crsS.trim();

                        String gdS = mschedRS.getString("scgrade");
                        if (gdS == null)
                            gdS = "";
                        gdS = gdS.trim();

                        String altcdS = mschedRS.getString("scchar5");
                        if (altcdS == null)
                            altcdS = "";
                        altcdS = altcdS.trim();

                        String syrS = mschedRS.getString("scyear");
                        if (syrS == null)
                            syrS = "";
                        syrS = syrS.trim();

                        //a row is an alternate when it has the same EC year as the
                        //previous row and its alternate code starts with the same letter
                        if(!(lastaltcodeS.equals("")) && !(lastyrS.equals("")))
                        {
                            try
                            {
                                // An empty altcdS makes substring(0,1) throw; the catch keeps the
                                // loop going, and that row is simply not treated as an alternate.
                                if (altcdS.substring(0, 1).equals(lastaltcodeS.substring(0, 1)) && lastyrS.equals(syrS))
                                {
                                    if(returnHM.size() > 0 && returnHM.containsKey(syrS))
                                    {
                                        Vector altV = (Vector)returnHM.get(syrS);
                                        if(altV == null)
                                            altV = new Vector(1,1);
                                        altV.addElement(crsS + "$$$" + gdS);
                                        returnHM.put(syrS,altV);
                                    }
                                    else
                                    {
                                        Vector altV = new Vector(1,1);
                                        altV.addElement(crsS + "$$$" + gdS);
                                        returnHM.put(syrS,altV);
                                    }
                                }
                            }
                             catch (Exception testcodes)
                             {
                                 testcodes.printStackTrace();
                                 System.out.println("exception 'testcodes' is:  "+testcodes.toString());
                             }
                        }
                        // These are updated for every row, so the comparison is always against the
                        // immediately preceding row, not the first row of the run.
                        lastaltcodeS = altcdS;
                        lastyrS = syrS;
                     } while (mschedRS.next());
                 }
                 mschedRS = null;
			   }
           }
	    catch(Exception getschedEx)
	    {
                System.out.println("in 'getSchedules', exception getschedEx is:  "+getschedEx);
	    }
        }
        catch(Exception schedEx)
        {
            System.out.println("in 'getSchedules', exception schedEx is:  "+schedEx.toString());
        }

        if(returnHM == null)
            returnHM = new HashMap();

        return returnHM;
    }
    /**
     * Pads a string as necessary so that it has an assured length on the right or left.  It will also truncate a string if it is too long.
     *
     * @param valS The string to be padded
     * @param lenI the desired string length
     * @param right Switch as to whether to pad on the right side of string or left side.  True = right, False = left
     */
   String fixFieldLen(String valS, int lenI, boolean right)
   {
       String returnStrS = "";
       if(valS == null)
           valS = "";
       valS = valS.trim();
       try
       {
           returnStrS = valS;
           // The input is trimmed first, so the result is measured against the trimmed length;
           // surrounding spaces are never kept.
           if(!(returnStrS.length() == lenI))
           {
               if(returnStrS.length() < lenI)
               {
                    // Pads one space at a time on the chosen side until exactly lenI characters.
                    do
                    {
                        if(right)
                            returnStrS = returnStrS + " ";
                        else
                            returnStrS = " " + returnStrS;
                    }
                    while (returnStrS.length() < lenI);
               }
               else
               {
                   try
                   {
                       // Truncation always keeps the leftmost lenI characters, whichever side was
                       // chosen for padding.
                       returnStrS = returnStrS.substring(0,lenI);
                   }
                   catch(Exception extValEx)
                   {
                       System.out.println("in 'fixFieldLen', exception extValEx is:  "+extValEx);
                       System.out.println("valS was:  "+valS+", lenI was:  "+lenI);
                       returnStrS = "";
                        // A negative lenI makes substring throw; this loop then runs once, so the
                        // result is a single space.
                        do
                        {
                            returnStrS = returnStrS + " ";
                        }
                        while (returnStrS.length() < lenI);
                   }
               }
           }
       }
       catch(Exception fixLenEx)
       {
           System.out.println("in 'fixFieldLen', exception fixLenEx is:  "+fixLenEx);
           do
           {
               returnStrS = returnStrS + " ";
           }
           while (returnStrS.length() < lenI);
       }
       return returnStrS;
   }

}
