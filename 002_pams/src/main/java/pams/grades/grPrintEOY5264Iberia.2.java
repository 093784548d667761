package pams.grades;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;

public class grPrintEOY5264Iberia  implements Printable{

	private JTable jTable1;
	private int sidIndex;
	private Vector rowV;
	private Vector completeTableV;
	private String district;
	private String school;
	private String year;
	private Master master;
	private String fullname;
	private Integer intGrade;
	private String myGrdYear = null;
	private DataLink dLink;
	
	
	public boolean printSem(String mySchool, String myYear, String myGrade){
		boolean printSem = true;		
		String sql = "select swrcdispsem from switches where swyear ='" + myYear + 
				"' and swschool ='" + mySchool + "' and to_number(swrcgdfrom,'00')" + "<='" + myGrade + "' and to_number(swrcgdthru,'00') >='" +
				myGrade + "' and swrectype ='04'";
		try{
			ResultSet rs = dLink.executeQuery(sql, false);
			if (rs.first()){
				String sem = String.valueOf(rs.getString("swrcdispsem")).trim();
				if (sem.equals("null")){
					sem = "";
				}			
				if (sem.equals("N")){
					printSem = false;
				}
			}
		} catch (SQLException sqle){
			System.out.println("error encountered at printSem " + sqle);
		}
		return printSem;
	}
	
	public void create_label_data(){
		String sql = "";
		district   = jTable1.getValueAt(sidIndex, 6).toString().trim();
		school     = jTable1.getValueAt(sidIndex, 7).toString().trim();
		year       = jTable1.getValueAt(sidIndex, 8).toString().trim();
		String sidno = jTable1.getValueAt(sidIndex, 3).toString().trim();	
		String stuGrade = jTable1.getValueAt(sidIndex, 1).toString().trim();		
		boolean showSem = true;
		showSem = printSem(school, year, stuGrade);
		String coursename = "";
		String periodname = "";
		String tschool = "";
		String tlname = "";
		String tfname = "";
		String tgrade = "";
		String tschyear = "";
		String tcorlocal = "";
		String tteacher = "";
		String trectype = "";
		String trecperiod = "";		
		String ttotgp = "";
		String mark   = "";
		String period = "";
		String section = "";
		int rowCount = 0;
		rowV = new Vector();
		rowV.addElement((Object) " ");
		rowV.addElement((Object) " ");//1name
		rowV.addElement((Object) " ");//2grade
		rowV.addElement((Object) " ");//3year
		rowV.addElement((Object) " ");//4
		rowV.addElement((Object) " ");//5
		rowV.addElement((Object) " ");//6
		rowV.addElement((Object) " ");//7
		rowV.addElement((Object) " ");//8
		rowV.addElement((Object) " ");//9
		rowV.addElement((Object) " ");//10
		rowV.addElement((Object) " ");//11
		rowV.addElement((Object) " ");//12
		rowV.addElement((Object) " ");//13
		rowV.addElement((Object) " ");//14
		rowV.addElement((Object) " ");//15
		rowV.addElement((Object) " ");//16
		rowV.addElement((Object) " ");//17
		rowV.addElement((Object) " ");//18
		rowV.addElement((Object) " ");//19
		rowV.addElement((Object) " ");//20
		rowV.addElement((Object) " ");//21
		rowV.addElement((Object) " ");//22
		rowV.addElement((Object) " ");//23
		rowV.addElement((Object) " ");//24
		rowV.addElement((Object) " ");//25
		rowV.addElement((Object) " ");//26
		rowV.addElement((Object) " ");//27
		rowV.addElement((Object) " ");//28
		rowV.addElement((Object) " ");//29
		rowV.addElement((Object) " ");//30
		rowV.addElement((Object) " ");//31
		rowV.addElement((Object) " ");//32
		rowV.addElement((Object) " ");//33
		rowV.addElement((Object) " ");//34
		completeTableV = new Vector();

		String courseCredit = "";
		grGradeAssistant ga = new grGradeAssistant(master);
		ga.setEnvironment(year, district, school);
		ga.getScheduleType(jTable1.getValueAt(sidIndex, 1).toString().trim());
		// without a graduation year the current grades are read, otherwise the transcript of that year
		if (myGrdYear == null){
			sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grmark, grperiod," +
					"grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year + "' and grsidno ='" + sidno 
			+ "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";
		
			try{
				ResultSet rs = dLink.executeQuery(sql, false);

				if (rs.first()){
					rs.first();
					coursename = String.valueOf(rs.getString("grcorlocal"));
					if (coursename == null){
						coursename = "";
					}	
					periodname = String.valueOf(rs.getString("grperiod"));
					rs.close();
				}			
			} catch (SQLException sqle){
				System.out.println("course sql " + sqle);
			}

			sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grtotgp, grmark, grperiod," +
					"grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year + "' and grsidno ='" + sidno 
			+ "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";
			try{
				ResultSet rs = dLink.executeQuery(sql, false);
				if (rs.first()){
					rs.last();
					rowCount = rs.getRow();
					rs.beforeFirst();
					while (rs.next()){
						tschool = school;
						if (tschool == null){
							tschool = " ";
						}
						tlname = String.valueOf(rs.getString("grlname")).trim();
						if (tlname.equals("null")) {
							tlname = "";
						}

						tfname = String.valueOf(rs.getString("grfname")).trim();
						if (tfname.equals("null")) {
							tfname = "";
						}
						fullname = tfname + " " + tlname;
						tgrade = String.valueOf(rs.getString("grgrade")).trim();		
						if (tgrade.equals("null")) {
							tgrade = stuGrade;		
						}
						intGrade = Integer.valueOf(tgrade);
						tschyear = String.valueOf(rs.getString("grschyear"));
						
						if (tschyear == null){
							tschyear = " ";
		
						}
						tcorlocal = String.valueOf(rs.getString("grcorlocal"));
						if (tcorlocal == null){
							tcorlocal = " ";
						}
						tteacher = String.valueOf(rs.getString("grteacher"));
						if (tteacher == null){
							tteacher = " ";
						}
						trectype = String.valueOf(rs.getString("grrectype"));
						if (trectype == null){
							trectype = " ";
						}
						trecperiod = String.valueOf(rs.getString("grrecperiod"));
						if (trecperiod == null){
							trecperiod = " ";
						}
						ttotgp = String.valueOf(rs.getString("grtotgp"));
						if (ttotgp == null){
							ttotgp = " ";
						}
						mark = String.valueOf(rs.getString("grmark"));
						if (mark == null || mark.equals("")){
							mark = "F";
						}
						if (mark.length() > 1){
							mark = mark.substring(0,1);
						}
						mark = mark.toUpperCase();
						period = String.valueOf(rs.getString("grperiod")).trim();		
						section = String.valueOf(rs.getString("grsection")).trim();
						if (section.equals("null")) {
							section = "";						
						}
						if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
							if (get_displayType(year,district,school,tgrade).equals("Y")||
									(district.equals("2421") && is_high_school_credit(district,tgrade,tcorlocal))) {
								ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());					
								try{	        	   
									courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
								} catch (NullPointerException npe){
									courseCredit = " "; 
									npe.printStackTrace();
								}
							}else {
								courseCredit = " ";
							}
							if (courseCredit == null){
								courseCredit = "";
							}
							rowV.setElementAt(courseCredit,9);
							completeTableV.addElement(rowV);
							rowV = new Vector();
							rowV.addElement((Object) " ");
							rowV.addElement((Object) " ");//1name
							rowV.addElement((Object) " ");//2grade
							rowV.addElement((Object) " ");//3year
							rowV.addElement((Object) " ");//4
							rowV.addElement((Object) " ");//5
							rowV.addElement((Object) " ");//6
							rowV.addElement((Object) " ");//7
							rowV.addElement((Object) " ");//8
							rowV.addElement((Object) " ");//9
							rowV.addElement((Object) " ");//10
							rowV.addElement((Object) " ");//11
							rowV.addElement((Object) " ");//12
							rowV.addElement((Object) " ");//13
							rowV.addElement((Object) " ");//14
							rowV.addElement((Object) " ");//15
							rowV.addElement((Object) " ");//16
							rowV.addElement((Object) " ");//17
							rowV.addElement((Object) " ");//18
							rowV.addElement((Object) " ");//19
							rowV.addElement((Object) " ");//20
							rowV.addElement((Object) " ");//21
							rowV.addElement((Object) " ");//22
							rowV.addElement((Object) " ");//23
							rowV.addElement((Object) " ");//24
							rowV.addElement((Object) " ");//25
							rowV.addElement((Object) " ");//26
							rowV.addElement((Object) " ");//27
							rowV.addElement((Object) " ");//28
							rowV.addElement((Object) " ");//29
							rowV.addElement((Object) " ");//30
							rowV.addElement((Object) " ");//31
							rowV.addElement((Object) " ");//32
							rowV.addElement((Object) " ");//33
							rowV.addElement((Object) " ");//34
							
							coursename = tcorlocal;
							periodname = period;	
						}
						rowV.setElementAt((Object) tschool,0);//school
						rowV.setElementAt((Object) (tlname + " " + tfname),1);//1name
						rowV.setElementAt((Object) (tfname + " " + tlname),13);
						rowV.setElementAt((Object) tgrade, 2);
						rowV.setElementAt((Object) tschyear, 3);
						rowV.setElementAt((Object) tcorlocal, 4);
						rowV.setElementAt((Object) tteacher, 5);
						rowV.setElementAt((Object) section, 30);//section

						if (trectype.equals("S") && showSem){
							if (trecperiod.equals("1")){
								rowV.setElementAt((Object) ttotgp, 6);
								rowV.setElementAt((Object) mark, 10);
							}
							if(trecperiod.equals("2")){
								rowV.setElementAt((Object) ttotgp, 7);
								rowV.setElementAt((Object) mark, 11);
							}		
						}
						if (trectype.equals("F")){
							rowV.setElementAt((Object) ttotgp, 8);
							rowV.setElementAt((Object) mark, 12);
						}
						if (trectype.equals("P")){
							if (trecperiod.equals("1")) {
								rowV.setElementAt((Object) ttotgp, 14);
								rowV.setElementAt((Object) mark, 15);
							}
							if (trecperiod.equals("2")) {
								rowV.setElementAt((Object) ttotgp, 16);
								rowV.setElementAt((Object) mark, 17);
							}
							if (trecperiod.equals("3")) {
								rowV.setElementAt((Object) ttotgp, 18);
								rowV.setElementAt((Object) mark, 19);
							}
							if (trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 20);
								rowV.setElementAt((Object) mark, 21);
							}
							if (trecperiod.equals("5")) {					
								rowV.setElementAt((Object) ttotgp, 22);
								rowV.setElementAt((Object) mark, 23);
							}
							if (trecperiod.equals("6")) {					
								rowV.setElementAt((Object) ttotgp, 24);
								rowV.setElementAt((Object) mark, 25);
							}
							if (trecperiod.equals("7")) {					
								rowV.setElementAt((Object) ttotgp, 31);
								rowV.setElementAt((Object) mark, 32);
							}
							if (trecperiod.equals("8")) {					
								rowV.setElementAt((Object) ttotgp, 33);
								rowV.setElementAt((Object) mark, 34);
							}
											
						}
						if (trectype.equals("E")) {											
							if (trecperiod.equals("1") | trecperiod.equals("3")) {					
								rowV.setElementAt((Object) ttotgp, 26);
								rowV.setElementAt((Object) mark, 27);
							}
							if (trecperiod.equals("2") | trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 28);
								rowV.setElementAt((Object) mark, 29);
							}
						}
						rowV.setElementAt(" ",9);

					}
					if(rs.last()){
						if (get_displayType(year,district,school,tgrade).equals("Y")||
								(district.equals("2421") && is_high_school_credit(district,tgrade,tcorlocal))) {
							ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
						
							try{        	   
								courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
							} catch (NullPointerException npe){
								courseCredit = " ";
							}
						} else {
							courseCredit = " ";
						}
						if (courseCredit == null){
							courseCredit = "";
						}
						rowV.setElementAt(courseCredit,9);
						rowV.ensureCapacity(14);
						completeTableV.addElement(rowV);
					}				
				}
			} catch (SQLException sqle){
				System.out.println("create label data " + sqle);
			}
		} else {
			sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher, trrectype, trrecperiod, trmark, trperiod," + 
					" trtotgp from transcpt where trdistrict ='" + district + "' and trschool ='" + school + "' and trschyear ='" + myGrdYear + 
					"' and trsidno ='" + sidno + "' order by trcorlocal, trperiod, trrectype desc, trrecperiod";

			try{
				ResultSet rs = dLink.executeQuery(sql, false);

				if (rs.first()){
					rs.first();
					coursename = String.valueOf(rs.getString("trcorlocal"));
					if (coursename == null){
						coursename = "";
					}	
					periodname = String.valueOf(rs.getString("trperiod"));
					rs.close();
				}			
			} catch (SQLException sqle){
				System.out.println("course sql2 " + sqle);
			}
			System.out.println("transcpt sql " + sql);
			try{
				ResultSet rs = dLink.executeQuery(sql, false);
				if (rs.first()){
					rs.last();
					rowCount = rs.getRow();
					rs.beforeFirst();
					while (rs.next()){
						tschool = String.valueOf(rs.getString("trschool"));
						if (tschool == null){
							tschool = " ";
						}
						tlname = String.valueOf(rs.getString("trlname")).trim();
						if (tlname.equals("null")) {
							tlname = "";
						}

						tfname = String.valueOf(rs.getString("trfname")).trim();		
						if (tfname.equals("null")) {
							tfname = "";
						}
						fullname = tfname + " " + tlname;
						tgrade = String.valueOf(rs.getString("trgrade")).trim();		
						if (tgrade.equals("null")) {
							tgrade = "";		
						}
						intGrade = Integer.valueOf(tgrade);
						tschyear = String.valueOf(rs.getString("trschyear"));
						
						if (tschyear == null){
							tschyear = " ";
		
						}
						tcorlocal = String.valueOf(rs.getString("trcorlocal"));
						if (tcorlocal == null){
							tcorlocal = " ";
						}
						tteacher = String.valueOf(rs.getString("trteacher"));
						if (tteacher == null){
							tteacher = " ";
						}
						trectype = String.valueOf(rs.getString("trrectype"));
						if (trectype == null){
							trectype = " ";
						}
						trecperiod = String.valueOf(rs.getString("trrecperiod"));
						if (trecperiod == null){
							trecperiod = " ";
						}
						ttotgp = String.valueOf(rs.getString("trtotgp"));
						if (ttotgp == null){
							ttotgp = " ";
						}
						mark = String.valueOf(rs.getString("trmark"));
						if (mark == null || mark.equals("")){
							mark = "F";
						}
						if (mark.length() > 1){
							mark = mark.substring(0,1);
						}
						mark = mark.toUpperCase();
						period = String.valueOf(rs.getString("trperiod")).trim();		
					
						if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
							try{	        		        	   
								courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
							} catch (NullPointerException npe){
								System.out.println("courseCredit " + npe);
							}
						
							if (courseCredit == null){
								courseCredit = "";
							}
							rowV.setElementAt(courseCredit,9);
							completeTableV.addElement(rowV);
							rowV = new Vector();
							rowV.addElement((Object) " ");
							rowV.addElement((Object) " ");//1name
							rowV.addElement((Object) " ");//2grade
							rowV.addElement((Object) " ");//3year
							rowV.addElement((Object) " ");//4
							rowV.addElement((Object) " ");//5
							rowV.addElement((Object) " ");//6
							rowV.addElement((Object) " ");//7
							rowV.addElement((Object) " ");//8
							rowV.addElement((Object) " ");//9
							rowV.addElement((Object) " ");//10
							rowV.addElement((Object) " ");//11
							rowV.addElement((Object) " ");//12
							rowV.addElement((Object) " ");//13
							rowV.addElement((Object) " ");//14
							rowV.addElement((Object) " ");//15
							rowV.addElement((Object) " ");//16
							rowV.addElement((Object) " ");//17
							rowV.addElement((Object) " ");//18
							rowV.addElement((Object) " ");//19
							rowV.addElement((Object) " ");//20
							rowV.addElement((Object) " ");//21
							rowV.addElement((Object) " ");//22
							rowV.addElement((Object) " ");//23
							rowV.addElement((Object) " ");//24
							rowV.addElement((Object) " ");//25
							rowV.addElement((Object) " ");//26
							rowV.addElement((Object) " ");//27
							rowV.addElement((Object) " ");//28
							rowV.addElement((Object) " ");//29
							rowV.addElement((Object) " ");//30
							rowV.addElement((Object) " ");//31
							rowV.addElement((Object) " ");//32
							rowV.addElement((Object) " ");//33
							rowV.addElement((Object) " ");//34

							coursename = tcorlocal;
							periodname = period;	
						}
						rowV.setElementAt((Object) tschool,0);//school
						rowV.setElementAt((Object) (tlname + " " + tfname),1);//1name
						rowV.setElementAt((Object) (tfname + " " + tlname),13);
						rowV.setElementAt((Object) tgrade, 2);
						rowV.setElementAt((Object) tschyear, 3);
						rowV.setElementAt((Object) tcorlocal, 4);
						rowV.setElementAt((Object) tteacher, 5);

						if (trectype.equals("S")){
							if (trecperiod.equals("1")){
								rowV.setElementAt((Object) ttotgp, 6);
								rowV.setElementAt((Object) mark, 10);
							}
							if(trecperiod.equals("2")){
								rowV.setElementAt((Object) ttotgp, 7);
								rowV.setElementAt((Object) mark, 11);
							}		
						}
						if (trectype.equals("F")){
							rowV.setElementAt((Object) ttotgp, 8);
							rowV.setElementAt((Object) mark, 12);
						}
						if (trectype.equals("P")){
							if (trecperiod.equals("1")) {
								rowV.setElementAt((Object) ttotgp, 14);
								rowV.setElementAt((Object) mark, 15);
							}
							if (trecperiod.equals("2")) {
								rowV.setElementAt((Object) ttotgp, 16);
								rowV.setElementAt((Object) mark, 17);
							}
							if (trecperiod.equals("3")) {
								rowV.setElementAt((Object) ttotgp, 18);
								rowV.setElementAt((Object) mark, 19);
							}
							if (trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 20);
								rowV.setElementAt((Object) mark, 21);
							}
							if (trecperiod.equals("5")) {					
								rowV.setElementAt((Object) ttotgp, 22);
								rowV.setElementAt((Object) mark, 23);
							}
							if (trecperiod.equals("6")) {					
								rowV.setElementAt((Object) ttotgp, 24);
								rowV.setElementAt((Object) mark, 25);
							}
							if (trecperiod.equals("7")) {					
								rowV.setElementAt((Object) ttotgp, 31);
								rowV.setElementAt((Object) mark, 32);
							}
							if (trecperiod.equals("8")) {					
								rowV.setElementAt((Object) ttotgp, 33);
								rowV.setElementAt((Object) mark, 34);
							}
											
						}
						if (trectype.equals("E")) {											
							if (trecperiod.equals("1")) {					
								rowV.setElementAt((Object) ttotgp, 26);
								rowV.setElementAt((Object) mark, 27);
							}
							if (trecperiod.equals("2")) {					
								rowV.setElementAt((Object) ttotgp, 28);
								rowV.setElementAt((Object) mark, 29);
							}
						}
						rowV.setElementAt(" ",9);

					}
					if(rs.last()){
						try{	        		        	   
							courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
						} catch (NullPointerException npe){
							System.out.println("courseCredit " + npe);
						}
						
						if (courseCredit == null){
							courseCredit = "";
						}
						rowV.setElementAt(courseCredit,9);
						rowV.ensureCapacity(14);
						completeTableV.addElement(rowV);
					}				
				}
			} catch (SQLException sqle){
				System.out.println("create label data " + sqle);
			}
		}
		if (completeTableV.size() < 35){
			rowV = new Vector();
			rowV.addElement((Object) " ");
			rowV.addElement((Object) " ");//1name
			rowV.addElement((Object) " ");//2grade
			rowV.addElement((Object) " ");//3year
			rowV.addElement((Object) " ");//4
			rowV.addElement((Object) " ");//5
			rowV.addElement((Object) " ");//6
			rowV.addElement((Object) " ");//7
			rowV.addElement((Object) " ");//8
			rowV.addElement((Object) " ");//9
			rowV.addElement((Object) " ");//10
			rowV.addElement((Object) " ");//11
			rowV.addElement((Object) " ");//12
			rowV.addElement((Object) " ");//13
			rowV.addElement((Object) " ");//14
			rowV.addElement((Object) " ");//15
			rowV.addElement((Object) " ");//16
			rowV.addElement((Object) " ");//17
			rowV.addElement((Object) " ");//18
			rowV.addElement((Object) " ");//19
			rowV.addElement((Object) " ");//20
			rowV.addElement((Object) " ");//21
			rowV.addElement((Object) " ");//22
			rowV.addElement((Object) " ");//23
			rowV.addElement((Object) " ");//24
			rowV.addElement((Object) " ");//25
			rowV.addElement((Object) " ");//26
			rowV.addElement((Object) " ");//27
			rowV.addElement((Object) " ");//28
			rowV.addElement((Object) " ");//29
			rowV.addElement((Object) " ");//30
			rowV.addElement((Object) " ");//31
			rowV.addElement((Object) " ");//32
			rowV.addElement((Object) " ");//33
			rowV.addElement((Object) " ");//34
			completeTableV.addElement(rowV);
		}
		if (completeTableV.size() == 0){
			sidIndex++;
			create_label_data();
		}					
	}

}
