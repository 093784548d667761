package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.manualReader;

/**
 * Health system window. Among other things it saves, clears and looks up
 * emergency plan records, and shows the popup that lets the user pick a plan
 * type and see its default text.
 */
public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    public String progN = "heHealthSystem";

    public boolean DEBUG20071231 = false;

    //EMERGENCY PLAN STUFF:
    private JDialog EDIALOG; //Emergency Plan Dialog
    private Vector EMERGENCYPLANTYPES;
    private JTable eTable;
    private DataLink dLink = null;

    private Color lgtgreen = new Color(204, 255, 204);

    // prepared statements
    private PreparedStatement updateEmgPS, insertEmgPS, emergencyEmgPS;
    private PreparedStatement clearEmergencyMasterPS;
    private Statement stmt;
    private Master master;

    private Color panelbg = PamsColor.MAIN_PANEL2;
    private Color lgtyellow = new Color(250, 251, 206);

    private String EPLANCOMBOSELECTION = "";
    private String EPLANPLAN = "";

    private JComboBox jcmbbxEmergencyPlan = new JComboBox();

    private String userLogin = "NOLOGIN";
    private String userIP = ""; //ip address of user for audit trail
    
    private JTextArea EmergencyPlanField = new JTextArea();
    private JTextField effectiveDateField = new JTextField(8);
    private JTextField nextEffectiveDateField = new JTextField(8);


    private void updateEmergency(
            Date changeDate,
            String sidno,
            String type,
            String plan,
            Date effdate,
            Date expiredate) throws SQLException {
        if (updateEmgPS == null) {
            //we need to prepare the prepared statement since we have none
            String sql;
            sql = "update emergency "
                    + "set emchangedate = ?, "
                    + "emplan = ?, "
                    + "emeffdate = ?, "
                    + "emexpiredate = ?, "
                    + "emchangedate = '" + (new Date()) + "', "
                    + "emchangewho = '" + userLogin + "', "
                    + "emchangeip = '" + userIP + "' "
                    + "where emsidno = ? and "
                    + "emtype = ? and "
                    + "emdistrict = ?";
            if (dLink == null) {
                dLink = new DataLink(master);
            }
            updateEmgPS = dLink.prepareStatement(sql, true);
            if (DEBUG20071231) {
                System.out.println(progN + "-In updateemergency and query = " + sql);
            }
        }
        java.sql.Date change = java.sql.Date.valueOf(pgf.format(changeDate).toString());
        java.sql.Date effect = java.sql.Date.valueOf(pgf.format(effdate).toString());
        java.sql.Date expire = java.sql.Date.valueOf(pgf.format(expiredate).toString());

        try {
            updateEmgPS.setDate(1, change);
            updateEmgPS.setString(2, plan);
            updateEmgPS.setDate(3, effect);
            updateEmgPS.setDate(4, expire);
            updateEmgPS.setString(5, sidno);
            updateEmgPS.setString(6, type);
            updateEmgPS.setString(7, setupDistrict);
            updateEmgPS.executeUpdate();
        } catch (SQLException sQL) {
            System.out.println(progN + "-In updateemergency = " + sQL);
            sQL.printStackTrace();
        }
    }

    private void insertEmergency(
            String lastName,
            String firstName,
            Date changeDate,
            String sidno,
            String type,
            String plan,
            Date effdate,
            Date expiredate) throws SQLException {
        if (insertEmgPS == null) {
            //we need to prepare the prepared statement since we have none
            String sql = "insert into emergency"
                    + "(emlname, emfname, emsidno, emtype, emplan, "
                    + "emeffdate, emexpiredate, emcreatedate, emcreatewho, emcreateip, "
                    + "emdistrict, emschool) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            if (dLink == null) {
                dLink = new DataLink(master);
            }
            insertEmgPS = dLink.prepareStatement(sql, true);
            if (DEBUG20071231) {
                System.out.println(progN + "-In insertEmergency() in heHealthSystem, Creating Prepared Statement: " + sql);
            }
        }
        java.sql.Date change = java.sql.Date.valueOf(pgf.format(changeDate).toString());
        java.sql.Date effect = java.sql.Date.valueOf(pgf.format(effdate).toString());
        java.sql.Date expire = java.sql.Date.valueOf(pgf.format(expiredate).toString());
        String schoolS = setupSchoolNum;
        try {
            schoolS = stuRs.getString("stschool").trim();
        } catch (Exception ex) {
            schoolS = setupSchoolNum;
        }
        insertEmgPS.setString(1, lastName);
        insertEmgPS.setString(2, firstName);
        insertEmgPS.setString(3, sidno);
        insertEmgPS.setString(4, type);
        insertEmgPS.setString(5, plan);
        insertEmgPS.setDate(6, effect);
        insertEmgPS.setDate(7, expire);
        insertEmgPS.setDate(8, change);
        insertEmgPS.setString(9, userLogin);
        insertEmgPS.setString(10, userIP);
        insertEmgPS.setString(11, setupDistrict);
        insertEmgPS.setString(12, schoolS);
        try {
            insertEmgPS.executeUpdate();
        } catch (SQLException sqle) {
            System.out.println(progN + "-caught in insertEmergency = " + sqle);
            sqle.printStackTrace();
        }
    }     // end of insertEmergency

    private void getEmergencyPlanPopup() {
        //Make popup Dialog GUI
        if (EDIALOG != null) {
            EDIALOG.dispose();
        }
        EDIALOG = new JDialog(this, "Select Plan:", false);
        JPanel jp = new JPanel(new BorderLayout());
        jp.setSize(150, 100);
        jp.setBackground(lgtgreen);
        jp.setForeground(lgtyellow);

        Vector types = new Vector();
        manualReader mr = new manualReader();

        types = mr.getVector("health_emergency_plan");

        EMERGENCYPLANTYPES = new Vector();

        for (int e = 0; e < types.size() - 1; e++) {
            Vector aVec = new Vector();
            aVec.add(types.elementAt(e).toString());
            EMERGENCYPLANTYPES.add(aVec);
        }
        if (DEBUG20071231) {
            System.out.println(progN + "-EMERGENCYPLANTYPES = " + EMERGENCYPLANTYPES);
        }
        Vector headerVec = new Vector();
        headerVec.add("TYPE");

        DefaultTableModel thisModel = new DefaultTableModel(EMERGENCYPLANTYPES, headerVec) {
        };

        TableSorter listSorter = new TableSorter(thisModel);
        eTable = new JTable(listSorter);
        eTable.setBackground(panelbg);
        eTable.setForeground(lgtyellow);

        JScrollPane tableScroll = new JScrollPane(eTable);
        eTable.setSize(150, 300);

        TableColumn columnA = eTable.getColumnModel().getColumn(0);
        columnA.setMinWidth(150);
        columnA.setMaxWidth(150);

        eTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        eTable.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                eTable_mousePressed(me);
            }
        });

        jp.add(tableScroll, BorderLayout.CENTER);

        JPanel main = new JPanel(new GridLayout(1, 1));
        main.add(jp);
        EDIALOG.getContentPane().add(main);
        EDIALOG.setSize(150, 300);

        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();

        EDIALOG.setLocation(ScreenWidth / 2 - 150, ScreenHeight / 2 - 300);

        EDIALOG.show();

    }     //end of get emergency plan popup

    private boolean planCheck(String sid, String type, Date date) {
        boolean returnBoolean = false;
        String theQuery = "SELECT * from emergency "
                + "where emsidno = ? "
                + "and emtype = ? "
                + "and emeffdate = ? "
                + "and emdistrict = ?";

        if (DEBUG20071231) {
            System.out.println(progN + "-In plan check and query = " + theQuery);
        }
        try {
            if (dLink == null) {
                dLink = new DataLink(master);
            }
            PreparedStatement planPS = dLink.prepareStatement(theQuery, true);
            planPS.setString(1, String.valueOf(CurrentStudent.get("stsidno")));
            planPS.setString(2, type);
            planPS.setDate(3, java.sql.Date.valueOf(pgf.format(date)));
            planPS.setString(4, setupDistrict);
            ResultSet emRs = planPS.executeQuery();

            if (emRs == null) {
                System.out.println("In planCheck out of he HealthSystem and emergency db cannot be found!");
            }
            if (emRs.first()) {
                //We have a record
                returnBoolean = true;
            }
            emRs.close();
            planPS.close();
        } catch (SQLException sqe) {
            System.out.println(progN + "In plan check and EXCEPTION: " + sqe);
        }
        return returnBoolean;

    }     // end of planCheck

    private String[] getPlanFromEmgTable(String recNum) throws SQLException {
        String[] plan = null;
        if (dLink == null) {
            dLink = new DataLink(master);
        }
        if (emergencyEmgPS == null) {
            String sql = "select * from emergency " + "where recnum = ? ";
            emergencyEmgPS = dLink.prepareStatement(sql, true);
        }
        emergencyEmgPS.setInt(1, Integer.parseInt(recNum));
        ResultSet rs = emergencyEmgPS.executeQuery();
        rs.beforeFirst();
        while (rs.next()) {
            plan = new String[2];
            plan[0] = rs.getString("emplan");
            plan[1] = rs.getString("emeffdate");
        }
        rs.close();
        return plan;
    }

    private void clearEmergency(String sidno, String type) throws SQLException {
        if (clearEmergencyMasterPS == null) {
            //we need to prepare the prepared statement since we have none
            String sql = "update health "
                    + "set heeffdate = null, "
                    + "heemergencyplantype = null, "
                    + "heemergencyplan = null, "
                    + "hechangedate = '" + (new Date()) + "', "
                    + "hechangewho = '" + userLogin + "', "
                    + "hechangeip = '" + userIP + "' "
                    + "where hesidno = ? and "
                    + "heemergencyplantype = ? and "
                    + "hedistrict = ?";
            if (dLink == null) {
                dLink = new DataLink(master);
            }
            clearEmergencyMasterPS = dLink.prepareStatement(sql, true);
        }
        clearEmergencyMasterPS.setString(1, sidno);
        clearEmergencyMasterPS.setString(2, type);
        clearEmergencyMasterPS.setString(3, setupDistrict);
        clearEmergencyMasterPS.executeUpdate();
        clearEmergencyMasterPS.close();
        // the statement is closed, so the next call must prepare a new one
        clearEmergencyMasterPS = null;
    }

    private Date getFirstDayOfSchool(String year, String school) {
        Date returnDate = null;
        //	      get first day of school
        String query = "Select clstart from calendar "
                + "where cltype like '10' "
                + "and clyear like ? "
                + "and ((clschool is null) "
                + "or (clschool = ?) "
                + "or (clschool = '')) "
                + "and cldistrict = ? "
                + "order by clschool";
        try {
            PreparedStatement calps = stmt.getConnection().prepareStatement(query,
                    stmt.getResultSetType(), stmt.getResultSetConcurrency());
            calps.setString(1, year);
            calps.setString(2, school);
            calps.setString(3, setupDistrict);
            ResultSet calrs = calps.executeQuery();
            if (calrs.first()) {
                returnDate = calrs.getDate("clstart");
            } else {
                // bad calendar data, report
                String message = "Could not find school start date for year "
                        + year + " where calendar type is 10\n"
                        + " for school " + school + " calendar then default calendar "
                        + "(school is blank). Quit application and notify database administrator.";
                System.out.println(message);
            }
        } catch (Exception e) {
            // error reading calendar table, report
            String message = "Could not open table 'calendar' to get school calendar.\n"
                    + "Quit application and notify database administrator.";
            System.out.println(message);
        }
        return returnDate;
    }

    private void clearEmergencyMatchPlan(String sidno, String plan) throws SQLException {
        if (clearEmergencyMasterPS == null) {
            //we need to prepare the prepared statement since we have none
            String sql = "update health "
                    + "set heeffdate = null, "
                    + "heemergencyplantype = null, "
                    + "heemergencyplan = null, "
                    + "hechangedate = '" + (new Date()) + "', "
                    + "hechangewho = '" + userLogin + "', "
                    + "hechangeip = '" + userIP + "' "
                    + "where hesidno = ? and "
                    + "heemergencyplan = ? and "
                    + "hedistrict = ?";
            if (dLink == null) {
                dLink = new DataLink(master);
            }
            clearEmergencyMasterPS = dLink.prepareStatement(sql, true);
        }
        clearEmergencyMasterPS.setString(1, sidno);
        clearEmergencyMasterPS.setString(2, plan);
        clearEmergencyMasterPS.setString(3, setupDistrict);
        clearEmergencyMasterPS.executeUpdate();
        clearEmergencyMasterPS.close();
        // the statement is closed, so the next call must prepare a new one
        clearEmergencyMasterPS = null;
    }

    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    private String getDefaultEmergencyPlan(String emergencyChoice) {
        //Sets the EMERGENCY CHOICE to be the only choice
        if (!emergencyChoice.equals("")) {
            jcmbbxEmergencyPlan.removeAllItems();
            jcmbbxEmergencyPlan.addItem(emergencyChoice);
            jcmbbxEmergencyPlan.setSelectedItem(emergencyChoice);
            jcmbbxEmergencyPlan.disable();

            EPLANCOMBOSELECTION = emergencyChoice;
        }

        //Get default text:
        StringBuffer info = new StringBuffer("");

        
        manualReader mReader = new manualReader();
        String whichEmergencyPlanText = "health_"
                + emergencyChoice.toLowerCase().replace(" ", "").replace("-", "");

        Vector vec = mReader.getVector(whichEmergencyPlanText, 1);
        Enumeration enumE = vec.elements();
        while (enumE.hasMoreElements()) {
            info.append(enumE.nextElement().toString() + "\n");
        }
        return info.toString();
    }

    private String setupSchoolNum = "";
    private String setupDistrict = "";
    private heStudent CurrentStudent;
    private ResultSet stuRs = null;

    private void eTable_mousePressed(MouseEvent me) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        int row = eTable.getSelectedRow();

        String selection = "";
        EPLANCOMBOSELECTION = ""; //Set default to NOTHING

        if ((EMERGENCYPLANTYPES != null) && (EMERGENCYPLANTYPES.size() > 0)) {
            Vector theVec = new Vector();
            theVec = (Vector) EMERGENCYPLANTYPES.elementAt(row);
            selection = theVec.elementAt(0).toString();
            EPLANCOMBOSELECTION = selection;
        }
        if (DEBUG20071231) {
            System.out.println(progN + "-selection = " + selection);
        }
        String planText = getDefaultEmergencyPlan(selection);
        EPLANPLAN = planText;
        
        EmergencyPlanField.setText(planText);

        Date theDate = new Date();
        effectiveDateField.setText(displayf.format(theDate));
        Date theDate2 = theDate;
        int yy = theDate.getYear() + 1;
        theDate2.setYear(yy);
        nextEffectiveDateField.setText(displayf.format(theDate2));

        if (EDIALOG != null) {
            EDIALOG.dispose();
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
