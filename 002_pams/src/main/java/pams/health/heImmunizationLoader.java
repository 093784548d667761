package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.stButton;

public class heImmunizationLoader extends JFrame {

    private Color panelbg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color peach = new Color(255, 204, 153);
    private Color lgtgreen = new Color(204, 255, 204);
    private Color lgtpink = new Color(255, 204, 204);
    private PCLDataLink dLinkPCL;
    private JDialog SETUPBOX, INFOBOX, USERDIALOG, VACCINEDIALOG;
    private String YEAR, SCHOOL, DISTRICT, ORDERBY, SCHOOLNAME, SELECT, HEALTHSELECT,
            NURSE, INDIVIDUAL, UPDATE, VACCINE;
    private String PASS = "";
    private DataLink dLink = null;
    private Date DOBFROMDATE = new Date();
    private Timestamp ts;
    private Date DOBTODATE = new Date();
    private Date DATEDUEFROM = new Date();
    private Date DATEDUETO = new Date();
    public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");
    private String VERSION = "07.28.11.1 ABC";
    private String TITLE = "IMMUNIZATION LOADER";
    private Vector GRADEVECTOR, DATAVECTOR, HEADERVECTOR, DATAVECTOR2, DATEVECTOR;
    private boolean POSTED = false;
    private boolean LISTCOMPLETE = true;
    private boolean NEWRECORD = false;
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private JTable masterTable, choiceTable, vaccineTable;
    private TableSorter listSorter;
    private JTextField gradeJTF, dateJTF, nurseJTF, setupDateJTF, userJTF,
            dobFromJTF, dobToJTF, dueFromJTF, dueToJTF, dateOneJTF, dateTwoJTF,
            dateThreeJTF, dateFourJTF, dateFiveJTF, dateSixJTF;
    private PAMSComboBox orderByPCB, gradePCB, yearPCB, districtPCB,
            schoolPCB, vaccPCB, individualPCB;
    private JLabel orderByLabel;
    private JLabel individualLabel = new JLabel();
    private JPanel individualPanel = new JPanel();
    private JPanel thePanel = new JPanel();
    private JPanel choicePanel = new JPanel();
    private JPanel sidePanel = new JPanel();
    private JCheckBox listCompleteJCB;
    private stButton cancelButton, okayButton, postButton, printButton,
            setupButton, quitButton, clearButton, helpButton, termsButton,
            userCancelButton, userOkayButton, newButton;

    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    private Master master;
    private String userLogin = "";
    private String SELECTEDGRADES = "";
    private Statement stmt;
    private ResultSet rs;
    private Container tempCon;
    private Vector WIDTHS, TIPS;
    private Color[] COLORS = {white, lgtyellow, lgtyellow, aqua, aqua, aqua,
        aqua, aqua, aqua, aqua, aqua, aqua, aqua,
        lgtpink, lgtpink, lgtyellow, lgtyellow, lgtyellow,
        lgtyellow, white, white, white};
    private Vector COLUMNUPDATEVECTOR = new Vector(), UPDATEINSERTVECTOR =
            new Vector(), GLOBALVACCINEVECTOR = new Vector();
    private Vector GLOBALREDVECTOR = new Vector();
    private int CURRENTROW, CURRENTCOLUMN, CHOICECURRENTROW, CHOICECURRENTCOLUMN;
    private String CURRENTRECNUM, CHOICETABLEDATE, GLOBALVACCINETYPE,
            RELOADCALENDARDATE;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private int screenHeight = (int) tk.getScreenSize().getHeight();
    private int screenWidth = (int) tk.getScreenSize().getWidth();
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    private KeyWatcher kw = new KeyWatcher();
    private Font FONT10 = new Font("Times", Font.BOLD, 10);
    private Font FONT9 = new Font("Times", Font.BOLD, 9);
    private TableSorter choiceSorter;

    public heImmunizationLoader(String year, String district, String school,
            String schoolName, Master m, String user, String pass) {
        YEAR = year;
        DISTRICT = district;
        SCHOOL = school;
        SCHOOLNAME = schoolName;
        master = m;
        NURSE = user;
        PASS = pass;
        RELOADCALENDARDATE = displayDate.format(new Date());

        try {
            buildThis(true);
        } catch (Exception e) {
            System.out.println("tried buildthis but " + e);
        }

        doSetup();

        System.out.println("NURSE = " + NURSE);
    }

    /**
     *  Allows the user to choose the year, the school, and the date range.
     *  This is the main setup function.
     */
    private void doSetup() {
        // A second call to doSetup must not leave the earlier setup dialog open, so any previous
        // SETUPBOX is disposed before a new one is built.
        if (SETUPBOX != null) {
            SETUPBOX.dispose();
        }

        // The grade vector is filled before the dialog is built, so the grade field and its popup
        // start from a known list.
        fillGradeVector();

        SETUPBOX = new JDialog(this, "Setup:", false);

        // Eleven rows, one for each panel added below in order: year, district, school, grades,
        // vaccines, DOB range, complete flag, due range, order by, individual and the button row.
        // Adding or removing a panel means changing this count, or GridLayout will reflow the
        // rows.
        JPanel jp = new JPanel(new GridLayout(11, 1));
        int width = 500;
        int height = 390;
        jp.setSize(width, height);
        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);

        JLabel yearLabel = new JLabel(" Year:");
        JPanel yearPanel = new JPanel(new GridLayout(1, 2));
        yearLabel.setBackground(panelbg);
        yearLabel.setForeground(lgtyellow);
        yearLabel.setToolTipText("Year");

        yearPanel.setBackground(panelbg);
        yearPanel.setForeground(lgtyellow);

        yearPCB = new PAMSComboBox();
        // The instance made on the line above is replaced at once by the box getYears returns, so
        // any setup on yearPCB must come after this call.
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.setPreferredSize(new Dimension(75, 20));
        yearPanel.add(yearLabel);
        yearPanel.add(yearPCB);

        JLabel districtLabel = new JLabel(" District:");
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtLabel.setBackground(panelbg);
        districtLabel.setForeground(lgtyellow);
        districtLabel.setToolTipText("District");

        districtPCB = new PAMSComboBox();
        // The district box returned here must hold at least one item, because the school list
        // below reads its selected item straight away.
        districtPCB = getDistricts();
        districtPCB.setPreferredSize(new Dimension(75, 20));
        districtPCB.setToolTipText("District");

        // Each change of district clears the school box first, so schools from the previous
        // district never stay in the list.
        districtPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                schoolPCB.removeAllItems();
                // getSelectedItem returns null when the box is empty, and toString would then
                // throw inside this listener.
                getSchools(districtPCB.getSelectedItem().toString().trim());
            }
        });

        districtPanel.setBackground(panelbg);
        districtPanel.setForeground(lgtyellow);
        districtPanel.add(districtLabel);
        districtPanel.add(districtPCB);

        JLabel schoolLabel = new JLabel(" School:");
        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolLabel.setBackground(panelbg);
        schoolLabel.setForeground(lgtyellow);
        schoolLabel.setToolTipText("School");

        // schoolPCB must exist before getSchools runs below, and before the district listener can
        // fire, since both use it.
        schoolPCB = new PAMSComboBox();
        getSchools(districtPCB.getSelectedItem().toString().trim());
        schoolPCB.setPreferredSize(new Dimension(75, 20));
        schoolPCB.setToolTipText("School");

        schoolPanel.setBackground(panelbg);
        schoolPanel.setForeground(lgtyellow);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolPCB);

        JLabel gradeLabel = new JLabel(" Grades:");
        gradeLabel.setToolTipText("Grades");
        gradeLabel.setBackground(panelbg);
        gradeLabel.setForeground(lgtyellow);

        // The field starts with the grades picked last time, so reopening setup shows the earlier
        // selection.
        gradeJTF = new JTextField(SELECTEDGRADES);
        gradeJTF.setToolTipText("Grades Selected");
        // Pressing the field clears both the text and GRADEVECTOR before the popup opens, so the
        // grades are always chosen again from nothing rather than added to the old set.
        gradeJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                gradeJTF.setText("");
                GRADEVECTOR.removeAllElements();
                makeGradePopup();
            }
        });

        JPanel gradePanel = new JPanel(new GridLayout(1, 2));
        gradePanel.setBackground(panelbg);
        gradePanel.setForeground(lgtyellow);
        gradePanel.add(gradeLabel);
        gradePanel.add(gradeJTF);

        JLabel vaccineLabel = new JLabel(" Vaccines to show:");
        JPanel vaccinePanel = new JPanel(new GridLayout(1, 2));
        vaccineLabel.setBackground(panelbg);
        vaccineLabel.setForeground(lgtyellow);
        vaccineLabel.setToolTipText("Vaccines");

        vaccPCB = new PAMSComboBox();
        vaccPCB = getVaccines();
        vaccPCB.setPreferredSize(new Dimension(75, 20));
        vaccPCB.setToolTipText("Select vaccines to show");

        vaccinePanel.setBackground(panelbg);
        vaccinePanel.setForeground(lgtyellow);
        vaccinePanel.add(vaccineLabel);
        vaccinePanel.add(vaccPCB);

        JLabel dobLabel = new JLabel(" DOB FROM:");
        dobLabel.setToolTipText("List all students that were born between these dates");
        dobLabel.setBackground(panelbg);
        dobLabel.setForeground(lgtyellow);

        JLabel dobToLabel = new JLabel("   TO:");
        dobToLabel.setToolTipText("List all students that were born between these dates");
        dobToLabel.setBackground(panelbg);
        dobToLabel.setForeground(lgtyellow);

        // Both DOB fields show the current date formatted as MM/dd/yyyy until a date is picked, so
        // the default DOB range is a single day.
        dobFromJTF = new JTextField(displayDate.format(DOBFROMDATE));
        dobFromJTF.setToolTipText("List all students that were born between these dates");

        dobFromJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dobFromJTF);
            }
        });

        dobToJTF = new JTextField(displayDate.format(DOBTODATE));
        dobToJTF.setToolTipText("List all students that were born between these dates");

        dobToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dobToJTF);
            }
        });

        JPanel dobPanel = new JPanel(new GridLayout(1, 4));
        dobPanel.setBackground(panelbg);
        dobPanel.setForeground(lgtyellow);
        dobPanel.add(dobLabel);
        dobPanel.add(dobFromJTF);
        dobPanel.add(dobToLabel);
        dobPanel.add(dobToJTF);

        JLabel completeLabel = new JLabel(" List \"Complete\" vaccines:");
        JPanel completePanel = new JPanel(new GridLayout(1, 2));
        completeLabel.setBackground(panelbg);
        completeLabel.setForeground(lgtyellow);
        completeLabel.setToolTipText("List vaccines which are marked complete?");

        listCompleteJCB = new JCheckBox("");
        listCompleteJCB.setBackground(panelbg);
        listCompleteJCB.setForeground(lgtyellow);
        // The checkbox always opens unticked, whatever LISTCOMPLETE holds.
        listCompleteJCB.setSelected(false);
        listCompleteJCB.setToolTipText("List vaccines which are marked complete?");

        completePanel.setBackground(panelbg);
        completePanel.setForeground(lgtyellow);
        completePanel.add(completeLabel);
        completePanel.add(listCompleteJCB);

        JLabel dueLabel = new JLabel(" Date Due FROM:");
        dueLabel.setToolTipText("List all students that have vaccines due between these dates");
        dueLabel.setBackground(panelbg);
        dueLabel.setForeground(lgtyellow);

        JLabel dueToLabel = new JLabel("   TO:");
        dueToLabel.setToolTipText("List all students that have vaccines due between these dates");
        dueToLabel.setBackground(panelbg);
        dueToLabel.setForeground(lgtyellow);

        // The due-date range also defaults to today for both ends, so both fields need setting to
        // cover a wider span.
        dueFromJTF = new JTextField(displayDate.format(DATEDUEFROM));
        dueFromJTF.setToolTipText("List all students that have vaccines due between these dates");

        dueFromJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dueFromJTF);
            }
        });

        dueToJTF = new JTextField(displayDate.format(DATEDUETO));
        dueToJTF.setToolTipText("List all students that have vaccines due between these dates");

        dueToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dueToJTF);
            }
        });

        JPanel duePanel = new JPanel(new GridLayout(1, 4));
        duePanel.setBackground(panelbg);
        duePanel.setForeground(lgtyellow);
        duePanel.add(dueLabel);
        duePanel.add(dueFromJTF);
        duePanel.add(dueToLabel);
        duePanel.add(dueToJTF);

        orderByLabel = new JLabel(" Order By:");
        JPanel orderByPanel = new JPanel(new GridLayout(1, 2));
        orderByLabel.setBackground(panelbg);
        orderByLabel.setForeground(lgtyellow);
        orderByLabel.setToolTipText("Order By");

        orderByPCB = new PAMSComboBox();
        // As with the year box, makeCombo supplies the real instance, and the default HOMEROOM is
        // set only after it is assigned.
        orderByPCB = makeCombo();
        orderByPCB.setPreferredSize(new Dimension(75, 20));
        orderByPCB.setToolTipText("Select order to list students");
        // Setting the selection here comes before the action listener is added further down, so
        // this default does not fire orderByPCB_actionPerformed.
        orderByPCB.setSelectedItem("HOMEROOM");

        orderByPanel.setBackground(panelbg);
        orderByPanel.setForeground(lgtyellow);
        orderByPanel.add(orderByLabel);
        orderByPanel.add(orderByPCB);

        // ORDERBY is not set anywhere in this constructor path before this line, so the label text
        // depends on whatever value the field holds at this point.
        individualLabel = new JLabel(ORDERBY);
        individualPanel = new JPanel(new GridLayout(1, 2));
        individualLabel.setBackground(panelbg);
        individualLabel.setForeground(lgtyellow);
        individualLabel.setToolTipText("");

        individualPCB = new PAMSComboBox();
        // The individual box is filled from ORDERBY before its listener is attached, so filling it
        // does not trigger individualPCB_actionPerformed.
        setIndividualBox(ORDERBY);
        individualPCB.setPreferredSize(new Dimension(75, 20));
        individualPCB.setToolTipText("Select order");

        individualPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                individualPCB_actionPerformed(ae);
            }
        });

        // This runs after the listener is added, so choosing ALL here does call
        // individualPCB_actionPerformed whenever ALL is present and not already selected.
        individualPCB.setSelectedItem("ALL");
        individualPanel.setBackground(panelbg);
        individualPanel.setForeground(lgtyellow);
        individualPanel.add(individualLabel);
        individualPanel.add(individualPCB);

        JPanel setupButtonPanel = new JPanel(new GridLayout(1, 2));
        setupButtonPanel.setBackground(panelbg);
        setupButtonPanel.setForeground(lgtyellow);

        cancelButton = new stButton("Cancel");
        cancelButton.setToolTipText("Cancel");
        cancelButton.setMnemonic('C');

        okayButton = new stButton("OK");
        okayButton.setToolTipText("OK");
        okayButton.setMnemonic('K');

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                closeAll();
            }
        });

        // Any key typed while Cancel has focus closes everything, not only Enter or Space.
        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                closeAll();
            }
        });

        okayButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                okayButton_actionPerformed(ae);
            }
        });

        // Typed keys on OK go to a separate handler, apart from the click handler above.
        okayButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                okayButton_keyTyped(ke);
            }
        });

        setupButtonPanel.add(okayButton);
        setupButtonPanel.add(cancelButton);

        // The order-by listener is attached last, after the HOMEROOM default, so building the
        // dialog does not count as a user change of order.
        orderByPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                orderByPCB_actionPerformed(ae);
            }
        });

        // The order of these adds fixes the row order in the eleven-row grid.
        jp.add(yearPanel);
        jp.add(districtPanel);
        jp.add(schoolPanel);
        jp.add(gradePanel);
        jp.add(vaccinePanel);
        jp.add(dobPanel);
        jp.add(completePanel);
        jp.add(duePanel);
        jp.add(orderByPanel);
        jp.add(individualPanel);
        jp.add(setupButtonPanel);

        SETUPBOX.getContentPane().add(jp);
        SETUPBOX.setSize(width, height);
        // The dialog is placed at the lower right of the screen, 40 pixels above the bottom edge.
        // For example, on a 1920x1080 screen the 500x390 box sits at 1420, 650.
        SETUPBOX.setLocation(screenWidth - width,
                screenHeight - (height + 40));
        // The dialog is built as non-modal, so this call returns at once and the constructor goes
        // on while the setup dialog stays open.
        SETUPBOX.setVisible(true);
    }
}
