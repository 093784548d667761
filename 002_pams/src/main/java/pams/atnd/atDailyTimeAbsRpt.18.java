package pams.atnd;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class atDailyTimeAbsRpt implements FocusListener
{
	private static JDialog absSetupDialog;
	private static String userDateStart;
	private static String userDateEnd;
	private static String userGradeStart;
	private static String userGradeEnd;
	private static String studentSID;
	private static String studentGrade;
	private static UIButton sumPrint;
	private static String detITime;
	private static String detICod;
	private static String detDrCod;
	private static String detPstd;
	private static String detF;
	private static String detH;
	private static String detO;
	private static String detU;
	private static String detS;
	private static String detE;
	private static String detND;
	private static String detOP;
	private static String detOReason;
	private static String detIReason;
	private static String detDrReason;
	private static Cursor waitCur = new Cursor(3);
	private static JTable atDetTableShow;
	private static int totalActiveStudents;
	private static int totalAbsentStudents;
	private static int totalPresentStudents;
	private float totalAbsentStudentF = 0F;
	private int wholeAbsentStudentF = 0;
	private int halfAbsentStudentF = 0;
	private static String todaysDate;
	private static atMisc am = new atMisc();
	private static String studentRECDATE;
	private static String studentOTIME;
	private static String studentOCODE;
	private String studentName;
	private static JCheckBox phoneReasonCB;
	private static JCheckBox legendCB;
	private static String staticSchoolName = "";
	private static JCheckBox tardyCB;
	private static JCheckBox skipCB;
	private static String staticRunTime;
	private static String staticPercent;
	private static String staticPercent2;
	private static boolean alreadyPrinted = false;
	private Vector thePrintVector;
	private boolean printFooter;
	private int ISSAmount = 0;
	private int homeboundAmount = 0;
	private int tripAmount = 0;
	private int OSSAmount = 0;
	private int lunchAmount = 0;
	private String staticVersion = "08.12.11.11 MBL";
	private String trueAnnouncement;

	void sumPrint()
	{
// the following will take the detail table and make it into a printable table
		Vector z = create_detail_headers_for_jasper(); // column headers
		Vector w = create_detail_data_for_jasper(); // table data
		
		String title = "";
		// Skip is tested after tardy, so when both boxes are checked the subtitle ends up as "Skip
		// Analysis".
		if (tardyCB.isSelected())
			title = "Tardy Analysis";
		if (skipCB.isSelected())
			title = "Skip Analysis";
		if (title.equals(""))
			title = "Detailed Analysis";
		
		String attendanceDataFooter = "";
		// Footer text depends on the span: start and end both equal to todaysDate give the full
		// daily counts, equal start and end on another day give the whole/half split, and anything
		// else gives only the date span and absence totals. Dates are compared as trimmed strings,
		// so they must share todaysDate's format.
		if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) // the range is today only
			attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " "  
				+ " "  + " ABSENT: "  
				+ " "  + totalAbsentStudents + " "  + " "  + " TRIP: "  
				+ " "  + tripAmount + " "  + " "  + " HOME: "  
				+ " "  + homeboundAmount + " "  + " "  + " OSS: "  
				+ " "  + OSSAmount + " " + " "  + " LUNCH: "  
				+ " "  + lunchAmount + " "  + " "  + " ISS: "  
				+ " "  + ISSAmount + " "  + " "  + " Present At " + staticRunTime + ":  " +  " " + totalPresentStudents
				+ "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;	
		else if (userDateStart.trim().equals(userDateEnd.trim())) // the range is a single day
			attendanceDataFooter = "TOTAL: " + totalActiveStudents + " TRIP: " + tripAmount + "  HOME: " + homeboundAmount + "  OSS: " + OSSAmount
				+ "  WHOLE: " + wholeAbsentStudentF + "  HALF: " + halfAbsentStudentF + "  TOTAL ABS: " + totalAbsentStudentF + "  ISS: " + ISSAmount +
				"  Absence %: " + staticPercent + " Present %: " + staticPercent2 ;
		else  // the range spans several days
			attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + 
				" Total: " + totalAbsentStudentF + " Whole: " + wholeAbsentStudentF + " Half: " + halfAbsentStudentF;

		String legend = "";
		if (legendCB.isSelected())
			legend = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  "
					+ "|  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";

		String showPhone = "false";
		if (phoneReasonCB.isSelected())
			showPhone = "true";
		// String.valueOf turns a null announcement into the text "null", which is then cleared, so
		// the report never prints the word null.
		String announcement = String.valueOf(trueAnnouncement).trim();
		if (announcement.equals("null"))
			announcement = "";

// it is likely not neccesary to create a JTable, but the model is there so this works...
		JTable jasperTable = new JTable(w, z);

		try 
		{
			ResourceManager rm = new ResourceManager();
			// The compiled report is loaded from the classpath through ResourceManager's class; if
			// the resource is absent the stream is null and the load fails inside the try.
			final InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/atDailyTimeAbsReportDetail.jasper");
			final JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
			// Parameter keys must match the parameter names declared in the compiled report; a
			// renamed key silently leaves that field empty.
			Map parameters = new HashMap();
			parameters.put("subtitle", title);
			parameters.put("school", atDailyTimeAbsRpt.staticSchoolName);
			parameters.put("dateSpan", atDailyTimeAbsRpt.userDateStart + " To " + atDailyTimeAbsRpt.userDateEnd);
			parameters.put("gradeSpan", atDailyTimeAbsRpt.userGradeStart + " To " + atDailyTimeAbsRpt.userGradeEnd);
			parameters.put("program", "atDailyTimeAbsRpt " + this.staticVersion);
			parameters.put("atndFooter", attendanceDataFooter);	
			parameters.put("legend", legend);
			// showPhone goes in as the text "true" or "false", not a Boolean, so the report must
			// compare strings.
			parameters.put("showPhone", showPhone);
			parameters.put("announcements", "ANNOUNCEMENT FOLLOWS: " + announcement);
			// The rows from create_detail_data_for_jasper fill the report through the table model,
			// so their column order must match the report's fields.
			final JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
				new JRTableModelDataSource(jasperTable.getModel()));

			System.out.println("Using UIJasperViewer " + UIJasperViewer.getVersion());
			UIJasperViewer.viewReport(jasperPrint, false);
		} catch (JRException e) {
			e.printStackTrace();
		}
		
		this.printFooter = false;
		this.thePrintVector = new Vector();

// the following will get all da table data to print each row thru out
		String detPhone = "";
		String reason = "";
		String days = "";

		// Each detail row is read by fixed column index: 0 name, 1 SID, 2 grade, 3 record date, 4
		// to 9 times and codes, 10 to 17 the count columns, 18 to 20 the three reasons, 21 days
		// out, 22 phone. Column 22 is read on every row even when phone is not shown, so the table
		// must always carry it.
		for (int j = 0; j < atDetTableShow.getRowCount(); j++)
		{
			detITime = "";
			detITime = atDetTableShow.getValueAt(j, 6).toString().trim();
			detITime = am.trimStringToFiveForNumbers(detITime);
			detICod = "";
			detICod = atDetTableShow.getValueAt(j, 7).toString().trim();
			detICod = am.trimStringToFourForNumbers(detICod);
			detDrCod = "";
			detDrCod = atDetTableShow.getValueAt(j, 8).toString().trim();
			detDrCod = am.trimStringToFourForNumbers(detDrCod);
			detPstd = "";
			detPstd = atDetTableShow.getValueAt(j, 9).toString().trim();
			detPstd = am.trimStringToTen(detPstd);
			detF = atDetTableShow.getValueAt(j, 10).toString().trim();
			// A count column that is empty or "0" becomes two spaces, and a single digit gets a
			// leading space, so every count fills two characters; "3" prints as " 3". Values of
			// two or more characters pass through unchanged. The equals(null) test is always
			// false, and a null cell would already have failed on toString.
			if (detF.equals("") || detF.equals(null) || detF.equals("0"))
				detF = "  ";
			else
			{
				if (detF.length() < 2)
					detF = " " + atDetTableShow.getValueAt(j, 10).toString().trim();
				else
					detF = atDetTableShow.getValueAt(j, 10).toString().trim();
			}
			detH = atDetTableShow.getValueAt(j, 11).toString().trim();
			if (detH.equals("") || detH.equals(null) || detH.equals("0"))
				detH = "  ";
			else
			{
				if (detH.length() < 2)
					detH = " " + atDetTableShow.getValueAt(j, 11).toString().trim();
				else
					detH = atDetTableShow.getValueAt(j, 11).toString().trim();
			}
			detO = atDetTableShow.getValueAt(j, 12).toString().trim();
			if (detO.equals("") || detO.equals(null) || detO.equals("0"))
				detO = "  ";
			else
			{
				if (detO.length() < 2)
					detO = " " + atDetTableShow.getValueAt(j, 12).toString().trim();
				else
					detO = atDetTableShow.getValueAt(j, 12).toString().trim();
			}
			detU = atDetTableShow.getValueAt(j, 13).toString().trim();
			if (detU.equals("") || detU.equals(null) || detU.equals("0"))
				detU = "  ";
			else
			{
				if (detU.length() < 2)
					detU = " " + atDetTableShow.getValueAt(j, 13).toString().trim();
				else
					detU = atDetTableShow.getValueAt(j, 13).toString().trim();
			}
			detS = atDetTableShow.getValueAt(j, 14).toString().trim();
			if (detS.equals("") || detS.equals(null) || detS.equals("0"))
				detS = "  ";
			else
			{
				if (detS.length() < 2)
					detS = " " + atDetTableShow.getValueAt(j, 14).toString().trim();
				else
					detS = atDetTableShow.getValueAt(j, 14).toString().trim();
			}
			detE = atDetTableShow.getValueAt(j, 15).toString().trim();
			if (detE.equals("") || detE.equals(null) || detE.equals("0"))
				detE = "  ";
			else
			{
				if (detE.length() < 2)
					detE = " " + atDetTableShow.getValueAt(j, 15).toString().trim();
				else
					detE = atDetTableShow.getValueAt(j, 15).toString().trim();
			}
			detND = atDetTableShow.getValueAt(j, 16).toString().trim();
			if (detND.equals("") || detND.equals(null) || detND.equals("0"))
				detND = "  ";

			else
			{
				if (detND.length() < 2)
					detND = " " + atDetTableShow.getValueAt(j, 16).toString().trim();
				else
					detND = atDetTableShow.getValueAt(j, 16).toString().trim();
			}
			detOP = atDetTableShow.getValueAt(j, 17).toString().trim();
			if (detOP.equals("") || detOP.equals(null) || detOP.equals("0"))
				detOP = "  ";
			else
			{
				if (detOP.length() < 2)
					detOP = " " + atDetTableShow.getValueAt(j, 17).toString().trim();
				else
					detOP = atDetTableShow.getValueAt(j, 17).toString().trim();
			}
			detOReason = "";
			detOReason = atDetTableShow.getValueAt(j, 18).toString().trim();
			detOReason = am.trimStringToForty(detOReason.trim());
			detIReason = "";
			detIReason = atDetTableShow.getValueAt(j, 19).toString().trim();
			detIReason = am.trimStringToForty(detIReason.trim());
			detDrReason = "";
			detDrReason = atDetTableShow.getValueAt(j, 20).toString().trim();
			detDrReason = am.trimStringToForty(detDrReason.trim());
			
			days = "";
			days = atDetTableShow.getValueAt(j, 21).toString().trim(); // days out
			detPhone = "";
			detPhone = atDetTableShow.getValueAt(j, 22).toString().trim();
			detPhone = am.trimStringToTenForNumbers(detPhone);
				
			// prefer the DR reason, then the I reason, then the O reason
			if (!detDrReason.equals(am.trimStringToForty("")))
				reason = detDrReason;
			else if (detDrReason.equals(am.trimStringToForty("")) && !detIReason.equals(am.trimStringToForty("")))
				reason = detIReason;
			else if (detDrReason.equals(am.trimStringToForty("")) && detIReason.equals(am.trimStringToForty("")))
				reason = detOReason;
			else
				reason = detOReason;

			studentRECDATE = "";
			studentRECDATE = atDetTableShow.getValueAt(j, 3).toString().trim();
			studentRECDATE = am.trimStringToTen(studentRECDATE);
			studentOTIME = "";
			studentOTIME = atDetTableShow.getValueAt(j, 4).toString().trim();
			studentOTIME = am.trimStringToFiveForNumbers(studentOTIME);
			studentOCODE = "";
			studentOCODE = atDetTableShow.getValueAt(j, 5).toString().trim();
			studentOCODE = am.trimStringToFourForNumbers(studentOCODE);

			studentSID = "";
			studentSID = atDetTableShow.getValueAt(j, 1).toString().trim();
			
			studentGrade = "";
			studentGrade = atDetTableShow.getValueAt(j, 2).toString().trim();
			// Grade is held to two characters: longer values are cut to their first two
			// characters, one character gets a leading space, and blank becomes two spaces.
			if (!studentGrade.trim().equals(""))
			{
				if (studentGrade.length() >= 2)
					studentGrade = studentGrade.substring(0, 2);
				else
				{
					if (studentGrade.trim().length() == 1)
						studentGrade = " " + studentGrade.trim();
				}
			}
			else
				studentGrade = "  ";
			studentName = "";
			studentName = atDetTableShow.getValueAt(j, 0).toString().trim();
			studentName = am.trimStringToTwenty(studentName);
			
			// put entire row into a Vector
			if (phoneReasonCB.isSelected())
			{
				Vector tempVec = new Vector();
				tempVec.add(studentName);
				tempVec.add(studentSID);
				tempVec.add(studentGrade);
				tempVec.add(studentRECDATE);
				tempVec.add(studentOTIME);
				tempVec.add(studentOCODE);
				tempVec.add(detITime);
				tempVec.add(detICod);
				tempVec.add(detDrCod);
				tempVec.add(detPstd);
				tempVec.add(detF);
				tempVec.add(detH);
				tempVec.add(detO);
				tempVec.add(detU);
				tempVec.add(detS);
				tempVec.add(detE);
				tempVec.add(detND);
				tempVec.add(detOP);
				tempVec.add(reason);
				tempVec.add(days); // days out
				tempVec.add(detPhone);
				this.thePrintVector.add(tempVec);
			}
			else
			{
				Vector tempVec = new Vector();
				tempVec.add(studentName);
				tempVec.add(studentSID);
				tempVec.add(studentGrade);
				tempVec.add(studentRECDATE);
				tempVec.add(studentOTIME);
				tempVec.add(studentOCODE);
				tempVec.add(detITime);
				tempVec.add(detICod);
				tempVec.add(detDrCod);
				tempVec.add(detPstd);
				tempVec.add(detF);
				tempVec.add(detH);
				tempVec.add(detO);
				tempVec.add(detU);
				tempVec.add(detS);
				tempVec.add(detE);
				tempVec.add(detND);
				tempVec.add(detOP);
				tempVec.add(reason);
				tempVec.add(days); // days out
				this.thePrintVector.add(tempVec);
			}
		}

		// This flag is set once the rows are built, whether or not the report viewer opened.
		alreadyPrinted = true;
		// The wait cursor is set here and is not reset anywhere in this method.
		absSetupDialog.setCursor(waitCur);
		
		Vector zVec = new Vector();
		// This copies each print row into a new row of its toString values, keeping the same 21 or
		// 20 column layout, for the HTML text below.
		if (phoneReasonCB.isSelected())
		{
			for (int i = 0; i < this.thePrintVector.size(); i++)
			{
				Vector anotherVec = new Vector();
				anotherVec = (Vector) this.thePrintVector.elementAt(i);
				
				Vector xVec = new Vector();
				xVec.addElement(anotherVec.elementAt(0).toString());
				xVec.addElement(anotherVec.elementAt(1).toString());
				xVec.addElement(anotherVec.elementAt(2).toString());
				xVec.addElement(anotherVec.elementAt(3).toString());
				xVec.addElement(anotherVec.elementAt(4).toString());
				xVec.addElement(anotherVec.elementAt(5).toString());
				xVec.addElement(anotherVec.elementAt(6).toString());
				xVec.addElement(anotherVec.elementAt(7).toString());
				xVec.addElement(anotherVec.elementAt(8).toString());
				xVec.addElement(anotherVec.elementAt(9).toString());
				xVec.addElement(anotherVec.elementAt(10).toString());
				xVec.addElement(anotherVec.elementAt(11).toString());
				xVec.addElement(anotherVec.elementAt(12).toString());
				xVec.addElement(anotherVec.elementAt(13).toString());
				xVec.addElement(anotherVec.elementAt(14).toString());
				xVec.addElement(anotherVec.elementAt(15).toString());
				xVec.addElement(anotherVec.elementAt(16).toString());
				xVec.addElement(anotherVec.elementAt(17).toString());
				xVec.addElement(anotherVec.elementAt(18).toString());
				xVec.addElement(anotherVec.elementAt(19).toString());
				xVec.addElement(anotherVec.elementAt(20).toString());
				
				zVec.addElement(xVec);
			}
		}
		else
		{
			for (int i = 0; i < this.thePrintVector.size(); i++)
			{
				Vector anotherVec = new Vector();
				anotherVec = (Vector) this.thePrintVector.elementAt(i);
				
				Vector xVec = new Vector();
				xVec.addElement(anotherVec.elementAt(0).toString());
				xVec.addElement(anotherVec.elementAt(1).toString());
				xVec.addElement(anotherVec.elementAt(2).toString());
				xVec.addElement(anotherVec.elementAt(3).toString());
				xVec.addElement(anotherVec.elementAt(4).toString());
				xVec.addElement(anotherVec.elementAt(5).toString());
				xVec.addElement(anotherVec.elementAt(6).toString());
				xVec.addElement(anotherVec.elementAt(7).toString());
				xVec.addElement(anotherVec.elementAt(8).toString());
				xVec.addElement(anotherVec.elementAt(9).toString());
				xVec.addElement(anotherVec.elementAt(10).toString());
				xVec.addElement(anotherVec.elementAt(11).toString());
				xVec.addElement(anotherVec.elementAt(12).toString());
				xVec.addElement(anotherVec.elementAt(13).toString());
				xVec.addElement(anotherVec.elementAt(14).toString());
				xVec.addElement(anotherVec.elementAt(15).toString());
				xVec.addElement(anotherVec.elementAt(16).toString());
				xVec.addElement(anotherVec.elementAt(17).toString());
				xVec.addElement(anotherVec.elementAt(18).toString());
				xVec.addElement(anotherVec.elementAt(19).toString());
				
				zVec.addElement(xVec);
			}
		}
		
		// build an HTML version of the report
        String aMessage = "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">" +
        		"<html><font face=monospaced>";
		// The footer string is cleared here and not rebuilt; the HTML version lays the same totals
		// out as a table.
		attendanceDataFooter = "";
		if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) // the range is today only
		{
	        // Both the today-only branch and the single-day branch build the same count table,
	        // with ABSENT, LUNCH and the present time. The whole/half split used in the single-day
	        // Jasper footer is not included.
	        aMessage += "<table border=1><tr>" +
	        "<td align = center>TOTAL</td><td align = center>ABSENT</td><td align = center>TRIP</td>" +
	        "<td align = center>HOME</td><td align = center>OSS</td>" +
	        "<td align = center>LUNCH</td><td align = center>ISS</td>" +
	        "<td align = center>PRESENT AT: " + staticRunTime + "</td>" +
	        "<td align = center>ABSENCE+OSS %</td><td align = center>PRESENT %</td>" +
	        "<tr><tr><td>" + totalActiveStudents + "</td><td>" + totalAbsentStudents + "</td><td>" + tripAmount + "</td>" + 
	        "<td>" + homeboundAmount + "</td><td>" + OSSAmount + "</td><td>" + lunchAmount + "</td><td>" + ISSAmount + "</td>" +
	        "<td>" + totalPresentStudents + "</td><td>" + staticPercent + " </td><td>" + staticPercent2 + "</td></tr></table><p><p>";
	       	
		}
		else if (userDateStart.trim().equals(userDateEnd.trim())) // the range is a single day
		{
	        aMessage += "<table border=1><tr>" +
	        "<td align = center>TOTAL</td><td align = center>ABSENT</td><td align = center>TRIP</td>" +
	        "<td align = center>HOME</td><td align = center>OSS</td>" +
	        "<td align = center>LUNCH</td><td align = center>ISS</td>" +
	        "<td align = center>PRESENT AT: " + staticRunTime + "</td>" +
	        "<td align = center>ABSENCE+OSS %</td><td align = center>PRESENT %</td>" +
	        "<tr><tr><td>" + totalActiveStudents + "</td><td>" + totalAbsentStudents + "</td><td>" + tripAmount + "</td>" + 
	        "<td>" + homeboundAmount + "</td><td>" + OSSAmount + "</td><td>" + lunchAmount + "</td><td>" + ISSAmount + "</td>" +
	        "<td>" + totalPresentStudents + "</td><td>" + staticPercent + " </td><td>" + staticPercent2 + "</td></tr></table><p><p>";
		}
		else  // the range spans several days
		{
	        // For a span of several days, the HTML TOTAL is the number of detail rows, not an
	        // absence total.
	        aMessage += "<table border=1><tr>" +
	        "<td align=center>DATE SPAN:</td><td align=center>TOTAL</td></tr><tr><td>" + 
	        userDateStart + " -  " + userDateEnd + "</td><td>" + String.valueOf(atDetTableShow.getRowCount()) + "</td></tr></table><p><p>";
		}
        // The built HTML text is not returned or stored, so once this method ends only its side
        // effects remain.
        aMessage += "<table border=1>" +
        getEmailVectorText(zVec) + "</html>";
	}
}
