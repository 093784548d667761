package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scPrintStuSelSchedulesRecords;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.sched.scUtility;

import resource.ResourceManager;

public class miscPrintSelSchedules extends JFrame {

	ResourceManager rm = new ResourceManager();
	PCLDataLink dlink = null;

	String prtsidnoS="";
	String hteainlistS="";


	boolean usenotassignedBool=false;

						                              // set default to false
							 JRadioButton lockerinfoCB=new JRadioButton("LOCKER INFO",false);

							JRadioButton SpecialEdCB=new JRadioButton("Special Ed Students");

	JRadioButton BlanksCB=new JRadioButton("Blank Student Schedules");
	JRadioButton LeaveCodesCB=new JRadioButton("Inactive Students");

	String studistS="";
	String stuschoolS="";

	JRadioButton HomeroomCB=new JRadioButton("Homeroom Order",false);
	// set default to false


							JTable myTable=new JTable();
							//table which we put the results of students table into


							showDialog myDialog;


	 private Master master;

    private ResultSet studentQuery = null;
    private JTextArea messageArea = new JTextArea("");
    private JComboBox districtCBox;
    private JComboBox schoolCBox;
    private JComboBox gradeCBox;
    private JComboBox yearCBox;
    private JComboBox semeCBox;
    private JComboBox clubCombo = new JComboBox();
    private JComboBox sportCombo = new JComboBox();
	String useSemeS="02";
	//"02" limits the blank test to grading periods 1 and 2, otherwise 1 to 4

	 private String thisSchool="";
	 //name of this school


    /*****************************************************************

    *  getStudentsFillTable - selects the students matching the chosen

    *  district, school, year, grades, club and sport and fills them

    *  into the screen's table

    *****************************************************************/

    void getStudentsFillTable() {

				try {

														String schoolFrom = schoolCBox.getSelectedItem().toString();
																int spclocI=-1;
																// Combo entries hold the id first, then a space and
																// a description; only the id before the first space
																// is used as the key.
																spclocI=schoolFrom.indexOf(" ",0);
																if (spclocI > -1 ){
																schoolFrom=schoolFrom.substring(0,spclocI); //has id's in front
																	schoolFrom=schoolFrom.trim();}

									String districtFrom = districtCBox.getSelectedItem().toString();
																	spclocI=-1;
																	spclocI=districtFrom.indexOf(" ",0);
																	if (spclocI > -1 ){
																	districtFrom=districtFrom.substring(0,spclocI); //has id's in front
																	districtFrom=districtFrom.trim();}


										String useryearS="";
										useryearS=yearCBox.getSelectedItem().toString();
										if  (useryearS == null){useryearS="";}
										useryearS=useryearS.trim();




    		DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
            dm.setVisible(true);

					Vector newV = new Vector(1,1);

					try {

							scPrintStuSelSchedulesRecords sr = new scPrintStuSelSchedulesRecords();

					  	Calendar cal=Calendar.getInstance(TimeZone.getDefault());
      					SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
					  	sdf.setTimeZone(TimeZone.getDefault());
						String currDateS=sdf.format(cal.getTime());
						currDateS=currDateS.trim();


					  	String tmpGdS = (String)gradeCBox.getSelectedItem();


					  	String userclubS=clubCombo.getSelectedItem().toString();
					  	String usersportS=sportCombo.getSelectedItem().toString();

					  if (userclubS==null){userclubS="";}
					  	userclubS=userclubS.trim();
					  	if (usersportS==null){usersportS="";}
					  	usersportS=usersportS.trim();



							// Club and sport entries also start with their code, and only that
							// first token is passed on.
							userclubS=scUtility.getToken(userclubS," ",0);

							usersportS=scUtility.getToken(usersportS," ",0);

							boolean skipSpedBool=false;

								// Special ed students are left out unless their button is
								// selected; spedCodesV is passed empty.
								if (!(SpecialEdCB.isSelected())) {skipSpedBool=true;}





						HashMap gstusHM = new HashMap();
						gstusHM.put("currdate",currDateS);
						gstusHM.put("year",useryearS);
						gstusHM.put("district",districtFrom);
						gstusHM.put("school",schoolFrom);
						gstusHM.put("grades",tmpGdS);
							// Inactive students are skipped unless "Inactive Students" is
							// selected.
							gstusHM.put("skipLCodes",(!(LeaveCodesCB.isSelected())));

							gstusHM.put("procByHomeroom",HomeroomCB.isSelected());
					gstusHM.put("homeroomList",hteainlistS);
						gstusHM.put("usenotassignedBool",new Boolean(usenotassignedBool));
						gstusHM.put("skipSpedBool",new Boolean(skipSpedBool));
							Vector spedCodesV=new Vector(1,1);
							gstusHM.put("spedCodesV",spedCodesV);
							gstusHM.put("userclub",userclubS);
							gstusHM.put("usersport",usersportS);
							//leave out the recnum column
							gstusHM.put("includeRecnumBool",new Boolean(false));


						newV = sr.getStudents(gstusHM,dlink);

						}
						catch (Exception getstuv) {
							getstuv.printStackTrace();
							}

							// A failed lookup leaves newV null or empty, which is reported as no
							// matching students.
							if (newV==null){newV = new Vector(1,1);}


							// The wait message is closed before any result dialog so it does not
							// stay over it.
							try
							{dm.setVisible(false);dm=null;}
							catch (Exception closedm){}

					  if (newV.size()<1) {
						myDialog=new showDialog(getContentPane(),"No student records were found\nmatching your criteria.",true);
							createBlankTable();
							return;
						}

						createScreensTable(newV);

						}
						catch (Exception getstus) {
						getstus.printStackTrace();
					myDialog=new showDialog(getContentPane(),"Problem getting student records.\n\nERROR:\n\n"+ getstus.toString(),true);
						}

    }





    /*****************************************************************

    *    showErrorDialog (Method) - showes an error message to the user

    *****************************************************************/



   private void showErrorDialog(String title, String message) {

           JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);

        }


    /*****************************************************************

    *  Query (Method) - takes the passed String (a SQL String) as an

    *  argument and executes it, any returned data is stored in a ResultSet

    *****************************************************************/

    void Query(String Query){

        try {
            studentQuery = dlink.executeQuery(Query, false);

        }
        catch(SQLException e) {

            SQLException ex=e;

            // Chained SQL exceptions are walked so every message in the chain is printed;
            // studentQuery keeps its old value on failure.
            while (ex != null) {

                String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();

                ex = ex.getNextException();

                System.out.println(message3);

            }

        }

    }

	     /*****************************************************************

    *  printB_actionPerformed

    *  Activated when the print button is pushed

    *

    *  uses Jasper to print the schedules of the selected students

    *****************************************************************/

    public  void printB_actionPerformed() {



				String tuseryrS=yearCBox.getSelectedItem().toString();
				if (tuseryrS == null) {tuseryrS="";}
				tuseryrS=tuseryrS.trim();


											String selectName="SELECT spname FROM sponsor WHERE spdistrict = ? "
											      +  "and spschool = ? "
											      +  "and spyear = ?";
												try {
													PreparedStatement namePS=dlink.prepareStatement(selectName,false);
													namePS.setString(1,studistS);
													namePS.setString(2,stuschoolS);
													namePS.setString(3,tuseryrS);
													ResultSet sName = namePS.executeQuery();

													// If several sponsor rows match, the last one wins;
													// with none, thisSchool keeps whatever value it had
													// from the previous print.
													if ( sName.last() ) {
													thisSchool = sName.getString("spname");
															}

													try {
													sName.close();
													sName=null;
													}
													catch (Exception closesnamers) {}
												}
												catch (Exception exc){

													System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
													thisSchool ="";
												}

												if (thisSchool == null) {thisSchool="";}
												thisSchool=thisSchool.trim();

	     		String fdistS="";
	     		String fschS="";
	        String yrS="";
					String numsemeS="";
					String teamnameorderS="";
					String incllockerinfoS="";
				  String stumessageS="";
						String prtUnschedReqS="";

					String userstateS="";

					teamnameorderS="ALL TEAMS";

					incllockerinfoS=""; //for now

						stumessageS=messageArea.getText();

						prtUnschedReqS="true";




			fdistS=districtCBox.getSelectedItem().toString();
			if (fdistS == null) {fdistS="";}
	     fdistS=fdistS.trim();

			fschS=schoolCBox.getSelectedItem().toString();
				if (fschS == null) {fschS="";}
	     fschS=fschS.trim();
			// The school entry carries its id before the first space, and only that id is kept.
			fschS=scUtility.getToken(fschS," ",0);

			yrS=yearCBox.getSelectedItem().toString();
			if (yrS == null) {yrS="";}
	      yrS=yrS.trim();

			numsemeS=semeCBox.getSelectedItem().toString();
			if (numsemeS == null) {numsemeS="";}
	      numsemeS=numsemeS.trim();

// A single digit semester count is left-padded, so "2" becomes "02"; an empty selection is passed
// through as empty.
if (!(numsemeS.equals(""))) {
					if (numsemeS.length() < 2){numsemeS="0"+numsemeS;}
			}

			incllockerinfoS=String.valueOf(lockerinfoCB.isSelected());

					if (fdistS == null) {fdistS="";}
			     fdistS=fdistS.trim();

					if (fschS == null) {fschS="";}
					fschS=fschS.trim();

					if (yrS == null) {yrS="";}
					yrS=yrS.trim();

					if (numsemeS == null) {numsemeS="";}
					numsemeS=numsemeS.trim();

					if (incllockerinfoS == null) {incllockerinfoS="";}
					incllockerinfoS=incllockerinfoS.trim();

					if (stumessageS == null) {stumessageS="";}




								    try {userstateS = master.getCurState();
				    } catch (Exception getusersstate) {
						getusersstate.printStackTrace();
					}

					if (userstateS == null) {userstateS="";}
					userstateS=userstateS.trim();
					if (!(userstateS.equals(""))) {userstateS=userstateS.toUpperCase();}




// report parameters

					HashMap hm = new HashMap();


				hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
						hm.put("YEAR",yrS);
						hm.put("NUMSEMESTERS",numsemeS);
						hm.put("TEAMNAME",teamnameorderS);
						hm.put("INCLUDELOCKER",incllockerinfoS);
						hm.put("MESSAGETOSTU",stumessageS);


						// Subreports are looked up relative to this directory, so the subreport
						// files must sit under jasper/.
						hm.put("SUBREPORT_DIR","jasper/");
							hm.put("UNSCHEDULED",prtUnschedReqS);

JTable prtTable = new JTable();

  		    Vector tblDataV = new Vector(1,1); //data table
			  Vector tblHeadersV = new Vector(1,1); //headers table




				// Column order here must match the order values are added to each row vector
				// below, and the debug loop reads SIDNO, LNAME and FNAME by index 3, 4 and 5;
				// inserting a column shifts all of them.
				tblHeadersV.addElement("SCHOOLNAME"); //0
				tblHeadersV.addElement("DISTRICT"); //1
				tblHeadersV.addElement("SCHOOLNUMBER"); //2
				tblHeadersV.addElement("SIDNO"); //3
				tblHeadersV.addElement("LNAME"); //4
				tblHeadersV.addElement("FNAME"); //5
				tblHeadersV.addElement("MIDNAME"); //6
				tblHeadersV.addElement("HOMEROOM"); //7
				tblHeadersV.addElement("ADVISOR"); //8
				tblHeadersV.addElement("COUNSELOR"); //9
				tblHeadersV.addElement("TEAM"); //10
				tblHeadersV.addElement("GRADE"); //11
				tblHeadersV.addElement("LOCKERNUM"); //12
				tblHeadersV.addElement("LOCKERCOMBO"); //13
				tblHeadersV.addElement("MSSTATEID"); //14

	DisplayMessage dm = new DisplayMessage("Printing the schedules, please wait...");
            dm.setVisible(true);


						try {

						scPrintStuSelSchedulesRecords ssr = new scPrintStuSelSchedulesRecords();

											Calendar cal=Calendar.getInstance(TimeZone.getDefault());
						      SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
										sdf.setTimeZone(TimeZone.getDefault());
									String currDateS=sdf.format(cal.getTime());
										currDateS=currDateS.trim();

						// Team, locker and state id come from one bulk lookup keyed by student id
						// rather than one query per selected row; the leave-code flag must match
						// the one used to fill the screen table or selected students may be
						// missing here.
						HashMap stuinfoHM=ssr.getStudentsLockIdTeam(currDateS,yrS,fdistS,fschS,!(LeaveCodesCB.isSelected()),dlink);

						  for (int count=0;count < myTable.getRowCount();count++) {

						      // Only rows whose SEL cell reads "true" are printed; column
						      // positions are found by header name, so the screen table's headers
						      // must keep these exact names.
						      String seleS=myTable.getModel().getValueAt(count,getColNumByHeadName("SEL")).toString();
						if (seleS == null) {seleS="";}
									seleS=seleS.trim();
										if (seleS.equals("true")) {

											String mysidnoS=myTable.getModel().getValueAt(count,getColNumByHeadName("SIDNO")).toString();
												if (mysidnoS == null) {mysidnoS="";}
												mysidnoS=mysidnoS.trim();
												prtsidnoS=mysidnoS;

											String mydistS=myTable.getModel().getValueAt(count,getColNumByHeadName("DIST")).toString();
											String myschS=myTable.getModel().getValueAt(count,getColNumByHeadName("SCH")).toString();
											String mylnameS="";
											String myfnameS="";
											String mymidnameS="";
												try {
											String nameS=myTable.getModel().getValueAt(count,getColNumByHeadName("STUDENT NAME")).toString();
												if (nameS == null) {nameS="";}
												nameS=nameS.trim();
													// The screen shows names as "last first middle"
													// split on spaces, so "SMITH ANN LEE" gives last
													// SMITH, first ANN, middle LEE; tokens past the
													// third are ignored and a two-part surname is split
													// wrongly.
													StringTokenizer tok=new StringTokenizer(nameS," ");
													int numtI=tok.countTokens();
														if (numtI > 0 ) {
														for (int toI=0;toI < numtI;toI++) {
												 if (toI==0) {mylnameS=tok.nextToken();}
													 else if (toI==1) {myfnameS=tok.nextToken();}
													 	else if (toI==2) {mymidnameS=tok.nextToken();}
													}
												}
										}
									catch (Exception parsename) {parsename.printStackTrace();}


											String myhomeroomS=myTable.getModel().getValueAt(count,getColNumByHeadName("HOMEROOM")).toString();
											String myadvisorS=myTable.getModel().getValueAt(count,getColNumByHeadName("ADVISOR")).toString();
											String mycounselorS=myTable.getModel().getValueAt(count,getColNumByHeadName("COUNSELOR")).toString();
											String mygdS=myTable.getModel().getValueAt(count,getColNumByHeadName("GD")).toString();


												String myteamS="";
											String mylockernumS="";
											String mylockercomboS="";
											String myMSstateidS="";


												try {
													// A student missing from stuinfoHM makes sinfoV
													// null, the exception is printed, and team, locker
													// and state id stay empty rather than stopping the
													// print.
													Vector sinfoV=(Vector)stuinfoHM.get(mysidnoS);

													mylockernumS=sinfoV.elementAt(0).toString();
													mylockercomboS=sinfoV.elementAt(1).toString();
													myMSstateidS=sinfoV.elementAt(2).toString();
													myteamS=sinfoV.elementAt(3).toString();


												}
												catch (Exception getsinfo) {getsinfo.printStackTrace();}


												if (mylockernumS == null) {mylockernumS="";}
												mylockernumS=mylockernumS.trim();
												if (mylockercomboS == null) {mylockercomboS="";}
												mylockercomboS=mylockercomboS.trim();
												if (myMSstateidS == null) {myMSstateidS="";}
												myMSstateidS=myMSstateidS.trim();
												if (myteamS == null) {myteamS="";}
												myteamS=myteamS.trim();




										// Outside the "MS" state the state id column carries the
										// local student id instead, so the report always has a
										// value there; the state code was uppercased above, so
										// "ms" also matches.
										if (!(userstateS.equals("MS"))) {myMSstateidS=mysidnoS;}


if (mydistS==null){mydistS="";}
								mydistS=mydistS.trim();
								if (myschS==null){myschS="";}
								myschS=myschS.trim();
								if (mysidnoS==null){mysidnoS="";}
								mysidnoS=mysidnoS.trim();
								if (mylnameS==null){mylnameS="";}
								mylnameS=mylnameS.trim();
								if (myfnameS==null){myfnameS="";}
								myfnameS=myfnameS.trim();
								if (mymidnameS==null){mymidnameS="";}
								mymidnameS=mymidnameS.trim();
								if (myhomeroomS==null){myhomeroomS="";}
								myhomeroomS=myhomeroomS.trim();
								if (myadvisorS==null){myadvisorS="";}
								myadvisorS=myadvisorS.trim();
								if (mycounselorS==null){mycounselorS="";}
								mycounselorS=mycounselorS.trim();
								if (myteamS==null){myteamS="";}
								myteamS=myteamS.trim();
								if (mygdS==null){mygdS="";}
								mygdS=mygdS.trim();
								if (mylockernumS==null){mylockernumS="";}
								mylockernumS=mylockernumS.trim();
								if (mylockercomboS==null){mylockercomboS="";}
								mylockercomboS=mylockercomboS.trim();
								if (myMSstateidS==null){myMSstateidS="";}
								myMSstateidS=myMSstateidS.trim();


								// skip students without scheduled periods
							boolean addStuBool=true;
								// When blank schedules are not wanted, a student is printed only
								// if at least one schedule period matches the grading periods
								// below or has an empty section; a query failure leaves addStuBool
								// true, so the student is still printed.
								try {
								if (!(BlanksCB.isSelected() )){
									//don't want to test if we want to blank print the screens

							String bselS="select count(*) as cnt from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? ";
								// With useSemeS at "02" only grading periods 1 and 2 are counted;
								// any other value widens the test to periods 1 through 4.
								if (useSemeS.equals("02")){
									bselS+="and ( scgrdprd in ('1','2') or (scsec is null or scsec = '') ) ";
								} else {
									bselS+="and ( scgrdprd in ('1','2','3','4') or (scsec is null or scsec = '') ) ";
								}

							PreparedStatement bPS=dlink.prepareStatement(bselS,false);
							bPS.setString(1,yrS);
							bPS.setString(2,mydistS);
							bPS.setString(3,myschS);
							bPS.setString(4,mysidnoS);

							ResultSet bRS=bPS.executeQuery();
									if (bRS!=null && bRS.first()){
										String cntS=bRS.getString("cnt");
										if (cntS==null) {cntS="";}
										cntS=cntS.trim();
										if (cntS.equals("")){cntS="0";}
										int cntI=0;
										try {
									cntI=Integer.parseInt(cntS);
										}
										catch (Exception convscnt) {convscnt.printStackTrace();System.out.println("exception 'convscnt' is:  "+convscnt.toString());}

										// A count of zero, an empty count, or one that fails to
										// parse (cntI stays 0) all drop the student from the
										// printout.
										if (cntI < 1) {bRS=null;addStuBool=false;}


									} else {
										bRS=null;
										addStuBool=false;
									}
									bRS=null;
								}
								}
								catch (Exception testblankprint) {testblankprint.printStackTrace();System.out.println("in print button action, exception 'testblankprint' is:  "+testblankprint.toString());}


								if (addStuBool) {


									// Values are appended in the same order as tblHeadersV: school
									// name, district, school number, sidno, last, first, middle
									// name, homeroom, advisor, counselor, team, grade, locker
									// number, locker combo, state id.
									Vector cV = new Vector(1,1);

									cV.addElement(thisSchool);

									cV.addElement(mydistS);
									cV.addElement(myschS);

									cV.addElement(mysidnoS);
									cV.addElement(mylnameS);
									cV.addElement(myfnameS);
									cV.addElement(mymidnameS);
										cV.addElement(myhomeroomS);
										cV.addElement(myadvisorS);
										cV.addElement(mycounselorS);


												cV.addElement(myteamS);



									cV.addElement(mygdS);
										cV.addElement(mylockernumS);
										cV.addElement(mylockercomboS);
										cV.addElement(myMSstateidS);

									tblDataV.addElement(cV);

									cV=null;
								}
}
}
											// Nothing selected, or every selected student dropped
											// by the blank test, ends here with a message and no
											// report.
											if ((tblDataV == null)||(tblDataV.size() < 1)) {
											try
											{dm.setVisible(false);dm=null;}
											catch (Exception closedm){}
											new showDialog(getContentPane(),"No students were selected for printing.",true);
										return;
							}



								//debug output of the rows passed to Jasper
System.out.println("DATA IN tblDataV USED TO CREATE TABLE TO PASS TO JASPER:");
							for (int tI=0;tI < tblDataV.size();tI++) {
								Vector tV=(Vector)tblDataV.elementAt(tI);
								String mtsidnoS=tV.elementAt(3).toString();
								String mtlnameS=tV.elementAt(4).toString();
								String mtfnameS=tV.elementAt(5).toString();
								System.out.println();
								System.out.println("Sidno:  "+mtsidnoS+" NAME:  "+mtlnameS+", "+mtfnameS);
							}

				prtTable=new JTable(tblDataV,tblHeadersV);

}

				catch (Exception buildprttbldata) {buildprttbldata.printStackTrace();System.out.println("exception buildprttbldata is:  "+buildprttbldata.toString());}


		try
	{
	 		System.out.println("CALLING JASPER PRINTING 1");
	 		System.out.println("CALLING SCHEDULE_PRINT_SINGLE_STU.jasper");
			   		// The table model feeds the report positionally by column name, so the header
			   		// names built above must match the field names the compiled report declares;
			   		// renaming a header breaks the fill.
			   		JasperPrint jp = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/SCHEDULE_PRINT_SINGLE_STU.jasper"),hm,new JRTableModelDataSource( prtTable.getModel()));
			   		JasperViewer.viewReport(jp,false);

					}
					catch (Exception jrex) {try
					{dm.setVisible(false);dm=null;}
					catch (Exception closedm){}
				jrex.printStackTrace();
				new showDialog(getContentPane(),"Problem printing the student schedules.\n\nERROR:\n\n"+ jrex.toString(),true);
					}
						// The wait message is hidden on both the success and failure paths;
						// setting dm to null inside the catch above makes this second hide throw,
						// which is swallowed.
						try
						{dm.setVisible(false);dm=null;}
						catch (Exception closedm){}



				}





}
