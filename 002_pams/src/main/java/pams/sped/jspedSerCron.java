/*
 * Builds XML event messages for special-education records from pending rows in the
 * specialedhistory table, and records which message carried each change. Every public entry point
 * resets the shared xmldata buffer, then walks the pending change dates for one student. For each
 * date it emits a header with a fresh message id, the changed groups, and a footer. Groups are
 * processed in nested loops: SER group, then action code, then PAMS group, then field rows. Each
 * field row read is stamped with the current msgID, so a header must always be built before its
 * groups. Several fields act as per-run state and are overwritten during a run: individualsidno,
 * currGrade, msgID and waivereeval.
 */
package pams.sped;

import PamsCoreLib.misc.isInCodeStore;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import pams.misc.DataLink;

public class jspedSerCron {

	private ResultSet rs2;

	private ResultSet rsID;

	private boolean noMaster = false;

	private boolean noCurrYearMaster = false;

	/**
	 * Opened once per instance in the constructor and used by every query and update; no method in
	 * this class closes it.
	 */
	private Connection con;

	private DBConnection dbCon;

	private PrintStream ps;
	
	private String schoolNumber = "700";

	/**
	 * Resolved by getDistrict in every constructor. It prefixes message ids, fills SponsorCode and
	 * SourceId, and is prepended to three-character school codes in completeXMLGroup.
	 */
	private String districtNumber = "";

	private String year = "0405";

	private String ASOFDATE = "03/25/2005";

	private String presentDatabaseS = "CURRENT";
	
	/**
	 * Only gates extra console output; it never changes what is generated.
	 */
	private boolean DEBUG = false;

	/**
	 * The student whose messages are being built. getSidnosForRetransmission and
	 * getTransmissionForSidno overwrite it per student because many lookups read this field rather
	 * than their sidno parameter.
	 */
	private String individualsidno = "";

	/**
	 * Set from the transaction date with timestampformatter, so a time of 14:05:09 gives a string
	 * ending in 140509.
	 */
	private String transtime = "";

	/**
	 * Output buffer shared by all builders. Each public generate method replaces it with a fresh
	 * buffer, and the private methods only append to it.
	 */
	StringBuffer xmldata;

	/**
	 * The most recent 32-character message id made by a header builder. updateHistoryTable writes
	 * it into every history row that is read afterwards, so it must be set before any group is
	 * processed.
	 */
	private String msgID;
	
	/**
	 * Chooses the log file path: relative in cron mode, a fixed drive path otherwise.
	 */
	private boolean cronjob = false;
	
	/**
	 * When true, createChangeHeader leaves out the Student element entirely. The generateXML
	 * overloads also set it.
	 */
	private boolean replacestudentgroup = false;
	
	/**
	 * Set by generateHeader when any change record's field name contains sestateidnum.
	 */
	private boolean foundSSNChange = false;
	
	/**
	 * The state id before a change. Header builders use it in place of the stored value when it is
	 * not blank.
	 */
	private String originalStateID = "";
	
	private String stateUID = "";
	
	private SimpleDateFormat timestampformatter = new SimpleDateFormat("MM-dd-yyyyHHmmss");
	
	/**
	 * The caller's list of seStudentSave change records. It is only set by the two longer
	 * constructors, so generateHeader and getStringFieldValue need one of those constructors.
	 */
	private Vector studentV;

	/**
	 * "0" means no referral filter. Any other value adds serefernum=? to every specialed lookup
	 * and update, and in createChangeHeader it decides Add versus Change for the Student element.
	 */
	private String refernum = "0";
	
	/**
	 * "-1" means no grade was supplied. The header builders resolve it and write the result back,
	 * so later messages built by the same instance reuse the resolved value.
	 */
	private String currGrade = "-1";
	
	private DataLink dlink = null;
	
	/**
	 * When true, completeXMLGroup skips the secoordtitlecode element. getFieldsPerGroup updates it
	 * from any WaiveReEval row it reads before completeXMLGroup runs for that group.
	 */
	private boolean waivereeval = false;
	
	/**
	 * Emitted verbatim as IepAuthoritySsn. It stays empty unless the eight-argument constructor is
	 * used.
	 */
	private String iepssn = "";
	
	/**
	 * Cron-style constructor: it sets no student, change list or grade, so it suits
	 * getSidnosForRetransmission, which sets individualsidno itself for each student.
	 */
	public jspedSerCron(boolean isacronjob) {
		
		cronjob = isacronjob;

		dbCon = new DBConnection();

		con = dbCon.openDB();
		
		// The DataLink must exist before getDistrict runs, because getDistrict queries through
		// dlink rather than con.
		dlink = new DataLink(con);
		
		districtNumber = getDistrict();
		
		// A failed open only prints a message; the object is still returned, and the first query
		// will fail inside a method's own catch.
		if (con == null) {
			String message = "The connection to the database has been lost, " +
					"restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}

	}

	/**
	 * Constructor for a single student: it stores the change list, the referral number and the
	 * caller's grade for use by the header and attribute builders.
	 */
	public jspedSerCron(String sidno, Date trans, boolean isacronjob, String dist, Vector changeV, String strefernum, String currGrade) {
		
		cronjob = isacronjob;

		individualsidno = sidno;
		transtime = timestampformatter.format(trans);
		
		dbCon = new DBConnection();

		con = dbCon.openDB();
		
		dlink = new DataLink(con);
		
		districtNumber = getDistrict();
		
		this.studentV = changeV;
		
		this.refernum = strefernum;
		
		this.currGrade = currGrade;
		
		if (con == null) {
			String message = "The connection to the database has been lost, " +
					"restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}

	}

	/**
	 * Same as the seven-argument constructor, but also stores the SSN that the header builders
	 * emit in IepAuthoritySsn.
	 */
	public jspedSerCron(String sidno, Date trans, boolean isacronjob, String dist, Vector changeV, String strefernum, String currGrade, String iepssn) {
		
		cronjob = isacronjob;

		individualsidno = sidno;
		transtime = timestampformatter.format(trans);
		
		dbCon = new DBConnection();

		con = dbCon.openDB();
		
		dlink = new DataLink(con);
		
		districtNumber = getDistrict();
		
		this.studentV = changeV;
		
		this.refernum = strefernum;
		
		this.currGrade = currGrade;
		
		this.iepssn = iepssn;
		
		if (con == null) {
			String message = "The connection to the database has been lost, " +
					"restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}

	}

	/**
	 * Runs every student with pending history through getTransmissionTimes; the returned XML is
	 * not used here.
	 */
	public static void main (String[] args) {

		jspedSerCron cron = new jspedSerCron(true);
		
		cron.getSidnosForRetransmission();

	}
	
	/**
	 * Emits one XML declaration, then one SIF_Message per pending change date of individualsidno,
	 * all concatenated in a single string.
	 */
	public String generateXML() {
		
		System.out.println("VERSION: " + getVersion());
		
		xmldata = new StringBuffer("");
		
		xmldata.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		
		getTransmissionTimes(individualsidno);
		
		return xmldata.toString();
		
	}

	/**
	 * Variant that emits change headers and only the ParentGuardian group. The loop takes the
	 * original state id from the last matching change record, and any field name containing
	 * sestateidnum counts as a match.
	 */
	public String generateHeader() {
		
		System.out.println("VERSION: " + getVersion());
		
		xmldata = new StringBuffer("");
		
		xmldata.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		
		//Check whether the state id has changed and remember its original value
		
		for (int j=0;j< studentV.size();j++) {
			
			seStudentSave saveC = (seStudentSave)studentV.elementAt(j);
	
			if (saveC.field.indexOf("sestateidnum") != -1) {
				
				foundSSNChange = true;
				
				originalStateID = saveC.originalValue;
				
			}
			
		}
		
		getTransmissionTimesHeaders(individualsidno);
		
		return xmldata.toString();
		
	}
	
	/**
	 * Sets replacestudentgroup and originalStateID before building, so createHeader can substitute
	 * the original id.
	 */
	public String generateXML(boolean sendstudent, String myStateid) {
		
		System.out.println("VERSION: " + getVersion());
		
		replacestudentgroup = sendstudent;
		
		originalStateID = myStateid;
						
		xmldata = new StringBuffer("");
		
		xmldata.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		
		getTransmissionTimes(individualsidno);
		
		return xmldata.toString();
		
	}

	/**
	 * Same as the two-argument form, but also presets waivereeval; getFieldsPerGroup can still
	 * overwrite it when it reads a WaiveReEval row.
	 */
	public String generateXML(boolean sendstudent, String myStateid, boolean waivereeval) {
		
		System.out.println("VERSION: " + getVersion());
		
		replacestudentgroup = sendstudent;
		
		originalStateID = myStateid;
		this.waivereeval = waivereeval;				
				
		xmldata = new StringBuffer("");
		
		xmldata.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		
		getTransmissionTimes(individualsidno);
		
		return xmldata.toString();
		
	}

	/**
	 * Takes sedistrict from one arbitrary specialed row where it is set; limit 1 means no ordering
	 * is applied. Returns an empty string when no row matches or the query throws.
	 */
	public String getDistrict() {
		
		String district = ""; 
		
		try {
			
			//get district number
			
			String selectDistrict = "SELECT sedistrict FROM specialed WHERE sedistrict IS NOT NULL and sedistrict != '' limit 1";
			
			ResultSet rsDist = dlink.executeQuery(selectDistrict, false);
			
			if ((rsDist != null) && (rsDist.first())) {
				
				district = rsDist.getString("sedistrict");
				
			} else {
				
				System.out.println("Unable to determine district.");
				
			}
			
		} catch (Exception e) {

			e.printStackTrace();
			
		}
		
		return district.trim();
		
	}

	/**
	 * Builds a single message whose Student element has Action="Delete". It reads the demographics
	 * of the current record, filtered by referral number when one is set. Any exception, including
	 * a missing specialed row, makes it return an empty string.
	 */
	public String deleteRecord() {

		String headerS = "";
		
		FileOutputStream fos = null;
		
		try {

			// This opens and truncates the log file; the stream is kept in ps.
			fos = new FileOutputStream("C:\\jspedCron.txt");
			ps = new PrintStream(fos);

			String demoquery = "SELECT sestateuid, sestateidnum, sesuffix, selname, sefname, semidname, " +
					"secbdate, seethnic, sesethnic, segender, sedomhomelangcode," +
					"securgrade, sedistrict FROM specialed WHERE " +
					"sesidno=?" + " and " + 
					" sedatabase = 'CURRENT'";
			
			Vector demoParams = new Vector(1,1);
			demoParams.add(individualsidno);
			
			if (!this.refernum.equals("0")) {
				demoquery += " and serefernum=?";
				demoParams.add(refernum);
			}
						
			ResultSet demoRS = runQuery(demoquery, demoParams.toArray());
			
			demoRS.first();
			
			String birthdate = checkDateStr(makeString(demoRS.getString("secbdate")));
			
			// When specialed has no usable birth date, the date is taken from stu0001. The raw
			// stu0001 value is written back to every specialed row of the student, with no
			// referral filter.
			if (birthdate.equals("")) {
				
				String stbirthquery = "SELECT stbirthdate FROM stu0001 WHERE stsidno=?";
				
				ResultSet birthRS = runQuery(stbirthquery, individualsidno);
				
				if ((birthRS != null) && (birthRS.first())) {
					
					birthdate = checkDateStr(makeString(birthRS.getString("stbirthdate")));
					
					if (!birthdate.equals("")) {
						
						String spedbirthS = "UPDATE specialed set secbdate=? " +
							"WHERE sesidno=?";
							
						runUpdate(spedbirthS, makeString(birthRS.getString("stbirthdate")), individualsidno);
						
					}

				}

			}
			
			String iepGrade = makeString(demoRS.getString("securgrade"));
			
			Date todayD = new Date();
			
			SimpleDateFormat ndf = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat tdf = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat tndf = new SimpleDateFormat("HHmmss");
			
			String todayID = ndf.format(todayD);
			String timeS = tdf.format(todayD);
			String timeID = tndf.format(todayD);
			
			StringBuffer headerB = new StringBuffer("");
			
			// The id is the district, then yyyyMMdd, then HHmmss, then "1", sized by padString. A
			// three-character district gives 3+8+6+1 = 18 characters, followed by 14 zeros.
			String msgid = districtNumber + todayID + timeID + "1";
			
			headerB.append("<SIF_Message xmlns=\"http://www.sifinfo.org/infrastructure/1.x\" Version=\"1.5r1\">\n");
			headerB.append("\t<SIF_Event>\n");
			headerB.append("\t\t<SIF_Header>\n");
			headerB.append("\t\t\t<SIF_MsgId>" + padString(msgid,32) + "</SIF_MsgId>\n");
			// msgID is set here, but deleteRecord neither stamps history rows nor updates
			// selastmessageid.
			msgID = padString(msgid,32);
			headerB.append("\t\t\t<SIF_Date>" + todayID + "</SIF_Date>\n");
			headerB.append("\t\t\t<SIF_Time Zone=\"UTC-08:00\">" + timeS + "</SIF_Time>\n");
			headerB.append("\t\t\t<SIF_SourceId>Specialed_" + districtNumber + "</SIF_SourceId>\n");
			headerB.append("\t\t</SIF_Header>\n");
			headerB.append("\t\t<SIF_ObjectData>\n");
			headerB.append("\t\t\t<SIF_EventObject ObjectName=\"SERRequestAtomizedDataSet\" Action=\"Add\">\n");
			headerB.append("\t\t\t\t<SERRequestAtomizedDataSet xmlns=\"http://doe.state.la.us/SERRequestAtomizedDataSet.xsd\">\n");
			headerB.append("\t\t\t\t\t<SERRequestAtomized SponsorCode=\""+districtNumber+"\" BirthDate=\""+birthdate+"\" StateIDNumber=\""+makeString(demoRS.getString("sestateuid"))+"\">\n");
			headerB.append("\t\t\t\t\t\t<Student Action=\"Delete\">\n");
			headerB.append("\t\t\t\t\t\t\t<StateIDNumber>"+makeString(demoRS.getString("sestateuid"))+"</StateIDNumber>\n");
			headerB.append("\t\t\t\t\t\t\t<LegacyStateIDNumber>"+makeString(demoRS.getString("sestateidnum"))+"</LegacyStateIDNumber>\n");
			String sefname = replaceIllegalCharacters(makeString(demoRS.getString("sefname")));
			String semidname = replaceIllegalCharacters(makeString(demoRS.getString("semidname")));
			String selname = replaceIllegalCharacters(makeString(demoRS.getString("selname")));
			String District = replaceIllegalCharacters(makeString(demoRS.getString("sedistrict")));
			headerB.append("\t\t\t\t\t\t\t<FirstName>"+sefname+"</FirstName>\n");
			headerB.append("\t\t\t\t\t\t\t<MiddleName>"+semidname+"</MiddleName>\n");
			headerB.append("\t\t\t\t\t\t\t<LastName>"+selname+"</LastName>\n");
			headerB.append("\t\t\t\t\t\t\t<Suffix>"+makeString(demoRS.getString("sesuffix"))+"</Suffix>\n");
			headerB.append("\t\t\t\t\t\t\t<BirthDate>"+birthdate+"</BirthDate>\n");
			
			// sesethnic holds six Y/N flags. When it is empty, they are derived from the digit
			// codes in seethnic.
			String ethCodes = makeString(demoRS.getString("sesethnic"));
			System.out.println("2ethCodes = " + ethCodes);
			if (ethCodes.equals("")) {
				String ethnic = makeString(demoRS.getString("seethnic"));
				ethCodes = convertSEthnicCodes(ethnic);
			}

			// addEthnicCodes reads six positions, so a stored sesethnic shorter than six
			// characters throws there and the method returns an empty string.
			headerB.append(addEthnicCodes(ethCodes, makeString(demoRS.getString("seethnic"))));

			headerB.append("\t\t\t\t\t\t\t<Gender>"+makeString(demoRS.getString("segender"))+"</Gender>\n");
			headerB.append("\t\t\t\t\t\t\t<DominantLanguageCode>"+makeString(demoRS.getString("sedomhomelangcode"))+"</DominantLanguageCode>\n");
			// Grade resolution: "00" is sent as "25". "-1" falls back to securgrade, or to "20"
			// when that is empty. The resolved value overwrites the currGrade field.
			if (currGrade.equals("00")) {
				currGrade = "25";
			}
			
			if (currGrade.equals("-1")) {
				
				if (iepGrade.equals("")) {
					
					currGrade = "20";
					
				} else {
					
					currGrade = iepGrade;
					
				}
				
			}
			
			String tempGrade = currGrade; 
			
			// Only the emitted copy becomes "T9" when isInCodeStore reports the student; currGrade
			// keeps "09" or "9".
			if (currGrade.equals("09") || currGrade.equals("9")){
				
				isInCodeStore inSpec = new isInCodeStore((new Date()), con, District,
					"SPEC", "'TRA'", individualsidno);
				
				if (inSpec.isInCodeStore(individualsidno)) {
					
					tempGrade = "T9";
					
				}
				
			}
			headerB.append("\t\t\t\t\t\t\t<CurrentGradeCode>"+ tempGrade +"</CurrentGradeCode>\n" +
					"\t\t\t\t\t\t\t<IepAuthoritySsn>"+ iepssn +"</IepAuthoritySsn>\n");
			// The Student block ends without a newline; createFooter starts with one.
			headerB.append("\t\t\t\t\t\t</Student>");
			
			headerS = headerB.toString();
			
			headerS += createFooter();

			return headerS;

		} catch (Exception e) {

			e.printStackTrace();

			return "";

		}

	}
	
	/**
	 * Builds messages for every student that has pending history rows. Pending means the
	 * acknowledge status is neither S nor W and the group is set. No XML declaration is prepended,
	 * and the result is all messages concatenated.
	 */
	public String getSidnosForRetransmission() {
		
		xmldata = new StringBuffer("");
		
		FileOutputStream fos = null;
		
		try {
			
			// A failure to open the log file is only printed; the build continues.
			if (cronjob) {
				
				fos = new FileOutputStream("jspedCron.txt");
				
			} else {
				
				fos = new FileOutputStream("C:\\jspedCron.txt");
				
			}
			
			ps = new PrintStream(fos);
			
		} catch (Exception ioe) {
			
			System.out.println("studentMasterCompare.exSpedQuery() file creation Exception: " + ioe);
			
		}
		
		try {

			String selectHistoryS = "SELECT distinct sesidno from specialedhistory " +
					"WHERE seacknowledgestatus!='S' and seacknowledgestatus!='W' and segroup!='' ";

			if (DEBUG) {
			
				System.out.println("selectSidnos: " +selectHistoryS);
				
			}
			
			ResultSet historyRs = dlink.executeQuery(selectHistoryS, false);
			
			HashMap studentMap = new HashMap();
			
			HashMap changetimeMap = new HashMap();
			
			HashMap timeMap = new HashMap();
			
			Vector actioncodeV = new Vector(1,1);
			
			Vector fieldCodeV = new Vector(1,1);
			
			Vector fieldV = new Vector(1,1);
			
			String sidnoS = "";
			
			String modifieddateS = "";
			
			if ((historyRs != null) && (historyRs.first())) {
				
				// first() tests for at least one row, and beforeFirst() rewinds so the while loop
				// also visits that first row. The scroll-insensitive result sets from runQuery
				// allow this.
				historyRs.beforeFirst();
				
				while (historyRs.next()) {
					
					if (DEBUG) {
						
						System.out.println("sidno found: " +sidnoS);
						
					}
					
					timeMap = new HashMap();
					
					sidnoS = makeString(historyRs.getString("sesidno"));
					
					// Downstream lookups read individualsidno, so it must be set before
					// getTransmissionTimes runs.
					individualsidno = sidnoS;
					
					getTransmissionTimes(sidnoS);
					
					studentMap.put(sidnoS,timeMap);
					
				}  
				
			}

			return this.xmldata.toString();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return "";

	}

	/**
	 * Builds messages for one given student, making that student the current individualsidno.
	 * Output has no XML declaration.
	 */
	public String getTransmissionForSidno(String sidno, boolean replaceStudentGroupB) {
		
		xmldata = new StringBuffer("");
			
		FileOutputStream fos = null;
		
		try {
			
			if (cronjob) {
				
				fos = new FileOutputStream("jspedCron.txt");
				
			} else {
				
				fos = new FileOutputStream("C:\\jspedCron.txt");
				
			}
			
			ps = new PrintStream(fos);
			
		} catch (Exception ioe) {
			
			System.out.println("studentMasterCompare.exSpedQuery() file creation Exception: " + ioe);
			
		}
		
		try {
			
			HashMap studentMap = new HashMap();
			
			HashMap changetimeMap = new HashMap();
			
			HashMap timeMap = new HashMap();
			
			Vector actioncodeV = new Vector(1,1);
			
			Vector fieldCodeV = new Vector(1,1);
			
			Vector fieldV = new Vector(1,1);
			
			String sidnoS = "";
			
			String modifieddateS = "";
			
			timeMap = new HashMap();
					
			sidnoS = sidno;
			
			individualsidno = sidnoS;
			
			getTransmissionTimes(sidnoS);
			
			studentMap.put(sidnoS,timeMap);
			
			return this.xmldata.toString();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return "";

	}

	/**
	 * For each distinct pending change date in ascending order, emits a change header, the
	 * ParentGuardian group for that date, and a footer. The 1-based row number becomes the message
	 * id suffix, so three dates built in the same second still get ids ending 1, 2 and 3 before
	 * padding.
	 */
	private void getTransmissionTimesHeaders(String sidno) {
		
		try {
						
			String selectDatesS = "SELECT distinct sedateofchange from specialedhistory WHERE " +
					"sesidno=?" + " and segroup!='' and " +
					"seacknowledgestatus!='S' and seacknowledgestatus!='W' ";

			selectDatesS += " ORDER BY sedateofchange ASC";

			if (DEBUG) { 

				System.out.println("\tselectTimes: " + selectDatesS);
				
			}
			
			ResultSet datesRs = runQuery(selectDatesS, sidno.trim());
			
			if (datesRs.first()) {
				
				datesRs.beforeFirst();
				
				while (datesRs.next()) {

					String header = createChangeHeader(sidno, datesRs.getRow());
					
					xmldata.append(header);
										
					String dateofchangeS = makeString(datesRs.getString("sedateofchange"));

					if (DEBUG) {

						System.out.println("\tdate found: " +dateofchangeS);
						
					}
					
					getGroupXML(dateofchangeS, sidno, "ParentGuardian");
					
					xmldata.append(createFooter());
					
				}
				
			} else {
				
				// With no pending dates, one message is still produced for today's date in
				// yyyy-MM-dd form. The ParentGuardian lookup then only finds rows recorded under
				// today's date.
				String header = createChangeHeader(sidno, 1);
				
				xmldata.append(header);
				
				Date newDate = new Date();
				
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				
				String newDateStr = sdf.format(newDate);

				String dateofchangeS = makeString(newDateStr);

				if (DEBUG) {

					System.out.println("\tdate found: " +dateofchangeS);
					
				}
				
				getGroupXML(dateofchangeS, sidno, "ParentGuardian");
				
				xmldata.append(createFooter());
				
			}
			
			return;
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

		return;

	}

	/**
	 * Same date walk as getTransmissionTimesHeaders, but it uses the full header and every group
	 * except Student and ParentGuardian, which the header already covers.
	 */
	private void getTransmissionTimes(String sidno) {
		
		try {
						
			String selectDatesS = "SELECT distinct sedateofchange from specialedhistory WHERE " +
					"sesidno=?" + " and segroup!='' and " +
					"seacknowledgestatus!='S' and seacknowledgestatus!='W' ";

			selectDatesS += " ORDER BY sedateofchange ASC";

			if (DEBUG) { 

				System.out.println("\tselectTimes: " + selectDatesS);
				
			}
			
			ResultSet datesRs = runQuery(selectDatesS, sidno.trim());
			
			if ((datesRs != null) && (datesRs.first())) {
				
				datesRs.beforeFirst();
				
				while (datesRs.next()) {

					String header = createHeader(sidno, datesRs.getRow());
					
					xmldata.append(header);
										
					String dateofchangeS = makeString(datesRs.getString("sedateofchange"));

					if (DEBUG) {

						System.out.println("\tdate found: " +dateofchangeS);
						
					}
					
					getSERGroups(dateofchangeS, sidno);
					
					xmldata.append(createFooter());
					
				}
				
			} else {
				
				// With no pending dates, the message holds just the header's Student NoChange and
				// ParentGuardian blocks.
				String header = createHeader(sidno, 1);
				
				xmldata.append(header);
				
				xmldata.append(createFooter());
				
			}
			
			return;
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

		return;

	}
	
	/**
	 * Lists the groups changed on one date in sesergrouporder. Student and ParentGuardian are
	 * excluded because the header builders write them. DISTINCT covers the order column too, so
	 * one group stored with two different orders is visited twice.
	 */
	private void getSERGroups(String modifieddate, String sidno) {
		
		try {

			String selectSERGroupsS = "SELECT DISTINCT segroup,sesergrouporder from specialedhistory WHERE " +
					"segroup!='' and sesidno=? and seacknowledgestatus!='S' and seacknowledgestatus!='W' " +
							"and sedateofchange=? " +
									"and segroup != 'Student' " +
									"and segroup != 'ParentGuardian' ";
			
			selectSERGroupsS += " ORDER BY sesergrouporder";

			ResultSet sergroupRS = runQuery(selectSERGroupsS, sidno.trim(), modifieddate.trim());
			
			if (DEBUG) {
				
				System.out.println("\t\tSERGroup Query: " + selectSERGroupsS);
				
			}
			
			if ((sergroupRS != null) && (sergroupRS.first())) {
				
				sergroupRS.beforeFirst();
				
				while (sergroupRS.next()) {
					
					String sergroupS = makeString(sergroupRS.getString("segroup")); 
					
					getActionCodeGroups(modifieddate, sidno, sergroupS);
					
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}

	/**
	 * Same as getSERGroups, but restricted to one named group; generateHeader uses it for
	 * ParentGuardian.
	 */
	private void getGroupXML(String modifieddate, String sidno, String group) {
		
		try {

			String selectSERGroupsS = "SELECT DISTINCT segroup,sesergrouporder from specialedhistory WHERE " +
					"segroup!='' and sesidno=? and seacknowledgestatus!='S' and seacknowledgestatus!='W' " +
							"and sedateofchange=? " +
									"and segroup = ? ";
			
			selectSERGroupsS += " ORDER BY sesergrouporder";

			ResultSet sergroupRS = runQuery(selectSERGroupsS, sidno.trim(), modifieddate.trim(), group);
			
			if (DEBUG) {
				
				System.out.println("\t\tSERGroup Query: " + selectSERGroupsS);
				
			}
			
			if ((sergroupRS != null) && (sergroupRS.first())) {
				
				sergroupRS.beforeFirst();
				
				while (sergroupRS.next()) {
					
					String sergroupS = makeString(sergroupRS.getString("segroup")); 
					
					getActionCodeGroups(modifieddate, sidno, sergroupS);
					
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}

	/**
	 * Lists the PAMS groups of one SER group on a date and hands each one, with the action code,
	 * to getFieldsPerGroup. This query does not filter by action.
	 */
	private void getPamsGroups(String modifieddate, String sidno, String sergroupS, String actioncode) {
		
		try {

			String selectGroupsS = "SELECT DISTINCT sepamsgroup from specialedhistory WHERE " +
					"segroup!='' and sesidno=? and "+
					"sedateofchange=? and seacknowledgestatus!='S' and seacknowledgestatus!='W' and " +
					"segroup=?";
			
			System.out.println("getPamsGroups: check for more changes made today to add to transmission");
			
			System.out.println(selectGroupsS);

			if (DEBUG) {
				
				System.out.println("\t\tPamsGroup Query: " + selectGroupsS);
				
			}
			
			ResultSet groupsRs = runQuery(selectGroupsS, sidno.trim(), modifieddate.trim(), sergroupS);
			
			if ((groupsRs != null) && (groupsRs.first())) {
				
				groupsRs.beforeFirst();
				
				while (groupsRs.next()) {
					
					String pamsgroupS = makeString(groupsRs.getString("sepamsgroup"));
					
					getFieldsPerGroup(pamsgroupS, sergroupS, modifieddate, sidno, actioncode);
					
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}

	/**
	 * Lists the distinct actions recorded for the student on that date across all groups, not just
	 * the given group. Each action is tried for the group, and getFieldsPerGroup emits nothing
	 * when no row matches that combination. For example, a date holding both A and C rows tries
	 * both, even if this group only has C rows.
	 */
	private void getActionCodeGroups(String dateofchange, String sidno, String sergroup) {
		
		try {

			String selectActionCodesS = "SELECT distinct seactionperformed from specialedhistory WHERE " +
					"sesidno=?" + " and segroup!='' and seacknowledgestatus!='S' and seacknowledgestatus!='W' " +
					"and sedateofchange=?";
			

			System.out.println("getActionCodeGroups: check for more changes made today to add to transmission");
			
			System.out.println(selectActionCodesS);

			if (DEBUG) {
				
				System.out.println("\tselectAction: " + selectActionCodesS);
				
			}
			
			ResultSet actioncodesRs = runQuery(selectActionCodesS, sidno.trim(), dateofchange);
			
			if ((actioncodesRs != null) && (actioncodesRs.first())) {
				
				actioncodesRs.beforeFirst();
				
				while (actioncodesRs.next()) {
					
					String actioncode = makeString(actioncodesRs.getString("seactionperformed"));
					
					getPamsGroups(dateofchange, sidno, sergroup, actioncode);
					
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}
	
	/**
	 * Returns the newValue of the last change record whose field equals the name exactly, or an
	 * empty string when none matches. A null change list throws, is caught, and also yields an
	 * empty string.
	 */
	private String getStringFieldValue(String field) {
		
		String value = "";
		
		try {
			
			for(int i =0;i < studentV.size(); i++) {
				
				seStudentSave temp = (seStudentSave) studentV.elementAt(i);

				if (temp.field.equals(field)) {
					
					value = temp.newValue;
					
					System.out.println("Value for "+field +" retrieved from studentV");
					
				}

			}
			
			return value;
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * Emits one SER group element for a single combination of PAMS group, date and action. Field
	 * rows become child elements, the current record supplies attributes and the missing children,
	 * and every row read is stamped with msgID. Nothing is appended when no row matches.
	 */
	private void getFieldsPerGroup(String pamsgroup, String sergroupS, String modifieddate,
			String sidno, String actioncode) {
		
		StringBuffer tempxmlB = new StringBuffer("");
		
		StringBuffer primaryexceptionB = new StringBuffer("");
		
		seXMLOrderComparator sorter = new seXMLOrderComparator(); 
        
		// Child elements are keyed by SER element name and ordered by the comparator. The
		// comparator is told the group before any entry is added. One key holds one element,
		// except for the repeatable codes, whose entries are concatenated.
		TreeMap fieldSortedMap =  new TreeMap(sorter);
        
        sorter.setSERGroup(sergroupS);
		
		// Names of the elements that changed; used for the PreReferralActivity action choice and
		// passed to completeXMLGroup so those elements are not added twice.
		Vector tempsifgroupV = new Vector(1,1);
		
		Vector fieldV = new Vector(1,1);
		
		Vector fielddataV = new Vector(1,1);
		
		try {
			
			String selectFieldsS = "SELECT seifspkey,recnum,sefield,senewvalue,seorigvalue," +
					"seserfield,seserfieldorder,seattributevalue from specialedhistory WHERE " +
					"sepamsgroup!='' and " +
					"segroup!='' and sesidno=? and " +
					"sedateofchange=? and " +
					"sepamsgroup=? and segroup=?" +
					" and seactionperformed=? and " +
					"seacknowledgestatus!='S' and seacknowledgestatus!='W'  ";
			selectFieldsS += "ORDER BY seserfieldorder";

			if (DEBUG) {
				
				System.out.println("\t\t\tselectFieldsS: " + selectFieldsS);
				
			}

			System.out.println("selectFieldS:" + selectFieldsS);
			
			ResultSet fieldsRs = runQuery(selectFieldsS, sidno.trim(), modifieddate.trim(),
					pamsgroup.trim(), sergroupS.trim(), actioncode);
			
			String origscreencode = "";
			
			String origcritcode = "";
			
			if ((fieldsRs != null) && (fieldsRs.first())) {
				
				// Stored single-letter actions are expanded; any other code is used unchanged as
				// the Action attribute text.
				if (actioncode.equals("A")) {
					
					actioncode = "Add";
					
				} else if (actioncode.equals("C")) {
					
					actioncode = "Change";
					
				} else if (actioncode.equals("D")) {
					
					actioncode = "Delete";
					
				}
				
				fieldsRs.beforeFirst();
				
				String seifspkey = "";
				
				String seattrval = "";
				
				while (fieldsRs.next()) {
					
					String recnum = makeString(fieldsRs.getString("recnum"));
					
					// The row is stamped with the current msgID as soon as it is read, before its
					// XML is built. It therefore stays linked to this message even if a later step
					// throws.
					updateHistoryTable(recnum, sidno);
			
					String serfield = makeString(fieldsRs.getString("seserfield"));
			
					String senewvalue = makeString(fieldsRs.getString("senewvalue"));
			
					String seorigvalue = makeString(fieldsRs.getString("seorigvalue"));
					
					String sefield = makeString(fieldsRs.getString("sefield"));
							
					seifspkey = makeString(fieldsRs.getString("seifspkey"));
					
					seattrval = makeString(fieldsRs.getString("seattributevalue"));

					String isachild = "";
					
					if (serfield.equals("ReasonCode")) {
						
						isachild = "Y";
						
					}
					
					// Date elements are normalized to yyyyMMdd. A blank or unparsable value
					// becomes an empty string.
					if (serfield.indexOf("Date") != -1) {
						senewvalue = checkDateStr(senewvalue);
						seorigvalue = checkDateStr(seorigvalue);
					}
					
					if (DEBUG) {
						
						System.out.println("\t\t\tnewValueS: " +senewvalue.trim());
						System.out.println("\t\t\torigvalue: " +seorigvalue.trim());
						System.out.println("\t\t\tserfield: " +serfield.trim());
						System.out.println("\t\t\tfield: " +sefield.trim());
						System.out.println("\t\t\tisachild: " +isachild);
						
					}
					
					fielddataV.add(senewvalue.trim());
					fielddataV.add(seorigvalue.trim());
					fielddataV.add(serfield.trim());
					fielddataV.add(sefield.trim());
					fielddataV.add(isachild);
					
					// For repeatable detail codes, each new row is prepended to the existing
					// entry. Rows A then B therefore appear in the output as B then A, each
					// wrapped in its own element with the group's action.
					if (serfield.equals("ExceptionalityDetailCode") &&
							sergroupS.equals("ReevaluationPrimaryExceptionality")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<ReevaluationPrimaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</ReevaluationPrimaryExceptionalityDetail>"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<ReevaluationPrimaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</ReevaluationPrimaryExceptionalityDetail>");
							
						}
						
					} else if (serfield.equals("ExceptionalityDetailCode") &&
							sergroupS.equals("ReevaluationSecondaryExceptionality")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<ReevaluationSecondaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</ReevaluationSecondaryExceptionalityDetail>"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<ReevaluationSecondaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</ReevaluationSecondaryExceptionalityDetail>");
							
						}
						
					} else if (serfield.equals("ExceptionalityDetailCode") &&
							sergroupS.equals("InitialEvaluationPrimaryExceptionality")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<PrimaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</PrimaryExceptionalityDetail>"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<PrimaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</PrimaryExceptionalityDetail>");
							
						}
						
					} else if (serfield.equals("ExceptionalityDetailCode") &&
							sergroupS.equals("InitialEvaluationSecondaryExceptionality")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<SecondaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</SecondaryExceptionalityDetail>"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<SecondaryExceptionalityDetail " +
									"Action=\"" + actioncode + "\">\n" +
									"\t\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</SecondaryExceptionalityDetail>");
							
						}
						
					} else if (serfield.equals("ExceptionalityCode")) {	
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">");
							
						}
						
					} else if (serfield.equals("ImpairmentCode")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">");
							
						}
						
					} else if (serfield.equals("ReasonCode")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempaction = actioncode.equals("Change")? "Add": actioncode;
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<PreReferralReason Action=\""+ tempaction +
									"\">\n\t\t\t\t\t\t\t\t<" 
									+serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</PreReferralReason>"+ tempxmlS);
							
						} else {
						
							String tempaction = actioncode.equals("Change")? "Add": actioncode;
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<PreReferralReason Action=\""+ tempaction +
									"\">\n\t\t\t\t\t\t\t\t<" 
									+serfield+">"+senewvalue+"</" +serfield+">\n\t"+
									"\t\t\t\t\t\t</PreReferralReason>");
							
						}
												
					} else if (serfield.equals("ParticipantCode")) {
						
						if (fieldSortedMap.get(serfield) != null) {
							
							String tempxmlS = (String)fieldSortedMap.get(serfield);
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">"+ tempxmlS);
							
						} else {
						
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +serfield+">"+senewvalue+"</" +serfield+">");
							
						}
						
					} else if (sergroupS.equals("Student")) {
						
						System.out.println(serfield + "," + "\n\t\t\t\t\t\t\t<" + serfield + ">" +
								replaceIllegalCharacters(senewvalue) + "</" + serfield + ">");
						
						fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" + serfield + ">" +
								replaceIllegalCharacters(senewvalue) + "</" + serfield + ">");
						
					} else {
						
						// For Flag elements, Y becomes true and N or an empty value becomes false;
						// any other value is sent unchanged.
						if (serfield.trim().indexOf("Flag") != -1) {
							
							if (senewvalue.trim().equals("Y")) {
															
								senewvalue = "true";
								
							} else if ((senewvalue.trim().equals("N")) || (senewvalue.trim().equals(""))) {
							
								senewvalue = "false";
															
							}
							
						}
						
						// Any value other than Y becomes false. The field is updated too, so the
						// completeXMLGroup call for this same group sees the new setting.
						if (serfield.trim().equals("WaiveReEval")) {
							
							if (senewvalue.trim().equals("Y")) {
															
								senewvalue = "true";
								waivereeval = true;
								
							} else {
							
								senewvalue = "false";
								waivereeval = false;
															
							}
							
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +
									serfield+">"+senewvalue+"</" +serfield+">");
							
						} else {
					
							fieldSortedMap.put(serfield, "\n\t\t\t\t\t\t\t<" +
									serfield+">"+senewvalue+"</" +serfield+">");
							
						}
					
					}
					
					// The history column name picks the screening code. Each row rewrites the
					// single ScreeningCode entry, so the last row's code is sent. A column missing
					// from the table yields the text null.
					if(sergroupS.equals("Screening")) {
												
						Hashtable transmitcodes = new Hashtable();
						
						transmitcodes.put("sescreenvisrescode","02");
						
						transmitcodes.put("sescreenassttechrescode","06");
						
						transmitcodes.put("sescreenassttechdate","06");
						
						transmitcodes.put("sescreenhealthdate","03");
						
						transmitcodes.put("sescreenhealthrescode","03");
						
						transmitcodes.put("sescreenheardate","01");
						
						transmitcodes.put("sescreenhearrescode","01");
						
						transmitcodes.put("sescreenmotordate","05");
						
						transmitcodes.put("sescreenmotorrescode","05");
						
						transmitcodes.put("sescreensplangdate","04");
						
						transmitcodes.put("sescreensplangrescode","04");
						
						transmitcodes.put("sescreenvisdate","02");
						
						transmitcodes.put("sescreeneducrescode","07");
						
						transmitcodes.put("scscreeneducdate","07");
						
						transmitcodes.put("sescreensocialrescode","08");
						
						transmitcodes.put("sescreensocialresdate","08");
						
						transmitcodes.put("sescreensensorycode","09");
						
						transmitcodes.put("sescreensensorydate","09");
						
						fieldSortedMap.put("ScreeningCode", "\n\t\t\t\t\t\t\t<" +
								"ScreeningCode>"+transmitcodes.get(sefield.trim())+"</ScreeningCode>");
						
						origscreencode = " OriginalScreeningCode=\"" +
								transmitcodes.get(sefield.trim())+"\"";
						
					}
					
					// Same scheme for eligibility criteria: the last row's column decides the
					// single CriteriaCode entry.
					if(sergroupS.equals("EsypEligibilityCriteriaOutcome")) {
					
						Hashtable criteriacodes = new Hashtable();
						
						  criteriacodes.put("seesypregresrecspeccnt","01");
						  
						  criteriacodes.put("seesypregresrecmetcnt","01");
						  
						  criteriacodes.put("seesypcritptoneflag","02");
						  
						  criteriacodes.put("seesypcritptthreespeccnt","03");
						  
						  criteriacodes.put("seesypcritptthreemetcnt","03");
						  
						  criteriacodes.put("seesypselfinjbehavflag","04");
						  
						  criteriacodes.put("seesyppaidemployflag","05");
						  
						  criteriacodes.put("seesyptransspeccnt","06");
						  
						  criteriacodes.put("seesyptransmetcnt","06");
						  
						  criteriacodes.put("seesypexcessabsspeccnt","07");
						  
						  criteriacodes.put("seesypexcessabsmetcnt","07");
						  
						  criteriacodes.put("seesyplateentryspeccnt","08");
						  
						  criteriacodes.put("seesyplateentrymetcnt","08");
						  
						  criteriacodes.put("seesypextencircspeccnt","09");
						  
						  criteriacodes.put("seesypextencircmetcnt","09");
						
						fieldSortedMap.put("CriteriaCode","\n\t\t\t\t\t\t\t<" +
								"CriteriaCode>"+criteriacodes.get(sefield.trim())+"</CriteriaCode>");
						
						origcritcode = " OriginalCriteriaCode=\"" +
								criteriacodes.get(sefield.trim())+"\"";
						
					}
					
					fieldV.add(fielddataV);
					
					tempsifgroupV.add(serfield.trim());
		
				}
								
				xmldata.append("\n\t\t\t\t\t\t<" + sergroupS);
				
				// only reason codes changed: the activity itself is sent as NoChange
				if (sergroupS.equals("PreReferralActivity")) {
					
					if ((tempsifgroupV.contains("ReasonCode")) && 
							(!tempsifgroupV.contains("SblcEntryDate")) && 
							(!tempsifgroupV.contains("SblcDecisionCode")) && 
							(!tempsifgroupV.contains("SblcDecisionDate")) && 
							(!tempsifgroupV.contains("ImmediatePreReferralReasonCode")) && 
							(!tempsifgroupV.contains("RequestGradeCode")) && 
							(!tempsifgroupV.contains("SurrogateParentNeededFlag")) && 
							(!tempsifgroupV.contains("SurrogateParentNeededEndDate")) && 
							(!tempsifgroupV.contains("TransitionPartCFlag")) && 
							(!tempsifgroupV.contains("TransitionMeetingNoticeReceivedDate")) && 
							(!tempsifgroupV.contains("TransitionMeetingDate"))) {
						
						xmldata.append(" Action=\"NoChange\"");
												
					} else {
						
						if (!actioncode.equals("Add")) {
							
							xmldata.append(" Action=\"Change\"");
							
						} else {
							
							xmldata.append(" Action=\""+ actioncode +"\"");
							
						}
						
					}
					
				} else {
				
					xmldata.append(" Action=\""+ actioncode +"\"");
					
				}
				
				// Applies to group names that contain Reevaluation and are longer than 13
				// characters, such as ReevaluationPrimaryExceptionality. The date comes from
				// seattributevalue of the last row read.
				if ((sergroupS.indexOf("Reevaluation") != -1) && (sergroupS.length() > 13)) {
					System.out.println("reeval>13 group: " +sergroupS+"  seattrval: "+seattrval);
					
					xmldata.append(" ReevaluationPermissionRequestStartDate=\"" + checkDateStr(seattrval)+ "\"");
					
				} else if ((sergroupS.indexOf("TransitionAgency") != -1) || 
						(sergroupS.indexOf("TransitionRecreation") != -1)) {
					
						xmldata.append(" PostSchoolTransitionTypeCode=\"" + seattrval + "\"");
						
				}
				
				// Attribute source by action. For a change, non-Ifsp groups take the stored
				// history attributes and Ifsp groups take original values. For Add or Delete, only
				// the listed groups get current attributes, and Ifsp groups always go through
				// getIFSPAttributes with the key of the last row.
				if ((!actioncode.equals("Add")) && (!actioncode.equals("Delete"))) {
				
					if (sergroupS.indexOf("Ifsp") == -1) {
						xmldata.append(getAttributesFromDB(pamsgroup, sergroupS, modifieddate));
					}
				
					else {
						
						xmldata.append(getIFSPAttributes(seifspkey, sergroupS, actioncode));
						
					}

				} else if (sergroupS.indexOf("Ifsp") == -1){

					System.out.println("Get non-add ATTRIBUTES.");
					
					if ((sergroupS.equals("ServiceProvider")) ||
							(sergroupS.equals("EsypEligibilityCriteriaOutcome")) ||
							(sergroupS.equals("EsypService")) ||
							(sergroupS.equals("EsypServiceProvider")) ||
							(sergroupS.equals("EsypServiceSetting")) ||
							(sergroupS.equals("PostSchoolTransition"))){
						
						System.out.println("Get non original ATTRIBUTES.");
						
						xmldata.append(getNonOriginalAttributesFromDB(pamsgroup, sergroupS, modifieddate));
					
					}
				} else {
					
					xmldata.append(getIFSPAttributes(seifspkey, sergroupS, actioncode));
					
				}
				
				xmldata.append(">");
				
				// Non-exceptionality groups are filled out with the unchanged elements of the
				// current record. Exceptionality groups carry only the codes that changed.
				if (sergroupS.indexOf("Exceptionality") == -1) {
				
					fieldSortedMap = completeXMLGroup(pamsgroup, sergroupS, individualsidno, tempsifgroupV, fieldSortedMap,seifspkey);
				
				}
				
					// Keys and values of a TreeMap iterate in the same comparator order; only the
					// values are used.
					Iterator itSMK1 = fieldSortedMap.keySet().iterator();
					
					Iterator itSMV1 = fieldSortedMap.values().iterator();
					
					boolean added = false;
	
					String InitialValue = "";
					
					while (itSMK1.hasNext()) {
						
						itSMK1.next();
										    
					    String itemXML = itSMV1.next().toString();
					    
					    if (DEBUG) {
					    	
					    	System.out.println(itemXML);
					    	
					    }
					    
					    // From the first PreReferralReason entry, the two characters after
					    // "ReasonCode>" are taken. An entry containing <ReasonCode>12</ReasonCode>
					    // gives 12.
					    if ((itemXML.contains("<PreReferralReason")) && !added) {
						    
						    int count = 0;
						    
						    String temp = itemXML;
						    
						    System.out.println(" found the new line: " + temp);
						    
						    if (temp.contains("ReasonCode>")) {
						    
							    int start = temp.indexOf("ReasonCode>",0)+11;
							    
							    InitialValue = temp.substring(start,start+2);
							    
						    }
					    
					    }
					    
					    // For an Add, the first reason is also sent as
					    // InitialPreReferralReasonCode, unless it is blank or "00". The first
					    // PreReferralReason block is always cut off. The closing tag is 20
					    // characters long, so substring(index + 20) starts just after it. When 5
					    // or fewer characters remain past the tag, the whole entry is dropped.
					    if ((itemXML.contains("<PreReferralReason")) && !added && 
					    		sergroupS.equals("PreReferralActivity") && actioncode.equals("Add")) {
					    
						    added = true;
						    
						    if ((InitialValue.equals("")) || (InitialValue.equals("00")) 
						    		|| (InitialValue == null)) {
					    
						    	added = false;
						    
						    } else {
												    	    
						    	xmldata.append("\n\t\t\t\t\t\t\t<" + "InitialPreReferralReasonCode>"+InitialValue+"</InitialPreReferralReasonCode>");
						    
						    }
					    
						    int nextStart = 0;
						    
						    int stop = 0;
						    
						    nextStart = itemXML.indexOf("</PreReferralReason>",0);
						    
						    nextStart += 19;
						    
						    stop = nextStart + 5;
						    
						    if (itemXML.length() > stop) {
						    
						    	itemXML = itemXML.substring(nextStart + 1);
						    
						    } else {
						    
						    	itemXML = "";
						    
						    }
						    
					    }
					    
					    xmldata.append(itemXML);
					    
					}
				
				xmldata.append("\n\t\t\t\t\t\t</" + sergroupS + ">");
				
			}


		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return;
		
	}

	/**
	 * Links one history row to the message that carries it by writing msgID into semessageid.
	 */
	private void updateHistoryTable(String recnum, String sidno) {
		
		String insertHist = "";
		
		try {
			
			insertHist = "UPDATE specialedhistory SET semessageid=? WHERE recnum=? and sesidno=?";
			
			System.out.println("updateHist messageid: "+ insertHist);
			
			runUpdate(insertHist, msgID, recnum, sidno);
			
		} catch (Exception e) {

			e.printStackTrace();
			
		}

		return;
	}
	  
	/**
	 * Records the message id on the student's specialed row or rows. The update is narrowed to one
	 * referral when refernum is not "0".
	 */
	private void updateLastMsgID(String msgid, String sidno) {
		
		String lastmsgID = "";
		
		try {
			
			String insertMsgID = "UPDATE specialed SET selastmessageid=? WHERE sesidno=?";
			
			Vector msgParams = new Vector(1,1);
			msgParams.add(msgid);
			msgParams.add(sidno);
			
			if (!this.refernum.equals("0")) {
				
				insertMsgID += " and serefernum = ?";
				msgParams.add(refernum);
				
			}
			System.out.println("updateLastMsgID: "+ insertMsgID);

			
			runUpdate(insertMsgID, msgParams.toArray());
			
		} catch (Exception e) {

			e.printStackTrace();
			
		}

		return;
	}

	/**
	 * A value containing "/" is read as MM/dd/yyyy, otherwise as yyyy-MM-dd, and the result is
	 * written as yyyyMMdd. Parsing reads only the leading pattern, so a trailing time part is
	 * ignored. Blank, null or unparsable input returns an empty string.
	 */
	private String checkDateStr(String st) {
		
		 SimpleDateFormat displayformat = new SimpleDateFormat("MM/dd/yyyy");
		 
		 SimpleDateFormat sqlformat = new SimpleDateFormat("yyyy-MM-dd");
		 
		 SimpleDateFormat xmlformat = new SimpleDateFormat("yyyyMMdd");
		 
		 try {
			 
			 String s = st;
			 
			 s = s.trim();
			 
			 if ((s == null) || (s.equals(""))) {
			 
				 return "";
					
			 } else {
				
				 Date temp = null;
				 
				 if (s.indexOf("/") != -1) {
						
					 temp = displayformat.parse(s);
				 
				 } else {
					
					 temp = sqlformat.parse(s);
				 
				 }
				 
				 
				 return xmlformat.format(temp);
				
			 }
			 
		 } catch (Exception e) {
			 
			 e.printStackTrace();
			 
		 }

		 return "";

	}

	/**
	 * Reads the four name/value attribute pairs of the first matching history row. Names
	 * containing Original are skipped. An empty name among the rest ends the list. An empty value
	 * is filled from the current record through getNullAttributeValue.
	 */
	private String getNonOriginalAttributesFromDB(String pamsgroup, String group, String modifieddate) {
		
				
		StringBuffer attr = new StringBuffer("");
		
		try {
			
			String selectHist = "SELECT attribute1name, attribute1value, attribute2name, attribute2value, " +
					"attribute3name, attribute3value, attribute4name, attribute4value " +
					"FROM  specialedhistory " +
					"WHERE sepamsgroup='" + pamsgroup + "' and " +
					"segroup='"+group+"' and sedateofchange='" +modifieddate.trim()+"' and sesidno=?";
				
			ResultSet attrRS = runQuery(selectHist, individualsidno.trim());
			
			if ((attrRS == null) || (!attrRS.first())) {
								
				return "";				
				
			}
				
			String attr1name = makeString(attrRS.getString("attribute1name"));
			
			String attr1value = makeString(attrRS.getString("attribute1value"));

			String attr2name = makeString(attrRS.getString("attribute2name"));
		
			String attr2value = makeString(attrRS.getString("attribute2value"));

			String attr3name = makeString(attrRS.getString("attribute3name"));
		
			String attr3value = makeString(attrRS.getString("attribute3value"));
			
			String attr4name = makeString(attrRS.getString("attribute4name"));
		
			String attr4value = makeString(attrRS.getString("attribute4value"));

			
				if (attr1name.indexOf("Original") == -1) {
					
					if (attr1name.equals("")) {
					
						return attr.toString();
					
					}
				
					if (attr1name.indexOf("Date") != -1) {
						attr1value = checkDateStr(attr1value);
					}
				
					if (attr1value.equals("")) {
					
						attr.append(getNullAttributeValue(pamsgroup, group, attr1name, individualsidno));
					
					} else {
					
						attr.append(" " + attr1name + "=\"" + attr1value + "\"");
					
					}
				}
			
				if (attr2name.indexOf("Original") == -1) {
					
					if (attr2name.equals("")) {
					
						return attr.toString();
					
					}
				
					if (attr2name.indexOf("Date") != -1) {
						attr2value = checkDateStr(attr2value);
					}
				
					if (attr2value.equals("")) {
					
						attr.append(getNullAttributeValue(pamsgroup, group, attr2name, individualsidno));
					
					} else {
					
						attr.append(" " + attr2name + "=\"" + attr2value + "\"");
					
					}
				}
			
				if (attr3name.indexOf("Original") == -1) {
					
					if (attr3name.equals("")) {
					
						return attr.toString();
					
					}
				
					if (attr3name.indexOf("Date") != -1) {
						attr3value = checkDateStr(attr3value);
					}
				
					if (attr3value.equals("")) {
					
						attr.append(getNullAttributeValue(pamsgroup, group, attr3name, individualsidno));
					
					} else {
					
						attr.append(" " + attr3name + "=\"" + attr3value + "\"");
					
					}
				}
			
				if (attr4name.indexOf("Original") == -1) {
					
					if (attr4name.equals("")) {
					
						return attr.toString();
					
					}
				
					if (attr4name.indexOf("Date") != -1) {
						attr4value = checkDateStr(attr4value);
					}
				
					if (attr4value.equals("")) {
					
						attr.append(getNullAttributeValue(pamsgroup, group, attr4name, individualsidno));
					
					} else {
					
						attr.append(" " + attr4name + "=\"" + attr4value + "\"");
					
					}
				}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		return attr.toString();
		
	}
	
	/**
	 * The IFSP key holds a two-character service code followed by the start date. Both are used to
	 * find the activity date in specialedifsp. A key shorter than two characters throws, which is
	 * caught here and returns an empty string.
	 */
	private String getIFSPAttributes(String ifspkey, String sergroup, String actioncode) {
		
		try {
			
			StringBuffer attrS = new StringBuffer("");
			
			if (sergroup.equals("IfspService")) {
				
				// An added service sends only its activity date. A changed or deleted service also
				// identifies itself by its original service code and start date.
				if (actioncode.equals("Add")) {
					
					String servcode = ifspkey.substring(0,2);
					
					String startdate = ifspkey.substring(2,ifspkey.length());
					
					String spedselect = "SELECT seifspactdate FROM specialedifsp WHERE sesidno=? and " +
								"seifspstartdate=? and " +
								"seifspsrvcode=?";
					
					ResultSet rsSped = runQuery(spedselect, individualsidno.trim(), startdate, servcode);
					
					if ((rsSped != null) && (rsSped.first())) {
						
						attrS.append(" IfspDevelopmentActivityDate=\"" + 
								checkDateStr(rsSped.getString("seifspactdate"))+ "\"");
						
					}
										
				} else {
					
					String servcode = ifspkey.substring(0,2);
					
					String startdate = ifspkey.substring(2,ifspkey.length());
					
					String spedselect = "SELECT seifspactdate FROM specialedifsp WHERE" +
							" sesidno=? and " +
							"seifspstartdate=? and " +
							"seifspsrvcode=?";
					
					ResultSet rsSped = runQuery(spedselect, individualsidno.trim(), startdate, servcode);
					
					if ((rsSped != null) && (rsSped.first())) {
						
						attrS.append(" OriginalServiceCode=\"" + servcode+"\"");
						
						attrS.append(" OriginalStartDate=\"" + checkDateStr(startdate) + "\"");
						
						attrS.append(" IfspDevelopmentActivityDate=\"" + 
								checkDateStr(rsSped.getString("seifspactdate"))+ "\"");
						
					}
															
				}
				
			} else {
			
				// Other Ifsp groups send nothing for an Add. Otherwise they send the current
				// activity date as OriginalActivityDate.
				if (!actioncode.equals("Add")) {
					
					String servcode = ifspkey.substring(0, 2);
					
					String startdate = ifspkey.substring(2, ifspkey.length());
					
					String spedselect = "SELECT seifspactdate FROM specialedifsp WHERE sesidno=?"
							+ " and " + "seifspstartdate=? and "
							+ "seifspsrvcode=?";
					
					ResultSet rsSped = runQuery(spedselect, individualsidno.trim(), startdate, servcode);
					
					if ((rsSped != null) && (rsSped.first())) {
						attrS.append(" OriginalActivityDate=\"" + checkDateStr(rsSped.getString("seifspactdate")) + "\"");
					}
					
				}
			
			}
			
			return attrS.toString();
			
		} catch (Exception e) {

			e.printStackTrace();
			
			return "";

		}

	}

	/**
	 * Like getNonOriginalAttributesFromDB, but every name is kept and an empty value is simply
	 * left out. The exception is SpecialEducationActivity, which emits name="" so the attribute is
	 * still present. An empty first name yields an empty string.
	 */
	private String getAttributesFromDB(String pamsgroup, String group, String modifieddate) {
		
		StringBuffer attr = new StringBuffer("");
		
		try {
			
			String selectHist = "SELECT attribute1name, attribute1value, attribute2name, attribute2value, " +
					"attribute3name, attribute3value, attribute4name, attribute4value FROM  specialedhistory " +
					"WHERE sepamsgroup='" + pamsgroup + "' and " +
					"segroup='"+group+"' and sedateofchange='" +modifieddate.trim()+"' and sesidno=?";
			
			System.out.println("attrString="+selectHist);
			
			ResultSet attrRS = runQuery(selectHist, individualsidno.trim());
			
			if ((attrRS == null) || (!attrRS.first())) {
				
				return "";				
				
			}
				
			String attr1name = makeString(attrRS.getString("attribute1name"));
			
			String attr1value = makeString(attrRS.getString("attribute1value"));

			String attr2name = makeString(attrRS.getString("attribute2name"));
		
			String attr2value = makeString(attrRS.getString("attribute2value"));

			String attr3name = makeString(attrRS.getString("attribute3name"));
		
			String attr3value = makeString(attrRS.getString("attribute3value"));
			
			String attr4name = makeString(attrRS.getString("attribute4name"));
		
			String attr4value = makeString(attrRS.getString("attribute4value"));
			
			if (attr1name.equals("")) {
				
				return "";
			
			}

			if (attr1name.indexOf("Date") != -1) {
				attr1value = checkDateStr(attr1value);
				
			}
			
			if (attr1value.equals("")) {
			
				if (group.equals("SpecialEducationActivity")) {
					
					attr.append(" " + attr1name + "=\"" + attr1value + "\"");
					
				}
			
			} else {
			
				attr.append(" " + attr1name + "=\"" + attr1value + "\"");
			
			}
			
			if (attr2name.equals("")) {
				
				return attr.toString();
			
			}

			if (attr2name.indexOf("Date") != -1) {
				attr2value = checkDateStr(attr2value);
			}
			
			if (attr2value.equals("")) {
			
				if (group.equals("SpecialEducationActivity")) {
					
					attr.append(" " + attr2name + "=\"" + attr2value + "\"");
					
				}
			
			} else {
			
				attr.append(" " + attr2name + "=\"" + attr2value + "\"");
			
			}
			
			if (attr3name.equals("")) {
				
				return attr.toString();
			
			}

			if (attr3name.indexOf("Date") != -1) {
				attr3value = checkDateStr(attr3value);
			}
			
			if (attr3value.equals("")) {
			
				if (group.equals("SpecialEducationActivity")) {
					
					attr.append(" " + attr3name + "=\"" + attr3value + "\"");
					
				}
			
			} else {
			
				attr.append(" " + attr3name + "=\"" + attr3value + "\"");
			
			}
			
			if (attr4name.equals("")) {
				
				return attr.toString();
			
			}
			
			if (attr4name.indexOf("Date") != -1) {
				attr4value = checkDateStr(attr4value);
			}
			
			if (attr4value.equals("")) {
			
				if (group.equals("SpecialEducationActivity")) {
					
					attr.append(" " + attr4name + "=\"" + attr4value + "\"");
					
				}
			
			} else {
			
				attr.append(" " + attr4name + "=\"" + attr4value + "\"");
			
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		return attr.toString();
		
	}

	/**
	 * Builds attributes from the datatab_test mapping instead of history. Attribute-flagged
	 * elements take their value from the current record. Primary-key elements, for a Change, take
	 * Original values: first from the changed rows, then from the current record. groupV and
	 * fieldV are read by the same index, so they must stay parallel.
	 */
	private String getAttributeString(String pamsgroup, String group, Vector groupV, Vector fieldV, String sidno, String actioncode,
			String ifspkey) {
		
		System.out.println( "getAttribute(): Pamsgroup=" + pamsgroup +", group=" + group);
		
		Vector primgroupV = new Vector(1,1);
		
		StringBuffer attributestring = new StringBuffer("");
		
		try {

			String groupvhack = "SELECT sifelement FROM datatab_test " +
					"WHERE siftable='"+group+"'" +
					"and sifpamsgroup='"+pamsgroup+"' and sifprimarykey='Y'";

			// Leaves only the primary-key elements that did not change, so their original value
			// has to come from the current record.
			for(int i=0;i<groupV.size();i++) {

				groupvhack += " and sifelement!='"+(String)groupV.elementAt(i)+"'";

			}

			System.out.println("groupvhack-sql: " +groupvhack);

			ResultSet rsgroupv = dlink.executeQuery(groupvhack,false);
			
			if ((rsgroupv != null) && (rsgroupv.first())) {

				rsgroupv.beforeFirst();

				while (rsgroupv.next()) {

					String primkeyelement = makeString(rsgroupv.getString("sifelement"));

					System.out.println("primkey: "+ primkeyelement);

					primgroupV.add(primkeyelement);

				}

			}

		} catch (Exception e) {
			
			System.out.println("Error finding primary keys for group " +group);

			e.printStackTrace();

		}

		try {
			
			String attributequery = "SELECT sifelement,element,attributeflag,sifprimarykey FROM datatab_test " +
					"WHERE siftable='"+group+"'" +
					"and sifpamsgroup='"+pamsgroup+"' and (attributeflag='Y' or sifprimarykey='Y')";
			
			ResultSet attributeRS = dlink.executeQuery(attributequery,false);
			
			if (DEBUG) {
			
				System.out.println("Attribute Query: " +attributequery);
			
			}
			
			if ((attributeRS != null) && (attributeRS.first())) {

				attributeRS.beforeFirst();

				while (attributeRS.next()) {

					System.out.println("Attribute RS element #"+attributeRS.getRow());

					String attribute = makeString(attributeRS.getString("attributeflag"));

					String element = makeString(attributeRS.getString("element"));

					String sifelement = makeString(attributeRS.getString("sifelement"));

					if (attribute.trim().equals("Y")) {

						if ((!element.equals("")) && (!element.equals("null"))) {

							String spedselect = "";

							Vector spedParams = new Vector(1,1);

							if (element.indexOf("ifsp") != -1) {

								String servcode = ifspkey.substring(0, 2);

								String startdate = ifspkey.substring(2, ifspkey.length());

								spedselect = "SELECT " + element + " FROM specialedifsp WHERE sesidno=?"
										+ " and " + "seifspstartdate=? and "
										+ "seifspsrvcode=?";

								spedParams.add(sidno.trim());
								spedParams.add(startdate);
								spedParams.add(servcode);

							} else {

								spedselect = "SELECT " + element + " FROM specialed WHERE sesidno=?"
										+ " and sedatabase='CURRENT'";

								spedParams.add(sidno.trim());
								
								if (!this.refernum.equals("0")) {
									
									spedselect += " and serefernum=?";
									spedParams.add(refernum);
									
								}
							}
							
							if (DEBUG) {
							
								System.out.println("\tSped Attribute Query: " + spedselect);
								
							}
							
							ResultSet spedRS = runQuery(spedselect, spedParams.toArray());
							
							if ((spedRS != null) && (spedRS.first())) {

								spedRS.beforeFirst();

								spedRS.next();

								String valueS = makeString(spedRS.getString(element));

								if (element.indexOf("date") != -1) {

									valueS = checkDateStr(valueS);

								}

								if ((!valueS.equals("")) && (!valueS.equals("null"))) {

									attributestring.append(" " + sifelement.trim() + "=\"" + valueS.trim() + "\"");

								}
								
								// InstructionalService service groups always carry ServiceCode 21,
								// whatever value was found.
								if ((pamsgroup.indexOf("InstructionalService") != -1) &&
										(group.equals("ServiceProvider") || group.equals("Service"))) {

									attributestring.append(" ServiceCode=\"21\"");

								}

							}

						}
						
					} else {
						
						if (DEBUG) {
							
							System.out.println("Primary Key Attribute Found");
							
						}

						if (actioncode == "Change") {
						
							if (DEBUG) {
								
								System.out.println("Not an ADD action, so adding original attribute");
								
							}
							
							boolean changedvalue = false;

							for(int i=0;i<groupV.size();i++) {

								if ((((String)groupV.elementAt(i)).equals(sifelement))) {

									Vector valuesV = (Vector)fieldV.elementAt(i);

									String elementname = (String)valuesV.elementAt(2);

									String temporigvalue = (String)valuesV.elementAt(1);

									if (DEBUG) {
										
										System.out.println("Original Value: "+temporigvalue);
										
									}

									changedvalue = true;

									attributestring.append(" Original" + sifelement.trim() + "=\"" + temporigvalue.trim() + "\"");

								}

							}

							if(!changedvalue) {

								for(int i=0;i<primgroupV.size();i++) {

									if ((((String)primgroupV.elementAt(i)).equals(sifelement))) {

										String spedlookup = "";

										Vector lookupParams = new Vector(1,1);

										if (!ifspkey.equals("")) {

											String servcode = ifspkey.substring(0, 2);

											String startdate = ifspkey.substring(2, ifspkey.length());

											spedlookup = "SELECT " + element + " FROM specialedifsp WHERE sesidno=?"
													+ " and " + "seifspstartdate=? and "
													+ "seifspsrvcode=?";

											lookupParams.add(sidno.trim());
											lookupParams.add(startdate);
											lookupParams.add(servcode);

										} else {

											spedlookup = "SELECT " + element + " FROM specialed "
											+ "WHERE sedatabase='CURRENT' and sesidno=?";
											lookupParams.add(sidno);
											if (!this.refernum.equals("0")) {
												
												spedlookup += " and serefernum = ?";
												lookupParams.add(this.refernum);
												
											}

										}

										ResultSet rslookup = runQuery(spedlookup, lookupParams.toArray());

										if ((rslookup != null) && (rslookup.first())) {

											rslookup.first();

											String elementvalue = rslookup.getString(element);

											if (element.indexOf("date") != -1) {

												elementvalue = checkDateStr(elementvalue);

											}

											attributestring.append(" Original" + sifelement.trim() + "=\""
													+ elementvalue.trim() + "\"");

										}

									}

								}

							}

						} 
												
					}

				}

			}
			return attributestring.toString();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			return attributestring.toString();
		
		}

	}	

	/**
	 * Resolves one attribute whose stored history value was empty. datatab_test maps the SIF name
	 * to a specialed column. A pending new value for that column in the change list wins;
	 * otherwise the current record's value is used, and an empty value is left out. A specialed
	 * row must exist even when the change list supplies the value.
	 */
	private String getNullAttributeValue(String pamsgroup, String group, String sifelement, String sidno) {
		
		StringBuffer attributestring = new StringBuffer("");
		
		try {
			
			String attributequery = "SELECT sifelement,element,attributeflag,sifprimarykey FROM datatab_test " +
					"WHERE siftable='" + group +"'" +
					"and sifpamsgroup='" + pamsgroup + "' " +
					"and attributeflag='Y' and sifelement='" + sifelement + "'";
			
			ResultSet attributeRS = dlink.executeQuery(attributequery,false);
			
			if (DEBUG) {
			
				System.out.println("Attribute Query: " +attributequery);
			
			}
			
			if ((attributeRS != null) && (attributeRS.first())) {
				
				System.out.println("Attribute RS element #"+attributeRS.getRow());
				
				String element = makeString(attributeRS.getString("element"));

				String spedselect = "SELECT " + element + " FROM specialed WHERE sesidno=?"
						+ " and sedatabase='CURRENT'";
				
				Vector spedParams = new Vector(1,1);
				spedParams.add(sidno.trim());
				
				if (!this.refernum.equals("0")) {
					
					spedselect += " and serefernum = ?";
					spedParams.add(refernum);
					
				}
				
				ResultSet spedRS = runQuery(spedselect, spedParams.toArray());
				
				if ((spedRS != null) && (spedRS.first())) {
					
					if (!getStringFieldValue(element).equals("")) {

						String valueS = getStringFieldValue(element);
	
						if (sifelement.indexOf("Date") != -1) {
	
							valueS = checkDateStr(valueS);
	
						}
	
						attributestring.append(" " + sifelement.trim() + "=\"" + valueS + "\"");
	
					} else {
						String valueS = makeString(spedRS.getString(element));
						
						if (sifelement.indexOf("Date") != -1) {
						
							valueS = checkDateStr(valueS);
						
						}
						
						if ((!valueS.equals("")) && (!valueS.equals("null"))) {
							
							attributestring.append(" " + sifelement.trim() + "=\"" + valueS.trim() + "\"");
						
						}

					}

				}

			}
			
			return attributestring.toString();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			return "";
			
		}

	}

	/**
	 * Adds to tm every non-attribute element mapped to this group or its child groups that is not
	 * already among the changed elements. Values come from the current record, or from
	 * specialedifsp for ifsp columns. The same map is returned, changed in place, also after an
	 * exception.
	 */
	private TreeMap completeXMLGroup(String pamsgroupS, String groupS,
			String sidno, Vector groupV,TreeMap tm, String ifspkey) {
		
		StringBuffer xml = new StringBuffer("");
		
		Vector xmlstringV = new Vector();
		
		try {
			
			String selectelementS = "SELECT element,sifelement,sifparentgroup FROM datatab_test " +
					"WHERE (siftable='" + groupS + "' or sifparentgroup='"+groupS+"') and attributeflag is null " +
					"and sifpamsgroup='" + pamsgroupS + "' and tablename='specialed' ";

			System.out.println("selectelementS: " + selectelementS);

			ResultSet elementRS = dlink.executeQuery(selectelementS,false);
			
			if ((elementRS != null) && (elementRS.first())) {
				
				elementRS.beforeFirst();
				
				while (elementRS.next()) {

					xml = new StringBuffer("");
					
					String parentgroup = makeString(elementRS.getString("sifparentgroup"));

					String element = makeString(elementRS.getString("element"));
					
					String serelement = makeString(elementRS.getString("sifelement"));

					// A waived re-evaluation omits the coordinator title element completely.
					if (waivereeval) {

						if (element.equals("secoordtitlecode")) {

							continue;

						}

					}
					
					if (DEBUG) {

						System.out.println("serelement: " +serelement);

					}
					
					if ((element != null) && (!element.equals(""))) {

						if (DEBUG) {

							System.out.println("element not null ");

						}

						String selectspedS = "";

						Vector spedParams = new Vector(1,1);

						if (element.indexOf("ifsp") != -1) {

							String servcode = ifspkey.substring(0, 2);

							String startdate = ifspkey.substring(2, ifspkey.length());

							selectspedS = "SELECT " + element + " FROM specialedifsp WHERE sesidno=?"
									+ " and " + "seifspstartdate=? and " + "seifspsrvcode=?";

							spedParams.add(sidno.trim());
							spedParams.add(startdate);
							spedParams.add(servcode);

						} else {

							selectspedS = "SELECT " + element + " FROM specialed " + "WHERE sesidno=?"
									+ " and " + "sedatabase='CURRENT' ";

							spedParams.add(sidno);
							
							if (!this.refernum.equals("0")) {
								
								selectspedS += " and serefernum = ?";
								spedParams.add(refernum);
								
							}

						}

						if (DEBUG) {

							System.out.println("CompleteXML selectsped: " + selectspedS);

						}

						ResultSet spedRS = runQuery(selectspedS, spedParams.toArray());
						
						if ((spedRS != null) && (spedRS.first())) {

							if (DEBUG) {

								System.out.println(element + "found in sped");

							}

							String elementvalue = makeString(spedRS.getString(element));

							// The stored text "null" and the value "0" are sent as empty, except
							// in the EsypEligibility PAMS group, where they are kept as they are.
							if (elementvalue.trim().equals("null")) { 
							
								if(!(pamsgroupS.equals("EsypEligibility"))) {
							
									elementvalue = "";
							
								}
							
							}
							
							if (elementvalue.trim().equals("0")) {
							
								if(!(pamsgroupS.equals("EsypEligibility"))) {
							
									elementvalue = "";
							
								}
							
							}

							if (element.equals("")) {

							}

							// A three-character school code is sent with the district prepended,
							// so district 012 and school 345 give 012345.
							if (element.equals("seschool") && elementvalue.trim().length() == 3) {

								elementvalue = districtNumber + elementvalue;

							}

							boolean alreadypresent = false;

							for (int i = 0; i < groupV.size(); i++) {

								String tempS = (String) groupV.elementAt(i);

								tempS = tempS.trim();

								if (tempS.equals(serelement.trim())) {

									if (DEBUG) {

										System.out.println(element + "already present");

									}

									alreadypresent = true;

								}

							}

							if (!alreadypresent) {

								if ((parentgroup == null) || (parentgroup.equals(""))) {

									if (serelement.trim().indexOf("Flag") != -1) {
										
										if (elementvalue.trim().equals("Y")) {
										
											elementvalue = "true";
											
										} else if ((elementvalue.trim().equals("")) ||
												(elementvalue.trim().equals("N"))) {
											
											elementvalue = "false";
											
										}
										
									}

									if (serelement.trim().equals("WaiveReEval")) {
										
										if (elementvalue.trim().equals("Y")) {
										
											elementvalue = "true";
											
										} else {
											
											elementvalue = "false";
											
										}
										
									}
									
									if (serelement.indexOf("Date") != -1) {
										
										elementvalue = checkDateStr(elementvalue);
										
									}
									
									// The sereasonreqcode column is never filled in here; reasons
									// come only from changed rows. WorkHours is left out when
									// empty, while the other elements are sent even when empty.
									if (element.indexOf("sereasonreqcode") == -1) {

										if (serelement.equals("WorkHours")) {
											if (!elementvalue.equals("")) {
												xml.append("\n\t\t\t\t\t\t\t<" + serelement.trim() + ">" + elementvalue + "</"
														+ serelement.trim() + ">");
												
												tm.put(serelement.trim(), "\n\t\t\t\t\t\t\t<" + serelement.trim() + ">" + elementvalue + "</"
														+ serelement.trim() + ">");
											}
										} else {									
											xml.append("\n\t\t\t\t\t\t\t<" + serelement.trim() + ">" + elementvalue + "</"
													+ serelement.trim() + ">");
											tm.put(serelement.trim(), "\n\t\t\t\t\t\t\t<" + serelement.trim() + ">" + elementvalue + "</"
													+ serelement.trim() + ">");
										}
									} 
									
									// The service start and termination columns also add a
									// ServiceCode 21 entry. The else branch adds it even when that
									// element already came from a changed row.
									if ((element.equals("seservtermcode")) ||
											(element.equals("seservtermdate")) ||
											(element.equals("seservstartdate"))) {
										
										xml.append("\n\t\t\t\t\t\t\t<ServiceCode>21</ServiceCode>");
										
										tm.put("ServiceCode", "\n\t\t\t\t\t\t\t<ServiceCode>21</ServiceCode>");
										
									}

								}

							} else {

								if ((element.equals("seservtermcode")) ||
										(element.equals("seservtermdate")) ||
										(element.equals("seservstartdate"))) {
									
									tm.put("ServiceCode", "\n\t\t\t\t\t\t\t<ServiceCode>21</ServiceCode>");
									
								}

							}

						}

					} else {

						Vector tempV = completeXMLSubGroup(serelement, sidno);

						for (int i = 0; i < tempV.size(); i++) {

							xmlstringV.add(tempV.elementAt(i));

						}

					}

				}

			}

			String xmlS = xml.toString();

			if (xmlS.length() > 1) {

				xmlS = xmlS.substring(0, xmlS.length() - 1);

			}

			return tm;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}

		return tm;

	}

	/**
	 * Builds a wrapper element named after the siftable of the first mapping row for the given SIF
	 * element. It holds one child per mapped column with a non-empty current value, and every
	 * child carries the same element name. The result is a single string, or an empty list when no
	 * mapping exists.
	 */
	private Vector completeXMLSubGroup(String sifelementS, String sidno) {
		
		StringBuffer xml = new StringBuffer("");
		
		Vector xmlvectorV = new Vector();
		
		try {
			
			String selectelementS = "SELECT element,siftable,sifparentgroup FROM datatab_test " +
					"WHERE sifelement='"+sifelementS+"'" +
					" and tablename='specialed'";
						
			ResultSet elementRS = dlink.executeQuery(selectelementS,false);
			
			if ((elementRS != null) && (elementRS.first())) {

				String group = makeString(elementRS.getString("siftable"));

				xml.append("\t\t\t\t\t<" + group + ">\n");

				elementRS.beforeFirst();

				while (elementRS.next()) {

					String element = makeString(elementRS.getString("element"));

					if ((element != null) && (!element.equals(""))) {

						String selectspedS = "SELECT " + element + " FROM specialed "	+ "WHERE sesidno=?"
								+ " and " + "sedatabase='CURRENT' ";
						
						Vector spedParams = new Vector(1,1);
						spedParams.add(sidno);
						
						if (!this.refernum.equals("0")) {
							
							selectspedS += " and serefernum = ?";
							spedParams.add(refernum);
							
						}

						ResultSet spedRS = runQuery(selectspedS, spedParams.toArray());
						
						if ((spedRS != null) && (spedRS.first())) {

							String elementvalue = makeString(spedRS.getString(element));

							if (!elementvalue.equals("")) {

								xml.append("\t\t\t\t\t\t<" + sifelementS.trim() + ">" + elementvalue + "</"
										+ sifelementS.trim() + ">\n");

							}

						}

					}

				}

				xml.append("\t\t\t\t\t</" + group + ">");

				xmlvectorV.add(xml.toString());

			}

			return xmlvectorV;
			
		}catch (Exception e) {
			e.printStackTrace();
			
		}

		return xmlvectorV;

	}
	
	/**
	 * Replaces backticks with apostrophes after null-to-empty conversion and trimming; no other
	 * character is changed.
	 */
	private String replaceIllegalCharacters(String current) {

		 String returnstring = "";
		 String search = "`";

		 current = makeString(current);
		 
		 if (current.contains(search)) {
			 
			 current = current.replace(search, "'");
			 
		 }

         returnstring = current;

         return returnstring;
		 
		}

	/**
	 * Builds the message header for the full transmission: the envelope, a Student element with
	 * Action="NoChange" from the current record, and a ParentGuardian element with
	 * Action="Change". The numeric suffix keeps ids of the same run distinct. selastmessageid is
	 * updated before the header text is assembled.
	 */
	private String createHeader(String sidno, int number) {
		
		try {
			
			String demoquery = "SELECT sestateuid, sestateidnum, sesuffix, selname, sefname, semidname, secbdate, " +
					"seethnic, sesethnic, segender, sedomhomelangcode, securgrade, seguardtitle," +
					"seguardlname, seguardfname, seguardmidname, seguardsuffix," +
					"seguardaddress, seguardcity, seguardstate, seguardzip, sedistrict " +
					"FROM specialed " +
					"WHERE sesidno=? and "+
					"sedatabase='CURRENT'";
			
			Vector demoParams = new Vector(1,1);
			demoParams.add(sidno);
			
			if (!this.refernum.equals("0")) {
				
				demoquery += " and serefernum = ?";
				demoParams.add(refernum);
				
			}
						
			ResultSet demoRS = runQuery(demoquery, demoParams.toArray());
			
			demoRS.first();
			
			Date todayD = new Date();
			
			SimpleDateFormat ndf = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat tdf = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat tndf = new SimpleDateFormat("HHmmss");
			
			String todayID = ndf.format(todayD);
			String timeS = tdf.format(todayD);
			String timeID = tndf.format(todayD);
			
			StringBuffer headerB = new StringBuffer("");
			
			String msgid = districtNumber + todayID + timeID + number;
						
			String tempmsgid = "";
			
			updateLastMsgID(padString(msgid,32), individualsidno);
			
			System.out.println("msgid (createHeader): " + padString(msgid,32));
			
			headerB.append("<SIF_Message xmlns=\"http://www.sifinfo.org/infrastructure/1.x\" Version=\"1.5r1\">\n");
			headerB.append("\t<SIF_Event>\n");
			headerB.append("\t\t<SIF_Header>\n");
			System.out.println("msgid (createHeader): " + padString(msgid,32));
			headerB.append("\t\t\t<SIF_MsgId>" + padString(msgid,32) + "</SIF_MsgId>\n");
			msgID = padString(msgid,32);
			System.out.println("msgID (createHeader): " + padString(msgid,32));
			headerB.append("\t\t\t<SIF_Date>" + todayID + "</SIF_Date>\n");
			headerB.append("\t\t\t<SIF_Time Zone=\"UTC-08:00\">" + timeS + "</SIF_Time>\n");
			headerB.append("\t\t\t<SIF_SourceId>Specialed_" + districtNumber + "</SIF_SourceId>\n");
			headerB.append("\t\t</SIF_Header>\n");
			headerB.append("\t\t<SIF_ObjectData>\n");
			headerB.append("\t\t\t<SIF_EventObject ObjectName=\"SERRequestAtomizedDataSet\" Action=\"Add\">\n");
			headerB.append("\t\t\t\t<SERRequestAtomizedDataSet xmlns=\"http://doe.state.la.us/SERRequestAtomizedDataSet.xsd\">\n");
			String sStateID = makeString(demoRS.getString("sestateidnum"));
			// The original state id replaces the stored one only when a replacement was requested
			// and an original is known.
			if (replacestudentgroup && originalStateID.trim().length() != 0) {
				sStateID = originalStateID;
			}
			String sStateUID = makeString(demoRS.getString("sestateuid"));
			headerB.append("\t\t\t\t\t<SERRequestAtomized SponsorCode=\""+districtNumber+"\" BirthDate=\""+
					checkDateStr(makeString(demoRS.getString("secbdate")))+"\" StateIDNumber=\""+sStateUID+"\">\n");
			
			
			String firstname = makeString(demoRS.getString("sefname"));
			String midname = makeString(demoRS.getString("semidname"));
			String lastname = makeString(makeString(demoRS.getString("selname")));
			String iepGrade = makeString(demoRS.getString("securgrade"));
			
			String gtitle = makeString(demoRS.getString("seguardtitle"));
			String gfname = makeString(demoRS.getString("seguardfname"));
			String gmidname = makeString(demoRS.getString("seguardmidname"));
			String glname = makeString(demoRS.getString("seguardlname"));
			String gsuffix = makeString(demoRS.getString("seguardsuffix"));
			String gaddress = makeString(demoRS.getString("seguardaddress"));
			String gcity = makeString(demoRS.getString("seguardcity"));
			String gstate = makeString(demoRS.getString("seguardstate"));
			String gzip = makeString(demoRS.getString("seguardzip"));
			
			String District = replaceIllegalCharacters(makeString(demoRS.getString("sedistrict")));
			
			firstname = replaceIllegalCharacters(firstname);
			midname = replaceIllegalCharacters(midname);
			lastname = replaceIllegalCharacters(lastname);
			
			gtitle = replaceIllegalCharacters(gtitle);
			gfname = replaceIllegalCharacters(gfname);
			gmidname = replaceIllegalCharacters(gmidname);
			glname = replaceIllegalCharacters(glname);
			gsuffix = replaceIllegalCharacters(gsuffix);
			
			headerB.append("\t\t\t\t\t\t<Student Action=\"NoChange\">\n");
			headerB.append("\t\t\t\t\t\t\t<StateIDNumber>"+makeString(demoRS.getString("sestateuid"))+"</StateIDNumber>\n"); //this would be sestateuid
			headerB.append("\t\t\t\t\t\t\t<LegacyStateIDNumber>"+makeString(demoRS.getString("sestateidnum"))+"</LegacyStateIDNumber>\n"); //this would be legacy id
			headerB.append("\t\t\t\t\t\t\t<FirstName>"+firstname+"</FirstName>\n");
			headerB.append("\t\t\t\t\t\t\t<MiddleName>"+midname+"</MiddleName>\n");
			headerB.append("\t\t\t\t\t\t\t<LastName>"+lastname+"</LastName>\n");
			headerB.append("\t\t\t\t\t\t\t<Suffix>"+makeString(demoRS.getString("sesuffix"))+"</Suffix>\n");
			headerB.append("\t\t\t\t\t\t\t<BirthDate>"+checkDateStr(makeString(demoRS.getString("secbdate")))+"</BirthDate>\n");

			String ethCodes = makeString(demoRS.getString("sesethnic"));
			System.out.println("3ethCodes = " + ethCodes);
			if (ethCodes.equals("")) {
				String ethnic = makeString(demoRS.getString("seethnic"));
				ethCodes = convertSEthnicCodes(ethnic);
			}

			headerB.append(addEthnicCodes(ethCodes, makeString(demoRS.getString("seethnic"))));

			headerB.append("\t\t\t\t\t\t\t<Gender>"+makeString(demoRS.getString("segender"))+"</Gender>\n");
			String domlangS = makeString(demoRS.getString("sedomhomelangcode"));
			// An empty dominant language code or "98" is sent as "01".
			if ((domlangS.equals("")) || (domlangS.trim().equals("98"))) {
			
				domlangS = "01";
				
			} 

			headerB.append("\t\t\t\t\t\t\t<DominantLanguageCode>"+domlangS+"</DominantLanguageCode>\n");
			if (currGrade.equals("00")) {
				currGrade = "25";
			}
			
			if (currGrade.equals("-1")) {
				if (iepGrade.equals("")) {
					currGrade = "20";
				} else {
					currGrade = iepGrade;
				}
			}
			
			String tempGrade = currGrade;
			
			if (currGrade.equals("09") || currGrade.equals("9")){
				
				// The code-store object is built for the sidno argument but asked about
				// individualsidno; the two are the same in every path shown.
				isInCodeStore inSpec = new isInCodeStore((new Date()), con, District,
					"SPEC", "'TRA'", sidno);
				
				if (inSpec.isInCodeStore(individualsidno)) {
					
					tempGrade = "T9";
					
				}
				
			}
			
			headerB.append("\t\t\t\t\t\t\t<CurrentGradeCode>"+tempGrade+"</CurrentGradeCode>\n");
			headerB.append("\t\t\t\t\t\t\t<IepAuthoritySsn>"+ iepssn +"</IepAuthoritySsn>\n");
			headerB.append("\t\t\t\t\t\t</Student>\n");
			headerB.append("\t\t\t\t\t\t<ParentGuardian Action=\"Change\">\n");
			headerB.append("\t\t\t\t\t\t\t<Title>"+gtitle+"</Title>\n");
			headerB.append("\t\t\t\t\t\t\t<FirstName>"+gfname+"</FirstName>\n");
			headerB.append("\t\t\t\t\t\t\t<MiddleName>"+gmidname+"</MiddleName>\n");
			headerB.append("\t\t\t\t\t\t\t<LastName>"+glname+"</LastName>\n");
			headerB.append("\t\t\t\t\t\t\t<Suffix>"+gsuffix+"</Suffix>\n");
			
			Date tdate = new Date();
			
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			
			String testDateS = "09/25/2008";
			
			Date testDate = sdf.parse(testDateS);
						
			// Guardian address elements are added only when the current time is after the fixed
			// cutoff in testDateS.
			if(tdate.after(testDate)) {
			
				headerB.append("\t\t\t\t\t\t\t<Address>"+gaddress+"</Address>\n");
				headerB.append("\t\t\t\t\t\t\t<City>"+gcity+"</City>\n");
				headerB.append("\t\t\t\t\t\t\t<StateCode>"+gstate+"</StateCode>\n");
				headerB.append("\t\t\t\t\t\t\t<ZipCode>"+gzip+"</ZipCode>\n");
				
			}
			
			headerB.append("\t\t\t\t\t\t</ParentGuardian>\n");
									
			String headerS = headerB.toString();

			return headerS;

		} catch (Exception e) {

			e.printStackTrace();

		}

		return "";

	}

	/**
	 * Turns digit codes into six Y/N flags in the fixed order read by addEthnicCodes. For example,
	 * "35" gives NNNYNY, and an empty input gives NNNNNN.
	 */
	private String convertSEthnicCodes(String origCodes) {
		String newCodes = "";
		// hispanic
		if (origCodes.contains("4")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		// aian
		if (origCodes.contains("1")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		// asian
		if (origCodes.contains("2")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		// black
		if (origCodes.contains("3")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		// hwpi
		if (origCodes.contains("6")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		// white
		if (origCodes.contains("5")) {
			newCodes += "Y";
		} else {
			newCodes += "N";
		}
		return newCodes;
	}

	/**
	 * Stamps msgID on every pending Student history row of the current student. getSERGroups skips
	 * the Student group, so this is how those rows get linked to a message; it is only called from
	 * createChangeHeader.
	 */
	private void SetHeaderTransmissionID () {
		
		String recnum = "";
		String query="select recnum, sesidno, segroup, seacknowledgestatus from specialedhistory where segroup = 'Student' and (seacknowledgestatus!='S' and seacknowledgestatus!='W') and sesidno = ?";
		
		try {
			ResultSet FoundRS = runQuery(query, individualsidno);
			
			if (FoundRS.first()) {
				
				FoundRS.beforeFirst();
				
				while (FoundRS.next()) {

					String sidnoS = makeString(FoundRS.getString("sesidno"));
					
					recnum = makeString(FoundRS.getString("recnum"));
					
					updateHistoryTable(recnum, individualsidno);
				
				}
				
			}
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
	}

	/**
	 * Builds the header for a change transmission: the envelope, plus a Student element unless
	 * replacestudentgroup is set. ParentGuardian is not included here; generateHeader adds it
	 * through getGroupXML.
	 */
	private String createChangeHeader(String sidno, int number) {
		
		try {
			
			boolean newstu = false;
			
			String demoquery = "SELECT sestateuid, sestateidnum, sesuffix, selname, sefname, " +
					"semidname, sedistrict, secbdate, seethnic, sesethnic, segender, sedomhomelangcode, securgrade " +
					"FROM specialed " +
					"WHERE sesidno=? and "+
					"sedatabase='CURRENT'";
			
			Vector demoParams = new Vector(1,1);
			demoParams.add(sidno);
			
			// With no referral number the student is treated as new, and the Student element is
			// sent with Action="Add" instead of Change.
			if (!this.refernum.equals("0")) {
				
				demoquery += " and serefernum = ?";
				demoParams.add(refernum);
			} else {
				
				newstu = true;
				
			}
						
			ResultSet demoRS = runQuery(demoquery, demoParams.toArray());
			
			demoRS.first();
			
			Date todayD = new Date();
			
			SimpleDateFormat ndf = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat tdf = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat tndf = new SimpleDateFormat("HHmmss");
			
			String todayID = ndf.format(todayD);
			String timeS = tdf.format(todayD);
			String timeID = tndf.format(todayD);
			
			StringBuffer headerB = new StringBuffer("");
			
			String msgid = districtNumber + todayID + timeID + number;
						
			String tempmsgid = "";
			
			updateLastMsgID(padString(msgid,32), individualsidno);
			
			System.out.println("msgid (createHeader): " + padString(msgid,32));
			
			headerB.append("<SIF_Message xmlns=\"http://www.sifinfo.org/infrastructure/1.x\" Version=\"1.5r1\">\n");
			headerB.append("\t<SIF_Event>\n");
			headerB.append("\t\t<SIF_Header>\n");
			System.out.println("msgid (createHeader): " + padString(msgid,32));
			headerB.append("\t\t\t<SIF_MsgId>" + padString(msgid,32) + "</SIF_MsgId>\n");
			msgID = padString(msgid,32);
			System.out.println("msgID (createHeader): " + padString(msgid,32));
			headerB.append("\t\t\t<SIF_Date>" + todayID + "</SIF_Date>\n");
			headerB.append("\t\t\t<SIF_Time Zone=\"UTC-08:00\">" + timeS + "</SIF_Time>\n");
			headerB.append("\t\t\t<SIF_SourceId>Specialed_" + districtNumber + "</SIF_SourceId>\n");
			headerB.append("\t\t</SIF_Header>\n");
			headerB.append("\t\t<SIF_ObjectData>\n");
			headerB.append("\t\t\t<SIF_EventObject ObjectName=\"SERRequestAtomizedDataSet\" Action=\"Add\">\n");
			headerB.append("\t\t\t\t<SERRequestAtomizedDataSet xmlns=\"http://doe.state.la.us/SERRequestAtomizedDataSet.xsd\">\n");
			String sStateID = makeString(demoRS.getString("sestateidnum"));
			String sStateUID = makeString(demoRS.getString("sestateuid"));
			if (replacestudentgroup) {
				if (originalStateID.trim().length() != 0) {
					sStateID = originalStateID;
				}
			} else {
				if (originalStateID.trim().length() != 0) {
					sStateID = originalStateID;
				}
			}
			headerB.append("\t\t\t\t\t<SERRequestAtomized SponsorCode=\""+districtNumber+"\" BirthDate=\""+
					checkDateStr(makeString(demoRS.getString("secbdate")))+"\" StateIDNumber=\""+sStateUID+"\">\n");			
			
			String firstname = makeString(demoRS.getString("sefname"));
			String midname = makeString(demoRS.getString("semidname"));
			String lastname = makeString(makeString(demoRS.getString("selname")));
			String iepGrade = makeString(demoRS.getString("securgrade"));
			
			String District = makeString(demoRS.getString("sedistrict"));
			
			firstname = replaceIllegalCharacters(firstname);
			midname = replaceIllegalCharacters(midname);
			lastname = replaceIllegalCharacters(lastname);
			
			if (!replacestudentgroup) {
				if (newstu) {
					headerB.append("\t\t\t\t\t\t<Student Action=\"Add\">\n");
				} else {
				headerB.append("\t\t\t\t\t\t<Student Action=\"Change\">\n");
				}
				headerB.append("\t\t\t\t\t\t\t<StateIDNumber>"+makeString(demoRS.getString("sestateuid"))+"</StateIDNumber>\n"); //this would be sestateuid
				headerB.append("\t\t\t\t\t\t\t<LegacyStateIDNumber>"+makeString(demoRS.getString("sestateidnum"))+"</LegacyStateIDNumber>\n"); //this would be legacy id
				headerB.append("\t\t\t\t\t\t\t<FirstName>"+firstname+"</FirstName>\n");
				headerB.append("\t\t\t\t\t\t\t<MiddleName>"+midname+"</MiddleName>\n");
				headerB.append("\t\t\t\t\t\t\t<LastName>"+lastname+"</LastName>\n");
				headerB.append("\t\t\t\t\t\t\t<Suffix>"+makeString(demoRS.getString("sesuffix"))+"</Suffix>\n");
				headerB.append("\t\t\t\t\t\t\t<BirthDate>"+checkDateStr(makeString(demoRS.getString("secbdate")))+"</BirthDate>\n");
	
				String ethCodes = makeString(demoRS.getString("sesethnic"));
				System.out.println("1ethCodes = " + ethCodes);
				if (ethCodes.equals("")) {
					String ethnic = makeString(demoRS.getString("seethnic"));
					ethCodes = convertSEthnicCodes(ethnic);
				}

				headerB.append(addEthnicCodes(ethCodes, makeString(demoRS.getString("seethnic"))));

				headerB.append("\t\t\t\t\t\t\t<Gender>"+makeString(demoRS.getString("segender"))+"</Gender>\n");
				String domlangS = makeString(demoRS.getString("sedomhomelangcode"));
				if ((domlangS.equals("")) || (domlangS.trim().equals("98"))) {
				
					domlangS = "01";
					
				} 
				headerB.append("\t\t\t\t\t\t\t<DominantLanguageCode>"+domlangS+"</DominantLanguageCode>\n");
				if (currGrade.equals("00")) {
					currGrade = "25";
				}
				
				if (currGrade.equals("-1")) {
					if (iepGrade.equals("")) {
						currGrade = "20";
					} else {
						currGrade = iepGrade;
					}
				}
				
				String tempGrade = currGrade;
				
				if (currGrade.equals("09") || currGrade.equals("9")){
					
					isInCodeStore inSpec = new isInCodeStore((new Date()), con, District,
						"SPEC", "'TRA'", sidno);
					
					if (inSpec.isInCodeStore(sidno)) {
						
						tempGrade = "T9";
						
					}
					
				}
				
				headerB.append("\t\t\t\t\t\t\t<CurrentGradeCode>"+tempGrade+"</CurrentGradeCode>\n");
				headerB.append("\t\t\t\t\t\t\t<IepAuthoritySsn>"+ iepssn +"</IepAuthoritySsn>\n");
				headerB.append("\t\t\t\t\t\t</Student>");
				// Runs after the Student block is built and msgID is set, so those rows receive
				// this message's id. When the Student element is left out, its rows stay
				// unstamped.
				SetHeaderTransmissionID ();
			}
									
			String headerS = headerB.toString();

			return headerS;

		} catch (Exception e) {

			e.printStackTrace();

		}

		return "";

	}

	
	/**
	 * After the fixed cutoff in testDateS, six boolean ethnicity elements are sent from positions
	 * 0 to 5 of ethCodes. Before it, a single EthnicCode holds the raw seethnic value. ethCodes
	 * must have at least six characters on the first path.
	 */
	private String addEthnicCodes(String ethCodes, String ethnic) {
		Date today = new Date();
		String testDateS = "05/06/2010";
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date testDate = null;
		try {
			testDate = sdf.parse(testDateS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String header = "";
		
		if(today.after(testDate)) {
			header = "\t\t\t\t\t\t\t<EthHispanic>"+ convert2BooleanString(ethCodes.substring(0, 1)) +"</EthHispanic>\n";
			header += "\t\t\t\t\t\t\t<EthAmerIndianAlaskan>"+ convert2BooleanString(ethCodes.substring(1, 2)) +"</EthAmerIndianAlaskan>\n";
			header += "\t\t\t\t\t\t\t<EthAsian>"+ convert2BooleanString(ethCodes.substring(2, 3)) +"</EthAsian>\n";
			header += "\t\t\t\t\t\t\t<EthBlack>"+ convert2BooleanString(ethCodes.substring(3, 4)) +"</EthBlack>\n";
			header += "\t\t\t\t\t\t\t<EthHawPacIslander>"+ convert2BooleanString(ethCodes.substring(4, 5)) +"</EthHawPacIslander>\n";
			header += "\t\t\t\t\t\t\t<EthWhite>"+ convert2BooleanString(ethCodes.substring(5, 6)) +"</EthWhite>\n";
		} else {
			header = "\t\t\t\t\t\t\t<EthnicCode>"+ ethnic +"</EthnicCode>\n";
			
		}
		
		return header;
	}

	/**
	 * Only an exact "Y" gives true; lowercase, blank or any other text gives false.
	 */
	private String convert2BooleanString(String flag) {
		String result = "false";
		if (flag.equals("Y")) {
			result = "true";
		}
		return result;
	}

	/**
	 * Right-pads with "0" up to the given length, or truncates to it. An 18-character id padded to
	 * 32 gains 14 zeros, and a 35-character one loses its last 3.
	 */
	private String padString(String aString, int pad) {
		
		if (aString.length() < pad) {
			
			while (aString.length() < pad) {
				
				aString += "0";
				
			}
			
		} else {
			
			aString = aString.substring(0, pad);
			
		}
		
		return aString;
		
	}

	/**
	 * Closes, innermost first, every element a header opens after SIF_Message. The leading newline
	 * follows Student blocks that end without one.
	 */
	private String createFooter() {
		
		StringBuffer headerB = new StringBuffer("");
		
		headerB.append("\n\t\t\t\t\t</SERRequestAtomized>\n");
		headerB.append("\t\t\t\t</SERRequestAtomizedDataSet>\n");
		headerB.append("\t\t\t</SIF_EventObject>\n");
		headerB.append("\t\t</SIF_ObjectData>\n");
		headerB.append("\t</SIF_Event>\n");
		headerB.append("</SIF_Message>\n");
		
		String headerS = headerB.toString();

		return headerS;
		
	}
	
	/**
	 * Null becomes an empty string and anything else is trimmed, so the callers' comparisons
	 * against "" also catch null and blank values.
	 */
	private String makeString(String temp) {

		if (temp == null) {

			temp = "";

		} else {

			temp = temp.trim();

		}

		return temp;

	}

	/**
	 * The scroll-insensitive type is what lets callers test first() and then rewind with
	 * beforeFirst(). Every parameter is bound as a string in order, so a parameter that is not a
	 * String throws ClassCastException.
	 */
	private ResultSet runQuery(String sql, Object... params) throws SQLException {

		PreparedStatement stmt = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY);

		for (int i = 0; i < params.length; i++) {
			stmt.setString(i + 1, (String) params[i]);
		}

		return stmt.executeQuery();

	}

	/**
	 * The statement is closed even when binding or executing fails; the exception still reaches
	 * the caller.
	 */
	private void runUpdate(String sql, Object... params) throws SQLException {

		PreparedStatement stmt = con.prepareStatement(sql);

		try {
			for (int i = 0; i < params.length; i++) {
				stmt.setString(i + 1, (String) params[i]);
			}
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}

	}
	
	/**
	 * Returns the date three seconds from now, formatted as MM-dd-yyyy.
	 */
	private String currentSystemDate() {
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM-dd-yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(GregorianCalendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate;
		return repdate;
		
	}

	/**
	 * The build label printed at the start of each generate method.
	 */
	public String getVersion() {
	   String version = "08.11.15";
	   return version;
	}
	  
}
