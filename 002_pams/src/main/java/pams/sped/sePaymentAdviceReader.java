/*
 * Reads a text file of segments ended by "~", with elements split by "*", and shows selected
 * element values in a tabbed dialog. The constructor takes district, school and current year from
 * Master and helper classes, then BuildSetup shows a modal dialog for year, district and school.
 * Pressing OK runs OKAction, which chains chooseFile, readFile, parseVec and makePanel. parseVec
 * and makePanel share the hm field: parseVec replaces it with a map keyed by segment name plus
 * element position, and makePanel reads fixed keys from it. Most label and text-field fields are
 * rebuilt by makePanel with the parsed values rather than used as first created.
 */
package pams.sped;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.PCLstuContactList;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.health.heCheckTables;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import pams.personnel.pePersonnelFunctions;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 *该类的主要功能：读取*.835，然后进行结果的解析。
 */
public class sePaymentAdviceReader {
    /**
     * DISTRICT and SCHOOL start from Master, or from secadd, in the constructor, and OKAction
     * overwrites them with the dialog choices. YEAR is set only in OKAction.
     */
    private String YEAR;

    private String DISTRICT;

    private String SCHOOL;

    /**
     * Used as the title of the setup dialog built in BuildSetup.
     */
    private String version = "10.17.11.1";

    /**
     * Set only by getConnection, to a connection created for the year that pePersonnelFunctions
     * reports.
     */
    private Connection mycoconn = null;

    private String returnValue = System.getProperties().getProperty(
            "line.separator");

    private Master m;

    /**
     * Background of every panel, label and button in both dialogs. makePanel uses yellowColor as
     * the label foreground and Golden as the foreground of the outer panel.
     */
    Color panelbg = new Color(102, 153, 153);

    Color yellowColor = new Color(250, 251, 206);

    Color greenColor = new Color(204, 255, 204);

    Color ltBlueC = new Color(200, 250, 250);

    Color pumpkin = new Color(254, 135, 62);

    Color Red = new Color(239, 16, 10);

    Color Golden = new Color(255, 231, 22);

    /**
     * Holds the absolute, trimmed path from chooseFile, or an empty string when the chooser was
     * not approved.
     */
    private String fileName = "";

    private int UPDATECOUNTER;

    private int INSERTCOUNTER;

    /**
     * Wraps Master's connection. SetupValue uses it for the year list and the school picker. It
     * stays null if construction throws, because the exception is only printed.
     */
    private PCLDataLink dlink = null;

    private JDialog processDialog = null;

    private Toolkit tk = Toolkit.getDefaultToolkit();

    private JPanel processPanel, processPanel2;

    private JTable theTable = new JTable();

    private JProgressBar pbar;

    private JLabel processLabel;

    private Vector BUMPEDVACCINES = new Vector();

    private int BLANKCOUNTER = 0;

    private JFileChooser jfc;

    private JDialog setupDial;

    Container TempCon;

    Container tempCon;

    private String year = "";

    private String district = "";

    private String school = "";

    private String asof = "";

    UIButton OKButton = new UIButton("OK");

    UIButton CancelButton = new UIButton("CANCEL");

    /**
     * Seeded in the constructor with the current year, district and school. It supplies the
     * district and school lists, and the fallback year list used by pulldata.
     */
    PCLstuContactList PCLcontact;

    /**
     * Created in BuildSetup. OKAction and the school picker read the selected item, so each needs
     * a selection before OK is pressed, or toString throws.
     */
    JComboBox yearCombo;

    JComboBox DistCom;

    /**
     * Holds the school code. It starts with SCHOOL and is replaced by whatever the school picker
     * returns.
     */
    JTextField schText = new JTextField();

    Vector distV = new Vector(1, 1);

    Vector schoolsV = new Vector(1, 1);

    /**
     * Filled by pulldata from the spyear column, or from PCLcontact.getYears when that query
     * throws.
     */
    Vector yearsV = new Vector(1, 1);

    Vector gradeV = new Vector(1, 1);

    /**
     * Current year string from GetCurrYear, left empty if that call throws. It preselects the year
     * combo and is the year used for the district and school lookups in BuildSetup.
     */
    private String saveYrS = "";

    JPanel mainPanel = new JPanel();

    /**
     * Replaced in makePanel by a 16-row grid that holds one label-and-field row for each ISA
     * element.
     */
    JPanel interchangeControlHeaderPanel = new JPanel();

    JScrollPane jsp = new JScrollPane();

    /**
     * Recreated in makePanel on each run. Its tabs hold the segment panels, and its size sets its
     * preferred size.
     */
    JTabbedPane interchangeControlHeaderTP = new JTabbedPane();

    private JPanel isaPanel = new JPanel();

    GridLayout gridLayout1 = new GridLayout();

    /**
     * Labels and fields for ISA01 to ISA16. makePanel builds new fields from the hm values stored
     * under those keys.
     */
    JLabel isajl1 = new JLabel("ISA 01");

    JTextField isajtf1 = new JTextField();

    JLabel isajl2 = new JLabel("ISA 02");

    JTextField isajtf2 = new JTextField();

    JLabel isajl3 = new JLabel("ISA 03");

    JTextField isajtf3 = new JTextField();

    JLabel isajl4 = new JLabel("ISA 04");

    JTextField isajtf4 = new JTextField();

    JLabel isajl5 = new JLabel("ISA 05");

    JTextField isajtf5 = new JTextField();

    JLabel isajl6 = new JLabel("ISA 06");

    JTextField isajtf6 = new JTextField();

    JLabel isajl7 = new JLabel("ISA 07");

    JTextField isajtf7 = new JTextField();

    JLabel isajl8 = new JLabel("ISA 08");

    JTextField isajtf8 = new JTextField();

    JLabel isajl9 = new JLabel("ISA 09");

    JTextField isajtf9 = new JTextField();

    JLabel isajl10 = new JLabel("ISA 10");

    JTextField isajtf10 = new JTextField();

    JLabel isajl11 = new JLabel("ISA 11");

    JTextField isajtf11 = new JTextField();

    JLabel isajl12 = new JLabel("ISA 12");

    JTextField isajtf12 = new JTextField();

    JLabel isajl13 = new JLabel("ISA 13");

    JTextField isajtf13 = new JTextField();

    JLabel isajl14 = new JLabel("ISA 14");

    JTextField isajtf14 = new JTextField();

    JLabel isajl15 = new JLabel("ISA 15");

    JTextField isajtf15 = new JTextField();

    JLabel isajl16 = new JLabel("ISA 16");

    JTextField isajtf16 = new JTextField();

    private JPanel gsPanel = new JPanel();

    GridLayout gridLayout2 = new GridLayout();

    /**
     * Labels and fields for GS01 to GS08, filled from the eight tokens after the GS segment ID.
     */
    JLabel gsjl1 = new JLabel("GS 01");

    JTextField gsjtf1 = new JTextField();

    JLabel gsjl2 = new JLabel("GS 02");

    JTextField gsjtf2 = new JTextField();

    JLabel gsjl3 = new JLabel("GS 03");

    JTextField gsjtf3 = new JTextField();

    JLabel gsjl4 = new JLabel("GS 04");

    JTextField gsjtf4 = new JTextField();

    JLabel gsjl5 = new JLabel("GS 05");

    JTextField gsjtf5 = new JTextField();

    JLabel gsjl6 = new JLabel("GS 06");

    JTextField gsjtf6 = new JTextField();

    JLabel gsjl7 = new JLabel("GS 07");

    JTextField gsjtf7 = new JTextField();

    JLabel gsjl8 = new JLabel("GS 08");

    JTextField gsjtf8 = new JTextField();

    private JPanel stPanel = new JPanel();

    GridLayout gridLayout3 = new GridLayout();

    /**
     * Labels and fields for ST01 and ST02, the first two tokens after the ST segment ID.
     */
    JLabel stjl1 = new JLabel("ST 01");

    JTextField stjtf1 = new JTextField();

    JLabel stjl2 = new JLabel("ST 02");

    JTextField stjtf2 = new JTextField();

    private JPanel bprPanel = new JPanel();

    GridLayout gridLayout4 = new GridLayout();

    /**
     * Labels and fields for BPR01 to BPR16, filled from split positions 1 to 16. BPR00 holds the
     * segment ID itself and gets no field.
     */
    JLabel bprjl1 = new JLabel("BPR 01");

    JTextField bprjtf1 = new JTextField();

    JLabel bprjl2 = new JLabel("BPR 02");

    JTextField bprjtf2 = new JTextField();

    JLabel bprjl3 = new JLabel("BPR 03");

    JTextField bprjtf3 = new JTextField();

    JLabel bprjl4 = new JLabel("BPR 04");

    JTextField bprjtf4 = new JTextField();

    JLabel bprjl5 = new JLabel("BPR 05");

    JTextField bprjtf5 = new JTextField();

    JLabel bprjl6 = new JLabel("BPR 06");

    JTextField bprjtf6 = new JTextField();

    JLabel bprjl7 = new JLabel("BPR 07");

    JTextField bprjtf7 = new JTextField();

    JLabel bprjl8 = new JLabel("BPR 08");

    JTextField bprjtf8 = new JTextField();

    JLabel bprjl9 = new JLabel("BPR 09");

    JTextField bprjtf9 = new JTextField();

    JLabel bprjl10 = new JLabel("BPR 10");

    JTextField bprjtf10 = new JTextField();

    JLabel bprjl11 = new JLabel("BPR 11");

    JTextField bprjtf11 = new JTextField();

    JLabel bprjl12 = new JLabel("BPR 12");

    JTextField bprjtf12 = new JTextField();

    JLabel bprjl13 = new JLabel("BPR 13");

    JTextField bprjtf13 = new JTextField();

    JLabel bprjl14 = new JLabel("BPR 14");

    JTextField bprjtf14 = new JTextField();

    JLabel bprjl15 = new JLabel("BPR 15");

    JTextField bprjtf15 = new JTextField();

    JLabel bprjl16 = new JLabel("BPR 16");

    JTextField bprjtf16 = new JTextField();

    private JPanel trnPanel = new JPanel();

    GridLayout gridLayout5 = new GridLayout();

    /**
     * Labels and fields for TRN01 to TRN03, filled from the last TRN segment read, because each
     * TRN overwrites the previous one.
     */
    JLabel trnjl1 = new JLabel("TRN 01");

    JTextField trnjtf1 = new JTextField();

    JLabel trnjl2 = new JLabel("TRN 02");

    JTextField trnjtf2 = new JTextField();

    JLabel trnjl3 = new JLabel("TRN 03");

    JTextField trnjtf3 = new JTextField();

    private JPanel refPanel = new JPanel();

    GridLayout gridLayout6 = new GridLayout();

    /**
     * Show the REF*EV values stored as REFEV01 and REFEV02.
     */
    JLabel refjl1 = new JLabel("REF 01");

    JTextField refjtf1 = new JTextField();

    JLabel refjl2 = new JLabel("REF 02");

    JTextField refjtf2 = new JTextField();
    
    //REF segment for "1D" value
    private JPanel ref2Panel = new JPanel();

    /**
     * makePanel fills these from REF1D01 and REF1D02 through makeString, so they stay blank when
     * no such segment was read.
     */
    JLabel ref2jl1 = new JLabel("REF 01");

    JTextField ref2jtf1 = new JTextField();

    JLabel ref2jl2 = new JLabel("REF 02");

    JTextField ref2jtf2 = new JTextField();
    //REF segment for "TJ" value
    private JPanel ref3Panel = new JPanel();

    /**
     * Filled from REFTJ01 and REFTJ02 through makeString, so they stay blank when no REF*TJ
     * segment was read.
     */
    JLabel ref3jl1 = new JLabel("REF 01");

    JTextField ref3jtf1 = new JTextField();

    JLabel ref3jl2 = new JLabel("REF 02");

    JTextField ref3jtf2 = new JTextField();
    
    private JPanel dtmPanel = new JPanel();

    GridLayout gridLayout7 = new GridLayout();

    /**
     * Show only the first DTM segment in the file, because parseVec ignores any later DTM once
     * DTM00 exists.
     */
    JLabel dtmjl1 = new JLabel("DTM 01");

    JTextField dtmjtf1 = new JTextField();

    JLabel dtmjl2 = new JLabel("DTM 02");

    JTextField dtmjtf2 = new JTextField();

    private JPanel n1prPanel = new JPanel();

    GridLayout gridLayout8 = new GridLayout();

    /**
     * Created without text. makePanel replaces these with labels N1PR01 and N1PR02 for the payer
     * name values.
     */
    JLabel n1prjl1 = new JLabel();

    JTextField n1prjtf1 = new JTextField();

    JLabel n1prjl2 = new JLabel();

    JTextField n1prjtf2 = new JTextField();

    private JPanel n2prPanel = new JPanel();

    /**
     * makePanel creates only n2prjl1, labelled N2PR01. parseVec stores no N2 keys, so these fields
     * keep their initial empty state.
     */
    JLabel n2prjl1 = new JLabel();

    JTextField n2prjtf1 = new JTextField();
    JLabel n2prjl2 = new JLabel();
    JTextField n2prjtf2 = new JTextField();

    private JPanel n3prPanel = new JPanel();

    /**
     * Show the N3 address elements stored as N3PR01 and N3PR02. makePanel places them in the payer
     * tab.
     */
    JLabel n3prjl1 = new JLabel();

    JTextField n3prjtf1 = new JTextField();
    JLabel n3prjl2 = new JLabel();
    JTextField n3prjtf2 = new JTextField();

    private JPanel n4prPanel = new JPanel();

    /**
     * Show the N4 elements stored as N4PR01 and N4PR02, also placed in the payer tab.
     */
    JLabel n4prjl1 = new JLabel();

    JTextField n4prjtf1 = new JTextField();
    JLabel n4prjl2 = new JLabel();
    JTextField n4prjtf2 = new JTextField();

    private JPanel n1pePanel = new JPanel();

    /**
     * Payee name fields, filled from N1PE01 and N1PE02.
     */
    JLabel n1pejl1 = new JLabel();

    JTextField n1pejtf1 = new JTextField();
    JLabel n1pejl2 = new JLabel();
    JTextField n1pejtf2 = new JTextField();

    private JPanel n3Panel = new JPanel();

    GridLayout gridLayout9 = new GridLayout();

    JLabel n3jl1 = new JLabel("N3 01");

    JTextField n3jtf1 = new JTextField();

    JLabel n3jl2 = new JLabel("N3 02");

    JTextField n3jtf2 = new JTextField();

    private JPanel n4Panel = new JPanel();

    GridLayout gridLayout10 = new GridLayout();

    JLabel n4jl1 = new JLabel("N4 01");

    JTextField n4jtf1 = new JTextField();

    JLabel n4jl2 = new JLabel("N4 02");

    JTextField n4jtf2 = new JTextField();

    JLabel n4jl3 = new JLabel("N4 03");

    JTextField n4jtf3 = new JTextField();

    private JPanel n1PayeePanel = new JPanel();

    GridLayout gridLayout11 = new GridLayout();

    JLabel n1Payeejl1 = new JLabel("N1 01");

    JTextField n1Payeejtf1 = new JTextField();

    JLabel n1Payeejl2 = new JLabel("N1 02");

    JTextField n1Payeejtf2 = new JTextField();

    JLabel n1Payeejl3 = new JLabel("N1 03");

    JTextField n1Payeejtf3 = new JTextField();

    JLabel n1Payeejl4 = new JLabel("N1 04");

    private JPanel refPayeePanel = new JPanel();

    GridLayout gridLayout12 = new GridLayout();

    JLabel refpayeejl1 = new JLabel("REF 01");

    JTextField refPayeejtf1 = new JTextField();

    JLabel refPayeejl2 = new JLabel("REF 02");

    JTextField refPayeejtf2 = new JTextField();

    private JPanel refPayee2Panel = new JPanel();

    GridLayout gridLayout13 = new GridLayout();

    JLabel refpayee2jl1 = new JLabel("REF 01");

    JTextField refPayee2jtf1 = new JTextField();

    JLabel refPayee2jl2 = new JLabel("REF 02");

    JTextField refPayee2jtf2 = new JTextField();


    
    JTable serviceTable = new JTable();

    /**
     * Maps keys such as ISA01, BPR00 or N1PE02 to element text passed through makeString. parseVec
     * replaces the map on every run, so values from an earlier file cannot reach the next display.
     */
    HashMap hm = new HashMap();

    public sePaymentAdviceReader(Master master) {
        // Master supplies the default district and school, the database connection and the pk flag
        // checked below.
        this.m = master;

        try {
            DISTRICT = this.m.getDistrict();
            SCHOOL = this.m.getSchool();

            // When pk is Y, the secadd selection replaces the district and school taken from
            // Master.
            if (this.m.pk.equalsIgnoreCase("Y")) {
                secadd thisAdd = new secadd(m, "Sped", "Payment Advice Reader");
                DISTRICT = thisAdd.schoolDistrictS;
                SCHOOL = thisAdd.schoolNumberS;

            }
        } catch (Exception getdefdist) {
            // Failures are printed and construction continues with whatever district and school
            // were already set.
            getdefdist.printStackTrace();
        }

        // heCheckTables is constructed only for what its constructor does. The instance is not
        // kept.
        new heCheckTables(m);

        try {
            dlink = new PCLDataLink(m.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        try {
            // saveYrS gets the current year from GetCurrYear. If this throws, it keeps its empty
            // initial value and the year combo has nothing to preselect.
            GetCurrYear cy = new GetCurrYear();

            saveYrS = cy.getDate();

            cy = null;
        } catch (Exception getdists) {
            getdists.printStackTrace();
            System.out
                    .println("exception getting the current year is:  " + getdists.toString());
        }

        // A blank school becomes the fixed code 700. That value then seeds PCLcontact and the
        // school field.
        if (SCHOOL.equals("")) {
            SCHOOL = "700";
        }

        // PCLcontact must exist before BuildSetup, which asks it for districts and schools and
        // uses it as the year fallback in pulldata.
        PCLcontact = new PCLstuContactList(m.getConnection());
        PCLcontact.SetDefaultData(saveYrS, DISTRICT, SCHOOL);

        System.out.println("about to print setup");
        // BuildSetup ends by showing a modal dialog, so the constructor does not return until OK
        // or Cancel hides that dialog.
        BuildSetup();
    }

    /**
     * Builds the year, district and school rows plus OK and Cancel, sizes the dialog to 400 by 175
     * at screen position (400, 250) and shows it. Because the dialog is modal, the final
     * setVisible(true) blocks until a button hides it.
     */
    private void BuildSetup() {

        // build the dialog box that lets the user pick the year,
        // district and school

        setupDial = new JDialog(setupDial, version, true);
        // setupDial was still null when passed as owner just above, so the new dialog has no
        // owner. version is its title and true makes it modal.
        setupDial.setBackground(panelbg);
        tempCon = setupDial.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        setupDial.setBackground(panelbg);

        System.out.println(" year = " + saveYrS + "   district = " + DISTRICT);

        JLabel empty = new JLabel(" ");

        // build the year selectors
        empty.setBackground(panelbg);
        empty.setForeground(panelbg);
        // The year list comes from SetupValue through dlink, and pulldata turns its rows into
        // plain strings.
        PamsData test = SetupValue.getYears(dlink);
        yearsV = pulldata(test);
        yearCombo = new JComboBox(yearsV);

        // A non-editable JComboBox selects saveYrS only if an equal item is in the list. Otherwise
        // the first year stays selected.
        yearCombo.setSelectedItem(saveYrS);

        // build the district selectors
        distV = PCLcontact.getDists(saveYrS);

        // The district combo starts on the first entry of distV and does not preselect DISTRICT.
        DistCom = new JComboBox(distV);

        // build the school selectors
        schoolsV = PCLcontact.getSchools(saveYrS, DISTRICT);

        // /////////////////////////////////////////////////////////////////////////////////////
        // choose school
        // /////////////////////////////////////////////////////////////////////////////////////

        schText.setPreferredSize(new Dimension(100, 20));

        // The field opens on SCHOOL as settled by the constructor, which is 700 when no school was
        // found.
        schText.setText(SCHOOL);

        // Each click re-queries schools for the year and district selected at that moment, so
        // changing either combo affects the next click.
        schText.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {

                schoolsV = PCLcontact.getSchools(yearCombo.getSelectedItem().toString()
                        .trim(), DistCom.getSelectedItem().toString().trim());
                System.out.println(schoolsV);
                // The PamsData returned here is not kept. The picker below gets its own list from
                // SetupValue.getSchools for the same year and district.
                ReworkSchVector(schoolsV);

                // The picker is owned by setupDial, and its getString result replaces the school
                // field text.
                UIListPicker ListPick = new UIListPicker(setupDial, "School Select",
                        SetupValue.getSchools(dlink, m.getSA(), yearCombo.getSelectedItem().toString(), DistCom.getSelectedItem().toString()), true,
                        false);

                schText.setText(ListPick.getString());

            }
        });

        JPanel midPanel = new JPanel();
        // Three rows, added below in the order year, district, school.
        midPanel.setLayout(new GridLayout(3, 1));
        midPanel.setBackground(panelbg);

        JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
        JPanel yPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
        sPanel.setBackground(panelbg);
        dPanel.setBackground(panelbg);
        yPanel.setBackground(panelbg);

        JLabel Sch = new JLabel("School: ");
        JLabel Dist = new JLabel("Select a District: ");
        JLabel Yr = new JLabel("Select the Year: ");

        yPanel.add(Yr);
        yPanel.add(empty);
        yPanel.add(yearCombo);
        dPanel.add(Dist);
        dPanel.add(empty);
        dPanel.add(DistCom);
        sPanel.add(Sch);
        sPanel.add(empty);
        sPanel.add(schText);

        midPanel.add(yPanel);
        midPanel.add(dPanel);
        midPanel.add(sPanel);

        JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 10));
        SetUpRow.setBackground(panelbg);

        OKButton.setBackground(panelbg);
        OKButton.setColor(greenColor);
        // OKAction runs to completion before the setup dialog is hidden, including the file
        // chooser, parsing and showing the result dialog. The wait cursor covers that whole span.
        OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupDial.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                OKAction();
                setupDial.setVisible(false);
                setupDial.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });
        OKButton.setPreferredSize(new Dimension(96, 26));
        SetUpRow.add(OKButton);
        SetUpRow.add(empty);

        CancelButton.setBackground(panelbg);
        CancelButton.setColor(greenColor);
        // Hiding the modal dialog lets the constructor return without reading any file.
        CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                setupDial.setVisible(false);

            }
        });
        CancelButton.setPreferredSize(new Dimension(96, 26));

        SetUpRow.add(CancelButton);
        SetUpRow.setBorder(BorderFactory.createEtchedBorder());

        tempCon.add(midPanel, BorderLayout.CENTER);
        tempCon.add(SetUpRow, BorderLayout.SOUTH);

        tempCon.setBackground(panelbg);

        // Fixed size and position in pixels, independent of screen size, unlike the result dialog
        // in makePanel.
        setupDial.setSize(400, 175);

        setupDial.setLocation(400, 250);

        setupDial.toFront();
        setupDial.setVisible(true);
    }

    /**
     * Copies the selected year, district and school, asks for a file, parses its contents into
     * hm and shows hm.
     */
    public void OKAction() {

        // get variables from dialog
        YEAR = StringUtil.scrub(yearCombo.getSelectedItem().toString());
        // These selections replace the constructor defaults. Each combo needs a selected item, or
        // toString throws before a file is chosen.
        DISTRICT = StringUtil.scrub(DistCom.getSelectedItem().toString());
        SCHOOL = StringUtil.scrub(schText.getText());

        // chooseFile returns an empty string when the chooser is cancelled. readFile then fails to
        // open it and returns an empty vector, which ends the method at the check below.
        fileName = chooseFile();

        Vector vec = readFile(fileName);

        // nothing was read (no file chosen or an empty file)
        if (vec.isEmpty() || vec.elementAt(0) == null) {
            return;
        }

        // parse the segments into hm
        parseVec(vec);

        // makePanel reads hm just as parseVec left it, and needs the keys it looks up through
        // toString to be present.
        makePanel(hm);

    }

    /**
     * Turns null into an empty string and trims other input, then passes the result through
     * StringUtil.scrub, so scrub never gets null from here. It is used both when storing elements
     * and when makePanel reads keys that may be missing.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else if (temp.length() == 0) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return StringUtil.scrub(temp);

    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////

    private Vector parseVec(Vector theVec) {
        // This vector is never filled. The parsed values go into hm instead.
        Vector returnVector = new Vector();
        // A new map on each call, so keys from a previous file do not survive into this one.
        hm = new HashMap();

        // readFile joins all lines of the file, so the whole interchange is in the first element.
        String testString = theVec.elementAt(0).toString();
        // A first element of length zero, which happens when the file's only content is blank
        // lines, adds no keys at all.
        if (testString.length() > 0) {
            // segments are separated by "~"
            StringTokenizer st = new StringTokenizer(testString, "~");

            // get each segment, one at a time

            do {
                // The do-while takes a token before checking for one, so the text must contain at
                // least one character other than "~". StringTokenizer skips empty tokens, so "~~"
                // yields no empty segment.
                String theTest = st.nextToken().toString();

                // process the segment
                if (theTest.startsWith("ISA")) {
                    // StringTokenizer merges consecutive "*" delimiters, so an empty ISA element
                    // is skipped and the values after it move one key earlier. The split-based
                    // branches below keep empty elements in place. The first token, the ID ISA, is
                    // discarded.
                    StringTokenizer st2 = new StringTokenizer(theTest, "*");
                    // The body normally runs once. It repeats only if tokens remain after ISA16;
                    // each repeat discards one token and overwrites the keys from the tokens that
                    // follow.
                    do {
                        st2.nextToken();
                        hm.put("ISA01", makeString(st2.nextToken().toString()));
                        hm.put("ISA02", makeString(st2.nextToken().toString()));
                        hm.put("ISA03", makeString(st2.nextToken().toString()));
                        hm.put("ISA04", makeString(st2.nextToken().toString()));
                        hm.put("ISA05", makeString(st2.nextToken().toString()));
                        hm.put("ISA06", makeString(st2.nextToken().toString()));
                        hm.put("ISA07", makeString(st2.nextToken().toString()));
                        hm.put("ISA08", makeString(st2.nextToken().toString()));
                        hm.put("ISA09", makeString(st2.nextToken().toString()));
                        hm.put("ISA10", makeString(st2.nextToken().toString()));
                        hm.put("ISA11", makeString(st2.nextToken().toString()));
                        hm.put("ISA12", makeString(st2.nextToken().toString()));
                        hm.put("ISA13", makeString(st2.nextToken().toString()));
                        hm.put("ISA14", makeString(st2.nextToken().toString()));
                        hm.put("ISA15", makeString(st2.nextToken().toString()));
                        // ISA16 may be absent. It is then stored as an empty string instead of
                        // making nextToken throw.
                        if (st2.hasMoreTokens()) {
                            hm.put("ISA16", makeString(st2.nextToken().toString()));
                        } else {
                            hm.put("ISA16", "");
                        }

                    } while (st2.hasMoreTokens());
                } else if (theTest.startsWith("GS")) {
                    // The prefix test accepts any segment starting with GS. At least eight tokens
                    // must follow the ID, or nextToken throws NoSuchElementException and parsing
                    // stops.
                    StringTokenizer st2 = new StringTokenizer(theTest, "*");
                    do {
                        st2.nextToken();
                        hm.put("GS01", makeString(st2.nextToken().toString()));
                        hm.put("GS02", makeString(st2.nextToken().toString()));
                        hm.put("GS03", makeString(st2.nextToken().toString()));
                        hm.put("GS04", makeString(st2.nextToken().toString()));
                        hm.put("GS05", makeString(st2.nextToken().toString()));
                        hm.put("GS06", makeString(st2.nextToken().toString()));
                        hm.put("GS07", makeString(st2.nextToken().toString()));
                        hm.put("GS08", makeString(st2.nextToken().toString()));
                    } while (st2.hasMoreTokens());
                } else if (theTest.startsWith("ST")) {
                    // Any segment starting with ST matches here. If more than two tokens follow
                    // the ID, the loop runs again, discards one token and overwrites ST01 and ST02
                    // from the next two.
                    StringTokenizer st2 = new StringTokenizer(theTest, "*");
                    do {
                        st2.nextToken();
                        hm.put("ST01", makeString(st2.nextToken().toString()));
                        hm.put("ST02", makeString(st2.nextToken().toString()));
                    } while (st2.hasMoreTokens());
                } else if (theTest.startsWith("BPR")) {
                    // String.split keeps empty elements between "*" but drops trailing empty ones.
                    // The segment must therefore yield at least 17 parts, the ID plus 16 elements,
                    // or indexing throws ArrayIndexOutOfBoundsException. A later BPR overwrites
                    // all these keys.
                    String[] splitter = theTest.split("\\*");
                    hm.put("BPR00", makeString(splitter[0]));
                    hm.put("BPR01", makeString(splitter[1]));
                    hm.put("BPR02", makeString(splitter[2]));
                    hm.put("BPR03", makeString(splitter[3]));
                    hm.put("BPR04", makeString(splitter[4]));
                    hm.put("BPR05", makeString(splitter[5]));
                    hm.put("BPR06", makeString(splitter[6]));
                    hm.put("BPR07", makeString(splitter[7]));
                    hm.put("BPR08", makeString(splitter[8]));
                    hm.put("BPR09", makeString(splitter[9]));
                    hm.put("BPR10", makeString(splitter[10]));
                    hm.put("BPR11", makeString(splitter[11]));
                    hm.put("BPR12", makeString(splitter[12]));
                    hm.put("BPR13", makeString(splitter[13]));
                    hm.put("BPR14", makeString(splitter[14]));
                    hm.put("BPR15", makeString(splitter[15]));
                    hm.put("BPR16", makeString(splitter[16]));

                } else if (theTest.startsWith("TRN")) {
                    // Needs the ID plus three elements. For example, TRN*a*b*c stores TRN00=TRN,
                    // TRN01=a, TRN02=b and TRN03=c. A later TRN segment replaces them.
                    String[] splitter = theTest.split("\\*");
                    hm.put("TRN00", makeString(splitter[0]));
                    hm.put("TRN01", makeString(splitter[1]));
                    hm.put("TRN02", makeString(splitter[2]));
                    hm.put("TRN03", makeString(splitter[3]));
                } else if (theTest.startsWith("REF*EV")) {
                    String[] splitter = theTest.split("\\*");
                    hm.put("REFEV00", makeString(splitter[0]));
                    hm.put("REFEV01", makeString(splitter[1]));
                    hm.put("REFEV02", makeString(splitter[2]));
                } 

                // This second chain is tested for every segment, separately from the first. No
                // prefix appears in both chains, so a segment matches at most one branch overall.
                // containsKey keeps the first DTM and lets later DTM segments fall through
                // unmatched.
                if (theTest.startsWith("DTM") && !hm.containsKey("DTM00")) {
                    String[] splitter = theTest.split("\\*");
                    hm.put("DTM00", makeString(splitter[0]));
                    hm.put("DTM01", makeString(splitter[1]));
                    hm.put("DTM02", makeString(splitter[2]));
                } else if (theTest.startsWith("N1*PR")) {
                    // Payer name: needs the ID, a qualifier and a name. A repeated N1*PR
                    // overwrites these keys.
                    String[] splitter = theTest.split("\\*");
                    hm.put("N1PR00", makeString(splitter[0]));
                    hm.put("N1PR01", makeString(splitter[1]));
                    hm.put("N1PR02", makeString(splitter[2]));
                } else if (theTest.startsWith("N3*") && !hm.containsKey("N1PE00")) {
                    String[] splitter = theTest.split("\\*");
                    hm.put("N3PR00", makeString(splitter[0]));
                    hm.put("N3PR01", makeString(splitter[1]));
                    hm.put("N3PR02", splitter.length > 2 ? makeString(splitter[2]) : makeString(""));
                } else if (theTest.startsWith("N4*") && !hm.containsKey("N1PE00")) {
                    // Needs at least two elements after the ID. A later N4 seen before N1*PE
                    // overwrites these keys.
                    String[] splitter = theTest.split("\\*");
                    hm.put("N4PR00", makeString(splitter[0]));
                    hm.put("N4PR01", makeString(splitter[1]));
                    hm.put("N4PR02", makeString(splitter[2]));
                }

                else if (theTest.startsWith("N1*PE")) {
                    // Storing N1PE00 here is what stops later N3 and N4 segments from overwriting
                    // the payer address keys.
                    String[] splitter = theTest.split("\\*");
                    hm.put("N1PE00", makeString(splitter[0]));
                    hm.put("N1PE01", makeString(splitter[1]));
                    hm.put("N1PE02", makeString(splitter[2]));
                }
                else if (theTest.startsWith("REF*1D")) {
                    // REF*1D and REF*TJ values go under separate keys, so they never overwrite
                    // REFEV01 or REFEV02.
                    String[] splitter = theTest.split("\\*");
                    hm.put("REF1D00", makeString(splitter[0]));
                    hm.put("REF1D01", makeString(splitter[1]));
                    hm.put("REF1D02", makeString(splitter[2]));
                }  
                else if (theTest.startsWith("REF*TJ")) {
                    String[] splitter = theTest.split("\\*");
                    hm.put("REFTJ00", makeString(splitter[0]));
                    hm.put("REFTJ01", makeString(splitter[1]));
                    hm.put("REFTJ02", makeString(splitter[2]));
                }
                else if (theTest.startsWith("LX")) {
                }

            } while (st.hasMoreTokens());
        }

        return returnVector;
    }

    /**
     * Returns a vector with all lines of the file joined into one string, or an empty vector if
     * the file cannot be opened or read.
     */
    private Vector readFile(String theFile) {

        System.out.println("reading 835 file...");

        Vector returnVector = new Vector();
        try {
            // Constructing a File fails only for a null path. An empty or missing path from
            // chooseFile passes here and is caught when FileReader opens it below.
            new File(theFile);
        } catch (Exception e) {
            System.out.println("sePaymentAdviceReader.java  /readFile no file present - " + e);
            return returnVector;
        }
        try {
            String tempString = "";

            // open the file
            FileReader fr = new FileReader(theFile);
            BufferedReader br = new BufferedReader(fr);
            // read every line of the file, join them
            // and add the result to the returnVector
            String line = "";
            // Lines are appended with no separator, so line breaks vanish and only "~" divides
            // segments. For example, "ISA*a~" followed by "GS*b~" becomes "ISA*a~GS*b~".
            line = br.readLine();
            if (line != null) {
                StringBuffer sb = new StringBuffer(line);
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                line = sb.toString();
            }
            // For an empty file, line is still null here, so the vector holds a single null
            // element, which OKAction checks for.
            returnVector.addElement(line);
            br.close();
        } catch (Exception fileEx) {
            // An error while reading returns the vector before anything was added, because the
            // joined line is added only after the loop ends.
            return returnVector;
        }
        return returnVector;
    }

    private String getTimeStampDate() {
        // Date.toString gives the default JVM text form in the local time zone.
        Date now = new Date();
        return now.toString();
    }

    private String getToday() {

        // Builds today's local date as MM/dd/yyyy. Calendar.MONTH counts from zero, hence the +1
        // below.
        String returnDay = "";

        NumberFormat nf = NumberFormat.getInstance();

        Calendar date = Calendar.getInstance();

        // get the month value
        int Month = date.get(Calendar.MONTH) + 1;

        // get the day of the month value
        int Day = date.get(Calendar.DAY_OF_MONTH);

        // get the year
        int Year = date.get(Calendar.YEAR);

        // Month and day below 10 get a leading zero, so the third month and fifth day begin the
        // result as 03/05/.
        String stringMonth = String.valueOf(Month);
        if (Month < 10)
            stringMonth = "0" + String.valueOf(Month);

        String stringDay = String.valueOf(Day);
        if (Day < 10)
            stringDay = "0" + String.valueOf(Day);

        return returnDay = stringMonth + "/" + stringDay + "/" + Year;

    }

    /**
     * Collects the spyear column of every row, scrubbed, in cursor order.
     */
    private Vector pulldata(PamsData test) {
        Vector row = new Vector();

        try {
            // first() checks that there is at least one row, and beforeFirst rewinds so the while
            // loop reads that first row too. No rows gives an empty vector.
            if (test.first()) {
                test.beforeFirst(); // force the cursor
                while (test.next()) {
                    row.addElement(StringUtil.scrub(test.getString("spyear")));

                    System.out.println(StringUtil.scrub(test.getString("spyear")));
                }
            }
        } catch (Exception exception) {
            // Any exception, including a null PamsData, replaces the rows gathered so far with the
            // contact list's year list.
            row = PCLcontact.getYears();
            exception.printStackTrace();
        }
        return row;
    }

    /**
     * Converts entries such as "701 Central High" into two-column rows, Value 701 and Description
     * Central High, split at the first space, under the headers Value and Description.
     */
    private PamsData ReworkSchVector(Vector sch) {
        PamsData pd = new PamsData();
        Vector hVec = new Vector();
        hVec.add("Value");
        hVec.add("Description");
        Vector dVec = new Vector();
        Vector rVec = new Vector();
        for (int i = 0; i < sch.size(); i++) {
            String temp = sch.elementAt(i).toString().trim();
            String num = "";
            String name = "";
            int stop = 0;
            try {
                // An entry without a space gives indexOf -1, so substring throws, the stack trace
                // is printed and the entry is left out. rVec is renewed after every entry, so rows
                // never share a vector.
                stop = temp.indexOf(" "); // find space
                num = temp.substring(0, stop).trim();
                name = temp.substring(stop).trim();
                rVec.addElement(num);
                rVec.addElement(name);
                dVec.addElement(rVec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rVec = new Vector();
        }

        pd.set_HEADER(hVec);
        pd.set_ROWS(dVec);
        return pd;
    }

    /**
     * Builds a dialog with one tab per segment group, each showing label-and-field pairs from
     * theHash. Every ISA, GS, ST, BPR, TRN, N1PR, N3PR, N4PR and N1PE key read through toString
     * must be present, or a NullPointerException ends the method before anything is shown.
     */
    public void makePanel(HashMap theHash) {
        JDialog aFrame = new JDialog();
        aFrame.setTitle("Payment Advice Reader");
        JPanel returnPanel = new JPanel();
        System.out.println(theHash);

        // Screen size less 30 pixels each way, such as 1890 by 1050 on a 1920 by 1080 screen. The
        // same size is reused for the panels and the dialog.
        interchangeControlHeaderTP = new JTabbedPane();
        // build a panel that will allow us to add other components to it
        interchangeControlHeaderTP.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        interchangeControlHeaderTP.setBackground(panelbg);
        interchangeControlHeaderTP.setForeground(yellowColor);
        interchangeControlHeaderTP.setToolTipText("ISA");

        interchangeControlHeaderPanel = new JPanel();
        interchangeControlHeaderPanel.setBackground(panelbg);
        interchangeControlHeaderPanel.setForeground(yellowColor);
        interchangeControlHeaderPanel.setToolTipText("Interchange Control Header (ISA)");
        // Sixteen rows, one per ISA element. Each row is one of the middlePanels below, with a
        // label on the left and a field on the right in GridLayout(1, 2).
        interchangeControlHeaderPanel.setLayout(new GridLayout(16, 1));

        JPanel middlePanel = new JPanel();
        middlePanel.setBackground(panelbg);
        middlePanel.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel2 = new JPanel();
        middlePanel2.setBackground(panelbg);
        middlePanel2.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel3 = new JPanel();
        middlePanel3.setBackground(panelbg);
        middlePanel3.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel4 = new JPanel();
        middlePanel4.setBackground(panelbg);
        middlePanel4.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel5 = new JPanel();
        middlePanel5.setBackground(panelbg);
        middlePanel5.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel6 = new JPanel();
        middlePanel6.setBackground(panelbg);
        middlePanel6.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel7 = new JPanel();
        middlePanel7.setBackground(panelbg);
        middlePanel7.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel8 = new JPanel();
        middlePanel8.setBackground(panelbg);
        middlePanel8.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel9 = new JPanel();
        middlePanel9.setBackground(panelbg);
        middlePanel9.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel10 = new JPanel();
        middlePanel10.setBackground(panelbg);
        middlePanel10.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel11 = new JPanel();
        middlePanel11.setBackground(panelbg);
        middlePanel11.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel12 = new JPanel();
        middlePanel12.setBackground(panelbg);
        middlePanel12.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel13 = new JPanel();
        middlePanel13.setBackground(panelbg);
        middlePanel13.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel14 = new JPanel();
        middlePanel14.setBackground(panelbg);
        middlePanel14.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel15 = new JPanel();
        middlePanel15.setBackground(panelbg);
        middlePanel15.setLayout(new GridLayout(1, 2));
        
        
        JPanel middlePanel16 = new JPanel();
        middlePanel16.setBackground(panelbg);
        middlePanel16.setLayout(new GridLayout(1, 2));

        // Each ISA value is read with toString, so keys ISA01 to ISA16 must all exist. parseVec
        // sets all of them only when the file has an ISA segment with at least fifteen elements.
        isajl1 = new JLabel("ISA01");
        isajl1.setBackground(panelbg);
        isajl1.setForeground(yellowColor);
        isajtf1 = new JTextField(theHash.get("ISA01").toString());
        middlePanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        middlePanel.add(isajl1);
        middlePanel.add(isajtf1);

        isajl2 = new JLabel("ISA02");
        isajl2.setBackground(panelbg);
        isajl2.setForeground(yellowColor);
        isajtf2 = new JTextField(theHash.get("ISA02").toString());
 
        middlePanel2.add(isajl2);
        middlePanel2.add(isajtf2);
        
        
        isajl3 = new JLabel("ISA03");
        isajl3.setBackground(panelbg);
        isajl3.setForeground(yellowColor);
        isajtf3 = new JTextField(theHash.get("ISA03").toString());
        middlePanel3.add(isajl3);
        middlePanel3.add(isajtf3);
        
        
        
        isajl4 = new JLabel("ISA04");
        isajl4.setBackground(panelbg);
        isajl4.setForeground(yellowColor);
        isajtf4 = new JTextField(theHash.get("ISA04").toString());
        middlePanel4.add(isajl4);
        middlePanel4.add(isajtf4);
        
        
        
        isajl5 = new JLabel("ISA05");
        isajl5.setBackground(panelbg);
        isajl5.setForeground(yellowColor);
        isajtf5 = new JTextField(theHash.get("ISA05").toString());
        middlePanel5.add(isajl5);
        middlePanel5.add(isajtf5);
        
        
        isajl6 = new JLabel("ISA06");
        isajl6.setBackground(panelbg);
        isajl6.setForeground(yellowColor);
        isajtf6 = new JTextField(theHash.get("ISA06").toString());
        middlePanel6.add(isajl6);
        middlePanel6.add(isajtf6);
        
        
        isajl7 = new JLabel("ISA07");
        isajl7.setBackground(panelbg);
        isajl7.setForeground(yellowColor);
        isajtf7 = new JTextField(theHash.get("ISA07").toString());
        middlePanel7.add(isajl7);
        middlePanel7.add(isajtf7);
        
        isajl8 = new JLabel("ISA08");
        isajl8.setBackground(panelbg);
        isajl8.setForeground(yellowColor);
        isajtf8 = new JTextField(theHash.get("ISA08").toString());
        middlePanel8.add(isajl8);
        middlePanel8.add(isajtf8);
        
        
        isajl9 = new JLabel("ISA09");
        isajl9.setBackground(panelbg);
        isajl9.setForeground(yellowColor);
        isajtf9 = new JTextField(theHash.get("ISA09").toString());
        middlePanel9.add(isajl9);
        middlePanel9.add(isajtf9);
        
        
        isajl10 = new JLabel("ISA10");
        isajl10.setBackground(panelbg);
        isajl10.setForeground(yellowColor);
        isajtf10 = new JTextField(theHash.get("ISA10").toString());
        middlePanel10.add(isajl10);
        middlePanel10.add(isajtf10);
        
        
        isajl11 = new JLabel("ISA11");
        isajl11.setBackground(panelbg);
        isajl11.setForeground(yellowColor);
        isajtf11 = new JTextField(theHash.get("ISA11").toString());
        middlePanel11.add(isajl11);
        middlePanel11.add(isajtf11);
        
        
        isajl12.setBackground(panelbg);
        isajl12.setForeground(yellowColor);
        isajtf12 = new JTextField(theHash.get("ISA12").toString());
        middlePanel12.add(isajl12);
        middlePanel12.add(isajtf12);
        
        
        isajl13 = new JLabel("ISA13");
        isajl13.setBackground(panelbg);
        isajl13.setForeground(yellowColor);
        isajtf13 = new JTextField(theHash.get("ISA13").toString());
        middlePanel13.add(isajl13);
        middlePanel13.add(isajtf13);
        
        
        isajl14 = new JLabel("ISA14");
        isajl14.setBackground(panelbg);
        isajl14.setForeground(yellowColor);
        isajtf14 = new JTextField(theHash.get("ISA14").toString());
        middlePanel14.add(isajl14);
        middlePanel14.add(isajtf14);
        
        
        isajl15 = new JLabel("ISA15");
        isajl15.setBackground(panelbg);
        isajl15.setForeground(yellowColor);
        isajtf15 = new JTextField(theHash.get("ISA15").toString());
        middlePanel15.add(isajl15);
        middlePanel15.add(isajtf15);

        isajl16 = new JLabel("ISA16");
        isajl16.setBackground(panelbg);
        isajl16.setForeground(yellowColor);
        isajtf16 = new JTextField(theHash.get("ISA16").toString());
        middlePanel16.add(isajl16);
        middlePanel16.add(isajtf16);

        gsPanel = new JPanel();
        gsPanel.setBackground(panelbg);
        gsPanel.setForeground(yellowColor);
        gsPanel.setToolTipText("GS Segment");
        // Eight label-and-field pairs make 16 components in 16 fixed rows, so GridLayout uses one
        // column and each GS label sits above its field.
        gsPanel.setLayout(new GridLayout(16, 1));

        gsjl1 = new JLabel("GS01");
        gsjl1.setBackground(panelbg);
        gsjl1.setForeground(yellowColor);
        gsjtf1 = new JTextField(theHash.get("GS01").toString());

        gsjl2 = new JLabel("GS02");
        gsjl2.setBackground(panelbg);
        gsjl2.setForeground(yellowColor);
        gsjtf2 = new JTextField(theHash.get("GS02").toString());

        gsjl3 = new JLabel("GS03");
        gsjl3.setBackground(panelbg);
        gsjl3.setForeground(yellowColor);
        gsjtf3 = new JTextField(theHash.get("GS03").toString());

        gsjl4 = new JLabel("GS04");
        gsjl4.setBackground(panelbg);
        gsjl4.setForeground(yellowColor);
        gsjtf4 = new JTextField(theHash.get("GS04").toString());

        gsjl5 = new JLabel("GS05");
        gsjl5.setBackground(panelbg);
        gsjl5.setForeground(yellowColor);
        gsjtf5 = new JTextField(theHash.get("GS05").toString());

        gsjl6 = new JLabel("GS06");
        gsjl6.setBackground(panelbg);
        gsjl6.setForeground(yellowColor);
        gsjtf6 = new JTextField(theHash.get("GS06").toString());

        gsjl7 = new JLabel("GS07");
        gsjl7.setBackground(panelbg);
        gsjl7.setForeground(yellowColor);
        gsjtf7 = new JTextField(theHash.get("GS07").toString());

        gsjl8 = new JLabel("GS08");
        gsjl8.setBackground(panelbg);
        gsjl8.setForeground(yellowColor);
        gsjtf8 = new JTextField(theHash.get("GS08").toString());


        stPanel = new JPanel();
        stPanel.setBackground(panelbg);
        stPanel.setForeground(yellowColor);
        stPanel.setToolTipText("ST Segment");
        // Four components in 16 rows give a single column with twelve rows left empty.
        stPanel.setLayout(new GridLayout(16, 1));

        stjl1 = new JLabel("ST01");
        stjl1.setBackground(panelbg);
        stjl1.setForeground(yellowColor);
        stjtf1 = new JTextField(theHash.get("ST01").toString());

        stjl2 = new JLabel("ST02");
        stjl2.setBackground(panelbg);
        stjl2.setForeground(yellowColor);
        stjtf2 = new JTextField(theHash.get("ST02").toString());


        bprPanel = new JPanel();
        bprPanel.setBackground(panelbg);
        bprPanel.setForeground(yellowColor);
        bprPanel.setToolTipText("BPR Segment");
        // 32 components in 16 fixed rows make GridLayout compute two columns, filled row by row,
        // so each BPR label sits beside its field.
        bprPanel.setLayout(new GridLayout(16, 1));

        bprjl1 = new JLabel("BPR01");
        bprjl1.setBackground(panelbg);
        bprjl1.setForeground(yellowColor);
        bprjtf1 = new JTextField(theHash.get("BPR01").toString());

        bprjl2 = new JLabel("BPR02");
        bprjl2.setBackground(panelbg);
        bprjl2.setForeground(yellowColor);
        bprjtf2 = new JTextField(theHash.get("BPR02").toString());

        bprjl3 = new JLabel("BPR03");
        bprjl3.setBackground(panelbg);
        bprjl3.setForeground(yellowColor);
        bprjtf3 = new JTextField(theHash.get("BPR03").toString());

        bprjl4 = new JLabel("BPR04");
        bprjl4.setBackground(panelbg);
        bprjl4.setForeground(yellowColor);
        bprjtf4 = new JTextField(theHash.get("BPR04").toString());

        bprjl5 = new JLabel("BPR05");
        bprjl5.setBackground(panelbg);
        bprjl5.setForeground(yellowColor);
        bprjtf5 = new JTextField(theHash.get("BPR05").toString());

        bprjl6 = new JLabel("BPR06");
        bprjl6.setBackground(panelbg);
        bprjl6.setForeground(yellowColor);
        bprjtf6 = new JTextField(theHash.get("BPR06").toString());

        bprjl7 = new JLabel("BPR07");
        bprjl7.setBackground(panelbg);
        bprjl7.setForeground(yellowColor);
        bprjtf7 = new JTextField(theHash.get("BPR07").toString());

        bprjl8 = new JLabel("BPR08");
        bprjl8.setBackground(panelbg);
        bprjl8.setForeground(yellowColor);
        bprjtf8 = new JTextField(theHash.get("BPR08").toString());

        bprjl9 = new JLabel("BPR09");
        bprjl9.setBackground(panelbg);
        bprjl9.setForeground(yellowColor);
        bprjtf9 = new JTextField(theHash.get("BPR09").toString());

        bprjl10 = new JLabel("BPR10");
        bprjl10.setBackground(panelbg);
        bprjl10.setForeground(yellowColor);
        bprjtf10 = new JTextField(theHash.get("BPR10").toString());

        bprjl11 = new JLabel("BPR11");
        bprjl11.setBackground(panelbg);
        bprjl11.setForeground(yellowColor);
        bprjtf11 = new JTextField(theHash.get("BPR11").toString());

        bprjl12 = new JLabel("BPR12");
        bprjl12.setBackground(panelbg);
        bprjl12.setForeground(yellowColor);
        bprjtf12 = new JTextField(theHash.get("BPR12").toString());
        bprjl13 = new JLabel("BPR13");
        bprjl13.setBackground(panelbg);
        bprjl13.setForeground(yellowColor);
        bprjtf13 = new JTextField(theHash.get("BPR13").toString());

        bprjl14 = new JLabel("BPR14");
        bprjl14.setBackground(panelbg);
        bprjl14.setForeground(yellowColor);
        bprjtf14 = new JTextField(theHash.get("BPR14").toString());

        bprjl15 = new JLabel("BPR15");
        bprjl15.setBackground(panelbg);
        bprjl15.setForeground(yellowColor);
        bprjtf15 = new JTextField(theHash.get("BPR15").toString());

        bprjl16 = new JLabel("BPR16");
        bprjl16.setBackground(panelbg);
        bprjl16.setForeground(yellowColor);
        bprjtf16 = new JTextField(theHash.get("BPR16").toString());
        

        trnPanel = new JPanel();
        trnPanel.setBackground(panelbg);
        trnPanel.setForeground(yellowColor);
        trnPanel.setToolTipText("TRN Segment");
        trnPanel.setLayout(new GridLayout(16, 1));

        trnjl1 = new JLabel("TRN01");
        trnjl1.setBackground(panelbg);
        trnjl1.setForeground(yellowColor);
        trnjtf1 = new JTextField(theHash.get("TRN01").toString());

        trnjl2 = new JLabel("TRN02");
        trnjl2.setBackground(panelbg);
        trnjl2.setForeground(yellowColor);
        trnjtf2 = new JTextField(theHash.get("TRN02").toString());

        trnjl3 = new JLabel("TRN03");
        trnjl3.setBackground(panelbg);
        trnjl3.setForeground(yellowColor);
        trnjtf3 = new JTextField(theHash.get("TRN03").toString());

        refPanel = new JPanel();
        refPanel.setBackground(panelbg);
        refPanel.setForeground(yellowColor);
        refPanel.setToolTipText("REF Segment");
        refPanel.setLayout(new GridLayout(16, 1));

        refjl1 = new JLabel("REF01");
        refjl1.setBackground(panelbg);
        refjl1.setForeground(yellowColor);
        // REF and DTM values pass through makeString, so a file without those segments shows empty
        // fields instead of throwing.
        refjtf1 = new JTextField(makeString((String) theHash.get("REFEV01")));

        refjl2 = new JLabel("REF02");
        refjl2.setBackground(panelbg);
        refjl2.setForeground(yellowColor);
        refjtf2 = new JTextField(makeString((String) theHash.get("REFEV02")));

        dtmPanel = new JPanel();
        dtmPanel.setBackground(panelbg);
        dtmPanel.setForeground(yellowColor);
        dtmPanel.setToolTipText("DTM Segment");
        dtmPanel.setLayout(new GridLayout(16, 1));

        dtmjl1 = new JLabel("DTM01");
        dtmjl1.setBackground(panelbg);
        dtmjl1.setForeground(yellowColor);
        dtmjtf1 = new JTextField(makeString((String) theHash.get("DTM01")));

        dtmjl2 = new JLabel("DTM02");
        dtmjl2.setBackground(panelbg);
        dtmjl2.setForeground(yellowColor);
        dtmjtf2 = new JTextField(makeString((String) theHash.get("DTM02")));

        n1prPanel = new JPanel();
        n1prPanel.setBackground(panelbg);
        n1prPanel.setForeground(yellowColor);
        n1prPanel.setToolTipText("N1 Payor Segment");
        // Besides the N1 payer name, this tab also receives the N3PR and N4PR fields, 12
        // components in a single column.
        n1prPanel.setLayout(new GridLayout(16, 1));

        n1prjl1 = new JLabel("N1PR01");
        n1prjl1.setBackground(panelbg);
        n1prjl1.setForeground(yellowColor);
        n1prjtf1 = new JTextField(theHash.get("N1PR01").toString());

        n1prjl2 = new JLabel("N1PR02");
        n1prjl2.setBackground(panelbg);
        n1prjl2.setForeground(yellowColor);
        n1prjtf2 = new JTextField(theHash.get("N1PR02").toString());
   
        n2prPanel = new JPanel();
        n2prPanel.setBackground(panelbg);
        n2prPanel.setForeground(yellowColor);
        n2prPanel.setToolTipText("N2 Payor Segment");
        n2prPanel.setLayout(new GridLayout(16, 1));

        n2prjl1 = new JLabel("N2PR01");
        n2prjl1.setBackground(panelbg);
        n2prjl1.setForeground(yellowColor);
   
        n3prPanel = new JPanel();
        n3prPanel.setBackground(panelbg);
        n3prPanel.setForeground(yellowColor);
        n3prPanel.setToolTipText("N3 Payor Segment");
        n3prPanel.setLayout(new GridLayout(16, 1));

        n3prjl1 = new JLabel("N3PR01");
        n3prjl1.setBackground(panelbg);
        n3prjl1.setForeground(yellowColor);
        // N3PR and N4PR keys exist only when an N3 and an N4 appeared before any N1*PE. Otherwise
        // toString here throws.
        n3prjtf1 = new JTextField(theHash.get("N3PR01").toString());
   
        n3prjl2 = new JLabel("N3PR02");
        n3prjl2.setBackground(panelbg);
        n3prjl2.setForeground(yellowColor);
        n3prjtf2 = new JTextField(theHash.get("N3PR02").toString());

        n4prPanel = new JPanel();
        n4prPanel.setBackground(panelbg);
        n4prPanel.setForeground(yellowColor);
        n4prPanel.setToolTipText("N4 Payor Segment");
        n4prPanel.setLayout(new GridLayout(16, 1));

        n4prjl1 = new JLabel("N4PR01");
        n4prjl1.setBackground(panelbg);
        n4prjl1.setForeground(yellowColor);
        n4prjtf1 = new JTextField(theHash.get("N4PR01").toString());
   
        n4prjl2 = new JLabel("N4PR02");
        n4prjl2.setBackground(panelbg);
        n4prjl2.setForeground(yellowColor);
        n4prjtf2 = new JTextField(theHash.get("N4PR02").toString());


        n1pePanel = new JPanel();
        n1pePanel.setBackground(panelbg);
        n1pePanel.setForeground(yellowColor);
        n1pePanel.setToolTipText("N1 Payee Segment");
        n1pePanel.setLayout(new GridLayout(16, 1));

        n1pejl1 = new JLabel("N1PE01");
        n1pejl1.setBackground(panelbg);
        n1pejl1.setForeground(yellowColor);
        // Needs an N1*PE segment with a qualifier and a name. Without it, N1PE01 is missing and
        // toString throws.
        n1pejtf1 = new JTextField(theHash.get("N1PE01").toString());

        n1pejl2 = new JLabel("N1PE02");
        n1pejl2.setBackground(panelbg);
        n1pejl2.setForeground(yellowColor);
        n1pejtf2 = new JTextField(theHash.get("N1PE02").toString());


        ref2Panel = new JPanel();
        ref2Panel.setBackground(panelbg);
        ref2Panel.setForeground(yellowColor);
        ref2Panel.setToolTipText("REF Segment");
        ref2Panel.setLayout(new GridLayout(16, 1));

        ref2jl1 = new JLabel("REF01");
        ref2jl1.setBackground(panelbg);
        ref2jl1.setForeground(yellowColor);
        // Filled through makeString from the REF*1D keys, so a missing segment leaves the field
        // empty.
        ref2jtf1 = new JTextField(makeString((String) theHash.get("REF1D01")));

        ref2jl2 = new JLabel("REF02");
        ref2jl2.setBackground(panelbg);
        ref2jl2.setForeground(yellowColor);
        ref2jtf2 = new JTextField(makeString((String) theHash.get("REF1D02")));
        
        ref3Panel = new JPanel();
        ref3Panel.setBackground(panelbg);
        ref3Panel.setForeground(yellowColor);
        ref3Panel.setToolTipText("REF Segment");
        ref3Panel.setLayout(new GridLayout(16, 1));

        ref3jl1 = new JLabel("REF01");
        ref3jl1.setBackground(panelbg);
        ref3jl1.setForeground(yellowColor);
        ref3jtf1 = new JTextField(makeString((String) theHash.get("REFTJ01")));

        ref3jl2 = new JLabel("REF02");
        ref3jl2.setBackground(panelbg);
        ref3jl2.setForeground(yellowColor);
        ref3jtf2 = new JTextField(makeString((String) theHash.get("REFTJ02")));
        

        // The rows are added in ISA01 to ISA16 order, matching the 16-row grid set above.
        interchangeControlHeaderPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        interchangeControlHeaderPanel.add(middlePanel);
        interchangeControlHeaderPanel.add(middlePanel2);
        interchangeControlHeaderPanel.add(middlePanel3);
        interchangeControlHeaderPanel.add(middlePanel4);
        interchangeControlHeaderPanel.add(middlePanel5);
        interchangeControlHeaderPanel.add(middlePanel6);
        interchangeControlHeaderPanel.add(middlePanel7);
        interchangeControlHeaderPanel.add(middlePanel8);
        interchangeControlHeaderPanel.add(middlePanel9);
        interchangeControlHeaderPanel.add(middlePanel10);
        interchangeControlHeaderPanel.add(middlePanel11);
        interchangeControlHeaderPanel.add(middlePanel12);
        interchangeControlHeaderPanel.add(middlePanel13);
        interchangeControlHeaderPanel.add(middlePanel14);
        interchangeControlHeaderPanel.add(middlePanel15);
        interchangeControlHeaderPanel.add(middlePanel16);

        gsPanel.add(gsjl1);
        gsPanel.add(gsjtf1);
        gsPanel.add(gsjl2);
        gsPanel.add(gsjtf2);
        gsPanel.add(gsjl3);
        gsPanel.add(gsjtf3);
        gsPanel.add(gsjl4);
        gsPanel.add(gsjtf4);
        gsPanel.add(gsjl5);
        gsPanel.add(gsjtf5);
        gsPanel.add(gsjl6);
        gsPanel.add(gsjtf6);
        gsPanel.add(gsjl7);
        gsPanel.add(gsjtf7);
        gsPanel.add(gsjl8);
        gsPanel.add(gsjtf8);
        
        stPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        stPanel.add(stjl1);
        stPanel.add(stjtf1);
        stPanel.add(stjl2);
        stPanel.add(stjtf2);

        bprPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);

        bprPanel.add(bprjl1);
        bprPanel.add(bprjtf1);
        bprPanel.add(bprjl2);
        bprPanel.add(bprjtf2);
        bprPanel.add(bprjl3);
        bprPanel.add(bprjtf3);
        bprPanel.add(bprjl4);
        bprPanel.add(bprjtf4);
        bprPanel.add(bprjl5);
        bprPanel.add(bprjtf5);
        bprPanel.add(bprjl6);
        bprPanel.add(bprjtf6);
        bprPanel.add(bprjl7);
        bprPanel.add(bprjtf7);
        bprPanel.add(bprjl8);
        bprPanel.add(bprjtf8);
        bprPanel.add(bprjl9);
        bprPanel.add(bprjtf9);
        bprPanel.add(bprjl10);
        bprPanel.add(bprjtf10);
        bprPanel.add(bprjl11);
        bprPanel.add(bprjtf11);
        bprPanel.add(bprjl12);
        bprPanel.add(bprjtf12);
        bprPanel.add(bprjl13);
        bprPanel.add(bprjtf13);
        bprPanel.add(bprjl14);
        bprPanel.add(bprjtf14);
        bprPanel.add(bprjl15);
        bprPanel.add(bprjtf15);
        bprPanel.add(bprjl16);
        bprPanel.add(bprjtf16);

        trnPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        trnPanel.add(trnjl1);
        trnPanel.add(trnjtf1);
        trnPanel.add(trnjl2);
        trnPanel.add(trnjtf2);
        trnPanel.add(trnjl3);
        trnPanel.add(trnjtf3);



        refPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        refPanel.add(refjl1);
        refPanel.add(refjtf1);
        refPanel.add(refjl2);
        refPanel.add(refjtf2);
        
        




        dtmPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        dtmPanel.add(dtmjl1);
        dtmPanel.add(dtmjtf1);
        dtmPanel.add(dtmjl2);
        dtmPanel.add(dtmjtf2);
        
        
        n1prPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        n1prPanel.add(n1prjl1);
        n1prPanel.add(n1prjtf1);
        n1prPanel.add(n1prjl2);
        n1prPanel.add(n1prjtf2);
        // The payer address fields follow the payer name in the same tab, N3 before N4.
        n1prPanel.add(n3prjl1);
        n1prPanel.add(n3prjtf1);
        n1prPanel.add(n3prjl2);
        n1prPanel.add(n3prjtf2);
        n1prPanel.add(n4prjl1);
        n1prPanel.add(n4prjtf1);
        n1prPanel.add(n4prjl2);
        n1prPanel.add(n4prjtf2);

        n1pePanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        n1pePanel.add(n1pejl1);
        n1pePanel.add(n1pejtf1);
        n1pePanel.add(n1pejl2);
        n1pePanel.add(n1pejtf2);
        // The preferred size is taken from the size set on the tab pane above.
        interchangeControlHeaderTP.setPreferredSize(interchangeControlHeaderTP.getSize());
        // add the other panels
        interchangeControlHeaderTP.addTab("ISA", interchangeControlHeaderPanel);
        // Tabs appear in the order they are added, after the ISA tab.
        interchangeControlHeaderTP.addTab("GS", gsPanel);
        interchangeControlHeaderTP.addTab("ST", stPanel);
        interchangeControlHeaderTP.addTab("BPR", bprPanel);
        interchangeControlHeaderTP.addTab("TRN", trnPanel);
        interchangeControlHeaderTP.addTab("REF", refPanel);
        interchangeControlHeaderTP.addTab("DTM", dtmPanel);
        interchangeControlHeaderTP.addTab("Payor", n1prPanel);
        interchangeControlHeaderTP.addTab("Payee", n1pePanel);

        // Forces layout and painting after the tabs have been added.
        interchangeControlHeaderTP.revalidate();
        interchangeControlHeaderTP.repaint();

        returnPanel.setBackground(panelbg);
        returnPanel.setForeground(Golden);
        returnPanel.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        // returnPanel keeps JPanel's default FlowLayout, so the tab pane is shown at its preferred
        // size and centred.
        returnPanel.add(interchangeControlHeaderTP);

        // JDialog.add places the panel in the content pane, whose default layout is BorderLayout.
        aFrame.add(returnPanel, BorderLayout.CENTER);
        aFrame.toFront();
        aFrame.setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 30, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
        // A JDialog built with the no-argument constructor is not modal, so makePanel, and
        // OKAction with it, return while this dialog stays open.
        aFrame.setVisible(true);

    }

    // end of makePanel

    private String chooseFile() {
        // A new chooser on each call opens in the user's default directory rather than the last
        // folder used.
        jfc = new JFileChooser();

        String returnString = "";

        int openchoice = jfc.showOpenDialog(jfc);

        // Any result other than approve, such as cancel or an error, leaves the empty string.
        if (openchoice == JFileChooser.APPROVE_OPTION) {
            returnString = jfc.getSelectedFile().getAbsolutePath();

            if (returnString != null) {
                returnString = returnString.trim();
            }
        }

        return returnString;
    }

    // end of chooseFile ()

    private String getCurrentYear() {
        // Builds a four-character year-pair code from getToday's MM/dd/yyyy text. Months 1 to 6
        // pair the previous two-digit year with the current one, and months 7 to 12 pair the
        // current with the next. With two-digit year 17, month 03 gives 1617 and month 09 gives
        // 1718.
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        // A minimum of two integer digits keeps small results padded: two-digit year 05 plus one
        // formats as 06, not 6.
        nf.setMinimumIntegerDigits(2);

        String yearVal = "";

        String nextYear = String
                .valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        // substring(0, 2) is the month and substring(8) is the last two year digits, because
        // getToday always returns ten characters in MM/dd/yyyy form.
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format((Integer.parseInt(curDate.trim().substring(8)) - 1)));
        } else {
            yearVal = String.valueOf(nf.format((Integer.parseInt(curDate.trim().substring(8)) + 1)));
        }

        // Two-digit year 99 in months 7 to 12 gives 100, which is cut back to 00, so the result is
        // 9900.
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        String curYear = "";

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        return curYear;
    }

    // end of getCurrentYear ()

    private void getConnection() {
        // Replaces mycoconn with a connection created for the year that
        // pePersonnelFunctions.getCurrentYear returns.
        mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
    }

}
