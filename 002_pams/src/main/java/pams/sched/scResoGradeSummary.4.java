package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scResoGradeSummary extends JFrame implements Runnable {

    DataLink dl;
    Thread myThread;

    String teaprocS, semesterprocS;
    boolean defteasB, dateCheck, activeOnlyB;
    static String[] m0, f0, m1, f1, m2, f2, m3, f3, m4, f4, m9, f9, totM, totF;
    String gradeFrom, gradeTo, msgradeFrom, msgradeTo;
    String asOfDateS;
    JComboBox cpC;
    JCheckBox teaOrderCB;
    showDialog myDialog;
    JComboBox yrCombo, distCombo, schoolCombo, teaCombo;

    /**
     * Create the vector of all possible teachers for current district, school, year selection.
     **/
    Vector createteasV() {
        Vector myteaV = new Vector(1, 1);
        myteaV.addElement("ALL");
        try{
            // defteasB makes getTeas skip the teacher filter and sort by teacher, so all teachers
            // come back grouped together for the de-duplication below; getTeas clears it itself,
            // and this line clears it again in case the call returned early.
            defteasB=true;
            ResultSet tmpteaRS = null;
            // false keeps the class period filter out, so the list covers every period.
            tmpteaRS = getTeas(false);
            defteasB=false;
            try{
                if( tmpteaRS != null){
                    if( tmpteaRS.first() ){
                        // Seeded with a value no trimmed teacher name is likely to equal, so the
                        // first row is always added.
                        String lastteaS = "x";
                        do{

                            String tteaS = tmpteaRS.getString("reteacher");
                            if( tteaS == null ) tteaS = "";
                            tteaS = tteaS.trim();
                            // Only adjacent repeats are dropped, which relies on the "order by
                            // reteacher" clause used when defteasB is set; a name can still repeat
                            // "ALL" if a row holds that text.
                            if( !tteaS.equals(lastteaS) ){
                                myteaV.addElement(tteaS);
                            }
                            lastteaS = tteaS;
                           } while( tmpteaRS.next() );
                    }
                }
               }
            catch(Exception createteavex){
                System.out.println("exception createteavex is:  " + createteavex);
            }
           }
        catch(Exception createteavALL){
            System.out.println("exception createteavALL is:  " + createteavALL);
        }
        // Never null and always starts with "ALL", even when the query fails or returns no rows.
        return myteaV;
    }//end of createteasV

    public void showDate(JTextField datetxt, JDialog ownerDial){
        String curDateStr = datetxt.getText();
        // Six digits such as "010524" become "01/05/24" and eight digits such as "01052024" become
        // "01/05/2024"; any other length is passed on as typed.
        if (curDateStr.length() == 6){
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }//end of if
        if (curDateStr.length() == 8){
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        // Trimming happens after the length tests, so input with surrounding spaces skips the
        // slash insertion.
        if (curDateStr != null){
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null){
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        // dateCheck is always false at this point, so the weekend check below never runs and the
        // formatted date is always written back.
        dateCheck = false;
        if (dateCheck == true){
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            // GregorianCalendar months start at 0, so passing the parsed month as is shifts the
            // date one month ahead of the text.
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                JOptionPane.showMessageDialog(ownerDial,  "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            datetxt.setText(finDateStr);
        }
        else{
            datetxt.setText(finDateStr);
        }

    }

    /**
     * Update 'teaCombo' with a list of all of the teachers for the current district, school, and year choices.
     **/
    void updateteacombo(){
        DisplayMessage dm = null;
        try{
            dm = new DisplayMessage("Updating the teacher box, please wait...");
            Vector myteaV = new Vector(1,1);
            myteaV = createteasV();
            // createteasV always returns a vector holding at least "ALL", so in practice this
            // branch is the one taken.
            if( myteaV != null && myteaV.size() > 0 ){
                teaCombo.removeAllItems();
                for(int nxtI=0; nxtI < myteaV.size(); nxtI++){
                    String curteaS = (myteaV.elementAt(nxtI)).toString();
                    if( curteaS == null ) curteaS = "";
                    curteaS = curteaS.trim();
                    teaCombo.insertItemAt(curteaS, nxtI);
                }//end of for
                teaCombo.repaint();
                teaCombo.revalidate();
            }//end of if
            else{
                teaCombo.removeAllItems();
                teaCombo.insertItemAt("ALL", 0);
                teaCombo.repaint();
                teaCombo.revalidate();
            }//end of else
            myteaV = null;
            try{
                teaCombo.setSelectedItem("ALL");
            }catch(Exception defallex){
                System.out.println("exception defallex is:  " + defallex);
                System.out.println("tried to auto select ALL in teaCombo");
            }
        }//end of try
        catch(Exception upteacomboex){
            System.out.println("exception upteacomboex is:  " + upteacomboex);
        }
        // dm can be null if the DisplayMessage constructor threw; the empty catch absorbs that.
        try{
            dm.setVisible(false);
            dm = null;
        }catch(Exception closedm){}
    }//end of updateteacombo

    /**
     * Fetch an updated list of the teachers for the current district, school, and year choices.
     **/
    ResultSet getTeas(boolean procclassperiodsBool){
        ResultSet returnRS = null;
        PreparedStatement ps = null;
        String selpdS = "";
        try{
            selpdS = ((cpC.getSelectedItem()).toString());
        }catch(Exception getselclspdex){
            System.out.println("in method 'getTeas()', exception getselclspdex is:  " + getselclspdex);
            System.out.println("tried to get class period value from the class period combo box");
        }
        // selpdS can only be null if the toString call failed, in which case it stays "" rather
        // than becoming "ALL"; both are treated as no period filter.
        if( selpdS == null ) selpdS = "ALL";
        selpdS = selpdS.trim();
        // The school entry is taken up to its first space, so "12 NORTH HIGH" is matched as "12";
        // an empty entry or "ALL" adds no school filter.
        String selschnumS = (schoolCombo.getSelectedItem()).toString();
        if( selschnumS == null ) selschnumS = "";
        selschnumS = selschnumS.trim();
        int spclocI = -1;
        spclocI = selschnumS.indexOf(" ", 0);
        if( spclocI > -1 ) selschnumS = selschnumS.substring(0, spclocI);
        String selectS = "select reteacher,recourse,reperiod,reroom,resection,regp1, ";
        selectS = selectS + "regp2,regp3,regp4,resemester,resemester2,resemester3,resemester4, ";
        selectS = selectS + "reschool,redistrict, regrade, restaffnum ";
        selectS = selectS + "from resource where reyear=? and redistrict=? ";
        if( !selschnumS.equals("") && !selschnumS.equals("ALL") ) selectS = selectS +  "and reschool=? ";
        boolean teaBool = false;
        if( !teaprocS.equals("ALL") && defteasB == false ){
            selectS = selectS + "and reteacher=? ";
            teaBool = true;
        }
        if( !selpdS.equals("ALL") && !selpdS.equals("") && procclassperiodsBool) selectS = selectS + "and reperiod=? ";
        // Grades are exclusive bounds here, so the bound values are widened by one below: with
        // msgradeFrom "6" and msgradeTo "8" the query gets 5 and 9 and keeps grades 6, 7 and 8;
        // both must be numeric or parseInt throws and the whole query fails.
        if( !msgradeFrom.equals("") && !msgradeTo.equals("") ) selectS += "and (to_number(regrade,'00')>? and to_number(regrade,'00')<?) ";
        // Ordering by teacher first is needed whenever defteasB is set, since createteasV
        // de-duplicates only adjacent names.
        if( teaOrderCB.isSelected() == false && defteasB == false) selectS = selectS + "order by recourse,reperiod,reteacher,reroom";
        else selectS = selectS + "order by reteacher,recourse,reperiod,reroom";
        String selyrS = "";
        String seldistS = "";
        selyrS = (yrCombo.getSelectedItem()).toString();
        if( selyrS == null ) selyrS = "";
        selyrS = selyrS.trim();
        seldistS = (distCombo.getSelectedItem()).toString();
        if( seldistS == null ) seldistS = "";
        seldistS = seldistS.trim();
        try{
            ps = dl.prepareStatement(selectS, false);
            ps.setString(1, selyrS);
            ps.setString(2, seldistS);
            // Placeholder positions depend on which optional clauses were appended above, so each
            // binding below must test exactly the same condition, in the same order, as the clause
            // that added its '?'.
            int ndxI = 3;//index starts at three
            if( !selschnumS.equals("") && !selschnumS.equals("ALL") ){
                ps.setString(ndxI, selschnumS);
                ndxI++;
            }//end of if
            // This test must match the one that appended "and reteacher=?"; defteasB is still
            // unchanged here, so both tests see the same value.
            if( !teaprocS.equals("ALL") && defteasB == false ){
                ps.setString(ndxI, teaprocS);
                ndxI++;
            }
            if( !selpdS.equals("ALL") && !selpdS.equals("") && procclassperiodsBool){
                ps.setString(ndxI, selpdS);
                ndxI++;
            }//end of if
            if( !msgradeFrom.equals("") && !msgradeTo.equals("") ){
                ps.setInt(ndxI, Integer.parseInt(msgradeFrom) - 1);
                ndxI++;
                ps.setInt(ndxI, Integer.parseInt(msgradeTo) + 1);
                ndxI++;
            }
            // Reset happens before executeQuery so that a later call, even after a failure,
            // filters by the chosen teacher again.
            defteasB = false;//reset 'defteasB' so later queries use the choice in 'teaCombo'
            System.out.println("selectS for selecting teachers is:  " + ps.toString() );
            returnRS = ps.executeQuery();
        }//end of try
        catch(Exception getTeasEx){
            System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
            myDialog = new showDialog(getContentPane(), "Unable to access teachers", true);
            defteasB = false;//reset 'defteasB' so later queries use the choice in 'teaCombo'
            returnRS = null;
        }
        // Returns null on any failure; the caller owns the result set and the statement is not
        // closed here.
        return returnRS;
    }//end of getTeas

    /**
     * Count the students of a course section by grade, ethnicity, gender and grading period.
     **/
    Vector getStusForSection(String sectionS, String distNumS, String schNumS){
        ResultSet schedRS = null;
        Vector cntV = null;
        try{
            if( sectionS == null ) sectionS = "";
            sectionS = sectionS.trim();
            if( distNumS == null ) distNumS = "";
            distNumS = distNumS.trim();
            if( schNumS == null ) schNumS = "";
            schNumS = schNumS.trim();
            String selectS = "select DISTINCT scsidno,scgrdprd,stethnic,stgender,stgrade from schedprd,stu0001 ";
            // Unlike the teacher query, the grade bounds here are inclusive, and gradeFrom and
            // gradeTo must both be numeric or the method returns null after showing a dialog.
            selectS += "where scyear=? and scdistrict=? and scschool=? and scsec=? and scgrdprd=? and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
            boolean usedateBool = false;
            // With activeOnlyB set and a date given as MM/DD/YYYY, a student counts if entered on
            // or before that date and not left by it, so a leave date equal to the date excludes
            // the student.
            if( activeOnlyB && !asOfDateS.equals("") ){
                selectS += "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
                usedateBool = true;
            }
            String selyrS = "";
            selyrS = (yrCombo.getSelectedItem()).toString();
            if( selyrS == null ) selyrS = "";
            selyrS = selyrS.trim();
            PreparedStatement ps = null;
            try{
                ps = dl.prepareStatement(selectS, false);
                ps.setString(1, selyrS);
                ps.setString(2, distNumS);
                ps.setString(3, schNumS);
                ps.setString(4, sectionS);
                ps.setString(5, semesterprocS);
                ps.setString(6, selyrS);
                ps.setString(7, distNumS);
                ps.setString(8, schNumS);
                ps.setInt(9, Integer.parseInt(gradeFrom));
                ps.setInt(10, Integer.parseInt(gradeTo));
                // Positions 11 and 12 exist only when the date clause was appended above; both
                // take the same date.
                if( usedateBool){
                    ps.setString(11, asOfDateS);
                    ps.setString(12, asOfDateS);
                }
                schedRS = ps.executeQuery();
            }//end of try
            catch(Exception getschedEx){
                System.out.println("in 'getStusForSection', exception getschedEx is:  " + getschedEx);
                System.out.println("query in 'getStusForSection' was:  " + selectS);
                myDialog = new showDialog(getContentPane(), "Unable to fetch student schedules for section:  " + sectionS, true);
                try{
                    ps.close();
                    ps = null;
                }catch(Exception closeps2){}
                return null;
            }//end of catch
            // An empty result gives null, the same as a query failure, so callers cannot tell "no
            // students" from an error.
            if( schedRS == null || !schedRS.first() ) return cntV;
            if( schedRS.first() ){
                String sidnoS = "";
                String gendS = "";
                String raceS = "";
                String stgradeS = "";
                String semeS = "";
                int raceI = -1;
                int stugdI = -10;
                int seme1I=0, seme2I=0, seme3I=0, seme4I=0, prekI=0, kindI=0, firstI=0, secI=0, thirdI=0, fourthI=0, fifthI=0, sixthI=0, sevI=0, eightI=0, nineI=0, tenI=0, elevI=0, twelvI=0, gdothI=0;
                int m0=0, f0=0, m1=0, f1=0, m2=0, f2=0, m3=0, f3=0, m4=0, f4=0, m9=0, f9=0, totM=0, totF=0, totStus=0;
                String totS, m0S, f0S, m1S, f1S, m2S, f2S, m3S, f3S, m4S, f4S, m9S, f9S, totMS, totFS, prekS, kindS, firstS, secS, thirdS, fourthS, fifthS, sixthS, sevS, eightS, nineS, tenS, elevS, twelvS, gdothS, sem1S, sem2S, sem3S, sem4S;
                try{
                    do{
                        // Clearing myThread elsewhere stops the count early; the partial totals
                        // are dropped and null is returned.
                        if( myThread == null ) return null;//no need to complete
                        sidnoS = schedRS.getString("scsidno");
                        if( sidnoS == null ) sidnoS = "";
                        sidnoS = sidnoS.trim();
                        semeS = schedRS.getString("scgrdprd");
                        if( semeS == null ) semeS = "";
                        semeS = semeS.trim();
                        gendS = schedRS.getString("stgender");
                        if( gendS == null ) gendS = "";
                        gendS = gendS.trim();
                        raceS = schedRS.getString("stethnic");
                        if( raceS == null ) raceS = "";
                        raceS = raceS.trim();
                        stgradeS = schedRS.getString("stgrade");
                        if( stgradeS == null ) stgradeS = "";
                        stgradeS = stgradeS.trim();
                        // Grading period counts ignore any value other than "1" to "4", but
                        // totStus still counts those rows.
                        if( semeS.equals("1") ) seme1I++;
                        else if( semeS.equals("2") ) seme2I++;
                        else if( semeS.equals("3") ) seme3I++;
                        else if( semeS.equals("4") ) seme4I++;
                        totStus++;
                        // A blank or non-numeric ethnicity leaves raceI at its value from the
                        // previous row, and at -1 on the first row, which counts under the "9"
                        // totals.
                        try{
                            raceI = Integer.parseInt(raceS);
                        }catch(Exception convraceex){
                            System.out.println("exception convraceex is:  " + convraceex);
                        }
                        // Likewise a bad grade keeps the previous row's grade, and -10 on the
                        // first row, which counts as "other".
                        try{
                            stugdI = Integer.parseInt(stgradeS);
                        }catch(Exception convgdex){
                            System.out.println("exception convgdex is:  " + convgdex);
                        }
                        switch(stugdI){
                            // Grade -1 is pre-kindergarten and 0 is kindergarten; anything outside
                            // -1 to 12 falls into gdothI.
                            case -1:
                               prekI++;
                               break;
                            case 0:
                               kindI++;
                               break;
                            case 1:
                               firstI++;
                               break;
                            case 2:
                               secI++;
                               break;
                            case 3:
                               thirdI++;
                               break;
                            case 4:
                               fourthI++;
                               break;
                            case 5:
                               fifthI++;
                               break;
                            case 6:
                               sixthI++;
                               break;
                            case 7:
                               sevI++;
                               break;
                            case 8:
                               eightI++;
                                break;
                            case 9:
                               nineI++;
                               break;
                            case 10:
                               tenI++;
                               break;
                            case 11:
                               elevI++;
                               break;
                            case 12:
                               twelvI++;
                               break;
                            default:
                                gdothI++;
                                break;
                        }//end of switch
                        switch(raceI){
                            case 0:
                               // Any gender other than "F", including blank, is counted as male.
                               if( gendS.equals("F") ){
                                   f0++;
                                   totF++;
                               }else{
                                   m0++;
                                   totM++;
                               }
                               break;
                            case 1:
                               if( gendS.equals("F") ){
                                   f1++;
                                   totF++;
                               }else{
                                   m1++;
                                   totM++;
                               }
                                break;
                            case 2:
                               if( gendS.equals("F") ){
                                   f2++;
                                   totF++;
                               }else{
                                   m2++;
                                   totM++;
                               }
                               break;
                            case 3:
                               if( gendS.equals("F") ){
                                   f3++;
                                   totF++;
                               }else{
                                   m3++;
                                   totM++;
                               }
                               break;
                            case 4:
                               if( gendS.equals("F") ){
                                   f4++;
                                   totF++;
                               }else{
                                   m4++;
                                   totM++;
                               }
                               break;
                            default:
                                if( gendS.equals("F") ){
                                   f9++;
                                   totF++;
                               }else{
                                   m9++;
                                   totM++;
                               }
                                break;
                        }
                    }while( schedRS.next() );
                    try{
                        schedRS.close();
                        schedRS=null;
                    }catch(Exception closeschedRS){}
                    try{
                        // Each count is turned into text by appending the int to an empty string,
                        // so a count of 3 becomes "3".
                        totS = ""; m0S = ""; f0S = ""; m1S = ""; f1S = ""; m2S = ""; f2S = ""; m3S = ""; f3S = ""; m4S = ""; f4S = ""; m9S = ""; f9S = ""; totMS = ""; totFS = ""; prekS = ""; kindS = ""; firstS = ""; secS = ""; thirdS = ""; fourthS = ""; fifthS = ""; sixthS = ""; sevS = ""; eightS = ""; nineS = ""; tenS = ""; elevS = ""; twelvS = ""; gdothS = ""; sem1S = ""; sem2S = ""; sem3S = ""; sem4S = "";
                        sem1S += seme1I;
                        sem2S += seme2I;
                        sem3S += seme3I;
                        sem4S += seme4I;
                        prekS += prekI;
                        kindS += kindI;
                        firstS += firstI;
                        secS += secI;
                        thirdS += thirdI;
                        fourthS += fourthI;
                        fifthS += fifthI;
                        sixthS += sixthI;
                        sevS += sevI;
                        eightS += eightI;
                        nineS += nineI;
                        tenS += tenI;
                        elevS += elevI;
                        twelvS += twelvI;
                        gdothS += gdothI;
                        totS += totStus;
                        m0S += m0;
                        f0S += f0;
                        m1S += m1;
                        f1S += f1;
                        m2S += m2;
                        f2S += f2;
                        m3S += m3;
                        f3S += f3;
                        m4S += m4;
                        f4S += f4;
                        m9S += m9;
                        f9S += f9;
                        totMS += totM;
                        totFS += totF;
                        // The vector always holds 34 strings in this fixed order: grades pre-K to
                        // 12 and other (15), total students, male and female pairs for ethnicity 0
                        // to 4 and other (12), male and female totals, then grading periods 1 to
                        // 4; callers read by position, so the order must not change.
                        cntV = new java.util.Vector(1,1);
                        cntV.addElement(prekS);
                        cntV.addElement(kindS);
                        cntV.addElement(firstS);
                        cntV.addElement(secS);
                        cntV.addElement(thirdS);
                        cntV.addElement(fourthS);
                        cntV.addElement(fifthS);
                        cntV.addElement(sixthS);
                        cntV.addElement(sevS);
                        cntV.addElement(eightS);
                        cntV.addElement(nineS);
                        cntV.addElement(tenS);
                        cntV.addElement(elevS);
                        cntV.addElement(twelvS);
                        cntV.addElement(gdothS);
                        cntV.addElement(totS);
                        cntV.addElement(m0S);
                        cntV.addElement(f0S);
                        cntV.addElement(m1S);
                        cntV.addElement(f1S);
                        cntV.addElement(m2S);
                        cntV.addElement(f2S);
                        cntV.addElement(m3S);
                        cntV.addElement(f3S);
                        cntV.addElement(m4S);
                        cntV.addElement(f4S);
                        cntV.addElement(m9S);
                        cntV.addElement(f9S);
                        cntV.addElement(totMS);
                        cntV.addElement(totFS);
                        cntV.addElement(sem1S);
                        cntV.addElement(sem2S);
                        cntV.addElement(sem3S);
                        cntV.addElement(sem4S);
                    }
                    catch(Exception upethrcVEx){
                       System.out.println("exception upethrcVEx is:  " + upethrcVEx);
                    }
                 }//end of try
                catch(Exception getStuSchedEx){
                    System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
                }
            }
        }//end of try
        catch(Exception getStusInfoEx){
            System.out.println("in 'getStusForSection', exception getStusInfoEx is:  " + getStusInfoEx);
            System.out.println("unable to get data for section:  " + sectionS + ", district:  " + distNumS + ", school:  " + schNumS);
        }
        // schedRS may already be closed and nulled above; the empty catch covers both that and a
        // null result set.
        try{
            schedRS.close();
            schedRS = null;
        }catch(Exception closeschedRS){}
        return cntV;
    }//end of method 'getStusForSection'
}
