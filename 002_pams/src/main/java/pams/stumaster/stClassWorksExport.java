/*
 * Gathers student, teacher and class-enrollment rows for a chosen year, district, grade range and
 * set of schools, shows them in swappable tables, and prints them or writes them out as three CSV
 * files. The constructor checks permission, loads the district and year lists and the column
 * settings, builds the widgets, then opens a modal setup dialog whose school table is rebuilt
 * whenever the year or district changes. The setup OK handler turns the ticked schools into a
 * district-to-schools map, validates the inputs and asks the stClassworksExportUtil helper for the
 * three row vectors. The STUDENTS, TEACHERS and CLASS ENROLL buttons rebuild the centre table from
 * those vectors, set the flags that choose the print title, and point mainTable at the new table.
 * Export reads the stored vectors rather than the screen tables, and takes its CSV headers from
 * the table models set in initComponents.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.stumaster.stClassworksExportUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * Holds the search settings as string fields that start with defaults, are replaced by the setup
 * OK handler and are read by printing and the table buttons. The three data vectors persist
 * between setups, so the view, print and export buttons can be used repeatedly on the same
 * results.
 */
public class stClassWorksExport extends javax.swing.JFrame {
    /**
     * Session object supplying the district, the school, the pk flag and the value passed to
     * createEnrollVector; closeall sets it to null.
     */
    Master master;
    /**
     * Helper that shows and closes the side help box; getsetup replaces it with a fresh instance,
     * and QUIT and closing the setup dialog close its windows.
     */
    scUtility scu = new scUtility();

    /**
     * Stays true until the constructor has built the widgets, so the year and district combo
     * handlers ignore events during construction; closeall sets it back to true.
     */
    boolean firstSetBool = true;
    /**
     * The STUDENTS, TEACHERS and CLASS ENROLL buttons set one of these three flags and clear the
     * other two; PRINT checks them in the order student, teacher, enrollment to title the report.
     * Students start active to match the table first placed in the centre panel.
     */
    boolean teatblactiveBool = false;
    boolean stutblactiveBool = true;
    boolean classEnrollActiveBool = false;
    /**
     * stufilenameS, teafilenameS and classEnrollFileName are the file names exportFiles writes,
     * each placed after the chosen folder path with ".csv" appended, e.g. Teadata.csv.
     */
    String teaclassfilenameS = "teaclassdata";
    String stufilenameS = "Studentdata";
    String teafilenameS = "Teadata";
    String classEnrollFileName = "Classdata";

    /**
     * Set when master.pk is "Y"; readSponsorDistrictNumbers then offers only the user's own
     * district unless that original district is "900".
     */
    boolean hasKP = false;

    /**
     * panelbg backs the permission-denied window and yellowColor the wait window shown during data
     * gathering.
     */
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlueC = new Color(200,250,250);

    /**
     * Defaults kept until the constructor reads the real screen size; getsetup places the setup
     * dialog and its help box from these values.
     */
    int screenHeight = 600;
    int screenWidth = 850;

    /**
     * PermitS holds the access type from secadd, or "RW" when no check runs. schoolDistrictS,
     * schoolNumberS and schoolYearS are the current selection; saveYrS and origDistrictS keep the
     * start values, used for the year list and as the district fallback when the school table is
     * built.
     */
    String PermitS = "";
    String schoolDistrictS = "";
    String schoolNumberS = "";
    String schoolYearS = "";
    String saveYrS = "";
    String origDistrictS = "";
    String schlistS = "";
    
    /**
     * Search bounds handed to the data queries; the grade defaults "-1" and "12" match entries in
     * the grade combo lists, so setSelectedItem can select them.
     */
    String asofdateS = "";
    String gdfromS = "-1";
    String gdtoS = "12";
    String caddodistS = "009";

    /**
     * Sorters wrapping the school-selection model and the current main-table model; their editing
     * flag is set by the hidden check boxes' listeners and cleared on any header press.
     */
    TableSorter schselTblSorter;
    TableSorter mainTblSorter;
    stclassworksSchSelTblModel schseltblModel;
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox mainTblSelCBox = new JCheckBox();

    /**
     * districtsV and yearsV must be filled before initComponents, because the two combo boxes are
     * constructed directly on these vectors.
     */
    Vector districtsV = new Vector(1,1);
    Vector yearsV = new Vector(1,1);
    /**
     * Row vectors returned by cutil, kept until the next setup OK; a failed fetch leaves the
     * previous vector in place.
     */
    Vector studentRowsV = new Vector(1,1);
    Vector teacherRowsV = new Vector(1,1);
    /**
     * Column widths and tool tips for each table, read by position in createScreensTable, so entry
     * n belongs to column n of the matching table.
     */
    Vector stucolsizesV = null;
    Vector stucoltipsV = null;
    Vector teainfocolsizesV = null;
    Vector teainfocoltipsV = null;
    Vector classEnrollTipsV = null;
    Vector classEnrollColSizeV = null;
    Vector classEnrollV = new Vector();

    /**
     * Fetches the data and writes the CSV files; created once in the constructor on the shared
     * connection.
     */
    stClassworksExportUtil cutil;

    DataLink dlink = null;
    JTable mainTable = new JTable();
    /**
     * Maps a district number to a Vector of the zero-padded school numbers ticked at the last
     * setup OK, e.g. "001" to ["005", "012"]; createSchoolSelectionTable reads it to pre-tick rows
     * when the table is rebuilt.
     */
    HashMap selschoolsHM = new HashMap();
    /**
     * One chooser kept for the frame's life, so exportFiles can read the chosen folder after the
     * dialog closes and a later export opens where the last one was.
     */
    JFileChooser chooser = new javax.swing.JFileChooser();

    /** Creates new form stClassWorksExport */
    public stClassWorksExport(Master m) {
        // All setup runs inside one try, so a failure is logged and leaves the frame as far as it
        // got instead of throwing to the caller.
        try{
            master = m;

            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();

            // When the session asks for a permission check, secadd supplies the access type and
            // may replace the district and school; otherwise full access "RW" is assumed.
            if (master.pk.equalsIgnoreCase("Y")) {
                hasKP = true;

                secadd thisAdd = new secadd(master,"Stu Master","Classworks Export");
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;

                // With access "NA" only a small denial window appears, and the constructor returns
                // before any widget, helper or setup dialog is created.
                if (PermitS.equals("NA")) {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                PermitS = "RW";
            }

            // Each helper is created in its own try, so one that fails to start is logged and
            // construction still goes on.
            try{
                dlink = new DataLink(master);
            }catch(Exception setdl){
                setdl.printStackTrace();
            }

            try{
                cutil = new stClassworksExportUtil(Master.getConnection());
            }catch(Exception setcutil){
                setcutil.printStackTrace();
            }

            try{
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null;
            }catch(Exception getyr){
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }
            // Year, district and school are made trimmed, non-null strings before they are
            // compared with combo items and sponsor rows, e.g. " 045 " becomes "045".
            if (schoolYearS == null){schoolYearS = "";}
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            if (schoolDistrictS == null){schoolDistrictS = "";}
            schoolDistrictS = schoolDistrictS.trim();
            // origDistrictS must be set before readSponsorDistrictNumbers runs below, because that
            // method decides from it whether to list one district or all.
            origDistrictS = schoolDistrictS;

            if (schoolNumberS == null){schoolNumberS = "";}
            schoolNumberS = schoolNumberS.trim();

            // The real screen size replaces the defaults; getsetup uses it to put the setup dialog
            // at the lower right.
            screenHeight =  (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            try{
                districtsV = readSponsorDistrictNumbers(schoolYearS, true);
            }catch(Exception getdists){
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }
            if (districtsV == null){districtsV = new Vector(1,1);}

            // The year list is built around the starting year; the year combo shows schoolYearS
            // selected only if it appears in this list.
            miscCreateYearVector mcy = new miscCreateYearVector();
            yearsV = mcy.getYears(saveYrS, 5, 7);
            if (yearsV == null){yearsV = new Vector(1,1);}

            // The as-of date defaults to today in MM/dd/yyyy form and can be changed in the setup
            // dialog.
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar realDate = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if (asofdateS == null){asofdateS = "";}
            asofdateS = asofdateS.trim();

            if (asofdateS == null){asofdateS = "";}
            asofdateS = asofdateS.trim();

            // Column widths and tips come from cutil before the widgets are built;
            // createScreensTable reads them on each table swap.
            stucolsizesV = cutil.getStuClassColSizes();
            stucoltipsV = cutil.getStuClassColTips();

            teainfocolsizesV = cutil.getTeaColSizes();
            teainfocoltipsV = cutil.getTeaColTips();

            classEnrollTipsV = cutil.classEnrollColTips();
            classEnrollColSizeV = cutil.classEnrollColSizes();

            // initComponents must follow the lists above, since the combos are constructed on
            // them.
            initComponents();
            setPreferredSize(new java.awt.Dimension(850, 570));
            setMinimumSize(new java.awt.Dimension(10, 10));

            // Clearing the flag only now means combo events during construction cannot rebuild the
            // school table before the setup dialog is ready.
            firstSetBool = false;

            addWindowListener(new StClassWorksExportWindowListener(this));
            
            this.setTitle("CLASSWORKS EXPORT      stClassWorksExport    "+getVersion());
            this.setVisible(true);

            // getsetup opens the modal setup dialog, so the rest of the work starts from its OK or
            // Cancel.
            getsetup();

        }catch(Exception constructprog){
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }
    }

    /**
     * Prepares and shows the setup dialog: a fresh scUtility replaces the old one after its
     * windows are closed, the school table is built for the current year and district, the dialog
     * is placed at the lower right of the screen, and the help text is shown in a box to its left.
     * Because the dialog is modal, setVisible returns only after OK, Cancel or closing hides it.
     */
    void getsetup(){
        try{
            scu.closeAll();
            scu = null;
        }catch(Exception closescu1){
        }
        scu = new scUtility();

        setupDial.setSize(new java.awt.Dimension(580, 600));
        createSchoolSelectionTable(setupDial.getContentPane());
        try{
            setupDial.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                try{
                    scu.closeAll();
                }catch(Exception closesetupdia){
                }
                }});
            // Puts the dialog at the lower right, 30 pixels above the screen bottom and at least 2
            // pixels from the top and left; e.g. a 580 by 600 dialog on a 1280 by 1024 screen
            // lands at 700, 394.
            int xposI = (screenWidth - setupDial.getWidth());
            int yposI = (screenHeight - setupDial.getHeight() - 30);
            if (xposI < 2){xposI = 2;}
            if (yposI < 2){yposI = 2;}
            setupDial.setLocation(xposI, yposI);
            try{
                String msg = scu.readFile("[helpstClassWorksExport]");
                scu.manualsetredBoxBool = true;
                // The help box takes 90% of the width left of the dialog, with the fraction cut
                // off at the decimal point of the string; with 700 pixels free, 630.0 becomes
                // "630", so the box is 630 wide and starts at x 700 - 630 = 70.
                double sizeDbl =  (screenWidth - setupDial.getWidth()) * .90;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null){sizeS = "";}
                sizeS = sizeS.trim();
                if (sizeS.equals("")){sizeS = "0";}
                if (sizeS.indexOf(".", 0) > -1){sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));}
                int redwidthI = Integer.parseInt(sizeS);
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                // A failure while showing the help box only logs and shows a message; the setup
                // dialog below still opens.
                scu.showRedBox(setupDial, msg, "Classworks Export  05/06/2009", redwidthI, setupDial.getHeight(), false, true);
            }catch(Exception showsetupDial){System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            }
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();
        }catch(Exception showsetup){
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * Normalises a typed date in place: six characters such as 123456 become 12/34/56, eight
     * characters with no slash such as 12345678 become 12/34/5678, then the text goes through
     * GetADate, FormatDate and MiscFunctions.makeDate and the result replaces the field's text.
     * Errors are logged and, when a container is given, shown in a dialog.
     */
    void showDate(JTextField datetxt, Container inpane){
        String curDateStr = datetxt.getText();
        try{
            if (curDateStr.length() == 6){
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr=month + "/" + day + "/" + year;
            }
            // Only one branch applies: after the 6-digit case the text is 8 characters long too.
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr=month + "/" + day + "/" + year;
            }
            if (curDateStr != null){curDateStr = curDateStr.trim();}
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null){newDateStr = "";}
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }catch(Exception showgetasofdateerr){System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            try{
                if (inpane != null){new showDialog(inpane, "Unable to show the date dialog", true);}
            }catch(Exception showasofdateerrdia){}
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the setup dialog and the main frame. The table models set here fix the column
        // names that createScreensTable copies and exportFiles writes as CSV headers, so renaming
        // or reordering a column here changes the export files.
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        // The combos share the vectors loaded in the constructor; selecting an item that is not in
        // the list leaves the selection unchanged.
        yearCombo = new javax.swing.JComboBox(yearsV);
        districtCombo = new javax.swing.JComboBox(districtsV);
        activeOnlyjRadioButton = new javax.swing.JRadioButton();
        gdfromLabel = new javax.swing.JLabel();
        gdFromCombo = new javax.swing.JComboBox();
        gdtoLabel = new javax.swing.JLabel();
        gdToCombo = new javax.swing.JComboBox();
        asofdatejTextField = new javax.swing.JTextField();
        setupMiddlePanel = new javax.swing.JPanel();
        schSelScrollPane = new javax.swing.JScrollPane();
        schSelTable = new javax.swing.JTable();
        setupBottomPanel = new javax.swing.JPanel();
        setupButtonPanel = new javax.swing.JPanel();
        setupokButton = new javax.swing.JButton();
        setupcancelButton = new javax.swing.JButton();
        schselAllB = new javax.swing.JButton();
        schunselallB = new javax.swing.JButton();
        teaTblScroll = new javax.swing.JScrollPane();
        teaTable = new javax.swing.JTable();
        ClassEnrollScroll = new javax.swing.JScrollPane();
        classEnrollTable = new javax.swing.JTable();
        mainPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topInfoLabel = new javax.swing.JLabel();
        midPanel = new javax.swing.JPanel();
        studentTblScroll = new javax.swing.JScrollPane();
        studentTable = new javax.swing.JTable();
        botPanel = new javax.swing.JPanel();
        printB = new javax.swing.JButton();
        setupB = new javax.swing.JButton();
        exportB = new javax.swing.JButton();
        helpB = new javax.swing.JButton();
        termsB = new javax.swing.JButton();
        quitB = new javax.swing.JButton();
        studentsB = new javax.swing.JButton();
        teaB = new javax.swing.JButton();
        StuTeaClassB = new javax.swing.JButton();

        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("CLASSWORKS EXPORT "+getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
        // Modal, so while it is showing from getsetup or SETUP the main frame takes no input.
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        yearLabel.setText("Year");

        districtLabel.setText("District");

        // The listener is attached after this preset, and firstSetBool also blocks the handler, so
        // the preset does not rebuild the school table.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
        activeOnlyjRadioButton.setSelected(true);
        activeOnlyjRadioButton.setText("Active Only");

        gdfromLabel.setText("Gd From");

        // Both grade combos offer -1, 00 to 12 and 99 as strings; the chosen strings are passed
        // unchanged to the data queries.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdFromCombo.setSelectedItem(gdfromS);
        gdFromCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        gdFromCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        gdtoLabel.setText("To");

        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setSelectedItem(gdtoS);
        gdToCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        gdToCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        // Pressing the field reformats its text through showDate; the field also accepts typed
        // dates.
        asofdatejTextField.setText(asofdateS);
        asofdatejTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                asofdatejTextFieldMousePressed(evt);
            }
        });
        asofdatejTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asofdatejTextFieldActionPerformed(evt);
            }
        });

        GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(yearLabel)
                    .addComponent(gdfromLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                    .addComponent(yearCombo, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(districtLabel)
                    .addComponent(gdtoLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(gdToCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(districtCombo, 0, 55, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(activeOnlyjRadioButton)
                .addGap(6, 6, 6)
                .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(districtLabel)
                    .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(activeOnlyjRadioButton)
                    .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gdfromLabel)
                    .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gdtoLabel))
                .addContainerGap())
        );
        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(98, 98, 98))
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        setupMiddlePanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMiddlePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
        setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));
        schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
        schSelScrollPane.setViewportView(schSelTable);
        setupMiddlePanel.add(schSelScrollPane);
        setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
        setupButtonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));
        setupokButton.setText("OK");
        setupokButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupokButton);
        setupcancelButton.setText("Cancel");
        setupcancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupcancelButton);
        schselAllB.setText("Sel All");
        schselAllB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                schselAllBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(schselAllB);
        schunselallB.setText("Unsel All");
        schunselallB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                schunselallBActionPerformed(evt);
            }
        });

        setupButtonPanel.add(schunselallB);
        setupBottomPanel.add(setupButtonPanel);
        GroupLayout setupMainPanelLayout = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, 515, GroupLayout.PREFERRED_SIZE)
                    .addComponent(setupMiddlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 489, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        setupMainPanelLayout.setVerticalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setupMiddlePanel, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(24, Short.MAX_VALUE))
        );
        GroupLayout setupDialLayout = new GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(setupDialLayout);
        setupDialLayout.setHorizontalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        setupDialLayout.setVerticalGroup(
            setupDialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Teacher table model: its 11 names are the teacher CSV headers and the headers
        // createScreensTable copies; DefaultTableModel pads the short placeholder row to the
        // column count.
        teaTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null}
            },
            new String [] {
                "First Name", "Middle Name", "Last Name", "Suffix", "District User ID", "Username", "Password", "Email", "School SIS ID", "Birth Date", "User Type"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false,  false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        teaTable.setColumnSelectionAllowed(true);
        teaTable.getTableHeader().setReorderingAllowed(false);
        teaTblScroll.setViewportView(teaTable);
        teaTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Enrollment table model; its four column names become the enrollment CSV headers.
        classEnrollTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null}
            },
            new String [] {
                "Student District User Id", "Class Name", "Teacher District User Id", "School SIS ID"
            }
        ));
        ClassEnrollScroll.setViewportView(classEnrollTable);
        // The window's close box does nothing by itself. Shutdown goes through the QUIT button or
        // the StClassWorksExportWindowListener listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(850, 570));
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setPreferredSize(new java.awt.Dimension(850, 502));
        mainPanel.setLayout(new java.awt.BorderLayout());

        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(850, 50));
        topInfoLabel.setText("Classworks Export");

        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));

        // The 18 names here define the student table's headers and the student CSV header row; the
        // student width and tip vectors are read by the same positions.
        studentTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null,  null, null, null, null, null, null, null,  null, null, null, null}
            },
            new String [] {
                "First Name", "Middle Name", "Last Name", "Suffix", "Username", "District User ID", "Password", "User Type", "Grade", "School SIS ID", "Birth Date", "Gender", "State User ID", "Ethnicity", "Disabled", "Limited English", "Economically Disadvantaged", "Migrant"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        studentTable.setColumnSelectionAllowed(true);
        studentTable.getTableHeader().setReorderingAllowed(false);
        studentTblScroll.setViewportView(studentTable);
        studentTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        midPanel.add(studentTblScroll);

        mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

        botPanel.setBackground(new java.awt.Color(102, 153, 153));
        botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
        botPanel.setPreferredSize(new java.awt.Dimension(850, 50));
        // Until setup OK fills the data vectors, the view buttons show a single blank row and
        // export warns for all three sets.
        printB.setText("PRINT");
        printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        botPanel.add(printB);

        setupB.setText("SETUP");
        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });

        botPanel.add(setupB);

        exportB.setText("EXPORT");
        exportB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportBActionPerformed(evt);
            }
        });

        botPanel.add(exportB);

        helpB.setText("HELP");
        helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });

        botPanel.add(helpB);

        termsB.setText("TERMS");
        termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });

        botPanel.add(termsB);

        quitB.setText("QUIT");
        quitB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        botPanel.add(quitB);

        studentsB.setText("STUDENTS");
        studentsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                studentsBActionPerformed(evt);
            }
        });

        botPanel.add(studentsB);

        teaB.setText("TEACHERS");
        teaB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                teaBActionPerformed(evt);
            }
        });

        botPanel.add(teaB);

        StuTeaClassB.setText("CLASS ENROLL");
        StuTeaClassB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                StuTeaClassBActionPerformed(evt);
            }
        });

        botPanel.add(StuTeaClassB);

        mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        setSize(new java.awt.Dimension(927, 608));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    /**
     * Prints the table currently held in mainTable through miscPrintJasperReport, with a title
     * chosen from the active-table flags and a subheading of year, district and grade range. Cells
     * are copied as strings into a new JTable, with headers and current widths taken from the
     * on-screen columns.
     */
    private void printBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printBActionPerformed
        //GEN-HEADEREND:event_printBActionPerformed
        try{
            try{
                scu.closeAll();
            }catch(Exception closeredbox){
            }
            // The flags are checked in turn, so if none is set the title ends with an empty
            // description.
            String tableDescriptionS = "";
            if (stutblactiveBool){
                tableDescriptionS = "Student Listing";
            }else{
                if (teatblactiveBool){
                    tableDescriptionS = "Teacher Listing";
                }else{
                    if (classEnrollActiveBool){
                        tableDescriptionS = "Enrollment Listing";
                    }
                }
            }
            String headerS = "Classworks Export "+tableDescriptionS;
            String subheaderS = "Year " + schoolYearS + "  District  " + schoolDistrictS;
            String left1S = "Grades " + gdfromS + " to " + gdtoS;
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "";
            JTable prtTable = new JTable();
            try{
                Vector skipcolsV = new Vector(1,1);
                Vector rowsV = new Vector(1,1);
                Vector pheadsV = new Vector(1,1);
                Vector widthsV = new Vector(1,1);
                // Headers and widths are collected for every column so the print copy keeps the
                // on-screen widths.
                for (int hI=0; hI<mainTable.getModel().getColumnCount(); hI++){
                    String headS = mainTable.getColumnModel().getColumn(hI).getHeaderValue().toString();
                    if (headS == null){headS = "";}
                    headS = headS.trim();
                    pheadsV.addElement(headS);
                    widthsV.addElement(mainTable.getColumnModel().getColumn(hI).getWidth());
                }
                // Each cell is turned into a string; a null cell throws, the inner catch logs it,
                // and printing goes on with prtTable still the empty JTable made above, since it
                // is assigned only after every row is copied.
                for (int rI=0; rI<mainTable.getModel().getRowCount(); rI++){
                    Vector cV = new Vector(1,1);
                    for (int hI=0; hI<mainTable.getModel().getColumnCount(); hI++){

                        if (skipcolsV.contains(hI)){
                            continue;
                        }
                        cV.addElement(mainTable.getModel().getValueAt(rI, hI).toString());
                    }
                    rowsV.addElement(cV);
                    cV = null;
                }

                prtTable = new JTable(rowsV, pheadsV);
                for (int pI=0; pI<prtTable.getColumnModel().getColumnCount(); pI++){
                    prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
                }
            }catch(Exception setprttbl){
                setprttbl.printStackTrace();
            }
            // The blank strings leave the remaining header and footer slots of the report empty.
            new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
        }catch(Exception printerr){
            printerr.printStackTrace();
            new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n" + printerr.toString(), true);
        }
    }//GEN-LAST:event_printBActionPerformed
    
    /**
     * Reopens the setup dialog as it was left: the school table and combo choices are not rebuilt,
     * so the ticks from the last visit remain.
     */
    private void setupBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupBActionPerformed
        //GEN-HEADEREND:event_setupBActionPerformed
        try{
        setupDial.setVisible(true);
        }catch(Exception showsetup){
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }//GEN-LAST:event_setupBActionPerformed
    
    /**
     * Opens the help screen for this window's topic with a wait cursor while it loads; a failure
     * is logged and shown in a dialog.
     */
    private void helpBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpBActionPerformed
        //GEN-HEADEREND:event_helpBActionPerformed
        try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstClassWorksExport");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }catch(Exception helpEx){
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(), "Unable to process the help system", true);
        }
    }//GEN-LAST:event_helpBActionPerformed
    
    /**
     * Runs the terms program with a wait cursor while it starts; a failure is logged and shown in
     * a dialog.
     */
    private void termsBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_termsBActionPerformed
        //GEN-HEADEREND:event_termsBActionPerformed
        try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }catch(Exception termsEx){
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(), "Unable to process the terms", true);
        }
    }//GEN-LAST:event_termsBActionPerformed
    
    /**
     * Shuts the window: closes scu's windows, disposes the setup dialog, then closeall drops the
     * field references before the frame itself is hidden and disposed. The first two steps each
     * have their own try, so a failure in one does not stop the later steps.
     */
    private void quitBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitBActionPerformed
        //GEN-HEADEREND:event_quitBActionPerformed
        try{
            try{
                scu.closeAll();
            }catch(Exception closescu){
            }
            // The setup dialog is disposed here because closeall only sets the field to null.
            try{
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;            
            }catch(Exception removesetup){
            }
            closeall();
            
            this.setVisible(false);
            this.dispose();            
        }catch(Exception quitaction){
        }
    }//GEN-LAST:event_quitBActionPerformed
    
    /**
     * Ignores events until construction ends; after that the new year is stored and the school
     * table in the setup dialog is rebuilt for it, keeping ticks recorded at the last OK.
     */
    private void yearComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_yearComboActionPerformed
        //GEN-HEADEREND:event_yearComboActionPerformed
        try{
            if (!firstSetBool){
                schoolYearS = (String)yearCombo.getSelectedItem();
                if (schoolYearS == null){schoolYearS = "";}
                schoolYearS = schoolYearS.trim();
                createSchoolSelectionTable(this.setupDial.getContentPane());
            }
        }catch(Exception yraction){
            yraction.printStackTrace();
        }
    }//GEN-LAST:event_yearComboActionPerformed
    
    /**
     * Rebuilds the school check-box table in the setup dialog from sponsor records for schoolYearS
     * and the current district. Rows are kept only for the selected district and, unless the
     * user's school number is "700", only for the user's own school; school numbers are
     * zero-padded to three digits after that filter, and rows are pre-ticked when selschoolsHM
     * lists them. The old scroll pane is replaced by a new sorted table with header and
     * click-to-toggle listeners.
     */
    void createSchoolSelectionTable(Container inpane){
        // inpane only decides where error dialogs appear; the table itself goes into
        // setupMiddlePanel.
        Container inpane2 = inpane;
        if (inpane2 == null){
            inpane2 = getContentPane();
        }        
        try{
            Vector schseltblHeadersV = new Vector(1,1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");
            Vector tblrowsV = new Vector(1,1);
            try{
                // A blank district falls back to the district read at start, so the query still
                // has a district.
                String rdistS = this.schoolDistrictS;
                if (rdistS == null){rdistS = "";}
                rdistS = rdistS.trim();
                if (rdistS.equals("")){rdistS = this.origDistrictS;}
                // Each returned row is a Vector read below by position as district, school and
                // name.
                Vector tmpschoolsV = readSponsorSchoolNumbers(this.schoolYearS, rdistS, "order by spschool,spdistrict");
                if (tmpschoolsV == null){tmpschoolsV = new Vector(1,1);}
                if (tmpschoolsV.size() > 0){
                    for (int sI=0; sI<tmpschoolsV.size(); sI++){
                        Vector tV = (Vector)tmpschoolsV.elementAt(sI);
                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();
                        if (distnumS == null){distnumS = "";}
                        distnumS = distnumS.trim();
                        // Rows from any other district are dropped; the comparison uses the
                        // trimmed value.
                        if (!distnumS.equals(this.schoolDistrictS)){continue;}
                        if (schnumS == null){schnumS = "";}
                        schnumS = schnumS.trim();
                        // school "700" lists every school of the district
                        if (!this.schoolNumberS.equals("700")){
                            if (!schnumS.equals(schoolNumberS)){continue;}                            
                        }
                        // Padding runs after the filter, so "7" becomes "007" and "45" becomes
                        // "045" only in the table; a blank number stays blank.
                        if (!schnumS.equals("") && schnumS.length() < 3){
                            do{
                                schnumS = "0" + schnumS;
                            }while(schnumS.length() < 3);
                        }
                        
                        if (schnameS == null){schnameS = "";}
                        schnameS = schnameS.trim();
                        // tV is rebuilt in the table's column order: selected flag, district,
                        // school, name.
                        tV = new Vector(1,1);
                        boolean selitBool = false;
                        // The padded number is looked up in selschoolsHM, which setup OK fills
                        // from this same column, so a school ticked before a year or district
                        // change stays ticked if it appears again.
                        if (this.selschoolsHM != null && selschoolsHM.containsKey(distnumS)){
                            Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
                            if (hschoolsV.contains(schnumS)){
                                selitBool = true;
                            }
                        }
                        tV.addElement(new Boolean(selitBool));
                        tV.addElement(distnumS);
                        tV.addElement(schnumS);
                        tV.addElement(schnameS);
                        tblrowsV.addElement(tV);
                        tV = null;
                    }    
                }else {
                    // Finding no sponsor rows only informs the user; the table is still rebuilt
                    // below with a placeholder row.
                    new showDialog(getContentPane(), "No sponsor records found for:\n\nYear:  " + this.schoolYearS, true);
                }
            }catch(Exception getschools){
                getschools.printStackTrace();
                System.out.println("exception getschools is:  " + getschools.toString());
            }
            try{
                if (tblrowsV == null){tblrowsV = new Vector(1,1);}
                // The placeholder row has an unticked box and blank district and school, which
                // setup OK skips when collecting schools.
                if (tblrowsV.size() < 1){
                    Vector colsV = new Vector(1,1);
                    for (int hI=0; hI<schseltblHeadersV.size(); hI++){
                        if (hI >0){
                            colsV.addElement("");
                        }else{
                            colsV.addElement(new Boolean(false));
                        }
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }catch(Exception validaterows){
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //remove the scroll/table if necessary
            try{
                // The old scroll pane is removed so the panel holds only the one added below.
                setupMiddlePanel.remove(schSelScrollPane);
            }catch(Exception scrollRmEx){
            }
            schSelTable.removeAll();
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            // The model keeps the row count given here and does not grow; a year or district
            // change builds a new model instead.
            schseltblModel = new stclassworksSchSelTblModel(tblrowsV,schseltblHeadersV,tblrowsV.size(),schseltblHeadersV.size());
            //add a sorter to the table before adding to the model
            schselTblSorter = new TableSorter(schseltblModel);
            schSelTable = new JTable(schselTblSorter);
            // The hidden check box is handed to the sorter's header hook: ticking it sets the
            // sorter's editing flag, and a press on the header clears the flag again.
            schselTblSelCBox.addChangeListener(new ChangeListener(){
            public void stateChanged( ChangeEvent e ){
                if (schselTblSelCBox.isSelected()){schselTblSorter.editing = true;}
            }});
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,schselTblSelCBox);
                    try {
                        new ExcelAdapter(schSelTable);
                    } catch (Exception setexceladapter) {
                        System.out.println("exception setexceladapter is:  "+setexceladapter);
                        new showDialog(inpane2, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(), true);
                    }
            JTableHeader aHeader = schSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    schselTblSorter.editing = false;
                }
            });
            // The model refuses cell edits, so a mouse press is what toggles the Sel box: a value
            // read as "false" becomes true and anything else becomes false, after which the row
            // selection is cleared.
            schSelTable.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
                try{
                    int selectedRowI = schSelTable.getSelectedRow();
                    if (selectedRowI > -1){
                            //make sure the correct row is selected
                            try{
                                schSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }catch(Exception selrowEx){
                                //do nothing
                            }
                            // The value is read through the table and written through its model,
                            // the sorter, using the same row index.
                            String tmpS = schSelTable.getValueAt(selectedRowI, 0).toString();
                            if (tmpS == null){tmpS = "";}
                            tmpS = tmpS.trim();
                            if (tmpS.trim().equals("false")){
                            schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                            }else{
                            schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                            }
                            schSelTable.getSelectionModel().clearSelection();
                    }
                }catch(Exception schselvalueChanged){
                    System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
                    System.out.println("unable to toggle the sel column");
                }
            }});

            schSelTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            schSelTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            schSelScrollPane = new JScrollPane(schSelTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Set up column sizes.
            TableColumn column = schSelTable.getColumnModel().getColumn(0);
            // Column 0 is capped at 35 pixels to fit the check box, the district and school
            // columns at 70 and the name at 350.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(35);
            column.setPreferredWidth(35);
            column.setWidth(35);

            column = schSelTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("District number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            column = schSelTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            column = schSelTable.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(350);
            column.setPreferredWidth(350);
            column.setWidth(350);

            // Adding the new scroll pane and revalidating makes the panel lay out the new table
            // where the old one was.
            setupMiddlePanel.add(schSelScrollPane);
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            try{
                schSelTable.repaint();
                schSelTable.revalidate();
            }catch(Exception redisschtbl){}
        }catch(Exception createrentblallerr){
            System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString());            
            createrentblallerr.printStackTrace();
            new showDialog(inpane2, "Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(), true);            
        }
    }

  /**
   * Table model over a Vector of row Vectors, holding the row and column counts given at
   * construction. Column 0 reports Boolean so it renders as a check box; every cell refuses
   * editing, so changes come from code calling setValueAt, such as the mouse toggle and the Sel
   * All and Unsel All buttons.
   */
  class stclassworksSchSelTblModel extends AbstractTableModel{
    public stclassworksSchSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
        obj = dataSource;
        h = headers;
        numRowsI = numTableRows;
        numColsI = numTableCols;
    }
    public boolean isCellEditable(int row, int col){
        return false;
    }
    public int getRowCount(){return numRowsI;}
    public int getColumnCount(){
        return numColsI;
    }
    /**
     * Indexes into the row Vectors passed in, which are the same objects as the builder's
     * tblrowsV.
     */
    public Object getValueAt(int row, int col) {
        return ((Vector) obj.elementAt(row)).elementAt(col);
    }
    /**
     * Stores a value with column 0 forced to a Boolean: only the exact trimmed text "true" gives
     * true, so "TRUE", "yes" or null give false. Other columns store the trimmed string, with null
     * becoming "". The row Vector is changed in place and a cell-update event is fired so the
     * table redraws.
     */
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
        try{
            Object tmpObj = null;

            tmpObj = tblObj;

            String tmpS = "";
            if (tmpObj != null){
            tmpS = tmpObj.toString();
            }else{tmpS = "";}
            if (tmpS == null){tmpS = "";}
            tmpS = tmpS.trim();

            if (myColI == 0){
                //this is a checkbox column, ensure that a boolean object type is returned
                if (!tmpS.equals("true")){
                    tmpS = "false";
                }
                if (tmpS.equals("false")){
                    tmpObj = new Boolean(false);
                }else{
                    tmpObj = new Boolean(true);
                }
            }else{
                tmpObj = tmpS;
            }
            Vector tmpV = new Vector(1,1);
            tmpV = (Vector)obj.elementAt(myRowI);
            tmpV.setElementAt(tmpObj,myColI);
            obj.setElementAt(tmpV, myRowI);
            try {
                fireTableCellUpdated(myRowI, myColI);
            } catch (Exception e) {
                System.out.println(e);
                System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                return;
            }
        }catch(Exception setValueEx){setValueEx.toString();
            System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
        }
    }
    public Class getColumnClass(int col) {
        Class returnClass = String.class;
        if (col == 0){
           returnClass = Boolean.class;
        }
        return returnClass;
    }
    public String getColumnName(int col) {
        return h.elementAt(col).toString();
    }
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int   numRowsI;
    int   numColsI;
  }

    /**
     * Works like the year handler but for the district; the new district is also the filter
     * applied to sponsor rows in the rebuilt table.
     */
    private void districtComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_districtComboActionPerformed    
        //GEN-HEADEREND:event_districtComboActionPerformed
        try{
            if (!firstSetBool){
                schoolDistrictS = (String)districtCombo.getSelectedItem();
                if (schoolDistrictS == null){schoolDistrictS = "";}
                schoolDistrictS = schoolDistrictS.trim();
                createSchoolSelectionTable(this.setupDial.getContentPane());
            }
        }catch(Exception distaction){
            distaction.printStackTrace();
        }
    }//GEN-LAST:event_districtComboActionPerformed
    
    /**
     * Collects the ticked schools, validates the setup inputs, asks for confirmation, then fetches
     * students, teachers and enrollments through cutil and shows the student table. The wait
     * window is shown only after confirmation and hidden at the end; returns before that point
     * leave it never shown.
     */
    private void setupokButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupokButtonActionPerformed
        //GEN-HEADEREND:event_setupokButtonActionPerformed
        JDialog messWindow = new JDialog();
        try{
            // The map is rebuilt from scratch, so schools unticked since the last OK drop out;
            // after a validation failure it holds only this round's ticks.
            selschoolsHM = new HashMap();            
            //verify that at least one school is selected
            boolean schselectedBool = false;
            try{
                if (schSelTable == null){new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.", true);return;}
                for (int tI=0; tI<schSelTable.getModel().getRowCount(); tI++){
                    String selS = schSelTable.getModel().getValueAt(tI,0).toString();
                    String seldistS = schSelTable.getModel().getValueAt(tI,1).toString();
                    String selschS = schSelTable.getModel().getValueAt(tI,2).toString();
                    if (selS == null){selS = "";}
                    selS = selS.trim();

                    if (seldistS == null){seldistS = "";}
                    seldistS = seldistS.trim();

                    if (selschS == null){selschS = "";}
                    selschS = selschS.trim();

                    // A row counts when its box reads "true" and both district and school are
                    // non-blank, which skips the placeholder row; a school number repeated for a
                    // district is stored once. E.g. ticked rows 001/005, 001/012 and 002/003 give
                    // 001 to [005, 012] and 002 to [003].
                    if (selS.equals("true") && (!seldistS.equals("") && !selschS.equals(""))){
                        schselectedBool = true;
                        if (selschoolsHM.containsKey(seldistS)){
                            Vector schsV = (Vector)selschoolsHM.get(seldistS);
                            if (!schsV.contains(selschS)){
                                schsV.addElement(selschS);
                            }
                            selschoolsHM.put(seldistS, schsV);
                            schsV = null;
                        }else{
                            Vector tmpV = new Vector(1,1);
                            tmpV.addElement(selschS);
                            selschoolsHM.put(seldistS, tmpV);
                            tmpV = null;
                        }
                    }
                }                
            }catch(Exception testschools){
                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" +testschools.toString() , true);
                return;
            }
            // Problems are gathered into one message, each on its own line, so the user sees all
            // of them at once; a blank year with no school ticked gives two lines.
            String errmsgS = "";

            String tyrS = "";
            String tdistS = "";
            String gdfS = "";
            String gdtS = "";
            String asdateS = "";

            tyrS = yearCombo.getSelectedItem().toString();
            if (tyrS == null){tyrS = "";}
            tyrS = tyrS.trim();
            if (tyrS.equals("")){errmsgS = errmsgS + "\n- Year not selected";}

            tdistS = districtCombo.getSelectedItem().toString();
            if (tdistS == null){tdistS = "";}
            tdistS = tdistS.trim();
            if (tdistS.equals("")){errmsgS = errmsgS + "\n- District not selected";}

            gdfS = gdFromCombo.getSelectedItem().toString();
            if (gdfS == null){gdfS = "";}
            gdfS = gdfS.trim();
            if (gdfS.equals("")){errmsgS = errmsgS + "\n- Grade from not selected";}

            gdtS = gdToCombo.getSelectedItem().toString();
            if (gdtS == null){gdtS = "";}
            gdtS = gdtS.trim();
            if (gdtS.equals("")){errmsgS = errmsgS + "\n- Grade to not selected";}

            asdateS = asofdatejTextField.getText();
            if (asdateS == null){asdateS = "";}
            asdateS = asdateS.trim();
            
            // Without Active Only the as-of date is blanked, so it is neither required nor shown
            // in the confirmation and is passed empty to the queries.
            if (!activeOnlyjRadioButton.isSelected()){
                asdateS = "";
            }

            if (activeOnlyjRadioButton.isSelected() && asdateS.equals("")){errmsgS = errmsgS + "\n- As of date not selected";}

            if (!schselectedBool || selschoolsHM == null || selschoolsHM.size() < 1){
                errmsgS = errmsgS + "\n- No school(s) to process selected";
            }
            if (!errmsgS.equals("")){
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(setupDial.getContentPane(), errmsgS, true);
                return;
            }

            // Grade range and as-of date reach the fields only here, after validation; year and
            // district were already stored by the combo handlers and are set again from the
            // combos.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            gdfromS = gdfS;
            gdtoS = gdtS;
            asofdateS = asdateS;

            String actmsgS = "";
            if (!asofdateS.equals("")){
                actmsgS = "\nActive only as of:  " + asofdateS;
            }
            String contmsgS = "";
            contmsgS = contmsgS + "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + gdfromS + " to " + gdtoS;
            if (!actmsgS.equals("")){contmsgS = contmsgS + actmsgS;}

            // Any answer other than YES, including closing the dialog, returns with the setup
            // dialog still open and nothing fetched.
            int n = JOptionPane.showConfirmDialog(setupDial,contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
            if (n != 0){
                return;
            }
            // The wait window is centred on the screen, e.g. at 390, 487 on a 1280 by 1024 screen
            // for its 500 by 50 size, and kept above other windows.
            Container tempCon = messWindow.getContentPane();
            JLabel WarningMessage = new JLabel("Please wait while the data is being gathered.");
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.add(WarningMessage);
            tempCon.setBackground(yellowColor);
            messWindow.setTitle("Please wait while the data is being gathered.");
            messWindow.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            messWindow.setBounds((screenSize.width-500)/2,(screenSize.height-50)/2, 500, 50);
            messWindow.setAlwaysOnTop(true);
            messWindow.setVisible(true);

            try{
                topInfoLabel.setText("Classworks Export For Year:  " + schoolYearS);
            }catch(Exception setyearlbl){
            }

            // The setup dialog is hidden before the queries run, so the user is left with the main
            // frame and the wait window.
            try{
            setupDial.setVisible(false);
            }catch(Exception removesetup){
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
            }

            // Each of the three fetches has its own try, so a failure is reported and the next
            // fetch still runs, with the failed vector keeping its previous contents.
            try{
                studentRowsV = cutil.createStudentVector(activeOnlyjRadioButton.isSelected(), asofdateS, schoolYearS, schoolDistrictS, gdfromS, gdtoS, Master.getConnection(), selschoolsHM, "","","","","");
            }catch(Exception getstudate){
                getstudate.printStackTrace();
                System.out.println("exception 'getteaerr' is:  " + getstudate.toString());
                new showDialog(this.getContentPane(), "Problem getting the student information.\n\nERROR:\n\n" + getstudate.toString(), true);
            }
            // Only the student table is rebuilt now, before the other two fetches run; the teacher
            // and enrollment vectors are shown when their buttons are pressed.
            createScreensTable(studentRowsV, getContentPane(), stucolsizesV, stucoltipsV, studentTable, studentTblScroll);
            try{
                teacherRowsV = cutil.createTeacherVector(schoolYearS, schoolDistrictS, Master.getConnection(), selschoolsHM, "","");
            }catch(Exception getteas){
                getteas.printStackTrace();
                System.out.println("exception 'getteaerr' is:  " + getteas.toString());
                new showDialog(this.getContentPane(), "Problem getting the teacher information.\n\nERROR:\n\n" + getteas.toString(), true);
            }
            try{
                classEnrollV = cutil.createEnrollVector(activeOnlyjRadioButton.isSelected(), asofdateS, schoolYearS, schoolDistrictS, gdfromS, gdtoS, Master.getConnection(), selschoolsHM, master.getSA(), "","","");
            }catch(Exception getteas){
                getteas.printStackTrace();
                System.out.println("exception 'getteaerr' is:  " + getteas.toString());
                new showDialog(this.getContentPane(), "Problem getting the student/teacher/class information.\n\nERROR:\n\n" + getteas.toString(), true);
            }            
        }catch(Exception setupokactionerr){
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
        }
        messWindow.setVisible(false);
        messWindow.dispose();
    }//GEN-LAST:event_setupokButtonActionPerformed

    /**
     * Finds the school name in the setup table by exact match on the trimmed school number, which
     * the table holds zero-padded, so "7" finds nothing while "007" does. Returns "" for blank
     * input, no match or an error, and the first match when several rows share the number.
     */
    String getschoolname(String inschnumS){
        String retS = "";
        try{
            if (inschnumS == null){inschnumS = "";}
            inschnumS = inschnumS.trim();
            if (inschnumS.equals("")){return "";}
            if (schSelTable.getModel().getRowCount() > 0){
                for (int sI=0; sI<schSelTable.getModel().getRowCount(); sI++){
                    String tschnumS = schSelTable.getModel().getValueAt(sI, 2).toString();
                    if (tschnumS == null){tschnumS = "";}
                    tschnumS = tschnumS.trim();
                    if (tschnumS.equals(inschnumS) ){
                        retS = schSelTable.getModel().getValueAt(sI, 3).toString();
                        break;
                    }
                }
            }
        }catch(Exception getschname){
            getschname.printStackTrace();
            System.out.println("exception getschname is:  " + getschname.toString());

        }
        if (retS == null){retS = "";}
        retS = retS.trim();
        return retS;
    }

    /**
     * Hides the setup dialog without touching the fields or data, so the main window keeps the
     * last results and the ticks stay for the next visit.
     */
    private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupcancelButtonActionPerformed
        //GEN-HEADEREND:event_setupcancelButtonActionPerformed
        try{
            setupDial.setVisible(false);
        }catch(Exception removesetup){
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }

    }//GEN-LAST:event_setupcancelButtonActionPerformed

    /**
     * Shows the seRedExport notice first and stops if it reports not to proceed; if that notice
     * fails to open, the error is logged and export goes on. The user then picks a folder, and
     * exportFiles writes into it.
     */
    private void exportBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportBActionPerformed
        //GEN-HEADEREND:event_exportBActionPerformed
        try{
            seRedExport rb = new seRedExport(this);
            if (!rb.proceedB){
                return;
            }
            rb = null;
        }catch(Exception showexportredbox){
            System.out.println("in program 'stClassWorksExport.java, exception showexportredbox is:  " + showexportredbox.toString());
            showexportredbox.printStackTrace();
        }
        // Folders only, so the selected file read in exportFiles is the folder the CSV names are
        // appended to.
        chooser.setDialogTitle("Export Files");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION){
            return;
        }
        exportFiles();
    }//GEN-LAST:event_exportBActionPerformed

    /**
     * Reformats the as-of date on each press; errors are shown over the setup dialog.
     */
    private void asofdatejTextFieldMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_asofdatejTextFieldMousePressed
        //GEN-HEADEREND:event_asofdatejTextFieldMousePressed
        showDate(asofdatejTextField,this.setupDial.getContentPane());
    }//GEN-LAST:event_asofdatejTextFieldMousePressed

    private void asofdatejTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asofdatejTextFieldActionPerformed
        //GEN-HEADEREND:event_asofdatejTextFieldActionPerformed
    }//GEN-LAST:event_asofdatejTextFieldActionPerformed

    /**
     * Puts the student rows in the centre and marks students active so PRINT titles the report as
     * a student listing; the label uses schoolYearS.
     */
    private void studentsBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_studentsBActionPerformed
        //GEN-HEADEREND:event_studentsBActionPerformed
        try{
            topInfoLabel.setText("Classworks Student Information Data For School Year:  " + schoolYearS);
        }catch(Exception setyearlbl){
        }

        this.createScreensTable(studentRowsV, this.getContentPane(), stucolsizesV, stucoltipsV, studentTable,  studentTblScroll);
        teatblactiveBool = false;
        stutblactiveBool = true;
        classEnrollActiveBool = false;
    }//GEN-LAST:event_studentsBActionPerformed

    /**
     * Puts the teacher rows in the centre and marks teachers active so PRINT titles the report as
     * a teacher listing.
     */
    private void teaBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_teaBActionPerformed
        //GEN-HEADEREND:event_teaBActionPerformed
        try{
            topInfoLabel.setText("Classworks Teacher Information Data For School Year:  " + schoolYearS);
        }catch(Exception setyearlbl){
        }

        this.createScreensTable(teacherRowsV, this.getContentPane(), teainfocolsizesV, teainfocoltipsV, teaTable,  teaTblScroll);
        teatblactiveBool = true;
        classEnrollActiveBool = false;
        stutblactiveBool = false;
    }//GEN-LAST:event_teaBActionPerformed

/**
 * Puts the enrollment rows in the centre and marks enrollment active so PRINT titles the report as
 * an enrollment listing.
 */
private void StuTeaClassBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_StuTeaClassBActionPerformed
    //GEN-HEADEREND:event_StuTeaClassBActionPerformed
    try{
        topInfoLabel.setText("Classworks Enrollment Information Data For School Year:  " + schoolYearS);
    }catch(Exception setyearlbl){
    }

    createScreensTable(this.classEnrollV, this.getContentPane(), classEnrollColSizeV, classEnrollTipsV, classEnrollTable, ClassEnrollScroll);
    teatblactiveBool = false;
    stutblactiveBool = false;
    classEnrollActiveBool = true;
    
}//GEN-LAST:event_StuTeaClassBActionPerformed

    /**
     * Ticks every row by writing true into column 0 through the table's model, then redraws the
     * table.
     */
    private void schselAllBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_schselAllBActionPerformed
        //GEN-HEADEREND:event_schselAllBActionPerformed
        try{
            for (int r=0; r<this.schSelTable.getRowCount(); r++){
                schSelTable.getModel().setValueAt(new Boolean(true), r,0);
            }
            schSelTable.repaint();
            schSelTable.revalidate();
        }catch(Exception e){e.printStackTrace();
        }
    }//GEN-LAST:event_schselAllBActionPerformed

    /**
     * Unticks every row by writing false into column 0 through the table's model, then redraws the
     * table.
     */
    private void schunselallBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_schunselallBActionPerformed
        //GEN-HEADEREND:event_schunselallBActionPerformed
        try{
            for (int r=0; r<this.schSelTable.getRowCount(); r++){
                schSelTable.getModel().setValueAt(new Boolean(false), r,0);
            }
            schSelTable.repaint();
            schSelTable.revalidate();
        }catch(Exception e){e.printStackTrace();
        }
    }//GEN-LAST:event_schunselallBActionPerformed

    /**
     * Writes up to three CSV files into the chosen folder: Studentdata.csv, Teadata.csv and
     * Classdata.csv. Each empty or missing data set gets a warning and is skipped while the others
     * are still written. Rows come from the stored vectors with every cell turned into a string,
     * and headers come from the column names of the models set in initComponents, so the output
     * does not depend on which table is on screen.
     */
    void exportFiles(){
        try{
            boolean returnBool = false;

            boolean stuerrBool = false;
            boolean teadataBool = false;
            boolean classEnrollExBool = false;

            if (studentRowsV == null || studentRowsV.size()<1){stuerrBool = true;}
            if (teacherRowsV == null || teacherRowsV.size()<1){teadataBool = true;}
            if (classEnrollV == null || classEnrollV.size()<1){classEnrollExBool = true;}
            if (stuerrBool){
                new showDialog(getContentPane(), "Warning:  No student records exists to export.\n", true);
            }
            if (teadataBool){
                new showDialog(getContentPane(), "Warning:  No teacher records exists to export.\n", true);
            }
            if (classEnrollExBool){
                new showDialog(getContentPane(), "Warning:  No student/teacher/class records exists to export.\n", true);
            }
            // A missing trailing separator is added, so a folder path ending in "exports" gets the
            // separator before "Studentdata.csv"; an empty path leaves directoryS blank and gives
            // a bare file name.
            String absfileName = chooser.getSelectedFile().getAbsolutePath();
            if (absfileName == null){absfileName = "";}
            absfileName = absfileName.trim();
            String separatorS = File.separator;
            if (separatorS == null){separatorS = "";}
            separatorS = separatorS.trim();
            String directoryS = "";
            if (absfileName.length() > 0){
                if (!absfileName.endsWith(separatorS)){
                    directoryS = absfileName + separatorS;
                }else{
                    directoryS = absfileName;
                }
            }
            if (!stuerrBool){
                //now write out file
                Vector stuclassheadV = new Vector(1,1);
                for (int hI=0; hI<studentTable.getModel().getColumnCount(); hI++){
                    String headS = studentTable.getModel().getColumnName(hI).toString();
                    if (headS == null){headS = "";}
                    headS = headS.trim();
                    stuclassheadV.addElement(headS);
                }
                Vector outV = new Vector(1,1);
                // A null cell makes toString throw; the outer catch then shows the failure dialog
                // and any later files are not written.
                for (int nI=0; nI<studentRowsV.size(); nI++){
                    Vector tV = (Vector)studentRowsV.elementAt(nI);
                    Vector tmpV = new Vector(1,1);
                    for (int tI=0; tI<tV.size(); tI++){
                        tmpV.addElement(tV.elementAt(tI).toString());
                    }                        
                    outV.addElement(tmpV);
                }
                if (outV.size() > 0){
                    this.cutil.writeOutFile(directoryS + stufilenameS + ".csv", "", false, outV, stuclassheadV);
                }
            }
            if (!teadataBool){
                //write out file
                Vector teaheadV = new Vector(1,1);
                for (int hI=0; hI<teaTable.getModel().getColumnCount(); hI++){
                    String headS = teaTable.getModel().getColumnName(hI).toString();
                    if (headS == null){headS = "";}
                    headS = headS.trim();
                    teaheadV.addElement(headS);
                }
                Vector outV = new Vector(1,1);
                for (int nI=0; nI<teacherRowsV.size(); nI++){
                    Vector tV = (Vector)teacherRowsV.elementAt(nI);
                    Vector tmpV = new Vector(1,1);
                    for (int tI=0; tI<tV.size(); tI++){
                        tmpV.addElement(tV.elementAt(tI).toString());
                    }                        
                    outV.addElement(tmpV);
                }
                if (outV.size() > 0){
                    this.cutil.writeOutFile(directoryS + teafilenameS + ".csv", "", false, outV, teaheadV);
                }                    
            }
            // The enrollment file uses the same header logic with the enrollment table's four
            // names.
            if (!classEnrollExBool){
                //write out file
                Vector teaheadV = new Vector(1,1);
                for (int hI=0; hI<classEnrollTable.getModel().getColumnCount(); hI++){
                    String headS = classEnrollTable.getModel().getColumnName(hI).toString();
                    if (headS == null){headS = "";}
                    headS = headS.trim();
                    teaheadV.addElement(headS);
                }
                Vector outV = new Vector(1,1);
                for (int nI=0; nI<classEnrollV.size(); nI++){
                    Vector tV = (Vector)classEnrollV.elementAt(nI);
                    Vector tmpV = new Vector(1,1);
                    for (int tI=0; tI<tV.size(); tI++){
                        tmpV.addElement(tV.elementAt(tI).toString());
                    }
                    outV.addElement(tmpV);
                }
                if (outV.size() > 0){
                    this.cutil.writeOutFile(directoryS + classEnrollFileName + ".csv", "", false, outV, teaheadV);
                }                    
            }
            // Reached only when all three steps finish without an exception.
            JOptionPane.showMessageDialog(this, "Export file(s) have been created", "Data files successfully created", javax.swing.JOptionPane.INFORMATION_MESSAGE);

        }catch(Exception allEx){
            System.out.println("in 'exportFiles()', exception allEx is:  " + allEx);
            System.out.println("unable to create the export file");
            new showDialog(getContentPane(), "No export file was created", true);
        }
    }

    /**
     * Returns the district list for the district combo: with permission checks on and an original
     * district other than "900", just that one district; otherwise every district from the sponsor
     * records for the year. A failure is logged, and the result is never null.
     */
    Vector readSponsorDistrictNumbers(String yearS,
                                      boolean orderbydistBool){
        Vector returnV = new Vector(1,1);
        try{
            if (hasKP && !origDistrictS.equals("900")){
                returnV.addElement(origDistrictS);
            }else{
                miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
                returnV = dn.readSponsorDistrictNumbers(Master.getConnection(), yearS, orderbydistBool);
                if (returnV == null){returnV = new Vector(1,1);}
            }
        }catch(Exception readdistnums){
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        return returnV;
    }

    /**
     * Fetches sponsor school rows for a year and district with the given ordering text after
     * trimming all three inputs; returns an empty Vector instead of null on failure.
     */
    Vector readSponsorSchoolNumbers(String yearS,
                                    String districtS,
                                    String orderbyS){
        Vector returnV = new Vector(1,1);
        try{
            if (yearS == null){yearS = "";}
            yearS = yearS.trim();
            if (districtS == null){districtS = "";}
            districtS = districtS.trim();
            if (orderbyS == null){orderbyS = "";}
            orderbyS = orderbyS.trim();
            miscGetSponsorSchools ms = new miscGetSponsorSchools();
            returnV = ms.readSponsorSchoolNumbers(Master.getConnection(), yearS, districtS, orderbyS);
            ms = null;
        }catch(Exception readdistnums){
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        if (returnV == null){returnV = new Vector(1,1);}
        return returnV;
    }

      /**
       * Replaces whatever sits in the centre panel with a new sortable table of tblrowsV, using
       * the column names of inTable's model as headers and the width and tip vectors for each
       * column. The new table is stored in mainTable for printing, but the caller's JTable field
       * is not replaced, since inTable and inScrollPane are parameters, so each call reads headers
       * from the same model set in initComponents.
       */
      void createScreensTable(Vector tblrowsV, Container inpane, Vector incolsizesV, Vector incoltipsV, JTable inTable, JScrollPane inScrollPane){
        try{
            Vector myTblHeadersV = new Vector(1,1);
            try{
                for (int cI=0; cI<inTable.getModel().getColumnCount(); cI++){
                    String headS = inTable.getModel().getColumnName(cI);
                    if (headS == null){headS = "";}
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            }catch(Exception buildheaders){
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }            
            try{
                if (tblrowsV == null){tblrowsV = new Vector(1,1);}
                // An empty data set gets one all-blank row so the table still shows its headers.
                // The row goes into a new local Vector, so the caller's Vector stays empty.
                if (tblrowsV.size() < 1){
                    tblrowsV = new Vector(1,1);
                    Vector colsV = new Vector(1,1);
                    for (int hI=0; hI<myTblHeadersV.size(); hI++){
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }catch(Exception validaterows){
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //remove the scroll/table if necessary
            try{
                // Clearing the whole centre panel removes the previous table, whichever view it
                // was.
                midPanel.removeAll();
            }catch(Exception scrollRmEx){
            }
            inTable.removeAll();
            midPanel.revalidate();
            midPanel.repaint();
            
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);
            //add a sorter to the table before adding to the model
            mainTblSorter = new TableSorter(mainDefTblModel);
            inTable = new JTable(mainTblSorter);
            // The hidden check box sets the editing flag of whichever sorter mainTblSorter refers
            // to when ticked, and a header press clears it.
            mainTblSelCBox.addChangeListener(new ChangeListener(){
            public void stateChanged( ChangeEvent e ){
                if (mainTblSelCBox.isSelected()){mainTblSorter.editing = true;}
            }});
            mainTblSorter.addMouseListenerToHeaderInTable( inTable, mainTblSelCBox );

            try {
                new ExcelAdapter(inTable);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  "+setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(), true);
            }

            JTableHeader aHeader = inTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    mainTblSorter.editing = false;
                }
            });

            inTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            inTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            inScrollPane = new JScrollPane(inTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

              // Missing width or tip vectors become empty, and an index past their end throws
              // inside the loop; the catch logs it and the remaining columns keep default widths.
              // A width entry of "120" sets both the preferred and current width to 120 pixels,
              // within the 0 to 600 bounds.
              if (incolsizesV == null){incolsizesV = new Vector(1,1);}
              if (incoltipsV == null){incoltipsV = new Vector(1,1);}
              // Set up column sizes.
              try{
                  for (int cI=0; cI<myTblHeadersV.size(); cI++){
                      TableColumn column = inTable.getColumnModel().getColumn(cI);
                      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                      int colsizeI = (Integer.parseInt(incolsizesV.elementAt(cI).toString()));
                      String coltipS = incoltipsV.elementAt(cI).toString();
                      if (coltipS == null){coltipS = "";}
                      coltipS = coltipS.trim();
                      renderer.setToolTipText(coltipS);
                      column.setCellRenderer(renderer);
                      column.setMinWidth(0);
                      column.setMaxWidth(600);
                      column.setPreferredWidth(colsizeI);
                      column.setWidth(colsizeI);
                  }
              }catch(Exception setcols){
                  setcols.printStackTrace();
              }

              // mainTable is updated last, after the new table is in the panel, so PRINT prints
              // the table now shown.
              midPanel.add(inScrollPane);
              midPanel.revalidate();
              midPanel.repaint();
              mainTable = inTable;
        }catch(Exception createrentblallerr){
            System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane, "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }

    /**
     * Version text appended to the frame and setup dialog titles.
     */
    String getVersion(){
        return "v03.31.16.1 XYZ";
    }

    /**
     * Drops the references held by the frame once QUIT has disposed the setup dialog; firstSetBool
     * goes back to true so late combo events do nothing. The caller hides and disposes the frame
     * right after.
     */
    void closeall(){
        try{
            mainTable = null;
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            saveYrS = null;
            origDistrictS = null;
            asofdateS = null;
            gdfromS = null;
            gdtoS = null;
            
            master = null;
            dlink = null;
            firstSetBool = true;

            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            scu = null;
            screenHeight = 600;
            screenWidth = 850;

            schselTblSorter = null;
            mainTblSorter = null;            
            schseltblModel = null;
            schselTblSelCBox = null;
            mainTblSelCBox = null;
            
            districtsV = null;
            yearsV = null;

            selschoolsHM = null;
            activeOnlyjRadioButton = null;
            asofdatejTextField = null;
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            gdFromCombo = null;
            gdToCombo = null;
            gdfromLabel = null;
            gdtoLabel = null;
            helpB = null;
            mainPanel = null;
            midPanel = null;
            printB = null;
            quitB = null;
            schSelScrollPane = null;
            schSelTable = null;
            setupB = null;
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupMiddlePanel = null;
            setupTopPanel = null;
            setupcancelButton = null;
            setupokButton = null;
            
            termsB = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
        }catch(Exception closeerr){
            closeerr.printStackTrace();
        }
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JScrollPane ClassEnrollScroll;
    /**
     * Widgets created in initComponents; studentTable, teaTable and classEnrollTable keep their
     * initial models for headers while createScreensTable shows new tables built from them.
     */
    private javax.swing.JButton StuTeaClassB;
    private javax.swing.JRadioButton activeOnlyjRadioButton;
    private javax.swing.JTextField asofdatejTextField;
    private javax.swing.JPanel botPanel;
    private javax.swing.JTable classEnrollTable;
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JButton exportB;
    private javax.swing.JComboBox gdFromCombo;
    private javax.swing.JComboBox gdToCombo;
    private javax.swing.JLabel gdfromLabel;
    private javax.swing.JLabel gdtoLabel;
    private javax.swing.JButton helpB;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel midPanel;
    private javax.swing.JButton printB;
    private javax.swing.JButton quitB;
    private javax.swing.JScrollPane schSelScrollPane;
    private javax.swing.JTable schSelTable;
    private javax.swing.JButton schselAllB;
    private javax.swing.JButton schunselallB;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBottomPanel;
    private javax.swing.JPanel setupButtonPanel;
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupMiddlePanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JButton setupokButton;
    private javax.swing.JTable studentTable;
    private javax.swing.JScrollPane studentTblScroll;
    private javax.swing.JButton studentsB;
    private javax.swing.JButton teaB;
    private javax.swing.JTable teaTable;
    private javax.swing.JScrollPane teaTblScroll;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration//GEN-END:variables
    
}
