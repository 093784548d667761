package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.SingleRowTabbedPane;
import pams.misc.seFrameLoader;
import pams.misc.stButton;

/**
 * Health frame: Demographic, Address, Immunizations, Vision, Hearing,
 * Scoliosis, Weight, History, Family History, Log, Emergency Plan and
 * Consultation panels.
 */

public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    private Color lgtgreen = new Color(204, 255, 204);
    /**
     * Date formats for display and for the database
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Background color for panels and components
     */
    private Color panelbg = new Color(102, 153, 153);
    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    /**
     * Buttons of the Health frame
     */
    stButton Setup = new stButton();
    stButton Last = new stButton();
    stButton Clear = new stButton();
    stButton First = new stButton();
    stButton Find2 = new stButton();
    stButton Find1 = new stButton();
    stButton Prev = new stButton();
    stButton Help = new stButton();
    stButton Next = new stButton();
    stButton Delete = new stButton();
    stButton Save = new stButton();
    /**
     * Panels in the Health Panel
     */
    SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);
    JPanel HealthPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JPanel bottomPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    JPanel Demographic = new JPanel();
    JPanel SpaceHead = new JPanel();
    JPanel headerPanel = new JPanel();
    JPanel headerTextPanel = new JPanel();
    JPanel Immune1Panel = new JPanel();
    JPanel Emergency = new JPanel();
    JLabel Name = new JLabel();
    JLabel BirthDayHeader = new JLabel();
    JLabel ImmuneDue = new JLabel();
    JTextArea EmergencyPlanField = new JTextArea();
    JScrollPane EmergencyPlanScroll = null;
    JTextField effectiveDateField = new JTextField();
    JTextField nextEffectiveDateField = new JTextField();

    private void makeEmergencyPanel() {
        Emergency.setBackground(panelbg);
        Emergency.setToolTipText("Emergency Plan");
        Emergency.setBorder(new TitledBorder(
                BorderFactory.createLineBorder(Color.black), "Emergency Plan",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));
        Emergency.setLayout(new BorderLayout());
        JPanel topPanel = new JPanel();
        topPanel.setBackground(panelbg);
        topPanel.setLayout(new GridLayout(1, 5));
        seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
        boxLoader.loadBox(jcmbbxEmergencyPlan, "health_emergency_plan");
        topPanel.add(jcmbbxEmergencyPlan);
        JLabel effectiveDateLabel = new JLabel("Effective Date  ");
        effectiveDateLabel.setBackground(panelbg);
        effectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel.add(effectiveDateLabel);
        topPanel.add(effectiveDateField);
        JLabel nextEffectiveDateLabel = new JLabel("Next Effective Date  ");
        nextEffectiveDateLabel.setBackground(panelbg);
        nextEffectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel.add(nextEffectiveDateLabel);
        nextEffectiveDateField.setEditable(false);
        topPanel.add(nextEffectiveDateField);
        Emergency.add(topPanel, BorderLayout.NORTH);
        EmergencyPlanField.setRows(10);
        EmergencyPlanField.setLineWrap(true);
        EmergencyPlanField.setToolTipText("Emergency Plan");
        EmergencyPlanField.setBackground(lgtgreen);
        EmergencyPlanScroll = new JScrollPane(EmergencyPlanField,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Emergency.add(EmergencyPlanScroll, BorderLayout.CENTER);
        jTabbedPane1.add(Emergency, "Emergency");
    }

    /**
     * jbInit sets up the HealthPanel environment
     */
    private void jbInit() throws Exception {
        // setting up the environment in the panels within the Health JPanel
        makeDemoPanel();
        makeAddressPanel();
        makeImmunePanel();
        makeVisionPanel();
        makeHearingPanel();
        makeScoliosisPanel();
        makeWeightPanel();
        makeHistory1Panel();
        makeHistory2Panel();
        makeFamilyHistoryPanel();
        makeLogPanel();
        makeEmergencyPanel();
        makeConsultationPanel();
        buttonSetup();
        initRelations();

        Name.setBackground(panelbg);
        Name.setFont(new Font("Dialog", 1, 20));
        Name.setMaximumSize(new Dimension(200, 27));
        Name.setPreferredSize(new Dimension(200, 27));
        Name.setText("Name:");
        Name.setForeground(Color.black);
        BirthDayHeader.setBackground(panelbg);
        BirthDayHeader.setFont(new Font("Dialog", 1, 16));
        BirthDayHeader.setMaximumSize(new Dimension(250, 27));
        BirthDayHeader.setPreferredSize(new Dimension(250, 27));
        BirthDayHeader.setText("DOB");
        BirthDayHeader.setForeground(Color.black);

        SpaceHead.setPreferredSize(new Dimension(200, 30));
        SpaceHead.setBackground(panelbg);
        Immune1Panel.setBackground(panelbg);
        Immune1Panel.setLayout(new BorderLayout());
        ImmuneDue.setBackground(panelbg);
        ImmuneDue.setText("Immunization Due:  ");
        ImmuneDue.setForeground(Color.blue);
        Immune1Panel.add(ImmuneDue, BorderLayout.CENTER);
        headerPanel.setBackground(panelbg);
        headerPanel.setForeground(Color.black);
        headerPanel.setMinimumSize(new Dimension(800, 30));
        headerPanel.setPreferredSize(new Dimension(800, 30));
        headerPanel.setLayout(new BorderLayout());
        headerTextPanel.setLayout(new BoxLayout(headerTextPanel,
                BoxLayout.X_AXIS));
        headerTextPanel.add(Box.createHorizontalStrut(10));
        headerTextPanel.add(Name);
        headerTextPanel.add(BirthDayHeader);
        headerTextPanel.setBackground(panelbg);
        headerPanel.add(headerTextPanel, BorderLayout.WEST);
        headerPanel.add(Immune1Panel, BorderLayout.EAST);

        centerPanel.setBackground(panelbg);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(jTabbedPane1, BorderLayout.CENTER);

        buttonPanel.add(Delete, null);

        buttonPanel.add(First, null);
        buttonPanel.add(Prev, null);
        buttonPanel.add(Next, null);
        buttonPanel.add(Last, null);
        buttonPanel.add(Clear, null);
        buttonPanel.add(Help, null);
        buttonPanel.add(Setup, null);
        buttonPanel.add(Save, null);
        buttonPanel.add(Find1, null);
        buttonPanel.add(Find2, null);

        // adding panels to the Health Panel
        HealthPanel.setLayout(new BorderLayout());
        HealthPanel.setBackground(panelbg);
        HealthPanel.setMinimumSize(new Dimension(800, 570));
        HealthPanel.setPreferredSize(new Dimension(800, 570));
        HealthPanel.add(headerPanel, BorderLayout.NORTH);
        HealthPanel.add(centerPanel, BorderLayout.CENTER);
        HealthPanel.add(bottomPanel, BorderLayout.SOUTH);

        jTabbedPane1.setBackground(panelbg);
        jTabbedPane1.setTabPlacement(SwingConstants.BOTTOM);
        jTabbedPane1.setSelectedComponent(Demographic);

    }

    /**
     * Replaces every occurrence of strtoreplace in origstr with
     * strtoreplacewith
     */
    private String replaceAll(String origstr, String strtoreplace,
            String strtoreplacewith) {
        if (strtoreplace == null) {
            strtoreplace = "";
        }
        try {
            int startofstring = 0;
            while (origstr.indexOf(strtoreplace) != -1) {
                startofstring = origstr.indexOf(strtoreplace);
                System.out.println("startofstring= " + startofstring + "\n");
                origstr = origstr.substring(0, startofstring)
                        + strtoreplacewith
                        + origstr.substring(startofstring
                                + strtoreplace.length(), origstr.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return origstr;
    }

    /**
     * Parses a date written with 2-digit or 4-digit years and with / or -
     * separators, and returns it in display format. Prompts the user when the
     * date is entered incorrectly.
     */
    private String checkDateStr2(String dateText) {
        SimpleDateFormat twodigityear = new SimpleDateFormat("MM/dd/yy");
        SimpleDateFormat fourdigityear = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat hyphtwoyear = new SimpleDateFormat("MM-dd-yy");
        SimpleDateFormat hyphfourdigityear = new SimpleDateFormat("MM-dd-yyyy");
        try {
            String s = dateText;
            s = s.trim();
            System.out.println("checkDateStr2(): Starting with - " + s);
            if ((s == null) || s.equals("")) {
                System.out.println("CheckDateStr2-test.java -- ended with: NULL");
                return "";
            }
            Date temp = null;
            if (s.indexOf("/") != -1) {
                if (s.indexOf("/", s.indexOf("/") + 1) == s.length() - 3) {
                    temp = twodigityear.parse(s);
                } else if (s.indexOf("/", s.indexOf("/") + 1) == s.length() - 5) {
                    temp = fourdigityear.parse(s);
                } else {
                    String message = "You have entered this date incorrectly."
                            + "  The correct format is dd / MM / yyyy "
                            + "(Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            } else if (s.indexOf("-") != -1) {
                if (s.indexOf("-", s.indexOf("-") + 1) == s.length() - 3) {
                    temp = hyphtwoyear.parse(s);
                } else if (s.indexOf("-", s.indexOf("-") + 1) == s.length() - 5) {
                    temp = hyphfourdigityear.parse(s);
                } else {
                    String message = "You have entered this date incorrectly."
                            + "  The correct format is dd / MM / yyyy "
                            + "(Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            } else {
                String message = "You have entered this date incorrectly."
                        + "  The correct format is dd / MM / yyyy "
                        + "(Day/Month/4-digit Year).";
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
            System.out.println("CheckDateStr2-test.java -- ended with: "
                    + displayf.format(temp));
            return displayf.format(temp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Normalizes a date string to MM/dd/yyyy: removes hyphens, inserts
     * slashes when missing and expands 2-digit years (above 49 to 19xx,
     * otherwise 20xx).
     */
    private String checkDateStr(String st) {
        System.out.println("Checked Date");
        String s = st;
        if (s != null) {
            s = s.trim();
            int idx = s.indexOf('-');
            while (idx != -1) {
                s = s.substring(0, idx) + s.substring(idx + 1);
                idx = s.indexOf('-');
            }
            idx = s.indexOf('/');
            String remainder = s.substring(3);
            int idx2 = remainder.indexOf('/');
            if ((idx != 2) && (idx2 != 2)) {
                s = s.substring(0, 2) + "/" + s.substring(2, 4) + "/"
                        + s.substring(4);
            }
            int len = s.length();
            if (len == 8) {
                String syear = s.substring(6);
                try {
                    int dyear = Integer.parseInt(syear);
                    if (dyear > 49) {
                        s = s.substring(0, 6) + "19" + s.substring(6);
                    } else {
                        s = s.substring(0, 6) + "20" + s.substring(6);
                    }
                } catch (Exception e) {
                    String message = "NumberFormatException: " + e.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        } else {
            return "";
        }
        return s;
    }

    /**
     * Appends the date in the field to the UPDATE statement and sets the
     * next effective date one year later
     * 
     * @param tname
     *            - the field holding the date
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveDate(JTextField tname, String dbfield, String update) {
        String sdate = tname.getText();
        if (sdate != null) {
            sdate = sdate.trim();

            if (sdate.equals("")) {
                update = update + ", " + dbfield + " = NULL";
                return update;
            }
            try {
                // checkDateStr expands 2-digit years
                sdate = checkDateStr(sdate);

                Date ndate = displayf.parse(sdate);
                String strndate = pgf.format(ndate);

                Date mydate = pgf.parse(strndate);
                update = update + ", " + dbfield + " = '" + mydate + "'";

                // Update Next Effective Date
                Date nextEffdate = pgf.parse(strndate);
                int yyyy = nextEffdate.getYear() + 1;
                nextEffdate.setYear(yyyy);
                nextEffectiveDateField.setText(displayf.format(nextEffdate));

                return update;
            } catch (ParseException pe) {
                String message = "Parse Exception: (bad date)=" + sdate + " "
                        + pe.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        update = update + ", " + dbfield + " = NULL";
        return update;
    }

    /**
     * Appends the text of the field to the UPDATE statement
     * 
     * @param tname
     *            - the field holding the text
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveString(JTextField tname, String dbfield, String update) {
        String temp = tname.getText();
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        temp = replaceAll(temp, "'", "`");
        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    /**
     * Appends the text of the text area to the UPDATE statement
     * 
     * @param tname
     *            - the text area holding the text
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveTextArea(JTextArea tname, String dbfield, String update) {
        String temp = tname.getText();
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        temp = replaceAll(temp, "'", "`");
        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    /**
     * Appends 'Y' or null for the check box to the UPDATE statement
     * 
     * @param tname
     *            - the check box
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveCKBox(JCheckBox tname, String dbfield, String update) {
        if (tname.isSelected()) {
            update = update + ", " + dbfield + "= 'Y'";
        } else {
            update = update + ", " + dbfield + "= null";
        }
        return update;
    }

    /**
     * Appends the selected combo box item to the UPDATE statement when an
     * item other than the first is selected
     * 
     * @param tname
     *            - the combo box
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveComboBox(JComboBox tname, String dbfield, String update) {
        int count = tname.getSelectedIndex();
        System.out.println("index count from saving combo = " + count);
        if (count > 0) {
            String selection = tname.getSelectedItem().toString();
            update = update + ", " + dbfield + "= '" + selection + "'";
        }

        return update;
    }

    /**
     * Appends the radio button answer to the UPDATE statement
     * 
     * @param answer
     *            - the selected answer
     * @param dbfield
     *            - the database column to set
     * @param update
     *            - the UPDATE statement built so far
     */
    private String saveRadio(String answer, String dbfield, String update) {

        update = update + ", " + dbfield + "= '" + answer + "' ";

        return update;
    }
}
