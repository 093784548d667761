package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scHRoomTeaFastLoader
    extends JFrame
{
    private String VERSION;
    private miscPreferences mp;
    private DataLink dl;
    private miscJPAMSUtils mutil;
    private JComboBox yrCombo;
    private JComboBox distCombo;
    private JComboBox schoolCombo;
    private JDialog setupDial;
    private hroomfloaderrosterTblModel hroomfloadersturosterM;
    private JFrame sturostF;
    private JPanel rostmidP;
    private Vector stuethV;
    private Vector empsubethV;
    private Vector pinfoethV;
    private ResultSet stu0001RS;
    private ResultSet resourceRS;
    private ResultSet personalinfoRS;
    private ResultSet empsubRS;
    private ResultSet stuhroomRS;
    private boolean usehrBool;
    private boolean stafflocationCOBool;
    private boolean debugBool;
    private boolean activeOnlyB;
    private JComboBox stugdFromCB;
    private JComboBox stugdToCB;
    private String schoolYearS;
    private String schoolDistrictS;
    private String schoolNumberS;
    private String schoolNameS;
    private String origDistrictS;
    private String origSchoolS;
    private String PermitS;
    private String saveYrS;
    private String stugdFromS;
    private String stugdToS;
    private String userethFromS;
    private String userethToS;
    private String userGenderFromS;
    private String userGenderToS;
    private String userAsOfDateS;
    private String oldschS;
    private JRadioButton activeCB;
    private JTextField asOfDateT;
    private JRadioButton useempRB;
    private JRadioButton useperRB;
    private ButtonGroup empfileBG;
    private JRadioButton coipRB;
    private JRadioButton localRB;
    private ButtonGroup ipbuttonG;
    private ToolTipManager toolTipManager;
    private Vector stuheadersV;
    private Vector teaheadersV;
    private Vector myrostertableheadersV;
    private schroomteafastloadStuTblModel fasthroomloadStutblM;
    private schroomteafastloadTeaTblModel fasthroomloadTeatblM;
    private TableSorter hroomfastloadStutableSorter;
    private TableSorter hroomfastloadTeatableSorter;
    private TableSorter fastblkrostertableSorter;
    private JScrollPane leftTableSP;
    private JScrollPane rightTableSP;
    private JPanel leftTablePanel;
    private JPanel rightTablePanel;
    private JSplitPane splitPane;
    JTable stusTbl;
    private JTable teasTbl;
    private JCheckBox checkStuBlockChangeTo;
    private JCheckBox checkTeaBlockChangeTo;
    private JCheckBox checkRosterBlockChangeTo;
    private TableSorter tableSorter;
    private Master master;
    Container thisPane;
    private Color panelbg;
    private Color yellowColor;
    private Color greenColor;
    private Color ltBlueC;
    private String titleinfoS;
    private JLabel mainscrnPanelInfoLabel;
    private UIButton selallB;
    private UIButton unselallB;
    private UIButton setupB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton quitB;
    showDialog myDialog;
    private JPanel mainPanel;
    private JPanel topPanel;
    private JPanel botPanel;
    private JPanel mainButtonPanel;
    private JPanel mainscrnsetupPanel;
    private boolean hasKP;

    /**
     * will return a Vector of all district numbers for the selected school year
     * 
     * from the sponsor file
     *  
     */

    private Vector getDists()
    {
        Vector distV = new Vector(1, 1);
        try
        {
            // get the value of the selected item
            // from the year combo box
            String myyrS = "";
            try
            {
                myyrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getselyr)
            {
                getselyr.printStackTrace();
            }

            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();

            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct spdistrict from "
                                + "sponsor where spyear='" + myyrS + "' ";
            ResultSet resSysfileRS = null;

            try
            {
                resSysfileRS = dl.executeQuery(queryS, false);
            }
            catch (Exception rsEx)
            {
                myDialog = new showDialog(thisPane, 
                                          "Unable to get districts from the sponsor file.\n"
                                              + "Problem with the query.\n"
                                              + "Contact your system administrator !!!");
                System.out
                    .println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out
                    .println("queryS is: " + queryS);

                return distV;
            }

            // process the result set for districts from the sponsor file
            try
            {
                if ((resSysfileRS != null)
                    && (resSysfileRS.first()))
                {
                    do
                    {
                        mDistS =
                            resSysfileRS.getString("spdistrict");
                        if (mDistS == null)
                            mDistS = "";
                        mDistS = mDistS.trim();
                        // add the list of districts if not empty
                        if (!mDistS.equals(""))
                        {
                            if (hasKP)
                            {
                                if (!origDistrictS.equals("900"))
                                {
                                    if (mDistS
                                        .equals(origDistrictS))
                                        distV.addElement(mDistS);
                                }
                                else
                                    distV.addElement(mDistS);
                            }
                            else
                            {
                                distV.addElement(mDistS);
                            }
                        } // if !mDistS
                    } // do loop
                    while (resSysfileRS.next());
                } // if resSysfileRS
            }
            catch (Exception processRSEx)
            {
                myDialog = new showDialog(thisPane, 
                                          "Unable to get districts for selection.\n"
                                              + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx
                                       + " - in 'getDists'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(thisPane, 
                                      "Unable to get district numbers.\n"
                                          + "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }
    /**
     * will return a list of all schools from the sponsor file
     * for the selected year and district
     *  
     */
    private Vector getSchools()
    {
        Vector schoolsV = new Vector(1, 1);
        try
        {
            String yrS = "";
            String distfS = "";
            try
            {
                yrS = yrCombo.getSelectedItem().toString();
            }
            catch (Exception getselyr)
            {
                getselyr.printStackTrace();
            }
            try
            {
                distfS = distCombo.getSelectedItem().toString();
            }
            catch (Exception getselfdist)
            {
                getselfdist.printStackTrace();
            }
            if (yrS == null)
                yrS = "";
            yrS = yrS.trim();
            if (distfS == null)
                distfS = "";
            distfS = distfS.trim();

            String queryS =
                "select distinct spschool from sponsor where " + "spyear = '"
                    + yrS + "' and spdistrict='" + distfS + "' "
                    + "order by spschool";

            ResultSet resSponsorRdbRS = null;
            String nextSchNumS = "";
            try
            {
                resSponsorRdbRS = dl.executeQuery(queryS, false);
            }
            catch (Exception rsEx)
            {
                myDialog = new showDialog(setupDial.getContentPane(), 
                                          "Unable to get school from sponsor file.\n"
                                              + "Problem with the query.\n"
                                              + "Contact your system administrator !!!");
                System.out
                    .println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out
                    .println("queryS is: " + queryS);

                return schoolsV;
            }

            // process the result set for schools from the sponsor file
            try
            {
                if ((resSponsorRdbRS != null)
                    && (resSponsorRdbRS.first()))
                {
                    do
                    {
                        nextSchNumS =
                            resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null)
                            nextSchNumS = "";
                        nextSchNumS = nextSchNumS.trim();
                        // add the next school name to the list
                        // as long as it is not empty
                        if (!nextSchNumS.equals(""))
                        {
                            if (hasKP)
                            {
                                if (origSchoolS.equals("700"))
                                    schoolsV.addElement(nextSchNumS);
                                else if (!origSchoolS.equals("700"))
                                {
                                    // if the school equals the original 
                                    // one load it..
                                    if (nextSchNumS
                                        .equals(origSchoolS))
                                        schoolsV
                                            .addElement(nextSchNumS);
                                }
                            }
                            else
                            {
                                schoolsV.addElement(nextSchNumS);
                            }
                        } // if nextSchNumS !=""
                    } // do loop
                    while (resSponsorRdbRS.next());
                } // if resSponsorRdbRS
            }
            catch (Exception processRSEx)
            {
                myDialog = new showDialog(setupDial.getContentPane(), 
                                          "Unable to get schools for selection.\n"
                                              + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx
                                       + " - in 'getSchools'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(setupDial.getContentPane(), 
                                      "Unable to get school numbers.\n"
                                          + "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e
                                   + " in - getSchools");
        }
        return schoolsV;
    }

    /**
     * loads a new list of districts into the district combo box
     *  
     */

    private void refreshdistcombos()
    {
        try
        {
            Vector distsV = getDists();
            if (distsV == null)
                distsV = new Vector(1, 1);

            // clear out the old list
            if (distCombo != null)
            {
                try
                {
                    distCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist)
                {
                    System.out
                        .println("in method 'refreshdistcombos()',"
                                     + " exception clearoldboxlist is:  "
                                     + clearoldboxlist.toString());
                }
            } // distCombo

            // load the refreshed list of districts
            for (int tI = 0; tI < distsV.size(); tI++)
            {
                String distnoS = distsV.elementAt(tI).toString();

                if (distnoS == null)
                    distnoS = "";
                distnoS = distnoS.trim();
                if (!distnoS.equals(""))
                    distCombo.addItem(distnoS);
            } // for

            // set default district
            try
            {
                if (!origDistrictS.equals(""))
                {
                    distCombo.setSelectedItem(origDistrictS);
                }
                else
                    distCombo.setSelectedIndex(0);
            }
            catch (Exception seldefnew)
            {
                System.out
                    .println("in method 'refreshdistcombos(),"
                                 + " exception seldefnew is:  "
                                 + seldefnew.toString());
            }
            distCombo.repaint();
        }
        catch (Exception refredstbox)
        {
            System.out
                .println("in method 'refreshdistcombos',"
                             + " exception refredstbox is:  "
                             + refredstbox.toString());
        }
    } //refreshdistcombos

    /**
     * loads a new list of schools into the school combo box
     *  
     */

    private void refreshschcombos()
    {
        try
        {
            Vector tschsV = new Vector(1, 1);
            tschsV = getSchools();
            if (tschsV == null)
                tschsV = new Vector(1, 1);
            // if there is a district - but no schools
            // add an empty entry to that list
            if (tschsV.size() < 1)
                tschsV.addElement("");

            // clear out the old list
            if (schoolCombo != null)
            {
                try
                {
                    schoolCombo.removeAllItems();
                }
                catch (Exception clearoldboxlist)
                {
                    System.out
                        .println("in method 'refreshschcombos',"
                                     + " exception clearoldboxlist is:  "
                                     + clearoldboxlist.toString());
                }
            } // schoolCombo

            // reload the box with the refreshed list of schools

            boolean hasorigschoolBool = false;

            for (int tI = 0; tI < tschsV.size(); tI++)
            {
                String schnoS = tschsV.elementAt(tI).toString();
                // cut off any extra stuff behind school
                int spaceLocI = schnoS.indexOf(" ", 0);
                if (spaceLocI > -1)
                    schnoS = schnoS.substring(0, spaceLocI);
                if (!schnoS.equals(""))
                {
                    if (schnoS.equals(origSchoolS))
                        hasorigschoolBool = true;
                    schoolCombo.addItem(schnoS);
                }
            } // for

            // set default - the user's school
            try
            {
                if (!origSchoolS.equals("") && hasorigschoolBool)
                {
                    schoolCombo.setSelectedItem(origSchoolS);
                }
                else
                    schoolCombo.setSelectedIndex(0);
            }
            catch (Exception seldefnew)
            {
                System.out
                    .println("in method 'refreshschcombos,"
                                 + " exception seldefnew is:  "
                                 + seldefnew.toString());
            }
            schoolCombo.repaint();
        }
        catch (Exception refreschbox)
        {
            System.out.println("in method 'refreshschcombos',"
                                   + " exception refreschbox is:  "
                                   + refreschbox.toString());
            System.out.println("was trying to fresh the school box"
                                   + " since the user");
            System.out
                .println("changed the year or district");
        }
    } //refreshschcombos

    /**
     * saves the staff master and staff location choices as preferences
     * for retrieving at another time when entering the program
     */
    private void writeSetupToFile()
    {
        try
        {
            String typeS = "";
            if (useperRB.isSelected())
                typeS = "HR";
            else
                typeS = "JSTAFF";
            try
            {
                mp.setPreference("scHRoomTeaFastLoader",
                    "staffmaster", typeS);
            }
            catch (Exception setpref)
            {
                if (mp == null)
                    setpref.printStackTrace();
            }
            typeS = "";
            if (coipRB.isSelected())
                typeS = "CO";
            else
                typeS = "LOCAL";
            try
            {
                mp.setPreference("scHRoomTeaFastLoader",
                    "stafflocation", typeS);
            }
            catch (Exception setpref)
            {
                if (mp == null)
                    setpref.printStackTrace();
            }

        }
        catch (Exception storesetup)
        {
            System.out.println("exception storesetup is:  "
                                   + storesetup.toString());
            storesetup.printStackTrace();
        }
    } // writeSetupToFile



    /**
     * reads in the saved staff master and staff location preferences
     */
    private void readsavedsetup()
    {
        try
        {
            String tmpvalS = "";
            try
            {
                tmpvalS =
                    mp.getPreference(
                        "scHRoomTeaFastLoader", "staffmaster");
            }
            catch (Exception getpref)
            {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();

            // default to HR when nothing was saved

            if (tmpvalS.equals(""))
            {
                tmpvalS = "HR";
            }
            if (tmpvalS.equals("HR"))
                usehrBool = true;
            else
                usehrBool = false;

            tmpvalS = "";
            try
            {
                tmpvalS =
                    mp.getPreference(
                        "scHRoomTeaFastLoader", "stafflocation");
            }
            catch (Exception getpref)
            {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();
            if (tmpvalS.equals(""))
            {
                tmpvalS = "CO";
            }
            if (tmpvalS.equals("CO"))
                stafflocationCOBool = true;
            else
                stafflocationCOBool = false;
        }
        catch (Exception getsetuperr)
        {
            System.out.println("in method 'readsavedsetup',"
                                   + " exception getsetuperr is:  "
                                   + getsetuperr.toString());
            getsetuperr.printStackTrace();
        }
    } // readsavedsetup


    /**
     * used to assign a list of selected student sid numbers
     * to an incoming teacher name and id
     */
    private void assignstustoteacher(String inhteaS,
                                                    String inhteaidS)
    {
        if (inhteaS == null)
            inhteaS = "";
        inhteaS = inhteaS.trim();
        if (inhteaidS == null)
            inhteaidS = "";
        inhteaidS = inhteaidS.trim();

        // build the placeholder list and the sidnos for all 'selected' students
        String sidnolistS = "";
        Vector sidnosV = new Vector(1, 1);
        try
        {
            for (int sI = 0; sI < stusTbl.getModel().getRowCount(); sI++)
            {
                String selS =
                    stusTbl
                        .getModel()
                        .getValueAt(sI, getStuTblColNumByHeadName("SEL"))
                        .toString();
                if (selS == null)
                    selS = "";
                selS = selS.trim();

                if (selS.equals("true"))
                {
                    // sidno
                    String sidnoS =
                        stusTbl
                            .getModel()
                            .getValueAt(sI, getStuTblColNumByHeadName("SIDNO"))
                            .toString();
                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    // add to the sidno list
                    if (!sidnoS.equals(""))
                    {
                        if (!sidnolistS.equals(""))
                            sidnolistS += ",?";
                        else
                            sidnolistS = "?";
                        sidnosV.addElement(sidnoS);
                    }
                } // if selS
            } // for	
        }
        catch (Exception buildselstusidnoserr)
        {
            System.out
                .println("in method assignstustoteacher,"
                             + " exception 'buildselstusidnoserr' is:  "
                             + buildselstusidnoserr.toString());
            buildselstusidnoserr.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            myDialog = new showDialog(thisPane, 
                                            "Problem creating a list of selected students to assign"
                                                + "\nto teacher:  "
                                                + dteaS
                                                + "\n\n"
                                                + "ERROR:\n\n"
                                                + buildselstusidnoserr
                                                    .toString(), true);
            return;
        } //try		

        // make sure there some students were selected
        // quit if not

        if (sidnolistS.equals(""))
        {
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            myDialog = new showDialog(thisPane, 
                                            "No students were found selected to assign to teacher:  "
                                                + dteaS, true);
            return;
        }

        // update the homeroom teacher of each selected student record
        try
        {
            PreparedStatement aPS = null;
            // build the query to update the selected student records
            String assignS = "update stu0001 set sthomeroom = ?,"
                                 + " sthomeroomsid = ? where styear = ?"
                                 + " and stdistrict = ?"
                                 + " and stschool = ?"
                                 + " and stsidno in (" + sidnolistS + ") ";

            // when only active students are wanted and an as of date
            // is entered, skip students who left on or before that date
            String activeDateS = null;
            try
            {
                if (activeOnlyB)
                {
                    String cdateS = asOfDateT.getText();
                    if (cdateS == null)
                        cdateS = "";
                    cdateS = cdateS.trim();

                    // if date is not empty, have the students 
                    // active on this date, return them
                    if (!cdateS.equals(""))
                    {
                        assignS +=
                            "and (stldate"
                                + " is null or stldate>? )";
                        activeDateS = cdateS;
                    } // cdate <>
                } // if activeOnlyB
            } // try
            catch (Exception addactive)
            {
                addactive.printStackTrace();
                System.out.println("exception addactive is:  "
                                       + addactive.toString());
            }

            //          prepare the statement
            inhteaS = mutil.trimData(inhteaS, 25);
            inhteaidS = mutil.trimData(inhteaidS, 9);

            aPS = dl.prepareStatement(assignS, false);
            aPS.setString(1, inhteaS);
            aPS.setString(2, inhteaidS);
            aPS.setString(3, schoolYearS);
            aPS.setString(4, schoolDistrictS);
            aPS.setString(5, schoolNumberS);
            int paramI = 6;
            for (int pI = 0; pI < sidnosV.size(); pI++)
                aPS.setString(paramI++, sidnosV.elementAt(pI).toString());
            if (activeDateS != null)
                aPS.setString(paramI, activeDateS);
            if (debugBool)
                System.out.println("query to update sthomeroom is:  "
                                       + aPS.toString());

            aPS.executeUpdate();
            // display message that update was good	

            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            System.out
                .println("**************************************");
            System.out
                .println("JUST UPDATED ALL SELECTED STUDENTS TO: ");
            System.out.println("TEACHER:  " + dteaS);
            System.out.println("ID:  " + inhteaidS);
            System.out.println("YEAR:  " + schoolYearS);
            System.out.println("DISTRICT:  " + schoolDistrictS);
            System.out.println("SCHOOL:  " + schoolNumberS);
            System.out
                .println("**************************************");
            myDialog = new showDialog(thisPane, 
                                            "UPDATE COMPLETE:\n\n"
                                                + "All selected students where updated"
                                                + " to teacher:  "
                                                + dteaS
                                                + "  for:\n\n"
                                                + "Year:  "
                                                + schoolYearS
                                                + "\n"
                                                + "District:  "
                                                + schoolDistrictS
                                                + "\n"
                                                + "School:  "
                                                + schoolNumberS, true);

        }
        catch (Exception assignteas)
        {
            System.out.println("in method assignstustoteacher,"
                                   + " exception 'assignteas' is:  "
                                   + assignteas.toString());
            assignteas.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals(""))
                dteaS = "EMPTY TEACHER";
            myDialog = new showDialog(thisPane, 
                                            "Problem assigning the selected students to teacher:  "
                                                + dteaS
                                                + "\n\n"
                                                + "ERROR:\n\n"
                                                + assignteas.toString(), true);
        }
    } //assignstustoteacher 
    final void closeall()
    {
        try
        {
            hroomfloadersturosterM = null;
            sturostF = null;
            rostmidP = null;
            JScrollPane rosterSP = null;
            JTable rosterTbl = null;
            stuethV = null;
            empsubethV = null;
            pinfoethV = null;

            stu0001RS = null;
            resourceRS = null;
            personalinfoRS = null;
            empsubRS = null;
            stuhroomRS = null;



            stugdFromCB = null;
            stugdToCB = null;
            // the current school year
            schoolYearS = null;
            // the current district
            schoolDistrictS = null;
            // the current school number
            schoolNumberS = null;
            // the current school name
            schoolNameS = null;
            origDistrictS = null;
            origSchoolS = null;
            PermitS = null;
            saveYrS = null;

            stugdFromS = null;
            stugdToS = null;
            userethFromS = null;
            userethToS = null;
            userGenderFromS = null;
            userGenderToS = null;
            userAsOfDateS = null;
            oldschS = null;
            activeCB = null;
            asOfDateT = null;
            useempRB = null;
            useperRB = null;
            empfileBG = null;
            coipRB = null;
            localRB = null;
            ipbuttonG = null;

            toolTipManager = null;
            stuheadersV = null;
            teaheadersV = null;
            myrostertableheadersV = null;
            fasthroomloadStutblM = null;
            fasthroomloadTeatblM = null;

            hroomfastloadStutableSorter = null;
            hroomfastloadTeatableSorter = null;

            fastblkrostertableSorter = null;
            leftTableSP = null;
            rightTableSP = null;
            leftTablePanel = null;
            rightTablePanel = null;
            splitPane = null;
            stusTbl = null;
            teasTbl = null;

            checkStuBlockChangeTo = null;
            checkTeaBlockChangeTo = null;

            checkRosterBlockChangeTo = null;
            tableSorter = null;
            // database master class
            master = null;

            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;

            titleinfoS = null;
            mainscrnPanelInfoLabel = null;
            selallB = null;
            unselallB = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            myDialog = null;

            mainPanel = null;
            topPanel = null;
            botPanel = null;
            mainButtonPanel = null;
            mainscrnsetupPanel = null;

        }
        catch (Exception closeallerr)
        {
            System.out.println("exception closeallerr is:  "
                                   + closeallerr.toString());
            closeallerr.printStackTrace();
        }
    } //closeall

    /**
     *  this method can be called by another class to get this module's version
     */
    public String getVersion()
    {
        return VERSION;
    }
}
