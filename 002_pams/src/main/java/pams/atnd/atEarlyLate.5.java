package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;

public class atEarlyLate 
implements FocusListener               
{
	
	private static Master master = null;

	public static ResultSet rs; 
	
	private static JTextField elDateFromjtf;
	private static JTextField elDateTojtf;
	private static JLabel     elDetailReportLabel; 
	
	private static String dateString;
	 private static String    userDisplayDate;
	 private static atMisc    attendmisc   = new atMisc();
	 private static JLabel elEarlyDepartLabel;
	 private static JLabel elLateArrivalEndTimeLabel;
	 private static JLabel elEarlyDepartEndTimeLabel;
	 
	 private static JTextField elLateArrivalBegTimejtf; 			    
	 private static JTextField elLateArrivalEndTimejtf; 			   
	 private static JTextField elEarlyDepartBegTimejtf; 			     
	 private static JTextField elEarlyDepartEndTimejtf; 			    
	

	 private String schoolNumberS = "";
	 private String schoolDistrictS = "";
	 private static String userDistrict;
	 private static String userSchool;
	 private static String allVal;
	 private static String userGP;
	 private static String userFirstPdCode;
	 private static String userSchoolStartHour;
	 private static String userSchoolStartMin;
	 private static String userLunchMin;
	 private static String userYear;
	 private static String userInstructionMin;
	 private static String userSchoolEndHour;
	 private static String userSchoolEndMin ;
	 private static String fullPercentString;
	 private static String halfPercentString;
	 private static String userAutoAdmit;
	 private static String userInactiveDate;
	 private static String userDrDefaultCode;
	 private static String userTripDate;
	 private static String userTripReason;
	 private static String userTripOTimeHr;
	 private static String userTripITimeHr;
	 private static String userTripOTimeMin;
	 private static String userTripITimeMin;
	 private static PAMSComboBox districtCombo;
	 private static PAMSComboBox schoolCombo; 
	 private static atMisc am = new atMisc();
	 private static Vector staticDistrictVector;
	 private static Vector staticSchoolVector;
	 private DataLink dlink;
	 private String LoginS; 
	 
	 private Vector getDistrictVector(){
		
		// from August on the current year is used, before August the previous one
		String year = "";
		if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ 
	    	  year = am.getCurrentYear(am.getDate()); 
	  	  }
	  	  else if (Integer.parseInt(am.getDate().substring(0,2))<8)
	  	  {
	  	  	year = am.getPreviousYear(am.getDate());
	  	  } 
		
		SchoolInfo si = new SchoolInfo(year);
		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();
		
		staticDistrictVector = new Vector();
		
		//load the districtvector with the data;  Make sure to test the size so bounds exception are not thrown.
		
		if (workingVector!=null)
		{
			if (workingVector.size()>0)
			{
				for (int i=0; i<workingVector.size(); i++)
				{
					Vector tempVec = new Vector();
					tempVec = (Vector)workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(2).toString();
					if (tempDis != null && !(tempDis.equals("")))
					{
						staticDistrictVector.add(tempDis);
					}
					else 
					{
						staticDistrictVector.add("CHECK SPONSOR FILE");	
					}
					
				} // end of for i
			} // end of if workingVector.size >0
			else {staticDistrictVector.add("CHECK SPONSOR FILE"); }  /// end of if workingVector.size>0
		} // end of if workingVector!=null
		else {staticDistrictVector.add("CHECK SPONSOR FILE"); } // end of if workingVector != null
		
		if (staticDistrictVector.size()>0)
		{
			for (int q=staticDistrictVector.size()-2; q>0; q--)
			{
				staticDistrictVector.removeElementAt(q);	
			}
		}
		
		return staticDistrictVector;
		
	}
	 
	 private Vector getDistrictVector2()
	 {
		 Vector districtV = new Vector();
		 if (schoolDistrictS != null && schoolDistrictS != "" && !(schoolDistrictS.equals("900"))) 
		 {
			districtV.addElement(schoolDistrictS);
		 } 
		 else 
		 {
	 			String sql = ("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict");
	 			try
	 			{
	 				ResultSet rs = dlink.executeQuery(sql,false); 
	 				if (rs.first())
	 				{
	 					rs.beforeFirst();
	 				
	 					while(rs.next())
	 					{
	 						String value = String.valueOf(rs.getString("spdistrict")).trim();
	 					
	 						if (!value.equals("null"))
	 						{
	 							districtV.addElement(value);
	 						}
	 
	 					} //while
	 				} //if rs.first
	 			}//end try
	 			catch(SQLException sqle) 
	 			{ 
	 				sqle.printStackTrace();
	 			}
		 } //else 
	 	return districtV;
	 } //method
	
	 
	private void getSchoolVector2()
	{
		schoolCombo.removeAllItems();
		String sql;
		GetCurrYear getMyYear = new GetCurrYear();
  	  	String schoolNum = "";
  	  	if (schoolNumberS != null && ((schoolNumberS != "") && !(schoolNumberS.equals("700")))) 
  	  	{
  	  	
  	  		sql = "select distinct spschool,spname from sponsor where spschool ='";
  	  		sql+=schoolNumberS+"' and spyear ='"+getMyYear.getDate().toString().trim();
  	  		sql+="' and spdistrict ='"+districtCombo.getSelectedItem().toString()+"'";
  	  		sql+=" ORDER BY spschool ";
	 		try 
  	  		{
  	  		
  	  			ResultSet rs = dlink.executeQuery(sql,false);
  	  			if (rs.first())
  	  				{
  	  					schoolNum = String.valueOf(rs.getString("spname")).trim();
  		  				schoolNum = schoolNumberS+" "+schoolNum;
  						schoolCombo.addItem(schoolNum);
  	  				} //end if
  	  			rs.close();
  	  		} //end try block
  	  		catch (SQLException sqle)
  	  		{
  	  			System.out.println("error at init_school "+sqle);
  	  		} // end catch block
  	  	}//end if
  	  	else
  	  	{
	 		sql = ("SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"+getMyYear.getDate().toString().trim()+"'"+" and spdistrict ='"+districtCombo.getSelectedItem().toString()+"'"+" ORDER BY spschool ");
  	  		try 
  	  	    {	
  	  	       ResultSet rs2 = dlink.executeQuery(sql,false); 
  	  	         
  	  	       while (rs2.next())
  		       { 
  		       		schoolNum = String.valueOf(rs2.getString("spschool")).trim();
  		       	
  		       		if (!schoolNum.equals("null"))
  		       		{
  		       			schoolNum = schoolNum+" "+String.valueOf(rs2.getString("spname"));
  		       			schoolCombo.addItem(schoolNum);
  		       		
  		       		}
  		     
  		        } //end while rs2.next()
  		     	rs2.close();
  	  	    }//end try block
  	  		catch (SQLException sqle)
  	  	    {
  	  		           System.err.println(sqle);
  	  		}
  	  	}// end else
   } //end of method getSchoolVector2()
	
	
	 private Vector getSchoolVector()
	 {
	 	
	 	String year = "";
		if (Integer.parseInt(am.getDate().substring(0,2)) >= 8){ 
	    	  year = am.getCurrentYear(am.getDate()); 
	  	  }
	  	  else if (Integer.parseInt(am.getDate().substring(0,2))<8)
	  	  {
	  	  	year = am.getPreviousYear(am.getDate());
	  	  } 
	  	  	 	
	 	SchoolInfo si = new SchoolInfo(year);
		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();
		System.out.println(workingVector);
		staticSchoolVector = new Vector();
		
		//load the schoolvector with the data;  Make sure to test the size so bounds exception are not thrown.
		
		if (workingVector!=null)
		{
			if (workingVector.size()>0)
			{
				for (int i=0; i<workingVector.size(); i++)
				{
					Vector tempVec = new Vector();
					tempVec = (Vector)workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(1).toString();
					String tempName = tempVec.elementAt(0).toString();
					if (tempDis != null && !(tempDis.equals("")))
					{
						staticSchoolVector.addElement(tempDis+" "+tempName);
					}
					else 
					{
						staticSchoolVector.add("CHECK SPONSOR FILE");	
					}
					
				} // end of for i
			} // end of if workingVector.size >0
			else {staticSchoolVector.add("CHECK SPONSOR FILE"); }  /// end of if workingVector.size>0
		} // end of if workingVector!=null
		else {staticSchoolVector.add("CHECK SPONSOR FILE"); } // end of if workingVector != null
		
		return staticSchoolVector;
	 } //end method
	 
	public void readATNDDASHOptions()
  {
  		miscPreferences AtndDashPreferences = new miscPreferences(userDistrict,userSchool,LoginS,"AtndDash",master.getConnection());
  		
  		
  		try 
		{
  	  		userDistrict        = AtndDashPreferences.getPreference("District");
  	  		userSchool          = AtndDashPreferences.getPreference("School");
  	  		allVal              = AtndDashPreferences.getPreference("AllVal");
  			userYear            = AtndDashPreferences.getPreference("Year");
  			userGP              = AtndDashPreferences.getPreference("GradingPeriod");
  			userFirstPdCode     = AtndDashPreferences.getPreference("FirstPdCode");
  			userSchoolStartHour = AtndDashPreferences.getPreference("SchoolStartHour");
  			userSchoolStartMin  = AtndDashPreferences.getPreference("SchoolStartMin");
  			userLunchMin        = AtndDashPreferences.getPreference("LunchMin");
  			userInstructionMin  = AtndDashPreferences.getPreference("InstrMin");
  			userSchoolEndHour   = AtndDashPreferences.getPreference("SchoolEndHour");
  			userSchoolEndMin    = AtndDashPreferences.getPreference("SchoolEndMin");
  			fullPercentString   = AtndDashPreferences.getPreference("FullPercent");
  			halfPercentString   = AtndDashPreferences.getPreference("HalfPercent");
  			userAutoAdmit       = AtndDashPreferences.getPreference("AutoAdmit");
  			userInactiveDate    = AtndDashPreferences.getPreference("InactiveDate");
  			userDrDefaultCode   = AtndDashPreferences.getPreference("DrDefault");
  			userTripDate        = AtndDashPreferences.getPreference("TripDate");
  			userTripReason      = AtndDashPreferences.getPreference("TripReason");
  			userTripOTimeHr     = AtndDashPreferences.getPreference("TripOTimeHr");
  			userTripOTimeMin    = AtndDashPreferences.getPreference("TripOTimeMin");
  			userTripITimeHr     = AtndDashPreferences.getPreference("TripITimeHr");
  			userTripITimeMin    = AtndDashPreferences.getPreference("TripITimeMin");
			
		} //end try        	  
		catch (Exception pref )
		{
			System.out.println("preferences not found for user: "+LoginS);
			try
			{
				BufferedReader br = new BufferedReader(new FileReader("txt/mainAttendSetup.txt"));
				String line = br.readLine();
	  			StringTokenizer st = new StringTokenizer(line,",");
	  			
				if (!st.hasMoreTokens())    userDistrict="000";
				else if (st.hasMoreTokens())
	    		{
					userDistrict = st.nextToken().trim();
	    		} //end if st has more tokens
	  			
	  			if (!st.hasMoreTokens()) userSchool="000";
				else if (st.hasMoreTokens()) 
				{
					userSchool = st.nextToken().trim();
				}//end if st has more tokens
	
	  			if (!st.hasMoreTokens())  allVal       ="N";
				else if (st.hasMoreTokens())
				{
					allVal = st.nextToken().trim();
				}//end if st has more tokens
				
				if (!st.hasMoreTokens())   userYear="0000";
	  			else if (st.hasMoreTokens()) 
				{
	    			userYear = st.nextToken().trim();
	    		}
	  			    
				if (!st.hasMoreTokens())   userGP ="1";
				else if (st.hasMoreTokens())
				{
		  			userGP =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  				if (!st.hasMoreTokens())   userFirstPdCode ="05";
				else if (st.hasMoreTokens())
				{
		  			userFirstPdCode =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolStartHour ="08";
				else if (st.hasMoreTokens())
				{
		  			userSchoolStartHour =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolStartMin ="50";
				else if (st.hasMoreTokens())
				{ 
		  			userSchoolStartMin =st.nextToken().trim(); 
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userLunchMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userLunchMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userInstructionMin ="20";
				else if (st.hasMoreTokens())
				{
			
		  			userInstructionMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolEndHour ="15";
				else if (st.hasMoreTokens())
				{
		  			userSchoolEndHour =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userSchoolEndMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userSchoolEndMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   fullPercentString =null;
				else if (st.hasMoreTokens())
				{
		  			fullPercentString =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   halfPercentString =null;
				else if (st.hasMoreTokens())
				{		
		  			halfPercentString =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userAutoAdmit ="N";
				else if (st.hasMoreTokens())
				{
		  			userAutoAdmit =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userInactiveDate =attendmisc.getDate();
				else if (st.hasMoreTokens())
				{
		  			userInactiveDate =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userDrDefaultCode ="01";
				else if (st.hasMoreTokens())
				{
		  			userDrDefaultCode =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripDate =attendmisc.getDate();
				else if (st.hasMoreTokens())
				{
		  			userTripDate =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripReason ="";
				else if (st.hasMoreTokens())
				{
		  			userTripReason =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripOTimeHr ="08";
				else if (st.hasMoreTokens())
				{
		  			userTripOTimeHr =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripOTimeMin ="50";
				else if (st.hasMoreTokens())
				{
		  			userTripOTimeMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripITimeHr ="12";
				else if (st.hasMoreTokens())
				{
		  			userTripITimeHr =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
  		 		if (!st.hasMoreTokens())   userTripITimeMin ="30";
				else if (st.hasMoreTokens())
				{
		  			userTripITimeMin =st.nextToken().trim();
		  		}//end if st has more tokens
		  		
				br.close();
			}//end try  
   			catch (FileNotFoundException fnfe) 
			{
				System.out.println(fnfe);
				
				 userDistrict        = "000";
	  		     userSchool          = "000";
				 allVal              = "N";
	  			 userYear            = "0000";
	  			 userGP              = "1";
	  			 userFirstPdCode     = "05";
	  			 userSchoolStartHour = "08";
	  			 userSchoolStartMin  = "50";
	  			 userLunchMin        = "30";
	  			 userInstructionMin  = "20";
	  			 userSchoolEndHour   = "15";
	  			 userSchoolEndMin    = "30";
	  			 fullPercentString   = ".51";
	  			 halfPercentString   = ".26";
	  			 userAutoAdmit       = "N";
	  			 userInactiveDate    = attendmisc.getDate();
	  			 userDrDefaultCode   = "02";
	  			 userTripDate        = attendmisc.getDate();
	  			 userTripReason      = "";
	  			 userTripOTimeHr     = "08";
	  			 userTripITimeHr     = "12";
	  			 userTripOTimeMin    = "50";
	  			 userTripITimeMin    = "30";	
			} // end catch block catch (FileNotFoundException fnfe)
		
	  		catch (IOException ioe)
			{
				System.out.println(ioe);
			} // end catch block catch (IOException ioe)
			
		} //end catch block catch (Exception pref)
	
  		
  		
  }//end of readATNDDASHOptions()
	

	void getTheDate()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date currentDate = new Date();
		dateString = formatter.format(currentDate);
		userDisplayDate = "";
		userDisplayDate = dateString;
	} //end getTheDate()
	
	
	public void focusLost (FocusEvent fe)
	{
	 Object ob = fe.getSource();
	 if (ob==elDateFromjtf) elDateFromjtf_focusLost();
	 if (ob==elDateTojtf) elDateTojtf_focusLost();
	}
	
	public void focusGained (FocusEvent fe)
	{
	
	 Object ob = fe.getSource();
	 if (ob==elLateArrivalBegTimejtf) elLateArrivalBegTimejtf_focusGained();		
	 if (ob==elLateArrivalEndTimejtf) elLateArrivalEndTimejtf_focusGained(); 			   
	 if (ob==elEarlyDepartBegTimejtf) elEarlyDepartBegTimejtf_focusGained(); 			     
	 if (ob==elEarlyDepartEndTimejtf) elEarlyDepartEndTimejtf_focusGained(); 			    
	 if (ob==elDateFromjtf) elDateFromjtf_focusGained(); 			         
	 if (ob==elDateTojtf) elDateTojtf_focusGained(); 			           
	
	}

void elLateArrivalBegTimejtf_focusGained()
{
	if(    elLateArrivalBegTimejtf.getText().toString().trim().equals("") |
	      (elLateArrivalBegTimejtf.getText().toString().trim()==null)        )
	      {
	         new GetATime ("08:00",elLateArrivalBegTimejtf, elLateArrivalEndTimeLabel);
	      }
	 else
	   {	         
	   new GetATime (elLateArrivalBegTimejtf.getText().trim(),elLateArrivalBegTimejtf, elLateArrivalEndTimeLabel);
	   }	
}

void elLateArrivalEndTimejtf_focusGained()
{	
	if(    elLateArrivalEndTimejtf.getText().toString().trim().equals("") |
	      (elLateArrivalEndTimejtf.getText().toString().trim()==null))
	     {
	   	  new GetATime ( "09:00",elLateArrivalEndTimejtf, elEarlyDepartLabel);
       }
 else
 	 {
	   new GetATime (elLateArrivalEndTimejtf.getText().trim(),elLateArrivalEndTimejtf, elEarlyDepartLabel);
	 }	
}

void elEarlyDepartBegTimejtf_focusGained()
{
	if(    elEarlyDepartBegTimejtf.getText().toString().trim().equals("") |
	      (elEarlyDepartBegTimejtf.getText().toString().trim()==null))
	     {
	          new GetATime ("14:00",elEarlyDepartBegTimejtf, elEarlyDepartEndTimeLabel);
	     }
	 else
	 	 {
	         new GetATime (elEarlyDepartBegTimejtf.getText().trim(),elEarlyDepartBegTimejtf, elEarlyDepartEndTimeLabel);
	     }	
}

void elEarlyDepartEndTimejtf_focusGained()
{
	if((    elEarlyDepartEndTimejtf.getText().toString().trim().equals("") |
	    (  elEarlyDepartEndTimejtf.getText().toString().trim()==null))
	     )
	   {
	    new GetATime ("15:00",elEarlyDepartEndTimejtf, elDetailReportLabel);
	    } 
  else
  {
	   new GetATime (elEarlyDepartEndTimejtf.getText().trim(),elEarlyDepartEndTimejtf, elDetailReportLabel);
  }  
	   
}
	
	 
} //end of class
