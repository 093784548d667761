package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;

public class heHealthSystem extends JFrame
	implements MouseListener,
			PopupMenuListener,
			ItemListener{

	public String progN = "heHealthSystem";
	private String NURSE = "";
	public boolean DEBUG20071231 = false;
	public discUtil du;	
	private DataLink dLink = null;
	private ResultSet stuRs = null;
	private JTable logTable = null;

	private Vector PRINTVECTORHEARING;
	private Vector PRINTHEADERHEARING;

	private String SCHOOL = "";
	private JPanel Hearing2Panel = new JPanel();
	private JPanel Consultation2Panel = new JPanel();
	private JTextArea LogField = new JTextArea();
	private JTextField GradeField = new JTextField();
	private JTextField SidnoField = new JTextField();
	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color lgtgreen = new Color(204, 255, 204);
	private Master master;
	private String setupDistrict = "";
	private heStudent CurrentStudent;
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");


	/*Settings for Colours and Headers*/
	private Color red = Color.red;
	private Color brightgreen = Color.green;

	class ComboString {
		String str;
		ComboString(String str) {this.str = str;}
		public String toString() { return str; }
	}
	private void HearingSetup() {
		String stHeaders =
		"D, GR, DATE, -, SC H, HR 0.5, HR 1, HR 2, HR 4, HL 0.5, HL 1, HL 2, HL 4,"+" R,"+" L, R IM,"+" L IM,"+" RF, COMMENTS, NURSE, F-UP 1,"+" F-UP 2, S, RECNUM";
		String stTooltip =
		"DELETE RECORD, GRADE,  SCREEN DATE, -, HEARING SUSPECTED CONDITION, Right 0.5khz,"+" Right 1khz,"+" Right 2khz,"+" Right 4khz,"+" Left 0.5khz,"+" Left  1khz,"+" Left 2khz,"+" Left 4khz,"+" R,"+" L, RIGHT IMPEDENCE,"+" LEFT IMPEDENCE,"+" REFFERRED TO PHYSICIAN, COMMENTS, NURSE,"+" FOLLOW UP DATE 1,"+" FOLLOW UP DATE 2, SAVE RECORD, RECNUM";
		Vector headerV = new Vector(1, 1);
		headerV = createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = createTableHeaders(stTooltip, tipsV);

		int w = getWidth();
		int m = 7;
		if(w > 800)
			m = 9;
		int widths[] =
			{
				4 * m,
				4 * m,
				11 * m,
				4 * m,
				11 * m,
				8 * m,
				8 * m,
				8 * m,
				8 * m,
				8 * m,
				8 * m,
				8 * m,
				8 * m,
				5 * m,
				5 * m,
				8 * m,
				5 * m,
				4 * m,
				20 * m,
				11 * m,
				11 * m,
				11 * m,
				4 * m,
				4 * m
			};
		Color colors[] = {
			red,
			lgtyellow,
			lgtyellow,
			lgtyellow,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			white,
			lgtgreen,
			lgtgreen,
			lgtyellow,
			lgtyellow,
			brightgreen,
			white
		};
		Vector dataV = new Vector(1, 1);
		ResultSet hrRs = null;
		try {
			String sidno = SidnoField.getText().toString().trim();
			String hrQuery =
				"SELECT * FROM hearing where hrsidno = '"
					+CurrentStudent.get("stsidno")+"' and hrdistrict = '"+setupDistrict+"' "
					+ "ORDER BY hrscreendate DESC";
   			if (DEBUG20071231) System.out.println(progN+"-hrQuery= "+hrQuery);
			if (dLink == null) dLink = new DataLink(master);
			hrRs = dLink.executeQuery(hrQuery,true);

			String deleteS = "";
			String gradeS = "";
			String HSC = "N";
			String HSuspCond = "";
			String HSuspCondCare = "";
			String HSuspCondRef = "";
			String dateS = "";
			String fup = "";
			String fup2 = "";
			String comments = "";
			String referred = "";
			String medicaid = "";
			String saveS = "";
			String recnum = "";
			String hr1 = "";
			String hr2 = "";
			String hr4 = "";
			String hr500 = "";
			String hl1 = "";
			String hl2 = "";
			String hl4 = "";
			String hl500 = "";
			String hrright = "";
			String hrleft = "";
			String nurse = "";
			String hrrightimped = "";
			String hrleftimped = "";


			Vector rowV = new Vector(1, 1);
			rowV.addElement(deleteS);						//D
			rowV.addElement(makeString(GradeField.getText().toString()));	//GR
			rowV.addElement(dateS);							//DATE
			rowV.addElement(medicaid);						//-
			rowV.addElement(HSC);							//SC
			rowV.addElement(hr500);							//HR 0.5
			rowV.addElement(hr1);							//HR 1
			rowV.addElement(hr2);							//HR 2
			rowV.addElement(hr4);							//HR 4
			rowV.addElement(hl500);							//HL 0.5
			rowV.addElement(hl1);							//HL 1
			rowV.addElement(hl2);							//HL 2
			rowV.addElement(hl4);							//HL 4
			rowV.addElement(hrright);						//R
			rowV.addElement(hrleft);						//L
			rowV.addElement(hrrightimped);					//R IM
			rowV.addElement(hrleftimped);					//L IM
			rowV.addElement(referred);						//RF
			rowV.addElement(comments);						//COMMENTS
			rowV.addElement(nurse);							//NURSE
			rowV.addElement(fup);							//F-UP 1
			rowV.addElement(fup2);							//F-UP 2
			rowV.addElement(saveS);							//S
			rowV.addElement(recnum);						//RECNUM
			dataV.addElement(rowV);

			hrRs.beforeFirst();
			while (hrRs.next()) {
				gradeS = makeString(hrRs.getString("hrgrade"));
   				Date tempDate = hrRs.getDate("hrscreendate");
   				if (tempDate != null)
   					dateS = displayf.format(tempDate);
   				else dateS = "";
				dateS = makeString(dateS);
				medicaid = makeString(hrRs.getString("hrimpedkm"));
				/*Suspect Condition*/
				try {
					HSC = du.noNull(hrRs.getString("hrsc"));
					HSuspCond = du.noNull(hrRs.getString("hrsuspcond"));
					int L = HSuspCond.length();
					if (L<4) {
						for (int n = L;n<4; n++) {
							HSuspCond = HSuspCond+" ";}
					}
					HSuspCondCare = du.noNull(hrRs.getString("hrsuspcondcare"));
					HSuspCondRef = du.noNull(hrRs.getString("hrrefreason"));
					if (du.isStringEq("Y",HSC,true)) {
						HSC = HSC+" "+HSuspCond+" "+HSuspCondCare+" "+HSuspCondRef;
					} else
						HSC = "N";
				} catch (Exception sQL) {
					sQL.printStackTrace();
   				}
				String temp = makeString(hrRs.getString("hrr1"));
				hr1= translateHearing(temp);
				temp = makeString(hrRs.getString("hrr2"));
				hr2= translateHearing(temp);
				temp = makeString(hrRs.getString("hrr4"));
				hr4= translateHearing(temp);
				temp = makeString(hrRs.getString("hrr500"));
				hr500= translateHearing(temp);
				temp = makeString(hrRs.getString("hrl1"));
				hl1= translateHearing(temp);
				temp = makeString(hrRs.getString("hrl2"));
				hl2= translateHearing(temp);
				temp = makeString(hrRs.getString("hrl4"));
				hl4= translateHearing(temp);
				temp = makeString(hrRs.getString("hrl500"));
				hl500= translateHearing(temp);
				hrright = makeString(hrRs.getString("hrright"));
				if (hrright.equalsIgnoreCase("P"))
					hrright = "Pass";
				else if (hrright.equalsIgnoreCase("F"))
					hrright = "Fail";
				else if (hrright.equalsIgnoreCase("passed"))
					hrright = "Pass";
				else if (hrright.equalsIgnoreCase("failed"))
					hrright = "Fail";
				else if (hrright.equalsIgnoreCase("Attempted"))
					hrright = "Attempted";
				else if (hrright.equalsIgnoreCase("A"))
					hrright = "Attempted";
				else if (hrright.equalsIgnoreCase("N"))
					hrright = "Not Tested";
				hrleft = makeString(hrRs.getString("hrleft"));
				if (hrleft.equalsIgnoreCase("P"))
					hrleft = "Pass";
				else if (hrleft.equalsIgnoreCase("F"))
					hrleft = "Fail";
				else if (hrleft.equalsIgnoreCase("passed"))
					hrleft = "Pass";
				else if (hrleft.equalsIgnoreCase("failed"))
					hrleft = "Fail";
				else if (hrleft.equalsIgnoreCase("Attempted"))
					hrleft = "Attempted";
				else if (hrleft.equalsIgnoreCase("A"))
					hrleft = "Attempted";
				else if (hrleft.equalsIgnoreCase("N"))
					hrleft = "Not Tested";
				hrrightimped = makeString(hrRs.getString("hrimpedr"));
				if (hrrightimped.equalsIgnoreCase("P"))
					hrrightimped = "Pass";
				else if (hrrightimped.equalsIgnoreCase("F"))
					hrrightimped = "Fail";
				else if (hrrightimped.equalsIgnoreCase("passed"))
					hrrightimped = "Pass";
				else if (hrrightimped.equalsIgnoreCase("failed"))
					hrrightimped = "Fail";
				else if (hrrightimped.equalsIgnoreCase("A"))
					hrrightimped = "Attempted";
				else if (hrrightimped.equalsIgnoreCase("Attempted"))
					hrrightimped = "Attempted";
				else if (hrrightimped.equalsIgnoreCase("N"))
					hrrightimped = "Not Tested";

				hrleftimped = makeString(hrRs.getString("hrimpedl"));
				if (hrleftimped.equalsIgnoreCase("P"))
					hrleftimped = "Pass";
				else if (hrleftimped.equalsIgnoreCase("F"))
					hrleftimped = "Fail";
				else if (hrleftimped.equalsIgnoreCase("passed"))
					hrleftimped = "Pass";
				else if (hrleftimped.equalsIgnoreCase("failed"))
					hrleftimped = "Fail";
				else if (hrleftimped.equalsIgnoreCase("A"))
					hrleftimped = "Attempted";
				else if (hrleftimped.equalsIgnoreCase("Attempted"))
					hrleftimped = "Attempted";
				else if (hrleftimped.equalsIgnoreCase("N"))
					hrleftimped = "Not Tested";

				referred = makeString(hrRs.getString("hrimpedrf"));
				if (referred.equalsIgnoreCase("Y"))
					referred = "Yes";
				else if (referred.equalsIgnoreCase("N"))
					referred = "No";
				else if (referred.equalsIgnoreCase(""))
					referred = "";
				else referred = "";

				medicaid = makeString(hrRs.getString("hrimpedkm"));
				if (du.isStringEq(medicaid,"*",true))
					medicaid="*";
				else if (du.isStringEq(medicaid,"",true))
					medicaid = "";
				else if(du.isStringEq(medicaid,"N",true))
					medicaid = "";
				else
					medicaid = "";

				comments = makeString(hrRs.getString("hrcomments"));
				comments = replaceAll(comments,"'","`");
				nurse = makeString(hrRs.getString("hrnurse"));

			 	tempDate = hrRs.getDate("hrfollowdate1");
   				if (tempDate != null)
   					fup = displayf.format(tempDate);
   				else fup = "";
				fup = makeString(fup);
			 	tempDate = hrRs.getDate("hrfollowdate2");
   				if (tempDate != null)
   					fup2 = displayf.format(tempDate);
   				else fup2 = "";
   				fup2 = makeString(fup2);

				recnum = makeString(hrRs.getString("recnum"));

				rowV = new Vector(1, 1);
				rowV.addElement(deleteS);
				rowV.addElement(new ComboString(gradeS));
				rowV.addElement(dateS);
				rowV.addElement(medicaid);  //.medical or no medical from db
				rowV.addElement(HSC);
				rowV.addElement(hr500);
				rowV.addElement(hr1);
				rowV.addElement(hr2);
				rowV.addElement(hr4);
				rowV.addElement(hl500);
				rowV.addElement(hl1);
				rowV.addElement(hl2);
				rowV.addElement(hl4);
				rowV.addElement(hrright);
				rowV.addElement(hrleft);
				rowV.addElement(hrrightimped);
				rowV.addElement(hrleftimped);
				rowV.addElement(referred);
				rowV.addElement(comments);
				rowV.addElement(nurse);
				rowV.addElement(fup);
				rowV.addElement(fup2);
				rowV.addElement(saveS);
				rowV.addElement(recnum);
				dataV.addElement(rowV);
			}
			hrRs.close();
		} catch (Exception se) {
			if (DEBUG20071231) System.out.println(progN+"-Error in HearingSetup()");
				String message = "Exception in HearingSetup(): "+se.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		BuildTable(dataV, headerV, tipsV, widths, colors, Hearing2Panel, "Hearing");
		PRINTVECTORHEARING = new Vector();
		PRINTVECTORHEARING = dataV;
		PRINTHEADERHEARING = new Vector();
		PRINTHEADERHEARING = headerV;
	}

	private void ConsultationSetup() {
		String stHeaders = "D,"+" SCH,"+" GR,"+" DATE,"+" TIME,"+"DX CD,"+"REASON,"+" ACTION TAKEN,"+" NURSE,"+" S,"+" RECNUM";
		String stTooltip = "DELETE RECORD,"+" SCHOOL,"+" GRADE,"+" DATE,"+" TIME,"+" DIAGNOSIS CODE,"+"REASON SEEN,"+" ACTION TAKEN,"+" NURSE,"+" SAVE RECORD,"+" RECNUM";

		Vector headerV = new Vector(1, 1);
		headerV = createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = createTableHeaders(stTooltip, tipsV);

		int w = getWidth();
		int m = 7;
		if(w > 800)
			m = 9;
		int widths[] =
			{
				2 * m,
				6 * m,
				4 * m,
				11 * m,
				8 * m,
				11 * m,
				25 * m,
				25 * m,
				15 * m,
				2 * m,
				8 * m
			};
		Color colors[] = {
			red,
			white,
			white,
			lgtyellow,
			lgtyellow,
			lgtgreen,
			lgtgreen,
			lgtgreen,
			white,
			brightgreen,
			white
		};
		Vector dataV = new Vector(1, 1);
		ResultSet coRs = null;
		try {
			String sidno = SidnoField.getText().toString().trim();
			String coQuery =
				"SELECT * FROM consultation where cosidno = '"
					+CurrentStudent.get("stsidno")+"' and codistrict = '"+setupDistrict+"' "
					+ "ORDER BY coscreendate DESC";
   			if (DEBUG20071231) System.out.println(progN+"-coQuery= "+coQuery);
			if (dLink == null) dLink = new DataLink(master);
			coRs = dLink.executeQuery(coQuery,true);

			String deleteS = "";
			String schS = SCHOOL;
			String gradeS = "";
			String dateS = "";
			String timeS = "";
			String dxCode = "";
			String reasonS = "";
			String actionS = "";
			String nurseS = NURSE;
			String saveS = "";
			String recnumS = "";

			Vector rowV = new Vector(1, 1);
			rowV.addElement(deleteS);						//D
			rowV.addElement(schS);							//SCH
			rowV.addElement(makeString(GradeField.getText().toString()));	//GR
			rowV.addElement(dateS);							//DATE
			rowV.addElement(timeS);							//TIME
			rowV.addElement(dxCode);						//DX CD
			rowV.addElement(reasonS);						//REASON
			rowV.addElement(actionS);						//ACTION TAKEN
			rowV.addElement(nurseS);						//NURSE
			rowV.addElement(saveS);							//S
			rowV.addElement(recnumS);						//RECNUM
			dataV.addElement(rowV);

			coRs.beforeFirst();
			while (coRs.next()) {
			   	schS = makeString(coRs.getString("coschool"));
				gradeS = makeString(coRs.getString("cograde"));
   				Date tempDate = coRs.getDate("coscreendate");
   				if (tempDate != null)
   					dateS = displayf.format(tempDate);
   				else dateS = "";
				dateS = makeString(dateS);
   				timeS = makeString(coRs.getString("cotime"));
   				dxCode = makeString(coRs.getString("codxcode"));
   				reasonS = makeString(coRs.getString("coreason"));
   				actionS = makeString(coRs.getString("coaction"));
   				nurseS = makeString(coRs.getString("conurse"));
   				recnumS = makeString(coRs.getString("recnum"));

				rowV = new Vector(1, 1);
				rowV.addElement(deleteS);
				rowV.addElement(schS);
				rowV.addElement(new ComboString(gradeS));
				rowV.addElement(dateS);
				rowV.addElement(timeS);
				rowV.addElement(dxCode);
				rowV.addElement(reasonS);
				rowV.addElement(actionS);
				rowV.addElement(nurseS);
				rowV.addElement(saveS);
				rowV.addElement(recnumS);
				dataV.addElement(rowV);
			}
			coRs.close();
		} catch (Exception se) {
			System.out.println(progN+"Error in ConsultationSetup()");
				String message = "Exception in ConsultationSetup(): "+se.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		BuildTable(dataV, headerV, tipsV, widths, colors, Consultation2Panel, "Consultation");
	}

	private void LogSetup () {
		if (DEBUG20071231) System.out.println(progN+"-In log setup");
		ResultSet logRs = null;
		try {
			if (DEBUG20071231) System.out.println(progN+"-a");
			if (stuRs != null) {
			    String logsidno = stuRs.getString("stsidno");
			    if (logsidno != null)
			    	logsidno = logsidno.trim();
			    else
			    	System.out.println(progN+"logsidno = null");
			    System.out.println(logsidno);
			    System.out.println(progN+"b");
			    String logQuery =
				    "SELECT * FROM healthlog where helogsidno = '"
				    +CurrentStudent.get("stsidno")+"' and helogdistrict = '"+setupDistrict+"' "
				    + "ORDER BY helogdate";
   			    if (DEBUG20071231) System.out.println(progN+"-logquery = "+logQuery);
			    if (DEBUG20071231) System.out.println(progN+"-logQuery = "+logQuery);
			    if (dLink == null) dLink = new DataLink(master);
			    logRs = dLink.executeQuery(logQuery,true);
			
			    String userS = "";
			    String dateTimeS = "";
			    String textS = "";
			    String recnumS = "";
			
			    Vector head = new Vector();
			    Vector row = new Vector();
			    Vector data = new Vector();
			
			    head.add("record");
			    head.add("text");
			
			    logRs.beforeFirst();
			    while (logRs.next()) {
				    recnumS = makeString(logRs.getString("recnum"));
				    userS = makeString(logRs.getString("heloguser"));
				    textS = makeString(logRs.getString("helogtext"));
				    dateTimeS = makeString(logRs.getString("helogdate"));
				    String line1 = "Record#: "+recnumS+"\t\t  "+dateTimeS+"\t\t  "+userS;
				    LogField.setText (text(line1,LogField));
				    LogField.setText (text(textS,LogField)+"\n");
				    row.add (line1);
				    row.add (textS);
				    data.add (row);
				    row = new Vector();
			    }
			    logRs.close();
			    logTable = new JTable(data, head);
			} else {
		   			if (DEBUG20071231) System.out.println(progN+"-stuRs = null");
			}
		} catch (Exception se) {
				String message = "Exception in LogSetup(): "+se.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println(progN+"Error in LogSetup()");
		}
	}

	private void getMedicaidDiagnoses() {
		ResultSet medRs = null;
		Vector head = new Vector();
		String medsidno = "";
		try {
			if (stuRs != null) {
				medsidno = stuRs.getString("stsidno");
			} else if(DEBUG20071231) System.out.println(progN+"-medsidno is blank");
		} catch (SQLException sqle) {
		    System.out.println(progN+"In getMedicaidDiagnoses and exception: "+sqle);
	    }
	
		try {
			if (!medsidno.equals(""))
				medsidno = medsidno.trim();
			System.out.println(medsidno);
			String medQuery =
				"SELECT mcclaimhealthcarecode FROM medicaidservice where mcservsidno = '" +CurrentStudent.get("stsidno") + "'";
			if (DEBUG20071231) System.out.println(progN+"-medQuery = "+medQuery);

			if (dLink == null) dLink = new DataLink(master);
			medRs = dLink.executeQuery(medQuery,true);
	
			medRs.close();
	
		} catch (Exception se) {}
	}// end getmedicaiddiagnoses()
}
