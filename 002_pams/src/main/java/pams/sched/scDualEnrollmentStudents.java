/*
 * Builds a Swing frame that lists students scheduled to dual enrollment classes, with a modal
 * setup dialog that collects the year, district, grade range, as-of date and schools. The
 * constructor works out permission, district, school and the current year, loads the district and
 * year lists, builds the components and then calls getsetup, which fills the school selection
 * table and shows the setup dialog with a red-box help panel beside it. Changing the year or
 * district combo rebuilds the school table. OK validates the inputs, stores the checked schools in
 * selschoolsHM by district, copies the criteria into the frame's fields and starts a background
 * thread with a load task that is handed this frame. createMainTable swaps in a new results table
 * built from row vectors, PRINT sends that table to a report, and firstSetBool keeps the combo
 * handlers idle until construction is done.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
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

/**
 *
 * Displays students who are scheduled to dual enrollment classes
 *
 *
 *
 */
public class scDualEnrollmentStudents extends javax.swing.JFrame {
    /**
     * Permission type: taken from secadd when master's pk flag is "Y", and "RW" otherwise. The
     * value "NA" stops the constructor before any component is built.
     */
    String PermitS = "";
    /**
     * Working district: starts from master, is replaced by secadd's value under the permission
     * check, and changes through the district combo and the OK button. createSchoolSelectionTable
     * keeps only sponsor rows whose district equals this value.
     */
    String schoolDistrictS = "";
    /**
     * The user's school number, trimmed. The school table compares it with each sponsor school,
     * and the value "700" lets every school of the district through.
     */
    String schoolNumberS = "";
    /**
     * Working year: the current year from GetCurrYear, then whatever the year combo or the OK
     * button sets. It is passed to the sponsor school query and printed in the report subheader.
     */
    String schoolYearS = "";
    /**
     * Snapshot of the starting year. miscCreateYearVector builds the year combo's list from it, so
     * the list stays the same when schoolYearS changes.
     */
    String saveYrS = "";
    /**
     * Snapshot of the starting district. It is the fallback district for the sponsor query when
     * schoolDistrictS is blank, and the only district offered when hasKP is true.
     */
    String origDistrictS = "";
    /**
     * Today's date as MM/dd/yyyy at startup. The OK button replaces it with the text field's
     * value, or with "" when Active Only is unchecked, and PRINT shows a blank value as "NOT
     * USED".
     */
    String asofdateS = "";
    /**
     * Grade range defaults. They only matter until the OK button overwrites them from gdFromCombo
     * and gdToCombo, whose own defaults are "-1" and "99".
     */
    String stugdFromS = "-1";
    String stugdToS = "12";

    /**
     * Application context: supplies the database connection, the district, the school and the pk
     * flag used for the permission check.
     */
    Master master;
    /**
     * Data link built from master's connection. If it cannot be built, the failure is only printed
     * and the field stays null.
     */
    PCLDataLink dlink = null;
    /**
     * True while the constructor is running. The year and district combo handlers act only when it
     * is false, and closeall sets it back to true so late combo events after quitting do nothing.
     */
    boolean firstSetBool = true;
    /**
     * Set when master's pk is "Y". readSponsorDistrictNumbers then keeps only origDistrictS, so
     * the district combo offers just the user's own district.
     */
    boolean hasKP = false;
    /**
     * Background color of the "Permission Denied." window. The generated components set the same
     * RGB values directly.
     */
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    Color ltBlueC = new Color(200, 250, 250);

    /**
     * Helper that owns the red-box help dialog. getsetup replaces it with a fresh instance, and
     * PRINT, QUIT and the setup window's close listener hide and close its dialog.
     */
    scUtility scu = new scUtility();
    /**
     * Defaults until the constructor reads the real screen size. getsetup uses both values to
     * place the setup dialog at the lower right and to size the red box.
     */
    int screenHeight = 600;
    int screenWidth = 800;

    /**
     * Sorter wrapped around the school selection model. Its editing flag is set by the header
     * checkbox listener and cleared by clicks on the header.
     */
    TableSorter schselTblSorter;
    TableSorter stuDetailTblSorter;
    /**
     * Model of the school selection table. createSchoolSelectionTable replaces it each time the
     * table is rebuilt.
     */
    dualEnrolledStuSchSelTblModel schseltblModel;
    /**
     * Checkbox handed to the sorter's header listener. A change listener added on each rebuild
     * sets the sorter's editing flag when the box becomes selected.
     */
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox stuDetailTblSelCBox = new JCheckBox();

    /**
     * District numbers for districtCombo. The combo uses this Vector directly as its list, so it
     * must be filled before initComponents runs.
     */
    Vector districtsV = new Vector(1,1);
    /**
     * Year values for yearCombo, also used directly as the combo's list.
     */
    Vector yearsV = new Vector(1,1);
    /**
     * Schools checked on the last successful OK, keyed by district number, each value a Vector of
     * three-character school numbers, for example a key "D" mapped to ["005","012"]. A school
     * table rebuild pre-checks rows found here. Checks that were never confirmed with OK are lost
     * on a rebuild.
     */
    HashMap selschoolsHM = new HashMap();
    HashMap parCourseStusHM = new HashMap();
    HashMap altCourseStusHM = new HashMap();

    /**
     * Creates new form scDualEnrollmentStudents
     */
    public scDualEnrollmentStudents(Master m) {
        // The whole body is wrapped so that any exception is printed rather than thrown. A failure
        // part way through can leave a frame that is partly built.
        try {
            master = m;
            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();
            // Only when the pk flag is "Y" does secadd decide the permission and override the
            // district and school taken from master.
            if(m.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(m,"Schedule","Dual Enrolled Students");
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;
                // Access denied: a small window with the message is shown, and the constructor
                // returns before initComponents, so the frame itself never appears.
                if(PermitS.equals("NA")) {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add( WarningMessage );
                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);
                    return;
                }
            }
            else {
                PermitS = "RW";
            }
            try {
                // A failed connection is only printed. The sponsor reads below call
                // master.getConnection() themselves.
                dlink = new PCLDataLink(master.getConnection());
            }
            catch(Exception setdl) {
                setdl.printStackTrace();
            }
            try {
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null;
            }
            catch(Exception getyr) {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }
            // Null values become "" and everything is trimmed here, so the later equals()
            // comparisons and combo selections never see null or padded strings. The snapshots
            // saveYrS and origDistrictS are taken from these cleaned values.
            if(schoolYearS==null)schoolYearS="";
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;
            if(schoolDistrictS==null)schoolDistrictS="";
            schoolDistrictS = schoolDistrictS.trim();
            origDistrictS = schoolDistrictS;
            if(schoolNumberS==null)schoolNumberS="";
            schoolNumberS = schoolNumberS.trim();
            //get the screen height and width
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            try {
                // Has to run after hasKP and origDistrictS are set, because
                // readSponsorDistrictNumbers filters on them and falls back to origDistrictS when
                // nothing is found.
                districtsV = readSponsorDistrictNumbers(schoolYearS,true);
            }
            catch(Exception getdists) {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }
            if(districtsV==null)districtsV= new Vector(1,1);

            miscCreateYearVector mcy = new miscCreateYearVector();
            // The year list is built from the starting year with the arguments 5 and 7. A null
            // result becomes an empty Vector so that the combo still gets a list.
            yearsV = mcy.getYears(saveYrS,5,7);
            if(yearsV==null)yearsV= new Vector(1,1);
            // Formats the system date with a two-digit month, a two-digit day and a four-digit
            // year, joined by slashes. This becomes the default text of the as-of date field.
            SimpleDateFormat dateform= new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar realDate = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if(asofdateS==null)asofdateS="";
            asofdateS = asofdateS.trim();
            if(asofdateS==null)asofdateS="";
            asofdateS = asofdateS.trim();

            // Must come after every field above, because initComponents builds the combos from
            // yearsV and districtsV, preselects schoolYearS and schoolDistrictS, and fills the
            // date field from asofdateS.
            initComponents();
            // From here on, year and district combo changes rebuild the school table.
            firstSetBool = false;
            // Closing the frame is handled by this listener, since initComponents sets
            // DO_NOTHING_ON_CLOSE.
            addWindowListener(new ScDualEnrollmentStudentsWindowListener(this));
            // Replaces the placeholder title set inside initComponents and adds the version
            // string.
            setTitle("Dual Enrolled Students      scDualEnrollmentStudents    " + this.getVersion());
            setVisible(true);

            //show the setup
            getsetup();
        }
        catch(Exception constructprog) {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }
    }


    /**
     * show the setup
     */
    void getsetup() {
        // Any earlier red-box helper is hidden and closed before a new one is made. The empty
        // catch covers the case where the helper or its dialog is already null.
        try {
            scu.redBoxDlg.setVisible(false);
            scu.redBoxDlg=null;
            scu.closeAll();
            scu = null;
        }
        catch(Exception closescu1) {}
        scu = new scUtility();
        setupDial.setSize(new java.awt.Dimension(580, 600));
         //create the school table
        createSchoolSelectionTable(setupDial.getContentPane());
        try {
            //add the close listener
            setupDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    try {
                        scu.redBoxDlg.setVisible(false);
                        scu.redBoxDlg=null;
                        scu.closeAll();
                    }
                    catch(Exception closesetupdia){}
                }
            });
            //position the dialog at the lower right of the screen
            int xposI = (screenWidth - setupDial.getWidth());
            int yposI = (screenHeight - setupDial.getHeight()) - 30;
            if(xposI<2)xposI = 2;
            if(yposI<2)yposI = 2;
            setupDial.setLocation(xposI,yposI);

            try {
                // Help text for the red box, read by this screen's help key.
                String msg = scu.readFile("[helpscDualEnrollmentStudents]");
                scu.manualsetredBoxBool = true;

                // The red box takes 90% of the space to the left of the dialog. With 1280 - 580 =
                // 700 that is 630.0, which becomes "630" once the text after the decimal point is
                // cut off.
                double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.90;
                String sizeS = Double.toString(sizeDbl);
                if(sizeS==null)sizeS="";
                sizeS = sizeS.trim();
                if(sizeS.equals(""))sizeS="0";
                if(sizeS.indexOf(".",0)>-1) {
                    sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                }
                int redwidthI = Integer.parseInt(sizeS);

                // Puts the red box just left of the dialog. With the numbers above, x = 700 - 630
                // = 70 and y matches the dialog's top.
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();

                scu.showRedBox(setupDial, msg, "Dual Enrolled Students 04/03/2009", redwidthI, setupDial.getHeight(), false, true);
            }
            catch(Exception showsetupDial) {
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                showDialog md = new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);
            }
            //pop up the setup dialog
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();
        }
        catch(Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }



    /**
     * Gets the asofdate
     */
    void showDate(JTextField datetxt,Container inpane) {
        // Accepts typed dates with or without slashes. A six-character entry MMDDYY becomes
        // MM/DD/YY, and an eight-character entry with no slash, MMDDYYYY, becomes MM/DD/YYYY. Any
        // other text is passed on unchanged.
        String curDateStr = datetxt.getText();
        try {
            if(curDateStr.length()==6) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month + "/" + day + "/" + year;
            }

            else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month + "/" + day + "/" + year;
            }

            if(curDateStr!=null)curDateStr=curDateStr.trim();

            // The normalized text goes through GetADate, then FormatDate, then
            // MiscFunctions.makeDate. The final result is written back into the same field, and
            // asofdateS is only updated later when OK reads the field.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if(newDateStr==null)newDateStr="";
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;

            String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            datetxt.setText(finDateStr);

        }
        catch(Exception showgetasofdateerr) {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            if(inpane!=null) {
                try {
                    showDialog md = new showDialog(inpane,"Unable to show the date dialog",true);
                }
                catch(Exception showasofdateerrdia) {}
            }
        }
    }




    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        // The combos take yearsV and districtsV as their lists, which is why the constructor fills
        // both Vectors before this method runs.
        yearCombo = new javax.swing.JComboBox(yearsV);
        districtCombo = new javax.swing.JComboBox(districtsV);
        stuCriteriaPanel = new javax.swing.JPanel();
        gdfromLabel = new javax.swing.JLabel();
        gdtoLabel = new javax.swing.JLabel();
        gdFromCombo = new javax.swing.JComboBox();
        gdToCombo = new javax.swing.JComboBox();
        activeOnlyjRadioButton = new javax.swing.JRadioButton();
        asofdatejTextField = new javax.swing.JTextField();
        setupMiddlePanel = new javax.swing.JPanel();
        schSelScrollPane = new javax.swing.JScrollPane();
        schSelTable = new javax.swing.JTable();
        setupBottomPanel = new javax.swing.JPanel();
        setupButtonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        setupcancelButton = new javax.swing.JButton();
        mainPanel = new javax.swing.JPanel();
        topPanel = new javax.swing.JPanel();
        topInfoLabel = new javax.swing.JLabel();
        midPanel = new javax.swing.JPanel();
        mainTblScroll = new javax.swing.JScrollPane();
        mainTbl = new javax.swing.JTable();
        botPanel = new javax.swing.JPanel();
        printB = new javax.swing.JButton();
        setupB = new javax.swing.JButton();
        helpB = new javax.swing.JButton();
        termsB = new javax.swing.JButton();
        quitB = new javax.swing.JButton();

        // Closing the setup dialog disposes it. The SETUP button can still show it again with
        // setVisible(true).
        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Students Scheduled To Dual Enrollment Courses  " + this.getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
        // Modal, so that the constructor and the SETUP button wait while the user fills in the
        // criteria.
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));

        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        yearLabel.setText("Year");

        districtLabel.setText("District");

        // The current year is selected before the action listener is attached, so this selection
        // does not start a school table rebuild.
        yearCombo.setSelectedItem(this.schoolYearS);
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        // Same order as the year combo: the district is selected before its listener exists.
        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout yearDistPanelLayout = new javax.swing.GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearLabel)
                .addGap(19, 19, 19)
                .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(districtLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                .addContainerGap(49, Short.MAX_VALUE))
        );

        stuCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
        stuCriteriaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Student Criteria"));
        stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
        stuCriteriaPanel.setAutoscrolls(true);

        gdfromLabel.setText("Gd From");

        gdtoLabel.setText("To");

        // Both grade lists run from "-1" through "12" and also include "99". The OK button copies
        // the chosen text into stugdFromS and stugdToS.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"}));

        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"}));
            // The upper grade defaults to "99" and the lower one stays at its first entry, "-1",
            // so by default every listed grade is covered.
            gdToCombo.setSelectedItem("99");

            activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
            // Active Only starts checked, so OK needs a non-blank as-of date unless the user
            // unchecks it.
            activeOnlyjRadioButton.setSelected(true);
            activeOnlyjRadioButton.setText("Active Only");

            asofdatejTextField.setText(this.asofdateS);
            // Pressing the mouse in the date field runs showDate, which normalizes whatever has
            // been typed there.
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

            javax.swing.GroupLayout stuCriteriaPanelLayout = new javax.swing.GroupLayout(stuCriteriaPanel);
            stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
            stuCriteriaPanelLayout.setHorizontalGroup(
                stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
                    .addContainerGap(57, Short.MAX_VALUE)
                    .addGroup(stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                            .addComponent(gdfromLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(gdFromCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(activeOnlyjRadioButton))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                            .addComponent(gdtoLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(gdToCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(asofdatejTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)))
            );
            stuCriteriaPanelLayout.setVerticalGroup(
                stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                    .addGroup(stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(gdfromLabel)
                        .addComponent(gdFromCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(gdtoLabel)
                        .addComponent(gdToCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(stuCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(asofdatejTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(activeOnlyjRadioButton))
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

            javax.swing.GroupLayout setupTopPanelLayout = new javax.swing.GroupLayout(setupTopPanel);
            setupTopPanel.setLayout(setupTopPanelLayout);
            setupTopPanelLayout.setHorizontalGroup(
                setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(setupTopPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(yearDistPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(stuCriteriaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
            setupTopPanelLayout.setVerticalGroup(
                setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(stuCriteriaPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(yearDistPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
            );

            setupMiddlePanel.setBackground(new java.awt.Color(102, 153, 153));
            setupMiddlePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
            // A single-cell GridLayout lets createSchoolSelectionTable remove the old scroll pane
            // and add a new one that fills the whole panel.
            setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));

            schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
            // An empty placeholder table. createSchoolSelectionTable replaces both the table and
            // its scroll pane.
            schSelScrollPane.setViewportView(schSelTable);

            setupMiddlePanel.add(schSelScrollPane);

            setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
            setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
            setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
            setupButtonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
            setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));

            okButton.setText("OK");
            okButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    okButtonActionPerformed(evt);
                }
            });

            setupButtonPanel.add(okButton);

            setupcancelButton.setText("CANCEL");
            setupcancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    setupcancelButtonActionPerformed(evt);
                }
            });

            setupButtonPanel.add(setupcancelButton);

            setupBottomPanel.add(setupButtonPanel);

            javax.swing.GroupLayout setupMainPanelLayout = new javax.swing.GroupLayout(setupMainPanel);
            setupMainPanel.setLayout(setupMainPanelLayout);
            setupMainPanelLayout.setHorizontalGroup(
                setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(setupMainPanelLayout.createSequentialGroup()
                    .addGroup(setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(setupBottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 515, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(setupMiddlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
                        .addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 570, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
            );
            setupMainPanelLayout.setVerticalGroup(
                setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(setupMainPanelLayout.createSequentialGroup()
                    .addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(setupMiddlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 371, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(setupBottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

            javax.swing.GroupLayout setupDialLayout = new javax.swing.GroupLayout(setupDial.getContentPane());
            setupDial.getContentPane().setLayout(setupDialLayout);
            setupDialLayout.setHorizontalGroup(
                setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(setupMainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            setupDialLayout.setVerticalGroup(
                setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(setupMainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

            // The frame ignores its close button by itself. Closing goes through the window
            // listener added in the constructor or through the QUIT button.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            // Placeholder title, replaced by the constructor right after initComponents returns.
            setTitle("Alternate Schedule Request Counts");
            setMinimumSize(new java.awt.Dimension(720, 580));
            getContentPane().setLayout(new java.awt.GridLayout(1, 1));

            mainPanel.setBackground(new java.awt.Color(102, 153, 153));
            mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
            mainPanel.setPreferredSize(new java.awt.Dimension(720, 502));
            mainPanel.setLayout(new java.awt.BorderLayout());

            topPanel.setBackground(new java.awt.Color(102, 153, 153));
            topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
            topPanel.setPreferredSize(new java.awt.Dimension(720, 50));
            topInfoLabel.setText("Students Scheduled To Dual Enrollment Classes");
            topPanel.add(topInfoLabel);

            mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

            midPanel.setBackground(new java.awt.Color(102, 153, 153));
            midPanel.setLayout(new java.awt.GridLayout(1, 1));

            mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
            // Placeholder model with sixteen headers and one empty row. createMainTable copies
            // these header names into every new results model, so this list fixes the names and
            // order of the result columns that its width settings assume.
            mainTbl.setModel(new DefaultTableModel(
                new Object[][] {
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
                },
                new String [] {
                    "Sch", "Student Name", "Sidno", "Gd", "E", "G", "Section", "Teacher", "StaffID", "Course", "CGd", "Room", "Cp", "Sem", "RSch", "RDist"
                }
            ) {
                boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false
                };

                // No cell of the placeholder table can be edited.
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit [columnIndex];
                }
            });
            mainTbl.setColumnSelectionAllowed(true);
            mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
            mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
            mainTbl.getTableHeader().setReorderingAllowed(false);
            mainTblScroll.setViewportView(mainTbl);
            // Allows multiple column ranges to be selected in the placeholder table.
            mainTbl.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            midPanel.add(mainTblScroll);

            mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

            botPanel.setBackground(new java.awt.Color(102, 153, 153));
            botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
            botPanel.setPreferredSize(new java.awt.Dimension(720, 50));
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

            mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

            getContentPane().add(mainPanel);

            java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            // Centers the frame on screen at 730x616.
            setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
        }//GEN-END:initComponents

    private void printBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printBActionPerformed
        //print the table
     DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
        try {
            try {
                // The red box is closed first so that it does not cover the report output. A
                // missing helper is ignored.
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg=null;
                scu.closeAll();

            }
            catch(Exception closeredbox) {}

                // Uses the as-of date accepted by the last OK. A blank value, which happens when
                // Active Only was unchecked, is printed as "NOT USED".
                String outasofdateS = this.asofdateS;
                if(outasofdateS==null)outasofdateS="";
                outasofdateS = outasofdateS.trim();

                if(outasofdateS.equals(""))outasofdateS="NOT USED";

                String headerS = "Dual Enrolled Students";
                // Header lines come from the fields committed by OK, not from the current setup
                // widgets, so unconfirmed changes in the dialog do not reach the report.
                String subheaderS = "For Yr:  " + this.schoolYearS + "  District " + this.schoolDistrictS ;
                String left1S = "Grades:  " + this.stugdFromS + " To " + this.stugdToS;
                String left2S = "As Of Date:  " + outasofdateS;
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "";
                String footleft2S = "";
                String footright1S = "scDualEnrollmentStudents  " + this.getVersion();

                // The whole results table is handed to the report with the header and footer
                // texts. The numeric arguments are passed through unchanged.
                miscPrintJasperReport printReport = new miscPrintJasperReport(mainTbl, 1, headerS, subheaderS, left1S, left2S,
                left3S, right1S, right2S, footleft1S,  footleft2S, footright1S, 8, 8);
        }
        catch(Exception printerr) {
            printerr.printStackTrace();
            showDialog md = new showDialog(
                this.getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true);
        }
        try {
            dm.setVisible(false);
            dm = null;
        } catch(Exception closedm) {}
    }//GEN-LAST:event_printBActionPerformed

    private void setupBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupBActionPerformed
        //show the setup
        try {
            // Shows the same dialog again. The school table keeps its current check marks because
            // it is not rebuilt here, and the call blocks until the dialog is hidden.
            setupDial.setVisible(true);
        }
        catch(Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }//GEN-LAST:event_setupBActionPerformed

    private void helpBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpBActionPerformed
        //call the help program with this screen's code
        try {
            // Wait cursor while the help screen is built. If construction throws, the cursor is
            // not reset here and an error dialog is shown instead.
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscDualEnrollmentStudents");
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch(Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            showDialog md = new showDialog(this.getContentPane(),"Unable to process the help system",true);
        }
    }//GEN-LAST:event_helpBActionPerformed

    private void termsBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_termsBActionPerformed
        try {
            // Same pattern as HELP: wait cursor, run miscDoTerms, restore the cursor, with any
            // exception shown as a dialog.
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch(Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            showDialog md = new showDialog(this.getContentPane(),"Unable to process the terms",true);
        }
    }//GEN-LAST:event_termsBActionPerformed

    private void quitBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitBActionPerformed
        try {
            try {
                // Shutdown order: close the red box, dispose the setup dialog, clear every field
                // with closeall, then hide and dispose the frame. setupDial is disposed before
                // closeall nulls the reference, so the dialog window itself is released.
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg=null;
                scu.closeAll();
            }
            catch(Exception closescu) {}
            try {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial=null;
            }
            catch(Exception removesetup) {}

            closeall();
            setVisible(false);
            dispose();
        }
        catch(Exception quitaction) {}
    }//GEN-LAST:event_quitBActionPerformed

    private void yearComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_yearComboActionPerformed
        try {
            // Ignored while the constructor is running. Otherwise the school table is rebuilt for
            // the newly chosen year with the current district, and only schools confirmed by an
            // earlier OK stay checked.
            if(firstSetBool==false) {
                schoolYearS = (String)yearCombo.getSelectedItem();
                if(schoolYearS==null)schoolYearS="";
                schoolYearS = schoolYearS.trim();
                //remake the school table
                createSchoolSelectionTable(setupDial.getContentPane());
            }
        }
        catch(Exception yraction) {
            yraction.printStackTrace();
        }

    }//GEN-LAST:event_yearComboActionPerformed


    /**
     * school selection table
     */
    void createSchoolSelectionTable(Container inpane) {
        // The container is used only as the parent of error dialogs. When it is null, the frame's
        // own content pane is used instead.
        Container inpane2 = inpane;
        if(inpane2==null)inpane2=this.getContentPane();
        try {

            //create headers for the table
            Vector schseltblHeadersV = new Vector(1,1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");

            //create rows for the table
            Vector tblrowsV = new Vector(1,1);
            try {
                //get the schools from the sponsor table

                String rdistS = schoolDistrictS;
                if(rdistS==null)rdistS="";
                rdistS = rdistS.trim();
                // A blank working district falls back to the starting district for the sponsor
                // query. The row filter below still compares against schoolDistrictS.
                if(rdistS.equals(""))rdistS=this.origDistrictS;

                // Each element returned is a Vector whose first three entries are the district
                // number, the school number and the school name, in the order given by the clause.
                Vector tmpschoolsV = this.readSponsorSchoolNumbers(schoolYearS, rdistS, "order by spschool,spdistrict");
                if(tmpschoolsV==null)tmpschoolsV= new Vector(1,1);
                if(tmpschoolsV.size()>0) {
                    //loop thru the schools for this district and process each
                    for(int sI=0;sI<tmpschoolsV.size();sI++) {
                        Vector tV=(Vector)tmpschoolsV.elementAt(sI);
                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();
                        if(distnumS==null)distnumS="";
                        distnumS = distnumS.trim();
                        // Keeps only sponsor rows whose district matches the working district
                        // exactly, after trimming.
                        if(distnumS.equals(this.schoolDistrictS)) {
                            if(schnumS==null)schnumS="";
                            schnumS = schnumS.trim();
                            // A user school of "700" lets every school of the district through.
                            // Any other user school number only lets through the sponsor row with
                            // the same number.
                            if(schoolNumberS.equals("700") || schnumS.equals(this.schoolNumberS)) {
                                // Left-pads non-blank school numbers to three characters, so "5"
                                // becomes "005" and "42" becomes "042". This matches the padded
                                // form that OK later stores in selschoolsHM, so the pre-check
                                // lookup below finds it.
                                if(!schnumS.equals("") && schnumS.length()<3) {
                                    do {
                                        schnumS = "0" + schnumS;
                                    }
                                    while(schnumS.length()<3);
                                }
                                if(schnameS==null)schnameS="";
                                schnameS = schnameS.trim();

                                // A new row vector in header order: Boolean selection flag,
                                // district, school and name.
                                tV = new Vector(1,1);
                                //check the hm of saved selected schools
                                boolean selitBool = false;
                                // A row starts checked only if the same district and padded school
                                // number were confirmed by the last OK.
                                if(selschoolsHM!=null && selschoolsHM.containsKey(distnumS)) {
                                    Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
                                    //check
                                    if(hschoolsV.contains(schnumS)) {
                                        selitBool = true;
                                    }
                                }
                                tV.addElement(new Boolean(selitBool));
                                tV.addElement(distnumS);
                                tV.addElement(schnumS);
                                tV.addElement(schnameS);
                                tblrowsV.addElement(tV);
                                tV=null;
                            }
                        }
                    }
                }
                else {
                    // Shown when the sponsor query returns nothing for the year. Processing
                    // continues so that an empty placeholder table is still built.
                    showDialog md = new showDialog(this.getContentPane(),"No sponsor records found for:\n\nYear:  " + schoolYearS, true);
                }
            }
            catch(Exception getschools) {
                getschools.printStackTrace();
                System.out.println("exception getschools is:  " + getschools.toString());
            }
            try {
                //if no rows
                if(tblrowsV==null)tblrowsV= new Vector(1,1);
                // With no rows, one placeholder row is added, holding false and blanks. The table
                // then always has a row, and OK skips this row because its district and school are
                // blank.
                if(tblrowsV.size()<1) {
                    Vector colsV = new Vector(1,1);
                    for(int hI=0;hI<schseltblHeadersV.size();hI++) {
                        if(hI>0) {
                            colsV.addElement("");
                        }
                        else {
                            colsV.addElement(new Boolean(false));
                        }
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }
            catch(Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            try {
                // The old scroll pane is removed and a new model, sorter, table and scroll pane
                // are built, rather than updating the existing model, because the model's row
                // count is fixed when it is constructed.
                setupMiddlePanel.remove(schSelScrollPane);
            }
            catch(Exception scrollRmEx) {}
            schSelTable.removeAll();
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            // The model keeps tblrowsV itself, so the check marks set later are written into these
            // same row vectors.
            schseltblModel = new dualEnrolledStuSchSelTblModel(tblrowsV, schseltblHeadersV,tblrowsV.size(),schseltblHeadersV.size());
            schselTblSorter = new TableSorter(schseltblModel);
            schSelTable = new JTable(schselTblSorter);
            //add listener to the checkbox
            schselTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if(schselTblSelCBox.isSelected()) {
                        schselTblSorter.editing=true;
                    }
                }
            });
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,schselTblSelCBox);
            try {
                // The Excel adapter is attached to the new table. A failure is reported, but the
                // table is still built without it.
                ExcelAdapter myexceladapter = new ExcelAdapter(schSelTable);
            }
            catch(Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                showDialog md = new showDialog(inpane2,
                    "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
            }
            JTableHeader aHeader = schSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // Any press on the header clears the sorter's editing flag.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    //disable editing sel column
                    schselTblSorter.editing=false;
                }
            });
            // The model never reports a cell as editable, so a row click is what toggles the Sel
            // flag. The text "false" becomes true, and anything else becomes false. The selection
            // is then cleared so that the next click on the same row is seen as a new selection.
            schSelTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI = schSelTable.getSelectedRow();
                        if(selectedRowI>-1) {
                            //force the listener to fire if row selected
                            try {
                                // The selection interval is set again on the clicked row before
                                // its Sel value is read.
                                schSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }
                            catch(Exception selrowEx){}
                            String tmpS = schSelTable.getValueAt(selectedRowI, 0).toString();
                            if(tmpS==null)tmpS="";
                            tmpS = tmpS.trim();
                            if(tmpS.trim().equals("false")) {
                                // Writes through the table's model, which is the sorter, using the
                                // view row index that was read above.
                                schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                            }
                            else {
                                schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                            }
                            schSelTable.getSelectionModel().clearSelection();
                        }
                    }
                    catch(Exception schselvalueChanged) {
                        System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }
                }
            });

            schSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Automatic resizing is turned off so the widths set below are kept and a horizontal
            // scrollbar appears when needed.
            schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            schSelScrollPane = new JScrollPane(schSelTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            TableColumn column = null;
            DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
            // Selection column: preferred width 35, with 35 as its maximum.
            column = schSelTable.getColumnModel().getColumn(0);
            renderer =  new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(35);
            column.setPreferredWidth(35);
            column.setWidth(35);

            // District and school columns: TableColumn clamps the preferred width into the min-max
            // range, so the 700 requested here takes effect as 70.
            column = schSelTable.getColumnModel().getColumn(1);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("District number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            column = schSelTable.getColumnModel().getColumn(2);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("School number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            // Name column: 350 wide.
            column = schSelTable.getColumnModel().getColumn(3);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("School name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(350);
            column.setPreferredWidth(350);
            column.setWidth(350);

            // The new scroll pane is added to the single-cell panel, and revalidate and repaint
            // make the panel show it in place of the removed one.
            setupMiddlePanel.add(schSelScrollPane);
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            try {
                schSelTable.repaint();
                schSelTable.revalidate();
            }
            catch(Exception redisschtbl) {}
        }
        catch(Exception createrentblallerr) {
            System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            showDialog md = new showDialog(inpane2,
                "Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
        }
    }

    /**
     * Table model over a Vector of row Vectors. It keeps the caller's Vectors themselves rather
     * than copies, and its row and column counts are fixed when it is constructed, so adding rows
     * needs a new model.
     */
    class dualEnrolledStuSchSelTblModel extends AbstractTableModel {
        public dualEnrolledStuSchSelTblModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        /**
         * Every cell reports as not editable, so the table never opens a cell editor. The Sel flag
         * changes only through the row click handler.
         */
        public boolean isCellEditable(int row, int col) {
            boolean rvalBool = false;

            return rvalBool;
        }
        public int getRowCount() {
            return numRowsI;
        }
        public int getColumnCount() {
            return numColsI;
        }
        /**
         * No bounds checks: a row or column outside the stored Vectors throws from
         * Vector.elementAt.
         */
        public Object getValueAt(int row, int col) {
             return ((Vector)obj.elementAt(row)).elementAt(col);
        }
        /**
         * Column 0 is always stored as a Boolean: the text "true" gives true, and anything else,
         * including null, gives false. Other columns are stored as trimmed strings, with null
         * stored as "".
         */
        public void setValueAt(Object tblObj,   //the new value displayed in the cell
            int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS ="";
                if(tmpObj!=null) {
                    tmpS = tmpObj.toString();
                }
                else {
                    tmpS = "";
                }
                if(tmpS==null)tmpS="";
                tmpS = tmpS.trim();
                if(myColI==0) {
                    if(!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if(tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                }
                else {
                    tmpObj = tmpS;
                }
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector) obj.elementAt(myRowI);
                // The row Vector is changed in place, so the caller's tblrowsV sees the new value.
                // Listeners are then told that this one cell changed.
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch(Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                }
            }
            catch(Exception setValueEx) {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
            }
        }
        /**
        * Make the checkbox column remain a checkbox
        */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if(col==0)
                returnClass = Boolean.class;

            return returnClass;
        }
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        /**
         * Row data and headers handed in by the constructor. The two ints hold the fixed row and
         * column counts.
         */
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI,numColsI;
    }




    private void districtComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_districtComboActionPerformed
        try {
            // Ignored while the constructor is running. Otherwise the district combo's choice
            // becomes the working district and the school table is rebuilt for it, keeping only
            // checks confirmed by an earlier OK.
            if(firstSetBool==false) {
                schoolDistrictS = (String)districtCombo.getSelectedItem();
                if(schoolDistrictS==null)schoolDistrictS="";
                schoolDistrictS = schoolDistrictS.trim();
                //remake the school table
                createSchoolSelectionTable(setupDial.getContentPane());
            }
        }
        catch(Exception distaction) {
            distaction.printStackTrace();
        }
    }//GEN-LAST:event_districtComboActionPerformed

    /**
     * Normalizes the date field's text on a mouse press, with the setup dialog as the parent of
     * any error message.
     */
    private void asofdatejTextFieldMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_asofdatejTextFieldMousePressed
        // Opens the date form
        showDate(asofdatejTextField,setupDial.getContentPane());
    }//GEN-LAST:event_asofdatejTextFieldMousePressed

    private void asofdatejTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asofdatejTextFieldActionPerformed
    }//GEN-LAST:event_asofdatejTextFieldActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        //get the selected schools
        try {
            // The saved selection is rebuilt from scratch on each OK, so schools that are no
            // longer checked drop out.
            selschoolsHM = new HashMap();
            boolean schselectedBool = false;
             //verify that some schools are selected
            try {
                //check if table is defined
                if(schSelTable==null) {
                    showDialog md = new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                    return;
                }
                else {
                    // Reads through the sorter, which is the table's model, taking the Sel,
                    // district and school columns of each row.
                    for(int tI=0;tI<schSelTable.getModel().getRowCount();tI++) {
                        String selS = schSelTable.getModel().getValueAt(tI,0).toString();
                        String seldistS = schSelTable.getModel().getValueAt(tI,1).toString();
                        String selschS = schSelTable.getModel().getValueAt(tI,2).toString();
                        if(selS==null)selS="";
                        selS = selS.trim();
                        if(seldistS==null)seldistS="";
                        seldistS = seldistS.trim();
                        if(selschS==null)selschS="";
                        selschS = selschS.trim();
                        // A row counts only when it is checked and has both a district and a
                        // school, which leaves out the blank placeholder row.
                        if(selS.equals("true") && !seldistS.equals("") && !selschS.equals("")) {
                            schselectedBool = true;
                            //add the school to the hashmap
                            if(selschoolsHM.containsKey(seldistS)) {
                                Vector schsV = (Vector)selschoolsHM.get(seldistS);
                                if(!schsV.contains(selschS)) {
                                    schsV.addElement(selschS);
                                }
                                selschoolsHM.put(seldistS,schsV);
                                schsV=null;
                            }
                            else {
                                //create the data for the sch
                                Vector tmpV = new Vector(1,1);
                                tmpV.addElement(selschS);
                                selschoolsHM.put(seldistS,tmpV);
                                tmpV=null;
                            }
                        }
                    }
                }
            }
            catch(Exception testschools) {
                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                showDialog md = new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
                return;
            }

            //verify
            String errmsgS = "";
            String tyrS = "";
            String tdistS = "";
            String gdfS = "";
            String gdtS = "";
            String asdateS = "";

            // Every problem is collected into one message, one per line, so the user sees them all
            // at once. A null combo selection throws at toString and is caught by the outer
            // handler.
            tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS==null)tyrS="";
            tyrS = tyrS.trim();
            if(tyrS.equals("")) {
                errmsgS = errmsgS + "\n- Year not selected";
            }
            tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS==null)tdistS="";
            tdistS = tdistS.trim();
            if(tdistS.equals("")) {
                errmsgS = errmsgS + "\n- District not selected";
            }
            gdfS = gdFromCombo.getSelectedItem().toString();
            if(gdfS==null)gdfS="";
            gdfS = gdfS.trim();
            if(gdfS.equals("")) {
                errmsgS = errmsgS + "\n- Grade from not selected";
            }
            gdtS = gdToCombo.getSelectedItem().toString();
            if(gdtS==null)gdtS="";
            gdtS = gdtS.trim();
            if(gdtS.equals("")) {
                errmsgS = errmsgS + "\n- Grade to not selected";
            }
            asdateS = asofdatejTextField.getText();
            if(asdateS==null)asdateS="";
            asdateS = asdateS.trim();
            // Unchecking Active Only blanks the date, so no date is required and asofdateS is
            // committed as "".
            if(!activeOnlyjRadioButton.isSelected()) asdateS ="";
            if(activeOnlyjRadioButton.isSelected() && asdateS.equals("")) {
                errmsgS = errmsgS + "\n- As of date not selected";
            }
            // Fails when no row passed the check above, whatever the combos hold.
            if(schselectedBool==false || selschoolsHM==null || selschoolsHM.size()<1) {
                errmsgS = errmsgS + "\n- No school(s) to process selected";
            }

            // Invalid input leaves the dialog open and the frame's fields unchanged.
            if(!errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                showDialog md = new showDialog(setupDial.getContentPane(),errmsgS,true);
                return;
            }

            // The criteria are committed here, before the confirmation question. Answering No
            // returns with these fields already updated but starts no load.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;
            asofdateS = asdateS;

            String actmsgS = "";
            if(!asofdateS.equals("")) {
                actmsgS = "\nActive only as of:  " + asofdateS;
            }

            //verify
            String contmsgS = "";
            contmsgS = contmsgS + "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + stugdFromS + " to " + stugdToS;
            if(!actmsgS.equals("")) {
                contmsgS = contmsgS + actmsgS;
            }
            //verify
            int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
            if (n != JOptionPane.YES_OPTION) {
                return;
            }

            topInfoLabel.setText("Dual Enrolled Students For Year:  " + schoolYearS);



            try {
                // Hiding the modal dialog releases the blocked setVisible call in getsetup or in
                // the SETUP handler.
                setupDial.setVisible(false);
            }
            catch(Exception removesetup) {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
            }

            //process
            Runnable r = new ScDualEnrollmentStudentsLoadTask(this);

            Thread countthread = new Thread(r);
            countthread.start();






            }
            catch(Exception setupokactionerr) {
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            // Any failure while starting is shown over the setup dialog.
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
            return;
        }

    }//GEN-LAST:event_okButtonActionPerformed

    private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupcancelButtonActionPerformed
        try {
            // Hides the dialog without committing anything. Check marks toggled in the table stay
            // until the table is rebuilt.
            setupDial.setVisible(false);
        }
        catch(Exception removesetup) {
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }
    }//GEN-LAST:event_setupcancelButtonActionPerformed

    /**
     * Calls controller program to read sponsor table of district numbers
     * passing a year and order by district switch
     * @return vector containing the district numbers
     */
    Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool) {
        // An empty result from the sponsor read yields a single entry, origDistrictS, so the combo
        // is never empty in that case. Otherwise blank entries are dropped, and with hasKP only
        // origDistrictS is kept: a read of ["01","02"] with origDistrictS "02" gives ["02"], and
        // no matching entry gives an empty Vector.
        Vector returnV = new Vector(1,1);
        try {
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            Vector distsV = dn.readSponsorDistrictNumbers(master.getConnection(),yearS,orderbydistBool);
            if(distsV==null)distsV= new Vector(1,1);
            if(distsV.size()<1) {
                returnV.addElement(origDistrictS);
            }
            else {
                for(int rI=0;rI<distsV.size();rI++) {
                    String distS = distsV.elementAt(rI).toString();
                    if(distS==null)distS="";
                    distS = distS.trim();
                    if(!distS.equals("")) {
                        //check if even allowed to view the district
                        if(hasKP==false || (hasKP==true && distS.equals(origDistrictS)))
                            returnV.addElement(distS);
                    }

                }
            }
        }
        catch(Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        return returnV;
    }



    /**
     * Calls controller program to read sponsor table of school numbers
     * for a district/year using the given order by clause
     * @return vector containing the district and school numbers
     */
    Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS) {
        // Inputs are treated as "" when null and are trimmed before the read. An exception or a
        // null result from the read gives an empty Vector, so callers never receive null.
        Vector returnV = new Vector(1,1);
        try {
            if(yearS==null)yearS="";
            yearS = yearS.trim();
            if(districtS==null)districtS="";
            districtS = districtS.trim();
            if(orderbyS==null)orderbyS="";
            orderbyS = orderbyS.trim();
            miscGetSponsorSchools gs = new miscGetSponsorSchools();
            returnV = gs.readSponsorSchoolNumbers(master.getConnection(),yearS,districtS, orderbyS);
        }
        catch(Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        if(returnV==null)returnV= new Vector(1,1);
        return returnV;
    }

    /**
    * main table creator
    */
    void createMainTable(Vector tblrowsV,Container inpane) {
        // Replaces the results table with one built from the given row Vectors. Column names come
        // from the current mainTbl, so the sixteen headers of the placeholder model carry over
        // from one rebuild to the next.
        try {

            Vector myTblHeadersV = new Vector(1,1);
            //put the column names into headers
            try {
                for(int cI=0;cI<this.mainTbl.getModel().getColumnCount();cI++) {
                    String headS = this.mainTbl.getModel().getColumnName(cI);
                    if(headS==null)headS="";
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            }
            catch(Exception buildheaders) {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            try {
                //if no rows
                if(tblrowsV==null)tblrowsV= new Vector(1,1);
                // With no rows, one row of blanks is added, one per header, so the table is never
                // empty.
                if(tblrowsV.size()<1) {
                    Vector colsV = new Vector(1,1);
                    for(int hI=0;hI<myTblHeadersV.size();hI++) {
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }
            catch(Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            // The old scroll pane is removed and a new DefaultTableModel, table and scroll pane
            // are built, because the table is recreated instead of reloaded.
            try {
                midPanel.remove(mainTblScroll);
            }
            catch(Exception scrollRmEx) {}
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,myTblHeadersV);
            mainTbl = new JTable(mainDefTblModel);

            // The Excel adapter is attached to the new table. A failure is reported, but the table
            // is still shown.
            try {
                ExcelAdapter myexceladapter = new ExcelAdapter(mainTbl);
            }
            catch(Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                showDialog md = new showDialog(inpane,
                "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
            }

            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Automatic resizing is off, so the preferred widths below are kept and wide rows
            // scroll horizontally.
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            mainTblScroll = new JScrollPane(mainTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            TableColumn column = null;
            DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
            // Widths are set for exactly sixteen columns, in the header order of the placeholder
            // model. A model with fewer columns makes getColumn throw, and the outer catch then
            // reports the error.
            column = mainTbl.getColumnModel().getColumn(0);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's school number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            column = mainTbl.getColumnModel().getColumn(1);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(150);
            column.setWidth(150);
            column = mainTbl.getColumnModel().getColumn(2);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);
            column = mainTbl.getColumnModel().getColumn(3);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);
            column = mainTbl.getColumnModel().getColumn(4);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's ethnic code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(20);
            column.setWidth(20);
            column = mainTbl.getColumnModel().getColumn(5);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's gender");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(20);
            column.setWidth(20);
            column = mainTbl.getColumnModel().getColumn(6);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled section number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);
            column = mainTbl.getColumnModel().getColumn(7);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled teacher's name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(150);
            column.setWidth(150);
            column = mainTbl.getColumnModel().getColumn(8);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled teacher's id");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);
            column = mainTbl.getColumnModel().getColumn(9);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Course name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(130);
            column.setWidth(130);
            column = mainTbl.getColumnModel().getColumn(10);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Course grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            column = mainTbl.getColumnModel().getColumn(11);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled room number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);
            column = mainTbl.getColumnModel().getColumn(12);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled class period");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(28);
            column.setWidth(28);
            column = mainTbl.getColumnModel().getColumn(13);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Scheduled semesters");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(45);
            column.setWidth(45);
            column = mainTbl.getColumnModel().getColumn(14);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Section's remote school number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(35);
            column.setWidth(35);
            column = mainTbl.getColumnModel().getColumn(15);
            renderer =  new DefaultTableCellRenderer();
            renderer.setToolTipText("Section's remote district number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(35);
            column.setWidth(35);

            // The new scroll pane fills the single-cell panel once revalidate and repaint have
            // run.
            midPanel.add(mainTblScroll);
            midPanel.revalidate();
            midPanel.repaint();

        }
        catch(Exception createrentblallerr) {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createMainTable', exception createrentblallerr is: " + createrentblallerr.toString());
            showDialog md = new showDialog(inpane,
                "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
        }
    }

    /**
    version
    */
    String getVersion() {
        // Shown in the frame title, the setup dialog title and the report footer.
        return("v08.06.11.1 XYZ");
    }


    /**
     * closeall
     */
    void closeall() {
        // Sets every field and component reference to null or its default. QUIT calls this before
        // dispose, so the frame cannot be used afterwards, and firstSetBool goes back to true so
        // that late combo events do nothing.
        try {
            PermitS=null;
            schoolDistrictS=null;
            schoolNumberS=null;
            schoolYearS=null;
            saveYrS=null;
            origDistrictS=null;
            asofdateS=null;
            stugdFromS=null;
            stugdToS=null;
            master=null;
            dlink=null;
            firstSetBool=true;
            panelbg=null;
            yellowColor=null;
            greenColor=null;
            ltBlueC=null;
            scu=null;
            screenHeight=600;
            screenWidth=800;
            schselTblSorter = null;
            schseltblModel =null;
            schselTblSelCBox = null;
            stuDetailTblSelCBox = null;
            districtsV =null;
            yearsV =null;
            selschoolsHM =null;
            activeOnlyjRadioButton =null;
            asofdatejTextField =null;
            botPanel =null;
            districtCombo =null;
            districtLabel =null;
            gdFromCombo =null;
            gdToCombo =null;
            gdfromLabel =null;
            gdtoLabel =null;
            helpB =null;
            mainPanel =null;
            mainTbl = null;
            mainTblScroll = null;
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
            okButton = null;
            stuCriteriaPanel = null;
            termsB = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
        }
        catch(Exception closeerr) {
            closeerr.printStackTrace();
        }
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JRadioButton activeOnlyjRadioButton;
    private javax.swing.JTextField asofdatejTextField;
    private javax.swing.JPanel botPanel;
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JComboBox gdFromCombo;
    private javax.swing.JComboBox gdToCombo;
    private javax.swing.JLabel gdfromLabel;
    private javax.swing.JLabel gdtoLabel;
    private javax.swing.JButton helpB;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JTable mainTbl;
    private javax.swing.JScrollPane mainTblScroll;
    private javax.swing.JPanel midPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JButton printB;
    private javax.swing.JButton quitB;
    private javax.swing.JScrollPane schSelScrollPane;
    private javax.swing.JTable schSelTable;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBottomPanel;
    private javax.swing.JPanel setupButtonPanel;
    /**
     * Has package access, unlike the other generated components, which are private.
     */
    JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupMiddlePanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JPanel stuCriteriaPanel;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration//GEN-END:variables

}
