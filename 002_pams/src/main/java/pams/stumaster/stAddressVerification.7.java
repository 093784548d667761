package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.net.InetAddress;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import pams.misc.DataLink;

/**
 * Address Verification dialog for a student's address and contact information.
 */
public class stAddressVerification extends JDialog
{
	private String District;
	private String Sidno;
	
	/**
	 * Defines a vector which stores the information for the contact permissions.
	 */
	private Vector jcommPerms = new Vector();

	/**
	 * Creates a GregorianCalendar object.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();

	/**
	 * Assigns the format of a date object.
	 */
	private SimpleDateFormat dateform = new SimpleDateFormat();

	/**
	 * Assigns the format of a time object.
	 */
	private SimpleDateFormat timeform = new SimpleDateFormat();

	/**
	 * Link used to run queries and statements against the database.
	 */
	private DataLink dlink = null;

	/**
	 * Initializes a passport object to pull information from the resource bundle.
	 */
	private Passport passport = null;
	
	    /**
     * Updates the contact permission information in the stuContactPerms table in the database.
     */
    private void update_jcomm()
    {
		// Nothing is written when no permissions were collected, so the dialog can close without
		// touching the table.
		if(!jcommPerms.isEmpty())
		{
			String dateformat = "MM/dd/yyyy";

			String timeformat = " hh:mm ";

			// This moves the shared calendar forward 3 seconds on every call, so repeated saves
			// drift further from the time the dialog was opened.
			realDate.add(Calendar.SECOND,3);

			dateform.applyPattern(dateformat);
			String currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			// The formatted time is thrown away; only the date is stored in cpchangedate.
			timeform.format(realDate.getTime());

			String changeWho = System.getProperty("user.name");

			// The user name is cut to 25 characters here and passed through format_to_max_length
			// again with the same limit when it is written.
			if(changeWho.length() > 25)
				changeWho = changeWho.substring(0, 25);

			String Address = "N/A";

			try
			{
				// If the local host lookup fails, the change IP stays "N/A" and the save goes
				// ahead.
				Address = InetAddress.getLocalHost().toString();
			}
			catch (Exception e)
			{}

			for(int i = 0; i < jcommPerms.size(); i++)
			{
				Vector row = (Vector)jcommPerms.get(i);

				// Columns 2 to 6 of a row are the permission values, and each index maps to one
				// message type label; columns 0 and 1 hold the contact person and the contact
				// type. A row with more than 7 columns would reach index 7 or beyond with an empty
				// message type.
				for(int a = 2; a < row.size(); a++)
				{
					String messageType = "";

					if(a == 2)
						messageType = passport.getString("stAddressVerification.TARDYLabel");

					if(a == 3)
						messageType = passport.getString("stAddressVerification.ATNDLabel");

					if(a == 4)
						messageType = passport.getString("stAddressVerification.DISCLabel");

					if(a == 5)
						messageType = passport.getString("stAddressVerification.GRDSLabel");

					if(a == 6)
						messageType = passport.getString("stAddressVerification.EVNTLabel");

					// Every value goes through sqlText before it is placed inside quotes, because
					// the statements are built as strings rather than bound parameters.
					String sql = "select * from stuContactPerms " +
					"where cpcontactpersion ='" +
					sqlText(row.elementAt(0).toString()) + "'" +
					" and cpcontacttype ='" +
					sqlText(row.elementAt(1).toString()) + "'" +
					" and cpmessagetype ='" +
					sqlText(messageType) + "'" +
					" and cpsidno ='" + sqlText(Sidno) + "' and cpdistrict = '" + sqlText(District) + "'";

					String update = "update stuContactPerms set " +
					"cpvalue ='" + sqlText(row.elementAt(a).toString()) + "'," +
					" cpchangedate ='" + sqlText(currdate) + "'," +
					" cpchangewho ='" + sqlText(format_to_max_length(changeWho, 25)) + "'," +
					" cpchangeip ='" + sqlText(Address) + "'" +
					" where cpcontactpersion ='" +
					sqlText(row.elementAt(0).toString()) + "'" +
					" and cpcontacttype ='" +
					sqlText(row.elementAt(1).toString()) + "'" +
					" and cpmessagetype ='" +
					sqlText(messageType) + "'" +
					" and cpsidno ='" + sqlText(Sidno) + "' and cpdistrict = '" + sqlText(District) + "'";

					// The insert trims each key value to a fixed width (sidno 9, person 10, type
					// 10, message type 20) but the select and update match on the untrimmed
					// values. A longer value would insert a shortened key that never matches
					// later, so each save would insert again.
					String insert = "insert into stuContactPerms (cpsidno,cpcontactpersion,cpcontacttype,cpmessagetype,cpvalue,cpchangedate,cpchangewho,cpchangeip,cpdistrict) values ('" +
					sqlText(format_to_max_length(Sidno, 9)) + "'," +
					"'" + sqlText(format_to_max_length(row.elementAt(0).toString(), 10)) + "'," +
					"'" + sqlText(format_to_max_length(row.elementAt(1).toString(), 10)) + "'," +
					"'" + sqlText(format_to_max_length(messageType, 20)) + "'," +
					"'" + sqlText(row.elementAt(a).toString()) + "'," +
					"'" + sqlText(currdate) + "'," +
					"'" + sqlText(format_to_max_length(changeWho, 25)) + "'," +
					"'" + sqlText(Address) + "'," +
					"'" + sqlText(District) + "')";

					try
					{
						//update the permission if it already exists, otherwise insert it
						ResultSet rs = dlink.executeQuery(sql, false);

						// The select is only a probe: if any row already matches person, type,
						// message type, sidno and district, it is updated, otherwise a new one is
						// inserted. The two statements run separately, so another writer between
						// them could still produce a duplicate insert.
						if(rs.first())
							dlink.execute(update, false);
						else
							dlink.execute(insert, false);
					}
					catch (SQLException sqle)
					{
						System.out.println("error at pams.stumaster.stAddressVerification.update_jcomm()");
						sqle.printStackTrace();
					}
				}
			}
		}
	}
    
    /**
     * Doubles single quotes so the value can stand inside a quoted SQL string literal.
     */
    private static String sqlText(String value)
    {
		// Doubling quotes turns O'Neil into O''Neil, which the database reads back as O'Neil. A
		// null value stays null, and the caller then concatenates it as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

        /**
     * Creates the headers for the Jasper report.
     * @return Returns a vector of headers.
     */
    private Vector create_headers_for_jasper()
    {
	// The order here sets the column order of the report data, so rows built for the report must
	// supply their values in this same sequence.
	Vector headerRow = new Vector();

	headerRow.addElement("stuName");

	headerRow.addElement("stuAddy1");

	headerRow.addElement("stuCityStateZip");

	headerRow.addElement("stuHomeroom");

	headerRow.addElement("stuPaddy1");

	headerRow.addElement("stuPcityStateZip");

	headerRow.addElement("stuSsn");

	headerRow.addElement("stuPhone");

	headerRow.addElement("stuGender");

	headerRow.addElement("stuBdate");

	headerRow.addElement("stuFname");

	headerRow.addElement("stuFaddy1");

	headerRow.addElement("stuFaddy2");

	headerRow.addElement("stuFcity");

	headerRow.addElement("stuFstate");

	headerRow.addElement("stuFzip");

	headerRow.addElement("stuFhPhone");

	headerRow.addElement("stuFhPhone1");

	headerRow.addElement("stuFcPhone");

	headerRow.addElement("stuFcPhone1");

	headerRow.addElement("stuFwPhone");

	headerRow.addElement("stuFwPhone1");

	headerRow.addElement("stuFbPhone");

	headerRow.addElement("stuFbPhone1");

	headerRow.addElement("stuFemp");

	headerRow.addElement("stuFemail");

	headerRow.addElement("stuMname");

	headerRow.addElement("stuMaddy1");

	headerRow.addElement("stuMaddy2");

	headerRow.addElement("stuMcity");

	headerRow.addElement("stuMstate");

	headerRow.addElement("stuMzip");

	headerRow.addElement("stuMhPhone");

	headerRow.addElement("stuMhPhone1");

	headerRow.addElement("stuMcPhone");

	headerRow.addElement("stuMcPhone1");

	headerRow.addElement("stuMwPhone");

	headerRow.addElement("stuMwPhone1");

	headerRow.addElement("stuMbPhone");

	headerRow.addElement("stuMbPhone1");

	headerRow.addElement("stuMemp");

	headerRow.addElement("stuMemail");

	headerRow.addElement("stuEname");

	headerRow.addElement("stuEaddy1");

	headerRow.addElement("stuEaddy2");

	headerRow.addElement("stuEcity");

	headerRow.addElement("stuEstate");

	headerRow.addElement("stuEzip");

	headerRow.addElement("stuEhPhone");

	headerRow.addElement("stuEhPhone1");

	headerRow.addElement("stuEcPhone");

	headerRow.addElement("stuEcPhone1");

	headerRow.addElement("stuEwPhone");

	headerRow.addElement("stuEwPhone1");

	headerRow.addElement("stuEbPhone");

	headerRow.addElement("stuEbPhone1");

	headerRow.addElement("stuEemp");

	headerRow.addElement("stuGname");

	headerRow.addElement("stuGaddy1");

	headerRow.addElement("stuGaddy2");

	headerRow.addElement("stuGcity");

	headerRow.addElement("stuGstate");

	headerRow.addElement("stuGzip");

	headerRow.addElement("stuGhPhone");

	headerRow.addElement("stuGhPhone1");

	headerRow.addElement("stuGcPhone");

	headerRow.addElement("stuGcPhone1");

	headerRow.addElement("stuGwPhone");

	headerRow.addElement("stuGwPhone1");

	headerRow.addElement("stuGbPhone");

	headerRow.addElement("stuGbPhone1");

	headerRow.addElement("stuGemp");

	headerRow.addElement("stuGemail");

	headerRow.addElement("stuResidesWith");

	headerRow.addElement("stuSchool");

	headerRow.addElement("stuYear");

	headerRow.addElement("stuGrade");

	headerRow.addElement("stuPaddy2");

	headerRow.addElement("stuPRace");

	headerRow.addElement("stuSRace");

	headerRow.addElement("allowVideo");

	headerRow.addElement("allowEvaluation");

	headerRow.addElement("allowLeave");

	headerRow.addElement("allowInvasive");

	headerRow.addElement("allowInternet");

	headerRow.addElement("allowParent");

	// The next 30 headers cover home and cell permissions for each contact, with five message
	// types each in the order Tardy, Atnd, Disc, Grds, Evnt, the same order update_jcomm uses for
	// columns 2 to 6.
	headerRow.addElement("fhTardy");

	headerRow.addElement("fhAtnd");

	headerRow.addElement("fhDisc");

	headerRow.addElement("fhGrds");

	headerRow.addElement("fhEvnt");

	headerRow.addElement("fcTardy");

	headerRow.addElement("fcAtnd");

	headerRow.addElement("fcDisc");

	headerRow.addElement("fcGrds");

	headerRow.addElement("fcEvnt");

	headerRow.addElement("mhTardy");

	headerRow.addElement("mhAtnd");

	headerRow.addElement("mhDisc");

	headerRow.addElement("mhGrds");

	headerRow.addElement("mhEvnt");

	headerRow.addElement("mcTardy");

	headerRow.addElement("mcAtnd");

	headerRow.addElement("mcDisc");

	headerRow.addElement("mcGrds");

	headerRow.addElement("mcEvnt");

	headerRow.addElement("ghTardy");

	headerRow.addElement("ghAtnd");

	headerRow.addElement("ghDisc");

	headerRow.addElement("ghGrds");

	headerRow.addElement("ghEvnt");

	headerRow.addElement("gcTardy");

	headerRow.addElement("gcAtnd");

	headerRow.addElement("gcDisc");

	headerRow.addElement("gcGrds");
	headerRow.addElement("gcEvnt");
	headerRow.addElement("stuFpsn");
	headerRow.addElement("stuMpsn");
	headerRow.addElement("stuGpsn");

	headerRow.addElement("stuComments");

    	return headerRow;
    }

}
