package pams.sched;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable {
    ResultSet mstusRS=                  null;
    JDialog schedStatsDial2=            null;
    /**
     * Filters the students listed in useV by score range, ethnicity and gender against the
     * in-memory student result set. The matches are shown sorted by name in a detail view. An
     * empty ethnicity, range or gender aborts without output.
     */
    private void showselectedstus(String inethnumS,
                                        String inrngvalS,
                                        Vector useV,
                                        String ingenderS,
                                        String mintitleS) {
        try {
            // Totals mode is on only when both ethnicity and gender are "X". In that mode every
            // filter below ignores the student's ethnicity and gender and applies only the score
            // rule.
            boolean totBool=                false;        // see if we want totals
            if ("X".equals(inethnumS) && "X".equals(ingenderS)) {
                totBool=                    true;
            }
            if (inethnumS==null) inethnumS=               "";
            inethnumS=                      inethnumS.trim();
            if (inethnumS.equals("")) {
                System.out.println("in method 'showselectedstus', inethnumS was empty, returning");
                return;
            }
            if (inrngvalS==null) inrngvalS= "";
            inrngvalS=                      inrngvalS.trim();
            if (inrngvalS.equals("")) {
                System.out.println("in method 'showselectedstus', inrngvalS was empty, returning");
                return;
            }
            if (mintitleS==null) mintitleS= "";
            mintitleS=                      mintitleS.trim();
            int lrngI=                      -10;
            int hrngI=                      -10;
            // "OTH" and "TOT" are keywords, not ranges, so they skip parsing and keep the -10
            // bounds. They are tested separately further down.
            if (!inrngvalS.equals("OTH") && !inrngvalS.equals("TOT")) {
                try {
                    int hyphlocI=           -1;
                    // Only the first hyphen splits the text. Example: "60-69" gives 60 and 69.
                    // Text that cannot be converted is logged, and both bounds reset to -10.
                    hyphlocI=               inrngvalS.indexOf("-",0);
                    if (hyphlocI>-1) {      // have the hyphen
                        String lrngS=       inrngvalS.substring(0,hyphlocI);
                        if (lrngS==null) lrngS=   "";
                        lrngS=              lrngS.trim();
                        String hrngS=       inrngvalS.substring(hyphlocI+1,inrngvalS.length());
                        if (hrngS==null) hrngS=   "";
                        hrngS=              hrngS.trim();
                        lrngI=              Functions.atoi(lrngS);
                        hrngI=              Functions.atoi(hrngS);
                    } else {                // no hyphen
                        lrngI=              -10;
                        hrngI=              -10;
                    }
                } catch (Exception getlowhighrng) {
                    System.out.println("exception getlowhighrng is:  " +
                                            getlowhighrng);
                                            lrngI=              -10;
                                            hrngI=              -10;
                }
            }
            if (ingenderS==null) ingenderS= "";
            ingenderS=                      ingenderS.trim();
            if (ingenderS.equals("")) {
                System.out.println("in method 'showselectedstus', ingenderS was empty, returning");
                return;
            }
            if (useV==null || useV.size()<0) {
                System.out.println("in method 'showselectedstus', useV was empty, returning");
                return;
            }
            Vector studetailV=          new Vector(1,1);
            int mstucntrI=              0;
            for (int nstuI=0;nstuI<useV.size();nstuI++) {
                Vector tV=              new Vector(1,1);
                tV=                     (Vector)useV.elementAt(nstuI);
                String scoreS=          "";
                // Each element of useV is a Vector holding the id at index 0 and the score text at
                // index 1. Rows with a blank id are skipped without a message.
                String ssnS=            tV.elementAt(0).toString();
                if (ssnS==null) ssnS=   "";
                ssnS=                   ssnS.trim();
                if (!ssnS.equals("")) {
                    scoreS=             tV.elementAt(1).toString();
                    if (scoreS==null) scoreS=   "";
                    scoreS=             scoreS.trim();
                    int scoreI=         -10;
                    boolean scorevalidBool=     true;
                    try {
                        // If the score cannot be converted, the row is logged and skipped, so it
                        // never counts toward any range, including "TOT".
                        scoreI=         Functions.atoi(scoreS);
                    } catch (Exception convscore) {
                        System.out.println("in method 'showselectedstus', " +
                                                "problem converting test score:  " +
                                            scoreS);
                        scorevalidBool= false;
                    }
                    if (scorevalidBool) {
                        try {
                            boolean notfoundBool=   true;
                            try {
                                // The result set is rewound to its first row for every input
                                // student, so each student costs one scan from the top. If the set
                                // is missing or empty, a dialog is shown and the whole method
                                // returns, and no partial list is shown.
                                if (mstusRS==null || !mstusRS.first()) {
                                    new showDialog(schedStatsDial2.getContentPane(),
                                        "Students no longer found in memory.\n\n" +
                                            "No students can be listed.\n",
                                            true);
                                    return;
                                }
                            } catch (Exception checkactstus2) {
                                System.out.println("exception checkactstus2 is:  " +
                                                        checkactstus2);
                                new showDialog(schedStatsDial2.getContentPane(),
                                    "Unable to determine if there are\n" +
                                        "any active students.\n\n" +
                                        "ERROR:\n\n" +
                                            checkactstus2,
                                            true);
                                return;
                            }
                            // The scan stops at the first row whose trimmed stssn equals the input
                            // id, so only that row's ethnicity and gender are used. A blank stssn
                            // never matches.
                            do {
                                String rsssnS=              "";
                                String rsethS=              "";
                                String rsgendS=             "";
                                rsssnS=                     mstusRS.getString("stssn");
                                if (rsssnS==null) rsssnS=   "";
                                rsssnS=                     rsssnS.trim();
                                rsethS=                     mstusRS.getString("stethnic");
                                if (rsethS==null) rsethS=   "";
                                rsethS=                     rsethS.trim();
                                rsgendS=                    mstusRS.getString("stgender");
                                if (rsgendS==null) rsgendS= "";
                                rsgendS=                    rsgendS.trim();
                                if (!rsssnS.equals("") && rsssnS.equals(ssnS)) {
                                                            // found it
                                    notfoundBool=           false;
                                    boolean validstuBool=   false;
                                    if (!inrngvalS.equals("OTH") &&
                                            !inrngvalS.equals("TOT")) {
                                        // With a numeric range, only scores from the low bound
                                        // through the high bound, inclusive, qualify. Example:
                                        // "70-79" accepts 70 and 79 but not 80. With no hyphen,
                                        // both bounds stay at -10, so only a parsed score of
                                        // exactly -10 can match.
                                        if (scoreI>=lrngI && scoreI<=hrngI) {
                                                            // score is between
                                            if ( ( !totBool
                                                && rsethS.equals(inethnumS)
                                                && rsgendS.equals(ingenderS)
                                                )
                                                || totBool
                                                ) {
                                                validstuBool=
                                                true;
                                            }
                                        }
                                    } else {
                                        if (inrngvalS.equals("OTH")) {   
                                                            // OTHER
                                            if (scoreI<0 || scoreI>100) {
                                                if ( ( !totBool
                                                    && rsethS.equals(inethnumS)
                                                    && rsgendS.equals(ingenderS)
                                                    )
                                                    || totBool
                                                    ) {
                                                    validstuBool=
                                                    true;
                                                }
                                            }
                                        } else if (inrngvalS.equals("TOT")) {    
                                                                // no score
                                            if ( ( !totBool
                                                && rsethS.equals(inethnumS)
                                                && rsgendS.equals(ingenderS)
                                                )
                                                || totBool
                                                ) {
                                                validstuBool=
                                                true;
                                            }
                                        }
                                    }
                                    if (validstuBool) {
                                            String lnameS="";
                                            String fnameS="";
                                            String mnameS="";
                                            String sidS="";
                                            String gdS="";
                                            String hteaS="";
                                        // If any column read fails, the fields read before the
                                        // failure keep their values and the rest stay blank. The
                                        // student is still listed.
                                        try {
                                            lnameS=             mstusRS.getString("stlname");
                                            fnameS=             mstusRS.getString("stfname");
                                            mnameS=             mstusRS.getString("stmidname");
                                            sidS=               mstusRS.getString("stsidno");
                                            gdS=                mstusRS.getString("stgrade");
                                            hteaS=              mstusRS.getString("sthomeroom");
                                        } catch (Exception getreststu) {
                                            System.out.println(
                                                "in method 'showselectedstus', " +
                                                    "exception getreststu is:  " +
                                                        getreststu);
                                        }
                                            if (lnameS==null) lnameS=   "";
                                            lnameS=                     lnameS.trim();
                                            if (fnameS==null) fnameS=   "";
                                            fnameS=                     fnameS.trim();
                                            if (mnameS==null) mnameS=   "";
                                            mnameS=                     mnameS.trim();
                                            if (sidS==null) sidS=       "";
                                            sidS=                       sidS.trim();
                                            if (gdS==null) gdS=         "";
                                            gdS=                        gdS.trim();
                                            if (hteaS==null) hteaS=     "";
                                            hteaS=                      hteaS.trim();
                                        // The row layout is fixed at seven columns: name as "last,
                                        // first middle", id, grade, homeroom, score, ethnicity and
                                        // gender. sortvector copies indexes 0 to 6 by position, so
                                        // any change here must be made there too.
                                        Vector scolsV=                  new Vector(1,1);
                                        scolsV.addElement(
                                            lnameS + ", " + fnameS + " " + mnameS);
                                        scolsV.addElement(sidS);
                                        scolsV.addElement(gdS);
                                        scolsV.addElement(hteaS);
                                        scolsV.addElement(scoreS);
                                        scolsV.addElement(rsethS);
                                        scolsV.addElement(rsgendS);
                                        studetailV.add(scolsV);
                                        mstucntrI++;
                                    }
                                }
                            } while (notfoundBool && mstusRS.next());
                        } catch (Exception findethgendstu) {
                            System.out.println("exception findethgendstu is:  " +
                                                    findethgendstu);
                        }
                    }
                }
            }
            // Nothing is shown when no student qualified.
            if (studetailV!=null && studetailV.size()>0) {
                String ostucntS=            "";
                // The title gets the range and count appended. Example: a title "READING", range
                // "70-79" and 3 students give "READING FOR RANGE:  70-79  -  STU COUNT: 3".
                ostucntS=                   ostucntS + mstucntrI;
                mintitleS=                  mintitleS + " FOR RANGE:  " +
                                                inrngvalS + "  -  " +
                                                "STU COUNT: " +
                                                ostucntS;
                mintitleS=                  mintitleS.trim();
                studetailV=                 sortvector(studetailV);
                showstudetail(studetailV,mintitleS);
            }
        } catch (Exception showselstuAll) {
            System.out.println("in method 'showselectedstus', exception showselstuAll " +
                                    "is:  " + showselstuAll);
            // Any unexpected failure is reported to the user in a dialog, and nothing is shown.
            new showDialog(schedStatsDial2.getContentPane(),
                                    "Problem found while showing students.\n\n" +
                                        "ERROR:\n\n" + showselstuAll,
                                        true);
        }
    }                                   // end of showselectedstus
    /**
     * Builds a new Vector by insertion, in ascending order of name, ignoring case. Each row must
     * have at least seven elements. On any exception the input is returned in its original order.
     * Input with fewer than two rows is returned as is.
     */
    private Vector sortvector(Vector mytmpV) {
        if (mytmpV.size()<2) return mytmpV; // no way to sort
        Vector newV=                            new Vector(1,1);
        try {
            int insertndxI=                     0;
            for (int myndxI=0;myndxI<mytmpV.size();myndxI++) {
                                                // go thru the original vector
                Vector tV=                      new Vector(1,1);
                tV=                             (Vector)mytmpV.elementAt(myndxI);
                String fullnameS=               tV.elementAt(0).toString();
                if (fullnameS==null) fullnameS= null;
                fullnameS=                      fullnameS.trim();
                // The stored name keeps its comma. Only the comparison key drops it.
                String insfullnameS=            fullnameS;  // name WITH the comma
                // here we have to get rid of comma bec. if we have a last-name
                // shorter, compareToIgnoreCase method will decide "larger"
                int commalocI=                  fullnameS.indexOf(",",0);
                String lnameS=                  "";
                String restS=                   "";
                if (commalocI>-1) {             // have comma
                    lnameS=                     fullnameS.
                                                    substring(0,commalocI);
                    restS=                      fullnameS.
                                                    substring(commalocI+1,
                                                        fullnameS.length());
                } else {
                    lnameS=                     fullnameS;
                }
                if (lnameS==null) lnameS=       "";
                lnameS=                         lnameS.trim();
                if (restS==null) restS=         "";
                restS=                          restS.trim();
                fullnameS=                      lnameS + " " + restS;
                fullnameS=                      fullnameS.trim();
                if (newV.size()>0) {
                    int newndxI=                0;
                    while (newndxI<newV.size()) {
                        Vector tcolsV=          new Vector(1,1);
                        tcolsV=                 (Vector)newV.elementAt(newndxI);
                        String newfullnameS=    "";
                        newfullnameS=           tcolsV.elementAt(0).toString();
                        if (newfullnameS==null) newfullnameS=   "";
                        newfullnameS=           newfullnameS.trim();
                                                // here we have to get rid of comma bec. if we have a last-name
                                                // shorter, compareToIgnoreCase method will decide "larger"
                        int commaloc2I=         newfullnameS.indexOf(",",0);
                        String newlnameS=       "";
                        String newrestS=        "";
                        if (commaloc2I>-1) {    // have comma
                            newlnameS=          newfullnameS.
                                                    substring(0,commaloc2I);
                            newrestS=           newfullnameS.
                                                    substring(commaloc2I+1,
                                                        newfullnameS.length());
                        } else {
                            newlnameS=          newfullnameS;
                        }
                        if (newlnameS==null) newlnameS= "";
                        newlnameS=              newlnameS.trim();
                        if (newrestS==null) newrestS=   "";
                        newrestS=               newrestS.trim();
                        newfullnameS=           newlnameS + " " + newrestS;
                        newfullnameS=           newfullnameS.trim();
                        // The new row goes before the first existing entry whose key is greater.
                        // Inserting at index 0 or at newndxI puts it in the same place.
                        if (newfullnameS.
                            compareToIgnoreCase(fullnameS)>0) {
                                                // the one in the vector is LARGER than mine
                            if (newndxI-1>-1) { // not the first
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.insertElementAt(mcolsV,newndxI);
                                break;
                            } else {
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.insertElementAt(mcolsV,0);
                                break;
                            }
                        } else if (fullnameS.
                            compareToIgnoreCase(newfullnameS)>0) {
                                                // mine is larger than one in vector
                            if (newV.size()>2) {
                                                // may be farther down in list
                                String nextteaS="";
                                try {
                                    // The row is appended only when the current entry is the last
                                    // one. Otherwise the loop moves to the next index.
                                    if (newndxI+1>=newV.size()) {
                                        Vector mcolsV=  new Vector(1,1);
                                        mcolsV.addElement(insfullnameS);
                                        mcolsV.addElement(tV.elementAt(1).toString());
                                        mcolsV.addElement(tV.elementAt(2).toString());
                                        mcolsV.addElement(tV.elementAt(3).toString());
                                        mcolsV.addElement(tV.elementAt(4).toString());
                                        mcolsV.addElement(tV.elementAt(5).toString());
                                        mcolsV.addElement(tV.elementAt(6).toString());
                                        newV.addElement(mcolsV);
                                        break;
                                    } else { // not past end of list
                                        Vector ntV=     new Vector(1,1);
                                        // This reads the same entry at newndxI that was just
                                        // compared. Its key therefore equals newfullnameS, the
                                        // test below does not pass, and the scan advances.
                                        ntV=            (Vector)newV.elementAt(newndxI);
                                        nextteaS=       ntV.elementAt(0).toString();
                                        if (nextteaS==null) nextteaS=  "";
                                        nextteaS=                   nextteaS.trim();
                                                // here we have to get rid of comma bec. if we have a last-name
                                                // shorter, compareToIgnoreCase method will decide "larger"
                                        String newsearchlnameS= "";
                                        String newsearchrestS=  "";
                                        int commloc3I=          nextteaS.indexOf(",",0);
                                        if (commloc3I>-1) {     // have comma
                                            newsearchlnameS=     nextteaS.substring(0,commloc3I);
                                            newsearchrestS=      nextteaS.substring(commloc3I+1,
                                                                    nextteaS.length());
                                        } else {
                                            newsearchlnameS=     nextteaS;
                                        }
                                        if (newsearchlnameS==null) newsearchlnameS=   "";
                                        newsearchlnameS=         newsearchlnameS.trim();

                                        if (newsearchrestS==null) newsearchrestS=     "";
                                        newsearchrestS=           newsearchrestS.trim();
                                        nextteaS=                  newsearchlnameS + " " +
                                                                   newsearchrestS;
                                        if (!nextteaS.equals("") &&
                                            newfullnameS.compareToIgnoreCase(nextteaS)>0) {
                                            Vector mcolsV=         new Vector(1,1);
                                            mcolsV.addElement(insfullnameS);
                                            mcolsV.addElement(tV.elementAt(1).toString());
                                            mcolsV.addElement(tV.elementAt(2).toString());
                                            mcolsV.addElement(tV.elementAt(3).toString());
                                            mcolsV.addElement(tV.elementAt(4).toString());
                                            mcolsV.addElement(tV.elementAt(5).toString());
                                            mcolsV.addElement(tV.elementAt(6).toString());
                                            newV.insertElementAt(mcolsV,
                                                        newndxI+1);
                                            break;
                                        }
                                    }
                                } catch (Exception getnextteaex) {
                                    System.out.println("exception getnextteaex is:  " +
                                                            getnextteaex);
                                }
                            } else {
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.addElement(mcolsV);
                                break;
                            }
                        } else {
                                                // replacing entry with same spelling
                            Vector mcolsV=      new Vector(1,1);
                            mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                            mcolsV.addElement(tV.elementAt(6).toString());
                            newV.setElementAt(mcolsV,newndxI);
                            break;
                        }
                        // If the loop runs past the end without placing the row, that row is left
                        // out of the result.
                        newndxI++;
                    }
                } else {                    // vec was zero
                                                // make vec1 entry for curr item
                    Vector mcolsV=              new Vector(1,1);
                    mcolsV.addElement(insfullnameS);
                    mcolsV.addElement(tV.elementAt(1).toString());
                    mcolsV.addElement(tV.elementAt(2).toString());
                    mcolsV.addElement(tV.elementAt(3).toString());
                    mcolsV.addElement(tV.elementAt(4).toString());
                    mcolsV.addElement(tV.elementAt(5).toString());
                    mcolsV.addElement(tV.elementAt(6).toString());
                    
                    newV.addElement(mcolsV);
                }
            }
            return newV;
        } catch (Exception sortvex) {
            System.out.println("exception sortvex is:  " + sortvex);
            return mytmpV;
        }
    }                                       // end of sortvector
}
