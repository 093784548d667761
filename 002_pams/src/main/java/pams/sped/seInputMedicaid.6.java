package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;
import pams.misc.manualReader;

/**
 * Input window for one student's claim. The claim tab stacks provider, claim and service rows on a
 * single grid panel inside a scroll pane. The class listens for mouse and popup-menu events
 * itself.
 */
public class seInputMedicaid extends JFrame implements  MouseListener,
	PopupMenuListener
{

	public Color beigeC = new Color(255,255,240);
	public Color lightC = new Color(232,240,235);
	public Color mediumC = new Color(208,225,215);
	public Color darkC = new Color(133,177,152);
	public manualReader boxLoader = new manualReader();
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private JPanel ProviderPanel2R = new JPanel();
	private JPanel ProviderPanel2L = new JPanel();
	private JPanel ProviderPanel3R = new JPanel();
	private JPanel ProviderPanel3L = new JPanel();
	private JPanel ProviderPanel3aR = new JPanel();
	private JPanel ProviderPanel3aL = new JPanel();
	private JPanel ProviderPanel4R = new JPanel();
	private JPanel ProviderPanel4L = new JPanel();
	private JPanel ProviderPanel5R = new JPanel();
	private JPanel ProviderPanel5L = new JPanel();
	private JPanel ProviderPanel6R = new JPanel();
	private JPanel ProviderPanel6L = new JPanel();
	private JPanel ProviderPanel7R = new JPanel();
	private JPanel ProviderPanel7L = new JPanel();
	private JLabel ProviderSection1Label = new JLabel();
	private JLabel provider2Label = new JLabel();
	private JTextField provider2Field = new JTextField();
	private JLabel provider3Label = new JLabel();
	private JComboBox provider3Combo = new JComboBox();
	private JLabel provider3aLabel = new JLabel();
	private JTextField provider3aField = new JTextField();
	private JLabel provider4Label = new JLabel();
	private JTextField provider4Field = new JTextField();
	private JLabel provider5Label = new JLabel();
	private JTextField provider5Field = new JTextField();
	private JLabel provider6Label = new JLabel();
	private JTextField provider6Field = new JTextField();
	private JLabel provider7Label = new JLabel();
	private JTextField provider7Field = new JTextField();
	private JPanel ClaimPanel = new JPanel();
	private JPanel ClaimPanel1R = new JPanel();
	private JPanel ClaimPanel1L = new JPanel();
	private JPanel ClaimPanel2R = new JPanel();
	private JPanel ClaimPanel2L = new JPanel();
	private JPanel ClaimPanel3R = new JPanel();
	private JPanel ClaimPanel3L = new JPanel();
	private JPanel ClaimPanel4R = new JPanel();
	private JPanel ClaimPanel4L = new JPanel();
	private JPanel ClaimPanel4aR = new JPanel();
	private JPanel ClaimPanel4aL = new JPanel();
	private JPanel ClaimPanel5R = new JPanel();
	private JPanel ClaimPanel5L = new JPanel();
	private JPanel ClaimPanel6R = new JPanel();
	private JPanel ClaimPanel6L = new JPanel();
	private JPanel ClaimPanel6aR = new JPanel();
	private JPanel ClaimPanel6aL = new JPanel();
	private JPanel ClaimPanel7R = new JPanel();
	private JPanel ClaimPanel7L = new JPanel();
	private JPanel ClaimPanel8R = new JPanel();
	private JPanel ClaimPanel8L = new JPanel();
	private JPanel ClaimPanel12R = new JPanel();
	private JPanel ClaimPanel12L = new JPanel();
	private JPanel ClaimPanel13R = new JPanel();
	private JPanel ClaimPanel13L = new JPanel();
	private JPanel ClaimPanel14R = new JPanel();
	private JPanel ClaimPanel14L = new JPanel();
	private JPanel ClaimPanel15R = new JPanel();
	private JPanel ClaimPanel15L = new JPanel();
	private JPanel ClaimPanel16R = new JPanel();
	private JPanel ClaimPanel16L = new JPanel();
	private JPanel ClaimPanel17R = new JPanel();
	private JPanel ClaimPanel17L = new JPanel();
	private JPanel ClaimPanel18R = new JPanel();
	private JPanel ClaimPanel18L = new JPanel();
	private JPanel ClaimPanel19R = new JPanel();
	private JPanel ClaimPanel19L = new JPanel();
	private JLabel ClaimSection1Label = new JLabel();
	private JLabel claim1Label = new JLabel();
	private JTextField claim1Field = new JTextField();
	private JLabel claim2Label = new JLabel();
	private JTextField claim2Field = new JTextField();
	private JLabel claim3Label = new JLabel();
	private JComboBox claim3Combo = new JComboBox();
	private JLabel claim4Label = new JLabel();
	private JComboBox claim4Combo = new JComboBox();
	private JLabel claim4aLabel = new JLabel();
	private JComboBox claim4aCombo = new JComboBox();
	private JLabel claim5Label = new JLabel();
	private JComboBox claim5Combo = new JComboBox();
	private JLabel claim6Label = new JLabel();
	private JComboBox claim6Combo = new JComboBox();
	private JLabel claim6aLabel = new JLabel();
	private JComboBox claim6aCombo = new JComboBox();
	private JLabel claim7Label = new JLabel();

	/*************************************************************************************************************************
	 *Medicaid Section *
	 *************************************************************************************************************************/

	private void makeClaimPanel()       {

		ClaimPanel.setBackground(darkC);
		// The grid is 6 columns by 63 rows. Each form row puts its label in columns 0-1 and its
		// value in columns 2-5, and section headers span all 6. Rows 0-58 are used, so adding a
		// form row means shifting every later y and checking the total still fits in 63.
		ClaimPanel.setLayout(new GraphPaperLayout(new Dimension(6,63))); //(columns, rows)

		ProviderSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ProviderSection1Label.setBackground(darkC);
		ProviderSection1Label.setText("Provider Information");
		ProviderSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ProviderSection1Label.setForeground(beigeC);
		ProviderSection1Label.setBorder(new LineBorder(Color.black));
		// The HTML tooltip shows the section help. Its instructions about double clicking and
		// filling fields are text only and are not enforced here.
		ProviderSection1Label.setToolTipText("<html><em><b>Provider Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information on who is providing a service to the selected student." +
				"<LI TYPE=disc>Double click in the Provider SSN field to display a list " +
				" of employee names. <BR>Select a name from the list and the ssn field and name fields will fill in." +
				"<BR><LI TYPE=disc>Fill in the Reference Identification Code with a taxonomy code from the <BR>drop down list or " +
				"type one in the field.</P></html>");

		provider2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider2Label.setText("Provider SSN *");
		provider2Label.setForeground(Color.black);
		provider2Label.setToolTipText("Provider Social Security Number - mcprovssn");

		ProviderPanel2L.setBorder(new LineBorder(Color.black));
		ProviderPanel2L.setBackground(mediumC);
		ProviderPanel2L.setLayout(new BorderLayout());
		ProviderPanel2L.add(provider2Label, BorderLayout.CENTER);

		provider2Field.setToolTipText("Provider Social Security Number - mcprovssn");
		provider2Field.setBackground(beigeC);
		// The 21 pixel height matches the other single-line fields. Only the width varies with the
		// expected length of the value.
		provider2Field.setPreferredSize(new Dimension(300, 21));

		ProviderPanel2R.setBorder(new LineBorder(Color.black));
		ProviderPanel2R.setBackground(lightC);
		ProviderPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel2R.add(provider2Field);


		provider3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider3Label.setText("Reference Identification Code *");
		provider3Label.setForeground(Color.black);
		provider3Label.setToolTipText("Reference Identification Code - mcprovrefidcode");

		ProviderPanel3L.setBorder(new LineBorder(Color.black));
		ProviderPanel3L.setBackground(mediumC);
		ProviderPanel3L.setLayout(new BorderLayout());
		ProviderPanel3L.add(provider3Label, BorderLayout.CENTER);

		// The combo is editable so a taxonomy code not in the loaded list can be typed in, as the
		// section tooltip describes.
		provider3Combo.setEditable(true);
		provider3Combo.setToolTipText("Reference Identification Code - mcprovrefidcode");
		provider3Combo.setPreferredSize(new Dimension(300, 21));
		// The options come from the "medicaid_taxonomy" list through boxLoader. Several other
		// combos below load their options the same way, each from its own named list.
		provider3Combo=boxLoader.getBox("medicaid_taxonomy",true);

		ProviderPanel3R.setBorder(new LineBorder(Color.black));
		ProviderPanel3R.setBackground(lightC);
		ProviderPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel3R.add(provider3Combo);

		provider3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		provider3aLabel.setText("Date of Onset ");
		provider3aLabel.setForeground(Color.black);
		provider3aLabel.setToolTipText("Service Start Date - mcclaiminitialdate");

		ProviderPanel3aL.setBorder(new LineBorder(Color.black));
		ProviderPanel3aL.setBackground(mediumC);
		ProviderPanel3aL.setLayout(new BorderLayout());
		ProviderPanel3aL.add(provider3aLabel, BorderLayout.CENTER);

		provider3aField.setToolTipText("Service Start Date - mcclaiminitialdate");
		provider3aField.setBackground(beigeC);
		provider3aField.setPreferredSize(new Dimension(200, 21));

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
		ProviderPanel4L.add(provider4Label, BorderLayout.CENTER);

		provider4Field.setToolTipText("Provider Org. Name or Last Name - mcprovlname");
		provider4Field.setBackground(beigeC);
		provider4Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel4R.setBorder(new LineBorder(Color.black));
		ProviderPanel4R.setBackground(lightC);
		ProviderPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel4R.add(provider4Field);

		provider5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider5Label.setText("Provider First Name ");
		provider5Label.setForeground(Color.black);
		provider5Label.setToolTipText("Provider First Name - mcprovfname");

		ProviderPanel5L.setBorder(new LineBorder(Color.black));
		ProviderPanel5L.setBackground(mediumC);
		ProviderPanel5L.setLayout(new BorderLayout());
		ProviderPanel5L.add(provider5Label, BorderLayout.CENTER);

		provider5Field.setToolTipText("Provider First Name - mcprovfname");
		provider5Field.setBackground(beigeC);
		provider5Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel5R.setBorder(new LineBorder(Color.black));
		ProviderPanel5R.setBackground(lightC);
		ProviderPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel5R.add(provider5Field);

		provider6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider6Label.setText("Provider Middle Name ");
		provider6Label.setForeground(Color.black);
		provider6Label.setToolTipText("Provider Middle Name - mcprovmidname");

		ProviderPanel6L.setBorder(new LineBorder(Color.black));
		ProviderPanel6L.setBackground(mediumC);
		ProviderPanel6L.setLayout(new BorderLayout());
		ProviderPanel6L.add(provider6Label, BorderLayout.CENTER);

		provider6Field.setToolTipText("Provider Middle Name - mcprovmidname");
		provider6Field.setBackground(beigeC);
		provider6Field.setPreferredSize(new Dimension(400, 21));

		ProviderPanel6R.setBorder(new LineBorder(Color.black));
		ProviderPanel6R.setBackground(lightC);
		ProviderPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel6R.add(provider6Field);

		provider7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider7Label.setText("Provider Suffix ");
		provider7Label.setForeground(Color.black);
		provider7Label.setToolTipText("Provider Suffix - mcprovsuffix");

		ProviderPanel7L.setBorder(new LineBorder(Color.black));
		ProviderPanel7L.setBackground(mediumC);
		ProviderPanel7L.setLayout(new BorderLayout());
		ProviderPanel7L.add(provider7Label, BorderLayout.CENTER);

		provider7Field.setToolTipText("Provider Suffix - mcprovsuffix");
		provider7Field.setBackground(beigeC);
		provider7Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel7R.setBorder(new LineBorder(Color.black));
		ProviderPanel7R.setBackground(lightC);
		ProviderPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel7R.add(provider7Field);

		ClaimSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ClaimSection1Label.setBackground(darkC);
		ClaimSection1Label.setText("Claim Information");
		ClaimSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ClaimSection1Label.setForeground(beigeC);
		ClaimSection1Label.setBorder(new LineBorder(Color.black));
		// Section help for the claim fields, explaining why two of them cannot be edited.
		ClaimSection1Label.setToolTipText("<html><em><b>Claim Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information about the claim being filed." +
				"<LI TYPE=disc>The claim submitter's identifier field is an uneditable field." +
				"<BR>It is generated once a provider ssn is selected from the employee list." +
				"<BR><LI TYPE=disc>The total claim charges is also an uneditable field." +
				"<BR>It is calculated once the 'SAVE SERVICE' button is pressed.</P></html>");

		claim1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim1Label.setText("Claim Submitter's Identifier ");
		claim1Label.setForeground(Color.black);
		claim1Label.setToolTipText("Claim Submitter's Identifier (unique up to 20 char) - mcclaimsubid");

		ClaimPanel1L.setBorder(new LineBorder(Color.black));
		ClaimPanel1L.setBackground(mediumC);
		ClaimPanel1L.setLayout(new BorderLayout());
		ClaimPanel1L.add(claim1Label, BorderLayout.CENTER);

		claim1Field.setToolTipText("Claim Submitter's Id# (unique up to 20 char) generated " +
				"once provider ssn selected.- mcclaimsubid");
		claim1Field.setBackground(beigeC);
		// The identifier is read-only here. The section tooltip says it is generated once a
		// provider SSN is picked from the employee list.
		claim1Field.setEditable(false);
		claim1Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel1R.setBorder(new LineBorder(Color.black));
		ClaimPanel1R.setBackground(lightC);
		ClaimPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel1R.add(claim1Field);

		claim2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim2Label.setText("Total Claim Charges ");
		claim2Label.setForeground(Color.black);
		claim2Label.setToolTipText("Total Claim Charges - mcclaimtotalcharges");

		ClaimPanel2L.setBorder(new LineBorder(Color.black));
		ClaimPanel2L.setBackground(mediumC);
		ClaimPanel2L.setLayout(new BorderLayout());
		ClaimPanel2L.add(claim2Label, BorderLayout.CENTER);

		claim2Field.setToolTipText("Total Claim Charges - mcclaimtotalcharges");
		claim2Field.setBackground(beigeC);
		// The total is read-only. Per the section tooltip, it is filled in when the service is
		// saved rather than typed.
		claim2Field.setEditable(false);
		claim2Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel2R.setBorder(new LineBorder(Color.black));
		ClaimPanel2R.setBackground(lightC);
		ClaimPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel2R.add(claim2Field);

		claim3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim3Label.setText("Facility Code ");
		claim3Label.setForeground(Color.black);
		claim3Label.setToolTipText("Facility Code - Place of Service - mcclaimfacility");

		ClaimPanel3L.setBorder(new LineBorder(Color.black));
		ClaimPanel3L.setBackground(mediumC);
		ClaimPanel3L.setLayout(new BorderLayout());
		ClaimPanel3L.add(claim3Label, BorderLayout.CENTER);

		claim3Combo.setToolTipText("Facility Code - Place of Service - mcclaimfacility");
		claim3Combo.setPreferredSize(new Dimension(400, 21));
		claim3Combo=boxLoader.getBox("medicaid_facility",true);

		ClaimPanel3R.setBorder(new LineBorder(Color.black));
		ClaimPanel3R.setBackground(lightC);
		ClaimPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel3R.add(claim3Combo);

		claim4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim4Label.setText("Provider Signature on File? ");
		claim4Label.setForeground(java.awt.Color.black);
		claim4Label.setToolTipText("Provider Signature on File? - (Y or N) - mcclaimprovsign");

		ClaimPanel4L.setBorder(new LineBorder(Color.black));
		ClaimPanel4L.setBackground(mediumC);
		ClaimPanel4L.setLayout(new BorderLayout());
		ClaimPanel4L.add(claim4Label, BorderLayout.CENTER);

		claim4Combo.setToolTipText("Provider Signature on File? - (Y or N) - mcclaimprovsign");
		claim4Combo.setPreferredSize(new Dimension(200, 21));
		// The "medicaid_yesno" list is shared by every Y/N question on this form, so changing that
		// list changes all of them.
		claim4Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel4R.setBorder(new LineBorder(Color.black));
		ClaimPanel4R.setBackground(lightC);
		ClaimPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel4R.add(claim4Combo);

		claim4aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		claim4aLabel.setText("Provider Accept Assignment Code ");
		claim4aLabel.setForeground(Color.black);
		claim4aLabel.setToolTipText("Provider Accept Assignment Code - mcclaimprovaccept");

		ClaimPanel4aL.setBorder(new LineBorder(Color.black));
		ClaimPanel4aL.setBackground(mediumC);
		ClaimPanel4aL.setLayout(new BorderLayout());
		ClaimPanel4aL.add(claim4aLabel, BorderLayout.CENTER);

		claim4aCombo.setToolTipText("Provider Accept Assignment Code - mcclaimprovaccept");
		claim4aCombo.setPreferredSize(new Dimension(400, 21));
		claim4aCombo=boxLoader.getBox("medicaid_provider_accept",true);

		ClaimPanel4aR.setBorder(new LineBorder(Color.black));
		ClaimPanel4aR.setBackground(lightC);
		ClaimPanel4aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel4aR.add(claim4aCombo);

		claim5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim5Label.setText("Assignment of Benefits Indicator ");
		claim5Label.setForeground(Color.black);
		claim5Label.setToolTipText("Assignment of Benefits Indicator - (Y or N) - mcclaimbenefits");

		ClaimPanel5L.setBorder(new LineBorder(Color.black));
		ClaimPanel5L.setBackground(mediumC);
		ClaimPanel5L.setLayout(new BorderLayout());
		ClaimPanel5L.add(claim5Label, BorderLayout.CENTER);

		claim5Combo.setToolTipText("Assignment of Benefits Indicator - (Y or N) - mcclaimbenefits");
		claim5Combo.setPreferredSize(new Dimension(200, 21));
		claim5Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel5R.setBorder(new LineBorder(Color.black));
		ClaimPanel5R.setBackground(lightC);
		ClaimPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel5R.add(claim5Combo);

		claim6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim6Label.setText("Release of Information ");
		claim6Label.setForeground(Color.black);
		claim6Label.setToolTipText("Release of Information - mcclaimrelease");

		ClaimPanel6L.setBorder(new LineBorder(Color.black));
		ClaimPanel6L.setBackground(mediumC);
		ClaimPanel6L.setLayout(new BorderLayout());
		ClaimPanel6L.add(claim6Label, BorderLayout.CENTER);

		claim6Combo.setToolTipText("Release of Information - mcclaimrelease");
		claim6Combo.setPreferredSize(new Dimension(600, 21));
		claim6Combo=boxLoader.getBox("medicaid_release",true);

		ClaimPanel6R.setBorder(new LineBorder(Color.black));
		ClaimPanel6R.setBackground(lightC);
		ClaimPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel6R.add(claim6Combo);

		claim6aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		claim6aLabel.setText("Patient Signature Source Code ");
		claim6aLabel.setForeground(Color.black);
		claim6aLabel.setToolTipText("Patient Signature Source Code - mcclaimpatientsign");

		ClaimPanel6aL.setBorder(new LineBorder(Color.black));
		ClaimPanel6aL.setBackground(mediumC);
		ClaimPanel6aL.setLayout(new BorderLayout());
		ClaimPanel6aL.add(claim6aLabel, BorderLayout.CENTER);

		claim6aCombo.setToolTipText("Patient Signature Source Code - mcclaimpatientsign");
		claim6aCombo.setPreferredSize(new Dimension(600, 21));
		claim6aCombo=boxLoader.getBox("medicaid_patient_sign",true);

		ClaimPanel6aR.setBorder(new LineBorder(Color.black));
		ClaimPanel6aR.setBackground(lightC);
		ClaimPanel6aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel6aR.add(claim6aCombo);

		claim7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim7Label.setText("Special Program Code ");
		claim7Label.setForeground(Color.black);
		claim7Label.setToolTipText("Special Program Code - mcclaimprogram");

		ClaimPanel7L.setBorder(new LineBorder(Color.black));
		ClaimPanel7L.setBackground(mediumC);
		ClaimPanel7L.setLayout(new BorderLayout());
		ClaimPanel7L.add(claim7Label, BorderLayout.CENTER);

		claim7Combo.setToolTipText("Special Program Code - mcclaimprogram");
		claim7Combo.setPreferredSize(new Dimension(400, 21));
		claim7Combo=boxLoader.getBox("medicaid_programcode",true);

		ClaimPanel7R.setBorder(new LineBorder(Color.black));
		ClaimPanel7R.setBackground(lightC);
		ClaimPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel7R.add(claim7Combo);

		claim8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim8Label.setText("Delay Reasons? ");
		claim8Label.setForeground(Color.black);
		claim8Label.setToolTipText("Delay Reasons - Select a number if YES. - mcclaimdelay");

		ClaimPanel8L.setBorder(new LineBorder(Color.black));
		ClaimPanel8L.setBackground(mediumC);
		ClaimPanel8L.setLayout(new BorderLayout());
		ClaimPanel8L.add(claim8Label, BorderLayout.CENTER);

		claim8Combo.setToolTipText("Delay Reasons - Select a number if YES. - mcclaimdelay");
		claim8Combo.setPreferredSize(new Dimension(400, 21));
		claim8Combo=boxLoader.getBox("medicaid_delay",true);

		ClaimPanel8R.setBorder(new LineBorder(Color.black));
		ClaimPanel8R.setBackground(lightC);
		ClaimPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel8R.add(claim8Combo);

		claim12Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim12Label.setText("Service Authorization Exception Code ");
		claim12Label.setForeground(Color.black);
		claim12Label.setToolTipText("Service Authorization Exception Code (1-7)  - mcclaimservauthor");

		ClaimPanel12L.setBorder(new LineBorder(Color.black));
		ClaimPanel12L.setBackground(mediumC);
		ClaimPanel12L.setLayout(new BorderLayout());
		ClaimPanel12L.add(claim12Label, BorderLayout.CENTER);

		claim12Combo.setToolTipText("Service Authorization Exception Code (1-7) - mcclaimservauthor");
		claim12Combo.setPreferredSize(new Dimension(400, 21));
		claim12Combo=boxLoader.getBox("medicaid_authorizationexcept",true);

		ClaimPanel12R.setBorder(new LineBorder(Color.black));
		ClaimPanel12R.setBackground(lightC);
		ClaimPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel12R.add(claim12Combo);

		claim13Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim13Label.setText("Prior Authorization Number (unisys assigned) ");
		claim13Label.setForeground(Color.black);
		claim13Label.setToolTipText("Prior Authorization Number (unisys assigned) - mcclaimpriorauthor");

		ClaimPanel13L.setBorder(new LineBorder(Color.black));
		ClaimPanel13L.setBackground(mediumC);
		ClaimPanel13L.setLayout(new BorderLayout());
		ClaimPanel13L.add(claim13Label, BorderLayout.CENTER);

		claim13Field.setToolTipText("Prior Authorization Number (unisys assigned) - mcclaimpriorauthor");
		claim13Field.setBackground(beigeC);
		claim13Field.setPreferredSize(new Dimension(300, 21));

		ClaimPanel13R.setBorder(new LineBorder(Color.black));
		ClaimPanel13R.setBackground(lightC);
		ClaimPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel13R.add(claim13Field);

		claim14Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim14Label.setText("Was an EPSDT referral given to the patient? ");
		claim14Label.setForeground(Color.black);
		claim14Label.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - mcclaimepsdt");

		ClaimPanel14L.setBorder(new LineBorder(Color.black));
		ClaimPanel14L.setBackground(mediumC);
		ClaimPanel14L.setLayout(new BorderLayout());
		ClaimPanel14L.add(claim14Label, BorderLayout.CENTER);

		claim14Combo.setToolTipText("Was an EPSDT referral given to the patient? (Y or N) - mcclaimepsdt");
		claim14Combo.setPreferredSize(new Dimension(500, 21));
		claim14Combo=boxLoader.getBox("medicaid_yesno",true);

		ClaimPanel14R.setBorder(new LineBorder(Color.black));
		ClaimPanel14R.setBackground(lightC);
		ClaimPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel14R.add(claim14Combo);

		claim15Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim15Label.setText("EPSDT Condition Indicator ");
		claim15Label.setForeground(Color.black);
		claim15Label.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - mcclaimcond");

		ClaimPanel15L.setBorder(new LineBorder(Color.black));
		ClaimPanel15L.setBackground(mediumC);
		ClaimPanel15L.setLayout(new BorderLayout());
		ClaimPanel15L.add(claim15Label, BorderLayout.CENTER);

		claim15Combo.setToolTipText("EPSDT Condition Indicator (NU, S2, ST) - mcclaimcond");
		claim15Combo.setPreferredSize(new Dimension(500, 21));
		claim15Combo = boxLoader.getBox("medicaid_prov_cond",true);

		ClaimPanel15R.setBorder(new LineBorder(Color.black));
		ClaimPanel15R.setBackground(lightC);
		ClaimPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel15R.add(claim15Combo);

		claim16Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim16Label.setText("Health Care Diagnosis Code 1 *");
		claim16Label.setForeground(Color.black);
		claim16Label.setToolTipText("Health Care Diagnosis Code 1 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel16L.setBorder(new LineBorder(Color.black));
		ClaimPanel16L.setBackground(mediumC);
		ClaimPanel16L.setLayout(new BorderLayout());
		ClaimPanel16L.add(claim16Label, BorderLayout.CENTER);

		// The field ends up read-only because of the later setEditable(false). A diagnosis code
		// reaches it only through the lookup opened by the click handler below.
		claim16Text.setEditable(true);
		claim16Text.setToolTipText("Health Care Diagnosis Code 1 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim16Text.setPreferredSize(new Dimension(500, 21));
		claim16Text.setBorder(new LineBorder(Color.black));
		claim16Text.setBackground(lightC);
		claim16Text.setEditable(false);

		ClaimPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel16R.add(claim16Text);
		// clicking the field opens the diagnosis code lookup
		claim16Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim16Text.setText(senaf.getData());
			                              }
		                             });

		claim17Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim17Label.setText("Health Care Diagnosis Code 2 *");
		claim17Label.setForeground(Color.black);
		claim17Label.setToolTipText("Health Care Diagnosis Code 2 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel17L.setBorder(new LineBorder(Color.black));
		ClaimPanel17L.setBackground(mediumC);
		ClaimPanel17L.setLayout(new BorderLayout());
		ClaimPanel17L.add(claim17Label, BorderLayout.CENTER);

		claim17Text.setEditable(true);
		claim17Text.setToolTipText("Health Care Diagnosis Code 2 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim17Text.setPreferredSize(new Dimension(500, 21));
		claim17Text.setBorder(new LineBorder(Color.black));
		claim17Text.setBackground(lightC);
		claim17Text.setEditable(false);

		ClaimPanel17R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel17R.add(claim17Text);
		// This handler matches diagnosis code 1 but writes into field 2. Keep the four handlers in
		// step if the lookup call changes.
		claim17Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim17Text.setText(senaf.getData());
			                              }
		                             });

		claim18Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim18Label.setText("Health Care Diagnosis Code 3 *");
		claim18Label.setForeground(Color.black);
		claim18Label.setToolTipText("Health Care Diagnosis Code 3 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel18L.setBorder(new LineBorder(Color.black));
		ClaimPanel18L.setBackground(mediumC);
		ClaimPanel18L.setLayout(new BorderLayout());
		ClaimPanel18L.add(claim18Label, BorderLayout.CENTER);

		claim18Text.setEditable(true);
		claim18Text.setToolTipText("Health Care Diagnosis Code 3 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim18Text.setPreferredSize(new Dimension(500, 21));
		claim18Text.setBorder(new LineBorder(Color.black));
		claim18Text.setBackground(lightC);
		claim18Text.setEditable(false);

		ClaimPanel18R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel18R.add(claim18Text);
		claim18Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim18Text.setText(senaf.getData());
			                              }
		                             });

		claim19Label.setHorizontalAlignment(SwingConstants.RIGHT);
		claim19Label.setText("Health Care Diagnosis Code 4 *");
		claim19Label.setForeground(Color.black);
		claim19Label.setToolTipText("Health Care Diagnosis Code 4 (ICD-9-CM Code Set) - mcclaimhealthcarecode");

		ClaimPanel19L.setBorder(new LineBorder(Color.black));
		ClaimPanel19L.setBackground(mediumC);
		ClaimPanel19L.setLayout(new BorderLayout());
		ClaimPanel19L.add(claim19Label, BorderLayout.CENTER);

		claim19Text.setEditable(true);
		claim19Text.setToolTipText("Health Care Diagnosis Code 4 (ICD-9-CM Code Set) - mcclaimhealthcarecode");
		claim19Text.setPreferredSize(new Dimension(500, 21));
		claim19Text.setBorder(new LineBorder(Color.black));
		claim19Text.setBackground(lightC);
		claim19Text.setEditable(false);

		ClaimPanel19R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ClaimPanel19R.add(claim19Text);
		claim19Text.addMouseListener(new java.awt.event.MouseAdapter()  {
			public void mouseClicked(MouseEvent evt)    {
				seNumericAlphaFind senaf=new seNumericAlphaFind(master,DxCodeManualEntryName);
				claim19Text.setText(senaf.getData());
			                              }
		                             });

		ServiceSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		ServiceSection1Label.setBackground(darkC);
		ServiceSection1Label.setText("Service Information");
		ServiceSection1Label.setFont(new Font("Arial", Font.BOLD, 16));
		ServiceSection1Label.setForeground(beigeC);
		ServiceSection1Label.setBorder(new LineBorder(Color.black));
		// Section help for the service fields. It notes that the Product/Service ID should come
		// from the source chosen in the qualifier combo above.
		ServiceSection1Label.setToolTipText("<html><em><b>Service Information</em></b><P>" +
				"<FONT SIZE='+2'>C</FONT>ontains information about when, what, and how much of a service " +
				"was provided to a student." +
				"<LI TYPE=disc>Double click on the Date of Service field for a pop-up calendar " +
				"and select the date <BR>that the service was provided." +
				"<BR><LI TYPE=disc>The Product/Service ID field is an identifying number for a product or service. <BR>" +
				"It should come from the code source selected in Product/Service ID Qualifier.</P></html>");

		service1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service1Label.setText("Date of Service* ");
		service1Label.setForeground(Color.black);
		service1Label.setToolTipText("Date of Service - mcservdate");

		ServicePanel1L.setBorder(new LineBorder(Color.black));
		ServicePanel1L.setBackground(mediumC);
		ServicePanel1L.setLayout(new BorderLayout());
		ServicePanel1L.add(service1Label, BorderLayout.CENTER);

		service1Field.setToolTipText("Date of Service - mcservdate");
		service1Field.setBackground(beigeC);
		service1Field.setPreferredSize(new Dimension(300, 21));
		// The date is read-only, so it can only come from the pop-up calendar mentioned in the
		// section tooltip.
		service1Field.setEditable(false);
		ServicePanel1R.setBorder(new LineBorder(Color.black));
		ServicePanel1R.setBackground(lightC);
		ServicePanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel1R.add(service1Field);

		service2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service2Label.setText("Product / Service ID Qualifier *");
		service2Label.setForeground(Color.black);
		service2Label.setToolTipText("Product / Service ID Qualifier - mcservprodqual");

		ServicePanel2L.setBorder(new LineBorder(Color.black));
		ServicePanel2L.setBackground(mediumC);
		ServicePanel2L.setLayout(new BorderLayout());
		ServicePanel2L.add(service2Label, BorderLayout.CENTER);

		service2Combo.setToolTipText("Code Identifying the type/source of the descriptive " +
				"number used in Product/Service ID. - mcservprodqual");
		service2Combo.setPreferredSize(new Dimension(400, 21));
		service2Combo=boxLoader.getBox("medicaid_serviceproductqualifier",true);

		ServicePanel2R.setBorder(new LineBorder(Color.black));
		ServicePanel2R.setBackground(lightC);
		ServicePanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel2R.add(service2Combo);

		service3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service3Label.setText("Product / Service ID *");
		service3Label.setForeground(Color.black);
		service3Label.setToolTipText("Product / Service ID - mcservprodid");

		ServicePanel3L.setBorder(new LineBorder(Color.black));
		ServicePanel3L.setBackground(mediumC);
		ServicePanel3L.setLayout(new BorderLayout());
		ServicePanel3L.add(service3Label, BorderLayout.CENTER);

		// Editable so that a procedure code missing from the loaded list can still be entered. A
		// typed entry also triggers the price update registered below.
		service3Combo.setEditable(true);
		service3Combo.setToolTipText("Identifying number for a product or service. Procedure Code. - mcservprodid");
		service3Combo.setPreferredSize(new Dimension(500, 21));
		service3Combo = boxLoader.getBox("medicaid_proc_codes",true);

		ServicePanel3R.setBorder(new LineBorder(Color.black));
		ServicePanel3R.setBackground(lightC);
		ServicePanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel3R.add(service3Combo);
		// The action fires when an item is picked from the list and when typed text is committed,
		// because the combo is editable. Either way the price is recalculated from the chosen
		// procedure code.
		service3Combo.addActionListener(new java.awt.event.ActionListener()  {
			public void actionPerformed(ActionEvent evt) {
				setPrice();     }    });

		service3aLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		service3aLabel.setText("Health Care Diagnosis Code Reference Number *");
		service3aLabel.setForeground(Color.black);
		service3aLabel.setToolTipText("Health Care Diagnosis Code Reference Number");

		ServicePanel3aL.setBorder(new LineBorder(Color.black));
		ServicePanel3aL.setBackground(mediumC);
		ServicePanel3aL.setLayout(new BorderLayout());
		ServicePanel3aL.add(service3aLabel, BorderLayout.CENTER);

		// Reference numbers 1-4 point at the four diagnosis code fields above. The blank entry
		// lets a slot stay unused.
		service3aCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3aCombo.setPreferredSize(new Dimension(150, 21));
		service3aCombo.addItem("");
		service3aCombo.addItem("1");
		service3aCombo.addItem("2");
		service3aCombo.addItem("3");
		service3aCombo.addItem("4");
		// The first reference defaults to diagnosis 1, so a service always points at at least one
		// code unless the user blanks it.
		service3aCombo.setSelectedItem("1");

		ServicePanel3aR.setBorder(new LineBorder(Color.black));
		ServicePanel3aR.setBackground(lightC);
		ServicePanel3aR.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel3aR.add(service3aCombo);

		service3bCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3bCombo.setPreferredSize(new Dimension(150, 21));
		service3bCombo.addItem("");
		service3bCombo.addItem("1");
		service3bCombo.addItem("2");
		service3bCombo.addItem("3");
		service3bCombo.addItem("4");
		// Extra references start blank, so only the diagnoses the user adds are linked.
		service3bCombo.setSelectedItem("");
		ServicePanel3aR.add(service3bCombo);

		service3cCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3cCombo.setPreferredSize(new Dimension(150, 21));
		service3cCombo.addItem("");
		service3cCombo.addItem("1");
		service3cCombo.addItem("2");
		service3cCombo.addItem("3");
		service3cCombo.addItem("4");
		service3cCombo.setSelectedItem("");
		ServicePanel3aR.add(service3cCombo);

		service3dCombo.setToolTipText("Health Care Diagnosis Code Reference Number");
		service3dCombo.setPreferredSize(new Dimension(150, 21));
		service3dCombo.addItem("");
		service3dCombo.addItem("1");
		service3dCombo.addItem("2");
		service3dCombo.addItem("3");
		service3dCombo.addItem("4");
		service3dCombo.setSelectedItem("");
		ServicePanel3aR.add(service3dCombo);

		service4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service4Label.setText("Submitted Charge Amount ");
		service4Label.setForeground(Color.black);
		service4Label.setToolTipText("Submitted Charge Amount - mcservamount");

		ServicePanel4L.setBorder(new LineBorder(Color.black));
		ServicePanel4L.setBackground(mediumC);
		ServicePanel4L.setLayout(new BorderLayout());
		ServicePanel4L.add(service4Label, BorderLayout.CENTER);

		service4Field.setToolTipText("Submitted Charge Amount - mcservamount");
		service4Field.setBackground(beigeC);
		service4Field.setPreferredSize(new Dimension(300, 21));

		ServicePanel4R.setBorder(new LineBorder(Color.black));
		ServicePanel4R.setBackground(lightC);
		ServicePanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel4R.add(service4Field);

		service5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service5Label.setText("Unit or Basis for Measurement Code ");
		service5Label.setForeground(Color.black);
		service5Label.setToolTipText("Unit or Basis for Measurement Code - (MJ or UN) - mcservunit");

		ServicePanel5L.setBorder(new LineBorder(Color.black));
		ServicePanel5L.setBackground(mediumC);
		ServicePanel5L.setLayout(new BorderLayout());
		ServicePanel5L.add(service5Label, BorderLayout.CENTER);

		service5Combo.setToolTipText("Unit for Basis for Measurement Code - (MJ or UN) - mcservunit");
		service5Combo.setPreferredSize(new Dimension(300, 21));
		service5Combo=boxLoader.getBox("medicaid_serviceunit",true);

		ServicePanel5R.setBorder(new LineBorder(Color.black));
		ServicePanel5R.setBackground(lightC);
		ServicePanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel5R.add(service5Combo);

		service6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service6Label.setText("Quantity  *");
		service6Label.setForeground(Color.black);
		service6Label.setToolTipText("Quantity - mcservquantity");

		ServicePanel6L.setBorder(new LineBorder(Color.black));
		ServicePanel6L.setBackground(mediumC);
		ServicePanel6L.setLayout(new BorderLayout());
		ServicePanel6L.add(service6Label, BorderLayout.CENTER);

		service6Field.setToolTipText("Numeric value of quantity. - mcservquantity");
		service6Field.setBackground(beigeC);
		service6Field.setPreferredSize(new Dimension(300, 21));

		ServicePanel6R.setBorder(new LineBorder(Color.black));
		ServicePanel6R.setBackground(lightC);
		ServicePanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel6R.add(service6Field);

		service7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service7Label.setText("EPSDT involvement?");
		service7Label.setForeground(Color.black);
		service7Label.setToolTipText("EPSDT involvement? - (Y or N) - mcservepsdt");

		ServicePanel7L.setBorder(new LineBorder(Color.black));
		ServicePanel7L.setBackground(mediumC);
		ServicePanel7L.setLayout(new BorderLayout());
		ServicePanel7L.add(service7Label, BorderLayout.CENTER);

		service7Combo.setToolTipText("EPSDT involvement? - (Y or N) - mcservepsdt");
		service7Combo.setPreferredSize(new Dimension(300, 21));
		service7Combo = boxLoader.getBox("medicaid_yesno",true);

		ServicePanel7R.setBorder(new LineBorder(Color.black));
		ServicePanel7R.setBackground(lightC);
		ServicePanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel7R.add(service7Combo);

		service8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		service8Label.setText("Family planning services involvement? ");
		service8Label.setForeground(Color.black);
		service8Label.setToolTipText("Family planning services involvement? - (Y or N) - mcservfamily");

		ServicePanel8L.setBorder(new LineBorder(Color.black));
		ServicePanel8L.setBackground(mediumC);
		ServicePanel8L.setLayout(new BorderLayout());
		ServicePanel8L.add(service8Label, BorderLayout.CENTER);

		service8Combo.setToolTipText("Family planning services involvement? - (Y or N) - mcservfamily");
		service8Combo.setPreferredSize(new Dimension(300, 21));
		service8Combo=boxLoader.getBox("medicaid_yesno",true);

		ServicePanel8R.setBorder(new LineBorder(Color.black));
		ServicePanel8R.setBackground(lightC);
		ServicePanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ServicePanel8R.add(service8Combo);

		// The clear and save buttons share one strip panel. Their order of adding puts clear to
		// the left of save.
		ServicePanelSaveButton.setBackground(darkC);
		ServicePanelSaveButton.add(serviceClearButton);
		serviceClearButton.addActionListener(new ActionListener()
		{public void actionPerformed(ActionEvent e) {ServiceClear_actionPerformed(e);}});

		ServicePanelSaveButton.setBackground(darkC);
		ServicePanelSaveButton.add(serviceSaveButton);
		serviceSaveButton.addActionListener(new ActionListener()
		{public void actionPerformed(ActionEvent e) {ServiceSave_actionPerformed(e);}});

		ServiceTablePanel.setLayout(new BorderLayout());
		// The table is built before the border and the grid placement are applied, so the panel
		// already holds its content when it is laid out.
		ServiceTableSetup();            //build service table
		ServiceTablePanel.setBackground(darkC);
		ServiceTablePanel.setBorder( new TitledBorder(BorderFactory.createLineBorder(Color.black,2)
				," New Services ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",Font.BOLD,16)
				,Color.black));

		ServiceTableAllPanel.setLayout(new BorderLayout());
		ServiceTableAllSetup();            //build service table
		ServiceTableAllPanel.setBackground(darkC);
		ServiceTableAllPanel.setBorder( new TitledBorder(BorderFactory.createLineBorder(Color.black,2)
				," All Services ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",Font.BOLD,16)
				,Color.black));

		// Each Rectangle is (column, row, width, height) in grid cells, not pixels. Two pieces
		// given the same row will overlap rather than push each other down, so when inserting a
		// row, renumber everything below it.
		ClaimPanel.add(ProviderSection1Label,    new Rectangle(0, 0, 6, 1));
		ClaimPanel.add(ProviderPanel2L,    new Rectangle(0, 1, 2, 1));
		ClaimPanel.add(ProviderPanel2R,   new Rectangle(2, 1, 4, 1));
		ClaimPanel.add(ProviderPanel3L,    new Rectangle(0, 2, 2, 1));
		ClaimPanel.add(ProviderPanel3R,   new Rectangle(2, 2, 4, 1));
		ClaimPanel.add(ProviderPanel3aL,    new Rectangle(0, 3, 2, 1));
		ClaimPanel.add(ProviderPanel3aR,   new Rectangle(2, 3, 4, 1));
		ClaimPanel.add(ProviderPanel4L,    new Rectangle(0, 4, 2, 1));
		ClaimPanel.add(ProviderPanel4R,   new Rectangle(2, 4, 4, 1));
		ClaimPanel.add(ProviderPanel5L,    new Rectangle(0, 5, 2, 1));
		ClaimPanel.add(ProviderPanel5R,   new Rectangle(2, 5, 4, 1));
		ClaimPanel.add(ProviderPanel6L,    new Rectangle(0, 6, 2, 1));
		ClaimPanel.add(ProviderPanel6R,   new Rectangle(2, 6, 4, 1));
		ClaimPanel.add(ProviderPanel7L,    new Rectangle(0, 7, 2, 1));
		ClaimPanel.add(ProviderPanel7R,   new Rectangle(2, 7, 4, 1));
		ClaimPanel.add(ClaimSection1Label,    new Rectangle(0, 8, 6, 1));
		ClaimPanel.add(ClaimPanel1L,    new Rectangle(0, 9, 2, 1));
		ClaimPanel.add(ClaimPanel1R,   new Rectangle(2, 9, 4, 1));
		ClaimPanel.add(ClaimPanel2L,    new Rectangle(0, 10, 2, 1));
		ClaimPanel.add(ClaimPanel2R,   new Rectangle(2, 10, 4, 1));
		ClaimPanel.add(ClaimPanel3L,    new Rectangle(0, 11, 2, 1));
		ClaimPanel.add(ClaimPanel3R,   new Rectangle(2, 11, 4, 1));
		ClaimPanel.add(ClaimPanel4L,    new Rectangle(0, 12, 2, 1));
		ClaimPanel.add(ClaimPanel4R,   new Rectangle(2, 12, 4, 1));
		ClaimPanel.add(ClaimPanel4aL,    new Rectangle(0, 13, 2, 1));
		ClaimPanel.add(ClaimPanel4aR,   new Rectangle(2, 13, 4, 1));
		ClaimPanel.add(ClaimPanel5L,    new Rectangle(0, 14, 2, 1));
		ClaimPanel.add(ClaimPanel5R,   new Rectangle(2, 14, 4, 1));
		ClaimPanel.add(ClaimPanel6L,    new Rectangle(0, 15, 2, 1));
		ClaimPanel.add(ClaimPanel6R,   new Rectangle(2, 15, 4, 1));
		ClaimPanel.add(ClaimPanel6aL,    new Rectangle(0, 16, 2, 1));
		ClaimPanel.add(ClaimPanel6aR,   new Rectangle(2, 16, 4, 1));
		ClaimPanel.add(ClaimPanel7L,    new Rectangle(0, 17, 2, 1));
		ClaimPanel.add(ClaimPanel7R,   new Rectangle(2, 17, 4, 1));
		ClaimPanel.add(ClaimPanel8L,    new Rectangle(0, 18, 2, 1));
		ClaimPanel.add(ClaimPanel8R,   new Rectangle(2, 18, 4, 1));
		ClaimPanel.add(ClaimPanel12L,    new Rectangle(0, 19, 2, 1));
		ClaimPanel.add(ClaimPanel12R,   new Rectangle(2, 19, 4, 1));
		ClaimPanel.add(ClaimPanel13L,    new Rectangle(0, 20, 2, 1));
		ClaimPanel.add(ClaimPanel13R,   new Rectangle(2, 20, 4, 1));
		ClaimPanel.add(ClaimPanel14L,    new Rectangle(0, 21, 2, 1));
		ClaimPanel.add(ClaimPanel14R,   new Rectangle(2, 21, 4, 1));
		ClaimPanel.add(ClaimPanel15L,    new Rectangle(0, 22, 2, 1));
		ClaimPanel.add(ClaimPanel15R,   new Rectangle(2, 22, 4, 1));
		ClaimPanel.add(ClaimPanel16L,    new Rectangle(0, 23, 2, 1));
		ClaimPanel.add(ClaimPanel16R,   new Rectangle(2, 23, 4, 1));
		ClaimPanel.add(ClaimPanel17L,    new Rectangle(0, 24, 2, 1));
		ClaimPanel.add(ClaimPanel17R,   new Rectangle(2, 24, 4, 1));
		ClaimPanel.add(ClaimPanel18L,    new Rectangle(0, 25, 2, 1));
		ClaimPanel.add(ClaimPanel18R,   new Rectangle(2, 25, 4, 1));
		ClaimPanel.add(ClaimPanel19L,    new Rectangle(0, 26, 2, 1));
		ClaimPanel.add(ClaimPanel19R,   new Rectangle(2, 26, 4, 1));
		ClaimPanel.add(ServiceSection1Label,    new Rectangle(0, 27, 6, 1));
		ClaimPanel.add(ServicePanel1L,    new Rectangle(0, 28, 2, 1));
		ClaimPanel.add(ServicePanel1R,   new Rectangle(2, 28, 4, 1));
		ClaimPanel.add(ServicePanel2L,    new Rectangle(0, 29, 2, 1));
		ClaimPanel.add(ServicePanel2R,   new Rectangle(2, 29, 4, 1));
		ClaimPanel.add(ServicePanel3L,    new Rectangle(0, 30, 2, 1));
		ClaimPanel.add(ServicePanel3R,   new Rectangle(2, 30, 4, 1));
		ClaimPanel.add(ServicePanel3aL,    new Rectangle(0, 31, 2, 1));
		ClaimPanel.add(ServicePanel3aR,   new Rectangle(2, 31, 4, 1));
		ClaimPanel.add(ServicePanel4L,    new Rectangle(0, 32, 2, 1));
		ClaimPanel.add(ServicePanel4R,   new Rectangle(2, 32, 4, 1));
		ClaimPanel.add(ServicePanel5L,    new Rectangle(0, 33, 2, 1));
		ClaimPanel.add(ServicePanel5R,   new Rectangle(2, 33, 4, 1));
		ClaimPanel.add(ServicePanel6L,    new Rectangle(0, 34, 2, 1));
		ClaimPanel.add(ServicePanel6R,   new Rectangle(2, 34, 4, 1));
		ClaimPanel.add(ServicePanel7L,    new Rectangle(0, 35, 2, 1));
		ClaimPanel.add(ServicePanel7R,   new Rectangle(2, 35, 4, 1));
		ClaimPanel.add(ServicePanel8L,    new Rectangle(0, 36, 2, 1));
		ClaimPanel.add(ServicePanel8R,   new Rectangle(2, 36, 4, 1));
		// The button strip takes two rows (37-38), so the "New Services" table starts at row 39.
		ClaimPanel.add(ServicePanelSaveButton,    new Rectangle(0, 37, 6, 2));
		// Both tables are 9 rows high: "New Services" covers rows 39-47 and "All Services" covers
		// rows 50-58. Rows 48-49 stay empty as a gap between them.
		ClaimPanel.add(ServiceTablePanel, new Rectangle(0, 39, 6, 9));
		ClaimPanel.add(ServiceTableAllPanel, new Rectangle(0, 50, 6, 9));

		// Only the scroll pane goes into the tab, so the 59 used rows can run taller than the
		// window and still be reached.
		JScrollPane jscrlpnClaim = new JScrollPane();
		jscrlpnClaim.setViewportView(ClaimPanel);

		jTabbedPane1.add("Claim Information",jscrlpnClaim);
	}


}
