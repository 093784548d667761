/*
 * Shows a Swing frame that finds schedprd rows for a chosen year, district and school whose scsec
 * value has no matching resection in the resource table for the same year, district and school. It
 * lists those rows in a sortable table and deletes them by section on a background thread. The
 * constructor settles the site values from Master, or from a secadd permission check when
 * master.pk is "Y". It then has init build the main window and getSetup open a non-modal setup
 * dialog whose combo boxes are filled from the sponsor table. The dialog's OK button stores the
 * choices in useryrS, userdistS and userschS, loads the shared ResultSet sRS through getdelrecs
 * and shows it with displayscreenrecords. DELETE calls start, whose thread runs run: it walks the
 * same sRS, counts and deletes the schedprd rows of each listed section, updates a progress dialog
 * and finally resets the table to one blank row.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.ModelPrinter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;

  /**
   * Implements Runnable so that start can hand this frame to a new Thread, which runs the
   * per-section deletion loop in run apart from the button handlers.
   */
  public class scDelSchrecNoMSchedrec extends JFrame implements Runnable {

  /**
   * Built in the constructor from Master.getConnection(). The setup lists, the orphan select and
   * the per-section count are all prepared through it. If construction failed it stays null, and
   * each later query then fails inside its own catch block.
   */
  PCLDataLink dlink = null;
  /**
   * Written by the setup OK handler and read by displayscreenrecords and run. It is set to null
   * when the last query returned nothing or could not be checked, which makes a later DELETE
   * report that there is nothing to delete.
   */
  ResultSet sRS = null; // a general check ResultSet
  /**
   * Wraps the current delSchedNoMSchedModel and is replaced, together with delTbl and the model,
   * on every createScreensTable call.
   */
  TableSorter tableSorter;
  JLabel countlabel = new JLabel("Recs Found:  0");
  /**
   * Reassigned to a new JTable by each createScreensTable call. The print listener,
   * setColumnSizesAndTips and getColNumByHeadName read this field at the moment they run, so they
   * work on the table that is currently on screen.
   */
  JTable delTbl = new JTable();
  delSchedNoMSchedModel delNoSchedModel;
  JScrollPane myTblScroll = new JScrollPane();
  /**
   * Column headers in display order. The same strings are the lookup keys for getColNumByHeadName,
   * so renaming one here means changing the matching test in setColumnSizesAndTips too.
   */
  Vector myTblHeadersV;
  /**
   * Non-modal setup dialog. It is hidden rather than disposed after a successful OK, so SETUP
   * brings back the same dialog with its previous choices.
   */
  JDialog setupDial = null;
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);

  Thread myThread;
  /**
   * Progress dialog owned by the running deletion. run creates it, and both run and stop dispose
   * of it.
   */
  progress pBar;

  Master master;
  /**
   * Site values taken from Master, or from secadd when the permission path applies. After trimming
   * they seed the setup combo boxes and act as fallbacks when a box has no selection.
   */
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  /**
   * Trimmed copy of the school year. getYears reads its first two characters, so it must be set
   * before getSetup runs.
   */
  String saveYrS = "";
  /**
   * School number fixed once the permission check and trimming are done. getSchools compares every
   * sponsor row against it to decide which schools the setup box may offer.
   */
  String origSchoolS = "";
  /**
   * Year, district and school chosen in the setup dialog. They are written by its OK handler and
   * bound into getdelrecs, copied by run, and printed in the report header.
   */
  String useryrS = "";
  String userdistS = "";
  String userschS = "";

  /**
   * Access type returned by secadd. Only "RW" lets the constructor go on to build the screen.
   */
  String Permit="";
  /**
   * Set when master.pk is "Y". getDistricts then limits the district list, unless the district is
   * "900".
   */
  boolean hasKP=false;

  BorderLayout borderLayout1 = new BorderLayout();
  String termstipS = "<html><body>Click TERMS to show the JPAMS<br>terms of use file.</html>";
  miscButton termsB = new miscButton("TERMS",termstipS);

  String deltipS = "<html><body>Click OK to delete all schedule records<br>for the selected year, district, and school<br>which have no matching master schedule record<br>in the table above.</html>";
  miscButton delB = new miscButton("DELETE",deltipS);
  miscButton setupB = new miscButton("SETUP","Click to show the setup screen");
  miscButton printB = new miscButton("PRINT","Print screen's table");
  miscButton quitB = new miscButton("QUIT","Click QUIT to quit this program");
  JLabel proginfoLabel = new JLabel("Delete Sched Records With No Master Schedule");

  JPanel mainPanel = new JPanel(new BorderLayout());
  JPanel topPanel = new JPanel(new GridLayout(1,2));
  JPanel myTablePanel = new JPanel();
  JPanel botPanel = new JPanel(new GridLayout(1,6));

  // gui components for setupDial
  JPanel setupMainPanel = new JPanel();
  /**
   * Three rows of label and combo box pairs for year, district and school. The bottom grid holds
   * OK and QUIT side by side.
   */
  JPanel setupTopPanel = new JPanel(new GridLayout(3,2));
  JPanel setupBotPanel = new JPanel(new GridLayout(1,2));
  JLabel yearLabel = new JLabel();
  JLabel distLabel = new JLabel();
  JLabel schLabel = new JLabel();
  JComboBox yearCB;
  JComboBox distCB;
  JComboBox schCB;
  miscButton setupokB = new miscButton("OK","Click OK to continue");
  miscButton setupquitB = new miscButton("QUIT","Click QUIT to quit this program");

  /**
   * Kept as a field so the anonymous listeners can dispose the frame and use its content pane as
   * the parent for their message dialogs.
   */
  JFrame thisFrame = this;

  /**
   * Settles the site values, builds the screen and opens the setup dialog, in that order. init and
   * getSetup must come after the values are final and trimmed, because the setup combo boxes and
   * the year list are built from them.
   */
  public scDelSchrecNoMSchedrec(Master m) {
    // constructor
    this.master = m;

    addWindowListener(new ScDelSchrecNoMSchedrecWindowListener(this));

    try {
	  // A failure here is only printed; dlink stays null and later queries fail inside their own
	  // handlers.
	  dlink = new PCLDataLink(Master.getConnection());
	} catch (Exception setdl) {
	  setdl.printStackTrace();
	}

    // extract the school's information from the master
    try {
      schoolDistrictS = master.getDistrict();
      schoolNumberS = master.getSchool();

      // Only the school year comes from GetCurrYear; district and school come from Master just
      // above.
      GetCurrYear gy = new GetCurrYear();
      schoolYearS = gy.getDate();
      gy = null;
    } catch (Exception getSchInfoEx) {
      new showDialog(this.getContentPane(),"Unable to extract your school's information\n\nfrom the master.",true);
    }

    // On the permission path, a user without "RW" gets a message and the constructor returns
    // before init and getSetup. In that case no panels, table or setup dialog are built.
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP=true;
      secadd thisAdd = new secadd(master,"Maintenance","Delete Sched Recs No MSched");
      Permit=thisAdd.passType;
      if (!Permit.equals("RW")) {
          JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
          return;
      }
      // With "RW" access, the district and school reported by secadd replace the ones read from
      // Master.
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
    }

    // show the special message box
    try {
      // A failure reading or showing this message is only printed; it does not stop the rest of
      // the setup.
      scUtility u = new scUtility();
      String msg = u.readFile("[del_orphan_sched_recs_msched_info]");
      u.showRedBox(thisFrame,msg,"Del Sched Recs  12/17/2003",450,450,true);
    } catch (Exception showseplaceredboxex) {
      System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
    }

    // Each site value is turned from null into an empty string and trimmed, so the later equals,
    // setSelectedItem and query bindings never receive null.
    if (schoolNumberS == null) {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    // Captured after the secadd override and trimming, so the school filter in getSchools uses the
    // final site school.
    origSchoolS = schoolNumberS;

    if (schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();

    if (schoolYearS == null) {
      schoolYearS = "";
    }
    schoolYearS = schoolYearS.trim();

    // getYears derives its list from saveYrS, so this must be assigned before getSetup builds
    // yearCB.
    saveYrS = schoolYearS;

    try
    {
      // init lays out the main window with a blank table. getSetup then builds and shows the setup
      // dialog, which is where the user makes the first choice.
      this.init();
	  this.getSetup();
      this.setupDial.toFront();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

  }

  String getVersion() {
    String versionS = "v08.13.11.1 MLM";

    return versionS;
  }

  /**
   * Builds the main frame: the button row with the record count, the green table panel holding a
   * one-row blank table, the title and the listeners for every button. Any failure while building
   * is caught once at the end and shown in a dialog.
   */
  void init() {
    try
    {
      botPanel.add(delB);
      botPanel.add(setupB);
      botPanel.add(printB);
      botPanel.add(quitB);
	  botPanel.add(termsB);
	  botPanel.add(countlabel);

      mainPanel.add(topPanel,java.awt.BorderLayout.NORTH);
      mainPanel.add(myTablePanel,java.awt.BorderLayout.CENTER);
      mainPanel.add(botPanel,java.awt.BorderLayout.SOUTH);

      mainPanel.setBackground(panelbg);
      topPanel.setBackground(panelbg);
	  myTablePanel.setBackground(greenColor);
      botPanel.setBackground(yellowColor);

      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      getContentPane().add(mainPanel);
      getContentPane().setBackground(panelbg);

      // The order of these headers is the column order of every row built by displayscreenrecords.
      // Their count sets how wide the blank row in createBlankTable is.
      myTblHeadersV = new Vector(1,1);
      myTblHeadersV.addElement("Stu Name");
      myTblHeadersV.addElement("Sidno");
      myTblHeadersV.addElement("Section");
      myTblHeadersV.addElement("Course");
      myTblHeadersV.addElement("Teacher");
      myTblHeadersV.addElement("GP");
      myTblHeadersV.addElement("CP");

      myTablePanel.add(myTblScroll, null);
      myTblScroll.getViewport().add(delTbl, null);
      // Needs myTblHeadersV filled first, because the blank row gets one empty cell per header.
      this.createBlankTable();

      getContentPane().setBackground(panelbg);

      // The frame takes the full screen width and the screen height less 30 pixels.
      int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      this.setSize(screenWidth,screenHeight - 30);
      this.setTitle("Site:  " + schoolNumberS +
      "   scDelSchrecNoMSchedrec.java  " + getVersion());
    // all set

      proginfoLabel.setForeground(Color.black);
      topPanel.add(proginfoLabel,null);
      topPanel.add(new JLabel(""),null);

    // register the "printB" click event
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Seven print widths, one per table column in header order.
          int [] widths = {25,10,15,30,25,5,5};
          reTablePrinter m = new reTablePrinter(delTbl,widths,
            "Schedules With No Matching Master Schedule","",
            "DST: " + userdistS + " SCH: "+ userschS,ModelPrinter.LANDSCAPE);
          m.drawGreen = true;
          m.MIN_COL = 0;
          m.MAX_COL = 7;  // the last column on the right
          m.lineSpacing = 10;
          m.print();
        } catch (Exception prtEx) {
          System.out.println("exception prtEx is:  " + prtEx);
          new showDialog(thisFrame.getContentPane(),"Unable to print the screen.\n\nERROR:\n\n" + prtEx,true);
        }
      }
    });
    
    // register the "delB" button
    delB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Only starts the worker thread. Errors raised inside run happen on that thread and are
          // handled there, not by this catch.
          start();
        } catch (Exception delEx) {
          System.out.println("exception delEx is:  " + delEx);
          new showDialog(thisFrame.getContentPane(),"Unable to execute the deletion process.\n\nERROR:\n\n" + delEx,true);
        }  // end of try
      }  // end of method
    });  // end of addActionListener

    // register the "setupB" button
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Shows the existing dialog again rather than building a new one, so the earlier choices
          // stay selected.
          setupDial.setVisible(true);
          setupDial.toFront();
        } catch (Exception setupEx) {
          System.out.println("exception setupEx is:  " + setupEx);
          new showDialog(thisFrame.getContentPane(),"Unable to show the setup screen.\n\nERROR:\n\n" + setupEx,true);
        }  // end of try
      }  // end of method
    });  // end of addActionListener

      quitB.addActionListener(new ActionListener() {
      // register the action listener for the quitB button
      public void actionPerformed(ActionEvent e) {
        try {
		  if (myThread != null) {
    		System.out.println("killing the thread myThread");
            myThread = null;
		  }
          // The dialog is disposed in its own try, so a failure there, for example when setupDial
          // is already null, does not stop the frame from being hidden and disposed.
          try {
            setupDial.setVisible(false);
            setupDial.dispose();
            setupDial = null;
          } catch (Exception closesetupex) {
          }
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        } catch (Exception quitex) {
          System.out.println("exception quitex is:  " + quitex);
        }
      }  // end of actionPerformed
    });  // end of addActionListener()


    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // The wait cursor covers only the construction of miscDoTerms and is reset right after
          // it returns.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms mdt = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          new showDialog(thisFrame.getContentPane(),"Unable to process the terms",true);
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }  // end of termsB actionPerformed
    });  // end of termsB action listener

  // ********************
  // end of exception of main program initialization routine
  // ********************
    } catch (Exception initprogramex) {
      System.out.println("exception initprogramex is:  " + initprogramex);
      new showDialog(thisFrame.getContentPane(),"Unable to generate the screen.\n\nERROR:\n\n" + initprogramex,true);
    }
  }  // end of method 'init'

  /**
   * Builds and shows the setup dialog. The boxes must be created in this order: getDistricts reads
   * yearCB, and getSchools reads both yearCB and distCB, so each box has to exist before the next
   * list is fetched.
   */
  void getSetup() {
  // initializes the setupDial before showing it to the user
    try {
      // Any earlier dialog is hidden and disposed before a new one is created.
      if (setupDial != null) {
        try {
          setupDial.setVisible(false);
          setupDial.dispose();
          setupDial = null;
        } catch (Exception cd) {
          cd.printStackTrace();
        }
      }
      setupDial = new JDialog(this,"Delete Schedules With No Master Schedule Setup",false);
      setupMainPanel.setLayout(borderLayout1);
      yearLabel.setText("YEAR    ");
      distLabel.setText("DISTRICT");
      schLabel.setText("SCHOOL  ");
      setupTopPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setupBotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // getYears fails if saveYrS is shorter than two characters or does not start with digits.
      // That lands in the outer catch of this method, and the dialog is then left unfinished.
      yearCB = new JComboBox(getYears());
      String yrtipS = "<html><body>Select session year to process.</html>";
          yearCB.setToolTipText(yrtipS);
      // The year box is editable, so a year outside the six listed can be typed in. For an
      // editable box, setSelectedItem also accepts a value that is not in the list.
      yearCB.setEditable(true);
      try {
        yearCB.setSelectedItem(schoolYearS);
      } catch (Exception seleyrex) {
      }

      distCB = new JComboBox(getDistricts());
        String disttipS = "<html><body>Select district number to process.</html>";
          distCB.setToolTipText(disttipS);
      // The district box is not editable. If setSelectedItem gets a value missing from the list,
      // it keeps its current selection, which is the first entry.
      distCB.setEditable(false);
      try {
        distCB.setSelectedItem(schoolDistrictS);
      } catch (Exception setdisex) {
      }

      schCB = new JComboBox(getSchools());
        String schtipS = "<html><body>Select school number to process.</html>";
          schCB.setToolTipText(schtipS);
      schCB.setEditable(false);
      try {
        schCB.setSelectedItem(schoolNumberS);
      } catch (Exception selschex) {
      }

      yearCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // A year change triggers a reload of both lists below; an empty year is refused with a
            // message before anything is reloaded.
            String userYearS = yearCB.getSelectedItem().toString();
            if (userYearS == null) userYearS = "";
            userYearS = userYearS.trim();
            if (userYearS.equals("")) {
              new showDialog(getContentPane(),"You MUST select a valid year",true);
              return;
            }

            // year changed, so refresh the setup boxes too !!!
            refreshdistcombo(userYearS);
            refreshschcombo();

          } catch (Exception getnewyrex) {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });  // end of yearCB addActionListener

      distCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            String sdistS = distCB.getSelectedItem().toString();
            if (sdistS == null) sdistS = "";
            sdistS = sdistS.trim();
            if (sdistS.equals("")) {
              new showDialog(getContentPane(),"You MUST select a valid district number",true);
              return;
            }

            // if we got here, then district changed, so refresh the school box
            refreshschcombo();

          } catch (Exception getnewdistex) {
            System.out.println("exception getnewdistex is:  " + getnewdistex);
          }
        }
      });  // end of distCB addActionListener

      setupTopPanel.add(yearLabel,null);
      setupTopPanel.add(yearCB,null);
      setupTopPanel.add(distLabel,null);
      setupTopPanel.add(distCB,null);
      setupTopPanel.add(schLabel,null);
      setupTopPanel.add(schCB,null);

      setupMainPanel.add(setupTopPanel,java.awt.BorderLayout.NORTH);
      setupMainPanel.add(setupBotPanel,java.awt.BorderLayout.SOUTH);

      setupDial.getContentPane().add(setupMainPanel,java.awt.BorderLayout.CENTER);

      setupquitB.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
          try {
		    if (myThread != null) {
              System.out.println("killing the thread myThread");
              myThread = null;
		    }
            try {
              setupDial.setVisible(false);
              setupDial.dispose();
              setupDial = null;
            } catch (Exception closesetupex) {
            }
            thisFrame.setVisible(false);
            thisFrame.dispose();
            thisFrame = null;
          } catch (Exception quitex) {
            System.out.println("exception quitex is:  " + quitex);
          }
        }
      });

      setupokB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // All three are cleared first so no value from an earlier OK survives a failed read
            // below.
            useryrS = userdistS = userschS = "";

            useryrS = yearCB.getSelectedItem().toString();
            if (useryrS == null) useryrS = "";
            useryrS = useryrS.trim();

            userdistS = distCB.getSelectedItem().toString();
            if (userdistS == null) userdistS = "";
            userdistS = userdistS.trim();

            userschS = schCB.getSelectedItem().toString();
            if (userschS == null) userschS = "";
            userschS = userschS.trim();

            // School entries are listed as number, space, name. Everything from the first space on
            // is dropped: "045 North High" becomes "045", and an entry without a space is kept
            // whole.
            if (!userschS.equals(""))  {
              // has a possible school number, so extract it
              int spclocI = -1;
              spclocI = userschS.indexOf(" ",0);
              if (spclocI > -1) {
                userschS = userschS.substring(0,spclocI);
                userschS = userschS.trim();
              } // end of IF there is a space in the school number string
            }

            // All three values are required; the dialog stays open so they can be completed.
            if (useryrS.equals("") || userdistS.equals("") || userschS.equals("")) {
              new showDialog(thisFrame.getContentPane(),"Please fill in all information before\ncontinuing the deletion process.",true);
              return;
            }

            // if we got here, then get the schedule records to delete
            sRS = null;
            // getdelrecs returns null when the select fails, and the check below treats that the
            // same as an empty result.
            sRS = getdelrecs();

            // check for an empty or null RS
            try {
              // first() both tests for at least one row and moves the cursor back to the start. On
              // a forward-only ResultSet it throws, which the catch reports without deleting
              // anything.
              if (sRS == null || !sRS.first()) {
                sRS = null;
                new showDialog(thisFrame.getContentPane(),"All scheduled schedule records have a matching\nmaster schedule record.",true);
                return;
              }
            } catch (Exception testrs) {
              sRS = null;
System.out.println("exception testrs is:  " + testrs);
              new showDialog(thisFrame.getContentPane(),"Unable to check for orphan schedule records.\n\nNo records were deleted.\n\nERROR:\n\n" + testrs,true);
              return;
            }  // end of try/catch block

            // if we got here, then at least one record was found
            // so show it on the screen
            setupDial.setVisible(false);

            proginfoLabel.setText("Delete Sched Records With No Master Schedule for Year:  " + useryrS);
            // Fills the table from sRS. The rows are deleted only when DELETE is pressed
            // afterwards.
            displayscreenrecords();

          } catch (Exception startdelproc) {
            System.out.println("exception startdelproc is:  " + startdelproc);
          }
        }  // end of actionPerformed
      });  // end of setupokB addActionListener

      setupBotPanel.add(setupokB,null);
      setupBotPanel.add(setupquitB,null);

      setupDial.setSize(520,150);
      setupDial.setVisible(true);
      setupDial.setLocation(200,200);
      setupDial.toFront();

    } catch (Exception initscreenex) {
      System.out.println("exception initscreenex is:  " + initscreenex);
      new showDialog(this.getContentPane(),"Unable to generate the screen\n\nERROR:\n\n" + initscreenex,true);
    }
  } // end of method 'getsetup'


  /**
   * Turns each row of sRS into a seven-column table row and replaces the table with them. It
   * begins with first(), so it rewinds the shared cursor; run later rewinds it again before
   * deleting. A null or empty sRS leaves the current table unchanged.
   */
  void displayscreenrecords() {
    try {
      if (sRS == null || !sRS.first()) {
        return;
      }

      // if we got here, then we have records to show
      Vector rowsV = new Vector<Object>(1,1);
      int cntfoundI = 0;
      do {
        cntfoundI++;
        String lnameS = "";
        String fnameS = "";
        String sidnoS = "";
        String sectS = "";
        String crsS = "";
        String teaS = "";
        String semeS = "";
        String cpS = "";

        // Null columns become empty strings and each value is trimmed, so every cell holds a
        // String.
        lnameS = sRS.getString("sclname");
        fnameS = sRS.getString("scfsname");
        sidnoS = sRS.getString("scsidno");
        sectS = sRS.getString("scsec");
        crsS = sRS.getString("sccor");
        teaS = sRS.getString("sctea");
        semeS = sRS.getString("scgrdprd");
        cpS = sRS.getString("scclsprd");

        if (lnameS == null) lnameS = "";
        lnameS = lnameS.trim();
        if (fnameS == null) fnameS = "";
        fnameS = fnameS.trim();
        if (sidnoS == null) sidnoS = "";
        sidnoS = sidnoS.trim();
        if (sectS == null) sectS = "";
        sectS = sectS.trim();
        if (crsS == null) crsS = "";
        crsS = crsS.trim();
        if (teaS == null) teaS = "";
        teaS = teaS.trim();
        if (semeS == null) semeS = "";
        semeS = semeS.trim();
        if (cpS == null) cpS = "";
        cpS = cpS.trim();

        Vector colsV = new Vector<Object>(1,1);
        // Last and first name share one cell, separated by a space: "lname fname".
        colsV.addElement(lnameS + " " + fnameS);
        colsV.addElement(sidnoS);
        colsV.addElement(sectS);
        colsV.addElement(crsS);
        colsV.addElement(teaS);
        colsV.addElement(semeS);
        colsV.addElement(cpS);

        // Each row vector follows the header order of myTblHeadersV, which the table model indexes
        // by column number.
        rowsV.addElement(colsV);
      } while (sRS.next());

      this.createScreensTable(rowsV);
      // The count shown is the number of rows walked, which is also the number of table rows.
      countlabel.setText("Recs Found:  " + cntfoundI);
    } catch (Exception disrecs) {
      System.out.println("exception disrecs is:  " + disrecs);
      new showDialog(thisFrame.getContentPane(),"Unable to display the schedule records\nwith no matching master schedule\non the screen.\n\nERROR:\n\n" + disrecs,true);
    }
  }  // end of method 'displayscreenrecords'

  /**
   * Shows a single row of empty cells, one per header, so the headers appear before any query and
   * after a deletion run.
   */
  void createBlankTable() {
    try {
      Vector colsV = new Vector<Object>(1,1);
      Vector blankTableV = new Vector<Object>(1,1);
      colsV = new Vector<Object>(1,1);
      for (int y=0;y<myTblHeadersV.size();y++)
      {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      this.createScreensTable(blankTableV);
    } catch (Exception blankdeltblex) {
      System.out.println("exception blankdeltblex is:  " + blankdeltblex);
    }
  } // end of method 'createBlankTable'

  /**
   * Discards the old table and scroll pane and builds new ones around the given rows. The column
   * sizing is applied only after delTbl points at the new table, because setColumnSizesAndTips
   * reads that field.
   */
  void createScreensTable(Vector tablesInfoV) {
    try {
      try {
        // Removing a scroll pane that is not in the panel is ignored by AWT. The empty catch
        // covers any other failure so the rebuild still goes on.
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {
      }
      delTbl.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      // The row and column counts are fixed here from the vector sizes. Rows added to tablesInfoV
      // later would not be shown until the table is rebuilt.
      delNoSchedModel = new delSchedNoMSchedModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
      tableSorter = new TableSorter(delNoSchedModel);
      delTbl = new JTable(tableSorter);
      tableSorter.addMouseListenerToHeaderInTable(delTbl);  // add a mouse listener to the table model
      // With reordering off, view column indexes stay equal to model indexes.
      // setColumnSizesAndTips depends on this when it compares getColNumByHeadName, a view index,
      // with getModelIndex.
      delTbl.getTableHeader().setReorderingAllowed(false);
      delTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      TableColumnModel tabCoModel = delTbl.getColumnModel();
      ListSelectionModel tabListSelMod = delTbl.getSelectionModel();
      ListSelectionModel tabSelModel = delTbl.getSelectionModel();

      // Auto resize is off so the preferred widths set below hold and the horizontal scroll bar
      // appears when the columns are wider than the viewport.
      delTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      myTblScroll = new JScrollPane(delTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      delTbl.setPreferredScrollableViewportSize(new Dimension(750,450));

      this.setColumnSizesAndTips();  // table will not be correct if this is not called

      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }  // end of Try
    catch(Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      new showDialog(this.getContentPane(),"Unable to show the class roster table",true);
    }
  }  // end of createScreensTable

  public void setColumnSizesAndTips()
    // sets the width of each column according to the header values,
    // sets the column's minimum width to 0, sets the max width to 300,
    // and sets tool tips for each column
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // The model has one column per header, so this is seven for the current header list.
      int numCols = delTbl.getModel().getColumnCount();

      delTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      for (int ii = 0; ii < numCols; ii++)
      {
        column = delTbl.getColumnModel().getColumn(ii);
        // A missing column ends the whole sizing pass, leaving the remaining columns at their
        // defaults.
        if (column == null) return;

        // STU NAME
        if (column.getModelIndex() == getColNumByHeadName("Stu Name"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(150);
          column.setWidth(150);

          renderer.setToolTipText("Student's name");
          column.setCellRenderer(renderer);
        }
        // SIDNO
        else if (column.getModelIndex() == getColNumByHeadName("Sidno"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
        }
        //  SECTION
        else if (column.getModelIndex() == getColNumByHeadName("Section")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Schedule record's section number");
          column.setCellRenderer(renderer);
        }
        //  COURSE
        else if (column.getModelIndex() == getColNumByHeadName("Course")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(150);
          column.setWidth(150);

          renderer.setToolTipText("Schedule record's course name");
          column.setCellRenderer(renderer);
        }
        //  TEACHER
        else if (column.getModelIndex() == getColNumByHeadName("Teacher")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(150);
          column.setWidth(150);

          renderer.setToolTipText("Teacher's name");
          column.setCellRenderer(renderer);
        }
        //  GP
        else if (column.getModelIndex() == getColNumByHeadName("GP")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(30);
          column.setWidth(30);

          renderer.setToolTipText("Grading period (semester)");
          column.setCellRenderer(renderer);
        }
        //  CP
        else if (column.getModelIndex() == getColNumByHeadName("CP")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);

          column.setPreferredWidth(30);
          column.setWidth(30);

          renderer.setToolTipText("Class period");
          column.setCellRenderer(renderer);
        }

      }  // end of for loop
    }  // end of try

    catch(Exception e)
    {
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }  // end of method 'setColumnSizes'

  /**
   * Finds the column by header text instead of a fixed number. The result is the index of the
   * first column whose trimmed name equals the trimmed argument; for example, "Course" gives 3
   * with the current headers. An empty argument, a table with no columns, no match or any error
   * all give -1.
   */
  int getColNumByHeadName(String headerS) {
    /*
          This is used to get column
          number, rather than hard-coding it.
    */
    try {
      if (headerS == null) headerS = "";
      headerS = headerS.trim();
      if (!headerS.equals("")) {
        // have a possible column name,
        // so attempt to get its number from the header table
        try {
          if (delTbl.getColumnCount() > 0) {
            for (int nextCol=0;nextCol < delTbl.getColumnCount();nextCol++) {
              String nextHeaderS = delTbl.getColumnName(nextCol);
              if (nextHeaderS == null) nextHeaderS = "";
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                // have the right header, so return the right column number
                return nextCol;
              }
            }

            // send this message to the command window for debugging purposes
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
            return -1;
          } else {
            return -1;
          }
        }  // end of Try
        catch(Exception ee1) {
          // send this message to the command window for debugging purposes
          System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
          return -1;
        }  // end of catch
      } else {
        return -1;
      }
    }  // end of try
    catch(Exception ee) {
      // send this message to the command window for debugging purposes
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
      return -1;
    }
  }  // end of 'getColNumByHeadName'

  /**
   * Builds the school choices as "number name" strings from sponsor rows for the year and district
   * currently shown in the setup boxes, ordered by name. When a box is empty or cannot be read,
   * the site year or district is used instead. On any query failure, it returns whatever it has
   * collected so far, which may be an empty list.
   */
  Vector getSchools() {
    Vector schoolsV = new Vector<Object>(1,1);
    try {
      String yearS = "";
      try {
        yearS = yearCB.getSelectedItem().toString();
        if (yearS == null) yearS = "";
        yearS = yearS.trim();
      } catch (Exception gyr) {
        gyr.printStackTrace();
      }  // end of try/catch

      // Falls back to the site year when the year box has no usable value.
      if (yearS.equals("")) yearS = schoolYearS;
      if (yearS == null) yearS = "";
      yearS = yearS.trim();

      String distS = "";
      try {
        distS = distCB.getSelectedItem().toString();
        if (distS == null) distS = "";
        distS = distS.trim();
      } catch (Exception gyr) {
      }  // end of try/catch

      // Falls back to the site district when the district box is empty or could not be read.
      if (distS.equals("")) distS = schoolDistrictS;

      String queryS = "select spschool, spname from sponsor where spyear = ? and spdistrict = ? " +
        " order by spname";

      ResultSet resSponsorRdbRS = null;
      
      // Fetch all schools for district for year in sponsor file
      PreparedStatement ps = null;
      try {
		System.out.println("in 'getSchools', queryS is:  " + queryS);
		ps = dlink.prepareStatement(queryS);
		ps.setString(1, yearS);
		ps.setString(2, distS);
		resSponsorRdbRS = ps.executeQuery();
      }
      catch(SQLException rsEx) {
        new showDialog(thisFrame.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        rsEx.printStackTrace();
        System.out.println("queryS is: " + queryS);
        try {
          resSponsorRdbRS.close();
          resSponsorRdbRS =  null;
        } catch (Exception closedrs) {
		  ;
        }
        return schoolsV;
      }  // end of try/catch

      try {
        if (resSponsorRdbRS != null) {
          String nextSchNumS, nextSchNameS;
          nextSchNumS = nextSchNameS = "";
          // first() is used both to detect an empty result and to start the loop, so an empty
          // query adds nothing.
          if (resSponsorRdbRS.first()) {
            do {
              // if we got here, then process the record
				nextSchNameS = resSponsorRdbRS.getString("spname");
				if (nextSchNameS == null) nextSchNameS = "";
				nextSchNameS = nextSchNameS.trim();
				nextSchNumS = resSponsorRdbRS.getString("spschool");
				if (nextSchNumS == null) nextSchNumS = "";
				nextSchNumS = nextSchNumS.trim();
				// Inside a do-while, continue jumps to the while condition, so next() still runs
				// and the loop moves to the next row; rows with an empty school number are
				// skipped.
				if (nextSchNumS.equals("")) continue;
				// When the site school is "700", every school of the district is offered.
				// Otherwise only the row whose number equals the site school is added, so the list
				// holds at most that school's entries.
				if (origSchoolS.equals("700")) {
				  // allow all schools for this district
				  schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
				} else if (nextSchNumS.equals(origSchoolS)) {
				  // other school came along, so only add their school number
				  schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
				}
            } while (resSponsorRdbRS.next());
          }
          // close the RS
          try {
            resSponsorRdbRS.close();
            resSponsorRdbRS =  null;
          } catch (Exception closeschrs) {
		    ;
          }
        }

        return schoolsV;
      } catch (Exception processRSEx) {
        new showDialog(thisFrame.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
        return schoolsV;
      }  // end of try/catch
    } catch (Exception e) {// end of try/catch processing the RS
      new showDialog(thisFrame.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
      return schoolsV;
  }  // end of 'getSchools'

  /**
   * Builds the district choices for the year in yearCB, or for the site year when that box is
   * empty, as distinct sponsor districts in ascending order. On a query failure it returns an
   * empty list.
   */
  Vector getDistricts() {
    Vector districtsV = new Vector<Object>(1,1);
    try {
      // a KP user outside district 900 only gets their own district
      if (hasKP) {
	      if (!schoolDistrictS.equals("900")) {
		  	districtsV.addElement(schoolDistrictS);
            return districtsV;
          }
      }
      String yearS = "";
      try {
        yearS = yearCB.getSelectedItem().toString();
        if (yearS == null) yearS = "";
        yearS = yearS.trim();
      } catch (Exception gyr) {
        gyr.printStackTrace();
      }  // end of try/catch
      // Same fallback as in getSchools, so the district list also works before a year has been
      // chosen.
      if (yearS.equals("")) yearS = schoolYearS;
      if (yearS == null) yearS = "";
      yearS = yearS.trim();
      String queryS = "select distinct spdistrict from sponsor where spyear = ? " +
        " order by spdistrict";

      ResultSet distRS = null;
      
      // Fetch all districts for year in sponsor file
      PreparedStatement ps = null;
      try {
		System.out.println("in 'getDistricts', queryS is:  " + queryS);
		ps = dlink.prepareStatement(queryS);
		ps.setString(1, yearS);
		distRS = ps.executeQuery();
      }
      catch(SQLException rsEx) {
        new showDialog(thisFrame.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        rsEx.printStackTrace();
        System.out.println("queryS is: " + queryS);
        try {
          distRS.close();
          distRS =  null;
        } catch (Exception closedrs) {
		  ;
        }
        return districtsV;
      }  // end of try/catch

      try {
        if (distRS != null) {
          String nextSchNumS = "";
          if (distRS.first()) {
            do {
              // if we got here, then process the record
                nextSchNumS = distRS.getString("spdistrict");
                if (nextSchNumS == null) nextSchNumS = "";
                nextSchNumS = nextSchNumS.trim();
                // As in getSchools, continue still advances the cursor through the while
                // condition, so empty district values are skipped.
                if (nextSchNumS.equals("")) continue;
                districtsV.addElement(nextSchNumS);
            } while (distRS.next());
          }
        }
      } catch (Exception processRSEx) {
        new showDialog(thisFrame.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDistricts'");
      }  // end of try/catch
      try {
        distRS.close();
        distRS =  null;
      } catch (Exception closedrs) {
		    ;
      }
    }  // end of try/catch processing the RS
    catch (Exception e) {
      new showDialog(thisFrame.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
      return districtsV;
  }  // end of 'getDistricts'

  /**
   * Builds six school-year strings, each made of two two-digit years. The first is four years
   * before the one in saveYrS. For saveYrS "1516" the list is 1112, 1213, 1314, 1415, 1516, 1617.
   */
  Vector getYears() {
    Vector yrsV = new Vector<Object>(1,1);

    boolean useNextYrBool = false;
    // The first two characters of the saved year are read as a two-digit year.
    int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
    // Values under 12 get 100 added so that subtracting 4 stays positive. For "0809": 8 becomes
    // 108, then 104, and the loop wraps it to 4, giving 0405, 0506, 0607, 0708, 0809, 0910.
    if (lastyr < 12)
      lastyr = lastyr + 100;
    lastyr = lastyr - 4;

    for (int a = 0; a < 6; a++) {
      // Values of 100 or more wrap back into 0 to 99 so they fit two digits.
      if (lastyr >= 100) {
        lastyr = lastyr - 100;
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Single digits are left-padded to two characters: 4 becomes "04".
      for (int b = yearLen; b < 2; b++) {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1; // next year
      // The following year wraps the same way, so 99 is paired with 00 to give "9900".
      if (nextyr >= 100)
        nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++) {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      if (stuyear == null) stuyear = "";
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);

      lastyr++;
    }  // end of for loop thru 6

    return yrsV;
  }  // end of 'getYears'

  /**
   * Runs the orphan select for the chosen year, district and school while a wait message is shown.
   * It returns the ResultSet, or null when preparing or running the query fails; that failure is
   * also reported in a dialog.
   */
  ResultSet getdelrecs() {
    // returns delrecs ResultSet
    ResultSet tsRS = null;
    try {
          // Picks schedprd rows for the chosen site whose section number appears in no resource
          // row for the same year, district and school. DISTINCT covers the student, course and
          // period columns, so one section can appear in several rows, one per distinct student
          // line.
          String selS = "select distinct scsec,sclname,scfsname,sccor,sctea,scsidno," +
                        "scgrdprd,scclsprd from schedprd where " +
                        "scyear = ? and " +
                        "scdistrict = ? and " +
                        "scschool = ? and " +
                        "scsec not in (select distinct resection from resource where " +
                        "reyear = ? and " +
                        "redistrict = ? and " +
                        "reschool = ?) order by sclname,scfsname,sccor,scgrdprd,scclsprd";

        // The wait message is hidden on both the failure path and the success path below.
        DisplayMessage dm = new DisplayMessage("Select schedule records, please wait...");
        dm.setVisible(true);
        
        PreparedStatement ps = null;
        try {
          ps = dlink.prepareStatement(selS);
          // The same three choices are bound twice: the first three for the outer schedprd filter,
          // the next three for the resource subquery.
          ps.setString(1,useryrS);
          ps.setString(2,userdistS);
          ps.setString(3,userschS);
          ps.setString(4,useryrS);
          ps.setString(5,userdistS);
          ps.setString(6,userschS);
System.out.println("query to fetch orphan schedule records is:  " + ps.toString());
          tsRS = ps.executeQuery();
        } catch (Exception readorphanschedex) {
          System.out.println("in delorphanmschedT thread, exception readorphanschedex is:  " + readorphanschedex);
          System.out.println("tried to read in orphan schedule records");
          new showDialog(thisFrame.getContentPane(),"Problem selecting schedule records\n\nERROR:\n\n" + readorphanschedex,true);

          try {
            dm.setVisible(false);
            dm = null;
          } catch (Exception closedmex1) {
          }

          return null;
        } // end of try/catch block

        try {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedmex1) {
        }

    } // end of TRY block in beginning of method
    catch (Exception getschdelrecs) {
       System.out.println("exception getschdelrecs is:  " + getschdelrecs);
    }

    return tsRS;
  }  // end of method 'getdelrecs'


  public void run() {
    // finds schedule records which do not have any matching
    // master schedule records
    // then deletes them
    
    try {
      // Total row count, used as the progress maximum and in the dialog title.
      int ttlcntI = 0;
      // keep the year, district and school chosen when this run began
      String runyrS = useryrS;
      String rundistS = userdistS;
      String runschS = userschS;
      // runRS is the same object as sRS. displayscreenrecords has already walked it to the end, so
      // the rewind in the check below is needed before it can be read again.
      ResultSet runRS = sRS;
      try {
        // check for an empty RS
        if (runRS == null || !runRS.first()) {
          new showDialog(thisFrame.getContentPane(),"No schedule records found to delete",true);
          stop();
          return;
        }  // end of initial checking for empty RS
        else
        {
          // if we got here, then at least one record was found so get total count
          runRS.last();
          ttlcntI = runRS.getRow();
          runRS.first();
        }
      } catch (Exception checkemptyex) {
        System.out.println("exception checkemptyex is:  " + checkemptyex);
        new showDialog(thisFrame.getContentPane(),"Problem checking for queried schedule records\n\nERROR:\n\n" + checkemptyex,true);
        stop();
        return;
      }  // end of try/catch block checking for queried schedule records
      int delcntI = 0;
      int reccntrI = 0;  // record counter

      // show the progress bar
      pBar = new progress(thisFrame,"Processing  " + String.valueOf(ttlcntI) + " sections for year:  " + schoolYearS,ttlcntI,"0");
      pBar.setVisible(true);
      pBar.repaint();
      // Closing the progress window only calls stop(). That disposes the bar and drops the thread
      // reference, but the deletion loop keeps running to the end of runRS.
      pBar.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
	      stop();
        }
      });

      // if we got here, then there were records to delete
      // so process each one
      do {
        // Counts rows, not sections, so the label matches the bar value.
        reccntrI++;
        try {
          pBar.bar.setValue(reccntrI);
          pBar.label.setText("Current Record:  " + String.valueOf(reccntrI));
          pBar.repaint();  // may help the progress bar refresh more often
        } catch (Exception pbarEx) {
          System.out.println("Exception pbarEx is:  " + pbarEx);
          System.out.println("Unable to continually update the progress bar");
        }

        // collect the section number
        String delsecS = "";
        try {
          // Sections repeat across rows for different students. The first row of a section deletes
          // all of its schedprd rows, so later rows with that section count zero and delete
          // nothing.
          delsecS = runRS.getString("scsec");
          if (delsecS == null) delsecS = "";
          delsecS = delsecS.trim();
          if (!delsecS.equals("")) {
            // have a valid section, so build the sql
            String cntselS = "", deletionS = "";
            PreparedStatement ps2 = null;
            ResultSet delRS = null;

            /*
            Before deleting a section, first count the current records
            in the "schedprd" table which have that same section number !!!

            This keeps a count of how many records were deleted for a section.
            */

            // *** create SQL step ***
            cntselS = "select count(*) as delcnt from schedprd where " +
                      "scyear = ? and " +
                      "scdistrict = ? and " +
                      "scschool = ? and " +
                      "scsec = ?";
            try {
              ps2 = dlink.prepareStatement(cntselS);
              ps2.setString(1,runyrS);
              ps2.setString(2,rundistS);
              ps2.setString(3,runschS);
              ps2.setString(4,delsecS);

              delRS = ps2.executeQuery();

              if (delRS != null) {
                if (delRS.first()) {
                  // The count is read as a string and parsed; a non-numeric value throws here and
                  // is caught by the count handler, skipping the delete for that row.
                  String curcntS = delRS.getString("delcnt");
                  if (curcntS == null) curcntS = "0";
                  curcntS = curcntS.trim();
                  if (!curcntS.equals("")) {
                    // got a valid count, so convert it
                    int curcntI = Integer.parseInt(curcntS);
                    try {
                      // got the count, now try to delete it
                      deletionS = "delete from schedprd where " +
                                  "scyear = ? and " +
                                  "scdistrict = ? and " +
                                  "scschool = ? and " +
                                  "scsec = ?";
                      // The delete is prepared on the connection from PAMSFrame.getConnection(),
                      // while the count above goes through dlink.
                      ps2 = PAMSFrame.getConnection().prepareStatement(deletionS);
                      ps2.setString(1,runyrS);
                      ps2.setString(2,rundistS);
                      ps2.setString(3,runschS);
                      ps2.setString(4,delsecS);
System.out.println("query to delete a section is:  " + ps2.toString());
                      // executeUpdate returns the number of rows removed. delcntI grows by the
                      // counted amount only when that number is exactly 1.
                      int delI = ps2.executeUpdate();
                      if (delI == 1) {
                        // total success, so increase global delete counter
                        delcntI = delcntI + curcntI;
                      }
                    } catch (Exception perfdelex) {
System.out.println("exception perfdelex is:  " + perfdelex);
                    }
                  } // end of IF the delcnt is valid
                } // end of IF there is a valid record
              } // end of if the resultset is valid
            } catch (Exception cntqueryex) {
System.out.println("exception cntqueryex is:  " + cntqueryex);
            }

            try {
                // When the count query failed, delRS is still null; the exception from close is
                // swallowed and the loop moves on.
                delRS.close();
                delRS = null;
            } catch (Exception closedelrsex) {
		      ;
            }
          } // end of IF there is a valid section number to delete
        } catch (Exception getdelsectex) {
System.out.println("exception getdelsectex is:  " + getdelsectex);
        }
      } while (runRS.next());

      // disable the progress bar
      try {
        pBar.setVisible(false);
        pBar.dispose();
      } catch (Exception pbarRemoveEx) {
        System.out.println("unable to dispose of pBar at end of delete routine");
      }

      // refresh the table
      try {
        // After the run the listed rows are dropped from the screen and the single blank row is
        // shown again.
        createBlankTable();
      } catch (Exception resettblex) {
      }

      // close the sRS if necessary
      try {
        // Only the ResultSet is closed; the sRS field keeps the reference. A later DELETE without
        // a new setup then calls first() on a closed ResultSet, which throws and is reported
        // through the checkemptyex dialog.
        sRS.close();
      } catch (Exception closeRSEx) {
        System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
        System.out.println("unable to close sRS");
      }
    } catch (Exception delthreadALLEx) {
      System.out.println("exception delthreadALLEx is:  " + delthreadALLEx);
    }  // end of all encompassing try/catch

    // Reached on every path that gets past the early returns; it removes any progress dialog still
    // open and clears myThread.
    stop();
  }  // end of 'run()'

  /**
   * Each call starts a new thread running run on this frame. myThread refers only to the newest
   * one.
   */
  public void start() {
    try {
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    } catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }
  }

  /**
   * Hides and disposes the progress dialog if one exists and clears myThread. It sends no signal
   * to a running thread.
   */
  public void stop() {
    try {
      if (pBar != null) {
        try {
          pBar.setVisible(false);
          pBar.dispose();
        } catch (Exception pbardisposeEx) {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }
      if (myThread != null) {
        // drop the reference to the worker thread
        myThread = null;
      }
    } catch (Exception threadStopEx) {
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }  // end of method 'stop()'


  /**
   * Small non-modal dialog holding a text label above a horizontal progress bar; run updates both
   * through the public fields.
   */
  class  progress extends JDialog
  {
    public JProgressBar bar;
    public Label label;

    // for parent frames of this class
    Frame parentFr;

    /**
     * size is the bar maximum and begining is the label's starting text. The dialog sizes itself,
     * centres on the parent and shows itself before returning.
     */
    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      parentFr = parent;
      setBackground(Color.lightGray);
      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new GridBagConstraints();

      gb_con.weightx = 1.0d;
      gb_con.weighty = 1.0d;
      gb_con.gridx = 0;
      gb_con.fill = GridBagConstraints.HORIZONTAL;
      gb_con.anchor = GridBagConstraints.CENTER;

      getContentPane().setLayout(gb_lay);

      // An AWT Label; run overwrites its text for each record.
      label = new Label(begining);
      label.setFont(new Font("Helvetica", Font.BOLD, 18));

      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(SwingConstants.HORIZONTAL);

      gb_lay.setConstraints(label,gb_con);
      getContentPane().add(label);

      // The bar goes in the second grid row, below the label.
      gb_con.gridy = 1;
      gb_lay.setConstraints(bar,gb_con);
      getContentPane().add(bar);

      pack();
      // The packed size is widened by 150 and heightened by 20 pixels so the title and label have
      // room.
      setSize(getPreferredSize().width + 150, getPreferredSize().height + 20);

      // Centres over the parent. For a parent at x 0 with width 1280 and a dialog 400 wide, x = 0
      // + 640 - 200 = 440.
      int x = parent.getLocation().x + (parent.getSize().width / 2) - (getSize().width / 2);
      int y = parent.getLocation().y + (parent.getSize().height / 2) - (getSize().height / 2);
      setLocation(x, y);
      // The dialog becomes visible here, before run calls setVisible again.
      setVisible(true);

    }  // end of constructor

  }  // end of 'progress' class

  /**
   * Read-only table model over a vector of row vectors. Row and column counts are supplied by the
   * caller and do not follow later changes to the vectors.
   */
  class delSchedNoMSchedModel extends AbstractTableModel
  {
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;

    /**
     * Keeps references to the caller's vectors and stores the counts; createScreensTable passes
     * their sizes.
     */
    public delSchedNoMSchedModel(Vector dataSource,Vector headers, int numTableRows, int numTableCols)
    {
    // parametrized constructor
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    public boolean isCellEditable(int row, int col)
    {
      // no cell is editable
      return false;
    }

    /**
     * Fixed at construction; a row count larger than obj would make getValueAt throw.
     */
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }

    public Object getValueAt(int row, int col)
    {
      // Each row must be a Vector whose position col holds the cell value.
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    /**
     * The value passed in must be a whole row Vector, which replaces row myRowI. The column
     * argument is not used.
     */
    public void setValueAt(Object myRowVectorV,int myRowI, int myColI)
    {
      try
      {
        Vector myRowV = new Vector(1,1);
        myRowV = (Vector)myRowVectorV;
        // Swaps the whole row at myRowI; an index outside obj throws and is only printed.
        obj.setElementAt(myRowV,myRowI);
        try
        {
          fireTableRowsUpdated(myRowI, myRowI);
        }
        catch (Exception e)
        {
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scResoGradeSummary'. Unable to change table");
        }
      }
      catch(Exception setValueEx)
      {
        System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
      }
    }

    public Class getColumnClass(int col)
    {
      // Every column reports String, which matches the cells built in displayscreenrecords and
      // createBlankTable.
      Class returnClass = String.class;
      return returnClass;
    }

    public String getColumnName(int col)
    {
      // Headers that MiscFunctions.isEmptyOrNull flags are shown as an empty string.
      String s = (String)h.get(col);

      if(MiscFunctions.isEmptyOrNull(s))
        s = "";

      return s;
    }

  }  // end of class 'delSchedNoMSchedModel'

  /**
   * Reloads the district box after a year change. getDistricts reads the year from yearCB, which
   * already holds the new value when this runs from the yearCB listener. Empty entries are skipped
   * and the first district is selected.
   */
  void refreshdistcombo(String myyrS) {
  // refreshes the district combo box list
  // works in cooperation with the refreshschcombo method
    try {
      if (myyrS == null) myyrS = "";
      myyrS = myyrS.trim();

      Vector distsV = this.getDistricts();
      if (distsV == null) distsV = new Vector(1,1);
      // hopefully valid vector of districts

      try {
        distCB.removeAllItems();
      } catch (Exception clearoldboxlist) {
        System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
        System.out.println("was trying to remove all combobox list items");
      }

      for (int tI=0;tI < distsV.size();tI++) {
        String gS = "";
        gS = distsV.elementAt(tI).toString();
        if (gS == null) gS = "";
        gS = gS.trim();
        if (!gS.equals("")) {
          distCB.addItem(gS);
        }
      }

      try {
        // Selects the first district. With an empty list, setSelectedIndex(0) throws and the
        // exception is only printed.
        distCB.setSelectedIndex(0);
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
      }

      // done refreshing the list of choices
      distCB.repaint();
      distCB.revalidate();

    } catch (Exception refbox) {
      System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
      System.out.println("was trying to fresh the district boxes since the user");
      System.out.println("changed the year");
    }
  }  // end of 'refreshdistcombo' method

  /**
   * Reloads the school box from getSchools, which reads the current year and district boxes. It
   * must run after refreshdistcombo when both change.
   */
  void refreshschcombo() {
    try {

      // just refresh the schcombo box list
      // because the schools need to read the year and
      // district boxes !!!

      Vector schsV = this.getSchools();
      if (schsV == null) schsV = new Vector(1,1);
      // hopefully valid vector of schools

      try {
        schCB.removeAllItems();
      } catch (Exception clearoldboxlist) {
        System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
        System.out.println("was trying to remove all combobox list items");
      }

      for (int tI=0;tI < schsV.size();tI++) {
        String gS = "";
        gS = schsV.elementAt(tI).toString();
        if (gS == null) gS = "";
        gS = gS.trim();
        if (!gS.equals("")) {
          schCB.addItem(gS);
        }
      }

      try {
        // As with districts, an empty school list makes this throw, and the exception is only
        // printed.
        schCB.setSelectedIndex(0);
      } catch (Exception seldefnew) {
        System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
      }

      // done refreshing the list of choices
      schCB.repaint();
      schCB.revalidate();
    } catch (Exception refreshb) {
      System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year, or district");
    }
  }  // end of 'refreshschcombo' method


  }  // end of class 'scDelSchrecNoMSchedrec' - program
