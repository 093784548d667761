package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscSchoolList;
import pams.ui.UIButton;

/**
 * Swing frame for manually posting grades. The setup dialog chooses the year, school, district,
 * terms shown, semester calculation rule and reporting mode before the table is built.
 */
public class grPostGrades
    extends JFrame
    implements ActionListener, MouseListener, TableModelListener
{
    private JTextField setupschT;
    private JComboBox setupdisC;
    private JComboBox setupYearB;
    private UIButton setupOkB;
    private miscDoTerms showTerms;
    private DavTimer davTimer;
    private grDetailedComboBox teacherCB;
    private grDetailedComboBox coursesCB;
    private JDialog duplicateDialog, rmvProgGrdDialog, commentFrame,
        setupD, optionD, redBoxD;
    private JPanel tablePanel;
    private grStatusBar statusBar;
    private JScrollPane tableScroll;
    private Master master;
    private ResultSet rs;
    private int screenHeight;
    private int screenWidth;
    private String queryString;
    private String statusName;
    private String schoolNumber, schoolYear, districtNumber;
    private JCheckBox termCheckBox1, termCheckBox2, termCheckBox3, termCheckBox4,
        termCheckBox5, termCheckBox6, termCheckBox7, termCheckBox8,
        calcOnAll, calcOnLast, isProgressReportMode, isReportCardMode, showDropsCBox;
    private boolean setupOpen;
    private miscPreferences prefs;
    private JPasswordField passwd;
    private String pass_WD;

    /**
     * asks for the password of a protected grade record and keeps it in pass_WD
     */
    private void showPasswordBox()
    {
        // The dialog is modal, so setVisible at the end blocks until OK disposes it. The caller
        // can read pass_WD as soon as this method returns.
        redBoxD = new JDialog(this, "Grade Record Is Password Protected", true);
        // The window close button does nothing here, so the user can only leave by pressing OK.
        // That OK press is what sets pass_WD.
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel(new GridLayout(5, 1));
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel msgAL = new PAMSLabel(" The Grade Record You Are Attempting To Edit Is Password Protected!  ");
        PAMSLabel msgBL = new PAMSLabel(" This Is Due To The Grade's Record Date Exceeding The Total Number Of");
        PAMSLabel msgCL = new PAMSLabel(" Days Allowed For Editing. This Setting Is Preset In The PPP Settings");
        PAMSLabel msgDL = new PAMSLabel(" Please Enter Your Password To Continue Editing This Grade.          ");
        passwd = new JPasswordField();
        passwd.setEchoChar('*');

        msgPanel.add(msgAL);
        msgPanel.add(msgBL);
        msgPanel.add(msgCL);
        msgPanel.add(msgDL);
        msgPanel.add(passwd);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(430, 200));
        // These offsets are half of the 430 by 200 size, which centres the box on the screen.
        redBoxD.setLocation(screenWidth / 2 - 215, screenHeight / 2 - 100);

        okRedBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The typed password is upper-cased and trimmed before it is stored, so any
                // compare against it must use the same form. An empty field gives an empty string,
                // not null.
                pass_WD = new String(passwd.getPassword()).toUpperCase().trim();
                redBoxD.dispose();
            }
        });

        redBoxD.setVisible(true);
    }

    private void setupDialog()
    {
        // Every field below is built only on the first call. Later calls reset both combo boxes to
        // row 0 and show the existing dialog again. That keeps the listeners from being added
        // twice.
        if (setupOpen)
        {
            teacherCB.setSelectedRowItem(0);
            teacherCB.setSelectedIndex(0);

            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);

            setupD.setVisible(true);
            return;
        }
        // setupD, setupschT and the eight term check boxes are used here but never created in this
        // method, so they must exist before the first call.
        setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        isProgressReportMode = new JCheckBox("Progress Report Mode");
        isProgressReportMode.setBackground(PamsColor.PINK);
        isProgressReportMode.setForeground(PamsColor.YELLOW);
        isReportCardMode = new JCheckBox("Report Card Mode");
        isReportCardMode.setBackground(PamsColor.PINK);
        isReportCardMode.setForeground(PamsColor.YELLOW);

        // The flag is set before the dialog is shown, so the early-return branch is taken from the
        // second call on.
        setupOpen = true;
        Container sd = setupD.getContentPane();
        // Twelve rows match the twelve sd.add calls below. A new row needs this count raised too.
        sd.setLayout(new GridLayout(12, 1));
        sd.setBackground(PamsColor.DK_PANEL);

        JPanel setupPanel = new JPanel(new GridLayout(1, 2));
        JPanel schdisPanel = new JPanel(new GridLayout(1, 4));
        JPanel row1Panel = new JPanel(new FlowLayout());
        JPanel row2Panel = new JPanel(new GridLayout(1, 6));
        JPanel row3Panel = new JPanel(new FlowLayout());
        JPanel row4Panel = new JPanel(new GridLayout(1, 4));
        JPanel semACalcPanel = new JPanel(new FlowLayout());
        JPanel semBCalcPanel = new JPanel(new FlowLayout());
        JPanel semCCalcPanel = new JPanel(new FlowLayout());
        JPanel autoCalcBoxPanel = new JPanel(new GridLayout(1, 2));
        JPanel dropsPanel = new JPanel(new FlowLayout());

        setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        schdisPanel.setBorder(
            new BevelBorder(BevelBorder.RAISED));

        final int height = 358;
        final int width = 360;

        setupYearB = getYears();
        // The year box is editable, so the user can type a year that is not in the list.
        // schoolYear then takes the typed text.
        setupYearB.setEditable(true);

        setupYearB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                schoolYear = (String) setupYearB.getSelectedItem();
            }
        });

        setupPanel.add(new PAMSLabel("Year to Search"));
        setupPanel.add(setupYearB);
        setupdisC = getDistricts();
        setupschT.setText(schoolNumber);

        setupschT.addMouseListener(new MouseAdapter()
        {

            public void mousePressed(MouseEvent me)
            {
                // The school list is filtered by the year and district that are selected at the
                // moment of the click. Change those first if the list looks wrong.
                miscSchoolList msl = new miscSchoolList(master, setupD,
                    setupYearB.getSelectedItem()
                    .toString(),
                    setupdisC.getSelectedItem()
                    .toString(), true);
                setupschT.setText(msl.getString());
            }

        });

        // The school field is read-only, so the list opened by a mouse press is the only way to
        // change it.
        setupschT.setEditable(false);

        schdisPanel.add(new PAMSLabel("School"));
        schdisPanel.add(setupschT);
        schdisPanel.add(new PAMSLabel("District"));
        schdisPanel.add(setupdisC);

        setupPanel.setBackground(PamsColor.DK_PANEL);
        setupD.setBackground(PamsColor.DK_PANEL);
        schdisPanel.setBackground(PamsColor.DK_PANEL);

        // Boxes 1 to 5 (4x4 row) form one exclusive group and boxes 6 to 8 (2x8 row) form another.
        // So one term can be chosen in each row at the same time.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(termCheckBox1);
        buttonGroup.add(termCheckBox2);
        buttonGroup.add(termCheckBox3);
        buttonGroup.add(termCheckBox4);
        buttonGroup.add(termCheckBox5);

        ButtonGroup buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(termCheckBox6);
        buttonGroup2.add(termCheckBox7);
        buttonGroup2.add(termCheckBox8);

        termCheckBox1.setForeground(PamsColor.BLACK);
        termCheckBox2.setForeground(PamsColor.BLACK);
        termCheckBox3.setForeground(PamsColor.BLACK);
        termCheckBox4.setForeground(PamsColor.BLACK);
        termCheckBox5.setForeground(PamsColor.BLACK);
        termCheckBox6.setForeground(PamsColor.BLACK);
        termCheckBox7.setForeground(PamsColor.BLACK);
        termCheckBox8.setForeground(PamsColor.BLACK);

        termCheckBox1.setBackground(PamsColor.YELLOW);
        termCheckBox2.setBackground(PamsColor.YELLOW);
        termCheckBox3.setBackground(PamsColor.YELLOW);
        termCheckBox4.setBackground(PamsColor.YELLOW);
        termCheckBox5.setBackground(PamsColor.YELLOW);
        termCheckBox6.setBackground(PamsColor.YELLOW);
        termCheckBox7.setBackground(PamsColor.YELLOW);
        termCheckBox8.setBackground(PamsColor.YELLOW);

        row2Panel.add(new PAMSLabel("Display", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));
        row2Panel.add(termCheckBox1);
        row2Panel.add(termCheckBox2);
        row2Panel.add(termCheckBox3);
        row2Panel.add(termCheckBox4);
        row2Panel.add(termCheckBox5);

        row4Panel.add(new PAMSLabel("Display", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));
        row4Panel.add(termCheckBox6);
        row4Panel.add(termCheckBox7);
        row4Panel.add(termCheckBox8);

        row1Panel.setBackground(PamsColor.YELLOW);
        row2Panel.setBackground(PamsColor.YELLOW);
        row3Panel.setBackground(PamsColor.YELLOW);
        row4Panel.setBackground(PamsColor.YELLOW);

        row1Panel.add(new PAMSLabel("4x4 Semester To Display Scheduled Students",
            "", false, false, PamsColor.BLACK, PamsColor.YELLOW));
        row3Panel.add(new PAMSLabel("2x8 Semester To Display Scheduled Students",
            "", false, false, PamsColor.BLACK, PamsColor.YELLOW));
        calcOnAll = new JCheckBox(
            "ALL Marking Period Grades Within Semester.");
        calcOnLast = new JCheckBox(
            "LAST Marking Period Grade Within Semester.");
        // calcOnAll and calcOnLast exclude each other. calcOnAll starts selected here, though
        // loadSetup may override it.
        ButtonGroup buttonGroup3 = new ButtonGroup();
        buttonGroup3.add(calcOnAll);
        buttonGroup3.add(calcOnLast);

        semACalcPanel.setBackground(PamsColor.COL_GREEN);
        semACalcPanel.add(new PAMSLabel(
            "Semester Grade Calculation Requires:", "", false, false,
            PamsColor.BLACK, PamsColor.YELLOW));

        semBCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcOnAll.setForeground(PamsColor.BLACK);
        calcOnAll.setBackground(PamsColor.COL_GREEN);
        calcOnAll.setSelected(true);

        semBCalcPanel.add(calcOnAll);

        semCCalcPanel.setBackground(PamsColor.COL_GREEN);
        calcOnLast.setForeground(PamsColor.BLACK);
        calcOnLast.setBackground(PamsColor.COL_GREEN);

        semCCalcPanel.add(calcOnLast);

        // The two reporting modes exclude each other. Neither is restored by loadSetup, so the
        // user must pick one every time the dialog is first built.
        ButtonGroup buttonGroup4 = new ButtonGroup();
        buttonGroup4.add(isProgressReportMode);
        buttonGroup4.add(isReportCardMode);

        autoCalcBoxPanel.add(isProgressReportMode);
        autoCalcBoxPanel.add(isReportCardMode);
        autoCalcBoxPanel.setBackground(
            PamsColor.DK_PANEL);
        showDropsCBox = new JCheckBox("Show Dropped Students");
        showDropsCBox.setBackground(PamsColor.DK_PANEL);
        dropsPanel.setBackground(PamsColor.DK_PANEL);
        dropsPanel.add(showDropsCBox);
        setupD.setSize(new Dimension(width, height));
        setupD.setBackground(PamsColor.DK_PANEL);
        setupD.setTitle("Manually Post Grades Setup");
        // The dialog is placed near the bottom-right corner, 5 pixels from the right edge and 40
        // from the bottom.
        setupD.setLocation(screenWidth - width - 5, screenHeight - height - 40);
        setupOkB = new UIButton("OK");
        setupOkB.setBackground(PamsColor.DK_PANEL);
        sd.add(setupPanel);
        sd.add(schdisPanel);
        sd.add(row1Panel);
        sd.add(row2Panel);
        sd.add(row3Panel);
        sd.add(row4Panel);
        sd.add(semACalcPanel);
        sd.add(semBCalcPanel);
        sd.add(semCCalcPanel);
        sd.add(autoCalcBoxPanel);
        sd.add(dropsPanel);
        sd.add(setupOkB);

        setupOkB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A non-short-circuit & is harmless here, because both operands are plain
                // isSelected calls. The dialog stays open until one mode is chosen.
                if (!isProgressReportMode.isSelected() &
                    !isReportCardMode.isSelected())
                {
                    grPostGrades.showErrorDialog("Reporting Mode Status",
                        "You Must Select 'Progress Report Mode' OR 'Report Card Mode' Before Proceeding.\n" +
                        "'Progress Report Mode' Means Semester/Final Grades Are NOT Calculated.\n" +
                        "'Report Card Mode' Means Semester/Final Grades Are Automatically Calculated.\n\n                Note: Semester/Final Grades Also Appear On Transcripts.\n");
                    return;
                }

                if (isReportCardMode.isSelected())
                {
                    Object[] options =
                    {
                        "Continue", "Cancel"};

                    // options[1] ("Cancel") is the default choice. Anything but index 0, including
                    // closing the box (-1), returns and leaves the dialog open.
                    int f = JOptionPane.showOptionDialog(null,
                        "You Have Selected 'Report Card Mode'!\n" +
                        "This Means Semester/Final Grades Will Automatically Be Calculated.\n" +
                        "Note: Any Semester/Final Grades Created Will Also Appear On\n" +
                        "Progress Reports And Transcripts.\n\nDo You Want To Continue?",
                        "Report Card Mode Selected",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE, null,
                        options,
                        options[1]);
                    if (f != 0)
                        return;
                }

                setupD.setVisible(false);
                // Preferences are saved from the widgets before the fields are read from them. The
                // year is not part of what is saved.
                saveSetup();

                schoolYear = (String) setupYearB.getSelectedItem();
                schoolNumber = setupschT.getText();
                districtNumber = (String) setupdisC.getSelectedItem();
                // Trimming assumes a district and a year are selected. If either combo box is
                // empty, getSelectedItem gives null and trim fails.
                schoolYear = schoolYear.trim();
                schoolNumber = schoolNumber.trim();
                districtNumber = districtNumber.trim();
                // getSchoolName must run first, because it fills statusName for the status bar.
                getSchoolName();

                statusBar.setText(statusName);
                getTeachers();

                // Old table components are cleared before setTablePanel rebuilds them for the new
                // school and year.
                tablePanel.removeAll();
                tableScroll.removeAll();
                setTablePanel();
            }
        });

        // Stored values are applied after all widgets exist. That overrides the defaults set
        // above, such as calcOnAll being selected.
        loadSetup();
        setupD.setVisible(true);
    }

    /**
     * Each check box is stored as the text "true" or "false". loadSetup treats anything but "true"
     * as false. Any failure is only printed, and setup goes on.
     */
    private void saveSetup()
    {
        try
        {
            prefs.setPreference("districtS",
                (String) setupdisC.getSelectedItem());
            prefs.setPreference("schoolS", setupschT.getText());
            prefs.setPreference("termCheckBox1S",
                termCheckBox1.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox2S",
                termCheckBox2.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox3S",
                termCheckBox3.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox4S",
                termCheckBox4.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox5S",
                termCheckBox5.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox6S",
                termCheckBox6.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox7S",
                termCheckBox7.isSelected() ? "true" : "false");
            prefs.setPreference("termCheckBox8S",
                termCheckBox8.isSelected() ? "true" : "false");
            prefs.setPreference("showDropS",
                showDropsCBox.isSelected() ? "true" : "false");
            prefs.setPreference("calcOnAllS",
                calcOnAll.isSelected() ? "true" : "false");
            prefs.setPreference("calcOnLastS",
                calcOnLast.isSelected() ? "true" : "false");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * this method sets the remembered setup values
     */
    private void loadSetup()
    {

        String districtS = "";
        String schoolS = "";
        String yearS = "";
        // These are the defaults used when no preference row exists. The last box of each row (5
        // and 8) starts checked, drops are hidden, and semester calculation uses all marking
        // periods.
        String termCheckBox1S = "", termCheckBox2S = "", termCheckBox3S = "",
            termCheckBox4S = "", termCheckBox5S = "true",
            termCheckBox6S = "", termCheckBox7S = "", termCheckBox8S = "true",
            showDropS = "false", calcOnAllS = "true",
            calcOnLastS = "false";

        try
        {
            // district and school are stored by saveSetup but not read back in this loop. The
            // school field instead starts from schoolNumber.
            ResultSet rs = prefs.getAllPreference("grPostGrades");

            while (rs.next())
            {
                // Keys and values are trimmed, and a null is treated as empty, so a stored null
                // never counts as "true".
                String keyCode = rs.getString(1) != null ? rs.getString(1).
                    trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).
                    trim() : "";

                // Unknown keys are skipped. A duplicate key keeps the value of the last row read.
                if (keyCode.equals("termCheckBox1S"))
                {
                    termCheckBox1S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox2S"))
                {
                    termCheckBox2S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox3S"))
                {
                    termCheckBox3S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox4S"))
                {
                    termCheckBox4S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox5S"))
                {
                    termCheckBox5S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox6S"))
                {
                    termCheckBox6S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox7S"))
                {
                    termCheckBox7S = keyValue;
                    continue;
                }
                if (keyCode.equals("termCheckBox8S"))
                {
                    termCheckBox8S = keyValue;
                    continue;
                }
                if (keyCode.equals("showDropS"))
                {
                    showDropS = keyValue;
                    continue;
                }
                if (keyCode.equals("calcOnAllS"))
                {
                    calcOnAllS = keyValue;
                    continue;
                }
                if (keyCode.equals("calcOnLastS"))
                {
                    calcOnLastS = keyValue;
                    continue;
                }
            }

        }
        catch (SQLException sqle)
        {
            // If the read fails, the values read so far and the defaults are still applied below.
            sqle.printStackTrace();
        }

        // If both calcOnAllS and calcOnLastS are "true", the button group leaves only calcOnLast
        // selected, because it is set last.
        termCheckBox1.setSelected(termCheckBox1S.equals("true"));
        termCheckBox2.setSelected(termCheckBox2S.equals("true"));
        termCheckBox3.setSelected(termCheckBox3S.equals("true"));
        termCheckBox4.setSelected(termCheckBox4S.equals("true"));
        termCheckBox5.setSelected(termCheckBox5S.equals("true"));
        termCheckBox6.setSelected(termCheckBox6S.equals("true"));
        termCheckBox7.setSelected(termCheckBox7S.equals("true"));
        termCheckBox8.setSelected(termCheckBox8S.equals("true"));
        showDropsCBox.setSelected(showDropS.equals("true"));
        calcOnAll.setSelected(calcOnAllS.equals("true"));
        calcOnLast.setSelected(calcOnLastS.equals("true"));
    }

    /**
     * The box holds the first column of each district row. Any error leaves the entries added so
     * far, and the error is not reported.
     */
    private JComboBox getDistricts()
    {
        JComboBox tempBox = new JComboBox();

        PamsData pd = SetupValue.getDistricts(
            new PCLDataLink(master.getConnection()), master.getSA());

        try
        {
            pd.beforeFirst();
            while (pd.next())
            {
                tempBox.addItem(pd.getRow().elementAt(0));
            }
        }
        catch (Exception e)
        {
        }

        return tempBox;
    }

    private JComboBox getYears()
    {
        JComboBox tempBox = new JComboBox();
        PCLDataLink pcldLink = new PCLDataLink(master.getConnection());
        PamsData pd = SetupValue.getYears(pcldLink);

        try
        {
            pd.beforeFirst();
            int rowIndex = 0;
            while (pd.next())
            {
                // Rows are read by a counter kept next to next(), so rowIndex is the 0-based row
                // that next() just moved to.
                String stuyear = pd.getCell(0, rowIndex);
                tempBox.addItem(stuyear);
                rowIndex++;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        GetCurrYear getCurrYear = new GetCurrYear();
        // The current year from GetCurrYear is both selected and stored in schoolYear. If the list
        // lacks that value, setSelectedItem on this non-editable box leaves the selection
        // unchanged, but schoolYear still holds the current year.
        schoolYear = getCurrYear.getDate();

        tempBox.setSelectedItem(schoolYear);

        return tempBox;
    }

    /**
     *
     * stops the timer, disposes the open dialogs and closes the result set
     */
    public void cleanup()
    {
        // Every part is null-checked, so cleanup can run before setup finished or more than once.
        if (davTimer != null)
            davTimer.stoprun();
        if (commentFrame != null)
            commentFrame.dispose();
        if (showTerms != null)
            showTerms.dispose();
        if (duplicateDialog != null)
            duplicateDialog.dispose();
        if (rmvProgGrdDialog != null)
            rmvProgGrdDialog.dispose();
        if (setupD != null)
            setupD.dispose();
        if (optionD != null)
            optionD.dispose();

        queryString = null;

        try
        {
            // rs is set to null only after a successful close. A failed close leaves the reference
            // in place and the error is ignored.
            if (rs != null)
                rs.close();
            rs = null;
        }
        catch (SQLException e)
        {}
    }
}
