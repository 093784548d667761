/*
 * Sends an HTML discipline notification by email for one discipline record, doing all the work on
 * a background thread that every constructor starts. The thread first reads the record from the
 * local connection, which supplies the district, school and student id. It then uses those values
 * to look up the school name, the student's current enrollment site and the district mail settings
 * in the sponsor table. Recipients are staff chosen by assignment plus addresses kept in
 * preferences. The same body, with incident and action tables, is mailed to each recipient in
 * turn, and the outcome is shown in a dialog.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.sun.net.ssl.internal.ssl.Provider;

import java.security.Security;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * Each instance sends a single batch. The work starts inside the constructor, so there is nothing
 * to call afterwards.
 */
public class miscEmailDiscipline{
	private String RecNum		= "";
	private String year		= "";
	private boolean isSpedStudent	= false;
	private boolean isSuspension	= false;
	private boolean is504		= false;
	private Vector data 		= new Vector(1,1);
	/**
	 * While true, the SMTP host, recipient list and full message body are printed to standard
	 * output.
	 */
	private boolean DEBUG		= true;
	private miscPreferences mp	= null;
	private String _VERSION		= "miscEmailDiscipline 09.07.12";
	/**
	 * These defaults hold until the thread reads the school '700' sponsor row, which overwrites
	 * both. A null port there falls back to "25".
	 */
	private boolean emailssl	= false;
	private String emailport	= "25";

	public miscEmailDiscipline(String RECNUM, boolean isSped, boolean isSusp, miscPreferences mp){
		RecNum = RECNUM;
		isSpedStudent = isSped;
		isSuspension = isSusp;
		this.mp = mp;
		// The thread is started only after every field it reads has been assigned, so run sees the
		// constructor's values.
		tInternal se = new tInternal();
		se.start();
	}

	public miscEmailDiscipline(int RECNUM, boolean isSped, boolean isSusp, miscPreferences mp){
		RecNum = String.valueOf(RECNUM);
		isSpedStudent = isSped;
		isSuspension = isSusp;
		this.mp = mp;
		tInternal se = new tInternal();
		se.start();
	}
	
	public miscEmailDiscipline(int RECNUM, boolean isSped, boolean isSusp, boolean flag504, miscPreferences mp){
		RecNum = String.valueOf(RECNUM);
		isSpedStudent = isSped;
		isSuspension = isSusp;
		is504 = flag504;
		this.mp = mp;
		tInternal se = new tInternal();
		se.start();
	}
	
	/**
	 * Only this constructor sets year. The others leave it empty, and getStSite then uses the year
	 * the thread reads itself.
	 */
	public miscEmailDiscipline(int RECNUM, String YEAR, boolean isSped, boolean isSusp, boolean flag504, miscPreferences mp){
		RecNum = String.valueOf(RECNUM);
		year   = YEAR;
		isSpedStudent = isSped;
		isSuspension = isSusp;
		is504 = flag504;
		this.mp = mp;
		tInternal se = new tInternal();
		se.start();
	}

	/**
	 * Worker that owns the mail settings, the date formats and both connections. run must read the
	 * discipline record before the other queries, because District, SchoolNo and StuSidno come
	 * from it.
	 */
	private class tInternal extends Thread{
		private String TDEmail		= "";
		private String SMTPServer	= "";
		private	String authUser		= "";
		private String authPass		= "";
		private String sYear		= "";
		/**
		 * Each thread has its own instances, so these formatters are never shared between workers.
		 */
		private SimpleDateFormat sdf 		= new SimpleDateFormat("MM/dd/yyyy");
		private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss-SS");
		private DataLink dlink		= null;
		private DataLink dlinkLocal	= null;

		public void run(){
			System.out.println("Running miscEmailDiscipline with recnum "+RecNum);
			GetCurrYear gcy = null;
			try{
				// sYear feeds every sponsor query and the staff school-year filter, so it is read
				// before anything else.
				gcy = new GetCurrYear();
				sYear = gcy.getDate();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				// dlink serves the sponsor, staff and personal-info queries, and dlinkLocal serves
				// the discipline, enrollment and school-name queries. A failure here is swallowed
				// and leaves a link null; later queries on it then fail inside their own try
				// blocks.
				dlink = new DataLink(Master.getCOConnection());
				dlinkLocal = new DataLink(PAMSFrame.getConnection());
			}catch(Exception e){
			}
			String School		= "";
			String Sidno		= "";
			String StuSidno		= "";
			String StuName		= "";
			String StuGrade		= "";
			String SchoolNo		= "";
			String SchoolName	= "";
			String RefNo		= "";
			String RefDate		= "";
			String RefTime		= "";
			String IncInfo		= "";
			String ActInfo		= "";
			String Bus			= "";
			String District		= "";
			String createDate	= "";
			String changeDate	= "";

			try{
				String QueryStr = "SELECT * FROM discipline WHERE recnum = '"+RecNum+"' ";
				ResultSet rs = dlinkLocal.executeQuery(QueryStr,false);
				if(rs != null && rs.first()){
					String tmp = "";
					// Null columns become empty strings. The name joins the non-empty parts with
					// single spaces, so "Ann", "" and "Lee" give "Ann Lee".
					try{
						StuSidno = rs.getString("disidno");
						StuSidno = (StuSidno != null) ? StuSidno.trim() : "";
						tmp = rs.getString("difname");
						tmp = (tmp != null) ? tmp.trim(): "";
						StuName = tmp;
						tmp = rs.getString("dimidname");
						tmp = (tmp != null) ? tmp.trim(): "";
						if(!tmp.equals("")){
							StuName += " "+tmp;
						}
						tmp = rs.getString("dilname");
						tmp = (tmp != null) ? tmp.trim(): "";
						if(!tmp.equals("")){
							StuName += " "+tmp;
						}
						StuGrade = rs.getString("digrade");
						StuGrade = (StuGrade != null) ? StuGrade.trim() : "";
					}catch (Exception e){
						e.printStackTrace();
					}
					// Steps in this block run in order, and the first exception skips the rest.
					// For example, a null dirdate makes sdf.format throw, which leaves RefTime,
					// Bus and both log dates empty.
					try{
						Date tmpDate = null;
						District = rs.getString("didistrict");
						District = (District != null) ? District.trim() : "";
						SchoolNo = rs.getString("dischool");
						SchoolNo = (SchoolNo != null) ? SchoolNo.trim() : "";
						SchoolName = (GetSchoolName(District,SchoolNo));
						RefNo = rs.getString("direfno");
						RefNo = (RefNo != null) ? RefNo.trim() : "";
						tmpDate = rs.getDate("dirdate");
						RefDate = (sdf.format(tmpDate));
						RefTime = rs.getString("dirtime");
						RefTime = (RefTime != null) ? RefTime.trim() : "";
						int length = RefTime.length();
						// A colon is inserted before the last two characters, so "1430" becomes
						// "14:30" and "930" becomes "9:30". A value shorter than two characters
						// throws here.
						RefTime = RefTime.substring(0,length-2)+":"+RefTime.substring((length-2));
						Bus = rs.getString("dibus");
						Bus = (Bus != null) ? Bus.trim() : "";
						Bus = Bus.toUpperCase();
						try{
							// Stored timestamps are parsed with this pattern and reformatted as
							// MM/dd/yyyy HH:mm:ss. An empty column leaves its date empty.
							SimpleDateFormat tmpSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SS");
							String crDateStr = StringUtil.scrub(rs.getString("dicreatedate"));
							if(!crDateStr.equals("")){
								Date crtsdate = tmpSdf.parse(crDateStr);
								createDate = StringUtil.scrub(dateFormat.format(crtsdate));
							}
							crDateStr = StringUtil.scrub(rs.getString("dichangedate"));
							if(!crDateStr.equals("")){
								Date crtsdate = tmpSdf.parse(crDateStr);
								changeDate = StringUtil.scrub(dateFormat.format(crtsdate));
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}catch (Exception e2){
						e2.printStackTrace();
					}
					try{
						// Suffixes 1 to 4 name four slots, each of which may hold one incident and
						// one action. A row is emitted only for a non-empty code, so blank slots
						// add nothing.
						for(int i=1;i<5;i++){
							String code = rs.getString("diicode"+i);
							code = (code != null) ? code.trim() : "";
							String desc = rs.getString("diicdesc"+i);
							desc = (desc != null) ? desc.trim() : "";
							if(!code.equals("")){
								IncInfo += "<tr><td>"+code+"</td><td>"+desc+"</td></tr>\r\n";
							}
							code = rs.getString("diadact"+i);
							code = (code != null) ? code.trim() : "";
							desc = rs.getString("diaddesc"+i);
							desc = (desc != null) ? desc.trim() : "";
							String startday = "";
							String endday = "";
							// The date pair shown depends on the bus flag and the action code.
							// With Bus "Y", codes 09 and 10 read difromdate/ditodate and 08 reads
							// diofromdate/diotodate. Otherwise codes 10, 11 and 32 read the first
							// pair and 09 the second. Code 15 reads diexphdate/diexprdate in both
							// cases. Other codes show blank dates, and a date that cannot be
							// formatted shows "Unknown".
							if(Bus.equals("Y")){
								if(code.equals("09") || code.equals("10")){
									try{
										Date tmpDate = rs.getDate("difromdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("ditodate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}else if(code.equals("08")){
									try{
										Date tmpDate = rs.getDate("diofromdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("diotodate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}else if(code.equals("15")){
									try{
										Date tmpDate = rs.getDate("diexphdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("diexprdate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}
							}else{
								if(code.equals("10") || code.equals("11") || code.equals("32")){
									try{
										Date tmpDate = rs.getDate("difromdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("ditodate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}else if(code.equals("09")){
									try{
										Date tmpDate = rs.getDate("diofromdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("diotodate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}else if(code.equals("15")){
									try{
										Date tmpDate = rs.getDate("diexphdate");
										startday = (sdf.format(tmpDate));
									}catch(Exception e){
										startday = "Unknown";
									}
									try{
										Date tmpDate = rs.getDate("diexprdate");
										endday = (sdf.format(tmpDate));
									}catch(Exception e){
										endday = "Unknown";
									}
								}
							}
							if(!code.equals("")){
								ActInfo += "<tr><td>"+code+"</td><td>"+desc+"</td><td>"+startday+"</td><td>"+endday+"</td></tr>\r\n";
							}
						}
					}catch (Exception me){
						me.printStackTrace();
					}
				}
			}catch (Exception sde){
				sde.printStackTrace();
			}
			try{
				String QueryStr = "";
				// The sender address comes from spprincemail of school '700'. The SMTP host comes
				// from spwwwurl of any row for school '700', '000', empty or null whose url is not
				// blank. Failures are ignored and leave both values empty.
				QueryStr = "SELECT spprincemail FROM sponsor WHERE spyear = '"+sYear+"' AND spdistrict = '"+District+"' AND spschool = '700' LIMIT 1";
				ResultSet rs = dlink.executeQuery(QueryStr,true);
				if(rs != null && rs.first()){
					String tmp = rs.getString("spprincemail");
					TDEmail = tmp != null ? tmp.trim() : "";
				}
				QueryStr = "SELECT spwwwurl, spsmtpuser, spsmtppass FROM sponsor WHERE spyear='"+sYear+"' AND spdistrict = '"+District+"' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
				System.out.println("QueryStr : "+QueryStr);
				rs = dlink.executeQuery(QueryStr,true);
				if(rs != null && rs.first()){
					String tmp = rs.getString("spwwwurl");
					SMTPServer = tmp != null ? tmp.trim() : "";
				}
			}catch(Exception e){
			}

			try{
				// A null value or the literal text "null" counts as missing, so the user and
				// password become empty and the port becomes "25". An empty password makes
				// SendEmail send without authentication.
				String query = "SELECT spsmtpuser,spsmtppass,spsmtpssl,spsmtpport  FROM sponsor WHERE spyear='"+sYear+"' AND spdistrict = '"+District+"' AND spschool = '700' LIMIT 1";
				ResultSet rs = dlink.executeQuery(query,true);
				if(rs != null && rs.first()){
					authUser = rs.getString("spsmtpuser");
					if(authUser != null && !authUser.equals("null")){
						authUser = authUser.trim();
					}else{
						authUser = "";
					}
					authPass = rs.getString("spsmtppass");
					if(authPass != null && !authPass.equals("null")){
						authPass = authPass.trim();
					}else{
						authPass = "";
					}
					try{
						emailssl = rs.getBoolean("spsmtpssl");
					}catch(Exception e){
						emailssl = false;
					}
					emailport = rs.getString("spsmtpport");
					if(emailport != null && !emailport.equals("null")){
						emailport = emailport.trim();
					}else{
						emailport = "25";
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			if(DEBUG){System.out.println("SMTP: "+SMTPServer+" Email: "+TDEmail);}

			String EmailList = "";
			// Each person's address is the first of the three email slots typed '02'. Only people
			// who have not left, and whose assignment is active today in school year "20" plus the
			// first two characters of sYear, are selected; sYear "12..." gives '2012'. DISTINCT
			// removes repeated name and address rows.
			String QueryStr = "SELECT DISTINCT pefirstname, pelastname, CASE WHEN peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END AS peemail FROM personalinfo "+
				"WHERE "+
				"(peleavedate IS NULL OR peleavedate >= current_date) AND "+
				"recnum IN (SELECT DISTINCT ref FROM pesitpos WHERE schoolyr = '20"+sYear.substring(0,2)+"' "+
				"AND (begindate IS NULL OR begindate <= current_date) "+
				"AND (enddate IS NULL OR enddate >= current_date) ";
			// The student's current enrollment site, which can differ from the school on the
			// record.
			String hostSite = getStSite(District,StuSidno);
			// For a suspension, recipients are obj 111 func 2410/2420 staff at the record's school
			// or host site. District-wide 2110/2111 staff are added unless the district is 066.
			// District-wide special-ed functions 2123/2212 are added for special-ed students
			// outside district 057.
			if(isSuspension){
				QueryStr += "AND ( ((site = '"+District+SchoolNo+"'";
				if(!hostSite.equals("")){
					QueryStr += " or site = '"+hostSite+"'";
				}
				QueryStr += ") AND (obj='111' AND func IN ('2410','2420'))) ";
				if(!District.equals("066")){
					QueryStr += "OR (site like '"+District+"%' AND obj='111' AND func IN ('2110','2111')) ";
				}
				if(isSpedStudent && !District.equals("057")){
					 QueryStr += "OR (site like '"+District+"%' AND obj IN ('111') AND func IN ('2123','2212')) ";
				}
			// Closes the group opened for the suspension filter; the parenthesis appended after
			// the branches closes the recnum subquery.
			QueryStr += ")";
			}else if(isSpedStudent && !District.equals("057")){
				// Special-ed staff are taken at the district's '700' site, the record's school and
				// the host site. An empty hostSite puts an empty string in the list.
				QueryStr += "AND ( site in ('"+District+"700','"+District+SchoolNo+"', '"+hostSite+"') AND (obj IN ('111') AND func IN ('2123','2212')) ) ";
			}else{
				QueryStr += "AND ( (obj='111' AND func IN ('2410','2420') AND (site = '"+District+SchoolNo+"' or site = '"+hostSite+"') )) ";
			}
			QueryStr += " ) ";
			Vector tmp = new Vector(1,1);
			try{
				// Rows with a blank address are skipped.
				ResultSet rs = dlink.executeQuery(QueryStr,true);
				if(rs != null && rs.first()){
					do{
						String EmAddy = rs.getString("peemail");
						EmAddy = (EmAddy != null) ? EmAddy.trim() : "";
						if(!EmAddy.equals("")){
							tmp.add(EmAddy);
						}
					}while(rs.next());
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try{
				// Preference addresses are added after the staff addresses, up to four per flag,
				// with no duplicate check. An address can therefore appear twice and be mailed
				// twice, and a record flagged for several groups collects every group's addresses.
				if(isSpedStudent){
					String sped1T = mp.getPreference("discReports","sped1").trim();
					sped1T = (sped1T != null && !sped1T.equals("null"))? sped1T.trim() : "";
					if(!sped1T.equals("")){
						tmp.add(sped1T);
					}
					String sped2T = mp.getPreference("discReports","sped2").trim();
					sped2T = (sped2T != null && !sped2T.equals("null"))? sped2T.trim() : "";
					if(!sped2T.equals("")){
						tmp.add(sped2T);
					}
					String sped3T = mp.getPreference("discReports","sped3").trim();
					sped3T = (sped3T != null && !sped3T.equals("null"))? sped3T.trim() : "";
					if(!sped3T.equals("")){
						tmp.add(sped3T);
					}
					String sped4T = mp.getPreference("discReports","sped4").trim();
					sped4T = (sped4T != null && !sped4T.equals("null"))? sped4T.trim() : "";
					if(!sped4T.equals("")){
						tmp.add(sped4T);
					}
				}
				if(isSuspension){
					String susp1T = mp.getPreference("discReports","susp1").trim();
					susp1T = (susp1T != null && !susp1T.equals("null"))? susp1T.trim() : "";
					if(!susp1T.equals("")){
						tmp.add(susp1T);
					}
					String susp2T = mp.getPreference("discReports","susp2").trim();
					susp2T = (susp2T != null && !susp2T.equals("null"))? susp2T.trim() : "";
					if(!susp2T.equals("")){
						tmp.add(susp2T);
					}
					String susp3T = mp.getPreference("discReports","susp3").trim();
					susp3T = (susp3T != null && !susp3T.equals("null"))? susp3T.trim() : "";
					if(!susp3T.equals("")){
						tmp.add(susp3T);
					}
					String susp4T = mp.getPreference("discReports","susp4").trim();
					susp4T = (susp4T != null && !susp4T.equals("null"))? susp4T.trim() : "";
					if(!susp4T.equals("")){
						tmp.add(susp4T);
					}
				}
				if(is504){
					String t5041 = mp.getPreference("discReports","t5041").trim();
					t5041 = (t5041 != null && !t5041.equals("null"))? t5041.trim() : "";
					if(!t5041.equals("")){
						tmp.add(t5041);
					}
					String t5042 = mp.getPreference("discReports","t5042").trim();
					t5042 = (t5042 != null && !t5042.equals("null"))? t5042.trim() : "";
					if(!t5042.equals("")){
						tmp.add(t5042);
					}
					String t5043 = mp.getPreference("discReports","t5043").trim();
					t5043 = (t5043 != null && !t5043.equals("null"))? t5043.trim() : "";
					if(!t5043.equals("")){
						tmp.add(t5043);
					}	
					String t5044 = mp.getPreference("discReports","t5044").trim();
					t5044 = (t5044 != null && !t5044.equals("null"))? t5044.trim() : "";
					if(!t5044.equals("")){
						tmp.add(t5044);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}

			// Vector.toString gives "[a, b]", and removing the brackets leaves "a, b". An empty
			// list gives "". The result is only shown in the body and used to decide whether to
			// show the success dialog.
			EmailList = tmp.toString();
			EmailList = EmailList.substring(1,(EmailList.length()-1));

			if(DEBUG){System.out.println("EmailList: "+EmailList);}

			String logText = "This record was created on "+createDate+".";
			// When a change date exists, it replaces the creation sentence.
			if(!changeDate.equals("")){
				logText = "This record was modified on "+changeDate+".";
			}
			StringBuffer content = new StringBuffer(
			"<html><head><title>Message</title></head><body>\r\n" +
			"<small><i>This Email was generated by the JPams Communications System by Exemplar Software.</i></small><br>\r\n" +
			"<center><h3>Discipline Notification for "+StuName+".</h3></center>\r\n "+
			"\r\n"+
			"This message is to inform you that a discipline record was posted or modified for "+StuName+
			", SID# "+StuSidno+"," +
			"Grade "+StuGrade+" at "+SchoolName+".  ");
			// One label for special-ed only, 504 only, or both; with neither flag, no label is
			// added.
			if(isSpedStudent && !is504){
				content.append("<b>This student is a Special Ed student.</b>  ");
			}else if(!isSpedStudent && is504){
				content.append("<b>This student is a 504 student.</b>  ");
			}else if(isSpedStudent && is504){
				content.append("<b>This student is a Special Ed and a 504 student.</b>  ");
			}
			content.append("You may desire to forward this email to your staff on a \"Need To Know\" "+
			"basis.  The details of this record is listed below.  "+logText+"<br />\r\n<br />\r\n");
			/* details */
			if(!IncInfo.equals("")){
				content.append("<center><h3>Incidents</h3><br />\r\n");
				content.append("<table>\r\n<thead><td>Code</td><td>Incident Description</td></thead>\r\n");
				content.append(IncInfo);
				content.append("</table></center>\r\n<br />\r\n<br />\r\n");
			}
			if(!ActInfo.equals("")){
				content.append("<center><h3>Actions Taken</h3><br />\r\n");
				content.append("<table>\r\n<thead><td>Code</td><td>Action Description</td><td>Start Date</td><td>Return Date</td></thead>\r\n");
				content.append(ActInfo);
				content.append("</table></center>\r\n<br />\r\n<br />\r\n");
			}
			content.append("\r\n<b>This message is being sent to the following stakeholders:</b> "+EmailList+"<br />");
			// Footer stamped with the class version and the send time.
			content.append("<p><i><small>"+_VERSION+" - Time: "+timeFormat.format(new Date())+"</small></i>");
			content.append("</body></html>\r\n");

			if(DEBUG){System.out.println("Message: "+content.toString());}

			/* now send the content to the list of folks */
			String type = "Discipline";
			// type changes only the dialog titles, not the recipients or the body.
			if(isSpedStudent){type = "Sped";}
			Vector errors = new Vector();
			// Each recipient gets a separate message, so a failing address fails only its own
			// send, and its error text is collected.
			for(int i=0;i<tmp.size();i++){
				try{
					SendEmail(content.toString(),tmp.get(i).toString(),"Discipline Notification For "+StuName+" at "+SchoolName+".");
				}catch(Exception e){
					errors.add("Email to "+tmp.get(i).toString()+" not sent due to : "+e.getMessage());
				}
			}
			// Any failure shows every collected error in one dialog. The success dialog appears
			// only when at least one address existed, so an empty recipient list shows nothing.
			if(errors.size() > 0){
				errors.add("Please contact your District Technology Coordinator");
				String msg = "";
				for(int i=0;i<errors.size();i++){
					msg += errors.get(i).toString()+"\n";
				}
				JOptionPane.showMessageDialog(null,msg,type+" Email Error", JOptionPane.ERROR_MESSAGE);
			}else if(!StringUtil.scrub(EmailList).equals("")){
				JOptionPane.showMessageDialog(null,type+" Email to Administration Completed Successfully","Success", JOptionPane.INFORMATION_MESSAGE);
			}

		}// end run thread

		/**
		 * Returns district and school concatenated, with nulls turned into empty strings, for the
		 * latest open enrollment ordered by stedate. It returns "" when no row exists or the query
		 * fails.
		 */
		private String getStSite(String district, String sidno){
			String RetStr = "";
			try{
				// An explicit year from the constructor wins; otherwise the current year is used.
				String schYr = (StringUtil.scrub(year).equals("")) ? sYear : StringUtil.scrub(year);
				ResultSet rs = dlinkLocal.executeQuery("SELECT (coalesce(stdistrict,'')||coalesce(stschool,'')) as site, stedate "+
									"FROM stu0001 "+
									"WHERE styear='"+schYr+"' and stdistrict = '"+district+"' "+
									"AND stsidno = '"+sidno+"' and stldate is null "+
									"order by stedate desc limit 1",false);
				if(rs != null && rs.first()){
					RetStr = StringUtil.scrub(rs.getString("site"));
				}
			}catch(Exception e){
			}
			return RetStr;
		}
		/**
		 * Returns the trimmed spname for the district and school in the current year, or "" when
		 * there is no row or an error occurs.
		 */
		private String GetSchoolName(String district, String SchoolNum){
			String RetStr = "";
			try{
				ResultSet rs = dlinkLocal.executeQuery("SELECT spname FROM sponsor WHERE spyear='"+sYear+"' AND spdistrict = '"+district+"' AND spschool = '"+SchoolNum+"' ",false);
				if(rs != null && rs.first()){
					RetStr = rs.getString("spname");
					RetStr = (RetStr != null) ? RetStr.trim() : "";
				}
			}catch (Exception e){
			}
			return RetStr;
		}

		private void SendEmail(String Contents, String ToEmail, String Subject) throws Exception{
			System.out.println("ToEmail: "+ToEmail);
			// System properties act as defaults, and a new Session is built from the current
			// fields on every call.
			Properties props = new Properties(System.getProperties());
			Authenticator auth = null;
			// Authentication, the port and the SSL settings apply only when a password is
			// configured. Without one, only the host is set.
			if(!authPass.equals("")){
				props.put("mail.smtp.auth","true");
					if(!emailport.equals("")){
						props.put("mail.smtp.port", emailport);
					}
					if(emailssl){
						if(emailport.equals("")){
							emailport = "25"; //default
						}
						System.out.println("Using port:"+emailport+" emailssl:"+emailssl);
						String ssl_factory = "javax.net.ssl.SSLSocketFactory";
						// The SSL path registers the provider, selects smtps, and uses an SSL
						// socket factory on the same port with fallback disabled, along with
						// STARTTLS.
						Security.addProvider(new Provider());
						props.put("mail.transport.protocol", "smtps");
						props.put("mail.smtp.socketFactory.port", emailport);
						props.put("mail.smtp.socketFactory.class", ssl_factory);
						props.put("mail.smtp.socketFactory.fallback", "false");
						props.put("mail.smtp.starttls.enable","true");
					}
				auth = new Authenticator(){
					public PasswordAuthentication getPasswordAuthentication(){
						// This copies authUser into the shared sender field, which setFrom reads
						// in later SendEmail calls.
						TDEmail = authUser;
						return new PasswordAuthentication(authUser,authPass);
					}
				};
			}
			props.put("mail.smtp.host", SMTPServer);
			Session session = Session.getInstance(props,auth);

			Message msg = new MimeMessage(session);
			// The sender uses a fixed display name, and recipient parsing is non-strict.
			msg.setFrom(new InternetAddress(TDEmail,"JPams Management System"));
			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail,false));
			msg.setSubject(Subject);
			msg.setContent(Contents, "text/html");
			msg.setHeader("X-Mailer", "JPamsMCEmail");
			msg.setSentDate(new Date());
			Transport.send(msg);
			System.out.println("Message sent OK.");
		}// end sendemail

	}// end tinternal
}
