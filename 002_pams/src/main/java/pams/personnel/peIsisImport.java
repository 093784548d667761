/*
 * Builds a Swing window for importing an ISIS employee file. The user picks a school year from a
 * combo filled from contract data, picks the file, and ticks one or more of four data kinds; OK
 * then hands these, with the district, to peProcessIsisRecord.processISISFile. The constructor
 * must run its permission check and open the database statement before initComponents, because the
 * year combo is built from that statement. After each import, the processor's invalid-school names
 * are copied into schoolerrorsV, testForSchErrors drops blank entries, and createScreensTable
 * rebuilds the table, sorter and scroll pane in a second frame that lists them.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.peProcessIsisRecord;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;

public class peIsisImport extends javax.swing.JFrame {
    /**
     * Sorter that wraps the invalid-schools model; it is replaced on every rebuild in
     * createScreensTable and read by the header and checkbox listeners created there.
     */
    TableSorter invalidSchoolsTblSorter;
    /**
     * Not placed on any panel in this class; it is passed to the sorter's header listener, and its
     * change listener sets the sorter's editing flag when it is selected.
     */
    JCheckBox scherrorCBox = new JCheckBox();
    PCLDataLink dl = null;
    Master master;
    /**
     * Statement from dl, created in the constructor before initComponents because the school-year
     * combo is filled through it.
     */
    java.sql.Statement dlstmt;    
    /**
     * Full path of the last file approved in the chooser; it seeds the chooser's start folder and
     * the progress message, while the import itself reads the text field.
     */
    private String ISISFile = "";
    private String schoolYr = "";
    /**
     * District passed to the processor; taken from master, replaced by secadd's district when pk
     * is "Y", then turned from null into "" and trimmed.
     */
    private String distS = "";
    /**
     * Access level; only "RW" lets construction go on, and it is set to "RW" directly when pk is
     * not "Y".
     */
    private String PermitS = "";
    /**
     * Reset to an empty vector at the start of each import.
     */
    java.util.Vector dataV;
    java.util.Vector errorV;
    /**
     * Invalid school entries from the last import; reset before processing so a failed run leaves
     * nothing stale to list.
     */
    java.util.Vector schoolerrorsV;
    DisplayMessage dm = null;
    /**
     * Background for the permission-denied dialog; the other panels set the same colour inline.
     */
    Color panelbg = new Color(102,153,153);
        
    /**
     * Creates new form peIsisImport
     */
    public peIsisImport(Master m) {
        // The three vectors are created first so they exist even if permission is refused and the
        // constructor returns early.
        dataV = new java.util.Vector(1,1);
        errorV = new java.util.Vector(1,1);
        schoolerrorsV = new java.util.Vector(1,1);

        try {
            master = m;
            distS = this.master.getDistrict();
            // When pk is "Y", secadd, given master and these two labels, supplies both passType
            // and schoolDistrictS, and its district overrides the one from master.
            if(m.pk.equalsIgnoreCase("Y")){
                secadd thisAdd = new secadd(m,"Staff","Isis Employee Import");
                PermitS = thisAdd.passType;
                distS = thisAdd.schoolDistrictS;
                
                // Any level other than "RW" shows a small "Permission Denied." dialog and returns
                // before dl, dlstmt or any component is created, so this frame gets no content.
                if(!PermitS.equals("RW")){
                    JDialog messWindow = new JDialog();
                    final java.awt.Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new java.awt.GridLayout(1,1));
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
            // A failure to build dl is only printed; createStatement below then throws and the
            // outer catch ends construction.
            try {
                dl = new PCLDataLink(master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }
            if(distS == null) {
                distS = "";
            }
            distS = distS.trim();
            dlstmt = dl.createStatement();
            initComponents();
            try {
                // The errors button stays disabled until an import returns invalid schools.
                this.showSchErrorsButton.setEnabled(false);
            } catch (Exception disscherr) {}
            try {
                // Dropping "ALL" forces a single school year to be chosen; removing an item the
                // combo lacks leaves it unchanged.
                this.yearCBox.removeItem("ALL");
            } catch (Exception removeall) {
                removeall.printStackTrace();
            }
        } catch (Exception setupimport) {
            setupimport.printStackTrace();
        }
    } //end of peIsisImport constructor

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds two windows. One is this frame, with the year, file and data-kind controls above
        // the OK, QUIT and SHOW SCH ERRORS buttons. The other is schoolErrorsListingFrame, which
        // is built here but only shown by testForSchErrors.
        schoolErrorsListingFrame = new javax.swing.JFrame();
        scherrTopPanel = new javax.swing.JPanel();
        scherrorlistingLabel = new javax.swing.JLabel();
        scherrMidPanel = new javax.swing.JPanel();
        invalidSchoolsScrollPane = new javax.swing.JScrollPane();
        invalidSchoolsTable = new javax.swing.JTable();
        scherrBotPanel = new javax.swing.JPanel();
        scherrorButtonPanel = new javax.swing.JPanel();
        scherrOkButton = new javax.swing.JButton();
        scherrorCancelButton = new javax.swing.JButton();
        mainTopPanel = new javax.swing.JPanel();
        mainImportTypePanel = new javax.swing.JPanel();
        fileParamSelPanel = new javax.swing.JPanel();
        fileConditionsPanel = new javax.swing.JPanel();
        schYrLabel = new javax.swing.JLabel();
        // Relies on dlstmt being set by the constructor; the combo's items come from that query,
        // not from a fixed list.
        yearCBox = pePersonnelFunctions.initializeJComboYearFromContracts(dlstmt);
        fileSelLabel = new javax.swing.JLabel();
        importfileTF = new javax.swing.JTextField();
        dataImportSelPanel = new javax.swing.JPanel();
        importDemoButton = new javax.swing.JRadioButton();
        importContractButton = new javax.swing.JRadioButton();
        importSalaryButton = new javax.swing.JRadioButton();
        importEducationButton = new javax.swing.JRadioButton();
        mainBottomPanel = new javax.swing.JPanel();
        mainButtonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        quitButton = new javax.swing.JButton();
        showSchErrorsButton = new javax.swing.JButton();

        schoolErrorsListingFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        schoolErrorsListingFrame.setTitle("ISIS IMPORT INVALID SCHOOLS LISTING");
        schoolErrorsListingFrame.setMinimumSize(new java.awt.Dimension(452, 526));

        scherrTopPanel.setBackground(new java.awt.Color(102, 153, 153));

        scherrorlistingLabel.setText("INVALID SCHOOLS IN IMPORT FILE (NOT IMPORTED)");
        scherrTopPanel.add(scherrorlistingLabel);

        schoolErrorsListingFrame.getContentPane().add(scherrTopPanel, java.awt.BorderLayout.NORTH);

        scherrMidPanel.setBackground(new java.awt.Color(102, 153, 153));
        scherrMidPanel.setLayout(new java.awt.GridLayout(1, 1));

        // The starting model has one empty row and one read-only column titled "INVALID SCHOOLS";
        // createScreensTable later reads this title to name the rebuilt table's column.
        invalidSchoolsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null}
            },
            new String [] {
                "INVALID SCHOOLS"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        invalidSchoolsScrollPane.setViewportView(invalidSchoolsTable);
        // createScreensTable applies these same limits again, because it builds a new table that
        // starts with default widths.
        invalidSchoolsTable.getColumnModel().getColumn(0).setMinWidth(0);
        invalidSchoolsTable.getColumnModel().getColumn(0).setPreferredWidth(300);
        invalidSchoolsTable.getColumnModel().getColumn(0).setMaxWidth(600);

        scherrMidPanel.add(invalidSchoolsScrollPane);

        schoolErrorsListingFrame.getContentPane().add(scherrMidPanel, java.awt.BorderLayout.CENTER);

        scherrBotPanel.setBackground(new java.awt.Color(102, 153, 153));
        scherrBotPanel.setLayout(new java.awt.GridLayout());

        scherrorButtonPanel.setBackground(new java.awt.Color(102, 153, 153));

        scherrOkButton.setText("OK");
        scherrOkButton.setToolTipText("Click to close this screen");
        scherrOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scherrOkButtonActionPerformed(evt);
            }
        });
        scherrorButtonPanel.add(scherrOkButton);

        scherrorCancelButton.setText("CANCEL");
        scherrorCancelButton.setToolTipText("Click to cancel and close this screen");
        scherrorCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scherrorCancelButtonActionPerformed(evt);
            }
        });
        scherrorButtonPanel.add(scherrorCancelButton);

        scherrBotPanel.add(scherrorButtonPanel);

        schoolErrorsListingFrame.getContentPane().add(scherrBotPanel, java.awt.BorderLayout.SOUTH);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ISIS Employee Import   peIsisImport " + getVersion());
        setBounds(new java.awt.Rectangle(0, 0, 790, 570));
        setMinimumSize(new java.awt.Dimension(480, 250));
        mainTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainTopPanel.setLayout(new java.awt.GridLayout(1, 1));

        mainImportTypePanel.setBackground(new java.awt.Color(102, 153, 153));
        mainImportTypePanel.setLayout(new java.awt.GridLayout(2, 1));

        fileParamSelPanel.setBackground(new java.awt.Color(102, 153, 153));
        fileParamSelPanel.setLayout(new java.awt.GridLayout(1, 2));

        fileConditionsPanel.setBackground(new java.awt.Color(102, 153, 153));
        fileConditionsPanel.setLayout(new java.awt.GridLayout(2, 1));

        schYrLabel.setBackground(new java.awt.Color(102, 153, 153));
        schYrLabel.setFont(new java.awt.Font("Serif", 0, 12));
        schYrLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        schYrLabel.setText("School Year");
        fileConditionsPanel.add(schYrLabel);

        yearCBox.setMaximumRowCount(5);
        yearCBox.setToolTipText("select year for the import");
        yearCBox.setMaximumSize(new java.awt.Dimension(80, 16));
        fileConditionsPanel.add(yearCBox);

        fileSelLabel.setBackground(new java.awt.Color(102, 153, 153));
        fileSelLabel.setFont(new java.awt.Font("Serif", 0, 12));
        fileSelLabel.setText("Select ISIS Import File");
        fileConditionsPanel.add(fileSelLabel);

        importfileTF.setToolTipText("Click to select the Isis import file");
        // The path field is filled through the chooser on a mouse press rather than by typing.
        importfileTF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                importfileTFMousePressed(evt);
            }
        });
        fileConditionsPanel.add(importfileTF);

        fileParamSelPanel.add(fileConditionsPanel);

        mainImportTypePanel.add(fileParamSelPanel);

        dataImportSelPanel.setBackground(new java.awt.Color(102, 153, 153));
        dataImportSelPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Select ISIS Data To Import"));
        dataImportSelPanel.setFont(new java.awt.Font("Serif", 1, 12));
        dataImportSelPanel.setLayout(new java.awt.GridLayout(4, 1));

        // The four radio buttons are not put in a ButtonGroup, so each toggles on its own and
        // several imports can be chosen for one run.
        importDemoButton.setBackground(new java.awt.Color(102, 153, 153));
        importDemoButton.setFont(new java.awt.Font("Serif", 0, 12));
        importDemoButton.setText("Import Demographics");
        importDemoButton.setToolTipText("Select to import employee demographics");
        dataImportSelPanel.add(importDemoButton);

        importContractButton.setBackground(new java.awt.Color(102, 153, 153));
        importContractButton.setFont(new java.awt.Font("Serif", 0, 12));
        importContractButton.setText("Import Contract Information");
        importContractButton.setToolTipText("Import employees' contract information");
        dataImportSelPanel.add(importContractButton);

        importSalaryButton.setBackground(new java.awt.Color(102, 153, 153));
        importSalaryButton.setFont(new java.awt.Font("Serif", 0, 12));
        importSalaryButton.setText("Import Salary Information");
        importSalaryButton.setToolTipText("Import employee salary information");
        dataImportSelPanel.add(importSalaryButton);

        importEducationButton.setBackground(new java.awt.Color(102, 153, 153));
        importEducationButton.setFont(new java.awt.Font("Serif", 0, 12));
        importEducationButton.setText("Import Education Information");
        importEducationButton.setToolTipText("Import employee education information");
        dataImportSelPanel.add(importEducationButton);

        mainImportTypePanel.add(dataImportSelPanel);
        dataImportSelPanel.getAccessibleContext().setAccessibleParent(mainImportTypePanel);

        mainTopPanel.add(mainImportTypePanel);

        getContentPane().add(mainTopPanel, java.awt.BorderLayout.NORTH);

        mainBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainBottomPanel.setLayout(new java.awt.GridLayout(1, 0));

        mainButtonPanel.setBackground(new java.awt.Color(102, 153, 153));

        okButton.setText("OK");
        okButton.setToolTipText("start the selected import(s)");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        mainButtonPanel.add(okButton);

        quitButton.setText("QUIT");
        quitButton.setToolTipText("quit the Isis import program");
        quitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitButtonActionPerformed(evt);
            }
        });
        mainButtonPanel.add(quitButton);

        showSchErrorsButton.setText("SHOW SCH ERRORS");
        showSchErrorsButton.setToolTipText("click to display the schools error listing");
        showSchErrorsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSchErrorsButtonActionPerformed(evt);
            }
        });
        mainButtonPanel.add(showSchErrorsButton);

        mainBottomPanel.add(mainButtonPanel);

        getContentPane().add(mainBottomPanel, java.awt.BorderLayout.CENTER);

        pack();
    }


    /**
     * Opens a chooser limited to files and, on approval, writes the chosen path to the text field
     * and copies it into ISISFile; cancelling leaves both unchanged.
     */
    private void importfileTFMousePressed(java.awt.event.MouseEvent evt) {                                          
        try {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setDialogTitle("Choose the ISIS End Of Year File to Import...");
            // Reuses the previous folder only when the field is not blank and the path contains a
            // backslash. For "C:\data\isis.txt" the folder is "C:\data" and the selection is the
            // text from the last backslash on; otherwise the chooser starts at "C:/".
            if(!(this.importfileTF.getText().trim().equals("")) && ISISFile.lastIndexOf("\\") != -1){
                chooser.setSelectedFile(new File(ISISFile.substring(ISISFile.lastIndexOf("\\"))));
                chooser.setCurrentDirectory(new File(ISISFile.substring(0,ISISFile.lastIndexOf("\\"))));
            }
            else{
                chooser.setCurrentDirectory(new File("C:/"));
            }
            int returnVal = chooser.showOpenDialog(this);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                this.importfileTF.setText(chooser.getSelectedFile().getPath());
                ISISFile = this.importfileTF.getText();
            }
        } catch (Exception setupimportfile) {
            setupimportfile.printStackTrace();
        }
    }                                         

    /**
     * Calls closeall, then hides and disposes this frame; any exception is swallowed without
     * output.
     */
    private void quitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            closeall();
            this.setVisible(false);
            this.dispose();
        } catch (Exception cancelsetup) {}
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Refuses to start, with an information dialog, when none of the four kinds is
            // selected; otherwise the whole import runs in processImportRequest on the event
            // thread.
            if(!(this.importDemoButton.isSelected()) && !(this.importSalaryButton.isSelected()) && !(this.importContractButton.isSelected()) && !(this.importEducationButton.isSelected())){
                JOptionPane.showMessageDialog(this,"You must select at least one import process","Select Import Process",JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            processImportRequest();
        } catch (Exception okaction) {
            okaction.printStackTrace();
        }
    }

    /**
     * Rebuilds and reshows the list from whatever schoolerrorsV holds from the last import.
     */
    private void showSchErrorsButtonActionPerformed(java.awt.event.ActionEvent evt) {           
        testForSchErrors();
    }
    
    /**
     * Both list-frame buttons only hide the frame, so it can be shown again later.
     */
    private void scherrOkButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            this.schoolErrorsListingFrame.setVisible(false);
        } catch (Exception okerr) {
            okerr.printStackTrace();
        }
    }

    private void scherrorCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            this.schoolErrorsListingFrame.setVisible(false);
        } catch (Exception okerr) {
            okerr.printStackTrace();
        }
    }

    // Variables declaration
    private javax.swing.JPanel dataImportSelPanel;
    private javax.swing.JPanel fileConditionsPanel;
    private javax.swing.JPanel fileParamSelPanel;
    private javax.swing.JLabel fileSelLabel;
    private javax.swing.JRadioButton importContractButton;
    private javax.swing.JRadioButton importDemoButton;
    private javax.swing.JRadioButton importEducationButton;
    private javax.swing.JRadioButton importSalaryButton;
    private javax.swing.JTextField importfileTF;
    private javax.swing.JScrollPane invalidSchoolsScrollPane;
    private javax.swing.JTable invalidSchoolsTable;
    private javax.swing.JPanel mainBottomPanel;
    private javax.swing.JPanel mainButtonPanel;
    private javax.swing.JPanel mainImportTypePanel;
    private javax.swing.JPanel mainTopPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JButton quitButton;
    private javax.swing.JLabel schYrLabel;
    private javax.swing.JPanel scherrBotPanel;
    private javax.swing.JPanel scherrMidPanel;
    private javax.swing.JButton scherrOkButton;
    private javax.swing.JPanel scherrTopPanel;
    private javax.swing.JPanel scherrorButtonPanel;
    private javax.swing.JButton scherrorCancelButton;
    private javax.swing.JLabel scherrorlistingLabel;
    private javax.swing.JFrame schoolErrorsListingFrame;
    private javax.swing.JButton showSchErrorsButton;
    private javax.swing.JComboBox yearCBox;
    // End of variables declaration                   

    
    void processImportRequest(){
        // Shows a progress message, reads the year, path and four selections, runs the processor
        // synchronously on master's CO connection, reports success or problems, then lists invalid
        // schools. The message is hidden on both paths: inside the try on success, and again after
        // the catch when an exception skipped that step.
        Toolkit.getDefaultToolkit().getScreenSize();
        dm = new DisplayMessage("Processing ISIS file: '" + ISISFile + "', please wait...");
        dm.setBounds(100, 100, 600, 100);
        dm.setVisible(true);
        dataV = new java.util.Vector(1,1);
        errorV = new java.util.Vector(1,1);
        try {
            this.showSchErrorsButton.setEnabled(false);
        } catch (Exception disscherr) {}
        try{
            // The year and path are trimmed before use, so surrounding spaces in the field do not
            // reach the processor.
            String yearS = this.yearCBox.getSelectedItem().toString();
            if(yearS == null){yearS = "";}
            yearS = yearS.trim();
            String tpathS = this.importfileTF.getText();
            if(tpathS == null){tpathS = "";}
            tpathS = tpathS.trim();
            boolean demoBool = this.importDemoButton.isSelected();
            boolean salaryBool = this.importSalaryButton.isSelected();
            boolean contractBool = this.importContractButton.isSelected();
            boolean educationBool = this.importEducationButton.isSelected();
            // The HQ flag is always passed as false from this screen.
            boolean hqBool = false;            
            schoolerrorsV = new java.util.Vector(1,1);
            peProcessIsisRecord pe = new peProcessIsisRecord();
            // The boolean result chooses which summary dialog appears; a thrown exception instead
            // shows its message from the catch.
            boolean okBool = pe.processISISFile(tpathS, yearS, salaryBool, demoBool, hqBool, this.master.getCOConnection(), distS, true, contractBool, educationBool);
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {}
            if(okBool){
                new showDialog(this.getContentPane(),"The ISIS file was imported into the HR system.",true);
            }
            else{
                new showDialog(this.getContentPane(),"Problem(s) were found while importing\nthe ISIS file into the JPAMS HR system.",true);
            }
            
            // Enabling the button here lets testForSchErrors disable it again when the processor
            // returned no invalid schools.
            try {
                this.showSchErrorsButton.setEnabled(true);
            } catch (Exception disscherr) {}
            // Takes the processor's invalidschoolsV as the new list; testForSchErrors handles a
            // null value.
            schoolerrorsV = pe.invalidschoolsV;
            testForSchErrors();
        }
        catch(Exception importinfo){
            importinfo.printStackTrace();
            new showDialog(this.getContentPane(),"Problem importing the employee information.\n\nERROR:\n\n" + importinfo.getMessage(),true);
        }
        // On the success path dm is already null, so this call throws and the empty catch absorbs
        // it; after an exception it hides the message that is still visible.
        try {
            dm.setVisible(false);
            dm = null;
        } catch (Exception closedm) {}
        if(errorV.size() > 0){
            JOptionPane.showMessageDialog(null,"Errors were found while importing the ISIS File!\nPlease click the 'Errors' button to view these errors!","Errors were found",JOptionPane.INFORMATION_MESSAGE);                
        }
    }
    
    
/**
 * Turns schoolerrorsV into one-column table rows and shows the list frame, or disables the errors
 * button when the list is null or empty.
 */
void testForSchErrors(){
        try {
            if(schoolerrorsV != null && schoolerrorsV.size() > 0){
                java.util.Vector schoolsV = new java.util.Vector(1,1);
                for (int sI = 0; sI < schoolerrorsV.size(); sI++) {
                    // Each entry is trimmed and blanks are skipped, so entries " 0123 " and "  "
                    // give one row holding "0123". If every entry is blank, no frame opens but the
                    // button stays enabled.
                    String schS = schoolerrorsV.elementAt(sI).toString();
                    if(schS == null){schS = "";}
                    schS = schS.trim();
                    if(!schS.equals("")){
                        java.util.Vector cV = new java.util.Vector(1,1);
                        cV.addElement(schS);
                        schoolsV.addElement(cV);
                        cV = null;
                    }
                }
                if(schoolsV.size() > 0){
                    createScreensTable(schoolsV,this.getContentPane());
                    this.schoolErrorsListingFrame.setVisible(true);
                }
            }
            else{
                try {
                    this.showSchErrorsButton.setEnabled(false);
                } catch (Exception disscherr) {}
            }
        } catch (Exception showscherrors) {
            showscherrors.printStackTrace();
        }
    }

    /**
     * Replaces the list frame's table with a new sortable one over tblrowsV; inpane is used only
     * as the parent of error dialogs. Each step has its own catch, so a failure while reading
     * headers or checking rows still lets the table be rebuilt.
     */
    void createScreensTable(java.util.Vector tblrowsV,java.awt.Container inpane){
        try{
            java.util.Vector myTblHeadersV = new java.util.Vector(1,1);
            try {
                // Column names are copied from the table's current model, so after the first call
                // they come from the previous sorter; the first call yields the single name
                // "INVALID SCHOOLS".
                for(int cI=0;cI < invalidSchoolsTable.getModel().getColumnCount();cI++){
                    String headS = invalidSchoolsTable.getModel().getColumnName(cI);
                    if(headS == null){headS = "";}
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }                
            } catch (Exception buildheaders) {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());                
            }
            try {
                if(tblrowsV == null){tblrowsV = new java.util.Vector(1,1);}
                // An empty list gets one row of blank strings, one per header, so the table always
                // shows a row.
                if(tblrowsV.size() < 1){
                    java.util.Vector colsV = new java.util.Vector(1,1);
                    for(int hI = 0; hI < myTblHeadersV.size(); hI++){
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }
            } catch (Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());                
            }
            try {
                // The old scroll pane must come out before the new one is added, since
                // scherrMidPanel is a 1x1 grid meant to hold a single view.
                this.scherrMidPanel.remove(this.invalidSchoolsScrollPane);
            } catch (Exception scrollRmEx) {}
            invalidSchoolsTable.removeAll();
            scherrMidPanel.revalidate();
            scherrMidPanel.repaint();
            DefaultTableModel mainDefTblModel = new javax.swing.table.DefaultTableModel(
                 tblrowsV,myTblHeadersV); 
            // The sorter, table and scroll pane fields are replaced, not updated, so references
            // held on earlier instances no longer reach the table on screen.
            invalidSchoolsTblSorter = new TableSorter(mainDefTblModel);
            invalidSchoolsTable = new javax.swing.JTable(invalidSchoolsTblSorter);
            // Selecting the checkbox sets the sorter's editing flag to true; the header mouse
            // listener below sets it back to false.
            scherrorCBox.addChangeListener(new ChangeListener() {
                public void      stateChanged(ChangeEvent e) {
                    if (scherrorCBox.isSelected()) {
                        invalidSchoolsTblSorter.editing = true;
                    }
                }
            }); 

            invalidSchoolsTblSorter.addMouseListenerToHeaderInTable(invalidSchoolsTable,scherrorCBox);   
            // The adapter is created only for its effect on the table; if it fails the user is
            // told, but the table is still built and shown.
            try{
                ExcelAdapter myExcelAdapter = new ExcelAdapter(invalidSchoolsTable);        
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane,"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
            }            
            JTableHeader aHeader = invalidSchoolsTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        invalidSchoolsTblSorter.editing = false;
                    }
            });            
            invalidSchoolsTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // With auto-resize off, the widths set below decide the column size, and the scroll
            // pane's horizontal bar appears when needed.
            invalidSchoolsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            invalidSchoolsScrollPane = new JScrollPane(invalidSchoolsTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            try {
                // The new table starts with default widths, so the 300 preferred width and the 0
                // to 600 limits from initComponents are applied again.
                int preWidth = 300;
                TableColumn column = null;
                column = invalidSchoolsTable.getColumnModel().getColumn(0);
                column.setMinWidth(0);
                column.setMaxWidth(600);
                column.setPreferredWidth(preWidth);
                column.setWidth(300);
            } catch (Exception setcolsize) {
                setcolsize.printStackTrace();
            }

            scherrMidPanel.add(invalidSchoolsScrollPane);

            // Revalidate and repaint are needed because the panel's child changed after it was
            // laid out.
            scherrMidPanel.revalidate();
            scherrMidPanel.repaint();
        } catch (Exception createrentblallerr) {
            System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane,"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
        }

    }
    
    void closeall(){
    }
    
    /**
     * Returns the fixed version label that initComponents appends to the window title.
     */
    String getVersion(){
        String versionnum = "v10.21.08.1 MLM";
        return versionnum;
    }
}
