/*
 * Turns a stored job applicant into an active personnel record, and does all of it inside one
 * constructor. It reads the applicant row by SSN and stops if there is none or if the district
 * already has a non-leave personnel row for that SSN. Otherwise it gets a new staff ID from
 * pePersonnelFunctions, inserts the base personalinfo row, and looks up that row's recnum. The
 * recnum is the ref for education and employment child rows and the key for several follow-up
 * updates. Most values pass through getValue, are cut by trimData to a column width, and have
 * their quotes doubled by escapeQuotes before they go into the SQL text.
 */
package pams.personnel;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.sql.ResultSet;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class Hire {

	/**
	 * Database helper built on the shared PAMSFrame connection. If construction fails it stays
	 * null, so the first query inside the main try throws, and that catch reports the error.
	 */
	DataLink				dl	= null;
	/**
	 * Supplies trimData, which cuts each copied value to the width of the column it is written to.
	 */
	miscJPAMSUtils	mu	= null;

	/**
	 * The constructor performs the whole hire and returns nothing. The outcome reaches the user
	 * only through dialogs and the statements printed to standard output. The early returns and
	 * the catch block all skip the final success dialog.
	 */
	public Hire(String ssn, String district) {

		try {
			// Both helpers are built from the same PAMSFrame connection. A failure here is only
			// printed, and construction carries on.
			dl = new DataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		try {
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmu) {
			setmu.printStackTrace();
		}

		// The applicant query is assigned before the try, so the catch block can print whatever
		// SQL text was built or run last.
		String SQL = "select * from peapplicant where ssn = '" + escapeQuotes(ssn) + "'";
		try {

			// A null district becomes empty, so trim() and the duplicate check below do not throw
			// on it.
			if (district == null)
				district = "";
			district = district.trim();

			ResultSet appRS = dl.executeQuery(SQL, true);
			// first() moves to the applicant row and reports whether one exists. appRS stays on
			// that row, and every later getValue call reads from it.
			if (appRS.first() == false) {
				JOptionPane.showMessageDialog(null, "Unable to get applicant data", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Only rows with peleave = 'N' count as active, so an SSN whose earlier rows in this
			// district are on leave can be hired again. A match stops the hire before anything is
			// written.
			SQL = "select recnum from personalinfo where pedistrict='" + escapeQuotes(district) + "' and pessn = '"
				+ escapeQuotes(ssn) + "' and peleave = 'N'";
			ResultSet rs = dl.executeQuery(SQL, true);
			if (rs.first() != false) {
				JOptionPane.showMessageDialog(null, "SSN: " + ssn + " is already in active personnel database", "Message",
					JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// The staff ID is generated from the untrimmed district, before the district is cut to
			// 3 characters for storage.
			String newStaffID = pePersonnelFunctions.generateNextStaffID(dl.createCoStatement(), district);

			// From here district and ssn hold their trimmed, quote-doubled forms, and the later
			// WHERE clauses match on these forms.
			district = escapeQuotes(mu.trimData(district, 3));
			ssn = escapeQuotes(mu.trimData(ssn, 9));
			newStaffID = escapeQuotes(mu.trimData(newStaffID, 6));

			String fnameS = getValue(appRS, "firstname");
			fnameS = escapeQuotes(mu.trimData(fnameS, 15));

			String lnameS = getValue(appRS, "lastname");
			lnameS = escapeQuotes(mu.trimData(lnameS, 20));

			String mnameS = getValue(appRS, "middlename");
			mnameS = escapeQuotes(mu.trimData(mnameS, 15));

			// The base row is inserted first. The citizen update matches it by ssn and district,
			// and the recnum lookup below finds it the same way.
			SQL =
				"insert into personalinfo (pedistrict, pessn, pesid, pefirstname, pelastname, pemiddlename, peleave) values (";
			SQL += "'" + district + "', '" + ssn + "', '" + newStaffID + "', '" + fnameS + "', ";
			SQL += "'" + lnameS + "', '" + mnameS + "', 'N')";

			System.out.println("first SQL: " + SQL);
			dl.execute(SQL, true);

			// Contact, address, citizenship and language columns are filled only when uscitizen is
			// the text 't'. Otherwise those columns keep whatever the insert left.
			if (getValue(appRS, "uscitizen").equals("t")) {

				String curtel = getValue(appRS, "currenttel");
				curtel = escapeQuotes(mu.trimData(curtel, 25));

				String altertel = getValue(appRS, "altertel");
				altertel = escapeQuotes(mu.trimData(altertel, 25));

				String email = getValue(appRS, "email");
				email = escapeQuotes(mu.trimData(email, 80));

				String permstreet = getValue(appRS, "permstreet");
				permstreet = escapeQuotes(mu.trimData(permstreet, 35));

				String permcity = getValue(appRS, "permcity");
				permcity = escapeQuotes(mu.trimData(permcity, 30));

				String permstate = getValue(appRS, "permstate");
				permstate = escapeQuotes(mu.trimData(permstate, 10));

				String permzipcode = getValue(appRS, "permzipcode");
				permzipcode = escapeQuotes(mu.trimData(permzipcode, 10));

				String permstreet2 = getValue(appRS, "permstreet");
				permstreet2 = escapeQuotes(mu.trimData(permstreet2, 35));

				String permcity2 = getValue(appRS, "permcity");
				permcity2 = escapeQuotes(mu.trimData(permcity2, 30));

				String permstate2 = getValue(appRS, "permstate");
				permstate2 = escapeQuotes(mu.trimData(permstate2, 10));

				String permzipcode2 = getValue(appRS, "permzipcode");
				permzipcode2 = escapeQuotes(mu.trimData(permzipcode2, 10));

				String currstreet = getValue(appRS, "currstreet");
				currstreet = escapeQuotes(mu.trimData(currstreet, 35));

				String currcity = getValue(appRS, "currcity");
				currcity = escapeQuotes(mu.trimData(currcity, 30));

				String currstate = getValue(appRS, "currstate");
				currstate = escapeQuotes(mu.trimData(currstate, 10));

				String currzipcode = getValue(appRS, "currzipcode");
				currzipcode = escapeQuotes(mu.trimData(currzipcode, 10));

				String currvalid = getValue(appRS, "currvalid");
				currvalid = escapeQuotes(mu.trimData(currvalid, 60));

				// Citizenship, country, eligibility and language columns get fixed code strings,
				// and the applicant's phones, email and permanent address are added among them.
				SQL =
					"update personalinfo set pecitizenshipstatus = '04', pecountryofcitizenshipcode = '2310', pecountryofcitizenship = 'United States', ";
				SQL +=
					" peempeligibilityverif = 'xx-02', pelangtype1 = '034-0400', pelangname1 = 'English', pelangtype2 = '034-0400', pelangname2 = 'English', ";
				SQL +=
					" pelangtype3 = '034-0400', pelangname3 = 'English', pecommunicationnotype1 = '06', pecommunicationno1 = '"
						+ curtel + "', ";
				SQL += " pecommunicationnotype2 = '01', pecommunicationno2 = '" + altertel + "', peemailtype1 = '01', peemail1 = '"
					+ email + "', ";
				SQL += " peaddresstype1 = '01', pestreet1 = '" + permstreet + "', pecity1 = '" + permcity + "', pestatecode1 = '"
					+ permstate + "', ";
				SQL += " pezipcode1 = '" + permzipcode + "', pecountrycode1 = '2310', ";
				SQL += " peaddresstype2 = '03', ";

				// When currflag is 't', the second address repeats the permanent address.
				// Otherwise it takes the current address, plus a 'valid until' comment when
				// currvalid is not empty.
				if (getValue(appRS, "currflag").equals("t")) {
					SQL += " pestreet2 = '" + permstreet2 + "', pecity2 = '" + permcity2 + "', pestatecode2 = '" + permstate2
						+ "', ";
					SQL += " pezipcode2 = '" + permzipcode2 + "', pecountrycode2 = '2310'";
				} else {
					SQL += " pestreet2 = '" + currstreet + "', pecity2 = '" + currcity + "', pestatecode2 = '" + currstate + "', ";
					SQL += " pezipcode2 = '" + currzipcode + "', pecountrycode2 = '2310'";

					if (!getValue(appRS, "currvalid").equals(""))
						SQL += ", peaddrcomment2 = 'valid until: " + currvalid + "'";
				}
				// This update matches by ssn and district because recnum has not been looked up
				// yet at this point.
				SQL += " where pessn = '" + ssn + "' and pedistrict='" + district + "' ";

				System.out.println("SQL: " + SQL);
				dl.execute(SQL, true);
			}

			// The recnum of the new row is the ref for every child row below and the match key for
			// the later updates.
			SQL = "select recnum from personalinfo where pessn = '" + ssn + "' " + "and pedistrict='" + district + "' ";
			rs = dl.executeQuery(SQL, true);
			rs.first();

			// recnum is quote-escaped because it is spliced back into the SQL as a quoted literal.
			String rec = escapeQuotes(rs.getString("recnum"));

			// i is reused by every loop below. rid numbers the child rows in the order they are
			// written.
			int i = 4;
			int rid = 1;

			// Slots are scanned from 4 down to 1, so the highest filled slot gets rid 1. For
			// example, with slots 2 and 4 filled, slot 4 gets rid 1 and slot 2 gets rid 2. A slot
			// counts as filled when its instname is not empty.
			for (i = 4; i >= 1; i--) {
				if (!getValue(appRS, "instname" + i).equals("")) {

					String instname = getValue(appRS, "instname" + i);
					instname = escapeQuotes(mu.trimData(instname, 60));

					String inststr1 = getValue(appRS, "inststr1" + i);
					inststr1 = escapeQuotes(mu.trimData(inststr1, 35));

					String inststr2 = getValue(appRS, "inststr2" + i);
					inststr2 = escapeQuotes(mu.trimData(inststr2, 10));

					String instcity = getValue(appRS, "instcity" + i);
					instcity = escapeQuotes(mu.trimData(instcity, 30));

					String inststate = getValue(appRS, "inststate" + i);
					inststate = escapeQuotes(mu.trimData(inststate, 8));

					String instzipcode = getValue(appRS, "instzipcode" + i);
					instzipcode = escapeQuotes(mu.trimData(instzipcode, 10));

					String instcountry = getValue(appRS, "instcountry" + i);
					instcountry = escapeQuotes(mu.trimData(instcountry, 4));

					String instdegree = getValue(appRS, "instdegree" + i);
					instdegree = escapeQuotes(mu.trimData(instdegree, 8));

					String major = getValue(appRS, "major" + i);
					major = escapeQuotes(mu.trimData(major, 8));

					SQL =
						"insert into peeducation (ref, rid, instname, street1, street2, city, state, zipcode, country, ";
					SQL += " degreetype, degreeconfdate, speclevel, postsecsub, gpa) values (";
					SQL += "'" + rec + "', '" + rid + "', '" + instname + "', '" + inststr1 + "', ";
					SQL += "'" + inststr2 + "', '" + instcity + "', '" + inststate + "', ";
					SQL += "'" + instzipcode + "', '" + instcountry + "', '" + instdegree + "', ";
					// Degree date and GPA are only quote-escaped, not trimmed. speclevel is the
					// fixed '01'.
					SQL += "'" + escapeQuotes(getValue(appRS, "degreedate" + i)) + "', '01', '" + major + "', '"
						+ escapeQuotes(getValue(appRS, "gpa" + i)) + "')";
					System.out.println("Edu History SQL: " + SQL);
					rid++;

					dl.execute(SQL, true);
				}
			}

			// rid restarts at 1 for peemp rows. The teaching and non-teaching loops below keep
			// counting from where this loop stops. For example, one student slot and two teaching
			// slots give rids 1, 2 and 3.
			rid = 1;
			for (i = 4; i >= 1; i--) {
				// A student-teaching slot counts as filled when its studistrict is not empty. The
				// inst column stores the school and district joined by one space.
				if (!getValue(appRS, "studistrict" + i).equals("")) {

					String inst1 = getValue(appRS, "stuschool" + i);
					inst1 = escapeQuotes(mu.trimData(inst1, 4));

					String inst2 = getValue(appRS, "studistrict" + i);
					inst2 = escapeQuotes(mu.trimData(inst2, 4));

					String startdate = getValue(appRS, "stufromdate" + i);

					startdate = escapeQuotes(mu.trimData(startdate, 20));

					String enddate = getValue(appRS, "stutodate" + i);
					enddate = escapeQuotes(mu.trimData(enddate, 20));

					// Subject and grade field names append the slot number and then the position,
					// for example stusubject31 and stusubject32 for slot 3.
					String assignment1 = getValue(appRS, "stusubject" + i + "1");
					assignment1 = escapeQuotes(mu.trimData(assignment1, 2));

					String gdlevel1 = getValue(appRS, "stugrade" + i + "1");
					gdlevel1 = escapeQuotes(mu.trimData(gdlevel1, 30));

					String assignment2 = getValue(appRS, "stusubject" + i + "2");
					assignment2 = escapeQuotes(mu.trimData(assignment2, 2));

					String gdlevel2 = getValue(appRS, "stugrade" + i + "2");
					gdlevel2 = escapeQuotes(mu.trimData(gdlevel2, 30));

					String supname = getValue(appRS, "coopname" + i);
					supname = escapeQuotes(mu.trimData(supname, 45));

					String supcomno = getValue(appRS, "cooptel" + i);
					supcomno = escapeQuotes(mu.trimData(supcomno, 25));

					String mentorname = getValue(appRS, "supname" + i);
					mentorname = escapeQuotes(mu.trimData(mentorname, 4));

					String mentoraddr = getValue(appRS, "supaddr" + i);
					mentoraddr = escapeQuotes(mu.trimData(mentoraddr, 60));

					String mentorcomno = getValue(appRS, "suptel" + i);
					mentorcomno = escapeQuotes(mu.trimData(mentorcomno, 25));

					String separation = getValue(appRS, "empleave" + i);
					separation = escapeQuotes(mu.trimData(separation, 2));

					SQL =
						"insert into peemp (ref, rid, inst, startdate, enddate, assignment1, gradelevel1, assignment2, gradelevel2,  supname, supcomno, mentorname, mentoraddr , mentorcomno, separation) ";
					SQL += " values (";
					SQL += "'" + rec + "', '" + rid + "', '" + inst1 + " " + inst2 + "', '" + startdate + "', ";
					SQL += "'" + enddate + "', ";
					SQL += "'" + assignment1 + "', '" + gdlevel1 + "', ";
					SQL += "'" + assignment2 + "', '" + gdlevel2 + "', ";
					SQL += "'" + supname + "', '" + supcomno + "', ";
					SQL += "'" + mentorname + "', '" + mentoraddr + "', '" + mentorcomno + "', ";
					SQL += "'" + separation + "' )";

					System.out.println("SQL in stu emp: " + SQL);
					rid++;

					dl.execute(SQL, true);
				}
			}

			for (i = 4; i >= 1; i--) {
				// A teaching-employment slot counts as filled when its empdistrict is not empty.
				// That district value, cut to 4 characters, becomes inst.
				if (!getValue(appRS, "empdistrict" + i).equals("")) {

					String inst = getValue(appRS, "empdistrict" + i);
					inst = escapeQuotes(mu.trimData(inst, 4));

					String startdate = getValue(appRS, "empfromdate" + i);
					startdate = escapeQuotes(mu.trimData(startdate, 20));

					String enddate = getValue(appRS, "emptodate" + i);
					enddate = escapeQuotes(mu.trimData(enddate, 20));

					String assignment1 = getValue(appRS, "empsubject" + i + "1");
					assignment1 = escapeQuotes(mu.trimData(assignment1, 2));

					String gradelevel1 = getValue(appRS, "empgrade" + i + "1");
					gradelevel1 = escapeQuotes(mu.trimData(gradelevel1, 30));

					String assignment2 = getValue(appRS, "empsubject" + i + "2");
					assignment2 = escapeQuotes(mu.trimData(assignment2, 2));

					String gradelevel2 = getValue(appRS, "empgrade" + i + "2");
					gradelevel2 = escapeQuotes(mu.trimData(gradelevel2, 30));

					String contactname = getValue(appRS, "empname" + i);
					contactname = escapeQuotes(mu.trimData(contactname, 45));

					String commno = getValue(appRS, "emptel" + i);
					commno = escapeQuotes(mu.trimData(commno, 25));

					String empaddr = getValue(appRS, "empaddr" + i);
					empaddr = escapeQuotes(mu.trimData(empaddr, 60));

					String separation = getValue(appRS, "empleave" + i);
					separation = escapeQuotes(mu.trimData(separation, 2));

					SQL =
						"insert into peemp (ref, rid, inst, startdate, enddate, assignment1, gradelevel1, assignment2, gradelevel2,  contactname, communicationno, empaddr, separation) ";
					SQL += " values (";
					SQL += "'" + rec + "', '" + rid + "', '" + inst + "', '" + startdate + "', ";
					SQL += "'" + enddate + "', ";
					SQL += "'" + assignment1 + "', '" + gradelevel1 + "', ";
					SQL += "'" + assignment2 + "', '" + gradelevel2 + "', ";
					SQL += "'" + contactname + "', '" + commno + "', ";
					SQL += "'" + empaddr + "', '" + separation + "')";

					System.out.println("SQL in teaching emp: " + SQL);
					rid++;

					dl.execute(SQL, true);
				}
			}

			for (i = 4; i >= 1; i--) {
				// A non-teaching slot counts as filled when empothpos is not empty. empothname is
				// stored both as inst, cut to 60 characters, and as contactname, cut to 45.
				if (!getValue(appRS, "empothpos" + i).equals("")) {

					String inst = getValue(appRS, "empothname" + i);
					inst = escapeQuotes(mu.trimData(inst, 60));

					String startdate = getValue(appRS, "empothfrom" + i);
					startdate = escapeQuotes(mu.trimData(startdate, 20));

					String enddate = getValue(appRS, "empothto" + i);
					enddate = escapeQuotes(mu.trimData(enddate, 20));

					String empnature = getValue(appRS, "empothpos" + i);
					empnature = escapeQuotes(mu.trimData(empnature, 80));

					String contactname = getValue(appRS, "empothname" + i);
					contactname = escapeQuotes(mu.trimData(contactname, 45));

					String commno = getValue(appRS, "empothtel" + i);
					commno = escapeQuotes(mu.trimData(commno, 25));

					String empaddr = getValue(appRS, "empothaddr" + i);
					empaddr = escapeQuotes(mu.trimData(empaddr, 60));

					// Like the other two employment loops, separation reads empleave for the same
					// slot number.
					String separation = getValue(appRS, "empleave" + i);
					separation = escapeQuotes(mu.trimData(separation, 2));

					SQL =
						"insert into peemp (ref, rid, inst, startdate, enddate,  empnature, contactname, communicationno, empaddr, separation) ";
					SQL += " values (";
					SQL += "'" + rec + "', '" + rid + "', '" + inst + "', '" + startdate + "', ";
					SQL += "'" + enddate + "', ";
					SQL += "'" + empnature + "', ";
					SQL += "'" + contactname + "', '" + commno + "', ";
					SQL += "'" + empaddr + "', '" + separation + "')";

					System.out.println("SQL in non-teaching emp: " + SQL);
					rid++;

					dl.execute(SQL, true);
				}
			}

			// Certificate columns are written only when certvalid is '1'. From here on, the
			// updates match the row by recnum.
			if (getValue(appRS, "certvalid").equals("1")) {

				String certtype = getValue(appRS, "certlatype");
				certtype = escapeQuotes(mu.trimData(certtype, 4));

				String certno = getValue(appRS, "certlanum");
				certno = escapeQuotes(mu.trimData(certno, 6));

				SQL = " update personalinfo set pecerttype = '" + certtype + "', ";
				// The issue date is only quote-escaped, not trimmed.
				SQL += " pecertno = '" + certno + "', pecertissue = '" + escapeQuotes(getValue(appRS, "certladate")) + "' ";

				String temp = getValue(appRS, "certlaarea");

				// Example: "ELEM , Math,SC" splits into "ELEM", "Math" and "SC", then is cut and
				// joined into "ELE, Mat, SC". When certlaarea is empty, pecertarea is left out of
				// the update.
				String certArea = "";
				if (!temp.equals("")) {

					StringTokenizer tok = new StringTokenizer(temp, ",");

					while (tok.hasMoreElements()) {
						// Each comma-separated area is cut to its first 3 characters. A token
						// shorter than 3 characters is kept whole.
						temp = tok.nextToken().trim();
						temp = temp.substring(0, Math.min(3, temp.length()));
						if (certArea.equals(""))
							certArea += temp;
						else
							certArea += ", " + temp;
					}

					certArea = escapeQuotes(mu.trimData(certArea, 100));

					SQL += ", pecertarea = '" + certArea + "' ";
				}
				SQL += " where recnum = '" + rec + "'";

				System.out.println("SQL of cert: " + SQL);
				dl.execute(SQL, true);

			}

			// One update is built across the NTE, Praxis and other-test sections. Every fragment
			// ends in a comma, and the closing pepraxname4 assignment gives the list a last
			// column, so the SET list does not end on a comma.
			SQL = "update personalinfo set ";

			if (getValue(appRS, "nte").equals("t")) {

				String peprofknow1 = getValue(appRS, "profscore");
				peprofknow1 = escapeQuotes(mu.trimData(peprofknow1, 4));

				String pegenknow1 = getValue(appRS, "generalscore");
				pegenknow1 = escapeQuotes(mu.trimData(pegenknow1, 4));

				String pentecomm1 = getValue(appRS, "commuscore");
				pentecomm1 = escapeQuotes(mu.trimData(pentecomm1, 4));

				String pentespec1 = getValue(appRS, "specscore");
				pentespec1 = escapeQuotes(mu.trimData(pentespec1, 4));

				// An empty ntedate is written as SQL null rather than as an empty string.
				SQL += " pentedate1 = ";
				if (getValue(appRS, "ntedate").equals(""))
					SQL += "null, ";
				else
					SQL += "'" + escapeQuotes(getValue(appRS, "ntedate")) + "', ";

				SQL += " peprofknow1 = '" + peprofknow1 + "', ";
				SQL += " pegenknow1 = '" + pegenknow1 + "', ";
				SQL += " pentecomm1 = '" + pentecomm1 + "', ";
				SQL += " pentespec1 = '" + pentespec1 + "', ";
			}

			if (getValue(appRS, "praxis").equals("t")) {

				// When praxisdate is empty, peppstdate is left out of the update and keeps its
				// current value.
				if (!getValue(appRS, "praxisdate").equals(""))
					SQL += " peppstdate = '" + escapeQuotes(getValue(appRS, "praxisdate")) + "', ";

				String temp = getValue(appRS, "ppstreading");
				temp = mu.trimData(temp, 4);
				// A score of "0" is stored as an empty string. The other score fields below follow
				// the same rule.
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstread = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "ppstwriting");
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstwrite = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "ppstmath");
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstmath = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "compreading");
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstreadc = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "compwriting");
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstwritec = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "compmath");
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " peppstmathc = '" + escapeQuotes(temp) + "', ";
			}

			String temp = "";

			// All three other-test slots are written whether they are filled or not, with empty
			// strings for blank fields. Only testdate is skipped when empty.
			for (i = 1; i <= 3; i++) {

				String pepraxname = getValue(appRS, "othtest" + i);
				pepraxname = escapeQuotes(mu.trimData(pepraxname, 80));

				String pepraxcode = getValue(appRS, "testcode" + i);
				pepraxcode = escapeQuotes(mu.trimData(pepraxcode, 6));

				SQL += " pepraxname" + i + " = '" + pepraxname + "', ";
				SQL += " pepraxcode" + i + " = '" + pepraxcode + "', ";

				temp = getValue(appRS, "passscore" + i);
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " pepraxpass" + i + " = '" + escapeQuotes(temp) + "', ";

				temp = getValue(appRS, "score" + i);
				temp = mu.trimData(temp, 4);
				if (temp.equals("0"))
					temp = "";

				SQL += " pepraxscore" + i + " = '" + escapeQuotes(temp) + "', ";

				if (!getValue(appRS, "testdate" + i).equals(""))
					SQL += " pepraxdate" + i + " = '" + escapeQuotes(getValue(appRS, "testdate" + i)) + "', ";
			}

			SQL += " pepraxname4 = '' where recnum = '" + rec + "'";
			System.out.println("SQL in praxis: " + SQL);
			dl.execute(SQL, true);

			// ethnic values "0" through "4" each map to a fixed race code string. Any other value,
			// including empty, stores an empty perace1.
			SQL = "update personalinfo set perace1 = '";

			temp = getValue(appRS, "ethnic");

			if (temp.equals("0"))
				SQL += "5-05', ";
			else if (temp.equals("1"))
				SQL += "1-01', ";
			else if (temp.equals("2"))
				SQL += "3-03', ";
			else if (temp.equals("3"))
				SQL += "2-02', ";
			else if (temp.equals("4"))
				SQL += "4-xx', ";
			else
				SQL += "', ";

			String genderS = getValue(appRS, "gender");
			genderS = escapeQuotes(mu.trimData(genderS, 10));

			SQL += " pesex = '" + genderS + "' ";

			SQL += " where recnum = '" + rec + "'";
			System.out.println("SQL in option: " + SQL);
			dl.execute(SQL, true);

		} catch (Exception ex) {
			// The first failing statement ends the hire. Statements already executed are not
			// undone by this code.
			ex.printStackTrace();
			System.out.println("SQL: " + SQL);
			JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Reached only when the whole try block finishes without an early return or an exception.
		JOptionPane.showMessageDialog(null, "Applicant data  have been converted as new employee data", "Activation Success",
			JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Returns the named column of the current row as trimmed text, so callers can compare it with
	 * equals without a null check. A null column yields "". A read failure, such as an unknown
	 * column name, is printed and shown in a dialog, then "" is returned and the hire continues.
	 */
	public String getValue(ResultSet rs, String fieldname) {
		String temp = new String();

		try {
			temp = rs.getString(fieldname);
		} catch (Exception ex) {
			System.out.println("Error in getValue() method: ");
			System.out.println(fieldname);
			System.out.println("Exception: " + ex);
			JOptionPane.showMessageDialog(null, "Error in getValue: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

		if (temp == null)
			temp = "";

		temp = temp.trim();
		return temp;
	}

	/**
	 * Doubles each single quote so the value stays one SQL string literal, for example O'Neil
	 * becomes O''Neil. A null value is returned as null.
	 */
	private static String escapeQuotes(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

}
