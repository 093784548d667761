/*
 * Searches a fixed-width resolved-conflicts text file for the record that matches one student's
 * school, student id, course code and section, and returns that record's nine one-character
 * marking-period fields. The constructor normalizes the search values: nulls become empty, values
 * are trimmed, and short ones are zero-padded. getmarkingperiods applies the same normalization to
 * each line's fields, so plain string equality can find the match. Each return path hands back the
 * same Vector. It is empty when the file is missing or empty, when nothing matches, or on error,
 * and it holds one inner Vector when a record matches.
 */
package pams.sched;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.JFrame;

import pams.misc.showDialog;

public class scConvertPantimationGetRConflicts
{
	/**
	 * When true, student ids are left-padded with zeros to nine characters, both for the search
	 * value here and for each record read from the file.
	 */
	boolean idisssnBool = false;
	String schnumS = "";
	String stuidS = "";
	String ccodeS = "";
	String csectS = "";
	String pathS = "";
	String districtS = "";
	
	/**
	 * This frame is never shown; its content pane only serves as the parent for the error dialogs.
	 */
	JFrame tframeF = new JFrame();
	
	/**
	 * Normalizes once so each record can be compared directly; for example, school "7" becomes
	 * "007" and, with the flag set, student id "12345" becomes "000012345", while an empty student
	 * id stays empty.
	 */
	public scConvertPantimationGetRConflicts(String inschnumS, String instuidS, String incoursecodeS, String incrssectionS, String inpathS, boolean inidisssnBool, String indistrictS)
	{
		idisssnBool = inidisssnBool;

		if (inschnumS == null) inschnumS = "";
		inschnumS = inschnumS.trim();
		if (instuidS == null) instuidS = "";
		instuidS = instuidS.trim();

		if (indistrictS == null) indistrictS = "";
		indistrictS = indistrictS.trim();

		// pad SSN-style student ids to 9 digits
		if (idisssnBool)
		if (!instuidS.equals(""))
		if (instuidS.length() < 9)
		{
			do
			{
				instuidS = "0" + instuidS;
			}
			while (instuidS.length() < 9);		
		}

		
		if (incoursecodeS == null) incoursecodeS = "";
		incoursecodeS = incoursecodeS.trim();
		if (incrssectionS == null) incrssectionS = "";
		incrssectionS = incrssectionS.trim();
		if (inpathS == null) inpathS = "";
		inpathS = inpathS.trim();		
		
		try
		{
			// Padding only lengthens, so a school number of three or more characters such as
			// "1234" is kept unchanged.
			if (inschnumS.length() < 3)
			{
				do
				{
					inschnumS = "0" + inschnumS;
				}
				while (inschnumS.length() < 3);		
			}
		}catch(Exception addztosch){System.out.println("exception addztosch msched is:  " + addztosch.toString());}

		schnumS = inschnumS;
		stuidS = instuidS;
		ccodeS = incoursecodeS;
		csectS = incrssectionS;
		pathS = inpathS;
		
		districtS = indistrictS;
	}

	/**
	 * Scans the file from the top and stops at the first matching line, so any later duplicates of
	 * the same key are never read.
	 */
	public Vector getmarkingperiods()
	{
		Vector mpV = new Vector(9, 1);

		try
		{	
			String confpathS = pathS;
			if (confpathS == null) confpathS = "";
			confpathS = confpathS.trim();

			// An empty path produces a File that does not exist, so it takes the dialog branch
			// below.
			File confdefaultFile = new File(confpathS);
			if (!confdefaultFile.exists())
			{
				new showDialog(tframeF.getContentPane(),
					"Unable to find the Pantimation resolved conflicts file\n" +
					"you selected for import.\n\n" +
					"Aborting.\n\n" +
					"Your file is:  " + confpathS, true);

				return mpV;
			}

			FileReader mschedFR = new FileReader(confdefaultFile);
			BufferedReader confBR = new BufferedReader(mschedFR);
			StringBuffer conflictsimportFile = new StringBuffer();
			// At end of file readLine returns null, and StringBuffer.append(null) appends the four
			// characters "null", so an empty file shows up as the text "null" rather than as an
			// empty buffer.
			conflictsimportFile.append(confBR.readLine());

			boolean confnorecsBool = false;

			String confnulltest1S = "";
			// A first line shorter than four characters makes substring throw and is treated as an
			// empty file, as is a line whose first four characters trim to "null".
			try{confnulltest1S = conflictsimportFile.substring(0, 4);
			}catch(Exception testendoffile){System.out.println("exception testendoffile is:  " + testendoffile.toString());confnorecsBool = true;}			
			if (!confnorecsBool)
			{
				if (confnulltest1S == null) confnulltest1S = "";
				confnulltest1S = confnulltest1S.trim();
				if (confnulltest1S.equals("null")) confnorecsBool = true;
			}
			
			// The buffer is never null at this point; in practice only confnorecsBool selects this
			// branch.
			if (conflictsimportFile == null || conflictsimportFile.length() < 1 || confnorecsBool)
			{
				confdefaultFile = null;
				conflictsimportFile = null;
				try{mschedFR.close();mschedFR = null;}catch(Exception closeinput){}
				try{confBR.close();confBR = null;}catch(Exception closeinput){}					

				new showDialog(tframeF.getContentPane(),
					"No information was found in the Pantimation resolved\n" +
					"conflicts file you selected for import.\n\n" +
					"Aborting.\n\n" +
					"Your file is:  " + confpathS, true);

				return mpV;
			}

			boolean rconflictInfoFoundBool = false;

			try
			{
				// Each pass tests the line already in the buffer and then reads the next one; the
				// loop ends when that read or its end-of-file test clears the flag.
				do
				{rconflictInfoFoundBool = true;

				String rcfileschnumS = "";
				String rcfilestuidS = "";
				String rcfilesectionS = "";
				String rcfilelocnumS = "";
				String tos1S = "";
				String tos2S = "";
				String tos3S = "";
				String tos4S = "";			
				String mp1S = "";
				String mp2S = "";
				String mp3S = "";
				String mp4S = "";
				String mp5S = "";
				String mp6S = "";
				String mp7S = "";
				String mp8S = "";
				String mp9S = "";
			
				// Column layout: school 0-9, student id 10-19, course code 20-25, section 26-30,
				// and marking periods one character each at 36-44. Columns 31-35 are not read.
				int schnumndxI = 0;
				int rcfilestuidndxI = 10;
				int sectionndxI = 26;
				int coursecodendxI = 20;
				int mp1ndxI = 36;
				int mp2ndxI = 37;
				int mp3ndxI = 38;
				int mp4ndxI = 39;
				int mp5ndxI = 40;
				int mp6ndxI = 41;
				int mp7ndxI = 42;
				int mp8ndxI = 43;
				int mp9ndxI = 44;
			
				int schnumlenI = 10;
				int rcfilestuidlenI = 10;
				int sectionlenI = 5;
				int coursecodelenI = 6;
				int markingpdlenI = 1;

				// School number
				try{rcfileschnumS = conflictsimportFile.substring(schnumndxI, (schnumndxI + schnumlenI));
				}catch(Exception getschnum){System.out.println("exception mschedgetschnum is:  " + getschnum.toString());}
				if (rcfileschnumS == null) rcfileschnumS = "";
				rcfileschnumS = rcfileschnumS.trim();

				try
				{
					// Uses the same three-character zero padding as the constructor, so a record
					// value of "12" equals a search value of "012".
					if (rcfileschnumS.length() < 3)
					{
						do
						{
							rcfileschnumS = "0" + rcfileschnumS;
						}
						while (rcfileschnumS.length() < 3);		
					}
				}catch(Exception addztosch){System.out.println("exception addztosch msched is:  " + addztosch.toString());}

				// STUID
				try{rcfilestuidS = conflictsimportFile.substring(rcfilestuidndxI, (rcfilestuidndxI + rcfilestuidlenI));
				}catch(Exception getstuid){System.out.println("exception getstuid is:  " + getstuid.toString());}
				if (rcfilestuidS == null) rcfilestuidS = "";
				rcfilestuidS = rcfilestuidS.trim();

				// pad SSN-style student ids to 9 digits
				if (idisssnBool)
				if (!rcfilestuidS.equals(""))
				if (rcfilestuidS.length() < 9)
				{
					do
					{
						rcfilestuidS = "0" + rcfilestuidS;
					}
					while (rcfilestuidS.length() < 9);		
				}
				
				// loc num
				try{rcfilelocnumS = conflictsimportFile.substring(coursecodendxI, (coursecodendxI + coursecodelenI));
				}catch(Exception getlocnum){System.out.println("exception getlocnum is:  " + getlocnum.toString());}
				if (rcfilelocnumS == null) rcfilelocnumS = "";
				rcfilelocnumS = rcfilelocnumS.trim();

				// SECTION
				try{rcfilesectionS = conflictsimportFile.substring(sectionndxI, (sectionndxI + sectionlenI));
				}catch(Exception getmschedsection){System.out.println("exception getmschedsection is:  " + getmschedsection.toString());}
				if (rcfilesectionS == null) rcfilesectionS = "";
				rcfilesectionS = rcfilesectionS.trim();

				// All four fields must be exactly equal, case included, after trimming and
				// padding; the district is not part of the key.
				if (rcfileschnumS.equals(schnumS))
				if (rcfilestuidS.equals(stuidS))
				if (rcfilelocnumS.equals(ccodeS))
				if (rcfilesectionS.equals(csectS))
				{
					// mp1-9
					try{mp1S = conflictsimportFile.substring(mp1ndxI, (mp1ndxI + markingpdlenI));
					}catch(Exception getmp1){System.out.println("exception getmp1 is:  " + getmp1.toString());}
					if (mp1S == null) mp1S = "";
					mp1S = mp1S.trim();

					try{mp2S = conflictsimportFile.substring(mp2ndxI, (mp2ndxI + markingpdlenI));
					}catch(Exception getmp2){System.out.println("exception getmp2 is:  " + getmp2.toString());}
					if (mp2S == null) mp2S = "";
					mp2S = mp2S.trim();

					try{mp3S = conflictsimportFile.substring(mp3ndxI, (mp3ndxI + markingpdlenI));
					}catch(Exception getmp3){System.out.println("exception getmp3 is:  " + getmp3.toString());}
					if (mp3S == null) mp3S = "";
					mp3S = mp3S.trim();

					try{mp4S = conflictsimportFile.substring(mp4ndxI, (mp4ndxI + markingpdlenI));
					}catch(Exception getmp4){System.out.println("exception getmp4 is:  " + getmp4.toString());}
					if (mp4S == null) mp4S = "";
					mp4S = mp4S.trim();

					try{mp5S = conflictsimportFile.substring(mp5ndxI, (mp5ndxI + markingpdlenI));
					}catch(Exception getmp5){System.out.println("exception getmp5 is:  " + getmp5.toString());}
					if (mp5S == null) mp5S = "";
					mp5S = mp5S.trim();

					try{mp6S = conflictsimportFile.substring(mp6ndxI, (mp6ndxI + markingpdlenI));
					}catch(Exception getmp6){System.out.println("exception getmp6 is:  " + getmp6.toString());}
					if (mp6S == null) mp6S = "";
					mp6S = mp6S.trim();

					try{mp7S = conflictsimportFile.substring(mp7ndxI, (mp7ndxI + markingpdlenI));
					}catch(Exception getmp7){System.out.println("exception getmp7 is:  " + getmp7.toString());}
					if (mp7S == null) mp7S = "";
					mp7S = mp7S.trim();

					try{mp8S = conflictsimportFile.substring(mp8ndxI, (mp8ndxI + markingpdlenI));
					}catch(Exception getmp8){System.out.println("exception getmp8 is:  " + getmp8.toString());}
					if (mp8S == null) mp8S = "";
					mp8S = mp8S.trim();

					try{mp9S = conflictsimportFile.substring(mp9ndxI, (mp9ndxI + markingpdlenI));
					}catch(Exception getmp9){System.out.println("exception getmp9 is:  " + getmp9.toString());}
					if (mp9S == null) mp9S = "";
					mp9S = mp9S.trim();

					try
					{
						// Elements keep the order mp1 to mp9, so a caller reads period n at index
						// n-1 of this inner Vector.
						Vector mcV = new Vector(1, 1);
						mcV.addElement(mp1S);
						mcV.addElement(mp2S);
						mcV.addElement(mp3S);
						mcV.addElement(mp4S);
						mcV.addElement(mp5S);
						mcV.addElement(mp6S);
						mcV.addElement(mp7S);
						mcV.addElement(mp8S);
						mcV.addElement(mp9S);
						mpV.addElement(mcV); mcV = null;
						System.out.println("found a match, returning in vector 9 marking periods found");
						confdefaultFile = null;
						conflictsimportFile = null;
						try{mschedFR.close();mschedFR = null;}catch(Exception closeinput){}
						try{confBR.close();confBR = null;}catch(Exception closeinput){}
						// Both readers are closed before returning the single-match result.
						return mpV;
					}catch(Exception insmschedrecintovector){System.out.println("exception insmschedrecintovector is:  " + insmschedrecintovector.toString());}
				}

				rconflictInfoFoundBool = true;
				// A fresh buffer is used so the previous line's text is not left in front of the
				// new one.
				conflictsimportFile = new StringBuffer();
				// An IOException from the read ends the loop as if the end of the file had been
				// reached.
				try{conflictsimportFile.append(confBR.readLine());
				}catch(Exception readnextmschedline)
				{System.out.println("exception readnextmschedline is:  " + readnextmschedline.toString());rconflictInfoFoundBool = false;}
				
				if (rconflictInfoFoundBool)
				{					
					String nulltestS = "";
					try{nulltestS = conflictsimportFile.substring(0, 4);
					}catch(Exception testmschedendoffile)
					{System.out.println("exception testmschedendoffile is:  " + testmschedendoffile.toString());rconflictInfoFoundBool = false;}
					
					if (rconflictInfoFoundBool)
					{
						if (nulltestS == null) nulltestS = "";
						nulltestS = nulltestS.trim();
						
						// Reaching end of file appears here as "null". The loop also stops on a
						// blank line or any line shorter than four characters, because substring
						// fails first, so lines after such a line are not examined.
						if (nulltestS.equals("null")) rconflictInfoFoundBool = false;
						else if (conflictsimportFile == null) rconflictInfoFoundBool = false;
						else if (conflictsimportFile.length() < 1) rconflictInfoFoundBool = false;
						}								
					}
				}while(rconflictInfoFoundBool);

				// The readers are closed on this no-match path as well.
				try{mschedFR.close();mschedFR = null;}catch(Exception closeinput){}
				try{confBR.close();confBR = null;}catch(Exception closeinput){}
				System.out.println("******* no resolved conflict record was found");

				return mpV;
			}catch(Exception storepantrconflicts)
			{
				// Any unexpected exception raised inside the scan loop closes the readers, shows a
				// dialog, and still returns the empty Vector.
				System.out.println("exception storepantrconflicts is:  " + storepantrconflicts.toString());

				confdefaultFile = null;
				conflictsimportFile = null;
				try{mschedFR.close();mschedFR = null;}catch(Exception closeinput){}
				try{confBR.close();confBR = null;}catch(Exception closeinput){}

				new showDialog(tframeF.getContentPane(),					
					"Problem storing the Pantimation master schedule records.\n\n" +
					"ERROR:\n\n" +
					storepantrconflicts.toString() + "\n\n" +
					"Aborting the conversion.", true);

				return mpV;
			}
		}catch(Exception getmperiods)
		{
			// Failures outside the scan, such as FileReader being unable to open an existing file,
			// are only logged to the console, with no dialog.
			System.out.println("in method getmarkingperiods, of scConvertPantimationGetRConflicts.java");
			System.out.println("exception getmperiods is:  " + getmperiods);
			return mpV;
		}
	}
}
