package pams.sped;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.SingleRowTabbedPane;
import pams.stumaster.stHealthButton;

//Description:  Student Master
public class studentf extends JFrame implements ItemListener,MouseListener,Observer {
	private Color lgtgreen=new Color(204,255,204);
	// holds the ResultSet containing the student information
	private ResultSet rs2;

    private boolean noMaster = false;

    private Master master;

	private SingleRowTabbedPane jtbdpnStudentInfo;

	private JPanel jpnlDemo;
		private JPanel jpnlName;
			private JLabel jlblLastName,jlblFirstName,jlblMiddleName,jlblSuffixName;
			private JTextField jtxtfldLastName,jtxtfldFirstName,jtxtfldMiddleName,jtxtfldSuffixName;

			private JLabel jlblStudentID;
			private JTextField jtxtfldStudentID;

			private JLabel jlblSSAN;
			private JTextField jtxtfldSSAN;

			private JRadioButton jrdbtnMale,jrdbtnFemale;

			private JLabel jlblStateIDNum;
			private JTextField jtxtfldStateIDNum;

			private JLabel jlblRace;
			private JTextField jtxtfldRace;

			private JLabel jlblRevStateIDNum;
			private JTextField jtxtfldRevStateIDNum;

			private JLabel jlblHomeLanguage;
			private JTextField jtxtfldHomeLanguage;

			private JLabel jlblLocalIDNum;
			private JTextField jtxtfldLocalID;

			private JLabel jlblHomeSchool;
			private JTextField jtxtfldHomeSchool;

			private JLabel jlblSchoolJurisdiction;
			private JTextField jtxtfldSchoolJurisdiction;

			private JLabel jlblResidenceParish;
			private JTextField jtxtfldResidenceParish;
		private JPanel jPanel2;
		private JPanel jpnlBirth;
			private JLabel jlblBirthDate;
			private JTextField jtxtfldBirthDate;

			private JLabel jlblBirthCity;
			private JTextField jtxtfldBirthCity;

			private JLabel jlblBirthCertificate;
			private JTextField jtxtfldBirthCertificate;

			private JLabel jlblBirthCounty;
			private JTextField jtxtfldBirthCounty;

			private JLabel jlblBirthCertVerifier;
			private JTextField jtxtfldBirthCertVerifier;

			private JLabel jlblBirthState;
			private JTextField jtxtfldBirthState;

		private JPanel jpnlEntryLeave;
			private JLabel jlblEntryDate;
			private JTextField jtxtfldEntryDate;

			private JLabel jlblEntryCode;
			private JTextField jtxtfldEntryCode;

			private JLabel jlblLeaveDate;
			private JTextField jtxtfldLeaveDate;

			private JLabel jlblLeaveCode;
			private JTextField jtxtfldLeaveCode;

			private JLabel jlblGrade;
			private JTextField jtxtfldGrade;

			private JLabel jlblStuYear;
			private JTextField jtxtfldStuYear;

			private JLabel jlblLastUpdate;
			private JTextField jtxtfldLastUpdate;

		private JPanel jpnlTransmit;
			private JLabel jlblTranscode;
			private JComboBox jcmbbxTranscode;

			private JLabel jlblSent;
			private JTextField jtxtfldSent;

			private JLabel jlblSaveDate;
			private JTextField jtxtfldSaveDate;

			private JLabel jlblTransDate;
			private JTextField jtxtfldTransDate;

			private JLabel jlblESYPTrans;
			private JTextField jtxtfldESYPTrans;

			private JLabel jlblRecnum;
			private JTextField jtxtfldRecnum;
		private JButton healthB=new JButton("Health");

	// adds everything to the demographics panel
	private void makeDemoPanel() {
		// make the jpnlDemo panel
		jpnlDemo.setLayout(new GridLayout(2,1));
		jpnlDemo.setBorder(new MatteBorder(1,1,1,1,Color.black));

		// setup the student demographic panel
		jpnlName.setLayout(new GraphPaperLayout(new Dimension(32,9)));
		jpnlName.setBorder(new TitledBorder(new EtchedBorder(), "Student", 4, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		// setup name field labels
		jlblLastName.setText("  Last Name");
		jlblFirstName.setText("  First Name");
		jlblMiddleName.setText("  Middle Name");
		jlblSuffixName.setText(" Suffix");
		// setup name field textfields
		jtxtfldLastName.setEditable(false);
		jtxtfldFirstName.setEditable(false);
		jtxtfldMiddleName.setEditable(false);
		jtxtfldSuffixName.setEditable(false);
		// setup Student ID field
		jlblStudentID.setText(" Student ID #");
		jtxtfldStudentID.setEditable(false);
		// setup Student Social Security Number field
		jlblSSAN.setText("  SSN # (Student Master)");
		jtxtfldSSAN.setEditable(false);
		// setup Sex radiobuttons
		jrdbtnMale.setText("Male");
		jrdbtnFemale.setText("Female");
		// setup the student state id field
		jlblStateIDNum.setText("  SE State Student ID #");
		jtxtfldStateIDNum.setEditable(false);
		//setup race
		jlblRace.setText("  Race");
		jtxtfldRace.setEditable(false);
		// setup the student revised state id
		jlblRevStateIDNum.setText("  Revised SE State Student ID #");
		// setup field labels
		jlblLocalIDNum.setText("  Local ID #");
		jlblHomeLanguage.setText("  Home Language");
		jtxtfldHomeLanguage.setEditable(false);
		jlblHomeSchool.setText("  Home School");
		jtxtfldHomeSchool.setEditable(false);
		jlblSchoolJurisdiction.setText("  School of Jurisdiction");
		jtxtfldSchoolJurisdiction.setEditable(false);
		jlblResidenceParish.setText("  Parish of Residence");
		jtxtfldResidenceParish.setEditable(false);
		// setup the field labels that belong to the student panel
		jlblGrade.setText("  Grade");
		jtxtfldGrade.setEditable(false);
		// setup the field textfields that belong to the student panel
		jtxtfldRevStateIDNum.setEditable(false);

		 //here we place the health button
		healthB=new JButton("Health");
		healthB.setBorder(BorderFactory.createRaisedBevelBorder());
		healthB.setPreferredSize(new Dimension(62,27)); //width, height
		healthB.setBackground(lgtgreen);
		healthB.setForeground(Color.black);
		healthB.setToolTipText("Health Alerts");
		healthB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// read the student's key fields from the current row before opening the health window
				if (noMaster == false)
					try
					{
					String sidH = makeString(rs2.getString("stsidno"));
					String schoolH = makeString(rs2.getString("stschool"));
					String districtH = makeString(rs2.getString("stdistrict"));
					String gradeH = makeString(rs2.getString("stgrade"));
					String yearH = makeString(rs2.getString("styear"));
					new stHealthButton(master,sidH,schoolH,districtH,gradeH,yearH);
					}
					catch (SQLException sqle)
					{
						System.out.println("SQL Exception with Health Button: " + sqle.getMessage());
					}
			}
		});
		healthB.addMouseListener(new MouseAdapter(){
			public void mouseClicked( MouseEvent e ){}
			public void mousePressed(  MouseEvent e ){healthB.setBorder(BorderFactory.createLoweredBevelBorder());}
			public void mouseReleased( MouseEvent e ){healthB.setBorder(BorderFactory.createRaisedBevelBorder());
	        healthB.setBorderPainted(true);}
			public void mouseEntered(  MouseEvent e ){}
			public void mouseExited(   MouseEvent e ){}
			public void mouseDragged(  MouseEvent e ){}
			public void mouseMoved(    MouseEvent e ){}
		});


		jpnlName.add(jlblLastName,new Rectangle(0,0,8,1));
		jpnlName.add(jlblFirstName,new Rectangle(8,0,8,1));
		jpnlName.add(jlblMiddleName,new Rectangle(16,0,8,1));
		jpnlName.add(jlblSuffixName,new Rectangle(24,0,3,1));

		jpnlName.add(jtxtfldLastName,new Rectangle(0,1,8,1));
		jpnlName.add(jtxtfldFirstName,new Rectangle(8,1,8,1));
		jpnlName.add(jtxtfldMiddleName,new Rectangle(16,1,8,1));
		jpnlName.add(jtxtfldSuffixName,new Rectangle(24,1,3,1));

		//We place the health Button here Next to Student suffix
		jpnlName.add(healthB, new Rectangle(28,1,4,1));

		jpnlName.add(jrdbtnMale,new Rectangle(0,3,3,1));
		jpnlName.add(jrdbtnFemale,new Rectangle(3,3,5,1));

		//add race
		jpnlName.add(jlblRace,new Rectangle(8,3,2,1));
		jpnlName.add(jtxtfldRace,new Rectangle(10,3,6,1));

		jpnlName.add(jlblGrade,new Rectangle(16,3,3,1));
		jpnlName.add(jtxtfldGrade,new Rectangle(19,3,5,1));

		jpnlName.add(jlblStudentID,new Rectangle(24,3,3,1));
		jpnlName.add(jtxtfldStudentID,new Rectangle(28,3,4,1));

		jpnlName.add(jlblSSAN,new Rectangle(16,5,8,1));
		jpnlName.add(jtxtfldSSAN,new Rectangle(24,5,8,1));

		jpnlName.add(jlblStateIDNum,new Rectangle(16,6,8,1));
		jpnlName.add(jtxtfldStateIDNum,new Rectangle(24,6,8,1));

		jpnlName.add(jlblRevStateIDNum,new Rectangle(16,7,8,1));
		jpnlName.add(jtxtfldRevStateIDNum,new Rectangle(24,7,8,1));

		jpnlName.add(jlblLocalIDNum,new Rectangle(16,8,8,1));
		jpnlName.add(jtxtfldLocalID,new Rectangle(24,8,8,1));

		jpnlName.add(jlblHomeLanguage,new Rectangle(0,5,8,1));
		jpnlName.add(jtxtfldHomeLanguage,new Rectangle(8,5,8,1));

		jpnlName.add(jlblHomeSchool,new Rectangle(0,6,8,1));
		jpnlName.add(jtxtfldHomeSchool,new Rectangle(8,6,8,1));

		jpnlName.add(jlblResidenceParish,new Rectangle(0,7,8,1));
		jpnlName.add(jtxtfldResidenceParish,new Rectangle(8,7,8,1));

		jpnlName.add(jlblSchoolJurisdiction,new Rectangle(0,8,8,1));
		jpnlName.add(jtxtfldSchoolJurisdiction,new Rectangle(8,8,8,1));
		jpnlDemo.add(jpnlName);

		jPanel2.setLayout(new GridLayout(1, 3));
		jpnlBirth.setLayout(new GraphPaperLayout(new Dimension(8,6)));
		jpnlBirth.setBorder(new TitledBorder(new EtchedBorder(), "Birth Information", 4, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblBirthDate.setText("Date");
		jlblBirthDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthDate,new Rectangle(0,0,2,1));
		jtxtfldBirthDate.setEditable(false);
		jpnlBirth.add(jtxtfldBirthDate,new Rectangle(2,0,6,1));
		jlblBirthCity.setText("City");
		jlblBirthCity.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCity,new Rectangle(0,1,2,1));
		jtxtfldBirthCity.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCity,new Rectangle(2,1,6,1));
		jlblBirthCertificate.setText("Cert #");
		jlblBirthCertificate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCertificate,new Rectangle(0,2,2,1));
		jtxtfldBirthCertificate.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCertificate,new Rectangle(2,2,6,1));
		jlblBirthCounty.setText("County");
		jlblBirthCounty.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCounty,new Rectangle(0,3,2,1));
		jtxtfldBirthCounty.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCounty,new Rectangle(2,3,6,1));
		jlblBirthCertVerifier.setText("Verifier");
		jlblBirthCertVerifier.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCertVerifier,new Rectangle(0,4,2,1));
		jtxtfldBirthCertVerifier.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCertVerifier,new Rectangle(2,4,6,1));
		jlblBirthState.setText("State");
		jlblBirthState.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthState,new Rectangle(0,5,2,1));
		jtxtfldBirthState.setEditable(false);
		jpnlBirth.add(jtxtfldBirthState,new Rectangle(2,5,6,1));
		jPanel2.add(jpnlBirth);
		jpnlEntryLeave.setLayout(new GraphPaperLayout(new Dimension(16, 6)));
		jpnlEntryLeave.setBorder(new TitledBorder(new EtchedBorder(), "Entry/Leave Information", 4, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblEntryDate.setText("Entry Date");
		jlblEntryDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblEntryDate,new Rectangle(0,0,5,1));
		jtxtfldEntryDate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldEntryDate,new Rectangle(5,0,11,1));
		jlblEntryCode.setText("Entry Code");
		jlblEntryCode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblEntryCode,new Rectangle(0,1,5,1));
		jtxtfldEntryCode.setEditable(false);
		jpnlEntryLeave.add(jtxtfldEntryCode,new Rectangle(5, 1, 11, 1));
		jlblLeaveDate.setText("Leave Date");
		jlblLeaveDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLeaveDate,new Rectangle(0, 2, 5, 1));
		jtxtfldLeaveDate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLeaveDate,new Rectangle(5, 2, 11, 1));
		jlblLeaveCode.setText("Leave Code");
		jlblLeaveCode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLeaveCode,new Rectangle(0, 3, 5, 1));
		jtxtfldLeaveCode.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLeaveCode,new Rectangle(5, 3, 11, 1));
		jlblStuYear.setText("Year");
		jlblStuYear.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblStuYear,new Rectangle(0, 4, 5, 1));
		jtxtfldStuYear.setEditable(false);
		jpnlEntryLeave.add(jtxtfldStuYear,new Rectangle(5, 4, 11, 1));
		jlblLastUpdate.setText("Last Update");
		jlblLastUpdate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLastUpdate,new Rectangle(0, 5, 5, 1));
		jtxtfldLastUpdate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLastUpdate,new Rectangle(5, 5, 11, 1));
		jPanel2.add(jpnlEntryLeave);
		jpnlTransmit.setLayout(new GraphPaperLayout(new Dimension(8, 6)));
		jpnlTransmit.setBorder(new TitledBorder(new EtchedBorder(), "Transmit Information", 4, 2, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblTranscode.setText("Reg Tran");
		jlblTranscode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblTranscode,new Rectangle(0,0,2,1));
		jpnlTransmit.add(jcmbbxTranscode,new Rectangle(2,0,6,1));
		jlblSent.setText("Sent");
		jlblSent.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblSent,new Rectangle(0,1,2,1));
		jtxtfldSent.setEditable(false);
		jpnlTransmit.add(jtxtfldSent,new Rectangle(2,1,6,1));
		jlblSaveDate.setText("Save Date");
		jlblSaveDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblSaveDate,new Rectangle(0,2,2,1));
		jtxtfldSaveDate.setEditable(false);
		jpnlTransmit.add(jtxtfldSaveDate,new Rectangle(2,2,6,1));
		jlblTransDate.setText("Tran Date");
		jlblTransDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblTransDate,new Rectangle(0,3,2,1));
		jtxtfldTransDate.setEditable(false);
		jpnlTransmit.add(jtxtfldTransDate,new Rectangle(2,3,6,1));
		jlblESYPTrans.setText("ESYP Tran");
		jlblESYPTrans.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblESYPTrans,new Rectangle(0,4,2,1));
		jtxtfldESYPTrans.setEditable(false);
		jpnlTransmit.add(jtxtfldESYPTrans,new Rectangle(2, 4, 6, 1));
		jlblRecnum.setText("Record #");
		jlblRecnum.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblRecnum,new Rectangle(0,5,2,1));
		jtxtfldRecnum.setEditable(false);
		jpnlTransmit.add(jtxtfldRecnum,new Rectangle(2,5,6,1));
		jPanel2.add(jpnlTransmit);
		jpnlDemo.add(jPanel2);

		// setup the demographics tab
		jtbdpnStudentInfo.addTab("Demo",jpnlDemo);
	}
}
