package pams.health;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

/**
 * Health Exam System.
 */
@SuppressWarnings("serial")
public class heHealthSystem extends JFrame
		implements MouseListener, PopupMenuListener, ItemListener {

	private DataLink dLink = null;

	// basic variables
	private String schoolNumberS = "";
	private Color black = Color.black;

	private Master master;

	private String setupSchoolNum = "";
	private String setupDistrict = "";

	private Color panelbg = PamsColor.MAIN_PANEL2;

	private String userLogin = "NOLOGIN";

	private void FormatTable(JTable InTable) {

		JTable thisTable = InTable;
		TableColumn column = null;

		InTable.setCellSelectionEnabled(true);
		int lastSize = thisTable.getColumnCount();

		for (int i = 0; i < lastSize; i++) {
			column = thisTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch (i) {
				case 0:
				case 6:
					renderer.setBackground(BlueColor);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					renderer.setBackground(Color.white);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
			}
		}
	}  // end FormatTable
// These are variables for this class
	private JTextField SelectedDate = new JTextField(8);
	private PAMSComboBox YearSel;
	private JTable[] YearTable = new JTable[12];
	private JScrollPane pane;
	private Color BlueColor = new Color(204, 255, 255);
	private Color GreenColor = new Color(102, 153, 153);
	private Color YellowColor = new Color(250, 251, 206);

	private String OriginalDate = "";
	private String returnValue = System.getProperties().getProperty("line.separator");

	class GetFileFinder extends JDialog {

		private JDialog jd = new JDialog();
		private JTextField jtf = new JTextField();
		private JPanel jp = new JPanel();
		private JPanel jp2 = new JPanel();
		private JPanel jpButton = new JPanel();
		private JPanel jpTitle = new JPanel();
		private JLabel jl = new JLabel("FILE NAME");
		private JLabel jl2 = new JLabel("File Location: ");
		private UIButton jbSave = new UIButton(" SAVE ");
		private UIButton jbClose = new UIButton("CLOSE");
		private JFileChooser jfc;

		// constructor
		public GetFileFinder() {
			buildPanel();
		}

		void buildPanel() {
			this.setTitle("FILE NAME");
			jp.setLayout(new GraphPaperLayout(new Dimension(5, 4)));
			jp.setBorder(new LineBorder(Color.black));

			jl.setHorizontalAlignment(SwingConstants.CENTER);
			jl.setFont(new Font("Arial", Font.BOLD, 14));
			jl.setForeground(Color.black);

			jl2.setHorizontalAlignment(SwingConstants.CENTER);
			jl2.setFont(new Font("Arial", Font.BOLD, 12));
			jl2.setForeground(Color.black);

			jl2.setToolTipText("Location of File");
			jtf.setToolTipText("Double click to locate file");

			jtf.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(final MouseEvent event) {
					int clicks = event.getClickCount();

					if ((clicks > 1)
							&& (event.getSource() == jtf)) {
						String temp = "";
						jfc = new JFileChooser();
						int choice = -1;
						int savechoice = jfc.showSaveDialog(jtf);
						if (savechoice == JFileChooser.APPROVE_OPTION) {
							temp = jfc.getSelectedFile().getAbsolutePath();
							if (temp != null) {
								temp = temp.trim();
								if (temp.length() > 0) {
									jtf.setText(temp);
								}
							}
						}

					}
				}
			});

			jp2.setLayout(new GridLayout(1, 2));
			jp2.add(jl2);
			jp2.add(jtf);
			jp2.setBorder(new LineBorder(Color.black));

			jbSave.setToolTipText("Save location of file");
			jbSave.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) {
					fileSave_actionPerformed(e);
				}
			});
			jbClose.setToolTipText("Close this box");
			jbClose.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) {
					fileClose_actionPerformed(e);
				}
			});

			jpButton.setLayout(new GridLayout(1, 2));
			jpButton.setBorder(new LineBorder(Color.black));
			jpButton.add(jbSave);
			jpButton.add(jbClose);
			jp.add(jl, new Rectangle(0, 0, 5, 1));
			jp.add(jp2, new Rectangle(0, 1, 5, 1));
			jp.add(jpButton, new Rectangle(0, 3, 5, 1));

			this.readFile();

			getContentPane().add(jp);
			this.setSize(new Dimension(400, 150));
			this.setResizable(false);
			this.setLocation(
					Toolkit.getDefaultToolkit().getScreenSize().width / 3,
					Toolkit.getDefaultToolkit().getScreenSize().height / 3);
			this.setVisible(true);
			getContentPane().requestFocus();
		}

		void fileSave_actionPerformed(final ActionEvent ae) {
			this.checkFileIntegrity(); // check that a file name was entered
			this.writeFile();
			dispose();
		}

		void fileClose_actionPerformed(final ActionEvent ae) {
			dispose();
		}

		void checkFileIntegrity() {
			if ("".equals(jtf.getText())) {
				JOptionPane.showMessageDialog(this, "Please choose a file name!", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
			} else {
				try {

					File f = new File(jtf.getText().toString());
				} catch (Exception e) {
					JOptionPane.showMessageDialog(this, "Invalid File!", "Invalid File", JOptionPane.ERROR_MESSAGE);
				}

			}
		}

		void writeFile() {
			try {
				FileWriter fw = new FileWriter("commtxt/dhhFile.txt");
				PrintWriter pw = new PrintWriter(fw);
				pw.print(jtf.getText().toString());
				pw.close();
				fw.close();

			} catch (Exception fileEx) {
				JOptionPane.showMessageDialog(this, "File-write Error with dhhFile.txt! File not saved!",
						"File-Write Error", JOptionPane.ERROR_MESSAGE);
			}
		}

		void readFile() {
			try {
				File f = new File("commtxt/dhhFile.txt");
			} catch (Exception e) {
				System.out.println("no file present");
				return;
			}

			try {

				BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
				String line = br.readLine();
				StringTokenizer st = new StringTokenizer(line, ",");

				if (st.hasMoreTokens() != true) {
					jtf.setText("");
				} else if (st.hasMoreTokens() == true) {
					jtf.setText(st.nextToken().trim());
				}

				br.close();
			} catch (Exception fileEx) {
			}
		}
	}  // end file finder class

	class GetReferralPanel extends JDialog {

		private JDialog jd = new JDialog();
		private JTextField jtf = new JTextField();
		private JPanel jp = new JPanel();
		private JPanel jp2 = new JPanel();
		private JPanel jpButton = new JPanel();
		private JPanel jpVisionName = new JPanel();
		private JPanel jpHearingName = new JPanel();
		private JPanel jpVisionPhone = new JPanel();
		private JPanel jpHearingPhone = new JPanel();
		private JPanel jpHearingNamePhone = new JPanel();
		private JPanel jpVisionNamePhone = new JPanel();
		private JLabel jl = new JLabel("VISION REFERRAL");
		private JLabel jl2 = new JLabel("HEARING REFERRAL");
		private JLabel jLastNameVision = new JLabel(" LAST");
		private JLabel jFirstNameVision = new JLabel(" FIRST");
		private JLabel jacVision = new JLabel(" AC");
		private JLabel jprefixVision = new JLabel(" PRE");
		private JLabel jphoneVision = new JLabel(" NO");
		private JLabel jLastNameHearing = new JLabel(" LAST");
		private JLabel jFirstNameHearing = new JLabel(" FIRST");
		private JLabel jacHearing = new JLabel(" AC");
		private JLabel jprefixHearing = new JLabel(" PRE");
		private JLabel jphoneHearing = new JLabel(" NO");
		private JTextField lNameVisionjtf;
		private JTextField fNameVisionjtf;
		private JTextField acVisionjtf;
		private JTextField prefixVisionjtf;
		private JTextField phoneVisionjtf;
		private JTextField lNameHearingjtf;
		private JTextField fNameHearingjtf;
		private JTextField acHearingjtf;
		private JTextField prefixHearingjtf;
		private JTextField phoneHearingjtf;
		private UIButton jbSave = new UIButton(" SAVE ");
		private UIButton jbClose = new UIButton("CLOSE");
		miscPreferences GRPPreference;
		private String drLNameVision = "";
		private String drFNameVision = "";
		private String acVision = "";
		private String prefixVision = "";
		private String phoneVision = "";
		private String drLNameHearing = "";
		private String drFNameHearing = "";
		private String acHearing = "";
		private String prefixHearing = "";
		private String phoneHearing = "";

		// constructor
		public GetReferralPanel() {
			buildPanel();
		}

		void buildPanel() {

			if (dLink == null) {
				dLink = new DataLink(master);
			}
			GRPPreference = new miscPreferences(setupDistrict, setupSchoolNum, userLogin, "GetReferralPanel", Master.getConnection());
			System.out.println(setupDistrict + " " + schoolNumberS + " " + userLogin);
			this.setTitle("REFERRALS FOR VISION AND HEARING");
			jp.setLayout(new GridLayout(5, 1));
			jpVisionName.setLayout(new GraphPaperLayout(new Dimension(6, 1)));
			jpHearingName.setLayout(new GraphPaperLayout(new Dimension(6, 1)));
			jpVisionPhone.setLayout(new GraphPaperLayout(new Dimension(8, 1)));
			jpHearingPhone.setLayout(new GraphPaperLayout(new Dimension(8, 1)));

			jpHearingName.setBackground(panelbg);
			jpHearingPhone.setBackground(panelbg);
			jpVisionName.setBackground(panelbg);
			jpVisionPhone.setBackground(panelbg);

			lNameVisionjtf = new JTextField();
			fNameVisionjtf = new JTextField();

			lNameVisionjtf.setToolTipText("Last Name Vision");
			fNameVisionjtf.setToolTipText("First Name Vision");

			acVisionjtf = new JTextField();
			prefixVisionjtf = new JTextField();
			phoneVisionjtf = new JTextField();

			acVisionjtf.setToolTipText("Vision AC");
			prefixVisionjtf.setToolTipText("Vision Prefix");
			phoneVisionjtf.setToolTipText("Vision Phone");

			lNameHearingjtf = new JTextField();
			fNameHearingjtf = new JTextField();

			lNameHearingjtf.setToolTipText("Last Name Hearing");
			fNameHearingjtf.setToolTipText("First Name Hearing");

			acHearingjtf = new JTextField();
			prefixHearingjtf = new JTextField();
			phoneHearingjtf = new JTextField();

			acHearingjtf.setToolTipText("Hearing AC");
			prefixHearingjtf.setToolTipText("Hearing Prefix");
			phoneHearingjtf.setToolTipText("Hearing Phone");

			try {
				drLNameVision = GRPPreference.getPreference("drLNameVision");
				drFNameVision = GRPPreference.getPreference("drFNameVision");
				acVision = GRPPreference.getPreference("drACVision");
				prefixVision = GRPPreference.getPreference("drPrefixVision");
				phoneVision = GRPPreference.getPreference("drPhoneVision");
				drLNameHearing = GRPPreference.getPreference("drLNameHearing");
				drFNameHearing = GRPPreference.getPreference("drFNameHearing");
				acHearing = GRPPreference.getPreference("drACHearing");
				prefixHearing = GRPPreference.getPreference("drPrefixHearing");
				phoneHearing = GRPPreference.getPreference("drPhoneHearing");
			} catch (Exception oops) {
				saveItAll();
			}
			lNameVisionjtf.setText(drLNameVision);
			fNameVisionjtf.setText(drFNameVision);
			acVisionjtf.setText(acVision);
			prefixVisionjtf.setText(prefixVision);
			phoneVisionjtf.setText(phoneVision);
			lNameHearingjtf.setText(drLNameHearing);
			fNameHearingjtf.setText(drFNameHearing);
			acHearingjtf.setText(acHearing);
			prefixHearingjtf.setText(prefixHearing);
			phoneHearingjtf.setText(phoneHearing);

			jp.setBackground(panelbg);

			jl.setHorizontalAlignment(SwingConstants.CENTER);
			jl.setFont(new Font("Arial", Font.BOLD, 12));
			jl.setForeground(Color.black);
			jl.setToolTipText("Vision Referral Doctor");

			jLastNameVision.setFont(new Font("Arial", Font.BOLD, 10));
			jLastNameVision.setForeground(Color.black);
			jFirstNameVision.setFont(new Font("Arial", Font.BOLD, 10));
			jFirstNameVision.setForeground(Color.black);
			jpVisionName.add(jFirstNameVision, new Rectangle(0, 0, 1, 1));
			jpVisionName.add(fNameVisionjtf, new Rectangle(1, 0, 2, 1));
			jpVisionName.add(jLastNameVision, new Rectangle(3, 0, 1, 1));
			jpVisionName.add(lNameVisionjtf, new Rectangle(4, 0, 2, 1));

			jacVision.setFont(new Font("Arial", Font.BOLD, 10));
			jacVision.setForeground(Color.black);
			jprefixVision.setFont(new Font("Arial", Font.BOLD, 10));
			jprefixVision.setForeground(Color.black);
			jphoneVision.setFont(new Font("Arial", Font.BOLD, 10));
			jphoneVision.setForeground(Color.black);
			jpVisionPhone.add(jacVision, new Rectangle(0, 0, 1, 1));
			jpVisionPhone.add(acVisionjtf, new Rectangle(1, 0, 1, 1));
			jpVisionPhone.add(jprefixVision, new Rectangle(2, 0, 1, 1));
			jpVisionPhone.add(prefixVisionjtf, new Rectangle(3, 0, 2, 1));
			jpVisionPhone.add(jphoneVision, new Rectangle(5, 0, 1, 1));
			jpVisionPhone.add(phoneVisionjtf, new Rectangle(6, 0, 2, 1));

			jLastNameHearing.setFont(new Font("Arial", Font.BOLD, 10));
			jLastNameHearing.setForeground(Color.black);
			jFirstNameHearing.setFont(new Font("Arial", Font.BOLD, 10));
			jFirstNameHearing.setForeground(Color.black);
			jpHearingName.add(jFirstNameHearing, new Rectangle(0, 0, 1, 1));
			jpHearingName.add(fNameHearingjtf, new Rectangle(1, 0, 2, 1));
			jpHearingName.add(jLastNameHearing, new Rectangle(3, 0, 1, 1));
			jpHearingName.add(lNameHearingjtf, new Rectangle(4, 0, 2, 1));

			jacHearing.setFont(new Font("Arial", Font.BOLD, 10));
			jacHearing.setForeground(Color.black);
			jprefixHearing.setFont(new Font("Arial", Font.BOLD, 10));
			jprefixHearing.setForeground(Color.black);
			jphoneHearing.setFont(new Font("Arial", Font.BOLD, 10));
			jphoneHearing.setForeground(Color.black);
			jpHearingPhone.add(jacHearing, new Rectangle(0, 0, 1, 1));
			jpHearingPhone.add(acHearingjtf, new Rectangle(1, 0, 1, 1));
			jpHearingPhone.add(jprefixHearing, new Rectangle(2, 0, 1, 1));
			jpHearingPhone.add(prefixHearingjtf, new Rectangle(3, 0, 2, 1));
			jpHearingPhone.add(jphoneHearing, new Rectangle(5, 0, 1, 1));
			jpHearingPhone.add(phoneHearingjtf, new Rectangle(6, 0, 2, 1));

			jl2.setHorizontalAlignment(SwingConstants.CENTER);
			jl2.setFont(new Font("Arial", Font.BOLD, 12));
			jl2.setForeground(Color.black);
			jl2.setToolTipText("Hearing Referral Doctor");

			jp2.setBorder(new LineBorder(Color.black));

			jbSave.setToolTipText("Save location of file");
			jbSave.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) {
					fileSave_actionPerformed(e);
				}
			});
			jbClose.setToolTipText("Close this box");
			jbClose.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) {
					fileClose_actionPerformed(e);
				}
			});

			jpButton.setLayout(new GridLayout(1, 2));
			jpButton.setBorder(new LineBorder(Color.black));

			jpButton.setBackground(panelbg);

			jpButton.add(jbSave);
			jpButton.add(jbClose);
			jpVisionNamePhone.setLayout(new GridLayout(1, 2));
			jpHearingNamePhone.setLayout(new GridLayout(1, 2));
			jpVisionNamePhone.add(jpVisionName);
			jpVisionNamePhone.add(jpVisionPhone);
			jpHearingNamePhone.add(jpHearingName);
			jpHearingNamePhone.add(jpHearingPhone);

			jp.add(jl, new Rectangle(0, 0, 5, 1));
			jp.add(jpVisionNamePhone, new Rectangle(0, 1, 5, 1));
			jp.add(jl2, new Rectangle(0, 2, 5, 1));
			jp.add(jpHearingNamePhone, new Rectangle(0, 3, 5, 1));
			jp.add(jpButton, new Rectangle(0, 5, 5, 1));

			getContentPane().add(jp);
			this.setSize(new Dimension(630, 140));
			this.setResizable(false);
			this.setLocation(
					Toolkit.getDefaultToolkit().getScreenSize().width / 3,
					Toolkit.getDefaultToolkit().getScreenSize().height / 3);
			this.setVisible(true);
			getContentPane().requestFocus();
		}

		void fileSave_actionPerformed(final ActionEvent ae) {
			saveItAll();
			dispose();
		}

		void saveItAll() {
			try {
				GRPPreference.setPreference("drLNameVision", makeString(lNameVisionjtf.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				GRPPreference.setPreference("drFNameVision", makeString(fNameVisionjtf.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				GRPPreference.setPreference("drACVision", StringUtil.trimData(makeString(acVisionjtf.getText()), 3));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				GRPPreference.setPreference("drPrefixVision", StringUtil.trimData(makeString(prefixVisionjtf.getText()), 3));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				GRPPreference.setPreference("drPhoneVision", StringUtil.trimData(makeString(phoneVisionjtf.getText()), 4));
			} catch (Exception e) {
				e.printStackTrace();
			}


			try {
				GRPPreference.setPreference("drLNameHearing", makeString(lNameHearingjtf.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				GRPPreference.setPreference("drFNameHearing", makeString(fNameHearingjtf.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				GRPPreference.setPreference("drACHearing", StringUtil.trimData(makeString(acHearingjtf.getText()), 3));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				GRPPreference.setPreference("drPrefixHearing", StringUtil.trimData(makeString(prefixHearingjtf.getText()), 3));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				GRPPreference.setPreference("drPhoneHearing", StringUtil.trimData(makeString(phoneHearingjtf.getText()), 4));
			} catch (Exception e) {
				e.printStackTrace();
			}


		}  // end SaveItAll

		void fileClose_actionPerformed(final ActionEvent ae) {
			dispose();
		}

	}  // end referral panel class


} // end Health Exam System class
