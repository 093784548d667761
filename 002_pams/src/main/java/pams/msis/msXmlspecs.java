/*
 * Edits rows of the msxmlspecs table for a school in a Swing window. Each row holds ten pairs of
 * reporting-period start and end dates, plus XML transmission settings: encoding, envelope and XML
 * version numbers, a transmission sequence, and six type/version pairs. The constructor checks
 * permission, adds missing date columns, builds the form and button bar, and only then wires
 * listeners. Find and Save share lookupschool: Find loads the row matching the typed school, and
 * Save compares the typed school with lookupschool to choose UPDATE or INSERT. saveRecord must run
 * before actualSave, because it fills the shared columnList, valueList and updateString that
 * actualSave turns into SQL.
 */
package pams.msis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSLabel;
import pams.misc.datatabDB;
import pams.misc.secadd;
import pams.ui.UIButton;

public class msXmlspecs extends JFrame {
    /**
     * schoolname and schoolnumber are copied from the Master's school settings in the constructor
     * and appear in the window title; populateComboBoxes also trims and overwrites schoolnumber.
     */
    String schoolname="";
    String schoolnumber="";
    /**
     * Holds the school number the form last searched for or loaded. actualSave compares it with
     * the school field to decide between UPDATE and INSERT, so Find, Save and loadValuesFind all
     * set it.
     */
    String lookupschool="";

    /**
     * Pattern used by formatDate to show stored dates in the period fields, with month and day
     * padded to two digits and a four-digit year.
     */
    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Fixed RGB colors. butter backs the button bar, its buttons and the dialog content panes;
     * lt_green backs the edit panel; ink colors the text of the entry fields; moss is the final
     * background of the save dialog's OK button.
     */
    Color moss = new Color(102,153,153);
    Color butter = new Color(250,251,206);
    Color blood = new Color(255,0,0);
    Color ink = new Color(85, 85, 239);
    Color white = new Color(255,255,255);
    Color lt_green = new Color(204,255,204);
    Color lt_blue = new Color(102,205,255);
    Color pinky0 = new Color(255,0,255);
    Color pinky1 = new Color(255,100,255);
    Color pinky2 = new Color(255,125,255);
    Color pinky3 = new Color(255,150,255);
    Color pinky4 = new Color(255,175,255);
    Color pinky5 = new Color(255,200,255);
    Color plum = new Color(204,167,255);
    Color lavender = new Color(255,200,255);


    /**
     * Panel with no layout manager that holds every label and field at the pixel positions set in
     * buildEdit; scnInit puts it in the NORTH of the frame.
     */
    JPanel editPanel = new JPanel();

    /**
     * Heading and column labels for the form; each gets a font and fixed bounds in buildEdit.
     */
    PAMSLabel editLabel = new PAMSLabel("Beginning and Ending  Dates for Reporting Periods");
    PAMSLabel schoolLabel = new PAMSLabel("School Number");
    PAMSLabel startLabel  = new PAMSLabel("Starting Date");
    PAMSLabel endLabel   = new PAMSLabel("Ending  Date");
    PAMSLabel p01Label   = new PAMSLabel("Period 01");
    PAMSLabel p02Label   = new PAMSLabel("Period 02");
    PAMSLabel p03Label   = new PAMSLabel("Period 03");
    PAMSLabel p04Label   = new PAMSLabel("Period 04");
    PAMSLabel p05Label   = new PAMSLabel("Period 05");
    PAMSLabel p06Label   = new PAMSLabel("Period 06");
    PAMSLabel p07Label   = new PAMSLabel("Period 07");
    PAMSLabel p08Label   = new PAMSLabel("Period 08");
    PAMSLabel p09Label   = new PAMSLabel("Period 09");
    PAMSLabel p10Label   = new PAMSLabel("Period 10");
    PAMSLabel recLabel = new PAMSLabel("Record Number");
    PAMSLabel typecolLabel   = new PAMSLabel("Type");
    PAMSLabel vercolLabel   = new PAMSLabel("Version");

    /**
     * Envelope version and transmission sequence entry pairs; loadValuesFind fills them from
     * xmenvver and xmtrseq, and saveRecord writes them back.
     */
    PAMSLabel envverLabel = new PAMSLabel("Envelope Version #");
    JTextField envverText = new JTextField();
    PAMSLabel seqLabel = new PAMSLabel("Trans Sequence #");
    JTextField seqText     = new JTextField();
    PAMSLabel encodingLabel = new PAMSLabel("XML Encoding");
    PAMSLabel xmlverLabel  = new PAMSLabel("XML Version #");
    JTextField encodingText = new JTextField();
    JTextField xmlverText = new JTextField();

    PAMSLabel islverLabel   = new PAMSLabel("ISL Type/Version");
    PAMSLabel mdtverLabel   = new PAMSLabel("MDT Type/Version");
    PAMSLabel msdverLabel   = new PAMSLabel("MSD Type/Version");
    PAMSLabel mshverLabel   = new PAMSLabel("MSH Type/Version");
    PAMSLabel dsdverLabel   = new PAMSLabel("DSD Type/Version");
    PAMSLabel ssdverLabel   = new PAMSLabel("SSD Type/Version");
    /**
     * The six groups ISL, MDT, MSD, MSH, DSD and SSD each have a ver field, saved to its xm...ver
     * column, and a type field, saved to its xm...typeext column.
     */
    JTextField islverText = new JTextField();
    JTextField isltypeText = new JTextField();
    JTextField isldtdText = new JTextField();
    JTextField mdtverText = new JTextField();
    JTextField mdttypeText = new JTextField();
    JTextField mdtdtdText = new JTextField();
    JTextField msdverText = new JTextField();
    JTextField msdtypeText = new JTextField();
    JTextField msddtdText = new JTextField();
    JTextField mshverText = new JTextField();
    JTextField mshtypeText = new JTextField();
    JTextField mshdtdText = new JTextField();
    JTextField dsdverText = new JTextField();
    JTextField dsdtypeText = new JTextField();
    JTextField dsddtdText = new JTextField();
    JTextField ssdverText = new JTextField();
    JTextField ssdtypeText = new JTextField();
    JTextField ssddtdText = new JTextField();

    /**
     * School number the user types; Find and Save read it, and loadValuesFind fills it from
     * msxmlschool.
     */
    JTextField schoolText = new JTextField();
    /**
     * Start dates of periods 01 to 10, read from and saved to xmmon01beg through xmmon10beg.
     */
    JTextField sp01Text   = new JTextField();
    JTextField sp02Text   = new JTextField();
    JTextField sp03Text   = new JTextField();
    JTextField sp04Text   = new JTextField();
    JTextField sp05Text   = new JTextField();
    JTextField sp06Text   = new JTextField();
    JTextField sp07Text   = new JTextField();
    JTextField sp08Text   = new JTextField();
    JTextField sp09Text   = new JTextField();
    JTextField sp10Text   = new JTextField();

    /**
     * End dates of periods 01 to 10, mapped to xmmon01end through xmmon10end.
     */
    JTextField np01Text   = new JTextField();
    JTextField np02Text   = new JTextField();
    JTextField np03Text   = new JTextField();
    JTextField np04Text   = new JTextField();
    JTextField np05Text   = new JTextField();
    JTextField np06Text   = new JTextField();
    JTextField np07Text   = new JTextField();
    JTextField np08Text   = new JTextField();
    JTextField np09Text   = new JTextField();
    JTextField np10Text   = new JTextField();
    /**
     * Read-only recnum of the loaded row. deleteRec uses it as the delete key, and actualSave
     * treats an empty value or "0" as no saved row and inserts.
     */
    JTextField recText    = new JTextField();
    JTextField seqverText = new JTextField();

    /**
     * Helvetica fonts: f (14 plain) for the heading and the main buttons, f12p for most fields and
     * labels, f09 for the record-number pair, and f12 for dialog text.
     */
    Font f   = new Font("Helvetica", Font.PLAIN, 14);
    Font f12 = new Font("Helvetica", Font.BOLD,  12);
    Font f12p= new Font("Helvetica", Font.PLAIN, 12);
    Font f11 = new Font("Helvetica", Font.BOLD,  11);
    Font f11p= new Font("Helvetica", Font.PLAIN, 11);
    Font f10 = new Font("Helvetica", Font.BOLD,  10);
    Font f10p= new Font("Helvetica", Font.PLAIN, 10);
    Font f09 = new Font("Helvetica", Font.PLAIN,  9);
    /**
     * bvr (raised) frames the edit panel and dialog labels; bvl (lowered) frames the entry fields
     * and the dialog panel.
     */
    BevelBorder bvr = new BevelBorder(BevelBorder.RAISED);
    BevelBorder bvl = new BevelBorder(BevelBorder.LOWERED);
    EtchedBorder et = new EtchedBorder(Color.red,Color.blue);

    /**
     * Static holders used only by doTerms. fm is the owner passed to the terms dialog and pane is
     * the parent of its error boxes; nothing here assigns either one, so those dialogs are created
     * with no owner window.
     */
    private static JFrame fm = null;
    private static JOptionPane opt = null;
    private static Container pane = null;
    JPanel datetimePanel = new JPanel();
    JPanel headerfillerPanel = new JPanel();
    /**
     * Panel shared by the save, purge and delete dialogs. Each dialog adds its own buttons, and
     * the callers remove them afterwards so the next dialog starts with only the label.
     */
    JPanel savePanel = new JPanel(new BorderLayout());
    JPanel findPanel = new JPanel(new BorderLayout());

    /**
     * Message label on savePanel; each build method replaces its text with msgString.
     */
    PAMSLabel saveLabel   = new PAMSLabel("Spec Record Saved");
    DavTimer davTimer;
    JLabel dateLabel = new JLabel();
    JLabel timeLabel      = new JLabel();
    JLabel programLabel   = new JLabel();
    JLabel fillerLabel    = new JLabel();
    JLabel spacerLabel    = new JLabel();
    JPanel donePanel = new JPanel(new BorderLayout());

    private JDialog doneFrame = new JDialog(this,true);
    JLabel doneLabel = new JLabel("");

    UIButton savebuttonOK        = new UIButton("OK");

    /**
     * OK and Cancel buttons for the purge and delete confirmations; jbInit connects them to
     * handlers that close saveFrame.
     */
    UIButton purgebuttonOK        = new UIButton("OK");
    UIButton purgebuttonNO        = new UIButton("Cancel");
    UIButton deletebuttonOK        = new UIButton("OK");
    UIButton deletebuttonNO        = new UIButton("Cancel");
    UIButton buttonQuit = new UIButton("Quit");
    UIButton buttonSave = new UIButton("Save");
    UIButton buttonClear = new UIButton("Clear");
    UIButton buttonFind = new UIButton("Find");
    UIButton buttonPurge = new UIButton("Purge DB");
    UIButton buttonDelete = new UIButton("Delete");
    UIButton buttonReset = new UIButton("Reset Counters");
    UIButton buttonHelp = new UIButton("Help");
    UIButton buttonTerms = new UIButton("Terms of Use");
    /**
     * Terms dialog rebuilt by doTerms on every Terms click; butt1 hides it.
     */
    private JDialog termsD = null;
    private UIButton butt1 = new UIButton("OK");
    /**
     * Cached tooltip source, fetched once from the Master's code reader by assignToolTip.
     */
    private datatabDB datatab = null;

    /**
     * Combo box of school numbers filled by populateComboBoxes.
     */
    JComboBox schoolBox = new JComboBox();
    public JDialog msgFrame = new JDialog();

    JPanel buttonPanel = new JPanel(new FlowLayout());
    /**
     * Set in the constructor after the panels are built; assignToolTip returns without effect
     * while it is null.
     */
    Master master = null;
    Thread t;

    /**
     * Modal dialog owned by this frame and reused by buildSave, buildPurge and buildDelete.
     * Because it is modal, setVisible(true) blocks until an OK or Cancel handler disposes it, so a
     * caller's next statements run only after the user has chosen.
     */
    private JDialog saveFrame = new JDialog(this,true);

    Toolkit tk = Toolkit.getDefaultToolkit();
    int screenHeight = 0;
    int screenWidth=0;
    BorderLayout borderLayout = new BorderLayout();

    /**
     * schoolyear is set from getCurrYear in the constructor and filters the sponsor query in
     * populateComboBoxes; loaded makes that query run at most once.
     */
    String schname="";
    boolean teacher=false;
    boolean counselor=false;
    boolean loaded = false;
    String schoolyear=null;

    /**
     * rs holds the result set of the latest query in populateComboBoxes or loadValuesFind, and the
     * method that opened it closes it.
     */
    Statement stmt;
    ResultSet rs;
    /**
     * querystrSQL keeps the text of the latest query for printing; msgString carries the status
     * text that a build method copies into saveLabel.
     */
    String querystrSQL = "";
    String msgString = "";
    int i,j,a,l,m,k;
    /**
     * Scratch strings shared by saveRecord, loadInsert and actualSave. columnString and tmpString
     * carry one column name and its SQL literal into loadInsert, which appends them to columnList,
     * valueList and updateString.
     */
    String saveString = "";
    String columnList ="";
    String valueList ="";
    String updateString = "";
    String currentschool = "";
    String insertString = "";
    String columnString = "";
    String tmpString = "";
    String checkString = "";
    String tr_seq = "";
    /**
     * Numeric copies filled while loadValuesFind re-parses the stored version strings; xml_verf is
     * a float because the XML version may have a fraction.
     */
    int isl_verf, mdt_verf, msh_verf, dsd_verf,ssd_verf;
    float xml_verf;
    int tmp_number,env_verf,msd_verf;
    /**
     * Version and sequence text read from the current row; loadValuesFind replaces each NULL with
     * "0" before parsing.
     */
    String env_ver = new String("");
    String isl_ver = new String("");
    String mdt_ver = new String("");
    String dsd_ver = new String("");
    String msd_ver = new String("");
    String msh_ver = new String("");
    String ssd_ver = new String("");
    String xml_ver = new String("");
    String seq_ver = new String("");

    /**
     * Only schoolstate is assigned, from the Master in the constructor.
     */
    String schoolstate = "";
    String displayon   = "";
    String hmteacher   = "";
    String highgd      = "";
    String lowgd       = "";
    String highsch     = "";
    String lowsch      = "";
    String preK,preKse,preKinf,gr0,gr1,gr2,gr3,gr4;
    String gr5 = "";
    String gr6,gr7,gr8,gr9,gr10,gr11;
    String gr12 = "";
    /**
     * Values returned by the secadd lookup when the Master's pk flag is "Y"; Permit becomes "RW"
     * when the flag has any other value.
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    /**
     * True when the Master's pk flag is "Y" and the secadd permission lookup ran.
     */
    private boolean hasKP = false;
    /**
     * Wraps the Master's JDBC connection; every ALTER, SELECT, INSERT, UPDATE and DELETE here goes
     * through it.
     */
    private PCLDataLink dlink = null;
    /**
     * Maps each sponsor spschool to its spname, built in populateComboBoxes.
     */
    private HashMap schoolMap = null;


    /**
     * When the Master's pk flag is "Y", a secadd lookup for "MSIS" and "Enter/Edit XML
     * Specifications" supplies Permit and the school and district values. A Permit of "NA" or "RO"
     * shows a message window and returns before any column check or UI build, so this frame is
     * never sized or shown. Any other pk value grants "RW".
     */
    public msXmlspecs(Master m) {
        dlink = new PCLDataLink(m.getConnection());
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "MSIS", "Enter/Edit XML Specifications");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if (Permit.equals("NA") || Permit.equals("RO")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                // The window listener adds nothing, so closing the message uses the dialog's
                // default close behaviour.
                messWindow.addWindowListener(
                        new WindowAdapter() {
                            public void windowClosing(WindowEvent we) {
                            }
                        }
                );
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }
        }
        else {
            Permit = "RW";
        }
        // Reads the current school year through the same connection; populateComboBoxes uses it to
        // choose sponsor rows.
        getCurrYear gcy = new getCurrYear(dlink.getConnection());
        schoolyear = gcy.getDate();
        schoolnumber = m.getSA().getSchool();
        schoolname = m.getSA().getSchoolName();
        schoolstate = m.getCurState();
        // Order matters: the date columns are added before any query, the panels are filled before
        // scnInit places them, and the frame is shown before jbInit wires listeners. master is set
        // before setToolTips because assignToolTip does nothing while master is null.
        checkforIt();
        buildTitle();
        buildEdit();
        buildButtonBar();
        scnInit();
        master = m;
        // The fixed 800 by 575 size fits the 798 by 500 edit panel above the button bar.
        this.setSize(800,575);
        this.setVisible(true);
        jbInit();
        setToolTips();
    }


    /**
     * Adds the school column and the start and end columns for periods 01 and 02 with one ALTER
     * each. Each statement runs in its own try, so a failure such as an existing column is printed
     * and does not stop the remaining statements. The other columns read and written here, periods
     * 03 to 10 and the settings, are not added by this method.
     */
    public void checkforIt() {
        try {
            dlink.execute("alter table msxmlspecs add column msxmlschool char(5)");
        }catch(Exception e) {System.out.println("Exception: " + e);}
        try {
            dlink.execute("alter table msxmlspecs add column xmmon01beg date");
        }catch(Exception e) {System.out.println("Exception: " + e);}
        try {
            dlink.execute("alter table msxmlspecs add column xmmon01end date");
        }catch(Exception e) {System.out.println("Exception: " + e);}
        try {
            dlink.execute("alter table msxmlspecs add column xmmon02beg date");
        }catch(Exception e) {System.out.println("Exception: " + e);}
        try {
            dlink.execute("alter table msxmlspecs add column xmmon02end date");
        }catch(Exception e) {System.out.println("Exception: " + e);}
    }

    /**
     * Only the Quit, Help and Terms buttons get tooltips, keyed genquit, genhelp and genterms.
     */
    public void setToolTips() {
        assignToolTip(buttonQuit,"genquit");
        assignToolTip(buttonHelp,"genhelp");
        assignToolTip(buttonTerms,"genterms");
    }

    /**
     * Builds the tooltip from the cached datatabDB as the stored tip, a dash, then the key. For
     * example, a tip "Close" with key "genquit" gives "Close-genquit". With no code reader, a
     * failed fetch or no stored tip, the result is "No tip available-genquit". A null component,
     * key or master leaves the tooltip unchanged.
     */
    public void assignToolTip(JComponent ob, String dbField) {
        if (ob==null) return;
        if (dbField == null) return;
        if (master == null) return;
        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-"+dbField);
            return;
        }else{
            if (datatab == null) {
                try {
                    // A failed fetch shows an error box and leaves datatab null, so the next call
                    // tries the fetch again.
                    datatab = master.getCodeReader().getDataTabDB();
                }catch(Exception e) {
                    JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
                    ob.setToolTipText("No tip available-"+dbField);
                    return;
                }
            }
        }
        String tip = datatab.getToolTip(dbField);
        if (tip!=null) {
            ob.setToolTipText(tip+"-"+dbField);
        }else{
            ob.setToolTipText("No tip available-"+dbField);
        }
    }


    /**
     * Connects each button to its _actionPerformed method through an anonymous listener. The
     * constructor runs this once; a second call would add a second handler to every button.
     */
    private void jbInit() {
        buttonTerms.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonTerms_actionPerformed(e);
            }
        });

        buttonPurge.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonPurge_actionPerformed(e);
            }
        });

        buttonDelete.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonDelete_actionPerformed(e);
            }
        });

        buttonQuit.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonQuit_actionPerformed(e);
            }
        });
        savebuttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                savebuttonOK_actionPerformed(e);
                // The OK button comes off the shared savePanel once its dialog closes, so the
                // purge or delete dialog built next does not show it.
                savePanel.remove(savebuttonOK);
            }
        });

        purgebuttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                purgebuttonOK_actionPerformed(e);
            }
        });

        purgebuttonNO.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                purgebuttonNO_actionPerformed(e);
            }
        });

        deletebuttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                deletebuttonOK_actionPerformed(e);
            }
        });

        deletebuttonNO.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                deletebuttonNO_actionPerformed(e);
            }
        });

        buttonHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonHelp_actionPerformed(e);
            }
        });

        buttonFind.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonFind_actionPerformed(e);
            }
        });

        buttonClear.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonClear_actionPerformed(e);
            }
        });

        buttonSave.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                buttonSave_actionPerformed(e);
            }
        });
    }

    /**
     * Disposes only this window; no database statement runs.
     */
    void buttonQuit_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * doTerms builds a new dialog on every click; a null return means an error box has already
     * been shown, so nothing more is displayed.
     */
    void buttonTerms_actionPerformed(ActionEvent e) {
        termsD = this.doTerms();
        if (termsD == null) return;
        termsD.setVisible(true);
        termsD.requestFocus();
    }

    /**
     * Disposing the modal saveFrame ends the blocking setVisible call in buildSave, and the frame
     * is shown again.
     */
    void savebuttonOK_actionPerformed(ActionEvent e) {
        saveFrame.dispose();
        this.setVisible(true);
    }

    /**
     * Runs the table-wide delete only after the confirmation dialog is closed.
     */
    void purgebuttonOK_actionPerformed(ActionEvent e) {
        saveFrame.dispose();
        this.setVisible(true);
        purgeDB();
    }

    void purgebuttonNO_actionPerformed(ActionEvent e) {
        saveFrame.dispose();
        this.setVisible(true);
    }

    /**
     * Runs deleteRec only after the confirmation dialog is closed; deleteRec reads the key from
     * recText, which still holds the loaded row.
     */
    void deletebuttonOK_actionPerformed(ActionEvent e) {
        saveFrame.dispose();
        this.setVisible(true);
        deleteRec();
    }

    void deletebuttonNO_actionPerformed(ActionEvent e) {
        saveFrame.dispose();
        this.setVisible(true);
    }
    /**
     * The wait cursor stays only while the ApplicationHelpScreen constructor runs for the key
     * "helpmsXmlspecs".
     */
    void buttonHelp_actionPerformed(ActionEvent e) {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpmsXmlspecs");
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * saveRecord collects the form into column and value lists, and actualSave runs an INSERT or
     * UPDATE and sets msgString. buildSave then blocks on the modal dialog until OK is pressed.
     * Afterwards the form is cleared and reloaded by school, so the user sees the stored values,
     * including a new recnum after an insert.
     */
    void buttonSave_actionPerformed(ActionEvent e) {
        this.saveRecord();
        actualSave();
        this.setVisible(true);
        buildSave();
        // The school is copied before clearValues empties the field, so the reload looks up the
        // school just saved.
        lookupschool = schoolText.getText();
        clearValues();
        loadValuesFind();
        savePanel.remove(savebuttonOK);

    }

    void buttonClear_actionPerformed(ActionEvent e) {
        clearValues();
    }

    /**
     * msgString must be set before buildPurge copies it into the label. The two buttons are
     * removed after the modal dialog returns, so savePanel can host the next dialog's buttons.
     */
    void buttonPurge_actionPerformed(ActionEvent e) {
        this.setVisible(true);
        msgString = "Delete All Records?";
        buildPurge();
        savePanel.remove(purgebuttonOK);
        savePanel.remove(purgebuttonNO);
    }

    /**
     * Same pattern as Purge: set the message, block on the modal confirmation, then remove this
     * dialog's buttons from savePanel.
     */
    void buttonDelete_actionPerformed(ActionEvent e) {
        this.setVisible(true);
        msgString = "Delete Current Record?";
        buildDelete();
        savePanel.remove(deletebuttonOK);
        savePanel.remove(deletebuttonNO);

    }

    /**
     * Uses the school field as typed; loadValuesFind trims it and quotes it for the query.
     */
    void buttonFind_actionPerformed(ActionEvent e) {
        lookupschool = schoolText.getText();
        loadValuesFind();
    }




    /**
     * Hides the terms dialog rather than disposing it and returns focus to this frame.
     */
    void butt1_actionPerformed(ActionEvent e) {
        termsD.setVisible(false);
        this.requestFocus();
    }

    /**
     * Reads the file "terms" from the working directory into a read-only pane; it returns null if
     * the file is missing or cannot be read, and the caller then shows nothing.
     */
    public JDialog doTerms() {
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        // The dialog is not modal, so the user can keep working while the terms stay open.
        JDialog jd = new JDialog(fm,"Terms of Use",false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5,5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        try
        {
            fr = new FileReader("terms");
        }catch(FileNotFoundException e) {
            opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane,"Error");
            msg.show();
            return null;
        }

        br = new BufferedReader(fr);
        // Every line gets the same 12-point black style, and a newline is added back because
        // readLine strips line ends.
        StyleConstants.setFontSize(style,12);
        StyleConstants.setForeground(style,Color.black);
        // A BadLocationException stops reading but keeps the lines already inserted and still
        // returns the dialog; an IOException shows an error box and returns null.
        try {
            String line;
            while ((line = br.readLine()) != null) {
                doc.insertString(doc.getLength(),line + "\n",style);

            }
        }catch(BadLocationException be){}
        catch(IOException e)
        {
            opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane,"Error");
            msg.show();
            return null;
        }
        // jtp was first added straight to the content pane. Wrapping it in this scroll pane moves
        // it there, because a component has one parent, so only the scroll pane remains in CENTER.
        JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jp.add(jsp,BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
        bp.add(butt1);
        butt1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                butt1_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);
        // The dialog is sized and placed but not shown; buttonTerms_actionPerformed makes it
        // visible.
        jd.setLocation(70,70);
        jd.setSize(640,480);
        return jd;
    }

    /**
     * Gives all eight buttons the butter background and 14-point font. It adds them left to right
     * as Terms, Purge DB, Delete, Help, Clear, Find, Save and Quit, and the FlowLayout centres the
     * row.
     */
    private void buildButtonBar() {
        buttonPanel.setBackground(butter);
        buttonTerms.setBackground(butter);
        buttonHelp.setBackground(butter);
        buttonFind.setBackground(butter);
        buttonPurge.setBackground(butter);
        buttonDelete.setBackground(butter);
        buttonSave.setBackground(butter);
        buttonClear.setBackground(butter);
        buttonQuit.setBackground(butter);
        buttonTerms.setFont(f);
        buttonHelp.setFont(f);
        buttonFind.setFont(f);
        buttonPurge.setFont(f);
        buttonDelete.setFont(f);
        buttonSave.setFont(f);
        buttonClear.setFont(f);
        buttonQuit.setFont(f);

        buttonPanel.add(buttonTerms,null);
        buttonPanel.add(buttonPurge,null);
        buttonPanel.add(buttonDelete,null);
        buttonPanel.add(buttonHelp,null);
        buttonPanel.add(buttonClear,null);
        buttonPanel.add(buttonFind,null);
        buttonPanel.add(buttonSave,null);
        buttonPanel.add(buttonQuit,null);


        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    /**
     * Requires buildEdit and buildButtonBar to have filled their panels; editPanel goes NORTH and
     * the button bar SOUTH.
     */
    private void scnInit() {
        System.out.println("In scnInit");
        getContentPane().setLayout(borderLayout);
        getContentPane().add(editPanel, BorderLayout.NORTH);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * The title shows the school name and number taken from the Master, then the getVersion text.
     */
    private void buildTitle() {
        this.setTitle("Edit XML Transmission Specifications        " + schoolname + " " + schoolnumber + "       msXmlspecs JW " + this.getVersion());
    }

    public String getVersion() {
        return("v10.10.11 JW");
    }

    /**
     * Places every component at absolute pixel bounds, because editPanel has no layout manager; a
     * component added without bounds would stay zero-sized and invisible. Columns are labels at x
     * 25, start dates at x 100, end dates at x 225, setting labels at x 400, type fields at x 525
     * and version fields at x 650. Rows step by 25 from y 105, so Period 10 sits at y 105 + 9 × 25
     * = 330.
     */
    public void buildEdit() {
        editPanel.setLayout(null);
        editPanel.setBackground(lt_green);
        editPanel.setBorder(bvr);
        editPanel.setPreferredSize(new Dimension(798,500));

        editLabel.setFont(f);
        schoolLabel.setFont(f12p);

        startLabel.setFont(f12p);
        vercolLabel.setFont(f12p);
        typecolLabel.setFont(f12p);
        envverLabel.setFont(f12p);
        seqLabel.setFont(f12p);
        xmlverLabel.setFont(f12p);

        islverLabel.setFont(f12p);
        msdverLabel.setFont(f12p);
        dsdverLabel.setFont(f12p);
        mdtverLabel.setFont(f12p);
        mshverLabel.setFont(f12p);
        ssdverLabel.setFont(f12p);

        endLabel.setFont(f12p);
        encodingLabel.setFont(f12p);
        p01Label.setFont(f12p);
        p02Label.setFont(f12p);
        p03Label.setFont(f12p);
        p04Label.setFont(f12p);
        p05Label.setFont(f12p);
        p06Label.setFont(f12p);
        p07Label.setFont(f12p);
        p08Label.setFont(f12p);
        p09Label.setFont(f12p);
        p10Label.setFont(f12p);
        recLabel.setFont(f09);
        schoolText.setFont(f12p);

        encodingText.setFont(f12p);
        envverText.setFont(f12p);
        xmlverText.setFont(f12p);
        seqLabel.setFont(f12p);

        sp01Text.setFont(f12p);
        sp02Text.setFont(f12p);
        sp03Text.setFont(f12p);
        sp04Text.setFont(f12p);
        sp05Text.setFont(f12p);
        sp06Text.setFont(f12p);
        sp07Text.setFont(f12p);
        sp08Text.setFont(f12p);
        sp09Text.setFont(f12p);
        sp10Text.setFont(f12p);

        np01Text.setFont(f12p);
        np02Text.setFont(f12p);
        np03Text.setFont(f12p);
        np04Text.setFont(f12p);
        np05Text.setFont(f12p);
        np06Text.setFont(f12p);
        np07Text.setFont(f12p);
        np08Text.setFont(f12p);
        np09Text.setFont(f12p);
        np10Text.setFont(f12p);
        recText.setFont(f09);

        isltypeText.setFont(f12p);
        msdtypeText.setFont(f12p);
        dsdtypeText.setFont(f12p);
        mdttypeText.setFont(f12p);
        mshtypeText.setFont(f12p);
        ssdtypeText.setFont(f12p);


        islverText.setFont(f12p);
        msdverText.setFont(f12p);
        envverText.setFont(f12p);
        dsdverText.setFont(f12p);
        mdtverText.setFont(f12p);
        mshverText.setFont(f12p);
        ssdverText.setFont(f12p);


        schoolText.setBorder(bvl);
        envverText.setBorder(bvl);
        xmlverText.setBorder(bvl);
        seqText.setBorder(bvl);
        encodingText.setBorder(bvl);

        isltypeText.setBorder(bvl);
        msdtypeText.setBorder(bvl);
        dsdtypeText.setBorder(bvl);
        mdttypeText.setBorder(bvl);
        mshtypeText.setBorder(bvl);
        ssdtypeText.setBorder(bvl);

        islverText.setBorder(bvl);
        msdverText.setBorder(bvl);
        dsdverText.setBorder(bvl);
        mdtverText.setBorder(bvl);
        mshverText.setBorder(bvl);
        ssdverText.setBorder(bvl);

        sp01Text.setBorder(bvl);
        sp02Text.setBorder(bvl);
        sp03Text.setBorder(bvl);
        sp04Text.setBorder(bvl);
        sp05Text.setBorder(bvl);
        sp06Text.setBorder(bvl);
        sp07Text.setBorder(bvl);
        sp08Text.setBorder(bvl);
        sp09Text.setBorder(bvl);
        sp10Text.setBorder(bvl);

        schoolText.setForeground(ink);
        seqText.setForeground(ink);
        envverText.setForeground(ink);
        xmlverText.setForeground(ink);
        encodingText.setForeground(ink);

        isltypeText.setForeground(ink);
        msdtypeText.setForeground(ink);
        dsdtypeText.setForeground(ink);
        mdttypeText.setForeground(ink);
        mshtypeText.setForeground(ink);
        ssdtypeText.setForeground(ink);

        islverText.setForeground(ink);
        msdverText.setForeground(ink);
        dsdverText.setForeground(ink);
        mdtverText.setForeground(ink);
        mshverText.setForeground(ink);
        ssdverText.setForeground(ink);

        sp01Text.setForeground(ink);
        sp02Text.setForeground(ink);
        sp03Text.setForeground(ink);
        sp04Text.setForeground(ink);
        sp05Text.setForeground(ink);
        sp06Text.setForeground(ink);
        sp07Text.setForeground(ink);
        sp08Text.setForeground(ink);
        sp09Text.setForeground(ink);
        sp10Text.setForeground(ink);

        np01Text.setBorder(bvl);
        np02Text.setBorder(bvl);
        np03Text.setBorder(bvl);
        np04Text.setBorder(bvl);
        np05Text.setBorder(bvl);
        np06Text.setBorder(bvl);
        np07Text.setBorder(bvl);
        np08Text.setBorder(bvl);
        np09Text.setBorder(bvl);
        np10Text.setBorder(bvl);
        recText.setBorder(bvl);


        np01Text.setForeground(ink);
        np02Text.setForeground(ink);
        np03Text.setForeground(ink);
        np04Text.setForeground(ink);
        np05Text.setForeground(ink);
        np06Text.setForeground(ink);
        np07Text.setForeground(ink);
        np08Text.setForeground(ink);
        np09Text.setForeground(ink);
        np10Text.setForeground(ink);
        recText.setForeground(ink);
        recText.setEditable(false);

        // Several labels get bounds more than once, and the last setBounds call wins: typecolLabel
        // ends at x 550, vercolLabel at x 665, and envverLabel moves from y 105 to y 130.
        editLabel.setBounds(250,10,500,25);
        schoolLabel.setBounds(305,50,100,25);
        startLabel.setBounds(115,80,100,25);
        typecolLabel.setBounds(515,80,100,25);
        vercolLabel.setBounds(640,80,100,25);
        envverLabel.setBounds(400,105,100,25);

        endLabel.setBounds(240,80,100,25);
        p01Label.setBounds(25,105,100,25);
        p02Label.setBounds(25,130,100,25);
        p03Label.setBounds(25,155,100,25);
        p04Label.setBounds(25,180,100,25);
        p05Label.setBounds(25,205,100,25);
        p06Label.setBounds(25,230,100,25);
        p07Label.setBounds(25,255,100,25);
        p08Label.setBounds(25,280,100,25);
        p09Label.setBounds(25,305,100,25);
        p10Label.setBounds(25,330,100,25);

        p01Label.setBounds(25,105,100,25);
        p02Label.setBounds(25,130,100,25);
        p03Label.setBounds(25,155,100,25);
        p04Label.setBounds(25,180,100,25);
        p05Label.setBounds(25,205,100,25);
        p06Label.setBounds(25,230,100,25);
        p07Label.setBounds(25,255,100,25);
        p08Label.setBounds(25,280,100,25);
        p09Label.setBounds(25,305,100,25);
        p10Label.setBounds(25,330,100,25);
        // The record-number label sits at the left edge and its field at x 725, both on row y 450
        // below the period grid.
        recLabel.setBounds(25,450,100,25);
        recText.setBounds(725,450,50,25);

        schoolText.setBounds(430,50,75,25);
        sp01Text.setBounds(100,105,100,25);
        sp02Text.setBounds(100,130,100,25);
        sp03Text.setBounds(100,155,100,25);
        sp04Text.setBounds(100,180,100,25);
        sp05Text.setBounds(100,205,100,25);
        sp06Text.setBounds(100,230,100,25);
        sp07Text.setBounds(100,255,100,25);
        sp08Text.setBounds(100,280,100,25);
        sp09Text.setBounds(100,305,100,25);
        sp10Text.setBounds(100,330,100,25);

        np01Text.setBounds(225,105,100,25);
        np02Text.setBounds(225,130,100,25);
        np03Text.setBounds(225,155,100,25);
        np04Text.setBounds(225,180,100,25);
        np05Text.setBounds(225,205,100,25);
        np06Text.setBounds(225,230,100,25);
        np07Text.setBounds(225,255,100,25);
        np08Text.setBounds(225,280,100,25);
        np09Text.setBounds(225,305,100,25);
        np10Text.setBounds(225,330,100,25);
        typecolLabel.setBounds(550,80,100,25);
        vercolLabel.setBounds(665,80,100,25);

        encodingLabel.setBounds(400,105,125,25);
        envverLabel.setBounds(400,130,125,25);
        xmlverLabel.setBounds(400,155,125,25);
        seqLabel.setBounds(400,180,125,25);
        islverLabel.setBounds(400,205,125,25);
        msdverLabel.setBounds(400,230,125,25);
        dsdverLabel.setBounds(400,255,125,25);
        mdtverLabel.setBounds(400,280,125,25);
        mshverLabel.setBounds(400,305,125,25);
        ssdverLabel.setBounds(400,330,125,25);

        // encodingText sits in the Type column at x 525, while the envelope, XML and sequence
        // values sit in the Version column at x 650.
        encodingText.setBounds(525,105,100,25);
        envverText.setBounds(650,130,100,25);
        xmlverText.setBounds(650,155,100,25);
        seqText.setBounds(650,180,100,25);

        isltypeText.setBounds(525,205,100,25);
        msdtypeText.setBounds(525,230,100,25);
        dsdtypeText.setBounds(525,255,100,25);
        mdttypeText.setBounds(525,280,100,25);
        mshtypeText.setBounds(525,305,100,25);
        ssdtypeText.setBounds(525,330,100,25);

        islverText.setBounds(650,205,100,25);
        msdverText.setBounds(650,230,100,25);
        dsdverText.setBounds(650,255,100,25);
        mdtverText.setBounds(650,280,100,25);
        mshverText.setBounds(650,305,100,25);
        ssdverText.setBounds(650,330,100,25);

        // Adding order only sets stacking order; the bounds above decide where each component
        // appears.
        editPanel.add(isltypeText);
        editPanel.add(msdtypeText);
        editPanel.add(dsdtypeText);
        editPanel.add(mdttypeText);
        editPanel.add(mshtypeText);
        editPanel.add(ssdtypeText);


        editPanel.add(islverText);
        editPanel.add(msdverText);
        editPanel.add(dsdverText);
        editPanel.add(mdtverText);
        editPanel.add(mshverText);
        editPanel.add(ssdverText);

        editPanel.add(editLabel);
        editPanel.add(schoolLabel);
        editPanel.add(startLabel);
        editPanel.add(endLabel);
        editPanel.add(typecolLabel);
        editPanel.add(vercolLabel);
        editPanel.add(envverLabel);
        editPanel.add(encodingLabel);
        editPanel.add(encodingText);
        editPanel.add(xmlverLabel);
        editPanel.add(seqLabel);
        editPanel.add(xmlverText);
        editPanel.add(envverText);
        editPanel.add(seqText);
        editPanel.add(islverLabel);
        editPanel.add(msdverLabel);
        editPanel.add(dsdverLabel);
        editPanel.add(mdtverLabel);
        editPanel.add(mshverLabel);
        editPanel.add(ssdverLabel);
        editPanel.add(p01Label);
        editPanel.add(p02Label);
        editPanel.add(p03Label);
        editPanel.add(p04Label);
        editPanel.add(p05Label);
        editPanel.add(p06Label);
        editPanel.add(p07Label);
        editPanel.add(p08Label);
        editPanel.add(p09Label);
        editPanel.add(p10Label);
        editPanel.add(schoolText);

        editPanel.add(sp01Text);
        editPanel.add(np01Text);

        editPanel.add(sp02Text);
        editPanel.add(np02Text);

        editPanel.add(sp03Text);
        editPanel.add(np03Text);

        editPanel.add(sp04Text);
        editPanel.add(np04Text);

        editPanel.add(sp05Text);
        editPanel.add(np05Text);

        editPanel.add(sp06Text);
        editPanel.add(np06Text);

        editPanel.add(sp07Text);
        editPanel.add(np07Text);

        editPanel.add(sp08Text);
        editPanel.add(np08Text);

        editPanel.add(sp09Text);
        editPanel.add(np09Text);

        editPanel.add(sp10Text);
        editPanel.add(np10Text);
        editPanel.add(recLabel);
        editPanel.add(recText);

    }


    /**
     * Empties every shown field, including school and record number. With recText empty, the next
     * Save takes the INSERT path even if the same school is typed again.
     */
    public void clearValues() {

        schoolText.setText("");
        sp01Text.setText("");
        sp02Text.setText("");
        sp03Text.setText("");
        sp04Text.setText("");
        sp05Text.setText("");
        sp06Text.setText("");
        sp07Text.setText("");
        sp08Text.setText("");
        sp09Text.setText("");
        sp10Text.setText("");

        np01Text.setText("");
        np02Text.setText("");
        np03Text.setText("");
        np04Text.setText("");
        np05Text.setText("");
        np06Text.setText("");
        np07Text.setText("");
        np08Text.setText("");
        np09Text.setText("");
        np10Text.setText("");
        encodingText.setText("");
        envverText.setText("");
        xmlverText.setText("");
        islverText.setText("");
        mdtverText.setText("");
        msdverText.setText("");
        mshverText.setText("");
        dsdverText.setText("");
        ssdverText.setText("");
        seqText.setText("");

        isltypeText.setText("");
        mdttypeText.setText("");
        msdtypeText.setText("");
        mshtypeText.setText("");
        dsdtypeText.setText("");
        ssdtypeText.setText("");



        recText.setText("");
    }

    /**
     * Fills schoolBox only once, guarded by loaded. For school number "700" it lists each trimmed
     * spschool from the sponsor table for schoolyear, in order, and records spschool to spname in
     * schoolMap; any other number adds only that number. loaded is set even when the query fails,
     * so a failed load is not retried.
     */
    private void populateComboBoxes() throws Exception {
        if (loaded==false) {
            if (schoolnumber != null) {
                schoolnumber = schoolnumber.trim();
            }
            if (schoolnumber.equals("700")) {
                querystrSQL = "select btrim(spschool) as spschool,btrim(spname) as spname from sponsor where spyear = '" + schoolyear + "' order by spschool";
                try {
                    System.out.println(querystrSQL);
                    rs = dlink.executeQuery(querystrSQL);
                    schoolMap = new HashMap();
                    while (rs.next()) {
                        // schoolnumber serves as the loop variable, so after the query it holds
                        // the last sponsor school listed rather than the Master's school.
                        schoolnumber = rs.getString("spschool");
                        schoolnumber = schoolnumber.trim();
                        schoolMap.put(rs.getString("spschool"), rs.getString("spname"));
                        schoolBox.addItem(schoolnumber);
                    }
                    rs.close();
                } catch (Exception e) {
                    System.out.println("Exception: " + e);
                    e.printStackTrace();
                }
            } else {
                schoolBox.addItem(schoolnumber);
            }
        }
        loaded = true;

    }


    /**
     * Deletes every row of msxmlspecs, with no WHERE clause, then clears the form. An error is
     * only printed, and the form is cleared either way.
     */
    public void purgeDB() {
        querystrSQL = "delete from msxmlspecs";
        try {
            dlink.execute("delete from msxmlspecs");
        } catch (Exception e) {
            System.out.println("Exception: " + e);
            e.printStackTrace();
        }
        clearValues();
    }



    /**
     * Deletes the row whose recnum is in recText. A null, blank or "0" value becomes "0", which
     * skips the delete and leaves the form unchanged. Any other text goes unquoted into the WHERE
     * clause, and the form is cleared whether or not the statement succeeds.
     */
    public void deleteRec() {
        tmpString = recText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        if (tmpString == null) {tmpString = "0";}
        j = 0;
        j = tmpString.length();
        if (j == 0) {tmpString = "0";}
        if (tmpString.equals("0")) {
        }
        else {
            try {
                dlink.execute("delete from msxmlspecs where recnum = " + tmpString);
            } catch (Exception e) {
                System.out.println("Exception: " + e);
                e.printStackTrace();
            }
            clearValues();
        }

    }

    /**
     * A NULL column arrives as a null Date and becomes an empty string instead of an exception.
     */
    private String formatDate(java.util.Date d) {
        return d == null ? "" : tsdf.format(d);
    }

    /**
     * Loads the msxmlspecs row for lookupschool into the form. The form is cleared first, so it
     * stays empty when nothing matches. At the end, lookupschool is set to the school field, or to
     * empty when no row was found, which is the value actualSave compares against on the next
     * save.
     */
    public void loadValuesFind() {
        if (lookupschool != null) {

            lookupschool = lookupschool.trim();
        }
        // The school is trimmed and any single quote is doubled inside the literal, so a value
        // such as 12'3 is sent as '12''3'.
        querystrSQL = "select * from msxmlspecs where msxmlschool = '" + (lookupschool == null ? null : lookupschool.replace("'", "''")) + "'";

        clearValues();

        try {
            rs = dlink.executeQuery(querystrSQL);
            rs.last();
            // last() needs a scrollable result set and returns false when it is empty; when
            // several rows match the school, the last one returned is shown.
            if (rs.last()) {
                try {
                    schoolText.setText(rs.getString("msxmlschool"));
                }catch(Exception a) {
                    try {
                        System.out.println("Exception: " + a);

                    }catch(Exception e) {
                        System.out.println("Exception: " + e);
                        e.printStackTrace();
                    }
                }
                // A NULL date column is shown as an empty field.
                sp01Text.setText(formatDate(rs.getDate("xmmon01beg")));
                sp02Text.setText(formatDate(rs.getDate("xmmon02beg")));
                sp03Text.setText(formatDate(rs.getDate("xmmon03beg")));
                sp04Text.setText(formatDate(rs.getDate("xmmon04beg")));
                sp05Text.setText(formatDate(rs.getDate("xmmon05beg")));
                sp06Text.setText(formatDate(rs.getDate("xmmon06beg")));
                sp07Text.setText(formatDate(rs.getDate("xmmon07beg")));
                sp08Text.setText(formatDate(rs.getDate("xmmon08beg")));
                sp09Text.setText(formatDate(rs.getDate("xmmon09beg")));
                sp10Text.setText(formatDate(rs.getDate("xmmon10beg")));
                np01Text.setText(formatDate(rs.getDate("xmmon01end")));
                np02Text.setText(formatDate(rs.getDate("xmmon02end")));
                np03Text.setText(formatDate(rs.getDate("xmmon03end")));
                np04Text.setText(formatDate(rs.getDate("xmmon04end")));
                np05Text.setText(formatDate(rs.getDate("xmmon05end")));
                np06Text.setText(formatDate(rs.getDate("xmmon06end")));
                np07Text.setText(formatDate(rs.getDate("xmmon07end")));
                np08Text.setText(formatDate(rs.getDate("xmmon08end")));
                np09Text.setText(formatDate(rs.getDate("xmmon09end")));
                np10Text.setText(formatDate(rs.getDate("xmmon10end")));

                // Version and sequence columns are read as text; each NULL is replaced with "0"
                // below, so the parsing steps that follow always receive a string.
                env_ver = rs.getString("xmenvver");
                isl_ver = rs.getString("xmislver");
                mdt_ver = rs.getString("xmmdtver");
                msd_ver = rs.getString("xmmsdver");
                msh_ver = rs.getString("xmmshver");
                dsd_ver = rs.getString("xmdsdver");
                ssd_ver = rs.getString("xmssdver");
                seq_ver = rs.getString("xmtrseq");
                xml_ver = rs.getString("xmxmlver");


                if (env_ver == null) {
                    env_ver = "0";
                }
                // The encoding is shown exactly as stored; a NULL gives an empty field.
                encodingText.setText(rs.getString("xmencoding"));
                if (isl_ver == null) {
                    isl_ver = "0";
                }
                if (mdt_ver == null) {
                    mdt_ver = "0";
                }
                if (msd_ver == null) {
                    msd_ver = "0";
                }
                if (msh_ver == null) {
                    msh_ver = "0";
                }
                if (dsd_ver == null) {
                    dsd_ver = "0";
                }
                if (ssd_ver == null) {
                    ssd_ver = "0";
                }
                if (seq_ver == null) {
                    seq_ver = "0";
                }
                if (xml_ver == null) {
                    xml_ver = "0";
                }

                // zero-pad the transmission sequence to five digits
                int tr_seqi = Integer.parseInt(seq_ver);
                tr_seq = Integer.toString(tr_seqi);
                tr_seq = tr_seq.trim();
                // With length 1 to 4 the value is left-padded to five characters. For example, a
                // stored "42" parses to 42, has length 2 and is shown as "00042"; a value of five
                // or more digits is shown unchanged.
                int i = tr_seq.length();
                if (i == 1) {
                    tr_seq = "0000" + tr_seq;
                }
                if (i == 2) {
                    tr_seq = "000" + tr_seq;
                }
                if (i == 3) {
                    tr_seq = "00" + tr_seq;
                }
                if (i == 4) {
                    tr_seq = "0" + tr_seq;
                }
                seqText.setText(tr_seq );

                // Each version text is parsed and formatted again, so "007" is shown as "7"; a
                // non-numeric stored value and the values after it are shown as stored.
                try {
                // This env_verf is a local variable that shadows the field of the same name, so
                // the field keeps its earlier value.
                int env_verf = Integer.parseInt(env_ver);
                env_ver = Integer.toString(env_verf);


                msd_verf = Integer.parseInt(msd_ver);
                msd_ver = Integer.toString(msd_verf);



                isl_verf = Integer.parseInt(isl_ver);
                isl_ver = Integer.toString(isl_verf);

                mdt_verf = Integer.parseInt(mdt_ver);
                mdt_ver = Integer.toString(mdt_verf);

                msh_verf = Integer.parseInt(msh_ver);
                msh_ver = Integer.toString(msh_verf);

                dsd_verf = Integer.parseInt(dsd_ver);
                dsd_ver = Integer.toString(dsd_verf);

                ssd_verf = Integer.parseInt(ssd_ver);
                ssd_ver = Integer.toString(ssd_verf);

                // The XML version goes through float, so a stored "1" is shown as "1.0" and saved
                // that way on the next Save.
                xml_verf = Float.parseFloat(xml_ver);
                xml_ver = Float.toString(xml_verf);
                } catch (NumberFormatException nfe) {
                    System.out.println("Exception: " + nfe);
                }

                // Type extensions are shown as stored, without parsing; a NULL gives an empty
                // field.
                isltypeText.setText(rs.getString("xmisltypeext"));
                mdttypeText.setText(rs.getString("xmmdttypeext"));
                msdtypeText.setText(rs.getString("xmmsdtypeext"));
                mshtypeText.setText(rs.getString("xmmshtypeext"));
                dsdtypeText.setText(rs.getString("xmdsdtypeext"));
                ssdtypeText.setText(rs.getString("xmssdtypeext"));





                islverText.setText(isl_ver);
                mdtverText.setText(mdt_ver);
                msdverText.setText(msd_ver);
                mshverText.setText(msh_ver);
                dsdverText.setText(dsd_ver);
                ssdverText.setText(ssd_ver);
                xmlverText.setText(xml_ver);

                envverText.setText(env_ver);
                // The recnum shown here is the key deleteRec uses, and it marks the form as
                // holding a saved row for actualSave.
                recText.setText(rs.getString("recnum"));


            }
            // Called again only to decide whether to print the no-row message; it does not change
            // what the form shows.
            if (!rs.last()) {
                System.out.println("No result Set Retrieved from System File");
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        try {
            // Closed in its own try, so a close failure is printed and lookupschool is still
            // updated.
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        // Taken from the field after loading, so it is the stored school when a row was found and
        // empty when none was.
        lookupschool = schoolText.getText();
    }


    /**
     * Builds the SQL pieces for every form field in a fixed column order, starting from empty
     * lists so the previous save leaves nothing behind. Each field is trimmed, then either wrapped
     * as a quoted literal with a trailing comma or replaced by null when blank, and handed to
     * loadInsert with its column name. For example, school " 123 " becomes columnString
     * "msxmlschool," and tmpString "'123',".
     */
    public void saveRecord() {
        valueList = "";
        columnList = "";
        updateString = "";
        tmpString = "";

        tmpString = schoolText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "msxmlschool,";
        // j is the trimmed length taken before quoting, so a field holding only spaces is saved as
        // null.
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";

        if (j == 0) {
            tmpString = "null,";
        }
        // loadInsert reads columnString and tmpString, so both must be set just before each call.
        loadInsert();

        tmpString = sp01Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon01beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np01Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon01end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();

        tmpString = sp02Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon02beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np02Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon02end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp03Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon03beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np03Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon03end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp04Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon04beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np04Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon04end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp05Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon05beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np05Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon05end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp06Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon06beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np06Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon06end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp07Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon07beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np07Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon07end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp08Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon08beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np08Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon08end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp09Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon09beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np09Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon09end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = sp10Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon10beg,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = np10Text.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmon10end,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        // After the twenty dates, the settings follow in an order that differs from the screen;
        // only the pairing of each column name with its field matters.
        tmpString = xmlverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmxmlver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = ssdverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmssdver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = dsdverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmdsdver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();

        tmpString = seqText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmtrseq,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();

        tmpString = mshverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmshver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = msdverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmsdver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = mdtverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmdtver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = islverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmislver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();


        tmpString = ssdtypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmssdtypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = dsdtypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmdsdtypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();

        tmpString = mshtypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmshtypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = msdtypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmsdtypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = mdttypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmmdttypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = isltypeText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmisltypeext,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();

        tmpString = envverText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        columnString = "xmenvver,";
        j = tmpString.length();
        tmpString = "'" + tmpString + "',";


        if (j == 0) {
            tmpString = "null,";
        }
        loadInsert();
        tmpString = encodingText.getText();
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        // The last column has no trailing comma, so the column list, value list and SET clause all
        // end without a dangling separator.
        columnString = "xmencoding";
        j = tmpString.length();
        tmpString = "'" + tmpString + "'";


        if (j == 0) {
            tmpString = "null";
        }
        loadInsert();


    }

    /**
     * Appends the current column and value to the three shared lists. columnList and valueList
     * keep the trailing commas, while updateString gets "column = value" with the comma carried by
     * the value. For example, "xmxmlver," with "'1.0'," adds "xmxmlver," to columnList, "'1.0',"
     * to valueList and "xmxmlver = '1.0'," to updateString.
     */
    public void loadInsert() {
        // double embedded quotes so a value cannot end its SQL literal early
        if (tmpString.startsWith("'")) {
            // end is the index of the closing quote. For "'it's',", end is length minus 2 = 5, so
            // the inner it's becomes it''s, and the closing "'," is added back to give "'it''s',".
            // A null value has no leading quote and is passed through unchanged.
            int end = tmpString.endsWith(",") ? tmpString.length() - 2 : tmpString.length() - 1;
            tmpString = "'" + tmpString.substring(1, end).replace("'", "''") + tmpString.substring(end);
        }
        columnList = columnList + columnString;
        valueList = valueList + tmpString;
        // Quotes and commas are replaced by spaces and then trimmed, leaving the bare column name
        // for the SET clause.
        columnString = columnString.replace('\'', ' ');
        columnString = columnString.replace('\'', ' ');
        columnString = columnString.replace(',', ' ');
        columnString = columnString.trim();
        updateString = updateString + columnString + " = " + tmpString;
    }

    /**
     * Runs the statement prepared by saveRecord. A recnum other than empty or "0", together with a
     * school field equal to lookupschool, gives an UPDATE of the rows for that school; anything
     * else inserts a row built from the full column and value lists. For example, after Find loads
     * school 123 with recnum 7, saving as 123 updates, while changing the field to 124 inserts.
     */
    public void actualSave() {
        saveString = "";
        tmpString = recText.getText();
        // a changed school number is saved as a new record
        currentschool = schoolText.getText();
        if (currentschool != null) {
            currentschool = currentschool.trim();
        }
        if (lookupschool != null) {
            lookupschool = lookupschool.trim();
        }
        // Both sides are trimmed above, so spacing alone does not switch an update into an insert.
        if (!currentschool.equals(lookupschool)) {
            tmpString = null;
        }
        System.out.println("Lookup School " + lookupschool + "  Current School " + currentschool + "  tmpString = " + tmpString);
        if (tmpString != null) {
            tmpString = tmpString.trim();
        }
        if (tmpString == null) {
            tmpString = "0";
        }
        j = 0;
        j = tmpString.length();
        if (j == 0) {
            tmpString = "0";
        }
        if (tmpString.equals("0")) {

            // columnList is overwritten with the whole statement; saveRecord resets it before the
            // next save, so the lists never carry over.
            columnList = saveString = "INSERT into msxmlspecs (" + columnList + ") VALUES (" + valueList + ")";
            msgString = "XML Spec Record Saved";
        } else {
            // The UPDATE selects rows by school, not by recnum, so every row with that school gets
            // the same values.
            saveString =
                    "UPDATE msxmlspecs SET " + updateString + " where msxmlschool = '" +
                    currentschool.replace("'", "''") + "'";
            msgString = "XML Spec Record Updated";
        }
        System.out.println(saveString);
        try {

            dlink.executeUpdate(saveString);

            // The scratch strings are cleared only on success; on an SQLException, msgString
            // becomes the error text that buildSave shows.
            saveString = "";
            tmpString = "";
        }catch(SQLException e) {
            msgString = "Error Updating XML Spec";
            System.out.println("Error Saving/Updating Specs File : "+ e);
        }
    }

    /**
     * Places the message label and OK button on the shared savePanel and shows the modal
     * saveFrame; the call returns only after the OK handler disposes it. The title is the same for
     * insert, update or error, and only the label text from msgString differs. Re-adding savePanel
     * to the content pane each time keeps a single copy, since a component has one parent.
     */
    public void buildSave() {
        saveFrame.setTitle("Save Sponsor Record");
        saveFrame.setSize(new Dimension(200,100));
        saveFrame.setLocation(300,195);
        Container saveCon = saveFrame.getContentPane();
        saveCon.setLayout(new BorderLayout());
        saveCon.setBackground(butter);
        savePanel.setLayout(null);
        savePanel.setPreferredSize(new Dimension(180,90));
        savePanel.setBackground(Color.pink);
        savePanel.setBorder(bvl);
        saveLabel.setBounds(5,10,178,25);
        saveLabel.setFont(f12);
        saveLabel.setBorder(bvr);
        saveLabel.setText(msgString);
        savebuttonOK.setFont(f12);
        savebuttonOK.setBorder(bvr);
        savebuttonOK.setBackground(butter);
        savebuttonOK.setBackground(moss);
        savebuttonOK.setBounds(50,40,80,20);
        savePanel.add(saveLabel);
        savePanel.add(savebuttonOK);
        saveCon.add(savePanel,BorderLayout.CENTER);
        saveFrame.setVisible(true);
        saveFrame.toFront();
        saveFrame.requestFocus();
    }

    /**
     * Shows the purge confirmation on the shared modal dialog, with OK at x 5 and Cancel at x 100
     * on the 180-pixel panel. OK runs purgeDB once the dialog closes, and the caller then removes
     * both buttons.
     */
    public void buildPurge() {
        saveFrame.setTitle("Purge XML Records");
        saveFrame.setSize(new Dimension(200,100));
        saveFrame.setLocation(300,195);
        Container saveCon = saveFrame.getContentPane();
        saveCon.setLayout(new BorderLayout());
        saveCon.setBackground(butter);
        savePanel.setLayout(null);
        savePanel.setPreferredSize(new Dimension(180,90));
        savePanel.setBackground(Color.pink);
        savePanel.setBorder(bvl);
        saveLabel.setBounds(5,10,178,25);
        saveLabel.setFont(f12);
        saveLabel.setBorder(bvr);
        saveLabel.setText(msgString);
        purgebuttonOK.setFont(f);
        purgebuttonOK.setBackground(butter);
        purgebuttonOK.setBounds(5,40,80,20);
        purgebuttonNO.setFont(f);
        purgebuttonNO.setBackground(butter);
        purgebuttonNO.setBounds(100,40,80,20);
        savePanel.add(saveLabel);
        savePanel.add(purgebuttonOK);
        savePanel.add(purgebuttonNO);
        saveCon.add(savePanel,BorderLayout.CENTER);
        saveFrame.setVisible(true);
        saveFrame.toFront();
        saveFrame.requestFocus();
    }

    /**
     * Shows the same shared modal dialog with delete-specific buttons. OK calls deleteRec, which
     * acts only when recText holds a record number, and Cancel just closes the dialog.
     */
    public void buildDelete() {
        saveFrame.setTitle("Delete Current Record");
        saveFrame.setSize(new Dimension(200,100));
        saveFrame.setLocation(300,195);
        Container saveCon = saveFrame.getContentPane();
        saveCon.setLayout(new BorderLayout());
        saveCon.setBackground(butter);
        savePanel.setLayout(null);
        savePanel.setPreferredSize(new Dimension(180,90));
        savePanel.setBackground(Color.pink);
        savePanel.setBorder(bvl);
        saveLabel.setBounds(5,10,178,25);
        saveLabel.setFont(f12);
        saveLabel.setBorder(bvr);
        saveLabel.setText(msgString);
        deletebuttonOK.setFont(f12);
        deletebuttonOK.setBackground(butter);
        deletebuttonOK.setBounds(5,40,80,20);
        deletebuttonNO.setFont(f12);
        deletebuttonNO.setBackground(butter);
        deletebuttonNO.setBounds(100,40,80,20);
        savePanel.add(saveLabel);
        savePanel.add(deletebuttonOK);
        savePanel.add(deletebuttonNO);
        saveCon.add(savePanel,BorderLayout.CENTER);
        saveFrame.setVisible(true);
        saveFrame.toFront();
        saveFrame.requestFocus();
    }

}
