package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class miscPrintSelSchedules extends JFrame
{
    PCLDataLink dlink = null;

    // cached course records for the state code lookup
    ResultSet crsRS = null;
    boolean stcodemsgshowBool = false;
    
    // cached course records for the class periods lookup
    ResultSet coursesRS = null;
    String lastdistS = "";
    String lastschS = "";
    
    String myuseYearS = "";
    boolean useBlankGdB = false;
    
    showDialog myDialog;
	private JComboBox districtCBox;

    public static JTable schedTable1, schedTable2, schedTable3, schedTable4;
    private JPanel TablePanel = new JPanel();

    private Vector schedRowDataV;

    private String print1, print2, print3, print4;
    public static String mainSID = "";
    private int schedrowCnt;
    private int lastPeriod = 0;
    private int schedMaxCol = 0;
    
    /**
     * Returns the class-period count for a course name and grade, falling back to 1 whenever no
     * usable count is found, including on any query or read error.
     */
    public int numperiods(String cocorlocalS, String gdS, String mdistS, String mschS)
    {
        if (cocorlocalS==null) cocorlocalS = "";
        cocorlocalS = cocorlocalS.trim();
        if (mdistS==null) mdistS = "";
        mdistS = mdistS.trim();
        if (mschS==null) mschS = "";
        mschS = mschS.trim();
        
        if (gdS==null) gdS = "";
        gdS = gdS.trim();
        int ingdI = -10;
        try {
            ingdI = Functions.atoi(gdS);
        } catch (Exception getgdex) { System.out.println("in method 'numSemesters', exception getgdex is:  "+getgdex); }

        // The course rows are cached and re-queried only when the district or school differs from
        // the previous call, so repeated lookups for one school share a single query.
        if (coursesRS==null || (((!mdistS.equals(lastdistS)) || (!mschS.equals(lastschS))))) {
            if (coursesRS != null) coursesRS = null;
            PreparedStatement mps = null;
            String crsselS = "select coperiods,cocorlocal,cogdfrom from courses ";
            
            boolean usedistBool = false;
            boolean useschBool = false;
            
            // The district filter is added when a district is given, or when it differs from the
            // last one even if it is now empty.
            if ((!mdistS.equals("")) || !mdistS.equals(lastdistS)) {
                crsselS = crsselS + " where (codistrict = ? or codistrict is null or codistrict='') ";
                usedistBool = true;
            }
            // The school filter is appended with "where" or "and" depending on whether the
            // district filter already opened the where clause.
            if ((!mschS.equals("")) || !mschS.equals(lastschS)) {
                if (!(crsselS.indexOf("where",0) > -1)) {
                    crsselS = crsselS + " where (coschool = ? or coschool = '700' or coschool is null or coschool='') ";
                } else {
                    crsselS = crsselS + " and (coschool = ? or coschool = '700' or coschool is null or coschool='') ";
                }
                useschBool = true;
            }
            
            try {
                mps = dlink.prepareStatement(crsselS, false);
                // Placeholder positions follow the order the filters were appended, so the
                // district value always binds before the school value.
                int currparaminscount = 1;
                if (usedistBool) {
                    mps.setString(currparaminscount, mdistS);
                    currparaminscount++;
                }
                if (useschBool) {
                    mps.setString(currparaminscount, mschS);
                    currparaminscount++;
                }
                
                System.out.println("query to fetch course records for class periods check is:  "+mps.toString());
                coursesRS = mps.executeQuery();
            } catch (Exception readcourses) {
                System.out.println("in numperiods, exception readcourses is:  "+readcourses);
                coursesRS = null;
            }
            // The last district and school are not recorded on these early returns, so the next
            // call runs the query again.
            if (coursesRS==null) return 1;
            try {
                if (!coursesRS.first()) return 1;
            } catch (Exception checkfirstcrfileex) {
                System.out.println("exception checkfirstcrfileex is:  "+checkfirstcrfileex);
                return 1;
            }
            crsselS = null;
        }
        
        try {
            // The cached rows are rewound to the first row on every call, because an earlier scan
            // may have left the cursor at the end.
            if ((coursesRS==null) || ((!coursesRS.first()))) return 1;
        } catch (Exception checkfirstcrs2) {
            System.out.println("exception checkfirstcrs2 is:  "+checkfirstcrs2);
            return 1;
        }
        // Recorded only after a non-empty result, so the cache is keyed to the district and school
        // that produced it.
        lastdistS = mdistS;
        lastschS = mschS;
        
        String coperiodS = "";
        try {
            do {
				String currnameS = "";
				String currgdS = "";
                String currperiodsS = "";
                int currgdI = -25;
                
				currnameS = coursesRS.getString("cocorlocal");
                if (currnameS==null) currnameS = "";
				currnameS = currnameS.trim();
               
                // Rows with a blank course name are skipped; the first row whose name matches
                // decides the result.
                if (!currnameS.equals("")) {
                    if (currnameS.equals((String)cocorlocalS)) {
                        currgdI = coursesRS.getInt("cogdfrom");
                        currperiodsS = coursesRS.getString("coperiods");
                        if (currperiodsS==null) return 1;
                        currperiodsS = currperiodsS.trim();
                        // A matching course with no period count, or with "0", ends the search
                        // with the default of 1 rather than checking later rows.
                        if ((currperiodsS.equals("")) || (currperiodsS.equals("0"))) return 1;
                        
                        // Below grade 9 the course's starting grade must equal the requested
                        // grade. From grade 9 up, any matching course starting above grade 8
                        // counts. For example, requested grade 11 accepts a course with cogdfrom
                        // 9.
                        if (ingdI < 9) {
                           if (currgdI == ingdI) return Integer.parseInt(currperiodsS);
                        } else if (currgdI > 8) return Integer.parseInt(currperiodsS);
                    }
                }

            } while (coursesRS.next());
        } catch (Exception getnumpds) {
            System.out.println("in method numperiods, exception getnumpds is:  "+getnumpds);
        }
        return 1;
    }

    /**
     * Returns the state course code for a local course name and grade, or an empty string when any
     * input is blank, no row matches, or an error occurs.
     */
    String getstatecode(String myresocrsS, String myresogdS, String indistS, String inschS) {
        if (myresocrsS==null) myresocrsS = "";
        myresocrsS = myresocrsS.trim();
        if (myresogdS==null) myresogdS = "";
        myresogdS = myresogdS.trim();

        if (indistS==null) indistS = "";
        indistS = indistS.trim();
        if (inschS==null) inschS = "";
        inschS = inschS.trim();
        
        if (!myresocrsS.equals("") && !myresogdS.equals("") && !indistS.equals("")) {
            try {
                int convgdI = -10;
                convgdI = Functions.atoi(myresogdS);
                // -10 is the same starting value used in numperiods, so a grade that leaves it
                // unchanged is treated as unusable.
                if (convgdI != -10) {
                    String mycdS = "";

                    // The state-code rows are fetched once and reused while they are non-empty.
                    // Unlike the period lookup, the cache is not keyed to district or school.
                    if (crsRS==null || (!crsRS.first())) {
                        String fdistS = "";
                        try {
                            // The query's district comes from the district combo box, not from
                            // indistS. indistS is used only when filtering the fetched rows.
                            fdistS = districtCBox.getSelectedItem().toString();
                        } catch (Exception validinputex) {
                            System.out.println("exception validinputex is:  "+validinputex);
                        }
                        if (fdistS == null) fdistS = "";
                        fdistS = fdistS.trim();
                        // keep only the district code in front of the first space
                        int spclocI = fdistS.indexOf(" ",0);
                        if (spclocI > -1) {
                            fdistS = fdistS.substring(0, spclocI);
                            fdistS = fdistS.trim();
                        }
                        PreparedStatement ps = null;
                        String selcrsS = "select cocorlocal,cogdfrom,cocorcode,codistrict from courses where (codistrict=? or codistrict is null or codistrict='') and (coschool=? or coschool='700' or coschool is null or coschool='') ";
                        try {
                            ps = dlink.prepareStatement(selcrsS,false);
                            ps.setString(1, fdistS);
                            ps.setString(2, inschS);
                            System.out.println("query to select courses for state code fetch is:  "+ps.toString());
                            crsRS = ps.executeQuery();
                        } catch (Exception getstcodeex1) {
                            System.out.println("exception getstcodeex1 is:  "+getstcodeex1);
                            // The error dialog is shown at most once per window, however many
                            // lookups fail.
                            if (!stcodemsgshowBool) myDialog = new showDialog(getContentPane(),  "Problem getting courses for state code fetch.\n\n"
                                        +"ERROR:\n\n"+getstcodeex1, true);
                            stcodemsgshowBool = true;
                            crsRS = null;
                        }
                        try {
                            selcrsS = null;
                        } catch (Exception closestrex) {}
                    }

                    if (crsRS!= null && crsRS.first()) {
                        do {
                            mycdS = crsRS.getString("cocorcode");
                            if (mycdS==null) mycdS = "";
                            mycdS = mycdS.trim();

                            String coursenameS = crsRS.getString("cocorlocal");
                            if (coursenameS==null) coursenameS = "";
                            coursenameS = coursenameS.trim();

                            String crsdistS = crsRS.getString("codistrict");
                            if (crsdistS==null) crsdistS = "";
                            crsdistS = crsdistS.trim();

                            // A row matches only when its district equals indistS exactly. Rows
                            // fetched because their district is null or blank never match a
                            // non-empty indistS.
                            if (coursenameS.equals(myresocrsS) && (crsdistS.equals(indistS))) {
                                int crsgdI = crsRS.getInt("cogdfrom");
                                // Same grade rule as numperiods: exact grade below 9, and any
                                // course starting above grade 8 for grade 9 and up.
                                if (convgdI < 9) {
                                    if (convgdI == crsgdI) {
                                        return mycdS;
                                    }
                                } else if (convgdI > 8) {
                                    if (crsgdI > 8) return mycdS;
                                }
                            }

                        } while (crsRS.next());
                        return "";
                    }
                }
                return "";
            } catch (Exception getstatecodeex) {
                System.out.println("in method 'getstatecode', exception getstatecodeex is:  "+getstatecodeex);
                return "";
            }
        }
        return "";
    }



    /**
     * Builds the four schedule tables, one per "GP" column index 1 to 4, and returns false without
     * building anything when the student id is empty.
     */
    public boolean LoadStudentData(String Sidno) {
        mainSID = Sidno;

        if (mainSID.length() < 1) return false;

        // Headers are rebuilt on each pass because the third column name carries the table number,
        // for example "GP3".
        for (int TableCount = 1; TableCount < 5; TableCount++) {
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP"+ TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            schedColHeadersV.addElement("ST CODE");
            // schedMaxCol is 8 here with the ST CODE column, and it must be set before getSched
            // and the table model read it.
            schedMaxCol = schedColHeadersV.size();
            getSched(TableCount);
            switch (TableCount) {
                case 1:
                    // With no schedule rows, a 9-row placeholder table is shown with periods 01
                    // through 08 in the first column; the ninth row stays blank.
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);
                        schedTable1.getModel().setValueAt("01", 0, 0);
                        schedTable1.getModel().setValueAt("02", 1, 0);
                        schedTable1.getModel().setValueAt("03", 2, 0);
                        schedTable1.getModel().setValueAt("04", 3, 0);
                        schedTable1.getModel().setValueAt("05", 4, 0);
                        schedTable1.getModel().setValueAt("06", 5, 0);
                        schedTable1.getModel().setValueAt("07", 6, 0);
                        schedTable1.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable1 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    // Each table's print text is copied right after orgSaves for that table,
                    // before the next pass replaces the table data.
                    orgSaves(1);
                    print1 = PrintingString1;
                    break;
                case 2:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);
                        schedTable2.getModel().setValueAt("01", 0, 0);
                        schedTable2.getModel().setValueAt("02", 1, 0);
                        schedTable2.getModel().setValueAt("03", 2, 0);
                        schedTable2.getModel().setValueAt("04", 3, 0);
                        schedTable2.getModel().setValueAt("05", 4, 0);
                        schedTable2.getModel().setValueAt("06", 5, 0);
                        schedTable2.getModel().setValueAt("07", 6, 0);
                        schedTable2.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable2 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(2);
                    print2 = PrintingString2;
                    break;

                case 3:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);
                        schedTable3.getModel().setValueAt("01", 0, 0);
                        schedTable3.getModel().setValueAt("02", 1, 0);
                        schedTable3.getModel().setValueAt("03", 2, 0);
                        schedTable3.getModel().setValueAt("04", 3, 0);
                        schedTable3.getModel().setValueAt("05", 4, 0);
                        schedTable3.getModel().setValueAt("06", 5, 0);
                        schedTable3.getModel().setValueAt("07", 6, 0);
                        schedTable3.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable3 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(3);
                    print3 = PrintingString3;
                    break;
                case 4:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);
                        schedTable4.getModel().setValueAt("01", 0, 0);
                        schedTable4.getModel().setValueAt("02", 1, 0);
                        schedTable4.getModel().setValueAt("03", 2, 0);
                        schedTable4.getModel().setValueAt("04", 3, 0);
                        schedTable4.getModel().setValueAt("05", 4, 0);
                        schedTable4.getModel().setValueAt("06", 5, 0);
                        schedTable4.getModel().setValueAt("07", 6, 0);
                        schedTable4.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable4 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(4);
                    print4 = PrintingString4;
                    break;
            }
            // Reset after each table so the next table's period tracking starts fresh.
            lastPeriod = -1;
        }
        // The tables are static fields, so every instance shares the most recently built set.
        TablePanel.setBounds(0,0,450,270);
        TablePanel.add(new JScrollPane(schedTable1));
        TablePanel.add(new JScrollPane(schedTable2));
        TablePanel.add(new JScrollPane(schedTable3));
        TablePanel.add(new JScrollPane(schedTable4));
        
        getContentPane().add(TablePanel);
        
        return true;
    }

    /**
     * Same as LoadStudentData but without the ST CODE column. The year and blank-grade flag are
     * stored before any table is built, so they are in place when getSched runs.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
        mainSID = Sidno;
        myuseYearS = yearS;
        useBlankGdB = useBlankGradeBool;
        
        if (mainSID.length() < 1) return false;

        for (int TableCount = 1; TableCount < 5; TableCount++) {
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP"+ TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            // Seven columns here, so schedMaxCol is 7 instead of 8.
            schedMaxCol = schedColHeadersV.size();
            getSched(TableCount);
            switch (TableCount) {
                case 1:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);
                        schedTable1.getModel().setValueAt("01", 0, 0);
                        schedTable1.getModel().setValueAt("02", 1, 0);
                        schedTable1.getModel().setValueAt("03", 2, 0);
                        schedTable1.getModel().setValueAt("04", 3, 0);
                        schedTable1.getModel().setValueAt("05", 4, 0);
                        schedTable1.getModel().setValueAt("06", 5, 0);
                        schedTable1.getModel().setValueAt("07", 6, 0);
                        schedTable1.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable1 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(1);
                    print1 = PrintingString1;
                    break;
                case 2:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);
                        schedTable2.getModel().setValueAt("01", 0, 0);
                        schedTable2.getModel().setValueAt("02", 1, 0);
                        schedTable2.getModel().setValueAt("03", 2, 0);
                        schedTable2.getModel().setValueAt("04", 3, 0);
                        schedTable2.getModel().setValueAt("05", 4, 0);
                        schedTable2.getModel().setValueAt("06", 5, 0);
                        schedTable2.getModel().setValueAt("07", 6, 0);
                        schedTable2.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable2 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(2);
                    print2 = PrintingString2;
                    break;

                case 3:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);
                        schedTable3.getModel().setValueAt("01", 0, 0);
                        schedTable3.getModel().setValueAt("02", 1, 0);
                        schedTable3.getModel().setValueAt("03", 2, 0);
                        schedTable3.getModel().setValueAt("04", 3, 0);
                        schedTable3.getModel().setValueAt("05", 4, 0);
                        schedTable3.getModel().setValueAt("06", 5, 0);
                        schedTable3.getModel().setValueAt("07", 6, 0);
                        schedTable3.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable3 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(3);
                    print3 = PrintingString3;
                    break;
                case 4:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);
                        schedTable4.getModel().setValueAt("01", 0, 0);
                        schedTable4.getModel().setValueAt("02", 1, 0);
                        schedTable4.getModel().setValueAt("03", 2, 0);
                        schedTable4.getModel().setValueAt("04", 3, 0);
                        schedTable4.getModel().setValueAt("05", 4, 0);
                        schedTable4.getModel().setValueAt("06", 5, 0);
                        schedTable4.getModel().setValueAt("07", 6, 0);
                        schedTable4.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable4 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(4);
                    print4 = PrintingString4;
                    break;
            }
            lastPeriod = -1;
        }
        TablePanel.setBounds(0,0,450,270);
        TablePanel.add(new JScrollPane(schedTable1));
        TablePanel.add(new JScrollPane(schedTable2));
        TablePanel.add(new JScrollPane(schedTable3));
        TablePanel.add(new JScrollPane(schedTable4));
        
        getContentPane().add(TablePanel);
        
        return true;
    }

    /**
     * Filled per table by orgSaves and copied into print1 through print4.
     */
    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";
}
