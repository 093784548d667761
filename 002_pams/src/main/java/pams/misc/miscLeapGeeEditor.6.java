package pams.misc;
import PamsCoreLib.misc.PamsColor;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;

import pams.Master;
import pams.grades.grScrollCombo;
import pams.grades.grTestType;
import pams.grades.grTitlePanel;
import pams.ui.UIButton;
import pams.ui.UISteppedComboList;

/**
 * Editor for student test scores (GEE, LEAP, ACT, SAT, ITBS, etc.).
 */
@SuppressWarnings("serial")
public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {

    private static final Color DK_GREEN = new Color(102, 153, 153);
    private static final Color YELLOW = new Color(250, 251, 206);
    private Master master;
    private Cursor dCURSOR;
    private Cursor wCURSOR;

    private boolean hasKP;
    private String schoolDistrictS;
    private String schoolNumberS;
    private String schoolYearS;
    private String testMonthS;
    private String testYearS;

    private int screenHeight;
    private int screenWidth;
    private grTitlePanel  titlePanel;

    private UIButton saveB;
    private UIButton findB;
    private UIButton closeB;

    private JDialog setupFrame;
    private Container dConPane;
    private boolean setupOpen;

    private JComboBox districtC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox genderC;
    private JComboBox orderC;
    private JComboBox testTypeC;
    private JComboBox ethnicC;
    private JComboBox teaFromC;
    private JComboBox teaToC;
    private JComboBox setupYearC;
    private JComboBox testMonthC;
    private JComboBox testYearC;
    private JLabel TeaFromL;
    private JLabel TeaToL;
    private JTextField asofdateT;
    private JTextField mySchoolsTextField;
    private JCheckBox showSSAN;
    private JCheckBox highScore;

    private DataLink dLink;

    /**
     * Creates and shows the setup pane, or disposes it if it is already open
     */
    public void setsetupFrame() {
        setupFrame.setTitle("Test Scores Editor Setup Options");
        setupFrame.setResizable(false);
        // Each call toggles the pane. When it is closed, the rows are built and the dialog is
        // shown. When it is open, the dialog is disposed.
        if (setupOpen == false) {
            setupOpen = true;
            int ROWS = 14;
            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
            dConPane.setBackground(DK_GREEN);

            for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {

                JPanel panel = new JPanel();
                panel.setBackground(DK_GREEN);

                if (rowIndex == 0) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel grYearL = new JLabel("Sch Year:");
                    grYearL.setForeground(YELLOW);
                    grYearL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // setupYearC must be built before getDistricts is called, because the district
                    // query reads the year selected here.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));
                    setupYearC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // schoolYearS follows the year combo. Because the combo is editable, a
                            // year typed in also updates it.
                            schoolYearS = setupYearC.getSelectedItem().toString();
                        }
                    });

                    JLabel DistrictL = new JLabel("District:");
                    DistrictL.setForeground(YELLOW);
                    DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // The district list is filled for the year chosen at build time. Changing the
                    // year later does not reload this list.
                    districtC = getDistricts();

                    panel.add(new JLabel(), null);
                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);
                    panel.add(DistrictL, null);
                    panel.add(districtC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 1) {
                    panel.setLayout(new GridLayout(1, 3, 5, 0));
                    JLabel SchoolL = new JLabel("School:");
                    SchoolL.setForeground(YELLOW);
                    SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
                    mySchoolsTextField = new JTextField();
                    mySchoolsTextField.setText(schoolNumberS);
                    mySchoolsTextField.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mousePressed(MouseEvent me) {
                            // The school picker is opened with the current schoolYearS and the
                            // selected district. Its result replaces the school text field.
                            miscSchoolList msl = new miscSchoolList(master, setupFrame, schoolYearS, districtC.getSelectedItem().toString(), true);
                            mySchoolsTextField.setText(msl.getString());
                        }
                    });

                    // This runs in row 1, after districtC was filled in row 0. For a hasKP user
                    // whose school is not "700", the district list is cut down to that user's own
                    // district.
                    if (hasKP == true) {
                        //Make him pick from his school districts
                        if (!schoolNumberS.equals("700")) {
                            districtC.removeAllItems();
                            districtC.addItem(schoolDistrictS);
                            districtC.setSelectedItem(schoolDistrictS);
                        }
                    }

                    panel.add(SchoolL, null);
                    panel.add(mySchoolsTextField, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 2) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GrdFromL = new JLabel();
                    JLabel GrdToL = new JLabel();
                    GrdFromL.setForeground(YELLOW);
                    GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdFromL.setText("From");
                    GrdToL.setForeground(YELLOW);
                    GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdToL.setText("Through");

                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                    panel.add(GrdFromL, null);
                    panel.add(GrdToL, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 3) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GradeL = new JLabel("Grade:");
                    GradeL.setForeground(YELLOW);
                    GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // The from list starts at "-1", so its default selection is the lowest grade.
                    gradeFromC = new JComboBox(new Object[]{"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
                    // The through list is in reverse order, so its first item, "12", is the
                    // default. Together with the from list, the default range is "-1" through
                    // "12", every grade.
                    gradeToC = new JComboBox(new Object[]{"12", "11", "10", "09", "08", "07", "06", "05", "04", "03", "02", "01", "00", "-1"});

                    panel.add(new JLabel(), null);
                    panel.add(GradeL, null);
                    panel.add(gradeFromC, null);
                    panel.add(gradeToC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 4) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel GenderL = new JLabel("Gender:");
                    GenderL.setForeground(YELLOW);
                    GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});

                    panel.add(GenderL, null);
                    panel.add(genderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 5) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel EthnicL = new JLabel("Ethnic:");
                    EthnicL.setForeground(YELLOW);
                    EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
                    ethnicC = ComboLoader("ethnic");
                    // "Include All" goes at index 0 and is selected, so by default no ethnic
                    // filter is shown. The blank entry is then removed so it cannot be picked.
                    ethnicC.insertItemAt("Include All", 0);
                    ethnicC.setSelectedItem("Include All");
                    ethnicC.removeItem("");

                    panel.add(EthnicL, null);
                    panel.add(ethnicC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 6) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel OrderL = new JLabel("Order To List:");
                    OrderL.setForeground(YELLOW);
                    OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Homeroom Order", "Counselor Order", "Club/Sport"});
                    orderC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            orderC_actionPerformed(e);
                        }
                    });

                    panel.add(OrderL, null);
                    panel.add(orderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 7) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel TestTypeL = new JLabel("Test Type To List:");
                    TestTypeL.setForeground(YELLOW);
                    TestTypeL.setHorizontalAlignment(SwingConstants.RIGHT);
                    testTypeC = new JComboBox(new Object[]{"All Test Types", grTestType.GEE21, grTestType.LEAP21, grTestType.ACT,
                        grTestType.SAT, grTestType.NATIONAL, grTestType.ILEAP, grTestType.PLAN, grTestType.EXPLORE,
                        grTestType.LAA1, grTestType.LAA2, grTestType.EOC, grTestType.SATSUBJ, grTestType.ITBS, grTestType.ELDA
                    });
                    highScore.setForeground(YELLOW);
                    highScore.setBackground(DK_GREEN);
                    highScore.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            highScore_actionPerformed(e);
                        }
                    });

                    testTypeC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testTypeC_actionPerformed(e);
                        }
                    });
                    panel.add(TestTypeL, null);
                    panel.add(testTypeC, null);
                    panel.add(highScore, null);
                } else if (rowIndex == 8) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));

                    JLabel testMonthL = new JLabel("Test");
                    testMonthL.setForeground(YELLOW);
                    testMonthL.setHorizontalAlignment(SwingConstants.RIGHT);

                    JLabel testMonthL2 = new JLabel("Month:");
                    testMonthL2.setForeground(YELLOW);
                    testMonthL2.setHorizontalAlignment(SwingConstants.RIGHT);

                    testMonthC = initilizeJComboMonth();
                    testMonthC.setEditable(true);
                    testMonthC.setPreferredSize(new Dimension(60, 20));
                    testMonthC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testMonthS = testMonthC.getSelectedItem().toString();
                        }
                    });

                    JLabel testYearL = new JLabel("Test Year:");
                    testYearL.setForeground(YELLOW);
                    testYearL.setHorizontalAlignment(SwingConstants.RIGHT);

                    testYearC = initializeJComboYearFromTests();
                    testYearC.setEditable(true);
                    testYearC.setPreferredSize(new Dimension(60, 20));
                    testYearC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testYearS = testYearC.getSelectedItem().toString();
                        }
                    });

                    panel.add(testMonthL, null);
                    panel.add(testMonthL2, null);
                    panel.add(testMonthC, null);
                    panel.add(testYearL, null);
                    panel.add(testYearC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 9) {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    TeaFromL = new JLabel("Starting Teacher/Counselor");
                    TeaFromL.setForeground(YELLOW);
                    TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    TeaToL = new JLabel("Ending Teacher/Counselor");
                    TeaToL.setForeground(YELLOW);
                    TeaToL.setHorizontalAlignment(SwingConstants.CENTER);

                    panel.add(TeaFromL, null);
                    panel.add(TeaToL, null);
                } else if (rowIndex == 10) {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    teaFromC = new JComboBox();
                    teaToC = new JComboBox();
                    // "" and "ZZZ" are the default bounds of the teacher/counselor range. They
                    // stay in place until an order that loads names is chosen.
                    teaFromC.addItem("");
                    teaToC.addItem("ZZZ");

                    panel.add(teaFromC, null);
                    panel.add(teaToC, null);
                } else if (rowIndex == 11) {
                    panel.setLayout(new GridLayout(1, 4, 10, 0));
                    JLabel asofdateL = new JLabel("As of Date:");
                    asofdateL.setForeground(YELLOW);
                    asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                    asofdateT = new JTextField(getCurrentDate());
                    asofdateT.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(MouseEvent me) {
                            int clickCount = me.getClickCount();
                            // Only a double-click or more opens the date picker. A single click
                            // leaves the field for normal editing.
                            if (clickCount > 1) {
                                showDate(asofdateT);
                            }
                        }
                    });

                    panel.add(new JLabel(), null);
                    panel.add(asofdateL, null);
                    panel.add(asofdateT, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 12) {
                    showSSAN.setBackground(DK_GREEN);
                    panel.add(showSSAN, null);
                } else if (rowIndex == 13) {
                    panel.setLayout(new GridLayout(1, 2, 5, 0));
                    UIButton okayB = new UIButton("Okay");
                    okayB.setBackground(DK_GREEN);
                    okayB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            okayB_actionPerformed(e);
                        }
                    });
                    UIButton closeB = new UIButton("Hide");
                    closeB.setBackground(DK_GREEN);
                    closeB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            closeB_actionPerformed(e);
                        }
                    });
                    panel.add(okayB);
                    panel.add(closeB);
                }

                dConPane.add(panel, null);
            }

            // The dialog is 400 by 460 and sits at the bottom-right, 25 pixels in from the right
            // edge and 55 up from the bottom. On a 1920x1080 screen that puts it at x = 1920 - 425
            // = 1495 and y = 1080 - 515 = 565.
            setupFrame.setBounds(
                    this.screenWidth - 400 - 25,
                    this.screenHeight - 460 - 55,
                    400, 460);

            setupFrame.setVisible(true);
        } else {
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * Get the districts for the selected school year
     *
     * @return JComboBox containing the school districts
     */
    private JComboBox getDistricts() {
        JComboBox tempBox = new JComboBox();
        String schoolYear = setupYearC.getSelectedItem().toString();
        try {
            PreparedStatement pstmt = this.dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
            pstmt.setString(1, schoolYear);
            ResultSet rs = pstmt.executeQuery();
            // The loop starts with first() and uses do-while so the row it lands on is read before
            // next() is called. first() needs a result set that can be scrolled.
            if (rs.first()) {
                do {
                    // A null district is stored as an empty string, so it does not break the combo
                    // box.
                    String tstr = ((rs.getString("spdistrict") != null) ? rs.getString("spdistrict").trim() : "");
                    tempBox.addItem(tstr);
                } while (rs.next());
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
        }

        return tempBox;
    }

    /**
     * OkayB Button clicked.
     *
     * @param e
     */
    void okayB_actionPerformed(ActionEvent e) {
        // The wait cursor stays on while the options are saved and every student's data is
        // reloaded. The default cursor comes back at the end.
        setCursor(this.wCURSOR);
        saveSetupOptions();
        setupFrame.setVisible(false);
        setTitleHeader();
        getAllStudentData();
        setCursor(this.dCURSOR);
    }

    /**
     * CloseB Button clicked.
     *
     * @param e
     */
    void closeB_actionPerformed(ActionEvent e) {
        // Hide refreshes the title from the current choices but does not save the options or
        // reload any data.
        setTitleHeader();
        setupFrame.setVisible(false);
    }

    void setTitleHeader() {
        // Every combo box read here is created in setsetupFrame, so the setup pane must be built
        // before this is called.
        String yr = setupYearC.getSelectedItem().toString();
        String dis = districtC.getSelectedItem().toString();
        String sch = mySchoolsTextField.getText();
        String gdf = gradeFromC.getSelectedItem().toString();
        String gdt = gradeToC.getSelectedItem().toString();
        String test = testTypeC.getSelectedItem().toString();
        String gen = genderC.getSelectedItem().toString();
        String eth = ethnicC.getSelectedItem().toString();
        this.titlePanel.setTitleA("Year: " + yr + "  District: " + dis + "  School: "
        + sch + "  Grades: " + gdf + " - " + gdt);
        this.titlePanel.setTitleB("Ethnic: " + eth + "  Gender: " + gen);
        this.titlePanel.setTitleC(test + " Test Scores Editor");
    }

    void highScore_actionPerformed(ActionEvent e) {
        // In high-score mode Save and Find are disabled and greyed out. Unchecking restores their
        // enabled colors.
        if (highScore.isSelected()) {
            saveB.setEnabled(false);
            saveB.setColor(PamsColor.BLACK);
            saveB.setForeground(PamsColor.GRAY);
            findB.setEnabled(false);
            findB.setColor(PamsColor.BLACK);
            findB.setForeground(PamsColor.GRAY);
        } else {
            saveB.setEnabled(true);
            saveB.setColor(new Color(119, 181, 238));
            saveB.setForeground(PamsColor.BLACK);
            findB.setEnabled(true);
            findB.setColor(new Color(119, 181, 238));
            findB.setForeground(PamsColor.BLACK);
        }
    }

    void testTypeC_actionPerformed(ActionEvent e) {
        // Index 0 is "All Test Types", so index 1 is grTestType.GEE21. The high-score box is shown
        // only for that test type.
        if (this.testTypeC.getSelectedIndex() == 1) {
            this.highScore.setVisible(true);
        } else {
            // For any other test type the box is cleared as well as hidden, so a hidden box is
            // never left selected.
            this.highScore.setSelected(false);
            this.highScore.setVisible(false);
        }
    }

    void orderC_actionPerformed(ActionEvent e) {
        TeaFromL.setText("Starting Teacher/Counselor");
        TeaToL.setText("Ending Teacher/Counselor");
        // Both teacher/counselor lists are reset to their full-range defaults before any loader
        // adds names. This keeps names from an earlier order from piling up.
        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");

        if (orderC.getSelectedItem().equals("Counselor Order")) {
            loadCounselorBoxes();
        } else if (orderC.getSelectedItem().equals("Homeroom Order")) {
            loadHomeTeaBoxes();
        } else if (orderC.getSelectedItem().equals("Club/Sport")) {
            loadClubs_Sports();
        }
    }

    /**
     * Get student ID data using the UI search utility
     *
     */
    public void getStudentData() {
        // open up a list to select from
        int Recnum = 0;

        stFindBox findBox = new stFindBox(this.master,
                "Student List",
                setupYearC.getSelectedItem().toString(),
                mySchoolsTextField.getText(),
                districtC.getSelectedItem().toString(),
                gradeFromC.getSelectedItem().toString(),
                gradeToC.getSelectedItem().toString(),
                Master.getCOConnection());

        // A NullPointerException from the find box ends the lookup with no student loaded.
        try {
            Recnum = findBox.getList();
        } catch (NullPointerException npe) {
            return;
        }

         String queryString = "SELECT * FROM STU0001 WHERE RECNUM = '" + Recnum + "' ";

         // A record number of 0 means no student was chosen, so no test data is fetched.
         if (Recnum > 0) {
         getTestData(queryString);
         }
    }

    /**
     * Get a single student by record number.
     *
     * @param recnum The student's record number
     */
    public void getStudentData(int recnum) {
        String queryString = "SELECT * FROM STU0001 WHERE RECNUM = '"
        + recnum + "' ";
        // Only positive record numbers are looked up. A value of zero or less does nothing.
        if (recnum > 0) {
            getTestData(queryString);
        }
    }

    /**
     * Builds a combo box listing the EOC courses
     *
     * @return grScrollCombo holding the EOC courses
     */
    private grScrollCombo getEocCourses() {
        grScrollCombo scrollCombo = new grScrollCombo();
        scrollCombo.setUI(new UISteppedComboList());
        Vector vec = new Vector(1, 1);
        // The blank first entry lets the EOC course be left empty.
        vec.add("  ");
        vec.add("ALGEBRA I");
        vec.add("BIOLOGY");
        vec.add("ENGLISH II");
        vec.add("ENGLISH III");
        vec.add("GEOMETRY");
        vec.add("U.S. HISTORY");
        // The JComboBox only builds a model from the vector. That model is handed to the scroll
        // combo.
        JComboBox cb = new JComboBox(vec);
        scrollCombo.setModel(cb.getModel());
        return scrollCombo;
    }

}
