/*
 * Imports an end-of-year PEP file of fixed-width lines into the HR tables personalinfo, pestaff
 * and pesitpos, and reports each change in a table and an audit file. The constructor checks
 * access, prepares every statement and the work table pepToPamEOY, then opens the setup dialog,
 * whose OK button saves the choices, opens the audit file and calls processImportRequest. That
 * method runs processPEPFile, where PEP100 lines write staff rows at once and PEP200 lines are
 * staged, then updateContracts, which adds missing site positions and spreads staged salary and
 * minutes over them. It then runs checkForMissingRecords, empties the work table and rebuilds the
 * table, with result and error rows gathered in dataV and errorV.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * The whole import runs inside the OK button's listener on the Swing event dispatch thread, and
 * every error dialog it raises is modal, so the next record is processed only after the user
 * closes that dialog.
 */
public class peImportPEPEOYSalaryOnly extends JFrame {

    /**
     * District used for every HR lookup after the PEP100 phase and in the missing-record query. It
     * starts from master.getDistrict(), is replaced by the security district when security mode is
     * on, and is trimmed because it is bound as the pedistrict parameter and pasted into SQL text.
     */
    String logdistrictS = "";
    /**
     * Object codes excluded from site position work. The text is pasted verbatim inside "obj not
     * in (...)" in several prepared statements and in the missing-record query, so it must already
     * be a list the SQL accepts there. It is loaded in the constructor before
     * createPreparedStatements reads it, and it stays fixed for the life of the window.
     */
    String subcodesListS = "";
    private boolean debug = false;
    /**
     * Set by the setup OK button. True spreads salaries per object-function group of an employee's
     * positions and also makes checkForMissingRecords check each contract; false spreads one set
     * of totals over all of the employee's positions for the year.
     */
    private boolean payrollHasMultipleContracts = false;
    /**
     * Audit file writer, opened in append mode by the OK handler for each run and written through
     * writeRec. It stays null until the first OK, which is why createTable tests it before writing
     * its end line.
     */
    private BufferedWriter bw;
    private ComboMenuBar hideColBTN;
    /**
     * Central office connection; it is null after a refused permission or a failed connection, and
     * the constructor builds the window only when it is non-null. coStmt is the statement made on
     * it, used for the year list, the salary access check and new staff IDs.
     */
    private Connection coConnection = null;
    /**
     * Key under which the setup choices are saved and read back through setup_obj, in the
     * ^key*value form that the OK handler writes and loadSetupFile parses.
     */
    private final String SET_UP_PATH = "jpams/peImportPEPEOYSalaryOnly.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    private JFrame jframeMsgs;
    private JMenu columnsMenu;
    private JPanel buttonPanel;
    private JPanel recInfoPanel;
    private JPanel tablePanel;
    private JScrollPane tableScroll = new JScrollPane();
    private JTable dataTable = new JTable();
    private Master master;
    private PCLDataLink dlink = null;
    private MessagesDialog myErrorDialog = null;
    private miscTableHide dataTableModel;
    private DisplayMessage dm;
    /**
     * The prepared statements below are created once by createPreparedStatements, rebound with new
     * parameters for every record and closed in closeAction. Their parameter numbers follow the
     * SQL text built there, so a change to that SQL must be matched at every setInt and setString
     * call.
     */
    private PreparedStatement clearContractSalaryInformation = null;
    private PreparedStatement countPesitposAll = null;
    private PreparedStatement countPesitposForObjfunc = null;
    private PreparedStatement countPesitpos1300 = null;
    private PreparedStatement getPeptopameoyForSsn = null;
    private PreparedStatement getPeptopameoyForSsnObjFunc = null;
    private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd = null;
    private PreparedStatement getPersonalinfo;
    private PreparedStatement getPesitposForSsn = null;
    private PreparedStatement getAllPesitposForSsn = null;
    private PreparedStatement getPesitposForSsnObjFunc = null;
    private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd = null;
    private PreparedStatement getPestaff = null;
    private PreparedStatement insertIntoPeptopameoy = null;
    private PreparedStatement insertIntoPersonalinfo = null;
    private PreparedStatement insertIntoPesitpos = null;
    private PreparedStatement insertIntoPestaff = null;
    private PreparedStatement updateAllPesitposSalary = null;
    private PreparedStatement updateAllPesitposSalaryObjFunc = null;
    private PreparedStatement updateOnePesitposSalary = null;
    private PreparedStatement updatePestaff = null;
    private Statement coStmt;
    /**
     * The four name fields are side outputs of getRecnumFromHR: each call clears them and fills
     * them from the row it finds. Methods that add a table row read them, so a row always shows
     * the person looked up most recently, and a lookup must precede building the row.
     */
    private String firstname;
    private String gensuffix;
    private String lastname;
    private String middlename;
    private String PEPFile = "";
    private String schoolYr = "";
    private Thread qt;
    /**
     * Result rows, each a Vector of seven values in colNames order; replaced at the start of each
     * import and turned into the main table by createTable.
     */
    private Vector dataV = new Vector(1, 1);
    /**
     * Entries of the per_highestedu list with blanks removed in the constructor; convertEduLvl
     * expects each entry to contain a '-' and a space.
     */
    private Vector eduLvlV = new manualReader().getVector("per_highestedu");
    /**
     * Error rows in errorColNames order; replaced at the start of each import and shown by
     * MessagesDialog.
     */
    private Vector errorV = new Vector(1, 1);
    private Vector ethnicV = new manualReader().getVector("per_race");
    /**
     * SSNs inserted into personalinfo while this window is open. updateContracts always adds site
     * positions for them and updateMinutesAndSalaryInformation skips them. processImportRequest
     * does not reset it; only closeAction clears it, so it spans every import made from one
     * window.
     */
    private Vector ssnAddedToHRV = new Vector(1, 1);
    private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken"};
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    /**
     * One visibility flag per main table column, parallel to colNames and handed to miscTableHide
     * whenever a column is hidden or shown.
     */
    private boolean[] columnsVisible = new boolean[colNames.size()];
    private String[] errorColsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Error"};
    private Vector errorColNames = new Vector(new ArrayList(Arrays.asList(errorColsArray)));
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JComboBox jcmbxPayrollHasMultipleContracts;
    private JComboBox jcmbbxYear;
    private JDialog setupBoxDialog;
    private JPanel redBoxPanel;
    private JTextField PEPFileTxt;
    private boolean hasKP = false;
    private String login = "";
    private String secSchoolS = "";
    private String secDistrictS = "";
    /**
     * Permission level; it stays RW unless security mode replaces it with the value from secadd,
     * and any value other than RW blocks the program.
     */
    private String Permit = "RW";

    /**
     * Sets up the data link and district, loads the excluded object codes, then checks access.
     * Only when a central office connection is live does it ask for confirmation and prepare the
     * statements; if preparing fails it cleans up and disposes without showing anything.
     * loadSetupFile runs last because it fills the year combo, multiple-contracts combo and file
     * field that createSetupBox builds.
     */
    public peImportPEPEOYSalaryOnly(Master m) {

        master = m;
        dlink = new PCLDataLink(Master.getConnection());
        logdistrictS = master.getDistrict();
        if (logdistrictS == null) {
            logdistrictS = "";
        }
        logdistrictS = logdistrictS.trim();
        try {
            // An exception here is only printed, and subcodesListS keeps its empty initial value,
            // which is then pasted into every statement that excludes objects.
            PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(dlink.getConnection());
            subcodesListS = plogic.getsubobjectCodesList(dlink);
            plogic = null;
        } catch (Exception bsubs) {
            bsubs.printStackTrace();
        }
        if (subcodesListS == null) {
            subcodesListS = "";
        }
        subcodesListS = subcodesListS.trim();
        
        // May leave coConnection null to refuse access and may replace logdistrictS with the
        // security district, so the null check and trim below run again on the possibly new value.
        checkSecurityAndSalaryAccess();
        if (logdistrictS == null) {
            logdistrictS = "";
        }
        logdistrictS = logdistrictS.trim();
        // A null connection means access was refused or could not be checked; the constructor then
        // ends without asking, building or showing the window.
        if (coConnection != null) {
            
            int response = JOptionPane.showConfirmDialog(null,
                    "This program is designed for use at the end of the \nschool year.  You should use this program only if \nyou are importing the End Of Year PEP file.\nDo you wish to continue?", "Import End Of Year PEP File (Salary Only)",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (response == JOptionPane.YES_OPTION) {
                // createPreparedStatements also empties or creates the pepToPamEOY work table. A
                // false return closes whatever statements were already made and disposes the
                // frame.
                if (createPreparedStatements()) {
                    
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    setTitle("Import End Of Year PEP File (Salary Only)    " + getVersion());
                    setSize(screenSize.width, screenSize.height - 30);
                    getContentPane().setBackground(PamsColors.panelbg);
                    setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
                    
                    // Closing the window goes through the same cleanup as the Quit button:
                    // closeAction first, then dispose.
                    addWindowListener(new WindowAdapter() {

                        public void windowClosing(WindowEvent we) {
                            closeAction();
                            dispose();
                        }
                    });

                    // Removes blank entries; i is stepped back after each removal so the entry
                    // that shifts into slot i is checked too. For the list "", "", "A-B C" both
                    // blanks go and only "A-B C" remains, which keeps convertEthnic from reaching
                    // an entry with no '-'.
                    for (int i = 0; i < ethnicV.size(); i++) {
                        if (ethnicV.get(i).toString().trim().equals("")) {
                            ethnicV.remove(i);
                            i--;
                        }
                    }

                    for (int i = 0; i < eduLvlV.size(); i++) {
                        if (eduLvlV.get(i).toString().trim().equals("")) {
                            eduLvlV.remove(i);
                            i--;
                        }
                    }

                    // Every column starts visible; createCheckboxMenuItem sets the same flags to
                    // true again as it builds each menu item.
                    for (int i = 0; i < colNames.size(); i++) {
                        columnsVisible[i] = true;
                    }

                    recInfoPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
                    recInfoPanel.setBackground(PamsColors.panelbg);
                    recInfoPanel.add(new JLabel("   ", SwingConstants.RIGHT));
                    getContentPane().add(recInfoPanel, "North");
                    
                    tablePanel = new JPanel(new FlowLayout());
                    tablePanel.setBackground(PamsColors.panelbg);
                    // dataV is empty here, so createTable shows one blank row and writes nothing
                    // to the audit file. It also creates buttonPanel, which processImportRequest
                    // removes and rebuilds after each import.
                    createTable();
                    
                    getContentPane().add(tablePanel, "Center");
                    
                    setVisible(true);
                    
                    // Built after the frame is shown, and loadSetupFile then fills it with the
                    // saved choices.
                    createSetupBox();
                    
                    loadSetupFile();
                } else {
                    closeAction();
                    dispose();
                }
            }
        }
    }

    /**
     * Runs two gates. In security mode a secadd lookup supplies the login, permission, school and
     * district, and any permission other than RW shows a blocking message and returns. Then it
     * opens the central office connection and asks peCheckSalaryAccess whether the login has
     * salary access for the district; a refusal nulls coConnection, which stops the constructor.
     * With security off the login passed to that check is empty.
     */
    private void checkSecurityAndSalaryAccess() {
        
        System.out.println("I'm running in peImportPEPEOYSalaryOnly.java!");
        
        // master.pk equal to Y, in any case, turns security mode on.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Staff", "PEP Station");
            Permit = thisAdd.passType;
            login = thisAdd.login;
            secSchoolS = thisAdd.schoolNumberS;
            secDistrictS = thisAdd.schoolDistrictS;
            // The security district replaces the one from master, so the HR lookups, the
            // missing-record query and the salary access check all use it.
            logdistrictS = secDistrictS;
            
            System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in peImportPEPEOYSalaryOnly!");
            
            // Nulling coConnection is how the refusal reaches the constructor; returning here also
            // skips the salary access check and the connection attempt.
            if (!Permit.equals("RW")) {
                coConnection = null;
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new Color(102, 153, 153));
                messWindow.setBounds(150, 250, 500, 50);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.show();
                return;
            }

        }
        
        // Check Salary Access and Display Message if Not True...
        checkCOConnection();
        // Runs only when the connection opened. A failed connection already showed its own error
        // and left coConnection null, which also stops the constructor.
        if (coConnection != null && !peCheckSalaryAccess.hasSalaryAccess(login, logdistrictS, coStmt)) {
            coConnection = null;
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");
            messWindow.getContentPane().setLayout(new GridLayout(1, 1));
            messWindow.getContentPane().setBackground(new Color(102, 153, 153));
            messWindow.setBounds(150, 250, 500, 50);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
            WarningMessage.setForeground(new Color(250, 251, 206));
            messWindow.getContentPane().add(WarningMessage);
            messWindow.setVisible(true);
            return;
        }
        
    }

    /**
     * Opens the central office connection for the current year and a statement on it, unless both
     * already exist. Any failure shows an error and leaves both fields null, which the caller
     * treats as no access.
     */
    public void checkCOConnection() {
        if (coConnection == null || coStmt == null) {
            coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
            if (coConnection == null) {
                
                System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in peImportPEPEOYSalaryOnly!");
                JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in peImportPEPEOYSalaryOnly!",
                        "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
                coConnection = null;
                coStmt = null;
                return;
            }
            // The statement is needed by hasSalaryAccess, by the year combo in createSetupBox and
            // by generateNewStaffID, so a connection whose statement cannot be created is dropped
            // too.
            try {
                coStmt = coConnection.createStatement();
            } catch (Exception ex) {
                
                System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in peImportPEPEOYSalaryOnly!",
                        "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
                coConnection = null;
                coStmt = null;
                return;
            }
        }
    }
    
    /**
     * Builds the non-modal setup dialog: a red help box in the left third and, on the right, the
     * school year, multiple-contracts choice and PEP file field with OK and CANCEL. Hovering a
     * label swaps its own help text into the red box and leaving restores the general text. OK is
     * the only path that starts an import; CANCEL just hides the dialog, which the Setup button
     * can show again.
     */
    private void createSetupBox() {
        //Creates the setup box...
        setupBoxDialog = new JDialog(this, "Import End of Year PEP File (Salary Only) Setup Box", false);
        setupBoxDialog.setBounds(50, 100, 700, 200);
        setupBoxDialog.getContentPane().setLayout(new GraphPaperLayout(new Dimension(3, 1)));
        setupBoxDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                setupBoxDialog.dispose();
            }
        });
        // Getting help text for red box...
        manualReader myReader = new manualReader();
        // Each help text is read once and wrapped in HTML tags so the JLabel renders it as HTML.
        String multipleContractsText = "<HTML>" + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly_payrollHasMultipleContractscbx", myReader) + "</HTML>";
        String redBoxText = "<HTML>" + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly", myReader) + "</HTML>";
        String pepFileText = "<HTML>" + pePersonnelFunctions.getText("helppeImportPEPEOYSalaryOnly_PEPFile", myReader) + "</HTML>";
        //Add the info. Red box.
        JPanel leftPNL = new JPanel(new BorderLayout());
        leftPNL.setBackground(PamsColors.panelbg);
        redBoxPanel = new JPanel(new BorderLayout());
        redBoxPanel.setSize(new Dimension(350, 400));
        redBoxPanel.setBackground(PamsColors.red);
        redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
        leftPNL.add(redBoxPanel);
        setupBoxDialog.getContentPane().add(leftPNL, new Rectangle(0, 0, 1, 1));
        //Setup box information panel
        JPanel rightPNL = new JPanel(new BorderLayout());
        rightPNL.setBackground(PamsColors.panelbg);
        JPanel northPNL = new JPanel(new GraphPaperLayout(new Dimension(9, 5)));
        northPNL.setBackground(PamsColors.panelbg);
        northPNL.add(new JLabel(" School Year: "), new Rectangle(0, 1, 3, 1));
        // Year choices come from the central office contracts through coStmt, so checkCOConnection
        // must already have succeeded. ALL is removed so the import always works on a single year.
        jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt); 
        jcmbbxYear.setPreferredSize(new Dimension(65, 27));
        jcmbbxYear.setBackground(PamsColors.butter);
        jcmbbxYear.removeItem("ALL");
        northPNL.add(jcmbbxYear, new Rectangle(3, 1, 2, 1));
        JLabel multipleContractsLbl = new JLabel(" Multiple Contracts: ");
        multipleContractsLbl.addMouseListener(new MouseAdapter() {

            public void mouseEntered(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(multipleContractsText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }

            public void mouseExited(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }
        });
        northPNL.add(multipleContractsLbl, new Rectangle(0, 2, 3, 1));
        // ALL is removed here too, leaving the yes and no choices that the OK handler reads.
        jcmbxPayrollHasMultipleContracts = pePersonnelFunctions.initializeJComboBox("call");
        jcmbxPayrollHasMultipleContracts.setBackground(PamsColors.butter);
        jcmbxPayrollHasMultipleContracts.removeItem("ALL");
        northPNL.add(jcmbxPayrollHasMultipleContracts, new Rectangle(3, 2, 2, 1));
        JLabel lblPEPFile = new JLabel(" PEP File: ");
        lblPEPFile.addMouseListener(new MouseAdapter() {

            public void mouseEntered(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(pepFileText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }

            public void mouseExited(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }
        });
        northPNL.add(lblPEPFile, new Rectangle(0, 4, 3, 1));
        PEPFileTxt = new JTextField("");
        PEPFileTxt.setPreferredSize(new Dimension(190, 27));
        PEPFileTxt.setBackground(PamsColors.butter);
        // Pressing the mouse in the file field opens the chooser; the hover handlers swap the help
        // text like the labels do.
        PEPFileTxt.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent ae) {
                setupChooser();
            }

            public void mouseEntered(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(pepFileText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }

            public void mouseExited(MouseEvent e) {
                redBoxPanel.removeAll();
                redBoxPanel.add(new JLabel(redBoxText), BorderLayout.NORTH);
                redBoxPanel.repaint();
                redBoxPanel.revalidate();
            }
        });
        northPNL.add(PEPFileTxt, new Rectangle(3, 4, 5, 1));

        rightPNL.add(northPNL, BorderLayout.CENTER);

        JPanel southPNL = new JPanel();
        southPNL.setBackground(PamsColors.butter);
        UIButton okBTN = new UIButton("OK");
        okBTN.setBackground(PamsColors.butter);
        okBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Copies the three choices into the fields read during the import; the year and
                // file are taken from the controls as they are, without any check that the file
                // exists.
                schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
                PEPFile = PEPFileTxt.getText();
                // Any selection other than YES, in any case, counts as N.
                String payrollMultiple = jcmbxPayrollHasMultipleContracts.getSelectedItem().toString().toUpperCase().equals("YES") ? "Y" : "N";
                payrollHasMultipleContracts = payrollMultiple.equals("Y");
                //Save the setup...
                setup_obj.saveSetUpData(SET_UP_PATH, "^year*" + schoolYr +"^PEPFile*" + PEPFile + "^payrollMultiple*" + payrollMultiple);
                //Close the window;
                setupBoxDialog.setVisible(false);
                
                // Each OK closes the previous audit writer and opens the year's audit file in
                // append mode, so runs for the same year accumulate in one file. If it cannot be
                // opened the import does not start, although the setup was already saved.
                try {
                    if (bw != null) {
                        bw.close();
                        bw = null;
                    }
                    bw = new BufferedWriter(new FileWriter("C:/PEP/peImportPEPEOYSalaryOnly" + schoolYr, true));
                    writeRec("Audit started at: " + pePersonnelFunctions.getCurrentDateAndTime() + ", in createSetupBox() in peImportPEPEOYSalaryOnly!");
                } catch (Exception ex) {
                    
                    System.out.println("An error occurred while creating changes file, in createSetupBox() in peImportPEPEOYSalaryOnly!");
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(null, "An error occurred while creating changes file!", "ERROR", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // Runs the whole import within this listener; the dialog was hidden first so it
                // does not sit over the results.
                processImportRequest();
            }
        });
        southPNL.add(okBTN);
        UIButton cancelBTN = new UIButton("CANCEL");
        cancelBTN.setBackground(PamsColors.butter);
        cancelBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                setupBoxDialog.setVisible(false);
            }
        });
        southPNL.add(cancelBTN);
        rightPNL.add(southPNL, BorderLayout.SOUTH);
        setupBoxDialog.getContentPane().add(rightPNL, new Rectangle(1, 0, 2, 1));
        setupBoxDialog.setVisible(true);
    }
    
    /**
     * Reads the saved string, splits it on ^ into entries and each entry on * into key and value,
     * then fills the controls. For ^year*Y^PEPFile*F^payrollMultiple*N it selects year Y, puts F
     * in the file field and selects NO. Unknown keys are stored in the map and ignored.
     */
    private void loadSetupFile() {
        //Load the setup file...
        HashMap setUp_hmp = new HashMap();
        StringTokenizer tk1 = new StringTokenizer(setup_obj.getSetUpData(SET_UP_PATH), "^");
        while (tk1.hasMoreTokens()) {
            // StringTokenizer skips empty tokens, so ^^ adds nothing, and an entry with no value,
            // such as ^PEPFile*, maps its key to an empty string.
            StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(), "*");
            if (tk2.hasMoreTokens()) {
                String key = tk2.nextToken().toString().trim();
                if (tk2.hasMoreTokens()) {
                    setUp_hmp.put(key, tk2.nextToken().toString().trim());
                } else {
                    setUp_hmp.put(key, "");
                }
            }
        }
        //Process the setup hashmap values...
        if (setUp_hmp.containsKey("year")) {
            // If the saved year is not among the combo's items the selection stays as it was, and
            // schoolYr takes that year instead.
            jcmbbxYear.setSelectedItem(setUp_hmp.get("year").toString());
            schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
        }
        if (setUp_hmp.containsKey("PEPFile")) {
            PEPFileTxt.setText(setUp_hmp.get("PEPFile").toString());
            PEPFile = PEPFileTxt.getText();
        }
        // A saved value other than Y, or no saved value at all, selects NO.
        if (setUp_hmp.containsKey("payrollMultiple")) {
            if (setUp_hmp.get("payrollMultiple").toString().equals("Y")) {
                jcmbxPayrollHasMultipleContracts.setSelectedItem("Yes");
            } else {
                jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
            }
        } else {
            jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
        }
    }

    /**
     * Opens a file chooser positioned from the current path. An empty field, or a path with no
     * backslash, starts in the default folder; otherwise the path is split at its last backslash.
     * On approval the field and PEPFile both take the chosen path, so the OK handler and later
     * chooser calls see the same value.
     */
    private void setupChooser() {
        //This sets up the JFileChooser to allow the user to choose the PEP End Of Year file to import...
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogTitle("Choose the PEP End Of Year File to Import...");
        //Setup the JFileChooser to use the default File, and location...
        if (PEPFileTxt.getText().trim().equals("") || PEPFile.lastIndexOf("\\") == -1) {
            chooser.setCurrentDirectory(new File("C:/PayrollPEP")); //gets the default directory for PEPFile
        } else {
            // For a path such as D:\dir\f.txt the directory is D:\dir and the selected name is
            // taken from the last backslash on.
            chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));
            chooser.setCurrentDirectory(new File(PEPFile.substring(0, PEPFile.lastIndexOf("\\"))));
        }
        //Show the JFileChooser here...
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            PEPFileTxt.setText(chooser.getSelectedFile().getPath());
            PEPFile = PEPFileTxt.getText();
        }
    }

    /**
     * Runs one import in order: read the file, then update contracts and check for missing records
     * only if the file was read, then always empty the work table. Emptying must come after
     * checkForMissingRecords because that method looks up the staged rows. The results table and
     * button panel are then removed and rebuilt from the new dataV and errorV.
     */
    private void processImportRequest() {
        //Process the import request...
        Toolkit.getDefaultToolkit().getScreenSize();
        dm = new DisplayMessage(this, "Processing PEP file: '" + PEPFile + "', please wait...");
        dm.setBounds(100, 100, 600, 100);
        dm.setVisible(true);
        
        // Fresh result and error lists for this run; ssnAddedToHRV is not reset here.
        dataV = new Vector(1, 1);
        errorV = new Vector(1, 1);
        //Process PEP file...
        if (processPEPFile()) {
            updateContracts();
            
            checkForMissingRecords();
        }
        
        // Runs even when reading failed, so PEP200 rows staged before a failure do not carry into
        // the next import.
        clearPEPToPamEOYTable();
        
        dm.setVisible(false);
        
        tablePanel.removeAll();
        tableScroll.removeAll();
        // buttonPanel must exist at this point; the constructor's call to createTable made the
        // first one, and createTable below makes a new one.
        getContentPane().remove(buttonPanel);
        buttonPanel.removeAll();
        createTable();
        // Shown after the table is rebuilt, so the Errors button already reads the new errorV.
        if (errorV.size() > 0) {
            JOptionPane.showMessageDialog(null, "Errors were found while importing the End Of Year PEP File!"
                    + "\nPlease click the 'Errors' button to view these errors!", "Errors were found", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Writes this run's results and errors to the audit file, then builds a sortable, hideable
     * table from dataV and a new button panel. An empty dataV gets one blank row so the table
     * always has a row, and that placeholder is not written to the file.
     */
    private void createTable() {
        if (dataV.size() == 0) {
            Vector colsV = new Vector(1, 1);
            for (int i = 0; i < colNames.size(); i++) {
                colsV.add("");
            }
            dataV.add(colsV);
        } else {
            writeVectorToFile(dataV, colNames);
        }
        // Error rows follow the result rows in the same *-separated form, with no header or marker
        // line between them.
        if (errorV.size() > 0) {
            writeVectorToFile(errorV, errorColNames);
        }
        // Skipped before the first OK, when no audit file has been opened yet.
        if (bw != null) {
            try {
                writeRec("Audit ended at: " + pePersonnelFunctions.getCurrentDateAndTime() + ", in createTable() in peImportPEPEOYSalaryOnly!\n");
            } catch (Exception ex) {
                System.out.println("An error occurred, unable to write ending message to peImportPEPEOYSalaryOnly file, in createTable() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
            }
        }

        // fixVector turns the row vectors into a rows by seven array for the hiding model.
        Object[][] object = objArray.fixVector(dataV, dataV.size(), colNames.size());
        dataTableModel = new miscTableHide(object, colNames);
        // The JTable's model is the sorter wrapped around miscTableHide, so updateColumnVisibility
        // fires its structure change on the sorter and passes the flags to miscTableHide
        // separately.
        TableSorter dataTableSorter = new TableSorter(dataTableModel);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        dataTable = new JTable(dataTableSorter);
        dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        dataTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height - 175));
        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        new ExcelAdapter(dataTable);
        dataTable.getTableHeader().setBackground(master.getDefaultColor(3));
        // Must follow creating the JTable, because it fetches columns by index from that table's
        // column model.
        setColumnWidths();
        tableScroll = new JScrollPane(dataTable);
        tableScroll.setBackground(PamsColors.panelbg);
        tableScroll.repaint();
        tablePanel.add(tableScroll, BorderLayout.WEST);
        tablePanel.revalidate();
        tablePanel.repaint();
        
        createButtonPanel();
        
        System.out.println("Adding Button Panel, in createTable() in peImportPEPEOYSalaryOnly!");
        
        // Added after the table so the new panel takes the place of the one processImportRequest
        // removed.
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Builds Setup, the Hide Columns menu, Errors, Print and Quit. Setup shows the same setup
     * dialog again, so a second import starts from the last choices. Errors builds a new
     * MessagesDialog from the current errorV on every click, and shows a note instead when there
     * are no errors.
     */
    private void createButtonPanel() {
        buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(PamsColors.panelbg);
        UIButton setupBTN = new UIButton("Setup");
        setupBTN.setBackground(PamsColors.panelbg);
        setupBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                setupBoxDialog.setVisible(true);
            }
        });
        buttonPanel.add(setupBTN);
        // createMenus must run before ComboMenuBar is built, because it is what creates
        // columnsMenu.
        createMenus(dataTable);
        hideColBTN = new ComboMenuBar(columnsMenu);
        buttonPanel.add(hideColBTN);
        UIButton errorBTN = new UIButton("Errors");
        errorBTN.setBackground(PamsColors.panelbg);
        errorBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                if (errorV.size() > 0) {
                    // The MessagesDialog constructor builds and shows jframeMsgs itself; this line
                    // shows it again.
                    myErrorDialog = new MessagesDialog();
                    jframeMsgs.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(null, "No Errors were found to display!", "No messages", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        });
        buttonPanel.add(errorBTN);
        UIButton printBTN = new UIButton("Print");
        printBTN.setBackground(PamsColors.panelbg);
        printBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // Printing goes ahead only while qt is null or no longer alive.
                if (qt == null || !qt.isAlive()) {

                    // An empty table gives a message instead; otherwise the whole table goes to
                    // miscPrintJasperReport with the year and file path in the header lines.
                    if (dataTable.getRowCount() > 0) {
                        boolean printSelectedRows = true;
                        int[] rowPrint = dataTable.getSelectedRows();

                        if (rowPrint.length == 0) {
                            printSelectedRows = false;
                        }
                        String title = "Import End Of Year PEP Salary Only File Results";
                        String left1 = "Year: " + schoolYr;
                        String left2 = "";
                        String left3 = "PEP File: " + PEPFile;
                        String right1 = "";
                        String right2 = "";
                        String right3 = "";

                        String program = getVersion();

                        new miscPrintJasperReport(dataTable, 1, title, " ",
                                left2, left3, program, left1,
                                right1, right2, right3, "", 8, 8);
                    } else {
                        JOptionPane.showMessageDialog(null, "No Records were found to print!",
                                "No Records To Print", JOptionPane.OK_OPTION);
                    }
                }
            }
        });
        buttonPanel.add(printBTN);
        UIButton closeBTN = new UIButton("Quit");
        closeBTN.setBackground(PamsColors.panelbg);
        closeBTN.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent anEvent) {
                // Same cleanup as closing the window: closeAction before dispose.
                closeAction();
                dispose();
            }
        });
        buttonPanel.add(closeBTN);
    }

    /**
     * Text appended to the window titles and passed as the program name on printed reports.
     */
    private String getVersion() {
        return new String("  Version:  12.15.11.1"+ "  RS"+ "  peImportPEPEOYSalaryOnly.java");
    }

    /**
     * Reads the PEP file line by line. PEP100 lines update or create staff records right away.
     * PEP200 lines are only stored in the work table. Other lines are ignored. Returns false when
     * the file could not be read.
     */
    private boolean processPEPFile() {
        //Process the PEP file...
        dm.setTitle("Processing PEP File");
        dm.setText("Processing PEP Records....please wait!");
        // The loop reads until readLine returns null; for an empty file it never starts and the
        // method returns true with nothing processed.
        boolean stopProcessingFile = false;
        boolean fileRead = true;
        BufferedReader br = null;
        try {
            // A missing or unreadable file throws here, and the catch below reports it and returns
            // false.
            br = new BufferedReader(new FileReader(PEPFile));
            String line = br.readLine();
            if (line == null) {
                line = "";
                stopProcessingFile = true;
            }
            StringBuffer lineBuffer = new StringBuffer(line);
            while (!stopProcessingFile) {
                // The 999 test comes first, so a PEP100 or PEP200 line with 999 at zero-based
                // columns 19 to 21 is skipped as well. Other lines are told apart by their first
                // six characters, and lines of six characters or fewer are ignored.
                if (lineBuffer.length() > 22 && lineBuffer.substring(19, 22).equals("999")) {
                    //Lines with '999' at positions 19-22 are skipped...
                } else if (lineBuffer.length() > 6 && lineBuffer.substring(0, 6).equals("PEP100")) {
                    // Fixed zero-based columns: year 6-9, district 10-12, SSN 19-27, last name
                    // 28-47, suffix 48-50, first name 51-65, middle name 66-80. Reads below reach
                    // column 125, so a PEP100 line shorter than 126 characters throws
                    // StringIndexOutOfBoundsException, which the outer catch turns into a stopped
                    // import.
                    String lineschoolyr = lineBuffer.substring(6, 10).trim();
                    String lineSSN = lineBuffer.substring(19, 28);
                    // Names are uppercased, apostrophes become backticks, and the text is passed
                    // through removeAllUnwantedCharacters with a double quote, an asterisk and an
                    // ampersand in turn; the suffix is also passed a period. The SSN is kept as
                    // read, untrimmed.
                    String linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.
                            removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(lineBuffer.
                            substring(28, 48).toUpperCase().replace('\'', '`'), "\""), "*"), "&");
                    String linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.
                            removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.
                            removeAllUnwantedCharacters(lineBuffer.substring(48, 51).toUpperCase().replace('\'', '`'), "\""), "*"), "&"), ".");
                    String linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.
                            removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(lineBuffer.
                            substring(51, 66).toUpperCase().replace('\'', '`'), "\""), "*"), "&");
                    String linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.
                            removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(lineBuffer.
                            substring(66, 81).toUpperCase().replace('\'', '`'), "\""), "*"), "&");
                    // Blank experience years, PIP, total salary and minutes become 0 because
                    // insertPestaffRec parses all four with Integer.parseInt and updatePestaffRec
                    // parses the last three; a blank would throw there. Other fields stay as
                    // trimmed text.
                    String lineexpyr = lineBuffer.substring(97, 99).trim();
                    if (lineexpyr.equals("")) {
                        lineexpyr = "0";
                    }
                    String lineretire = lineBuffer.substring(99, 101).trim();
                    String linesabbatical = lineBuffer.substring(102, 103).trim();
                    String linepip = lineBuffer.substring(103, 109).trim();
                    if (linepip.equals("")) {
                        linepip = "0";
                    }
                    String linetotalsalary = lineBuffer.substring(109, 115).trim();
                    if (linetotalsalary.equals("")) {
                        linetotalsalary = "0";
                    }
                    String linesalaryreductcode = lineBuffer.substring(115, 117).trim();
                    String lineemptype = lineBuffer.substring(117, 118).trim();
                    String linecontractday = lineBuffer.substring(118, 123).trim();
                    String lineminute = lineBuffer.substring(123, 126).trim();
                    if (lineminute.equals("")) {
                        lineminute = "0";
                    }
                    dm.setText("Processing PEP 100 (Staff Demographic), ssn: '" + lineSSN + "', '" + linelastname + "', '" + linefirstname + "'");
                    // The record's own district is used for the PEP100 lookup, while the later
                    // PEP200 phase looks people up by logdistrictS.
                    String linedistrict = lineBuffer.substring(10, 13).trim();
                    
                    // Also refreshes the name fields; 0 means no personalinfo row for this SSN and
                    // district, which sends the line down the new-employee path.
                    int hrRecnum = getRecnumFromHR(lineSSN, linedistrict);
                    // A result row is added only when updatePestaffRec changed a row or inserted
                    // one; an employee whose stored values already match leaves no row and no
                    // error.
                    if (hrRecnum != 0) {
                        //Employee is on file...
                        if (updatePestaffRec(hrRecnum, lineSSN, lineschoolyr, lineexpyr, linesabbatical, linepip, linetotalsalary,
                                linesalaryreductcode, lineemptype, linecontractday, lineminute)) {
                            //Employee HR info was updated...
                            Vector colsV = new Vector(1, 1);
                            colsV.add((linelastname + " " + linegensuffix).trim());
                            colsV.add(linefirstname);
                            colsV.add(linemiddlename);
                            colsV.add(lineSSN);
                            colsV.add("");
                            colsV.add("");
                            colsV.add("Confidental Staff Record was updated!");
                            dataV.add(colsV);
                        }
                    } else {
                        //Employee is not on file, add them to HR...
                        linedistrict = lineBuffer.substring(10, 13).trim();
                        // Demographic fields are read only for new employees; sex and certificate
                        // type are uppercased, the rest trimmed.
                        String linesex = lineBuffer.substring(81, 82).toUpperCase().trim();
                        String linerace1 = lineBuffer.substring(82, 83).trim();
                        String linecerttype = lineBuffer.substring(83, 87).toUpperCase().trim();
                        String linecertno = lineBuffer.substring(87, 93).trim();
                        String linecertsuffix = lineBuffer.substring(93, 94).trim();
                        String linecertexcept = lineBuffer.substring(94, 95).trim();
                        String linehighestedu = lineBuffer.substring(95, 97).trim();
                        String lineretiree = lineBuffer.substring(101, 102).trim();
                        String lineemployeestatuscode;
                        // A line of 126 characters or fewer has no status code field, so 01 is
                        // used.
                        if (lineBuffer.length() > 126) {
                            lineemployeestatuscode = lineBuffer.substring(126, 128).trim();
                        } else {
                            lineemployeestatuscode = "01";
                        }
                        Vector linehqareaV = new Vector(1, 1);
                        // Zero-based columns 128 to 141 hold fourteen Y flags in hqCodeV order,
                        // read only when the line is longer than 142. Each Y appends its code, so
                        // the list is packed: Y at 130 and 135 gives ME then HE in slots 0 and 1,
                        // not in slots 2 and 7.
                        if (lineBuffer.length() > 142) {
                            Vector hqCodeV = new Vector(1, 1);
                            hqCodeV.add(0, "EL");
                            hqCodeV.add(1, "EFL");
                            hqCodeV.add(2, "ME");
                            hqCodeV.add(3, "MM");
                            hqCodeV.add(4, "MSC");
                            hqCodeV.add(5, "MSS");
                            hqCodeV.add(6, "MFL");
                            hqCodeV.add(7, "HE");
                            hqCodeV.add(8, "HM");
                            hqCodeV.add(9, "HSC");
                            hqCodeV.add(10, "HSS");
                            hqCodeV.add(11, "HFL");
                            hqCodeV.add(12, "HA");
                            hqCodeV.add(13, "PAR");
                            if (lineBuffer.substring(128, 129).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(0).toString().trim());
                            }
                            if (lineBuffer.substring(129, 130).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(1).toString().trim());
                            }
                            if (lineBuffer.substring(130, 131).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(2).toString().trim());
                            }
                            if (lineBuffer.substring(131, 132).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(3).toString().trim());
                            }
                            if (lineBuffer.substring(132, 133).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(4).toString().trim());
                            }
                            if (lineBuffer.substring(133, 134).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(5).toString().trim());
                            }
                            if (lineBuffer.substring(134, 135).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(6).toString().trim());
                            }
                            if (lineBuffer.substring(135, 136).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(7).toString().trim());
                            }
                            if (lineBuffer.substring(136, 137).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(8).toString().trim());
                            }
                            if (lineBuffer.substring(137, 138).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(9).toString().trim());
                            }
                            if (lineBuffer.substring(138, 139).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(10).toString().trim());
                            }
                            if (lineBuffer.substring(139, 140).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(11).toString().trim());
                            }
                            if (lineBuffer.substring(140, 141).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(12).toString().trim());
                            }
                            if (lineBuffer.substring(141, 142).equals("Y")) {
                                linehqareaV.add(hqCodeV.get(13).toString().trim());
                            }
                        }
                        // Pads to exactly fourteen entries because insertPersonalinfoRec binds
                        // indexes 0 to 13; the packed example becomes ME, HE and twelve empty
                        // strings.
                        int needed = 14 - linehqareaV.size();
                        for (int i = 0; i < needed; i++) {
                            linehqareaV.add("");
                        }
                        
                        // Race and education codes are mapped to list entries, or to an empty
                        // string when none matches. A false return, such as when no staff ID could
                        // be made, adds neither a result row nor an error row.
                        if (insertPersonalinfoRec(lineSSN, linedistrict, linelastname, linegensuffix, linefirstname, linemiddlename,
                                convertEthnic(linerace1), linesex, linecerttype, linecertno, linecertsuffix, linecertexcept,
                                lineretire, lineretiree, linehqareaV, lineemployeestatuscode, convertEduLvl(linehighestedu))) {
                            //Employee was added to the HR system...
                            ssnAddedToHRV.add(lineSSN);
                            // The SSN was recorded as new right after the personalinfo insert,
                            // before pestaff, so even if this insert fails updateContracts adds
                            // all of its site positions and the salary spread skips it. The recnum
                            // is looked up again because the insert does not return it.
                            if (insertPestaffRec(getRecnumFromHR(lineSSN, linedistrict), lineSSN, lineschoolyr, lineexpyr, linesabbatical,
                                    linepip, linetotalsalary, linesalaryreductcode, lineemptype, linecontractday, lineminute)) {
                                //Added to PeStaff...
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR!");
                                dataV.add(colsV);
                            } else {
                                //Not added to PeStaff...
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR, but Confidental Staff Record was not inserted!");
                                dataV.add(colsV);
                            }
                        }
                    }
                } else if (lineBuffer.length() > 6 && lineBuffer.substring(0, 6).equals("PEP200")) {
                    //Add record to the peptopameoy table...
                    insertIntoPeptopameoy(lineBuffer);
                }
                //Get the next line of text...
                String myNewLine = br.readLine();
                // A null read ends the loop; the empty buffer it leaves is never examined because
                // the loop condition is tested first.
                if (myNewLine == null) {
                    stopProcessingFile = true;
                    myNewLine = "";
                }
                lineBuffer = new StringBuffer(myNewLine);
            }
        } catch (Exception ex) {
            // Any exception, including a short PEP100 line or an exception from the code lookups,
            // abandons the rest of the file. Rows already written stay, and the false return makes
            // processImportRequest skip the contract and missing-record steps.
            System.out.println("An error occurred, could not read file: '" + PEPFile + "', in processPEPFile() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            fileRead = false;
            JOptionPane.showMessageDialog(null, "An error occurred, could not read file: '" + PEPFile + "'! The import was stopped.",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeBufferedReader(br);
        return fileRead;
    }
    /**
     * Adds site positions for staged PEP200 rows that HR lacks, then calls
     * updateMinutesAndSalaryInformation. An exception in the query or loop skips the salary step
     * as well, because that call sits inside the same try.
     */
    private void updateContracts() {
        // Get each unique site position that was processed in the PEP file...
        ResultSet rs = null;
        dm.setTitle("Processing PEP 200 (Site Position) Records");
        dm.setText("Processing PEP 200 (Site Position) Records....please wait!");
        try {
            // distinct on keeps one row per SSN, site, object, function, begin and end, so
            // duplicated PEP200 lines are visited once here, while addPesitposRec still inserts
            // one position for each matching staged line.
            rs = dlink.executeQuery("select distinct on (pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend) pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend, pepschoolyr, pepsiteflag from peptopameoy order by pepssn", true);
            // first() tests for any row and beforeFirst() rewinds so next() starts at the first
            // row; this relies on a scrollable result set.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String ssn = pePersonnelFunctions.getValue(rs, "pepssn");
                    String pepSchoolYear = pePersonnelFunctions.getValue(rs, "pepschoolyr");
                    String pepSite = pePersonnelFunctions.getValue(rs, "pepsite");
                    String pepObject = pePersonnelFunctions.getValue(rs, "pepobj");
                    String pepFunction = pePersonnelFunctions.getValue(rs, "pepfunc");
                    String pepBeginDate = pePersonnelFunctions.getValue(rs, "pepbegin");
                    String pepEndDate = pePersonnelFunctions.getValue(rs, "pepend");
                    // PEP200 people are looked up by logdistrictS rather than a district from the
                    // file; the call also sets the name fields shown in the status text and in
                    // rows added by addPesitposRec.
                    int hrRecnum = getRecnumFromHR(ssn, logdistrictS);
                    dm.setText("Processing PEP 200 (Site Position) Record for SSN: '" + ssn + "' '"
                            + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
                    // A query error returns -1, which is not 0, so in that case positions are
                    // added only when the SSN is new this session.
                    int countPesitposSsnSiteObjFuncBeginEnd = countPesitposForSsnSiteObjFuncBeginEnd(hrRecnum, ssn, pepSchoolYear, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
                    // Employees added this session always get positions; for others, positions are
                    // added only when HR has none for the year at this site, object and function.
                    if (ssnAddedToHRV.contains(ssn) || countPesitposSsnSiteObjFuncBeginEnd == 0) { //If the employee has no matching Site Position Records, or was just added to HR...
                        addPesitposRec(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
                    } // Otherwise, do nothing, all of the site position records should be up to date...
                }
            }
            
            // Runs after every insert above, so the counts used as divisors include the positions
            // just added.
            updateMinutesAndSalaryInformation();
        } catch (Exception ex) {
            System.out.println("An error occurred while updating the PEP 200 (Site Position) Records, in updateContracts() in peImportPEPEOYSalaryOnly");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while updating the PEP 200 (Site Position) Records!",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeResultSet(rs);
    }

    /**
     * Spreads staged salary and minute totals over each existing employee's HR positions. With
     * multiple contracts it visits each SSN, object and function group and uses the
     * object-function count and update; otherwise it visits each SSN once and uses the
     * all-positions pair. The current row is passed down, and the helpers read pepssn, pepschoolyr
     * and, for groups, pepobj and pepfunc from it without moving the cursor.
     */
    private void updateMinutesAndSalaryInformation() {
        // Get each unique employee SSN that was processed in the PEP file (and has contract records... because they're in the peptopameoy table)
        ResultSet rs = null;
        dm.setTitle("Updating Annual Minutes and Salary Information");
        dm.setText("Updating Annual Minutes and Salary Information....please wait!");
        try {
            if (payrollHasMultipleContracts) {
                //Update all unique Site Position Records for employees by their object-function...
                rs = dlink.executeQuery("select distinct on (pepssn, pepobj, pepfunc) pepssn, pepobj, pepfunc, pepschoolyr from peptopameoy order by pepssn", true);
            } else {
                //Update all Site Position Records (of an employee) in the same fashion...
                rs = dlink.executeQuery("select distinct on (pepssn) pepssn, pepschoolyr, pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, pepsal3, "
                        + "pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, pepsaltype5 from peptopameoy order by pepssn", true);
            }
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String ssn = pePersonnelFunctions.getValue(rs, "pepssn");
                    // Employees added this session already had salaries written when
                    // addPesitposRec inserted their positions, so they are left alone.
                    if (!ssnAddedToHRV.contains(ssn)) {
                        int hrRecnum = getRecnumFromHR(ssn, logdistrictS);
                        // 0 means no personalinfo row for this SSN in logdistrictS; it becomes an
                        // error row with only the SSN filled in.
                        if (hrRecnum == 0) {
                            //Employee was not found in HR, report it as an error...
                            Vector colsV = new Vector(1, 1);
                            colsV.add("");
                            colsV.add("");
                            colsV.add("");
                            colsV.add(ssn);
                            colsV.add("");
                            colsV.add("");
                            colsV.add("Employee was not found in the HR system!");
                            errorV.add(colsV);
                        } else {
                            // The name fields here were just set by getRecnumFromHR for this SSN,
                            // and the count helper is evaluated before the update so it serves as
                            // that update's divisor.
                            dm.setText("Updating Annual Minues and Salary Information for SSN: '" + ssn + "' '"
                                    + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
                            //If the employee was found in HR And the record was not recently added to HR, then update the contracts and the employee's salary information...
                            if (payrollHasMultipleContracts) {
                                //Update all unique Site Position Records for employees by their object-function...
                                updatePesitposRecSalaryByObjFunc(hrRecnum, countPesitposRecObjFunc(hrRecnum, rs), rs);
                            } else {
                                //Update all Site Position Records (of an employee) in the same fashion...
                                updatePesitposRecSalaryAll(hrRecnum, countPesitposRecAll(hrRecnum, rs), rs);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while updating Annual Minutes and Salary Information, in updateMinutesAndSalaryInformation() in peImportPEPEOYSalaryOnly");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while updating Annual Minutes and Salary Information!",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
    }

    /**
     * Reports HR employees for the year in logdistrictS whose SSN has no staged PEP200 row and,
     * with multiple contracts, each of their object-function pairs with no staged row. It reads
     * the staged rows, so it must run before the work table is emptied. Only PEP200 lines are
     * staged, so a person who appears in the file only as PEP100 is still reported.
     */
    private void checkForMissingRecords() {

        dm.setTitle("Checking for records in HR that are not in the PEP File");
        dm.setText("Checking for records in HR that are not in the PEP File....please wait!");

        ResultSet getPesitposRS = null;
        ResultSet peptopameoyForSsnObjFuncRS = null;
        ResultSet rs = null;
        // The cutoff is June 30 of the selected year plus one: for year N, hire and begin dates
        // are compared with 06/30/(N+1).
        String endOfSchoolYearS = (pePersonnelFunctions.parseInteger(schoolYr) + 1) + "";

        // The query keeps people with a position in the year outside the excluded objects, a job
        // class other than S, hired by the cutoff, not left before the position began, and with
        // the position begun by the cutoff. The year, cutoff and district are pasted into the SQL
        // text, and distinct collapses several positions of one person into one row.
        try {
            //Get SSN's in HR that are on file for the selected year, but were not in the PEP file...
            rs = dlink.executeQuery("select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, personalinfo.recnum "
            + "from personalinfo, pesitpos where (pejobclass is null or btrim(pejobclass) != 'S') and (pehiredate is null "
                    + "or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + "') "
            + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate) "
            + "and pesitpos.ref = personalinfo.recnum and schoolyr = '" + schoolYr + "' and obj not in (" + subcodesListS + ") "
            + "and to_date(begindate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + "' "
            + "and personalinfo.pedistrict='" + logdistrictS + "' order by pelastname, pefirstname desc", true);
            // Rewinds without a first() check; next() simply returns false on an empty result.
            rs.beforeFirst();
            while (rs.next()) {
                // Each person has a separate try, so a failed lookup for one is printed and the
                // loop moves on without a dialog.
                try {
                    String firstName = pePersonnelFunctions.getValue(rs, "pefirstname");
                    String suffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
                    String lastName = pePersonnelFunctions.getValue(rs, "pelastname");
                    String middleName = pePersonnelFunctions.getValue(rs, "pemiddlename");
                    String ssn = pePersonnelFunctions.getValue(rs, "pessn");
                    dm.setText("Checking PEP File for SSN: '" + ssn + "', '" + pePersonnelFunctions.getFullName(firstName, middleName, lastName, suffix)+"'");
                    
                    getPeptopameoyForSsn.setString(1, ssn);
                    peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
                    // No staged row for the SSN at all gives this error, and the per-contract
                    // check below still runs and can add more rows for the same person.
                    if (!peptopameoyForSsnObjFuncRS.first()) { //If the record wasn't found in the PEP file, then add it to the error vector...
                        Vector colsV = new Vector(1, 1);
                        colsV.add(lastName + " " + suffix);
                        colsV.add(firstName);
                        colsV.add(middleName);
                        colsV.add(ssn);
                        colsV.add("");
                        colsV.add("");
                        colsV.add("Employee found in HR but was not found in the PEP file!");
                        errorV.add(colsV);
                    }
                    if (payrollHasMultipleContracts) {
                        //Check each of the employee's contracts against the PEP file...
                        getPesitposForSsn.setString(1, pePersonnelFunctions.getValue(rs, "recnum"));
                        getPesitposForSsn.setString(2, schoolYr);
                        // One row comes back per object-function pair of this person's positions
                        // for the year, outside the excluded objects.
                        getPesitposRS = getPesitposForSsn.executeQuery();
                        if (getPesitposRS.first()) { //The employee has contracts...
                            getPesitposRS.beforeFirst();
                            while (getPesitposRS.next()) {
                                getPeptopameoyForSsnObjFunc.setString(1, pePersonnelFunctions.getValue(rs, "pessn"));
                                getPeptopameoyForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(getPesitposRS, "obj"));
                                getPeptopameoyForSsnObjFunc.setString(3, pePersonnelFunctions.getValue(getPesitposRS, "func"));
                                peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
                                if (!peptopameoyForSsnObjFuncRS.first()) { //If the contract wasn't in the PEP file, then add it to the error vector...
                                    Vector colsV = new Vector(1, 1);
                                    colsV.add(pePersonnelFunctions.getValue(rs, "pelastname") + " " + pePersonnelFunctions.getValue(rs, "pegensuffix"));
                                    colsV.add(pePersonnelFunctions.getValue(rs, "pefirstname"));
                                    colsV.add(pePersonnelFunctions.getValue(rs, "pemiddlename"));
                                    colsV.add(pePersonnelFunctions.getValue(rs, "pessn"));
                                    colsV.add("");
                                    // Object and function are joined with no separator, so object
                                    // 123 and function 4567 show as 1234567.
                                    colsV.add(pePersonnelFunctions.getValue(getPesitposRS, "obj") + pePersonnelFunctions.getValue(getPesitposRS, "func"));
                                    colsV.add("Contract found in HR but was not found in the PEP file");
                                    errorV.add(colsV);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    System.out.println("An error occcurred while processing HR records, in checkForMissingRecords() in peImportPEPEOYSalaryOnly!");
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while executing SQL Query, in checkForMissingRecords() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query, unable to set up statement to retrieve records from pepToPamEOY table for each SSN. "
                    + "No contracts will be added or updated!", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        pePersonnelFunctions.closeResultSet(getPesitposRS);
        pePersonnelFunctions.closeResultSet(peptopameoyForSsnObjFuncRS);
        pePersonnelFunctions.closeResultSet(rs);
    }
    
    /**
     * Zeroes the minutes and all five salaries and nulls their fund and code columns on positions
     * matching recnum, year, object and function. Null arguments become empty strings, a blank
     * recnum makes the call do nothing, and an SQL error is reported in a dialog rather than
     * thrown.
     */
    private void clearSalaryInformationOnContract(String hrRecnum, String schoolYear, String object, String function) {
        hrRecnum = hrRecnum == null ? "" : hrRecnum.trim();
        schoolYear = schoolYear == null ? "" : schoolYear.trim();
        object = object == null ? "" : object.trim();
        function = function == null ? "" : function.trim();
        if (!hrRecnum.equals("")) {
            try {
                clearContractSalaryInformation.setString(1, hrRecnum);
                clearContractSalaryInformation.setString(2, schoolYear);
                clearContractSalaryInformation.setString(3, object);
                clearContractSalaryInformation.setString(4, function);
                clearContractSalaryInformation.executeUpdate();
            } catch (Exception ex) {
                System.out.println("An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File, in clearSalaryInformationOnContract() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File!",
                        "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Empties the work table. The count runs first, so when the table is missing its exception
     * skips the truncate; failures are only printed.
     */
    private void clearPEPToPamEOYTable() {
        try {
            dlink.execute("select count(*) from pepToPamEOY", true);
            dlink.execute("truncate table pepToPamEOY", true);
        } catch (Exception ex) {
            System.out.println("An error occurred while truncating pepToPamEOY table, in clearPEPToPamEOYTable() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes each row as one audit line, joining its first headerV.size() cells with *. A row A,
     * B, empty, S, empty, empty, Added becomes A*B**S***Added. Every row needs at least as many
     * cells as the header, and a null cell after the first prints as null.
     */
    private void writeVectorToFile(Vector myVector, Vector headerV) {

        for (int i = 0; i < myVector.size(); i++) {
            String temp = "";
            Vector rowV = (Vector) myVector.get(i);
            for (int col = 0; col < headerV.size(); col++) {
                if (col == 0) {
                    temp = rowV.get(col).toString();
                } else {
                    temp = temp + "*" + rowV.get(col);
                }
            }
            writeRec(temp);
        }

    }

    /**
     * Writes a line separator before the text, so each record starts on a new line. Any exception,
     * including a null writer before the first OK, is printed and not thrown.
     */
    private void writeRec(String writeString) {
        try {
            bw.newLine();
            bw.write(writeString);
        } catch (Exception ex) {
            System.out.println("An error occurred while writing change record, in writeRec() in peImportPEPEOYSalaryOnly: "+ writeString);
            ex.printStackTrace();
        }
    }

    /**
     * Gives each of the seven columns a plain renderer and a width by header text: Site and
     * Obj/Func 60, SSN 80, the three names 150, Action Taken 300. It runs again after every
     * visibility change because a structure change rebuilds the columns with default widths.
     */
    private void setColumnWidths() {
        for (int i = 0; i < colNames.size(); i++) {
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            TableColumn column;
            column = dataTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
            if (column.getHeaderValue().equals("Site")
                    || column.getHeaderValue().equals("Obj/Func")) {
                column.setPreferredWidth(60);
            } else if (column.getHeaderValue().equals("SSN")) {
                column.setPreferredWidth(80);
            } else if (column.getHeaderValue().equals("Last Name")
                    || column.getHeaderValue().equals("First Name")
                    || column.getHeaderValue().equals("Middle Name")) {
                column.setPreferredWidth(150);
            } else if (column.getHeaderValue().equals("Action Taken")) {
                column.setPreferredWidth(300);
            }
        }
    }

    /**
     * The first item is a plain Hide Columns entry, so the checkbox for column c sits at menu
     * index c+1, which the checkbox listener relies on.
     */
    private void createMenus(JTable myTable) {
        columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < colNames.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu, columnsVisible));
        }
    }

    /**
     * The parameters columnsMenu and columnsVisible hide the fields of the same name; createMenus
     * passes the fields themselves, so both refer to the same objects.
     */
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu, boolean[] columnsVisible) {
        columnsVisible[col] = true;
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        checkboxMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peImportPEPEOYSalaryOnly!");
                    // Finds the column by matching the checkbox label against colNames, then reads
                    // that checkbox back from the menu at index c+1 for its new state.
                    for (int c = 0; c < colNames.size(); c++) {
                        if (e.getActionCommand().equals(colNames.get(c).toString())) {
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            updateColumnVisibility(myTable, c, check.isSelected());
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in peImportPEPEOYSalaryOnly!");
                    eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

    /**
     * Records the flag, hands the whole array to miscTableHide, fires a structure change on the
     * JTable's model, which is the sorter, so the columns are rebuilt, then reapplies the widths.
     */
    public void updateColumnVisibility(JTable temp, int index, boolean visible) {
        columnsVisible[index] = visible;
        dataTableModel.updateColumnsVisible(columnsVisible);
        ((AbstractTableModel) temp.getModel()).fireTableStructureChanged();
        setColumnWidths();
    }

    /**
     * Stages one PEP200 line. Zero-based fields: year 6-9, site 13-18, SSN 19-27, begin 28-35,
     * object 36-38, function 39-42, end 43-50, minutes 51-56, then five salary slots of nine
     * characters from 57, each salary six, fund two and type one; slot 2 starts at 66, slot 5 at
     * 93, and the site flag is at 102. Lines under 103 characters are rejected.
     */
    private void insertIntoPeptopameoy(StringBuffer lineBuffer) {
        if (lineBuffer.length() >= 103) {
            String functionCode = lineBuffer.substring(39, 43).trim();
            String objectCode = lineBuffer.substring(36, 39).trim();
            String schoolyr = lineBuffer.substring(6, 10).trim();
            String site = lineBuffer.substring(13, 19).trim();
            String ssn = lineBuffer.substring(19, 28).trim();
            try {
                // A blank minutes or first salary field makes parseInt fail and the line is not
                // stored. Blank salary fields in slots 2 to 5 count as zero.
                int minutes = Integer.parseInt(lineBuffer.substring(51, 57).trim());
                int salary1 = Integer.parseInt(lineBuffer.substring(57, 63).trim());
                int salary2 = parseIntBlankAsZero(lineBuffer.substring(66, 72).trim());
                int salary3 = parseIntBlankAsZero(lineBuffer.substring(75, 81).trim());
                int salary4 = parseIntBlankAsZero(lineBuffer.substring(84, 90).trim());
                int salary5 = parseIntBlankAsZero(lineBuffer.substring(93, 99).trim());

                insertIntoPeptopameoy.setString(1, ssn);
                insertIntoPeptopameoy.setString(2, schoolyr);
                insertIntoPeptopameoy.setString(3, site);
                // Begin and end are passed as text and converted by to_date with MMddyyyy in the
                // SQL, so a bad date fails the insert for this line only.
                insertIntoPeptopameoy.setString(4, lineBuffer.substring(28, 36).trim());
                insertIntoPeptopameoy.setString(5, lineBuffer.substring(43, 51).trim());
                insertIntoPeptopameoy.setString(6, objectCode);
                insertIntoPeptopameoy.setString(7, functionCode);
                insertIntoPeptopameoy.setInt(8, minutes);
                insertIntoPeptopameoy.setInt(9, salary1);
                insertIntoPeptopameoy.setString(10, lineBuffer.substring(63, 65).trim());
                insertIntoPeptopameoy.setString(11, lineBuffer.substring(65, 66).trim());
                insertIntoPeptopameoy.setInt(12, salary2);
                insertIntoPeptopameoy.setString(13, lineBuffer.substring(72, 74).trim());
                insertIntoPeptopameoy.setString(14, lineBuffer.substring(74, 75).trim());
                insertIntoPeptopameoy.setInt(15, salary3);
                insertIntoPeptopameoy.setString(16, lineBuffer.substring(81, 83).trim());
                insertIntoPeptopameoy.setString(17, lineBuffer.substring(83, 84).trim());
                insertIntoPeptopameoy.setInt(18, salary4);
                insertIntoPeptopameoy.setString(19, lineBuffer.substring(90, 92).trim());
                insertIntoPeptopameoy.setString(20, lineBuffer.substring(92, 93).trim());
                insertIntoPeptopameoy.setInt(21, salary5);
                insertIntoPeptopameoy.setString(22, lineBuffer.substring(99, 101).trim());
                insertIntoPeptopameoy.setString(23, lineBuffer.substring(101, 102).trim());
                insertIntoPeptopameoy.setString(24, lineBuffer.substring(102, 103).trim());
                insertIntoPeptopameoy.executeUpdate();
            } catch (Exception ex) {
                // A parse or insert failure shows a dialog and drops only this line;
                // processPEPFile then reads the next one.
                System.out.println("An error occurred while inserting record into peptopameoy table for SSN: '" + ssn + "' School Year: '" + schoolyr + 
                        "' at Site: '" + site + "', Object-Function Code: '" + objectCode + "-" + functionCode + "' in insertIntoPeptopameoy() in peImportPEPEOYSalaryOnly, SQL Query: "
                        +insertIntoPeptopameoy.toString());
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while inserting record into peptopameoy table for SSN: '" + ssn + "' School Year: '" + schoolyr + "' at Site: '" + site + "', "
                        + "Object-Function Code: '" + objectCode + "-" + functionCode + "'!", "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
        } else {
            // Short lines are reported and not staged; reading continues with the next line.
            System.out.println("An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "', in insertIntoPeptopameoy() in peImportPEPEOYSalaryOnly!");
            JOptionPane.showMessageDialog(null, "An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
    }

    /**
     * A blank field is 0; any other text must parse, or NumberFormatException is thrown.
     */
    private static int parseIntBlankAsZero(String field) {
        return field.equals("") ? 0 : Integer.parseInt(field);
    }

    /**
     * Returns the first entry whose text before its first '-' equals the code, cut at its first
     * space. Entry AB-CD EF with code AB gives AB-CD; no match gives an empty string. Each entry
     * must hold a '-' and a space, or substring throws, and nothing here catches that before
     * processPEPFile does.
     */
    private String convertEduLvl(String eduLvl) {
        for (int i = 0; i < eduLvlV.size(); i++) {
            if (eduLvlV.get(i).toString().substring(0, eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl)) {
                return eduLvlV.get(i).toString().substring(0, eduLvlV.get(i).toString().indexOf(" "));
            }
        }
        return "";
    }

    /**
     * Same lookup as convertEduLvl over the race list: the text before the first '-' must equal
     * the code, and the entry up to its first space is returned, or an empty string when nothing
     * matches.
     */
    private String convertEthnic(String ethnic) {
        for (int i = 0; i < ethnicV.size(); i++) {
            if (ethnicV.get(i).toString().substring(0, ethnicV.get(i).toString().indexOf("-")).equals(ethnic)) {
                return ethnicV.get(i).toString().substring(0, ethnicV.get(i).toString().indexOf(" "));
            }
        }
        return "";
    }

    /**
     * Compares six stored pestaff values for the person and year with the file's and rewrites all
     * six together when any non-blank file value differs. Experience years and sabbatical are used
     * only when no row exists for the year, in which case insertPestaffRec creates one. Returns
     * true only when a row was written.
     */
    private boolean updatePestaffRec(int hrRecnum, String ssn, String schoolYr, String expyr, String sabbatical, String pip, String totalSalary,
            String salaryReductionCode, String empType, String contractDayCount, String workDayMinuteCount) {
        boolean recChanged = false;
        if (hrRecnum != 0) {
            ResultSet rs = null;
            try {
                getPestaff.setInt(1, hrRecnum);
                getPestaff.setString(2, schoolYr);
                rs = getPestaff.executeQuery();
                if (rs.first()) {
                    // Values are compared as text, so file 001500 against stored 1500 counts as a
                    // change and the row is rewritten with 1500. PIP, total salary and minutes
                    // arrive as 0 when blank in the file, so for those three a blank field
                    // replaces a stored value with 0.
                    String dbPip = pePersonnelFunctions.getValue(rs, "pip");
                    String dbTotalSalary = pePersonnelFunctions.getValue(rs, "totalsalary");
                    String dbSalaryReductionCode = pePersonnelFunctions.getValue(rs, "salaryreductcode");
                    String dbEmpType = pePersonnelFunctions.getValue(rs, "emptype");
                    String dbContractDayCount = pePersonnelFunctions.getValue(rs, "contractday");
                    String dbWorkDayMinuteCount = pePersonnelFunctions.getValue(rs, "minute");
                    //Compare both sets and see if any values need updating
                    if (!pip.equals("") && !dbPip.equals(pip)) {
                        dbPip = pip;
                        recChanged = true;
                    }
                    if (!totalSalary.equals("") && !dbTotalSalary.equals(totalSalary)) {
                        dbTotalSalary = totalSalary;
                        recChanged = true;
                    }
                    if (!salaryReductionCode.equals("") && !dbSalaryReductionCode.equals(salaryReductionCode)) {
                        dbSalaryReductionCode = salaryReductionCode;
                        recChanged = true;
                    }
                    if (!empType.equals("") && !dbEmpType.equals(empType)) {
                        dbEmpType = empType;
                        recChanged = true;
                    }
                    if (!contractDayCount.equals("") && !dbContractDayCount.equals(contractDayCount)) {
                        dbContractDayCount = contractDayCount;
                        recChanged = true;
                    }
                    if (!workDayMinuteCount.equals("") && !dbWorkDayMinuteCount.equals(workDayMinuteCount)) {
                        dbWorkDayMinuteCount = workDayMinuteCount;
                        recChanged = true;
                    }
                    // All three numeric values are parsed before any parameter is bound, so a
                    // non-numeric stored value cancels the whole update and the method returns
                    // false.
                    if (recChanged) {
                        try {
                            int Pip = Integer.parseInt(dbPip);
                            int totalS = Integer.parseInt(dbTotalSalary);
                            int minute = Integer.parseInt(dbWorkDayMinuteCount);
                            //Everything's okay, update fields with changed values
                            updatePestaff.setInt(1, Pip);
                            updatePestaff.setInt(2, totalS);
                            updatePestaff.setString(3, dbSalaryReductionCode);
                            updatePestaff.setString(4, dbEmpType);
                            updatePestaff.setString(5, dbContractDayCount);
                            updatePestaff.setInt(6, minute);
                            updatePestaff.setInt(7, hrRecnum);
                            updatePestaff.setString(8, schoolYr);
                            updatePestaff.executeUpdate();
                        } catch (Exception ex) {
                            recChanged = false;
                            System.out.println("An error occurred while updating pestaff record for SSN: '" + ssn 
                                    + "', record was not updated, in updatePestaffRec() in peImportPEPEOYSalaryOnly!");
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(null, "An error occurred while updating pestaff record for SSN: '" + ssn + "', record was not updated!" + "\n" + ex.getMessage(),
                                    "ERROR", JOptionPane.ERROR_MESSAGE);
                            dm.toFront();
                        }
                    }
                } else {
                    // No pestaff row exists for this year yet, so one is inserted from the file
                    // values and its result becomes the return value.
                    recChanged = insertPestaffRec(hrRecnum, ssn, schoolYr, expyr, sabbatical, pip, totalSalary, 
                            salaryReductionCode, empType, contractDayCount, workDayMinuteCount);
                }
            } catch (Exception ex) {
                recChanged = false;
                System.out.println("An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated, in updatePestaffRec() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated!",
                        "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
            pePersonnelFunctions.closeResultSet(rs);
        } else {
            // Reached only for recnum 0; processPEPFile calls this method only after a nonzero
            // lookup.
            System.out.println("An error occurred, the following Employee SSN: '" + ssn + "', is not saved in the Human Resource Database, in updatePestaffRec() in peImportPEPEOYSalaryOnly!");
            JOptionPane.showMessageDialog(null, "An error occurred, the following Employee SSN: '" + ssn 
                    + "', is not saved in the Human Resource Database!", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        return recChanged;
    }    
    
    /**
     * Looks up personalinfo by SSN and trimmed district and returns its recnum, or 0 when absent
     * or on error; 0 is the not-found value every caller tests. With several matches the first row
     * returned wins.
     */
    private int getRecnumFromHR(String ssn, String distS) {
        if (distS == null) {
            distS = "";
        }
        distS = distS.trim();
        int recnum = 0;
        ResultSet rs = null;
        // Cleared before the query so a miss or an error cannot leave the previous person's names
        // in the fields.
        firstname = "";
        middlename = "";
        lastname = "";
        gensuffix = "";
        try {
            getPersonalinfo.setString(1, ssn);
            getPersonalinfo.setString(2, distS);
            rs = getPersonalinfo.executeQuery();
            if (rs.first()) {
                recnum = rs.getInt("recnum");
                firstname = pePersonnelFunctions.getValue(rs, "pefirstname");
                middlename = pePersonnelFunctions.getValue(rs, "pemiddlename");
                lastname = pePersonnelFunctions.getValue(rs, "pelastname");
                gensuffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retreiving HR Record Number for SSN: '" + ssn + "', in getRecnumFromHR() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retreiving HR Record Number for SSN: '" + ssn + "'!",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeResultSet(rs);
        return recnum;
    }

    /**
     * Inserts a personalinfo row with a new staff ID from generateNewStaffID, made on the central
     * office statement for this district. peleave is always N, and hqAreaV must hold fourteen
     * entries for parameters 17 to 30. Returns true only when the insert ran.
     */
    private boolean insertPersonalinfoRec(String ssn, String district, String lastName, String suffix, String firstName,
            String middleName, String race, String sex, String certType, String certNo, String certSuffix, String certExcept, 
            String retire, String retiree, Vector hqAreaV, String employeeStatusCode, String eduLvl) {
        boolean hrRecordInserted = false;
        String staffID = pePersonnelFunctions.generateNewStaffID(ssn, "Record not added for SSN " + ssn
                , "Record not added.", coStmt, district);
        // An empty staff ID skips the insert and returns false.
        if (!staffID.equals("")) {
            try {
                insertIntoPersonalinfo.setString(1, district);
                insertIntoPersonalinfo.setString(2, ssn);
                insertIntoPersonalinfo.setString(3, staffID);
                insertIntoPersonalinfo.setString(4, lastName);
                insertIntoPersonalinfo.setString(5, suffix);
                insertIntoPersonalinfo.setString(6, firstName);
                insertIntoPersonalinfo.setString(7, middleName);
                insertIntoPersonalinfo.setString(8, race);
                insertIntoPersonalinfo.setString(9, sex);
                insertIntoPersonalinfo.setString(10, certType);
                insertIntoPersonalinfo.setString(11, certNo);
                insertIntoPersonalinfo.setString(12, certSuffix);
                insertIntoPersonalinfo.setString(13, certExcept);
                insertIntoPersonalinfo.setString(14, retire);
                insertIntoPersonalinfo.setString(15, retiree);
                insertIntoPersonalinfo.setString(16, "N");
                insertIntoPersonalinfo.setString(17, hqAreaV.get(0).toString());
                insertIntoPersonalinfo.setString(18, hqAreaV.get(1).toString());
                insertIntoPersonalinfo.setString(19, hqAreaV.get(2).toString());
                insertIntoPersonalinfo.setString(20, hqAreaV.get(3).toString());
                insertIntoPersonalinfo.setString(21, hqAreaV.get(4).toString());
                insertIntoPersonalinfo.setString(22, hqAreaV.get(5).toString());
                insertIntoPersonalinfo.setString(23, hqAreaV.get(6).toString());
                insertIntoPersonalinfo.setString(24, hqAreaV.get(7).toString());
                insertIntoPersonalinfo.setString(25, hqAreaV.get(8).toString());
                insertIntoPersonalinfo.setString(26, hqAreaV.get(9).toString());
                insertIntoPersonalinfo.setString(27, hqAreaV.get(10).toString());
                insertIntoPersonalinfo.setString(28, hqAreaV.get(11).toString());
                insertIntoPersonalinfo.setString(29, hqAreaV.get(12).toString());
                insertIntoPersonalinfo.setString(30, hqAreaV.get(13).toString());
                insertIntoPersonalinfo.setString(31, employeeStatusCode);
                insertIntoPersonalinfo.setString(32, eduLvl);
                insertIntoPersonalinfo.executeUpdate();
                hrRecordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting personalinfo record for SSN: '" + ssn + "', record not added, in insertPersonalinfoRec() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Unable to add record to personalinfo table for staff SSN: '" + ssn + "', record not added!",
                        "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
        }
        return hrRecordInserted;
    }

    /**
     * Inserts a pestaff row for the recnum and year. Experience years, PIP, total salary and
     * minutes must parse as integers; a failure is reported in a dialog and returns false. A
     * recnum of 0 returns false without any message.
     */
    private boolean insertPestaffRec(int hrRecnum, String ssn, String schoolYr, String expyr, String sabbatical, String pip, 
            String totalSalary, String salaryReductionCode, String empType, String contractDayCount, String workDayMinuteCount) {
        boolean recordInserted = false;
        if (hrRecnum != 0) {
            try {
                // Parsing happens before any parameter is bound, so a bad value leaves nothing
                // half set and nothing inserted.
                int yearExp = Integer.parseInt(expyr);
                int pipI = Integer.parseInt(pip);
                int totalS = Integer.parseInt(totalSalary);
                int minute = Integer.parseInt(workDayMinuteCount);
                insertIntoPestaff.setString(1, schoolYr);
                insertIntoPestaff.setInt(2, yearExp);
                insertIntoPestaff.setString(3, sabbatical);
                insertIntoPestaff.setInt(4, pipI);
                insertIntoPestaff.setInt(5, totalS);
                insertIntoPestaff.setString(6, salaryReductionCode);
                insertIntoPestaff.setString(7, empType);
                insertIntoPestaff.setString(8, contractDayCount);
                insertIntoPestaff.setInt(9, minute);
                insertIntoPestaff.setInt(10, hrRecnum);
                insertIntoPestaff.executeUpdate();
                recordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting pestaff record for ssn: '" + ssn + "', record not added, in insertPestaffRec() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Unable to add record to pestaff table for staff SSN: '" + ssn + "', record not added!",
                        "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
        }
        return recordInserted;
    }

    /**
     * Inserts one pesitpos row for every staged line matching year, SSN, site, object, function,
     * begin and end, so two identical PEP200 lines give two positions. Each successful insert adds
     * a result row using the name fields from the lookup just made; a recnum of 0 adds an error
     * row instead.
     */
    private void addPesitposRec(int hrRecnum, String pepSchoolYear, String pepSSN, String pepSite, String pepObj, 
            String pepFunc, String pepBeginDate, String pepEndDate) {
        if (hrRecnum != 0) {
            //Add a Site Position Record for each matching PEP record...
            ResultSet rs = null;
            try {
                // Parameter 1 of this query is the school year, then the SSN; the order follows
                // its WHERE clause in createPreparedStatements, unlike the other lookups that
                // start with the SSN.
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(1, pepSchoolYear);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(2, pepSSN);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(6, pepBeginDate);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(7, pepEndDate);
                rs = getPeptopameoyForSsnSiteObjFuncBeginEnd.executeQuery();
                if (rs.first()) {
                    boolean recordInserted = false;
                    rs.beforeFirst();
                    while (rs.next()) {
                        try {
                            // The staged numeric columns are read as text and parsed; a failure
                            // skips only this staged line and shows a dialog.
                            int annMin = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepminutes"));
                            int sal1 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal1"));
                            int sal2 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal2"));
                            int sal3 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal3"));
                            int sal4 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal4"));
                            int sal5 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal5"));
                            insertIntoPesitpos.setInt(1, hrRecnum);
                            insertIntoPesitpos.setString(2, pePersonnelFunctions.getValue(rs, "pepschoolyr"));
                            insertIntoPesitpos.setString(3, pePersonnelFunctions.getValue(rs, "pepsite"));
                            // Dates come back from the date columns as text and are converted
                            // again by to_date with yyyy-MM-dd in the insert SQL.
                            insertIntoPesitpos.setString(4, pePersonnelFunctions.getValue(rs, "pepbegin"));
                            insertIntoPesitpos.setString(5, pePersonnelFunctions.getValue(rs, "pepobj"));
                            insertIntoPesitpos.setString(6, pePersonnelFunctions.getValue(rs, "pepfunc"));
                            insertIntoPesitpos.setString(7, pePersonnelFunctions.getValue(rs, "pepend"));
                            insertIntoPesitpos.setInt(8, annMin);
                            insertIntoPesitpos.setInt(9, sal1);
                            insertIntoPesitpos.setString(10, pePersonnelFunctions.getValue(rs, "pepfund1"));
                            insertIntoPesitpos.setString(11, pePersonnelFunctions.getValue(rs, "pepsaltype1"));
                            insertIntoPesitpos.setInt(12, sal2);
                            insertIntoPesitpos.setString(13, pePersonnelFunctions.getValue(rs, "pepfund2"));
                            insertIntoPesitpos.setString(14, pePersonnelFunctions.getValue(rs, "pepsaltype2"));
                            insertIntoPesitpos.setInt(15, sal3);
                            insertIntoPesitpos.setString(16, pePersonnelFunctions.getValue(rs, "pepfund3"));
                            insertIntoPesitpos.setString(17, pePersonnelFunctions.getValue(rs, "pepsaltype3"));
                            insertIntoPesitpos.setInt(18, sal4);
                            insertIntoPesitpos.setString(19, pePersonnelFunctions.getValue(rs, "pepfund4"));
                            insertIntoPesitpos.setString(20, pePersonnelFunctions.getValue(rs, "pepsaltype4"));
                            insertIntoPesitpos.setInt(21, sal5);
                            insertIntoPesitpos.setString(22, pePersonnelFunctions.getValue(rs, "pepfund5"));
                            insertIntoPesitpos.setString(23, pePersonnelFunctions.getValue(rs, "pepsaltype5"));
                            insertIntoPesitpos.setString(24, pePersonnelFunctions.getValue(rs, "pepsiteflag"));
                            insertIntoPesitpos.executeUpdate();
                            recordInserted = true;
                        } catch (Exception ex) {
                            System.out.println("An error occurred while inserting Site Position Record for SSN: '" + pepSSN + "', "
                                    + "record was not inserted, in addPesitposRec() in peImportPEPEOYSalaryOnly!");
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(null, "An error occurred while inserting Site Position "
                                    + "Record for SSN: '" + pepSSN + "', record was not inserted!", "ERROR", JOptionPane.ERROR_MESSAGE);
                            dm.toFront();
                        }
                        if (recordInserted) {
                            Vector colsV = new Vector(1, 1);
                            colsV.add((lastname + " " + gensuffix).trim());
                            colsV.add(firstname);
                            colsV.add(middlename);
                            colsV.add(pepSSN);
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepsite"));
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepobj") + pePersonnelFunctions.getValue(rs, "pepfunc"));
                            colsV.add("Employee contract added to HR!");
                            dataV.add(colsV);
                        }
                        // Reset so the next staged line reports only its own insert.
                        recordInserted = false;
                    }
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while adding Site Position records for SSN: '" + pepSSN + "', "
                        + "Site: '" + pepSite + "', Object-Function Code: '" + pepObj + pepFunc + "', in addPesitposRec() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while adding Site Position records for SSN: '" + pepSSN + "', "
                        + "Site: '" + pepSite + "', Object-Function Code: '" + pepObj + pepFunc + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
            pePersonnelFunctions.closeResultSet(rs);
        } else {
            // The failed lookup cleared the name fields, so this error row shows the SSN with
            // empty names.
            Vector colsV = new Vector(1, 1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(pepSSN);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in the HR System!");
            errorV.add(colsV);
        }
    }
    
    /**
     * Counts HR positions for recnum, year, site, object and function by moving to the last row.
     * pepSSN is used only in the error message, and the begin and end dates are not bound. Returns
     * 0 for none and -1 on error.
     */
    private int countPesitposForSsnSiteObjFuncBeginEnd(int hrRecnum, String pepSSN, String pepSchoolYr, String pepSite, String pepObj, String pepFunc, String pepBeginDate, String pepEndDate) {
        int count = -1;
        ResultSet rs = null;
        try {
            getPesitposForSsnSiteObjFuncBeginEnd.setInt(1, hrRecnum);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(2, pepSchoolYr);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
            rs = getPesitposForSsnSiteObjFuncBeginEnd.executeQuery();
            // last() moves to the final row so getRow() is the row count; false means an empty
            // result.
            if (rs.last()) {
                count = rs.getRow();
            } else {
                count = 0;
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving the Site Position Records for SSN: '" + pepSSN + "', in countPesitposForSsnSiteObjFuncBeginEnd() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving the Site Position Records for SSN: '" + pepSSN + "'.",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeResultSet(rs);
        return count;
    }
    
    /**
     * Counts the person's positions in the year for one object and function, outside the excluded
     * objects. A -1 from parseInteger, an empty result or any error all give 0.
     */
    private int countPesitposRecObjFunc(int hrRecnum, ResultSet myResults) {
        int count = 0;
        ResultSet rs = null;
        String func = pePersonnelFunctions.getValue(myResults, "pepfunc"); 
        String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            countPesitposForObjfunc.setInt(1, hrRecnum);
            countPesitposForObjfunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
            countPesitposForObjfunc.setString(3, obj);
            countPesitposForObjfunc.setString(4, func);
            rs = countPesitposForObjfunc.executeQuery();
            if (rs.first()) {
                count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '" 
                    + pepSSN + "', Object-Function Code: '" + obj + func + "', in countPesitposRecObjFunc() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN + "', Object-Function Code: '"
                    + obj + func + "'.", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeResultSet(rs);
        return count == -1 ? 0 : count;
    }
    
    /**
     * Totals the staged salaries for one SSN, object and function by fund plus salary type, and
     * totals their minutes, then writes an equal share to each matching HR position and the
     * remainder to one of them. Slots with a blank fund are ignored, and a -1 from parseInteger
     * counts as 0.
     */
    private void updatePesitposRecSalaryByObjFunc(int hrRecnum, int countPesitpos, ResultSet myResults) {
        //Calculate the total salary for fund and salary type combinations per each object function set of contracts for the employee
        HashMap pepSalFundTypeHMP = new HashMap();
        int mins = 0;
        ResultSet rs = null;
        String hmpKey = "";
        String func = pePersonnelFunctions.getValue(myResults, "pepfunc");
        String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            getPeptopameoyForSsnObjFunc.setString(1, pepSSN);
            getPeptopameoyForSsnObjFunc.setString(2, obj);
            getPeptopameoyForSsnObjFunc.setString(3, func);
            rs = getPeptopameoyForSsnObjFunc.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    //Create a total of salary amounts for salary type codes and fund account codes for a specific object function code for the employee
                    for (int i = 1; i < 6; i++) {
                        //If the fund has some value ...
                        if (!pePersonnelFunctions.getValue(rs, "pepfund" + i).equals("")) {
                            // The key is the fund followed by the type, so fund 01 and type 2 give
                            // key 012; later the first two characters are split back off as the
                            // fund and the rest as the type.
                            hmpKey = pePersonnelFunctions.getValue(rs, "pepfund" + i) + pePersonnelFunctions.getValue(rs, "pepsaltype" + i);
                            int hmpSal = 0;
                            if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                                hmpSal = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                            }
                            int salary = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepsal" + i));
                            pepSalFundTypeHMP.put(hmpKey, new int[]{hmpSal + (salary == -1 ? 0 : salary)});
                        }
                    }
                    // Minutes from every staged line in the group are summed; a -1 from
                    // parseInteger adds nothing.
                    int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepminutes"));
                    mins += (minutes == -1 ? 0 : minutes);
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while reading summary of PEP info for SSN: '" + pepSSN + "', Object-Function Code: '"
                    + obj + func + "' for update, in updatePesitposRecSalaryByObjFunc() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while reading summary of PEP info for SSN: '" + pepSSN + "', Object-Function Code: '"
                    + obj + func + "' for update!", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return;
        }
        //Get updated information and update the values for the employee's Site Position Records...
        Set keys0 = pepSalFundTypeHMP.keySet();
        Iterator it0 = keys0.iterator();
        hmpKey = "";
        
        // Only five salary slots exist, so more than five distinct fund-type keys stops the update
        // for this group with a message, and nothing is written for it.
        if (keys0.size() > 5) {
            //Send error for having too many fund and salary type combinations for one employees object function set of contracts...
            System.out.println("An error occurred, there are too many Fund Account Code / Salary Type Code Combinations for automatic update of contracts for Employee SSN: '" 
                    + pepSSN + "', Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOYSalaryOnly!");
            JOptionPane.showMessageDialog(null, "An error occurred, there are too many Fund Account Code / "
                    + "Salary Type Code Combinations for automatic update of contracts for Employee SSN: '" 
                    + pepSSN + "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return;
        } else {
            //Do the update...
            int minsPlusRem = 0;
            int sal1 = 0; int sal2 = 0; int sal3 = 0; int sal4 = 0; int sal5 = 0;
            int sal1PlusRem = 0; int sal2PlusRem = 0; int sal3PlusRem = 0; int sal4PlusRem = 0; int sal5PlusRem = 0;
            String fund1 = ""; String fund2 = ""; String fund3 = ""; String fund4 = ""; String fund5 = "";
            String saltype1 = ""; String saltype2 = ""; String saltype3 = ""; String saltype4 = ""; String saltype5 = "";
            // Keys fill slots 1 to 5 in HashMap iteration order, not file order; slots left over
            // stay 0 with empty fund and type and are written that way.
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal1 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund1 = hmpKey.substring(0, 2);
                saltype1 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    // A total of 10000 over 3 positions gives 3333 to each and 3334 to the first,
                    // which adds back to 10000. With a count of 0 the total stays undivided and
                    // the remainder value stays 0.
                    sal1PlusRem = ((sal1 / countPesitpos) + (sal1 % countPesitpos)); // adding the first position and the remainder
                    sal1 = (sal1 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal2 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund2 = hmpKey.substring(0, 2);
                saltype2 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal2PlusRem = ((sal2 / countPesitpos) + (sal2 % countPesitpos)); // adding the first position and the remainder
                    sal2 = (sal2 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal3 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund3 = hmpKey.substring(0, 2);
                saltype3 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal3PlusRem = ((sal3 / countPesitpos) + (sal3 % countPesitpos)); // adding the first position and the remainder
                    sal3 = (sal3 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal4 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund4 = hmpKey.substring(0, 2);
                saltype4 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal4PlusRem = ((sal4 / countPesitpos) + (sal4 % countPesitpos)); // adding the first position and the remainder
                    sal4 = (sal4 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal5 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund5 = hmpKey.substring(0, 2);
                saltype5 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal5PlusRem = ((sal5 / countPesitpos) + (sal5 % countPesitpos)); // adding the first position and the remainder
                    sal5 = (sal5 / countPesitpos);
                }
            }
            //Per year minutes values...
            if (countPesitpos > 0) {
                //create set of values with the minutes adjusted for remainders...
                minsPlusRem = ((mins / countPesitpos) + (mins % countPesitpos)); // adding the first position and the remainder
                mins = (mins / countPesitpos);
            }
            try {
                // Sets every matching position to the plain shares; the SQL leaves out positions
                // holding salary code 4 or 5 in any slot.
                updateAllPesitposSalaryObjFunc.setInt(1, mins);
                updateAllPesitposSalaryObjFunc.setInt(2, sal1);
                updateAllPesitposSalaryObjFunc.setString(3, fund1);
                updateAllPesitposSalaryObjFunc.setString(4, saltype1);
                updateAllPesitposSalaryObjFunc.setInt(5, sal2);
                updateAllPesitposSalaryObjFunc.setString(6, fund2);
                updateAllPesitposSalaryObjFunc.setString(7, saltype2);
                updateAllPesitposSalaryObjFunc.setInt(8, sal3);
                updateAllPesitposSalaryObjFunc.setString(9, fund3);
                updateAllPesitposSalaryObjFunc.setString(10, saltype3);
                updateAllPesitposSalaryObjFunc.setInt(11, sal4);
                updateAllPesitposSalaryObjFunc.setString(12, fund4);
                updateAllPesitposSalaryObjFunc.setString(13, saltype4);
                updateAllPesitposSalaryObjFunc.setInt(14, sal5);
                updateAllPesitposSalaryObjFunc.setString(15, fund5);
                updateAllPesitposSalaryObjFunc.setString(16, saltype5);
                updateAllPesitposSalaryObjFunc.setInt(17, hrRecnum);
                updateAllPesitposSalaryObjFunc.setString(18, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                updateAllPesitposSalaryObjFunc.setString(19, obj);
                updateAllPesitposSalaryObjFunc.setString(20, func);
                updateAllPesitposSalaryObjFunc.executeUpdate();
                // Only a salary remainder in some slot triggers the extra update; a remainder in
                // minutes alone does not.
                if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem) {
                    //If the salary per position with remainder *IS NOT* equal to the value without the remainder, add the remainder to the first position on the contract
                    getPesitposForSsnObjFunc.setInt(1, hrRecnum);
                    getPesitposForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                    getPesitposForSsnObjFunc.setString(3, obj);
                    getPesitposForSsnObjFunc.setString(4, func);
                    rs = getPesitposForSsnObjFunc.executeQuery();
                    // The first row the query returns, with no ordering, receives the share plus
                    // remainder for minutes and every slot.
                    if (rs.first()) {
                        //Add the remainder and update the first record inside the rowset...
                        updateOnePesitposSalary.setInt(1, minsPlusRem);
                        updateOnePesitposSalary.setInt(2, sal1PlusRem);
                        updateOnePesitposSalary.setString(3, fund1);
                        updateOnePesitposSalary.setString(4, saltype1);
                        updateOnePesitposSalary.setInt(5, sal2PlusRem);
                        updateOnePesitposSalary.setString(6, fund2);
                        updateOnePesitposSalary.setString(7, saltype2);
                        updateOnePesitposSalary.setInt(8, sal3PlusRem);
                        updateOnePesitposSalary.setString(9, fund3);
                        updateOnePesitposSalary.setString(10, saltype3);
                        updateOnePesitposSalary.setInt(11, sal4PlusRem);
                        updateOnePesitposSalary.setString(12, fund4);
                        updateOnePesitposSalary.setString(13, saltype4);
                        updateOnePesitposSalary.setInt(14, sal5PlusRem);
                        updateOnePesitposSalary.setString(15, fund5);
                        updateOnePesitposSalary.setString(16, saltype5);
                        updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
                        updateOnePesitposSalary.executeUpdate();
                    }
                }
                //Add message to the table...
                Vector colsV = new Vector(1, 1);
                colsV.add((lastname + " " + gensuffix).trim());
                colsV.add(firstname);
                colsV.add(middlename);
                colsV.add(pepSSN);
                colsV.add("");
                colsV.add(obj + func);
                colsV.add("Employee contract salary information updated in HR!");
                dataV.add(colsV);
            } catch (Exception ex) {
                System.out.println("An error occurred while updating all Site Position Records for SSN: '" + pepSSN + "', "
                        + "Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while updating all Site Position Records for SSN: '" 
                        + pepSSN + "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
        }
        pePersonnelFunctions.closeResultSet(rs);
    }
    
    /**
     * Counts all of the person's positions in the year outside the excluded objects; a -1 from
     * parseInteger, an empty result or any error gives 0.
     */
    private int countPesitposRecAll(int hrRecnum, ResultSet myResults) {
        int count = 0;
        ResultSet rs = null;
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            countPesitposAll.setInt(1, hrRecnum);
            countPesitposAll.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
            rs = countPesitposAll.executeQuery();
            if (rs.first()) {
                count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN + "', in countPesitposRecAll() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN + "'.",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }
        pePersonnelFunctions.closeResultSet(rs);
        return count == -1 ? 0 : count;
    }
    
    /**
     * Spreads one employee's staged totals over all of the year's HR positions, keeping salary
     * type 3 amounts in a separate map. With no type 3 amounts every position gets the same shares
     * and the first returned gets the remainders. Otherwise each position is written on its own,
     * and type 3 amounts go only to positions whose function is above 1300 and below 1400.
     */
    private void updatePesitposRecSalaryAll(int hrRecnum, int countPesitpos, ResultSet myResults) {
        //Calculate the total salary for fund and salary type combinations per each employee contract (of all contracts for the employee)
        HashMap pepSalFundTypeHMP = new HashMap();
        HashMap pepSalFundTypeSalType3HMP = new HashMap();
        int mins = 0;
        ResultSet rs = null;
        String hmpKey = "";
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            getPeptopameoyForSsn.setString(1, pepSSN);
            rs = getPeptopameoyForSsn.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    //Create a total of salary amounts for salary type codes and fund account codes for an employee's contract set...
                    for (int i = 1; i < 6; i++) {
                        //If the fund has some value ...
                        if (!pePersonnelFunctions.getValue(rs, "pepfund" + i).equals("")) {
                            hmpKey = pePersonnelFunctions.getValue(rs, "pepfund" + i) + pePersonnelFunctions.getValue(rs, "pepsaltype" + i);
                            int salary = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepsal" + i));
                            // Type 3 keys are kept apart so they can be placed in empty slots
                            // later and divided by a different count.
                            if (pePersonnelFunctions.getValue(rs, "pepsaltype" + i).equals("3")) {
                                int hmpSal = 0;
                                if (pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
                                    hmpSal = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                                }
                                pepSalFundTypeSalType3HMP.put(hmpKey, new int[]{hmpSal + (salary == -1 ? 0 : salary)});
                            } else {
                                int hmpSal = 0;
                                if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                                    hmpSal = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                                }
                                pepSalFundTypeHMP.put(hmpKey, new int[]{hmpSal + (salary == -1 ? 0 : salary)});
                            }
                        }
                    }
                    int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepminutes"));
                    mins += (minutes == -1 ? 0 : minutes);
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while reading summary of PEP info for SSN: '" + pepSSN + "' for update, in updatePesitposRecSalaryAll() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while reading summary of PEP info for SSN: '" + pepSSN + "' for update",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return;
        }
        //Get updated information and update the values for the employee's Site Position Records...
        Set keys0 = pepSalFundTypeHMP.keySet();
        Iterator it0 = keys0.iterator();
        Set keys3 = pepSalFundTypeSalType3HMP.keySet();
        Iterator it3 = keys3.iterator();
        hmpKey = "";
        // Both maps share the five slots, so their combined key count is limited to five.
        if (keys0.size() + keys3.size() > 5) {
            //Send error for having too many fund and salary type combinations for one employee in this situation...
            System.out.println("An error occurred, there are too many Fund Account Code / "
                    + "Salary Type Code Combinations for automatic update of contracts for Employee SSN: '" + pepSSN + "', in updatePesitposRecSalaryAll() in peImportPEPEOYSalaryOnly!");
            JOptionPane.showMessageDialog(null, "An error occurred, there are too many Fund Account Code / "
                    + "Salary Type Code Combinations for automatic update of contracts for Employee SSN: '" + pepSSN + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return;
        } else {
            //Do the update...
            int minsPlusRem = 0;
            int sal1 = 0; int sal2 = 0; int sal3 = 0; int sal4 = 0; int sal5 = 0;
            int sal1PlusRem = 0; int sal2PlusRem = 0; int sal3PlusRem = 0; int sal4PlusRem = 0; int sal5PlusRem = 0;
            String fund1 = ""; String fund2 = ""; String fund3 = ""; String fund4 = ""; String fund5 = "";
            String saltype1 = ""; String saltype2 = ""; String saltype3 = ""; String saltype4 = ""; String saltype5 = "";
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal1 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund1 = hmpKey.substring(0, 2);
                saltype1 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal1PlusRem = ((sal1 / countPesitpos) + (sal1 % countPesitpos)); // adding the first position and the remainder
                    sal1 = (sal1 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal2 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund2 = hmpKey.substring(0, 2);
                saltype2 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal2PlusRem = ((sal2 / countPesitpos) + (sal2 % countPesitpos)); // adding the first position and the remainder
                    sal2 = (sal2 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal3 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund3 = hmpKey.substring(0, 2);
                saltype3 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal3PlusRem = ((sal3 / countPesitpos) + (sal3 % countPesitpos)); // adding the first position and the remainder
                    sal3 = (sal3 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal4 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund4 = hmpKey.substring(0, 2);
                saltype4 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal4PlusRem = ((sal4 / countPesitpos) + (sal4 % countPesitpos)); // adding the first position and the remainder
                    sal4 = (sal4 / countPesitpos);
                }
            }
            if (it0.hasNext()) {
                hmpKey = it0.next().toString();
                sal5 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                fund5 = hmpKey.substring(0, 2);
                saltype5 = hmpKey.substring(2);
                if (countPesitpos > 0) {
                    sal5PlusRem = ((sal5 / countPesitpos) + (sal5 % countPesitpos)); // adding the first position and the remainder
                    sal5 = (sal5 / countPesitpos);
                }
            }
            //Year minutes values...
            if (countPesitpos > 0) {
                //create set of values with the minutes adjusted for remainders...
                minsPlusRem = ((mins / countPesitpos) + (mins % countPesitpos)); // adding the first position and the remainder
                mins = (mins / countPesitpos);
            }

            try {
                // No type 3 amounts: one statement updates all positions, then the remainders go
                // to one of them.
                if (keys3.size() == 0) {
                    updateAllPesitposSalary.setInt(1, mins);
                    updateAllPesitposSalary.setInt(2, sal1);
                    updateAllPesitposSalary.setString(3, fund1);
                    updateAllPesitposSalary.setString(4, saltype1);
                    updateAllPesitposSalary.setInt(5, sal2);
                    updateAllPesitposSalary.setString(6, fund2);
                    updateAllPesitposSalary.setString(7, saltype2);
                    updateAllPesitposSalary.setInt(8, sal3);
                    updateAllPesitposSalary.setString(9, fund3);
                    updateAllPesitposSalary.setString(10, saltype3);
                    updateAllPesitposSalary.setInt(11, sal4);
                    updateAllPesitposSalary.setString(12, fund4);
                    updateAllPesitposSalary.setString(13, saltype4);
                    updateAllPesitposSalary.setInt(14, sal5);
                    updateAllPesitposSalary.setString(15, fund5);
                    updateAllPesitposSalary.setString(16, saltype5);
                    updateAllPesitposSalary.setInt(17, hrRecnum);
                    updateAllPesitposSalary.setString(18, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                    updateAllPesitposSalary.executeUpdate();
                    // Here a remainder in minutes alone also triggers the extra update.
                    if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem || mins != minsPlusRem) {
                        //If the salary per position with remainder *IS NOT* equal to the value without the remainder, add the remainder to the first position on the contract
                        getPesitposForSsn.setInt(1, hrRecnum);
                        getPesitposForSsn.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                        rs = getPesitposForSsn.executeQuery();
                        // Row order is whatever the query returns; that first row receives every
                        // remainder.
                        if (rs.first()) {
                            //Add the remainder and update the first record inside the rowset...
                            updateOnePesitposSalary.setInt(1, minsPlusRem);
                            updateOnePesitposSalary.setInt(2, sal1PlusRem);
                            updateOnePesitposSalary.setString(3, fund1);
                            updateOnePesitposSalary.setString(4, saltype1);
                            updateOnePesitposSalary.setInt(5, sal2PlusRem);
                            updateOnePesitposSalary.setString(6, fund2);
                            updateOnePesitposSalary.setString(7, saltype2);
                            updateOnePesitposSalary.setInt(8, sal3PlusRem);
                            updateOnePesitposSalary.setString(9, fund3);
                            updateOnePesitposSalary.setString(10, saltype3);
                            updateOnePesitposSalary.setInt(11, sal4PlusRem);
                            updateOnePesitposSalary.setString(12, fund4);
                            updateOnePesitposSalary.setString(13, saltype4);
                            updateOnePesitposSalary.setInt(14, sal5PlusRem);
                            updateOnePesitposSalary.setString(15, fund5);
                            updateOnePesitposSalary.setString(16, saltype5);
                            updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
                            updateOnePesitposSalary.executeUpdate();
                        }
                    }
                    //Add message to the table...
                    Vector colsV = new Vector(1, 1);
                    colsV.add((lastname + " " + gensuffix).trim());
                    colsV.add(firstname);
                    colsV.add(middlename);
                    colsV.add(pepSSN);
                    colsV.add("");
                    colsV.add("");
                    colsV.add("All employee contracts updated in HR");
                    dataV.add(colsV);
                } else {
                    // With type 3 amounts, their divisor becomes the count of positions whose
                    // function lies between 1300 and 1400 as text, exclusive at both ends; slots
                    // already filled above keep their division by the full count.
                    countPesitpos1300.setInt(1, hrRecnum);
                    countPesitpos1300.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                    rs = countPesitpos1300.executeQuery();
                    if (rs.first()) {
                        countPesitpos = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
                    }
                    // A type 3 key takes the first slot still holding 0, so with one other key in
                    // slot 1, the first type 3 key goes into slot 2.
                    if (sal1 == 0 && it3.hasNext()) {
                        hmpKey = it3.next().toString();
                        sal1 = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                        fund1 = hmpKey.substring(0, 2);
                        saltype1 = hmpKey.substring(2);
                        if (countPesitpos > 0) {
                            sal1PlusRem = ((sal1 / countPesitpos) + (sal1 % countPesitpos)); // adding the first position and the remainder
                            sal1 = (sal1 / countPesitpos);
                        }
                    }
                    if (sal2 == 0 && it3.hasNext()) {
                        hmpKey = it3.next().toString();
                        sal2 = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                        fund2 = hmpKey.substring(0, 2);
                        saltype2 = hmpKey.substring(2);
                        if (countPesitpos > 0) {
                            sal2PlusRem = ((sal2 / countPesitpos) + (sal2 % countPesitpos)); // adding the first position and the remainder
                            sal2 = (sal2 / countPesitpos);
                        }
                    }
                    if (sal3 == 0 && it3.hasNext()) {
                        hmpKey = it3.next().toString();
                        sal3 = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                        fund3 = hmpKey.substring(0, 2);
                        saltype3 = hmpKey.substring(2);
                        if (countPesitpos > 0) {
                            sal3PlusRem = ((sal3 / countPesitpos) + (sal3 % countPesitpos)); // adding the first position and the remainder
                            sal3 = (sal3 / countPesitpos);
                        }
                    }
                    if (sal4 == 0 && it3.hasNext()) {
                        hmpKey = it3.next().toString();
                        sal4 = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                        fund4 = hmpKey.substring(0, 2);
                        saltype4 = hmpKey.substring(2);
                        if (countPesitpos > 0) {
                            sal4PlusRem = ((sal4 / countPesitpos) + (sal4 % countPesitpos)); // adding the first position and the remainder
                            sal4 = (sal4 / countPesitpos);
                        }
                    }
                    if (sal5 == 0 && it3.hasNext()) {
                        hmpKey = it3.next().toString();
                        sal5 = ((int[]) pepSalFundTypeSalType3HMP.get(hmpKey))[0];
                        fund5 = hmpKey.substring(0, 2);
                        saltype5 = hmpKey.substring(2);
                        if (countPesitpos > 0) {
                            sal5PlusRem = ((sal5 / countPesitpos) + (sal5 % countPesitpos)); // adding the first position and the remainder
                            sal5 = (sal5 / countPesitpos);
                        }
                    }

                    getAllPesitposForSsn.setInt(1, hrRecnum);
                    getAllPesitposForSsn.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
                    rs = getAllPesitposForSsn.executeQuery();
                    if (rs.first()) {
                        rs.beforeFirst();
                        // Only the first in-range position returned gets the share plus remainder
                        // values; later in-range positions get the plain shares.
                        boolean first1300 = true;
                        while (rs.next()) {
                            // Parsed as numbers, the function must be 1301 to 1399, which matches
                            // the text range in the count for four-digit codes.
                            if (pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) > 1300
                                    && pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) < 1400) {
                                if (first1300) {
                                    //Add the remainder and update the first record inside the rowset...
                                    updateOnePesitposSalary.setInt(1, minsPlusRem);
                                    updateOnePesitposSalary.setInt(2, sal1PlusRem);
                                    updateOnePesitposSalary.setInt(5, sal2PlusRem);
                                    updateOnePesitposSalary.setInt(8, sal3PlusRem);
                                    updateOnePesitposSalary.setInt(11, sal4PlusRem);
                                    updateOnePesitposSalary.setInt(14, sal5PlusRem);
                                    first1300 = false;
                                } else {
                                    updateOnePesitposSalary.setInt(1, mins);
                                    updateOnePesitposSalary.setInt(2, sal1);
                                    updateOnePesitposSalary.setInt(5, sal2);
                                    updateOnePesitposSalary.setInt(8, sal3);
                                    updateOnePesitposSalary.setInt(11, sal4);
                                    updateOnePesitposSalary.setInt(14, sal5);
                                }
                                updateOnePesitposSalary.setString(3, fund1);
                                updateOnePesitposSalary.setString(4, saltype1);
                                updateOnePesitposSalary.setString(6, fund2);
                                updateOnePesitposSalary.setString(7, saltype2);
                                updateOnePesitposSalary.setString(9, fund3);
                                updateOnePesitposSalary.setString(10, saltype3);
                                updateOnePesitposSalary.setString(12, fund4);
                                updateOnePesitposSalary.setString(13, saltype4);
                                updateOnePesitposSalary.setString(15, fund5);
                                updateOnePesitposSalary.setString(16, saltype5);
                                updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
                            } else {
                                //Salary type 3 amounts only go to positions with a function code between 1300 and 1400...
                                updateOnePesitposSalary.setInt(1, mins);
                                // Any slot whose type is 3 is written as 0 with empty fund and
                                // code, other slots get the plain share, and minutes never get the
                                // remainder here.
                                if (saltype1.equals("3")) {
                                    updateOnePesitposSalary.setInt(2, 0);
                                    updateOnePesitposSalary.setString(3, "");
                                    updateOnePesitposSalary.setString(4, "");
                                } else {
                                    updateOnePesitposSalary.setInt(2, sal1);
                                    updateOnePesitposSalary.setString(3, fund1);
                                    updateOnePesitposSalary.setString(4, saltype1);
                                }
                                if (saltype2.equals("3")) {
                                    updateOnePesitposSalary.setInt(5, 0);
                                    updateOnePesitposSalary.setString(6, "");
                                    updateOnePesitposSalary.setString(7, "");
                                } else {
                                    updateOnePesitposSalary.setInt(5, sal2);
                                    updateOnePesitposSalary.setString(6, fund2);
                                    updateOnePesitposSalary.setString(7, saltype2);
                                }
                                if (saltype3.equals("3")) {
                                    updateOnePesitposSalary.setInt(8, 0);
                                    updateOnePesitposSalary.setString(9, "");
                                    updateOnePesitposSalary.setString(10, "");
                                } else {
                                    updateOnePesitposSalary.setInt(8, sal3);
                                    updateOnePesitposSalary.setString(9, fund3);
                                    updateOnePesitposSalary.setString(10, saltype3);
                                }
                                if (saltype4.equals("3")) {
                                    updateOnePesitposSalary.setInt(11, 0);
                                    updateOnePesitposSalary.setString(12, "");
                                    updateOnePesitposSalary.setString(13, "");
                                } else {
                                    updateOnePesitposSalary.setInt(11, sal4);
                                    updateOnePesitposSalary.setString(12, fund4);
                                    updateOnePesitposSalary.setString(13, saltype4);
                                }
                                if (saltype5.equals("3")) {
                                    updateOnePesitposSalary.setInt(14, 0);
                                    updateOnePesitposSalary.setString(15, "");
                                    updateOnePesitposSalary.setString(16, "");
                                } else {
                                    updateOnePesitposSalary.setInt(14, sal5);
                                    updateOnePesitposSalary.setString(15, fund5);
                                    updateOnePesitposSalary.setString(16, saltype5);
                                }
                                updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
                            }
                            // Every position of the year is updated by recnum, with no salary code
                            // filter.
                            updateOnePesitposSalary.executeUpdate();
                        }
                        //Add message to the table...
                        Vector colsV = new Vector(1, 1);
                        // A result row is added only when the person had positions to update.
                        colsV.add((lastname + " " + gensuffix).trim());
                        colsV.add(firstname);
                        colsV.add(middlename);
                        colsV.add(pepSSN);
                        colsV.add("");
                        colsV.add("");
                        colsV.add("All employee contracts updated in HR");
                        dataV.add(colsV);
                    }
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while updating ALL Site Position Records for SSN: '" + pepSSN + "', in updatePesitposRecSalaryAll() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while updating ALL Site Position Records for SSN: '" + pepSSN + "'.",
                        "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            }
        }
        pePersonnelFunctions.closeResultSet(rs);
    }    
    
    /**
     * Readies the work table and builds every prepared statement; any failure shows the
     * statement's name and returns false, which makes the constructor close and dispose. Each try
     * block also sets SQL for the next statement, so moving a block changes which SQL the
     * following statement is prepared from.
     */
    private boolean createPreparedStatements() {
        try {
            // The count fails when the table does not exist, and the catch then creates it; when
            // it exists, it is emptied of rows left from before.
            dlink.execute("select count(*) from pepToPamEOY", true);   
            dlink.execute("truncate table pepToPamEOY", true);
        } catch (Exception ex) {
            System.out.println("Creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            // Minutes and salaries are numeric with six digits, matching the six-character file
            // fields, and begin and end are dates; the index covers the SSN, object and function
            // lookups.
            String SQL = "CREATE table pepToPamEOY (pepssn char(9), pepschoolyr char(4), pepsite char(6), pepbegin date, pepend date, pepobj char(3), pepfunc char(4), "
                        + "pepminutes numeric(6, 0), pepsal1 numeric(6, 0), pepfund1 char(2), pepsaltype1 char(1), "
                        + "pepsal2 numeric(6, 0), pepfund2 char(2), pepsaltype2 char(1), pepsal3 numeric(6, 0), pepfund3 char(2), "
                        + "pepsaltype3 char(1), pepsal4 numeric(6, 0), pepfund4 char(2), pepsaltype4 char(1), pepsal5 numeric(6, 0), "
                        + "pepfund5 char(2), pepsaltype5 char(1), pepsiteflag char(1)); "
                        + "create index pepToPamEOY_index on pepToPamEOY (pepssn, pepobj, pepfunc)";
        try {
            dlink.execute(SQL, true);
        } catch (Exception ex2) {
            System.out.println("An error occurred while creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex2.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Temporary Table: peToPamEOY!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        }
        // Used by clearSalaryInformationOnContract; parameters are recnum, year, object and
        // function.
        String SQL = "update pesitpos set annualminutes = '0', salary1 = '0', fund1 = null, salaryCode1 = null, "
                + "salary2 = '0', fund2 = null, salaryCode2 = null, salary3 = '0', fund3 = null, "
                + "salaryCode3 = null, salary4 = '0', fund4 = null, salaryCode4 = null, salary5 = '0', "
                + "fund5 = null, salaryCode5 = null where ref = ? and schoolyr = ? and obj = ? and func = ?";
        try {
            clearContractSalaryInformation = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: clearContractSalaryInformation, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: clearContractSalaryInformation!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The excluded-object list is pasted into this and the later statements, so a change to
        // subcodesListS after this point has no effect on them.
        SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
        try {
            countPesitposAll = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: countPesitposAll, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposAll!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
        try {
            countPesitposForObjfunc = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: countPesitposForObjfunc, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposForObjfunc!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Function is compared as text, exclusive at both ends.
        SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in ("+subcodesListS+") and func > '1300' and func < '1400'";
        try {
            countPesitpos1300 = dlink.prepareStatement(SQL, true);
            // From here on each block prepares the SQL that the block before it set.
            SQL = "select * from peptopameoy where pepssn = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: countPesitpos1300, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitpos1300!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            getPeptopameoyForSsn = dlink.prepareStatement(SQL, true);
            SQL = "select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsn, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsn!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            getPeptopameoyForSsnObjFunc = dlink.prepareStatement(SQL, true);
            SQL = "select * from peptopameoy where pepschoolyr = ? and pepssn = ? and pepsite = ? and pepobj = ? and pepfunc = ? and pepbegin = ? and pepend = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            getPeptopameoyForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
            SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, peemployeestatuscode, "
                    + "peretiree, peretire, pehighestedu, perace1, pesex, pecerttype, pecertno, pecertsuffix, "
                    + "pecertexcept, pecertarea, pecertissue, pecertvalid, pehqarea1, pehqhow1, "
                    + "pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, "
                    + "pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, "
                    + "pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, "
                    + "pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, "
                    + "pehqarea14, pehqhow14, pejobclass from personalinfo where pessn = ? "
                    + "and pedistrict=? ";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            getPersonalinfo = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPersonalinfo, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPersonalinfo!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // One row per object-function pair, used for the contract check and as the target of
        // remainders in the all-positions update.
        SQL = "select distinct on (obj, func) obj, func, recnum from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
        try {
            getPesitposForSsn = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsn, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsn!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Every site position row, for updating each position on its own by recnum.
        SQL = "select obj, func, recnum from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
        try {
            getAllPesitposForSsn = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getAllPesitposForSsn, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getAllPesitposForSsn!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        SQL = "select * from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
        try {
            getPesitposForSsnObjFunc = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Matches recnum, year, site, object and function; no date columns take part.
        SQL = "select * from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
        try {
            getPesitposForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
            SQL = "select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, "
                    + "contractday, minute from pestaff where personalrec = ? and schoolyr = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            getPestaff = dlink.prepareStatement(SQL, true);
            // File dates arrive as MMddyyyy text and are converted here.
            SQL = "INSERT into peptopameoy (pepssn, pepschoolyr, pepsite, pepbegin, pepend, pepobj, pepfunc, pepminutes, "
                    + "pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, pepsal4, "
                    + "pepfund4, pepsaltype4, pepsal5, pepfund5, pepsaltype5, pepsiteflag) "
                    + "VALUES (?, ?, ?, to_date(?,'MMddyyyy'), to_date(?,'MMddyyyy'), ?, ?, ?, "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: getPestaff, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPestaff!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            insertIntoPeptopameoy = dlink.prepareStatement(SQL, true);
            SQL = "INSERT into personalinfo (pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, "
            + "perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, peretire, peretiree, peleave, "
            + "pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, pehqarea8, pehqarea9, "
            + "pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, peemployeestatuscode, pehighestedu) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?, ?, ?, ?, ?, ?)";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: insertIntoPeptopameoy, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPeptopameoy!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            insertIntoPersonalinfo = dlink.prepareStatement(SQL, true);
            // Dates come from the work table as text and are converted with yyyy-MM-dd.
            SQL = "INSERT into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, "
                    + "annualminutes, salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, "
                    + "fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) "
                    + "VALUES (?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: insertIntoPersonalinfo, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPersonalinfo!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            insertIntoPesitpos = dlink.prepareStatement(SQL, true);
            SQL = "INSERT into pestaff (schoolyr, expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, "
                    + "contractday, minute, personalrec) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: insertIntoPesitpos, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPesitpos!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            insertIntoPestaff = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: insertIntoPestaff, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPestaff!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Positions with salary code 4 or 5 in any slot are left unchanged; null codes do not
        // block the update.
        SQL = "update pesitpos set annualminutes = ?, salary1 = ?, fund1 = ?, salarycode1 = ?, "
                + "salary2 = ?, fund2 = ?, salarycode2 = ?, salary3 = ?, fund3 = ?, "
                + "salarycode3 = ?, salary4 = ?, fund4 = ?, salarycode4 = ?, salary5 = ?, "
                + "fund5 = ?, salarycode5 = ? where ref = ? and schoolyr = ? and obj not in ("+subcodesListS+") and (salarycode1 is null or not salarycode1 in ('4','5')) "
                + "and (salarycode2 is null or not salarycode2 in ('4','5')) and (salarycode3 is null or not salarycode3 in ('4','5')) "
                + "and (salarycode4 is null or not salarycode4 in ('4','5')) and (salarycode5 is null or not salarycode5 in ('4','5'))";
        try {
            updateAllPesitposSalary = dlink.prepareStatement(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalary, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalary!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        SQL = "update pesitpos set annualminutes = ?, salary1 = ?, fund1 = ?, salarycode1 = ?, "
                + "salary2 = ?, fund2 = ?, salarycode2 = ?, salary3 = ?, fund3 = ?, "
                + "salarycode3 = ?, salary4 = ?, fund4 = ?, salarycode4 = ?, salary5 = ?, "
                + "fund5 = ?,  salarycode5 = ? where ref = ? and schoolyr = ? and obj = ? and func = ? and obj not in ("+subcodesListS+") "
                + "and (salarycode1 is null or not salarycode1 in ('4', '5')) and (salarycode2 is null or not salarycode2 in ('4', '5')) "
                + "and (salarycode3 is null or not salarycode3 in ('4', '5')) and ( salarycode4 is null or not salarycode4 in ('4', '5')) "
                + "and (salarycode5 is null or not salarycode5 in ('4', '5'))";
        try {
            updateAllPesitposSalaryObjFunc = dlink.prepareStatement(SQL, true);
            // Updates one position by recnum with no code filter; used for remainders and for
            // per-position writes.
            SQL = "update pesitpos set annualminutes = ?, salary1 = ?, fund1 = ?, salarycode1 = ?, "
                    + "salary2 = ?, fund2 = ?, salarycode2 = ?, salary3 = ?, fund3 = ?, "
                    + "salarycode3 = ?, salary4 = ?, fund4 = ?, salarycode4 = ?, salary5 = ?, "
                    + "fund5 = ?, salarycode5 = ? where recnum = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            updateOnePesitposSalary = dlink.prepareStatement(SQL, true);
            // pestaff rows are matched by personalrec and school year.
            SQL = "UPDATE pestaff set pip = ?, totalsalary = ?, salaryreductcode = ?, "
                    + "empType = ?, contractDay = ?, minute = ? where personalrec = ? and schoolyr = ?";
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: updateOnePesitposSalary, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateOnePesitposSalary!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            updatePestaff = dlink.prepareStatement(SQL, true);
            return true;
        } catch (Exception ex) {
            System.out.println("An error occurred while creating PreparedStatement: updatePestaff, in createPreparedStatements() in peImportPEPEOYSalaryOnly!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePestaff!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Flushes and closes the audit writer, closes every prepared statement, empties the panels and
     * the result, error and added-SSN lists, and nulls most fields. Every caller disposes the
     * frame right after.
     */
    private void closeAction() {
        if (bw != null) {
            try {
                bw.flush();
                bw.close();
            } catch (Exception ex) {
                System.out.println("An error occurred while closing buffered writer in closeAction() in peImportPEPEOYSalaryOnly!");
                ex.printStackTrace();
            }
        }
        pePersonnelFunctions.closePreparedStatement(clearContractSalaryInformation);
        pePersonnelFunctions.closePreparedStatement(countPesitposAll);
        pePersonnelFunctions.closePreparedStatement(countPesitposForObjfunc);
        pePersonnelFunctions.closePreparedStatement(countPesitpos1300);
        pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsn);
        pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnObjFunc);
        pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnSiteObjFuncBeginEnd);
        pePersonnelFunctions.closePreparedStatement(getPersonalinfo);
        pePersonnelFunctions.closePreparedStatement(getPesitposForSsn);
        pePersonnelFunctions.closePreparedStatement(getAllPesitposForSsn);
        pePersonnelFunctions.closePreparedStatement(getPesitposForSsnObjFunc);
        pePersonnelFunctions.closePreparedStatement(getPesitposForSsnSiteObjFuncBeginEnd);
        pePersonnelFunctions.closePreparedStatement(insertIntoPeptopameoy);
        pePersonnelFunctions.closePreparedStatement(insertIntoPersonalinfo);
        pePersonnelFunctions.closePreparedStatement(insertIntoPesitpos);
        pePersonnelFunctions.closePreparedStatement(insertIntoPestaff);
        pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalary);
        pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalaryObjFunc);
        pePersonnelFunctions.closePreparedStatement(updateOnePesitposSalary);
        pePersonnelFunctions.closePreparedStatement(updatePestaff);

        if (tablePanel != null) {
            tablePanel.removeAll();
        }
        if (recInfoPanel != null) {
            recInfoPanel.removeAll();
        }
        if (buttonPanel != null) {
            buttonPanel.removeAll();
        }
        if (dataTable != null) {
            dataTable.removeAll();
        }
        if (myErrorDialog != null) {
            myErrorDialog = null;
        }
        if (tableScroll != null) {
            tableScroll.removeAll();
        }
        if (qt != null) {
            qt = null;
        }
        // This is the only place ssnAddedToHRV is emptied.
        if (ssnAddedToHRV != null) {
            ssnAddedToHRV.removeAllElements();
        }        
        if (dataV != null) {
            dataV.removeAllElements();
        }
        if (errorV != null) {
            errorV.removeAllElements();
        }
        tablePanel = null;
        recInfoPanel = null;
        buttonPanel = null;
        tableScroll = null;
        hideColBTN = null;
        dataTableModel = null;
        setup_obj = null;
        PEPFile = null;
        schoolYr = null;
        firstname = null;
        middlename = null;
        lastname = null;
        gensuffix = null;
        colNames = null;
        colsArray = null;
        coStmt = null;
    }
    
    /**
     * Error viewer: its constructor builds and shows a separate JFrame stored in the outer
     * jframeMsgs, filled from errorV as it is at that moment. It keeps its own column flags, Hide
     * Columns menu and widths.
     */
    private class MessagesDialog extends JDialog {

        /**
         * Visibility flags for the error table's columns, separate from the main table's.
         */
        private boolean[] msgcolumnsVisible = new boolean[errorColNames.size()];
        private JMenu errorcolumnsMenu;
        private JScrollPane errorTableSP;
        private JTable errorTable;
        private miscTableHide errorTableModel;

        public MessagesDialog() { //Error Display...
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            // The JDialog itself is never shown; everything is placed in this frame.
            jframeMsgs = new JFrame("Import End Of Year PEP File (Salary Only) Errors  " + getVersion());
            jframeMsgs.setBounds(0, 0, screenSize.width, screenSize.height - 30);

            JPanel tablePanel = new JPanel(new BorderLayout());
            tablePanel.setBackground(PamsColors.panelbg);

            JPanel recInfoPanel = new JPanel(new FlowLayout());
            recInfoPanel.setBackground(PamsColors.panelbg);
            recInfoPanel.add(new JLabel("Year: ", SwingConstants.RIGHT));
            recInfoPanel.add(new JLabel(schoolYr));
            recInfoPanel.add(new JLabel("PEP File: ", SwingConstants.RIGHT));
            recInfoPanel.add(new JLabel(PEPFile));
            
            tablePanel.add(recInfoPanel, BorderLayout.NORTH);

            // errorV is read here once, so errors from a later import need a new dialog, which the
            // Errors button builds on each click.
            Object[][] obj = objArray.fixVector(errorV, errorV.size(), errorColNames.size());
            errorTableModel = new miscTableHide(obj, errorColNames);
            TableSorter errorTableSorter = new TableSorter(errorTableModel);
            errorTable = new JTable(errorTableSorter);
            errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            errorTable.getTableHeader().setBackground(master.getDefaultColor(3));
            errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
            errorTableSP = new JScrollPane(errorTable);
            tablePanel.add(errorTableSP, BorderLayout.CENTER);
            new ExcelAdapter(errorTable);
            // Calls this class's own setColumnWidths, which sizes errorTable, not the outer method
            // for the main table.
            setColumnWidths();

            JPanel buttonPanel = new JPanel(new FlowLayout());
            buttonPanel.setBackground(PamsColors.panelbg);
            UIButton printBTN = new UIButton("Print");
            printBTN.setBackground(PamsColors.panelbg);
            printBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    if (qt == null || !qt.isAlive()) {
                        if (errorTable.getRowCount() > 0) {
                            boolean printSelectedRows = true;
                            int[] rowPrint = errorTable.getSelectedRows();
                            if (rowPrint.length == 0) {
                                printSelectedRows = false;
                            }
                            String title = "Import End Of Year PEP File (Salary Only) Errors";
                            String left1 = "Year: " + schoolYr;
                            String left2 = "";
                            String left3 = "PEP File: " + PEPFile;
                            String right1 = "";
                            String right2 = "";
                            String right3 = "";
                            String program = getVersion();
                            new miscPrintJasperReport(errorTable, 1, title, " ",
                                    left2, left3, program, left1,
                                    right1, right2, right3, "", 8, 8);
                        } else {
                            JOptionPane.showMessageDialog(null, "No Records were found to print!",
                                    "No Records To Print", JOptionPane.OK_OPTION);
                        }
                    }
                }
            });
            buttonPanel.add(printBTN);
            createErrorMenus(errorTable);
            buttonPanel.add(new ComboMenuBar(errorcolumnsMenu));

            UIButton quitBTN = new UIButton("Quit");
            quitBTN.setBackground(PamsColors.panelbg);
            quitBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    // Quit only hides the frame; the next Errors click builds a new one.
                    jframeMsgs.setVisible(false);
                }
            });
            buttonPanel.add(quitBTN);
            tablePanel.add(buttonPanel, BorderLayout.SOUTH);

            jframeMsgs.getContentPane().add(tablePanel);

            jframeMsgs.setVisible(true);
        }

        /**
         * Same widths as the main table, except the Error column is 330.
         */
        public void setColumnWidths() {
            for (int i = 0; i < errorColNames.size(); i++) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                TableColumn column;
                column = errorTable.getColumnModel().getColumn(i);
                column.setCellRenderer(renderer);
                if (column.getHeaderValue().equals("Site")
                        || column.getHeaderValue().equals("Obj/Func")) {
                    column.setPreferredWidth(60);
                } else if (column.getHeaderValue().equals("SSN")) {
                    column.setPreferredWidth(80);
                } else if (column.getHeaderValue().equals("Last Name")
                        || column.getHeaderValue().equals("First Name")
                        || column.getHeaderValue().equals("Middle Name")) {
                    column.setPreferredWidth(150);
                } else if (column.getHeaderValue().equals("Error")) {
                    column.setPreferredWidth(330);
                }
            }
        }

        public void createErrorMenus(JTable myTable) {
            errorcolumnsMenu = new JMenu("     Hide Columns     ");
            // The plain first item matches the layout of the main table's Hide Columns menu.
            errorcolumnsMenu.add("Hide Columns");
            for (int i = 0; i < errorColNames.size(); i++) {
                errorcolumnsMenu.add(createErrorCheckboxMenuItem(errorColNames.get(i).toString(), i, myTable));
            }
        }

        private JCheckBox createErrorCheckboxMenuItem(String name, int col, JTable myTable) {
            msgcolumnsVisible[col] = true;
            JCheckBox checkboxMenuItem = new JCheckBox(name);
            checkboxMenuItem.setSelected(true);
            checkboxMenuItem.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // Uses the captured column index directly instead of matching labels, then
                        // fires the change on the sorter and reapplies widths.
                        msgcolumnsVisible[col] = checkboxMenuItem.isSelected();
                        errorTableModel.updateColumnsVisible(msgcolumnsVisible);
                        ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                        setColumnWidths();
                    } catch (Exception eio) {
                        System.out.println("An error occurred while hiding/unhiding an error column, in createErrorCheckboxMenuItem() in peImportPEPEOYSalaryOnly!");
                        eio.printStackTrace();
                    }
                }
            });
            return checkboxMenuItem;
        }
    }
}
