package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.ui.UISteppedComboList;

/**
 * Form window for one KIDMED record. The KM3 tab is built by makeKM3Panel, and the class also
 * listens for mouse clicks and combo popup events.
 */
public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener{
  private JPanel km3Panel = new JPanel();
  private JLabel km3Label = new JLabel();

    private PAMSComboBox typeClaimCombo = new PAMSComboBox();
    private JPanel typePanel = new JPanel();
    private JPanel typePanel2 = new JPanel();
    private JLabel typeLabel = new JLabel();

    private JTextField billingProviderNumberJTF = new JTextField();
    private JPanel bpNumberPanel = new JPanel();
    private JPanel bpNumberPanel2 = new JPanel();
    private JLabel bpNumberLabel = new JLabel();

    private JTextField billingProviderNameJTF = new JTextField();
    private JPanel bpNamePanel = new JPanel();
    private JPanel bpNamePanel2 = new JPanel();
    private JLabel bpNameLabel = new JLabel();

    private JTextField siteNumberJTF = new JTextField();
    private JPanel siteNumberPanel = new JPanel();
    private JPanel siteNumberPanel2 = new JPanel();
    private JLabel siteNumberLabel = new JLabel();

    private JTextField referProviderNumberJTF = new JTextField();
    private JPanel rpNumberPanel = new JPanel();
    private JPanel rpNumberPanel2 = new JPanel();
    private JLabel rpNumberLabel = new JLabel();

    private PAMSComboBox typeServiceCombo = new PAMSComboBox();
    private JPanel typeServicePanel = new JPanel();
    private JPanel typeServicePanel2 = new JPanel();
    private JLabel typeServiceLabel = new JLabel();

    private JTextField screeningDateJTF = new JTextField();
    private JPanel screeningDatePanel = new JPanel();
    private JPanel screeningDatePanel2 = new JPanel();
    private JLabel screeningDateLabel = new JLabel();

    private PAMSComboBox billedChargeCombo = new PAMSComboBox();
    private JPanel billedChargePanel = new JPanel();
    private JPanel billedChargePanel2 = new JPanel();
    private JLabel billedChargeLabel = new JLabel();

    private JTextField nextScreeningDateJTF = new JTextField();
    private JPanel nsDatePanel = new JPanel();
    private JPanel nsDatePanel2 = new JPanel();
    private JLabel nsDateLabel = new JLabel();

    private JTextField timeNextScreeningJTF = new JTextField();
    private JPanel nsTimePanel = new JPanel();
    private JPanel nsTimePanel2 = new JPanel();
    private JLabel nsTimeLabel = new JLabel();

    private PAMSComboBox immunizationStatusCombo = new PAMSComboBox();
    private JPanel immunizationStatusPanel = new JPanel();
    private JPanel immunizationStatusPanel2 = new JPanel();
    private JLabel immunizationStatusLabel = new JLabel();

    private PAMSComboBox immReasonCombo = new PAMSComboBox();
    private JPanel immReasonPanel = new JPanel();
    private JPanel immReasonPanel2 = new JPanel();
    private JLabel immReasonLabel = new JLabel();

    private PAMSComboBox suspectedConditionsCombo = new PAMSComboBox();
    private JPanel suspectedConditionsPanel = new JPanel();
    private JPanel suspectedConditionsPanel2 = new JPanel();
    private JLabel suspectedConditionsLabel = new JLabel();

    private JTextField natureSuspectedConditionsJTF = new JTextField();
    private JPanel natureSuspectedConditionsPanel = new JPanel();
    private JPanel natureSuspectedConditionsPanel2 = new JPanel();
    private JLabel natureSuspectedConditionsLabel = new JLabel();

    private JTextField suspectedConditionReferralJTF = new JTextField();
    private JPanel scReferralPanel = new JPanel();
    private JPanel scReferralPanel2 = new JPanel();
    private JLabel scReferralLabel = new JLabel();

    private JLabel suspectedConditionsInfoLabel = new JLabel();

    private JTextField referralAppointmentDateJTF = new JTextField();
    private JPanel referralDatePanel = new JPanel();
    private JPanel referralDatePanel2 = new JPanel();
    private JLabel referralDateLabel = new JLabel();

    private JTextField referralAppointmentTimeJTF = new JTextField();
    private JPanel referralTimePanel = new JPanel();
    private JPanel referralTimePanel2 = new JPanel();
    private JLabel referralTimeLabel = new JLabel();

    private JTextField referralReasonJTF = new JTextField();
    private JPanel referralReasonPanel = new JPanel();
    private JPanel referralReasonPanel2 = new JPanel();
    private JLabel referralReasonLabel = new JLabel();

    private JTextField referredToJTF = new JTextField();
    private JPanel referredToPanel = new JPanel();
    private JPanel referredToPanel2 = new JPanel();
    private JLabel referredToLabel = new JLabel();

    private JTextField referredToPhoneJTF = new JTextField();
    private JPanel referredToPhonePanel = new JPanel();
    private JPanel referredToPhonePanel2 = new JPanel();
    private JLabel referredToPhoneLabel = new JLabel();

  /**
   * Background for editable fields and the text colour of section headers. It is public, so code
   * outside this class can read or replace it.
   */
  public Color beigeC = new Color(255,255,240);
  /**
   * Background for the right-hand cells that hold each input. The left-hand label cells use
   * mediumC instead.
   */
  public Color lightC = new Color(232,240,235);

  // Builds the KM3 tab: provider, claim, KM3 and service sections laid out on a 6-column grid.
  private void makeKM3Panel(){
    km3Panel.setBackground(darkC);
    // The grid is 6 columns by 75 rows. Each label cell spans columns 0-1 and each input cell
    // spans columns 2-5, so one field takes one row. Section headers span all 6 columns. The last
    // table ends at row 71, so any rows added must stay below 75.
    km3Panel.setLayout(new GraphPaperLayout(new Dimension(6,75)));

    ProviderSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ProviderSection1Label.setBackground(darkC);
    ProviderSection1Label.setText("Provider Information");
    ProviderSection1Label.setFont(new java.awt.Font("Arial", 1, 16));
    ProviderSection1Label.setForeground(beigeC);
    ProviderSection1Label.setBorder(new LineBorder(Color.black));
    ProviderSection1Label.setToolTipText("<html><em><b>Provider Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information on who is providing a service to the selected student.<LI TYPE=disc>Double click in the "+
    "Provider SSN field to display a list  of employee names. <BR>Select a name from the list and the ssn "+
    "field and name fields will fill in.<BR><LI TYPE=disc>Fill in the Reference Identification Code with a "+
    "taxonomy code from the <BR>drop down list or type one in the field.</P></html>");

    provider2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider2Label.setText("Provider SSN ");
    provider2Label.setForeground(Color.black);
    provider2Label.setToolTipText("Provider Social Security Number - kmservprovssn");
    ProviderPanel2L.setBorder(new LineBorder(Color.black));
    ProviderPanel2L.setBackground(mediumC);
    ProviderPanel2L.setLayout(new BorderLayout());
    ProviderPanel2L.add(provider2Label,BorderLayout.CENTER);
    provider2Field.setToolTipText("Provider Social Security Number - kmservprovssn");
    provider2Field.setBackground(beigeC);
    provider2Field.setPreferredSize(new Dimension(300,21));
    ProviderPanel2R.setBorder(new LineBorder(Color.black));
    ProviderPanel2R.setBackground(lightC);
    ProviderPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel2R.add(provider2Field);

    provider3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider3Label.setText("Reference Identification Code ");
    provider3Label.setForeground(Color.black);
    provider3Label.setToolTipText("Reference Identification Code - kmservprovrefidcode");
    ProviderPanel3L.setBorder(new LineBorder(Color.black));
    ProviderPanel3L.setBackground(mediumC);
    ProviderPanel3L.setLayout(new BorderLayout());
    ProviderPanel3L.add(provider3Label,BorderLayout.CENTER);
    // The combo is editable so a code missing from the loaded list can be typed in, as the section
    // tooltip says.
    provider3Combo.setEditable(true);
    provider3Combo.setToolTipText("Reference Identification Code - kmservprovrefidcode");
    provider3Combo.setPreferredSize(new Dimension(300,21));
    // The entries come from the "medicaid_taxonomy" list through boxLoader. Rename that key only
    // together with the list it reads.
    boxLoader.loadBox(provider3Combo,"medicaid_taxonomy");
    ProviderPanel3R.setBorder(new LineBorder(Color.black));
    ProviderPanel3R.setBackground(lightC);
    ProviderPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel3R.add(provider3Combo);

    provider3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    provider3aLabel.setText("Date of Onset ");
    provider3aLabel.setForeground(Color.black);
    provider3aLabel.setToolTipText("Service Start Date - kmservclaiminitialdate");
    ProviderPanel3aL.setBorder(new LineBorder(Color.black));
    ProviderPanel3aL.setBackground(mediumC);
    ProviderPanel3aL.setLayout(new BorderLayout());
    ProviderPanel3aL.add(provider3aLabel,BorderLayout.CENTER);
    provider3aField.setToolTipText("Service Start Date - kmservclaiminitialdate");
    provider3aField.setBackground(beigeC);
    provider3aField.setPreferredSize(new Dimension(200,21));
    ProviderPanel3aR.setBorder(new LineBorder(Color.black));
    ProviderPanel3aR.setBackground(lightC);
    ProviderPanel3aR.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel3aR.add(provider3aField);

    provider4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider4Label.setText("Provider Org. Name or Last Name ");
    provider4Label.setForeground(Color.black);
    provider4Label.setToolTipText("Provider Org. Name or Last Name - mcprovlname");
    ProviderPanel4L.setBorder(new LineBorder(Color.black));
    ProviderPanel4L.setBackground(mediumC);
    ProviderPanel4L.setLayout(new BorderLayout());
    ProviderPanel4L.add(provider4Label,BorderLayout.CENTER);
    provider4Field.setToolTipText("Provider Org. Name or Last Name - kmservprovlname");
    provider4Field.setBackground(beigeC);
    provider4Field.setPreferredSize(new Dimension(600,21));
    ProviderPanel4R.setBorder(new LineBorder(Color.black));
    ProviderPanel4R.setBackground(lightC);
    ProviderPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel4R.add(provider4Field);

    provider5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider5Label.setText("Provider First Name ");
    provider5Label.setForeground(Color.black);
    provider5Label.setToolTipText("Provider First Name - kmservprovfname");
    ProviderPanel5L.setBorder(new LineBorder(Color.black));
    ProviderPanel5L.setBackground(mediumC);
    ProviderPanel5L.setLayout(new BorderLayout());
    ProviderPanel5L.add(provider5Label,BorderLayout.CENTER);
    provider5Field.setToolTipText("Provider First Name - kmservprovfname");
    provider5Field.setBackground(beigeC);
    provider5Field.setPreferredSize(new Dimension(600,21));
    ProviderPanel5R.setBorder(new LineBorder(Color.black));
    ProviderPanel5R.setBackground(lightC);
    ProviderPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel5R.add(provider5Field);

    provider6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider6Label.setText("Provider Middle Name ");
    provider6Label.setForeground(Color.black);
    provider6Label.setToolTipText("Provider Middle Name - kmservprovmidname");
    ProviderPanel6L.setBorder(new LineBorder(Color.black));
    ProviderPanel6L.setBackground(mediumC);
    ProviderPanel6L.setLayout(new BorderLayout());
    ProviderPanel6L.add(provider6Label,BorderLayout.CENTER);
    provider6Field.setToolTipText("Provider Middle Name - kmservprovmidname");
    provider6Field.setBackground(beigeC);
    provider6Field.setPreferredSize(new Dimension(400,21));
    ProviderPanel6R.setBorder(new LineBorder(Color.black));
    ProviderPanel6R.setBackground(lightC);
    ProviderPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel6R.add(provider6Field);

    provider7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    provider7Label.setText("Provider Suffix ");
    provider7Label.setForeground(Color.black);
    provider7Label.setToolTipText("Provider Suffix - kmservprovsuffix");
    ProviderPanel7L.setBorder(new LineBorder(Color.black));
    ProviderPanel7L.setBackground(mediumC);
    ProviderPanel7L.setLayout(new BorderLayout());
    ProviderPanel7L.add(provider7Label,BorderLayout.CENTER);
    provider7Field.setToolTipText("Provider Suffix - kmservprovsuffix");
    provider7Field.setBackground(beigeC);
    provider7Field.setPreferredSize(new Dimension(200,21));
    ProviderPanel7R.setBorder(new LineBorder(Color.black));
    ProviderPanel7R.setBackground(lightC);
    ProviderPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ProviderPanel7R.add(provider7Field);

    ClaimSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ClaimSection1Label.setBackground(darkC);
    ClaimSection1Label.setText("Claim Information");
    ClaimSection1Label.setFont(new java.awt.Font("Arial", 1, 16));
    ClaimSection1Label.setForeground(beigeC);
    ClaimSection1Label.setBorder(new LineBorder(Color.black));
    ClaimSection1Label.setToolTipText("<html><em><b>Claim Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information about the claim being filed.<LI TYPE=disc>The claim submitter's identifier field is an uneditable field."+
    "<BR>It is generated once a provider ssn is selected from the employee list.<BR><LI TYPE=disc>The total claim charges is also an"+
    " uneditable field.<BR>It is calculated once the 'SAVE SERVICE' button is pressed.</P></html>");

    claim1Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim1Label.setText("Claim Submitter's Identifier ");
    claim1Label.setForeground(Color.black);
    claim1Label.setToolTipText("Claim Submitter's Identifier (unique up to 20 char) - kmservclaimsubid");
    ClaimPanel1L.setBorder(new LineBorder(Color.black));
    ClaimPanel1L.setBackground(mediumC);
    ClaimPanel1L.setLayout(new BorderLayout());
    ClaimPanel1L.add(claim1Label,BorderLayout.CENTER);
    claim1Field.setToolTipText("Claim Submitter's Id# (unique up to 20 char) generated once provider ssn selected.- kmservclaimsubid");
    claim1Field.setBackground(beigeC);
    // The submitter identifier cannot be edited here. The claim tooltip says it is generated when
    // a provider SSN is picked from the employee list.
    claim1Field.setEditable(false);
    claim1Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel1R.setBorder(new LineBorder(Color.black));
    ClaimPanel1R.setBackground(lightC);
    ClaimPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel1R.add(claim1Field);

    claim2Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim2Label.setText("Total Claim Charges ");
    claim2Label.setForeground(Color.black);
    claim2Label.setToolTipText("Total Claim Charges - kmservclaimtotalcharges");
    ClaimPanel2L.setBorder(new LineBorder(Color.black));
    ClaimPanel2L.setBackground(mediumC);
    ClaimPanel2L.setLayout(new BorderLayout());
    ClaimPanel2L.add(claim2Label,BorderLayout.CENTER);
    claim2Field.setToolTipText("Total Claim Charges - kmservclaimtotalcharges");
    claim2Field.setBackground(beigeC);
    // Read-only, because the claim tooltip says this total is calculated when the save-service
    // button is pressed.
    claim2Field.setEditable(false);
    claim2Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel2R.setBorder(new LineBorder(Color.black));
    ClaimPanel2R.setBackground(lightC);
    ClaimPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel2R.add(claim2Field);

    claim3Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim3Label.setText("Facility Code ");
    claim3Label.setForeground(Color.black);
    claim3Label.setToolTipText("Facility Code - Place of Service - kmservclaimfacility");
    ClaimPanel3L.setBorder(new LineBorder(Color.black));
    ClaimPanel3L.setBackground(mediumC);
    ClaimPanel3L.setLayout(new BorderLayout());
    ClaimPanel3L.add(claim3Label,BorderLayout.CENTER);
    claim3Combo.setToolTipText("Facility Code - Place of Service - kmservclaimfacility");
    claim3Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim3Combo,"medicaid_facility");
    ClaimPanel3R.setBorder(new LineBorder(Color.black));
    ClaimPanel3R.setBackground(lightC);
    ClaimPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel3R.add(claim3Combo);

    claim4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim4Label.setText("Provider Signature on File? ");
    claim4Label.setForeground(Color.black);
    claim4Label.setToolTipText("Provider Signature on File? - (Y or N) - kmsrvclaimprovsign");
    ClaimPanel4L.setBorder(new LineBorder(Color.black));
    ClaimPanel4L.setBackground(mediumC);
    ClaimPanel4L.setLayout(new BorderLayout());
    ClaimPanel4L.add(claim4Label,BorderLayout.CENTER);
    claim4Combo.setToolTipText("Provider Signature on File? - (Y or N) - kmservclaimprovsign");
    claim4Combo.setPreferredSize(new Dimension(200,21));
    // Several combos share the "medicaid_yesno" list, so changing that list changes all of them.
    boxLoader.loadBox(claim4Combo,"medicaid_yesno");
    ClaimPanel4R.setBorder(new LineBorder(Color.black));
    ClaimPanel4R.setBackground(lightC);
    ClaimPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel4R.add(claim4Combo);

    claim4aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    claim4aLabel.setText("Provider Accept Assignment Code ");
    claim4aLabel.setForeground(Color.black);
    claim4aLabel.setToolTipText("Provider Accept Assignment Code - kmservclaimprovaccept");
    ClaimPanel4aL.setBorder(new LineBorder(Color.black));
    ClaimPanel4aL.setBackground(mediumC);
    ClaimPanel4aL.setLayout(new BorderLayout());
    ClaimPanel4aL.add(claim4aLabel,BorderLayout.CENTER);
    claim4aCombo.setToolTipText("Provider Accept Assignment Code - kmservclaimprovaccept");
    claim4aCombo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim4aCombo,"medicaid_provider_accept");
    ClaimPanel4aR.setBorder(new LineBorder(Color.black));
    ClaimPanel4aR.setBackground(lightC);
    ClaimPanel4aR.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel4aR.add(claim4aCombo);

    claim5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim5Label.setText("Assignment of Benefits Indicator ");
    claim5Label.setForeground(Color.black);
    claim5Label.setToolTipText("Assignment of Benefits Indicator - (Y or N) - kmservclaimbenefits");
    ClaimPanel5L.setBorder(new LineBorder(Color.black));
    ClaimPanel5L.setBackground(mediumC);
    ClaimPanel5L.setLayout(new BorderLayout());
    ClaimPanel5L.add(claim5Label,BorderLayout.CENTER);
    claim5Combo.setToolTipText("Assignment of Benefits Indicator - (Y or N) - kmservclaimbenefits");
    claim5Combo.setPreferredSize(new Dimension(200,21));
    boxLoader.loadBox(claim5Combo,"medicaid_yesno");
    ClaimPanel5R.setBorder(new LineBorder(Color.black));
    ClaimPanel5R.setBackground(lightC);
    ClaimPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel5R.add(claim5Combo);

    claim6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim6Label.setText("Release of Information ");
    claim6Label.setForeground(Color.black);
    claim6Label.setToolTipText("Release of Information - kmservclaimrelease");
    ClaimPanel6L.setBorder(new LineBorder(Color.black));
    ClaimPanel6L.setBackground(mediumC);
    ClaimPanel6L.setLayout(new BorderLayout());
    ClaimPanel6L.add(claim6Label,BorderLayout.CENTER);
    claim6Combo.setToolTipText("Release of Information - kmservclaimrelease");
    claim6Combo.setPreferredSize(new Dimension(600,21));
    boxLoader.loadBox(claim6Combo,"medicaid_release");
    ClaimPanel6R.setBorder(new LineBorder(Color.black));
    ClaimPanel6R.setBackground(lightC);
    ClaimPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel6R.add(claim6Combo);

    claim6aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    claim6aLabel.setText("Patient Signature Source Code ");
    claim6aLabel.setForeground(Color.black);
    claim6aLabel.setToolTipText("Patient Signature Source Code - kmservclaimpatientsign");
    ClaimPanel6aL.setBorder(new LineBorder(Color.black));
    ClaimPanel6aL.setBackground(mediumC);
    ClaimPanel6aL.setLayout(new BorderLayout());
    ClaimPanel6aL.add(claim6aLabel,BorderLayout.CENTER);
    claim6aCombo.setToolTipText("Patient Signature Source Code - kmservclaimpatientsign");
    claim6aCombo.setPreferredSize(new Dimension(600,21));
    boxLoader.loadBox(claim6aCombo,"medicaid_patient_sign");
    ClaimPanel6aR.setBorder(new LineBorder(Color.black));
    ClaimPanel6aR.setBackground(lightC);
    ClaimPanel6aR.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel6aR.add(claim6aCombo);

    claim7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim7Label.setText("Special Program Code ");
    claim7Label.setForeground(Color.black);
    claim7Label.setToolTipText("Special Program Code - kmservclaimprogram");
    ClaimPanel7L.setBorder(new LineBorder(Color.black));
    ClaimPanel7L.setBackground(mediumC);
    ClaimPanel7L.setLayout(new BorderLayout());
    ClaimPanel7L.add(claim7Label,BorderLayout.CENTER);
    claim7Combo.setToolTipText("Special Program Code - kmservclaimprogram");
    claim7Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim7Combo,"medicaid_programcode");
    ClaimPanel7R.setBorder(new LineBorder(Color.black));
    ClaimPanel7R.setBackground(lightC);
    ClaimPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel7R.add(claim7Combo);

    claim8Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim8Label.setText("Delay Reasons? ");
    claim8Label.setForeground(Color.black);
    claim8Label.setToolTipText("Delay Reasons - Select a number if YES. - kmservclaimdelay");
    ClaimPanel8L.setBorder(new LineBorder(Color.black));
    ClaimPanel8L.setBackground(mediumC);
    ClaimPanel8L.setLayout(new BorderLayout());
    ClaimPanel8L.add(claim8Label,BorderLayout.CENTER);
    claim8Combo.setToolTipText("Delay Reasons - Select a number if YES. - kmservclaimdelay");
    claim8Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim8Combo,"medicaid_delay");
    ClaimPanel8R.setBorder(new LineBorder(Color.black));
    ClaimPanel8R.setBackground(lightC);
    ClaimPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel8R.add(claim8Combo);

    claim12Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim12Label.setText("Service Authorization Exception Code ");
    claim12Label.setForeground(Color.black);
    claim12Label.setToolTipText("Service Authorization Exception Code (1-7)  - kmservclaimservauthor");
    ClaimPanel12L.setBorder(new LineBorder(Color.black));
    ClaimPanel12L.setBackground(mediumC);
    ClaimPanel12L.setLayout(new BorderLayout());
    ClaimPanel12L.add(claim12Label,BorderLayout.CENTER);
    claim12Combo.setToolTipText("Service Authorization Exception Code (1-7) - kmservclaimservauthor");
    claim12Combo.setPreferredSize(new Dimension(400,21));
    boxLoader.loadBox(claim12Combo,"medicaid_authorizationexcept");
    ClaimPanel12R.setBorder(new LineBorder(Color.black));
    ClaimPanel12R.setBackground(lightC);
    ClaimPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel12R.add(claim12Combo);

    claim13Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim13Label.setText("Prior Authorization Number (unisys assigned) ");
    claim13Label.setForeground(Color.black);
    claim13Label.setToolTipText("Prior Authorization Number (unisys assigned) - kmservclaimpriorauthor");
    ClaimPanel13L.setBorder(new LineBorder(Color.black));
    ClaimPanel13L.setBackground(mediumC);
    ClaimPanel13L.setLayout(new BorderLayout());
    ClaimPanel13L.add(claim13Label,BorderLayout.CENTER);
    claim13Field.setToolTipText("Prior Authorization Number (unisys assigned) - kmservclaimpriorauthor");
    claim13Field.setBackground(beigeC);
    claim13Field.setPreferredSize(new Dimension(300,21));
    ClaimPanel13R.setBorder(new LineBorder(Color.black));
    ClaimPanel13R.setBackground(lightC);
    ClaimPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel13R.add(claim13Field);

    claim14Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim14Label.setText("Was an EPSDT referral given to the patient? ");
    claim14Label.setForeground(Color.black);
    claim14Label.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - kmservclaimepsdt");
    ClaimPanel14L.setBorder(new LineBorder(Color.black));
    ClaimPanel14L.setBackground(mediumC);
    ClaimPanel14L.setLayout(new BorderLayout());
    ClaimPanel14L.add(claim14Label,BorderLayout.CENTER);
    claim14Combo.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - kmservclaimepsdt");
    claim14Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(claim14Combo,"medicaid_yesno");
    ClaimPanel14R.setBorder(new LineBorder(Color.black));
    ClaimPanel14R.setBackground(lightC);
    ClaimPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel14R.add(claim14Combo);

    claim15Label.setHorizontalAlignment(SwingConstants.RIGHT);
    claim15Label.setText("EPSDT Condition Indicator ");
    claim15Label.setForeground(Color.black);
    claim15Label.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - kmservclaimcond");
    ClaimPanel15L.setBorder(new LineBorder(Color.black));
    ClaimPanel15L.setBackground(mediumC);
    ClaimPanel15L.setLayout(new BorderLayout());
    ClaimPanel15L.add(claim15Label,BorderLayout.CENTER);
    claim15Combo.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - kmservclaimcond");
    claim15Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(claim15Combo,"medicaid_prov_cond");
    ClaimPanel15R.setBorder(new LineBorder(Color.black));
    ClaimPanel15R.setBackground(lightC);
    ClaimPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ClaimPanel15R.add(claim15Combo);

    km3Label.setHorizontalAlignment(JLabel.CENTER);
    km3Label.setBackground(darkC);
    km3Label.setText("KM3");
    km3Label.setFont(new java.awt.Font("Arial", 1, 16));
    km3Label.setForeground(beigeC);
    km3Label.setBorder(new LineBorder(Color.black));
    km3Label.setToolTipText("<html><em><b>KM3</em></b> <p><font size='+2'>C</font>ontains information "
    +"needed on the KM3 form.</p></html>");

    typeLabel.setText("Type of Claim ");
    typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    typeLabel.setForeground(Color.black);
    typeLabel.setToolTipText("Type of claim (Original, Adjustment or Void)");
    typePanel.setBorder(new LineBorder(Color.black));
    typePanel.setBackground(mediumC);
    typePanel.setLayout(new BorderLayout());
    typePanel.add(typeLabel,BorderLayout.CENTER);
    // A leading empty item lets the form show no selection. Without it the combo would always show
    // a claim type.
    typeClaimCombo.addItem("");
    typeClaimCombo.addItem("Original");
    typeClaimCombo.addItem("Adjustment");
    typeClaimCombo.addItem("Void");
    // Defaults to "Original". The string must match the added item exactly, otherwise
    // setSelectedItem leaves the selection unchanged.
    typeClaimCombo.setSelectedItem("Original");
    typeClaimCombo.setToolTipText("Type of claim (Original, Adjustment or Void)");
    typeClaimCombo.setBackground(beigeC);
    typeClaimCombo.setPreferredSize(new Dimension(300,21));
    typePanel2.setBorder(new LineBorder(Color.black));
    typePanel2.setBackground(lightC);
    typePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    typePanel2.add(typeClaimCombo);

    bpNumberLabel.setText("Billing Provider Number ");
    bpNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    bpNumberLabel.setForeground(Color.black);
    bpNumberLabel.setToolTipText("Billing Provider Number");
    bpNumberPanel.setBorder(new LineBorder(Color.black));
    bpNumberPanel.setBackground(mediumC);
    bpNumberPanel.setLayout(new BorderLayout());
    bpNumberPanel.add(bpNumberLabel,BorderLayout.CENTER);
    billingProviderNumberJTF.setToolTipText("Billing Provider Number");
    billingProviderNumberJTF.setBackground(beigeC);
    billingProviderNumberJTF.setPreferredSize(new Dimension(300,21));
    bpNumberPanel2.setBorder(new LineBorder(Color.black));
    bpNumberPanel2.setBackground(lightC);
    bpNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    bpNumberPanel2.add(billingProviderNumberJTF);

    bpNameLabel.setText("Billing Provider Name ");
    bpNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    bpNameLabel.setForeground(Color.black);
    bpNameLabel.setToolTipText("Billing Provider Name");
    bpNamePanel.setBorder(new LineBorder(Color.black));
    bpNamePanel.setBackground(mediumC);
    bpNamePanel.setLayout(new BorderLayout());
    bpNamePanel.add(bpNameLabel,BorderLayout.CENTER);
    billingProviderNameJTF.setToolTipText("Billing Provider Name ");
    billingProviderNameJTF.setBackground(beigeC);
    billingProviderNameJTF.setPreferredSize(new Dimension(300,21));
    bpNamePanel2.setBorder(new LineBorder(Color.black));
    bpNamePanel2.setBackground(lightC);
    bpNamePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    bpNamePanel2.add(billingProviderNameJTF);

    siteNumberLabel.setText("Site Number ");
    siteNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    siteNumberLabel.setForeground(Color.black);
    siteNumberLabel.setToolTipText("Site Number");
    siteNumberPanel.setBorder(new LineBorder(Color.black));
    siteNumberPanel.setBackground(mediumC);
    siteNumberPanel.setLayout(new BorderLayout());
    siteNumberPanel.add(siteNumberLabel,BorderLayout.CENTER);
    siteNumberJTF.setToolTipText("Site Number (3 digit number) ");
    siteNumberJTF.setBackground(beigeC);
    siteNumberJTF.setPreferredSize(new Dimension(150,21));
    siteNumberPanel2.setBorder(new LineBorder(Color.black));
    siteNumberPanel2.setBackground(lightC);
    siteNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    siteNumberPanel2.add(siteNumberJTF);

    rpNumberLabel.setText("Referral Provider Number ");
    rpNumberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    rpNumberLabel.setForeground(Color.black);
    rpNumberLabel.setToolTipText("Referral Provider Number");
    rpNumberPanel.setBorder(new LineBorder(Color.black));
    rpNumberPanel.setBackground(mediumC);
    rpNumberPanel.setLayout(new BorderLayout());
    rpNumberPanel.add(rpNumberLabel,BorderLayout.CENTER);
    referProviderNumberJTF.setToolTipText("Referral Provider Number ");
    referProviderNumberJTF.setBackground(beigeC);
    referProviderNumberJTF.setPreferredSize(new Dimension(300,21));
    rpNumberPanel2.setBorder(new LineBorder(Color.black));
    rpNumberPanel2.setBackground(lightC);
    rpNumberPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    rpNumberPanel2.add(referProviderNumberJTF);

    typeServiceLabel.setText("Type of Screening ");
    typeServiceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    typeServiceLabel.setForeground(Color.black);
    typeServiceLabel.setToolTipText("Type of screening ");
    typeServicePanel.setBorder(new LineBorder(Color.black));
    typeServicePanel.setBackground(mediumC);
    typeServicePanel.setLayout(new BorderLayout());
    typeServicePanel.add(typeServiceLabel,BorderLayout.CENTER);
      // The custom UI is set before the items are loaded, and this is the only combo given
      // UISteppedComboList. No preferred size is set, so its width follows its content.
      typeServiceCombo.setUI(new UISteppedComboList());
      boxLoader.loadBox(typeServiceCombo, "kidmed_type_service");
    typeServiceCombo.setToolTipText("Type of screening");
    typeServiceCombo.setBackground(beigeC);
    typeServicePanel2.setBorder(new LineBorder(Color.black));
    typeServicePanel2.setBackground(lightC);
    typeServicePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    typeServicePanel2.add(typeServiceCombo);

    screeningDateLabel.setText("Date of Screening ");
    screeningDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    screeningDateLabel.setForeground(Color.black);
    screeningDateLabel.setToolTipText("Date of screening");
    screeningDatePanel.setBorder(new LineBorder(Color.black));
    screeningDatePanel.setBackground(mediumC);
    screeningDatePanel.setLayout(new BorderLayout());
    screeningDatePanel.add(screeningDateLabel,BorderLayout.CENTER);
    screeningDateJTF.setToolTipText("Date of screening ");
    screeningDateJTF.setBackground(beigeC);
    screeningDateJTF.setPreferredSize(new Dimension(150,21));
    screeningDatePanel2.setBorder(new LineBorder(Color.black));
    screeningDatePanel2.setBackground(lightC);
    screeningDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    screeningDatePanel2.add(screeningDateJTF);

    billedChargeLabel.setText("Charge ");
    billedChargeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    billedChargeLabel.setForeground(Color.black);
    billedChargeLabel.setToolTipText("Charge for above service ");
    billedChargePanel.setBorder(new LineBorder(Color.black));
    billedChargePanel.setBackground(mediumC);
    billedChargePanel.setLayout(new BorderLayout());
    billedChargePanel.add(billedChargeLabel,BorderLayout.CENTER);
    boxLoader.loadBox(billedChargeCombo,"kidmed_billed_charges");
    billedChargeCombo.setToolTipText("Charges for screening");
    billedChargeCombo.setBackground(beigeC);
    billedChargeCombo.setPreferredSize(new Dimension(300,21));
    billedChargePanel2.setBorder(new LineBorder(Color.black));
    billedChargePanel2.setBackground(lightC);
    billedChargePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    billedChargePanel2.add(billedChargeCombo);

    nsDateLabel.setText("Date of Next Screening ");
    nsDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    nsDateLabel.setForeground(Color.black);
    nsDateLabel.setToolTipText("Date of next screening");
    nsDatePanel.setBorder(new LineBorder(Color.black));
    nsDatePanel.setBackground(mediumC);
    nsDatePanel.setLayout(new BorderLayout());
    nsDatePanel.add(nsDateLabel,BorderLayout.CENTER);
    nextScreeningDateJTF.setToolTipText("Date of next screening ");
    nextScreeningDateJTF.setBackground(beigeC);
    nextScreeningDateJTF.setPreferredSize(new Dimension(150,21));
    nsDatePanel2.setBorder(new LineBorder(Color.black));
    nsDatePanel2.setBackground(lightC);
    nsDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    nsDatePanel2.add(nextScreeningDateJTF);

    nsTimeLabel.setText("Time of Next Screening ");
    nsTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    nsTimeLabel.setForeground(Color.black);
    nsTimeLabel.setToolTipText("Time of next screening");
    nsTimePanel.setBorder(new LineBorder(Color.black));
    nsTimePanel.setBackground(mediumC);
    nsTimePanel.setLayout(new BorderLayout());
    nsTimePanel.add(nsTimeLabel,BorderLayout.CENTER);
    timeNextScreeningJTF.setToolTipText("Time of next screening ");
    timeNextScreeningJTF.setBackground(beigeC);
    timeNextScreeningJTF.setPreferredSize(new Dimension(300,21));
    nsTimePanel2.setBorder(new LineBorder(Color.black));
    nsTimePanel2.setBackground(lightC);
    nsTimePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    nsTimePanel2.add(timeNextScreeningJTF);

    immunizationStatusLabel.setText("Immunizations Up-To-Date? ");
    immunizationStatusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    immunizationStatusLabel.setForeground(Color.black);
    immunizationStatusLabel.setToolTipText("Answer only if medical screening.");
    immunizationStatusPanel.setBorder(new LineBorder(Color.black));
    immunizationStatusPanel.setBackground(mediumC);
    immunizationStatusPanel.setLayout(new BorderLayout());
    immunizationStatusPanel.add(immunizationStatusLabel,BorderLayout.CENTER);
    // The blank first item stands for "not answered". The tooltip says this question applies only
    // to medical screenings.
    immunizationStatusCombo.addItem("");
    immunizationStatusCombo.addItem("Yes");
    immunizationStatusCombo.addItem("No");
    immunizationStatusCombo.setToolTipText("Answer only if medical screening.");
    immunizationStatusCombo.setBackground(beigeC);
    immunizationStatusCombo.setPreferredSize(new Dimension(300,21));
    immunizationStatusPanel2.setBorder(new LineBorder(Color.black));
    immunizationStatusPanel2.setBackground(lightC);
    immunizationStatusPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    immunizationStatusPanel2.add(immunizationStatusCombo);

    immReasonLabel.setText("Reason if NOT Up-To-Date ");
    immReasonLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    immReasonLabel.setForeground(Color.black);
    immReasonLabel.setToolTipText("Answer only if immunizations are not up-to-date.");
    immReasonPanel.setBorder(new LineBorder(Color.black));
    immReasonPanel.setBackground(mediumC);
    immReasonPanel.setLayout(new BorderLayout());
    immReasonPanel.add(immReasonLabel,BorderLayout.CENTER);
    // The reason list is loaded unconditionally. The tooltip says it is answered only when
    // immunizations are not up to date, and nothing here enforces that.
    boxLoader.loadBox(immReasonCombo,"kidmed_immunization_reasons");
    immReasonCombo.setToolTipText("Answer only if immunizations are not up-to-date.");
    immReasonCombo.setBackground(beigeC);
    immReasonCombo.setPreferredSize(new Dimension(300,21));
    immReasonPanel2.setBorder(new LineBorder(Color.black));
    immReasonPanel2.setBackground(lightC);
    immReasonPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    immReasonPanel2.add(immReasonCombo);

    suspectedConditionsInfoLabel.setText("Suspected Conditions");
    suspectedConditionsInfoLabel.setHorizontalAlignment(JLabel.CENTER);
    suspectedConditionsInfoLabel.setBackground(darkC);
    suspectedConditionsInfoLabel.setFont(new java.awt.Font("Arial", 1, 16));
    suspectedConditionsInfoLabel.setForeground(beigeC);
    suspectedConditionsInfoLabel.setBorder(new LineBorder(Color.black));
    suspectedConditionsInfoLabel.setToolTipText("<html><em><b>Suspected Conditions</em></b> <p><font size='+2'>T</font>his section is for documenting the suspected <br>conditions found at screening.</p></html>");

    suspectedConditionsLabel.setText("Suspected Conditions ");
    suspectedConditionsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    suspectedConditionsLabel.setForeground(Color.black);
    suspectedConditionsLabel.setToolTipText("Suspected conditions");
    suspectedConditionsPanel.setBorder(new LineBorder(Color.black));
    suspectedConditionsPanel.setBackground(mediumC);
    suspectedConditionsPanel.setLayout(new BorderLayout());
    suspectedConditionsPanel.add(suspectedConditionsLabel,BorderLayout.CENTER);
    // The blank item comes first, but line 733 preselects "No", so a new form starts as "No"
    // rather than blank.
    suspectedConditionsCombo.addItem("");
    suspectedConditionsCombo.addItem("Yes");
    suspectedConditionsCombo.addItem("No");
    // Must match the "No" item text exactly to take effect.
    suspectedConditionsCombo.setSelectedItem("No");
    suspectedConditionsCombo.setToolTipText("Suspected conditions.");
    suspectedConditionsCombo.setBackground(beigeC);
    suspectedConditionsCombo.setPreferredSize(new Dimension(300,21));
    suspectedConditionsPanel2.setBorder(new LineBorder(Color.black));
    suspectedConditionsPanel2.setBackground(lightC);
    suspectedConditionsPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    suspectedConditionsPanel2.add(suspectedConditionsCombo);

    natureSuspectedConditionsLabel.setText("Nature of Suspected Conditions ");
    natureSuspectedConditionsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    natureSuspectedConditionsLabel.setForeground(Color.black);
    natureSuspectedConditionsLabel.setToolTipText("Nature of suspected conditions");
    natureSuspectedConditionsPanel.setBorder(new LineBorder(Color.black));
    natureSuspectedConditionsPanel.setBackground(mediumC);
    natureSuspectedConditionsPanel.setLayout(new BorderLayout());
    natureSuspectedConditionsPanel.add(natureSuspectedConditionsLabel,BorderLayout.CENTER);
    natureSuspectedConditionsJTF.setToolTipText("Nature of suspected conditions ");
    natureSuspectedConditionsJTF.setBackground(beigeC);
    natureSuspectedConditionsJTF.setPreferredSize(new Dimension(300,21));
    natureSuspectedConditionsPanel2.setBorder(new LineBorder(Color.black));
    natureSuspectedConditionsPanel2.setBackground(lightC);
    natureSuspectedConditionsPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    natureSuspectedConditionsPanel2.add(natureSuspectedConditionsJTF);

    scReferralLabel.setText("Suspected Condition Referral ");
    scReferralLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    scReferralLabel.setForeground(Color.black);
    scReferralLabel.setToolTipText("Suspected condition referral");
    scReferralPanel.setBorder(new LineBorder(Color.black));
    scReferralPanel.setBackground(mediumC);
    scReferralPanel.setLayout(new BorderLayout());
    scReferralPanel.add(scReferralLabel,BorderLayout.CENTER);
    suspectedConditionReferralJTF.setToolTipText("Suspected condition referral ");
    suspectedConditionReferralJTF.setBackground(beigeC);
    suspectedConditionReferralJTF.setPreferredSize(new Dimension(300,21));
    scReferralPanel2.setBorder(new LineBorder(Color.black));
    scReferralPanel2.setBackground(lightC);
    scReferralPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    scReferralPanel2.add(suspectedConditionReferralJTF);

    referralDateLabel.setText("Appointment Date of Referral ");
    referralDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralDateLabel.setForeground(Color.black);
    referralDateLabel.setToolTipText("Appointment date of referral");
    referralDatePanel.setBorder(new LineBorder(Color.black));
    referralDatePanel.setBackground(mediumC);
    referralDatePanel.setLayout(new BorderLayout());
    referralDatePanel.add(referralDateLabel,BorderLayout.CENTER);
    referralAppointmentDateJTF.setToolTipText("Appointment date of referral ");
    referralAppointmentDateJTF.setBackground(beigeC);
    referralAppointmentDateJTF.setPreferredSize(new Dimension(150,21));
    referralDatePanel2.setBorder(new LineBorder(Color.black));
    referralDatePanel2.setBackground(lightC);
    referralDatePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralDatePanel2.add(referralAppointmentDateJTF);

    referralTimeLabel.setText("Appointment Time of Referral ");
    referralTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralTimeLabel.setForeground(Color.black);
    referralTimeLabel.setToolTipText("Appointment time of referral");
    referralTimePanel.setBorder(new LineBorder(Color.black));
    referralTimePanel.setBackground(mediumC);
    referralTimePanel.setLayout(new BorderLayout());
    referralTimePanel.add(referralTimeLabel,BorderLayout.CENTER);
    referralAppointmentTimeJTF.setToolTipText("Appointment time of referral ");
    referralAppointmentTimeJTF.setBackground(beigeC);
    referralAppointmentTimeJTF.setPreferredSize(new Dimension(300,21));
    referralTimePanel2.setBorder(new LineBorder(Color.black));
    referralTimePanel2.setBackground(lightC);
    referralTimePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralTimePanel2.add(referralAppointmentTimeJTF);

    referralReasonLabel.setText("Reason for referral ");
    referralReasonLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referralReasonLabel.setForeground(Color.black);
    referralReasonLabel.setToolTipText("Reason for referral or ICD-9 diagnostic code");
    referralReasonPanel.setBorder(new LineBorder(Color.black));
    referralReasonPanel.setBackground(mediumC);
    referralReasonPanel.setLayout(new BorderLayout());
    referralReasonPanel.add(referralReasonLabel,BorderLayout.CENTER);
    referralReasonJTF.setToolTipText("Reason for referral or ICD-9 diagnostic code ");
    referralReasonJTF.setBackground(beigeC);
    referralReasonJTF.setPreferredSize(new Dimension(300,21));
    referralReasonPanel2.setBorder(new LineBorder(Color.black));
    referralReasonPanel2.setBackground(lightC);
    referralReasonPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referralReasonPanel2.add(referralReasonJTF);

    referredToLabel.setText("Referred To ");
    referredToLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referredToLabel.setForeground(Color.black);
    referredToLabel.setToolTipText("Referred to whom");
    referredToPanel.setBorder(new LineBorder(Color.black));
    referredToPanel.setBackground(mediumC);
    referredToPanel.setLayout(new BorderLayout());
    referredToPanel.add(referredToLabel,BorderLayout.CENTER);
    referredToJTF.setToolTipText("Referred to whom ");
    referredToJTF.setBackground(beigeC);
    referredToJTF.setPreferredSize(new Dimension(300,21));
    referredToPanel2.setBorder(new LineBorder(Color.black));
    referredToPanel2.setBackground(lightC);
    referredToPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referredToPanel2.add(referredToJTF);

    referredToPhoneLabel.setText("Phone Number ");
    referredToPhoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    referredToPhoneLabel.setForeground(Color.black);
    referredToPhoneLabel.setToolTipText("Phone number");
    referredToPhonePanel.setBorder(new LineBorder(Color.black));
    referredToPhonePanel.setBackground(mediumC);
    referredToPhonePanel.setLayout(new BorderLayout());
    referredToPhonePanel.add(referredToPhoneLabel,BorderLayout.CENTER);
    referredToPhoneJTF.setToolTipText("Phone number");
    referredToPhoneJTF.setBackground(beigeC);
    referredToPhoneJTF.setPreferredSize(new Dimension(300,21));
    referredToPhonePanel2.setBorder(new LineBorder(Color.black));
    referredToPhonePanel2.setBackground(lightC);
    referredToPhonePanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    referredToPhonePanel2.add(referredToPhoneJTF);

    ServiceSection1Label.setHorizontalAlignment(JLabel.CENTER);
    ServiceSection1Label.setBackground(darkC);
    ServiceSection1Label.setText("Service Information");
    ServiceSection1Label.setFont(new java.awt.Font("Arial", 1, 16));
    ServiceSection1Label.setForeground(beigeC);
    ServiceSection1Label.setBorder(new LineBorder(Color.black));
    ServiceSection1Label.setToolTipText("<html><em><b>Service Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains "+
    "information about when, what, and how much of a service was provided to a student.<LI TYPE=disc>"+
    "Double click on the Date of Service field for a pop-up calendar and select the date <BR>that the "+
    "service was provided.<BR><LI TYPE=disc>The Product/Service ID field is an identifying number for a "+
    "product or service. <BR>It should come from the code source selected in Product/Service ID Qualifier.</P></html>");

    service4Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service4Label.setText("Submitted Charge Amount ");
    service4Label.setForeground(Color.black);
    service4Label.setToolTipText("Submitted Charge Amount - kmservamount");
    ServicePanel4L.setBorder(new LineBorder(Color.black));
    ServicePanel4L.setBackground(mediumC);
    ServicePanel4L.setLayout(new BorderLayout());
    ServicePanel4L.add(service4Label,BorderLayout.CENTER);
    service4Field.setToolTipText("Submitted Charge Amount - kmservamount");
    service4Field.setBackground(beigeC);
    service4Field.setPreferredSize(new Dimension(300,21));
    ServicePanel4R.setBorder(new LineBorder(Color.black));
    ServicePanel4R.setBackground(lightC);
    ServicePanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel4R.add(service4Field);

    service5Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service5Label.setText("Unit or Basis for Measurement Code ");
    service5Label.setForeground(Color.black);
    service5Label.setToolTipText("Unit or Basis for Measurement Code - (MJ or UN) - kmservunit");
    ServicePanel5L.setBorder(new LineBorder(Color.black));
    ServicePanel5L.setBackground(mediumC);
    ServicePanel5L.setLayout(new BorderLayout());
    ServicePanel5L.add(service5Label,BorderLayout.CENTER);
    service5Combo.setToolTipText("Unit for Basis for Measurement Code - (MJ or UN) - kmservunit");
    service5Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service5Combo,"medicaid_serviceunit");
    ServicePanel5R.setBorder(new LineBorder(Color.black));
    ServicePanel5R.setBackground(lightC);
    ServicePanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel5R.add(service5Combo);

    service6Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service6Label.setText("Quantity ");
    service6Label.setForeground(Color.black);
    service6Label.setToolTipText("Quantity - kmservquantity");
    ServicePanel6L.setBorder(new LineBorder(Color.black));
    ServicePanel6L.setBackground(mediumC);
    ServicePanel6L.setLayout(new BorderLayout());
    ServicePanel6L.add(service6Label,BorderLayout.CENTER);
    service6Field.setToolTipText("Numeric value of quantity. - kmservquantity");
    service6Field.setBackground(beigeC);
    service6Field.setPreferredSize(new Dimension(300,21));
    ServicePanel6R.setBorder(new LineBorder(Color.black));
    ServicePanel6R.setBackground(lightC);
    ServicePanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel6R.add(service6Field);

    service7Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service7Label.setText("EPSDT involvement?");
    service7Label.setForeground(Color.black);
    service7Label.setToolTipText("EPSDT involvement? - (Y or N) - kmservepsdt");
    ServicePanel7L.setBorder(new LineBorder(Color.black));
    ServicePanel7L.setBackground(mediumC);
    ServicePanel7L.setLayout(new BorderLayout());
    ServicePanel7L.add(service7Label,BorderLayout.CENTER);
    service7Combo.setToolTipText("EPSDT involvement? - (Y or N) - kmservepsdt");
    service7Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service7Combo,"medicaid_yesno");
    ServicePanel7R.setBorder(new LineBorder(Color.black));
    ServicePanel7R.setBackground(lightC);
    ServicePanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel7R.add(service7Combo);

    service8Label.setHorizontalAlignment(SwingConstants.RIGHT);
    service8Label.setText("Family planning services involvement? ");
    service8Label.setForeground(Color.black);
    service8Label.setToolTipText("Family planning services involvement? - (Y or N) - kmservfamily");
    ServicePanel8L.setBorder(new LineBorder(Color.black));
    ServicePanel8L.setBackground(mediumC);
    ServicePanel8L.setLayout(new BorderLayout());
    ServicePanel8L.add(service8Label,BorderLayout.CENTER);
    service8Combo.setToolTipText("Family planning services involvement? - (Y or N) - kmservfamily");
    service8Combo.setPreferredSize(new Dimension(300,21));
    boxLoader.loadBox(service8Combo,"medicaid_yesno");
    ServicePanel8R.setBorder(new LineBorder(Color.black));
    ServicePanel8R.setBackground(lightC);
    ServicePanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
    ServicePanel8R.add(service8Combo);

    ServicePanelSaveButton.setBackground(lightC);
    ServicePanelSaveButton.add(serviceClearButton);
    // Clear and save are both added to one container. Their order here sets their left-to-right
    // order on screen.
    serviceClearButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
            ServiceClear_actionPerformed(e);
        }
    });
    ServicePanelSaveButton.add(serviceSaveButton);
    serviceSaveButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ServiceSave_actionPerformed(e);
      }
    });

    ServiceTablePanel.setLayout(new BorderLayout());
    // The table is set up before the border and background are applied, so the panel is already
    // populated when it is styled.
    ServiceTableSetup();
    ServiceTablePanel.setBackground(darkC);
    ServiceTablePanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black,2), " New Services ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 16), Color.black));

    ServiceTableAllPanel.setLayout(new BorderLayout());
    ServiceTableAllSetup();
    ServiceTableAllPanel.setBackground(darkC);
    ServiceTableAllPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black,2), " All Services ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 16), Color.black));

        // Row indices below must not overlap. Each L/R pair shares a row, and section headers take
        // a full row at 0, 8, 23 and 44.
        km3Panel.add(ProviderSection1Label, new Rectangle(0,0,6,1));
        km3Panel.add(ProviderPanel2L, new Rectangle(0,1,2,1));
        km3Panel.add(ProviderPanel2R, new Rectangle(2,1,4,1));
        km3Panel.add(ProviderPanel3L, new Rectangle(0,2,2,1));
        km3Panel.add(ProviderPanel3R, new Rectangle(2,2,4,1));
        km3Panel.add(ProviderPanel3aL, new Rectangle(0,3,2,1));
        km3Panel.add(ProviderPanel3aR, new Rectangle(2,3,4,1));
        km3Panel.add(ProviderPanel4L, new Rectangle(0,4,2,1));
        km3Panel.add(ProviderPanel4R, new Rectangle(2,4,4,1));
        km3Panel.add(ProviderPanel5L, new Rectangle(0,5,2,1));
        km3Panel.add(ProviderPanel5R, new Rectangle(2,5,4,1));
        km3Panel.add(ProviderPanel6L, new Rectangle(0,6,2,1));
        km3Panel.add(ProviderPanel6R, new Rectangle(2,6,4,1));
        km3Panel.add(ProviderPanel7L, new Rectangle(0,7,2,1));
        km3Panel.add(ProviderPanel7R, new Rectangle(2,7,4,1));

        km3Panel.add(ClaimSection1Label, new Rectangle(0,8,6,1));
        km3Panel.add(ClaimPanel1L, new Rectangle(0,9,2,1));
        km3Panel.add(ClaimPanel1R, new Rectangle(2,9,4,1));
        km3Panel.add(ClaimPanel2L, new Rectangle(0,10,2,1));
        km3Panel.add(ClaimPanel2R, new Rectangle(2,10,4,1));
        km3Panel.add(ClaimPanel3L, new Rectangle(0,11,2,1));
        km3Panel.add(ClaimPanel3R, new Rectangle(2,11,4,1));
        km3Panel.add(ClaimPanel4L, new Rectangle(0,12,2,1));
        km3Panel.add(ClaimPanel4R, new Rectangle(2,12,4,1));
        km3Panel.add(ClaimPanel4aL, new Rectangle(0,13,2,1));
        km3Panel.add(ClaimPanel4aR, new Rectangle(2,13,4,1));
        km3Panel.add(ClaimPanel5L, new Rectangle(0,14,2,1));
        km3Panel.add(ClaimPanel5R, new Rectangle(2,14,4,1));
        km3Panel.add(ClaimPanel6L, new Rectangle(0,15,2,1));
        km3Panel.add(ClaimPanel6R, new Rectangle(2,15,4,1));
        km3Panel.add(ClaimPanel6aL, new Rectangle(0,16,2,1));
        km3Panel.add(ClaimPanel6aR, new Rectangle(2,16,4,1));
        km3Panel.add(ClaimPanel7L, new Rectangle(0,17,2,1));
        km3Panel.add(ClaimPanel7R, new Rectangle(2,17,4,1));
        km3Panel.add(ClaimPanel8L, new Rectangle(0,18,2,1));
        km3Panel.add(ClaimPanel8R, new Rectangle(2,18,4,1));
        km3Panel.add(ClaimPanel12L, new Rectangle(0,19,2,1));
        km3Panel.add(ClaimPanel12R, new Rectangle(2,19,4,1));
        km3Panel.add(ClaimPanel13L, new Rectangle(0,20,2,1));
        km3Panel.add(ClaimPanel13R, new Rectangle(2,20,4,1));
        km3Panel.add(ClaimPanel14L, new Rectangle(0,21,2,1));
        km3Panel.add(ClaimPanel14R, new Rectangle(2,21,4,1));
        km3Panel.add(ClaimPanel15L, new Rectangle(0,22,2,1));
        km3Panel.add(ClaimPanel15R, new Rectangle(2,22,4,1));

        km3Panel.add(km3Label, new Rectangle(0,23,6,1));
        km3Panel.add(typePanel, new Rectangle(0,24,2,1));
        km3Panel.add(typePanel2, new Rectangle(2,24,4,1));
        km3Panel.add(bpNumberPanel, new Rectangle(0,25,2,1));
        km3Panel.add(bpNumberPanel2, new Rectangle(2,25,4,1));
        km3Panel.add(bpNamePanel, new Rectangle(0,26,2,1));
        km3Panel.add(bpNamePanel2, new Rectangle(2,26,4,1));
        km3Panel.add(siteNumberPanel, new Rectangle(0,27,2,1));
        km3Panel.add(siteNumberPanel2, new Rectangle(2,27,4,1));
        km3Panel.add(rpNumberPanel, new Rectangle(0,28,2,1));
        km3Panel.add(rpNumberPanel2, new Rectangle(2,28,4,1));
        km3Panel.add(typeServicePanel, new Rectangle(0,29,2,1));
        km3Panel.add(typeServicePanel2, new Rectangle(2,29,4,1));
        km3Panel.add(screeningDatePanel, new Rectangle(0,30,2,1));
        km3Panel.add(screeningDatePanel2, new Rectangle(2,30,4,1));
        km3Panel.add(billedChargePanel, new Rectangle(0,31,2,1));
        km3Panel.add(billedChargePanel2, new Rectangle(2,31,4,1));
        km3Panel.add(nsDatePanel, new Rectangle(0,32,2,1));
        km3Panel.add(nsDatePanel2, new Rectangle(2,32,4,1));
        km3Panel.add(nsTimePanel, new Rectangle(0,33,2,1));
        km3Panel.add(nsTimePanel2, new Rectangle(2,33,4,1));
        km3Panel.add(immunizationStatusPanel, new Rectangle(0,34,2,1));
        km3Panel.add(immunizationStatusPanel2, new Rectangle(2,34,4,1));
        km3Panel.add(immReasonPanel, new Rectangle(0,35,2,1));
        km3Panel.add(immReasonPanel2, new Rectangle(2,35,4,1));

        km3Panel.add(suspectedConditionsPanel, new Rectangle(0,36,2,1));
        km3Panel.add(suspectedConditionsPanel2, new Rectangle(2,36,4,1));
        km3Panel.add(natureSuspectedConditionsPanel, new Rectangle(0,37,2,1));
        km3Panel.add(natureSuspectedConditionsPanel2, new Rectangle(2,37,4,1));
        km3Panel.add(scReferralPanel, new Rectangle(0,38,2,1));
        km3Panel.add(scReferralPanel2, new Rectangle(2,38,4,1));
        km3Panel.add(referralDatePanel, new Rectangle(0,39,2,1));
        km3Panel.add(referralDatePanel2, new Rectangle(2,39,4,1));
        km3Panel.add(referralTimePanel, new Rectangle(0,40,2,1));
        km3Panel.add(referralTimePanel2, new Rectangle(2,40,4,1));
        km3Panel.add(referralReasonPanel, new Rectangle(0,41,2,1));
        km3Panel.add(referralReasonPanel2, new Rectangle(2,41,4,1));
        km3Panel.add(referredToPanel, new Rectangle(0,42,2,1));
        km3Panel.add(referredToPanel2, new Rectangle(2,42,4,1));
        km3Panel.add(referredToPhonePanel, new Rectangle(0,43,2,1));
        km3Panel.add(referredToPhonePanel2, new Rectangle(2,43,4,1));

        km3Panel.add(ServiceSection1Label, new Rectangle(0,44,6,1));
        km3Panel.add(ServicePanel4L, new Rectangle(0,45,2,1));
        km3Panel.add(ServicePanel4R, new Rectangle(2,45,4,1));
        km3Panel.add(ServicePanel5L, new Rectangle(0,46,2,1));
        km3Panel.add(ServicePanel5R, new Rectangle(2,46,4,1));
        km3Panel.add(ServicePanel6L, new Rectangle(0,47,2,1));
        km3Panel.add(ServicePanel6R, new Rectangle(2,47,4,1));
        km3Panel.add(ServicePanel7L, new Rectangle(0,48,2,1));
        km3Panel.add(ServicePanel7R, new Rectangle(2,48,4,1));
        km3Panel.add(ServicePanel8L, new Rectangle(0,49,2,1));
        km3Panel.add(ServicePanel8R, new Rectangle(2,49,4,1));
        // The button strip is two rows tall, starting at row 50.
        km3Panel.add(ServicePanelSaveButton, new Rectangle(0,50,6,2));
        // The "New Services" table spans 9 rows from row 51.
        km3Panel.add(ServiceTablePanel, new Rectangle(0,51,6,9));
        // The "All Services" table spans 9 rows from row 63, ending at row 71 of the 75-row grid.
        km3Panel.add(ServiceTableAllPanel, new Rectangle(0,63,6,9));

    // The grid is tall (75 rows), so the panel is wrapped in a scroll pane to stay usable on a
    // small window.
    JScrollPane km3Scroll = new JScrollPane();
    km3Scroll.setViewportView(km3Panel);
    // The tab title "KM3" is the key the tabbed pane shows. The scroll pane, not km3Panel, is the
    // tab's component.
    jTabbedPane1.add("KM3", km3Scroll);
  }


}
