package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

	// -- Cleared state; reset to false whenever the setup dialog is opened.
	boolean clearflag = false;
	String cmd = "Posting Transaction";
	Container tempCon;
	String postdate = getLDate();
	String dateFROM, dateTO;
	
	// UI objects
	JComboBox distFromC, distToC;
	JComboBox scFromC, scToC;
	Vector districtVectorV, siteVectorV, accountVectorV;
	// -- Yearly setup dialog.
	JDialog setupDial;
	ResultSet tmpRS;
	DataLink dlink = null;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	// -- Yellow used for our setup fields.
	Color yellowColor = new Color(250, 251, 206);
	// -- Background color of the setup panels.
	Color panelbg = new Color(102, 153, 153);
	String DistrictNo, SchoolNo, DistTO = "00", DistFROM = "00";
	String scTO = "", scFROM = "";
	String accTO, accFROM;
	//
	// -- Local store of the District/Site ranges.
	//
	String DistrictTo, DistrictFrom, SchoolTo, SchoolFrom;

	boolean hasKP = false;

	/*
	 * 
	 * YearlySetupDialog - district, school, account and yearly date range selection
	 * 
	 */
	void YearlySetupDialog() throws IOException {
		String dateNow = this.getLDate();
		if (dateFROM == null) {
			dateFROM = dateNow;
		}
		if (dateTO == null) {
			dateTO = dateNow;
		}
		if (postdate == null) {
			postdate = dateNow;
		}

		clearflag = false;
		try {
			setupDial = new JDialog(this, cmd + " Setup", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new java.awt.BorderLayout());
			setupDial.setBackground(panelbg);
			java.awt.GridLayout gl = new java.awt.GridLayout(1, 4);
			java.awt.GridLayout scgl = new java.awt.GridLayout(1, 4);
			java.awt.GridLayout dgl = new java.awt.GridLayout(1,4);
			JPanel bPanel = new JPanel(gl);
			JPanel cPanel = new JPanel(gl);
			JPanel dPanel = new JPanel(gl);
			JPanel scPanel = new JPanel(scgl);

			// -- panels for the three year view
			JPanel scPanel2 = new JPanel(scgl);
			JPanel scPanel3 = new JPanel(scgl);

			JPanel fPanel = new JPanel(dgl);
			bPanel.setBackground(panelbg);
			cPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			fPanel.setBackground(panelbg);
			scPanel.setForeground(yellowColor);
			scPanel2.setForeground(yellowColor);
			scPanel3.setForeground(yellowColor);
			District();
			Site();
			scFromC = new JComboBox();
			scToC = new JComboBox();
			distFromC = new JComboBox();
			distToC = new JComboBox();
			JComboBox accToC = new JComboBox();
			JComboBox accFromC = new JComboBox();
			JTextField dateFromC = new JTextField();
			JTextField dateToC = new JTextField();

			// -- years
			JTextField yearOne = new JTextField(); // -- start date of the second year cycle
			JTextField yearTwo = new JTextField(); // -- start date of the third year cycle

			JTextField oneYearB = new JTextField();
			JTextField twoYearB = new JTextField();

			accToC.setBackground(yellowColor);
			accFromC.setBackground(yellowColor);
			String dateSTART = dateFROM;
			if (accountVectorV.size() == 0) {
				String queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc FROM gledger WHERE "
						+ "(gldistrict >= '" + DistrictFrom + "' AND gldistrict <= '" + DistrictTo + "') "
						+ "AND (btrim(glschool) IN('" + SchoolFrom + "','700','') OR glschool is null)"
						+ "AND glaccount is not null AND glttype ='00' " + "AND glpostdate >= '" + dateSTART
						+ "' ORDER BY glaccount, glacctdesc, glpaydate DESC";
				tmpRS = dlink.executeQuery(queryS, false);
				if(tmpRS == null){
				
					queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc FROM gledger WHERE "
							+ "(gldistrict >= '" + DistrictFrom + "' AND gldistrict <= '" + DistrictTo + "') "
							+ "AND (trim(glschool) >='" + SchoolFrom + "' AND trim(glschool) <='" + SchoolTo + "') "
							+ "AND glaccount is not null "
							+ "AND glpostdate >= '" + dateSTART + "' ORDER BY glaccount, glacctdesc, glpaydate DESC";
					tmpRS = dlink.executeQuery(queryS, false);
				}
				
				if (tmpRS != null) {
					try {
						tmpRS.last();
						tmpRS.getRow();
						tmpRS.beforeFirst();
						while (tmpRS.next()) {
							String account = tmpRS.getString("glaccount");
							account = account != null ? account.trim() : "";
							accountVectorV.addElement(account);
						}
					} catch (Exception EX) {
						System.out.println("Error in account list query ");
					}
				}
			}
			for (int i = 0; i < accountVectorV.size(); i++) {
				String d = accountVectorV.elementAt(i).toString();
				
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				accToC.addItem(d);
				accFromC.addItem(d);
				System.out.println("I'M HERE: "+ i +":"+accountVectorV.size());
				
				if (i == 0) {
					accFROM = d;
					accFromC.setSelectedItem(d);
				} else {
					accTO = d;
					accToC.setSelectedItem(d);
				}
			}
			for (int i = 0; i < accountVectorV.size(); i++) {
				String d = accountVectorV.elementAt(i).toString();
				
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				accToC.addItem(d);
				accFromC.addItem(d);
				
				if (i == 0) {
					accFROM = d;
					accFromC.setSelectedItem(d);
				} else {
					accTO = d;
					accToC.setSelectedItem(d);
				}
			}
			
			for (int i = 0; i < districtVectorV.size(); i++) {
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}
				distToC.addItem(d);
				distFromC.addItem(d);
			}
			distToC.addItem("999");
			distToC.setSelectedItem("999");
			scFromC.addItem(" ");

			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = StringUtil.scrub((String)siteVectorV.elementAt(j));
				scToC.addItem(p);
				scFromC.addItem(p);
			}
			if (!siteVectorV.contains("700")) {
				scFromC.addItem("700");
				scToC.addItem("700");
			}
			scToC.setSelectedItem("700");
			if (!schoolNumberS.equals("700")) {
				if (hasKP) {
					distToC.removeAll();
					distFromC.removeAll();
					scFromC.removeAll();
					scToC.removeAll();
				}
				distToC.addItem(schoolDistrictS);
				distToC.setSelectedItem(schoolDistrictS);
				distFromC.addItem(schoolDistrictS);
				distFromC.setSelectedItem(schoolDistrictS);

				scToC.addItem(schoolNumberS);
				scToC.setSelectedItem(schoolNumberS);
				scFromC.addItem(schoolNumberS);
				scFromC.setSelectedItem(schoolNumberS);
			}


			// -- Read in our User or Default settings if available.
			try {
				BufferedReader in = new BufferedReader(new FileReader("FundsManagement.doc"));
				DistTO = in.readLine();
				distToC.setSelectedItem(DistTO);
				DistFROM = in.readLine();
				distFromC.setSelectedItem(DistFROM);
				scTO= in.readLine();
				scToC.setSelectedItem(scTO);
				scFROM = in.readLine();
				scFromC.setSelectedItem(scFROM);
				in.close();
			} catch (Exception ie) {
				System.out.println("File did convert date right");
			}


			// -- Read in the saved yearly date ranges if available.
			try {
				BufferedReader in = new BufferedReader(new FileReader("threeYear.doc"));
				dateFROM = in.readLine();
				dateFromC.setText(dateFROM);
				dateTO = in.readLine();
				dateToC.setText(dateTO);

				String oneYEAR = in.readLine();
				yearOne.setText(oneYEAR);
				String oneYEARB = in.readLine();
				oneYearB.setText(oneYEARB);

				String twoYEAR = in.readLine();
				yearTwo.setText(twoYEAR);
				String twoYEARB = in.readLine();
				twoYearB.setText(twoYEARB);

				in.close();
			} catch (Exception ie) {
				System.out.println("File did convert date right");
			}

			// -- Listeners for the select boxes.
			scFromC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});

			scToC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					scTO = e.getItem().toString();
				}
			});

			distFromC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					DistFROM = e.getItem().toString();
				}
			});

			distToC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					DistTO = e.getItem().toString();
				}
			});

			accFromC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					accFROM = e.getItem().toString();
				}
			});

			accToC.addItemListener(new java.awt.event.ItemListener() {

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					accTO = e.getItem().toString();
				}
			});

			scFromC.setBackground(yellowColor);
			scToC.setBackground(yellowColor);
			distFromC.setBackground(yellowColor);
			distToC.setBackground(yellowColor);
			dateFromC.setBackground(yellowColor);
			dateToC.setBackground(yellowColor);

			dateFromC.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(dateFromC, 2);
				}
			});

			dateToC.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(dateToC, 1);
				}
			});

			// -- three year view fields

			// -- year one start date
			yearOne.setBackground(yellowColor);
			oneYearB.setBackground(yellowColor);
			oneYearB.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(oneYearB, 4);
				}
			});
			yearOne.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(yearOne, 4);
				}
			});

			// -- year two start date
			yearTwo.setBackground(yellowColor);
			twoYearB.setBackground(yellowColor);
			twoYearB.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(twoYearB, 4);
				}
			});
			yearTwo.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(yearTwo, 4);
				}
			});

			// -- Set default date if blank.
			if (dateFromC.getText().trim().equals("")) {
				dateFROM = "07/01/2002";
				dateFromC.setText(dateFROM);
			}
			if (dateToC.getText().trim().equals("")) {
				dateTO = "06/30/2003";
				dateToC.setText(dateTO);
			}

			// -- Set default date if blank.
			if (yearOne.getText().trim().equals("")) {
				String oneYEAR = "07/01/2002";
				yearOne.setText(oneYEAR);
			}
			if (oneYearB.getText().trim().equals("")) {
				String oneYEARB = "06/30/2003";
				oneYearB.setText(oneYEARB);
			}
			if (yearTwo.getText().trim().equals("")) {
				String twoYEAR = "07/01/2002";
				yearTwo.setText(twoYEAR);
			}
			if (twoYearB.getText().trim().equals("")) {
				String twoYEARB = "06/30/2003";
				twoYearB.setText(twoYEARB);
			}

			PAMSLabel toscLabel = new PAMSLabel("   TO:   ", "To this School Range", true, false);
			PAMSLabel todistLabel = new PAMSLabel("   TO:   ", "To this District Range", true, false);
			PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE :  ", "School Range for Listing",true,false);
			PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE : ", "District Range for Listing", true, false);

			// -- asof dates.
			// -- first year asof
			PAMSLabel clear = new PAMSLabel("FIRST YEAR CYCLE  ", "Shows records previous marked as cleared", true, false);
			scPanel.setBackground(panelbg);
			clear.setPreferredSize(new java.awt.Dimension(130, 27));
			scPanel.add(clear);
			PAMSLabel to = new PAMSLabel("   TO:   ","",true,false);
			to.setPreferredSize(new java.awt.Dimension(60,27));
			dateFromC.setBounds(150, 10, 150, 27);
			dateToC.setBounds(150, 10, 150, 27);

			scPanel.add(dateFromC);
			scPanel.add(to);
			scPanel.add(dateToC);

			// -- second year asof
			PAMSLabel clear2 = new PAMSLabel("SECOND YEAR CYCLE", "Shows records previous marked as cleared", true, false);
			scPanel2.setBackground(panelbg);
			clear2.setPreferredSize(new java.awt.Dimension(130, 27));
			scPanel2.add(clear2);
			PAMSLabel to2 = new PAMSLabel("   TO:   ","",true,false);
			to2.setPreferredSize(new java.awt.Dimension(60,27));
			yearOne.setBounds(150, 10, 150, 27);
			oneYearB.setBounds(150, 10, 150, 27);

			scPanel2.add(yearOne);
			scPanel2.add(to2);
			scPanel2.add(oneYearB);

			// -- third year asof
			PAMSLabel clear3 = new PAMSLabel("THIRD YEAR CYCLE  ", "Shows records previous marked as cleared", true, false);
			scPanel3.setBackground(panelbg);
			clear3.setPreferredSize(new java.awt.Dimension(130, 27));
			scPanel3.add(clear3);
			PAMSLabel to3 = new PAMSLabel("   TO:   ","",true,false);
			to3.setPreferredSize(new java.awt.Dimension(60,27));
			yearTwo.setBounds(150, 10, 150, 27);
			twoYearB.setBounds(150, 10, 150, 27);
			scPanel3.add(yearTwo);
			scPanel3.add(to3);
			scPanel3.add(twoYearB);


			scLabel.setPreferredSize(new java.awt.Dimension(130, 27));
			scFromC.setBounds(150, 10, 150, 27);
			scToC.setBounds(150, 10, 150, 27);

			toscLabel.setPreferredSize(new java.awt.Dimension(60, 27));
			cPanel.add(scLabel);
			cPanel.add(scFromC);
			cPanel.add(toscLabel);
			cPanel.add(scToC);

			distLabel.setPreferredSize(new java.awt.Dimension(130, 27));
			distFromC.setBounds(150, 10, 150, 27);
			distToC.setBounds(150, 10, 150, 27);

			todistLabel.setPreferredSize(new java.awt.Dimension(60, 27));
			dPanel.add(distLabel);
			dPanel.add(distFromC);
			dPanel.add(todistLabel);
			dPanel.add(distToC);

			PAMSLabel accLabel = new PAMSLabel("ACCOUNT SPAN :  ","Account Span for Listing",true,false);
			PAMSLabel acctoLabel = new PAMSLabel("  TO:","To this Account Range",true,false);
			accLabel.setPreferredSize(new java.awt.Dimension(120,27));
			fPanel.add(accLabel);
			accFromC.setBounds(150,10,150,27);
			acctoLabel.setPreferredSize(new java.awt.Dimension(60, 27));
			accToC.setBounds(150,10,150,27);
			fPanel.add(accFromC);
			fPanel.add(acctoLabel);
			fPanel.add(accToC);

			java.awt.GridLayout agl = new java.awt.GridLayout(6,1);
			JPanel midPanel = new JPanel();
			midPanel.setLayout(agl);
			midPanel.add(scPanel);
			midPanel.add(scPanel2);
			midPanel.add(scPanel3);
			midPanel.setBackground(panelbg);
			java.awt.FlowLayout faLayout = new java.awt.FlowLayout(java.awt.FlowLayout.CENTER);
			JPanel southPanel = new JPanel(faLayout);
			southPanel.setBackground(panelbg);
			midPanel.add(fPanel);
			midPanel.add(cPanel);
			midPanel.add(dPanel);
			tempCon.add(midPanel, "Center");

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);
			UIButton okButton = new UIButton("    OK     ", "Save settings and close");
			UIButton cancelButton = new UIButton("  CANCEL  ", " Close without saving");

			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			southPanel.add(okButton);
			southPanel.add(blankLabel);
			southPanel.add(cancelButton);
			tempCon.add(southPanel, "South");
			tempCon.setBackground(panelbg);

			int screenwidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
			int screenheight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());

			int width = 500;
			int height = 300;
			setupDial.setBounds(screenwidth - width, screenheight - height - 50, width, height);

			// -- OK button saves the settings and closes the dialog.
			okButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					DistTO = StringUtil.scrub((String)distToC.getSelectedItem());
					DistFROM = StringUtil.scrub((String)distFromC.getSelectedItem());
					DistrictTo = DistTO;
					DistrictFrom = DistFROM;
					DistrictNo = DistFROM;
					dateFROM = dateFromC.getText();
					dateTO = dateToC.getText();
					scFROM = StringUtil.scrub((String)scFromC.getSelectedItem());
					scTO = StringUtil.scrub((String)scToC.getSelectedItem());
					accTO = StringUtil.scrub((String)accToC.getSelectedItem());
					accFROM = StringUtil.scrub((String)accFromC.getSelectedItem());
					if (scTO.equals("700")) {
						scFROM = "";
						scTO = "9999";
					}

					SchoolTo = scTO;
					SchoolFrom = scFROM;
					SchoolNo = scFROM;
					try {
						DataOutputStream out = new DataOutputStream(new FileOutputStream("FundsManagement.doc"));
						out.writeBytes(DistTO + "\n" + DistFROM + "\n");
						out.writeBytes(scTO + "\n" + scFROM + "\n");
						out
								.writeBytes(dateFROM + "\n"
										+ dateTO);
						out.close();
					} catch (Exception ie) {
						System.out.println("File did not save");
					}

					// -- Save date ranges in separate, internal file.
					try {
						DataOutputStream out = new DataOutputStream(new FileOutputStream("threeYear.doc"));

						out.writeBytes(dateFROM + "\n"
									 + dateTO + "\n");
						out.writeBytes(yearOne.getText().trim() + "\n"
									 + oneYearB.getText().trim() + "\n");
						out.writeBytes(yearTwo.getText().trim() + "\n"
									 + twoYearB.getText().trim());		 
						out.close();
					} catch (Exception ie) {
						System.out.println("File did not save");
					}

					YearSum(yearOne.getText().trim(), oneYearB.getText().trim(), yearTwo.getText().trim(), twoYearB.getText().trim());
					setupDial.dispose();
				}
			});

			// -- Cancel button takes you out.
			cancelButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					setupDial.dispose();
				}
			});

			setupDial.show();

		} catch (Exception setupEx) {
			System.out.println("in 'showBankDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");

		}

	}


}
