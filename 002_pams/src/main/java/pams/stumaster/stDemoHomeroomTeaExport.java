/*
 * Builds a Swing screen that lists students with their homeroom teacher for chosen schools, and
 * can write that list to a comma-separated file or print it as a report. The constructor checks
 * access and loads the current school year, the district list and a four-year list. It then builds
 * the widgets and opens a setup dialog, whose school table is rebuilt from the sponsor table
 * whenever the year or district combo changes. Pressing OK in setup validates the choices and
 * stores them in shared fields (year, district, grade range, as-of date and a district-to-schools
 * map). It then starts a thread that queries the students, looks up each homeroom teacher's id and
 * replaces the main table, which EXPORT and PRINT later read as it stands.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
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
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * Main frame and owner of all selection state; the setup dialog, the student query, the export and
 * the print all read and write the same instance fields, so each step sees the values left by the
 * one before it.
 */
public class stDemoHomeroomTeaExport extends JFrame
{
    /**
     * Database link created in the constructor and used for every prepared statement here; if
     * creating it throws, the queries below raise exceptions that their own catch blocks report
     * instead.
     */
    DataLink dl=null;
    /**
     * Created anew by exportBActionPerformed and read again by exportTable for the chosen path, so
     * exportTable must only run after that save dialog was approved.
     */
    JFileChooser chooser;
    Master master;
    
    //    Scheduler
    scUtility scu=new scUtility();
    
    /**
     * Maps a district number string to a Vector of selected school number strings; rebuilt by the
     * setup OK handler, read by getStudents to build the where clause, and read by
     * createSchoolSelectionTable to pre-check rows when the table is rebuilt.
     */
    HashMap selschoolsHM=new HashMap();
    /**
     * Backing list of the district combo; it must be filled before initComponents, because the
     * combo is constructed directly on this Vector.
     */
    Vector districtsV=new Vector(1,1);
    /**
     * Backing list of the year combo, filled by getYears before initComponents for the same reason
     * as the district list.
     */
    Vector yearsV=new Vector(1,1);
    Vector schoolsV=new Vector(1,1);
    /**
     * School year used in every query; it is set from GetCurrYear at startup and later from the
     * year combo, whose items are the four-character values built by getYears.
     */
    String schoolYearS="";
    String schoolDistrictS="";
    String schoolNumberS="";
    /**
     * Year as read at startup; getYears derives its whole list from the first two characters of
     * this value, and the year combo never changes it.
     */
    String saveYrS="";
    /**
     * As-of date text in MM/dd/yyyy form; blank means the query adds no leave-date filter, which
     * is what setup OK stores when Active Only is off.
     */
    String asofdateS="";
    /**
     * Permission type from secadd, or RW when no check is made; NA stops construction.
     */
    String PermitS="";
    /**
     * Grade bounds passed to the query; the defaults -1 and 99 equal the two ends of the grade
     * combo lists, so the full range applies until setup OK replaces them.
     */
    String stugdFromS="-1";
    String stugdToS="99";
    /**
     * Path of the last written export file, set by exportTable and printed in the report footer;
     * it stays blank until an export succeeds.
     */
    String outfileS="";
    /**
     * District fixed at construction, after any secadd override; it is the fallback when no
     * district is chosen and the filter that readSponsorDistrictNumbers applies to the district
     * list.
     */
    String origDistrictS="";
    
    /**
     * Screen size in pixels, read once in the constructor and used by getsetup to place the setup
     * dialog and the help box.
     */
    int screenWidth=0;
    int screenHeight=0;
    
//    make table model
    studemohroomSchSelTblModel schseltblModel;
    
    /**
     * Sorters wrapping the school selection model and the main table model; each is replaced
     * whenever its table is rebuilt, and the selection loop and the export read rows through them.
     */
    TableSorter schselTblSorter;
    TableSorter mainTblSorter;

    /**
     * Passed to the sorters' header mouse listeners; when checked they set the sorter's editing
     * flag, and a press on the table header clears that flag again.
     */
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox mainTblSelCBox = new JCheckBox();
    
    /**
     * Background colour, also used for the permission-denied message window.
     */
    Color panelbg=new Color(102,153,153);
    Color yellowColor=new Color(250,251,206);
    Color greenColor=new Color(204,255,204);
    Color ltBlueC=new Color(200,250,250);

    /**
     * True while the constructor builds and preselects the combos. The combo handlers skip
     * rebuilding the school table until it turns false, since setSelectedItem on the district
     * combo fires its action listener before the setup dialog is ready.
     */
    boolean firstSetBool=true;
    
    /**
     * Builds the frame in a fixed order: permission, database link, year, district list, year
     * list, default date, widgets, default district, and finally the setup dialog. Any exception
     * is only logged, so a partly built frame can still appear.
     */
    public stDemoHomeroomTeaExport(Master m)
    {
        try
        {
            master = m;
            schoolDistrictS=m.getDistrict();
            schoolNumberS=m.getSchool();

            // When master.pk is Y, secadd decides the permission type and may also replace the
            // district and school taken from master.
            if(m.pk.equalsIgnoreCase("Y"))
            {
                secadd thisAdd=new secadd(m,"Stu Master","Student Demographic/Homeroom Export");
                PermitS=thisAdd.passType;
                schoolDistrictS=thisAdd.schoolDistrictS;
                schoolNumberS=thisAdd.schoolNumberS;

                // NA ends construction after a small message window is shown; the widgets are
                // never built and the frame is never made visible.
                if(PermitS.equals("NA"))
                {
                    JDialog messWindow = new JDialog();
                    Container tempCon=messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);

                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);

                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);

                    return;
                }
            }
            else
                PermitS="RW";

            try
            {
                // A failure here is only logged; dl then stays null and each later query fails
                // inside its own try block.
                dl=new DataLink(master);
            }
            catch(Exception setdl)
            {
                setdl.printStackTrace();
            }

//            get the current school year
            try
            {
                // Reads the current school year; a null or failed result leaves an empty year,
                // which then yields an empty year list in getYears.
                GetCurrYear cy=new GetCurrYear();
                schoolYearS=cy.getDate();
                cy=null;
            }
            catch(Exception getyr)
            {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }
            if(schoolYearS==null) schoolYearS="";
            schoolYearS=schoolYearS.trim();
            // Copy kept for getYears, because schoolYearS itself is changed later by the year
            // combo.
            saveYrS=schoolYearS;

            if(schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS=schoolDistrictS.trim();
            // Captured after the null check and trim, so comparisons against it in the district
            // and school readers use the trimmed value.
            origDistrictS=schoolDistrictS;
            if(schoolNumberS==null) schoolNumberS="";
            schoolNumberS=schoolNumberS.trim();

            screenHeight=(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth=(int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            try
            {
                // Ordered district list for the combo; its contents depend on the district from
                // master and on the school number, as decided in readSponsorDistrictNumbers.
                districtsV=readSponsorDistrictNumbers(schoolYearS, true);
            }
            catch(Exception getdists)
            {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }
            if(districtsV==null) districtsV=new Vector(1,1);

            // The content pane is passed only so getYears can show its error dialog if the year
            // cannot be parsed.
            yearsV=getYears(getContentPane());
            if(yearsV==null) yearsV=new Vector(1,1);

            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();
            // With no date set yet, today's date in MM/dd/yyyy becomes the default shown in the
            // setup date field.
            if(asofdateS.equals(""))
            {
//              get current date to default to
                SimpleDateFormat dateform=new SimpleDateFormat();
                String dateformat="MM/dd/yyyy";               
                GregorianCalendar realDate=new GregorianCalendar();

                dateform.applyPattern(dateformat);
                String currdate=dateform.format(realDate.getTime());
                asofdateS=currdate;
            }
            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();

            // Must run after the district and year lists and the default date exist, since the
            // combos and the date field are filled from them here.
            initComponents();

//            select the default district
            try
            {
                // Fires the district combo's action listener, but firstSetBool is still true, so
                // the school table is not rebuilt twice; an item absent from the list leaves the
                // combo on its current item.
                districtCombo.setSelectedItem(schoolDistrictS);
            }
            catch(Exception setdefdist)
            {
                setdefdist.printStackTrace();
            }

            firstSetBool=false;
            
            // Closing the frame with the window button goes through closeall, then hides and
            // disposes the frame.
            addWindowListener( new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });    //    addWindowListener()

            setTitle("STUDENT DEMOGRAPHIC/HOMEROOM TEACHER EXPORT      stDemoHomeroomTeaExport    " + getVersion());
            setVisible(true);
            
            // Runs after the frame is visible, so the setup dialog opens above it and asks for the
            // run's options before any data is loaded.
            getsetup();

        }
        catch(Exception constructprog)
        {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }

    }
    
    /**
     * Opens the setup dialog with a help box beside it. It first closes any help box from an
     * earlier call, rebuilds the school table so that it reflects the current year, district and
     * earlier selections, then places the dialog at the lower right of the screen with the help
     * box to its left.
     */
    void getsetup()
    {
        try
        {
            // A fresh scUtility replaces the old one after it is closed, so each call of this
            // method owns its own help box.
            scu.closeAll();
        }
        catch(Exception closescu1){}
        scu=new scUtility();

        // Fixed size; the position arithmetic below reads the dialog's width and height after this
        // call.
        setupDial.setSize(new Dimension(560,600));

//        create a table for the school selection
        createSchoolSelectionTable(setupDial.getContentPane());

        try
        {
            // Closing the dialog with the window button also closes the help box, which is
            // otherwise left open.
            setupDial.addWindowListener( new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    try
                    {
                        scu.closeAll();
                        setupDial.dispose();
                    }
                    catch(Exception closesetupdia){}
                }
            });    //    addWindowListener()
            
//        position the setup dialog
            int xposI=screenWidth-setupDial.getWidth();
            // Lower-right corner, 30 pixels above the bottom edge; on a 1280 by 1024 screen the
            // 560 by 600 dialog lands at x 720 and y 394.
            int yposI=screenHeight-setupDial.getHeight()-30;

            // Screens smaller than the dialog would give negative positions, so both coordinates
            // are held at 2 or more.
            if(xposI<2) xposI=2;
            if(yposI<2) yposI=2;
            setupDial.setLocation(xposI, yposI);

            try
            {
                // Help text is looked up under the key formed from help and the class name in
                // brackets.
                String msg=scu.readFile("[help" + "stDemoHomeroomTeaExport" + "]");

                scu.manualsetredBoxBool=true;

                // The help box takes 90 percent of the space left of the dialog: (1280 - 560) *
                // 0.90 = 648.0, which becomes 648 after the decimal part is cut off, so with the
                // dialog at x 720 the box starts at x 72.
                double sizeDbl=((screenWidth-setupDial.getWidth()) * 0.90);
                String sizeS=Double.toString(sizeDbl);
                if(sizeS==null) sizeS="";
                sizeS=sizeS.trim();
                if(sizeS.equals("")) sizeS="0";
                // Double.toString always produces a decimal point, so everything from the point on
                // is dropped before parsing as an int.
                if(sizeS.indexOf(".",0)>-1)
                    sizeS=sizeS.substring(0,sizeS.indexOf(".",0));

                int redwidthI=Integer.parseInt(sizeS);
                scu.xposI=setupDial.getX()-redwidthI;
                scu.yposI=setupDial.getY();

                scu.showRedBox(setupDial,msg,"STUDENT DEMO HOMEROOM TEACHER EXPORT 05/07/2008",redwidthI,setupDial.getHeight(),false,true);
            }
            catch(Exception showsetupDial)
            {
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            }

            // The help box may fail without stopping the dialog, because its errors are caught
            // separately above.
            setupDial.setVisible(true);

        }
        catch(Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }
    
    /**
     * Builds the setup dialog (year and district combos, grade range, Active Only with the as-of
     * date, school table, and OK and CANCEL) and the main frame (title label, result table and six
     * action buttons), each wired to the handlers below.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setupDial = new JDialog();
        setupMainPanel = new JPanel();
        setupTopPanel = new JPanel();
        yearDistPanel = new JPanel();
        yearLabel = new JLabel();
        districtLabel = new JLabel();
        // Both combos are built on the Vectors filled in the constructor, so the lists must exist
        // before this method runs.
        yearCombo = new JComboBox(yearsV);
        districtCombo = new JComboBox(districtsV);
        stuCriteriaPanel = new JPanel();
        gdfromLabel = new JLabel();
        gdtoLabel = new JLabel();
        gdFromCombo = new JComboBox();
        gdToCombo = new JComboBox();
        activeOnlyjRadioButton = new JRadioButton();
        asofdatejTextField = new JTextField();
        setupMiddlePanel = new JPanel();
        schSelScrollPane = new JScrollPane();
        schSelTable = new JTable();
        setupBottomPanel = new JPanel();
        setupButtonPanel = new JPanel();
        setupokButton = new JButton();
        setupcancelButton = new JButton();
        mainPanel = new JPanel();
        topPanel = new JPanel();
        jLabel1 = new JLabel();
        midPanel = new JPanel();
        mainTblScroll = new JScrollPane();
        mainTbl = new JTable();
        botPanel = new JPanel();
        exportB = new JButton();
        printB = new JButton();
        setupB = new JButton();
        helpB = new JButton();
        termsB = new JButton();
        quitB = new JButton();

        setupDial.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Plato Orion Export Setup  " + getVersion());
        // Kept on top so that it is not hidden behind the main frame or the help box while options
        // are chosen.
        setupDial.setAlwaysOnTop(true);
        setupDial.setBackground(new Color(102, 153, 153));
        setupDial.setMinimumSize(new Dimension(560, 600));
        setupMainPanel.setBackground(new Color(102, 153, 153));
        setupTopPanel.setBackground(new Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new Dimension(100, 80));
        yearDistPanel.setBackground(new Color(102, 153, 153));
        yearDistPanel.setBorder(BorderFactory.createTitledBorder(""));
        yearLabel.setText("Year");

        districtLabel.setText("District");

        // Set before the year listener is added, so this selection fires no handler.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addComponent(yearLabel)
                .addGap(4, 4, 4)
                .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(districtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtCombo, 0, 55, Short.MAX_VALUE)
                .addContainerGap())
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel)
                    .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        stuCriteriaPanel.setBackground(new Color(102, 153, 153));
        stuCriteriaPanel.setBorder(BorderFactory.createTitledBorder("Student Criteria"));
        gdfromLabel.setText("Gd From");

        gdtoLabel.setText("To");

        // Both grade lists run from -1 up to 99; the chosen strings go to the query as bounds for
        // to_number(stgrade), so the default -1 to 99 admits every numeric grade from 00 through
        // 12.
        gdFromCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        // The From combo keeps its first item, -1, so the default range is the whole list.
        gdToCombo.setSelectedItem("99");
        activeOnlyjRadioButton.setBackground(new Color(102, 153, 153));
        // Active Only starts on, so the default as-of date is applied unless it is switched off in
        // setup.
        activeOnlyjRadioButton.setSelected(true);
        activeOnlyjRadioButton.setText("Active Only");
        // Filled from asofdateS, which the constructor has already set to today's date when it was
        // blank.
        asofdatejTextField.setText(asofdateS);
        asofdatejTextField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                asofdatejTextFieldMousePressed(evt);
            }
        });

        asofdatejTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                asofdatejTextFieldActionPerformed(evt);
            }
        });

        GroupLayout stuCriteriaPanelLayout = new GroupLayout(stuCriteriaPanel);
        stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
        stuCriteriaPanelLayout.setHorizontalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                        .addComponent(gdfromLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
                    .addComponent(activeOnlyjRadioButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                        .addComponent(gdtoLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
                    .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        stuCriteriaPanelLayout.setVerticalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gdfromLabel)
                    .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gdtoLabel)
                    .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(asofdatejTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(activeOnlyjRadioButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stuCriteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(16, Short.MAX_VALUE))
        );
        setupTopPanelLayout.setVerticalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stuCriteriaPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(yearDistPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        setupMiddlePanel.setBackground(new Color(102, 153, 153));
        setupMiddlePanel.setBorder(BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
        // GridLayout(1, 1) lets the single scroll pane, replaced on each rebuild of the school
        // table, fill the whole panel.
        setupMiddlePanel.setLayout(new GridLayout(1, 1));

        schSelScrollPane.setMinimumSize(new Dimension(0, 0));
        schSelScrollPane.setViewportView(schSelTable);

        setupMiddlePanel.add(schSelScrollPane);

        setupBottomPanel.setBackground(new Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new Dimension(100, 40));
        setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new Dimension(0, 0));
        setupButtonPanel.setLayout(new GridLayout(1, 2));

        setupokButton.setText("OK");
        setupokButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupokButton);

        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupcancelButton);

        setupBottomPanel.add(setupButtonPanel);

        GroupLayout setupMainPanelLayout = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 529, GroupLayout.PREFERRED_SIZE)
                    .addComponent(setupBottomPanel, GroupLayout.PREFERRED_SIZE, 515, GroupLayout.PREFERRED_SIZE)
                    .addComponent(setupMiddlePanel, GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE))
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
                .addContainerGap(61, Short.MAX_VALUE))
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
        // Disposes the frame on close; the window listener added in the constructor also runs
        // closeall first.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // AbsoluteLayout holds mainPanel at a fixed 720 by 580 from the top-left corner.
        getContentPane().setLayout(new AbsoluteLayout());

        mainPanel.setBackground(new Color(102, 153, 153));
        mainPanel.setLayout(new BorderLayout());

        topPanel.setBackground(new Color(102, 153, 153));
        topPanel.setPreferredSize(new Dimension(720, 50));
        jLabel1.setText("STUDENT DEMO HOMEROOM EXPORT");

        topPanel.add(jLabel1);

        mainPanel.add(topPanel, "First");

        midPanel.setBackground(new Color(232, 10, 62));
        midPanel.setLayout(new GridLayout(1, 1));

        // Starts with one row of nulls under the eleven headers; createScreensTable later copies
        // these header names into each rebuilt table, so their order fixes the column order of
        // every result row.
        mainTbl.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null}
                
            },
            new String [] {
                "DISTRICT", "SCHOOL ID", "STUDENT ID", "LAST", "FIRST", "DOB", "GRADE", "TEACHER FIRST", "TEACHER LAST", "TEACHER ID", "PERIOD"
            }
        ) {
            // Every column is read-only; results are viewed, sorted and exported but never edited
            // here.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        mainTblScroll.setViewportView(mainTbl);

        // Wider name columns; these widths apply only until createScreensTable replaces the table
        // and sets its own widths.
        mainTbl.getColumnModel().getColumn(3).setPreferredWidth(150);
        mainTbl.getColumnModel().getColumn(4).setPreferredWidth(150);
        mainTbl.getColumnModel().getColumn(7).setPreferredWidth(180);
        mainTbl.getColumnModel().getColumn(8).setPreferredWidth(180);

        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, "Center");

        botPanel.setBackground(new Color(102, 153, 153));
        botPanel.setPreferredSize(new Dimension(720, 50));
        exportB.setText("EXPORT");
        exportB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportBActionPerformed(evt);
            }
        });

        botPanel.add(exportB);

        printB.setText("PRINT");
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        botPanel.add(printB);

        setupB.setText("SETUP");
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });

        botPanel.add(setupB);

        helpB.setText("HELP");
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });

        botPanel.add(helpB);

        termsB.setText("TERMS");
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });

        botPanel.add(termsB);

        quitB.setText("QUIT");
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        botPanel.add(quitB);

        mainPanel.add(botPanel, "Last");

        // Fixed 720 by 580 area, inside a frame sized 730 by 616 below.
        getContentPane().add(mainPanel, new AbsoluteConstraints(0, 0, 720, 580));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the frame; on a 1280 by 1024 screen it is placed at x 275 and y 204.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }//GEN-END:initComponents

    
    /**
     * Runs the export in two steps, first the seRedExport prompt and then the save dialog, and
     * writes the file only when both go ahead.
     */
    private void exportBActionPerformed(ActionEvent evt)
    {
        try
        {
            // seRedExport receives this frame; a false proceedB ends the export, while an
            // exception from it is only logged and the export continues.
            seRedExport rb=new seRedExport(this);
            if(!rb.proceedB) return;
            rb=null;

        }
        catch(Exception showexportredbox)
        {
            System.out.println("in program 'stDemoHomeroomTeaExport, exception showexportredbox is:  " + showexportredbox.toString());
            showexportredbox.printStackTrace();
        }

        try
        {
            // Only the suggested file name in the save dialog; the path actually written is stored
            // in the field outfileS by exportTable.
            String outfileS="student_demo_homeroom.csv";
            String exporttitleS="Export Student Demographic/Homeroom";

            chooser = new JFileChooser();

            chooser.setDialogTitle(exporttitleS);
            // Relative path, resolved against the program's working directory.
            chooser.setCurrentDirectory(new File("txt/"));
            chooser.setSelectedFile(new File(outfileS));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // Only an approved save dialog leads to exportTable, which reads the chosen file from
            // chooser.
            if (chooser.showSaveDialog(this)==JFileChooser.APPROVE_OPTION)
            {
                exportTable();
            }
        
        }
        catch(Exception exportactionerr)
        {
            System.out.println("in program 'stDemoHomeroomTeaExport, exception exportactionerr is:  " + exportactionerr.toString());
            exportactionerr.printStackTrace();
            new showDialog(getContentPane(),"Problem creating the export file.\n\nERROR:\n\n" + exportactionerr.toString(), true);
        }
    
    
    }

    
    /**
     * Writes the main table as comma-separated text: one header line of column names, then one
     * line per row, all read through the table's current model.
     */
    void exportTable()
    {

        try
        {
            
            // Rows are counted on the model installed by createScreensTable, the sorter wrapping
            // the result rows.
            if(mainTbl.getModel().getRowCount()<1)
            {
                new showDialog(getContentPane(), "No records found on the screen to export !!!", true);
                return;
            }
            // A single row whose cells are all blank is the placeholder createScreensTable inserts
            // when no students matched, so it is refused rather than written.
            if(mainTbl.getModel().getRowCount()==1)
            {
                boolean datavalidBool=false;

                for(int col=0;col<mainTbl.getModel().getColumnCount();col++)
                {
                    String valS=mainTbl.getModel().getValueAt(0,col).toString();
                    if(valS==null) valS="";
                    valS=valS.trim();
                    if(!valS.equals(""))
                        datavalidBool=true;
                }

                if(datavalidBool==false)
                {
                    new showDialog(getContentPane(), "No information found on the screen to export !!!", true);
                    return;
                }
            }

            
            // The wait message is hidden again after all rows are written.
            DisplayMessage dm=new DisplayMessage("Building the export file, please wait...");

          
//            see if file was selected
            String fileName=chooser.getSelectedFile().getPath();

            // Null-safe trim of the chosen path before the extension check.
            if(fileName==null) fileName="";
            fileName=fileName.trim();

            // A missing extension is added, so a chosen name of list becomes list.csv, while
            // list.csv is kept as is.
            if(fileName.endsWith(".csv")==false)
                fileName=fileName + ".csv";

                
            boolean emptyBool=true;
            // Opening the FileWriter creates or empties the file; createNewFile then finds it
            // already present, and isFile confirms that a regular file exists at that path.
            FileWriter myFile=new FileWriter(fileName);

            File outPut = new File(fileName);
            outPut.createNewFile();
            // Remembered for the report footer printed by printBActionPerformed.
            outfileS=fileName;

            if (!outPut.isFile())
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            PrintWriter pw;

            try
            {
                pw = new PrintWriter(myFile);
            }
            catch(Exception printWREx)
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to write to file created.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Header names are joined with commas, with no comma before the first one.
            StringBuffer rheadSBuff=new StringBuffer();

            for(int col=0;col<mainTbl.getModel().getColumnCount();col++)
            {
    //            get column name
                String headS=mainTbl.getModel().getColumnName(col);
                if(headS==null) headS="";
                headS=headS.trim();

                headS.replaceAll(",","");

    //                            write to string
                if(col>0)
                    rheadSBuff=rheadSBuff.append("," + headS);
                else
                    rheadSBuff=rheadSBuff.append(headS);

            }

            if(rheadSBuff.length()>0)
                pw.println(rheadSBuff);
            rheadSBuff=null;

            // Each cell is trimmed and its commas are removed, since nothing is quoted; a value
            // such as SMITH, JR becomes SMITH JR, so every line keeps exactly one field per
            // column.
            for(int i=0;i<mainTbl.getModel().getRowCount();i++)
            {
                StringBuffer outS=new StringBuffer();

                // Marks the first cell of the line, which is written without a leading comma;
                // every later cell gets one.
                emptyBool=true;
                for(int col=0;col<mainTbl.getModel().getColumnCount();col++)
                {
                
    //                                    get value 
                    String valS=mainTbl.getModel().getValueAt(i,col).toString();
                    if(valS==null) valS="";
                    valS=valS.trim();

    //                                      get rid of any commas
                    valS=valS.replaceAll(",","");

    //                                      write to string
                    if(emptyBool==false) 
                        outS=outS.append("," + valS);
                    else
                    {
                        emptyBool=false;
                        outS=outS.append(valS);
                    }

                }

//                            write out the records
                pw.println(outS);
                outS=null;

            }

            // Hidden before the files are closed, so the message goes away even if closing fails.
            try
            {
                dm.setVisible(false);
                dm=null;
            }
            catch(Exception closedm) {}


            // The PrintWriter is flushed and closed before the FileWriter beneath it is closed.
            try
            {
                pw.flush();
                pw.close();
                pw=null;
            }
            catch(Exception closeoldpw)
            {
                System.out.println("in method 'exportTable()', exception closeoldpw is:  " + closeoldpw.toString());
                closeoldpw.printStackTrace();
            }
            try
            {
                myFile.close();
                myFile=null;
            }
            catch(Exception closeoldmyFile)
            {
                System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " + closeoldmyFile.toString());
                closeoldmyFile.printStackTrace();
            }
            try
            {
                outPut=null;
            }
            catch(Exception closeoldoutPut)
            {
                System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " + closeoldoutPut.toString());
                closeoldoutPut.printStackTrace();
            }
        
    
            // Reached only when no exception escaped; any failure above falls to the catch below,
            // which reports that no export file was created.
            JOptionPane.showMessageDialog(this, "File(s) Have Been Created", 
                "Successfully Created The File(s)", JOptionPane.INFORMATION_MESSAGE);
            fileName=null;
        } 
        catch (Exception allEx)
            {
                System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
                System.out.println("unable to create the export file");
                new showDialog(getContentPane(),"No export file was created", true);
            }

    }
    
    /**
     * Prints the current main table as a report whose header and footer come from the settings of
     * the last setup run.
     */
    private void printBActionPerformed(ActionEvent evt)
    {
        try
        {
            // Closes any open help box before the report is produced.
            try{scu.closeAll();}catch(Exception closeredbox){}

//          print the table
            String outasofdateS=asofdateS;
            if(outasofdateS==null) outasofdateS="";
            outasofdateS=outasofdateS.trim();
            // A blank as-of date, stored when Active Only is off, is printed as NOT USED.
            if(outasofdateS.equals("")) outasofdateS="NOT USED";

            String headerS="STUDENT DEMOGRAPHIC/HOMEROOMS";
            String subheaderS="For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
            // Shows the grade range stored by the last setup OK, or the defaults -1 and 99 if
            // setup never completed.
            String left1S="Grades:  " + stugdFromS + " To " + stugdToS;
            String left2S="As Of Date:  " + outasofdateS;
            String left3S="";
            String right1S="";
            String right2S="stDemoHomeroomTeaExport  " + getVersion();
            // Shows the path of the last export, or nothing when no export has been made.
            String footleft1S="Export Path:  " + outfileS;
            String footleft2S="";
            String footright1S="";

                 
            new miscPrintJasperReport(mainTbl,1, headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);

        }
        catch(Exception printerr)
        {
            printerr.printStackTrace();
            System.out.println("exception printerr is:  " + printerr.toString());
        }

    }
    
    /**
     * Reopens setup through the same path as startup, rebuilding the school table with the
     * selections from the last OK already checked.
     */
    private void setupBActionPerformed(ActionEvent evt)
    {
        try
        {
            getsetup();
        }
        catch(Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }

    }

    /**
     * Shows the help screen under the key formed from help and the class name, with a wait cursor
     * while it opens.
     */
    private void helpBActionPerformed(ActionEvent evt)
    {
//      show the help screen
        try
        {

            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            ApplicationHelpScreen appHelp=new ApplicationHelpScreen("help" + "stDemoHomeroomTeaExport");

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp=null;
        }
        catch(Exception helpEx)
        {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(), "Unable to process the help system", true);
        }

    }

    /**
     * Runs miscDoTerms with a wait cursor around the call.
     */
    private void termsBActionPerformed(ActionEvent evt)
    {
//      show the terms
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            miscDoTerms terms=new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms=null;
        }
        catch(Exception termsEx)
        {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(), "Unable to process the terms", true);
        }

    }

    /**
     * Closes the help box, the setup dialog and then the frame; each step has its own try so that
     * a failure in one does not stop the next.
     */
    private void quitBActionPerformed(ActionEvent evt)
    {
        try
        {
            try{scu.closeAll();}catch(Exception closescu) {}

            try
            {
                setupDial.setVisible(false);
                setupDial.dispose();
            }
            catch(Exception removesetup) {}

            closeall();
            setVisible(false);
            dispose();
        }
        catch(Exception quitaction) {}
  
    }

     
    private void asofdatejTextFieldMousePressed(MouseEvent evt)
    {//GEN-FIRST:event_asofdatejTextFieldMousePressed
    }//GEN-LAST:event_asofdatejTextFieldMousePressed

    private void asofdatejTextFieldActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_asofdatejTextFieldActionPerformed
    }//GEN-LAST:event_asofdatejTextFieldActionPerformed
    
    /**
     * Collects the checked schools, validates every setup field into one message, asks for
     * confirmation and then loads the students on a new thread.
     */
    private void setupokButtonActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_setupokButtonActionPerformed
        try
        {
        
            // Starts empty on each press, so schools unchecked since the last run are dropped.
            selschoolsHM=new HashMap();

            boolean schselectedBool=false;
            try
            {
                if(schSelTable==null)
                {
                    new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.", true);
                    return;
                }

                // Reads through schSelTable's model, the sorter, using column 0 as the check box,
                // column 1 as the district and column 2 as the school.
                for(int tI=0;tI<schSelTable.getModel().getRowCount();tI++)
                {
                    String selS=schSelTable.getModel().getValueAt(tI,0).toString();
                    String seldistS=schSelTable.getModel().getValueAt(tI,1).toString();
                    String selschS=schSelTable.getModel().getValueAt(tI,2).toString();

                    if(selS==null) selS="";
                    selS=selS.trim();
                    if(seldistS==null) seldistS="";
                    seldistS=seldistS.trim();
                    if(selschS==null) selschS="";
                    selschS=selschS.trim();

                    // Example: rows (true, 001, 010), (true, 001, 020) and (true, 002, 005) give
                    // the map {001: [010, 020], 002: [005]}; the blank placeholder row is skipped,
                    // and a school listed twice for the same district is kept only once.
                    if(selS.equals("true"))
                    {
                        if((!seldistS.equals("")) && (!selschS.equals("")))
                        {
                            schselectedBool=true;

                            if(selschoolsHM.containsKey(seldistS))
                            {
                                Vector schsV=(Vector) selschoolsHM.get(seldistS);
                                if(!schsV.contains(selschS))
                                    schsV.addElement(selschS);
                                selschoolsHM.put(seldistS, schsV);
                                schsV=null;
                            }
                            else
                            {
                                Vector tmpV=new Vector(1,1);
                                tmpV.addElement(selschS);
                                selschoolsHM.put(seldistS,tmpV);
                                tmpV=null;
                            }
                            
                        }
                    }
                }   //    end  for(int tI=0;tI<schSelTable.getModel().getRowCount();tI++)
            }
            catch(Exception testschools)
            {
                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                new showDialog(setupDial.getContentPane(),"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(), true);
                return;
            }
            

//            validate the setup input
            String errmsgS="";

            // Every check appends a line to errmsgS instead of returning, so the user sees all
            // problems at once.
            String tyrS="";
            String tdistS="";
            String gdfS="";
            String gdtS="";
            String asdateS="";
            
//            get the year
            tyrS=yearCombo.getSelectedItem().toString();
            if(tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            if(tyrS.equals(""))
            {
                    errmsgS=errmsgS + "\n- Year not selected";                
            }

//            get the district
            tdistS=districtCombo.getSelectedItem().toString();
            if(tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            if(tdistS.equals(""))
            {
                    errmsgS=errmsgS + "\n- District not selected";                
            }

//            get grade from
            gdfS=gdFromCombo.getSelectedItem().toString();
            if(gdfS==null) gdfS="";
            gdfS=gdfS.trim();
            if(gdfS.equals(""))
            {
                    errmsgS=errmsgS + "\n- Grade from not selected";                
            }

//            get grade to
            gdtS=gdToCombo.getSelectedItem().toString();
            if(gdtS==null) gdtS="";
            gdtS=gdtS.trim();
            if(gdtS.equals(""))
            {
                    errmsgS=errmsgS + "\n- Grade to not selected";                
            }
            
//            get as of date
            asdateS=asofdatejTextField.getText();
            if(asdateS==null) asdateS="";
            asdateS=asdateS.trim();
            
            // With Active Only off the date is discarded, which leaves getStudents without a
            // leave-date condition.
            if(activeOnlyjRadioButton.isSelected()==false)
                asdateS="";
                    
            if((activeOnlyjRadioButton.isSelected()) && (asdateS.equals("")))
            {
                    errmsgS=errmsgS + "\n- As of date not selected";                
            }

//            getting the school(s) to process
            if((schselectedBool==false) || (selschoolsHM==null) || (selschoolsHM.size()<1))
            {
                    // No checked school with both a district and a school number is an error, so
                    // the query never runs without a school filter.
                    errmsgS=errmsgS + "\n- No school(s) to process selected";                
            }

            // On error the dialog stays open and the fields keep the values of the previous run.
            if(errmsgS.equals("")==false)
            {
                errmsgS="INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(setupDial.getContentPane(),errmsgS, true);
                return;
            }
//            end  -  if(errmsgS.equals("")==false)

//            all is well, we got some data
            schoolYearS=tyrS;
            // Only reached after validation passes; the print header and the query read these
            // fields.
            schoolDistrictS=tdistS;
            stugdFromS=gdfS;
            stugdToS=gdtS;
            asofdateS=asdateS;

            String actmsgS="";
            if(asofdateS.equals("")==false)
                    actmsgS="\nActive only as of:  " + asofdateS;            

            String contmsgS="";
            contmsgS=contmsgS + "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + stugdFromS + " to " + stugdToS;

            if(actmsgS.equals("")==false)
                    contmsgS=contmsgS + actmsgS;            

            // Shows the chosen year, district, grade range and, when set, the as-of date; any
            // answer other than Yes leaves the dialog open.
            int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);

            if(n != JOptionPane.YES_OPTION)
            {
                return;
            }

            
            try
            {
                // The label shows the year of the new run once it is confirmed.
                jLabel1.setText("STUDENT DEMO/HOMEROOM TEACHER EXPORT FOR YEAR:  " + schoolYearS);
            }
            catch(Exception setyearlbl) {}
            
//        remove the setup dialog
            try
            {
                // The dialog is closed before the query starts; the help box stays open until
                // SETUP, QUIT or the dialog's own close button closes it.
                setupDial.setVisible(false);
                setupDial.dispose();
            }
            catch(Exception removesetup)
            {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());
            }
            

//            select the students and build the table on a separate thread
            Runnable r=new Runnable()
            {
                // Runs on a new thread, so this handler returns while the query runs; the wait
                // message is hidden as soon as getStudents returns.
                public void run()
                {
                    DisplayMessage dm=new DisplayMessage("Selecting students, please wait...");
                    // Returns an empty Vector when nothing matches or the query fails;
                    // createScreensTable then shows a single blank row.
                    Vector stusV=getStudents(selschoolsHM);
                    try{dm.setVisible(false); dm.dispose(); dm=null;}catch(Exception resetdm2){}

                    try
                    {
                        // A null result is replaced with an empty Vector before the table is
                        // rebuilt.
                        if(stusV==null) stusV=new Vector(1,1);
                        createScreensTable(stusV, getContentPane());

                    }   //    end   try
                    catch(Exception buildscreentbl)
                    {
                        buildscreentbl.printStackTrace();
                        System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
                        new showDialog(setupDial.getContentPane(),"Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(), true);
                    }

                }
            };
            // The thread is started and not joined; the main table is replaced when the thread
            // finishes.
            Thread t=new Thread(r);
            t.start();

        }
        catch(Exception setupokactionerr)
        {
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
            return;
        }
        
    }//GEN-LAST:event_setupokButtonActionPerformed


    /**
     * Queries students for the chosen year, schools, grade range and optional as-of date, then
     * builds one eleven-cell row per student in the main table's column order, looking up the
     * homeroom teacher's id by name.
     */
    Vector getStudents(HashMap infoHM)
    {
        Vector returnV=new Vector(1,1);
        
        
        try
        {
        
//              get a list of schools
                String distschoolS="";
                Vector distparamsV=new Vector(1,1);
                
                // Each district in the map adds one (stdistrict=? and stschool in (...)) group,
                // joined with OR, and the district and its schools are queued as parameters in the
                // same order as their placeholders.
                if((infoHM!=null) && (infoHM.size()>0))
                {
                    Iterator it = infoHM.keySet().iterator();
                    while(it.hasNext())
                    {
                        String distkeyS=(String) it.next();
                        if(distkeyS==null) distkeyS="";
                        distkeyS=distkeyS.trim();
                        
                        if(distkeyS.equals("")==false)
                        {
                            Vector mschoolsV=(Vector) infoHM.get(distkeyS);
                    
                            String schlistS="";
                            Vector schparamsV=new Vector(1,1);
                            if((mschoolsV!=null) && (mschoolsV.size()>0))
                            {
                                for(int mI=0; mI<mschoolsV.size(); mI++)
                                {
                                    String mschS=mschoolsV.elementAt(mI).toString();
                                    if(mschS==null) mschS="";
                                    mschS=mschS.trim();
                                    if(mschS.equals("")==false)
                                    {
                                        // One placeholder per non-blank school, so two schools
                                        // give ?,?.
                                        if(schlistS.equals("")==false)
                                            schlistS=schlistS + ",?";
                                        else
                                            schlistS="?";
                                        schparamsV.addElement(mschS);
                                                
                                    }
                                    
                                }
                            }
                    
                            if(schlistS.equals("")==false)
                            {
                                // Example: {001: [010, 020]} yields the group (stdistrict=? and
                                // stschool in (?,?)) with the parameters 001, 010, 020.
                                schlistS=" (" + schlistS + ") ";
                                if(distschoolS.equals("")==false)
                                    distschoolS=distschoolS + " OR (stdistrict=? and stschool in " + schlistS + " ) ";
                                else
                                    distschoolS=" (stdistrict=? and " + "stschool in " + schlistS + " ) ";
                                // The parameter order must match the placeholder order, so the
                                // district goes in before its schools.
                                distparamsV.addElement(distkeyS);
                                distparamsV.addAll(schparamsV);
                                
                            }
                        }
                
                    }
                }

                // The OR groups are wrapped in parentheses, so the and conditions added later
                // apply to all of them.
                if(distschoolS.equals("")==false)
                        distschoolS=" (" + distschoolS + ") ";
//              end   get a list of schools                

    
            String selS="select distinct stdistrict,stschool,stsidno,stfname,stlname,stgrade,sthomeroom,"
                    + "substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' || substr(stbirthdate,0,5) as stbirthdate "
                    + "from stu0001 "
                    + "where styear=? ";

            // Without any school group, the district and school filter is left out altogether.
            if(distschoolS.equals("")==false)
                selS=selS + "and " + distschoolS;

            // Grades are compared as numbers through to_number with the 00 format, so the bound
            // strings -1 and 99 admit every two-digit grade between them.
            selS=selS + "and (to_number(stgrade,'00')>=? " + "and to_number(stgrade,'00')<=?) ";

            // With an as-of date, only students with no leave date or a leave date after it are
            // kept.
            if(asofdateS.equals("")==false)
                selS=selS + " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            
            // Rows arrive ordered by district, school, last name and first name; the export keeps
            // the row order of the table.
            selS=selS + " order by stdistrict,stschool,stlname,stfname";
    
System.out.println("query to get records is:  " + selS);

            PreparedStatement sPS=dl.prepareStatement(selS,false);
            // Placeholder index: year first, then the district and school values, then the two
            // grade bounds, then the date if it is set.
            int ndxI=1;
            sPS.setString(ndxI++,schoolYearS);
            for(int pI=0; pI<distparamsV.size(); pI++)
                sPS.setString(ndxI++,distparamsV.elementAt(pI).toString());
            sPS.setString(ndxI++,stugdFromS);
            sPS.setString(ndxI++,stugdToS);
            if(asofdateS.equals("")==false)
                sPS.setString(ndxI,asofdateS);

            ResultSet sRS=sPS.executeQuery();
                        
            // No row at all leaves returnV empty.
            if((sRS!=null) && (sRS.first()))
            {
                // Prepared once and reused for every student whose homeroom is set.
                String idselS="select pesid from personalinfo where pelastname=? and pefirstname=?";
                
                PreparedStatement pPS=dl.prepareStatement(idselS, false);
                
                do
                {
                    String sdistS=sRS.getString("stdistrict");
                    String sschoolS=sRS.getString("stschool");
                    String ssidnoS=sRS.getString("stsidno");
                    String slnameS=sRS.getString("stlname");
                    String sfnameS=sRS.getString("stfname");
                    String sgdS=sRS.getString("stgrade");
                    String sdobS=sRS.getString("stbirthdate");
                    String shroomS=sRS.getString("sthomeroom");

                    if(sdistS==null) sdistS="";
                    sdistS=sdistS.trim();
                    // Non-blank school numbers are left-padded with zeros to three characters, so
                    // 5 becomes 005 and 12 becomes 012.
                    sschoolS=fixstring(sschoolS);
                    if((sschoolS.equals("")==false) && (sschoolS.length()<3))
                        do
                        {
                            sschoolS="0" + sschoolS;
                        }while (sschoolS.length()<3);
                    ssidnoS=fixstring(ssidnoS);
                    slnameS=fixstring(slnameS);
                    sfnameS=fixstring(sfnameS);
                    sdobS=fixstring(sdobS);
                    shroomS=fixstring(shroomS);
                    sgdS=fixstring(sgdS);
                    
                    // Leading zeros are dropped from numeric grades, so 05 becomes 5 and 00
                    // becomes 0; a grade that is not a number is logged and kept as it was.
                    if(sgdS.equals("")==false)
                    {
                        try
                        {
                            int gdI=Integer.parseInt(sgdS);
                            sgdS=String.valueOf(gdI);
                        }
                        catch(Exception convgd)
                        {
                            convgd.printStackTrace();
                            System.out.println("exception convgd is:  "+convgd.toString());
                        }
                    }
                    
                    String htealnameS="";
                    String hteafnameS="";
                    String hteaidS="";

//                    homeroom holds the teacher's last and first name, look up the teacher's id
                    if(shroomS.equals("")==false)
                    {
                        // The homeroom value is split on spaces: the first token is taken as the
                        // teacher's last name and the second as the first name, so JONES MARY
                        // gives last JONES and first MARY; any further tokens are ignored, and a
                        // single token is used as the last name with an empty first name.
                        try
                        {
                            StringTokenizer htok=new StringTokenizer(shroomS, " ");
                            if(htok.countTokens()>1)
                            {
                                htealnameS=htok.nextToken();
                                hteafnameS=htok.nextToken();
                            }
                            else
                                htealnameS=shroomS;
                        }
                        catch(Exception getteaid)
                        {
                            getteaid.printStackTrace();
                        }

                        if(htealnameS==null) htealnameS="";
                        htealnameS=htealnameS.trim();
                        if(hteafnameS==null) hteafnameS="";
                        hteafnameS=hteafnameS.trim();

                        // The teacher is matched on exact last and first name in personalinfo.
                        pPS.setString(1,htealnameS);
                        pPS.setString(2,hteafnameS);
                        
                        ResultSet pRS=pPS.executeQuery();
                        
                        // The first matching row supplies the id; with no match the id stays
                        // blank.
                        if((pRS!=null) && (pRS.first()))
                        {
                            hteaidS=pRS.getString("pesid");
                            if(hteaidS==null) hteaidS="";
                            hteaidS=hteaidS.trim();
                        }

                    }
                    
                    
                    // Eleven cells in header order: the literal REC under DISTRICT, then school,
                    // student id, last, first, birth date, grade, teacher first, teacher last,
                    // teacher id, and the literal HOMEROOM under PERIOD.
                    Vector cV=new Vector(1,1);
                    cV.addElement("REC");
                    cV.addElement(sschoolS);
                    cV.addElement(ssidnoS);
                    cV.addElement(slnameS);
                    cV.addElement(sfnameS);
                    cV.addElement(sdobS);
                    cV.addElement(sgdS);
                    cV.addElement(hteafnameS);
                    cV.addElement(htealnameS);
                    cV.addElement(hteaidS);
                    cV.addElement("HOMEROOM");

                    returnV.add(cV);
                    cV=null;
                
                } while (sRS.next());
            }
                            

        }   //    end   try
        catch(Exception getstuerr)
        {
            // On failure, the rows built so far are returned after the error is shown.
            getstuerr.printStackTrace();
            System.out.println("exception 'getstuerr' is:  " + getstuerr.toString());
            new showDialog(getContentPane(),"Problem getting students.\n\nERROR:\n\n" + getstuerr.toString(), true);
        }

    
        return returnV;
    }
    

    /**
     * Returns the value trimmed, with null turned into an empty string and all commas removed, so
     * it can go straight into a comma-separated line.
     */
    String fixstring(String instrS)
    {
        String strS=instrS;
        
        try
        {
            if(strS==null) strS="";
            strS=strS.trim();
            if(strS.equals("")==false)
                strS=strS.replaceAll(",","");
        }
        catch(Exception fixstr)
        {
            fixstr.printStackTrace();
            System.out.println("exception fixstr is:  "+fixstr.toString());
        }

        return strS;
    }
    
    private void setupcancelButtonActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_setupcancelButtonActionPerformed
    }//GEN-LAST:event_setupcancelButtonActionPerformed

    /**
     * After construction, a new district choice is stored and the school table is rebuilt for it.
     */
    private void districtComboActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_districtComboActionPerformed
        try
        {
            if(firstSetBool==false)
            {
                schoolDistrictS=(String) districtCombo.getSelectedItem();
                if(schoolDistrictS==null) schoolDistrictS="";
                schoolDistrictS=schoolDistrictS.trim();

//            rebuild the school table
                createSchoolSelectionTable(setupDial.getContentPane());
            }

        }
        catch(Exception distaction)
        {
            distaction.printStackTrace();
        }

    }//GEN-LAST:event_districtComboActionPerformed

    /**
     * After construction, a new year choice is stored and the school table is rebuilt from that
     * year's sponsor rows.
     */
    private void yearComboActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_yearComboActionPerformed
        try
        {
            if(firstSetBool==false)
            {
                schoolYearS=(String) yearCombo.getSelectedItem();
                if(schoolYearS==null) schoolYearS="";
                schoolYearS=schoolYearS.trim();

//            rebuild the school table
                createSchoolSelectionTable(setupDial.getContentPane());
            }
            
        }
        catch(Exception yraction)
        {
            yraction.printStackTrace();
        }

    }//GEN-LAST:event_yearComboActionPerformed

    /**
     * Builds four school-year strings, each formed from two two-digit years, running from two
     * years before the year in saveYrS to one year after it.
     */
    Vector getYears(Container inpane)
    {
        Vector yrsV=new Vector(1,1);
        
        try
        {
//              build a list of years for the year combo box
            boolean useNextYrBool=false;

            // Reads only the first two digits; a shorter or non-numeric value throws and ends in
            // the catch below.
            int lastyr=Integer.parseInt(saveYrS.substring(0,2));

            // Values under 12 get 100 added so that subtracting 2 cannot go negative: 08 becomes
            // 108, then 106, and the loop gives 0607, 0708, 0809 and 0910.
            if(lastyr<12) lastyr+=100;
            lastyr=lastyr - 2;
//            create 4 years

            for(int yearIdx=0; yearIdx<4 ; yearIdx++)
            {
                
                // Wraps back below 100; starting from 01 the list is 9900, 0001, 0102 and 0203.
                if(lastyr>=100)
                    lastyr+=-100;
                
                String stuyear=Integer.toString(lastyr);

    //        pad left with zeroes
                int yearLen = stuyear.length();
                // Pads to two digits, so 6 becomes 06.
                for( int padI = yearLen; padI < 2; padI++ )
                {
                    stuyear = "0".concat( stuyear);    
                }

                int nextyr=lastyr+1;

                if(nextyr>=100)
                    nextyr+=-100;

                String stunyear=Integer.toString(nextyr);
                yearLen = stunyear.length();
                for( int padI = yearLen; padI < 2; padI++ )
                {
                    stunyear = "0".concat( stunyear);    
                }


                // Joins the start year and the following year, for example 06 and 07 give 0607.
                stuyear=stuyear + stunyear;

                if(stuyear==null) stuyear="";
                stuyear=stuyear.trim();

                yrsV.addElement(stuyear);

                lastyr+=1;
            }
                
        }
        catch(Exception buildyrslist)
        {
            System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
            buildyrslist.printStackTrace();
            new showDialog(inpane,"Problem building a list of year for the\nyear combo box.\n\nERROR:\n\n" + buildyrslist.toString(), true);
            // A blank entry keeps the year combo from being built empty after a failure.
            yrsV.addElement("");
        }
    
        
        return yrsV;
    }


    /**
     * Normalizes the text of a date field into a slash-separated date by way of GetADate,
     * FormatDate and MiscFunctions.makeDate, then writes the result back into the field.
     */
    void showDate(JTextField datetxt, Container inpane)
    {
        String curDateStr=datetxt.getText();
        
        try
        {
            // Six characters are read as two each of month, day and year and separated by slashes.
            if(curDateStr.length()==6)
            {
                String month=curDateStr.substring(0, 2);
                String day=curDateStr.substring(2, 4);
                String year=curDateStr.substring(4, 6);
                curDateStr=month + "/" + day + "/" + year;

            }

            else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
            {
                // Eight characters without a slash are read as a two-digit month, a two-digit day
                // and a four-digit year.
                String month=curDateStr.substring(0, 2);
                String day=curDateStr.substring(2, 4);
                String year=curDateStr.substring(4, 8);
                curDateStr=month + "/" + day + "/" + year;
            }

            if(curDateStr!=null)
                curDateStr=curDateStr.trim();
            // GetADate receives the possibly slashed text, and its UsersInputDate becomes the date
            // used from here on.
            GetADate newDate=new GetADate(curDateStr);
            String newDateStr=newDate.UsersInputDate;
            if(newDateStr==null) newDateStr="";

//            strip any slashes and spaces out of the date
            FormatDate fd=new FormatDate(newDateStr);
            String formDateStr=fd.returnFormattedDate;

//            and build a date with slashes
            String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            // Replaces the field's text, so the user sees the normalized date.
            datetxt.setText(finDateStr);
            
        }
        catch(Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            if(inpane!=null)
            {
                try{
                new showDialog(inpane,"Unable to show the date dialog", true);
                }
                catch(Exception showasofdateerrdia) {}
            }
        }
        
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JButton quitB;
    private JLabel districtLabel;
    private JScrollPane schSelScrollPane;
    private JButton helpB;
    private JComboBox gdToCombo;
    private JPanel topPanel;
    private JButton termsB;
    private JScrollPane mainTblScroll;
    private JPanel setupButtonPanel;
    private JPanel botPanel;
    private JComboBox gdFromCombo;
    private JLabel yearLabel;
    private JButton setupcancelButton;
    private JComboBox districtCombo;
    private JRadioButton activeOnlyjRadioButton;
    private JPanel setupMiddlePanel;
    private JPanel setupMainPanel;
    private JPanel stuCriteriaPanel;
    private JPanel setupBottomPanel;
    private JButton exportB;
    private JTextField asofdatejTextField;
    private JDialog setupDial;
    private JButton setupokButton;
    private JPanel mainPanel;
    private JPanel yearDistPanel;
    private JPanel setupTopPanel;
    private JButton setupB;
    private JComboBox yearCombo;
    private JLabel gdfromLabel;
    private JTable schSelTable;
    private JPanel midPanel;
    private JButton printB;
    private JTable mainTbl;
    private JLabel gdtoLabel;
    // End of variables declaration//GEN-END:variables

//        table model for the school selection table
    class studemohroomSchSelTblModel extends AbstractTableModel 
    {
    
        /**
         * The row count and column count are fixed at construction, so a new model is built
         * whenever the rows change.
         */
        public studemohroomSchSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) // constructor
        {
            dataV=dataSource;
            headersV=headers;
            numRowsI=numTableRows;
            numColsI=numTableCols;
        }

        /**
         * No cell is edited through the table itself; the Sel column is toggled by the row mouse
         * listener, which calls setValueAt directly.
         */
        public boolean isCellEditable(int row, int col)  // tells what columns can be edited
        {
            return false;
        }

        /**
         * Returns the count given at construction, not dataV's current size.
         */
        public int getRowCount() { return numRowsI; } // tells the number of rows

        public int getColumnCount() {
            return numColsI;
            } // tells the number of columns

        /**
         * Each row is a Vector whose cell 0 is a Boolean and cells 1 to 3 are the district, school
         * and name strings.
         */
        public Object getValueAt(int row, int col) {   // tells the value at passed row,column
            return ((Vector)dataV.elementAt(row)).elementAt(col);
        }


        /**
         * Stores a value into the row Vector in place, turning column 0 into a Boolean and every
         * other column into a trimmed string.
         */
        public void setValueAt(Object tblObj,int myRowI,int myColI)
        {
            try
            {
                Object tmpObj=null;
                tmpObj=tblObj;
                String tmpS="";

        //        really a check box
                if(tmpObj!=null)
                    tmpS=tmpObj.toString();
                else
                    tmpS="";

                if(tmpS==null) tmpS="";
                tmpS=tmpS.trim();

        //        the check box column holds a Boolean, the rest hold strings
                if(myColI==0)
                {
                    // Anything other than the text true, including null or empty input, is stored
                    // as false.
                    if(tmpS.equals("true")==false) tmpS="false";

                    if(tmpS.equals("false"))
                        tmpObj=new Boolean(false);
                    else
                        tmpObj=new Boolean(true);
                }
                else
                    tmpObj=tmpS;

                
                // The row Vector from dataV is changed in place and put back at the same index.
                Vector tmpV=new Vector(1,1);
                tmpV=(Vector) dataV.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);            
                dataV.setElementAt(tmpV,myRowI);

                
        //                    try to fire the change to the table
                try
                {
                    // Notifies listeners of the changed cell, so the sorter and the table repaint
                    // the check box.
                    fireTableCellUpdated(myRowI,myColI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                }

            }
            catch(Exception setValueEx)
            {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
            }

        }


        /**
         * Returning Boolean for column 0 makes JTable draw that column as a check box.
         */
        public Class getColumnClass(int col) //used to display any column as a specific type
        {
            Class returnClass=String.class;

            if(col==0)
            {
                returnClass=Boolean.class; 
            }

            return returnClass;

        }

        /**
         * Header text comes from the Vector passed in, in its order.
         */
        public String getColumnName(int col) {
            return headersV.elementAt(col).toString();
            }

        // My extra variables
        Vector dataV=new Vector(1,1);     
        Vector headersV =new Vector(1,1);
        int numRowsI;
        int numColsI;
    }

//    makes the main table
    void createScreensTable(Vector tblrowsV, Container inpane)
    {
        // Replaces the main table with a new JTable over the given rows, reusing the current
        // table's header names, and sets a width and tooltip for each of the eleven columns.
        try 
        {

//            make sure the table headers are in correct position
            Vector myTblHeadersV=new Vector(1,1);

//             get the screen headers
            try
            {
                // Header names come from the table being replaced, which keep the names set in
                // initComponents, so the new model has the same column order.
                for(int cI=0;cI<mainTbl.getModel().getColumnCount();cI++)
                {
                    String headS=mainTbl.getModel().getColumnName(cI);
                    if(headS==null) headS="";
                    headS=headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            }
            catch(Exception buildheaders)
            {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }

            try
            {

                // No rows gives one row of empty strings, which exportTable recognizes and refuses
                // to export.
                if(tblrowsV==null) tblrowsV=new Vector(1,1);
                if(tblrowsV.size()<1)
                {
//                    get blank number of columns into vector
                    Vector colsV=new Vector(1,1);
                    for(int hI=0;hI<myTblHeadersV.size();hI++)
                        colsV.addElement("");

                    tblrowsV.addElement(colsV);
                    colsV=null;
                }
            }
            catch(Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  "+validaterows.toString());
            }

            
            try
            {
                // The old scroll pane is removed before a new table and scroll pane are made; the
                // table reference is reassigned, so later code sees only the new table.
                midPanel.remove(mainTblScroll);
            }
            catch(Exception scrollRmEx) {}
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();
        
            DefaultTableModel mainDefTblModel=null;

            // DefaultTableModel takes the Vector of row Vectors and the header Vector; each row
            // must have as many cells as there are headers.
            mainDefTblModel=new DefaultTableModel(tblrowsV,myTblHeadersV);
            
            // New sorter per rebuild; exportTable and printing read mainTbl, whose model is this
            // sorter.
            mainTblSorter=new TableSorter(mainDefTblModel);
            mainTbl=new JTable(mainTblSorter);
            
            mainTblSelCBox.addChangeListener(new ChangeListener() 
            {
                public void stateChanged(ChangeEvent e) 
                {
                  if (mainTblSelCBox.isSelected()) 
                  {
                      mainTblSorter.editing = true;
                    
                  }
                }
            });
            
            // Header clicks go to the sorter, together with the check box that sets its editing
            // flag.
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl, mainTblSelCBox);

            
    //        try excel adapter
            try
            {
                // A failure to attach the adapter is reported, but the table is still shown.
                ExcelAdapter myAd = new ExcelAdapter(mainTbl);
            }
            catch(Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            // Columns cannot be dragged to new positions, so the export's column order always
            // matches the headers.
            JTableHeader aHeader=mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);            
            aHeader.addMouseListener(new MouseAdapter() 
            {
                 public void mousePressed(MouseEvent me) 
                 {
                    mainTblSorter.editing=false;
                 }
             });  

    //        allow multiple selections
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    //        set auto resize to false so can see the columns

            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    //  create a scroll pane and add the table to it
            mainTblScroll=new JScrollPane(mainTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


    //  set the column widths
        
            TableColumn column=mainTbl.getColumnModel().getColumn(0);
            // Each of the eleven columns gets its own renderer with a tooltip naming it, and
            // widths between 0 and 600 pixels; a table with fewer columns throws here and ends in
            // the catch below.
            DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("District");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(70);
            column.setWidth(70);
        
            column=mainTbl.getColumnModel().getColumn(1);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("School number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(70);
            column.setWidth(70);
            
            column=mainTbl.getColumnModel().getColumn(2);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Student id");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(90);
            column.setWidth(90);

            column=mainTbl.getColumnModel().getColumn(3);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Student last name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            column=mainTbl.getColumnModel().getColumn(4);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Student first name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            column=mainTbl.getColumnModel().getColumn(5);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Student birth date");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(70);
            column.setWidth(70);

            column=mainTbl.getColumnModel().getColumn(6);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Student grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);

            column=mainTbl.getColumnModel().getColumn(7);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Homeroom teacher first name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            column=mainTbl.getColumnModel().getColumn(8);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Homeroom teacher last name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);
                
            column=mainTbl.getColumnModel().getColumn(9);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Homeroom teacher id");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(80);
            column.setWidth(80);

            column=mainTbl.getColumnModel().getColumn(10);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("Period (hardcoded to 'HOMEROOM')");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(90);
            column.setWidth(90);


            //    add scroll plane at last
                midPanel.add(mainTblScroll);

                // The new scroll pane is only laid out and painted after revalidate and repaint.
                midPanel.revalidate();
                midPanel.repaint();
    //            end - put the table in the panel;

        }   //    end   try
        catch(Exception createrentblallerr)
        {
            System.out.println("in 'createScreensTable', exception createrentblallerr is: "+createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }

            
    }   //    end  void createScreensTable()

    
        //    makes the school selection table
    void createSchoolSelectionTable(Container inpane)
    {
        // Rebuilds the school selection table from the sponsor rows of the current year and
        // district, checking the rows already present in selschoolsHM; a null container falls back
        // to the frame's content pane for error dialogs.
        Container inpane2=inpane;
        if(inpane2==null) inpane2=getContentPane();

        try
        {
            // Four columns: the Sel check box, district, school and name.
            Vector schseltblHeadersV=new Vector(1,1);

            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");

            Vector tblrowsV=new Vector(1,1);

            try
            {
                
                // District used for the sponsor query: the current one, or origDistrictS when
                // blank.
                String rdistS=schoolDistrictS;
                if(rdistS==null) rdistS="";
                rdistS=rdistS.trim();
                if(rdistS.equals("")) rdistS=origDistrictS;
                // ALL becomes blank, which readSponsorSchoolNumbers treats as no district filter.
                if(rdistS.equals("ALL")) rdistS="";

                // Rows are ordered by school number and then district.
                Vector tmpschoolsV=readSponsorSchoolNumbers(schoolYearS,rdistS,"order by spschool,spdistrict");

                if(tmpschoolsV==null) tmpschoolsV=new Vector(1,1);
                if(tmpschoolsV.size()>0)
                {
                    for(int sI=0;sI<tmpschoolsV.size();sI++)
                    {
                        Vector tV=(Vector) tmpschoolsV.elementAt(sI);
                        String distnumS=tV.elementAt(0).toString();
                        String schnumS=tV.elementAt(1).toString();
                        String schnameS=tV.elementAt(2).toString();

                        if(distnumS==null) distnumS="";
                        distnumS=distnumS.trim();
                        if(schnumS==null) schnumS="";
                        schnumS=schnumS.trim();
                        if(schnameS==null) schnameS="";
                        schnameS=schnameS.trim();
                        
                        tV=new Vector(1,1);

                        boolean selitBool=false;
                        // A school is pre-checked when its district's Vector in selschoolsHM
                        // contains it, so selections survive a rebuild after SETUP or a combo
                        // change.
                        if((selschoolsHM!=null) && (selschoolsHM.containsKey(distnumS)))
                        {
                            Vector hschoolsV=(Vector) selschoolsHM.get(distnumS);
                            if(hschoolsV.contains(schnumS))
                                selitBool=true;
                        }

                        tV.addElement(new Boolean(selitBool));
                        tV.addElement(distnumS);
                        tV.addElement(schnumS);
                        tV.addElement(schnameS);
                        
                        tblrowsV.addElement(tV);
                        tV=null;
                        
                    }
                }
                else
                {
                    // The dialog names only the year, although the query may also filter by
                    // district.
                    new showDialog(getContentPane(), "No sponsor records found for:\n\nYear:  " + schoolYearS, true);
                }

            }
            catch(Exception getschools)
            {
                getschools.printStackTrace();
                System.out.println("exception getschools is:  "+getschools.toString());
            }
            
            try
            {
//                did we get any info?
                if(tblrowsV==null) tblrowsV=new Vector(1,1);
                // No sponsor rows gives a single row with an unchecked box and blank text, which
                // setup OK skips because its district and school are blank.
                if(tblrowsV.size()<1)
                {
        //            get blank number of columns into vector
                    Vector colsV=new Vector(1,1);
                    for(int hI=0;hI<schseltblHeadersV.size();hI++)
                    {
                        if(hI>0)
                            colsV.addElement("");
                        else
                            colsV.addElement(new Boolean(false));
                    }

                    tblrowsV.addElement(colsV);
                    colsV=null;
                }
            }
            catch(Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  "+validaterows.toString());
            }

                               
            try
            {
                setupMiddlePanel.remove(schSelScrollPane);
            }
            catch(Exception scrollRmEx) {}
            schSelTable.removeAll();
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();

            // Row and column counts are fixed here from the Vectors just built.
            schseltblModel=new studemohroomSchSelTblModel(tblrowsV,schseltblHeadersV,tblrowsV.size(),schseltblHeadersV.size());
            schselTblSorter=new TableSorter(schseltblModel);
            schSelTable=new JTable(schselTblSorter);
            
            schselTblSelCBox.addChangeListener(new ChangeListener() 
            {
                public void stateChanged(ChangeEvent e) 
                {
                  if (schselTblSelCBox.isSelected()) 
                  {
                      schselTblSorter.editing = true;
                    
                  }
                }
            });
            
            // Header clicks go to the sorter, as on the main table.
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable, schselTblSelCBox);

            
    //        try excel adapter
            try
            {
                ExcelAdapter myAd = new ExcelAdapter(schSelTable);
            }
            catch(Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane2,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            JTableHeader aHeader=schSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);            
            aHeader.addMouseListener(new MouseAdapter() 
            {
                 public void mousePressed(MouseEvent me) 
                 {
                    schselTblSorter.editing=false;
                 }
             });  

            
//            clicking a row toggles its selection check box
            schSelTable.addMouseListener(new MouseAdapter() 
            {
    
                // A press toggles the Sel value of the selected row: the value is read through the
                // view and written back through the sorter model at the same row index, then the
                // selection is cleared.
                public void mousePressed(MouseEvent e) 
                {
                    try
                    {

                        int selectedRowI = schSelTable.getSelectedRow();
                        
                        if(selectedRowI>-1)
                        {
                            try
                            {
                              schSelTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                            }
                            catch(Exception selrowEx) {}
                            
                            // Boolean.toString gives true or false, so the check below sees one of
                            // those two words.
                            String tmpS=schSelTable.getValueAt(selectedRowI,0).toString();
                            if(tmpS==null) tmpS="";
                            tmpS=tmpS.trim();

                            // False becomes true, and anything else becomes false.
                            if(tmpS.trim().equals("false"))
                                schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                            else
                                schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);

                            schSelTable.getSelectionModel().clearSelection();
                                                        
                        }

                    }
                    catch(Exception schselvalueChanged)
                    {
                        System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }

                }
            });
    //        end - add a listener for clicking on a table

    //        allow multiple selections
            schSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    //        set auto resize to false so can see the columns

            schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    //  create a scroll pane and add the table to it
            schSelScrollPane=new JScrollPane(schSelTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


    //  set the column widths


            TableColumn column=schSelTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(35);
            column.setPreferredWidth(35);
            column.setWidth(35);

            column=schSelTable.getColumnModel().getColumn(1);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("District number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            // The maximum of 70 is set first, and setPreferredWidth keeps the width within the
            // minimum and maximum, so these columns stay at 70 pixels.
            column.setPreferredWidth(700);
            column.setWidth(70);

            column=schSelTable.getColumnModel().getColumn(2);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("School number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            column=schSelTable.getColumnModel().getColumn(3);
            renderer=new DefaultTableCellRenderer();
            renderer.setToolTipText("School name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(350);
            column.setPreferredWidth(350);
            column.setWidth(350);

            //    add scroll plane at last
            setupMiddlePanel.add(schSelScrollPane);
            // The new scroll pane is only laid out and painted after revalidate and repaint.
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
    //            end - put the table in the panel;


            try
            {
                schSelTable.repaint();
                schSelTable.revalidate();
            }
            catch(Exception redisschtbl) {}
        }   //    end   try
        catch(Exception createrentblallerr)
        {
            System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: "+createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane2,"Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }

            
    }       //    end  void createSchoolSelectionTable()

    
     /**
      * Builds the district combo list. Only when master.getSA() reports district 900 is the
      * sponsor table read; otherwise the list holds just origDistrictS.
      */
     Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool)
    {
        Vector returnV=new Vector(1,1);

        // Every other district gets a one-item list with its own district.
        if(master.getSA().getDistrict().equals("900"))
        {

        try
        {
            if(yearS==null) yearS="";
            yearS=yearS.trim();
            
            // Without a year, every sponsor district is read, whatever its year.
            String selS="select distinct spdistrict from sponsor";
            if(yearS.equals("")==false)
                selS=selS + " where spyear=?";
            
            if(orderbydistBool)
                selS=selS + " order by spdistrict";

            PreparedStatement dPS=dl.prepareStatement(selS,false);

            if(yearS.equals("")==false)
                dPS.setString(1,yearS);                
            
            ResultSet dRS=dPS.executeQuery();
            dPS=null;

            if((dRS!=null) && (dRS.first()))
            {
                do
                {
                    String distS=dRS.getString("spdistrict");
                    if(distS==null) distS="";
                    distS=distS.trim();
                    
                    // Unless the school number is 700, only the row equal to origDistrictS is
                    // kept, so the list holds at most that one district.
                    if(schoolNumberS.equals("700")==false)
                    {
                        if(distS.equals(origDistrictS))
                            returnV.addElement(distS);
                    }
                    else
                        returnV.addElement(distS);
                    
                } while (dRS.next());
            }
            dRS=null;
        }
        catch(Exception readdistnums)
        {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  "+readdistnums.toString());
        }
    	
        if(returnV==null) returnV=new Vector(1,1);

        
        try
        {
        	// School 700 also gets ALL in front, which createSchoolSelectionTable turns into no
        	// district filter.
        	if(schoolNumberS.equals("700"))
        	{
        		try
        		{
        			returnV.insertElementAt("ALL",0);
        		}
        		catch(Exception alldist) {}
        	}
        }
        catch(Exception insdistall)
        {
        	insdistall.printStackTrace();
        }

        
        }   //    end   if(master.getSA().getDistrict().equals("900"))
        else
            returnV.addElement(origDistrictS);

        // Never returns null; on a query failure it returns whatever was gathered before the
        // exception.
        return returnV;
    }
    
     /**
      * Reads distinct district, school number and name from the sponsor table, each row as a
      * three-item Vector, optionally limited by year and district and ordered by the given clause.
      */
     Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS)
    {
        Vector returnV=new Vector(1,1);

        try
        {
            if(yearS==null) yearS="";
            yearS=yearS.trim();
            if(districtS==null) districtS="";
            districtS=districtS.trim();
            if(orderbyS==null) orderbyS="";
            orderbyS=orderbyS.trim();
            
            // Conditions are added only for non-blank values; the first one added starts the where
            // clause and any later one is joined with and.
            String selS="select distinct spdistrict,spschool,spname from sponsor";
            if(yearS.equals("")==false)
                selS=selS + " where spyear=?";
            
            if(districtS.equals("")==false)
            {
                // With a blank year, the district condition itself has to start the where clause.
                if(selS.indexOf("where")<0)
                    selS=selS + " where spdistrict=?";
                else
                    selS=selS + " and spdistrict=?";
            }

            if(orderbyS.equals("")==false)
                selS=selS + " " + orderbyS;
            
            PreparedStatement dPS=dl.prepareStatement(selS,false);

            // Placeholder index moves on only when the year was bound, so the district goes to
            // position 1 or 2 to match the SQL.
            int ndxI=1;
            if(yearS.equals("")==false)
            {
                dPS.setString(ndxI,yearS);                
                ndxI+=1;
            }
            if(districtS.equals("")==false)
                dPS.setString(ndxI,districtS);                
            
            ResultSet dRS=dPS.executeQuery();
            dPS=null;

            if((dRS!=null) && (dRS.first()))
            {
                do
                {
                    String sdistS=dRS.getString("spdistrict");
                    String snumS=dRS.getString("spschool");
                    String snameS=dRS.getString("spname");
                    
                    if(sdistS==null) sdistS="";
                    sdistS=sdistS.trim();
                    
                    if(snumS==null) snumS="";
                    snumS=snumS.trim();

                    if(snameS==null) snameS="";
                    snameS=snameS.trim();

                    // Each Vector holds district, school number and name, the order
                    // createSchoolSelectionTable reads with elementAt(0) to elementAt(2).
                    Vector cV=new Vector(1,1);
                    cV.addElement(sdistS);
                    cV.addElement(snumS);
                    cV.addElement(snameS);
                    
                    returnV.addElement(cV);
                    cV=null;
                    
                } while (dRS.next());
            }
            dRS=null;
        }
        catch(Exception readdistnums)
        {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  "+readdistnums.toString());
        }
    	
        if(returnV==null) returnV=new Vector(1,1);
        
        return returnV;
    }
    
    void closeall()
    {
    }
    
    /**
     * Returns the version tag appended to both window titles and to the printed report.
     */
    String getVersion()
    {
        return "v08.04.11 MLM";
    }
}
