/*
 * Reads a pipe-delimited master schedule export for one district and year. For each row that names
 * a section it is locked to, it finds the matching resource rows for both sections and writes a
 * shared lock code into their relocks column. The constructor gets a database link and starts an
 * inner thread that does all the work. getLockCode keeps a per-school cache (locksHM), so both
 * sections of a pair, and later rows that touch either of them, get the same code; when neither
 * section has a code yet, it asks the database for the next free one. Rows rejected for a missing
 * local or school number are gathered in a listing, which is printed with error counts after the
 * file has been read.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.PAMSTokenizer;

public class scConvertSTIMasterSchedLocks
{
   
	/**
	 * School year code; it goes into every resource query and the file path, and it helps pick the
	 * expected token count.
	 */
	private String curryrS = "0607";
	/**
	 * Field initializers run in declaration order, so curryrS already holds its value when this
	 * path is built; setting curryrS later does not change the path.
	 */
	private String mschedpathS = "/home/jdoe/Projects/CONVERSIONS/DISTRICT_005_0607_TO_1910/DISTRICT_"+curryrS+"/";
	private String mschedfilenameS = "crm.txt";
	/**
	 * District code; it is only used together with curryrS to pick how many columns a data row
	 * must have.
	 */
	private String districtS = "005";

   /**
    * Database link used by the worker thread and by getLockCode; get_Connection sets it once,
    * before the thread starts.
    */
   PCLDataLink dlink = null;
   miscJPAMSUtils mutil = null;
   /**
    * Cache of lock codes keyed by school + six-digit course prefix + "." + section suffix;
    * getLockCode fills it, and every later row of the run reads it.
    */
   HashMap locksHM = new HashMap();
   Vector lastsectsusedV = new Vector(1,1);
	
   /**
    * The connection is made first so that dlink is set before the worker thread reads it; the
    * constructor returns right after starting the thread, so the import runs in the background.
    */
   public scConvertSTIMasterSchedLocks()
	{
	   try
	   {
	      get_Connection();
		  try
		  {
			  scconvSTIMastSchedFilePIPEThread pfile = new scconvSTIMastSchedFilePIPEThread();
			  pfile.start();
		  }
	      catch(Exception e) {System.out.println("exception startzthread is:  " + e.toString());}//end of catch
	   }
	   catch(Exception e)
	   {
		  e.printStackTrace();
		}//end of catch
	}//end of constructor
	
	
	/**
	* For applications
	*/
	public static void main(String[] args)
	{
		// Constructing the object is enough to run the import, because the constructor starts the
		// worker thread.
		new scConvertSTIMasterSchedLocks();
	}//end of main
	

   /**
    * Worker that reads the schedule file once, line by line, querying and updating resource rows
    * as it goes, then prints an error listing and a summary.
    */
   class scconvSTIMastSchedFilePIPEThread extends Thread
   {
      public void run()
      {
	     try
	     {
			 
	     	try {mutil = new miscJPAMSUtils(dlink.getConnection());}
			catch(Exception setmu){setmu.printStackTrace();}
			 
			String path = mschedpathS+mschedfilenameS;
			if(path == null){path = "";}
			path = path.trim();
			
			File defaultFile = new File(path);
			// A missing file ends the run after one message, before any row is read or any update
			// is made.
			if (!defaultFile.exists())
			{            
				System.out.println("Unable to find the master schedule conversion\nfile you selected for import on the setup screen.\n\n"+
								 "Your file is:  " + path);
				return;
			}//end of if(!defaultFile.exists())
			
	        FileReader mschedFR = new FileReader(defaultFile);
			BufferedReader mschedBR = new BufferedReader(mschedFR);
			
			int recNumI = 0;
			
			String mslineS = "";
			//first read the header
			try
			{
				// The first line is a header; it is read and counted so that recNumI equals the
				// file's 1-based line number in later messages.
				mslineS = mschedBR.readLine();
				++recNumI;
			}
			catch(Exception e){}//skip the first line
			
				
			int recsinsertedI = 0;
			int schnumerrcntI = 0;
			int locnumerrcntI = 0;
			
			System.out.println("Importing the Master Schedule Records");
			boolean updatesmadeBool = false;
			Vector listingV = new Vector(1,1);
			mslineS = "";
			// Column count a data row must have; with district "005" and year "0607" as set above
			// it becomes 108. Rows with any other count are reported and skipped.
			int expTokCntI = 110;
			if(districtS.equals("005") && curryrS.equals("0708"))
			{
				expTokCntI = 109;
			}
			if(districtS.equals("005") && curryrS.equals("0607"))
			{
				expTokCntI = 108;
			}
			while ((mslineS = mschedBR.readLine())!=null)
			{
				++recNumI;
				// The row is split on "|"; each accepted row is tokenized twice, once from the
				// front for the course and lock columns and once more to reach the school column
				// near the end.
				PAMSTokenizer ftok = new PAMSTokenizer(mslineS, "|");
				int numtoksI = ftok.countTokens();
				if(numtoksI == expTokCntI)
				{
					String parserS = "";
					String schnumS = "";
					String localnumS = "";
					String sectionS = "";
					String lockedsectionnumS = "";
					String txtcrsnameS = "";
					localnumS = ftok.nextToken();
					if(localnumS == null){localnumS = "";}
					localnumS = localnumS.trim();
					
					// A row with no local course number can't be matched, so it adds a four-column
					// error entry and the loop moves to the next line.
					if(localnumS.equals(""))
					{
							try
							{
								++locnumerrcntI;
								Vector nV = new Vector(1,1);
								nV.addElement("No local course number found Rec#("+recNumI+"): "+"USING LocaltxtCourse:  " + txtcrsnameS);
								if(!schnumS.equals(""))
								{
									nV.addElement(schnumS);
								}
								else
								{
									nV.addElement("NA");
								}
								nV.addElement("NA");
								nV.addElement("NA");
								listingV.addElement(nV);
								nV = null;
								
							}
							catch(Exception crscdinserr){System.out.println("exception crscdinserr is:  " + crscdinserr.toString());}
								
						continue;
					}//end of if(localnumS.equals(""))				
					// Token 2 is read and discarded, and token 3 is the course name, so the skip
					// loop below starts after the third column.
					parserS = ftok.nextToken();
					txtcrsnameS = ftok.nextToken();
					if(txtcrsnameS == null){txtcrsnameS = "";}
					txtcrsnameS = txtcrsnameS.trim();
					
					//skip ahead to the locked to section column
					for(int skipI=0;skipI<20;skipI++){parserS = ftok.nextToken();}
					
					lockedsectionnumS = ftok.nextToken();
					if(lockedsectionnumS == null){lockedsectionnumS = "";}
					lockedsectionnumS = lockedsectionnumS.trim();
					//begin to test numeric
					float lockF = 0.0f;
					// A value that won't parse leaves lockF at 0, so the check below drops it
					// along with empty, zero and negative values; only rows locked to a positive
					// section number go on.
					try
					{
						lockF = Float.parseFloat(lockedsectionnumS);
					}
					catch(Exception testlock){testlock.printStackTrace();}
					if(lockedsectionnumS.equals("") || !(lockF > 0.0f)){continue;}
					//get the school number
					ftok = new PAMSTokenizer(mslineS, "|");
					for(int skipI=1;skipI<(numtoksI-2);skipI++){parserS = ftok.nextToken();}
					schnumS = ftok.nextToken();
					if(schnumS == null){schnumS = "";}
					schnumS = schnumS.trim();
					//test for valid school value
					if(!schnumS.equals(""))
					{
						// Pads to three digits, so "5" becomes "005" to match reschool.
						if(schnumS.length() < 3)
						{
							do
							{
								schnumS = "0"+schnumS;
							}while(schnumS.length() < 3);
						}//end of if(schnumS.length() < 3)
					}//end of if(!schnumS.equals(""))
					// An empty school column is logged as an error row and the record is skipped
					// before any query.
					if(schnumS.equals(""))
					{
						try
						{
							++schnumerrcntI;
							Vector nV = new Vector(1,1);
							nV.addElement("Invalid school number found: WAS EMPTY: ");
							nV.addElement("Rec # " + recNumI);
							nV.addElement("NA");
							nV.addElement("NA");
							listingV.addElement(nV);
							nV = null;
						}
						catch(Exception schnuminserr){schnuminserr.printStackTrace();System.out.println("exception schnuminserr is:  " + schnuminserr.toString());}
						
						continue;
					}//end of if(schnumS.equals(""))
					
					
					//split the local course number into a pre and post
					String schedprelocalS = "";
					String schedpostlocalS = "";
						// The local number splits at its first dot, so "123.4" gives prefix "123"
						// and suffix "4"; with no dot both parts stay empty.
						if(!localnumS.equals("") && localnumS.indexOf(".",0) > -1)
						{
							try
							{
								schedprelocalS = localnumS.substring(0,localnumS.indexOf(".",0));
							}
							catch(Exception getlocnumpreerr){System.out.println("exception getlocnumpreerr is:  " + getlocnumpreerr.toString());}
							
							try
							{
								schedpostlocalS = localnumS.substring(localnumS.indexOf(".",0)+1,localnumS.length());
							}
							catch(Exception getlocnumposterr){System.out.println("exception getlocnumposterr is:  " + getlocnumposterr.toString());}
							
						}//end of if(!localnumS.equals("") && localnumS.indexOf(".",0) > -1)
					if(schedprelocalS == null){schedprelocalS = "";}
					schedprelocalS = schedprelocalS.trim();
					if(!schedprelocalS.equals(""))
					{
					   // The prefix is padded to six digits, "123" becoming "000123", to compare
					   // with rechar7.
					   if(schedprelocalS.length() < 6)
					   {
						   do
						   {
							  schedprelocalS = "0"+schedprelocalS;
						   }while(schedprelocalS.length() < 6);
					   }//end of if(schedprelocalS.length() < 6)
					}//end of if(!schedprelocalS.equals(""))
					// These comma-wrapped forms let the LIKE tests find the suffix inside a
					// comma-separated list, for example ",4" and "4," both occur in "2,4,6".
					String commpredecS = "," + schedpostlocalS;
					String commpostdecS = schedpostlocalS + ",";
					
					ResultSet rRS = null;
					try
					{
						// Selects every resource row of this year and school whose rechar7 is the
						// padded prefix and whose rechar8, rechar9 or rechar0 equals the suffix or
						// lists it; several rows can come back.
						String resoS = "select recnum,relocks,regrade from resource where reyear='"+curryrS+"' and reschool='"+sqlQuote(schnumS)+"' "
									   + "and rechar7='"+sqlQuote(schedprelocalS)+"' "
									   + "and (rechar8='"+sqlQuote(schedpostlocalS)+"' or "
									   + "rechar8 like '%"+sqlQuote(commpredecS)+"%' "
									   + "or rechar8 like '%"+sqlQuote(commpostdecS)+"%' "
									   + "or rechar9='"+sqlQuote(schedpostlocalS)+"' "
									   + "or rechar9 like '%"+sqlQuote(commpredecS)+"%' "
									   + "or rechar9 like '%"+sqlQuote(commpostdecS)+"%' "
									   + "or rechar0='"+sqlQuote(schedpostlocalS)+"' "
									   + "or rechar0 like '%"+sqlQuote(commpredecS)+"%' "
									   + "or rechar0 like '%"+sqlQuote(commpostdecS)+"%' "
									   +")";
						// If the query fails, rRS stays null, and the check further down then
						// skips all updates for this row.
						rRS = dlink.executeQuery(resoS,false);
					}
					catch(Exception readinresoerr)
					{
						readinresoerr.printStackTrace();
						System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  " + readinresoerr.toString());
					}//end of catch(Exception readinresoerr
					
					//now get the locked to if it exists
					String lprelocalS = "";
					String lpostlocalS = "";
					// The locked-to section number goes through the same split and padding as the
					// local number, so "45.2" becomes prefix "000045" and suffix "2".
					if(lockedsectionnumS.indexOf(".",0) > -1)
					{
						try
						{
							lprelocalS = lockedsectionnumS.substring(0,lockedsectionnumS.indexOf(".",0));
						}
						catch(Exception getlocnumpreerr){System.out.println("exception getlocnumpreerr is:  " + getlocnumpreerr.toString());}
						
						try
						{
							lpostlocalS = lockedsectionnumS.substring(lockedsectionnumS.indexOf(".",0)+1,lockedsectionnumS.length());
						}
						catch(Exception getlocnumposterr){System.out.println("exception getlocnumposterr is:  " + getlocnumposterr.toString());}
						
					}//end of if(lockedsectionnumS.indexOf(".",0) > -1)
					
					if(lprelocalS == null){lprelocalS = "";}
					lprelocalS = lprelocalS.trim();
					if(!lprelocalS.equals(""))
					{
					   if(lprelocalS.length() < 6)
					   {
						   do
						   {
							  lprelocalS = "0"+lprelocalS;
						   }while(lprelocalS.length() < 6);
					   }//end of if(lprelocalS.length() < 6)
					}//end of if(!lprelocalS.equals(""))
					String lcommpredecS = "," + lpostlocalS;
					String lcommpostdecS = lpostlocalS + ",";
					
					ResultSet lrRS = null;
					try
					{
						// Same query as above, for the section this one is locked to.
						String resoS = "select recnum,relocks,regrade from resource where reyear='"+curryrS+"' and reschool='"+sqlQuote(schnumS)+"' "
									   + "and rechar7='"+sqlQuote(lprelocalS)+"' "
									   + "and (rechar8='"+sqlQuote(lpostlocalS)+"' or "
									   + "rechar8 like '%"+sqlQuote(lcommpredecS)+"%' "
									   + "or rechar8 like '%"+sqlQuote(lcommpostdecS)+"%' "
									   + "or rechar9='"+sqlQuote(lpostlocalS)+"' "
									   + "or rechar9 like '%"+sqlQuote(lcommpredecS)+"%' "
									   + "or rechar9 like '%"+sqlQuote(lcommpostdecS)+"%' "
									   + "or rechar0='"+sqlQuote(lpostlocalS)+"' "
									   + "or rechar0 like '%"+sqlQuote(lcommpredecS)+"%' "
									   + "or rechar0 like '%"+sqlQuote(lcommpostdecS)+"%' "
									   +")";
						lrRS = dlink.executeQuery(resoS,false);
					}
					catch(Exception readinresoerr)
					{
						readinresoerr.printStackTrace();
						System.out.println("problem fetching a section from the resource dbase, LOCKED SECTION - exception 'readinresoerr' is:  " + readinresoerr.toString());
					}//end of catch(Exception readinresoerr
					try
					{
						String updaterecnumS = "";
						String lockvalS = "";
						String gradeS = "";
						String updatelockrecnumS = "";
						String llockvalS = "";
						String lgradeS = "";
						// Updates happen only when both sections were found; first() also places
						// each cursor on its first row.
						if(rRS != null && rRS.first() && lrRS != null && lrRS.first())
						{
							//continue search for locks and grades sections
							int numlocalI = 0;
							int numlocktoI = 0;
							try
							{
								// Row counts come from moving to the last row and reading its
								// number, then going back to the first row, which needs a result
								// set that can scroll.
								rRS.last();
								numlocalI = rRS.getRow();
								rRS.first();
							}
							catch(Exception getloccnt){getloccnt.printStackTrace();}
							try
							{
								lrRS.last();
								numlocktoI = lrRS.getRow();
								lrRS.first();
							}
							catch(Exception getlocktocnt){getlocktocnt.printStackTrace();}
							boolean lfoundBool = false;
							// With more than one local row, each one is paired with the first
							// locked-to row that has the same regrade, and both rows of that pair
							// get the lock code.
							if(numlocalI > 1)
							{
								//for each occurrence of grades, check the locks
								do
								{
									updaterecnumS = rRS.getString("recnum");
									lockvalS = rRS.getString("relocks");
									gradeS = rRS.getString("regrade");
									if(updaterecnumS == null){updaterecnumS = "";}
									updaterecnumS = updaterecnumS.trim();
									if(lockvalS == null){lockvalS = "";}
									lockvalS = lockvalS.trim();
									if(gradeS == null){gradeS = "";}
									gradeS = gradeS.trim();
									
									lfoundBool = false;
									// The locked-to rows are rewound for each local row, so every
									// grade is searched from the start.
									lrRS.first();
									do
									{
										updatelockrecnumS = lrRS.getString("recnum");
										llockvalS = lrRS.getString("relocks");
										lgradeS = lrRS.getString("regrade");
										if(updatelockrecnumS == null){updatelockrecnumS = "";}
										updatelockrecnumS = updatelockrecnumS.trim();
										if(llockvalS == null){llockvalS = "";}
										llockvalS = llockvalS.trim();
										if(lgradeS == null){lgradeS = "";}
										lgradeS = lgradeS.trim();
										if(lgradeS.equals(gradeS))
										{
											lfoundBool = true;
											//push to lock variable and then update records
											String lockcodeS = getLockCode(schnumS,schedprelocalS,commpredecS,lprelocalS,lcommpredecS);
											if(lockcodeS == null){lockcodeS = "";}
											lockcodeS = lockcodeS.trim();
											if(!lockcodeS.equals(""))
											{
												// Both the local and the locked-to resource row get
												// the same code, so the pair shares one value in
												// relocks.
												dlink.executeUpdate("update resource set relocks='"+lockcodeS+"' where recnum='"+updaterecnumS+"'",false);
												dlink.executeUpdate("update resource set relocks='"+lockcodeS+"' where recnum='"+updatelockrecnumS+"'",false);
												updatesmadeBool = true;
											}//end of if(!lockcodeS.equals(""))
										}//end of if(lgradeS.equals(gradeS))
									}while(lrRS.next() && !lfoundBool);
								}while(rRS.next());
							}//end of if(numlocalI > 1)
							// This runs after the loop above, and is the only pass for a single
							// section, using the rows the cursors are on now. getLockCode returns
							// the code it has already assigned to both sections, so a repeated
							// call writes the same value again.
							updaterecnumS = rRS.getString("recnum");
							lockvalS = rRS.getString("relocks");
							updatelockrecnumS = lrRS.getString("recnum");
							llockvalS = rRS.getString("relocks");
							
							if(updaterecnumS == null){updaterecnumS = "";}
							updaterecnumS = updaterecnumS.trim();
							if(lockvalS == null){lockvalS = "";}
							lockvalS = lockvalS.trim();
							if(updatelockrecnumS == null){updatelockrecnumS = "";}
							updatelockrecnumS = updatelockrecnumS.trim();
							if(llockvalS == null){llockvalS = "";}
							llockvalS = llockvalS.trim();
							
						    //push to lock variable and then update records
						    String lockcodeS = getLockCode(schnumS,schedprelocalS,commpredecS,lprelocalS,lcommpredecS);
						    if(lockcodeS == null){lockcodeS = "";}
						    lockcodeS = lockcodeS.trim();
						    if(!lockcodeS.equals(""))
						    {
							   dlink.executeUpdate("update resource set relocks='"+lockcodeS+"' where recnum='"+updaterecnumS+"'",false);
							   dlink.executeUpdate("update resource set relocks='"+lockcodeS+"' where recnum='"+updatelockrecnumS+"'",false);
							   updatesmadeBool = true;
							}//end of if(!lockcodeS.equals(""))
						}//end of if(rRS != null && rRS.first() && lrRS != null && lrRS.first())
					}//end of try  testexistfirstrserr
					catch(Exception e){e.printStackTrace();System.out.println("exception 'testexistfirstrserr' is:  "+ e.toString());}
					
					try
					{
						// Closing is tried even when a query failed; a null result set throws
						// here, and the empty catch ignores it.
						rRS.close();
						rRS = null;
					}
					catch(Exception closerRS){}
					try
					{
						lrRS.close();
						lrRS = null;
					}
					catch(Exception closerRS){}
				}//end of if(numtoksI == expTokCntI)
				else
				{System.out.println("record number (recNumI) " + recNumI + " does not have 110 '|' tokens, it has:  " + numtoksI + " tokens");}	
			}//end of while (mschedBR.readLine()!=null)
			// Only reports whether any update statement was issued during the run.
			if(updatesmadeBool){System.out.println("COMMITTED THE UPDATES PERFORMED");}
			else{System.out.println("Program did NOT insert any new master schedule records.");}
			try
			{
			   mschedFR.close();
			   mschedFR  = null;
			}
			catch(Exception closemschedFR){}
			
			try
			{
			   mschedBR.close();
			   mschedBR  = null;
			}
			catch(Exception closemschedBR){}
			
			
			try
			{
				// Each header row is pushed to index 0, so the rows end up in reverse order of
				// insertion: blank, school count, local count, blank, heading, blank, then the
				// error rows and the trailing blank row.
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr){System.out.println("exception inserr is:  " + inserr.toString());}//end of catch
	
			
			String mycntS = "";
			try
			{
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr8){System.out.println("exception inserr8 is:  " + inserr8.toString());}//end of catch
			try
			{
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr){System.out.println("exception inserr is:  " + inserr.toString());}//end of catch
	
			mycntS = "";
			try
			{
				// The count is right-aligned to six characters, so 3 becomes five spaces followed
				// by "3".
				mycntS = mycntS + locnumerrcntI;
				if(mycntS.length() < 6)
				{
					do
					{
						mycntS = " " + mycntS;
					}while(mycntS.length() < 6);
				}//end of if(mycntS.length() < 6)
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement(mycntS+ "   Local number error(s)");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr2){System.out.println("exception inserr2 is:  " + inserr2.toString());}//end of catch
			
			mycntS = "";
			try
			{
				mycntS = mycntS + schnumerrcntI;
				if(mycntS.length() < 6)
				{
					do
					{
						mycntS = " " + mycntS;
					}while(mycntS.length() < 6);
				}//end of if(mycntS.length() < 6)
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement(mycntS+ "   School number error(s)");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr1){System.out.println("exception inserr1 is:  " + inserr1.toString());}//end of catch
	
				
			try
			{
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				listingV.insertElementAt(errcountsV,0);
			}//end of try
			catch(Exception inserr8){System.out.println("exception inserr8 is:  " + inserr8.toString());}//end of catch
			try
			{
				Vector errcountsV = new Vector(1,1);
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				errcountsV.addElement("");
				// addElement puts this blank row after all the error rows, unlike the header rows
				// above.
				listingV.addElement(errcountsV);
			}//end of try
			catch(Exception addblankrow2){System.out.println("exception addblankrow2 is:  " + addblankrow2.toString());}//end of catch
			
			if(listingV != null && listingV.size() > 0)
			{
				try
				{
					// Each row prints as bracketed values joined by ", "; a blank row still prints
					// as "[], [], [], []", because the brackets make outvalS non-empty.
					for(int l=0;l<listingV.size();l++)
					{
						Vector lV = (Vector)listingV.elementAt(l);
						if(lV != null)
						{
							String outvalS = "";
							for(int s=0;s<lV.size();s++)
							{
								if(!outvalS.equals(""))
								{
									outvalS = outvalS + ", ";
								}//end of if(!outvalS.equals(""))
								outvalS = outvalS + "["+lV.elementAt(s).toString().trim()+"]";
							}//end of for(int s=0;s<lV.size();s++)
							if(!outvalS.equals("")){System.out.println(outvalS);}
						}//end of if(lV != null)
					}//end of for(int l=0;l<listingV.size();l++)
				}//end of try
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}//end of if(listingV != null && listingV.size() > 0)
			listingV = null;
			System.out.println("Finished importing the Master Schedule records.\n\n"
							   + "Number of records created:  " + recsinsertedI + ".\n");
	        	
	     }
	     catch(Exception e)
	     {
		  // Any failure not caught inside, such as a read error on the file, ends the import here
		  // with a stack trace.
		  e.printStackTrace();
		  System.out.println("exception insertAll in 'scconvSTIMastSchedFilePIPEThread()' is:  " + e.toString());
	     }//end of catch
      }//end of run()
     }//end of class

	 //doubles single quotes so a value can sit inside a quoted SQL literal
	 static String sqlQuote(String valS)
	 {
		// Doubling quotes turns it's into it''s, which SQL reads back as one quote inside the
		// literal; a null input gives null, which concatenation writes as the text null.
		if(valS == null){return null;}
		return valS.replace("'","''");
	 }
	 
	 /**
	  * Returns the lock code shared by a section and the section it is locked to, or "" when any
	  * part is missing, both sections already have different codes, or a lookup fails. Cache keys are school
	  * + six-digit prefix + "." + suffix, for example "005000123.4". The comma-bearing suffixes
	  * from the caller have their commas removed before the keys are built.
	  */
	 String getLockCode(String schnumS, String locknumS, String lockpostS, String lockedtonumS, String locktopostS)
	 {
	 	try
	 	{
	 		// An empty school, prefix, locked-to prefix or suffix returns "" at once, and the
	 		// caller then makes no update.
	 		if(schnumS == null){schnumS = "";}
	 		schnumS = schnumS.trim();
	 		if(schnumS.equals("")){return "";}
	 		
	 		if(locknumS == null){locknumS = "";}
	 		locknumS = locknumS.trim();
	 		if(locknumS.equals("")){return "";}
	 		
	 		if(lockedtonumS == null){lockedtonumS = "";}
	 		lockedtonumS = lockedtonumS.trim();
	 		if(lockedtonumS.equals("")){return "";}
			
	 		if(lockpostS == null){lockpostS = "";}
			lockpostS = lockpostS.trim();
			
			if(locktopostS == null){locktopostS = "";}
			locktopostS = locktopostS.trim();
			
			// Removing commas turns the caller's ",4" into "4", the suffix form used in the cache
			// keys.
			lockpostS = lockpostS.replaceAll(",","");
			if(lockpostS.equals("")){return "";}
			
			locktopostS = locktopostS.replaceAll(",","");
			if(locktopostS.equals("")){return "";}
			
			if(locksHM == null){locksHM = new HashMap();}
			// Both sections of this pair already hold a code from an earlier row. When it is the
			// same code it is returned so further grade rows share it; different codes give an
			// empty result, telling the caller to skip the update rather than overwrite them.
			if(locksHM.containsKey(schnumS+locknumS+"."+lockpostS) && locksHM.containsKey(schnumS+lockedtonumS+"."+locktopostS))
			{
				String sharedS = locksHM.get(schnumS+locknumS+"."+lockpostS).toString();
				if(sharedS.equals(locksHM.get(schnumS+lockedtonumS+"."+locktopostS).toString())){return sharedS;}
				return "";
			}
			
			String locallockS = "";
			String locktolockS = "";
			// When only one of the two sections has a code, the other section is given the same
			// code in the cache and that code is returned, so a section locked to one that already
			// has a code joins that code.
			if(locksHM.containsKey(schnumS+locknumS+"."+lockpostS))
			{
				locallockS = locksHM.get(schnumS+locknumS+"."+lockpostS).toString();
			}//end of if(locksHM.containsKey(schnumS+locknumS+"."+lockpostS))
			if(locksHM.containsKey(schnumS+lockedtonumS+"."+locktopostS))
			{
				locktolockS = locksHM.get(schnumS+lockedtonumS+"."+locktopostS).toString();
			}//end of if(locksHM.containsKey(schnumS+lockedtonumS+"."+locktopostS))
			if(locallockS == null){locallockS = "";}
			locallockS = locallockS.trim();
			if(locktolockS == null){locktolockS = "";}
			locktolockS = locktolockS.trim();
			if(locallockS.equals("") && !locktolockS.equals(""))
			{
				locksHM.put(schnumS+locknumS+"."+lockpostS,locktolockS);
				return locktolockS;
			}//end of if(locallockS.equals("") && !locktolockS.equals(""))
			if(!locallockS.equals("") && locktolockS.equals(""))
			{
				locksHM.put(schnumS+lockedtonumS+"."+locktopostS,locallockS);
				return locallockS;
			}//end of if(!locallockS.equals("") && locktolockS.equals(""))
			
			//now check to make sure that a lock code is available to use
			try
	 		{
	 			// Neither section has a code yet, so this reads the greatest existing code for
	 			// this school and year, then steps upward until no row holds the candidate code.
	 			String selS = "select distinct relocks from resource where reyear='"+curryrS
				+"' and reschool='"+sqlQuote(schnumS)+"' "
				+"and (relocks is not null and relocks <> '') "
				+"order by relocks desc";
	 			ResultSet lRS = dlink.executeQuery(selS,false);
	 			String lockcdS = "";
	 			if(lRS != null && lRS.first()) 
	 			{
	 				lockcdS = lRS.getString("relocks");
	 				if(lockcdS == null){lockcdS = "";}
	 				lockcdS = lockcdS.trim();
					
					// Codes are "A" followed by a number; dropping the first character leaves the
					// number, and if what remains is not numeric, parseInt throws and the catch
					// below returns "".
					lockcdS = lockcdS.substring(1);
					lockcdS = lockcdS.trim();
					int locknumI = Integer.parseInt(lockcdS);
					boolean numokBool = false;
					// The order above compares text, so "A9" ranks above "A12"; probing each next
					// number against the database keeps going past codes in use, for example from
					// 9 trying A10, A11 and A12 and stopping at the first that no row holds, or at
					// the 99999999 cap.
					do
					{
						locknumI++;
						lockcdS = "";
						lockcdS = lockcdS + "A" + String.valueOf(locknumI);
						selS = "select relocks from resource where reyear='"+curryrS
						+"' and reschool='"+sqlQuote(schnumS)+"' "
						+"and relocks='"+lockcdS+"'";
						ResultSet tRS = dlink.executeQuery(selS,false);
						if(tRS == null || !tRS.first()){numokBool = true;}
						tRS = null;
					}while(!numokBool && locknumI < 99999999);
	 			}//end of if(lRS != null && lRS.first())
	 			else
	 			{
					//no locks yet, start with number one
					lockcdS = "A1";
	 			}//end of else
	
	 			lRS = null;
	 			// Both keys are cached with the new code before the caller writes it, so later
	 			// rows for either section reuse it without another query.
	 			locksHM.put(schnumS+locknumS+"."+lockpostS,lockcdS);            						
	 			locksHM.put(schnumS+lockedtonumS+"."+locktopostS,lockcdS);            						
	 			return lockcdS;
					
	 		}
	 		catch(Exception crelock)
	 		{
	 			crelock.printStackTrace();
	 			return "";	
	 		}//end of catch
	 	}
	 	catch(Exception gethmlock)
	 	{
	 		gethmlock.printStackTrace();
	 		return "";
	 	}	
	 }
	 
	 void get_Connection()
	 {
		try
		{
			// Loads the PostgreSQL JDBC driver class; the connection itself comes from
			// pams.Master.getDRIVERCOConnection, and on any failure dlink stays null.
			Class.forName("org.postgresql.Driver");
			String sourceURL = "jdbc:postgresql://192.168.1.252/rmdistrict";
			Connection con = pams.Master.getDRIVERCOConnection();
			dlink = new PCLDataLink(con); 
			 
		}
		catch(ClassNotFoundException cnfe)
		{
			System.err.println(cnfe);
		}
		catch(Exception e)
		{
			String message = "SQL Error:  " + e;
		}//end of catch
	 }
	 
	 /**
	  * Sets the district and year fields to null.
	  */
	 void closeAll()
	 {
		try
		{
			System.out.println("in method 'closeAll()'");
			districtS = null;
			curryrS = null;
		}
		catch(Exception closeallcontrols)
		{
			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
		}			
	 }
}//end of class
