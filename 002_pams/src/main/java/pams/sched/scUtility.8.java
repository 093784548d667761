package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class scUtility {

	static DataLink dlstatic;
	static PreparedStatement schedWithSchoolPS;
	static PreparedStatement schedWithoutSchoolPS;
	static ResultSet rs;
	static ResultSet rs2;
	
	public static synchronized Vector getSidnoVectorByTeam(String district, 
															String school,
															String year,
															String gdFrom,
															String gdTo,
															String nmFrom,
															String nmTo,
															boolean includeLeaveCodes,
															String order,
															Vector teamsV){
		
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		
		String currdate = "";
		
		//get current date
		try{
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();	
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
		}catch(Exception getdate){
			System.out.println("in method 'getSidnoVectorByTeam' of scUtility, exception getdate is:  "+
							   getdate.toString());
		}//end catch (Exception getdate)
									
		String sql= "SELECT stsidno FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		sql += " and stschool='" + school +"' "; 
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		//if we are not to include leave codes,
		//add this onto the query
		if (!includeLeaveCodes
			&& !currdate.equals("")){
			sql += " and (stldate is null or stldate > '"+currdate+"') ";
		}//end if (!includeLeaveCodes)

		
		//now restrict the query to students who are supposed to be on 
		//one of the given teams
		if (teamsV != null
			&& teamsV.size() >0){
			String teamInListS = "";
			try{
				//boolean to indicate if we are to include students who are not assigned a team
				boolean includeNoTeamBool = false;
				for (int tI = 0; tI <teamsV.size();tI++){
					String teamS = teamsV.elementAt(tI).toString();
					teamS = (teamS==null)? "":teamS;
					teamS = teamS.trim();
					if (!teamS.equals("")){
						//check if we are to include those with no teams
						if (!teamS.equals("STUDENTS WITH NO TEAM")){
							if (!teamInListS.equals("")){
								teamInListS += ",'"+teamS+"'";
							}
							else{
								teamInListS = "'"+teamS+"'";
							}						
						}
						else{
							includeNoTeamBool = true;
						}
							
					}//end if (!teamS.equals(""))				
				}//end for (int tI = 0; tI <teamsV.size();tI++)
				
				//if we are to include students with no teams
				if (includeNoTeamBool){
					if (!teamInListS.equals("")){
						sql += " and ((stteam is null or stteam='') or stteam in ("+teamInListS+")) ";
					}
					else{
						sql += " and (stteam is null or stteam='') ";
					}		
				}
				else{
					if (!teamInListS.equals("")){
						sql += " and stteam in ("+teamInListS+") ";
					}
				}
									
			}catch (Exception buildteamlist){
				System.out.print("in method 'getSidnoVectorByTeam' of scUtility, "+
								  "exception buildteamlist is:  "+
								 	buildteamlist.toString());
				buildteamlist.printStackTrace();
					
			}//end catch (Exception buildteamlist)
		}//end if (teamsV != null)
										
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
	
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by stgrade, stlname, stfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
					
		//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch	
		
		try {
			System.out.println( "query to read student for teams ('sql') in scUtility is:  "+
								sql);
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){
				String sidno = rs.getString("stsidno").trim();
				vec.addElement(sidno);
			}//end while loop
			
			rs.close();

			
		} catch (SQLException e) {
			error("scUtility.getSidnoVector-"+e.toString());
			out(e.toString());			
		}//end catch		
		
		return vec;
		
	}//end getSidnoVectorByTeam method
	
	public static synchronized Vector getStuInfoVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec=new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
									
		String sql= "SELECT stsidno, stssn, stlname, stfname, stmidname, stgrade, stschool " +
					" FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and stschool='" + school +"' "; 
		}
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by stgrade, stlname, stfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
		
		System.out.println( "---" + sql );
		
		//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String sidno = rs.getString("stsidno");
				String ssn = rs.getString("stssn");				
				String lname = rs.getString("stlname");
				String fname = rs.getString("stfname");		
				String midname = rs.getString("stmidname");
				String grade = rs.getString("stgrade");
				String stschool = rs.getString("stschool"); 	
 
				sidno= (sidno==null)? "":sidno.trim();
				ssn= (ssn==null)? "":ssn.trim();				
				lname = (lname==null)? "":lname.trim();
				fname = (fname==null)? "":fname.trim();	
				midname = (midname==null)? "":midname.trim();				
				String[] temp = {sidno,ssn, lname,fname, midname, grade, stschool};
			
				vec.addElement(temp);
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getSidnoVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}

	public static synchronized Vector getStuAtndVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec=new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
				
		String sql= "SELECT distinct on ( atsidno ),  atsidno, atssn, atlname, atfname, atmidname " +
					" FROM attendance where " +
					"atdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and atschool='" + school +"' ";
		}
					
		sql+= "' and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and atlname >='"+nmFrom+"' and atlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by atlname, atfname, atgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by athomeroom, atgrade, atlname, atfname"; 
 		}  		
 		else if ( order.equalsIgnoreCase("by grade") ) {	
			sql +=  "  order by atgrade, atlname, atfname";	
 		} 	 		
		else {
 			sql +=  "  "+order;			
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String sidno = rs.getString("atsidno");
				String ssn = rs.getString("atssn");				
				String lname = rs.getString("atlname");
				String fname = rs.getString("atfname");		
				String midname = rs.getString("atmidname");
				
				sidno= (sidno==null)? "":sidno.trim();
				ssn= (ssn==null)? "":ssn.trim();				
				lname = (lname==null)? "":lname.trim();
				fname = (fname==null)? "":fname.trim();	
				midname = (midname==null)? "":midname.trim();				
				String[] temp = {sidno,ssn, lname,fname, midname};
			
				vec.addElement(temp);
			}
			
			rs.close();
			
		} catch (SQLException e) {
			String msg = "scUtility.getAtndSidnoVector-"+e.toString()+
						  "\n"+sql;
			textPane(null,msg,500,"Error");						   
			out(e.toString());
		}
		
		return vec;

	}

	
	public static synchronized Vector getLnameVector(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		String sql= "SELECT stlname, stgrade FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
					
		if (!school.equals("700")) {	
			sql += " and stschool='" + school +"' ";
		}
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		else {
			sql +=  "  order by stgrade, stlname, stfname";	 		
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String lname = rs.getString("stlname").trim();		
				String grade = rs.getString("stgrade").trim();
				vec.addElement(new String[]{lname, grade});
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getLnameVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}
	
		public static synchronized Vector getLnameVectorSchMatch(String district, String school,
												String year,
												String gdFrom,
												String gdTo,
												String nmFrom,
												String nmTo,
												boolean includeLeaveCodes,
 												String order){
		Vector vec = new Vector();

		gdFrom = (gdFrom.trim().length() ==0)? "-1":gdFrom;
		gdTo = (gdTo.trim().length() ==0)? "12":gdTo;
		nmFrom = (nmFrom.trim().length()==0)? "aa":nmFrom;
		nmTo = (nmTo.trim().length()==0)? "ZZ":nmTo;
		String sql= "SELECT stlname, stgrade FROM stu0001 where " +
					"stdistrict='" + district + "' " ;
		
		sql += " and stschool='" + school +"' ";
					
		sql+= " and styear='"+year+"' " +
			  " and to_number(stgrade,'00') >="+gdFrom+
			  " and to_number(stgrade,'00') <="+gdTo+
			  " "+
			  " and stlname >='"+nmFrom+"' and stlname <='"+nmTo+"' ";
		
		if (!includeLeaveCodes){
			sql += " and (stlcode is null or stlcode = '') ";
		}
					
		if ( order.equalsIgnoreCase("by last name") ) {	
			sql +=  "  order by stlname, stfname, stgrade"; 
		}
		else if ( order.equalsIgnoreCase("by homeroom") ) {	
 			sql +=  "  order by sthomeroom, stgrade, stlname, stfname"; 
 		}  		else {
			sql +=  "  order by stgrade, stlname, stfname";	 		
		}
			//create datalink
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());	
			
		} catch(Exception insdl) {
			insdl.printStackTrace();
			System.out.println( "exception insdl is:  "+ insdl.toString());
		}//end try-catch
		
		try {
			ResultSet rs = dlstatic.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()){	
								
				String lname = rs.getString("stlname").trim();		
				String grade = rs.getString("stgrade").trim();
				vec.addElement(new String[]{lname, grade});
			}
			
			rs.close();
			
		} catch (SQLException e) {
			error("scUtility.getLnameVector-"+e.toString());
			out(e.toString());
		}
		
		return vec;

	}
	
	public static int countTokens(String text, String delim){
		StringTokenizer st= new StringTokenizer(text, delim);
		return st.countTokens();
	}

	public static String getToken(String text, String delim, int index){
		StringTokenizer st= new StringTokenizer(text, delim);
		String value= "";
		int count= st.countTokens();
		for(int i=0; st.hasMoreTokens()&& i<= index; i++){
			value= st.nextToken();
		}	
		if(index> count){value="";}
		return value;
	}

	public static Vector getSemSched(Vector vec, int gp){ return getSemSched(vec, gp, -1); }

	public static Vector getSemSched(Vector vec, int gp, int pd){
		Vector temp= new Vector();
		String[] rec;
		int size= vec.size();
		for(int i= 0; i< size; i++){
			rec= (String[])vec.elementAt(i);
			if(rec[6].trim().equals(""+gp) && ((pd>= 1 && pd<=8 && rec[0].trim().equals("0"+pd)) || pd==-1))
				temp.addElement(rec);
		}
		return temp;
	}
	public static synchronized Vector getSemSched(String district, String school, String year, String sidno){
		Vector temp;
		String[] rec;
			final int NUM_RECS=9;
		if(!school.equals("700")){
			temp= new Vector();
			try{
				schedWithSchoolPS.setString(1, district);
				schedWithSchoolPS.setString(2, year);
				schedWithSchoolPS.setString(3, school);
				schedWithSchoolPS.setString(4, sidno);
			
				rs2= schedWithSchoolPS.executeQuery();
				rs2.beforeFirst();

				while(rs2.next()){
					rec= new String[NUM_RECS];
						
					rec[0]= rs2.getString("scclsprd");
					rec[1]= rs2.getString("scclsrm");
					rec[2]= rs2.getString("sccor");
					rec[3]= rs2.getString("sctea");
					rec[4]= rs2.getString("scdow");
					rec[5]= rs2.getString("scsec");
					rec[6]= rs2.getString("scgrdprd");
					rec[7]= rs2.getString("schalfyear");
					rec[8]= rs2.getString("sccorcode");

					for(int i=0;i<NUM_RECS;i++){
						rec[i]= (rec[i]!=null)? rec[i].trim():"";
					}
					if(rec[5]==null || rec[5].equals(""))continue;//skip un-scheduled classes sec.
					temp.addElement(rec);
				}

				rs2.close();
			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
		}else{
			temp= new Vector();
			try{
				schedWithoutSchoolPS.setString(1, district);
				schedWithoutSchoolPS.setString(2, year);
				schedWithoutSchoolPS.setString(3, sidno);
			
				rs2= schedWithoutSchoolPS.executeQuery();
				rs2.beforeFirst();

				while(rs2.next()){
					rec= new String[NUM_RECS];
						
					rec[0]= rs2.getString("scclsprd");
					rec[1]= rs2.getString("scclsrm");
					rec[2]= rs2.getString("sccor");
					rec[3]= rs2.getString("sctea");
					rec[4]= rs2.getString("scdow");
					rec[5]= rs2.getString("scsec");
					rec[6]= rs2.getString("scgrdprd");
					rec[7]= rs2.getString("schalfyear");
					rec[8]= rs2.getString("sccorcode");

					for(int i=0;i<NUM_RECS;i++){
						rec[i]= (rec[i]!=null)? rec[i].trim():"";
					}
						
					if(rec[5].equals(""))continue; 
					temp.addElement(rec);
				}

				rs2.close();
			}catch(SQLException e){error("scUtility.getSemSched-"+e);}			
					
		}
		return temp;
	}

	static Vector reduceDup(Vector vec){
		int size= vec.size(), counter, size2;
		String name, name2;
		Vector tempV= new Vector();

		for(int i=0; i<size; i++){
			name= ((String[])vec.elementAt(i))[2].trim();
			counter= 0;
			for(int j= i+1; j< size; j++){
				name2= ((String[])vec.elementAt(j))[2].trim();
				if(name2.equalsIgnoreCase(name)){
					counter++;
					if(counter%2==0)continue;
					else tempV.addElement(vec.elementAt(j));
				}
			}
		}

		size2= tempV.size();
		for(int i=0; i<size2; i++){
			vec.removeElement(tempV.elementAt(i));
		}
		return vec;
	}

 	public static synchronized Vector getSemSched(String district, String school, String year, String sidno,
 							boolean includeUnsched, boolean includeDups){
 		Vector temp;
 		String[] rec;
 		
 		if(!school.equals("700")){
 			temp= new Vector();
 			try{
 				schedWithSchoolPS.setString(1, district);
 				schedWithSchoolPS.setString(2, year);
 				schedWithSchoolPS.setString(3, school);
 				schedWithSchoolPS.setString(4, sidno);
 			
 				rs2= schedWithSchoolPS.executeQuery();
 				rs2.beforeFirst();

 				while(rs2.next()){
 					rec= new String[11];
 						
 					rec[0]= rs2.getString("scclsprd");
 					rec[1]= rs2.getString("scclsrm");
 					rec[2]= rs2.getString("sccor");
 					rec[3]= rs2.getString("sctea");
 					rec[4]= rs2.getString("scdow");
 					rec[5]= rs2.getString("scsec");
 					rec[6]= rs2.getString("scgrdprd");
 					rec[7]= rs2.getString("scstaffnum");
 					rec[8]= rs2.getString("scdow");
 					rec[9]= rs2.getString("schalfyear");
 					rec[10]= rs2.getString("sccorcode");

 					for(int i=0;i<11;i++){
 						rec[i]= (rec[i]!=null)? rec[i].trim():"";
 					}
 					if(!includeUnsched){
 						if(rec[5]==null || rec[5].equals("")  
 							  )continue;//skip un-scheduled classes sec.
 						temp.addElement(rec);
 					}else temp.addElement(rec);
 				}

 				rs2.close();
 			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
 			if(includeDups)return temp;
 			return reduceDup(temp);
 	
 		}else{
 			temp= new Vector();
 			try{
 				schedWithoutSchoolPS.setString(1, district);
 				schedWithoutSchoolPS.setString(2, year);
 				schedWithoutSchoolPS.setString(3, sidno);
 			
 				rs2= schedWithoutSchoolPS.executeQuery();
 				rs2.beforeFirst();

 				while(rs2.next()){
 					rec= new String[11];
 						
 					rec[0]= rs2.getString("scclsprd");
 					rec[1]= rs2.getString("scclsrm");
 					rec[2]= rs2.getString("sccor");
 					rec[3]= rs2.getString("sctea");
 					rec[4]= rs2.getString("scdow");
 					rec[5]= rs2.getString("scsec");
 					rec[6]= rs2.getString("scgrdprd");
 					rec[7]= rs2.getString("scstaffnum");
 					rec[8]= rs2.getString("scdow");
 					rec[9]= rs2.getString("schalfyear");
 					rec[10]= rs2.getString("sccorcode");

 					for(int i=0;i<11;i++){
 						rec[i]= (rec[i]!=null)? rec[i].trim():"";
 					}
 						
 					if(rec[5].equals(""))continue; //skip un-scheduled classes sec.
 					temp.addElement(rec);
 				}

 				rs2.close();
 			}catch(SQLException e){error("scUtility.getSemSched-"+e);}
 			if(includeDups)return temp;
 			return reduceDup(temp);
 		}
 	}
}
