package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;
import pams.ui.UIJasperViewer;

public class heScoliosisLoader extends JFrame {

	/*************************************************************
	 * Statement and Query variables
	 *************************************************************/
	private String YEAR, SCHOOL, DISTRICT;
	private String ORDERBY, SELECT, TYPEORDER, sDate;

	/*************************************************************
	 * Screening variables
	 *************************************************************/
	private int nSize;
	private Date SCREENINGDATE;
	private String[][] sStuData;

	/*************************************************************
	 * User Interface variables
	 *************************************************************/
	private JTable masterTable;
	PAMSComboBox pcbGradeFrom, pcbGradeTo;

	private String userLogin;
	private Master master;
	private PCLDataLink dLink;
	public discUtil du;
	private boolean LETTERS;

	/*************************************************************
	 * Generates all the scoliosis referral letters
	 * 
	 * @param Vector
	 *            tblDataV - data for the jasper report
	 * @param String
	 *            whichLetter - string for type of jasper report
	 *************************************************************/
	private void printJasperReport(Vector tblDataV, String whichLetter) {
		try {
			// save headers of letter
			Vector tblHeadersV = new Vector(1, 1);
			tblHeadersV.addElement("districtName");
			tblHeadersV.addElement("districtAddress");
			tblHeadersV.addElement("schoolName");
			tblHeadersV.addElement("schoolAddress");
			tblHeadersV.addElement("schoolLocation");
			tblHeadersV.addElement("schoolPhone");
			tblHeadersV.addElement("studentFullName");
			tblHeadersV.addElement("stGrade");
			tblHeadersV.addElement("nurse");
			tblHeadersV.addElement("stPhone");
			tblHeadersV.addElement("stDOB");
			tblHeadersV.addElement("stAddy");
			tblHeadersV.addElement("stCity");
			tblHeadersV.addElement("stState");
			tblHeadersV.addElement("stZip");
			tblHeadersV.addElement("letterDate");
			try {
				JTable pTable = new JTable();
				try {
					pTable = new JTable(tblDataV, tblHeadersV);
				} catch (Exception buildprttbldata) {
					buildprttbldata.printStackTrace();
					System.out.println("in method 'printJasperReport' exception buildprttbldata is:  " + buildprttbldata.toString());
				}

				// get and print the report via JASPER REPORTS
				HashMap ht = new HashMap();
				JasperPrint print;
				if (whichLetter.equals("LoaderScoliosisReferral")) {
					print = JasperFillManager.fillReport("jasper/" + whichLetter + ".jasper", ht, new JRTableModelDataSource(pTable.getModel()));
					UIJasperViewer.viewReport(print, false);
				}
			} catch (JRException jrexerr) {
				jrexerr.printStackTrace();
				System.out.println("in method 'printJasperReport' exception jrexerr is:  " + jrexerr.toString());
				new showDialog(this.getContentPane(), "Problem printing the report.\n\nERROR:\n\n" + jrexerr.toString(), true);
			} catch (Exception jasperprinterr) {
				jasperprinterr.printStackTrace();
				System.out.println("in method 'printJasperReport' exception jasperprinterr is:  " + jasperprinterr.toString());
				new showDialog(this.getContentPane(), "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
			}
		} catch (Exception printrpterr) {
			printrpterr.printStackTrace();
			System.out.println("in method 'printJasperReport' exception printerr is:  " + printrpterr.toString());
			new showDialog(this.getContentPane(), "Problem printing the information.\n\nERROR:\n\n" + printrpterr.toString(), true);
		}
	}

	/**************************************************************
	 * Formats a phone number String: (AC) phone# - phone#, or
	 * phone# - phone# when there is no area code
	 * 
	 * @param String
	 *            numberWithAreaCode - number to be formatted
	 * @returns String formatted phone number
	 **************************************************************/
	private String formatPhone(String numberWithAreaCode) {
		String returnString = "";
		if (numberWithAreaCode == null) {
			return returnString;
		}
		if (numberWithAreaCode.equals("")) {
			return returnString;
		}
		if (numberWithAreaCode.length() == 10) {
			returnString = "(" + numberWithAreaCode.substring(0, 3) + ")" + " " 
					+ numberWithAreaCode.substring(3, 6) + "-" 
					+ numberWithAreaCode.substring(6);
		}

		if (numberWithAreaCode.length() == 7) {
			returnString = numberWithAreaCode.substring(0, 3) + "-" + numberWithAreaCode.substring(3);
		}
		return returnString;
	}

	/**************************************************************
	 * Fills the blank values
	 * 
	 * @param int nRow - the row to set blank values
	 **************************************************************/
	private void setBlankValues(int nRow) {
		masterTable.setValueAt("", nRow, 5);
		masterTable.setValueAt("", nRow, 6);
		masterTable.setValueAt("", nRow, 7);
		masterTable.setValueAt("", nRow, 8);
		masterTable.setValueAt("", nRow, 9);
		masterTable.setValueAt("", nRow, 10);
		masterTable.setValueAt("", nRow, 11);
		masterTable.setValueAt("", nRow, 12);
		masterTable.setValueAt("", nRow, 13);
		masterTable.setValueAt("", nRow, 14);
		masterTable.setValueAt("", nRow, 15);
		masterTable.setValueAt("", nRow, 16);
		masterTable.setValueAt("", nRow, 17);
		masterTable.setValueAt("", nRow, 18);
		masterTable.validate();
	}

	/**************************************************************
	 * Returns today's date
	 * 
	 * @returns today's date
	 **************************************************************/

	private String getToday() {
		String returnDay = "";
		NumberFormat.getInstance();

		Calendar date = Calendar.getInstance();
		int Month = date.get(Calendar.MONTH) + 1;
		int Day = date.get(Calendar.DAY_OF_MONTH);
		int Year = date.get(Calendar.YEAR);

		// add a zero to the month and date if needed
		String stringMonth = String.valueOf(Month);
		if (Month < 10)
			stringMonth = "0" + String.valueOf(Month);
		String stringDay = String.valueOf(Day);
		if (Day < 10)
			stringDay = "0" + String.valueOf(Day);

		returnDay = (stringMonth + "/" + stringDay + "/" + Year);
		return returnDay;
	}

	/**************************************************************
	 * Doubles single quotes so a value can sit inside a SQL string literal
	 * 
	 * @param String
	 *            value - value to be quoted (null stays null)
	 * @returns String - quoted value
	 **************************************************************/
	private static String sqlQuote(String value) {
		return (value != null) ? value.replace("'", "''") : null;
	}

	/**************************************************************
	 * Updates the values of the student(s) screening
	 **************************************************************/
	private void updateDatabase() {
		boolean bExistV = false;
		String sVISIDNO, sVILNAME, sVIFNAME, sVIMNAME, sVISSN, sVISCHOOL, sVIGRADE, sVISCREENDATE, pass, km;
		String comments, sQuery, nurse, testScoli;
		int i, j, nIndex = -1;
		nIndex = -1;
		sQuery = "";
		Vector printScoliVec = new Vector();
		Vector headerVector = new Vector();
		headerVector = setHeaderInfo();
		Date today = new Date();

		for (i = 0; i < masterTable.getRowCount(); i++) {
			testScoli = makeString(masterTable.getValueAt(i, 11).toString());
			if (!testScoli.equals(""))
				bExistV = true;
			else
				bExistV = false;
			sVISIDNO = masterTable.getValueAt(i, 10).toString();

			for (j = 0; j < nSize; j++) {
				if (du.isStringEq(sStuData[j][0], sVISIDNO, true))
					nIndex = j;
			}

			sVILNAME = sStuData[nIndex][1];
			sVILNAME = du.trimString(sVILNAME, 25);
			System.out.println("lname " + sVILNAME);
			sVIFNAME = sStuData[nIndex][2];
			System.out.println("fname " + sVIFNAME);
			sVIFNAME = du.trimString(sVIFNAME, 25);
			sVIMNAME = sStuData[nIndex][3];
			sVIMNAME = du.trimString(sVIMNAME, 25);
			sVISSN = sStuData[nIndex][4];
			sVISSN = du.trimString(sVISSN, 9);
			sVISCHOOL = sStuData[nIndex][5];
			sVISCHOOL = du.trimString(sVISCHOOL, 25);
			sVIGRADE = masterTable.getValueAt(i, 2).toString();
			sVIGRADE = du.trimString(sVIGRADE, 2);
			sVISCREENDATE = sDate + "";
			pass = masterTable.getValueAt(i, 5).toString();

			if (du.isStringEq(pass, "Pass", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "Fail", true)) {
				pass = "F";
			} else if (du.isStringEq(pass, "Not Tested", true)) {
				pass = "*";
			} else if (du.isStringEq(pass, "Attempted", true)) {
				pass = "A";
			} else if (du.isStringEq(pass, "Yes", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "No", true)) {
				pass = "F";
			} else if (du.isStringEq(pass, "Y", true)) {
				pass = "P";
			} else if (du.isStringEq(pass, "N", true)) {
				pass = "F";
			} else {
				pass = " ";
			}

			km = masterTable.getValueAt(i, 4).toString();
			if (du.isStringEq(km, "*", true)) {
				km = "*";
			} else if (du.isStringEq(km, "", true)) {
				km = "";
			} else {
				km = "";
			}

			comments = masterTable.getValueAt(i, 6).toString();
			nurse = masterTable.getValueAt(i, 7).toString();
			nurse = du.trimString(nurse, 50);
			if (LETTERS && pass.equals("F")) {

				Vector tempVec = new Vector();

				tempVec.add(headerVector.elementAt(0).toString());
				tempVec.add(headerVector.elementAt(1).toString());
				tempVec.add(headerVector.elementAt(2).toString());
				tempVec.add(headerVector.elementAt(3).toString());
				tempVec.add(headerVector.elementAt(4).toString());
				tempVec.add(headerVector.elementAt(5).toString());

				tempVec.add(masterTable.getValueAt(i, 1).toString()); // name
				tempVec.add(masterTable.getValueAt(i, 2).toString()); // grade
				tempVec.add(masterTable.getValueAt(i, 7).toString()); // school
																		// nurse
																		// name
				tempVec.add(masterTable.getValueAt(i, 12).toString()); // student->phone
				tempVec.add(masterTable.getValueAt(i, 13).toString());
				tempVec.add(masterTable.getValueAt(i, 14).toString());
				tempVec.add(masterTable.getValueAt(i, 15).toString());
				tempVec.add(masterTable.getValueAt(i, 16).toString());
				tempVec.add(masterTable.getValueAt(i, 17).toString());
				tempVec.add(getToday());

				printScoliVec.add(tempVec);
				System.out.println("failure");
			}

			// values may hold apostrophes
			sVISIDNO = sqlQuote(sVISIDNO);
			sVISSN = sqlQuote(sVISSN);
			sVISCHOOL = sqlQuote(sVISCHOOL);
			sVIGRADE = sqlQuote(sVIGRADE);
			testScoli = sqlQuote(testScoli);
			sVILNAME = sqlQuote(sVILNAME);
			sVIFNAME = sqlQuote(sVIFNAME);
			sVIMNAME = sqlQuote(sVIMNAME);
			comments = sqlQuote(comments);
			nurse = sqlQuote(nurse);

			if (!bExistV) // add
			{
				System.out.println("BErase is false and bexistV is false and nIndex != -1");
				try {
					if (!LETTERS) {
						sQuery = "INSERT INTO scoliosis ";
						sQuery += "(slsidno,sllname,slfname," // sql insert
																// statement
								+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
								+ "slpass,slkm,slcomments," + "slnurse, slcreatewho, slcreatedate) ";
						sQuery += "VALUES ( ";
						sQuery += "'" + sVISIDNO + "',";
						sQuery += "'" + sVILNAME + "',";
						sQuery += "'" + sVIFNAME + "',";
						sQuery += "'" + sVIMNAME + "',";
						sQuery += "'" + sVISSN + "',";
						sQuery += "'" + sVISCHOOL + "',";
						sQuery += "'" + DISTRICT + "',";
						sQuery += "'" + sVIGRADE + "',";
						sQuery += "'" + sVISCREENDATE + "',";
						sQuery += "'" + pass + "',";
						sQuery += "'" + km + "',";
						sQuery += "'" + comments + "',";
						sQuery += "'" + nurse + "',"; // nurse
						sQuery += "'" + userLogin + "',";
						sQuery += "'" + today + "'";
						sQuery += ") ";
					} else {
						if (pass.equals("F")) {
							sQuery = "INSERT INTO scoliosis ";
							sQuery += "(slsidno,sllname,slfname," // sql insert
																	// statement
									+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
									+ "slpass,slkm,slcomments," + "slnurse,slrf, slcreatewho, slcreatedate) ";
							sQuery += "VALUES ( ";
							sQuery += "'" + sVISIDNO + "',";
							sQuery += "'" + sVILNAME + "',";
							sQuery += "'" + sVIFNAME + "',";
							sQuery += "'" + sVIMNAME + "',";
							sQuery += "'" + sVISSN + "',";
							sQuery += "'" + sVISCHOOL + "',";
							sQuery += "'" + DISTRICT + "',";
							sQuery += "'" + sVIGRADE + "',";
							sQuery += "'" + sVISCREENDATE + "',";
							sQuery += "'" + pass + "',";
							sQuery += "'" + km + "',";
							sQuery += "'" + comments + "',";
							sQuery += "'" + nurse + "',"; // nurse
							sQuery += "'Y',";
							sQuery += "'" + userLogin + "',";
							sQuery += "'" + today + "'";
							sQuery += ") ";
						} else {
							sQuery = "INSERT INTO scoliosis ";
							sQuery += "(slsidno,sllname,slfname," // sql insert
																	// statement
									+ "slmidname,slssn,slschool," + "sldistrict,slgrade,slscreendate,"
									+ "slpass,slkm,slcomments," + "slnurse, slcreatewho, slcreatedate) ";
							sQuery += "VALUES ( ";
							sQuery += "'" + sVISIDNO + "',";
							sQuery += "'" + sVILNAME + "',";
							sQuery += "'" + sVIFNAME + "',";
							sQuery += "'" + sVIMNAME + "',";
							sQuery += "'" + sVISSN + "',";
							sQuery += "'" + sVISCHOOL + "',";
							sQuery += "'" + DISTRICT + "',";
							sQuery += "'" + sVIGRADE + "',";
							sQuery += "'" + sVISCREENDATE + "',";
							sQuery += "'" + pass + "',";
							sQuery += "'" + km + "',";
							sQuery += "'" + comments + "',";
							sQuery += "'" + nurse + "',"; // nurse
							sQuery += "'" + userLogin + "',";
							sQuery += "'" + today + "'";
							sQuery += ") ";
						}
					}
					System.out.println(sQuery);
					if (dLink == null) {
						dLink = new PCLDataLink(Master.getConnection()); // set
																			// up
																			// datalink
						dLink.execute(sQuery, true);
					} // if-then
					else {
						dLink.execute(sQuery, true);
					}
				} // try
				catch (SQLException sqle) {
					du.printException("updateDatabase", "SQLException", sqle);
				} // catch( SQLException sqle )
			} else { // update
				try {
					if (!LETTERS) {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					} else if (pass.equals("F")) {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "', ";
						sQuery += "slrf = 'Y' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					} else {
						sQuery = "UPDATE scoliosis SET ";
						sQuery += "slsidno = '" + sVISIDNO + "', ";
						sQuery += "sllname = '" + sVILNAME + "', ";
						sQuery += "slfname = '" + sVIFNAME + "', ";
						sQuery += "slmidname = '" + sVIMNAME + "', ";
						sQuery += "slssn = '" + sVISSN + "', ";
						sQuery += "slschool = '" + sVISCHOOL + "', ";
						sQuery += "sldistrict = '" + DISTRICT + "', ";
						sQuery += "slgrade = '" + sVIGRADE + "', ";
						sQuery += "slscreendate = '" + sVISCREENDATE + "', ";
						sQuery += "slpass = '" + pass + "', ";
						sQuery += "slkm = '" + km + "', ";
						sQuery += "slcomments = '" + comments + "', ";
						sQuery += "slchangedate = '" + today + "', ";
						sQuery += "slnurse = '" + nurse + "' ";
						sQuery += "WHERE recnum = '" + testScoli + "' AND slsidno = '" + sVISIDNO + "' ";
						sQuery += "AND slscreendate = '" + sVISCREENDATE + "' ";
					}
					System.out.println(sQuery);
					if (dLink == null) {
						dLink = new PCLDataLink(Master.getConnection()); // set
																			// up
																			// datalink
						dLink.execute(sQuery, true);
					} // if-then
					else {
						dLink.execute(sQuery, true);
					}
				} // try
				catch (SQLException sqle) {
					du.printException("updateDatabase", "SQLException", sqle);
				} // catch( SQLException sqle )
			}
		}

		if (printScoliVec.size() > 0) {
			printJasperReport(printScoliVec, "LoaderScoliosisReferral");
		}

		// reload the table data
		buildSIDNO();
		buildResults();
	}

	/**************************************************************
	 * Makes sure the String is not null
	 * 
	 * @param String
	 *            temp - string to be cleaned (null-->'')
	 * @returns String - trimmed, non-null string
	 **************************************************************/
	private String makeString(String temp) {
		temp = (temp != null) ? temp.trim() : "";
		return temp;

	}

	/**************************************************************
	 * Builds the statement.
	 **************************************************************/
	private void makeStatement() {
		SELECT = "";
		String sType, sPeriod, sFrom, sTo;
		sType = sPeriod = "";
		sFrom = pcbGradeFrom.getSelectedItem().toString();
		sTo = pcbGradeTo.getSelectedItem().toString();
		if (du.isStringEq("HOMEROOM", ORDERBY, true)) {
			sType = "HOMEROOM";
		} else if (du.isStringEq("PERIOD", du.getSubstring(ORDERBY, 0, 6), true)) {
			sType = "PERIOD";
		}

		if (du.isStringEq("PERIOD", sType, true))
			sPeriod = du.getSubstring(ORDERBY, 7, 8);

		sDate = du.formatDate(SCREENINGDATE, 1);

		if (du.isStringEq("HOMEROOM", sType, true)) {
			SELECT = "SELECT * FROM stu0001 ";
			SELECT += "WHERE stold!= 'Y' ";
			SELECT += "AND stldate IS NULL ";
			SELECT += "AND stedate < '" + sDate + "' ";
			SELECT += "AND styear = '" + sqlQuote(YEAR) + "' ";
			SELECT += "AND stdistrict = '" + sqlQuote(DISTRICT) + "' ";

			SELECT += "AND (to_number(stgrade,'00') >= '" + sqlQuote(sFrom) + "') ";
			SELECT += "AND (to_number(stgrade,'00') <= '" + sqlQuote(sTo) + "') ";
			if (!du.isStringEq("700", SCHOOL, true))
				SELECT += "AND stschool = '" + sqlQuote(SCHOOL) + "' ";
			if (!du.isStringEq("ALL TEACHERS", TYPEORDER, true))
				SELECT += "AND sthomeroom = '" + sqlQuote(TYPEORDER) + "' ";
			SELECT += "ORDER BY sthomeroom,stgrade,stlname,stfname";
		} else if (du.isStringEq("PERIOD", sType, true)) {

		}
	}

}
