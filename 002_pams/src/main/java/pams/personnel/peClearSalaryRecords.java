package pams.personnel;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.stButton;

/**
 * Resets the compensation records of all personnel for a chosen school year.
 */
public class peClearSalaryRecords extends JFrame {

    /**
     * The connection has to come first because initFrame fills the year box through stmt. With
     * stmt still null, that query would fail and the box would stay empty.
     */
    public peClearSalaryRecords() {
        getConnection();
        initFrame();
    }

    /**
     * The initFrame sets the frame parameters so to display it to the User
     */
    private void initFrame() {
        int width = 400;
        int height = 300;
        int swidth = pamsu.getScreenWidth();
        int sheight = pamsu.getScreenHeight();
        //center on the screen
        setSize(width, height);
        // For a 1920x1080 screen, x = (1920 - 400) / 2 = 760 and y = (1080 - 300) / 2 = 390.
        setLocation((swidth - width) / 2, (sheight - height) / 2);

        Container mainc = getContentPane();
        setBackground(PamsColors.panelbg);
        mainc.setBackground(PamsColors.panelbg);
        // There are seven rows, one per panel added below: title, blank, year, blank, amount,
        // blank, buttons.
        mainc.setLayout(new GridLayout(7, 1));

        JPanel titleP = new JPanel();
        JPanel yearP = new JPanel();
        JPanel salAmountP = new JPanel();
        JPanel buttonP = new JPanel();
        JPanel blank1P = new JPanel();
        JPanel blank2P = new JPanel();
        JPanel blank3P = new JPanel();
        //transparent panels so the frame background shows through
        titleP.setOpaque(false);
        yearP.setOpaque(false);
        salAmountP.setOpaque(false);
        buttonP.setOpaque(false);
        blank1P.setOpaque(false);
        blank2P.setOpaque(false);
        blank3P.setOpaque(false);

        JLabel titleL = new JLabel("Clear Compensation Records Program");
        titleL.setForeground(Color.black);
        titleP.add(titleL);

        JLabel yearL = new JLabel("Year to Use:");
        JComboBox yearB = getYears();
        yearP.add(yearL);
        yearP.add(yearB);

        JLabel salAmountL = new JLabel("Default Compensation amount");
        salAmountL.setForeground(Color.black);
        salAmountP.add(salAmountL);
        salAmountP.add(salAmountT);

        stButton okB = new stButton("Ok");
        stButton cancelB = new stButton("Cancel");
        buttonP.add(okB);
        buttonP.add(cancelB);

        mainc.add(titleP);
        mainc.add(blank1P);
        mainc.add(yearP);
        mainc.add(blank2P);
        mainc.add(salAmountP);
        mainc.add(blank3P);
        mainc.add(buttonP);

        okB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                // The amount is passed as typed, while the year can only be one listed by
                // getYears.
                startJob(salAmountT.getText(), yearB.getSelectedItem().toString());
                }
            });
        cancelB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                endJob();
                }
            });
    }

    /**
     * This method will get an initial connection to the database
     */
    private void getConnection() {
        try {
            con = PAMSFrame.getConnection();
            stmt = con.createStatement();
        }
        catch(Exception e) {
            pamsu.displayError(e);
        }
    }

    /**
     * This method will release our resources and close this frame
     */
    private void endJob() {
        // After this the fields are null, so the frame cannot run another job.
        pamsu = null;
        con = null;
        stmt = null;
        salAmountT = null;
        dispose();
    }

    /**
     * Sets the salaries of every person's position records for the year to the
     * default amount and recomputes the total salary of each staff record.
     *
     * @param salAmount the default compensation amount
     * @param year the school year to update
     */
    private void startJob(String salAmount, String year) {
        // For that year, every position of the person gets salary1 set to the default amount and
        // salarycode1 set to "1". Slots 2 to 5 of both salary and code are cleared. The
        // placeholders are bound by index in this order, with year and ref last.
        String updateSitPosSql = 
                "update pesitpos set salary1 = ?, " +
                "salary2 = ?, " +
                "salary3 = ?, " +
                "salary4 = ?, " +
                "salary5 = ?, " +
                "salarycode1 = ?, " +
                "salarycode2 = ?, " +
                "salarycode3 = ?, " +
                "salarycode4 = ?, " +
                "salarycode5 = ? " +
                "where schoolyr = ? and ref = ?";

        String selectSitPosSql = "select salary1 from pesitpos where schoolyr = ? and ref = ?";
        String selectSSNSql = "select * from personalinfo order by pelastname, pefirstname";
        String updateStaffSql = "update peStaff set totalsalary = ? where personalrec = ? and schoolyr = ?";
        try {
            PreparedStatement sitPosPstmt = con.prepareStatement(updateSitPosSql);
            PreparedStatement sitPosSelect = con.prepareStatement(selectSitPosSql);
            PreparedStatement staffPstmt = con.prepareStatement(updateStaffSql);
            // Every personalinfo row is processed, in last-name then first-name order, and the
            // progress text follows the same order.
            ResultSet rs = stmt.executeQuery(selectSSNSql);
            DisplayMessage dm1 = new DisplayMessage("Please wait, updating records...");

            while(rs.next()) {
                // The three statements are reused for every person, so the previous person's
                // bindings are cleared first.
                sitPosPstmt.clearParameters();
                sitPosSelect.clearParameters();
                staffPstmt.clearParameters();
                String recnum = fixData(rs.getString("recnum"));
                fixData(rs.getString("pessn"));
                String lname = fixData(rs.getString("pelastname"));
                String fname = fixData(rs.getString("pefirstname"));
                dm1.setText("Updating " + lname + ", " + fname);
                sitPosPstmt.setString(1, salAmount);
                sitPosPstmt.setString(2, null);
                sitPosPstmt.setString(3, null);
                sitPosPstmt.setString(4, null);
                sitPosPstmt.setString(5, null);
                sitPosPstmt.setString(6, "1");
                sitPosPstmt.setString(7, null);
                sitPosPstmt.setString(8, null);
                sitPosPstmt.setString(9, null);
                sitPosPstmt.setString(10, null);
                sitPosPstmt.setString(11, year);
                sitPosPstmt.setString(12, recnum);
                //do the update and report same to stdout
                int rows1 = sitPosPstmt.executeUpdate();
                System.out.println(sitPosPstmt.toString() +
                                   "..." + rows1);
                sitPosSelect.setString(1, year);
                sitPosSelect.setString(2, recnum);
                //get the values from the database and sum the totals
                ResultSet salRs = sitPosSelect.executeQuery();
                // After the update each position holds the default in salary1, so the total is
                // positions times amount. For example, 3 positions at 10.00 give 30.00. A person
                // with no positions for the year gets 0, and a NULL salary1 adds 0.
                float totalsal = 0F;
                while(salRs.next()) {
                    totalsal += salRs.getFloat("salary1");
                }
                staffPstmt.setFloat(1, totalsal);
                staffPstmt.setString(2, recnum);
                staffPstmt.setString(3, year);
                // Only an existing peStaff row for the person and year is changed. With none,
                // rows2 is 0 and no row is added.
                int rows2 = staffPstmt.executeUpdate();
                //print to stdout
                System.out.println(staffPstmt.toString() + 
                                   "..." + rows2);

            }
            //dispose, notify User, exit
            dm1.dispose();
            JOptionPane.showMessageDialog(this, "Job Complete, press OK to exit Program", "Job Complete", JOptionPane.INFORMATION_MESSAGE);
            endJob();

        }
        catch(Exception e) {
            // The loop stops at the first failure, and the frame stays open.
            pamsu.displayError(e);
        }


    }

    /**
     * Fills a combo box with the school years found in pesitpos.
     *
     * @return JComboBox of the school years
     */
    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
        String sql = 
                "select distinct schoolyr from pesitpos";

        try {
            ResultSet rs = stmt.executeQuery(sql);
            while(rs.next()) {
                // A null year becomes an empty entry, and values are trimmed before they are
                // listed.
                String data = fixData(rs.getString("schoolyr"));
                tempBox.addItem(data);
            }
        }
        catch(Exception e) {
            pamsu.displayError(e);
        }
        return tempBox;
    }

    /**
     * This will remove a null value if exist,
     * and trim the info as needed.
     *
     * @param data the passed in database data
     *
     * @return String with no null value
     */
    private String fixData(String data) {
        // Null turns into an empty string, so callers can trim and concatenate without their own
        // checks.
        if(data == null)
            data = "";
        data = data.trim();
        return data;
    }

    PamsUtilities pamsu = new PamsUtilities(this);
    Connection con = null;
    Statement stmt = null;
    /**
     * Starting text for the default amount, which is what the job uses unless it is edited.
     */
    JTextField salAmountT = new JTextField("10.00", 10);
}
