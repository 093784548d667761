package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class stScantronExport extends JFrame {
//---------------------------------------------------------------------------------------------------------------------------
	PCLDataLink dlink;
	JTable idMapTable;
	boolean debugBool;
	String schoolYearS;   // used to restrict the list of schools in the combobox
	String schoolDistrictS;  // used to restrict the list of schools in the combobox

	void buildMapTable(Container inpane, Vector siteidsV, int mapDialogWidthI, JPanel parentPanel, int tblHeightI) {
		try {
			// clean out the pane before rebuilding the table.
			try {
				parentPanel.removeAll();
			}
			catch (Exception remooldtbl) { }
			Vector idheadersV = new Vector(1, 1);
			idheadersV.addElement("DIST");
			idheadersV.addElement("SCH");
			idheadersV.addElement("SCANTRON ID");
			if (siteidsV == null) {
				siteidsV = new Vector(1, 1);
			}
			if (siteidsV.size() < 1) {
				Vector cV = new Vector(1, 1);
				for (int sI = 0; sI < idheadersV.size(); sI++) {
					cV.addElement("");
				}
				siteidsV.addElement(cV);
				cV = null;
			}

			final DefaultTableModel idMapDM = new DefaultTableModel(siteidsV, idheadersV);
			// houses the table so we can sort by column.
			final TableSorter idtableSorter = new TableSorter(idMapDM);
			idtableSorter.sortFirstRowBool = false;  // don't sort on the first row!
			idMapTable = new JTable(idtableSorter);
			JCheckBox idmapBox = new JCheckBox();
			idmapBox.addChangeListener(
					new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							if (idmapBox.isSelected()) {
								idtableSorter.editing = true;
							}
						}
					}
			);      
			idtableSorter.addMouseListenerToHeaderInTable(idMapTable, idmapBox);
			idMapTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			idMapTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			try {
				new ExcelAdapter(idMapTable);
			}
			catch (Exception setexceladapter) {  // unable to set the excel adapter
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(inpane,
						"Unable to attach the Excel Adapter to the id map table.\n\n" +
						"ERROR:\n\n" +
						setexceladapter.toString(), true);
			}
			JScrollPane myIdTblScroll = new JScrollPane(idMapTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			idMapTable.setPreferredScrollableViewportSize(new Dimension(mapDialogWidthI, tblHeightI));
			JTableHeader aHeader = idMapTable.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(
					new MouseAdapter() {
						public void mousePressed(MouseEvent me) {
							idtableSorter.editing = false;
						}
					}
			);
			// set the column widths of the table
			try {
				TableColumn column = null;
				column = idMapTable.getColumnModel().getColumn(0);
				column.setMinWidth(0);
				column.setPreferredWidth(60);
				column.setWidth(60);
				column.setMaxWidth(600);           
				column = idMapTable.getColumnModel().getColumn(1);
				column.setMinWidth(0);
				column.setPreferredWidth(60);
				column.setWidth(60);
				column.setMaxWidth(600);           
				column = idMapTable.getColumnModel().getColumn(2);
				column.setMinWidth(0);
				column.setPreferredWidth(150);
				column.setWidth(150);
				column.setMaxWidth(600);           
			}
			catch (Exception settblsize) {
				settblsize.printStackTrace();
				System.out.println("Exception settblsize is:  " + settblsize.toString());
			}
			parentPanel.add(myIdTblScroll);
			parentPanel.revalidate();
			parentPanel.repaint();
		}
		catch (Exception buildmaptbl) {
			buildmaptbl.printStackTrace();
			System.out.println("exception buildmaptbl is:  " + buildmaptbl.toString());
			new showDialog(inpane,
					"Problem displaying the scantron site id map\n" +
					"table.\n\n" +
					"ERROR:\n\n" +
					buildmaptbl.toString(), true);
		}
	}

//----------------------------------------------------------------
//  Tries to get the schools from the sponsor table using the internal
//  school year and dist variables.
//----------------------------------------------------------------
Vector getSchools() {
	Vector schV = new Vector(1, 1);
	try {
		String queryS = "select distinct spschool, spname from sponsor " +
		"where spyear = '" +
		schoolYearS +
		"' and spdistrict='" +
		schoolDistrictS +
		"'" +
		" order by spschool";
		ResultSet sponsorschRS = null;
		String nextSchNumS = "";
		String nextSchNameS = "";
		try {
			if (debugBool) {
				System.out.println("query to get schools for schoolcombo is:  " + queryS);
			}
			sponsorschRS = dlink.executeQuery(queryS, false);
			nextSchNumS="";
			nextSchNameS="";
		}
		catch (Exception rsEx) {
			System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
			System.out.println("queryS is: " + queryS);
			try {
				sponsorschRS.close();
				sponsorschRS = null;
			}
			catch (Exception closesponsorschRS) {}
			schV = new Vector(1, 1);
			Vector colsV = new Vector(1, 1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV);
			colsV = null;
			return schV;
		}
		try {
			if ((sponsorschRS != null) && (sponsorschRS.first())) {
				do {
					nextSchNumS = sponsorschRS.getString("spschool");
					if (nextSchNumS == null) {
						nextSchNumS = "";
					}
					nextSchNumS=nextSchNumS.trim();
					if ((!nextSchNumS.equals("")) && (nextSchNumS.length() < 3)) {
						do {
							nextSchNumS = "0" + nextSchNumS;
						} while (nextSchNumS.length() < 3);
					}
					nextSchNameS = sponsorschRS.getString("spname");
					if (nextSchNameS == null) {
						nextSchNameS = "";
					}
					nextSchNameS=nextSchNameS.trim();
					if (!nextSchNumS.equals("")) {
						Vector colsV = new Vector(1,1);
						colsV.addElement(nextSchNumS);
						colsV.addElement(nextSchNameS);
						schV.addElement(colsV);
						colsV = null;
					}
				} while (sponsorschRS.next());
			}
			else {
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV);
				colsV = null;
			}
		}
		catch (Exception processRSEx) {
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
			schV = new Vector(1,1);
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV);
			colsV = null;
		}
		try {
			sponsorschRS.close();
			sponsorschRS = null;
		}
		catch (Exception closesponsorschRS) {
		}
	}
	catch (Exception e) {
		System.out.println("Exception e is: " + e + " in - getSchools");
		schV = new Vector(1,1);
		Vector colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("");
		schV.addElement(colsV);
		colsV = null;
	}
	return schV;
}
/*------------------------------------------------------------------------------------------------------
					Name:  getDistSchoolNames
					    creates hashmap of district+school number and schoolnames
 ------------------------------------------------------------------------------------------------------*/
HashMap schnamesHM;
HashMap getDistSchoolNames() {
	    schnamesHM = new HashMap();
		try {
			String queryS = "select distinct spdistrict,spschool,spname from sponsor " +
			                "where spyear = '" +
							schoolYearS +
							"' " +
							"order by spdistrict,spschool";
			ResultSet sponsorschRS = null;
			String sdistS = "";
			String sschnumS = "";
			String sschnameS = "";
			try {
				if (debugBool) {
					System.out.println("query to get school names is:  " + queryS);
				}	
				sponsorschRS = dlink.executeQuery(queryS, false);
				sdistS = "";
				sschnumS = "";
				sschnameS = "";
			}
			catch (Exception rsEx) {
				System.out.println("rsEx is: " + rsEx + " - in 'getDistSchoolNames'");
				System.out.println("queryS is: " + queryS);
				return schnamesHM;
			}
			try {
				if ((sponsorschRS != null) && (sponsorschRS.first())) {
					do {
						sdistS = sponsorschRS.getString("spdistrict");
						if (sdistS == null) {
							sdistS = "";
						}
						sdistS = sdistS.trim();
						if ((!sdistS.equals("")) && (sdistS.length() < 3)) {
							do {
								sdistS = "0" + sdistS;
							} while (sdistS.length() < 3);
						}
						sschnumS = sponsorschRS.getString("spschool");
						if (sschnumS == null) {
							sschnumS = "";
						}
						sschnumS = sschnumS.trim();
						if ((!sschnumS.equals("")) && (sschnumS.length() < 3)) {
							do {
								sschnumS = "0" + sschnumS;
							} while (sschnumS.length() < 3);
						}
						sschnameS = sponsorschRS.getString("spname");
						if (sschnameS == null) {
							sschnameS = "";
						}
						sschnameS = sschnameS.trim();
						schnamesHM.put(sdistS + sschnumS, sschnameS);
					} while (sponsorschRS.next());
				}
			}
			catch (Exception processRSEx) {
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDistSchoolNames'");
			}
			try {
				sponsorschRS.close();
				sponsorschRS = null;
			}
			catch (Exception closesponsorschRS) {
			}
		}
		catch (Exception bldschnamehm) {
			bldschnamehm.printStackTrace();
			System.out.println("in method getDistSchoolNames, exception 'bldschnamehm' is:  " + bldschnamehm.toString());
		}
		return schnamesHM;
	}
/*------------------------------------------------------------------------------------------------------
 					Name:  buildtablevectors. 
 		Build the columns needed in the tables for different reports.                                                                   
 ------------------------------------------------------------------------------------------------------*/
	Vector buildtablevectors(int vecnumI) {
		Vector returnV = new Vector(1, 1);
		try {
			String titleS = "";
			switch(vecnumI) {
			case 1:  // student
				titleS = "STUDENT REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 24;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "40";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "FIRSTNAME"; widthS = "80";
						break;                                               
					case 3: headS = "LASTNAME"; widthS = "80";
						break;                                             
					case 4: headS = "MIDDLEINITIAL"; widthS = "80";
						break;	 
					case 5: headS = "DATEOFBIRTH"; widthS = "80";
						break;	  
					case 6: headS = "GENDER"; widthS = "80";
						break;	 
					case 7: headS = "GRADE"; widthS = "80";
						break;	
					case 8: headS = "ETHNICITY"; widthS = "80";
						break;	
					case 9: headS = "CITIZENSHIP"; widthS = "80";
						break;
					case 10: headS = "LEP"; widthS = "80";
						break;
					case 11: headS = "MIGRATORYCHILD"; widthS = "80";
						break;	
					case 12: headS = "MEP"; widthS = "80";
						break;
					case 13: headS = "SMEP"; widthS = "80";
						break;
					case 14: headS = "STUDENTWITHDISABILITY"; widthS = "80";
						break;
					case 15: headS = "TITLE1"; widthS = "80";
						break;	
					case 16: headS = "MEALASSISTANCE"; widthS = "80";
						break;	   
					case 17: headS = "IEP"; widthS = "80";
						break;	  
					case 18: headS = "TESTPASSWORD"; widthS = "80";
						break;	
					case 19: headS = "READINGSTART"; widthS = "80";
						break;	  
					case 20: headS = "MATHSTART"; widthS = "80";
						break;	  
					case 21: headS = "SCIENCESTART"; widthS = "80";
						break;	 
					case 22: headS = "LANGUAGESTART"; widthS = "80";
						break;
					case 23: headS = "ENROLLMENTDATE"; widthS = "80";
						break;
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}
				break;
			case 2:  // personnel
				titleS = "PERSONNEL REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 8;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STAFFID"; widthS = "80";
						break;
					case 2: headS = "FNAME"; widthS = "80";
						break;                                               
					case 3: headS = "MNAME"; widthS = "80";
						break;                                             
					case 4: headS = "LNAME"; widthS = "80";
						break;	 
					case 5: headS = "EMAIL"; widthS = "80";
						break;	  
					case 6: headS = "PASSWORD"; widthS = "80";
						break;	 
					case 7: headS = "SECURITYPOSITION"; widthS = "80";
						break;	
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}		
				break;
			case 3:   // course
				titleS = "COURSE REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 5;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "COURSENUMBER"; widthS = "80";
						break;
					case 1: headS = "COURSENAME"; widthS = "80";
						break;
					case 2: headS = "COURSECATEGORY"; widthS = "80";
						break;                                               
					case 3: headS = "LOWERGRADE"; widthS = "80";
						break;                                             
					case 4: headS = "UPPERGRADE"; widthS = "80";
						break;	 
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;
			case 4:   // classes
				titleS = "CLASS REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 12;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "COURSENUMBER"; widthS = "80";
						break;
					case 2: headS = "SECTIONNUMBER"; widthS = "80";
						break;                                               
					case 3: headS = "LOWERGRADE"; widthS = "80";
						break;                                             
					case 4: headS = "UPPERGRADE"; widthS = "80";
						break;
					case 5: headS = "PERIOD/BLOCK"; widthS = "80";
					    break;	
					case 6: headS = "PRIMARYSTAFFID"; widthS = "80";
						break;
					case 7: headS = "STAFFID2"; widthS = "80";
						break;	
					case 8: headS = "STAFFID3"; widthS = "80";
						break;	
					case 9: headS = "STAFFID4"; widthS = "80";
						break;	
					case 10: headS = "STAFFID5"; widthS = "80";
						break;	
					case 11: headS = "STAFFID6"; widthS = "80";
						break;	
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}	
				break;
			case 5:   // student groups
				titleS = "STUDENT GROUP REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 3;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "GROUPNAME"; widthS = "80";
						break;                                               
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;
			case 6:  // student class assignments
				titleS = "STUDENT CLASS ASSIGNMENTS";
                // add the columns
				for (int ncolI = 0; ncolI < 4;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "COURSENUMBER"; widthS = "80";
						break;                                               
					case 3: headS = "SECTIONNUMBER"; widthS = "80";
						break;                                             
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;	
			}
			titleS = null;
		}
		catch (Exception buildtblvector) {
			System.out.println("in method 'buildtablevectors', exception " + 
					  "buildtblvector is:  " + buildtblvector.toString());
			buildtblvector.printStackTrace();
			returnV = new Vector(1, 1);
		}
		return returnV;
	}
}
