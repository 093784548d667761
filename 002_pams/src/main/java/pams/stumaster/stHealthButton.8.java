package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.Master;
import pams.health.heAsthmaTab;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

import resource.ResourceManager;

// This file is one excerpt of the class stHealthButton. It holds the print
// actions for the health tabs and the builders for the alert and asthma print rows.
// Members of the class used here and declared elsewhere in it:
//   private String makeString(String temp)
//   private void PrintIHP()
//   public Vector PrintActionEmergency(String erecnum, String type, String effective, String emplan)
//   private void printSpacing(JTable Printing)
//   private String FormatDate(String date)
//   private JTable getVisionTableForPrint(String sidno)
//   private JTable getHearingTableForPrint(String sidno)
public class stHealthButton extends JFrame implements
                                          MouseListener {
    private TableSorter sorter1;
    private JTable VisionTable = null, HearingTable = null, masterTableP;
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    private JTextArea EmergencyPlanField = new JTextArea();
    private JTextField effectiveDateField = new JTextField(8);
    private boolean DEBUG = false;
    Master master;
    private ResourceManager rm = new ResourceManager();
    Vector sped;
    Vector GuardContact = new Vector();
    UIButton printB;
    JTabbedPane jtp = new JTabbedPane();
    String sidno, school, district, grade, year;
    private heAsthmaTab AsthmaClass = null;
    private DataLink dlink = null;

    public void setButtonsPrint() {
        System.out.println("stHealthButton/setButtonsPrint: " + this.sidno + " -- " + year );
        this.printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                System.out.println("stHealthButton/setButtonsPrint 00");
                masterTableP = new JTable(sorter1);
                PAMSFrame.getConnection();
                Vector selectedRows = new Vector();
                for (int i = 0; i < masterTableP.getRowCount(); i++) {
                    // Column 0 holds the check box value, and a row counts as ticked only when its
                    // string form is exactly "true".
                    if (masterTableP.getValueAt(i, 0).toString().equals("true")) {
                        // The index is stored as a String and parsed back to an int when rowPrint
                        // is filled.
                        selectedRows.addElement(String.valueOf(i));
                    }
                }
                int rowPrint[] = new int[selectedRows.size()];
                for (int i = 0; i < selectedRows.size(); i++) {
                    rowPrint[i] =
                            Integer.parseInt(selectedRows.elementAt(i).toString());
                }

                boolean row = true;
                int lastCount = masterTableP.getSelectedRowCount();
                if (rowPrint.length == 0) {
                    for (int i = 0; i < lastCount; i++) {
                        rowPrint[i] = i;
                    }
                    row = false;
                }
                String stnameyes = "", styearyes = "", stsidnoyes = "", stgradeyes = "",
                        stschoolyes =
                        "", sthomeroomyes = "";
                Vector styesV = new Vector(1, 1);
                Vector headerV = new Vector(1, 1);
                headerV.add("stsidno");
                headerV.add("sthomeroom");
                headerV.add("stgrade");
                headerV.add("stschool");
                headerV.add("styear");
                headerV.add("stuName");

                int rowCount = 0;
                // When rows were ticked, the query runs once per ticked row. Otherwise it runs
                // once per table row.
                if (row) {
                    rowCount = rowPrint.length;
                } else {
                    rowCount = masterTableP.getRowCount();
                }
                for (int z = 0; z < rowCount; z++) {
                    java.sql.ResultSet addRs = null;

                    String addquery =
                        "SELECT stsidno, sthomeroom, stgrade, stschool, styear, stlname, stfname FROM stu0001 WHERE stdistrict = ?" +
                        " and stsidno = ? and styear = ?" +
                        " ORDER BY stsidno";

                    JTable mth = null;
                    java.sql.PreparedStatement addPs = null;
                    try {
                        // The result set is scroll-insensitive because first(), last() and
                        // beforeFirst() are called on it. A forward-only result set would throw on
                        // those calls.
                        addPs = Master.getConnection().prepareStatement(addquery,
                                java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                                java.sql.ResultSet.CONCUR_READ_ONLY);
                        addPs.setString(1, district);
                        addPs.setString(2, sidno);
                        addPs.setString(3, year);
                        addRs = addPs.executeQuery();
                        // first() returns false on an empty result. In that case no row is added
                        // and the six "yes" fields keep the empty strings set above, so the report
                        // gets blank header values.
                        if (addRs.first()) {
                            addRs.last();
                            addRs.getRow();
                            addRs.beforeFirst();
                            while (addRs.next()) {
                                // last() jumps the cursor to the final row and returns true, so
                                // the loop body runs once and next() then ends the loop. Only the
                                // final row of the result is kept, and the ORDER BY decides which
                                // row that is.
                                if (addRs.last()) {
                                    stsidnoyes = makeString(addRs.getString("stsidno"));
                                    sthomeroomyes =
                                            makeString(addRs.getString("sthomeroom"));
                                    stgradeyes = makeString(addRs.getString("stgrade"));
                                    stschoolyes = makeString(addRs.getString("stschool"));
                                    styearyes = makeString(addRs.getString("styear"));
                                    // The name is built as "last,first", and each part is trimmed.
                                    // For example, "Doe " and " Ann" give "Doe,Ann".
                                    stnameyes =
                                            makeString(addRs.getString("stlname")).trim() +
                                            "," + makeString(addRs.getString("stfname")).trim();
                                    Vector rowVstu = new Vector(1, 1);
                                    rowVstu.add(stsidnoyes);
                                    rowVstu.add(sthomeroomyes);
                                    rowVstu.add(stgradeyes);
                                    rowVstu.add(stschoolyes);
                                    rowVstu.add(styearyes);
                                    rowVstu.add(stnameyes);
                                    // A clone is added because rowVstu is cleared on the next
                                    // line. Without the copy, the stored row would be emptied too.
                                    styesV.addElement(rowVstu.clone());
                                    rowVstu.clear();
                                }
                            }
                        }
                    } catch (SQLException D) {
                        D.printStackTrace();
                    } finally {
                        if (addPs != null) {
                            try {
                                addPs.close();
                            } catch (SQLException closeEx) {
                                closeEx.printStackTrace();
                            }
                        }
                    }
                }
                HashMap hm = new HashMap();
                // The header order must match the order the values are added to rowVstu: sidno,
                // homeroom, grade, school, year, name.
                JTable mth = new JTable(styesV, headerV);
                for (int i = 0; i < mth.getRowCount(); i++) {
                    for (int j = 0; j < 6; j++) {
                        System.out.println("stHealthButton/setButtonsPrint/01 " +
                                           mth.getValueAt(i, j));
                    }
                }
                for (int i = 0; i < headerV.size(); i++) {
                }
                JRTableModelDataSource jrtmdsFred = new JRTableModelDataSource(mth.getModel());
                // The vision and hearing tables use the sidno from the last row read. If no row
                // was found, that value is an empty string.
                JRTableModelDataSource Vision = new JRTableModelDataSource(getVisionTableForPrint(stsidnoyes).getModel());
                JRTableModelDataSource Hearing = new JRTableModelDataSource(getHearingTableForPrint(stsidnoyes).getModel());
                hm.put("SUBREPORT_DIR", "jasper/");
                // TBLYES is the same data source that is passed to fillReport as the main source
                // below.
                hm.put("TBLYES", jrtmdsFred);
                hm.put("SIDNO", stsidnoyes);
                hm.put("HOMEROOM", sthomeroomyes);
                hm.put("GRADE", stgradeyes);
                hm.put("SCHOOL", stschoolyes);
                hm.put("YEAR", styearyes);
                hm.put("FULLNAME", stnameyes);
                hm.put("VisionTable", Vision);
                hm.put("HearingTable", Hearing);
                // REPORT_CON hands the open connection to the report, and SUBREPORT_DIR gives the
                // path the subreports are loaded from.
                hm.put("REPORT_CON", Master.getConnection());
                try {
                    if (DEBUG) {
                        System.out.println("stHealthButton/setButtonsPrint/02 " +
                                           hm);
                    }
                    // getResourceAsStream returns null when the compiled report is not on the
                    // classpath. The fill then fails with a JRException, which is printed.
                    java.io.InputStream reportFile 
                        = rm.getClass().getResourceAsStream("/jasper/heYESReport.jasper");
                    net.sf.jasperreports.engine.JasperPrint print = 
                        net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                 hm, jrtmdsFred);
                    // Passing false means closing the viewer window does not exit the application.
                    net.sf.jasperreports.view.JasperViewer.viewReport(print, 
                                                                      false);
                } catch (JRException ex) {
                    ex.printStackTrace();
                }


            }

        });
    }

    public void setPrintAction() {
        System.out.println("stHealthButton/setPrintAction: " + this.sidno + " -- " + year );
        this.printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int currentTab = -1;
                // The selected tab decides what is printed. getSelectedIndex returns -1 when there
                // are no tabs, and getTitleAt(-1) would then throw.
                currentTab = jtp.getSelectedIndex();
                String curTitle = "";
                curTitle =
                        makeString(jtp.getTitleAt(currentTab));
                // Titles are matched with contains, tested in this order. A title holding two of
                // the keywords is handled by the first branch that matches.
                if (curTitle.contains("HEALTH")) {
                    try {
                        Vector Head = new Vector();
                        Head.add("school");
                        Head.add("stuName");
                        Head.add("sidno");
                        Head.add("grade");
                        Head.add("parent");
                        Head.add("address1");
                        Head.add("address2");
                        Head.add("citystatezip");
                        Head.add("Hphone");
                        Head.add("Wphone");
                        Head.add("Acontact");
                        Head.add("AHphone");
                        Head.add("AWphone");
                        Head.add("physician");
                        Head.add("Pphone");
                        Head.add("HealthConditions");
                        Head.add("OtherProblems");
                        Head.add("ConditionDesc");
                        Head.add("allergies");
                        Head.add("OtherAllergy");
                        Head.add("AllergyDescription");
                        Head.add("diet");
                        Head.add("DietDescription");
                        Vector data = PrintHeathAlerts();
                        HashMap map = new HashMap();
                        java.io.InputStream reportFile 
                            = rm.getClass().getResourceAsStream("/jasper/HealthAlerts.jasper");
                        // The column names must match the field names in HealthAlerts.jasper. The
                        // 23 names here line up one to one with the 23 values PrintHeathAlerts
                        // adds.
                        JTable table = new JTable(data, Head);
                        net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                            net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                     map, 
                                                                                     new JRTableModelDataSource(table.getModel()));
                        net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                          false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (curTitle.contains("ASTHMA")) {
                    // The asthma columns are appended after the 15 shared contact columns.
                    // PrintAsthma appends getAsthmaPrintData in the same position, so the header
                    // and data lengths must agree.
                    Vector aHead =
                            AsthmaClass.getAsthmaPrintHeader();
                    Vector Head = new Vector();
                    Head.add("school");
                    Head.add("stuName");
                    Head.add("sidno");
                    Head.add("grade");
                    Head.add("parent");
                    Head.add("address1");
                    Head.add("address2");
                    Head.add("citystatezip");
                    Head.add("Hphone");
                    Head.add("Wphone");
                    Head.add("Acontact");
                    Head.add("AHphone");
                    Head.add("AWphone");
                    Head.add("physician");
                    Head.add("Pphone");
                    for (int i = 0; i < aHead.size(); i++) {
                        Head.addElement(aHead.elementAt(i).toString());
                    }
                    Vector data = PrintAsthma();
                    try {
                        HashMap map = new HashMap();
                        JTable table = new JTable(data, Head);
                        // A fresh ResourceManager is assigned to the field. Later prints on other
                        // tabs use this new instance.
                        rm = new ResourceManager();
                        java.io.InputStream reportFile 
                            = rm.getClass().getResourceAsStream("/jasper/heAsthmaPrint.jasper");
                        net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                            net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                     map, 
                                                                                     new JRTableModelDataSource(table.getModel()));
                        net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                          false);
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                } else if (curTitle.contains("HEARING")) {
                    // printSpacing is applied to the table before it is handed to the report
                    // builder.
                    printSpacing(HearingTable);
                    String headerS =
                            makeString(sped.elementAt(0).toString());
                    String subheaderS = curTitle;
                    String left1S =
                            "Year:  " + year + "  District: " + district;
                    String left2S = "School: " + school;
                    String left3S = "Grade: " + grade;
                    // This text is printed in the top right of the report.
                    String right1S = "stHealthButton";
                    String right2S = "";
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    miscPrintJasperReport mtp =
                        new miscPrintJasperReport(HearingTable, 1, headerS, 
                                                  subheaderS, left1S, 
                                                  left2S, left3S, 
                                                  right1S, right2S, 
                                                  footleft1S, 
                                                  footleft2S, 
                                                  footright1S, 7, 7);
                } else if (curTitle.contains("VISION")) {
                    printSpacing(VisionTable);
                    String headerS =
                            makeString(sped.elementAt(0).toString());
                    String subheaderS = curTitle;
                    String left1S =
                            "Year:  " + year + "  District: " + district;
                    String left2S = "School: " + school;
                    String left3S = "Grade: " + grade;
                    String right1S = "stHealthButton";
                    String right2S = "";
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    miscPrintJasperReport mtp =
                        new miscPrintJasperReport(VisionTable, 1, headerS, 
                                                  subheaderS, left1S, 
                                                  left2S, left3S, 
                                                  right1S, right2S, 
                                                  footleft1S, 
                                                  footleft2S, 
                                                  footright1S, 7, 7);
                } else if (curTitle.contains("IHP")) {
                    PrintIHP();

                } else if (curTitle.contains("EMERGENCY")) {
                    Vector emePrintData = new Vector();
                    // The record number passed to PrintActionEmergency is always "555" here.
                    String recnum = "555";
                    String eplanType = "";
                    String EffectiveDate = "";
                    String Eplan = "";
                    String planTitle =
                            makeString(jcmbbxEmergencyPlan.getSelectedItem().toString());
                    // the plan type is the part of the title before " -"
                    if (planTitle.contains(" -")) {
                        eplanType =
                                makeString(planTitle.substring(0, planTitle.indexOf(" -")));
                    } else {
                        eplanType = planTitle;
                    }

                    // The effective date is passed through FormatDate before it goes into the plan
                    // row.
                    EffectiveDate =
                            FormatDate(makeString(effectiveDateField.getText()));
                    Eplan =
                            makeString(EmergencyPlanField.getText());

                    // Plan text of 5 characters or fewer prints nothing, and no report is opened.
                    if (Eplan.length() > 5) {
                        Vector data =
                                PrintActionEmergency(recnum, eplanType, EffectiveDate, 
                                                     Eplan);
                        System.out.println(data);

                        try {
                            Vector Head = new Vector();
                            Head.add("school");
                            Head.add("stuName");
                            Head.add("sidno");
                            Head.add("grade");
                            Head.add("parent");
                            Head.add("address1");
                            Head.add("address2");
                            Head.add("citystatezip");
                            Head.add("Hphone");
                            Head.add("Wphone");
                            Head.add("Acontact");
                            Head.add("AHphone");
                            Head.add("AWphone");
                            Head.add("physician");
                            Head.add("Pphone");
                            // The last five names must match the extra values PrintActionEmergency
                            // returns after the shared contact columns.
                            Head.add("erecnum");
                            Head.add("effectDate");
                            Head.add("EType");
                            Head.add("Eplanhead");
                            Head.add("Eplanthis");
                            HashMap map = new HashMap();
                            java.io.InputStream reportFile 
                                = rm.getClass().getResourceAsStream("/jasper/EmergencyPlan.jasper");
                            JTable table = new JTable(data, Head);
                            net.sf.jasperreports.engine.JasperPrint jasperPrint = 
                                net.sf.jasperreports.engine.JasperFillManager.fillReport(reportFile, 
                                                                                         map, 
                                                                                         new JRTableModelDataSource(table.getModel()));
                            net.sf.jasperreports.view.JasperViewer.viewReport(jasperPrint, 
                                                                              false);
                        } catch (Exception jRE) {
                            jRE.printStackTrace();
                        }


                    }

                }

            }

        });
    }

    /**
     * Builds a one-row Vector for the health alerts report, in the column order named in
     * setPrintAction. If any lookup throws, the partly built row is still returned, so the table
     * can have fewer cells than headers.
     */
    public Vector PrintHeathAlerts() {
        Vector data = new Vector();
        Vector row = new Vector();
        try {
            String dist = district;
            String school2 = "";
            // school must have at least 3 characters, and the first three are used as the school
            // id. Otherwise substring throws and the row stays empty.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            String schoolName = gs.getSchoolName(schid);
            school2 = schid + " " + schoolName;
            // The district and school id are joined with no separator. For example, district "12",
            // id "045" and name "Lincoln" give "12045 Lincoln".
            row.add(dist + school2);
            row.add(makeString(sped.get(0).toString()));
            row.add(makeString(sidno));
            row.add(makeString(grade));
            // GuardContact must hold at least 9 entries, read here in order 0 to 8 as parent
            // through alternate work phone.
            row.add(makeString(GuardContact.elementAt(0).toString()));
            row.add(makeString(GuardContact.elementAt(1).toString()));
            row.add(makeString(GuardContact.elementAt(2).toString()));
            row.add(makeString(GuardContact.elementAt(3).toString()));
            row.add(makeString(GuardContact.elementAt(4).toString()));
            row.add(makeString(GuardContact.elementAt(5).toString()));
            row.add(makeString(GuardContact.elementAt(6).toString()));
            row.add(makeString(GuardContact.elementAt(7).toString()));
            row.add(makeString(GuardContact.elementAt(8).toString()));
            // sped must hold at least 17 entries. Indexes 13 and 14 fill the physician columns, 2,
            // 3 and 15 the condition columns, 7, 16 and 8 the allergy columns, and 9 and 10 the
            // diet columns.
            row.add(makeString(sped.elementAt(13).toString()));
            row.add(makeString(sped.elementAt(14).toString()));
            row.add(makeString(sped.elementAt(2).toString()));
            row.add(makeString(sped.elementAt(3).toString()));
            row.addElement(makeString(sped.elementAt(15).toString()));
            String allergies = makeString(sped.elementAt(7).toString());
            // An empty allergy entry prints as "NONE" so the report never shows a blank there. The
            // diet entry below follows the same rule.
            if (allergies.equals("")) {
                allergies = "NONE";
            }
            row.add(allergies);
            row.addElement(makeString(sped.elementAt(16).toString()));
            row.add(makeString(sped.elementAt(8).toString()));
            String diet = makeString(sped.elementAt(9).toString());
            if (diet.equals("")) {
                diet = "NONE";
            }
            row.add(diet);
            row.add(makeString(sped.elementAt(10).toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        data.addElement(row);
        return data;
    }

    /**
     * Builds a one-row Vector for the asthma report: the same 15 contact columns as the health
     * alerts row, followed by every value from getAsthmaPrintData. If an exception occurs, the row
     * is returned as far as it got.
     */
    public Vector PrintAsthma() {
        Vector data = new Vector();
        Vector row = new Vector();
        try {
            String dist = district;
            String school2 = "";
            // The same rule applies here: school must be at least 3 characters, with its first
            // three taken as the id.
            String schid = school.substring(0, 3);
            getSchool gs = new getSchool();
            String schoolName = gs.getSchoolName(schid);
            school2 = schid + " " + schoolName;
            row.add(dist + school2);
            row.add(makeString(sped.get(0).toString()));
            row.add(makeString(sidno));
            row.add(makeString(grade));
            row.add(makeString(GuardContact.elementAt(0).toString()));
            row.add(makeString(GuardContact.elementAt(1).toString()));
            row.add(makeString(GuardContact.elementAt(2).toString()));
            row.add(makeString(GuardContact.elementAt(3).toString()));
            row.add(makeString(GuardContact.elementAt(4).toString()));
            row.add(makeString(GuardContact.elementAt(5).toString()));
            row.add(makeString(GuardContact.elementAt(6).toString()));
            row.add(makeString(GuardContact.elementAt(7).toString()));
            row.add(makeString(GuardContact.elementAt(8).toString()));
            row.add(makeString(sped.elementAt(13).toString()));
            row.add(makeString(sped.elementAt(14).toString()));
            // Each asthma value is passed through makeString, and these values must follow the
            // order of getAsthmaPrintHeader.
            Vector temp = AsthmaClass.getAsthmaPrintData();
            for (int i = 0; i < temp.size(); i++) {
                row.addElement(makeString(temp.elementAt(i).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.addElement(row);
        return data;
    }

}
