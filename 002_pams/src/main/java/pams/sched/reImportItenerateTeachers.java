/*
 * Lets a school 700 user pick a year, district, class period, semesters and an import file, then
 * shows the teacher section rows read from that file in a checkbox table and inserts the ticked,
 * error-free rows as master schedule sections. The constructor checks access, fills the combo
 * lists and shows the modal setup dialog. OK in that dialog validates the entries, copies them
 * into shared fields and fetches rows on a new thread through reImportItenerateTeachersLogic with
 * makecall createTableVector. The import button filters the table and sends the remaining rows
 * with makecall insertRecords. Both replies are read with error text in their first row.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.sched.reImportItenerateTeachersLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/** reImportItenerateTeachers
 *
 * Imports itinerant sped teachers from a file into the master schedule.
 */

public class reImportItenerateTeachers extends javax.swing.JFrame {

    //globals
    JFrame thisFrame;
    /**
     * Model built by createMainTable over the row vectors and replaced on every rebuild;
     * itenTblSorter wraps it, so mainTbl never shows it directly.
     */
    reItenSelTblModel  mainTblModel;
    /**
     * Sorter between mainTbl and mainTblModel. mainTbl.getModel() returns this sorter, so every
     * row read and write in the button and mouse handlers goes through it. Its editing flag is set
     * by itenTblSelCBox and cleared by a header press.
     */
    TableSorter itenTblSorter=new TableSorter();
    /**
     * One checkbox kept across table rebuilds and handed to the sorter's header listener;
     * createMainTable adds a change listener to it on each call.
     */
    JCheckBox itenTblSelCBox=new JCheckBox();
    /**
     * Permission text from the security check. When m.pk is Y, anything but RW stops the
     * constructor; otherwise it is set to RW.
     */
    String PermitS="";

    /**
     * District used for the fetch and the insert. It starts from the login, follows the district
     * combo once setup is done, and OK sets it from the combo again.
     */
    String schoolDistrictS="";
    String schoolNumberS="";
    /**
     * Current school year as text, from GetCurrYear at startup and from the setup choices
     * afterwards; empty if the lookup failed.
     */
    String schoolYearS="";
    /**
     * Startup year, kept apart from schoolYearS so the year list is built around it however often
     * the user picks another year.
     */
    String saveYrS="";
    /**
     * District at startup, after trimming. readSponsorDistrictNumbers uses it as the fallback
     * entry and, when hasKP is set, as the only district it keeps.
     */
    String origDistrictS="";
    /**
     * Import file chosen on the setup screen; copied from the text field only after OK passes
     * validation.
     */
    String filePath="";
    /**
     * Class period, default 01. It is preselected in cpCombo when the period list has that value,
     * and OK replaces it with the chosen period.
     */
    String classpdS="01";
    /**
     * Login name and local host text, passed as logname and logip with insertRecords; both start
     * as empty strings and the constructor trims them.
     */
    String lognameS="";
    String logipS="";

    /**
     * Semester choices. The constructor pushes these false values into the checkboxes, and OK
     * reloads them from the checkboxes before checking that at least one is set.
     */
    boolean sem1bool=false;
    boolean sem2bool=false;
    boolean sem3bool=false;
    boolean sem4bool=false;

    /**
     * Application object that supplies the district, the school, the m.pk flag and the database
     * connection; closeall clears it.
     */
    Master  master  = null;
    /**
     * Data link over the master connection. It stays null if its construction fails; then
     * dlink.getConnection() throws inside the fetch, which only logs it, and inside the insert,
     * which shows an error dialog.
     */
    PCLDataLink dlink=null;
    /**
     * True while the constructor builds the controls, so the year and district combo listeners
     * ignore selection events fired during setup. It is cleared once the controls are initialized
     * and set again by closeall.
     */
    boolean firstSetBool=true;
    /**
     * Set when m.pk is Y. It limits the district list to origDistrictS in
     * readSponsorDistrictNumbers, so it must be set before that call.
     */
    boolean hasKP=false;

    //colors used by code
    Color panelbg      = new Color(102,153,153);
    Color yellowColor  = new Color(250,251,206);
    Color greenColor   = new Color(204,255,204);
    Color ltBlueC      = new Color(200,250,250);

    /**
     * Helper behind the red box help dialog shown beside the setup screen; getsetup closes any
     * open one and replaces the helper with a new instance.
     */
    scUtility scu=new scUtility();

    //screen dimensions
    int screenHeight   = 600;
    int screenWidth    = 800;

    /**
     * Logic object created in the constructor; every data request goes through makeCalls with a
     * map whose makecall key names the operation.
     */
    reImportItenerateTeachersLogic tlogic=null;

    /**
     * Item lists for the district, year and class period combos. They must be filled before
     * initComponents, because the combos are built from them.
     */
    Vector districtsV=new Vector(1,1);
    Vector yearsV=new Vector(1,1);
    Vector periodsV=new Vector(1,1);


    /** creates new 'reImportItenerateTeachers'  */
    public reImportItenerateTeachers(Master m) {
        // An exception not handled by the inner blocks is only logged, and the frame stays in
        // whatever state it had reached.
        try {
            thisFrame=this;     //for help and other backend calls
            master=m;
            schoolDistrictS=m.getDistrict();
            schoolNumberS=m.getSchool();

            // When m.pk is Y, in any case, the secadd check decides access and supplies district,
            // school and login, overriding the values just read from master.
            if (m.pk.equalsIgnoreCase("Y")) {
                hasKP=true;
                //check for permission to run program
                secadd thisAdd=new secadd(m,"Schedule","Import Itenerate Teachers");
                PermitS=thisAdd.passType;
                schoolDistrictS=thisAdd.schoolDistrictS; //re-get from security
                schoolNumberS=thisAdd.schoolNumberS;     //re-get from security
                lognameS=thisAdd.login;

                if (lognameS==null) { lognameS=""; }
                lognameS=lognameS.trim();

                // Without RW a bare dialog says so and the constructor returns before
                // initComponents has run, so the frame is never built or shown.
                if (!PermitS.equals("RW")) {
                    //not authorized on this option so just exit
                    JDialog messWindow=new JDialog();
                    Container tempCon=messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);

                    JLabel WarningMessage=new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);

                    return;
                } //if (!PermitS.equals("RW"))
            }
            else {
                PermitS="RW";  //give 'em permit!
            }


            // Repeated here because the else branch skipped the trim above. A missing login
            // becomes CENTRAL OFFICE for school 700 and LOCAL SCHOOL LOGIN for any other school.
            if (lognameS==null) { lognameS=""; }
            lognameS=lognameS.trim();

            if (lognameS.equals("")) {
                if (schoolNumberS.equals("700")) {
                    lognameS="CENTRAL OFFICE";
                } //if school is central office
                else {
                    lognameS="LOCAL SCHOOL LOGIN";
                } //local school login
            } //no logname found


            // InetAddress.toString joins the host name and the address with a slash; if the lookup
            // fails, logipS stays empty.
            try {
                logipS=InetAddress.getLocalHost().toString();
            } catch (Exception getlocip) {
                System.out.println("exception getlocip is:  " + getlocip.toString());
                getlocip.printStackTrace();
            }
            if (logipS==null) { logipS=""; }
            logipS=logipS.trim();


            //set the connection
            try {
                // If this fails, dlink stays null and the failure only surfaces later, in the data
                // calls.
                dlink=new PCLDataLink(master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }


            tlogic=new reImportItenerateTeachersLogic();

            try {
                // GetCurrYear supplies the default year text; saveYrS keeps it for the year list
                // even after the user changes schoolYearS.
                GetCurrYear cy=new GetCurrYear();
                schoolYearS=cy.getDate();
                cy=null;
            } catch (Exception getyr) {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }
            if (schoolYearS==null) { schoolYearS=""; }
            schoolYearS=schoolYearS.trim();
            saveYrS=schoolYearS;


            if (schoolDistrictS==null) { schoolDistrictS=""; }
            schoolDistrictS=schoolDistrictS.trim();
            // origDistrictS is taken here, after trimming and before the district list is read,
            // because readSponsorDistrictNumbers compares each district with it.
            origDistrictS=schoolDistrictS;
            if (schoolNumberS==null) { schoolNumberS=""; }
            schoolNumberS=schoolNumberS.trim();

            //security - check for 700 login before doing anything
            if (!schoolNumberS.equals("700")) {
                //check for right security level
                try {
                    new showDialog(thisFrame.getContentPane(),"You do not have security rights to run this program.\n\nYou must be logged in as a '700' level user to run\nthis program.");
                } catch (Exception tsec) {
                    tsec.printStackTrace();
                }
                try {
                    closeall();
                    return;
                } catch (Exception call) {
                    call.printStackTrace();
                    return;
                }
            } //if (!schoolNumberS.equals("700"))


            //find local screen dimensions
            screenHeight=(int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth=(int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            //resize window to local screen
            setPreferredSize(new Dimension(screenWidth,(screenHeight-35)));




            //load the districts
            try {
                // Needs hasKP and origDistrictS to be set already; readSponsorDistrictNumbers
                // catches its own errors and returns what it collected.
                districtsV=readSponsorDistrictNumbers(schoolYearS,true);

            } catch (Exception getdists) {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }
            if (districtsV==null) { districtsV=new Vector(1,1); }



            Vector tpdV=new Vector(1,1);
            //load the class periods
            try {
                // Period rows come back as a PamsData, and only the first value of each row is
                // kept, as text, so the combo holds plain period codes. A failure partway through
                // the loop keeps the periods already read.
                PamsData pPD=tlogic.getClassPeriods(dlink);
                if (pPD!=null) {
                    tpdV=pPD.get_ROWS();
                }
            } catch (Exception getpds) {
                getpds.printStackTrace();
                System.out.println("exception getpds is:  " + getpds.toString());
            }
            if (tpdV==null) { tpdV=new Vector(1,1); }
            //loop through and just add the values to 'periodsV'
            try {
                for (int pI=0;pI<tpdV.size();pI++) {
                    periodsV.addElement(((Vector) tpdV.elementAt(pI)).elementAt(0).toString());
                } //for pI
            } catch (Exception spds) {
                spds.printStackTrace();
            }
            tpdV=null;
            if (periodsV==null) { periodsV=new Vector(1,1); }


            //create the year vector
            miscCreateYearVector mcy=new miscCreateYearVector();
            // Year list built by miscCreateYearVector around saveYrS; yearCombo shows these values
            // and is preselected with schoolYearS.
            yearsV=mcy.getYears(saveYrS,5,7);
            if (yearsV==null) { yearsV=new Vector(1,1); }



            //init the components
            initComponents();


            //initialize the controls
            try {
                // Selects 01 when the period list has it; otherwise the non-editable combo keeps
                // its current selection.
                cpCombo.setSelectedItem(classpdS);
            } catch (Exception selcp) {
                selcp.printStackTrace();
            }
            //load semesters
            try { sem1CBox.setSelected(sem1bool); } catch (Exception selsem) { selsem.printStackTrace(); }
            try { sem2CBox.setSelected(sem2bool); } catch (Exception selsem) { selsem.printStackTrace(); }
            try { sem3CBox.setSelected(sem3bool); } catch (Exception selsem) { selsem.printStackTrace(); }
            try { sem4CBox.setSelected(sem4bool); } catch (Exception selsem) { selsem.printStackTrace(); }

            // From here on, picking a year or district updates schoolYearS and schoolDistrictS at
            // once.
            firstSetBool=false;

            //set the default close operation
            setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
            addWindowListener(new ReImportItenerateTeachersWindowListener(this));
            //set the title based on program name
            setTitle("Import Itenerate Sped Teachers      reImportItenernateTeachers    "+getVersion());

            // The frame is visible before the table is swapped in and before getsetup, whose modal
            // dialog blocks this constructor until the setup screen is hidden.
            setVisible(true);

            //create the main table and prompt
            createMainTable(new Vector(1,1),thisFrame.getContentPane());
            getsetup();
        } catch (Exception constructprog) {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }
    } //constructor


    /** getsetup **/
    //shows the setup screen together with its red box help
    void getsetup() {

        // sizeDbl, sizeS and redWidthI carry the red box width from a double to a whole number of
        // pixels.
        double sizeDbl=0;
        String sizeS="";
        int redWidthI=0;
        //close the red box
        try {
            // Closes any red box already open; redBoxDlg may be null, and the exception is then
            // ignored. A new scUtility follows, so no helper state carries over.
            scu.redBoxDlg.setVisible(false);
            scu.redBoxDlg=null;
            scu.closeAll();
            scu=null;
        } catch (Exception closescu1) { }
        scu=new scUtility();


        // The fixed size is what the position and red box width below are computed from.
        setupDial.setSize(new Dimension(356,300));

        try {
            // Closing the setup dialog from its title bar also closes the red box; errors are
            // ignored if the box is already gone.
            setupDial.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    try {  //close the red box and the help window
                        scu.redBoxDlg.setVisible(false); scu.redBoxDlg=null; scu.closeAll();
                    } catch (Exception closesetupdia) { }
                } //windowClosing
            });


            //display in lower right of main screen
            int xposI=0;
            int yposI=0;
            // Places the dialog at the frame's lower right, 30 pixels above the bottom edge and
            // never closer than 2 pixels to the left or top. For a 1280 by 989 frame: x = 1280 -
            // 356 = 924 and y = 989 - 300 - 30 = 659.
            xposI = (this.getWidth()-setupDial.getWidth());
            yposI = (this.getHeight()-setupDial.getHeight())-30;
            if (xposI<2) { xposI=2; }
            if (yposI<2) { yposI=2; }
            setupDial.setLocation(xposI,yposI);

            //show the red box for this help screen
            try {
                // The help text is read by key through scUtility before the box is placed.
                String msg=scu.readFile("[helpreImportItenerateTeachers]");
                scu.manualsetredBoxBool=true;

                // The red box width is 90% of the screen width left beside the dialog, cut to a
                // whole number by dropping everything from the decimal point in its text. On a
                // 1280 wide screen: (1280 - 356) * 0.9 = 831.6, so sizeS becomes 831.
                sizeDbl=(((screenWidth-setupDial.getWidth())*.90));
                sizeS=Double.toString(sizeDbl);
                if (sizeS==null) { sizeS=""; }
                sizeS=sizeS.trim();
                if (sizeS.equals("")) { sizeS="0"; }
                if (sizeS.indexOf(".",0)>-1) {
                    sizeS=sizeS.substring(0,sizeS.indexOf(".",0));
                }
                redWidthI=Integer.parseInt(sizeS);

                // The red box sits just left of the dialog with the same top edge; with the dialog
                // at x 924 and a width of 831, it starts at x 93.
                scu.xposI=setupDial.getX()-redWidthI;
                scu.yposI=setupDial.getY();
                scu.showRedBox(setupDial,msg,"Import Itenerate Sped Teachers "+getVersion(),(redWidthI),setupDial.getHeight(),false,true);
            } catch (Exception showsetupDial) {
                // A failure here only shows a message; the setup dialog is still shown below.
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
            }


            // setupDial is modal, so this call blocks until OK after confirmation, CANCEL or the
            // close box hides it, and only then do the two lines after it run.
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();


        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    } //getsetup


    // Variables declaration - do not modify
    private javax.swing.JPanel botPanel;
    private javax.swing.JComboBox cpCombo;
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JButton helpB;
    private javax.swing.JButton importB;
    private javax.swing.JTextField jtxtfldFilePath;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JTable mainTbl;
    private javax.swing.JScrollPane mainTblScroll;
    private javax.swing.JPanel midPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JButton printB;
    private javax.swing.JButton quitB;
    private javax.swing.JButton selallB;
    private javax.swing.JCheckBox sem1CBox;
    private javax.swing.JCheckBox sem2CBox;
    private javax.swing.JCheckBox sem3CBox;
    private javax.swing.JCheckBox sem4CBox;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBotPanel;
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JButton unselallB;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    private javax.swing.JLabel yearLabel1;
    private javax.swing.JLabel yearLabel2;
    private javax.swing.JLabel yearLabel3;
    // End of variables declaration
    /** initComponents */
    private void initComponents() {
        // Generated layout that builds the setup dialog and the main frame. It must run after
        // yearsV, districtsV and periodsV are filled, since the combos are built on them.
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        yearCombo = new javax.swing.JComboBox(yearsV);
        districtCombo = new javax.swing.JComboBox(districtsV);
        jtxtfldFilePath = new javax.swing.JTextField();
        yearLabel1 = new javax.swing.JLabel();
        yearLabel2 = new javax.swing.JLabel();
        sem1CBox = new javax.swing.JCheckBox();
        yearLabel3 = new javax.swing.JLabel();
        sem3CBox = new javax.swing.JCheckBox();
        sem2CBox = new javax.swing.JCheckBox();
        sem4CBox = new javax.swing.JCheckBox();
        cpCombo = new javax.swing.JComboBox(periodsV);
        setupBotPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        setupcancelButton = new javax.swing.JButton();
        mainPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topInfoLabel = new javax.swing.JLabel();
        midPanel = new javax.swing.JPanel();
        mainTblScroll = new javax.swing.JScrollPane();
        mainTbl = new javax.swing.JTable();
        botPanel = new javax.swing.JPanel();
        selallB = new javax.swing.JButton();
        unselallB = new javax.swing.JButton();
        importB = new javax.swing.JButton();
        printB = new javax.swing.JButton();
        setupB = new javax.swing.JButton();
        helpB = new javax.swing.JButton();
        termsB = new javax.swing.JButton();
        quitB = new javax.swing.JButton();

        // Closing the setup dialog disposes it, yet SETUP can still show it again with its
        // controls intact.
        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Import Sped Iternerate Teachers " + getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));

        setupDial.setMinimumSize(new java.awt.Dimension(100, 50));
        // Modal, so the code that shows it waits until it is hidden.
        setupDial.setModal(true);

        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMainPanel.setMaximumSize(new java.awt.Dimension(279, 199));
        setupMainPanel.setPreferredSize(new java.awt.Dimension(279, 199));

        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(279, 80));

        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        yearLabel.setText("Year");

        districtLabel.setText("District");

        // Both combos are preselected before their listeners are attached, so these selections run
        // no handler.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setToolTipText("Select JPams school year to use for the master schedule sections");
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.setToolTipText("Select JPams district to use");
        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        // Clicking the field opens a file chooser to fill in the path; typed text is also accepted
        // as the path.
        jtxtfldFilePath.setToolTipText("Click to select the comma separated value import file to use");
        jtxtfldFilePath.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtxtfldFilePathMouseClicked(evt);
            }
        });

        yearLabel1.setText("Import File");

        yearLabel2.setText("Class Period");

        sem1CBox.setBackground(new java.awt.Color(102, 153, 153));
        sem1CBox.setText("Sem 1");
        sem1CBox.setToolTipText("Select Sem 1 to setup the sections for semester 1");

        yearLabel3.setText("Semesters");

        sem3CBox.setBackground(new java.awt.Color(102, 153, 153));
        sem3CBox.setText("Sem 3");
        sem3CBox.setToolTipText("Select Sem 3 to setup the sections for semester 3");

        sem2CBox.setBackground(new java.awt.Color(102, 153, 153));
        sem2CBox.setText("Sem 2");
        sem2CBox.setToolTipText("Select Sem 2 to setup the sections for semester 2");

        sem4CBox.setBackground(new java.awt.Color(102, 153, 153));
        sem4CBox.setText("Sem 4");
        sem4CBox.setToolTipText("Select Sem 4 to setup the sections for semester 4");

        cpCombo.setToolTipText("Select the class period to save in the master schedule sections");
        cpCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        cpCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        cpCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cpComboActionPerformed(evt);
            }
        });

        // Rows from the top: year and district, class period, semesters 1 and 2, semesters 3 and
        // 4, then the import file. Labels fill the left column and controls the right.
        javax.swing.GroupLayout yearDistPanelLayout = new javax.swing.GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(yearLabel)
                        .addGap(19, 19, 19))
                    .addComponent(yearLabel2)
                    .addComponent(yearLabel3)
                    .addComponent(yearLabel1))
                .addGap(29, 29, 29)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtfldFilePath, javax.swing.GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(sem3CBox)
                        .addGap(18, 18, 18)
                        .addComponent(sem4CBox))
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                        .addComponent(districtLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(sem1CBox)
                        .addGap(18, 18, 18)
                        .addComponent(sem2CBox))
                    .addComponent(cpCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel)
                    .addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel2)
                    .addComponent(cpCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel3)
                    .addComponent(sem1CBox)
                    .addComponent(sem2CBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sem3CBox)
                    .addComponent(sem4CBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel1)
                    .addComponent(jtxtfldFilePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout setupTopPanelLayout = new javax.swing.GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        setupBotPanel.setBackground(new java.awt.Color(102, 153, 153));

        okButton.setText("OK");
        okButton.setToolTipText("Click to read in the file and display the records on the screen");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        setupBotPanel.add(okButton);

        setupcancelButton.setText("CANCEL");
        setupcancelButton.setToolTipText("Close this setup screen");
        setupcancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });

        setupBotPanel.add(setupcancelButton);

        javax.swing.GroupLayout setupMainPanelLayout = new javax.swing.GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addGroup(setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 344, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(setupMainPanelLayout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(setupBotPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 254, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        setupMainPanelLayout.setVerticalGroup(
            setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 216, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setupBotPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout setupDialLayout = new javax.swing.GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(setupDialLayout);
        setupDialLayout.setHorizontalGroup(
            setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 356, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        setupDialLayout.setVerticalGroup(
            setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(setupMainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 278, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // The constructor replaces this with DISPOSE_ON_CLOSE after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setLayout(new java.awt.BorderLayout());

        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(720, 50));

        topInfoLabel.setText("Import Iternerate Sped Teachers Into The Master Schedule");

        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));

        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));

        // Placeholder model whose 16 headers createMainTable copies into the real model. The
        // column positions are fixed by the index checks in importBActionPerformed (0 Sel, 15
        // Error, required 1, 2, 5, 6, 7, 8 and 10) and by the width settings in createMainTable,
        // so adding, removing or reordering a header means changing those too.
        mainTbl.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Sel", "Dist", "Sch", "Teacher", "Ssn", "StaffID", "ObjFunct", "Course", "CGd", "Room", "Cp", "S1", "S2", "S3", "S4", "Error"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // These settings affect only the placeholder table; createMainTable builds a new JTable
        // and scroll pane and sets its own selection mode.
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

        botPanel.setBackground(new java.awt.Color(102, 153, 153));
        botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
        botPanel.setPreferredSize(new java.awt.Dimension(720, 50));

        selallB.setText("SEL ALL");
        selallB.setToolTipText("Select all teacher records");
        selallB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selallBActionPerformed(evt);
            }
        });

        botPanel.add(selallB);

        unselallB.setText("DE-SELECT ALL");
        unselallB.setToolTipText("Un-select all teacher records");
        unselallB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unselallBActionPerformed(evt);
            }
        });

        botPanel.add(unselallB);

        importB.setText("IMPORT SELECTED TEAS");
        importB.setToolTipText("Quit this program");
        // Sends the ticked rows that pass the checks in importBActionPerformed.
        importB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importBActionPerformed(evt);
            }
        });

        botPanel.add(importB);

        printB.setText("PRINT");
        printB.setToolTipText("Print the table");
        printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        botPanel.add(printB);

        setupB.setText("SETUP");
        setupB.setToolTipText("Show the setup screen");
        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });

        botPanel.add(setupB);

        helpB.setText("HELP");
        helpB.setToolTipText("Show help for this program");
        helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });

        botPanel.add(helpB);

        termsB.setText("TERMS");
        termsB.setToolTipText("Show the JPams terms of use information");
        termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });

        botPanel.add(termsB);

        quitB.setText("QUIT");
        quitB.setToolTipText("Quit this program");
        quitB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        botPanel.add(quitB);

        mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        // pack sizes the frame to the preferred size set in the constructor.
        pack();
    }

    /**
     * Prints the current table with a header naming the year and district.
     */
    private void printBActionPerformed(java.awt.event.ActionEvent evt) {
        // The DisplayMessage stays up while the report is built and is hidden afterwards, whether
        // or not printing failed.
        DisplayMessage dm=new DisplayMessage("Preparing the document, please wait...");
        try {
            try {
                // The red box is closed first, and this method does not reopen it.
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg=null;
                scu.closeAll();
            } catch (Exception closeredbox) { }


            String headerS="Import Iternerant Teachers Into The Master SChedule";
            // Uses the current year and district fields, which the combos update as soon as a new
            // item is picked, even before OK.
            String subheaderS="For Yr:  "+schoolYearS+"  District "+schoolDistrictS;

            String left1S="";
            String left2S="";
            String left3S="";

            String right1S="";
            String right2S="";

            String footleft1S="";
            String footleft2S="";
            String footright1S="reImportItenernateTeachers  "+this.getVersion();

            //print the table
            new miscPrintJasperReport(mainTbl,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
        } catch (Exception printerr) {
            printerr.printStackTrace();
            new showDialog(getContentPane(),"Problem printing the table.\n\nERROR:\n\n"+printerr.toString(),true);
        }

        try {
            dm.setVisible(false);
            dm=null;
        } catch (Exception closedm) { }
    }

    /**
     * Shows the setup dialog again with the last entries still filled in; unlike getsetup, it
     * opens no red box help.
     */
    private void setupBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            setupDial.setVisible(true);
        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());

        }
    }

    /**
     * Shows a wait cursor while ApplicationHelpScreen is built with this program's help key; any
     * failure is reported in a dialog.
     */
    private void helpBActionPerformed(java.awt.event.ActionEvent evt) {
        ApplicationHelpScreen appHelp;
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            appHelp=new ApplicationHelpScreen("helpreImportItenerateTeachers");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp=null;
        } catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(thisFrame.getContentPane(),"Unable to process the help system",true);
        }
    }

    /**
     * Same pattern for the terms screen, through miscDoTerms.
     */
    private void termsBActionPerformed(java.awt.event.ActionEvent evt) {
        miscDoTerms terms;
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            terms=new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms=null;
        } catch (Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(thisFrame.getContentPane(),"Unable to process the terms",true);
        }
    }

    /**
     * Tears down in order: the red box, the setup dialog, the fields through closeall, then the
     * frame itself. The first two steps swallow their own errors, so a failure there does not stop
     * the frame from closing.
     */
    private void quitBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            try {
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg=null;
                scu.closeAll();
            } catch (Exception closescu) { }

            try {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial=null;
            } catch (Exception removesetup) { }



            closeall();
            setVisible(false);

            dispose();
        } catch (Exception quitaction) { }
    }

    /**
     * Ignored while firstSetBool is set. Otherwise the new district is stored at once, though OK
     * reads the combo again before the fetch.
     */
    private void districtComboActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (!firstSetBool) {
                schoolDistrictS=(String) districtCombo.getSelectedItem();
                if (schoolDistrictS==null) { schoolDistrictS=""; }
                schoolDistrictS=schoolDistrictS.trim();
            } //if (!firstSetBool)
        } catch (Exception distaction) {
            distaction.printStackTrace();
        }
    }

    /**
     * Same pattern for the year: stored at once unless firstSetBool is set, and read again on OK.
     */
    private void yearComboActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (!firstSetBool) {
                schoolYearS=(String) yearCombo.getSelectedItem();
                if (schoolYearS==null) { schoolYearS=""; }
                schoolYearS=schoolYearS.trim();
            } //if (!firstSetBool)
        } catch (Exception yraction) {
            yraction.printStackTrace();
        }
    }

    /**
     * Validates the setup screen, commits the choices to the shared fields, asks for confirmation
     * and then fetches the rows on a separate thread.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String errmsgS="";
        String tyrS="";
        String tdistS="";
        String tfileS="";
        String cpS="";

        // Cleared first, so if an exception stops validation before the checkboxes are read, the
        // flags are false rather than left over from an earlier setup.
        sem1bool=false;
        sem2bool=false;
        sem3bool=false;
        sem4bool=false;



        try {
            //validate the data
            tyrS=yearCombo.getSelectedItem().toString();
            if (tyrS==null) { tyrS=""; }
            tyrS=tyrS.trim();
            if (tyrS.equals("")) {
                errmsgS+="\n- Year not selected";
            }

            tdistS=districtCombo.getSelectedItem().toString();
            if (tdistS==null) { tdistS=""; }
            tdistS=tdistS.trim();
            if (tdistS.equals("")) {
                errmsgS+="\n- District not selected";
            }

            tfileS=jtxtfldFilePath.getText();
            if (tfileS==null) { tfileS=""; }
            tfileS=tfileS.trim();
            if (tfileS.equals("")) {
                errmsgS+="\n- No import file selected";
            }

            try {
                cpS=cpCombo.getSelectedItem().toString();
            } catch (Exception tpd) {
                tpd.printStackTrace();
            }
            if (cpS==null) { cpS=""; }
            cpS=cpS.trim();
            if (cpS.equals("")) {
                errmsgS+="\n- Class period not selected";
            }

            sem1bool=sem1CBox.isSelected();
            sem2bool=sem2CBox.isSelected();
            sem3bool=sem3CBox.isSelected();
            sem4bool=sem4CBox.isSelected();
            // At least one semester is required.
            if (!sem1bool && !sem2bool && !sem3bool && !sem4bool) {
                errmsgS+="\n- Semester(s) not selected";
            }


            // All missing items are listed together, and the setup dialog stays open for
            // correction.
            if (!errmsgS.equals("")) {
                errmsgS="INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n";
                new showDialog(setupDial.getContentPane(),errmsgS,true);
                return;
            } //if (!errmsgS.equals(""))


            // The shared fields change only after every check passes; the background fetch reads
            // these fields, not the controls.
            schoolYearS=tyrS;
            schoolDistrictS=tdistS;
            filePath=tfileS;
            classpdS=cpS;

            // Builds the semester text shown for confirmation and sent to the logic as the
            // semesters value, so its format is part of that request. With Sem 1 and Sem 3 ticked
            // it reads 'Semesters:  1, 3'.
            String semmsgS="Semesters:  ";
            if (sem1bool) { semmsgS+="1"; }
            if (sem2bool) { if (!semmsgS.equals("")) { semmsgS+=", "; } semmsgS+="2"; }
            if (sem3bool) { if (!semmsgS.equals("")) { semmsgS+=", "; } semmsgS+="3"; }
            if (sem4bool) { if (!semmsgS.equals("")) { semmsgS+=", "; } semmsgS+="4"; }

            //prompt for verification of data
            String contmsgS="Are you sure you want to import the data for:\n\n";
            contmsgS+="Year:  "+schoolYearS+"\n";
            contmsgS+="District:  "+schoolDistrictS+"\n";
            contmsgS+=semmsgS+"\n";
            contmsgS+="Class period:  "+classpdS+"\n\n";
            contmsgS+="Using file:  "+tfileS+"\n\n";
            contmsgS+="You will be able to view the records on the screen\n";
            contmsgS+="prior to updating the master schedule.";
            // Any answer but Yes returns with the setup dialog still open and the fields already
            // updated.
            int n=JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
            if (n!=JOptionPane.YES_OPTION) {
                return;
            }



            topInfoLabel.setText("Import Teacher For Year:  "+schoolYearS+" and District "+schoolDistrictS);


            //remove the setup
            try {
                // Hiding the modal dialog lets the code that showed it continue, such as the
                // constructor waiting in getsetup.
                setupDial.setVisible(false);
            } catch (Exception removesetup) {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
            }

            // A final copy, so the Runnable can read it.
            final String semestersS=semmsgS;
            // The fetch runs on a new thread and this handler returns at once; the thread reads
            // the shared fields when it runs.
            Runnable r = new Runnable() {
                public void run() {
                    DisplayMessage dm=new DisplayMessage("Selecting the records, please wait...");
                    Vector tblinfoV=new Vector(1,1);
                    PamsData iPD=null;

                    //call prog logic to get the table values
                    try {
                        // Request for createTableVector. The reply is read with row 0 as error
                        // text, shown when not blank, and row 1 as the vector of table rows; rows
                        // are still displayed after an error message. A null or empty reply leaves
                        // the table blank.
                        HashMap sHM=new HashMap();
                        sHM.put("makecall","createTableVector");
                        sHM.put("schoolyear",schoolYearS);
                        sHM.put("district",schoolDistrictS);
                        sHM.put("importpath",filePath);
                        sHM.put("classperiod",classpdS);
                        sHM.put("semesters",semestersS);
                        iPD=tlogic.makeCalls(sHM,dlink.getConnection());
                        try {
                            if (iPD!=null && iPD.getRowCount()>0) {
                                String errS=iPD.get_ROWS().elementAt(0).toString();
                                if (errS==null) { errS=""; }
                                errS=errS.trim();
                                if (!errS.equals("")) {
                                    showDialog sd=new showDialog(thisFrame.getContentPane(),errS,true);
                                    sd=null;
                                } //if (!errS.equals(""))

                                tblinfoV=(Vector) iPD.get_ROWS().elementAt(1);
                            } //iPD !=null
                        } catch (Exception btbl) {
                            btbl.printStackTrace();
                        }
                    } catch (Exception getstus) {
                        getstus.printStackTrace();
                    }
                    try {
                        // The wait message is removed before the table is rebuilt.
                        dm.setVisible(false); dm.dispose(); dm=null;
                    } catch (Exception resetdm2) { }


                    try {
                        // An empty row list still yields one blank row from createMainTable.
                        if (tblinfoV==null) { tblinfoV=new Vector(1,1); }
                        createMainTable(tblinfoV,thisFrame.getContentPane());
                    } catch (Exception buildscreentbl) {
                        buildscreentbl.printStackTrace();
                        System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
                        new showDialog(setupDial.getContentPane(),"Problem building the table for display.\n\nERROR:\n\n"+buildscreentbl.toString(),true);
                    }

                }
            };
            new Thread(r).start();



        } catch (Exception setupokactionerr) {
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n"+setupokactionerr.toString(),true);
        }
    }

    /**
     * Hides the setup dialog without changing any field; the entries on screen remain for the next
     * SETUP.
     */
    private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            setupDial.setVisible(false);
        } catch (Exception removesetup) {
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }
    }

    private void jtxtfldFilePathMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            // The chooser opens at the text currently in the field, and the field changes only
            // when a file is approved.
            JFileChooser jfc=new JFileChooser(jtxtfldFilePath.getText());
            jfc.setMultiSelectionEnabled(false);
            if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION && jfc.getSelectedFile() != null) {
                jtxtfldFilePath.setText(jfc.getSelectedFile().toString());
            }
        } catch (Exception gfile) {
            gfile.printStackTrace();
            new showDialog(thisFrame.getContentPane(),"Problem displaying the file chooser dialog.\n\nERROR:\n\n"+gfile.toString());
        }
    } //jtxtfldFilePathMouseClicked

    /**
     * The period is read straight from cpCombo on OK, so nothing needs to happen when it changes.
     */
    private void cpComboActionPerformed(java.awt.event.ActionEvent evt) {
    } //cpComboActionPerformed

    /**
     * Ticks Sel on every row through the sorter, then clears the row highlight, as a click toggle
     * does.
     */
    private void selallBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            for (int tI=0;tI<mainTbl.getModel().getRowCount();tI++) {
                mainTbl.getModel().setValueAt(new Boolean(true),tI,0);
            } //for tI
            mainTbl.getSelectionModel().clearSelection();
            mainTbl.repaint();
            mainTbl.revalidate();
        } catch (Exception seltbl) {
            seltbl.printStackTrace();
        }
    } //selallBActionPerformed

    /**
     * Clears Sel on every row the same way.
     */
    private void unselallBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            for (int tI=0;tI<mainTbl.getModel().getRowCount();tI++) {
                mainTbl.getModel().setValueAt(new Boolean(false),tI,0);
            } //for tI
            mainTbl.getSelectionModel().clearSelection();
            mainTbl.repaint();
            mainTbl.revalidate();
        } catch (Exception seltbl) {
            seltbl.printStackTrace();
        }
    } //unselallBActionPerformed

    /**
     * Gathers the rows to insert, then calls the logic once with all of them.
     */
    private void importBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            //load a vector of the vectors and pass it to logic for import
            Vector importV=new Vector(1,1);

            try {
                for (int mI=0;mI<mainTbl.getModel().getRowCount();mI++) {
                    // The Sel text must be exactly true; setValueAt stores a Boolean there, whose
                    // text is true or false.
                    if (mainTbl.getModel().getValueAt(mI,0).toString().equals("true")) {
                        //record must have no error and district, school, staff id, object function,
                        //course, grade level & class period in order to do import
                        String testerrS=mainTbl.getModel().getValueAt(mI,15).toString();
                        if (testerrS==null) { testerrS=""; }
                        testerrS=testerrS.trim();
                        if (testerrS.equals("")) {
                            //add the row - but leave out the Error column as this isn't
                            //               used for import
                            Vector tV=new Vector(1,1);
                            // Copies columns 1 to 14 as trimmed strings, leaving out Sel and
                            // Error. A blank in Dist, Sch, StaffID, ObjFunct, Course, CGd or Cp
                            // drops the whole row: for a row with an empty StaffID the loop stops
                            // at column 5 and nothing is added. Each kept vector has 14 entries,
                            // Dist first and S4 last.
                            for (int hI=1;hI<(mainTbl.getModel().getColumnCount()-1);hI++) {  //start at district column
                                String tvalS=mainTbl.getModel().getValueAt(mI,hI).toString();
                                if (tvalS==null) { tvalS=""; }
                                tvalS=tvalS.trim();
                                if ((hI==1 || hI==2 || hI==5 || hI==6 || hI==7 || hI==8 || hI==10)  && tvalS.equals("")) {
                                    //skip the whole record
                                    tV=null;
                                    break;
                                }
                                tV.addElement(tvalS);
                            } //for
                            if (tV!=null) {
                                if (!tV.isEmpty()) {
                                    // A copy of the row vector is stored.
                                    importV.addElement((Vector)tV.clone());
                                }
                                tV=null;
                            } //if (tV!=null)
                        } //if error column is blank
                    } //if (mainTbl.getModel().getValueAt(mI,0).toString().equals("true"))
                } //for mI
            } catch (Exception imperr) {
                imperr.printStackTrace();
            }





            // Nothing passed the checks, so the logic is not called.
            if (importV.isEmpty()) {
                showDialog sd=new showDialog(thisFrame.getContentPane(),"No valid records were selected for import.\n\nPlease be sure you select at least one record\nthat does not have an error.",true);
                sd=null;
            } //if (importV.isEmpty())
            else {
                DisplayMessage dm=null;
                try {

                    // Request for insertRecords with the 14-value rows plus the year, district,
                    // login, host and version. As with the fetch, a non-blank first row in the
                    // reply is shown as an error.
                    HashMap iHM=new HashMap();
                    iHM.put("makecall","insertRecords");
                    iHM.put("schoolyear",schoolYearS);
                    iHM.put("district",schoolDistrictS);
                    iHM.put("infoVector",importV);
                    iHM.put("logname",lognameS);
                    iHM.put("logip",logipS);
                    iHM.put("progVersion","(LAN)"+this.getVersion());

                    dm=new DisplayMessage("Creating the master schedule records, please wait...");
                    PamsData iPD=tlogic.makeCalls(iHM,dlink.getConnection());
                    if (iPD!=null && iPD.getRowCount()>0) {
                        String errS=iPD.get_ROWS().elementAt(0).toString();
                        if (errS==null) { errS=""; }
                        errS=errS.trim();
                        if (!errS.equals("")) {
                            try {
                                dm.setVisible(false); dm.dispose(); dm=null;
                            } catch (Exception cdm) { }

                            showDialog sd=new showDialog(thisFrame.getContentPane(),errS,true);
                            sd=null;
                        } //if (!errS.equals(""))
                    } //if iPD!=null
                    try {
                        dm.setVisible(false); dm.dispose(); dm=null;
                    } catch (Exception cdm) { }

                    // This message follows even when an error text was shown above.
                    new showDialog(thisFrame.getContentPane(),"Finished creating the master schedule sections.",true);

                } catch (Exception inserr) {
                    // An exception from the call hides the wait message if it is still up and
                    // shows the error.
                    inserr.printStackTrace();
                    try {
                        if (dm!=null) { dm.setVisible(false); dm.dispose(); dm=null; }
                    } catch (Exception cdm) { }
                    new showDialog(thisFrame.getContentPane(),"Problem creating the master schedule records.\n\nERROR:\n\n"+inserr.toString(),true);
                }
            } //else

        } catch (Exception importr) {
            importr.printStackTrace();
        }
    } //importBActionPerformed



    /** create and display the screen's table */
    void createMainTable(Vector tblrowsV, Container inpane) {
        // Rebuilds the table from a vector of 16-entry row vectors. Headers are read from the
        // current table, an empty input gets one blank row, and a new model, sorter, JTable and
        // scroll pane replace the old ones in midPanel.
        try {
            Vector myTblHeadersV=new Vector(1,1);


            //load the headers from the current table model
            try {
                // Headers come from whatever model mainTbl has at this moment: the placeholder on
                // the first call, the previous rebuild's after that.
                for (int cI=0;cI<mainTbl.getModel().getColumnCount();cI++) {
                    String headS=mainTbl.getModel().getColumnName(cI);
                    if (headS==null) { headS=""; }
                    headS=headS.trim();
                    myTblHeadersV.addElement(headS);
                } //for cI
            } catch (Exception buildheaders) {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }


            try {
                //validate rows
                if (tblrowsV==null) { tblrowsV=new Vector(1,1); }
                // An empty list gets one row: Boolean false for Sel and an empty string under each
                // other header.
                if (tblrowsV.size()<1) {
                    //add one row
                    Vector colsV=new Vector(1,1);
                    for (int hI=0;hI<myTblHeadersV.size();hI++) {
                        if (hI>0) {
                            colsV.addElement("");
                        }
                        else {
                            //add boolean field to select column
                            colsV.addElement(new Boolean(false));
                        } //else
                    } //for hI
                    tblrowsV.addElement(colsV);
                    colsV=null;
                } //if (tblrowsV.size()<1)
            } catch (Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }


            // The old scroll pane is removed before the new one is added; the error is ignored if
            // it is not there.
            try { midPanel.remove(mainTblScroll); } catch (Exception scrollRmEx) { }
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();

            // The row and column counts are fixed from the sizes at this moment, so later changes
            // to the length of tblrowsV are not seen by the model.
            mainTblModel= new reItenSelTblModel(tblrowsV,myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
            itenTblSorter=new TableSorter(mainTblModel);
            // mainTbl now shows the sorter, so getModel() elsewhere returns the sorter, not
            // mainTblModel.
            mainTbl=new JTable(itenTblSorter);


            //support for checkbox columns that act selectively on mouse click
            itenTblSelCBox.addChangeListener(new javax.swing.event.ChangeListener() {
                public void stateChanged(javax.swing.event.ChangeEvent e) {
                    if (itenTblSelCBox.isSelected()) {
                        itenTblSorter.editing=true;
                    }
                }
            });
            itenTblSorter.addMouseListenerToHeaderInTable(mainTbl,itenTblSelCBox);
            mainTbl.addMouseListener(new MouseAdapter() {
                // A press toggles Sel on the selected row, turning the text true into false and
                // anything else into true, then clears the highlight.
                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI;
                        selectedRowI = mainTbl.getSelectedRow();

                        if (selectedRowI>-1) {
                            try {
                                mainTbl.setRowSelectionInterval(selectedRowI,selectedRowI);
                            } catch (Exception selrowEx) { }

                            //toggle the sel column
                            if (mainTbl.getModel().getValueAt(selectedRowI,0).toString().equals("true")) {
                                mainTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                            }
                            else {
                                mainTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                            } //else

                            mainTbl.getSelectionModel().clearSelection();
                            mainTbl.repaint();
                            mainTbl.revalidate();
                        } //if (selectedRowI>-1)
                    } catch (Exception schselvalueChanged) {
                        System.out.println("in 'mousePressed' for mainTbl, Exception schselvalueChanged is:  "+schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }
                } //mousePressed
            });



            //add the excel adapter
            try {
                // A failure only shows a message; the table is still built.
                new ExcelAdapter(mainTbl);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"+setexceladapter.toString(),true);
            }


            // Column reordering stays off, so the column indices used by the import and the width
            // settings keep matching the headers.
            final JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    itenTblSorter.editing=false;
                } //mousePressed
            });


            // Auto resize is off so the fixed widths below hold, and the horizontal scroll bar
            // appears when they exceed the view.
            mainTbl.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


            mainTblScroll=new JScrollPane(mainTbl,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);



            //sel column
            TableColumn column=null;
            DefaultTableCellRenderer renderer=null;
            // The widths assume 16 columns in header order; a shorter header list makes getColumn
            // throw, and the outer catch reports it. The preferred widths add up to 978 pixels.
            column= mainTbl.getColumnModel().getColumn(0);
            column.setMinWidth(0);
            column.setMaxWidth(350);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //district
            column= mainTbl.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("district number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //school
            column= mainTbl.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //teacher
            column= mainTbl.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("teacher name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(120);
            column.setWidth(120);

            //ssn
            column= mainTbl.getColumnModel().getColumn(4);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("teacher ssn");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(80);
            column.setWidth(80);

            //staff ID
            column= mainTbl.getColumnModel().getColumn(5);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("teacher staff id");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);

            //object function code
            column= mainTbl.getColumnModel().getColumn(6);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("object function code to insert");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(80);
            column.setWidth(80);

            //course
            column= mainTbl.getColumnModel().getColumn(7);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("course name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(120);
            column.setWidth(120);

            //course grade level
            column= mainTbl.getColumnModel().getColumn(8);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("course grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //room number
            column= mainTbl.getColumnModel().getColumn(9);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("room number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(50);
            column.setWidth(50);

            //class period
            column= mainTbl.getColumnModel().getColumn(10);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("class period");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //semester 1
            column= mainTbl.getColumnModel().getColumn(11);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("semester 1 inserted Yes or No");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //semester 2
            column= mainTbl.getColumnModel().getColumn(12);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("semester 2 inserted Yes or No");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //semester 3
            column= mainTbl.getColumnModel().getColumn(13);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("semester 3 inserted Yes or No");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            //semester 4
            column= mainTbl.getColumnModel().getColumn(14);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("semester 4 inserted Yes or No");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(28);
            column.setWidth(28);

            //error column
            column= mainTbl.getColumnModel().getColumn(15);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Error - section will NOT be created");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(200);
            column.setWidth(200);


            // The new scroll pane is added and the panel is laid out again.
            midPanel.add(mainTblScroll);
            midPanel.revalidate();
            midPanel.repaint();


            try {
                //redisplay the table
                mainTbl.repaint();
                mainTbl.revalidate();
            } catch (Exception redisschtbl) { }
        } catch (Exception createrentblallerr) {

            createrentblallerr.printStackTrace();
            System.out.println("in 'createMainTable', exception createrentblallerr is: " + createrentblallerr.toString());
            new showDialog(inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n"+createrentblallerr.toString(),true);
        }
    } //createMainTable





    //Table Model
    class reItenSelTblModel extends AbstractTableModel {

        /**
         * obj holds one Vector per row and h the header names; each row needs at least as many
         * entries as the column count, or getValueAt throws.
         */
        Vector obj=new Vector(1,1);
        Vector h=new Vector(1,1);
        /**
         * Counts given at construction and never updated.
         */
        int numRowsI;
        int numColsI;

        public reItenSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj=dataSource;
            h=headers;
            numRowsI=numTableRows;
            numColsI=numTableCols;

        } //reItenSelTblModel Constructor

        /**
         * Nothing is edited in place; Sel changes only through setValueAt calls from the click and
         * select-all handlers.
         */
        public boolean isCellEditable(int row, int col) {
            return(false);
        } //isCellEditable

        public int getRowCount() {
            return(numRowsI);
        }

        public int getColumnCount() {
            return(numColsI);
        }

        public Object getValueAt(int row, int col) {
            return(((Vector) obj.elementAt(row)).elementAt(col));
        } //getValueAt


        /**
         * Writes into the row vector in place and fires a cell update. Column 0 stores Boolean
         * true only for the trimmed text true, exactly; anything else, null included, stores
         * false, so Boolean true and the string true both give true while TRUE gives false. Other
         * columns store the trimmed text, with null stored as an empty string.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            //update vector and also refresh the display
            try {
                Object tmpObj=null;
                tmpObj=tblObj;
                String tmpS="";
                if (tmpObj!=null) {
                    tmpS=tmpObj.toString();
                } else {
                    tmpS="";
                }
                if (tmpS==null) { tmpS=""; }
                tmpS=tmpS.trim();

                if (myColI==0) {
                    //selection column
                    if (!tmpS.equals("true")) { tmpS="false"; }
                    if (tmpS.equals("false")) {
                        tmpObj=new Boolean(false);
                    }
                    else {
                        tmpObj=new Boolean(true);
                    } //else
                } //if (myColI==0)
                else {
                    //normal string value
                    tmpObj=tmpS;
                } //normal string value

                Vector tmpV=new Vector(1,1);
                tmpV=(Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV,myRowI);


                try {
                    fireTableCellUpdated(myRowI,myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                    return;
                }
            } catch (Exception setValueEx) {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "+setValueEx.toString());
            }
        } //setValueAt



        //added to ensure the table renders the 'true/false' field
        //correctly - as an object
        public Class getColumnClass(int col) {
            // Boolean for column 0, so the Sel column renders as a checkbox; every other column
            // renders as text.
            Class returnClass = String.class;
            if (col == 0) {
                // Checkbox
                returnClass = Boolean.class;
            }

            return(returnClass);
        } //getColumnClass


        //added to get the header name from the headers Vector - h
        public String getColumnName(int col){
            // Header text taken from h by position.
            return(h.elementAt(col).toString());
        } //getColumnName


    } //reItenSelTblModel



    //get districts from sponsor years table
    Vector readSponsorDistrictNumbers(String yearS,boolean orderbydistBool) {
        //NOTE: returns a vector of district numbers from sponsor file
        Vector returnV=new Vector(1,1);
        // Reads the sponsor district list for the given year over the master connection and
        // filters it.
        try {
            miscGetSponsorDistrictNumbers dn=new miscGetSponsorDistrictNumbers();
            Vector distsV=dn.readSponsorDistrictNumbers(master.getConnection(),yearS,orderbydistBool);
            if (distsV==null) { distsV=new Vector(1,1); }

            // If no districts are found, the list holds only the startup district.
            if (distsV.size()<1) {
                //if none found just add current district
                returnV.addElement(origDistrictS);
            } //if none found

            else {
                //loop and add all that pass filter
                for (int rI=0;rI<distsV.size();rI++) {
                    String distS=distsV.elementAt(rI).toString();
                    if (distS==null) { distS=""; }
                    distS=distS.trim();

                    // Blank entries are dropped, and with hasKP only the startup district is kept.
                    // For the list 01, 02, 03 with startup district 02 and hasKP set, the result
                    // is just 02; if 02 is missing from the list, the result is empty.
                    if (!distS.equals("")) {
                        //if KP then only keep valid value
                        if (!hasKP || distS.equals(origDistrictS)) {
                            returnV.addElement(distS);
                        } //if
                    } //if (!distS.equals(""))
                } //for rI
            } //else
        } catch (Exception readdistnums) {
            // On failure, the districts collected so far are returned.
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        return returnV;
    } //readSponsorDistrictNumbers



    /** closeall */
    void closeall() {
        // Drops references to the fields and controls and sets firstSetBool again, so any combo
        // events that still arrive are ignored. It hides and disposes nothing itself;
        // quitBActionPerformed does that around this call.
        try {
            PermitS=null;
            schoolDistrictS=null;
            schoolNumberS =null;
            schoolYearS=null;
            saveYrS=null;
            origDistrictS=null;

            master=null;
            dlink=null;
            firstSetBool=true;

            //colors used by code
            panelbg      = null;
            yellowColor  = null;
            greenColor   = null;
            ltBlueC      = null;

            scu=null;

            // The screen size returns to its defaults.
            screenHeight   = 600;
            screenWidth    = 800;

            districtsV=null;
            yearsV=null;


            //actual screen controls
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            helpB = null;
            mainPanel = null;
            mainTbl = null;
            mainTblScroll = null;
            midPanel = null;
            printB = null;
            quitB = null;
            setupB = null;
            setupDial = null;
            setupMainPanel = null;
            setupTopPanel = null;
            setupcancelButton = null;
            okButton = null;
            termsB = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
            itenTblSelCBox=null;

        } catch (Exception closeerr) {
            closeerr.printStackTrace();
        }
    }




    /**
     * Version text used in the window and dialog titles, in the print footer and in the
     * progVersion value sent with insertRecords.
     */
    String getVersion() {
        return "v09.23.11.1 QRS";
    } //getVersion



}
