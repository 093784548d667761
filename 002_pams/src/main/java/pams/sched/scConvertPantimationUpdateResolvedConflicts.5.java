package pams.sched;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;
import javax.swing.JFrame;

/**
 * Holds the routine that deletes one schedulechange row matched on every stored column. The class
 * extends JFrame but this method uses nothing from it.
 */
public class scConvertPantimationUpdateResolvedConflicts extends JFrame   {

    String curryrS = "";

    /*
     * Removes a schedule change record from the schedulechange table,
     * using the values held in the given row vector.
     */
    boolean writetoschedchange(Vector writevalsV,
        Connection instuschedconn) {
        try {
            // Only an empty or null vector is rejected here. Any vector with fewer than 20
            // elements throws when an index past its end is read. A null element throws on
            // toString(). Both exceptions reach the outer catch, so the method returns false.
            if (((writevalsV == null))
                || ((writevalsV.size() < 1))) {
                return false;
            }
            String grdprdS = writevalsV.elementAt(0).toString();
            if (grdprdS == null) { grdprdS = ""; }
            grdprdS = grdprdS.trim();

            String resoperiodS = writevalsV.elementAt(1).toString();
            if (resoperiodS == null) { resoperiodS = ""; }
            resoperiodS = resoperiodS.trim();

            String resoroomS = writevalsV.elementAt(2).toString();
            if (resoroomS == null) { resoroomS = ""; }
            resoroomS = resoroomS.trim();

            String resosectS = writevalsV.elementAt(3).toString();
            if (resosectS == null) { resosectS = ""; }
            resosectS = resosectS.trim();

            String resocourseS = writevalsV.elementAt(4).toString();
            if (resocourseS == null) { resocourseS = ""; }
            resocourseS = resocourseS.trim();

            String resoteaS = writevalsV.elementAt(5).toString();
            if (resoteaS == null) { resoteaS = ""; }
            resoteaS = resoteaS.trim();

            String resogradeS = writevalsV.elementAt(6).toString();
            if (resogradeS == null) { resogradeS = ""; }
            resogradeS = resogradeS.trim();

            // Element 8 is read into a local that shadows the field curryrS, so the field is never
            // changed here. Elements 7 and 16 are never read.
            String curryrS = writevalsV.elementAt(8).toString();
            if (curryrS == null) { curryrS = ""; }
            curryrS = curryrS.trim();

            String resoschoolS = writevalsV.elementAt(9).toString();
            if (resoschoolS == null) { resoschoolS = ""; }
            resoschoolS = resoschoolS.trim();

            String tdistictS = writevalsV.elementAt(10).toString();
            if (tdistictS == null) { tdistictS = ""; }
            tdistictS = tdistictS.trim();

            String stsidnoS = writevalsV.elementAt(11).toString();
            if (stsidnoS == null) { stsidnoS = ""; }
            stsidnoS = stsidnoS.trim();

            String stlnameS = writevalsV.elementAt(12).toString();
            if (stlnameS == null) { stlnameS = ""; }
            stlnameS = stlnameS.trim();

            String stfnameS = writevalsV.elementAt(13).toString();
            if (stfnameS == null) { stfnameS = ""; }
            stfnameS = stfnameS.trim();

            String stmnameS = writevalsV.elementAt(14).toString();
            if (stmnameS == null) { stmnameS = ""; }
            stmnameS = stmnameS.trim();

            String resostaffnumS = writevalsV.elementAt(15).toString();
            if (resostaffnumS == null) { resostaffnumS = ""; }
            resostaffnumS = resostaffnumS.trim();

            String schedadddateS = writevalsV.elementAt(17).toString();
            if (schedadddateS == null) { schedadddateS = ""; }
            schedadddateS = schedadddateS.trim();

            String scheddropdateS = writevalsV.elementAt(18).toString();
            if (scheddropdateS == null) { scheddropdateS = ""; }
            scheddropdateS = scheddropdateS.trim();
            
            String userchangeS = writevalsV.elementAt(19).toString();
            if (userchangeS == null) { userchangeS = ""; }
            userchangeS = userchangeS.trim();

            // Only the local reference is cleared; the caller's vector is unchanged.
            writevalsV = null;
            PreparedStatement inschedPS = null;
            String insschedS = "delete from schedulechange "
                + "where scyear = ? and scdistrict = ? and "
                + "scschool = ? and scgrdprd = ? "
                + "and scclsprd = ? and scclsrm = ? "
                + "and scsec = ? and sccor = ? and sctea = ? "
                + "and scgrade = ? and scsidno = ? and sclname = ? "
                + "and scfsname = ? and scmidname = ? "
                + "and scstaffnum= ? and scuserchange = ? "
                + "and scchangestartdate = ? and scchangedropdate = ?";

            // The bind order below must follow the placeholder order in the query text: year,
            // district, school, then the class and student fields, then staff number, user, start
            // date and drop date.
            inschedPS = instuschedconn.prepareStatement(insschedS);
            inschedPS.setString(1, curryrS);
            inschedPS.setString(2, tdistictS);
            inschedPS.setString(3, resoschoolS);
            inschedPS.setString(4, grdprdS);
            inschedPS.setString(5, resoperiodS);
            inschedPS.setString(6, resoroomS);
            inschedPS.setString(7, resosectS);
            inschedPS.setString(8, resocourseS);
            inschedPS.setString(9, resoteaS);
            inschedPS.setString(10, resogradeS);
            inschedPS.setString(11, stsidnoS);
            inschedPS.setString(12, stlnameS);
            inschedPS.setString(13, stfnameS);
            inschedPS.setString(14, stmnameS);
            inschedPS.setString(15, resostaffnumS);
            inschedPS.setString(16, userchangeS); 
            // An empty add date is bound as SQL null rather than as an empty string; the drop date
            // below is handled the same way.
            if (!(schedadddateS.equals(""))) {
                inschedPS.setString(17, schedadddateS);        
            } else {
                inschedPS.setString(17, null);
            }
            if (!(scheddropdateS.equals(""))) {
                inschedPS.setString(18, scheddropdateS);
            } else {
                inschedPS.setString(18, null);
            }
            System.out.println("in method 'writetoschedchange', "
                + "query to DELETE schedulechange record is:  "
                + inschedPS.toString());
            inschedPS.executeUpdate();
            /* close the statement                             */
            try {
                inschedPS.close();
                inschedPS = null;
            } catch (Exception closeinschedPS) {
            }
            return true;
        } catch (Exception insschchgrec) {
            System.out.println("in method 'writetoschedchange', "
                + "exception insschchgrec is:  " + insschchgrec);
            return false;
        }
    }

}
