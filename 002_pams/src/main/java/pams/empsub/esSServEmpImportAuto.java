package pams.empsub;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.JTextArea;

import pams.Master;
import pams.misc.Fix2000;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;
import pams.sped.DBConnection;

public class esSServEmpImportAuto
{
	String employeeFileNameS = "";//file containing list of employees to import
	JTextArea textHolderTA = new JTextArea();
	empsDB empsdb = null;
	DBConnection myConnection;
	Connection con = null;
	Vector errorRowsV = new Vector (1,1);
	boolean printerBusy = false;
	Thread myThread;
	int numErrColsI = 7;
	String mySchoolnum, mySchoolname, myDistnum, myYear, myMonth, myDay;
	String genStaffIdS = "";
	//Vector to hold schools
	Vector sponSchoolsV;
	int numSponSchsI = 0;
	boolean debug = false;

	/**
	 * Runs the whole import from the constructor; if the connection cannot be opened, nothing is
	 * read.
	 */
	public esSServEmpImportAuto(String fileToOpenS, String mySchNum, String mySchName, String mySchDist )
	{
		try
		{
			if (fileToOpenS == null)
				fileToOpenS = "";
			fileToOpenS = fileToOpenS.trim();
			employeeFileNameS = fileToOpenS;

			if (mySchNum == null)
				mySchNum = "";
			mySchNum = mySchNum.trim();
			mySchoolnum = mySchNum;

			if (mySchName == null)
				mySchName = "";
			mySchName = mySchName.trim();
			mySchoolname = mySchName;

			if (mySchDist == null)
				mySchDist = "";
			mySchDist = mySchDist.trim();

//if was ok with schoolnum and schoolname, open connection, load what is needed
			try
			{
				myConnection = new DBConnection();
				con = myConnection.openDB();
			}
			catch(Exception conEx)
			{
				System.out.println("Exception is: "+conEx+" in 'constructor' of 'esSServEmpImportAuto'");
				return;//can't do anything
			}//end of connection catch

			createScreen();

			//hide the master screen
			Master master = new Master();

			myDistnum = mySchDist;
			if (myDistnum == null)
				myDistnum = "";
			myDistnum = myDistnum.trim();

			// Hides the main frame before the import runs on this thread.
			master.getMasterFrame().setVisible(false);

			okB_actionPerformed();
		}
		catch(Exception allEx)
		{
			System.out.println("Exception is: "+allEx+", in 'constructor' of 'esSServEmpImportAuto'");
		}//end of really big catch
	}

private void createScreen()
{
}

void okB_actionPerformed()
{
	boolean fileOpenedOkB = false;
	try
	{
		//open the file with employee data
		fileOpenedOkB = openFile();
	}
	catch(Exception openEx)
	{
		System.out.println("Exception is: "+openEx+", in 'okB_actionPerformed' of 'esSServEmpImportAuto' - can't open the teacher.txt file");
		return;
	}
	if (fileOpenedOkB)
	{
		//load the Teachers data into manager
		boolean teachLoadedOkB = LoadTeachers();
		if (teachLoadedOkB)
		{
			// The connection is closed only when no row was rejected; otherwise it stays open.
			if (errorRowsV.size() < 1)
			{
				try
				{
					con.close();
					// Opens a second connection only to close it straight away.
					myConnection.openDB().close();
				}
				catch(Exception closeEx)
				{}
			}//end of if no error rows
		}//end of if teachers loaded ok
	}//end of if file opened ok
}

private boolean openFile()
{
	try
	{
		//open the file
		File file;
		try
		{
			file = new File(employeeFileNameS);
		}
		catch(Exception fileEx)
		{
			System.out.println("Exception is: "+fileEx+", in 'openFile' of 'esSServEmpImportAuto' - can't open the import file: "+employeeFileNameS);
			return false;
		}

		// A file longer than Integer.MAX_VALUE chars would overflow this cast; the buffer is sized
		// in bytes, which is enough for single-byte encodings.
		int size = (int)file.length();
		int chars_read = 0;
		FileReader in;

		try
		{
			in = new FileReader(file);
		}
		catch(IOException createReaderEx)
		{
			System.out.println("Exception is: "+createReaderEx+", in 'openFile' of 'esSServEmpImportAuto' - can't read teacher file: "+employeeFileNameS);
			return false;
		}

		char data[];

		try
		{
			data = new char[size];
			// ready() can return false before the whole file is read, so only chars_read
			// characters are kept below.
			while(in.ready())
					chars_read += in.read(data, chars_read, size - chars_read);
		}
		catch(Exception readEx)
		{
			System.out.println("Exception is: "+readEx+", unable to read in the data from the text file - critical");
			return false;
		}

		try
		{
			in.close();
		}
		catch(Exception closeEx)
		{
			System.out.println("Exception is: "+closeEx+", unable to close the FileReader - not critical");
		}

		//if made it to here, was able to read in file - put all of it into the text holder
		textHolderTA.setText(new String(data, 0, chars_read));
		return true;
	}//end of big try
	catch(Exception e)
	{
		return false;
	}
}//end of open file method

boolean LoadTeachers()
{
	try
	{
		String helpTextS = textHolderTA.getText();
		if (helpTextS == null)
			helpTextS = "";
		int helpTextSizeI = helpTextS.length();
		boolean isDataInStringB = ((!helpTextS.equals("")) & (helpTextSizeI > 0));
		if (!isDataInStringB)
			return false;
		int nextIndex = 0, recNumI = 0;
		String wholeLineS = "";
		String wholeFieldS = "";
//create a big loop to build each line from the text file
		do
		{
			char nextChar = helpTextS.charAt(nextIndex);
			// The index check is always true inside the loop. A line is processed when a CR or LF
			// is reached, and any text after the final line break is processed after the loop;
			// CRLF pairs also pass an empty line that processTeacherLine skips.
			if ((nextChar != '\n') & (nextChar != '\r') & (nextIndex <= helpTextSizeI))
				wholeLineS = wholeLineS + nextChar;
			else//else have a line to work with
			{
//call a routine to parse out the line and add it to the empsub table
recNumI++;
System.out.println("about to process record number: (recNumI)  "+recNumI);
				processTeacherLine(wholeLineS, recNumI);
				wholeLineS = "";
			}//end of else process the line
		}while (++nextIndex < helpTextSizeI);
		if (!wholeLineS.equals(""))
			processTeacherLine(wholeLineS, ++recNumI);

//try to create a class to update classes
		new updateclasscodesRichlandAuto();

//try to insert a "NO SUB" record into the empsub file
		Statement nst = null;
		try
		{
			nst = con.createStatement();
		}
		catch(Exception nstEx)
		{
			System.out.println("Exception nstEx is: "+nstEx+" in 'LoadTeachers' of 'esSServEmpImportAuto'");
			System.out.println("Unable to create the statement 'nst', the 'NO SUB' record will NOT be created in employee file");
		}

//try to update Teachers class fields to '011'
		try
		{
			// After the import, any teacher in this district still in class "000" is moved to
			// class "011".
			String UpdateSQL = "update empsub set esempclass = '011' where";
			UpdateSQL = UpdateSQL + " (esempcode = 'T' and esempclass = '000')";
			UpdateSQL = UpdateSQL + " and esdistct = ?";
			//run the update on the DB
			try
			{
				PreparedStatement ups = con.prepareStatement(UpdateSQL);
				ups.setString(1, myDistnum);
				ups.executeUpdate();
				ups.close();
			}
			catch(Exception execEx)
			{
				System.out.println("Exception execEx1 is: "+execEx+" in 'LoadTeachers' of 'esSServEmpImportAuto'");
				System.out.println("Can not execute the query to update the teacher's classes.  Class update query was: "+UpdateSQL);
			}
		}//end of big catch when updating teacher's classes
		catch(Exception updateClassEx)
		{
			System.out.println("Exception updateClassEx is: "+updateClassEx+" -- unable to update the teachers with class of '011' where = '000'");
		}

			try
			{
				String UpdateSQL = "INSERT INTO empsub";
				UpdateSQL = UpdateSQL + " (eslname, esssn, esstaffid, esempcode, ";
				UpdateSQL = UpdateSQL + "esdistct, esethnic, essex) VALUES (";
				UpdateSQL = UpdateSQL + "'NO SUB', '000000000', '000000000', 'S', ";
				UpdateSQL = UpdateSQL + "?, '5', 'F')";
				//run the insert into the DB
				try
				{
					PreparedStatement ips = con.prepareStatement(UpdateSQL);
					ips.setString(1, myDistnum);
					ips.executeUpdate();
					ips.close();
				}
				catch(Exception execEx)
				{
					System.out.println("Exception execEx is: "+execEx+" in 'LoadTeachers' of 'esSServEmpImportAuto'");
					System.out.println("Can not execute the query.  NO SUB insert query was: "+UpdateSQL);
					// A failed NO SUB insert makes the whole load report failure, which skips
					// closing the connection in okB_actionPerformed.
					return false;
				}
			}//end of big catch when inserting a No Sub record
			catch(Exception nosubEx)
			{
				System.out.println("Exception nosubEx is: "+nosubEx+" -- unable to create the 'NO SUB' record!!!");
				//don't really care if can't insert this record
			}
	}//end of big catch for whole method
	catch(Exception allEx)
	{
		System.out.println("Exception is: "+allEx+", in 'LoadTeachers' of 'esSServEmpImportAuto'");
		return false;
	}
	return true;
}//end of load teachers method

boolean processTeacherLine(String lineOfTextS, int currRecNumI)
{
	try
	{
//first declare a big bunch of strings for each field in empsub
		String fullEmpNameS ="";
		String empLastNameS ="";
		String empFirstNameS ="";
		String ssnS = "";
		String dobS = "";
		String raceS = "";
		String sexS = "";
		String addrS = "";
		String cityS = "";
		String stateS = "";
		String zipS = "";
		String zip4S = "";
		String date1stEmplS = "";
		String date1stTermS = "";
		String firstReemplS = "";
		String secondTermS = "";
		String secondReemplS = "";
		String thirdTermS = "";
		String certHolderS = "";	//embedded string
		String permCertTypeS = "";
		String certNumS = "";
		String highestDegS = "";
		String bsbaS = "";
		String msmaS = "";
		String plus30S = "";
		String spedS = "";
		String phdeddS = "";
		String certArea1 = "", certArea2 = "", certArea3 = "", certArea4 = "";
		String certArea5 = "", certArea6 = "", certArea7 = "", certArea8 = "";
		String certArea9 = "", certArea10 = "";
		String positionS = "";
		String yrsExpS = "";
		String majorBaS = "", majorMaS = "", majorPlus30S = "", majorSpS = "", majorEddS = "";
		String yearBaS = "", yearMaS = "", yearPlus30S = "", yearSpS = "", yearEddS = "";
		String militaryS = "";
		String evalDateS = "";
		String empTypeS = "", educLevelS = "", retireCodeS = "";
		String deptEmplNumS = "", schoolNumS = "", tempSSNS = "", tempDateS = "";
		String distSchS = "", distS = "";
		String certnoS = "";
		String empclassS = "";
		String retEmpCodeS = "";
		String retempS = "";
		String tempCertTypeS = "";
		String tempCertNumS = "";
		String schoolDegObtainedS = "";
		String employeeCodeS = "";
		String pareaS = "";
		float hrsWeekF = 0;
		boolean dobValid = false, date1stEmplValid = false, date1stTermValid = false;
		boolean datefirstReemplValid = false, datesecondTermValid = false, datesecondReemplValid = false;
		boolean datethirdTermValid = false, dateevalDateValid = false;
		boolean hrsWeekNull = false;
		Date dobD = null;
		Date date1stEmplD = null;
		Date date1stTermD = null;
		Date date1stReemplD = null;
		Date datesecondTermD = null;
		Date datesecondReemplD = null;
		Date datethirdTermD = null;
		Date dateevalD = null;
		String tempCheckS = "";
		String npa = "", npx = "";

		String recordS = lineOfTextS;

		if (recordS == null)
			recordS = "";
		recordS = recordS.trim();

		String singleFieldS = "";
		int percentLocI = 0, lastPosI = 0;
		int textRecLenI = recordS.length();
		int fieldCounterI = 0;
		boolean isInEmpFileB = false;
		Vector singleRowV = new Vector (1,1);
		if (!recordS.equals(""))
		{
			percentLocI = recordS.indexOf("%", lastPosI);//get position of first occurrence

			//create a for loop to parse out the fields and insert them into the DB
			for(int nextIndex = 0; nextIndex < textRecLenI; nextIndex++)
			{
				char nextChar = recordS.charAt(nextIndex);
				// Double quotes, CR and LF are dropped from a field; a double quote does not end
				// the field because the branch below checks only for '%' or end of line.
				if ((nextChar != '"') & (nextChar != '%') & (nextChar != '\n') & (nextChar != '\r'))
				{//not at end of field yet
					tempCheckS = "";
					tempCheckS = tempCheckS + nextChar;
					//single quotes are left out of the field
					if (!tempCheckS.equals("'"))
						singleFieldS = singleFieldS + nextChar;
				}//end of if field wasn't ", %, \n, or \r
				if ((nextChar == '%') | (nextIndex == (textRecLenI - 1)))//have received a full command/field
				{
						int hyphenLocI = 0;
						switch(fieldCounterI)//field numbers start at zero
						{
							case 0:
								fullEmpNameS = singleFieldS;
								if (fullEmpNameS == null)
									fullEmpNameS = "";
								fullEmpNameS = fullEmpNameS.trim();
								//break apart the Name - Last, First
								int commaPosI = fullEmpNameS.indexOf(",", 0);
								// Splits "Last, First" at the first comma; with no comma, the
								// whole value becomes the last name.
								if (commaPosI > -1)
								{
									try
									{
										empLastNameS = fullEmpNameS.substring(0, commaPosI);
										if (empLastNameS == null)
											empLastNameS = "";
										empLastNameS = empLastNameS.trim();
										empFirstNameS = fullEmpNameS.substring((commaPosI + 1), fullEmpNameS.length());
										if (empFirstNameS == null)
											empFirstNameS = "";
										empFirstNameS = empFirstNameS.trim();
									}
									catch(Exception nameEx)
									{
										empLastNameS = "";
										empFirstNameS = "";
									}
								}
								else
								{
									empLastNameS = fullEmpNameS;
									empFirstNameS = "";
								}
							break;
							case 1:
								//current field is SSN
								ssnS = singleFieldS;
//see if there are dashes in the SS#
	if (ssnS.indexOf("-", 0) > -1)
	{
		String ssnFirstPartS = "";
		String ssnRestS = ssnS;
		String newSsnS = "";
		int newHyphenLocI = ssnS.indexOf("-", 0);
		boolean hyphenExistsB = true;
		do
		{
			if (newHyphenLocI > 0)
			{
				ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);//gets number up to first occurrence of hyphen
				ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());//starts right after next hyphen
			}
			else
			{
				ssnFirstPartS = "";
				ssnRestS = ssnRestS.substring(1, ssnRestS.length());//cuts off the hyphen at beginning of string
			}
			newHyphenLocI = ssnRestS.indexOf("-", 0);
			if (newHyphenLocI < 0)
				hyphenExistsB = false;
			newSsnS = newSsnS + ssnFirstPartS;
		}while(hyphenExistsB);
		if (!newSsnS.equals(""))
			ssnS = newSsnS + ssnRestS;
		else
			ssnS = ssnFirstPartS + ssnRestS;
	}//end of if there were dashes in the file
	if (ssnS == null)
		ssnS = "";
	ssnS = ssnS.trim();
							break;
							case 2:
//this is dob - the date is slashed, convertMyDate only parses slashed dates
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "Birth Date");
								if (tempDateS == null)
								{
									dobS = null;
									dobValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "Birth Date", true);
										// If getYrMthDay fails it blanks all three parts, so this
										// builds "--" and Date.valueOf throws, which marks the
										// date invalid.
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										dobD = Date.valueOf(tempDateS);
										dobValid = true;
									}
									catch(Exception dateEx)
									{
										dobS=null;
										dobValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									dobS = null;
									dobValid = false;
								}
							break;
							case 3:
								raceS = singleFieldS;//convert to 1,2,3,4,5
								if (raceS == null)
									raceS = "";
								raceS = raceS.trim();
								//if theres data in range, convert the letter to a number
								if (!raceS.equals(""))
								{
									if (raceS.equals("I"))
										raceS = "1";
									else if (raceS.equals("A"))
										raceS = "2";
									else if (raceS.equals("B"))
										raceS = "3";
									else if (raceS.equals("H"))
										raceS = "4";
									else if (raceS.equals("W"))
										raceS = "5";
								}//end of if valid range
							break;
							case 4:
								sexS = singleFieldS;
							break;
							case 5:
								addrS = singleFieldS;
							break;
							case 6:
								cityS = singleFieldS;
							break;
							case 7:
								stateS = singleFieldS;
							break;
							case 8:
								zipS = singleFieldS;
								zip4S = "";
								try
								{
									zipS = singleFieldS.substring(0, 5);
									// Expects "12345-6789": the five-digit zip, then four digits
									// after the separator at index 5. A bare five-digit zip throws
									// here, leaving zipS as the full field and zip4S blank.
									zip4S = singleFieldS.substring(6, 10);
								}
								catch(Exception zipEx)
								{
									//will just leave the full zip in the first field
								}//end of zip catch
							break;
							case 9:
								//this is date 1st empl
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Employeed Date");
								if (tempDateS == null)
								{
									date1stEmplS = null;
									date1stEmplValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "First Employeed Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										date1stEmplD = Date.valueOf(tempDateS);
										date1stEmplValid = true;
									}
									catch(Exception dateEx)
									{
										date1stEmplS=null;
										date1stEmplValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									date1stEmplS = null;
									date1stEmplValid = false;
								}
							break;
							case 10:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Terminated Date");
								if (tempDateS == null)
								{
									date1stTermS = null;
									date1stTermValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "First Terminated Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										date1stTermD = Date.valueOf(tempDateS);
										date1stTermValid = true;
									}
									catch(Exception dateEx)
									{
										date1stTermS=null;
										date1stTermValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									date1stTermS = null;
									date1stTermValid = false;
								}
							break;
							case 11:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "First Re-employment Date");
								if (tempDateS == null)
								{
									firstReemplS = null;
									datefirstReemplValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "First Re-employment Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										date1stReemplD = Date.valueOf(tempDateS);
										datefirstReemplValid = true;
									}
									catch(Exception dateEx)
									{
										firstReemplS=null;
										datefirstReemplValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									firstReemplS = null;
									datefirstReemplValid = false;
								}
							break;
							case 12:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Termination Date");
								if (tempDateS == null)
								{
									secondTermS = null;
									datesecondTermValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "Second Termination Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										datesecondTermD = Date.valueOf(tempDateS);
										datesecondTermValid = true;
									}
									catch(Exception dateEx)
									{
										secondTermS=null;
										datesecondTermValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									secondTermS = null;
									datesecondTermValid = false;
								}
							break;
							case 13:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "Second Re-employment Date");
								if (tempDateS == null)
								{
									secondReemplS = null;
									datesecondReemplValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "Second Re-employment Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										datesecondReemplD = Date.valueOf(tempDateS);
										datesecondReemplValid = true;
									}
									catch(Exception dateEx)
									{
										secondReemplS=null;
										datesecondReemplValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									secondReemplS = null;
									datesecondReemplValid = false;
								}
							break;
							case 14:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "Third Termination Date");
								if (tempDateS == null)
								{
									thirdTermS = null;
									datethirdTermValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "Third Termination Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										datethirdTermD = Date.valueOf(tempDateS);
										datethirdTermValid = true;
									}
									catch(Exception dateEx)
									{
										thirdTermS=null;
										datethirdTermValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									thirdTermS = null;
									datethirdTermValid = false;
								}
							break;
							case 15:
//permanent certificate - type and number separated by a hyphen
								certHolderS = singleFieldS;
								hyphenLocI = certHolderS.indexOf("-", 0);
								try
								{
									if (hyphenLocI > -1)
									{
										permCertTypeS = certHolderS.substring(0, hyphenLocI);
										certNumS = certHolderS.substring((hyphenLocI + 1), certHolderS.length());
									}
									else
									{
										permCertTypeS = "";
										certNumS = "";
									}
								}
								catch(Exception holdEx)
								{
									permCertTypeS = "";
									certNumS = "";
								}
							break;
							case 16:
//temporary certificate - type and number separated by a hyphen
								certHolderS = singleFieldS;
								hyphenLocI = certHolderS.indexOf("-", 0);
								try
								{
									if (hyphenLocI > -1)
									{
										tempCertTypeS = certHolderS.substring(0, hyphenLocI);
										tempCertNumS = certHolderS.substring((hyphenLocI + 1), certHolderS.length());
									}
									else
									{
										tempCertTypeS = "";
										tempCertNumS = "";
									}
								}
								catch(Exception holdEx)
								{
									tempCertTypeS = "";
									tempCertNumS = "";
								}
							break;
							case 17:
								highestDegS = singleFieldS;
							break;
							case 18:
								bsbaS = singleFieldS;
							break;
							case 19:
								msmaS = singleFieldS;
							break;
							case 20:
								plus30S = singleFieldS;
							break;
							case 21:
								spedS = singleFieldS;
							break;
							case 22:
								phdeddS = singleFieldS;
							break;
							case 23:
								certArea1 = singleFieldS;
							break;
							case 24:
								certArea2 = singleFieldS;
							break;
							case 25:
								certArea3 = singleFieldS;
							break;
							case 26:
								certArea4 = singleFieldS;
							break;
							case 27:
								certArea5 = singleFieldS;
							break;
							case 28:
								certArea6 = singleFieldS;
							break;
							case 29:
								certArea7 = singleFieldS;
							break;
							case 30:
								certArea8 = singleFieldS;
							break;
							case 31:
								certArea9 = singleFieldS;
							break;
							case 32:
								certArea10 = singleFieldS;
							break;
							case 33:
								positionS = singleFieldS;
							break;
							case 34:
								yrsExpS = singleFieldS;
								if (yrsExpS == null)
									yrsExpS = "";
								yrsExpS = yrsExpS.trim();
								if (yrsExpS.equals(""))
									yrsExpS = "0";
							break;
							case 35:
schoolDegObtainedS = singleFieldS;
							break;
							case 36:
								majorBaS = singleFieldS;
							break;
							case 37:
								majorMaS = singleFieldS;
							break;
							case 38:
								majorPlus30S = singleFieldS;
							break;
							case 39:
								majorSpS = singleFieldS;
							break;
							case 40:
								majorEddS = singleFieldS;
							break;
							case 41:
								yearBaS = singleFieldS;
								if (!yearBaS.equals(""))
								{
									try
									{
										// A blank year stays blank, and one that Fix2000 rejects
										// becomes blank.
										yearBaS = Fix2000.centuryReturn(yearBaS, 3);
									}
									catch(Exception yearEx)
									{
										yearBaS = "";
									}
								}
							break;
							case 42:
								yearMaS = singleFieldS;
								if (!yearMaS.equals(""))
								{
									try
									{
										yearMaS = Fix2000.centuryReturn(yearMaS, 3);
									}
									catch(Exception yearEx)
									{
										yearMaS = "";
									}
								}
							break;
							case 43:
								yearPlus30S = singleFieldS;
								if (!yearPlus30S.equals(""))
								{
									try
									{
										yearPlus30S = Fix2000.centuryReturn(yearPlus30S, 3);
									}
									catch(Exception yearEx)
									{
										yearPlus30S = "";
									}
								}
							break;
							case 44:
								yearSpS = singleFieldS;
								if (!yearSpS.equals(""))
								{
									try
									{
										yearSpS = Fix2000.centuryReturn(yearSpS, 3);
									}
									catch(Exception yearEx)
									{
										yearSpS = "";
									}
								}
							break;
							case 45:
								yearEddS = singleFieldS;
								if (!yearEddS.equals(""))
								{
									try
									{
										yearEddS = Fix2000.centuryReturn(yearEddS, 3);
									}
									catch(Exception yearEx)
									{
										yearEddS = "";
									}
								}
							break;
							case 46:
								militaryS = singleFieldS;
							break;
							case 47:
								tempDateS = convertMyDate(singleFieldS, currRecNumI, "Evalution Date");
								if (tempDateS == null)
								{
									evalDateS = null;
									dateevalDateValid = false;
									break;
								}
								if (!tempDateS.equals(""))
								{
									try
									{
										getYrMthDay(tempDateS, currRecNumI, "Evalution Date", false);
										tempDateS = myYear + "-" + myMonth + "-" + myDay;
										dateevalD = Date.valueOf(tempDateS);
										dateevalDateValid = true;
									}
									catch(Exception dateEx)
									{
										evalDateS=null;
										dateevalDateValid = false;
									}//end of date catch
								}//end of if valid date
								else
								{
									evalDateS = null;
									dateevalDateValid = false;
								}
							break;
							case 48:
								//put all phone numbers in mphone field - reuse npa npx vars
								try
								{
									if (singleFieldS == null)
										singleFieldS = "";
									singleFieldS = singleFieldS.trim();
									int phoneHyphenLocI = singleFieldS.indexOf("-", 0);
									pareaS = "";
									npa = "";
									npx = "";
									if (phoneHyphenLocI > -1)
									{
										//check first that if 11 characters, it includes an area code
										if (singleFieldS.length() == 11)
										{
											pareaS = singleFieldS.substring(0, phoneHyphenLocI);
											npa = singleFieldS.substring((phoneHyphenLocI + 1), singleFieldS.length());
										}
										else if (singleFieldS.length() == 8)
										{
											npa = singleFieldS.substring(0, phoneHyphenLocI);
											npx = singleFieldS.substring((phoneHyphenLocI + 1), singleFieldS.length());
										}
										else
										{
											npa = singleFieldS.substring(0, phoneHyphenLocI);
											npx = singleFieldS.substring((phoneHyphenLocI + 1), singleFieldS.length());
										}
									}
									else
									{
										npa = singleFieldS;
									}
								}
								catch(Exception phoneEx)
								{
									npa = "";
									npx = "";
									pareaS = "";
								}
							break;
							case 49:
								empTypeS = singleFieldS;
							break;
							case 50:
								int len = 0;
								hrsWeekF = 0;
								try
								{
									if (singleFieldS != null)
										singleFieldS = singleFieldS.trim();
									len = singleFieldS.length();
// put a decimal point before the last 2 digits if string is long enough
									if (len > 2)
										singleFieldS = singleFieldS.substring(0, len - 2) + "." + singleFieldS.substring(len - 2);
									// A blank field stores NULL, while a field that cannot be
									// parsed stores 0.
									if (!(singleFieldS.trim()).equals(""))
									{
										if (singleFieldS != null)
										{
											Float tempFloat;
											try
											{
												//allow number to be added to DB
												hrsWeekNull = false;
												tempFloat = new Float(singleFieldS);
													hrsWeekF = tempFloat.floatValue();
											}
											catch(Exception floatEx)
											{
												//set number to zero
												hrsWeekNull = false;
												tempFloat = new Float("0");
												hrsWeekF = tempFloat.floatValue();
											}
										}//end of if the field didn't evaluate to null
									}//end of if field not blank
									else
									{
											//current number must be blank
											hrsWeekNull = true;
									}
								}
								catch(Exception hrsWeekEx)
								{
System.out.println("Exception hrsWeekEx is: "+hrsWeekEx);
									hrsWeekNull = false;
									Float tempFloat = new Float("0");
									hrsWeekF = tempFloat.floatValue();
								}
							break;
							case 51:
								try
								{
									educLevelS = singleFieldS;
									if (educLevelS == null)
										educLevelS = "";
									educLevelS = educLevelS.trim();
//convert to the numeric education level codes
									if (educLevelS.equals("LHS"))
										educLevelS = "01";
									else if (educLevelS.equals("HS"))
										educLevelS = "02";
									else if (educLevelS.equals("TC"))
										educLevelS = "03";
									else if (educLevelS.equals("1C"))
										educLevelS = "04";
									else if (educLevelS.equals("2C"))
										educLevelS = "05";
									else if (educLevelS.equals("3C"))
										educLevelS = "07";
									else if (educLevelS.equals("AD"))
										educLevelS = "06";
									else if (educLevelS.equals("B"))
										educLevelS = "08";
									else if (educLevelS.equals("M"))
										educLevelS = "09";
									else if (educLevelS.equals("M+30"))
										educLevelS = "10";
									else if (educLevelS.equals("SPEC"))
										educLevelS = "11";
									else if (educLevelS.equals("EDD") || educLevelS.equals("PHD"))
										educLevelS = "12";
									else
									{//pad to two characters
										// Codes not in the table are left-padded to two digits, so
										// "7" becomes "07".
										if (educLevelS.length() < 2)
										{
											do
											{
												educLevelS = "0" + educLevelS;
											}while (educLevelS.length() < 2);
										}
									}
								}
								catch(Exception educEx)
								{
									educLevelS = "";
								}
							break;
							case 52:
								retireCodeS = singleFieldS;
							break;
							case 53:
								deptEmplNumS = singleFieldS;
								if (deptEmplNumS == null)
									deptEmplNumS = "";
								deptEmplNumS = deptEmplNumS.trim();
								if (deptEmplNumS.equals(""))
									deptEmplNumS = ssnS;
							break;
							case 54:
								try
								{
									distSchS = singleFieldS;
									int distSchLenI = distSchS.length();
									// Only a six-character value is split, as three-digit district
									// plus three-digit school. For any other length the district
									// falls back to myDistnum and the school is left blank.
									if (distSchLenI == 6)
									{
										distS = distSchS.substring(0, 3);
										schoolNumS = distSchS.substring(3, distSchLenI);
									}
									else
									{
										distS = myDistnum;
										schoolNumS = "";
									}
								}
								catch(Exception schEx)
								{
									// On failure this sets distSchS, not distS; distS stays blank
									// and is filled from myDistnum before the insert.
									distSchS = myDistnum;
									schoolNumS = "";
								}
							break;
							case 55:
//numeric
								empclassS = singleFieldS;
								if (empclassS == null)
									empclassS = "000";
								empclassS = empclassS.trim();
								// Left-pads with zeros to three characters, so "11" becomes "011";
								// longer values are kept as they are.
								if (empclassS.length() < 3)
								{
									do
									{
										empclassS = "0" + empclassS;
									}while (empclassS.length() < 3);
								}
							break;
							case 56:
//alpha
								employeeCodeS = singleFieldS;
								try
								{
									// Only the first character is kept, and an empty field throws
									// and leaves the code blank.
									String singleCodeS = employeeCodeS.substring(0,1);
									if (singleCodeS == null)
										singleCodeS = "";
									singleCodeS = singleCodeS.trim();
									employeeCodeS = singleCodeS;
									employeeCodeS = employeeCodeS.trim();
//any code other than T, S or D becomes O (other)
									if (!employeeCodeS.equals("T") && !employeeCodeS.equals("S") &&
											!employeeCodeS.equals("D"))
									{
										employeeCodeS = "O";
									}
								}
								catch(Exception convEx)
								{
									employeeCodeS = "";
								}
								if (employeeCodeS == null)
									employeeCodeS = "";
								employeeCodeS = employeeCodeS.trim();
							break;
							default:
								System.out.println("The import file has an incorrect number of fields");
							break;
						}//end of switch

						singleFieldS = "";//reset field
						//make sure all fields are cleared out with fieldcounter
						if ((++fieldCounterI) > 56)//had a 0 start
						{
							if (distS.equals(""))
								distS = myDistnum;
							//create a statement to to write new employees to DB
							Statement nst = null;
							try
							{
								nst = con.createStatement();
							}
							catch(Exception nstEx)
							{
								System.out.println("Exception is: "+nstEx+" in 'processLine' of 'esSServEmpImportAuto'");
								System.out.println("Unable to create the statement 'nst', current record will not be imported");
								return false;
							}
//check whether the ssn or staffid already exists
//currently finds possible problems, but won't fix them automagically
						ResultSet existRS = null;
						String existSQL = "select esstaffid, esssn, eslname, esfname ";
						existSQL = existSQL + "from empsub where esssn = ? ";
						existSQL = existSQL + "OR esstaffid = ?";
						String existLnameS = "last unknown";
						String existFnameS = "first unknown";
						String existSsnS = "ssn unknown";
						String existStaffidS = "id unknown";
						String errStrS = "";
						try
						{
							PreparedStatement existPS = con.prepareStatement(existSQL);
							existPS.setString(1, ssnS);
							existPS.setString(2, deptEmplNumS);
							existRS = existPS.executeQuery();
							// next() moves to the first row and works on a forward-only result set.
							if (existRS.next())
							{
								do
								{//there's one or more people with current ssn or staffid
									try
									{
										existLnameS = existRS.getString("eslname");
										if (existLnameS == null)
											existLnameS = "";
										existLnameS = existLnameS.trim();
										existFnameS = existRS.getString("esfname");
										if (existFnameS == null)
											existFnameS = "";
										existFnameS = existFnameS.trim();
										existSsnS = existRS.getString("esssn");
										if (existSsnS == null)
											existSsnS = "";
										existSsnS = existSsnS.trim();
										existStaffidS = existRS.getString("esstaffid");
										if (existStaffidS == null)
											existStaffidS = "";
										existStaffidS = existStaffidS.trim();
									}
									catch(Exception nameEx)
									{}
									singleRowV = new Vector(1,1);
									singleRowV.addElement(ssnS);
									singleRowV.addElement(deptEmplNumS);
									String fullNameS = empLastNameS+" "+empFirstNameS;
									if (fullNameS == null)
										fullNameS = "";
									fullNameS = fullNameS.trim();
									if (fullNameS.length() > 25)
										fullNameS = fullNameS.substring(0, 25);
									singleRowV.addElement(fullNameS);
									singleRowV.addElement(existSsnS);
									singleRowV.addElement(existStaffidS);
									fullNameS = existLnameS+" "+existFnameS;
									if (fullNameS == null)
										fullNameS = "";
									fullNameS = fullNameS.trim();
									if (fullNameS.length() > 25)
										fullNameS = fullNameS.substring(0, 25);
									singleRowV.addElement(fullNameS);
									// Error code "1" means the SSN matched, "2" means the staff id
									// matched, and "1,2" means both did; errStrS is not reset
									// between rows, so a later row can inherit an earlier code.
									if (existSsnS.equals(ssnS))
										errStrS = "1";
									if (existStaffidS.equals(deptEmplNumS))
									{
										if (errStrS.trim().equals(""))
											errStrS = errStrS+"2";
										else
											errStrS = errStrS+",2";
									}
									singleRowV.addElement(errStrS);
									errorRowsV.addElement(singleRowV);
								}while(existRS.next());
								//kick out if a record with current ssn already existed
								return false;
							}//end of if there's another record
						}//end of big try catch
						catch(Exception compEx)
						{
System.out.println("Exception compEx is: "+compEx);
System.out.println("Unable to validate that current records SSN does NOT already exist - not going to write to file");
							singleRowV = new Vector(1,1);
							singleRowV.addElement(ssnS);
							String fullNameS = empLastNameS+" "+empFirstNameS;
							if (fullNameS == null)
								fullNameS = "";
							fullNameS = fullNameS.trim();
							if (fullNameS.length() > 25)
								fullNameS = fullNameS.substring(0, 25);
							singleRowV.addElement(fullNameS);
							singleRowV.addElement(existSsnS);
							fullNameS = existLnameS+" "+existFnameS;
							if (fullNameS == null)
								fullNameS = "";
							fullNameS = fullNameS.trim();
							if (fullNameS.length() > 25)
								fullNameS = fullNameS.substring(0, 25);
							singleRowV.addElement(fullNameS);
							// This error row has five columns instead of the seven written for a
							// duplicate, and code "3" means the duplicate check itself failed.
							singleRowV.addElement("3");
							//kick out since it couldn't be checked whether the record already exists
							errorRowsV.addElement(singleRowV);
							return false;
						}//end of catch
//make a sql value out of all the needed data
	String UpdateSQL = "INSERT INTO empsub";

	UpdateSQL = UpdateSQL + " (esssn, esstaffid, esethnic, ";
	UpdateSQL = UpdateSQL + "essex, esmaddress1, esmcity, esmstate,";
	UpdateSQL = UpdateSQL + " esmzip, esmzip4, esdegree1, esdegree2,";
	UpdateSQL = UpdateSQL + " esdegree3, esdegree4, esdegree5,";
	UpdateSQL = UpdateSQL + " escertcourse1, escertcourse2, escertcourse3,";
	UpdateSQL = UpdateSQL + " escertcourse4, escertcourse5, escertcourse6,";
	UpdateSQL = UpdateSQL + " escertcourse7, escertcourse8, escertcourse9,";
	UpdateSQL = UpdateSQL + " escertcourse10, ";
	UpdateSQL = UpdateSQL + " esjobtitle, estotaledexp, esdegreemajor1,";
	UpdateSQL = UpdateSQL + " esdegreemajor2, esdegreemajor3, esdegreemajor4,";
	UpdateSQL = UpdateSQL + " esdegreemajor5,";
	UpdateSQL = UpdateSQL + " esdegreeyear1, esdegreeyear2, esdegreeyear3,";
	UpdateSQL = UpdateSQL + " esdegreeyear4, esdegreeyear5,";
	UpdateSQL = UpdateSQL + " esmareacode, esmphone, eslname, esfname,";
	UpdateSQL = UpdateSQL + " esempstatus, esedlevel, esleavereason1,";
	UpdateSQL = UpdateSQL + " esschool, esdistct, escredtype, escertno, ";
	UpdateSQL = UpdateSQL + " eswkhrs, esretempcode, esretirereturn, ";
	UpdateSQL = UpdateSQL + " esempclass, esempcode, esmilstat, esdob, ";
	UpdateSQL = UpdateSQL + " esempstartdate1, esempenddate1, esempstartdate2, ";
	UpdateSQL = UpdateSQL + " esempenddate2,esempstartdate3, esempenddate3, ";
	UpdateSQL = UpdateSQL + " esevaldate";
	UpdateSQL = UpdateSQL + " ) VALUES (";
	// Builds 60 "?," plus a final "?" for 61 placeholders, matching the 61 columns listed above;
	// adding or removing a column means changing this bound and the bind order below together.
	for (int paramNumI = 1; paramNumI < 61; paramNumI++)
		UpdateSQL = UpdateSQL + "?,";
	UpdateSQL = UpdateSQL + "?)";
//run the query, then exit the for loop
						try
						{
							PreparedStatement ips = con.prepareStatement(UpdateSQL);
							// Bind order must follow the column list exactly: these 47 strings
							// fill parameters 1 to 47, then hours per week is 48, the five code
							// fields are 49 to 53, and the eight dates are 54 to 61.
							String[] textValuesS = {ssnS, deptEmplNumS, raceS, sexS, addrS,
								cityS, stateS, zipS, zip4S, bsbaS, msmaS, plus30S, spedS, phdeddS,
								certArea1, certArea2, certArea3, certArea4, certArea5,
								certArea6, certArea7, certArea8, certArea9, certArea10, positionS,
								yrsExpS, majorBaS, majorMaS, majorPlus30S, majorSpS, majorEddS,
								yearBaS, yearMaS, yearPlus30S, yearSpS, yearEddS,
								pareaS, npa+npx, empLastNameS, empFirstNameS,
								empTypeS, educLevelS, retireCodeS,
								schoolNumS, distS, permCertTypeS, certNumS};
							int paramI = 1;
							for (int valI = 0; valI < textValuesS.length; valI++)
								ips.setString(paramI++, textValuesS[valI]);
							if (hrsWeekNull == false)
								ips.setFloat(paramI++, hrsWeekF);
							else
								ips.setNull(paramI++, Types.FLOAT);
							ips.setString(paramI++, retEmpCodeS);
							ips.setString(paramI++, retempS);
							ips.setString(paramI++, empclassS);
							ips.setString(paramI++, employeeCodeS);
							ips.setString(paramI++, militaryS);
							setDateParam(ips, paramI++, dobValid, dobD);
							setDateParam(ips, paramI++, date1stEmplValid, date1stEmplD);
							setDateParam(ips, paramI++, date1stTermValid, date1stTermD);
							setDateParam(ips, paramI++, datefirstReemplValid, date1stReemplD);
							setDateParam(ips, paramI++, datesecondTermValid, datesecondTermD);
							setDateParam(ips, paramI++, datesecondReemplValid, datesecondReemplD);
							setDateParam(ips, paramI++, datethirdTermValid, datethirdTermD);
							setDateParam(ips, paramI++, dateevalDateValid, dateevalD);
							//run the insert into the DB
							ips.executeUpdate();
							ips.close();
							// Setting the loop index to the record length ends the character loop,
							// so nothing after the 57th field is parsed once the row has been
							// inserted.
							nextIndex = textRecLenI;//exit from the for loop since record has been inserted
						}
						catch(Exception execEx)
						{
							System.out.println("Exception is: "+execEx+" in 'processTeacherLine' of 'esSServEmpImportAuto'");
							System.out.println("Unable to process the query to update the file. Current record will not be loaded");
							System.out.println("Update query was: "+UpdateSQL);
							return false;
						}
					}//end of if switched all fields
				}//end of if at end of field
			}//end of for loop to read line
		}//end of if there was data on current line
	}//end of big catch for whole try
	catch(Exception procEx)
	{
		System.out.println("Exception is: "+procEx+" in 'processTeacherLine' of 'esSServEmpImportAuto'");
		return false;
	}
	return true;
}//end of process teacher line

	private void setDateParam(PreparedStatement ps, int indexI, boolean validB, Date dateD) throws SQLException
	{
		// The date goes in as its yyyy-mm-dd text, and invalid or missing dates become SQL NULL.
		if (validB && dateD != null)
			ps.setString(indexI, dateD.toString());
		else
			ps.setNull(indexI, Types.DATE);
	}

//method to see if connection is null
	private boolean haveConnection(Connection c)
	{
		if (c == null)
			return false;
		return true;
	}//end of haveConnection method

	/**
	 * Returns null when the field has no slash or parsing fails; callers treat null and "" alike
	 * as no date.
	 */
	String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS)
	{
		//if current date field has slashes, then parse it
		String returnDateS = null;
		try
		{
			// A null field throws here, and the outer catch turns that into a null return.
			if (dateFieldS.indexOf("/") > -1)
			{
				try
				{
					returnDateS = MiscFunctions.parseDate(dateFieldS, 8, "/");
				}
				catch(Exception dateEx1)
				{
System.out.println("Exception dateEx1 is: "+dateEx1);
					System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'esSServEmpImportAuto'");
					System.out.println("Record number: "+myRecNumI+" in import file has incorrect date format: "+dateFieldS);
					System.out.println("for date field named: "+dateNameS);
				}//end of date parsing catch
			}
		}
		catch(Exception dateEx)
		{}
		return returnDateS;
	}//end of method to convert date if has slashes

	void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB)
	{
		myYear = "";
		myMonth = "";
		myDay = "";
		//first, parse out the year, month, day
		try
		{
			// Expects a 'dd?yy?mm...' layout from MiscFunctions.parseDate: day at 0 to 2,
			// two-digit year at 3 to 5, month from 6 to the end. For example, "15/87/03" gives
			// year "87", month "03" and day "15".
			myYear = myDateS.substring(3, 5);
			if (birthDateB)
			{//very young people born in 2000's for Birth Days
				// Birth dates use a different century mode (2) from other dates (3), which lets a
				// birth year in the 2000s resolve; the exact rule lives in Fix2000.
				myYear = Fix2000.centuryReturn(myYear, 2);
			}
			else//is some other type of date
				myYear = Fix2000.centuryReturn(myYear, 3);
			myMonth = myDateS.substring(6, myDateS.length());
			myDay = myDateS.substring(0, 2);
		}//end of big catch
		catch(Exception getDateInfoEx)
		{
			System.out.println("Exception getDateInfoEx is: "+getDateInfoEx+" in 'getYrMthDay' of 'esSServEmpImportAuto'");
			System.out.println("Unable to extract the year, month, day out of date");
			System.out.println("field: "+dateNameS+" for record number: "+myRecNumI);
			System.out.println("No date will be stored");
			myYear = "";
			myMonth = "";
			myDay = "";
		}
	}//end of getYrMthDay method

	void generateStaffId()
	{
		//use a global generated id number, increment it, then return it for insert into DB
		int newIdI = 0;
		String newIdS = "";
		try
		{
			// Adds 4 to the last generated id and left-pads it to at least four digits, so "0012"
			// becomes "0016".
			newIdI = Functions.atoi(genStaffIdS);
			newIdI = newIdI + 4;
			newIdS = newIdS + newIdI;
//add up to 4 characters in length
			boolean lessThan4B = true;
			do
			{
				if (newIdS.length() < 4)
					newIdS = "0" + newIdS;
				else
					lessThan4B = false;
			}while(lessThan4B);
			genStaffIdS = newIdS;
		}
		catch(Exception idAllEx)
		{
			System.out.println("Exception idAllEx is: "+idAllEx+" in 'generateStaffid'");
			System.out.println("Unable to generate a staffid for current record");
			System.out.println("Will be on error list since last id generated will be used");
		}
	}//end of generate staff Id method

}//end of class
