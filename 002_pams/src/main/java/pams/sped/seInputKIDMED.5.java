package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;

/**
 * Read-only frame showing the submitter, receiver, billing provider and transaction values that
 * are filled in when the record is built into the transmit file. Only the Submit/Receive tab is
 * built here.
 */
public class seInputKIDMED extends JFrame implements
		MouseListener, PopupMenuListener {

	/**
	 * Shared palette. Beige is the read-only field background and section title text, light is the
	 * field cell, medium is the caption cell, dark is the section band and grid background, and
	 * pink is the instruction box.
	 */
	public Color beigeC = new Color(255, 255, 240);
	public Color lightC = new Color(232, 240, 235);
	public Color mediumC = new Color(145, 203, 234);
	public Color darkC = new Color(105, 147, 244);
	public Color pinkC = new Color(221, 160, 173);

	// Misc JComponents
	private JTabbedPane jTabbedPane1 = new JTabbedPane();

	// JComponents for Submit/Receive Panel

	private JPanel SubRecPanel = new JPanel();

	private JPanel SubRecPanel1R = new JPanel();
	private JPanel SubRecPanel1L = new JPanel();

	private JPanel SubRecPanel2R = new JPanel();
	private JPanel SubRecPanel2L = new JPanel();

	private JPanel SubRecPanel3R = new JPanel();
	private JPanel SubRecPanel3L = new JPanel();

	private JPanel SubRecPanel4R = new JPanel();
	private JPanel SubRecPanel4L = new JPanel();

	private JPanel SubRecPanel5R = new JPanel();
	private JPanel SubRecPanel5L = new JPanel();

	private JPanel SubRecPanel6R = new JPanel();
	private JPanel SubRecPanel6L = new JPanel();

	private JPanel SubRecPanel7R = new JPanel();
	private JPanel SubRecPanel7L = new JPanel();

	private JPanel SubRecPanel8R = new JPanel();
	private JPanel SubRecPanel8L = new JPanel();

	private JPanel SubRecPanel14R = new JPanel();
	private JPanel SubRecPanel14L = new JPanel();

	private JPanel SubRecPanel15R = new JPanel();
	private JPanel SubRecPanel15L = new JPanel();

	private JPanel SubRecPanel16R = new JPanel();
	private JPanel SubRecPanel16L = new JPanel();

	// SubRec Labels
	private JLabel SubRecSection1Label = new JLabel();
	private JLabel SubRecSection2Label = new JLabel();
	private JLabel SubRecSection4Label = new JLabel();

	private JLabel subrec1Label = new JLabel();
	private JTextField subrec1Field = new JTextField();

	private JLabel subrec2Label = new JLabel();
	private JTextField subrec2Field = new JTextField();

	private JLabel subrec3Label = new JLabel();
	private JTextField subrec3Field = new JTextField();

	private JLabel subrec4Label = new JLabel();
	private JTextField subrec4Field = new JTextField();
	private JTextField subrec4Field2 = new JTextField();
	private JTextField subrec4Field3 = new JTextField();

	private JLabel subrec5Label = new JLabel();
	private JTextField subrec5Field = new JTextField();

	private JLabel subrec6Label = new JLabel();
	private JTextField subrec6Field = new JTextField();
	private JTextField subrec6Field2 = new JTextField();
	private JTextField subrec6Field3 = new JTextField();

	private JLabel subrec7Label = new JLabel();
	private JTextField subrec7Field = new JTextField();

	private JLabel subrec8Label = new JLabel();
	private JTextField subrec8Field = new JTextField();

	private JLabel subrec14Label = new JLabel();
	private JTextField subrec14Field = new JTextField();

	private JLabel subrec15Label = new JLabel();
	private JTextField subrec15Field = new JTextField();

	private JLabel subrec16Label = new JLabel();
	private JTextField subrec16Field = new JTextField();

	// Provider Panels
	private JPanel ProviderPanel9Ra = new JPanel();
	private JPanel ProviderPanel9La = new JPanel();

	private JPanel ProviderPanel9Rb = new JPanel();
	private JPanel ProviderPanel9Lb = new JPanel();

	private JPanel ProviderPanel9R = new JPanel();
	private JPanel ProviderPanel9L = new JPanel();

	private JPanel ProviderPanel10R = new JPanel();
	private JPanel ProviderPanel10L = new JPanel();

	private JPanel ProviderPanel11R = new JPanel();
	private JPanel ProviderPanel11L = new JPanel();

	private JPanel ProviderPanel12R = new JPanel();
	private JPanel ProviderPanel12L = new JPanel();

	private JPanel ProviderPanel13R = new JPanel();
	private JPanel ProviderPanel13L = new JPanel();

	// Provider Labels
	private JLabel ProviderSection2Label = new JLabel();
	private JLabel provider9Labela = new JLabel();
	private JTextField provider9Fielda = new JTextField();

	private JLabel provider9Labelb = new JLabel();
	private JTextField provider9Fieldb = new JTextField();

	private JLabel provider9Label = new JLabel();
	private JTextField provider9Field = new JTextField();

	private JLabel provider10Label = new JLabel();
	private JTextField provider10Field = new JTextField();

	private JLabel provider11Label = new JLabel();
	private JTextField provider11Field = new JTextField();

	private JLabel provider12Label = new JLabel();
	private JTextField provider12Field = new JTextField();

	private JLabel provider13Label = new JLabel();
	private JTextField provider13Field = new JTextField();

	/**
	 * Builds the Submit/Receive tab on a 6 by 27 GraphPaperLayout and adds it to jTabbedPane1
	 * inside a scroll pane. Every labelled row pairs an L caption cell, 2 columns wide, with an R
	 * field cell, 4 columns wide, so each row covers all 6 columns. Calling this a second time
	 * would add a second tab holding the same components.
	 */
	private void makeSubRecPanel() {

		SubRecPanel.setBackground(darkC);
		// The grid is 6 columns by 27 rows. Rows 0 to 21 hold sections and fields, row 22 is left
		// empty as a gap, and rows 23 to 26 hold the instruction box, so 27 is the smallest height
		// that still contains it. Adding a row means moving everything below it and growing this
		// height to match.
		SubRecPanel.setLayout(new GraphPaperLayout(new Dimension(6, 27)));

		SubRecSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection1Label.setBackground(darkC);
		SubRecSection1Label.setText("Submitter Information");
		// Style 1 is Font.BOLD. All four section titles use this same Arial bold 16.
		SubRecSection1Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubRecSection1Label.setForeground(beigeC);
		SubRecSection1Label.setBorder(new LineBorder(Color.black));

		// SubRec1 full organization name for submitter ID
		subrec1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec1Label.setText("Organization Name ");
		subrec1Label.setForeground(Color.black);
		subrec1Label.setToolTipText("Organization Name - "
								+ "mcsuborgname");

		SubRecPanel1L.setBorder(new LineBorder(Color.black));
		SubRecPanel1L.setBackground(mediumC);
		SubRecPanel1L.setLayout(new BorderLayout());
		SubRecPanel1L.add(subrec1Label, BorderLayout.CENTER);

		// Every field is display only. The values come from the transmit build, not from typing
		// here, which matches the instruction text added below.
		subrec1Field.setEditable(false);
		subrec1Field.setToolTipText("Organization Name - "
								+ "mcsuborgname");
		subrec1Field.setBackground(beigeC);
		// The R cells use a left-aligned FlowLayout, which sizes each field from its preferred
		// size. This width therefore sets how wide the field looks, rather than the width of the
		// grid cell. Full-width text uses 600, IDs and codes use 300, and state and zip use 200.
		subrec1Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel1R.setBorder(new LineBorder(Color.black));
		SubRecPanel1R.setBackground(lightC);
		SubRecPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel1R.add(subrec1Field);

		// SubRec2 Submitter ID

		subrec2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec2Label.setText("Submitter ID# ");
		subrec2Label.setForeground(Color.black);
		subrec2Label.setToolTipText("Submitter ID# - "
								+ "mcsubidnum");

		SubRecPanel2L.setBorder(new LineBorder(Color.black));
		SubRecPanel2L.setBackground(mediumC);
		SubRecPanel2L.setLayout(new BorderLayout());
		SubRecPanel2L.add(subrec2Label, BorderLayout.CENTER);

		subrec2Field.setEditable(false);
		subrec2Field.setToolTipText("Submitter ID# - "
								+ "mcsubidnum");
		subrec2Field.setBackground(beigeC);
		subrec2Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel2R.setBorder(new LineBorder(Color.black));
		SubRecPanel2R.setBackground(lightC);
		SubRecPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel2R.add(subrec2Field);

		// SubRec3 Contact Name

		subrec3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec3Label.setText("Contact Name ");
		subrec3Label.setForeground(Color.black);
		subrec3Label.setToolTipText("Contact Name - "
								+ "mcsubconname");

		SubRecPanel3L.setBorder(new LineBorder(Color.black));
		SubRecPanel3L.setBackground(mediumC);
		SubRecPanel3L.setLayout(new BorderLayout());
		SubRecPanel3L.add(subrec3Label, BorderLayout.CENTER);

		subrec3Field.setEditable(false);
		subrec3Field.setToolTipText("Contact Name - "
								+ "mcsubconname");
		subrec3Field.setBackground(beigeC);
		subrec3Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel3R.setBorder(new LineBorder(Color.black));
		SubRecPanel3R.setBackground(lightC);
		SubRecPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel3R.add(subrec3Field);

		// Contact Telephone - area code, prefix and number fields
		subrec4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec4Label.setText("Contact Telephone ");
		subrec4Label.setForeground(Color.black);
		subrec4Label.setToolTipText("Contact Telephone");

		SubRecPanel4L.setBorder(new LineBorder(Color.black));
		SubRecPanel4L.setBackground(mediumC);
		SubRecPanel4L.setLayout(new BorderLayout());
		SubRecPanel4L.add(subrec4Label, BorderLayout.CENTER);

		// The telephone row is built as "(", area code, ") -", prefix, "-", number, added left to
		// right into one FlowLayout cell. The order of the add calls is the order shown on screen,
		// so moving one changes how the number reads.
		JLabel subrec4L1 = new JLabel(" ( ");
		subrec4L1.setBackground(lightC);
		subrec4L1.setForeground(Color.black);

		SubRecPanel4R.setBorder(new LineBorder(Color.black));
		SubRecPanel4R.setBackground(lightC);
		SubRecPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel4R.add(subrec4L1);

		subrec4Field.setEditable(false);
		subrec4Field.setToolTipText("Contact Area Code - "
								+ "mcsubcontelarea");
		subrec4Field.setBackground(beigeC);
		// The area code and prefix boxes are 50 wide and the number box is 138. Together with the
		// punctuation labels, the row stays within the space of one 600-wide field.
		subrec4Field.setPreferredSize(new Dimension(50, 21));

		SubRecPanel4R.add(subrec4Field);

		JLabel subrec4L2 = new JLabel(" ) - ");
		subrec4L2.setBackground(lightC);
		subrec4L2.setForeground(Color.black);
		SubRecPanel4R.add(subrec4L2);

		subrec4Field2.setEditable(false);
		subrec4Field2.setToolTipText("Contact Telephone Prefix - "
								+ "mcsubcontelprefix");
		subrec4Field2.setBackground(beigeC);
		subrec4Field2.setPreferredSize(new Dimension(50, 21));

		SubRecPanel4R.add(subrec4Field2);

		JLabel subrec4L3 = new JLabel(" - ");
		subrec4L3.setBackground(lightC);
		subrec4L3.setForeground(Color.black);
		SubRecPanel4R.add(subrec4L3);

		subrec4Field3.setEditable(false);
		subrec4Field3.setToolTipText("Contact Telephone Number - "
								+ "mcsubcontelephone");
		subrec4Field3.setBackground(beigeC);
		subrec4Field3.setPreferredSize(new Dimension(138, 21));

		SubRecPanel4R.add(subrec4Field3);

		// SubRec5 Contact Email

		subrec5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec5Label.setText("Contact Email ");
		subrec5Label.setForeground(Color.black);
		subrec5Label.setToolTipText("Contact Email - "
								+ "mcsubconemail");

		SubRecPanel5L.setBorder(new LineBorder(Color.black));
		SubRecPanel5L.setBackground(mediumC);
		SubRecPanel5L.setLayout(new BorderLayout());
		SubRecPanel5L.add(subrec5Label, BorderLayout.CENTER);

		subrec5Field.setEditable(false);
		subrec5Field.setToolTipText("Contact Email - "
								+ "mcsubconemail");
		subrec5Field.setBackground(beigeC);
		subrec5Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel5R.setBorder(new LineBorder(Color.black));
		SubRecPanel5R.setBackground(lightC);
		SubRecPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel5R.add(subrec5Field);

		// Contact Fax
		subrec6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec6Label.setText("Contact Fax ");
		subrec6Label.setForeground(Color.black);
		subrec6Label.setToolTipText("Contact Fax");

		SubRecPanel6L.setBorder(new LineBorder(Color.black));
		SubRecPanel6L.setBackground(mediumC);
		SubRecPanel6L.setLayout(new BorderLayout());
		SubRecPanel6L.add(subrec6Label, BorderLayout.CENTER);

		// The fax row repeats the telephone row's layout and widths, so the two rows line up.
		JLabel subrec6L1 = new JLabel(" ( ");
		subrec6L1.setBackground(lightC);
		subrec6L1.setForeground(Color.black);

		SubRecPanel6R.setBorder(new LineBorder(Color.black));
		SubRecPanel6R.setBackground(lightC);
		SubRecPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel6R.add(subrec6L1);

		subrec6Field.setEditable(false);
		subrec6Field.setToolTipText("Contact Fax Area Code - "
								+ "mcsubconfaxarea");
		subrec6Field.setBackground(beigeC);
		subrec6Field.setPreferredSize(new Dimension(50, 21));

		SubRecPanel6R.add(subrec6Field);

		JLabel subrec6L2 = new JLabel(" ) - ");
		subrec6L2.setBackground(lightC);
		subrec6L2.setForeground(Color.black);
		SubRecPanel6R.add(subrec6L2);

		subrec6Field2.setEditable(false);
		subrec6Field2.setToolTipText("Contact Fax Prefix - "
								+ "mcsubconfaxprefix");
		subrec6Field2.setBackground(beigeC);
		subrec6Field2.setPreferredSize(new Dimension(50, 21));

		SubRecPanel6R.add(subrec6Field2);

		JLabel subrec6L3 = new JLabel(" - ");
		subrec6L3.setBackground(lightC);
		subrec6L3.setForeground(Color.black);
		SubRecPanel6R.add(subrec6L3);

		subrec6Field3.setEditable(false);
		subrec6Field3.setToolTipText("Contact Fax Number - "
								+ "mcsubconfaxphone");
		subrec6Field3.setBackground(beigeC);
		subrec6Field3.setPreferredSize(new Dimension(138, 21));

		SubRecPanel6R.add(subrec6Field3);

		// Receiver Section
		SubRecSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection2Label.setBackground(darkC);
		SubRecSection2Label.setText("Receiver Information");
		SubRecSection2Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubRecSection2Label.setForeground(beigeC);
		SubRecSection2Label.setBorder(new LineBorder(Color.black));

		// Organization Name for Receiver
		subrec7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec7Label.setText("Organization Name ");
		subrec7Label.setForeground(Color.black);
		subrec7Label.setToolTipText("Organization Name - "
								+ "mcrecorgname");

		SubRecPanel7L.setBorder(new LineBorder(Color.black));
		SubRecPanel7L.setBackground(mediumC);
		SubRecPanel7L.setLayout(new BorderLayout());
		SubRecPanel7L.add(subrec7Label, BorderLayout.CENTER);

		subrec7Field.setEditable(false);
		subrec7Field.setToolTipText("Organization Name - "
								+ "mcrecorgname");
		subrec7Field.setBackground(beigeC);
		subrec7Field.setPreferredSize(new Dimension(600, 21));

		SubRecPanel7R.setBorder(new LineBorder(Color.black));
		SubRecPanel7R.setBackground(lightC);
		SubRecPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel7R.add(subrec7Field);

		// Receiver SubRec8 Receiver Code

		subrec8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec8Label.setText("Receiver Code ");
		subrec8Label.setForeground(Color.black);
		subrec8Label.setToolTipText("Receiver Code - "
								+ "mcreccode");

		SubRecPanel8L.setBorder(new LineBorder(Color.black));
		SubRecPanel8L.setBackground(mediumC);
		SubRecPanel8L.setLayout(new BorderLayout());
		SubRecPanel8L.add(subrec8Label, BorderLayout.CENTER);

		subrec8Field.setEditable(false);
		subrec8Field.setToolTipText("Receiver Code - "
								+ "mcreccode");
		subrec8Field.setBackground(beigeC);
		subrec8Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel8R.setBorder(new LineBorder(Color.black));
		SubRecPanel8R.setBackground(lightC);
		SubRecPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel8R.add(subrec8Field);

		ProviderSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		ProviderSection2Label.setBackground(darkC);

		ProviderSection2Label.setText("Billing Provider Information");

		ProviderSection2Label.setFont(new java.awt.Font("Arial", 1, 16));
		ProviderSection2Label.setForeground(beigeC);

		ProviderSection2Label.setBorder(new LineBorder(Color.black));

		// Provider9Panels provider ID# and employer ID#
		provider9Labela.setText("Provider ID# ");
		provider9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Labela.setForeground(Color.black);
		provider9Labela.setToolTipText("Provider ID#");

		ProviderPanel9La.setBorder(new LineBorder(Color.black));
		ProviderPanel9La.setBackground(mediumC);
		ProviderPanel9La.setLayout(new BorderLayout());
		ProviderPanel9La.add(provider9Labela, BorderLayout.CENTER);

		provider9Fielda.setEditable(false);
		provider9Fielda.setToolTipText("Provider ID#");
		provider9Fielda.setBackground(beigeC);
		// Both provider ID rows use a height of 20, while every other field uses 21.
		provider9Fielda.setPreferredSize(new Dimension(300, 20));

		ProviderPanel9Ra.setBorder(new LineBorder(Color.black));
		ProviderPanel9Ra.setBackground(lightC);
		ProviderPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9Ra.add(provider9Fielda);

		provider9Labelb.setText("Employer ID# ");
		provider9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Labelb.setForeground(Color.black);
		provider9Labelb.setToolTipText(
				"Employer ID#");

		ProviderPanel9Lb.setBorder(new LineBorder(Color.black));
		ProviderPanel9Lb.setBackground(mediumC);
		ProviderPanel9Lb.setLayout(new BorderLayout());
		ProviderPanel9Lb.add(provider9Labelb, BorderLayout.CENTER);

		provider9Fieldb.setEditable(false);
		provider9Fieldb.setToolTipText("Employer ID#");
		provider9Fieldb.setBackground(beigeC);
		provider9Fieldb.setPreferredSize(new Dimension(300, 20));

		ProviderPanel9Rb.setBorder(new LineBorder(Color.black));
		ProviderPanel9Rb.setBackground(lightC);
		ProviderPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9Rb.add(provider9Fieldb);

		// ProviderPanel9 Provider Address Line 1

		provider9Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider9Label.setText("Address Line 1 ");
		provider9Label.setForeground(Color.black);
		provider9Label.setToolTipText("Address Line 1 - "
								+ "mcprovbilladd1");

		ProviderPanel9L.setBorder(new LineBorder(Color.black));
		ProviderPanel9L.setBackground(mediumC);
		ProviderPanel9L.setLayout(new BorderLayout());
		ProviderPanel9L.add(provider9Label, BorderLayout.CENTER);

		provider9Field.setEditable(false);
		provider9Field.setToolTipText("Address Line 1 - "
								+ "mcprovbilladd1");
		provider9Field.setBackground(beigeC);
		provider9Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel9R.setBorder(new LineBorder(Color.black));
		ProviderPanel9R.setBackground(lightC);
		ProviderPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel9R.add(provider9Field);

		// ProviderPanel10 Provider Address Line 2

		provider10Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider10Label.setText("Address Line 2 ");
		provider10Label.setForeground(Color.black);
		provider10Label.setToolTipText("Address Line 2 - "
								+ "mcprovbilladd2");

		ProviderPanel10L.setBorder(new LineBorder(Color.black));
		ProviderPanel10L.setBackground(mediumC);
		ProviderPanel10L.setLayout(new BorderLayout());
		ProviderPanel10L.add(provider10Label, BorderLayout.CENTER);

		provider10Field.setEditable(false);
		provider10Field.setToolTipText("Address Line 2 - "
								+ "mcprovbilladd2");
		provider10Field.setBackground(beigeC);
		provider10Field.setPreferredSize(new Dimension(600, 21));

		ProviderPanel10R.setBorder(new LineBorder(Color.black));
		ProviderPanel10R.setBackground(lightC);
		ProviderPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel10R.add(provider10Field);

		// ProviderPanel11 Provider City

		provider11Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider11Label.setText("City ");
		provider11Label.setForeground(Color.black);
		provider11Label.setToolTipText("City - "
								+ "mcprovbillcity");

		ProviderPanel11L.setBorder(new LineBorder(Color.black));
		ProviderPanel11L.setBackground(mediumC);
		ProviderPanel11L.setLayout(new BorderLayout());
		ProviderPanel11L.add(provider11Label, BorderLayout.CENTER);

		provider11Field.setEditable(false);
		provider11Field.setToolTipText("City - "
								+ "mcprovbillcity");
		provider11Field.setBackground(beigeC);
		provider11Field.setPreferredSize(new Dimension(300, 21));

		ProviderPanel11R.setBorder(new LineBorder(Color.black));
		ProviderPanel11R.setBackground(lightC);
		ProviderPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel11R.add(provider11Field);

		// ProviderPanel12 Provider State

		provider12Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider12Label.setText("State ");
		provider12Label.setForeground(Color.black);
		provider12Label.setToolTipText("State - "
								+ "mcprovbillstate");

		ProviderPanel12L.setBorder(new LineBorder(Color.black));
		ProviderPanel12L.setBackground(mediumC);
		ProviderPanel12L.setLayout(new BorderLayout());
		ProviderPanel12L.add(provider12Label, BorderLayout.CENTER);

		provider12Field.setEditable(false);
		provider12Field.setToolTipText("State - "
								+ "mcprovbillstate");
		provider12Field.setBackground(beigeC);
		provider12Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel12R.setBorder(new LineBorder(Color.black));
		ProviderPanel12R.setBackground(lightC);
		ProviderPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel12R.add(provider12Field);

		// ProviderPanel13 Provider Zip Code

		provider13Label.setHorizontalAlignment(SwingConstants.RIGHT);
		provider13Label.setText("Zip Code ");
		provider13Label.setForeground(Color.black);
		provider13Label.setToolTipText("Zip Code - "
								+ "mcprovbillzip");

		ProviderPanel13L.setBorder(new LineBorder(Color.black));
		ProviderPanel13L.setBackground(mediumC);
		ProviderPanel13L.setLayout(new BorderLayout());
		ProviderPanel13L.add(provider13Label, BorderLayout.CENTER);

		provider13Field.setEditable(false);
		provider13Field.setToolTipText("Zip Code - "
								+ "mcprovbillzip");
		provider13Field.setBackground(beigeC);
		provider13Field.setPreferredSize(new Dimension(200, 21));

		ProviderPanel13R.setBorder(new LineBorder(Color.black));
		ProviderPanel13R.setBackground(lightC);
		ProviderPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		ProviderPanel13R.add(provider13Field);

		// TransactionPanel SubRec14 BILLING GROUPS

		SubRecSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubRecSection4Label.setBackground(darkC);
		SubRecSection4Label.setText("Transaction Information");
		SubRecSection4Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubRecSection4Label.setForeground(beigeC);
		SubRecSection4Label.setBorder(new LineBorder(Color.black));

		subrec14Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec14Label.setText("Billing Group ");
		subrec14Label.setForeground(Color.black);
		subrec14Label.setToolTipText("Billing Group - "
								+ "mcbillno");

		SubRecPanel14L.setBorder(new LineBorder(Color.black));
		SubRecPanel14L.setBackground(mediumC);
		SubRecPanel14L.setLayout(new BorderLayout());
		SubRecPanel14L.add(subrec14Label, BorderLayout.CENTER);

		subrec14Field.setEditable(false);
		subrec14Field.setToolTipText("Billing Group - "
								+ "mcbillno");
		subrec14Field.setBackground(beigeC);
		subrec14Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel14R.setBorder(new LineBorder(Color.black));
		SubRecPanel14R.setBackground(lightC);
		SubRecPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel14R.add(subrec14Field);

		// TransactionPanel SubRec15 Trans Code

		subrec15Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec15Label.setText("Transaction Code ");
		subrec15Label.setForeground(Color.black);
		subrec15Label.setToolTipText("Transaction Code - "
								+ "mctransactcode");

		SubRecPanel15L.setBorder(new LineBorder(Color.black));
		SubRecPanel15L.setBackground(mediumC);
		SubRecPanel15L.setLayout(new BorderLayout());
		SubRecPanel15L.add(subrec15Label, BorderLayout.CENTER);

		subrec15Field.setEditable(false);
		subrec15Field.setToolTipText("Transaction Code - "
								+ "mctransactcode");
		subrec15Field.setBackground(beigeC);
		subrec15Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel15R.setBorder(new LineBorder(Color.black));
		SubRecPanel15R.setBackground(lightC);
		SubRecPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel15R.add(subrec15Field);

		// TransactionPanel mctransmitdate

		subrec16Label.setHorizontalAlignment(SwingConstants.RIGHT);
		subrec16Label.setText("Date Sent ");
		subrec16Label.setForeground(Color.black);
		subrec16Label.setToolTipText("Date Sent - "
								+ "mctransmitdate");

		SubRecPanel16L.setBorder(new LineBorder(Color.black));
		SubRecPanel16L.setBackground(mediumC);
		SubRecPanel16L.setLayout(new BorderLayout());
		SubRecPanel16L.add(subrec16Label, BorderLayout.CENTER);

		subrec16Field.setEditable(false);
		subrec16Field.setToolTipText("Date Sent - "
								+ "mctransmitdate");
		subrec16Field.setBackground(beigeC);
		subrec16Field.setPreferredSize(new Dimension(300, 21));

		SubRecPanel16R.setBorder(new LineBorder(Color.black));
		SubRecPanel16R.setBackground(lightC);
		SubRecPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubRecPanel16R.add(subrec16Field);

		// A 1 by 1 GridLayout makes the text area fill the whole panel. That panel in turn fills
		// its 6 by 4 block of the graph-paper grid.
		JPanel SubRecInstPanel = new JPanel(new GridLayout(1, 1));
		JTextArea SubRecInstTA = new JTextArea();
		StringBuffer instructions = new StringBuffer();

		instructions.append(
				"\nThis screen is not editable. The information will be filled in ");
		instructions.append("when this record is built in the transmit file. ");
		instructions.append(
				"Please make sure to set default settings before transmitting. ");
		instructions.append(
				"To do so go to 'Edit' -> 'Defaults' on the Menu Bar ");
		instructions.append("at the top of the page. A screen will appear for you to ");
		instructions.append("enter default information.");
		SubRecInstTA.setText(instructions.toString());
		SubRecInstTA.setWrapStyleWord(true);
		// Word wrap is needed because the text is one long line apart from its leading newline.
		// Without wrapping, the text area's preferred width would grow to fit that line and widen
		// the scroll pane's view.
		SubRecInstTA.setLineWrap(true);
		SubRecInstPanel.setBackground(pinkC);
		SubRecInstPanel.setForeground(Color.black);
		SubRecInstTA.setBackground(pinkC);
		SubRecInstTA.setForeground(Color.black);
		SubRecInstTA.setFont(new java.awt.Font("Dialog", 1, 14));
		// The instruction text is read-only like the fields. The pink background sets it apart
		// from the data rows.
		SubRecInstTA.setEditable(false);
		SubRecInstPanel.add(SubRecInstTA);

		SubRecPanel.setToolTipText("<html><em><b>"
								+ "Submitter/Receiver Information"
								+ "</em></b><P>" + "<FONT SIZE='+2'>C</FONT>" + "ontains information about who"
								+ " sent and received this record."
								+ "</P></html>");

		// Add subrec labels and fields to panel
		SubRecPanel.add(SubRecSection1Label, new Rectangle(0, 0, 6, 1));
		// Each Rectangle is (column, row, width, height) in grid cells. Section titles span 6
		// columns; captions start at column 0 with width 2, and fields start at column 2 with
		// width 4. Two components must not be given overlapping cells.
		SubRecPanel.add(SubRecPanel1L, new Rectangle(0, 1, 2, 1));
		SubRecPanel.add(SubRecPanel1R, new Rectangle(2, 1, 4, 1));
		SubRecPanel.add(SubRecPanel2L, new Rectangle(0, 2, 2, 1));
		SubRecPanel.add(SubRecPanel2R, new Rectangle(2, 2, 4, 1));
		SubRecPanel.add(SubRecPanel3L, new Rectangle(0, 3, 2, 1));
		SubRecPanel.add(SubRecPanel3R, new Rectangle(2, 3, 4, 1));
		SubRecPanel.add(SubRecPanel4L, new Rectangle(0, 4, 2, 1));
		SubRecPanel.add(SubRecPanel4R, new Rectangle(2, 4, 4, 1));
		SubRecPanel.add(SubRecPanel5L, new Rectangle(0, 5, 2, 1));
		SubRecPanel.add(SubRecPanel5R, new Rectangle(2, 5, 4, 1));
		SubRecPanel.add(SubRecPanel6L, new Rectangle(0, 6, 2, 1));
		SubRecPanel.add(SubRecPanel6R, new Rectangle(2, 6, 4, 1));

		// The receiver section starts at row 7, right after the last submitter row, which is the
		// fax row at row 6.
		SubRecPanel.add(SubRecSection2Label, new Rectangle(0, 7, 6, 1));
		SubRecPanel.add(SubRecPanel7L, new Rectangle(0, 8, 2, 1));
		SubRecPanel.add(SubRecPanel7R, new Rectangle(2, 8, 4, 1));
		SubRecPanel.add(SubRecPanel8L, new Rectangle(0, 9, 2, 1));
		SubRecPanel.add(SubRecPanel8R, new Rectangle(2, 9, 4, 1));
		// The billing provider section takes rows 10 to 17. That is the title plus seven rows:
		// provider ID, employer ID, address 1, address 2, city, state and zip.
		SubRecPanel.add(ProviderSection2Label, new Rectangle(0, 10, 6, 1));
		SubRecPanel.add(ProviderPanel9La, new Rectangle(0, 11, 2, 1));
		SubRecPanel.add(ProviderPanel9Ra, new Rectangle(2, 11, 4, 1));
		SubRecPanel.add(ProviderPanel9Lb, new Rectangle(0, 12, 2, 1));
		SubRecPanel.add(ProviderPanel9Rb, new Rectangle(2, 12, 4, 1));
		SubRecPanel.add(ProviderPanel9L, new Rectangle(0, 13, 2, 1));
		SubRecPanel.add(ProviderPanel9R, new Rectangle(2, 13, 4, 1));
		SubRecPanel.add(ProviderPanel10L, new Rectangle(0, 14, 2, 1));
		SubRecPanel.add(ProviderPanel10R, new Rectangle(2, 14, 4, 1));
		SubRecPanel.add(ProviderPanel11L, new Rectangle(0, 15, 2, 1));
		SubRecPanel.add(ProviderPanel11R, new Rectangle(2, 15, 4, 1));
		SubRecPanel.add(ProviderPanel12L, new Rectangle(0, 16, 2, 1));
		SubRecPanel.add(ProviderPanel12R, new Rectangle(2, 16, 4, 1));
		SubRecPanel.add(ProviderPanel13L, new Rectangle(0, 17, 2, 1));
		SubRecPanel.add(ProviderPanel13R, new Rectangle(2, 17, 4, 1));

		// The transaction section takes rows 18 to 21. Row 22 is the only unused row before the
		// instruction box.
		SubRecPanel.add(SubRecSection4Label, new Rectangle(0, 18, 6, 1));
		SubRecPanel.add(SubRecPanel14L, new Rectangle(0, 19, 2, 1));
		SubRecPanel.add(SubRecPanel14R, new Rectangle(2, 19, 4, 1));
		SubRecPanel.add(SubRecPanel15L, new Rectangle(0, 20, 2, 1));
		SubRecPanel.add(SubRecPanel15R, new Rectangle(2, 20, 4, 1));
		SubRecPanel.add(SubRecPanel16L, new Rectangle(0, 21, 2, 1));
		SubRecPanel.add(SubRecPanel16R, new Rectangle(2, 21, 4, 1));

		// The instruction block starts at row 23 and is 4 rows tall, ending at row 26, the last
		// row of the 27-row grid.
		SubRecPanel.add(SubRecInstPanel, new Rectangle(0, 23, 6, 4));

		// The scroll pane lets the grid be scrolled when the frame is shorter or narrower than the
		// fixed preferred field widths need.
		JScrollPane jscrlpnSubRec = new javax.swing.JScrollPane();
		jscrlpnSubRec.setViewportView(SubRecPanel);
		// The tab title "Submit/Receive" is what the user sees on the tab.
		jTabbedPane1.add("Submit/Receive", jscrlpnSubRec);
	}

}
