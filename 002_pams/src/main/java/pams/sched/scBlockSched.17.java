package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSCheckBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class scBlockSched extends JFrame implements Runnable, Printable {

    private PCLDataLink dlink;
    private miscJPAMSUtils mutil;
    private boolean resoErrContinueBool;
    private String gp;
    private String cp;
    private String rm;
    private String hrtea;
    private String course;
    private String teas; //Teacher
    private String cosec; // master section number
    private String coday; //days
    private String hrteaid;
    private String startdateS;
    private String lognameS;
    private String ps1Sql;
    private String schoolYearS;
    private String LowestGrade;
    private String HighestGrade;
    private boolean cntupdatedB;
    private PreparedStatement ps1;
    private static String EMPTY_STRING = "";
    private static String BLANK_STRING = " ";
    private boolean debug;
    private Master master;
    private Color lightBlueColor;
    private ResultSet CentralQuery;
    private Vector autoheaders,  autoheaders2;
    private VOV2MDObjectArray objArray;
    private defTableModel automodel2;
    private TableSorter autosorter2;
    JTable blocksHTbl;
    private JTable stuTable;
    private JTable autoTable2;
    public static String grade = EMPTY_STRING;
    public static String school = EMPTY_STRING;
    public static String district = EMPTY_STRING;
    private PAMSCheckBox manSchedCB;
    private int sturow;
    private ResultSet schedRS;
    private Vector gradesV;
    private String AutoGrade;
    private String AutoYear;
    private String AutoSchool;
    private String AutoDistrict;
    private String stuSaved;
    private String stuLSidno;
    private JScrollPane MainCapScroll;
    private boolean regular;

    private void doScheduleInBlock(String blno, String sidno, String first, String last, String mid, String gender) {

        if (regular) {
            stuTable.setValueAt(blno, sturow, 1);
        }
        String SelectS = "SELECT * FROM blocks " +
                "WHERE blyear='" + AutoYear + "' and blno = " + blno + " " +
                "and blschool = '" + AutoSchool + "' and bldistrict = '" + AutoDistrict + "' " +
                "ORDER BY blcorgp, blcorpd";

        schedulingQuery(SelectS);

        try {
            schedRS.first();
        } catch (SQLException sqle) {
        }
        ;

        try {
            String hrtea = EMPTY_STRING;
            String gp = EMPTY_STRING;
            String cp = EMPTY_STRING;
            String rm = EMPTY_STRING;
            String course = EMPTY_STRING;
            String teas = EMPTY_STRING;
            String cosec = EMPTY_STRING;
            String coday = EMPTY_STRING;
            String hrteaid = EMPTY_STRING;

            do {
                gp = getScheds("blcorgp");
                cp = getScheds("blcorpd");
                course = getScheds("blcor");
                String bLoad = getScheds("blload");

                boolean insert = true;
                if (course.length() > 0 && gp.length() > 0 && cp.length() > 0) {
                    SelectS = "SELECT costd FROM courses " +
                            "WHERE costd IS NOT NULL and cocorlocal = '" + course + "' " +
                            "and cogdfrom = " + AutoGrade + " and (codistrict = '" + AutoDistrict + "' " +
                            "or codistrict is null " +
                            "or codistrict = '') " +
                            "and (coschool = '" + AutoSchool + "' " +
                            "or coschool = '700' or coschool is null or coschool = '' ) " +
                            "and (cocomm not like '%O%' or cocomm is null) ";

                    Query(SelectS);

                    //Check gender
                    try {
                        CentralQuery.last();
                        if (CentralQuery.getRow() > 0) {
                            CentralQuery.first();
                            String gendMatch = getValue("costd");

                            if (gendMatch == null) {
                                gendMatch = "";
                            }

                            gendMatch = gendMatch.trim();

                            if (!gendMatch.equals("") &&
                                    !gendMatch.equals("*") &&
                                    !gendMatch.equals("F") &&
                                    !gendMatch.equals("M")) {
                                gendMatch = "";
                            }

                            if (gendMatch.length() > 0 &&
                                    !gendMatch.equals("*") &&
                                    !gender.equalsIgnoreCase(gendMatch)) {
                                insert = false;
                            }
                        }
                    } catch (SQLException sqle) {
                    }
                    ;
                    
                    if (insert) {
                        rm = getScheds("blroom");
                        teas = getScheds("bltea");
                        cosec = getScheds("blresec");
                        coday = getScheds("bldow");
                        hrtea = getScheds("blhrtea");
                        hrteaid = getScheds("blchar0");

                        if (cosec == null) {
                            cosec = "";
                        }

                        cosec = cosec.trim();

                        String grade = "";
                        grade = getresograde(cosec,AutoSchool,AutoDistrict,schoolYearS,blno);

                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();

                        if (grade.equals("") || (grade.equals("ERROR") && cosec.equals(""))) {
                            // no usable master schedule grade: this section is skipped
                        } else if (grade.equals("ERROR")) {
                            int n = JOptionPane.showConfirmDialog(null,
                                    "Unable to get the correct REQUIRED master schedule grade level" +
                                    "\nfor section number:  " + cosec +
                                    "\n\nDo you wish to stop this process?  Select 'YES' to stop this" +
                                    "\nprocess, or 'NO' to continue.",
                                    "MISSING MASTER SCHEDULE INFORMATION", JOptionPane.YES_NO_OPTION);
                            if (n == JOptionPane.YES_OPTION) {
                                resoErrContinueBool = false;
                                return;
                            }
                        } else {

                            if (hrtea.length() < 1) {
                                hrtea = teas;
                            }

                            if (last.equals(EMPTY_STRING)) {
                                String message = "Error: Please contact scheduling department at PAMS with error code scb:002";
                                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                            }

                            String restaffnum = getStaffnum(cosec);
                            String cocorcode = getCocorcode(course, AutoDistrict);

                            try {
                                boolean inschedBool = false;

                                try {
                                    if (debug) {
                                        System.out.println("***** about to check for existing schedule record (2)");
                                    }
                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,
                                            schoolYearS, AutoDistrict, AutoSchool, sidno, course, grade, true, true);
                                    if (cr != null) {
                                        inschedBool = cr.checkexisting();
                                    }
                                } catch (Exception checkexist2) {
                                    System.out.println("exception checkexist2 in 'scBlockSched.java' is:  " + checkexist2);
                                }

                                ps1Sql = " INSERT INTO schedprd "
                                        + "(scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scdow, "
                                        + " scyear, scschool, scdistrict, scsidno, "
                                        + " sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, "
                                        + "scschtype, scfloat6,scchangestartdate,scuserchange,scscheddate) ";

                                if (inschedBool) {
                                    ps1Sql = ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
                                } else {
                                    ps1Sql = ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
                                }                                

                                String flt6 = "null";

                                if (manSchedCB.isSelected()) {
                                    flt6 = "'12.22'";
                                }

                                ps1Sql = ps1Sql + "," + flt6;

                                ps1Sql = ps1Sql + ",to_date(?,'MM/DD/YYYY'),?,current_date ";
                                ps1Sql = ps1Sql + ")";

                                gp = mutil.trimData(gp, 2);
                                cp = mutil.trimData(cp, 2);
                                rm = mutil.trimData(rm, 6);
                                cosec = mutil.trimData(cosec, 12);
                                course = mutil.trimData(course, 16);
                                teas = mutil.trimData(teas, 25);
                                grade = mutil.trimData(grade, 2);
                                coday = mutil.trimData(coday, 7);
                                schoolYearS = mutil.trimData(schoolYearS, 4);
                                AutoSchool = mutil.trimData(AutoSchool, 9);
                                AutoDistrict = mutil.trimData(AutoDistrict, 6);
                                sidno = mutil.trimData(sidno, 9);
                                last = mutil.trimData(last, 25);
                                first = mutil.trimData(first, 25);
                                mid = mutil.trimData(mid, 25);
                                restaffnum = mutil.trimData(restaffnum, 9);
                                cocorcode = mutil.trimData(cocorcode, 12);

                                double float9Dbl = Double.parseDouble("7." + blno);

                                ps1 = dlink.prepareStatement(ps1Sql, false);

                                ps1.setString(1, gp);
                                ps1.setString(2, cp);
                                ps1.setString(3, rm);
                                ps1.setString(4, cosec);
                                ps1.setString(5, course);
                                ps1.setString(6, teas);
                                ps1.setString(7, grade);
                                ps1.setString(8, coday);
                                ps1.setString(9, schoolYearS);
                                ps1.setString(10, AutoSchool);
                                ps1.setString(11, AutoDistrict);
                                ps1.setString(12, sidno);
                                ps1.setString(13, last);
                                ps1.setString(14, first);
                                ps1.setString(15, mid);
                                ps1.setString(16, "TEMPBS");
                                ps1.setDouble(17, float9Dbl);
                                ps1.setString(18, restaffnum);
                                ps1.setString(19, cocorcode);

                                if (startdateS != null && !startdateS.equals("")) {
                                    ps1.setString(20, startdateS);
                                } else {
                                    ps1.setString(20, null);
                                }

                                ps1.setString(21, lognameS);                                                                           

                                int n = ps1.executeUpdate();

                                if (debug) {
                                    System.out.println(ps1Sql);
                                }
                                if (debug) {
                                    System.out.println(n + " updates");
                                }
                            } catch (SQLException e) {
                                scUtility.error(e.toString());
                                scUtility.out(e);
                            }

                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            sdf.setTimeZone(TimeZone.getDefault());
                            String mycurrDateS = sdf.format(cal.getTime());

                            if (mycurrDateS.equals("")) {
                                mycurrDateS = "";
                            }
                            mycurrDateS = mycurrDateS.trim();
                                                        
                            hrtea = mutil.trimData(hrtea, 25);
                            hrteaid = mutil.trimData(hrteaid, 9);
                            stuSaved = blno;
                            stuLSidno = sidno;

                            String executeS = "UPDATE stu0001 " +
                                    "SET sthomeroom = '" + hrtea + "', " +
                                    "sthomeroomsid='" + hrteaid + "', " +
                                    "stfloat8 = 14." + blno + " " +
                                    "WHERE stsidno = '" + sidno + "' " +
                                    "and styear = '" + schoolYearS + "'" +
                                    "and stdistrict = '" + AutoDistrict + "' " +
                                    "and stschool = '" + AutoSchool + "' " +
                                    "and (stldate is null or stldate>to_date('"+mycurrDateS+"','MM/dd/yyyy')) ";

                            ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);

                            // Now update the scheduling count within the
                            // block schedule
                            if (bLoad.length() < 1) {
                                bLoad = "0";
                            }
                            int blockCount = Integer.parseInt(bLoad) + 1;
                            
                            executeS = 
                                    "UPDATE blocks "
                                    + "SET blload = " + blockCount + " "
                                    + "WHERE "
                                    + "blyear='" + AutoYear + "' and blno = " + blno + " "
                                    + "and bldistrict = '" + AutoDistrict + "' and blschool = '" + AutoSchool + "'";

                            ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);                            
                                                        
                            if (debug) {
                                System.out.println("in 'doScheduleInBlock, LOOP about to update blno with blockCount:  " + blockCount);
                            }
                            
                            for (int nxtBlk = 0; nxtBlk < blocksHTbl.getRowCount(); nxtBlk++) {
                                String tmpBlkNoS = "";
                                try {
                                    tmpBlkNoS = (String) 
                                        blocksHTbl.getModel().getValueAt(nxtBlk, 1);                                    
                                } catch (Exception gettmpblknoex) {
                                    System.out.println("exception gettmpblknoex is:  " + gettmpblknoex);
                                }
                                
                                if (tmpBlkNoS == null) {
                                    tmpBlkNoS = "";
                                }
                                tmpBlkNoS = tmpBlkNoS.trim();
                                
                                if (tmpBlkNoS.equals(blno) && !tmpBlkNoS.equals("")
                                    && blockCount > -1) {
                                    try {
                                        String tmpcntS = "";
                                        tmpcntS = tmpcntS + blockCount;
                                        blocksHTbl.setValueAt(tmpcntS,nxtBlk,2);                                        
                                        blocksHTbl.repaint();
                                        blocksHTbl.revalidate();                                                                                                                       
                                        cntupdatedB = true;
                                        break;
                                    } catch (Exception setBlkEx) {
                                        System.out.println("exception 'setBlkEx' is:  " + setBlkEx);
                                    }
                                }
                            }

                            // Now check to see if this blocks scheduling can
                            // be attributed to either of the regular resource
                            // columns
                            String group = EMPTY_STRING;
                            int gradP = 0;
                            try {
                                try {
                                    gradP = Integer.parseInt(gp);
                                } catch (NumberFormatException nfe) {
                                }

                                if (gradP > 0 && gradP < 4) {
                                    switch (gradP) {
                                        case 1:
                                            group = "regp1";
                                            break;
                                        case 2:
                                            group = "regp2";
                                            break;
                                        case 3:
                                            group = "regp3";
                                            break;
                                        case 4:
                                            group = "regp4";
                                            break;
                                    }

                                    SelectS = "SELECT " + group +
                                            " FROM RESOURCE " +
                                            "WHERE resection = '" + cosec + "' " +
                                            "and redistrict = '" + district + "' " +
                                            "and reschool = '" + school + "' " +
                                            "and reyear = '" + schoolYearS + "' ";

                                    if (debug) {
                                        System.out.println("query14 = " + SelectS);
                                    }

                                    Query(SelectS);
                                    try {
                                        CentralQuery.first();
                                    } catch (SQLException sqle) {
                                    }
                                    ;

                                    String number = getValue(group);
                                    if (number.length() < 1) {
                                        number = "0";
                                    }
                                    int classCount = 0;
                                    try {
                                        classCount = Integer.parseInt(number) + 1;
                                    } catch (NumberFormatException nfe) {
                                    }

                                    executeS = "UPDATE resource " +
                                            "SET " + group + " = " + classCount + " " +
                                            "WHERE redistrict = '" + district + "' " +
                                            "and reschool = '" + school + "' " +
                                            "and reyear = '" + schoolYearS + "' " +
                                            "and resection = '" + cosec + "'";

                                    ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);
                                }
                            } catch (NullPointerException npe) {
                            }
                        }
                    } else {
                        insert = true;
                    }
                }
            } while (schedRS.next());

            schedRS.close();
            schedRS = null;
        } catch (SQLException sqle) {
        }
        ;

    }

    private void getSelectGrades() {
        gradesV = new Vector(1, 1);
        gradesV.addElement("   ");
        String grade = getValue("spgrpk");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre-Kindergarten");
        }
        grade = getValue("spgrpkse");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre_Kinder SE");
        }
        grade = getValue("spgrpkinf");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre-Kinder Infants");
        }
        grade = getValue("spgr0");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("00 Kindergarten");
        }
        grade = getValue("spgr1");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("01 First Grade");
        }
        grade = getValue("spgr2");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("02 Second Grade");
        }
        grade = getValue("spgr3");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("03 Third Grade");
        }
        grade = getValue("spgr4");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("04 Fourth Grade");
        }
        grade = getValue("spgr5");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("05 Fifth Grade");
        }
        grade = getValue("spgr6");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("06 Sixth Grade");
        }
        grade = getValue("spgr7");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("07 Seventh Grade");
        }
        grade = getValue("spgr8");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("08 Eighth Grade");
        }
        grade = getValue("spgr9");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("09 Ninth Grade");
        }
        grade = getValue("spgr10");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("10 Tenth Grade");
        }
        grade = getValue("spgr11");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("11 Eleventh Grade");
        }
        grade = getValue("spgr12");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("12 Twelfth Grade");
        }
        grade = getValue("spgr13");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("13 College Freshman");
        }
        grade = getValue("spgr14");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("14 College Sophmore");
        }
        grade = getValue("spgr15");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("15 College Junior");
        }
        grade = getValue("spgr16");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("16 College Senior");
        }
        grade = getValue("spgr17");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("17 Seventeenth Grade");
        }
        grade = getValue("spgr18");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("18 Eighteenth Grade");
        }
        grade = getValue("spgr19");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("19 Nineteenth Grade");
        }
        grade = getValue("spgr20");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("20 Twentieth Grade");
        }



        LowestGrade = ((String) gradesV.firstElement()).trim();
        HighestGrade = ((String) gradesV.lastElement()).trim();

    }

    public void createAutoHeads(String HeaderArrayStr) {
        autoheaders = new Vector(1, 1);

        StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            autoheaders.addElement(s);
        }
    }

    public void createAutoHeads2(String HeaderArrayS2) {
        autoheaders2 = new Vector(1, 1);

        StringTokenizer str = new StringTokenizer(HeaderArrayS2, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            autoheaders2.addElement(s);
        }
    }

    private void SetCapTable(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
        
        try {
            createAutoHeads2(schedHeadS);

            if (debug) {
                System.out.println(listVector);
            }

            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders2.size());

            automodel2 =
                    new defTableModel(obj, autoheaders2);
            autosorter2 = new TableSorter(automodel2);
            autoTable2 = new JTable(autosorter2);
            
            autoTable2.getTableHeader().setReorderingAllowed(false);
            autosorter2.addMouseListenerToHeaderInTable(autoTable2);
            autoTable2.setSelectionBackground(lightBlueColor);
            autoTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            MainCapScroll = new JScrollPane(autoTable2,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            MainCapScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

            autoTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            autoTable2.setFont(new Font("Times", Font.PLAIN, 10));

            setAutoColumns(autoTable2);
            
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
        
    }
}
