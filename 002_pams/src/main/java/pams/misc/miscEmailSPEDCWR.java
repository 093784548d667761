/*
 * Emails a work register to each staff member listed in a Swing table, on a background thread that
 * the constructor starts. The thread opens a database connection for the given year and reads the
 * sender address and SMTP host from the sponsor table. It then walks a sorted view of the table in
 * which rows sharing a staff ID sit together. Each time the staff ID changes, the collected rows
 * go out as an HTML table over raw SMTP on port 25, to that person and to site staff found by a
 * second query. If the person has no address, a warning goes to the sender and an HR address
 * instead. The connection, sender and host live in fields the helpers share, so run must load them
 * before TableBreak sends anything.
 */
package pams.misc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import compat.sun.misc.BASE64Encoder;

public class miscEmailSPEDCWR{
	/**
	 * When true, the connection is opened from the "DRIVER.INFO" source instead of the year, and
	 * the SMTP dialogue is echoed to standard output.
	 */
	private boolean DEBUG = false;
	/**
	 * Set by getDBConnection at the start of run and used by every query afterwards; it stays null
	 * if the connection attempt throws.
	 */
	private DataLink dlink = null;
	private JTable msctTable;
	/**
	 * School year key; it picks the connection and the sponsor rows, and its first two characters
	 * form the schoolyr literal, so a value starting "23" gives '2023'.
	 */
	private String sYear;

	/** Creates a new instance of miscEmailSPEDCWR */
	public miscEmailSPEDCWR(JTable TABLE, String YEAR){
		// Both fields are stored before the thread starts because run reads them. The constructor
		// returns at once while lookups and sending continue on the thread, which reads the table
		// model away from the calling thread.
		msctTable = TABLE;
		sYear = YEAR;
		tInternal se = new tInternal();
		se.start();
	}

	private class tInternal extends Thread{
		/**
		 * Sender address for every message and the first recipient of warnings; it stays empty
		 * until run fills it.
		 */
		private String TDEmail = "";
		/**
		 * Host for the SMTP connection, read from the spwwwurl column; it stays empty if neither
		 * sponsor query finds one.
		 */
		private String SMTPServer = "";
		/**
		 * Loads the database link, then the sender and host, then hands over to TableBreak; the
		 * order matters because TableBreak and both send methods read all three.
		 */
		public void run(){
			String QueryStr;
			ResultSet rs;
			String tmp;
			getDBConnection();
			try{
				// Find out TD's Email address from sponsor information - Global school ID '700'
				QueryStr = "SELECT spprincemail, spwwwurl FROM sponsor WHERE spyear = '"+sYear.replace("'","''")+"' AND spschool = '700' LIMIT 1";
				// LIMIT 1 with rs.first means only one sponsor row is used, and null columns
				// become empty strings so the equals check below never meets null.
				rs = dlink.executeQuery(QueryStr,false);
				if(rs != null){
					if(rs.first()){
						tmp = rs.getString("spprincemail");
						if(tmp != null){
							TDEmail = tmp.trim();
						}else{
							TDEmail = "";
						}
						tmp = rs.getString("spwwwurl");
						if(tmp != null){
							SMTPServer = tmp.trim();
						}else{
							SMTPServer = "";
						}//end if
					}//end if
				}//end if
				// The fallback runs only when that row lacks a host, and it accepts any row of the
				// year whose school is '700', '000', blank or null and whose spwwwurl is
				// non-blank.
				if(SMTPServer.equals("")){
					// There's no SMTP Link inside of the Global school ID record, get the SMTP Link from any of the blank school records
					QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='"+sYear.replace("'","''")+"' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
					rs = dlink.executeQuery(QueryStr,false);
					if(rs != null){
						if(rs.first()){
							tmp = rs.getString("spwwwurl");
							if(tmp != null){
								SMTPServer=tmp.trim();
							}else{
								SMTPServer="";
							}
						}//end if
					}//end if
				}//end if
			}catch(Exception e){}
			// Sending goes ahead even when the sponsor lookups threw into the empty catch above;
			// TDEmail and SMTPServer then keep their empty defaults.
			TableBreak();
		}
		/**
		 * Builds dlink from a connection; a failure is printed and leaves dlink null, so later
		 * queries throw inside their own try blocks.
		 */
		private void getDBConnection(){
			try{
				if(DEBUG){
					dlink = new DataLink((new miscCoConnection("DRIVER.INFO")).getConnection());
				}else{
					dlink = new DataLink((new miscCoConnection(sYear)).getConnection());
				}//end if
			}catch(Exception e){
				e.printStackTrace();
			}//end try
		}//end getDBConnection()
		/**
		 * A control-break pass: rows are gathered into data until the staff ID changes, then the
		 * finished group is addressed and sent before collection restarts.
		 */
		private void TableBreak(){
			ResultSet rs;
			Vector headers = new Vector(1,1);
			// The TableSorter view wraps the same model, so msctTable itself is not reordered;
			// grouping relies on rows with equal staff IDs sitting together after the sort on
			// column index 9.
			TableSorter tts = new TableSorter(msctTable.getModel());
			tts.sortByColumn(9);
			JTable NewTable = new JTable(tts);
			String Name;
			String EmLName;
			String Site;
			String EmailList;
			// Let's grab the headers (Excluding the last two)
			for(int i = 0; i < NewTable.getColumnCount()-2; i++){
				// Column 6 expands into eleven single-letter headers and the last two columns are
				// left out. The row loop below repeats this shape, so every row vector has
				// HEADERS.size() cells. With 12 columns, for example, columns 0 to 9 give 9 + 11 =
				// 20 headers.
				if(i == 6){
					headers.add("L");
					headers.add("M");
					headers.add("T");
					headers.add("W");
					headers.add("R");
					headers.add("F");
					headers.add("2");
					headers.add("3");
					headers.add("4");
					headers.add("5");
					headers.add("6");
				}else{
					headers.add(NewTable.getColumnName(i));
				}//end if
			}//end for
			// Defaults to column 0 when no header reads STAFF ID; if several match, the last one
			// wins.
			int column = 0;
			for(int a = 0; a < NewTable.getColumnCount(); a++){
				if(NewTable.getColumnName(a).trim().equals("STAFF ID")){
					column = a;
				}//end if
			}//end for
			// Reading row 0 means the table needs at least one row; this seeds the first group so
			// the first row does not trigger a send.
			String PrevSIDNO=NewTable.getValueAt(0,column).toString();
			String SIDNO;
			int MaxRows=NewTable.getRowCount();
			Vector data = new Vector(1,1);
			Vector cols;
			for(int p = 0; p < MaxRows; p++){
				// What's the SIDNO for this row?
				try{
					// A cell that throws gives a null SIDNO, and that row is left out of every
					// group without closing the current one.
					SIDNO = NewTable.getValueAt(p,column).toString();
				}catch(Exception e){
					SIDNO = null;
				}//end try
				if(SIDNO != null){
					// A changed ID closes the previous group: its rows in data are sent under
					// PrevSIDNO before the current row starts a new group.
					if(!SIDNO.equals(PrevSIDNO)){
						// We're on a new teacher with thise line, so it's time to send out the previous teacher's data
						EmailList="";
						Name="";
						try{
							String QueryStr;
							Vector tmp = new Vector(1,1);
							Site="";
							// Fetches name, site and address for the person behind PrevSIDNO,
							// keeping only assignments current today; the CASE takes the first of
							// three address slots typed '02'. With several rows, Name and Site
							// keep the last row's values while every non-empty address is
							// collected.
							QueryStr = "SELECT DISTINCT pelastname, pefirstname, (CASE WHEN peemailtype1 = '02' THEN peemail1 "
							+ "WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END) "
							+ "as peemail, site FROM personalinfo, pesitpos WHERE schoolyr = '20"+sYear.substring(0,2)+"' AND "
							+ "(peleavedate IS NULL OR peleavedate >= current_date) AND (begindate IS NULL OR begindate <= current_date) AND "
							+ "(enddate IS NULL OR enddate >= current_date) AND pesid = '"+PrevSIDNO.replace("'","''")+"' AND ref = personalinfo.recnum ";
							System.out.println("QueryStr = "+QueryStr);
							rs = dlink.executeQuery(QueryStr,false);
							if(rs != null){
								if(rs.first()){
									do{
										Site = rs.getString("site");
										if(Site == null){
											Site = "";
										}else{
											Site = Site.trim();
										}
										Name = rs.getString("pefirstname");
										if(Name == null){
											Name = "";
										}else{
											Name = Name.trim();
										}
										EmLName = rs.getString("pelastname");
										if(EmLName == null){
											EmLName = "";
										}else{
											EmLName = EmLName.trim();
										}
										Name = Name+" "+EmLName;
										Name = Name.trim();
										String EmAddy = rs.getString("peemail");
										if(EmAddy == null){
											EmAddy = "";
										}else{
											EmAddy = EmAddy.trim();
										}
										if(!EmAddy.equals("")){
											tmp.add(EmAddy);
										}//end if
									}while(rs.next());
								}//end if
							}//end if
							// Vector.toString gives "[a@x, b@y]", and stripping the brackets
							// leaves "a@x, b@y"; an empty vector "[]" becomes "", which is what
							// the empty test below checks.
							EmailList = tmp.toString();
							EmailList = EmailList.substring(1,EmailList.length()-1);
							System.out.println(QueryStr);
							// The warning depends only on the person's own addresses, checked
							// before the site query adds others, and it needs a non-empty Name, so
							// an ID with no matching person sends no warning.
							if((EmailList.equals("")) && (!Name.equals(""))){
								// If there's no email address, we'll send out a warning (If we can)
								SendWarning(Name);
							}//end if
							// Adds addresses of staff at the same site holding an assignment with
							// obj '111' and func '2410' or '2420'. They go into the same tmp
							// vector, so one message reaches the person and these staff together.
							QueryStr = "SELECT DISTINCT (CASE WHEN peemailtype1='02' THEN peemail1 WHEN peemailtype2='02' THEN peemail2 "
							+ "WHEN peemailtype3='02' THEN peemail3 ELSE NULL END) as peemail FROM personalinfo WHERE "
							+ "(peleavedate IS NULL OR peleavedate >= current_date)AND recnum IN (SELECT DISTINCT ref FROM pesitpos WHERE "
							+ "schoolyr = '20"+sYear.substring(0,2)+"' AND (begindate IS NULL OR begindate <= current_date) AND (enddate IS NULL OR "
							+ "enddate >= current_date) AND site = '"+Site.replace("'","''")+"' AND obj='111' AND func IN ('2410','2420')) ";
							rs = dlink.executeQuery(QueryStr,false);
							if(rs != null){
								if(rs.first()){
									do{
										String EmAddy = rs.getString("peemail");
										if(EmAddy == null){
											EmAddy = "";
										}else{
											EmAddy = EmAddy.trim();
										}
										if(!EmAddy.equals("")){
											tmp.add(EmAddy);
										}//end if
									}while(rs.next());
								}//end if
							}//end if
							EmailList = tmp.toString();
							EmailList = EmailList.substring(1,EmailList.length()-1);
						}catch(Exception e){
							e.printStackTrace();
						}//end try
						// A group is sent only when some address exists; otherwise its rows are
						// dropped when data is reset below.
						if(!EmailList.equals("")){
							SendEmail(Name, EmailList, headers, data);
						}//end if

						// Now that it's gone, we can restart the loop for the next one
						data = new Vector(1,1);

						// Set the Previous SIDNO to the SIDNO for this loop
						PrevSIDNO = SIDNO;
					}//end if
					// SEND THE ROW to be added to a vector
					cols = new Vector(1,1);
					// Builds the row in the same shape as headers: column 6's text is searched for
					// each of eleven characters, giving that character or a space. A value of
					// "MWF" yields ' ', 'M', ' ', 'W', ' ', 'F' and five spaces.
					for(int i = 0; i < NewTable.getColumnCount()-2; i++){
						if(i == 6){
							String tmp = NewTable.getValueAt(p,i).toString();
							if(tmp.indexOf("Y") >= 0){
								cols.add("Y");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("M") >= 0){
								cols.add("M");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("T") >= 0){
								cols.add("T");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("W") >= 0){
								cols.add("W");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("R") >= 0){
								cols.add("R");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("F") >= 0){
								cols.add("F");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("2") >= 0){
								cols.add("2");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("3") >= 0){
								cols.add("3");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("4") >= 0){
								cols.add("4");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("5") >= 0){
								cols.add("5");
							}else{
								cols.add(" ");
							}//end if
							if(tmp.indexOf("6") >= 0){
								cols.add("6");
							}else{
								cols.add(" ");
							}//end if
						}else{
							cols.add(NewTable.getValueAt(p,i).toString());
						}//end if
					}//end for
					// The row is added after any send above, so the row that triggered the break
					// opens the new group.
					data.add(cols);
				}//end if
			}//end for
			// The last group never meets a change of ID inside the loop, so it is sent here with
			// the same two lookups; this block repeats the per-group code above, and a change to
			// one applies to the other.
			if(!data.isEmpty()){
				EmailList="";
				Name="";
				try{
					String QueryStr;
					Vector tmp = new Vector(1,1);
					Site="";
					QueryStr = "SELECT DISTINCT pelastname, pefirstname, (CASE WHEN peemailtype1 = '02' THEN peemail1 "
					+ "WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END) "
					+ "as peemail, site FROM personalinfo, pesitpos WHERE schoolyr = '20"+sYear.substring(0,2)+"' AND "
					+ "(peleavedate IS NULL OR peleavedate >= current_date) AND (begindate IS NULL OR begindate <= current_date) AND "
					+ "(enddate IS NULL OR enddate >= current_date) AND pesid = '"+PrevSIDNO.replace("'","''")+"' AND ref = personalinfo.recnum ";
					rs = dlink.executeQuery(QueryStr,false);
					if(rs != null){
						if(rs.first()){
							do{
								Site = rs.getString("site");
								if(Site == null){
									Site = "";
								}else{
									Site = Site.trim();
								}
								Name = rs.getString("pefirstname");
								if(Name == null){
									Name = "";
								}else{
									Name = Name.trim();
								}
								EmLName = rs.getString("pelastname");
								if(EmLName == null){
									EmLName = "";
								}else{
									EmLName = EmLName.trim();
								}
								Name = Name+" "+EmLName;
								String EmAddy = rs.getString("peemail");
								if(EmAddy == null){
									EmAddy = "";
								}else{
									EmAddy = EmAddy.trim();
								}
								if(!EmAddy.equals("")){
									tmp.add(EmAddy);
								}//end if
							}while(rs.next());
						}//end if
					}//end if
					EmailList = tmp.toString();
					EmailList = EmailList.substring(1,EmailList.length()-1);
					if((EmailList.equals("")) && (!Name.equals(""))){
						// If there's no email address, we'll send out a warning (If we can)
						SendWarning(Name);
					}//end if
					QueryStr = "SELECT DISTINCT (CASE WHEN peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END) as peemail FROM personalinfo WHERE (peleavedate IS NULL OR peleavedate >= current_date)AND recnum IN (SELECT DISTINCT ref FROM pesitpos WHERE schoolyr = '20"+sYear.substring(0,2)+"' AND (begindate IS NULL OR begindate <= current_date) AND (enddate IS NULL OR enddate >= current_date) AND site = '"+Site.replace("'","''")+"' AND obj='111' AND func IN ('2410','2420')) ";
					rs = dlink.executeQuery(QueryStr,false);
					if(rs != null){
						if(rs.first()){
							do{
								String EmAddy = rs.getString("peemail");
								if(EmAddy == null){
									EmAddy = "";
								}else{
									EmAddy = EmAddy.trim();
								}
								if(!EmAddy.equals("")){
									tmp.add(EmAddy);
								}//end if
							}while(rs.next());
						}//end if
					}//end if
					EmailList = tmp.toString();
					EmailList = EmailList.substring(1,EmailList.length()-1);
				}catch(Exception e){}//end try
				if(!EmailList.equals("")){
					SendEmail(Name, EmailList, headers, data);
				}//end if
				data = new Vector(1,1);
			}//end if
		}//end TableBreak()
		/**
		 * Returns the address of a person with a current obj '114', func '2830' assignment. When
		 * several match, the last non-empty one in result order wins, and any failure gives "".
		 */
		private String GetHREmail(){
			String QueryStr;ResultSet rs;
			String HREmail = "";
			try{
				QueryStr = "SELECT DISTINCT (CASE WHEN peemailtype1 = '02' THEN peemail1 "
				+ "WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END) "
				+ "as peemail FROM personalinfo, pesitpos WHERE schoolyr = '20"+sYear.substring(0,2)+"' AND "
				+ "(peleavedate IS NULL OR peleavedate >= current_date) AND (begindate IS NULL OR begindate <= current_date) AND "
				+ "(enddate IS NULL OR enddate >= current_date) AND obj = '114' AND func = '2830' AND personalinfo.recnum = ref ";
				rs = dlink.executeQuery(QueryStr,false);
				if(rs != null){
					if(rs.first()){
						do{
							String EmAddy = rs.getString("peemail");
							if(EmAddy == null){
								EmAddy = "";
							}else{
								EmAddy = EmAddy.trim();
							}//end if
							if(!EmAddy.equals("")){
								HREmail = EmAddy;
							}//end if
						}while(rs.next());
					}//end if
				}//end if
			}catch(Exception e){}//end try
			return HREmail;
		}//end GetHREmail
		/**
		 * Builds the local part of the Message-Id from a yyyyMMddHHmmss timestamp followed by the
		 * Base64 of the MD5 of the address. The 16-byte digest encodes to 24 characters, so the
		 * result is 38 characters long; any exception returns "".
		 */
		private String GetMessageID(String OutEmail){
			String MID = "";
			try{
				MessageDigest md = MessageDigest.getInstance("MD5");
				SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
				md.reset();
				md.update(OutEmail.getBytes());
				MID=sdf.format(new java.util.Date())+(new BASE64Encoder()).encode(md.digest());
			}catch(Exception e){}//end try
			return MID;
		}//end GetMessageID
		/**
		 * Speaks SMTP directly: it waits for the greeting, then sends HELO, MAIL FROM, one RCPT TO
		 * per address, DATA, the headers and an HTML body, and finally the lone dot and QUIT.
		 * toEmail is the comma-separated list built by TableBreak.
		 */
		private void SendEmail(String toName, String toEmail, Vector HEADERS, Vector DATA){
			Socket smtpSocket = null;
			DataOutputStream os = null;
			DataInputStream is = null;
			int cols, rows;
			String IPAddress="";
			try{
				InetAddress localaddr = InetAddress.getLocalHost();
				IPAddress = localaddr.getHostAddress();
			}catch (UnknownHostException UHE) {}//end try
			// HELO and the Message-Id host use the local IP address, or the SMTP host name when
			// the local address cannot be resolved.
			if(IPAddress.equals("")){
				IPAddress = SMTPServer;
			}//end if
			try{
				// Connects to port 25 with a 45000 argument; reads then time out after 45000
				// milliseconds, so a silent server ends a readLine with an exception instead of
				// blocking the thread.
				smtpSocket = miscSocket.getSocket(SMTPServer, 25, 45000);
				if(smtpSocket != null){
					os = new DataOutputStream(smtpSocket.getOutputStream());
					is = new DataInputStream(smtpSocket.getInputStream());
				}//end if
				smtpSocket.setSoTimeout(45000);
				if(smtpSocket != null && os != null && is != null){
					try{
						// A null greeting is read up to three more times with a 100 ms pause each;
						// if it is still null after that, the message is abandoned.
						String responseline = is.readLine();
						int count = 0;
						while(true){
							if(responseline != null){
								break;
							}//end if
							responseline = is.readLine();
							Thread.sleep(100); // sleep 1/10 of a second
							count++;
							if(count > 2){ // 3 retries
								System.out.println("[ EMail ] LOCAL > Cannot connect to Email Server after 30 seconds...aborting.");
								return;
							}//end if
						}//end while
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(DEBUG){System.out.println("[ EMail ] LOCAL > HELO "+IPAddress+"");}
						os.writeBytes("HELO "+IPAddress+"\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(DEBUG){System.out.println("[ EMail ] LOCAL > MAIL FROM: <"+TDEmail+">");}
						os.writeBytes("MAIL FROM: <"+TDEmail+">\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						// Only a 250 reply to MAIL FROM lets the message continue; any other reply
						// returns before any RCPT.
						if(!responseline.startsWith("250")){
							return;
						}//end if
						// EMAIL ADDRESSESS IN A LIST!!! GRRRR (with commas)
						String SendTo;
						// Splits the list at each comma and trims, so "a@x, b@y" sends RCPT for
						// a@x and then for the text after the last comma, b@y. A list with no
						// comma goes out as one RCPT.
						int position = toEmail.indexOf(",");
						int startpos = 0;
						if(position >= 0){
							while(position >= 0){
								SendTo = toEmail.substring(startpos, position).trim();
								if(DEBUG){System.out.println("[ EMail ] LOCAL > RCPT TO: <"+SendTo+">");}
								os.writeBytes("RCPT TO: <"+SendTo+">\r\n");
								responseline = is.readLine();
								if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
								startpos = position+1;
								position = toEmail.indexOf(",",startpos);
							}//end while
							SendTo = toEmail.substring(startpos).trim();
							if(DEBUG){System.out.println("[ EMail ] LOCAL > RCPT TO: <"+SendTo+">");}
							os.writeBytes("RCPT TO: <"+SendTo+">\r\n");
						}else{
							if(DEBUG){System.out.println("[ EMail ] LOCAL > RCPT TO: <"+toEmail+">");}
							os.writeBytes("RCPT TO: <"+toEmail+">\r\n");
						}//end if
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(DEBUG){System.out.println("[ EMail ] LOCAL > DATA");}
						os.writeBytes("DATA\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}

						SimpleDateFormat sdf=new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
						// Header lines follow DATA, and the blank line after
						// Content-Transfer-Encoding separates them from the HTML body.
						os.writeBytes("Message-Id: <"+GetMessageID(toEmail)+"@"+IPAddress+">\r\n");
						os.writeBytes("X-Mailer: Via Java\r\n");
						os.writeBytes("From: "+TDEmail+" <"+TDEmail+">\r\n");
						os.writeBytes("To: "+toName+" <"+toEmail+">\r\n");
						os.writeBytes("Subject: SPED Compliance Work Register \r\n");
						os.writeBytes("Date: "+sdf.format(new java.util.Date())+"\r\n");
						os.writeBytes("MIME-Version: 1.0\r\n");
						os.writeBytes("Content-Type: text/html; charset=ISO-8859-1; format=flowed\r\n");
						os.writeBytes("Content-Transfer-Encoding: 7bit\r\n\r\n");
						// NOW, ONTO THE GOOD STUFF!
						os.writeBytes("<html><head><title>Message</title></head><body>\r\n");
						os.writeBytes("<small><i>This Email was generated by the JPams Communications System by Bluefield Software</i></small><br>\r\n");
						os.writeBytes("<center><h3>Compliance Work Register for "+toName+"</h3>\r\n \r\n");
						os.writeBytes("<table>\r\n<thead>\r\n");
						// The cell loop uses the header count for every row, so each row vector
						// must hold at least that many cells, which TableBreak's matching loops
						// provide.
						cols = HEADERS.size();
						int i, j;
						for(i = 0; i < cols; i++){
							os.writeBytes("<td><small><b>"+HEADERS.elementAt(i).toString()+"</b></small></td>\r\n");
						}//end for
						os.writeBytes("</thead>\r\n");
						rows = DATA.size();
						String bgcol;
						Vector row;
						for(i = 0; i < rows; i++){
							bgcol = "";
							// Odd row indexes (1, 3, 5 and so on) get a grey background, giving
							// alternating stripes.
							if((i%2) > 0){
								bgcol = " bgcolor='#CCCCCC'";
							}//end if
							row = (Vector)DATA.get(i);
							os.writeBytes("<tr"+bgcol+">\r\n");
							for(j = 0; j < cols; j++){
								os.writeBytes("<td><small><b>"+row.get(j).toString()+"</b></small></td>\r\n");
							}//end for
							os.writeBytes("</tr>\r\n");
							// A 50 ms pause per row paces the output, so 200 rows add ten seconds
							// to the send.
							Thread.sleep(50);
						}//end for
						os.writeBytes("</table></center></body></html>\r\n");
						if(DEBUG){System.out.println("[ EMail ] LOCAL > (Message Contents)");}
						// CRLF, dot, CRLF ends the message data; replies are then read until one
						// starts with 250 or the stream ends, and only then is QUIT sent.
						os.writeBytes("\r\n.\r\n");
						while((responseline = is.readLine()) != null){
							if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
							if(responseline.startsWith("250")){
								break;
							}//end if
						}//end while
						os.writeBytes("QUIT\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
					}catch(Exception e){
						System.out.println("[ EMail ] LOCAL > Failure attempting to send email!  Server did not respond.");
					}//end try
				}//end if
				os.close();
				is.close();
				smtpSocket.close();
			}catch(Exception e){
				e.printStackTrace();
			}//end try
		}//end SendEmail()
		/**
		 * Sends a fixed HTML notice that MissingName has no '02'-type address to TDEmail and, when
		 * GetHREmail finds one, to that address too; the SMTP steps match SendEmail.
		 */
		private void SendWarning(String MissingName){
			String HREmail = GetHREmail();
			Socket smtpSocket = null;
			DataOutputStream os = null;
			DataInputStream is = null;
			String IPAddress="";
			try{
				InetAddress localaddr = InetAddress.getLocalHost();
				IPAddress = localaddr.getHostAddress();
			}catch (UnknownHostException UHE) {}//end try
			if(IPAddress.equals("")){
				IPAddress = SMTPServer;
			}//end if
			try{
				smtpSocket = miscSocket.getSocket(SMTPServer, 25, 45000);
				if(smtpSocket != null){
					os = new DataOutputStream(smtpSocket.getOutputStream());
					is = new DataInputStream(smtpSocket.getInputStream());
				}//end if
				smtpSocket.setSoTimeout(45000);
				if(smtpSocket!=null&&os!=null&&is!=null){
					try{
						String responseline = is.readLine();
						int count = 0;
						while(true){
							if(responseline != null){
								break;
							}//end if
							responseline = is.readLine();
							Thread.sleep(100); // sleep 1/10 of a second
							count++;
							if(count > 2){ // 3 retries
								System.out.println("[ EMail ] LOCAL > Cannot connect to Email Server after 30 seconds...aborting.");
								return;
							}//end if
						}//end while
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(DEBUG){System.out.println("[ EMail ] LOCAL > HELO "+IPAddress+"");}
						os.writeBytes("HELO "+IPAddress+"\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(DEBUG){System.out.println("[ EMail ] LOCAL > MAIL FROM: <"+TDEmail+">");}
						os.writeBytes("MAIL FROM: <"+TDEmail+">\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(!responseline.startsWith("250")){
							return;
						}//end if
						if(DEBUG){System.out.println("[ EMail ] LOCAL > RCPT TO: <"+TDEmail+">");}
						// TDEmail is always a recipient here; the second RCPT is sent only when
						// the HR address is non-empty.
						os.writeBytes("RCPT TO: <"+TDEmail+">\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						if(!HREmail.equals("")){
							if(DEBUG){System.out.println("[ EMail ] LOCAL > RCPT TO: <"+HREmail+">");}
							os.writeBytes("RCPT TO: <"+HREmail+">\r\n");
							responseline = is.readLine();
							if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						}//end if
						if(DEBUG){System.out.println("[ EMail ] LOCAL > DATA");}
						os.writeBytes("DATA\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
						SimpleDateFormat sdf=new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
						// The Message-Id is hashed from TDEmail, since the warning has no
						// per-person address.
						os.writeBytes("Message-Id: <"+GetMessageID(TDEmail)+"@"+IPAddress+">\r\n");
						os.writeBytes("X-Mailer: Via Java\r\n");
						os.writeBytes("From: "+TDEmail+" <"+TDEmail+">\r\n");
						// The To header mirrors the RCPT choice: the sender alone, or both
						// addresses inside one bracket pair.
						if(HREmail.equals("")){
							os.writeBytes("To: "+TDEmail+" <"+TDEmail+">\r\n");
						}else{
							os.writeBytes("To: <"+TDEmail+","+HREmail+">\r\n");
						}//end if
						os.writeBytes("Subject: SPED Compliance Work Register \r\n");
						os.writeBytes("Date: "+sdf.format(new java.util.Date())+"\r\n");
						os.writeBytes("MIME-Version: 1.0\r\n");
						os.writeBytes("Content-Type: text/html; charset=ISO-8859-1; format=flowed\r\n");
						os.writeBytes("Content-Transfer-Encoding: 7bit\r\n\r\n");
						// NOW, ONTO THE GOOD STUFF!
						os.writeBytes("<html><head><title>Message</title></head><body>\r\n");
						os.writeBytes("<small><i>This Email was generated by the JPams Communications System by Bluefield Software</i></small><br>\r\n");
						os.writeBytes("<center><h3>ERROR - Compliance Work Register</h3></center>\r\n \r\n");
						// The text names the person and the '02' email type that the lookups in
						// TableBreak require.
						String Message = "The system is unable to send the SPED Daily Work Register for "+MissingName+", because no email address exists "
						+ "in the Human Resources system for this person.  <b>Please place the email address for this employee in the employee's human resources "
						+ "record.  This message will continue to be sent each time the Compliance Work Register is printed, until the email address is "
						+ "placed in the employee's record with the email type of '02'.</b>";
						os.writeBytes(Message+"\r\n");
						if(DEBUG){System.out.println("[ EMail ] LOCAL > (Message Contents)");}
						os.writeBytes("\r\n.\r\n");
						while((responseline = is.readLine()) != null){
							if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
							if(responseline.startsWith("250")){
								break;
							}//end if
						}//end while
						os.writeBytes("QUIT\r\n");
						responseline = is.readLine();
						if(DEBUG){System.out.println("[ EMail ] SERVER> "+responseline);}
					}catch(Exception e){
						System.out.println("[ EMail ] LOCAL > Failure attempting to send email!  Server did not respond.");
					}//end try
				}//end if
				os.close();
				is.close();
				smtpSocket.close();
			}catch(Exception e){
				e.printStackTrace();
			}//end try
		}//end SendWarning()
	}//end tInternal
}//end miscEmailSPEDCWR
