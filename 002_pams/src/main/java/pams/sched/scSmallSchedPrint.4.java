package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.miscComboBox;
import pams.misc.showDialog;

public class scSmallSchedPrint extends JFrame implements ActionListener,
        MouseListener, PropertyChangeListener, Printable, Pageable {

    DataLink dlink;
    boolean printsportclubBool; // flag for printing sports/clubs
    // lists by grade
    Vector sportclubsidnoV; // for use when printing sports/club lists
    // by grade
    Vector namessidV; // for use when printing sports/club lists
    private String district = null;
    private String school = null;
    private String year = null;
    private String gradeFrom = null;
    private String gradeTo = null;
    private String order = null;
    private boolean includeLeaveCode = false;
    private boolean onlyUnsched = false;
    private miscComboBox districtComboBox;
    private miscComboBox schoolComboBox;
    private miscComboBox yearComboBox;
    private miscComboBox gradeFromComboBox;
    private miscComboBox gradeToComboBox;
    private miscComboBox nameFromComboBox;
    private miscComboBox nameToComboBox;
    private miscComboBox orderComboBox;
    private miscComboBox perPageComboBox;
    private miscComboBox sportsComboBox;
    private miscComboBox clubsComboBox;
    private miscComboBox termToPrintComboBox;
    private JTextField asOfTextField;
    Vector sidnoVector;
    String sidno;
    private boolean isTrueEvent;
    private int index;
    private boolean continuePrinting;
    int STU_PER_PAGE;
      PreparedStatement unschedPS;
  isInCodeStore inClubs;
  isInCodeStore inSports;


    final class PrintThread extends Thread {

        /**
         * Runs the whole print off the event thread. The order is fixed: cull, then drop students
         * with no unscheduled courses when onlyUnsched is set, then hand the list to the printer
         * chosen by order.
         */
        public void run() {
            // Homeroom and team orders skip cullSped, so those lists print every student in
            // sidnoVector, while all other orders are culled first.
            if (!order.equalsIgnoreCase("by homeroom") &&
                    !order.equalsIgnoreCase("BY TEAM")) {
                cullSped();
            }
            
            if (onlyUnsched) {
                int counter = sidnoVector.size();
                try {
                    // The loop has no bound; it ends only when elementAt runs past the end and
                    // throws ArrayIndexOutOfBoundsException, which the catch below swallows. An
                    // empty sidnoVector therefore exits on the first pass.
                    for (int i = 0; ; i++) {
                        String id = sidnoVector.elementAt(i).toString();
                        Vector un = getUnsched(id, year);
                        if (un.size() == 0) {
                            // Removing at i shifts the next id into slot i, so i-- makes the next
                            // pass re-read that slot instead of skipping it. Example: with ids [A,
                            // B, C] and A removed, B moves to 0 and is checked next.
                            sidnoVector.remove(i--);
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException ex) { // stop
                }
            }
            if (order.equalsIgnoreCase("by homeroom")) {
                printByHomeroom(sidnoVector);
            } else if (order.equalsIgnoreCase("BY TEAM")) {
                printByTeam(sidnoVector);
            } else if (printsportclubBool &&
                    order.equalsIgnoreCase("by grade")) {
                // print sports lists by grade
                printsportclubByGrade();
            } else {
                print();
            }
        }
    }


    private void cancelButtonAction(ActionEvent e) {
        continuePrinting = false;
        int confirm = scUtility.confirmYN("Exit program?");
        if (confirm == JOptionPane.OK_OPTION) {
            dispose();
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    private void resetNameCombos() {
        // Combo scrolling fires events too; only a flagged event rebuilds the name lists, and the
        // flag is cleared right away so the next plain event is ignored.
        if (!isTrueEvent) // if user is scrolling thru combo
        {
            return;
        } else // update combo's
        {
            isTrueEvent = false;
            repaint();
        }

        district = districtComboBox.getSelectedItem().toString();
        // Keeps only the first space-separated token of the displayed entry, so only that leading
        // token is used as the district value.
        district = scUtility.getToken(district, " ", 0);
        try {
            // A failed read leaves school at its earlier value, which then goes through getToken
            // below.
            school = schoolComboBox.getSelectedItem().toString();
        } catch (Exception getselsch) {
        }
        school = scUtility.getToken(school, " ", 0);
        year = yearComboBox.getSelectedItem().toString();
        gradeFrom = gradeFromComboBox.getSelectedItem().toString();
        gradeTo = gradeToComboBox.getSelectedItem().toString();
        String selsportS = "";
        String selclubS = "";
        try {
            selsportS = sportsComboBox.getSelectedItem().toString();
        } catch (Exception getselsporterr) {
            System.out.println("exception getselsporterr is:  " +
                    getselsporterr.toString() );
        }
        try {
            selclubS = clubsComboBox.getSelectedItem().toString();
        } catch (Exception getselcluberr) {
            System.out.println("exception getselcluberr is:  " +
                    getselcluberr.toString() );
        }
        if (selsportS == null) { selsportS = ""; }
        selsportS = selsportS.trim();
        if (selclubS == null) { selclubS = ""; }
        selclubS = selclubS.trim();
        Vector lnameVec = new Vector(1, 1);
        // user selected Sport or Club ?
        if (selsportS.equals("") && selclubS.equals("")) {
            lnameVec = (Vector) scUtility.
                    getLnameVector(district,
                    school,
                    year,
                    gradeFrom,
                    gradeTo,
                    includeLeaveCode);
        } else {
            boolean sportsBool = true;
            String varvalS = selsportS;
            if (selsportS.equals("")) {
                sportsBool = false;
                varvalS = selclubS;
            }
            if (varvalS == null) { varvalS = ""; }
            varvalS = varvalS.trim();
            namessidV = new Vector(1,1);
            // getSportClubStus also rebuilds sidnoVector and sportclubsidnoV as a side effect, so
            // those lists change whenever the name combos are rebuilt here.
            namessidV = getSportClubStus(sportsBool, varvalS, district,
                school, year, gradeFrom, gradeTo);
            namessidV = (Vector) sortvector(namessidV, true);
            lnameVec = new Vector(1,1);
            try {
                if (namessidV != null && namessidV.size() > 0) {
                    for (int mI=0; mI<namessidV.size(); mI++) {
                        String fullnameS = "";
                        Vector cV = new Vector(1,1);
                        cV = (Vector) namessidV.elementAt(mI);
                        fullnameS = cV.elementAt(0).toString();
                        if (fullnameS == null) { fullnameS = ""; }
                        fullnameS = fullnameS.trim();
                        if (!fullnameS.equals("")) {
                            lnameVec.addElement(fullnameS);
                        }
                    }
                }
            } //try
            catch (Exception rebuildnamevec) {
                System.out.println("exception rebuildnamevec is:  " +
                    rebuildnamevec.toString() );
            } //catch
        }

        Container c = getContentPane();
        // The old combos are held so they can be removed only after the new ones are added at the
        // same grid cells.
        JComponent temp = nameFromComboBox,
                temp1 = nameToComboBox;
        repaint();
        nameFromComboBox = new miscComboBox("Name From",
                lnameVec,
                "Name Range From",
                "Name Range From",
                2.0F);
        nameToComboBox = new miscComboBox("Name To",
                lnameVec,
                "Name Range To",
                "Name Range To",
                2.0F);

        nameFromComboBox.getLabelObject().
                setForeground(scUtility.yellowColor);
        nameToComboBox.getLabelObject().
                setForeground(scUtility.yellowColor);

        // Row 4, columns 0-1 and 2-3; the new combos take the cells of the ones removed below.
        c.add(nameFromComboBox, new Rectangle(0, 4, 2, 1));

        c.add(nameToComboBox, new Rectangle(2, 4, 2, 1));

        c.repaint();
        try {
            remove(temp);
        } catch (Exception removetempbox) {
            removetempbox.printStackTrace();
        }
        try {
            remove(temp1);
        } catch (Exception removetempbox1) {
            removetempbox1.printStackTrace();
        }

        setVisible(true);
    }

    // returns Vector of Vector's, first is namestring, 2nd is sidno string
    Vector getSportClubStus(boolean sportsBool,
            String selsprtclubvalS,
            String district,
            String school,
            String year,
            String gradeFrom,
            String gradeTo) {
        Vector returnV = new Vector(1, 1); // the scrollable box of names

        // Both lists are reset on every call, so results never pile up across calls.
        sportclubsidnoV = new Vector(1,1);
        sidnoVector = new Vector(1, 1);
        try {
            String asofdateS = asOfTextField.getText();
            if (asofdateS == null) { asofdateS = ""; }
            asofdateS = asofdateS.trim();
            if (selsprtclubvalS == null) { selsprtclubvalS = ""; }
            selsprtclubvalS = selsprtclubvalS.trim();
            String errsprtclbS = selsprtclubvalS;
            // Only the text before the first space is used as the code to match; the full text is
            // kept in errsprtclbS for the no-students message.
            int spclocI = selsprtclubvalS.indexOf(" ", 0);
            if (spclocI > -1) {
                try {
                    selsprtclubvalS = selsprtclubvalS.substring(0, spclocI);
                } catch (Exception extsprtclbval) {
                    System.out.println("exception extsprtclbval is:  " +
                            extsprtclbval.toString() );
                }
            }
            if (selsprtclubvalS == null) { selsprtclubvalS = ""; }
            selsprtclubvalS = selsprtclubvalS.trim();
            if (district == null) { district = ""; }
            district = district.trim();
            if (school == null) { school = ""; }
            school = school.trim();
            if (year == null) { year = ""; }
            year = year.trim();
            if (gradeFrom == null) { gradeFrom = ""; }
            gradeFrom = gradeFrom.trim();
            if (gradeTo == null) { gradeTo = ""; }
            gradeTo = gradeTo.trim();
            // if grades don't look right, reverse them
            int tgdfI = -10; // temp grade from
            int tgdtI = -10; // temp grade to
            tgdfI = Functions.atoi(gradeFrom);
            tgdtI = Functions.atoi(gradeTo);
            // Compares grades as numbers so a reversed range still works. Example: from "11" and
            // to "09" becomes 09 to 11.
            if (tgdfI > tgdtI) { // reverse values
                String tS = gradeFrom;
                gradeFrom = gradeTo;
                gradeTo = tS;
                tS = null;
            }
            PreparedStatement scPS = null;
            ResultSet scRS = null;
            boolean hroomorderBool = false;
            boolean gradeorderBool = false;
            boolean teamorderBool = false;

            try {
                String orderS = "";
                try {
                    orderS = orderComboBox.getSelectedItem().toString();
                } catch (Exception getuserorder) {
                    System.out.println("exception getuserorder is:  " +
                           getuserorder.toString() );
                }
                if (orderS == null) { orderS = ""; }
                orderS = orderS.trim();
                Vector stuparmsV = new Vector(1, 1);
                String stuselS =
                        "select distinct stlname, stfname, stmidname, "
                        + "stsidno, sthomeroom, stgrade, stteam from stu0001 "
                        + "where styear = ? "
                        + "and stdistrict = ? ";
                stuparmsV.addElement(year);
                stuparmsV.addElement(district);

                // School "700" drops the school filter, so every school in the district is read;
                // getUnsched follows the same rule.
                if (!school.equals("700")) {
                    stuselS = stuselS + "and stschool = ? ";
                    stuparmsV.addElement(school);
                }
                // With an as-of date, students whose stldate is on or before it are left out; a
                // blank date keeps everyone.
                if (!asofdateS.equals("")) {
                    stuselS = stuselS + "and (stldate is null " +
                            "or stldate > to_date(? ," +
                            "'MM/DD/YYYY')) ";
                    stuparmsV.addElement(asofdateS);
                }
                // Parameters are bound in the order they were added, so each "?" added to stuselS
                // must be matched by one addElement in the same order.
                stuselS = stuselS + "and (to_number(stgrade,'00') >= ? "
                        + "and to_number(stgrade,'00') <= ?) ";
                stuparmsV.addElement(gradeFrom);
                stuparmsV.addElement(gradeTo);
                // Only these four exact uppercase labels add an order by clause; any other label
                // leaves the rows unsorted.
                if (orderS.equals("BY LAST NAME")) {
                    stuselS = stuselS
                            + "order by stlname, stfname, stmidname";
                } else if (orderS.equals("BY GRADE")) {
                    gradeorderBool = true;
                    stuselS = stuselS
                            + "order by stgrade, stlname, stfname, "
                                 + "stmidname";
                } else if (orderS.equals("BY HOMEROOM")) {
                    hroomorderBool = true;
                    stuselS = stuselS
                            + "order by sthomeroom, stlname, stfname, "
                                 + "stmidname";
                } else if (orderS.equals("BY TEAM")) {
                    teamorderBool = true;
                    stuselS = stuselS
                            + "order by stteam, stlname, stfname, stmidname";
                }
                // Parses the as-of text with the deprecated Date(String) constructor; a blank or
                // bad date throws into the catch below, so scRS stays null and the no-students
                // dialog appears.
                Date asofDate = new Date(asOfTextField.getText());
                // The code is wrapped in single quotes before being passed to isInCodeStore.
                String tempVal="'"+selsprtclubvalS+"'";
                if (sportsBool) {
                    inSports = new isInCodeStore(asofDate,
                    Master.getConnection(),
                    district,
                    "SPORTS",
                    tempVal);
                } else {
                    inClubs = new isInCodeStore(asofDate,
                    Master.getConnection(),
                    district,
                    "CLUBS",
                    tempVal);
                }

                System.out.println("in 'getSportClubStus', query to fetch" +
                 " stus is:  " + stuselS.toString() );
                scPS = dlink.prepareStatement(stuselS, false);
                for (int pI = 0; pI < stuparmsV.size(); pI++) {
                    scPS.setString(pI + 1, stuparmsV.elementAt(pI).toString());
                }
                scRS = scPS.executeQuery();
            } catch (Exception fetchsprtclbstuserr) {
                System.out.println("exception fetchsprtclbstuserr is:  " +
                 fetchsprtclbstuserr.toString() );
            }
            // A null result set, from a failed query, gets the same message as an empty one.
            if (scRS == null || !scRS.first()) { // no stus?
                String stumsgS = "No students were found using your" +
                    " input for:\n\n";
                if (sportsBool) {
                    stumsgS += "SPORT selection:  " +
                        errsprtclbS + "\n";
                } else {
                    stumsgS += "CLUB selection:  " +
                        errsprtclbS + "\n";
                }
                new showDialog(getContentPane(),
                        stumsgS,
                        true);
                return returnV;
            } else { // stus found, add to vectors
                do {
                    boolean use = true;
                    String msidnoS = scRS.getString("stsidno");
                    if (msidnoS == null) { msidnoS = ""; }
                    msidnoS = msidnoS.trim();
                    if (sportsBool) {
                        // Only one of inSports and inClubs is rebuilt per call, matching
                        // sportsBool, so the check must use the same flag.
                        if (!inSports.isInCodeStore(msidnoS)){
                            use = false;
                        }
                    } else {
                        if(!inClubs.isInCodeStore(msidnoS)) {
                            use = false;
                        }
                    }
                    if (use) {
                        String slnameS = scRS.getString("stlname");
                        if (slnameS == null) { slnameS = ""; }
                        slnameS = slnameS.trim();
                        String sfnameS = scRS.getString("stfname");
                        if (sfnameS == null) { sfnameS = ""; }
                        sfnameS = sfnameS.trim();
                        String smidnameS = scRS.getString("stmidname");
                        if (smidnameS == null) { smidnameS = ""; }
                        smidnameS = smidnameS.trim();
                        String mhroomS = scRS.getString("sthomeroom");
                        if (mhroomS == null) { mhroomS = ""; }
                        mhroomS = mhroomS.trim();
                        String mgradeS = scRS.getString("stgrade");
                        if (mgradeS == null) { mgradeS = ""; }
                        mgradeS = mgradeS.trim();
                        String mteamS = scRS.getString("stteam");
                        if (mteamS == null) { mteamS = ""; }
                        mteamS = mteamS.trim();
                        // Rows with last, first and middle names all blank are skipped in both the
                        // name list and sportclubsidnoV.
                        if (!slnameS.equals("") || !sfnameS.equals("") ||
                                !smidnameS.equals("")) {
                            Vector nV = new Vector(1, 1);
                            // Display form is "Last, First Middle"; with no middle name a trailing
                            // space remains.
                            nV.addElement(slnameS + ", " +
                                    sfnameS +
                                    " " + smidnameS);
                            nV.addElement(msidnoS);
                            returnV.addElement((Vector) nV);
                            nV = null;
                            // keep sidno with its homeroom, team or grade
                            // key for ordered printing
                            if (hroomorderBool || gradeorderBool ||
                                    teamorderBool) {
                                Vector cV = new Vector(1, 1);
                                cV.addElement(msidnoS);
                                if (hroomorderBool) {
                                    cV.addElement(mhroomS);
                                } else if (teamorderBool) {
                                    cV.addElement(mteamS);
                                } else {
                                    cV.addElement(mgradeS);
                                }
                                sportclubsidnoV.addElement((Vector) cV);
                                cV = null;
                            }
                        }
                    }
                } while (scRS.next());
            }
        } catch (Exception readsportclubstus) {
            System.out.println("exception readsportclubstus is:  " +
                    readsportclubstus.toString() );
            new showDialog(getContentPane(),
                    "Problem reading in student names.\n\nERROR:\n\n" +
                    readsportclubstus.toString(),
                    true);
        }
        return returnV;
    }

  private Vector getUnsched(String sidno, String year){
    Vector temp = new Vector();
    // The statement is prepared once and then reused. District and school are bound only at that
    // point, so later changes to district or school are not picked up by this statement.
    if(unschedPS == null){
      String sql = "select distinct sccor, schalfyear from schedprd where scsidno = ? "+
          " and scyear = ? and scdistrict = ? ";
      boolean useSchool = !school.equals("700");
      if(useSchool){
        sql += " and scschool = ? ";
      }
      // A course counts as unscheduled when section, grading period or class period is null or
      // blank.
      sql += " and (scsec is null "+
          " or scsec = '' or scgrdprd is null or scgrdprd = '' or "+
          "scclsprd is null or scclsprd = '')";
      try{
        unschedPS = dlink.prepareStatement(sql, false);
        unschedPS.setString(3, district);
        if(useSchool){
          unschedPS.setString(4, school);
        }
      }catch(SQLException e){scUtility.error("constructor(): "+e);}
    }

    try{
      unschedPS.setString(1, sidno);
      unschedPS.setString(2, year);
      ResultSet rs = unschedPS.executeQuery();
      rs.beforeFirst();
      while(rs.next()){
        String s = rs.getString("sccor");
        String s2 = rs.getString("schalfyear");
        if(s == null) s = "";
        s = s.trim();
        if(s2 == null) s2 = "";
        s2 = s2.trim();
        // A half-year value is shown as a suffix. Example: course "ENG1" with half year "1" gives
        // "ENG1(1 sem)".
        if(!s2.equals("") ) s2 = "(" + s2.trim() + " sem)";
        // Rows with a blank course code are dropped, so the result can be empty even when rows
        // match.
        if(!s.equals("")) temp.addElement(s.trim() + s2);
      }
    }catch(SQLException e){
      scUtility.error("getUnsched(): " + e);
    }
    return temp;
  }


    public void print() {
        try {
            // Falls back to 8 per page only when no item is selected; 8 goes to the default
            // branch, the Printable page loop.
            STU_PER_PAGE = ( (Integer) perPageComboBox.getSelectedItem() ).
                    intValue();
        } catch (NullPointerException e) { // just in case
            STU_PER_PAGE = 8;
        }

        // 1 and 2 per page print one student or pair at a time; any other count goes through
        // PrinterJob with this frame as the Printable.
        switch (STU_PER_PAGE) {
            case 1: {
                int size = sidnoVector.size();
                for (int i1 = 0; i1 < size; i1++) {
                    String sidno = sidnoVector.elementAt(i1).toString();
                    try {
                        standardPrint(sidno);
                    } //try
                    catch (Exception e) {
                        System.out.println(e + ": while printing: " + sidno);
                    } //catch
                }
                scUtility.hideWaitDialog();
                break;
            } //case 1

            case 2: { // print 2 schedules per page
                int size = sidnoVector.size(), i = 0;
                boolean msgShownBool = false;
                String[] schedTypes = (String[]) scUtility.createSchedTypes(
                        district, school, year);
                String numsemeS = termToPrintComboBox.getSelectedItem().
                        toString();
                if (numsemeS == null) { numsemeS = ""; }
                numsemeS = numsemeS.trim();
                // A forced 4-semester term can't go two per page, so the whole batch stops here.
                if (numsemeS.startsWith("4")) {
                    new showDialog(getContentPane(),
                        "You can not print 2 schedules per page using\n" +
                        "schedule type of 4 semesters.  Please select\n" +
                        "either '2 SEMESTERS' or 'USE SPONSOR' for\n" +
                        "the 'No. Semesters' value.",
                        true);
                    return;
                }

                try {
                    // determine whether to print last sid only or two sids
                    for (i = 0; i < size; i++) {
                        // Each pass picks sidno1 at i and sidno2 at the next slot. Students whose
                        // type is "4" are skipped, and the dialog about them shows once per batch.
                        int lastiI = i;
                        String sidno1 = sidnoVector.elementAt( i ).
                                            toString(),
                            sidno2 = null;
                        if (sidno1 == null) { sidno1 = ""; }
                        sidno1 = sidno1.trim();
                        try {
                            // see if sidno1 is 4x4, if so, get another one
                            String schedType1 = "";
                            // A fixed term choice uses its first character as the type for every
                            // student; blank or "USE SPONSOR" looks up each student's own type.
                            if ((numsemeS.equals("") ||
                                    numsemeS.equals("USE SPONSOR")) == false) {
                                schedType1 = numsemeS.substring(0,1);
                            } else {
                                schedType1 = getStuSchedType(
                                    sidno1,
                                    schedTypes );
                            }
                            if (schedType1 == null) { schedType1 = ""; }
                            schedType1 = schedType1.trim();
                            boolean is4x4Bool = true;
                            if (schedType1.equals("4")) {
                                // skip this one
                                while (is4x4Bool) {
                                    i = i + 1;
                                    if (i >= sidnoVector.size()) {
                                        sidno1 = null; sidno2 = null;
                                        break;
                                    }
                                    sidno1 = sidnoVector.elementAt(i).toString();
                                    if ((numsemeS.equals("") ||
                                            numsemeS.equals("USE SPONSOR")) ==
                                            false) {
                                        schedType1 = numsemeS.substring(0,1);
                                    } else {
                                       schedType1 = getStuSchedType(
                                        sidno1,
                                        schedTypes );
                                    }
                                    if (schedType1 == null) {
                                        schedType1 = "";
                                    }
                                    schedType1 = schedType1.trim();
                                    if (schedType1.equals("4") == false) {
                                        is4x4Bool = false;
                                        // Moves i onto the slot after the usable sidno1, so sidno2
                                        // is read from there.
                                        i = i + 1;
                                    } else if (!msgShownBool) {
                                        msgShownBool = true;
                                        new showDialog(getContentPane(),
                                         "This program does not print 4X4 " +
                                         "schedules; 2 per page.\n\n" +
                                         "Students with this schedule type " +
                                         "can not be printed." +
                                         "\n\nThis message will not be " +
                                         "displayed again this batch",
                                         true);
                                    }
                                } //while
                            } else {
                                // Moves i onto the slot after sidno1, so sidno2 is read from
                                // there.
                                i = i + 1;
                            }

                            if (sidno1 != null) {
                                try {
                                    // see if sidno2 is 4x4, if so, get another
                                    // one
                                    sidno2 = sidnoVector.elementAt(i).toString();
                                    String schedType2 = "";
                                    if ((numsemeS.equals("") ||
                                            numsemeS.equals("USE SPONSOR")) ==
                                            false) {
                                        schedType2 = numsemeS.substring(0,1);
                                    } else {
                                        schedType2 = getStuSchedType(
                                            sidno2,
                                            schedTypes );
                                    }
                                    if (schedType2 == null) { schedType2 = ""; }
                                    schedType2 = schedType2.trim();
                                    is4x4Bool = true;
                                    if (schedType2.equals("4")) {
                                        // skip this one
                                        while (is4x4Bool) {
                                            i = i + 1;
                                            // if no more, set sid2 = null, and
                                            // break
                                            if (i >= sidnoVector.size()) {
                                                sidno2 = null;
                                                break;
                                            }
                                            sidno2 = sidnoVector.elementAt(i).
                                                toString();
                                            if ((numsemeS.equals("") ||
                                              numsemeS.equals("USE SPONSOR")) ==
                                              false) {
                                                schedType2 = numsemeS.
                                                    substring(0,1);
                                            } else {
                                                schedType2 = getStuSchedType(
                                                    sidno2,
                                                    schedTypes );
                                            }
                                            if (schedType2 == null) {
                                                schedType2 = "";
                                            }
                                                schedType2 = schedType2.trim();
                                            if (schedType2.equals("4")
                                                == false) {
                                                is4x4Bool = false;
                                            } else if (!msgShownBool) {
                                                msgShownBool = true;
                                                new showDialog(
                                                  getContentPane(),
                                                  "This program does not " +
                                                  "print 4X4 schedules; " +
                                                  "2 per page.\n\nStudents " +
                                                  "with this schedule type " +
                                                  "can not be printed." +
                                                  "\n\nThis message will not " +
                                                  "be displayed again this " +
                                                  "batch",
                                                  true);
                                            }
                                        } //while
                                    } //if
                                } //try
                                catch (Exception e) { sidno2 = null; }
                            } //if
                            if ( ( (sidno1 != null) || (sidno2 != null)) &&
                                ( ( (sidno1.equals("")) == false) ||
                                ( (sidno2.equals("")) == false))) {
                                standardPrint2(sidno1, sidno2);
                            }
                        } //try
                        catch (Exception e) {
                            e.printStackTrace();
                            System.out.println(e +
                                               ": while printing (sidno1): " +
                                               sidno1);
                            System.out.println(e +
                                               ": while printing (sidno2): " +
                                               sidno2);
                        }
                    } //for
                    scUtility.hideWaitDialog();
                } //try
                catch (Exception print2) {
                    print2.printStackTrace();
                    System.out.println(
                        "Problem printing 2 schedules per page, exception " +
                        "print2 is:  " +
                        print2.toString());
                }
                break;
            } //case 2

            default: {
                PrinterJob printJob = PrinterJob.getPrinterJob();
                PageFormat format = new PageFormat();
                format.setOrientation(PageFormat.
                                      PORTRAIT);
                printJob.setPrintable(this, format);
                // Resets the page cursor so the Printable starts at the first student.
                index = 0;
                try {
                    printJob.print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            } //default
        } //switch (stuPerPage)
    }//print()


}
