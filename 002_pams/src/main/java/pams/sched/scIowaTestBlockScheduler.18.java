package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.print.Printable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JTable;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Schedules students for Iowa test blocks, keeping the student master, the schedprd rows, the
 * resource section counts and the on-screen blocks table in step with each other.
 */
public class scIowaTestBlockScheduler implements Runnable, Printable
{
    boolean isafterfirstdayBool = false;
    PCLDataLink dlink = null;
    uGabProgress pBar;
    String asofdateS = "";
    String AutoYear = "", AutoSchool = "", AutoDistrict = "", AutoGrade = "";
    JTable blocksTbl;
    JDialog schedStatsDial = null;
    String Permit = "N/A";

    /**
     * Removes the schedules of every student in tempV for AutoYear, AutoDistrict and AutoSchool,
     * and undoes the counts those schedules held. Returns true when the loop completes. Returns
     * false when a read fails or an exception escapes to the outer catch. Errors for a single
     * student are logged, and the loop moves on to the next student.
     */
    private boolean clearSchedules(Vector tempV, PAMSLabel currentLabel, boolean progress)
    {
        try
        {
            int size = tempV.size();
            currentLabel.setText("Clearing Students Existing Schedules");
            float sizes = size;
            float count = 0;
            int total = 0;

            //------------------------------------------------
            //read each student's block number (stfloat8) from the student master
            PreparedStatement mystureadPS = null;
            ResultSet stureadRS = null;
            try
            {
                String readschedS = "select distinct stfloat8, stsidno from stu0001 where styear = ? and stdistrict = ? and stschool = ? and to_number(stgrade,'00') = ? ";
                // The as-of date adds two placeholders, 5 and 6, which are bound only when
                // asofdateS is not empty. Enrollment must start on or before that date, and
                // leaving must come after it.
                if (!asofdateS.equals("")) readschedS = readschedS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                mystureadPS = dlink.prepareStatement(readschedS, false);
                mystureadPS.setString(1,AutoYear);
                mystureadPS.setString(2,AutoDistrict);
                mystureadPS.setString(3,AutoSchool);
                // A non-numeric AutoGrade throws here. The catch below then leaves stureadRS null.
                mystureadPS.setInt(4,Integer.parseInt(AutoGrade));
                if (!asofdateS.equals(""))
                {
                    mystureadPS.setString(5,asofdateS);
                    mystureadPS.setString(6,asofdateS);
                }

                System.out.println("query to read existing stu master to get stfloat8 is:  "+mystureadPS.toString());
                stureadRS = mystureadPS.executeQuery();
                readschedS = null;
            }
            catch (Exception readstufloat)
            {
                System.out.println("exception readstufloat is:  "+readstufloat);
                stureadRS = null;
            }
            if (stureadRS == null && !stureadRS.first())
            {
                System.out.println("returning from 'clearSchedules' method b/c");
                System.out.println("unable to find students in result set to clear");
                return false;
            }

            //get the old scheds into a result set three columns
            //sidno,sec,semester
            PreparedStatement schedreadPS2 = null;
            ResultSet schedreadRS2 = null;
            try
            {
                String readschedS = "select distinct scsidno, scsec, scgrdprd from schedprd where scyear = ? and scdistrict = ? and scschool = ? ";
                schedreadPS2 = dlink.prepareStatement(readschedS, false);
                schedreadPS2.setString(1,AutoYear);
                schedreadPS2.setString(2,AutoDistrict);
                schedreadPS2.setString(3,AutoSchool);

                System.out.println("clearingSchedules - query to read existing schedule is:  "+schedreadPS2.toString());
                schedreadRS2 = schedreadPS2.executeQuery();
                readschedS = null;
            }
            catch (Exception readstusched)
            {
                System.out.println("exception readstusched is:  "+readstusched);
                schedreadRS2 = null;
            }
            if (schedreadRS2 == null && !schedreadRS2.first())
            {
                System.out.println("returning from 'clearSchedules' method b/c");
                System.out.println("unable to find schedules in result set to clear");
                return false;
            }

            scBlockSched sblock = new scBlockSched();

            for (int i = 0; i < size; i++)
            {
                count = count + 1;
                // Progress is a whole percent of students processed. For example, the 50th of 200
                // students gives 50 * 100 / 200 = 25.
                total = (int) (count * 100 / sizes);
                if (progress) pBar.setValue(total);
                Vector tV = new Vector(1,1);
                tV = (Vector)tempV.elementAt(i);
                // The student id is taken from element 1 of each row vector. A blank id skips all
                // clearing for that row, but the label and progress still advance.
                String sidno = StringUtil.scrub(tV.elementAt(1).toString());
                if (!sidno.equals(""))
                {
                    try
                    {
                        // The schedule change is written before the DELETE below, while the
                        // student's schedprd rows still exist. A failure here is only printed, and
                        // the delete still runs.
                        sblock.writeSchedToSchedChange(AutoYear,AutoDistrict,AutoSchool,sidno,"",isafterfirstdayBool,dlink);
                    }
                    catch (Exception schangeerr)
                    {
                        schangeerr.printStackTrace();
                    }

                    PreparedStatement delPS = null;
                    try
                    {
                        String deleteS = "DELETE FROM schedprd WHERE scsidno = ? and scyear = ? and scschool = ? and scdistrict = ?";
                        delPS = dlink.prepareStatement(deleteS, false);
                        delPS.setString(1,sidno);
                        delPS.setString(2,AutoYear);
                        delPS.setString(3,AutoSchool);
                        delPS.setString(4,AutoDistrict);
                        delPS.executeUpdate();
                        deleteS = null;

                        // schedreadRS2 is read once for the whole school before the loop and
                        // rescanned from the first row for each student. Each distinct section and
                        // grading period row of this student takes one off that section's count.
                        if (schedreadRS2 != null && schedreadRS2.first())
                        {
                            do
                            {
                                String msidnoS = schedreadRS2.getString("scsidno");
                                if (msidnoS == null) msidnoS = "";
                                msidnoS = msidnoS.trim();

                                String msectS = schedreadRS2.getString("scsec");
                                if (msectS == null) msectS = "";
                                msectS = msectS.trim();

                                String msemeS = schedreadRS2.getString("scgrdprd");
                                if (msemeS == null) msemeS = "";
                                msemeS = msemeS.trim();

                                if (msidnoS.equals(sidno) && !msectS.equals("") && !msemeS.equals("")) updateresocnts(msectS,msemeS,-1,AutoDistrict,AutoSchool);
                            }
                            while (schedreadRS2.next());
                        }

                        PreparedStatement stuPS = null;
                        try
                        {
                            // Blanking stfloat8 removes the student's block, and sthomeroom and
                            // sthomeroomsid are cleared with it. stureadRS was read before this
                            // update, so the block lookup below still sees the old value.
                            String executeS = "UPDATE stu0001 SET sthomeroom = '',sthomeroomsid='',stfloat8 = null WHERE stsidno = ? and styear = ? and stdistrict = ? and stschool = ? ";
                            stuPS = dlink.prepareStatement(executeS, false);
                            stuPS.setString(1,sidno);
                            stuPS.setString(2,AutoYear);
                            stuPS.setString(3,AutoDistrict);
                            stuPS.setString(4,AutoSchool);
                            stuPS.executeUpdate();
                            executeS = null;
                        }
                        catch (Exception upstuinfo)
                        {
                            System.out.println("exception upstuinfo is:  "+upstuinfo);
                        }

                        //now dec any student block counts
                        PreparedStatement loadPS = null;
                        try
                        {
                            // stureadRS is likewise rescanned from the first row for each student.
                            // The scan stops at the first row with a matching sidno, so only one
                            // block is decremented per student.
                            if (stureadRS != null && stureadRS.first())
                            {
                                //now find this student's current block
                                //from his MAIN iowa test block
                                boolean stufndBool = false;
                                String stublknS = "";
                                do
                                {
                                    String smastsidnoS = stureadRS.getString("stsidno");
                                    if (smastsidnoS == null) smastsidnoS = "";
                                    smastsidnoS = smastsidnoS.trim();
                                    if (smastsidnoS.equals(sidno))
                                    {
                                        stublknS = stureadRS.getString("stfloat8");
                                        if (stublknS == null) stublknS = "";
                                        stublknS = stublknS.trim();
                                        stufndBool = true;
                                        break;
                                    }
                                }
                                while (stureadRS.next());

                                if (!stublknS.equals(""))
                                {
                                    //the block number is stored as a float; the part
                                    //after the decimal point is compared to the block
                                    //number in the blocks table to access the load.
                                    int declocI = -1;
                                    try
                                    {
                                        declocI = stublknS.indexOf(".",0);
                                        // stfloat8 holds the block as a float, and only the digits
                                        // after the first dot are kept, so "3.12" becomes "12".
                                        // With no dot, or a dot in the first position, the string
                                        // is left unchanged.
                                        if (declocI > 0) stublknS = stublknS.substring(declocI+1,stublknS.length());
                                    }
                                    catch (Exception exnum)
                                    {
                                        System.out.println("exception exnum is:  "+exnum);
                                    }
                                    if (stublknS == null) stublknS = "";
                                    stublknS = stublknS.trim();

                                    try
                                    {
                                        int newcntI = 0;
                                        try
                                        {
                                            for (int tI = 0; tI < blocksTbl.getModel().getRowCount(); tI++)
                                            {
                                                String cblknumS = blocksTbl.getModel().getValueAt(tI,1).toString();
                                                if (cblknumS == null) cblknumS = "";
                                                cblknumS = cblknumS.trim();
                                                if (cblknumS.equals(stublknS))
                                                {
                                                    String newldS = blocksTbl.getModel().getValueAt(tI,2).toString();
                                                    if (newldS == null) newldS = "0";
                                                    newldS = newldS.trim();
                                                    try
                                                    {
                                                        newcntI = Functions.atoi(newldS);
                                                        newcntI = newcntI - 1;
                                                    }
                                                    catch (Exception convlderr)
                                                    {
                                                        System.out.println("exception convlderr is:  "+convlderr);
                                                    }
                                                    // The load is clamped at zero, so clearing a student
                                                    // whose block already shows 0 leaves it at 0. If
                                                    // atoi throws, newcntI stays 0 and the block is
                                                    // written as 0.
                                                    if (newcntI < 0) newcntI = 0;
                                                    //update block NOW
                                                    String loadupS = "UPDATE blocks SET blload = ? WHERE blyear=? and bldistrict = ? and blschool = ? and blno = ? ";
                                                    loadPS = dlink.prepareStatement(loadupS, false);
                                                    loadPS.setInt(1,newcntI);
                                                    loadPS.setString(2,AutoYear);
                                                    loadPS.setString(3,AutoDistrict);
                                                    loadPS.setString(4,AutoSchool);
                                                    // The block number is parsed only after the matching
                                                    // table row is found. A suffix that is not an
                                                    // integer throws here and is caught by
                                                    // getblkcstload, so neither the blocks row nor the
                                                    // table cell changes.
                                                    loadPS.setInt(5,Integer.parseInt(stublknS));
                                                    loadPS.executeUpdate();
                                                    loadupS = null;

                                                    newldS = "";
                                                    newldS = newldS + newcntI;
                                                    // Column 1 of blocksTbl is the block number and
                                                    // column 2 is its load. The cell is rewritten with
                                                    // the same value just stored, so later lookups in
                                                    // this run see the decremented load.
                                                    blocksTbl.getModel().setValueAt(newldS,tI,2);
                                                    blocksTbl.repaint();
                                                    blocksTbl.revalidate();

                                                    break;
                                                }
                                            }
                                        }
                                        catch (Exception getblkcstload)
                                        {
                                            System.out.println("exception getblkcstload is:  "+getblkcstload);
                                        }
                                    }
                                    catch (Exception findblk1)
                                    {
                                        System.out.println("exception findblk1 is:  "+findblk1);
                                        System.out.println("was trying to find block for student");
                                        System.out.println("to decrement counts for Iowa scheduling");
                                    }
                                }
                            }
                        }
                        catch (Exception upstuinfo)
                        {
                            System.out.println("exception upstuinfo is:  "+upstuinfo);
                        }
                        try
                        {
                            loadPS.close();
                            loadPS = null;
                        }
                        catch (Exception closeloadps)
                        {
                        }
                    }
                    catch (Exception deloldschederr)
                    {
                        System.out.println("exception deloldschederr is:  "+deloldschederr);
                    }

                    try
                    {
                        delPS.close();
                        delPS = null;
                    }
                    catch (Exception closeps)
                    {
                    }
                }
                currentLabel.setText("Clearing schedule for sidno:  "+ sidno +" "+ total + "%");
            }
            sblock = null;

            try
            {
                schedreadRS2.close();
                schedreadRS2 = null;
            }
            catch (Exception closeschedreadRS2)
            {
            }
            try
            {
                stureadRS.close();
                stureadRS = null;
            }
            catch (Exception closestureadRS)
            {
            }

            // The label is reset for the scheduling pass that follows a successful clear.
            currentLabel.setText("SCHEDULING STUDENTS ");
            return true;
        }
        catch (Exception clearoldschedrecs)
        {
            System.out.println("exception clearoldschedrecs is:  "+clearoldschedrecs);
            new showDialog(schedStatsDial.getContentPane(),"Problem clearing out old schedule records.\n\nERROR:\n\n"+clearoldschedrecs.getMessage(),true);
            return false;
        }
    }

    /**
     * Adds upcntI to the registered count for one section and grading period in the resource
     * table. The year comes from AutoYear, not from a parameter.
     */
    private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS)
    {
        //adds upcntI to the registered count of the section in the resource
        //table for the given grading period (1-4).
        try
        {
            if (insemeS == null) insemeS = "";
            insemeS = insemeS.trim();
            if (insemeS.equals("")) return;
            if (insectS == null) insectS = "";
            insectS = insectS.trim();
            if (insectS.equals("")) return;
            // A zero change would not alter the count, so no statement is issued.
            if (upcntI == 0) return;
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (indistS.equals("")) return;
            if (inschS == null) inschS = "";
            inschS = inschS.trim();
            if (inschS.equals("")) return;

            PreparedStatement ps = null;
            String upcntS = "update ";
            // Only grading periods "1" to "4" map to a column, regp1 to regp4. Any other value
            // leaves "resource set" out of the statement, so the check below skips the update.
            if (insemeS.equals("1")) upcntS = upcntS + "resource set regp1 = regp1 + ? ";
            else if (insemeS.equals("2")) upcntS = upcntS + "resource set regp2 = regp2 + ? ";
            else if (insemeS.equals("3")) upcntS = upcntS + "resource set regp3 = regp3 + ? ";
            else if (insemeS.equals("4")) upcntS = upcntS + "resource set regp4 = regp4 + ? ";
            upcntS = upcntS + "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";

            if (upcntS.indexOf("resource set") > -1)
            {
                ps = dlink.prepareStatement(upcntS, false);
                ps.setInt(1,upcntI);
                ps.setString(2,AutoYear);
                ps.setString(3,indistS);
                ps.setString(4,inschS);
                ps.setString(5,insectS);
                ps.executeUpdate();
            }
        }
        catch (Exception upresocnts)
        {
            System.out.println("in method 'updateresocnts', exception upresocnts is:  "+upresocnts);
            // A failed count update is shown to the user but does not stop the caller.
            new showDialog(schedStatsDial.getContentPane(),"Problem updating master schedule counts.\n\nERROR:\n\n"+upresocnts,true);
        }
    }

    private void Execute(String Exe)
    {
        // Only the "RW" permission may run the statement. Any other value, including the default
        // "N/A", shows a message and returns without touching the database.
        if (!Permit.equals("RW"))
        {
            new showDialog(schedStatsDial.getContentPane(),"Permission Denied. Contact your Administrator if you feel this is incorrect.",true);
            return;
        }
        try
        {
            int rowCount = dlink.executeUpdate(Exe, false);
            Connection con = PAMSFrame.getConnection();
            // The commit is made on the connection from PAMSFrame, separate from dlink. Zero
            // affected rows is still committed and then reported as not performed.
            con.commit();
            if (rowCount == 0) new showDialog(schedStatsDial.getContentPane(),"The Save or Delete Request Was Not Performed due to a database error.",true);
        }
        catch (Exception ex)
        {
            // On failure the statement text is printed, and nothing is shown to the user.
            System.out.println("in 'Execute' method, exception 'ex' was:  "+ex);
            if (Exe == null) Exe = "";
            Exe = Exe.trim();
            System.out.println("Exe string was:  "+Exe);
        }
    }

    /**
     * Returns the student's scheduled sections for one district, school and year. Each element is
     * a three-item vector of section, grading period and course. It returns an empty vector on no
     * rows or any error.
     */
    private Vector storeoldsections(String mydistrict, String myschool, String myyear, String mysidno)
    {
        //returns the incoming student's scheduled sections; each element
        //is a vector holding section, grading period and course.
        Vector returnV = new Vector(1,1);
        try
        {
            String getoldschedS = "select distinct scsec,scgrdprd,sccor from schedprd where scdistrict = ? and scschool = ? ";
            getoldschedS = getoldschedS + "and scyear = ? and scsidno = ? ";
            PreparedStatement schedPS = dlink.prepareStatement(getoldschedS, false);
            schedPS.setString(1,mydistrict);
            schedPS.setString(2,myschool);
            schedPS.setString(3,myyear);
            schedPS.setString(4,mysidno);
            ResultSet schedRS = schedPS.executeQuery();
            if (schedRS != null)
            {
                try
                {
                    if (schedRS.first())
                    {
                        do
                        {
                            String mysecS = "";
                            String myscgrdprdS = "";
                            String mycorS = "";
                            try
                            {
                                mysecS = schedRS.getString("scsec");
                                if (mysecS == null) mysecS = "";
                                mysecS = mysecS.trim();

                                myscgrdprdS = schedRS.getString("scgrdprd");
                                if (myscgrdprdS == null) myscgrdprdS = "";
                                myscgrdprdS = myscgrdprdS.trim();

                                mycorS = schedRS.getString("sccor");
                                if (mycorS == null) mycorS = "";
                                mycorS = mycorS.trim();

                                // Rows with a blank section or grading period are dropped, but a
                                // blank course is kept as "".
                                if (!mysecS.equals("") && !myscgrdprdS.equals(""))
                                {
                                    Vector colsV = new Vector(1,1);
                                    colsV.addElement(mysecS);
                                    colsV.addElement(myscgrdprdS);
                                    colsV.addElement(mycorS);
                                    returnV.addElement(colsV);
                                }
                            }
                            catch (Exception getoldsectionex)
                            {
                                System.out.println("in 'storeoldsections', exception getoldsectionex is:  "+getoldsectionex);
                            }
                        }
                        while (schedRS.next());
                    }
                }
                catch (Exception checkfirstoldschedex)
                {
                    System.out.println("in 'storeoldsections', exception checkfirstoldschedex is:  "+checkfirstoldschedex);
                }
            }
        }
        catch (Exception getoldsections)
        {
            System.out.println("in method 'storeoldsections', exception getoldsections is:  "+getoldsections);
        }
        return returnV;
    }

    private String getVersion()
    {
        return "11.11.14.1 MLM";
    }

    @Override
    public void run()
    {
    }
}
