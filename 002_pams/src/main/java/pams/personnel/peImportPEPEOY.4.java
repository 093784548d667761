package pams.personnel;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class peImportPEPEOY extends JFrame
{
    //...class identifiers
    private JCheckBox chkDemo;
    private JCheckBox chkSalary;
    private JCheckBox chkHQ;
    private DisplayMessage dm;
    private PreparedStatement insertIntoPeptopameoy;
    private String firstname;
    private String gensuffix;
    private String lastname;
    private String middlename;
    private String PEPFile;
    private String PEP300File;
    private String schoolYr;
    private Vector dataV;
    private Vector hispanicV;
    private Vector ssnAddedToHRV;

    private boolean yrerrBool;

    /** Class Method to read PEP records **/
    private void processPEPFile()
    {
        yrerrBool = false;

        /***********************************************/
        //...set title for the dialog and add 'Processing Records'
        //...to the label in order to give the user feed-
        //...back
        /***********************************************/
        dm.setTitle("Processing PEP File");
        dm.setText("Processing PEP Records....please wait!");

        boolean stopProcessingFile = false;
        String ishispanicS = "";
        String nonhispanicS = "";
        try
        {
            //...get ethnicity codes for 'Hispanic' and 'Non-Hispanic'
            int startelemI = 0;
            // An all-blank first element is skipped, so the Hispanic and non-Hispanic entries are
            // read from the next two elements; each code is the text before its first space, e.g.
            // "2 Hispanic" gives "2".
            if (hispanicV.elementAt(0).toString().trim().equals(""))
                startelemI = 1;
            ishispanicS = hispanicV.elementAt(startelemI).toString();
            ishispanicS = ishispanicS.trim();
            nonhispanicS = hispanicV.elementAt(startelemI + 1).toString();
            nonhispanicS = nonhispanicS.trim();
            // An entry with no space makes indexOf return -1 and substring throw; the catch only
            // prints, so the codes already trimmed stay whole and any code not yet read stays "".
            ishispanicS = ishispanicS.substring(0, ishispanicS.indexOf(" ", 0));
            nonhispanicS = nonhispanicS.substring(0, nonhispanicS.indexOf(" ", 0));
        }
        catch (Exception phispcodes)
        {
            phispcodes.printStackTrace();
        }
        BufferedReader br = null;
        BufferedWriter PEP300bw = null;
        try
        {
            br = new BufferedReader(new FileReader(PEPFile));
            PEP300bw = new BufferedWriter(new FileWriter(PEP300File, false));

            /*****************************************/
            //...Read the first line; an empty file
            //...stops the processing loop below.
            /*****************************************/
            String line = br.readLine();
            if (line == null)
            {
                line = "";
                stopProcessingFile = true;
            }

            StringBuffer lineBuffer = new StringBuffer(line);

            //...here we make sure that the user wants to process this for the
            //...correct school year.
            try
            {
                // Only the first line is checked against the chosen school year. A line shorter
                // than 10 characters throws here and the check is skipped, so processing goes on
                // without asking.
                String tyr = lineBuffer.substring(6, 10).trim();
                tyr = tyr.trim();
                /*****************************************/
                // if school year is not correct, we confirm with user
                /*****************************************/
                if (!tyr.equals(schoolYr))
                {
                    int response = JOptionPane.showConfirmDialog(null, "You selected to process year " + schoolYr + "\n" +
                                                                 "but the file contains records for\n" +
                                                                 "year " + tyr + ".\n\n" +
                                                                 "Do you wish to continue?", "Import PEP File", JOptionPane.YES_NO_OPTION,
                                                                 JOptionPane.QUESTION_MESSAGE);
                    // Any answer but Yes, closing the dialog included, returns at once; the reader
                    // and the PEP300 writer opened above are then never closed or flushed, and
                    // yrerrBool tells the caller the year was refused.
                    if (response != 0)
                    {
                        stopProcessingFile = true;
                        yrerrBool = true;
                        return;
                    }
                }
            }
            catch (Exception tyr)
            {
                tyr.printStackTrace();
            }

            //...setup proper ethnicity values from jpams directory
            //...once, before reviewing the file.
            //...The value can be gathered here by 'position'
            //...as follows:
            //...position 1. ethnic "Hispanic"
            //...position 2. ethnic "Native American"
            //...position 3. ethnic "Asian Pacific"
            //...position 4. ethnic "Black"
            //...position 5. ethnic "White"
            String hispanicS = getJPamsEthnic(1);
            String indianS = getJPamsEthnic(2);
            String asianpacificS = getJPamsEthnic(3);
            String blackS = getJPamsEthnic(4);
            String whiteS = getJPamsEthnic(5);

            //...while the variable name stopProcessingFile equals 'false'
            //...keep processing the lines in the 'file'
            String linelastname = "";
            String linegensuffix = "";
            String linefirstname = "";
            String linemiddlename = "";
            while (!stopProcessingFile)
            {
                // A line of 23 or more characters whose columns 19-21 read "999" is skipped before
                // the record-type tests, so this check must stay first; a PEP100 line whose SSN
                // begins with 999 is skipped here too.
                if ((lineBuffer.length() > 22) && (lineBuffer.substring(19, 22).equals("999")))
                {
                    // trailer record (code 999), skipped
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP001")))
                {
                    updatePEPHeaderRec(lineBuffer);
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP100")))
                {
                    /*****************************************/
                    // get school year
                    /*****************************************/
                    String lineschoolyr = lineBuffer.substring(6, 10).trim();

                    /*****************************************/
                    // get district
                    /*****************************************/
                    String linedistrict = lineBuffer.substring(10, 13);
                    linedistrict = linedistrict.trim();

                    /*****************************************/
                    // get SSN
                    /*****************************************/
                    String lineSSN = lineBuffer.substring(19, 28);

                    /*****************************************/
                    // get last name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linelastname = lineBuffer.substring(28, 48).toUpperCase().replace('\'','`');
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "\"");
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "*");
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "&");

                    /*****************************************/
                    // get generational suffix (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linegensuffix = lineBuffer.substring(48, 51).toUpperCase().replace('\'','`');
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "\"");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "*");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "&");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, ".");

                    /*****************************************/
                    // get first name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linefirstname = lineBuffer.substring(51, 66).toUpperCase().replace('\'','`');
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "\"");
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "*");
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "&");

                    /*****************************************/
                    // get middle name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linemiddlename = lineBuffer.substring(66, 81).toUpperCase().replace('\'','`');
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "\"");
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "*");
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "&");

                    /*****************************************/
                    // get sex
                    /*****************************************/
                    String linesex = lineBuffer.substring(81, 82).trim();

                    /*****************************************/
                    // get primary race (old single digit format)
                    /*****************************************/
                    String linerace1 = lineBuffer.substring(82, 83).trim();

                    // A blank or non-numeric old race digit leaves 0, which matches no case and
                    // leaves the primary race "".
                    int oldRace = 0;
                    try
                    {
                        oldRace = Integer.parseInt(linerace1);
                    }
                    catch (Exception ex) { }

                    String race1S = "N";
                    String race2S = "N";
                    String race3S = "N";
                    String race4S = "N";
                    String race5S = "N";
                    String race6S = "N";
                    // A line too short for a flag column keeps that flag at "N"; any other failure
                    // is printed and the flag keeps "N" too.
                    try { race1S = (lineBuffer.substring(142, 143)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race2S = (lineBuffer.substring(143, 144)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race3S = (lineBuffer.substring(144, 145)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race4S = (lineBuffer.substring(145, 146)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race5S = (lineBuffer.substring(146, 147)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race6S = (lineBuffer.substring(147, 148)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }

                    // Assign Staff Race and Ethnicity; when none of the race columns are used,
                    // the old single digit format is used instead.
                    String linerace2 = "";
                    String linerace3 = "";
                    String linerace4 = "";
                    String linerace5 = "";

                    // get hire date (MMDDYYYY -> YYYY-MM-DD)
                    String hiredateS = "";
                    try
                    {
                        hiredateS = lineBuffer.substring(148, 156).replace('\'','`');
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "\"");
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "*");
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "&");
                        hiredateS = hiredateS.trim();
                        // Only an 8-character date is reordered, e.g. "08152019" becomes
                        // "2019-08-15"; any other length, or a line too short, leaves the hire
                        // date "".
                        if (hiredateS.length() == 8)
                            hiredateS = hiredateS.substring(4) + "-" + hiredateS.substring(0, 2) + "-" + hiredateS.substring(2, 4);
                        else
                            hiredateS = "";
                    }
                    catch (Exception hdate)
                    {
                        hiredateS = "";
                    }

                    String ethnicityS = "";
                    String primaryraceS = "";
                    // The old single-digit race column is used only when all six flag columns
                    // still hold "N", which happens only when the line is 142 characters or
                    // shorter so every flag read above failed; a blank flag column trims to "" and
                    // sends the record down the flag branch instead.
                    if ((race1S.equals("N")) && (race2S.equals("N")) && (race3S.equals("N")) && (race4S.equals("N")) && (race5S.equals("N")) && (race6S.equals("N")))
                    {
                        // no race or ethnic columns were used, use old race method
                        switch (oldRace)
                        {
                            // 1 - 5
                            case(1) :
                                primaryraceS = getJPamsEthnic(2);
                                break;
                            case(2) :
                                primaryraceS = getJPamsEthnic(3);
                                break;
                            case(3) :
                                primaryraceS = getJPamsEthnic(4);
                                break;
                            case(4) :
                                primaryraceS = getJPamsEthnic(1);
                                break;
                            case(5) :
                                primaryraceS = getJPamsEthnic(5);
                                break;
                        }

                    }
                    else
                    {
                        // the race and ethnicity columns were used on the input file:
                        // the first flagged race becomes the primary race, the
                        // following flagged races fill the additional race fields

                        // race3 falls back to race5 when unset; race5 takes race6
                        if ((race3S.equals("")) || (race3S.equals("N")))
                            race3S = race5S;
                        race5S = race6S;

                        // Flag 1 alone sets the ethnicity code, and it also makes the Hispanic
                        // value the primary race below; any value other than "Y", blank included,
                        // gives the non-Hispanic code.
                        if (race1S.equals("Y"))
                            ethnicityS = ishispanicS;
                        else
                            ethnicityS = nonhispanicS;

                        // determine primary race
                        try
                        {
                            if (race1S.equals("Y"))
                            {
                                primaryraceS = hispanicS;
                                linerace2 = (race2S.equals("Y")) ? indianS : "";
                                linerace3 = (race3S.equals("Y")) ? asianpacificS : "";
                                linerace4 = (race4S.equals("Y")) ? blackS : "";
                                linerace5 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race2S.equals("Y"))
                            {
                                primaryraceS = indianS;
                                linerace2 = (race3S.equals("Y")) ? asianpacificS : "";
                                linerace3 = (race4S.equals("Y")) ? blackS : "";
                                linerace4 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race3S.equals("Y"))
                            {
                                primaryraceS = asianpacificS;
                                linerace2 = (race4S.equals("Y")) ? blackS : "";
                                linerace3 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race4S.equals("Y"))
                            {
                                primaryraceS = blackS;
                                linerace2 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race5S.equals("Y"))
                            {
                                primaryraceS = whiteS;
                            }
                        }
                        catch (Exception prace)
                        {
                            prace.printStackTrace();
                        }

                        // pack the additional races without gaps (max 4)
                        Vector racesV = new Vector(1, 1);
                        if (!linerace2.equals(""))
                            racesV.addElement(linerace2);
                        if (!linerace3.equals(""))
                            racesV.addElement(linerace3);
                        if (!linerace4.equals(""))
                            racesV.addElement(linerace4);
                        if (!linerace5.equals(""))
                            racesV.addElement(linerace5);

                        linerace2 = "";
                        linerace3 = "";
                        linerace4 = "";
                        linerace5 = "";

                        if (racesV.size() > 0)
                        {
                            linerace2 = racesV.elementAt(0).toString();
                            if (racesV.size() > 1)
                            {
                                linerace3 = racesV.elementAt(1).toString();
                                if (racesV.size() > 2)
                                {
                                    linerace4 = racesV.elementAt(2).toString();
                                    if (racesV.size() > 3)
                                        linerace5 = racesV.elementAt(3).toString();
                                }
                            }
                        }
                    }

                    /*****************************************/
                    // get certificate type (characters must be in caps)
                    /*****************************************/
                    String linecerttype = lineBuffer.substring(83, 87).toUpperCase().trim();

                    /*****************************************/
                    // get certificate number
                    /*****************************************/
                    String linecertno = lineBuffer.substring(87, 93).trim();

                    /*****************************************/
                    // get cert sufix
                    /*****************************************/
                    String linecertsuffix = lineBuffer.substring(93, 94).trim();

                    /*****************************************/
                    // get cert exception
                    /*****************************************/
                    String linecertexcept = lineBuffer.substring(94, 95).trim();

                    /*****************************************/
                    // get highest education code
                    /*****************************************/
                    String linehighestedu = lineBuffer.substring(95, 97).trim();

                    /*****************************************/
                    // get expire year
                    /*****************************************/
                    String lineexpyr = lineBuffer.substring(97, 99);
                    lineexpyr = lineexpyr.trim();
                    // Blank numeric columns become "0", likely so the numeric fields below are
                    // never handed an empty string.
                    if (lineexpyr.equals(""))
                    lineexpyr = "0";

                    /*****************************************/
                    // get retirable
                    /*****************************************/
                    String lineretire = lineBuffer.substring(99, 101).trim();

                    /*****************************************/
                    // get retiree
                    /*****************************************/
                    String lineretiree = lineBuffer.substring(101, 102).trim();

                    /*****************************************/
                    // get sabbatical
                    /*****************************************/
                    String linesabbatical = lineBuffer.substring(102, 103).trim();

                    /*****************************************/
                    // get PIP
                    /*****************************************/
                    String linepip = lineBuffer.substring(103, 109);
                    linepip = linepip.trim();
                    if (linepip.equals(""))
                        linepip = "0";

                    /*****************************************/
                    // get totalsalary
                    /*****************************************/
                    String linetotalsalary = lineBuffer.substring(109, 115);
                    linetotalsalary = linetotalsalary.trim();
                    if (linetotalsalary.equals(""))
                        linetotalsalary = "0";

                    /*****************************************/
                    // get salary reduction code
                    /*****************************************/
                    String linesalaryreductcode = lineBuffer.substring(115, 117).trim();

                    /*****************************************/
                    // get employee type
                    /*****************************************/
                    String lineemptype = lineBuffer.substring(117, 118).trim();

                    /*****************************************/
                    // get contract days
                    /*****************************************/
                    String linecontractday = lineBuffer.substring(118, 123).trim();

                    /*****************************************/
                    // get minutes required
                    /*****************************************/
                    String lineminute = lineBuffer.substring(123, 126);
                    lineminute = lineminute.trim();
                    if (lineminute.equals(""))
                        lineminute = "0";

                    /*****************************************/
                    // get jpams employee status code
                    /*****************************************/
                    String lineemployeestatuscode;
                    // Lines of 126 characters or fewer have no status column and default to status
                    // "01".
                    if (lineBuffer.length() > 126)
                        lineemployeestatuscode = lineBuffer.substring(126, 128).trim();
                    else
                        lineemployeestatuscode = "01";

                    //..get high quallification if available in file
                    Vector pephqV = new Vector(1, 1);
                    // The 14 HQ flags in columns 128-141 map one to one, in order, to the codes
                    // listed; a line longer than 128 but shorter than 142 throws here and the
                    // whole rest of the file is abandoned by the outer catch.
                    if (lineBuffer.length() > 128)
                    {
                        Vector hqCodeV = new Vector(1, 1);
                        hqCodeV.add(0, "EL");
                        hqCodeV.add(1, "EFL");
                        hqCodeV.add(2, "ME");
                        hqCodeV.add(3, "MM");
                        hqCodeV.add(4, "MSC");
                        hqCodeV.add(5, "MSS");
                        hqCodeV.add(6, "MFL");
                        hqCodeV.add(7, "HE");
                        hqCodeV.add(8, "HM");
                        hqCodeV.add(9, "HSC");
                        hqCodeV.add(10, "HSS");
                        hqCodeV.add(11, "HFL");
                        hqCodeV.add(12, "HA");
                        hqCodeV.add(13, "PAR");

                        if (lineBuffer.substring(128, 129).equals("Y"))
                            pephqV.add(hqCodeV.get(0).toString().trim());
                        if (lineBuffer.substring(129, 130).equals("Y"))
                            pephqV.add(hqCodeV.get(1).toString().trim());
                        if (lineBuffer.substring(130, 131).equals("Y"))
                            pephqV.add(hqCodeV.get(2).toString().trim());
                        if (lineBuffer.substring(131, 132).equals("Y"))
                            pephqV.add(hqCodeV.get(3).toString().trim());
                        if (lineBuffer.substring(132, 133).equals("Y"))
                            pephqV.add(hqCodeV.get(4).toString().trim());
                        if (lineBuffer.substring(133, 134).equals("Y"))
                            pephqV.add(hqCodeV.get(5).toString().trim());
                        if (lineBuffer.substring(134, 135).equals("Y"))
                            pephqV.add(hqCodeV.get(6).toString().trim());
                        if (lineBuffer.substring(135, 136).equals("Y"))
                            pephqV.add(hqCodeV.get(7).toString().trim());
                        if (lineBuffer.substring(136, 137).equals("Y"))
                            pephqV.add(hqCodeV.get(8).toString().trim());
                        if (lineBuffer.substring(137, 138).equals("Y"))
                            pephqV.add(hqCodeV.get(9).toString().trim());
                        if (lineBuffer.substring(138, 139).equals("Y"))
                            pephqV.add(hqCodeV.get(10).toString().trim());
                        if (lineBuffer.substring(139, 140).equals("Y"))
                            pephqV.add(hqCodeV.get(11).toString().trim());
                        if (lineBuffer.substring(140, 141).equals("Y"))
                            pephqV.add(hqCodeV.get(12).toString().trim());
                        if (lineBuffer.substring(141, 142).equals("Y"))
                            pephqV.add(hqCodeV.get(13).toString().trim());
                    }
                    // fill out HQ vector up to 14 fields
                    int needed = 14 - pephqV.size();
                    for (int i = 0; i < needed; i++)
                        pephqV.add("");

                    // set the displayMessage to reflect current record
                    dm.setText("Processing PEP 100 (Staff Demographic), ssn: '" + lineSSN + "', '" + linelastname + "', '" + linefirstname + "'");

                    /*****************************************/
                    //..look up the employee's HR record number
                    //..(0 when the employee is not in HR)
                    /*****************************************/
                    int hrRecnum = 0;
                    // A record number of 0 means not in HR; a failed lookup or a non-numeric first
                    // column also leaves 0, which leads to an insert instead of an update.
                    try
                    {
                        PamsData tPD = getRecnumAndIdFromHR(lineSSN, linedistrict);
                        if ((tPD != null) && (tPD.getRowCount() > 0))
                            hrRecnum = Integer.parseInt((tPD.get_ROWS()).elementAt(0).toString());
                    }
                    catch (Exception gvals)
                    {
                        gvals.printStackTrace();
                    }

                    /*****************************************/
                    // employee exists in HR, update the records
                    /*****************************************/
                    if (hrRecnum != 0)
                    {
                        // attempt to update the 'confidental' information
                        if (updatePestaffRec(hrRecnum, lineSSN, lineschoolyr, lineexpyr, linesabbatical, linepip, linetotalsalary, linesalaryreductcode, lineemptype, linecontractday, lineminute))
                        {
                            if (chkSalary.isSelected())
                            {
                                Vector colsV = new Vector(1,1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Confidental Staff Record was updated!");
                                dataV.add(colsV);
                            }
                        }

                        // The certificate type decides which update is used: a blank type keeps
                        // the stored certificate, a filled type updates it as well.
                        if (linecerttype.equals(""))
                        {
                            linedistrict = lineBuffer.substring(10, 13).trim();

                            // attempt to update the entire HR record with out certificate
                            if (updatePersonalinfoRec2(hrRecnum, lineSSN, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linecertexcept, linedistrict, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                            {
                                if (chkDemo.isSelected() || chkHQ.isSelected())
                                {
                                    Vector colsV = new Vector(1,1);
                                    // These report rows take the lastname, gensuffix, firstname
                                    // and middlename fields, not the names just parsed from this
                                    // line.
                                    colsV.add((lastname + " " + gensuffix).trim());
                                    colsV.add(firstname);
                                    colsV.add(middlename);
                                    colsV.add(lineSSN);
                                    colsV.add("");
                                    colsV.add("");
                                    // The HQ-only row is added only when HQ data exists; with
                                    // neither Demo nor HQ data no row is written even when HQ is
                                    // checked.
                                    if ((chkDemo.isSelected()) && (!pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information and HQ data updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if ((chkDemo.isSelected()) && (pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if (!pephqV.elementAt(0).toString().equals(""))
                                    {
                                        colsV.add("HQ data updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                }
                            }
                        }
                        else
                        {
                            linedistrict = lineBuffer.substring(10, 13).trim();

                            // attempt to update the entire HR record with certificate
                            if (updatePersonalinfoRec(hrRecnum, lineSSN, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, linecerttype, linecertno, linecertsuffix, linecertexcept,convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linedistrict, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                            {
                                if (chkDemo.isSelected() || chkHQ.isSelected())
                                {
                                    Vector colsV = new Vector(1,1);
                                    colsV.add((lastname + " " + gensuffix).trim());
                                    colsV.add(firstname);
                                    colsV.add(middlename);
                                    colsV.add(lineSSN);
                                    colsV.add("");
                                    colsV.add("");
                                    if ((chkDemo.isSelected()) && (!pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information and HQ data updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if ((chkDemo.isSelected()) && (pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if (!pephqV.elementAt(0).toString().equals(""))
                                    {
                                        colsV.add("HQ data updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // employee does not exist in district, add them
                        linedistrict = lineBuffer.substring(10, 13).trim();

                        if (insertPersonalinfoRec(lineSSN, linedistrict, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, linecerttype, linecertno, linecertsuffix, linecertexcept, convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                        {
                            // HR record was added, now attempt to add Staff records
                            ssnAddedToHRV.add(lineSSN);

                            // make sure we have the recnum to insert after adding to HR
                            int hrRecnum2 = 0;
                            try
                            {
                                PamsData tPD = getRecnumAndIdFromHR(lineSSN, linedistrict);
                                if ((tPD != null) && (tPD.getRowCount() > 0))
                                    hrRecnum2 = Integer.parseInt((tPD.get_ROWS()).elementAt(0).toString());
                            }
                            catch (Exception gvals)
                            {
                                gvals.printStackTrace();
                            }
                            if (insertPestaffRec(hrRecnum2, lineSSN, lineschoolyr, lineexpyr, linesabbatical, linepip, linetotalsalary, linesalaryreductcode, lineemptype, linecontractday, lineminute))
                            {
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR!");
                                dataV.add(colsV);
                            }
                            else
                            {
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR, but Confidental Staff Record was not inserted!");
                                dataV.add(colsV);
                            }
                        }
                    }
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP200")))
                {
                    insertIntoPeptopameoy(lineBuffer, linelastname, linegensuffix, linefirstname, linemiddlename);
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP300")))
                {
                    // PEP300 records are not imported into the PEP table, they are written to a separate file
                    if (lineBuffer.length() >= 50)
                    {
                        String lineAttendanceDays = lineBuffer.substring(46, 49);
                        String lineAttendanceHalfDay = lineBuffer.substring(49, 50);
                        try
                        {
                            // adjust attendance half days to either 0 or 5
                            if ((Integer.parseInt(lineAttendanceHalfDay) == 0) || (Integer.parseInt(lineAttendanceHalfDay) == 5))
                            // value is 0 or 5 (no transform needed)
                            {
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 50));
                            }
                            else if ((Integer.parseInt(lineAttendanceHalfDay) > 0) && (Integer.parseInt(lineAttendanceHalfDay) < 5))
                            // set value to 5
                            {
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 49) + "5");
                            }
                            else if ((Integer.parseInt(lineAttendanceHalfDay) > 5) && (Integer.parseInt(lineAttendanceHalfDay) <= 9))
                            // add one day to attendance days and set half days to 0 for a full day
                            {
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 46) + pePersonnelFunctions.truncateString(""+(Integer.parseInt(lineAttendanceDays)+1), 3, "0", true, true) + "0");
                            }
                        }
                        catch (Exception ex)
                        {
                            System.out.println("An error occurred while printing line to PEP 300 (Non-Attendance) File, in processPEPFile() in peImportPEPEOY!");
                            ex.printStackTrace();
                        }
                    }
                    try
                    {
                        // The trimmed line is written followed by the padding produced by
                        // truncateString; each record ends with "\n" whatever the platform.
                        PEP300bw.write(lineBuffer.toString().trim() + pePersonnelFunctions.truncateString(" ", 110, " ", true, true) + "\n");
                    }
                    catch (Exception ex)
                    {
                        System.out.println("An error occurred while trying to write the following line: '" + lineBuffer.toString().trim() + "' to the PEP 300 File, in processPEPFile() in peImportPEPEOY!");
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(null, "An error occurred while trying to write the following line: '" + lineBuffer.toString().trim() + "' to the PEP 300 File!", "ERROR", JOptionPane.ERROR_MESSAGE);
                    }
                }

                // Reaching end of file sets the stop flag and leaves an empty buffer, so the last
                // loop pass ends without matching any record type.
                String myNewLine = br.readLine();
                if (myNewLine == null)
                {
                    stopProcessingFile = true;
                    myNewLine = "";
                }
                lineBuffer = new StringBuffer(myNewLine);
            }
        }
        catch (Exception ex)
        {
            System.out.println("An error occurred, could not read file: '" + PEPFile + "', in processPEPFile() in peImportPEPEOY!");
            ex.printStackTrace();
        }

        pePersonnelFunctions.closeBufferedReader(br);
        // The PEP300 writer is flushed before it is closed so the records written so far reach the
        // file; if it never opened, the flush fails and is only printed.
        try { PEP300bw.flush(); } catch (Exception ex) { System.out.println("An error occurred, could not flush the PEP 300 Buffer to PEP 300 file: '" + PEP300File + "', in processPEPFile() in peImportPEPEOY!"); ex.printStackTrace(); }
        pePersonnelFunctions.closeBufferedWriter(PEP300bw);
    }
}
