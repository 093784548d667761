package pams.atnd;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JOptionPane;

public class atDayAttend {
private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String userYear = "";
	private String errormessage = "";	
	private String gradeF,gradeT,dateF = "",dateT = "";
	boolean alpha,alphaGrade,alphaHR,skipCheckin;
	private Vector messsturows = new Vector(1,1);
	String COhr, COmin;
	private String skip2CodeSelect;
	private String skip2CodeSelect2;
	private String skip2CodeSelect3;		
	private String skip2CodeSelect4;
	private String skip2CodeSelect5;	


	private void getMessageStuList() {
		// This method retrieves all the students to display for sending messages
		String reportQuery = "";
		if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
			if(alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	        reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";		
				reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
				reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND";		        		        
		        reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
				reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
				reportQuery += "(to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND  ";				
		        if(skipCheckin)
		        	reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			
				reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";														
				reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
				reportQuery += ""+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname, stfname, stmidname"; 	
			 }
			if(!alpha && alphaGrade && !alphaHR){		
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
			  reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
			}	
			if(!alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname,stfname,stmidname"; 	
			}
			if(!alpha && !alphaGrade && alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname"; 	
			}		
	    }else{
			if(alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	        reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";		    			
				reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
				reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
				reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
		        reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		        reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
				reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		        if(skipCheckin)
		        	reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			
				reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";																
				reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
				reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname, stfname, stmidname";
			}
			if(!alpha && alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
		      reportQuery += " to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
			}			
			if(!alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
			  reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname,stfname,stmidname"; 	
			}
			if(!alpha && !alphaGrade && alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
			  reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname"; 	
			}									
					
		}
				
		try{				
			System.out.println("reportquery for messages: "+reportQuery);
			ResultSet tmpRS = getqueryresultRS(reportQuery);
			        if (tmpRS == null || !tmpRS.first()) {
				        errormessage = "No Students selected from File for sending message.";
				        JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);				        
				        return;
			          }
					 
			         if((tmpRS.first())){  
			            tmpRS.first();
			   			messsturows = new Vector(1,1);
			            do {  // establishes parameters of the data rows
			            	Vector rowdata = new Vector(1,1);
			            	String fname = "";	
							String lname = "";
							String sidno = "";
							String grade = "";							
							String ocd = "";
							String otime = "";
							String fn = "";
							String mn = "";
							String ln = "";
							String stuname = "";
							String MessStuName = "";
									
							String schno = tmpRS.getString("stschool");			   				
			   				if(schno == null) schno = "";
			   				else schno = schno.trim();																		
							fname = tmpRS.getString("stfname");			   				
			   				if(fname == null) fname = "";
			   				else{
			   				 fname = fname.trim();
			   				 fn = (fname.length() > 1) ? (fname.substring(0,1).toUpperCase() + fname.substring(1,fname.length()).toLowerCase()) : fname.toUpperCase();		   				 
			   			    }			   				
			   				lname = tmpRS.getString("stlname");			   				
			   				if(lname == null) lname = "";
			   				else {
			   				 lname = lname.trim();
			   				 ln = (lname.length() > 1) ? (lname.substring(0,1).toUpperCase() + lname.substring(1,lname.length()).toLowerCase()) : lname.toUpperCase();		   				 
			   				}
			   				stuname = lname+" "+fname;
			   				MessStuName = fn+" "+mn+" "+ln;	
			   				sidno = tmpRS.getString("stsidno");			   				
			   				if(sidno == null) sidno = "";
			   				else sidno = sidno.trim();	
			   				grade = tmpRS.getString("stgrade");			   				
			   				if(grade == null) grade = "";
			   				else grade = grade.trim();	
			   				String recdate = tmpRS.getString("atrecdate");
	   	   			        if(recdate == null) recdate = "";
			   	   	        else
		 	   	   			     recdate = recdate.trim();   						        
							ocd = tmpRS.getString("atcocd");
			  	   			if(ocd == null) ocd = "";
				 	   		else ocd = ocd.trim();
							String oe = tmpRS.getString("atcoe");
			  	   			if(oe == null) oe = "";
				 	   		else oe = oe.trim();				 	   		
							ocd = ocd +" "+oe;				 	   						  
			  	   			String icd = tmpRS.getString("atcicd");
			  	   			if(icd == null) icd = "";
				 	   		else icd = icd.trim(); 
							String ie = tmpRS.getString("atcie");
			  	   			if(ie == null) ie = "";
				 	   		else ie = ie.trim();				 	   		
							icd = icd + " " + ie;					   					
							String ohr = tmpRS.getString("atcohr");
			  	   			if(ohr == null) ohr = "";
				 	   		else ohr = ohr.trim();	
							String omin = tmpRS.getString("atcomin");
			  	   			if(omin == null) omin = "";
				 	   		else omin = omin.trim();				 	   		
							otime = ohr+":"+omin; 
							if(otime.equals(":")) otime = "";
							String ihr = tmpRS.getString("atcihr");
							if(ihr == null) ihr = "";
				 	   		else ihr = ihr.trim();	
							String imin = tmpRS.getString("atcimin");
			  	   			if(imin == null) imin = "";
				 	   		else imin = imin.trim();				 	   		
							String itime = ihr+":"+imin;				   				 	   						  
		   				    if(itime.equals(":")) itime = "";

							String drdate = tmpRS.getString("atdrposted");
			  	   			if(drdate == null) drdate = "";
				 	   		else drdate = drdate.trim();
							String drcd = tmpRS.getString("atdrexcd");
			  	   			if(drcd == null) drcd = "";
				 	   		else drcd = drcd.trim();
							String dre = tmpRS.getString("atdrexcuse");
			  	   			if(dre == null) dre = "";
				 	   		else dre = dre.trim();				 	   		
							drcd = drcd +" "+dre;							   								   				    
			   				rowdata.addElement(stuname);
		   				    rowdata.addElement(sidno);
			   				rowdata.addElement(grade);
			   				rowdata.addElement(recdate);
			   				rowdata.addElement(otime);
			   				rowdata.addElement(ocd);
			   				rowdata.addElement(itime);
			   				rowdata.addElement(icd);
			   				rowdata.addElement(drcd);
							rowdata.addElement(drdate);
							rowdata.addElement(schno);
							messsturows.addElement(rowdata);						   								   				    
			   				
			   			  } while(tmpRS.next());
				} else {
					System.out.println("No records from getMessageStuList query ");
				}				
			 tmpRS.close();
		} catch (Exception e) {
			System.out.println("Exception in getMessageStuList "+e);
		}
	}	
}
