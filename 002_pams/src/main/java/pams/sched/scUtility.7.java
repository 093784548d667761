package pams.sched;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class scUtility  {
	
	static DataLink dlstatic ;
	static ResultSet rs;
	static StringBuffer sb;

	public static synchronized Vector getStudentVector(String district,String schfrom,String schto,String year,   
		String gdFrom, String gdTo, String nmFrom, String nmTo, 
		boolean includeLeaveCodes, String order, boolean includePrograms) {
		WaitDialog w = new WaitDialog(new JFrame());
		w.setVisible(true);
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
		nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
		nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

	        String sql = "SELECT stsidno, stadvisor, stlname, stfname, stmidname, stgrade, sthomeroom, "+ 
			" stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " + 
			" stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7, " + 
			" stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9,";
		if (includePrograms) 
			sql +=	" prprograms0, prprograms1, prprograms2, prprograms3, prprograms4, "  + 
				"prprograms5, prprograms6, prprograms7, prprograms8, prprograms9, "  + 
				"prprograms10, prprograms11, prprograms12, prprograms13, ";
			sql +=  " stethnic, stgender, stteam, stldate, stschool, sthomeroom, stu0001.recnum, " + 
			"stssn, stsuffix, stbirthdate, sthomeroomsid, stedate FROM stu0001 ";

		if (includePrograms)
			sql +=			" ,programs ";
		
		if (!district.equals("ALL"))
		 	sql +=	"where stdistrict='" + district + "' ";
		else 
			sql +=	"where stdistrict is not null ";
			
		if (!(schfrom.equals("700") )&&( !schto.equals("700"))){
		sql += " and stschool >= '" + schfrom + "' and stschool <= '" + schto + "' " ;
		}

		sql += " and styear='" + year +
		 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
		 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";
		if (!includeLeaveCodes) {
			sql += " and ( stldate is null ) " ;
		}

		if (includePrograms)
			sql += 	" and prdistrict = stdistrict and pryear = styear and prsidno = stsidno and not prprograms0 is null" ;
		if (order.equalsIgnoreCase("by last name")) {
			sql += " order by stlname, stfname, stgrade" ;
			}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += " order by sthomeroom, stgrade, stlname, stfname";
			}
		else if (order.equalsIgnoreCase("sched")) {
			sql += " order by stgrade desc, stsidno, stlname, stfname";
			}
		else 
			sql += "  order by stgrade, stlname, stfname";  // order by grade and no others

		System.out.println("Select student query: " + sql);
		
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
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
				 
				 String stspec[]	= new String[10];
				 for (int k=0; k<10; k++) {
				    stspec[k] = rs.getString("stspec"+k);
					stspec[k] = (stspec[k] != null) ? stspec[k].trim(): "";
				 }
				 
				 String stclub[]	= new String[10];
				 for (int k=0; k<10; k++) {
				    stclub[k] = rs.getString("stclubs"+k);
					stclub[k] = (stclub[k] != null) ? stclub[k].trim(): "";
				 }

				 String stsport[]	= new String[8];  
				 for (int k=0; k<8; k++) {
				    stsport[k] = rs.getString("stsport"+k);
					stsport[k] = (stsport[k] != null) ? stsport[k].trim(): "";
				 }

				 String prprograms[] = new String[14];
				 if (includePrograms) { 
				    for (int k=0; k<14; k++) {
				        prprograms[k] = rs.getString("prprograms"+k);
				      	prprograms[k] = (prprograms[k] != null) ? prprograms[k].trim(): "";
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
				 recnum  = (recnum != null) ? recnum.trim(): "";
				 ssn = (ssn != null) ? ssn.trim(): "";
				 suffix = (suffix != null) ? suffix.trim(): "";
				 ethnic = (ethnic != null) ? ethnic.trim(): "";
				 gender  = (gender!= null) ? gender.trim(): "";
				 bday = (bday != null) ? bday.trim(): "";
				 stuSchool = (stuSchool != null) ? stuSchool.trim(): "";
				 sthomeroomsid = (sthomeroomsid != null) ? sthomeroomsid.trim(): "";
				 stadvisor = (stadvisor != null) ? stadvisor.trim(): "";

			String[] row = {sidno, lname, fname, midname, grade, homeroom, team, ldate, school2, 
			sthomeroom, recnum, ssn, suffix, ethnic, gender, bday, stuSchool, district, year, sthomeroomsid,  
			edate, stadvisor,
			stspec[0], stspec[1], stspec[2], stspec[3], stspec[4], 
			stspec[5], stspec[6], stspec[7], stspec[8], stspec[9], 
			stclub[0], stclub[1], stclub[2], stclub[3], stclub[4], 
			stclub[5], stclub[6], stclub[7], stclub[8], stclub[9], 
			stsport[0], stsport[1], stsport[2], stsport[3], stsport[4], 
			stsport[5], stsport[6], stsport[7],
			prprograms[0], prprograms[1], prprograms[2], prprograms[3], prprograms[4], 
			prprograms[5], prprograms[6], prprograms[7], prprograms[8], prprograms[9], 
			prprograms[10], prprograms[11], prprograms[12], prprograms[13]
				};
			vec.addElement(row);
		  	
		    
        		}
			
		rs.close();
		} catch(SQLException e){error("scUtility.getStudentVector-"+e.toString());
                                   out(e.toString());}
	w.hide();
	return vec;
	}

	public static synchronized Vector getResourceVector(String district, String school, String year, String gdFrom, String gdTo, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;

	        String sql = "SELECT reroom, regrade, resection, recourse, reperiod, reteam, resemester,"+
				"resemester2, resemester3, resemester4, reteacher FROM resource where redistrict='" + district + "' "; 
		if (!school.equals("700")) { 
			sql += " and reschool='" + school + "' ";
			}
		sql += " and reyear='" + year +
		 "' and to_number(regrade,'00') >=" + gdFrom + " and to_number(regrade,'00') <=" + gdTo + " "; 
		sql += " order by " + order;
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String section = rs.getString("resection");
				 String recourse = rs.getString("recourse");
				 String reperiod = rs.getString("reperiod");
				 String reteam = rs.getString("reteam");
				 String resemester = rs.getString("resemester");
				 String resemester2 = rs.getString("resemester2");
				 String resemester3 = rs.getString("resemester3");
				 String resemester4 = rs.getString("resemester4");
				 String reteacher = rs.getString("reteacher");
				 String regrade = rs.getString("regrade");
				 String reroom = rs.getString("reroom");
	
				 section = (section != null) ? section.trim() : "";
				 recourse = (recourse != null) ? recourse.trim() : "";
				 reperiod = (reperiod != null) ? reperiod.trim() : "";
				 reteam = (reteam != null) ? reteam.trim() : "";
				 resemester = (resemester != null) ? resemester.trim() : "";
				 resemester2 = (resemester2 != null) ? resemester2.trim() : "";
				 resemester3 = (resemester3 != null) ? resemester3.trim() : "";
				 resemester4 = (resemester4 != null) ? resemester4.trim() : "";
				 reteacher= (reteacher != null) ? reteacher.trim() : "";
				 regrade= (regrade != null) ? regrade.trim() : "";
				 reroom= (reroom != null) ? reroom.trim() : "";

				StringBuffer sb = new StringBuffer();	
				if (resemester.equals("Y")) { sb.append(" 1");}
				if (resemester2.equals("Y")) { sb.append(" 2");}
				if (resemester3.equals("Y")) { sb.append(" 3");}
				if (resemester4.equals("Y")) { sb.append(" 4");}
			String[] row = {regrade, recourse, reteacher, reroom, reperiod, sb.toString(), 
				section, reteam, resemester, resemester2, resemester3, resemester4
				};
			vec.addElement(row);
			}
		rs.close();
		} catch(SQLException e){error("scUtility.getResourceVector-"+e.toString());
                                   out(e.toString());}
	return vec;
	}

	public static synchronized Vector getResourceVectorUsesSCHOOL(String district, String school, String year, String gdFrom, String gdTo, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;

	        String sql = "SELECT reroom, regrade, resection, recourse, reperiod, reteam, resemester,"+
				"resemester2, resemester3, resemester4, reteacher FROM resource where redistrict='" + district + "' "; 
		sql += " and reschool='" + school + "' ";
		sql += " and reyear='" + year +
		 "' and to_number(regrade,'00') >=" + gdFrom + " and to_number(regrade,'00') <=" + gdTo + " "; 
		sql += " order by " + order;
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String section = rs.getString("resection");
				 String recourse = rs.getString("recourse");
				 String reperiod = rs.getString("reperiod");
				 String reteam = rs.getString("reteam");
				 String resemester = rs.getString("resemester");
				 String resemester2 = rs.getString("resemester2");
				 String resemester3 = rs.getString("resemester3");
				 String resemester4 = rs.getString("resemester4");
				 String reteacher = rs.getString("reteacher");
				 String regrade = rs.getString("regrade");
				 String reroom = rs.getString("reroom");
	
				 section = (section != null) ? section.trim() : "";
				 recourse = (recourse != null) ? recourse.trim() : "";
				 reperiod = (reperiod != null) ? reperiod.trim() : "";
				 reteam = (reteam != null) ? reteam.trim() : "";
				 resemester = (resemester != null) ? resemester.trim() : "";
				 resemester2 = (resemester2 != null) ? resemester2.trim() : "";
				 resemester3 = (resemester3 != null) ? resemester3.trim() : "";
				 resemester4 = (resemester4 != null) ? resemester4.trim() : "";
				 reteacher= (reteacher != null) ? reteacher.trim() : "";
				 regrade= (regrade != null) ? regrade.trim() : "";
				 reroom= (reroom != null) ? reroom.trim() : "";

				StringBuffer sb = new StringBuffer();	
				if (resemester.equals("Y")) { sb.append(" 1");}
				if (resemester2.equals("Y")) { sb.append(" 2");}
				if (resemester3.equals("Y")) { sb.append(" 3");}
				if (resemester4.equals("Y")) { sb.append(" 4");}
			String[] row = {regrade, recourse, reteacher, reroom, reperiod, sb.toString(), 
				section, reteam, resemester, resemester2, resemester3, resemester4
				};
			vec.addElement(row);
			}
		rs.close();
		} catch(SQLException e){error("scUtility.getResourceVectorUsesSCHOOL-"+e.toString());
                                   out(e.toString());}
	return vec;
	}


	// returns a vector with each element containing a new string representing the sidno that matched the searchs criteria.
	public static synchronized Vector getSidnoVector(String district,String school,String year,   
		String gdFrom, String gdTo, String nmFrom, String nmTo, 
		boolean includeLeaveCodes, String order) {
		Vector vec = new Vector();
		gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
		gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
		nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
		nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

	        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' "; 
		if (!school.equals("700")) { 
		 	sql += " and stschool='" + school + "' ";
		}
		
		sql += " and styear='" + year +
		 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
		 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";	
		if (!includeLeaveCodes) {sql += " and (stlcode is null or stlcode = '') ";}

		if (order.equalsIgnoreCase("by last name")) {
			sql += "  order by stlname, stfname, stgrade" ;
			}
		else if (order.equalsIgnoreCase("by homeroom")) {
			sql += "  order by sthomeroom, stgrade, stlname, stfname";
			}
		else if (order.equalsIgnoreCase("by grade")) {
			sql += "  order by stgrade, stlname, stfname";
			}
		else {
			sql += "  " + order ;
		}
		try {
				dlstatic = new DataLink(PAMSFrame.getConnection());			
			}
		catch (Exception insdl){
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql,false);
			rs.beforeFirst();
			while (rs.next()) {
				 String sidno = rs.getString("stsidno").trim();
				 vec.addElement(sidno);
			}
			rs.close();
		} catch(SQLException e){error("scUtility.getSidnoVector-"+e.toString());
                                   out(e.toString());}
	return vec;
	}


	// returns a vector with each element containing a new string representing the sidno that matched the searchs criteria.
		// school match
		public static synchronized Vector getSidnoVectorSchMatch(String district,String school,String year,   
			String gdFrom, String gdTo, String nmFrom, String nmTo, 
			boolean includeLeaveCodes, String order) {
			Vector vec = new Vector();
			gdFrom = (gdFrom.trim().length()==0) ? "-1" : gdFrom;
			gdTo = (gdTo.trim().length()==0)? "12" : gdTo;
			nmFrom = (nmFrom.trim().length()==0) ? "aa" : nmFrom;
			nmTo =(nmTo.trim().length()==0)? "ZZ" : nmTo;

		        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' "; 
			sql += " and stschool='" + school + "' ";
			
			sql += " and styear='" + year +
			 "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + 
			 " " + " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";	
			if (!includeLeaveCodes) {sql += " and (stlcode is null or stlcode = '') ";}

			if (order.equalsIgnoreCase("by last name")) {
				sql += "  order by stlname, stfname, stgrade" ;
				}
			else if (order.equalsIgnoreCase("by homeroom")) {
				sql += "  order by sthomeroom, stgrade, stlname, stfname";
				}
			else if (order.equalsIgnoreCase("by grade")) {
				sql += "  order by stgrade, stlname, stfname";
				}
			else {
				sql += "  " + order ;
			}
			
	 		try {
					dlstatic = new DataLink(PAMSFrame.getConnection());			
				}
			catch (Exception insdl){
				insdl.printStackTrace();
				System.out.println("exception insdl is:  " + insdl.toString());
			}
			
			try {
				ResultSet rs = dlstatic.executeQuery(sql,false);
				rs.beforeFirst();
				while (rs.next()) {
					 String sidno = rs.getString("stsidno").trim();
					 vec.addElement(sidno);
				}
				rs.close();
			} catch(SQLException e){error("scUtility.getSidnoVector-"+e.toString());
                                           out(e.toString());}
		return vec;
		}



  


static class WaitDialog extends Dialog
{
	JLabel label = new JLabel("Please wait...");
	Image img = Toolkit.getDefaultToolkit().createImage(
			staticrm.getClass().getResource("/images/clogo.gif"));

	public WaitDialog(Object obj)
	{
		super((JFrame)obj, "Message", false);
		setSize(200, 100);
		setLocation(300, 225);
		setLayout(new FlowLayout());
		this.add(label);
	}

	public void paint(Graphics g)
	{
		super.paint(g);
	}
	
	public void paintComponents(Graphics g)
	{
		super.paintComponents(g);
		g.drawImage(img, 72, 60, this);
	}
}

}// end of class
