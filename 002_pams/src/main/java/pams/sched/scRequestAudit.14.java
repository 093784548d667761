package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadSchedprdRecord;
import PamsCoreLib.sched.scParentRequestUtility;
import java.awt.Color;
import java.awt.Container;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Audit frame for a student's course requests that also runs as a Runnable. Many array fields are
 * static, so every open instance shares them, and closeall() clears them for all of them.
 */
public class scRequestAudit extends JFrame implements Runnable {

    scParentRequestUtility sru;
    miscReadSchedprdRecord schedrec;
    miscPreferences mp;
    DataLink dlink;
    java.sql.PreparedStatement schedPS;

    public boolean userselBool;
    public boolean showPReqExistsBool;

    JProgressBar pbar;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    Color panelbg;
    Color greenColor;
    Color yellowColor;

    JDialog cancelMainPrtDialog;
    int lastRowPrintedI;
    int PageCount;
    int maxRowPrintI; //maximum number of rows to print per page

    static String[] names;
    static String[] gds;
    static String[] t1;
    static String[] t2;
    static String[] t3;
    static String[] t4;

    static String[] t5;
    static String[] t6;
    static String[] t7;
    static String[] t8;

    static String[] t9;

    static String[] tc;

    static String[] cr;
    static String[] el;

    static String[] ps;
    static String[] po;
    static String[] tp;
    static String[] ha;
    static String[] ob;
    static String[] du;
    static String[] un;
    static String[] tr;
    static String[] nc;
    static String[] ms;
    static String[] rt;
    static String[] gdl;

    public String Permit;

    public Container thisPane;

    JPanel mainPanelP;
    JPanel midPanel;
    JPanel tablePanel;
    JPanel stuCountPanel;
    TitledBorder titledBorder1;
    JScrollPane reqScrollPane;
    JTable reqTable;
    requestAuditModel requestModel;
    Border border1;
    TableSorter myTableSort;
    showDialog myDialog;
    Vector reqTableHeadersV;
    int reqTableColModel_WIDTH;

    int reqTableColModel_HEIGHT;
    Vector blankTable;

    UIButton setupB;
    UIButton printScrnB;
    UIButton setrequestB;

    UIButton selallB;
    UIButton unselallB;
    UIButton quitB;
    UIButton helpB;
    UIButton termsB;
    UIButton noStuMastB;

    JPanel buttonPanel;
    JPanel bottomPanel;

    static JFrame fm = null;
    Master myMaster;
    String myDistS;
    String mySchoolS;
    String myYearS;
    String mySchoolNameS;

    JFrame thisFrame;
    String header;
    String origSchS;
    Vector coreGroupsV;

    String userYrS;
    String userDistS;
    String userSchoolS;
    String userGdPdS;

    String userNumPdS;
    String userSpedS;
    String userFrGdS;
    String userToGdS;
    boolean okBool;
    boolean firstRecBool;
    int stuRecCntI;
    int totalStuRecsI;
    int psI;
    int noHalfCrRequestsI;
    int obCntI;
    int duCntI;
    int singledupCntI;
    int trCntI;
    int unCntI;
    int ncCntI;
    int msCntI;
    int rtCntI;
    int ttlSchedRecsI;
    int gdlCntI;
    float grp1cntF;
    float grp2cntF;
    float grp3cntF;
    float grp4cntF;
    float grp5cntF;
    float grp6cntF;
    float grp7cntF;
    float grp8cntF;
    float grp9cntF;

    String stuSidnoS;
    String stuYrS;
    String stuDistS;
    String stuSchS;
    String stuLnameS;
    String stuFnameS;
    String stuGradeS;
    String schedSidnoS;
    String schedLnameS;
    String schedFnameS;
    String schedYrS;
    String schedDistS;
    String schedSchS;
    String manSchedS;
    String schedCourseNameS;
    String schedGdS;
    String schedGdPdS;
    String schedClsPrdS;
    String lastFnameS;
    String lastLnameS;
    String lastCourseNameS;
    String lastStuGradeS;
    String lastGradeS;
    String lastSidnoS;
    String lastRecnumS;
    String lastYearS;
    String lastDistS;
    String lastSchS;
    String grp1S;
    String grp2S;

    String grp3S;
    String grp4S;
    String grp5S;
    String grp6S;
    String grp7S;
    String grp8S;
    String grp9S;
    String psS;
    String poS;
    String noHalfS;
    String obS;
    String duS;
    String unS;
    String trS;
    String ncS;
    String msS;
    String rtS;
    String gdlS;
    String ttlCrCoreCoursesS;
    String ttlCrAllCoursesS;
    String ttlCrElecCoursesS;
    String ttlCrTopsS;
    float ttlCrCoreCoursesF;
    float ttlCrAllCoursesF;
    float ttlCrElecCoursesF;
    float ttlCrTopsF;
    Vector obsCoursesV;
    Vector invalidCoursesV;
    Vector dupReqV;
    Vector msCoursesV;
    Vector rtCoursesV;
    Vector gdlCoursesV;
    boolean calledCSC;
    boolean screenBool;
    setupDialog sd;

    boolean distinctBool;
    boolean manSchedBool;

    boolean hasKP;
    Thread myThread;

    progress pBar;

    scRequestNoStuMastAudit rnsma;

    int screenWidth;
    int screenHeight;
    String schoolNumberS;
    String schoolDistrictS;

    /**
     * Puts every field back to its starting value so the frame can be dropped or reused. Flags go
     * back to their defaults rather than all to false: showPReqExistsBool, firstRecBool,
     * screenBool and distinctBool are set to true. Any exception is only printed.
     */
    private void closeall() {
        try {
            showPReqExistsBool = true;

            sru = null;
            schedrec = null;
            mp = null;
            dlink = null;
            schedPS = null;
            userselBool = false;

            pbar = null;
            processDialog = null;
            processPanel = null;
            processPanel2 = null;
            processLabel = null;
            panelbg = null;
            greenColor = null;
            yellowColor = null;
            cancelMainPrtDialog = null;
            // -1 means no row has been printed yet, so the next page starts at row 0.
            lastRowPrintedI = -1;
            PageCount = 0;
            // Pages hold at most 48 rows.
            maxRowPrintI = 48;
            // These arrays are static, so clearing them here also clears them for any other open
            // scRequestAudit.
            names = null;
            gds = null;

            t1 = null;
            t2 = null;
            t3 = null;
            t4 = null;
            t5 = null;
            t6 = null;
            t7 = null;
            t8 = null;
            t9 = null;
            tc = null;
            cr = null;
            el = null;

            ps = null;
            po = null;
            tp = null;
            ha = null;
            ob = null;
            du = null;
            un = null;
            tr = null;
            nc = null;
            ms = null;
            rt = null;
            gdl = null;
            Permit = null;

            thisPane = null;
            mainPanelP = null;

            tablePanel = null;
            midPanel = null;
            stuCountPanel = null;
            titledBorder1 = null;
            reqScrollPane = null;
            reqTable = null;
            requestModel = null;
            border1 = null;
            myTableSort = null;
            myDialog = null;
            reqTableHeadersV = null;
            // Restores the default table size of 755 by 450.
            reqTableColModel_WIDTH = 755;
            reqTableColModel_HEIGHT = 450;
            blankTable = null;

            setupB = null;
            printScrnB = null;
            setrequestB = null;

            selallB = null;
            unselallB = null;
            quitB = null;
            helpB = null;
            termsB = null;
            noStuMastB = null;

            buttonPanel = null;
            bottomPanel = null;

            // fm is static too, so setting it to null affects every instance.
            fm = null;

            myMaster = null;
            myDistS = null;
            mySchoolS = null;
            myYearS = null;
            mySchoolNameS = null;
            thisFrame = null;
            header = null;
            origSchS = null;
            coreGroupsV = null;

            userYrS = null;
            userDistS = null;
            userSchoolS = null;
            userGdPdS = null;

            userNumPdS = null;
            userSpedS = null;
            userFrGdS = null;
            userToGdS = null;
            okBool = false;
            firstRecBool = true;
            stuRecCntI = 0;
            totalStuRecsI = 0;
            psI = 0;
            noHalfCrRequestsI = 0;
            obCntI = 0;
            duCntI = 0;
            singledupCntI = 0;
            trCntI = 0;
            unCntI = 0;
            ncCntI = 0;
            msCntI = 0;
            rtCntI = 0;
            ttlSchedRecsI = 0;
            gdlCntI = 0;

            grp1cntF = 0;
            grp2cntF = 0;
            grp3cntF = 0;
            grp4cntF = 0;
            grp5cntF = 0;
            grp6cntF = 0;
            grp7cntF = 0;
            grp8cntF = 0;
            grp9cntF = 0;

            stuSidnoS = null;
            stuYrS = null;
            stuDistS = null;
            stuSchS = null;
            stuLnameS = null;
            stuFnameS = null;
            stuGradeS = null;
            schedSidnoS = null;
            schedLnameS = null;
            schedFnameS = null;
            schedYrS = null;
            schedDistS = null;
            schedSchS = null;
            manSchedS = null;
            schedCourseNameS = null;
            schedGdS = null;
            schedGdPdS = null;
            schedClsPrdS = null;
            lastFnameS = null;
            lastLnameS = null;
            lastCourseNameS = null;
            lastStuGradeS = null;
            lastGradeS = null;
            lastSidnoS = null;
            lastRecnumS = null;
            lastYearS = null;
            lastDistS = null;
            lastSchS = null;

            grp1S = null;
            grp2S = null;

            grp3S = null;
            grp4S = null;
            grp5S = null;
            grp6S = null;
            grp7S = null;
            grp8S = null;
            grp9S = null;
            psS = null;
            poS = null;
            noHalfS = null;
            obS = null;
            duS = null;
            unS = null;
            trS = null;
            ncS = null;
            msS = null;
            rtS = null;
            gdlS = null;
            ttlCrCoreCoursesS = null;
            ttlCrAllCoursesS = null;
            ttlCrElecCoursesS = null;
            ttlCrTopsS = null;
            ttlCrCoreCoursesF = 0;
            ttlCrAllCoursesF = 0;
            ttlCrElecCoursesF = 0;
            ttlCrTopsF = 0;

            obsCoursesV = null;
            invalidCoursesV = null;
            dupReqV = null;
            msCoursesV = null;
            rtCoursesV = null;
            gdlCoursesV = null;
            calledCSC = false;
            screenBool = true;
            sd = null;

            distinctBool = true;
            manSchedBool = false;

            hasKP = false;


            myThread = null;
            pBar = null;
            rnsma = null;

            screenWidth = 0;
            screenHeight = 0;
            schoolNumberS = null;
            schoolDistrictS = null;
            
            errDialog = null;
            errorWasDeletedBool = false;
            newErrorValueI = 0;

        } catch (Exception init) {
            init.printStackTrace();
        }
    }

    /**
     * Returns one Vector per parent request for a single student. Each entry holds, in order:
     * student number, course, two-digit grade and counselor course. Every column is trimmed and a
     * null becomes "".
     */
    private Vector fetchAllParentRequestsRecords(String inyrS, String indistS,
            String inschS, java.sql.Connection inconnection, String insidnoS) {
        java.sql.ResultSet rRS = null;
        Vector cV;
        Vector returnV = new Vector(1, 1);

        try {
            if (inyrS == null) {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            
            if (indistS == null) {
                indistS = "";
            }
            indistS = indistS.trim();
            
            if (inschS == null) {
                inschS = "";
            }
            inschS = inschS.trim();

            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();

            // If any part of the key is blank after trimming, the method returns an empty Vector
            // and does not touch the database.
            if (inyrS.equals("") || indistS.equals("") || inschS.equals("") || insidnoS.equals("")) {
                return returnV;
            }

            // The utility is created on first use and then kept in sru, so convertPrecords reuses
            // it.
            if (sru == null) {
                sru = new scParentRequestUtility(myMaster.getConnection());
            }

            // If the fetch fails, rRS stays null and the caller gets an empty Vector instead of an
            // error.
            try {
                // Rows come back ordered by course and then grade, so the entries in the returned
                // Vector follow that order.
                rRS = sru.fetchAllParentRequestRecords(inyrS, indistS, inschS, insidnoS, " srcor,srgrade", "srcor,srgrade,srcounselorcourse");
            } catch (Exception getreq) {
                //do nothing
            }

            String corS;
            String cgdS;
            String ccounscorS;

            if (rRS != null) {
                if (rRS.first()) {
                    do {
                        corS = rRS.getString("srcor"); //course
                        if (corS == null) {
                            corS = "";
                        }
                        corS = corS.trim();
                        cgdS = rRS.getString("srgrade"); //grade
                        if (cgdS == null) {
                            cgdS = "";
                        }
                        cgdS = cgdS.trim();
                        // A one-character grade gets a leading zero, so "9" becomes "09" and
                        // matches the two-digit grades used elsewhere. A blank grade stays blank.
                        if (!cgdS.equals("") && (cgdS.length() < 2)) {
                            cgdS = "0" + cgdS;
                        }
                        ccounscorS = rRS.getString("srcounselorcourse"); //counselor course
                        if (ccounscorS == null) {
                            ccounscorS = "";
                        }
                        ccounscorS = ccounscorS.trim();

                        cV = new Vector(1, 1);
                        cV.addElement(insidnoS);
                        cV.addElement(corS);
                        cV.addElement(cgdS);
                        cV.addElement(ccounscorS);
                        returnV.addElement(cV);

                        cV = null;
                    } while (rRS.next());
                }
            }
            rRS = null;
        } catch (Exception fparentreq) {
            fparentreq.printStackTrace();
        }

        if (returnV == null) {
            returnV = new Vector(1, 1);
        }
        return returnV;
    }

    /**
     * Turns a student's parent requests into schedule records. Passing "ALL" for both the course
     * name and the grade converts every request. Otherwise only the request whose course and
     * padded grade equal the arguments is converted, and the method returns after handling it. The
     * result is true only if at least one schedule record was inserted.
     */
    private boolean convertPrecords(String incsidnoS, String incyrS,
            String incdistS, String incschS, String incoursenameS, String incoursegdS,
            boolean showconvmsgBool) {
        java.sql.ResultSet sRS = null;
        String recnumS;

        int n;
        String halfyearS, counselorcourseS;

        String enameS = "";
        boolean updatedBool = false;

        try {
            if (incsidnoS == null) {
                incsidnoS = "";
            }
            incsidnoS = incsidnoS.trim();
            
            if (incyrS == null) {
                incyrS = "";
            }
            incyrS = incyrS.trim();
            
            if (incdistS == null) {
                incdistS = "";
            }
            incdistS = incdistS.trim();

            if (incschS == null) {
                incschS = "";
            }
            incschS = incschS.trim();
            
            if (incoursenameS == null) {
                incoursenameS = "";
            }
            incoursenameS = incoursenameS.trim();
            
            if (incoursegdS == null) {
                incoursegdS = "";
            }
            incoursegdS = incoursegdS.trim();

            // The course name and grade may be blank here, but a blank student, year, district or
            // school returns false before any lookup.
            if (incsidnoS.equals("") || incyrS.equals("")
                    || incdistS.equals("") || incschS.equals("")) {
                return false;
            }

            if (sru == null) {
                sru = new scParentRequestUtility(myMaster.getConnection());
            }

            try {
                sRS = sru.fetchAllParentRequestRecords(incyrS, incdistS, incschS, incsidnoS, " srcor,srgrade", "recnum,srsidno,srlname,srfsname,srmidname,srcorcode,srcor,srgrade,srhalfyear,srcounselorcourse");
            } catch (Exception getreq) {
                //do nothing
            }

            if (sRS != null) {
            	// Each request row is checked against the requested course and grade. Rows that do
            	// not match are skipped without any effect.
            	if (sRS.first()) {
            		do {
                		//check if pcourseS matches incoursenameS and check pgdS matches incoursegdS
                		String pcourseS = sRS.getString("srcor"); //parent request course
                		String pgdS = sRS.getString("srgrade"); //parent request grade

                		if (pcourseS == null) {pcourseS = "";}
                		pcourseS = pcourseS.trim();

                		if (pgdS == null) {pgdS = "";}
                		pgdS = pgdS.trim();

                		// Padded the same way as in fetchAllParentRequestsRecords, so a caller
                		// must pass a two-digit grade such as "09" to match a single-digit grade.
                		if (!pgdS.equals("") && (pgdS.length() < 2)) {
                			pgdS = "0" + pgdS;
                		}

                		// "ALL" only acts as a wildcard when both the course name and the grade
                		// are "ALL". If only one of them is "ALL", it is compared as a literal
                		// value.
                		if ((incoursenameS.equals("ALL") && incoursegdS.equals("ALL"))
                				||
                				(pcourseS.equals(incoursenameS) && pgdS.equals(incoursegdS))) {

                			recnumS = sRS.getString("recnum");
                			String lnameS = sRS.getString("srlname");
                			String fnameS = sRS.getString("srfsname");
                			String midnameS = sRS.getString("srmidname");
                			String statecodeS = sRS.getString("srcorcode"); //course number

                			halfyearS = sRS.getString("srhalfyear");
                			counselorcourseS = sRS.getString("srcounselorcourse");

                			if (recnumS == null) {recnumS = "";}
                			recnumS = recnumS.trim();

                			if (lnameS == null) {lnameS = "";}
                			lnameS = lnameS.trim();

                			if (fnameS == null) {fnameS = "";}
                			fnameS = fnameS.trim();

                			if (midnameS == null) {midnameS = "";}
                			midnameS = midnameS.trim();

                			if (statecodeS == null) {statecodeS = "";}
                			statecodeS = statecodeS.trim();

                			if (halfyearS == null) {halfyearS = "";}
                			halfyearS = halfyearS.trim();

                			if (counselorcourseS == null) {counselorcourseS = "";}
                			counselorcourseS = counselorcourseS.trim();

                			// Builds "Last, First Middle" for messages. Any blank part is left out
                			// without extra separators, so a last name alone shows with no comma.
                			enameS = lnameS;
                			if (!fnameS.equals("")) {
                				if (!enameS.equals("")) {
                					enameS = enameS + ", " + fnameS;
                				} else {
                					enameS = fnameS;
                				}
                			}
                			if (!midnameS.equals("")) {
                				if (!enameS.equals("")) {
                					enameS = enameS + " " + midnameS;
                				} else {
                					enameS = midnameS;
                				}
                			}
                			
                				// Declining returns false at once. Nothing has been inserted or
                				// deleted for this row at that point, but rows already converted
                				// earlier in an ALL run remain converted.
                				if (showconvmsgBool) {
                					n = JOptionPane.showConfirmDialog(this.getContentPane(),
                							"Are you sure you wish to convert parent request:" + "\n\n"
                							+ "Course:  " + pcourseS + " for grade:  "
                							+ pgdS + ".\n\n" + "This process will delete all schedule records"
                							+ "\n" + "for this student for course:  " + counselorcourseS, "Convert Parent Request Confirmation",
                							JOptionPane.YES_NO_OPTION);

                					// showConfirmDialog returns 0 only for YES. NO and closing the
                					// window both count as declining.
                					if (n != 0) { //not YES
                						return false;
                					}
                				}

                			try {
                				//see if course already exists
                				if (schedrec == null) {
                					schedrec = new miscReadSchedprdRecord();
                				}

                				// Reads every schedule record of the student in order to check
                				// whether this course and grade is already scheduled.
                				java.sql.ResultSet eRS = schedrec.fetchSchedprdRecord(incyrS,
                						incdistS, incschS, myMaster.getConnection(),
                						"sccor,scgrade", "", "", true, "", incsidnoS);
                				boolean existsBool = false;
                				Vector eV = new Vector(1, 1);

                				if (eRS != null) {
                					if (eRS.first()) {
                						do {
                							String scorS = eRS.getString("sccor");
                							String sgdS = eRS.getString("scgrade");

                							if (scorS == null) {
                								scorS = "";
                							}
                							scorS = scorS.trim();

                							if (sgdS == null) {
                								sgdS = "";
                							}
                							sgdS = sgdS.trim();

                							// Only an exact match on both course and grade counts
                							// as already scheduled. The same course in another
                							// grade does not block the insert.
                							if (scorS.equals(pcourseS) && sgdS.equals(pgdS)) {
                								existsBool = true;
                								break;
                							}
                						} while (eRS.next());
                					}
                				}
                				eRS = null;

                				//if course doesn't exist, add it
                				if (!existsBool) {
                					String insS = "insert into schedprd ("
                							+ "scsidno,sclname,scfsname,scmidname,sccorcode,sccor,"
                							+ "scgrade,scyear,scschtype,scschool,scdistrict,schalfyear,scscheddate)"
                							+ " values (?,?,?,?,?,?,?,?,'L',?,?,?,current_date)";

                					java.sql.PreparedStatement insPS = myMaster.getConnection().prepareStatement(insS);
                					insPS.setString(1, incsidnoS);
                					insPS.setString(2, lnameS);
                					insPS.setString(3, fnameS);
                					insPS.setString(4, midnameS);
                					insPS.setString(5, statecodeS);
                					insPS.setString(6, pcourseS);
                					insPS.setString(7, pgdS);
                					insPS.setString(8, incyrS);
                					insPS.setString(9, incschS);
                					insPS.setString(10, incdistS);
                					insPS.setString(11, halfyearS);
                					insPS.executeUpdate();
                					insPS.close();

                					//remove the student's schedule records for the counselor course
                					java.sql.ResultSet esRS = schedrec.fetchSchedprdRecord(incyrS, incdistS, incschS,
                							myMaster.getConnection(),
                							"recnum,sccor", "", "", true, "", incsidnoS);

                					if (esRS != null) {
                						if (esRS.first()) {
                							do {
                								String scorS = esRS.getString("sccor");
                								if (scorS == null) {
                									scorS = "";
                								}
                								scorS = scorS.trim();

                								// Every schedule record whose course equals the
                								// request's counselor course is deleted one by one,
                								// by record number.
                								if (scorS.equals(counselorcourseS)) {
                									String srecnumS = esRS.getString("recnum");
                									if (srecnumS == null) {
                										srecnumS = "";
                									}
                									srecnumS = srecnumS.trim();
                									schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(), srecnumS);
                								}
                							} while (esRS.next());
                						}
                					}
                					esRS = null;

                					// Set only after the insert, so a request that already exists
                					// never makes the method return true.
                					updatedBool = true; //at least a parent request was converted
                				} else {
                					// The user can switch this message off. Once switched off, it
                					// stays off until closeall() resets showPReqExistsBool to
                					// true.
                					if (showPReqExistsBool) {
                						n = JOptionPane.showConfirmDialog(this.getContentPane(),
                								"Can not convert the parent request for" + "\n"
                								+ "Course:  " + pcourseS + "\n"
                								+ "Grade:  " + pgdS + "\n\n"
                								+ "Student:  " + enameS + " (" + incsidnoS + ")" + "\n\n"
                								+ "This course and grade is already in" + "\n"
                								+ "the student's schedule." + "\n\n"
                								+ "Do you wish to continue to see this" + "\n"
                								+ "message?  Select 'NO' to stop displaying" + "\n"
                								+ "this message.",
                								"Parent Request Already Exists",
                								JOptionPane.YES_NO_OPTION);

                						if (n != 0) { //not YES
                							showPReqExistsBool = false;
                						}
                					}
                				}
                			} catch (Exception insertreq) {
                				insertreq.printStackTrace();
                				// The message names the requested course and grade arguments, not
                				// the row's own values. In an ALL run it therefore shows "ALL" for
                				// both.
                				myDialog = new showDialog(this.getContentPane(),
                						"Problem converting the parent request for" + "\n"
                						+ "Course:  " + incoursenameS + "\n"
                						+ "Grade:  " + incoursegdS + "\n\n"
                						+ "Student:  " + enameS + " (" + incsidnoS + ")" + "\n\n"
                						+ "ERROR:" + "\n\n"
                						+ insertreq.toString(), true);
                			}

                			// For a single course the method stops after the first matching row.
                			// With ALL it keeps going through every request.
                			if (!incoursenameS.equals("ALL")) { //ALL applies to ALL grades.
                				return updatedBool;
                			}
                		}
                	} while (sRS.next());
                }
            }

        } catch (Exception upprec) {
            upprec.printStackTrace();
        }
        return updatedBool;
    }

    /**
     * Dialog state for converting one student's requests. The fields are blank until they are
     * filled in, and the buttons are created with the dialog.
     */
    private class conversionDialog extends JDialog {

        Container mypane;
        String mpermitS = "";
        String mDistS = "";
        String mSchoolS = "";
        String mYearS = "";
        String mSidnoS = "";
        String stusidnoS = "";
        String stufullnameS = "";
        UIButton okB = new UIButton("Ok");
        UIButton quitB = new UIButton("Quit");
    }

}
