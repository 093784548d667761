package pams.stumaster;

import java.awt.Container;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class stRewardsReview extends JFrame {
	/**
	 * Returns rows of [code, type, description]; callers always get at least one row.
	 */
	Vector getatndcodesVector(Container inpane) {
		Vector returnV = new Vector();
		try {
			manualReader mr = new manualReader();
			Vector atndcdsV = mr.getVector("stuabsensecodes");
			mr = null;
			// A missing or empty manual entry is not an error; it falls through to the single
			// empty row below.
			if ((atndcdsV != null) && (atndcdsV.size() > 0)) {
				boolean errshownBool = false;
				for (int v=0;v<atndcdsV.size();v++) {
					String tempCode = atndcdsV.elementAt(v).toString();
					if (tempCode == null) tempCode = "";
					tempCode = tempCode.trim();
					if (!(tempCode.equals(""))) {
						try {
							// code line layout: code in columns 0-1, type in column 3, description from column 5
							String numcdS = tempCode.substring(0,2);
							String typeS = tempCode.substring(3,4);
							// A line shorter than six characters throws here, or at the substrings
							// above, and is reported as a bad format rather than kept.
							String descS = tempCode.substring(5,tempCode.length());
							numcdS = numcdS.trim();
							typeS = typeS.trim();
							descS = descS.trim();
							// A line whose code columns are blank is dropped without any message,
							// even if it has a type or description.
							if (!(numcdS.equals(""))) {
								Vector cV = new Vector(1,1);
								cV.addElement(numcdS);
								cV.addElement(typeS);
								cV.addElement(descS);
								returnV.addElement(cV);
								cV = null;
							}
						}
						catch (Exception parsecodeline) {
							parsecodeline.printStackTrace();
							System.out.println(
								"in method 'getatndcodesVector'" + 
								", exception 'parsecodeline'" + 
								" is:  " + 
								parsecodeline.toString());
							parsecodeline.printStackTrace();
							// The dialog appears only for the first malformed line; later bad
							// lines are still skipped and logged to the console.
							if (!(errshownBool)) {	
								new showDialog(inpane,
									"Problem extracting the absence" + 
									" code information for\n" + 
									"the absence codes to skip" + 
									" selection table.  An\n" + 
									"invalid format was found" + 
									" in the current absence" + 
									" code.\n\n" + 
									"The manual code line is:\n\n" + 
									tempCode + "\n\n" +
									"ERROR:\n\n" + 
									parsecodeline.toString(),
									true);
							}
							errshownBool = true;
						}
					}
				}
			}
		}
		catch (Exception getabscodeserr) {
			System.out.println(
				"in method 'getatndcodesVector'" + 
				", exception 'getabscodeserr'" + 
				" is:  " + 
				getabscodeserr.toString());
			new showDialog(inpane,
				"Problem reading in " + 
				"the absence codes from the manual.\n" + 
				"The manual may be missing the index '" +
				"stuabsensecodes'.\n\n" +
				"ERROR:\n\n" + 
				getabscodeserr.toString(),
				true);
		}
		// always return at least one (empty) code row
		if ((returnV == null) || (returnV.size() < 1)) {
			// A fresh vector is built here, so rows are never appended to a partial result.
			returnV = new Vector(1,1);
			Vector cV = new Vector(1,1);
			cV.addElement("");
			cV.addElement("");
			cV.addElement("");
			returnV.addElement(cV);
			cV = null;
		}
		return returnV;
	}
}
