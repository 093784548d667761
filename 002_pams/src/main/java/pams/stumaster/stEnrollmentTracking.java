/*
 * Builds a Swing window that lists student enrollment rows for one district and grade range. The
 * rows cover a starting school year and the year after it, for schools the user ticks. The
 * constructor checks permission, works out the current and next school year, and loads the
 * district and year choices. It then builds the main frame and a modal setup dialog together and
 * calls getsetup to open the dialog beside a help box. In the dialog, changing year or district
 * rebuilds the school checklist through createSchoolSelectionTable. OK gathers the ticked schools
 * into selschoolsHM, validates and confirms the choices, queries students on a background thread
 * and passes the rows to createMainTable on the event thread.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.stumaster.stEnrollmentTrackingLogic;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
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
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * Frame whose plain fields carry the choices that the setup handlers, the background query,
 * printing and closeall all share: year, next year, district, grade range and ticked schools.
 */
public class stEnrollmentTracking extends JFrame
{
	/**
	 * Permission type. "NA" from the secadd check stops the constructor before any component is
	 * built; "RW" is used when no check is made.
	 */
	String PermitS = "";
	/**
	 * District in use. The district combo handler sets it at once, and OK sets it again after
	 * validation. It filters the school checklist and is passed to the student query.
	 */
	String schoolDistrictS = "";
	String schoolNumberS = "";
	/**
	 * Starting school year, expected as four characters so that getNextSchoolYear can split it
	 * into two two-digit halves.
	 */
	String schoolYearS = "";
	/**
	 * Starting year as read at construction; the year combo's list is built from it and it is not
	 * changed afterwards.
	 */
	String saveYrS = "";
	/**
	 * District as resolved at construction, used as the lookup district when schoolDistrictS has
	 * been left blank.
	 */
	String origDistrictS = "";
	/**
	 * Grade range defaults. They show in the print header's grade line until the first confirmed
	 * OK, which replaces them with the grade combo values.
	 */
	String stugdFromS = "-1";
	String stugdToS = "12";
	/**
	 * Year after schoolYearS, always recomputed by getNextSchoolYear whenever schoolYearS changes.
	 */
	String nextYearS = "";
	/**
	 * The shown* values describe the table currently on screen. Only a confirmed OK updates them,
	 * so changing combos without confirming does not alter the print header.
	 */
	String shownYearS = "";
	String shownNextYearS = "";
	String shownDistrictS = "";
	
    // objects for main UI 
    // -----------------------------------------------------------------------
    Master master;
    DataLink dlink = null;
    /**
     * Stays true until the constructor has built every component; the year and district combo
     * handlers do nothing while it is true.
     */
    boolean firstSetBool = true;
    /**
     * Background colour reused for the permission-denied dialog and reapplied to buttons by
     * initButtons.
     */
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlueC = new Color(200,250,250);
    /**
     * Helper that owns the red help box shown beside the setup dialog; getsetup replaces it, and
     * print and quit close its box.
     */
    scUtility scu = new scUtility();
    /**
     * Placeholder screen size; the constructor overwrites both values with the real screen size,
     * and they are used to place the setup dialog and help box.
     */
    int screenHeight = 600;
    int screenWidth = 800;
    // -----------------------------------------------------------------------
    
    //  Screen components
    // -----------------------------
    TableSorter schselTblSorter;
    /**
     * Model of the school checklist; createSchoolSelectionTable replaces it on every rebuild.
     */
    stuEnrollTrackSchSelTblModel schseltblModel;
    /**
     * One checkbox shared by every rebuilt checklist; its state drives the sorter's editing flag.
     */
    JCheckBox schselTblSelCBox = new JCheckBox();
    /**
     * Contents of the district and year combos, filled in the constructor before initComponents
     * wraps them.
     */
    Vector districtsV = new Vector(1,1);
    Vector yearsV = new Vector(1,1);
    /**
     * Ticked schools keyed by district number, each value a Vector of three-digit school numbers.
     * OK fills it, each checklist rebuild reads it to restore ticks, and getStudents receives it.
     */
    HashMap selschoolsHM = new HashMap();
    // -----------------------------
    

    public stEnrollmentTracking(Master m)
    {
    	// Everything runs inside one try, so a failure after permission is granted is only logged
    	// and the frame may be left partly built.
    	try
    	{
            master = m;
            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();
            
            // When the master's pk flag is "Y" (any case), a secadd check supplies the permission
            // type and may replace the district and school taken from the master; otherwise full
            // "RW" access is assumed.
            if (m.pk.equalsIgnoreCase("Y"))
    		{
                secadd section = new secadd(m, "Stu Master", "Student Enrollment Tracking For 2 Years");
                PermitS = section.passType;
                schoolDistrictS = section.schoolDistrictS;
                schoolNumberS = section.schoolNumberS;
                if (PermitS.equals("NA"))
                {
                	// A bare JDialog carries the denial text, and the return that follows skips
                	// all later setup, so the frame itself is never made visible.
                	JDialog messWindow = new JDialog();
	                Container tempCon = messWindow.getContentPane();
	                tempCon.setLayout( new GridLayout( 1, 1 ) );
	                tempCon.setBackground(panelbg);
	                JLabel WarningMessage =  new JLabel("Permission Denied.");  
	                tempCon.add(WarningMessage);
	                messWindow.setBounds(150, 250, 500, 50);
	                messWindow.setVisible(true);
	                
                	// No permission for this section
                	return;
                }
    		}
            else
            {
            	// No permission check requested, so read-write access is granted.
            	PermitS = "RW";
            }
            try
            {
                // A DataLink failure is only logged; construction continues.
                dlink = new DataLink(master);
            }
            catch (Exception setdl)
            {
            	setdl.printStackTrace();
            }
            try
            {
                // The current school year comes from GetCurrYear; on failure schoolYearS stays ""
                // and the later steps run with a blank year.
                GetCurrYear y = new GetCurrYear();
                schoolYearS = y.getDate();
                y = null;
            }
            catch (Exception getyr)
            {
            	getyr.printStackTrace();
            	System.out.println("exception getyr is:  " + getyr.toString());
            }
            // The null check and trim must come before getNextSchoolYear, which reads schoolYearS
            // directly.
            if (schoolYearS == null)
            {
               schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            // saveYrS keeps this starting value for building the year list, while schoolYearS may
            // later follow the combo.
            saveYrS = schoolYearS;
            // For example, "0910" gives nextYearS "1011"; a year that is not four characters gives
            // "".
            nextYearS = getNextSchoolYear();
            if (schoolDistrictS == null)
            {
               schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            // The trimmed district is remembered as the fallback lookup district for the school
            // checklist.
            origDistrictS = schoolDistrictS;
            // The shown values start as the constructor's values so that PRINT has a header even
            // before the first OK.
            shownYearS = schoolYearS;
            shownNextYearS = nextYearS;
            shownDistrictS = schoolDistrictS;
            if (schoolNumberS == null)
            {
               schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            // The real screen size replaces the 600 by 800 defaults and is later used to place the
            // setup dialog and help box.
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            try
            {
                // District numbers for the current year are read with orderbydistBool set to true;
                // a failure leaves the empty default vector.
                districtsV = readSponsorDistrictNumbers(schoolYearS, true);
            }
            catch (Exception getdists)
            {
            	getdists.printStackTrace();
            	System.out.println("exception getdists is:  " + getdists.toString());
            }
            if (districtsV == null)
            {
               districtsV = new Vector(1,1);
            }
            // The year list is built from saveYrS with the arguments 7 and 10 passed through to
            // miscCreateYearVector unchanged.
            miscCreateYearVector mcy = new miscCreateYearVector();
            yearsV = mcy.getYears(saveYrS, 7, 10);
            if (yearsV == null)
            {
               yearsV = new Vector(1,1);
            }
            // initComponents must come after districtsV and yearsV are filled, because the two
            // combos are constructed directly on those vectors.
            initComponents();
            initButtons();
            // Cleared only after every component exists, so from this point combo events rebuild
            // the checklist.
            firstSetBool = false;
            // initComponents sets the frame's close operation to do nothing, so this listener is
            // what closes it: it clears the fields and then disposes the frame.
            this.addWindowListener(new WindowAdapter() 
            {
                public void windowClosing(WindowEvent e) 
                {
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });
            // This title, with the version tag, replaces the shorter one set inside
            // initComponents.
            setTitle ("Student Enrollment Tracking For 2 Years      stEnrollmentTracking" + "    " + getVersion());
            setVisible(true);
            // The frame is shown first, then getsetup opens the modal setup dialog; because the
            // dialog is modal, the constructor returns only after that dialog is hidden.
            getsetup();
    	}
    	catch (Exception constructprog)
    	{
    		constructprog.printStackTrace();
    		System.out.println("exception constructprog is:  " + constructprog.toString());
    	}
    }
    
    /**
     * Opens the setup dialog. It discards any earlier help box, starts a fresh scUtility and
     * rebuilds the school checklist. It then places the dialog at the lower right of the screen,
     * with a help box filling most of the space to its left, and shows it.
     */
    void getsetup()
    {
        try
        {
            // Any earlier help box is closed; the empty catch covers the case where no box exists
            // yet.
            scu.getRedBox().setVisible(false);
            scu.getRedBox().dispose();
            scu.closeAll();
            scu = null;
        }
        catch (Exception closescu1)
        {
        }
        // A fresh helper replaces the closed one so the help box can be built again.
        scu = new scUtility();
        // Size is set before positioning, since the position below is computed from this width and
        // height.
        setupDial.setSize(new Dimension(580,600));
        // The checklist is rebuilt here so that it reflects the current year, district and
        // selschoolsHM each time setup opens this way.
        createSchoolSelectionTable(setupDial.getContentPane());
        try
        {
            // Closing the dialog with its close box also closes the help box; the dialog itself is
            // disposed by its DISPOSE_ON_CLOSE setting.
            setupDial.addWindowListener(new WindowAdapter() 
            {
                public void windowClosing(WindowEvent e) 
                {
                    try
                    {
                        scu.getRedBox().setVisible(false);
                        scu.getRedBox().dispose();
                        scu.closeAll();
                    }
                    catch (Exception closesetupdia)
                    {
                    }
                }
            });
            // Places the dialog against the right edge and 30 pixels above the bottom. For
            // example, on a 1280 by 1024 screen with a 580 by 600 dialog, x = 700 and y = 1024 -
            // 600 - 30 = 394.
            int xposI = (screenWidth - setupDial.getWidth());
            int yposI = (screenHeight - setupDial.getHeight()) - 30;
            // On screens smaller than the dialog, the results go negative and are clamped to 2 so
            // the dialog stays on screen.
            if (xposI < 2)
            {
               xposI = 2;
            }
            if (yposI < 2)
            {
               yposI = 2;
            }
            setupDial.setLocation(xposI, yposI);
            try
            {
                // get help text
                // --------------------------------
                String msg = scu.readFile("[helpstEnrollmentTracking]");
                // --------------------------------

                // force red box to show manually
                // -------------------------------
                scu.manualsetredBoxBool = true;
                
                // calculate x and y coords for help screen
                // -------------------------------------------
                double sizeDbl = (screenWidth - setupDial.getWidth()) * .9;
                // The help box width is 90 percent of the room left of the dialog, made an int by
                // cutting the decimal text at the dot. For example, (1280 - 580) × .9 = 630.0,
                // which gives "630" and then 630.
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                {
                   sizeS = "";
                }
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                {
                   sizeS = "0";
                }
                // Double.toString always contains a dot for these values, so this removes the
                // fraction before parseInt, which would reject it.
                if (sizeS.indexOf(".", 0) > -1)
                {
                   sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                }
                int redwidthI = Integer.parseInt(sizeS);
                // The box is placed so its right edge meets the dialog's left edge: 700 - 630 =
                // 70, with its top level with the dialog.
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                // -------------------------------------------

                // show help in red help box
                // ----------------------------------------------------------
                scu.showRedBox(setupDial, msg, 
                "Student Enrollment Tracking For 2 Years 06/26/2009", redwidthI, setupDial.getHeight(), false, true);
                // ----------------------------------------------------------
            }
            catch (Exception showsetupDial)
            {
            	System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
            	new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            }
            // The dialog is modal, so this call blocks until OK, CANCEL or the close box hides it;
            // toFront and toBack then run afterwards, sending the main frame behind other windows.
            setupDial.setVisible(true);
            setupDial.toFront();
            toBack();
        }
        catch (Exception showsetup)
        {
        	showsetup.printStackTrace();
        	System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }
    
    // ------------------------------------------------------------------------------

    private void initComponents()
    {//GEN-BEGIN:initComponents
        // Every component is created before any is configured, so the combos, tables and buttons
        // exist before the layouts and listeners refer to them; the setup dialog and the main
        // frame are both built here.
        setupDial = new JDialog();
        setupMainPanel = new JPanel();
        setupTopPanel = new JPanel();
        yearDistPanel = new JPanel();
        yearLabel = new JLabel();
        districtLabel = new JLabel();
        // The combos wrap the vectors that the constructor filled.
        yearCombo = new JComboBox(yearsV);
        districtCombo = new JComboBox(districtsV);
        stuCriteriaPanel = new JPanel();
        gdfromLabel = new JLabel();
        gdtoLabel = new JLabel();
        gdFromCombo = new JComboBox();
        gdToCombo = new JComboBox();
        setupMiddlePanel = new JPanel();
        schSelScrollPane = new JScrollPane();
        schSelTable = new JTable();
        setupButtonPanel = new JPanel();
        okButton = new UIButton();
        cancelButton = new UIButton();
        selschoolsButton = new UIButton();
        deselschoolsButton = new UIButton();
        mainPanel = new JPanel();
        topPanel = new JPanel();
        topInfoLabel = new JLabel();
        midPanel = new JPanel();
        mainTblScroll = new JScrollPane();
        mainTbl = new JTable();
        botPanel = new JPanel();
        printButton = new UIButton();
        setupButton = new UIButton();
        helpButton = new UIButton();
        termsButton = new UIButton();
        quitButton = new UIButton();

        // The setup dialog is modal, so every setVisible(true) on it (from getsetup or SETUP)
        // waits until the dialog is hidden.
        setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Student Enrollment Tracking For 2 Years Setup    " + getVersion());
        setupDial.setBackground(new Color(102, 153, 153));
        setupDial.setMinimumSize(new Dimension(560, 600));
        setupDial.setModal(true);
        setupMainPanel.setBackground(new Color(102, 153, 153));
        setupTopPanel.setBackground(new Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new Dimension(100, 80));
        yearDistPanel.setBackground(new Color(102, 153, 153));
        yearDistPanel.setBorder(BorderFactory.createTitledBorder(""));
        yearLabel.setText("Starting Year");
        districtLabel.setText("District");
        // The selection is set before the listener is attached, so choosing the starting year here
        // triggers no rebuild.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setPreferredSize(new Dimension(22, 24));
        // Each year change is sent to yearComboActionPerformed, which recomputes the next year and
        // rebuilds the checklist.
        yearCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                yearComboActionPerformed(evt);
            }
        });

        // As with the year combo, the district is preselected before its listener exists.
        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new Dimension(20, 16));
        districtCombo.setPreferredSize(new Dimension(20, 24));
        districtCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                districtComboActionPerformed(evt);
            }
        });

        // The year and district controls sit in one row with fixed combo widths.
        GroupLayout yearDistPanelLayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(yearDistPanelLayout);
        yearDistPanelLayout.setHorizontalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearLabel)
                .addGap(19, 19, 19)
                .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(districtLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        yearDistPanelLayout.setVerticalGroup(
            yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(yearDistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(yearDistPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(yearCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(districtLabel)
                    .addComponent(districtCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(49, Short.MAX_VALUE))
        );
        stuCriteriaPanel.setBackground(new Color(102, 153, 153));
        stuCriteriaPanel.setBorder(BorderFactory.createTitledBorder("Student Criteria"));
        stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
        stuCriteriaPanel.setAutoscrolls(true);
        gdfromLabel.setText("Gd From");
        gdtoLabel.setText("To");
        // Both grade combos offer the same codes; From keeps its first item, "-1", selected and To
        // is set to "99" below.
        gdFromCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setModel(new DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        // The To combo starts at "99", while stugdToS starts at "12"; OK copies the combo value
        // over the field.
        gdToCombo.setSelectedItem("99");
        GroupLayout stuCriteriaPanelLayout = new GroupLayout(stuCriteriaPanel);
        stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
        stuCriteriaPanelLayout.setHorizontalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, stuCriteriaPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(gdfromLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(gdtoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))
        );
        stuCriteriaPanelLayout.setVerticalGroup(
            stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stuCriteriaPanelLayout.createSequentialGroup()
                .addGroup(stuCriteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gdfromLabel)
                    .addComponent(gdFromCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(gdtoLabel)
                    .addComponent(gdToCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(48, Short.MAX_VALUE))
        );
        GroupLayout setupTopPanelLayout = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(setupTopPanelLayout);
        setupTopPanelLayout.setHorizontalGroup(
            setupTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(yearDistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(stuCriteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
        setupMiddlePanel.setLayout(new GridLayout(1, 1));
        schSelScrollPane.setMinimumSize(new Dimension(0, 0));
        // This empty model is only a placeholder; createSchoolSelectionTable replaces the table
        // and its scroll pane.
        schSelTable.setModel(new DefaultTableModel(
            new Object [][]
            {
                
            },
            new String []
            {
                
            }
        ));
        schSelScrollPane.setViewportView(schSelTable);
        setupMiddlePanel.add(schSelScrollPane);
        setupButtonPanel.setBackground(new Color(102, 153, 153));
        setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new Dimension(0, 0));
        okButton.setBackground(new Color(102, 153, 153));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(okButton);
        cancelButton.setBackground(new Color(102, 153, 153));
        cancelButton.setText("CANCEL");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(cancelButton);
        selschoolsButton.setBackground(new Color(102, 153, 153));
        selschoolsButton.setText("SEL ALL SCHOOLS");
        selschoolsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                selschoolsButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(selschoolsButton);
        deselschoolsButton.setBackground(new Color(102, 153, 153));
        deselschoolsButton.setText("DE-SEL ALL SCHOOLS");
        deselschoolsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                deselschoolsButtonActionPerformed(evt);
            }
        });
        setupButtonPanel.add(deselschoolsButton);
        GroupLayout setupMainPanelLayout = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        setupMainPanelLayout.setHorizontalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addGroup(setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(setupMiddlePanel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
                    .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 570, GroupLayout.PREFERRED_SIZE)
                    .addGroup(setupMainPanelLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(setupButtonPanel, GroupLayout.PREFERRED_SIZE, 515, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        setupMainPanelLayout.setVerticalGroup(
            setupMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(setupMainPanelLayout.createSequentialGroup()
                .addComponent(setupTopPanel, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setupMiddlePanel, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(setupButtonPanel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
        // The frame ignores its close box on its own; the constructor's window listener does the
        // closing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Student Enrollment Tracking For 2 Years");
        setMinimumSize(new Dimension(720, 580));
        getContentPane().setLayout(new GridLayout(1, 1));
        mainPanel.setBackground(new Color(102, 153, 153));
        mainPanel.setMinimumSize(new Dimension(343, 85));
        mainPanel.setPreferredSize(new Dimension(720, 502));
        mainPanel.setLayout(new BorderLayout());
        topPanel.setBackground(new Color(102, 153, 153));
        topPanel.setMinimumSize(new Dimension(251, 24));
        topPanel.setPreferredSize(new Dimension(720, 50));
        topInfoLabel.setText("Student Enrollment Tracking For 2 Consecutive Years");
        topPanel.add(topInfoLabel);
        mainPanel.add(topPanel, BorderLayout.NORTH);
        midPanel.setBackground(new Color(102, 153, 153));
        midPanel.setLayout(new GridLayout(1, 1));
        mainTblScroll.setPreferredSize(new Dimension(452, 402));
        // One empty row with twelve headings. createMainTable copies these headings into every
        // result table, so this list fixes the result columns and must match the twelve column
        // indexes it formats.
        mainTbl.setModel(new DefaultTableModel(
            new Object [][]
            {
                {null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String []
            {
                "Year", "Sch", "Student Name", "Sidno", "Gd", "E", "G", "EDate", "ECd", "LDate", "LCd", "Sblc"
            }
        )
       		{
            // Every column of this initial table is read-only.
            boolean[] canEdit = new boolean []
            {
                false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return canEdit [columnIndex];
            }
        });
        // Column and multi-interval selection let the user pick cell ranges in the initial table.
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new Dimension(165, 18));
        mainTbl.setPreferredSize(new Dimension(1185, 18));
        mainTbl.getTableHeader().setReorderingAllowed(false);
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        midPanel.add(mainTblScroll);
        mainPanel.add(midPanel, BorderLayout.CENTER);
        botPanel.setBackground(new Color(102, 153, 153));
        botPanel.setMinimumSize(new Dimension(343, 36));
        botPanel.setPreferredSize(new Dimension(720, 50));
        printButton.setBackground(new Color(102, 153, 153));
        printButton.setText("PRINT");
        printButton.setPreferredSize(new Dimension(75, 26));
        printButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                printButtonActionPerformed(evt);
            }
        });
        botPanel.add(printButton);
        setupButton.setBackground(new Color(102, 153, 153));
        setupButton.setText("SETUP");
        setupButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                setupButtonActionPerformed(evt);
            }
        });
        botPanel.add(setupButton);
        helpButton.setBackground(new Color(102, 153, 153));
        helpButton.setText("HELP");
        helpButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                helpButtonActionPerformed(evt);
            }
        });
        botPanel.add(helpButton);
        termsButton.setBackground(new Color(102, 153, 153));
        termsButton.setText("TERMS");
        termsButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                termsButtonActionPerformed(evt);
            }
        });
        botPanel.add(termsButton);
        quitButton.setBackground(new Color(102, 153, 153));
        quitButton.setText("QUIT");
        quitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                quitButtonActionPerformed(evt);
            }
        });
        botPanel.add(quitButton);
        mainPanel.add(botPanel, BorderLayout.SOUTH);
        getContentPane().add(mainPanel);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 730 by 616 frame; on a 1280-pixel-wide screen x = (1280 - 730) / 2 = 275.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }//GEN-END:initComponents

    /**
     * A new starting year is applied to schoolYearS at once, before OK, and the next year and
     * checklist follow. The handler does nothing during construction.
     */
    private void yearComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_yearComboActionPerformed
        try
        {
            if (! firstSetBool)
            {
                schoolYearS = (String)yearCombo.getSelectedItem();
                if (schoolYearS == null)
                {
                   schoolYearS = "";
                }
                schoolYearS = schoolYearS.trim();
                // The next year must be recomputed before the rebuild, because the checklist reads
                // schools for both schoolYearS and nextYearS.
                nextYearS = getNextSchoolYear();
                createSchoolSelectionTable(setupDial.getContentPane());
            }
        }
        catch (Exception yraction)
        {
        	yraction.printStackTrace();
        }
    }//GEN-LAST:event_yearComboActionPerformed
    
    /**
     * Rebuilds the school checklist. It reads sponsor schools for the starting and next year,
     * keeps those in schoolDistrictS, merges them without duplicates and sorts them. It then swaps
     * a new TableSorter-backed table into the setup dialog, ticking schools already in
     * selschoolsHM. inpane is used only for error dialogs.
     */
    void createSchoolSelectionTable(Container inpane)
    {
    	Container inpane2 = inpane;
    	// With no pane given, error dialogs attach to the frame's content pane.
    	if (inpane2 == null)
    	{
    	   inpane2 = getContentPane();
    	}
        try
        {
            // Column 0 is the tick column; the model reports Boolean for it, so it draws as a
            // checkbox.
            Vector schseltblHeadersV = new Vector(1,1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");
            Vector tblrowsV = new Vector(1,1);
            try
            {
                // get schools -----------------------------------
                String rdistS = schoolDistrictS;
                // The lookup uses schoolDistrictS, or origDistrictS when that is blank.
                if (rdistS == null)
                {
                   rdistS = "";
                }
                rdistS = rdistS.trim();
                if (rdistS.equals(""))
                {
                	rdistS = origDistrictS;
                }
                // Each element is a Vector with the district at index 0, the school number at 1
                // and the name at 2, as read in the loops below.
                Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS, rdistS, "order by spschool,spdistrict");
                if (tmpschoolsV == null)
                {
                   tmpschoolsV = new Vector(1,1);
                }
                // -----------------------------------------------

                // get schools for the next year -----------------
                Vector tmpschools2V = new Vector(1,1);
                // The next-year lookup is skipped when nextYearS is blank, for example when
                // schoolYearS is not four characters long.
                if (nextYearS == null)
                {
                   nextYearS = "";
                }
                nextYearS = nextYearS.trim();
                if (! nextYearS.equals(""))
                {
                    tmpschools2V = readSponsorSchoolNumbers(nextYearS, rdistS, "order by spschool,spdistrict");
                }
                if (tmpschools2V == null)
                {
                   tmpschools2V = new Vector(1,1);
                }
                // -----------------------------------------------

                if ( ( tmpschoolsV.size() <= 0 ) && ( tmpschools2V.size() <= 0 ) )
                {
                	// With no schools for either year, only this message is shown; tblrowsV stays
                	// empty and later gets the placeholder row.
                	new showDialog(getContentPane(), "No sponsor records found for:\n\nYear:  " + 
                	schoolYearS + " or year " + nextYearS, true);
                }
                else
                {
                    // Holds "number name" keys across both loops, so a school present in both
                    // years under the same name appears once. For example, "005 Central" added in
                    // the first loop is skipped in the second; a school whose name differs between
                    // the years gets two rows.
                    Vector addedschsV = new Vector(1,1);
                    int sI = 0;
                    if (tmpschoolsV.size() > 0)
                    {
	                    for (sI=0; sI < tmpschoolsV.size(); sI++)
	                    {
	                        // save the returned school information to the Vector 'tblrowsV'
	                        // ------------------------------------------------------------------------
	                        Vector tV = (Vector)tmpschoolsV.elementAt(sI);
	                        // Each element is converted with toString, so the row cells become
	                        // plain text.
	                        String distnumS = tV.elementAt(0).toString();
	                        String schnumS = tV.elementAt(1).toString();
	                        String schnameS = tV.elementAt(2).toString();
	                        if (distnumS == null)
	                        {
	                           distnumS = "";
	                        }
	                        distnumS = distnumS.trim();
	                        
	                        // ONLY LOAD SCHOOLS FOR THE SELECTED DISTRICT
	                        // -------------------------------------------
	                        if (distnumS.equals(schoolDistrictS))
	                        {
		                        // Only schools whose trimmed district equals schoolDistrictS get
		                        // past the check above; the rest are skipped without being
		                        // recorded.
		                        if (schnumS == null)
		                        {
		                           schnumS = "";
		                        }
		                        schnumS = schnumS.trim();
		                        // School numbers are left-padded with zeros to three characters,
		                        // for example "7" becomes "007" and "12" becomes "012". Blank or
		                        // longer numbers are unchanged, so rows match the keys stored in
		                        // selschoolsHM and sort as text.
		                        if ( (! schnumS.equals("")) && (schnumS.length() < 3) )
		                        {
		                            do
		                            {
		                                schnumS = "0" + schnumS;
		                            }
		                            while (schnumS.length() < 3);
		                        }
		                        if (schnameS == null)
		                        {
		                           schnameS = "";
		                        }
		                        schnameS = schnameS.trim();
		                        
		                        tV = new Vector(1,1);
		                        boolean selitBool = false;
		                        // The row starts ticked when selschoolsHM lists this school under
		                        // its district, so ticks confirmed by an earlier OK survive a year
		                        // or district change.
		                        if ( (selschoolsHM != null) && (selschoolsHM.containsKey(distnumS)) )
		                        {
		                            Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
		                            if (hschoolsV.contains(schnumS))
		                            {
		                               selitBool = true;
		                            }
		                        }
		                        // The row is added only for a new key, but the key is recorded
		                        // either way.
		                        if (! addedschsV.contains(schnumS + " " + schnameS))
		                        {
			                        tV.addElement(new Boolean(selitBool));
			                        tV.addElement(distnumS);
			                        tV.addElement(schnumS);  // school number
			                        tV.addElement(schnameS);
			                        tblrowsV.addElement(tV);
		                        	tV = null;
		                        }
		                        addedschsV.addElement(schnumS + " " + schnameS);
	                        }
	                        // -------------------------------------------
	                    }
                    }
                    // Same steps for the next year's schools; keys already seen in the first loop
                    // are skipped.
                    if (tmpschools2V.size() > 0)
                    {
	                    for (sI=0; sI < tmpschools2V.size(); sI++)
	                    {
	                        // save the returned school information to the Vector 'tblrowsV'
	                        // ------------------------------------------------------------------------
	                        Vector tV = (Vector)tmpschools2V.elementAt(sI);
	                        String distnumS = tV.elementAt(0).toString();
	                        String schnumS = tV.elementAt(1).toString();
	                        String schnameS = tV.elementAt(2).toString();
	                        if (distnumS == null)
	                        {
	                           distnumS = "";
	                        }
	                        distnumS = distnumS.trim();
	                        
	                        // ONLY LOAD SCHOOLS FOR THE SELECTED DISTRICT
	                        // -------------------------------------------
	                        if (distnumS.equals(schoolDistrictS))
	                        {
		                        if (schnumS == null)
		                        {
		                           schnumS = "";
		                        }
		                        schnumS = schnumS.trim();
		                        if ( (! schnumS.equals("")) && (schnumS.length() < 3) )
		                        {
		                            do
		                            {
		                                schnumS = "0" + schnumS;
		                            }
		                            while (schnumS.length() < 3);
		                        }
		                        if (schnameS == null)
		                        {
		                           schnameS = "";
		                        }
		                        schnameS = schnameS.trim();
		                        
		                        tV = new Vector(1,1);
		                        boolean selitBool = false;
		                        if ( (selschoolsHM != null) && (selschoolsHM.containsKey(distnumS)) )
		                        {
		                            Vector hschoolsV = (Vector)selschoolsHM.get(distnumS);
		                            if (hschoolsV.contains(schnumS))
		                            {
		                               selitBool = true;
		                            }
		                        }
		                        if (! addedschsV.contains(schnumS + " " + schnameS))
		                        {
			                        tV.addElement(new Boolean(selitBool));
			                        tV.addElement(distnumS);
			                        tV.addElement(schnumS);  // school number
			                        tV.addElement(schnameS);
			                        tblrowsV.addElement(tV);
		                        	tV = null;
		                        }
		                        addedschsV.addElement(schnumS + " " + schnameS);
	                        }
	                        // -------------------------------------------
	                    }
                    }
                    
                    // sort by name, then by school ----------
                    if (tblrowsV.size() > 1)
                    {
                    	// The two sorts run in this order on purpose. Collections.sort is stable,
                    	// so sorting by name and then by school number leaves rows ordered by
                    	// number, with equal numbers kept in name order.
                    	try
                    	{
                            // First pass, by trimmed name (index 3). For example, 012 Beta, 005
                            // Gamma and 012 Alpha become Alpha 012, Beta 012, Gamma 005.
                            Collections.sort(tblrowsV, new Comparator() 
                            {
                                public int compare(Object o1, Object o2)
                                {
                                    Vector v1 = (Vector)o1;
                                    Vector v2 = (Vector)o2;
                                    String val1S = v1.elementAt(3).toString();  // name
                                    String val2S = v2.elementAt(3).toString();  // name
                                    if (val1S == null)
                                    {
                                       val1S = "";
                                    }
                                    val1S = val1S.trim();

                                    if (val2S == null)
                                    {
                                       val2S = "";
                                    }
                                    val2S = val2S.trim();
                            
                                    return val1S.compareTo(val2S);
                                }
                            });
                    	}
                    	catch (Exception sortv)
                    	{
                    		sortv.printStackTrace();
                    	}
                    	try
                    	{
                            // Second pass, by school number (index 2). The example becomes 005
                            // Gamma, 012 Alpha, 012 Beta.
                            Collections.sort(tblrowsV, new Comparator() 
                            {
                                public int compare(Object o1, Object o2)
                                {
                                    Vector v1 = (Vector)o1;
                                    Vector v2 = (Vector)o2;
                                    String val1S = v1.elementAt(2).toString();  // school
                                    String val2S = v2.elementAt(2).toString();  // school
                                    if (val1S == null)
                                    {
                                       val1S = "";
                                    }
                                    val1S = val1S.trim();

                                    if (val2S == null)
                                    {
                                       val2S = "";
                                    }
                                    val2S = val2S.trim();
                            
                                    return val1S.compareTo(val2S);
                                }
                            });
                    	}
                    	catch (Exception sortv)
                    	{
                    		sortv.printStackTrace();
                    	}
                    }
                    // -----------------------------------
                }
            }
	        catch (Exception getschools)
	        {
	        	getschools.printStackTrace();
	        	System.out.println("exception getschools is:  " + getschools.toString());
	        }
	        try
	        {
	            if (tblrowsV == null)
	            {
	               tblrowsV = new Vector(1,1);
	            }
	            // An empty list gets one row with an unticked Boolean and blanks, so the table
	            // still has a valid row. OK ignores that row because its district and school are
	            // blank.
	            if (tblrowsV.size() < 1)
	            {
	                Vector colsV = new Vector(1,1);
	                for (int hI=0; hI < schseltblHeadersV.size(); hI++)
	                {
	                    if (hI > 0)
	                    {
	                        colsV.addElement("");
	                    }
	                    else
	                    {
	                        colsV.addElement(new Boolean(false));
	                    }
	                }
	                tblrowsV.addElement(colsV);
	                colsV = null;
	            }
	        }
	        catch (Exception validaterows)
	        {
	        	validaterows.printStackTrace();
	        	System.out.println("exception validaterows is:  " + validaterows.toString());
	        }
	        try
	        {
               // The old scroll pane is removed before a new one is added; the exception is
               // ignored when none is present.
               setupMiddlePanel.remove(schSelScrollPane);
	        }
	        catch (Exception scrollRmEx)
	        {
	        }
            schSelTable.removeAll();
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();
             
            // get the data and build the table
            // ---------------------------------------------
            schseltblModel = new stuEnrollTrackSchSelTblModel(tblrowsV, schseltblHeadersV,
            tblrowsV.size(), schseltblHeadersV.size());

            // The model is wrapped in a TableSorter, and the table views the sorter. As a result,
            // schSelTable.getModel() returns the sorter, which is what OK and the select-all
            // buttons read and write.
            schselTblSorter = new TableSorter(schseltblModel);  
            schSelTable = new JTable(schselTblSorter);  
            // When the shared checkbox becomes selected, the sorter's editing flag is set to true;
            // the header listener below sets it back to false on any press.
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
            // The sorter hooks header clicks on this table together with the shared checkbox.
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable, schselTblSelCBox);  

            // put the table in scroll pane 
            // -------------------------------------------------------------------------
            try
            {
                 // create the adapter
                 // ---------------------------
                 new ExcelAdapter(schSelTable);
            }
            catch (Exception setexceladapter)
            {
            	// An adapter failure is reported, but the table is still built and shown.
            	System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane2, "Unable to attach the Excel Adapter to the\nscreen's table." +
                "\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }
            // Columns cannot be dragged, so index 0 always stays the tick column that the handlers
            // read.
            JTableHeader aHeader = schSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() 
                {
                  public void mousePressed(MouseEvent me) 
                  {
                    schselTblSorter.editing = false;
                  }
                });
            // The model marks every cell read-only, so ticks change through this press handler
            // instead. It reads column 0 of the selected row: text "false" becomes true, and
            // anything else becomes false.
            schSelTable.addMouseListener(new MouseAdapter() 
                {
                    public void mousePressed(MouseEvent e)
                    {
                        try
                        {
                            // No selected row (-1) means the press toggles nothing.
                            int selectedRowI = schSelTable.getSelectedRow();
                            if (selectedRowI > -1)
                            {
                                try
                                {
                                    schSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                                }
                                catch (Exception selrowEx)
                                {
                                }
                                // The cell value is read as text, so Boolean.FALSE gives "false".
                                String tmpS = schSelTable.getValueAt(selectedRowI,0).toString();
                                if (tmpS == null)
                                {
                                   tmpS = "";
                                }
                                tmpS = tmpS.trim();
                                if (tmpS.trim().equals("false"))
                                {
                                    // The new value is written through getModel, which here is the
                                    // sorter, and reaches the model's setValueAt coercion.
                                    schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                }
                                else
                                {
                                    schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                                // Clearing the selection keeps the toggled row from staying
                                // highlighted.
                                schSelTable.getSelectionModel().clearSelection();
                            }
                        }
                        catch (Exception schselvalueChanged)
                        {
                            System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + 
                            schselvalueChanged.toString());
                            System.out.println("unable to toggle the sel column");
                        }
                    }
                });
            schSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Auto-resize is off so the fixed column widths below hold and the horizontal scroll
            // bar can appear.
            schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // A new scroll pane wraps the new table, with both bars shown only when needed.
            schSelScrollPane = new JScrollPane(schSelTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
            // format the table columns 
            // ----------------------
            TableColumn column = schSelTable.getColumnModel().getColumn(0);
            // Sets widths: 35 for the tick column, at most 70 for district and school, and 350 for
            // the name; the other three columns get tooltips describing the sponsor data.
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

	        // The new scroll pane takes the removed one's place, and revalidate plus repaint lay
	        // the panel out again with it.
	        setupMiddlePanel.add(schSelScrollPane);
	        setupMiddlePanel.revalidate();
	        setupMiddlePanel.repaint();
	        try
	        {
	            schSelTable.repaint();
	            schSelTable.revalidate();
	        }
	        catch (Exception redisschtbl)
	        {
	        }
        }
        catch (Exception createrentblallerr)
        {
        	System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + 
        	createrentblallerr.toString());
        	createrentblallerr.printStackTrace();
            new showDialog(inpane2, "Unable to show the school selection table." +
            "\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }
    
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------

    // data model for the table
    // -----------------------
    class stuEnrollTrackSchSelTblModel extends AbstractTableModel 
    {
        /**
         * Keeps references to the caller's row and header vectors; rows are row Vectors. The row
         * and column counts are fixed here rather than read from the vectors later.
         */
        public stuEnrollTrackSchSelTblModel(Vector dataSource, Vector headers, int numTableRows, 
            int numTableCols) 
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * No cell is user-editable; values change only through setValueAt calls from code.
         */
        public boolean isCellEditable(int row, int col) 
        {
            return false;
        }
         
        /**
         * Returns the count given at construction.
         */
        public int getRowCount() 
        { 
            return numRowsI; 
        }
         
        public int getColumnCount() 
        { 
            return numColsI; 
        }
         
        /**
         * Reads straight from the row Vector; an index outside the rows throws.
         */
        public Object getValueAt(int row, int col) 
        {
            return ((Vector)obj.elementAt(row)).elementAt(col); 
        }

        /**
         * Coerces each new value. In column 0, only text that trims to "true" (for example
         * Boolean.TRUE or " true ") gives true, and anything else, null included, gives false.
         * Other columns store the trimmed text, with null stored as "".
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) 
        { 
            try
            {
                Object tmpObj = (Object)null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null)
                {
                   tmpS = tmpObj.toString();
                }
                else
                {
                   tmpS = "";
                }
                if (tmpS == null)
                {
                  tmpS = "";
                }
                tmpS = tmpS.trim();
                
                // Converting the value to text first is what lets a Boolean or a String both land
                // in column 0 as a Boolean.
                if (myColI == 0)
                {
                    if (! tmpS.equals("true"))
                    {
                       tmpS = "false";
                    }
                    if (tmpS.equals("false"))
                    {
                       tmpObj = new Boolean(false);
                    }
                    else
                    {
                       tmpObj = new Boolean(true);
                    }
                }
                else
                {
                   tmpObj = tmpS;
                }
                // The row Vector is changed in place; writing it back with setElementAt stores the
                // same object again.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try
                {
                    // Listeners such as the sorter and table are told the cell changed, so the
                    // checkbox redraws.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e)
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                }
            }
            catch (Exception setValueEx)
            {
                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + 
                setValueEx.toString());    	
            }
        }

        /**
         * Column 0 reports Boolean so JTable draws a checkbox; every other column reports String.
         */
        public Class getColumnClass(int col) 
        { 
            Class returnClass = (new String()).getClass();
            if (col == 0)
            {
               returnClass = Boolean.class;
            }
            return returnClass; 
        }

        /**
         * Headings come from the header vector by index.
         */
        public String getColumnName(int col) 
        {
            return h.elementAt(col).toString(); 
        }
        
        /**
         * Row data and headings as supplied by the caller.
         */
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        /**
         * Counts fixed at construction and returned by getRowCount and getColumnCount.
         */
        int numRowsI;
        int numColsI;
    }
    // ------------------------------------------
    
    
    private void districtComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_districtComboActionPerformed
        try
        {
            // Like the year handler, it applies the district to schoolDistrictS at once and
            // rebuilds the checklist, but leaves the years unchanged; it does nothing during
            // construction.
            if (! firstSetBool)
            {
                 schoolDistrictS = (String)districtCombo.getSelectedItem();
                 if (schoolDistrictS == null)
                 {
                    schoolDistrictS = "";
                 }
                 schoolDistrictS = schoolDistrictS.trim();
                 createSchoolSelectionTable(setupDial.getContentPane());
            }
        }
        catch (Exception distaction)
        {
        	distaction.printStackTrace();
        }
    }//GEN-LAST:event_districtComboActionPerformed
    
    /**
     * Runs the student query through stEnrollmentTrackingLogic on Master.getConnection(), passing
     * the ticked-school map, both years, the district and the grade range. On failure it shows a
     * dialog and returns an empty vector.
     */
    Vector getStudents(HashMap infoHM)
    {
    	Vector returnV = new Vector(1,1);
    	try
    	{
            stEnrollmentTrackingLogic slogic = new stEnrollmentTrackingLogic(Master.getConnection());
            // The two years are passed as one quoted, comma-separated list; for example, "0910"
            // and "1011" give "'0910','1011'".
            returnV = slogic.getStudents(infoHM, "'" + schoolYearS + "','" + nextYearS + "'", 
            schoolDistrictS, stugdFromS, stugdToS);
    	}
    	catch (Exception getstuerr)
    	{
    		getstuerr.printStackTrace();
    		System.out.println("exception 'getstuerr' is:  " + getstuerr.toString());
    		new showDialog(getContentPane(), "Problem getting students.\n\nERROR:\n\n" +
    		getstuerr.toString(), true);
    	}
    	return returnV;
    }

    /**
     * Prints whatever mainTbl currently holds, with a header built from the shown values, so
     * unconfirmed setup changes do not leak into the printout.
     */
    private void printButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_printButtonActionPerformed
    	// The wait message is hidden at the end whether printing succeeded or failed.
    	DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
 	    try
	    {
	        // close help box if it is open
	        // ----------------------
	        try
	        {
	            scu.getRedBox().setVisible(false);
	            scu.getRedBox().dispose();
	            scu.closeAll();
	        }
	        catch (Exception closeredbox)
	        {
	        }

    	    String headerS = "Student Enrollment Tracking For 2 Years";
    	    // The subheader uses the confirmed years and district, for example "For Yrs:  0910 To
    	    // 1011" followed by the district.
    	    String subheaderS = "For Yrs:  " + shownYearS + " To " + shownNextYearS + "    District " + shownDistrictS;
    	    // Grade values are the constructor defaults until the first confirmed OK replaces
    	    // them.
    	    String left1S = "Grades:  " + stugdFromS + " To " + stugdToS;
    	    String left2S = "";
    	    String left3S = "";
    	    String right1S = "";
    	    String right2S = "";
    	    String footleft1S = "";
    	    String footleft2S = "";
    	    String footright1S = "stEnrollmentTracking  " + getVersion();
    	    // The table is passed by its field, so the latest table built by createMainTable is
    	    // the one printed.
    	    new miscPrintJasperReport(mainTbl, 1, headerS, subheaderS, left1S, left2S, 
    	    left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
	    }
	    catch (Exception printerr)
	    {
	    	printerr.printStackTrace();
	    	new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n" +
	    	printerr.toString(), true);
	    }
	    try
	    {
	       // The empty catch ignores failures while hiding the message.
	       dm.setVisible(false);
	       dm = null;
	    }
	    catch (Exception closedm)
	    {
	    }
    }//GEN-LAST:event_printButtonActionPerformed

    private void setupButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setupButtonActionPerformed
        // Reopens the same modal dialog without rebuilding it, so the current ticks and combo
        // values remain; this call blocks until the dialog is hidden.
        try
        {
	        // show the dialog
	        // ---------------
	        setupDial.setVisible(true);
        }
        catch (Exception showsetup)
        {
        	showsetup.printStackTrace();
        	System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }//GEN-LAST:event_setupButtonActionPerformed

    /**
     * Shows a wait cursor while the help screen is constructed, then restores the default.
     */
    private void helpButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_helpButtonActionPerformed
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstEnrollmentTracking");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch (Exception helpEx)
        {
            System.out.println("in 'helpButton_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(), "Unable to process the help system", true);
        }
    }//GEN-LAST:event_helpButtonActionPerformed

    /**
     * Same wait-cursor pattern around constructing miscDoTerms.
     */
    private void termsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_termsButtonActionPerformed
        try
        {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch (Exception termsEx)
        {
            System.out.println("in 'termsButton_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(), "Unable to process the terms", true);
        }
    }//GEN-LAST:event_termsButtonActionPerformed

    /**
     * Closes the help box, disposes the setup dialog, clears every field and disposes the frame.
     * The first two steps have their own empty catch so a failure there does not stop the rest.
     */
    private void quitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_quitButtonActionPerformed
        try
        {
        	try
        	{
                scu.getRedBox().setVisible(false);
                scu.getRedBox().dispose();
                scu.closeAll();
        	}
        	catch (Exception closescu)
        	{
        	}
            try
            {
                // The setup dialog is disposed here because the frame's dispose below does not
                // cover it.
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            }
            catch (Exception removesetup)
            {
            }
	        // closeall runs before dispose so the frame's references are cleared first.
	        closeall();
	        setVisible(false);
	        dispose();
        }	
        catch (Exception quitaction)
        {
        }
    }//GEN-LAST:event_quitButtonActionPerformed
    
    /**
     * Handles OK. It collects the ticks, checks that year, district, both grades and at least one
     * school are set, and asks for confirmation. It then hides the dialog, queries students on a
     * new thread and shows the result table.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        try
        {
            // The map is rebuilt from scratch, so schools unticked since the last OK are dropped.
            selschoolsHM = new HashMap();
            boolean schselectedBool = false;
            try
            {
                // Bails out with a message if the checklist table does not exist.
                if (schSelTable == null)
                {
                	new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\n" +
                    "It is undefined.  Contact JPAMS.", true);
                    return;
                }
                // Rows are read through the sorter. A row counts only when its tick is "true" and
                // both its district and school number are non-blank, which excludes the
                // placeholder row.
                for (int tI=0; tI < schSelTable.getModel().getRowCount(); tI++)
                {
                   String selS = (schSelTable.getModel().getValueAt(tI, 0).toString());
                   String seldistS = (schSelTable.getModel().getValueAt(tI, 1).toString());
                   String selschS = (schSelTable.getModel().getValueAt(tI, 2).toString());
                   if (selS == null)
                   {
                       selS = "";
                   }
                   selS = selS.trim();
                   if (seldistS == null)
                   {
                       seldistS = "";
                   }
                   seldistS = seldistS.trim();
                   if (selschS == null)
                   {
                       selschS = "";
                   }
                   selschS = selschS.trim();
                   if ( (selS.equals("true")) && (! seldistS.equals("")) && (! selschS.equals("")) )
                   {
                       schselectedBool = true;
                       
                       // put data in hashmap
                       // -------------------------------------------
                       if (selschoolsHM.containsKey(seldistS))
                       {
                           // Schools are grouped per district with no repeats. For example, ticks
                           // on 05/003 and 05/010 give {"05": ["003", "010"]}.
                           Vector schsV = (Vector)selschoolsHM.get(seldistS);
                           if (! schsV.contains(selschS))
                           {
                              schsV.addElement(selschS);
                           }
                           selschoolsHM.put(seldistS, schsV);
                           schsV = null;
                       }
                       else
                       {
                           Vector tmpV = new Vector(1,1);
                           tmpV.addElement(selschS);
                           selschoolsHM.put(seldistS, tmpV);
                           tmpV = null;
                       }
                   }
                }
            }
            catch (Exception testschools)
            {
            	System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
            	testschools.printStackTrace();
            	new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\n" +
                "Contact JPAMS.\n\nERROR:\n\n" + testschools.toString(), true);
            	return;
            }
            String errmsgS = "";
            String tyrS = "";
            String tdistS = "";
            String gdfS = "";
            String gdtS = "";

            // get the setup data
            // ----------------------------
            tyrS = yearCombo.getSelectedItem().toString();
            // Each blank value adds one line to errmsgS, so all problems can be reported together.
            if (tyrS == null)
            {
               tyrS = "";
            }
            tyrS = tyrS.trim();
            if (tyrS.equals(""))
            {
               errmsgS += "\n- Year not selected";
            }
            tdistS = districtCombo.getSelectedItem().toString();
            if (tdistS == null)
            {
               tdistS = "";
            }
            tdistS = tdistS.trim();
            if (tdistS.equals(""))
            {
               errmsgS += "\n- District not selected";
            }
            gdfS = gdFromCombo.getSelectedItem().toString();
            if (gdfS == null)
            {
               gdfS = "";
            }
            gdfS = gdfS.trim();
            if (gdfS.equals(""))
            {
               errmsgS += "\n- Grade from not selected";
            }
            gdtS = gdToCombo.getSelectedItem().toString();
            if (gdtS == null)
            {
               gdtS = "";
            }
            gdtS = gdtS.trim();
            if (gdtS.equals(""))
            {
               errmsgS += "\n- Grade to not selected";
            }
            // No valid ticked school also counts as an input error.
            if ( (! schselectedBool) || (selschoolsHM == null) || (selschoolsHM.size() < 1) )
            {
               errmsgS += "\n- No school(s) to process selected";
            }
            // ----------------------------
            
            if (! errmsgS.equals(""))
            {
                // All errors are shown at once and the dialog stays open so they can be corrected.
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(setupDial.getContentPane(), errmsgS, true);
                return;
            }
            // The fields are overwritten only after validation passes; nextYearS is then derived
            // from the new starting year.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;
            
            // get next year's sch yr
            nextYearS = getNextSchoolYear();

            // Answering No to this question returns after the fields above are already updated,
            // but the shown values and the table stay as they were.
            String contmsgS = "";
            contmsgS += "Are you sure you want to create the data for:\n\nStarting Year:  " + schoolYearS + 
            "\nEnding Year:    " +
            nextYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + stugdFromS + " to " + stugdToS;

            // The confirmation is parented to the dialog so it appears over it.
            int n = JOptionPane.showConfirmDialog(
            setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
            if ( n != JOptionPane.YES_OPTION)
            {
               return;
            }

            // The label and shown values change before the query starts, so they describe the new
            // request even while it runs.
            topInfoLabel.setText("Student Enrollment Tracking For 2 Years For Years:  " + schoolYearS +
            " To " + nextYearS + "  Dist:  " + schoolDistrictS);
            // PRINT reads these values for its header.
            shownYearS = schoolYearS;
            shownNextYearS = nextYearS;
            shownDistrictS = schoolDistrictS;
            
            // get the data
            // -----------------------------------------------------------
            try
            {
                // Hiding the modal dialog releases whichever caller opened it (getsetup or SETUP).
                setupDial.setVisible(false);
            }
            catch (Exception removesetup)
            {
            	removesetup.printStackTrace();
            	System.out.println("exception removesetup is:  " + removesetup.toString());
            }
            
            // show 'loading' as a thread to free up the UI to update ------
            Runnable r =  new Runnable()
            {
                // Runs off the event thread so the wait message can paint during the query.
                // createMainTable is then handed back to the event thread.
                public void run()
                {
                    // The wait message is created and closed on this worker thread around the
                    // query.
                    DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
                    Vector stusV = getStudents(selschoolsHM);
                    try
                    {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    }
                    catch (Exception resetdm2)
                    {
                    }
                    // A null result becomes an empty vector; createMainTable then shows one blank
                    // row.
                    final Vector rowsV = (stusV == null) ? new Vector(1,1) : stusV;
                    // The table swap is sent to the event thread because Swing components should
                    // only be changed there.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            try
                            {
                                // The frame's content pane is passed for createMainTable's own
                                // error dialogs.
                                createMainTable(rowsV, getContentPane());
                            }
                            catch (Exception buildscreentbl)
                            {
                                buildscreentbl.printStackTrace();
                                System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
                                new showDialog(setupDial.getContentPane(), "Problem building the table for display.\n\n" +
                                    "ERROR:\n\n" + buildscreentbl.toString(), true);
                            }
                        }
                    });
                }
            };
            // Starting the thread lets the handler return at once, leaving the event thread free.
            new Thread(r).start();
            // -------------------------------------------------------------
        }
    	catch (Exception setupokactionerr)
    	{
    		setupokactionerr.printStackTrace();
    		System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" +
            setupokactionerr.toString(), true);
    	}
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Hides the dialog without touching the fields. Year or district changes already made through
     * the combos stay in schoolYearS and schoolDistrictS.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        try
        {
            setupDial.setVisible(false);
        }
        catch (Exception removesetup)
        {
        	removesetup.printStackTrace();
        	System.out.println("exception removesetup is:  " + removesetup.toString());
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Writes true into column 0 of every row through the sorter, placeholder row included; OK
     * ignores that row because it is blank.
     */
    private void selschoolsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selschoolsButtonActionPerformed
        try
        {
            for (int tI=0; tI < schSelTable.getModel().getRowCount(); tI++)
            {
               schSelTable.getModel().setValueAt(new Boolean(true), tI, 0);
            }
        }
	    catch (Exception sel)
	    {
	    	sel.printStackTrace();
	    }
    }//GEN-LAST:event_selschoolsButtonActionPerformed

    /**
     * Writes false into column 0 of every row through the sorter.
     */
    private void deselschoolsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deselschoolsButtonActionPerformed
	    try
	    {
            for (int tI=0; tI < schSelTable.getModel().getRowCount(); tI++)
            {
               schSelTable.getModel().setValueAt(new Boolean(false), tI, 0);
            }
        }
	    catch (Exception sel)
	    {
	    	sel.printStackTrace();
	    }
    }//GEN-LAST:event_deselschoolsButtonActionPerformed

    // get district numbers 
    Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool)
    {
        // Reads district numbers for a year through miscGetSponsorDistrictNumbers; the result is
        // never null, and is empty on error.
        Vector returnV = new Vector(1,1);
        try
        {
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            returnV = dn.readSponsorDistrictNumbers(Master.getConnection(), yearS, orderbydistBool);
        }
        catch (Exception readdistnums)
        {
        	readdistnums.printStackTrace();
        	System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        // A null from the reader is replaced so callers need no null check.
        if (returnV == null)
        {
           returnV = new Vector(1,1);
        }
        return returnV;
    }

    // get schools --
    Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS)
    {
        // Reads schools for a year and district with the given order clause, turning null
        // arguments into trimmed empty text first; the result is never null, and is empty on
        // error.
        Vector returnV = new Vector(1,1);
        try
        {
            if (yearS == null)
            {
               yearS = "";
            }
            yearS = yearS.trim();
            if (districtS == null)
            {
               districtS = "";
            }
            districtS = districtS.trim();
            if (orderbyS == null)
            {
               orderbyS = "";
            }
            orderbyS = orderbyS.trim();
            miscGetSponsorSchools gs = new miscGetSponsorSchools();
            // Uses the shared Master connection, the same as the other readers in this class.
            returnV = gs.readSponsorSchoolNumbers(Master.getConnection(), yearS, districtS, orderbyS);
        }
        catch (Exception readdistnums)
        {
        	readdistnums.printStackTrace();
        	System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        if (returnV == null)
        {
           returnV = new Vector(1,1);
        }
        return returnV;
    }
    
    /**
     * Replaces the main result table with a new table over tblrowsV, using headings copied from
     * the current mainTbl. An empty list gives one blank row. It sets widths for the twelve
     * columns and must run on the event thread; inpane is used for error dialogs.
     */
    void createMainTable(Vector tblrowsV, Container inpane)
    {
        try
        {
            Vector myTblHeadersV = new Vector(1,1);
            try
            {
	            // read column headers
	            // ---------------------------------------
	            for (int cI=0; cI < mainTbl.getModel().getColumnCount(); cI++)
	            {
	                // The headings come from the table being replaced, so the twelve headings set
	                // in initComponents carry forward to each new table.
	                String headS = mainTbl.getModel().getColumnName(cI);
	                if (headS == null)
	                {
	                   headS = "";
	                }
	                headS = headS.trim();
	                myTblHeadersV.addElement(headS);
	            }
            }
            catch (Exception buildheaders)
            {
            	buildheaders.printStackTrace();
            	System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            try
            {
	            if (tblrowsV == null)
	            {
	               tblrowsV = new Vector(1,1);
	            }
	            // One row of empty strings, one per heading, keeps the table visible when no
	            // students match.
	            if (tblrowsV.size() < 1)
	            {
	                Vector colsV = new Vector(1,1);
	                for (int hI=0; hI < myTblHeadersV.size(); hI++)
	                {
	                    colsV.addElement("");
	                }
	                tblrowsV.addElement(colsV);
	                colsV = null;
	            }
            }
            catch (Exception validaterows)
            {
            	validaterows.printStackTrace();
            	System.out.println("exception validaterows is:  " + validaterows.toString());
            }
	        try
	        {
               // The old scroll pane is removed before its replacement is added; the exception is
               // ignored when none is present.
               midPanel.remove(mainTblScroll);
	        }
	        catch (Exception scrollRmEx)
	        {
	        }
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();
             
            // get the data and build the table
            // ---------------------------------------------
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);
            // The field is reassigned, so PRINT and later rebuilds use this new table.
            mainTbl = new JTable(mainDefTblModel);

            // put the table in scroll pane 
            // -------------------------------------------------------------------------
            try
            {
                 // create the adapter
                 // ---------------------------
                 new ExcelAdapter(mainTbl);
            }
            catch (Exception setexceladapter)
            {
            	System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table." +
                "\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }
            // Columns cannot be dragged, so the column indexes formatted below keep matching their
            // headings.
            JTableHeader aHeader = mainTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            mainTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Auto-resize is off so the fixed widths below hold and horizontal scrolling appears
            // when needed.
            mainTblScroll = new JScrollPane(mainTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
            // format the table columns 
            // ----------------------
            TableColumn column = mainTbl.getColumnModel().getColumn(0);
            // The formatting addresses columns 0 to 11 by index. Fewer headings would throw here,
            // and the outer catch would then show the error dialog.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Year for the student record");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(50);
            column.setWidth(50);

            column = mainTbl.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's school");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(50);
            column.setWidth(50);

            column = mainTbl.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(175);
            column.setWidth(175);

            column = mainTbl.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(70);
            column.setWidth(70);

            column = mainTbl.getColumnModel().getColumn(4);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            column = mainTbl.getColumnModel().getColumn(5);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's ethnic code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(20);
            column.setWidth(20);

            column = mainTbl.getColumnModel().getColumn(6);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's gender");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(20);
            column.setWidth(20);

            column = mainTbl.getColumnModel().getColumn(7);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's entry date");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(90);
            column.setWidth(90);

            column = mainTbl.getColumnModel().getColumn(8);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's entry code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = mainTbl.getColumnModel().getColumn(9);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's leave date");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(90);
            column.setWidth(90);

            column = mainTbl.getColumnModel().getColumn(10);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's leave code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = mainTbl.getColumnModel().getColumn(11);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's sblc code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

	        // The new scroll pane is added in the removed one's place and the panel is laid out
	        // again.
	        midPanel.add(mainTblScroll);
	        midPanel.revalidate();
	        midPanel.repaint();
        }
        catch (Exception createrentblallerr)
        {
        	createrentblallerr.printStackTrace();
        	System.out.println("in 'createMainTable', exception createrentblallerr is: " + 
        	createrentblallerr.toString());
            new showDialog(inpane, "Unable to show the table containing the results\n" +
            "on the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }

    /**
     * Reapplies panelbg to seven buttons after initComponents; the two select-all buttons keep the
     * colour set there.
     */
    void initButtons()
    {
    	try
    	{
            okButton.setBackground(panelbg);
            cancelButton.setBackground(panelbg);
            printButton.setBackground(panelbg);
            setupButton.setBackground(panelbg);
            helpButton.setBackground(panelbg);
            termsButton.setBackground(panelbg);
            quitButton.setBackground(panelbg);
    	}
    	catch (Exception init)
    	{
    		init.printStackTrace();
    	}
    }
    
    /**
     * Derives the next school year by adding one to each two-digit half of a four-character
     * schoolYearS and zero-padding each half. For example, "0910" gives "1011" and "0809" gives
     * "0910". Any other length gives "", and non-digit text makes parseInt throw, which is caught,
     * also giving "".
     */
    String getNextSchoolYear()
    {
    	String nextyS = "";
    	try
    	{
            // get next year's sch yr
            if (schoolYearS.length() == 4)
            {
                // Splits the year into its two halves; "0910" gives "09" and "10".
                String yr1S = schoolYearS.substring(0,2);
                String yr2S = schoolYearS.substring(2);
                int yr1I = Integer.parseInt(yr1S);
                int yr2I = Integer.parseInt(yr2S);
                // Each half is incremented on its own: 9 becomes 10 and 10 becomes 11.
                yr1I++;
                yr2I++;
                yr1S = String.valueOf(yr1I);
                yr1S = yr1S.trim();
                yr2S = String.valueOf(yr2I);
                yr2S = yr2S.trim();
                // A half that drops below two digits after conversion is padded; for example, 9
                // gives "9" and then "09".
                if (yr1S.length() < 2)
                {
                   yr1S = "0" + yr1S;
                }
                if (yr2S.length() < 2)
                {
                   yr2S = "0" + yr2S;
                }
                nextyS = yr1S + yr2S;
            }
    	}
    	catch (Exception getnextyr)
    	{
    		getnextyr.printStackTrace();
    	}
        // The result is always non-null and trimmed, so callers compare it with "" directly.
        if (nextyS == null)
        {
           nextyS = "";
        }
        nextyS = nextyS.trim();
        return nextyS;
    }
    
    /**
     * Returns the fixed version tag appended to both window titles and to the print footer.
     */
    String getVersion()
    {
    	return "v06.25.09.1 MLM";
    }
    
    /**
     * Drops the frame's references to data, helpers and components and resets the screen size
     * defaults. Any handler that runs afterwards will find these fields null and fail inside its
     * own try.
     */
    void closeall()
    {
    	try
    	{
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            saveYrS = null;
            origDistrictS = null;
            stugdFromS = null;
            stugdToS = null;

            // objects for main UI 
            // -----------------------------------------------------------------------
            master = null;
            dlink = null;
            // Setting this back to true makes the combo handlers skip their work if they are
            // triggered after closing.
            firstSetBool = true;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            scu = null;
            screenHeight = 600;
            screenWidth = 800;
            // -----------------------------------------------------------------------

            //  Screen components
            // -----------------------------
            schselTblSorter = null;
            schseltblModel = null;
            schselTblSelCBox = null;
            districtsV = null;
            yearsV = null;
            selschoolsHM = null;
            // -----------------------------
            
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            gdFromCombo = null;
            gdToCombo = null;
            gdfromLabel = null;
            gdtoLabel = null;
            helpButton = null;
            mainPanel = null;
            mainTbl = null;
            mainTblScroll = null;
            midPanel = null;
            printButton = null;
            quitButton = null;
            schSelScrollPane = null;
            schSelTable = null;
            setupButton = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupMiddlePanel = null;
            setupTopPanel = null;
            cancelButton = null;
            okButton = null;
            stuCriteriaPanel = null;
            termsButton = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
    	}
    	catch (Exception closeerr)
    	{
    		closeerr.printStackTrace();
    	}
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel botPanel;
    private UIButton cancelButton;
    private UIButton deselschoolsButton;
    private JComboBox districtCombo;
    private JLabel districtLabel;
    private JComboBox gdFromCombo;
    private JComboBox gdToCombo;
    private JLabel gdfromLabel;
    private JLabel gdtoLabel;
    private UIButton helpButton;
    private JPanel mainPanel;
    /**
     * Replaced by createMainTable on each OK; PRINT reads this field, so it always prints the
     * latest result.
     */
    private JTable mainTbl;
    private JScrollPane mainTblScroll;
    private JPanel midPanel;
    private UIButton okButton;
    private UIButton printButton;
    private UIButton quitButton;
    private JScrollPane schSelScrollPane;
    /**
     * Replaced on each checklist rebuild; the handlers read this field, so they always act on the
     * current table.
     */
    private JTable schSelTable;
    private UIButton selschoolsButton;
    private UIButton setupButton;
    private JPanel setupButtonPanel;
    /**
     * Modal setup dialog, built once in initComponents and reopened by SETUP; QUIT disposes it and
     * sets it to null.
     */
    private JDialog setupDial;
    private JPanel setupMainPanel;
    private JPanel setupMiddlePanel;
    private JPanel setupTopPanel;
    private JPanel stuCriteriaPanel;
    private UIButton termsButton;
    private JLabel topInfoLabel;
    private JPanel topPanel;
    private JComboBox yearCombo;
    private JPanel yearDistPanel;
    private JLabel yearLabel;
    // End of variables declaration//GEN-END:variables

}
