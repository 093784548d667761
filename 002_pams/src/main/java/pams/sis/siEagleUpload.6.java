package pams.sis;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class siEagleUpload extends JFrame {
	
private PCLDataLink dl;

private Vector teaErrorsListingV;
private String schoolYearS;
private JPanel topPanel;
private JPanel myTablePanel;
private JPanel botPanel;
private JScrollPane myTblScroll;
private JTable myTable;
private TableSorter tableSorter;
private siEagleUploadTblModel eagleTblM;
private JCheckBox siEagleTblCBox;
//A dialog to show messages.
private showDialog myDialog;
//The width (x-value) of the user's full-screen display.
private int screenWidth;
//The height (y-value) of the user's full-screen display.
private int screenHeight;

/**
 * Adds an error row to teaErrorsListingV for each school/teacher pair that appears in the class
 * data but has no matching row in the teacher data. Element 1 of each row is the school id and
 * element 2 the teacher id.
 */
private void testForMissingTeaRecords(Vector inteacherDataV, Vector inteaclassDataV) {
try {
	Vector addedV = new Vector();
	for (int tcI=0; tcI < inteaclassDataV.size(); tcI++) {
		Vector tcV = (Vector) inteaclassDataV.elementAt(tcI);
		String schidS = tcV.elementAt(1).toString();
		String teaidS = tcV.elementAt(2).toString();
		if (schidS==null) {schidS="";}
		schidS=schidS.trim();
		if (teaidS==null) {teaidS="";}
		teaidS=teaidS.trim();
		// Rows without both ids cannot be matched, so they are skipped rather than reported.
		if (schidS.equals("") || teaidS.equals("")) {
			continue;
		}
		boolean teaFoundBool = false;
		for (int tI=0; tI < inteacherDataV.size(); tI++) {
			Vector tV = (Vector) inteacherDataV.elementAt(tI);
			String testschidS = tV.elementAt(1).toString();
			String testteaidS = tV.elementAt(2).toString();
			if (testschidS==null) {testschidS="";}
			testschidS=testschidS.trim();
			if (testteaidS==null) {testteaidS="";}
			testteaidS=testteaidS.trim();
			if (testschidS.equals(schidS) && testteaidS.equals(teaidS)) {
				teaFoundBool = true;
				break;
			}
		}
		if (!teaFoundBool) {
			// The school id and teacher id are concatenated into one key, so each missing teacher
			// is reported at most once however many classes they teach.
			if (!addedV.contains(schidS+teaidS)) {
				addedV.addElement(schidS+teaidS);
				String tsectS = tcV.elementAt(3).toString();
				// The school id carries the district in its first three characters and the school
				// number after them; an id shorter than three characters throws, and the exception
				// ends the whole scan.
				String tdistS = schidS.substring(0,3);
				String tschS = schidS.substring(3);
				if (tdistS==null) {tdistS="";}
				tdistS=tdistS.trim();
				if (tschS==null) {tschS="";}
				tschS=tschS.trim();
				if (tsectS==null) {tsectS="";}
				tsectS=tsectS.trim();
				// Only the part of the section value after its first six characters is used in the
				// resource lookup.
				tsectS = tsectS.substring(6);
				String selS = "select reteacher,restaffnum from resource where reyear=? and redistrict=? and "+
							"reschool=? and resection=? limit 1";
				PreparedStatement tPS = dl.prepareStatement(selS, false);
				tPS.setString(1, schoolYearS);
				tPS.setString(2, tdistS);
				tPS.setString(3, tschS);
				tPS.setString(4, tsectS);
				ResultSet tRS = tPS.executeQuery();
				// No error row is added when the resource table has no match, so a missing teacher
				// without a resource record goes unreported.
				if (tRS!=null && tRS.first()) {
					String tnameS = tRS.getString("reteacher");
					String pamsidS = tRS.getString("restaffnum");
					if (tnameS==null) {tnameS="";}
					tnameS=tnameS.trim();
					if (pamsidS==null) {pamsidS="";}
					pamsidS = pamsidS.trim();
					Vector tmpV = new Vector(1,1);
					tmpV.addElement(tdistS);
					tmpV.addElement(tschS);
					tmpV.addElement(teaidS);
					tmpV.addElement(pamsidS);
					tmpV.addElement(tnameS);
					// Row layout: district, school, teacher id, staff number, teacher name,
					// message.
					tmpV.addElement("MISSING ACTIVE CONTRACT FOR DIST/SCHOOL/ID");
					teaErrorsListingV.addElement(tmpV);
					tmpV=null;
				}
			}
		}
	}
}catch (Exception testmissingteas) {testmissingteas.printStackTrace();
System.out.println("exception testmissingteas is:  "+ testmissingteas.toString());}
}


/**
 * Builds a two-element Vector of start and end dates in mm/dd/yyyy form from the per-weekday
 * start/end strings (Monday to Saturday) and, as a fallback, from the first two entries of
 * caldatesV. All weekday strings must be non-null, because each is compared with equals(""). An
 * empty Vector is returned when every input is empty, or when an exception interrupts the work.
 */
private Vector determineSectionDates (Vector caldatesV, String rmsdateS, String rmedateS, String rtsdateS,
		String rtedateS, String rwsdateS, String rwedateS, String rthsdateS, String rthedateS, 
		String rfsdateS, String rfedateS, String rssdateS, String rsedateS) {
	Vector sectdatesV = new Vector(1,1);;
	try {
		if (caldatesV==null) {caldatesV = new Vector(1,1);}
		// With no calendar dates and no weekday dates there is nothing to pick, so an empty result
		// is returned rather than two blank strings.
		if (caldatesV.size()<1 && rmsdateS.equals("") && rmedateS.equals("") && rtsdateS.equals("") && rtedateS.equals("") && 
				rwsdateS.equals("")&& rwedateS.equals("") &&  rthsdateS.equals("") && rthedateS.equals("") &&
				rfsdateS.equals("") && rfedateS.equals("") && rssdateS.equals("") && rsedateS.equals("")) {
			return sectdatesV;
		}
		//Calendar forms of the dates, used to compare them.
		GregorianCalendar sectsdateGC = null;
		GregorianCalendar sectedateGC = null;
		
		GregorianCalendar calsdateGC = null;
		GregorianCalendar caledateGC = null;
		
		
		GregorianCalendar msdateGC = null;
		GregorianCalendar medateGC = null;
		GregorianCalendar tsdateGC = null;
		GregorianCalendar tedateGC = null;
		GregorianCalendar wsdateGC = null;
		GregorianCalendar wedateGC = null;
		GregorianCalendar thsdateGC = null;
		GregorianCalendar thedateGC = null;
		GregorianCalendar fsdateGC = null;
		GregorianCalendar fedateGC = null;
		GregorianCalendar ssdateGC = null;
		GregorianCalendar sedateGC = null;
		boolean sdateFoundBool = false;
		//The calendar dates are used only when no weekday date is given.
		String calsdateS="";
		String caledateS="";
		// Both calendar entries are needed; a Vector holding only one element is treated the same
		// as having no calendar dates.
		if (caldatesV.size()>1) {
			calsdateS = caldatesV.elementAt(0).toString();
			caledateS = caldatesV.elementAt(1).toString();
			if (calsdateS==null) {calsdateS="";}
			calsdateS=calsdateS.trim();
			if (caledateS==null) {caledateS="";}
			caledateS=caledateS.trim();
		}
		
		if (!calsdateS.equals("")) {calsdateGC = convertDateToGreg(calsdateS);}
		if (!caledateS.equals("")) {caledateGC = convertDateToGreg(caledateS);}
		
		if (!rmsdateS.equals("")) {msdateGC = convertDateToGreg(rmsdateS);}
		if (!rmedateS.equals("")) {medateGC = convertDateToGreg(rmedateS);}
		
		if (!rtsdateS.equals("")) {tsdateGC = convertDateToGreg(rtsdateS);}
		if (!rtedateS.equals("")) {tedateGC = convertDateToGreg(rtedateS);}
	
		if (!rwsdateS.equals("")) {wsdateGC = convertDateToGreg(rwsdateS);}
		if (!rwedateS.equals("")) {wedateGC = convertDateToGreg(rwedateS);}
		
		if (!rthsdateS.equals("")) {thsdateGC = convertDateToGreg(rthsdateS);}
		if (!rthedateS.equals("")) {thedateGC = convertDateToGreg(rthedateS);}
		
		if (!rfsdateS.equals("")) {fsdateGC = convertDateToGreg(rfsdateS);}
		if (!rfedateS.equals("")) {fedateGC = convertDateToGreg(rfedateS);}
		
		if (!rssdateS.equals("")) {ssdateGC = convertDateToGreg(rssdateS);}
		if (!rsedateS.equals("")) {sedateGC = convertDateToGreg(rsedateS);}
		
		
		
		
		
		
		
		
		// In each chain below, the calendar field keeps the earliest date seen. The text field
		// takes the string of the last non-empty day, in Monday-to-Saturday order.
		String newsdateS = "";
		String newedateS = "";
		if (msdateGC!=null) {
			sectsdateGC = msdateGC;
			newsdateS = rmsdateS;
		}
		if (tsdateGC!=null) {
			if (sectsdateGC!=null) {
				if (tsdateGC.before(sectsdateGC)) {
					sectsdateGC = tsdateGC;
				}
				newsdateS = rtsdateS;
			}
			else {
				sectsdateGC = tsdateGC;
				newsdateS = rtsdateS;
			}
		}
		if (wsdateGC!=null) {
			if (sectsdateGC!=null) {
				if (wsdateGC.before(sectsdateGC)) {
					sectsdateGC = wsdateGC;
				}
				newsdateS = rwsdateS;
			}
			else {
				sectsdateGC = wsdateGC;
				newsdateS = rwsdateS;
			}
		}
		if (thsdateGC!=null) {
			if (sectsdateGC!=null) {
				if (thsdateGC.before(sectsdateGC)) {
					sectsdateGC = thsdateGC;
				}
				newsdateS = rthsdateS;
			}
			else {
				sectsdateGC = thsdateGC;
				newsdateS = rthsdateS;
			}
		}
		if (fsdateGC!=null) {
			if (sectsdateGC!=null) {
				if (fsdateGC.before(sectsdateGC)) {
					sectsdateGC = fsdateGC;
				}
				newsdateS = rfsdateS;
			}
			else {
				sectsdateGC = fsdateGC;
				newsdateS = rfsdateS;
			}
		}
		if (ssdateGC!=null) {
			if (sectsdateGC!=null) {
				if (ssdateGC.before(sectsdateGC)) {
					sectsdateGC = ssdateGC;
				}
				newsdateS = rssdateS;
			}
			else {
				sectsdateGC = ssdateGC;
				newsdateS = rssdateS;
			}
		}
		// The calendar start is consulted only when no weekday start was given, so weekday dates
		// always take priority over it.
		if (calsdateGC!=null && newsdateS.equals("")) {
			if (sectsdateGC!=null) {
				if (calsdateGC.before(sectsdateGC)) {
					sectsdateGC = calsdateGC;
				}
				newsdateS = calsdateS;
			}
			else {
				sectsdateGC = calsdateGC;
				newsdateS = calsdateS;
			}
		}
		
		if (medateGC!=null) {
			sectedateGC = medateGC;
			newedateS = rmedateS;
		}
		if (tedateGC!=null) {
			if (sectedateGC!=null) {
				if (tedateGC.before(sectedateGC)) {
					sectedateGC = tedateGC;
				}
				newedateS = rtedateS;
			}
			else {
				sectedateGC = tedateGC;
				newedateS = rtedateS;
			}
		}
		if (wedateGC!=null) {
			if (sectedateGC!=null) {
				if (wedateGC.before(sectedateGC)) {
					sectedateGC = wedateGC;
				}
				newedateS = rwedateS;
			}
			else {
				sectedateGC = wedateGC;
				newedateS = rwedateS;
			}
		}
		if (thedateGC!=null) {
			if (sectedateGC!=null) {
				if (thedateGC.before(sectedateGC)) {
					sectedateGC = thedateGC;
				}
				newedateS = rthedateS;
			}
			else {
				sectedateGC = thedateGC;
				newedateS = rthedateS;
			}
		}
		if (fedateGC!=null) {
			if (sectedateGC!=null) {
				if (fedateGC.before(sectedateGC)) {
					sectedateGC = fedateGC;
				}
				newedateS = rfedateS;
			}
			else {
				sectedateGC = fedateGC;
				newedateS = rfedateS;
			}
		}
		if (sedateGC!=null) {
			if (sectedateGC!=null) {
				if (sedateGC.before(sectedateGC)) {
					sectedateGC = sedateGC;
				}
				newedateS = rsedateS;
			}
			else {
				sectedateGC = sedateGC;
				newedateS = rsedateS;
			}
		}
		// Same rule as for the start date: the calendar end is used only when every weekday end is
		// empty.
		if (caledateGC!=null && newedateS.equals("")) {
			if (sectedateGC!=null) {
				if (caledateGC.before(sectedateGC)) {
					sectedateGC = caledateGC;
				}
				newedateS = caledateS;
			}
			else {
				sectedateGC = caledateGC;
				newedateS = caledateS;
			}
		}
		if (newsdateS==null) {newsdateS="";}
		newsdateS=newsdateS.trim();
		if (newedateS==null) {newedateS="";}
		newedateS=newedateS.trim();
		//Reformat yyyy-mm-dd as mm/dd/yyyy.
		if (!newsdateS.equals("")) {
			// Expects yyyy-mm-dd: characters 5-7 hold the month, 8 onward the day and 0-4 the
			// year, so "yyyy-mm-dd" becomes "mm/dd/yyyy". A shorter string throws, which is caught
			// below and yields an empty Vector.
			newsdateS = newsdateS.substring(5,7)+"/"+newsdateS.substring(8)+"/"+newsdateS.substring(0,4);
		}
		if (!newedateS.equals("")) {
			newedateS = newedateS.substring(5,7)+"/"+newedateS.substring(8)+"/"+newedateS.substring(0,4);
		}
		sectdatesV.addElement(newsdateS);
		sectdatesV.addElement(newedateS);
	}catch (Exception getsectdates) {getsectdates.printStackTrace();
	System.out.println("in method 'determineSectionDates', exception getsectdates is:  "+ getsectdates.toString());}
	if (sectdatesV==null) {sectdatesV = new Vector(1,1);}
	return sectdatesV;
}


/**
 * Parses a yyyy-mm-dd string into a calendar. GregorianCalendar months are zero-based, hence the
 * -1. Returns null for empty or null input, and also when parsing fails, because the exception is
 * caught here.
 */
private GregorianCalendar convertDateToGreg (String indateS) {
	GregorianCalendar dateGC = null;
	try {
		if (indateS==null) {indateS="";}
		indateS=indateS.trim();
		if (!indateS.equals("")) {
			dateGC = new GregorianCalendar(
				Integer.parseInt(indateS.trim().substring(0,4)),
				Integer.parseInt(indateS.trim().substring(5,7))-1,
				Integer.parseInt(indateS.trim().substring(8)));
		}
	}catch (Exception convdate) {convdate.printStackTrace();
	System.out.println("in method 'convertDateToGreg', exception convdate is:  "+ convdate.toString());}
	return dateGC;
}

/**
 * Looks up state course information, first in activestcodesHM and then in inactivecodesHM. Keys
 * are course name + two-digit grade + district + school number. Returns an empty Vector when the
 * name or grade is blank or nothing matches; a non-numeric grade throws and is caught.
 */
private Vector getStateInformation(String crsnameS, String crsgdS, String  schnumS, String distS, 
		HashMap activestcodesHM, HashMap inactivecodesHM) {
	Vector crsinfoV = new Vector(1,1);
	String stcdS = "";
	try {
		if (crsnameS==null) {crsnameS="";}
		crsnameS=crsnameS.trim();
		if (crsgdS==null) {crsgdS="";}
		crsgdS=crsgdS.trim();
		if (crsnameS.equals("") || crsgdS.equals("")) {return new Vector(1,1);}
		if (schnumS==null) {schnumS="";}
		schnumS=schnumS.trim();
		if (distS==null) {distS="";}
		distS=distS.trim();
		int crsgdI = Integer.parseInt(crsgdS);
		int gdstartI = crsgdI;
		int gdendI = crsgdI;
		// Grades above 8 are matched against every high-school grade, 09 through 12; a lower grade
		// is matched only against itself (5 becomes "05").
		if (crsgdI>8) {
			gdstartI = 9;
			gdendI = 12;
		}
		int cntrI = -1;
		boolean notFoundB = true;
		HashMap useHM = activestcodesHM;
		//Search the active codes first, then the inactive ones.
		while (notFoundB && (cntrI < 2)) {
			cntrI++;
			if (cntrI==1) {
				useHM = inactivecodesHM;
			}
			for (int gdI=gdstartI; gdI < gdendI+1; gdI++) {
				String gdS = String.valueOf(gdI);
				if (gdS.length()<2) {
					gdS = "0" + gdS;
				}
				//First test for the course with the grade level and school number "700".
				if (useHM.containsKey(crsnameS+gdS+distS+"700")) {
					crsinfoV = (Vector) useHM.get(crsnameS+gdS+distS+"700");
					notFoundB = false;
					break;
				}
				//Then test for the course with the grade level and the given school number.
				else if (useHM.containsKey(crsnameS+gdS+distS+schnumS)) {
					crsinfoV = (Vector) useHM.get(crsnameS+gdS+distS+schnumS);
					notFoundB = false;
					break;
				}
			}
		}
		if (crsinfoV==null) {
			crsinfoV = new Vector(1,1);
		}
	}catch (Exception getstatecode) {
		System.out.println("in method 'getStateInformation' exception getstatecode is:  "+ getstatecode.toString());
	}
	return crsinfoV;
}

/**
 * Returns the trimmed name stored for a state code, or "" when the code is blank or unknown.
 */
private String getStateName(String stcdS, HashMap stcodesHM) {
	String stnameS = "";
	try {
		if (stcdS==null) {stcdS="";}
		stcdS=stcdS.trim();
		if (stcdS.equals("")) {return "";}
		if (stcodesHM.containsKey(stcdS)) {
			stnameS = (String) stcodesHM.get(stcdS);
		}
	}catch (Exception getStateName) {getStateName.printStackTrace();
	System.out.println("in method 'getStateName' exception getStateName is:  "+ getStateName.toString());}
	if (stnameS==null) {stnameS="";}
	stnameS=stnameS.trim();
	return stnameS;
}


/**
 * Replaces the table shown in myTablePanel with a new sortable table built from the given rows,
 * headers and column widths.
 */
private void createScreensTable(Vector tablesInfoV, Vector inheadersV, int[] inWidths) {
try {
	if (tablesInfoV==null || tablesInfoV.size()<1) {
		//No rows given: create a model/table with a single, blank row.
		tablesInfoV = new Vector(1,1);
		Vector cV = new Vector(1,1);
		for (int cI=0; cI < inheadersV.size(); cI++) {
			cV.addElement("");
		}
		tablesInfoV.addElement(cV);
		cV=null;
	}
	// The scroll pane may not be in the panel yet on the first call, so a failed remove is
	// ignored.
	try { myTablePanel.remove(myTblScroll); } catch(Exception e1) { }
	myTable.removeAll();
	myTablePanel.revalidate();
	myTablePanel.repaint();
	eagleTblM = new siEagleUploadTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size());
	tableSorter = new TableSorter(eagleTblM);
	myTable = new JTable(tableSorter);
	// A new listener is added on every call, and the earlier ones stay attached. Each one refers
	// to the tableSorter field, so all of them act on the newest sorter.
	siEagleTblCBox.addChangeListener(new ChangeListener() {
		  public void stateChanged(ChangeEvent e) {
		    if (siEagleTblCBox.isSelected()) {
		    	tableSorter.editing = true;
		    }
		  }
		});
	tableSorter.addMouseListenerToHeaderInTable(myTable,siEagleTblCBox);
	myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	try {new ExcelAdapter(myTable);
	}catch (Exception setexceladapter) {System.out.println("exception setexceladapter is:  "+ setexceladapter);
	new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the table."+
			"\n\nERROR:\n\n"+setexceladapter.toString(), true);}
	myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	//Get a more managably-sized Rectangle for the viewport (the off-screen portion of the table is still accessible).
	myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-30,(screenHeight-topPanel.getHeight()-botPanel.getHeight()-100)));
	JTableHeader aHeader = myTable.getTableHeader();
	aHeader.setReorderingAllowed(false);
	// Pressing a header turns sorter editing off, and selecting the checkbox turns it back on.
	aHeader.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {
			tableSorter.editing = false;
		}
	});
	if (inWidths!=null) {
		//sets the preferred width of each column.
		for (int cI=0; cI < inheadersV.size(); cI++) {
			try {
				javax.swing.table.TableColumn column = myTable.getColumnModel().getColumn(cI);
				if (inWidths!=null) {
					column.setMinWidth(0);
					column.setPreferredWidth(inWidths[cI]);
					column.setWidth(inWidths[cI]);
					column.setMaxWidth(600);
				}
			}catch (Exception settblsize) {settblsize.printStackTrace();
			System.out.println("Exception settblsize is:  "+ settblsize.toString());}
		}
	}
	myTablePanel.add(myTblScroll);
	myTablePanel.revalidate();
	myTablePanel.repaint();
}catch (Exception allEx) {
	System.out.println("in 'createScreensTable', exception allEx is: "+ allEx);
	myDialog = new showDialog(getContentPane(),"Unable to show the class roster table", true);
}
}


}
