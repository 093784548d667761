/*
 * Writes comma-separated export files in two ways, picked by constructor. The table constructor
 * writes one quoted record per row, and the column layout depends on whether the data type is
 * "FALL", "SPRING" or "SUMMER". The map constructor writes five summary files named by appending
 * fixed names to an output prefix. Each value in those files is a quoted count looked up in the
 * map by a grade prefix plus a key through writeOutBucket, with "0" for missing keys. Errors are
 * printed rather than passed to callers, except that a failure opening or closing a summary file
 * also shows a warning dialog.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Types.PamsBucket;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class stcreateLaGearupFile  {
	int pageCount;
	
	int rowCount=0;
	private JTable table;
	int type;
	String list;
	String datatype;
	int counter = 0;
	boolean emer;
	boolean guard;
	
	
	public stcreateLaGearupFile(JTable table,String list, String datatype){
		this.table  = table;
		this.list = list;
		this.datatype = datatype;
		
		try {
			// rowCount stays 0 if this fails, so fileCreate then writes only a single line break.
			rowCount = table.getRowCount();
		}
		catch (Exception e) { System.out.println(e); }
		
		try {
			fileCreate();
		} catch (Exception PrintException) { System.out.println(PrintException); }
	}
	
    /**
     * Needs no table. Only the summary files are written, and the table and row-count fields stay
     * unset.
     */
    public stcreateLaGearupFile(HashMap infoHM, Vector schoolDetailV, String outpathS) {
        try {
            createAnnualFiles(infoHM, schoolDetailV, outpathS);
        } catch (Exception PrintException) { 
        	System.out.println(PrintException); 
        }    	
    }
    
	/**
	 * Returns null for an empty cell instead of throwing, so each branch below can replace it with
	 * an empty string.
	 */
	private String cellText(int r, int c) {
		Object valO = table.getValueAt(r, c);
		return (valO == null) ? null : valO.toString();
	}
	
	public void fileCreate() {
		boolean firstFlag = true;
		try {
			
			// create the export file
			DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
					
			for (int r = 0; r < rowCount; r++) {
			
				// The line break goes before every record except the first, so records are
				// separated without a trailing break; the single break after the loop ends the
				// last one.
				if (!firstFlag) out.writeBytes("\r\n");
				firstFlag = false;
				
				// A data type other than the three names writes no fields, but the separators
				// above still produce rowCount - 1 blank lines.
				if (datatype.equals("FALL")) {
					// A null cell is read as null and turned into an empty value by the null
					// checks below.
					String name = cellText(r,0);
					String ssnS = cellText(r,1);
					String ethS = cellText(r,2);
					String gender = cellText(r,3);
					String parent = cellText(r,4);	
					String Address = cellText(r,5);
					String phoneS = cellText(r,6);
					String grade = cellText(r,7);
					
					// do null check and trimming
					if (name == null) { name = ""; } name = name.trim();
					if (ssnS == null) { ssnS = ""; } ssnS = ssnS.trim();
					if (ethS == null) { ethS = ""; } ethS = ethS.trim();
					if (gender == null) { gender = ""; } gender = gender.trim();
					if (parent == null) { parent = ""; } parent = parent.trim();
					if (Address == null) { Address = ""; } Address = Address.trim();
					if (phoneS == null) { phoneS = ""; } phoneS = phoneS.trim();
					if (grade == null) { grade = ""; } grade = grade.trim();

				// Column 7 is read last but written second, so the file order is 0, 7, 1, 2, 3, 4,
				// 5, 6.
				out.writeBytes( "\"" + name + "\",\"" + grade + "\",\"" + ssnS + "\",\"" + ethS + "\",\"" + gender + "\",\"" + parent + "\",\"" + Address + "\",\"" + phoneS + "\"" );

				} else if (datatype.equals("SPRING")) {
					String name = cellText(r,0);
					String ssnS = cellText(r,1);
					String grade = cellText(r,2);
					String gpa1stsemeS = cellText(r,3);
					String cor = cellText(r,4);	
					String abs = cellText(r,5);
					String iss = cellText(r,6);
					String oss = cellText(r,7);
					String exp = cellText(r,8);
					String wdS = cellText(r,9);
					String ethS = cellText(r,10);
					String gender = cellText(r,11);
					String lunch = cellText(r,12);

					// do null check and trimming
					if (name == null) { name = ""; } name = name.trim();
					if (ssnS == null) { ssnS = ""; } ssnS = ssnS.trim();
					if (grade == null) { grade = ""; } grade = grade.trim();
					if (gpa1stsemeS == null) { gpa1stsemeS = ""; } gpa1stsemeS = gpa1stsemeS.trim();
					if (cor == null) { cor = ""; } cor = cor.trim();
					if (abs == null) { abs = ""; } abs = abs.trim();
					if (iss == null) { iss = ""; } iss = iss.trim();
					if (oss == null) { oss = ""; } oss = oss.trim();
					if (exp == null) { exp = ""; } exp = exp.trim();
					if (wdS == null) { wdS = ""; } wdS = wdS.trim();
					if (ethS == null) { ethS = ""; } ethS = ethS.trim();
					if (gender == null) { gender = ""; } gender = gender.trim();				
					if (lunch == null) { lunch = ""; } lunch = lunch.trim();				

				// Writes the columns in the order 0, 2, 1, 10, 11, 12, 4, 5, 6, 7, 8, 3, 9.
				out.writeBytes( "\"" + name + "\",\"" + grade + "\",\"" + ssnS + "\",\"" + ethS + "\",\"" + gender + "\",\"" + lunch + "\",\"" + cor + "\",\"" + abs + "\",\"" + iss + "\",\"" + oss + "\",\"" + exp + "\",\"" + gpa1stsemeS + "\",\"" + wdS + "\"" );
					
				} else if (datatype.equals("SUMMER")) {
					String name = cellText(r,0);
					String ssnS = cellText(r,1);
					String grade = cellText(r,2);
					String cumgpa = cellText(r,3);
					String cor = cellText(r,4);	
					String abs = cellText(r,5);
					String iss = cellText(r,6);
					String oss = cellText(r,7);
					String exp = cellText(r,8);
					String wdS = cellText(r,9);
					String ethS = cellText(r,10);
					String gender = cellText(r,11);
					String lunch = cellText(r,12);
					String dob = cellText(r,13);
					String promoted = cellText(r,14);

					// do null check and trimming
					if (name == null) { name = ""; } name = name.trim();
					if (ssnS == null) { ssnS = ""; } ssnS = ssnS.trim();
					if (grade == null) { grade = ""; } grade = grade.trim();
					if (cumgpa == null) { cumgpa = ""; } cumgpa = cumgpa.trim();
					if (cor == null) { cor = ""; } cor = cor.trim();
					if (abs == null) { abs = ""; } abs = abs.trim();
					if (iss == null) { iss = ""; } iss = iss.trim();
					if (oss == null) { oss = ""; } oss = oss.trim();
					if (exp == null) { exp = ""; } exp = exp.trim();
					if (wdS == null) { wdS = ""; } wdS = wdS.trim();
					if (ethS == null) { ethS = ""; } ethS = ethS.trim();
					if (gender == null) { gender = ""; } gender = gender.trim();				
					if (lunch == null) { lunch = ""; } lunch = lunch.trim();				
					if (dob == null) { dob = ""; } dob = dob.trim();				
					if (promoted == null) { promoted = ""; } promoted = promoted.trim();				

				// Same order as SPRING with column 3 in the GPA position, followed by columns 13
				// and 14.
				out.writeBytes( "\"" + name + "\",\"" + grade + "\",\"" + ssnS + "\",\"" + ethS + "\",\"" + gender + "\",\"" + lunch + "\",\"" + cor + "\",\"" + abs + "\",\"" + iss + "\",\"" + oss + "\",\"" + exp + "\",\"" + cumgpa + "\",\"" + wdS + "\",\"" + dob + "\",\"" + promoted + "\"" );
				}
			}	
			
			out.writeBytes("\r\n");
			out.close();
		} catch (Exception ei) {System.out.println(datatype + " File did not get saved. EXception is " + ei); }
	}
	
	void createAnnualFiles(HashMap infoHM, Vector schoolDetailV, String outpathS) {
		try {
			// The file name is appended straight to outpathS with no separator, so outpathS must
			// end with one if it names a directory.
			DataOutputStream out = new DataOutputStream(new FileOutputStream(outpathS  +"gdlevelPromotions"));
			
			try {
				// The empty grade prefix makes the lookup keys exactly "78promo" and "89promo",
				// and each count goes on its own line.
				writeOutBucket(out, infoHM, "", "78promo", false);
				out.writeBytes("\r\n");
				writeOutBucket(out, infoHM, "", "89promo", false);
				out.writeBytes("\r\n");
				
			} catch (Exception getpromo) {
				// Each file's contents have their own catch, so a failure midway is printed, the
				// file is still closed, and the next file is still written.
				getpromo.printStackTrace();
			}
			
			 // close so that any buffered output bytes are written out
			 // to the file.
			out.close();

			System.out.println("CREATED THE PROMOTIONS FILE NAMED:  " + outpathS  +"gdlevelPromotions");
			
			//  now write the second type of file
			out = new DataOutputStream(new FileOutputStream(outpathS  +"schoolDetail"));
			
			try {
				// A null list is treated as empty and falls through to the single blank line
				// below.
				if (schoolDetailV == null) schoolDetailV = new Vector(1,1);
				
				if (schoolDetailV.size() > 0) {
					for (int vI=0; vI<schoolDetailV.size(); vI++) {
						Vector tV = (Vector) schoolDetailV.elementAt(vI);
						if (tV == null) tV = new Vector(1,1);
						// A null or empty inner vector writes nothing, not even a line break, so
						// the number of lines can be lower than the number of entries.
						if (tV.size() > 0) {
							for (int tI=0; tI<tV.size(); tI++) {
								// Each inner element becomes one quoted value, with a comma before
								// every value but the first. A null element throws here and stops
								// the remaining lines of this file.
								String valS = tV.elementAt(tI).toString();
								if (valS == null) valS = "";
								valS = valS.trim();
								if (tI > 0) out.writeBytes(",");
								out.writeBytes("\"" + valS +"\"");
							}
							// now a line break
							out.writeBytes("\r\n");
						}					
					}
					
				} else {
					// no school detail, write an empty line
					out.writeBytes("\r\n");
				}
				
			} catch (Exception getpromo) {
				getpromo.printStackTrace();
			}
			
			 // close so that any buffered output bytes are written out
			 // to the file.
			out.close();

			System.out.println("CREATED THE SCHOOL DETAIL FILE NAMED:  " + outpathS  +"schoolDetail");
		
			//  now write the third type of file
			out = new DataOutputStream(new FileOutputStream(outpathS  +"courseCompletions"));
			
			try {
				// Grades 6 to 9 are padded to two digits, so keys look like "06prealg" through
				// "09interbacc", one line per grade with twelve counts.
				for (int cI=6; cI<10; cI++) {
					String gdlvlS = String.valueOf(cI);
					if (gdlvlS.length() < 2) gdlvlS = "0" + gdlvlS;

					writeOutBucket(out, infoHM, gdlvlS, "prealg", true);
					writeOutBucket(out, infoHM, gdlvlS, "algebraI", true);
					writeOutBucket(out, infoHM, gdlvlS, "geometry", true);
					writeOutBucket(out, infoHM, gdlvlS, "algebraII", true);
					writeOutBucket(out, infoHM, gdlvlS, "calculus", true);
					writeOutBucket(out, infoHM, gdlvlS, "chemistry", true);
					writeOutBucket(out, infoHM, gdlvlS, "physics", true);
					writeOutBucket(out, infoHM, gdlvlS, "advplace", true);
					writeOutBucket(out, infoHM, gdlvlS, "trig", true);
					writeOutBucket(out, infoHM, gdlvlS, "precalc", true);
					writeOutBucket(out, infoHM, gdlvlS, "biology", true);
					// The last count on the line passes false, so no comma follows it.
					writeOutBucket(out, infoHM, gdlvlS, "interbacc", false);

					// end the line
					out.writeBytes("\r\n");
					
				}
			} catch (Exception getpromo) {
				getpromo.printStackTrace();
			}
			
			 // close so that any buffered output bytes are written out
			 // to the file.
			out.close();

			System.out.println("CREATED THE COURSE COMPLETIONS FILE NAMED:  " + outpathS  +"courseCompletions");

			//  now write the fourth type of file
			out = new DataOutputStream(new FileOutputStream(outpathS  +"courseEnrollments"));

			try {
				// Two lines, for grades 08 and 09, with seven counts each.
				for (int cI=8; cI<10; cI++) {
					String gdlvlS = String.valueOf(cI);
					if (gdlvlS.length() < 2) gdlvlS = "0" + gdlvlS;
					
					writeOutBucket(out, infoHM, gdlvlS, "advmath", true);
					writeOutBucket(out, infoHM, gdlvlS, "adveng", true);
					writeOutBucket(out, infoHM, gdlvlS, "advsci", true);
					writeOutBucket(out, infoHM, gdlvlS, "unexabs5", true);
					writeOutBucket(out, infoHM, gdlvlS, "explore", true);
					writeOutBucket(out, infoHM, gdlvlS, "psatplan", true);
					writeOutBucket(out, infoHM, gdlvlS, "actsat", false);

					// end the line
					out.writeBytes("\r\n");
				}				
				
				// A third line of totals, looked up with no grade prefix.
				writeOutBucket(out, infoHM, "", "advmathttl", true);
				writeOutBucket(out, infoHM, "", "advengttl", true);
				writeOutBucket(out, infoHM, "", "advscittl", true);
				writeOutBucket(out, infoHM, "", "unexabs5ttl", true);
				writeOutBucket(out, infoHM, "", "explorettl", true);
				writeOutBucket(out, infoHM, "", "psatplanttl", true);
				writeOutBucket(out, infoHM, "", "actsatttl", false);

				// end the line
				out.writeBytes("\r\n");
				
			} catch (Exception getpromo) {
				getpromo.printStackTrace();
			}
			
			 // close so that any buffered output bytes are written out
			 // to the file.
			out.close();

			System.out.println("CREATED THE COURSE ENROLLMENTS FILE NAMED:  " + outpathS  +"courseEnrollments");

			
			//  now write the fifth type of file
			out = new DataOutputStream(new FileOutputStream(outpathS  +"lguTeacherCount"));
			
			try {
				// A single count on one line.
				writeOutBucket(out, infoHM, "", "teacnt", false);
				
				// end the line
				out.writeBytes("\r\n");
				
			} catch (Exception ttlteas) {
				ttlteas.printStackTrace();
			}
			
			 // close so that any buffered output bytes are written out
			 // to the file.
			out.close();

			System.out.println("CREATED THE TEACHER COUNT FILE NAMED:  " + outpathS  +"lguTeacherCount");

			
		}  catch (Exception exportann) {
			// Reached when a file cannot be opened or closed. The files already written are kept,
			// and the remaining ones are skipped.
			exportann.printStackTrace();
            JOptionPane.showMessageDialog(null, "Problem found while exporting the annual report information.<br><br>" + exportann.toString(), "Annual File Export Error", JOptionPane.WARNING_MESSAGE);					            
		}
    }
	
	/**
	 * The map key is the grade prefix followed by the bucket key. For example, "07" and "algebraI"
	 * look up "07algebraI", and the bucket's count for that same key is written in quotes.
	 */
	void writeOutBucket(DataOutputStream out, HashMap infoHM, String gdlvlS, String bucketKeyS, boolean writeCommaB) {
		try {
			if (infoHM.containsKey(gdlvlS + bucketKeyS)) {
				PamsBucket pbuck = new PamsBucket();
				pbuck = (PamsBucket) infoHM.get(gdlvlS + bucketKeyS);
				
				out.writeBytes("\"" + String.valueOf(pbuck.getCount(gdlvlS + bucketKeyS)) + "\"");
				pbuck = null;
				
			} else {
				// write a zero
				out.writeBytes("\"0\"");
			}
			
			  // A caller passes true for every field but the last on a line, which keeps the
			  // commas between values only.
			  if (writeCommaB) {
				  // write a comma, so more info is coming
				  out.writeBytes(",");
			  }
			  
		}  catch (Exception writebuck) {
			// A failure here is printed and the field is left out, so the rest of that line has
			// one field fewer.
			writebuck.printStackTrace();
		}
	}
	
}
