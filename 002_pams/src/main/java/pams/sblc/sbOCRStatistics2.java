package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.Master;
import pams.grades.grStatusBar;
import pams.grades.grTitlePanel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class sbOCRStatistics2 extends JFrame implements MouseListener {

    //<editor-fold defaultstate="collapsed" desc="Variable Declaration">
    private Master master;
    private PCLDataLink pcldLink;
    private miscPreferences Preference;
    private miscDoTerms showTerms;

    // security
    private String _DISTRICT = "";
    private String _SCHOOL = "";
    private String _LOGIN = "NOLOGIN";

    // top
    private grTitlePanel titlePanel;

    // bottom
    private grStatusBar statusBar;
    private JTabbedPane tabPane;
    private JPanel southPanel;
    private UIButton setupB;
    private UIButton exportB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton closeB;

    // setup
    private JDialog setupD = new JDialog(this, true);
    private boolean setupOpen = false;
    private JTextField schoolsTF;
    private JTextField asOfDateTF;
    private JCheckBox useSisSchool;
    private Vector<tabData> tabDataSet = new Vector<tabData>();
    private tabLeaData tdLea = new tabLeaData();

    private JFileChooser chooser = new JFileChooser();
    private Timer timer;
    private Upload upload;
    private int current = 0;
    private int lengthOfTask = 1000;

    // main pams data set
    private PamsData mainPamsData;
    private sbOCRStatisticsLogic ocrLogic = new sbOCRStatisticsLogic();

    //</editor-fold>
    public sbOCRStatistics2(Master m) {

        this.master = m;
        this.init();

    }

    public String getVersion() {
        return "12.03.12" + "JM";
    }

    private String getCategory() {
        return "SBLC";
    }

    private String getProgram() {
        return "OCR Statistics";
    }

    private String getSource() {
        return "sbOCRStatistics1112";
    }

    private void init() {
        // On a denied permission nothing is built, and pcldLink and the frame stay unset.
        // checkSecurity must run first because Preference needs the district, school and login it
        // fills in.
        if (!checkSecurity()) {
            return;
        }
        this.pcldLink = new PCLDataLink(Master.getConnection());
        this.Preference = new miscPreferences(this._DISTRICT, this._SCHOOL, this._LOGIN, this.getSource(), this.pcldLink);
        this.setTitlePanel();
        this.setTablePanel();
        this.setButtonPanel();
        this.setConPane();
        this.setScreenSize();
        this.setupDialog();
    }

    private void setScreenSize() {

        Toolkit tk = Toolkit.getDefaultToolkit();
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();

        // The frame is shortened by 1/25 of the screen height, so 1080 becomes 1080 - 43 = 1037.
        // setVisible is the last call, so the frame is fully laid out before it shows.
        screenHeight = screenHeight - (screenHeight / 25);
        this.setTitle("2011-12 " + this.getProgram() + " ( Part II )    District:" + this._DISTRICT + " Site:" + this._SCHOOL + "              " + this.getSource() + "2 " + this.getVersion());
        this.setSize(screenWidth, screenHeight);
        this.setVisible(true);
    }

    protected void setTitlePanel() {

        this.titlePanel = new grTitlePanel();

        this.titlePanel.setTitleA("<html><em><b>2011-12 " + this.getProgram() + " ( Part II )</b></em></html>");
        this.titlePanel.setTitleB("");
        this.titlePanel.setTitleC("");

    }

    protected void setTablePanel() {

        this.tabPane = new JTabbedPane();

        // Before any run, only an empty Total tab and the LEA form are shown. nextStep replaces
        // both once data has loaded.
        this.tabPane.addTab("Total", null, this.makePane("Total"));

        this.tdLea.setSchool("LEA Form");
        this.tdLea.setSchoolName("LEA Form");
        this.tdLea.init();
        this.tabPane.addTab("LEA Form", null, this.tdLea);

        this.tabPane.setSelectedIndex(0);
        this.tabPane.setTabPlacement(SwingConstants.BOTTOM);
    }

    protected tabData makePane(String value) {

        tabData td = new tabData();
        td.setSchool(value);
        td.setSchoolName(value);
        td.setGradesOffered("");
        td.init();

        // The pane is registered in tabDataSet so getTabData can find it by the name passed in.
        tabDataSet.addElement(td);

        return td;
    }

    public void setButtonPanel() {

        this.southPanel = new JPanel(new BorderLayout());
        this.southPanel.setPreferredSize(new Dimension(0, 60));
        this.southPanel.setBackground(PamsColor.YELLOW);

        this.statusBar = new grStatusBar();
        // The grid has six columns for five buttons, so one slot stays empty and each button keeps
        // a sixth of the width.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColor.YELLOW);

        this.southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.southPanel.add(this.statusBar, BorderLayout.SOUTH);
        this.southPanel.add(buttonPanel, BorderLayout.NORTH);

        this.setupB = new UIButton("Setup");
        this.exportB = new UIButton("Export");
        this.helpB = new UIButton("Help");
        this.termsB = new UIButton("Terms of Use");
        this.closeB = new UIButton("Close");

        this.setupB.addMouseListener(this);
        this.exportB.addMouseListener(this);
        this.helpB.addMouseListener(this);
        this.termsB.addMouseListener(this);
        this.closeB.addMouseListener(this);

        this.setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });

        this.exportB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportB_actionPerformed(e);
            }
        });

        this.helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });

        this.termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });

        this.closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeB_actionPerformed(e);
            }
        });

        buttonPanel.add(this.setupB, null);
        buttonPanel.add(this.exportB, null);
        buttonPanel.add(this.helpB, null);
        buttonPanel.add(this.termsB, null);
        buttonPanel.add(this.closeB, null);
    }

    public void setConPane() {

        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);

        conPane.add(this.titlePanel, BorderLayout.NORTH);
        conPane.add(this.tabPane, BorderLayout.CENTER);
        conPane.add(this.southPanel, BorderLayout.SOUTH);
    }

    protected void setupDialog() {

        int height = 200;
        int width = 300;
        int spaceX = 5;
        int spaceY = 5;
        Rectangle r;

        // The dialog is built once and only reshown afterwards. Its fields, and the values the
        // user last picked, survive between Setup clicks.
        if (this.setupOpen) {
            // The dialog sits at the bottom-right of the frame, 30 px above the bottom edge. For a
            // 1920x1037 frame it goes to x=1620, y=807.
            this.setupD.setLocation(this.getSize().width - width, this.getSize().height - height - 30);
            this.setupD.setVisible(true);
            return;
        }

        JPanel centerPanel = new JPanel(new GraphPaperLayout(new Dimension(spaceX, spaceY)));
        centerPanel.setBackground(PamsColor.DK_GREEN);
        centerPanel.setOpaque(false);

        JLabel grYearL = new JLabel("Sch Year:");
        grYearL.setForeground(PamsColor.YELLOW);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);
        final JComboBox yearCB = getYears();
        yearCB.setEditable(true);

        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(PamsColor.YELLOW);
        DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
        final JComboBox districtCB = getDistricts();

        JLabel SchoolL = new JLabel("School(s):");
        SchoolL.setForeground(PamsColor.YELLOW);
        SchoolL.setHorizontalAlignment(SwingConstants.LEFT);
        this.schoolsTF = new JTextField();
        this.schoolsTF.setText(this._SCHOOL);
        // Clicking the field opens a picker limited to the schools for the year and district
        // chosen at that moment. Change year or district first, or the list will not match.
        this.schoolsTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent me) {
                String selectDistrict = districtCB.getSelectedItem().toString();
                String selectYear = yearCB.getSelectedItem().toString();

                SetupValue sv = new SetupValue();
                PamsData schools = sv.getSchools(pcldLink, master.userSec, selectYear, selectDistrict);

                UIListPicker lp = new UIListPicker(sbOCRStatistics2.this, "School Selection", schools, false);

                schoolsTF.setText(lp.getString());
            }
        });

        JLabel asOfL = new JLabel("Report As Of Date:");
        asOfL.setForeground(PamsColor.YELLOW);
        asOfL.setHorizontalAlignment(SwingConstants.LEFT);
        asOfDateTF = new JTextField(this.getCurrentDate());
        asOfDateTF.setEditable(false);
        asOfDateTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                showDate(asOfDateTF);
            }
        });

        this.useSisSchool = new JCheckBox("Use SIS School");
        this.useSisSchool.setBackground(PamsColor.DK_GREEN);
        this.useSisSchool.setForeground(PamsColor.YELLOW);

        UIButton setupOkB = new UIButton("Ok");
        setupOkB.setBackground(PamsColor.DK_GREEN);
        setupOkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Options are saved before processing starts, and the title shows the chosen year
                // and date while the upload runs. The dialog is hidden before startProcessing so
                // the modal block returns first.
                saveOptions();

                String year = yearCB.getSelectedItem().toString();
                String district = districtCB.getSelectedItem().toString();
                String schools = schoolsTF.getText();
                String date = asOfDateTF.getText();

                titlePanel.setTitleB("School Year: " + year + " As Of Date: " + date);
                titlePanel.setTitleC("");

                setupD.setVisible(false);

                startProcessing(district, schools, year, date);
            }
        });

        // The GraphPaperLayout grid is four columns by five rows, and each Rectangle is given as
        // x, y, width, height in cells.
        r = new Rectangle(0, 0, 1, 1);
        centerPanel.add(grYearL, r);

        r = new Rectangle(1, 0, 1, 1);
        centerPanel.add(yearCB, r);

        r = new Rectangle(2, 0, 1, 1);
        centerPanel.add(DistrictL, r);

        r = new Rectangle(3, 0, 1, 1);
        centerPanel.add(districtCB, r);

        r = new Rectangle(0, 1, 1, 1);
        centerPanel.add(SchoolL, r);

        r = new Rectangle(1, 1, 3, 1);
        centerPanel.add(this.schoolsTF, r);

        r = new Rectangle(0, 2, 3, 1);
        centerPanel.add(asOfL, r);

        r = new Rectangle(3, 2, 1, 1);
        centerPanel.add(this.asOfDateTF, r);

        r = new Rectangle(1, 3, 2, 1);
        centerPanel.add(this.useSisSchool, r);

        r = new Rectangle(1, 4, 2, 1);
        centerPanel.add(setupOkB, r);

        // Saved options are loaded after the fields exist, because loadOptions writes straight
        // into schoolsTF, asOfDateTF and useSisSchool.
        this.loadOptions();

        Container sd = this.setupD.getContentPane();
        sd.setBackground(PamsColor.DK_GREEN);
        sd.add(centerPanel);

        // Closing with the window button does nothing, so Ok is the only way out of the dialog.
        this.setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.setupOpen = true;

        this.setupD.setTitle(this.getProgram() + " Setup");
        this.setupD.setSize(width, height);
        this.setupD.setLocation(this.getSize().width - width, this.getSize().height - height - 30);
        // setupD is modal because it was created with modal=true, so this call blocks until the Ok
        // button hides it.
        this.setupD.setVisible(true);
    }

    private void startProcessing(final String district, final String schools,
            final String year, final String date) {

        // The status bar is primed from ocrLogic before the upload starts, so the first second
        // before the timer's first tick shows real values.
        this.statusBar.setMinimum(0);
        this.statusBar.setMaximum(this.ocrLogic.getStatusMax());
        this.statusBar.setValue(this.ocrLogic.getStatusValue());
        this.statusBar.setVisible(true);
        this.statusBar.setText(this.ocrLogic.getStatusText());

        this.upload = new Upload(this.pcldLink, this.master.userSec, district, schools, year, date);
        // A Swing Timer fires on the event dispatch thread, so the status bar is updated there
        // once a second while Upload does the work. The maximum is read again on every tick
        // because ocrLogic may change it while the upload runs.
        this.timer = new Timer(1000, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                statusBar.setText(ocrLogic.getStatusText());
                statusBar.setMaximum(ocrLogic.getStatusMax());
                statusBar.setValue(upload.getCurrent());
                // Only once the upload reports done are the timer and upload stopped and the tabs
                // rebuilt. Rebuilding earlier would read a data set that is not yet complete.
                if (upload.done()) {
                    timer.stop();
                    upload.stop();
                    nextStep(district, schools, year, date);
                }
            }

        });

        this.upload.go();
        this.timer.start();
    }

    private void nextStep(String district, String schools, String year, String date) {

        this.tabPane.removeAll();
        // All tabs and the old panel set are dropped, so each run starts from an empty set and
        // repeated runs do not pile up stale schools.
        this.tabDataSet = new Vector<tabData>();

        try {

            // Each row must hold at least eight columns: code, name, address, city, state, zip and
            // grades offered as strings in 0 to 6, and a PamsBucket in 7. A short row or a
            // different type in column 7 throws, and the catch below ends the loop with only the
            // rows read so far.
            while (this.mainPamsData.next()) {

                tabData td = new tabData();

                td.setParameters(this.pcldLink, this.master.userSec, district, schools, year, date);

                td.setSchool(mainPamsData.getRow().elementAt(0).toString());
                td.setSchoolName(mainPamsData.getRow().elementAt(1).toString());
                td.setSchoolAddress(mainPamsData.getRow().elementAt(2).toString());
                td.setSchoolCity(mainPamsData.getRow().elementAt(3).toString());
                td.setSchoolState(mainPamsData.getRow().elementAt(4).toString());
                td.setSchoolZip(mainPamsData.getRow().elementAt(5).toString());
                td.setGradesOffered(mainPamsData.getRow().elementAt(6).toString());

                td.setBucket((PamsBucket) mainPamsData.getRow().elementAt(7));
                this.tabDataSet.addElement(td);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        // "Total" has to be among the loaded rows, or getTabData falls back to whatever entry it
        // returns. Its bucket also feeds the LEA form, so the Total tab must be initialised before
        // tdLea.
        tabData td = this.getTabData("Total");
        td.init();
        this.tabPane.addTab("Total", null, td);

        this.tdLea.setBucket(td.getBucket());
        this.tdLea.init();
        this.tabPane.addTab("LEA Form", null, this.tdLea);

        // The school list is split on commas and each code is trimmed, so " 101, 102" gives the
        // tabs "101" and "102". A code with no matching row still gets a tab, holding the fallback
        // panel from getTabData.
        StringTokenizer tokenizer = new StringTokenizer(schools, ",");
        int len = tokenizer.countTokens();
        for (int ii = 0; ii < len; ii++) {

            String school = tokenizer.nextToken();
            school = (school != null) ? school.trim() : "";

            td = this.getTabData(school);
            td.init();
            this.tabPane.addTab(school, null, td);

        }

        this.tabPane.setSelectedIndex(0);
        this.tabPane.setTabPlacement(SwingConstants.BOTTOM);
        this.titlePanel.setTitleC("<html><em><b>Total</b></em></html>");

        // A new listener is attached on each run of nextStep. It maps the selected tab title back
        // to its tabData to show the code and name.
        this.tabPane.addChangeListener(new ChangeListener() {
            // This method is called whenever the selected tab changes

            @Override
            public void stateChanged(ChangeEvent evt) {

                JTabbedPane pane = (JTabbedPane) evt.getSource();
                int sel = pane.getSelectedIndex();

                // Tab order is fixed as Total at index 0, LEA Form at index 1, then one tab per
                // school. The LEA tab is not stored in tabDataSet, so its title is shown directly
                // instead of being looked up. Index -1 means no tab is selected and is skipped.
                if (sel == 1) {

                    String school = pane.getTitleAt(sel);
                    titlePanel.setTitleC("<html><em><b>" + school + "</b></em></html>");

                } else if (sel >= 0) {

                    String school = pane.getTitleAt(sel);
                    tabData td = getTabData(school);
                    titlePanel.setTitleC("<html><em><b>" + td.getSchool() + " " + td.getSchoolName() + "</b></em></html>");

                }

            }

        });

        this.statusBar.setText(null);
        this.statusBar.setVisible(false);
    }

    /**
     * Linear search by school code. On a match it returns that entry. With no match it returns the
     * last entry scanned, and with an empty set the fresh tabData made here. Callers therefore
     * always get a non-null panel, but not always the one they asked for.
     */
    private tabData getTabData(String school) {

        tabData td = new tabData();

        for (int index = 0; index < this.tabDataSet.size(); index++) {

            td = this.tabDataSet.elementAt(index);

            if (school.equals(td.getSchool())) {

                break;
            }

        }

        return td;
    }

    private JComboBox getYears() {
        JComboBox tmpBox = new JComboBox();

        GetCurrYear getCurrYear = new GetCurrYear();
        // The first four characters of the current-year string are used as the default selection.
        // If the year list cannot be loaded, the box holds only that value.
        String schoolYear = StringUtil.truncate(getCurrYear.getDate(), 4);

        try {

            // **************************************************************************
            // Get Years
            // **************************************************************************
            SetupValue sv = new SetupValue();
            PamsData years = sv.getYears(new PCLDataLink(Master.getConnection()));

            Vector yearV = new Vector();

            years.beforeFirst();
            while (years.next()) {

                yearV.add(years.getRow().elementAt(0));

            }

            tmpBox = new JComboBox(yearV);
            tmpBox.setSelectedItem(schoolYear);

        } catch (Exception e) {
            e.printStackTrace();

            tmpBox.addItem(schoolYear);
            tmpBox.setSelectedItem(schoolYear);

        }

        return tmpBox;
    }

    private JComboBox getDistricts() {
        JComboBox tmpBox = new JComboBox();

        try {

            // **************************************************************************
            // Get Districts
            // **************************************************************************
            SetupValue sv = new SetupValue();
            PamsData districts = sv.getDistricts(new PCLDataLink(Master.getConnection()), this.master.userSec);

            Vector districtsV = new Vector();

            districts.beforeFirst();
            while (districts.next()) {

                districtsV.add(districts.getRow().elementAt(0));

            }

            tmpBox = new JComboBox(districtsV);
            // The user's own district is preselected. On failure it becomes the only choice, so
            // the dialog always has a selection to read.
            tmpBox.setSelectedItem(this._DISTRICT);

        } catch (Exception e) {
            e.printStackTrace();

            tmpBox.addItem(this._DISTRICT);
            tmpBox.setSelectedItem(this._DISTRICT);

        }

        return tmpBox;
    }

    private String getCurrentDate() {

        GregorianCalendar realDate = new GregorianCalendar();
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        // Field 13 is Calendar.SECOND, so this adds three seconds before formatting. The printed
        // day only moves forward when the call lands within three seconds of midnight.
        realDate.add(13, 3);
        dateform.applyPattern(dateformat);
        String currdate = dateform.format(realDate.getTime()); //currdate contains the current date as MM/dd/yyyy

        return (currdate);
    }

    public void showDate(JTextField datetxt) {

        // A blank or null field is passed to the date picker as given. A failed pick or format
        // shows the error and leaves an empty string for makeDate.
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);

        }
        if (newDateStr == null) {
            newDateStr = "";
        }

        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);

        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    private boolean checkSecurity() {
        // With the flag "Y", district, school and login come from secadd, and a pass type of "NA"
        // blocks the program. Otherwise district and school come from master, and the login stays
        // "NOLOGIN".
        if (this.master.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(this.master, this.getCategory(), this.getProgram());

            String _PERMIT = thisAdd.passType;
            this._SCHOOL = thisAdd.schoolNumberS;
            this._DISTRICT = thisAdd.schoolDistrictS;
            this._LOGIN = thisAdd.login;

            if (_PERMIT.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_PANEL);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                // Closing the denial message also disposes this frame, so a refused user is left
                // with no window open.
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        cleanup();
                        dispose();
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return false;
            }

        } else {

            this._DISTRICT = this.master.getDistrict();
            this._SCHOOL = this.master.getSchool();
        }
        return true;
    }

    private void loadOptions() {

        // These defaults apply when no preference row matches: the login school, today's date as
        // already set in the field, and an unchecked box. Only the keys "schoolsTFS" and
        // "asOfDateTFS" are read. An empty saved date keeps the current date.
        ResultSet rs = null;
        String schoolsTFS = this._SCHOOL;
        String asOfDateTFS = "";
        String useSisSchoolS = "false";

        try {
            rs = this.Preference.getAllPreference(this.getSource());

            while (rs.next()) {
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
                if (keyCode.equals("schoolsTFS")) {
                    schoolsTFS = keyValue;
                } else if (keyCode.equals("asOfDateTFS")) {
                    asOfDateTFS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            // The result set is closed even after a failed read. A failure while closing is
            // ignored so it cannot hide the earlier error.
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (SQLException ignore) {
                }
            }
        }
        this.schoolsTF.setText(schoolsTFS);
        if (!asOfDateTFS.isEmpty()) {
            this.asOfDateTF.setText(asOfDateTFS);
        }
        this.useSisSchool.setSelected(useSisSchoolS.equals("true"));

    }

}
