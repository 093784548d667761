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

/**
 * A Swing frame whose state lives entirely in these fields. Swing components are not thread-safe,
 * so any code that reads or changes the components below should run on the event dispatch thread.
 */
public class stOptionsReport extends JFrame {
    /**
     * These JDBC result sets stay usable only while the statement and connection that produced
     * them are open. Closing either one makes further reads throw SQLException, so copy out the
     * needed values before that happens.
     */
    ResultSet oRS, iowaRS, testscoresRS;
    stOptionsReportLogic ologic;
    Master master;
    scUtility scu;
    PCLDataLink pcldlink;
    /**
     * Both values default to 0 until assigned. Using either as a divisor before then would throw
     * an ArithmeticException.
     */
    int screenHeight, screenWidth;
    /**
     * Also 0 until set. Code that sizes menus or loops from these values does nothing until they
     * are assigned.
     */
    int numpermenuI;
    int nummenusI;
    /**
     * A raw Vector, so element types are not checked at compile time and each read needs a cast.
     * Vector methods are synchronized, but a loop over it is not atomic.
     */
    Vector rosterTblHeadersV;
    String listTableHeaders;
    miscTableHide stuRosterTblHideModel;
    JMenuBar hideB;
    /**
     * Null until allocated. Once allocated, its length is fixed and every entry starts false, so
     * its size has to be chosen before any column index is stored in it.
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
     * No colour is assigned here, so all four are null until set. Passing one to a component
     * before then leaves that component's default colour in place.
     */
    Color panelbg, yellowColor, greenColor, ltBlueC;
    /**
     * All of these start as null. Call equals on a literal, or check for null first, to avoid a
     * NullPointerException before they are loaded.
     */
    String PermitS, logipS, lognameS, schoolNumberS, schoolDistrictS,
            schoolYearS, asofdateS, defIowaYearS, origDistrictS;
    /**
     * Raw HashMaps with unchecked key and value types. They are not synchronized, so touch them
     * from only one thread or guard them.
     */
    HashMap parCourseStusHM, altCourseStusHM, optHM;
    /**
     * Raw Vectors. If one of them backs a JComboBox model, later changes to it are not announced
     * to the combo box, so the box must be refreshed after any edit.
     */
    Vector districtsV, yearsV, iowayearsV;
    /**
     * Starts false. Any code that relies on this flag sees false until it is explicitly set.
     */
    boolean firstSetBool;
    /**
     * Starts false, which means "no change" until some edit sets it. It has to be reset once the
     * data is saved or reloaded, or it will stay true.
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
    /**
     * A JDialog is only modal if it was created or configured as modal. Otherwise, code placed
     * after setVisible(true) runs at once instead of waiting for the dialog to close.
     */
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
}
