/*
 * Replaces personal data in the student master table with fixed demo values, then copies the new
 * first names and IDs into related tables. The constructor that takes a Master runs a permission
 * check and a modal Yes/No warning, and only converts when the permit is "RW" and the user
 * confirms. The no-argument constructor, used by main, skips both and converts straight away.
 * Either path opens a connection into the shared DataLink field, then calls convertData, which
 * must run before matchTables because matchTables reads the names and IDs that convertData writes.
 */
package pams.conv;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.miscButton;

public class messData{

	/**
	 * Raw JDBC connection; dlink wraps it and is what the conversion methods use.
	 */
	Connection con = null;
	String year = "0607"; // convert demo years
	/**
	 * Hidden frame that owns the modal warning dialog and is given to PamsUtilities for the
	 * security check.
	 */
	JFrame convertFrame = new JFrame();
	JDialog warningD = new JDialog(convertFrame,true);
	PamsUtilities pamsu =  new PamsUtilities(convertFrame);
	Master master = null;
	/**
	 * Gate for the conversion; only the warning dialog's Yes button sets it to true.
	 */
	boolean runprog = false;
	/**
	 * Stays null if getting a connection fails, and then every query in convertData and
	 * matchTables fails inside its own try block and only prints a stack trace.
	 */
	DataLink dlink = null;

	public messData(Master m){
		master = m;

		setSecurity();

		// popWarning blocks because the dialog is modal, so runprog has its final value by the
		// time the next check reads it.
		if(pamsu.getPermit().equals("RW")){
			popWarning();
		}

		if(runprog){
			getConnection();
			convertData();
			matchTables();
		}

		// exitProg may already have nulled warningD, so each dispose is guarded. Both references
		// are then cleared so the window objects are not kept after the constructor returns.
		if(convertFrame != null){
			convertFrame.dispose();
		}
		if(warningD != null) warningD.dispose();

		convertFrame = null;
		warningD = null;
		return;
	}

	/**
	 * Runs with no permission check and no confirmation, and connects through Master's static
	 * connection instead of the frame's connection.
	 */
	public messData(){
		getStaticConnection();
		convertData();
		matchTables();
	}

	public static void main(String args[]){
		messData md = new messData();
	}

	// for security
	void setSecurity(){
		// The permit is fetched once here and then read again by the constructor. Without "RW",
		// runprog stays false and the warning dialog is never shown.
		pamsu.setSecurity("Maintenance","Demo Data Conversion",master);
		if(!pamsu.getPermit().equals("RW")){
			runprog = false;
			if(warningD != null) warningD.dispose();
		}
		return;
	}

	void popWarning(){
		// set size of dialog
		int wwheight = 300;
		int wwidth = 500;

		int screenHeight = pamsu.getScreenHeight();
		int screenWidth = pamsu.getScreenWidth();

		// Centers the dialog. On a 1024x768 screen the origin is ((1024-500)/2, (768-300)/2) =
		// (262, 234).
		int cwidth = (screenWidth-wwidth)/2;
		int cheight = (screenHeight-wwheight)/2;

		warningD.setSize(wwidth,wwheight);
		warningD.setLocation(cwidth,cheight);

		Container jdcon = warningD.getContentPane();

		miscButton okB = new miscButton("Yes");
		miscButton cancelB = new miscButton("No");

		String message1 = "Warning!  This program changes your data to an demo set of data.";
		String message2 = "It WILL DESTROY all the names and phone numbers and addresses";
		String message3 = "on your database.  Are you sure you wish to run this program?";

		// Five rows: three warning lines, a blank spacer row and the button row.
		jdcon.setLayout(new GridLayout(5,1));
		jdcon.setBackground(PamsColors.red);

		JPanel mPanel1 = new JPanel();
		JPanel mPanel2 = new JPanel();
		JPanel mPanel3 = new JPanel();
		JPanel mPanel4 = new JPanel();

		JPanel buttonPanel = new JPanel();


		// Transparent panels let the red content pane show through behind the white labels.
		mPanel1.setOpaque(false);
		mPanel2.setOpaque(false);
		mPanel3.setOpaque(false);
		mPanel4.setOpaque(false);

		buttonPanel.setOpaque(false);

		mPanel1.setLayout(new GridLayout(1,1));
		mPanel2.setLayout(new GridLayout(1,1));
		mPanel3.setLayout(new GridLayout(1,1));
		mPanel4.setLayout(new GridLayout(1,1));

		JLabel l1 = new JLabel(message1);
		JLabel l2 = new JLabel(message2);
		JLabel l3 = new JLabel(message3);

		l1.setForeground(Color.white);
		l2.setForeground(Color.white);
		l3.setForeground(Color.white);

		mPanel1.add(l1);
		mPanel2.add(l2);
		mPanel3.add(l3);
		mPanel4.add(new JLabel());

		mPanel1.setForeground(PamsColors.red);

		buttonPanel.add(okB);
		buttonPanel.add(cancelB);

		jdcon.add(mPanel1);
		jdcon.add(mPanel2);
		jdcon.add(mPanel3);
		jdcon.add(mPanel4);

		jdcon.add(buttonPanel);

		// Yes arms the conversion and closes the dialog, which releases the blocked show() call in
		// the constructor.
		okB.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					runprog = true;
					warningD.dispose();
				}
			}
		);

		// No, or closing the window, clears runprog and drops the dialog reference.
		cancelB.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					exitProg();
				}
			}
		);

		warningD.addWindowListener(
			new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					exitProg();
				}
				public void windowClosed(WindowEvent e){
					exitProg();
				}
			}
		);

		warningD.show();
		return;
	}

	private void exitProg(){
		runprog = false;
		if(warningD != null){
			warningD.dispose();
			warningD = null;
		}
		return;
	}

	/**
	 * Walks one row per distinct stssn in stu0001 and rewrites each one: rotating demo first
	 * names, a sequential demo ID, fixed demo address and phone, and nulls for most contact and
	 * guardian fields.
	 */
	void convertData(){
		DisplayMessage dm = new DisplayMessage("Converting Student Master Records...");
		// stu 0001
		int count = 0;
		// Separate rotation counters for each name column, so a student's name and the parents'
		// names advance independently.
		int malecount = 0;
		int femalecount = 0;
		int fathercount = 0;
		int mothercount = 0;
		// PostgreSQL DISTINCT ON keeps one row per stssn, so each old ID is read once even when
		// several rows share it.
		String query = "select distinct on (stssn) * from stu0001";

		try{
			System.out.print("Executing Query...");
			ResultSet rs = dlink.executeQuery(query,false);
			System.out.println("done.");
			String fname;
			String ffname;
			String mfname;
			String gender;
			String oldssn;
			String ssn;

			// Jumping to the last row gives the total row count for the progress text; beforeFirst
			// rewinds so the loop still starts at the first row.
			rs.last();
			int max = rs.getRow();
			rs.beforeFirst();

			while(rs.next()){
				count++;
				// Every 100 rows updates the on-screen progress, and every 1000 rows prints the
				// count to the console.
				if(count%100 == 0){
					System.out.print(".");
					dm.setText("Converting Student Master Records ... "+count+" of "+max);
				}
				if(count%1000 == 0) System.out.println(count);
				fname = rs.getString("stfname");
				rs.getString("recnum");
				// get old ssn
				oldssn = rs.getString("stssn");
				// get new ssn
				ssn = rs.getString("stssn");
				// get gender
				gender = rs.getString("stgender");
				ffname = rs.getString("stffname");
				mfname = rs.getString("stmfname");
				// convert data

				// prcess gender
				if(gender == null) gender = "";
				// Gender is trimmed after the null check, so a padded "M " still matches. Any
				// value other than M or F leaves the original first name unchanged.
				gender = gender.trim();
				if(gender.equals("M")){
					// convert to male
					malecount++;
					// Cycles through ten male names. At the tenth the counter resets to 0, so the
					// 11th male student gets the first name again.
					if(malecount == 1) fname = "ROBERT";
					if(malecount == 2) fname = "JAY";
					if(malecount == 3) fname = "DARRYL";
					if(malecount == 4) fname = "JASON";
					if(malecount == 5) fname = "MIKE";
					if(malecount == 6) fname = "CHRIS";
					if(malecount == 7) fname = "MARK";
					if(malecount == 8) fname = "JOHN";
					if(malecount == 9) fname = "JEFF";
					if(malecount == 10) fname = "DAVID";
					if(malecount == 10) malecount = 0;
				}
				// The female names cycle the same way, with their own counter.
				if(gender.equals("F")){
					// convert to female
					femalecount++;
					if(femalecount == 1)fname = "SHERRI";
					if(femalecount == 2)fname = "SHAUNA";
					if(femalecount == 3)fname = "TISHA";
					if(femalecount == 4)fname = "REBECCA";
					if(femalecount == 5)fname = "ANGELA";
					if(femalecount == 6)fname = "RACHAEL";
					if(femalecount == 7)fname = "STEPHANIE";
					if(femalecount == 8)fname = "SALLY";
					if(femalecount == 9)fname = "BEVERLY";
					if(femalecount == 10)fname = "CATHERINE";
					if(femalecount == 10) femalecount = 0;
				}// end gender
				// Only non-empty father names are replaced, and each one advances the father
				// counter. Null or empty values are written back unchanged. The list is walked
				// from the tenth entry down, so the first father gets the last name in the list.
				if(ffname != null && !ffname.equals("")){
					fathercount++;
					if(fathercount == 10) ffname = "ROBERT";
					if(fathercount == 9) ffname = "JAY";
					if(fathercount == 8) ffname = "DARRYL";
					if(fathercount == 7) ffname = "JASON";
					if(fathercount == 6) ffname = "MIKE";
					if(fathercount == 5) ffname = "CHRIS";
					if(fathercount == 4) ffname = "MARK";
					if(fathercount == 3) ffname = "JOHN";
					if(fathercount == 2) ffname = "JEFF";
					if(fathercount == 1) ffname = "DAVID";
					if(fathercount == 10) fathercount = 0;
				}
				// The mother names rotate the same way, with the mother counter resetting at 10.
				if(mfname != null && !mfname.equals("")){
					mothercount++;
					if(mothercount == 10) mfname = "SHERRI";
					if(mothercount == 9) mfname = "SHAUNA";
					if(mothercount == 8) mfname = "TISHA";
					if(mothercount == 7) mfname = "REBECCA";
					if(mothercount == 6) mfname = "ANGELA";
					if(mothercount == 5) mfname = "RACHAEL";
					if(mothercount == 4) mfname = "STEPHANIE";
					if(mothercount == 3) mfname = "SALLY";
					if(mothercount == 2) mfname = "BEVERLY";
					if(mothercount == 1) mfname = "CATHERINE";
					if(mothercount == 10) mothercount = 0;
				}

				// generate new ssn
				String countstr = Integer.toString(count);
				// append appropriate number of zeros
				int countlen = countstr.length();
				// pad the counter to 6 digits
				for(int i=countlen;i<6;i++){
					// Left-pads the row count to six digits. For example, count 42 becomes
					// "000042", giving the ID "901000042". From 1,000,000 on, no padding is added
					// and the ID grows to ten characters.
					countstr = "0"+countstr;
				}
				// append 901 for demo
				ssn = "901"+countstr;

				// redo addresses
				String address1 = "123 EXAMPLE AVENUE";
				// The same fixed demo address and phone are written to every student and to the
				// father and mother columns.
				String address2 = "SUITE 100";
				String city = "ANYTOWN";
				String state = "XX";
				String zip = "00000";
				String zip4 = null;
				String area = "555";
				String phone = "5550100";
				String ext = null;

				// build update statement
				String sql = "update stu0001 set stfname = ?, "+
					"stffname = ?, "+
					"stmfname = ?, "+
					"staddress1 = ?, "+
					"staddress2 = ?, "+
					"stcity = ?, "+
					"ststate = ?, "+
					"stzip = ?, "+
					"stzip4 = ?, "+
					"staddress1911 = ?, "+
					"staddress2911 = ?, "+
					"stcity911 = ?, "+
					"ststate911 = ?, "+
					"stzip911 = ?, "+
					"stzip4911 = ?, "+
					"sthphone = ?, "+
					"sthphone1 = ?, "+
					"sthphoneext = ?, "+
					"stssn = ?, "+
					"stelname = ?, "+
					"stefname = ?, "+
					"stemidname = ?, "+
					"stetitle = ?, "+
					"stesuffix = ?, "+
					"stehomeph = ?, "+
					"stehomeph1 = ?, "+
					"stehomephext = ?, "+
					"steemp = ?, "+
					"steworkph = ?, "+
					"steworkph1 = ?, "+
					"steworkphext = ?, "+
					"stecellph = ?, "+
					"stecellph1 = ?, "+
					"stebeeper = ?, "+
					"stebeeper1 = ?,"+
					"steaddress1 = ?, "+
					"steaddress2 = ?, "+
					"stecity = ?, "+
					"stestate = ?, "+
					"stezip = ?, "+
					"stezip4 = ?, "+
					"sterelationship = ?, "+
					"stfhomeph = ?, "+
					"stfhomeph1 = ?, "+
					"stfhomephext = ?, "+
					"stfworkph = ?, "+
					"stfworkph1 = ?, "+
					"stfworkphext = ?, "+
					"stfcellph = ?, "+
					"stfcellph1 = ?, "+
					"stfbeeper = ?, "+
					"stfbeeper1 = ?, "+
					"stfaddress1 = ?, "+
					"stfaddress2 = ?, "+
					"stfcity = ?, "+
					"stfstate = ?, "+
					"stfzip = ?, "+
					"stfzip4 = ?, "+
					"stmhomeph = ?, "+
					"stmhomeph1 = ?, "+
					"stmhomephext = ?, "+
					"stmworkph = ?, "+
					"stmworkph1 = ?, "+
					"stmworkphext = ?, "+
					"stmcellph = ?, "+
					"stmcellph1 = ?, "+
					"stmbeeper = ?, "+
					"stmbeeper1 = ?, "+
					"stmaddress1 = ?, "+
					"stmaddress2 = ?, "+
					"stmcity = ?, "+
					"stmstate = ?, "+
					"stmzip = ?, "+
					"stmzip4 = ?, "+
					"stglname = ?, "+
					"stgfname = ?, "+
					"stgmidname = ?, "+
					"stgtitle = ?, "+
					"stgsuffix = ?, "+
					"stgssn = ?, "+
					"stgrelationship = ?, "+
					"stgemp = ?, "+
					"stghomeph = ?, "+
					"stghomeph1 = ?, "+
					"stghomephext = ?, "+
					"stgworkph = ?, "+
					"stgworkph1 = ?, "+
					"stgworkphext = ?, "+
					"stgcellph = ?, "+
					"stgcellph1 = ?, "+
					"stgbeeper = ?, "+
					"stgbeeper1 = ?, "+
					"stgaddress1 = ?, "+
					"stgaddress2 = ?, "+
					"stgcity = ?, "+
					"stgstate = ?, "+
					"stgzip = ?, "+
					"stgzip4 = ?, "+
					"stgaddress1911 = ?, "+
					"stgaddress2911 = ?, "+
					"stgcity911 = ?, "+
					"stgstate911 = ?, "+
					"stgzip911 = ?, "+
					"stgzip4911 = ?, "+
					"stgmilitary = ?, "+
					"stgmilbranch = ?, "+
					"stgmilunit = ?, "+
					"stgmilrank = ?, "+
					"stglivesonfedprop = ?, "+
					"stglifestatus = ?, "+
					"stgemplyertype = ?, "+
					"stgedlevel = ?, "+
					"stgworksonfedprop = ?, "+
					"stgemail = ?, "+
					"stresideswithlname = ?, "+
					"stresideswithfname = ?, "+
					"stresideswithmidname = ?, "+
					"stresideswithtitle = ?, "+
					"stresideswithsuffix = ?, "+
					"strelpartguard = ?, "+
					"stcustodypapers = ?, "+
					"stcomments = ?, "+
					"sthomeroom = ? where stssn = ?";

				// Prepared again for each row. Parameters 1 to 123 follow the SET list in order,
				// and 124 is the WHERE value.
				PreparedStatement pstmt = dlink.prepareStatement(sql,false);
				// 1 to 3 are the new student, father and mother first names. 4 to 9 are the home
				// address, and 10 to 15 copy it into the 911 address columns.
				pstmt.setString(1,fname);
				pstmt.setString(2,ffname);
				pstmt.setString(3,mfname);
				pstmt.setString(4,address1);
				pstmt.setString(5,address2);
				pstmt.setString(6,city);
				pstmt.setString(7,state);
				pstmt.setString(8,zip);
				pstmt.setString(9,zip4);
				pstmt.setString(10,address1);
				pstmt.setString(11,address2);
				pstmt.setString(12,city);
				pstmt.setString(13,state);
				pstmt.setString(14,zip);
				pstmt.setString(15,zip4);
				pstmt.setString(16,area);
				pstmt.setString(17,phone);
				pstmt.setString(18,ext);
				// 19 writes the new demo ID over stssn, and 20 to 42 null every emergency-contact
				// column.
				pstmt.setString(19,ssn);
				pstmt.setString(20,null);
				pstmt.setString(21,null);
				pstmt.setString(22,null);
				pstmt.setString(23,null);
				pstmt.setString(24,null);
				pstmt.setString(25,null);
				pstmt.setString(26,null);
				pstmt.setString(27,null);
				pstmt.setString(28,null);
				pstmt.setString(29,null);
				pstmt.setString(30,null);
				pstmt.setString(31,null);
				pstmt.setString(32,null);
				pstmt.setString(33,null);
				pstmt.setString(34,null);
				pstmt.setString(35,null);
				pstmt.setString(36,null);
				pstmt.setString(37,null);
				pstmt.setString(38,null);
				pstmt.setString(39,null);
				pstmt.setString(40,null);
				pstmt.setString(41,null);
				pstmt.setString(42,null);
				// 43 to 48 give the father the demo home and work phones. 49 to 52 null his cell
				// and beeper, and 53 to 58 give him the demo address.
				pstmt.setString(43,area);
				pstmt.setString(44,phone);
				pstmt.setString(45,ext);
				pstmt.setString(46,area);
				pstmt.setString(47,phone);
				pstmt.setString(48,ext);
				pstmt.setString(49,null);
				pstmt.setString(50,null);
				pstmt.setString(51,null);
				pstmt.setString(52,null);
				pstmt.setString(53,address1);
				pstmt.setString(54,address2);
				pstmt.setString(55,city);
				pstmt.setString(56,state);
				pstmt.setString(57,zip);
				pstmt.setString(58,zip4);
				pstmt.setString(59,area);
				pstmt.setString(60,phone);
				pstmt.setString(61,ext);
				pstmt.setString(62,area);
				pstmt.setString(63,phone);
				pstmt.setString(64,ext);
				// The mother follows the same layout: 59 to 64 phones, 65 to 68 nulled, and 69 to
				// 73 address. 74, her zip4, is set to null.
				pstmt.setString(65,null);
				pstmt.setString(66,null);
				pstmt.setString(67,null);
				pstmt.setString(68,null);
				pstmt.setString(69,address1);
				pstmt.setString(70,address2);
				pstmt.setString(71,city);
				pstmt.setString(72,state);
				pstmt.setString(73,zip);
				// 75 to 123 null the guardian, resides-with, custody, comments and homeroom
				// columns.
				pstmt.setString(74,null);
				pstmt.setString(75,null);
				pstmt.setString(76,null);
				pstmt.setString(77,null);
				pstmt.setString(78,null);
				pstmt.setString(79,null);
				pstmt.setString(80,null);
				pstmt.setString(81,null);
				pstmt.setString(82,null);
				pstmt.setString(83,null);
				pstmt.setString(84,null);
				pstmt.setString(85,null);
				pstmt.setString(86,null);
				pstmt.setString(87,null);
				pstmt.setString(88,null);
				pstmt.setString(89,null);
				pstmt.setString(90,null);
				pstmt.setString(91,null);
				pstmt.setString(92,null);
				pstmt.setString(93,null);
				pstmt.setString(94,null);
				pstmt.setString(95,null);
				pstmt.setString(96,null);
				pstmt.setString(97,null);
				pstmt.setString(98,null);
				pstmt.setString(99,null);
				pstmt.setString(100,null);
				pstmt.setString(101,null);
				pstmt.setString(102,null);
				pstmt.setString(103,null);
				pstmt.setString(104,null);
				pstmt.setString(105,null);
				pstmt.setString(106,null);
				pstmt.setString(107,null);
				pstmt.setString(108,null);
				pstmt.setString(109,null);
				pstmt.setString(110,null);
				pstmt.setString(111,null);
				pstmt.setString(112,null);
				pstmt.setString(113,null);
				pstmt.setString(114,null);

				pstmt.setString(115,null);
				pstmt.setString(116,null);
				pstmt.setString(117,null);
				pstmt.setString(118,null);
				pstmt.setString(119,null);
				pstmt.setString(120,null);
				pstmt.setString(121,null);
				pstmt.setString(122,null);
				pstmt.setString(123,null);
				// The WHERE clause uses the old ID, so every row sharing it, not only the one
				// DISTINCT ON returned, gets the new ID and values.
				pstmt.setString(124,oldssn);

				// One try block wraps the whole loop, so the first failing row ends the
				// conversion. Rows already updated keep their new values.
				pstmt.executeUpdate();
			}

			if(dm != null) dm.dispose();
			System.out.println(count);

		}catch(Exception e){
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Pushes the converted stu0001 data into the dependent tables by joining on the student ID
	 * column, using PostgreSQL UPDATE ... FROM. It then truncates the student log and vacuums the
	 * database.
	 */
	void matchTables(){

		String vacsql = "vacuum analyze stu0001";
		String vac2sql = "vacuum analyze";
		String st1sql = "drop table temp";
		String st2sql = "select * into temp from stu0001 where styear = '"+year+"'";
		String st3sql = "update stu0001 set stfname=temp.stfname where styear != '"+year+"' and stsidno=temp.stsidno";

		// Each statement copies the student's new first name into a related table wherever its ID
		// column equals stsidno.
		String atsql = "update attendance set atfname = stfname from stu0001 where atsidno=stsidno";
		String grsql = "update grades set grfname = stfname from stu0001 where grsidno=stsidno";
		String scsql = "update schedprd set scfsname = stfname from stu0001 where scsidno=stsidno";
		String trsql = "update transcpt set trfname = stfname from stu0001 where trsidno=stsidno";
		String disql = "update discipline set difname = stfname from stu0001 where disidno=stsidno";
		String se1sql = "update specialed set sefname = stfname from stu0001 where sesidno=stsidno";
		String se2sql = "update specialedeval set sefname = stfname from stu0001 where sesidno=stsidno";
		String se3sql = "update specialedhistory set sefname = stfname from stu0001 where sesidno=stsidno";
		String se4sql = "update specialedservices set sefname = stfname from stu0001 where sesidno=stsidno";
		// These four statements copy the new demo stssn into sestateidnum in the special-education
		// tables.
		String ssl1sql = "update specialed set sestateidnum = stssn from stu0001 where stsidno=sesidno";
		String ssl2sql = "update specialedeval set sestateidnum = stssn from stu0001 where stsidno=sesidno";
		String ssl3sql = "update specialedhistory set sestateidnum = stssn from stu0001 where stsidno=sesidno";
		String ssl4sql = "update specialedservices set sestateidnum = stssn from stu0001 where stsidno=sesidno";
		String ts1sql = "update test set tsfname = stfname from stu0001 where tssidno = stsidno";
		String logsql = "truncate stulog";

		String transSql = "truncate specialedtransmit";



		// The steps run in a fixed order inside one try block, so an exception stops all later
		// steps. Each step prints the row count that executeUpdate returns.
		try{
			DisplayMessage dm;

			dm = new DisplayMessage("Updating Attendance...");
			System.out.print("Updating attendance...");
			int atrows = dlink.executeUpdate(atsql,false);
			System.out.println(atrows);
			dm.dispose();

			dm = new DisplayMessage("Updating Grades...");
			System.out.print("Updating grades...");
			int grrows = dlink.executeUpdate(grsql,false);
			System.out.println(grrows);
			dm.dispose();

			dm = new DisplayMessage("Updating Schedule...");
			System.out.print("Updating schedule...");
			int scrows = dlink.executeUpdate(scsql,false);
			System.out.println(scrows);
			dm.dispose();

			dm = new DisplayMessage("Updating Transcript...");
			System.out.print("Updating transcript...");
			int trrows = dlink.executeUpdate(trsql,false);
			System.out.println(trrows);
			dm.dispose();

			dm = new DisplayMessage("Updating Discipline...");
			System.out.print("Updating discipline...");
			int dirows = dlink.executeUpdate(disql,false);
			System.out.println(dirows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialed");
			System.out.print("Updating specialed...");
			int se1rows = dlink.executeUpdate(se1sql,false);
			System.out.println(se1rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedeva...");
			System.out.print("Updating specialedeval...");
			int se2rows = dlink.executeUpdate(se2sql,false);
			System.out.println(se2rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedhistory...");
			System.out.print("Updating specialedhistory...");
			int se3rows = dlink.executeUpdate(se3sql,false);
			System.out.println(se3rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedservices...");
			System.out.print("Updating specialedservices...");
			int se4rows = dlink.executeUpdate(se4sql,false);
			System.out.println(se4rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialed...");
			System.out.print("Updating specialed...");
			int ssl1rows = dlink.executeUpdate(ssl1sql,false);
			System.out.println(ssl1rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedeval...");
			System.out.print("Updating specialedeval...");
			int ssl2rows = dlink.executeUpdate(ssl2sql,false);
			System.out.println(ssl2rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedhistory...");
			System.out.print("Updating specialedhistory...");
			int ssl3rows = dlink.executeUpdate(ssl3sql,false);
			System.out.println(ssl3rows);
			dm.dispose();

			dm = new DisplayMessage("Updating specialedservices...");
			System.out.print("Updating specialedservices...");
			int ssl4rows = dlink.executeUpdate(ssl4sql,false);
			System.out.println(ssl4rows);
			dm.dispose();

			dm = new DisplayMessage("Updating testing...");
			System.out.print("Updating testing...");
			int ts1rows = dlink.executeUpdate(ts1sql,false);
			System.out.println(ts1rows);
			dm.dispose();

			dm = new DisplayMessage("Updating stulog...");
			System.out.print("Updating stulog...");
			int stulogrows = dlink.executeUpdate(logsql,false);
			System.out.println(stulogrows);
			dm.dispose();

			dm = new DisplayMessage("Vacuuming tables...");
			System.out.print("Vacuuming tables...");
			// Plain VACUUM ANALYZE covers every table in the database, not just stu0001.
			dlink.execute(vac2sql,false);
			System.out.println("Update complete!");
			dm.dispose();

			dm = new DisplayMessage("Finishing Update...");
			// Keeps the "Finishing Update..." message on screen for 10 seconds before closing it.
			Thread.sleep(10000);
			dm.dispose();
		}catch(Exception e){
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Uses the frame's connection. On failure, con and dlink stay null and the error is only
	 * printed.
	 */
	void getConnection(){

		try{
			System.out.print("Getting connection...");
			con = PAMSFrame.getConnection();
			dlink = new DataLink(con);
			System.out.println("done.");

		}catch(Exception e){
			e.printStackTrace();
		}
		return;
	}

	void getStaticConnection(){

		try{
			System.out.print("Getting connection...");
			// Loads the PostgreSQL JDBC driver class so the driver can register before Master's
			// static connection is opened.
			Class.forName("org.postgresql.Driver");
			String url = "jdbc:postgresql://192.168.1.250/demodb";
			con = pams.Master.getDRIVERCOConnection();
			dlink = new DataLink(con);
			System.out.println("done.");

		}catch(Exception e){
			e.printStackTrace();
		}
		return;
	}
}
