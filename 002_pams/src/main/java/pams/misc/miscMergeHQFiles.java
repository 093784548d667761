/*
 * Reads three comma-separated course files into maps and folds them into one map keyed by state
 * code, using the first file as the base and layering the other two over it. The constructor
 * starts a mergeThread whose run calls parseFiles. parseFiles calls buildFileDataHMaps once per
 * input path, copies the first map into a build map, then passes the build map through addFile
 * twice. The list of used state codes from the first addFile call is carried into the second. Each
 * record is a three-element Vector of state code, HQ-required value and description, and closeAll
 * clears the path fields once parseFiles ends.
 */
package pams.misc;

import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class miscMergeHQFiles {

	/**
	 * Replaced in the constructor before start is called, so the instance created by this
	 * initializer is never started.
	 */
	private mergeThread				mergeFiles	= new mergeThread();// merge thread that the files are called under


	private String					oldfileS	= "/home/jdoe/Projects/NCLB_Core_Courses_w_HQ_Cats.csv";

	private String					newfileS	= "/home/jdoe/Projects/Highly Qualified 2012_MODIFIED.csv";

	private String					newfile2S	= "/home/jdoe/Projects/NCLB_Core_Courses_w_HQ_Cats_JPAMSCRONS_DATA.csv";

	private String					outputfileS	= "/home/jdoe/Projects/new_NCLB_Core_Courses_w_HQ_Cats.csv";

	private String					VERSION		= "05.20.14.1 XYZ";

	public static void main (String args[]) {

		new miscMergeHQFiles();

	}

	// default constructor
	public miscMergeHQFiles() {
		try {

			System.out.println("RUNNING miscMergeHQFiles version:  " + getVersion());

			// run necessary methods
			mergeFiles = new mergeThread();
			// parseFiles runs on this new thread, so the constructor returns before merging
			// finishes, and the JVM stays up until this non-daemon thread ends.
			mergeFiles.start();

		} catch (Exception startzthread) {
			System.out.println("exception startzthread is:  " + startzthread.toString());

		}

	}

	// sort of an 'action' thread
	class mergeThread extends Thread {
		@Override
        public void run() {
			try {

				// run necessary methods/execute each task
				parseFiles();

			} catch (Exception runthread) {
				runthread.printStackTrace();

			}

		}

	}

	private void parseFiles() {

		// declare necessary variables
		FileWriter fw = null;
		PrintWriter pw = null;

		StringBuffer exportBuffer = null;

		HashMap oldfileHM = null;
		HashMap newfileHM = null;
		HashMap newfile2HM = null;

		Iterator fIT = null;
		String keyS = "";

		try {

			// Opening the writer creates or truncates the output file before any input file is
			// read.
			fw = new FileWriter(outputfileS);
			pw = new PrintWriter(fw);

			// Each map is keyed by state code joined to the HQ value, so one state code can have
			// several entries from the same file.
			oldfileHM = buildFileDataHMaps(oldfileS);
			newfileHM = buildFileDataHMaps(newfileS);
			newfile2HM = buildFileDataHMaps(newfile2S);

			String statecodeS = "";
			String hqrequiredS = "";
			String descS = "";
			Vector iV = null;
			Vector newV = null;
			
			exportBuffer = null;
			HashMap newbuildfileHM = new HashMap();
			
			// -make the 'new' build file be HM version of the old file...
			try {
				if (oldfileHM.isEmpty() == false) {
					fIT = oldfileHM.keySet().iterator();
					while (fIT.hasNext() == true) {
						keyS = fIT.next().toString();
						
						// Entries whose key starts with "Courses" are skipped here, and addFile
						// applies the same filter.
						if (keyS.startsWith("Courses") == false) {
							iV = (Vector) oldfileHM.get(keyS);
							if (iV == null) {
								iV = new Vector(1,1);
							}
							// Vectors from buildFileDataHMaps hold exactly three elements, so
							// indexes 0 to 2 exist whenever the size is above zero.
							if (iV.size() > 0) {
								statecodeS = (String) iV.elementAt(0);
								hqrequiredS = (String) iV.elementAt(1);
								descS = (String) iV.elementAt(2);
								
								statecodeS = StringUtil.scrub(statecodeS);
								hqrequiredS = StringUtil.scrub(hqrequiredS);
								descS = StringUtil.scrub(descS);
								
								statecodeS = statecodeS.replaceAll("`", "");
								hqrequiredS = hqrequiredS.replaceAll("`", "");
								descS = descS.replaceAll("`", "");
								
								newV = new Vector(1,1);
								newV.addElement(statecodeS);
								newV.addElement(hqrequiredS);
								newV.addElement(descS);
								// Rekeyed by state code alone, so if the old file has one code
								// with two HQ values, only the entry the iterator reaches last is
								// kept, and HashMap iteration order is unspecified.
								newbuildfileHM.put(statecodeS, newV.clone());
								
							}
							
						}
						
					}
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// -add the additional specs...
			// ++get the other "newer" files info data...
			Vector usedstcodesV = new Vector(1,1);//(will be used for combined HQ values in single state code...)
			// addFile returns a two-element Vector with the build map at index 0 and the used-code
			// list at index 1.
			Vector newdataV = addFile(newbuildfileHM, newfileHM, usedstcodesV);
			newbuildfileHM = (HashMap) newdataV.elementAt(0);
			usedstcodesV = (Vector) newdataV.elementAt(1);
			
			// The used-code list from the first call is passed on, so for a code already met in
			// the second file, HQ values from this third file are appended rather than replacing
			// it.
			newdataV = addFile(newbuildfileHM, newfile2HM, usedstcodesV);
			newbuildfileHM = (HashMap) newdataV.elementAt(0);
			usedstcodesV = (Vector) newdataV.elementAt(1);
			
			// -kill all maps asap
			oldfileHM = null;
			newfileHM = null;
			newfile2HM = null;

			exportBuffer = null;

			// set everything to null; garbage collection
			try {
				fw.flush();
				fw.close();
				fw = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

			// -flush, set to null the writers!
			try {
				pw.flush();
				pw.close();
				pw = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

			System.out.println("FINISHED MERGING THE FILES TO NEW FILE:  " + outputfileS);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// shut down all of the variables...
		closeAll();

	}

	/**
	 * Returns a map from padded state code plus HQ value to a Vector of code, HQ value and
	 * description; if the file can't be opened or a read fails, the error is only printed and an
	 * empty or partial map is returned.
	 */
	private HashMap buildFileDataHMaps(String fileS) {

		// declare necessary variables
		HashMap rHM = new HashMap();

		String line = "";
		PCLPamsTokenizer stok = null;

		String statecodeS = "";
		String hqrequiredS = "";
		String descriptionS = "";
		Vector tV = null;
		String contdescS = "";

		int linecntrI = 0;

		FileReader fr = null;
		BufferedReader br = null;

		try {
			// try to get the file to read in, and process...
			fr = new FileReader(fileS);
			br = new BufferedReader(fr);

			linecntrI = -1;
			try {
				// -read the file line by line
				while ((line = br.readLine()) != null) {
					linecntrI++;
					
					// Quotes are stripped before splitting, so a quoted field holding a comma
					// becomes extra tokens, which the loop below folds into the description.
					line = line.replaceAll("\"","");

					// -split the line into its fields
					stok = new PCLPamsTokenizer(line, ",");
					// Normally runs once per line, because the inner loop drains every token after
					// the third; with fewer than three tokens the catch breaks out.
					while (stok.hasMoreTokens() == true) {

						// An empty line throws here; that line is skipped and reading goes on
						// with the next line.
						try {
							statecodeS = stok.nextToken();
							hqrequiredS = stok.nextToken();
							descriptionS = stok.nextToken();
						} catch (Exception e) {
							System.out.println("SKIPPED LINE NUMBER (" + linecntrI + ") IN FILE:  " + fileS);
							break;
						}
						// Tokens past the third are trimmed and joined to the description with
						// single spaces, e.g. tokens 12, Y, Math, Grade 7 give the description
						// "Math Grade 7".
						if (stok.hasMoreTokens() == true) {
							while (stok.hasMoreTokens() == true) {
								contdescS = stok.nextToken();
								contdescS = contdescS.trim();
								descriptionS += (" " + contdescS);
							}
						}

						// add to HashMap...
						// -fix statecodeS if numeric then need to make length = 6!!!
						if (statecodeS == null) {
							statecodeS = "";
						}
						statecodeS = statecodeS.trim();

						// Numeric codes are left-padded with zeros to six characters, e.g. 1234
						// becomes 001234; a code that parseInt rejects, including an empty one, is
						// kept as it is.
						try {
							Integer.parseInt(statecodeS);
							// if get here then reformat to be 6 length if necessary...
							if (statecodeS.equals("") == false && statecodeS.length() < 6) {
								while (statecodeS.length() < 6) {
									statecodeS = "0" + statecodeS;
								}
							}
						} catch (Exception e) {
						}

						if (hqrequiredS == null) {
							hqrequiredS = "";
						}
						hqrequiredS = hqrequiredS.trim();

						if (descriptionS == null) {
							descriptionS = "";
						}
						descriptionS = descriptionS.trim();

						tV = new Vector(1,1);
						tV.addElement(statecodeS);
						tV.addElement(hqrequiredS);
						tV.addElement(descriptionS);

						// A later line with the same code and HQ value pair replaces the earlier
						// entry.
						rHM.put(statecodeS + hqrequiredS, tV.clone());
						tV = null;
					}

					stok = null;

				}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("WAS ON LINE NUMBER (" + linecntrI + ") IN FILE:  " + fileS);
			}
			line = null;

			// try closing these objects...
			try {
				fr.close();
				fr = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				br.close();
				br = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rHM;

	}

	/**
	 * newbHM is the same map object as newfilebuildHM, so entries put here are seen by the
	 * containsKey check for later keys. Codes missing from the map are added as given. For a code
	 * already present, the first hit across calls replaces its HQ value and later hits append new
	 * values.
	 */
	private Vector addFile(HashMap newfilebuildHM, HashMap addFileHM, Vector ustcodesV) {
		
		HashMap newbHM = newfilebuildHM;
		Vector newV = null;
		Iterator fIT = null;
		String keyS = "";
		Vector iV = null;
		String statecodeS = "";
		String hqrequiredS = "";
		String descS = "";
		Vector usedstcodesV = ustcodesV;
		String oldhqreqS = "";
		
		try {
			if (addFileHM.isEmpty() == false) {
				try {
					fIT = addFileHM.keySet().iterator();
					while (fIT.hasNext() == true) {
						keyS = fIT.next().toString();
						
						if (keyS.startsWith("Courses") == false) {
							iV = (Vector) addFileHM.get(keyS);
							if (iV == null) {
								iV = new Vector(1,1);
							}
							if (iV.size() > 0) {
								statecodeS = (String) iV.elementAt(0);
								hqrequiredS = (String) iV.elementAt(1);
								descS = (String) iV.elementAt(2);
								
								statecodeS = StringUtil.scrub(statecodeS);
								hqrequiredS = StringUtil.scrub(hqrequiredS);
								descS = StringUtil.scrub(descS);
								
								statecodeS = statecodeS.replaceAll("`", "");
								hqrequiredS = hqrequiredS.replaceAll("`", "");
								descS = descS.replaceAll("`", "");
								
								if (newfilebuildHM.containsKey(statecodeS) == false) {
									// ++add new data...
									newV = new Vector(1,1);
									newV.addElement(statecodeS);
									newV.addElement(hqrequiredS);
									newV.addElement(descS);
									newbHM.put(statecodeS, newV.clone());
									
								} else {
									// ++update existing info...
									newV = (Vector) newfilebuildHM.get(statecodeS);
									oldhqreqS = StringUtil.scrub(newV.elementAt(1).toString());
									// -if not yet in used list...then make old...as ""
									if (usedstcodesV.contains(statecodeS) == false) {
										oldhqreqS = "";
									}
									// Added on every hit, so the list can hold a code more than
									// once; only contains is ever called on it.
									usedstcodesV.addElement(statecodeS);
									
									// This is a substring test, e.g. a stored value "AB" already
									// contains "A", so "A" is not appended.
									if (oldhqreqS.contains(hqrequiredS) == false) {
										if (oldhqreqS.equals("")) {
											oldhqreqS = hqrequiredS;
										} else {
											oldhqreqS += (" " + hqrequiredS);
										}
									}
									oldhqreqS = ((oldhqreqS == null) ? "" : oldhqreqS.trim());
									newV.setElementAt(oldhqreqS, 1);
									// newV is the Vector held in the map, so setElementAt has
									// already changed it; the put swaps in a shallow copy.
									newbHM.put(statecodeS, newV.clone());
								}
								
							}
							
						}
						
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Vector retV = new Vector(1,1);
		retV.addElement(newbHM);
		retV.addElement(usedstcodesV);
		
		return retV;
		
	}

	/**
	 * Nulls the thread field and every path field; parseFiles calls this even after a caught
	 * exception, while getVersion still works afterwards.
	 */
	void closeAll() {
		// close down shop, to allow program to 'unload' itself...

		try {
			mergeFiles = null;
			oldfileS = null;
			newfileS = null;
			newfile2S = null;
			outputfileS = null;
			
		} catch (Exception closeallcontrols) {
			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());

		}

	}

	public String getVersion() {
		return VERSION;
	}

}
