package pams.sped;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Observer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.PamsColors;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer {

	private String Permit;
	private Color lgtgreen = new Color(204, 255, 204);
	private boolean noMaster = false;
	private boolean noCurrYearMaster = false;
	private String fullName = "";
	private String year = "";
	private String beforeRec = "";
	private boolean newStuFlag = false;
	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	private DefaultListModel lstmdlOtherRequestReasons;
	private DefaultListModel lstmdlEntitlements;
	private DefaultListModel lstmdlExtensionReason;
	private DefaultListModel lstmdlSecondaryExceptions;
	private DefaultListModel lstmdlMedicalImpairments;
	private DefaultListModel lstmdlIEParticipants;
	private DefaultListModel lstmdlIEPServices;
	private DefaultListModel lstmdlTesting;
	private DefaultListModel lstmdlIEPParticipants;
	private DefaultListModel lstmdlSEExitStatus;
	private DefaultListModel lstmdlESYPEligibility;
	private DefaultListModel lstmdlESYPAddSettings;
	private int[] reqReasons;
	private String[][] race;
	private String[][] language;
	private String[][] relation;
	private String[] schlist;
	private String[] raceChoice;
	private String[] homeLangChoice;
	private String[] entryCodes;
	private String[] leaveCodes;
	private String[] schoolJurisChoice;
	private String[] resParishChoice;
	private String[] parTitleChoice;
	private String[] parRelChoice;
	private String[] parParishChoice;

	private JTextField jtxtfldStudentID;


	private JTextField jtxtfldSSAN;

	private String defLang = null;

	private PrintStream ps;

	private void displayRecord(ResultSet rs, ResultSet rs2) {

// rs2 holds the student master record, rs the special education record

		removeitemlisteners();
		jlblActionDue.setText("");

		String sdisplay;
		String sdisplay2 = "";

		jtxtfldRequestPermissionDate.setBackground(java.awt.Color.white);
		jtxtfldDateReportToSupervisor.setBackground(java.awt.Color.white);
		jtxtfldReEvalNoticeDate.setBackground(java.awt.Color.white);
		jtxtfldServPlanDate.setBackground(java.awt.Color.white);
		jtxtfldParentSignsPlacementDate.setBackground(java.awt.Color.white);
		int tranCount = jcmbbxTranscode.getItemCount();

		if (tranCount == 4) {
			jcmbbxTranscode.removeItem("7 Delete");
		}

		try {

			jlblRenote.setText("");
			jlblEval.setText("");
			jlblIep.setText("");

			if (!noMaster) {

				if (!newStuFlag) {
					calculateActionDue();
				}

				jtxtfldStudentID.setText(rs2.getString("stsidno"));
				if (rs2.getString("stssn") != null) {
					jlblIDNum.setText(rs2.getString("stssn").trim());
				} else {
					jlblIDNum.setText("");
				}
				jtxtfldSSAN.setText(formatSSN(rs2.getString("stssn")));
				String str = rs2.getString("stgender");
				if (str != null) {
					str = str.trim();
					if (str.equals("M")) {
						jrdbtnMale.setSelected(true);
					} else {
						jrdbtnFemale.setSelected(true);
					}
				}

				if (rs2.getString("stethnic") != null) {
					String rPams = rs2.getString("stethnic").trim();
					String rsped = transValue(race, rPams);
					if (rsped.equals("")) {
						jtxtfldRace.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldRace.setText(getArrayValue(dbvalue, raceChoice, 1));
					}
				} else {
					jtxtfldRace.setText("");
				}

				if (rs2.getString("stschool") != null) {
					str = rs2.getString("stschool").trim();
					int len = str.length();
					if (len < 4) {
						jtxtfldHomeSchool.setText(getArrayValue(str, schlist, 3));
					} else {
						jtxtfldHomeSchool.setText(str);
					}
				} else {
					jtxtfldHomeSchool.setText("");
				}



				if (rs2.getString("stdistrict") != null) {
					int dbvalue = Integer.parseInt(rs2.getString("stdistrict").trim());
					sponsorCode = "" + dbvalue;
					jtxtfldResidenceParish.setText(getArrayValue(dbvalue, resParishChoice, 2));
				} else {
					jtxtfldResidenceParish.setText("");
					sponsorCode = "";
				}


				String lvCodeS = rs2.getString("stlcode");
				if (lvCodeS == null) {
					lvCodeS = "";
				} else {
					lvCodeS = lvCodeS.trim();
				}

				if (lvCodeS.equals("")) {
					jtxtfldLeaveCode.setText("");
				} else {
					jtxtfldLeaveCode.setText(getArrayValue(lvCodeS, leaveCodes, 2));
				}

				jtxtfldSchoolJurisdiction.setText("");

				java.util.Date date = rs2.getDate("stbirthdate");
				if (date != null) {
					jtxtfldBirthDate.setText(displayf.format(date));
				} else {
					jtxtfldBirthDate.setText("");
				}

				jtxtfldBirthCity.setText(rs2.getString("stbirthcity"));
				jtxtfldBirthCertificate.setText(rs2.getString("stbirthcert"));
				jtxtfldBirthCounty.setText(rs2.getString("stbirthdist"));
				jtxtfldBirthCertVerifier.setText(rs2.getString("stbirthcertvalid"));
				jtxtfldBirthState.setText(rs2.getString("stbirthstate"));

				date = rs2.getDate("stedate");
				if (date != null) {
					jtxtfldEntryDate.setText(displayf.format(date));
				} else {
					jtxtfldEntryDate.setText("");
				}

				if (rs2.getString("stecode") != null) {
					String gvalue = rs2.getString("stecode").trim();
					if (gvalue.equals("")) {
						jtxtfldEntryCode.setText("");
					} else if (gvalue != null) {
						jtxtfldEntryCode.setText(getArrayValue(gvalue, entryCodes, 2));
					}
				} else {
					jtxtfldEntryCode.setText("");
				}

				date = rs2.getDate("stldate");
				if (date != null) {
					jtxtfldLeaveDate.setText(displayf.format(date));
				} else {
					jtxtfldLeaveDate.setText("");
				}

				date = rs2.getDate("stchangedate");
				if (date != null) {
					jtxtfldLastUpdate.setText(displayf.format(date));
				} else {
					jtxtfldLastUpdate.setText("");
				}

				jtxtfldGrade.setText(rs2.getString("stgrade"));
				jtxtfldStuYear.setText(rs2.getString("styear"));

				if (rs2.getString("stgtitle") != null) {
					String pgtitle = rs2.getString("stgtitle").substring(0, 3);
					jtxtfldParentTitle.setText(getArrayValue(pgtitle, parTitleChoice, 3));
				} else {
					jtxtfldParentTitle.setText("");
				}

				jtxtfldParentLastName.setText(rs2.getString("stglname"));
				jtxtfldParentFirstName.setText(rs2.getString("stgfname"));
				jtxtfldParentMiddleName.setText(rs2.getString("stgmidname"));
				jtxtfldParentSuffix.setText(rs2.getString("stgsuffix"));

				if (rs2.getString("stgrelationship") != null) {
					String rPams = rs2.getString("stgrelationship").trim();
					String rsped = transValue(relation, rPams);
					if (rsped.equals("")) {
						jtxtfldParentRelation.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldParentRelation.setText(getArrayValue(dbvalue, parRelChoice, 2));
					}
				} else {
					jtxtfldParentRelation.setText("");
				}

				if (rs2.getString("stgdistrict") != null) {
					int dbvalue = Integer.parseInt(rs2.getString("stgdistrict").trim());
					jtxtfldParentParish.setText(getArrayValue(dbvalue, parParishChoice, 2));
				} else {
					jtxtfldParentParish.setText("");
				}

				jtxtfldParentHomeAreaCode.setText(rs2.getString("stghomeph"));
				jtxtfldParentHomeNum.setText(rs2.getString("stghomeph1"));
				jtxtfldParentWorkAreaCode.setText(rs2.getString("stgworkph"));
				jtxtfldParentWorkNum.setText(rs2.getString("stgworkph1"));

				if (rs2.getString("stresideswithtitle") != null) {
					String pgrestitle = rs2.getString("stresideswithtitle").substring(0, 3);
					jtxtfldParentResTitle.setText(getArrayValue(pgrestitle, parTitleChoice, 3));
				} else {
					jtxtfldParentResTitle.setText("");
				}

				jtxtfldParentResLastName.setText(rs2.getString("stresideswithlname"));
				jtxtfldParentResFirstName.setText(rs2.getString("stresideswithfname"));
				jtxtfldParentResMiddleName.setText(rs2.getString("stresideswithmidname"));
				jtxtfldParentResSuffix.setText(rs2.getString("stresideswithsuffix"));

				if (rs2.getString("strelpartguard") != null) {
					String rPams = rs2.getString("strelpartguard").trim();
					String rsped = transValue(relation, rPams);
					if (rsped.equals("")) {
						jtxtfldParentResRelation.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldParentResRelation.setText(getArrayValue(dbvalue, parRelChoice, 2));
					}
				} else {
					jtxtfldParentResRelation.setText("");
				}

				String stadd = rs2.getString("staddress1");
				if (stadd != null) {
					stadd = stadd.trim();
				}
				jtxtfldParentResAddress1.setText(stadd);

				stadd = rs2.getString("staddress2");
				if (stadd != null) {
					stadd = stadd.trim();
				}
				jtxtfldParentResAddress2.setText(stadd);

				jtxtfldParentResCity.setText(rs2.getString("stcity"));
				jtxtfldParentResState.setText(rs2.getString("ststate"));
				jtxtfldParentResZip.setText(rs2.getString("stzip"));

				String big = jtxtarStudentPermAdd.getText();
				int blen = big.length();
				jtxtarStudentPermAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stlname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarStudentPermAdd.append(sdisplay);

				sdisplay = rs2.getString("staddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("staddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("ststate") + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentPermAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("sthphone1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("sthphone");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarStudentPermAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}

				big = jtxtarStudentLocAdd.getText();
				blen = big.length();
				jtxtarStudentLocAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("staddress1911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("staddress2911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stcity911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("ststate911") + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip4911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentLocAdd.append("-" + sdisplay);
				}


				big = jtxtarFatherAdd.getText();
				blen = big.length();
				jtxtarFatherAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stflname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stfsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stffname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stfmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarFatherAdd.append(sdisplay);

				sdisplay = rs2.getString("stfaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stfstate") + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarFatherAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stfhomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stfhomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarFatherAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stfworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stfworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarFatherAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarEmergency.getText();
				blen = big.length();
				jtxtarEmergency.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stelname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stesuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stefname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stemidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarEmergency.append(sdisplay);

				sdisplay = rs2.getString("steaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("steaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stecity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stestate") + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stezip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stezip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarEmergency.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stehomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stehomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarEmergency.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("steworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("steworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarEmergency.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarParentPermAdd.getText();
				blen = big.length();
				jtxtarParentPermAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stglname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stgsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stgfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stgmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarParentPermAdd.append(sdisplay);

				sdisplay = rs2.getString("stgaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stgstate") + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentPermAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stghomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stghomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarParentPermAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stgworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stgworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarParentPermAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarParentLocAdd.getText();
				blen = big.length();
				jtxtarParentLocAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stgaddress1911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgaddress2911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgcity911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stgstate911") + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip4911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentLocAdd.append("-" + sdisplay);
				}


				big = jtxtarMotherAdd.getText();
				blen = big.length();
				jtxtarMotherAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stmlname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stmsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}

					sdisplay2 = rs2.getString("stmfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stmmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarMotherAdd.append(sdisplay);

				sdisplay = rs2.getString("stmaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stmstate") + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarMotherAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stmhomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stmhomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarMotherAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stmworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stmworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarMotherAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}

				if (rs2.getString("sthomelangcode") != null) {
					String lPams = rs2.getString("sthomelangcode").trim();
					String lsped = transValue(language, lPams);
					if (lsped.equals("")) {
						jtxtfldHomeLanguage.setText("");
					} else if (lsped != null) {
						int dbvalue = Integer.parseInt(lsped);
						jtxtfldHomeLanguage.setText(getArrayValue(dbvalue, homeLangChoice, 2));
					}
				} else {
					if (defLang != null) {
						int dbvalue = Integer.parseInt(defLang);
						jtxtfldHomeLanguage.setText(getArrayValue(dbvalue, homeLangChoice, 2));
					} else {
						jtxtfldHomeLanguage.setText("");
					}
				}


			}

			if (noMaster) {
				jtxtfldStudentID.setText("");
				jlblIDNum.setText("");
				jtxtfldSSAN.setText("");
				jtxtfldRace.setText("");
				jtxtfldHomeLanguage.setText("");
				jtxtfldHomeSchool.setText("");
				jtxtfldSchoolJurisdiction.setText("");
				jtxtfldResidenceParish.setText("");
				jtxtfldBirthDate.setText("");
				jtxtfldBirthCity.setText("");
				jtxtfldBirthCertificate.setText("");
				jtxtfldBirthCounty.setText("");
				jtxtfldBirthCertVerifier.setText("");
				jtxtfldBirthState.setText("");
				jtxtfldLeaveDate.setText("");
				jtxtfldLeaveCode.setText("");
				jtxtfldEntryDate.setText("");
				jtxtfldEntryCode.setText("");
				jtxtfldLastUpdate.setText("");
				jtxtfldStuYear.setText("");
				jtxtfldGrade.setText("");
				jtxtfldParentTitle.setText("");
				jtxtfldParentLastName.setText("");
				jtxtfldParentFirstName.setText("");
				jtxtfldParentMiddleName.setText("");
				jtxtfldParentSuffix.setText("");
				jtxtfldParentRelation.setText("");
				jtxtfldParentParish.setText("");
				jtxtfldParentHomeAreaCode.setText("");
				jtxtfldParentHomeNum.setText("");
				jtxtfldParentWorkAreaCode.setText("");
				jtxtfldParentWorkNum.setText("");
				jtxtfldParentResTitle.setText("");
				jtxtfldParentResLastName.setText("");
				jtxtfldParentResFirstName.setText("");
				jtxtfldParentResMiddleName.setText("");
				jtxtfldParentResSuffix.setText("");
				jtxtfldParentResRelation.setText("");
				jtxtfldParentResAddress1.setText("");
				jtxtfldParentResAddress2.setText("");
				jtxtfldParentResCity.setText("");
				jtxtfldParentResState.setText("");
				jtxtfldParentResZip.setText("");
				String big = jtxtarStudentPermAdd.getText();
				int blen = big.length();
				jtxtarStudentPermAdd.replaceRange("", 0, blen);
				big = jtxtarStudentLocAdd.getText();
				blen = big.length();
				jtxtarStudentLocAdd.replaceRange("", 0, blen);
				big = jtxtarFatherAdd.getText();
				blen = big.length();
				jtxtarFatherAdd.replaceRange("", 0, blen);
				big = jtxtarEmergency.getText();
				blen = big.length();
				jtxtarEmergency.replaceRange("", 0, blen);
				big = jtxtarParentPermAdd.getText();
				blen = big.length();
				jtxtarParentPermAdd.replaceRange("", 0, blen);
				big = jtxtarParentLocAdd.getText();
				blen = big.length();
				jtxtarParentLocAdd.replaceRange("", 0, blen);
				big = jtxtarMotherAdd.getText();
				blen = big.length();
				jtxtarMotherAdd.replaceRange("", 0, blen);
			}

			String name = "";

			if (!noMaster) {
				jtxtfldLastName.setText(rs2.getString("stlname"));
				name = rs2.getString("stlname").trim() + ", ";
				String name2 = rs2.getString("stsuffix");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2 + " ";
				}
				name2 = rs2.getString("stfname");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2 + " ";
				}
				name2 = rs2.getString("stmidname");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2;
				}
				jlblFullName.setText(name);
				fullName = name;
				jtxtfldFirstName.setText(rs2.getString("stfname"));
				jtxtfldMiddleName.setText(rs2.getString("stmidname"));
				jtxtfldSuffixName.setText(rs2.getString("stsuffix"));

			} else {

				if (!newStuFlag) {
					jtxtfldLastName.setText(rs.getString("selname"));
					name = rs.getString("selname").trim() + ", ";
					String name2 = rs.getString("sesuffix");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2 + " ";
					}
					name2 = rs.getString("sefname");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2 + " ";
					}
					name2 = rs.getString("semidname");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2;
					}
					jlblFullName.setText(name);
					fullName = name;
					jtxtfldFirstName.setText(rs.getString("sefname"));
					jtxtfldMiddleName.setText(rs.getString("semidname"));
					jtxtfldSuffixName.setText(rs.getString("sesuffix"));
				}
			}


			if (!newStuFlag) {

				jlblRefNum.setText(rs.getString("serefernum"));
				jtxtfldStateIDNum.setText(rs.getString("sestateidnum"));
				jtxtfldRevStateIDNum.setText(rs.getString("serevstateidnum"));
				jtxtfldLocalID.setText(rs.getString("selocalidnum"));
				jcmbbxGradePlaceRequest.setSelectedIndex(disComboBox(rs, "segradeplacereqcode",jcmbbxGradePlaceRequest,2));
				jtxtfldSaveDate.setText(makeString(rs.getString("sesenttime")));


				int tran = rs.getInt("setransactcode");
				System.out.println("tran code = " + tran);
				if (tran >= 0 && tran <= 2) {
					jcmbbxTranscode.setSelectedIndex(tran);
				} else if (tran == 7) {
					jcmbbxTranscode.addItem("7 Delete");
					jcmbbxTranscode.setSelectedItem("7 Delete");
				}

				jtxtfldSent.setText(makeString(rs.getString("sesent")));
				jtxtfldTransDate.setText(makeString(rs.getString("setransmitdate")));
				jtxtfldESYPTrans.setText(makeString(rs.getString("setransactcode2")));

				jtxtfldRecnum.setText(makeString(rs.getString("recnum")));

				if (jHealthYes.isSelected() == true) {
					if (mhs.isHealthStudent(makeString(rs.getString("sesidno"))) == true) {
						healthB.setBackground(PamsColors.red);
						healthB.setForeground(Color.white);
						System.out.println("health yes for sidno: " + makeString(rs.getString("sesidno")));
					} else {
						healthB.setBackground(lgtgreen);
						healthB.setForeground(java.awt.Color.black);
						System.out.println("health no for sidno: " + makeString(rs.getString("sesidno")));
					}
				}

				java.util.Date date = rs.getDate("serecreqpaservdate");
				if (date != null) {
					jtxtfldRequestReceiptDate.setText(displayf.format(date));
				} else {
					jtxtfldRequestReceiptDate.setText("");
				}

				jcmbbxStudentDomLanguage.setSelectedIndex(disComboBox(rs, "sechildlangcode",jcmbbxStudentDomLanguage,2));

				jcmbbxRequestReason1.setSelectedIndex(disComboBox(rs, "sereasonreqcode1",jcmbbxRequestReason1,2));
				jcmbbxRequestSource.setSelectedIndex(disComboBox(rs,"sesourcereqcode",jcmbbxRequestSource,2));
				date = rs.getDate("sesupservreqdate");
				if (date != null) {
					jtxtfldSupSupportRequestDate.setText(displayf.format(date));
				} else {
					jtxtfldSupSupportRequestDate.setText("");
				}

				// unused list slots repeat the first code
				int val = rs.getInt("sereasonreqcode2");
				String toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlOtherRequestReasons.getSize();
					reqReasons = new int[3];
					reqReasons[0] = val;
					toolstr += " " + val;
					reqReasons[1] = rs.getInt("sereasonreqcode3");
					if (reqReasons[1] == 0) {
						reqReasons[1] = val;
					} else {
						toolstr += ", " + reqReasons[1];
					}
					reqReasons[2] = rs.getInt("sereasonreqcode4");
					if (reqReasons[2] == 0) {
						reqReasons[2] = val;
					} else {
						toolstr += ", " + reqReasons[2];
					}
					jlstOtherRequestReasons.setToolTipText(toolstr);
					setListBox(reqReasons, jlstOtherRequestReasons, size, 2);
				} else {
					jlstOtherRequestReasons.clearSelection();
					jlstOtherRequestReasons.setToolTipText("None Selected");
				}

				jcmbbxPrimSignLang.setSelectedIndex(disComboBox(rs, "sesignlang",jcmbbxPrimSignLang,1));

				date = rs.getDate("sescreenheardate");
				if (date != null) {
					jtxtfldHearScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldHearScreenDate.setText("");
				}

				jcmbbxHearScreenResults.setSelectedIndex(charComboBox(rs, "sescreenhearrescode",jcmbbxHearScreenResults,1));
				date = rs.getDate("sescreenvisdate");
				if (date != null) {
					jtxtfldVisionScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldVisionScreenDate.setText("");
				}

				jcmbbxVisionScreenResults.setSelectedIndex(charComboBox(rs, "sescreenvisrescode",jcmbbxVisionScreenResults,1));
				date = rs.getDate("sescreensplangdate");
				if (date != null) {
					jtxtfldSPLangScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldSPLangScreenDate.setText("");
				}

				jcmbbxSPLangScreenResults.setSelectedIndex(charComboBox(rs, "sescreensplangrescode",jcmbbxSPLangScreenResults,1));
				date = rs.getDate("sescreenmotordate");
				if (date != null) {
					jtxtfldMotorScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldMotorScreenDate.setText("");
				}

				jcmbbxMotorScreenResults.setSelectedIndex(charComboBox(rs, "sescreenmotorrescode",jcmbbxMotorScreenResults,1));
				date = rs.getDate("sescreenhealthdate");
				if (date != null) {
					jtxtfldHealthScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldHealthScreenDate.setText("");
				}

				jcmbbxHealthScreenResults.setSelectedIndex(charComboBox(rs, "sescreenhealthrescode",jcmbbxHealthScreenResults,1));
				date = rs.getDate("sescreenassttechdate");
				if (date != null) {
					jtxtfldAsstTechScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldAsstTechScreenDate.setText("");
				}
				jcmbbxAsstTechScreenResults.setSelectedIndex(charComboBox(rs, "sescreenassttechrescode",jcmbbxAsstTechScreenResults,1));
				date = rs.getDate("sescreendecdate");
				if (date != null) {
					jtxtfldScreenDecisionDate.setText(displayf.format(date));
				} else {
					jtxtfldScreenDecisionDate.setText("");
				}
				jcmbbxScreenDecisionCode.setSelectedIndex(disComboBox(rs,"sescreendeccode",jcmbbxScreenDecisionCode,1));
				date = rs.getDate("sereqpermiedate");
				if (date != null) {
					jtxtfldRequestPermissionDate.setText(displayf.format(date));
				} else {
					jtxtfldRequestPermissionDate.setText("");
				}

				date = rs.getDate("sedecisioniedate");
				if (date != null) {
					jtxtfldDecisionDateInitEval.setText(displayf.format(date));
				} else {
					jtxtfldDecisionDateInitEval.setText("");
				}

				jcmbbxDecisionCodeInitEval.setSelectedIndex(charComboBox(rs,"sedecisioniecode",jcmbbxDecisionCodeInitEval,1));

				date = rs.getDate("senoticesentredate");
				if (date != null) {
					jtxtfldReEvalNoticeDate.setText(displayf.format(date));
				} else {
					jtxtfldReEvalNoticeDate.setText("");
				}
				jcmbbxReEvalReason.setSelectedIndex(disComboBox(rs, "sereevalreasoncode",jcmbbxReEvalReason,1));



				String ssn = rs.getString("seevalcoornum");
				oldSSN = ssn;
				if (Permit.equals("RW")) {
					jtxtfldEvalCoordinatorSSAN.setText(formatSSN(ssn));
				}else {
					jtxtfldEvalCoordinatorSSAN.setText(replaceSSNWithName(ssn));
				}

				jtxtfldEvalCoordinatorSSAN.setToolTipText(getEmpName(ssn));
				jcmbbxSurrogateParentNeeded.setSelectedIndex(charComboBox(rs, "sesurparneedcode",jcmbbxSurrogateParentNeeded,1));

				date = rs.getDate("sesurparassigndate");
				if (date != null) {
					jtxtfldSurrogateParentAssignDate.setText(displayf.format(date));
				} else {
					jtxtfldSurrogateParentAssignDate.setText("");
				}
				date = rs.getDate("sesurparenddate");
				if (date != null) {
					jtxtfldSurrogateParentEndDate.setText(displayf.format(date));
				} else {
					jtxtfldSurrogateParentEndDate.setText("");
				}

				toolstr = "Selected";
				val = rs.getInt("seentitlementcode1");
				if (val != 0) {
					int size = lstmdlEntitlements.getSize();
					int [] entitlements = new int[5];
					entitlements[0] = val;
					toolstr += " " + val;
					entitlements[1] = rs.getInt("seentitlementcode2");
					if (entitlements[1] == 0) {
						entitlements[1] = val;
					} else {
						toolstr += ", " + entitlements[1];
					}
					entitlements[2] = rs.getInt("seentitlementcode3");
					if (entitlements[2] == 0) {
						entitlements[2] = val;
					} else {
						toolstr += ", " + entitlements[2];
					}
					entitlements[3] = rs.getInt("seentitlementcode4");
					if (entitlements[3] == 0) {
						entitlements[3] = val;
					} else {
						toolstr += ", " + entitlements[3];
					}
					entitlements[4] = rs.getInt("seentitlementcode5");
					if (entitlements[4] == 0) {
						entitlements[4] = val;
					} else {
						toolstr += ", " + entitlements[4];
					}
					jlstEntitlements.setToolTipText(toolstr);
					setListBox(entitlements, jlstEntitlements, size, 2);
				} else {
					jlstEntitlements.clearSelection();
					jlstEntitlements.setToolTipText("None Selected");
				}

				val = rs.getInt("seextenreasoncode1");
				toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlExtensionReason.getSize();
					int [] exten = new int[4];
					exten[0] = val;
					toolstr += " " + val;
					exten[1] = rs.getInt("seextenreasoncode2");
					if (exten[1] == 0) {
						exten[1] = val;
					} else {
						toolstr += ", " + exten[1];
					}
					exten[2] = rs.getInt("seextenreasoncode3");
					if (exten[2] == 0) {
						exten[2] = val;
					} else {
						toolstr += ", " + exten[2];
					}
					exten[3] = rs.getInt("seextenreasoncode4");
					if (exten[3] == 0) {
						exten[3] = val;
					} else {
						toolstr += ", " + exten[3];
					}
					jlstExtensionReason.setToolTipText(toolstr);
					setListBox(exten, jlstExtensionReason, size, 1);
				} else {
					jlstExtensionReason.clearSelection();
					jlstExtensionReason.setToolTipText("None Selected");
				}

				jcmbbxEvalType.setSelectedIndex(disComboBox(rs,"seevaltypecode",jcmbbxEvalType,1));

				date = rs.getDate("secomprptdisspvdate");
				if (date != null) {
					jtxtfldDateReportToSupervisor.setText(displayf.format(date));
				} else {
					jtxtfldDateReportToSupervisor.setText("");
				}

				date = rs.getDate("seinterparentdate");
				if (date != null) {
					jtxtfldDateParentInterp.setText(displayf.format(date));
				} else {
					jtxtfldDateParentInterp.setText("");
				}

				date = rs.getDate("seinterteachdate");
				if (date != null) {
					jtxtfldDateTeacherInterp.setText(displayf.format(date));
				} else {
					jtxtfldDateTeacherInterp.setText("");
				}

				jcmbbxTransferStudent.setSelectedIndex(disComboBox(rs,"setransstudflag",jcmbbxTransferStudent,1));
				jcmbbxQualifiesDeafBlind.setSelectedIndex(charComboBox(rs, "sequaldeafblindflag",jcmbbxQualifiesDeafBlind,1));
				jcmbbxPrimaryException.setSelectedIndex(disComboBox(rs,"seprimexceptcode",jcmbbxPrimaryException,2));


				val = rs.getInt("sesecexceptcode1");
				toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlSecondaryExceptions.getSize();
					int [] secExcept = new int[6];
					secExcept[0]= val;
					toolstr += " " + val;
					secExcept[1] = rs.getInt("sesecexceptcode2");
					if (secExcept[1] == 0) {
						secExcept[1] = val;
					} else {
						toolstr += ", " + secExcept[1];
					}
					secExcept[2] = rs.getInt("sesecexceptcode3");
					if (secExcept[2] == 0) {
						secExcept[2] = val;
					} else {
						toolstr += ", " + secExcept[2];
					}
					secExcept[3] = rs.getInt("sesecexceptcode4");
					if (secExcept[3] == 0) {
						secExcept[3] = val;
					} else {
						toolstr += ", " + secExcept[3];
					}
					secExcept[4] = rs.getInt("sesecexceptcode5");
					if (secExcept[4] == 0) {
						secExcept[4] = val;
					} else {
						toolstr += ", " + secExcept[4];
					}
					secExcept[5] = rs.getInt("sesecexceptcode6");
					if (secExcept[5] == 0) {
						secExcept[5] = val;
					} else {
						toolstr += ", " + secExcept[5];
					}
					jlstSecondaryExceptions.setToolTipText(toolstr);
					setListBox(secExcept, jlstSecondaryExceptions, size, 2);
				} else {
					jlstSecondaryExceptions.clearSelection();
					jlstSecondaryExceptions.setToolTipText("None Selected");
				}
				val = rs.getInt("semedimpaircode1");
				if (val != 0) {
					int size = lstmdlMedicalImpairments.getSize();
					int [] medImpair = new int[5];
					medImpair[0] = val;
					toolstr = "Selected " + val;
					medImpair[1] = rs.getInt("semedimpaircode2");
					if (medImpair[1] == 0) {
						medImpair[1] = val;
					} else {
						toolstr += ", " + medImpair[1];
					}
					medImpair[2] = rs.getInt("semedimpaircode3");
					if (medImpair[2] == 0) {
						medImpair[2] = val;
					} else {
						toolstr += ", " + medImpair[2];
					}
					medImpair[3] = rs.getInt("semedimpaircode4");
					if (medImpair[3] == 0) {
						medImpair[3] = val;
					} else {
						toolstr += ", " + medImpair[3];
					}
					medImpair[4] = rs.getInt("semedimpaircode5");
					if (medImpair[4] == 0) {
						medImpair[4] = val;
					} else {
						toolstr += ", " + medImpair[4];
					}
					jlstMedicalImpairments.setToolTipText(toolstr);
					setListBox(medImpair, jlstMedicalImpairments, size, 2);
				} else {
					jlstMedicalImpairments.clearSelection();
					jlstMedicalImpairments.setToolTipText("None Selected");
				}
				val = rs.getInt("seindevalpartcode1");
				if (val != 0) {
					int size = lstmdlIEParticipants.getSize();
					int [] evalPart = new int[9];
					evalPart[0] = val;
					toolstr = "Selected " + val;
					evalPart[1] = rs.getInt("seindevalpartcode2");
					if(evalPart[1] == 0){
						evalPart[1] = val;
					} else {
						toolstr += ", "+evalPart[1];
					}
					evalPart[2] = rs.getInt("seindevalpartcode3");
					if(evalPart[2] == 0){
						evalPart[2] = val;
					} else {
						toolstr += ", "+evalPart[2];
					}
					evalPart[3] = rs.getInt("seindevalpartcode4");
					if(evalPart[3] == 0){
						evalPart[3] = val;
					} else {
						toolstr += ", "+evalPart[3];
					}
					evalPart[4] = rs.getInt("seindevalpartcode5");
					if(evalPart[4] == 0){
						evalPart[4] = val;
					} else {
						toolstr += ", "+evalPart[4];
					}
					evalPart[5] = rs.getInt("seindevalpartcode6");
					if(evalPart[5] == 0){
						evalPart[5] = val;
					} else {
						toolstr += ", "+evalPart[5];
					}
					evalPart[6] = rs.getInt("seindevalpartcode7");
					if(evalPart[6] == 0){
						evalPart[6] = val;
					} else {
						toolstr += ", "+evalPart[6];
					}
					evalPart[7] = rs.getInt("seindevalpartcode8");
					if(evalPart[7] == 0){
						evalPart[7] = val;
					} else {
						toolstr += ", "+evalPart[7];
					}
					evalPart[8] = rs.getInt("seindevalpartcode9");
					if(evalPart[8] == 0){
						evalPart[8] = val;
					} else {
						toolstr += ", "+evalPart[8];
					}
					jlstIEParticipants.setToolTipText(toolstr);
					setListBox(evalPart, jlstIEParticipants, size, 2);
				} else {
					jlstIEParticipants.clearSelection();
					jlstIEParticipants.setToolTipText("None Selected");
				}

				jcmbbxIEPType.setSelectedIndex(disComboBox(rs,"seieptypecode",jcmbbxIEPType,1));
				jcmbbxServiceType.setSelectedIndex(disComboBox(rs,"seservtypecode",jcmbbxServiceType,1));


				date = rs.getDate("seiepplccommeetdate");
				if (date != null) {
					jtxtfldIEPMeetDate.setText(displayf.format(date));
				} else {
					jtxtfldIEPMeetDate.setText("");
				}

				jcmbbxCurrentGradePlacement.setSelectedIndex(disComboBox(rs,"securgrade",jcmbbxCurrentGradePlacement,2));
				jcmbbxEnrollmentStatus.setSelectedIndex(disComboBox(rs,"seenrollstatcode",jcmbbxEnrollmentStatus,1));
				jcmbbxPlacementDetermination.setSelectedIndex(disComboBox(rs,"seplacesrvdetermcode",jcmbbxPlacementDetermination,2));
				jcmbbxComBasedServices.setSelectedIndex(charComboBox(rs,"secombasedsrv",jcmbbxComBasedServices,1));
				jcmbbxParentalDecisionPlacement.setSelectedIndex(charComboBox(rs,"separdeciepplccode",jcmbbxParentalDecisionPlacement,1));

				date = rs.getDate("separsignplcdate");
				if (date != null) {
					jtxtfldParentSignsPlacementDate.setText(displayf.format(date));
				} else {
					jtxtfldParentSignsPlacementDate.setText("");
				}
				date = rs.getDate("seihpdate");
				if (date != null) {
					jtxtfldIHPDate.setText(displayf.format(date));
				} else {
					jtxtfldIHPDate.setText("");
				}

				date = rs.getDate("sebehaviordate");
				if (date != null) {
					jtxtfldBehaviorDate.setText(displayf.format(date));
				} else {
					jtxtfldBehaviorDate.setText("");
				}

				jcmbbxCurrentHomeBaseSchool.setSelectedIndex(disComboBox(rs,"securhomebasesch",jcmbbxCurrentHomeBaseSchool,3));

				String oschool = rs.getString("seotherschattcode");
				if (oschool != null) {
					jtxtfldOtherSchoolAttending.setText(oschool);
				} else {
					jtxtfldOtherSchoolAttending.setText("");
				}

				val = rs.getInt("seieptypeservcode1");
				if (val != 0) {
					int size = lstmdlIEPServices.getSize();
					int [] iepServ = new int[6];
					iepServ[0] = val;
					toolstr = "Selected " + val;
					iepServ[1] = rs.getInt("seieptypeservcode2");
					if(iepServ[1] == 0){
						iepServ[1] = val;
					} else {
						toolstr += ", "+iepServ[1];
					}
					iepServ[2] = rs.getInt("seieptypeservcode3");
					if(iepServ[2] == 0){
						iepServ[2] = val;
					} else {
						toolstr += ", "+iepServ[2];
					}
					iepServ[3] = rs.getInt("seieptypeservcode4");
					if(iepServ[3] == 0){
						iepServ[3] = val;
					} else {
						toolstr += ", "+iepServ[3];
					}
					iepServ[4] = rs.getInt("seieptypeservcode5");
					if(iepServ[4] == 0){
						iepServ[4] = val;
					} else {
						toolstr += ", "+iepServ[4];
					}
					iepServ[5] = rs.getInt("seieptypeservcode6");
					if(iepServ[5] == 0){
						iepServ[5] = val;
					} else {
						toolstr += ", "+iepServ[5];
					}
					jlstIEPServices.setToolTipText(toolstr);
					setListBox(iepServ, jlstIEPServices, size, 2);
				} else {
					jlstIEPServices.clearSelection();
					jlstIEPServices.setToolTipText("None Selected");
				}

				val = rs.getInt("setest1");
				if (val != 0) {
					int size = lstmdlTesting.getSize();
					int [] iepTest = new int[11];
					iepTest[0] = val;
					toolstr = "Selected " + val;
					iepTest[1] = rs.getInt("setest2");
					if (iepTest[1] == 0) {
						iepTest[1] = val;
					} else {
						toolstr += ", " + iepTest[1];
					}
					iepTest[2] = rs.getInt("setest3");
					if (iepTest[2] == 0) {
						iepTest[2] = val;
					} else {
						toolstr += ", " + iepTest[2];
					}
					iepTest[3] = rs.getInt("setest4");
					if (iepTest[3] == 0) {
						iepTest[3] = val;
					} else {
						toolstr += ", " + iepTest[3];
					}
					iepTest[4] = rs.getInt("setest5");
					if (iepTest[4] == 0) {
						iepTest[4] = val;
					} else {
						toolstr += ", " + iepTest[4];
					}
					iepTest[5] = rs.getInt("setest6");
					if (iepTest[5] == 0) {
						iepTest[5] = val;
					} else {
						toolstr += ", " + iepTest[5];
					}
					iepTest[6] = rs.getInt("setest7");
					if (iepTest[6] == 0) {
						iepTest[6] = val;
					} else {
						toolstr += ", " + iepTest[6];
					}
					iepTest[7] = rs.getInt("setest8");
					if (iepTest[7] == 0) {
						iepTest[7] = val;
					} else {
						toolstr += ", " + iepTest[7];
					}
					iepTest[8] = rs.getInt("setest9");
					if (iepTest[8] == 0) {
						iepTest[8] = val;
					} else {
						toolstr += ", " + iepTest[8];
					}
					iepTest[9] = rs.getInt("setest10");
					if (iepTest[9] == 0) {
						iepTest[9] = val;
					} else {
						toolstr += ", " + iepTest[9];
					}
					iepTest[10] = rs.getInt("setest11");
					if (iepTest[10] == 0) {
						iepTest[10] = val;
					} else {
						toolstr += ", " + iepTest[10];
					}
					jlstTesting.setToolTipText(toolstr);
					setListBox(iepTest, jlstTesting, size, 2);
				} else {
					jlstTesting.clearSelection();
					jlstTesting.setToolTipText("None Selected");
				}

				val = rs.getInt("seiepplccompartcode1");
				if (val != 0) {
					int size = lstmdlIEPParticipants.getSize();
					int [] iepPart = new int[6];
					iepPart[0] = val;
					toolstr = "Selected " + val;
					iepPart[1] = rs.getInt("seiepplccompartcode2");
					if(iepPart[1] == 0){
						iepPart[1] = val;
					} else {
						toolstr += ", "+iepPart[1] ;
					}
					iepPart[2] = rs.getInt("seiepplccompartcode3");
					if(iepPart[2] == 0){
						iepPart[2] = val;
					} else {
						toolstr += ", "+iepPart[2] ;
					}
					iepPart[3] = rs.getInt("seiepplccompartcode4");
					if(iepPart[3] == 0){
						iepPart[3] = val;
					} else {
						toolstr += ", "+iepPart[3] ;
					}
					iepPart[4] = rs.getInt("seiepplccompartcode5");
					if(iepPart[4] == 0){
						iepPart[4] = val;
					} else {
						toolstr += ", "+iepPart[4] ;
					}
					iepPart[5] = rs.getInt("seiepplccompartcode6");
					if(iepPart[5] == 0){
						iepPart[5] = val;
					} else {
						toolstr += ", "+iepPart[5] ;
					}
					jlstIEPParticipants.setToolTipText(toolstr);
					setListBox(iepPart, jlstIEPParticipants, size, 1);
				} else {
					jlstIEPParticipants.clearSelection();
					jlstIEPParticipants.setToolTipText("None Selected");
				}

				jcmbbxAssessmentProgram.setSelectedIndex(disComboBox(rs,"seassesscode",jcmbbxAssessmentProgram,2));
				jcmbbxAssessmentGradeR.setSelectedIndex(disComboBox(rs,"seassessgrader", jcmbbxAssessmentGradeR,2));
				jcmbbxAssessmentGradeM.setSelectedIndex(disComboBox(rs,"seassessgradem",jcmbbxAssessmentGradeM,2));

				if (rs.getFloat("seiepfreqm") != 0) {
					jtxtfldIEPFreqMins.setText(rs.getString("seiepfreqm"));
				} else {
					jtxtfldIEPFreqMins.setText("");
				}

				jcmbbxIEPFreqDays.setSelectedIndex(disComboBox(rs,"seiepfreqd",jcmbbxIEPFreqDays,1));
				date = rs.getDate("seservstartdate");
				if (date != null) {
					jtxtfldInstrServiceStartDate.setText(displayf.format(date));
				} else {
					jtxtfldInstrServiceStartDate.setText("");
				}
				jcmbbxSEServiceModel.setSelectedIndex(disComboBox(rs,"sespecservmodelcode",jcmbbxSEServiceModel,1));
				jcmbbxInstrServiceAgency.setSelectedIndex(disComboBox(rs,"seservagencycode",jcmbbxInstrServiceAgency,2));
				date = rs.getDate("seservplandate");
				if (date != null) {
					jtxtfldServPlanDate.setText(displayf.format(date));
				} else {
					jtxtfldServPlanDate.setText("");
				}
				jcmbbxServPlanPlacement.setSelectedIndex(disComboBox(rs,"seservplanplace",jcmbbxServPlanPlacement,2));

				ssn = rs.getString("sespecteachiepnum");

				if (Permit.equals("RW")) {
					jtxtfldIEPTeacherSSAN.setText(formatSSN(ssn));
				} else {
					jtxtfldIEPTeacherSSAN.setText(replaceSSNWithName(ssn));
				}
				jtxtfldIEPTeacherSSAN.setToolTipText(getEmpName(ssn));
				date = rs.getDate("seservtermdate");
				if (date != null) {
					jtxtfldInstrServiceEndedDate.setText(displayf.format(date));
				} else {
					jtxtfldInstrServiceEndedDate.setText("");
				}

				jcmbbxInstrTerminationReason.setSelectedIndex(disComboBox(rs,"seservtermcode",jcmbbxInstrTerminationReason,1));
				ssn = rs.getString("sespecteachnum1");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher1.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher1.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum2");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher2.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher2.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum3");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher3.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher3.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum4");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher4.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher4.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum5");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher5.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher5.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum6");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher6.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher6.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum7");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher7.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher7.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher7.setToolTipText(getEmpName(ssn));
				jcmbbxCertofAchieve.setSelectedIndex(charComboBox(rs,"secertachieveflag",jcmbbxCertofAchieve,1));

				date = rs.getDate("seprogexitdate");
				if (date != null) {
					jtxtfldSEExitDate.setText(displayf.format(date));
				} else {
					jtxtfldSEExitDate.setText("");
				}
				jcmbbxSEExitReason.setSelectedIndex(disComboBox(rs,"sespprogexitcode",jcmbbxSEExitReason,2));
				String stval = rs.getString("seexitstatuscode1");
				if (stval != null) {
					int size = lstmdlSEExitStatus.getSize();
					String [] exitStat = new String[3];
					exitStat[0] = stval;
					toolstr = "Selected " + stval;
					exitStat[1] = rs.getString("seexitstatuscode2");
					if(exitStat[1] == null){
						exitStat[1] = stval;
					} else {
						toolstr += ", " + exitStat[1];
					}
					exitStat[2] = rs.getString("seexitstatuscode3");
					if(exitStat[2] == null){
						exitStat[2] = stval;
					} else {
						toolstr += ", " + exitStat[2];
					}
					jlstSEExitStatus.setToolTipText(toolstr);
					setListBox(exitStat, jlstSEExitStatus, size, 2);
				} else {
					jlstSEExitStatus.clearSelection();
					jlstSEExitStatus.setToolTipText("None Selected");
				}


// release of jurisdiction flag

				String temp = rs.getString("sereleasejurisdiction");

				if (temp == null) {
					temp = "";
					jcboxRelease.setSelected(false);
				}
				if (temp.equals("Y")) {
					jcboxRelease.setSelected(true);
				} else {
					jcboxRelease.setSelected(false);
				}

// Do released info
				temp = rs.getString("sereleased");
				if (temp == null) {
					temp = "";
					jlblJurisdictionReleasedDate.setText("");
				}

				if (temp.equals("Y")) {
					jlblJurisdictionReleasedDate.setText(rs.getString("setransmitdate"));
				} else {

					jlblJurisdictionReleasedDate.setText("");

				}

				String tempReleased = rs.getString("sereleased");
				if (tempReleased == null) {
					tempReleased = "";
				} else {
					tempReleased = tempReleased.trim();
				}

				if (tempReleased.equals("")) {
					stval = sponsorCode;
					if (stval == null) {
						stval = "";
					} else {
						stval = stval.trim();
					}
					if (!stval.equals("")) {
						int dbvalue = Integer.parseInt(stval);
						jtxtfldSchoolJurisdiction.setText(getArrayValue(dbvalue, schoolJurisChoice, 3));
					} else {
						jtxtfldSchoolJurisdiction.setText("");
					}
				} else {
					jtxtfldSchoolJurisdiction.setText("000");
				}

				jcmbbxSupServicesProvided1.setSelectedIndex(disComboBox(rs,"sesupspservcode1",jcmbbxSupServicesProvided1,2));
				jtxtfldSupServProviderSSAN1.setText(formatSSN(rs.getString("sesupservprovnum1")));
				jcmbbxSupServProviderCat1.setSelectedIndex(disComboBox(rs,"sesupservprovcode1",jcmbbxSupServProviderCat1,2));

//1
				jcmbbxSupServicesProvided1.setSelectedIndex(disComboBox(rs,"sesupspservcode1",jcmbbxSupServicesProvided1,2));
				ssn = rs.getString("sesupservprovnum1");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN1.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN1.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat1.setSelectedIndex(disComboBox(rs,"sesupservprovcode1",jcmbbxSupServProviderCat1,2));
				jcmbbxSupServCat1.setSelectedIndex(disComboBox(rs,"seservcatcode1",jcmbbxSupServCat1,1));
				jcmbbxSupServDeliveryOpt1.setSelectedIndex(disComboBox(rs,"sesupservdelvopt1",jcmbbxSupServDeliveryOpt1,1));
				jcmbbxSupServAgency1.setSelectedIndex(disComboBox(rs,"sesupservagencycode1",jcmbbxSupServAgency1,2));

				date = rs.getDate("sesupservstartdate1");
				if (date != null) {
					jtxtfldSupServStartDate1.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate1.setText("");
				}
				date = rs.getDate("sesupservtermdate1");
				if (date != null) {
					jtxtfldSupServEndDate1.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate1.setText("");
				}

				jcmbbxSupServEndReason1.setSelectedIndex(disComboBox(rs,"sesupservtermcode1",jcmbbxSupServEndReason1,1));

				jcmbbxSupServFreqD1.setSelectedIndex(disComboBox(rs, "sesupservfreqd1",jcmbbxSupServFreqD1,1));
				if (rs.getFloat("sesupservfreqm1") != 0) {
					jtxtfldSupServFreqM1.setText(rs.getString("sesupservfreqm1"));
				} else {
					jtxtfldSupServFreqM1.setText("");
				}

// ESYP service frequencies

				jcmbbxESYPServicesFreqD1.setSelectedIndex(disComboBox(rs,"seesypfreqd1",jcmbbxESYPServicesFreqD1,1));

				if (rs.getFloat("seesypfreqm1") != 0) {
					jtxtfldESYPServicesFreqM1.setText(rs.getString("seesypfreqm1"));
				} else {
					jtxtfldESYPServicesFreqM1.setText("");
				}

				jcmbbxESYPServicesFreqD2.setSelectedIndex(disComboBox(rs,"seesypfreqd2",jcmbbxESYPServicesFreqD2,1));

				if (rs.getFloat("seesypfreqm2") != 0) {
					jtxtfldESYPServicesFreqM2.setText(rs.getString("seesypfreqm2"));
				} else {
					jtxtfldESYPServicesFreqM2.setText("");
				}

				jcmbbxESYPServicesFreqD3.setSelectedIndex(disComboBox(rs,"seesypfreqd3",jcmbbxESYPServicesFreqD3,1));

				if (rs.getFloat("seesypfreqm3") != 0) {
					jtxtfldESYPServicesFreqM3.setText(rs.getString("seesypfreqm3"));
				} else {
					jtxtfldESYPServicesFreqM3.setText("");
				}

				jcmbbxESYPServicesFreqD4.setSelectedIndex(disComboBox(rs,"seesypfreqd4",jcmbbxESYPServicesFreqD4,1));

				if (rs.getFloat("seesypfreqm4") != 0) {
					jtxtfldESYPServicesFreqM4.setText(rs.getString("seesypfreqm4"));
				} else {
					jtxtfldESYPServicesFreqM4.setText("");
				}

				jcmbbxESYPServicesFreqD5.setSelectedIndex(disComboBox(rs,"seesypfreqd5",jcmbbxESYPServicesFreqD5,1));

				if (rs.getFloat("seesypfreqm5") != 0) {
					jtxtfldESYPServicesFreqM5.setText(rs.getString("seesypfreqm5"));
				} else {
					jtxtfldESYPServicesFreqM5.setText("");
				}

				jcmbbxESYPServicesFreqD6.setSelectedIndex(disComboBox(rs,"seesypfreqd6",jcmbbxESYPServicesFreqD6,1));

				if (rs.getFloat("seesypfreqm6") != 0) {
					jtxtfldESYPServicesFreqM6.setText(rs.getString("seesypfreqm6"));
				} else {
					jtxtfldESYPServicesFreqM6.setText("");
				}

//2

				jcmbbxSupServicesProvided2.setSelectedIndex(disComboBox(rs,"sesupspservcode2",jcmbbxSupServicesProvided2,2));
				jcmbbxSupServCat1.setSelectedIndex(disComboBox(rs,"seservcatcode1",jcmbbxSupServCat1,1));
				jcmbbxSupServDeliveryOpt1.setSelectedIndex(disComboBox(rs,"sesupservdelvopt1",jcmbbxSupServDeliveryOpt1,1));
				jcmbbxSupServAgency1.setSelectedIndex(disComboBox(rs,"sesupservagencycode1",jcmbbxSupServAgency1,2));

				jcmbbxSupServicesProvided2.setSelectedIndex(disComboBox(rs,"sesupspservcode2",jcmbbxSupServicesProvided2,2));

				ssn = rs.getString("sesupservprovnum2");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN2.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN2.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat2.setSelectedIndex(disComboBox(rs,"sesupservprovcode2",jcmbbxSupServProviderCat2,2));
				jcmbbxSupServCat2.setSelectedIndex(disComboBox(rs,"seservcatcode2",jcmbbxSupServCat2,1));
				jcmbbxSupServDeliveryOpt2.setSelectedIndex(disComboBox(rs,"sesupservdelvopt2",jcmbbxSupServDeliveryOpt2,1));
				jcmbbxSupServAgency2.setSelectedIndex(disComboBox(rs,"sesupservagencycode2",jcmbbxSupServAgency2,2));
				date = rs.getDate("sesupservstartdate2");
				if (date != null) {
					jtxtfldSupServStartDate2.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate2.setText("");
				}
				date = rs.getDate("sesupservtermdate2");
				if (date != null) {
					jtxtfldSupServEndDate2.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate2.setText("");
				}

				jcmbbxSupServEndReason2.setSelectedIndex(disComboBox(rs,"sesupservtermcode2",jcmbbxSupServEndReason2,1));

				jcmbbxSupServFreqD2.setSelectedIndex(disComboBox(rs,"sesupservfreqd2",jcmbbxSupServFreqD2,1));

				if (rs.getFloat("sesupservfreqm2") != 0) {
					jtxtfldSupServFreqM2.setText(rs.getString("sesupservfreqm2"));
				} else {
					jtxtfldSupServFreqM2.setText("");
				}

//3

				jcmbbxSupServicesProvided3.setSelectedIndex(disComboBox(rs,"sesupspservcode3",jcmbbxSupServicesProvided3,2));

				ssn = rs.getString("sesupservprovnum3");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN3.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN3.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat3.setSelectedIndex(disComboBox(rs,"sesupservprovcode3",jcmbbxSupServProviderCat3,2));
				jcmbbxSupServCat3.setSelectedIndex(disComboBox(rs,"seservcatcode3",jcmbbxSupServCat3,1));
				jcmbbxSupServDeliveryOpt3.setSelectedIndex(disComboBox(rs,"sesupservdelvopt3",jcmbbxSupServDeliveryOpt3,1));
				jcmbbxSupServAgency3.setSelectedIndex(disComboBox(rs,"sesupservagencycode3",jcmbbxSupServAgency3,2));
				date = rs.getDate("sesupservstartdate3");
				if (date != null) {
					jtxtfldSupServStartDate3.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate3.setText("");
				}
				date = rs. getDate("sesupservtermdate3");
				if (date != null) {
					jtxtfldSupServEndDate3.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate3.setText("");
				}

				jcmbbxSupServEndReason3.setSelectedIndex(disComboBox(rs,"sesupservtermcode3",jcmbbxSupServEndReason3,1));
				jcmbbxSupServFreqD3.setSelectedIndex(disComboBox(rs,"sesupservfreqd3",jcmbbxSupServFreqD3,1));

				if (rs.getFloat("sesupservfreqm3") != 0) {
					jtxtfldSupServFreqM3.setText(rs.getString("sesupservfreqm3"));
				} else {
					jtxtfldSupServFreqM3.setText("");
				}

//4

				jcmbbxSupServicesProvided4.setSelectedIndex(disComboBox(rs,"sesupspservcode4",jcmbbxSupServicesProvided4,2));

				ssn = rs.getString("sesupservprovnum4");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN4.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN4.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat4.setSelectedIndex(disComboBox(rs,"sesupservprovcode4",jcmbbxSupServProviderCat4,2));
				jcmbbxSupServCat4.setSelectedIndex(disComboBox(rs,"seservcatcode4",jcmbbxSupServCat4,1));
				jcmbbxSupServDeliveryOpt4.setSelectedIndex(disComboBox(rs,"sesupservdelvopt4",jcmbbxSupServDeliveryOpt4,1));
				jcmbbxSupServAgency4.setSelectedIndex(disComboBox(rs,"sesupservagencycode4",jcmbbxSupServAgency4,2));

				date = rs.getDate("sesupservstartdate4");
				if (date != null) {
					jtxtfldSupServStartDate4.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate4.setText("");
				}

				date = rs.getDate("sesupservtermdate4");
				if (date != null) {
					jtxtfldSupServEndDate4.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate4.setText("");
				}

				jcmbbxSupServEndReason4.setSelectedIndex(disComboBox(rs,"sesupservtermcode4",jcmbbxSupServEndReason4,1));

				jcmbbxSupServFreqD4.setSelectedIndex(disComboBox(rs,"sesupservfreqd4",jcmbbxSupServFreqD4,1));

				if (rs.getFloat("sesupservfreqm4") != 0) {
					jtxtfldSupServFreqM4.setText(rs.getString("sesupservfreqm4"));
				} else {
					jtxtfldSupServFreqM4.setText("");
				}

//5

				jcmbbxSupServicesProvided5.setSelectedIndex(disComboBox(rs,"sesupspservcode5",jcmbbxSupServicesProvided5,2));

				ssn = rs.getString("sesupservprovnum5");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN5.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN5.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat5.setSelectedIndex(disComboBox(rs,"sesupservprovcode5",jcmbbxSupServProviderCat5,2));
				jcmbbxSupServCat5.setSelectedIndex(disComboBox(rs,"seservcatcode5",jcmbbxSupServCat5,1));
				jcmbbxSupServDeliveryOpt5.setSelectedIndex(disComboBox(rs,"sesupservdelvopt5",jcmbbxSupServDeliveryOpt5,1));
				jcmbbxSupServAgency5.setSelectedIndex(disComboBox(rs,"sesupservagencycode5",jcmbbxSupServAgency5,2));

				date = rs.getDate("sesupservstartdate5");
				if (date != null) {
					jtxtfldSupServStartDate5.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate5.setText("");
				}

				date = rs.getDate("sesupservtermdate5");
				if (date != null) {
					jtxtfldSupServEndDate5.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate5.setText("");
				}

				jcmbbxSupServEndReason5.setSelectedIndex(disComboBox(rs,"sesupservtermcode5",jcmbbxSupServEndReason5,1));
				jcmbbxSupServFreqD5.setSelectedIndex(disComboBox(rs,"sesupservfreqd5",jcmbbxSupServFreqD5,1));

				if (rs.getFloat("sesupservfreqm5") != 0) {
					jtxtfldSupServFreqM5.setText(rs.getString("sesupservfreqm5"));
				} else {
					jtxtfldSupServFreqM5.setText("");
				}

//6

				jcmbbxSupServicesProvided6.setSelectedIndex(disComboBox(rs,"sesupspservcode6",jcmbbxSupServicesProvided6,2));

				ssn = rs.getString("sesupservprovnum6");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN6.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN6.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat6.setSelectedIndex(disComboBox(rs,"sesupservprovcode6",jcmbbxSupServProviderCat6,2));
				jcmbbxSupServCat6.setSelectedIndex(disComboBox(rs,"seservcatcode6",jcmbbxSupServCat6,1));
				jcmbbxSupServDeliveryOpt6.setSelectedIndex(disComboBox(rs,"sesupservdelvopt6",jcmbbxSupServDeliveryOpt6,1));
				jcmbbxSupServAgency6.setSelectedIndex(disComboBox(rs,"sesupservagencycode6",jcmbbxSupServAgency6,2));

				date = rs.getDate("sesupservstartdate6");
				if (date != null) {
					jtxtfldSupServStartDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate6.setText("");
				}

				date = rs.getDate("sesupservtermdate6");
				if (date != null) {
					jtxtfldSupServEndDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate6.setText("");
				}

				jcmbbxSupServEndReason6.setSelectedIndex(disComboBox(rs,"sesupservtermcode6",jcmbbxSupServEndReason6,1));
				jcmbbxSupServFreqD6.setSelectedIndex(disComboBox(rs,"sesupservfreqd6",jcmbbxSupServFreqD6,1));

				if (rs.getInt("sesupservfreqm6") != 0) {
					jtxtfldSupServFreqM6.setText(rs.getString("sesupservfreqm6"));
				} else {
					jtxtfldSupServFreqM6.setText("");
				}

				jcmbbxSupServProviderCat6.setSelectedIndex(disComboBox(rs,"sesupservprovcode6",jcmbbxSupServProviderCat6,2));
				jcmbbxSupServCat6.setSelectedIndex(disComboBox(rs,"seservcatcode6",jcmbbxSupServCat6,1));
				jcmbbxSupServDeliveryOpt6.setSelectedIndex(disComboBox(rs,"sesupservdelvopt6",jcmbbxSupServDeliveryOpt6,1));
				jcmbbxSupServAgency6.setSelectedIndex(disComboBox(rs,"sesupservagencycode6",jcmbbxSupServAgency6,2));

				date = rs.getDate("sesupservstartdate6");
				if (date != null) {
					jtxtfldSupServStartDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate6.setText("");
				}

				date = rs.getDate("sesupservtermdate6");
				if (date != null) {
					jtxtfldSupServEndDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate6.setText("");
				}

				jcmbbxSupServEndReason6.setSelectedIndex(disComboBox(rs,"sesupservtermcode6",jcmbbxSupServEndReason6,1));
				jcmbbxSupServFreqD6.setSelectedIndex(disComboBox(rs,"sesupservfreqd6",jcmbbxSupServFreqD6,1));

				if (rs.getFloat("sesupservfreqm6") != 0) {
					jtxtfldSupServFreqM6.setText(rs.getString("sesupservfreqm6"));
				} else {
					jtxtfldSupServFreqM6.setText("");
				}

				date = rs.getDate("seesypscreendecdate");
				if (date != null) {
					jtxtfldESYPScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldESYPScreenDate.setText("");
				}
				jcmbbxESYPReferral.setSelectedIndex(disComboBox(rs,"seesypieprefercode",jcmbbxESYPReferral,1));
				date = rs.getDate("seesypiepmeetdate");
				if (date != null) {
					jtxtfldESYPMeetDate.setText(displayf.format(date));
				} else {
					jtxtfldESYPMeetDate.setText("");
				}
				jcmbbxESYPDecision.setSelectedIndex(disComboBox(rs,"seesypiepdeccode",jcmbbxESYPDecision,1));

				String sval = rs.getString("seesypeligcritcode1");
				if (sval != null) {
					int size = lstmdlESYPEligibility.getSize();
					String [] esypElig = new String[5];
					esypElig[0] = sval;
					toolstr = "Selected " + sval;
					if (rs.getString("seesypeligcritcode2") != null) {
						esypElig[1] = rs.getString("seesypeligcritcode2");
						toolstr += esypElig[1];
					} else {
						esypElig[1] = sval;
					}
					if (rs.getString("seesypeligcritcode3") != null) {
						esypElig[2] = rs.getString("seesypeligcritcode3");
						toolstr += esypElig[2];
					} else {
						esypElig[2] = sval;
					}
					if (rs.getString("seesypeligcritcode4") != null) {
						esypElig[3] = rs.getString("seesypeligcritcode4");
						toolstr += esypElig[3];
					} else {
						esypElig[3] = sval;
					}
					if (rs.getString("seesypeligcritcode5") != null) {
						esypElig[4] = rs.getString("seesypeligcritcode5");
						toolstr += esypElig[4];
					} else {
						esypElig[4] = sval;
					}
					jlstESYPEligibility.setToolTipText(toolstr);
					setListBox(esypElig, jlstESYPEligibility, size, 1);
				} else {
					jlstESYPEligibility.clearSelection();
					jlstESYPEligibility.setToolTipText("None Selected");
				}


				jcmbbxESYPTransportation.setSelectedIndex(disComboBox(rs,"seesyptranscode",jcmbbxESYPTransportation,1));
				jcmbbxESYPExitReason.setSelectedIndex(disComboBox(rs,"seesypprcompexitreascode",jcmbbxESYPExitReason,2));

// primary setting

				jcmbbxESYPSetting1.setSelectedIndex(disComboBox(rs,"seesypsettingcode1",jcmbbxESYPSetting1,2));

				sval = rs.getString("seesypsettingcode2");
				if (sval != null) {
					int size = lstmdlESYPAddSettings.getSize();
					String [] esypSet = new String[2];
					esypSet[0] = sval;
					toolstr = "Selected " + sval;
					if (rs.getString("seesypsettingcode2") != null) {
						esypSet[1] = rs.getString("seesypsettingcode2");
						toolstr += ", " + esypSet[1];
					} else {
						esypSet[1] = sval;
					}
					if (rs.getString("seesypsettingcode3") != null) {
						esypSet[1] = rs.getString("seesypsettingcode3");
						toolstr += ", " + esypSet[1] ;
					} else {
						esypSet[1] = sval;
					}
					jlstESYPAddSettings.setToolTipText(toolstr);
					setListBox(esypSet, jlstESYPAddSettings, size, 2);
				} else {
					jlstESYPAddSettings.clearSelection();
					jlstESYPAddSettings.setToolTipText("None Selected");
				}

				date = rs.getDate("seesypservbegdate");
				if (date != null) {
					jtxtfldESYPStartService.setText(displayf.format(date));
				} else {
					jtxtfldESYPStartService.setText("");
				}

				date = rs.getDate("seesypservenddate");
				if (date != null) {
					jtxtfldESYPEndService.setText(displayf.format(date));
				} else {
					jtxtfldESYPEndService.setText("");
				}

				if (rs.getInt("seesypregresrecspeccnt") != 0) {
					jtxtfldESYPRegressionSpecified.setText(rs.getString("seesypregresrecspeccnt"));
					jtxtfldESYPRegressionMet.setText(rs.getString("seesypregresrecmetcnt"));
				} else {
					jtxtfldESYPRegressionSpecified.setText("");
					jtxtfldESYPRegressionMet.setText("");
				}

				jcmbbxESYPCompOne.setSelectedIndex(charComboBox(rs,"seesypcritptoneflag",jcmbbxESYPCompOne,1));

				if (rs.getInt("seesypcritptthreespeccnt") != 0) {
					jtxtfldESYPCompThreeSpecified.setText(rs.getString("seesypcritptthreespeccnt"));
					jtxtfldESYPCompThreeMet.setText(rs.getString("seesypcritptthreemetcnt"));
				} else {
					jtxtfldESYPCompThreeSpecified.setText("");
					jtxtfldESYPCompThreeMet.setText("");
				}

				jcmbbxESYPSelfInjuriousBehavior.setSelectedIndex(charComboBox(rs,"seesypselfinjbehavflag",jcmbbxESYPSelfInjuriousBehavior,1));


				jcmbbxESYPEmployment.setSelectedIndex(charComboBox(rs,"seesyppaidemployflag",jcmbbxESYPEmployment,1));


				if (rs.getInt("seesyptransspeccnt") != 0) {
					jtxtfldESYPTransitionSpecified.setText(rs.getString("seesyptransspeccnt"));
					jtxtfldESYPTransitionMet.setText(rs.getString("seesyptransmetcnt"));
				} else {
					jtxtfldESYPTransitionSpecified.setText("");
					jtxtfldESYPTransitionMet.setText("");
				}

				if (rs.getInt("seesypexcessabsspeccnt") != 0) {
					jtxtfldESYPExcessAbsSpecified.setText(rs.getString("seesypexcessabsspeccnt"));
					jtxtfldESYPExcessAbsMastered.setText(rs.getString("seesypexcessabsmetcnt"));
				} else {
					jtxtfldESYPExcessAbsSpecified.setText("");
					jtxtfldESYPExcessAbsMastered.setText("");
				}

				if (rs.getInt("seesyplateentryspeccnt") != 0) {
					jtxtfldESYPLateEntrySpecified.setText(rs.getString("seesyplateentryspeccnt"));
					jtxtfldESYPLateEntryMet.setText(rs.getString("seesyplateentrymetcnt"));
				} else {
					jtxtfldESYPLateEntrySpecified.setText("");
					jtxtfldESYPLateEntryMet.setText("");
				}

				if (rs.getInt("seesypextencircspeccnt") != 0) {
					jtxtfldESYPExtenCircumSpecified.setText(rs.getString("seesypextencircspeccnt"));
					jtxtfldESYPExtenCircumMet.setText(rs.getString("seesypextencircmetcnt"));
				} else {
					jtxtfldESYPExtenCircumSpecified.setText("");
					jtxtfldESYPExtenCircumMet.setText("");
				}

//1

				jcmbbxESYPServiceProvided1.setSelectedIndex(disComboBox(rs,"seesypservprovdcode1",jcmbbxESYPServiceProvided1,2));
				jcmbbxESYPServProvider1.setSelectedIndex(disComboBox(rs,"seesypservprovrcode1",jcmbbxESYPServProvider1,2));

				ssn = rs.getString("seesypservprovrssn1");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN1.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN1.setToolTipText(getEmpName(ssn));

//2

				jcmbbxESYPServiceProvided2.setSelectedIndex(disComboBox(rs,"seesypservprovdcode2",jcmbbxESYPServiceProvided2,2));
				jcmbbxESYPServProvider2.setSelectedIndex(disComboBox(rs,"seesypservprovrcode2",jcmbbxESYPServProvider2,2));

				ssn = rs.getString("seesypservprovrssn2");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN2.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN2.setToolTipText(getEmpName(ssn));

//3

				jcmbbxESYPServiceProvided3.setSelectedIndex(disComboBox(rs,"seesypservprovdcode3",jcmbbxESYPServiceProvided3,2));
				jcmbbxESYPServProvider3.setSelectedIndex(disComboBox(rs,"seesypservprovrcode3",jcmbbxESYPServProvider3,2));

				ssn = rs.getString("seesypservprovrssn3");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN3.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN3.setToolTipText(getEmpName(ssn));

//4

				jcmbbxESYPServiceProvided4.setSelectedIndex(disComboBox(rs,"seesypservprovdcode4",jcmbbxESYPServiceProvided4,2));
				jcmbbxESYPServProvider4.setSelectedIndex(disComboBox(rs,"seesypservprovrcode4",jcmbbxESYPServProvider4,2));

				ssn = rs.getString("seesypservprovrssn4");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN4.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN4.setToolTipText(getEmpName(ssn));

//5

				jcmbbxESYPServiceProvided5.setSelectedIndex(disComboBox(rs,"seesypservprovdcode5",jcmbbxESYPServiceProvided5,2));
				jcmbbxESYPServProvider5.setSelectedIndex(disComboBox(rs,"seesypservprovrcode5",jcmbbxESYPServProvider5,2));
				ssn = rs.getString("seesypservprovrssn5");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN5.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN5.setToolTipText(getEmpName(ssn));

//6

				jcmbbxESYPServiceProvided6.setSelectedIndex(disComboBox(rs,"seesypservprovdcode6",jcmbbxESYPServiceProvided6,2));

				jcmbbxESYPServProvider6.setSelectedIndex(disComboBox(rs,"seesypservprovrcode6",jcmbbxESYPServProvider6,2));
				ssn = rs.getString("seesypservprovrssn6");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN6.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN6.setToolTipText(getEmpName(ssn));

//User fields

				jcmbbxUserField1.setSelectedIndex(disComboBox(rs,"seuserfield1",jcmbbxUserField1,2));
				jcmbbxUserField2.setSelectedIndex(disComboBox(rs,"seuserfield2",jcmbbxUserField2,2));
				jcmbbxUserField3.setSelectedIndex(disComboBox(rs,"seuserfield3",jcmbbxUserField3,2));
				jcmbbxUserField4.setSelectedIndex(disComboBox(rs,"seuserfield4",jcmbbxUserField4,2));
				jcmbbxUserField5.setSelectedIndex(disComboBox(rs,"seuserfield5",jcmbbxUserField5,2));
				jcmbbxUserField6.setSelectedIndex(disComboBox(rs,"seuserfield6",jcmbbxUserField6,2));
				jcmbbxUserField7.setSelectedIndex(disComboBox(rs,"seuserfield7",jcmbbxUserField7,2));
				jcmbbxUserField8.setSelectedIndex(disComboBox(rs,"seuserfield8",jcmbbxUserField8,2));
				jcmbbxUserField9.setSelectedIndex(disComboBox(rs,"seuserfield9",jcmbbxUserField9,2));
				jcmbbxUserField10.setSelectedIndex(disComboBox(rs,"seuserfield10",jcmbbxUserField10,2));
				jcmbbxUserField11.setSelectedIndex(disComboBox(rs,"seuserfield11",jcmbbxUserField11,2));
				jcmbbxUserField12.setSelectedIndex(disComboBox(rs,"seuserfield12",jcmbbxUserField12,2));
				jcmbbxUserField13.setSelectedIndex(disComboBox(rs,"seuserfield13",jcmbbxUserField13,2));
				jcmbbxUserField14.setSelectedIndex(disComboBox(rs,"seuserfield14",jcmbbxUserField14,2));
				jcmbbxUserField15.setSelectedIndex(disComboBox(rs,"seuserfield15",jcmbbxUserField15,2));
				jcmbbxUserField16.setSelectedIndex(disComboBox(rs,"seuserfield16",jcmbbxUserField16,2));
				jcmbbxUserField17.setSelectedIndex(disComboBox(rs,"seuserfield17",jcmbbxUserField17,2));
				jcmbbxUserField18.setSelectedIndex(disComboBox(rs,"seuserfield18",jcmbbxUserField18,2));
				jcmbbxUserField19.setSelectedIndex(disComboBox(rs,"seuserfield19",jcmbbxUserField19,2));
				jcmbbxUserField20.setSelectedIndex(disComboBox(rs,"seuserfield20",jcmbbxUserField20,2));

// User Comments
				String comments = rs.getString("seusercomments");
				if (comments == null) {
					comments = "";
				} else {
					comments = comments.trim();
				}
				jtxtareaUserComments.setText(comments);

				if (rs.getInt("setransactcode") == 7) {
					String message = "This record has been marked for deletion. It will be deleted after the \n next state transmission.  Saving this record will cancel delete";
					JOptionPane.showMessageDialog(null, message, "Notice",
					JOptionPane.INFORMATION_MESSAGE);
					ps.println(message);

				}
			}

			beforeRec = getAllValues();

			if (noMaster) {
				String message = "This student is not in the student master database.  \nIf this is a current student, see the database administrator for assistance.";
				JOptionPane.showMessageDialog(null, message, "Notice",
				JOptionPane.INFORMATION_MESSAGE);
				ps.println(message);
			}

			if (noCurrYearMaster) {
				String message = "This student is not in the student master database for year " + year +
				" and as-of-date " + ASOFDATE + ".  \nIf this is " +
				"a current student, see the database administrator for assistance.";
				JOptionPane.showMessageDialog(null, message, "Notice",
				JOptionPane.INFORMATION_MESSAGE);
				ps.println(message);
			}

			if (newStuFlag) {
				clearTab(jpnlReferral);

				jtxtfldStateIDNum.setText("");
				jtxtfldRevStateIDNum.setText("");
				jtxtfldLocalID.setText("");
				jcmbbxTranscode.setSelectedIndex(2);
				jtxtfldSent.setText("");
				jtxtfldSaveDate.setText("");
				jtxtfldTransDate.setText("");
				jtxtfldESYPTrans.setText("");
				jtxtfldRecnum.setText("");
				clearTab(jpnlEvaluation);
				clearTab(jpnlIEP);
				clearTab(jpnlSupServices);
				clearTab(jpnlESYP);
				clearTab(jpnlESYPServices);
			}

			additemlisteners();
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
			JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
	}

	private JLabel jlblRenote;
	private JLabel jlblEval;
	private JLabel jlblIep;

	private JTextField jtxtfldLastName;
	private JTextField jtxtfldFirstName;
	private JTextField jtxtfldMiddleName;
	private JTextField jtxtfldSuffixName;
	private JRadioButton jrdbtnMale;
	private JRadioButton jrdbtnFemale;
	private JTextField jtxtfldStateIDNum;
	private JTextField jtxtfldRace;
	private JTextField jtxtfldRevStateIDNum;
	private JTextField jtxtfldHomeLanguage;
	private JTextField jtxtfldLocalID;
	private JTextField jtxtfldHomeSchool;
	private JTextField jtxtfldSchoolJurisdiction;
	private JTextField jtxtfldResidenceParish;
	private JTextField jtxtfldBirthDate;
	private JTextField jtxtfldBirthCity;
	private JTextField jtxtfldBirthCertificate;
	private JTextField jtxtfldBirthCounty;
	private JTextField jtxtfldBirthCertVerifier;
	private JTextField jtxtfldBirthState;
	private JTextField jtxtfldEntryDate;
	private JTextField jtxtfldEntryCode;
	private JTextField jtxtfldLeaveDate;
	private JTextField jtxtfldLeaveCode;
	private JTextField jtxtfldGrade;
	private JTextField jtxtfldStuYear;
	private JTextField jtxtfldLastUpdate;
	private JComboBox jcmbbxTranscode;
	private JTextField jtxtfldSent;
	private JTextField jtxtfldSaveDate;
	private JTextField jtxtfldTransDate;
	private JTextField jtxtfldESYPTrans;
	private JTextField jtxtfldRecnum;
	private JTextField jtxtfldParentTitle;
	private JTextField jtxtfldParentLastName;
	private JTextField jtxtfldParentFirstName;
	private JTextField jtxtfldParentMiddleName;
	private JTextField jtxtfldParentSuffix;
	private JTextField jtxtfldParentRelation;
	private JTextField jtxtfldParentParish;
	private JTextField jtxtfldParentHomeAreaCode;
	private JTextField jtxtfldParentHomeNum;
	private JTextField jtxtfldParentWorkAreaCode;
	private JTextField jtxtfldParentWorkNum;
	private JTextField jtxtfldParentResTitle;
	private JTextField jtxtfldParentResLastName;
	private JTextField jtxtfldParentResFirstName;
	private JTextField jtxtfldParentResMiddleName;
	private JTextField jtxtfldParentResSuffix;
	private JTextField jtxtfldParentResRelation;
	private JTextField jtxtfldParentResAddress1;
	private JTextField jtxtfldParentResAddress2;
	private JTextField jtxtfldParentResCity;
	private JTextField jtxtfldParentResState;
	private JTextField jtxtfldParentResZip;
	private JTextArea jtxtarStudentPermAdd;
	private JTextArea jtxtarStudentLocAdd;
	private JTextArea jtxtarFatherAdd;
	private JTextArea jtxtarEmergency;
	private JTextArea jtxtarParentPermAdd;
	private JTextArea jtxtarParentLocAdd;
	private JTextArea jtxtarMotherAdd;
	private JPanel jpnlReferral;
	private JComboBox jcmbbxGradePlaceRequest;
	private JComboBox jcmbbxStudentDomLanguage;

	private String sponsorCode;

}
