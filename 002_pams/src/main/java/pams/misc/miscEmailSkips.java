package pams.misc;

import PamsCoreLib.communications.cmMessage;
import PamsCoreLib.misc.PCLDataLink;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import pams.Master;
import pams.communications.cmSchoolMessenger;

public class miscEmailSkips
		
{
	private String sYear;
	private String StuName="", District="", School ="", Sidno="", GradingPeriod="",TeaName = "";
	private Master master = null;
	private String recDate = "";
	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	private String _VERSION = "miscEmailSkips 01.05.11";

	public miscEmailSkips(Master m, String StudentName, String StudentIDNo, String DISTRICT,String SCHOOL, String YEAR, String GrdPeriod)
	{
		master = m;
		sYear = YEAR;
		StuName = StudentName;
		District = DISTRICT;
		School = SCHOOL;
		Sidno = StudentIDNo;
		GradingPeriod = GrdPeriod;
		TeaName = "";

		tInternal se = new tInternal();
		se.start();
	}

	public miscEmailSkips(Master m, String StudentName, String StudentIDNo, String DISTRICT,String SCHOOL, String YEAR, String GrdPeriod, 
		String TeaName)
	{
		master = m;
		sYear = YEAR;
		StuName = StudentName;
		District = DISTRICT;
		School = SCHOOL;
		Sidno = StudentIDNo;
		GradingPeriod = GrdPeriod;
		this.TeaName = TeaName;

		tInternal se = new tInternal();
		se.start();
	}	

	public miscEmailSkips(Master m, String StudentName, String StudentIDNo, String DISTRICT,String SCHOOL, String YEAR, String GrdPeriod, 
		String TeaName,String recDate)
	{
		master = m;
		this.recDate = recDate;
		sYear = YEAR;
		StuName = StudentName;
		District = DISTRICT;
		School = SCHOOL;
		Sidno = StudentIDNo;
		GradingPeriod = GrdPeriod;
		this.TeaName = TeaName;

		tInternal se = new tInternal();
		se.start();
	}	
	private class tInternal extends Thread
	{
		private String TDEmail = "";
		private String SMTPServer = "";
		private PCLDataLink dlink;

		private tInternal()
		{
			dlink = new PCLDataLink(master.getConnection());
		}

		public void run()
		{


			try //get TD email and smtp server
			{
				String QueryStr = "SELECT spprincemail, spwwwurl FROM sponsor WHERE spyear = '" +
							  sYear + "' AND spschool = '700' LIMIT 1";
				ResultSet rs = dlink.executeQuery(QueryStr);

				if (rs != null)
				{
					if (rs.first())
					{
						String tmp = rs.getString("spprincemail");
						TDEmail = tmp != null ? tmp.trim() : "";
						tmp = rs.getString("spwwwurl");
						SMTPServer = tmp != null ? tmp.trim() : "";
					}
				}

				if (SMTPServer.equals(""))
				{
					QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='" + sYear + 
							   "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
					rs = dlink.executeQuery(QueryStr);
					if (rs != null && rs.first())
					{
						String tmp = rs.getString("spwwwurl");
						SMTPServer = tmp != null ? tmp.trim() : "";
					}
				}
			} catch (Exception ex) { }

			if (recDate.equals("") || recDate.equals(sdf.format(new Date())))
			{
				sendJComm();
			}
			TableBreak();
		}
			

		private Statement getDBConnection()
		{
			Statement stmt = null;
			try
			{
				stmt = new miscCoConnection(sYear).getConnection().createStatement();
			} catch (Exception e) { e.printStackTrace(); }
			return stmt;
		}

		private void TableBreak()
		{

			String EmailList = "";

			//Get list of staff email addresses for the school
			String QueryStr = "SELECT DISTINCT pefirstname, pelastname, CASE WHEN peemailtype1 = '02' THEN peemail1 " +
				"WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END AS peemail" +
				" FROM personalinfo " +
				"WHERE (peleavedate IS NULL OR peleavedate >= current_date) " +
				"AND recnum IN (" +
    				"SELECT DISTINCT ref FROM pesitpos " +
				"WHERE schoolyr = '20" + sYear.substring(0, 2) + "' " +
				"AND (begindate IS NULL OR begindate <= current_date) " +
				"AND (enddate IS NULL OR enddate >= current_date) " +
				"AND obj='111' " +
				"AND func IN ('2410','2420') and site = '" +
				District + School + "') ";
			System.out.println("[miscEmailSkips.Query] " + QueryStr);
			Vector tmp = new Vector(1, 1);
			try
			{
				ResultSet rs = dlink.executeQuery(QueryStr);
				if (rs != null && rs.first())
					do
					{
						String EmAddy = rs.getString("peemail");
						EmAddy = EmAddy != null ? EmAddy.trim() : "";
						if (!EmAddy.equals(""))
							tmp.add(EmAddy);
					} while (rs.next());

				EmailList = tmp.toString();
				EmailList = EmailList.substring(1, EmailList.length() - 1);
			} catch (Exception ex) { }
				String SelectS = "SELECT DISTINCT sccor, scclsrm, scclsprd, scgrdprd, sctea "+
						 "FROM schedprd " +
						 " WHERE sccor IS NOT NULL AND scsidno = '" + Sidno + "' " +
						 "AND scyear = '" + sYear + "' " +
						 "AND scdistrict = '"+District+"' " +
						 "AND scschool = '"+School+"' " +
						 "AND scgrdprd = '"+GradingPeriod+"' " +
						 "ORDER BY scgrdprd, scclsprd, sccor";
				String Classes = "";
				try
				{
					ResultSet tmpRS = dlink.executeQuery(SelectS);
					if (tmpRS != null && tmpRS.first())
					    do
						{
							String rm = tmpRS.getString("scclsrm");
							rm = rm != null ? rm.trim() : "";
							String pd = tmpRS.getString("scclsprd");
							pd = pd != null ? pd.trim() : "";
							String tea = tmpRS.getString("sctea");
							tea = tea != null ? tea.trim() : "";
							String course = tmpRS.getString("sccor");
							course = course != null ? course.trim() : "";
							Classes += "<tr><td>"+pd+"</td><td>"+rm+"</td><td>"+tea+"</td><td>"+course+"</td></tr>\r\n" ;
						}
						while (tmpRS.next());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				fetch_team();
				SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
				String Subject="Attendance - Skip Notification at School #" + School; 
				StringBuffer Message = new StringBuffer("<html><head><title>Message</title></head><body>\r\n" +
					"<small><i>This Email was generated by the JPams Communications System by Belbetec.</i></small><br>\r\n" +
					"<center><h3>Attendance Skip Notification for " + StuName + ".</h3></center>\r\n \r\n" +
					"This message is to inform you that " + StuName + " has been checked out as SKIPPED (code 08) as of  <b>" + sdf.format(new Date()) + "</b>.  " +
					"If the code 08 remains in the system, the student will be charged with an absentee for the remaining part of the day.  " +
					"A code 14 (Tardy To Class) will not.  If you find the student, you may wish to change the code 08 to code 14 or " +
					"delete the record completely.");
				if (!TeaName.equals(""))
					Message.append("  From the desk of " + TeaName);
				Message.append("<br />\r\n<br />");
				Message.append("<center>"+
					"<table>"+
					"<thead><td>Period</td><td>Room</td><td>Teacher</td><td>Course</td></thead>");
				Message.append(Classes);
				Message.append("</table>"+ 
					"</center>");
				Message.append("</body></html>\r\n");
				if (!EmailList.equals(""))
				{
					System.out.println("EmailList: "+EmailList);
					Message.append("\r\n<br /><b>This message is being sent to the following stakeholders:</b><br />"+EmailList);
					Message.append("<p><i><small>"+_VERSION+"</small></i>" );
					Message.append("</body></html>\r\n");
					Vector errors = new Vector();
					for (int i=0;i<tmp.size();i++)
					{
						try
						{
							send(Subject,Message.toString(),tmp.get(i).toString());
						} catch (Exception e)
						{
							errors.add("Email to "+tmp.get(i).toString()+" not sent due to : "+e.getMessage());
						}
					}
					if (errors.size()>0)
					{
						String msg = "<html>";
						for (int i=0;i<errors.size();i++)
						{
							msg+=errors.get(i).toString()+"<br />";
						}
						JOptionPane.showMessageDialog(null,msg,"Skip Notification Email Error",JOptionPane.ERROR_MESSAGE);
					} else
					{
						JOptionPane.showMessageDialog(null, "Skip Notification Email to Administration Completed Successfully",
							"Success", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			
		}

		private void send(String Subject, String  Contents, String ToEmail) throws Exception
		{
			//send email
				try
				{
					Class.forName("javax.mail.Message");
					//setup Properties
					Properties props = System.getProperties();
					//set properties mail.smtp.host to theSMTPServer
					props.put("mail.smtp.host", SMTPServer);
					//create session
					Session session = Session.getDefaultInstance(props, null);
					//create Message session
					javax.mail.Message msg = new MimeMessage(session);
					//set From to TDEmail
					msg.setFrom(new InternetAddress(TDEmail, "JPams Management System"));
					//set To to ToEmail
					msg.setRecipients(javax.mail.Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
					//set Subject
					msg.setSubject(Subject);
					//set text
					msg.setContent(Contents, "text/html");
					//set some headers
					msg.setHeader("X-Mailer", "JPamsMCEmail");
					msg.setSentDate(new Date());
					//send message
					Transport.send(msg);
					System.out.println("Skip Message sent OK.");
				} catch (ClassNotFoundException cnfe) {System.out.println("Class not found: "+cnfe);} catch (Exception ex) { ex.printStackTrace(); }
		}
		
		private void fetch_team()
		{
			String sql = "select stteam from stu0001 where styear ='" + sYear + "'" +
			" and stdistrict ='" + District + "'" +
			" and stschool ='" + School + "'" +
			" and stsidno ='" + Sidno + "'" +
			" and stldate is null";
			try
			{
				ResultSet rs = dlink.executeQuery(sql);
				if (rs.first())
				{
					String team = String.valueOf(rs.getString("stteam")).trim();
					if (team.equals("null"))
						team = "";
					if (!team.equals(""))
						StuName += " (Team: " + team +")";
				}
			} catch (Exception sqle){}
		}

		private  void sendJComm()
		{
			System.out.println("Moving Skip Message to JComm");
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm MM/dd/yyyy");
			String SchoolName = "";
			String msg = "";
			String sql = "SELECT spname from sponsor where spyear='"+sYear+"' and spschool='"+School+"'";
			String lName="",fName="",realName="";
			//StuName is expected as "last,first"
				StringTokenizer st = new StringTokenizer(StuName,",");
				try
				{
						lName = st.nextToken();
						fName = st.nextToken();
				}
				catch (Exception e)
				{
						System.out.println("msicEmailSkips.sendJComm():Error rearranging names:"+e.getMessage());
						e.printStackTrace();
				}
				if (lName.equals("") || fName.equals("")) 
				{
						realName = StuName;
				}
				else
						realName = fName;
						

			 try
			 {
				ResultSet rs = getDBConnection().executeQuery(sql);
				rs.first();
				SchoolName = rs.getString("spname");
			 } 
			 catch (Exception e)
			 {
				 System.out.println("[miscEmailSkips.sendJComm()] ERROR - could not get school name:"+e.getMessage());
				 e.printStackTrace();
			 }
			cmMessage cm = new cmMessage();
			cm.setOpening("This message is to inform you that ");
			cm.setBody(realName +" has been checked out as SKIPPED SCHOOL ");
			cm.setClose("as of "+sdf.format(new Date())+". If "+realName+" is not located then an UNEXCUSED absentee will"+
					" be charged for the remainder of the day. You may want to check the students total absentees against "+
					"district policy for mandatory failures by obtaining a school handbook.");
			cmSchoolMessenger csm = new cmSchoolMessenger();
			csm.setMessage(District,School,sYear,Sidno,"AT","008", cm.getXML());
		}

	}
}
