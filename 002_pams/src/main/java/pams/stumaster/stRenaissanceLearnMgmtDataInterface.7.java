package pams.stumaster;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetSchoolName;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;

public class stRenaissanceLearnMgmtDataInterface extends JFrame {
	
	//data connection
	DataLink dl = null;
	
	boolean debugBool = true;
	
	//interface variables
	String schoolYearS  = "";
	String schoolDistrictS = "";
	String fileselectedS = "";
	String schinlistS = "";
	
	JRadioButton activeCB = new JRadioButton("Active Only",true);
	JTextField asOfDateT = new JTextField();
	
	//variables used in methods
	boolean stu0001readBool = false;
	boolean coursesreadBool = false;
	boolean resourcereadBool = false;
	boolean schedprdreadBool = false;
	boolean calendarreadBool = false;
	boolean switchesreadBool = false;
	
	ResultSet stu0001RS = null;
	ResultSet coursesRS = null;
	ResultSet resourceRS = null;
	ResultSet schedprdRS = null;
	ResultSet calendarRS = null;
	ResultSet switchesRS = null;
	
	Vector schoolRptinfoV = new Vector(1,1);
	
	Master master;
	showDialog myDialog;
	
	//method to read necessary databases, and return results
	boolean readdatabases(Container container) {
		try {
			
			boolean stu0001Bool = false;
			boolean coursesBool = false;
			boolean resourceBool = false;
			boolean schedprdBool = false;
			boolean personalinfoBool = false;
			boolean pesitposBool = false;
			boolean empsubBool = false;
			boolean sponsorBool = false;
			boolean calendarBool = false;
			boolean switchesBool = false;
			
			// Exactly one result set is requested per report type; any other value of
			// fileselectedS leaves every flag false, so no query runs and the method returns true.
			if (fileselectedS.equals("School") || fileselectedS.equals("School Year")) {
				calendarBool = true;
			} else if (fileselectedS.equals("School Period")) {
				switchesBool = true;
			} else if (fileselectedS.equals("Student")) {
				stu0001Bool = true;
			} else if (fileselectedS.equals("Personnel")) {
				resourceBool = true;
			} else if (fileselectedS.equals("Course")) {
				coursesBool = true;
			} else if (fileselectedS.equals("Class") || fileselectedS.equals("Class Staff")) {
				resourceBool = true;
			} else if (fileselectedS.equals("Class Roster")) {
				schedprdBool = true;
			} else if (fileselectedS.equals("Lunch Codes")) {
				stu0001Bool = true;
			}
			
			// The wait message is hidden on every return path below, including each early false,
			// so it never stays on screen after a failure.
			DisplayMessage dm = new DisplayMessage("Selecting the information, please wait...");
			
			PreparedStatement genPS = null;
			String selS = "";
			
			if (stu0001Bool) {
				//read and get info.
				
				boolean useasofBool = false;
				String asofdateS = "";
				
				// A result set is reused while its read flag is set, so changing the year,
				// district, school list or as-of date needs the flag cleared or the set nulled
				// first, or the old rows are shown again.
				if ((!stu0001readBool) || (stu0001RS == null)) {
					try {
						stu0001RS = null;
			        	Vector stuschoolsV = this.schoolListValues();
			        	selS = "select stschool, stssn, stsidno, stfname, stmidname, stlname, stgender, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool in " + this.schoolListPlaceholders(stuschoolsV.size());
						
			        	try {
			        		// The as-of date is used only when the button is both selected and
			        		// enabled; a selected but disabled button means all students.
			        		if (activeCB.isSelected() && activeCB.isEnabled()) {
			        			asofdateS = asOfDateT.getText();
			        			useasofBool = true;
			        		}
			        	} catch (Exception getasofinfo) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  " + getasofinfo.toString());
			        		getasofinfo.printStackTrace();
			        		myDialog = new showDialog(container,"Problem accessing your 'as of date'.\n\nERROR:\n\n" + getasofinfo.toString(),true);
							return false;
			        	}
			        	if (asofdateS == null ) {asofdateS = "";}
			        	asofdateS = asofdateS.trim();
			        	// Active-only with a blank date stops the read instead of silently running
			        	// without the date filter.
			        	if (useasofBool && asofdateS.equals("")) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		myDialog = new showDialog(container,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
							return false;
			        	}
			        	if (useasofBool) {
			        		// A student counts as active when there is no leave date or it falls
			        		// after the as-of date; the text must be in MM/DD/YYYY form or the
			        		// database rejects the date conversion.
			        		selS = selS + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
			        	}
			        	selS = selS + " order by stschool,stsidno";
						
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						// bindSchoolList returns the next free parameter index, so the as-of date
						// lands after however many school placeholders were bound. With two
						// schools, year and district take 1 and 2, schools take 3 and 4, and the
						// date takes 5.
						int stuparamI = this.bindSchoolList(genPS, 3, stuschoolsV);
						if (useasofBool) {
							genPS.setString(stuparamI,asofdateS);
						}
						
						if (debugBool) {
		        			System.out.println("query to get stu0001 records:  " + genPS.toString());
		        		}
						
						stu0001RS = genPS.executeQuery();
						
						this.stu0001readBool = true;
					} catch (Exception readstu0001err) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  " + readstu0001err.toString());
						readstu0001err.printStackTrace();
						myDialog = new showDialog(container,"Problem reading student master records.\n\nERROR:\n\n" + readstu0001err.toString(),true);
						return false;
					}
				}
				
				// first() also positions the cursor on row one for the display code, so the result
				// set has to be scrollable; a forward-only set would throw here and fall into the
				// outer catch.
				if ((stu0001RS == null) || (stu0001RS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No student records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS;
					if (useasofBool) {
						msgS = msgS + "\nActive only date:  " + asofdateS;
					}
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (coursesBool) {
				//read and get info.
				
				if ((!this.coursesreadBool) || (this.coursesRS == null)) {
					try {
						coursesRS = null;
			        	selS = "select cogdfrom,cocorlocal,coschool,cocorcode from courses "
			        		+ "where (cocomm not like '%O%' or cocomm is null) ";
			        	
			        	Vector crsschoolsV = new Vector(1,1);
			        	// When the list is exactly ('700') no school filter is added and no
			        	// parameters are bound, so all non-excluded courses are returned. Any
			        	// other list adds its own codes plus '700', null and blank schools.
			        	if (schinlistS.equals("('700')")){}
			        	else{
			        		crsschoolsV = this.schoolListValues();
			        		selS += "and (coschool in " + this.schoolListPlaceholders(crsschoolsV.size())
			        		+" or coschool='700' or " + "coschool is null or coschool='') "
			        		;
			        	}
			        	
			        	selS += " order by coschool,cocorlocal,cogdfrom";
						
			        	genPS = dl.prepareStatement(selS,false);
						
						// For the ('700') case the vector is empty and this binds nothing,
						// matching a query with no placeholders.
						this.bindSchoolList(genPS, 1, crsschoolsV);
						if (debugBool) {
		        			System.out.println("query to get course master records:  " + genPS.toString());
		        		}
						
						coursesRS = genPS.executeQuery();
						
						this.coursesreadBool = true;
					} catch (Exception readcrserr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readcrserr' is:  " + readcrserr.toString());
						readcrserr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading course master records.\n\nERROR:\n\n" + readcrserr.toString(),true);
						return false;
					}
				}
				
				if ((coursesRS == null) || (coursesRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No ACTIVE course records were found.\n\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (resourceBool) {
				//read and get info.
				
				if ((!this.resourcereadBool) || (this.resourceRS == null)) {
					try {
						resourceRS = null;
			        	Vector resschoolsV = this.schoolListValues();
			        	selS = "select reschool,restaffnum,recourse,resection,reteacher,resemester,resemester2,resemester3,resemester4,regrade, reobjfunct from resource where reyear = ? and redistrict = ? and reschool in " + this.schoolListPlaceholders(resschoolsV.size()) + " order by reschool,reteacher,restaffnum";

			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, resschoolsV);
						if (debugBool) {
		        			System.out.println("query to get resource records:  " + genPS.toString());
		        		}
						
						resourceRS = genPS.executeQuery();
						
						this.resourcereadBool = true;
					} catch (Exception readresourceerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  " + readresourceerr.toString());
						readresourceerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading master schedule records.\n\nERROR:\n\n" + readresourceerr.toString(),true);
						return false;
					}
				}
				
				if ((resourceRS == null) || (resourceRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No master schedule records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (schedprdBool) {
				//read schedprd and stu0001 tables and get info.
				
				if ((!this.schedprdreadBool) || (this.schedprdRS == null)) {
					try {
						schedprdRS = null;
						
						boolean useasofBool = false;
						String asofdateS = "";
						
			        	try {
			        		if (activeCB.isSelected() && activeCB.isEnabled()) {
			        			asofdateS = asOfDateT.getText();
			        			useasofBool = true;
			        		}
			        	} catch (Exception getasofinfoschedp) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		System.out.println("in method 'readdatabases', exception 'getasofinfoschedp' is:  " + getasofinfoschedp.toString());
			        		getasofinfoschedp.printStackTrace();
			        		myDialog = new showDialog(container,"Problem accessing your 'as of date'.\n\nERROR:\n\n" + getasofinfoschedp.toString(),true);
							return false;
			        	}
			        	if (asofdateS == null ) {asofdateS = "";}
			        	asofdateS = asofdateS.trim();
			        	if (useasofBool && asofdateS.equals("")) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		myDialog = new showDialog(container,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
							return false;
			        	}
						
						// distinct folds duplicate schedule rows for the same school, section and
						// student into one roster line.
						selS = "select distinct scschool,scsec,scsidno from schedprd ";
						
						// The student table is joined in only for the active-only filter; the join
						// matches on student id, year, district and school so a schedule row
						// survives only if the same student record passes the leave-date test.
						if (useasofBool) {
				        	selS = selS + ", stu0001 ";
				        }
						
						Vector schedschoolsV = this.schoolListValues();
						selS = selS + "where scyear = ? and scdistrict = ? and scschool in " + this.schoolListPlaceholders(schedschoolsV.size());
						
						if (useasofBool) {
			        		selS = selS + " and stsidno=scsidno and styear=scyear "
							+ " and stdistrict=scdistrict and stschool=scschool "
							+ " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				        }
						
						selS = selS + " order by scschool,scsidno,scsec";
						
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						// Same index rule as the student query: the as-of date placeholder follows
						// the school list, so binding it with a fixed number would break as soon
						// as the school count changes.
						int schedparamI = this.bindSchoolList(genPS, 3, schedschoolsV);
						if (useasofBool) {
							genPS.setString(schedparamI,asofdateS);
						}
						
		        		if (debugBool) {
		        			System.out.println("query to get schedprd records:  " + genPS.toString());
		        		}
						
						schedprdRS = genPS.executeQuery();
						
						this.schedprdreadBool = true;
					} catch (Exception readschedprdeerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  " + readschedprdeerr.toString());
						readschedprdeerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading student schedule records.\n\nERROR:\n\n" + readschedprdeerr.toString(),true);
						return false;
					}
				}
				
				if ((schedprdRS == null) || (schedprdRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No student schedule records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (calendarBool) {
				//read and get info.
				
				if ((!this.calendarreadBool) || (this.calendarRS == null)) {
					try {
						calendarRS = null;
			        	Vector calschoolsV = this.schoolListValues();
			        	// Schools named in the list plus '700', null and blank calendar schools
			        	// are included, so the screen can show rows whose school code is empty.
			        	selS = "select distinct clschool,clstart,clend from calendar "
			        		+ "where clyear = ? and cldistrict = ? and (clschool in "
			        		+ this.schoolListPlaceholders(calschoolsV.size()) + " or clschool='700' or "
			        		+ "clschool is null or clschool='') "
			        		+ " and cltype = '10' "
			        		+ "order by clschool,clstart,clend";
			        	
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, calschoolsV);
						if (debugBool) {
		        			System.out.println("query to get calendar records:  " + genPS.toString());
		        		}
						
						calendarRS = genPS.executeQuery();
						
						this.calendarreadBool = true;
					} catch (Exception readcalendareerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
						readcalendareerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading calendar file records.\n\nERROR:\n\n" + readcalendareerr.toString(),true);
						return false;
					}
				}
				
				
				if ((calendarRS == null) || (calendarRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No calendar file records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (switchesBool) {
				//read and get info.
				
				if ((!this.switchesreadBool) || (this.switchesRS == null)) {
					try {
						switchesRS = null;
			        	Vector swschoolsV = this.schoolListValues();
			        	// Only record type '03' rows are read; the eight from/thru date pairs come
			        	// back as separate columns per row.
			        	selS = "select distinct swschool, swgpschedtype, "
			        		+ "swrectype,"
			        		+ "swgp1fromdate, swgp1thrudate,"
			        		+ "swgp2fromdate,swgp2thrudate,"
			        		+ "swgp3fromdate,swgp3thrudate,"
			        		+ "swgp4fromdate,swgp4thrudate,"
			        		+ "swgp5fromdate,swgp5thrudate,"
			        		+ "swgp6fromdate,swgp6thrudate,"
			        		+ "swgp7fromdate,swgp7thrudate,"
			        		+ "swgp8fromdate,swgp8thrudate "
			        		+ "from switches where "
			        		+ "swyear = ? and swdistrict = ? "
			        		+ "and swschool in "
			        		+ this.schoolListPlaceholders(swschoolsV.size()) 
			        		+ " and swrectype = '03' "
			        		+ "order by swschool, swgpschedtype,"
			        		+ "swgp1fromdate,"
			        		+ "swgp2fromdate,swgp3fromdate,swgp4fromdate,swgp5fromdate,"
			        		+ "swgp6fromdate,swgp7fromdate,swgp8fromdate";
			        	
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, swschoolsV);
						if (debugBool) {
		        			System.out.println("query to get switches records:  " + genPS.toString());
		        		}
						
						switchesRS = genPS.executeQuery();
						
						this.switchesreadBool = true;
					} catch (Exception readswitcheserr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readswitcheserr' is:  " + readswitcheserr.toString());
						readswitcheserr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading the switches records.\n\nERROR:\n\n" + readswitcheserr.toString(),true);
						return false;
					}
				}
				
				if ((switchesRS == null) || (switchesRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No switches records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			try {
        		dm.setVisible(false); dm = null;
        	} catch (Exception closedm) {}
			
			return true;
			
		} catch (Exception readdbases) {
			System.out.println("in method 'readdatabases', exception 'readdbases' is:  " + readdbases.toString());
			readdbases.printStackTrace();
			myDialog = new showDialog(container,"Problem reading the required information from the\nJPAMS tables.\n\nERROR:\n\n" + readdbases.toString(),true);
			return false;
		}
	}
	
	/**
	 * Builds one screen row per calendar row, filling columns in the order and by the headings
	 * held in schoolRptinfoV; headings not matched add no column.
	 */
	void displayschoolresults(Container container) {
		
		try {
			
			Vector tschoolV = new Vector(1,1);
			
			try {

				// Walks the calendar result set from its first row, so it needs the scrollable set
				// left by readdatabases.
				if ((calendarRS != null) && (calendarRS.first())) {
					do {

						String schS = calendarRS.getString("clschool");
						if (schS == null) {
							schS = "";
						}
						schS = schS.trim();
						// Non-blank school codes are left-padded with zeros to three characters,
						// e.g. "7" becomes "007"; blank stays blank.
						if (!schS.equals("")) {
							while (schS.length() < 3) {
								schS = "0" + schS;
							}	
						}
						
						String schnameS = "";
						try {
							GetSchoolName gsn = new GetSchoolName(schS, this.schoolYearS, this.schoolDistrictS);
							schnameS= gsn.schoolName;
						} catch (Exception readschname) {
							System.out.println("in method 'displayschoolresults', exception readschname is:  " + readschname.toString());
							readschname.printStackTrace();
						}
						if (schnameS == null) {schnameS = "";}
						schnameS = schnameS.trim();
						
						Vector gradesV = new Vector(1,1);
						
						try {
							scGetSponsorGrades sg = new scGetSponsorGrades(this.master);
							gradesV = sg.getsponsorgrades(this.schoolYearS, this.schoolDistrictS, schS);
						} catch (Exception getschlowhigds) {
							System.out.println("in method 'displayschoolresults', exception getschlowhigds is:  " + getschlowhigds.toString());
							getschlowhigds.printStackTrace();
						}
						
						String lowS = "";
						String highS = "";
						
						// Low and high grades are taken as the first and last entries of the
						// returned grade list, so that list is assumed to be in grade order.
						if ((gradesV != null) && (gradesV.size() > 0)) {
							lowS = gradesV.elementAt(0).toString();
							highS = gradesV.elementAt(gradesV.size() - 1).toString();
						}
						if (lowS == null) {lowS = "";}
						lowS = lowS.trim();
						if (highS == null) {highS = "";}
						highS = highS.trim();
						// Single-character grades get one leading zero, e.g. "9" becomes "09";
						// longer values are left alone.
						if (!lowS.equals("")) {
							if (lowS.length() < 2) {
								lowS = "0" + lowS;
							}
						}
						if (!highS.equals("")) {
							if (highS.length() < 2) {
								highS = "0" + highS;
							}
						}
						
						Vector colsV = new Vector(1,1);
						
						// Values are cut to the column widths used on screen: 20 for the school,
						// 50 for the name and 5 for each grade.
						schS = this.truncvals(schS, 20);
						schnameS = this.truncvals(schnameS, 50);
						lowS = this.truncvals(lowS, 5);
						highS = this.truncvals(highS, 5);
						
						for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
							Vector rptV = (Vector)schoolRptinfoV.elementAt(nI);
							
							// Element 0 of each report-info entry is the column heading that picks
							// which value goes in the column.
							String hS = rptV.elementAt(0).toString();
							if (hS == null) {hS = "";}
							hS = hS.trim();
							
							rptV = null;
							
							if (hS.equals("SCH")) {
								colsV.addElement(schS);
							} else if (hS.equals("SCH NAME")) {
								colsV.addElement(schnameS);
							} else if (hS.equals("LOW GD")) {
								colsV.addElement(lowS);
							} else if (hS.equals("UP GD")) {
								colsV.addElement(highS);
							}
							
						}
						
						tschoolV.addElement(colsV);
						colsV = null;
						
					} while (calendarRS.next());
				} else {
					myDialog = new showDialog(container,"No calendar information found to display on the screen.\n",true);
				}
				
				// An empty result still gets one blank row with one cell per heading, so the table
				// is built with its full set of columns.
				if ((tschoolV == null) || (tschoolV.size() < 1)) {
					Vector colsV = new Vector(1,1);
					for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
						colsV.addElement("");
					}
					tschoolV.addElement(colsV);
					colsV = null;
					myDialog = new showDialog(container,"No school records generated to display.\n",true);
				}
				
				try {
					this.createScreensTable(tschoolV, schoolRptinfoV);
				} catch (Exception disptblerr) {
					System.out.println("in method 'displayschoolresults', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
					myDialog = new showDialog(container,"Problem displaying the school information on the screen.\n\nERROR:\n\n" + disptblerr.toString(),true);
				}
				
			} catch (Exception testschrserr) {
				System.out.println("in method 'displayschoolresults', exception 'testschrserr' is:  " + testschrserr.toString());
				testschrserr.printStackTrace();
				myDialog = new showDialog(container,"Problem creating the school information to display on the screen.\n\nERROR:\n\n" + testschrserr.toString(),true);
			}
			
		} catch (Exception displayschoolresultserr) {
			System.out.println("in method 'displayschoolresults', exception 'displayschoolresultserr' is:  " + displayschoolresultserr.toString());
			displayschoolresultserr.printStackTrace();
			myDialog = new showDialog(container,"Problem creating the school information to display on the screen.\n\nERROR:\n\n" + displayschoolresultserr.toString(),true);
		}
	}
	
	//split the school list, e.g. ('001','002'), into its school codes
	private Vector schoolListValues() {
		Vector valsV = new Vector(1,1);
		String listS = (this.schinlistS == null) ? "" : this.schinlistS.trim();
		if (listS.startsWith("(") && listS.endsWith(")")) {
			listS = listS.substring(1, listS.length() - 1);
		}
		String[] partsA = listS.split(",");
		for (int nI = 0; nI < partsA.length; nI++) {
			String partS = partsA[nI].trim();
			// Strips the surrounding quotes and turns doubled quotes back into single ones, e.g.
			// 'O''X' becomes O'X, so the value can be bound as a plain parameter.
			if (partS.length() >= 2 && partS.startsWith("'") && partS.endsWith("'")) {
				partS = partS.substring(1, partS.length() - 1).replace("''", "'");
			}
			valsV.addElement(partS);
		}
		return valsV;
	}
	
	/**
	 * Gives one placeholder per school, e.g. 3 gives (?,?,?); 0 gives (), which the SQL would not
	 * accept, but schoolListValues never returns an empty vector.
	 */
	private String schoolListPlaceholders(int countI) {
		StringBuffer sb = new StringBuffer("(");
		for (int nI = 0; nI < countI; nI++) {
			sb.append(nI > 0 ? ",?" : "?");
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Binds the values in order from startI and returns the index after the last one, e.g. start 3
	 * with two values binds 3 and 4 and returns 5.
	 */
	private int bindSchoolList(PreparedStatement ps, int startI, Vector valsV) throws SQLException {
		int paramI = startI;
		for (int nI = 0; nI < valsV.size(); nI++) {
			ps.setString(paramI++, valsV.elementAt(nI).toString());
		}
		return paramI;
	}
	
}
