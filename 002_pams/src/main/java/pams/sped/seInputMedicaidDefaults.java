/*
 * Shows a modal dialog for editing one district's row in the medicaiddefaults table, in one of two
 * forms chosen by the constructor's submit flag. With submit true, setScreenDisplay builds text
 * fields for submitter, receiver and billing-provider data. With false, setScreenDisplay2 builds
 * combo boxes for claim and service codes. Each form loads the row whose mddistrict equals the
 * district passed in. Its SAVE button updates that row when one exists and inserts it otherwise,
 * so the two forms share one row but write different columns. The DataLink is created on first use
 * by getConnection and then reused; the string helpers trim loaded values and double quotes placed
 * in SQL text.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.Translate;
import pams.misc.seFrameLoader;
import pams.misc.stButton;

/**
 * Medicaid Defaults
 */
public class seInputMedicaidDefaults extends JDialog {

    /**
     * Used only by setScreenDisplay2, which passes each combo box and a table name to loadBox.
     * When that screen loads saved codes it selects items by a "code description" string built
     * from a Translate opened on the same file name, so it depends on the combo items having that
     * form.
     */
    public seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
    /**
     * Palette shared by both screens: beigeC is the background of input fields and the text color
     * of section titles, lightC the background of the panels holding fields, mediumC the
     * background of label panels and darkC the center grid and content pane background.
     */
    public Color beigeC = new Color(255, 255, 240), lightC = new Color(232, 240, 235);
    public Color mediumC = new Color(208, 225, 215), darkC = new Color(133, 177, 152);
    /**
     * Used only as the background of the bottom button bar on both screens.
     */
    public Color pinkC = new Color(221, 160, 173);

    /**
     * One border instance is reused as the button-bar border by whichever screen is built.
     */
    private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
    /**
     * Stays null until getConnection runs. The load step and both SAVE listeners test it for null
     * before each query, so the first database access creates it and every later access reuses the
     * same link for the life of the dialog.
     */
    private DataLink dLink = null;
    /**
     * Receives items only from fillNumberBox, which appends the provider ID and KIDMED ID from a
     * single table row.
     */
    private PAMSComboBox numberCombo = new PAMSComboBox();
    /**
     * Key of the medicaiddefaults row this dialog reads and writes. Every SELECT, UPDATE and
     * INSERT built in the two screens filters on or stores this value in mddistrict; fillNumberBox
     * is the one query that ignores it.
     */
    private String DISTRICT = "";

    /**
     * The submit flag picks the screen: true builds the submitter and provider text fields, false
     * builds the claim and service code combo boxes. The district string is stored before either
     * screen is built because both load their row by it during construction.
     */
    public seInputMedicaidDefaults(Frame parent, String title, boolean submit, String district) {
        // The third argument makes the dialog modal, which is what makes show() below block until
        // the dialog is closed.
        super(parent, title, true);

        // Must be set before the screen methods run, since their load queries read DISTRICT.
        DISTRICT = district;

        try {
            // Each screen method adds its own window listener, buttons and layout, so exactly one
            // of them runs per dialog.
            if (submit == true) {
                setScreenDisplay();
            } else {
                setScreenDisplay2();
            }
            // For a modal dialog show() does not return until the window is hidden or disposed, so
            // the constructor itself finishes only after CLOSE or the window's close box. Code
            // that creates this dialog can therefore rely on the user being done when the
            // constructor returns.
            show();
        } catch (Exception e) {
            // Both screen methods catch their own exceptions, so this handler mainly sees failures
            // from show(). It only prints the stack trace and message to standard output; the
            // caller gets a dialog object without any signal of the failure.
            e.printStackTrace();
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    /**
     * Normalizes a database value for display: null becomes the empty string and anything else is
     * trimmed, so a CHAR column padded as "AB   " shows as "AB". Calls passing ResultSet.getString
     * resolve to this overload because its argument is declared String.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }

        return temp;
    }

    /**
     * Same rule for any object, using its toString() before trimming. Calls passing
     * JComboBox.getSelectedItem() land here because that method is declared to return Object; a
     * combo with nothing selected yields null and so the empty string.
     */
    private String makeString(Object temp) {
        String value = "";

        if (temp == null) {
            value = "";
        } else {
            value = temp.toString().trim();
        }

        return value;
    }

    // doubles single quotes so a value can be placed inside a quoted SQL literal
    private String sqlEscape(String value) {
        // A null input gives the empty string, so a null value is written into SQL as the empty
        // literal '' rather than as NULL.
        if (value == null) {
            return "";
        }
        // Every single quote is doubled, so a value such as Children's Clinic becomes Children''s
        // Clinic and stays inside the quoted literal that the UPDATE and INSERT strings wrap
        // around it.
        return value.replace("'", "''");
    }

    /**
     * Looks up a code in a two-column table: column 0 holds the key and column 1 the text to
     * return. The search is a linear scan from the first row, so when a key appears twice the
     * first row wins.
     */
    public String transValue(String[][] arrayName, String value) {

        int len = arrayName.length;
        for (int i = 0; i < len; i++) {
            // equals is called on the table's key, so a row whose column 0 is null throws a
            // NullPointerException; a null value argument simply never matches.
            if (arrayName[i][0].equals(value)) {
                return arrayName[i][1];
            }
        }

        // A missing key and a key whose mapped text is empty both give the empty string, so
        // callers cannot tell the two apart.
        return "";
    }

    /**
     * Sets screen display
     */

    private void setScreenDisplay() {
        // Builds the submitter, receiver and billing-provider form in a fixed order: window setup,
        // the label and field panels, placement on the grid, loading the saved row, wiring CLEAR,
        // CLOSE and SAVE, then adding everything to the content pane. The listeners are anonymous
        // classes that capture the local text fields, so those fields must stay effectively final
        // locals for the listeners to compile.
        try {
            //starts setting screen display size and location
            Toolkit tk = Toolkit.getDefaultToolkit();
            Dimension screen = tk.getScreenSize();

            // The centering call below uses this size: on a 1920 by 1080 screen the dialog lands
            // at x = (1920 - 500) / 2 = 710 and y = (1080 - 670) / 2 = 205. If the screen is
            // smaller than the dialog the result is negative and the dialog starts partly off
            // screen.
            setSize(500, 670);

            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    // Closing by the window frame does the same as CLOSE: modality is turned off
                    // and the dialog is disposed, which lets the blocked show() call in the
                    // constructor return. Nothing is saved on this path.
                    setModal(false);
                    dispose();
                }
            });

            // Displays the application centered on the screen
            setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);

            //creates title and sets its background, foreground,font, horizontal align, and border
            JLabel title1Label = new JLabel("Submitter Information");

            title1Label.setHorizontalAlignment(SwingConstants.CENTER);
            // JLabel is not opaque by default, so this background is not painted; the dark band
            // seen behind each title comes from centerPanel's darkC background showing through.
            title1Label.setBackground(darkC);
            title1Label.setFont(new Font("Arial", Font.BOLD, 16));
            title1Label.setForeground(beigeC);
            title1Label.setBorder(new LineBorder(Color.black));

            //sets panel for first s1 label
            JPanel SPanel1L = new JPanel();
            JLabel s1Label = new JLabel("Organization Name");

            s1Label.setHorizontalAlignment(SwingConstants.RIGHT);

            s1Label.setForeground(Color.black);

            SPanel1L.setBorder(new LineBorder(Color.black));
            SPanel1L.setBackground(mediumC);
            SPanel1L.setLayout(new BorderLayout());
            SPanel1L.add(s1Label, "Center");

            //sets panel for first s1 field
            JPanel SPanel1R = new JPanel();
            JTextField s1Field = new JTextField();

            s1Field.setToolTipText("Organization Name");
            s1Field.setBackground(beigeC);
            // FlowLayout sizes its children from their preferred size, so this width fixes how
            // wide the field appears inside its cell rather than stretching with the dialog.
            s1Field.setPreferredSize(new Dimension(300, 20));

            SPanel1R.setBorder(new LineBorder(Color.black));
            SPanel1R.setBackground(lightC);
            SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel1R.add(s1Field);

            //sets panel for 2nd s2 label
            JPanel SPanel2L = new JPanel();
            JLabel s2Label = new JLabel("Submitter ID# ");

            s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s2Label.setForeground(Color.black);

            s2Label.setToolTipText("Submitter ID#");
            SPanel2L.setBorder(new LineBorder(Color.black));
            SPanel2L.setBackground(mediumC);
            SPanel2L.setLayout(new BorderLayout());
            SPanel2L.add(s2Label, "Center");

            //sets panel for second s2 field
            JPanel SPanel2R = new JPanel();
            JTextField s2Field = new JTextField();

            s2Field.setToolTipText("Submitter ID#");
            s2Field.setBackground(beigeC);
            s2Field.setPreferredSize(new Dimension(300, 20));

            SPanel2R.setBorder(new LineBorder(Color.black));
            SPanel2R.setBackground(lightC);
            SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel2R.add(s2Field);

            //sets panel for third label
            JPanel SPanel3L = new JPanel();
            JLabel s3Label = new JLabel("Contact Name");

            s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s3Label.setForeground(Color.black);

            s3Label.setToolTipText("Contact Name");
            SPanel3L.setBorder(new LineBorder(Color.black));
            SPanel3L.setBackground(mediumC);
            SPanel3L.setLayout(new BorderLayout());
            SPanel3L.add(s3Label, "Center");

            //sets panel for third field
            JPanel SPanel3R = new JPanel();
            JTextField s3Field = new JTextField();

            s3Field.setToolTipText("Contact Name");
            s3Field.setBackground(beigeC);
            s3Field.setPreferredSize(new Dimension(300, 20));

            SPanel3R.setBorder(new LineBorder(Color.black));
            SPanel3R.setBackground(lightC);
            SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel3R.add(s3Field);

            //sets panel for fourth label
            JPanel SPanel4L = new JPanel();
            JLabel s4Label = new JLabel("Contact Telephone ");

            s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s4Label.setForeground(Color.black);

            s4Label.setToolTipText("Contact Telephone");
            SPanel4L.setBorder(new LineBorder(Color.black));
            SPanel4L.setBackground(mediumC);
            SPanel4L.setLayout(new BorderLayout());
            SPanel4L.add(s4Label, "Center");

            //sets panel for fourth field
            JPanel SPanel4R = new JPanel();
            // The contact telephone is split into three fields separated by the literal labels " (
            // ", " ) - " and " - ". Each part is loaded from and saved to its own column, so no
            // formatting or joining of the number happens here.
            JLabel s4Lab1 = new JLabel(" ( ");

            s4Lab1.setBackground(lightC);
            s4Lab1.setForeground(Color.black);

            SPanel4R.setBorder(new LineBorder(Color.black));
            SPanel4R.setBackground(lightC);
            SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel4R.add(s4Lab1);

            //sets second fileld in fourth
            JTextField s4Field = new JTextField();

            s4Field.setToolTipText("Contact Area Code");
            s4Field.setBackground(beigeC);
            // The area code and prefix fields are 50 pixels wide and the last part 138, which with
            // the separator labels fits in the four grid columns the row gets.
            s4Field.setPreferredSize(new Dimension(50, 20));
            SPanel4R.add(s4Field);

            JLabel s4Lab2 = new JLabel(" ) - ");

            s4Lab2.setBackground(lightC);
            s4Lab2.setForeground(Color.black);
            SPanel4R.add(s4Lab2);

            JTextField s4Field2 = new JTextField();

            s4Field2.setToolTipText("Contact Telephone Prefix");
            s4Field2.setBackground(beigeC);
            s4Field2.setPreferredSize(new Dimension(50, 20));
            SPanel4R.add(s4Field2);

            JLabel s4Lab3 = new JLabel(" - ");

            s4Lab3.setBackground(lightC);
            s4Lab3.setForeground(Color.black);
            SPanel4R.add(s4Lab3);

            JTextField s4Field3 = new JTextField();

            s4Field3.setToolTipText("Contact Telephone Number");
            s4Field3.setBackground(beigeC);
            s4Field3.setPreferredSize(new Dimension(138, 20));
            SPanel4R.add(s4Field3);

            //sets panel for fifth label
            JPanel SPanel5L = new JPanel();
            JLabel s5Label = new JLabel("Contact Email ");

            s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s5Label.setForeground(Color.black);

            s5Label.setToolTipText("Contact Email");
            SPanel5L.setBorder(new LineBorder(Color.black));
            SPanel5L.setBackground(mediumC);
            SPanel5L.setLayout(new BorderLayout());
            SPanel5L.add(s5Label, "Center");

            //sets panel for fifth field
            JPanel SPanel5R = new JPanel();
            JTextField s5Field = new JTextField();

            s5Field.setToolTipText("Contact Email");
            s5Field.setBackground(beigeC);
            s5Field.setPreferredSize(new Dimension(300, 20));

            SPanel5R.setBorder(new LineBorder(Color.black));
            SPanel5R.setBackground(lightC);
            SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel5R.add(s5Field);

            //sets panel for sixth label
            JPanel SPanel6L = new JPanel();
            JLabel s6Label = new JLabel("Contact Fax ");

            s6Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s6Label.setForeground(Color.black);

            s6Label.setToolTipText("Contact Fax");
            SPanel6L.setBorder(new LineBorder(Color.black));
            SPanel6L.setBackground(mediumC);
            SPanel6L.setLayout(new BorderLayout());
            SPanel6L.add(s6Label, "Center");

            //sets panel for sixth field
            JPanel SPanel6R = new JPanel();
            // The fax row mirrors the telephone row: the same separators, the same 50, 50 and 138
            // pixel widths, and three separate columns for area code, prefix and number.
            JLabel s6Lab1 = new JLabel(" ( ");

            s6Lab1.setBackground(lightC);
            s6Lab1.setForeground(Color.black);

            SPanel6R.setBorder(new LineBorder(Color.black));
            SPanel6R.setBackground(lightC);
            SPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel6R.add(s6Lab1);

            JTextField s6Field = new JTextField();

            s6Field.setToolTipText("Contact Fax Area Code");
            s6Field.setBackground(beigeC);
            s6Field.setPreferredSize(new Dimension(50, 20));
            SPanel6R.add(s6Field);

            JLabel s6Lab2 = new JLabel(" ) - ");

            s6Lab2.setBackground(lightC);
            s6Lab2.setForeground(Color.black);
            SPanel6R.add(s6Lab2);

            JTextField s6Field2 = new JTextField();

            s6Field2.setToolTipText("Contact Fax Prefix");
            s6Field2.setBackground(beigeC);
            s6Field2.setPreferredSize(new Dimension(50, 20));
            SPanel6R.add(s6Field2);

            JLabel s6Lab3 = new JLabel(" - ");

            s6Lab3.setBackground(lightC);
            s6Lab3.setForeground(Color.black);
            SPanel6R.add(s6Lab3);

            JTextField s6Field3 = new JTextField();

            s6Field3.setToolTipText("Contact Fax Number");
            s6Field3.setBackground(beigeC);
            s6Field3.setPreferredSize(new Dimension(138, 20));
            SPanel6R.add(s6Field3);

            //sets panel for second title, second title
            JLabel title2Label = new JLabel("Receiver Information");

            title2Label.setHorizontalAlignment(SwingConstants.CENTER);
            title2Label.setBackground(darkC);
            title2Label.setFont(new Font("Arial", Font.BOLD, 16));
            title2Label.setForeground(beigeC);
            title2Label.setBorder(new LineBorder(Color.black));

            //sets panel for seventh label
            JPanel SPanel7L = new JPanel();
            JLabel s7Label = new JLabel("Organization Name ");

            s7Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s7Label.setForeground(Color.black);

            s7Label.setToolTipText("Organization Name");
            SPanel7L.setBorder(new LineBorder(Color.black));
            SPanel7L.setBackground(mediumC);
            SPanel7L.setLayout(new BorderLayout());
            SPanel7L.add(s7Label, "Center");

            //sets panel for seventh field
            JPanel SPanel7R = new JPanel();
            JTextField s7Field = new JTextField();

            s7Field.setToolTipText("Organization Name");
            s7Field.setBackground(beigeC);
            s7Field.setPreferredSize(new Dimension(300, 20));

            SPanel7R.setBorder(new LineBorder(Color.black));
            SPanel7R.setBackground(lightC);
            SPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel7R.add(s7Field);

            //sets panel for eighth label
            JPanel SPanel8L = new JPanel();
            JLabel s8Label = new JLabel("Receiver Code ");

            s8Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s8Label.setForeground(Color.black);

            s8Label.setToolTipText("Receiver Code");
            SPanel8L.setBorder(new LineBorder(Color.black));
            SPanel8L.setBackground(mediumC);
            SPanel8L.setLayout(new BorderLayout());
            SPanel8L.add(s8Label, "Center");

            //sets panel for eighth field
            JPanel SPanel8R = new JPanel();
            JTextField s8Field = new JTextField();

            s8Field.setToolTipText("Receiver Code");
            s8Field.setBackground(beigeC);
            s8Field.setPreferredSize(new Dimension(300, 20));

            SPanel8R.setBorder(new LineBorder(Color.black));
            SPanel8R.setBackground(lightC);
            SPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel8R.add(s8Field);

            //sets panel for third title, third title
            JLabel title3Label = new JLabel("Billing Provider Information");

            title3Label.setHorizontalAlignment(SwingConstants.CENTER);
            title3Label.setBackground(darkC);
            title3Label.setFont(new Font("Arial", Font.BOLD, 16));
            title3Label.setForeground(beigeC);
            title3Label.setBorder(new LineBorder(Color.black));

            JPanel siteLeft = new JPanel();
            JLabel siteLabel = new JLabel("SITE # ");

            siteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            siteLabel.setForeground(Color.black);

            siteLabel.setToolTipText("Site Number (3 digits)");
            siteLeft.setBorder(new LineBorder(Color.black));
            siteLeft.setBackground(mediumC);
            siteLeft.setLayout(new BorderLayout());
            siteLeft.add(siteLabel, "Center");

            JPanel siteRight = new JPanel();
            JTextField siteField = new JTextField();

            siteField.setToolTipText("Site Number (3 digits)");
            siteField.setBackground(beigeC);
            siteField.setPreferredSize(new Dimension(300, 20));

            siteRight.setBorder(new LineBorder(Color.black));
            siteRight.setBackground(lightC);
            siteRight.setLayout(new FlowLayout(FlowLayout.LEFT));
            siteRight.add(siteField);

            //sets panel for ninth label
            JPanel PPanel9La = new JPanel();
            JLabel p9Labela = new JLabel("Provider ID# ");

            p9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Labela.setForeground(Color.black);

            p9Labela.setToolTipText("Provider ID#");
            PPanel9La.setBorder(new LineBorder(Color.black));
            PPanel9La.setBackground(mediumC);
            PPanel9La.setLayout(new BorderLayout());
            PPanel9La.add(p9Labela, "Center");

            //sets panel for ninth field
            JPanel PPanel9Ra = new JPanel();
            JTextField p9Fielda = new JTextField();

            p9Fielda.setToolTipText("Provider ID#");
            p9Fielda.setBackground(beigeC);
            p9Fielda.setPreferredSize(new Dimension(300, 20));

            PPanel9Ra.setBorder(new LineBorder(Color.black));
            PPanel9Ra.setBackground(lightC);
            PPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9Ra.add(p9Fielda);

            JPanel kidmedPanel = new JPanel();
            JLabel kidmedLabel = new JLabel("KIDMED ID# ");

            kidmedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            kidmedLabel.setForeground(Color.black);

            kidmedLabel.setToolTipText("KIDMED ID#");
            kidmedPanel.setBorder(new LineBorder(Color.black));
            kidmedPanel.setBackground(mediumC);
            kidmedPanel.setLayout(new BorderLayout());
            kidmedPanel.add(kidmedLabel, "Center");

            JPanel kidmedPanel2 = new JPanel();
            JTextField kidmedField = new JTextField();

            kidmedField.setToolTipText("KIDMED ID#");
            kidmedField.setBackground(beigeC);
            kidmedField.setPreferredSize(new Dimension(300, 20));

            kidmedPanel2.setBorder(new LineBorder(Color.black));
            kidmedPanel2.setBackground(lightC);
            kidmedPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            kidmedPanel2.add(kidmedField);

            // The value in this field must be exactly ten characters long for SAVE to proceed, and
            // a stored value of any other length triggers a warning when the form loads.
            JPanel npiPanel = new JPanel();
            JLabel npiLabel = new JLabel("NPI# ");

            npiLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            npiLabel.setForeground(Color.black);

            npiLabel.setToolTipText("NPI #");
            npiPanel.setBorder(new LineBorder(Color.black));
            npiPanel.setBackground(mediumC);
            npiPanel.setLayout(new BorderLayout());
            npiPanel.add(npiLabel, "Center");

            JPanel npiPanel2 = new JPanel();
            JTextField npiField = new JTextField();

            npiField.setToolTipText("NPI #");
            npiField.setBackground(beigeC);
            npiField.setPreferredSize(new Dimension(300, 20));

            npiPanel2.setBorder(new LineBorder(Color.black));
            npiPanel2.setBackground(lightC);
            npiPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            npiPanel2.add(npiField);

            // The KIDMED NPI is held to the same ten-character rule as the main NPI both at load
            // and at save.
            JPanel kidnpiPanel = new JPanel();
            JLabel kidnpiLabel = new JLabel("NPI# (KIDMED) ");

            kidnpiLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            kidnpiLabel.setForeground(Color.black);

            kidnpiLabel.setToolTipText("NPI # (KIDMED)");
            kidnpiPanel.setBorder(new LineBorder(Color.black));
            kidnpiPanel.setBackground(mediumC);
            kidnpiPanel.setLayout(new BorderLayout());
            kidnpiPanel.add(kidnpiLabel, "Center");

            JPanel kidnpiPanel2 = new JPanel();
            JTextField kidnpiField = new JTextField();

            kidnpiField.setToolTipText("NPI # (KIDMED)");
            kidnpiField.setBackground(beigeC);
            kidnpiField.setPreferredSize(new Dimension(300, 20));

            kidnpiPanel2.setBorder(new LineBorder(Color.black));
            kidnpiPanel2.setBackground(lightC);
            kidnpiPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            kidnpiPanel2.add(kidnpiField);

            //sets panel for ninth label, 2nd item
            JPanel PPanel9Lb = new JPanel();
            JLabel p9Labelb = new JLabel("Employer ID# ");

            p9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Labelb.setForeground(Color.black);

            p9Labelb.setToolTipText("Employer ID#");
            PPanel9Lb.setBorder(new LineBorder(Color.black));
            PPanel9Lb.setBackground(mediumC);
            PPanel9Lb.setLayout(new BorderLayout());
            PPanel9Lb.add(p9Labelb, "Center");

            //sets panel for ninth field
            JPanel PPanel9Rb = new JPanel();
            JTextField p9Fieldb = new JTextField();

            p9Fieldb.setToolTipText("Employer ID#");
            p9Fieldb.setBackground(beigeC);
            p9Fieldb.setPreferredSize(new Dimension(300, 20));

            PPanel9Rb.setBorder(new LineBorder(Color.black));
            PPanel9Rb.setBackground(lightC);
            PPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9Rb.add(p9Fieldb);

            JPanel PPanel9L = new JPanel();
            JLabel p9Label = new JLabel("Address Line 1 ");

            p9Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Label.setForeground(Color.black);

            p9Label.setToolTipText("Address Line 1");
            PPanel9L.setBorder(new LineBorder(Color.black));
            PPanel9L.setBackground(mediumC);
            PPanel9L.setLayout(new BorderLayout());
            PPanel9L.add(p9Label, "Center");

            //sets panel for ninth field
            JPanel PPanel9R = new JPanel();
            JTextField p9Field = new JTextField();

            p9Field.setToolTipText("Address Line 1");
            p9Field.setBackground(beigeC);
            p9Field.setPreferredSize(new Dimension(300, 20));

            PPanel9R.setBorder(new LineBorder(Color.black));
            PPanel9R.setBackground(lightC);
            PPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9R.add(p9Field);

            //sets panel for tenth label
            JPanel PPanel10L = new JPanel();
            JLabel p10Label = new JLabel("Address Line 2 ");

            p10Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p10Label.setForeground(Color.black);

            p10Label.setToolTipText("Address Line 2");
            PPanel10L.setBorder(new LineBorder(Color.black));
            PPanel10L.setBackground(mediumC);
            PPanel10L.setLayout(new BorderLayout());
            PPanel10L.add(p10Label, "Center");

            //sets panel for tenth field
            JPanel PPanel10R = new JPanel();
            JTextField p10Field = new JTextField();

            p10Field.setToolTipText("Address Line 2");
            p10Field.setBackground(beigeC);
            p10Field.setPreferredSize(new Dimension(300, 20));

            PPanel10R.setBorder(new LineBorder(Color.black));
            PPanel10R.setBackground(lightC);
            PPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel10R.add(p10Field);

            //sets panel for eleventh label
            JPanel PPanel11L = new JPanel();
            JLabel p11Label = new JLabel("City ");

            p11Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p11Label.setForeground(Color.black);

            p11Label.setToolTipText("City");
            PPanel11L.setBorder(new LineBorder(Color.black));
            PPanel11L.setBackground(mediumC);
            PPanel11L.setLayout(new BorderLayout());
            PPanel11L.add(p11Label, "Center");

            //sets panel for eleventh field
            JPanel PPanel11R = new JPanel();
            JTextField p11Field = new JTextField();

            p11Field.setToolTipText("City");
            p11Field.setBackground(beigeC);
            p11Field.setPreferredSize(new Dimension(300, 20));

            PPanel11R.setBorder(new LineBorder(Color.black));
            PPanel11R.setBackground(lightC);
            PPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel11R.add(p11Field);

            //sets panel for twelfth label
            JPanel PPanel12L = new JPanel();
            JLabel p12Label = new JLabel("State ");

            p12Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p12Label.setForeground(Color.black);

            p12Label.setToolTipText("State");
            PPanel12L.setBorder(new LineBorder(Color.black));
            PPanel12L.setBackground(mediumC);
            PPanel12L.setLayout(new BorderLayout());
            PPanel12L.add(p12Label, "Center");

            //sets panel for twelfth field
            JPanel PPanel12R = new JPanel();
            JTextField p12Field = new JTextField();

            p12Field.setToolTipText("State");
            p12Field.setBackground(beigeC);
            p12Field.setPreferredSize(new Dimension(300, 20));

            PPanel12R.setBorder(new LineBorder(Color.black));
            PPanel12R.setBackground(lightC);
            PPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel12R.add(p12Field);

            //sets panel for thirteenth label
            JPanel PPanel13L = new JPanel();
            JLabel p13Label = new JLabel("Zip Code ");

            p13Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p13Label.setForeground(Color.black);

            p13Label.setToolTipText("Zip Code");
            PPanel13L.setBorder(new LineBorder(Color.black));
            PPanel13L.setBackground(mediumC);
            PPanel13L.setLayout(new BorderLayout());
            PPanel13L.add(p13Label, "Center");

            //sets panel for thirteenth field
            JPanel PPanel13R = new JPanel();
            JTextField p13Field = new JTextField();

            p13Field.setToolTipText("Zip Code");
            p13Field.setBackground(beigeC);
            p13Field.setPreferredSize(new Dimension(300, 20));

            PPanel13R.setBorder(new LineBorder(Color.black));
            PPanel13R.setBackground(lightC);
            PPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel13R.add(p13Field);

            //sets panel for the Site Code
            JPanel siteCodePanelL = new JPanel();
            // This label names the three-character site code that SAVE requires; an empty or
            // differently sized value stops the save.
            JLabel siteCodeLabel = new JLabel("V/H Site Code ");

            siteCodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            siteCodeLabel.setForeground(Color.black);

            siteCodeLabel.setToolTipText("Vision and Hearing Screenings site code");
            siteCodePanelL.setBorder(new LineBorder(Color.black));
            siteCodePanelL.setBackground(mediumC);
            siteCodePanelL.setLayout(new BorderLayout());
            siteCodePanelL.add(siteCodeLabel, "Center");

            //sets panel for the Site Code field
            JPanel siteCodePanel = new JPanel();
            JTextField siteCodeJTF = new JTextField();

            siteCodeJTF.setToolTipText("Site Code used for vision and hearing claims");
            siteCodeJTF.setBackground(beigeC);
            siteCodeJTF.setPreferredSize(new Dimension(300, 20));

            siteCodePanel.setBorder(new LineBorder(Color.black));
            siteCodePanel.setBackground(lightC);
            siteCodePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            siteCodePanel.add(siteCodeJTF);

            //sets panel that has button for click
            JPanel southPanel = new JPanel();
            southPanel.setBackground(pinkC);

            //creates buttons and tool tips
            stButton clearButton = new stButton("CLEAR", "Press CLEAR to clear all default fields");

            stButton saveButton = new stButton("SAVE", "Press SAVE to save new default settings");

            stButton closeButton = new stButton("CLOSE", "Press CLOSE to exit the default setup dialog");

            // All three buttons get the same 150 by 25 preferred size so the bar looks even under
            // FlowLayout.
            clearButton.setPreferredSize(new Dimension(150, 25));
            saveButton.setPreferredSize(new Dimension(150, 25));
            closeButton.setPreferredSize(new Dimension(150, 25));
            southPanel.setBorder(RAISEDBORDER);

            //adds buttons to display
            southPanel.add(saveButton);
            southPanel.add(clearButton);
            southPanel.add(closeButton);

            //creates center panel that will hold panels
            JPanel centerPanel = new JPanel();

            centerPanel.setBackground(darkC);
            // The grid is 6 columns by 22 rows, and each Rectangle below gives column, row, width
            // and height in those cells. Labels take columns 0 and 1 and fields columns 2 to 5.
            // The 22 rows are three titles (rows 0, 7, 10), six submitter rows, two receiver rows
            // and eleven provider rows.
            centerPanel.setLayout(new GraphPaperLayout(new Dimension(6, 22)));

            //sets panels for locations
            centerPanel.add(title1Label, new Rectangle(0, 0, 6, 1));
            centerPanel.add(SPanel1L, new Rectangle(0, 1, 2, 1));
            centerPanel.add(SPanel1R, new Rectangle(2, 1, 4, 1));
            centerPanel.add(SPanel2L, new Rectangle(0, 2, 2, 1));
            centerPanel.add(SPanel2R, new Rectangle(2, 2, 4, 1));
            centerPanel.add(SPanel3L, new Rectangle(0, 3, 2, 1));
            centerPanel.add(SPanel3R, new Rectangle(2, 3, 4, 1));
            centerPanel.add(SPanel4L, new Rectangle(0, 4, 2, 1));
            centerPanel.add(SPanel4R, new Rectangle(2, 4, 4, 1));
            centerPanel.add(SPanel5L, new Rectangle(0, 5, 2, 1));
            centerPanel.add(SPanel5R, new Rectangle(2, 5, 4, 1));
            centerPanel.add(SPanel6L, new Rectangle(0, 6, 2, 1));
            centerPanel.add(SPanel6R, new Rectangle(2, 6, 4, 1));

            // Rows 7 to 9: the receiver section title, then organization name and receiver code.
            centerPanel.add(title2Label, new Rectangle(0, 7, 6, 1));
            centerPanel.add(SPanel7L, new Rectangle(0, 8, 2, 1));
            centerPanel.add(SPanel7R, new Rectangle(2, 8, 4, 1));
            centerPanel.add(SPanel8L, new Rectangle(0, 9, 2, 1));
            centerPanel.add(SPanel8R, new Rectangle(2, 9, 4, 1));

            // Rows 10 to 21 hold the provider section. Placement order differs from build order:
            // NPI is put in row 12 and KIDMED ID in row 13 even though the KIDMED panels were
            // created first.
            centerPanel.add(title3Label, new Rectangle(0, 10, 6, 1));
            centerPanel.add(PPanel9La, new Rectangle(0, 11, 2, 1));
            centerPanel.add(PPanel9Ra, new Rectangle(2, 11, 4, 1));

            centerPanel.add(npiPanel, new Rectangle(0, 12, 2, 1));
            centerPanel.add(npiPanel2, new Rectangle(2, 12, 4, 1));

            centerPanel.add(kidmedPanel, new Rectangle(0, 13, 2, 1));
            centerPanel.add(kidmedPanel2, new Rectangle(2, 13, 4, 1));

            centerPanel.add(kidnpiPanel, new Rectangle(0, 14, 2, 1));
            centerPanel.add(kidnpiPanel2, new Rectangle(2, 14, 4, 1));

            centerPanel.add(PPanel9Lb, new Rectangle(0, 15, 2, 1)); // Employer ID#
            centerPanel.add(PPanel9Rb, new Rectangle(2, 15, 4, 1));

            centerPanel.add(PPanel9L, new Rectangle(0, 16, 2, 1));
            centerPanel.add(PPanel9R, new Rectangle(2, 16, 4, 1));
            centerPanel.add(PPanel10L, new Rectangle(0, 17, 2, 1));
            centerPanel.add(PPanel10R, new Rectangle(2, 17, 4, 1));
            centerPanel.add(PPanel11L, new Rectangle(0, 18, 2, 1));
            centerPanel.add(PPanel11R, new Rectangle(2, 18, 4, 1));
            centerPanel.add(PPanel12L, new Rectangle(0, 19, 2, 1));
            centerPanel.add(PPanel12R, new Rectangle(2, 19, 4, 1));
            centerPanel.add(PPanel13L, new Rectangle(0, 20, 2, 1));
            centerPanel.add(PPanel13R, new Rectangle(2, 20, 4, 1));
            // Row 21 is the last row of the 22-row grid, so adding a field means raising the grid
            // height given to GraphPaperLayout as well.
            centerPanel.add(siteCodePanelL, new Rectangle(0, 21, 2, 1));
            centerPanel.add(siteCodePanel, new Rectangle(2, 21, 4, 1));

            // Reads the saved row for this district; the quote-doubling keeps a district value
            // containing an apostrophe inside the literal.
            String setquery = "SELECT * FROM medicaiddefaults where mddistrict = '" + sqlEscape(DISTRICT) + "'";
            // The connection is created here on the first query; the SAVE listener repeats the
            // same test before its own queries.
            if(dLink == null){
                getConnection();
            }
            ResultSet setRs = dLink.executeQuery(setquery,true);

            // first() is true only when at least one row matches. With no row every field stays
            // blank; with several rows for one district only the first is shown.
            if (setRs.first() == true) {
                // Each loaded value goes through makeString, so database nulls show as empty and
                // padding is trimmed. Save reads the text back as typed, without trimming.
                s1Field.setText(makeString(setRs.getString("mdsuborgname")));
                s2Field.setText(makeString(setRs.getString("mdsubidnum")));
                s3Field.setText(makeString(setRs.getString("mdsubconname")));
                s4Field.setText(makeString(setRs.getString("mdsubcontelarea")));
                s4Field2.setText(makeString(setRs.getString("mdsubcontelprefix")));
                s4Field3.setText(makeString(setRs.getString("mdsubcontelephone")));
                s5Field.setText(makeString(setRs.getString("mdsubconemail")));
                s6Field.setText(makeString(setRs.getString("mdsubconfaxarea")));
                s6Field2.setText(makeString(setRs.getString("mdsubconfaxprefix")));
                s6Field3.setText(makeString(setRs.getString("mdsubconfaxphone")));
                s7Field.setText(makeString(setRs.getString("mdsubrecorgname")));
                s8Field.setText(makeString(setRs.getString("mdsubreccode")));
                p9Fielda.setText(makeString(setRs.getString("mdprovidnum")));
                kidmedField.setText(makeString(setRs.getString("mdkidmedid")));
                npiField.setText(makeString(setRs.getString("mdnpinumber")));
                // The check runs while the dialog is still being built, so this warning appears
                // before the form is visible and with no owner window. Loading continues
                // afterwards, so the user sees the stored value and can correct it. For example, a
                // stored nine-character value shows the message and still fills the field.
                if (npiField.getText().equals("") || npiField.getText().length() != 10) {
                    JOptionPane.showMessageDialog(null, "Please make sure NPI number is a 10 digit number.", "NPI Needed", JOptionPane.ERROR_MESSAGE);
                }
                kidnpiField.setText(makeString(setRs.getString("mdnpikidmed")));
                // Same warning rule for the KIDMED NPI, applied independently; a row where both
                // are wrong shows two messages in a row.
                if (kidnpiField.getText().equals("") || kidnpiField.getText().length() != 10) {
                    JOptionPane.showMessageDialog(null, "Please make sure NPI number (KIDMED) is a 10 digit number.", "NPI Needed", JOptionPane.ERROR_MESSAGE);
                }
                p9Fieldb.setText(makeString(setRs.getString("mdempid")));
                p9Field.setText(makeString(setRs.getString("mdprovbilladd1")));
                p10Field.setText(makeString(setRs.getString("mdprovbilladd2")));
                p11Field.setText(makeString(setRs.getString("mdprovbillcity")));
                p12Field.setText(makeString(setRs.getString("mdprovbillstate")));
                p13Field.setText(makeString(setRs.getString("mdprovbillzip")));
                siteCodeJTF.setText(makeString(setRs.getString("mdvhsitecode")));

            }
            // The result set is closed before the listeners are wired, since nothing after this
            // point reads from it.
            setRs.close();

            // Clearing empties the fields on screen only; the database row is unchanged until
            // SAVE. A fully cleared form cannot be saved as is, because the NPI checks reject
            // empty values.
            clearButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    //clears all fields
                    s1Field.setText("");
                    s2Field.setText("");
                    s3Field.setText("");
                    s4Field.setText("");
                    s4Field2.setText("");
                    s4Field3.setText("");
                    s5Field.setText("");
                    s6Field.setText("");
                    s6Field2.setText("");
                    s6Field3.setText("");
                    s7Field.setText("");
                    s8Field.setText("");
                    p9Fielda.setText("");
                    kidmedField.setText("");
                    npiField.setText("");
                    kidnpiField.setText("");
                    p9Fieldb.setText("");
                    p9Field.setText("");
                    p10Field.setText("");
                    p11Field.setText("");
                    p12Field.setText("");
                    p13Field.setText("");
                    siteCodeJTF.setText("");
                }
            });

            // Closes without saving and without asking, so any edits not yet saved are dropped.
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    setModal(false);
                    dispose();
                }
            });

            // SAVE checks the two NPIs and the site code, then updates the district's row if it
            // exists or inserts a new one. A database error is shown in a message, other errors
            // are only printed, and no message tells the user that a save succeeded.
            saveButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    try {
                        //setup local variables to hold information from screen
                        String temp1 = s1Field.getText().toString();
                        String temp2 = s2Field.getText().toString();
                        String temp3 = s3Field.getText().toString();
                        String temp4 = s4Field.getText().toString();
                        String temp4b = s4Field2.getText().toString();
                        String temp4c = s4Field3.getText().toString();

                        String temp5 = s5Field.getText().toString();
                        String temp6 = s6Field.getText().toString();
                        String temp6b = s6Field2.getText().toString();
                        String temp6c = s6Field3.getText().toString();
                        String temp7 = s7Field.getText().toString();
                        String temp8 = s8Field.getText().toString();
                        String temp9a = p9Fielda.getText().toString();
                        String kidmedID = kidmedField.getText().toString();
                        String npiNO = npiField.getText().toString();
                        String kidnpiNO = kidnpiField.getText().toString();

                        // Only the length is tested: "123456789" (nine characters) is refused,
                        // while any ten characters pass. On failure the listener returns at once,
                        // the dialog stays open and nothing is written.
                        if (npiNO.equals("") || npiNO.length() != 10) {
                            JOptionPane.showMessageDialog(null, "Please make sure NPI number is a 10 digit number.", "NPI Needed", JOptionPane.ERROR_MESSAGE);
                            return;
                        }

                        // The KIDMED NPI check runs only after the main NPI has passed, so the
                        // user sees at most one of the two messages per SAVE press.
                        if (kidnpiNO.equals("") || kidnpiNO.length() != 10) {
                            JOptionPane.showMessageDialog(null, "Please make sure NPI number (KIDMED) is a 10 digit number.", "NPI Needed", JOptionPane.ERROR_MESSAGE);
                            return;
                        }

                        // The remaining fields are read only once both NPIs have passed.
                        String temp9b = p9Fieldb.getText().toString();
                        String temp9 = p9Field.getText().toString();
                        String temp10 = p10Field.getText().toString();
                        String temp11 = p11Field.getText().toString();
                        String temp12 = p12Field.getText().toString();
                        String temp13 = p13Field.getText().toString();
                        String tempSiteCode= siteCodeJTF.getText().toString();

                        // The site code must be exactly three characters; "12" is refused, but "
                        // 12" with a leading space passes because it is not trimmed.
                        if(tempSiteCode.equals("") || tempSiteCode.length() != 3){
                            JOptionPane.showMessageDialog(null, "Please make sure the Vision and Hearing Screening Site Code is a 3 digit number.", "V/H SITE CODE", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        // Counts the existing rows for this district to choose between UPDATE and
                        // INSERT.
                        String query = "SELECT * FROM medicaiddefaults where mddistrict = '"+sqlEscape(DISTRICT)+"'";
                        if(dLink == null){
                            getConnection();
                        }
                        ResultSet medRs = dLink.executeQuery(query,true);
                        // Moving to the last row and reading its number gives the row count; on an
                        // empty result there is no current row and getRow() returns 0, which
                        // selects the INSERT branch.
                        medRs.last();
                        int record = medRs.getRow();
                        medRs.close();
                        String update = "";

                        // With a row present, every submitter, receiver and provider column is
                        // overwritten, while the claim and service columns written by the other
                        // screen are left as they are. If several rows share the district, the
                        // WHERE clause updates all of them.
                        if (record >= 1) {
                            update = "UPDATE medicaiddefaults set ";
                            update += "mdsuborgname = '" + sqlEscape(temp1) + "', ";
                            update += "mdsubidnum = '" + sqlEscape(temp2) + "', ";
                            update += "mdsubconname = '" + sqlEscape(temp3) + "', ";
                            update += "mdsubcontelarea = '" + sqlEscape(temp4) + "', ";
                            update += "mdsubcontelprefix = '" + sqlEscape(temp4b) + "', ";
                            update += "mdsubcontelephone = '" + sqlEscape(temp4c) + "', ";
                            update += "mdsubconemail = '" + sqlEscape(temp5) + "', ";
                            update += "mdsubconfaxarea = '" + sqlEscape(temp6) + "', ";
                            update += "mdsubconfaxprefix = '" + sqlEscape(temp6b) + "', ";
                            update += "mdsubconfaxphone = '" + sqlEscape(temp6c) + "', ";
                            update += "mdsubrecorgname = '" + sqlEscape(temp7) + "', ";
                            update += "mdsubreccode = '" + sqlEscape(temp8) + "', ";
                            update += "mdprovidnum = '" + sqlEscape(temp9a) + "', ";
                            update += "mdkidmedid = '" + sqlEscape(kidmedID) + "', ";
                            update += "mdnpinumber = '" + sqlEscape(npiNO) + "', ";
                            update += "mdnpikidmed = '" + sqlEscape(kidnpiNO) + "', ";
                            update += "mdempid = '" + sqlEscape(temp9b) + "', ";
                            update += "mdprovbilladd1 = '" + sqlEscape(temp9) + "', ";
                            update += "mdprovbilladd2 = '" + sqlEscape(temp10) + "', ";
                            update += "mdprovbillcity = '" + sqlEscape(temp11) + "', ";
                            update += "mdprovbillstate = '" + sqlEscape(temp12) + "', ";
                            update += "mdprovbillzip = '" + sqlEscape(temp13) + "', ";
                            update += "mdvhsitecode = '" + sqlEscape(tempSiteCode) + "' ";
                            // No comma follows the site code assignment because this WHERE clause
                            // ends the statement; a column added above must keep the comma
                            // placement consistent.
                            update += "where mddistrict = '"+sqlEscape(DISTRICT)+"'";
                        } else {

                            // Only the INSERT branch prints each value to standard output before
                            // building the statement.
                            System.out.println("temp: "+ temp1);
                            System.out.println("temp: "+ temp2);
                            System.out.println("temp: "+ temp3);
                            System.out.println("temp: "+ temp4);
                            System.out.println("temp: "+ temp4b);
                            System.out.println("temp: "+ temp4c);
                            System.out.println("temp: "+ temp5);
                            System.out.println("temp: "+ temp6);
                            System.out.println("temp: "+ temp6b);
                            System.out.println("temp: "+ temp6c);
                            System.out.println("temp7: "+ temp7);
                            System.out.println("temp8: "+ temp8);
                            System.out.println("temp9: "+ temp9);
                            System.out.println("temp9a: "+ temp9a);
                            System.out.println("temp9b: "+ temp9b);
                            System.out.println("tempSiteCode: "+ tempSiteCode);
                            System.out.println("temp10: "+ temp10);
                            System.out.println("temp11: "+ temp11);
                            System.out.println("temp12: "+ temp12);
                            System.out.println("temp13: "+ temp13);
                            System.out.println("kidmedID: "+ kidmedID);
                            System.out.println("npiNO: "+ npiNO);
                            System.out.println("mdnpikidmed: kidnpiNO: " + kidnpiNO);

                            update = "INSERT INTO medicaiddefaults(mdsuborgname, mdsubidnum, mdsubconname, mdsubcontelarea, mdsubcontelprefix, mdsubcontelephone, mdsubconemail, mdsubconfaxarea, mdsubconfaxprefix, mdsubconfaxphone, mdsubrecorgname, mdsubreccode, mdprovidnum, mdempid, mdprovbilladd1, mdvhsitecode, mdprovbilladd2, mdprovbillcity, mdprovbillstate, mdprovbillzip, mdkidmedid, mdnpinumber, mdnpikidmed, mddistrict) VALUES('" + sqlEscape(temp1) + "', '" + sqlEscape(temp2) + "', '" + sqlEscape(temp3) + "', '" + sqlEscape(temp4) + "', '" + sqlEscape(temp4b) + "', '" + sqlEscape(temp4c) + "', '" + sqlEscape(temp5)
                                    + "', '" + sqlEscape(temp6) + "', '" + sqlEscape(temp6b) + "', '" + sqlEscape(temp6c) + "', '" + sqlEscape(temp7) + "', '" + sqlEscape(temp8) + "', '" + sqlEscape(temp9a) + "', '" + sqlEscape(temp9b) + "', '" + sqlEscape(temp9) + "', '"+ sqlEscape(tempSiteCode) + "', '" + sqlEscape(temp10) + "', '" + sqlEscape(temp11) + "', '" + sqlEscape(temp12) + "', '" + sqlEscape(temp13) + "', "
                                    + "'" + sqlEscape(kidmedID) + "', '" + sqlEscape(npiNO) + "', '" + sqlEscape(kidnpiNO) + "', '" + sqlEscape(DISTRICT) + "')";
                        }

                        // The full statement, including every value entered, is printed to
                        // standard output on each save.
                        System.out.println(update); //debugging

                        if(dLink == null){
                            getConnection();
                        }
                        // After the write the dialog stays open and the fields keep their values,
                        // with no confirmation message.
                        dLink.executeUpdate(update,true);
                    } catch (SQLException se) {
                        // A database failure is printed, its stack trace written, and its message
                        // shown to the user; the dialog stays open so the user can retry.
                        System.out.println(se.getMessage());
                        se.printStackTrace();
                        JOptionPane.showMessageDialog(null, "The default settings could not be saved: " + se.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    } catch (Exception ex) {
                        // Any other failure, such as a null result from the query above, is only
                        // printed to standard output and no message reaches the user.
                        ex.printStackTrace();
                        System.out.println(ex.getMessage());
                    }

                }
            });

            //gets contentPane, sets a background color, and adds to it
            Container cntnr = getContentPane();

            // The grid goes in the center and the button bar at the bottom, so extra window height
            // goes to the grid.
            cntnr.setLayout(new BorderLayout());
            cntnr.setBackground(darkC);

            cntnr.add(centerPanel, "Center");
            cntnr.add(southPanel, "South");
            // Printed to standard output whenever the build reaches this point without an
            // exception.
            System.out.println("do i get here in seInputMedicaidDefaults?");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (NullPointerException ee) {

        } catch (Exception ee) {
            // Failures other than NullPointerException are printed and then reported in a message
            // dialog that names this screen and includes the exception's toString().
            ee.printStackTrace();

            String message = "setScreenDisplay Error in seInputMedicaidDefaults: " + ee;

            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Appends the provider ID and the KIDMED ID from one medicaiddefaults row to numberCombo, in
     * that order. Each call appends again, so calling it twice lists both values twice.
     */
    private void fillNumberBox() {
        // There is no district filter and no ordering, so which row is read is whatever the
        // database returns first.
        String query = "Select mdprovidnum, mdkidmedid from medicaiddefaults limit 1";
        ResultSet rs;
        try {
            if(dLink == null){
               getConnection();
            }
            rs = dLink.executeQuery(query,true);
            // The null test guards the result before first() is called; an empty result adds
            // nothing to the combo.
            if (rs != null && rs.first() == true) {
                numberCombo.addItem(makeString(rs.getString("mdprovidnum")));
                numberCombo.addItem(makeString(rs.getString("mdkidmedid")));
            }
        }catch (SQLException se) {
            System.out.println(se.getMessage());
            // A database error is only printed; the combo keeps whatever items it already had.
            se.printStackTrace();
        }
    }

    /**
     * Creates the DataLink once from the connection that PAMSFrame.getConnection() returns. Later
     * calls do nothing because the field is already set, so all queries in this dialog share one
     * DataLink.
     */
    private void getConnection(){
        if(dLink == null){
            dLink = new DataLink(PAMSFrame.getConnection());
        }
    }

    /**
     * Builds the claim and service code form the same way setScreenDisplay builds its form, but
     * with combo boxes. Stored codes are matched to "code description" items on load, and on SAVE
     * the leading characters of the selected item are cut back to code width. Its SAVE writes only
     * the claim and service columns, so it shares the district's row with the other screen without
     * overwriting it.
     */
    private void setScreenDisplay2() {
        try {
            //starts setting screen display size and location
            Toolkit tk = Toolkit.getDefaultToolkit();
            Dimension screen = tk.getScreenSize();

            // Shorter than the other screen because it has 14 grid rows instead of 22; on a 1920
            // by 1080 screen the centering puts it at x = 710 and y = (1080 - 450) / 2 = 315.
            setSize(500, 450);

            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    setModal(false);
                    dispose();
                }
            });

            // Displays the application centered on the screen
            setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);

            //creates title and sets its background, foreground,font, horizontal align, and border
            JLabel title1Label = new JLabel("Claim Information");

            title1Label.setHorizontalAlignment(SwingConstants.CENTER);
            title1Label.setBackground(darkC);
            title1Label.setFont(new Font("Arial", Font.BOLD, 16));
            title1Label.setForeground(beigeC);
            title1Label.setBorder(new LineBorder(Color.black));

            //sets panel for first s1 label
            JPanel SPanel1L = new JPanel();
            JLabel s1Label = new JLabel("Facility Code");

            s1Label.setHorizontalAlignment(SwingConstants.RIGHT);

            s1Label.setForeground(Color.black);

            SPanel1L.setBorder(new LineBorder(Color.black));
            SPanel1L.setBackground(mediumC);
            SPanel1L.setLayout(new BorderLayout());
            SPanel1L.add(s1Label, "Center");

            //sets panel for first s1 field
            JPanel SPanel1R = new JPanel();
            JComboBox claim1Combo = new JComboBox();

            claim1Combo.setToolTipText("Facility Code ");
            claim1Combo.setPreferredSize(new Dimension(150, 20));
            // loadBox receives the combo and a table name; the same name is used later with
            // Translate to turn the stored code into the item text to select.
            boxLoader.loadBox(claim1Combo, "medicaid_facility");

            SPanel1R.setBorder(new LineBorder(Color.black));
            SPanel1R.setBackground(lightC);
            SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel1R.add(claim1Combo);

            //sets panel for 2nd s2 label
            JPanel SPanel2L = new JPanel();
            JLabel s2Label = new JLabel("Provider Signature on File? ");

            s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s2Label.setForeground(Color.black);

            s2Label.setToolTipText("Provider Signature on File?");
            SPanel2L.setBorder(new LineBorder(Color.black));
            SPanel2L.setBackground(mediumC);
            SPanel2L.setLayout(new BorderLayout());
            SPanel2L.add(s2Label, "Center");

            //sets panel for second s2 field
            JPanel SPanel2R = new JPanel();
            JComboBox claim2Combo = new JComboBox();

            claim2Combo.setToolTipText("Provider Signature on File?");
            claim2Combo.setPreferredSize(new Dimension(150, 20));
            // Four combos load from the same "medicaid_yesno" table name, but each gets its own
            // loadBox call and its own list of items.
            boxLoader.loadBox(claim2Combo, "medicaid_yesno");

            SPanel2R.setBorder(new LineBorder(Color.black));
            SPanel2R.setBackground(lightC);
            SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel2R.add(claim2Combo);

            //sets panel for third label
            JPanel SPanel3L = new JPanel();
            JLabel s3Label = new JLabel("Provider Accept Assignment Code ");

            s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s3Label.setForeground(Color.black);
            s3Label.setToolTipText("Provider Accept Assignment Code");
            SPanel3L.setBorder(new LineBorder(Color.black));
            SPanel3L.setBackground(mediumC);
            SPanel3L.setLayout(new BorderLayout());
            SPanel3L.add(s3Label, "Center");

            //sets panel for third field
            JPanel SPanel3R = new JPanel();
            JComboBox claim3Combo = new JComboBox();

            claim3Combo.setToolTipText("Provider Accept Assignment Code");
            claim3Combo.setPreferredSize(new Dimension(150, 20));
            // The code saved from this combo is cut to its first character, so the items it loads
            // must start with a one-character code.
            boxLoader.loadBox(claim3Combo, "medicaid_provider_accept");

            SPanel3R.setBorder(new LineBorder(Color.black));
            SPanel3R.setBackground(lightC);
            SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel3R.add(claim3Combo);

            //sets panel for fourth label
            JPanel SPanel4L = new JPanel();
            JLabel s4Label = new JLabel("Assignment of Benefits Indicator ");

            s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s4Label.setForeground(Color.black);
            s4Label.setToolTipText("Assignment of Benefits Indicator");
            SPanel4L.setBorder(new LineBorder(Color.black));
            SPanel4L.setBackground(mediumC);
            SPanel4L.setLayout(new BorderLayout());
            SPanel4L.add(s4Label, "Center");

            //sets panel for fourth field
            JPanel SPanel4R = new JPanel();
            JComboBox claim4Combo = new JComboBox();

            claim4Combo.setToolTipText("Assignment of Benefits Indicator");
            claim4Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(claim4Combo, "medicaid_yesno");

            SPanel4R.setBorder(new LineBorder(Color.black));
            SPanel4R.setBackground(lightC);
            SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel4R.add(claim4Combo);


            //sets panel for fifth label
            JPanel SPanel5L = new JPanel();
            JLabel s5Label = new JLabel("Release of Information ");

            s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s5Label.setForeground(Color.black);

            s5Label.setToolTipText("Release of Information");
            SPanel5L.setBorder(new LineBorder(Color.black));
            SPanel5L.setBackground(mediumC);
            SPanel5L.setLayout(new BorderLayout());
            SPanel5L.add(s5Label, "Center");

            //sets panel for fifth field
            JPanel SPanel5R = new JPanel();
            JComboBox claim5Combo = new JComboBox();

            claim5Combo.setToolTipText("Release of Information - mcclaimrelease");
            claim5Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(claim5Combo, "medicaid_release");

            SPanel5R.setBorder(new LineBorder(Color.black));
            SPanel5R.setBackground(lightC);
            SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel5R.add(claim5Combo);

            //sets panel for sixth label
            JPanel SPanel6L = new JPanel();
            JLabel s6Label = new JLabel("Patient Signature Source Code ");

            s6Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s6Label.setForeground(Color.black);

            s6Label.setToolTipText("Patient Signature Source Code");
            SPanel6L.setBorder(new LineBorder(Color.black));
            SPanel6L.setBackground(mediumC);
            SPanel6L.setLayout(new BorderLayout());
            SPanel6L.add(s6Label, "Center");

            //sets panel for sixth field
            JPanel SPanel6R = new JPanel();
            JComboBox claim6Combo = new JComboBox();

            claim6Combo.setToolTipText("Patient Signature Source Code");
            claim6Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(claim6Combo, "medicaid_patient_sign");

            SPanel6R.setBorder(new LineBorder(Color.black));
            SPanel6R.setBackground(lightC);
            SPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel6R.add(claim6Combo);

            //sets panel for seventh label
            JPanel SPanel7L = new JPanel();
            JLabel s7Label = new JLabel("Special Program Code ");

            s7Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s7Label.setForeground(Color.black);

            s7Label.setToolTipText("Special Program Code");
            SPanel7L.setBorder(new LineBorder(Color.black));
            SPanel7L.setBackground(mediumC);
            SPanel7L.setLayout(new BorderLayout());
            SPanel7L.add(s7Label, "Center");

            //sets panel for seventh field
            JPanel SPanel7R = new JPanel();
            JComboBox claim7Combo = new JComboBox();

            claim7Combo.setToolTipText("Special Program Code");
            claim7Combo.setPreferredSize(new Dimension(150, 20));
            // Program codes are the one claim value kept at three characters on save; every other
            // claim combo keeps one or two.
            boxLoader.loadBox(claim7Combo, "medicaid_programcode");

            SPanel7R.setBorder(new LineBorder(Color.black));
            SPanel7R.setBackground(lightC);
            SPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel7R.add(claim7Combo);

            //sets panel for eighth label
            JPanel SPanel8L = new JPanel();
            JLabel s8Label = new JLabel("Was an EPSDT referral given to the patient? ");

            s8Label.setHorizontalAlignment(SwingConstants.RIGHT);
            s8Label.setForeground(Color.black);

            s8Label.setToolTipText("Was an EPSDT referral given to the patient?");
            SPanel8L.setBorder(new LineBorder(Color.black));
            SPanel8L.setBackground(mediumC);
            SPanel8L.setLayout(new BorderLayout());
            SPanel8L.add(s8Label, "Center");

            //sets panel for eighth field
            JPanel SPanel8R = new JPanel();
            JComboBox claim8Combo = new JComboBox();

            claim8Combo.setToolTipText("Was an EPSDT referral given to the patient?");
            claim8Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(claim8Combo, "medicaid_yesno");

            SPanel8R.setBorder(new LineBorder(Color.black));
            SPanel8R.setBackground(lightC);
            SPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel8R.add(claim8Combo);


            //sets panel for EPSDT condition label
            JPanel PPanel9La = new JPanel();
            JLabel p9Labela = new JLabel("EPSDT Condition Indicator ");

            p9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Labela.setForeground(Color.black);

            p9Labela.setToolTipText("EPSDT Condition Indicator");
            PPanel9La.setBorder(new LineBorder(Color.black));
            PPanel9La.setBackground(mediumC);
            PPanel9La.setLayout(new BorderLayout());
            PPanel9La.add(p9Labela, "Center");

            //sets panel for EPSDT condition field
            JPanel PPanel9Ra = new JPanel();
            JComboBox claim9Combo = new JComboBox();

            claim9Combo.setToolTipText("EPSDT Condition Indicator");
            claim9Combo.setPreferredSize(new Dimension(150, 20));
            // The condition code is kept at two characters on save, like the facility code.
            boxLoader.loadBox(claim9Combo, "medicaid_prov_cond");

            PPanel9Ra.setBorder(new LineBorder(Color.black));
            PPanel9Ra.setBackground(lightC);
            PPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9Ra.add(claim9Combo);

            //sets panel for second title, second title
            JLabel title2Label = new JLabel("Service Information");

            title2Label.setHorizontalAlignment(SwingConstants.CENTER);
            title2Label.setBackground(darkC);
            title2Label.setFont(new Font("Arial", Font.BOLD, 16));
            title2Label.setForeground(beigeC);
            title2Label.setBorder(new LineBorder(Color.black));

            //sets panel for service ID qualifier label
            JPanel PPanel9L = new JPanel();
            JLabel p9Label = new JLabel("Product / Service ID Qualifier ");

            p9Label.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Label.setForeground(Color.black);

            p9Label.setToolTipText("Product / Service ID Qualifier");
            PPanel9L.setBorder(new LineBorder(Color.black));
            PPanel9L.setBackground(mediumC);
            PPanel9L.setLayout(new BorderLayout());
            PPanel9L.add(p9Label, "Center");

            //sets panel for service ID qualifier field
            JPanel PPanel9R = new JPanel();
            JComboBox service1Combo = new JComboBox();

            service1Combo.setToolTipText("Product / Service ID Qualifier");
            service1Combo.setPreferredSize(new Dimension(150, 20));
            // The service qualifier and the unit code below are both cut to two characters on
            // save.
            boxLoader.loadBox(service1Combo, "medicaid_serviceproductqualifier");

            PPanel9R.setBorder(new LineBorder(Color.black));
            PPanel9R.setBackground(lightC);
            PPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9R.add(service1Combo);

            //sets panel for measurement code label
            JPanel PPanel9Lb = new JPanel();
            JLabel p9Labelb = new JLabel("Unit or Basis for Measurement Code ");

            p9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Labelb.setForeground(Color.black);

            p9Labelb.setToolTipText("Unit or Basis for Measurement Code");
            PPanel9Lb.setBorder(new LineBorder(Color.black));
            PPanel9Lb.setBackground(mediumC);
            PPanel9Lb.setLayout(new BorderLayout());
            PPanel9Lb.add(p9Labelb, "Center");

            //sets panel for measurement code field
            JPanel PPanel9Rb = new JPanel();
            JComboBox service2Combo = new JComboBox();

            service2Combo.setToolTipText("Unit for Basis for Measurement Code");
            service2Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(service2Combo, "medicaid_serviceunit");

            PPanel9Rb.setBorder(new LineBorder(Color.black));
            PPanel9Rb.setBackground(lightC);
            PPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9Rb.add(service2Combo);

            //sets panel for EPSDT involvement label
            JPanel PPanel9Lc = new JPanel();
            JLabel p9Labelc = new JLabel("EPSDT involvement? ");

            p9Labelc.setHorizontalAlignment(SwingConstants.RIGHT);
            p9Labelc.setForeground(Color.black);

            p9Labelc.setToolTipText("EPSDT involvement?");
            PPanel9Lc.setBorder(new LineBorder(Color.black));
            PPanel9Lc.setBackground(mediumC);
            PPanel9Lc.setLayout(new BorderLayout());
            PPanel9Lc.add(p9Labelc, "Center");

            //sets panel for EPSDT involvement field
            JPanel PPanel9Rc = new JPanel();
            JComboBox service3Combo = new JComboBox();

            service3Combo.setToolTipText("EPSDT involvement?");
            service3Combo.setPreferredSize(new Dimension(150, 20));
            boxLoader.loadBox(service3Combo, "medicaid_yesno");

            PPanel9Rc.setBorder(new LineBorder(Color.black));
            PPanel9Rc.setBackground(lightC);
            PPanel9Rc.setLayout(new FlowLayout(FlowLayout.LEFT));
            PPanel9Rc.add(service3Combo);


            //sets panel that has button for click
            JPanel southPanel = new JPanel();
            southPanel.setBackground(pinkC);

            //creates buttons and tool tips
            stButton clearButton = new stButton("CLEAR", "Press CLEAR to clear all default fields");

            stButton saveButton = new stButton("SAVE", "Press SAVE to save new default settings");

            stButton closeButton = new stButton("CLOSE", "Press CLOSE to exit the default setup dialog");

            clearButton.setPreferredSize(new Dimension(150, 25));
            saveButton.setPreferredSize(new Dimension(150, 25));
            closeButton.setPreferredSize(new Dimension(150, 25));
            southPanel.setBorder(RAISEDBORDER);

            //adds buttons to display
            southPanel.add(saveButton);
            southPanel.add(clearButton);
            southPanel.add(closeButton);

            //creates center panel that will hold panels
            JPanel centerPanel = new JPanel();

            centerPanel.setBackground(darkC);
            // Grid of 6 columns by 14 rows: here labels take columns 0 to 3 and combos columns 4
            // and 5, the reverse of the other screen's split, because these labels are long
            // questions. Rows are one title, nine claim rows, a second title and three service
            // rows.
            centerPanel.setLayout(new GraphPaperLayout(new Dimension(6, 14)));

            //sets panels for locations
            centerPanel.add(title1Label, new Rectangle(0, 0, 6, 1));
            centerPanel.add(SPanel1L, new Rectangle(0, 1, 4, 1));
            centerPanel.add(SPanel1R, new Rectangle(4, 1, 2, 1));
            centerPanel.add(SPanel2L, new Rectangle(0, 2, 4, 1));
            centerPanel.add(SPanel2R, new Rectangle(4, 2, 2, 1));
            centerPanel.add(SPanel3L, new Rectangle(0, 3, 4, 1));
            centerPanel.add(SPanel3R, new Rectangle(4, 3, 2, 1));
            centerPanel.add(SPanel4L, new Rectangle(0, 4, 4, 1));
            centerPanel.add(SPanel4R, new Rectangle(4, 4, 2, 1));
            centerPanel.add(SPanel5L, new Rectangle(0, 5, 4, 1));
            centerPanel.add(SPanel5R, new Rectangle(4, 5, 2, 1));
            centerPanel.add(SPanel6L, new Rectangle(0, 6, 4, 1));
            centerPanel.add(SPanel6R, new Rectangle(4, 6, 2, 1));
            centerPanel.add(SPanel7L, new Rectangle(0, 7, 4, 1));
            centerPanel.add(SPanel7R, new Rectangle(4, 7, 2, 1));
            centerPanel.add(SPanel8L, new Rectangle(0, 8, 4, 1));
            centerPanel.add(SPanel8R, new Rectangle(4, 8, 2, 1));
            centerPanel.add(PPanel9La, new Rectangle(0, 9, 4, 1));
            centerPanel.add(PPanel9Ra, new Rectangle(4, 9, 2, 1));

            // The service section title sits in row 10, just after the last claim row, so the
            // three service rows fill rows 11 to 13.
            centerPanel.add(title2Label, new Rectangle(0, 10, 6, 1));
            centerPanel.add(PPanel9L, new Rectangle(0, 11, 4, 1));
            centerPanel.add(PPanel9R, new Rectangle(4, 11, 2, 1));
            centerPanel.add(PPanel9Lb, new Rectangle(0, 12, 4, 1));
            centerPanel.add(PPanel9Rb, new Rectangle(4, 12, 2, 1));
            centerPanel.add(PPanel9Lc, new Rectangle(0, 13, 4, 1));
            centerPanel.add(PPanel9Rc, new Rectangle(4, 13, 2, 1));

            // Loads the district's row to preselect the combos; the same query shape as the other
            // screen.
            String setquery = "SELECT * FROM medicaiddefaults where mddistrict = '" + sqlEscape(DISTRICT) + "'";
            if(dLink == null){
                getConnection();
            }
            ResultSet setRs = dLink.executeQuery(setquery,true);

            // Without a saved row nothing is preselected and each combo keeps the selection
            // loadBox left.
            if (setRs.first() == true) {
                String infoS = "";
                String filename = "Manual.txt";
                // Opens the code tables by the same file name boxLoader uses; each column below is
                // translated through the table its combo was loaded from.
                Translate transLoad = new Translate(filename);

                int sizeS = 0;
                // The array sized from getTableSize is replaced by the one getArray returns, and
                // the loop bound comes from that returned array's length.
                String[][] testValueS = new String[transLoad.getTableSize("medicaid_facility")][2];

                testValueS = transLoad.getArray("medicaid_facility");
                infoS = makeString(setRs.getString("mdclaimfacility"));
                sizeS = testValueS.length;
                // Turns a stored code into the item text: if the trimmed code equals column 0 of a
                // row, it becomes that key, one space and column 1. For example a stored "AB" with
                // a row {"AB", "text"} becomes "AB text". The first matching row wins, and with no
                // match the raw code is kept.
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                // For a non-editable JComboBox, selecting an object that is not among its items
                // leaves the current selection unchanged, so an unmatched or empty code keeps the
                // default item rather than showing blank.
                claim1Combo.setSelectedItem(infoS);

                // The same lookup is repeated per column; the yes/no table is read afresh for each
                // of the four yes/no columns.
                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimprovsign"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim2Combo.setSelectedItem(infoS);
                testValueS = new String[transLoad.getTableSize("medicaid_provider_accept")][2];
                testValueS = transLoad.getArray("medicaid_provider_accept");
                infoS = makeString(setRs.getString("mdclaimprovaccept"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim3Combo.setSelectedItem(infoS);
                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                // The benefits indicator column fills the fourth combo, whose items came from the
                // yes/no table.
                infoS = makeString(setRs.getString("mdclaimbenefits"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim4Combo.setSelectedItem(infoS);

                testValueS = new String[transLoad.getTableSize("medicaid_release")][2];
                testValueS = transLoad.getArray("medicaid_release");
                infoS = makeString(setRs.getString("mdclaimrelease"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim5Combo.setSelectedItem(infoS);

                testValueS = new String[transLoad.getTableSize("medicaid_patient_sign")][2];
                testValueS = transLoad.getArray("medicaid_patient_sign");
                infoS = makeString(setRs.getString("mdclaimpatientsign"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim6Combo.setSelectedItem(infoS);

                testValueS = new String[transLoad.getTableSize("medicaid_programcode")][2];
                testValueS = transLoad.getArray("medicaid_programcode");
                // The program code column is matched against its table like the others, but it is
                // the one value saved back at three characters.
                infoS = makeString(setRs.getString("mdclaimprogram"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim7Combo.setSelectedItem(infoS);

                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdclaimepsdt"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim8Combo.setSelectedItem(infoS);
                testValueS = new String[transLoad.getTableSize("medicaid_prov_cond")][2];
                testValueS = transLoad.getArray("medicaid_prov_cond");
                infoS = makeString(setRs.getString("mdclaimcond"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                claim9Combo.setSelectedItem(infoS);


                testValueS = new String[transLoad.getTableSize("medicaid_serviceproductqualifier")][2];
                testValueS = transLoad.getArray("medicaid_serviceproductqualifier");
                // The three service columns are translated the same way and fill the service
                // combos in grid rows 11 to 13.
                infoS = makeString(setRs.getString("mdservprodqual"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                service1Combo.setSelectedItem(infoS);
                testValueS = new String[transLoad.getTableSize("medicaid_serviceunit")][2];
                testValueS = transLoad.getArray("medicaid_serviceunit");
                infoS = makeString(setRs.getString("mdservunit"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                service2Combo.setSelectedItem(infoS);
                testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
                testValueS = transLoad.getArray("medicaid_yesno");
                infoS = makeString(setRs.getString("mdservepsdt"));
                sizeS = testValueS.length;
                for (int k = 0; k < sizeS; k++) {
                    if (infoS.equals(testValueS[k][0])) {
                        infoS = testValueS[k][0] + " " + testValueS[k][1];
                        break;
                    }
                }
                service3Combo.setSelectedItem(infoS);


            }
            // Closed once the combos are preselected; the SAVE listener runs its own query later.
            setRs.close();

            // Selecting "" changes a combo only when the empty string is one of its items;
            // otherwise that combo keeps its current selection. Nothing is written until SAVE.
            clearButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    claim1Combo.setSelectedItem("");
                    claim2Combo.setSelectedItem("");
                    claim3Combo.setSelectedItem("");
                    claim4Combo.setSelectedItem("");
                    claim5Combo.setSelectedItem("");
                    claim6Combo.setSelectedItem("");
                    claim7Combo.setSelectedItem("");
                    claim8Combo.setSelectedItem("");
                    claim9Combo.setSelectedItem("");
                    service1Combo.setSelectedItem("");
                    service2Combo.setSelectedItem("");
                    service3Combo.setSelectedItem("");

                }
            });

            // Closes without saving and without asking, same as the window's close box.
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    setModal(false);
                    dispose();
                }
            });
            saveButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        //setup local variables to hold information from screen
                        String test = "";
                        // makeString's Object overload turns a missing selection into the empty
                        // string, which is then stored as ''.
                        test = makeString(claim1Combo.getSelectedItem());
                        String temp1 = test;
                        // Keeps only the code at the front of the item: "AB text" is cut to "AB",
                        // while an item of two characters or fewer, such as "A", is kept whole.
                        // This matches the "code description" form the load step selects by.
                        if (temp1.length() > 2)
                           temp1 = temp1.substring(0,2);
                        test = makeString(claim2Combo.getSelectedItem());
                        String temp2 = test;
                        // Yes/no and the other single-character codes keep one character: "Y text"
                        // becomes "Y".
                        if (temp2.length() > 1)
                           temp2 = temp2.substring(0, 1);
                        test = makeString(claim3Combo.getSelectedItem());
                        String temp3 = test;
                        if (temp3.length() > 1)
                           temp3 = temp3.substring(0, 1);
                        test = makeString(claim4Combo.getSelectedItem());
                        String temp4 = test;
                        if (temp4.length() > 1)
                           temp4 = temp4.substring(0, 1);
                        test = makeString(claim5Combo.getSelectedItem());
                        String temp5 = test;
                        if (temp5.length() > 1)
                           temp5 = temp5.substring(0,1);
                        test = makeString(claim6Combo.getSelectedItem());
                        String temp6 = test;
                        if (temp6.length() > 1)
                           temp6 = temp6.substring(0,1);
                        test = makeString(claim7Combo.getSelectedItem());
                        String temp7 = test;
                        // Program codes keep three characters, so "ABC text" becomes "ABC"; a
                        // two-character code would keep the following space.
                        if (temp7.length() > 3)
                           temp7 = temp7.substring(0,3);
                        test = makeString(claim8Combo.getSelectedItem());
                        String temp8 = test;
                        if (temp8.length() > 1)
                           temp8 = temp8.substring(0,1);
                        test = makeString(claim9Combo.getSelectedItem());
                        String temp9 = test;
                        if (temp9.length() > 2)
                           temp9 = temp9.substring(0,2);
                        test = makeString(service1Combo.getSelectedItem());
                        String temp10 = test;
                        if (temp10.length() > 2)
                           temp10 = temp10.substring(0, 2);
                        test = makeString(service2Combo.getSelectedItem());
                        String temp11 = test;
                        if (temp11.length() > 2)
                           temp11 = temp11.substring(0, 2);
                        test = makeString(service3Combo.getSelectedItem());
                        String temp12 = test;
                        if (temp12.length() > 1)
                           temp12 = temp12.substring(0, 1);

                        // Counts the district's rows exactly as the other screen's SAVE does, to
                        // choose UPDATE or INSERT.
                        String query = "SELECT * FROM medicaiddefaults where mddistrict = '"+sqlEscape(DISTRICT)+"'";
                        if(dLink == null){
                            getConnection();
                        }
                        ResultSet medRs = dLink.executeQuery(query,true);
                        medRs.last();
                        int record = medRs.getRow();
                        medRs.close();

                        String update = "";

                        // The UPDATE sets only the twelve claim and service columns, leaving the
                        // submitter and provider columns written by the other screen untouched.
                        if (record >= 1) {

                            update = "UPDATE medicaiddefaults set ";
                            update += "mdclaimfacility = '" + sqlEscape(temp1) + "', ";
                            update += "mdclaimprovsign = '" + sqlEscape(temp2) + "', ";
                            update += "mdclaimprovaccept = '" + sqlEscape(temp3) + "', ";
                            update += "mdclaimbenefits = '" + sqlEscape(temp4) + "', ";
                            update += "mdclaimrelease = '" + sqlEscape(temp5) + "', ";
                            update += "mdclaimpatientsign = '" + sqlEscape(temp6) + "', ";
                            update += "mdclaimprogram = '" + sqlEscape(temp7) + "', ";
                            update += "mdclaimepsdt = '" + sqlEscape(temp8) + "', ";
                            update += "mdclaimcond = '" + sqlEscape(temp9) + "', ";
                            update += "mdservprodqual = '" + sqlEscape(temp10) + "', ";
                            update += "mdservunit = '" + sqlEscape(temp11) + "', ";
                            update += "mdservepsdt = '" + sqlEscape(temp12) + "' ";

                            update += "where mddistrict = '"+sqlEscape(DISTRICT)+"'";
                        } else {
                            // A new row gets only the claim and service columns plus the district;
                            // every other column takes the table's default until the other screen
                            // saves, which then finds this row and updates it.
                            update = "INSERT INTO medicaiddefaults(mdclaimfacility, mdclaimprovsign, mdclaimprovaccept, mdclaimbenefits, mdclaimrelease, mdclaimpatientsign, mdclaimprogram, mdclaimepsdt, mdclaimcond, mdservprodqual, mdservunit, mdservepsdt, mddistrict) VALUES('" + sqlEscape(temp1) + "', '" + sqlEscape(temp2) + "', "
                                    + "'" + sqlEscape(temp3) + "', '" + sqlEscape(temp4) + "', '" + sqlEscape(temp5) + "', '" + sqlEscape(temp6) + "', '" + sqlEscape(temp7) + "', '" + sqlEscape(temp8) + "', '" + sqlEscape(temp9) + "', '" + sqlEscape(temp10) + "', '" + sqlEscape(temp11) + "', '" + sqlEscape(temp12) + "', '" + sqlEscape(DISTRICT) + "')";
                        }

                        // The built statement is printed to standard output on each save.
                        System.out.println(update); //debugging
                        if(dLink == null){
                           getConnection();
                        }
                        // No message follows a successful write and the dialog stays open with its
                        // selections.
                        dLink.executeUpdate(update,true);
                    } catch (SQLException se) {
                        // Unlike the other screen, a database error here prints only the message,
                        // without a stack trace, before showing it to the user.
                        System.out.println(se.getMessage());
                        JOptionPane.showMessageDialog(null, "The default settings could not be saved: " + se.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    } catch (Exception ex) {
                        // Other failures are only printed and the user sees nothing.
                        ex.printStackTrace();
                        System.out.println(ex.getMessage());
                    }

                }
            });

            //gets contentPane, sets a background color, and adds to it
            Container cntnr = getContentPane();

            // Same content-pane arrangement as the other screen: the grid in the center and the
            // buttons at the bottom.
            cntnr.setLayout(new BorderLayout());
            cntnr.setBackground(darkC);
            cntnr.add(centerPanel, "Center");
            cntnr.add(southPanel, "South");
            System.out.println("do i get here in seInputMedicaidDefaults?");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (NullPointerException ee) {

        } catch (Exception ee) {
            // Non-null-pointer failures while building are printed and shown in a message that
            // uses the same screen name as setScreenDisplay's handler, so the text alone does not
            // say which screen failed.
            ee.printStackTrace();

            String message = "setScreenDisplay Error in seInputMedicaidDefaults: " + ee;

            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
