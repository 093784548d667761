/*
 * Counts the district's discipline records from the current August-to-July session that are
 * referred for expulsion but have no hearing date or have an action code outside 1 to 7, and shows
 * a modal dark-red warning when the count is positive. The school filter is dropped when the
 * school number is 700. The constructor runs the whole flow. It builds a DataLink from the master
 * and calls Check, which builds its SQL with the session string from getCurrentYear. It then
 * builds and shows the dialog. Nothing is shown when the count is zero or the query fails.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.DataLink;

public class discWeeklyAudit {
	private DataLink dlink = null;  
	private boolean DEBUG = false;
	private Master m = null;

	private String School;
	private String District;
		
	/**
	 * SchoolNumber must not be null, because Check calls equals and replace on it. The dialog is
	 * modal, so the constructor does not return until the dialog is closed.
	 */
	public discWeeklyAudit(Master master, String SchoolNumber, String DistrictNumber) {
		m = master;
		dlink = new DataLink(master);
		School = SchoolNumber;
		District = DistrictNumber;
		
		Calendar.getInstance();
		// A result of zero covers both no matching records and a failed query, because Check logs
		// the exception and keeps its default of 0.
		int Number = Check();

		if (Number > 0) {
			if (DEBUG) System.out.println("[ discWeeklyAudit ] " + Number + " outstanding Hearings.");
			
			String Message = "You have " + Number + " outstanding expulsion hearing referrals!\n\n" +
							 "You can view these referrals by using the \"Audits\" button, " +
							 "choosing \"Referral History Analysis\", and selecting \"Hearings Pending\".\n\n" +
							 "Until the proper expulsion data has been posted, the system will automatically post " +
							 "Attendance for these students, affecting accountability.\n\n" +
							 "Certain expulsion codes will post a leave code of 60 in the student master.\n\n" +
							 "Posting expulsion data should be done timely for accurate DOE reporting!  " +
							 "FAILURE TO DO SO WILL RESULT IN ERRORS FROM DOE BEING PASSED TO CENTRAL OFFICE PERSONNEL!!";

			final JDialog jd = new JDialog();
			jd.setModal(true);
			jd.setTitle("Missing Expulsion Hearing Information");
			jd.setBackground(new Color(150,0,0));
			jd.setForeground(new Color(255,255,255));
			JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,10));
			jp1.setBackground(new Color(150,0,0));
			jp1.setForeground(new Color(255,255,255));
			JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,10));
			jp2.setBackground(new Color(150,0,0));
			jp2.setForeground(new Color(255,255,255));
			
			JTextArea jta = new JTextArea(Message);
			jta.setOpaque(false);
			jta.setEditable(false);
			jta.setAlignmentY(JTextArea.TOP_ALIGNMENT);
			jta.setSize(360,230);
			jta.setWrapStyleWord(true);
			jta.setLineWrap(true);
			jta.setFont(jta.getFont().deriveFont(Font.BOLD,12f));
			jta.setForeground(new Color(255,255,255));
			
			JButton okB = new JButton(" Okay ");
			// Disposing the dialog releases its resources and lets the blocked show call in the
			// constructor return.
			okB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent ae) {
				jd.dispose(); 
			}});
			
			jp1.add(jta);
			jp2.add(okB);
			Container con = jd.getContentPane();
			con.setLayout(new BorderLayout());
			con.add(jp1,BorderLayout.CENTER);
			con.add(jp2,BorderLayout.SOUTH);
			// The position and size are fixed in screen pixels, and the text area wraps words to
			// fit inside them.
			jd.setBounds(200,200,400,360);
			jd.show();
		} else {
			if (DEBUG) System.out.println("[ discWeeklyAudit ] No outstanding Hearings!");
		}
	}
	
	private int Check() {
		int Number = 0;
		String Year = getCurrentYear();
		// single quotes are doubled so the values cannot break out of the SQL literals
		String SelectSQL = "SELECT count(*) FROM discipline "+
						   "WHERE didistrict = '" + String.valueOf(District).replace("'", "''") + "' ";
		
		// School 700 counts the whole district; any other school number limits the count to that
		// school.
		if (!School.equals("700")) SelectSQL += "AND dischool = '" + School.replace("'", "''") + "' ";

		// Year is a four-digit session such as "2324", so this range runs from 08/01/2023
		// inclusive to 08/01/2024 exclusive.
		SelectSQL += "AND dirdate >= '08/01/20" + Year.substring(0,2) + "' "+
					 "AND dirdate < '08/01/20" + Year.substring(2,4) + "' "+
					 "AND direcexp IN ('Y','E') "+
					 "AND (diexphdate IS NULL OR disisaction NOT IN ('1','2','3','4','5','6','7')) ";

		try {
			if (DEBUG) System.out.println("[ discWeeklyAudit.Check().SelectSQL ] " + SelectSQL);
			ResultSet rs = dlink.executeQuery(SelectSQL,false);
			// The count is read by the column name count. If there are no rows, Number stays 0.
			if (rs.first()) Number = rs.getInt("count");
		} catch(Exception CheckException) {
			System.out.println("[ discWeeklyAudit.Check().Exception ] " + CheckException);
		}
		
		return Number;
	}

	/**
	 * Builds the session code from today's month and year. August through December start a
	 * session, so 10/2023 gives "2324". January through July belong to the session that began the
	 * previous year, so 03/2024 also gives "2324".
	 */
	private String getCurrentYear() {
		String session = "";
		SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
		String date = df.format(new Date());
		String year = date.substring(date.indexOf("/") + 1,date.length());
		String month = date.substring(0,date.indexOf("/"));
		
		if (Integer.parseInt(month) > 7) {
			session = year.substring(2,4) + String.valueOf(Integer.parseInt(year) + 1).substring(2,4);
		} else {
			session = String.valueOf(Integer.parseInt(year) - 1).substring(2,4) + year.substring(2,4);
		}
		
		return session;
	}
}
