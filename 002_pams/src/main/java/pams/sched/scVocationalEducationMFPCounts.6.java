package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * Swing frame that builds the Vocational Education MFP roster report; the report-type and SPED
 * flags chosen on it decide the header, subheader and SPED text passed to the Jasper report.
 */
public class scVocationalEducationMFPCounts extends JFrame {

	HashMap rosterHM = null;
	HashMap voccoursesHM = null;
	
	PCLDataLink dlink = null;
	boolean spedOnlyBool = false;
	boolean nonSpedOnlyBool = false;
	boolean detailRptBool = false;
	boolean summaryBySchBool = false;
	boolean summaryByStcodeBool = false;
	boolean summaryBySchStcodeBool = false;
	Master master = null;

	String toplabelS = null;
	JLabel topinfoL = null;
	JLabel topinforpttypeL = null;

	boolean useactiveBool;
	scUtility scu = null;

	String schoolYearS = null;
	String schoolDistrictS = null;
	String schoolNumberS = null;
	
	String stugdFromS = null;
	String stugdToS = null;
	String PermitS = null;
	String asofdateS = null;
	String selSchnumListS = null;
	
	Color panelbg = null;
	Color yellowColor;
	Color greenColor;
	Color ltBlueC;

	Container thisPane = null;

	JDialog processDialog = null;
	JPanel processPanel = null;
	JPanel processPanel2 = null;
	JLabel processLabel = null;
	JProgressBar pbar = null;
	int screenWidth,screenHeight;

	JTable schselTable = null;
	JPanel schselTblPanel = null;
	JScrollPane selSchTblScroll = null;

	Vector vocheadersV = null;
	JPanel vocTablePanel = null;
	JScrollPane vocTableSP = null;
	JTable vocTbl = null;
	TableSorter vocTblSorter = null;

	/**
	 * This method keeps student numbers found on the school table.  Then selects records from the student file
	 * and finally selects the schedule information for filtering.
	 * @param stusidnosV Vector containing student ID numbers for students displayed on the school table.
	 * @param sectionS The section number (if available.)
	 * @param stcodeS The state code from voccourses (if available.)
	 * @param schS This is the school to filter by (if supplied.)
	 * @param distS This is the district number (required.)
	 */
	void showStudents(Vector stusidnosV, String sectionS, String stcodeS, String schS, String distS){
		DisplayMessage dm = new DisplayMessage("Selecting the students for the roster, please wait...");
		dm.setVisible(true);

		String psidnoS = null;
		String cdselS = null;
		PreparedStatement codePS = null;
		PreparedStatement changecodePS = null;
		PreparedStatement stuPS = null;
		PreparedStatement dPS = null;
		ResultSet codeRS = null;
		ResultSet changecodeRS = null;
		ResultSet stuRS = null;
		ResultSet dRS = null;

		try {
			if(stusidnosV == null){
				stusidnosV = new Vector(1,1);
			}
			// A null student list is treated like an empty one: the progress message is closed,
			// the user is told, and no query is run.
			if(stusidnosV.isEmpty()){
				try {
					dm.setVisible(false);
					dm = null;
				}
				catch(Exception closedm){}
				System.out.println();
				System.out.println("UNABLE TO SHOW STUDENTS BECAUSE VECTOR 'stusidnosV' is empty");
				new showDialog(thisPane,"Unable to display the student roster.\n\n" +
						"No students are available for processing.",true);
				return;
			}
			else{
				if(sectionS == null){
					sectionS = "";
				}
				sectionS = sectionS.trim();

				if(stcodeS == null){
					stcodeS = "";
				}
				stcodeS = stcodeS.trim();

				if(schS == null){
					schS = "";
				}
				schS = schS.trim();

				if(distS == null){
					distS = "";
				}
				distS = distS.trim();
				// The district is required because every query filters on it; a blank district
				// stops here before any SQL is prepared.
				if(distS.equals("")){
					System.out.println();
					System.out.println("UNABLE TO SHOW STUDENTS BECAUSE THE DISTRICT 'distS' IS EMPTY");
					try {
						dm.setVisible(false);
						dm = null;
					}
					catch(Exception closedm){}
					new showDialog(thisPane,"Unable to display the student roster.\n\n" +
							"No district number was found for processing.",true);
					return;
				}
			}
			/*
			 * Schedule current for code / section.
			 */
			cdselS = "select distinct scsidno,scsec,sccor,scgrade,scschool,cocorcode from schedprd,courses where scyear=? and scdistrict=? ";
			if(!schS.equals("")){
				cdselS = cdselS + "and scschool=? ";
			}
			if(!sectionS.equals("")){
				cdselS = cdselS + "and scsec=? ";
			}
			cdselS = cdselS +
			"and (scsec is not null and scsec <> '') ";
			
			if(!stcodeS.equals("")){
				cdselS = cdselS + "and cocorcode=? ";
			}
			
			// The placeholders here come after the optional filters above, so adding a filter
			// before this point must also shift the binding order further down.
			cdselS = cdselS + "and btrim(cocorlocal)=btrim(sccor) and cogdfrom=to_number(scgrade,'00') and (codistrict=? or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
			if(!schS.equals("")){
				cdselS = cdselS + "and (coschool=? or coschool='700' or coschool is null or coschool = '') ";
			}					
			
			
			cdselS = cdselS +"order by sccor";
			codePS = dlink.prepareStatement(cdselS,false);

			codeRS = null;
			try {
				codePS.setString(1,schoolYearS);
				codePS.setString(2,distS);
				int ndxI = 3;
				if(!schS.equals("")){
					codePS.setString(ndxI,schS);
					ndxI = ndxI + 1;
				}
				if(!sectionS.equals("")){
					codePS.setString(ndxI,sectionS);
					ndxI = ndxI + 1;
				}
				if(!stcodeS.equals("")){
					codePS.setString(ndxI,stcodeS);
					ndxI = ndxI + 1;
				}
				// The district placeholder follows the optional school, section and state code
				// filters, so it always takes the next free index after them; with all three
				// filters set it is index 6.
				codePS.setString(ndxI, distS);
				ndxI = ndxI + 1;
				// The second school placeholder is the last one in the query and is bound only
				// when the school filter added it; with all filters set it is index 7.
				if(!schS.equals("")){
					codePS.setString(ndxI, schS);
				}
				codeRS = codePS.executeQuery();
			}
			catch(Exception getschedinfo){
				// A failed schedule query is only logged and leaves codeRS null, so the roster
				// still prints, with every student lacking course rows.
				getschedinfo.printStackTrace();
			}

			/*
			 * Schedule changes in effect on the as of date.
			 */
			String cdchgselS = "select distinct scsidno,scsec,sccor,scgrade,scschool,cocorcode from schedulechange,courses where scyear=? and scdistrict=? and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";
			if(!schS.equals("")){
				cdchgselS = cdchgselS + "and scschool=? ";
			}
			if(!sectionS.equals("")){
				cdchgselS = cdchgselS + "and scsec=? ";
			}
			cdchgselS = cdchgselS +
			"and (scsec is not null and scsec <> '') ";
			
			if(!stcodeS.equals("")){
				cdchgselS = cdchgselS + "and cocorcode=? ";
			}
			
			cdchgselS = cdchgselS + "and btrim(cocorlocal)=btrim(sccor) and cogdfrom=to_number(scgrade,'00') and (codistrict=? or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
			if(!schS.equals("")){
				cdchgselS = cdchgselS + "and (coschool=? or coschool='700' or coschool is null or coschool = '') ";
			}					
			
			cdchgselS = cdchgselS + "order by sccor";
			changecodePS = dlink.prepareStatement(cdchgselS,false);

			changecodeRS = null;
			try {
				changecodePS.setString(1,schoolYearS);
				changecodePS.setString(2,distS);
				changecodePS.setString(3,asofdateS);
				changecodePS.setString(4,asofdateS);
				// The schedule change query carries two as-of date placeholders before the
				// optional filters, so its optional binding starts at 5 rather than 3; with every
				// filter set the last index is 9.
				int ndxI = 5;
				if(!schS.equals("")){
					changecodePS.setString(ndxI,schS);
					ndxI = ndxI + 1;
				}
				if(!sectionS.equals("")){
					changecodePS.setString(ndxI,sectionS);
					ndxI = ndxI + 1;
				}
				if(!stcodeS.equals("")){
					changecodePS.setString(ndxI,stcodeS);
					ndxI = ndxI + 1;
				}
				changecodePS.setString(ndxI, distS);
				ndxI = ndxI + 1;
				if(!schS.equals("")){
					changecodePS.setString(ndxI, schS);
				}
				changecodeRS = changecodePS.executeQuery();
			}
			catch(Exception getschedinfo){
				getschedinfo.printStackTrace();
			}

			/*
			 * Students in the roster.
			 */
			String selS = "select distinct stsidno,stlname,stfname,stmidname,stgrade,stgender,stethnic,stedate,stldate,stschool from stu0001 where styear=? and stdistrict=? ";
			if(!schS.equals("")){
				selS = selS + "and stschool=? ";
			}
			// Enrollment uses the same window as schedule changes: entered on or before the as-of
			// date and left strictly after it, with a null date meaning open ended.
			selS = selS + "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) order by stlname,stfname";
			stuPS = dlink.prepareStatement(selS,false);
			stuPS.setString(1, schoolYearS);
			stuPS.setString(2, distS);
			int ndxI = 3;
			if(!schS.equals("")){
				stuPS.setString(ndxI, schS);
				ndxI = ndxI + 1;
			}
			stuPS.setString(ndxI, asofdateS);
			ndxI = ndxI + 1;
			stuPS.setString(ndxI, asofdateS);
			stuRS = stuPS.executeQuery();

			String psectS = null;
			String pcorS = null;
			String pcgdS = null;
			String nameS = null;
			String plnameS = null;
			String pfnameS = null;
			String pmnameS = null;
			String pgdS = null;
			String pethS = null;
			String pgenderS = null;

			String pedateS = null;
			String pldateS = null;
			String pschS = null;

			/*
			 * Add students to the roster that are in the students vector.
			 * LOOP MASTER STRING VECTOR FOR DATA LOAD IN JTABLE DISPLAY.
			 */
			if((stuRS != null) && (stuRS.first())){
				// The cursor is moved to the last row and back to the first; the row count is read
				// but not kept. The result set has to be scrollable for first() and last() to
				// work.
				stuRS.last();
				stuRS.getRow();
				stuRS.first();

				Vector infoV = new Vector(1,1);

				do{
					psidnoS = stuRS.getString("stsidno");
					if(psidnoS == null){
						psidnoS = "";
					}
					psidnoS = psidnoS.trim();
					// Students with a blank ID or an ID not in stusidnosV are skipped; continue in
					// a do-while still runs the next() test, so the loop moves on.
					if(!psidnoS.equals("")){
						if(!stusidnosV.contains(psidnoS)){
							continue;
						}
					}
					else{
						continue;
					}
					plnameS = stuRS.getString("stlname");
					pfnameS = stuRS.getString("stfname");
					pmnameS = stuRS.getString("stmidname");
					pgdS = stuRS.getString("stgrade");
					pedateS = stuRS.getString("stedate");
					pldateS = stuRS.getString("stldate");
					pethS = stuRS.getString("stethnic");
					pgenderS = stuRS.getString("stgender");
					pschS = stuRS.getString("stschool");

					if(pschS == null){
						pschS = "";
					}
					pschS = pschS.trim();
					if(plnameS == null){
						plnameS = "";
					}
					plnameS = plnameS.trim();
					if(pfnameS == null){
						pfnameS = "";
					}
					pfnameS = pfnameS.trim();
					if(pmnameS == null){
						pmnameS = "";
					}
					pmnameS = pmnameS.trim();
					if(pgdS == null){
						pgdS = "";
					}
					pgdS = pgdS.trim();
					if(pedateS == null){
						pedateS = "";
					}
					pedateS = pedateS.trim();
					if(pldateS == null){
						pldateS = "";
					}
					pldateS = pldateS.trim();
					if(pethS == null){
						pethS = "";
					}
					pethS = pethS.trim();
					if(pgenderS == null){
						pgenderS = "";
					}
					pgenderS = pgenderS.trim();

					// The name is built as last, first, middle, separated by single spaces, with
					// empty parts skipped; "Doe", "", "Lee" gives "Doe Lee".
					nameS = plnameS;
					try {
						if(!pfnameS.equals("")){
							if(!nameS.equals("")){
								nameS = nameS + " " + pfnameS;
							}
							else{
								nameS = pfnameS;
							}
						}
						if(!pmnameS.equals("")){
							if(!nameS.equals("")){
								nameS = nameS + " " + pmnameS;
							}
							else{
								nameS = pmnameS;
							}
						}
					}
					catch(Exception setname){
						setname.printStackTrace();
					}
					if(nameS == null){
						nameS = "";
					}
					nameS = nameS.trim();

					/*
					 * Get courses for the students in the list.
					 */
					Vector schedsV = new Vector(1,1);
					ResultSet tmpRS = null;

					try {
						// Both schedule result sets are walked for every student, first the
						// current schedule and then the changes in effect, so a course found in
						// both adds two rows for that student.
						for(int rsI=0;rsI<2;rsI=rsI+1){
							if(rsI > 0){
								tmpRS = changecodeRS;
							}
							else{
								tmpRS = codeRS;
							}
							// first() rewinds the shared result set, which lets it be scanned
							// again for each student; without the rewind, only the first student
							// would find any courses.
							if((tmpRS != null) && (tmpRS.first())){
								do{
									String csidnoS = tmpRS.getString("scsidno");
									if(csidnoS == null){
										csidnoS = "";
									}
									csidnoS = csidnoS.trim();
									if(csidnoS.equals(psidnoS)){
										String corS = tmpRS.getString("sccor");
										String cgdS = tmpRS.getString("scgrade");

										if(corS == null){
											corS = "";
										}
										corS = corS.trim();
										if(cgdS == null){
											cgdS = "";
										}
										cgdS = cgdS.trim();
										// The course grade is left-padded to two digits, so "9"
										// becomes "09", to match the course plus grade keys used
										// in voccoursesHM.
										if(cgdS.equals("") == false){
											if(cgdS.length() < 2){
												cgdS = "0" + cgdS;
											}
										}
										boolean stcodeokBool = true;
										// When no state code filter is given, a course is kept
										// only if course plus padded grade is a key in
										// voccoursesHM; if that map is null every course is
										// dropped. When a state code is given, the query's
										// cocorcode filter has already done the check.
										if(stcodeS.equals("")){
											//note ... no stcode filter given (blank)
											//so, is cor "in" voccourses
											String cstcodeS = tmpRS.getString("cocorcode");
											if(cstcodeS == null){
												cstcodeS = "";
											}
											cstcodeS = cstcodeS.trim();
											//double check voc courses hash key using course plus grade
											if((voccoursesHM == null) ||
													((voccoursesHM.containsKey(corS+cgdS)) == false)){													
												stcodeokBool = false;
											}
										}
										if(stcodeokBool){
											/*
											 * Get current school.
											 */
											String cschS = tmpRS.getString("scschool");
											if(cschS == null){
												cschS = "";
											}
											cschS = cschS.trim();
											// A course row is kept only when its school matches
											// the student's current school, so courses a student
											// takes at another school are left out.
											if(cschS.equals(pschS)){
												/*
												 * Get section.
												 */
												String sectS = tmpRS.getString("scsec");
												if(sectS == null){
													sectS = "";
												}
												sectS = sectS.trim();
	
												Vector cdV = new Vector(1,1);
												cdV.addElement(sectS);
												cdV.addElement(corS);
												cdV.addElement(cgdS);
												schedsV.addElement(cdV);
												cdV = null;
											}
										}										
									}
								}
								while(tmpRS.next());
							}
						}
					}
					catch(Exception getsinfo){
						getsinfo.printStackTrace();
					}

					// Each scheduled course becomes its own roster row, so one student can appear
					// on several rows; a student with no matching course still gets one row with a
					// blank section, course and course grade.
					if((schedsV != null) && (schedsV.size() > 0)){
						for(int cdsI=0;cdsI<schedsV.size();cdsI=cdsI+1){
							Vector cV = new Vector(1,1);
							cV.addElement(nameS);
							cV.addElement(psidnoS);
							cV.addElement(pgdS);
							cV.addElement(pethS);
							cV.addElement(pgenderS);
							cV.addElement(pedateS);
							cV.addElement(pldateS);

							Vector ctV = (Vector) schedsV.elementAt(cdsI);
							psectS = ctV.elementAt(0).toString();
							pcorS = ctV.elementAt(1).toString();
							pcgdS = ctV.elementAt(2).toString();
							if(psectS == null){
								psectS = "";
							}
							psectS = psectS.trim();
							if(pcorS == null){
								pcorS = "";
							}
							pcorS = pcorS.trim();
							if(pcgdS == null){
								pcgdS = "";
							}
							pcgdS = pcgdS.trim();

							cV.addElement(psectS);
							cV.addElement(pcorS);
							cV.addElement(pcgdS);

							infoV.addElement(cV);
							cV = null;
						}
					}
					/*
					 * Student without schedule info.
					 */
					else{
						Vector cV = new Vector(1,1);
						cV.addElement(nameS);
						cV.addElement(psidnoS);
						cV.addElement(pgdS);
						cV.addElement(pethS);
						cV.addElement(pgenderS);
						cV.addElement(pedateS);
						cV.addElement(pldateS);

						cV.addElement("");
						cV.addElement("");
						cV.addElement("");

						infoV.addElement(cV);

						cV = null;
					}

				}
				while(stuRS.next());

				if(infoV == null){
					infoV = new Vector(1,1);
				}
				if(infoV.isEmpty() == false){
					try {
						/*
						 *HEADER FOR SUMMARY REPORT.
						 */

						String distnameS = schoolDistrictS;
						try {
							// The district name comes from the sponsor row for school '700' and
							// falls back to schoolDistrictS when no row is found or the lookup
							// fails. This lookup uses schoolDistrictS rather than distS.
							String dselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
							dPS = dlink.prepareStatement(dselS,false);
							dPS.setString(1,schoolYearS);
							dPS.setString(2, schoolDistrictS);
							dRS = dPS.executeQuery();
							if((dRS != null) && (dRS.first())){
								distnameS = dRS.getString("spname");
							}
							dRS = null;
						}
						catch(Exception getdistname){
							getdistname.printStackTrace();
							System.out.println("exception getdistname is:  " + getdistname.toString());
						}
						
						if(distnameS == null){
							distnameS = "";
						}
						distnameS = distnameS.trim();


						String cntS = "";

						try {
							// The student count passed to the report is the number of roster rows,
							// not the number of distinct students, because a student with several
							// courses adds several rows.
							cntS = String.valueOf(infoV.size());
						}
						catch(Exception getcnt){
							getcnt.printStackTrace();
						}
						if(cntS == null){
							cntS = "";
						}
						cntS = cntS.trim();

						String headerS = "Vocational Education - MFP Roster ";
						String subheaderS = "";
						// Only the first report-type flag that is set picks the header; if none is
						// set, the header ends with a trailing space and the subheader stays
						// empty.
						if(detailRptBool){
							headerS = headerS + "Detail Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS + "  SECTION:  " + sectionS + "  STATE CD: "+ stcodeS;
						}
						else if(summaryBySchBool){
							headerS = headerS + "School Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS;
						}
						else if(summaryByStcodeBool){
							headerS = headerS + "State Code Report";
							subheaderS = "DST: " + distS + "  STATE CD: "+ stcodeS;
						}
						else if(summaryBySchStcodeBool){
							headerS = headerS + "School And State Code Report";
							subheaderS = "SCH: " + schS + "  DST: " + distS + "  STATE CD: "+ stcodeS;
						}

						/*
						 * Parameter map data for custom report.
						 */
						HashMap hm = new HashMap();
						// The report gets its own connection from PAMSFrame as a parameter, apart
						// from the rows handed over through the table model.
						hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
						hm.put("YEAR", schoolYearS);
						hm.put("ASOFDATE", asofdateS);
						hm.put("DISTRICTNAME", distnameS);
						hm.put("GRADEINFO", stugdFromS +  " to " + stugdToS);
						hm.put("HEADER", headerS);
						hm.put("SUBHEADER", subheaderS);
						hm.put("STUCNT", cntS);
						
						String outspedS = "ALL STUDENTS (NON-SPED AND SPED)";
						if(spedOnlyBool){
							outspedS = "SPED STUDENTS ONLY";
						}
						else if(nonSpedOnlyBool){
							outspedS = "NON SPED STUDENTS ONLY";
						}
						hm.put("SPED", outspedS);
						
						// The order of these column names must match the order in which values are
						// added to each row vector, since JRTableModelDataSource finds report
						// fields by column name.
						Vector headersV = new Vector(1,1);
						headersV.addElement("Stuname");
						headersV.addElement("Sidno");
						headersV.addElement("Gd");
						headersV.addElement("Eth");
						headersV.addElement("G");
						headersV.addElement("EDate");
						headersV.addElement("LDate");
						headersV.addElement("Section");
						headersV.addElement("Course");
						headersV.addElement("Cgd");

						JTable rostTbl = new JTable();

						try {
							DefaultTableModel dm2 = new DefaultTableModel(infoV,headersV);
							rostTbl = new JTable(dm2);
						}
						catch(Exception setrosttbl){
							setrosttbl.printStackTrace();
						}
						if((rostTbl != null) && (rostTbl.getModel().getRowCount() > 0)){
							try {
								ResourceManager rm = new ResourceManager();
								JasperPrint print = JasperFillManager.fillReport(
										rm.getClass().getResourceAsStream(
												"/jasper/vocationalEducationMFPRoster.jasper"
										),
										hm, new JRTableModelDataSource(rostTbl.getModel()));
								// The wait message is closed before the viewer opens so it does
								// not stay over the report window.
								try {
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								JasperViewer.viewReport(print, false);
							}
							catch (JRException jrex) {
								jrex.printStackTrace();
								try {
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								new showDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + jrex.toString(),true);
							}
							catch(Exception jasperprinterr){
								try {
									dm.setVisible(false);
									dm = null;
								}
								catch(Exception closedm){}
								jasperprinterr.printStackTrace();
								new showDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(),true);
							}
						}
						else{
							try {
								dm.setVisible(false);
								dm = null;
							}
							catch(Exception closedm){}
							new showDialog(thisPane,"Unable to print the student roster.\n\n" +
									"The print table is invalid.\n",true);
						}
					}
					catch(Exception printrpt){
						try {
							dm.setVisible(false);
							dm = null;
						}
						catch(Exception closedm){}
						printrpt.printStackTrace();
						System.out.println("in method 'print action', exception printrpt is:  " + printrpt.toString());
						JOptionPane.showMessageDialog(thisPane,"Problem printing the report.\n\nERROR:\n\n" + printrpt.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
			else{
				new showDialog(thisPane,"No student master records were found for:\n\n" +
						"Year:  " + schoolYearS + "\n" +
						"District:  " + distS + "\n" +
						"School:  " + schS + "\n" +
						"As of date:  " + asofdateS + "\n",true);
			}

			stuPS = null;
			stuRS = null;
			codePS = null;
			codeRS = null;
			changecodePS = null;
			changecodeRS = null;
		}
		catch(Exception showstus){
			try {
				dm.setVisible(false);
				dm = null;
			}
			catch(Exception closedm){}
			showstus.printStackTrace();
			new showDialog(thisPane,"Problem displaying the student roster.\n\nERROR:\n\n" + showstus.toString(),true);
		}
		// The wait message is always closed on the way out; after an earlier close dm is null, and
		// the resulting exception is swallowed on purpose.
		try {
			dm.setVisible(false);
			dm = null;
		}
		catch(Exception closedm){}
	}//END showStudents METHOD

	/**
	 * Clean up variables and references.
	 */
	void closeall(){
		try {

			rosterHM = null;

			master = null;

			toplabelS = null;
			topinfoL = null;
			topinforpttypeL = null;

			// closeall sets useactiveBool to true rather than clearing it; voccoursesHM is not
			// cleared here.
			useactiveBool = true;
			scu = null;

			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			
			stugdFromS = null;
			stugdToS = null;
			PermitS = null;
			asofdateS = null;
			selSchnumListS = null;

			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;

			thisPane = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;

			screenWidth = 0;
			screenHeight = 0;

			schselTable = null;
			schselTblPanel = null;
			selSchTblScroll = null;

			vocheadersV = null;
			vocTablePanel = null;
			vocTableSP = null;
			vocTbl = null;
			vocTblSorter = null;
			
		}
		catch(Exception closeallerr){
			closeallerr.printStackTrace();
			System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
		}
	}

	/**
	 * Returns version string.
	 * @return String version string.
	 */
	String getVersion (){
		return "v10.14.14.1 MLM";
	}


}
