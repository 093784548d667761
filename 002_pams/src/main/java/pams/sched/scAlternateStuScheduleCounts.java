package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.sched.scAlternateStuSchedCntsRecords;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import javax.swing.JFrame;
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

/**
 * All state lives in fields shared by the setup dialog, the main table and the detail frame. The
 * filter fields are written only by the OK handler, so one report, its printouts and its
 * drill-downs all use the same year, district, grade range and as-of date.
 */
public class scAlternateStuScheduleCounts extends JFrame {
    
    //global vars
    String PermitS = "";
    /**
     * Current district. It starts as the user's district, is changed by the district combo and by
     * the OK handler, and is the value a sponsor row must match to appear in the school selection
     * table.
     */
    String schoolDistrictS = "";
    /**
     * The user's school number. The value 700 lets the selection table list every school of the
     * district; any other value limits the table to the one matching school.
     */
    String schoolNumberS = "";
    /**
     * Year being reported. The year combo and the OK handler overwrite it, while saveYrS keeps the
     * year found at start-up for building the year list.
     */
    String schoolYearS = "";
    String saveYrS = "";
    /**
     * District as first loaded, used by createSchoolSelectionTable for its query whenever
     * schoolDistrictS is blank.
     */
    String origDistrictS = "";
    /**
     * As-of date. It starts as today and is shown in the setup field; after OK it is empty
     * whenever Active Only is unchecked, and the print headers then show NOT USED.
     */
    String asofdateS = "";
    /**
     * Grade range passed to the record queries and the print headers. These starting values hold
     * only until OK copies the combo choices over them; the combos themselves start at -1 and 99.
     */
    String stugdFromS = "-1";
    String stugdToS = "12";
    Master master;
    DataLink dlink = null;
    /**
     * True while the constructor builds components, so the year and district combo listeners skip
     * rebuilding the school table. It is set false right after initComponents and back to true by
     * closeall.
     */
    boolean firstSetBool = true;
    /**
     * Selects alternate mode (true) or parent mode (false). It is copied from the radio button
     * only when OK is confirmed, and is read by the drill-down lookup, the detail column widths
     * and both print headers.
     */
    boolean procAltsBool = true;
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlueC = new Color (200,250,250);
    /**
     * getsetup replaces this with a fresh instance; the help box it opens is closed before
     * printing and when quitting.
     */
    scUtility scu = new scUtility();
    /**
     * Fallback sizes, used only if the constructor cannot read the real screen size; getsetup
     * places the setup dialog and the help box from these values.
     */
    int screenHeight = 600;
    int screenWidth = 800;
    
    /**
     * Sorters wrapping each table's model; each one is replaced whenever its table is rebuilt, so
     * handlers always reach the current sorter through these fields.
     */
    TableSorter schselTblSorter;
    TableSorter mainTblSorter;
    TableSorter stuDetailTblSorter;
    altStuSchedsSchSelTblModel schseltblModel;
    /**
     * Checkboxes handed to the sorters' header listeners; while one is selected, its change
     * listeners set the sorter's editing flag. The roster table reuses mainTblSelCBox rather than
     * having its own.
     */
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox mainTblSelCBox = new JCheckBox();
    
    //Vectors, hashes, ArrayLists
    Vector districtsV = new Vector(1,1);
    Vector yearsV = new Vector(1,1);
    /**
     * Maps a district number to a Vector of three-digit school numbers checked in the setup table.
     * The OK handler rebuilds it; it re-checks rows when the table is rebuilt for another year or
     * district and tells getStudents which schools to read.
     */
    HashMap selschoolsHM = new HashMap();
    /**
     * Both maps take a key of school, course and grade joined by *-> to the Vector of students
     * behind that count. getStudents replaces them with the maps held by the records object, and
     * the main table's press handler reads whichever one matches procAltsBool.
     */
    HashMap parCourseStusHM = new HashMap();
    HashMap altCourseStusHM = new HashMap();
    
    /**
     * The steps run in a fixed order: permission, data link, current year, trimmed ids, screen
     * size, district and year lists, today's date, components, and finally the setup dialog. Any
     * exception that escapes them is only printed, so a failure part way can leave a half-built
     * window.
     */
    public scAlternateStuScheduleCounts(Master m) {
        try {
            master = m;
            // The district and school start from the master; when its pk flag is Y, the values
            // returned by secadd replace them.
            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();
            //check for permissions
            if( m.pk.equalsIgnoreCase("Y") ) {
                //get instance of the permission class
                secadd thisAdd = new secadd(m,"Schedule","Alternate Schedule Request Counts");
                // secadd is consulted only when the pk flag is Y and supplies the permission type;
                // without it the type is RW. The value NA stops construction before any window is
                // built.
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;
                
                // A denied user gets a plain 500 by 50 dialog, and the constructor returns before
                // initComponents. Fields such as setupDial are therefore never built for this
                // instance.
                if( PermitS.equals("NA") ) {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);
                    return;
                }
            } else{
                PermitS = "RW";
            }
            
            // A failure to create the data link is printed and construction carries on, leaving
            // dlink null.
            try {
                dlink = new DataLink(master);
            }
            catch (Exception setdl) {
                setdl.printStackTrace();
            }            
            try {
                //get current school year
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null; 
            } catch(Exception getyr) {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString() );
            }
            
            // Each id is trimmed and null is turned into empty, so later equals checks and combo
            // selections compare clean strings. saveYrS and origDistrictS keep these first values
            // for later fallbacks.
            if(schoolYearS== null) schoolYearS= "";
            schoolYearS= schoolYearS.trim();
            saveYrS = schoolYearS;
            
            if(schoolDistrictS== null) schoolDistrictS= "";
            schoolDistrictS= schoolDistrictS.trim();
            origDistrictS = schoolDistrictS;
            if(schoolNumberS== null) schoolNumberS= "";
            schoolNumberS= schoolNumberS.trim();
            
            //get the actual user screen size
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            
            //get districts by year
            try {
                // Districts come from the sponsor records of the current year, ordered by
                // district. A failed or null read leaves an empty list, so the district combo can
                // still be built.
                districtsV = readSponsorDistrictNumbers(schoolYearS,true);
            } catch (Exception getdists) {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString() );
            }
            if(districtsV== null  ) {
                districtsV = new Vector(1,1 );
            }
            
            //get the years to display
            miscCreateYearVector mcy = new miscCreateYearVector();
            // Years for the combo are produced by miscCreateYearVector from the saved current
            // year. A null result falls back to an empty list so the combo can still be built.
            yearsV = mcy.getYears(saveYrS,5,7);
            if(yearsV== null  ) yearsV = new Vector(1,1);
            
            //get the current date
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar realDate = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if(asofdateS== null) asofdateS = "";
            asofdateS= asofdateS.trim();
            if( asofdateS==null ) asofdateS = "";
            asofdateS = asofdateS.trim();
            
            // initComponents must run before firstSetBool is cleared. Its setSelectedItem calls
            // fire the combo listeners, which would otherwise try to rebuild a school table whose
            // dialog is still being assembled.
            initComponents();
            firstSetBool = false;
            
            //add window listener to prevent window app closure
            this.addWindowListener(new WindowAdapter() {
                // initComponents sets DO_NOTHING_ON_CLOSE, so this listener is the frame's only
                // close path: it clears the fields through closeall, then hides and disposes the
                // frame.
                public void windowClosing(WindowEvent e ) {
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });
            
            this.setTitle("Alternate Schedule Request Counts      scAlternateStuScheduleCounts    " + getVersion());
            // The frame is shown first; getsetup then opens the setup dialog over it and places
            // the dialog from the screen size read above.
            this.setVisible(true);
            
            //prompt for options and schools to process
            getsetup();
            
            
        } catch (Exception constructprog) {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString() );
        }
    }

    
    /**
     * Opens the setup dialog with a freshly built school table and a help box beside it. Because
     * the dialog is modal, setVisible does not return until OK or CANCEL hides the dialog, so the
     * toFront and toBack calls run only after that.
     */
    void getsetup() {
        //close scu if already open
        try {
            // Any help box from an earlier call is hidden and its helper closed before a new
            // helper is created. An exception, as when nothing is open yet, is ignored.
            scu.redBoxDlg.setVisible(false);
            scu.redBoxDlg = null;
            scu.closeAll();
            scu = null;
            
        } catch(Exception closescu1) {}
        
        scu = new scUtility();
        
        //show the setup screen
        setupDial.setSize(new Dimension(580,600));
        // The school table is built here, not in initComponents, because it needs the year and
        // district the constructor read.
        createSchoolSelectionTable( setupDial.getContentPane() );
        
        try {
            //add listener
            setupDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    //hide help if it is visible
                    try {
                        scu.redBoxDlg.setVisible(false);
                        scu.redBoxDlg = null;
                        scu.closeAll();
                    }catch(Exception closesetupdia) {}
                }
            }
            );
            
            
            //set the visibility and location
            int xposI = (screenWidth - setupDial.getWidth());
            // The dialog goes to the right edge of the screen and 30 pixels above the bottom,
            // never closer than 2 pixels to the top or left. On a 1280 by 1024 screen the 580 by
            // 600 dialog lands at 700, 394.
            int yposI = (screenHeight - setupDial.getHeight()) - 30;
            if(xposI < 2) xposI = 2;
            if(yposI < 2) yposI = 2;
            setupDial.setLocation(xposI,yposI);
            
            //show the help
            try {
                String msg = scu.readFile("[helpscAlternateStuScheduleCounts]");
                scu.manualsetredBoxBool = true;
                // The help box takes 90 percent of the space left of the dialog, cut to a whole
                // number by dropping everything from the decimal point in the double's text. For
                // example, (1280 - 580) * 0.90 is 630.0, which becomes 630, and the box starts at
                // x = 700 - 630 = 70 with the dialog's top and height.
                double sizeDbl = (screenWidth - setupDial.getWidth())*0.90; 
                String sizeS = Double.toString(sizeDbl);
                if(sizeS== null) sizeS= "";
                sizeS= sizeS.trim();
                if(sizeS.equals("")) sizeS = "0";
                if(sizeS.indexOf(".",0) > -1) {
                    sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                }
                int redwidthI = Integer.parseInt(sizeS);

                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                scu.showRedBox(setupDial,msg,"Alternate Schedule Request Counts 04/02/2009",redwidthI,setupDial.getHeight(),false,true);
            }
            catch(Exception showsetupDial) {
                // If the help cannot be shown the user is told, and the setup dialog still opens.
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);
            }
            
            
            // The dialog was made modal in initComponents, so this call blocks the caller until
            // the dialog is hidden.
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();
        }
        catch (Exception showsetup)  {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString() );
        }
        
    }
    
    /**
     * Normalizes a typed date in the given field. Six characters become month, day and two-digit
     * year joined by slashes; eight characters with no slash become month, day and four-digit
     * year. The text then passes through GetADate, FormatDate and MiscFunctions.makeDate, and the
     * final string replaces the field's contents.
     */
    void showDate(JTextField datetxt, Container inpane) {
        String curDateStr = datetxt.getText();
        try {
            if(curDateStr.length() == 6)  {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month + "/" + day + "/" + year;
            }
            else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)  {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month + "/" + day + "/" + year;
            }
            // Input that already holds a slash, or that has any other length, reaches GetADate
            // unchanged apart from trimming.
            if(curDateStr != null) curDateStr = curDateStr.trim();
            
            GetADate newDate = new GetADate( curDateStr );
            String newDateStr = newDate.UsersInputDate;
            
            // A null from GetADate becomes empty before it is formatted.
            if (newDateStr == null) newDateStr="";
            FormatDate fd = new FormatDate( newDateStr );
            String formDateStr = fd.returnFormattedDate;
            
            String finDateStr = MiscFunctions.makeDate( formDateStr,"/",11,8,9 );
            datetxt.setText(finDateStr);
            
        } catch(Exception showgetasofdateerr) {
            // Errors are logged; a dialog is shown only when a container was passed in.
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr );
            if(inpane != null) {
                try {
                    new showDialog(inpane,"Unable to show the date dialog",true);
                }catch(Exception showasofdateerrdia) {}
            }
        }
        
    }
    // NOTE: The following code is required by the Visual Editor
    // It can be modified using the Visual Editor
    
    private javax.swing.JRadioButton activeOnlyjRadioButton;
    private javax.swing.JTextField asofdatejTextField;
    private javax.swing.JPanel botPanel;
    private javax.swing.JLabel detailTopLabel;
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
    private javax.swing.JRadioButton procAltsRB;
    private javax.swing.JRadioButton procParentsRB;
    private javax.swing.JButton quitB;
    private javax.swing.ButtonGroup rpttypeBG;
    private javax.swing.JScrollPane schSelScrollPane;
    /**
     * schSelTable, mainTbl and stuDetailTable start as placeholders and are replaced by new JTable
     * objects each time their create methods run. Code must reach them through these fields and
     * not keep older references.
     */
    private javax.swing.JTable schSelTable;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBottomPanel;
    private javax.swing.JPanel setupButtonPanel;
    /**
     * Modal setup dialog. OK and CANCEL hide it without disposing it, so SETUP can show it again
     * with its earlier choices intact.
     */
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupMiddlePanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JPanel stuCriteriaPanel;
    /**
     * Detail frame reused for every drill-down: showStudents hides it, swaps in a new roster table
     * and shows it again.
     */
    private javax.swing.JFrame stuDetailFrame;
    private javax.swing.JButton stuDetailOkB;
    private javax.swing.JButton stuDetailPrintB;
    private javax.swing.JScrollPane stuDetailScrollPane;
    private javax.swing.JTable stuDetailTable;
    private javax.swing.JPanel studetailBotPanel;
    private javax.swing.JPanel studetailMainPanel;
    private javax.swing.JPanel studetailMidPanel;
    private javax.swing.JPanel studetailTopPanel;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration//GEN-END:variables
    
    private void initComponents() {//GEN-BEGIN:initComponents
        // All components are created first and configured afterwards, so the listeners and layouts
        // below can refer to any of them. The year and district combos take their items directly
        // from the vectors the constructor loaded.
        setupDial = new javax.swing.JDialog();
        setupMainPanel = new javax.swing.JPanel();
        setupTopPanel = new javax.swing.JPanel();
        yearDistPanel = new javax.swing.JPanel();
        yearLabel = new javax.swing.JLabel();
        districtLabel = new javax.swing.JLabel();
        // The combo lists only the years in yearsV, so a schoolYearS missing from that list cannot
        // be selected in it.
        yearCombo = new javax.swing.JComboBox<>(yearsV);
        districtCombo = new javax.swing.JComboBox<>(districtsV);
        procAltsRB = new javax.swing.JRadioButton();
        procParentsRB = new javax.swing.JRadioButton();
        stuCriteriaPanel = new javax.swing.JPanel();
        gdfromLabel = new javax.swing.JLabel();
        gdtoLabel = new javax.swing.JLabel();
        gdFromCombo = new javax.swing.JComboBox<>();
        gdToCombo = new javax.swing.JComboBox<>();
        activeOnlyjRadioButton = new javax.swing.JRadioButton();
        asofdatejTextField = new javax.swing.JTextField();
        setupMiddlePanel = new javax.swing.JPanel();
        schSelScrollPane = new javax.swing.JScrollPane();
        schSelTable = new javax.swing.JTable();
        setupBottomPanel = new javax.swing.JPanel();
        setupButtonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        setupcancelButton = new javax.swing.JButton();
        stuDetailFrame = new javax.swing.JFrame();
        studetailMainPanel = new javax.swing.JPanel();
        studetailTopPanel = new javax.swing.JPanel();
        detailTopLabel = new javax.swing.JLabel();
        studetailMidPanel = new javax.swing.JPanel();
        stuDetailScrollPane = new javax.swing.JScrollPane();
        stuDetailTable = new javax.swing.JTable();
        studetailBotPanel = new javax.swing.JPanel();
        stuDetailPrintB = new javax.swing.JButton();
        stuDetailOkB = new javax.swing.JButton();
        rpttypeBG = new javax.swing.ButtonGroup();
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

        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Alternate Schedule Request Counts  " + this.getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));

        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        yearLabel.setText("Year");

        districtLabel.setText("District");

        // Selecting the current year, and below it the user's district, fires the combo listeners.
        // They do nothing yet because firstSetBool is still true.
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

        procAltsRB.setBackground(new java.awt.Color(102, 153, 153));
        // Both radio buttons share rpttypeBG, so exactly one mode is selected. Alternates is the
        // default, and procAltsBool follows the buttons only when OK is confirmed.
        rpttypeBG.add(procAltsRB);
        procAltsRB.setSelected(true);
        procAltsRB.setText("Process Alternates");
        procAltsRB.setToolTipText("Select to count alternate courses");

        procParentsRB.setBackground(new java.awt.Color(102, 153, 153));
        rpttypeBG.add(procParentsRB);
        procParentsRB.setText("Parents");
        procParentsRB.setToolTipText("Select to count parent courses");

        javax.swing.GroupLayout yearDistPanelLayout = new javax.swing.GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(yearLabel)
                        .addGap(19, 19, 19)
                        .addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(districtLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(yearDistPanelLayout.createSequentialGroup()
                        .addComponent(procAltsRB)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE)
                        .addComponent(procParentsRB)))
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
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(procAltsRB)
                    .addComponent(procParentsRB))
                .addContainerGap(17, Short.MAX_VALUE))
        );

        stuCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
        stuCriteriaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Student Criteria"));
        stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
        stuCriteriaPanel.setAutoscrolls(true);

        gdfromLabel.setText("Gd From");

        gdtoLabel.setText("To");

        // The from combo starts at its first item, -1, and the to combo is set to 99, so the
        // default range covers every listed grade value.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99"}));

        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99"}));
        gdToCombo.setSelectedItem("99");

        activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
        // Active Only starts checked, so OK requires an as-of date unless the user unchecks it.
        activeOnlyjRadioButton.setSelected(true);
        activeOnlyjRadioButton.setText("Active Only");

        asofdatejTextField.setText(asofdateS);
        // A mouse press in the date field runs showDate, which rewrites whatever was typed into
        // the standard slash form.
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
                    .addComponent(asofdatejTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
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
        // A one-cell grid lets the school table's scroll pane fill the middle panel;
        // createSchoolSelectionTable swaps that scroll pane in and out of this panel.
        setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));

        schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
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

        stuDetailFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        stuDetailFrame.setTitle("Alternate Request Counts Detail " + this.getVersion());
        stuDetailFrame.setBackground(new java.awt.Color(102, 153, 153));
        stuDetailFrame.setMinimumSize(new java.awt.Dimension(570, 500));
        stuDetailFrame.getContentPane().setLayout(new java.awt.GridLayout(1, 1));

        studetailMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        studetailMainPanel.setLayout(new java.awt.BorderLayout());

        studetailTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        detailTopLabel.setText("Student Listing For Alternate Course");
        studetailTopPanel.add(detailTopLabel);

        studetailMainPanel.add(studetailTopPanel, java.awt.BorderLayout.NORTH);

        studetailMidPanel.setBackground(new java.awt.Color(102, 153, 153));
        studetailMidPanel.setLayout(new java.awt.GridLayout(1, 1));

        // createStuDetailTable reads these nine header names back to build every roster table and
        // sets its columns by position 0 to 8, so renaming or reordering them here changes both
        // the headers and the column settings.
        stuDetailTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Sidno", "Name", "Gd", "E", "G", "ACd", "ParentCourse", "PGd", "PACd"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        stuDetailTable.setColumnSelectionAllowed(true);
        stuDetailTable.getTableHeader().setReorderingAllowed(false);
        stuDetailScrollPane.setViewportView(stuDetailTable);
        stuDetailTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        studetailMidPanel.add(stuDetailScrollPane);

        studetailMainPanel.add(studetailMidPanel, java.awt.BorderLayout.CENTER);

        studetailBotPanel.setBackground(new java.awt.Color(102, 153, 153));
        stuDetailPrintB.setText("Print");
        stuDetailPrintB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stuDetailPrintBActionPerformed(evt);
            }
        });

        studetailBotPanel.add(stuDetailPrintB);

        stuDetailOkB.setText("Ok");
        stuDetailOkB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stuDetailOkBActionPerformed(evt);
            }
        });

        studetailBotPanel.add(stuDetailOkB);

        studetailMainPanel.add(studetailBotPanel, java.awt.BorderLayout.SOUTH);

        stuDetailFrame.getContentPane().add(studetailMainPanel);

        // The frame does not close itself from the close box; the window listener added in the
        // constructor does the closing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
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
        topInfoLabel.setText("Alternate Schedule Request Counts");
        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));

        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
        // createMainTable copies these four header names, and the press handler finds columns by
        // matching this text through getColNumByHeadName. Sch, Course, Gd and Cnt must therefore
        // keep these exact spellings.
        mainTbl.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null}
            },
            new String [] {
                "Sch", "Course", "Gd", "Cnt"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);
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
        // Centers the 730 by 616 frame; on a 1280 by 1024 screen it starts at 275, 204.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }//GEN-END:initComponents

    /**
     * Prints the main table as it is currently shown, with the year, district, grade range and
     * as-of date taken from the last confirmed setup.
     */
    private void printBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printBActionPerformed
        DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
        try {
            // The help box is closed before the report is built; exceptions, such as when no box
            // is open, are ignored.
            try {
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();
                
            } catch(Exception closeredbox) {}
            String outasofdateS = asofdateS;
            if(outasofdateS== null) outasofdateS= "";
            outasofdateS= outasofdateS.trim();
            // An empty as-of date, which OK stores whenever Active Only is unchecked, prints as
            // NOT USED.
            if(outasofdateS.equals("")) outasofdateS = "NOT USED";
            String headerS  = "Alternate Schedule Request Counts";
            String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
            String left1S = "Grades:  " + stugdFromS + " To " + stugdToS;
            String left2S = "As Of Date:  " + outasofdateS;
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "scAlternateStuScheduleCounts  " + this.getVersion();
            
            // In parent mode only the title changes; the same mainTbl is printed.
            if(procAltsBool == false) headerS  = "Parent Schedule Request Counts";
            
            new miscPrintJasperReport(mainTbl, 2,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,9,9);            
        } catch (Exception printerr) {
            printerr.printStackTrace();
            new showDialog(getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString() ,true);
        }
        try {
            dm.setVisible(false);
            dm=null;
        } catch(Exception closedm) {}
        
        
    }//GEN-LAST:event_printBActionPerformed

    /**
     * Reopens the same dialog with its last combos, date and check marks. Because the dialog is
     * modal, this blocks until OK or CANCEL, and unlike getsetup it shows no help box.
     */
    private void setupBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupBActionPerformed
        try {
            setupDial.setVisible(true);
        }
        catch (Exception showsetup)  {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString() );
        }
        
    }//GEN-LAST:event_setupBActionPerformed

    /**
     * Shows the wait cursor while ApplicationHelpScreen is created for this program's help topic,
     * then restores the normal cursor; a failure is reported in a dialog.
     */
    private void helpBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpBActionPerformed
        //set the cursor to 'wait'
        try {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            //show the help screen for this program
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscAlternateStuScheduleCounts");
            
            //set the cursor back to 'default'
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        } catch(Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString() );
            System.out.println("Unable to show the help program" );
            new showDialog(getContentPane(),"Unable to process the help system",true);
        }
        
    }//GEN-LAST:event_helpBActionPerformed

    /**
     * Sets the wait cursor around creating miscDoTerms and reports a failure in a dialog.
     */
    private void termsBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_termsBActionPerformed
        try {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        } catch(Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString() );
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(),"Unable to process the terms",true);
        }
        
    }//GEN-LAST:event_termsBActionPerformed

    /**
     * Closes the help box, disposes the setup dialog, clears the fields through closeall and
     * disposes the frame. Each stage ignores its own errors so the later stages still run.
     */
    private void quitBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_quitBActionPerformed
        try {
            try {
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();
                
            } catch(Exception closescu) {}
            try {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            }catch(Exception removesetup) {}
            
            closeall();            
            this.setVisible(false);
            this.dispose();
        } catch(Exception quitaction) {}
    }//GEN-LAST:event_quitBActionPerformed

    /**
     * After construction, choosing a year rebuilds the school list for that year. The OK handler
     * reads the combo again, so this assignment mainly feeds createSchoolSelectionTable's query.
     */
    private void yearComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_yearComboActionPerformed
        try {
            if(firstSetBool == false) {
                schoolYearS = (String)yearCombo.getSelectedItem();
                if(schoolYearS== null) schoolYearS= "";
                schoolYearS= schoolYearS.trim();
                createSchoolSelectionTable(setupDial.getContentPane());
            }
        } catch(Exception yraction) {
            yraction.printStackTrace();
        }
    }//GEN-LAST:event_yearComboActionPerformed

    /**
     * Rebuilds the setup dialog's school table from the sponsor schools of schoolYearS, keeping
     * only schools in schoolDistrictS that the user may see, and re-checks any school recorded in
     * selschoolsHM. The old scroll pane is removed, and a new model, sorter, JTable and scroll
     * pane are created and placed in setupMiddlePanel.
     */
    void createSchoolSelectionTable(Container inpane) {
        Container inpane2 = inpane;
        // A null container falls back to the frame's content pane, which is used only as the
        // parent of error dialogs.
        if(inpane2== null) inpane2 = getContentPane();
        try {
            //set the table headers
            Vector schseltblHeadersV = new Vector(1,1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");
            
            //get the sponsor schools
            Vector tblrowsV = new Vector(1,1);
            try {
                // When no district is set, the originally loaded district is used for the query.
                String rdistS = schoolDistrictS;
                if(rdistS== null) rdistS= "";
                rdistS= rdistS.trim();
                if(rdistS.equals("") == true) rdistS = origDistrictS;
                
                // Each returned element is a Vector read as district number, school number and
                // school name at positions 0, 1 and 2; the order clause sorts by school, then
                // district.
                Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS,rdistS,"order by spschool,spdistrict");
                if(tmpschoolsV== null  ) {
                    tmpschoolsV = new Vector(1,1);
                }
                if(tmpschoolsV.size() > 0) {
                    for(int sI = 0;sI<tmpschoolsV.size();sI++) {
                        Vector tV = (Vector)tmpschoolsV.elementAt(sI);
                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();
                        if(distnumS== null) distnumS= "";
                        distnumS= distnumS.trim();
                        // Only rows of the current district are kept, and of those only the user's
                        // own school unless the user's school is 700, which keeps them all.
                        if(distnumS.equals(schoolDistrictS)==true) {
                            if(schnumS== null) schnumS= "";
                            schnumS= schnumS.trim();
                            if(schoolNumberS.equals("700")==true || schnumS.equals(schoolNumberS)==true) {
                                //add zeroes to the school numbers
                                if(schnumS.equals("") == false && schnumS.length() < 3) {
                                    // School numbers shorter than three characters are left-padded
                                    // with zeros, so 7 becomes 007 and 45 becomes 045. This padded
                                    // form is what selschoolsHM stores and what the check-mark
                                    // lookup compares.
                                    do {
                                        schnumS = "0" + schnumS;
                                    }while(schnumS.length() < 3);
                                }
                                if(schnameS== null) schnameS= "";
                                schnameS= schnameS.trim();
                                tV = new Vector(1,1);
                                boolean selitBool = false;
                                // A school checked in the last confirmed setup comes back checked
                                // after a year or district change.
                                if(selschoolsHM != null) {
                                    if(selschoolsHM.containsKey(distnumS)) {
                                        Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
                                        if(hschoolsV.contains(schnumS)) {
                                            selitBool = true;
                                        }
                                    }
                                }
                                tV.addElement(new Boolean(selitBool));
                                tV.addElement(distnumS);
                                tV.addElement(schnumS);
                                tV.addElement(schnameS);
                                tblrowsV.addElement(tV);
                                tV = null;
                            }
                        }
                    }
                } else {
                    // This message appears only when the query returns nothing. When records exist
                    // but all are filtered out, the table gets only the blank row added below.
                    new showDialog(getContentPane(),"No sponsor records found for:\n\nYear:  " + schoolYearS,true);
                }
            } catch (Exception getschools) {
                getschools.printStackTrace();
                System.out.println("exception getschools is:  " + getschools.toString() );
            }
            //validate the rows
            try {
                if(tblrowsV== null  ) {
                    tblrowsV = new Vector(1,1 );
                }
                // With no rows, a single row of false and blank strings keeps the table from being
                // empty. The OK handler skips that row because its district and school are blank.
                if(tblrowsV.size() < 1) {
                    Vector colsV = new Vector(1,1);
                    for(int hI = 0;hI<schseltblHeadersV.size();hI++) {
                        if(hI > 0) colsV.addElement("");
                        else colsV.addElement(new Boolean(false));
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            }catch(Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString() );
            }
            //remove the scroll if it exists
            try {
                // The previous scroll pane is removed before the new one is added, so the panel
                // never holds two.
                setupMiddlePanel.remove(schSelScrollPane);
            }
            catch(Exception scrollRmEx) {
            }
            
            //remove the table
            schSelTable.removeAll();
            
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            
            //create and format the table
            schseltblModel = new altStuSchedsSchSelTblModel(tblrowsV, schseltblHeadersV, tblrowsV.size(), schseltblHeadersV.size() );
            
            //sort the table
            schselTblSorter = new TableSorter(schseltblModel);
            // The model's row and column counts were fixed from the vectors when it was built, and
            // its data Vector is tblrowsV itself. The new JTable sits on the sorter, not on the
            // model directly.
            schSelTable = new JTable( schselTblSorter);
            
            //add listener
            schselTblSelCBox.addChangeListener(new ChangeListener() {
                // The shared checkbox gains another listener on each rebuild. While the box is
                // checked it sets the sorter's editing flag, and a press on the header clears that
                // flag.
                public void stateChanged(ChangeEvent e) {
                    if(schselTblSelCBox.isSelected() == true) schselTblSorter.editing = true;
                }
            });
            //let the header sort the table
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,schselTblSelCBox) ;
            
            try {
                new ExcelAdapter(schSelTable);
            } catch(Exception setexceladapter)  {
                System.out.println("exception setexceladapter is:  " + setexceladapter );
                new showDialog(inpane2,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" +setexceladapter.toString(),true);
            }
            
            //configure the column header
            JTableHeader aHeader = schSelTable.getTableHeader();
            aHeader.setReorderingAllowed( false );
            //add listener
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                    //clear the editing flag
                    schselTblSorter.editing = false;
                }
            } );
            
            
            //add the mouse listener
            schSelTable.addMouseListener(new MouseAdapter() {
                // The model reports every cell as read-only, so this press handler is the only way
                // to toggle Sel. It reads column 0 of the selected row as text and writes the
                // opposite Boolean through the table's model.
                public void mousePressed(MouseEvent e) {
                    try {
                        
                        int selectedRowI = schSelTable.getSelectedRow();
                        if(selectedRowI > -1) {
                            try {
                                schSelTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                            }
                            catch(Exception selrowEx) {}
                            
                            // A Boolean cell reads as the text true or false, so anything other
                            // than false is switched to false.
                            String tmpS = schSelTable.getValueAt(selectedRowI, 0).toString();
                            if(tmpS== null) tmpS= "";
                            tmpS= tmpS.trim();
                            if(tmpS.trim().equals("false")) schSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                            else schSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                            // The selection is cleared after each toggle, so only the check mark
                            // records the choice and no row stays highlighted.
                            schSelTable.getSelectionModel().clearSelection();
                        }
                    } catch(Exception schselvalueChanged) {
                        System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString() );
                        System.out.println("unable to toggle the sel column" );
                    }
                }
            });
            
            //set the scroll pane to the table
            schSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Auto-resize is off so the fixed widths set below hold, and a horizontal scrollbar
            // appears when the columns are wider than the view.
            schSelTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            schSelScrollPane = new JScrollPane( schSelTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            
            //set the column widths
            TableColumn column = schSelTable.getColumnModel().getColumn(0);
            // The Sel column is capped at 35 pixels. The district and school columns ask for 700,
            // but TableColumn clamps a preferred width to its maximum, so they show at 70.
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
            
            // The new scroll pane holds the new table; without revalidate, the panel would keep
            // its old layout.
            setupMiddlePanel.add(schSelScrollPane);
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
            
            try {
                schSelTable.repaint();
                schSelTable.revalidate();
            } catch(Exception redisschtbl) {}
        }
        catch (Exception createrentblallerr) {
            System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString() );
            createrentblallerr.printStackTrace();
            new showDialog(inpane2,"Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(),true );
        }
    }
    
    
    
    /**
     * Read-only table model over a Vector of row Vectors for the school selection table. Column 0
     * reports Boolean, so JTable draws it as a checkbox, and every other column reports String.
     * The row and column counts passed to the constructor stay fixed.
     */
    class altStuSchedsSchSelTblModel extends AbstractTableModel {
        public altStuSchedsSchSelTblModel( Vector dataSource,  Vector headers,  int numTableRows, int numTableCols ) {
            
            obj  = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        public int getRowCount() {
            return numRowsI;
        }
        public int getColumnCount() {
            return numColsI;
        }
        /**
         * Cells come straight from the row Vectors passed in, so this model and
         * createSchoolSelectionTable's row list share the same data.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }
        /**
         * Column 0 accepts only Boolean values: text equal to true stores TRUE, and anything else,
         * including null, stores FALSE. Other columns store the value's trimmed text, or empty for
         * null. The row Vector is changed in place, and a cell-update event is fired so the table
         * repaints.
         */
        public  void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if(tmpObj != null) tmpS = tmpObj.toString();
                else tmpS = "";
                if(tmpS== null) tmpS= "";
                tmpS= tmpS.trim();
                
                if(myColI == 0) {
                    if(tmpS.equals("true") == false) tmpS = "false";
                    if(tmpS.equals("false")) tmpObj = new Boolean(false);
                    else tmpObj = new Boolean(true);
                }
                else {
                    tmpObj = tmpS;
                }
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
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
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString() );
            }
        }
        
        /**
         * Boolean for column 0 is what makes the Sel column show a checkbox instead of the words
         * true and false.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if(col == 0) returnClass = Boolean.class;
            return returnClass;
        }
        public String getColumnName(int col) {
            
            // Header names come from the headers Vector by position: Sel, Dst, Sch and Name.
            return h.elementAt(col).toString();
        }
        Vector obj  = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }



/**
 * After construction, choosing a district rebuilds the school list for that district. The earlier
 * selections stay in selschoolsHM until the next OK.
 */
private void districtComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_districtComboActionPerformed
    try {
        if(firstSetBool == false) {
            schoolDistrictS = (String)districtCombo.getSelectedItem();
            if(schoolDistrictS== null) schoolDistrictS= "";
            schoolDistrictS= schoolDistrictS.trim();
            createSchoolSelectionTable(setupDial.getContentPane());
        }
    } catch(Exception distaction) {
        distaction.printStackTrace();
    }
}//GEN-LAST:event_districtComboActionPerformed

/**
 * A mouse press in the as-of field reformats its text, with error dialogs parented to the setup
 * dialog.
 */
private void asofdatejTextFieldMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_asofdatejTextFieldMousePressed
    showDate(asofdatejTextField,setupDial.getContentPane());
}//GEN-LAST:event_asofdatejTextFieldMousePressed

private void asofdatejTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asofdatejTextFieldActionPerformed

}//GEN-LAST:event_asofdatejTextFieldActionPerformed

/**
 * Validates the setup, rebuilds selschoolsHM from the checked rows and asks for confirmation. It
 * then reads the records on a separate thread and builds the main table on the event thread.
 * Invalid input or a No answer leaves the dialog open and runs nothing.
 */
private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    try {
        //make sure at least one school is selected
        selschoolsHM = new HashMap();
        // selschoolsHM was just replaced, so only schools checked now are kept. Checked rows (010,
        // 001) and (010, 002) plus an unchecked (010, 003) give {010: [001, 002]}.
        boolean schselectedBool = false;
        try {
            if(schSelTable== null) {
                new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                return;
            } else {
                for(int tI=0;tI < schSelTable.getModel().getRowCount();tI++) {
                    String selS = schSelTable.getModel().getValueAt(tI,0).toString();
                    String seldistS = schSelTable.getModel().getValueAt(tI,1).toString();
                    String selschS = schSelTable.getModel().getValueAt(tI,2).toString();
                    if(selS== null) selS= "";
                    selS= selS.trim();
                    if(seldistS== null) seldistS= "";
                    seldistS= seldistS.trim();
                    if(selschS== null) selschS= "";
                    selschS= selschS.trim();
                    // A row counts only when it is checked and both its district and school are
                    // non-blank, which leaves out the placeholder row.
                    if(selS.equals("true")==true && seldistS.equals("") == false && selschS.equals("") ==false) {
                        schselectedBool = true;
                        if(selschoolsHM.containsKey(seldistS)) {
                            Vector schsV = (Vector)selschoolsHM.get(seldistS);
                            // A school number already listed for a district is not added a second
                            // time.
                            if(schsV.contains(selschS) == false) schsV.addElement(selschS);
                            selschoolsHM.put(seldistS,schsV);
                            schsV = null;
                        } else {
                            Vector tmpV = new Vector(1,1);
                            tmpV.addElement(selschS);
                            selschoolsHM.put(seldistS,tmpV);
                            tmpV = null;
                        }
                    }
                }
            }
        } catch(Exception testschools) {
            System.out.println("setup ok button action, exception testschools is:  " + testschools.toString() );
            testschools.printStackTrace();
            new showDialog(setupDial.getContentPane(),"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
            return;
        }
        
        //get and verify the option values
        String errmsgS= "";
        String tyrS="";
        String tdistS="";
        String gdfS = "";
        String gdtS = "";
        String asdateS = "";
        
        tyrS = yearCombo.getSelectedItem().toString();
        if(tyrS== null) tyrS = "";
        tyrS = tyrS.trim();
        if(tyrS.equals("")) {
            errmsgS += "\n- Year not selected";
        }
        
        tdistS = districtCombo.getSelectedItem().toString();
        if(tdistS== null) tdistS = "";
        tdistS = tdistS.trim();
        if(tdistS.equals("")) {
            errmsgS += "\n- District not selected";
        }
        
        gdfS = gdFromCombo.getSelectedItem().toString();
        if(gdfS== null) gdfS = "";
        gdfS = gdfS.trim();
        if(gdfS.equals("")) {
            errmsgS += "\n- Grade from not selected";
        }
        
        gdtS = gdToCombo.getSelectedItem().toString();
        if(gdtS== null) gdtS = "";
        gdtS = gdtS.trim();
        if(gdtS.equals("")) {
            errmsgS += "\n- Grade to not selected";
        }
        
        asdateS = asofdatejTextField.getText();
        if(asdateS== null) asdateS= "";
        asdateS= asdateS.trim();
        // With Active Only unchecked the date is dropped even if the field holds one; with it
        // checked, an empty field is an error.
        if(activeOnlyjRadioButton.isSelected() == false) asdateS = "";
        if(activeOnlyjRadioButton.isSelected() == true && asdateS.equals("")) {
            errmsgS += "\n- As of date not selected";
        }
        
        if(schselectedBool == false || selschoolsHM== null  ||selschoolsHM.size() < 1) {
            errmsgS += "\n- No school(s) to process selected";
        }
        // All problems are gathered into one message, one per line, before any shared filter field
        // changes.
        if(errmsgS.equals("")==false) {
            errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
            new showDialog(setupDial.getContentPane(),errmsgS,true);
            return;
        }
        
        //get the values
        schoolYearS  = tyrS;
        // Only now do the shared filter fields change, so an invalid or cancelled setup keeps the
        // previous report's filters for printing and drill-down.
        schoolDistrictS  = tdistS;
        stugdFromS = gdfS;
        stugdToS = gdtS;
        asofdateS = asdateS;
        
        //confirm the selection
        String actmsgS = "";
        if(asofdateS.equals("") == false) actmsgS = "\nActive only as of:  " + asofdateS;
        String contmsgS = "";
        contmsgS+= "Are you sure you want to create the data for:\n\n" +
                "Year:  " + schoolYearS + "\n" +
                "District:  " + schoolDistrictS + "\n" +
                "Grade range:  " + stugdFromS + " to " + stugdToS ;
        if(actmsgS.equals("") == false) contmsgS+= actmsgS;
        
        // Any answer other than Yes, including closing the confirm box, returns with the dialog
        // still open.
        int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
        if( ! (n == JOptionPane.YES_OPTION ) ) {
            return;
        } else {
            
            //set the global vars
            parCourseStusHM = new HashMap();
            // Fresh maps and the mode are set before the thread starts; getStudents reads
            // procAltsBool and receives these maps.
            altCourseStusHM = new  HashMap();
            procAltsBool = procAltsRB.isSelected();
            
            //set the label text
            try {
                String ltextS = "Alternate Schedule Request Counts For Year:  " + schoolYearS;
                if(procAltsBool == true) {
                    ltextS+= " (Alternate Requests)";
                } else {
                    ltextS+= " (Parent Requests)";
                }
                topInfoLabel.setText(ltextS);
                ltextS = null;
            } catch(Exception setyearlbl) {}
            
            //hide the setup screen
            try {
                setupDial.setVisible(false);
            }
            catch(Exception removesetup) {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString() );
            }
            
            //run in thread
            final Runnable r = new Runnable() {
                // The database read runs off the event thread so the window stays responsive while
                // records are selected.
                public void run() {
                    //show a dialog
                    DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
                    
                    //get student info
                    Vector stusV =  getStudents(selschoolsHM);
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }
                    catch(Exception resetdm2) {}
                    
                    //create the main table for screen, on the event thread
                    final Vector rowsV = (stusV == null) ? new Vector(1,1) : stusV;
                    // The table is built through invokeLater because Swing components must be
                    // changed on the event thread. A null result has already become an empty
                    // Vector, which createMainTable turns into one blank row.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                    try {
                        createMainTable(rowsV,getContentPane());
                    }
                    catch(Exception buildscreentbl) {
                        buildscreentbl.printStackTrace();
                        System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString() );
                        new showDialog(setupDial.getContentPane(),"Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(), true);
                    }
                    }
                    });
                }
            };
            (new Thread(r)).start();
            
        }
        
    } catch(Exception setupokactionerr) {
        setupokactionerr.printStackTrace();
        System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
        new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString() ,true);
    }
}//GEN-LAST:event_okButtonActionPerformed

 /**
  * Asks scAlternateStuSchedCntsRecords for the count rows of the chosen schools and filters, then
  * copies that object's two course-to-students maps into the fields the drill-down reads. On
  * failure it shows a dialog and returns an empty Vector, leaving the maps as the OK handler set
  * them. Each row is later read as school, course, grade and count.
  */
 Vector getStudents(HashMap infoHM) {
    Vector returnV = new Vector(1,1);
    try {       
        scAlternateStuSchedCntsRecords ar = new scAlternateStuSchedCntsRecords(master.getConnection());
        // The mode flag is passed along with both maps, and the drill-down later reads only the
        // map that matches the same flag.
        returnV = ar.getStudents(infoHM,asofdateS,schoolYearS,schoolDistrictS,stugdFromS,stugdToS,parCourseStusHM,altCourseStusHM,procAltsBool);
        parCourseStusHM = ar.parCourseStusHM;
        altCourseStusHM = ar.altCourseStusHM;
    } catch(Exception getstuerr) {
        getstuerr.printStackTrace();
        System.out.println("exception 'getstuerr' is:  " + getstuerr.toString() );
        new showDialog(getContentPane(),"Problem getting students.\n\nERROR:\n\n" + getstuerr.toString() ,true);
    }
    return returnV;
}



/**
 * Hides the dialog without touching the filters or the main table, so the previous results stay on
 * screen.
 */
private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setupcancelButtonActionPerformed
    //hide the setup screen
    try {
        setupDial.setVisible(false);
    }
    catch(Exception removesetup) {
        removesetup.printStackTrace();
        System.out.println("exception removesetup is:  " + removesetup.toString() );
    }
}//GEN-LAST:event_setupcancelButtonActionPerformed

/**
 * Hides the detail frame; showStudents reuses it for the next drill-down.
 */
private void stuDetailOkBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stuDetailOkBActionPerformed
    try  {
        stuDetailFrame.setVisible(false);
    }catch(Exception remodet) {
        remodet.printStackTrace();
    }
}//GEN-LAST:event_stuDetailOkBActionPerformed

/**
 * Prints the roster shown in the detail frame, after copying it into a plain JTable that leaves
 * out any columns hidden at zero width.
 */
private void stuDetailPrintBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stuDetailPrintBActionPerformed
    DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
    try {
        try {
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();
                
            } catch(Exception closeredbox) {}
        String outasofdateS = asofdateS;
        if(outasofdateS== null) outasofdateS= "";
        outasofdateS= outasofdateS.trim();
        if(outasofdateS.equals("")) outasofdateS = "NOT USED";
        String crsinfoS = "";
        try {
            // The subheader is the heading text after its first colon. For Roster For Alternate
            // Course: ALG (09)   Sch:  001  CNT:  5 it is ALG (09)   Sch:  001  CNT:  5; with no
            // colon, indexOf gives -1 and the whole heading is kept.
            crsinfoS = detailTopLabel.getText().trim().substring(detailTopLabel.getText().trim().indexOf(":")+1);
        } catch(Exception parseforcrs) {
            parseforcrs.printStackTrace();
        }
        if(crsinfoS== null) crsinfoS= "";
        crsinfoS= crsinfoS.trim();
        
        String headerS  = "Roster For Alternate Course";
        String subheaderS = crsinfoS;
        String left1S = "Year  " + schoolYearS + "  District " + schoolDistrictS;
        String left2S = "Grades:  " + stugdFromS + " To " + stugdToS;
        String left3S = "As Of Date:  " + outasofdateS;
        String right1S = "";
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "scAlternateStuScheduleCounts  " + this.getVersion();
        
        
        // In parent mode only the title changes; the hidden parent columns are dropped by the
        // width check below.
        if(procAltsBool == false) headerS  = "Roster For Parent Course";
        
        //get the actual table
        JTable prtTable = new JTable();


        try {
            //remove any columns with width of '0'
            Vector zerocolsV = new Vector(1,1);

            Vector rowsV = new Vector(1,1);
            Vector pheadsV = new Vector(1,1);
            Vector widthsV= new Vector(1,1);

            // Columns narrower than one pixel are skipped. In parent mode createStuDetailTable
            // sets the three parent columns to 0, so the printout has six columns instead of nine.
            // Model positions and column-model positions line up because column reordering is
            // turned off.
            for(int hI = 0;hI<stuDetailTable.getModel().getColumnCount();hI++){
                int colwI =stuDetailTable.getColumnModel().getColumn(hI).getWidth();
                if(colwI < 1) {
                    zerocolsV.addElement(hI);
                }
                else {
                    pheadsV.addElement(stuDetailTable.getColumnModel().getColumn(hI).getHeaderValue().toString() );
                    widthsV.addElement(stuDetailTable.getColumnModel().getColumn(hI).getWidth() );
                }
            }

            for(int rI = 0;rI<stuDetailTable.getModel().getRowCount();rI++){
                Vector cV = new Vector(1,1);
                for(int hI = 0;hI<stuDetailTable.getModel().getColumnCount();hI++){
                    if(zerocolsV.contains(hI) == false) {
                        // Every kept cell is copied as text, read through the table's model.
                        cV.addElement(stuDetailTable.getModel().getValueAt(rI,hI).toString() );
                    }
                }
                rowsV.addElement(cV);
                cV = null;
            }
            // The printed table gets the copied rows and the kept headers, in the same column
            // order as on screen.
            prtTable = new JTable(rowsV,pheadsV);
            for(int pI= 0;pI<prtTable.getColumnModel().getColumnCount();pI++) {
                // Each printed column takes the width it had on screen, in the order the headers
                // were collected.
                prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
            }
        } catch(Exception setprttbl) {
            setprttbl.printStackTrace();
        }

        
        new miscPrintJasperReport(prtTable, 2,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,9,9);
    } catch (Exception printerr) {
        printerr.printStackTrace();
        new showDialog(getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString() ,true);
    }
    try {
        dm.setVisible(false);
        dm=null;
    } catch(Exception closedm) {}
        
}//GEN-LAST:event_stuDetailPrintBActionPerformed
    
    //returns list of districts by year
    Vector readSponsorDistrictNumbers(String yearS,boolean orderbydistBool) {
        // Reads a year's district list through miscGetSponsorDistrictNumbers on the master's
        // connection. It never returns null: an error or a null result gives an empty Vector.
        Vector returnV = new Vector(1,1);
        try {
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            returnV = dn.readSponsorDistrictNumbers( master.getConnection(),yearS,orderbydistBool);
        } catch (Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString() );
        }
        if(returnV== null  ) {
            returnV = new Vector(1,1 );
        }
        return returnV;
    }
    //returns the sponsor schools for the year and district
    Vector readSponsorSchoolNumbers(String yearS,String districtS,String orderbyS) {
        // Reads the sponsor schools for a year and district with the given order clause, after
        // trimming each argument and turning null into empty. Like the district reader, it returns
        // an empty Vector rather than null.
        Vector returnV = new Vector(1,1);
        try {
            if(yearS== null) yearS= "";
            yearS= yearS.trim();
            if(districtS== null) districtS= "";
            districtS= districtS.trim();
            if( orderbyS==null ) orderbyS = "";
            orderbyS = orderbyS.trim();
            miscGetSponsorSchools gs = new miscGetSponsorSchools();
            returnV = gs.readSponsorSchoolNumbers( master.getConnection(),yearS,districtS,orderbyS );
        } catch (Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString() );
        }
        if(returnV== null  ) {
            returnV = new Vector(1,1 );
        }
        return returnV;
    }
    
    /**
     * Builds the main results table from rows of school, course, grade and count. Headers are
     * copied from the current mainTbl model and the rows are sorted. The old scroll pane is then
     * removed, and a new model, sorter, JTable and scroll pane go into midPanel, with a press
     * handler that opens the student roster.
     */
    void createMainTable(Vector tblrowsV, Container inpane) {
        try {
            //set the table headers
            Vector  myTblHeadersV = new Vector(1,1);
            //set the headers
            try {
            // The headers are taken from whatever model mainTbl holds now: the placeholder from
            // initComponents on the first run, and the previous run's sorter afterwards.
            for(int cI = 0;cI<mainTbl.getModel().getColumnCount();cI++) {
                String headS = mainTbl.getModel().getColumnName(cI);
                if(headS== null) headS= "";
                headS= headS.trim();
                myTblHeadersV.addElement(headS);
            }
        } catch(Exception buildheaders) {
            buildheaders.printStackTrace();
            System.out.println("exception 'buildheaders' is:  " + buildheaders.toString() );
        }
            //validate the rows
            try {
                if(tblrowsV== null  ) {
                    tblrowsV = new Vector(1,1 );
                }
                // An empty result becomes one row of blank strings, one per header, so the table
                // and its column settings still work.
                if(tblrowsV.size() < 1) {
                    Vector colsV = new Vector(1,1);
                    for(int hI = 0;hI<myTblHeadersV.size();hI++) colsV.addElement("");
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
        }catch(Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString() );
        }
        
            
            //sort the data
        if(tblrowsV.size() > 1) {
            try {
                java.util.Collections.sort(tblrowsV, new java.util.Comparator() {
                    public int compare(Object o1, Object o2) {
                        Vector v1 = (Vector) o1;
                        Vector v2 = (Vector) o2;
                        String val1S = v1.elementAt(2).toString();
                        String val2S = v2.elementAt(2).toString();
                        if(val1S== null) val1S= "";
                        val1S= val1S.trim();
                        if(val2S== null) val2S= "";
                        val2S= val2S.trim();
                        return val1S.compareTo(val2S);
                        
                    }
                } );
            } catch(Exception sortv) {sortv.printStackTrace();}
            
            try {
                java.util.Collections.sort(tblrowsV, new java.util.Comparator() {
                    public int compare(Object o1, Object o2) {
                        Vector v1 = (Vector) o1;
                        Vector v2 = (Vector) o2;
                        String val1S = v1.elementAt(1).toString();
                        String val2S = v2.elementAt(1).toString();
                        if(val1S== null) val1S= "";
                        val1S= val1S.trim();
                        if(val2S== null) val2S= "";
                        val2S= val2S.trim();
                        return val1S.compareTo(val2S);
                        
                    }
                } );
            } catch(Exception sortv) {sortv.printStackTrace();}
        
        try {
                java.util.Collections.sort(tblrowsV, new java.util.Comparator() {
                    public int compare(Object o1, Object o2) {
                        Vector v1 = (Vector) o1;
                        Vector v2 = (Vector) o2;
                        String val1S = v1.elementAt(0).toString();
                        String val2S = v2.elementAt(0).toString();
                        if(val1S== null) val1S= "";
                        val1S= val1S.trim();
                        if(val2S== null) val2S= "";
                        val2S= val2S.trim();
                        return val1S.compareTo(val2S);
                        
                    }
                } );
            } catch(Exception sortv) {sortv.printStackTrace();}
            

        }
            
            //remove the scroll if it exists
            try {
                // The old scroll pane is removed before the new one is added, so midPanel never
                // holds two tables.
                midPanel.remove(mainTblScroll);
            }
            catch(Exception scrollRmEx) {
            }
        

            //remove the table
            mainTbl.removeAll();
            
            midPanel.revalidate();
            midPanel.repaint();
            
        //create and format the table
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,myTblHeadersV);
            
        //sort the table
            mainTblSorter = new TableSorter(mainDefTblModel);
            // mainTbl now points at a new JTable, so every handler below uses this table and its
            // sorter.
            mainTbl = new JTable( mainTblSorter);
            
            //add listener
            mainTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if(mainTblSelCBox.isSelected() == true) mainTblSorter.editing = true;
                    
                }
            });
            
            //let the header sort the table, flagging the numeric columns
            int[] intTypeColsA = {0,0,1,1};
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl,intTypeColsA) ;
            
        try {
                new ExcelAdapter(mainTbl);
        } catch(Exception setexceladapter)  {
                System.out.println("exception setexceladapter is:  " + setexceladapter );
                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" +setexceladapter.toString(),true);
        }
            
        //configure the column header
            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed( false );
            //add listener
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                    //clear the editing flag
                    mainTblSorter.editing = false;
                }
            } );
            
            
            // Auto-resize is off so the fixed widths below hold, with scrollbars appearing as
            // needed.
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            mainTbl.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            mainTblScroll = new JScrollPane( mainTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            
            //add the mouse listener
            mainTbl.addMouseListener(new MouseAdapter() {
                // A press on any cell reads the row's Sch, Course, Gd and Cnt values by header
                // name, so the lookup does not depend on column positions.
                public void mousePressed(MouseEvent e) {
                    try {
                        int srowI = mainTbl.getSelectedRow();
                        int scolI = mainTbl.getSelectedColumn();
                        if(srowI > -1 && scolI > -1) {
                            //get the school, course and grade level for the row
                            String schS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch",mainTbl)).toString();
                            if(schS== null) schS= "";
                            schS= schS.trim();
                            String coursenameS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course",mainTbl)).toString();
                            if(coursenameS== null) coursenameS= "";
                            coursenameS= coursenameS.trim();
                            String coursegdS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("Gd",mainTbl)).toString();
                            if(coursegdS== null) coursegdS= "";
                            coursegdS= coursegdS.trim();
                            String cntS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("Cnt",mainTbl)).toString();
                            if(cntS== null) cntS= "";
                            cntS= cntS.trim();
                            
                            // The key joins school, course and grade with *->, so school 001,
                            // course ALG and grade 09 give 001*->ALG*->09. It finds a list only
                            // when the records object built its map keys the same way.
                            String keyS = schS + "*->" + coursenameS + "*->" + coursegdS ;
                            
                            //get the associated student list
                            Vector stusidnosV = new Vector(1,1);
                            // The map searched follows the mode of the last confirmed run, fixed
                            // by procAltsBool when OK was pressed.
                            if(procAltsBool==true) {
                                stusidnosV =(Vector)altCourseStusHM.get(keyS);
                            } else {
                                stusidnosV =(Vector)parCourseStusHM.get(keyS);
                            }
                            if(stusidnosV== null  ) {
                                stusidnosV = new Vector(1,1 );
                            }
                            // A missing or empty list does nothing and shows no message.
                            if(stusidnosV.isEmpty()==false) {
                                showStudents(stusidnosV, schS,coursenameS,coursegdS,cntS );
                            }
                            
                            
                        }
                    } catch(Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString() );
                        System.out.println("unable to toggle the tea sel column" );
                    }
                }
            });
        
        //set the column widths
            TableColumn column = mainTbl.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        {
            renderer = new DefaultTableCellRenderer();
                
            renderer.setToolTipText("Student's school number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            
        }
        

        
        column = mainTbl.getColumnModel().getColumn(1);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Course name");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(130);
            column.setWidth(130);
            
            
        
        column = mainTbl.getColumnModel().getColumn(2);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Course grade level");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            
        
        column = mainTbl.getColumnModel().getColumn(3);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student request alternate course count");
        column.setCellRenderer(renderer);
        column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            
        
            midPanel.add(mainTblScroll);
            midPanel.revalidate();
            midPanel.repaint();
        }
        catch (Exception createrentblallerr) {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createMainTable', exception createrentblallerr is: " + createrentblallerr.toString() );
            new showDialog(inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true );
        }
    }
    
    /**
     * Rebuilds the roster table in the detail frame in the same way createMainTable builds the
     * main table, from rows holding the nine columns named in initComponents. In parent mode the
     * three parent-course columns get zero width, and stuDetailPrint relies on that to leave them
     * out of the printout.
     */
    void createStuDetailTable(Vector tblrowsV, Container inpane) {
        try {
            //set the table headers
            Vector  myTblHeadersV = new Vector(1,1);
            //set the headers
            try {
            // Headers come from the current stuDetailTable model: the nine placeholder names on
            // the first call, and the previous roster's sorter afterwards.
            for(int cI = 0;cI<stuDetailTable.getModel().getColumnCount();cI++) {
                String headS = stuDetailTable.getModel().getColumnName(cI);
                if(headS== null) headS= "";
                headS= headS.trim();
                myTblHeadersV.addElement(headS);
            }
        } catch(Exception buildheaders) {
            buildheaders.printStackTrace();
            System.out.println("exception 'buildheaders' is:  " + buildheaders.toString() );
        }
            //validate the rows
            try {
                if(tblrowsV== null  ) {
                    tblrowsV = new Vector(1,1 );
                }
                // An empty roster becomes one blank row, one cell per header.
                if(tblrowsV.size() < 1) {
                    Vector colsV = new Vector(1,1);
                    for(int hI = 0;hI<myTblHeadersV.size();hI++) colsV.addElement("");
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
        }catch(Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString() );
        }
        
            //remove the scroll if it exists
            try {
                // The old scroll pane is removed first, so the detail panel never holds two
                // tables.
                studetailMidPanel.remove(stuDetailScrollPane);
            }
            catch(Exception scrollRmEx) {
            }
        

            //remove the table
            stuDetailTable.removeAll();
            
            studetailMidPanel.revalidate();
            studetailMidPanel.repaint();
            
        //create and format the table
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,myTblHeadersV);
            
        //sort the table
            stuDetailTblSorter = new TableSorter(mainDefTblModel);
            // stuDetailTable now points at a new JTable built on a new sorter; the print handler
            // reads this field.
            stuDetailTable = new JTable( stuDetailTblSorter);
            
            //add listener
            mainTblSelCBox.addChangeListener(new ChangeListener() {
                // The roster sorter shares mainTblSelCBox, so checking that box sets this sorter's
                // editing flag as well as the main one's.
                public void stateChanged(ChangeEvent e) {
                    if(mainTblSelCBox.isSelected() == true) stuDetailTblSorter.editing = true;
                    
                }
            });
            
            //let the header sort the table
            stuDetailTblSorter.addMouseListenerToHeaderInTable(stuDetailTable,mainTblSelCBox) ;
            
        try {
                new ExcelAdapter(stuDetailTable);
        } catch(Exception setexceladapter)  {
                System.out.println("exception setexceladapter is:  " + setexceladapter );
                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" +setexceladapter.toString(),true);
        }
            
        //configure the column header
            JTableHeader aHeader = stuDetailTable.getTableHeader();
            aHeader.setReorderingAllowed( false );
            //add listener
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                    //clear the editing flag
                    stuDetailTblSorter.editing = false;
                }
            } );
            
            
            stuDetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            stuDetailTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            stuDetailScrollPane = new JScrollPane( stuDetailTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            
        //set the column widths
            TableColumn column = stuDetailTable.getColumnModel().getColumn(0);
            // Widths are 60 for the student id, 175 for the name, and 30 each for the grade, the
            // two one-letter codes and the alternate code.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        {
            renderer = new DefaultTableCellRenderer();
                
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);
            
        }
        
        column = stuDetailTable.getColumnModel().getColumn(1);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's name");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(175);
            column.setWidth(175);
        
        column = stuDetailTable.getColumnModel().getColumn(2);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student grade level");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
        
        column = stuDetailTable.getColumnModel().getColumn(3);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's ethnic code");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
        
        column = stuDetailTable.getColumnModel().getColumn(4);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Student's gender");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
        
        column = stuDetailTable.getColumnModel().getColumn(5);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Alternate code for the course");
        column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            
        column = stuDetailTable.getColumnModel().getColumn(6);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Parent course name for this alternate");
        column.setCellRenderer(renderer);
        // In alternate mode the parent course, its grade and its alternate code are shown at 130,
        // 30 and 40 pixels. In parent mode their minimum, maximum, preferred and current widths
        // are all 0, which hides them.
        if(procAltsBool==true) {
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(130);
            column.setWidth(130);
        } else {
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
        }
        
        column = stuDetailTable.getColumnModel().getColumn(7);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Parent course grade level");
        column.setCellRenderer(renderer);
        if(procAltsBool==true) {
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
        } else {
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
        }
        
        column = stuDetailTable.getColumnModel().getColumn(8);
        renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Parent course alternate code");
        column.setCellRenderer(renderer);
        if(procAltsBool==true) {
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);
        } else {
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
        }
        
            
        
        
            studetailMidPanel.add(stuDetailScrollPane);
            studetailMidPanel.revalidate();
            studetailMidPanel.repaint();
        }
        catch (Exception createrentblallerr) {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createStuDetailTable', exception createrentblallerr is: " + createrentblallerr.toString() );
            createrentblallerr.printStackTrace();
            new showDialog(inpane,"Unable to show the student detail table.\n\nERROR:\n\n" + createrentblallerr.toString(),true );
        }
    }
    
    //make a get column by header function
    int getColNumByHeadName(String headerS,JTable intbl) {
        // Returns the model position of the first column whose trimmed header equals the trimmed
        // name; Cnt in the main table gives 3. It returns -1 for a blank name, a table with no
        // columns, no match, or an error.
        try {
            if(headerS== null) headerS= "";
            headerS= headerS.trim();
            if(headerS.equals("")==false) {
                try {
                    if(intbl.getModel().getColumnCount() > 0) {
                        for(int nextCol=0;nextCol<intbl.getModel().getColumnCount();nextCol ++) {
                            String nextHeaderS = intbl.getModel().getColumnName(nextCol);
                            if(nextHeaderS== null) nextHeaderS= "";
                            nextHeaderS= nextHeaderS.trim();
                            if(nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }
                    } else {
                        return -1;
                    }
                }catch(Exception gethc) {
                    gethc.printStackTrace();
                    return -1;
                }
            } else {
                return -1;
            }
        } catch(Exception getnum) {
            getnum.printStackTrace();
            return -1;
        }
        
        //didn't find it
        return -1;
    }

    /**
     * Fetches and shows the roster behind one main-table count. It hides the frame first and
     * requires a non-empty student list and a non-blank school, course and grade. It then calls
     * getStudentRoster with the filters of the last confirmed setup, rebuilds the detail table and
     * sets the heading.
     */
    void showStudents(Vector instusidnosV, String inschS,String incoursenameS,String incoursegdS, String incntS) {
        try {
            //close it if it exists
            try {
                // Hiding the frame first means an older roster never stays on screen while the new
                // one is fetched.
                if(stuDetailFrame != null) stuDetailFrame.setVisible(false);
            } catch(Exception closeoldf) {
                closeoldf.printStackTrace();
            }
            
            if(inschS== null) inschS= "";
            if(incoursenameS== null) incoursenameS= "";
            if(incoursegdS== null) incoursegdS= "";
            if(incntS== null) incntS= "";
            incntS= incntS.trim();
            if(instusidnosV== null) {
                instusidnosV = new Vector(1,1);
            }
            // When any required value is missing, a message is shown instead of the frame.
            if(instusidnosV.size() > 0 && inschS.equals("")==false && incoursenameS.equals("")==false && incoursegdS.equals("")==false) {
                //show the records
                scAlternateStuSchedCntsRecords ar = new scAlternateStuSchedCntsRecords(master.getConnection());
                
                // The roster query receives the same as-of date, year, district, grade range and
                // mode that produced the count.
                Vector stusV = ar.getStudentRoster(asofdateS,schoolYearS,schoolDistrictS,inschS,stugdFromS,stugdToS,incoursenameS,incoursegdS,instusidnosV,procAltsBool);
                createStuDetailTable(stusV,this.getContentPane());
                
                //set the label
                String typeS = "Alternate";
                if(procAltsBool == false) typeS = "Parent";
                // stuDetailPrint uses everything after the first colon of this heading as its
                // subheader, so no colon may be added before the word Course.
                detailTopLabel.setText("Roster For " + typeS + " Course: " + incoursenameS + " (" + incoursegdS + ")   Sch:  " + inschS + "  CNT:  " + incntS);
                
                
                // The frame is shown only after the table and heading are in place.
                stuDetailFrame.setVisible(true);
                
                
            }
            else {
                new showDialog(this.getContentPane(),"Problem displaying the student listing.\n\nInformation is missing which is required\nto display the records." , true );
            }
        } catch(Exception showstus) {
            showstus.printStackTrace();
        }
    }
    

    /**
     * Version text appended to the window titles and printed in the report footers.
     */
    String getVersion() {
        return "v04.02.09.1 ABC";
    }
        

    /**
     * Drops references to the shared fields and components, and resets firstSetBool to true and
     * the screen size to its defaults. It runs just before disposal from QUIT and from the close
     * box; afterwards the handlers would find these fields null.
     */
    void closeall() {
        try {
            // The detail frame reference is cleared along with the rest, so showStudents cannot
            // reach the old frame after this.
            stuDetailFrame = null;
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            saveYrS = null;
            origDistrictS = null;
            asofdateS = null;
            stugdFromS = null;
            stugdToS = null;
            master = null;
            dlink = null;
            firstSetBool = true;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            scu= null;
            screenHeight = 600;
            screenWidth = 800;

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
            mainTbl = null;
            mainTblScroll = null;
            midPanel = null;
            stuDetailTable = null;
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
            
            
            
        } catch(Exception closeerr) {closeerr.printStackTrace();}
    }
    
}
