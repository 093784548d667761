package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSKeyButton;
import pams.misc.miscLoadDisplay;
import pams.misc.miscPrintSchedules;
import pams.misc.showDialog;

public class scBlockArea extends JFrame {
  DataLink              dl;

  private String        htea;

  private int           dialwidthI;

  private boolean       hasHeaderRecordBool;
  private String        PrintingString1;
  private String        PrintingString2;
  private String        PrintingString3;
  private String        PrintingString4;

  private String        origblocknoS;

  private boolean       addingCor;

  private Master        master;

  scTeaGrid             resourceDialog;

  private miscLoadDisplay originalDisplay;

  private JDialog       optionsDialog;

  private JPanel        TablePanel; // holds table
  private JPanel        ButtonPanel;

  public Color          panelbg;

  public static Color   brightpanelbg           = new Color(0, 138, 138);

  public Color          brightBlueColor;

  private Color         lightpanelbg;

  private Vector        schedColHeadersV;

  private Vector        orgVector1;
  private Vector        orgVector2;
  private Vector        orgVector3;
  private Vector        orgVector4;
  private ResultSet     NoQuery;

  private String        KEY;

  private String        oblockName;
  private String        oblockGrade;
  private String        oHRTea;
  private String        oHRoom;
  private String        blname;
  private String        blockGrade;
  private String        HRTea;
  private String        HRoom;
  private String        blockNotesS;

  String                UniversalBlockNo;
  String                UniversalSchool;
  String                UniversalDistrict;

  String                UniversalYear;

  JDialog               blockDeDial;

  boolean               showingNext;

  JCheckBox             ChangeResourceCB;

  private JDialog       parent;

  Vector                rooms;

  /**
   * Sets up the block data: teachers, rooms, listeners, the header record test
   * and the options. Returns nothing.
   */
  private void SetupAllData(Master m) {
    
    /* load the teachers */
    getTeachers();
    
    rooms = loadRooms();
    ChangeResourceCB.setSelected(false);

    ChangeResourceCB.addChangeListener(new ScBlockAreaClosure(this));

    master = m;

    if (master == null) {
      master = new Master();
    }

    /* Test to see if a header record exists, if so, set to true */
    hasHeaderRecordBool = false;
    if (!origblocknoS.equals("")) {
      try {
        scBlockSchedFastLoaderLogic slogic = new scBlockSchedFastLoaderLogic();
        HashMap tHM = new HashMap();
        tHM.put("district", UniversalDistrict);
        tHM.put("school", UniversalSchool);
        tHM.put("blno", origblocknoS);
        tHM.put("year", UniversalYear);
        
        PamsData hPD = slogic.testForHeaderRecordNoSection(tHM, new PCLDataLink(Master.getConnection()));
        slogic = null;
        
        Vector isheaderV = hPD.get_ROWS();        
        String isHeaderS = isheaderV.elementAt(0).toString();
        isheaderV = null;

        if (isHeaderS == null) {
          isHeaderS = "";
        }
        isHeaderS = isHeaderS.trim();
        if (isHeaderS.equals("true")) {
          hasHeaderRecordBool = true;
        }
      }
      catch (Exception test4head) {
        test4head.printStackTrace();
      }
    }
    /* has header record test */

    addWindowListener(new ScBlockAreaClosure2(this));
    /* read the options */
    ReadOptions();

    /* set the KEY to NEW if its equal to ADDCOR - add correction */
    if (KEY.equalsIgnoreCase("ADDCOR")) {
      KEY = "NEW";
      addingCor = true;
    }

    if (KEY.equalsIgnoreCase("NEW")) {
      setGeneralPanel();
    }

  } // END OD SETUPALLDATA METHOD

  /**
   * Shows the block dialog for the current block, using the passed in values
   * when no original block number is set. Returns nothing.
   */
  private void setShowBlock(String blkname, String blkgrade, String blkbroomS, String blkteacher) {
    if (blockDeDial != null) {
      try {
        blockDeDial.dispose();
        blockDeDial = null;
      }
      catch (Exception closeblockdediaex1) {
        System.out.println("in scBlockArea.java, exception closeblockdediaex1 is:  " + closeblockdediaex1);
      }
    }
    blockDeDial = new JDialog(parent, false);
    blockDeDial.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        if (scheduleIsEmpty() && origblocknoS.equals("")) {
          JOptionPane.showMessageDialog(scBlockArea.this, "No schedule was found for the block.\n\nYour block was not saved.  You will\nneed to re-create the block.", "Block Not Saved", JOptionPane.ERROR_MESSAGE);
        }
        if (resourceDialog != null) {
          try {
            resourceDialog.disposeDialogs();
            resourceDialog.setVisible(false);
            resourceDialog.dispose();
            resourceDialog = null;
          }
          catch (Exception closeresodiaex1) {
            System.out.println("in scBlockArea.java, exception closeresodiaex1 is:  " + closeresodiaex1);
          }
        }
        try {
          if (optionsDialog != null) {
            optionsDialog.setVisible(false);
            optionsDialog = null;
          }
        }
        catch (Exception closeoptoindial) {
        }
        try {
          if (originalDisplay != null) {
            originalDisplay.setVisible(false);
            originalDisplay = null;
          }
        }
        catch (Exception closeorigdis) {
        }

        try {
          blockDeDial.setVisible(false);
          blockDeDial.dispose();
          blockDeDial = null;
        }
        catch (Exception closect) {
          closect.printStackTrace();
        }
      }
    });
    PAMSKeyButton PrintButton = new PAMSKeyButton("PRT BLK", "Print This Students Schedule With Comments", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton SetupButton = new PAMSKeyButton("SETUP", "Setup Operational Options", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton saveButton = new PAMSKeyButton("SAVE", "Save Block", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton orgButton = new PAMSKeyButton("ORG", "Display The Original Schedule Prior To Any Changes.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton prevButton = new PAMSKeyButton("PREV", "Obtain Previous Active Student Schedule For This Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton nextButton = new PAMSKeyButton("NEXT", "Obtain Next Active Student By Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton helpButton = new PAMSKeyButton("HELP", "Help From Manual", 10, brightpanelbg, lightpanelbg, brightBlueColor);

    /* print the current block */
    PrintButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {

        PreparedStatement swPS = null;
        ResultSet swRS = null;
        
        String sS = "";
        try {
          sS = "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                    
          swPS = dl.prepareStatement(sS,false);
          swPS.setString(1,UniversalYear);
          swPS.setString(2,UniversalDistrict);
          swPS.setString(3,UniversalSchool);
          
          System.out.println("in scBlockArea.java, switches query is:  " + swPS.toString());
          
          swRS = swPS.executeQuery();
        }
        catch (Exception readswitchdbaseerr) {
          System.out.println("in PrintButton.addActionListener of scBlockArea.java, exception 'readswitchdbaseerr' is:  " + readswitchdbaseerr.toString());
          readswitchdbaseerr.printStackTrace();
        }

        int numschsemeI = -1;
        int blkgdI = -2;
        try {

          blkgdI = Functions.atoi(blockGrade);
        }
        catch (Exception convblkgderr) {
          System.out.println("exception convblkgderr is:  " + convblkgderr.toString());
        }

        String gdtS = "";
        int gdtI = -2;
        String nosemS = "";
        try {

          if (blkgdI > -2) {
            if (swRS != null && swRS.first()) {
              do {
                gdtS = swRS.getString("swgpgdthru");
                if (gdtS == null) {
                  gdtS = "";
                }
                gdtS = gdtS.trim();
                gdtI = -2;
                try {
                  gdtI = Functions.atoi(gdtS);
                }
                catch (Exception convswgdterr) {
                  System.out.println("exception convswgdterr is:  " + convswgdterr.toString());
                }

                if (blkgdI <= gdtI) {
                  nosemS = swRS.getString("swgpschedtype");
                  if (nosemS == null) {
                    nosemS = "";
                  }
                  nosemS = nosemS.trim();
                  numschsemeI = Functions.atoi(nosemS);
                  if (numschsemeI == 6 || numschsemeI == 9) {
                    numschsemeI = 2;
                  }
                  else {
                    /*
                     * default to 4 semester, if neither 6 or 9
                     */
                    numschsemeI = 4;
                  }
                  break;
                }
              } while (swRS.next());
            }
          }
        }
        catch (Exception getnumseme) {
          System.out.println("in scBlockArea.java, PrintButton.addActionListener, exception getnumseme is:  " + getnumseme.toString());
          new showDialog(blockDeDial.getContentPane(), "Problem getting the number of semesters\n" + "your school has.\n\n" + "Defaulting in 4 semesters.\n\n" + "Grade:  " + blockGrade + "\n" + "Year:  " + UniversalYear + "\n" + "Dist:  " + UniversalDistrict + "\n" + "Sch:   " + UniversalSchool + "\n" + "\nERROR:\n\n" + getnumseme.toString(), true);
          numschsemeI = 4;// default to 4 semester, in case of error
        }

        try {
          swRS.close();
          swRS = null;
        }
        catch (Exception closeswRS) {
        }

        if (!(numschsemeI == 2 || numschsemeI == 4)) {
          new showDialog(blockDeDial.getContentPane(), "Problem getting the number of semesters\n" + "your school has.\n\n" + "Defaulting in 4 semesters for block number:  " + UniversalBlockNo + " with grade:  " + blockGrade + "\n\n" + "Year:  " + UniversalYear + "\n" + "District:  " + UniversalDistrict + "\n" + "School:  " + UniversalSchool + "\n", true);
          numschsemeI = 4;// default to 4 semester, in case of error
        }

        printSaves(1);
        printSaves(2);
        printSaves(3);
        printSaves(4);

        miscPrintSchedules miscPrint = new miscPrintSchedules(master, UniversalSchool, UniversalYear, "BLK #:  " + UniversalBlockNo + " " + blname, "BLOCK" + UniversalBlockNo, blockGrade, HRTea, false, false, PrintingString1, PrintingString2, PrintingString3, PrintingString4, false, false, numschsemeI);

        miscPrint.printB_actionPerformed(new ActionEvent(this, 0, ""));
      }// end of PRINTBUTTON ACTION PREFORMED
    });
    /* INSERT OR UPDATE A BLOCK */
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (KEY.equalsIgnoreCase("NEW")) {
          InsertBlock();
        }
        else {
          UpdateBlock();
        }
      }
    });
    /* NEXT - close the original display */
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {

        if (originalDisplay != null) {
          originalDisplay.dispose();
          originalDisplay = null;
        }
      }
    });

    /* PREV - close the original display */
    prevButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (originalDisplay != null) {
          originalDisplay.dispose();
          originalDisplay = null;
        }
      }
    });
    SetupButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        /**
         * SETUP OPTIONS NOTE - DONT CALL read options here. Its already done
         */
        DisplayOptions();
        optionsDialog.setVisible(true);
      }
    });
    /* Displays original block */
    orgButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (originalDisplay != null) {
          try {
            originalDisplay.dispose();
            originalDisplay = null;
          }
          catch (Exception closeorigdisdiaex1) {
            System.out.println("in scBlockArea.java, exception closeorigdisdiaex1 is:  " + closeorigdisdiaex1);
          }
        }
        originalDisplay = new miscLoadDisplay(master, orgVector1, orgVector2, orgVector3, orgVector4, schedColHeadersV);
        originalDisplay.setBounds(1, 20, 390, 310);
        originalDisplay.setTitle("BEG BLOCK " + oblockName + " " + UniversalBlockNo + "  Grade: " + oblockGrade + " HR Tea:" + oHRTea + " HR Room: " + oHRoom + "  scBlockArea " + getVersion());

        originalDisplay.setVisible(true);

      }
    });

    /* Go To Help Screen */
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        new ApplicationHelpScreen("helpscBlockSched");
      }
    });
    /*
     * add the buttons to the button panel
     */
    ButtonPanel.add(PrintButton);
    ButtonPanel.add(SetupButton);
    ButtonPanel.add(orgButton);
    ButtonPanel.add(prevButton);
    ButtonPanel.add(nextButton);
    ButtonPanel.add(helpButton);

    if (UniversalSchool.length() > 3) {
      UniversalSchool = UniversalSchool.substring(UniversalSchool.length() - 3, UniversalSchool.length());
    }

    String SelectS = "SELECT DISTINCT blname, blhroom, blhrtea, blhrgrade, blchar0, blnotes " + "FROM blocks " + "WHERE blyear = ? " + "and blno = ? " + "and blschool = ? " + "and bldistrict = ? ORDER BY blhrgrade, blhrtea";

    /* run the block query */
    try {
      PreparedStatement blPS = dl.prepareStatement(SelectS, false);
      blPS.setString(1, UniversalYear);
      blPS.setString(2, UniversalBlockNo);
      blPS.setString(3, UniversalSchool);
      blPS.setString(4, UniversalDistrict);
      NoQuery = blPS.executeQuery();
    }
    catch (Exception blockqueryex) {
      System.out.println("in scBlockArea.java, exception blockqueryex is:  " + blockqueryex);
    }
    boolean hasrecB = false;

    /**
     * FIRST - check to see if a record exists in the DB. We need to know before trying to use this.NoQuery.getString in setting blockGrade and HRoom variables below.
     */
    try {

      if (NoQuery.first()) {
        hasrecB = true;
      }

    }
    catch (Exception firstnoqueryex) {
      System.out.println("exception firstnoqueryex is:  " + firstnoqueryex);
    }

    /**
     * GET DATA FROM THE DB SECTION 1
     */
    try {

      if (!origblocknoS.equals("")) {
        /** TRIM DATA */
        if (blname == null) {
          blname = "";
        }
        blname = blname.trim();
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();
        if (HRoom == null) {
          HRoom = "";
        }
        HRoom = HRoom.trim();
        if (htea == null) {
          htea = "";
        }
        htea = htea.trim();
        if (blockNotesS == null) {
          blockNotesS = "";
        }
        blockNotesS = blockNotesS.trim();

        /** !! GET DATA FROM DB !! */
        if (blname.equals("") && hasrecB == true) {
          blname = NoQuery.getString("blname");
        }
        if (blname == null) {
          blname = "";
        }
        blname = blname.trim();

        if (blockGrade.equals("") && hasrecB == true) {
          blockGrade = NoQuery.getString("blhrgrade");
        }
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();

        if (HRoom.equals("") && hasrecB == true) {
          HRoom = NoQuery.getString("blhroom");
        }
        if (HRoom == null) {
          HRoom = "";
        }
        HRoom = HRoom.trim();

        if (blockNotesS.equals("") && hasrecB == true) {
          blockNotesS = NoQuery.getString("blnotes");
        }
        if (blockNotesS == null) {
          blockNotesS = "";
        }
        blockNotesS = blockNotesS.trim();
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();

        if (blockGrade.equals("")) {
          blockGrade = blkgrade;
        }
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();
        HRTea = htea.trim();

        if (HRTea.equals("") && hasrecB == true) {
          HRTea = NoQuery.getString("blhrtea");
        }

        if (HRTea == null) {
          HRTea = "";
        }
        HRTea = HRTea.trim();
      } // only if origblocknoS is not empty
      else {
        blname = blkname;
        blockGrade = blkgrade;
        HRoom = blkbroomS;
        HRTea = blkteacher;
      }
    }
    catch (Exception getblockinfoex) {
      getblockinfoex.printStackTrace();
    }

    /**
     * SECTION 2 - when a record exists, take the block name, grade and room
     * from the database; the homeroom teacher comes from htea when it is set.
     */
    try {

      if (hasrecB == true) {
        /** !! GET DATA FROM DB !! */
        blname = NoQuery.getString("blname");
        blockGrade = NoQuery.getString("blhrgrade");
        HRoom = NoQuery.getString("blhroom");
        HRTea = htea.trim();
        if (HRTea.length() < 1) {
          HRTea = NoQuery.getString("blhrtea").trim();
        }
      }

    }
    catch (Exception getblockinfoex) {
      System.out.println("exception getblockinfoex is:  " + getblockinfoex);
    }

    if (HRTea.length() > 0) {
      blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
    }
    else {
      blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea" + getVersion());
    }

    showingNext(true);

    Container tempCon = blockDeDial.getContentPane();
    tempCon.setLayout(new BorderLayout());

    TablePanel.setPreferredSize(new Dimension(dialwidthI, 225));

    /* this panel is used to display the buttons */

    ButtonPanel.setPreferredSize(new Dimension(dialwidthI, 30));

    tempCon.setBackground(panelbg);
    tempCon.add(TablePanel, "Center");

    tempCon.add(ButtonPanel, "South");

    blockDeDial.setBounds(355, 17, dialwidthI, 300);

    blockDeDial.setVisible(true);

  }

  private void InsertBlock() {

  }

  private void UpdateBlock() {

  }

}
