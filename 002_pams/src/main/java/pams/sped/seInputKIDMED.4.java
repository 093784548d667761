package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;
import pams.ui.UIButton;

/**
 * Input window for a KIDMED subscriber/patient record. The implemented listener interfaces require
 * their callback methods in this class. The colors are public fields, so other code may read or
 * replace them before the panels are built.
 */
public class seInputKIDMED
		extends JFrame
		implements MouseListener, PopupMenuListener {

	// COLORS
	public Color beigeC = new Color(255, 255, 240);
	/**
	 * lightC is the background of the field-side panels, mediumC the label-side panels and darkC
	 * the main panel. beigeC is both the text-field background and the heading text color.
	 */
	public Color lightC = new Color(232, 240, 235);
	public Color mediumC = new Color(145, 203, 234);
	public Color darkC = new Color(105, 147, 244);

	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private JPanel SubscriberPanel = new JPanel();
	private JPanel SubscriberPanel1R = new JPanel();
	private JPanel SubscriberPanel1L = new JPanel();
	private JPanel SubscriberPanel2R = new JPanel();
	private JPanel SubscriberPanel2L = new JPanel();
	private JPanel SubscriberPanel3R = new JPanel();
	private JPanel SubscriberPanel3L = new JPanel();
	private JPanel SubscriberPanel4R = new JPanel();
	private JPanel SubscriberPanel4L = new JPanel();
	private JPanel SubscriberPanel5R = new JPanel();
	private JPanel SubscriberPanel5L = new JPanel();
	private JPanel SubscriberPanel6R = new JPanel();
	private JPanel SubscriberPanel6L = new JPanel();
	private JPanel SubscriberPanel7R = new JPanel();
	private JPanel SubscriberPanel7L = new JPanel();
	private JPanel SubscriberPanel8R = new JPanel();
	private JPanel SubscriberPanel8L = new JPanel();
	private JPanel SubscriberPanel9R = new JPanel();
	private JPanel SubscriberPanel9L = new JPanel();
	private JPanel SubscriberPanel10R = new JPanel();
	private JPanel SubscriberPanel10L = new JPanel();
	private JPanel SubscriberPanel11R = new JPanel();
	private JPanel SubscriberPanel11L = new JPanel();
	private JPanel SubscriberPanel12R = new JPanel();
	private JPanel SubscriberPanel12L = new JPanel();
	private JPanel SubscriberPanel13R = new JPanel();
	private JPanel SubscriberPanel13L = new JPanel();
	private JPanel SubscriberPanel14R = new JPanel();
	private JPanel SubscriberPanel14L = new JPanel();
	private JPanel SubscriberPanel15R = new JPanel();
	private JPanel SubscriberPanel15L = new JPanel();
	private JPanel SubscriberPanel16R = new JPanel();
	private JPanel SubscriberPanel16L = new JPanel();
	private JPanel SubscriberPanel17R = new JPanel();
	private JPanel SubscriberPanel17L = new JPanel();

	private JPanel SubscriberPanelSaveButton = new JPanel();

	private JLabel SubscriberSection1Label = new JLabel();
	private JLabel SubscriberSection2Label = new JLabel();
	private JLabel SubscriberSection3Label = new JLabel();
	private JLabel SubscriberSection4Label = new JLabel();
	private JLabel SubscriberSection5Label = new JLabel();

	private JLabel sub1Label = new JLabel();
	private JTextField sub1Field = new JTextField();
	private JLabel sub2Label = new JLabel();
	private JTextField sub2Field = new JTextField();
	private JLabel sub3Label = new JLabel();
	private JTextField sub3Field = new JTextField();
	private JLabel sub4Label = new JLabel();
	private JTextField sub4Field = new JTextField();
	private JLabel sub5Label = new JLabel();
	private JTextField sub5Field = new JTextField();
	private JLabel sub6Label = new JLabel();
	private JTextField sub6Field = new JTextField();
	private JLabel sub7Label = new JLabel();
	private JTextField sub7Field = new JTextField();
	private JLabel sub8Label = new JLabel();
	private JTextField sub8Field = new JTextField();
	private JLabel sub9Label = new JLabel();
	private JTextField sub9Field = new JTextField();
	private JLabel sub10Label = new JLabel();
	private JTextField sub10Field = new JTextField();
	private JLabel sub11Label = new JLabel();
	private JTextField sub11Field = new JTextField();
	private JLabel sub12Label = new JLabel();
	private JTextField sub12Field = new JTextField();
	private JLabel sub13Label = new JLabel();
	private JTextField sub13Field = new JTextField();
	private JLabel sub14Label = new JLabel();
	private JTextField sub14Field = new JTextField();
	private JLabel sub15Label = new JLabel();
	private JTextField sub15Field = new JTextField();
	private JLabel sub16Label = new JLabel();
	private JTextField sub16Field = new JTextField();
	private JLabel sub17Label = new JLabel();
	private JTextField sub17Field = new JTextField();
	private JTextField sub17Field2 = new JTextField();
	private JTextField sub17Field3 = new JTextField();

	private UIButton patientSaveButton = new UIButton("SAVE PATIENT", "Save Patient");

	/**
	 * subscriber/patient
	 */
	private void makeSubscriberPanel() {

		SubscriberPanel.setBackground(darkC);
		// The grid is 6 columns by 25 rows. Every component below is placed with a Rectangle(x, y,
		// width, height) in these cells. Rows 0 to 23 are used and row 24 stays empty, so adding a
		// row means raising the 25 or the last rows will not fit.
		SubscriberPanel.setLayout(new GraphPaperLayout(new Dimension(6, 25)));

		SubscriberSection1Label.setHorizontalAlignment(SwingConstants.CENTER);
		// A JLabel is not opaque by default, so this background is not painted. The heading shows
		// the darkC of the panel behind it, which is the same color.
		SubscriberSection1Label.setBackground(darkC);
		SubscriberSection1Label.setText("Subscriber / Patient Name");
		// Style 1 is Font.BOLD, at 16 points. The same font is used for all five section headings.
		SubscriberSection1Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubscriberSection1Label.setForeground(beigeC);
		SubscriberSection1Label.setBorder(new LineBorder(Color.black));

		sub1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub1Label.setText("Last Name ");
		sub1Label.setForeground(Color.black);
		// The tooltip text pairs the visible caption with the storage column name, here
		// kmpatlname. The label and its field carry the same text, so keep both in sync when
		// renaming a column.
		sub1Label.setToolTipText("Last Name - kmpatlname");
		SubscriberPanel1L.setBorder(new LineBorder(Color.black));
		SubscriberPanel1L.setBackground(mediumC);
		// BorderLayout CENTER stretches the label across its cell. The RIGHT alignment then puts
		// the caption against the field column.
		SubscriberPanel1L.setLayout(new BorderLayout());
		SubscriberPanel1L.add(sub1Label, BorderLayout.CENTER);

		sub1Field.setToolTipText("Last Name - kmpatlname");
		sub1Field.setBackground(beigeC);
		// The preferred width sets how wide the field looks. Widths vary by expected length: 600
		// for names and address lines, 400 for middle names, 300 for city and 200 for short codes.
		// FlowLayout honors the preferred size instead of stretching the field.
		sub1Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel1R.setBorder(new LineBorder(Color.black));
		SubscriberPanel1R.setBackground(lightC);
		// FlowLayout.LEFT keeps the field against the left edge of its cell, next to the caption.
		SubscriberPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel1R.add(sub1Field);


		sub2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub2Label.setText("First Name ");
		sub2Label.setForeground(Color.black);
		sub2Label.setToolTipText("First Name - kmpatfname");
		SubscriberPanel2L.setBorder(new LineBorder(Color.black));
		SubscriberPanel2L.setBackground(mediumC);
		SubscriberPanel2L.setLayout(new BorderLayout());
		SubscriberPanel2L.add(sub2Label, BorderLayout.CENTER);

		sub2Field.setToolTipText("First Name - kmpatfname");
		sub2Field.setBackground(beigeC);
		sub2Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel2R.setBorder(new LineBorder(Color.black));
		SubscriberPanel2R.setBackground(lightC);
		SubscriberPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel2R.add(sub2Field);


		sub3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub3Label.setText("Middle Name ");
		sub3Label.setForeground(Color.black);
		sub3Label.setToolTipText("Middle Name - kmpatmidname");
		SubscriberPanel3L.setBorder(new LineBorder(Color.black));
		SubscriberPanel3L.setBackground(mediumC);
		SubscriberPanel3L.setLayout(new BorderLayout());
		SubscriberPanel3L.add(sub3Label, BorderLayout.CENTER);

		sub3Field.setToolTipText("Middle Name - kmpatmidname");
		sub3Field.setBackground(beigeC);
		sub3Field.setPreferredSize(new Dimension(400, 21));
		SubscriberPanel3R.setBorder(new LineBorder(Color.black));
		SubscriberPanel3R.setBackground(lightC);
		SubscriberPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel3R.add(sub3Field);


		sub4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub4Label.setText("Suffix ");
		sub4Label.setForeground(Color.black);
		sub4Label.setToolTipText("Suffix - kmpatsuffix");
		SubscriberPanel4L.setBorder(new LineBorder(Color.black));
		SubscriberPanel4L.setBackground(mediumC);
		SubscriberPanel4L.setLayout(new BorderLayout());
		SubscriberPanel4L.add(sub4Label, BorderLayout.CENTER);

		sub4Field.setToolTipText("Suffix - kmpatsuffix");
		sub4Field.setBackground(beigeC);
		sub4Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel4R.setBorder(new LineBorder(Color.black));
		SubscriberPanel4R.setBackground(lightC);
		SubscriberPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel4R.add(sub4Field);


		sub5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub5Label.setText("Medicaid # ");
		sub5Label.setForeground(Color.black);
		// The 13-digit length appears only in the tooltip. Nothing in this method limits or checks
		// what is typed.
		sub5Label.setToolTipText("Medicaid # (13 digits) - kmpatmedicaidnum");
		SubscriberPanel5L.setBorder(new LineBorder(Color.black));
		SubscriberPanel5L.setBackground(mediumC);
		SubscriberPanel5L.setLayout(new BorderLayout());
		SubscriberPanel5L.add(sub5Label, BorderLayout.CENTER);

		sub5Field.setToolTipText("Medicaid # (13 digits) - kmpatmedicaidnum");
		sub5Field.setBackground(beigeC);
		sub5Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel5R.setBorder(new LineBorder(Color.black));
		SubscriberPanel5R.setBackground(lightC);
		SubscriberPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel5R.add(sub5Field);


		SubscriberSection2Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection2Label.setBackground(darkC);
		SubscriberSection2Label.setText("Subscriber / Patient Address");
		SubscriberSection2Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubscriberSection2Label.setForeground(beigeC);
		SubscriberSection2Label.setBorder(new LineBorder(Color.black));

		sub6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub6Label.setText("Address Line 1 ");
		sub6Label.setForeground(Color.black);
		// The name fields above use kmpat* columns, while the address and later fields use mcpat*
		// columns, as the tooltips show.
		sub6Label.setToolTipText("Address Line 1 - mcpatadd1");
		SubscriberPanel6L.setBorder(new LineBorder(Color.black));
		SubscriberPanel6L.setBackground(mediumC);
		SubscriberPanel6L.setLayout(new BorderLayout());
		SubscriberPanel6L.add(sub6Label, BorderLayout.CENTER);

		sub6Field.setToolTipText("Address Line 1 - mcpatadd1");
		sub6Field.setBackground(beigeC);
		sub6Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel6R.setBorder(new LineBorder(Color.black));
		SubscriberPanel6R.setBackground(lightC);
		SubscriberPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel6R.add(sub6Field);


		sub7Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub7Label.setText("Address Line 2 ");
		sub7Label.setForeground(Color.black);
		sub7Label.setToolTipText("Address Line 2 - mcpatadd2");
		SubscriberPanel7L.setBorder(new LineBorder(Color.black));
		SubscriberPanel7L.setBackground(mediumC);
		SubscriberPanel7L.setLayout(new BorderLayout());
		SubscriberPanel7L.add(sub7Label, BorderLayout.CENTER);

		sub7Field.setToolTipText("Address Line 2 - mcpatadd2");
		sub7Field.setBackground(beigeC);
		sub7Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel7R.setBorder(new LineBorder(Color.black));
		SubscriberPanel7R.setBackground(lightC);
		SubscriberPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel7R.add(sub7Field);


		sub8Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub8Label.setText("City ");
		sub8Label.setForeground(Color.black);
		sub8Label.setToolTipText("City - mcpatcity");
		SubscriberPanel8L.setBorder(new LineBorder(Color.black));
		SubscriberPanel8L.setBackground(mediumC);
		SubscriberPanel8L.setLayout(new BorderLayout());
		SubscriberPanel8L.add(sub8Label, BorderLayout.CENTER);

		sub8Field.setToolTipText("City - mcpatcity");
		sub8Field.setBackground(beigeC);
		sub8Field.setPreferredSize(new Dimension(300, 21));
		SubscriberPanel8R.setBorder(new LineBorder(Color.black));
		SubscriberPanel8R.setBackground(lightC);
		SubscriberPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel8R.add(sub8Field);


		sub9Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub9Label.setText("State ");
		sub9Label.setForeground(Color.black);
		sub9Label.setToolTipText("State - mcpatstate");
		SubscriberPanel9L.setBorder(new LineBorder(Color.black));
		SubscriberPanel9L.setBackground(mediumC);
		SubscriberPanel9L.setLayout(new BorderLayout());
		SubscriberPanel9L.add(sub9Label, BorderLayout.CENTER);

		sub9Field.setToolTipText("State - mcpatstate");
		sub9Field.setBackground(beigeC);
		sub9Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel9R.setBorder(new LineBorder(Color.black));
		SubscriberPanel9R.setBackground(lightC);
		SubscriberPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel9R.add(sub9Field);


		sub10Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub10Label.setText("Zip Code ");
		sub10Label.setForeground(Color.black);
		sub10Label.setToolTipText("Zip Code - mcpatzip");
		SubscriberPanel10L.setBorder(new LineBorder(Color.black));
		SubscriberPanel10L.setBackground(mediumC);
		SubscriberPanel10L.setLayout(new BorderLayout());
		SubscriberPanel10L.add(sub10Label, BorderLayout.CENTER);

		sub10Field.setToolTipText("Zip Code - mcpatzip");
		sub10Field.setBackground(beigeC);
		sub10Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel10R.setBorder(new LineBorder(Color.black));
		SubscriberPanel10R.setBackground(lightC);
		SubscriberPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel10R.add(sub10Field);


		SubscriberSection3Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection3Label.setBackground(darkC);
		SubscriberSection3Label.setText("Subscriber / Patient Information");
		SubscriberSection3Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubscriberSection3Label.setForeground(beigeC);
		SubscriberSection3Label.setBorder(new LineBorder(Color.black));

		sub11Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub11Label.setText("Date of Birth ");
		sub11Label.setForeground(Color.black);
		sub11Label.setToolTipText("Date of Birth - mcpatbirthdate");
		SubscriberPanel11L.setBorder(new LineBorder(Color.black));
		SubscriberPanel11L.setBackground(mediumC);
		SubscriberPanel11L.setLayout(new BorderLayout());
		SubscriberPanel11L.add(sub11Label, BorderLayout.CENTER);

		sub11Field.setToolTipText("Date of Birth - mcpatbirthdate");
		sub11Field.setBackground(beigeC);
		sub11Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel11R.setBorder(new LineBorder(Color.black));
		SubscriberPanel11R.setBackground(lightC);
		SubscriberPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel11R.add(sub11Field);


		sub12Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub12Label.setText("Gender ");
		sub12Label.setForeground(Color.black);
		sub12Label.setToolTipText("Gender - mcpatgender");
		SubscriberPanel12L.setBorder(new LineBorder(Color.black));
		SubscriberPanel12L.setBackground(mediumC);
		SubscriberPanel12L.setLayout(new BorderLayout());
		SubscriberPanel12L.add(sub12Label, BorderLayout.CENTER);

		sub12Field.setToolTipText("Gender - mcpatgender");
		sub12Field.setBackground(beigeC);
		sub12Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel12R.setBorder(new LineBorder(Color.black));
		SubscriberPanel12R.setBackground(lightC);
		SubscriberPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel12R.add(sub12Field);


		sub13Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub13Label.setText("Social Security Number ");
		sub13Label.setForeground(Color.black);
		sub13Label.setToolTipText("Social Security Number - mcpatssn");
		SubscriberPanel13L.setBorder(new LineBorder(Color.black));
		SubscriberPanel13L.setBackground(mediumC);
		SubscriberPanel13L.setLayout(new BorderLayout());
		SubscriberPanel13L.add(sub13Label, BorderLayout.CENTER);

		sub13Field.setToolTipText("Social Security Number - mcpatssn");
		sub13Field.setBackground(beigeC);
		sub13Field.setPreferredSize(new Dimension(200, 21));
		SubscriberPanel13R.setBorder(new LineBorder(Color.black));
		SubscriberPanel13R.setBackground(lightC);
		SubscriberPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel13R.add(sub13Field);


		SubscriberSection4Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection4Label.setBackground(darkC);
		SubscriberSection4Label.setText("Subscriber / Patient Responsible Party Name");
		SubscriberSection4Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubscriberSection4Label.setForeground(beigeC);
		SubscriberSection4Label.setBorder(new LineBorder(Color.black));

		sub14Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub14Label.setText("Last Name ");
		sub14Label.setForeground(Color.black);
		sub14Label.setToolTipText("Last Name - mcpatguardlname");
		SubscriberPanel14L.setBorder(new LineBorder(Color.black));
		SubscriberPanel14L.setBackground(mediumC);
		SubscriberPanel14L.setLayout(new BorderLayout());
		SubscriberPanel14L.add(sub14Label, BorderLayout.CENTER);

		sub14Field.setToolTipText("Last Name - mcpatguardlname");
		sub14Field.setBackground(beigeC);
		sub14Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel14R.setBorder(new LineBorder(Color.black));
		SubscriberPanel14R.setBackground(lightC);
		SubscriberPanel14R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel14R.add(sub14Field);


		sub15Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub15Label.setText("First Name ");
		sub15Label.setForeground(Color.black);
		sub15Label.setToolTipText("First Name - mcpatguardfname");
		SubscriberPanel15L.setBorder(new LineBorder(Color.black));
		SubscriberPanel15L.setBackground(mediumC);
		SubscriberPanel15L.setLayout(new BorderLayout());
		SubscriberPanel15L.add(sub15Label, BorderLayout.CENTER);

		sub15Field.setToolTipText("First Name - mcpatguardfname");
		sub15Field.setBackground(beigeC);
		sub15Field.setPreferredSize(new Dimension(600, 21));
		SubscriberPanel15R.setBorder(new LineBorder(Color.black));
		SubscriberPanel15R.setBackground(lightC);
		SubscriberPanel15R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel15R.add(sub15Field);


		sub16Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub16Label.setText("Middle Name ");
		sub16Label.setForeground(Color.black);
		sub16Label.setToolTipText("Middle Name - mcpatguardmidname");
		SubscriberPanel16L.setBorder(new LineBorder(Color.black));
		SubscriberPanel16L.setBackground(mediumC);
		SubscriberPanel16L.setLayout(new BorderLayout());
		SubscriberPanel16L.add(sub16Label, BorderLayout.CENTER);

		sub16Field.setToolTipText("Middle Name - mcpatguardmidname");
		sub16Field.setBackground(beigeC);
		sub16Field.setPreferredSize(new Dimension(400, 21));
		SubscriberPanel16R.setBorder(new LineBorder(Color.black));
		SubscriberPanel16R.setBackground(lightC);
		SubscriberPanel16R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel16R.add(sub16Field);

		// section five phone number
		SubscriberSection5Label.setHorizontalAlignment(SwingConstants.CENTER);
		SubscriberSection5Label.setBackground(darkC);
		SubscriberSection5Label.setText("Subscriber / Patient Phone Number");
		SubscriberSection5Label.setFont(new java.awt.Font("Arial", 1, 16));
		SubscriberSection5Label.setForeground(beigeC);
		SubscriberSection5Label.setBorder(new LineBorder(Color.black));


		sub17Label.setHorizontalAlignment(SwingConstants.RIGHT);
		sub17Label.setText("Patient Phone Number ");
		sub17Label.setForeground(Color.black);
		// Unlike the other captions, this tooltip names no column, because the number is split
		// across three fields.
		sub17Label.setToolTipText("Patient Phone Number");
		SubscriberPanel17L.setBorder(new LineBorder(Color.black));
		SubscriberPanel17L.setBackground(mediumC);
		SubscriberPanel17L.setLayout(new BorderLayout());
		SubscriberPanel17L.add(sub17Label, BorderLayout.CENTER);


		// The phone row is built from label and field pieces in one FlowLayout panel. Their add
		// order, "(", area, ") -", prefix, "-", number, is the order they appear on screen, so the
		// pieces must be added in this sequence.
		JLabel sub17Label1 = new JLabel(" ( ");
		sub17Label1.setBackground(lightC);
		sub17Label1.setForeground(Color.black);
		SubscriberPanel17R.setBorder(new LineBorder(Color.black));
		SubscriberPanel17R.setBackground(lightC);
		SubscriberPanel17R.setLayout(new FlowLayout(FlowLayout.LEFT));
		SubscriberPanel17R.add(sub17Label1);

		sub17Field.setToolTipText("Patient Area Code - mcpatphonearea");
		sub17Field.setBackground(beigeC);
		// A width of 50 fits a short area code or prefix. The last part is 138 wide.
		sub17Field.setPreferredSize(new Dimension(50, 21));
		SubscriberPanel17R.add(sub17Field);


		JLabel sub17Label2 = new JLabel(" ) - ");
		sub17Label2.setBackground(lightC);
		sub17Label2.setForeground(Color.black);
		SubscriberPanel17R.add(sub17Label2);

		sub17Field2.setToolTipText("Patient Telephone Prefix - mcpatphoneprefix");
		sub17Field2.setBackground(beigeC);
		sub17Field2.setPreferredSize(new Dimension(50, 21));
		SubscriberPanel17R.add(sub17Field2);


		JLabel sub17Label3 = new JLabel(" - ");
		sub17Label3.setBackground(lightC);
		sub17Label3.setForeground(Color.black);
		SubscriberPanel17R.add(sub17Label3);

		sub17Field3.setToolTipText("Patient Telephone Number - mcpatphonenumber");
		sub17Field3.setBackground(beigeC);
		sub17Field3.setPreferredSize(new Dimension(138, 21));
		SubscriberPanel17R.add(sub17Field3);


		SubscriberPanelSaveButton.setBackground(lightC);
		SubscriberPanelSaveButton.add(patientSaveButton);
		// The button only forwards its event to Save_actionPerformed. All saving is done there,
		// not in this listener.
		patientSaveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Save_actionPerformed(e);
			}
		});

		// The tooltip is HTML, so the <html> prefix is what makes Swing render the markup instead
		// of showing it as text. It tells the user that File->New fills the fields from the
		// student master, but the Medicaid number is always typed by hand.
		SubscriberPanel.setToolTipText(
			"<html><em><b>Subscriber/Patient Information</em></b><P>" +
		 "<FONT SIZE='+2'>C</FONT>ontains the student's name, address, and demographic information. " +
		"<LI TYPE=disc>Select File->New and select a student name from the list to fill in the " +
			"<BR>fields on the screen from information stored in the student master.<BR> " +
			"<LI TYPE=disc>The medicaid number will have to be filled in as it is not stored " +
			"<BR>in the student master.</P></html>");
		// Section headings span all 6 columns. Each field row puts its label panel in columns 0-1
		// and its field panel in columns 2-5. The y values must stay unique and in order, or rows
		// overlap on screen.
		SubscriberPanel.add(SubscriberSection1Label,new Rectangle(0,0,6,1));
		SubscriberPanel.add(SubscriberPanel1L,new Rectangle(0,1,2,1));
		SubscriberPanel.add(SubscriberPanel1R,new Rectangle(2,1,4,1));
		SubscriberPanel.add(SubscriberPanel2L,new Rectangle(0,2,2,1));
		SubscriberPanel.add(SubscriberPanel2R,new Rectangle(2,2,4,1));
		SubscriberPanel.add(SubscriberPanel3L,new Rectangle(0,3,2,1));
		SubscriberPanel.add(SubscriberPanel3R,new Rectangle(2,3,4,1));
		SubscriberPanel.add(SubscriberPanel4L,new Rectangle(0,4,2,1));
		SubscriberPanel.add(SubscriberPanel4R,new Rectangle(2,4,4,1));
		SubscriberPanel.add(SubscriberPanel5L,new Rectangle(0,5,2,1));
		SubscriberPanel.add(SubscriberPanel5R,new Rectangle(2,5,4,1));
		SubscriberPanel.add(SubscriberSection2Label,new Rectangle(0,6,6,1));
		SubscriberPanel.add(SubscriberPanel6L,new Rectangle(0,7,2,1));
		SubscriberPanel.add(SubscriberPanel6R,new Rectangle(2,7,4,1));
		SubscriberPanel.add(SubscriberPanel7L,new Rectangle(0,8,2,1));
		SubscriberPanel.add(SubscriberPanel7R,new Rectangle(2,8,4,1));
		SubscriberPanel.add(SubscriberPanel8L,new Rectangle(0,9,2,1));
		SubscriberPanel.add(SubscriberPanel8R,new Rectangle(2,9,4,1));
		SubscriberPanel.add(SubscriberPanel9L,new Rectangle(0,10,2,1));
		SubscriberPanel.add(SubscriberPanel9R,new Rectangle(2,10,4,1));
		SubscriberPanel.add(SubscriberPanel10L,new Rectangle(0,11,2,1));
		SubscriberPanel.add(SubscriberPanel10R,new Rectangle(2,11,4,1));
		SubscriberPanel.add(SubscriberSection3Label,new Rectangle(0,12,6,1));
		SubscriberPanel.add(SubscriberPanel11L,new Rectangle(0,13,2,1));
		SubscriberPanel.add(SubscriberPanel11R,new Rectangle(2,13,4,1));
		SubscriberPanel.add(SubscriberPanel12L,new Rectangle(0,14,2,1));
		SubscriberPanel.add(SubscriberPanel12R,new Rectangle(2,14,4,1));
		SubscriberPanel.add(SubscriberPanel13L,new Rectangle(0,15,2,1));
		SubscriberPanel.add(SubscriberPanel13R,new Rectangle(2,15,4,1));
		SubscriberPanel.add(SubscriberSection4Label,new Rectangle(0,16,6,1));
		SubscriberPanel.add(SubscriberPanel14L,new Rectangle(0,17,2,1));
		SubscriberPanel.add(SubscriberPanel14R,new Rectangle(2,17,4,1));
		SubscriberPanel.add(SubscriberPanel15L,new Rectangle(0,18,2,1));
		SubscriberPanel.add(SubscriberPanel15R,new Rectangle(2,18,4,1));
		SubscriberPanel.add(SubscriberPanel16L,new Rectangle(0,19,2,1));
		SubscriberPanel.add(SubscriberPanel16R,new Rectangle(2,19,4,1));
		SubscriberPanel.add(SubscriberSection5Label,new Rectangle(0,20,6,1));
		SubscriberPanel.add(SubscriberPanel17L,new Rectangle(0,21,2,1));
		SubscriberPanel.add(SubscriberPanel17R,new Rectangle(2,21,4,1));
		// The save panel is two rows tall (rows 22 and 23), giving the button more height than a
		// single field row.
		SubscriberPanel.add(SubscriberPanelSaveButton,new Rectangle(0,22,6,2));

		// setup the subscriber tab
		// the tab holds a scroll pane
		//   which contains the panel
		JScrollPane jscrlpnSubscriber = new JScrollPane();
		// The panel goes in a scroll pane so the 25-row grid stays reachable when the window is
		// shorter than the form.
		jscrlpnSubscriber.setViewportView(SubscriberPanel);
		jTabbedPane1.add("Subscriber / Patient", jscrlpnSubscriber);
		// Selecting the new tab makes this form the one shown first.
		jTabbedPane1.setSelectedComponent(jscrlpnSubscriber);
	}
}
