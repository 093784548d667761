package pams.sched;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JWindow;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.uGabProgress;

/**
 * Frame that reads feeder student records from a text export and turns each one into a display row
 * and an INSERT statement for the delivery school's table.
 */
public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{
	boolean recChanged = false;
	int DeliverCount=0;
	LineNumberReader inStream = null;
	Vector mystuseltblHeadersV = new Vector(1,1);
	private boolean showConfirm = true;
	String errorText = "";
	String openFile = "";
	boolean trueStop = false;
	String TrueReceipt = "";
	uGabProgress pBar;
	JWindow progressFrame = null;
	MyFileReader FileReader = new MyFileReader();
	int ProcessCount=0;
	PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
	String addedString = "";
	boolean TableFound = false;
	String[] SavedColumnNames = new String[5];
	String CurrentYear = "";
	String CurrentSchool = "";
	int TrueErrorCount = 0;
	String Table = "stu0001";
	Vector stuInfoV = new Vector();
	Vector insertV = new Vector();

/**
 * Parses the export file for the current school and year. Each complete record adds a row to
 * stuInfoV and its SQL to insertV. Errors are printed and do not propagate to the caller.
 */
private void sendResults()
{
	try
	{
		String ToSchoolS = "";
		String schoolFileS = "";
		Object temp = ExportFromSchoolC.getSelectedItem();
		if (temp != null)
		{
		  schoolFileS = temp.toString();
		  if(schoolFileS == null){schoolFileS = "";};
		  schoolFileS=schoolFileS.trim();
		  // Only the text before the first space of the selected item is kept. For example, "0123
		  // North" becomes "0123".
		  int indexSpace = schoolFileS.indexOf(' ', 0);
		  if (indexSpace > -1)
		  {
			schoolFileS = schoolFileS.substring(0,indexSpace);}
		  }

		// The input file name is built from CurrentSchool and CurrentYear, so both must be set
		// before this runs.
		String FileName = "txt/stu"+CurrentSchool+CurrentYear+"KAT.txt";
		try
		{
			FileReader inFile = new FileReader(new File(FileName));
			inStream = new LineNumberReader(inFile);
			CreateColumnNames();
			// Skipped records are reported in this file name, through the error text gathered
			// below.
			openFile = "stu"+CurrentSchool+CurrentYear+"err2.txt";
			errorText = "";
			String SchoolNum = "";
			String GradeS = "";
			String GradeToS = "";

			ToSchoolS = "XYZ";
			if(ToSchoolS == null){ToSchoolS = "";};
			ToSchoolS=ToSchoolS.trim();
			if(ToSchoolS.equals(""))
			{
				TableFound = false;
				JOptionPane.showMessageDialog(this, "Please Select a School to Send To", "Delivery Error", 1);
				return;
			}
			else
			{TableFound = true;
				// The last three characters of the target are taken as the school number. A target
				// shorter than three characters throws here, and the outer catch only prints it.
				SchoolNum = ToSchoolS.substring(ToSchoolS.length()-3, ToSchoolS.length()).trim();}
			errorText += "   Duplicate Student Records Found While Delivering Feeder Students*";  showConfirm = false;
			showConfirm = true;
			// The blank row has one empty slot per table header, so the setElementAt calls below
			// can address any header column.
			Vector stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");}
			if (TableFound==true)
			{
				if (TrueReceipt.length() > 1){recChanged = true;}
				getConnection(SchoolNum);
			}

			// pBar is created by showProgress(), so this call must stay before setValue.
			showProgress();
			pBar.setValue(0);
			if (TableFound==false){
				JOptionPane.showMessageDialog(this, "Delivery School Does Not Have a Student Master. ", "Delivery Error", 0);
			}
			else
			{
				int colcntrI=0; int maxnumcolsI = SavedColumnNames.length;
				String insertField = "";  int col = 1; int LastCol = 1; String InsertS = "";
				String FirstInsert = "";
				boolean error = false;
				trueStop = false; DeliverCount=0; int pcount=0;
				String formattedText = ""; String insertValue = "";
				// Lines shorter than two characters are skipped, so parsing starts on a line with
				// content.
				while(formattedText.length()<2) {
					formattedText=inStream.readLine();
				}
				int end = formattedText.length();
				int truecol = 0;
				// Fields are separated by '|' and each record ends with '*'
				for (int i=0; i<end; i++) {
					// On reaching the last character of a line, the next non-trivial line is
					// loaded and i is reset to 0. The character at index 0 of the new line is then
					// read in this same pass. The last character of every line is never read as
					// data, so a separator, terminator or value character placed there is lost.
					if (i>=end-1) {
						try{formattedText=inStream.readLine();
							if(formattedText == null){formattedText = "";};
							while(formattedText.length()<2) {
								formattedText=inStream.readLine();
							}
						}
						catch(Exception recinstex)
						{formattedText="*";}
						end = formattedText.length(); i =0;
					}
					addedString = formattedText.substring(i,i+1);
					// A '|' ends the current field. Raising col triggers the flush at the
					// col>LastCol check in this same pass.
					if (addedString.equals("|")) {insertValue = "";col++;}
					else
					{
						// A '*' ends a record only once col has reached SavedColumnNames.length.
						// An earlier '*' is handled like any other character and goes through
						// isValid.
						if (addedString.equals("*") && col >= maxnumcolsI) {

							// Percent done is pcount*100/ProcessCount. For example, 3 of 12
							// records gives 25. A ProcessCount of zero throws, and the inner catch
							// ends parsing.
							pBar.setValue(pcount*100/ProcessCount);
							pcount++;
							col=1;insertValue = "";truecol= 0;
							insertField = "";
							insertValue = "";
							InsertS=InsertS.trim();
							InsertS += ")";
							FirstInsert=FirstInsert.trim();
							// LastCol is set to 0, not 1, so that col=1 still counts as a new
							// column for the next record.
							col = 1; LastCol = 0; colcntrI = 0;
							// Only records without an error are queued. The display row and the
							// INSERT are added together so the two vectors stay index-aligned.
							if(error == false)
							{
								{stuInfoV.addElement(stuColsV);
								insertV.addElement(FirstInsert+InsertS);
								DeliverCount++;
								TrueErrorCount++;}
							}
							else {error=false;
							errorText += "SKIPPED DELIVERY DUE TO DUPLICATE STUDENT IDENTIFICATION NUMBERS:      "+InsertS+"*";
							}
							FirstInsert=""; InsertS = "";
							// Parsing jumps past this '*'. The loop's i++ then skips one more
							// character, so nothing may directly follow the terminator on the same
							// line.
							i = formattedText.indexOf('*',i)+1;
							insertField = "";
						}
						else {if(isValid(addedString)){insertValue=addedString;
						} else {insertValue = "";}}
						insertField +=insertValue;
					}
					// Runs once per new column. It flushes the field that the '|' just closed, and
					// it reads that field's name at index col-2.
					if (col>LastCol) {
						LastCol = col; truecol++;
						try { insertField =insertField.trim();
						}
						catch (NullPointerException npe){}
						// This holds only for the first field (col of 2). That field fills the
						// display row but never enters the INSERT.
						if (col-1<2) {
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									// A recnum field starts a new display row: SEL is checked, AP
									// SEL is unchecked and TO SCH is blank. Fields that come
									// before it in a record are written into the previous row.
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false));stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										// The literal text NULL is shown as an empty cell.
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										// Name parts, the second phone and zip4 are appended to an
										// existing cell with a space. For example, "A" then "B"
										// gives "A B", so the column order decides the order of
										// the parts.
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							insertField = "";

						} else if(insertField.length() >= 1 && !insertField.equalsIgnoreCase("NULL")){
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false)); stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false)); if(tmpvalS.equals("2030174")){System.out.println("stopping on SIDNO 2030174");}} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							// The stldate and stlcode values appear in the display row, but they
							// are inserted as empty strings.
							if(SavedColumnNames[truecol-2].equalsIgnoreCase("stldate") || SavedColumnNames[truecol-2].equalsIgnoreCase("stlcode"))
							{
								insertField = "";
							}

							if (InsertS.equals("")) {
								// The VALUES half is built separately and joined after FirstInsert
								// when the record closes. It is closed with ")" at that point.
								InsertS=") VALUES (";
								// Single quotes are doubled to form an SQL literal. For example,
								// O'B becomes 'O''B'.
								InsertS += "'"+insertField.replace("'", "''")+"'";
							} else {
								InsertS+=",'"+insertField.replace("'", "''")+"'";
							}
							// After recnum, truecol is advanced before the column name is looked
							// up. The name paired with this value therefore comes from the
							// following entry of SavedColumnNames.
							if(SavedColumnNames[truecol-2].equalsIgnoreCase("recnum")){truecol++;}

							insertField = "";
							if (FirstInsert.equals("")) {
								// The column list opens with the table name in Table. The first
								// non-empty field after the first column starts it.
								FirstInsert="INSERT INTO "+Table+" (";FirstInsert+=SavedColumnNames[truecol-2];
							} else {FirstInsert+=","+SavedColumnNames[truecol-2];
							}
						} else {
							// Empty or NULL fields still update the display row. For example, they
							// can clear a cell or start a new row on recnum.
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false));stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							insertField = "";
						}
					}
				}
				insertField = "";
			}
		}

		catch(Exception processselrecs)
		{
			System.out.println("exception processselrecs is:  "+processselrecs);
		}
		// The progress window is closed even when parsing failed inside the inner try. It is not
		// closed if the failure came before that try.
		progressFrame.dispose();
	}
	catch(Exception procmovesex)
	{System.out.println("in 'sendResults()', exception procmovesex is:  "+procmovesex);}
}

}
