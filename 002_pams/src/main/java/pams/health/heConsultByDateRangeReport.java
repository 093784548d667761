package pams.health;

import PamsCoreLib.health.heConsultByDateRangeReportLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class heConsultByDateRangeReport extends javax.swing.JFrame {

    private String ProgramName = "Consultations By Date Range Report";
    private String ProgramClass = "heConsultByDateRangeReport";
    private String version = "08.12.11";
    private String Permit = "";  //Security information
    private String pamsUser = "";  //Security information
    private Color green = new Color(102, 153, 153);
    private Color yellow = new Color(250, 251, 206);
    private Color ltGreen = new Color(139, 229, 184);
    private Color pink = new Color(254, 82, 212);
    private Color sand = new Color(247, 245, 233);
    private Color adobe = new Color(243, 185, 161);
    private Color avacado = new Color(196, 206, 154);
    private Color blue = new Color(204, 255, 255);
    //
    private Master master;
    private PCLDataLink dLink;  //Use for getting data from database.
    public JFrame Parent;
    JFrame MFrame = new JFrame();  //Frame used for program.
    private ResourceManager rm = new ResourceManager();
    private HashMap hm;
    //
    private String YEAR;
    private String DISTRICT;
    private String SCHOOL;
    private String startDate;
    private String endDate;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable mainTable;  //Table that the data resides in.
    private miscTableHide myTableModel;
    private grTableSorter sorter;
    protected TableCellRenderer tableCellRenderer;
    Vector head = new Vector();  //Column headers found in the returned data.
    private JDialog DataDial;  //Dialog used to display status to user
    private JLabel StatusLabel;  //Label used to tell user what the program is doing.
    private boolean PartialSetup = false;
    private JDialog setupBox = new JDialog(this, "Date Change", false);  //Box used to change the date range of the report.
    private UIButton PrintB = new UIButton("Print");  //Button used to print.
    private UIButton ChangeDateB = new UIButton("Change Date");  //Button used to change the date range.
    private UIButton OKbutton = new UIButton("OK");
    private JTextField FromDate = new JTextField();  //Field used for from date.
    private JTextField ToDate = new JTextField();  //Field used for to date.
    private JComboBox YearCB;
    private JComboBox DistrictCB;
    private JComboBox SchoolCB;
    private java.util.Vector LocationList = new Vector();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    int w_coord = 0;
    int h_coord = 0;

    /**
     * Opens the full report: the setup dialog offers year, district and school choices as well as
     * the date range. The window is sized to half the screen, with a floor of 780 by 450 on
     * screens of 800 by 600 or smaller; on a 1920 by 1080 screen that gives 960 by 540.
     */
    public heConsultByDateRangeReport(Master m) {

        master = m;
        dLink = new PCLDataLink(master.getConnection());

        //Obtain the screen resolution and use it to determine
        //what size the window should be.
        Dimension screenSize2 = Toolkit.getDefaultToolkit().getScreenSize();
        w_coord = (screenSize2.width > 800) ? (screenSize2.width / 2) : 780;
        h_coord = (screenSize2.height > 600) ? (screenSize2.height / 2) : 450;

        // Permissions are looked up only when the master's pk flag is "Y". Any other value grants
        // read/write ("RW") without a lookup.
        if (m.pk.equalsIgnoreCase("Y")) {

            secadd thisAdd = new secadd(m, "Health", ProgramName);

            Permit = thisAdd.passType;
            pamsUser = thisAdd.login;

            // An "NA" permission shows only the denial message and returns before init(). In that
            // case no table, buttons or setup dialog are built.
            if (Permit.equals("NA")) {

                javax.swing.JDialog messWindow = new javax.swing.JDialog();
                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new HeConsultByDateRangeReportMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;
            }
        } else {
            Permit = "RW";
        }//if (pk.equalsIgnoreCase("Y"))

        secadd temp = new secadd(m, "Health", ProgramName);

        //Call method to initialize program.
        init();

    }//Master m

    /**
     * Opens the report for a year, district and school chosen by the caller. PartialSetup makes
     * the setup dialog ask only for the date range, and it makes getOKdata keep these three values
     * instead of reading combo boxes.
     */
    public heConsultByDateRangeReport(Master m, String year, String district, String school, JFrame parent) {

        YEAR = year;
        DISTRICT = district;
        SCHOOL = school;
        master = m;
        dLink = new PCLDataLink(master.getConnection());
        PartialSetup = true;
        Parent = parent;

        //Obtain the screen resolution and use it to determine
        //what size the window should be.
        Dimension screenSize2 = Toolkit.getDefaultToolkit().getScreenSize();
        w_coord = (screenSize2.width > 800) ? (screenSize2.width / 2) : 780;
        h_coord = (screenSize2.height > 600) ? (screenSize2.height / 2) : 450;

        if (m.pk.equalsIgnoreCase("Y")) {

            secadd thisAdd = new secadd(m, "Health", ProgramName);

            Permit = thisAdd.passType;
            pamsUser = thisAdd.login;

            // An "NA" permission returns before init(), as in the other constructor, so the
            // caller's values are stored but nothing is shown except the denial message.
            if (Permit.equals("NA")) {

                javax.swing.JDialog messWindow = new javax.swing.JDialog();
                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new HeConsultByDateRangeReportParentMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;
            }
        } else {
            Permit = "RW";
        }//if (pk.equalsIgnoreCase("Y"))

        secadd temp = new secadd(m, "Health", ProgramName);

        //Call method to initialize program.
        init();

    }//Master m, String year, String district, String school

    //Called from the construtor, and is used to
    //initialize the data we need.
    private void init() {

        setTitle(ProgramName + "    " + ProgramClass + "          Version:  " + version);
        setSize(w_coord, h_coord - 35);
        getContentPane().setBackground(green);

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });

        // MFrame is pointed at this window, so everything added through MFrame lands in this
        // frame.
        MFrame = this;

        //
        //  BUILD CENTER WITH TABLE
        //
        javax.swing.JPanel mainCenter = new javax.swing.JPanel();
        mainCenter.setBackground(green);
        mainCenter.setLayout(new BorderLayout(10, 10));  //Using a border layout manager.

        tablePanel = new javax.swing.JPanel();
        tablePanel.setBackground(green);
        tablePanel.setLayout(new BorderLayout(10, 10));

        jScrollPane1 = new javax.swing.JScrollPane();
        jScrollPane1.setBackground(green);

        tablePanel.add(jScrollPane1, BorderLayout.CENTER);



        //
        //  BUILD SOUTH PANEL WITH BUTTONS
        //
        FlowLayout southFlow = new FlowLayout();
        javax.swing.JPanel mainSouth = new javax.swing.JPanel();
        mainSouth.setBackground(yellow);
        mainSouth.setLayout(southFlow);

        //
        //  BUILD PRINT BUTTON
        //
        //Defines what action to take when the
        //button is selected.
        PrintB.setBackground(yellow);
        PrintB.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {

                cmdPrint_actionPerformed(e);

            }//actionPerformed
        });//PrintB.addActionListener
        //
        //
        //  BUILD CHANGE DATE BUTTON
        //
        //Defines what action to take when the
        //button is selected.
        ChangeDateB.setBackground(yellow);
        ChangeDateB.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {

                setupBox.setVisible(true);

            }//END public void actionPerformed
        });//END ChangeDateB.addActionListener
        //
        //
        //  BUILD TERMS BUTTON
        //
        //Defines the action to take when the button is
        //selected.  For this program, the button should
        //run the DoTerms program.
        UIButton cmdTerms;
        cmdTerms = new UIButton("Terms");
        cmdTerms.setBackground(yellow);
        cmdTerms.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {

                try {

                    //Show wait cursor.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    //Run the terms dialog.
                    miscDoTerms cdbr = new miscDoTerms();
                    //Change cursor back to default.
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                } catch (Exception termsEx) {

                    System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                }

            }//public void actionPerformed
        });//cmdTerms.addActionListener
        //
        //
        //  BUILD QUIT BUTTON
        //
        UIButton cmdQuit = new UIButton("Quit");
        cmdQuit.setBackground(yellow);
        cmdQuit.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {

                cmdQuit_actionPerformed(e);

            }
        });//cmdQuit.addActionListener
        //
        //
        //  ADD BUTTONS TO SOUTH PANEL
        //
        mainSouth.add(ChangeDateB);
        mainSouth.add(PrintB);
        mainSouth.add(cmdTerms);
        mainSouth.add(cmdQuit);

        //
        //
        //
        //Once the center panels are added, add the
        //center panels to the mainCenter panel.
        mainCenter.add(tablePanel, BorderLayout.CENTER);
        //
        //Once buttons are created, add buttonPanel to the
        //mainCenter panel, and then add the mainCenter
        //panel to the window.
        mainCenter.add(mainSouth, BorderLayout.SOUTH);
        //
        //Add mainCenter to MFrame.
        MFrame.add(mainCenter);
        //
        //Call method to build initial table.
        BuildTable(new PamsData());
        //
        //Call method to build the setup dialog box.
        if (PartialSetup) {
            BuildPartialSetupDialog();
        } else {
            BuildSetupDialog();
        }
        //
        //
        setVisible(true);  //For the window to show.
        // The setup dialog is shown after the main window so it appears above it on first open.
        setupBox.setVisible(true);

    }//private void init()

    //Method that is called to build a
    //data dialog for processing purposes.
    private void BuildStatus(String title, String Message, boolean type) {

        //Initialize the Dialog with the master frame,
        //a title, and non-modal.
        DataDial = new JDialog(this, "Status Dialog", false);

        //
        //
        //  Dialog Window Size
        DataDial.setSize(500, 90);
        //
        //  Dialog Window Location
        DataDial.setLocation(400, 350);
        //
        //
        //Pull the content pane from the Dialog.
        Container tempCon2 = DataDial.getContentPane();
        tempCon2.setBackground(green);
        //
        //Once pulled, set the content pane's layout to BorderLayout
        tempCon2.setLayout(new BorderLayout());
        //
        //Set the background color to green.
        DataDial.setBackground(green);
        //
        //Build the status label.
        StatusLabel = new JLabel(Message);
        StatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tempCon2.add(StatusLabel, BorderLayout.CENTER);
        //
        //Make the status window appear.
        DataDial.setAlwaysOnTop(true);
        DataDial.setVisible(true);

    }//BuildStatus(String title, String Message, boolean type)

    //Built to build the setup box.
    private void BuildSetupDialog() {

        setupBox.setSize(new Dimension(250, 450));
        // Places the dialog up and to the left of the window's size point. On a 1920 by 1080
        // screen that is (960 - 250, 540 - 450) = (710, 90).
        setupBox.setLocation(w_coord - 250, h_coord - 450);
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(new java.awt.BorderLayout());

        //
        //  Build a panel for this dialog.
        JPanel Main = new JPanel();
        Main.setBackground(green);
        JLabel lblYear = new JLabel("Year:");
        lblYear.setForeground(yellow);
        JLabel lblDist = new JLabel("District:");
        lblDist.setForeground(yellow);
        JLabel lblSch = new JLabel("School:");
        lblSch.setForeground(yellow);
        JLabel lblFromDate = new JLabel("From Date:");
        lblFromDate.setForeground(yellow);
        JLabel lblToDate = new JLabel("To Date:");
        lblToDate.setForeground(yellow);
        //
        Main.setLayout(new GridLayout(6, 2));  //Setup grid.
        //   Current Year
        YearCB = new JComboBox(PullPD(SetupValue.getYears(dLink), true));
        YearCB.addActionListener(
                new java.awt.event.ActionListener() {

                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Changing the year or district reloads the school list, because the
                        // schools offered depend on both.
                        refreshschcombos();
                    }
                });
        //   Current District
        DistrictCB = new JComboBox(PullPD(SetupValue.getDistricts(dLink,
                master.getSA()), true));
        DistrictCB.addActionListener(
                new java.awt.event.ActionListener() {

                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        refreshschcombos();
                    }
                });
        //   Current School
        SchoolCB = new JComboBox(PullPD(SetupValue.getSchools(dLink,
                master.getSA(),
                YearCB.getSelectedItem().toString(),
                DistrictCB.getSelectedItem().toString()), true));

        //Add the needed items
        Main.add(lblYear);
        Main.add(YearCB);
        Main.add(lblDist);
        Main.add(DistrictCB);
        Main.add(lblSch);
        Main.add(SchoolCB);
        Main.add(lblFromDate);
        Main.add(FromDate);
        Main.add(lblToDate);
        Main.add(ToDate);

        // Both date fields default to today in MM/dd/yyyy, for example 04/22/2005.
        Date newDate = new Date();
        try {
            String today = sdf.format(newDate);
            FromDate.setText(today);
            ToDate.setText(today);
        } catch (Exception ex) {
        }

        //
        //  From/To Date MouseListeners
        FromDate.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                asofDateTextMouseClicked(evt);
            }
        });
        ToDate.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                asofDateTextMouseClicked(evt);
            }
        });
        //
        //
        //  Cancel Button
        UIButton Cancel = new UIButton("Cancel");
        Cancel.setBackground(yellow);
        Cancel.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setupBox.setVisible(false);
            }
        });
        OKbutton.setBackground(yellow);
        OKbutton.addActionListener(
                new java.awt.event.ActionListener() {

                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        // The dialog is hidden before the data load starts, so the user sees the
                        // status dialog and not the setup box.
                        setupBox.setVisible(false);
                        getOKdata();
                    }
                });

        JPanel setupButtonPanel = new JPanel();
        setupButtonPanel.setBackground(yellow);
        setupButtonPanel.setLayout(new GridLayout(1, 2));
        setupButtonPanel.add(OKbutton);
        setupButtonPanel.add(Cancel);

        setupBox.getContentPane().add(Main, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);

    }//private void BuildSetupDialog()

    //Built to build the setup box with only the date range.
    private void BuildPartialSetupDialog() {

        setupBox.setSize(new Dimension(250, 150));
        // On a 1920 by 1080 screen this places the dialog at (960 - 250, 540 - 150) = (710, 390).
        setupBox.setLocation(w_coord - 250, h_coord - 150);
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(new java.awt.BorderLayout());

        //  Build a panel for this dialog.
        JPanel Main = new JPanel();
        Main.setBackground(green);
        JLabel lblYear = new JLabel("Year:");
        lblYear.setForeground(yellow);
        JLabel lblDist = new JLabel("District:");
        lblDist.setForeground(yellow);
        JLabel lblSch = new JLabel("School:");
        lblSch.setForeground(yellow);
        JLabel lblFromDate = new JLabel("From Date:");
        lblFromDate.setForeground(yellow);
        JLabel lblToDate = new JLabel("To Date:");
        lblToDate.setForeground(yellow);
        //
        Main.setLayout(new GridLayout(3, 2));  //Setup grid.

        //Add the needed items
        Main.add(lblFromDate);
        Main.add(FromDate);
        Main.add(lblToDate);
        Main.add(ToDate);

        Date newDate = new Date();
        try {
            String today = sdf.format(newDate);
            FromDate.setText(today);
            ToDate.setText(today);
        } catch (Exception ex) {
        }

        //
        // From/To Date MouseListeners
        FromDate.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                asofDateTextMouseClicked(evt);
            }
        });
        ToDate.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                asofDateTextMouseClicked(evt);
            }
        });
        //
        //  Cancel Button
        UIButton Cancel = new UIButton("Cancel");
        Cancel.setBackground(yellow);
        Cancel.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setupBox.setVisible(false);
            }
        });
        OKbutton.setBackground(yellow);
        OKbutton.addActionListener(
                new java.awt.event.ActionListener() {

                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        setupBox.setVisible(false);
                        getOKdata();
                    }
                });

        JPanel setupButtonPanel = new JPanel();
        setupButtonPanel.setBackground(yellow);
        setupButtonPanel.setLayout(new GridLayout(1, 2));
        setupButtonPanel.add(OKbutton);
        setupButtonPanel.add(Cancel);

        setupBox.getContentPane().add(Main, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);

    }//private void BuildPartialSetupDialog()

    //  Transforms the PamsData rows into a Vector of strings.
    private Vector PullPD(PamsData test, boolean valueOnly) {

        Vector data = new Vector(); //Data to be used in the frame
        try {
            if (test.first()) {
                //Get the header information from the PamsData object.
                Vector head = test.get_HEADER();

                String head1 = "";  //Holds the column header information
                String head2 = "";  //Holds the column header information

                //Set head1 to the value at the first index
                //which should be index 0.
                head1 = StringUtil.scrub(head.elementAt(0).toString());
                //
                //If value only parameter is false...get the value at the next index...hopefully
                if (!valueOnly) {
                    //Set head2 to the string at the second index of head.
                    head2 = StringUtil.scrub(head.elementAt(1).toString());
                }

                // first() was used only to test for rows and read the header; the cursor is moved
                // back so the loop below starts at row one.
                test.beforeFirst();

                //
                //For each of the rows in the PamsData object.
                while (test.next()) {

                    String temp = "";
                    //
                    //Retrieve the current item at position 'head1' from the PamsData object.
                    temp = StringUtil.scrub(test.getString(head1));
                    //
                    //If value only is false, then
                    if (!valueOnly) {
                        //
                        //Concatenate the value found at head2 to the value of head1;
                        temp += " " + StringUtil.scrub(test.getString(head2));
                    }
                    //
                    //Add the value found to the vector.
                    data.addElement(temp);

                }//END while
            }//END if (test.first())
        } //END try
        catch (Exception exception) {
            exception.printStackTrace();
        }//END catch
        return data;
    }//END private Vector PullPD(PamsData test, boolean valueOnly)

    /**
     * Reloads the school combo for the current year and district. Each entry keeps only the text
     * before its first space, for example "101 Central" becomes "101". Blank entries are dropped.
     * Errors are swallowed, which can leave the combo empty.
     */
    void refreshschcombos() {

        try {
            SchoolCB.removeAllItems();
        } catch (Exception ex) {
        }

        try {
            Vector tschsV = PullPD(SetupValue.getSchools(dLink,
                    master.getSA(),
                    YearCB.getSelectedItem().toString(),
                    DistrictCB.getSelectedItem().toString()), true);

            int spaceLocI = 0;

            for (int tI = 0; tI < tschsV.size(); tI++) {

                String schnoS = tschsV.elementAt(tI).toString();

                //Step 1: Keep only the text before the first space.
                spaceLocI = schnoS.indexOf(" ", 0);  //Returns the location of the space.
                if (spaceLocI > -1) {
                    schnoS = schnoS.substring(0, spaceLocI);
                }

                if (!schnoS.equals("")) {
                    SchoolCB.addItem(schnoS);
                }

            }//END for
        } catch (Exception ex) {
        }

    }//END Void refreshschcombos

    //Method called when OK button is pressed
    private void getOKdata() {

        try {

            if (!PartialSetup) {
                YEAR = StringUtil.scrub(YearCB.getSelectedItem().toString());
                DISTRICT = StringUtil.scrub(DistrictCB.getSelectedItem().toString());
                SCHOOL = StringUtil.scrub(SchoolCB.getSelectedItem().toString());
                // The school code is cut to its first three characters, for example "1015" becomes
                // "101". Shorter codes are kept as they are.
                if (SCHOOL.length() > 3) {
                    SCHOOL = SCHOOL.substring(0, 3);
                }
            }

            startDate = StringUtil.scrub(FromDate.getText());
            endDate = StringUtil.scrub(ToDate.getText());

            // These keys and values are what heConsultByDateRangeReportLogic receives. The dates
            // are passed exactly as typed in the fields, after scrub.
            hm = new HashMap();
            hm.put("BuildTableData", "BuildTableData");
            hm.put("Lan", "Lan");
            hm.put("year", YEAR);
            hm.put("district", DISTRICT);
            hm.put("school", SCHOOL);
            hm.put("startDate", startDate);
            hm.put("endDate", endDate);

            try {

                try {
                    //Build status dialog while the program
                    //gathers the data. OK's action runs this on the event thread, and each
                    //load closes the dialog it opened.
                    BuildStatus("", "Please wait one moment while the program gathers and processes the data.", false);
                    final JDialog statusDial = DataDial;
                    //Start a new thread.
                    //This thread will collect data
                    //based on the users choices,
                    //and then call the method which will
                    //build the table with the data collected.
                    Thread startTable = new java.lang.Thread() {

                        @Override
                        public void run() {

                            // This runs on the worker thread, not the Swing event thread.
                            // BuildTable and the status dialog calls below are therefore passed
                            // to the event thread.
                            final PamsData Data = heConsultByDateRangeReportLogic.heConsultByDateRangeReportLogic(
                                    Master.getConnection(), hm, master.getSA());
                            System.out.println(" The data has been returned from the server.");
                            javax.swing.SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    //
                                    //Once data is returned, build the table.
                                    BuildTable(Data);
                                    //
                                    //Now that the data should be found and a table should be built, get
                                    //rid of the status dialog.
                                    statusDial.setVisible(false);
                                    statusDial.dispose();
                                }
                            });
                            //
                            return;
                        }//END public void run()
                    };//END startTable = new java.lang.Thread

                    startTable.start();  //Start the new thread.
                    // start() returns as soon as the thread is launched, so this line prints
                    // before the data is ready.
                    System.out.println("Thread should be done by now.");
                    startTable = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                System.out.println("getOKdata(): Error getting the data from the back end!");
                e.printStackTrace();
            }

        }//END try
        catch (Exception ex) {
            System.out.println("Problem with getting the setup data out or with saving the preferences.");
            ex.printStackTrace();
        }

    }//END private void getOKdata()

    //This method gets called when a user clicks the JFields
    //for from date and to date
    private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {
        try {

            showDate((JTextField) evt.getSource());

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Normalizes the typed text and writes it back as MM/dd/yyyy. Six digits are read as MMddyy,
     * for example "042205" becomes "05-04-22". Eight digits are read as MMddyyyy, for example
     * "04222005" becomes "2005-04-22". Any other length is passed through as typed.
     */
    private void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();

        try {

            //
            //  If length == 6, the date should be in the form of MMddyy.
            //  (ex: 042205 for April 22, 2005)
            if (curDateStr.length() == 6) {
                //Split out the month.
                String month = curDateStr.substring(0, 2);
                //Split out the day.
                String day = curDateStr.substring(2, 4);
                //Split out the year.
                String year = curDateStr.substring(4, 6);
                curDateStr = year + "-" + month + "-" + day;
            }//if (CurDateStr.length() == 6)

            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                //Split out the month.
                String month = curDateStr.substring(0, 2);
                //Split out the day.
                String day = curDateStr.substring(2, 4);
                //Split out the year.
                String year = curDateStr.substring(4, 8);
                curDateStr = year + "-" + month + "-" + day;
            }//if (CurDateStr.length() == 8)

            //
            //  Trim surrounding whitespace.
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            String newDateStr;
            //
            //Use the GetADate class
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            }

            //
            //Use the FormatDate class to make things pretty.
            FormatDate fd = new FormatDate(newDateStr);

            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

            // makeDate's output is split on "/" as year, month and day and reordered. If it has
            // fewer than three parts, nextToken throws NoSuchElementException, which the catch
            // below does not handle.
            StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String day = datefix.nextToken();
            String dates = month + "/" + day + "/" + year;
            finDateStr = dates;

            // dateCheck is set to false just above, so only the else branch runs and the text is
            // written back unchanged.
            boolean dateCheck = false;

            //
            //Check for success.
            if (dateCheck) {
                //
                //Now, check to see if the day of the week.
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

                //Index 1 in the array should be Sunday, and 7 should be Saturday.
                int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

                datetxt.setText(finDateStr);

            } else {
                datetxt.setText(finDateStr);
            }//if(dateCheck)

        }//END try
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }//END catch
    }//END showDate(JTextField datetxt)

    /**
     * Replaces the displayed table with one built from pd's rows, using the fixed short headers.
     * The old scroll pane is removed first so the panel's centre only ever holds the new one.
     */
    private void BuildTable(PamsData pd) {

        head = BuildHeaders(false);
        Vector toolHead = BuildHeaders(true);

        Vector Data = pd.get_ROWS();

        Vector blankRow = new Vector();

        try {

            //
            //First, remove the scroll pane if it exists.
            tablePanel.remove(jScrollPane1);

            // With no rows, one row of blank cells, one per header, keeps the headers visible and
            // gives the sorter a row to work with.
            if (Data.isEmpty()) {

                //If existing, get rid of the existing table
                jScrollPane1 = null;
                mainTable = null;
                sorter = null;

                //Build blank rows
                for (int i = 0; i < head.size(); i++) {
                    blankRow.addElement(" ");
                }//END for (int i = 0; 1 < head.size)

                Vector TableV = new Vector();
                TableV.addElement(blankRow);
                //
                //PUll the above created vector into the table model.
                myTableModel = new miscTableHide(TableV, head);
                sorter = new grTableSorter(myTableModel);

                // Sorting is set on column 0 (Sch) and then on column 1 (Grd), in that order.
                sorter.setSortingStatus(0, 1);
                sorter.setSortingStatus(1, 1);

                //Setup the sorter and table models.
                mainTable = new JTable(sorter);
                sorter.fireTableDataChanged();

                mainTable = new JTable(sorter);

                Spacing(mainTable);

                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

                //Add the main table to a scroll pane.  Basically,
                //we want to be able to display all of the results.
                jScrollPane1 = new JScrollPane(mainTable,
                        javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                //

            } else {

                //If existing, get rid of the existing table
                jScrollPane1 = null;
                mainTable = null;
                sorter = null;

                // The rows must have their values in the same column order as BuildHeaders(false),
                // because only the headers are set here.
                myTableModel = new miscTableHide(Data, head);
                sorter = new grTableSorter(myTableModel);
                sorter.setSortingStatus(0, 1);
                sorter.setSortingStatus(1, 1);

                //Setup the sorter and table models.
                mainTable = new JTable(sorter);
                sorter.fireTableDataChanged();

                Spacing(mainTable);

                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

                //Add the main table to a scroll pane.  Basically,
                //we want to be able to display all of the results.
                jScrollPane1 = new JScrollPane(mainTable,
                        javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            }//if (Data.isEmpty())
            // The panel is revalidated and repainted after the swap; without that the old or an
            // empty area can stay on screen.
            tablePanel.invalidate();
            //
            //After making changes, add the scroll pane to the panel.
            tablePanel.add(jScrollPane1, BorderLayout.CENTER);
            tablePanel.revalidate();
            //
            jScrollPane1.setVisible(true);
            mainTable.setVisible(true);
            //
            //Repaint the tablePanel
            tablePanel.repaint();

        } catch (Exception e) {
        }


    }//END private void BuildTable(PamsData pd);

    //  Build the headers for the table.
    private Vector BuildHeaders(boolean tooltip) {

        Vector head = new Vector();

        //Build Headers not for tooltip
        //.
        if (!tooltip) {

            head.addElement("Sch");
            head.addElement("Grd");
            head.addElement("Student Name");
            head.addElement("Sidno");
            head.addElement("DX CD");
            head.addElement("Reason");
            head.addElement("Action Taken");
            head.addElement("Nurse");
            head.addElement("Date");
            head.addElement("Time");

            //Build Headers for tooltip.
            //.
        } else {

            head.addElement("Student`s School");
            head.addElement("Student`s Grade");
            head.addElement("Student`s Name");
            head.addElement("Student`s Sidno");
            head.addElement("DX CD");
            head.addElement("Reason");
            head.addElement("Action Taken");
            head.addElement("Nurse");
            head.addElement("Screen Date");
            head.addElement("Screen Time");

        }//if (!tooltip)

        return head;

    }//private Vector BuildHeaders(boolean tooltip)

    //  Sets the column widths according to each column's name.
    private void Spacing(JTable Printing) {

        String name = "";

        for (int A = 0; A < Printing.getColumnCount(); A++) {

            name = Printing.getColumnName(A).trim();
            if (name.contains("Name") || name.contains("Reason") || name.equals("Action") ||
                    name.contains("Nurse")) {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(100);  //Set the minimum width for the column.
                    tc.setMaxWidth(500);  //Set the maximum width for the column.
                    tc.setPreferredWidth(185);  //Set the preferred width for the column.
                    tc.setWidth(185);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("DX CD")) {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(30);  //Set the minimum width for the column.
                    tc.setMaxWidth(80);  //Set the maximum width for the column.
                    tc.setPreferredWidth(55);  //Set the preferred width for the column.
                    tc.setWidth(55);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("Grd") || name.equals("Sch")) {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(30);  //Set the minimum width for the column.
                    tc.setMaxWidth(80);  //Set the maximum width for the column.
                    tc.setPreferredWidth(45);  //Set the preferred width for the column.
                    tc.setWidth(45);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("Time") || name.equals("Date")) {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(30);  //Set the minimum width for the column.
                    tc.setMaxWidth(100);  //Set the maximum width for the column.
                    tc.setPreferredWidth(85);  //Set the preferred width for the column.
                    tc.setWidth(85);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("Sidno")) {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(30);  //Set the minimum width for the column.
                    tc.setMaxWidth(80);  //Set the maximum width for the column.
                    tc.setPreferredWidth(65);  //Set the preferred width for the column.
                    tc.setWidth(65);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else {

                try {

                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    //
                    tc.setMinWidth(115);  //Set the minimum width for the column.
                    tc.setMaxWidth(170);  //Set the maximum width for the column.
                    tc.setPreferredWidth(120);  //Set the preferred width for the column.
                    tc.setWidth(120);  //Set the column width.

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }//if
        }//for
    }//END private void Spacing(JTable Printing)

    //When print is selected, the table data is sent to the
    //Jasper report and shown in the viewer.
    //
    private void cmdPrint_actionPerformed(ActionEvent e) {

        HashMap map = new HashMap();

        String school = "District: "
                + DISTRICT
                + "     "
                + "School: "
                + SCHOOL;


        String year = "Year: " + YEAR;
        // startDate and endDate are null until OK has been pressed once, so printing before that
        // shows "From null To null".
        String dateRange = "From " + startDate + " To " + endDate;

        map.put("year", year);
        map.put("school", school);
        map.put("DateRange", dateRange);


        Vector Data = new Vector();
        Vector Head = new Vector();
        try {
            for (int x = 0; x < mainTable.getColumnCount(); x++) {
                String temp = StringUtil.scrub(mainTable.getColumnName(x));
                Head.add(temp);
            }
            Vector d = new Vector();
            for (int i = 0; i < mainTable.getRowCount(); i++) {
                for (int a = 0; a < mainTable.getColumnCount(); a++) {
                    // Every cell is turned into a string, so a null cell throws here and the print
                    // is abandoned after the stack trace is printed.
                    String temp = StringUtil.scrub(mainTable.getValueAt(i, a).toString());
                    d.add(temp);
                }//for(int a = 0; a < mainTable.getColumnCount(); a++)
                Data.add(d);
                d = new Vector();  //Reset
            }//for(int i = 0; i < mainTable.getRowCount(); i++)
            JTable tab = new JTable(Data, Head);

            rm = new ResourceManager();
            InputStream reportFile;
            // The compiled report is loaded from the classpath. If the file is missing, reportFile
            // is null and fillReport throws into the catch below.
            reportFile = rm.getClass().getResourceAsStream("/jasper/heConsultByDateRangePrint.jasper");
            JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(tab.getModel()));
            UIJasperViewer.viewReport(jasperPrint, false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return;
    }

    /**
     * Close the setup box and this window.
     */
    private void cmdQuit_actionPerformed(ActionEvent e) {

        setupBox.dispose();
        dispose();

    }//cmdQuit_actionPerformed(ActionEvent e)

}//END class heConsultByDateRangeReport extends javax.swing.JFrame
