package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.PAMSLabel;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class fiFinance extends JFrame 
	implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener,
	Printable {

	JDialog jd = new JDialog();

	boolean clearflag = false;
String cmd = "Posting Transaction";

	Container tempCon;

	JPanel myProgNamePanel = new JPanel();

	JPanel myDetailPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane myDetailScroll = new JScrollPane();

	JTable myTable = new JTable();
	JTable myDetail = new JTable();
	String postdate = getLDate();

	String dateFROM;

	String dateTO;
	JComboBox distFromC, distToC;

	JComboBox scFromC, scToC;
	Vector yearTblHeadersV = new Vector(1, 1);
	Vector districtVectorV, siteVectorV;

	JLabel processLabel;

	JProgressBar pbar = new JProgressBar();
	
	JDialog processDialog;

	JDialog setupDial;

	JPanel processPanel;

	JPanel processPanel2;

	miscTableHide myDetailModel;

	String schoolNumberS = "";

	String schoolDistrictS = "";

	TableModel model;

	String currentName;

	String dateOut;

	fiTableSorter tableSorter;

	JPanel alpha = new JPanel();

	private boolean DEBUG = true;

	private boolean ALLOW_COLUMN_SELECTION = true;

	private boolean ALLOW_ROW_SELECTION = true;

	boolean julyflag = true;

	Color yellowColor = new Color(250, 251, 206);

	Color panelbg = new Color(102, 153, 153);

	String DistrictNo;

	String SchoolNo;

	String DistTO = "00";

	String DistFROM = "00";

	String scTO = "";

	String scFROM = "";

	String accTO;

	String accFROM;

	String DistrictTo;

	String DistrictFrom;

	String SchoolTo;

	String SchoolFrom;

	String area;

	int colu;

	int row;

	boolean hasKP = false;

	void closeSetupDialog() throws IOException {

		String dateNow = getLDate();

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
		julyflag = true;

		try {
			setupDial = new JDialog(this, this.cmd + " Setup", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);

			tempCon.setLayout(new BorderLayout());

			setupDial.setBackground(panelbg);

			JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel scPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel pPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			bPanel.setBackground(panelbg);
			cPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			fPanel.setBackground(panelbg);
			pPanel.setBackground(panelbg);
			scPanel.setForeground(yellowColor);

		

			District();

			Site();

			scFromC = new JComboBox();

			scToC = new JComboBox();

			distFromC = new JComboBox();

			distToC = new JComboBox();

			JComboBox accToC = new JComboBox();

			JComboBox accFromC = new JComboBox();

			JTextField yearC = new JTextField();
			accToC.setBackground(yellowColor);
			accFromC.setBackground(yellowColor);
			yearC.setBackground(yellowColor);

			String startyear = getLDate();

			int fisMon = Integer.parseInt(startyear.substring(0, 2));

			int fisYear = Integer.parseInt(startyear.substring(6, 10));

			if (fisMon < 7 && julyflag) {
				fisYear--;
			}

			area = String.valueOf(fisYear);
			yearC.setText(area);
			JRadioButton noButton = new JRadioButton("Jan");
			JRadioButton yesButton = new JRadioButton("July", true);

			ButtonGroup group3 = new ButtonGroup();
			group3.add(yesButton);
			group3.add(noButton);
			noButton.setBackground(panelbg);
			noButton.setForeground(yellowColor);
			noButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					julyflag = false;
				}
			});

			yesButton.setBackground(panelbg);
			yesButton.setForeground(yellowColor);
			yesButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					julyflag = true;
				}
			});

		if (this.schoolNumberS.equals("")) {
				distFromC.addItem(" ");
			}
			int i;
			int lenght;
			if (districtVectorV.size() == 1) {
				lenght = 0;
			} else {
				lenght = districtVectorV.size() - 1;
			}

			for (i = 0; i <= lenght; i++) {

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
			String p;

			for (int j = 0; j < siteVectorV.size(); j++) {
				p = StringUtil.scrub((String) siteVectorV.elementAt(j));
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
			// OPEN FILE AND READ DEFAULTS
			try {
				BufferedReader in = new BufferedReader(new FileReader(
						"closeOut.doc"));

				DistTO = in.readLine();

				distToC.setSelectedItem(DistTO);
				DistFROM = in.readLine();
				distFromC.setSelectedItem(DistFROM);
				scTO = in.readLine();
				scToC.setSelectedItem(scTO);
				scFROM = in.readLine();
				scFromC.setSelectedItem(scFROM);
				yearC.setText(in.readLine());
				in.close();
			} catch (Exception ie) {
				System.out.println("File did convert date right");
			}

			scFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});

			scToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scTO = e.getItem().toString();
				}
			});

			distFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistFROM = e.getItem().toString();
				}
			});

			distToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistTO = e.getItem().toString();
				}
			});

			scFromC.setBackground(yellowColor);
			scToC.setBackground(yellowColor);
			distFromC.setBackground(yellowColor);
			distToC.setBackground(yellowColor);

			PAMSLabel fromscLabel = new PAMSLabel("  FROM:",
					"From this School Range", true, false);
			PAMSLabel fromdistLabel = new PAMSLabel("  FROM:",
					"From this District Range", true, false);
			PAMSLabel toscLabel = new PAMSLabel("           TO:",
					"To this School Range", true, false);
			PAMSLabel todistLabel = new PAMSLabel("            TO:",
					"To this District Range", true, false);

		PAMSLabel scLabel = new PAMSLabel("     SCHOOL RANGE:  ",
					"School Range for Listing", true, false);
			PAMSLabel distLabel = new PAMSLabel("     DISTRICT RANGE: ",
					"District Range for Listing", true, false);
			PAMSLabel clear = new PAMSLabel("    START MONTH :            ",
					"", true, false);
			scPanel.setBackground(panelbg);
			scPanel.add(clear);
			scPanel.add(yesButton);
			scPanel.add(noButton);
			PAMSLabel clearp = new PAMSLabel(
					"    BEGINNING OF PRIOR YEAR:    ", "", true, false);
			pPanel.setBackground(panelbg);
			pPanel.add(clearp);
			pPanel.add(yearC);
			cPanel.add(scLabel);
			cPanel.add(fromscLabel);
			cPanel.add(scFromC);
			cPanel.add(toscLabel);
			cPanel.add(scToC);
			dPanel.add(distLabel);
			dPanel.add(fromdistLabel);
			dPanel.add(distFromC);
			dPanel.add(todistLabel);
			dPanel.add(distToC);
			JPanel midPanel = new JPanel();
			midPanel.setLayout(new GridLayout(4, 1));
			midPanel.add(scPanel);
			midPanel.add(pPanel);
			midPanel.setBackground(panelbg);
			JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			southPanel.setBackground(panelbg);
			midPanel.add(cPanel);
			midPanel.add(dPanel);
			tempCon.add(midPanel, BorderLayout.CENTER);
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);
			UIButton okButton = new UIButton("    OK     ",
					"Save settings and close");
			UIButton cancelButton = new UIButton("  CANCEL  ",
					" Close without saving");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			southPanel.add(okButton);
			southPanel.add(blankLabel);
			southPanel.add(cancelButton);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(190, 190, 370, 200);

			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jd.dispose();
					DistTO = StringUtil.scrub((String) distToC
							.getSelectedItem());

					DistFROM = StringUtil.scrub((String) distFromC
							.getSelectedItem());

					DistrictTo = DistTO;

					DistrictFrom = DistFROM;

					DistrictNo = DistFROM;

					scFROM = StringUtil.scrub((String) scFromC
							.getSelectedItem());

					scTO = StringUtil.scrub((String) scToC.getSelectedItem());

					SchoolTo = scTO;

					SchoolFrom = scFROM;

					SchoolNo = scFROM;

					accTO = StringUtil.scrub((String) accToC
							.getSelectedItem());

					accFROM = StringUtil.scrub((String) accFromC
							.getSelectedItem());

					String yearS = yearC.getText();

					// SAVE CHOICES IN FILE
					try {

						DataOutputStream out = new DataOutputStream(
								new FileOutputStream("closeOut.doc"));

						out.writeBytes(DistTO + "\n" + DistFROM + "\n");
						out.writeBytes(scTO + "\n" + scFROM + "\n");
						out.writeBytes(yearS);
						out.close();
					} catch (Exception ie) {
						System.out.println("File did not save");
					}

					setupDial.dispose();
					closeProcess(yearS);

				}
			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jd.dispose();
					setupDial.dispose();
				}
			});

			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'showBankDialog', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
		}
	}

	void createALTReport(Vector tablesInfoV) {

		try {
			try {

				myDetailPanel.remove(myTblScroll);
				myDetailPanel.remove(alpha);
			} catch (Exception scrollRmEx) {
			}

			myDetailPanel.removeAll();
			myDetailPanel.revalidate();
			myDetailPanel.repaint();

			myDetailModel = new miscTableHide(tablesInfoV, this.yearTblHeadersV);

			myDetailModel.setCellEdit(true);

			tableSorter = new fiTableSorter(myDetailModel);

			myDetail = new JTable(tableSorter);

			myDetail.getTableHeader().setReorderingAllowed(true);

			myDetail.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myDetail);

			currentName = getSite();

			setTitle("Funds Management System       Site: " + currentName
					+ "    Date: " + dateOut + "   Ver:" + Version());

			JLabel nameL = new JLabel("MTD Revenue/Expense Detail Journal",
					SwingConstants.LEADING);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myDetailScroll = new JScrollPane(myDetail,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			myDetail
					.setPreferredScrollableViewportSize(new Dimension(
							screenSize.width - 40, screenSize.height - 200));

			myDetail.addKeyListener(this);

			setColumnSizes98(0);

			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			if (ALLOW_ROW_SELECTION) {
				model = myDetail.getModel();
				model.addTableModelListener(this);

				ListSelectionModel rowSM = myDetail.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {

						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();

						if (lsm.isSelectionEmpty()) {

							System.out.println("No rows are selected.");

						} else {

							colu = myDetail.getSelectedColumn();
							row = myDetail.getSelectedRow();

						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {

				ListSelectionModel colSM;

				if (ALLOW_ROW_SELECTION) {
			}

				colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {

						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();

						if (lsm.isSelectionEmpty()) {

							System.out.println("No columns are selected.");

						} else {

							colu = myDetail.getSelectedColumn();

							row = myDetail.getSelectedRow();

						}
					}
				});
			}

			if (DEBUG) {
				myDetail.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {

					}
				});
			}

			myDetailPanel.add(myDetailScroll);

			myDetailPanel.revalidate();
			myDetailPanel.repaint();

		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable78', exception allEx is: "
					+ allEx);
		}

	}

	Vector createAccList(ResultSet stusRS, boolean prog) {

		Vector returnV = new Vector(1, 1);

		try {

			if (stusRS != null) {
				try {
					stusRS.first();
				} catch (Exception convertFirstEx) {
					System.out
							.println("Error 36: in 'createAccList', exception convertFirstEx is:  "
									+ convertFirstEx);
					return returnV;
				}

				if (!(stusRS.first())) {
					return returnV;
				}

				String trans = "";
				String account = "";

				String desc = "";

				String dept = "";
				String postdate = "";
				String m = "";
				String d = "";
				String y = "";
				String subNo = "";
				String subName = "";
				String subNo2 = "";

				String subNo3 = "";
				
				Vector trialV = new Vector(1, 1);

				Vector colsV = new Vector(1, 1);

				trialV = new Vector(1, 1);

				trialV.addElement(""); // 0

				trialV.addElement(""); // 1

				trialV.addElement(""); // 2

				trialV.addElement(""); // 3

				trialV.addElement(""); // 4

				trialV.addElement(""); // 5

				trialV.addElement(""); // 6

				trialV.addElement(""); // 7

				trialV.addElement(""); // 8

				trialV.addElement(""); // 9

				trialV.addElement(""); // 10

				trialV.addElement(""); // 11

				trialV.addElement(""); // 12

				trialV.addElement(""); // 13

				trialV.addElement(""); // 14

				trialV.addElement(""); // 15

				trialV.addElement(""); // 16

				returnV.addElement(trialV);
				if (prog)
					showProcessingMsg();

				stusRS.last();

				int rows = stusRS.getRow();

				pbar.setMaximum(rows);

				int procCounter = 1;

				stusRS.first();
			

				do {
					if (prog) {
						processLabel.setText(" Processing record "
								+ (procCounter) + " of " + rows);
						processPanel2.repaint();
						pbar.setValue(procCounter);

						processPanel.paint(processPanel.getGraphics());

						pbar.setStringPainted(true);

						procCounter++;
					}
					trans = stusRS.getString("glttype");
					trans = (trans != null) ? trans.trim() : "";

					String school = stusRS.getString("glschool");
					school = (school != null) ? school.trim() : "";		
					String dist = stusRS.getString("gldistrict");
					dist = (dist != null) ? dist.trim() : "";

					account = stusRS.getString("glaccount");
					account = (account != null) ? account.trim() : "";
					desc = getDesc(account, school, dist);

					for (int k = account.length(); k < 8; k++) {
						account = "  " + account;
					}

					String cat = stusRS.getString("glcat");
					cat = (cat != null) ? cat.trim() : "";

					dept = stusRS.getString("gldept");
					dept = (dept != null) ? dept.trim() : "";

					postdate = stusRS.getString("glpaydate");

					if (postdate == null) {
						postdate = "";
					} else {
						StringTokenizer str = new StringTokenizer(postdate, "-");
						y = str.nextToken();
						y = y.trim();
						 m = str.nextToken();
						m = m.trim();
						 d = str.nextToken();
						d = d.trim();
						StringTokenizer str2 = new StringTokenizer(d, " ");
						d = str2.nextToken();
						d = d.trim();

					}

					subNo = stusRS.getString("glsubno");
					subNo = (subNo != null) ? subNo.trim() : "";

					 subName = stusRS.getString("glsubname");
					subName = (subName != null) ? subName.trim() : "";

					subNo2 = stusRS.getString("glsubno2");
					 
					subNo2 = (subNo2 != null) ? subNo2.trim() : "";

					String subName2 = stusRS.getString("glsubname2");
					 
					subName2 = (subName2 != null) ? subName2.trim() : "";

					subNo3 = stusRS.getString("glsubno3");
					 
					subNo3 = (subNo3 != null) ? subNo3.trim() : "";

					String subName3 = stusRS.getString("glsubname3");
					 
					subName3 = (subName3 != null) ? subName3.trim() : "";

					String recnum = stusRS.getString("recnum");
					recnum = (recnum != null) ? recnum.trim() : "";

					colsV = new Vector(1, 1);

					colsV.addElement(""); // 0

					
					
					colsV.addElement(dist); // 1

					colsV.addElement(school); // 2

					colsV.addElement(trans); // 3

					colsV.addElement(account); // 4

					colsV.addElement(cat); // 5

					colsV.addElement(dept); // 6

					colsV.addElement(desc); // 7

					colsV.addElement(m + "-" + d + "-" + y); // 8

					colsV.addElement(""); // 9

					
					colsV.addElement(subNo); // 10

					colsV.addElement(subName); // 11

					colsV.addElement(subNo2); // 12

					colsV.addElement(subName2); // 13

					colsV.addElement(subNo3); // 14

					colsV.addElement(subName3); // 15

					colsV.addElement(recnum); // 16

					returnV.addElement(colsV);
					

				} while (stusRS.next());

			}

			processDialog.dispose();

		} catch (Exception convertRSEx) {
			System.out
					.println("Error 28: in 'createAccList', exception convertRSEx is:  "
							+ convertRSEx);
		}

		return returnV;

	}


}
