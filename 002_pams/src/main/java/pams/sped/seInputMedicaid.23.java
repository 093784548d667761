package pams.sped;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {

	private DataLink dLink = null;

	public Color beigeC = new Color(255, 255, 240);
	public Color mediumC = new Color(208, 225, 215);
	public Color darkC = new Color(133, 177, 152);
	public Color pinkC = new Color(221, 160, 173);

	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

	private String DISTRICT = "";

	private JMenuItem jmenuPrint = new JMenuItem("Print");
	private Master master;
	private ActionListener printListener;

	// Dialog for choosing the billing group number to adjust.
	class AdjustThis extends JDialog {

		private JPanel jp = new JPanel();

		private JPanel jp2 = new JPanel();
		private JPanel jpButton = new JPanel();
		private JLabel jl = new JLabel("BILLING GROUP NUMBER TO ADJUST");
		private JLabel jl2 = new JLabel("Billing Group Number: ");
		private PAMSComboBox PCB = new PAMSComboBox();
		private miscButton jbOK = new miscButton("    OK    ");
		private miscButton jbClose = new miscButton("    CLOSE   ");
		private String ADJUSTBILLNO = "";
		private JPanel adjustTablePanel = new JPanel();
		private JDialog adjustDialog = new JDialog();

		/**
		 * Lays out the title, the billing group chooser and the OK/CLOSE buttons on a 6 by 4 grid,
		 * then shows the dialog at one third of the screen width and height. The box is filled
		 * from the database before the dialog is shown.
		 */
		void buildPanel() {
			this.setTitle("BILLING GROUP NUMBER TO ADJUST");
			jp.setLayout(new GraphPaperLayout(new Dimension(6, 4)));

			jp.setBackground(darkC);
			jp.setBorder(new LineBorder(Color.black));

			jl.setHorizontalAlignment(JLabel.CENTER);
			jl.setBackground(darkC);
			jl.setFont(new Font("Arial", Font.BOLD, 14));
			jl.setForeground(Color.black);

			jl2.setHorizontalAlignment(JLabel.CENTER);
			jl2.setBackground(mediumC);
			jl2.setFont(new Font("Arial", Font.BOLD, 12));
			jl2.setForeground(Color.black);
			jl2.setToolTipText("Select billing group number to adjust");

			PCB = getBillingGroup();
			PCB.setPreferredSize(new Dimension(60, 20));
			PCB.setToolTipText("This Billing Group ONLY");

			jp2.setBackground(mediumC);
			jp2.setLayout(new GridLayout(1, 2));
			jp2.add(jl2);
			jp2.add(PCB);
			jp2.setBorder(new LineBorder(Color.black));

			jbOK.setBackground(mediumC);
			jbOK.setMnemonic('K');
			jbOK.setToolTipText("Get Billing Group");
			jbOK.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jbOK_actionPerformed(e);
				}
			});

			jbClose.setBackground(mediumC);
			jbClose.setMnemonic('C');
			jbClose.setToolTipText("Close this box");
			jbClose.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dhhClose_actionPerformed(e);
				}
			});

			jpButton.setBackground(pinkC);
			jpButton.setLayout(new GridLayout(1, 2));
			jpButton.setBorder(new LineBorder(Color.black));
			jpButton.add(jbOK);
			jpButton.add(jbClose);

			jp.add(jl, new Rectangle(0, 0, 6, 1));
			jp.add(jp2, new Rectangle(0, 1, 6, 1));
			jp.add(jpButton, new Rectangle(0, 3, 6, 1));
			getContentPane().add(jp);
			setSize(new Dimension(400, 150));
			this.setResizable(false);

			this.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 3,
					Toolkit.getDefaultToolkit().getScreenSize().height / 3);
			setVisible(true);
			getContentPane().requestFocus();
		}

		// Doubles single quotes so a value can be placed inside a quoted SQL literal.
		private String escapeSql(String value) {
			return value == null ? null : value.replace("'", "''");
		}

		/**
		 * Builds the billing group box for DISTRICT from the distinct mcbillno values in medicaid
		 * and preselects the highest one. SQL errors are only printed, so the box may come back
		 * partly filled or empty.
		 */
		private PAMSComboBox getBillingGroup() {
			PAMSComboBox tempBox = new PAMSComboBox();

			ResultSet billRS = null;
			ResultSet groupRs = null;

			int maxBill = 0;
			int testCounter = 0;

			// DISTRICT and ADJUSTBILLNO go into quoted SQL literals through escapeSql. Keep that
			// call on any value concatenated into these queries.
			String selectBill = "SELECT DISTINCT mcbillno FROM medicaid where mcdistrict = '" + escapeSql(DISTRICT)
					+ "'";
			String billQuery = "";
			String maxBillS = "";

			try {
				// dLink is shared with the outer frame and is created on first use with the master
				// reference.
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				billRS = dLink.executeQuery(selectBill, true);

				billRS.beforeFirst();
				while (billRS.next()) {
					String billGroupS = makeString(billRS.getString(1));
					System.out.println("billGroupS => " + billGroupS);
					tempBox.addItem(billGroupS);
					testCounter++;
				}
				billQuery = "SELECT max(mcbillno) from medicaid where mcdistrict = '" + escapeSql(DISTRICT) + "'";
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				groupRs = dLink.executeQuery(billQuery, true);
				// A max() query yields a single row, so last() places the cursor on it before it
				// is read. When the district has no rows, max is SQL NULL and getInt returns 0.
				// maxBill is then 0 and the box selects "0".
				groupRs.last();
				maxBill = groupRs.getInt(1);
				maxBillS = "" + maxBill;
				tempBox.setSelectedItem(maxBillS);
				// When the district has no billing groups, the box offers "1" and becomes editable
				// so another number can be typed.
				if (testCounter == 0) {
					String billGroupS = "1";
					tempBox.addItem(billGroupS);
					tempBox.setEditable(true);
					tempBox.setSelectedItem(billGroupS);
				}

				// Offer the number after the highest sent billing group if it is
				// greater than every existing one.
				billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y' and mcdistrict = '"
						+ escapeSql(DISTRICT) + "'";
				if (dLink == null) {
					dLink = new DataLink(master);
				}
				groupRs = dLink.executeQuery(billQuery, true);
				groupRs.beforeFirst();
				while (groupRs.next()) {
					String testMax = makeString(groupRs.getString(1));
					// An empty testMax means no row for this district has mcsent = 'Y', and then
					// no new number is offered.
					if (!testMax.equals("")) {
						int maxNum = groupRs.getInt(1);
						maxNum++;// next number after the highest sent one
						// Adds the next number only if it exceeds every existing group. For
						// example, with sent groups up to 4 and existing groups up to 5, maxNum is
						// 5, which is not greater than 5, so nothing is added. With both at 5, "6"
						// is added and selected.
						if (maxNum > maxBill) {// maxBill is the greatest existing number
							String newGroupS = "" + maxNum;
							tempBox.addItem(newGroupS);
							tempBox.setSelectedItem(newGroupS);
						}
					}
				}
				groupRs.close();

			} catch (SQLException sqle) {
				System.out.println("SQLException: " + sqle);
			}
			catch (Exception e) {
				System.out.println("Exception: " + e);
				e.printStackTrace();
			}
			return tempBox;
		} // getBillingGroup

		/**
		 * Takes the billing group that is selected, or typed when the box is editable, loads its
		 * service rows into the adjust table, and then closes this dialog.
		 */
		void jbOK_actionPerformed(ActionEvent ae) {
			ADJUSTBILLNO = PCB.getSelectedItem().toString();
			AdjustTableSetup();
			this.dispose();
		}

		void dhhClose_actionPerformed(ActionEvent ae) {
			this.dispose();
		}

		/**
		 * Loads every medicaidservice row for ADJUSTBILLNO in DISTRICT and passes the header,
		 * tooltip, width and color arrays to BuildTableAdjust. Header and tooltip strings are
		 * split by createTableHeaders, so the tooltip list should keep one entry per header.
		 */
		private void AdjustTableSetup() {

			String stHeaders = "SEL, NAME, SID, MED NO, SSN, TC, S, ICN, DATE, TOTAL CHARGES, CLAIM ID, PROD QUAL, AMOUNT, QUAN"
					+ ", PROV CODE, REF ID CODE"
					+ ", PROV NAME, PROV SSN, INITIAL DATE, LAST DATE"
					+ ", CLAIM COND, DX CD, DX CD 2, DX CD 3, DX CD 4, SC"
					+ ", SUSP COND, REF REASON, REF DR NAME, REF DR PHONE, APPT DATE, RECNUM";
			String stTooltip = "SELECT STUDENT FOR ADJUSTING, STUDENT NAME, STUDENT IDENTIFICATION NUMBER"
					+ ", MEDICAID NUMBER, SOCIAL SECURITY NUMBER, TRANSACTION CODE, SENT, INTERCHANGE CONTROL NUMBER, DATE OF SERVICE"
					+ ", TOTAL CHARGES" + "FOR THE BILLING GROUP, SUBSCRIBER CLAIM ID, PRODUCT QUALIFIER"
					+ ", AMOUNT, QUANTITY, PROVIDER CODE, PROVIDER REFERENCE ID CODE"
					+ ", PROVIDER NAME, PROVIDER SSN, INITIAL SEEN DATE, LAST SEEN DATE"
					+ ", CLAIM CONDITION, DIAGNOSIS CODE, DIAGNOSIS CODE 2, DIAGNOSIS CODE 3, DIAGNOSIS CODE 4, WAS A CONDITION SUSPECTED"
					+ ", SUSPECTED CONDITION, REFERRAL REASON, REFERRAL DOCTOR NAME, REFERRAL DOCTOR PHONE"
					+ ", DATE OF APPOINTMENT, RECORD NUMBER";

			Vector headerV = new Vector<>(1, 1);
			headerV = createTableHeaders(stHeaders, headerV);

			Vector tipsV = new Vector<>(1, 1);
			tipsV = createTableHeaders(stTooltip, tipsV);

			// Column widths scale with the dialog width: m is 7, or 9 when the dialog is wider
			// than 800 pixels. For example, the NAME column at 18 * m is 126 pixels when m is 7
			// and 162 when m is 9.
			int w = getWidth();
			int m = 7;
			if (w > 800) {
				m = 9;
			}
			// Holds one width per header in stHeaders, 32 in all, in the same order as the row
			// vectors built below. The trailing numbers count the entries so far. A column added
			// to the headers needs a width here, a color in colors and an element in each row at
			// the same position.
			int[] widths = { 4 * m, 18 * m, 11 * m, 15 * m, 12 * m, 4 * m // 6
					, 4 * m, 10 * m, 12 * m, 8 * m, 5 * m // 11
					, 9 * m, 9 * m, 9 * m, 10 * m, 10 * m, 18 * m, 12 * m // 18
					, 10 * m, 10 * m, 8 * m, 10 * m, 10 * m, 10 * m, 10 * m // 25
					, 4 * m, 10 * m, 8 * m, 15 * m, 11 * m, 10 * m, 8 * m }; // 32

			// Holds one background color per column in header order. The SEL column is white and
			// the rest alternate in groups of mediumC and beigeC. The trailing numbers count the
			// entries so far.
			Color[] colors = { Color.white, mediumC, // 1
					mediumC, mediumC, mediumC, beigeC, // 5
					beigeC, beigeC, beigeC, beigeC, beigeC, // 10
					beigeC, beigeC, beigeC, mediumC, mediumC, // 15
					mediumC, mediumC, beigeC, beigeC, // 19
					mediumC, mediumC, mediumC, mediumC, mediumC, // 24
					beigeC, beigeC, beigeC, beigeC, // 28
					beigeC, beigeC, mediumC };

			Vector dataV = new Vector<>(1, 1);

			try {
				String studentName = "";
				String sidNo = "";
				String medicaidNo = "";
				String ssn = "";
				String icn = "";
				String prodQual = "";
				String prodID = "";
				String amount = "";
				String unit = "";
				String quantity = "";
				String epsdt = "";
				String family = "";
				String servDate = "";
				String provCode = "";
				String provRefIDCode = "";
				String provName = "";
				String provSSN = "";
				String claimSubID = "";
				String claimTotalCharges = "";
				String claimFacility = "";
				String claimProvSign = "";
				String claimBenefits = "";
				String claimRelease = "";
				String claimProgram = "";
				String claimDelay = "";
				String claimInitialDate = "";
				String claimLastSeenDate = "";
				String claimPatientSign = "";
				String claimServAuthor = "";
				String claimPriorAuthor = "";
				String claimEPSDT = "";
				String claimProvAccept = "";
				String claimCond = "";
				String claimHealthCareCode = "";
				String claimHealthCareCode2 = "";
				String claimHealthCareCode3 = "";
				String claimHealthCareCode4 = "";
				int servTransCode = 0;
				String servSent = "";
				String date = "";
				String servEPSDT = "";
				String servSC = "";
				String servSuspCond = "";
				String servRefReason = "";
				String servRefDrName = "";
				String servDrPhone = "";

				Date dateOfService = new Date();
				String dateOfServiceS = "";
				Date servApptDate = new Date();
				String servApptDateS = "";
				Date initialSeenDate = new Date();
				String initialSeenDateS = "";
				Date lastSeenDate = new Date();
				String lastSeenDateS = "";

				Date tDate = new Date();
				String tDateS = "";
				String recnum = "";
				String servQuery = "SELECT * from medicaidservice where mcservbillno = '" + escapeSql(ADJUSTBILLNO)
						+ "' and mcservdistrict = '" + escapeSql(DISTRICT) + "'";

				ResultSet servRs = null;
				if (dLink == null) {
					getConnection();
				}
				servRs = dLink.executeQuery(servQuery, true);
				// first() returning false means the billing group has no service rows for this
				// district. The dialog reports it and returns without building the table.
				// beforeFirst() then rewinds the cursor so the loop below starts with the first
				// row.
				if (servRs.first() == false) {
					showErrorDlg("There are no records for billing group '" + ADJUSTBILLNO + "!");
					return;
				}
				servRs.beforeFirst();

				// Each row is rebuilt from the current record. The formatted date strings are only
				// assigned when the date is not null, so a null date keeps the previous row's
				// text, or "" on the first row.
				while (servRs.next()) {
					studentName = makeName(makeString(servRs.getString("mcservlname")),
							makeString(servRs.getString("mcservfname")), makeString(servRs.getString("mcservmidname")));
					sidNo = makeString(servRs.getString("mcservsidno"));
					medicaidNo = makeString(servRs.getString("mcservmedicaidnum"));
					ssn = makeString(servRs.getString("mcservssn"));
					icn = makeString(servRs.getString("mcservicn"));
					dateOfService = servRs.getDate("mcservdate");
					prodQual = makeString(servRs.getString("mcservprodqual"));
					prodID = makeString(servRs.getString("mcservprodid"));
					amount = makeString(servRs.getString("mcservamount"));
					quantity = makeString(servRs.getString("mcservquantity"));
					epsdt = makeString(servRs.getString("mcservepsdt"));
					family = makeString(servRs.getString("mcservfamily"));
					provCode = makeString(servRs.getString("mcprovcode"));
					provRefIDCode = makeString(servRs.getString("mcprovrefidcode"));
					provName = makeName(makeString(servRs.getString("mcprovlname")),
							makeString(servRs.getString("mcprovfname")), makeString(servRs.getString("mcprovmidname")));
					provSSN = makeString(makeString(servRs.getString("mcprovssn")));
					claimSubID = makeString(makeString(servRs.getString("mcclaimsubid")));
					claimTotalCharges = makeString(servRs.getString("mcclaimtotalcharges"));
					claimFacility = makeString(servRs.getString("mcclaimfacility"));
					claimProvSign = makeString(servRs.getString("mcclaimprovsign"));
					claimBenefits = makeString(servRs.getString("mcclaimbenefits"));
					claimRelease = makeString(servRs.getString("mcclaimrelease"));
					claimProgram = makeString(servRs.getString("mcclaimprogram"));
					claimDelay = makeString(servRs.getString("mcclaimdelay"));
					initialSeenDate = servRs.getDate("mcclaiminitialdate");
					lastSeenDate = servRs.getDate("mcclaimlastseendate");
					servTransCode = servRs.getInt("mcservtransactcode");
					servSent = makeString(servRs.getString("mcservsent"));
					tDate = servRs.getDate("mcservtransmitdate");
					servEPSDT = makeString(servRs.getString("mcservepsdt"));
					claimProvAccept = makeString(servRs.getString("mcclaimprovaccept"));
					claimPatientSign = makeString(servRs.getString("mcclaimpatientsign"));
					claimHealthCareCode = makeString(servRs.getString("mcclaimhealthcarecode"));
					claimHealthCareCode2 = makeString(servRs.getString("mcclaimhealthcarecode2"));
					claimHealthCareCode3 = makeString(servRs.getString("mcclaimhealthcarecode3"));
					claimHealthCareCode4 = makeString(servRs.getString("mcclaimhealthcarecode4"));
					claimCond = makeString(servRs.getString("mcclaimcond"));
					servSC = makeString(servRs.getString("mcservsc"));
					servSuspCond = makeString(servRs.getString("mcservsuspcond"));
					servRefReason = makeString(servRs.getString("mcservrefreason"));
					servRefDrName = makeName(makeString(servRs.getString("mcservrefdrlname")),
							makeString(servRs.getString("mcservrefdrfname")), "");
					// The area code, prefix and number are joined with no separator, so 555, 123
					// and 4567 give "5551234567".
					servDrPhone = (makeString(servRs.getString("mcservrefdrac")) + ""
							+ makeString(servRs.getString("mcservrefdrprefix")) + ""
							+ makeString(servRs.getString("mcservrefdrphone")));
					servApptDate = servRs.getDate("mcservapptdate");
					recnum = servRs.getString("recnum");
					String whatType = "";

					if (claimHealthCareCode.equals("")) {
					}
					if (dateOfService != null) {
						dateOfServiceS = displayf.format(dateOfService);
					}
					if (servApptDate != null) {
						servApptDateS = displayf.format(servApptDate);
					}
					if (initialSeenDate != null) {
						initialSeenDateS = displayf.format(initialSeenDate);
					}
					if (lastSeenDate != null) {
						lastSeenDateS = displayf.format(lastSeenDate);
					}
					if (tDate != null) {
						tDateS = displayf.format(tDate);
					}

					// Element order must match stHeaders, widths and colors. The numbered comments
					// give each element's 1-based column position. Element 1 is Boolean.FALSE so
					// the SEL column starts unticked.
					Vector rowV = new Vector<>(1, 1);
					// 1 SELECT
					rowV.addElement(Boolean.FALSE);
					// 2 NAME
					rowV.addElement(studentName);
					// 3 SIDNO
					rowV.addElement(sidNo);
					// 4 MED NO
					rowV.addElement(medicaidNo);

					// 5 SSN
					rowV.addElement(ssn);
					// 6 TRANSACTION CODE
					rowV.addElement(servTransCode);
					// 7 SENT
					rowV.addElement(servSent);
					// 8 ICN
					rowV.addElement(icn);
					// 9 DATE OF SERVICE
					rowV.addElement(dateOfServiceS);

					// 10 TOTAL CHARGES
					rowV.addElement(claimTotalCharges);
					// 11 CLAIM ID
					rowV.addElement(claimSubID);
					// 12 PROD QUAL
					rowV.addElement(prodQual);
					// 13 AMOUNT
					rowV.addElement(amount);
					// 14 QUANTITY
					rowV.addElement(quantity);
					// 15 PROV CODE
					rowV.addElement(provCode);
					// 16 REF ID CODE
					rowV.addElement(provRefIDCode);
					// 17 PROV NAME
					rowV.addElement(provName);
					// 18 PROV SSN
					rowV.addElement(provSSN);
					// 19 INITIAL SEEN DATE
					rowV.addElement(initialSeenDateS);
					// 20 LAST SEEN DATE
					rowV.addElement(lastSeenDateS);

					// 21 CLAIM COND
					rowV.addElement(claimCond);
					// 22 DX CODE
					rowV.addElement(claimHealthCareCode);
					// 23 DX CODE 2
					rowV.addElement(claimHealthCareCode2);
					// 24 DX CODE 3
					rowV.addElement(claimHealthCareCode3);
					// 25 DX CODE 4
					rowV.addElement(claimHealthCareCode4);
					// 26 SC
					rowV.addElement(servSC);
					// 27 SUSP COND
					rowV.addElement(servSuspCond);
					// 28 REF REASON
					rowV.addElement(servRefReason);
					// 29 REF DR
					rowV.addElement(servRefDrName);
					// 30 REF DR PHONE
					rowV.addElement(servDrPhone);
					// 31 APPT DATE
					rowV.addElement(servApptDateS);
					// 32 RECORD
					rowV.addElement(recnum);
					dataV.addElement(rowV);

				} // while
			} // try
			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error in AdjustTableSetup");
				String message = "Exception in AdjustTableSetup: " + e.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			// Drops the current print listener from jmenuPrint before the adjust table is built. A
			// failure here is only logged, so the table is still built.
			try {
				jmenuPrint.removeActionListener(printListener);
			} catch (Exception e) {
				System.out.println("can not remove actionListener");
			}
			// Runs even when the query above threw. In that case dataV holds the rows read before
			// the failure, or none.
			BuildTableAdjust(dataV, headerV, tipsV, widths, colors, adjustTablePanel, "AdjustTableSetup", adjustDialog,
					ADJUSTBILLNO);
		}// AdjustTableSetup

		/**
		 * Formats a name as "last, first mid". An empty middle name leaves a trailing space.
		 */
		private String makeName(String last, String first, String mid) {
			String returnString = "";
			returnString = last + ", " + first + " " + mid;
			return (returnString);
		}

	}// AdjustThis
}
