package pams.communications;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.showDialog;

public class cmannounce extends JFrame implements TableColumnModelListener,
		TableModelListener, MouseListener {

	Container thisPane;

	String messageName;

	String listName;

	Color yellowColor;

	Color panelbg;

	boolean yesApp;

	boolean noApp;

	boolean yesMess;

	boolean noMess;

	boolean cltFlag;

	boolean lstFlag;

	JTextField dateFromC;

	String dateFromS;

	String dateToS;

	String applicationName;

	Vector appVector;

	Vector msgVector;

	String scFROM;

	String scTO;

	String DistTO;

	String DistFROM;

	String dateTO;

	String dateFROM;

	JDialog setupDial;

	showDialog myDialog;

	boolean guardFlag;

	boolean emerFlag;

	boolean newFlag;

	boolean reFlag;

	miscPreferences PrefPhoneMaster;

	/**
	 * Setup dialog that lets the user set the parameters by which the
	 * download query runs.
	 */
	void setup4() throws IOException {
		try {
			// boolean that indicates whether or not to search by OLD records
			// only
			reFlag = false;

			// from the radio buttons depending on what the user selects
			yesMess = false;

			yesApp = false;

			// default to CLT since that file type is selected initially
			cltFlag = true;

			// indicates whether only NEW records should be downloaded
			newFlag = true;

			// refers to the Message name radio buttons
			noMess = true;

			noApp = true;

			// the dialog that appears whenever this options is selected
			setupDial = new JDialog(this, "Setup Box", true);

			setupDial.setBackground(panelbg);

			JLabel top = new JLabel("          ");

			Container tempCon = setupDial.getContentPane(); // Get the Content
															// Pane of the
															// dialog

			tempCon.setBackground(panelbg);

			tempCon.setLayout(new GridLayout(11, 1));

			setupDial.setBackground(panelbg);

			Mess();

			getLDate();

			JPanel panel = new JPanel();

			panel.setBackground(panelbg);

			JPanel panel2 = new JPanel();

			panel2.setBackground(panelbg);

			JPanel panel3 = new JPanel();

			panel3.setBackground(panelbg);

			JPanel panel4 = new JPanel();

			panel4.setBackground(panelbg);

			JPanel panel5 = new JPanel();

			panel5.setBackground(panelbg);

			JPanel panel6 = new JPanel();

			panel6.setBackground(panelbg);

			JPanel panel7 = new JPanel();

			panel7.setBackground(panelbg);

			JPanel panel8 = new JPanel();

			panel8.setBackground(panelbg);

			JPanel panel9 = new JPanel();

			panel9.setBackground(panelbg);

			JPanel panel99 = new JPanel();

			panel99.setBackground(panelbg);

			JPanel panel11 = new JPanel();

			panel11.setBackground(panelbg);

			JLabel one = new JLabel("THIS DOWNLOADS ALL CALLS TO CALL CENTER     ");

			JLabel two2 = new JLabel(
					"     ON THE SELECTED DATE INDICATED.     ");

			one.setForeground(yellowColor);

			panel.add(one);

			two2.setForeground(yellowColor);

			panel2.add(two2);

			JLabel enter = new JLabel("CALL LIST NAME AND FILE LOCATION:   ");

			enter.setForeground(yellowColor);

			final JFileChooser fc = new JFileChooser();

			panel6.add(enter);

			final JTextField list = new JTextField(10);

			list.setBackground(yellowColor);

			list.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {

					int returnVal = fc.showSaveDialog(cmannounce.this);

					if (returnVal == fc.APPROVE_OPTION) {

						File file = fc.getSelectedFile();

						System.out.println("list.mousePressed "
								+ file.getName() + " file name "
								+ file.getAbsolutePath());

						try {

							PrefPhoneMaster.setPreference("listS",
									file.getAbsolutePath());

						} catch (Exception exc) {
						}

						list.setText(file.getAbsolutePath());

					}

				}

			});

			panel6.add(list);

			dateTO = getLDate();

			dateFROM = dateTO;

			JLabel date = new JLabel("DATE:       ");

			date.setForeground(yellowColor);

			panel8.add(date);

			dateFromC = new JTextField(dateFROM);

			dateFromC.setBackground(yellowColor);

			dateFromC.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {

					showDate(dateFromC, 2);

				}

			});

			panel8.add(dateFromC);

			panel8.add(new JLabel(
					"                                                                    "));

			JRadioButton yes = new JRadioButton("YES    ");

			yes.setBackground(panelbg);

			JRadioButton no = new JRadioButton("NO     ", true);

			no.setBackground(panelbg);

			ButtonGroup group5 = new ButtonGroup();

			group5.add(yes);

			group5.add(no);

			yes.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesApp = true;

					noApp = false;

				}

			});

			no.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesApp = false;

					noApp = true;

				}

			});

			JLabel appli = new JLabel("SELECT BY APPLICATION:      ");

			appli.setForeground(yellowColor);

			panel99.add(appli);

			panel99.add(yes);

			panel99.add(no);

			panel99.add(new Label("         "));

			JRadioButton lst = new JRadioButton("LST    ");

			lst.setBackground(panelbg);

			JRadioButton clt = new JRadioButton("CLT     ", true);

			clt.setBackground(panelbg);

			JRadioButton lst2 = new JRadioButton("LST2     ");

			lst2.setBackground(panelbg);

			ButtonGroup group6 = new ButtonGroup();

			group6.add(lst);

			group6.add(clt);

			group6.add(lst2);

			lst.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					cltFlag = false;

					lstFlag = false;

				}

			});

			clt.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					cltFlag = true;

					lstFlag = false;

				}

			});

			lst2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					lstFlag = true;

				}

			});

			JLabel file = new JLabel("SELECT FILE TYPE:      ");

			file.setForeground(yellowColor);

			panel7.add(file);

			panel7.add(clt);

			panel7.add(lst);

			panel7.add(lst2);

			panel7.add(new Label("    "));

			Choice application = new Choice();

			application.setBackground(yellowColor);

			application.add(" ");

			int lenght, i, len;

			StringTokenizer str, str2;

			String d;

			if (appVector.size() == 1) {

				lenght = 0;

			} else {

				lenght = appVector.size() - 1;

			}

			for (i = 0; i <= lenght; i++) {

				d = appVector.elementAt(i).toString();

				str = new StringTokenizer(d, "[");

				len = str.countTokens();

				if (len == 1 || len == 2) {

					d = str.nextToken();

					str2 = new StringTokenizer(d, "]");

					if (len == 1) {

						d = str2.nextToken();

					}

				}

				application.add(d);

			}

			application.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {

					applicationName = e.getItem().toString();

				}

			});

			JLabel apName = new JLabel("APPLICATION:        ");

			apName.setForeground(yellowColor);

			panel4.add(apName);

			panel4.add(application);
			panel4.add(new Label(
					"                                                        "));

			JRadioButton yes2 = new JRadioButton("YES    ");

			yes2.setBackground(panelbg);

			JRadioButton no2 = new JRadioButton("NO     ", true);

			no2.setBackground(panelbg);

			ButtonGroup group7 = new ButtonGroup();

			group7.add(yes2);

			group7.add(no2);

			yes2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesMess = true;

					noMess = false;

				}

			});

			no2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesMess = false;

					noMess = true;

				}

			});

			JLabel messe = new JLabel("SELECT BY MESSAGE NAME:    ");

			messe.setForeground(yellowColor);

			panel11.add(messe);

			panel11.add(yes2);

			panel11.add(no2);

			panel11.add(new Label("      "));

			Choice message = new Choice();

			message.setBackground(yellowColor);

			message.add(" ");

			if (msgVector.size() == 1) {

				lenght = 0;

			} else {

				lenght = msgVector.size() - 1;

			}

			for (i = 0; i <= lenght; i++) {

				d = msgVector.elementAt(i).toString();

				str = new StringTokenizer(d, "[");

				len = str.countTokens();

				if (len == 1 || len == 2) {

					d = str.nextToken();

					str2 = new StringTokenizer(d, "]");

					if (len == 1) {

						d = str2.nextToken();

					}

				}

				message.add(d);

			}

			message.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {

					messageName = e.getItem().toString();

				}

			});

			JLabel msName = new JLabel("MESSAGE NAME:       ");

			msName.setForeground(yellowColor);

			panel5.add(msName);

			panel5.add(message);
			panel5.add(new Label(
					"                                           "));

			JRadioButton news = new JRadioButton("NEW  ", true);

			news.setBackground(panelbg);

			JRadioButton re = new JRadioButton("OLD  ");

			re.setBackground(panelbg);

			JRadioButton all = new JRadioButton("ALL   ");

			all.setBackground(panelbg);

			ButtonGroup group3 = new ButtonGroup();

			group3.add(news);

			group3.add(re);

			group3.add(all);

			news.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = true;

					reFlag = false;

				}

			});

			re.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = false;

					reFlag = true;

				}

			});

			all.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = false;

					reFlag = false;

				}

			});

			try {

				String test = PrefPhoneMaster.getPreference("test").trim();

				if (test.equals("LST")) {

					lst.setSelected(true);

					cltFlag = false;

					lstFlag = false;

				} else if (test.equals("CLT")) {

					clt.setSelected(true);

					cltFlag = true;

					lstFlag = false;

				} else {

					lst2.setSelected(true);

					lstFlag = true;

					cltFlag = false;

				}

				String listS = PrefPhoneMaster.getPreference("listS").trim();

				System.out
						.println(";alsknd;foiwje;ofih;akdf;oaksjdf;kj");
				System.out.println("Here 2 >> listS" + listS);

				list.setText(listS);

				System.out.println("Here 3 >> listS" + listS);

			} catch (Exception ie) {

				System.out.println("File did not convert date right");

				ie.printStackTrace();

			}

			JLabel in = new JLabel("INCLUDE:   ");

			in.setForeground(yellowColor);

			panel3.add(in);

			panel3.add(news);

			panel3.add(re);

			panel3.add(all);

			JLabel in2 = new JLabel("  RECORDS       ");

			in2.setForeground(yellowColor);

			panel3.add(in2);

			JPanel southPanel = new JPanel();

			southPanel.setBackground(panelbg);

			PAMSButton okay = new PAMSButton("Ok");

			PAMSButton cancel = new PAMSButton("Cancel");

			okay.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					dateFromS = dateFromC.getText();

					messageName = message.getSelectedItem();

					applicationName = application.getSelectedItem();

					listName = list.getText().trim();

					try {

						// opening the file checks that the location is valid
						DataOutputStream out = new DataOutputStream(
								new FileOutputStream(listName));

						try {

							if (!cltFlag && !lstFlag) {
								PrefPhoneMaster.setPreference("test",
										"LST");
							} else if (lstFlag) {
								PrefPhoneMaster.setPreference("test",
										"LST2");
							} else {
								PrefPhoneMaster.setPreference("test",
										"CLT");
							}

							System.out
									.println("*** theiadlfkjal;wdjfosjeo;fjasodfsjc");
							System.out.println(listName);

						} catch (Exception ie) {
							System.out
									.println("phonemaster preferences not created");
							ie.printStackTrace();
						}

						queryDatabase(messageName, applicationName,
								listName, dateFromS);

						setupDial.dispose();

					} catch (FileNotFoundException fileNotFoundException) {

						System.out
								.println("File did not save. \n Error 1: "
										+ fileNotFoundException);
						fileNotFoundException.printStackTrace();
						myDialog = new showDialog(
										thisPane,
										"The file location is not a valid location please change the location and retry.",
										true);

					}

				}

			});

			cancel.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					setupDial.dispose();

				}

			});

			southPanel.add(okay);

			southPanel.add(cancel);

			tempCon.add(panel);

			tempCon.add(panel2);

			tempCon.add(panel6);

			tempCon.add(panel7);

			tempCon.add(panel8);
			tempCon.add(panel99);

			tempCon.add(panel4);

			tempCon.add(panel11);

			tempCon.add(panel5);

			tempCon.add(panel3);

			tempCon.add(southPanel);

			tempCon.setBackground(panelbg);

			setupDial.setBounds(200, 150, 460, 320);

			setupDial.show();

		} catch (Exception setupEx) {

			System.out.println("in 'StuDialog', exception setupEx is:  "
					+ setupEx);

			setupEx.printStackTrace();

			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),
							"Unable to show the Student screen. \n 23Error: "
									+ setupEx, true);

		}

	}

	

	void attendance(String hour, String min, String one, String two,
			String three, String four, String five, String message,
			String hour2, String min2, String gradeF, String gradeT) {

		String query, year;

		int year2;

		StringTokenizer str = new StringTokenizer(dateFROM, "-");

		year = str.nextToken(); // get year as a string, and soon to be int

		year = year.substring(2);// chop off first 2 digits

		year2 = Integer.parseInt(year);

		String month = str.nextToken();

		// school year code: from June(6) on it is this year followed by the
		// next one, otherwise last year followed by this one

		if (Integer.parseInt(month) >= 6) {

			++year2;

			year = year2 < 10 ? year + "0" + String.valueOf(year2) : year
					+ String.valueOf(year2);

		} else {

			--year2;

			year = year2 < 10 ? "0" + String.valueOf(year2) + year
					: String.valueOf(year2) + year;

		}

		query = "Select distinct stlname, stfname, sthphone, sthphone1, ";

		if (emerFlag) {

			query += " stehomeph, stehomeph1,";

		} else if (guardFlag) {

			query += " stghomeph, stghomeph1,";

		}

		query += " stsidno, stmidname, stgrade, stgender ";
		query += " from stu0001, attendance where stdistrict>='";
		query += DistFROM + "' and stdistrict<= '" + DistTO
				+ "' and stschool >='";
		query += scFROM + "' and stschool <= '" + scTO
				+ "' and stsidno = atsidno and atrecdate >='";
		query += dateFROM + "' and atrecdate <='" + dateTO + "' and ";

		query += "(atcohr < '" + hour + "' or atcohr = '" + hour + "' ";
		query += " and atcomin <= '" + min + "') and (atcihr > '" + hour2
				+ "' or (atcihr = '" + hour2 + "' ";
		query += " and atcimin > '" + min2 + "') or atcihr is null)  and styear ='"
				+ year + "'";

		if (gradeF.equals("-1") && !gradeT.equals("-1")) {

			query += " and (to_number(stgrade, '00') = '" + gradeF
					+ "' or to_number(stgrade, '00') >='00' and to_number(stgrade, '00') <='"
					+ gradeT + "')";

		} else {

			query += " and to_number(stgrade, '00') >='" + gradeF
					+ "' and to_number(stgrade, '00') <= '" + gradeT + "' ";

		}

		if (!five.equals("")) { // the fifth code is given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three;

			query += "' or atcocd ='" + four + "' or atcocd ='" + five
					+ "')";

		} else if (!four.equals("")) { // up to four codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three;

			query += "' or atcocd ='" + four + "')";

		} else if (!three.equals("")) { // up to three codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three + "')";

		} else if (!two.equals("")) { // up to two codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "')";

		} else if (!one.equals("")) { // only one is not empty

			query += " and (atcocd ='" + one + "')";

		} else { // all are empty

			query += " and atcocd is not null";

		}

		query += " and stlcode is null";

		System.out.println(query);

		ResultSet tmpRS = getStus(query);

		Vector attendV = attendList(tmpRS, message);

		for (int i = 0; i < attendV.size(); i++) {

			System.out.println(attendV.elementAt(i));

		}

		createEditableTable(attendV);

	}

	void discipline(String yearS) {

		String query = "Select distinct stlname, stfname, sthphone, sthphone1, ";

		if (emerFlag) {

			query += " stehomeph, stehomeph1,";

		} else if (guardFlag) {

			query += " stghomeph, stghomeph1,";

		}

		query += " stsidno, stmidname, stgrade, stgender, diicode1 ";
		query += " from stu0001,discipline where stsidno = disidno and dirdate>='";
		query += dateFromS + "' and dirdate<= '" + dateToS
				+ "' and stdistrict>='";
		query += DistFROM + "' and stdistrict<= '" + DistTO
				+ "' and stschool >='";
		query += scFROM + "' and stschool <= '" + scTO
				+ "' and diicode1 is not null";
		query += " and styear = '" + yearS + "'";
		query += " and stlcode is null";

		ResultSet tmpRS = getStus(query);

		Vector discV = discList(tmpRS);

		createDisciplineTable(discV, 1);

	}

}
