package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSCheckBox;
import pams.misc.showDialog;

// Block load window...
public class scBlockQuickLoad extends JFrame implements Runnable
{
    private String lognameS;
    private Date startdateSQL = null;
    private PCLDataLink dlink = null;
    private miscJPAMSUtils mutil = null;
    private String removeS;
    private PAMSCheckBox manSchedCB = null;
    // used to select active students only...
    private JCheckBox activeCB = null;
    private JTextField asofsetupT = null;


    private JFrame reschedF = null;
    private JTable reschedTbl = null;
    public static ResultSet resoRS = null;
    String sblknoS;
    String sgdS;
    String shteaS;
    private String mycurrDateS;
    private String shteaidS;

    private Thread myThread = null;
    private JPanel processPanel = null;
    private JPanel processPanel2 = null;
    private JLabel processLabel = null;
    private JProgressBar pbar = null;


    private JTable stusTbl = null;
    private JTable blocksHTbl = null;

    private Master master = null;
    public static String schoolNumberS = "";
    public static String schoolDistrictS = "";
    public static String userYearS = "";
    public static String sdistS = "";
    public static String sschS = "";

    private void reschedulestus()
    {
        int numstusI = 0;
        int numschedsI = 0;

        try {


            if (reschedTbl.getModel().getRowCount() < 1 ) {
                new showDialog(reschedF.getContentPane(),"No blocks were found in the table to process.\n\nNo students where rescheduled.\n",true);
                stopselection();
                return;
            }


            showProcessingMsg();

            pbar.setVisible(false);

            try {
                processLabel.setText("Selecting master schedule records, please wait...");
                processPanel2.repaint();
                processPanel.paint(processPanel.getGraphics());
            } catch (Exception upproginfoex1) {
                System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                System.out.println("was trying to update the progress bar");
            }

            // The master schedule is selected for the user's own district and school. This is done
            // before the row loop, which overwrites sdistS and sschS with each row's values.
            sdistS = schoolDistrictS;
            sschS = schoolNumberS;
            getresorecs();
            // first() needs a scrollable result set. This master schedule set is rewound with
            // first() and searched again for every block section.
            if (resoRS == null || (! resoRS.first())) {
                new showDialog(getContentPane(),"No master schedule records were found for:\n\n"+
                   "Year:  "+ userYearS + "\n"+
                   "District:  "+ sdistS + "\n"+
                   "School:  "+ sschS + "\n\n"+
                   "No students can be scheduled.\n",true);

                stopselection();

                return;

            }

            // now process each selected block...
            for (int nblkI=0;nblkI<reschedTbl.getModel().getRowCount();nblkI++) {
                // A null thread means the selection was stopped. This is checked once per block
                // row, so a block already being processed runs to the end.
                if (myThread == null) {
                    stopselection();
                    return;
                }

                String mselS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("SEL",reschedTbl)).toString();
                if (mselS == null)  {
                    mselS = "false";
                }
                mselS = mselS.trim();
                if (mselS.equals("true")) {
                    sblknoS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("BLK",reschedTbl)).toString();
                    sgdS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("GD",reschedTbl)).toString();
                    shteaS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("HMRM",reschedTbl)).toString();
                    shteaidS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("TEAID",reschedTbl)).toString();
                    sdistS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("DIST",reschedTbl)).toString();
                    sschS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("SCH",reschedTbl)).toString();

                    if (sblknoS == null)  {
                        sblknoS = "";
                    }
                    sblknoS = sblknoS.trim();
                    if (sblknoS.equals("")) {
                        new showDialog(reschedF.getContentPane(),"Row:  "+ nblkI + " has no block number.\n\n"+
                          "No students can be rescheduled.\n",true);

                    } else {
                        if (sgdS == null)  {
                            sgdS = "";
                        }
                        sgdS = sgdS.trim();
                        if (sgdS.equals("")) {
                            new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no grade.\n\n"+
                              "No students where rescheduled for this block.\n",true);

                        } else {
                            if (shteaS == null)  {
                                shteaS = "";
                            }
                            shteaS = shteaS.trim();
                            if (shteaidS == null)  {
                                shteaidS = "";
                            }
                            shteaidS = shteaidS.trim();
                            if (sdistS == null)  {
                                sdistS = "";
                            }
                            sdistS = sdistS.trim();
                            if (sdistS.equals(""))  {
                                new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no district number.\n\n"+
                                  "No students where rescheduled for this block.\n",true);
                            } else {
                                if (sschS == null)  {
                                    sschS = "";
                                }
                                sschS = sschS.trim();
                                if (sschS.equals(""))  {
                                    new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no school number.\n\n"+
                                      "No students where rescheduled for this block.\n",true);
                                } else {
                                    // make sure block is in block detail table...
                                    try {
                                        processLabel.setText("Selecting block records for block:  "+ sblknoS + ", please wait...");
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch (Exception upproginfoex1) {
                                        System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                                        System.out.println("was trying to update the progress bar");
                                    }
                                    ResultSet blkdetRS = null;
                                    PreparedStatement blkdetPS = null;
                                    try {
                                        String blkdetqS = "select * from blocks where blyear=? and blno = ? and bldistrict = ? and blschool = ? ";
                                        blkdetPS = dlink.prepareStatement(blkdetqS,false);
                                        blkdetPS.setString(1,userYearS);
                                        // A block number that is not numeric throws here. The
                                        // catch below reports it and skips only this block row.
                                        blkdetPS.setInt(2, Integer.parseInt(sblknoS));
                                        blkdetPS.setString(3,sdistS);
                                        blkdetPS.setString(4,sschS);
                                        System.out.println("query to get blocks information for RESCHEDULING is:  "+ blkdetPS.toString());
                                        blkdetRS = blkdetPS.executeQuery();
                                    } catch (Exception getblkdet) {
                                        System.out.println("in method 'reschedulestus', exception getblkdet is:  "+ getblkdet);
                                        new showDialog(reschedF.getContentPane(),"Problem reading in block detail records for block:  "+ sblknoS + ".\n\n"+
                                          "No students will be rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ getblkdet.toString(),true);
                                        continue;
                                    }

                                    try {
                                        if (blkdetRS == null || (! blkdetRS.first())) {
                                            new showDialog(reschedF.getContentPane(),"No block records were found for block:  "+ sblknoS + "\n\nNo students were "+
                                              "rescheduled for this block.\n",true);
                                            continue;
                                        }
                                    } catch (Exception checkblkdet) {
                                        System.out.println("exception checkblkdet is:  "+ checkblkdet);
                                        new showDialog(reschedF.getContentPane(),"Problem check for existing block detail records for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ checkblkdet,true);
                                        continue;
                                    }

                                    // now process each student for this block...
                                    try {

                                        processLabel.setText("Processing students for block number: "+ sblknoS + ", please wait...");
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch (Exception upproginfoex1) {
                                        System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                                        System.out.println("was trying to update the progress bar");
                                    }

                                    PreparedStatement restusPS = null;
                                    ResultSet restusRS = null;

                                    try {
                                        // fetch all students with this block number in, year, dist, school
                                        String restuS = "select distinct stsidno, stlname,stfname,stmidname, stdistrict, stschool,stgender from stu0001 ";
                                        restuS = restuS + "where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ? ";

                                        // allows the use of asof date and active student logic
                                        boolean useactiveBool = false;
                                        String tdateS = "";
                                        if (activeCB.isSelected()) {
                                            tdateS = asofsetupT.getText();
                                            if (tdateS == null) {
                                                tdateS = "";
                                            }
                                            tdateS = tdateS.trim();

                                            if (! tdateS.equals("")) {
                                                // the typed date is bound as a parameter
                                                restuS = restuS + " and (stedate is null or stedate <= ?) ";
                                                restuS = restuS + " and (stldate is null or stldate > ?) ";
                                                useactiveBool =  true;
                                            } else {
                                                System.out.println("tdateS was empty, so did not include as of date");
                                            }
                                        }
                                        restuS = restuS + "order by stlname,stfname";
                                        restuS = restuS.trim();

                                        restusPS = dlink.prepareStatement(restuS,false);
                                        restusPS.setString(1,userYearS);
                                        restusPS.setString(2,sdistS);
                                        restusPS.setString(3,sschS);
                                        // The student master stores the block as "14." followed by
                                        // the block number, so block 3 is matched as 14.3. The
                                        // same encoding is written back when the homeroom is set
                                        // further down.
                                        restusPS.setDouble(4,Double.parseDouble("14."+ sblknoS));
                                        if (useactiveBool) {
                                            restusPS.setString(5,tdateS);
                                            restusPS.setString(6,tdateS);
                                        }
                                        System.out.println("Query to fetch stus for block:  "+ sblknoS + " is:  "+ restusPS.toString());
                                        restusRS = restusPS.executeQuery();

                                    } catch (Exception getreblkstus) {
                                        System.out.println("exception getreblkstus is:  "+ getreblkstus);
                                        new showDialog(reschedF.getContentPane(),"Problem selecting students for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ getreblkstus.toString(),true);
                                        try {
                                            restusPS.close();
                                            restusPS  = null;
                                        } catch (Exception e1) {
                                        }
                                        try {
                                            restusRS.close();
                                            restusRS = null;
                                        } catch (Exception blkRR) {
                                        }
                                        continue;
                                    }

                                    try {

                                        // A block with no matching students is skipped silently,
                                        // with no dialog.
                                        if (restusRS == null || (! restusRS.first()) ) {
                                            continue;
                                        }
                                    } catch (Exception checkrestusrs) {
                                        System.out.println("exception checkrestusrs is:  "+ checkrestusrs);
                                        new showDialog(reschedF.getContentPane(),"Problem checking for students scheduled for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ checkrestusrs,true);
                                        continue;
                                    }

                                    // This holds the previous student id so that the homeroom
                                    // update runs once per student, not once per inserted section.
                                    String lastsidnoS = "";
                                    // This holds sections already reported as missing from the
                                    // master. It is created per block, so each missing section is
                                    // shown at most once for a block.
                                    Vector secterrsV = new Vector(1,1);
                                    do {
                                        // get student and school / district information...
                                        String csidnoS = restusRS.getString("stsidno");
                                        if (csidnoS == null)  {
                                            csidnoS = "";
                                        }
                                        csidnoS = csidnoS.trim();

                                        String cgenderS = restusRS.getString("stgender");
                                        if (cgenderS == null)  {
                                            cgenderS = "";
                                        }
                                        cgenderS = cgenderS.trim();

                                        String cschS = restusRS.getString("stschool");
                                        if (cschS == null)  {
                                            cschS = "";
                                        }
                                        cschS = cschS.trim();

                                        String cdistS = restusRS.getString("stdistrict");
                                        if (cdistS == null)  {
                                            cdistS = "";
                                        }
                                        cdistS = cdistS.trim();

                                        // fetch the student name, and set progress bar message...
                                        String nameS = "";
                                        String lnameS = "";
                                        String fnameS = "";
                                        String midnameS = "";
                                        lnameS = restusRS.getString("stlname");
                                        fnameS = restusRS.getString("stfname");
                                        midnameS = restusRS.getString("stmidname");

                                        if (lnameS == null)  {
                                            lnameS = "";
                                        }
                                        lnameS = lnameS.trim();
                                        if (fnameS == null)  {
                                            fnameS = "";
                                        }
                                        fnameS = fnameS.trim();
                                        if (midnameS == null)  {
                                            midnameS = "";
                                        }
                                        midnameS = midnameS.trim();

                                        try {
                                            processLabel.setText("Processing student:  "+ lnameS + ", "+ fnameS + " for block:  "+ sblknoS);
                                            processPanel2.repaint();
                                            processPanel.paint(processPanel.getGraphics());
                                        } catch (Exception upproginfoex) {
                                            System.out.println("exception upproginfoex is:  "+ upproginfoex);
                                            System.out.println("was trying to update the progress bar");
                                        }

                                        if (csidnoS != null && (! csidnoS.equals("")))   {
                                            if (cschS != null && (! cschS.equals(""))) {
                                                if (cdistS != null && (! cdistS.equals("")))   {

                                                    numstusI++;

                                                    // remove student from block...
                                                    PreparedStatement removePS = null;
                                                    try {
                                                        try {
                                                            // The old block marker is cleared first. A student
                                                            // whose inserts fail is then left with no block
                                                            // rather than the old one.
                                                            String removeS = "update stu0001 set stfloat8 = null where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
                                                            removePS = dlink.prepareStatement(removeS,false);
                                                            removePS.setString(1,userYearS);
                                                            removePS.setString(2,sdistS);
                                                            removePS.setString(3,sschS);
                                                            removePS.setString(4,csidnoS);
                                                            System.out.println("query to update student master for block is:  "+ removePS.toString());
                                                            removePS.executeUpdate();
                                                        } catch (Exception removeblkerr) {
                                                            System.out.println("exception removeblkerr is:  "+ removeblkerr);
                                                        }
                                                    } catch (Exception removerrall) {
                                                        System.out.println("exception removerrall is:  "+ removerrall);
                                                    }

                                                    // check original schedule in schedprd...
                                                    PreparedStatement schedreadPS = null;
                                                    ResultSet schedreadRS = null;
                                                    try {
                                                        String readschedS = "select * from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";
                                                        schedreadPS = dlink.prepareStatement(readschedS,false);
                                                        schedreadPS.setString(1,userYearS);
                                                        schedreadPS.setString(2,cdistS);
                                                        schedreadPS.setString(3,cschS);
                                                        schedreadPS.setString(4,csidnoS);
                                                        System.out.println("query to read existing schedule is:  "+ schedreadPS.toString());
                                                        schedreadRS = schedreadPS.executeQuery();
                                                    } catch (Exception readstusched) {
                                                        System.out.println("exception readstusched is:  "+ readstusched);
                                                        schedreadRS = null;
                                                    }

                                                    if (schedreadRS != null && schedreadRS.first()) {
                                                        // write out change records...
                                                        scSchedprdRecordUtility srecUtil = new scSchedprdRecordUtility();
                                                        // Change records are written from the schedule read
                                                        // before the delete. This read must stay ahead of
                                                        // the delete, or the history is lost.
                                                        srecUtil.writetoschedchange(schedreadRS,userYearS,cdistS,cschS,dlink,lognameS,"","");
                                                        srecUtil = null;

                                                    }

                                                    // now clear schedule...
                                                    PreparedStatement schedPS = null;
                                                    String delschedS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";
                                                    schedPS = dlink.prepareStatement(delschedS,false);
                                                    schedPS.setString(1,userYearS);
                                                    schedPS.setString(2,cdistS);
                                                    schedPS.setString(3,cschS);
                                                    schedPS.setString(4,csidnoS);
                                                    System.out.println("query to clear existing schedule is:  "+ schedPS.toString());
                                                    schedPS.executeUpdate();

                                                    // The rows read before the delete are still in the
                                                    // result set. first() rewinds it, because the
                                                    // change-record writer may have moved the cursor.
                                                    // Each old section's count then drops by one.
                                                    if (schedreadRS != null && schedreadRS.first()) {

                                                        // subtract 1 from each section the student was in...
                                                        do {
                                                            String msectS = schedreadRS.getString("scsec");
                                                            if (msectS == null)  {
                                                                msectS = "";
                                                            }
                                                            msectS = msectS.trim();
                                                            String msemeS = schedreadRS.getString("scgrdprd");
                                                            if (msemeS == null)  {
                                                                msemeS = "";
                                                            }
                                                            msemeS = msemeS.trim();

                                                            if (! msectS.equals("") && ! msemeS.equals("")) {
                                                                // Counts are only adjusted when both the section and
                                                                // the grading period are present. Otherwise the row
                                                                // is skipped.
                                                                updateresocnts(msectS,msemeS,-1,cdistS,cschS,reschedF.getContentPane());
                                                            }
                                                        } while (schedreadRS.next());
                                                    }

                                                    try {
                                                        schedreadRS.close();
                                                        schedreadRS = null;
                                                    } catch (Exception schedclose) {
                                                    }


                                                    // insert out new schedule record...
                                                    // locate original grade, dow and master resource information...
                                                    String resogdS = "";
                                                    String redowS = "";
                                                    String resoidS = "";
                                                    String resocourseS = "";

                                                    String blksectS = "";
                                                    String blkcpS = "";
                                                    String blkroomS = "";
                                                    String blkcorS = "";
                                                    String blkteaS = "";
                                                    String blkgpS = "";

                                                    try {
                                                        // The block detail set is rewound for each student.
                                                        // Every student in the block gets one schedule row
                                                        // per block section that has a section number.
                                                        if (blkdetRS != null && blkdetRS.first()) {

                                                            // loop through block detail and insert new schedule records...
                                                            do {
                                                                blksectS = blkdetRS.getString("blresec");
                                                                if (blksectS == null)  {
                                                                    blksectS = "";
                                                                }
                                                                blksectS = blksectS.trim();

                                                                if (! blksectS.equals("")) {
                                                                    blkcpS = blkdetRS.getString("blcorpd");
                                                                    if (blkcpS == null)  {
                                                                        blkcpS = "";
                                                                    }
                                                                    blkcpS = blkcpS.trim();

                                                                    blkroomS = blkdetRS.getString("blroom");
                                                                    if (blkroomS == null)  {
                                                                        blkroomS = "";
                                                                    }
                                                                    blkroomS = blkroomS.trim();

                                                                    blkcorS = blkdetRS.getString("blcor");
                                                                    if (blkcorS == null)  {
                                                                        blkcorS = "";
                                                                    }
                                                                    blkcorS = blkcorS.trim();

                                                                    blkteaS = blkdetRS.getString("bltea");
                                                                    if (blkteaS == null)  {
                                                                        blkteaS = "";
                                                                    }
                                                                    blkteaS = blkteaS.trim();

                                                                    blkgpS = blkdetRS.getString("blcorgp");
                                                                    if (blkgpS == null)  {
                                                                        blkgpS = "";
                                                                    }
                                                                    blkgpS = blkgpS.trim();

                                                                    // get dow, etc, from master...
                                                                    resogdS = "";
                                                                    redowS = "";
                                                                    resoidS = "";
                                                                    resocourseS = "";

                                                                    // locate matching section in master
                                                                    boolean msrecfoundB = false;
                                                                    try {
                                                                        // The master set is shared and searched from its
                                                                        // first row each time. The break leaves the cursor
                                                                        // on the matching row, which the reads below rely
                                                                        // on.
                                                                        if (resoRS != null && resoRS.first()) {

                                                                            // try to locate master rec where req section = block sect...
                                                                            try {
                                                                                do {
                                                                                    String tsectS = resoRS.getString("resection");
                                                                                    if (tsectS == null)  {
                                                                                        tsectS = "";
                                                                                    }
                                                                                    tsectS = tsectS.trim();
                                                                                    // An empty block section never matches, even if a
                                                                                    // master row also has an empty section.
                                                                                    if (tsectS.equals(blksectS)) {
                                                                                        if (! blksectS.equals("") ) {
                                                                                            msrecfoundB = true;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                } while (resoRS.next());

                                                                            } catch (Exception findsecterr) {
                                                                                System.out.println("exception findsecterr is:  "+ findsecterr);
                                                                            }
                                                                            if (msrecfoundB) {
                                                                                // get dow and grade code...
                                                                                resogdS = resoRS.getString("regrade");
                                                                                resoidS = resoRS.getString("restaffnum");
                                                                                resocourseS = resoRS.getString("recourse");

                                                                                String mS = resoRS.getString("remon");
                                                                                if (mS == null)  {
                                                                                    mS = "";
                                                                                }
                                                                                mS = mS.trim();
                                                                                String tS = resoRS.getString("retue");
                                                                                if (tS == null)  {
                                                                                    tS = "";
                                                                                }
                                                                                tS = tS.trim();
                                                                                String wS = resoRS.getString("rewed");
                                                                                if (wS == null)  {
                                                                                    wS = "";
                                                                                }
                                                                                wS = wS.trim();
                                                                                String thS = resoRS.getString("rethu");
                                                                                if (thS == null)  {
                                                                                    thS = "";
                                                                                }
                                                                                thS = thS.trim();
                                                                                String fS = resoRS.getString("refri");
                                                                                if (fS == null)  {
                                                                                    fS = "";
                                                                                }
                                                                                fS = fS.trim();
                                                                                String sS = resoRS.getString("resat");
                                                                                if (sS == null)  {
                                                                                    sS = "";
                                                                                }
                                                                                sS = sS.trim();

                                                                                // Day letters are appended in week order. For
                                                                                // example, Y for Monday, Wednesday and Friday gives
                                                                                // "MWF", and Thursday is R.
                                                                                if (mS.equals("Y"))   {
                                                                                    redowS = "M";
                                                                                }
                                                                                if (tS.equals("Y"))   {
                                                                                    redowS = redowS + "T";
                                                                                }
                                                                                if (wS.equals("Y"))   {
                                                                                    redowS = redowS + "W";
                                                                                }
                                                                                if (thS.equals("Y"))   {
                                                                                    redowS = redowS + "R";
                                                                                }
                                                                                if (fS.equals("Y"))   {
                                                                                    redowS = redowS + "F";
                                                                                }
                                                                                if (sS.equals("Y"))   {
                                                                                    redowS = redowS + "S";
                                                                                }

                                                                            } else {
                                                                                boolean showmsgBool = true;

                                                                                // so we do not display duplicate error messages
                                                                                if (secterrsV != null && secterrsV.size() > 0) {
                                                                                    for (int nsectI=0;nsectI<secterrsV.size();nsectI++) {
                                                                                        String mcsectS = secterrsV.elementAt(nsectI).toString();
                                                                                        if (mcsectS == null)  {
                                                                                            mcsectS = "";
                                                                                        }
                                                                                        mcsectS = mcsectS.trim();

                                                                                        // already reported, do not show again
                                                                                        if (mcsectS.equals(blksectS)) {
                                                                                            showmsgBool = false;
                                                                                        }
                                                                                    }
                                                                                }

                                                                                if (showmsgBool) {
                                                                                    new showDialog(reschedF.getContentPane(),"Unable to find master schedule record for block for:\n\n"+
                                                                                      "Section:  "+ blksectS + "\n"+
                                                                                      "Year:  "+ userYearS + "\n"+
                                                                                      "District:  "+ schoolDistrictS + "\n"+
                                                                                      "School:  "+ schoolNumberS + "\n\n"+
                                                                                      "This section will NOT be scheduled.\n",true);
                                                                                }

                                                                                try {
                                                                                    secterrsV.addElement(blksectS);
                                                                                } catch (Exception inssecerr) {
                                                                                    System.out.println("exception inssecerr is:  "+ inssecerr);
                                                                                }
                                                                            }
                                                                        }
                                                                    } catch (Exception checkreso) {
                                                                        System.out.println("exception checkreso is:  "+ checkreso);
                                                                        resogdS = "";
                                                                    }

                                                                    // If the lookup failed or found no master row, the
                                                                    // grade stays empty. Nothing is inserted for this
                                                                    // section.
                                                                    if (resogdS == null)  {
                                                                        resogdS = "";
                                                                    }
                                                                    resogdS = resogdS.trim();

                                                                    if (redowS == null)  {
                                                                        redowS = "";
                                                                    }
                                                                    redowS = redowS.trim();

                                                                    if (resoidS == null)  {
                                                                        resoidS = "";
                                                                    }
                                                                    resoidS = resoidS.trim();

                                                                    if (resocourseS == null)  {
                                                                        resocourseS = "";
                                                                    }
                                                                    resocourseS = resocourseS.trim();

                                                                    if (! resogdS.equals("")) {

                                                                        String stcodeS = "";
                                                                        String ststdS = "";
                                                                        // get the standard state course code for this course for this grade...
                                                                        Vector crsV = new Vector(1,1);
                                                                        // Element 0 is taken as the state course code and
                                                                        // element 1 as the gender standard. A list with one
                                                                        // element throws, and the catch leaves ststdS empty.
                                                                        crsV = getstdstatecodes(resocourseS,resogdS,sdistS);
                                                                        if (crsV!= null && crsV.size() > 0) {
                                                                            try {
                                                                                stcodeS = crsV.elementAt(0).toString();
                                                                                if (stcodeS == null)  {
                                                                                    stcodeS = "";
                                                                                }
                                                                                stcodeS = stcodeS.trim();
                                                                                ststdS = crsV.elementAt(1).toString();
                                                                                if (ststdS == null)  {
                                                                                    ststdS = "";
                                                                                }
                                                                                ststdS = ststdS.trim();

                                                                            } catch (Exception getstdstate) {
                                                                                System.out.println("exception getstdstate is:  "+ getstdstate);
                                                                            }
                                                                        }
                                                                        crsV = null;

                                                                        // a male or female only course is not scheduled for a student of the other gender...
                                                                        boolean oktoschedBool = true;
                                                                        // Only "M" or "F" restricts the course, compared
                                                                        // without regard to case. Any other value, including
                                                                        // empty, allows every student.
                                                                        if (ststdS.toUpperCase().equals("M") || ststdS.toUpperCase().equals("F")) {
                                                                            if (! cgenderS.toUpperCase().equals(ststdS.toUpperCase())) {
                                                                                oktoschedBool = false;
                                                                            }
                                                                        }
                                                                        if (oktoschedBool) {
                                                                            PreparedStatement inschedPS = null;

                                                                            try {

                                                                                // check for already scheduled into this section...
                                                                                boolean inschedBool = false;
                                                                                try {
                                                                                    System.out.println("***** about to check for existing schedule record (2)");
                                                                                    // An existing record for this student, course and
                                                                                    // grade does not stop the insert. It only changes
                                                                                    // the value written to scschtype.
                                                                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,userYearS,sdistS,sschS,csidnoS,blkcorS,resogdS,true,true);

                                                                                    if (cr != null) {
                                                                                        inschedBool = cr.checkexisting();
                                                                                    }

                                                                                } catch (Exception checkexist2) {
                                                                                    System.out.println("exception checkexist2 in 'scBlockQuickLoad.java' is:  "+ checkexist2);
                                                                                }

                                                                                String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec,";
                                                                                insschedS = insschedS + "sccor, sctea, scgrade, scdow, ";
                                                                                insschedS = insschedS + " scyear, scschool, scdistrict, scsidno, sclname, scfsname, ";
                                                                                insschedS = insschedS + "scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,";
                                                                                insschedS = insschedS + "scfloat6,scchangestartdate,scuserchange,scscheddate)";

                                                                                if (inschedBool) {
                                                                                    // Nineteen placeholders fill scgrdprd through
                                                                                    // sccorcode. The literal that follows fills
                                                                                    // scschtype, with 'A' when the student is already
                                                                                    // scheduled and empty otherwise.
                                                                                    insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
                                                                                } else {
                                                                                    insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
                                                                                }

                                                                                // flag manually scheduled records in scfloat6
                                                                                String flt6 = "null";
                                                                                if (manSchedCB.isSelected()) {
                                                                                    flt6 = "'12.22'";
                                                                                }
                                                                                insschedS = insschedS + ","+ flt6;

                                                                                // The two placeholders become parameters 20 and 21,
                                                                                // the change start date and the user. scscheddate is
                                                                                // set by the database.
                                                                                insschedS = insschedS + ",?,?,current_date) ";

                                                                                // Each value is cut to a maximum length before
                                                                                // binding. For example, a section is cut to 12
                                                                                // characters and a room to 6.
                                                                                blkgpS = mutil.trimData(blkgpS,2);
                                                                                blkcpS = mutil.trimData(blkcpS,2);
                                                                                blkroomS = mutil.trimData(blkroomS,6);
                                                                                blksectS = mutil.trimData(blksectS,12);
                                                                                blkcorS = mutil.trimData(blkcorS,16);
                                                                                blkteaS = mutil.trimData(blkteaS,25);

                                                                                resogdS = mutil.trimData(resogdS,2);
                                                                                redowS = mutil.trimData(redowS,7);

                                                                                // These trims reassign shared fields, so later
                                                                                // students and blocks see the cut values.
                                                                                userYearS = mutil.trimData(userYearS,4);
                                                                                sschS = mutil.trimData(sschS,9);
                                                                                sdistS = mutil.trimData(sdistS,6);
                                                                                csidnoS = mutil.trimData(csidnoS,9);
                                                                                lnameS = mutil.trimData(lnameS,25);
                                                                                fnameS = mutil.trimData(fnameS,25);
                                                                                midnameS = mutil.trimData(midnameS,25);

                                                                                resoidS = mutil.trimData(resoidS,9);
                                                                                stcodeS = mutil.trimData(stcodeS,12);

                                                                                // The schedule row stores the block as "7." followed
                                                                                // by the block number, so block 12 is written to
                                                                                // scfloat9 as 7.12.
                                                                                double float9Dbl = Double.parseDouble("7."+ sblknoS);

                                                                                inschedPS = dlink.prepareStatement(insschedS,false);
                                                                                inschedPS.setString(1,blkgpS);
                                                                                inschedPS.setString(2,blkcpS);
                                                                                inschedPS.setString(3,blkroomS);
                                                                                inschedPS.setString(4,blksectS);

                                                                                inschedPS.setString(5,blkcorS);
                                                                                inschedPS.setString(6,blkteaS);
                                                                                inschedPS.setString(7,resogdS);
                                                                                inschedPS.setString(8,redowS);

                                                                                inschedPS.setString(9,userYearS);
                                                                                inschedPS.setString(10,sschS);
                                                                                inschedPS.setString(11,sdistS);
                                                                                inschedPS.setString(12,csidnoS);
                                                                                inschedPS.setString(13,lnameS);
                                                                                inschedPS.setString(14,fnameS);

                                                                                inschedPS.setString(15,midnameS);
                                                                                inschedPS.setString(16,"TEMPBS");
                                                                                inschedPS.setDouble(17,float9Dbl);

                                                                                inschedPS.setString(18,resoidS);
                                                                                inschedPS.setString(19,stcodeS);

                                                                                inschedPS.setDate(20,startdateSQL);
                                                                                inschedPS.setString(21,lognameS);


                                                                                System.out.println("query to insert new sched record for block is:  "+ inschedPS.toString());
                                                                                inschedPS.executeUpdate();

                                                                                numschedsI++;

                                                                                // update student masters with homeroom...
                                                                                // only do once per student (lastsidno)
                                                                                if (! csidnoS.equals(lastsidnoS)) {
                                                                                    lastsidnoS = csidnoS;
                                                                                    try {
                                                                                        insschedS = "update stu0001 set stfloat8 = ?, sthomeroom = ?, sthomeroomsid=? ";
                                                                                        insschedS = insschedS + "where styear = ? and stdistrict = ? ";
                                                                                        insschedS = insschedS + "and stschool = ? and stsidno = ? ";
                                                                                        // Students whose leave date is on or before the
                                                                                        // current date are not updated.
                                                                                        insschedS = insschedS + "and (stldate is null or stldate>'"+ mycurrDateS  + "') ";

                                                                                        shteaS = mutil.trimData(shteaS,25);
                                                                                        shteaidS = mutil.trimData(shteaidS,9);

                                                                                        inschedPS = dlink.prepareStatement(insschedS,false);
                                                                                        inschedPS.setDouble(1,Double.parseDouble("14."+ sblknoS));
                                                                                        inschedPS.setString(2,shteaS);
                                                                                        inschedPS.setString(3,shteaidS);
                                                                                        inschedPS.setString(4,userYearS);
                                                                                        inschedPS.setString(5,sdistS);
                                                                                        inschedPS.setString(6,sschS);
                                                                                        inschedPS.setString(7,csidnoS);
                                                                                        System.out.println("query to update student master for block is:  "+ inschedPS.toString());
                                                                                        inschedPS.executeUpdate();

                                                                                    } catch (Exception upstuerr) {
                                                                                        System.out.println("exception upstuerr is:  "+ upstuerr);
                                                                                    }

                                                                                }


                                                                                // now update the counts for this section...
                                                                                if (! blksectS.equals("") && (! blkgpS.equals("")) ) {
                                                                                    updateresocnts(blksectS,blkgpS,1,sdistS,sschS,reschedF.getContentPane());
                                                                                }

                                                                                // show the new homeroom in the students table
                                                                                try {
                                                                                    if (stusTbl.getModel().getRowCount() > 0 ) {
                                                                                        for (int tI=0;tI<stusTbl.getModel().getRowCount();tI++) {

                                                                                            String mtsidS = stusTbl.getValueAt(tI,gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
                                                                                            if (mtsidS == null)  {
                                                                                                mtsidS = "";
                                                                                            }
                                                                                            mtsidS = mtsidS.trim();
                                                                                            String mtblkS = stusTbl.getValueAt(tI,gettablecolnumbyheadname("BLK",stusTbl)).toString();
                                                                                            if (mtblkS == null)  {
                                                                                                mtblkS = "";
                                                                                            }
                                                                                            mtblkS = mtblkS.trim();

                                                                                            // Only rows for this student and this block get the
                                                                                            // new homeroom.
                                                                                            if (mtsidS.equals(csidnoS) && mtblkS.equals(sblknoS)) {
                                                                                                stusTbl.getModel().setValueAt(shteaS,tI,gettablecolnumbyheadname("HOMEROOM",stusTbl));
                                                                                            }
                                                                                        }
                                                                                        stusTbl.repaint();
                                                                                        stusTbl.revalidate();
                                                                                    }
                                                                                } catch (Exception upblkno) {
                                                                                    System.out.println("exception upblkno is:  "+ upblkno);
                                                                                }
                                                                            }
                                                                            catch (Exception insnewrec)
                                                                            {
                                                                                System.out.println("exception insnewrec is:  "+ inschedPS);
                                                                                new showDialog(reschedF.getContentPane(),"Problem creating a new schedule record for\n"+
                                                                                  "SIDNO:  "+ csidnoS + ".\n\n"+
                                                                                  "ERROR:\n\n"+ insnewrec.toString() + "\n",true);
                                                                            }
                                                                        }
                                                                    }  // looking for resogds
                                                                }  // looking for blksectS
                                                                // end of blocks loop...
                                                            } while (blkdetRS.next());
                                                            // end of an existing block records...
                                                        }
                                                    } catch (Exception insnewsched) {
                                                        System.out.println("exception inewsched is:  "+ insnewsched);
                                                        new showDialog(reschedF.getContentPane(),"Problem creating new schedule record from the block.\n\nERROR:\n\n"+ insnewsched.toString(),true);
                                                    }
                                                }
                                            }
                                        } // end of valid SIDNO check
                                        // The id is set after every student, so a failed insert
                                        // does not cause a repeat homeroom update for the same
                                        // student.
                                        lastsidnoS = csidnoS;
                                        if (lastsidnoS == null)  {
                                            lastsidnoS = "";
                                        }
                                        lastsidnoS = lastsidnoS.trim();
                                    } while (restusRS.next());
                                    // end of a students...
                                }
                            }
                        }
                    }
                }
            }

            // Selection is also stopped again after the try, so it runs on both the normal path
            // and the error path.
            stopselection();

        } catch (Exception schedstusall) {
            System.out.println("in method 'reschedulestus', exception schedstusall is:  "+ schedstusall);
            new showDialog(reschedF.getContentPane(),"Problem scheduling the students.\n\nERROR:\n\n"+ schedstusall.toString(),true);
        }


        try {
            stopselection();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception stopsel is:  "+ e+ ", was trying to close progress bar");
        }


        // LAST, for each row of master blocks, call update...
        try {

            if (sblknoS == null) {
                sblknoS = "";
            }
            sblknoS = sblknoS.trim();

            System.out.println("just called init blocks program");
            DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
            dm2.setVisible(true);


            // Counts are recomputed for every block in the master list, not only for the selected
            // ones.
            for (int bnxtI=0;bnxtI<blocksHTbl.getModel().getRowCount();bnxtI++) {
                String tblknoS = blocksHTbl.getModel().getValueAt(bnxtI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                if (tblknoS == null) {
                    tblknoS = "";
                }
                tblknoS = tblknoS.trim();
                if (! tblknoS.equals("")) {
                    updateblockcounts(tblknoS,true);
                }
            }


            // The master list is redrawn after the counts are updated, so it shows the new totals.
            showMasterBlockList(reschedF.getContentPane());

            try {
                dm2.setVisible(false);
                dm2.dispose();
                dm2 = null;
            } catch (Exception dmcl) {

            }
            new showDialog(reschedF.getContentPane(),"All students have been rescheduled for all selected blocks.\n\n",true);

        } catch (Exception showendmsg) {
            System.out.println("exception showendmsg is:  "+ showendmsg);
        }


    }

}
