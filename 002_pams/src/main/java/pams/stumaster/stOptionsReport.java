/*
 * Builds a Swing window that collects student options counts for a chosen year, district and set
 * of schools. It shows them on title, levels, enrollment, academic and population pages, and lets
 * the user save, reload, print and open rosters behind any count. The setup dialog's OK handler
 * starts a worker thread that queries through stOptionsReportLogic and fills optHM, a map keyed by
 * school number plus "ALL". populateScreensInformation copies one school's map into the fields,
 * and edits set schDataChangedBool. Saving flattens every field through loadPagesInfoIntoVector in
 * one fixed order, and clicking a count builds a flag map for generateStudentRoster.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import java.awt.Color;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.miscTableHide;
import pams.sched.scUtility;
import pams.ui.UIButton;
import PamsCoreLib.stumaster.stOptionsDatabaseUtility;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import pams.misc.DisplayMessage;
import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.util.Iterator;
import PamsCoreLib.misc.SetupValue;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import javax.swing.JOptionPane;
import pams.ui.UIListPicker;
import java.awt.Cursor;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSFrame;
import resource.ResourceManager;
import javax.swing.table.AbstractTableModel;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import java.util.Collections;
import java.util.Comparator;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class stOptionsReport extends JFrame {
    /**
     * Result sets kept from the last setup run, filled by processOptionalStudents.
     * generateStudentRoster passes all three to the logic for every student roster, so rosters are
     * tied to that run's year, district, schools and Iowa year.
     */
    ResultSet oRS, iowaRS, testscoresRS;
    /**
     * Logic object that holds the data rules: queries, bucket ids, defaults, header lists, save,
     * update and load. It is created once in the constructor and used by the query, populate,
     * print, save, load and roster paths.
     */
    stOptionsReportLogic ologic;
    Master master;
    /**
     * Helper behind the red help box beside the setup dialog. getsetup replaces it with a fresh
     * instance, and the print and quit handlers close its boxes first so no help box stays open
     * behind a report or after the window goes.
     */
    scUtility scu = new scUtility();
    /**
     * Data link built from master's connection in the constructor. It serves the database test,
     * the school pickers and the save calls; most other queries wrap Master.getConnection() in a
     * new PCLDataLink for each call instead.
     */
    PCLDataLink pcldlink;
    /**
     * 600 by 800 until the screen size is read.
     */
    int screenHeight = 600, screenWidth = 800;
    /**
     * Ten items a menu, one menu to start with.
     */
    int numpermenuI = 10;
    int nummenusI = 1;
    /**
     * Student roster column names, rebuilt from listTableHeaders by createTableHeadersSetColsVis;
     * an index in this vector is also the index into columnsVisible.
     */
    Vector rosterTblHeadersV = new Vector(1, 1);
    /**
     * The 24 student roster column names as one comma list. setColumnWidth and createMenus find
     * columns by these exact strings, so renaming a header here drops its width and tooltip unless
     * those methods change too.
     */
    String listTableHeaders = "Year,Dis,Sch,Sidno,Last Name,First Name,EDate,LDate,LCd,Gd,E,G,S0,S1,S2,S3,S4,S5,S6,S7,S8,S9,SE,Age";
    /**
     * Model behind the student roster table; updateColumnsVisible on it hides every column whose
     * columnsVisible flag is false.
     */
    miscTableHide stuRosterTblHideModel;
    /**
     * The column menu bar on the roster button panel. generateStudentRoster removes the old one
     * before createRosterDisplayStudentTable adds a new one, so the panel holds only one.
     */
    JMenuBar hideB;
    /**
     * One visibility flag per roster header. It is reset to all true for each new roster, toggled
     * by the menu check boxes, and read by setColumnWidth to map header indexes to view columns.
     */
    boolean[] columnsVisible;
    private JLabel yearLabel;
    private JComboBox yearCombo;
    private JLabel districtLabel;
    private JComboBox districtCombo;
    private JTextField asofdatejTextField;
    private JLabel activeDateLabel;
    private JTable loadSchoolTable;
    private JTable levelsPageLvl8FemaleTable;
    private JScrollPane levelsPageLvl8FemaleScrollPane;
    private JTable levelsPageLvl8MaleTable;
    private JScrollPane levelsPageLvl8MaleScrollPane;
    private JTable levelsPageLvl9FemaleTable;
    private JScrollPane levelsPageLvl9FemaleScrollPane;
    private JTable levelsPageLvl9MaleTable;
    private JScrollPane levelsPageLvl9MaleScrollPane;
    private JScrollPane loadSchoolScrollPane;
    private JPanel botPanel;
    private JPanel midPanel;
    private JScrollPane optrptMainScrollPane;
    private JPanel level9FemalePanel;
    private JPanel level9MalePanel;
    private JPanel level8FemalePanel;
    private JPanel level8MalePanel;
    private JLabel titlePageStateLabel;
    private JPanel programCompEnrollPanel;
    private JPanel partnerAgencyEnrollPanel;
    private JPanel progEnrollPanel;
    private JPanel numberOptionsPersEnrollPanel;
    private JPanel populationPagePanel;
    private JPanel populationPageMainPanel;
    private JLabel acaPageIndLabel;
    private JLabel acaPageIndRegEdLabel;
    private JLabel acaPageIndSpecEdLabel;
    private JTextField acaPageIndRegEdOthTF;
    private JTextField acaPageIndRegEdWhTF;
    private JTextField acaPageIndRegEdBlackTF;
    private JLabel acaPageDualLabel;
    private JLabel acaPageDualRegEdLabel;
    private JLabel acaPageDualSpecEdLabel;
    private JTextField acaPageDualSpecEdOthTF;
    private JTextField acaPageDualSpecEdWhTF;
    private JTextField acaPageDualSpecEdBlackTF;
    private JTextField acaPageDualRegEdOthTF;
    private JTextField acaPageDualRegEdWhTF;
    private JTextField acaPageDualRegEdBlackTF;
    private JTextField acaPageIndSpecEdWhTF;
    private JTextField acaPageIndSpecEdOthTF;
    private JTextField acaPageIndSpecEdBlackTF;
    private JLabel acaPageTotalLabel;
    private JTextField acaPageTotalWhTF;
    private JTextField acaPageTotalOthTF;
    private JTextField acaPageTotalBlackTF;
    private JLabel acaPageCompAreaLabel;
    private JLabel acaPageCompAreaRegEdLabel;
    private JLabel acaPageCompAreaSpecEdLabel;
    private JTextField acaPageCompAreaSpecEdWhTF;
    private JTextField acaPageCompAreaSpecEdOthTF;
    private JTextField acaPageCompAreaSpecEdBlackTF;
    private JTextField acaPageCompAreaRegEdOthTF;
    private JTextField acaPageCompAreaRegEdWhTF;
    private JTextField acaPageCompAreaRegEdBlackTF;
    private JRadioButton showNoOptStusRB;
    private JLabel acaPageWkBasedLabel;
    private JLabel acaPageWkBasedRegEdLabel;
    private JLabel acaPageWkBasedSpecEdLabel;
    private JTextField acaPageWkBasedSpecEdOthTF;
    private JTextField acaPageWkBasedSpecEdBlackTF;
    private JTextField acaPageWkBasedSpecEdWhTF;
    private JTextField acaPageWkBasedRegEdOthTF;
    private JTextField acaPageWkBasedRegEdBlackTF;
    private JTextField acaPageWkBasedRegEdWhTF;
    private JTextField acadPageNumGd912BlackTF;
    private JTextField acadPageNumGd912OtherTF;
    private JTextField acadPageNumGd912WhTF;
    private JTextField acadPageNumGd58WhTF;
    private JTextField acadPageNumGd58OtherTF;
    private JTextField acadPageNumGd58BlackTF;
    private JTextField acadPageNumGd14WhTF;
    private JTextField acadPageNumGd14OtherTF;
    private JTextField acadPageNumGd14BlackTF;
    private JLabel acadPageAvgBlackLabel;
    private JLabel acadPageAvgOtherLabel;
    private JLabel acadPageAvgWhiteLabel;
    private JTextField titlePageSchoolNumberTF;
    private JLabel titlePageSchoolNumberLabel;
    private JLabel titlePageSchoolNameLabel;
    private JTextField titlePageSchoolNameTF;
    private JLabel titlePagePrincipalNameLabel;
    private JTextField titlePagePrincipalNameTF;
    private JLabel titlePageAddr1Label;
    private JTextField titlePageAddr1TF;
    private JLabel titlePageAddr2Label;
    private JTextField titlePageAddr2TF;
    private JLabel titlePageCityLabel;
    private JTextField titlePageCityTF;
    private JTextField titlePageStateTF;
    private JLabel titlePageZipLabel;
    private JTextField titlePageZipTF;
    private JLabel titlePageZipHyphenLabel;
    private JTextField titlePageZip4TF;
    private JLabel titlePageContactNameLabel;
    private JTextField titlePageContactNameTF;
    private JLabel titlePageContactPhoneLabel;
    private JLabel titlepagephoneareacodeLabel;
    private JTextField titlePageContactPhoneAreaCodeTF;
    private JLabel titlepagelocalphonenumberLabel;
    private JTextField titlePageContactPhoneLocalNumberTF;
    private JPanel titlePageInputPanel;
    private JPanel titlePageMainPanel;
    private JPanel titlePagePanel;
    private JTextField progEnrollPanelSpecialPopTF;
    private JLabel progEnrollPanelSpecialPopLabel;
    private JLabel earnedSkPanelApibcLabel;
    private JTextField earnedSkPanelApibcTF;
    private JLabel partnerPanelUnPaidCounselLabel;
    private JTextField partnerPanelUnPaidCounselTF;
    private JLabel partnerPanelUnPaidAcaLabel;
    private JTextField partnerPanelUnPaidAcaTF;
    private JLabel partnerPanelUnPaidSkillLabel;
    private JTextField partnerPanelUnPaidSkillTF;
    private JLabel partnerPanelUnPaidWkAssessLabel;
    private JTextField partnerPanelUnPaidWkAssessTF;
    private JLabel partnerPanelPaidCounselLabel;
    private JTextField partnerPanelPaidCounselTF;
    private JLabel partnerPanelPaidAcaLabel;
    private JTextField partnerPanelPaidAcaTF;
    private JLabel partnerPanelPaidSkillLabel;
    private JTextField partnerPanelPaidSkillTF;
    private JLabel partnerPanelPaidWkAssessLabel;
    private JTextField partnerPanelPaidWkAssessTF;
    private JTextField progEnrollPanelNumWaitingTF;
    private JLabel progEnrollPanelSpecialPopLabel1;
    private JTextField progEnrollPanelExitGedOnlyTF;
    private JLabel progEnrollPanelSpecialPopLabel2;
    private JLabel progEnrollPanelExitGedOnlyLabel;
    private JLabel progEnrollPanelNumWaitingLabel;
    private JTextField progEnrollPanelStuEnrTF;
    private JLabel progEnrollPanelStuEnrLabel;
    private JLabel progEnrollPanelDropOptLabel;
    private JTextField progEnrollPanelDropOptTF;
    private JTextField programCompPanel741gcacaTF;
    private JLabel programCompPanelPaidAcaLabel;
    private JLabel stuProfEnrPanelImpTabeScoreLabel;
    private JTextField stuProfEnrPanelTookGedTF;
    private JLabel stuProfEnrPanelTookGedLabel;
    private JLabel earnedSkPanelL2Label;
    private JTextField earnedSkPanelL2TF;
    private JLabel programCompPanelWkPlaceReadLabel;
    private JLabel earnedSkPanelL1Label;
    private JTextField earnedSkPanelL1TF;
    private JPanel popPageLvlYrPanel;
    private JLabel popPageLvlYrLvl1Label;
    private JTextField popPageLvlYrLvl1TF;
    private JLabel popPageLvlYrLvl2Label;
    private JTextField popPageLvlYrLvl2TF;
    private JLabel popPageLvlYrLvl3Label;
    private JTextField popPageLvlYrLvl3TF;
    private JLabel popPageLvlYrLvl4Label;
    private JTextField popPageLvlYrLvl4TF;
    private JLabel popPageLvlYrLvl5Label;
    private JTextField popPageLvlYrLvl5TF;
    private JLabel popPageLvlYrLvl6Label;
    private JTextField popPageLvlYrLvl6TF;
    private JLabel earnedSkPanelDeAcLabel;
    private JTextField earnedSkPanelDeAcTF;
    private JTextField programCompPanelWkPlaceReadTF;
    private JTextField programTtlPanelLangTF;
    private JLabel programTtlPanelLangLabel;
    private JTextField programTtlPanelMathTF;
    private JLabel programTtlPanelMathLabel;
    private JTextField programTtlPanelReadingTF;
    private JLabel programTtlPanelReadingLabel;
    private JTextField programTtlPanelOverallTF;
    private JLabel programTtlPanelOverallLabel;
    private JTextField acadPageAvgGdcomplOtherTF;
    private JLabel acadPageAvgGdcomplLabel;
    private JTextField acadPageAvgGdcomplWhTF;
    private JTextField acadPageAvgGdcomplBlackTF;
    private JLabel acadPageNumGd912Label;
    private JLabel acadPageNumGd58Label;
    private JLabel acadPageNumGd14Label;
    private JLabel acaPageTotalEnrollLabel;
    private JTextField acaPageTotalEnrollTF;
    private JTextField acaPageStuExitedGedPassedBlackTF;
    private JTextField acaPageStuExitedGedPassedOthTF;
    private JTextField acaPageStuExitedGedPassedWhTF;
    private JTextField acaPageStuExitedGedTakenBlackTF;
    private JTextField acaPageStuExitedGedTakenOthTF;
    private JTextField acaPageStuExitedGedTakenWhTF;
    private JLabel acaPageStuExitedGedPassedLabel;
    private JLabel acaPageStuExitedGedTakenLabel;
    private JTextField acaPageStuExitedCompIndBlackTF;
    private JTextField acaPageStuExitedCompIndOthTF;
    private JTextField acaPageStuExitedCompIndWhTF;
    private JLabel acaPageStuExitedCompIndLabel;
    private JTextField acaPageStuExitedSpecIbcBlackTF;
    private JTextField acaPageStuExitedSpecIbcOthTF;
    private JTextField acaPageStuExitedSpecIbcWhTF;
    private JPanel acaPageStuExitedPanel;
    private JLabel acaPageStuExitedSpecIbcLabel;
    private UIButton loadB;
    private JComboBox iowaYearCombo;
    private JLabel iowaYearLabel;
    private JLabel numOptPersPanelNonCertTeasLabel;
    private JTextField numOptPersPanelNonCertTeasTF;
    private JLabel numOptPersPanelCounselorsLabel;
    private JTextField numOptPersPanelCounselorsTF;
    private JLabel numOptPersPanelCertTeasLabel;
    private JTextField numOptPersPanelCertTeasTF;
    private JLabel numOptPersPanelAdminLabel;
    private JTextField numOptPersPanelAdminTF;
    private JLabel numOptPersPanelOthPersLabel;
    private JTextField numOptPersPanelOthPersTF;
    private UIButton findB;
    private UIButton saveB;
    private UIButton nextB;
    private UIButton printB;
    private UIButton prevB;
    private UIButton quitB;
    private UIButton setupB;
    private UIButton helpB;

    /**
     * Shared colors; panelbg backs the permission denied window built in the constructor, and
     * closeall sets all four to null on quit.
     */
    Color panelbg = new Color(102, 153, 153), yellowColor = new Color(250, 251, 206),
            greenColor = new Color(204, 255, 204), ltBlueC = new Color(200, 250, 250);
    /**
     * All of these start empty until they are loaded.
     */
    String PermitS = "", logipS = "", lognameS = "", schoolNumberS = "", schoolDistrictS = "",
            schoolYearS = "", asofdateS = "", defIowaYearS = "", origDistrictS = "";
    /**
     * optHM holds what buildSchoolsInfo returns: one inner map per school number plus "ALL" for
     * the totals. Other keys are read from it too, such as avgallrecsPD for level rosters and
     * pinfopd and pesitpospd for personnel rosters. Save, load, navigation, print and rosters all
     * work through this map.
     */
    HashMap parCourseStusHM = new HashMap(), altCourseStusHM = new HashMap(), optHM = new HashMap();
    /**
     * Choice lists for the setup combos: districts from readSponsorDistrictNumbers, years from
     * getYears and Iowa years from the logic. The constructor swaps any null for an empty vector
     * so the combos never get a null list.
     */
    Vector districtsV = new Vector(1, 1), yearsV = new Vector(1, 1), iowayearsV = new Vector(1, 1);
    /**
     * Starts true while the combos get their first values.
     */
    boolean firstSetBool = true;
    /**
     * Set true by any key release in a registered text field and by any action on a population
     * check box. It is cleared when a school is populated, after the save prompt is answered and
     * in saveSchoolsData before the write; next, previous, find and load check it to offer a save
     * first.
     */
    boolean schDataChangedBool;

    private JPanel tabsPanel;
    private JTabbedPane tabbedPane;
    private JPanel mainPanel;
    private JPanel setupMainPanel;
    private JPanel setupTopPanel;
    private JPanel setupBottomPanel;
    private JPanel levelsPagePanel;
    private JPanel levelsPageMainPanel;
    private JPanel academicLevelsPagePanel;
    private JPanel academicPageMainPanel;
    private JPanel academicPageAvgGdPanel;
    private JPanel academicPageSkillClassPanel;
    private JLabel saveSchoolsLabel;
    private JTextField saveSchoolsTF;
    private JPanel saveSchoolSelPanel;
    private JPanel loadMainPanel;
    private JPanel loadTopPanel;
    private JPanel loadBottomPanel;
    private JPanel loadButtonPanel;
    private JPanel topPanel;
    private JLabel topInfoLabel;
    private JScrollPane rosterDisplayPersonnelScrollPane;
    private JTable rosterDisplayPersonnelTable;
    private JPanel rosterDisplayMainPersonnelPanel;
    private JPanel rosterDisplayTopPersonnelPanel;
    private JPanel rosterDisplayTablePersonnelPanel;
    private JPanel rosterDisplayBottomPersonnelPanel;
    private JPanel rosterDisplayButtonPanel;
    private JPanel rosterDisplayButtonPersonnelPanel;
    private JPanel enrollmentPageMainPanel;
    private JPanel enrollmentPagePanel;
    private JPanel enrollTotalsPanel;
    private JPanel earnedSkillsCertEnrollpanel;
    private JPanel studentProfEnrollPanel;
    private JLabel stuProfEnrPanelStusTakingWkKeysLabel;
    private JTextField stuProfEnrPanelStusTakingWkKeysTF;
    private JLabel earnedSkPanelIbcLabel;
    private JTextField earnedSkPanelIbcTF;
    private JLabel stuProfEnrPanelImpIowaScoreLabel;
    private JLabel stuProfEnrPanelEarnedReadyLabel;
    private JTextField stuProfEnrPanelEarnedReadyTF;
    private JPanel rosterDisplayTopStudentPanel;
    private JPanel rosterDisplayTableStudentPanel;
    private JPanel rosterDisplayBottomPanel;
    private JPanel rosterDisplayMainStudentPanel;
    private JTextField stuProfEnrPanelImpIowaScoreTF;
    private JTextField stuProfEnrPanelImpTabeScoreTF;
    private JTextField stuProfEnrPanelPassedGedTF;
    private JLabel stuProfEnrPanelPassedGedLabel;
    private JTextField stuProfEnrPanelJagCertTF;
    private JLabel stuProfEnrPanelJagCertLabel;
    private JLabel popPageSkillPlaceCheckManyLabel;
    private JPanel popPageSkillPlacePanel;
    private JLabel popPageSkillPlaceIEPDecLabel;
    private JTextField popPageSkillPlaceIEPDecTF;
    private JCheckBox popPageSkillPlaceIEPDecAvailCBox;
    private JCheckBox popPageSkillPlaceIEPDecCapacityCBox;
    private JCheckBox popPageSkillPlaceIEPDecMeetsMinCBox;
    private JLabel popPageSkillPlaceStuParDecLabel;
    private JTextField popPageSkillPlaceStuParDecTF;
    private JCheckBox popPageSkillPlaceStuParDecCapacityCBox;
    private JCheckBox popPageSkillPlaceStuParDecChosenCBox;
    private JCheckBox popPageSkillPlaceStuParDecDeemedCBox;
    private JCheckBox popPageSkillPlaceStuParDecMeets741CBox;
    private JCheckBox popPageSkillPlaceStuParDecMeetsMinCBox;
    private UIButton rosterDisplayOkButton;
    private UIButton rosterDisplayPrintButton;
    private UIButton loadOkButton;
    private UIButton loadCancelButton;
    private JDialog loadDialog;
    private JPanel loadSchoolSelPanel;
    private UIButton saveOkButton;
    private UIButton saveCancelButton;
    private JDialog saveDialog;
    private JPanel saveTopPanel;
    private JPanel saveMainPanel;
    private JPanel saveBottomPanel;
    private JPanel yearDistPanel;
    private JLabel schoolLabel;
    private JPanel setupButtonPanel;
    private JPanel setupButtonPanel1;
    private UIButton setupOkButton;
    private UIButton setupCancelButton;
    private JTextField setupschT;
    private JDialog setupDial;
    private JDialog rosterDisplayStudentDialog;
    private JDialog rosterDisplayPersonnelDialog;
    private JScrollPane rosterDisplayStudentScrollPane;
    private JTable rosterDisplayStudentTable;
    private UIButton rosterDisplayPersonnelOkButton;
    private UIButton rosterDisplayPrintPersonnelButton;

    /**
     * Builds the window for the logged in user: permission, identity, a database test, current
     * year, combo lists and frame size, then opens the setup dialog through getsetup. Most lookups
     * catch their own exceptions and carry on with empty values, so the window still appears when
     * one of them fails.
     */
    public stOptionsReport(Master master_ref)
    {
        try
        {
            master  = master_ref;

            schoolDistrictS = master.getDistrict();
            schoolNumberS   = master.getSchool();
            // When master.pk is "Y", secadd supplies the permission, district, school and login;
            // any permission other than "RW" ends construction below.
            if (master.pk.equalsIgnoreCase("Y"))
            {
                secadd thisAdd = new secadd(master, "Stu Overview", "Student Options Reports");
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;
                lognameS = thisAdd.login;
                if (!PermitS.equals("RW"))
                {
                    // Denial path: a small bare window with the message is shown and the
                    // constructor returns before the components are set up, so the frame itself is
                    // never made visible.
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }// end of (!PermitS.equals())
            }// end of if (master.pk.equalsIgnoreCase("Y"))
            else
            {
                // Without the security check, the user gets read and write access and keeps
                // master's district and school.
                PermitS = "RW";
            }// end of else 
            // Null and blank logins are treated alike, since both become the label chosen below.
            if (lognameS == null)
            {
                lognameS = "";
            }// end of if (lognameS == null)
            lognameS = lognameS.trim();
            if (lognameS.equals(""))
            {
                if (schoolNumberS.equals("700"))
                {
                    lognameS = "CENTRAL OFFICE";
                }// end of if (schoolNumberS = "700")
                else
                {
                    lognameS = "LOCAL SCHOOL LOGIN";
                }// end of else 
            }// end of if (lognameS.equals(""))
            try
            {
                // The local host text is stored with each saved record as logip; on failure it
                // stays empty after the null check below.
                logipS = InetAddress.getLocalHost().toString();
            }//  end of try
            catch (Exception getlocip)
            {
                System.out.println("exception getlocip is:  " + getlocip.toString());
                getlocip.printStackTrace();
            }//  end of catch
            if (logipS == null)
            {
                logipS = "";
            }//  end of if (logipS == null)
            logipS = logipS.trim();
            ologic = new stOptionsReportLogic();
            try
            {
                // A failure here is only printed and leaves pcldlink null for the calls that use
                // it later.
                pcldlink = new PCLDataLink(master.getConnection());
            }//  end of try
            catch (Exception setdl)
            {
                setdl.printStackTrace();
            }//  end of catch
            {
            try
                {
                // Starts true so that a null reply, or one with fewer than two entries, still
                // shows the error dialog; only a second entry reading "false" clears it.
                boolean         errfoundBool = true;
                String          errmsgS = "";
                stOptionsDatabaseUtility  sutil   = new stOptionsDatabaseUtility();
                PamsData        tPD     = sutil.testforOptDBase(pcldlink, true);
                sutil = null;
                if (tPD != null)
                    {
                    Vector tV = tPD.get_ROWS();
                    if (tV == null)
                        {
                        tV = new Vector(1, 1);
                        }// end of if (tV == null)
                    // The reply needs two entries: the message at index 0 and the error flag as
                    // text at index 1. With one entry or none, the flag keeps its default of true.
                    if (tV.size() > 1)
                        {
                        errmsgS = ((String)(tV.elementAt(0)));
                        if (errmsgS == null)
                            {
                            errmsgS = "";
                            }// end of if (errmsgS == null)
                        errmsgS = errmsgS.trim();
                        errfoundBool = Boolean.parseBoolean(((String)(tV.elementAt(1))).trim());
                        }// end of if (tV.size())
                    }// end of if (tPD != null)
                tPD = null;
                if (errfoundBool)
                    {
                    // The dialog only reports the problem; construction continues and the window
                    // still opens.
                    showDialog sd = new showDialog(this.getContentPane(), 
                        "Problem creating that the student options database.\n\n" +
                        "ERROR:\n\n" +
                        errmsgS, true);
                    sd = null;
                    }// end of if (errfoundBool) 
                }// end of try
            catch (Exception createdbase)
                {
                createdbase.printStackTrace();
                }// end of catch (Exception createdbase)
            }
            try
            {
                // The current school year string comes from GetCurrYear; on failure it ends up
                // empty after the null check.
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null;
            }//  end of try
            catch (Exception getyr)
            {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }//  end of catch
            if (schoolYearS == null)
            {
                schoolYearS = "";
            }//  end of if (schoolYearS == null)
            schoolYearS = schoolYearS.trim();
            if (schoolDistrictS == null)
            {
                schoolDistrictS = "";
            }//  end of if (schoolDistrictS == null)
            schoolDistrictS = schoolDistrictS.trim();
            // Keeps the login's own district before the combo handlers can change schoolDistrictS.
            // readSponsorDistrictNumbers, called just below, reads origDistrictS, so this line
            // must stay above that call.
            origDistrictS = schoolDistrictS;
            if (schoolNumberS == null)
            {
                schoolNumberS = "";
            }//  end of if (schoolNumberS == null)
            schoolNumberS = schoolNumberS.trim();
            // The screen size is read once here; only the height is used, to size the frame below.
            screenHeight  = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth   = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            try
            {
                // The district list may be cut down to the login's district inside
                // readSponsorDistrictNumbers.
                districtsV  = readSponsorDistrictNumbers(schoolYearS, true);
            }//  end of try
            catch (Exception getdists)
            {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }//  end of catch
            if (districtsV == null)
            {
                districtsV = new Vector(1, 1);
            }//  end of if (districtsV == null)
            // Years come from the setup table, or from a built list when that table has no rows.
            yearsV = getYears();
            if (yearsV == null)
            {
                yearsV = new Vector(1, 1);
            }//  end of if (yearsV == null)
            // The as-of date starts as today's date in MM/dd/yyyy form; the setup dialog can
            // change it later.
            SimpleDateFormat   dateform   = new SimpleDateFormat();
            String          dateformat  = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar   realDate    = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if (asofdateS == null)
            {
                asofdateS = "";
            }//  end of if (asofdateS == null)
            asofdateS = asofdateS.trim();
            if (asofdateS == null)
            {
                asofdateS = "";
            }//  end of if (asofdateS == null)
            asofdateS = asofdateS.trim();
        //  get default iowa
            try
            {
                // The default Iowa year depends on both the as-of date and the school year;
                // yearComboActionPerformed and asofdatejTextFieldMousePressed recompute it when
                // either changes.
                defIowaYearS = ologic.getDefaultIowaYear(asofdateS, schoolYearS);
            }// end of try 
            catch (Exception getdefyr)
            {
                getdefyr.printStackTrace();
            }// end of catch 
            if (defIowaYearS == null)
            {
                defIowaYearS = "";
            }// end of if (defIowaYearS == null)
            defIowaYearS = defIowaYearS.trim();
        //  get iowa years
            try 
            {
                // The Iowa year choices depend on the as-of date only; the rows vector itself
                // becomes the combo list.
                PamsData iyPD = ologic.buildIowaYearsForSelection(asofdateS);
                if (iyPD != null)
                {
                    iowayearsV = iyPD.get_ROWS();
                }// end of if (iyPD != null)
            }// end of try 
            catch (Exception buildiyrs)
            {
                buildiyrs.printStackTrace();
            }// end of catch
            if (iowayearsV == null)
            {
                iowayearsV = new Vector(1, 1);
            }// end of if (iowayearsV == null)
            // The three register calls below attach listeners directly to the text fields, check
            // boxes and level tables, so those components must exist by this point.
            initComponents();
            registerTextFieldsKeyListener();
            registerCheckBoxKeyListener();
            registerLevTableMouseReleasedListener();
        //  adjust for screen height
            {
            // Caps the frame height at 768 and leaves 30 pixels spare: a 1080 pixel screen gives a
            // height of 738, a 600 pixel screen gives 570. The width stays as it is.
            int maxheightI = 768;
            int optheightI = screenHeight;
            if (optheightI > maxheightI)
                {
                optheightI = maxheightI;
                }// end of if (optheightI > maxheightI)
            setLocation(0, 0);
            setSize(new Dimension(this.getWidth(), (optheightI - 30)));
            }//   
            // The level tables get their row labels while firstSetBool is still true; clearing the
            // flag afterwards lets the year and district combo handlers act on later user choices.
            setLevelPageEthnicRowsValues();
            firstSetBool = false;
            this.addWindowListener(new StOptionsReportWindowListener(this));
            setTitle("Student Options Reports      stOptionsReport    " + getVersion());
            setVisible(true);
            // The setup dialog opens last, after the frame is visible, because getsetup places it
            // using the frame's size.
            getsetup();
        }// end of try 
        catch (Exception constructprog)
        {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }// end of catch
    }// end of constructor method

    /**
     * Opens the setup dialog at the frame's lower right corner with the red help box to its left.
     * The help box is placed from the dialog's final position, so the dialog must be located
     * before showRedBox runs.
     */
    void getsetup()
    {
        try
        {
            // Boxes from the earlier scUtility are closed before it is replaced, so no old help
            // box stays on screen.
            scu.closeAll();
            scu = null;
        }// end of try
        catch (Exception closescu1)
        {
        }// end of catch 
        scu = new scUtility();    
        // The fixed 300 by 315 size is what the position and box width below are computed from.
        setupDial.setSize(new Dimension(300, 315));
        try
        {
            // Closing the setup dialog with the window button also closes the red help box.
            setupDial.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                    try
                        {
                        scu.closeAll();
                        }
                    catch (Exception closesetupdia)
                        {
                        }// end of catch 
                    }// end of windowClosing
                });
            int framewidthI  = this.getWidth();
            int frameheightI = this.getHeight();
            // Example with a 1024 by 738 frame: x = 1024 - 300 = 724 and y = 738 - 315 - 30 = 393.
            // Both are held at 2 or more so a small frame does not push the dialog off screen.
            int xposI = framewidthI - setupDial.getWidth();
            int yposI = frameheightI - setupDial.getHeight() - 30;
            if (xposI < 2)
                {
                xposI = 2;
                }// end of if (xposI < 2)
            if (yposI < 2)
                {
                yposI = 2;
                }// end of if (yposI < 2)
            setupDial.setLocation(xposI, yposI);
            try 
            {
                // The help text is read from the file section with this key, and scu is told to
                // place the box manually.
                String msg = scu.readFile("[helpstOptionsReport]");
                scu.manualsetredBoxBool = true;
                // The box width is 90 percent of the space left of the dialog, made whole by
                // cutting the fraction off its string form: (1024 - 300) * 0.9 = 651.6 becomes
                // 651, and the box starts at 724 - 651 = 73.
                double sizeDbl = ((double)(framewidthI - setupDial.getWidth())) * 0.9;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                {
                    sizeS = "";
                }// end of if (sizeS == null)
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                    {
                    sizeS = "0";
                    }// end of if (sizeS.equals(""))
                if (sizeS.indexOf(".", 0) > -1)
                    {
                    sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                    }// end of if ()
                int redwidthI = Integer.parseInt(sizeS);
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                // The box matches the dialog's height and starts at the scu.xposI and scu.yposI
                // values set just above.
                scu.showRedBox(setupDial, msg, "Student Options Report 05/04/2010", 
                redwidthI, setupDial.getHeight(), false, true);
            }// end of try 
            catch (Exception showsetupDial)
            {
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                // A help box failure only informs the user; the setup dialog is still shown below.
                new showDialog(this.getContentPane(), 
                "Unable to show the 'red box' help screen.", true);
            }// end of catch
            // The dialog is brought to the front and the frame sent behind it, so setup is the
            // first thing the user works with.
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();
        }// end of try 
        catch (Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }// end of catch

    }// end of function

    /**
     * Normalizes typed digits to slashed form, lets GetADate supply the date, and writes the
     * formatted result back into datetxt. inpane only hosts the error dialog and may be null, in
     * which case errors are printed only.
     */
    void showDate (JTextField datetxt, Container inpane)
        {
          String curDateStr = datetxt.getText();
          GetADate newDate;
          String newDateStr = "";
          FormatDate fd;
          String formDateStr;
          String finDateStr;
          try
            {
            // Six characters become MM/dd/yy and eight characters without a slash become
            // MM/dd/yyyy, split by position; any other text goes on unchanged.
            if (curDateStr.length() == 6)
                {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,6);
              curDateStr = month + "/" + day + "/" + year;
                }// end of if (curDateStr.length() == 6
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
                {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,8);
              curDateStr = month + "/" + day + "/" + year;
                }// end of if ()
            if (curDateStr != null)
                {
                curDateStr = curDateStr.trim();
                }// end of if (curDateStr != null)
              // GetADate gets the text as its starting value; its UsersInputDate, blank when null,
              // then passes through FormatDate and MiscFunctions.makeDate before being shown.
              newDate = new GetADate(curDateStr);
              newDateStr = newDate.UsersInputDate;
              if (newDateStr == null)
              {
                newDateStr = "";
              }// end of  if (newDateStr == null)
              fd = new FormatDate(newDateStr);
              formDateStr = fd.returnFormattedDate;
              finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
              datetxt.setText(finDateStr);
            }// end of try
          catch (Exception showgetasofdateerr)
            {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
              if (inpane != null)
                {
                  try
                    {
                      new showDialog(inpane,
                        "Unable to show the date dialog", true);
                    }// end of try
                  catch(Exception showasofdateerrdia)
                    {
                    }// end of catch(Exception showasofdateerrdia)
                }// end of if (inpane != null)
              }// end of catch(Exception showasofdateerr)
        }// end of showDate(JTextField datetxt, Container inpane)

    /**
     * Reacts to a year choice only after construction, when firstSetBool is false. It stores the
     * year, clears the chosen schools because they were picked for the old year, and reselects the
     * default Iowa year for the stored as-of date.
     */
    private void yearComboActionPerformed(ActionEvent evt) {
        try
        {
            if(!firstSetBool)
            {                
                schoolYearS = (String) yearCombo.getSelectedItem();
                if(schoolYearS == null)
                {
                    schoolYearS = "";
                }
                schoolYearS = schoolYearS.trim();
                // The school list must be picked again, since setupschTMousePressed lists schools
                // for one year.
                setupschT.setText("");
                try
                {  
                    defIowaYearS = ologic.getDefaultIowaYear(asofdateS, schoolYearS);
                                        
                    // The Iowa year list is not rebuilt here, since it depends on the as-of date;
                    // only the default selection moves to the new year's value.
                    ComboBoxModel cbm = new DefaultComboBoxModel(iowayearsV);
                    iowaYearCombo.setModel(cbm);
                    try
                    {
                        iowaYearCombo.setSelectedItem(defIowaYearS); 
                    }
                    catch(Exception setsch)
                    {
                        setsch.printStackTrace();
                    }                    
                }
                catch(Exception detadyr)
                {
                    detadyr.printStackTrace();
                }
            }            
        }
        catch(Exception yraction)
        {
            yraction.printStackTrace();
        }
    }

    /**
     * Stores the district once construction is done. The school list is cleared on every event,
     * including those fired while the combos are first filled, since a school list belongs to one
     * district.
     */
    private void districtComboActionPerformed(ActionEvent evt) {        
        try
        {
            if(!firstSetBool)
            {
                schoolDistrictS = (String) districtCombo.getSelectedItem();
                if(schoolDistrictS == null)
                {
                    schoolDistrictS = "";
                }
                schoolDistrictS = schoolDistrictS.trim();
            }
            setupschT.setText("");
        }
        catch(Exception distaction)
        {
            distaction.printStackTrace();
        }        
    }

    /**
     * After the date dialog, recomputes the default Iowa year for the new date and the selected
     * year, and rebuilds the Iowa year list from the new date. asofdateS itself is replaced only
     * when setup OK is pressed.
     */
    private void asofdatejTextFieldMousePressed(MouseEvent evt) {
        
        showDate(asofdatejTextField,setupDial.getContentPane());
        try
        {
            String schYearS = (String) yearCombo.getSelectedItem();
            if(schYearS == null)
            {
                schYearS = "";
            }
            schYearS = schYearS.trim();            
            try
            {
                String asdateS = asofdatejTextField.getText();
                if(asdateS == null)
                {
                    asdateS = "";
                }
                asdateS = asdateS.trim();
                
                // The date is read from the text field, not asofdateS, because the user has just
                // changed it.
                defIowaYearS = ologic.getDefaultIowaYear(asdateS, schYearS);                                        
                
                try
                {
                    PamsData iyPD = ologic.buildIowaYearsForSelection(asdateS);
                    if(iyPD != null)
                    {
                        iowayearsV = (Vector) iyPD.get_ROWS();
                    }
                }
                catch(Exception buildiyrs)
                {
                    buildiyrs.printStackTrace();
                }
                if(iowayearsV == null)
                {
                    iowayearsV = new Vector(1, 1);
                }

                // A new model replaces the combo's list with the one built for the new date.
                ComboBoxModel cbm = new DefaultComboBoxModel(iowayearsV);
                iowaYearCombo.setModel(cbm);
                try
                {
                    iowaYearCombo.setSelectedItem(defIowaYearS); 
                }
                catch(Exception setsch)
                {
                    setsch.printStackTrace();
                }
            }
            catch(Exception detadyr)
            {
                detadyr.printStackTrace();
            }
        }
        catch(Exception yraction)
        {
            yraction.printStackTrace();
        }
    }

    private void asofdatejTextFieldActionPerformed(ActionEvent evt) {
    }

  /**
   * Runs the queries for the schools in schlistS, a quoted comma list built by the setup worker,
   * and returns the map from buildSchoolsInfo. An empty map comes back when no students match or a
   * query fails. The three result sets stay in fields for later roster calls.
   */
  HashMap processOptionalStudents(String schlistS)
  {
      HashMap retHM = new HashMap();

      Vector vDemo = new Vector(1,1);

      // The wait message stays up for the whole method and is raised again after each dialog so it
      // is not left hidden.
      DisplayMessage dm = new DisplayMessage("Selecting and processing the students, please wait...");
      dm.toFront();
      
      try
      {
          HashMap mhm = new HashMap();
          
          // Student query criteria: year, district, the school list, an order of school then last
          // then first name, all columns, optional students only and the as-of date.
          mhm.put("year", schoolYearS);
          mhm.put("district", schoolDistrictS);
          mhm.put("schoollist", schlistS);
          mhm.put("orderby", " stschool,stlname,stfname ");
          mhm.put("stuelements", "*");
          mhm.put("optionalstusonly", "true");
          
          mhm.put("asofdate", asofdateS);
          
          // Each query gets its own new PCLDataLink on Master's connection.
          oRS = ologic.getOptionalStudents(mhm, new PCLDataLink(Master.getConnection()));
          
          // A null result set, or one with no first row, ends the work with a message and leaves
          // retHM empty; the caller then reports that nothing is available.
          if((oRS == null) || (oRS != null && !oRS.first()))
          {
              showDialog sd = new showDialog(this.getContentPane(),"No students were found matching your criteria",true);
              sd = null;
              dm.toFront();            
          }
          else    // get other info if students were returned
          {
              mhm = null;
              mhm = new HashMap();
              // Iowa scores are fetched for the chosen Iowa year; an empty set only warns and the
              // build still runs.
              mhm.put("adminyear", defIowaYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("schoollist", schlistS);
              
              iowaRS = ologic.getIowaStudents(mhm, new PCLDataLink(Master.getConnection()));
              if(iowaRS == null || (iowaRS != null && !iowaRS.first()))
              {
                  showDialog sd = new showDialog(this.getContentPane(),"WARNING:\n\nNo IOWA scores were found for your iowa selected year\nor the year previous to it.",true);
                  sd = null;
                  dm.toFront();
              }
              
              mhm = null;
              mhm = new HashMap();
              mhm.put("year", schoolYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("schoollist", schlistS);
              
              // Test scores use the school year; as with the Iowa set, an empty result only warns.
              testscoresRS = ologic.readTestScores(mhm, new PCLDataLink(Master.getConnection()));
              if(testscoresRS == null || (testscoresRS != null && !testscoresRS.first()))
              {
                  showDialog sd = new showDialog(this.getContentPane(),"WARNING:\n\nNo test scores were found for your selected year,\ndistrict, and school(s).",true);
                  sd = null;
                  dm.toFront();
              }
          
              mhm = null;
              mhm = new HashMap();
              
              // The school build also gets the logging school, the Iowa year and the state of
              // showNoOptStusRB as the text "true" or "false".
              mhm.put("year", schoolYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("asofdate", asofdateS);
              mhm.put("schoollist", schlistS);
              mhm.put("logschool", schoolNumberS);
              mhm.put("adminyear", defIowaYearS);
              mhm.put("showstusnooptstus", String.valueOf(showNoOptStusRB.isSelected()));
              
              // buildSchoolsInfo gets all three result sets together, so it runs even when the
              // Iowa or test score set is empty.
              retHM = ologic.buildSchoolsInfo(mhm, new PCLDataLink(Master.getConnection()), oRS, iowaRS, testscoresRS);             
          }
      } catch(Exception getstuerr) {
          getstuerr.printStackTrace();
          System.out.println("exception 'getstuerr' is:  " + getstuerr.toString());
          // Any exception in the queries lands here; retHM keeps whatever it held, empty unless
          // the build had already returned.
          showDialog sd = new showDialog(this.getContentPane(),"Problem getting students.\n\nERROR:\n\n" + getstuerr.toString(),true);
          sd = null;
          dm.toFront();          
      }         

      try
      {
          // The wait message is closed on every path, including after a caught exception.
          dm.setVisible(false);
          dm.dispose();
          dm = null;
      }
      catch(Exception resetdm2)
      {
      }

      return retHM;
  }

    /*
     * Purpose: populate one school's report screens.
     * Inputs: the school's option data and school number.
     * Output: fills all option pages from that school's information map.
     */
    void populateScreensInformation(HashMap schinfoHM,String schnumS)
    {
        // --> fill all option pages from one school's map
        
            
        // no changes yet
            
        schDataChangedBool = false;
            
        try
        {
            // see if anything passed
                
            if (schinfoHM == null || schinfoHM.size()<1)
            {
                // didn't find any records - display a message
                    
                showDialog sd = new showDialog(getContentPane(),"Problem populating the screen's information.\n\nNo records were found to display.",true);
                
                // An empty or null map changes nothing on screen beyond clearing the changed flag.
                sd = null;
            }
            else
            {
                // fix input
                    
                String pageoriginationS = ologic.getPageType(schinfoHM);
                    
                // A non-empty page type marks the map as one loaded from a saved record, which
                // adds [LOADED] to the header line.
                if (pageoriginationS == null) pageoriginationS = "";
                
                String infomsgS = "Student Options Report For Year:  "+ schoolYearS +"   DST:  "+ schoolDistrictS +"   SCH:  "+ schnumS;
                
                // For "ALL" the header line says it shows the totals of all schools.
                if (schnumS.equals("ALL"))
                {
                    infomsgS = infomsgS + " - (TOTAL ALL SCHOOLS)";
                }
                
                if (!pageoriginationS.equals(""))
                {
                    infomsgS = infomsgS +" [LOADED]";
                }
                
                topInfoLabel.setText(infomsgS);
                    
                if (schnumS == null) schnumS = "";
                schnumS = schnumS.trim();
                    
                // clear the level tables
                    
                clearLevelTables();
                    
                // clear the various option pages
                    
                clearOptionPageTextFields(titlePageMainPanel);
                // With every page emptied first, any field the map leaves out stays blank instead
                // of keeping the previous school's value.
                clearOptionPageTextFields(enrollmentPageMainPanel);
                clearOptionPageTextFields(academicPageMainPanel);
                clearOptionPageTextFields(populationPageMainPanel);
                    
                // fill each screen
                    
                // - 1 - title page    
                    
                try
                {
                    PamsData tPD = (PamsData) schinfoHM.get("titlepage");
                        
                    if (tPD != null)
                    {
                        Vector schV = tPD.get_ROWS();
                            
                        if (schV == null) schV = new Vector(1,1);
                            
                        if (schV.size()> 0)
                        {
                            // should be 11 values
                                
                            String schnameS = schV.elementAt(0).toString();
                            String addr1S = schV.elementAt(1).toString();
                            String addr2S = schV.elementAt(2).toString();
                            String cityS = schV.elementAt(3).toString();
                            String stateS = schV.elementAt(4).toString();
                            String zipS = schV.elementAt(5).toString();
                            String zip4S = schV.elementAt(6).toString();
                            String principalnameS = schV.elementAt(7).toString();
                            String contnameS = schV.elementAt(8).toString();
                            String contphone1S = schV.elementAt(9).toString();
                            String contphone2S = schV.elementAt(10).toString();
                                
                            if (contphone2S == null) contphone2S = "";
                            contphone2S = contphone2S.trim();
                                
                            // A seven-character local number without a hyphen gets one after the
                            // third character, so 1234567 shows as 123-4567;
                            // loadPagesInfoIntoVector strips it again when saving.
                            if (!contphone2S.equals("") && contphone2S.length()==7 && !contphone2S.contains("-") && !contphone2S.contains("-"))
                            {
                                contphone2S = contphone2S.substring(0,3)+"-"+contphone2S.substring(3);
                            }
                                
                            // set the information
                                
                            titlePageSchoolNumberTF.setText(schnumS);
                            // The school number field is filled from the argument, not from the
                            // map; the navigation, save and roster handlers all read the shown
                            // school from this field.
                            titlePageSchoolNameTF.setText(schnameS);
                            titlePageAddr1TF.setText(addr1S);
                            titlePageAddr2TF.setText(addr2S);
                            titlePageCityTF.setText(cityS);
                            titlePageStateTF.setText(stateS);
                            titlePageZipTF.setText(zipS);
                            titlePageZip4TF.setText(zip4S);
                            titlePagePrincipalNameTF.setText(principalnameS);
                            titlePageContactNameTF.setText(contnameS);
                            titlePageContactPhoneAreaCodeTF.setText(contphone1S);
                            titlePageContactPhoneLocalNumberTF.setText(contphone2S);
                        }
                    }
                }
                catch (Exception poptitle)
                {   
                    poptitle.printStackTrace();
                }
                    
                // - 2 - levels
                    
                try
                {   
                    if (schinfoHM.containsKey("levelspage"))
                    {
                        // The levels map holds one bucket per grade, ethnic code, gender and age
                        // key; each bucket's count is added into the matching level table cell.
                        HashMap levHM = (HashMap) schinfoHM.get("levelspage");
                            
                        if (levHM == null) levHM = new HashMap();
                            
                        if (!levHM.isEmpty())
                        {
                            // get the information
                                
                            PamsBucket pbuck = new PamsBucket();
                                
                            Iterator levIT = levHM.keySet().iterator();
                                
                            while (levIT.hasNext())
                            {
                                // key is grade (2) + ethnicity (1) + gender (1) + age
                                    
                                String gdethgenageS = levIT.next().toString();
                                    
                                if (gdethgenageS == null) gdethgenageS = "";
                                gdethgenageS = gdethgenageS.trim();
                                    
                                // parse it
                                    
                                String gradeS = gdethgenageS.substring(0,2);
                                String ethnicS = gdethgenageS.substring(2,3);
                                String genderS = gdethgenageS.substring(3,4);
                                String ageS = gdethgenageS.substring(4);
                                    
                                // fix
                                    
                                if (ethnicS == null) ethnicS = "";
                                ethnicS = ethnicS.trim();
                                    
                                if (genderS == null) genderS = "";
                                genderS = genderS.trim();
                                    
                                if (gradeS == null) gradeS = "";
                                gradeS = gradeS.trim();
                                    
                                if (ageS == null) ageS = "";
                                ageS = ageS.trim();
                                    
                                // get the bucket
                                    
                                pbuck = (PamsBucket) levHM.get(gdethgenageS);
                                    
                                // increment the cell's value
                                    
                                try
                                {
                                    // A key whose grade or age part is not a number fails the
                                    // parse here and only that key is skipped.
                                    incrementAgeLevelCells(Integer.parseInt(gradeS),ethnicS,genderS,Integer.parseInt(ageS),pbuck.getCount(gdethgenageS));
                                }
                                catch (Exception showcnt)
                                {
                                    showcnt.printStackTrace();
                                }
                            }
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'levelspage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateLvl)
                {   
                    populateLvl.printStackTrace();
                }
                    
                // - 3 - enrollment page
                    
                try
                {   
                    if (schinfoHM.containsKey("enrollpage"))
                    {
                        HashMap enrollHM = (HashMap) schinfoHM.get("enrollpage");
                            
                        if (enrollHM == null) enrollHM = new HashMap();
                            
                        if (!enrollHM.isEmpty())
                        {
                            // get buicket ids
                                
                            Vector bucketidsV = ologic.getProgEnrollBucketIds();
                                
                            // fix
                                
                            if (bucketidsV == null) bucketidsV = new Vector(1,1);
                                
                            // set the values
                                
                            // - 1 - program enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(0).toString(),progEnrollPanelStuEnrTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(1).toString(),progEnrollPanelDropOptTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(2).toString(),progEnrollPanelExitGedOnlyTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(3).toString(),progEnrollPanelNumWaitingTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(4).toString(),progEnrollPanelSpecialPopTF,true,true);
                                
                            // - 2 - student profile enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(5).toString(),stuProfEnrPanelImpTabeScoreTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(6).toString(),stuProfEnrPanelTookGedTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(7).toString(),stuProfEnrPanelJagCertTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(8).toString(),stuProfEnrPanelEarnedReadyTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(9).toString(),stuProfEnrPanelImpIowaScoreTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(10).toString(),stuProfEnrPanelPassedGedTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(11).toString(),stuProfEnrPanelStusTakingWkKeysTF,true,true);
                                
                            // - 3 - earned skill profiles enrollment
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(12).toString(),earnedSkPanelIbcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(13).toString(),earnedSkPanelApibcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(14).toString(),earnedSkPanelDeAcTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(15).toString(),earnedSkPanelL1TF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(16).toString(),earnedSkPanelL2TF,true,true);
                                
                            // - 4 - partners
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(17).toString(),partnerPanelPaidAcaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(18).toString(),partnerPanelPaidSkillTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(19).toString(),partnerPanelPaidCounselTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(20).toString(),partnerPanelPaidWkAssessTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(21).toString(),partnerPanelUnPaidAcaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(22).toString(),partnerPanelUnPaidSkillTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(23).toString(),partnerPanelUnPaidCounselTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(24).toString(),partnerPanelUnPaidWkAssessTF,true,true);
                                
                            // - 5 - program comapripson
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(25).toString(),programCompPanel741gcacaTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(26).toString(),programCompPanelWkPlaceReadTF,true,true);
                                
                            // - 6 - number and type of paid personnel
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(27).toString(),numOptPersPanelCertTeasTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(28).toString(),numOptPersPanelAdminTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(29).toString(),numOptPersPanelOthPersTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(30).toString(),numOptPersPanelNonCertTeasTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(31).toString(),numOptPersPanelCounselorsTF,true,true);
                                
                            // - 7 - program totals
                                
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(32).toString(),programTtlPanelOverallTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(33).toString(),programTtlPanelReadingTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(34).toString(),programTtlPanelMathTF,true,true);
                            setTextFieldFromBucket(enrollHM,bucketidsV.elementAt(35).toString(),programTtlPanelLangTF,true,true);
                        }
                        else
                        {
                            System.out.println("enrollpage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'enrollpage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateenroll)
                {   
                    populateenroll.printStackTrace();
                }
                    
                // - 4 - academic
                    
                try
                {   
                    if (schinfoHM.containsKey("acadlevelspage"))
                    {
                        HashMap acadHM = (HashMap) schinfoHM.get("acadlevelspage");
                            
                        if (acadHM == null) acadHM = new HashMap();
                            
                        if (!acadHM.isEmpty())
                        {
                            // computed avg. ged
                                
                            try
                            {
                                acadPageAvgGdcomplWhTF.setText("");
                                    
                                // Each average is filled only when its key exists.
                                // computeAcadPageAvgGdCount works from the ...stucnt key and the
                                // matching avggdcompleted key, and any failure leaves the box
                                // blank.
                                if (acadHM.containsKey("avggdcompletedwhite")) acadPageAvgGdcomplWhTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedwhitestucnt","avggdcompletedwhite"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplWhTF.setText("");
                            }
                                
                            try
                            {
                                acadPageAvgGdcomplBlackTF.setText("");
                                    
                                if (acadHM.containsKey("avggdcompletedblack")) acadPageAvgGdcomplBlackTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedblackstucnt","avggdcompletedblack"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplBlackTF.setText("");
                            }    
                                
                            try
                            {
                                acadPageAvgGdcomplOtherTF.setText("");
                                    
                                if (acadHM.containsKey("avggdcompletedother")) acadPageAvgGdcomplOtherTF.setText(ologic.computeAcadPageAvgGdCount(acadHM,"avggdcompletedotherstucnt","avggdcompletedother"));
                            }
                            catch (Exception setavg)
                            {   
                                acadPageAvgGdcomplOtherTF.setText("");
                            }    
                                
                            // get bucket ids
                                
                            Vector bucketidsV = ologic.getAcademicBucketIds();
                                
                            // fix
                                
                            if (bucketidsV == null) bucketidsV = new Vector(1,1);
                                
                            // set the values
                                
                            // - 1 - num ged 1/4
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(3).toString(),acadPageNumGd14WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(4).toString(),acadPageNumGd14BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(5).toString(),acadPageNumGd14OtherTF,true,true);
                                
                            // - 2 - num ged 5/8
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(6).toString(),acadPageNumGd58WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(7).toString(),acadPageNumGd58BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(8).toString(),acadPageNumGd58OtherTF,true,true);
                                
                            // - 3 - num ged 9/12
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(9).toString(),acadPageNumGd912WhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(10).toString(),acadPageNumGd912BlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(11).toString(),acadPageNumGd912OtherTF,true,true);
                                
                            // - 4 - num regular ibc individ.
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(12).toString(),acaPageIndRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(13).toString(),acaPageIndRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(14).toString(),acaPageIndRegEdOthTF,true,true);
                                
                            // - 5 - num special ibc individ.
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(15).toString(),acaPageIndSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(16).toString(),acaPageIndSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(17).toString(),acaPageIndSpecEdOthTF,true,true);
                                
                            // - 6 - num regular ibc dual
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(18).toString(),acaPageDualRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(19).toString(),acaPageDualRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(20).toString(),acaPageDualRegEdOthTF,true,true);
                                
                            // - 7 - num special ibc dual
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(21).toString(),acaPageDualSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(22).toString(),acaPageDualSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(23).toString(),acaPageDualSpecEdOthTF,true,true);
                                
                            // - 8 - num regular ibc work based
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(24).toString(),acaPageWkBasedRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(25).toString(),acaPageWkBasedRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(26).toString(),acaPageWkBasedRegEdOthTF,true,true);
                                
                            // - 9 - num special ibc work based
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(27).toString(),acaPageWkBasedSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(28).toString(),acaPageWkBasedSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(29).toString(),acaPageWkBasedSpecEdOthTF,true,true);
                                
                            // - 10 - num regular comp. area
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(30).toString(),acaPageCompAreaRegEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(31).toString(),acaPageCompAreaRegEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(32).toString(),acaPageCompAreaRegEdOthTF,true,true);
                                
                            // - 11 - num special comp. area
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(33).toString(),acaPageCompAreaSpecEdWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(34).toString(),acaPageCompAreaSpecEdBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(35).toString(),acaPageCompAreaSpecEdOthTF,true,true);
                                
                            // - 12 - totals
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(36).toString(),acaPageTotalWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(37).toString(),acaPageTotalBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(38).toString(),acaPageTotalOthTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(39).toString(),acaPageTotalEnrollTF,true,true);
                                
                            // - 13 - stu ex
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(40).toString(),acaPageStuExitedGedTakenWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(41).toString(),acaPageStuExitedGedTakenBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(42).toString(),acaPageStuExitedGedTakenOthTF,true,true);
                                
                            // - 14 - stu exp;ged passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(43).toString(),acaPageStuExitedGedPassedWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(44).toString(),acaPageStuExitedGedPassedBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(45).toString(),acaPageStuExitedGedPassedOthTF,true,true);
                                
                            // - 15 - stu exp; comp ind passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(46).toString(),acaPageStuExitedCompIndWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(47).toString(),acaPageStuExitedCompIndBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(48).toString(),acaPageStuExitedCompIndOthTF,true,true);
                                
                            // - 16 - stu exp spec ibc passed
                                
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(49).toString(),acaPageStuExitedSpecIbcWhTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(50).toString(),acaPageStuExitedSpecIbcBlackTF,true,true);
                            setTextFieldFromBucket(acadHM,bucketidsV.elementAt(51).toString(),acaPageStuExitedSpecIbcOthTF,true,true);
                        }
                        else
                        {
                            System.out.println("acadlevelspage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'acadlevelspage' for school:  "+ schnumS);
                    }
                }
                catch (Exception populateacad)
                {   
                    populateacad.printStackTrace();
                }
                    
                // - 5 - student population page
                    
                try
                {   
                    if (schinfoHM.containsKey("populationpage"))
                    {
                        HashMap stupopHM = (HashMap) schinfoHM.get("populationpage");
                            
                        if (stupopHM == null) stupopHM = new HashMap();
                            
                        if (!stupopHM.isEmpty())
                        {
                            // populate the text message fields
                                
                            setTextFieldFromBucket(stupopHM,"stupardecision",popPageSkillPlaceStuParDecTF,true,true);
                            setTextFieldFromBucket(stupopHM,"iepteamdecision",popPageSkillPlaceIEPDecTF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl1",popPageLvlYrLvl1TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl2",popPageLvlYrLvl2TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl3",popPageLvlYrLvl3TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl4",popPageLvlYrLvl4TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl5",popPageLvlYrLvl5TF,true,true);
                            setTextFieldFromBucket(stupopHM,"lvl6",popPageLvlYrLvl6TF,true,true);
                                
                            // populate the checkboxes
                                
                            if (stupopHM.containsKey("chosenskill")) popPageSkillPlaceStuParDecChosenCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("chosenskill")));
                            if (stupopHM.containsKey("stuparcapacity")) popPageSkillPlaceStuParDecCapacityCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stuparcapacity")));
                            if (stupopHM.containsKey("stuparmeetsmin")) popPageSkillPlaceStuParDecMeetsMinCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stuparmeetsmin")));
                            if (stupopHM.containsKey("stupardeemed")) popPageSkillPlaceStuParDecDeemedCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("stupardeemed")));
                            if (stupopHM.containsKey("meets741")) popPageSkillPlaceStuParDecMeets741CBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("meets741")));
                                
                            if (stupopHM.containsKey("availskill")) popPageSkillPlaceIEPDecAvailCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("availskill")));
                            if (stupopHM.containsKey("iepcapacity")) popPageSkillPlaceIEPDecCapacityCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("iepcapacity")));
                            if (stupopHM.containsKey("iepmeetsmin")) popPageSkillPlaceIEPDecMeetsMinCBox.setSelected(Boolean.parseBoolean((String) stupopHM.get("iepmeetsmin")));
                        }
                        else
                        {
                            System.out.println("populationpage hashmap is empty for school:  "+ schnumS);
                        }
                    }
                    else
                    {
                        System.out.println("schinfoHM does not containKey 'populationpage' for school:  "+ schnumS);
                    }
                }
                catch (Exception poppopupage)
                {   
                    poppopupage.printStackTrace();
                }
            }
        }
        catch (Exception buildscreeninfo)
        {
            // tell what happened
                
            buildscreeninfo.printStackTrace();
        }
        
    }

	/**
	 * Blanks every count cell of the four level tables before a school is shown, so no count from
	 * the previous school is added onto.
	 */
	void clearLevelTables()
	{
		try
		{
			for (int tblI=1;tblI<5;tblI++)
			{
				// A throwaway table stands in until the branch picks one of the four real tables.
				JTable tmpTbl = new JTable();
				if (tblI == 1)
					tmpTbl = levelsPageLvl8FemaleTable;
				else if (tblI == 2)
					tmpTbl = levelsPageLvl9FemaleTable;
				else if (tblI == 3)
					tmpTbl = levelsPageLvl8MaleTable;
				else if (tblI == 4)
					tmpTbl = levelsPageLvl9MaleTable;
				
				//now clear the table
				for (int rI=0;rI<(tmpTbl.getRowCount());rI++)
				{
					// Starting at column 1 keeps the row labels written by
					// setLevelPageEthnicRowsValues.
					for (int hI=1;hI<tmpTbl.getColumnCount();hI++)
					{
						tmpTbl.setValueAt("",rI,hI);
					}
				}
				
				tmpTbl = null;
				
			}
		}// try
		catch (Exception clrlvltbl)
		{
			clrlvltbl.printStackTrace();
		}

	}// clearLevelTables

	/**
	 * Shows one bucket count in a field: the bucket stored under keyS is asked for the count of
	 * keyS. With clearOldTFValueBool the field is emptied first, so a missing key leaves it blank;
	 * with clearZeroValuesBool a count of 0 shows as blank.
	 */
	void setTextFieldFromBucket(HashMap inHM,String keyS,JTextField fieldTF,boolean clearZeroValuesBool,boolean clearOldTFValueBool)
	{
		try
		{
			if (clearOldTFValueBool)
			{
				fieldTF.setText("");
			}
			
			if (inHM.containsKey(keyS))
			{
				// A value that is not a PamsBucket throws a ClassCastException, which is printed
				// and leaves the field as already set.
				String enrollS = String.valueOf(((PamsBucket)inHM.get(keyS)).getCount(keyS));
				if (enrollS == null)
					enrollS = "";
				enrollS = enrollS.trim();
				
				if (clearZeroValuesBool)
				{
					if (enrollS.equals("0"))
					{
						enrollS = "";
					}
				}
				
				fieldTF.setText(enrollS);
				
			}// if (inHM.containsKey(keyS))
			
		}// try
		catch (Exception getsenroll)
		{
			getsenroll.printStackTrace();
		}

	}// setTextFieldFromBucket

	/**
	 * Writes incrementvalI into one cell of a level table chosen by gender, grade and ethnic code.
	 * The value is added to what is already in the cell.
	 */
	void incrementAgeLevelCells(int gradeI,String ethnicS,String genderS,int ageI,int incrementvalI)
	{
		try
		{
			int rowI=-1;
			// Ethnic code to table row: "4" is row 0, "3" row 1, "1" row 2, "2" row 3, "0" row 5,
			// and any other code row 4. These rows line up with the labels from
			// setLevelPageEthnicRowsValues.
			if (ethnicS.equals("0"))
				rowI = 5;
			else if (ethnicS.equals("1"))
				rowI = 2;
			else if (ethnicS.equals("2"))
				rowI = 3;
			else if (ethnicS.equals("3"))
				rowI = 1;
			else if (ethnicS.equals("4"))
				rowI = 0;
			else
				rowI = 4; //default other
			
			int colI=-1;
			// Age to column: 16 is column 1, 17 column 2, 18 column 3, and any age over 18 column
			// 4. Ages under 16 keep -1, and the count is dropped by the check below.
			if (ageI == 16)
				colI = 1;
			else if (ageI == 17)
				colI = 2;
			else if (ageI == 18)
				colI = 3;
			else if (ageI > 18)
				colI = 4;
			
			JTable uptable=null;
			// Gender "F" picks a female table and anything else a male one; grade 8 picks the
			// level 8 table and every other grade the level 9 table.
			if (genderS.equals("F"))
			{
				if (gradeI == 8)
					uptable = levelsPageLvl8FemaleTable;
				else
					uptable = levelsPageLvl9FemaleTable;
			}
			else
			{
				if (gradeI == 8)
					uptable = levelsPageLvl8MaleTable;
				else
					uptable = levelsPageLvl9MaleTable;
			}
			
			if (uptable == null)
				return;
			
			if ((rowI < 0) || (colI < 0))
				return;
			
			String cntS="";
			try
			{
				// Example: a cell holding 3 plus an increment of 2 becomes 5, and an empty cell
				// takes the increment alone. When the old text is not a number the parse fails and
				// the cell is overwritten with the increment.
				cntS = String.valueOf(incrementvalI);
				Object curO = uptable.getModel().getValueAt(rowI,colI);
				String curS = (curO == null) ? "" : curO.toString().trim();
				if (!curS.equals(""))
					cntS = String.valueOf(Integer.parseInt(curS) + incrementvalI);
			}// try
			catch (Exception convcnt)
			{
				convcnt.printStackTrace();
			}
			
			if (cntS == null)
				cntS = "";
			cntS = cntS.trim();
			// A total of 0 shows as blank, matching how the text fields show zero.
			if (cntS.equals("0"))
				cntS = "";
			
			// populate given cell
			uptable.getModel().setValueAt(cntS,rowI,colI);
			
			
		}// try
		catch (Exception incbox)
		{
			incbox.printStackTrace();
		}

	}// incrementAgeLevelCells

	/**
	 * Validates the setup choices, asks for confirmation and up to two warnings, then hides the
	 * dialog and starts a worker thread that builds optHM and shows the ALL totals. schoolYearS,
	 * schoolDistrictS, asofdateS and defIowaYearS are set before the confirm prompt, so answering
	 * No keeps the new values though no data is built.
	 */
	private void setupOkButtonActionPerformed(ActionEvent evt)
	{
		try
		{
			String errmsgS="";
			String tyrS = "";
			String tdistS = "";
			String asdateS = "";
			String schlistS = setupschT.getText();
			String tmpschS = schlistS;
			
			if (tmpschS == null)
				tmpschS = "";
			tmpschS = tmpschS.trim();
			
			// getSelectedItem().toString() throws when a combo has no selection; the outer catch
			// then shows the problem starting dialog.
			tyrS = yearCombo.getSelectedItem().toString();
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();
			if (tyrS.equals(""))
			{
				errmsgS += "\n- Year not selected";
			}
			
			
			tdistS = districtCombo.getSelectedItem().toString();
			if (tdistS == null)
				tdistS = "";
			tdistS = tdistS.trim();
			if (tdistS.equals(""))
			{
				errmsgS += "\n- District not selected";
			}
			
			// asdateS is still empty at this point, so this test is true only for a blank school
			// list.
			if (tmpschS.equals(asdateS))
			{
				errmsgS += "\n- No school(s) to process selected";
			}
			
			String tmpiowayrS = iowaYearCombo.getSelectedItem().toString();
			if (tmpiowayrS == null)
				tmpiowayrS = "";
			tmpiowayrS = tmpiowayrS.trim();
			if (tmpiowayrS.equals(""))
			{
				errmsgS += "\n- Iowa testing year not selected";
			}
			
			asdateS = asofdatejTextField.getText();
			if (asdateS == null)
				asdateS = "";
			asdateS = asdateS.trim();
			if (asdateS.equals(""))
			{
				errmsgS += "\n- As of date not selected";
			}
			
			// test entries & return if errors are found
			if (!errmsgS.equals(""))
			{
				errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
				new showDialog(setupDial.getContentPane(),errmsgS,true);
				return;
			}
			
			// no errors - continue processing
			schoolYearS = tyrS;
			schoolDistrictS = tdistS;
			asofdateS = asdateS;
			defIowaYearS = tmpiowayrS;
			
			String actmsgS = "";
			if (!asofdateS.equals(""))
			{
				actmsgS = "\nActive only as of:  " + asofdateS;
			}
			
			String contmsgS = "";
			contmsgS += "Are you sure you want to create the data for:\n\n" +
				"Year:  " + schoolYearS + 
				"\nDistrict:  " + schoolDistrictS +
				"\nIowa Testing Year:  " + defIowaYearS;
			if (!actmsgS.equals(""))
				contmsgS += actmsgS;
			
			
			// last check - continue with process?
			int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
			// 0 is JOptionPane.YES_OPTION; any other answer, including closing the prompt, stops
			// here.
			if (n != 0)
				return;
			
			// TEST IF SUPPLIED IOWA TEST YEAR DOES NOT CONFORM WITH SELECTED YEAR
			try
			{
				// Compares the last two digits of the Iowa year with either half of the
				// four-character school year. For a school year written AABB, Iowa years 20AA and
				// 20BB pass; any other year prompts, and the message suggests both of those.
				String iyrS = defIowaYearS.substring(2);
				if ((!schoolYearS.startsWith(iyrS)) && (!schoolYearS.endsWith(iyrS)))
				{
					String imsgS = "WARNING:\n\nYou selected an IOWA year <" + defIowaYearS + "> which does NOT\n" +
						"correspond to the year processing:  " + schoolYearS + ".\n\n" +
						"You should select IOWA year 20" + schoolYearS.substring(0,2) +
						" or year 20" + schoolYearS.substring(2) + "\n\n" +
						"Do you wish to continue?";
					int in = JOptionPane.showConfirmDialog(setupDial,imsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
					if (in != 0)
						return;
				} 
			}// try
			catch (Exception testiyr)
			{
				testiyr.printStackTrace();
			}

			
			// GET THE SCHOOL YEAR START/END DATES FOR SELECTED DISTRICT
			HashMap datesHM = ologic.getSchoolStartEndDatesForDistrict(schoolYearS, schoolDistrictS, Master.getConnection());
			if (datesHM == null)
				datesHM = new HashMap();
			String sdateS="";
			String edateS="";
			if (datesHM.containsKey("700"))
			{
				try
				{
					Vector datesV = (Vector)datesHM.get("700");
					if (datesV == null)
						datesV = new Vector(1,1);
					if (datesV.size() > 0)
					{
						sdateS = datesV.elementAt(0).toString();
						edateS = datesV.elementAt(1).toString();
					}
					
				}// try
				catch (Exception getsdates)
				{
					getsdates.printStackTrace();
				}
			}
			datesHM = null;
			
			// CHECK IF SELECTED AS OF DATE DOES NOT FALL WITHIN SELECTED SCHOOL YEAR
			SimpleDateFormat mmddyy = new SimpleDateFormat("MM/dd/yyyy");
			SimpleDateFormat yymmdd = new SimpleDateFormat("yyyy-MM-dd");
			Date sDate=null;
			Date lDate=null;
			Date asOfDate=null;
			try
			{
				if (!asofdateS.equals(""))
					asOfDate = mmddyy.parse(asofdateS);
			}// try
			catch (Exception parseadate)
			{
				parseadate.printStackTrace();
				asOfDate = null;
			}
			try
			{
				if (!sdateS.equals(""))
					sDate = yymmdd.parse(sdateS);
			}// try
			catch (Exception parseedate)
			{
				parseedate.printStackTrace();
				sDate=null;
			}
			try
			{
				if (!edateS.equals(""))
					lDate = yymmdd.parse(edateS);
			}// try
			catch (Exception parseldate)
			{
				parseldate.printStackTrace();
				lDate=null;
			}
			// The range warning needs all three dates; a missing or unparsable one skips it. A
			// date equal to the start or end counts as inside.
			if ((asOfDate != null) && (sDate != null) && (lDate != null))
			{
				if ((asOfDate.before(sDate)) || (asOfDate.after(lDate)))
				{
					String dsgS = "WARNING:\n\nThe 'as of date' you selected " + asofdateS + "\n" +
					" does not appear to fall within the year\n" +
					"you selected.  Do you still wish to continue?";
					
					int in = JOptionPane.showConfirmDialog(setupDial,dsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
					if (in != 0)
						return;
				}
			}
			
			
			
			// The header line shows the new year and district before the data arrives.
			topInfoLabel.setText("Student Options Report For Year:  " + schoolYearS + "   DST:  " + schoolDistrictS);
			try
			{
				setupDial.setVisible(false);
			}// try
			catch (Exception removesetup)
			{
				removesetup.printStackTrace();
				System.out.println("exception removesetup is:  " + removesetup.toString());
			}
			
			// START THE NEW THREAD
			Runnable r = new Runnable()
			{
				public void run()
				{
					String schinlistS = "";
					if (!schlistS.equals(""))
					{
						// Turns the picked list into a quoted SQL list: 101, 102 becomes
						// '101','102', and a quote inside a number is doubled, so O'K becomes
						// 'O''K'. Blank tokens are dropped.
						StringTokenizer stok = new StringTokenizer(schlistS,",");
						if (stok.countTokens() > 0)
						{
							do
							{
								String schS = stok.nextToken();
								if (schS == null)
									schS = "";
								schS = schS.trim();
								if (!schS.equals(""))
								{
									schS = schS.replace("'", "''");
									if (schinlistS.equals(""))
										schinlistS = "'" + schS + "'";
									else
										schinlistS += "," + "'" + schS + "'";
								}
								
							} while(stok.hasMoreTokens());
							
						}// if (stok.countTokens() > 0)
						
					}// if (!schlistS.equals(""))
					
					optHM = null;
					// optHM is replaced by the new result even when it is empty, so data from an
					// earlier run is gone after a run that finds nothing.
					optHM = processOptionalStudents(schinlistS);
					
					try
					{
						if (!optHM.isEmpty())
						{
							// clone the outer HM so the objects are preserved inside it
							HashMap procHM = (HashMap)optHM.clone();
							
							//place the outer HM in a treemap
							Map sortedMap = new TreeMap(procHM);
							
							//get the combined information for all schools from the treemap
							Iterator schiter = sortedMap.keySet().iterator();
							// Only the ALL entry is shown after a build; the next, previous and
							// find buttons move to single schools.
							HashMap schinfoHM = (HashMap)sortedMap.get("ALL");
							
							populateScreensInformation(schinfoHM,"ALL");
							// The finish message is hosted on the setup dialog's pane, which is
							// hidden by now.
							showDialog sd = new showDialog(setupDial.getContentPane(),"Finished populating the screens.\n\nClick 'Ok' to continue.",true);
							sd=null;
							
						}// if (!optHM.isEmpty())
						else
						{
							showDialog sd = new showDialog(setupDial.getContentPane(),"No information available to display",true);
							sd=null;
						}
						
					}// try
					catch (Exception buildscreentbl)
					{
						buildscreentbl.printStackTrace();
						System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
						new showDialog(setupDial.getContentPane(),"Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(),true);
						return;
						
					}
					
					
				}// run
				
			};
			new Thread(r).start();
			
			return;
			
			
			
		}// try
		catch (Exception setupokactionerr)
		{
		   setupokactionerr.printStackTrace();
		   System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
		   new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(),true);
		   return;
		}
		
	}// setupOkButtonActionPerformed

	/**
	 * Hides the setup dialog; data already on screen stays as it was.
	 */
	private void setupCancelButtonActionPerformed(ActionEvent evt)
	{
		try
		{
			setupDial.setVisible(false);
		}// try
		catch (Exception removesetup)
		{
			removesetup.printStackTrace();
			System.out.println("exception removesetup is:  " + removesetup.toString());
		}

	}// setupCancelButtonActionPerformed

	/**
	 * Lists the schools this user may see for the chosen year and district and puts the picker's
	 * result text into setupschT; the setup worker later splits that text on commas.
	 */
	private void setupschTMousePressed(MouseEvent evt)
	{
		String tyrS = yearCombo.getSelectedItem().toString();
		if (tyrS == null)
			tyrS = "";
		tyrS = tyrS.trim();
		
		String tdistS = districtCombo.getSelectedItem().toString();
		if (tdistS == null)
			tdistS = "";
		tdistS = tdistS.trim();
		
		// master.userSec limits the list to the schools the login may reach.
		PamsData schools = SetupValue.getSchools(pcldlink,master.userSec,tyrS,tdistS);
		UIListPicker lp = new UIListPicker(setupDial,"School Selection",schools,false);
		
		setupschT.setText(lp.getString());
		try
		{
			lp.dispose();
			lp=null;
		}
		catch (Exception closemsl)
		{
			closemsl.printStackTrace();
		}

	}// setupschTMousePressed

	private void titlePageSchoolNameTFActionPerformed(ActionEvent evt)
	{
		
	}

	/**
	 * Closes any red help boxes, then prints the school whose number is in the title page field; a
	 * blank field sends an empty number to printPages.
	 */
	private void printBActionPerformed(ActionEvent evt)
	{
		DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
		try
		{
			try
			{
				scUtility.closeAll();
			}// try
			catch (Exception closeredbox)
			{
				
			}
			
			String schnumS = titlePageSchoolNumberTF.getText();
			if (schnumS == null)
				schnumS = "";
			schnumS = schnumS.trim();
			
			printPages(schnumS);
			
		}// try
		catch (Exception printerr)
		{
			printerr.printStackTrace();
			new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + printerr.toString(),true);
		}
		
		try
		{
			dm.setVisible(false);
			dm=null;
		}// try
		catch (Exception closedm)
		{
			
		}
		
	}// printBActionPerformed

    //end setup screen

    public void printPages(String schnumS)
    {
        // Builds five tables, one per report page, from headers and data the logic supplies for
        // schnumS, and fills the compiled report /jasper/stOptionsRpt.jasper with them as
        // parameters OPTTABLE to OPTTABLE5. The title table also serves as the main data source.
        // The result opens in a JasperViewer that does not end the program when closed.
        try
        {
            try
            {
                //column headers for each page of the report
                PamsData titleheadsPD = ologic.getTitlePrintHeaders();
                PamsData levlheadsPD = ologic.getLevelHeaders();
                PamsData progenrollheadsPD = ologic.getProgEnrollHeaders();
                PamsData acadheadsPD = ologic.getAcademicLevelHeaders();
                PamsData popheadsPD = ologic.getPopulationHeaders();
                Vector titleheadsV = new Vector(1,1);
                Vector levheadsV = new Vector(1,1);
                Vector progenrollheadsV = new Vector(1,1);
                Vector acadheadsV = new Vector(1,1);
                Vector popheadsV = new Vector(1,1);
                // Each header PamsData carries its column names in its first row; a null PamsData
                // leaves an empty header vector.
                if(titleheadsPD!=null){titleheadsV = (Vector) titleheadsPD.get_ROWS().elementAt(0);}
                if(levlheadsPD!=null){levheadsV = (Vector) levlheadsPD.get_ROWS().elementAt(0);}
                if(progenrollheadsPD!=null){progenrollheadsV = (Vector) progenrollheadsPD.get_ROWS().elementAt(0);}
                if(acadheadsPD!=null){acadheadsV = (Vector) acadheadsPD.get_ROWS().elementAt(0);}
                if(popheadsPD!=null){popheadsV = (Vector) popheadsPD.get_ROWS().elementAt(0);}
                if(titleheadsV==null){titleheadsV = new Vector(1,1);}
                if(levheadsV==null){levheadsV = new Vector(1,1);}
                if(progenrollheadsV==null){progenrollheadsV = new Vector(1,1);}
                if(acadheadsV==null){acadheadsV = new Vector(1,1);}
                if(popheadsV==null){popheadsV = new Vector(1,1);}

                //population page options
                HashMap popHM = new HashMap();
                // Population check marks are read straight from the screen as "true" or "false"
                // text, while the other pages are built by the logic from optHM.
                popHM.put("chosenskill",String.valueOf(popPageSkillPlaceStuParDecChosenCBox.isSelected()));
                popHM.put("stuparcapacity",String.valueOf(popPageSkillPlaceStuParDecCapacityCBox.isSelected()));
                popHM.put("stuparmeetsmin",String.valueOf(popPageSkillPlaceStuParDecMeetsMinCBox.isSelected()));
                popHM.put("stupardeemed",String.valueOf(popPageSkillPlaceStuParDecDeemedCBox.isSelected()));
                popHM.put("meets741",String.valueOf(popPageSkillPlaceStuParDecMeets741CBox.isSelected()));
                popHM.put("availskill",String.valueOf(popPageSkillPlaceIEPDecAvailCBox.isSelected()));
                popHM.put("iepcapacity",String.valueOf(popPageSkillPlaceIEPDecCapacityCBox.isSelected()));
                popHM.put("iepmeetsmin",String.valueOf(popPageSkillPlaceIEPDecMeetsMinCBox.isSelected()));

                //data for each page of the report
                PamsData titledataPD = ologic.getTitleData(optHM,schnumS,titleheadsV,asofdateS);
                // Every page's data is drawn from optHM for the same school number.
                PamsData leveldataPD = ologic.getLevelData(optHM,schnumS,levheadsV);
                PamsData progenrollPD = ologic.getProgEnrollData(optHM,schnumS,progenrollheadsV);
                PamsData acadPD = ologic.getProgAcademicLevelData(optHM,schnumS,acadheadsV);
                PamsData popPD = ologic.getPopulationData(optHM,schnumS,popheadsV,popHM);
                Vector titledataV = new Vector(1,1);
                Vector leveldataV = new Vector(1,1);
                Vector progenrolldataV = new Vector(1,1);
                Vector acaddataV = new Vector(1,1);
                Vector popdataV = new Vector(1,1);
                if(titledataPD!=null){titledataV = titledataPD.get_ROWS();}
                if(leveldataPD!=null){leveldataV = leveldataPD.get_ROWS();}
                if(progenrollPD!=null){progenrolldataV = progenrollPD.get_ROWS();}
                if(acadPD!=null){acaddataV = acadPD.get_ROWS();}
                if(popPD!=null){popdataV = popPD.get_ROWS();}
                if(titledataV==null){titledataV = new Vector(1,1);}
                if(leveldataV==null){leveldataV = new Vector(1,1);}
                if(progenrolldataV==null){progenrolldataV = new Vector(1,1);}
                if(acaddataV==null){acaddataV = new Vector(1,1);}
                if(popdataV==null){popdataV = new Vector(1,1);}

                String outasofdateS = asofdateS;
                if(outasofdateS==null){outasofdateS="";}
                outasofdateS = outasofdateS.trim();
                if(outasofdateS.equals("")){outasofdateS="NOT USED";}

                // Each page becomes a JTable only so that its model can feed a
                // JRTableModelDataSource.
                JTable prtTable = new JTable(titledataV,titleheadsV);
                JTable prtTable2 = new JTable(leveldataV,levheadsV);
                JTable prtTable3 = new JTable(progenrolldataV,progenrollheadsV);
                JTable prtTable4 = new JTable(acaddataV,acadheadsV);
                JTable prtTable5 = new JTable(popdataV,popheadsV);

                ResourceManager rm = null;
                try
                {
                    rm = new ResourceManager();
                }
                catch(Exception setrm){setrm.printStackTrace();}

                String districtNameS = "";
                try
                {
                    // The district name comes from entry 700 of the selected year and district; a
                    // failure prints and leaves it empty.
                    districtNameS = ologic.getSponsorSchoolName(schoolYearS,schoolDistrictS,"700",Master.getConnection());
                }
                catch(Exception getdistname){getdistname.printStackTrace();}
                if(districtNameS==null){districtNameS="";}
                districtNameS = districtNameS.trim();

                HashMap hm = new HashMap();
                hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
                hm.put("YEAR",schoolYearS);
                hm.put("DISTRICT",schoolDistrictS);
                hm.put("DISTRICTNAME",districtNameS);
                // Subreports are looked up under jasper/ and the check mark image under images/,
                // both relative paths.
                hm.put("SUBREPORT_DIR","jasper/");
                hm.put("checkmark_gif_location","images/");
                hm.put("OPTTABLE",new JRTableModelDataSource(prtTable.getModel()));
                hm.put("OPTTABLE2",new JRTableModelDataSource(prtTable2.getModel()));
                hm.put("OPTTABLE3",new JRTableModelDataSource(prtTable3.getModel()));
                hm.put("OPTTABLE4",new JRTableModelDataSource(prtTable4.getModel()));
                hm.put("OPTTABLE5",new JRTableModelDataSource(prtTable5.getModel()));
                JasperPrint jp;
                // ResourceManager only serves as the class whose getResourceAsStream finds the
                // compiled report on the classpath.
                jp = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/stOptionsRpt.jasper"),hm,
                                                  new JRTableModelDataSource(prtTable.getModel()));
                JasperViewer.viewReport(jp,false);
            }
            catch(JRException jrex)
            {
                jrex.printStackTrace();
                new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + jrex.toString(),true);
            }
            catch(Exception jasperprinterr)
            {
                System.out.println("in print button action code, exception jasperprinterr is:  " + jasperprinterr.toString());
                jasperprinterr.printStackTrace();
                new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + jasperprinterr.toString(),true);
            }
        }
        catch(Exception printpgs){printpgs.printStackTrace();}
    }

    /**
     * Shows the setup dialog again; its fields keep the previous choices.
     */
    private void setupBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            setupDial.setVisible(true);
        }
        catch(Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    private void helpBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            // The wait cursor covers the time the help screen takes to build.
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstOptionsReport");
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        }
        catch(Exception helpEx)
        {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(),"Unable to process the help system",true);
        }
    }

    /**
     * Closes help boxes, disposes the setup dialog, clears fields through closeall, then disposes
     * the frame. Failures in the first two steps are ignored so the window still closes.
     */
    private void quitBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            try
            {
                scUtility.closeAll();
            }
            catch(Exception closescu){}
            try
            {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            }
            catch(Exception removesetup){}
            closeall();
            this.setVisible(false);
            this.dispose();
        }
        catch(Exception quitaction){}
    }

    private void titlePageAddr1TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageAddr2TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageZipTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageCityTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageZip4TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageStateTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePagePrincipalNameTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageContactPhoneAreaCodeTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void titlePageContactNameTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void stuProfEnrPanelTookGedTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void partnerPanelPaidSkillTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void popPageLvlYrLvl2TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void popPageLvlYrLvl5TFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * Moves to the school after the shown one in optHM's sorted key order, after offering to save
     * changes. Keys sort as strings, so digits come before letters: keys 101, 205 and ALL go in
     * that order.
     */
    private void nextBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            // The save prompt uses the number still in the title field, before the screen changes.
            if(schDataChangedBool){askToSaveOnRecChange(currschnumS);}
            //show next
            if( (optHM==null) || (optHM.size()<=0) )
            {
                showDialog sd = new showDialog(getContentPane(),"No records were found to scroll",true);sd=null;
                return;
            }
            HashMap procHM = (HashMap) optHM.clone();
            Map sortedMap = new TreeMap(procHM);
            Iterator sIT = sortedMap.keySet().iterator();
            String schnumS = "";
            boolean notFoundBool = true;
            // Walks the keys until the shown one is met, then takes one more. With keys A, B, C
            // and B shown: A is passed, B matches, C is read and shown. If B is the last key the
            // user is told and nothing changes; if the shown number is not a key at all, the loop
            // ends and the same school is shown again.
            while(true)
            {
                schnumS = sIT.next().toString();
                if(schnumS==null){schnumS="";}
                schnumS = schnumS.trim();
                if(schnumS.equals(currschnumS))
                {
                    //it is the current record, get the next
                    if(sIT!=null&&sIT.hasNext())
                    {
                        schnumS = sIT.next().toString();
                        if(schnumS==null){schnumS="";}
                        schnumS = schnumS.trim();
                        currschnumS = schnumS;
                        notFoundBool = false;
                    } else { //past end
                        new showDialog(getContentPane(),"You are on the last record",true);
                        return;
                    }
                }
                if((!sIT.hasNext())||(!notFoundBool))
                {break;}
            }
            // The chosen key's inner map is shown; populateScreensInformation also clears the
            // changed flag.
            HashMap schinfoHM = (HashMap) sortedMap.get(currschnumS);
            populateScreensInformation(schinfoHM,currschnumS);
        }catch(Exception scrollnext){scrollnext.printStackTrace();}
    }

    private void titlePageSchoolNumberTFActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    /**
     * Moves to the school before the shown one by walking the sorted keys twice: the first pass
     * finds the shown key's 1-based position, and the second pass stops one position earlier.
     */
    private void prevBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            if(schDataChangedBool){askToSaveOnRecChange(currschnumS);}
            //show previous
            if( (optHM==null) || (optHM.size()<=0) )
            {
                showDialog sd = new showDialog(getContentPane(),"No records were found to scroll",true);sd=null;
                return;
            }
            HashMap procHM = (HashMap) optHM.clone();
            Map sortedMap = new TreeMap(procHM);
            Iterator sIT = null;
            String schnumS = "";
            boolean notFoundBool = true;
            int savecntrI = 0;
            // Trace with keys A, B, C and C shown: pass one counts A as 1, B as 2, C as 3 and
            // saves 3; pass two reads A at 1, then at count 2 = 3 - 1 takes B. Position 1 means
            // the first record. An unknown number leaves savecntrI at 0, no count reaches -1, and
            // the same school is shown again.
            for(int sI=0;sI<2;sI++)
            {
                sIT = sortedMap.keySet().iterator();
                notFoundBool=true;
                for(int cntrI=0;;)
                {
                    cntrI++;
                    if((sI>0)&&(cntrI==(savecntrI-1)))
                    {
                        schnumS = sIT.next().toString();
                        if(schnumS==null){schnumS="";}
                        schnumS = schnumS.trim();
                        currschnumS = schnumS;
                        notFoundBool = false;
                    } else {
                        //not what is wanted, just cycle through
                        String tschnumS = sIT.next().toString();
                        if(tschnumS==null){tschnumS="";}
                        tschnumS = tschnumS.trim();

                        if(tschnumS.equals(currschnumS))
                        {
                            //it is the current record
                            if(cntrI==1)
                            {
                                //cannot go back
                                new showDialog(getContentPane(),"You are on the first record",true);
                                return;
                            }
                            else
                            {
                                savecntrI = cntrI; //second pass, get previous
                                notFoundBool = false;
                            }
                        }
                    }
                    if((!sIT.hasNext())||(!notFoundBool))
                    {break;}
                }//inner loop over data
            }//outer loop over first and second pass
            HashMap schinfoHM = (HashMap) sortedMap.get(currschnumS);
            populateScreensInformation(schinfoHM,currschnumS);
        }catch(Exception scrollnext){scrollnext.printStackTrace();}
    }

    /**
     * Lets the user jump to any school from a picker, after offering to save the shown school's
     * edits. The choice must be on the setup list or be the totals page.
     */
    private void findBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            //ask to save on current record
            if(schDataChangedBool)
            {
                String currschnumS = titlePageSchoolNumberTF.getText();
                if(currschnumS==null){currschnumS="";}
                currschnumS = currschnumS.trim();
                askToSaveOnRecChange(currschnumS);
            }

            String tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS==null){tyrS="";}
            tyrS = tyrS.trim();
            String tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS==null){tdistS="";}
            tdistS = tdistS.trim();


            PamsData schools = SetupValue.getSchools(pcldlink,master.userSec,tyrS,tdistS);
            //if school is "700" (ISD), then add in the entry for the page of totals by school
            if((schools!=null)&&(schoolNumberS.equals("700")))
            {
                Vector allV = new Vector(1,1);
                allV.addElement("TOT");
                allV.addElement("TOTAL ALL SCHOOLS PAGE");
                schools.get_ROWS().insertElementAt(allV,0); //add it
                allV = null;
            }
            UIListPicker lp = new UIListPicker(this,"School Navigation",schools,true);

            String currschnumS = lp.getString();
            if(currschnumS==null){currschnumS="";}
            currschnumS = currschnumS.trim();
            if(currschnumS.equals("")){return;}
            try
            {
                lp.dispose();
                lp = null;
            }
            catch(Exception closemsl){closemsl.printStackTrace();}
            //check for schools on the master list at setup and for "ALL"
            String schlistS = setupschT.getText();
            if(schlistS==null){schlistS="";}
            schlistS = schlistS.trim();
            boolean schOnSetupBool = false;
            // The choice is compared exactly with each trimmed comma token of the setup list.
            if(!schlistS.equals(""))
            {
                StringTokenizer stok = new StringTokenizer(schlistS,",");
                if(stok.countTokens()>0)
                {
                    do
                    {
                        String schS = stok.nextToken();
                        if(schS==null){schS="";}
                        schS = schS.trim();
                        if(!schS.equals(""))
                        {
                            if(schS.equals(currschnumS))
                            {
                                schOnSetupBool = true;
                                break;
                            }
                        }
                    }while(stok.hasMoreTokens());
                }
            }

            if(currschnumS.equals("TOT"))
            {
                currschnumS="ALL";
            }
            if( (!currschnumS.equals("ALL")) && (!schOnSetupBool) )
            {
                new showDialog(getContentPane(),"School " + currschnumS + " was not selected for processing\n" + "on the setup screen",true);
                return;
            }
            // A school on the setup list that has no entry in optHM gets a message instead of a
            // page.
            if(optHM.containsKey(currschnumS))
            {
                HashMap schinfoHM = (HashMap) optHM.get(currschnumS);
                populateScreensInformation(schinfoHM,currschnumS);
            }
            else
            {
                new showDialog(getContentPane(),"No records were found for school " + currschnumS,true);
            }
        }
        catch(Exception findsch)
        {
            findsch.printStackTrace();
            new showDialog(getContentPane(),"Problem showing the school selection list.\n\nERROR:\n\n" + findsch.toString(),true);
        }
    }

    /**
     * Saves the shown school after a Yes: updateSchoolsHMapInfo copies the screen into optHM
     * first, then saveSchoolsData writes it. TOT is mapped to ALL, the key the totals are kept
     * under.
     */
    private void saveBActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
            String saveschoolS = titlePageSchoolNumberTF.getText();
            if(saveschoolS==null){saveschoolS="";}
            saveschoolS = saveschoolS.trim();
            int n = JOptionPane.showConfirmDialog(this,"Are you sure you wish to save the data for your\n" +
                                    "school " + saveschoolS + " ?","SAVE CONFIRMATION",JOptionPane.YES_NO_OPTION,
                                    JOptionPane.INFORMATION_MESSAGE);
            if(n!=0){return;} //no
            //yes to save
            if(saveschoolS.equals("TOT"))
            {
                saveschoolS="ALL";
            }
            updateSchoolsHMapInfo(saveschoolS);
            saveSchoolsData(saveschoolS);
        }
        catch(Exception showsaveerr)
        {
            showsaveerr.printStackTrace();
            showDialog sd2 = new showDialog(getContentPane(),"Unable to display the save dialog.\n\nERROR:\n\n" + showsaveerr.toString(),true);
            sd2 = null;
        }
    }

    /**
     * Offers a picker of the setup list's schools plus a TOT row, writes the pick into
     * saveSchoolsTF, and shows that school's page unless it is already shown, so the user sees
     * what will be saved.
     */
    private void saveSchoolsTFMousePressed(MouseEvent evt) {
        
        String schlistS = setupschT.getText();
        if(schlistS == null) { schlistS = ""; }
        schlistS = schlistS.trim();
        
        // Nothing can be saved before schools have been chosen on the setup screen.
        if(schlistS.equals("")) { new showDialog(saveDialog.getContentPane(),"No schools were selected for processing.\n\nUnable to show the schools to save list.\n",true); return; }       
        
        
        
        String tyrS = yearCombo.getSelectedItem().toString();
        if(tyrS == null) { tyrS = ""; }
        tyrS = tyrS.trim();
        
        
        
        String tdistS = districtCombo.getSelectedItem().toString();
        if(tdistS == null) { tdistS = ""; }
        tdistS = tdistS.trim();
        
        //get the schools listing
        PamsData schools = SetupValue.getSchools(pcldlink, master.userSec, tyrS, tdistS);

        Vector headV = new Vector(1,1);
        Vector dataV = new Vector(1,1);
        
       
        headV.addElement("schools");
        headV.addElement("name");        
        
        PamsData showschPD = new PamsData();
        showschPD.set_HEADER(headV);        
        
        if(schools != null && schools.getRowCount() > 0) {
            Vector schV = schools.get_ROWS();
            if(schV == null) { schV = new Vector(1,1); }
            if(schV.size() > 0) {
                for (int sI = 0; sI < schV.size(); sI++) {
                    Vector tV = (Vector) schV.elementAt(sI);

                    String schnumS = tV.elementAt(0).toString();
                    if(schnumS == null) { schnumS = ""; }
                    schnumS = schnumS.trim();

                    // The test is a substring check on the raw setup text, and each matching row
                    // is cloned so the picker works on its own copy.
                    if(schlistS.contains(schnumS)) {
                       dataV.addElement((Vector)tV.clone());                      
                   }                
                }
            }
        }
                     
     
      
        if(dataV == null) { dataV = new Vector(1,1); }
        if(dataV.size() < 1) {
            new showDialog(saveDialog.getContentPane(),"No school listing was generated for the school\nselection list for saving, using year " + tyrS + " and\n" +
                           "district " + tdistS + "\n\n" + "Unable to show the schools to save list.\n",true);
            return;
        }
        
        Vector allV  = new Vector(1,1);
       
        allV.addElement("TOT");
        allV.addElement("TOTAL ALL SCHOOLS PAGE");
        
        // The totals row is put first in the picker.
        dataV.insertElementAt(allV, 0);
        
        allV = null;
        
        showschPD.set_ROWS(dataV);   
        
        UIListPicker lp = new UIListPicker(setupDial,"Options Save School Selection",showschPD,true);
        
        saveSchoolsTF.setText(lp.getString());
        
        
        
       try {
           lp.dispose();          
           lp = null;
       }  catch ( Exception closemsl) { closemsl.printStackTrace(); }

       
       String selschS =  saveSchoolsTF.getText();
       if(selschS == null) { selschS = ""; }
       selschS = selschS.trim();
       if(selschS.equals("TOT")) {
           selschS = "ALL";
       }
                 
       
       String currschS = titlePageSchoolNumberTF.getText();
       if(currschS == null) { currschS = ""; }
       currschS = currschS.trim();       
       
       // The chosen school is already on screen, so there is nothing to reload.
       if(selschS.equals(currschS)) {
           return;
       }
       
       
       if(optHM.containsKey(selschS)) {
           HashMap schinfoHM = (HashMap) optHM.get(selschS);
           populateScreensInformation(schinfoHM,selschS);
       } else {
           new showDialog(getContentPane(),"No records were found for school " + selschS + " to save.", true);
       }                
       
       
    }

    /**
     * Hides the save dialog, confirms, and saves the school picked in saveSchoolsTF, with TOT
     * stored as ALL; the screen's values are copied into optHM before writing.
     */
    private void saveOkButtonActionPerformed(ActionEvent evt) {
        try {
            saveDialog.setVisible(false);
            
            String saveschoolS = saveSchoolsTF.getText();
            if(saveschoolS == null) { saveschoolS = ""; }
            saveschoolS = saveschoolS.trim();
                    
            if(saveschoolS.equals("")) { new showDialog(saveDialog.getContentPane(),"You must select a school to save.",true); return; }
            
            int n = JOptionPane.showConfirmDialog(
                saveDialog, "Are you sure you wish to save the data for your\nselected school ?",  "SAVE CONFIRMATION", JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE);
        
            if(n != JOptionPane.YES_OPTION) { saveDialog.setVisible(false); return; }

            if(saveschoolS.equals("TOT")) {
                saveschoolS = "ALL";
            } 

            
            updateSchoolsHMapInfo(saveschoolS);
            
            saveSchoolsData(saveschoolS);            
            
         }  catch ( Exception remodial) { remodial.printStackTrace(); }
                
    }

    private void saveCancelButtonActionPerformed(ActionEvent evt) {
        try {
            saveDialog.setVisible(false);        
        }  catch ( Exception remodial) { remodial.printStackTrace(); }        
    }

    private void titlePageContactPhoneLocalNumberTFActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Lists the user's saved option records for the chosen year and district in the load dialog,
     * after offering to save current edits. The load table's column names go to the logic as the
     * header list; with no saved rows the user is told and the dialog stays closed.
     */
    private void loadBActionPerformed(ActionEvent evt) {
        
        try {                          
            
            String currschnumS = titlePageSchoolNumberTF.getText();
            if(currschnumS == null) { currschnumS = ""; }
            currschnumS = currschnumS.trim();

            //if we have changed that data from the original then ask if they wish to save the changes
            if(schDataChangedBool) {
                askToSaveOnRecChange(currschnumS);
            }
            
            
            String tyrS = yearCombo.getSelectedItem().toString();
            if(tyrS == null) { tyrS = ""; }
            tyrS = tyrS.trim();
            
            
            String tdistS = districtCombo.getSelectedItem().toString();
            if(tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();


            Vector headersV = new Vector(1,1);
          
                
            try {
               for (int cI = 0; cI < loadSchoolTable.getModel().getColumnCount(); cI++) {
                    String headS = loadSchoolTable.getModel().getColumnName(cI);
                    if(headS == null) { headS = ""; }
                    headS = headS.trim();
                    headersV.addElement(headS);
               }
            }  catch ( Exception buildheaders) { buildheaders.printStackTrace();         
                                                 System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
                                               }                                   
            
          
           // The selected columns are year, district, school, school name and principal name,
           // shown after the load table's selection column.
           PamsData schoolsPD = ologic.getOptionalSchoolRecordForLoading(tyrS, tdistS, lognameS," opyear,opdistrict,opschool,opschname,opprincipalname ",
                                                                         " opyear,opdistrict, opschool ",headersV, new PCLDataLink(Master.getConnection()));
           
           if(schoolsPD.getRowCount() < 1) {  
               new showDialog(getContentPane(),"You have not saved any option reports.",true);
               return;
                       
           }
            
            
            createLoadSchoolSelectionTable(schoolsPD.get_ROWS(),getContentPane());           
            
            loadDialog.setSize(new Dimension(550,408));            
                
            
           loadDialog.setVisible(true);
           
            
        }  catch ( Exception loaderr) { loaderr.printStackTrace(); }  
        
        
    }

    /**
     * Read-only table model over a vector of row vectors, with row and column counts fixed at
     * construction, so rows added to the vector later are not shown. Column 0 is a Boolean
     * selection flag and the rest are text.
     */
    class optionsRptLooadSchoolTblModel extends AbstractTableModel {

        public optionsRptLooadSchoolTblModel(Vector dataSource, Vector headers,int numTableRows,int numTableCols) {
            
            obj = dataSource;
            h = headers;
            
            numRowsI = numTableRows;
            numColsI = numTableCols;
            
        }    
        
     public boolean isCellEditable(int row, int col) {

           
         return false;
         
 
     }
                    
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); 
   

      }
    
    
     /**
      * Stores a value with column 0 coerced to Boolean: only the exact text true gives TRUE, so
      * TRUE in capitals, null or anything else is stored as FALSE. Other columns store trimmed
      * text. The row vector is changed in place and listeners hear of that one cell.
      */
     public void setValueAt(Object tblObj, int myRowI, int myColI) {  
        
       
            
     try {           

         
            Object tmpObj = null;                       
            
            tmpObj = tblObj;
            
            String tmpS = "";
            
            if(tmpObj != null) {
            tmpS = tmpObj.toString();
            } else {
             tmpS = "";
            }
            if(tmpS == null) { tmpS = ""; }
            tmpS = tmpS.trim();       
            
            
        
            if(myColI == 0) {
                if(!tmpS.equals("true")) {
                    tmpS = "false";
                }


                  if(tmpS.equals("false")) {
                    tmpObj = new Boolean(false);               
                  } else {
                    tmpObj = new Boolean(true);            
                  }

            } else {
                tmpObj = tmpS;
            }
            
                

            Vector tmpV = new Vector(1,1);

            tmpV = (Vector) obj.elementAt(myRowI);

            tmpV.setElementAt(tmpObj, myColI);

            obj.setElementAt(tmpV,myRowI);

       
            try {
                fireTableCellUpdated(myRowI, myColI);
            }  catch ( Exception e) { 
                   System.out.println(e); 
                   System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");    
                   return;
            
                                   }                
                                
              
            tmpV = null;
            tmpObj = null;
            tmpS = null;                                          
           
        } catch (Exception setValueEx) {
            
             setValueEx.toString();
             System.out.println("TO TABLE:  in method 'setValueAt' of stuRosterTblHideModel for the school selection table, exception setValueEx is:  " + setValueEx.toString());        
        }   
       
    }
    


     
     /**
      * Column 0 reports Boolean so the table draws a check box there.
      */
     public Class getColumnClass(int col) {
         
         Class returnClass = String.class; 
         
         if(col == 0) {
             returnClass = Boolean.class;
         }
         
         return returnClass;
     }
     
     public String getColumnName(int col) {return h.elementAt(col).toString(); }
     
    
    
     Vector obj = new Vector(1,1);
     Vector h = new Vector(1,1);
    
     int numRowsI;                 
     int numColsI; 
     
                                 
       }

    /**
     * Loads the first checked row's school, taking the school number from column 3. The logic
     * merges the saved record into optHM for the current year, district and login, and that
     * school's map is shown. With nothing checked only the dialog closes.
     */
    private void loadOkButtonActionPerformed(ActionEvent evt) {
        try {                                    

           String loadschnumS = "";
           for (int rI = 0; rI < loadSchoolTable.getRowCount(); rI++) {

               
               String selS = loadSchoolTable.getModel().getValueAt(rI, 0).toString();
               if(selS == null) { selS = ""; }
               selS = selS.trim();

               if(!selS.equals("true")) {
                   selS = "false";
               }                 
               
               if(selS.equals("true")) {        
                   loadschnumS = loadSchoolTable.getModel().getValueAt(rI, 3).toString();
                   if(loadschnumS == null) { loadschnumS = ""; }
                   loadschnumS = loadschnumS.trim();  
                   break;
               }
           }

           if(!loadschnumS.equals("")) {

               // optHM is replaced by the map the logic returns, so other schools' entries stay as
               // the logic leaves them.
               optHM = ologic.loadOptionRecordToOptionHashMap(optHM, schoolYearS, schoolDistrictS, loadschnumS, lognameS, new PCLDataLink(Master.getConnection()));
               
               HashMap schinfoHM = (HashMap) optHM.get(loadschnumS);
               
               
               populateScreensInformation(schinfoHM,loadschnumS);
             
           }
      
           

            loadDialog.setVisible(false);
        }  catch ( Exception okact) { okact.printStackTrace(); } 
    }

    private void loadCancelButtonActionPerformed(ActionEvent evt) {
        try {
            loadDialog.setVisible(false);
        }  catch ( Exception remodial) { remodial.printStackTrace(); }         
    }

    private void popPageSkillPlaceStuParDecDeemedCBoxActionPerformed(ActionEvent evt) {
        
        
    }

    private void levelsPageLvl8FemaleTableMouseReleased(MouseEvent evt) {
        
    }

    private void rosterDisplayOkButtonActionPerformed(ActionEvent evt) {
        try { 
             rosterDisplayStudentDialog.setVisible(false);        
        }  catch ( Exception closeroster) { closeroster.printStackTrace(); }        
    }

    /**
     * Prints the student roster table through miscPrintJasperReport with a header made from the
     * dialog title and a subheader with year, district and school.
     */
    private void rosterDisplayPrintButtonActionPerformed(ActionEvent evt) {
        
        
        try {     
            
            
                try {
                    
                    scUtility scu = this.scu;
                    scUtility.closeAll();
                    this.scu = null;                    
                }  catch ( Exception closeredbox) {  }
                
                
               String schnumS = titlePageSchoolNumberTF.getText();
               if(schnumS == null) { schnumS = ""; }
               schnumS = schnumS.trim();
                
                
                String dialHeaderS = rosterDisplayStudentDialog.getTitle();
                if(dialHeaderS == null) { dialHeaderS = ""; }
                dialHeaderS = dialHeaderS.trim();             
                
               // The title ends with "  Sch:  " and the school number; that part is cut off so the
               // school shows only in the subheader. A title of Took GED Test  Sch:  101 leaves
               // Took GED Test as the header text.
               int schndxI = dialHeaderS.indexOf("Sch:");
               if(schndxI > -1) {
                   try {
                       dialHeaderS = dialHeaderS.substring(0, schndxI);
                   } catch (Exception remsch) {}
               }  
               
                String headerS = "Options Report Roster " + dialHeaderS;
            
                String subheaderS = "For Yr:  " + this.schoolYearS + 
                                    "  District " + this.schoolDistrictS + 
                                    "  School " + schnumS;
                
                String left1S = ""; 
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "";
                String footleft2S = "";
                
                // The footer carries the program name and the version label.
                String footright1S = "stOptionsReport  " + this.getVersion();
                       

                    new miscPrintJasperReport((JTable) rosterDisplayStudentTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S,footleft2S, footright1S,9,9);
            
            
        }  catch ( Exception printerr) { printerr.printStackTrace(); new showDialog(this.getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true); }
        
    }

    private void progEnrollPanelStuEnrTFActionPerformed(ActionEvent evt) {
        
        
    }

    /**
     * Clicking a count field opens the roster behind it; each handler like this one fills a flag
     * map and calls generateStudentRoster. Here only activeonly is true. Grade -2, age 0 and
     * ethnicity 0 are sent with no filter flags set.
     */
    private void progEnrollPanelStuEnrTFMousePressed(MouseEvent evt) {
        
            try {
              
            
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", true);
                preHM.put("inactiveonly", false);
                
                generateStudentRoster(preHM,"Active Student Enrollment");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * Same base map with inactiveonly true in place of activeonly.
     */
    private void progEnrollPanelDropOptTFMousePressed(MouseEvent evt) {
        
            try {
               
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                
                generateStudentRoster(preHM,"Dropped Options");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * Inactive students with the gedexitonly flag added.
     */
    private void progEnrollPanelExitGedOnlyTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("gedexitonly", true);

                
                generateStudentRoster(preHM,"Exited With GED Only");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * Neither the active nor the inactive restriction is set; filterspedonly is the only extra
     * flag.
     */
    private void progEnrollPanelSpecialPopTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("filterspedonly", true);

                
                generateStudentRoster(preHM,"Special Population");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                   
    }

    /**
     * No active restriction; the improvetabeonly flag selects the roster.
     */
    private void stuProfEnrPanelImpTabeScoreTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("improvetabeonly", true);
                
                generateStudentRoster(preHM,"Improved TABE Score");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * No active restriction; the tookgedtest flag selects the roster.
     */
    private void stuProfEnrPanelTookGedTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("tookgedtest", true);                

                
                generateStudentRoster(preHM,"Took GED Test");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * No active restriction; the jagcertificate flag selects the roster.
     */
    private void stuProfEnrPanelJagCertTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("jagcertificate", true);                

                
                generateStudentRoster(preHM,"JAG Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * Inactive students only, with the earnedwkreadycert flag.
     */
    private void stuProfEnrPanelEarnedReadyTFMousePressed(MouseEvent evt) {
        
            try {
              
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("earnedwkreadycert", true);                

                
                generateStudentRoster(preHM,"Earned Work Ready Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * No active restriction; the impiowascore flag selects the roster.
     */
    private void stuProfEnrPanelImpIowaScoreTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("impiowascore", true);                
                
                generateStudentRoster(preHM,"Improved IOWA Score");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * Inactive students only, with the passgedtest flag.
     */
    private void stuProfEnrPanelPassedGedTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", true);
                preHM.put("passgedtest", true);                
                
                generateStudentRoster(preHM,"Passed GED Test");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
    }

    /**
     * No active restriction; the earnedskillsibc flag selects the roster.
     */
    private void earnedSkPanelIbcTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("earnedskillsibc", true);                
                
                generateStudentRoster(preHM,"IBC Earned Skills Certificate");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }            
        
    }

    /**
     * The average rosters also need the averagegradespd table stored in the shown school's
     * academic map; it is added when present, and generateStudentRoster puts an empty PamsData in
     * its place otherwise. If optHM has no entry for the shown school, retHM is null and the catch
     * prints the exception.
     */
    private void acadPageAvgGdcomplWhTFMousePressed(MouseEvent evt) {
        
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("avggdcompletedwhite", true);
                
                // The school's map is looked up by the trimmed number in the title page field.
                HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
                
                HashMap acadHM = new HashMap();
                
                if(retHM.containsKey("acadlevelspage")) {
                    acadHM = (HashMap) retHM.get("acadlevelspage");
                }
                
                //get the averagepd
                try {                    
                   preHM.put("averagegradespd", (PamsData) acadHM.get("averagegradespd"));                    
                } catch (Exception addavgpd) {}
                
                // Only this roster title carries the school year.
                generateStudentRoster(preHM,"Average Grade Completed White For Year " + schoolYearS);
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                     
        
       
    }

    /**
     * Same as the white handler with avggdcompletedblack in place of the white flag.
     */
    private void acadPageAvgGdcomplBlackTFMousePressed(MouseEvent evt) {
        
            try {
             
                HashMap preHM = new HashMap();

                preHM.put("grade", -2);
                preHM.put("age", 0);
                preHM.put("ethnicity", 0);
                preHM.put("gender", "");
                preHM.put("activeonly", false);
                preHM.put("inactiveonly", false);
                preHM.put("avggdcompletedblack", true);
                
                
                HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
                
                HashMap acadHM = new HashMap();
                
                if(retHM.containsKey("acadlevelspage")) {
                    acadHM = (HashMap) retHM.get("acadlevelspage");
                }                
                
                //get the averagepd
                try {                    
                   preHM.put("averagegradespd", (PamsData) acadHM.get("averagegradespd"));                    
                } catch (Exception addavgpd) {}                
                           
                generateStudentRoster(preHM,"Average Grade Completed Black");
            }  catch ( Exception showstuenr) { showstuenr.printStackTrace(); }                     
        
    }

    /**
     * Same as the white handler with avggdcompletedother in place of the white flag.
     */
    private void acadPageAvgGdcomplOtherTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("avggdcompletedother", true);
            
            HashMap retHM = (HashMap) optHM.get(titlePageSchoolNumberTF.getText().trim());
            HashMap acadHM = new HashMap();

            if (retHM.containsKey("acadlevelspage")) 
                acadHM = (HashMap) retHM.get("acadlevelspage");
            
            // add in average grade / pd detail
            try {preHM.put("averagegradespd", (PamsData)acadHM.get("averagegradespd"));}
            catch(Exception addavgpd) {}
            
            generateStudentRoster(preHM, "Average Grade Completed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Academic page handlers pair a certificate flag (class, dual, work environment or completed
     * area) with testskillreged on Reg Ed fields, and with testskillwhite or testskillblack on the
     * white and black columns. Other columns set neither. All of them limit the roster to active
     * students.
     */
    private void acaPageIndRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Adds testskillblack in place of testskillwhite.
     */
    private void acaPageIndRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Reg Ed Other sets no white or black flag, so generateStudentRoster sends both as false.
     */
    private void acaPageIndRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Industry Based Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Spec Ed fields leave testskillreged out, so it goes to the logic as false.
     */
    private void acaPageIndSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Spec Ed black: class enrollment with testskillblack only.
     */
    private void acaPageIndSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Spec Ed other: class enrollment with no skill or ethnicity flag at all.
     */
    private void acaPageIndSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertclassenroll", true);
            generateStudentRoster(preHM, "Industry Based Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment counterpart of the class handlers: testindcertdualenroll with Reg Ed and
     * white.
     */
    private void acaPageDualRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment, Reg Ed, black.
     */
    private void acaPageDualRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment, Reg Ed, with no ethnicity flag.
     */
    private void acaPageDualRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment, Spec Ed, white: testskillreged is left out.
     */
    private void acaPageDualSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment, Spec Ed, black.
     */
    private void acaPageDualSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Dual enrollment, Spec Ed, other: only the certificate flag.
     */
    private void acaPageDualSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertdualenroll", true);
            generateStudentRoster(preHM, "Dual Enrollment/Articulated Credit Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment counterpart: testindcertwkenv with Reg Ed and white.
     */
    private void acaPageWkBasedRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment, Reg Ed, black.
     */
    private void acaPageWkBasedRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment, Reg Ed, no ethnicity flag.
     */
    private void acaPageWkBasedRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment, Spec Ed, white.
     */
    private void acaPageWkBasedSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment, Spec Ed, black.
     */
    private void acaPageWkBasedSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Work environment, Spec Ed, other: only the certificate flag.
     */
    private void acaPageWkBasedSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkenv", true);
            generateStudentRoster(preHM, "Work Based Learning Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area counterpart: testindcertwkcomplarea with Reg Ed and white.
     */
    private void acaPageCompAreaRegEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area, Reg Ed, black.
     */
    private void acaPageCompAreaRegEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area, Reg Ed, no ethnicity flag.
     */
    private void acaPageCompAreaRegEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillreged", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Reg Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area, Spec Ed, white.
     */
    private void acaPageCompAreaSpecEdWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillwhite", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area, Spec Ed, black.
     */
    private void acaPageCompAreaSpecEdBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            preHM.put("testskillblack", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed area, Spec Ed, other: only the certificate flag.
     */
    private void acaPageCompAreaSpecEdOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("testindcertwkcomplarea", true);
            generateStudentRoster(preHM, "Completed Area Of Certification Spec Ed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Totals use totalwhite with active students only and no certificate flag.
     */
    private void acaPageTotalWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalwhite", true);
            generateStudentRoster(preHM, "Academic Levels White Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Black total: totalblack with active students only.
     */
    private void acaPageTotalBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalblack", true);
            generateStudentRoster(preHM, "Academic Levels Black Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Other total: totalother with active students only.
     */
    private void acaPageTotalOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            preHM.put("totalother", true);
            generateStudentRoster(preHM, "Academic Levels Other Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * The overall total sends no flag beyond activeonly.
     */
    private void acaPageTotalEnrollTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", true);
            preHM.put("inactiveonly", false);
            generateStudentRoster(preHM, "Academic Levels Total");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Exit rosters set stuexitbydiplcerttype plus a test flag; GED taken leaves both the active
     * and inactive flags false and adds testexitedwhite.
     */
    private void acaPageStuExitedGedTakenWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            preHM.put("testexitedwhite", true);
            generateStudentRoster(preHM, "Students Exited GED Taken White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED taken, with testexitedblack.
     */
    private void acaPageStuExitedGedTakenBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            preHM.put("testexitedblack", true);
            generateStudentRoster(preHM, "Students Exited GED Taken Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED taken with neither exited ethnicity flag.
     */
    private void acaPageStuExitedGedTakenOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", false);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedtaken", true);
            generateStudentRoster(preHM, "Students Exited GED Taken Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED passed sets inactiveonly true, unlike the GED taken handlers.
     */
    private void acaPageStuExitedGedPassedWhTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            preHM.put("testexitedwhite", true);
            generateStudentRoster(preHM, "Students Exited GED Passed White");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED passed, with testexitedblack.
     */
    private void acaPageStuExitedGedPassedBlackTFMousePressed(java.awt.event.MouseEvent evt) 
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            preHM.put("testexitedblack", true);
            generateStudentRoster(preHM, "Students Exited GED Passed Black");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * GED passed with neither exited ethnicity flag.
     */
    private void acaPageStuExitedGedPassedOthTFMousePressed(java.awt.event.MouseEvent evt)
    {
        try
        {
            HashMap preHM = new HashMap();
            preHM.put("grade",  -2);        
            preHM.put("age", 0);        
            preHM.put("ethnicity", 0);        
            preHM.put("gender", "");        
            preHM.put("activeonly", false);
            preHM.put("inactiveonly", true);
            preHM.put("stuexitbydiplcerttype", true);
            preHM.put("testforgedpassed", true);
            generateStudentRoster(preHM, "Students Exited GED Passed Other");
        } 
        catch(Exception showstuenr)
        {
            showstuenr.printStackTrace();
        }    
    }

    /**
     * Completed industry certificate exits: inactive only, testforcomplindbasedcert, white.
     */
    private void acaPageStuExitedCompIndWhTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            preHM.put("testexitedwhite",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification White");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Completed industry certificate exits, black.
     */
    private void acaPageStuExitedCompIndBlackTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            preHM.put("testexitedblack",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification Black");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Completed industry certificate exits with neither ethnicity flag.
     */
    private void acaPageStuExitedCompIndOthTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",false);
            preHM.put("inactiveonly",true);
            preHM.put("stuexitbydiplcerttype",true);
            preHM.put("testforcomplindbasedcert",true);
            
            this.generateStudentRoster(preHM,"Completed An Industry Based Certification Other");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population rosters set studentpopulation for active students plus one selector, here
     * studentpardesc.
     */
    private void popPageSkillPlaceStuParDecTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("studentpardesc",true);
            
            this.generateStudentRoster(preHM,"Student/Parent Descision");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by iepteamdesc.
     */
    private void popPageSkillPlaceIEPDecTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("iepteamdesc",true);
            
            this.generateStudentRoster(preHM,"IEP Team Descision");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl1year.
     */
    private void popPageLvlYrLvl1TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl1year",true);
            
            this.generateStudentRoster(preHM,"Level I 1 Year");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl2year.
     */
    private void popPageLvlYrLvl2TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl2year",true);
            
            this.generateStudentRoster(preHM,"Level II 2 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl3year.
     */
    private void popPageLvlYrLvl3TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl3year",true);
            
            this.generateStudentRoster(preHM,"Level III 3 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl4year.
     */
    private void popPageLvlYrLvl4TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl4year",true);
            
            this.generateStudentRoster(preHM,"Level IV 4 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl5year.
     */
    private void popPageLvlYrLvl5TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl5year",true);
            
            this.generateStudentRoster(preHM,"Level V 5 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Population roster selected by lvl6year.
     */
    private void popPageLvlYrLvl6TFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            preHM.put("studentpopulation",true);
            preHM.put("lvl6year",true);
            
            this.generateStudentRoster(preHM,"Level VI 6 Years");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Personnel rosters send one test flag to generateOptionsPersonnelRoster together with the
     * field whose count decides whether there is anything to show.
     */
    private void numOptPersPanelCertTeasTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testcertteas",true);

            this.generateOptionsPersonnelRoster(preHM,"Certified Teachers",this.numOptPersPanelCertTeasTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Prints the personnel roster the same way the student roster is printed, using the personnel
     * dialog's title.
     */
    private void rosterDisplayPrintPersonnelButtonActionPerformed(ActionEvent evt) {
        try{
            
            try{
                scu.closeAll();
                scu = null;
            }catch(Exception closeredbox){
            }

            String schnumS = this.titlePageSchoolNumberTF.getText();
            if(schnumS == null)schnumS = "";
            schnumS = schnumS.trim();
            
            
            String dialHeaderS = this.rosterDisplayPersonnelDialog.getTitle();
            if(dialHeaderS == null)dialHeaderS = "";
            dialHeaderS = dialHeaderS.trim();
            
            // Drop the school part of the dialog title; the school goes in the subheader
            int schndxI = dialHeaderS.indexOf("Sch:");
            if(schndxI > -1){
                try{
                    dialHeaderS = dialHeaderS.substring(0,schndxI);
                }catch(Exception remsch){
                }
            }
            
            String headerS = "Options Report Roster " + dialHeaderS;
            String subheaderS = "For Yr:  " + this.schoolYearS + "  District " + this.schoolDistrictS + "  School " + schnumS;
            String left1S = "";
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "stOptionsReport  " + this.getVersion();
            
            new miscPrintJasperReport(this.rosterDisplayPersonnelTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,9,9);
        }catch(Exception printerr){
            printerr.printStackTrace();
            new showDialog(this.getContentPane(),"Problem printing the table.\n\nERROR:\n\n" + printerr.toString(),true);
        }
    }

    private void rosterDisplayPersonnelOkButtonActionPerformed(ActionEvent evt) {
        try{
            this.rosterDisplayPersonnelDialog.setVisible(false);
        }catch(Exception closeroster){
            closeroster.printStackTrace();
        }
    }

    /**
     * Personnel roster selected by testadminpers.
     */
    private void numOptPersPanelAdminTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testadminpers",true);

            this.generateOptionsPersonnelRoster(preHM,"Administrators",this.numOptPersPanelAdminTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Personnel roster selected by testotherpers.
     */
    private void numOptPersPanelOthPersTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testotherpers",true);

            this.generateOptionsPersonnelRoster(preHM,"Other Personnel",this.numOptPersPanelOthPersTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Personnel roster selected by testnoncertteas.
     */
    private void numOptPersPanelNonCertTeasTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testnoncertteas",true);

            this.generateOptionsPersonnelRoster(preHM,"Non-Certified Teachers",this.numOptPersPanelNonCertTeasTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Personnel roster selected by testcounselors.
     */
    private void numOptPersPanelCounselorsTFMousePressed(MouseEvent evt) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("testcounselors",true);

            this.generateOptionsPersonnelRoster(preHM,"Counselors",this.numOptPersPanelCounselorsTF);
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Both program comparison fields open the same active enrollment roster as the enrollment
     * field.
     */
    private void programCompPanel741gcacaTFMousePressed(MouseEvent e) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            
            this.generateStudentRoster(preHM,"Active Student Enrollment");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    private void programCompPanelWkPlaceReadTFMousePressed(MouseEvent e) {
        try{
            HashMap preHM = new HashMap();
            preHM.put("grade",-2);
            preHM.put("age",0);
            preHM.put("ethnicity",0);
            preHM.put("gender","");
            preHM.put("activeonly",true);
            preHM.put("inactiveonly",false);
            
            this.generateStudentRoster(preHM,"Active Student Enrollment");
        }catch(Exception showstuenr){
            showstuenr.printStackTrace();
        }
    }

    /**
     * Returns the sponsor district list for yearS. Example: with origDistrictS 045 and a non-empty
     * list, the result is just 045; an empty list stays empty for every district.
     */
    Vector readSponsorDistrictNumbers(String yearS,boolean orderbydistBool){
        Vector returnV = new Vector(1,1);
        try{
            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            returnV = dn.readSponsorDistrictNumbers(master.getConnection(),yearS,orderbydistBool);
        }catch(Exception readdistnums){
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }
        if(returnV == null)returnV = new Vector(1,1);
        // Only district 900 gets the full list; any other district sees just itself
        if(returnV.size() > 0 && !this.origDistrictS.equals("900")){
            returnV = new Vector(1,1);
            returnV.addElement(this.origDistrictS);
        }
        return returnV;
    }

    /**
     * Writes the row labels into column 0 of the four level tables, rows 0 to 5: Am Indian, Asian,
     * Black, Hispanic, Other, White. incrementAgeLevelCells and showGdLvlRoster both depend on
     * this row order.
     */
    void setLevelPageEthnicRowsValues(){
        try{
            for(int tblI=1; tblI<5; tblI++){
                JTable table = new JTable();
                if(tblI == 1){
                    table = this.levelsPageLvl8FemaleTable;
                }else if(tblI == 2){
                    table = this.levelsPageLvl8MaleTable;
                }else if(tblI == 3){
                    table = this.levelsPageLvl9FemaleTable;
                }else if(tblI == 4){
                    table = this.levelsPageLvl9MaleTable;
                }
                
                Vector detV = new Vector(1,1);
                for(int rowI=0; rowI<table.getRowCount(); rowI++){
                    String ethS = "";
                    if(rowI == 0){
                        ethS = "Am Indian";
                    }else if(rowI == 1){
                        ethS = "Asian";
                    }else if(rowI == 2){
                        ethS = "Black";
                    }else if(rowI == 3){
                        ethS = "Hispanic";
                    }else if(rowI == 4){
                        ethS = "Other";
                    }else if(rowI == 5){
                        ethS = "White";
                    }
                    
                    // Labels go through the model, which the level cell updates also use.
                    table.getModel().setValueAt(ethS,rowI,0);
                }  
            }
        }catch(Exception setlevels){
            setlevels.printStackTrace();
        }
    }

    /**
     * Reads years from SetupValue, keeping the trimmed first column of each row and dropping
     * blanks. With no rows, miscCreateYearVector builds a list from schoolYearS with the arguments
     * 5 and 7; an exception gives a list with one empty entry.
     */
    Vector getYears(){
        Vector yearV = new Vector(1,1);
        try{
            SetupValue sv = new SetupValue();
            PamsData ypd = sv.getYears(new PCLDataLink(master.getConnection()));
            sv = null;
            Vector yrV = new Vector(1,1);
            if(ypd != null){
                yrV = ypd.get_ROWS();
            }
            ypd = null;
            
            if(yrV.size() < 1){
                miscCreateYearVector yv = new miscCreateYearVector();
                yearV = yv.getYears(this.schoolYearS,5,7);
            }else{
                for(int yI=0; yI<yrV.size(); yI++){
                    Vector yV = (Vector) yrV.elementAt(yI);
                    if(yV == null)yV = new Vector(1,1);
                    if(yV.size() > 0){
                        String yrS = yV.elementAt(0).toString();
                        if(yrS == null)yrS = "";
                        yrS = yrS.trim();
                        if(!yrS.equals(""))yearV.addElement(yrS);
                    }
                }
            }
        }catch(Exception npe){
            yearV.addElement("");
        }
        if(yearV == null)yearV = new Vector(1,1);
        return yearV;
    }

    /**
     * Class tests use exact equality, so subclasses of JTextField or JCheckBox are left alone, and
     * nothing nested deeper than one panel is reached.
     */
    public void clearOptionPageTextFields(JPanel resetPanel){
        try{
            JTextField txtField;
            JPanel tmpPanel;
            JCheckBox cBox;

            // Clears the text fields and check boxes one panel level below resetPanel
            for(int pI=0; pI<resetPanel.getComponentCount(); pI++){
                Component maincomp = resetPanel.getComponent(pI);
                if(maincomp.getClass().equals(JPanel.class)){
                    tmpPanel = (JPanel) maincomp;
                    for(int cI=0; cI<tmpPanel.getComponentCount(); cI++){
                        Component mcomp = tmpPanel.getComponent(cI);
                        if(mcomp.getClass().equals(JTextField.class)){
                            txtField = (JTextField) mcomp;
                            txtField.setText("");
                        }else if(mcomp.getClass().equals(JCheckBox.class)){
                            cBox = (JCheckBox) mcomp;
                            cBox.setSelected(false);
                        }
                    }
                }
            }
        }catch(Exception resetpage){
            resetpage.printStackTrace();
        }
    }

    /**
     * Writes the screen's values for one school to the options database: as an update when a
     * record for the same year, district, school and login exists and the user agrees to
     * overwrite, otherwise as a new record.
     */
    void saveSchoolsData(String saveschoolS){
        Vector headV = new Vector(1,1);
        Vector dataV = new Vector(1,1);
        
        headV.addElement("saveschsinfo");
        
        try{
            if(saveschoolS == null)saveschoolS="";
            saveschoolS = saveschoolS.trim();
            if(saveschoolS.equals("TOT"))saveschoolS="ALL";        

            // The value vector is taken before the overwrite prompt, so it holds the screen as it
            // was when save started.
            Vector pagesinfoV = this.loadPagesInfoIntoVector();
            if(pagesinfoV == null)pagesinfoV = new Vector(1,1);

            HashMap eHM = new HashMap();
            eHM.put("year",this.schoolYearS);
            eHM.put("district",this.schoolDistrictS);
            eHM.put("schoolnum",saveschoolS);
            eHM.put("createdbywho",this.lognameS);

            stOptionsDatabaseUtility sutil = new stOptionsDatabaseUtility();
            PamsData existsPD = sutil.optionRecordExists(eHM,this.pcldlink);
            sutil = null;
            
            boolean recExistsBool = false;
            boolean updateBool = false;
            String existRecnumS = "";

            // The existence reply row holds "true" or "false" at 0 and the record number at 1; an
            // update needs both a true flag and a non-empty number.
            if(existsPD != null){
                Vector tV = existsPD.get_ROWS();
                if(tV == null)tV = new Vector(1,1);
                if(tV.size() > 0){
                    recExistsBool = Boolean.parseBoolean(tV.elementAt(0).toString());
                    if(recExistsBool){
                        existRecnumS = (String) tV.elementAt(1);
                        if(existRecnumS == null)existRecnumS = "";
                        existRecnumS = existRecnumS.trim();

                        if(!existRecnumS.equals("")){
                            int n = JOptionPane.showConfirmDialog(
                                this,
                                "A record for year " + this.schoolYearS + ", district " + this.schoolDistrictS + ", school " + saveschoolS + ",\n" +
                                "and user " + this.lognameS + " already exists.\n\n" +
                                "Do you wish to overwrite the existing record ?\n\n" +
                                "Select 'YES' to overwrite the record, or select\n" +
                                "'NO' to abort saving the record.",
                                "OVERWRITE CONFIRMATION",
                                JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);

                            // Declining the overwrite returns before the changed flag is cleared,
                            // so the edits still count as unsaved.
                            if (n != JOptionPane.YES_OPTION) {
                                return;
                            }else{
                                updateBool = true;
                            }
                        }
                    }
                }   
            }

            String savemsgS = "Problem saving the information";
            String errmsgS = "";
            if(updateBool)savemsgS = "Problem updating the information";

            boolean saveokBool = false;
            
            // The changed flag is cleared before the write, so a failed save does not prompt again
            // on navigation.
            this.schDataChangedBool = false;
            
            HashMap saveHM = new HashMap();
            saveHM.put("saveschool",saveschoolS);
            saveHM.put("year",this.schoolYearS);
            saveHM.put("district",this.schoolDistrictS);
            saveHM.put("logname",this.lognameS);
            saveHM.put("logip",this.logipS);
            saveHM.put("pagesinfovector",pagesinfoV);
            saveHM.put("createbyprogram","stOptionsReport");
            // An empty record number is sent for a new record; the update path uses the existing
            // number.
            saveHM.put("updaterecnum",existRecnumS);

            PamsData savePD = null;
            if(updateBool){
               savePD = this.ologic.updateOptionRecord(saveHM,this.pcldlink); 
            }else{
               savePD = this.ologic.saveOptionRecord(saveHM,this.pcldlink); 
            }
            
            // The reply row holds a success flag as text and an error message; a missing reply
            // leaves saveokBool false and reports the failure with an empty message.
            if(savePD != null){
                Vector tV = savePD.get_ROWS();
                if(tV == null)tV = new Vector(1,1);
                if(tV.size() > 0){
                    saveokBool = Boolean.parseBoolean(tV.elementAt(0).toString());
                    errmsgS = (String) tV.elementAt(1);
                }
                tV = null;
            }

            savePD = null;

            if(errmsgS == null)errmsgS = "";
            errmsgS = errmsgS.trim();
            if(saveokBool){
                savemsgS = "Your information has been saved.";
            }else{
                savemsgS = savemsgS + "\n\nERROR:\n\n" + errmsgS + "\n";
            }

            new showDialog(this.getContentPane(),savemsgS,true);
        }catch(Exception saveinfo){
            saveinfo.printStackTrace();
            new showDialog(this.getContentPane(),"Problem saving the information.\n\nERROR:\n\n" + saveinfo.toString(),true);
        }
    }

    /**
     * The eleven title page fields whose values are saved as text; loadPagesInfoIntoVector matches
     * against them by identity to tag entries "str".
     */
    Object[] getStringTextFieldObjects(){
        Object[] Objects=null;
        try{
            Objects = new Object[]{
                                   this.titlePageSchoolNameTF,
                                   this.titlePageAddr1TF,
                                   this.titlePageAddr2TF,
                                   this.titlePageCityTF,
                                   this.titlePageStateTF,
                                   this.titlePageZipTF,
                                   this.titlePageZip4TF,
                                   this.titlePagePrincipalNameTF,
                                   this.titlePageContactNameTF,
                                   this.titlePageContactPhoneAreaCodeTF,
                                   this.titlePageContactPhoneLocalNumberTF
            };
        }catch(Exception getstrtf){
            getstrtf.printStackTrace();
        }
        return Objects;
    }

/*****************************************************************************
 Loads the information based on pages for the report and returns as a vector
 ****************************************************************************/
    Vector loadPagesInfoIntoVector() {
        Vector retV = new Vector(1, 1);
        try {
            // This array's order is the save format: 11 title, 36 enrollment, 52 academic and 16
            // population entries, the sizes updateSchoolsHMapInfo passes to the logic. Moving or
            // adding a field here shifts every value after it.
            Object[] Objects = {
                titlePageSchoolNameTF,
                titlePageAddr1TF,
                titlePageAddr2TF,
                titlePageCityTF,
                titlePageStateTF,
                titlePageZipTF,
                titlePageZip4TF,
                titlePagePrincipalNameTF,
                titlePageContactNameTF,
                titlePageContactPhoneAreaCodeTF,
                titlePageContactPhoneLocalNumberTF,
                progEnrollPanelStuEnrTF,
                progEnrollPanelDropOptTF,
                progEnrollPanelExitGedOnlyTF,
                progEnrollPanelNumWaitingTF,
                progEnrollPanelSpecialPopTF,
                stuProfEnrPanelImpTabeScoreTF,
                stuProfEnrPanelTookGedTF,
                stuProfEnrPanelJagCertTF,
                stuProfEnrPanelEarnedReadyTF,
                stuProfEnrPanelImpIowaScoreTF,
                stuProfEnrPanelPassedGedTF,
                stuProfEnrPanelStusTakingWkKeysTF,
                earnedSkPanelIbcTF,
                earnedSkPanelApibcTF,
                earnedSkPanelDeAcTF,
                earnedSkPanelL1TF,
                earnedSkPanelL2TF,
                partnerPanelPaidAcaTF,
                partnerPanelPaidSkillTF,
                partnerPanelPaidCounselTF,
                partnerPanelPaidWkAssessTF,
                partnerPanelUnPaidAcaTF,
                partnerPanelUnPaidSkillTF,
                partnerPanelUnPaidCounselTF,
                partnerPanelUnPaidWkAssessTF,
                programCompPanel741gcacaTF,
                programCompPanelWkPlaceReadTF,
                numOptPersPanelCertTeasTF,
                numOptPersPanelAdminTF,
                numOptPersPanelOthPersTF,
                numOptPersPanelNonCertTeasTF,
                numOptPersPanelCounselorsTF,
                programTtlPanelOverallTF,
                programTtlPanelReadingTF,
                programTtlPanelMathTF,
                programTtlPanelLangTF,
                acadPageAvgGdcomplWhTF,
                acadPageAvgGdcomplBlackTF,
                acadPageAvgGdcomplOtherTF,
                acadPageNumGd14WhTF,
                acadPageNumGd14BlackTF,
                acadPageNumGd14OtherTF,
                acadPageNumGd58WhTF,
                acadPageNumGd58BlackTF,
                acadPageNumGd58OtherTF,
                acadPageNumGd912WhTF,
                acadPageNumGd912BlackTF,
                acadPageNumGd912OtherTF,
                acaPageIndRegEdWhTF,
                acaPageIndRegEdBlackTF,
                acaPageIndRegEdOthTF,
                acaPageIndSpecEdWhTF,
                acaPageIndSpecEdBlackTF,
                acaPageIndSpecEdOthTF,
                acaPageDualRegEdWhTF,
                acaPageDualRegEdBlackTF,
                acaPageDualRegEdOthTF,
                acaPageDualSpecEdWhTF,
                acaPageDualSpecEdBlackTF,
                acaPageDualSpecEdOthTF,
                acaPageWkBasedRegEdWhTF,
                acaPageWkBasedRegEdBlackTF,
                acaPageWkBasedRegEdOthTF,
                acaPageWkBasedSpecEdWhTF,
                acaPageWkBasedSpecEdBlackTF,
                acaPageWkBasedSpecEdOthTF,
                acaPageCompAreaRegEdWhTF,
                acaPageCompAreaRegEdBlackTF,
                acaPageCompAreaRegEdOthTF,
                acaPageCompAreaSpecEdWhTF,
                acaPageCompAreaSpecEdBlackTF,
                acaPageCompAreaSpecEdOthTF,
                acaPageTotalWhTF,
                acaPageTotalBlackTF,
                acaPageTotalOthTF,
                acaPageTotalEnrollTF,
                acaPageStuExitedGedTakenWhTF,
                acaPageStuExitedGedTakenBlackTF,
                acaPageStuExitedGedTakenOthTF,
                acaPageStuExitedGedPassedWhTF,
                acaPageStuExitedGedPassedBlackTF,
                acaPageStuExitedGedPassedOthTF,
                acaPageStuExitedCompIndWhTF,
                acaPageStuExitedCompIndBlackTF,
                acaPageStuExitedCompIndOthTF,
                acaPageStuExitedSpecIbcWhTF,
                acaPageStuExitedSpecIbcBlackTF,
                acaPageStuExitedSpecIbcOthTF,
                popPageSkillPlaceStuParDecTF,
                popPageSkillPlaceIEPDecTF,
                popPageSkillPlaceStuParDecChosenCBox,
                popPageSkillPlaceStuParDecCapacityCBox,
                popPageSkillPlaceStuParDecMeetsMinCBox,
                popPageSkillPlaceStuParDecDeemedCBox,
                popPageSkillPlaceStuParDecMeets741CBox,
                popPageSkillPlaceIEPDecAvailCBox,
                popPageSkillPlaceIEPDecCapacityCBox,
                popPageSkillPlaceIEPDecMeetsMinCBox,
                popPageLvlYrLvl1TF,
                popPageLvlYrLvl2TF,
                popPageLvlYrLvl3TF,
                popPageLvlYrLvl4TF,
                popPageLvlYrLvl5TF,
                popPageLvlYrLvl6TF
            };
            // Each entry becomes a pair of value and type: "str" for the title fields, "int" for
            // other text fields and "boolean" for check boxes.
            Object[] strtfObjs = getStringTextFieldObjects();
            for (int bI = 0; bI < Objects.length; bI++) {
                String valueS = "";
                String typeS = "int";
                if (Objects[bI].getClass() == JTextField.class) {
                    for (int toI = 0; toI < strtfObjs.length; toI++) {
                        if (Objects[bI] == strtfObjs[toI]) {
                            typeS = "str";
                            break;
                        }
                    }
                    valueS = ((JTextField)Objects[bI]).getText();
                    // The local phone number is saved as digits only, cut to seven characters:
                    // 123-4567 becomes 1234567.
                    if (Objects[bI] == titlePageContactPhoneLocalNumberTF) {
                        valueS = valueS.replace("-", "");
                        if (valueS.length() > 7) {
                            valueS = valueS.substring(0, 7);
                        }
                    }
                }
                else if (Objects[bI].getClass() == JCheckBox.class) {
                    valueS = String.valueOf(((JCheckBox)Objects[bI]).isSelected());
                    typeS = "boolean";
                }
                if (valueS == null) {
                    valueS = "";
                }
                valueS = valueS.trim();
                Vector tmpV = new Vector(1, 1);
                tmpV.addElement(valueS);
                tmpV.addElement(typeS);
                retV.addElement((Vector)tmpV.clone());
                tmpV = null;
            }
            // Level cells follow, table by table (grade 8 female, 8 male, 9 female, 9 male), row
            // by row from column 1, each typed int, with 0 saved as empty.
            for (int tI = 0; tI < 4; tI++) {
                JTable table = levelsPageLvl8FemaleTable;
                if (tI == 1) {
                    table = levelsPageLvl8MaleTable;
                }
                else if (tI == 2) {
                    table = levelsPageLvl9FemaleTable;
                }
                else if (tI == 3) {
                    table = levelsPageLvl9MaleTable;

                }
                for (int rI = 0; rI < table.getRowCount(); rI++) {
                    for (int hI = 1; hI < table.getColumnCount(); hI++) {
                        String valueS = table.getModel().getValueAt(rI, hI).toString();
                        if (valueS == null) {
                            valueS = "";
                        }
                        valueS = valueS.trim();
                        if (valueS.equals("0")) {
                            valueS = "";
                        }
                        Vector tmpV = new Vector(1, 1);
                        tmpV.addElement(valueS);
                        tmpV.addElement("int");
                        retV.addElement((Vector)tmpV.clone());
                        tmpV = null;
                    }
                }
            }
        }
        catch (Exception loadpages) {
            loadpages.printStackTrace();
        }
        if (retV == null) {
            retV = new Vector();
        }
        return retV;
    }

/*****************************************************************************
 Gets the list of text field parameters based on the text field objects
 ****************************************************************************/
    Vector getTextFieldParams(JTextField rptTF) {
        // Returns spaces allowed, digits only and maximum length for a field, in that order, for
        // textFieldKListener. The local number allows 8 characters and non-digits so a hyphen
        // fits, as in 123-4567. Any field not listed, which covers the count fields, takes no
        // spaces, digits only and up to 50 characters.
        Vector retV = new Vector(1, 1);
        if (rptTF == titlePageSchoolNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(46);//  maxlettersallowed
        }
        else if (rptTF == titlePageAddr1TF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(35);//  maxlettersallowed
        }
        else if (rptTF == titlePageAddr2TF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(35);//  maxlettersallowed
        }
        else if (rptTF == titlePageCityTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(30);//  maxlettersallowed
        }
        else if (rptTF == titlePageStateTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(2);//  maxlettersallowed
        }
        else if (rptTF == titlePageZipTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(5);//  maxlettersallowed
        }
        else if (rptTF == titlePageZip4TF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(4);//  maxlettersallowed
        }
        else if (rptTF == titlePagePrincipalNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(60);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactNameTF) {
            retV.addElement(true);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(60);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactPhoneAreaCodeTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(3);//  maxlettersallowed
        }
        else if (rptTF == titlePageContactPhoneLocalNumberTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(false); //number boxes only
            retV.addElement(8);//  maxlettersallowed
        }
        else if (rptTF == titlePageSchoolNumberTF) {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(9);//  maxlettersallowed
        }
        else {
            retV.addElement(false);//spacesallowed
            retV.addElement(true); //number boxes only
            retV.addElement(50);//  maxlettersallowed
        }
        return retV;
    }

/*****************************************************************************
 Registers the key listeners of all the text fields
 ****************************************************************************/
    void registerTextFieldsKeyListener() {
        // Every field in this list gets a key-release listener that runs textFieldKListener; a
        // field left out can be edited without being cleaned or marking the school as changed.
        try {
            Object[] textFields = {
                acaPageCompAreaRegEdBlackTF,
                acaPageCompAreaRegEdOthTF,
                acaPageCompAreaRegEdWhTF,
                acaPageCompAreaSpecEdBlackTF,
                acaPageCompAreaSpecEdOthTF,
                acaPageCompAreaSpecEdWhTF,
                acaPageDualRegEdBlackTF,
                acaPageDualRegEdOthTF,
                acaPageDualRegEdWhTF,
                acaPageDualSpecEdBlackTF,
                acaPageDualSpecEdOthTF,
                acaPageDualSpecEdWhTF,
                acaPageIndRegEdBlackTF,
                acaPageIndRegEdOthTF,
                acaPageIndRegEdWhTF,
                acaPageIndSpecEdBlackTF,
                acaPageIndSpecEdOthTF,
                acaPageIndSpecEdWhTF,
                acaPageStuExitedCompIndBlackTF,
                acaPageStuExitedCompIndOthTF,
                acaPageStuExitedCompIndWhTF,
                acaPageStuExitedGedPassedBlackTF,
                acaPageStuExitedGedPassedOthTF,
                acaPageStuExitedGedPassedWhTF,
                acaPageStuExitedGedTakenBlackTF,
                acaPageStuExitedGedTakenOthTF,
                acaPageStuExitedGedTakenWhTF,
                acaPageStuExitedSpecIbcBlackTF,
                acaPageStuExitedSpecIbcOthTF,
                acaPageStuExitedSpecIbcWhTF,
                acaPageTotalBlackTF,
                acaPageTotalEnrollTF,
                acaPageTotalOthTF,
                acaPageTotalWhTF,
                acaPageWkBasedRegEdBlackTF,
                acaPageWkBasedRegEdOthTF,
                acaPageWkBasedRegEdWhTF,
                acaPageWkBasedSpecEdBlackTF,
                acaPageWkBasedSpecEdOthTF,
                acaPageWkBasedSpecEdWhTF,
                acadPageAvgGdcomplBlackTF,
                acadPageAvgGdcomplOtherTF,
                acadPageAvgGdcomplWhTF,
                acadPageNumGd14BlackTF,
                acadPageNumGd14OtherTF,
                acadPageNumGd14WhTF,
                acadPageNumGd58BlackTF,
                acadPageNumGd58OtherTF,
                acadPageNumGd58WhTF,
                acadPageNumGd912BlackTF,
                acadPageNumGd912OtherTF,
                acadPageNumGd912WhTF,
                earnedSkPanelApibcTF,
                earnedSkPanelDeAcTF,
                earnedSkPanelIbcTF,
                earnedSkPanelL1TF,
                earnedSkPanelL2TF,
                numOptPersPanelAdminTF,
                numOptPersPanelCertTeasTF,
                numOptPersPanelCounselorsTF,
                numOptPersPanelNonCertTeasTF,
                numOptPersPanelOthPersTF,
                partnerPanelPaidAcaTF,
                partnerPanelPaidCounselTF,
                partnerPanelPaidSkillTF,
                partnerPanelPaidWkAssessTF,
                partnerPanelUnPaidAcaTF,
                partnerPanelUnPaidCounselTF,
                partnerPanelUnPaidSkillTF,
                partnerPanelUnPaidWkAssessTF,
                popPageLvlYrLvl1TF,
                popPageLvlYrLvl2TF,
                popPageLvlYrLvl3TF,
                popPageLvlYrLvl4TF,
                popPageLvlYrLvl5TF,
                popPageLvlYrLvl6TF,
                popPageSkillPlaceIEPDecTF,
                popPageSkillPlaceStuParDecTF,
                progEnrollPanelDropOptTF,
                progEnrollPanelExitGedOnlyTF,
                progEnrollPanelNumWaitingTF,
                progEnrollPanelSpecialPopTF,
                progEnrollPanelStuEnrTF,
                programCompPanel741gcacaTF,
                programCompPanelWkPlaceReadTF,
                programTtlPanelLangTF,
                programTtlPanelMathTF,
                programTtlPanelOverallTF,
                programTtlPanelReadingTF,
                stuProfEnrPanelEarnedReadyTF,
                stuProfEnrPanelImpIowaScoreTF,
                stuProfEnrPanelImpTabeScoreTF,
                stuProfEnrPanelJagCertTF,
                stuProfEnrPanelPassedGedTF,
                stuProfEnrPanelStusTakingWkKeysTF,
                stuProfEnrPanelTookGedTF,
                titlePageAddr1TF,
                titlePageAddr2TF,
                titlePageCityTF,
                titlePageContactNameTF,
                titlePageContactPhoneAreaCodeTF,
                titlePageContactPhoneLocalNumberTF,
                titlePagePrincipalNameTF,
                titlePageSchoolNameTF,
                titlePageSchoolNumberTF,
                titlePageStateTF,
                titlePageZip4TF,
                titlePageZipTF
            };
            for (int bI = 0; bI < textFields.length; bI++) {
                JTextField textField = (JTextField)textFields[bI];
                textField.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        textFieldKListener(evt);
                    }
                });
            }
        }
        catch (Exception regtfkeyl) {
            regtfkeyl.printStackTrace();
        }
    }

/*****************************************************************************
 Key listener control on any of the text fields
 ****************************************************************************/
    private void textFieldKListener(java.awt.event.KeyEvent evt) {
        // Cleans a field after each key release and marks the school's data as changed, even when
        // the key changed nothing.
        try {
            schDataChangedBool = true;
            JTextField valueTF = (JTextField)evt.getSource();
            String value = valueTF.getText();
            if (value == null) {
                value = "";
            }
            boolean allowspacesBool = true;
            boolean numbersOnlyBool = false;
            int valueboxMaxLimitI = 60;
            Vector tinfoV = getTextFieldParams(valueTF);
            if (tinfoV == null) {
                tinfoV = new Vector(1, 1);
            }
            if (tinfoV.size() > 0) {
                try {
                    allowspacesBool = Boolean.parseBoolean(tinfoV.elementAt(0).toString());
                    numbersOnlyBool = Boolean.parseBoolean(tinfoV.elementAt(1).toString());
                    valueboxMaxLimitI = Integer.parseInt(tinfoV.elementAt(2).toString());
                }
                catch (Exception gettfinfo) {
                    gettfinfo.printStackTrace();
                }
            }
            // Spaces are removed from fields that do not allow them, so a zip typed as 12 345
            // becomes 12345.
            if (!allowspacesBool && (value.indexOf(" ", 0) > -1)) {
                value = value.replaceAll(" ", "");
                try {
                    valueTF.setText(value);
                }
                catch (Exception resetboxspc) {
                    resetboxspc.printStackTrace();
                }
            }
            boolean mschednumscheckedBool = false;
            // Digits-only fields lose their first non-digit character and the scan restarts until
            // none is left: 12a3b becomes 123b, then 123. A backspace character is kept.
            if (numbersOnlyBool) {
                mschednumscheckedBool = true;
                if (!value.equals("")) {
                    boolean hasnonnumericBool = true;
                    do {
                        boolean foundnonnumBool = false;
                        for (int cI = 0; cI < value.length(); cI++) {
                            char tchar = value.charAt(cI);
                            if (!Character.isDigit(tchar)) {
                                if (tchar != KeyEvent.VK_BACK_SPACE) {
                                    foundnonnumBool = true;
                                    String repstrS = String.valueOf(tchar).toString();
                                    if (repstrS == null) {
                                        repstrS = "";
                                    }
                                    repstrS = repstrS.trim();
                                    String p1S = value.substring(0, value.indexOf(repstrS, 0));
                                    String p2S = "";
                                    try {
                                        p2S = value.substring(value.indexOf(repstrS, 0) + 1);
                                    }
                                    catch (Exception getspart) {
                                    }
                                    value = p1S + p2S;
                                    value = value.trim();
                                    try {
                                        valueTF.setText(value);
                                    }
                                    catch (Exception resetboxspc2) {
                                        resetboxspc2.printStackTrace();
                                    }
                                    break;
                                }
                            }

                        }
                        if (!foundnonnumBool) {
                            hasnonnumericBool = false;
                        }
                    }
                    while (hasnonnumericBool);
                }
            }
            // The text is then cut to the maximum length, so a six-digit zip keeps its first five
            // digits.
            if ((valueboxMaxLimitI > -1) && (value.length() > valueboxMaxLimitI)) {
                try {
                    value = value.substring(0, valueboxMaxLimitI);
                    valueTF.setText(value);
                }
                catch (Exception resetboxmax) {
                    resetboxmax.printStackTrace();
                }

            }
        }
        catch (Exception klist) {
            klist.printStackTrace();
        }
    }

	/**
	 * Despite the name, these are action listeners: ticking any of these population boxes marks
	 * the school's data as changed.
	 */
	void registerCheckBoxKeyListener(){
		try{
			Object[] cbFields = {

					popPageSkillPlaceIEPDecAvailCBox,
					popPageSkillPlaceIEPDecCapacityCBox,
					popPageSkillPlaceIEPDecMeetsMinCBox,
					popPageSkillPlaceStuParDecCapacityCBox,
					popPageSkillPlaceStuParDecChosenCBox,
					popPageSkillPlaceStuParDecDeemedCBox,
					popPageSkillPlaceStuParDecMeets741CBox,
					popPageSkillPlaceStuParDecMeetsMinCBox

			};

			for (int bI = 0; bI < cbFields.length; bI++) {

				JCheckBox cBox = (JCheckBox) cbFields[bI];

				cBox.addActionListener(new ActionListener(){

					public void actionPerformed(ActionEvent e) {
						schDataChangedBool = true;
					}});
			}
		}
		catch(Exception regtfkeyl){
			regtfkeyl.printStackTrace();

		}
	}

	/**
	 * On mouse release over a level table cell, opens the roster behind that cell; the title
	 * prefix names the table.
	 */
	void registerLevTableMouseReleasedListener(){
		try{

			Object[] tables = {

					levelsPageLvl8FemaleTable,
					levelsPageLvl8MaleTable,
					levelsPageLvl9FemaleTable,
					levelsPageLvl9MaleTable

			};

			for (int bI = 0; bI < tables.length; bI++) {

				final JTable tbl = (JTable) tables[bI];

				tbl.addMouseListener(new MouseAdapter() {

					public void mouseReleased(MouseEvent me){

						int selrowI = tbl.getSelectedRow();
						int selcolI = tbl.getSelectedColumn();

						// A release with no selected cell does nothing.
						if((selrowI > -1) && (selcolI > -1)){

							String titleS = "Level 8 Female ";

							if(tbl == levelsPageLvl8MaleTable){
								titleS = "Level 8 Male ";
							}
							else if(tbl == levelsPageLvl9FemaleTable){
								titleS = "Level 9 Female ";
							}
							else if (tbl == levelsPageLvl9MaleTable){
								titleS = "Level 9 Male ";
							}


							showGdLvlRoster(tbl,selrowI,selcolI,titleS);
						}
					}
				});
			}
		}
		catch(Exception lvltblsaction){
			lvltblsaction.printStackTrace();
			new showDialog(getContentPane(), "Problem displaying the student roster.\n\nERROR:\n\n" + lvltblsaction.toString(), true);

		}
	}

	/**
	 * Turns a level table cell into roster filters: the table gives grade 8 or 9 and gender F or
	 * M, the column gives the age and the row gives the ethnic code, the reverse of
	 * incrementAgeLevelCells.
	 */
	void showGdLvlRoster(JTable tbl, int rowI, int colI,String titleS){

		try{

			// Column 0 holds the row labels, not counts.
			if(colI < 1)
				return;

			int gradeI = 8;

			if ((tbl == levelsPageLvl9FemaleTable) || (tbl == levelsPageLvl9MaleTable))
				gradeI = 9;

			String genderS = "F";

			if ((tbl == levelsPageLvl8MaleTable) || (tbl == levelsPageLvl9MaleTable))
				genderS = "M";


			Object countO = tbl.getModel().getValueAt(rowI,colI);
			String countS = (countO == null) ? null : countO.toString();

			if(countS == null)
				countS = "";

			// Blank cells are counts of zero, so no roster is opened for them.
			if(countS.equals(""))
				return;

			// columns map to ages, rows to ethnicity codes
			int ageI = 16;
			// Column 1 is age 16, 2 is 17, 3 is 18, and 4 is sent as 19 for the above-18 column.
			// Rows 0, 1, 2, 3 and 5 give codes 4, 3, 1, 2 and 0; row 4, the Other row, is sent as
			// 5. Example: row 2, column 2 of the grade 8 female table gives grade 8, age 17, code
			// 1, F.
			int ethI = 4;

			String titleageS = "Age 16 ";

			if(colI == 2){
				ageI = 17;
				titleageS = "Age 17 ";
			}
			else if(colI == 3){
				ageI = 18;
				titleageS = "Age 18 ";
			}
			else if (colI == 4){
				ageI = 19;
				titleageS = "Age 18+ ";
			}

			titleS = titleS + titleageS;

			String titleethS = "Eth 4";

			if(rowI == 1){
				ethI = 3;
				titleethS = "Eth 3";
			}
			else if(rowI == 2){
				ethI = 1;
				titleethS = "Eth 1";
			}
			else if (rowI == 3){
				ethI = 2;
				titleethS = "Eth 2";
			}
			else if (rowI == 4){
				ethI = 5;
				titleethS = "Eth Oth";
			}
			else if (rowI == 5){
				ethI = 0;
				titleethS = "Eth 0";
			}

			titleS = titleS + titleethS;


			HashMap preHM = new HashMap();

			preHM.put("grade",gradeI);
			preHM.put("age",ageI);
			preHM.put("ethnicity",ethI);
			preHM.put("gender",genderS);
			preHM.put("activeonly",true);
			preHM.put("inactiveonly",false);
			// All four filter flags are on, unlike the page field handlers, and the map carries
			// optHM's avgallrecsPD table.
			preHM.put("filterage",true);
			preHM.put("filterethnic",true);	
			preHM.put("filtergrade",true);
			preHM.put("filtergender",true);

			preHM.put("processingLevelPage",true);
			preHM.put("avgallrecsPD",optHM.get("avgallrecsPD"));

			generateStudentRoster(preHM,titleS);

		}
		catch(Exception showgdrost){
			showgdrost.printStackTrace();
			new showDialog(getContentPane(), "Problem generating the student grade roster.\n\nERROR:\n\n" + showgdrost.toString(), true);


		}
	}

	/**
	 * Hides any open roster, turns preHM into the logic's criteria with every flag present (absent
	 * ones as false), fetches the roster for the shown school, and shows it in the student dialog
	 * titled with rosterTitleS and the school number.
	 */
	void generateStudentRoster(HashMap preHM, String rosterTitleS){

		try{

			try{
				rosterDisplayStudentDialog.setVisible(false);
			}
			catch(Exception hidedial){
			}

			try{
				// The old column menu comes off so each new roster adds exactly one.
				rosterDisplayButtonPanel.remove(hideB);
			}
			catch(Exception remhid){
			}	


			Vector headersV = new Vector(1,1);

			// The column names now in the roster table go to the logic as headersv.
			try{
				for (int cI = 0; cI < rosterDisplayStudentTable.getModel().getColumnCount(); cI++){

					String headS = rosterDisplayStudentTable.getModel().getColumnName(cI);

					if(headS == null)
						headS = "";

					headS = headS.trim();

					headersV.addElement(headS);

				}
			}
			catch(Exception buildheaders){
				buildheaders.printStackTrace();
				System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
			}


			String currschnumS = titlePageSchoolNumberTF.getText();

			if(currschnumS == null)
				currschnumS = "";

			currschnumS = currschnumS.trim();

			HashMap mhm = new HashMap();

			mhm.put("year",schoolYearS);
			mhm.put("district",schoolDistrictS);
			mhm.put("asofdate",asofdateS);
			mhm.put("adminyear",defIowaYearS);
			mhm.put("school",currschnumS);

			// grade, age, ethnicity, gender, activeonly and inactiveonly must be in preHM; a
			// missing one throws and the error dialog is shown.
			mhm.put("grade",Integer.parseInt(preHM.get("grade").toString()));
			mhm.put("age",Integer.parseInt(preHM.get("age").toString()));
			mhm.put("ethnicity",Integer.parseInt(preHM.get("ethnicity").toString()));
			mhm.put("gender",preHM.get("gender").toString());
			mhm.put("headersv",headersV);

			mhm.put("activeonly",Boolean.parseBoolean(preHM.get("activeonly").toString()));
			mhm.put("inactiveonly",Boolean.parseBoolean(preHM.get("inactiveonly").toString()));

			// Vocational result sets are passed along when the enrollment page kept them under
			// vocrshm, otherwise an empty map.
			HashMap retHM = (HashMap) optHM.get(currschnumS);

			HashMap enrollHM = new HashMap();

			HashMap vocationalResultSetsHM = new HashMap();

			if(retHM.containsKey("enrollpage"))
				enrollHM = (HashMap) retHM.get("enrollpage");

			if(enrollHM.containsKey("vocrshm"))
				vocationalResultSetsHM = (HashMap) enrollHM.get("vocrshm");

			mhm.put("vocationalresultsethm",vocationalResultSetsHM);

			// Each remaining flag is read from boolean text; keys not in preHM become false so the
			// logic always sees the full set.
			if(preHM.containsKey("filterage"))
				mhm.put("filterage",Boolean.parseBoolean(preHM.get("filterage").toString()));
			else
				mhm.put("filterage",false);			

			if(preHM.containsKey("filterethnic"))
				mhm.put("filterethnic",Boolean.parseBoolean(preHM.get("filterethnic").toString()));
			else
				mhm.put("filterethnic",false);

			if(preHM.containsKey("filterspedonly"))
				mhm.put("filterspedonly",Boolean.parseBoolean(preHM.get("filterspedonly").toString()));
			else
				mhm.put("filterspedonly",false);

			if(preHM.containsKey("gedexitonly"))
				mhm.put("gedexitonly",Boolean.parseBoolean(preHM.get("gedexitonly").toString()));
			else
				mhm.put("gedexitonly",false);


			if(preHM.containsKey("filtergrade"))
				mhm.put("filtergrade",Boolean.parseBoolean(preHM.get("filtergrade").toString()));
			else
				mhm.put("filtergrade",false);


			if(preHM.containsKey("filtergender"))
				mhm.put("filtergender",Boolean.parseBoolean(preHM.get("filtergender").toString()));
			else
				mhm.put("filtergender",false);


			if(preHM.containsKey("improvetabeonly"))
				mhm.put("improvetabeonly",Boolean.parseBoolean(preHM.get("improvetabeonly").toString()));
			else
				mhm.put("improvetabeonly",false);

			if(preHM.containsKey("tookgedtest"))
				mhm.put("tookgedtest",Boolean.parseBoolean(preHM.get("tookgedtest").toString()));
			else
				mhm.put("tookgedtest",false);
			
			if(preHM.containsKey("jagcertificate"))
				mhm.put("jagcertificate",Boolean.parseBoolean(preHM.get("jagcertificate").toString()));
			else
				mhm.put("jagcertificate",false);
			
			if(preHM.containsKey("earnedwkreadycert"))
				mhm.put("earnedwkreadycert",Boolean.parseBoolean(preHM.get("earnedwkreadycert").toString()));
			else
				mhm.put("earnedwkreadycert",false);
			
			if(preHM.containsKey("impiowascore"))
				mhm.put("impiowascore",Boolean.parseBoolean(preHM.get("impiowascore").toString()));
			else
				mhm.put("impiowascore",false);
			
			if(preHM.containsKey("passgedtest"))
				mhm.put("passgedtest",Boolean.parseBoolean(preHM.get("passgedtest").toString()));
			else
				mhm.put("passgedtest",false);
			
			if(preHM.containsKey("earnedskillsibc"))
				mhm.put("earnedskillsibc",Boolean.parseBoolean(preHM.get("earnedskillsibc").toString()));
			else
				mhm.put("earnedskillsibc",false);
			
			if(preHM.containsKey("avggdcompletedwhite"))
				mhm.put("avggdcompletedwhite",Boolean.parseBoolean(preHM.get("avggdcompletedwhite").toString()));
			else
				mhm.put("avggdcompletedwhite",false);
			
			if(preHM.containsKey("avggdcompletedblack"))
				mhm.put("avggdcompletedblack",Boolean.parseBoolean(preHM.get("avggdcompletedblack").toString()));
			else
				mhm.put("avggdcompletedblack",false);
			
			if(preHM.containsKey("avggdcompletedother"))
				mhm.put("avggdcompletedother",Boolean.parseBoolean(preHM.get("avggdcompletedother").toString()));
			else
				mhm.put("avggdcompletedother",false);	
			
			// The average grade table is passed when present; otherwise an empty PamsData with no
			// header and no rows.
			if(preHM.containsKey("averagegradespd"))
				mhm.put("averagegradespd",(PamsData) preHM.get("averagegradespd"));
			else{
				Vector hV = new Vector(1,1);
				Vector dV = new Vector(1,1);
				mhm.put("averagegradespd",new PamsData(hV,dV));
			}
			
			if(preHM.containsKey("testindcertclassenroll"))
				mhm.put("testindcertclassenroll",Boolean.parseBoolean(preHM.get("testindcertclassenroll").toString()));
			else
				mhm.put("testindcertclassenroll",false);
			
			if(preHM.containsKey("testindcertdualenroll"))
				mhm.put("testindcertdualenroll",Boolean.parseBoolean(preHM.get("testindcertdualenroll").toString()));
			else
				mhm.put("testindcertdualenroll",false);
			
			if(preHM.containsKey("testindcertwkenv"))
				mhm.put("testindcertwkenv",Boolean.parseBoolean(preHM.get("testindcertwkenv").toString()));
			else
				mhm.put("testindcertwkenv",false);
			
			if(preHM.containsKey("testindcertwkcomplarea"))
				mhm.put("testindcertwkcomplarea",Boolean.parseBoolean(preHM.get("testindcertwkcomplarea").toString()));
			else
				mhm.put("testindcertwkcomplarea",false);
			
			if(preHM.containsKey("testskillreged"))
				mhm.put("testskillreged",Boolean.parseBoolean(preHM.get("testskillreged").toString()));
			else
				mhm.put("testskillreged",false);
			
			if(preHM.containsKey("testskillwhite"))
				mhm.put("testskillwhite",Boolean.parseBoolean(preHM.get("testskillwhite").toString()));
			else
				mhm.put("testskillwhite",false);
			
			if(preHM.containsKey("testskillblack"))
				mhm.put("testskillblack",Boolean.parseBoolean(preHM.get("testskillblack").toString()));
			else
				mhm.put("testskillblack",false);
			
			if(preHM.containsKey("totalwhite"))
				mhm.put("totalwhite",Boolean.parseBoolean(preHM.get("totalwhite").toString()));
			else
				mhm.put("totalwhite",false);
			
			if(preHM.containsKey("totalblack"))
				mhm.put("totalblack",Boolean.parseBoolean(preHM.get("totalblack").toString()));
			else
				mhm.put("totalblack",false);
			
			if(preHM.containsKey("totalother"))
				mhm.put("totalother",Boolean.parseBoolean(preHM.get("totalother").toString()));
			else
				mhm.put("totalother",false);
			
			if(preHM.containsKey("stuexitbydiplcerttype"))
				mhm.put("stuexitbydiplcerttype",Boolean.parseBoolean(preHM.get("stuexitbydiplcerttype").toString()));
			else
				mhm.put("stuexitbydiplcerttype",false);
			
			
			if(preHM.containsKey("testforgedtaken"))
				mhm.put("testforgedtaken",Boolean.parseBoolean(preHM.get("testforgedtaken").toString()));
			else
				mhm.put("testforgedtaken",false);
			
			if(preHM.containsKey("testforgedpassed"))
				mhm.put("testforgedpassed",Boolean.parseBoolean(preHM.get("testforgedpassed").toString()));
			else
				mhm.put("testforgedpassed",false);
			
			if(preHM.containsKey("testforcomplindbasedcert"))
				mhm.put("testforcomplindbasedcert",Boolean.parseBoolean(preHM.get("testforcomplindbasedcert").toString()));
			else
				mhm.put("testforcomplindbasedcert",false);
			
			if(preHM.containsKey("testforspecifprogibc"))
				mhm.put("testforspecifprogibc",Boolean.parseBoolean(preHM.get("testforspecifprogibc").toString()));
			else
				mhm.put("testforspecifprogibc",false);
			
			if(preHM.containsKey("testexitedwhite"))
				mhm.put("testexitedwhite",Boolean.parseBoolean(preHM.get("testexitedwhite").toString()));
			else
				mhm.put("testexitedwhite",false);
			
			if(preHM.containsKey("testexitedblack"))
				mhm.put("testexitedblack",Boolean.parseBoolean(preHM.get("testexitedblack").toString()));
			else
				mhm.put("testexitedblack",false);
			
			if(preHM.containsKey("studentpopulation"))
				mhm.put("studentpopulation",Boolean.parseBoolean(preHM.get("studentpopulation").toString()));
			else
				mhm.put("studentpopulation",false);
			
			if(preHM.containsKey("studentpardesc"))
				mhm.put("studentpardesc",Boolean.parseBoolean(preHM.get("studentpardesc").toString()));
			else
				mhm.put("studentpardesc",false);
			
			if(preHM.containsKey("iepteamdesc"))
				mhm.put("iepteamdesc",Boolean.parseBoolean(preHM.get("iepteamdesc").toString()));
			else
				mhm.put("iepteamdesc",false);
			
			if(preHM.containsKey("lvl1year"))
				mhm.put("lvl1year",Boolean.parseBoolean(preHM.get("lvl1year").toString()));
			else
				mhm.put("lvl1year",false);
			
			if(preHM.containsKey("lvl2year"))
				mhm.put("lvl2year",Boolean.parseBoolean(preHM.get("lvl2year").toString()));
			else
				mhm.put("lvl2year",false);
			
			if(preHM.containsKey("lvl3year"))
				mhm.put("lvl3year",Boolean.parseBoolean(preHM.get("lvl3year").toString()));
			else
				mhm.put("lvl3year",false);
			
			if(preHM.containsKey("lvl4year"))
				mhm.put("lvl4year",Boolean.parseBoolean(preHM.get("lvl4year").toString()));
			else
				mhm.put("lvl4year",false);
			
			if(preHM.containsKey("lvl5year"))
				mhm.put("lvl5year",Boolean.parseBoolean(preHM.get("lvl5year").toString()));
			else
				mhm.put("lvl5year",false);
			
			if(preHM.containsKey("lvl6year"))
				mhm.put("lvl6year",Boolean.parseBoolean(preHM.get("lvl6year").toString()));
			else
				mhm.put("lvl6year",false);
						
			if(preHM.containsKey("processingLevelPage"))
				mhm.put("processingLevelPage",Boolean.parseBoolean(preHM.get("processingLevelPage").toString()));
			else
				mhm.put("processingLevelPage",false);

			if(preHM.containsKey("avgallrecsPD"))
				mhm.put("avgallrecsPD", preHM.get("avgallrecsPD"));
			else
				mhm.put("avgallrecsPD", null);



			// The roster is built from the three result sets of the last setup run.
			PamsData rosterPD = ologic.getOptionalStudentRosterForDisplay(mhm,Master.getConnection(),oRS,iowaRS,testscoresRS);

			// An empty roster only informs the user; the dialog stays hidden.
			if(rosterPD.getRowCount() < 1){
				new showDialog(getContentPane(), "No students were found for display.", true);
				return;
			}

			createRosterDisplayStudentTable(rosterPD.get_ROWS(),getContentPane());

			// The title ends with "  Sch:  " and the school, which the print handler cuts off
			// again.
			rosterDisplayStudentDialog.setTitle(rosterTitleS + "  Sch:  " + currschnumS);
			rosterDisplayStudentDialog.setSize(new Dimension(960,500));
			rosterDisplayStudentDialog.setVisible(true);

		}
		catch(Exception showgdlvlrost){
			showgdlvlrost.printStackTrace();
			new showDialog(getContentPane(), "Problem generating the student roster.\n\nERROR:\n\n" + showgdlvlrost.toString(), true);

		}
	}

    /**
     * Shows the personnel roster for one category of the shown school. The criteria carry the five
     * processed personnel maps from the school's enrollment map, the pinfopd and pesitpospd tables
     * from optHM, and the test flags, absent ones as false.
     */
    void generateOptionsPersonnelRoster(HashMap preHM, String rosterTitleS, JTextField actionTF)
    {
        try
        {
            try
            {
                rosterDisplayPersonnelDialog.setVisible(false);

            } catch (Exception hidedial)
            {

            }

            // The count field gates the roster: an empty field, which is how a zero count is
            // shown, returns with a message.
            String cntS = actionTF.getText();
            if (cntS == null)
            {
                cntS = "";
            }
            cntS = cntS.trim();
            if (cntS.equals(""))
            {
                new showDialog(this.getContentPane(), "No personnel were found to display", true);
                return;
            }

            Vector headersV = new Vector(1, 1);
            try
            {
                //..set the headers vector..
                for (int cI = 0; cI < rosterDisplayPersonnelTable.getModel().getColumnCount(); cI++)
                {
                    String headS = rosterDisplayPersonnelTable.getModel().getColumnName(cI);
                    if (headS == null)
                    {
                        headS = "";
                    }
                    headS = headS.trim();
                    headersV.addElement(headS);
                }

            } catch (Exception buildheaders)
            {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            //..pass the school year, school district and school selected..
            String currschnumS = titlePageSchoolNumberTF.getText();
            if (currschnumS == null)
            {
                currschnumS = "";
            }
            currschnumS = currschnumS.trim();
            HashMap mhm = new HashMap();
            mhm.put("year", schoolYearS);
            mhm.put("district", schoolDistrictS);
            mhm.put("asofdate", asofdateS);
            mhm.put("school", currschnumS);
            mhm.put("headersv", headersV);
            HashMap retHM = (HashMap) optHM.get(currschnumS);
            HashMap enrollHM = new HashMap();
            if (retHM.containsKey("enrollpage"))
            {
                enrollHM = (HashMap) retHM.get("enrollpage");
            }
            HashMap certteasHM = new HashMap();
            HashMap noncertteasHM = new HashMap();
            HashMap adminHM = new HashMap();
            HashMap counselHM = new HashMap();
            HashMap otherpersHM = new HashMap();
            if (enrollHM.containsKey("certteasprocessed"))
            {
                certteasHM = (HashMap) enrollHM.get("certteasprocessed");
            }
            if (enrollHM.containsKey("noncertteasprocessed"))
            {
                noncertteasHM = (HashMap) enrollHM.get("noncertteasprocessed");
            }
            if (enrollHM.containsKey("adminprocessed"))
            {
                adminHM = (HashMap) enrollHM.get("adminprocessed");
            }
            if (enrollHM.containsKey("counselprocessed"))
            {
                counselHM = (HashMap) enrollHM.get("counselprocessed");
            }
            if (enrollHM.containsKey("otherpersprocessed"))
            {
                otherpersHM = (HashMap) enrollHM.get("otherpersprocessed");
            }

            mhm.put("certteasprocessed", certteasHM);
            mhm.put("noncertteasprocessed", noncertteasHM);
            mhm.put("adminprocessed", adminHM);
            mhm.put("counselprocessed", counselHM);
            mhm.put("otherpersprocessed", otherpersHM);
            mhm.put("pinfopd", (PamsData) this.optHM.get("pinfopd"));
            mhm.put("pesitpospd", (PamsData) this.optHM.get("pesitpospd"));

            //..now set the flags from the preHM..
            if (preHM.containsKey("testcertteas"))
            {
                mhm.put("testcertteas", Boolean.parseBoolean(preHM.get("testcertteas").toString()));
            } else
            {
                mhm.put("testcertteas", false);
            }
            if (preHM.containsKey("testadminpers"))
            {
                mhm.put("testadminpers", Boolean.parseBoolean(preHM.get("testadminpers").toString()));
            } else
            {
                mhm.put("testadminpers", false);
            }

            if (preHM.containsKey("testotherpers"))
            {
                mhm.put("testotherpers", Boolean.parseBoolean(preHM.get("testotherpers").toString()));
            } else
            {
                mhm.put("testotherpers", false);
            }

            if (preHM.containsKey("testnoncertteas"))
            {
                mhm.put("testnoncertteas", Boolean.parseBoolean(preHM.get("testnoncertteas").toString()));
            } else
            {
                mhm.put("testnoncertteas", false);
            }

            if (preHM.containsKey("testcounselors"))
            {
                mhm.put("testcounselors", Boolean.parseBoolean(preHM.get("testcounselors").toString()));
            } else
            {
                mhm.put("testcounselors", false);
            }

            // The personnel roster uses master's connection and none of the student result sets.
            PamsData rosterPD = ologic.getOptionalRosterForPersonnelDisplay(mhm, master
                    .getConnection());
            if (rosterPD.getRowCount() < 1)
            {
                new showDialog(this.getContentPane(), "No employees were found for display.", true);
                return;
            }
            //..we got a valid roster..
            createRosterDisplayPersonnelTable(rosterPD.get_ROWS(), this.getContentPane());
            rosterDisplayPersonnelDialog.setTitle(rosterTitleS + "  Sch:  " + currschnumS);
            rosterDisplayPersonnelDialog.setSize(new Dimension(960, 500));
            rosterDisplayPersonnelDialog.setVisible(true);
        } catch (Exception showgdlvlrost)
        {
            showgdlvlrost.printStackTrace();
            new showDialog(this.getContentPane(),
                    "Problem generating the student roster.\n\nERROR:\n\n"
                            + showgdlvlrost.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: askToSaveOnRecChange
    //**************************************************************************
    void askToSaveOnRecChange(String currschnumS)
    {
        // Asks whether to save the shown school's edits before leaving it; Yes copies the screen
        // into optHM and writes it. The changed flag is cleared either way, so a No is not asked
        // again for the same edits.
        try
        {

            int answer = javax.swing.JOptionPane.showConfirmDialog(this, "Information for school "
                    + currschnumS + " has changed.\n" + "Do you wish to save your changes before\n"
                    + "changing schools ?", "SAVE CONFIRMATION",
                    javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE);
            //..user clicked 'YES'..
            if (answer == JOptionPane.YES_OPTION)
            {
                //..update the school hashmap records..
                updateSchoolsHMapInfo(currschnumS);
                //..now save it..
                saveSchoolsData(currschnumS);

            }

            schDataChangedBool = false;
        } catch (Exception asksave)
        {
            asksave.printStackTrace();
        }
    }

    //**************************************************************************
    // Function Name: updateSchoolsHMapInfo
    //**************************************************************************
    void updateSchoolsHMapInfo(String currschnumS)
    {
        // Copies the screen values into optHM for currschnumS. The page sizes tell the logic how
        // to split the flat vector: 11 title, 36 enrollment, 52 academic and 16 population values
        // in loadPagesInfoIntoVector's order, with the level cells after them.
        try
        {
            //..create hashmap to hold page size info for optHM update process..
            HashMap pagecontrolsSizeHM = new HashMap();
            pagecontrolsSizeHM.put("titlepage", new Integer(11));
            pagecontrolsSizeHM.put("enrollpage", new Integer(36));
            pagecontrolsSizeHM.put("acadpage", new Integer(52));
            pagecontrolsSizeHM.put("populationpage", new Integer(16));
            // optHM is replaced by the map the logic returns.
            optHM = ologic.updateHashMapsFromPages(optHM, this.loadPagesInfoIntoVector(),
                    pagecontrolsSizeHM, currschnumS);
        } catch (Exception uphmaps)
        {
            uphmaps.printStackTrace();
            new showDialog(this.getContentPane(), "Problem storing your changes.\n\nERROR:\n\n"
                    + uphmaps.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: showSaveDialog
    //**************************************************************************
    void showSaveDialog()
    {
        // Opens the save dialog at 310 by 175 with an empty school choice.
        try
        {
            saveDialog.setSize(new Dimension(310, 175));
            saveSchoolsTF.setText("");
            saveDialog.setVisible(true);
        } catch (Exception showsdial)
        {
            showsdial.printStackTrace();

        }
    }

    //**************************************************************************
    // Function Name: createLoadSchoolSelectionTable
    //**************************************************************************
    void createLoadSchoolSelectionTable(Vector tblrowsV, final Container inpane)
    {

        // Replaces the load table with a new one over tblrowsV, keeping the old table's column
        // names, wrapped in a sorter, with one-check selection, Excel clipboard support and fixed
        // widths for six columns: selection, year, district, school, name and principal.
        try
        {
            //..get the rows that were saved and use myTblHeadersV to validate them..
            Vector myTblHeadersV = new Vector(1, 1);
            try
            {
                for (int cI = 0; cI < loadSchoolTable.getModel().getColumnCount(); cI++)
                {
                    String headS = loadSchoolTable.getModel().getColumnName(cI);
                    if (headS == null)
                    {
                        headS = "";
                    }
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            } catch (Exception buildheaders)
            {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }

            try
            {
                // An empty or null row list becomes one row of empty strings so the table still
                // draws its columns.
                if (tblrowsV == null)
                {
                    tblrowsV = new Vector(1, 1);
                }
                //..now check to make sure we got a valid vector..
                if (tblrowsV.size() < 1)
                {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < myTblHeadersV.size(); hI++)
                    {
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }

            } catch (Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //..destroy it..remove the scroll pane..
            try
            {
                // The old scroll pane comes off before the new one is added, so only one table
                // shows.
                loadSchoolSelPanel.remove(loadSchoolScrollPane);
            } catch (Exception scrollRmEx)
            {
            }

            //.. try to destroy the table..
            loadSchoolTable.removeAll();
            //..refresh the panel..
            loadSchoolSelPanel.revalidate();
            loadSchoolSelPanel.repaint();
            //..now recreate the load school table..
            loadSchoolTable = new JTable(new optionsRptLooadSchoolTblModel(tblrowsV, myTblHeadersV,
                    tblrowsV.size(), myTblHeadersV.size()));

            // ..replace the model with the sortModel..
            grTableSorter schsorter = new grTableSorter(loadSchoolTable.getModel());
            loadSchoolTable.setModel(schsorter);

            // set up the header that the table uses for column selection
            schsorter.setTableHeader(loadSchoolTable.getTableHeader());

            loadSchoolTable.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        //..get selected row, toggle value for the selection field..
                        int selectedRowI = loadSchoolTable.getSelectedRow();
                        if (selectedRowI > -1)
                        {
                            for (int rowI = 0; rowI < loadSchoolTable.getRowCount(); rowI++)
                            {
                                if (rowI != selectedRowI)
                                {
                                    loadSchoolTable.getModel().setValueAt(new Boolean(false), rowI,
                                            0);
                                } else
                                {
                                    String tmpS = loadSchoolTable.getValueAt(rowI, 0).toString();
                                    if (tmpS == null)
                                    {
                                        tmpS = "";
                                    }
                                    tmpS = tmpS.trim();
                                    if (tmpS.trim().equals("false"))
                                    {
                                        loadSchoolTable.getModel().setValueAt(new Boolean(true), rowI, 0);
                                    } else
                                    {
                                        loadSchoolTable.getModel().setValueAt(new Boolean(false), rowI, 0);
                                    }
                                }
                            }
                        }

                    } catch (Exception schselvalueChanged)
                    {
                        System.out
                                .println("in 'mousePressed' for loadSchoolTable, Exception schselvalueChanged is:  "
                                        + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }

                }

            });

            //..let user copy 'n' paste with the best of 'em on Excel 'cha know..
            try
            {
                ExcelAdapter myAd = new ExcelAdapter(loadSchoolTable);

            } catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\n"
                        + "screen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            //..columns may not be reordered..
            JTableHeader aHeader = loadSchoolTable.getTableHeader();
            // Header dragging is off, so columns keep the positions the widths below are set by.
            aHeader.setReorderingAllowed(false);
            loadSchoolTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            loadSchoolTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            loadSchoolScrollPane = new JScrollPane(loadSchoolTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            int cI = 0;
            TableColumn column = null;

            //..now that we've got the table, customize it...
            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Year");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("District number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(170);
            column.setWidth(170);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Principal's name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);

            //..whew, it's finally done...
            loadSchoolSelPanel.add(loadSchoolScrollPane);
            loadSchoolSelPanel.revalidate();
            loadSchoolSelPanel.repaint();

        } catch (Exception createrentblallerr)
        {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createLoadSchoolSelectionTable', exception createrentblallerr is: "
                    + createrentblallerr.toString());
            new showDialog(inpane, "Unable to show the load school selection table."
                    + "\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: createTableHeadersSetColsVis
    //**************************************************************************
    void createTableHeadersSetColsVis()
    {
        // Rebuilds the roster header list from listTableHeaders and marks every column visible, so
        // each new roster starts with all 24 columns shown.
        try
        {
            //..allocate memory for the vector for the column names..
            rosterTblHeadersV = new Vector(1, 1);
            StringTokenizer headerTokens = new StringTokenizer(listTableHeaders, ",");
            int len = headerTokens.countTokens();
            columnsVisible = new boolean[len];
            for (int ii = 0; ii < len; ii++)
            {
                String s = headerTokens.nextToken();
                if (s == null)
                {
                    s = "";
                }
                s = s.trim();
                //..add the headers to the vector..
                rosterTblHeadersV.addElement(s);
                columnsVisible[ii] = true;
            }

        } catch (Exception buildheaders)
        {
            buildheaders.printStackTrace();
            System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
        }
    }

    //**************************************************************************
    //    Function Name: createRosterDisplayStudentTable
    //**************************************************************************
    void createRosterDisplayStudentTable(Vector tblrowsV, Container inpane)
    {
        // Builds a new roster table: rows go into a two-dimensional array with as many columns as
        // headers, then into a hide-capable model behind a click-to-sort header. A new column menu
        // is added to the button panel and widths are set for the visible columns.
        try
        {
            createTableHeadersSetColsVis();

            try
            {
                if (tblrowsV == null)
                {
                    tblrowsV = new Vector(1, 1);
                }
                //..now check to make sure we got a valid vector..
                if (tblrowsV.size() < 1)
                {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < rosterTblHeadersV.size(); hI++)
                    {
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }

            } catch (Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //..destroy it..remove the scroll pane..
            try
            {
                rosterDisplayTableStudentPanel.remove(rosterDisplayStudentScrollPane);
            } catch (Exception scrollRmEx)
            {
            }
            //.. try to destroy the table..
            rosterDisplayStudentTable.removeAll();
            //..refresh the panel..
            rosterDisplayTableStudentPanel.revalidate();
            rosterDisplayTableStudentPanel.repaint();

            // VOV2MDObjectArray turns the row vectors into an array of rows by header count
            // columns.
            Object trows[][] = new VOV2MDObjectArray().fixVector(tblrowsV, tblrowsV.size(),
                    rosterTblHeadersV.size());

            //..we got a table to display..now make a table...
            stuRosterTblHideModel = new miscTableHide(trows, rosterTblHeadersV);
            //..if they want to sort...
            TableSorter stuDetailTblSorter = new TableSorter(stuRosterTblHideModel);
            rosterDisplayStudentTable = new JTable(stuDetailTblSorter);
            stuDetailTblSorter.addMouseListenerToHeaderInTable(rosterDisplayStudentTable);

            //..let user copy 'n' paste with the best of 'em on Excel 'cha know..
            try
            {
                ExcelAdapter myAd = new ExcelAdapter(rosterDisplayStudentTable);

            } catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\n"
                        + "roster table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            JTableHeader aHeader = rosterDisplayStudentTable.getTableHeader();

            rosterDisplayStudentTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            rosterDisplayStudentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            rosterDisplayStudentScrollPane = new JScrollPane(rosterDisplayStudentTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            //..create the menu and menu items..
            JMenu columnsMenu = this.createMenus(rosterDisplayStudentTable, rosterTblHeadersV);
            hideB = new ComboMenuBar(columnsMenu, new java.awt.Color(139, 229, 184));
            hideB.setBackground(rosterDisplayButtonPanel.getBackground());
            hideB.setMargin(new Insets(0, 0, 0, 0));
            hideB.setPreferredSize(new Dimension(100, 23));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());

            rosterDisplayButtonPanel.add(hideB, null);
            // Every column is visible at this point, so the model shows the full set.
            stuRosterTblHideModel.updateColumnsVisible(columnsVisible);

            setColumnWidth();

            rosterDisplayTableStudentPanel.add(rosterDisplayStudentScrollPane);
            rosterDisplayTableStudentPanel.revalidate();
            rosterDisplayTableStudentPanel.repaint();

        } catch (Exception createrentblallerr)
        {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createRosterDisplayStudentTable', exception createrentblallerr is: "
                    + createrentblallerr.toString());
            new showDialog(inpane, "Unable to show the student roster table."
                    + "\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }
    }

    //**************************************************************************
    //    Function Name: setColumnWidth
    //**************************************************************************
    void setColumnWidth()
    {
        // Sets width and tooltip for each visible column, mapping header index j to view column j
        // minus the hidden columns before it: with columns 1 and 2 hidden, header 3, Sidno, sets
        // view column 1 to 60 pixels. Headers not listed, the S0 to S9 columns, get 30 pixels.
        int numInvisCols = 0;
        for (int j = 0; j < rosterTblHeadersV.size(); j++)
        {
            //..don't display invisible columns...
            if (columnsVisible[j])
            {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                TableColumn column = rosterDisplayStudentTable.getColumnModel().getColumn(
                        j - numInvisCols);
                String headerS = rosterTblHeadersV.elementAt(j).toString();
                if (headerS == null)
                {
                    headerS = "";
                }
                headerS = headerS.trim();

                column.setMinWidth(0);
                column.setMaxWidth(600);
                int widthI = 30;
                //..Year                   1..
                if (headerS.equals("Year"))
                {
                    widthI = 35;
                    renderer.setToolTipText("Year");
                }
                //..District Number        2..
                else if (headerS.equals("Dis"))
                {
                    renderer.setToolTipText("District number");
                }
                //..School Number          3..
                else if (headerS.equals("Sch"))
                {
                    renderer.setToolTipText("School number");
                }                //..Student id number      4..
                else if (headerS.equals("Sidno"))
                {
                    widthI = 60;
                    renderer.setToolTipText("Student id number");
                }                //..Student last name      5..
                else if (headerS.equals("Last Name"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's last name");
                }                //..Student first name      6..
                else if (headerS.equals("First Name"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's first name");
                }                //..Entry date             7..
                else if (headerS.equals("EDate"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's entry date");
                }                //..Leave date             8..
                else if (headerS.equals("LDate"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's leave date");
                }                //..Leave code             9..
                else if (headerS.equals("LCd"))
                {
                    widthI = 30;
                    renderer.setToolTipText("Student's leave code");
                }                //..Grade level            10....
                else if (headerS.equals("Gd"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Student's grade level");
                }                //..Ethnicity              11....
                else if (headerS.equals("E"))
                {
                    widthI = 17;
                    renderer.setToolTipText("Student's ethnic code");
                }                //..Gender                 12...
                else if (headerS.equals("G"))
                {
                    widthI = 17;
                    renderer.setToolTipText("Student's gender");
                }                //..Special ed             13...
                else if (headerS.equals("SE"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Is student specialed <Y>es, empty is no");
                }                //..Student age            14....
                else if (headerS.equals("Age"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Student's age");
                }                //..Student spec ed code   15....
                else
                {
                    renderer.setToolTipText("Student spec code");
                }
                //..set the width's and tooltip here...
                column.setPreferredWidth(widthI);
                column.setCellRenderer(renderer);
            } else
            {
                numInvisCols++;
            }
        }
    }

    /**
     * Builds the Hide Columns menu: headers 0 to 14 go in the top menu, 15 to 29 in Continued >>,
     * 30 to 44 in Continued More >>, which sits inside the first submenu. Each menu starts with a
     * plain Hide Columns item, so check box n is at menu position n + 1. With the 24 roster
     * headers, Year to S2 are on top and S3 to Age in the submenu.
     */
    private JMenu createMenus(final JTable myTable, final Vector headers){
        JMenu columnsMenu = new JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(JMenu.LEFT);
        columnsMenu.add("Hide Columns");
        final int colCount = headers.size();
        //seperate the headers  
        JMenu subMenuA = new JMenu("Continued >>");
        subMenuA.add("Hide Columns");
        JMenu subMenuB = new JMenu("Continued More >>");
        subMenuB.add("Hide Columns");
        Vector tmpHeaders = new Vector(1,1);
        int headerNumber = 0;    //determines which subMenu to place this header under
             
        for(int c=0;c<colCount;c++){
            if(c < 15){
                columnsMenu.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,columnsMenu,headers, headerNumber));
            } else {               
                if(c<30){      
                    // At each block start a list of up to 15 names is built and headerNumber goes
                    // up, letting a submenu check box map back to its header index.
                    if((c % 15)==0){
                        tmpHeaders = new Vector(1,1);
                        headerNumber++;
                        int max = c+15;
                        if(max > colCount){
                            max = colCount;
                        }	
                        for(int h=c; h < max; h++){	  
                            tmpHeaders.add(headers.get(h));	
                        } 
                    }
                    subMenuA.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,subMenuA,tmpHeaders, headerNumber));
                } else if(c<45){
                    if((c % 15)==0){
                        tmpHeaders = new Vector(1,1);
                        headerNumber++;
                        int max = c+15;
                        if(max > colCount){
                            max = colCount;
                        }	
                        for(int h=c; h < max; h++){	  
                            tmpHeaders.add(headers.get(h));	
                        } 
                    }
                    subMenuB.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,subMenuB,tmpHeaders, headerNumber));
                    // The third submenu is attached only when the last header falls in its range.
                    if((c+1)==colCount){
                        subMenuA.add(subMenuB);
                    }
                }
            }     
        }
        
        //setup the submenus
        if(colCount > 15){
            // The first submenu is attached only when there are more than 15 headers.
            columnsMenu.add(subMenuA);
        }
        
        return columnsMenu;
    }

    /**
     * Makes a checked box for one column and marks that column visible. On a click, the box's
     * label is found in headerV, the list for its own menu, and the index is rebuilt as position +
     * 15 × headerNumber: SE is at position 7 in the submenu, and 7 + 15 gives 22. The model then
     * hides or shows the column, the structure refreshes and widths are reset.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col,
	final JTable myTable, final JMenu columnsMenu, final Vector headerV, final int headerNumber) {
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
 	columnsVisible[col] = true;
	checkboxMenuItem.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		try{
		    JCheckBox tmpB = (JCheckBox)e.getSource();
		    String event = tmpB.getText();
		    int c;
		    int num = headerV.size();
		    for(c=0;c<num;c++){
			String colName = (headerV.get(c)).toString();
			if(event.equals(colName)){
			    JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
			    if(headerNumber>0){
				int pos = (c)+(headerNumber*15);
				columnsVisible[pos] = check.isSelected();
			    } else {
				columnsVisible[c] = check.isSelected();
			    }
			    stuRosterTblHideModel.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
			    setColumnWidth();
			}
		    }
		} catch (Exception eio){
		    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage()); 
		    eio.printStackTrace();
		}
	    }
	
	});
	return checkboxMenuItem; 
    }

    /**
     * Builds the personnel roster table over tblrowsV with the eight fixed personnel headers,
     * sorting non-empty rows by school, then last name, then first name, and wraps it in a sorter
     * with Excel clipboard support.
     */
    void createRosterDisplayPersonnelTable(Vector tblrowsV, final Container inpane){
        try{
            Vector persHeadersV = createDisplayPersonnelTableHeader();
            if(persHeadersV==null){
                persHeadersV = new Vector(1,1);
            }
            
            try{
                if(tblrowsV==null){
                    tblrowsV = new Vector(1,1);
                }
                if(tblrowsV.size()<1){
                    Vector colsV = new Vector(1,1);
                    for(int hI=0;hI<persHeadersV.size();hI++){
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                } else {
                    //sort the Vector accordingly
                    try{            
                        //sort by school, last name, first name; the sorts are stable,
                        //so the least significant column is sorted first
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                // Indexes follow createDisplayPersonnelTableHeader: 0 school, 2
                                // last name, 3 first name. Example: two rows of school 101 with
                                // last name X and first names B then A end as A before B, because
                                // the later sorts keep that order for ties.
                                String val1S = v1.elementAt(3).toString(); //first name
                                String val2S = v2.elementAt(3).toString(); //first name
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                String val1S = v1.elementAt(2).toString(); //last name
                                String val2S = v2.elementAt(2).toString(); //last name
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        //last sort by school number
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                String val1S = v1.elementAt(0).toString(); 
                                String val2S = v2.elementAt(0).toString(); 
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        
                    } catch (Exception sortv){
                        sortv.printStackTrace();
                    }
                }
                
            } catch (Exception validaterows){
                validaterows.printStackTrace();
            }
            try{
                rosterDisplayTablePersonnelPanel.remove(rosterDisplayPersonnelScrollPane);
            } catch (Exception scrollRmEx){};
            
            rosterDisplayPersonnelTable.removeAll();
            rosterDisplayTablePersonnelPanel.revalidate();
            rosterDisplayTablePersonnelPanel.repaint();
            
            // DefaultTableModel is built straight from the row and header vectors.
            TableSorter stuTblSorter = new TableSorter(new DefaultTableModel(tblrowsV, persHeadersV));
            rosterDisplayPersonnelTable = new JTable(stuTblSorter);
            stuTblSorter.addMouseListenerToHeaderInTable(rosterDisplayPersonnelTable);	
            	    
            try{
                new ExcelAdapter(rosterDisplayPersonnelTable); //attach the Excel clipboard adapter to the table
            } catch (Exception setexceladapter){
                System.out.println("exception setexceladapter is:  " + setexceladapter);
		new showDialog(inpane, "Unable to attach the Excel Adapter to the\nroster table.\n\nERROR:\n\n"+setexceladapter.toString(), true);	
            }            
             
            rosterDisplayPersonnelTable.getTableHeader();
            rosterDisplayPersonnelTable.getSelectionModel().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            rosterDisplayPersonnelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //NOTE: causes use of horizontal scrollpane
            
            int h = 20;  //JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
            int v = 30;  //JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
            
            // The JScrollPane constructor takes the vertical policy first, then the horizontal
            // one; 20 and 30 are the as-needed values for each.
            rosterDisplayPersonnelScrollPane = new JScrollPane(rosterDisplayPersonnelTable, h, v);       
            
            setPersonnelColumns();
            rosterDisplayTablePersonnelPanel.add(rosterDisplayPersonnelScrollPane);
            rosterDisplayTablePersonnelPanel.revalidate();
            rosterDisplayTablePersonnelPanel.repaint();   
           	  	    
        } catch (Exception createtbl){
            createtbl.printStackTrace();
            System.out.println("in 'createRosterDisplayPersonnelTable', exception createrentblallerr is: " + createtbl.toString());
            new showDialog(inpane, "Unable to show the personnel roster.\n\nERROR:\n\n"+createtbl.toString(), true);	
        }
    }

    /**
     * Returns the eight personnel column names in display order. The sort in
     * createRosterDisplayPersonnelTable reads fields 0, 2 and 3 by this order, and
     * setPersonnelColumns matches the exact names.
     */
    Vector createDisplayPersonnelTableHeader(){
        String s;
        Vector persHeadersV = new Vector(1,1);
        StringTokenizer tokenizer;
        
        tokenizer = new StringTokenizer("Sch,StaffID,Last Name,First Name,LDate,CertNum,CertFromDate,CertToDate", ",");
        int len = tokenizer.countTokens();
        for(int ii = 0; ii < len; ii++){
            s = tokenizer.nextToken();
            if(s==null){
                s = ""; 
            }
            s = s.trim();
            persHeadersV.addElement(s);
        }
        tokenizer = null;
        return persHeadersV;
    }

    /**
     * Sets width and tooltip for each personnel column by header name, with 30 pixels for any name
     * not listed.
     */
    void setPersonnelColumns(){
        int widthI = 0;
        String headerS;
        DefaultTableCellRenderer renderer;
        for(int cI = 0; cI < rosterDisplayPersonnelTable.getColumnCount(); cI++){
            headerS = rosterDisplayPersonnelTable.getColumnModel().getColumn(cI).getHeaderValue().toString();
            if(headerS==null){
                headerS = "";
            }
            headerS = headerS.trim();
            renderer = new DefaultTableCellRenderer();
            
            TableColumn column = rosterDisplayPersonnelTable.getColumnModel().getColumn(cI);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            widthI = 30; //default
            if(headerS.equals("Sch")){
                widthI = 30;
                renderer.setToolTipText("School number");
            } else if(headerS.equals("StaffID")){
                widthI = 60;
                renderer.setToolTipText("JPAMS identification number");
            } else if(headerS.equals("Last Name")){
                widthI = 100;
                renderer.setToolTipText("Employee's last name");
            } else if(headerS.equals("First Name")){
                widthI = 100;
                renderer.setToolTipText("Employee's first name");
            } else if(headerS.equals("LDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's leave date");
            } else if(headerS.equals("CertNum")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification number");
            } else if(headerS.equals("CertFromDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification start date");
            } else if(headerS.equals("CertToDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification end date");
            }
            
            column.setPreferredWidth(widthI);
            column.setCellRenderer(renderer);
        }
    }

    /**
     * Draws a cell by returning its value as the component itself, so every cell it renders must
     * hold a JComponent; any other value throws ClassCastException.
     */
    class stOptionsReportCompCellRenderer implements  TableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
            return (JComponent)value;
        }
    }

    /**
     * Fixed version label shown in the window title and in printed roster footers.
     */
    String getVersion(){
        return "v02.07.11.1 MLM";
    }

    /**
     * Drops references held by the window on quit. firstSetBool goes back to true, which makes
     * yearComboActionPerformed skip its work if an event arrives after the combos are set to null.
     */
    void closeall(){

        try{
            
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            asofdateS = null;
            master = null;
            pcldlink = null;
            firstSetBool = true;
            panelbg= null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            scu = null;

            screenHeight = 600;
            screenWidth = 800;

            districtsV = null;
            yearsV = null;

            asofdatejTextField = null;
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            helpB = null;
            mainPanel = null;
            midPanel = null;
            printB = null;
            quitB = null;
            loadSchoolTable = null;
            setupB = null;
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupTopPanel = null;
            setupOkButton = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
            
        } catch (Exception closeerr){
            closeerr.printStackTrace();
        }
        
    }
}
