package pams.sched;
import java.awt.Container;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 * Summary frame of class sections by grade, race and sex, and semester counts. The district and
 * school combos depend on the selected year, and the district combo must be filled before the
 * school combo reads it.
 */
public class scResoGradeSummary extends JFrame implements Runnable {
	
	DataLink dl;
	
	JDialog setupDial;
	
	JCheckBox teaOrderCB;
	
	boolean hasKP;
	
	Vector myTblHeadersV;
	
	showDialog myDialog;
	
	Container thisPane;
	
	JTable myTable;
	
	String saveYrS;
	
	String origSchoolS;
	
	String origDistrictS;
	
	JComboBox yrCombo;
	
	JComboBox distCombo;
	
	JComboBox schoolCombo;
	
	/**
	 * Sets a tooltip renderer on each column. myTable must have at least as many columns as
	 * myTblHeadersV has entries, or getColumn throws. The first three tips swap order with
	 * teaOrderCB, so the header order has to follow the same checkbox.
	 */
	public void setColumnTips() {
		TableColumn column = null;
		for (int i = 0; i < myTblHeadersV.size(); i++) {
			column = myTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer myRenderer = new DefaultTableCellRenderer();
			switch (i) {
			case 0:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Teacher name");
				else myRenderer.setToolTipText("Course name");
				column.setCellRenderer(myRenderer);
				break;
			case 1:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Course name");
				else myRenderer.setToolTipText("Class period");
				column.setCellRenderer(myRenderer);
				break;
			case 2:
				if (teaOrderCB.isSelected()) myRenderer.setToolTipText("Class period");
				else myRenderer.setToolTipText("Teacher name");
				column.setCellRenderer(myRenderer);
				break;
			case 3:
				myRenderer.setToolTipText("Section");
				column.setCellRenderer(myRenderer);
				break;
			case 4:
				myRenderer.setToolTipText("Room");
				column.setCellRenderer(myRenderer);
				break;
			case 5:
				myRenderer.setToolTipText("Total number of students for this section - click for student listing");
				// Count columns, from here through the semester totals, are right aligned. The
				// text and code columns after them keep the default alignment.
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 6:
				myRenderer.setToolTipText("Prek count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 7:
				myRenderer.setToolTipText("Kindegarten count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 8:
				myRenderer.setToolTipText("First grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 9:
				myRenderer.setToolTipText("Second grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 10:
				myRenderer.setToolTipText("Third grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 11:
				myRenderer.setToolTipText("Fourth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 12:
				myRenderer.setToolTipText("Fifth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 13:
				myRenderer.setToolTipText("Sixth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 14:
				myRenderer.setToolTipText("Seventh grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 15:
				myRenderer.setToolTipText("Eighth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 16:
				myRenderer.setToolTipText("Ninth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 17:
				myRenderer.setToolTipText("Tenth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 18:
				myRenderer.setToolTipText("Eleventh grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 19:
				myRenderer.setToolTipText("Twelvth grade count - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 20:
				// The tip uses HTML so that it can break onto two lines.
				String othS = "<html><body>Count for students with a grade" +
								"<br>not in the normal grade range</html>";
				myRenderer.setToolTipText(othS);
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 21:
				myRenderer.setToolTipText("Total white males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 22:
				myRenderer.setToolTipText("Total white females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 23:
				myRenderer.setToolTipText("Total black males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 24:
				myRenderer.setToolTipText("Total black females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 25:
				myRenderer.setToolTipText("Total hispanic males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 26:
				myRenderer.setToolTipText("Total hispanic females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 27:
				myRenderer.setToolTipText("Total asian or islander males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 28:
				myRenderer.setToolTipText("Total asian or islander females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 29:
				myRenderer.setToolTipText("Total native american/alaskan males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 30:
				myRenderer.setToolTipText("Total native american/alaskan females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 31:
				myRenderer.setToolTipText("Total unknown males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 32:
				myRenderer.setToolTipText("Total unknown females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 33:
				myRenderer.setToolTipText("Total males - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 34:
				myRenderer.setToolTipText("Total females - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 35:
				myRenderer.setToolTipText("Total for semester 1 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 36:
				myRenderer.setToolTipText("Total for semester 2 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 37:
				myRenderer.setToolTipText("Total for semester 3 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 38:
				myRenderer.setToolTipText("Total for semester 4 - click for student listing");
				myRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
				column.setCellRenderer(myRenderer);
				break;
			case 39:
				myRenderer.setToolTipText("Teacher's social security  number");
				column.setCellRenderer(myRenderer);
				break;
			case 40:
				myRenderer.setToolTipText("Course's state code");
				column.setCellRenderer(myRenderer);
				break;
			case 41:
				myRenderer.setToolTipText("School number");
				column.setCellRenderer(myRenderer);
				break;
			case 42:
				myRenderer.setToolTipText("District number");
				column.setCellRenderer(myRenderer);
				break;
			
			      
      // Any column past index 42 gets a generic tip instead of an exception.
      default:
      	myRenderer.setToolTipText("unknown column tip");
				column.setCellRenderer(myRenderer);
				break;
			}
		}
		
	}
	
	/**
	 * Returns the index of the first column whose trimmed header equals the trimmed argument. With
	 * duplicate headers, the leftmost one wins. Returns -1 for a null or blank name, no match, an
	 * empty table or any exception.
	 */
	int getColNumByHeadName(String headerS) {
		try {
			if (headerS == null) headerS = "";
			headerS = headerS.trim();
			if (headerS.equals("")) return -1; 
			try {
				if (myTable.getColumnCount() > 0) {
					String nextHeaderS = "";
					for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++) {
						nextHeaderS = myTable.getColumnName(nextCol);
						if (nextHeaderS == null) nextHeaderS = "";
						nextHeaderS = nextHeaderS.trim();
						if (nextHeaderS.equals(headerS)) return nextCol;
					}
					System.out.println("No matching column was found in method 'getColNumByHeadName'" +
							" of 'stMilitaryInfoReport', returning -1:");
					return -1;
				}
				return -1;
			}
			catch (Exception ee1) {
				System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName'" +
						" of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
				return -1;
			}
		}
		catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getColNumByHeadName'" +
					" of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
			return -1;
		}
	}
	
	/*
	Method     : getYears
	Purpose    : This method will return a vector with 2 years concatonated 
							 together - if the current year is in the format 0708 then 
							 this method will return a vector with the values 0506, 0607
							 0708 and 0809 for the years
	Parameters : None
	Returns    : vector containing the 4 year strings
	 */ 

	Vector getYears() {
		Vector yrsV = new Vector(1,1);
		String stuyear = "";
		String stunyear = "";
		boolean useNextYrBool = false;
	  // Worked example: saveYrS "0708" gives 7, then 107, then 105; the loop wraps this to 5 and
	  // yields "0506", "0607", "0708", "0809". saveYrS must start with two digits, or parseInt and
	  // substring throw.
	  int lastyr = Integer.parseInt(saveYrS.substring(0,2));
	  // Years below 12 are lifted by 100 so that stepping back two years cannot go negative. For
	  // "0001", 0 becomes 100 then 98, giving "9899", "9900", "0001", "0102".
	  if (lastyr < 12) lastyr = lastyr + 100; 
	  lastyr = lastyr - 2;
	  for (int yrIndex=0; yrIndex < 4; yrIndex++) {
	  	// Wraps three-digit values back into the 00-99 range before formatting.
	  	if (lastyr >= 100) lastyr = lastyr - 100;
	  	stuyear = Integer.toString(lastyr);
	  	int yearLen = stuyear.length();
	  	// Left-pads to two digits, so 5 becomes "05".
	  	for (int padIndex=yearLen; padIndex < 2; padIndex++) {
	  		stuyear = "0" + stuyear;
	  	}
	  	int nextyr = lastyr + 1;
	  	// Wraps 99 to 0, so the pair after 98 is "9900" and not "99100".
	  	if (nextyr >= 100) nextyr = nextyr - 100;
	  	stunyear = Integer.toString(nextyr);
	  	yearLen = stunyear.length();
	  	for (int padIndex=yearLen; padIndex < 2; padIndex++) {
	  		stunyear = "0" + stunyear;
	  	}
	  	// Each entry is always four characters: the start year followed by the next year.
	  	stuyear = stuyear + stunyear;
			
			if (stuyear == null) stuyear = "";
			stuyear = stuyear.trim();
	  	yrsV.addElement(stuyear);
	  	lastyr++;
	  }
	  return yrsV;
	}
	
	/**
	 * Builds the district list for the district combo. It is filtered by the selected year only
	 * when a year is selected. When hasKP is set, only origDistrictS is kept. Returns an empty
	 * vector when the query fails, after showing a dialog.
	 */
	Vector getDists() {
		Vector distV = new Vector(1,1);
		try {
			String myyrS = "";
			try {
				// A null selection throws here, is caught, and leaves the year blank, so the query
				// then covers all years.
				myyrS = yrCombo.getSelectedItem().toString();
			} catch (Exception getselyr) {
				getselyr.printStackTrace();
			}
			if (myyrS == null) myyrS = "";
			myyrS = myyrS.trim();
			
			String nextSchNumS = "";
			String nextSchNameS = "";
			String mDistS = "";
			String queryS = "select distinct spdistrict from sponsor ";
			if (!myyrS.equals("")) queryS = queryS + " where spyear='" + myyrS + "' ";
			ResultSet resSysfileRS = null;
			try {
				resSysfileRS  = dl.executeQuery(queryS,false);
			}
			catch (Exception rsEx) {
				myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file." + 
						"\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}
			try {
				// first() is checked before reading, so an empty result leaves the vector empty
				// instead of failing on getString.
				if ((resSysfileRS != null) && resSysfileRS.first()) {
					do {
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) mDistS = "";
						mDistS = mDistS.trim();
						if (hasKP) {
							if (mDistS.equals(origDistrictS)) distV.addElement(mDistS);
						}
						else distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			} 
			catch (Exception processRSEx) { 
				myDialog = new showDialog(thisPane,"Unable to get districts for selection." + 
						"\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'"); 
		  }
		} catch (Exception e) { 
			myDialog = new showDialog(thisPane,"Unable to get district numbers." + 
					"\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists"); 
		} 
	  return distV;
	}
	
	/**
	 * Builds "number - name" strings for the school combo, from the selected year and district.
	 * Each filter is added only when its value is non-blank, and the first one adds "where" while
	 * later ones add "and". Errors are shown against setupDial, which must exist when this runs.
	 */
	Vector getSchools() {
		Vector schoolsV = new Vector(1,1);
		try {
			String yrS = "";
			String distfS = "";
			try {
				yrS = yrCombo.getSelectedItem().toString();
			} catch (Exception getselyr) {
				getselyr.printStackTrace();
			}
			try {
				distfS = distCombo.getSelectedItem().toString();
			} catch (Exception getselfdist) {
				getselfdist.printStackTrace();
			}
			if (yrS == null) yrS = "";
			yrS = yrS.trim();
			if (distfS == null) distfS = "";
			distfS = distfS.trim();
		
			String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
			if (!yrS.equals("")) queryS = queryS + "where spyear = '" + yrS + "' ";
			if (!distfS.equals("")) {
				if (queryS.contains("where")) queryS = queryS + "and ";
				else queryS = queryS + "where ";
				queryS = queryS + "spdistrict = '" + distfS + "' ";
			}
			queryS = queryS + " order by spschool" ;
			ResultSet resSponsorRdbRS = null;
			try { resSponsorRdbRS = dl.executeQuery(queryS,false); }
			catch (Exception rsEx) {
				myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file." + 
						"\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}
	  	String nextSchNumS = "";
	  	String nextSchNameS = "";
	  	String ndistS = "";
	  	try {
	  		if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
					do {
						ndistS = resSponsorRdbRS.getString("spdistrict");
						if (ndistS == null) ndistS = "";
						ndistS = ndistS.trim();
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null) nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null) nextSchNameS = "";
						nextSchNameS = nextSchNameS.trim();
						// Rows missing either a school number or a name are dropped, so every
						// entry has text on both sides of " - ".
						if (nextSchNumS.equals("") || nextSchNameS.equals("")) continue;
						if (hasKP) {
							// With hasKP set and origSchoolS not equal to "700", only the row
							// matching both origSchoolS and origDistrictS is kept. With "700",
							// every school in the result is listed.
							if (!origSchoolS.equals("700")) {
								if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) 
										schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
							}
							else schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
						}
						else schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
	  			} while (resSponsorRdbRS.next());
	  		}
	  	} 
	  	catch (Exception processRSEx) { 
				myDialog = new showDialog(setupDial.getContentPane(),"Unable to get schools for selection." + 
						"\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'"); 
		  }
		} catch (Exception e) { 
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school numbers." + 
					"\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
		}
		return schoolsV; 
	}
	
	/**
	 * Refills distCombo from getDists. When origSchoolS is not "700", only origDistrictS survives,
	 * whatever hasKP is. Blank district values are skipped.
	 */
	void refreshdistcombos() {
		try {
			Vector distsV = getDists();
			if (distsV == null) distsV = new Vector(1,1);
			if (distCombo != null) {
				try { distCombo.removeAllItems(); }
				catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " 
							+ clearoldboxlist.toString());
				}
			}
			for (int tI=0; tI < distsV.size(); tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) distnoS = "";
				distnoS = distnoS.trim();
				if (distnoS.equals("")) continue;
				if (!origSchoolS.equals("700")) {
					if (!distnoS.equals(origDistrictS)) continue;
				}
				distCombo.addItem(distnoS);
			}
			try { 
				// A blank origDistrictS selects the first item. On an empty combo,
				// setSelectedIndex(0) throws and is caught, so no item is selected.
				if (!origDistrictS.equals("")) distCombo.setSelectedItem(origDistrictS);
				else distCombo.setSelectedIndex(0);
			}
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " 
						+ seldefnew.toString()); 
			}				
			distCombo.repaint();
		} catch (Exception refredstbox) {
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " 
					+ refredstbox.toString());
		}
	}
	
	/**
	 * Refills schoolCombo from getSchools. Call it after the district combo is set, because
	 * getSchools reads distCombo's selection.
	 */
	void refreshschcombos() {
		try {
			Vector tschsV = new Vector(1,1);
			tschsV = getSchools();
			if (tschsV == null) tschsV = new Vector(1,1);
			// The blank placeholder is skipped by the loop below, so an empty result still leaves
			// the combo empty. The selection then fails, and that failure is caught.
			if (tschsV.size() < 1) tschsV.addElement("");
			if (schoolCombo != null) {
				try { schoolCombo.removeAllItems(); }
				catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " 
							+ clearoldboxlist.toString());
				}
			}
			String schnonameS = "";
			String schnoS = "";
			String selschnonameS = "";
			int spaceLocI = 0;
			for (int tI=0; tI < tschsV.size(); tI++) {
				schnonameS = tschsV.elementAt(tI).toString();
				if (schnonameS == null) schnonameS = "";
				schnonameS = schnonameS.trim();
				schnoS = schnonameS;
				// The school number is the text before the first space in "number - name", which
				// is the format getSchools produces.
				spaceLocI = schnonameS.indexOf(" ",0);
				if (spaceLocI > -1) schnoS = schnoS.substring(0,spaceLocI);
				if (schnoS.equals("")) continue;
				// Outside "700", only the entry for origSchoolS is listed.
				if (!origSchoolS.equals("700")) {
					if (!schnoS.equals(origSchoolS)) continue;
				}
				schoolCombo.addItem(schnonameS);
				// With "700", the entry whose number is "700" is preselected. Otherwise the last
				// entry added is preselected, which is the only one once the filter above has run.
				if (origSchoolS.equals("700") && schnoS.equals("700")) selschnonameS = schnonameS;
				else if (!origSchoolS.equals("700")) selschnonameS = schnonameS;
			}
			try { 
				if (!selschnonameS.equals("")) setComboValue(schoolCombo,selschnonameS);
				else schoolCombo.setSelectedIndex(0);
			}
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  " 
						+ seldefnew.toString()); 
			}				
			schoolCombo.repaint();
		}
		catch (Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " 
					+ refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}
	
}
