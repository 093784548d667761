/*
 * Imports one student's special-education record into database tables through a DataLink, reading
 * a fixed-width text export or every file inside a zip archive. The constructor does all the work.
 * It opens a convert.txt log, builds a tag-to-field-layout map, and scans the file line by line
 * until a line's state UID or SSN matches the caller's student. That one line is normalised and
 * then written in stages: the specialed row is reset, refilled from the tagged groups, a
 * specialediep row is added for the IEP group, and specialedeval rows are added for the initial
 * and re-evaluation groups. A modeless progress dialog is shown during the scan, and observers are
 * notified with this object once the import has finished.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;

/**
 * Every step runs from the constructor on the calling thread. The instance holds per-import state
 * that the private methods share: the log stream, the progress widgets and the student
 * identifiers.
 */
public class seSerConversionTransfer {

	/**
	 * Group tags searched for in a student line. Position matters: getDataElementVector picks each
	 * tag's field layout by its index here, so entries 29 and 30 must stay the IEP and
	 * service-plan tags. "Iep  " is padded to five characters like the base tags. The numbered
	 * PreRR and Scren entries only exist after reformatStudentRecord has renumbered the line.
	 */
	private String[] tagS = { "Sprof", "ParGd", "Juris", "SpEdA", "PreRf",
	"PreRR1", "PreRR2", "PreRR3", "PreRR4", 
	"Scren1", "Scren2", "Scren3", "Scren4", "Scren5", "Scren6",
	"IEval", 
	"IEPED", "IESEx", "IESED", "IEPar", "IEMIm", "IEExt",
	"REval", 
	"REPED", "RESEx", "RESED", "REPar", "REMIm", "REExt",
	"Iep  ", "ServP" };

	/**
	 * Filled by createHash. Maps each tag to a Vector of rows [column name, width as text, type
	 * code], which addStudentRecord consumes.
	 */
	private HashMap groupMap;

	/**
	 * Log written to convert.txt in the working directory, replacing any earlier file. Every SQL
	 * statement and most errors are echoed here, and the stream is closed at the end of the
	 * constructor.
	 */
	private PrintStream ps;
	/**
	 * Both are created by showProcessingMsg and updated by readFile, so the dialog must be built
	 * before the scan loop touches them.
	 */
	private JPanel processPanel;
	private JProgressBar pbar;
	private Connection con;
	/**
	 * Wraps con. Every UPDATE and INSERT in this class goes through its executeUpdate, with false
	 * as the second argument.
	 */
	DataLink dlink=null;
	MyObservable _observable;
	
	/**
	 * Caller-supplied identity of the student, copied into every specialediep and specialedeval
	 * row. SSN also replaces the sestateidnum value read from the file, and SIDNO selects the rows
	 * in endServiceHistory.
	 */
	private String STATEUID="", SSN="", FIRST="", LAST="", SIDNO="";

	/**
	 * fileNameS is the export to read, and stateUIDS and ssnS identify the student line to find.
	 * recnumS is the specialed key that every UPDATE on that table targets. The import has
	 * finished, successfully or not, by the time the constructor returns.
	 */
	public seSerConversionTransfer(String fileNameS, String stateUIDS,
			String ssnS, String recnumS, Connection conn, String fnameS, String lnameS, String sidnoS) {
		// If the log cannot be opened, the exception is only printed and construction carries on.
		try{
			FileOutputStream fos = new FileOutputStream("convert.txt");
			ps = new PrintStream(fos);
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("Exception occurred 31: " + e);
		}
		
		con = conn;
		// With no connection passed in, one is requested from pePersonnelFunctions for its current
		// year.
		if (con == null) {
			con = pePersonnelFunctions
					.createCOConnection(pePersonnelFunctions.getCurrentYear());
		}
		dlink = new DataLink(con);
		_observable = new MyObservable();
		FIRST=fnameS;
		LAST=lnameS;
		SIDNO=sidnoS;
		SSN=ssnS;
		STATEUID=stateUIDS;
		
		// Layouts must exist before any file is read, because addStudentRecord looks each tag up
		// in groupMap.
		createHash();
		int len = fileNameS.length();
		// Dispatches on the last three characters, ignoring case. "export.ZIP" goes to unZipFile,
		// while "export.txt" or any name of three characters or fewer goes straight to readFile.
		if (len > 3) {
			String extensionS = fileNameS.substring(len - 3);
			if (extensionS.toLowerCase().equals("zip"))
				unZipFile(fileNameS, stateUIDS, ssnS, recnumS);
			else
				readFile(fileNameS, stateUIDS, ssnS, recnumS);
		}else
			readFile(fileNameS, stateUIDS, ssnS, recnumS);
		
		// Logging ends here; nothing writes to ps after the constructor.
		ps.flush();
		ps.close();
		
		// The flag is set first because Observable.notifyObservers does nothing unless hasChanged
		// is true. Observers receive this converter as the argument.
		_observable.setChanged();
		_observable.notifyObservers(this);
	}
	
	/**
	 * Exposes the notifier so callers can register observers; its single notification is sent at
	 * the end of the constructor.
	 */
	public Observable observable() {
		return _observable;
	}

	/**
	 * Closes every open service record for SIDNO. Rows with no termination date get termination
	 * code '6' and today's date formatted as yyyy-MM-dd. Errors are logged and swallowed.
	 */
	private void endServiceHistory(){
		try{
			String endDateS="";
			Date ndate = new Date();
			SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
			endDateS=pgf.format(ndate);
			
			// The date is embedded as a quoted literal, and SIDNO is concatenated as given.
			String updateS="UPDATE specialedservices set seservterminationcode = '6', seservterminationdate = '"+endDateS+"' WHERE sesidno = '"+SIDNO+"' "
					+"AND seservterminationdate is null";
			ps.println(updateS);
			System.out.println(updateS);
			dlink.executeUpdate(updateS,false);
		}catch (Exception e) {
			e.printStackTrace();
			ps.println("Exception in endServiceHistory: "+e);
		}
	}
	
	/**
	 * Resets the imported columns of the specialed row keyed by recnumS, so that values absent
	 * from the new line do not survive from an earlier import. readFile calls it just before
	 * addStudentRecord. Text columns become empty strings and the rest become null.
	 */
	private void clearFields(String recnumS){
		try {
			StringBuffer updateS = new StringBuffer("UPDATE specialed set ");
			updateS.append("seservagencycode = null, ");
			updateS.append("sespecteachiepnum = '', ");
			updateS.append("seservstartdate = null, ");
			updateS.append("seservtermdate = null, ");
			updateS.append("seservtermcode = null, ");
			updateS.append("sespecteachnum1 = '', ");
			updateS.append("sespecteachnum2 = '', ");
			updateS.append("sespecteachnum3 = '', ");
			updateS.append("sespecteachnum4 = '', ");
			updateS.append("sespecteachnum5 = '', ");
			updateS.append("sespecteachnum6 = '', ");
			updateS.append("sespecteachnum7 = '', ");
			// Six numbered sets of service columns, suffixes 1 through 6; the upper bound is
			// exclusive.
			for(int i=1;i<7;i++){
				updateS.append("seservcatcode"+i+" = null, ");
				updateS.append("sesupspservcode"+i+" = null, ");
				updateS.append("sesupservagencycode"+i+" = null, ");
				updateS.append("sesupservprovnum"+i+" = '', ");
				updateS.append("sesupservstartdate"+i+" = null, ");
				updateS.append("sesupservtermdate"+i+" = null, ");
				updateS.append("sesupservtermcode"+i+" = null, ");
				updateS.append("sesupservprovcode"+i+" = null, ");
				updateS.append("sesupservdelvopt"+i+" = '', ");
				updateS.append("sesupservfreqd"+i+" = null, ");
				updateS.append("sesupservfreqm"+i+" = null, ");
				updateS.append("sesupservdetailcode"+i+" = '', ");
				updateS.append("sesupservloccode"+i+" = '', ");
			}
			updateS.append("sereleasejurisdiction = null, ");
			updateS.append("sereleased = null, ");
			// Produces setest1 to setest11 and, in the next loop, seuserfield1 to seuserfield20.
			for(int i=1;i<12;i++){
				updateS.append("setest"+i+" = null, ");
			}
			for(int i=1;i<21;i++){
				updateS.append("seuserfield"+i+" = null, ");
			}
			updateS.append("seihpdate = null, ");
			updateS.append("sebehaviordate = null, ");
			updateS.append("securhomebasesch = '', ");
			updateS.append("sespecservmodelcode = null, ");
			for(int i=1;i<7;i++){
				updateS.append("seiepplccompartcode"+i+" = null, ");
				updateS.append("seieptypeservcode"+i+" = null, ");
			}
			updateS.append("seiepfreqd = null, ");
			// The final assignment has no trailing comma, so the WHERE clause can follow directly.
			updateS.append("seiepfreqm = null "); 

			updateS.append("WHERE recnum = '"+recnumS+"'");
			ps.println(updateS);
			System.out.println(updateS);
			// A failure leaves the row as it was and is only logged; addStudentRecord still runs
			// afterwards.
			dlink.executeUpdate(updateS.toString(), false);
		} catch (Exception e) {
			e.printStackTrace();
			ps.println("Exception in clearFields(): "+e);
		}
	}

	/**
	 * Returns the scrolling "Please wait" text for the given step.
	 */
	private String getProcessing(int counter) {
		// Each case rotates the text one letter to the left. Counter 0 and anything above 17 fall
		// to the default, which equals cases 1 and 17, so readFile's 0–17 cycle loops the banner
		// without a jump.
		String returnS = "";
		switch (counter) {
		case 1:
			returnS = "P l e a s e   w a i t  . . .  ";
			break;
		case 2:
			returnS = "l e a s e   w a i t  . . .  P ";
			break;
		case 3:
			returnS = "e a s e   w a i t  . . .  P l ";
			break;
		case 4:
			returnS = "a s e   w a i t  . . .  P l e ";
			break;
		case 5:
			returnS = "s e   w a i t  . . .  P l e a ";
			break;
		case 6:
			returnS = "e   w a i t  . . .  P l e a s ";
			break;
		case 7:
			returnS = "  w a i t  . . .  P l e a s e ";
			break;
		case 8:
			returnS = "w a i t  . . .  P l e a s e   ";
			break;
		case 9:
			returnS = "a i t  . . .  P l e a s e   w ";
			break;
		case 10:
			returnS = "i t  . . .  P l e a s e   w a ";
			break;
		case 11:
			returnS = "t  . . .  P l e a s e   w a i ";
			break;
		case 12:
			returnS = " . . .  P l e a s e   w a i t ";
			break;
		case 13:
			returnS = ". . .  P l e a s e   w a i t  ";
			break;
		case 14:
			returnS = ". .  P l e a s e   w a i t  . ";
			break;
		case 15:
			returnS = ".  P l e a s e   w a i t  . . ";
			break;
		case 16:
			returnS = " P l e a s e   w a i t  . . . ";
			break;
		case 17:
			returnS = "P l e a s e   w a i t  . . .  ";
			break;
		default:
			returnS = "P l e a s e   w a i t  . . .  ";
			break;
		} // end of switch
		return returnS;
	} // end getProcessing

	/**
	 * Reads fileNameS one line at a time until a line belongs to the student, then imports only
	 * that line; later lines are never read. The progress dialog is opened first because the loop
	 * writes to pbar and processPanel.
	 */
	private void readFile(String fileNameS, String stateUIDS,
			String ssnS, String recnumS) {
		FileReader fr = null;
		BufferedReader in = null;

		try {

			fr = new FileReader(fileNameS);
			in = new BufferedReader(fr);
			String sRead = "";

			// Switches to true on the first match, which ends the loop.
			boolean canImport = false;
			// The bar's maximum is set to 500, but the loop below only changes the bar's text, not
			// its value.
			JDialog processDialog = showProcessingMsg(500);
			int msgCounter = 0;
			int numrec = 0;

			// read lines until one matches the student's state uid or ssn
			do {
				sRead = in.readLine();
				// End of file without a match. The progress text is changed and the method
				// returns, leaving the dialog open with that message.
				if(sRead==null){
					System.out.println("Converted "+numrec+"records");
					pbar.setString("Student not in file.");
					return;
				}
				numrec++;

				// increases counter every 10 records
				if (numrec % 10 == 0)
					msgCounter++;
				// change the counter back to 0 when it reaches the end of the
				// msg array
				if (msgCounter == 18) {
					msgCounter = 0;
					processPanel.repaint();
				}
				pbar.setString(getProcessing(msgCounter));
				// Painting through getGraphics draws at once instead of queueing a repaint, so the
				// banner changes while this loop is still busy.
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);

				// Both identifiers are cut from fixed offsets after the "Sprof" tag. A line too
				// short for the slice yields an empty string.
				String fileSSN = RetrieveSSNId(sRead);
				String fileStateUID = RetrieveStateId(sRead);

				System.out.println(fileStateUID + ", " + stateUIDS);
				// Any value containing "NO" is treated as absent. The reassignment of stateUIDS
				// lasts for the rest of the loop, so once it is blanked only the SSN can produce a
				// match.
				if (fileStateUID.contains("NO"))
					fileStateUID = "";
				if (stateUIDS.contains("NO"))
					stateUIDS = "";
				System.out.println(fileSSN + ", " + ssnS);
				// The state UID decides when both sides have one. Otherwise the SSN decides,
				// provided the file's SSN is not blank. Example: a blank UID in the file but an
				// SSN equal to ssnS is a match.
				if (!fileStateUID.equals("") && !stateUIDS.equals("")
						&& fileStateUID.equals(stateUIDS)) {
					canImport = true;
				} else if (!fileSSN.equals("") && fileSSN.equals(ssnS)) {
					canImport = true;
				}
			} while (canImport != true);

			// Found the right student, now parse through the string and get the
			// proper values

			System.out.println("about to reformat student record");
			// The same reformatted line feeds clearFields, addStudentRecord and, through it, both
			// evaluation updates. Clearing runs first so that the following update only sets what
			// the line carries.
			sRead = reformatStudentRecord(sRead);
			System.out.println("about to add student record");
			clearFields(recnumS);
			addStudentRecord(sRead, numrec, recnumS);
			// Reached only after a match; an exception anywhere above skips this and leaves the
			// dialog showing.
			processDialog.dispose();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in readFile(): " + e);
		}
	}

	/**
	 * The 10-character state UID starts right after the five-character "Sprof" tag. Example: a tag
	 * at index 0 gives characters 5 to 14, trimmed. If the line is too short the substring throws,
	 * the error is printed and "" is returned.
	 */
	private String RetrieveStateId(String line){
		String stateid = "";
		try{
		int begin = line.indexOf("Sprof");
		begin += 5;
		int end = begin + 10;

		stateid = makeString(line.substring(begin, end));
		}catch(Exception e){
			System.out.println("Error trying to get the State ID: "+line);
			e.printStackTrace();
		}
		return stateid;
	}

	/**
	 * The 9-character SSN follows the tag and the 10-character UID, so it starts 15 past the tag;
	 * with the tag at 0 it is characters 15 to 23. These widths agree with the first two entries
	 * of getStudentProfile.
	 */
	private String RetrieveSSNId(String line){
		String stateid = "";
		try{
		int begin = line.indexOf("Sprof");
		begin += 15;
		int end = begin + 9;

		stateid = makeString(line.substring(begin, end));
		}catch(Exception e){
			System.out.println("Error trying to get the SSN ID: "+line);
			e.printStackTrace();
		}
		return stateid;
	}

	/**
	 * Extracts each zip entry into the working directory and runs readFile on the extracted copy.
	 * Every entry is therefore searched for the student separately, and each entry containing the
	 * student is imported again. An exception stops processing of the remaining entries.
	 */
	private void unZipFile(String fileNameS, String stateUIDS,
			String ssnS, String recnumS){
		FileInputStream fis = null;
		ZipInputStream zin = null;
		BufferedOutputStream dest = null;
		int BUFFER = 2048;

		try {

			fis = new FileInputStream(fileNameS);
			zin = new ZipInputStream(new BufferedInputStream(fis));
			ZipEntry entry;
			// A fresh 2048-byte buffer is used for each entry. The inner loop copies until read
			// returns -1 at the end of the current entry.
			while ((entry = zin.getNextEntry()) != null) {
				int count;
				byte[] data = new byte[BUFFER];

				// Entries that would land outside the working directory after canonicalisation are
				// skipped rather than written.
				File entryFile = resolveEntryFile(entry.getName());
				if (entryFile == null) {
					System.out.println("Skipping zip entry outside working directory: " + entry.getName());
					continue;
				}

				// An existing file with the entry's name is overwritten.
				FileOutputStream fos = new FileOutputStream(entryFile);
				dest = new BufferedOutputStream(fos, BUFFER);

				while ((count = zin.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
				System.out.println("entryname=" + entry.getName());
				// readFile opens its own progress dialog for each entry.
				readFile(entryFile.getPath(), stateUIDS, ssnS, recnumS);

			}
			zin.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in unZipFile(): " + e);
			e.printStackTrace();
		}
	}

	/**
	 * Canonicalises both the working directory and the entry's target, resolving ".." and symbolic
	 * links, and accepts the target only if its path lies under the directory. Example: with base
	 * /w, "a.txt" gives /w/a.txt and is returned, while "../a.txt" gives /a.txt and yields null.
	 */
	private File resolveEntryFile(String entryName) throws IOException {
		File baseDir = new File(".").getCanonicalFile();
		File target = new File(baseDir, entryName).getCanonicalFile();
		String basePath = baseDir.getPath();
		// Appending the separator makes the prefix test respect directory boundaries. With base
		// /w, the path /w2/x does not pass, and an entry resolving to the base directory itself is
		// rejected.
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		if (!target.getPath().startsWith(basePath))
			return null;
		return target;
	}

	/**
	 * Builds and shows a small modeless dialog whose centre holds a progress bar ranging from 0 to
	 * max. The panel and bar are stored in fields for readFile. The four empty flow panels around
	 * the bar only add padding.
	 */
	private JDialog showProcessingMsg(int max) {
		JDialog processDialog = new JDialog();
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

		processDialog.setSize(200, 75);
		Dimension pbarDim = new Dimension(200, 75);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(1, 1));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(max);
		processPanel.add(pbar);
		JPanel northP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel southP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel eastP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel westP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(processPanel, BorderLayout.CENTER);
		mainPanel.add(northP, BorderLayout.NORTH);
		mainPanel.add(southP, BorderLayout.SOUTH);
		mainPanel.add(eastP, BorderLayout.EAST);
		mainPanel.add(westP, BorderLayout.WEST);
		processDialog.setResizable(false);
		processDialog.setLocation(300, 260);
		// The dialog is shown immediately and returned so the caller can dispose of it after a
		// match.
		processDialog.setVisible(true);
		processDialog.show();
		return processDialog;
	}

	/**
	 * Normalises the matched line before its fields are read. It first numbers the repeated PreRR
	 * and Scren tags so each occurrence matches its own entry in tagS. It then swaps apostrophes
	 * for backquotes, which keeps quote characters from ending the SQL string literals built
	 * later. The log receives the line before and after.
	 */
	private String reformatStudentRecord(String lineS) {
		String newLineS = lineS;
		ps.println("before reformat newLineS= " + newLineS);
		newLineS = checkPreRefReason(newLineS, 1, 0);
		newLineS = checkScreening(newLineS, 1, 0);
		// check the values that have '
		try {
			// After this, getData and the other quoting helpers can wrap values in single quotes
			// without escaping them.
			if (newLineS.contains("'"))
				newLineS = newLineS.replace("'", "`");
		} catch (Exception e) {
			System.out.println(" Error in reformatStudentRecord(String):");
			e.printStackTrace();
		}
		ps.println("after reformat newLineS = " + newLineS);
		return newLineS;
	}

	/**
	 * Appends 1, 2, 3 and so on to each successive "Scren" tag, keeping everything after the tag,
	 * so the line grows by one character per tag. Example: "ScrenX…ScrenY" becomes
	 * "Scren1X…Scren2Y". Recursion ends when indexOf returns -1. A seventh or later tag gets a
	 * number that tagS does not list, so that group is ignored later.
	 */
	private String checkScreening(String lineS, int num, int startPos) {
		String newLineS = lineS;
		int startIndex = newLineS.indexOf("Scren", startPos);
		// The next search starts just past the rewritten six-character tag, so the same tag is not
		// found again.
		startPos = startIndex + 6;
		if (startIndex >= 0) {
			String tempLineS = newLineS.substring(0, startIndex);
			tempLineS += "Scren" + num
					+ newLineS.substring(startIndex + "Scren".length());
			num++;
			newLineS = checkScreening(tempLineS, num, startPos);
		} // end of if

		return newLineS;
	}

	/**
	 * Rewrites each "PreRR" tag as "PreRR" plus a running number and drops the eight characters
	 * that followed it, so the line shrinks by seven characters per tag. Example: a tag at index
	 * 100 followed by eight characters and then "AB" becomes "PreRR1AB" at index 100.
	 */
	private String checkPreRefReason(String lineS, int num, int startPos) {
		String newLineS = lineS;
		int startIndex = newLineS.indexOf("PreRR", startPos);
		startPos = startIndex + 6;
		if (startIndex >= 0) {
			String tempLineS = newLineS.substring(0, startIndex);
			tempLineS += "PreRR"
					+ num
					+ newLineS.substring(startIndex + "PreRR".length()
							+ "00000000".length());
			num++;
			// startPos already holds the tag's index plus 6, and another 6 is added here, so the
			// next search begins 12 characters after this tag started.
			newLineS = checkPreRefReason(tempLineS, num, startPos + 6);
		}// end of if

		return newLineS;
	}

	/**
	 * Builds one UPDATE of the specialed row recnumS from every tag group found in info, walking
	 * each group's fields left to right at their fixed widths. The IEP group is also collected as
	 * column and value lists for a specialediep INSERT. Groups with an empty layout, the
	 * evaluation tags, contribute nothing here; updateInitialEval and updateReevalEval handle them
	 * afterwards. numrec is not read.
	 */
	private void addStudentRecord(String info, int numrec, String recnumS) {

		try {

			String infoS = info;

			ps.println(infoS);

			StringBuffer insertSB = new StringBuffer("UPDATE specialed set ");
			StringBuffer firstSB = new StringBuffer("");
			StringBuffer valueSB = new StringBuffer("");
			ps.println("tag length=" + tagS.length);
			// Only the first occurrence of each tag is used.
			for (int k = 0; k < tagS.length; k++) {
				int startIndex = infoS.indexOf(tagS[k]);
				String saveStr="";
				ps.println("startIndex=" + startIndex);
				if (startIndex >= 0) {
					// Fields start right after the tag, and startIndex then advances by each
					// field's width. Example for "Sprof" at 0: sestateuid covers 5–14,
					// sestateidnum 15–23 and sefname 24–38.
					startIndex = startIndex + tagS[k].length();

					// Every tag has an entry, because createHash adds one for each. The evaluation
					// tags map to an empty Vector, so dataSize is 0 for them.
					Vector dataV = (Vector) groupMap.get(tagS[k]);
					ps.println(tagS[k] + ", " + dataV);
					int dataSize = dataV.size();
				
			
				for (int i = 0; i < dataSize; i++) {
					Vector rowV = (Vector) dataV.get(i);
					String fieldS = (rowV.get(0)).toString();
					String typeS = (rowV.get(2)).toString();
					int lengthI = Integer.parseInt((rowV.get(1)).toString());
					ps.println(fieldS + ", " + typeS + ", " + lengthI);

					int endI = startIndex + lengthI;
					ps.println(startIndex + ", " + endI);

					// The file's value for this column is ignored and the caller's SSN is written
					// instead. The offset still moves past its nine characters so that later
					// fields stay aligned.
					if (fieldS.equals("sestateidnum")) {
						saveStr = getData(SSN);
						insertSB.append(fieldS + "=" + saveStr);
						insertSB.append(",");
						startIndex = startIndex + lengthI;
						ps.println("    Skipping field "+fieldS+": "+saveStr);
					} else {
						
							// The IEP group writes each value twice: as fieldS=value in the SET
							// clause, and as a column/value pair in firstSB and valueSB. An empty
							// firstSB marks the first pair, which gets no leading comma.
							if (tagS[k].equals("Iep  ")) {
								String recordtype = "IEP";

								String dataInfo="";
								// A field is read only if the line extends beyond its end;
								// otherwise the column is set to null.
								if (infoS.length() > (startIndex + lengthI)) {
									dataInfo = makeString(infoS.substring(startIndex, endI));
									// Dates are eight-digit text split into year, month and day,
									// so "12345678" becomes '1234-56-78'. Blank text, or text of
									// six characters or fewer, becomes null.
									if (typeS.equals("d")) {
										if (dataInfo.equals("")) {
											insertSB.append(fieldS + "=" + "null");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("null");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", " + "null");
											}
										} else {
											String dateS = "";
											if (dataInfo.length() > 6) {
												dateS = dataInfo.substring(0, 4) + "-" + dataInfo.substring(4, 6)
														+ "-" + dataInfo.substring(6);
												insertSB.append(fieldS + "=" + "'" + dateS + "'");

												if (firstSB.toString().equals("")) {
													firstSB.append(fieldS);
													valueSB.append("'" + dateS + "'");
												} else {
													firstSB.append(", " + fieldS);
													valueSB.append(", " + "'" + dateS + "'");
												}
											} else {
												insertSB.append(fieldS + "=" + "null");
												if (firstSB.toString().equals("")) {
													firstSB.append(fieldS);
													valueSB.append("null");
												} else {
													firstSB.append(", " + fieldS);
													valueSB.append(", " + "null");
												}
											}
										}
									} else if (typeS.equals("y")) {
										// For 'y' fields, "1" gives 'Y' and "0" gives 'N'.
										// Anything else gives '' in the UPDATE and null in the
										// INSERT.
										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'Y'");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("'Y'");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", 'Y'");
											}
										} else if (dataInfo.equals("0")) {
											insertSB.append(fieldS + "=" + "'N'");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("'N'");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", 'N'");
											}
										} else {
											insertSB.append(fieldS + "=" + "''");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("null");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", null");
											}
										}
									} else if (typeS.equals("n")) {
										// For 'n' fields, "1" gives 'A' and "0" gives 'N'; other
										// values are handled as for 'y'.
										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'A'");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("'A'");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", 'A'");
											}
										} else if (dataInfo.equals("0")) {
											insertSB.append(fieldS + "=" + "'N'");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("'N'");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", 'N'");
											}
										} else {
											insertSB.append(fieldS + "=" + "''");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("null");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", null");
											}
										}
									} else if (typeS.equals("b")) {
										// 'b' fields only recognise "1", which gives 'Y'. Anything
										// else is '' in the UPDATE and null in the INSERT.
										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'Y'");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("'Y'");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", 'Y'");
											}
										} else {
											insertSB.append(fieldS + "=" + "''");
											if (firstSB.toString().equals("")) {
												firstSB.append(fieldS);
												valueSB.append("null");
											} else {
												firstSB.append(", " + fieldS);
												valueSB.append(", null");
											}
										}
									} else {
										// Any other type code is trimmed and quoted by getData,
										// with blank text becoming null.
										saveStr = "";
										saveStr = getData(dataInfo);

										insertSB.append(fieldS + "=" + saveStr);
										if (firstSB.toString().equals("")) {
											firstSB.append(fieldS);
											valueSB.append(saveStr);
										} else {
											firstSB.append(", " + fieldS);
											valueSB.append(", " + saveStr);
										}
									}

								}else{
									insertSB.append(fieldS + "=" + "null");
									if (firstSB.toString().equals("")) {
										firstSB.append(fieldS);
										valueSB.append("null");
									} else {
										firstSB.append(", " + fieldS);
										valueSB.append(", null");
									}
								}
							} else {
								// Non-IEP groups only feed the SET clause. Their value rules match
								// the IEP branch, except that unrecognised flags give null and
								// type 'e' is understood.
								String dataInfo = "";
								if (infoS.length() > (startIndex + lengthI)) {
									dataInfo = makeString(infoS.substring(startIndex, endI));

									if (typeS.equals("d")) {
										if (dataInfo.equals("")) {
											insertSB.append(fieldS + "=" + "null");
										} else {
											String dateS = "";
											if (dataInfo.length() > 6) {
												dateS = dataInfo.substring(0, 4) + "-" + dataInfo.substring(4, 6)
														+ "-" + dataInfo.substring(6);
												insertSB.append(fieldS + "=" + "'" + dateS + "'");
											} else {
												insertSB.append(fieldS + "=" + "null");
											}
										}
									} else if (typeS.equals("y")) {

										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'Y'");
										} else if (dataInfo.equals("0")) {
											insertSB.append(fieldS + "=" + "'N'");
										} else {
											insertSB.append(fieldS + "=" + "null");
										}
									} else if (typeS.equals("n")) {

										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'A'");
										} else if (dataInfo.equals("0")) {
											insertSB.append(fieldS + "=" + "'N'");
										} else {
											insertSB.append(fieldS + "=" + "null");
										}
									} else if (typeS.equals("b")) {

										if (dataInfo.equals("1")) {
											insertSB.append(fieldS + "=" + "'Y'");
										} else {
											insertSB.append(fieldS + "=" + "null");
										}
									} else if (typeS.equals("e")) {

										// ConvertEthnic turns the first '1' in the field into a
										// code, which is written unquoted. A field with no '1'
										// gives null.
										dataInfo = dataInfo.trim();
										String ethS = dataInfo.equals("") ? "" : ConvertEthnic(dataInfo);
										if (!ethS.equals(""))
											insertSB.append(fieldS + "=" + ethS);
										else
											insertSB.append(fieldS + "=" + "null");
									} else {
										saveStr = getData(dataInfo);
										insertSB.append(fieldS + "=" + saveStr);
									}

								} else {
									insertSB.append(fieldS + "=" + "null");
								}
							}

							// Each field leaves a trailing comma; the last one is cut off before
							// the WHERE clause is added.
							insertSB.append(",");
						startIndex = startIndex + lengthI;
						}
				}

				}// end of if

			}

			String temp1S = insertSB.toString();
			// Dropping the final character assumes at least one field was appended, so that this
			// character is a comma.
			temp1S = temp1S.substring(0, temp1S.length() - 1) + " WHERE recnum = '"+recnumS+"'";
			ps.println(temp1S);
			System.out.println(temp1S);
			// If this UPDATE throws, the outer catch is taken and neither the IEP insert nor the
			// evaluation updates run.
			dlink.executeUpdate(temp1S,false);
				// The specialediep row is inserted only when the IEP group produced columns. Names
				// have their single quotes doubled, the other identity values are inserted as
				// given, and serecordtype is always 'IEP'.
				if (!firstSB.toString().equals("")) {
					try {
						String temp2S = "INSERT into specialediep ( selname, sefname, sesidno, sestateidnum, sistateuid, serecordtype, "
								+ firstSB.toString() + " ) VALUES " + "( '"+ LAST.replace("'", "''")+ "', '" + FIRST.replace("'", "''") +"', '"+SIDNO+"',"
										+ " '" + SSN + "', " +"'"+STATEUID+"', 'IEP', "
								+ valueSB.toString() + ")";
						ps.println(temp2S);
						System.out.println(temp2S);
						dlink.executeUpdate(temp2S,false);
									} catch (Exception ex) {
						ex.printStackTrace();
						System.out.println("Exception in addStudentRecord(), iep: " + ex);
						ps.println("Exception in addStudentRecord(), iep: " + ex);
					}
				}

				// update other tables
				updateInitialEval(recnumS, info);
				// The initial and re-evaluation groups are written independently. Each method
				// catches its own errors, so a failure in one does not stop the other.
				updateReevalEval(recnumS, info);

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in addStudentRecord(): " + e);
			ps.println("Exception in addStudentRecord(): " + e);
		}
	}

	// returns null for null or blank data,
	// otherwise the trimmed value in quotes
	private String getData(String data) {
		// Example: "  AB " becomes 'AB', while "   " and null both become null. No escaping is
		// done, because apostrophes were already replaced in reformatStudentRecord.
		if (data == null) {
			data = "null";
		} else if (data.trim().equals("")) {
			data = "null";
		} else {
			data = data.trim();
			data = "'" + data + "'";
		}
		return data;
	}

	/**
	 * Turns the initial-evaluation group at "IEval" into a SET clause for specialed (partS) and
	 * column/value lists for a new specialedeval row (insertSB and valueSB), with seevaltypecode
	 * '1'. The group's permission-request date links it to the IEPED, IESEx, IESED, IEPar, IEMIm
	 * and IEExt entries, which are used only when their own date equals it. Nothing is written if
	 * the tag is missing or sits at index 0.
	 */
	private void updateInitialEval(String recnumS, String infoS) {
		String partS = "";
		String evalDateS=null;
		try {
			String PermissionRequestDate = "";
			String ReportDisseminatedDate = "";
			String EligibilityDeterminationDate = "";
			String CoordinatorTitleCode = "";
			String DecisionDate = "";
			String DecisionCode = "";
			String PrimaryExceptionalityCode = "";
			String ExceptionalityDetailCode = "";
			String EvalCoorNum = "";
			StringBuffer insertSB = new StringBuffer("");
			StringBuffer valueSB = new StringBuffer("");
			
			// Fixed layout after the tag, with p as the tag index: 8-character dates at p+5, p+13
			// and p+21, a 2-character title code at p+29, a 9-character coordinator number at
			// p+31, an 8-character decision date at p+40, a 2-character decision code at p+48 and
			// a 2-character primary code at p+50. A slice is skipped if the line ends first, but
			// the offsets still advance.
			int start = infoS.indexOf("IEval");
			ps.println("IEval: "+start);
			if (start > 0) {
				start+=5;
				int endI = start+8;
				if (infoS.length() >= endI) {
					// The trimmed raw text, not the formatted date, is kept because the
					// related-entry helpers compare it character for character.
					PermissionRequestDate = makeString(infoS.substring(start, endI));
					
					String tempS=getPart(PermissionRequestDate, "d", "sereqpermiedate");
					// partS, insertSB and valueSB grow together. An empty partS marks the first
					// entry, which gets no leading comma, and every section below follows the same
					// pattern.
					if(partS.equals("")){
						partS=tempS;
						insertSB.append("sereqpermiedate");
						valueSB.append(getValue(PermissionRequestDate, "d", "sereqpermiedate"));
					}
					else{
						partS+=", "+tempS;
						insertSB.append(", sereqpermiedate");
						valueSB.append(", "+getValue(PermissionRequestDate, "d", "sereqpermiedate"));
					}
				}

				start = endI;
				endI = start+8;
				if (infoS.length() >= endI){
					ReportDisseminatedDate = makeString(infoS.substring(start, endI));
					
					String tempS = getPart(ReportDisseminatedDate, "d", "secomprptdisspvdate"); 
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("secomprptdisspvdate");
						valueSB.append(getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate"));
					}
					else{
						partS = partS + ", " + tempS; 
						insertSB.append(", secomprptdisspvdate");
						valueSB.append(", "+getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate"));
					}
					// Remembered for the error fallback below, which selects specialedeval rows by
					// this date.
					evalDateS=getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate");
				}

				start = endI;
				endI = start+8;
				if (infoS.length() >= endI) {
					EligibilityDeterminationDate = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(EligibilityDeterminationDate, "d", "seinterparentdate");
					if(partS.equals("")){
						partS = tempS;
						insertSB.append("seinterparentdate");
						valueSB.append(getValue(EligibilityDeterminationDate, "d", "seinterparentdate"));
					}
					else{
						partS += ", " + tempS;
						insertSB.append(", seinterparentdate");
						valueSB.append(", "+getValue(EligibilityDeterminationDate, "d", "seinterparentdate"));
					}
				}

				start = endI;
				endI = start+2;
				if (infoS.length() >= endI) {
					CoordinatorTitleCode = makeString(infoS.substring(start, endI));

					
					// Non-date fields are quoted as read, so a blank code becomes '' rather than
					// null.
					String tempS = getPart(CoordinatorTitleCode, "a", "secoordtitlecode");
					if(partS.equals("")){
						partS = tempS;
						insertSB.append("secoordtitlecode");
						valueSB.append(getValue(CoordinatorTitleCode, "a", "secoordtitlecode"));
					}
					else{
						partS += ", " + tempS;
						insertSB.append(", secoordtitlecode");
						valueSB.append(", "+getValue(CoordinatorTitleCode, "a", "secoordtitlecode"));
					}
				}

				start = endI;
				endI = start+9;
				if (infoS.length() >= endI) {
					EvalCoorNum = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(EvalCoorNum, "a", "seevalcoornum");
					if(partS.equals("")){
						partS = tempS;
						insertSB.append("seevalcoornum");
						valueSB.append(getValue(EvalCoorNum, "a", "seevalcoornum"));
					}
					else{
						partS += ", " + tempS;
						insertSB.append(", seevalcoornum");
						valueSB.append(", "+getValue(EvalCoorNum, "a", "seevalcoornum"));
					}
				}

				start = endI;
				endI = start+8;
				if (infoS.length() >= endI) {
					DecisionDate = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(DecisionDate, "d", "sedecisioniedate");
					if(partS.equals("")){
						partS = tempS;
						insertSB.append("sedecisioniedate");
						valueSB.append(getValue(DecisionDate, "d", "sedecisioniedate"));
					}
					else{
						partS += ", " + tempS;
						insertSB.append(", sedecisioniedate");
						valueSB.append(", "+getValue(DecisionDate, "d", "sedecisioniedate"));
					}
				}
				
				start = endI;
				endI = start+2;
				if (infoS.length() >= endI) {
					DecisionCode = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(DecisionCode, "a", "sedecisioniecode");
					if(partS.equals("")){
						partS = tempS;
						insertSB.append("sedecisioniecode");
						valueSB.append(getValue(DecisionCode, "a", "sedecisioniecode"));
					}
					else{
						partS += ", " + tempS;
						insertSB.append(", sedecisioniecode");
						valueSB.append(", "+getValue(DecisionCode, "a", "sedecisioniecode"));
					}
				}
				
				start = endI;
				endI = start+2;
				if (infoS.length() >= endI) {
					PrimaryExceptionalityCode = makeString(infoS.substring(start, endI));

					// Detail codes come from IEPED entries whose date matches the permission date.
					// They are wrapped in parentheses and stored after the primary code. Example:
					// primary AB with details C1 and C2 gives 'AB(C1,C2);'. This part is written
					// only when the primary-code slice fits in the line.
					start = infoS.indexOf("IEPED");
					ps.println("IEPED: "+start);
					if(start>0){
						ExceptionalityDetailCode = getDetailCode(start,infoS,"",PermissionRequestDate,"IEPED"); 
						
						if(!ExceptionalityDetailCode.equals(""))
							ExceptionalityDetailCode="("+ExceptionalityDetailCode+")";
					}

					if(partS.equals("")){
						partS = "seextendedprimeexcept = '" + PrimaryExceptionalityCode + ExceptionalityDetailCode + ";'"; 
						insertSB.append("seextendedprimeexcept");
						valueSB.append("'"+PrimaryExceptionalityCode + ExceptionalityDetailCode+";'");
					}
					else{
						partS += ", seextendedprimeexcept = '" + PrimaryExceptionalityCode + ExceptionalityDetailCode + ";'";
						insertSB.append(", seextendedprimeexcept");
						valueSB.append(", '"+PrimaryExceptionalityCode + ExceptionalityDetailCode+";'");
					} 
				}
				
				//get secondary exceptionalities  
				
				start = infoS.indexOf("IESEx");
				ps.println("IESEx: "+start);
				if(start>0){
					// The SET clause takes the helper's text as is, while the INSERT value gets
					// one more ';' appended. Example: entry CD with detail E1, followed by entry
					// FG, gives "CD(E1);FG;".
					String SecondaryExceptionalityCode = getExceptionalityCode(start, infoS, "", PermissionRequestDate, "IESEx", "IESED");
					
					
					if(partS.equals("")){
						partS = "seextendedsecexcept = '" + SecondaryExceptionalityCode +"'"; 
						insertSB.append("seextendedsecexcept");
						valueSB.append("'"+SecondaryExceptionalityCode+";'");
					}
					else{
						partS += ", seextendedsecexcept = '" + SecondaryExceptionalityCode +"'"; 
						insertSB.append(", seextendedsecexcept");
						valueSB.append(", '"+SecondaryExceptionalityCode+";'");
					}
				}
				
				//get participant code
				
				start = infoS.indexOf("IEPar");
				if(start>0){
					int origstart = start;
					start+=5;
					endI = start+8;
					// This guard only checks that the eight-character date after the tag fits.
					// getParticipantCode gathers the codes themselves from every consecutive IEPar
					// entry sharing the permission date.
					if (infoS.length() >= endI) {
						
						String ParticipantCode = getParticipantCode(origstart, infoS, "", PermissionRequestDate,"IEPar"); 
						StringTokenizer stk = new StringTokenizer(ParticipantCode, ",");
						int len = stk.countTokens();
						int num=0;
						if (len>0){
							// Codes become seindevalpartcode1, 2 and so on in the order found. The
							// UPDATE uses getData, which turns blanks into null, while the INSERT
							// quotes the raw code.
							for (int ii=0; ii<len; ii++){
								String s=makeString(stk.nextToken());
								String saveStr=getData(s);
								num=ii+1;
								if (partS.equals("")){
									partS = "seindevalpartcode" + num + " = " + saveStr; 
									insertSB.append("seindevalpartcode" + num);
									valueSB.append("'"+s+"'");
								}
								else{
									partS += ", seindevalpartcode" + num + " = " + saveStr;
									insertSB.append(", seindevalpartcode" + num );
									valueSB.append(", '"+s+"'");
								}
							}
						}
						// The remaining numbered columns up to 9 are set to null. Example: three
						// codes fill columns 1–3, and columns 4–9 get null. With no codes, len
						// becomes 1, so padding starts at column 2 and column 1 is not written.
						if (len <=0)
							len = 1;
						for( int ii = len; ii < 9; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = "seindevalpartcode" + num + " = null";
								insertSB.append("seindevalpartcode" + num);
								valueSB.append("null");
							}
							else{
								partS += ", seindevalpartcode" + num + " = null";
								insertSB.append(", seindevalpartcode" + num);
								valueSB.append(", null");
							}
						}
						
					}
				}

				//get impairment code
				start = infoS.indexOf("IEMIm");
				ps.println("IEMIm: "+start);
				if(start>0){
					int origstart = start;
					start+=5;
					endI = start+8;
					if (infoS.length() >= endI) {
						
						String ImpairmentCode = getImpairmentCode(origstart, infoS, "", PermissionRequestDate,"IEMIm"); 
						StringTokenizer stk = new StringTokenizer(ImpairmentCode, ",");
						int len = stk.countTokens();
						int num=0;
						if (len>0){
							for (int ii=0; ii<len; ii++){
								String s=makeString(stk.nextToken());
								String saveStr=getData(s);
								num=ii+1;
								if (partS.equals("")){
									partS = "semedimpaircode" + num + " = " + saveStr; 
									insertSB.append("semedimpaircode" + num);
									valueSB.append("'"+s+"'");
								}
								else{
									partS += ", semedimpaircode" + num + " = " + saveStr;
									insertSB.append(", semedimpaircode" + num );
									valueSB.append(", '"+s+"'");
								}
							}
						}
						if (len <=0)
							len = 1;
						// Impairment codes follow the same scheme, padded with null up to
						// semedimpaircode5.
						for( int ii = len; ii < 5; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = "semedimpaircode" + num + " = null";
								insertSB.append("semedimpaircode" + num);
								valueSB.append("null");
							}
							else{
								partS += ", semedimpaircode" + num + " = null";
								insertSB.append(", semedimpaircode" + num);
								valueSB.append(", null");
							}
						}
						
					}
				}
				
				//get extension code
				start = infoS.indexOf("IEExt");
				ps.println("IEExt: "+start);
				if(start>0){
					int origstart=start;
					start+=5;
					endI = start+8;
					if (infoS.length() >= endI) {
						String ExtensionCode = getExtensionCode(origstart, infoS, "", PermissionRequestDate, "IEExt"); 
						StringTokenizer stk = new StringTokenizer(ExtensionCode, ",");
						int len = stk.countTokens();
						int num=0;
						if (len>0){
							for (int ii=0; ii<len; ii++){
								String s=makeString(stk.nextToken());
								num=ii+1;
								if (partS.equals("")){
									partS = " seextenreasoncode" + num + " = " + "'"+s+"'"; 
									insertSB.append("seextenreasoncode" + num );
									valueSB.append("'"+s+"'");
								}
								else{
									partS += ",  seextenreasoncode" + num + " = " + "'"+s+"'"; 
									insertSB.append(", seextenreasoncode" + num );
									valueSB.append(", '"+s+"'");
								}
							}
							System.out.println(partS+"\n"+insertSB+"\n"+valueSB);
						}
						if (len <=0)
							len = 1;
						// Extension reasons are quoted as read and padded with null up to
						// seextenreasoncode4.
						for( int ii = len; ii < 4; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = " seextenreasoncode" + num + " = null"; 
								insertSB.append("seextenreasoncode" + num );
								valueSB.append("null");
							}
							else{
								partS += ",  seextenreasoncode" + num + " = null"; 
								insertSB.append(", seextenreasoncode" + num );
								valueSB.append(", null");
							}
						}
						System.out.println(partS+"\n"+insertSB+"\n"+valueSB);
					}
				}

				//eval
				if(partS.equals("")){
					// Every initial-evaluation row is tagged with type '1'; updateReevalEval uses
					// '2'.
					partS = " seevaltypecode = '1'"; 
					insertSB.append("seevaltypecode");
					valueSB.append("'1'");							
				}else{
					partS += ", seevaltypecode = '1'";
					insertSB.append(", seevaltypecode");
					valueSB.append(", '1'");
				}	

				// The specialed UPDATE runs before the INSERT; if it throws, the INSERT is not
				// attempted.
				String updateS = "UPDATE specialed set "+partS+" WHERE recnum = '"+recnumS+"'";
				ps.println(updateS);
				System.out.println(updateS);
				dlink.executeUpdate(updateS,false);

				String insertS = "INSERT into specialedeval ( selname, sefname, sesidno, sestateidnum, svstateuid, "
						+ insertSB.toString() + " ) VALUES " + "( '"+ LAST.replace("'", "''")+ "', '" + FIRST.replace("'", "''") +"', '"+SIDNO+"',"
								+ " '" + SSN + "', " +"'"+STATEUID+"', "
						+ valueSB.toString() + ")";
				ps.println(insertS);
				System.out.println(insertS);
				dlink.executeUpdate(insertS,false);
			}
			
		}catch(SQLException sqe){
			// On an SQLException from either statement, the same SET clause is applied to
			// specialedeval rows with this SSN and the report date captured above. Errors in that
			// fallback are only printed.
			sqe.printStackTrace();
			System.out.println("SQLException in updateInitialEval: "+sqe);
			ps.println("SQLException in updateInitialEval: "+sqe);
			try{
				String tempUpdateS = "UPDATE specialedeval set "+partS+" WHERE sestateidnum = '"+SSN+"' AND secomprptdisspvdate = "+evalDateS;
				ps.println(tempUpdateS);
				System.out.println(tempUpdateS);
				dlink.executeUpdate(tempUpdateS,false);
			}catch(Exception ee){
				ee.printStackTrace();
				System.out.println("Exception trying to update re-eval history");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in updateInitialEval: "+e);
			ps.println("Exception in updateInitialEval: "+e);
		}
	}

	/**
	 * Works like updateInitialEval, but for the re-evaluation group at "REval" and its RE-prefixed
	 * related entries, with seevaltypecode '2'. Its layout differs: notice date at p+5,
	 * 2-character reason at p+13, report date at p+15, title code at p+23, 9-character coordinator
	 * number at p+25, 1-character waiver at p+34 and primary code at p+35.
	 */
	private void updateReevalEval(String recnumS, String infoS) {
		String partS = "";
		String evalDateS=null;
		try {
			String PermissionRequestDate = "";
			String ReportDisseminatedDate = "";
			String EligibilityDeterminationDate = "";
			String CoordinatorTitleCode = "";
			String DecisionDate = "";
			String DecisionCode = "";
			String PrimaryExceptionalityCode = "";
			String ExceptionalityDetailCode = "";
			String EvalCoorNum = "";
			String Waive = "";
			StringBuffer insertSB = new StringBuffer("");
			StringBuffer valueSB = new StringBuffer("");

			int start = infoS.indexOf("REval");
			ps.println("REval: "+start);
			if (start > 0) {
				start+=5;
				int endI = start+8;
				if (infoS.length() >= endI) {
					PermissionRequestDate = makeString(infoS.substring(start, endI));

					String tempS = getPart(PermissionRequestDate, "d", "senoticesentredate");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("senoticesentredate");
						valueSB.append(getValue(PermissionRequestDate, "d", "senoticesentredate"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", senoticesentredate");
						valueSB.append(", "+getValue(PermissionRequestDate, "d", "senoticesentredate"));
					}
				}

				start = endI;
				endI = start+2;
				if (infoS.length() >=endI){
					DecisionCode = makeString(infoS.substring(start, endI));

					String tempS = getPart(DecisionCode, "a", "sereevalreasoncode");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("sereevalreasoncode");
						valueSB.append(getValue(DecisionCode, "a", "sereevalreasoncode"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", sereevalreasoncode");
						valueSB.append(", "+getValue(DecisionCode, "a", "sereevalreasoncode"));
					}
				}
				
				start = endI;
				endI =start+8;
				if (infoS.length() >= endI) {
					ReportDisseminatedDate = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(ReportDisseminatedDate, "d", "secomprptdisspvdate");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("secomprptdisspvdate");
						valueSB.append(getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", secomprptdisspvdate");
						valueSB.append(", "+getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate"));
					}
					evalDateS=getValue(ReportDisseminatedDate, "d", "secomprptdisspvdate");
				}

				start = endI;
				endI = start+2;
				if (infoS.length() >= endI) {
					CoordinatorTitleCode = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(CoordinatorTitleCode, "a", "secoordtitlecode");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("secoordtitlecode");
						valueSB.append(getValue(CoordinatorTitleCode, "a", "secoordtitlecode"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", secoordtitlecode");
						valueSB.append(", "+getValue(CoordinatorTitleCode, "a", "secoordtitlecode"));
					}
				}

				start = endI;
				// endI equals start at this point, so adding to endI is the same as adding to
				// start; the waiver step below works the same way.
				endI= endI+9;
				if (infoS.length() >= endI) {
					EvalCoorNum = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(EvalCoorNum, "a", "seevalcoornum");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("seevalcoornum");
						valueSB.append(getValue(EvalCoorNum, "a", "seevalcoornum"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", seevalcoornum");
						valueSB.append(", "+getValue(EvalCoorNum, "a", "seevalcoornum"));
					}
				}
				
				start = endI;
				endI = endI+1;
				if (infoS.length() >= endI) {
					Waive = makeString(infoS.substring(start, endI));

					
					String tempS = getPart(Waive, "a", "sewaivereeval");
					if(partS.equals("")){
						partS = tempS; 
						insertSB.append("sewaivereeval");
						valueSB.append(getValue(Waive, "a", "sewaivereeval"));
					}
					else{
						partS += ", " + tempS; 
						insertSB.append(", sewaivereeval");
						valueSB.append(", "+getValue(Waive, "a", "sewaivereeval"));
					}
				}

				start = endI;
				endI = start+2;
				if (infoS.length() >= endI) {
					PrimaryExceptionalityCode = makeString(infoS.substring(start, endI));

					start = infoS.indexOf("REPED");
					ps.println("REPED: "+start);
					if(start>0){
						ExceptionalityDetailCode = getDetailCode(start,infoS,"",PermissionRequestDate,"REPED"); 
						if(!ExceptionalityDetailCode.equals(""))
							ExceptionalityDetailCode="("+ExceptionalityDetailCode+")";
					}

					if(partS.equals("")){
						partS = "seextendedprimeexcept = '" + PrimaryExceptionalityCode + ExceptionalityDetailCode + ";'"; 
						insertSB.append("seextendedprimeexcept");
						valueSB.append("'" + PrimaryExceptionalityCode + ExceptionalityDetailCode +";'");
					}
					else{
						partS += ", seextendedprimeexcept = '" + PrimaryExceptionalityCode + ExceptionalityDetailCode + ";'";
						insertSB.append(", seextendedprimeexcept");
						valueSB.append(", '" + PrimaryExceptionalityCode + ExceptionalityDetailCode +";'");
					} 
				}
				
				//get secondary exceptionalities  
				
				start = infoS.indexOf("RESEx");
				ps.println("RESEx: "+start);
				if(start>0){
					String SecondaryExceptionalityCode = getExceptionalityCode(start, infoS, "", PermissionRequestDate,"RESEx", "RESED");
					
					
					if(partS.equals("")){
						partS = "seextendedsecexcept = '" + SecondaryExceptionalityCode +"'"; 
						insertSB.append("seextendedsecexcept");
						valueSB.append("'" + SecondaryExceptionalityCode +";'");
					}
					else{
						partS += ", seextendedsecexcept = '" + SecondaryExceptionalityCode +"'"; 
						insertSB.append(", seextendedsecexcept");
						valueSB.append(", '" + SecondaryExceptionalityCode +";'");
					}
				}
				
				//get participant code
				
				start = infoS.indexOf("REPar");
				ps.println("REPar: "+start);
				if(start>0){
					int origstart=start;
					start+=5;
					endI = start+8;
					if (infoS.length() >= endI) {
						
						String ParticipantCode = getParticipantCode(origstart, infoS, "", PermissionRequestDate,"REPar"); 
						StringTokenizer stk = new StringTokenizer(ParticipantCode, ",");
						int len = stk.countTokens();
						int num=0;
						if (len>0){
							for (int ii=0; ii<len; ii++){
								// Unlike the initial pass, participant codes go into the UPDATE
								// quoted as read, so a blank code becomes '' rather than null.
								String s=makeString(stk.nextToken());
								num=ii+1;
								if (partS.equals("")){
									partS = "seindevalpartcode" + num + " = '" + s + "'"; 
									insertSB.append("seindevalpartcode" + num);
									valueSB.append("'" + s +"'");
								}
								else{
									partS += ", seindevalpartcode" + num + " = '" + s + "'";
									insertSB.append(", seindevalpartcode" + num );
									valueSB.append(", '" + s + "'");
								}
							}
						}
						if (len <=0)
							len = 1;
						for( int ii = len; ii < 9; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = "seindevalpartcode" + num + " = null"; 
								insertSB.append("seindevalpartcode" + num);
								valueSB.append("null");
							}
							else{
								partS += ", seindevalpartcode" + num + " = null"; 
								insertSB.append(", seindevalpartcode" + num);
								valueSB.append(", null");
							}
						}
						
					}
				}

				//get impairment code
				start = infoS.indexOf("REMIm");
				ps.println("REMIm: "+start);
				if(start>0){
					int origstart=start;
					start+=5;
					endI = start+8;
					if (infoS.length() >= endI) {
						String ImpairmentCode = getImpairmentCode(origstart, infoS, "", PermissionRequestDate, "REMIm"); 
						StringTokenizer stk = new StringTokenizer(ImpairmentCode, ",");
						int len = stk.countTokens();
						int num = 0;
						if (len>0){
							for (int ii=0; ii<len; ii++){
								String s=makeString(stk.nextToken());
								num=ii+1;
								if (partS.equals("")){
									partS = "semedimpaircode" + num + " = '" + s + "'"; 
									insertSB.append("semedimpaircode" + num);
									valueSB.append("'" + s +"'");
								}
								else{
									partS += ", semedimpaircode" + num + " = '" + s + "'";
									insertSB.append(", semedimpaircode" + num);
									valueSB.append(", '" + s + "'");
								}
							}
						}
						if (len <=0)
							len = 1;
						for( int ii = len; ii < 5; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = "semedimpaircode" + num + " = null"; 
								insertSB.append("semedimpaircode" + num);
								valueSB.append("null");
							}	
							else{
								partS += ", semedimpaircode" + num + " = null";
								insertSB.append(", semedimpaircode" + num);
								valueSB.append(", null");
							}									
						}
						
					}
				}
				
				//get extension code
				start = infoS.indexOf("REExt");
				ps.println("REExt: "+start);
				if(start>0){
					int origstart=start;
					start+=5;
					endI = start+8;
					if (infoS.length() >= endI) {
						String ExtensionCode = getExtensionCode(origstart, infoS, "", PermissionRequestDate, "REExt"); 
						StringTokenizer stk = new StringTokenizer(ExtensionCode, ",");
						int len = stk.countTokens();
						int num = 0;
						if (len>0){
							for (int ii=0; ii<len; ii++){
								String s=makeString(stk.nextToken());
								num=ii+1;
								if (partS.equals("")){
									partS = " seextenreasoncode" + num + " = " + "'" + s +"'"; 
									insertSB.append("seextenreasoncode" + num);
									valueSB.append("'" + s +"'");
								}
								else{
									partS += ",  seextenreasoncode" + num + " = " + "'" + s +"'"; 
									insertSB.append(", seextenreasoncode" + num);
									valueSB.append(", '" + s +"'");
								}
							}
						}
						if (len <=0)
							len = 1;
						for( int ii = len; ii < 4; ii++) {
							num=ii+1;
							if(partS.equals("")){
								partS = " seextenreasoncode" + num + " = null"; 
								insertSB.append("seextenreasoncode" + num);
								valueSB.append("null");
							}
							else{
								partS += ",  seextenreasoncode" + num + " = null"; 
								insertSB.append(", seextenreasoncode" + num);
								valueSB.append(", null");
							}
						}
					}
				}

				if(partS.equals("")){
					partS = " seevaltypecode = '2'"; 
					insertSB.append("seevaltypecode");
					valueSB.append("'2'");
				}
				else{
					partS += ", seevaltypecode = '2'";
					insertSB.append(", seevaltypecode");
					valueSB.append(", '2'");
				}	

				String updateS = "UPDATE specialed set "+partS+" WHERE recnum = '"+recnumS+"'";
				ps.println(updateS);
				System.out.println(updateS);
				dlink.executeUpdate(updateS,false);

				String insertS = "INSERT into specialedeval ( selname, sefname, sesidno, sestateidnum, svstateuid, "
						+ insertSB.toString() + " ) VALUES " + "( '"+ LAST.replace("'", "''")+ "', '" + FIRST.replace("'", "''") +"', '"+SIDNO+"',"
								+ " '" + SSN + "', " +"'"+STATEUID+"', "
						+ valueSB.toString() + ")";
				ps.println(insertS);
				System.out.println(insertS);
				dlink.executeUpdate(insertS,false);
			}

		} catch (SQLException sqe) {
			sqe.printStackTrace();
			System.out.println("SQLException in updateReEval: " + sqe);
			ps.println("SQLException in updateReEval: " + sqe);
			try{
				String tempUpdateS = "UPDATE specialedeval set "+partS+" WHERE sestateidnum = '"+SSN+"' AND secomprptdisspvdate = "+evalDateS;
				ps.println(tempUpdateS);
				System.out.println(tempUpdateS);
				dlink.executeUpdate(tempUpdateS,false);
			}catch(Exception ee){
				ee.printStackTrace();
				System.out.println("Exception trying to update re-eval history");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception in updateReEval: " + e);
			ps.println("Exception in updateReEval: " + e);
		}
	}
	
	/**
	 * Builds one "column = value" fragment. Type "d" converts eight-digit text to a quoted
	 * yyyy-MM-dd date, and blank or short text to null. Any other type quotes the text as is; for
	 * example, ("AB","a","secoordtitlecode") gives secoordtitlecode ='AB'.
	 */
	private String getPart(String dataInfo,String typeS, String fieldS){
		String partS = "";
		if(typeS.equals("d")){
			if (dataInfo.equals(""))
				partS = fieldS + " = null"; 
			else{
				String dateS = "";
				if (dataInfo.length() > 6){
					dateS = dataInfo.substring(0, 4) + "-" + dataInfo.substring(4, 6)+ "-" + dataInfo.substring(6);
					partS = fieldS + " ='" + dateS + "'";
				}
				else	
					partS = fieldS + " = null";
			}
		}
		else{
			partS = fieldS +" ='"+ dataInfo +"'";
		}
		return partS;
	}
	
	/**
	 * Follows the same rules as getPart but returns only the value, for the INSERT lists, so both
	 * statements receive identical values.
	 */
	private String getValue(String dataInfo,String typeS, String fieldS){
		String partS = "";
		if(typeS.equals("d")){
			if (dataInfo.equals(""))
				partS = "null"; 
			else{
				String dateS = "";
				if (dataInfo.length() > 6){
					dateS = dataInfo.substring(0, 4) + "-" + dataInfo.substring(4, 6)+ "-" + dataInfo.substring(6);
					partS = "'" + dateS + "'";
				}
				else	
					partS = "null";
			}
		}
		else{
			partS ="'"+ dataInfo+"'";
		}
		return partS;
	}

	/**
	 * Collects codes from consecutive typeS entries, at or after start, whose eight-character date
	 * equals PermD, appending each to detailS with commas. Each matching entry adds its
	 * 2-character code, and the search resumes after it. The chain ends at the first entry with a
	 * different date, a missing entry or a short line, and the accumulated text is returned.
	 * Example: entries dated d1 with C1, d1 with C2 and d2 with C3, with PermD d1, give "C1,C2".
	 */
	private String getDetailCode(int start,String infoS,String detailS,String PermD,String typeS){
		String ExceptionalityDetailCode = "";
		if(infoS.length() >= start){
			int startD = infoS.indexOf(typeS,start);
			ps.println("detail: "+startD);
			// An entry found at index 0 is treated as not found.
			if(startD>0){
				startD+=5;
				int endI=startD+8;
				if (infoS.length() >= endI){
					String PermissionRequestDateTemp =  makeString(infoS.substring(startD, endI));
					startD=endI;
					endI=startD+2;
					if (PermD.equals(PermissionRequestDateTemp)){
						if (infoS.length() >= endI) {
							ExceptionalityDetailCode =  makeString(infoS.substring(startD, endI));
							if(!detailS.equals(""))
								ExceptionalityDetailCode = detailS+","+ ExceptionalityDetailCode;
							ExceptionalityDetailCode = getDetailCode(endI,infoS, ExceptionalityDetailCode, PermD, typeS);
							return ExceptionalityDetailCode;	
						}
					}//end of compare date
				}//end of date
			}//end of startD
			
		}//end of length
		
		return detailS;
	}
	
	/**
	 * Builds the secondary-exceptionality text. Each typeS entry dated PermD contributes its
	 * 2-character code, then any following type2S detail codes with the same date in parentheses,
	 * then a closing ';'. Entries are chained by recursion from the end of each code. Example: two
	 * entries where only the first has details give "AB(C1);CD;".
	 */
	private String getExceptionalityCode(int start,String infoS, String detailS, String PermD, String typeS, String type2S){
		String ExceptionalityCode = "";
		if(infoS.length() >= start){
			int startD = infoS.indexOf(typeS,start);
			ps.println("exc: "+startD);
			if(startD>0){
				startD+=5;
				int endI=startD+8;
				if (infoS.length() >= endI){
					String PermissionRequestDateTemp =  makeString(infoS.substring(startD, endI));
					startD=endI;
					endI=startD+2;
					if (PermD.equals(PermissionRequestDateTemp)){
						if (infoS.length() >= endI) {
							ExceptionalityCode =  makeString(infoS.substring(startD, endI));
							
							// Details are searched from the end of this code, so the first type2S
							// entry found may lie after later typeS entries.
							String detailCode=getDetailCode(endI,infoS,"",PermD,type2S);
							if(!detailCode.equals(""))
								detailCode="("+detailCode+")";
							
							if(detailS.equals(""))
								ExceptionalityCode += detailCode+";";
							else
								ExceptionalityCode=detailS+" "+ ExceptionalityCode+detailCode+";";
							
							ExceptionalityCode = ExceptionalityCode+getExceptionalityCode(endI,infoS,"",PermD,typeS,type2S);
							return ExceptionalityCode;	
						}
					}//end of compare date
				}//end of date
			}//end of startD
		}//end of length
		
		return detailS;
	}
	/**
	 * Uses the same chaining as getDetailCode for participant entries. Every consecutive typeS
	 * entry dated PermD adds its 2-character code to a comma-separated list, which the evaluation
	 * methods split back into numbered columns.
	 */
	private String getParticipantCode(int start,String infoS, String participantS, String PermD, String typeS){
		String code = "";
		if(infoS.length() >= start-1){
			int startD = infoS.indexOf(typeS,start);
			if(startD>0){
				startD+=5;
				int endI=startD+8;
				if (infoS.length() >= endI){
					String PermissionRequestDateTemp =  makeString(infoS.substring(startD, endI));
					startD=endI;
					endI=startD+2;
					if (PermD.equals(PermissionRequestDateTemp)){
						if (infoS.length() >= endI) {
							code =  makeString(infoS.substring(startD, endI));
							if(!participantS.equals(""))
								code = participantS+","+ code;
							code = getParticipantCode(endI,infoS, code, PermD, typeS);
							return code;	
						}
					}//end of compare date
				}//end of date
			}//end of startD
			
		}//end of length
		
		return participantS;
	}
	/**
	 * Uses the same chaining for medical-impairment entries, and also logs each search position.
	 */
	private String getImpairmentCode(int start,String infoS, String impairmentS, String PermD, String typeS){
		String code = "";
		if(infoS.length() >= start-1){
			int startD = infoS.indexOf(typeS,start);
			ps.println("impairment: "+startD);
			if(startD>0){
				startD+=5;
				int endI=startD+8;
				if (infoS.length() >= endI){
					String PermissionRequestDateTemp =  makeString(infoS.substring(startD, endI));
					startD=endI;
					endI=startD+2;
					if (PermD.equals(PermissionRequestDateTemp)){
						if (infoS.length() >= endI) {
							code =  makeString(infoS.substring(startD, endI));
							if(!impairmentS.equals(""))
								code = impairmentS+","+ code;
							code = getImpairmentCode(endI,infoS, code, PermD, typeS);
							return code;	
						}//end of get value
					}//end of compare date
				}//end of date
			}//end of startD
			
		}//end of length
		
		return impairmentS;
	}
	/**
	 * Uses the same chaining for extension-reason entries; the parameter named impairmentS carries
	 * the accumulated list.
	 */
	private String getExtensionCode(int start,String infoS, String impairmentS, String PermD, String typeS){
		String code = "";
		if(infoS.length() >= start-1){
			int startD = infoS.indexOf(typeS,start);
			if(startD>0){
				startD+=5;
				int endI=startD+8;
				if (infoS.length() >= endI){
					String PermissionRequestDateTemp =  makeString(infoS.substring(startD, endI));
					startD=endI;
					endI=startD+2;
					if (PermD.equals(PermissionRequestDateTemp)){
						if (infoS.length() >= endI) {
							code =  makeString(infoS.substring(startD, endI));
							if(!impairmentS.equals(""))
								code = impairmentS+","+ code;
							code = getExtensionCode(endI,infoS, code, PermD, typeS);
							return code;	
						}//end of get value
					}//end of compare date
				}//end of date
			}//end of startD
			
		}//end of length
		
		return impairmentS;
	}
	// goes through the tagS, and gets the vector that has a mapping of fieldS,
	// length, and type
	private void createHash() {
		// Rebuilt on every call; the constructor calls this once before any file is read.
		groupMap = new HashMap();

		for (int i = 0; i < tagS.length; i++) {
			Vector dataElementVector = new Vector(1, 1);
			String groupS = tagS[i];

			dataElementVector = getDataElementVector(groupS, i);

			groupMap.put(groupS, dataElementVector);
		}// end of for
	}

	/**
	 * Selects a layout by the tag's index in tagS, not by its text. Indexes 15 to 28, the
	 * evaluation tags, fall to the default and get an empty Vector, so addStudentRecord reads no
	 * fields for them.
	 */
	private Vector getDataElementVector(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);

		switch (groupNumber) {
		case 0: // studentprofile
			dataV = getStudentProfile(groupS, groupNumber);
			break;
		case 1: // Parent
			dataV = getParentGuardian(groupS, groupNumber);
			break;
		case 2: // Jurisdiction
			dataV = getJurisdiction(groupS, groupNumber);
			break;
		case 3: // SpedActivity
			dataV = getSpedActivity(groupS, groupNumber);
			break;
		case 4: // PreRefActivity
			dataV = getPreRefActivity(groupS, groupNumber);
			break;
		case 5: // PreRefReason1
			dataV = getPreRefReason(groupS, groupNumber, 1);
			break;
		case 6: // PreRefReason2
			dataV = getPreRefReason(groupS, groupNumber, 2);
			break;
		case 7: // PreRefReason3
			dataV = getPreRefReason(groupS, groupNumber, 3);
			break;
		case 8: // PreRefReason4
			dataV = getPreRefReason(groupS, groupNumber, 4);
			break;
		case 9: // Screening #1
			dataV = getScreening(groupS, groupNumber, 1);
			break;
		case 10: // Screening #2
			dataV = getScreening(groupS, groupNumber, 2);
			break;
		case 11: // Screening #3
			dataV = getScreening(groupS, groupNumber, 3);
			break;
		case 12: // Screening #4
			dataV = getScreening(groupS, groupNumber, 4);
			break;
		case 13: // Screening #5
			dataV = getScreening(groupS, groupNumber, 5);
			break;
		case 14: // Screening #6
			dataV = getScreening(groupS, groupNumber, 6);
			break;
		case 29: // IEP
			dataV = getIep(groupS, groupNumber);
			break;
		case 30: // servicePlan
			dataV = getServicePlan(groupS, groupNumber);
			break;
		default:
			break;
		}// end of switch

		return dataV;
	}

	/**
	 * The widths total 89 characters after the tag. The first two, 10 and 9, are the same slices
	 * that RetrieveStateId and RetrieveSSNId read. Type 'a' is text, 'd' is a date and 'e' is the
	 * ethnicity flag field.
	 */
	private Vector getStudentProfile(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "sestateuid", "sestateidnum", "sefname",
				"semidname", "selname", "sesuffix", "secbdate", "seethnic",
				"segender", "sedomhomelangcode" };
		String[] lengthS = { "10", "9", "15", "15", "20", "3", "8", "6", "1",
				"2" };
		String[] typeS = { "a", "a", "a", "a", "a", "a", "d", "e", "a", "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * 58 characters of guardian name text.
	 */
	private Vector getParentGuardian(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "seguardtitle", "seguardfname", "seguardmidname",
				"seguardlname", "seguardsuffix" };
		String[] lengthS = { "5", "15", "15", "20", "3" };
		String[] typeS = { "a", "a", "a", "a", "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * 34 characters: district, two 8-character dates, local id number and school.
	 */
	private Vector getJurisdiction(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "sedistrict", "sejurisbegindate", "sejurisenddate",
				"selocalidnum", "seschool" };
		String[] lengthS = { "3", "8", "8", "9", "6" };
		String[] typeS = { "a", "d", "d", "a", "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * 26 characters: three dates around a 2-character exit code.
	 */
	private Vector getSpedActivity(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "sespedentrydate", "seprogexitdate",
				"sespprogexitcode", "sereevaldeclinedate" };
		String[] lengthS = { "8", "8", "2", "8" };
		String[] typeS = { "d", "d", "a", "d" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * One 2-character code per reason tag. num (1 to 4) picks column sereasonreqcode1 to 4,
	 * matching the number checkPreRefReason put on the tag.
	 */
	private Vector getPreRefReason(String groupS, int groupNumber, int num) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "sereasonreqcode" + num };
		String[] lengthS = { "2" };
		String[] typeS = { "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;

	}

	/**
	 * 56 characters. The two 'b' flags are written as 'Y' only when their character is "1".
	 */
	private Vector getPreRefActivity(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "serecreqpaservdate", "seimmedprerefreasoncode",
				"sescreendecdate", "sescreendeccode", "segradeplacereqcode",
				"sesurparneedcode", "sesurparassigndate", "sesurparenddate",
				"seprereftranspartcflag",
				"seprereftransmeetnotercvdate", "seprereftransmeetdate" };
		String[] lengthS = { "8", "2", "8", "2", "2", "1", "8", "8", "1", "8",
				"8" };
		String[] typeS = { "d", "a", "d", "a", "a", "b", "d", "d", "b", "d",
				"d" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * Each screening tag carries an 8-character date and a 1-character 'n' result, where 1 gives
	 * 'A' and 0 gives 'N'. num 1–6 picks the columns and matches the Scren number; any other num
	 * returns an empty Vector.
	 */
	private Vector getScreening(String groupS, int groupNumber, int num) {
		Vector dataV = new Vector(1, 1);

		if (num == 1) { // hearing
			String[] fieldS = { "sescreenheardate", "sescreenhearrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		} else if (num == 2) { // vision
			String[] fieldS = { "sescreenvisdate", "sescreenvisrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		} else if (num == 3) { // speech/language
			String[] fieldS = { "sescreensplangdate", "sescreensplangrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		} else if (num == 4) { // motor
			String[] fieldS = { "sescreenmotordate", "sescreenmotorrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		} else if (num == 5) { // health
			String[] fieldS = { "sescreenhealthdate", "sescreenhealthrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		} else if (num == 6) { // assistive technology
			String[] fieldS = { "sescreenassttechdate",
					"sescreenassttechrescode" };
			String[] lengthS = { "8", "1" };
			String[] typeS = { "d", "n" };
			dataV = makeVector(fieldS, lengthS, typeS);
		}

		return dataV;

	}

	/**
	 * 43 characters. The 'y' column accepts 1 or 0, and the rest are text or dates. These are the
	 * only columns also copied into specialediep.
	 */
	private Vector getIep(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "seiepplccommeetdate", "secombasedsrv",
				"securgrade", "seenrollstatcode", "seieptypecode",
				"seassesscode", "seassessgradem", "seassessgrader",
				"seuserlogin", "seotherschattcode", "separsignplcdate",
				"separdeciepplccode", "seplacesrvdetermcode" };
		String[] lengthS = { "8", "1", "2", "2", "2", "2", "2", "2", "4", "6",
				"8", "2", "2" };
		String[] typeS = { "d", "y", "a", "a", "a", "a", "a", "a", "a", "a",
				"d", "a", "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * 12 characters. seservagencycode is one of the columns that clearFields resets.
	 */
	private Vector getServicePlan(String groupS, int groupNumber) {
		Vector dataV = new Vector(1, 1);
		String[] fieldS = { "seservplandate", "seservplanplace",
				"seservagencycode" };
		String[] lengthS = { "8", "2", "2" };
		String[] typeS = { "d", "a", "a" };

		dataV = makeVector(fieldS, lengthS, typeS);

		return dataV;
	}

	/**
	 * Combines three parallel arrays into rows [name, width, type], the order addStudentRecord
	 * reads with get(0), get(1) and get(2). The arrays must have the same length; a shorter width
	 * or type array throws ArrayIndexOutOfBoundsException.
	 */
	private Vector makeVector(String[] fieldS, String[] lengthS, String[] typeS) {
		Vector dataV = new Vector(1, 1);

		for (int i = 0; i < fieldS.length; i++) {
			Vector rowV = new Vector(1, 1);
			rowV.addElement(fieldS[i]);
			rowV.addElement(lengthS[i]);
			rowV.addElement(typeS[i]);
			dataV.add(rowV);
		} // end of for

		return dataV;
	}// end of makeVector

	/**
	 * Returns a code chosen by the position of the first '1': positions 0 to 5 give "4", "1", "2",
	 * "3", "6" and "5". Example: "001000" gives "2". No '1', or a first '1' at position 6 or
	 * beyond, gives "", and the caller then writes null. Positions are counted in the trimmed
	 * text.
	 */
	private String ConvertEthnic(String Eth) {
		String ethnic = "";
		int index = Eth.indexOf("1");
		if (index >= 0) {
			if (index == 0)
				ethnic = "4";
			else if (index == 1)
				ethnic = "1";
			else if (index == 2)
				ethnic = "2";
			else if (index == 3)
				ethnic = "3";
			else if (index == 4)
				ethnic = "6";
			else if (index == 5)
				ethnic = "5";
		}
		return ethnic;
	}

	/**
	 * makeString() returns an empty string if temp is null else it returns a trim of temp
	 * 
	 * @param temp
	 * 			String to be trimmed
	 * @return
	 * 			String trimmed
	 */
	private String makeString(String temp) {
		if (temp == null)
			temp = "";
		else
			temp = temp.trim();
		return temp;
	}

	/**
	 * Only prints a message; it performs no import.
	 */
	public static void main(String[] args) {
		System.out.println("starting prog");
	}

	/**
	 * The constructor's setChanged call depends on this class. Protected members of
	 * java.util.Observable cannot be called on an instance from this package except through a
	 * subclass that widens them.
	 */
	class MyObservable extends Observable
	{
		// Used to clear Observable flag.
		@Override
		public void clearChanged()
		{
			super.clearChanged();
		} // end of clearChanged

		// Made public so the flag can be set from outside the Observable
		@Override
		public void setChanged()
		{
			super.setChanged();
		} // end of setChanged
	} // end of MyObservable
}// end of seSerConversionTransfer
