/*
 * Lets a user create contract rows in pesitpos for substitutes: after an optional permission
 * check, a Swing frame collects a year, site, begin and end dates, object and function codes and a
 * site flag. The OK button copies those inputs into the shared use* fields and calls
 * createsubcontracts(), which starts run() on a worker thread built from this frame. run() selects
 * personalinfo recnums whose pejobclass contains S and who have no pesitpos row with obj '123' for
 * that year, then inserts one row per recnum while a progress dialog counts them.
 * showProcessingMsg() creates the progress widgets and closeprogobjects() or stopsubcontractrun()
 * tear them down. QUIT and window closing call closeall(), which interrupts the worker and nulls
 * every field before the frame is disposed.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/** creates contract records in pesitpos for each substitute teacher found
*  within the personalinfo table where pejobclass like '%S%' 
*  who has no '123' contract for the chosen year
*/
public class peCreateContractForSubs extends JFrame implements Runnable {
  
  /**
   * Built once in the constructor from master; run() prepares both the select and every insert
   * through it. If construction throws, the stack trace is printed and the constructor carries on
   * with dl still null.
   */
  DataLink dl = null;
  JDialog processDialog = null;
  JPanel processPanel,processPanel2;
  JLabel processLabel;
  JProgressBar pbar;
  /**
   * Worker running run(); createsubcontracts() checks isAlive() on it to refuse a second run, and
   * stopsubcontractrun() and closeall() set it back to null.
   */
  Thread myThread=null;
  /**
   * District and school come from master or from the security record; the use* values are written
   * by the OK listener on the event thread and read by run() on the worker thread, while the two
   * date values are also refreshed when a date field is clicked.
   */
  String schoolDistS="",schoolNumS="",userbdateS="",useredateS="",useyrS="",usesiteS="",useobjS="",usefuncS="",usesiteflgS="";
  Master master;
  Color panelbg = new Color(102,153,153);
  /**
   * Must be "RW" for the screen to be built when master.pk is "Y"; without that security mode it
   * is forced to "RW".
   */
  String Permit="NA";
  Container thisPane=null;

  /**
   * Everything in the constructor is wrapped so that any failure is only printed; the frame is
   * shown from createScreen(), so an early return leaves it invisible.
   */
  public peCreateContractForSubs(Master m) {
    try {
      this.master=m;
      try {
        dl=new DataLink(master);
      }
      catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        schoolDistS=master.getDistrict();
      }
      catch (Exception getscherr) { System.out.println("exception getscherr is:  "+getscherr.toString()); }
      try {
        schoolNumS=master.getSchool();
      }
      catch (Exception getscherr) { System.out.println("exception getscherr is:  "+getscherr.toString()); }
      boolean hasKP=false;
      // With security on, secadd supplies the access type and also replaces the district and
      // school read from master, so the site default reflects the security record, not master.
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP=true;
        // check the security records to see if the user has permission to run this program
        secadd thisAdd = new secadd(master,"Staff","Create HR Contracts For Subs");
        Permit=thisAdd.passType;
        schoolNumS=thisAdd.schoolNumberS;
        schoolDistS=thisAdd.schoolDistrictS;
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon=messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150,250,500,50);
          messWindow.show();
          // Returning here skips createScreen(), so only the small "Permission Denied." dialog
          // appears and the frame itself is never made visible.
          schoolNumS=null;
          schoolDistS=null;
          return;
        }
      }
      else {
        // no KP security, so allow as if RW
        Permit="RW";
      }
      // Both values feed the site text field by plain concatenation, so null is turned into ""
      // first; for example district "12" and school "345" give a default site of "12345".
      if (schoolDistS==null) { schoolDistS=""; }
      schoolDistS=schoolDistS.trim();
      if (schoolNumS==null) { schoolNumS=""; }
      schoolNumS=schoolNumS.trim();
      thisPane=getContentPane();

      // add window behavior to this dialog's 'listener' for 'when windows closing ' event
      addWindowListener(
        new WindowAdapter() {
          // Closing the frame stops the worker and releases every field before disposing, the same
          // order the QUIT button uses.
          public void windowClosing(WindowEvent e) {
            try {
              closeall();
              setVisible(false);
              dispose();
            }
            catch (Exception closelistenererr) { System.out.println("exception closelistenererr is:  "+closelistenererr.toString()); }
          }
        }
      );

      // The screen is built and made visible before the help box, so the red-box help can appear
      // over an already shown frame.
      createScreen();
      scUtility scu = new scUtility();
      try {
        // The help text is looked up by the bracketed key; if reading or showing it throws, a
        // plain dialog says the help could not be shown and the frame stays usable.
        String msg=scu.readFile("[helppeCreateContractForSubs]");
        scu.showRedBox(this,msg,"Create HR Contracts For Subs 10/21/2005",470,400,true,true);
      }
      catch (Exception showseplaceredboxex) {
        System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
        new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
      }
      try { scu=null; } catch(Exception closescu) {}
    }
    catch (Exception constructcreateconterr) { System.out.println("in constructor of 'peCreateContractForSubs.java', exception 'constructcreateconterr' is:  "+constructcreateconterr.toString()); }
  }

  /** creates the JFrame which allows the user to set defaults to create new contract  */
  void createScreen() {
    try {
      // The main panel puts the instruction at the top, a four-row grid in the middle (year and
      // site, dates, object and function, site flag) and the buttons at the bottom.
      JPanel mainP = new JPanel(new BorderLayout());
      JPanel topP = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel midP = new JPanel(new GridLayout(4,1));
      JPanel botP = new JPanel();
      JPanel yrsiteP = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel datesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel objfunP = new JPanel(new BorderLayout());
      JPanel objfun1P = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel objfun2P = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel siteflagP = new JPanel(new FlowLayout(FlowLayout.LEFT));
      mainP.setBackground(panelbg);
      topP.setBackground(panelbg);
      midP.setBackground(panelbg);
      botP.setBackground(panelbg);
      yrsiteP.setBackground(panelbg);
      datesP.setBackground(panelbg);
      objfunP.setBackground(panelbg);
      objfun1P.setBackground(panelbg);
      objfun2P.setBackground(panelbg);
      siteflagP.setBackground(panelbg);
      getContentPane().add(mainP);
      mainP.add(topP,BorderLayout.NORTH);
      mainP.add(midP,BorderLayout.CENTER);
      mainP.add(botP,BorderLayout.SOUTH);
      midP.add(yrsiteP);
      midP.add(datesP);
      midP.add(objfunP);
      midP.add(siteflagP);
      JLabel infoL = new JLabel("Select Default Values Then Click `OK`");
      infoL.setForeground(Color.red);
      JLabel yrL = new JLabel("Year (ex. 2005): ");
      JLabel siteL = new JLabel("Site (dstsch): ");
      JLabel bdateL = new JLabel("Begin Date: ");
      JLabel edateL = new JLabel("End Date: ");
      JLabel objL = new JLabel("   Obj: ");
      JLabel funcL = new JLabel("Func: ");
      JLabel siteflgL = new JLabel("Site Flg: ");
      // Today's date is formatted as MM/dd/yyyy in the default time zone, for example
      // "10/24/2005"; it seeds the begin date and is the base for the end date.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS=sdf.format(cal.getTime());
      if (currDateS==null) { currDateS=""; }
      currDateS=currDateS.trim();
      String centS="";
      try {
        // The year is rebuilt from the last two digits with a "20" prefix, so "10/24/2005" gives
        // "05" and then "2005"; if the formatted date is not ten characters the year falls back to
        // "2005" below.
        if (currDateS.length()==10) {
          centS=currDateS.substring(8,10);
          centS="20"+centS;
        }
      }
      catch (Exception getcenterr) { System.out.println("exception 'getcenterr' is:  "+getcenterr.toString()); }
      if (centS==null) { centS=""; }
      centS=centS.trim();
      if (centS.equals("")) { centS="2005"; }
      final JTextField yearT = new JTextField(centS);
      yearT.setPreferredSize(new Dimension(40,25));
      final JTextField siteT = new JTextField(schoolDistS+schoolNumS);    
      siteT.setPreferredSize(new Dimension(50,25));
      final JTextField bdateT = new JTextField(currDateS);     // defaults to today
      // Seeding the field here gives userbdateS a value before any click, though the OK listener
      // reads the text field again anyway.
      userbdateS=currDateS;
      bdateT.setPreferredSize(new Dimension(70,25));
      // create the end date and add 1 to the year...so if today is 10/24/2005 then the end date becomes 10/24/2006
      String newedateS=currDateS;    // initial end date to start
      try {
        // The end date keeps "MM/dd/" from today and swaps in the next year: "10/24/2005" with
        // year "2005" gives 2006 and so "10/24/2006"; if the year is not four characters, the
        // increment is not positive or the date is not ten characters, the end date stays equal to
        // today.
        if (centS.length()==4) {
          String eS=centS.substring(0,4);
          if (eS==null) { eS=""; }
          eS=eS.trim();
          if (!eS.equals("")) {
            int eI = Functions.atoi(eS);
            eI++;
            if (eI>0) {
              if (newedateS.length()==10) {
                eS="";
                eS=eS+eI;
                newedateS=newedateS.substring(0,6)+eS;
              }
            }
          }
        }
      }
      catch (Exception addyeartocenterr) { System.out.println("exception 'addyeartocenterr' is:  "+addyeartocenterr.toString()); }
      if (newedateS==null) { newedateS=""; }
      newedateS=newedateS.trim();
      if (newedateS.equals("")) { newedateS=currDateS; }      // just set equal to current date
      useredateS=newedateS;
      final JTextField edateT = new JTextField(newedateS);    
      edateT.setPreferredSize(new Dimension(70,25));
      manualReader mr = new manualReader();
      Vector tmpV = new Vector(1,1);
      // Object codes come from the "pep_object_desc" list; the loop keeps only the first trimmed
      // entry starting with "123", and if none does the full list is kept unchanged.
      tmpV=mr.getVector("pep_object_desc");
      if (tmpV!=null && tmpV.size()>=1) {
        // narrow the list to the first '123' object code, if one exists
        for (int ncdI=0; ncdI<tmpV.size(); ncdI++) {
          String cdS = tmpV.elementAt(ncdI).toString();
          if (cdS==null) { cdS=""; }
          cdS=cdS.trim();
          if (!cdS.equals("") && cdS.startsWith("123")) {
            tmpV=null;
            tmpV=new Vector(1,1);
            tmpV.addElement(cdS);
            break;
          }
        }
      }
      else {
        // none read, so set to default value
        tmpV=new Vector(1,1);
        tmpV.addElement("123 SUBSTITUTES");
      }
      // Guarantees the object combo is never built from a null or empty vector, whichever branch
      // ran above.
      if (tmpV==null || tmpV.size()<1) {
        tmpV=new Vector(1,1);
        tmpV.addElement("123 SUBSTITUTES");
      }
      final JComboBox objCB = new JComboBox(tmpV);
      objCB.setPreferredSize(new Dimension(200,25));
      objCB.setMaximumRowCount(11);
      tmpV=new Vector(1,1);
      // Function codes are shown exactly as read, with no filtering and no default entry.
      tmpV=mr.getVector("pep_function_desc");
      final JComboBox funcCB = new JComboBox(tmpV);
      funcCB.setPreferredSize(new Dimension(400,25));
      tmpV=null;
      mr=null;
      Vector ynV = new Vector(1,1);
      ynV.addElement("Y");
      ynV.addElement("N");
      final JComboBox siteflgCB = new JComboBox(ynV);
      // run() later takes each code as the text before the first space of the chosen entry, so
      // entries are expected to look like "code description".
      final miscButton okB = new miscButton("OK","Click to start the contract creation process");
      final miscButton quitB = new miscButton("QUIT","quits this program");
      final miscButton helpB = new miscButton("HELP","Get help for this program");
      final miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
      topP.add(infoL);
      yrsiteP.add(yrL);
      yrsiteP.add(yearT);
      yrsiteP.add(siteL);
      yrsiteP.add(siteT);
      datesP.add(bdateL);
      datesP.add(bdateT);
      datesP.add(edateL);
      datesP.add(edateT);
      objfunP.add(objfun1P,BorderLayout.NORTH);
      objfunP.add(objfun2P,BorderLayout.SOUTH);
      objfun1P.add(objL);
      objfun1P.add(objCB);
      objfun2P.add(funcL);
      objfun2P.add(funcCB);
      siteflagP.add(siteflgL);
      siteflagP.add(siteflgCB);
      botP.add(okB);
      botP.add(quitB);
      botP.add(helpB);
      botP.add(termsB);
      bdateT.addMouseListener(
        new MouseAdapter() {
          // Pressing the mouse in the begin date field opens the date picker through showDate(),
          // which writes the choice back into the field, and the trimmed text is then kept in
          // userbdateS.
          public void mousePressed(MouseEvent e) {
            try {
              showDate(bdateT,thisPane);
              userbdateS=bdateT.getText();
              if (userbdateS==null) { userbdateS=""; }
              userbdateS=userbdateS.trim();
            }
            catch (Exception bdateacterr) { System.out.println("exception bdateacterr is:  "+bdateacterr.toString()); }
          }
        }
      );
      edateT.addMouseListener(
        new MouseAdapter() {
          // Same as the begin date: the picked end date is written into the field and copied,
          // trimmed, into useredateS.
          public void mousePressed(MouseEvent e) {
            try {
              showDate(edateT,thisPane);
              useredateS=edateT.getText();
              if (useredateS==null) { useredateS=""; }
              useredateS=useredateS.trim();
            }
            catch (Exception bdateacterr) { System.out.println("exception bdateacterr is:  "+bdateacterr.toString()); }
          }
        }
      );
      quitB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              // Interrupts any running worker and nulls every field before the frame is hidden and
              // disposed.
              closeall();
              // now finish up
              // hide this dialog

              setVisible(false);
              dispose();
            }
            catch (Exception cancelacterr) { System.out.println("exception cancelacterr is:  "+cancelacterr.toString()); }
          }
        }
      );
      okB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              // All fields are cleared first so a value from a previous click never survives; each
              // is then reread from its control and trimmed.
              useyrS="";
              usesiteS="";
              useobjS="";
              usefuncS="";
              usesiteflgS="";
              userbdateS="";
              useredateS="";
              useyrS=yearT.getText();
              usesiteS=siteT.getText();
              // getSelectedItem() returns null when a combo has no entries, so toString() throws
              // here and the catch below reports "Problem starting the inserts".
              useobjS=objCB.getSelectedItem().toString();
              usefuncS=funcCB.getSelectedItem().toString();
              usesiteflgS=siteflgCB.getSelectedItem().toString();
              userbdateS=bdateT.getText();
              if (userbdateS==null) { userbdateS=""; }
              userbdateS=userbdateS.trim();
              useredateS=edateT.getText();
              if (useredateS==null) { useredateS=""; }
              useredateS=useredateS.trim();
              if (useyrS==null) { useyrS=""; }
              useyrS=useyrS.trim();
              if (usesiteS==null) { usesiteS=""; }
              usesiteS=usesiteS.trim();
              if (useobjS==null) { useobjS=""; }
              useobjS=useobjS.trim();
              if (usefuncS==null) { usefuncS=""; }
              usefuncS=usefuncS.trim();
              if (usesiteflgS==null) { usesiteflgS=""; }
              usesiteflgS=usesiteflgS.trim();
              // Any blank input stops here with a message and nothing is inserted; only when all
              // are filled does createsubcontracts() start the worker.
              if (useyrS.equals("") || usesiteS.equals("") || useobjS.equals("") || usefuncS.equals("") || usesiteflgS.equals("") || useyrS.equals("") || userbdateS.equals("") || useredateS.equals("")) {
                new showDialog(thisPane,"\nYou MUST enter a value for all input.\n\nNo records were created.\n",true);
              }
              else {
                createsubcontracts();
              }
            }
            catch (Exception okacterr) {
              System.out.println("exception okacterr is:  "+okacterr.toString());
              new showDialog(thisPane,"Problem starting the inserts.\n\nERROR:\n\n"+okacterr.toString(),true);
            }
          }
        }
      );
      helpB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              // The wait cursor covers the time taken to construct the help screen and is reset
              // once the constructor returns.
              setCursor(new Cursor( Cursor.WAIT_CURSOR));
              ApplicationHelpScreen test = new ApplicationHelpScreen("helppeCreateContractForSubs");
              setCursor(new Cursor( Cursor.DEFAULT_CURSOR));
            }
            catch (Exception helpEx) {
              System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
              System.out.println("Unable to show the help program");
              new showDialog(thisPane,"Unable to process the help system",true);
            }
          }
        }
      );
      termsB.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              // Same pattern as help: wait cursor while the terms screen is built, and a dialog if
              // it throws.
              setCursor(new Cursor( Cursor.WAIT_CURSOR));
              miscDoTerms test = new miscDoTerms();
              setCursor(new Cursor( Cursor.DEFAULT_CURSOR));
            }
            catch (Exception termsEx) {
              new showDialog(thisPane,"Unable to process the terms",true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            }
          }
        }
      );
      // Size, position and visibility are set last so the frame appears with every panel already
      // added; the title shows district, school and getVersion().
      setSize(500,400);
      setLocation(100,50);
      setVisible(true);
      setTitle("Create Contracts For Subs  DST: "+schoolDistS+"  SCH: "+schoolNumS+" peCreateContractForSubs.java  "+this.getVersion());
    }
    catch (Exception createscrnerr) { System.out.println("in method 'createScreen', exception 'createscrnerr' is:  "+createscrnerr.toString()); }
  }

  /** shows a JDialog containing a 'calendar' like date display which allows user to select a date
  *   and puts the chosen date into the given text field
  */
   void showDate(JTextField datetxt, Container inpane) {
    // geta date dialog exists and allows the user to click on a date and return it
    String curDateStr = datetxt.getText();
    // Typed dates without slashes are normalised first: six digits "102405" become "10/24/05", and
    // eight digits "10242005" become "10/24/2005"; any other text is passed to the picker
    // unchanged.
    try {
      if (curDateStr.length()==6) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr=month+"/"+day+"/"+year;
      }
      else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr=month+"/"+day+"/"+year;
      }
      if (curDateStr!=null) { curDateStr=curDateStr.trim(); }
      // The picker starts from the current text and its choice is read from UsersInputDate, with
      // null treated as ""; the result goes through FormatDate and MiscFunctions.makeDate before
      // replacing the field text.
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr==null) { newDateStr=""; }
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
      datetxt.setText(finDateStr);
    }
    catch(Exception showgetasofdateerr) {
      // Any failure leaves the field text as it was, prints the error and, when a pane was given,
      // shows a dialog.
      System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr);
      if (inpane!=null) {
        try {
          new showDialog(inpane,"Unable to show the date dialog",true);
        }
        catch(Exception showasofdateerrdia) {}
      }
    }
  }
  
  /** starts the thread which makes contract records based on user input  */
  void createsubcontracts() {
    // A run that is still going is left to finish; clicking OK again does not start a second
    // thread next to it.
    try {
      if (myThread!=null && myThread.isAlive()) {
        new showDialog(thisPane,"\nThe contract creation is still running.\n",true);
        return;
      }
      // A thread that has already finished is simply dropped; there is nothing to stop.
      if (myThread!=null) {
        try {
          myThread=null;
        }
        catch (Exception stopoldthreadex) {}
      }
      // The thread runs this frame's own run(), so it sees the use* fields exactly as the OK
      // listener just set them.
      myThread = new Thread(this);
      myThread.start();
    }
    catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx.toString());
    }
  }
  
  /** actually makes the insert statements for pesitpos   
   *   reads the subs from personalinfo and inserts their contracts into pesitpos
  */
  public void run() {
    try {
      System.out.println("");
      System.out.println("  WOULD CREATE CONTRACTS ****** ");
      System.out.println("");
      try {
        // Inputs are cut to fit before use: year to 4 characters, site to 6, dates to 10, so
        // "2005x" becomes "2005" and site "1234567" becomes "123456".
        if (useyrS.length()>4) { useyrS=useyrS.substring(0,4); }
      } catch (Exception trunyr) {}

      try {
        if (usesiteS.length()>6) { usesiteS=usesiteS.substring(0,6); }
      } catch (Exception trunsite) {}

      try {
        if (userbdateS.length()>10) { userbdateS=userbdateS.substring(0,10); }
      } catch (Exception trunbdate) {}

      try {
        if (useredateS.length()>10) { useredateS=useredateS.substring(0,10); }
      } catch (Exception trunedate) {}

      // The waiting message is shown only while the select runs and is hidden once executeQuery()
      // returns.
      DisplayMessage dm = new DisplayMessage("Searching for subs with no '123' contracts for year "+useyrS+", please wait");
      PreparedStatement subpsCK = null;      // used to read in all the substitutes
      ResultSet subrs = null;
      try {
        // Substitutes are personalinfo rows whose pejobclass contains S; any recnum that already
        // has a pesitpos row with obj '123' for the bound year is left out, so running twice for
        // the same year finds only those still without one.
        String selS = "select recnum from personalinfo where pejobclass like '%S%' and recnum not in (select distinct ref from pesitpos where obj='123' and schoolyr=?) ";
        subpsCK = dl.prepareStatement(selS,true);
        subpsCK.setString(1,useyrS);
        // The statement is printed for tracing; what toString() shows depends on the driver.
        System.out.println("query to read SUBS with no contracts:  "+subpsCK.toString());
        subrs = subpsCK.executeQuery();
        try {
          dm.setVisible(false);
          dm=null;
        }
        catch (Exception closedm) {}
        // first() returns false on an empty result, which leads to the "already have a contract"
        // message and no inserts.
        if (subrs!=null && subrs.first()) {
          // found some subs with no contract records
          // before running the inserts, show the progress dialog
          try {
            showProcessingMsg();
            pbar.setVisible(true);
            // The row count is found by moving to the last row and reading getRow(), then moving
            // back; with 37 subs the bar maximum becomes 37 and the loop must restart from the
            // first row.
            subrs.last();
            int numsubsI = subrs.getRow();
            subrs.first();
            try {
              pbar.setMaximum(numsubsI);
              processLabel.setText("Creating the new records, please wait...");
              processPanel2.repaint();
              // Painting directly through getGraphics() draws the label at once from the worker
              // thread instead of waiting for a queued repaint.
              processPanel.paint(processPanel.getGraphics());
            }
            catch (Exception upproginfoex1) {
              System.out.println("exception upproginfoex1 is:  "+upproginfoex1);
              System.out.println("was trying to update the progress bar");
            }
            // create the new records, read through all records and get objects and function codes in seperate elements
            try {
              String objS="";     // parsed from useobjS
              String funcS="";
              // The object code is the text before the first space, so "123 SUBSTITUTES" gives
              // "123"; an entry with no space leaves the code empty, and the same rule applies to
              // the function code below.
              if (!useobjS.equals("")) {
                try {
                  int spclocI=useobjS.indexOf(" ",0);
                  if (spclocI>-1) { objS=useobjS.substring(0,spclocI); }
                }
                catch (Exception parseobj) {
                  System.out.println("exception parseobj is:  "+parseobj.toString());
                }
              }
              if (!usefuncS.equals("")) {
                try {
                  int spclocI=usefuncS.indexOf(" ",0);
                  if (spclocI>-1) { funcS=usefuncS.substring(0,spclocI); }
                }
                catch (Exception parseobj) {
                  System.out.println("exception parseobj is:  "+parseobj.toString());
                }
              }
              if (objS==null) { objS=""; }
              objS=objS.trim();
              if (funcS==null) { funcS=""; }
              funcS=funcS.trim();
              int currRecI=0;
              // The loop uses these local copies, so the inserts keep the values read at the start
              // of the run.
              String insyrS=useyrS;
              String inssiteS=usesiteS;
              String insbdateS=userbdateS;
              String insedateS=useredateS;
              String inssiteflgS=usesiteflgS;
              // Dates are bound as text and converted in SQL with MM/DD/YYYY, so the date fields
              // must hold that form, for example "10/24/2005".
              String insS = "insert into pesitpos (ref,schoolyr,site,begindate,obj,func,enddate,siteflag) values (?,?,?,to_date(?,'MM/DD/YYYY'),?,?,to_date(?,'MM/DD/YYYY'),?)";
              PreparedStatement insPS=null;
              int insertedI=0;
              // A do-while is used because the cursor already sits on the first row; the interrupt
              // check lets closeall() end the run between rows.
              do {
                if (Thread.currentThread().isInterrupted()) { break; }
                currRecI++;
                try {
                  // The bar moves for every row read, including skipped ones, so it reaches the
                  // row count found above.
                  pbar.setValue(currRecI);
                  pbar.setStringPainted(true);
                }
                catch (Exception updatepbar) {
                  System.out.println("exception updatepbar is:  "+updatepbar.toString());
                }
                String recnumS = subrs.getString("recnum");
                if (recnumS == null) { recnumS = ""; }
                recnumS = recnumS.trim();
                // Blank or "0" recnums are skipped; any other text must parse as an integer, and
                // if it does not, parseInt throws and the catch below stops the run with an error
                // dialog.
                if (!recnumS.equals("") && !recnumS.equals("0")) {
                  // Each row gets a freshly prepared statement; insertedI counts only rows where
                  // executeUpdate() reported exactly one row.
                  insPS=dl.prepareStatement(insS,true);
                  insPS.setInt(1,Integer.parseInt(recnumS));
                  insPS.setString(2,insyrS);
                  insPS.setString(3,inssiteS);
                  insPS.setString(4,insbdateS);
                  insPS.setString(5,objS);
                  insPS.setString(6,funcS);
                  insPS.setString(7,insedateS);
                  insPS.setString(8,inssiteflgS);
                  int insokI=insPS.executeUpdate();
                  if (insokI==1) { insertedI++; }
                }
              } while (subrs.next());

              // The progress dialog is closed before the summary, which reports insertedI and can
              // be lower than the number of subs found.
              closeprogobjects();
              new showDialog(thisPane,"\nALL RECORDS HAVE BEEN CREATED.\n\n"+insertedI+" RECORDS WERE CREATED",true);

            }
            catch (Exception procrserr) {
              // A failure partway through closes the progress objects and clears myThread before
              // the error is shown.
              stopsubcontractrun();
              System.out.println("exception 'procrserr' is:  "+procrserr.toString());
              new showDialog(thisPane,"Problem found while processing the records.\n\nERROR:\n\n"+procrserr.toString(),true);
            }
          }
          catch (Exception createnewrecs) {
            stopsubcontractrun();
            System.out.println("exception createnewrecs is:  "+createnewrecs.toString());
            new showDialog(thisPane,"Problem found while creating the new contract records.\n\nERROR:\n\n"+createnewrecs.toString(),true);
          }
        }
        else {
          // Reached only when the select returned no rows at all.
          new showDialog(thisPane,"All subs appear to already have a contract record with\nan object code of '123'.\n\nNo records were created.\n",true);
        }
      }
      catch (Exception findcontrecserr) { 
        // A failure in the select or anything outside the inner blocks hides the waiting message
        // and stops the run before reporting.
        try {
          dm.setVisible(false);
          dm=null;
        }
        catch (Exception closedm) {}
        stopsubcontractrun();
        System.out.println("exception findcontrecserr is:  "+findcontrecserr.toString()); 
        new showDialog(thisPane,"Problem found while reading in the records.\n\nERROR:\n\n"+findcontrecserr.toString(),true);
        
      }
      // Each cleanup step has its own try so a failure in one still lets the others run; dm is
      // usually already null here, and that throw is simply swallowed.
      try {
        dm.setVisible(false);
        dm=null;
      }
      catch (Exception closedm) {}
      try {
        subpsCK.close();
        subpsCK=null;
      }
      catch (Exception closeps) {}
      try {
        subrs.close();
        subrs=null;
      }
      catch (Exception closers) {}
    }
    catch (Exception runinserterr) {
      stopsubcontractrun();
      System.out.println("exception runinserterr is:  "+runinserterr.toString());
      new showDialog(thisPane,"Problem running the insert routine.\n\nERROR:\n\n"+runinserterr.toString(),true);
    }
    // Runs on every path, so the progress objects are closed and myThread is null when the worker
    // ends, letting the next OK start a new run.
    stopsubcontractrun();
  }
  
  /** stops the running of the contract creation thread
  *  closeprogobjects() checks for NULLS
  */
  void stopsubcontractrun() {
    // Called on normal end, after errors and when the progress dialog is closed; it does not
    // interrupt the worker, only closeall() does that.
    System.out.println("stopping thread which creates the contracts");
    try {
      closeprogobjects();
    }
    catch (Exception threadStopEx) {
      System.out.println("in 'stopsubcontractrun()', exception threadStopEx is:  "+threadStopEx);
      System.out.println("possible that the thread is still active");
    }
    // Clearing the reference makes createsubcontracts() treat the run as finished.
    myThread=null;
  }
  
  /** creates a JDialog which allows the user to know that the program is working   */
   void showProcessingMsg() {
    try {
      // Any previous progress dialog is disposed first, so only one exists at a time.
      closeprogobjects();      // make sure all old objects are closed before creating any window stuff
      // The dialog is non-modal (false) so the worker thread keeps running while it is shown.
      processDialog = new JDialog(this,"Computing results...please wait",false);
      // add window behavior to this dialogs 'listener' for 'when windows closing ' event
      processDialog.addWindowListener(
        new WindowAdapter() {
          // Closing the progress window closes the progress objects and clears myThread through
          // stopsubcontractrun().
          public void windowClosing(WindowEvent e) {
            System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
            stopsubcontractrun();
          }
        }
      );

      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      JPanel mainPanel=new JPanel(new BorderLayout());
      tempCon.add(mainPanel,BorderLayout.CENTER);
      processPanel = new JPanel(new GridLayout(2,1));         // 2 row, 1 col
      processPanel2 = new JPanel(new GridLayout(1,4));        // 1 row, 4 cols
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      // 500 is only a starting maximum; run() replaces it with the real row count once the dialog
      // exists.
      pbar.setMaximum(500);
      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(JLabel.CENTER);
      processLabel.setHorizontalAlignment(JLabel.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel,BorderLayout.CENTER);
      processDialog.setResizable(false);
      processDialog.setSize(new Dimension(400,100));
      this.setLocation(200,80);
      processDialog.setVisible(true);
    }
    catch (Exception showprogress) { System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress.toString()); }
  }
  
  /** closes the progress dialog box JDialog if not null   */
  void closeprogobjects() {
    // Each widget is hidden and its field nulled, so a second call finds everything null and does
    // nothing.
    try {
      if (processDialog!=null) {
        processDialog.setVisible(false);
        processDialog.dispose();
        processDialog=null;
      }
      if (processPanel!=null) {
        processPanel.setVisible(false);
        processPanel=null;
      }
      if (processPanel2!=null) {
        processPanel2.setVisible(false);
        processPanel2=null;
      }
      if (pbar!=null) {
        pbar.setVisible(false);
        pbar=null;
      }
      if (processLabel!=null) {
        processLabel.setVisible(false);
        processLabel=null;
      }
    }
    catch (Exception closeprog) {
      System.out.println("exception closeprog is:  "+closeprog);
    }
  }

  /** returns a simple string that is the version   */
  String getVersion() {
    // Shown in the frame title set at the end of createScreen().
    return "v10.21.09.1 JQD";
  }
  
  /** closes all resources that this dialog has allocated  */
  void closeall() {
    // Called from QUIT and from window closing, always just before the frame is disposed.
    try {
      try {
        // Asks the worker thread to stop (Thread.destroy(), called here before, no longer exists).
        // A null myThread throws, which is swallowed here, so myThread is not cleared on that path.
        myThread.interrupt();
        myThread=null;
      }
      catch (Exception closemythread) {}
      // The progress widgets are only dropped here, not disposed; closeprogobjects() is what hides
      // and disposes them.
      processDialog=null;
      processPanel=null;
      processPanel2=null;
      processLabel=null;
      pbar=null;
      // After closeall() the user fields are null; a worker thread still running uses its own
      // copies and stops at the next row. The frame is disposed right after this.
      userbdateS=null;
      useredateS=null;
      master=null;
      panelbg=null;
      schoolDistS=null;
      schoolNumS=null;
      Permit=null;
      thisPane=null;
      userbdateS=null;
      useredateS=null;
      useyrS=null;
      usesiteS=null;
      useobjS=null;
      usefuncS=null;
      usesiteflgS=null;
    }
    catch (Exception closeallerr) { System.out.println("exception closeallerr is:  "+closeallerr.toString()); }
  }
}
