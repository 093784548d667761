package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;

public class scUtility {
	static pams.misc.DataLink dlstatic;

	private static String year;
	static PreparedStatement getStateDescPS;
	static ResultSet rs;

	/**
	 * quotes a value as an SQL string literal
	 */
	private static String sqlString(String value) {
		String text = String.valueOf(value);
		StringBuffer buf = new StringBuffer("E'");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'' || c == '\\') buf.append(c);
			buf.append(c);
		}
		return buf.append('\'').toString();
	}

	
	static class WaitDialog extends Dialog {
		JLabel label = new JLabel("Please wait...");
		Image img = Toolkit.getDefaultToolkit().createImage(staticrm.getClass().getResource("/images/clogo.gif"));
		
		public WaitDialog(Object owner) {
			
			super( (JFrame) owner, "Message", false);
			
			setSize(200,100);
			setLocation(300,225);
			setLayout(new FlowLayout());
			add(label);
	
		}
		
		public void paint(Graphics g) {
			super.paint(g);
			
		}
		public void paintComponents(Graphics g) {
			super.paintComponents(g);
			
			g.drawImage(img,72,60,this);	
			
		}
	}
	
	/**
	 * first day of school for the given year and school
	 */
	public static java.util.Date getFirstDayOfSchool(Master master, String district, String school, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clstart from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clschool = "
		+ sqlString(school)
	    	+ " and clyear = "
		+ sqlString(year)
		+ " and cltype='10'";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clstart"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * first day of school for the given year - picks min for district
	 */
	public static java.util.Date getFirstDayOfSchool(Master master, String district, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clstart from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10' "
		+ "order by clstart";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clstart"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * last day of school for the given year and school
	 */
	public static java.util.Date getLastDayOfSchool(Master master, String district, String school, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clend from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clschool = "
		+ sqlString(school)
	    	+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10'";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clend"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }

    /**
	 * last day of school for the given year - picks max for district
	 */
	public static java.util.Date getLastDayOfSchool(Master master, String district, String year) {
		
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
	try {
	    String sql = "select clend from calendar where cldistrict = "
		+ sqlString(district)
		+ " and clyear = "
		+ sqlString(year)
	    	+ "  and cltype='10' "
		+ "order by clend desc";

	    ResultSet rs = dlstatic.executeQuery(sql, false);
	    rs.first();
	    return (rs.getDate("clend"));
	} catch (Exception e) {
	    System.out.println(e.getMessage());

	    return (null);
	}
    }
	
	
    /**
	 * Returns a vector of all available schools
	 * @param school  700 lists every school; otherwise, with hasKP, only this school is listed
	 */
	public static synchronized Vector getAllSchools(boolean hasKP, String school){
		Vector vec = new Vector();
		if(year == null) year = getCurrYear();
		String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = " + sqlString(year) +"  ORDER BY spschool;";
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try { 
			ResultSet rs = dlstatic.executeQuery(qry, false);
			rs.beforeFirst();
			String tempSchool = "";
			String name = "";
			while(rs.next()){
				boolean skip = false;
				try {
					tempSchool = rs.getString("spschool").trim();
				}
				catch(NullPointerException e){skip = true;}
				try {name = rs.getString("spname").trim();}
				catch(NullPointerException e){skip = true;}
				if(!school.equalsIgnoreCase("700") && !school.equalsIgnoreCase(tempSchool) && hasKP){
					skip = true;
				}
				if(!skip)vec.addElement(tempSchool + " " + name);
			}
			rs.close();
		}
		catch (SQLException sqle){
			System.out.println(sqle.getMessage()); 
		}
		return vec;
	}
    /**
	 * Returns a vector of all available schools in the district
	 * @param school  700 lists every school; otherwise, with hasKP, only this school is listed
	 */
	public static synchronized Vector getAllSchools(boolean hasKP, String district, String school, String year){
		Vector vec = new Vector();
		if(year == null) year = getCurrYear();
		String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spdistrict = " + sqlString(district) + " and spyear = " + sqlString(year) +"  ORDER BY spschool;";
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try { 
			System.out.println("getAllSchools(): " + qry );
			ResultSet rs = dlstatic.executeQuery(qry, false);
			rs.beforeFirst();
			String tempSchool = "";
			String name = "";
			while(rs.next()){
				boolean skip = false;
				try {
					tempSchool = rs.getString("spschool").trim();
				}
				catch(NullPointerException e){skip = true;}
				try {name = rs.getString("spname").trim();}
				catch(NullPointerException e){skip = true;}
				if(!school.equalsIgnoreCase("700") && !school.equalsIgnoreCase(tempSchool) && hasKP){
					skip = true;
				}
				if(!skip)vec.addElement(tempSchool + " " + name);
			}
			rs.close();
		}
		catch (SQLException sqle){
			System.out.println(sqle.getMessage()); 
		}
		return vec;
	}
	public static synchronized String getStateDesc(String code, JFrame owner) {
		String corstate = "";
		try {
			getStateDescPS.setString(1 , code);
			ResultSet r = getStateDescPS.executeQuery();
			r.first();
			corstate = r.getString("cocorstate");
			corstate = (corstate != null) ? corstate.trim() : "";
		}
		catch (SQLException e) {
			error(owner, "getStateDesc(): " + e.getMessage());
		}
		catch (NullPointerException e) {
			error(owner, "getStateDesc(): " + e.getMessage());
		}
		return corstate;
	}
	
	public static class ProgressDialog extends JDialog {
		JProgressBar pbar = new JProgressBar();
		JLabel text = new JLabel("Records Processed: ");
		int max = 100;
		
		public ProgressDialog(JFrame owner, int max, String msg) {
			super(owner, msg, false);
			this.max = max;
			init();
		}
		
		public ProgressDialog(JDialog owner, int max, String msg) {
			super(owner, msg, false);
			this.max = max;
			init();
		}
		
		public void init() { 
			setLocation(250, 240);
			setSize(300, 80);
			pbar.setStringPainted(true);
			pbar.setMaximum(max);
			Container c = getContentPane();
			c.setLayout(new BorderLayout());
			c.add(pbar, "Center");
			c.add(text, "South");
		}
		
		public void setValue(int value) {
			pbar.setValue(value);
			repaint();
		}
		
		public void setText(String text) {
			this.text.setText(text);
			repaint();
		}
		
		public void setMaximum(int max){
			pbar.setMaximum(max);
			repaint();
		}

	}
	
	public static Vector getTeams() {
	    Vector teams = new Vector();
	    String sql = "select distinct lsname from lists where lsrectype='team' order by lsname asc";
	    
	    try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}	    
	    try {
	    	ResultSet rs = dlstatic.executeQuery(sql, false);
	    	rs.beforeFirst();
	    	while(rs.next()){
	    		String lsname = rs.getString("lsname").trim();
	    		teams.addElement(lsname);
	    	}
	    	rs.close();
	    }
	    catch(SQLException e) {
	    	error("scUtility.getTeams-" + e.toString());
	    	out(e.toString());
	    }
	    return (teams);
	}

	public static Vector getYears(){
		Vector vec = new Vector();
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		String currentYear = getCurrYear.getDate();
		int lastyr = 0;
		lastyr = Integer.parseInt(currentYear.substring(0,2));
		
		if (lastyr < 12){
			lastyr = lastyr + 100;
		}
		lastyr = (lastyr - 12);
		
		for(int i=0;i<15;i++){
			if(lastyr >= 100) lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
	    	for(int j = yearLen;j<2;j++){
	    		stuyear = "0" + stuyear;
	    	}
	    	int nextyr = lastyr + 1;
	    	if(nextyr >= 100) nextyr -= 100;
	    	String stunyear = Integer.toString(nextyr);
	    	yearLen = stunyear.length();
	    	for(int j = yearLen;j<2;j++){
	    		stunyear = "0" + stunyear;
	    	}
			stuyear = stuyear + stunyear; 
			tempBox.addItem(stuyear);
			lastyr = lastyr + 1;
		}
		new PAMSComboBox();
		int num = tempBox.getItemCount();
	    num = num - 1;
		// Loop through backwards for descending order
		for(int i=num;i>0;i--){
			tempBox.setSelectedIndex(i);
			vec.addElement(tempBox.getSelectedItem());
		}
		return vec; 
	}


/*
* returns grade numbers -1 to 12 formatted for display
*/
 public static Vector getGrades(boolean reverseOrder){
	Vector vec = new Vector();
	if(reverseOrder){
		for(int i=-1;i<=12;i++){
			String sGd = (i<10 && i != -1)?"0"+i:""+i;
			vec.addElement(sGd);
		}
	}
	else{
		for(int i=-1;i<=12;i++){
			String sGd = (i<10 && i != -1)?"0"+i:""+i;
			vec.addElement(sGd);
		}
	}
	return vec;
}

/**
	 * Returns a vector of uniq last names. meant for building indexes - not vector [i][j]
	 */
	public static synchronized Vector getLnameVector(String district, String school, String year, String gdFrom, String gdTo, boolean includeLeaveCodes){
		Vector vec = new Vector();
		String sql = "SELECT distinct stlname FROM stu0001 where stdistrict=" + sqlString(district) + " " ;
		if(!school.equals("700")) sql = sql + " and stschool=" + sqlString(school) + " ";
		 sql = sql + " and styear=" + sqlString(year) + " and to_number(stgrade,'00') >=" + sqlString(gdFrom) +" and to_number(stgrade,'00') <=" + sqlString(gdTo) +" " + " order by stlname";
		 
		try { 
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while(rs.next()){
				String lname = rs.getString("stlname").trim();				
				vec.addElement(lname);
			}
			rs.close();
		}
		catch(SQLException e) {
	    	error("scUtility.getLnameVector-" + e.toString());
			out(e.toString());
    	}
	    return vec;

	}



	public static synchronized Vector getStudentVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order){
		return getStudentVector(district, school, year, gdFrom, gdTo, nmFrom, nmTo, includeLeaveCodes, order, false);
	}
		
	public static synchronized Vector getStudentVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, boolean includeLeaveCodes, String order, boolean includePrograms){
		WaitDialog  w = new WaitDialog(new JFrame());
		w.show();
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;		
		nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
		nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;

		String sql = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom,  stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9,  stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7,  stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,stteam,";
		if(includePrograms){
			sql = sql + " prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, prprograms10, prprograms11, prprograms12, prprograms13, "; 
		}
		sql = sql + " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";
		if(includePrograms){
			sql =  sql+ " ,programs ";
		}
		sql = sql + "where stdistrict=" + sqlString(district) + " " ;
		if(!school.equals("700")) sql = sql + " and stschool=" + sqlString(school) + " ";
		
		
		 sql = sql + " and styear=" + sqlString(year) + " and to_number(stgrade,'00') >=" + sqlString(gdFrom) +" and to_number(stgrade,'00') <=" + sqlString(gdTo) +" ";
		 sql = sql + " and stlname >=" + sqlString(nmFrom) + " and stlname <=" + sqlString(nmTo) + " " ;
		
		// only students without a leave date
		if(!includeLeaveCodes) sql = sql + " and ( stldate is null ) ";
		
		if(includePrograms){
			sql = sql + " and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null";
		}
		
		
		if(order.equalsIgnoreCase("by last name"))
			sql = sql + " order by stlname, stfname, stgrade";
		else if(order.equalsIgnoreCase("by homeroom"))
			sql = sql + " order by sthomeroom, stgrade, stlname, stfname";
		else if (order.equalsIgnoreCase("sched")) {
			sql = sql + " order by stgrade desc, stsidno, stlname, stfname";
		}
		else
			sql = sql + "  order by stgrade, stlname, stfname";
		
		System.out.println("Select student query: "+sql);
		 
		try {
			dlstatic = new pams.misc.DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}		 
		try { 
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			
			while(rs.next()){
				String sidno = rs.getString("stsidno");
				String lname = rs.getString("stlname");				
				String fname = rs.getString("stfname");
				String midname = rs.getString("stmidname");
				String grade = rs.getString("stgrade");
				String homeroom = rs.getString("sthomeroom");
				String team = rs.getString("stteam");
				String school2 = rs.getString("stschool");
				String sthomeroom = rs.getString("sthomeroom");
				String recnum = rs.getString("recnum");
				String ssn = rs.getString("stssn");
				String suffix = rs.getString("stsuffix");
				String gender = rs.getString("stgender");
				String ethnic = rs.getString("stethnic");
				String bday = rs.getString("stbirthdate");
				String stuSchool = rs.getString("stschool");
				String ldate = rs.getString("stldate");
				String edate = rs.getString("stedate");
				String sthomeroomsid = rs.getString("sthomeroomsid");
				String stadvisor = rs.getString("stadvisor");
				String stteam = rs.getString("stteam");
				String[] stspec = new String[10];
			    for(int k=0;k<10;k++){
					stspec[k] = rs.getString("stspec"+k);
					stspec[k] = (stspec[k] != null) ? stspec[k].trim() : "";
			    }
			    
			    String[] stclub = new String[10];
			    for(int k=0;k<10;k++){
					stclub[k] = rs.getString("stclubs"+k);
					stclub[k] = (stclub[k] != null) ? stclub[k].trim() : "";
			    }
			    
			    String[] stsport = new String[8];
			    for(int k=0;k<8;k++){
					stsport[k] = rs.getString("stsport"+k);
					stsport[k] = (stsport[k] != null) ? stsport[k].trim() : "";
			    }
			    
				String[] prprograms = new String[14];
				if(includePrograms){
					for(int k=0;k<14;k++){
						prprograms[k] = rs.getString("prprograms"+k);
						prprograms[k] = (prprograms[k] != null) ? prprograms[k].trim() : "";
					}
				}    
			    
				sidno = (sidno != null) ? sidno.trim() : "";
				lname = (lname != null) ? lname.trim() : "";
				fname = (fname != null) ? fname.trim() : "";
				midname = (midname != null) ? midname.trim() : "";
				grade = (grade != null) ? grade.trim() : "";
				homeroom = (homeroom != null) ? homeroom.trim() : "";
				team = (team != null) ? team.trim() : "";
				ldate = (ldate != null) ? ldate.trim() : "";
				edate = (edate != null) ? edate.trim() : "";
				school2 = (school2 != null) ? school2.trim() : "";
				sthomeroom = (sthomeroom != null) ? sthomeroom.trim() : "";
				recnum = (recnum != null) ? recnum.trim() : "";
				ssn = (ssn != null) ? ssn.trim() : "";
				suffix = (suffix != null) ? suffix.trim() : "";
				ethnic = (ethnic != null) ? ethnic.trim() : "";
				gender = (gender != null) ? gender.trim() : "";
				bday = (bday != null) ? bday.trim() : "";
				stuSchool = (stuSchool != null) ? stuSchool.trim() : "";
		        sthomeroomsid = (sthomeroomsid != null) ? sthomeroomsid.trim() : "";
		        stadvisor = (stadvisor != null) ? stadvisor.trim() : "";
				stteam = (stteam != null) ? stteam.trim() : "";
				
				
				   					                  
				String[] row = { sidno, lname, fname, midname, 
				grade, homeroom, team, ldate, school2, sthomeroom, 
				recnum, ssn, suffix, ethnic, gender, 
				bday, stuSchool, district, year, sthomeroomsid, 
				edate, stadvisor,
				stspec[0], stspec[1], stspec[2], stspec[3], stspec[4], 
				stspec[5], stspec[6], stspec[7], stspec[8], stspec[9],
				stclub[0], stclub[1], stclub[2], stclub[3], stclub[4], 
				stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
				stsport[0], stsport[1], stsport[2], stsport[3], stsport[4],
				stsport[5], stsport[6], stsport[7],
				prprograms[0], prprograms[1], prprograms[2], prprograms[3], prprograms[4],
				prprograms[5], prprograms[6], prprograms[7], prprograms[8], prprograms[9], 
				prprograms[10], prprograms[11], prprograms[12], prprograms[13], stteam};
				 
				 vec.addElement(row);
			 }
			 rs.close();

		}
		catch(SQLException e) {
	    	error("scUtility.getStudentVector-" + e.toString());
			out(e.toString());
    	}
    	
		w.hide();
		return vec;
	}
}
