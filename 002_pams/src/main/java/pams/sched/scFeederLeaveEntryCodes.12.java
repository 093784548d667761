package pams.sched;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{	
	
//fields for the codes we're searching to convert
 String searchschnumS  = "X888";
 String searchedateS   = "XEDATE";
 String searchecdS     = "XECODE";
 String searchnewschnumS = "X777";
 String searchnewlcodeS = "XLCODE";
 String userasofdateS   = "";
 
 String errorText = "";
 PrintWriter printwrite = null;
 String openFile = "";
 ResultSet CentralQuery = null;
 JTextField sendingschIPT = new JTextField();
 int ProcessCount = 0;
 PAMSComboBox ExportYearC = new PAMSComboBox();
 PAMSComboBox ExportToYearC = new PAMSComboBox();
 PAMSComboBox ExportGradeFromC = new PAMSComboBox();
 PAMSComboBox ExportGradeToC = new PAMSComboBox();
 JCheckBox ClearBusYes = new JCheckBox("YES");
 JCheckBox ListBlankedYes = new JCheckBox("YES");
 String myYearS = "";
 String addedString = "";
 boolean TableFound = false;
 String[] SavedColumnNames = new String[5];
 String CurrentYear = "";
 String CurrentSchool = "";
 int TrueErrorCount = 0;
 String FullTotals = "";
 String Table = "stu0001";
 int MaxFields = 1;
 String schoolDistrictS = "";
 
 
private void getResultSet(String GradeS, String GradeToS)
  { 		
  
   int errCount = 0;
   
   //clean up grade import and convert equivalent numeric values   		
   int Space = GradeS.indexOf(' ',0);
   {
       // There is no if around this block, so a grade with no space makes indexOf return -1 and
       // substring throws StringIndexOutOfBoundsException. Callers must pass text such as "05
       // Fifth" with the number before the first space.
       GradeS = GradeS.substring(0,Space);
   }
   
   Space = GradeToS.indexOf(' ',0);
   {
      GradeToS = GradeToS.substring(0,Space);
   }
    
   
   Integer GradesInt = new Integer(GradeS);   
   // The lower bound is widened down by one, e.g. "05" becomes "4". Any non-numeric text throws
   // NumberFormatException here.
   GradeS = (Integer.toString(Integer.parseInt(GradeS) - 1)).trim();
   GradesInt = new Integer(GradeS); 
 
   
   GradesInt = new Integer(GradeToS); 
   // The upper bound is widened up by one, e.g. "08" becomes "9".
   GradeToS = (Integer.toString(Integer.parseInt(GradeToS) + 1)).trim();
   GradesInt = new Integer(GradeToS);   		
	   
   	    CurrentYear = ExportToYearC.getSelectedItem().toString();
   		if(CurrentYear == null)
   		 CurrentYear = "";
   		CurrentYear = CurrentYear.trim();
   
        myYearS = ExportYearC.getSelectedItem().toString();
   		if(myYearS == null)
   		 myYearS = "";
   		myYearS = myYearS.trim();  
   
   
	    GradeS = ExportGradeFromC.getSelectedItem().toString().trim();
	    GradeToS = ExportGradeToC.getSelectedItem().toString().trim();    	    
	    // Only the first two characters of each grade item are used, so a shorter selected item
	    // throws StringIndexOutOfBoundsException. The items are re-read from the combo boxes here,
	    // which replaces the widened range worked out from the parameters above.
	    GradeS = GradeS.substring(0,2);
	    GradeToS = GradeToS.substring(0,2);	  
	    if(TableFound)
	      {
	         //allows use of just 1 digit grades
	         if(GradeS.length() < 2)
	           GradeS = "0"+GradeS;
	           
	           //allows use of just 1 digit grades
	           if(GradeToS.length() < 2)
	             GradeToS = "0"+GradeToS;	           
	           
	         
		   	  // Grades are compared as numbers through to_number, so "5" and "05" match the same
		   	  // rows. The bound strings must parse under the '00' format.
		   	  String SelectS = "SELECT * FROM "+Table+" WHERE styear = ? "+
		   	                    "and stdistrict = ? and stschool = ? "+
		   	                    "and (to_number(stgrade,'00') >= ? "+
		   	                     "and to_number(stgrade,'00') <= ?) "; 		   	           
			   	  
		     // The as-of filter is added only when a date was given. It keeps rows that have no
		     // entry date or were entered on or before that date, and that have no leave date or
		     // leave after it.
		     if(!(userasofdateS.equals("")))
			  {
		        SelectS += "and (stedate is null or stedate <= ?) ";
		        SelectS += "and (stldate is null or stldate > ?) ";
		      }
		      SelectS += "ORDER BY stsidno";
		       
		      
		       
		     Connection oldschconn = getASchoolConnection(CurrentSchool,true);
		     if(oldschconn == null)
		      {
		       TableFound = false;
		       System.out.println("in method 'getResultSet', connection 'oldschconn' was null.");
		       new showDialog(getContentPane(),"Problem getting a connection to fetch student records.\n",true);	           
		       return;
		      }
		     
		     
		     
		     PreparedStatement sPS = null;
		   	     
			 CentralQuery = null;
			 try
			  {
			   sPS = oldschconn.prepareStatement(SelectS);
			   sPS.setString(1,myYearS);
			   sPS.setString(2,schoolDistrictS);
			   sPS.setString(3,CurrentSchool);		        
			   sPS.setString(4,GradeS);
			   sPS.setString(5,GradeToS);	
			   if(!(userasofdateS.equals("")))
			    {
			     // Parameters 6 and 7 exist only when the two date clauses were appended, so this
			     // must stay in step with the check above or the bind count will not match the
			     // SQL.
			     sPS.setString(6,userasofdateS);
			     sPS.setString(7,userasofdateS);
			    }	           	             	           
			    
			   System.out.println("");
			   System.out.println("in method 'getResultSet', query to fetch studentS to move 'SelectS' is:  "+sPS.toString());
			   System.out.println("");
			   
			   CentralQuery = sPS.executeQuery();
			  }
			 catch(Exception getstulisterr)
			   {
			    try
			     {
			      oldschconn.close();
			      oldschconn = null;
			     }
			    catch(Exception closeoldschcon)
			     {}
			    try
			     {
			      sPS.close();
			      sPS = null;
			     }
			    catch(Exception closesPS)
			     {}				     		     			     
			    TableFound = false;
			    System.out.println("in method 'getResultSet', exception 'getstulisterr' is:  "+getstulisterr.toString());
			    new showDialog(getContentPane(),"Problem getting a student records.\n\nERROR:\n\n"+getstulisterr.toString(),true);			      
			    return;
			   }		     
			     
			// The connection and statement are closed before the result set is read. With the
			// usual JDBC drivers, closing a statement also closes its ResultSet, so the reads
			// below depend on this driver keeping the rows.
			try
			 {
			  oldschconn.close();
			  oldschconn = null;
			 }
			catch(Exception closeoldschcon)
			 {}
			try
			 {
			  sPS.close();
			  sPS = null;
			 }
			catch(Exception closesPS)
			 {}			
			
		 try
		  {		     
			// first() and last() need a scrollable cursor. Passing true to getASchoolConnection is
			// assumed to provide that.
			if(CentralQuery == null || !(CentralQuery.first()))
			 {
			  new showDialog(getContentPane(),"No students found matching your criteria",true);
			  TableFound = false;
			  sendingschIPT.setText("");
			  return;
			 }
		  }
		 catch(Exception testforsturs)
		   {
		     System.out.println("in method 'getResultSet', exception 'testforsturs' is:  "+testforsturs.toString());
		     new showDialog(getContentPane(),"Problem found while testing for student records.\n\nERROR:\n\n"+testforsturs.toString(),true);
		     TableFound = false;
			 return;		     
		   }
		 
			 TableFound = true;
			 int row = 0;
			
			
			try 
			 {
				row = 0;
				// Moving to the last row gives the row count. The cursor then has to go back to
				// first, because the do-while below reads the current row before it calls next().
				CentralQuery.last();
				row = CentralQuery.getRow();
			 }
			catch (Exception sqle1) 
			 {
				System.out.println("in 'getResultSet', exception sqle1 is:  "+sqle1);
				TableFound = false;
			}
			
			try
			 {	                   	                 	                 
				 CentralQuery.first();
			 }
			 catch (Exception goFirstEx) 
			 {
				System.out.println("exception goFirstEx is:  "+goFirstEx);
				TableFound = false;
			}
	    
			 }
   
   CurrentYear = ExportToYearC.getSelectedItem().toString();		
   if(TableFound)				 
     {
					
      
	           
      int FieldCount = 0;
	  int paulsCount = 0; 
	  String tempS = "";
	  String schoolFileS = "";
	   	
	  
		//set max number of field names
		try
		 {
		  // If the metadata call fails, MaxFields keeps its old value, which starts at 1.
		  MaxFields = CentralQuery.getMetaData().getColumnCount();
		  SavedColumnNames = new String[MaxFields];
		 }
		catch(SQLException sqle)
		 {}
     

	  String FileName = "txt/stu"+CurrentSchool+CurrentYear+"KAT.txt";		
	  try
	   {
	   		    boolean WriteIntoFile = true; 
	   	try
	   	 {
		            // This local PrintWriter hides the field of the same name, so setFileText
		            // never sees or closes this writer.
		            PrintWriter printwrite = new PrintWriter(new FileWriter(FileName));
	    			int RowCounted = 0;
	    			
					    String ToWriteS = "";
					 // No ".txt" is added here, unlike the default built in setFileText, and
					 // openFile is handed to WriteErrorText as it stands.
					 openFile = "txt/stu"+CurrentSchool+CurrentYear+"KATerr1";	
					 errorText = "";

			SavedColumnNames = new String[MaxFields];
	       if(WriteIntoFile)
			{					        	
						// The header lists one column label per line and ends with "END COLUMN
						// NAMES". The data section that follows uses the same column order.
						while(FieldCount < MaxFields)        					
							{
								SavedColumnNames[FieldCount] = (CentralQuery.getMetaData().getColumnLabel(FieldCount+1));

								printwrite.println(SavedColumnNames[FieldCount]);
								FieldCount++;
							}

								FieldCount = 0;
								printwrite.println("END COLUMN NAMES");
							}   			    			         			
				
		    String CurrentRecord = "";
			 String checkTwoDate  = "";
			
			ProcessCount = 0;
			TrueErrorCount = 0;
			String trueSidnoRecord = "";
			String lastSidnoRecord = "";
			//the cursor already sits on the first row
			do
			{
				FieldCount = 0;
				ProcessCount++;
				

				boolean validGrade = true;						
				boolean CheckGrade = true;
				WriteIntoFile = false;
						
				try
				 {
					 CurrentRecord = CentralQuery.getString("stsidno");
					 if(CurrentRecord == null)
					  CurrentRecord = "";
					 CurrentRecord = CurrentRecord.trim();
					  CurrentRecord += " "+CentralQuery.getString("stlname");
					  System.out.println("in getResultSet, CurrentRecord is:  "+CurrentRecord);
					}	 				
				catch(SQLException sqle)
				 {	    						
					System.out.println(" Broke Current Record: "+CurrentRecord+"   ");																		
				 
				 }	    						
								
				WriteIntoFile = true;
				
				//skip a record equal to the one just written
				if(CurrentRecord.equals(lastSidnoRecord))
				  {
					WriteIntoFile = false;	
				  }
				else
				  { 
					lastSidnoRecord = CurrentRecord; 
				  }
								
				if(WriteIntoFile)
				{
											    					
	                // Each record starts on a new line with "*". Each field ends with " |", which
	                // is why those two characters are taken out of the values below.
	                printwrite.print("\n"+"*");
					FieldCount = 0;
					String ToBlankS = "";
					do
					{	  
					   ToWriteS = "";					    				   
					   
					   if(FieldCount == 365)
					   {
						   System.out.println("stopping on FieldCount 365");
					   }
					   
					   ToBlankS = SavedColumnNames[FieldCount];
					   if(ToBlankS == null)
						ToBlankS = "";
					   ToBlankS = ToBlankS.trim();
					   
					   FieldCount++;
					   						   
					   //change ecode and letter code if applicable
					    if(ToBlankS.equals("stschool"))
					     ToWriteS = searchschnumS;
					    else if(ToBlankS.equals("stedate"))
					     ToWriteS = searchedateS;
					    else if(ToBlankS.equals("stecode"))
					     ToWriteS = searchecdS;
					    else if(ToBlankS.equals("styear"))
					     ToWriteS = CurrentYear;					     
					    else if(ToBlankS.equals("stchangedate"))
					     ToWriteS = getChangeDate();
					    else if(ToBlankS.equals("stchar6"))
					     ToWriteS = "DMERG"+myYearS;
					    else if(ToBlankS.equals("stchar8"))
					     ToWriteS = CurrentSchool+searchnewschnumS+searchnewlcodeS;
					    else if(ToBlankS.equals("stmorningbus"))
					     {					       
					       // When clearing is checked, ToWriteS stays "" so the bus field goes out
					       // blank. The old value is written to the error log only when listing is
					       // also checked.
					       if(ClearBusYes.isSelected())
					        {
					          if(ListBlankedYes.isSelected())
					            errorText += CurrentRecord+" Blanked Out stmorningbus was "+CentralQuery.getString(ToBlankS)+"*";
					        }
					       
					       else
					         ToWriteS = CentralQuery.getString(ToBlankS);
					       
					     }					       
					    else if(ToBlankS.equals("steveningbus"))
						 {					       
						   if(ClearBusYes.isSelected())
						    {
						      if(ListBlankedYes.isSelected())
						        errorText += CurrentRecord+" Blanked Out steveningbus was "+CentralQuery.getString(ToBlankS)+"*";
						    }
						   
						   else
						     ToWriteS = CentralQuery.getString(ToBlankS);
						    
						 }
											  					   
					   else	
					    ToWriteS = CentralQuery.getString(ToBlankS);
					   					  
					   if(ToWriteS == null)
						ToWriteS = "";
					   ToWriteS = ToWriteS.trim();
					   
					   int indexProb = 0;
					  try
					   {
					   	 try
					   	  {		    	  
					     	 // Only the first "|" is removed. For example, "a|b|c" becomes "ab|c",
					     	 // so a value with more than one delimiter can still break the field
					     	 // layout.
					     	 indexProb = ToWriteS.indexOf("|",0);
					     	 if(indexProb > -1)
					     	  {
					     	  	String restS = ToWriteS.substring(indexProb+1);
					     	  	ToWriteS = ToWriteS.substring(0,indexProb);
					     	  	if(restS.length() > 0)
					     	  	 ToWriteS = ToWriteS+restS;
					     	  	
					     	  }
					   	  }
					     	  
					   	  catch(ArrayIndexOutOfBoundsException aioobe)
					   	  {}					   	 					   	 
					   }
					  catch(NullPointerException npe)
					   {}
					  try
					   {	
					   	 try
					   	  {
					     	 // Only the first "*" is removed, in the same way, because "*" marks
					     	 // the start of a record.
					     	 indexProb = ToWriteS.indexOf("*",0);
					     	 if(indexProb > -1)
					     	  {
					     	  	String restS = ToWriteS.substring(indexProb+1);
					     	  	ToWriteS = ToWriteS.substring(0,indexProb);
					     	  	if(restS.length() > 0)
					     	  	 ToWriteS = ToWriteS+restS;
	                      	  }
					   	  }
					   	  catch(ArrayIndexOutOfBoundsException aioobe)
					   	  {}
					   }
					  catch(NullPointerException npe)
					   {}
					   if(ToBlankS.equals("stcomments"))
					    {
					      if(ToWriteS == null)
					       ToWriteS = " ";
					      if(ToWriteS.length() > 1)
					       {
					         boolean invalidBool = true;
					         
					         // Leading newlines are stripped only when the comment is longer than
					         // one character, so a lone "\n" is kept as it is.
					         do
					          {
					            if(ToWriteS.substring(0,1).equals("\n"))
					             {
					               ToWriteS = ToWriteS.substring(1, ToWriteS.length());
					               if(ToWriteS.length() < 1)
					                invalidBool = false;
					             }
					             else
					              invalidBool = false;  
					             
					          }while(invalidBool);
					       }
					      
					    }
					    ToWriteS += " |";
					    printwrite.print(ToWriteS);								    
					}while(FieldCount < MaxFields);				    						
	                FieldCount = 0;
				}
			paulsCount++;   								
		 }while(CentralQuery.next());
				
	            	 	     
	     // The trailer closes the data section. The writer is only closed on the success path, so
	     // an exception in the loop leaves the file open.
	     printwrite.print("**END TABLE DATA**\n*");
	     
	     System.out.println("Number of passes through obtained data: "+paulsCount);
	     errorText += "*Number of passes through obtained data: "+paulsCount;
	  		       
	     Integer tint = new Integer(ProcessCount);
	     String tempString = tint.toString().trim();
	     // ProcessCount counts every row read, including skipped duplicates, so it matches the
	     // number of passes and not the number of records written.
	     FullTotals = " Total Students Processed:     "+FormatString(tempString)+"*";
	     	     
	     errorText += FullTotals;
	     	     
			printwrite.close();
	   	 }
	   	catch(Exception exc1)
	   	 {
	   	  System.out.println("in 'getResultSet', exception exc1 is:  "+exc1);
	   	 }
	   }
	  catch(Exception exc2)
	   {
	    System.out.println("in 'getResultSet', exception exc2 is:  "+exc2);
	   }
	    
	  }    
     
     // This runs even when no rows were found or the query failed. In that case errorText and
     // openFile may still hold values from an earlier run.
     WriteErrorText(errorText,openFile,"Sending and Filtering Error File Text");
  }


private void setFileText(String appendS, boolean open)
  {
   // The default name is used only when no earlier run has set openFile.
   if(openFile.length() < 1)
     openFile = "txt/stu"+CurrentSchool+CurrentYear+"KATerr1.txt";

   try
    {
     // A writer opened with open=true is kept and reused. Later calls append through it until a
     // call with open=false closes it, but the field is not reset to null after closing.
     if(printwrite == null)
       printwrite = new PrintWriter(new FileWriter(openFile));
     printwrite.println(appendS);
     
     if(!open)
       printwrite.close();
    }
   catch(NullPointerException npe)
    {}
   catch(IOException ioe)
     {}

  }



private String getSEVal(String Field)
{
	String Value = "";
	try
	 {
	  try
	   {
		   // A null column makes trim throw NullPointerException, which is caught and gives "".
		   // SE1 and SE2 are turned into single marker characters, and any other value is returned
		   // trimmed.
		   Value = CentralQuery.getString(Field).trim();
		   if(Value.equalsIgnoreCase("SE1"))
		   	Value = "*";
		   else if(Value.equalsIgnoreCase("SE2"))
		   	Value = "~";
	   }
	  catch(NullPointerException npe)
	   {
	   	Value = "";	
	   }
	 		
	 }	
	catch(SQLException sqle)
	 {	 	
	 }
	 
	 
	 return Value;
	
}

/**
 * This returns true when the first character is one of the listed symbols, a digit, a letter,
 * underscore, hyphen or period. As a side effect it sets addedString to that character, with
 * letters in upper case. An empty string throws StringIndexOutOfBoundsException.
 */
private boolean isValid(String currentS)
{
	char key = currentS.charAt(0);

				
	boolean ischar = false;
	switch(key)
  	 {
      case '*':
		 ischar = true;
		 addedString = "*";
  		 break;
  	  case ';':
		 ischar = true;
		 addedString = ";";
  		 break;
  	  case ':':
		 ischar = true;
		 addedString = ":";
  		 break;
  	  case '#':
		 ischar = true;
		 addedString = "#";
  		 break;
  	  case '{':
		 ischar = true;
		 addedString = "{";
  		 break;
  	  case '}':
		 ischar = true;
		 addedString = "}";
  		 break;
  	  case '[':
		 ischar = true;
		 addedString = "[";
  		 break;
  	  case ']':
		 ischar = true;
		 addedString = "]";
  		 break;
  	  case '@':
		 ischar = true;
		 addedString = "@";
  		 break;
  	  case '&':
		 ischar = true;
		 addedString = "&";
  		 break;
  	  case '+':
		 ischar = true;
		 addedString = "+";
  		 break;
  	  case '`':
		 ischar = true;
		 addedString = "`";
  		 break;
  	  case '~':
		 ischar = true;
		 addedString = "~";
  		 break;
  	  case '|':
		 ischar = true;
		 addedString = "|";
  		 break;
  	  case '!':
		 ischar = true;
		 addedString = "!";
  		 break;
  	  case '(':
		 ischar = true;
		 addedString = "(";
  		 break;
  	  case ')':
		 ischar = true;
		 addedString = ")";
  		 break;
  	  case '=':
		 ischar = true;
		 addedString = "=";
  		 break;
  	  case ' ':
  	  	 ischar = true;
  	  	 addedString = " ";
  	  	 break;	
  	  case '1':
  	  	 ischar = true;
  	  	 addedString = "1";
  	  	 break;	
  	  case '2':
  	  	 ischar = true;
  	  	 addedString = "2";
  	  	 break;	
  	  case '3':
  	  	 ischar = true;
  	  	 addedString = "3";
  	  	 break;	
  	  case '4':
  	  	 ischar = true;
  	  	 addedString = "4";
  	  	 break;	
  	  case '5':
  	  	 ischar = true;
  	  	 addedString = "5";
  	  	 break;	
  	  case '6':
  	  	 ischar = true;
  	  	 addedString = "6";
  	  	 break;
  	  case '7':
  	  	 ischar = true;
  	  	 addedString = "7";
  	  	 break;	
  	  case '8':
  	  	 ischar = true;
  	  	 addedString = "8";
  	  	 break;	
  	  case '9':
  	  	 ischar = true;
  	  	 addedString = "9";
  	  	 break;	
  	  case '0':
  	  	 ischar = true;
  	  	 addedString = "0";
  	  	 break;
  	  case 'a':
  	  case 'A':
  	  	 ischar = true;
  	  	 addedString = "A";
  	  	 break;	
  	  case 'b':
  	  case 'B':
  	  	 ischar = true;
  	  	 addedString = "B";
  	  	 break;	
  	  case 'c':
  	  case 'C':
  	  	 ischar = true;
  	  	 addedString = "C";
  	  	 break;	
  	  case 'd':
  	  case 'D':
  	  	 ischar = true;
  	  	 addedString = "D";
  	  	 break;	
  	  case 'e':
  	  case 'E':
  	  	 ischar = true;
  	  	 addedString = "E";
  	  	 break;
  	  case 'f':
  	  case 'F':
  	  	 ischar = true;
  	  	 addedString = "F";
  	  	 break;	
  	  case 'g':
  	  case 'G':
  	  	 ischar = true;
  	  	 addedString = "G";
  	  	 break;	
  	  case 'h':
  	  case 'H':
  	  	 ischar = true;
  	  	 addedString = "H";
  	  	 break;	
  	  case 'i':
  	  case 'I':
  	  	 ischar = true;
  	  	 addedString = "I";
  	  	 break;
  	  case 'j':
  	  case 'J':
  	  	 ischar = true;
  	  	 addedString = "J";
  	  	 break;	
  	  case 'k':
  	  case 'K':
  	  	 ischar = true;
  	  	 addedString = "K";
  	  	 break;	
  	  case 'l':
  	  case 'L':
  	  	 ischar = true;
  	  	 addedString = "L";
  	  	 break;	
  	  case 'm':
  	  case 'M':
  	  	 ischar = true;
  	  	 addedString = "M";
  	  	 break;	
  	 case 'n':
  	  case 'N':
  	  	 ischar = true;
  	  	 addedString = "N";
  	  	 break;	
  	  case 'o':
  	  case 'O':
  	  	 ischar = true;
  	  	 addedString = "O";
  	  	 break;
  	  case 'p':
  	  case 'P':
  	  	 ischar = true;
  	  	 addedString = "P";
  	  	 break;	
  	  case 'q':
  	  case 'Q':
  	  	 ischar = true;
  	  	 addedString = "Q";
  	  	 break;	
  	  case 'r':
  	  case 'R':
  	  	 ischar = true;
  	  	 addedString = "R";
  	  	 break;	
  	  case 's':
  	  case 'S':
  	  	 ischar = true;
  	  	 addedString = "S";
  	  	 break;		
  	  case 't':
  	  case 'T':
  	  	 ischar = true;
  	  	 addedString = "T";
  	  	 break;		
  	  case 'u':
  	  case 'U':
  	  	 ischar = true;
  	  	 addedString = "U";
  	  	 break;	
  	  case 'v':
  	  case 'V':
  	  	 ischar = true;
  	  	 addedString = "V";
  	  	 break;	
  	  case 'w':
  	  case 'W':
  	  	 ischar = true;
  	  	 addedString = "W";
  	  	 break;
  	  case 'x':
  	  case 'X':
  	  	 ischar = true;
  	  	 addedString = "X";
  	  	 break;
  	  case 'y':
  	  case 'Y':
  	  	 ischar = true;
  	  	 addedString = "Y";
  	  	 break;	
  	  case 'z':
  	  case 'Z':
  	  	 ischar = true;
  	  	 addedString = "Z";
  	  	 break;	
  	  case '_':
  	  	 ischar = true;
  	  	 addedString = "_";
  	  	 break;
  	  case '-':
  	  	 ischar = true;
  	  	 addedString = "-";
  	  	 break;			 
  	  case '.':
  	  	 ischar = true;
  	  	 addedString = ".";
  	  	 break;	
  	 }
										
  return ischar;
}



}
