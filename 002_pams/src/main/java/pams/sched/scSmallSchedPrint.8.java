package pams.sched;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.miscComboBox;
import pams.misc.showDialog;

public class scSmallSchedPrint extends JFrame implements ActionListener, MouseListener, PropertyChangeListener,
        Printable, Pageable {

    DataLink dlink;

    boolean printsportclubBool;
    Vector sportclubsidnoV;

    Vector sidnoVector;

    private String district, school, year;
    private String gradeFrom, gradeTo;
    private String nameFrom, nameTo;
    private String asOfDate;

    private miscComboBox districtComboBox;
    private miscComboBox schoolComboBox;

    private miscComboBox orderComboBox;

    /**
     * Prints one schedule batch per homeroom. Without sport clubs, each distinct homeroom
     * (rec[29]) of the students in v is sorted and its students are fetched again; with sport
     * clubs, the [sidno, homeroom] pairs in sportclubsidnoV are filtered against sidnoVector and
     * grouped in order.
     */
    private void printByHomeroom(Vector v) {
        if (!printsportclubBool) {
            Vector hrV = new Vector();
            int size = v.size();
            for (int i = 0; i < size; i++) {
                String sid = (String) v.get(i);
                String[] rec = scUtility.getStuInfo(district, school, year, sid);
                String hr = rec[29];
                if (!hrV.contains(hr))
                    hrV.add(hr);
            }
            Collections.sort(hrV);
            size = hrV.size();
            for (int i = 0; i < size; i++) {
                String hr = hrV.get(i).toString();
                // Replaces sidnoVector with this homeroom's students, so a homeroom with no
                // students still goes through cullSped and print.
                sidnoVector = getSidnoVectorByElement(district, school, year, gradeFrom, gradeTo, nameFrom, nameTo,
                        asOfDate, orderComboBox.getSelectedItem().toString(), hr, "sthomeroom");
                cullSped();
                print();
            }
        } else if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
            // Keeps only those pairs whose trimmed student number is also in sidnoVector, each as
            // a new [sidno, homeroom] pair, so only the selected students are printed.
            Vector newhroomV = new Vector(1, 1);
            for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                Vector mtV = new Vector(1, 1);
                mtV = (Vector) sportclubsidnoV.elementAt(eI);
                String tsidS = mtV.elementAt(0).toString();
                String throomS = mtV.elementAt(1).toString();

                if (tsidS == null)
                    tsidS = "";
                tsidS = tsidS.trim();

                if (throomS == null)
                    throomS = "";
                throomS = throomS.trim();

                boolean foundBool = false;
                for (int sI = 0; sI < sidnoVector.size(); sI++) {
                    String tusidnoS = sidnoVector.elementAt(sI).toString();
                    if (tusidnoS == null)
                        tusidnoS = "";
                    tusidnoS = tusidnoS.trim();
                    if (tusidnoS.equals(tsidS)) {
                        foundBool = true;
                        break;
                    }
                }

                if (foundBool) {
                    Vector aV = new Vector(1, 1);
                    aV.addElement(tsidS);
                    aV.addElement(throomS);
                    newhroomV.addElement(aV);
                    aV = null;
                } // if (foundBool)
            }

            sportclubsidnoV = newhroomV;

            // now have a sportclubsidnoV holding only the selected students
            String lasthroomS = "X";
            String currhroomS = "";
            String currsidnoS = "";
            sidnoVector = new Vector(1, 1);

            // The loop runs one step past the last pair so that the final homeroom group, which no
            // later change of homeroom would flush, is culled and printed before returning.
            for (int hI = 0; hI <= sportclubsidnoV.size(); hI++) {
                if (hI == sportclubsidnoV.size()) {
                    cullSped();
                    print();
                    return;
                }
                Vector hV = new Vector(1, 1);
                hV = (Vector) sportclubsidnoV.elementAt(hI);
                currsidnoS = hV.elementAt(0).toString();
                currhroomS = hV.elementAt(1).toString();

                if (currsidnoS == null)
                    currsidnoS = "";
                currsidnoS = currsidnoS.trim();

                if (currhroomS == null)
                    currhroomS = "";
                currhroomS = currhroomS.trim();

                // Prints the gathered group when the homeroom changes; the "X" sentinel keeps the
                // first pair from flushing an empty group. Groups follow the order of
                // sportclubsidnoV, so a homeroom that appears in two separate runs prints twice.
                if ((!lasthroomS.equals(currhroomS)) && (!lasthroomS.equals("X"))) {
                    cullSped();
                    print();
                    sidnoVector = new Vector(1, 1);
                    sidnoVector.addElement(currsidnoS);
                } else {
                    sidnoVector.addElement(currsidnoS);
                } // if not same as lasthroomS

                lasthroomS = currhroomS;
            } // for hI, cycle thru sportclubs
        } // if printsportclubBool
    }

    /**
     * Prints one batch per team, the same way printByHomeroom does, using rec[10] and the "stteam"
     * column without sport clubs, or [sidno, team] pairs from sportclubsidnoV with them.
     */
    private void printByTeam(Vector v) {
        if (!printsportclubBool) {
            Vector teamV = new Vector();
            int size = v.size();
            for (int i = 0; i < size; i++) {
                String sid = (String) v.get(i);
                String[] rec = scUtility.getStuInfo(district, school, year, sid);
                String teamS = rec[10];
                if (!teamV.contains(teamS))
                    teamV.add(teamS);
            }
            Collections.sort(teamV);
            size = teamV.size();
            for (int i = 0; i < size; i++) {
                String teamS = teamV.get(i).toString();
                sidnoVector = getSidnoVectorByElement(district, school, year, gradeFrom, gradeTo, nameFrom, nameTo,
                        asOfDate, orderComboBox.getSelectedItem().toString(), teamS, "stteam");
                cullSped();
                print();
            }
        } else if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
            Vector newteamV = new Vector(1, 1);
            for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                Vector mtV = new Vector(1, 1);
                mtV = (Vector) sportclubsidnoV.elementAt(eI);
                String tsidS = mtV.elementAt(0).toString();
                String teamS = mtV.elementAt(1).toString();

                if (tsidS == null)
                    tsidS = "";
                tsidS = tsidS.trim();

                if (teamS == null)
                    teamS = "";
                teamS = teamS.trim();

                boolean foundBool = false;
                for (int sI = 0; sI < sidnoVector.size(); sI++) {
                    String tusidnoS = sidnoVector.elementAt(sI).toString();
                    if (tusidnoS == null)
                        tusidnoS = "";
                    tusidnoS = tusidnoS.trim();
                    if (tusidnoS.equals(tsidS)) {
                        foundBool = true;
                        break;
                    }
                }

                if (foundBool) {
                    Vector aV = new Vector(1, 1);
                    aV.addElement(tsidS);
                    aV.addElement(teamS);
                    newteamV.addElement(aV);
                    aV = null;
                } // if (foundBool)
            }

            sportclubsidnoV = newteamV;
            // now have a sportclubsidnoV holding only the selected students
            String lastteamS = "X";
            String currteamS = "";
            String currsidnoS = "";
            sidnoVector = new Vector(1, 1);

            // Runs one step past the last pair so the final team group is printed; a team that
            // appears in two separate runs prints as two batches.
            for (int hI = 0; hI <= sportclubsidnoV.size(); hI++) {
                if (hI == sportclubsidnoV.size()) {
                    cullSped();
                    print();
                    return;
                }
                Vector hV = new Vector(1, 1);
                hV = (Vector) sportclubsidnoV.elementAt(hI);
                currsidnoS = hV.elementAt(0).toString();
                currteamS = hV.elementAt(1).toString();

                if (currsidnoS == null)
                    currsidnoS = "";
                currsidnoS = currsidnoS.trim();

                if (currteamS == null)
                    currteamS = "";
                currteamS = currteamS.trim();

                // The "X" sentinel keeps the first pair from printing an empty batch; any other
                // change of team flushes the gathered group.
                if ((!lastteamS.equals(currteamS)) && (!lastteamS.equals("X"))) {
                    cullSped();
                    print();
                    sidnoVector = new Vector(1, 1);
                    sidnoVector.addElement(currsidnoS);
                } else {
                    sidnoVector.addElement(currsidnoS);
                } // if not same as lastteamS

                lastteamS = currteamS;
            } // for hI, cycle thru sportclubs
        } // if printsportclubBool
    }

    /**
     * Prints a single batch of the selected sport-club students, with those whose grade parses to
     * -1 first and everyone else after, each part keeping its original order. Any exception is
     * logged and shown in a dialog.
     */
    void printsportclubByGrade() {
        try {
            if ((sportclubsidnoV != null) && (sportclubsidnoV.size() > 0)) {
                Vector newgradesV = new Vector(1, 1);
                for (int eI = 0; eI < sportclubsidnoV.size(); eI++) {
                    Vector mtV = new Vector(1, 1);
                    mtV = (Vector) sportclubsidnoV.elementAt(eI);
                    String tsidS = mtV.elementAt(0).toString();
                    String tgradeS = mtV.elementAt(1).toString();

                    if (tsidS == null)
                        tsidS = "";
                    tsidS = tsidS.trim();

                    if (tgradeS == null)
                        tgradeS = "";
                    tgradeS = tgradeS.trim();

                    boolean foundBool = false;
                    for (int sI = 0; sI < sidnoVector.size(); sI++) {
                        String tusidnoS = sidnoVector.elementAt(sI).toString();
                        if (tusidnoS == null)
                            tusidnoS = "";
                        tusidnoS = tusidnoS.trim();
                        if (tusidnoS.equals(tsidS)) {
                            foundBool = true;
                            break;
                        }
                    }

                    if (foundBool) {
                        Vector aV = new Vector(1, 1);
                        aV.addElement(tsidS);
                        aV.addElement(tgradeS);
                        newgradesV.addElement(aV);
                        aV = null;
                    } // if (foundBool)
                } // for eI

                // Rebuilt in two passes so the grade -1 students come first, for example grades 3,
                // -1, 5 become -1, 3, 5 while 3 stays ahead of 5.
                sportclubsidnoV = new Vector(1, 1);

                // Loop through and add all students whose grade converts to -1
                for (int hI = 0; hI < newgradesV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) newgradesV.elementAt(hI);

                    String mycsidnoS = hV.elementAt(0).toString();
                    if (mycsidnoS == null)
                        mycsidnoS = "";
                    mycsidnoS = mycsidnoS.trim();

                    String mygdS = hV.elementAt(1).toString();
                    if (mygdS == null)
                        mygdS = "";
                    mygdS = mygdS.trim();

                    // A grade that fails to parse keeps -100, so that student goes into the second
                    // pass rather than the first.
                    int cgdI = -100;

                    try {
                        cgdI = Functions.atoi(mygdS);
                    } catch (Exception convgdtest) {
                        System.out.println("exception convgdtest is:  " + convgdtest.toString());
                    } // catch //try

                    Vector tV = new Vector(1, 1);
                    tV.addElement(mycsidnoS);
                    tV.addElement(mygdS);

                    if (cgdI == -1) {
                        sportclubsidnoV.addElement(tV);
                    } // if grade is -1
                    tV = null;
                } // for hI

                // Loop through and add all remaining students
                for (int hI = 0; hI < newgradesV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) newgradesV.elementAt(hI);

                    String mycsidnoS = hV.elementAt(0).toString();
                    if (mycsidnoS == null)
                        mycsidnoS = "";
                    mycsidnoS = mycsidnoS.trim();

                    String mygdS = hV.elementAt(1).toString();
                    if (mygdS == null)
                        mygdS = "";
                    mygdS = mygdS.trim();

                    int cgdI = -100;

                    try {
                        cgdI = Functions.atoi(mygdS);
                    } catch (Exception convgdtest) {
                        System.out.println("exception convgdtest is:  " + convgdtest.toString());
                    } // catch //try

                    Vector tV = new Vector(1, 1);
                    tV.addElement(mycsidnoS);
                    tV.addElement(mygdS);

                    if (cgdI != -1) {
                        sportclubsidnoV.addElement(tV);
                    } // if grade is not -1
                    tV = null;
                } // for hI

                // now have a sportclubsidnoV ordered by grade
                String currsidnoS = "";
                sidnoVector = new Vector(1, 1);

                for (int hI = 0; hI < sportclubsidnoV.size(); hI++) {
                    Vector hV = new Vector(1, 1);
                    hV = (Vector) sportclubsidnoV.elementAt(hI);
                    currsidnoS = hV.elementAt(0).toString();

                    if (currsidnoS == null)
                        currsidnoS = "";
                    currsidnoS = currsidnoS.trim();

                    sidnoVector.addElement(currsidnoS);
                } // for hI

                // Unlike the homeroom and team paths, cullSped is not called before printing here.
                print();
            } // if have sportclub students
        } catch (Exception printsprtclbbygradeallerr) {
            System.out.println(
                    "in method 'printsportclubByGrade', exception " + "printsprtclbbygradeallerr is:  "
                            + printsprtclbbygradeallerr.toString());
            new showDialog(getContentPane(),
                    "Problem found while trying to print by grade.\n\n" + "ERROR:\n\n"
                            + printsprtclbbygradeallerr.toString(),
                    true);
        } // catch
    }

    /**
     * Trims the name and cuts it to maxlenI characters when maxlenI is positive. With fixnameBool
     * it keeps the text up to the first space plus one more character, for example "Smith John"
     * gives "Smith J". Null or blank input returns "".
     */
    String fixname(String innameS, int maxlenI, boolean fixnameBool) {
        String newvalS = "";
        try {
            // trims and truncates the name; with fixnameBool, keeps only
            // the first word plus the next character
            if (innameS == null)
                innameS = "";
            innameS = innameS.trim();

            if (innameS.equals(""))
                return "";

            if ((maxlenI > 0) && (innameS.length() > maxlenI))
                innameS = innameS.substring(0, maxlenI);

            // Trims again because the cut may leave trailing spaces, which would make the space
            // test below match a trailing blank.
            if (innameS == null)
                innameS = "";
            innameS = innameS.trim();

            if (fixnameBool) {
                if (innameS.indexOf(" ", 0) > -1) {
                    try {
                        // A space in the last position would make this end past the string; the
                        // empty catch then leaves newvalS as "".
                        newvalS = innameS.substring(0, innameS.indexOf(" ", 0) + 2);
                    } catch (Exception trunspaces) {
                    } // catch
                } else {
                    newvalS = innameS;
                } // if have a space
            } else {
                newvalS = innameS;
            } // name field
        } // try
        catch (Exception fixnameerr) {
            System.out.println("in method 'fixname', of miscPrintSchedules, " + "exception fixnameerr is:  "
                    + fixnameerr.toString());
        } // catch

        if (newvalS == null)
            newvalS = "";
        newvalS = newvalS.trim();
        return newvalS;
    }

    /**
     * Fills the district combo for the given year and selects defdistS, or the first entry when it
     * is blank. Leaves the combo untouched when no districts are found.
     */
    void refreshdistcombo(String myyrS, String defdistS) {
        try {
            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            if (defdistS == null)
                defdistS = "";
            defdistS = defdistS.trim();

            Vector distsV = scUtility.getAllDistricts(myyrS);
            if ((distsV == null) || (distsV.size() < 1))
                return;
            if (districtComboBox == null) {
                System.out.println("in method 'refreshdistcombo', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
            } // if null

            try {
                districtComboBox.getCombo().removeAllItems();
            } // try
            catch (Exception clearoldboxlist) {
                System.out.println("in method 'refreshdistcombo()', exception " + "clearoldboxlist is:  "
                        + clearoldboxlist.toString());
            } // catch

            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS == null)
                    distnoS = "";
                distnoS = distnoS.trim();

                if (!distnoS.equals(""))
                    districtComboBox.addItem(distnoS);
            } // for tI

            try {
                if (!defdistS.equals("")) {
                    districtComboBox.setSelectedItem(defdistS);
                } // have def dist
                else {
                    districtComboBox.setSelectedIndex(0);
                } // no def dist
            } // try
            catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombo(), exception " + "seldefnew is:  "
                        + seldefnew.toString());
            } // catch

            districtComboBox.repaint();
            districtComboBox.revalidate();
        } // try
        catch (Exception refredstbox) {
            System.out.println(
                    "in method 'refreshdistcombo', exception " + "refredstbox is:  " + refredstbox.toString());
        } // catch
    }

    /**
     * Fills the school combo with "number name" entries for the year and district and selects
     * defSchnumNameS, or the first entry when it is blank.
     */
    void refreshschcombo(String myyrS, String mydistS, String defSchnumNameS) {
        try {
            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            if (mydistS == null)
                mydistS = "";
            mydistS = mydistS.trim();

            if (defSchnumNameS == null)
                defSchnumNameS = "";
            defSchnumNameS = defSchnumNameS.trim();

            // An empty result gets one "" entry; it is skipped when the items are added, so the
            // combo can end up empty and setSelectedIndex(0) then lands in the catch below.
            Vector tschsV = new Vector(1, 1);
            tschsV = getschools(myyrS, mydistS);
            if (tschsV == null)
                tschsV = new Vector(1, 1);
            if (tschsV.size() < 1)
                tschsV.addElement("");

            if (schoolComboBox == null) {
                System.out.println("in method 'refreshschcombo', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
            } // if null

            try {
                schoolComboBox.getCombo().removeAllItems();
            } // try
            catch (Exception clearoldboxlist) {
                System.out.println("in method 'refreshschcombo()', exception " + "clearoldboxlist is:  "
                        + clearoldboxlist.toString());
                System.out.println("was trying to remove all " + "school combobox list items");
            } // catch

            for (int tI = 0; tI < tschsV.size(); tI++) {
                String schnoNameS = tschsV.elementAt(tI).toString();
                if (schnoNameS == null)
                    schnoNameS = "";
                schnoNameS = schnoNameS.trim();

                if (!schnoNameS.equals(""))
                    schoolComboBox.addItem(schnoNameS);
            } // for tI

            try {
                if (!defSchnumNameS.equals("")) {
                    schoolComboBox.setSelectedItem(defSchnumNameS);
                } // have def school
                else {
                    schoolComboBox.setSelectedIndex(0);
                } // no def school
            } // try
            catch (Exception seldefnewgd) {
                System.out.println("in method 'refreshschcombo(), exception " + "seldefnewgd is:  "
                        + seldefnewgd.toString());
            } // catch

            schoolComboBox.repaint();
            schoolComboBox.revalidate();
        } // try
        catch (Exception refreschbox) {
            System.out.println(
                    "in method 'refreshschcombo', exception " + "refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since " + "the user");
            System.out.println("changed the year or district");
        } // catch
    }

    /**
     * Returns "spschool spname" strings from the sponsor table, ordered by school and name. It
     * never returns an empty Vector; when no rows come back or a query error occurs it holds one
     * "" entry.
     */
    Vector getschools(String inyrS, String indistS) {
        Vector rV = new Vector(1, 1);
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            String selS = "select distinct spschool,spname " + "from sponsor where spyear=? and spdistrict=? "
                    + "order by spschool,spname";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);
            sPS.setString(1, inyrS);
            sPS.setString(2, indistS);
            ResultSet sRS = sPS.executeQuery();

            // first() needs a scrollable result set; the false argument to prepareStatement is
            // passed as this class always passes it.
            if ((sRS != null) && (sRS.first())) {
                do {
                    String schnumS = sRS.getString("spschool");
                    String nameS = sRS.getString("spname");

                    if (schnumS == null)
                        schnumS = "";
                    schnumS = schnumS.trim();

                    if (nameS == null)
                        nameS = "";
                    nameS = nameS.trim();

                    rV.addElement(schnumS + " " + nameS);
                } while (sRS.next());
            } // if more recs

            sRS = null;
            sPS = null;
        } // try
        catch (Exception getschools) {
            System.out.println("in method 'getschools', exception " + "getschools is:  " + getschools.toString());
        } // catch

        if (rV == null)
            rV = new Vector(1, 1);
        if (rV.size() < 1)
            rV.addElement("");

        return rV;
    }

    /**
     * Returns the trimmed sponsor name of the first matching row, or "" when there is none or an
     * error occurs.
     */
    String getschoolname(String inyrS, String indistS, String inschnumS) {
        String rS = "";
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            if (inschnumS == null)
                inschnumS = "";
            inschnumS = inschnumS.trim();

            String selS = "select spname from sponsor where " + "spyear=? and spdistrict=? and spschool=?";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);
            sPS.setString(1, inyrS);
            sPS.setString(2, indistS);
            sPS.setString(3, inschnumS);
            ResultSet sRS = sPS.executeQuery();

            if ((sRS != null) && (sRS.first()))
                rS = sRS.getString("spname");
            sRS = null;
            sPS = null;
        } // try
        catch (Exception getschoolnameerr) {
            System.out.println("in method 'getschoolname', exception " + "getschoolnameerr is:  "
                    + getschoolnameerr.toString());
        } // catch

        if (rS == null)
            rS = "";
        rS = rS.trim();
        return rS;
    }

    /**
     * Maps each student number to the highest scclsprd among its schedprd rows for the year,
     * district and school, as a trimmed string. Blank student numbers are skipped, and on error
     * the map holds whatever was read before it.
     */
    HashMap getstusClassPeriods(String inyrS, String indistS, String inschS) {
        HashMap rHM = new HashMap();
        try {
            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            if (inschS == null)
                inschS = "";
            inschS = inschS.trim();

            // Because of the group by, each student gets one row, so every put adds a new key.
            String cselS = "select distinct scsidno,max(scclsprd) " + "as mcp from schedprd where scyear=? "
                    + "and scdistrict=? and scschool=? group by scsidno";

            PreparedStatement cPS = dlink.prepareStatement(cselS, false);
            cPS.setString(1, inyrS);
            cPS.setString(2, indistS);
            cPS.setString(3, inschS);
            ResultSet cRS = cPS.executeQuery();

            if ((cRS != null) && (cRS.first())) {
                do {
                    String sidnoS = cRS.getString("scsidno");
                    String maxcpS = cRS.getString("mcp");

                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    if (maxcpS == null)
                        maxcpS = "";
                    maxcpS = maxcpS.trim();

                    if (!sidnoS.equals(""))
                        rHM.put(sidnoS, maxcpS);
                } while (cRS.next());
            } // if have recs
        } // try
        catch (Exception getstuscpds) {
            getstuscpds.printStackTrace();
        } // catch

        if (rHM == null)
            rHM = new HashMap();
        return rHM;
    }

    String getVersion() {
        return "v08.04.2014 QRT";
    }

}
