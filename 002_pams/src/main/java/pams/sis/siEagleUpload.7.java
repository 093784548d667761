package pams.sis;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class siEagleUpload extends JFrame {
    private String VERSION;
    private JRadioButton exportsasidRB;
    private PCLDataLink dl;
    private int maxRecCntI;
    private boolean debugBool;
    private boolean hasKP;
    private Vector classDataV;
    private Vector classHeadV;
    private Vector teacherDataV;
    private Vector teacherHeadV;
    private Vector teaclassDataV;
    private Vector teaclassHeadV;
    private Vector studentsDataV;
    private Vector studentsHeadV;
    private Vector stuclassDataV;
    private Vector stuclassHeadV;
    private Vector threeV;
    private Vector valcharsV;
    private Vector alphlowV;
    private Vector alphupV;
    private Vector courseErrorsListingV;
    private Vector courseErrorsHeadV;
    private Vector teaErrorsListingV;
    private Vector teaErrorsHeadV;
    private static int[] classWidths = new int[] { 80, 80, 130, 90, 90, 80, 150, 40 };
    private static int[] teacherWidths = new int[] { 80, 80, 120, 100, 100, 100, 100 };
    private static int[] studentWidths = new int[] { 80, 80, 100, 100, 100, 100, 100, 80, 60, 60 };
    private static int[] teaclassWidths = new int[] { 80, 80, 120, 120 };
    private static int[] stuclassWidths = new int[] { 80, 80, 80, 120 };
    private static int[] courseErrorWidths = new int[] { 30, 30, 120, 30, 100, 70, 400 };
    private static int[] teaErrorWidths = new int[] { 30, 30, 130, 80, 150, 400 };
    private Master master;
    private String codeslistS;
    private String schoolYearS;
    private String districtS;
    private String schoolNumberS;
    private String PermitS;
    private String schoolNameS;
    private String currDateS;
    private String asOfDateS;
    private String origDistS;
    private String defLblString;
    private String saveYrS;
    private String fullPathS;
    private String threefilenameS;
    private String studentfilenameS;
    private String studentclassfilenameS;
    private String classDescS;
    private String teacherDescS;
    private String studentDescS;
    private String teacherclassDescS;
    private String studentclassDescS;
    private String courseErrorTblDescS;
    private String teaErrorTblDescS;
    private JTextField asOfDateT;
    private JTextField pathT;
    private PAMSComboBox yrCombo;
    private PAMSComboBox distCombo;
    private JLabel infoLabel;
    private JLabel infoDisplayedLabel;
    private JPanel mainPanel;
    private JPanel topPanel;
    private JPanel myTablePanel;
    private JPanel botPanel;
    private JPanel mainButtonPanel;
    private JPanel infoLblPanel;
    private JPanel infoDispLblPanel;
    private JScrollPane myTblScroll;
    private JTable myTable;
    private TableSorter tableSorter;
    /*panel,table, and tablemodel definition*/
    private siEagleUploadTblModel eagleTblM;
    private JCheckBox siEagleTblCBox;

    /*Miscbutton definition*/
    private miscButton setupB;
    private miscButton helpB;
    private miscButton termsB;
    private miscButton quitB;
    private miscButton webB;
    private miscButton printB;
    private miscButton classB;
    private miscButton teacherB;
    private miscButton studentB;
    private miscButton teacherclassB;
    private miscButton stuclassB;
    /*showDialog*/
    private showDialog myDialog;
    private Container thisPane;
    private scUtility scu;
    private Color panelbg;
    private Color ltBlueC;
    private Color yellowColor;
    private Color greenColor;
    private int screenWidth;
    private int screenHeight;
    private ResultSet resoRS;
    private ResultSet stuRS;
    private ResultSet schedRS;
    private ResultSet pinfoRS;
    private ResultSet calendarRS;

    /**
     * This empty override means a call to toBack does nothing, so the frame is never sent behind
     * other windows that way.
     */
    @Override
    public void toBack() {
    }

    /**
     * Selects the first item whose text before the first space equals setValueS, so an item "05
     * Central" matches "05". With no match, the loop stops at index getItemCount() and item 0 is
     * selected instead. An empty combo makes setSelectedIndex(0) throw, which is caught and only
     * logged.
     */
    private void setComboValue(PAMSComboBox myCombo, String setValueS) {
        try {
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            do {
                nxtNdexI++;
                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) {
                        tmpValS = "";
                    }
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if (spaceLocI > -1) {
                        tmpValS = tmpValS.substring(0,spaceLocI);
                    }
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true;
                    }
                } else {
                    matchFoundBool = true;
                }
            } while (!matchFoundBool);
            if (nxtNdexI < 0) {
                nxtNdexI = 0;
            }
            if (nxtNdexI > myCombo.getItemCount()-1) {
                nxtNdexI = 0;
            }
            try {
                myCombo.setSelectedIndex(nxtNdexI);
            } catch (Exception setComboEx) {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                myCombo.setSelectedIndex(0);
            }
        } catch (Exception setComboEx) {
            try {
                myCombo.setSelectedIndex(0);
            } catch (Exception vendsetEx) {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }
    }

    /**
     * Writes indataV as comma-separated lines under fullPathS, starting each file with a "DISTRICT
     * UPLOAD" line. Each element of indataV must itself be a Vector of column values. An empty
     * file name or empty data shows a dialog and returns false without creating a file. Any
     * exception shows a dialog and returns false, so a false return can leave partial files on
     * disk.
     */
    private boolean exportFile(Container inpane,String fileExportDescS,Vector indataV,String exportFileNameS) {
        boolean exportokBool = false;
        try {
            if (fileExportDescS == null) {
                fileExportDescS = "";
            }
            fileExportDescS = fileExportDescS.trim();
            if (fileExportDescS.equals("")) {
                fileExportDescS = "UNKNOWN";
            }
            if (exportFileNameS == null) {
                exportFileNameS = "";
            }
            exportFileNameS = exportFileNameS.trim();
            if (exportFileNameS.equals("")) {
                myDialog = new showDialog(inpane,"No file name was found to export file:  " + fileExportDescS,true);
                return false;
            }
            if (indataV==null || indataV.size() < 1) {
                myDialog = new showDialog(inpane,"No information was found to export file:  " + fileExportDescS,true);
                return false;
            }
            String outpathS = fullPathS + exportFileNameS;
            // Opening the FileWriter already creates or truncates the file, so createNewFile below
            // usually returns false; the isFile test is what confirms the path is usable.
            FileWriter myFile = new FileWriter(outpathS);
            File outPut = new File(outpathS);
            outPut.createNewFile();
            if (!outPut.isFile()) {
                myDialog = new showDialog(inpane,"Problem creating the output file path for file:  " + fileExportDescS,true);
                return false;
            }
            PrintWriter pw;
            try {
                pw = new PrintWriter(myFile);
            } catch (Exception printWREx) {
                printWREx.printStackTrace();
                myDialog = new showDialog(inpane,"Unable to setup the export for file:  " +
                                          fileExportDescS + "\n\nExport path was:  " + outpathS +
                                          "\n\nERROR:\n\n" + printWREx.toString(),true);
                return false;
            }
            System.out.println();
            System.out.println("EXPORTING FILE:  " + outpathS);
            String distuploadS = "DISTRICT UPLOAD" + "\n";
            pw.print(distuploadS);
            //
            //Once more than maxRecCntI rows are written, the rest goes to a numbered split file:
            int rowCntrI = 1;
            int fileCntrI = 1;
            //
            for (int vI=0; vI < indataV.size(); vI++) {
                rowCntrI++;
                // A split name puts the counter before the first dot of the file name, e.g.
                // "stu.csv" gives "stu2.csv", then "stu3.csv". A name with no dot makes substring
                // throw, and the outer catch reports the failure.
                if (rowCntrI > maxRecCntI) {
                    fileCntrI++;
                    // The current file must be flushed and closed before pw is replaced, or its
                    // buffered rows are lost.
                    pw.flush();
                    pw.close();
                    String addcntrS = String.valueOf(fileCntrI);
                    int declocI = exportFileNameS.indexOf(".",0);
                    outpathS=fullPathS+ exportFileNameS.substring(0,declocI) + addcntrS +
                              exportFileNameS.substring(declocI,exportFileNameS.length());
                    myFile = new FileWriter(outpathS);
                    outPut = new File(outpathS);
                    outPut.createNewFile();
                    if (!outPut.isFile()) {
                        myDialog = new showDialog(inpane,"Problem creating the SPLIT output file path for file:  " +
                                                  fileExportDescS + "\n\nWas creating 'split' file number:  " + addcntrS,true);
                        return false;
                    }
                    try {
                        pw = new PrintWriter(myFile);
                    } catch (Exception printWREx) {
                        printWREx.printStackTrace();
                        myDialog = new showDialog(inpane,"Unable to setup the SPLIT export for file:  " +
                                                   fileExportDescS + "\n\n" +
                                                  "'Split' export (# " + addcntrS + ") path was:  " +
                                                  outpathS + "\n\nERROR:\n\n" + printWREx.toString(),true);
                        return false;
                    }
                    System.out.println();
                    System.out.println("WORKING ON MULTIFILE:  " + outpathS);
                    pw.print(distuploadS);
                    // set rowcount to 2 to add the distuploadS string
                    rowCntrI = 2;
                }
                String outS = "";
                Vector cV = (Vector)indataV.elementAt(vI);
                // Values are joined with commas and never quoted, so a value holding a comma
                // shifts later columns. Callers pass values through fixInvalidChars to strip
                // commas first.
                for (int cI=0; cI < cV.size(); cI++) {
                    String elemS = cV.elementAt(cI).toString();
                    if (elemS == null) {
                        elemS = "";
                    }
                    elemS = elemS.trim();
                    outS = outS.replaceAll("\t","");
                    if (!outS.equals("")) {
                        outS = outS + "," + elemS;
                    } else {
                        outS = elemS;
                    }
                }
                // Each row ends with "\n\r", in that order; readers of these files see this exact
                // sequence.
                outS = outS + "\n\r";
                pw.print(outS);
            }
            pw.flush();
            pw.close();
            return true;
        } catch (Exception exportfile) {
            exportfile.printStackTrace();
            System.out.println("in method 'exportFile', exception exportFile is:  " + exportfile.toString());
            myDialog = new showDialog(inpane,"Problem exporting the file:  " + fileExportDescS + "\n\nERROR:\n\n" + exportfile.toString(),true);
        }
        return exportokBool;
    }

    /**
     * Cleans a value for the comma-separated export. Null or blank input gives "". Dates come back
     * trimmed but otherwise unchanged. For other values, commas, backticks and apostrophes are
     * removed and "&" becomes " AND ". After that, only characters found in valcharsV, alphlowV or
     * alphupV are kept. In suffix mode, only letters and "." are kept. If an exception occurs,
     * such as after closeall nulls the character lists, the characters kept so far are returned,
     * which may be "".
     */
    private String fixInvalidChars(String valueS,boolean isdateBool,boolean isSuffixBool) {
        String newvalS = valueS;
        String retvalS = "";
        try {
            if (newvalS == null) {
                newvalS = "";
            }
            newvalS = newvalS.trim();
            if (newvalS.equals("")) {
                return "";
            }
            if (isdateBool) {
                return newvalS;
            } else {
                // This replacement must happen before the filter below, so that "&" survives as a
                // word even when it is not in valcharsV.
                newvalS = newvalS.replaceAll(",","");
                newvalS = newvalS.replaceAll("`","");
                newvalS = newvalS.replaceAll("'","");
                newvalS = newvalS.replaceAll("&"," AND ");
            }
            if (!isSuffixBool) {
                for (int nI=0; nI < newvalS.length(); nI++) {
                    char ncharC = newvalS.charAt(nI);
                    if (valcharsV.contains(String.valueOf(ncharC)) || alphlowV.contains(String.valueOf(ncharC)) ||
                        alphupV.contains(String.valueOf(ncharC)))  {
                        retvalS += String.valueOf(ncharC);
                    }
                }
            } else {
                for (int nI=0; nI < newvalS.length(); nI++) {
                    char ncharC = newvalS.charAt(nI);
                    if (alphlowV.contains(String.valueOf(ncharC)) || alphupV.contains(String.valueOf(ncharC)) ||
                        ".".equals(String.valueOf(ncharC)) )  {
                        retvalS += String.valueOf(ncharC);
                    }
                }
            }
        } catch (Exception fixinvalc) {
            fixinvalc.printStackTrace();
            System.out.println("in method 'fixInvalidChars', exception fixinvc is:  " + fixinvalc.toString());
        }
        return retvalS;
    }

    /**
     * Keeps only the text before the first space, e.g. " 12 Main " gives "12". Null or blank gives
     * "".
     */
    private String removeSpaces(String invalueS) {
        String retS = invalueS;
        try {
            if (retS == null) {
                retS = "";
            }
            retS = retS.trim();
            if (retS.equals("")) {
                return "";
            }
            if (retS.indexOf(" ",0) > -1) {
                retS = retS.substring(0,retS.indexOf(" ",0));
            }
        } catch (Exception removespaces) {
            removespaces.printStackTrace();
            System.out.println("exception removespaces is:  " + removespaces.toString());
        }
        if (retS == null) {
            retS = "";
        }
        return retS;
    }

    /**
     * Trims, then cuts to at most inlenI characters, e.g. ("ABCDEF", 3) gives "ABC". A length
     * below 1, or null or blank input, gives "".
     */
    private String truncvals(String instrS, int inlenI) {
        try {
            if (instrS == null) {
                instrS = "";
            }
            instrS = instrS.trim();
            if (instrS.equals("")) {
                return "";
            }
            if (inlenI < 1) {
                return "";
            }
            if (instrS.length() <= inlenI) {
                return instrS;
            } else {
                instrS = instrS.substring(0, inlenI);
            }
        } catch (Exception truncstrerr) {
            System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
            truncstrerr.printStackTrace();
        }
        return instrS;
    }

    /**
     * Returns the distinct spschool values of sponsor for one year and district, trimmed. On a
     * query or read failure a dialog is shown and the vector gathered so far is returned, which
     * may be empty.
     */
    private Vector getSchools(String inyearS, String indistS) {
        Vector schV = new Vector(1, 1);
        try {
            String mschS = "";
            // Single quotes are doubled, so a quote in the year or district cannot end the SQL
            // literal early.
            String queryS = "select distinct spschool from " + "sponsor where spyear='" +
            String.valueOf(inyearS).replace("'", "''") + "' " + "and spdistrict='" +
            String.valueOf(indistS).replace("'", "''") + "' ";
            ResultSet resSysfileRS = null;
            try {
                resSysfileRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get schools from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schV;
            }
            try {
                if (resSysfileRS != null && resSysfileRS.first()) {
                    do {
                        mschS = resSysfileRS.getString("spschool");
                        if (mschS == null) {
                            mschS = "";
                        }
                        mschS = mschS.trim();
                        schV.addElement(mschS);
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get schools for processing\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        } catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get schools numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schV;
    }

    /**
     * Resets every field so the frame releases its data, components and result sets. maxRecCntI is
     * set to 50000 here, and exportFile relies on that as the split size. The width arrays are
     * static, so these values apply to every instance from then on, and some differ from their
     * initial values.
     */
    final void closeall() {
        try {
            maxRecCntI = 50000;
            debugBool = true;
            hasKP = false;
            classDataV = null;
            classHeadV = null;
            teacherDataV = null;
            teacherHeadV = null;
            teaclassDataV = null;
            teaclassHeadV = null;
            studentsDataV = null;
            studentsHeadV = null;
            stuclassDataV = null;
            stuclassHeadV = null;
            // threeV and courseErrorsHeadV are given new empty vectors rather than null, so code
            // reading them after closeall sees empty lists instead of failing.
            threeV = new Vector(1, 1);
            classWidths = new int[] { 80, 80, 120, 90, 90, 80, 150, 40 };
            teacherWidths = new int[] { 80, 80, 80, 100, 100, 100, 100 };
            studentWidths = new int[] { 80, 80, 80, 100, 100, 100, 100, 80, 60, 60 };
            teaclassWidths = new int[] { 80, 80, 80, 120 };
            stuclassWidths = new int[] { 80, 80, 80, 120 };
            courseErrorWidths = new int[] { 30, 30, 120, 30, 100, 70, 400 };
            teaErrorWidths = new int[] { 30, 30, 130, 80, 150, 400 };
            master = null;
            schoolYearS = null;
            districtS = null;
            schoolNumberS = null;
            PermitS = null;
            schoolNameS = null;
            currDateS = null;
            asOfDateS = null;
            origDistS = null;
            defLblString = null;
            saveYrS = null;
            fullPathS = null;
            threefilenameS = null;
            studentfilenameS = null;
            studentclassfilenameS = null;
            classDescS = null;
            teacherDescS = null;
            studentDescS = null;
            teacherclassDescS = null;
            studentclassDescS = null;
            asOfDateT = null;
            pathT = null;
            yrCombo = null;
            distCombo = null;
            infoLabel = null;
            infoDisplayedLabel = null;
            mainPanel = null;
            topPanel = null;
            myTablePanel = null;
            botPanel = null;
            mainButtonPanel = null;
            infoLblPanel = null;
            infoDispLblPanel = null;
            myTblScroll = null;
            myTable = null;
            tableSorter = null;
            eagleTblM = null;
            siEagleTblCBox = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            webB = null;
            printB = null;
            classB = null;
            teacherB = null;
            studentB = null;
            teacherclassB = null;
            stuclassB = null;
            myDialog = null;
            thisPane = null;
            scu = null;
            panelbg = null;
            ltBlueC = null;
            yellowColor = null;
            greenColor = null;
            screenWidth = 0;
            screenHeight = 0;
            resoRS = null;
            stuRS = null;
            schedRS = null;
            pinfoRS = null;
            calendarRS = null;
            valcharsV=null;
            alphlowV=null;
            alphupV=null;
            courseErrorsListingV=null;
            courseErrorTblDescS=null;
            courseErrorsHeadV=new Vector(1,1);
            teaErrorsListingV=null;
            teaErrorsHeadV=null;
            teaErrorTblDescS=null;
        } catch (Exception closeallerr) {
            System.out.println("in method closeall, exception closeallerr is:  " + closeallerr.toString());
            closeallerr.printStackTrace();
        }
    }

    /**
     * Returns two HashMaps, active courses first and inactive second, keyed by local course +
     * grade + district + school. Each value is a Vector of [state code, state name]. If the query
     * gives no result set or anything throws, the returned vector is empty, so callers must check
     * its size before calling elementAt(0) or elementAt(1).
     */
    private Vector getCoursesHMaps(String distS) {
        Vector crsV=new Vector(1,1);
        try {
            distS = (distS == null) ? "" : distS.trim();
            String cname = null;
            String honrS=null;
            String stcodeS=null;
            String stnameS=null;
            
            // codeslistS goes into the IN clause unchanged, so it must already be a
            // comma-separated list of quoted codes.
            String selS = "select distinct cogdfrom,cocorlocal,cocomm,coschool,cocorcode,(select cocorstate from coursestate "+
                          "where cocode=cocorcode) as stname from courses " +
                          "where cocorcode in (" + codeslistS + ") " +
                          "and (codistrict='" + distS.replace("'", "''") + "' or codistrict is null or codistrict='') ";
            ResultSet sRS = dl.executeQuery(selS,false);
            if (sRS != null) {
                sRS.beforeFirst();
                HashMap activeHM = new HashMap();
                HashMap inactiveHM = new HashMap();
                Vector cinfoV = new Vector(1,1);
                while(sRS.next()) {
                    String schS = StringUtil.scrub(sRS.getString("coschool"));
                    String gdS2 = StringUtil.scrub(sRS.getString("cogdfrom"));
                    cname = StringUtil.scrub(sRS.getString("cocorlocal"));
                    honrS = StringUtil.scrub(sRS.getString("cocomm"));
                    stcodeS = StringUtil.scrub(sRS.getString("cocorcode"));
                    stnameS = StringUtil.scrub(sRS.getString("stname"));
                    if (!schS.equals("")) {
                        // The school is left-padded to 3 digits and the grade to 2, e.g. school
                        // "5" becomes "005" and grade "9" becomes "09". Keys only match when
                        // callers build them with the same padding.
                        while (schS.length() < 3) {
                            schS = "0" + schS;
                        }
                    }
                    if (!gdS2.equals("")) {
                        if (gdS2.length() < 2) {
                            gdS2 = "0" + gdS2;
                        }
                    }
                    cinfoV = new Vector(1,1);
                    cinfoV.addElement(stcodeS);
                    cinfoV.addElement(stnameS);
                    // A cocomm value containing "O" marks the course inactive. When two rows build
                    // the same key, the later row replaces the earlier one.
                    if (!honrS.contains("O")) {
                        activeHM.put(cname + gdS2 + distS + schS,(Vector)cinfoV.clone());
                    } else {
                        inactiveHM.put(cname + gdS2 + distS + schS,(Vector)cinfoV.clone());
                    }
                }
                crsV.addElement(activeHM);
                crsV.addElement(inactiveHM);
                cinfoV = null;
                activeHM = null;
                inactiveHM = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crsV;
    }


	/**
	Returns the student id column chosen by the radio button.
	*/
	private String getStuIdType(){
		
		// Defaults to the stsidno column, and uses ststateid only when the state-id radio button
		// is selected.
		String idtypeS = "stsidno";
		try {
			if (exportsasidRB.isSelected()){
				
				idtypeS = "ststateid";
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return idtypeS;		
	}
	/**
	Returns a max length of 25.
	*/
	private int getStuIdMaxLength(){
		return 25;
	}

	/**
	Returns the version string.
	*/
	private String getVersion(){
		
		return VERSION;
	}
}
