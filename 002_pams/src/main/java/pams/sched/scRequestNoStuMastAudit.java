/*
 * Lists schedprd request rows for one year, district and school whose scsidno has no stu0001 row
 * for that same year, district and school, and lets a user with RW access delete them. A
 * constructor settles permission, login and site, jbInit builds the frame, and the frame's first
 * windowOpened event opens the setup dialog. The dialog's OK button saves the choices through
 * miscPreferences and then fills the table by running createSchedRS, createSchedVector and
 * createReqTable in turn. Del ALL starts a thread whose run method deletes each listed row by its
 * key columns and then reloads the table. The user* fields carry the current selection between all
 * of these steps.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements Runnable so that run can do the deletions on a worker thread started by start(). The
 * three listener interfaces are met by the empty methods placed before createReqTable.
 */
public class scRequestNoStuMastAudit extends JFrame implements TableColumnModelListener,
        ListSelectionListener, TableModelListener, Runnable
{
    /**
     * Preference store for the saved year, district and school. initMiscPreferences creates it
     * once and it stays null until then, which is why the preference readers and writers test it
     * inside their catch blocks.
     */
    miscPreferences mp = null;
    DataLink dl = null;
    PAMSComboBox yrCombo;
    PAMSComboBox distCombo;
    PAMSComboBox schoolCombo;
    /**
     * True only when Master.pk is Y. It then locks the district combo to the login's district
     * unless that district is 900, and locks the school combo to the login's school unless that
     * school is 700 or empty.
     */
    boolean hasKP = false;
    /**
     * The orig* values are the login's own site and year, trimmed and never null once a Master
     * constructor has run. The user* values start from them and then follow the setup dialog;
     * every audit and delete query uses the user* values.
     */
    String origSchoolS = "";
    String origDistrictS = "";
    String schoolName = "";
    String origYearS = "";
    String lognameS = "";
    String userYrS = "";
    String userDistrictS = "";
    String userSchoolS = "";
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    /**
     * While true, the three combo listeners ignore action events, so that building and
     * preselecting the setup combos cannot start list refreshes part way through doOptionsDialog.
     */
    boolean firstSetBool = true;
    static JFrame fm = null;
    JDialog setupDial;
    Container thisPane;
    Frame thisFrame;
    JPanel mainPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel mainbuttonPanel = new JPanel();
    JPanel reqTablePanel = new JPanel(new GridLayout(1,1));
    JPanel myTablePanel = new JPanel();
    JPanel tableGPPanel = new JPanel();
    JPanel progPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JScrollPane reqScroll = null;
    /**
     * createReqTable replaces this with a new JTable each time it runs, so code must read the
     * field afresh instead of holding an older reference.
     */
    JTable reqTable = new JTable();
    Master master;
    TableSorter reqTableSorter;
    Vector reqBlankTableV = new Vector(1,1);
    /**
     * Column headers. Their order must match the cell order built in createSchedVector and the
     * fixed column indices that run reads (1 sidno, 2 course, 3 grade, 4 year, 5 recno, 6 dist, 7
     * school).
     */
    Vector reqTableHeadersV = new Vector(1,1);
    showDialog myDialog;
    reqTableModel reqModel;
    boolean dontCallValueChanged;
    int screenWidth,screenHeight;
    DavTimer davTimer;
    JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JLabel titleLabel = new JLabel("Master Schedule Conflicts Test");
    JLabel dateLabel = new JLabel();
    JLabel timeLabel = new JLabel();
    ResultSet schedRS;
    /**
     * Shared progress dialog. createSchedRS and run each create a new one here, and run and stop()
     * dispose it, so only one is expected at a time.
     */
    progress pBar;
    /**
     * Set true by Del ALL before start(). run then treats every row as chosen; while it is false,
     * only the highlighted rows are processed.
     */
    boolean delAllBool = false;
    /**
     * Worker thread created by start(). run returns at once when this is null.
     */
    Thread myThread;

    /**
     * Access level. RW is needed to get past the constructors' permission check and again to
     * delete. Without key protection it is simply set to RW.
     */
    public String Permit = "";

    /**
     * Opens only the database link. It builds no window and sets no site, login or permission, so
     * every other field keeps its default.
     */
    public scRequestNoStuMastAudit()
    {
        try
        {
            dl = new DataLink( PAMSFrame.getConnection() );
        }
        catch(Exception setdl)
        {
            setdl.printStackTrace();
        }
    }

/**
 * Constructor, creates the content pane
 */
    public scRequestNoStuMastAudit(Master m)
    {
        try
        {
            // Starts from the Master's school and district; with key protection the values from
            // secadd replace them just below.
            master = m;
            origSchoolS = master.getSchool();
            origDistrictS = master.getDistrict();

            // With key protection, permission, site and login come from secadd. Any pass type
            // other than RW shows a denial window and returns before the database link, the
            // listeners or the UI are set up, so this frame is never shown.
            if( m.pk.equalsIgnoreCase("Y") )
            {
                hasKP = true;
                secadd thisAdd = new secadd( m, "Schedule", "Requests With No Student Master Audit" );
                Permit = thisAdd.passType;
                origSchoolS = thisAdd.schoolNumberS;
                origDistrictS = thisAdd.schoolDistrictS;
                lognameS = thisAdd.login;
                if( !Permit.equals("RW") )
                {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(Color.lightGray);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                    tempCon.add(WarningMessage);
                    messWindow.addWindowListener
                    (
                        new WindowAdapter()
                        {
                            public void windowClosing(WindowEvent we)
                            {
                                // WindowAdapter has no dispose method, so this call resolves to
                                // the enclosing frame's dispose rather than to messWindow's.
                                dispose();
                            } //end windowClosing()
                        } //end WindowAdapter()
                    ); //end addWindowListener()

                    messWindow.setBounds(150,250,500,50);
                    messWindow.setVisible(true);
                    return;
                }
            }
            else
            {
                // Without key protection the user gets full RW access and the Master's own school
                // and district stay in use.
                Permit = "RW";
            }

            try
            {
                dl = new DataLink( PAMSFrame.getConnection() );
            }
            catch(Exception setdl)
            {
                setdl.printStackTrace();
            }
            thisFrame = this;
            thisPane = this.getContentPane();
            // Null and surrounding spaces are removed so that the later equals tests against 700,
            // 900 and the empty string see the bare value.
            if( origDistrictS == null )
            {
                origDistrictS = "";
            }
            origDistrictS = origDistrictS.trim();
            if( origSchoolS == null )
            {
                origSchoolS = "";
            }
            origSchoolS = origSchoolS.trim();
            userDistrictS = origDistrictS;
            userSchoolS = origSchoolS;
            if( lognameS == null )
            {
                lognameS = "";
            }
            lognameS = lognameS.trim();
            // An empty login falls back to a fixed label chosen by whether the school is 700, the
            // same rule initMiscPreferences applies before it builds miscPreferences.
            if( lognameS.equals("") )
            {
                if( origSchoolS.equals("700") )
                {
                    lognameS = "CENTRAL OFFICE";
                }
                else
                {
                    lognameS = "LOCAL SCHOOL LOGIN";
                }
            }
            // Creates mp on this first call; the later calls from getSetupValuesFromFile and
            // writeSetupToFile find it set and change nothing.
            initMiscPreferences( lognameS, origDistrictS, origSchoolS, master );
            // Registered before jbInit makes the frame visible, so the frame's first windowOpened
            // event opens the setup dialog and the user picks a site before any query runs.
            addWindowListener
            (
                new WindowAdapter()
                {
                    public void windowOpened( WindowEvent e )
                    {
                        try
                        {
                            // firstSetBool is true while the dialog's combos are built.
                            // doOptionsDialog clears it itself before the modal dialog blocks, and
                            // it is cleared here again after the dialog closes.
                            firstSetBool = true;
                            doOptionsDialog();
                            firstSetBool = false;
                        }
                        catch( Exception showSetupEx )
                        {
                            System.out.println( "MASTER CONSTRUCTOR:  in windowOpened" +
                                                " for main frame, exception showSetupEx"+
                                                " is:  " + showSetupEx );
                            myDialog = new showDialog( thisPane,
                                                       "Unable to show the setup screen",
                                                       true );
                        }
                    }
                }
            );
            // A failure in jbInit is only printed here; jbInit shows its own message and closes
            // the frame when it fails.
            try
            {
                jbInit();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        catch( Exception initstuaudit )
        {
            // Any failure earlier in the constructor lands here; the frame may then be only partly
            // set up.
            System.out.println( "exception initstuaudit is:  " +
                                initstuaudit );
            new showDialog( this.getContentPane(),
                            "Problem initializing the student audit.\n\n" +
                            "ERROR:\n\n" + initstuaudit.getMessage(),
                            true );
        }
    }

    /**
     * Constructor, creates the content pane
     */
    public scRequestNoStuMastAudit(Master m, String loginschoolS, String logindistS, String yearS )
    {
        // Site and year come from the caller here. An empty year is later filled in by jbInit from
        // GetCurrYear.
        origSchoolS = loginschoolS;
        origDistrictS = logindistS;
        origYearS = yearS;
        if( origYearS == null )
        {
            origYearS = "";
        }
        origYearS = origYearS.trim();
        // Unlike the single-argument constructor, only the pass type and login are taken from
        // secadd; the caller's school and district stay in place.
        if( m.pk.equalsIgnoreCase("Y") )
        {
            hasKP = true;
            secadd thisAdd = new secadd( m, "Schedule", "Requests With No Student Master Audit");
            Permit = thisAdd.passType;
            lognameS = thisAdd.login;
            if( !Permit.equals("RW") )
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener
                (
                    new WindowAdapter()
                    {
                        public void windowClosing(WindowEvent we)
                        {
                            dispose();
                        } //end windowClosing()
                    } //end WindowAdapter()
                ); //end addWindowListener()

                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }
        else
        {
            Permit = "RW";
        }
        thisFrame = this;
        thisPane = this.getContentPane();
        if( origDistrictS == null )
        {
            origDistrictS = "";
        }
        origDistrictS = origDistrictS.trim();
        if( origSchoolS == null )
        {
            origSchoolS = "";
        }
        origSchoolS = origSchoolS.trim();
        userDistrictS = origDistrictS;
        userSchoolS = origSchoolS;
        if( lognameS == null )
        {
            lognameS = "";
        }
        lognameS = lognameS.trim();
        if( lognameS.equals("") )
        {
            if( origSchoolS.equals("700") )
            {
                lognameS = "CENTRAL OFFICE";
            }
            else
            {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }
        // master is still null here because it is assigned further down. initMiscPreferences does
        // not read its Master argument, so this order has no effect on it.
        initMiscPreferences( lognameS, origDistrictS, origSchoolS, master );
        this.addWindowListener
        (
            new WindowAdapter()
            {
                public void windowOpened( WindowEvent e )
                {
                    try
                    {
                        firstSetBool = true;
                        doOptionsDialog();
                        firstSetBool = false;
                    }
                    catch( Exception showSetupEx )
                    {
                        System.out.println( "in windowOpened" +
                                            " for main frame, exception showSetupEx"+
                                            " is:  " + showSetupEx );
                        myDialog = new showDialog( thisPane,
                                                   "Unable to show the setup screen",
                                                   true );
                    }
                }
            }
        );
        master = m;
        try
        {
            // The database link exists before jbInit, and the setup dialog that runs the sponsor
            // queries opens only after jbInit shows the frame, so those queries find dl set.
            dl = new DataLink( PAMSFrame.getConnection() );
        }
        catch(Exception setdl)
        {
            setdl.printStackTrace();
        }
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////
/**
    jbInit is called from the constructor of this class and is where the
    user interface for this class is set up.  It is placed in a stand-alone method
    so that the exceptions it throws can be easily handled.
**/
////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void jbInit() throws Exception
    {
        try
        {
            // The frame takes the full screen width and the screen height less 30 pixels.
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().
                                                            getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().
                                                           getWidth();
            this.setSize( screenWidth, screenHeight-30 );

            String title = "Audit Requests for No Student Master";
            // Only the single-argument Master constructor reaches here with an empty year.
            // GetCurrYear then supplies it, and the value becomes both the title's year and the
            // base from which getYears builds its list.
            if( origYearS.equals("") )
            {
                GetCurrYear gc = new GetCurrYear();
                origYearS = gc.getDate();
                gc = null;
                if( origYearS == null )
                {
                    origYearS = "";
                }
                origYearS = origYearS.trim();
            }
            userYrS = origYearS;
            String version = "scRequestNoStuMastAudit " + getVersion();
            title = title + "       YR:  " + userYrS + "  SITE: " + userSchoolS + "  DIST:  " +
                    userDistrictS + "  " + version;
            this.setTitle( title );
            titleLabel.setForeground( new Color(250,251,206) );
            titleLabel.setFont( new Font( "Sans-Serif", Font.BOLD, 14 ) );
            davTimer = new DavTimer( dateLabel, timeLabel );
            datePanel.setLayout( new FlowLayout(FlowLayout.RIGHT) );
            datePanel.add( dateLabel );
            datePanel.add( timeLabel );
            datePanel.setBackground( new Color(102,153,153) );
            dateLabel.setBackground( new Color(102,153,153) );
            timeLabel.setBackground( new Color(102,153,153) );
            dateLabel.setForeground( Color.black );
            timeLabel.setForeground( Color.black );
            davTimer.start();
            progPanel.add( datePanel );
            progPanel.setPreferredSize( new Dimension( screenWidth, 40 ) );
            // The layout is switched from FlowLayout to a one-cell grid after datePanel is added,
            // so datePanel stretches across the whole 40-pixel bar.
            progPanel.setLayout( new GridLayout(1,1) );
            progPanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );

            // Eight headers. The last three carry the record number, district and school that run
            // needs to build each delete, and setReqColumnSizes shrinks those three to
            // near-invisible widths.
            reqTableHeadersV = new Vector(1,1);
            reqTableHeadersV.addElement("Student Name");
            reqTableHeadersV.addElement("Sidno");
            reqTableHeadersV.addElement("Course");
            reqTableHeadersV.addElement("GD");
            reqTableHeadersV.addElement("Year");
            reqTableHeadersV.addElement("recno");
            reqTableHeadersV.addElement("dist");
            reqTableHeadersV.addElement("school");

            mainPanel.setLayout( new BorderLayout() );
            myTablePanel.setLayout( new BorderLayout() );
            tableGPPanel.setLayout( new GridLayout(1,1) );

            String msgLine1S = "    - To delete ALL requests with no student master:  " +
                               "Just click the button labeled 'Del ALL'";
            tableGPPanel.add( new JLabel( msgLine1S ) );
            tableGPPanel.setBackground( yellowColor );
            myTablePanel.add( tableGPPanel, BorderLayout.NORTH );
            reqTablePanel.setBackground( yellowColor );
            myTablePanel.add( reqTablePanel, BorderLayout.CENTER );
            myTablePanel.setBackground( yellowColor );
            this.getContentPane().add( mainPanel, BorderLayout.CENTER );
            topPanel.add( progPanel, null );
            mainPanel.add( topPanel, BorderLayout.NORTH );
            mainPanel.add( myTablePanel, BorderLayout.CENTER );
            mainPanel.add( mainbuttonPanel, BorderLayout.SOUTH );

            JButton delAllB = new JButton("Del ALL");
            delAllB.setToolTipText( "Delete ALL requests with no matching student master record" );
            delAllB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            delAllB.setBackground( greenColor );
            delAllB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        try
                        {

                            // Permission is checked again at click time; only RW reaches the
                            // delete path.
                            if( Permit.equals("RW") )
                            {

                                boolean recstodelBool = true;
                                // A cleared table still holds the one placeholder row from
                                // clearReqTable. So a single row whose first five cells all trim
                                // to empty is reported as having nothing to delete instead of
                                // being sent to the worker.
                                if( reqTable.getRowCount() > 0 )
                                {
                                    if( reqTable.getRowCount() == 1 )
                                    {
                                        String nameS = "";
                                        String sidnoS = "";
                                        String courseS = "";
                                        String gradeS = "";
                                        String yearS = "";
                                        nameS = (String)reqTable.getValueAt( 0, 0 );
                                        if( nameS == null )
                                        {
                                            nameS = "";
                                        }
                                        nameS = nameS.trim();
                                        sidnoS = (String)reqTable.getValueAt( 0, 1 );
                                        if( sidnoS == null )
                                        {
                                            sidnoS = "";
                                        }
                                        sidnoS = sidnoS.trim();
                                        courseS = (String)reqTable.getValueAt( 0, 2 );
                                        if( courseS == null )
                                        {
                                            courseS = "";
                                        }
                                        courseS = courseS.trim();
                                        gradeS = (String)reqTable.getValueAt( 0, 3 );
                                        if( gradeS == null )
                                        {
                                            gradeS = "";
                                        }
                                        gradeS = gradeS.trim();
                                        yearS = (String)reqTable.getValueAt( 0, 4 );
                                        if( yearS == null )
                                        {
                                            yearS = "";
                                        }
                                        yearS = yearS.trim();
                                        if( nameS.equals("") &&
                                            sidnoS.equals("") &&
                                            courseS.equals("") &&
                                            gradeS.equals("") &&
                                            yearS.equals("") )
                                        {
                                            recstodelBool = false;
                                            myDialog = new showDialog( thisPane,
                                                                   "There are no records in the table to delete",
                                                                   true );
                                        }
                                    }
                                    if( recstodelBool )
                                    {
                                        String mmsgS = "Are you sure you want to delete ALL requests\n" +
                                                       "with no student master listed on the screen for:\n" +
                                                       "Year:  " + userYrS + "\n" +
                                                       "District:  " + userDistrictS + "\n" +
                                                       "School:  " + userSchoolS + "\n\n";
                                        // showConfirmDialog returns OK_OPTION, which is 0, for OK;
                                        // Cancel or closing the prompt leaves the data alone and
                                        // says so.
                                        int selectedValue = JOptionPane.showConfirmDialog
                                        ( thisPane,mmsgS,"Delete Prompt",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE );
                                        if( selectedValue == 0 )
                                        {
                                            // delAllBool must be set before start() because the
                                            // worker reads it to choose between all rows and only
                                            // the highlighted rows.
                                            delAllBool = true;
                                            start();
                                        }
                                        else
                                        {
                                            myDialog = new showDialog( thisPane,
                                                                   "No requests were deleted",
                                                                   true );
                                        }
                                    }
                                }
                                else
                                {
                                    myDialog  = new showDialog( thisPane,
                                                                "There are no records in the table to delete",
                                                                true );
                                }
                            }
                            else
                            {
                                new showDialog( scRequestNoStuMastAudit.this, "You do not have permission to delete\n" +
                                                                               "the student requests.\n", true );
                                return;
                            }
                        }
                        catch( Exception delAllEx )
                        {
                            myDialog  = new showDialog( thisPane,
                                                        "Unable to delete the requests",
                                                        true );
                            System.out.println( "in 'delAllB_actionPerformed', Exception delAllEx is:  " +
                                                delAllEx );
                            System.out.println( "Unable to delete any requests 'ALL' requests was selected" );
                        }
                    } // END: delAllB_actionPerformed()
                } // END: new ActionListener()
            ); // END: delAllB.addActionListener()
            JButton quitB = new JButton("Quit");
            quitB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            quitB.setToolTipText( "Click to exit program" );
            quitB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            quitB.setBackground( greenColor );
            quitB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        // Hides and disposes only this frame; no call to stop() is made here.
                        thisFrame.setVisible( false );
                        thisFrame.dispose();
                    } // END: quitB_actionPerformed()
                } // END: new ActionListener()
            ); // END: quitB.addActionListener()
            JButton helpB = new JButton("Help");
            helpB.setToolTipText( "Help for this program" );
            helpB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            helpB.setBackground( greenColor );
            helpB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        try
                        {
                            setCursor(new Cursor (Cursor.WAIT_CURSOR));
                            // The help screen is opened with this program's help key, and the
                            // cursor shows wait while it is created.
                            ApplicationHelpScreen ahs =
                                  new ApplicationHelpScreen("helpscRequestNoStuMastAudit");
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        catch( Exception helpEx )
                        {
                            myDialog = new showDialog( thisPane,
                                                       "Unable to process the help system",
                                                       true );
                            System.out.println( "in 'helpB_actionPerformed', Exception helpEx is:  " +
                                                helpEx );
                            System.out.println( "Unable to show the help program" );
                        }
                    } // END: helpB_actionPerformed()
                } // END: new ActionLister()
            ); // END: helpB.addActionListener()

            JButton termsB = new JButton("Terms");
            termsB.setToolTipText( "Click to show JPAMS terms" );
            termsB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            termsB.setBackground( greenColor );
            termsB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        try
                        {
                            setCursor(new Cursor (Cursor.WAIT_CURSOR));
                            miscDoTerms jt = new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        catch(Exception showterms)
                        {
                            showterms.printStackTrace();
                        }
                    }
                }
            );

            JButton setupB = new JButton("Setup");
            setupB.setToolTipText( "Click to change the setup options" );
            setupB.setBackground( greenColor );
            setupB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            setupB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        // Reopens the setup dialog with firstSetBool already false, so the
                        // listeners react to the dialog's own preselection as well as to the
                        // user's changes.
                        doOptionsDialog();
                    }
                }
            );

            // Seven grid cells: a blank label at each end keeps the five buttons centred.
            mainbuttonPanel.setLayout( new GridLayout(1,7) );
            mainbuttonPanel.setBackground( yellowColor );
            mainbuttonPanel.add( new JLabel("") );
            mainbuttonPanel.add( delAllB );
            mainbuttonPanel.add( setupB );
            mainbuttonPanel.add( quitB );
            mainbuttonPanel.add( helpB );
            mainbuttonPanel.add( termsB );
            mainbuttonPanel.add( new JLabel("") );

            // Shows the eight-cell placeholder row so the table area has its headers before any
            // query runs.
            clearReqTable();
            this.setVisible( true );
        }
        catch( Exception initEx )
        {
            System.out.println( "in 'jbInit', exception initEx is:  " + initEx );
            System.out.println( "unable to initialize the controls" );
            // A failure while building reports it to the user, then hides and disposes the frame.
            myDialog = new showDialog( thisPane,
                                       "Unable to initialize the controls, contact PAMS",
                                       true );
            this.setVisible( false );
            this.dispose();
        }
    }

    /**
     * Each call makes a fresh thread running run() and stores it in myThread; the previous thread
     * reference is simply dropped.
     */
    public void start()
    {
        try
        {
            myThread = null;
            myThread = new Thread( this );
            myThread.start();
        }
        catch( Exception threadStartEx )
        {
            System.out.println( "in 'start()', exception threadStartEx is:  " +
                                threadStartEx );
        }
    }

    /**
     * Called when the user closes a deletion progress dialog, and by run when no rows are
     * highlighted. It disposes the shared progress dialog and clears myThread; run tests myThread
     * only on entry.
     */
    public void stop()
    {
        try
        {
            if( pBar != null )
            {
                try
                {
                    pBar.setVisible( false );
                    pBar.dispose();
                }
                catch( Exception pbardisposeEx )
                {
                    System.out.println( "inside of 'stop()', exception pbardisposeEx is:  " +
                                        pbardisposeEx );
                    System.out.println( "unable to dispose of the progress bar" );
                }
            }
            if( myThread != null )
            {
                myThread = null;
            }
        }
        catch( Exception threadStopEx )
        {
            System.out.println( "in 'stop()', exception threadStopEx is:  " +
                                threadStopEx );
            System.out.println( "possible that the thread is still active" );
        }
    }

    public void run()
    {
        try
        {
            // start() sets myThread before the thread begins, so a null value here means stop()
            // cleared it before the worker got going.
            if( myThread == null )
            {
                return;
            }

            int tableCntI = 0;
            // The count includes the single placeholder row when the table is cleared; that row is
            // skipped in the loop because its record number and ID trim to empty.
            tableCntI = reqTable.getRowCount();
            if( tableCntI > 0 )
            {
                if( delAllBool )
                {
                    try
                    {
                        // The bar's maximum is the number of listed rows, and each successful
                        // delete moves it up by one. Closing this dialog calls stop().
                        pBar = new progress( thisFrame,
                                             "Deleting ALL schedule(s)  " + String.valueOf(reqTable.getRowCount()) +
                                             " records to delete",
                                             reqTable.getRowCount(), "0" );
                        pBar.bar.setVisible( true );
                        pBar.setVisible( true );
                        pBar.repaint();
                        pBar.addWindowListener
                        (
                            new WindowAdapter()
                            {
                                public void windowClosing( WindowEvent e )
                                {
                                    stop();
                                }
                            }
                        );
                    }
                    catch( Exception delAllReqEx )
                    {
                        System.out.println( "in 'deleteRequests', exception delAllReqEx is:  " + delAllReqEx );
                        myDialog = new showDialog( thisPane,
                                                   "Problem deleting the requests, all\n" +
                                                   "of the requests may not have been\n" +
                                                   "deleted",
                                                   true );
                    }
                }
                else
                {
                    // Without Del ALL, at least one highlighted row is required; otherwise the
                    // user is told and the worker cancels itself.
                    if( reqTable.getSelectedRowCount() < 1 )
                    {
                        myDialog = new showDialog( thisPane,
                                                   "You must highlight rows you want to delete",
                                                   true );
                        stop();
                        return;
                    }
                    try
                    {
                        pBar = new progress( thisFrame,
                                             "Deleting SELECTED schedule(s)  " + String.valueOf(reqTable.getSelectedRowCount()) +
                                             " records to delete",
                                             reqTable.getSelectedRowCount(), "0" );
                        pBar.bar.setVisible( true );
                        pBar.setVisible( true );
                        pBar.repaint();
                        pBar.addWindowListener
                        (
                            new WindowAdapter()
                            {
                                public void windowClosing( WindowEvent e )
                                {
                                    stop();
                                }
                            }
                        );
                    }
                    catch( Exception delAllReqEx )
                    {
                        System.out.println( "in 'deleteRequests', exception delAllReqEx is:  " + delAllReqEx );
                        myDialog = new showDialog( thisPane,
                                                   "Problem deleting the requests, all\n" +
                                                   "of the requests may not have been\n" +
                                                   "deleted",
                                                   true );
                    }
                }
                try
                {
                    String recnumS = "";
                    String sidnoS = "";
                    String courseS = "";
                    String gradeS = "";
                    String yearS = "";
                    String distS = "";
                    String schoolS = "";
                    String delQueryS = "";
                    int deletedCntI = 0;
                    // Rows are read straight from the displayed table, whose cells hold the
                    // trimmed strings that createSchedVector put there.
                    for( int tblndexI=0; tblndexI<reqTable.getRowCount(); tblndexI++ )
                    {
                        // only investigate those records I want to delete //
                        if((reqTable.isRowSelected( tblndexI ) ) && !delAllBool || delAllBool )
                        {
                            recnumS = (String)reqTable.getValueAt( tblndexI, 5 );
                            if( recnumS == null )
                            {
                                recnumS = "";
                            }
                            recnumS = recnumS.trim();
                            sidnoS = (String)reqTable.getValueAt( tblndexI, 1 );
                            if( sidnoS == null )
                            {
                                sidnoS = "";
                            }
                            sidnoS = sidnoS.trim();
                            // A row with no record number or no student ID is skipped; this is
                            // what leaves out the blank placeholder row.
                            if( !recnumS.equals("") &&
                                !sidnoS.equals("") )
                            {
                                courseS = (String)reqTable.getValueAt( tblndexI, 2 );
                                if( courseS == null )
                                {
                                    courseS = "";
                                }
                                courseS = courseS.trim();
                                gradeS = (String)reqTable.getValueAt( tblndexI, 3 );
                                if( gradeS == null )
                                {
                                    gradeS = "";
                                }
                                gradeS = gradeS.trim();
                                yearS = (String)reqTable.getValueAt( tblndexI, 4 );
                                if( yearS == null )
                                {
                                    yearS = "";
                                }
                                yearS = yearS.trim();
                                distS = (String)reqTable.getValueAt( tblndexI, 6 );
                                if( distS == null )
                                {
                                    distS = "";
                                }
                                distS = distS.trim();
                                schoolS = (String)reqTable.getValueAt( tblndexI, 7 );
                                if( schoolS == null )
                                {
                                    schoolS = "";
                                }
                                schoolS = schoolS.trim();
                                // The delete matches every key shown for the row, not only recnum,
                                // so a row changed in the database since the query matches nothing
                                // and is not counted. Each value goes through sqlLiteral before it
                                // is quoted.
                                delQueryS = "delete from schedprd where recnum = '" + sqlLiteral( recnumS ) + "' ";
                                delQueryS += "and scsidno = '" + sqlLiteral( sidnoS ) + "' ";
                                delQueryS += "and sccor = '" + sqlLiteral( courseS ) + "' ";
                                delQueryS += "and scyear = '" + sqlLiteral( yearS ) + "' ";
                                delQueryS += "and scdistrict = '" + sqlLiteral( distS ) + "' ";
                                delQueryS += "and scschool = '" + sqlLiteral( schoolS ) + "' ";
                                // The grade matches either as its trimmed text or as the text of
                                // Functions.atoi's result for it, so the stored grade is accepted
                                // in either of those two forms.
                                delQueryS += "and (scgrade = '" + sqlLiteral( gradeS ) + "' " +
                                             "or scgrade = '" + Functions.atoi(gradeS) + "') ";
                                try
                                {
                                    // Only an update count of exactly 1 counts as deleted. A count
                                    // of 0 or more than 1 leaves the counter unchanged and later
                                    // shows up as records not deleted.
                                    if( dl.executeUpdate( delQueryS, false ) == 1 )
                                    {
                                        ++deletedCntI;
                                        try
                                        {
                                            pBar.bar.setValue( deletedCntI );
                                            pBar.label.setText( "Deleted selected record number:  " +
                                                                String.valueOf( deletedCntI ) );
                                            pBar.repaint();
                                        }
                                        catch( Exception pbarEx )
                                        {
                                            System.out.println( "Exception pbarEx is:  " + pbarEx );
                                            System.out.println( "Unable to continually update the" +
                                                                " progress bar for user selected requests" );
                                        }
                                    }
                                }
                                catch( Exception deleteEx )
                                {
                                    System.out.println( "in 'deleteFromSchedprd', Exception deleteEx is:  " +
                                                        deleteEx );
                                    System.out.println( "query delQueryS was:  " + delQueryS );
                                    myDialog = new showDialog( thisPane,
                                                               "Unable to delete the request record for\n" +
                                                               "course:  " + courseS + "\n\n" +
                                                               "Possible problem with the 'delete' statement",
                                                               true );
                                }
                            } // END: student ID has been found
                        } // END: this request has been selected for deletion
                    } // END: for every row in the table
                    // The progress dialog is closed before the result message appears, and any
                    // error while closing it is ignored.
                    try
                    {
                        pBar.setVisible( false );
                        pBar.dispose();
                    }
                    catch( Exception closepbarEx )
                    {
                    }
                    // The table still holds the rows from before the delete, so its counts give
                    // the expected total. For example, 12 listed rows with 10 deletions reports 2
                    // not deleted.
                    if( !delAllBool )
                    {
                        if( deletedCntI != reqTable.getSelectedRowCount() )
                        {
                            myDialog = new showDialog( thisPane,
                                                       "System was unable to delete all of your\n" +
                                                       "selected records. Number of records not deleted:  " +
                                                       Math.abs( (reqTable.getSelectedRowCount() - deletedCntI) ),
                                                       true );
                        }
                        else
                        {
                            myDialog = new showDialog( thisPane,
                                                       "Your selected records are deleted.",
                                                       true );
                        }
                    }
                    else
                    {
                        if( deletedCntI != reqTable.getRowCount() )
                        {
                            myDialog = new showDialog( thisPane,
                                                       "System was unable to delete all of your\n" +
                                                       "selected records. Number of records not deleted:  " +
                                                       Math.abs( (reqTable.getRowCount() - deletedCntI) ),
                                                       true );

                        }
                        else
                        {
                            myDialog = new showDialog( thisPane,
                                                       "ALL schedule records in the list are deleted.",
                                                       true );

                        }
                    }
                    // Re-queries with notRefresh false, so an empty result quietly clears the
                    // table instead of showing the no-records message.
                    schedRS = createSchedRS(false);
                    Vector schedV = new Vector(1,1);
                    schedV = createSchedVector( schedRS );
                    if( schedV.size() > 0 )
                    {
                        createReqTable( schedV );
                    }
                    else
                    {
                        clearReqTable();
                    }
                }
                catch( Exception delselReqEx )
                {
                    System.out.println( "in 'deleteRequests', exception delselReqEx is:  " + delselReqEx );
                    myDialog = new showDialog( thisPane,
                                               "Problem deleting the requests, all\n" +
                                               "of the requests may not have been\n" +
                                               "deleted",
                                               true );
                }
            }
            else
            {
                myDialog = new showDialog( thisPane,
                                           "No records were found to delete",
                                           true );
            }
        }
        catch( Exception deleReqEx )
        {
            // A failure outside the inner handlers is reported with wording chosen by delAllBool.
            System.out.println( "in 'deleteRequests', exception deleReqEx is:  " + deleReqEx );
            String msg = "";
            if( delAllBool )
            {
                msg += "A problem was found trying to delete ALL of the requests";
            }
            else
            {
                msg += "A problem was found trying to delete your selected requests";
            }
            myDialog = new showDialog( thisPane,
                                       msg,
                                       true );
        }
    }

    /**
     * Appended to the window title by jbInit and by the setup dialog's OK button.
     */
    public String getVersion()
    {
        return "v07.29.11.1 MLM";
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; ab'c becomes
     * ab''c. A null comes back as null, which string concatenation would write out as the text
     * null.
     */
    private static String sqlLiteral( String value )
    {
        if( value == null )
        {
            return null;
        }
        return value.replace( "'", "''" );
    }

/**
 * doOptionsDialog
 * creates the option dialog
 */
    public void doOptionsDialog()
    {
        try
        {
            // Two rows: the three labelled combos on top, and below them a 3x3 grid whose centre
            // cell holds the OK button.
            JPanel	diaMainPanel = new JPanel( new GridLayout(2,1) );
            diaMainPanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );
            JPanel choosersPanel = new JPanel( new GridLayout(3,2) );
            JPanel buttonPanel = new JPanel( new GridLayout(3,3) );
            // A new dialog is built on every call, and setupDial always points to the latest one.
            // getSchools and updateControls use it as the parent for their error messages.
            setupDial = new JDialog( this );
            setupDial.setTitle( "Setup for Audit Request for No " +
                                "Student Master" );
            setupDial.setBackground( yellowColor );
            setupDial.getContentPane().setBackground( yellowColor );
            miscButton OkB = new miscButton( "OK" );
            OkB.setBorder( new BevelBorder(BevelBorder.RAISED) );
            OkB.setToolTipText( "Click 'Ok' to return to audit screen" );
            // Loads the saved year, district and school into the user* fields, replacing the
            // current selection; the defaults below fill in whatever was not saved.
            getSetupValuesFromFile();
            if( userYrS.equals("") )
            {
                GetCurrYear gc = new GetCurrYear();
                userYrS = gc.getDate();
                gc = null;
                if( userYrS == null )
                {
                    userYrS = "";
                }
                userYrS = userYrS.trim();
            }
            // A saved district or school that is empty or 000 falls back to the login's own site.
            if( userDistrictS.equals("") ||
                userDistrictS.equals("000") )
            {
                userDistrictS = origDistrictS;
            }
            if( userSchoolS.equals("") ||
                userSchoolS.equals("000") )
            {
                userSchoolS = origSchoolS;
            }
            // getYears builds a three-entry list from origYearS. The combo is editable, so a year
            // outside that list can be typed in or restored from the saved setup.
            yrCombo = new PAMSComboBox( getYears() );
            yrCombo.setEditable( true );
            try
            {
                // Set before the listener is attached, so this selection cannot start a refresh.
                yrCombo.setSelectedItem( userYrS );
            }
            catch( Exception setyrc )
            {
            }
            yrCombo.setBorder( new BevelBorder(BevelBorder.RAISED) );
            yrCombo.setToolTipText( "Select year to test" );
            yrCombo.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        // A year change rebuilds the district list and then the school list, since
                        // both come from sponsor rows for the selected year.
                        if( !firstSetBool )
                        {
                        String yrS = (String)yrCombo.getSelectedItem();
                        if( yrS == null )
                        {
                            yrS = "";
                        }
                        yrS = yrS.trim();
                        userYrS = yrS;
                        refreshdistcombos();
                        refreshschcombos();
                        }
                    }
                }
            );
            // getDists reads yrCombo, and getSchools below reads both yrCombo and distCombo, so
            // the three combos must be created in this order.
            distCombo = new PAMSComboBox( getDists() );
            distCombo.setBorder( new BevelBorder(BevelBorder.RAISED) );
            distCombo.setToolTipText( "Select your district" );
            // With key protection, any district other than 900 is fixed to the login's district
            // and the combo is disabled.
            if( hasKP && !origDistrictS.equals("900")  )
            {
                try
                {
                    distCombo.setSelectedItem(origDistrictS);
                }
                catch(Exception setdist)
                {
                    System.out.println("exception setdist is:  " + setdist);
                }
                distCombo.setEnabled(false);
            }
            distCombo.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        if( !firstSetBool )
                        {
                        String mydistS = (String)distCombo.getSelectedItem();
                        if( mydistS == null )
                        {
                            mydistS = "";
                        }
                        mydistS = mydistS.trim();
                        userDistrictS = mydistS;
                        // A district change rebuilds only the school list.
                        refreshschcombos();
                        }
                    }
                }
            );
            schoolCombo = new PAMSComboBox( getSchools() );
            schoolCombo.setBorder( new BevelBorder(BevelBorder.RAISED) );
            schoolCombo.setToolTipText( "Select your school" );
            // With key protection, a non-empty school other than 700 is fixed to the login's
            // school and disabled, just as the district is above.
            if( hasKP && !origSchoolS.equals("700") && !origSchoolS.equals("") )
            {
                try
                {
                    schoolCombo.setSelectedItem(origSchoolS);
                }
                catch(Exception setsch)
                {
                    System.out.println("exception setsch is:  " + setsch);
                }
                schoolCombo.setEnabled(false);
            }
            schoolCombo.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                        if( !firstSetBool )
                        {
                        String myschoolS = (String)schoolCombo.getSelectedItem();
                        if( myschoolS == null )
                        {
                            myschoolS = "";
                        }
                        myschoolS = myschoolS.trim();
                        // A school change only records the value; nothing is queried until OK is
                        // pressed.
                        userSchoolS = myschoolS;
                        }
                    }
                }
            );
            new manualReader();
            choosersPanel.setBackground( yellowColor );
            buttonPanel.setBackground( yellowColor );
            choosersPanel.add( new JLabel("YEAR") );
            choosersPanel.add( yrCombo );
            choosersPanel.add( new JLabel("DISTRICT") );
            choosersPanel.add( distCombo );
            choosersPanel.add( new JLabel("SCHOOL") );
            choosersPanel.add( schoolCombo );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( OkB );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );
            buttonPanel.add( new JLabel("") );

            diaMainPanel.add( choosersPanel );
            diaMainPanel.add( buttonPanel );
            setupDial.getContentPane().add( diaMainPanel );
            setupDial.addWindowListener
            (
                new WindowAdapter()
                {
                    // Closing the dialog with the window button saves the current combo values as
                    // preferences, but runs no query and leaves the table unchanged.
                    public void windowClosing( WindowEvent e )
                    {
                        writeSetupToFile( yrCombo, distCombo, schoolCombo );
                    }
                }
            );

            OkB.addActionListener
            (
                new ActionListener()
                {
                    public void actionPerformed( ActionEvent e )
                    {
                         try
                         {
                            // OK takes the final combo values, retitles the frame, saves them, and
                            // runs the audit with notRefresh true so that an empty result is
                            // announced to the user.
                            userYrS = yrCombo.getSelectedItem().toString();
                         }
                         catch(Exception getyr)
                         {
                             getyr.printStackTrace();
                         }
                        if( userYrS == null )
                        {
                            userYrS = "";
                        }
                        userYrS = userYrS.trim();
                        try
                        {
                            // An empty district or school combo gives a null selection, so
                            // toString throws; the catch then leaves that user* field at its
                            // previous value.
                            userDistrictS = distCombo.getSelectedItem().toString();
                        }
                        catch(Exception getdist)
                        {
                            getdist.printStackTrace();
                        }
                        try
                        {
                            userSchoolS = schoolCombo.getSelectedItem().toString();
                        }
                        catch(Exception getsch)
                        {
                            getsch.printStackTrace();
                        }
                        if( userSchoolS == null )
                        {
                            userSchoolS = "";
                        }
                        userSchoolS = userSchoolS.trim();
                        if( userDistrictS == null )
                        {
                            userDistrictS = "";
                        }
                        userDistrictS = userDistrictS.trim();
                        String t1S = "Audit Requests for No Student Master";
                        String version = "scRequestNoStuMastAudit " + getVersion();
                        t1S = t1S + "   YR:  " + userYrS + "  SITE: " + userSchoolS + "  DIST:  " +
                              userDistrictS + "  " + version;
                        setTitle( t1S );
                        // writeSetupToFile reads the same combos again, so the fields it stores
                        // match the values just put in the title.
                        writeSetupToFile( yrCombo, distCombo, schoolCombo );
                        schedRS = createSchedRS( true );
                        Vector schedV = new Vector(1,1);
                        schedV = createSchedVector( schedRS );
                        if( schedV.size() > 0 )
                        {
                            createReqTable( schedV );
                        }
                        else
                        {
                            clearReqTable();
                        }
                        setupDial.setVisible( false );
                        setupDial.dispose();
                    }
                }
            );
            // On the first opening this runs while firstSetBool is still true, so its selection
            // change is ignored by the listeners. The flag is cleared next, before the modal
            // dialog blocks, which lets the user's own changes through.
            updateControls( yrCombo, distCombo, schoolCombo );
            firstSetBool = false;
            setupDial.setLocation( 380, 360 );
            setupDial.setSize( 400, 200 );
            // Modal, so setVisible below blocks the caller until OK disposes the dialog or the
            // user closes it.
            setupDial.setModal( true );
            setupDial.setVisible( true );
            setupDial.requestFocus();
       }
       catch( Exception dooptEx )
       {
           myDialog = new showDialog( this.getContentPane(),
                                      "Unable to show the options dialog",
                                      true );
            System.out.println( "Exception dooptEx is: " + dooptEx + " in 'doOptionsDialog'" );
       }
    }

    /**
     * Returns the audit rows for the user* year, district and school. It returns null when the
     * query fails, when checking the result throws, or when nothing is found with notRefresh true.
     * With notRefresh false an empty result is returned as it is, and the caller then clears the
     * table without a message.
     */
    ResultSet createSchedRS( boolean notRefresh )
    {
        ResultSet mySchedRS = null;
        try
        {
            // Selects schedprd rows whose scsidno is not among the stsidno values of stu0001 for
            // the same district, school and year, ordered by last name, first name, course and
            // grade.
            String queryS = "select sclname, scfsname, scsidno, sccor, scgrade, ";
            queryS += "scyear, recnum, scdistrict, scschool ";
            queryS += "from schedprd ";
            queryS += "where scdistrict = '" + sqlLiteral( userDistrictS ) + "' ";
            queryS += "and scschool = '" + sqlLiteral( userSchoolS ) + "' ";
            queryS += "and scyear = '" + sqlLiteral( userYrS ) + "' ";
            // Under SQL NOT IN rules, a null stsidno in the subquery makes the test unknown for
            // every row, and then no rows come back.
            queryS += "and scsidno not in(select distinct stsidno from stu0001 where ";
            queryS += "stdistrict = '" + sqlLiteral( userDistrictS ) + "' ";
            queryS += "and stschool = '" + sqlLiteral( userSchoolS ) + "' ";
            queryS += "and styear = '" + sqlLiteral( userYrS ) + "') ";
            queryS += "order by sclname, scfsname, sccor, scgrade";
            // A label-only progress window (bar hidden, maximum 0) is shown while the query runs
            // and disposed once the query returns.
            pBar = new progress( thisFrame,
                                 "Selection progress",
                                 0, "Selecting records, please wait..." );
            pBar.bar.setVisible( false );
            pBar.setVisible( true );
            pBar.repaint();
            try
            {
System.out.println( "QUERY TO CHECK FOR ORPHAN SCHEDULES:  schedprd select queryS is:  " +
                    queryS );
                mySchedRS = dl.executeQuery( queryS, false );
                try
                {
                    pBar.setVisible( false );
                    pBar.dispose();
                }
                catch( Exception disBarEx )
                {
                    System.out.println( "in 'createSchedRS', exception disBarEx is:  " +
                                        disBarEx );
                    System.out.println( "unable to dispose of the progress bar" );
                }
            }
            catch( Exception rsEx )
            {
                System.out.println( "in 'createSchedRS', rsEx is: " + rsEx );
                System.out.println( "queryS is: " + queryS );
                myDialog = new showDialog( thisPane,
                                       "Unable to get schedule records.\n" +
                                       "Problem with the query.\n" +
                                       "Contact your system administrator !!!",
                                       true );
                return null;
            }
            try
            {
                // first() moves to the first row and returns false when there is none. It needs a
                // scrollable result set, and any failure here goes to the processRSEx handler.
                if( (mySchedRS == null) ||
                    (!mySchedRS.first() && notRefresh) )
                {
                    String msg = "No invalid records were found for:\n\n";
                    msg += "Year =        " + userYrS + "\n";
                    msg += "District =    " + userDistrictS + "\n";
                    msg += "School =      " + userSchoolS + "\n\n";
                    msg += "All schedule records have a matching\n";
                    msg += "student master record";
                    myDialog = new showDialog( thisPane, msg, true );
                    return null;
                }
                else
                {
                    return ( mySchedRS );
                }
            }
            catch( Exception processRSEx )
            {
                System.out.println( "in 'createSchedRS', exception processRSEx is:  " + processRSEx );
                String msg = "Problem testing for database records.\n\n" +
                             "ERROR:\n\n" + processRSEx.getMessage();
                myDialog = new showDialog( thisPane,
                                           msg,
                                           true );
                return null;
            }
        }
        catch( Exception schedRSEx )
        {
            System.out.println( "in 'createSchedRS', exception schedRSEx is:  " + schedRSEx );
            myDialog = new showDialog( thisPane,
                                       "Unable to retrieve the schedule records!",
                                       true );
        }
        return ( mySchedRS );
    }

    /**
     * Turns each row into an eight-element Vector that matches reqTableHeadersV: "last, first",
     * sidno, course, grade, year, recnum, district and school, each trimmed, with null read as
     * empty. A null or empty result gives an empty Vector; after a read failure the rows built so
     * far are returned.
     */
    Vector createSchedVector( ResultSet mySchedRecsRS )
    {
        Vector returnV = new Vector(1,1);
        try
        {
            if( mySchedRecsRS == null )
            {
                return ( returnV );
            }
            try
            {
                // This first call only tests that the cursor can be positioned; if it fails, an
                // empty list is returned without a dialog.
                mySchedRecsRS.first();
            }
            catch( Exception schedConvertFirstEx )
            {
                System.out.println( "in 'createSchedVector', exception schedConvertFirstEx is:  " + schedConvertFirstEx );
                return ( returnV );
            }
            if( mySchedRecsRS.first() )
            {
                String lnameS = "";
                String fnameS = "";
                String sidnoS = "";
                String courseS = "";
                String gradeS = "";
                String yearS = "";
                String recnoS = "";
                String distS = "";
                String schoolS = "";
                Vector colsV = new Vector(1,1);
                do
                {
                    lnameS = mySchedRecsRS.getString( "sclname" );
                    if( lnameS == null )
                    {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();
                    fnameS = mySchedRecsRS.getString( "scfsname" );
                    if( fnameS == null )
                    {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();
                    sidnoS = mySchedRecsRS.getString( "scsidno" );
                    if( sidnoS == null )
                    {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();
                    courseS = mySchedRecsRS.getString( "sccor" );
                    if( courseS == null )
                    {
                        courseS = "";
                    }
                    courseS = courseS.trim();
                    gradeS = mySchedRecsRS.getString( "scgrade" );
                    if( gradeS == null )
                    {
                        gradeS = "";
                    }
                    gradeS = gradeS.trim();
                    yearS = mySchedRecsRS.getString( "scyear" );
                    if( yearS == null )
                    {
                        yearS = "";
                    }
                    yearS = yearS.trim();
                    recnoS = mySchedRecsRS.getString( "recnum" );
                    if( recnoS == null )
                    {
                        recnoS = "";
                    }
                    recnoS = recnoS.trim();
                    distS = mySchedRecsRS.getString( "scdistrict" );
                    if( distS == null )
                    {
                        distS = "";
                    }
                    distS = distS.trim();
                    schoolS = mySchedRecsRS.getString( "scschool" );
                    if( schoolS == null )
                    {
                        schoolS = "";
                    }
                    schoolS = schoolS.trim();
                    colsV = new Vector(1,1);
                    // The names are joined as last, first: SMITH and ANN give "SMITH, ANN", and
                    // two empty parts still leave ", ".
                    colsV.addElement( lnameS + ", " + fnameS );
                    colsV.addElement( sidnoS );
                    colsV.addElement( courseS );
                    colsV.addElement( gradeS );
                    colsV.addElement( yearS );
                    colsV.addElement( recnoS );
                    colsV.addElement( distS );
                    colsV.addElement( schoolS );
                    returnV.addElement( colsV );
                } while( mySchedRecsRS.next() );
                return ( returnV );
            }
            else
            {
                return ( returnV );
            }
        }
        catch( Exception convertRSEx )
        {
            System.out.println( "in 'createSchedVector', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog( thisPane,
                                       "Unable to convert the schedule records,\n" +
                                       "the table will NOT be populated!",
                                       true );
        }
        return ( returnV );
    }

    /**
     * These listener methods have empty bodies; they exist only to satisfy the interfaces the
     * class declares.
     */
    public void tableChanged(TableModelEvent e)
    {
    }

    public void valueChanged(ListSelectionEvent e)
    {
    }

    public void columnSelectionChanged(ListSelectionEvent e)
    {
    }

    public void columnMoved(TableColumnModelEvent e)
    {
    }

    public void columnRemoved(TableColumnModelEvent e)
    {
    }

    public void columnMarginChanged(ChangeEvent e)
    {
    }

    public void columnAdded(TableColumnModelEvent e)
    {
    }

    /**
     * Rebuilds the table from scratch. It removes the old scroll pane, wraps the rows in
     * reqTableModel and TableSorter, creates a new JTable, sets tooltips and widths, and adds it
     * back. Both query results and clearReqTable's placeholder pass through here.
     */
    void createReqTable( Vector tablesInfoV )
    {
        try
        {
            try
            {
                // reqScroll is null on the very first call; the empty catch lets the rebuild go on
                // whether or not this removal throws.
                reqTablePanel.remove( reqScroll );
            }
            catch( Exception scrollRmEx )
            {
            }
            reqTable.removeAll();
            reqTablePanel.revalidate();
            reqTablePanel.repaint();
            reqModel = new reqTableModel( tablesInfoV,
                                          reqTableHeadersV,
                                          tablesInfoV.size(),
                                          reqTableHeadersV.size() );
            reqTableSorter = new TableSorter( reqModel );
            reqTable = new JTable(reqTableSorter);
            // Column reordering is turned off because JTable.getValueAt takes view column indices,
            // and run reads cells by fixed index; a moved column would hand run the wrong field.
            reqTable.getTableHeader().setReorderingAllowed( false );

            TableColumn stuNameCol = reqTable.getColumnModel().getColumn(0);
            TableColumn sidnoCol = reqTable.getColumnModel().getColumn(1);
            TableColumn courseCol = reqTable.getColumnModel().getColumn(2);
            TableColumn gradeCol = reqTable.getColumnModel().getColumn(3);
            TableColumn yearCol = reqTable.getColumnModel().getColumn(4);
            // Each of the first five columns gets its own renderer, whose tooltip names the
            // schedprd field the value came from.
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText("student name from schedule file - sclname, scfsname");
            stuNameCol.setCellRenderer(rend1);
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText("student sidno from schedule file - scsidno");
            sidnoCol.setCellRenderer(rend2);
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText("course name from schedule file - sccor");
            courseCol.setCellRenderer(rend3);
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText("grade from schedule file - scgrade");
            gradeCol.setCellRenderer(rend4);
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText("year from schedule file - scyear");
            yearCol.setCellRenderer(rend5);

            reqTable.getTableHeader().setReorderingAllowed( false );
            reqTableSorter.addMouseListenerToHeaderInTable(reqTable);
            TableColumnModel colModel = reqTable.getColumnModel();
            ListSelectionModel reqRowSM = reqTable.getSelectionModel();
            ListSelectionModel reqColumnSM = reqTable.getSelectionModel();
            // Auto-resize is off so that the fixed widths from setReqColumnSizes hold and the
            // scroll pane adds a horizontal bar when it is needed.
            reqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

// Provide a preferred size for the viewport //
            reqScroll = new JScrollPane( reqTable,
                                         ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

            reqTable.setPreferredScrollableViewportSize(new Dimension(435, 400));
            reqTable.getTableHeader().setReorderingAllowed( false );
            setReqColumnSizes();
            reqTablePanel.add( reqScroll );
            reqTablePanel.revalidate();
            reqTablePanel.repaint();
        }
        catch( Exception allEx )
        {
            System.out.println( "in 'createReqTable', exception allEx is: " + allEx );
            myDialog = new showDialog( this.getContentPane(),
                                       "Unable to create the conflicts table\n" +
                                       "in 'createReqTable' of 'scRequestNoStuMastAudit'" );
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////
/** setReqColumnSizes
    This method sets fixed widths for each column in the resultant
    table; the recnum, dist and school columns are kept nearly hidden
**/
////////////////////////////////////////////////////////////////////////////////////////////////////////
    void setReqColumnSizes()
    {
        try
        {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = reqTable.getModel().getColumnCount();

            // The per-column widths set in the loop below replace whatever this call sets.
            reqTable.sizeColumnsToFit( 0 );
            for( int ii=0; ii<numCols; ii++ )
            {
                column = reqTable.getColumnModel().getColumn(ii);
                if( column == null )
                {
                    return;
                }
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                // Widths are chosen by model index, so they follow the data column wherever it
                // sits: name 150, sidno 75, course 150, grade 25, year 31, and the last three
                // columns 0 wide with a 10-pixel maximum.
                if( column.getModelIndex() == 0 )
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 300 );
                    column.setPreferredWidth( 150 );
                    column.setWidth( 150 );
                }
                else if( column.getModelIndex() == 1 )
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 150 );
                    column.setPreferredWidth( 75 );
                    column.setWidth( 75 );
                }
                else if( column.getModelIndex() == 2 )
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 300 );
                    column.setPreferredWidth( 150 );
                    column.setWidth( 150 );
                }
                else if( column.getModelIndex() == 3 ) // grade
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 100 );
                    column.setPreferredWidth( 25 );
                    column.setWidth( 25 );
                }
                else if( column.getModelIndex() == 4 ) // year
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 100 );
                    column.setPreferredWidth( 31 );
                    column.setWidth( 31 );
                }
                else // recnum, dist, school
                {
                    column.setMinWidth( 0 );
                    column.setMaxWidth( 10 );
                    column.setPreferredWidth( 0 );
                    column.setWidth( 0 );
                }
            }
        }
        catch( Exception e )
        {
            System.out.println( "in 'setReqColumnSizes' for reqTable, Exception e is: " + e );
        }
    }

    /**
     * Replaces the table with a single row of one-space cells, one per header, so eight in all;
     * the headers stay visible when there is no data. Del ALL and run recognise this row because
     * its cells trim to empty.
     */
    void clearReqTable()
    {
        try
        {
            dontCallValueChanged = false;
            if( reqScroll != null )
            {
                reqTablePanel.remove( reqScroll );
            }
            Vector dummyV = new Vector(1,1);
            for( int ii=0; ii<reqTableHeadersV.size(); ii++ )
            {
                dummyV.addElement( " " );
            }

            reqBlankTableV = new Vector(1,1);
            reqBlankTableV.addElement( dummyV );
            createReqTable( reqBlankTableV );
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch( Exception clearScnEx )
        {
            System.out.println( "in 'clearReqTable', Exception clearScnEx is:  " + clearScnEx );
        }
    }

    /**
     * Builds the year list as four-character strings made of two two-digit halves, taken from
     * origYearS rather than from the current combo.
     */
    Vector getYears()
     {
           Vector yrsV = new Vector(1,1);
            boolean useNextYrBool = false;
           // Only the first two characters are parsed, so origYearS must begin with two digits;
           // otherwise the exception ends doOptionsDialog through its catch.
           int lastyr = Integer.parseInt( origYearS.substring(0,2) );
           // Adding 100 changes the result only for 00: it becomes 100, then 99 after the
           // decrement, instead of -1. For 01 to 11 the extra 100 is taken off again in the loop.
           if( lastyr < 12 )
           {
               lastyr += 100;  // create dummy end of current century
           }
           lastyr--;
           String stuyear;
           String stunyear;
           // Three entries: the year before, the given year and the year after. For example
           // origYearS 1516 gives 1415, 1516 and 1617, and 0001 gives 9900, 0001 and 0102.
           for( int yrIdx = 0; yrIdx < 3; yrIdx++ )
           {
                 if( lastyr >= 100 )
                 {
                     lastyr -= 100;
                 }
                 stuyear = Integer.toString( lastyr );
                 int yearLen = stuyear.length();
                 int padIdx = 0;
                 // Left-pads to two digits, so 5 becomes 05; the second half is padded the same
                 // way.
                 for( padIdx = yearLen; padIdx < 2; padIdx ++ )
                 {
                     stuyear = "0" + stuyear;
                 }
                 int nextyr = lastyr + 1;
                 if( nextyr >= 100 )
                 {
                     nextyr -= 100;
                 }
                 stunyear = Integer.toString( nextyr );
                 yearLen = stunyear.length();
                 for( padIdx = yearLen; padIdx < 2; padIdx ++ )
                 {
                     stunyear = "0" + stunyear;
                 }
                 stuyear += stunyear;
                 if( stuyear == null )
                 {
                     stuyear = "";
                 }
                 stuyear = stuyear.trim();
                 yrsV.addElement(stuyear);
                  lastyr++;
           }
           return( yrsV );
     }

 /**
  * Reads the saved year, district and school preferences into
  * userYrS, userDistrictS and userSchoolS.
  */
     void getSetupValuesFromFile()
     {
         try{

            // Makes sure mp exists. Each value is then read under the key scRequestNoStuMastAudit,
            // and a null value becomes an empty string that doOptionsDialog replaces with a
            // default.
            initMiscPreferences( lognameS, origDistrictS, origSchoolS, master );

            try
            {
                userYrS = mp.getPreference( "scRequestNoStuMastAudit",
                                          "year" );
            }
            catch( Exception getpref )
            {
                // A failed read leaves the field as it was; the stack trace is printed only when
                // mp could not be created.
                if( mp == null )
                {
                    getpref.printStackTrace();
                }
            }
            if( userYrS == null )
            {
                userYrS = "";
            }
            userYrS = userYrS.trim();

            try
            {
                userDistrictS = mp.getPreference( "scRequestNoStuMastAudit",
                                          "dist" );
            }
            catch( Exception getpref )
            {
                if( mp == null )
                {
                    getpref.printStackTrace();
                }
            }
            if( userDistrictS == null )
            {
                userDistrictS = "";
            }
            userDistrictS = userDistrictS.trim();

            try
            {
                userSchoolS = mp.getPreference( "scRequestNoStuMastAudit",
                                          "school" );
            }
            catch( Exception getpref )
            {
                if( mp == null )
                {
                    getpref.printStackTrace();
                }
            }
            if( userSchoolS == null )
            {
                userSchoolS = "";
            }
            userSchoolS = userSchoolS.trim();

         }
         catch( Exception getSetupEx )
         {
             System.out.println( "in 'getSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx );
             System.out.println( "Unable to read in setup values from, file may not exist, will use defaults" );
         }
     }

     /**
      * Copies the three combo selections into the user* fields, trimmed and never null, and stores
      * them as the year, dist and school preferences. It runs when OK is pressed and when the
      * setup dialog is closed.
      */
     void writeSetupToFile( PAMSComboBox yrCombo, PAMSComboBox distCombo, PAMSComboBox schoolCombo )
     {
         try
         {

            initMiscPreferences( lognameS, origDistrictS, origSchoolS, master );

            userYrS = (String)yrCombo.getSelectedItem();
            if( userYrS == null )
            {
                userYrS = "";
            }
            userYrS = userYrS.trim();

            userDistrictS = (String)distCombo.getSelectedItem();
            if( userDistrictS == null )
            {
                userDistrictS = "";
            }
            userDistrictS = userDistrictS.trim();

            userSchoolS = (String)schoolCombo.getSelectedItem();
            if( userSchoolS == null )
            {
                userSchoolS = "";
            }
            userSchoolS = userSchoolS.trim();

                try
                {
                    // All three values are written together; a failure on one leaves the later
                    // ones unwritten, and it is printed only when mp is null.
                    mp.setPreference("scRequestNoStuMastAudit",
                                      "year", userYrS );
                    mp.setPreference("scRequestNoStuMastAudit",
                                      "dist", userDistrictS );
                    mp.setPreference("scRequestNoStuMastAudit",
                                      "school", userSchoolS );
                }
                catch( Exception writeEx )
                {
                    if( mp == null )
                    {
                        writeEx.printStackTrace();
                    }
                }
         }
         catch( Exception saveInfoEx )
         {
             saveInfoEx.printStackTrace();
             System.out.println( "in 'writeSetupToFile', Exception saveInfoEx is:  " +
                                 saveInfoEx );
         }
     }

     /**
      * Reselects the saved year in yrCombo, or the first entry when none is saved. Because yrCombo
      * is editable, a saved year that is not in the list still becomes the selection. The district
      * and school combos are not touched here.
      */
     void updateControls( PAMSComboBox yrCombo, PAMSComboBox distCombo, PAMSComboBox schoolCombo )
     {
         try
         {
            if( !userYrS.equals("") )
            {
                try
                {
                    yrCombo.setSelectedItem( userYrS );
                }
                catch( Exception setyrcombo )
                {
                }
            }
            else
            {
                try
                {
                    yrCombo.setSelectedIndex( 0 );
                }
                catch( Exception yrSetEx )
                {
                    System.out.println( "in 'updateControls' Exception yrSetEx is:  " +
                                        yrSetEx );
                }
            }

         }
         catch( Exception setOptionsEx )
         {
           myDialog = new showDialog( setupDial.getContentPane(),
                                      "Unable to update controls from setup",
                                      true );
            System.out.println( "in 'updateControls', Exception setOptionsEx is:  " + setOptionsEx );
            System.out.println( "Unable to set the options from the file" );
         }
     }

    /**
     * Small non-modal dialog with a label above a JProgressBar, centred on its parent frame.
     * Callers update bar and label directly through the public fields.
     */
    class progress extends JDialog
    {
        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        public progress( Frame parent, String head, int size, String begining)
        {
            // Non-modal, so the code that opens it keeps running while it is on screen.
            super( parent, head, false);
            parentFr = parent;
            this.setBackground( java.awt.Color.lightGray );
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1;
            gb_con.weighty = 1;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            this.getContentPane().setLayout( gb_lay );
            this.label = new Label( begining );
            label.setFont( new Font( "Helvetica", Font.BOLD, 18 ) );
            this.bar = new JProgressBar();
            bar.setMinimum( 0 );
            bar.setMaximum( size );
            bar.setValue( 0 );
            bar.setOrientation( JProgressBar.HORIZONTAL );
            gb_lay.setConstraints( this.label, gb_con );
            this.getContentPane().add( this.label );
            gb_con.gridy = 1;
            gb_lay.setConstraints( this.bar, gb_con );
            this.getContentPane().add( this.bar );
            this.pack();
            // Packs first to get the natural size, then adds 100 pixels of width and 20 of height.
            this.setSize( this.getPreferredSize().width + 100,
                          this.getPreferredSize().height + 20 );
            // Centres on the parent. For example, a parent at x 0 that is 1000 wide and a dialog
            // 300 wide give x = 0 + 500 - 150 = 350.
            int x = (parent.getLocation().x + (parent.getSize().width / 2)) -
                    (this.getSize().width / 2);
            int y = (parent.getLocation().y + (parent.getSize().height / 2)) -
                    (this.getSize().height / 2);
            this.setLocation( x, y );
            // The constructor already shows the dialog, so the callers' later setVisible(true)
            // calls only repeat it.
            this.setVisible( true );
        }
    }

   /**
   * getDists
   * returns a Vector containing the school districts (numbers) from the sponsor file
   */
   Vector getDists()
   {
       Vector distV = new Vector(1,1);
       try {
           String myyrS = "";
           try
           {
                // Reads the year from yrCombo, so doOptionsDialog must create yrCombo first. A
                // null combo or selection prints a trace and leaves the year empty, which drops
                // the year filter from the query.
                myyrS = yrCombo.getSelectedItem().toString();
           }
           catch(Exception getselyr)
           {
               getselyr.printStackTrace();
           }
           if( myyrS == null )
           {
               myyrS = "";
           }
           myyrS = myyrS.trim();


           String nextSchNumS = "";
           String nextSchNameS = "";
           String mDistS = "";
           String queryS = "select distinct spdistrict from sponsor";
           if( !myyrS.equals("") )
           {
             queryS += " where spyear='"+sqlLiteral( myyrS )+"' ";
           }
           java.sql.ResultSet resSysfileRS = null;
           try
           {
           resSysfileRS = dl.executeQuery(queryS, false);
           }
           catch( Exception rsEx )
           {
             myDialog = new showDialog( thisPane,
                                        "Unable to get districts from the sponsor file.\n" +
                                        "Problem with the query.\n" +
                                        "Contact your system administrator !!!" );
             System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
             System.out.println( "queryS is: " + queryS );
             return( distV );
           }
           try
           {
               if((resSysfileRS != null) &&  (resSysfileRS.first()) )
               {
                   do
                   {
                     mDistS = resSysfileRS.getString("spdistrict");
                     if(mDistS==null)
                     {
                       mDistS="";
                     }
                     mDistS=mDistS.trim();
	                 // Unless the login's school is 700, only the login's own district is kept;
	                 // this filter applies whether or not key protection is on.
	                 if( !origSchoolS.equals("700") 	)
	                 {
                        if(mDistS.equals(origDistrictS))
                        {
                          distV.addElement(mDistS);
                        }
                     }
                     else
                     {
                       distV.addElement(mDistS);
                     }
                   } while( resSysfileRS.next() );
               }
           }
           catch(Exception processRSEx)
           {
             myDialog = new showDialog( thisPane,
                                        "Unable to get districts for selection.\n" +
                                        "Contact your system administrator !!!" );
             System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
           }
       }
       catch( Exception e )
       {
           myDialog = new showDialog( thisPane,
                                      "Unable to get district numbers.\n" +
                                      "Contact your system administrator !!!" );
            System.out.println("Exception e is: " + e + " in - getDists");
       }
       return( distV );
   }

   /**
    * Builds the school list from sponsor for the selected year and district, ordered by spschool.
    * With key protection and a login school other than 700, only the login's school is kept. Rows
    * with an empty spschool are skipped.
    */
   Vector getSchools()
   {
       Vector schoolsV = new Vector(1,1);
       try
       {
           String yrS = "";
           String distfS = "";
           try
           {
            yrS = yrCombo.getSelectedItem().toString();
           }
           catch(Exception getselyr)
           {
               getselyr.printStackTrace();
           }
           try
           {
            distfS = distCombo.getSelectedItem().toString();
           }
           catch(Exception getselfdist)
           {
               getselfdist.printStackTrace();
           }
           if( yrS == null )
           {
               yrS = "";
           }
           yrS = yrS.trim();
           if( distfS == null )
           {
               distfS = "";
           }
           distfS = distfS.trim();

            // DISTINCT covers district, school and name together, so one school number can appear
            // twice when it has two names, or when no district is chosen and it appears under two
            // districts.
            String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
            if( !yrS.equals("") )
            {
                queryS += "where spyear = '" + sqlLiteral( yrS ) + "' ";
            }
            // The district clause starts with where or and, depending on whether the year clause
            // was added. Year 1516 and district 012 give: where spyear = '1516' and spdistrict =
            // '012'.
            if( !distfS.equals("") )
            {
                if( queryS.contains("where") )
                {
                    queryS += "and ";
                }
                else
                {
                    queryS += "where ";
                }
                queryS += "spdistrict = '" + sqlLiteral( distfS ) + "' ";
	        }
	        queryS += " order by spschool";
            java.sql.ResultSet resSponsorRdbRS = null;
            String nextSchNumS="";
            String ndistS="";
            try
            {
            resSponsorRdbRS = dl.executeQuery( queryS, false);
            }
            catch( Exception rsEx )
            {
              // Error messages here use setupDial as their parent, which during doOptionsDialog is
              // the dialog still being built.
              myDialog = new showDialog( setupDial.getContentPane(),
                                         "Unable to get school from sponsor file.\n" +
                                         "Problem with the query.\n" +
                                         "Contact your system administrator !!!" );
              System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
              System.out.println( "queryS is: " + queryS );
              return( schoolsV );
            }
            try
            {
                if((resSponsorRdbRS != null) &&  (resSponsorRdbRS.first()) )
                {
                    do
                    {
                      ndistS = resSponsorRdbRS.getString("spdistrict");
                      if(ndistS==null)
                      {
                        ndistS="";
                      }
                      ndistS=ndistS.trim();
                      nextSchNumS = resSponsorRdbRS.getString("spschool");
                      if(nextSchNumS==null)
                       {
                        nextSchNumS="";
                       }
                       nextSchNumS=nextSchNumS.trim();
                       if(!nextSchNumS.equals(""))
                       {
                           if( hasKP  )
                           {
                              // The test comes down to: the login's school is 700, or this row's
                              // school is the login's school.
                              if( origSchoolS.equals("700") ||
                                (!origSchoolS.equals("700") &&
                                  nextSchNumS.equals(origSchoolS)) )
                              {
                                schoolsV.addElement(nextSchNumS);
                              }
                            }
                            else
                            {
                               schoolsV.addElement(nextSchNumS);
                            }
                        }
                    } while( resSponsorRdbRS.next() );
                }
            }
            catch(Exception processRSEx)
            {
              myDialog = new showDialog( setupDial.getContentPane(),
                                         "Unable to get schools for selection.\n" +
                                         "Contact your system administrator !!!" );
              System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
       }
       catch( Exception e )
       {
           myDialog = new showDialog( setupDial.getContentPane(),
                                      "Unable to get school numbers.\n" +
                                      "Contact your system administrator !!!" );
           System.out.println("Exception e is: " + e + " in - getSchools");
       }
       return( schoolsV );
   }

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

void refreshdistcombos()
{
    try
    {
      // Rebuilds distCombo from getDists for the newly chosen year. With key protection and a
      // district other than 900, only the login's district is added back.
      Vector distsV = getDists();
      if(distsV==null)
      {
        distsV=new Vector(1,1);
      }
      if(distCombo!=null)
      {
       try
       {
         distCombo.removeAllItems();
       }
       catch(Exception clearoldboxlist)
       {
         System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
       }
     }
      for(int tI=0;tI<distsV.size();tI++)
      {
         String distnoS = distsV.elementAt(tI).toString();
         if(distnoS==null)
         {
           distnoS="";
         }
         distnoS=distnoS.trim();
         if(!distnoS.equals(""))
         {
            if( hasKP &&
                !origDistrictS.equals("900")  )
            {
  	              if(distnoS.equals(origDistrictS))
       	          {
                    distCombo.addItem(distnoS);
  	              }
  	        }
            else
	        {
               distCombo.addItem(distnoS);
	        }
         }
      }
      // After the rebuild, the login's own district is reselected when it is known, else the first
      // entry. An empty list makes setSelectedIndex(0) throw, which is only logged.
      try
	  {
         if( !origDistrictS.equals("") )
         {
            distCombo.setSelectedItem(origDistrictS);
         }
         else
         {
           distCombo.setSelectedIndex(0);
         }
       }
       catch(Exception seldefnew)
       {
         System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
       }
       distCombo.repaint();
     }
     catch(Exception refredstbox)
     {
       System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
     }
}

 void refreshschcombos()
{
    try
    {
     Vector tschsV=new Vector(1,1);

     // Item changes made to distCombo just before may already have run its listener; the year
     // listener calls this method again right after refreshdistcombos in any case.
     tschsV=getSchools();
     if(tschsV==null)
     {
       tschsV=new Vector(1,1);
     }
     // An empty result gets one empty entry, which the loop then skips, so the combo ends up with
     // no items.
     if(tschsV.size()<1)
     {
       tschsV.addElement("");
     }
     if(schoolCombo!=null)
     {
      try
      {
       schoolCombo.removeAllItems();
      }
      catch(Exception clearoldboxlist)
      {
        System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
      }
     }
	 String selschnonameS = "";
     for(int tI=0;tI<tschsV.size();tI++)
     {
        String schnoS=tschsV.elementAt(tI).toString();
        if(schnoS==null)
        {
          schnoS="";
        }
        schnoS=schnoS.trim();
        if(!schnoS.equals(""))
        {
          schoolCombo.addItem(schnoS);
        }
     }
     try
	 {
        // Reselects the login's own school when it is known. On this non-editable combo,
        // setSelectedItem leaves the selection unchanged if that school is not in the new list.
        if( !origSchoolS.equals("") )
        {
             schoolCombo.setSelectedItem(origSchoolS);
        }
        else
        {
          schoolCombo.setSelectedIndex(0);
        }
     }
     catch(Exception seldefnew)
     {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
     }
     schoolCombo.repaint();
    }
    catch(Exception refreschbox)
    {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
}

/**
 * Creates the miscPreferences store only once; after mp is set every call returns without change,
 * so the first caller's login, district and school decide it. Nulls and blanks are normalised, an
 * empty login becomes a fixed label chosen by school 700, and the inmaster argument is not read.
 */
void initMiscPreferences( String inlognameS,
                          String indistS,
                          String inschS,
                          Master inmaster )
{
    try
    {
        if( mp == null )
        {
            if( inlognameS == null )
            {
                inlognameS = "";
            }
            inlognameS = inlognameS.trim();
            if( indistS == null )
            {
                indistS = "";
            }
            indistS = indistS.trim();
            if( inschS == null )
            {
                inschS = "";
            }
            inschS = inschS.trim();
            if( inlognameS.equals("") )
            {
                if( inschS.equals("700") )
                {
                    inlognameS = "CENTRAL OFFICE";
                }
                else
                {
                    inlognameS = "LOCAL SCHOOL LOGIN";
                }
            }
            // Logins longer than 25 characters are cut to their first 25; a 30-character login
            // loses its last 5.
            if( inlognameS.length() > 25 )
            {
                try
                {
                    inlognameS = inlognameS.substring( 0, 25 );
                }
                catch( Exception trunclog )
                {
                }
            }
            // The connection comes from Master.getConnection(), not from dl or from the Master
            // passed in.
            mp = new miscPreferences( indistS,
                                      inschS,
                                      inlognameS,
                                      Master.getConnection() );
            mp.checkTable();
        }
    }
    catch( Exception initmp )
    {
        initmp.printStackTrace();
    }
}

} // END: class scRequestNoStuMastAudit
