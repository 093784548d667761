package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

/**
 * Input frame for Kidmed billing entry. It also listens for mouse events and popup menu events on
 * its components.
 */
public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener {

    private String VERSION = "08.08.08.1235 dev";

    private DataLink dLink = null;

    public java.awt.Color lightC = new java.awt.Color(232,240,235);
    public java.awt.Color darkC = new java.awt.Color(105,147,244);
    public SimpleDateFormat displayf = new SimpleDateFormat ("MM/dd/yyyy");

    private int ScreenHeight = 600;
    private int ScreenWidth = 800;

    private String YEAR = "";
    private String SCHOOL = "";
    private String DISTRICT = "";
    private String SIDNO = "";
    private String BILLNO = "";

    private boolean empDatabase = true;
    private boolean perDatabase = false;

    private JMenuBar MedicaidMenuBar = new JMenuBar();
    private JTabbedPane jTabbedPane1 = new JTabbedPane();

    private JPanel headerPanel = new JPanel();
    private JLabel headerRec = new JLabel();
    private JLabel headerName = new JLabel();
    private JLabel headerBilling = new JLabel();

    private JTextField provider2Field = new JTextField();
    private JTextField provider3aField = new JTextField();
    private JTextField provider4Field = new JTextField();
    private JTextField provider5Field = new JTextField();
    private JTextField provider6Field = new JTextField();
    private JTextField provider7Field = new JTextField();
    
    private Master master;
    
    /**
     * Fills provider3aField with the start date of the provider number in provider2Field for
     * student SIDNO. It checks all six numbered provider slots of the CURRENT specialed record.
     * The date is shown as MM/dd/yyyy, or the field is left blank when nothing matches.
     */
    private void showOnsetDate() {
        try {
            // The provider number may be typed with dashes. unformatSSN turns "123-45-6789" into
            // "123456789" so it matches the stored digits.
            String provS = makeString(unformatSSN(provider2Field.getText().toString()));
            // escape quotes so the provider number cannot break out of the SQL literal
            if (provS != null)
                provS = provS.replace("'", "''");
            // Quotes are doubled here as well, so the student id stays inside its SQL literal.
            String sidS = sqlText(SIDNO);

            // There is one SELECT per slot, because the provider number can sit in any of the six
            // slots. UNION drops duplicate rows, so the same date found in two slots comes back
            // once.
            String startQuery = "SELECT sesupservstartdate1 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum1 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate2 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum2 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate3 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum3 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate4 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum4 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate5 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum5 = '" + provS + "' UNION " +
                "SELECT sesupservstartdate6 FROM specialed " +
                "WHERE sesidno = '" + sidS + "' AND sedatabase = 'CURRENT' " +
                "AND sesupservprovnum6 = '" + provS + "'";
            System.out.println("startQuery  = " + startQuery);

            if (dLink == null)
                dLink = new DataLink(master);
            ResultSet startRs = dLink.executeQuery(startQuery,true);
            // beforeFirst needs a scrollable result set. It puts the cursor before the first row
            // so the loop reads every row.
            startRs.beforeFirst();
            Date onsetD = null;
            // Only the date from the last row read is kept. When several slots match, the row
            // order returned by the database decides which date is shown.
            while (startRs.next())
            {
                onsetD = (Date) startRs.getDate(1);
                System.out.println(onsetD);
            }
            String onsetS = "";
            // When no date is found, the field is cleared rather than left holding the previous
            // student's date.
            if (onsetD != null)
                onsetS = displayf.format(onsetD);
            else
                onsetS = "";
            provider3aField.setText(onsetS);
        }
        catch (SQLException se)
        {
            String message = "SQL Error: " + se;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception ex)
        {
            String message = "Error: " + ex;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Lets the user choose a date starting from the text in datetxt, then writes the formatted
     * result back into datetxt. If either helper fails, a message is shown and the work goes on
     * with an empty string, so the field is still overwritten.
     */
    public void showDate(javax.swing.JTextField datetxt)
    {
        // get info from class GetADate
        String curDateStr = datetxt.getText();
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        try
        {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // Keeps FormatDate from receiving null when the chooser returns no date.
        if (newDateStr == null)
            newDateStr = "";

        // get formatted date from String
        String formDateStr = "";
        try
        {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

        // set date to datetxt String
        datetxt.setText(finDateStr);        
    }
    
    /**
     * Lets the user pick a person from a list and fills the name fields (provider4Field to
     * provider7Field) for the chosen SSN. empDatabase selects the empsub table, and otherwise the
     * personalinfo table is used. doSetup sets empDatabase to false, so after jbInit has run the
     * personalinfo branch is the one taken.
     */
    public void pickSSN(javax.swing.JTextField fldname) {
        if (empDatabase) {
            String newSSN = makeString(fldname.toString());

            String empquery ="SELECT esssn, eslname, esfname, esmidname, essuffix from empsub " +
                    "WHERE esssn is not null AND eslname is not null AND esfname is not null ORDER BY eslname, esfname";
            int empCounter = 0;
            String [] empSSN = null;

            boolean EmpSub = false;
            try {
                if (dLink == null)
                    dLink = new DataLink(master);
                java.sql.ResultSet rsEmp = dLink.executeQuery(empquery,true);
                if (rsEmp == null) {
                    String message = "The table 'empsub' not found. Contact database administrator.";
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // next() confirms there is at least one row. last() and getRow() then count the
                // rows, which needs a scrollable result set, and first() moves back to the start.
                if (rsEmp.next()) {
                    rsEmp.last();
                    int numRows = rsEmp.getRow();
                    String lastssn = "";
                    EmpSub = true;
                    rsEmp.first();
                    // The array is sized to the full row count. Skipped rows leave empty slots at
                    // the end, so empCounter, not the array length, tells seSSNList how many
                    // entries are filled.
                    empSSN = new String[numRows];
                    for (int i = 0; i < (numRows); i++) {
                        String ssn = rsEmp.getString("esssn");
                        String ssndashes = "000000000";
                        if (ssn != null) {
                            ssn = ssn.trim();
                            int len = ssn.length();

                            // Only an SSN equal to the one on the row just before is skipped. The
                            // query sorts by name, so the same SSN under different names can
                            // appear more than once.
                            if (!(ssn.equals(lastssn)))
                                if (len >= 9) {
                                    ssndashes = ssn.substring(0,3) + "-" + ssn.substring(3,5) + "-" + ssn.substring(5,9);
                                    String midname = makeString(rsEmp.getString("esmidname"));
                                    String suffix = makeString(rsEmp.getString("essuffix"));
                                    String fname = makeString(rsEmp.getString("esfname"));
                                    empSSN[empCounter] = ssndashes + " " + (rsEmp.getString("eslname")).trim() + " " +
                                            fname + " " + midname + " " + suffix;
                                    empCounter++;
                                }

                            lastssn = ssn;
                            rsEmp.next();
                        }
                    }
                    if (!EmpSub) {
                        String message = "Could not find employee database. " +
                                "Contact database administrator.";
                        JOptionPane.showMessageDialog(null, message,
                                "Warning", JOptionPane.WARNING_MESSAGE);
                        System.out.println(message);
                    }
                    else {
                        seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
                        ssnPick.setSize(400,300);
                        // ssnPick.ssn is read right after show(), so the user's pick must be
                        // complete by the time show() returns.
                        ssnPick.show();

                        newSSN = unformatSSN(ssnPick.ssn);
                        // The picked SSN has its dashes removed and its quotes doubled before it
                        // goes into the query.
                        String employee = "SELECT esssn, eslname, esfname, esmidname, essuffix from empsub WHERE esssn = '" + sqlText(newSSN) + "'";
                        if (dLink == null)
                            dLink = new DataLink(master);
                        rsEmp = dLink.executeQuery(employee,true);
                        if (rsEmp != null) {
                            // If several rows share the SSN, the names are taken from the last
                            // one.
                            rsEmp.last();
                            String lname = makeString(rsEmp.getString("eslname"));
                            String fname = makeString(rsEmp.getString("esfname"));
                            String mname = makeString(rsEmp.getString("esmidname"));
                            String sname = makeString(rsEmp.getString("essuffix"));
                            provider4Field.setText(lname);
                            provider5Field.setText(fname);
                            provider6Field.setText(mname);
                            provider7Field.setText(sname);
                        }
                    }
                    rsEmp.close();
                    return;
                }
                else {
                    String message = "The table 'empsub' is empty."+
                            " Contact database administrator.";
                    JOptionPane.showMessageDialog(null, message,
                            "Warning", JOptionPane.WARNING_MESSAGE);
                    System.out.println(message);
                    return;
                }
            } catch (SQLException e) {
                // Goes through the chain of SQL exceptions and shows a message for each one, not
                // only the first.
                SQLException ex = e;
                while (ex != null) {
                    String message = "SQL Exception: " + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message,
                            "Error", JOptionPane.ERROR_MESSAGE);
                    ex = ex.getNextException();
                    System.out.println(message);
                }
                return;
            } catch (Exception e) {
                String message = "Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, message,
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

        } else {
            String newSSN = makeString(fldname.toString());

            // This list has no suffix column, so provider7Field is not changed when the
            // personalinfo branch is used.
            String empquery ="SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo " +
                    "WHERE pessn is not null AND pefirstname is not null AND pelastname is not null ORDER BY pelastname, " +
                    "pefirstname";
            int empCounter = 0;
            String [] empSSN = null;

            boolean EmpSub = false;
            try {
                if (dLink == null)
                    dLink = new DataLink(master);
                java.sql.ResultSet rsEmp = dLink.executeQuery(empquery,true);
                if (rsEmp == null) {
                    String message = "The table 'personalinfo' not found. Contact database administrator.";
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                if (rsEmp.next()) {
                    rsEmp.last();
                    int numRows = rsEmp.getRow();
                    String lastssn = "";
                    EmpSub = true;
                    rsEmp.first();
                    empSSN = new String[numRows];
                    for (int i = 0; i < (numRows); i++) {
                        String ssn = rsEmp.getString("pessn");
                        String ssndashes = "000000000";
                        if (ssn != null) {
                            ssn = ssn.trim();
                            int len = ssn.length();

                            if (!(ssn.equals(lastssn)))
                                if (len >= 9) {
                                    ssndashes = ssn.substring(0,3) + "-" + ssn.substring(3,5) + "-" + ssn.substring(5,9);
                                    String midname = makeString(rsEmp.getString("pemiddlename"));
                                    String fname = makeString(rsEmp.getString("pefirstname"));
                                    empSSN[empCounter] = ssndashes + " " + (rsEmp.getString("pelastname")).trim() + " " + fname + " " + midname;
                                    empCounter++;
                                }

                            lastssn = ssn;
                            rsEmp.next();
                        }
                    }
                    if (!EmpSub) {
                        String message = "Could not find personnel database. " +
                                "Contact database administrator.";
                        JOptionPane.showMessageDialog(null, message,
                                "Warning", JOptionPane.WARNING_MESSAGE);
                        System.out.println(message);
                    }
                    else {
                        seSSNList ssnPick = new seSSNList(empSSN, fldname, empCounter, this);
                        ssnPick.setSize(400,300);
                        ssnPick.show();

                        newSSN = unformatSSN(ssnPick.ssn);
                        String employee = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo WHERE pessn = '" + sqlText(newSSN) + "'";
                        if (dLink == null)
                            dLink = new DataLink(master);
                        rsEmp = dLink.executeQuery(employee,true);
                        if (rsEmp != null) {
                            rsEmp.last();
                            String lname = makeString(rsEmp.getString("pelastname"));
                            String fname = makeString(rsEmp.getString("pefirstname"));
                            String mname = makeString(rsEmp.getString("pemiddlename"));
                            provider4Field.setText(lname);
                            provider5Field.setText(fname);
                            provider6Field.setText(mname);
                        }
                    }
                    rsEmp.close();
                    return;
                }
                else {
                    String message = "The table 'personalinfo' is empty."+
                            " Contact database administrator.";
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    System.out.println(message);
                    return;
                }
            } catch (SQLException e) {
                SQLException ex = e;
                while (ex != null) {
                    String message = "SQL Exception: " + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ex = ex.getNextException();
                    System.out.println(message);
                }
                return;
            } catch (Exception e) {
                String message = "Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
    }

    /**
     * A trimmed nine-character value gets dashes, so "123456789" becomes "123-45-6789". Any other
     * length comes back trimmed but otherwise unchanged, and null comes back as null.
     */
    private String formatSSN(String toformat) {
        if (toformat != null) {
            String formatted = toformat.trim();
            int slen = formatted.length();
            if (slen == 9) {
                formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) + "-" + formatted.substring(5,9);
            }
            return formatted;
        }
        return toformat;
    }

    /**
     * A trimmed eleven-character value loses the characters at positions 3 and 7, whatever they
     * are. For example "123-45-6789" becomes "123456789". Other lengths come back trimmed, and
     * null comes back as null.
     */
    private String unformatSSN(String formatted) {
        if (formatted != null) {
            String unformat = formatted.trim();
            int slen = unformat.length();
            if (slen == 11) {
                unformat = unformat.substring(0,3) + unformat.substring(4,6) + unformat.substring(7,11);
            }
            return unformat;
        }
        return formatted;
    }

    /**
     * Doubles single quotes so the value stays inside a quoted SQL literal, for example "O'Neil"
     * becomes "O''Neil". Null passes through as null.
     */
    private String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Builds the frame at full screen size and lays out the header, tabs and menu bar. The order
     * matters. The subscriber panel is built before setup. The billing label is shown without a
     * number until doSetup returns, and the remaining panels are built only after YEAR, DISTRICT,
     * SCHOOL and BILLNO are set.
     */
    private void jbInit() throws Exception {

        this.setTitle("Kidmed Input Billing " + VERSION);

        // Screen size replaces the 800x600 defaults, so the frame covers the whole screen.
        ScreenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
        ScreenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
        this.setSize(ScreenWidth, ScreenHeight);

        menuBarSetup();

        headerRec.setBackground(Color.white);
        headerRec.setForeground(darkC);
        headerRec.setFont(new Font("Dialog", Font.BOLD, 16));

        headerName.setBackground(Color.white);
        headerName.setForeground(darkC);
        headerName.setFont(new Font("Dialog", Font.BOLD, 16));
        headerName.setHorizontalAlignment(SwingConstants.CENTER);

        headerBilling.setBackground(Color.white);
        headerBilling.setForeground(darkC);
        headerBilling.setFont(new Font("Dialog", Font.BOLD, 16));

        headerPanel.setBackground(Color.white);
        headerPanel.setLayout(new BorderLayout());

        headerPanel.add(headerRec,"West");
        headerPanel.add(headerName,"Center");
        headerPanel.add(headerBilling,"East");
        this.getContentPane().add(headerPanel,"North");

        this.getContentPane().add(jTabbedPane1,"Center");
        this.getContentPane().setBackground(Color.white);

        this.setJMenuBar(MedicaidMenuBar);

        this.setVisible(true);
        this.toFront();

        makeSubscriberPanel();
        headerBilling.setText("BILLING GROUP: ");
        doSetup();
        headerBilling.setText("BILLING GROUP: " + BILLNO);
        makeSubRecPanel();
        makeKM3Panel();
        makeViewAllPanel();
        jTabbedPane1.setBackground(lightC);
        
       addmouselisteners();
    }

    /**
     * The selections are read from the setup object right after it is constructed, so its
     * constructor has to wait until the user finishes choosing. This method also switches SSN
     * lookups to personalinfo.
     */
    private void doSetup() {
        JDialog selectDialog = new JDialog();
        seInputKidmedSetup setup = new seInputKidmedSetup(selectDialog, "", master);
        YEAR = setup.YEAR;
        DISTRICT = setup.DISTRICT;
        SCHOOL = setup.SCHOOLNUM;
        BILLNO = setup.BILL;
        empDatabase = false;
        perDatabase = true;
        System.out.println("SETUP INFO: " + YEAR + ", " + DISTRICT + ", " + SCHOOL + ", " + BILLNO + ".");
    }
}
