package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;

public class heHealthSystem extends javax.swing.JFrame implements MouseListener, PopupMenuListener, ItemListener {
  public String progN = "heHealthSystem";

  private String NURSE = "";
  public boolean DEBUG20071231 = false;
  private String  PASS = "";
  private DataLink dLink = null;
  private String motherMaiden = "";
  private String linksMother = "";
  private String linksFather = "";
  private String linksGuardian = "";
  private String linksGuardianSocial = "";
  private String linksFatherSocial = "";
  private String linksMotherSocial = "";

  private String linksMRNumber = "";
  private String linksCity = "";
  private String linksState = "";
  private String linksZip = "";
  private String linksAC = "";
  private String linksPhone = "";
  private String linksAddy = "";
  private String linksDOB = "";
  private String linksPatientFirst = "";
  private String linksPatientLast = "";
  private String linksPatientMiddle = "";
  private String linksPatientSuffix = "";
  private String linksPatientSSN = "";
  private ResultSet rs;
  private Master master;
  private String setupYear = "";
  private String setupSchoolNum = "";
  private String setupSchoolName = "";
  private String setupDistrict = "";
  private heStudent CurrentStudent;
  private boolean HIDESSN = false;
  private JTable tTableI = null;
  
  private String userLogin = "NOLOGIN";
  private JTextField SidnoField = new JTextField();
  private JMenuBar HealthMenuBar = new JMenuBar();
  private JMenu sped = new JMenu("SPED");
  private JMenuItem spedjmi = new JMenuItem("SPED");
    
  private boolean ifSped = false;

  private void doLINKS() {
    Vector linksHeaderVector = new Vector();
    boolean noGuardianFirstName = false;
    boolean noSocial = false;
    boolean noMaiden = false;
    
    // use the guardian's info if present, otherwise the father's, otherwise the mother's
    if ( linksGuardian.equals("")) {
    	if ( linksFather.equals("")) {
    		if (linksMother.equals("")) {
    			noGuardianFirstName = true;
    			linksHeaderVector.add(linksMother);
    		} else {
    			if (DEBUG20071231) System.out.println(progN+"-using Mother");
    			linksHeaderVector.add(linksMother);
    			if (linksMotherSocial.equals("")) {
    				if (DEBUG20071231) System.out.println(progN+"-no mother social so adding space");
    				noSocial = true;
    				linksHeaderVector.add(linksMotherSocial);
    			} else {
    				if (DEBUG20071231) System.out.println(progN+"-using available Mother Social");
    				linksHeaderVector.add(linksMotherSocial);
    			}
    		}
    	} else {
    		if (DEBUG20071231) System.out.println(progN+"-using father");
    		linksHeaderVector.add(linksFather);
			if (linksFatherSocial.equals("")) {
				if (DEBUG20071231) System.out.println(progN+"-no father Social so adding space");
				noSocial = true;
				linksHeaderVector.add(linksFatherSocial);
			} else {
				if (DEBUG20071231) System.out.println(progN+"-using available Father Social");
				linksHeaderVector.add(linksFatherSocial);
			}
    	}
    } else {
    	if (DEBUG20071231) System.out.println(progN+"-using Guardian");
    	linksHeaderVector.add(linksGuardian);
    	if (linksGuardianSocial.equals("")) {
    		if (DEBUG20071231) System.out.println(progN+"-no Guardian Social - so adding space");
    		noSocial = true;
    		linksHeaderVector.add(linksGuardianSocial);
    	} else {
    		if (DEBUG20071231) System.out.println(progN+"-using available Guardian Social");
    		linksHeaderVector.add(linksGuardianSocial);
    	}
    }
    
    if (motherMaiden.equals("")) {
    	if (DEBUG20071231) System.out.println(progN+"-no maiden");
    	noMaiden = true;
    } else {
    	if (DEBUG20071231) System.out.println(progN+"-maiden");
    	linksHeaderVector.add(motherMaiden);
    }
    
    if (noGuardianFirstName && noSocial && noMaiden) {
    	showErrorDlg("<html>Cannot transmit to LINKS! <br>Please make sure all of the following are in student master:<br>Guardian first name, Guardian SSN and Mother Maiden Name</html>");
        return;
    }
    
    linksHeaderVector.add(linksMRNumber);
    
    // check for address, city, state, zip
    if (DEBUG20071231) System.out.println(progN+"-in healthSys,dolinks and "+ linksHeaderVector);
    boolean goodToGo = true;
    if ((linksAddy.equals(""))&&(linksCity.equals(""))&&(linksState.equals(""))) {
    	if ((linksAddy.equals(""))&&(linksZip.equals(""))&&(linksState.equals(""))) {
    		if ((linksAC.equals(""))&&(linksPhone.equals(""))&&(linksState.equals(""))) {
    			//this one fails
    			goodToGo = false;
    			showErrorDlg("<html>Cannot transmit to LINKS! <br>Please make sure all of the following are in student master:<br>Address, City, State, Zip, Area Code and Phone Number</html>");
		        return;
    		} else {
    			//this one passes
    			if (DEBUG20071231) System.out.println(progN+"-failed 1 and 2 passed 3 - ac, phone and state present");
    		}
    	} else {
    		//this one passes
    		if (DEBUG20071231) System.out.println(progN+"-failed first passed 2nd - addy zip and state were present");
        }
    }else {
    	// this one passes
    	if (DEBUG20071231) System.out.println(progN+"-PASSED FIRST TEST - Addy, city and state were present");
    }

      // check for everything
    if (DEBUG20071231) System.out.println(progN+"-in healthSys,dolinks and "+ linksHeaderVector);
      if (goodToGo) {

              linksHeaderVector.add(linksAddy);
              linksHeaderVector.add(linksCity);
              linksHeaderVector.add(linksState);
              linksHeaderVector.add(linksZip);
              linksHeaderVector.add(linksAC);
              linksHeaderVector.add(linksPhone);
              if (DEBUG20071231) System.out.println(progN+"-in healthSys,good to go and "+ linksHeaderVector);

              linksHeaderVector.add(linksDOB);

              linksHeaderVector.add(linksPatientFirst);
              linksHeaderVector.add(linksPatientLast);
              linksHeaderVector.add(linksPatientMiddle);
              linksHeaderVector.add(linksPatientSuffix);
              // patient SSN
              linksHeaderVector.add(linksPatientSSN);
              
              if (DEBUG20071231) System.out.println(progN+"-LINKSHEADERVECTOR = " + linksHeaderVector);
              if (DEBUG20071231) System.out.println(progN+"-size = " + linksHeaderVector.size());

              // create the immunization vector
              Vector immuneVec = new Vector();
              if (tTableI != null) {
	              if (tTableI.getRowCount() <= 1) {
	            		showErrorDlg("<html>No vaccinations to transmit!</html>");
	            		return;
	            	}
              }
              if (tTableI != null) {
              
		          for(int i=0; i <tTableI.getRowCount(); i++) {
		            // row 0 holds no vaccination
		            if (i != 0) {

		              Vector tempVec = new Vector();
		              Vector immuneLinksVector = new Vector();

		              String tempVac = "";
		              String tempDate = "";
		              String tempDate2 = "";
		              String tempDate3 = "";
		              String tempDate4 = "";
		              String tempDate5 = "";
		              String tempDate6 = "";
		              tempVac = makeString(tTableI.getValueAt(i,1).toString());
		              
		          	  String CDCVacCode = "";
		          	  CDCVacCode = determineCDCCode(tempVac);
		          	    
		              // one entry per non-empty dose date (columns 3 to 8)
		              tempDate = makeString(tTableI.getValueAt(i,3).toString());
		              
		              if(!tempDate.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate));
		                immuneVec.add(tempVec);
		              }

		              tempDate2 = makeString(tTableI.getValueAt(i,4).toString());
		              if(!tempDate2.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate2));
		                immuneVec.add(tempVec);
		              }

		              tempDate3 = makeString(tTableI.getValueAt(i,5).toString());
		              if(!tempDate3.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate3));
		                immuneVec.add(tempVec);
		              }
		              tempDate4 = makeString(tTableI.getValueAt(i,6).toString());
		              if(!tempDate4.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate4));
		                immuneVec.add(tempVec);
		              }
		              tempDate5 = makeString(tTableI.getValueAt(i,7).toString());
		              if(!tempDate5.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate5));
		                immuneVec.add(tempVec);
		              }
		              tempDate6 = makeString(tTableI.getValueAt(i,8).toString());
		              if(!tempDate6.equals("")) {
		                tempVec = new Vector();
		                tempVec.add(tempVac);
		              	tempVec.add(CDCVacCode);
		                tempVec.add(makeLINKSDate(tempDate6));
		                immuneVec.add(tempVec);
		              }
		            }
		          }
			      new heLINKSWriter(linksHeaderVector,immuneVec,"VXU");
		      
		        }
      } else {
    	  showErrorDlg("<html>Cannot transmit to LINKS! <br>Please make sure all of the following are in student master:<br>Address, City, State, Zip, Area Code and Phone Number</html>");
      }
  }
  
  private String determineCDCCode(String vaccination) {
	  String returnString = "";
	  
	  manualReader mr = new manualReader();
	  Vector vec = new Vector();
	  vec = mr.getVector("health_vaccines_CDC_codes");
	  
	  String tempCode = "";
	  String testVaccination = "";
	  
	  if(vec != null) {
		  if(vec.size() > 0) {
			  for(int v=0; v<vec.size(); v++) {
				  tempCode = vec.elementAt(v).toString();
				  if(tempCode == null) { tempCode=""; }
				  tempCode = tempCode.trim();
				  
				  if(tempCode.equals("")) { continue; }
				  
				  if(tempCode != null) {
					  // each entry is "vaccination,code"
					  StringTokenizer st = new StringTokenizer(tempCode, ",");
					  String testCode2 = "";
					  if(st.hasMoreTokens() == false) {
						  tempCode = "";
					  }
					  else if(st.hasMoreTokens()) {
						    StringTokenizer st2 = new StringTokenizer(tempCode, ",");
						    testCode2 = st2.nextToken(",").trim();
						    if(vaccination.equals(testCode2)) {
						    	returnString = st2.nextToken().trim();
						    	return returnString;
						    }
					  }
				  }
			  }
		  }
	  }
	  return returnString;
  }

  // the date where the sped service ends is in seservtermdate
  
  private boolean isCurrentSped(Date start, Date term) {
	  try {
		  Date asofDateD = new Date();
		  
		  // if initial date is entered  and it is before today
		  if(start == null) { return false; }
		  if(start.before(asofDateD) || start.equals(asofDateD)) {
			  if(term == null) {
				  return true;
			  }
			  else {
				  // if end date is entered with date after today
				  if(term.after(asofDateD)) {
					  return true;
				  }
			  }
		  }
		  return false;
	  }
	  catch(Exception e) { return false; }
  }
  
  
 // handler for the SPED menu item
  private void sped_actionPerformed(ActionEvent ae) {

  }

  private void turnRedSped() {
	  ResultSet spedRS = null;
	  
	  try	  {
		  String stusidno = "";
		  stusidno = SidnoField.getText().toString();

		  if (stusidno.equals("")) {
			  return;
		  }
		  
		  String query = "Select * from specialed,specialedeval,specialediep where specialed.sesidno = '"
			  + CurrentStudent.get("stsidno") + "' "
			  + "AND specialed.sedatabase='CURRENT' and specialedeval.sesidno = specialed.sesidno "
			  + "and specialediep.sesidno = specialed.sesidno";
		  
	      if (dLink == null) {
	          dLink = new DataLink(master);
	      }
	      spedRS = dLink.executeQuery(query,true);
		  
		  if (spedRS != null && spedRS.first()) {
			  Date todayD = new Date();
			  Date exitD = spedRS.getDate("seprogexitdate");
			  
			  String except = spedRS.getString("seextendedprimeexcept");
			  if (except == null) {
				  except = "";
			  }
			  
			  except = except.trim();
			  
			  if (!isCurrentSped(spedRS.getDate("seservstartdate"),spedRS.getDate("seservtermdate")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate1"),spedRS.getDate("sesupservtermdate1")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate2"),spedRS.getDate("sesupservtermdate2")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate3"),spedRS.getDate("sesupservtermdate3")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate4"),spedRS.getDate("sesupservtermdate4")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate5"),spedRS.getDate("sesupservtermdate5")) &&
				  !isCurrentSped(spedRS.getDate("sesupservstartdate6"),spedRS.getDate("sesupservtermdate6")) &&
				  (spedRS.getInt("seevaltypecode") != 1) &&
				  (spedRS.getInt("seieptypecode") != 2) ||
				  except.startsWith("24") ||
				  except.startsWith("99")) {
			      ifSped = true;
				  menuBarSetup();
		      }
		  	  else if(exitD != null && exitD.after(todayD) == false ) {
				  ifSped = true;
				  menuBarSetup();
		  	  }
		  }
		  else {
				ifSped = false;	  
		  }
		  
		  spedRS.close();
	  }
	  catch(Exception uyt) {
		  uyt.printStackTrace();
	  }
	  
	  if(ifSped == true) {
		  sped.add(spedjmi);
		  spedjmi.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		      sped_actionPerformed(e);
		    }
		  });
		  HealthMenuBar.add(spedjmi);
	  }
  }
  
  private void linksSetup_actionPerformed(ActionEvent ae) {
      doLinksSetup();
  }
  
  private void linksQuery_actionPerformed(ActionEvent ae) {
      doLINKSQuery();
  }
  private void linksLoader_actionPerformed(ActionEvent ae) {
	  new heLINKSLoader(setupYear,setupDistrict, setupSchoolNum,setupSchoolName, master,userLogin,PASS);	  
  }

  private void links_actionPerformed(ActionEvent e) {
	  try {
		    
		  setCursor(new Cursor(Cursor.WAIT_CURSOR));
		  doLINKS();
		  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  
	  } catch(NullPointerException ee) {
		  
	  } catch (Exception ee){
		  ee.printStackTrace();
		    String ss = ("LINKS Error: " + ee);
		    String message = ss + " while trying connect to LINKS";
		    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

		    //details
		    System.out.println(progN+"in 'links_actionPerformed', Exception is:  " + ee);
		    System.out.println(progN+"Unable to run program 'doLinks'");
		  }
  }
  
  private void ImmunizationReport_actionPerformed(ActionEvent e) {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));
  	try {
  		String schoolS = "";
  		String schoolQuery = "";
  		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = imdistrict "; 
  		if (!(setupSchoolNum.equals("700"))) {
  		  schoolS = setupSchoolNum;
  		  schoolQuery = " and heschool = '"+schoolS+"' ";
  		}
  		String imquery = "SELECT * FROM immunizations, health where hesidno = imsidno "+districtQuery +schoolQuery+"ORDER BY imcomplete, imdatedue";
  		if (DEBUG20071231) System.out.println(progN+"-setupYear, setupDistrict= "+setupYear+", " + setupDistrict);
  		if (dLink == null) {
  			dLink = new DataLink(master);

  		}
  		new heImmunizationReport(imquery,setupYear,setupDistrict,setupSchoolNum+ " " + setupSchoolName,"",PAMSFrame.getConnection());
      } catch (Exception ee){
      	ee.printStackTrace();
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }


  private void MedicationReport_actionPerformed(ActionEvent e)  {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));
  	try {
  		String schoolS = "";
  		String schoolQuery = "";
  		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = prdistrict ";
  		if (!(setupSchoolNum.equals("700"))) {
  			schoolS = setupSchoolNum;
  			schoolQuery = " and heschool = '"+schoolS+"' ";
  		}
  		String imquery = "SELECT * ";

  		imquery = imquery + "FROM prescription, health where hesidno = prsidno"+districtQuery; 
  		imquery = imquery + schoolQuery + "ORDER BY helname, hefname";

  		new heMedReport(imquery,setupYear,setupDistrict, setupSchoolNum + " " + setupSchoolName,"",PAMSFrame.getConnection());  		

  	} catch (Exception ee) {     
  		ee.printStackTrace();
  	} // end try
  	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  
  private void VisionReport_actionPerformed(ActionEvent e) {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));

  	try {
  		String schoolS = "";
  		String schoolQuery = "";
  		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = vidistrict ";    
  		if (!(setupSchoolNum.equals("700"))) {
  			schoolS = setupSchoolNum;
  			schoolQuery = " and heschool = '"+schoolS+"'";
  		}
  		String imquery = "SELECT * FROM vision, health, stu0001 where hesidno = visidno and stsidno = hesidno"+districtQuery+schoolQuery+" and styear = '" + setupYear + "' ORDER BY helname, hefname";

  		new heVisionReport(imquery,setupYear,setupDistrict, setupSchoolNum + " " + setupSchoolName,"",HIDESSN,PAMSFrame.getConnection());
  	} catch (Exception ee){
  		ee.printStackTrace();
  	}
  	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  private void ScoliosisReport_actionPerformed(ActionEvent e) {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));
  	try {
  		String schoolS = "";
  		String schoolQuery = "";
  		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = sldistrict ";    
  		if (!(setupSchoolNum.equals("700"))) {
  			schoolS = setupSchoolNum;
  			schoolQuery = " and heschool = '"+schoolS+"' ";
  		}
  		String imquery = "SELECT * FROM scoliosis, health where hesidno = slsidno "+districtQuery+schoolQuery+"ORDER BY helname, hefname";

  		new heScoliosisReport(imquery,setupYear,setupDistrict, setupSchoolNum + " " + setupSchoolName, "",PAMSFrame.getConnection());
  	} catch (Exception ee){
  		ee.printStackTrace();
  	}
  	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  private void DentalReport_actionPerformed(ActionEvent ae) {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));

  	Vector jasVec = new Vector();
  	try {
  		String schoolS = "";
  		schoolS = setupSchoolNum;
  		String schoolQuery = "";
  		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = dedistrict ";    
  		if (!(setupSchoolNum.equals("700"))) {
  			schoolQuery = " and heschool = '"+schoolS+"' ";
  		}
  		String deQuery = "SELECT helname, hefname, hemidname, desidno, delname, defname, demidname, desuffix, degrade, deage, descreendate, derf, dekm, deethnicity, delunch, deuntreatedcav, decaries, desealants, detreatmentneeded, decomments, denurse, desealantamount, defollowup  FROM dental, health where hesidno = desidno "+districtQuery+schoolQuery+"ORDER BY helname, hefname";

  		if (dLink == null) {
  			dLink = new DataLink(master);
  		}
  		ResultSet rs = dLink.executeQuery(deQuery, true);
  		if (rs.first()) {
  			// first is not blank
  			rs.beforeFirst();
  			String tempSch = makeString(getSchoolName(schoolS)) + ", " + schoolS;
  			while (rs.next()) {
  				Vector tempVec = new Vector();
  				tempVec.add(makeString(rs.getString("helname")) + ", " + makeString(rs.getString("hefname")) + " " + makeString(rs.getString("hemidname")));
  				tempVec.add(makeString(rs.getString("desidno")));
  				tempVec.add(makeString(rs.getString("degrade")));
  				tempVec.add(makeString(rs.getString("deage")));
  				tempVec.add(fixDate(makeString(rs.getString("descreendate"))));
  				tempVec.add(makeString(rs.getString("derf")));
  				tempVec.add(makeString(rs.getString("dekm")));
  				tempVec.add(makeString(rs.getString("deethnicity")));
  				tempVec.add(makeString(rs.getString("delunch")));
  				tempVec.add(makeString(rs.getString("deuntreatedcav")));
  				tempVec.add(makeString(rs.getString("decaries")));
  				tempVec.add(makeString(rs.getString("desealants")));
  				tempVec.add(makeString(rs.getString("desealantamount")));
  				tempVec.add(makeString(rs.getString("detreatmentneeded")));
  				tempVec.add(fixDate(makeString(rs.getString("defollowup"))));
  				tempVec.add(makeString(rs.getString("decomments")));
  				tempVec.add(makeString(rs.getString("denurse")));
  				tempVec.add(tempSch);
  				tempVec.add(NURSE);
  				tempVec.add(getToday());
  				jasVec.add(tempVec);
  			} // while
  		} //if(rs.first())
  		rs.close();
  	} catch (Exception ee){
  		ee.printStackTrace();
  	}
  	printJasperReport(jasVec);
  	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  private void HearingReport_actionPerformed(ActionEvent e) {
    	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	try {
    		String schoolS = "";
    		String schoolQuery = "";
    		String districtQuery = " and hedistrict = '"+setupDistrict+"' and hedistrict = hrdistrict";    
    		if (!(setupSchoolNum.equals("700"))) {
    			schoolS = setupSchoolNum;
    			schoolQuery = " and heschool = '"+schoolS+"'";
    		}
    		  
    		String imquery = "SELECT * FROM hearing, health, stu0001 where hesidno = hrsidno and stsidno = hesidno"+districtQuery+schoolQuery+" and styear = '" + setupYear + "' ORDER BY helname, hefname";

    		new heHearingReport(imquery,setupYear,setupDistrict, setupSchoolNum + " " + setupSchoolName, "",HIDESSN,PAMSFrame.getConnection());
    	} catch (Exception ee){
    		ee.printStackTrace();
    	}
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
