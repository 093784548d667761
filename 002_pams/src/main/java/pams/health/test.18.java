package pams.health;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.PictureTest;
import pams.misc.miGetSponsorIps;
import pams.misc.miscDoTerms;

/**
 * Health module frame. doSetup adds any missing schema pieces, and the report handlers build their
 * SQL from the setup values stored in the fields below.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    // reads the setup, opens the school connection and adds any missing columns/tables
    private void doSetup() {
	// Every setup value is copied into a field before the setup object is released, because
	// makeTitle and the report queries read these fields later.
	heHealthSetup healthSetup = new heHealthSetup(this, master);
	setupYear = healthSetup.YEAR;
	setupSchoolNum = healthSetup.SCHOOLNUM;
	setupSchoolName= healthSetup.SCHOOLNAME;
	setupDistrict= healthSetup.DISTRICT;
	setupGradeF= healthSetup.GRADEF;
	setupGradeT= healthSetup.GRADET;
	alphaFind = healthSetup.ALPHAFIND;
	normalFind = healthSetup.NORMALFIND;
	picLocal = healthSetup.LOCAL;
	healthSetup=null;
	change=true;
	makeTitle(setupSchoolNum+" "+setupSchoolName);
	// The school connection must be opened before the checks below, since every probe, ALTER and
	// CREATE runs on mycoconn.
	miGetSponsorIps getips = 
			new miGetSponsorIps(master,setupSchoolNum,setupYear,setupDistrict);
		    getips.getIPConnection(true, false);
		    mycoconn = getips.ipcoconn;
	pc =  new PictureTest(setupSchoolNum, setupDistrict, setupYear);
	// Each probe selects one column with limit 1 and never reads the rows. Only whether the query
	// throws matters, so an empty table still counts as having the column.
	String testSQL = "select heoldsidno from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    // A column is treated as missing only when the error text contains its name. Any other SQL
	    // error is printed and the column is left alone.
	    if (e.getMessage().indexOf("heoldsidno") >= 0)  {
		try {
		    // The ALTER runs once per start-up at most, because a later probe succeeds as soon as
		    // the column exists.
		    mycoconn.createStatement().execute("alter  table health add column heoldsidno CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heoldsidno into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heeffdate from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heeffdate") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter table health add column heeffdate DATE");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heeffdate into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hemedicalcardnumber from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hemedicalcardnumber") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hemedicalcardnumber CHAR(100)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hemedicalcardnumber into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hefamilyotherrelation from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hefamilyotherrelation") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hefamilyotherrelation CHAR(100)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hefamilyotherrelation into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heheightweightcomments from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heheightweightcomments") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column heheightweightcomments TEXT");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add heheightweightcomments into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// hessn should be added 
	testSQL = "select hessn from health limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hessn") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table health add column hessn CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add hessn into health", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Only vilname is probed for vision. When it is missing, all six columns are added in this
	// order, and an error stops the remaining ALTERs. Once vilname exists, a later run adds none
	// of the other five.
	testSQL = "select vilname from vision limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("vilname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table vision add column vilname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column vifname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column vimidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table vision add column visuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table vision add column vissn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table vision add column vischool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into vision", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Hearing, immunizations, scoliosis, weight, medication, healthlog and healthsibling follow
	// the same rule. The first name column is probed, and six columns are added together when it
	// is missing.
	testSQL = "select hrlname from hearing limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hrlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table hearing add column hrlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table hearing add column hrschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into hearing", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select imlname from immunizations limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("imlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table immunizations add column imlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column immidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table immunizations add column imschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into immunizations",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select sllname from scoliosis limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("sllname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table scoliosis add column sllname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table scoliosis add column slschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into scoliosis",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select welname from weight limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("welname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table weight add column welname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wefname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wemidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table weight add column wesuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table weight add column wessn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table weight add column weschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into weight", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select medlname from medication limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("medlname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table medication add column medlname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table medication add column medsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table medication add column medssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table medication add column medschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into medication",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select heloglname from healthlog limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("heloglname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter  table healthlog add column heloglname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table healthlog add column helogschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into healthlog",
						  "Error", JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	testSQL = "select hesiblname from healthsibling limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    if (e.getMessage().indexOf("hesiblname") >= 0)  {
		try {
		    mycoconn.createStatement().execute("alter table healthsibling add column hesiblname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibfname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibmidname CHAR(25)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibsuffix CHAR(5)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibssn CHAR(9)");
		    mycoconn.createStatement().execute("alter  table healthsibling add column hesibschool CHAR(9)");
		}  catch (java.sql.SQLException sqle) {
		    sqle.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add data elements into healthsibling", "Error",
						  JOptionPane.ERROR_MESSAGE);
		}
	    } else {
		System.out.println(e.getMessage());
	    }
	}
	// Unlike the checks above, any error from this probe leads to creating the whole consultation
	// table, whatever the message says.
	testSQL = "select cosidno from consultation limit 1";
	try {
	    ResultSet testRs = mycoconn.createStatement().executeQuery(testSQL);
	    testRs.close();
	    testRs = null;
	}
	catch(java.sql.SQLException e){
	    System.out.println(e.getMessage());
	    // The statement is built from fragments with no separators added, so each fragment carries
	    // its own trailing comma or spacing.
	    StringBuffer createSQL = new StringBuffer("CREATE TABLE consultation (");
	    createSQL.append("recnum SERIAL PRIMARY KEY,");
	    createSQL.append("cosidno CHAR(9) NOT NULL,");
	    createSQL.append("colname CHAR(25),");
	    createSQL.append("cofname CHAR(25),");
	    createSQL.append("comidname CHAR(25),");
	    createSQL.append("cosuffix CHAR(5),");
	    createSQL.append("cossn CHAR(9),");
	    createSQL.append("coschool CHAR(9),");
	    createSQL.append("cograde CHAR(2),");
	    createSQL.append("coscreendate DATE,");
	    createSQL.append("cotime CHAR(15),");
	    createSQL.append("coreason TEXT,");
	    createSQL.append("coaction TEXT,");
	    createSQL.append("conurse CHAR(50),");
	    createSQL.append("cochangedate datetime,");
	    // The foreign key requires the health table with its hesidno column to exist first. ON
	    // UPDATE CASCADE carries a changed hesidno into cosidno.
	    createSQL.append("CONSTRAINT co_sidnoFK FOREIGN KEY(cosidno)");
	    createSQL.append("REFERENCES health(hesidno)");
	    createSQL.append("ON UPDATE CASCADE)");
		try {
		    mycoconn.createStatement().executeUpdate(createSQL.toString());
		} catch (Exception ex) {
		    System.out.println(ex.getMessage());
		}
	}
    }
    private void Terms_actionPerformed(ActionEvent e) {
	try {
	    setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    miscDoTerms terms = new miscDoTerms();
	    // Cursor 0 is the default cursor. It is restored here only when miscDoTerms is constructed
	    // without throwing.
	    setCursor(new Cursor(0));
	}
	catch(NullPointerException ee){}
	catch(Exception ee){
	    ee.printStackTrace();
	    String message = "Terms Error: "+ee+" while trying to open stFindBox";
	    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
	    System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
	    System.out.println("Unable to run program 'miscDoTerms'");
	}
    }
    private void Quit_actionPerformed(ActionEvent e) {
	// The result sets are closed before the connection they came from. All three share one try,
	// and dispose() runs whatever happens here.
	try{
	    stuRs.close();
	    recnumRs.close();
	    mycoconn.close();
	}
	catch(Exception ee){ee.printStackTrace();}
	dispose();
    }
    private void ImmunizationReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    // Each filter clause starts with " and " and ends with a space, so the clauses can follow
	    // the join condition and precede ORDER BY with no further spacing.
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // School number "700" adds no heschool filter, so the report covers every school in the
	    // setup district.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    // The health join keeps only immunization rows whose imsidno matches a health record. This
	    // report orders by imcomplete then imdatedue, while the other reports order by helname
	    // then hefname.
	    String imquery ="SELECT * FROM immunizations, health where hesidno = imsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY imcomplete, imdatedue";
	    System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
	    // A connection is requested only when none is held. The report is handed mycoconn as it
	    // stands after that call.
	    if (mycoconn == null) getConnection();
	    // The report object is created for its side effects, and the local reference is not used
	    // afterwards.
	    heImmunizationReport heir = 
		new  heImmunizationReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	// This sits outside the try, so the default cursor returns even when the query or report
	// construction throws.
	setCursor(new Cursor(0));
    }
    private void MedicationReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering as the immunization report, joined on medsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM medication, health where hesidno = medsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heMedReport heir = 
		new  heMedReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(0));
    }
    private void VisionReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on visidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM vision, health where hesidno = visidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heVisionReport heir = 
		new  heVisionReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(0));
    }
    private void ScoliosisReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on slsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM scoliosis, health where hesidno = slsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heScoliosisReport heir = 
		new  heScoliosisReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(0));
    }
    private void HearingReport_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	try {
	    String schoolS="";
	    String grquery="";
	    String schoolQuery="";
	    String districtQuery=" and hedistrict = '"+setupDistrict+"' ";
	    // Same district and school filtering, joined on hrsidno.
	    if (!setupSchoolNum.equals("700")) {
		schoolS = setupSchoolNum;
		schoolQuery = " and heschool = '"+schoolS+"' ";
	    }
	    String imquery ="SELECT * FROM hearing, health where hesidno = hrsidno "+
		districtQuery+schoolQuery + 
		"ORDER BY helname, hefname";
	    if (mycoconn == null) getConnection();
	    heHearingReport heir = 
		new  heHearingReport(imquery,setupYear, setupDistrict, 
					  setupSchoolNum+" "+setupSchoolName, "", mycoconn);
	}catch(Exception ee){ee.printStackTrace();}
	setCursor(new Cursor(0));
    }

    private PictureTest pc;
    /**
     * These defaults apply until doSetup overwrites them with the setup values.
     */
    private boolean picLocal = true;
    /**
     * Stays null until doSetup runs. The report handlers check it before use, while the Quit
     * handler closes it without a check.
     */
    private Connection mycoconn = null;
    private Master master;
    private String setupYear="";
    private String setupSchoolNum="";
    private String setupSchoolName="";
    private String setupDistrict="";
    private String setupGradeF="";
    private String setupGradeT="";
    private boolean alphaFind=false;
    private boolean normalFind=true;
    /**
     * Closed by the Quit handler. If either is still null there, the exception skips the later
     * closes in that try.
     */
    private ResultSet stuRs=null;
    private ResultSet recnumRs=null;
    private boolean change=true;

}
